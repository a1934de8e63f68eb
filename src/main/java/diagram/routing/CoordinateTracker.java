package diagram.routing;

import R.geom.Coordinates;

/**
 * Tracks mouse moves against an anchor and gives the coordinate-line feedback for each.
 */
public class CoordinateTracker {
	private final Coordinates anchor;

	public CoordinateTracker(Coordinates anchor) {
		this.anchor = anchor;
	}

	Coordinates getAnchor() {
		return anchor;
	}

	public Paintable track(MouseEvent2D event) {
		return new CoordinateLinePainter(this, new Coordinates(event.getX(), event.getY()));
	}
}
