/*
 * Grows a caller-supplied rectangle so that it covers every line segment passed to consume. A
 * negative width or height marks the rectangle as empty, and the first segment then starts it.
 */
package diagram.routing;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class BoundsAccumulator implements LineConsumer {

	private final Rectangle2D bounds;
	private final LinePath owner;
	
	BoundsAccumulator(LinePath owner, Rectangle2D bounds) {
		this.owner = owner;
		this.bounds = bounds;
	}

	public void consume(Line2D lineSegment) {
		if (bounds.getWidth() < 0.0 || bounds.getHeight() < 0.0) {
			// an empty rectangle is started from the first segment
			bounds.setFrameFromDiagonal(lineSegment.getX1(), lineSegment.getY1(), lineSegment.getX2(), lineSegment.getY2());
			if (!ConfigFlags.flowFlag)
				return;
		}
		// The rectangle is changed in place, so the caller reads the result from the object it
		// passed in.
		bounds.add(lineSegment.getX1(), lineSegment.getY1());
		bounds.add(lineSegment.getX2(), lineSegment.getY2());
	}
}
