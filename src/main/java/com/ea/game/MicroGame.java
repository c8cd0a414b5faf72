package com.ea.game;

public class MicroGame {
	public int m_state;

	public static final int STATE_FINISHED = 0;

	public static final int STATE_WAITING_INPUT = 1;

	public static final int STATE_WAITING_TIMED_OUT = 2;

	public static final int STATE_PAUSED = 3;

	public static final int STATE_DELAY_INPUT_WHILST_OFFSCREEN = 4;

	public static final int RESULT_PENDING = 0;

	public static final int RESULT_BAD = 1;

	public static final int RESULT_GOOD = 2;

	public static final int RESULT_DODGY = 3;

	public int m_type;

	public static final int TYPE_TACKLE = 0;

	public static final int TYPE_SHOOT = 1;

	public static final int TYPE_PASS = 2;

	private long m_timerLastFrame;

	private long m_cumulativeDuration;

	private long m_currentFrameDuration;

	private long m_maximumDuration;

	public static final int TOTAL_MARKER_RANGE = 100;

	public int m_markerAccelleration = 1; // Useful for gradually increasing

	// no. of heights moved by arrow
	//
	public int m_markerPosition; // Relative position on screen

	private boolean m_markerPositionIncreasing; // Increse if true, otherwise

	// decrease

	private static final int MOTION_CONTROL_SENSITIVITY = 2;

	public int m_stat; // The stat modifier which determines how wide the
	// green zone is

	public int[] m_zonePositions; // Contains a number of sets of three

	// integers, representing a start, an end and a colour
	//
	public int m_numZones;

	public static final int ZONE_START = 0;

	public static final int ZONE_END = 1;

	public static final int ZONE_COLOUR = 2;

	public static final int ZONE_STORAGE = 3;

	public static final int MICROGAME_MAX_NUM_AIM_ZONES = 6;

	// Zone colours
	public static final int ZONE_COLOUR_RED = 0;

	public static final int ZONE_COLOUR_GREEN = 1;

	public static final int ZONE_COLOUR_ORANGE = 2;

	public static final int ZONE_COLOUR_YELLOW = 3;

	public static final int MICROGAME_OFF_SCREEN_PLAYER_DIST = 3840;

	public static final int MICROGAME_MIN_TACKLE_AIM_ZONE_WIDTH = 1;

	public static final int MICROGAME_MAX_TACKLE_AIM_ZONE_WIDTH = 75;

	public static final int MICROGAME_TACKLE_AIM_ZONE_RANGE = MICROGAME_MAX_TACKLE_AIM_ZONE_WIDTH
			- MICROGAME_MIN_TACKLE_AIM_ZONE_WIDTH;

	public static final int MICROGAME_MAX_TACKLE_DISTANCE = 1024;

	public static final int MICROGAME_MIN_SHOOT_AIM_ZONE_WIDTH = 1;

	public static final int MICROGAME_MAX_SHOOT_AIM_ZONE_WIDTH = 46;

	public static final int MICROGAME_SHOOT_AIM_ZONE_RANGE = MICROGAME_MAX_SHOOT_AIM_ZONE_WIDTH
			- MICROGAME_MIN_SHOOT_AIM_ZONE_WIDTH;

	public static final int MICROGAME_CURVE_OFFSET = 3500;

	// use to indicate the large green aim bar is to display over blue bar
	public static final int FLAG_OVER_BAR = 0x0400;

	public int[] m_playerUsingMicroGame;

	public MicroGame() {
		setState(STATE_FINISHED);
		m_type = -1;
		// Holds up to MICROGAME_MAX_NUM_AIM_ZONES zones of three ints each (start, end, colour),
		// so m_numZones must not exceed 6 or the zone loops run past the array.
		m_zonePositions = new int[MICROGAME_MAX_NUM_AIM_ZONES * 3];
	}

	/* --------------------------------------------------------------------- */

