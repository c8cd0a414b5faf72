package com.ea.game;

import com.ea.sdk.SDKConfig;

class GameLogic implements GameLogicConstants {
	//===========================================================================
	// Game logic globals
	//===========================================================================

	public static int m_friction;
	protected static int m_prematchLineupTimerFrames;
	public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_OFFENSIVE;
	public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_OFFENSIVE;
	public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFENSIVE;
	public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFENSIVE;
	public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT;
	public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT;
	public static int MIN_AI_AVOID_DEFENDER_TIME;
	public static int MIN_AI_RUN_TIME;
	public static int MIN_AI_SPRINT_TIME;
	public static int MAX_AI_SPRINT_TIME;
	public static int MIN_STOP_BALL_TIME_BEFORE_NEXT_MOVE;
	public static int AI_GRAPPLE_WITH_BALL_MIN_TIME_DEFAULT;
	public static int RUN_ONTO_BALL_TIMEOUT;
	public static int ABSOLUTE_SPEED_RUN_ONTO_PITCH;
	public static int PLAYER_KICK_BALL_FORWARDS_BALL_SPEED;
	public static int THROUGHBALL_MAX_UNAVAILABLE_DURATION;
	public static int GOAL_KICK_MAX_DELAY;
	public static int KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X;
	public static int KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y;
	public static int KEEPER_PARRY_HORIZONTAL_VELOCITY;
	public static int KEEPER_PARRY_VERTICAL_VELOCITY;
	public static int KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY;
	public static int KEEPER_PARRY_BACK_INTO_PLAY_SPEED;
	public static int MAX_PARRY_VERICAL_SPEED;
	public static int LOOSE_BALL_PREDICTION_FRAMES;
	public static int AERIAL_PASS_AVERAGE_SPEED_SHORT;
	public static int AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
	public static int AERIAL_PASS_AVERAGE_SPEED_LONG;
	public static int THROW_IN_AVERAGE_SPEED;
	public static int PASS_INTO_SPACE_MAX_RUN_DIST;
	public static int GROUND_PASS_AVERAGE_SPEED;
	public static int GROUND_PASS_FINAL_SPEED;
	public static int GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS;
	public static int GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS;
	public static int THROUGH_BALL_FINAL_SPEED;
	public static int JUMPING_CHEST_CONTROLLED_BALL_SPEED;
	public static int JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP;
	public static int STANDING_CHEST_CONTROLLED_BALL_SPEED;
	public static int PASS_TARGET_UPDATE_DELAY;
	public static int BALL_BOUNCE_THRESHOLD_VELOCITY;
	public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME;
	public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED;
	public static int GRAVITY_PER_FRAME;
	public static int PLAYER_JUMP_VELOCITY;
	public static int KEEPER_JUMP_VELOCITY;
	public static int AIR_RESISTANCE;
	public static int NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS;
	public static int NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS;
	public static int NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS;
	public static int NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS;
	public static int NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS;
	public static int SET_PIECE_MANUAL_CAMERA_GROUND_SPEED;
	public static int SET_PIECE_MANUAL_CAMERA_PAUSE;
	public static int GOAL_FAST_VELOCITY_THRESHOLD;
	public static int MIN_POST_REBOUND_SPEED;
	public static int SHOT_LOB_MAX_FRAMES;
	public static int SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE;
	public static int SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE;
	public static int SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE;

	//===========================================================================

