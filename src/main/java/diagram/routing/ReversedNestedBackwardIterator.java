package diagram.routing;

/**
 * The backward adjacency of an element with its nested members, nodes first; self-loop targets
 * are kept.
 */
class ReversedNestedBackwardIterator extends CompositeIterator {
	ReversedNestedBackwardIterator(Element e, R.l.R.NestingSupport ra, int mask) {
		super(new AdjacentNodeIterator(e, ra, mask, false, true), new AdjacentEdgeIterator(e, mask, false), true);
	}
}
