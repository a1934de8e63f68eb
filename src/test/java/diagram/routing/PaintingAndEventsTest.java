/*
 * Tests the routing view's painting helpers and its mouse and mode events by drawing into
 * transparent ARGB images and locating the pixels whose value is not zero. SQUARE and VIEW are
 * shared fixtures: a 10 by 10 square at (40, 20) with matching bounds, and a viewport at (100, 50)
 * with zoom 2. The cases cover LinePath bounds, the feedback CoordinateTracker paints for a mouse
 * move, MouseEvent2D built from a Swing event, TransformedPainter with and without a transform
 * provider hint, the values two rendering hint keys accept, and how ModeAwareView reacts to state
 * events.
 */
package diagram.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import R.geom.Coordinates;
import R.state.StateEvent;
import R.state.StateListener;

class PaintingAndEventsTest {
	/**
	 * A fresh TYPE_INT_ARGB image starts with every pixel zero, so any nonzero value means
	 * something was drawn there.
	 */
	private static boolean painted(BufferedImage image, int x, int y) {
		return image.getRGB(x, y) != 0;
	}

	/**
	 * Grows the union of one-pixel rectangles over every painted pixel, giving their bounding box,
	 * or null when nothing was drawn.
	 */
	private static Rectangle findPainted(BufferedImage image) {
		Rectangle found = null;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (painted(image, x, y))
					found = found == null ? new Rectangle(x, y, 1, 1) : found.union(new Rectangle(x, y, 1, 1));
		return found;
	}

	private static final Paintable SQUARE = new Paintable() {
		public void paint(Graphics2D g) {
			g.fill(new Rectangle(40, 20, 10, 10));
		}

		public Rectangle getBounds() {
			return new Rectangle(40, 20, 10, 10);
		}
	};

	private static final ViewportTransform VIEW = new ViewportTransform() {
		public Point2D getViewPoint() {
			return new Point2D.Double(100, 50);
		}

		public double getZoom() {
			return 2.0;
		}
	};

	@Test
	void linePathBoundsSpanItsPoints() {
		Rectangle2D bounds = new LinePath(new Point2D.Double(10, 40), new Point2D.Double(30, 5),
				new Point2D.Double(-5, 20)).getBounds();

		// x runs from -5 to 30 and y from 5 to 40, giving a width and height of 35.
		assertEquals(new Rectangle2D.Double(-5, 5, 35, 35), bounds);
		// A single point spans no area, so its bounds are empty.
		assertTrue(new LinePath(new Point2D.Double(10, 40)).getBounds().isEmpty());
	}

	@Test
	void trackedMoveGivesTheCoordinateLineAndMarker() {
		// The mouse sits at (80, 200) while the tracked coordinates are (50, 100).
		MouseEvent2D move = new MouseEvent2D(this, MouseEvent2D.MOUSE_MOVED, 0L, 0, 80.0, 200.0, 0, 0, false);
		Paintable feedback = new CoordinateTracker(new Coordinates(50, 100)).track(move);
		BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();

		feedback.paint(g);

		// The expected bounds run from x 40 to 60 and from y 30 to 270.
		assertEquals(new Rectangle(40, 30, 20, 240), feedback.getBounds());
		// A vertical line at the coordinates' x of 50 covers y 40 to 260 but not 35 or 265, and
		// the mouse point itself stays blank.
		assertTrue(painted(image, 50, 40) && painted(image, 50, 260));
		assertFalse(painted(image, 50, 35) || painted(image, 50, 265) || painted(image, 80, 200));
		// Pixels at (46, 100) and (53, 96) belong to a marker around the tracked point (50, 100).
		assertTrue(painted(image, 46, 100) && painted(image, 53, 96));
		// Everything painted must lie inside the reported bounds.
		assertTrue(feedback.getBounds().contains(findPainted(image)));
	}

