/*
 * Shared integer constants for the match logic: cheat indices, match periods, match states and the
 * wait substates that refine them, set-piece types, modes and selection links, ball-side and
 * ball-position bit flags, tutorial indices, referee decisions, shot and event types, sound ids,
 * and tuning distances, delays and timeouts. Several groups are unbroken runs starting at 0,
 * paired with a count constant that can size arrays. Others are single-bit flags meant to be
 * combined. Every field is a compile-time constant, so code that uses one gets its value built in
 * and must be recompiled after any change here.
 */
package com.ea.game;

/**
 * The interface has no methods, so a class that implements it can use every constant unqualified,
 * while other code reads them as GameLogicConstants.NAME.
 */
public interface GameLogicConstants {

    // Whether the arrays of game constants are used instead of the simple defines.
    public static final boolean USE_ARRAY_DATA = false;

    /**
     * Cheat indices run from 0 to 32 without gaps, so CHEAT_COUNT of 33 is exactly the number of
     * cheats and can size a per-cheat array. A new cheat needs the next index and CHEAT_COUNT
     * raised by one.
     */
    public static final int CHEAT_ONE = 0;

    public static final int CHEAT_TWO = 1;

    public static final int CHEAT_THREE = 2;

    public static final int CHEAT_FOUR = 3;

    public static final int CHEAT_FIVE = 4;

    public static final int CHEAT_SIX = 5;

    public static final int CHEAT_SEVEN = 6;

    public static final int CHEAT_EIGHT = 7;

    public static final int CHEAT_NINE = 8;

    public static final int CHEAT_TEN = 9;

    public static final int CHEAT_ELEVEN = 10;

    public static final int CHEAT_TWELVE = 11;

    public static final int CHEAT_THIRTEEN = 12;

    public static final int CHEAT_FOURTEEN = 13;

    public static final int CHEAT_FIFTEEN = 14;

    public static final int CHEAT_SIXTEEN = 15;

    public static final int CHEAT_SEVENTEEN = 16;

    public static final int CHEAT_EIGHTEEN = 17;

    public static final int CHEAT_NINETEEN = 18;

    public static final int CHEAT_TWENTY = 19;

    public static final int CHEAT_TWENTYONE = 20;

    public static final int CHEAT_TWENTYTWO = 21;

    public static final int CHEAT_TWENTYTHREE = 22;

    public static final int CHEAT_TWENTYFOUR = 23;

    public static final int CHEAT_TWENTYFIVE = 24;

    public static final int CHEAT_TWENTYSIX = 25;

    public static final int CHEAT_TWENTYSEVEN = 26;

    public static final int CHEAT_TWENTYEIGHT = 27;

    public static final int CHEAT_TWENTYNINE = 28;

    public static final int CHEAT_THIRTY = 29;

    public static final int CHEAT_THIRTYONE = 30;

    public static final int CHEAT_THIRTYTWO = 31;

    public static final int CHEAT_THIRTYTHREE = 32;

    /**
     * Must stay one more than the last cheat index, CHEAT_THIRTYTHREE = 32.
     */
    public static final int CHEAT_COUNT = 33;

    // Number of penalties that will be stored per team during a penalty
// shootout.
    public static final int PENALTIES_TO_STORE = 5;

    public static final int PENALTIES_SHOOTOUT_INITIAL_DELAY = 22;

    // Run distance for penalty kickers.
    public static final int PENALTY_RUN_DISTANCE = 1536;

    // Free kick zone bounds.
    public static final int FREEKICK_XZONE = 4103;

    /**
     * Paired with FREEKICK_XZONE; the y bound is the larger of the two, 10671 against 4103.
     */
    public static final int FREEKICK_YZONE = 10671;

    // team numbers for scoring team
    public static final int TEAM_0 = 0;

    /**
     * With TEAM_0 this gives the two team indices 0 and 1, matching NUM_TEAMS = 2, so either can
     * index a per-team array.
     */
    public static final int TEAM_1 = 1;