	/** Sets up this microgame ready to run. */
	public void init(int[] playerUsingMicroGame, int numZones,
			int maximumDuration, int type, int stat) {
		// In game mode 5, while the free-kick challenge is not updating, the call is ignored and
		// the previous state and zones are kept.
		if (GameLogic.m_gameMode == 5
				&& !GameLogic.m_freeKickChallengeUpdateTime == true) {
			return;
		}

		m_playerUsingMicroGame = playerUsingMicroGame;
		m_numZones = numZones;
		m_maximumDuration = maximumDuration;
		m_type = type;
		m_stat = stat;

		/* Initialise the state */
		setState(STATE_WAITING_INPUT);

		/* Initialise the counter variables */
		m_timerLastFrame = System.currentTimeMillis();
		m_currentFrameDuration = 0;
		m_cumulativeDuration = 0;
		// Reset here because shots raise the acceleration during play.
		m_markerAccelleration = 1;

		/* Initialise the marker */
		if (m_type == TYPE_SHOOT) {
			/* Set the marker to centre bottom */
			m_markerPosition = 0;
			m_markerPositionIncreasing = true;
		} else {
			/* Set the marker to left or right, always half the time */
			int randoms = DDMath.getPositiveRandom() % 100;

			// randoms is 0..99: the lower half starts the marker at 0..24 and the upper half at
			// 75..99 moving down, e.g. 63 gives 75 + 13 = 88.
			if (randoms < 50) {
				m_markerPosition = randoms % 25;
			} else {
				m_markerPosition = 75 + (randoms % 25);
				m_markerPositionIncreasing = false;
			}
		}
	}

	/* --------------------------------------------------------------------- */

	/*
	 * Sets a new time allowance and restarts the timer
	 */

	public void updateTimeAllowed(int maximumDuration) {
		m_maximumDuration = maximumDuration;
		m_timerLastFrame = System.currentTimeMillis();

		m_currentFrameDuration = 0;
		m_cumulativeDuration = 0;
	}

	/* --------------------------------------------------------------------- */

	/** Updates the state of this microgame. */
	public void update() {
		int i;

		// Finish the microgame whenever updates are not allowed
		if ((GameLogic.m_matchState == 4)
				|| (GameLogic.m_gameMode == 5 && !(GameLogic.m_freeKickChallengeUpdateTime))) {
			setState(MicroGame.STATE_FINISHED);
			return;
		}

		if (m_playerUsingMicroGame != null) {
			DDDebug.msg("player whom instantiated it:   team "
					+ m_playerUsingMicroGame[12] + "  playerid :"
					+ m_playerUsingMicroGame[9]);
		}

		// Validate the aim-zones for the microgame for every update
		for (i = 0; i < m_numZones * 2; i++) {
			m_zonePositions[i] = DDMath.max(m_zonePositions[i], 0);
			m_zonePositions[i] = DDMath.min(m_zonePositions[i],
					TOTAL_MARKER_RANGE);
		}

		/* Update timer array counters and check for end of microgame */
		if (m_state == STATE_WAITING_INPUT) {

			// Use a fixed frame duration for this match type
			if (XMLMenuSystem.m_menuMatchType == 4) {
				m_currentFrameDuration = 5;
				m_cumulativeDuration += m_currentFrameDuration;
			} else {

				/* Add the difference between last frame and this frame */
				m_currentFrameDuration = System.currentTimeMillis()
						- m_timerLastFrame;
				m_cumulativeDuration += m_currentFrameDuration;
				m_timerLastFrame = System.currentTimeMillis();
			}

			/* Check to see if we've run out of time */
			if (m_cumulativeDuration >= m_maximumDuration) {
				cancelMicroGame();
				return;
			}

			/* Update the marker's position */
			if (m_state == STATE_WAITING_INPUT) {
				updateMarker();
			}
		}

		/*
		 * Enable control of the player when the ball approaches
		 */
		if (m_state == STATE_DELAY_INPUT_WHILST_OFFSCREEN) {

			if (m_playerUsingMicroGame != null) {

				if (DDMath.calcHorizontalDist(GameAI.m_ballStorage,
						m_playerUsingMicroGame) <= MicroGame.MICROGAME_OFF_SCREEN_PLAYER_DIST) {
					// Restart the frame timer so the time spent off screen is not counted as one
					// long frame on the next update.
					m_timerLastFrame = System.currentTimeMillis();
					setState(STATE_WAITING_INPUT);
				}
			}
		}
	}

	/* --------------------------------------------------------------------- */

