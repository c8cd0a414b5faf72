package com.ea.game;

import com.ea.sdk.SDKString;

/**
 * Static match state, tuning values and constants used by the match logic.
 */
class GameLogic implements GameLogicConstants {

    // Cheat code key sequences
    public static final int[][]  m_cheatCodes = {
        {131072, 65536, 65536, 128, 256},
        {131072, 65536, 65536, 128, 512},
        {131072, 65536, 65536, 128, 1024},
        {131072, 65536, 65536, 128, 2048},
        {131072, 65536, 65536, 512, 512},
        {131072, 65536, 65536, 128, 8192},
        {131072, 65536, 65536, 128, 16384},
        {131072, 65536, 65536, 128, 32768},
        {131072, 65536, 65536, 128, 65536},
        {131072, 65536, 65536, 128, 128},
        {131072, 65536, 65536, 256, 128},
        {131072, 65536, 65536, 256, 256},
        {131072, 65536, 65536, 256, 512},
        {131072, 65536, 65536, 256, 1024},
        {131072, 65536, 65536, 256, 2048},
        {131072, 65536, 65536, 1024, 256},
        {131072, 65536, 65536, 1024, 512},
        {131072, 65536, 65536, 1024, 1024},
        {131072, 65536, 65536, 2048, 256},
        {131072, 65536, 65536, 2048, 512},
        {131072, 65536, 65536, 256, 4096},
        {131072, 65536, 65536, 256, 8192},
        {131072, 65536, 65536, 8192, 256},
        {131072, 65536, 65536, 16384, 256},
        {131072, 65536, 65536, 16384, 512},
        {131072, 65536, 65536, 16384, 1024},
        {131072, 65536, 65536, 16384, 2048},
        {131072, 65536, 65536, 16384, 8192},
        {131072, 65536, 65536, 16384, 16384},
        {131072, 65536, 65536, 16384, 32768},
        {131072, 65536, 65536, 16384, 65536},
        {131072, 65536, 65536, 8192, 512},
        {131072, 65536, 65536, 8192, 1024}
    };

    public static final byte[]   MATCH_PERIOD_START_TIMES = { 0, 45, 90, 105, 120, 0, 0 };
    public static final byte[]   MATCH_PERIOD_LENGTHS = { 45, 45, 15, 15, -1, 0, -1 };
    public static final byte[]   MATCH_PERIOD_LENGTH_ADJUST_RANGES = { 1, 3, 1, 1, 0, 0, 0 };

    public static Object NULL_OBJ = null;

    // Match state
    public static int 			 m_gameMode;

    public static int 			 m_possession;
    public static int 			 m_friction;

    // Match start etc
    public static int		 	 m_gameModeResetTimer;

    // Miscellaneous
    public static int[]			 m_ballOutOfPlayPosition;
    public static int			 m_ballOutOfPlayTeamWithPossessionAsBallWentOut;
    public static int[]			 m_cornerFlagObject;
    public static int 			 m_nearGoalPostX, m_nearGoalPostY;  // local player goal post for rebounds
    public static int 			 m_farGoalPostX,  m_farGoalPostY;	// away player goal post for rebounds


    public static int				m_interruptTimeLastFramesDifference = 0;

    public static int[]           m_lockPassTargetsPlayer;		// Used for through ball detection and to hold the player the ball/pass is aimed at
    public static int			 m_nearestPlayerDistanceSquaredStore;

    public static byte[] 	     setPieceSelection;

    public static boolean		m_resetSetPieceTakerInfo = false;
    public static int			m_resetSetPieceTakerTrajectory = 0;
    public static int			m_resetSetPieceTakerMode = 0;
    public static int			m_resetSetPieceTakerTarget = 0;

    private static boolean       m_replayDoNotTrigger = false;

    public static byte[][][]     collisionList;  // holds possible collision with 2 players

    // Match positions and states
    //----------------------------------------------------------------------------------------------------------------------

    protected static Controller[]	 m_controller;

    public static int                 m_teamUnderControl;

