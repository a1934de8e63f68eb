package diagram.routing;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Iterates once over each node element adjacent to an element, or to it and everything nested in
 * it; the members themselves are left out unless self-loop targets are kept.
 */
class AdjacentNodeIterator implements Iterator {
	private final Iterator nodes;

	AdjacentNodeIterator(Element e, int mask, boolean fwd) {
		this(e, null, mask, fwd, false);
	}

	AdjacentNodeIterator(Element e, R.l.R.NestingSupport ra, int mask, boolean fwd) {
		this(e, ra, mask, fwd, false);
	}

	AdjacentNodeIterator(Element e, R.l.R.NestingSupport ra, int mask, boolean fwd, boolean selfLoops) {
		Set members = new LinkedHashSet();
		addMembers(e, ra, members);
		Set found = new LinkedHashSet();
		for (Iterator m = members.iterator(); m.hasNext(); ) {
			for (Iterator it = ((Element) m.next()).getAdjacent(fwd).iterator(); it.hasNext(); ) {
				Element adjacent = (Element) it.next();
				if ((adjacent.getType() & mask & 0x51) != 0 && (selfLoops || !members.contains(adjacent)))
					found.add(adjacent);
			}
		}
		nodes = found.iterator();
	}

	private static void addMembers(Element e, R.l.R.NestingSupport ra, Set members) {
		if (members.add(e) && ra != null) {
			for (Iterator it = ra.getNested(e).iterator(); it.hasNext(); )
				addMembers((Element) it.next(), ra, members);
		}
	}

	public boolean hasNext() {
		return nodes.hasNext();
	}

	public Object next() {
		return nodes.next();
	}
}
