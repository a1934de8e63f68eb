package diagram.routing;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A path of straight segments between consecutive points.
 */
public class LinePath {
	private final Point2D[] points;

	public LinePath(Point2D... points) {
		this.points = points;
	}

	/**
	 * The rectangle that spans all segments; empty (negative width) for fewer than two points.
	 */
	public Rectangle2D getBounds() {
		Rectangle2D rect = new Rectangle2D.Double(0.0, 0.0, -1.0, -1.0);
		LineConsumer accumulator = new BoundsAccumulator(this, rect);
		for (int i = 1; i < points.length; i++) {
			accumulator.consume(new Line2D.Double(points[i - 1], points[i]));
		}
		return rect;
	}
}
