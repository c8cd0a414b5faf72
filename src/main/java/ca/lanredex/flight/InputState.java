package ca.lanredex.flight;

/**
 * InputState
 * <p>
 * A simple encapsulation to track pointer input.
 */
public final class InputState {

	public boolean active;
	/**
	 * Index 0 is x and index 1 is y of the last accepted pointer press or drag.
	 */
	public short position[];

	public InputState()
	{

		super();

		position = new short[2];
	}
}