    public static final int GOAL_KICK_PLAYERS_DELAY = 20;

    /**
     * CROSS_MIN_X to CROSS_MAX_X spans 20782 - 3840 = 16942, and CROSS_MIN_Y to CROSS_MAX_Y spans
     * 6400 - 512 = 5888. Each min is below its max, which any range test built on them relies on.
     */
    public static final int CROSS_MIN_X = 3840;

    public static final int CROSS_MAX_X = 20782;

    public static final int CROSS_MIN_Y = 512;

    public static final int CROSS_MAX_Y = 6400;

    // Ball sides.
    public static final int SIDE_INPLAY = 0;

    /**
     * Apart from SIDE_INPLAY, each side value is one distinct bit (1, 2, 4, 8, 16, 32), so sides
     * can be ORed together and tested with a mask. For example, SIDE_UP | SIDE_LEFT is 5, and
     * SIDE_INPLAY as 0 carries no bit at all.
     */
    public static final int SIDE_LEFT = 1;

    public static final int SIDE_RIGHT = 2;

    public static final int SIDE_UP = 4;

    public static final int SIDE_DOWN = 8;

    /**
     * The in-goal values are separate bits from SIDE_UP and SIDE_DOWN, so a mask on SIDE_UP alone
     * does not match SIDE_UP_INGOAL (16 & 4 is 0).
     */
    public static final int SIDE_UP_INGOAL = 16;

    public static final int SIDE_DOWN_INGOAL = 32;

    // Match periods and modes.
    public static final int FIRST_HALF = 0;

    /**
     * Periods run 0 to 6 from FIRST_HALF to FK_CHALLENGE, which is why MATCH_PERIOD_NUM_PERIODS is
     * 7. Because extra time follows the normal halves, a test such as period >=
     * EXTRA_TIME_1ST_HALF also takes in PENALTY_SHOOT_OUT, TUTORIAL and FK_CHALLENGE.
     */
    public static final int SECOND_HALF = 1;

    public static final int EXTRA_TIME_1ST_HALF = 2;

    public static final int EXTRA_TIME_2ND_HALF = 3;

    public static final int PENALTY_SHOOT_OUT = 4;

    public static final int TUTORIAL = 5;

    public static final int FK_CHALLENGE = 6;

    // constant booking types
    public static final int BOOKING_NONE = 0;

    /**
     * Ordered so a larger value is a more severe booking: none 0, yellow 1, red 2.
     */
    public static final int BOOKING_YELLOW = 1;

    public static final int BOOKING_RED = 2;

    // This is how quick the text is scrolled at the start of the commentary.
    public static final int STARTING_COMMENTARY_TIME_PER_LINE = 25;

    // Free kick wall clearance distance
    public static final int FREEKICKWALLDISTANCE = 2688;

    public static final int FREEKICKRUNDISTANCE = 1280;

    public static final int MARKDISTANCE = 243;

    // Single player modes
    public static final int GMODE_MATCH_PLAY = 1;

    /**
     * Modes use 1, 2, 4, 5 and 6, with GMODE_PRACTICE_SHOOTOUT set apart at 99; no mode in this
     * interface takes 0 or 3.
     */
    public static final int GMODE_TUTORIALS = 2;

    public static final int GMODE_PRACTICE_SHOOTOUT = 99;

    public static final int GMODE_PRACTICE_FREE_KICK = 4;

    public static final int GMODE_FKCHALLENGE = 5;

    // Knock out style tournament
    public static final int GMODE_CUP_PLAY = 6;

    // Number of players in each squad.
    public static final int PLAYERS_PER_SQUAD = 18;

    // Number of players in a team.
    public static final int PLAYERS_PER_TEAM = 11;

    // Number of substitutes.
    public static final int NUM_SUBS = 7;

    // Number of teams on the pitch.
    public static final int NUM_TEAMS = 2;

    // Indices for each of the tutorial scenarios
    public static final int TUTORIALINDEX_MOVEMENT = 0;

