/*
 * Holds two public ints set by the constructor, which can be changed afterwards.
 */
package crazy.brain.challenge.entity;

/**
 * A difference the player has found, by its point.
 */
public class CountModel {

    public int x;
    public int y;

    public CountModel(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
