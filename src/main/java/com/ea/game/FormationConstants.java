/*
 * Holds compile-time int constants for formation play: a start/end pair per pitch position, width
 * and defender-shift scales, tactic offsets in metres, three marking-support profiles, and
 * interception and rush distances. Each is a static final primitive set from a constant
 * expression, so Java inlines it into every class that reads it, and changing a value means
 * recompiling those classes too. The class is abstract and holds nothing but constants, so it
 * cannot be instantiated directly and serves only to group them.
 */
package com.ea.game;

public abstract class FormationConstants {
    /**
     * Evaluates to 1280. Many distances here are written as a factor times 16, so the first
     * factors can be compared directly.
     */
    public static final int FORMATION_AVOIDANCE_DISTANCE = 80 * 16;

    /**
     * 160 * 16 = 2560, four times the defensive idle circle distance of 40 * 16 = 640.
     */
    public static final int OFFENSIVE_FORMATION_IDLE_CIRCLE_DISTANCE = 160 * 16;
    public static final int DEFENSIVE_FORMATION_IDLE_CIRCLE_DISTANCE = 40 * 16;

    public static final int VIEW_RIGHT_BACK_ZONE = 0;
    /**
     * Each position has a START and END pair with START below END; for the right back the span
     * runs from 128 * 16 = 2048 to 1056 * 16 = 16896.
     */
    public static final int PP_RB_ZONE_START = 128 * 16;
    public static final int PP_RB_ZONE_END = 1056 * 16;

    public static final int VIEW_RIGHT_CENTRE_BACK_ZONE = 1;
    public static final int PP_RCB_ZONE_START = 128 * 16;
    public static final int PP_RCB_ZONE_END = 960 * 16;

    public static final int VIEW_CENTER_BACK_ZONE = 0;
    public static final int PP_CB_ZONE_START = 128 * 16;
    public static final int PP_CB_ZONE_END = 960 * 16;

    public static final int VIEW_LEFT_CENTRE_BACK_ZONE = 0;
    public static final int PP_LCB_ZONE_START = 128 * 16;
    public static final int PP_LCB_ZONE_END = 960 * 16;

    public static final int VIEW_LEFT_BACK_ZONE = 0;
    public static final int PP_LB_ZONE_START = 128 * 16;
    public static final int PP_LB_ZONE_END = 1056 * 16;

    public static final int VIEW_RIGHT_MIDFIELD_ZONE = 0;
    /**
     * Wide midfielders end at 1760 * 16 = 28160, beyond the central midfielders' 1440 * 16 =
     * 23040, while all five midfield starts share 320 * 16 = 5120.
     */
    public static final int PP_RM_ZONE_START = 320 * 16;
    public static final int PP_RM_ZONE_END = 1760 * 16;

    public static final int VIEW_RIGHT_CENTRE_MIDFIELD_ZONE = 0;
    public static final int PP_RCM_ZONE_START = 320 * 16;
    public static final int PP_RCM_ZONE_END = 1440 * 16;

    public static final int VIEW_CENTRE_MIDFIELD_ZONE = 0;
    public static final int PP_CM_ZONE_START = 320 * 16;
    public static final int PP_CM_ZONE_END = 1440 * 16;

    public static final int VIEW_LEFT_CENTRE_MIDFIELD_ZONE = 0;
    public static final int PP_LCM_ZONE_START = 320 * 16;
    public static final int PP_LCM_ZONE_END = 1440 * 16;

    public static final int VIEW_LEFT_MIDFIELD_ZONE = 0;
    public static final int PP_LM_ZONE_START = 320 * 16;
    public static final int PP_LM_ZONE_END = 1760 * 16;

    public static final int VIEW_DEFENSIVE_RIGHT_MIDFIELD_ZONE = 0;
    /**
     * The defensive midfield pairs span 240 * 16 = 3840 to 1120 * 16 = 17920, starting earlier
     * than the plain midfield pairs.
     */
    public static final int PP_DRM_ZONE_START = 240 * 16;
    public static final int PP_DRM_ZONE_END = 1120 * 16;

    public static final int VIEW_DEFENSIVE_LEFT_MIDFIELD_ZONE = 0;
    public static final int PP_DLM_ZONE_START = 240 * 16;
    public static final int PP_DLM_ZONE_END = 1120 * 16;

    public static final int VIEW_DEFENSIVE_CENTRE_MIDFIELD_ZONE = 0;
    public static final int PP_DCM_ZONE_START = 240 * 16;
    public static final int PP_DCM_ZONE_END = 1120 * 16;

    public static final int VIEW_ATTACKING_RIGHT_MIDFIELD_ZONE = 0;
    /**
     * The attacking midfield pairs start at 480 * 16 = 7680 and end at the wide midfielders'
     * 28160.
     */
    public static final int PP_ARM_ZONE_START = 480 * 16;
    public static final int PP_ARM_ZONE_END = 1760 * 16;

    public static final int VIEW_ATTACKING_LEFT_MIDFIELD_ZONE = 0;
    public static final int PP_ALM_ZONE_START = 480 * 16;
    public static final int PP_ALM_ZONE_END = 1760 * 16;

    public static final int VIEW_ATTACKING_CENTRE_MIDFIELD_ZONE = 0;
    public static final int PP_ACM_ZONE_START = 480 * 16;
    public static final int PP_ACM_ZONE_END = 1760 * 16;

