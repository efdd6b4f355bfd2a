/*
 * Supplies, for each level, the grid points that hold its differences; callers pick a list by the
 * level's position.
 */
package crazy.brain.challenge.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the differences of each level lie. The indexes refer to ZhaoChaActivity's 3x3 grid of
 * points: 0 top left, 1 top middle, 2 top right, 3 right middle, 4 bottom right, 5 bottom middle,
 * 6 bottom left, 7 left middle, 8 centre. Later levels have more differences.
 */
public class PatternLibrary {

    /**
     * One list per level, 16 in all, in level order; a new list on each call.
     */
    public static List<List<Integer>> buildPatterns() {
        // Levels 1 to 4 have three points, 5 to 8 four, 9 to 12 five and 13 to 16 six. The points
        // within a list are not sorted (2, 4, 6, 1), so do not rely on their order. Each inner
        // list comes from Arrays.asList and has a fixed size: set works, but add or remove throws
        // UnsupportedOperationException.
        List<List<Integer>> patterns = new ArrayList<>();
        patterns.add(Arrays.asList(0, 4, 8));
        patterns.add(Arrays.asList(2, 6, 8));
        patterns.add(Arrays.asList(1, 3, 5));
        patterns.add(Arrays.asList(0, 2, 7));
        patterns.add(Arrays.asList(1, 4, 6, 8));
        patterns.add(Arrays.asList(0, 3, 5, 7));
        patterns.add(Arrays.asList(2, 4, 6, 1));
        patterns.add(Arrays.asList(8, 0, 3, 6));
        patterns.add(Arrays.asList(0, 1, 2, 5, 8));
        patterns.add(Arrays.asList(3, 4, 6, 7, 8));
        patterns.add(Arrays.asList(1, 2, 3, 5, 7));
        patterns.add(Arrays.asList(0, 2, 4, 6, 8));
        patterns.add(Arrays.asList(0, 1, 3, 4, 6, 7));
        patterns.add(Arrays.asList(1, 2, 3, 5, 6, 8));
        patterns.add(Arrays.asList(0, 2, 3, 4, 7, 8));
        patterns.add(Arrays.asList(1, 3, 4, 5, 6, 7));
        return patterns;
    }
}
