package graph.layout.support;

import graph.algo.PairVisitor;

/**
 * A pair visitor that resets the state of unresolved pairs.
 */
public class PairResetVisitor implements PairVisitor {
    public PairResetVisitor() {
    }
    
    /**
     * Resets both nodes unless both are resolved.
     * @param object1 first node
     * @param object2 second node
     */    
    public void visit(final Object object1, final Object object2) {
        PairNode node1 = (PairNode)object1;
        PairNode node2 = (PairNode)object2;
        // A resolved node is reset too when its partner is unresolved; only pairs where both are
        // resolved are kept.
        if (!node1.isResolved() || !node2.isResolved()) {
            PairNode.reset(node1);
            PairNode.reset(node2);
        }
    }
}