	public static void setupFrameRate(int inGameFrameRate, boolean bInPlayerStorage) {
		// Match type 4 always runs at 12fps.
		if (XMLMenuSystem.m_menuMatchType == 4) {
			inGameFrameRate = 12;
		}

		SDKConfig.setMaxFPS(inGameFrameRate);
		MainFrame.m_inGameFrameRate = inGameFrameRate;
		MainFrame.m_bluetoothWaitNumFrames = 3 * inGameFrameRate;
		AI_DRIBBLE_WITH_BALL_MAX_TIME_OFFENSIVE = 563 * MainFrame.m_inGameFrameRate >> 8;
		AI_DRIBBLE_WITH_BALL_MIN_TIME_OFFENSIVE = 64 * MainFrame.m_inGameFrameRate >> 8;
		AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFENSIVE = 128 * MainFrame.m_inGameFrameRate >> 8;
		AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFENSIVE = 64 * MainFrame.m_inGameFrameRate >> 8;
		AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT = 256 * MainFrame.m_inGameFrameRate >> 8;
		AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT = 64 * MainFrame.m_inGameFrameRate >> 8;
		MIN_AI_AVOID_DEFENDER_TIME = MainFrame.m_inGameFrameRate / 2;
		MIN_AI_RUN_TIME = 1 * MainFrame.m_inGameFrameRate;
		MIN_AI_SPRINT_TIME = m_difficultySettingAIPlayerSprintWithBallTimeMin * MainFrame.m_inGameFrameRate >> 8;
		MAX_AI_SPRINT_TIME = m_difficultySettingAIPlayerSprintWithBallTimeMax * MainFrame.m_inGameFrameRate >> 8;
		MIN_STOP_BALL_TIME_BEFORE_NEXT_MOVE = 2 * MainFrame.m_inGameFrameRate;
		AI_GRAPPLE_WITH_BALL_MIN_TIME_DEFAULT = 2 * MainFrame.m_inGameFrameRate;
		RUN_ONTO_BALL_TIMEOUT = 2 * MainFrame.m_inGameFrameRate;
		ABSOLUTE_SPEED_RUN_ONTO_PITCH = (7 * 256) / MainFrame.m_inGameFrameRate;
		PLAYER_KICK_BALL_FORWARDS_BALL_SPEED = (18 * 256) / MainFrame.m_inGameFrameRate;
		THROUGHBALL_MAX_UNAVAILABLE_DURATION = MainFrame.m_inGameFrameRate;
		m_moveOutOfTunnelTime = (70 * inGameFrameRate) / 24;
		m_prematchLineupTimerFrames = (48 * inGameFrameRate) / 24;

		GameRender.m_hudTextOverlayGoalStateAnimNumFrames = (8 * inGameFrameRate) / 24;
		GameRender.m_hudTextOverlayGoalStatePauseNumFrames = (48 * inGameFrameRate) / 24;
		GameRender.m_hudTextOverlayGoalStateOffscreenNumFrames = (144 * inGameFrameRate) / 24;

		GOAL_KICK_MAX_DELAY = 10 * MainFrame.m_inGameFrameRate;

		REFEREE_STANDARD_TIMER = inGameFrameRate;
		REFEREE_MIN_TIMER = REFEREE_STANDARD_TIMER / 6;
		REFEREE_MAX_TIMER = REFEREE_STANDARD_TIMER;

		KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X = (19 * 256) / MainFrame.m_inGameFrameRate;
		KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y = (10 * 256) / MainFrame.m_inGameFrameRate;
		KEEPER_PARRY_HORIZONTAL_VELOCITY = (21 * 128) / MainFrame.m_inGameFrameRate;
		KEEPER_PARRY_VERTICAL_VELOCITY = (4 * 256) / MainFrame.m_inGameFrameRate;
		KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY = (12 * 256) / MainFrame.m_inGameFrameRate;
		KEEPER_PARRY_BACK_INTO_PLAY_SPEED = (7 * 256) / MainFrame.m_inGameFrameRate;
		MAX_PARRY_VERICAL_SPEED = (6 * 256) / MainFrame.m_inGameFrameRate;
		LOOSE_BALL_PREDICTION_FRAMES = (5 * MainFrame.m_inGameFrameRate) / 2;
		AERIAL_PASS_AVERAGE_SPEED_SHORT = (22 * 256) / MainFrame.m_inGameFrameRate;
		AERIAL_PASS_AVERAGE_SPEED_MEDIUM = (28 * 256) / MainFrame.m_inGameFrameRate;
		AERIAL_PASS_AVERAGE_SPEED_LONG = (34 * 256) / MainFrame.m_inGameFrameRate;
		THROW_IN_AVERAGE_SPEED = (25 * 256) / MainFrame.m_inGameFrameRate;
		PASS_INTO_SPACE_MAX_RUN_DIST = (36 * 256) / MainFrame.m_inGameFrameRate;
		GROUND_PASS_AVERAGE_SPEED = (51 * 256) / MainFrame.m_inGameFrameRate;
		GROUND_PASS_FINAL_SPEED = (20 * 256) / MainFrame.m_inGameFrameRate;
		GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS = (20 * 256) / MainFrame.m_inGameFrameRate;
		GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS = (10 * 256) / MainFrame.m_inGameFrameRate;
		THROUGH_BALL_FINAL_SPEED = (21 * 256) / MainFrame.m_inGameFrameRate;
		JUMPING_CHEST_CONTROLLED_BALL_SPEED = (3 * 256) / MainFrame.m_inGameFrameRate;

		JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP = MainFrame.m_inGameFrameRate / 2 + 3;
		STANDING_CHEST_CONTROLLED_BALL_SPEED = (2 * 256) / MainFrame.m_inGameFrameRate;
		PASS_TARGET_UPDATE_DELAY = MainFrame.m_inGameFrameRate / 2;
		BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME = (30 * 256) / MainFrame.m_inGameFrameRate;
		BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED = (BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME * BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME);

		GRAVITY_PER_FRAME = (3278) / (MainFrame.m_inGameFrameRate * MainFrame.m_inGameFrameRate);
		
		PLAYER_JUMP_VELOCITY = GRAVITY_PER_FRAME * 3 / 2;
		KEEPER_JUMP_VELOCITY = GRAVITY_PER_FRAME * 3;
		BALL_BOUNCE_THRESHOLD_VELOCITY = GRAVITY_PER_FRAME + 13;
		AIR_RESISTANCE = inGameFrameRate == 12 ? 0xFE : 0xFF;
		
		// Reduce friction in 12fps.
		if (inGameFrameRate == 12)
			m_friction -= 15;
		
		NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS = 10 * MainFrame.m_inGameFrameRate;
		NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS = 10 * MainFrame.m_inGameFrameRate;
		NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS = 10 * MainFrame.m_inGameFrameRate;
		NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS = 10 * MainFrame.m_inGameFrameRate;
		NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS = 10 * MainFrame.m_inGameFrameRate;

		SET_PIECE_MANUAL_CAMERA_GROUND_SPEED = 2800 / MainFrame.m_inGameFrameRate;
		SET_PIECE_MANUAL_CAMERA_PAUSE = 3 * MainFrame.m_inGameFrameRate;

		GOAL_FAST_VELOCITY_THRESHOLD = (12 * 256) / MainFrame.m_inGameFrameRate;

		MIN_POST_REBOUND_SPEED = (4 * 256) / MainFrame.m_inGameFrameRate;

		SHOT_LOB_MAX_FRAMES = (int) ((2 * 256) * MainFrame.m_inGameFrameRate / 256.0);

		SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE = (39 * 256) / MainFrame.m_inGameFrameRate;
		SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE = (39 * 256) / MainFrame.m_inGameFrameRate;
		SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE = (39 * 256) / MainFrame.m_inGameFrameRate;
		SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE = (32 * 256) / MainFrame.m_inGameFrameRate;
		SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE = (32 * 256) / MainFrame.m_inGameFrameRate;
		SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE = (32 * 256) / MainFrame.m_inGameFrameRate;
		GRAPPLE_KICK_BALL_SPEED = (16 * 256) / MainFrame.m_inGameFrameRate;
		KEEPER_CLEARANCE_BALL_SPEED = (25 * 256) / MainFrame.m_inGameFrameRate;
		PLAYER_CLEARANCE_BALL_SPEED = (23 * 256) / MainFrame.m_inGameFrameRate;
		PLAYER_CLEARANCE_TACKLE_BALL_SPEED = (10 * 256) / MainFrame.m_inGameFrameRate;
		PLAYER_CLEARANCE_HEADER_BALL_SPEED = (15 * 256) / MainFrame.m_inGameFrameRate;
		PLAYER_CLEARANCE_STANDING_TACKLE_BALL_SPEED = (6 * 256) / MainFrame.m_inGameFrameRate;
		MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY = (435 * MainFrame.m_inGameFrameRate) / 256;
		PLAYER_CLEARANCE_CONTROL_BALL_SPEED = (10 * 256) / MainFrame.m_inGameFrameRate;
		TACKLE_SLIDE_SPEED = (16 * 256) / MainFrame.m_inGameFrameRate;

		GameRender.BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT = 240 / inGameFrameRate;
		GameRender.REFEREE_ANIM_SPEED = inGameFrameRate / 4;

		//-- Fix player storage to be scaled by game speed.
		if (bInPlayerStorage) {
			for (int i = 0; i < 2; i++)
				for (int j = 0; j < 18; j++) {
					GameAI.m_playerStorage[i][j][47] = (GameAI.m_playerStorage[i][j][47] * 12) / MainFrame.m_inGameFrameRate;
					GameAI.m_playerStorage[i][j][42] = (GameAI.m_playerStorage[i][j][42] * 12) / MainFrame.m_inGameFrameRate;
					GameAI.m_playerStorage[i][j][46] = (255 - GameAI.m_playerStorage[i][j][47]) >> 3;
					GameAI.m_playerStorage[i][j][47] = DDMath.min(GameAI.m_playerStorage[i][j][47], 280);
				}
		}
	}

