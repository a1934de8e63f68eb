package R.state;

/**
 * Listens for state events of a mode or view.
 */
public interface StateListener {
	void stateChanged(StateEvent event);
}
