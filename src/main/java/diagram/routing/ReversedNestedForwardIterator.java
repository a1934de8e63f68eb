package diagram.routing;

/**
 * The forward adjacency of an element with its nested members, edges first; self-loop targets
 * are kept.
 */
class ReversedNestedForwardIterator extends CompositeIterator {
	ReversedNestedForwardIterator(Element e, R.l.R.NestingSupport ra, int mask) {
		super(new AdjacentNodeIterator(e, ra, mask, true, true), new AdjacentEdgeIterator(e, mask, true), false);
	}
}
