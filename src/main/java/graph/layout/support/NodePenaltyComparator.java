package graph.layout.support;

import graph.base.Edge;
import graph.layout.LayoutGraph;
import graph.util.Numbers;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Orders edges by a score built from their accepted end marks and from the edges incident at each
 * end.
 */
public class NodePenaltyComparator implements Comparator {
    private static final int LARGE_PENALTY = -128;
    private static final int MEDIUM_PENALTY = -64;
    private static final int SMALL_PENALTY = -16;
    private static final int TINY_PENALTY = -4;
    private static final int MINUS_ONE = -1;
    private static final int ZERO_VALUE = 0;
    private LayoutGraph graph;
    private EdgeFilter filter;
    
    /**
     * Creates a new instance of NodePenaltyComparator
     */
    public NodePenaltyComparator(LayoutGraph graph, EdgeFilter filter) {
        this.graph = graph;
        this.filter = filter;
    }

    /**
     * Compares two edges by their penalties.
     * @param o1 an arbitrary edge
     * @param o2 another arbitrary edge
     * @return an integer indicating the relative order of the two edges
     */    
    public int compare(final Object o1, final Object o2) {
        return Numbers.compare(penalty((Edge)o1), penalty((Edge)o2));
    }
    
    /**
     * Returns the penalty for a specified edge.
     * @param edge an arbitrary edge
     * @return the penalty for the specified edge
     */
    private int penalty(final Edge edge) {
        int result = 0;
        // An accepted source mark subtracts 128 and an accepted target mark 64, so both with no
        // incident edges give -192.
        if (this.filter.accepts(edge.getSourceMark())) {
            result -= 128;
            // With FLAG nonzero, an accepted source mark skips the target-mark check.
            if (EdgeFilter.FLAG != 0) {
                return result + penalty(EdgeLayouts.incidentEdges(graph, edge, true))
                    + penalty(EdgeLayouts.incidentEdges(graph, edge, false));
            }
        }
        if (this.filter.accepts(edge.getTargetMark())) {
            result -= 64;
        }
        return result + penalty(EdgeLayouts.incidentEdges(graph, edge, true))
            + penalty(EdgeLayouts.incidentEdges(graph, edge, false));
    }
    
    /**
     * Returns the smallest penalty among a collection of edge layouts.
     * Reversed edges weigh more; each flag that is set lessens the penalty.
     * @param object a collection of edge layouts
     * @return a penalty for the specified collection of edges
     */
    private int penalty(Collection object) {
    	// Only minimums are taken, starting from zero, so null or empty input scores 0.
    	int result = 0;
        if (object != null && !object.isEmpty()) {
            for (Iterator i = object.iterator(); i.hasNext(); ) {
                graph.layout.Edge iedge = (graph.layout.Edge) i.next();
                int p = 0;
                // With FLAG nonzero only the first edge counts: 1 if reversed, else 0.
                if (EdgeFilter.FLAG != 0) {
                    return iedge.isReversed() ? 1 : 0;
                }
                if (iedge.isReversed() && EdgeFilter.FLAG == 0) {
                    p += SMALL_PENALTY;
                }
                if (!iedge.isReversed() || EdgeFilter.FLAG != 0) {
                    p += TINY_PENALTY;
                }
                // Each set flag adds 1, so a reversed edge with all four scores -12 and an
                // unreversed one 0.
                if (iedge.hasFlag(1)) {
                    p++;
                }
                if (iedge.hasFlag(2)) {
                    p++;
                }
                if (iedge.hasFlag(8)) {
                    p++;
                }
                if (iedge.hasFlag(4)) {
                    p++;
                }
                result = Math.min(p, result);
                if (EdgeFilter.FLAG != 0) {
                    break;
                }
            }
        }
        return result;
    }
}
