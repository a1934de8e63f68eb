package diagram.routing;

import java.awt.geom.Line2D;

/**
 * Takes the segments of a path one at a time.
 */
interface LineConsumer {
	void consume(Line2D lineSegment);
}
