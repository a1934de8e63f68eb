package graph.layout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the edge layouts of a graph, recorded at both end nodes of each edge.
 */
public class LayoutGraph {
    private final Map layoutsByNode = new HashMap();

    public void add(graph.base.Edge edge, Edge layout) {
        record(edge.getSource(), layout);
        record(edge.getTarget(), layout);
    }

    private void record(Object node, Edge layout) {
        List layouts = (List) layoutsByNode.get(node);
        if (layouts == null) {
            layouts = new ArrayList();
            layoutsByNode.put(node, layouts);
        }
        layouts.add(layout);
    }

    /**
     * The layouts recorded at node, null when none.
     */
    public Collection edgesAt(Object node) {
        return (Collection) layoutsByNode.get(node);
    }
}
