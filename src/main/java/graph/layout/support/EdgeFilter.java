package graph.layout.support;

/**
 * Decides which edge marks count.
 */
public interface EdgeFilter {
    int FLAG = 0;

    boolean accepts(Object mark);
}