    // Future ball position etc
    public static int[]			 m_futureBallObject;
    public static int            m_ballBouncePositionX;  // the first 2D pos ball will bounce along future line
    public static int            m_ballBouncePositionY;
    public static int            m_ballBouncePositionZ;
    public static boolean        m_futureBallHasBounced;

    public static int	     	m_matchState;
    public static int	     	m_matchNextState;
    public static int	     	m_matchNextSubState;

    public static boolean        m_stateDelayedInitialisation;

    public static int		    m_stateTimer;
    public static int			m_inPlayTimer;
    public static int		    m_matchSubState;
    public static int		    m_shownPlayer;
    public static boolean		m_firstRun;
    public static int		   	m_matchPrevState;
    public static int		    m_matchPrevSubState;
    public static int		    m_matchPrevNextState;
    public static int		    m_matchPrevNextSubState;

    public static int			m_celebrationType;

    public static int[]           m_shootingPlayer;
    public static int 			m_scorerTeam;
    public static int 			m_scorerID;
    public static int 			m_shootingPlayerShotType;

    public static int           m_refereeTimer;
    public static int 		    m_refereeDecision;
    public static boolean        m_refereeJumpPlayersToFreeKickPositionsAfterBooking;
    public static boolean		m_refereeNextHumanSlideTackleIsOK;

    // Free kick stuff
    public static int 			m_fouledPlayersTeam;
    public static int			m_foulxpos;
    public static int 			m_foulypos;
    public static int[]           m_foulingPlayer;
    public static int[]           m_fouledPlayer;

    // Corner kick stuff
    public static int[]          m_setPieceTaker;
    public static int[]          m_setPieceTargetObject;  // corners / FKs etc
    public static int[]          m_setPieceWideTargetObject;
    public static final int SETPIECE_WIDETARGET_XPOS          = 1000;
    public static final int SETPIECE_WIDETARGET_YPOS          = 2500;

    // Free kick Stuff
    public static int			m_movingSetPieceTarget;
    public static int[]          m_setPieceGKTargetObject;
    public static boolean		m_setPieceShotType;
    public static boolean		m_useGKDivePosition;

    public static int            m_setPieceTargetPlayer;
    public static int	        m_trajectoryType = 2;	// default
    public static int	        m_setPieceMode;
    public static int	        m_setPieceType;
    public static int	        m_setPieceTimer;

    public static int            m_targetMoveAmountsX[];
    public static int            m_targetMoveAmountsZ[];

    // Penalty shootout
    //----------------------------------------------------------------------------------------------------------------------

    public static int[]			m_penaltyTakers; // ID's of the players taking penalties
    public static int         	m_penaltiesCount;
    public static boolean[][]         m_penaltiesResults;
    public static boolean[]			m_penaltesBonus;
    public static boolean			m_penaltySavedInShootout;

    // Match timer and period
    //----------------------------------------------------------------------------------------------------------------------

    public static int			m_matchTimerCount;  // used for the goal replay
    public static int 			m_matchTotalTime;
    public static int			m_matchTimer;
    public static int 			m_matchTimerCurrentSecond;
    public static int 			m_matchTimerSecond;
    public static int			m_matchPeriod;
    public static int			m_matchTimerMinute;
    public static int    		m_extraTimeSetting;

    private static byte			m_matchPeriodLength;
    private static byte[]			m_matchPeriodLengths;
    public static int    		m_injuryTime;
    private static int 			m_potentialPeriodTicks;
    private static int			m_matchTimerRealMins;
    private static int 			m_secondsFactor;
    public static int[]           m_offsideline;

    public static int            m_offsideLinePosition;

    // Pre lineup stuff
    public static int			m_prematchLineupCurrentTeam;
    public static int			m_prematchLineupCurrentRow;
    private static int 		    m_prematchLineupTimer;
    protected static int			m_prematchLineupTimerFrames;

    public static	int			m_substitutionState;
    public static	int			m_substitutionSubState;
    public static	int			m_substitutionNextState;
    public static	int			m_substitutionNextSubState;

    private static int[] m_cheatCodesIndex = new int[33];// Index of active KEY in sequense key cheat


    public static int              m_updateFrameCounter = 0; 		// Sometimes I need to call something on update/frame

