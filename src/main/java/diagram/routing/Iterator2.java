package diagram.routing;

/**
 * A stepping iterator; what hasNext reports is up to the implementation.
 */
interface Iterator2 {
	boolean hasNext();
}
