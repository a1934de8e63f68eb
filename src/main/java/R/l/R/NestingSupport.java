package R.l.R;

import diagram.routing.Element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nests elements in parent elements; each element knows the support it was nested in.
 */
public class NestingSupport {
	private static final Map supports = new HashMap();

	private final Map children = new HashMap();

	public void nest(Element parent, Element child) {
		List nested = (List) children.get(parent);
		if (nested == null) {
			nested = new ArrayList();
			children.put(parent, nested);
		}
		nested.add(child);
		supports.put(parent, this);
		supports.put(child, this);
	}

	/**
	 * The direct children of e, empty when it has none.
	 */
	public Collection getNested(Element e) {
		List nested = (List) children.get(e);
		return nested == null ? Collections.EMPTY_LIST : nested;
	}

	/**
	 * The support in which e was nested as parent or child, else null.
	 */
	public static NestingSupport forElement(Element e) {
		return (NestingSupport) supports.get(e);
	}
}
