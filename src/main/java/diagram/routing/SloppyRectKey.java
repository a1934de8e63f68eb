/*
 * Rendering hint key that accepts null or a PaintableShape as its value, created with private key
 * id 0.
 */
package diagram.routing;

import java.awt.RenderingHints;

final class SloppyRectKey
	extends RenderingHints.Key
{
    SloppyRectKey() {
	super(0);
    }

    public boolean isCompatibleValue(Object value) {
	return
	    (value == null)
	    || (value instanceof PaintableShape);
    }

    public String toString() {
	return "Sloppy rect painting enable key";
    }
}