    /**
     * Tutorial indices run 0 to 14 without gaps, so TUTORIALS_NUM = 15 is both the count and the
     * bound for any per-tutorial array.
     */
    public static final int TUTORIALINDEX_SPRINT = 1;

    public static final int TUTORIALINDEX_QUICKTACKLE = 2;

    public static final int TUTORIALINDEX_TACKLEBAR = 3;

    public static final int TUTORIALINDEX_SHORTPASS = 4;

    public static final int TUTORIALINDEX_LONGPASS = 5;

    public static final int TUTORIALINDEX_THROUGHBALL = 6;

    public static final int TUTORIALINDEX_CROSS = 7;

    public static final int TUTORIALINDEX_QUICKSHOT = 8;

    public static final int TUTORIALINDEX_SHOTBAR = 9;

    public static final int TUTORIALINDEX_STEPOVER = 10;

    public static final int TUTORIALINDEX_360 = 11;

    public static final int TUTORIALINDEX_AERIALSHOT = 12;

    public static final int TUTORIALINDEX_ONETWO = 13;

    public static final int TUTORIALINDEX_LOBSHOT = 14;

    public static final int TUTORIALS_NUM = 15;

    // constants used by tutorial success fail 
    public static final int TUTORIAL_LONGPASS_SUCCESS = 0;

    /**
     * Success codes are their own numbering from 0 to 8 and do not follow tutorial index order.
     * TUTORIAL_LONGPASS_SUCCESS is 0 while TUTORIALINDEX_LONGPASS is 5, so one group cannot stand
     * in for the other.
     */
    public static final int TUTORIAL_SHORTPASS_SUCCESS = 1;

    public static final int TUTORIAL_SHOOTBAR_SUCCESS = 2;

    public static final int TUTORIAL_LOBSHOT_SUCCESS = 3;

    public static final int TUTORIAL_QUICKSHOT_SUCCESS = 4;

    public static final int TUTORIAL_SKILL_SUCCESS = 5;

    public static final int TUTORIAL_CROSS_SUCCESS = 6;

    public static final int TUTORIAL_AERIAL_SUCCESS = 7;

    public static final int TUTORIAL_SPRINT_SUCCESS = 8;

    // Ball position flags.
    public static final int BALLPOS_ANYWHERE = 0;

    /**
     * As with the SIDE values, positions other than BALLPOS_ANYWHERE are single bits (1, 2, 4, 8,
     * 16) and can be combined. BALLPOS_ANYWHERE is 0, so ANDing it with any mask gives 0.
     */
    public static final int BALLPOS_MIDFIELD = 1;

    public static final int BALLPOS_CROSSING = 2;

    public static final int BALLPOS_ATTACKING = 4;

    public static final int BALLPOS_AREA = 8;

    public static final int BALLPOS_NONE = 16;

    // Match State values.
    public static final int MATCH_STATE_WAIT_FOR_TIMED_EVENT = 1;

    // This is played while the ball is in play.
    public static final int MATCH_STATE_INPLAY = 2;

    /**
     * Match states start at 1, not 0, so a zeroed int field holds none of the states listed here.
     */
    public static final int MATCH_STATE_OUT_OF_PLAY = 3;

    public static final int MATCH_STATE_END_OF_PERIOD = 4;

    public static final int MATCH_STATE_THROW_IN = 5;

    public static final int MATCH_STATE_CORNER = 6;

    public static final int MATCH_STATE_MANOFTHEMATCH = 7;

    public static final int MATCH_STATE_PENALTY = 8;

    public static final int MATCH_STATE_FREE_KICK = 9;

    public static final int MATCH_STATE_GOAL_HAND_KICK = 10;

    public static final int MATCH_STATE_GOAL_HAND_KICK_AIM = 11;

    public static final int MATCH_STATE_WAIT_REF_CARD = 12;

    public static final int MATCH_STATE_REPLAY = 13;

    public static final int MATCH_STATE_GOAL_HAND_KICK_SELECT = 14;

    public static final int MATCH_STATE_END_OF_MATCH = 15;

