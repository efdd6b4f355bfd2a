/*
 * Pairs a picture with a type that the multi-type adapter reads through getItemType to choose an
 * item layout. The type is set only in the constructor and cannot be changed later.
 */
package crazy.brain.challenge.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One picture of the doodle list; type picks its item layout (1 or 2).
 */
public class Tab3Model implements MultiItemEntity {

    public String img;
    private int type;

    public Tab3Model(String img, int type) {
        this.img = img;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
