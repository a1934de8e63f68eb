package graph.util;

/**
 * Helpers for comparing numbers.
 */
public final class Numbers {
    private Numbers() {
    }

    /**
     * Negative, 0 or positive as a is less than, equal to or greater than b.
     */
    public static int compare(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
