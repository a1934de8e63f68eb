package diagram.routing;

/**
 * A node realizer processor, stored in a RealizerConfig under this class.
 */
public interface UA {
}
