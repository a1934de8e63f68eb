package diagram.routing;

/**
 * A node realizer processor that configures a node when its config is set.
 */
public interface De {
	void configure(GraphNode node);
}
