package diagram.routing;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import diagram.graph.Edge;
import diagram.graph.Vertex;

/**
 * Collects the obstacles of a walk over vertices: the non-fixed edges that reach each vertex from
 * a vertex visited before it.
 */
public final class ObstacleSet {
	final BitSet visited = new BitSet();
	final List pending = new ArrayList();

	void add(Edge edge) {
		pending.add(edge);
	}

	/**
	 * Visits the vertices in order and returns the obstacles in the order found.
	 */
	public List collect(List vertices) {
		List obstacles = new ArrayList();
		for (Iterator it = vertices.iterator(); it.hasNext(); ) {
			Iterator2 edges = new ObstacleIterator(this, (Vertex) it.next());
			boolean done;
			do {
				done = edges.hasNext();
				obstacles.addAll(pending);
				pending.clear();
			} while (!done);
		}
		return obstacles;
	}
}
