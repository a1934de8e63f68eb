/*
 * Carries one mouse event with double-precision coordinates, an optional attachment and copies of
 * the AWT event fields, all fixed at construction. Every shorter constructor ends in the
 * ten-argument one. The two that take a Swing MouseEvent copy its id, time, extended modifiers,
 * button, click count and popup flag, but take the coordinates from their own arguments.
 */
package diagram.routing;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * Mouse event with double precision coordinates.
 */
public class MouseEvent2D extends EventObject {
	/**
	 * This is null when the event is built through a constructor without an attachment parameter.
	 */
	private final Object attachment;

	private final double x;
	private final double y;
	private final int type;
	private final long when;
	/**
	 * When built from a Swing event, this holds the getModifiersEx value, the extended modifier
	 * mask, not getModifiers.
	 */
	private final int modifiers;
	private final int button;
	private final int clickCount;
	private final boolean popupTrigger;
	

	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public int getType() {
		return type;
	}
	public long getWhen() {
		return when;
	}
	public int getModifiers() {
		return modifiers;
	}
	public int getButton() {
		return button;
	}
	public int getClickCount() {
		return clickCount;
	}
	public boolean isPopupTrigger() {
		return popupTrigger;
	}
	public Object getAttachment() {
		return attachment;
	}
	
	/**
	 * These equal the AWT ids, so getType can be compared against either set of constants.
	 */
	public static final int MOUSE_PRESSED = MouseEvent.MOUSE_PRESSED;
	public static final int MOUSE_DRAGGED = MouseEvent.MOUSE_DRAGGED;
	public static final int MOUSE_RELEASED = MouseEvent.MOUSE_RELEASED;
	public static final int MOUSE_CLICKED = MouseEvent.MOUSE_CLICKED;
	public static final int MOUSE_ENTERED = MouseEvent.MOUSE_ENTERED;
	public static final int MOUSE_EXITED = MouseEvent.MOUSE_EXITED;
	public static final int MOUSE_MOVED = MouseEvent.MOUSE_MOVED;

	public MouseEvent2D(Object source, int id, long when, int modifiers, 
			double x, double y,
			int button, 
			int clickCount, boolean popupTrigger) {
		this(source, null, id, when, modifiers, x, y, button, clickCount, popupTrigger);
	}
	

	public MouseEvent2D(Object source, Object attachment, int id, long when, int modifiers, 
			double x, double y,
			int button, 
			int clickCount, boolean popupTrigger) {
		super(source);
		this.attachment = attachment;
		this.y = y;
		this.x = x;
		this.type = id;
		this.when = when;
		this.modifiers = modifiers;
		this.button = button;
		this.clickCount = clickCount;
		this.popupTrigger = popupTrigger;
	}
	/**
	 * Builds a MouseEvent2D from a Swing mouse event with the given coordinates.
	 * @param source
	 * @param x
	 * @param y
	 * @param mouseEvent
	 */
	public MouseEvent2D(Object source, double x, double y , MouseEvent mouseEvent) {
		this(source, null, x, y, mouseEvent);
	}

	/**
	 * Builds a MouseEvent2D from a Swing mouse event with the given coordinates.
	 * @param source
	 * @param attachment
	 * @param x
	 * @param y
	 * @param mouseEvent
	 */
	public MouseEvent2D(Object source, Object attachment, double x, double y, MouseEvent mouseEvent) {
		// x and y are not read from the Swing event, so this event may carry coordinates in a
		// different space than the Swing event's own.
		this(source, attachment, mouseEvent.getID(), mouseEvent.getWhen(), mouseEvent.getModifiersEx(), 
				x, y, mouseEvent.getButton(), 
				mouseEvent.getClickCount(), 
				mouseEvent.isPopupTrigger());
	}
	
	public String toString() {
		final String XXX;
		// With flowFlag set, the id is always printed as "unknown".
		if (ConfigFlags.flowFlag) {
			XXX = "unknown";
		} else {
			XXX = switch( type)
			{
				// Ids outside the seven constants also print as "unknown".
				default: yield "unknown";
				case MOUSE_MOVED: yield "MOUSE_MOVED";
				case MOUSE_DRAGGED: yield "MOUSE_DRAGGED";
				case MOUSE_RELEASED: yield "MOUSE_RELEASED";
				case MOUSE_PRESSED: yield "MOUSE_PRESSED";
				case MOUSE_CLICKED: yield "MOUSE_CLICKED";
				case MOUSE_ENTERED: yield "MOUSE_ENTERED";
				case MOUSE_EXITED: yield "MOUSE_EXITED";
			};
		}

		// The source and the attachment are left out of the string.
		return "Mouse2DEvent[x=" + x + ", y=" + y + ", id=" + XXX + 
			", when=" + when + ", modifiers=" + modifiers + 
			", button=" + button +
			", clickCount=" + clickCount +
			", popupTrigger=" + popupTrigger +
			"]";
	}
}
