package diagram.routing;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * The rendering hint that carries a TransformProvider on a graphics context.
 */
public final class TransformProviders {
	/**
	 * Rendering hint key whose value may be null or any TransformProvider.
	 */
	public static final RenderingHints.Key TRANSFORM_PROVIDER_KEY = new RenderingHints.Key(0) {
		public boolean isCompatibleValue(Object value) {
			return (value == null) || (value instanceof TransformProvider);
		}
	};

	private TransformProviders() {
	}

	/**
	 * The provider set on g, or null when the hint is unset.
	 */
	static TransformProvider forGraphics(Graphics2D g) {
		return (TransformProvider) g.getRenderingHint(TRANSFORM_PROVIDER_KEY);
	}
}
