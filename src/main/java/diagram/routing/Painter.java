/*
 * Callback that draws a routing object onto a Java2D graphics context.
 */
package diagram.routing;

import java.awt.Graphics2D;

public interface Painter
{
    void paint(RoutingObject ro, Graphics2D g2);
}
