package diagram.routing;

/**
 * The backward adjacency of an element with its nested members, edges first; self-loop targets
 * are kept.
 */
class NestedBackwardIterator extends CompositeIterator {
	NestedBackwardIterator(Element e, R.l.R.NestingSupport ra, int mask) {
		super(new AdjacentNodeIterator(e, ra, mask, false, true), new AdjacentEdgeIterator(e, mask, false), false);
	}
}
