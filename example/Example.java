// Uses a handful of the library's jobs as a caller would and prints what each gives.

import com.intellij.support.util.DateFactory;
import diagram.routing.CoordinateTracker;
import diagram.routing.De;
import diagram.routing.Element;
import diagram.routing.ElementIterators;
import diagram.routing.GraphNode;
import diagram.routing.MouseEvent2D;
import diagram.routing.Paintable;
import diagram.routing.RealizerRegistry;
import diagram.routing.Router;
import diagram.routing.RouterHost;
import diagram.routing.SessionRegistry;
import diagram.routing.TransformedPainter;
import diagram.routing.ViewportTransform;

import java.awt.Canvas;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds each piece from plain values so that what the library does with them is the only thing
 * that varies between runs.
 */
public class Example {
	/** A graph element: a node (type 0x01) or an edge (type 0x02) with the elements it leads to. */
	static class Item implements Element {
		final String name;
		final int type;
		/**
		 * Holds the forward adjacency in insertion order. getAdjacent(false) returns an empty
		 * unmodifiable list, so a backward walk from an Item finds nothing.
		 */
		final List next = new ArrayList();

		Item(String name, int type) {
			this.name = name;
			this.type = type;
		}

		public int getType() {
			return type;
		}

		public Collection getAdjacent(boolean forward) {
			return forward ? next : List.of();
		}

		public String toString() {
			return name;
		}
	}

	public static void main(String[] args) {
		SessionRegistry sessions = RouterHost.getSessionRegistry();
		Map bindings = sessions.defaultBindings();
		// The lambda is the session's Router binding. It is stored under Router.class because a
		// RoutingSession holds one binding per interface.
		bindings.put(Router.class, (Router) host -> System.out.println("router attached to the host"));
		sessions.register("orthogonal", bindings);
		// The host is built on a new Canvas and starts on the registry's default session before it
		// is switched to the one registered above.
		sessions.use(new RouterHost(new Canvas()), "orthogonal");
		System.out.println("sessions: " + sessions.getSessionNames());

		RealizerRegistry configs = GraphNode.getRegistry();
		Map processors = configs.newConfigMap();
		// Node realizers follow the same pattern, with the De processor keyed by De.class in the
		// config map.
		processors.put(De.class, (De) node -> System.out.println("node configured as \"outlined\""));
		configs.addConfig("outlined", processors);
		configs.setConfig(new GraphNode(new Canvas()), "outlined");

		// Gives a fixed view point of (100, 50) and a zoom of 2.0, which are handed to
		// TransformedPainter along with the feedback.
		ViewportTransform view = new ViewportTransform() {
			public Point2D getViewPoint() {
				return new Point2D.Double(100, 50);
			}

			public double getZoom() {
				return 2.0;
			}
		};
		MouseEvent2D move = new MouseEvent2D(view, MouseEvent2D.MOUSE_MOVED, 0L, 0, 80.0, 200.0, 0, 0, false);
		// Each call to track pairs the anchor (50, 100) with the event's x and y in a new
		// CoordinateLinePainter.
		Paintable feedback = new CoordinateTracker(new R.geom.Coordinates(50, 100)).track(move);
		TransformedPainter painter = new TransformedPainter(view, feedback);
		// A TYPE_INT_ARGB image starts with every pixel 0, so a non-zero getRGB at (125, 100)
		// below means painting reached that pixel.
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		painter.paint(g);
		g.dispose();
		System.out.println(move);
		System.out.println("feedback painted in view bounds " + painter.getBounds()
				+ ", pixel at (125, 100) set: " + (image.getRGB(125, 100) != 0));

		Item a = new Item("a", 0x01);
		Item b = new Item("b", 0x01);
		Item ab = new Item("a->b", 0x02);
		a.next.add(ab);
		a.next.add(b);
		List adjacent = new ArrayList();
		// Mask 0x03 combines the node bit 0x01 and the edge bit 0x02, so both the node b and the
		// edge a->b are candidates.
		for (Iterator it = new ElementIterators().forwardIterator(a, 0x03); it.hasNext(); )
			adjacent.add(it.next());
		System.out.println("forward from a: " + adjacent);

		System.out.println("date: " + DateFactory.createDate(0L, 2024, 1, 29));
	}
}
