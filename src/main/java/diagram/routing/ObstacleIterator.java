/*
 * Walks the incoming edges of a start vertex and adds to the shared ObstacleSet each non-fixed
 * edge whose start vertex is already marked visited. The walk stops early while the set's pending
 * collection is not empty. Once the edges are used up, the start vertex is itself marked visited,
 * and hasNext returns true only when no edges remain.
 */
package diagram.routing;

import diagram.graph.Edge;
import diagram.graph.EdgeIterator;
import diagram.graph.Vertex;

final class ObstacleIterator
	implements Iterator2
{
    private final ObstacleSet obs;
    private final EdgeIterator edges;
    private final Vertex startNode;

    ObstacleIterator(ObstacleSet obs, Vertex startNode) {
	this.obs = obs;
	this.startNode = startNode;
	this.edges = startNode.incomingEdges();
    }

    public boolean hasNext() {
	boolean sClass = ConfigFlags.active;
	boolean more;
	while (true) {
	    if (edges.hasNext()) {
		more = obs.pending.isEmpty();
		if (sClass) {
		    break;
		}
		if (more) {
		    Edge edge = edges.next();
		    if (!edge.isFixed()) {
			Vertex vertex = edge.startVertex();
			if (obs.visited.get(vertex.index())) {
			    obs.add(edge);
			}
		    }
		    edges.advance();
		    continue;
		}
	    }
	    more = edges.hasNext();
	    break;
	}
	if (!more) {
	    obs.visited.set(startNode.index());
	}
	return !edges.hasNext();
    }
}
