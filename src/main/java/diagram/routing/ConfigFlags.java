package diagram.routing;

/**
 * Switches read by the painting, event, walk and registry code; both stay off.
 */
public class ConfigFlags {
	static boolean flowFlag;
	static boolean active;
}
