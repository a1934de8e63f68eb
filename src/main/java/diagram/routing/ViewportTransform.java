package diagram.routing;

import java.awt.geom.Point2D;

/**
 * The view point and zoom of a view, handed to TransformedPainter.
 */
public interface ViewportTransform {
	Point2D getViewPoint();

	double getZoom();
}
