package diagram.routing;

/**
 * A routing binding, stored in a RoutingSession under this class.
 */
public interface NetRules {
}
