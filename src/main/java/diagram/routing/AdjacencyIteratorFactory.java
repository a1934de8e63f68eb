package diagram.routing;

import java.util.Iterator;

/**
 * Creates iterators over the elements adjacent to an element, of the kinds in a mask.
 */
public interface AdjacencyIteratorFactory {
	Iterator forwardIterator(Element e, int mask);

	Iterator backwardIterator(Element e, int mask);
}
