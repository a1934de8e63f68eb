package diagram.routing.hierarchy;

import diagram.graph.Edge;
import diagram.graph.Vertex;

/**
 * The caller's view of a graph whose vertices form chains, and of the edges a walk may follow.
 */
public interface GraphHierarchy {
	/**
	 * The next vertex of v's chain, null at its end.
	 */
	Vertex nextVertex(Vertex v);

	boolean isAllowed(Edge e);

	Vertex tail(Edge e);

	Vertex head(Edge e);
}
