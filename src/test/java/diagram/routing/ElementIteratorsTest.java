/*
 * Checks that ElementIterators walks an element's adjacent elements in one direction, keeping
 * those whose type shares a bit with the mask, as the expected strings show. The fixture element a
 * has a forward list that mixes nodes, edges and a itself, so each expectation fixes both the
 * filtering and the order. The second test nests three elements through NestingSupport and checks
 * how the edge, self-loop and reversal settings change that walk.
 */
package diagram.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import R.l.R.NestingSupport;

class ElementIteratorsTest {
	/**
	 * NODES is 0x01 | 0x10 | 0x40 and EDGES is 0x02 | 0x04 | 0x08 | 0x20, so every fixture type
	 * falls in exactly one of the two masks.
	 */
	private static final int NODES = 0x51;
	private static final int EDGES = 0x2e;

	/** A graph element with the adjacency the test gives it. */
	static class Item implements Element {
		final String name;
		final int type;
		final List forward = new ArrayList();
		final List backward = new ArrayList();

		Item(String name, int type) {
			this.name = name;
			this.type = type;
		}

		public int getType() {
			return type;
		}

		/**
		 * Returns the live list, so adjacency added after construction, as in the nesting test, is
		 * seen by every later walk.
		 */
		public Collection getAdjacent(boolean fwd) {
			return fwd ? forward : backward;
		}

		public String toString() {
			return name;
		}
	}

	/**
	 * Joins the toString names of everything the iterator yields with single spaces; an iterator
	 * that yields nothing gives an empty result.
	 */
	private static String walk(Iterator it) {
		List names = new ArrayList();
		while (it.hasNext())
			names.add(it.next().toString());
		return String.join(" ", names);
	}

	private final Item a = new Item("a", 0x01);
	private final Item b = new Item("b", 0x10);
	private final Item c = new Item("c", 0x40);
	private final Item d = new Item("d", 0x01);
	private final Item e1 = new Item("e1", 0x02);
	private final Item e2 = new Item("e2", 0x20);
	private final Item e3 = new Item("e3", 0x04);

	ElementIteratorsTest() {
		// a lists itself among its forward neighbours, a self loop the default walks leave out,
		// and it interleaves nodes and edges, so the expectations show nodes coming before edges
		// when going forward.
		a.forward.addAll(Arrays.asList(b, e1, a, c, e2));
		a.backward.addAll(Arrays.asList(d, e3));
	}

	@Test
	void masksSelectKindsAndOrderFollowsDirection() {
		ElementIterators iterators = new ElementIterators();

		assertEquals("b c", walk(iterators.forwardIterator(a, NODES)));
		assertEquals("b", walk(iterators.forwardIterator(a, 0x10)));
		assertEquals("e1 e2", walk(iterators.forwardIterator(a, EDGES)));
		assertEquals("b c e1 e2", walk(iterators.forwardIterator(a, NODES | EDGES)));
		// Going backward the order flips: the edge e3 comes before the node d, although d is
		// listed first.
		assertEquals("e3 d", walk(iterators.backwardIterator(a, NODES | EDGES)));
		assertEquals("", walk(iterators.forwardIterator(a, 0x80)));

		// Reversal swaps which kind leads in each direction, edges before nodes forward and nodes
		// before edges backward.
		iterators.setReversed(true);
		assertEquals("e1 e2 b c", walk(iterators.forwardIterator(a, NODES | EDGES)));
		assertEquals("d e3", walk(iterators.backwardIterator(a, NODES | EDGES)));
	}

	@Test
	void nestingSupportWalksNestedMembersAndSelfLoopsKeepThem() {
		Item parent = new Item("p", 0x01);
		Item child = new Item("q", 0x10);
		Item grandchild = new Item("r", 0x40);
		// q is nested under p, then r under q through the support looked up from p.
		new NestingSupport().nest(parent, child);
		NestingSupport.forElement(parent).nest(child, grandchild);
		parent.forward.addAll(Arrays.asList(b, e1));
		child.forward.addAll(Arrays.asList(c, parent, e2));
		grandchild.forward.add(d);
		parent.backward.add(e3);
		child.backward.addAll(Arrays.asList(parent, a));
		ElementIterators iterators = new ElementIterators();

		// Forward from p the walk also takes in the nested members' neighbours, c from q and d
		// from r, while q's link back to p is left out; the edge e2 on q's list appears in none of
		// the forward walks of p.
		assertEquals("b c d", walk(iterators.forwardIterator(parent, NODES)));
		assertEquals("b c d e1", walk(iterators.forwardIterator(parent, NODES | EDGES)));
		// With edges off, the nested members' neighbours drop out of the NODES walk and only p's
		// own b remains.
		iterators.setIncludeEdges(false);
		assertEquals("b", walk(iterators.forwardIterator(parent, NODES)));

		iterators.setSelfLoops(true);
		// Turning self loops on brings back c and d and adds q's link to p, placed after c; the
		// backward walk gives p's edge e3, then q's backward nodes p and a.
		assertEquals("b c p d e1", walk(iterators.forwardIterator(parent, NODES | EDGES)));
		assertEquals("e3 p a", walk(iterators.backwardIterator(parent, NODES | EDGES)));
		iterators.setReversed(true);
		// Reversed, edges lead forward and nodes lead backward, with the nested neighbours still
		// in list order.
		assertEquals("e1 b c p d", walk(iterators.forwardIterator(parent, NODES | EDGES)));
		assertEquals("p a e3", walk(iterators.backwardIterator(parent, NODES | EDGES)));
	}
}
