package diagram.routing;

import java.util.Iterator;

/**
 * Iterates over the elements of two iterators, the first one's first unless told otherwise.
 */
class CompositeIterator implements Iterator {
	private final Iterator leading;
	private final Iterator trailing;

	CompositeIterator(Iterator first, Iterator second, boolean firstFirst) {
		leading = firstFirst ? first : second;
		trailing = firstFirst ? second : first;
	}

	public boolean hasNext() {
		return leading.hasNext() || trailing.hasNext();
	}

	public Object next() {
		return leading.hasNext() ? leading.next() : trailing.next();
	}
}
