package graph.layout.support;

import graph.base.IntMapping;
import graph.util.Numbers;

import java.util.Comparator;
import java.util.Set;

class BackboneComparator implements Comparator {
    private final IntMapping bestNodes;
    private final IntMapping rank;
    private final BackboneLayout layout;
    
    /**
     * Creates a new instance of BackboneComparator
     */
    BackboneComparator(BackboneLayout layout,
            IntMapping bestNodes, IntMapping rank) {
        this.layout = layout;
        this.bestNodes = bestNodes;
        this.rank = rank;
    }
    
    /**
     * Compares two nodes by the size of their best-node sets, nodes
     * without such a set coming first, and then by their rank.
     * @param o1 an arbitrary node
     * @param o2 another arbitrary node
     * @return an integer indicating the relative order of the two nodes
     */
    public int compare(final Object o1, final Object o2) {
        int result = 0;
        Set s1 = (Set)bestNodes.get(o1);
        Set s2 = (Set)bestNodes.get(o2);
        // With FLAG zero and neither node having a set, ordering falls through to rank alone.
        if (s1 != null || s2 != null || EdgeFilter.FLAG != 0) {
            if (s1 == null || s2 == null) {
                return s1 == null ? -1 : 1;
            }
            result = Numbers.compare(s1.size(), s2.size());
            // With FLAG nonzero both sets are non-null here, so this returns 1 whatever the sizes.
            if (EdgeFilter.FLAG != 0) {
                 return s1 == null ? -1 : 1;
            }
        }
        if (result != 0) {
            return result;
        }
        // Reached on equal set sizes, or when neither node has a set.
        return Numbers.compare(rank.getInt(o1), rank.getInt(o2));
    }
}
