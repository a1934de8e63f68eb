/*
 * Paints a wrapped Paintable in a frame shifted to the viewport's view point and scaled by the
 * inverse of its zoom, and reports the delegate's bounds mapped into that same frame. Subclasses
 * can change what is painted or measured through the two protected hooks.
 */
package diagram.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Wrapper for Paintables that paints them translated to the view point
 * and scaled by the inverse zoom.
 */
public class TransformedPainter implements Paintable {

	protected ViewportTransform source;
	protected Paintable delegate;

	public TransformedPainter(ViewportTransform source, Paintable delegate) {
		super();
		this.source = source;
		this.delegate = delegate;
	}

	public Rectangle getBounds() {
		Rectangle bounds = delegateBounds();
		
		Point2D translate = source.getViewPoint();
		double scale = 1.0/source.getZoom();
		
		AffineTransform transform = new AffineTransform();
		transform.translate(translate.getX(), translate.getY());
		transform.scale(scale, scale);
	
		// A view point of (100, 50), a zoom of 2 and delegate bounds of (0, 0, 20, 10) give (100,
		// 50, 10, 5).
		return transform.createTransformedShape(bounds).getBounds();
	}

	public void paint(Graphics2D g2d) {
		AffineTransform oldTransform = g2d.getTransform();
		TransformProvider transformProvider = TransformProviders.forGraphics(g2d);
		// A transform from the graphics' provider replaces the current one. Without flowFlag only
		// that transform is used; with it, the view point and scale are applied on top of it.
		if ((transformProvider != null)&& (transformProvider.getTransform() != null)) {
			g2d.setTransform(transformProvider.getTransform());
			if (!ConfigFlags.flowFlag) {
				paintDelegate(g2d);
				g2d.setTransform(oldTransform);
				return;
			}
		}
		
		Point2D translate = source.getViewPoint();
		double scale = 1.0/source.getZoom();
		
		g2d.translate(translate.getX(), translate.getY());
		g2d.scale(scale, scale);
		
		paintDelegate(g2d);
		
		// Restoring the saved transform leaves the graphics as the caller passed it.
		g2d.setTransform(oldTransform);
	}

	protected void paintDelegate(Graphics2D g2d) {
		delegate.paint(g2d);
	}

	protected Rectangle delegateBounds() {
		return delegate.getBounds();
	}
}
