/*
 * Tuning values for defensive marking: angles and distances for running wide and side grappling,
 * jockey run-to distances by defence, midfield or attack line and by loose, balanced or tight
 * style, one-in-x chances of switching a player to marking, and easy and hard modifiers for both.
 */
package com.ea.game;

public abstract class MarkingConstants {

    // Marking constants for jockeying, running wide and side grappling.

    public final static int marker_run_wide_angle = 50;

    public final static int marker_run_wide_distance = 1536;

    public final static int marker_side_grapple_angle = 55;

    public final static int marker_side_grapple_distance = 153;

    // DEF
    public final static int DEF_LOOSE_ball_to_goalside_jockey_runto_distance = 1536;

    /**
     * Within each line the distance shrinks from LOOSE to TIGHT, and at each style it grows from
     * DEF to MID to ATT; balanced, for example, is 1088, 1536 and 1664.
     */
    public final static int DEF_BALANCED_ball_to_goalside_jockey_runto_distance = 1088;

    public final static int DEF_TIGHT_ball_to_goalside_jockey_runto_distance = 640;

    //MID
    public final static int MID_LOOSE_ball_to_goalside_jockey_runto_distance = 1920;

    public final static int MID_BALANCED_ball_to_goalside_jockey_runto_distance = 1536;

    public final static int MID_TIGHT_ball_to_goalside_jockey_runto_distance = 1152;

    //ATT	
    public final static int ATT_LOOSE_ball_to_goalside_jockey_runto_distance = 2176;

    public final static int ATT_BALANCED_ball_to_goalside_jockey_runto_distance = 1664;

    public final static int ATT_TIGHT_ball_to_goalside_jockey_runto_distance = 1408;

    // additional jockey modifiers
    public final static int EASY_ball_to_goalside_jockey_runto_distance_multiplier = 125;

    public final static int HARD_ball_to_goalside_jockey_runto_distance_multiplier = 75;

    /**
     * Read as a percent, 140 applied to DEF_BALANCED's 1088 gives 1088 * 140 / 100 = 1523 in
     * integer arithmetic.
     */
    public final static int ball_to_goalside_runto_distance_as_percent_of_jockey_distance = 140;

    // One in X chance of a player switching to marking behaviour.
    // defenders
    public final static int DEF_LOOSE_one_in_x_chance_of_setting_player_to_marking = (20 * 80) / 100;

    /**
     * Integer division truncates, so (18 * 80) / 100 is 1440 / 100 = 14, not 14.4. The values work
     * out to DEF 16, 14, 12; MID 34, 32, 30; and ATT 48, 44, 40.
     */
    public final static int DEF_BALANCED_one_in_x_chance_of_setting_player_to_marking = (18 * 80) / 100;

    public final static int DEF_TIGHT_one_in_x_chance_of_setting_player_to_marking = (15 * 80) / 100;
    // midfield

    public final static int MID_LOOSE_one_in_x_chance_of_setting_player_to_marking = (43 * 80) / 100;

    public final static int MID_BALANCED_one_in_x_chance_of_setting_player_to_marking = (40 * 80) / 100;

    public final static int MID_TIGHT_one_in_x_chance_of_setting_player_to_marking = (38 * 80) / 100;
    // attack

    public final static int ATT_LOOSE_one_in_x_chance_of_setting_player_to_marking = (60 * 80) / 100;

    public final static int ATT_BALANCED_one_in_x_chance_of_setting_player_to_marking = (56 * 80) / 100;

    public final static int ATT_TIGHT_one_in_x_chance_of_setting_player_to_marking = (50 * 80) / 100;

    // additional marking modifiers
    public final static int EASY_one_in_x_chance_of_setting_player_to_marking_multiplier = 133;

    public final static int HARD_one_in_x_chance_of_setting_player_to_marking_multiplier = 50;

    /**
     * These marking angles, 35 and 39, are separate values from marker_run_wide_angle 50 and
     * marker_side_grapple_angle 55 above.
     */
    public final static int MARKING_PLAYER_RUN_WIDE_ANGLE = 35;

    public final static int MARKING_PLAYER_SIDE_GRAPPLE_ANGLE = 39;
}
