package R.state;

import java.util.EventObject;

/**
 * A state change, identified by its type.
 */
public class StateEvent extends EventObject {
	private final int type;

	public StateEvent(Object source, int type) {
		super(source);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
