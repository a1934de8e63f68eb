/*
 * Keeps named RoutingSession objects and switches a RouterHost between them. Each session is built
 * from a map that binds service classes to implementations. Callers fill such a map
 * (defaultBindings supplies the two required entries), register it under a name, then either look
 * up one service by name and class or put the session in use on a host.
 */
package diagram.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SessionRegistry
{
    /**
     * Built with its own bend handler and path calculator, but never stored in sessions, so
     * lookup, use and getSessionNames do not see it.
     */
    private final RoutingSession defaultSession =
	new RoutingSession("DEFAULT");
    Map sessions;
    Set sessionNames;

    SessionRegistry() {
	defaultSession.bendHandler = new BendHandlerImpl();
	defaultSession.pathCalculator = new PathCalculatorImpl();
	sessions = new HashMap();
	// A live read-only view of the keys: it reflects later register and remove calls, but callers
	// cannot change it.
	sessionNames = Collections.unmodifiableSet(sessions.keySet());
    }

    /**
     * Returns a fresh map with new instances of the two bindings that register requires, so
     * callers can add other entries before registering.
     */
    public Map defaultBindings() {
	Map answer = new HashMap();
	answer.put(BendHandler.class, new BendHandlerImpl());
	answer.put(PathCalculator.class, new PathCalculatorImpl());
	return answer;
    }

    /**
     * Any class missing from the map leaves its field null, and reusing a name replaces the
     * earlier session.
     */
    public void register(String sessionName, Map bindings) {
	RoutingSession rs = new RoutingSession(sessionName);
	rs.routeSettings = (RouteSettings)bindings.get(RouteSettings.class);
	rs.viaRules = (ViaRules)bindings.get(ViaRules.class);
	rs.netRules = (NetRules)bindings.get(NetRules.class);
	rs.layerStack = (LayerStack)bindings.get(LayerStack.class);
	rs.grid = (Grid)bindings.get(Grid.class);
	rs.pathCalculator = (PathCalculator)bindings.get(PathCalculator.class);
	rs.pins = (Pins)bindings.get(Pins.class);
	rs.trackWidth = (TrackWidth)bindings.get(TrackWidth.class);
	rs.clearanceRules = (ClearanceRules)bindings.get(ClearanceRules.class);
	rs.placement = (Placement)bindings.get(Placement.class);
	rs.bendHandler = (BendHandler)bindings.get(BendHandler.class);
	rs.pathfinder = (Pathfinder)bindings.get(Pathfinder.class);
	rs.cost = (Cost)bindings.get(Cost.class);
	rs.router = (Router)bindings.get(Router.class);
	rs.connection = (Connection)bindings.get(Connection.class);
	rs.probe = (Probe)bindings.get(Probe.class);
	// Checked only after every field is read; if either required binding is missing, nothing is
	// stored.
	if (rs.pathCalculator == null) {
	    throw new IllegalArgumentException("Need PathCalculator "
	                                     + "instance!");
	}
	if (rs.bendHandler == null) {
	    throw new IllegalArgumentException("Need BendHandler "
	                                     + "instance!");
	}
	sessions.put(sessionName, rs);
    }

    /**
     * Keys are compared by identity, so null comes back for an unknown session name, a class
     * outside this list, or a binding that was never supplied.
     */
    public Object lookup(String sessionName, Class key) {
	RoutingSession s = (RoutingSession)sessions.get(sessionName);
	if (s == null) {
	    return null;
	}
	if (key == RouteSettings.class) {
	    return s.routeSettings;
	}
	if (key == ViaRules.class) {
	    return s.viaRules;
	}
	if (key == NetRules.class) {
	    return s.netRules;
	}
	if (key == LayerStack.class) {
	    return s.layerStack;
	}
	if (key == Grid.class) {
	    return s.grid;
	}
	if (key == PathCalculator.class) {
	    return s.pathCalculator;
	}
	if (key == Pins.class) {
	    return s.pins;
	}
	if (key == TrackWidth.class) {
	    return s.trackWidth;
	}
	if (key == ClearanceRules.class) {
	    return s.clearanceRules;
	}
	if (key == Placement.class) {
	    return s.placement;
	}
	if (key == BendHandler.class) {
	    return s.bendHandler;
	}
	if (key == Pathfinder.class) {
	    return s.pathfinder;
	}
	if (key == Cost.class) {
	    return s.cost;
	}
	if (key == Router.class) {
	    return s.router;
	}
	if (key == Connection.class) {
	    return s.connection;
	}
	if (key == Probe.class) {
	    return s.probe;
	}

	return null;
    }

    RoutingSession getDefaultSession() {
	return defaultSession;
    }

    /**
     * An unknown name throws before the host is touched, and choosing the session already in use
     * returns without reattaching or refreshing.
     */
    public void use(RouterHost host, String name) {
	RoutingSession newSession = (RoutingSession)sessions.get(name);
	if (newSession == null) {
	    throw new IllegalArgumentException();
	}
	RoutingSession lastSssn = RouterHost.getSession(host);
	if (lastSssn == newSession) {
	    // nothing to do
	    return;
	}

	RouterHost.setSession(host, newSession);

	// A session without a Router skips the attach step, but the host is still refreshed.
	if (RouterHost.getSession(host).router != null) {
	    RouterHost.getSession(host).router.attach(host);
	}
	host.refresh();
	if (ConfigFlags.active) {
	    throw new IllegalArgumentException();
	}
    }

    public Set getSessionNames() {
	return sessionNames;
    }

    /**
     * A host already using this session keeps it.
     */
    public void remove(String name) {
	sessions.remove(name);
    }
}
