package diagram.routing;

import java.awt.geom.AffineTransform;

/**
 * Supplies the transform to paint under, set as a rendering hint of the graphics context.
 */
public interface TransformProvider {
	AffineTransform getTransform();
}