	private void updateMarker() {
		if (m_markerPositionIncreasing) {
			// Upward movement is applied m_markerAccelleration times per update, while downward
			// movement is applied only once.
			for (int i = 0; i < m_markerAccelleration; i++) {
				m_markerPosition += (MainFrame.m_inGameFrameRate == 24) ? (MicroGameConstants.PERCENT_PER_FRAME_AT_24_FPS)
						: (MicroGameConstants.PERCENT_PER_FRAME_AT_12_FPS);
			}

			// Exact match: the acceleration rises only on an update where the step lands the
			// marker exactly on 40.
			if (m_type == TYPE_SHOOT && m_markerPosition == 40) {
				m_markerAccelleration++;
			}

			if (m_markerPosition > 100) {
				m_markerPosition = 100;
				m_markerPositionIncreasing = !m_markerPositionIncreasing;

				/*
				 * A shot ends once the marker reaches the top
				 */
				if (m_type == TYPE_SHOOT) {
					// A shot reaching the top is treated as a timeout and so scores RESULT_BAD.
					cancelMicroGame();
				}
			}
		} else {
			m_markerPosition -= (MainFrame.m_inGameFrameRate == 24) ? (MicroGameConstants.PERCENT_PER_FRAME_AT_24_FPS)
					: (MicroGameConstants.PERCENT_PER_FRAME_AT_12_FPS);

			if (m_markerPosition < 0) {
				m_markerPosition = 0;
				m_markerPositionIncreasing = !m_markerPositionIncreasing;
			}
		}
	}

	/* --------------------------------------------------------------------- */

	public void setAIResult(int result) {
		if (result == RESULT_GOOD) {
			// A good AI result puts the marker at the middle of the second zone, e.g. 40 and 50
			// give 45; any other result puts it at the start of the first zone.
			m_markerPosition = (m_zonePositions[3] + m_zonePositions[4]) >> 1;
		} else {
			m_markerPosition = m_zonePositions[0];
		}
	}

	/* --------------------------------------------------------------------- */

	public void setMark() {

		/* Process the end of a timed process */
		if (m_state == STATE_WAITING_INPUT) {
			// Marks made in any other state are ignored.
			setState(STATE_FINISHED);
		}
	}

	/* --------------------------------------------------------------------- */

	public void cancelMicroGame() {
		setState(STATE_WAITING_TIMED_OUT);
		if (m_playerUsingMicroGame != null) {
			// Index 12 of the player array selects the controller; those joystick bits are cleared
			// so held input does not carry over.
			GameLogic.m_controller[m_playerUsingMicroGame[12]].m_joystick &= ~0x190;
		}
		// Cleared so a later cancel leaves the controller alone.
		m_playerUsingMicroGame = null;
		GameLogic.m_lockPassTargetsPlayer=null;
	}

	/* --------------------------------------------------------------------- */

	public void setState(int newState) {
		m_state = newState;
	}

	/* --------------------------------------------------------------------- */

	public int getResult() {
		int startZone;
		int endZone;

		if (m_state == STATE_FINISHED) {
			if (m_type == TYPE_TACKLE) {
				if (getMarkerZone() == ZONE_COLOUR_GREEN) {
					return RESULT_GOOD;
				}

				if (getMarkerZone() == ZONE_COLOUR_ORANGE) {
					return RESULT_DODGY;
				}

				return RESULT_BAD;
			}
			/* Otherwise a miss close to the second zone is dodgy */
			else {
				startZone = m_zonePositions[3];
				endZone = m_zonePositions[4];

				// For non-tackle games an orange zone scores good, and landing within 9 of the
				// second zone's edges scores dodgy, e.g. zone 40..50 with marker 35 is dodgy but
				// 30 is bad.
				if (getMarkerZone() == ZONE_COLOUR_ORANGE) {
					return RESULT_GOOD;
				}

				if ((m_markerPosition < startZone && (startZone - m_markerPosition) < 10)
						|| (m_markerPosition > endZone && (m_markerPosition - endZone) < 10)) {
					return RESULT_DODGY;
				}

				return RESULT_BAD;
			}
		}

		if (m_state == STATE_WAITING_INPUT || m_state == STATE_PAUSED
				|| m_state == STATE_DELAY_INPUT_WHILST_OFFSCREEN) {
			return RESULT_PENDING;
		}

		// Only STATE_WAITING_TIMED_OUT reaches here.
		return RESULT_BAD;
	}

