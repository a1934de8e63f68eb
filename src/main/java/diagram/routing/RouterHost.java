/*
 * Each host takes the shared registry's default session when it is built. The package-level static
 * getSession and setSession read and replace that session, and refresh repaints the view
 * component.
 */
package diagram.routing;

import java.awt.Component;

/**
 * A view component that routes under one RoutingSession of the shared registry.
 */
public class RouterHost {
	private static final SessionRegistry sessionRegistry = new SessionRegistry();

	/**
	 * Read once per host at construction, so changing the registry's default later does not move
	 * existing hosts.
	 */
	private RoutingSession session = sessionRegistry.getDefaultSession();
	private final Component view;

	public RouterHost(Component view) {
		this.view = view;
	}

	public static SessionRegistry getSessionRegistry() {
		return sessionRegistry;
	}

	static RoutingSession getSession(RouterHost host) {
		return host.session;
	}

	static void setSession(RouterHost host, RoutingSession session) {
		host.session = session;
	}

	void refresh() {
		view.repaint();
	}
}
