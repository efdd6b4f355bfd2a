/*
 * A level record saved through LitePalSupport; the private fields with getters and setters are the
 * stored columns. getMain1 builds the starting set of 16 levels: each gets its picture resource,
 * an id from 1, a pos from 0 and a display label, and only the first level starts open.
 */
package crazy.brain.challenge.entity;

import crazy.brain.challenge.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * One spot-the-difference level as stored in the database. isLock 1 means open, 0 locked;
 * ispass 1 means passed.
 */
public class ZhaoChaModel extends LitePalSupport implements Serializable {

    /**
     * The id is set by hand in getMain1 and is one more than pos.
     */
    private long id;
    private int isLock;
    private int ispass;
    private int img;
    private int pos;
    private String level;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getIspass() {
        return ispass;
    }

    public void setIspass(int ispass) {
        this.ispass = ispass;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * The 16 levels as first written: ids 1 to 16, only the first open, none passed.
     */
    public static List<ZhaoChaModel> getMain1() {
        // The array order is the level order, so a level's picture is imgs[pos].
        int[] imgs = {R.mipmap.v1q1, R.mipmap.v2q1, R.mipmap.v3q1, R.mipmap.v4q1,
                R.mipmap.v5q1, R.mipmap.v6q1, R.mipmap.v7q1, R.mipmap.v8q1,
                R.mipmap.v9q1, R.mipmap.v10q1, R.mipmap.v11q1, R.mipmap.v12q1,
                R.mipmap.v13q1, R.mipmap.v14q1, R.mipmap.v15q1, R.mipmap.v16q1};
        List<ZhaoChaModel> models = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            ZhaoChaModel model = new ZhaoChaModel();
            model.setId(i + 1);
            // Only the first level starts open; opening the others is left to other code. Example:
            // i = 0 gives id 1, isLock 1, pos 0 and the label 第1关, while i = 1 gives id 2, isLock
            // 0, pos 1 and 第2关.
            model.setIsLock(i == 0 ? 1 : 0);
            model.setIspass(0);
            model.setImg(imgs[i]);
            model.setPos(i);
            model.setLevel("第" + (i + 1) + "关");
            models.add(model);
        }
        return models;
    }
}
