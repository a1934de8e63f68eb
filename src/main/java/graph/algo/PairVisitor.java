package graph.algo;

/**
 * Visits pairs of objects.
 */
public interface PairVisitor {
    void visit(Object first, Object second);
}
