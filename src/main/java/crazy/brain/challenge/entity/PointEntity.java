/*
 * Holds two public ints set by the constructor, which can be changed afterwards.
 */
package crazy.brain.challenge.entity;

/**
 * A point of the difference grid, in pixels of the touch layer.
 */
public class PointEntity {

    public int x;
    public int y;

    public PointEntity(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