    public static final int MATCH_STATE_SHOW_HIGHLIGHTS = 16;

    public static final int MATCH_STATE_GOAL_KICK = 17;

    public static final int MATCH_STATE_SUBSTITUTION = 18;

    public static final int MATCH_STATE_SHOW_CELEBRATIONS = 19;

    // Timed event values.
    public static final int WAIT_EVENT_MOVE_OUTOFTUNNEL = 1;

    /**
     * The wait events and the substates after them share one numbering, 1 to 20 and then 25 to 55.
     * Each value in that space names one substate, except 50, which two subs substates share.
     */
    public static final int WAIT_EVENT_RUN_TO_KICK_OFF_POSITIONS = 2;

    public static final int WAIT_EVENT_KICKOFF_TAKER = 3;

    public static final int WAIT_EVENT_WAIT_FOR_KICK_OFF = 4;

    public static final int WAIT_RENDERER_REFEREE_ANIM = 5;

    public static final int WAIT_EVENT_MOVE_GOAL_HAND_KICK = 6;

    public static final int WAIT_EVENT_MOVE_THROWIN = 7;

    public static final int WAIT_EVENT_GOAL_CELEBRATION = 8;

    public static final int WAIT_EVENT_OWNGOAL_COMMISSERATION = 9;

    public static final int WAIT_EVENT_PENALTY = 10;

    public static final int WAIT_EVENT_RENDERER_PREMATCH = 11;

    // for penalties
    public static final int WAIT_PENALTY_INIT = 12;

    public static final int WAIT_PENALTY_AIM = 13;

    public static final int WAIT_PENALTY_MICRO_GAME = 14;

    public static final int WAIT_PENALTY_PERFORM_KICK = 15;

    // for corners
    public static final int WAIT_CORNER_INIT = 16;

    public static final int WAIT_CORNER_AIM = 17;

    public static final int WAIT_CORNER_MICRO_GAME = 18;

    public static final int WAIT_CORNER_PERFORM_KICK = 19;

    public static final int WAIT_EVENT_WATCH_BALL_IN_NET = 20;

    // for free kicks
    public static final int WAIT_FREE_KICK_INIT = 25;

    public static final int WAIT_FREE_KICK_AIM_IN_PASS_MODE = 26;

    public static final int WAIT_FREE_KICK_AIM_IN_SHOOT_MODE = 27;

    public static final int WAIT_FREE_KICK_MICRO_GAME = 28;

    public static final int WAIT_FREE_KICK_PERFORM_IN_PASS_MODE = 29;

    public static final int WAIT_FREE_KICK_PERFORM_IN_SHOOT_MODE = 30;

    public static final int WAIT_FOUL_SNAZZY_BOX = 31;

    public static final int WAIT_OFFSIDE_SNAZZY_BOX = 32;

    // Replay substates
    public static final int MATCH_SUBSTATE_REPLAY_USER_REQUESTED = 33;

    /**
     * Replay substates 33 to 39 sit in the same sequence as the WAIT values, between free kick (25
     * to 32) and goal kick (40 to 43), so one substate field can hold either kind without a clash.
     */
    public static final int MATCH_SUBSTATE_REPLAY_HIGHLIGHT = 34;

    public static final int MATCH_SUBSTATE_REPLAY_OFFSIDE = 35;

    public static final int MATCH_SUBSTATE_REPLAY_EVENT_GOAL_TEAM0 = 36;

    /**
     * Goal replays are split by team, TEAM0 at 36 and TEAM1 at 37. Subtracting
     * MATCH_SUBSTATE_REPLAY_EVENT_GOAL_TEAM0 gives 0 or 1, the same as TEAM_0 and TEAM_1.
     */
    public static final int MATCH_SUBSTATE_REPLAY_EVENT_GOAL_TEAM1 = 37;

    public static final int MATCH_SUBSTATE_REPLAY_EVENT_GOAL_MISS = 38;

    public static final int MATCH_SUBSTATE_REPLAY_EVENT_GOAL_SAVE = 39;

