package diagram.routing;

import diagram.graph.Edge;
import diagram.graph.Vertex;

/**
 * Follows a WaveExpander's expansion and decides how far it goes.
 */
public interface ExpansionListener {
	void onVertex(Vertex v);

	void onWave(int wave);

	void onConsider(Vertex u, Edge e, Vertex v, int wave);

	/**
	 * False ends the whole expansion at once.
	 */
	boolean accept(Vertex u, Edge e, Vertex v, int wave);

	/**
	 * False ends the expansion after this wave.
	 */
	boolean continueWave(int wave);
}
