/*
 * Draws a vertical guide through the tracker's anchor that reaches 60 units past both the anchor
 * and the new mouse coordinates, marks the anchor, and reports a repaint box that covers that
 * line.
 */
package diagram.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * Paints a vertical line through the anchor that spans both points,
 * and a marker at the anchor.
 */
class CoordinateLinePainter implements Paintable {

	private final CoordinateTracker owner;
	private final R.geom.Coordinates newMouseCoordinates;

	CoordinateLinePainter(CoordinateTracker tracker,
			R.geom.Coordinates modelCoordinates) {
		super();
		owner = tracker;
		this.newMouseCoordinates = modelCoordinates;
	}

	public void paint(Graphics2D graphics) {
		final double min = Math.min(owner.getAnchor().y, newMouseCoordinates.y);
		final double max = Math.max(owner.getAnchor().y, newMouseCoordinates.y);
		// An anchor y of 100 and a mouse y of 200 give a line from y 40 to y 260.
		final Line2D vertical = new Line2D.Double(owner.getAnchor().x, min-60, owner.getAnchor().x, max + 60);
		graphics.draw(vertical);
		MarkerPainter.paintMarker(graphics, owner.getAnchor().x, owner.getAnchor().y);
	}

	public Rectangle getBounds() {
		final double min = Math.min(owner.getAnchor().y, newMouseCoordinates.y);
		final double max = Math.max(owner.getAnchor().y, newMouseCoordinates.y);
		// The box adds 10 units on every side of the line. For the example above it starts at y 30
		// with height 240, ending at 270, and spans from the anchor x minus 10 to the anchor x
		// plus 10.
		return new Rectangle((int)(owner.getAnchor().x-10.0), (int)(min-60.0-10.0), 20, (int)(max-min+140));
	}
}