    public static final int VIEW_RIGHT_STRIKER_ZONE = 0;
    /**
     * The striker pairs run from 960 * 16 = 15360 to 1920 * 16 = 30720, the largest END of any
     * position.
     */
    public static final int PP_RS_ZONE_START = 960 * 16;
    public static final int PP_RS_ZONE_END = 1920 * 16;

    public static final int VIEW_CENTRE_STRIKER_ZONE = 0;
    public static final int PP_CS_ZONE_START = 960 * 16;
    public static final int PP_CS_ZONE_END = 1920 * 16;

    public static final int VIEW_LEFT_STRIKER_ZONE = 0;
    public static final int PP_LS_ZONE_START = 960 * 16;
    public static final int PP_LS_ZONE_END = 1920 * 16;

    public static final int FORMATION_WIDTH_GENERAL_WIDTH_SCALE = 290;
    /**
     * The two-in-a-row scale of 128 is less than half the general scale of 290.
     */
    public static final int FORMATION_WIDTH_SCALE_IF_ONLY_TWO_PEOPLE_IN_A_ROW = 128;
    public static final int SMALL_AMOUNT_TO_KEEP_PLAYERS_ONSIDE_BY = 80 * 16;
    /**
     * The maximum of 104561 is a little over five times the minimum of 19941.
     */
    public static final int AMOUNT_TO_MOVE_X_POS_FOR_DEFENDERS_SCALE_MIN = 19941;
    public static final int AMOUNT_TO_MOVE_X_POS_FOR_DEFENDERS_SCALE_MAX = 104561;

    /**
     * The defensive and attacking offsets have opposite signs and different sizes: -7 against 12.
     */
    public static final int TACTICS_DEFENSIVE_OFFSET_METERS = -7;
    public static final int TACTICS_ATTACKING_OFFSET_METERS = 12;

    /* Individual Tactics Marking */
    public static final int DEFENDER_DISTANCE_PERCENTAGE_FOR_MARKING_SUITABILITY = 60;

    /* Own Team Supports Marker */
    public static final int LOOSE_NUMBER_OF_PLAYERS_TO_SUPPORT_MARKING_PLAYER = 1;
    /**
     * The loose profile uses one supporting player, with distances from 4 * 640 = 2560 to 6 * 640
     * = 3840.
     */
    public static final int LOOSE_MIN_DISTANCE_FROM_REVISED_FORMATION_TARGET = 4 * 640;
    public static final int LOOSE_MAX_DISTANCE_FROM_REVISED_FORMATION_TARGET = 6 * 640;
    public static final int LOOSE_TARGET_PERCENT_ALONG_BALL_TO_GOAL_LINE = 25;
    public static final int LOOSE_PERCENT_TO_MOVE_FORMATION_POSITION_TOWARDS_TARGET = 25;

    public static final int BALANCED_NUMBER_OF_PLAYERS_TO_SUPPORT_MARKING_PLAYER = 2;
    /**
     * The balanced profile allows a wider band than loose: 2 * 640 = 1280 to 10 * 640 = 6400.
     */
    public static final int BALANCED_MIN_DISTANCE_FROM_REVISED_FORMATION_TARGET = 2 * 640;
    public static final int BALANCED_MAX_DISTANCE_FROM_REVISED_FORMATION_TARGET = 10 * 640;
    public static final int BALANCED_TARGET_PERCENT_ALONG_BALL_TO_GOAL_LINE = 25;
    public static final int BALANCED_PERCENT_TO_MOVE_FORMATION_POSITION_TOWARDS_TARGET = 40;

    public static final int TIGHT_NUMBER_OF_PLAYERS_TO_SUPPORT_MARKING_PLAYER = 2;
    /**
     * The tight bounds are written as plain numbers: 256 and 8960, which is 14 * 640. Tight moves
     * the formation position 95 percent towards the target, against 40 for balanced and 25 for
     * loose.
     */
    public static final int TIGHT_MIN_DISTANCE_FROM_REVISED_FORMATION_TARGET = 256;
    public static final int TIGHT_MAX_DISTANCE_FROM_REVISED_FORMATION_TARGET = 8960;
    public static final int TIGHT_TARGET_PERCENT_ALONG_BALL_TO_GOAL_LINE = 10;
    public static final int TIGHT_PERCENT_TO_MOVE_FORMATION_POSITION_TOWARDS_TARGET = 95;

    /* POSITION INTERCEPTS */
    public static final int PERCENT_INTERCEPTION_CHANCE = 50;
    /**
     * The closeness, pass range and run distance evaluate to 1792, 5120 and 3840.
     */
    public static final int MIN_INTERCEPT_CLOSENESS = 8 * 224;
    public static final int RANGE_OF_PASS_FOR_FIRST_PLAYER = 32 * 160;
    public static final int MAX_INTERCEPT_RUN_DIST = 6 * 640;


    /* RUSH THE SHOOTERS */
    public static final int RUSH_INTO_SHOOT_ZONE_SLOW_TO_RUN_DIST = 4096;
    /**
     * The three thresholds halve at each step, from 4096 for run to 2048 for jog to 1024 for walk.
     */
    public static final int RUSH_INTO_SHOOT_ZONE_SLOW_TO_JOG_DIST = 2048;
    public static final int RUSH_INTO_SHOOT_ZONE_SLOW_TO_WALK_DIST = 1024;

}
