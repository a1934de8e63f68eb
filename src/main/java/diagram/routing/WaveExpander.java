/*
 * Runs a breadth-first expansion over a GraphHierarchy from a set of start vertices and reports
 * each step to an ExpansionListener. Each wave follows outgoing edges, incoming edges or both,
 * depending on the mode. It starts from the previous wave's vertices and from every vertex reached
 * along their nextVertex chains. A vertex is passed to accept at most once, and the listener can
 * end the walk through accept or continueWave.
 */
package diagram.routing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import diagram.graph.Edge;
import diagram.graph.EdgeIterator;
import diagram.graph.Vertex;
import diagram.routing.hierarchy.GraphHierarchy;

public final class WaveExpander
{
    private static final int MODE_FIRST = 1;
    private static final int MODE_SECOND = 2;
    private static final int MODE_BOTH = 3;

    private final GraphHierarchy graph;
    private final int limit;
    private final boolean trackVisited;
    private final int mode;

    public WaveExpander(GraphHierarchy graph, byte mode, int limit,
                      boolean trackVisited)
    {
	this.graph = graph;
	this.limit = limit;
	this.trackVisited = trackVisited;
	this.mode = toMode(mode);
    }

    /**
     * Byte 1 means outgoing only, 2 means incoming only, and any other value means both; the bit
     * tests in expand work because 3 is 1 | 2.
     */
    private static int toMode(byte mode) {
	int ordinal = mode;
	switch(ordinal) {
	case 1:
	    return MODE_FIRST;
	case 2:
	    return MODE_SECOND;
	default:
	    return MODE_BOTH;
	}
    }

    public void expand(Collection startPoints, ExpansionListener listener) {
	boolean sClass = ConfigFlags.active;
     /* Initialize.
      */
	Set visitedVertices = new HashSet();
	Set accepted = new HashSet();
	List visited = new ArrayList();
	int waveNumber = 0;
	for (Iterator it = startPoints.iterator(); it.hasNext(); ) {
	    final Vertex v = (Vertex)it.next();
	    // Duplicate start points are reported only once. Without trackVisited, visitedVertices
	    // stays empty, so isVisitedBehind always returns false.
	    final boolean added = accepted.add(v);

	    if (sClass) {
		waveNumber = added ? 1 : 0;
		break;
	    }
	    if (added) {
		listener.onVertex(v);
		visited.add(v);
		if (!trackVisited) {
		    continue;
		}
		visitedVertices.add(v);
	    }
	}
     /* Main wave expansion.
      */
	while (!visited.isEmpty() &&
	       (limit < 1 || waveNumber < limit)) {
	    // Waves are numbered from 1. A limit below 1 means no cap, while a limit of 2 runs waves 1
	    // and 2 only.
	    waveNumber++;

	    listener.onWave(waveNumber);

	    List nextWave = new ArrayList();

	    for (Iterator it = visited.iterator();
	    it.hasNext(); ) {
		final Vertex u = (Vertex)it.next();

		// Outgoing edges are scanned for u and for every vertex after it in its nextVertex chain.
		if ((mode & MODE_FIRST) == MODE_FIRST) {
		    /* Expansion toward second vertex
		     */
		    for (Vertex ant = u; ant != null;
		                         ant = graph.nextVertex(ant)) {
			for (EdgeIterator it2 = ant.outgoingEdges();
			     it2.hasNext(); it2.advance()) {
			    Edge edge = it2.next();
			    if (graph.isAllowed(edge)) {
				Vertex tail = graph.tail(edge);
				if ((tail == u) ||
				    isVisitedBehind(visitedVertices, tail)) {
				    Vertex v = graph.head(edge);
				    listener.onConsider(u, edge, v,
				                        waveNumber);
				    // accepted.add runs first, so a candidate that lies behind a visited vertex is
				    // still marked accepted and is never offered to the listener.
				    if (accepted.add(v) &&
				        !isVisitedBehind(visitedVertices, v)) {
					if (!listener.accept(u, edge, v,
					                     waveNumber)) {
					    return;
					}
					nextWave.add(v);
				    }
				}
			    } else if (ant == u) {
				// Disallowed edges are followed only from u itself. They use the raw end vertex
				// and skip the visited-behind test.
				Vertex v = edge.endVertex();
				listener.onConsider(u, edge, v, waveNumber);
				if (accepted.add(v)) {
				    if (!listener.accept(u, edge, v,
				                         waveNumber)) {
					return;
				    }
				    nextWave.add(v);
				}
			    }
			}
		    }
		}

		// Mirrors the outgoing pass over incoming edges, taking the hierarchy tail as the
		// candidate.
		if ((mode & MODE_SECOND) == MODE_SECOND) {
		    /* Expansion toward first vertex */
		    for (Vertex succ = u; succ != null;
		                          succ = graph.nextVertex(succ)) {
			for (EdgeIterator it2 = succ.incomingEdges();
			     it2.hasNext(); it2.advance()) {
			    Edge edge = it2.next();
			    if (graph.isAllowed(edge)) {
				Vertex head = graph.head(edge);
				if ((head == u) ||
				    isVisitedBehind(visitedVertices, head)) {
				    Vertex v = graph.tail(edge);
				    listener.onConsider(u, edge, v,
				                        waveNumber);
				    if (accepted.add(v) &&
				        !isVisitedBehind(visitedVertices, v)) {
					if (!listener.accept(u, edge, v,
					                     waveNumber)) {
					    return;
					}
					nextWave.add(v);
				    }
				}
			    } else if (succ == u) {
				Vertex v = edge.startVertex();
				listener.onConsider(u, edge, v, waveNumber);
				if (accepted.add(v)) {
				    if (!listener.accept(u, edge, v,
				                         waveNumber)) {
					return;
				    }
				    nextWave.add(v);
				}
			    }
			}
		    }
		}
	    }

	    // The new wave becomes the frontier before continueWave is asked; if it answers false, the
	    // walk ends.
	    visited = nextWave;
	    if (!listener.continueWave(waveNumber)) {
		return;
	    }
	}
    }

    /**
     * Walks the nextVertex chain after the vertex, not counting the vertex itself. At the first
     * member of the set it adds every vertex passed on the way. Example: for the chain v, a, b
     * with b in the set, it returns true and adds a.
     */
    private boolean isVisitedBehind(Set vertices, Vertex vertex) {
	boolean sClass = ConfigFlags.active;

	if (vertices.isEmpty()) {
	    return false;
	}

	List vlist = new ArrayList();
	for (Vertex u = graph.nextVertex(vertex);
	     u != null; u = graph.nextVertex(u)) {
	    boolean contains = vertices.contains(u);
	    if (sClass) {
		return contains;
	    }
	    if (contains) {
		// the vertices passed on the way count as visited, too
		vertices.addAll(vlist);
		return true;
	    }
	    vlist.add(u);
	}

	return false;
    }
}
