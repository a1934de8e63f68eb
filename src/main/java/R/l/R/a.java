package R.l.R;

/**
 * A node realizer processor, stored in a RealizerConfig under this class.
 */
public interface a {
}
