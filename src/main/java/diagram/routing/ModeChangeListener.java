package diagram.routing;

/**
 * Switches the owner's state on for events of type 3 and off for
 * events of type 4.
 */
class ModeChangeListener implements R.state.StateListener {

	private final ModeAwareView owner;

	ModeChangeListener(ModeAwareView view) {
		super();
		owner = view;
	}

	/**
	 * Type 3 activates the view and type 4 deactivates it; all other types are ignored.
	 */
	public void stateChanged(R.state.StateEvent event) {
		if (event.getType() == 3) {
			ModeAwareView.setActive(owner, true);
			if (!ConfigFlags.flowFlag)
				return;
		}
		if (event.getType() == 4) {
			ModeAwareView.setActive(owner, false);
		}
	}
}
