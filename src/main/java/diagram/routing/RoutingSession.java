package diagram.routing;

/**
 * A named bundle of routing bindings, at most one per binding interface.
 */
final class RoutingSession {
	final String name;
	RouteSettings routeSettings;
	ViaRules viaRules;
	NetRules netRules;
	LayerStack layerStack;
	Grid grid;
	PathCalculator pathCalculator;
	Pins pins;
	TrackWidth trackWidth;
	ClearanceRules clearanceRules;
	Placement placement;
	BendHandler bendHandler;
	Pathfinder pathfinder;
	Cost cost;
	Router router;
	Connection connection;
	Probe probe;

	RoutingSession(String name) {
		this.name = name;
	}
}
