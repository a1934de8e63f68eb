/*
 * Keeps a vertex's number and its incoming and outgoing edge lists, which Edge's constructor
 * fills. Each call to incomingEdges or outgoingEdges returns a new cursor over the live list,
 * starting at position 0.
 */
package diagram.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A numbered vertex with its incoming and outgoing edges.
 */
public class Vertex {
	private final int index;
	final List incoming = new ArrayList();
	final List outgoing = new ArrayList();

	public Vertex(int index) {
		this.index = index;
	}

	public int index() {
		return index;
	}

	public EdgeIterator incomingEdges() {
		return new EdgeIterator(incoming);
	}

	public EdgeIterator outgoingEdges() {
		return new EdgeIterator(outgoing);
	}
}
