package graph.layout.support;

import graph.layout.LayoutGraph;

import java.util.Collection;

/**
 * Finds the edge layouts at one end of an edge.
 */
class EdgeLayouts {
    /**
     * The layouts at the edge's source node, or at its target node.
     */
    static Collection incidentEdges(LayoutGraph graph, graph.base.Edge edge, boolean atSource) {
        return graph.edgesAt(atSource ? edge.getSource() : edge.getTarget());
    }
}
