package diagram.graph;

/**
 * A directed edge, recorded at both its vertices when made.
 */
public class Edge {
	private final Vertex start;
	private final Vertex end;
	private final boolean fixed;

	public Edge(Vertex start, Vertex end, boolean fixed) {
		this.start = start;
		this.end = end;
		this.fixed = fixed;
		start.outgoing.add(this);
		end.incoming.add(this);
	}

	public boolean isFixed() {
		return fixed;
	}

	public Vertex startVertex() {
		return start;
	}

	public Vertex endVertex() {
		return end;
	}
}
