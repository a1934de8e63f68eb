package graph.layout;

/**
 * The layout of an edge: its direction and its flags.
 */
public class Edge {
    private final boolean reversed;
    private final int flags;

    public Edge(boolean reversed, int flags) {
        this.reversed = reversed;
        this.flags = flags;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }
}
