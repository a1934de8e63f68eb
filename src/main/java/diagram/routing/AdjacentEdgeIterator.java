/*
 * Collects the elements adjacent to e in direction fwd whose type shares a bit with both mask and
 * the edge bits 0x2e, keeping adjacency order. The collection happens once in the constructor, so
 * later changes to e's adjacency are not seen.
 */
package diagram.routing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Iterates over the edge elements adjacent to an element.
 */
class AdjacentEdgeIterator implements Iterator {
	private final Iterator edges;

	AdjacentEdgeIterator(Element e, int mask, boolean fwd) {
		List found = new ArrayList();
		for (Iterator it = e.getAdjacent(fwd).iterator(); it.hasNext(); ) {
			Element adjacent = (Element) it.next();
			// With mask 0x03, an element of type 0x02 passes (0x02 & 0x03 & 0x2e = 0x02), while a
			// node of type 0x01 gives 0 and is skipped.
			if ((adjacent.getType() & mask & 0x2e) != 0)
				found.add(adjacent);
		}
		edges = found.iterator();
	}

	public boolean hasNext() {
		return edges.hasNext();
	}

	public Object next() {
		return edges.next();
	}
}