    public static int[]           m_bluetoothLandscape = new int[2];


    public static boolean        m_interruptContinueMatchTimer;
    // Fatigue effect display
    public static int              m_fatigueEffect = 0;

    public static int 			 m_ballVoffset		= 0;
    public static int 			 m_ballHoffset		= 0;
    public static int            m_ballZoffset		= 0;

    public static int		     m_playerAnim = 0;
    public static int		     m_playerAnimFrame = 0;
    public static boolean 		 m_upAnimType = false;
    public static boolean        m_downAnimType = false;
    public static boolean 	     m_upAnimFrame = false;
    public static boolean        m_downAnimFrame = false;
    public static boolean 		 m_upDirection = false;

    public static final int MOVE_AMOUNT = 16;

    public static int[] 			 m_matchEvents = new int[20];
    public static int			 	m_matchEventOff;
    public static SDKString		 m_matchEventsString;
    public static int[] m_matchEventsStringParams = new int[9];

    /// The team currently shooting in the shootout motion
    public static int m_shootoutShootingTeam;
    /// Result of the shot in the shootout motion mode
    public static int m_shootoutMotionShotResult;
    /// The acculmulated X value frame to frame for the touch coords
    public static int m_shootoutMotionShotAccumulatedX;
    /// The acculmulated Y value frame to frame for the touch coords
    public static int m_shootoutMotionShotAccumulatedY;
    /// If the shootout motion shot has started
    private static boolean m_shootoutMotionShotStarted;

    public static int m_goalWidth;
    public static boolean m_quickPlayMomentAvailable = false;
    public static int m_quickPlayMomentFramesActivated;
    public static boolean m_quickPlayMomentTriggered = false;
    public static int[] m_quickPlayMomentSetPieceTaker;
    public static int[] m_quickPlayMomentSetPieceTargetObject;
    public static int m_quickPlayMomentTriggeredTimer;
    public static int m_quickPlayMomentConfusedAITimer;
    public static int m_quickPlayMomentTeam;

    /*
    * Values used in gameplay
    */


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

    public static int GOAL_KICK_MAX_DELAY;//in frames

    public static int KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X;
    public static int KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y;
    public static int KEEPER_PARRY_HORIZONTAL_VELOCITY;
    public static int KEEPER_PARRY_VERTICAL_VELOCITY;
    public static int KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY;
    public static int KEEPER_PARRY_BACK_INTO_PLAY_SPEED;

    public static int MAX_PARRY_VERICAL_SPEED;
    /**
     * how many frames into the future do we predict a loose ball?
     */
    public static int LOOSE_BALL_PREDICTION_FRAMES;

    /**
     * How fast the AI should pass the ball (so they fit it properly)
     */

    public static int AERIAL_PASS_AVERAGE_SPEED_SHORT;
    public static int AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
    public static int AERIAL_PASS_AVERAGE_SPEED_LONG;
    public static int THROW_IN_AVERAGE_SPEED;

    // How long he takes the player to get there at SPRINT_SPEED
    public static int PASS_INTO_SPACE_MAX_RUN_DIST;
    public static int GROUND_PASS_AVERAGE_SPEED;
    public static int GROUND_PASS_FINAL_SPEED;
    public static int GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS;
    public static int GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS;
    public static int THROUGH_BALL_FINAL_SPEED;

    public static int JUMPING_CHEST_CONTROLLED_BALL_SPEED;
    public static int JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP;
    public static int STANDING_CHEST_CONTROLLED_BALL_SPEED;

    /**
     * if the team that has the ball has moved this many time increments forward, then update any intersection points (throughballs / pass intercept) decision
     */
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

    /**
     * These are needed, as the AI doesn't has to calculate the inferred ball speed from the user deflecting it's velocity, so we need to
     * introduce velocities to compensate. These defaults are now a standard min speed, and then proportional to the factor, so we have variation
     */

    public static int SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE;
    public static int SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE;
    public static int SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE;
    public static int SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE;
    public static int SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE;
    public static int SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE;

    public static int GRAPPLE_KICK_BALL_SPEED;