	/* --------------------------------------------------------------------- */

	public boolean inProgress() {
		return (m_state == STATE_WAITING_INPUT || m_state == STATE_DELAY_INPUT_WHILST_OFFSCREEN);
	}

	/* --------------------------------------------------------------------- */

	public int getMarkerZone() {
		int i;

		// The first listed zone containing the marker wins, so overlapping zones resolve by order;
		// with no match 0 is returned, the same value as ZONE_COLOUR_RED.
		for (i = 0; i < m_numZones; i++) {
			if (m_markerPosition >= m_zonePositions[i * 3 + 0]
					&& m_markerPosition <= m_zonePositions[i * 3 + 1])
				return m_zonePositions[i * 3 + 2];
		}

		return 0;
	}

	/* --------------------------------------------------------------------- */

	public int getDistToGreenZone() {
		int i;
		// Stays 100 unless the marker lies outside a green zone; the sign is negative before the
		// zone and positive after it.
		int current = 100;

		for (i = 0; i < m_numZones; i++) {
			/* If the zone is green record the minimum distance */
			if (m_zonePositions[i * 3 + 2] == ZONE_COLOUR_GREEN) {
				/* Find distance from the marker to the start of the zone */
				if (m_markerPosition < m_zonePositions[i * 3 + 0]) {
					if (DDMath.abs(current) > m_zonePositions[i * 3 + 0]
							- m_markerPosition) {
						current = m_markerPosition
								- m_zonePositions[i * 3 + 0];
					}
				}
				/* Find distance from the marker to end of the zone */
				else if (m_markerPosition > m_zonePositions[i * 3 + 1]) {
					if (DDMath.abs(current) > m_markerPosition
							- m_zonePositions[i * 3 + 1]) {
						current = m_markerPosition
								- m_zonePositions[i * 3 + 1];
					}
				}
			}
		}

		/* For shots only the magnitude is kept, with a flag when over the bar */
		if (m_type == TYPE_SHOOT) {
			current = DDMath.abs(current);

			if ((m_markerPosition > m_zonePositions[1])
					&& (m_markerPosition < m_zonePositions[3])) {
				// The result is then the distance with bit 0x0400 set, e.g. 7 becomes 0x407, so
				// callers must mask it off to read the distance.
				current |= FLAG_OVER_BAR;
			}
		}

		return current;
	}

	/* --------------------------------------------------------------------- */

	public int getMarkerAccuracy() {
		int i;
		int current;

		// Distance to the nearest zone edge the marker lies outside of; zones containing the
		// marker add nothing.
		current = 100;

		for (i = 0; i < m_numZones; i++) {

			/* Find distance from the marker to the start of the zone */
			if (m_markerPosition < m_zonePositions[i * 3 + 0]) {
				if ((m_zonePositions[i * 3 + 0] - m_markerPosition) < current) {
					current = m_zonePositions[i * 3 + 0] - m_markerPosition;
				}
			}

			/* Find distance from the marker to end of the zone */
			if (m_markerPosition > m_zonePositions[i * 3 + 1]) {
				if ((m_markerPosition - m_zonePositions[i * 3 + 1]) < current) {
					current = m_markerPosition - m_zonePositions[i * 3 + 1];
				}
			}
		}

		return current;
	}

	/* --------------------------------------------------------------------- */

	/** Returns the middle of the first orange zone we find in the microgame. */
	public int getOrangeZone() {
		int i;

		for (i = 0; i < m_numZones; i++) {
			if (m_zonePositions[i * 3 + 2] == ZONE_COLOUR_ORANGE) {
				// Integer midpoint, e.g. 20..31 gives 20 + 5 = 25; -1 when there is no orange
				// zone.
				return m_zonePositions[i * 3 + 0]
						+ ((m_zonePositions[i * 3 + 1] - m_zonePositions[i * 3 + 0]) / 2);
			}
		}

		return -1;
	}

	/* --------------------------------------------------------------------- */

	/** Returns the zone positions for this microgame. */
	public int[] getMarkerRanges() {
		// This is the live array, so changes made by the caller alter this game's zones.
		return m_zonePositions;
	}
}