    // for goal kicks
    public static final int WAIT_GOAL_KICK_INIT = 40;

    public static final int WAIT_GOAL_KICK_AIM = 41;

    public static final int WAIT_GOAL_KICK_MICRO_GAME = 42;

    public static final int WAIT_GOAL_KICK_PERFORM_KICK = 43;

    // for throw-ins
    public static final int WAIT_THROW_IN_INIT = 44;

    public static final int WAIT_THROW_IN_AIM = 45;

    public static final int WAIT_THROW_IN_MICRO_GAME = 46;

    public static final int WAIT_THROW_IN_PERFORM = 47;

    public static final int MATCH_SUBSTATE_SUBS_INJURY = 48;

    public static final int MATCH_SUBSTATE_SUBS_INIT_FADE_OUT = 49;

    public static final int MATCH_SUBSTATE_SUBS_INJURY_PLAYER_OFF = 50;

    /**
     * This has the same value, 50, as MATCH_SUBSTATE_SUBS_INJURY_PLAYER_OFF, so both names select
     * the same substate.
     */
    public static final int MATCH_SUBSTATE_SUBS_PLAYER_OFF = 50;

    public static final int MATCH_SUBSTATE_SUBS_PLAYER_ON = 51;

    public static final int MATCH_SUBSTATE_SUBS_END_FADE_OUT = 52;

    public static final int MATCH_SUBSTATE_SUBS_COMPLETE = 53;

    // Extra substate.
    public static final int WAIT_PENALTY_HINT = 54;

    /**
     * The hint substates continue at 54 and 55, after the last subs substate at 53.
     */
    public static final int WAIT_FREE_KICK_HINT = 55;

    /**
     * These two are durations, not substates. 70 lies outside the substate numbering, while
     * WAIT_EVENT_RENDERER_PREMATCH_DURATION is 1, the same number as WAIT_EVENT_MOVE_OUTOFTUNNEL.
     */
    public static final int WAIT_EVENT_MOVE_OUTOFTUNNEL_DURATION = 70;

    public static final int WAIT_EVENT_RENDERER_PREMATCH_DURATION = 1;

    // For resetting the ball in training
    public static final int MATCH_STATE_TRAINING_RESET = 19;

    // Physics search flags
    public static final int PSEARCH_FLAG_FORMATION_POS = 1;

    /**
     * Search flags are single bits, 1, 2 and 4, so any set of them ORs into one int. For example,
     * FORMATION_POS | PLAYERINFRONT is 5.
     */
    public static final int PSEARCH_FLAG_FREEKICK = 2;

    public static final int PSEARCH_FLAG_PLAYERINFRONT = 4;

    // Celebration enums
    public static final int CELEBRATION_RUN_AND_JUMP = 0;

    public static final int CELEBRATION_RUN = 1;

    public static final int CELEBRATION_KNEES = 2;

    // Celebration timers.
    public static final int CELEB_TOTAL_TIME = 0;

    /**
     * Celebration timer indices run 0 to 3, so a four-entry array holds one value per timer.
     */
    public static final int CELEB_START_MOVEMENT = 1;

    public static final int CELEB_START_ACTION = 2;

    public static final int CELEB_CHANGE_CAMERA = 3;

    // Referee decisions
    public static final int REFEREE_WATCHING_GAME = 0;

    // Ref signals that the tackle is cool
    public static final int REFEREE_SAYS_TACKLE_OKAY = 1;

    public static final int REFEREE_SAYS_TACKLE_OKAY_QUESTIONABLE = 2;

    // Ref signals that a foul has occured
    public static final int REFEREE_SAYS_TACKLE_FOUL = 3;

    // Ref signals that a yellow card should be handed out.
    public static final int REFEREE_SAYS_TACKLE_YELLOW_CARD = 4;

    // Ref signals that a red card should be handed out.
    public static final int REFEREE_SAYS_TACKLE_RED_CARD = 5;

    // Ref says offside.
    public static final int REFEREE_SAYS_OFFSIDE = 6;