    public static int KEEPER_CLEARANCE_BALL_SPEED;
    public static int PLAYER_CLEARANCE_BALL_SPEED;
    public static int PLAYER_CLEARANCE_TACKLE_BALL_SPEED;
    public static int PLAYER_CLEARANCE_HEADER_BALL_SPEED;
    public static int PLAYER_CLEARANCE_STANDING_TACKLE_BALL_SPEED;
    public static int MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY;

    public static int PLAYER_CLEARANCE_CONTROL_BALL_SPEED;
    public static int TACKLE_SLIDE_SPEED;

    /**
     * used by the referee when timing out.
     */
    private static final int BALL_KNOCKED_CLEAR_MAX_BALL_DISTANCE = 100000;

    /**
     * percentage chance that knocked-on balls will be cleared when running off to take a set-piece
     */
    private static final int BALL_KNOCKED_CLEAR_PERCENTAGE_CHANCE = 30;

    // Referee values after goal kick go out of play etc. These are AI difficulty overridable
    public static int REFEREE_STANDARD_TIMER;
    public static int REFEREE_MIN_TIMER;
    public static int REFEREE_MAX_TIMER;

    /**
     * max value is pitch length (+ some fudge factor), value is ticks
     */
    public static int m_moveOutOfTunnelTime = 0;

    public static boolean 	SKIPHINT = true;

    /**
     * Stat constants for use with setMatchStatistics() etc
     */
    private static final int IN_POSSESSION_STAT_TIME_THRESHOLD = 72;
    private static final int IN_POSSESSION_STAT_TIME_LIMIT = 150;
    public static boolean lskWasReleased = false;
    private static long m_manOfTheMatchDelay = -1; // man of the match delay
    private static final int MOM_DEB_DELAY = 8;

    public static boolean m_europeanCupTrophyLifted = false;

    private static final int INITIAL_CELEBRATION_XPOS = 3277;
    private static final int INITIAL_CELEBRATION_YPOS = 14007;
    private static final int CELEBRATION_PLAYERS_X_SPACING = 300;
    private static final int CELEBRATION_PLAYERS_Y_SPACING = 400;
    private static final int CELEBRATION_PODIUM_XPOS = 2677;
    private static final int CELEBRATION_KEEPER_XPOS = 2577;
    private static final int CELEBRATION_KEEPER_YPOS = 14807;

    // Quick play moment player distances
    private static final int QPM_FK_MAX_PLAYER_DISTANCE = 2000;
    private static final int QPM_CORNER_MAX_PLAYER_DISTANCE = 4000;

    // Substitution walk positions
    private static final int SUBS_PLAYER_ON_START_X = -512;
    private static final int SUBS_PLAYER_ON_START_Y = 16224;
    private static final int SUBS_PLAYER_OFF_START_X = 8207;
    private static final int SUBS_PLAYER_OFF_START_Y = 15790;
    private static final int SUBS_PLAYER_OFF_END_X = -512;
    private static final int SUBS_PLAYER_OFF_END_Y = 15790;

    public static boolean stay = false;
    public static boolean BL_CORNER_HITTED = false;
    public static boolean BR_CORNER_HITTED = false;
    public static boolean TL_CORNER_HITTED = false;
    public static boolean TR_CORNER_HITTED = false;

    public static boolean MIDDLE_HITTED = false;
    public static int minigame_bonus = 0;

    public static int setPieceUpdateTimer = 0;
    static int penaltyGoalScore = 0;
    private static final int NUM_INITIAL_SHOOTOUT_PENS_TOTAL = 10;
    private static final int NUM_INITIAL_SHOOTOUT_PENS_PER_TEAM = 5;

    private static boolean penalty_highscore_state = false;// switches between normal penalties and high score penalties

