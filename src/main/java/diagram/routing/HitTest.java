/*
 * Single-method callback that tests whether a point hits a routing object's given bounds.
 */
package diagram.routing;

import java.awt.geom.Point2D;

public interface HitTest
{
    boolean hit(RoutingObject ro, double xOfs, double yOfs, double width,
                double height, Point2D pt);
}