    // Number of periods
    public static final int MATCH_PERIOD_NUM_PERIODS = 7;

    // Timing out when you're shooting
    public static final int SHOOT_MICRO_GAME_TIME_OUT = 3000;

    // Timing out when you're tackling
    public static final int TACKLING_MICRO_GAME_TIME_OUT = 2000;

    // Set piece modes
    public static final int SET_PIECE_MODE_SHOOT = 0;

    /**
     * Shoot is 0 and pass is 1; the shooting trajectory values below apply with
     * SET_PIECE_MODE_SHOOT.
     */
    public static final int SET_PIECE_MODE_PASS = 1;

    // Trajectory types.
    public static final int TRAJECTORY_TYPE_IN_SWINGER = 0;

    /**
     * Pass-mode trajectories run 0 to 3, and the shooting types reuse 2 and 3, so a trajectory
     * value must be read against the current set piece mode.
     */
    public static final int TRAJECTORY_TYPE_OUT_SWINGER = 1;

    public static final int TRAJECTORY_TYPE_DIRECT_TO_HEAD = 2;

    public static final int TRAJECTORY_TYPE_DIRECT_TO_FEET = 3;

    // Trajectory types for the shooting mode.
    public static final int TRAJECTORY_TYPE_LOFTED_SHOT = 2;

    public static final int TRAJECTORY_TYPE_DRILLED_SHOT = 3;

    // Types of set piece
    public static final int SET_PIECE_TYPE_FREE_KICK = 0;

    /**
     * Set piece types run 0 to 4, a numbering separate from the MATCH_STATE and WAIT values for
     * the same set pieces.
     */
    public static final int SET_PIECE_TYPE_GOAL_KICK = 1;

    public static final int SET_PIECE_TYPE_CORNER = 2;

    public static final int SET_PIECE_TYPE_THROW_IN = 3;

    public static final int SET_PIECE_TYPE_PENALTY = 4;

    // Pass mode selection links
    public static final int SET_PIECE_SELECTION_LINK_LEFT = 0;

    /**
     * Link indices 0 to 3 address one of SET_PIECE_SELECTION_SIZE = 4 slots.
     * SET_PIECE_SELECTION_LINK_TERMINAL is 255, outside that range but within an unsigned byte.
     */
    public static final int SET_PIECE_SELECTION_LINK_RIGHT = 1;

    public static final int SET_PIECE_SELECTION_LINK_UP = 2;

    public static final int SET_PIECE_SELECTION_LINK_DOWN = 3;

    public static final int SET_PIECE_SELECTION_SIZE = 4;

    public static final int SET_PIECE_SELECTION_LINK_TERMINAL = 255;

    // Selection flags
    public static final int SET_PIECE_SELECTION_UNSELECTED = 0;

    /**
     * Each selected flag is 1 shifted left by the matching link index: LEFT 0 gives 1, RIGHT 1
     * gives 2, UP 2 gives 4 and DOWN 3 gives 8. The flags can therefore be ORed, and UNSELECTED 0
     * carries no bits.
     */
    public static final int SET_PIECE_SELECTION_SELECTED_LEFT = 1;

    public static final int SET_PIECE_SELECTION_SELECTED_RIGHT = 2;

    public static final int SET_PIECE_SELECTION_SELECTED_UP = 4;

    public static final int SET_PIECE_SELECTION_SELECTED_DOWN = 8;

    // Vibration duration.
    public static final int VIBRATION_DURATION_LONG = 1000;

    // Sound IDs and numbers.
    public static final int SOUND_THEME = 0;

    /**
     * Sound ids run 0 to 2, with NUM_SOUNDS = 3 as the count for per-sound arrays.
     */
    public static final int SOUND_WHISTLE = 1;

    public static final int SOUND_CHEER = 2;

    public static final int NUM_SOUNDS = 3;

    // Vibration for goal being scored
    public static final int VIBRATION_GOAL_DURATION = 2000;