    // Debug scenario setup
    private static final int DEBUG_SCENARIO_START_TIME_MINS = 999;
    private static boolean debugScenarioTriggered = false;
    public static final int DEBUG_SCENARIO_DATA_MODIFY = 0;
    public static final int DEBUG_SCENARIO_DATA_STATE = 1;
    public static final int DEBUG_SCENARIO_DATA_X = 2;
    public static final int DEBUG_SCENARIO_DATA_Y = 3;
    public static final int DEBUG_SCENARIO_DATA_Z = 4;
    public static final int DEBUG_SCENARIO_DATA_UPDATE = 5;
    public static final int DEBUG_SCENARIO_DATA_TAKE_POSSESSION = 6;
    private static final int DEBUG_SCENARIO_DATA_COUNT = 7;  //Num parameters

    // DEBUG_SCENARIO_DATA_COUNT entries per object, addressed by the DEBUG_SCENARIO_DATA_* offsets
    private static int[] debugScenarioData = {
            0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 34, 14080, 24320, 0, 1, 1, 1,
            0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0,
            0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 14016, 25856, 0, 0, 0,
            1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1,
            0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 14080, 24320, 0, 0,
            0
    };
    private static final int MAX_PLAYERS_BOOKED = 3;

    private static long bapStatTimeDelay = 0;
    private static final int bapStatMaxDelay = 2000;

    public static int m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB;
    public static int m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB;
    public static int m_difficultySettingGrappleSecondsBeforeAITackle_CB;
    public static int m_difficultySettingGrappleSecondsBeforeAITackle_Default;
    public static int m_difficultySettingTackleTime_CB;
    public static int m_difficultySettingTackleTime_LB_RB;
    public static int m_difficultySettingTackleTime_LCB_RCB;
    public static int m_difficultySettingTackleTime_Default;
    public static int m_difficultySettingNumFramesAIConfusedForAfterQPM;

    public static int m_difficultySetttingMicroGameGreenZoneScale;
    public static int m_difficultySetttingAISprintingPercentage;
    public static int m_difficultySettingHumanSavePercantage;
    public static int m_difficultySettingAISavePercentage;
    public static int m_difficultySettingAIPlayerGoingOnARunPercentage;
    public static int m_difficultySettingAIPlayerSprintingJustOncePercentage;
    public static int m_difficultySettingAIPlayerSprintWithBallTimeMin;
    public static int m_difficultySettingAIPlayerSprintWithBallTimeMax;

    public static int m_difficultySettingAIPlayerInterceptSpeedAdjust;
    public static int m_difficultySettingHumanPlayerInterceptSpeedAdjust;

    public static int m_difficultySettingLongPassingRandomRangeHuman;
    public static int m_difficultySettingLongPassingRandomRangeAI;

    public static int m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier;
    public static int m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier;

    public static int m_difficultySettingDefensiveHeaderMinDistanceToAttacker;
    public static int m_difficultySettingDefensiveHeaderMinBallHeight;
    public static int m_difficultySettingDefensiveHeaderMaxBallHeight;
    public static int m_difficultySettingDefensiveHeaderMaxHorizontalDistance;

    // version for human players
    public static int m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman;
    public static int m_difficultySettingDefensiveHeaderMinBallHeightHuman;
    public static int m_difficultySettingDefensiveHeaderMaxBallHeightHuman;
    public static int m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman;

    public static int m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch;


    // BAP stats
    public static final int BAP_STAT_GOAL_SCORED = 0;
    public static final int BAP_STAT_BALL_CROSSED = 1;
    public static final int BAP_STAT_SHOT_TAKEN_ONTARGET = 2;
    public static final int BAP_STAT_PASS_COMPLETE = 3;
    public static final int BAP_STAT_AERIAL_SHOT_ONTARGET = 4;
    public static final int BAP_STAT_TACKLE_WON = 5;
    public static final int BAP_STAT_HELD_POSSESSION = 6;
    public static final int BAP_STAT_SPRINT = 7;
    public static final int BAP_STAT_FOUL = 8;
    public static final int BAP_STAT_YELLOW_CARD = 9;
    public static final int BAP_STAT_RED_CARD = 10;
    public static final int BAP_STAT_OWN_GOAL = 11;
    public static final int BAP_STAT_TACKLE_LOST = 12;
    public static final int BAP_STAT_PASS_FAILED = 13;
    public static final int BAP_STAT_SHOT_TAKEN_OFFTARGET = 14;


}
