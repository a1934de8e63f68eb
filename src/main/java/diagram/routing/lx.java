package diagram.routing;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Callback interface for writing, reading and copying user data.
 */
public interface lx {
	/**
	 * Writes a piece of user data to the given stream.
	 * 
	 * @param userData The owner of the user data.
	 * @param userDataRef The user data to write.
	 * @param oos The output stream.
	 * @throws IOException Passed on from the stream.
	 */
	public void storeUserData( 
		final ConfigFlags userData, final Object userDataRef, final ObjectOutputStream oos) throws IOException;
	
	
	/**
	 * Reads a piece of user data from the given stream.
	 *
	 * @param userData The owner of the user data.
	 * @param ois The input stream.
	 * @throws IOException Passed on from the stream.
	 */
	public Object readUserData(final ConfigFlags userData, final ObjectInputStream ois)  throws IOException;
	
	/**
	 * Duplicates a user data object.
	 * @param target The owner of the old user data.
	 * @param oldUserData The user data to copy.
	 * @param newUser The owner of the copy.
	 * @return the copy
	 */
	public Object copyUserData(final ConfigFlags target, final Object oldUserData, final ConfigFlags newUser);
}