    /**
     * VIBRATION_SLIDE_TACKLE_DURATION and VIBRATION_HIT_POST_DURATION are both 200, a tenth of
     * VIBRATION_GOAL_DURATION and a fifth of VIBRATION_DURATION_LONG.
     */
    public static final int VIBRATION_SLIDE_TACKLE_DURATION = 200;

    public static final int VIBRATION_HIT_POST_DURATION = 200;

    // Number of collision data instances that must be maintained.
    public static final int COLLISION_ENTRIES = 10;

    // Object ids for game logic collision objects
    public static final int BALL_COLLISION_ID = 30;

    public static final int GOALIE_HANDS_COLLISION_ID = 31;

    public static final int GOALIE_FEET_COLLISION_ID = 32;

    // Pre-match lineup screen timeout
    public static final int PREMATCH_LINEUP_TIMER = 48;

    public static final int SHOOTOUT_RATIO_SCALE_X = 1000;

    public static final int SHOOTOUT_RATIO_THRESHOLD = 160;

    public static final int SHOOTOUT_THRESHOLD_Y = 35;

    /**
     * At 256 this is one thirtieth of MAX_THROW_IN_DISTANCE, 7680.
     */
    public static final int THROW_IN_DIST_TO_STAND_BEHIND_THE_LINE = 256;

    public static final int MAX_THROW_IN_DISTANCE = 7680;

    /**
     * This stands apart from the event types below, which run 0 to 3.
     */
    public static final int MAX_MATCH_EVENTS = 20;

    // types of match event
    public static final int MATCH_EVENT_GOAL = 0;

    public static final int MATCH_EVENT_YELLOWCARD = 1;

    public static final int MATCH_EVENT_REDCARD = 2;

    public static final int MATCH_EVENT_INJURY = 3;

    // Shot types.
    public static final int SHOT_GENERAL = 0;

    /**
     * Shot types run 0 to 10 without gaps, from SHOT_GENERAL to SHOT_PENALTY, so a per-shot-type
     * array needs 11 entries.
     */
    public static final int SHOT_TOPCORNER = 1;

    public static final int SHOT_LOWSHOT = 2;

    public static final int SHOT_LOB = 3;

    public static final int SHOT_HEADER = 4;

    public static final int SHOT_VOLLEY = 5;

    public static final int SHOT_SPECTACULAR = 6;

    public static final int SHOT_TAPPED = 7;

    public static final int SHOT_SETPIECE = 8;

    public static final int SHOT_DISTANCE = 9;

    public static final int SHOT_PENALTY = 10;

    // used for fk Challenge
    public static final int FK_CHALLENGE_RANGE_CLOSE = 0;

    /**
     * Range and angle levels both run 0 to 2, so a range and angle pair can index a 3 by 3 grid.
     */
    public static final int FK_CHALLENGE_RANGE_MEDIUM = 1;

    public static final int FK_CHALLENGE_RANGE_HARD = 2;

    public static final int FK_CHALLENGE_ANGLE_EASY = 0;

    public static final int FK_CHALLENGE_ANGLE_MEDIUM = 1;

    public static final int FK_CHALLENGE_ANGLE_HARD = 2;

    /**
     * Zone distances step by 1280 each time (6186, 7466, 8746, 10026), so START to EASY, EASY to
     * MEDIUM and MEDIUM to HARD are equal bands.
     */
    public static final int FK_CHALLENGE_ZONE_START_DIST = 6186;

    public static final int FK_CHALLENGE_ZONE_EASY_DIST = 7466;

    public static final int FK_CHALLENGE_ZONE_MEDIUM_DIST = 8746;

    public static final int FK_CHALLENGE_ZONE_HARD_DIST = 10026;

    /**
     * Angles rise with difficulty, 21, 35 and 42, with the step shrinking from 14 to 7.
     */
    public static final int FK_CHALLENGE_ANG_EASY = 21;

    public static final int FK_CHALLENGE_ANG_MEDIUM = 35;

    public static final int FK_CHALLENGE_ANG_HARD = 42;
}
