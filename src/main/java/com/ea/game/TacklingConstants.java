package com.ea.game;

public abstract class TacklingConstants
{
	public static final int BALL_DISTANCE_FROM_PLAYER_FOR_INJURY_TO_OCCUR = 4;
	public static final int BALL_DISTANCE_SQUARED_FROM_SLIDE_TACKLE_TO_ALLOW_KICK = 262144;

	public static final int keeper_clearance____ball_speed_in_meters_per_second = 6400;
	public static final int player_clearance____ball_speed_in_meters_per_second = 5888;
	public static final int slide_tackle_clearance____ball_speed_in_meters_per_second = 2560;
	public static final int header_clearance____ball_speed_in_meters_per_second = 3840;
	public static final int standing_tackle_clearance____ball_speed_in_meters_per_second = 1536;

	public static final int STANDING_TACKLE_FAILED_MICROGAME_ENDS_IN_STUMBLE_PERCENT = 70; // 0 % means that blue wins always, 100% means that orange always wins.


	public static final int player_clearance_control_ball_speed_in_meters_per_second = 2560;

	public static final int MAX_ORANGE_ZONE = 50;

	public static final int keeper_clearance_verital_angle_in_degrees = 30;
	public static final int player_clearance_verital_angle_in_degrees = 30;
	public static final int slide_tackle_clearance_verital_angle_in_degrees = 15;
	public static final int header_clearance_verital_angle_in_degrees = 60;
	public static final int standing_tackle_clearance_verital_angle_in_degrees = 25;

	public static final int keeper_clearance_punch_verital_angle_in_degrees = 56;
	public static final int keeper_clearance_control_ball_verital_angle_in_degrees = 5;

	public static final int DISTANCE_AHEAD_OF_BALL_TO_AIM_AT_FOR_SLIDE_TACKLE = 14;
	public static final int player_speed_during_slide_tackle = 4096;

	// the chance, in percent, that a slide tackle is attempted if a player
	// performs a grapple during a down-time micro-game
	public static final int SLIDE_TACKLE_CHANCE_OF_MISS_ATTEMPT_ON_BAD_MICROGAME = 60;
	public static final int GRAPPLE_BREAKAWAY_DISTANCE_BETWEEN_PLAYERS_SQUARED = 268800;

	// Grappling defines (difficulty based)
	// base difficulty (easy)
	public static final int grapple_seconds_before_ai_tackle_diff_easy = 1536;
	public static final int grapple_seconds_before_ai_tackle_leftandrightbacks_diff_easy = 1536;
	public static final int grapple_seconds_before_ai_tackle_leftandrightcentrebacks_diff_easy = 1408;
	public static final int grapple_seconds_before_ai_tackle_centrebacks_diff_easy = 1408;
	public static final int TACKLE_TIME_LB_RB_diff_easy = 896;
	public static final int TACKLE_TIME_LCB_RCB_diff_easy = 768;
	public static final int TACKLE_TIME_CB_diff_easy = 768;
	public static final int TACKLE_TIME_GENERAL_diff_easy = 1024;
	public static final int num_frames_ai_confused_for_after_qpm_diff_easy = (64);
	public static final int HUMAN_INTERCEPT_SPEED_AJDUST_diff_easy = 268;

	// difficulty: medium
	public static final int __ = 0;

	public static final int grapple_seconds_before_ai_tackle_diff_medium = 896;
	public static final int grapple_seconds_before_ai_tackle_leftandrightbacks_diff_medium = 896;
	public static final int grapple_seconds_before_ai_tackle_leftandrightcentrebacks_diff_medium = 768;
	public static final int grapple_seconds_before_ai_tackle_centrebacks_diff_medium = 768;
	public static final int TACKLE_TIME_LB_RB_diff_medium = 512;
	public static final int TACKLE_TIME_LCB_RCB_diff_medium = 384;
	public static final int TACKLE_TIME_CB_diff_medium = 384;
	public static final int TACKLE_TIME_GENERAL_diff_medium = 640;
	public static final int num_frames_ai_confused_for_after_qpm_diff_medium = (56);
	public static final int HUMAN_INTERCEPT_SPEED_AJDUST_diff_medium = 190;

	// hard
	public static final int grapple_seconds_before_ai_tackle_diff_hard = 512;
	public static final int grapple_seconds_before_ai_tackle_leftandrightbacks_diff_hard = 512;
	public static final int grapple_seconds_before_ai_tackle_leftandrightcentrebacks_diff_hard = 384;
	public static final int grapple_seconds_before_ai_tackle_centrebacks_diff_hard = 384;
	public static final int TACKLE_TIME_LB_RB_diff_hard = 230;
	public static final int TACKLE_TIME_LCB_RCB_diff_hard = 192;
	public static final int TACKLE_TIME_CB_diff_hard = 192;
	public static final int TACKLE_TIME_GENERAL_diff_hard = 307;
	public static final int num_frames_ai_confused_for_after_qpm_diff_hard = (48); // the length of time in frames that the ai with be confused by qpm.
	public static final int HUMAN_INTERCEPT_SPEED_AJDUST_diff_hard = 49;

	public static final int the_ball_speed_during_a_grapple = 4096;

	public static final int grapple_angle_difference_to_break_away = 80; // within what angle does the grappling attacker need to be aware of the defending player to try to perform a breakaway.

	public static final int resonce_time_for_defender_after_a_breakaway = 435;

	public static final int grapple_angle_to_protect_goal = 85; // within this angle the grappling player will try to shield the ball from the defending player.

	public static final int GRAPPLE_DISTANCE_BETWEEN_PLAYERS = 307;
	public static final int GRAPPLE_ARMS_OUT_SQ_DIST = 262144;
	public static final int GRAPPLE_DRIBBLE_PROPORTIONAL_SPEED = 220;

	public static final int grapple_tackler_angle_difference_to_break_away = 100;

	public static final int MAX_DISTANCE_BETWEEN_TACKLING_PLAYERS = 200000;

	//
	// The vertical clearances strengths are now defined here,
	// and should only be altered from here
	//
	public static final int KEEPER_CLEARANCE_VERTICAL_ANGLE = 21;
	public static final int PLAYER_CLEARANCE_VERTICAL_ANGLE = 21;
	public static final int PLAYER_CLEARANCE_TACKLE_VERTICAL_ANGLE = 10;
	public static final int PLAYER_CLEARANCE_HEADER_VERTICAL_ANGLE = 42;
	public static final int PLAYER_CLEARANCE_STANDING_TACKLE_VERTICAL_ANGLE = 17;
	public static final int KEEPER_CLEARANCE_PUNCH_VERTICAL_ANGLE = 32;

	// This Vertical Clearance (or rather, Ball Trap) occurs after the player has caught the ball
	public static final int PLAYER_CLEARANCE_CONTROL_VERTICAL_ANGLE = 3;

	public static final int GRAPPLE_DISTANCE_BETWEEN_PLAYERS_SQUARED = 188498;
	public static final int DIST_TO_KEEP_BALL_AHEAD_OF_GRAPPLING_PLAYER = 384;

	public static final int GRAPPLE_TACKLER_BREAKAWAY_LOSE_PLAYER_ANGLE_RANGE = 71;
	public static final int GRAPPLE_BREAKAWAY_PROTECT_GOAL_ANGLE_RANGE = 60;
	public static final int GRAPPLE_BREAKAWAY_LOSE_PLAYER_ANGLE_RANGE = 56;
}
