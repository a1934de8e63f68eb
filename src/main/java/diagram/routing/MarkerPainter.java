package diagram.routing;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints the small square marker that shows an anchor point.
 */
class MarkerPainter {
	static void paintMarker(Graphics2D g, double x, double y) {
		g.draw(new Rectangle2D.Double(x - 4.0, y - 4.0, 8.0, 8.0));
	}
}
