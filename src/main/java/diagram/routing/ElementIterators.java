/*
 * Builds an iterator over the neighbors of a graph element from a selection mask and three flags.
 * The mask picks adjacent nodes, adjacent edges, both, or nothing. When the element has a nesting
 * support, the flags decide whether nested iterators, node iterators that use that support, or
 * plain iterators are built. The setters affect only later calls.
 */
package diagram.routing;

import java.util.Iterator;

/**
 * Creates iterators over the elements adjacent to a graph element.
 */
public class ElementIterators implements AdjacencyIteratorFactory {
	/**
	 * One shared instance, returned whenever the mask selects neither kind.
	 */
	private static final Iterator EMPTY_ITERATOR = new EmptyIterator();
	
	private boolean reversed = false;
	private boolean includeEdges = true;
	private boolean selfLoops = false;
	
	/**
	 * @return the state of the reverse flag
	 */
	public boolean isReversed() {
		return this.reversed;
	}
	
	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}
	
	public boolean isIncludeEdges() {
		return includeEdges;
	}

	public void setIncludeEdges(boolean includeEdges) {
		this.includeEdges = includeEdges;
	}

	public boolean isSelfLoops() {
		return selfLoops;
	}

	public void setSelfLoops(boolean includeSelfLoopTargets) {
		this.selfLoops = includeSelfLoopTargets;
	}

	public Iterator forwardIterator(Element e, int elementsMask) {
		return createIterator(e, elementsMask, true);
	}
	
	public Iterator backwardIterator(Element e, int elementsMask) {
		return createIterator(e, elementsMask, false);
	}

	private Iterator createIterator(Element e, final int elementsMask,
			boolean fwd) {
		R.l.R.NestingSupport ra = R.l.R.NestingSupport.forElement(e);
		
		// bits 0x51 select the first kind of elements, bits 0x2e the second
		if (((elementsMask & 0x51) != 0) && ((elementsMask & 0x2e) != 0)) {
			if ((ra != null) && selfLoops) {
				if (reversed) {
					if (fwd)
						return new ReversedNestedForwardIterator(e, ra, elementsMask);
					else
						return new ReversedNestedBackwardIterator(e, ra, elementsMask);
				} else {
					if (fwd)
						return new NestedForwardIterator(e, ra, elementsMask);
					else
						return new NestedBackwardIterator(e, ra, elementsMask);
				}
			} else if ((ra != null) && includeEdges) {
				// The last argument is true when exactly one of reversed and fwd holds. A forward
				// call without reversal passes true, and a forward call with reversal passes
				// false.
				return new CompositeIterator(new AdjacentNodeIterator(e, ra, elementsMask, fwd), new AdjacentEdgeIterator(e, elementsMask, fwd), reversed ^ fwd);
			} else {
				return new CompositeIterator(new AdjacentNodeIterator(e, elementsMask, fwd), new AdjacentEdgeIterator(e, elementsMask, fwd), reversed ^ fwd);
			}
		} else if ((elementsMask & 0x51) != 0) {
			if ((ra != null) && includeEdges) {
				return new AdjacentNodeIterator(e, ra, elementsMask, fwd);
			} else {
				return new AdjacentNodeIterator(e, elementsMask, fwd);
			}
		} else if ((elementsMask & 0x2e) != 0) {
			return new AdjacentEdgeIterator(e, elementsMask, fwd);
		} else  
			return EMPTY_ITERATOR;
	}

}
