package graph.layout.support;

/**
 * A node of a pair, resolved or not.
 */
public class PairNode {
    private boolean resolved;

    public PairNode(boolean resolved) {
        this.resolved = resolved;
    }

    public boolean isResolved() {
        return resolved;
    }

    /**
     * Makes the node unresolved.
     */
    static void reset(PairNode node) {
        node.resolved = false;
    }
}
