package diagram.routing;

/**
 * A routing binding that is attached to the host that starts using its session.
 */
public interface Router {
	void attach(RouterHost host);
}
