/*
 * An immutable record of an edge's source and target nodes, with a mark object for each end. The
 * values are stored as passed and nothing is checked, so any of them may be null. LayoutGraph
 * records a layout at both the source and the target returned here.
 */
package graph.base;

/**
 * An edge between two nodes, with a mark at each end.
 */
public class Edge {
    private final Object source;
    private final Object target;
    private final Object sourceMark;
    private final Object targetMark;

    public Edge(Object source, Object target, Object sourceMark, Object targetMark) {
        this.source = source;
        this.target = target;
        this.sourceMark = sourceMark;
        this.targetMark = targetMark;
    }

    public Object getSource() {
        return source;
    }

    public Object getTarget() {
        return target;
    }

    public Object getSourceMark() {
        return sourceMark;
    }

    public Object getTargetMark() {
        return targetMark;
    }
}
