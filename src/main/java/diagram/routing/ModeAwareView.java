package diagram.routing;

import R.state.StateListener;

/**
 * A view that is switched on and off by the state events of its mode.
 */
public class ModeAwareView {
	private final ModeChangeListener modeListener = new ModeChangeListener(this);
	private boolean active;

	static void setActive(ModeAwareView view, boolean active) {
		view.active = active;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * The listener to hand to whatever fires the mode's state events.
	 */
	public StateListener getModeListener() {
		return modeListener;
	}
}
