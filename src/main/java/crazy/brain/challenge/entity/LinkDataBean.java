/*
 * Serializable, so a list of these can travel as an Intent extra, as LinkLineImageActivity.start
 * does. All fields are public and set by the constructor.
 */
package crazy.brain.challenge.entity;

import java.io.Serializable;

/**
 * One entry of the link game. col 0 is a picture (content is its url), col 1 a title; entries
 * with the same key belong together; row is the place in its column.
 */
public class LinkDataBean implements Serializable {

    public String content;
    public int key;
    public String type;
    public int col;
    public int row;

    public LinkDataBean(String content, int key, String type, int col, int row) {
        this.content = content;
        this.key = key;
        this.type = type;
        this.col = col;
        this.row = row;
    }
}
