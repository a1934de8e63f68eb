package R.geom;

/**
 * A point in model coordinates.
 */
public class Coordinates {
	public final double x;
	public final double y;

	public Coordinates(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
