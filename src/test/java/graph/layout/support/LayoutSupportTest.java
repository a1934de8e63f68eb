/*
 * Tests three layout helpers: BackboneLayout's node sort, NodePenaltyComparator's edge order and
 * PairResetVisitor on pairs of PairNode. mapping adapts a plain Map into the IntMapping the layout
 * code reads, so each test can state its node data inline.
 */
package graph.layout.support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.Edge;
import graph.base.IntMapping;
import graph.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class LayoutSupportTest {
    /**
     * getInt unboxes the stored Integer, so a key without a value ends in NullPointerException,
     * while get returns null for it.
     */
    private static IntMapping mapping(final Map values) {
        return new IntMapping() {
            public Object get(Object key) {
                return values.get(key);
            }

            public int getInt(Object key) {
                return ((Integer) values.get(key)).intValue();
            }
        };
    }

    @Test
    void backboneNodesWithoutSetsComeFirstThenBySetSizeThenByRank() {
        Map best = new HashMap();
        Map rank = new HashMap();
        List nodes = new ArrayList(Arrays.asList("big", "noSetLate", "smallLate", "noSetEarly", "smallEarly"));
        best.put("big", Set.of(1, 2));
        best.put("smallLate", Set.of(3));
        best.put("smallEarly", Set.of(4));
        rank.put("big", 0);
        rank.put("noSetLate", 5);
        rank.put("smallLate", 9);
        rank.put("noSetEarly", 1);
        rank.put("smallEarly", 3);

        // Sorts the list in place, reading each node's set from best and its rank from rank.
        new BackboneLayout().sortNodes(nodes, mapping(best), mapping(rank));

        // The two nodes without a set lead, by rank 1 then 5; the one-element sets follow by rank
        // 3 then 9; the two-element set comes last despite its rank of 0.
        assertEquals(Arrays.asList("noSetEarly", "noSetLate", "smallEarly", "smallLate", "big"), nodes);
    }

    @Test
    void edgesOrderByMarkAndIncidentLayoutPenalties() {
        LayoutGraph graph = new LayoutGraph();
        Edge none = new Edge("a", "b", null, null);
        // Edges carry mark values as their third and fourth arguments, and the predicate handed to
        // the comparator decides which values count.
        Edge source = new Edge("c", "d", "mark", null);
        Edge both = new Edge("e", "f", "mark", "mark");
        Edge target = new Edge("g", "h", null, "mark");
        Edge laidOut = new Edge("s", "t", null, null);
        // Layout data goes on edges at s, t and u, so laidOut from s to t and the separate costly
        // edge from u to w draw their penalties from the nodes they touch.
        graph.add(new Edge("s", "x", null, null), new graph.layout.Edge(true, 1 | 2 | 4 | 8));
        graph.add(new Edge("s", "y", null, null), new graph.layout.Edge(false, 0));
        graph.add(new Edge("t", "z", null, null), new graph.layout.Edge(false, 2));
        graph.add(new Edge("u", "w", null, null), new graph.layout.Edge(true, 0));
        Edge costly = new Edge("u", "w", null, null);
        List edges = new ArrayList(Arrays.asList(none, source, both, laidOut, costly, target));

        // Ascending order puts the most negative penalty first.
        Collections.sort(edges, new NodePenaltyComparator(graph, mark -> "mark".equals(mark)));

        // -192, -128, -64, -32 (reversed -16 at each end), -15 (min -12 and -3), 0
        assertEquals(Arrays.asList(both, source, target, costly, laidOut, none), edges);
    }

    @Test
    void pairIsResetUnlessBothAreResolved() {
        PairNode resolved = new PairNode(true);
        PairNode unresolved = new PairNode(false);
        PairNode first = new PairNode(true);
        PairNode second = new PairNode(true);
        PairResetVisitor visitor = new PairResetVisitor();

        // One unresolved member is enough for both to be reset.
        visitor.visit(resolved, unresolved);
        visitor.visit(first, second);

        assertFalse(resolved.isResolved() || unresolved.isResolved());
        assertTrue(first.isResolved() && second.isResolved());
    }
}
