package diagram.routing;

/**
 * An object that Painter and HitTest work on.
 */
public interface RoutingObject {
}