	public static void rematchSetup() {
	}

	public static void sendRematchPacket(boolean bResponse) {
	}

	//===========================================================================

	private static void matchEventsInit() {
		for (int i = 0; i < 20; i++) {
			m_matchEvents[i] = 0;
		}
		for (int i = 0; i < 9; i++) {
			m_matchEventsStringParams[i] = 0;
		}
		m_matchEventOff = 0;
	}

	// Event layout: bit 0 team, bits 1-2 type, bits 3-9 time, bits 10+ player index.
	public static void matchEventAdd(int team, int playerIndex, int time, int type) {
		// make time absolute...
		time = DDMath.min(MATCH_PERIOD_START_TIMES[m_matchPeriod] + time, MATCH_PERIOD_START_TIMES[m_matchPeriod] + MATCH_PERIOD_LENGTHS[m_matchPeriod]);

		if (m_matchEventOff < 19) {
			m_matchEvents[m_matchEventOff] = (int) (team << 0) | (int) (type << 1) | (int) (time << 3) | (int) (playerIndex << 10);
			m_matchEventOff++;
		}
	}

	public static void matchEventMakeString() {
		String[] szTypes = new String[] { "[", "\\", "]", "^" };

		XMLMenuSystem.tmpBuffer.setLength(0);
		for (int i = 0; i < m_matchEventOff; i++) {
			int t = m_matchEvents[i] & 1;
			int type = (m_matchEvents[i] >> 1) & 3;
			int time = (m_matchEvents[i] >> 3) & 0x7f;
			int playerIndex = m_matchEvents[i] >> 10;

			try {
				XMLMenuSystem.tmpBuffer.append(szTypes[type] + " ");
				XMLMenuSystem.tmpBuffer.append(XMLMenuSystem.m_playerNameSDKStrings[t][playerIndex].toSDKString());
				XMLMenuSystem.tmpBuffer.append(" " + time + ", ");
			} catch (Exception e) {
			}
		}

		// Drop the trailing ", ".
		if (XMLMenuSystem.tmpBuffer.length() > 0)
			XMLMenuSystem.tmpBuffer.setLength(XMLMenuSystem.tmpBuffer.length() - 2);

		m_matchEventsString = XMLMenuSystem.tmpBuffer.toSDKString();
	}

	//===========================================================================

}
