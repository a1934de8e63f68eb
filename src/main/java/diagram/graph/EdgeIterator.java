package diagram.graph;

import java.util.List;

/**
 * A cursor over edges: next() gives the current edge without moving, advance() moves on.
 */
public class EdgeIterator {
	private final List edges;
	private int position;

	EdgeIterator(List edges) {
		this.edges = edges;
	}

	public boolean hasNext() {
		return position < edges.size();
	}

	public Edge next() {
		return (Edge) edges.get(position);
	}

	public void advance() {
		position++;
	}
}
