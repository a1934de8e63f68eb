package graph.layout.support;

import graph.base.IntMapping;

import java.util.Collections;
import java.util.List;

/**
 * Orders the nodes of a backbone.
 */
public class BackboneLayout {
    /**
     * Sorts nodes without a best-node set first, then by set size, ties by rank.
     */
    public void sortNodes(List nodes, IntMapping bestNodes, IntMapping rank) {
        Collections.sort(nodes, new BackboneComparator(this, bestNodes, rank));
    }
}
