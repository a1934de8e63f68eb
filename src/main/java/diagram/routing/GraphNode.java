package diagram.routing;

import java.awt.Component;

/**
 * A node shown in a view component, painted under one RealizerConfig of the shared registry.
 */
public class GraphNode {
	private static final RealizerRegistry registry = new RealizerRegistry();

	RealizerConfig config = registry.getDefaultConfig();
	private final Component view;

	public GraphNode(Component view) {
		this.view = view;
	}

	public static RealizerRegistry getRegistry() {
		return registry;
	}

	void resetState() {
		view.invalidate();
	}

	void refreshView() {
		view.repaint();
	}
}
