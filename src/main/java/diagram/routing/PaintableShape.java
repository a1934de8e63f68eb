package diagram.routing;

import java.awt.RenderingHints;

/**
 * A shape that can be painted sloppily; holds the one sloppy-rect rendering hint key.
 */
public interface PaintableShape {
	RenderingHints.Key SLOPPY_RECT_KEY = new SloppyRectKey();
}
