/*
 * An iterator with no elements: hasNext always returns false and next always throws
 * NoSuchElementException.
 */
package diagram.routing;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing.
 */
class EmptyIterator implements Iterator {
	public boolean hasNext() {
		return false;
	}

	public Object next() {
		throw new NoSuchElementException();
	}
}
