/*
 * Holds integer tuning values for the AI: percentages, distances, durations, and per-difficulty
 * settings marked by the suffixes easy, medium and hard. Every field is a static final int set
 * from a constant expression, so the compiler inlines each value into the classes that read it,
 * and changing one means recompiling those readers. The class is abstract and has no instance
 * members, so values are read statically.
 */
package com.ea.game;

public abstract class AIConstants
{
	final static public int AI_FAIL_MICROGAME_PERCENTAGE = 10;
	static public final int OPEN_GOAL_CHECK_EXPAND_GOAL_WIDTH_METERS = 640;
	static public final int open_goal_check_player_max_angle_to_near_post = 50;
	static public final int STRATEGY_EFFECT_THRESHHOLD = 15;
	static public final int AI_TAKE_SHOT_IN_RANGE_PERCENTAGE = 20;
	/**
	 * 60 << 6 is 60 * 64 = 3840. The shift is a constant expression, so it is worked out at
	 * compile time.
	 */
	static public final int AI_DRIBBLE_OUT_OF_DEFAULT_POSITION_MAXIMUM = 60 << 6;
	static public final int AI_DRIBBLE_MAX_SHOOT_DISTANCE = 6120;
	/**
	 * The lob window of 4121 to 5401 lies inside the 6120 maximum shoot distance above.
	 */
	static public final int AI_DRIBBLE_LOB_MIN_DISTANCE = 4121;
	static public final int AI_DRIBBLE_LOB_MAX_DISTANCE = 5401;
	static public final int AI_DRIBBLE_LOB_GK_MIN_DISTANCE_FROM_LINE = 700;
	static public final int AI_DRIBBLE_TAKE_SHOT_DIST = 1792;
	static public final int AI_MAX_AVOIDANCE_DISTANCE = 60 << 6;
	static public final int AI_DRIBBLE_OFFENSIVE_OUT_OF_POSITION_MAXIMUM = 60 << 6;
	/**
	 * 80 << 6 = 5120, which is above the 3840 offensive maximum on the previous line.
	 */
	static public final int AI_DRIBBLE_DEFAULT_OUT_OF_POSITION_MAXIMUM = 80 << 6;
	/**
	 * The offensive range is 64 to 563. The defensive range (64 to 128) and the default range (64
	 * to 256) below share the same 64 minimum.
	 */
	static public final int AI_DRIBBLE_WITH_BALL_MAX_SECONDS_OFFENSIVE = 563;
	static public final int AI_DRIBBLE_WITH_BALL_MIN_SECONDS_OFFENSIVE = 64;
	static public final int AI_DRIBBLE_WITH_BALL_MAX_SECONDS_DEFENSIVE = 128;
	static public final int AI_DRIBBLE_WITH_BALL_MIN_SECONDS_DEFENSIVE = 64;
	static public final int AI_DRIBBLE_WITH_BALL_MAX_SECONDS_DEFAULT = 256;
	static public final int AI_DRIBBLE_WITH_BALL_MIN_SECONDS_DEFAULT = 64;
	static public final int AI_LONG_PASS_PERCENTAGE = 25;
	static public final int PLAYER_GENERAL_SPRINTING_PERCENTAGE = 10;
	/**
	 * The easy, medium and hard blocks each repeat the same six names. The sprint-with-ball
	 * minimum stays at 128, while the maximum grows from 512 to 768 to 1024.
	 */
	static public final int PLAYER_GOING_ON_A_RUN_PERCENTAGE_diff_easy = 10;
	static public final int PLAYER_SPRINT_ONCE_PERCENTAGE_diff_easy = 30;
	static public final int AI_SPRINT_WITH_BALL_TIME_MIN_diff_easy = 128;
	static public final int AI_SPRINT_WITH_BALL_TIME_MAX_diff_easy = 512;
	static public final int AI_INTERCEPT_SPEED_AJDUST_diff_easy = 50;
	static public final int AI_ONE_IN_N_PASS_BALL_AWAY_WHEN_BEING_FORCED_OUT_OF_PITCH_BY_HUMAN_MARKER_diff_easy = 24;
	
	static public final int PLAYER_GOING_ON_A_RUN_PERCENTAGE_diff_medium = 15;
	static public final int PLAYER_SPRINT_ONCE_PERCENTAGE_diff_medium = 40;
	static public final int AI_SPRINT_WITH_BALL_TIME_MIN_diff_medium = 128;
	static public final int AI_SPRINT_WITH_BALL_TIME_MAX_diff_medium = 768;
	static public final int AI_INTERCEPT_SPEED_AJDUST_diff_medium = 191;
	static public final int AI_ONE_IN_N_PASS_BALL_AWAY_WHEN_BEING_FORCED_OUT_OF_PITCH_BY_HUMAN_MARKER_diff_medium = 12;
	
	static public final int PLAYER_GOING_ON_A_RUN_PERCENTAGE_diff_hard = 20;
	static public final int PLAYER_SPRINT_ONCE_PERCENTAGE_diff_hard = 50;
	static public final int AI_SPRINT_WITH_BALL_TIME_MIN_diff_hard = 128;
	static public final int AI_SPRINT_WITH_BALL_TIME_MAX_diff_hard = 1024;
	static public final int AI_INTERCEPT_SPEED_AJDUST_diff_hard = 268;
	/**
	 * Hard sets this count to 0, unlike 24 for easy and 12 for medium.
	 */
	static public final int AI_ONE_IN_N_PASS_BALL_AWAY_WHEN_BEING_FORCED_OUT_OF_PITCH_BY_HUMAN_MARKER_diff_hard = 0;	
	static public final int PLAYER_WINS_IN_AIR_PERCENTAGE = 20;
	/**
	 * This is a separate field from the lowercase open_goal_check_player_max_angle_to_near_post,
	 * which holds 50. Java names are case-sensitive, so each reader gets whichever spelling it
	 * names.
	 */
	static public final int OPEN_GOAL_CHECK_PLAYER_MAX_ANGLE_TO_NEAR_POST = 35;
}