	@Test
	void mouseEventFromSwingKeepsItsFieldsWithDoubleCoordinates() {
		Component source = new Component() {
		};
		MouseEvent swing = new MouseEvent(source, MouseEvent.MOUSE_DRAGGED, 77L, InputEvent.BUTTON1_DOWN_MASK,
				3, 4, 2, false, MouseEvent.BUTTON1);

		// The Swing event supplies type, time, modifiers, button and click count, while the
		// coordinates come from the double arguments, not from the event's integer 3 and 4.
		MouseEvent2D event = new MouseEvent2D(source, 1.25, 2.5, swing);

		assertEquals(MouseEvent2D.MOUSE_DRAGGED, event.getType());
		assertEquals(77L, event.getWhen());
		assertEquals(InputEvent.BUTTON1_DOWN_MASK, event.getModifiers());
		assertEquals(MouseEvent.BUTTON1, event.getButton());
		assertEquals(2, event.getClickCount());
		assertEquals(1.25, event.getX());
		assertEquals(2.5, event.getY());
		assertTrue(event.toString().contains("id=MOUSE_DRAGGED"));
		// An id outside the known event types prints as unknown.
		assertTrue(new MouseEvent2D(source, 999, 0L, 0, 0, 0, 0, 0, false).toString().contains("id=unknown"));
	}

	@Test
	void transformedPainterMapsToTheViewPoint() {
		TransformedPainter painter = new TransformedPainter(VIEW, SQUARE);
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		AffineTransform before = g.getTransform();

		painter.paint(g);

		// The expected rectangle matches dividing by the zoom and adding the view point: 40 / 2 +
		// 100 = 120, 20 / 2 + 50 = 60, and 10 / 2 = 5 for the size.
		assertEquals(new Rectangle(120, 60, 5, 5), painter.getBounds());
		assertEquals(new Rectangle(120, 60, 5, 5), findPainted(image));
		// paint must hand the Graphics2D back with its transform as it was before.
		assertEquals(before, g.getTransform());
	}

	@Test
	void transformProviderHintReplacesTheViewTransform() {
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		AffineTransform before = g.getTransform();
		TransformProvider shift = new TransformProvider() {
			public AffineTransform getTransform() {
				return AffineTransform.getTranslateInstance(5, 5);
			}
		};
		// With this hint set, the provider's transform is used in place of the zoom and view
		// point.
		g.setRenderingHint(TransformProviders.TRANSFORM_PROVIDER_KEY, shift);

		new TransformedPainter(VIEW, SQUARE).paint(g);

		// The square moves by the provider's 5 in each direction and keeps its size of 10, so
		// neither the zoom nor the view point is applied.
		assertEquals(new Rectangle(45, 25, 10, 10), findPainted(image));
		assertEquals(before, g.getTransform());
		// Graphics2D rejects a hint value its key does not accept, so a String is refused with
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class,
				() -> g.setRenderingHint(TransformProviders.TRANSFORM_PROVIDER_KEY, "shift"));
	}

	@Test
	void sloppyRectHintTakesOnlyNullOrAPaintableShape() {
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		// Any PaintableShape is accepted as the hint value, even one that adds no members.
		PaintableShape shape = new PaintableShape() {
		};

		g.setRenderingHint(PaintableShape.SLOPPY_RECT_KEY, shape);
		assertSame(shape, g.getRenderingHint(PaintableShape.SLOPPY_RECT_KEY));
		g.setRenderingHint(PaintableShape.SLOPPY_RECT_KEY, null);
		assertNull(g.getRenderingHint(PaintableShape.SLOPPY_RECT_KEY));
		// A plain Rectangle is a Shape but not a PaintableShape, so the key refuses it.
		assertThrows(IllegalArgumentException.class,
				() -> g.setRenderingHint(PaintableShape.SLOPPY_RECT_KEY, new Rectangle()));
	}

	@Test
	void modeEventsSwitchTheView() {
		ModeAwareView view = new ModeAwareView();
		StateListener listener = view.getModeListener();

		// States 3 and 5 leave the view active, while 4 and 1 make it inactive.
		listener.stateChanged(new StateEvent(this, 3));
		assertTrue(view.isActive());
		listener.stateChanged(new StateEvent(this, 5));
		assertTrue(view.isActive());
		listener.stateChanged(new StateEvent(this, 4));
		assertFalse(view.isActive());
		listener.stateChanged(new StateEvent(this, 1));
		assertFalse(view.isActive());
	}
}
