/*
 * Exercises two walks over the diagram graph: ObstacleSet gathering edges from an ordered list of
 * vertices, and WaveExpander spreading out from start vertices wave by wave while reporting to an
 * ExpansionListener. Hierarchy supplies the graph view from maps and sets the test fills, and
 * Recorder turns each listener call into a token, so one expected string shows which vertices were
 * reached, in which wave and from where. The expected walks rely on each new Edge being reachable
 * from its vertices even when the test keeps no reference to it.
 */
package diagram.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import diagram.graph.Edge;
import diagram.graph.Vertex;
import diagram.routing.hierarchy.GraphHierarchy;

class GraphWalksTest {
	private final Vertex[] v = new Vertex[9];

	GraphWalksTest() {
		for (int i = 0; i < v.length; i++)
			v[i] = new Vertex(i);
	}

	@Test
	void obstaclesAreFreeEdgesFromVerticesVisitedBefore() {
		Edge e01 = new Edge(v[0], v[1], false);
		new Edge(v[0], v[2], true);
		new Edge(v[2], v[1], false);
		new Edge(v[1], v[1], false);
		Edge e12 = new Edge(v[1], v[2], false);
		Edge e02 = new Edge(v[0], v[2], false);

		// Only edges whose start comes earlier in the list than their end are expected, grouped by
		// end vertex: e01 at v1, then e12 and e02 at v2; the edge built with true, the self loop
		// on v1 and the edge from v2 back to v1 are absent.
		assertEquals(Arrays.asList(e01, e12, e02), new ObstacleSet().collect(Arrays.asList(v[0], v[1], v[2])));
	}

	/** A hierarchy over plain edges, with chains and disallowed edges given by the test. */
	static class Hierarchy implements GraphHierarchy {
		final Map next = new HashMap();
		final Set disallowed = new HashSet();

		public Vertex nextVertex(Vertex vertex) {
			// Returns null for a vertex with no chain entry.
			return (Vertex) next.get(vertex);
		}

		public boolean isAllowed(Edge e) {
			return !disallowed.contains(e);
		}

		public Vertex tail(Edge e) {
			return e.startVertex();
		}

		public Vertex head(Edge e) {
			return e.endVertex();
		}
	}

	/** Records the waves and accepted vertices; refuses at a given vertex or stops after a wave. */
	static class Recorder implements ExpansionListener {
		final List events = new ArrayList();
		Vertex refused;
		/**
		 * Integer.MAX_VALUE keeps continueWave true for any wave unless a test lowers it.
		 */
		int lastWave = Integer.MAX_VALUE;

		public void onVertex(Vertex vertex) {
			events.add("" + vertex.index());
		}

		public void onWave(int wave) {
			events.add("w" + wave);
		}

		/**
		 * Left empty; only accepted vertices are recorded.
		 */
		public void onConsider(Vertex u, Edge e, Vertex vertex, int wave) {
		}

		public boolean accept(Vertex u, Edge e, Vertex vertex, int wave) {
			// A refused vertex is not recorded, and the expectations show the expansion ending at
			// that point.
			if (vertex == refused)
				return false;
			events.add(u.index() + ">" + vertex.index());
			return true;
		}

		public boolean continueWave(int wave) {
			return wave < lastWave;
		}

		public String toString() {
			return String.join(" ", events);
		}
	}

	private String expand(GraphHierarchy graph, int mode, int limit, boolean trackVisited, Recorder recorder,
			Vertex... starts) {
		// The mode is narrowed to a byte; the expectations show 1 following edges from tail to
		// head, 2 from head to tail and 3 both, and a limit of 0 letting the walk run until a wave
		// finds nothing.
		new WaveExpander(graph, (byte) mode, limit, trackVisited).expand(Arrays.asList(starts), recorder);
		return recorder.toString();
	}

	/**
	 * Edges 0->1->2->3 plus 4->1 and 5->0, built only for their effect on the vertices.
	 */
	private void tree() {
		new Edge(v[0], v[1], false);
		new Edge(v[1], v[2], false);
		new Edge(v[2], v[3], false);
		new Edge(v[4], v[1], false);
		new Edge(v[5], v[0], false);
	}

	@Test
	void expansionReportsEachVertexOnceWaveByWave() {
		tree();
		Hierarchy graph = new Hierarchy();

		// v0 is passed twice but reported once; 4->1 leads to vertex 1, already reached through
		// 0>1, so no 4>1 appears, and the trailing w4 is the wave that finds nothing.
		assertEquals("0 4 w1 0>1 w2 1>2 w3 2>3 w4", expand(graph, 1, 0, false, new Recorder(), v[0], v[4], v[0]));
		assertEquals("2 w1 2>1 w2 1>0 1>4 w3 0>5 w4", expand(graph, 2, 0, false, new Recorder(), v[2]));
		// Mode 3 reaches 2, 0 and 4 from 1 in the first wave, then 3 and 5 in the second.
		assertEquals("1 w1 1>2 1>0 1>4 w2 2>3 0>5 w3", expand(graph, 3, 0, false, new Recorder(), v[1]));
	}

	@Test
	void limitAndListenerEndTheExpansion() {
		tree();
		Hierarchy graph = new Hierarchy();
		Recorder refusing = new Recorder();
		refusing.refused = v[4];
		Recorder stopping = new Recorder();
		stopping.lastWave = 1;

		// Limit 2 ends the walk after 0>1 with no third wave announced, where the unlimited walk
		// would go on to 2 and 3.
		assertEquals("5 w1 5>0 w2 0>1", expand(graph, 1, 2, false, new Recorder(), v[5]));
		// Refusing vertex 4 ends the whole expansion: after 1>0 no further wave follows, so 0>5
		// never shows.
		assertEquals("2 w1 2>1 w2 1>0", expand(graph, 2, 0, false, refusing, v[2]));
		// continueWave(1) is false, so the expansion stops after the first wave's accepts without
		// announcing w2.
		assertEquals("5 w1 5>0", expand(graph, 1, 0, false, stopping, v[5]));
	}

	@Test
	void chainsReachFurtherAndHideVerticesVisitedBehindWhenTracked() {
		Hierarchy graph = new Hierarchy();
		graph.next.put(v[0], v[1]);
		graph.next.put(v[1], v[2]);
		graph.next.put(v[3], v[2]);
		new Edge(v[1], v[5], false);
		new Edge(v[0], v[3], false);
		new Edge(v[5], v[3], false);
		graph.disallowed.add(new Edge(v[0], v[8], false));
		graph.disallowed.add(new Edge(v[1], v[7], false));

		// Tracked, the walk from 0 reports 0>8 and 0>5 but no 0>3; untracked, it reports 0>3 and
		// 0>8 but no 0>5. Start vertex 2, the end of 0's chain, is never reported as reached.
		assertEquals("0 2 w1 0>8 0>5 w2", expand(graph, 1, 0, true, new Recorder(), v[0], v[2]));
		assertEquals("0 2 w1 0>3 0>8 w2", expand(graph, 1, 0, false, new Recorder(), v[0], v[2]));
	}
}
