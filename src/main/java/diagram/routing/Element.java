package diagram.routing;

import java.util.Collection;

/**
 * An element of the caller's graph, a node or an edge of some kind.
 */
public interface Element {
	/**
	 * One bit of the element masks: 0x01, 0x10 and 0x40 are node kinds, 0x02, 0x04, 0x08 and 0x20
	 * edge kinds.
	 */
	int getType();

	/**
	 * The elements this one leads to (forward) or comes from.
	 */
	Collection getAdjacent(boolean forward);
}
