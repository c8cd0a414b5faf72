package ca.lanredex.flight;

/**
 * GameState
 * <p>
 * Represents the current state, which is composed of a few variables which keep
 * track of the state of the game.
 */
public abstract class GameState {

	public int mode;

	/**
	 * Accumulated time, advanced every frame while {@link #mode} is non-zero.
	 */
	public int timeAccum;

	/**
	 * Index 0 holds the start time stamp, index 1 the time stamp of the last
	 * suspension (0 while not suspended).
	 */
	public long timers[] = null;

	/**
	 * Set when the screen has to be repainted.
	 */
	public boolean dirty;

	public boolean initialized;

	public short keyActions[];

	public short pressedKeys[];

	public boolean active;

	/**
	 * Tells if the game is paused or not.
	 */
	public boolean suspended;

	public boolean firstFrame;

	/**
	 * Constructing this registers the instance as FlightUtils.context.state, so the context must
	 * already exist. The shared secondary cache is created only once.
	 */
	public GameState()
	{

		super();

		// 33 slots, which the pause handling loops over in full.
		keyActions = new short[33];
		pressedKeys = new short[33];

		dirty = true;

		active = true;

		firstFrame = true;

		mode = 0;

		FlightUtils.context.state = this;

		if (FlightUtils.context.secondaryCache == null) {
			FlightUtils.context.secondaryCache = new Section(4);
		}

		timers = new long[2];
		timers[0] = System.currentTimeMillis();
		timers[1] = 0;

	}
}
