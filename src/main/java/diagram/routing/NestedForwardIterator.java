package diagram.routing;

/**
 * The forward adjacency of an element with its nested members, nodes first; self-loop targets
 * are kept.
 */
class NestedForwardIterator extends CompositeIterator {
	NestedForwardIterator(Element e, R.l.R.NestingSupport ra, int mask) {
		super(new AdjacentNodeIterator(e, ra, mask, true, true), new AdjacentEdgeIterator(e, mask, true), true);
	}
}
