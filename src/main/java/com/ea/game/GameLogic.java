package com.ea.game;

import com.ea.sdk.SDKConfig;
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

    /**
     * Indexed by m_matchPeriod. matchEventAdd adds the period's start time to turn a minute within
     * the period into a match minute, e.g. minute 10 of period 1 becomes 55.
     */
    public static final byte[]   MATCH_PERIOD_START_TIMES = { 0, 45, 90, 105, 120, 0, 0 };
    /**
     * setupMatchPeriodLengths copies these lengths into m_matchPeriodLengths. setMatchPeriod
     * divides by the entry for the chosen period.
     */
    public static final byte[]   MATCH_PERIOD_LENGTHS = { 45, 45, 15, 15, -1, 0, -1 };
    /**
     * Each value is the maximum number of random extra minutes added to that period's length, e.g.
     * period 1 becomes 45 plus 0 to 3. A range of 0 leaves the length unchanged.
     */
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

    /**
     * One progress index per row of m_cheatCodes, so its size must match the number of rows (33).
     */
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

    public static boolean penaltyBonusTargetHit = false;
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


	



	

	




	
	
	
	


    
    // progress of the key sequence entered for each cheat code




	public static final int BAP_STAT_AERIAL_SHOT_OFFTARGET = 15;
	
	public static final int BAP_STAT_TEAM_CLEAN_SHEET = 16;							
	public static final int BAP_STAT_TEAM_GOAL_SCORED = 17;							
	public static final int BAP_STAT_TEAM_GOAL_CONCEDED = 18;						
	
	/**
	 * Indexed by the BAP_STAT_* constants 0..18, so the order and count must match them. The last
	 * three entries are used by beAProTeamStatAchieved.
	 */
	public static final int [] BE_A_PRO_STAT_POINTS = {
														200,
														25,
														25,
														25,
														50,
														50,
														25,
														25,
														-100,
														-100,
														-300,
														-200,
														-50,
														-50,			
														-50,
														-50,						//BAP_STAT_AERIAL_SHOT_OFFTARGET
														50,							//BAP_STAT_TEAM_CLEAN_SHEET					
														50,	       					//BAP_STAT_TEAM_GOAL_SCORED				
														-100,						//BAP_STAT_TEAM_GOAL_CONCEDED				
		   											};

	public static boolean m_beAProPassPlayed=false; 
  	public static int m_beAProRating; 
  	public static int m_beAProHUDRating;

  	public static final int FKCHALLENGE_BOX_TIMER = 6;
	
	private static final int FKCHALLENGE_STORAGE_RANGE = 0;
	private static final int FKCHALLENGE_STORAGE_ANGLE = 1;
	private static final int FKCHALLENGE_STORAGE_GK = 2;
	private static final int FKCHALLENGE_STORAGE_WALL = 3;
	private static final int FKCHALLENGE_STORAGE_SIZE = 4;							
	private static int [] m_freeKickChallengeStorage;

	public static int m_freeKickChallengeCurrentRound;

  	public static int m_freeKickChallengeTimeElapsed;				
  	public static int m_freeKickChallengeTimeLastUpdate;
  	public static boolean m_freeKickChallengeUpdateTime;
  	
  	public static boolean m_freeKickChallengeRoundCompleted;		
  	private static boolean m_freeKickChallengeGiveCard;
  	private static boolean m_freeKickChallengeShowRoundInfo;
  	private static boolean m_freeKickChallengeSetupNewFreekick;
  	public static boolean m_freeKickChallengeRoundComplete;
  	
  	public static int m_freeKickChallengePoints;
  	private static int m_freeKickChallengeDistance;
  	private static int m_freeKickChallengeAngle;
  	private static int m_freeKickChallengeAngleUnmodified;
  	public static int m_freeKickChallengePlayer;					
  	private static boolean m_freeKickChallengeBallOutOfPlay;
  	
  	

  	public static boolean BL_CORNER_SUCCESS = false, BR_CORNER_SUCCESS = false, TL_CORNER_SUCCESS = false, TR_CORNER_SUCCESS = false, MIDDLE_SUCCESS = false; 

	private static int m_lastVibrateTime;
	private static final int VIBRATE_LEN = 500;
	private static final int VIBRATE_GAP = 500;
	
	private static final int NUM_PENALTIES=5;





	public GameLogic()
	{
	}

	

	/**
	 * init() allocates the 9-int object arrays, the collision grid and setPieceSelection. load(0)
	 * calls initMatchVars, which writes into all of them, so this must run before load.
	 */
	public static void gameLogicInit (MainFrame mainFrame)
	{
		m_firstRun = true;
		init();
	}


	/**
	 * Staged loader. Stage 0 builds the controllers and resets the match, stage 2 sets difficulty
	 * and the first period. When XMLMenuSystem.m_inGameFlag is set, both stages skip the rebuild
	 * so a match in progress is kept.
	 */
	public static void load(int state)
	{
		int cnt = 0;
		try
		{
			switch (state)
			{
				//----------------------------------------------------------------------------------------
				case 0:
				{
					if (!XMLMenuSystem.m_inGameFlag)
					{
						m_quickPlayMomentAvailable = false;

						// Standard goal mouth width. inShootoutView switches it between 2725 and
						// 2329, and every goal, post and bar test reads it.
						m_goalWidth = 2725;

						//create teams controllers and assign expected controller type
						m_controller = new Controller[2];

						for (int i = 0; i < 2; i++)
						{

							// Control type 0 gets an AIController; any other type gets a
							// TouchscreenController.
							if (GameAI.teamGetControlType(i) == 0)
							{
								m_controller[i] = new AIController(i);
							}
							else
							{
								m_controller[i] = new TouchscreenController(i);
							}
						}

						// Controls are set up in a second pass, after both controllers exist.
						for (int i = 0; i < 2; i++)
						{
							m_controller[i].setupControls(GameRender.m_landscapeMode);
						}

						matchEventsInit();
						prematchLineupInit();
						// Must follow the allocations in init(), because it clears the 9-entry
						// object arrays, setPieceSelection and collisionList in place.
						initMatchVars();

						//setup starting formations
						GameFormation.setFormation(0, GameAI.m_teamStorage[0][4]);
						GameFormation.setFormation(1, GameAI.m_teamStorage[1][4]);
						
						if (m_gameMode == 5)
						{
							freeKickChallengeLoad();
							freeKickChallengeInit();
						}
					}
					break;
				}

				//----------------------------------------------------------------------------------------
				case 2:
				{
					// Difficulty is applied on every load, including a resume. The values are in
					// frames, so they depend on MainFrame.m_inGameFrameRate being set first.
					setMatchDifficultyVariables(XMLMenuSystem.m_matchDifficulty);

					if (!XMLMenuSystem.m_inGameFlag)
					{
						if (m_gameMode == 1 || m_gameMode == 2)
						{
							// Modes 1 and 2 start in period 0. Mode 99 starts in period 4, the
							// period the shootout code checks for. Mode 5 starts in period 6,
							// where the free kick challenge runs.
							setMatchPeriod(0);
						}
						else if (m_gameMode == 99)
						{
							setMatchPeriod(4);

							if (GameRender.m_landscapeMode == 0)
							{
								XMLMenuSystem.setMenu(17);
							}
							else
							{
								XMLMenuSystem.setMenu(20);
							}
						}
						else if (m_gameMode == 5)
						{
							setMatchPeriod(6);
							// the intro's "Round \0" (TEXT_FKCHALLENGE_INTRO) is drawn before the round's own box fills it in
							XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.createSDKString(XMLMenuSystem.m_s_codedTextArray[0][0], m_freeKickChallengeCurrentRound + 1 + "");

							if (GameRender.m_landscapeMode == 0)
							{
								XMLMenuSystem.setMenu(16);
							}
							else
							{
								XMLMenuSystem.setMenu(19);
							}
						}
					}

					break;
				}
				default :
				//do nothing
			}
		}
		catch (Exception e)
		{
            // Any exception in either stage is reported only by setting MainFrame.m_loadError to
            // 1.
            MainFrame.m_loadError = 1;
		}
	}
	
	

	public static void unload ()
	{
		// The shootout arrays exist only in period 4. penaltyShootOut_Unload also keeps them while
		// XMLMenuSystem.m_inGameFlag is set.
		if (m_matchPeriod == 4)
		{
			penaltyShootOut_Unload();
		}
	}
	





	public static void init ()
	{
		m_matchTimer = 0;
		setPieceSelectionLoad();

		// The 9 ints follow the ball storage layout: 0-2 position, 3-5 velocity, 6 flags.
		// ballCalculateFuturePositionSetCurrentBallPosition copies exactly 9 values from the ball
		// into this array.
		m_futureBallObject = new int [2+7];

		m_ballOutOfPlayPosition = new int [2+7];

		m_setPieceTargetObject = new int [2+7];

		m_setPieceGKTargetObject = new int[2+7];

		m_cornerFlagObject = new int[2+7];

		m_offsideline = new int[2];

		m_possession = 0;
		m_setPieceShotType = false;

		m_matchState = 0; 

		// The 13x21 grid of cells holds a count in slot 0 and up to 9 object ids. Only the counts
		// need clearing, because entries above the count are never read.
		collisionList = new byte [13][21][10];
		for (int x = 0; x < 13; x++)
		{
			for (int y = 0; y < 21; y++)
			{
				collisionList[x][y][0] = 0;
			}
		}

		m_gameModeResetTimer = 0;

		setupMatchPeriodLengths();

		GameRender.replaySetState (false, -1, -1);

		// Eight-direction step table. Entry i of X and Z gives the move for direction i, e.g.
		// entry 1 is +125 in x and -85 in z.
		m_targetMoveAmountsX = new int []{ 125, 125, 0, -125, -125, -125, 0, 125  };
		m_targetMoveAmountsZ = new int []{ 0, -85, -85, -85, 0, 85, 85, 85 } ;

		refereeInit();
	}



	public static void updateTeamData (int p_team, int []p_stats)
	{
		// Layout of p_stats: entry 0 and entry 3 are skipped, entry 1 goes to [4] (the formation
		// index passed to GameFormation.setFormation), entry 2 to [5], entry 4 to [2], entries 5-9
		// are the kit colours, and entry 10 goes to [14]. The array needs at least 11 entries.
		int cnt = 0;

		cnt++; //unused data
		GameAI.m_teamStorage[p_team][4] = (short) p_stats[cnt++]; 
		GameAI.m_teamStorage[p_team][5] = (short) p_stats[cnt++]; 
		cnt++; //unused data
		GameAI.m_teamStorage[p_team][2] = (short) p_stats[cnt++]; 

		for(int i = 0; i<5;i++)
		{
			GameRender.m_kitColours[p_team][i] = p_stats[cnt++];
		}
		
		// Fixed index 10, which is where cnt ends after the colour loop.
		GameAI.m_teamStorage[p_team][14] = (short) p_stats[10];
	}




	// advances every cheat code sequence that matches the key and triggers the cheat once complete
	public static void checkCheats (int key)
	{												
		// Every sequence advances on its own. A key that does not match resets that sequence to 0
		// even if the key equals its first element, so the sequence must then be restarted with a
		// fresh press.
		for (int i = 0; i < 33; i++)
		{												
			if (m_cheatCodes[i][m_cheatCodesIndex[i]] == key)
			{													
				m_cheatCodesIndex[i]++;
				// When a sequence completes, its index is reset first so it can be entered again.
				// Most cheats then act only in master state 6 with the match in play (state 2).
				if (m_cheatCodesIndex[i] == m_cheatCodes[i].length)
				{												
					m_cheatCodesIndex[i] = 0;					
					switch(i)									
					{											
						case 8:									
						{										
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{									
								// [6] is the team's goal count compared at the end of each period;
								// this cheat keeps it within 0..19.
								GameAI.m_teamStorage[m_possession][6] = (short) DDMath.min(GameAI.m_teamStorage[m_possession][6] + 1, 19);
							}									
							break;								
						}										
																
						case 9:									
						{										
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{									
								GameAI.m_teamStorage[m_possession][6] = (short) DDMath.max(GameAI.m_teamStorage[m_possession][6] - 1, 0);
							}									
							break;								
						}										
																
						case 7:									
						{																							

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										
	 							
								m_foulxpos = GameAI.m_ballStorage[0];						
								m_foulypos = GameAI.m_ballStorage[1];						

								m_fouledPlayer 		= nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);		
								m_fouledPlayersTeam = m_possession;
								m_foulingPlayer 	= nearestPlayerData(GameAI.m_ballStorage, m_possession ^ 1, 0);		
							

								refereeSetDecision(4);

						
							}										
							break;									
						}											
																	
						case 6:										
						{																							

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										

								m_foulxpos = GameAI.m_ballStorage[0];						
								m_foulypos = GameAI.m_ballStorage[1];						

								m_fouledPlayersTeam = getPlayerTeam();
								// Each index works out to 0..10, because the +1 and -1 cancel.
								m_foulingPlayer 	= GameAI.m_playerStorage[getPlayerTeam() ^ 1][1 + (DDMath.abs(DDMath.getRandom()) % 11)-1 ];
								m_fouledPlayer 		= GameAI.m_playerStorage[getPlayerTeam()][1 + (DDMath.abs(DDMath.getRandom()) % 11)-1];
								
								//make sure we can index the subsStorage!
								if (XMLMenuSystem.m_subsRequestCount[m_fouledPlayersTeam]<3)
								{
									// State 81 is the state setFouled checks before playing
									// commentary 5.
									GameAI.playerSetState(m_fouledPlayer, 0, 0, 81);
								}
								
								refereeSetDecision(3);

							}

							break;
						}										
											
						case 5:										
						{																							

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										

								// Ball slot 10 packs the last toucher: bit 0 is the team and the
								// higher bits are the player index. ballSetOutOfPitchSide decodes
								// it the same way.
								int team = (GameAI.m_ballStorage[10] & 1);

								int [] player = GameAI.m_playerStorage[team][GameAI.m_ballStorage[10] >> 1];

								m_offsideLinePosition = m_offsideline[team ^ 1];

								m_foulxpos = player[0];
								m_foulypos = player[1];

								m_fouledPlayersTeam = team ^ 1;
								m_foulingPlayer = player;
												
								refereeSetDecision (6);
							}

							break;
						}												
						case 4:										
						{																							

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										

								m_foulxpos = GameAI.m_ballStorage[0];						
								m_foulypos = GameAI.m_ballStorage[1];						

								m_fouledPlayer 		= nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);		
								m_fouledPlayersTeam = m_possession;
								m_foulingPlayer 	= nearestPlayerData(GameAI.m_ballStorage, m_possession ^ 1, 0);		

								refereeSetDecision(3);

						
							}										
							break;
						}												
												
						case 21: 										
						{																							
							// Moves the timer origin back by the period length in match minutes,
							// so the next updateMatchTimer reports a clock close to the end of the
							// period.
							m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);
							break;
						}												

						case 3: 										
						{															
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{															
								if (m_matchPeriod == 0)
								{														
									m_matchPeriod = 1;			
									m_matchPeriodLength = m_matchPeriodLengths[ m_matchPeriod];
								}														

								GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
								GameAI.m_teamStorage[getOpponentTeam()][6] = 0;

								m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);

							}
							break;
						}

						case 2: 										
						{																							
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{																
								if (m_matchPeriod == 0)				
								{															
									m_matchPeriod = 1;			
									m_matchPeriodLength = m_matchPeriodLengths[ m_matchPeriod];
								}															

								GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
								GameAI.m_teamStorage[getOpponentTeam()][6] = 3;

								m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);
							}
							break;
						}
												
						case 20: 										
						{													
						
							XMLMenuSystem.m_seasonStorage [201] = XMLMenuSystem.m_seasonStorage [3] -4;

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										
								if (m_matchPeriod == 0)			
								{													
									m_matchPeriod = 1;		
									m_matchPeriodLength = m_matchPeriodLengths[ m_matchPeriod];
								}													

								GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
								GameAI.m_teamStorage[getOpponentTeam()][6] = 0;

								m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);
							}
							break;
						}

						case 1: 											
						{													
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{			
								if (m_matchPeriod == 0)
								{										
									m_matchPeriod = 1;
									m_matchPeriodLength = m_matchPeriodLengths[ m_matchPeriod];
								}										


								GameAI.m_teamStorage[getPlayerTeam()][6] = 3;
								GameAI.m_teamStorage[getOpponentTeam()][6] = 0;

								m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);
							}

							break;
						}

						case 10: 											
						{													
							GameAI.debugShotTypeCheatOn = !GameAI.debugShotTypeCheatOn;
							break;
						}													

						//add season trophies in game
						case 12:
						{
							if ((MainFrame.m_masterState == 6 || MainFrame.m_masterState == 10) && XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)
							{
								XMLMenuSystem.addTrophyInGame(1);
							}
							break;
						}

						case 13:
						{
							if ((MainFrame.m_masterState == 6 || MainFrame.m_masterState == 10) && XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)				
							{
								XMLMenuSystem.addTrophyInGame(2);				
							}
							break;
						}

						case 14:
						{
							if ((MainFrame.m_masterState == 6 || MainFrame.m_masterState == 10) && XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)				
							{	
								XMLMenuSystem.addTrophyInGame(3);			
							}
							break;
						}				
						case 15:											
						{													
							DDDebug.DEBUG_DRAW_MARKING_PLAYER_CONTROL_POINTS = !DDDebug.DEBUG_DRAW_MARKING_PLAYER_CONTROL_POINTS;
							break;
						}
						case 16:
						{
							DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS = !DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS;
							break;
						}
						case 17: 
						{
							DDDebug.DEBUG_DRAW_TOUCHSCREEN_NEW_CONTROL_ZONES = !DDDebug.DEBUG_DRAW_TOUCHSCREEN_NEW_CONTROL_ZONES;	
							break;
						}
						
						case 18: 
						{
							if (XMLMenuSystem.m_menuSeasonType == 2)
							{
								beAProUpdateBAPPoints (-50);									//fakes losing BAP points				
							}
							break;
						}
						
						case 19: 
						{
							if (XMLMenuSystem.m_menuSeasonType == 2)
							{
								beAProUpdateBAPPoints (50);										//fakes winning BAP points				
							}
							break;
						}

																
						case 22: 											
						{													
							DDDebug.DEBUG_DRAW_PLAYER_STATE = !DDDebug.DEBUG_DRAW_PLAYER_STATE;
							break;
						}													

						case 23: 
						{														
							XMLMenuSystem.teamTacticalOptionsIntelligentPassingSet (getPlayerTeam(), !XMLMenuSystem.teamTacticalOptionsIntelligentPassingGet(getPlayerTeam()));
							break;
						}														
						case 24: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getPlayerTeam(), 2);
							break;
						}														
						case 25: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getPlayerTeam(), 1);
							break;
						}														
						case 26: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getPlayerTeam(), 0);
							break;
						}														


						case 27: 
						{														
							XMLMenuSystem.teamTacticalOptionsIntelligentPassingSet (getOpponentTeam(), !XMLMenuSystem.teamTacticalOptionsIntelligentPassingGet(getOpponentTeam()));
							break;
						}														
						case 28: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getOpponentTeam(), 2);
							break;
						}														
						case 29: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getOpponentTeam(), 1);
							break;
						}														
						case 30: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getOpponentTeam(), 0);
							break;
						}														

						case 31: 											
						{													
							DDDebug.DEBUG_DRAW_PLAYER_STATE_STRING = !DDDebug.DEBUG_DRAW_PLAYER_STATE_STRING;
							break;
						}													

						case 32: 											
						{													
							debugScenarioTrigger();
							break;
						}

					}															
				}															
			}																
			else															
			{																
				m_cheatCodesIndex[i] = 0;									
			}																
		}																	
	}	


	public static void update ()
	{											    	

		//------ DEBUG -------						    	
		DDDebug.msg("match state : "+m_matchState+"  sub state : "+m_matchSubState);								
		

	    // Frame counter for work that runs only on some frames; it is never reset here.
	    m_updateFrameCounter++;

		quickPlayMomentUpdate();

		debugScenarioUpdate ();
		
		// Resumes the clock after a pause has been flagged. Match type 4 never resumes the clock
		// this way.
		if (m_interruptContinueMatchTimer && XMLMenuSystem.m_menuMatchType != 4)
		{
			interruptContinueMatchTimer();
			m_interruptContinueMatchTimer = false;
		}

		GameAI.throughBallUpdate();

		// [1] is the possessing team's frame counter. updateMatchStateInplay also increments it
		// (and [20]), so during play both advance by two per frame.
		GameAI.m_teamStorage[m_possession][1]++;

		if (GameAI.ballIsInAPass() || !GameAI.ballIsPossessed())
		{
			// [20] counts frames of controlled possession. It restarts whenever the ball is in a
			// pass or not possessed.
			GameAI.m_teamStorage[m_possession][20]=0;
		}
		
		if (GameAI.m_teamStorage[m_possession][20]<150)
		{
			GameAI.m_teamStorage[m_possession][20]++;
		}
		
		// Crossing 72 (IN_POSSESSION_STAT_TIME_THRESHOLD) pins the counter at 150
		// (IN_POSSESSION_STAT_TIME_LIMIT). The award is therefore given once per spell of
		// possession, and only when a controlled player exists.
		if (GameAI.m_teamStorage[m_possession][20]>72 && 
			GameAI.m_teamStorage[m_possession][20]<150)
		{
			GameAI.m_teamStorage[m_possession][20]=150;
			
			if (m_controller[m_possession].m_controlPlayer != null)
			{
				m_controller[m_possession].m_controlPlayer[76] = m_controller[m_possession].m_controlPlayer[76] + 1;
				beAProCheckIfBAPStatAchieved(6, m_controller[m_possession].m_controlPlayer, null);
			}
		}
		
		updateTutorial();
		
		if (m_gameMode == 5)
		{
			freeKickChallengeUpdate();
		}
		
		

		for (int i=0;i<2;i++)
		{
		// Bit 4 of [0] is the team's possession flag. A flag that disagrees with m_possession is
		// corrected only after the possessing team's counter [1] exceeds team i's threshold [2].
		if ((((GameAI.m_teamStorage[i][0] & 4 ) == 4 ) && m_possession != i) ||
		    (((GameAI.m_teamStorage[i][0] & 4 ) == 0 ) && m_possession == i) )
		{
			if (GameAI.m_teamStorage[m_possession][1] >  GameAI.m_teamStorage[i][2])
			{
				GameAI.m_teamStorage[i][0] &= ~4;
				GameAI.m_teamStorage[i][0] |= (m_possession == i ? 4 : 0);
			}
		}
		}




		// Dispatch by state: 1 timed events, 19 celebrations, 2 in play, 3 out of play, 5 throw
		// in, 6 corner, 9 free kick, 17 goal kick, 14 keeper drop kick, 8 penalty, 7 man of the
		// match, 16 highlights, 4 end of period, 15 end of match, 13 replay, 12 referee card, 18
		// substitutions. The second test for 19 is never reached, because the first test for 19
		// catches it.
		if (m_matchState == 1)
		{
			updateMatchStateWaitForTimedEvent();
		}
		else 
		if(m_matchState == 19)
		{												
			updateMatchStateCelebrations();		
		}
		else 
		if (m_matchState == 2)
		{
			updateMatchStateInplay ();
		}
		else if (m_matchState == 3) 
		{
			updateMatchStateOutOfPlay ();
		}
		else if (m_matchState == 19)
		{
			updateMatchStateTrainingReset();
		}
		else if (m_matchState == 5)
		{
			updateMatchStateThrowIn();
		}
		else if (m_matchState == 6)
		{
			updateMatchStateCorner();
		}
 		else if (m_matchState == 9)
		{
 			updateMatchStateFreeKick();
		}
 		else if (m_matchState == 17)
 		{
 			updateMatchStateGoalKick();
 		}
 		else if (m_matchState == 14)
 		{
 			updateMatchStateGoalKeeperDropKickSelect();
 		}
 		else if (m_matchState == 8)
		{
			updateMatchStatePenalty();
		}
		else if(m_matchState == 7)
 		{
 			updateMatchStateManOfTheMatch();
 		}
		else if(m_matchState == 16)
		{
			updateMatchStateShowHighlights();
		}
		else if (m_matchState == 4) 
		{
			updateMatchStateEndOfPeriod();
		}
		else if (m_matchState == 15)
		{
			updateMatchStateEndOfMatch();
		}
		else 
		if (m_matchState == 13)
		{
			updateMatchStateReplay();
			// A replay returns before the clock, ball physics, collisions, player updates and the
			// offside line run, so the match is frozen while it plays.
			return;
		}
		else if (m_matchState==12) 
		{
			updateMatchStateRefereeGivingCard();
		}
		else if ( m_matchState == 18)
		{
			updateMatchStateSubstitutions();
		}

		if (m_gameMode == 4 && m_gameModeResetTimer > 0)
		{
			if (--m_gameModeResetTimer == 0)
			{
			}
		}

		// In a shootout, m_gameModeResetTimer counts frames down to the next
		// penaltyShootOutUpdate. That method sets the timer back to 1 while its fade is still
		// running, so it is retried every frame.
		if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4))
		{
			if (m_gameModeResetTimer > 0)
			{
				if (--m_gameModeResetTimer == 0)
				{
					penaltyShootOutUpdate();
				}
			}
		}

		// updateTheGameTimer is true only in play and outside training, challenge and shootout
		// modes. The period ends only once isItSafeToEndTheHalf agrees, so the clock can run past
		// the period length.
		if (updateTheGameTimer() && updateMatchTimer() > 0)
		{
			if (isItSafeToEndTheHalf())
			{
				MainFrame.m_bluetoothTicks = 0;
				setState(4, -1, -1, -1);
			}
		}

		// The ball and collisions stand still during man of the match (7) and highlights (16).
		// Players still update below.
		if (m_matchState != 7 && m_matchState != 16)
		{

			// The ball moves before collisions are checked. Object_checkCollisions also empties
			// the grid that ballUpdate and the player update fill.
			ballUpdate();

			if (m_matchState == 2 && GameAI.ballIsPossessed())
			{
				ballUpdatePossessedByDistanceFromLTPDribbler();
				ballUpdatePossessedByLTPState();
			}

			Object_checkCollisions();
		}

		GameAI.playersUpdate();
		ballUpdatePossessedLastFrame();
		// The offside line is rebuilt after players move, for use in the next frame.
		offsideLineUpdate();
	}
	
























	public static final boolean isItSafeToEndTheHalf(){

		// The period may end only when the ball is between y 8003 and 24011 (the middle half of
		// the 32015-long pitch), not in a goal, shot or pass, after at least 3 seconds of
		// continuous play, and with no referee decision pending.
		if ( (GameAI.m_ballStorage[1] - 24011) <= 0 &&
				(GameAI.m_ballStorage[1] - 8003) >= 0 &&
				 GameAI.ballIsInTheGoal() == false &&
				 GameAI.ballIsInAShot() == false &&
				 GameAI.ballIsInAPass() == false &&
				 m_inPlayTimer >= MainFrame.m_inGameFrameRate * 3 &&
				 m_refereeDecision == 0 )
			return true;
		else
			return false;

	}

	public static final void updateTutorial () {

		// Tutorial mode only. GameRender.m_managerTutorialIndex becomes -1 when no tutorial box
		// should show, and manager state 9 or 8 is chosen by the tutorial state.
		if ( m_gameMode == 2 )
			{
				if ( ( XMLMenuSystem.m_currTutorial != 6 && ( GameRender.m_boxState == 5 || XMLMenuSystem.tutorialCurrentHasBeenCompleted() ) ) || XMLMenuSystem.m_tutorialState != 1 )
					GameRender.m_managerTutorialIndex = XMLMenuSystem.checkTutorialProgress();
				else
					GameRender.m_managerTutorialIndex = -1;

				if ( GameRender.m_managerTutorialIndex >= 0 )
					if (XMLMenuSystem.m_tutorialState == 2)
						GameRender.managerSet( 9 );
					else
						GameRender.managerSet( 8 );
			}

	}

	public static final void updateControllers () {

		// Only the team under control gets the device joystick; both controllers update every
		// frame.
		m_controller[getPlayerTeam()].setJoystick ( MainFrame.m_joystick );

		//update the controller for both teams
		for ( int i = 0; i < 2; i++ )
			m_controller[i].update ();

		}

	/*
	 ============================================================================================

	 	STATE CONTROL

	 ============================================================================================
	 */

	public static final void updateMatchStateWaitForTimedEvent ()
	{

		// State 1 sub states: 11 opening menu, 1 tunnel walk-out, 2 lineup, 3 kick-off placement,
		// 4 wait for the kick-off, 8 and 9 after a goal, 20 delay before m_matchNextState, 31 and
		// 32 foul boxes, 5 referee animation.
		GameFormation.updateLevel1 ();

		if (m_matchSubState==11){
			if ( m_stateTimer == 1 ){
				// Sub state 11 starts with m_stateTimer 1, so the menu is set on the first logic
				// frame only.
				XMLMenuSystem.setMenu ( 29 );
				}
			if ( m_gameMode == 1 || m_gameMode == 6 )
				XMLMenuSystem.setSoftKeys ( 9, 9 );
			if ( m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff || (m_gameMode==2)){
				buttonThroughToKickOff();
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0 ;
				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false ;
				}

			if ( m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough ){
				GameAI.teamSetState ( 0, 4 );
				GameAI.teamSetState ( 1, 4 );
				setState ( 1, 1, -1, -1 );
				}
			//the state timer only runs while the logic is being executed
			if ( GameRender.m_executeLogic ){
				// Post-decrement: the state changes on the frame the timer is already 0. The timer
				// is only counted while GameRender.m_executeLogic is set.
				if ( m_stateTimer-- == 0 )
					setState ( 1, 1, -1, -1 );
				}
			}

			else if (m_matchSubState==1){
			// The timer starts at m_moveOutOfTunnelTime, so the sound plays on the first frame of
			// the walk-out.
			if ( m_stateTimer == m_moveOutOfTunnelTime && ( m_gameMode == 1 || m_gameMode == 6 ))
				requestSound ( 2 );
			if ( m_gameMode == 1 || m_gameMode == 6 )
				XMLMenuSystem.setSoftKeys ( 9, 9 );

			if (m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff){

				buttonThroughToKickOff();

				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;

				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false ;

				}

			if (m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough){
				buttonThroughToKickOff();
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0 ;
				m_controller[0].m_buttonThrough = m_controller[1].m_buttonThrough = false ;
				}

			if ( prematchLineupAvailable() == true ) {

				for ( int i = 0; i < 2; i++ )
					m_controller[i].setControlPlayer ( GameAI.m_playerStorage[ i ][ 0 ] );

				m_shownPlayer = -1;

				}
			// When the walk-out time runs out, the lineup (sub state 2) starts.
			if ( --m_stateTimer <= 0 )
				setState ( 1, 2, -1, -1 );
			centreAndStopBall ();
			}

			else if (m_matchSubState==2){
			if ( m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff || (m_gameMode==2)){
				buttonThroughToKickOff();
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;

				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false;

				}

			GameFormation.exclusionZonesAdjustment ();

			// In period 0 the lineup ends on a press or on timeout, but only after both teams have
			// been shown (m_prematchLineupCurrentTeam >= 2). In later periods only the timer ends
			// it. The decrement sits in the second clause, so it runs every frame unless the first
			// clause already succeeded.
			if ( ( ( m_controller[ 0 ].m_buttonThrough || m_controller[ 1 ].m_buttonThrough ) && m_prematchLineupCurrentTeam >= 2 && m_matchPeriod == 0 ) ||
				( --m_stateTimer <= 0 && m_prematchLineupCurrentTeam >= 2 && m_matchPeriod == 0 ) ||
				( m_stateTimer <= 0 && m_matchPeriod != 0 )||
				( prematchLineupAvailable() == false )
				){

				setState(1,3,-1,-1);

				}

			centreAndStopBall ();

			prematchLineupUpdate ();

			}

			else if (m_matchSubState==3){

				if ( m_controller[ 0 ].m_buttonThrough || m_controller[ 1 ].m_buttonThrough  ){
					// A press cuts the wait to one frame instead of skipping it, so the placement
					// below still runs.
					m_stateTimer = 1;
			}

			GameFormation.exclusionZonesAdjustment ();

			if ( --m_stateTimer <= 0 ){

				GameRender.boxClose ();

				GameFormation.kickOffByPass ();

				//place the first available player on the centre spot
				int kickOffPlayer = 0;
				// The first available player from index 10 down goes on the centre spot. Players
				// whose [49] is 2 are skipped, the value used elsewhere to take players off the
				// pitch.
				for ( int i = 10; i > 0; i-- )
					{
					if ( GameAI.m_playerStorage[ m_possession ][ i ][ 49 ] == 2 )
						continue;

					// The state target and the position differ for the second player (13335
					// against 12823). Both sit beside the centre spot at 12311,16007.
					GameAI.playerSetState ( GameAI.m_playerStorage[ m_possession ][ i ], 11799, 16007, 5 );
					kickOffPlayer = i;
					GameAI.m_playerStorage[ m_possession ][ i ][ 0 ] = 11799;
					GameAI.m_playerStorage[ m_possession ][ i ][ 1 ] = 16007;
					break;
					}

				//place the next available player beside him
				for ( int i = 10; i > 0; i-- )
					{
					if ( GameAI.m_playerStorage[ m_possession ][ i ][ 49 ] == 2 )
						continue;

					if ( i == kickOffPlayer )
						continue;

					GameAI.playerSetState ( GameAI.m_playerStorage[ m_possession ][ i ], 13335, 16007, 6 );
					GameAI.m_playerStorage[ m_possession ][ i ][ 0 ] = 12823;
					GameAI.m_playerStorage[ m_possession ][ i ][ 1 ] = 16007;
					break;
					}

				setState ( 1, 4, -1, -1 );

					return;
				}
			}

			else if ( m_matchSubState == 4 )
			{

			// When both teams are AI, the kick-off is forced once the timer has gone negative.
			if ( GameAI.teamGetControlType ( m_possession ) == 0 && GameAI.teamGetControlType ( m_possession ^ 1 ) == 0 && m_stateTimer < 0 )
				m_controller[ m_possession ].m_buttonThrough = true;

			GameFormation.exclusionZonesAdjustment ();

			//keep the replay recording buffer cleared
			GameRender.replayRecordBufferFlush ();

			// An AI side kicks off when its timer ends. A side of control type 2 also kicks off
			// early on a press.
			if ( ( GameAI.teamGetControlType ( m_possession ) == 0 && --m_stateTimer <= 0 ) ||
					( GameAI.teamGetControlType ( m_possession ) == 2 && ( --m_stateTimer <= 0 || m_controller[ m_possession ].m_buttonThrough ) ) )
				{

				setState ( 2, -1, -1, -1 );

				GameRender.boxSetState ( 5, 0, 0, 0, 0, 0, 0, false );

				// The first available player from the top is released to state 0, and the next
				// available one receives the kick-off pass.
				int transferTo = 0;
				for ( int i = 10; i > 0; i-- )
					{
					if ( GameAI.m_playerStorage[ m_possession ][ i ][ 49 ] == 2 )
						continue;

					GameAI.playerSetState ( GameAI.m_playerStorage[ m_possession ][ i ], 0, 0, 0 );

					transferTo = i;
					break;
					}

				//the kick-off pass goes to the next available player
				for ( int i = 10; i > 0; i-- )
					{
					if ( GameAI.m_playerStorage[ m_possession ][ i ][ 49 ] == 2 )
						continue;

					if ( i == transferTo )
						continue;

					m_controller[ m_possession ].m_tappedPass = true;
					refereeUpdateOffsidePlayerFlags ( true );
					GameAI.teamSetPossession ( GameAI.m_playerStorage[ m_possession ][ i ], GameAI.m_teamStorage[ m_possession ], m_possession );
					GameAI.passBall ( GameAI.m_ballStorage, GameAI.m_playerStorage[ m_possession ][ i ], 1 );
					GameAI.playerSetState ( GameAI.m_playerStorage[ m_possession ][ i ], 0, 0, 10 );

					if ( GameAI.teamGetControlType ( m_possession ) == 2 )
						{
						m_controller[ m_possession ].setControlPlayer ( GameAI.m_playerStorage[ m_possession ][ i ] );
						}

					return;
					}

				return;
				}
				}

			else if ( m_matchSubState == 8 || m_matchSubState == 9 ) {

				// select to skip the cutscene:
				if ( m_controller[ getPlayerTeam() ].checkSkipKey() )
					m_stateTimer = 0;

				// end of cutscene
				if ( --m_stateTimer <= 0 )
					{

					// After a goal in a shootout, re-arming the reset timer hands over to
					// penaltyShootOutUpdate on the next frame.
					if ( m_gameMode == 99 || ( m_gameMode == 1 && m_matchPeriod == 4 ) )
						{
						m_gameModeResetTimer = 1;

						}
					else	{

						int ballOnLeft;
						// ballOnLeft is 0 when the ball lies in team 1's half. Side 0 owns y below
						// 16007, as in the goal code in setStateMatchStateWaitForTimedEvent.
						if ( ( GameAI.m_ballStorage[ 1 ] < 16007 && GameAI.teamGetPitchSide ( 0 ) == 1 ) ||
								( GameAI.m_ballStorage[ 1 ] > 16007 && GameAI.teamGetPitchSide ( 0 ) == 0 ) )
							ballOnLeft = 0;
						else
							ballOnLeft = 1;

						if ( m_gameMode == 1 )
							{
							// In mode 1, the team owning the half the ball went into takes the
							// kick-off.
							m_possession = ballOnLeft ^ 1;
							}
						else if ( m_gameMode == 2 )
							{
							// Team 0 to kick-off
							m_possession = 0;
							}

						//ball back to the centre spot
						GameAI.m_ballStorage[ 0 ] = 12311;
						// Back to the centre spot, the same point centreAndStopBall uses.
						GameAI.m_ballStorage[ 1 ] = 16007;

						GameAI.teamSetState ( 0, 1 );
						GameAI.teamSetState ( 1, 1 );

						if (m_gameMode != 2){

							if ( XMLMenuSystem.m_replayOption != 0 )
							{
							m_replayDoNotTrigger = false;
							// With replays enabled, the goal replay (sub state 36 or 37, by half)
							// runs first and then returns to kick-off placement (1, 3).
							if ( ballOnLeft == 0 )
								setState ( 13, 36, 1, 3 );
							else
								setState ( 13, 37, 1, 3 );

							}
				else	{

						setState ( 1, 3, -1, -1 );

						}

					}
				else	{
						setState ( 1, 3, 2, -1 );

						}

					}
				}
				}

			else if ( m_matchSubState == 20 ){
			GameFormation.updateLevel1 ();
			if ( m_stateTimer-- <= 0 )
				setState ( m_matchNextState, m_matchNextSubState, -1, -1 );
			}

			else if ( m_matchSubState == 31 ){

			//quick play moment auto trigger
			if ( m_quickPlayMomentAvailable && ( m_controller[ m_quickPlayMomentTeam ].m_joystick & 0x50 ) != 0 )
				m_quickPlayMomentTriggered = true;

			// Box state 5 is the state waited for after a box closes.
			if ( GameRender.m_boxState == 5 )
				{
				m_quickPlayMomentAvailable = false;
				if ( m_quickPlayMomentTriggered )
					{
					m_quickPlayMomentTriggeredTimer = 32;
					// A triggered quick free kick, or a plain foul (decision 3), goes straight to
					// the restart. Other decisions fade out and stage the players for the referee
					// first.
					setFouled ( m_refereeDecision, false );
					}
				else if ( m_refereeDecision == 3 )
					{
					setFouled ( m_refereeDecision, false );
					}
				else	{
						GameRender.fadeSet ( false );
						if ( GameRender.m_fadeState == 1 )
							{
							// The fouling player is moved 512 towards y 0 and the fouled player
							// 512 the other way, with facings 224 and 160, so the two face each
							// other for the card.
							m_foulingPlayer[ 1 ] -= 512;
							m_foulingPlayer[ 21 ] = m_foulingPlayer[ 22 ] = 224;
							m_fouledPlayer[ 1 ] += 512;
							m_fouledPlayer[ 21 ] = m_fouledPlayer[ 22 ] = 160;
							setState ( 1, 5, -1, -1 );
							}
					}
				}
			}

			else if ( m_matchSubState == 32 ){

			//quick play moment auto trigger
			if ( m_quickPlayMomentAvailable && ( m_controller[ m_quickPlayMomentTeam ].m_joystick & 0x50 ) != 0 )
				m_quickPlayMomentTriggered = true;

			if ( GameRender.m_boxState == 5 )
				{
				m_quickPlayMomentAvailable = false;
				setState ( 9, 25, -1, -1 );
				}
			}

			else if ( m_matchSubState == 5 && GameRender.m_refereeAnimationCompleted ){
			GameRender.fadeSet ( false );
			if ( GameRender.m_fadeState == 1 )
				{
				// In the free kick challenge the referee sequence ends the session and returns to
				// menu 68 instead of showing a card.
				if ( m_gameMode == 5 )
					{
					XMLMenuSystem.m_inGameFlag = false;
					MainFrame.m_loadReturnMenu = 68;
					XMLMenuSystem.m_menuTextBlockNumLines = 0;
					MainFrame.setMasterState ( 3 );
					XMLMenuSystem.m_gameInProgress = false;
					}
				else	{
						setState ( 12, -1, -1, -1 );
					}
				}
			}
		}

	public static final void updateMatchStateCelebrations(){

			// A press leaves the celebration only once m_europeanCupTrophyLifted has been set;
			// before that the press is just consumed.
			if ( m_controller[ getPlayerTeam() ].m_buttonThrough )
				{
				if ( m_europeanCupTrophyLifted )
					{
					resetSubsData();

					matchEventMakeString ();

					XMLMenuSystem.m_overrideLoadMenu = -1;

					XMLMenuSystem.m_inGameFlag = false;
					MainFrame.setMasterState ( 3 );
					XMLMenuSystem.m_gameInProgress = false;
					}
				else	{
						m_controller[ getPlayerTeam() ].m_buttonThrough = false;
				}

					}

		}

	public static final void updateMatchStateInplay(){

				m_inPlayTimer++;
				if ( GameAI.ballIsInTheGoal() )
					{

					// A ball in the goal with no decision, or decision 1 or 2, is treated as a
					// goal. Side 32 is the end below y 16007 and side 16 the other end.
					if ( m_refereeDecision == 0 || m_refereeDecision == 1 || m_refereeDecision == 2 )
						{
						ballSetOutOfPitchSide ( GameAI.m_ballStorage[ 1 ] < 16007 ? 32 : 16 );
						}
					else	{
							refereeUpdate ();
					}

					}
				else	{

					GameAI.m_teamStorage[ m_possession ][ 7 ]++;
					GameAI.m_teamStorage[ m_possession ][ 1 ]++;

					if ( ( GameAI.m_teamStorage[ m_possession ][ 20 ] ) < 150 )
						GameAI.m_teamStorage[ m_possession ][ 20 ]++;

					//counted once: the value is pinned at 150 afterwards
					if ( GameAI.m_teamStorage[ m_possession ][ 20 ] > 72 && GameAI.m_teamStorage[ m_possession ][ 20 ] < 150 )
						{

						GameAI.m_teamStorage[ m_possession ][ 20 ] = 150;

						//only award for a controlled player
						if ( m_controller[ m_possession ].m_controlPlayer != null )
							{
							m_controller[ m_possession ].m_controlPlayer[ 76 ]++;
							beAProCheckIfBAPStatAchieved ( 6, m_controller[ m_possession ].m_controlPlayer, null );
							}

						}
					GameAI.ballGetLastTouchPlayer()[ 73 ]++;

					// Player selection is switched off during a shootout.
					if ( m_matchPeriod != 4 )
						{

						for ( int i = 0; i < 2; i++ )
							{
							if ( m_controller[ i ].assessNeedForPlayerSelect () == true )
								m_controller[ i ].updatePlayerSelect ( m_controller[ i ].m_forcePlayerSelect );

							}
						}

					// Formation AI does not run in shootout modes.
					if ( m_gameMode != 99 && !( m_gameMode == 1 && m_matchPeriod == 4 ) )
						{

						GameFormation.updateLevel1 ();
						GameFormation.updateLevel2 ();

						}

					refereeUpdate ();

					}

		}

	public static final void updateMatchStateTrainingReset(){
		}

	public static final void updateMatchStateOutOfPlay ()
	{

		// Counts down every frame; micro games are cancelled each frame while the ball is dead.
		m_stateTimer--;

		m_controller[ 0 ].m_microGame.cancelMicroGame();
		m_controller[ 1 ].m_microGame.cancelMicroGame();

		GameAI.ballSetToFreeBall ();

		//quick play moment auto trigger
		if ( m_quickPlayMomentAvailable && ( m_controller[ m_quickPlayMomentTeam ].m_joystick & 0x50 ) != 0 ){
			m_quickPlayMomentTriggered = true;
			}

		// Tutorials other than 6 hold here until the tutorial code moves on, so the timer below is
		// not acted on.
		if ( m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6 ){
			return;
			}

		GameFormation.updateLevel1 ();

		if ( m_stateTimer <= 0 ){
			// Corner init (16) and goal kick init (40) go through here. A goal kick may get a
			// replay first when m_replayOption is 2.
			if ( ( m_matchNextSubState == 16 ) || ( m_matchNextSubState == 40 ) ){

				if ( m_gameMode != 2 && m_matchNextSubState == 40 )
					{
					if ( XMLMenuSystem.m_replayOption == 2 )
						setState ( 13, 38, 17, 40 );
					else
						setState ( 17, 40, -1, -1 );
					}
				else	{
						setState ( m_matchNextState, m_matchNextSubState, -1, -1 );
				}
					}
			else if ( m_gameMode != 99 && !( m_gameMode == 1 && m_matchPeriod == 4 ) ){
				setState ( m_matchNextState , m_matchNextSubState, -1, -1 );
				}

			else{
				// In shootout modes the restart is handed to penaltyShootOutUpdate on the next
				// frame.
				m_gameModeResetTimer = 1;
			}

		}

		}

	public static final void updateMatchStateEndOfPeriod()
		{

		// setStateMatchStateEndOfPeriod starts the timer at 36, so this runs 36 frames after the
		// whistle.
		if ( --m_stateTimer == 0 )
		{
		GameRender.replayRecordBufferFlush ();

			// Periods 0 and 2 always go to the break menu.
			if ( m_matchPeriod == 0 || m_matchPeriod == 2 )
				{
				MainFrame.setMasterState( 7 );

				XMLMenuSystem.m_globalArray[ 1 ] = 1;

				XMLMenuSystem.setMenu ( 10 );
				}
			else if ( ( m_gameMode == 1 && ( XMLMenuSystem.m_menuMatchType == 5 || XMLMenuSystem.m_menuMatchType == 2 ||
						XMLMenuSystem.m_menuMatchType == 4 || XMLMenuSystem.europeanCupIsCurrentFixtureEuropeanCupGame() ) ) ||
						XMLMenuSystem.m_seasonStorage[ 207 ] == 2 )
				{
					boolean playOn = false;
					boolean endMatch = false;

					//a draw with extra time enabled may carry the match into another period
					if ( m_extraTimeSetting != 0 && GameAI.m_teamStorage[ 0 ][ 6 ] == GameAI.m_teamStorage[ 1 ][ 6 ] )
						{
						// Only a draw with extra time enabled can continue. Settings 1 and 3 play
						// on from period 1. Setting 2 jumps to period 3. From period 3, setting 1
						// ends the match and any other setting plays on.
						if ( m_matchPeriod == 1 && ( m_extraTimeSetting == 1 || m_extraTimeSetting == 3 ) )
							playOn = true;
						else if ( m_matchPeriod == 1 && m_extraTimeSetting == 2 )
							{
							m_matchPeriod = 3;
							playOn = true;
							}
						else if ( m_matchPeriod == 3 && m_extraTimeSetting == 1 )
							endMatch = true;
						else if ( m_matchPeriod == 3 )
							playOn = true;
						}
					else	{
							endMatch = true;
						}

					if ( endMatch )
						setState ( 15, -1, -1, -1 );

					if ( playOn )
						{
						MainFrame.setMasterState( 7 );
						XMLMenuSystem.m_globalArray[ 1 ] = 1;
						XMLMenuSystem.setMenu ( 10 );
						m_controller[0].m_goIntoPause = m_controller[1].m_goIntoPause = true;
						}
				}
			else	{
					setState ( 15, -1, -1, -1 );
				}

		// Joysticks are cleared so the press that ended the period does not carry over.
		Controller controller = m_controller[0];
			m_controller[1].m_joystick = 0 ;
			controller.m_joystick = 0;

			}

		}

	/*
	 ============================================================================================

	 	THROW IN

	 ============================================================================================
	 */

	public static final void updateMatchStateThrowIn ()
	{

	GameFormation.updateLevel1 ();

		switch ( m_matchSubState )
			{

			case 44:
				updateMatchSubStateThrowInInit ();

				break;

			case 45:
				m_quickPlayMomentAvailable = false;
				if ( m_quickPlayMomentTriggered )
					{
					m_quickPlayMomentTriggered = false;
					m_quickPlayMomentTriggeredTimer = 32;
					quickPlayMomentPlayThrowin ();
					}
				else	{

						updateMatchSubStateThrowInAim ();
					}
				break;

			case 46:

				updateMatchSubStateThrowInMicroGame ();
				break;

			case 47:
				updateMatchSubStateThrowInPerfrom ();
				break;
			}

		}

	/*
	 ============================================================================================

		THROW IN	INITIALISE

	 ============================================================================================
	 */

	public static final void updateMatchSubStateThrowInInit (){

		// The aim phase gets one second of frames.
		m_stateTimer = MainFrame.m_inGameFrameRate;

		//quick play moment auto trigger
		if ( m_quickPlayMomentAvailable && ( m_controller[ m_quickPlayMomentTeam ].m_joystick & 0x50 ) != 0 )
			{
			m_quickPlayMomentTriggered = true;
			}

			// State 12 is the state a set piece taker reaches when he is in place under player
			// control.
			if ( m_setPieceTaker[ 28 ] == 12 )
				{
					setState ( 5, 45, -1, -1 );
				}

		}

	public static final void updateMatchSubStateThrowInAim (){

		setPieceUpdateTargets ( m_possession, m_setPieceTaker );

		int[] passTarget = GameAI.getPassTarget ( m_setPieceTaker );
		if ( passTarget != null )
			{
			m_setPieceTargetObject[ 0 ] = passTarget[ 0 ];
			m_setPieceTargetObject[ 1 ] = passTarget[ 1 ];
			}

		m_controller[ m_possession ].updateMoveCameraAlongTheTrajectoryLine ();

		// The throw goes only once fade state 2 is reached, on timeout or on a press.
		if ( (m_stateTimer == 0 || m_controller[m_possession].m_buttonThrough) && GameRender.m_fadeState == 2 ) {
			setState ( 5, 47, -1, -1 );
			m_controller[m_possession].m_passBall = true;
			}

	}

	public static final void updateMatchSubStateThrowInMicroGame (){
		m_controller[m_possession].setControlPlayer ( m_setPieceTaker );

		}

	public static final void updateMatchSubStateThrowInPerfrom (){

		GameAI.ballSetCollision ( true );
		// The throw is complete once the ball x is strictly inside the touchlines (1..24621).
		if ( ( GameAI.m_ballStorage[ 0 ] > 1 ) && ( GameAI.m_ballStorage[ 0 ] < 24621 ) )
			{
			setState ( 2, -1, -1, -1 );
			}
		}

	/*
	 ============================================================================================

		CORNER KICK

	 ============================================================================================
	*/
	public static final void updateMatchStateCorner ()
		{

		switch ( m_matchSubState )
			{

			case 16:
				updateMatchSubStateCornerInit ();

				break;

			case 17:
				updateMatchSubStateCornerAim ();

				break;

			case 18:

				updateMatchSubStateCornerMicroGame ();

				break;

			case 19:

				updateMatchSubStateCornerTakingIt ();
				break;

			}

		}

























	public static final void updateMatchSubStateCornerInit()
	{
		// Fade state 1 means fully faded out. The corner is set up only then, and
		// m_stateDelayedInitialisation makes the setup run once.
		if (GameRender.m_fadeState == 1)
		{
			if (m_stateDelayedInitialisation)
			{
				m_stateDelayedInitialisation = false;
				setSubStateCornerInit(-1, -1);
				GameFormation.jumpPlayersToTheirPositions();
			}
			// the taker is under player control
			if (m_setPieceTaker != null && m_setPieceTaker[28] == 12)
			{
				setState(6, 17, -1, -1);
				m_setPieceMode = 1; // crossing mode
				// set players to take up their positions
				GameFormation.jumpPlayersToTheirPositions();

				GameRender.fadeSet(true); // immediate, no wait sequence
			}
			// restore the last state
			if (m_resetSetPieceTakerInfo == true)
			{
				setPieceReLoadSavedTargetInfo(false);
			}
		}
	}

	public static final void updateMatchSubStateCornerAim()
	{
		// Aiming is ignored until the fade-in has finished.
		if (GameRender.m_fadeState != 2)
		{
			return;
		}
		setPieceUpdateTargets(m_possession, m_setPieceTaker);

		if (m_possession != getPlayerTeam())
		{
			XMLMenuSystem.setSoftKeys(9, 9);
		}

		int[] passTarget = GameAI.getPassTarget(m_setPieceTaker);
		// Trajectory type 3 marks a short pass (target nearer than 4250).
		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true)
		{
			m_trajectoryType = 3;
		}

		// set the 3D view target
		m_setPieceTargetObject[0] = passTarget[0];
		m_setPieceTargetObject[1] = passTarget[1];

		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}

	public static final void updateMatchSubStateCornerMicroGame()
	{
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public static final void updateMatchSubStateCornerTakingIt()
	{
	}

	public static final void updateMatchStatePenalty()
	{
		switch (m_matchSubState)
		{
		// No break: the hint step falls through to the init step in the same frame.
		case 54:
			updateMatchSubStatePenaltyHint();
		case 12:
			updateMatchSubStatePenaltyInit();
			break;
		case 13:
			updateMatchSubStatePenaltyAim();
			break;

		case 14:
			updateMatchSubStatePenaltyMicroGame();
			break;
		case 15:
			updateMatchSubStatePenaltyKick();
			break;
		}

		// Vibration is limited to the human side's kicks while the shootout can still be decided.
		if (m_setPieceTaker != null && m_setPieceTaker[12] == getPlayerTeam() && canWinOrLosePKShootout())
		{
			updatePKVibration();
		}
	}

	public static final void updateMatchSubStatePenaltyHint()
	{
		setSubStatePenaltyHint();
	}

	public static final void updateMatchSubStatePenaltyInit()
	{
		if (GameRender.m_fadeState == 1)
		{
			// Runs on every frame while faded out, not only once.
			setSubStatePenaltyInit(-1, -1);
			GameFormation.jumpPlayersToTheirPositions();
			m_setPieceMode = 0;
			if (m_setPieceTaker != null && m_setPieceTaker[28] == 12)
			{
				if (isShootoutViewEnabled() == true)
				{
					if (GameRender.m_stadiumPlayersEyeView == false)
					{
						GameRender.stadiumRendererPitchMapGenerate(true);
					}
					GameRender.shootoutPlayersLoad(m_possession, m_setPieceTaker, GameAI.m_playerStorage[m_possession ^ 1][0]);
				}
				// player is taking a penalty
				setState(8, 13, 8, 5);
				GameRender.fadeSet(true); // immediate, no wait sequence
			}
			// otherwise (after the wait in some modes) place the taker behind the ball
			else if ((m_gameMode != 99) && (m_gameMode != 1 || m_matchPeriod != 4) || m_stateTimer-- <= 0)
			{
				// The AI taker is placed 1536 from the ball, towards the centre line.
				if (m_setPieceTaker[28] != 11)
				{
					GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + (GameAI.m_ballStorage[1] < 16007 ? 1536 : -1536), 11);
					GameFormation.jumpPlayersToTheirPositions();
				}
			}
		}
	}

	public static final void updateMatchSubStatePenaltyAim()
	{
		// update aim data for the camera
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
		// penalty mode
		m_setPieceMode = 0;

		managerTipCheckandShowForPenalty();
	}

	public static final void updateMatchSubStatePenaltyMicroGame()
	{
		if (m_possession == getPlayerTeam())
		{}
		XMLMenuSystem.setSoftKeys(9, 9);
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public static final void updateMatchSubStatePenaltyKick()
	{}

	public static final void updateMatchStateFreeKick()
	{
		switch (m_matchSubState)
		{
		case 25:
			updateMatchSubStateFreeKickInit();
			break;
		case 26:
			updateMatchSubStateFreeKickAimWhilstInPassMode();
			break;
		case 27:
			updateMatchSubStateFreeKickAimWhilstInShootMode();
			break;
		case 28:
			updateMatchSubStateFreeKickMicroGame();
			break;
		case 55:
			updateMatchSubStateFreeKickHint();
		}
	}

	public static final void updateMatchSubStateFreeKickHint()
	{
		setSubStateFreeKickHint();
	}

	public static final void updateMatchSubStateFreeKickInit()
	{
		m_controller[m_possession].resetAllActions();
		// The training (2) and challenge (5) modes skip the fade wait.
		if (GameRender.m_fadeState == 1 || m_gameMode == 2 || m_gameMode == 5)
		{
			if (m_stateDelayedInitialisation)
			{
				m_stateDelayedInitialisation = false;
				setSubStateFreeKickInit();
				GameFormation.jumpPlayersToTheirPositions();
			}
			if (m_setPieceTaker != null && m_setPieceTaker[28] == 12)
			{
				if (m_setPieceMode == 0)
				{
					setState(9, 27, -1, -1);
				}
				else
				{
					setState(9, 26, -1, -1);
				}
				// player is taking a free kick
				GameFormation.jumpPlayersToTheirPositions();
				// Three seconds of frames for the aim phase.
				m_stateTimer = 3 * MainFrame.m_inGameFrameRate;
				if (m_gameMode != 2)
				{
					GameRender.fadeSet(true); // immediate, no wait sequence
				}
			}
			// restore the last state
			if (m_resetSetPieceTakerInfo == true)
			{
				setPieceReLoadSavedTargetInfo(false);
			}
		}
	}

	public static final void updateMatchSubStateFreeKickAimWhilstInShootMode()
	{
		m_controller[m_possession].resetAllActions();
		setPieceUpdateTargets(m_possession, m_setPieceTaker);

		if (m_possession == getPlayerTeam())
		{}

		if (m_gameMode != 2)
		{
			managerTipCheckandShowForAttackingFreeKick();
		}

		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}

	public static final void updateMatchSubStateFreeKickTakeKickWhilstInShootMode()
	{
	}

	public static final void updateMatchSubStateFreeKickAimWhilstInPassMode()
	{
		m_controller[m_possession].resetAllActions();
		setPieceUpdateTargets(m_possession, m_setPieceTaker);

		if (m_possession != getPlayerTeam())
		{
			XMLMenuSystem.setSoftKeys(9, 9);
		}

		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true)
		{
			m_trajectoryType = 3;
		}
		int[] passTarget = GameAI.getPassTarget(m_setPieceTaker);

		// set the 3D view target
		m_setPieceTargetObject[0] = passTarget[0];
		m_setPieceTargetObject[1] = passTarget[1];

		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}

	public static final void updateMatchSubStateFreeKickTakeKickWhilstInPassMode()
	{}

	public static final void updateMatchSubStateFreeKickMicroGame()
	{
		if (m_possession == getPlayerTeam())
		{}
		// pick player who is taking the free kick
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public static final void updateMatchStateGoalKeeperDropKick()
	{
	}

	public static final void updateMatchStateGoalKeeperDropKickAim()
	{
	}

	public static final void updateMatchStateGoalKeeperDropKickSelect()
	{
		GameFormation.updateLevel1();
	}

	public static void updateMatchStateGoalKick()
	{
		switch (m_matchSubState)
		{
		case 40:
			updateMatchSubStateGoalKickInit();
			break;
		case 41:
			updateMatchSubStateGoalKickAim();
			break;
		case 42:
			updateMatchSubStateGoalKickMicroGame();
			break;
		case 43:
			updateMatchSubStateGoalKickPerformKick();
			break;
		}
	}

	public static final void updateMatchSubStateGoalKickInit()
	{
		if (GameRender.m_fadeState == 1)
		{
			setSubStateGoalKickInit(-1, -1);
			GameFormation.updateLevel1();
			GameRender.fadeSet(true); // immediate, no wait sequence
			// set players to take up their positions
			GameFormation.jumpPlayersToTheirPositions();
		}
	}

	public static final void updateMatchSubStateGoalKickAim()
	{
		GameFormation.updateLevel1();
	}

	public static final void updateMatchSubStateGoalKickMicroGame()
	{
		GameFormation.updateLevel1();
	}

	public static final void updateMatchSubStateGoalKickPerformKick()
	{
	}

	public static final void updateMatchStateRefereeGivingCard()
	{
		// The card step is retried until the fouling player leaves state 75, the state
		// setStateMatchStateWaitRefCard gives when [49] becomes 2.
		if (m_foulingPlayer[28] != 75)
		{
			if (--m_stateTimer <= 0)
			{
				setFouled(m_refereeDecision, false);
			}
		}

		// move the fouling player to his new position
		if (GameRender.m_fadeState == 1)
		{
			// While faded out, the fouling player jumps to his stored target [15],[16].
			m_foulingPlayer[0] = m_foulingPlayer[15];
			m_foulingPlayer[1] = m_foulingPlayer[16];
		}
	}

	public static final void updateMatchStateReplay()
	{
		XMLMenuSystem.setSoftKeys(688, 9);
		if (m_controller[0].m_skipReplay || m_controller[1].m_skipReplay)
		{
			interruptContinueMatchTimer();

			// Sub state 33 is a replay started from the in-game menu. That menu is restored and
			// the saved states are put back directly, without calling setState.
			if (m_matchSubState == 33)
			{
				if (XMLMenuSystem.m_inGamePrevMenu >= 0)
				{
					XMLMenuSystem.setMenu(XMLMenuSystem.m_inGamePrevMenu);
				}
				else
				{
					XMLMenuSystem.setMenu(36);
				}
			}

			GameRender.replaySetState(false, -1, -1);

			if (m_matchSubState == 33)
			{
				m_matchState = m_matchPrevState;
				m_matchSubState = m_matchPrevSubState;
				m_matchNextState = m_matchPrevNextState;
				m_matchNextSubState = m_matchPrevNextSubState;
			}
			else
			{
				MainFrame.clearJoystick();
				// Other replays continue to the state queued when the replay began.
				setState(m_matchNextState, m_matchNextSubState, 2, -1);
			}

			m_controller[1].m_skipReplay = m_controller[0].m_skipReplay = false;
		}
	}

	public static final void updateMatchStateReplayOffside()
	{
		updateMatchStateReplay();
	}

	public static final void updateMatchStateManOfTheMatch()
	{
		// m_manOfTheMatchDelay is -1 when idle. Once started at 8, input is ignored for 8 frames
		// and is then cleared so a held key does not act.
		if (m_manOfTheMatchDelay >= 0)
		{
			m_manOfTheMatchDelay--;
			if (m_manOfTheMatchDelay >= 0)
			{ // wait for the delay to finish
				return;
			}
			MainFrame.clearJoystick();
			MainFrame.m_keysReleasedThisFrame = 0;
		}

		m_stateTimer = 100;

		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		if ((m_controller[getPlayerTeam()].m_joystick & 0x50) == 0)
		{
			lskWasReleased = true;
		}

		// act only on a fresh press
		if (((m_controller[getPlayerTeam()].m_joystick & 0x50) != 0) && ((m_controller[getPlayerTeam()].m_lastJoystickWatchValue & 0x50) == 0))
		{
			switch (XMLMenuSystem.m_currMenu)
			{
			case -31:
			case -30:
			case 10:
			{
				if ((XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 1) || (XMLMenuSystem.m_menuMatchType == 5))
				{
					XMLMenuSystem.setMenu(25);
					m_controller[getPlayerTeam()].m_joystick = 0;
					// Setting 0x40 in the last watch value makes the current hold look already
					// seen, so it cannot fire again on the next screen.
					m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
					lskWasReleased = false;
				}
				else if (XMLMenuSystem.m_menuMatchType == 4)
				{
					resetSubsData();
					XMLMenuSystem.setMenu(-29);
					m_controller[getPlayerTeam()].m_joystick = 0;
					m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
				}
				else
				{
					// get next screen
					resetSubsData();

					// 1000 is the ceiling beAProUpdateBAPPoints clamps the rating to.
					if (m_beAProRating == 1000 && !XMLMenuSystem.isTrophyAcquired(4))
					{
						XMLMenuSystem.addTrophyInGame(4);
					}

					int nTrophyIndex = XMLMenuSystem.trophyAcquiredInLastGame();
					if (nTrophyIndex != -1)
					{
						int value = XMLMenuSystem.getTrophyStringId(nTrophyIndex);
						if (value != -1)
						{
							XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.getMenuStringCoded(XMLMenuSystem.m_s_codedTextArray[0][0], 0, value, 0);
						}
						XMLMenuSystem.setMenu(30);
						// A trophy screen comes first. The delay stops the same press from also
						// leaving that screen.
						if (m_manOfTheMatchDelay < 0)
						{ // start delay if not already running
							m_manOfTheMatchDelay = 8;
						}
						lskWasReleased = false;
					}
					else if (((m_controller[getPlayerTeam()].m_joystick & 0x50) != 0) && lskWasReleased)
					{
						matchEventMakeString();
						if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)
						{
							XMLMenuSystem.calculateProStats();
						}
						if (XMLMenuSystem.europeanCupIsEuropeanCupWon())
						{
							GameRender.m_replayInProgress = false;
							setState(19, -1, -1, -1);
							XMLMenuSystem.setMenu(36);
						}
						else
						{
							XMLMenuSystem.m_overrideLoadMenu = -1;
							XMLMenuSystem.m_inGameFlag = false;
							MainFrame.setMasterState(3);
							XMLMenuSystem.m_gameInProgress = false;
							DDDebug.init();
						}
					}
				}
				m_controller[getPlayerTeam()].m_joystick = 0;
				m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
			}
				break;
			case 25:
			{
				if (((m_controller[getPlayerTeam()].m_joystick & 0x50) != 0) && lskWasReleased)
				{
					boolean wonCup = false;

					if (XMLMenuSystem.m_menuMatchType == 5)
					{
						if (XMLMenuSystem.cupIsTournamentWon())
						{
							wonCup = true;
						}
					}
					else
					{
						if (XMLMenuSystem.europeanCupIsEuropeanCupWon())
						{
							wonCup = true;
						}
					}
					if (wonCup)
					{
						GameRender.m_replayInProgress = false;
						setState(19, -1, -1, -1);
						XMLMenuSystem.setMenu(36);
					}
					else
					{
						XMLMenuSystem.m_overrideLoadMenu = -1;
						XMLMenuSystem.m_inGameFlag = false;
						resetSubsData();
						MainFrame.setMasterState(3);
						XMLMenuSystem.m_gameInProgress = false;
					}
				}
				break;
			}
			case 30:
			{
				if (lskWasReleased)
				{
					int nTrophyIndex = XMLMenuSystem.trophyAcquiredInLastGame();
					if (nTrophyIndex != -1)
					{
						int value = XMLMenuSystem.getTrophyStringId(nTrophyIndex);
						if (value != -1)
						{
							XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.getMenuStringCoded(XMLMenuSystem.m_s_codedTextArray[0][0], 0, value, 0);
						}
						XMLMenuSystem.setMenu(30);
						if (m_manOfTheMatchDelay < 0)
						{ // start delay if not already running
							m_manOfTheMatchDelay = 8;
						}
					}
					else
					{
						matchEventMakeString();
						if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)
						{
							XMLMenuSystem.calculateProStats();
						}
						if (XMLMenuSystem.europeanCupIsEuropeanCupWon())
						{
							GameRender.m_replayInProgress = false;
							setState(19, -1, -1, -1);
							XMLMenuSystem.setMenu(36);
						}
						else
						{
							XMLMenuSystem.m_overrideLoadMenu = -1;
							XMLMenuSystem.m_inGameFlag = false;
							MainFrame.setMasterState(3);
							XMLMenuSystem.m_gameInProgress = false;
							DDDebug.init();
						}
					}
					lskWasReleased = false;
				}
			}
				break;

			case 31:
				XMLMenuSystem.setMenu(10);
				// prevent further events
				m_controller[getPlayerTeam()].m_joystick = 0;
				m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
				MainFrame.m_keyState = 0;
				break;
			// Last case, so no break is needed.
			case -29:
				sendRematchPacket(true);
			}
		}
		else
		{
			// 0x20 is the back mask. On the rematch screen it declines the rematch and leaves to
			// menu 2.
			if ((m_controller[getPlayerTeam()].m_joystick & 0x20) != 0)
			{
				if (XMLMenuSystem.m_currMenu == -29)
				{
					sendRematchPacket(false);
					XMLMenuSystem.m_overrideLoadMenu = -1;
					XMLMenuSystem.m_inGameFlag = false;
					MainFrame.m_loadReturnMenu = 2;
					MainFrame.setMasterState(3);
					XMLMenuSystem.m_gameInProgress = false;
					DDDebug.init();
				}
				// prevent further events
				m_controller[getPlayerTeam()].m_joystick = 0;
				MainFrame.m_keyState = 0;
			}
		}
	}

	public static final void updateMatchStateShowHighlights()
	{
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		if (m_controller[0].m_skipToMatchStats || m_controller[1].m_skipToMatchStats)
		{
			MainFrame.m_joystick = 0;
			MainFrame.m_joystickHeld = 0;
			MainFrame.m_keyState = 0;
			m_controller[getPlayerTeam()].m_joystick = 0;
			m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
			m_controller[1].m_skipToMatchStats = m_controller[0].m_skipToMatchStats = false;
			setState(7, -1, -1, -1);
		}
		if (m_controller[getPlayerTeam()].m_skipToNextHighlight)
		{
			MainFrame.m_joystick = 0;
			MainFrame.m_joystickHeld = 0;
			MainFrame.m_keyState = 0;
			m_controller[getPlayerTeam()].m_joystick = 0;

			GameRender.fadeSet(false);
			m_controller[1].m_skipToNextHighlight = m_controller[0].m_skipToNextHighlight = false;
		}
	}


    // Booleans


    public static final void updateMatchStateEndOfMatch() {
        m_controller[0].setControlPlayer(null);
        m_controller[1].setControlPlayer(null);
        if (m_controller[getPlayerTeam()].checkSkipKey()) {
            m_stateTimer = 0;
            GameRender.boxClose();
        }
        // Runs once the box has closed and the timer has reached 0. The timer keeps counting below
        // 0, which the final branch uses.
        if (--m_stateTimer <= 0 && GameRender.m_boxState == 5) {
            m_controller[getPlayerTeam()].resetSkipKey();
            if (m_gameMode == 99) {
                // penalty_highscore_state is set when a shootout finishes, and it picks the return
                // menu.
                if (penalty_highscore_state) {
                    penalty_highscore_state = false;
                    MainFrame.m_loadReturnMenu = 70;
                } else {
                    MainFrame.m_loadReturnMenu = 14;
                }
                XMLMenuSystem.m_inGameFlag = false;
                resetSubsData();
                MainFrame.setMasterState(3);
                XMLMenuSystem.m_gameInProgress = false;
            } else {
                // Be A Pro teams stats achievement update
                for (int i = 0; i < 2; i++)
                    if (GameAI.m_teamStorage[i ^ 1][6] == 0 && i == getPlayerTeam()) // clean sheet
                        beAProTeamStatAchieved(16);
                if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 1
                        || XMLMenuSystem.m_menuMatchType == 5) {
                    GameAI.m_manOfTheMatch = GameAI.calculateManOfTheMatch(getPlayerTeam());
                }
                if (XMLMenuSystem.m_menuMatchType == 1 || XMLMenuSystem.m_menuMatchType == 5) {
                    if (XMLMenuSystem.m_menuMatchType == 1) {
                        if (XMLMenuSystem.m_menuSeasonType == 2) {
                            XMLMenuSystem.bringInitialNewspaperMenu = false;
                            MainFrame.m_loadReturnMenu = 72;
                            int jMan = GameAI.m_playerStorage[getPlayerTeam()][XMLMenuSystem.m_beAProPlayerIndex][11];
                            // Bits 3-5 of a player's stats word hold the remaining suspension
                            // games.
                            int j = (XMLMenuSystem.m_gmodePlayerStats[jMan] & 0x38) >> 3; // suspension games
                            if (j != 0) {
                                XMLMenuSystem.bapPlayerWasSuspendedLastGame = true;
                            }
                        }
                        else {
                            if (XMLMenuSystem.europeanCupIsCurrentFixtureEuropeanCupGame()) {
                                XMLMenuSystem.m_resultsInitialised = false;
                                MainFrame.m_loadReturnMenu = 36;
                            } else {
                                XMLMenuSystem.m_resultsInitialised = false;
                                MainFrame.m_loadReturnMenu = 34;
                            }
                        }
                    }
                    else {
                        XMLMenuSystem.m_resultsInitialised = false;
                        MainFrame.m_loadReturnMenu = 35;
                    }
                    // count down the remaining suspension games of each player
                    for (int i = 0; i < 18; i++) {
                        // Two 3-bit counters per player (bits 3-5 and 6-8) are counted down. A
                        // counter of 1 is cleared to 0, e.g. 3 becomes 2 and 1 becomes 0.
                        int playerIndex = i;
                        getPlayerTeam();

                        int temp = (XMLMenuSystem.m_gmodePlayerStats[playerIndex]
                                & 0x38) >> 3;
                        // The counter is cleared first and written back only when it was above 1,
                        // so a counter of 1 reaches 0 without an explicit subtraction.
                        XMLMenuSystem.m_gmodePlayerStats[playerIndex] &= ~0x38;
                        if (temp > 1) {
                            temp--;
                            XMLMenuSystem.m_gmodePlayerStats[playerIndex] |= (temp << 3);
                        }

                        temp = (XMLMenuSystem.m_gmodePlayerStats[playerIndex] & 0x1c0)
                                >> 6;
                        XMLMenuSystem.m_gmodePlayerStats[playerIndex] &= ~0x1c0;
                        if (temp > 1) {
                            temp--;
                            XMLMenuSystem.m_gmodePlayerStats[playerIndex] |= (temp << 6);
                        }
                    }
                    if (!XMLMenuSystem.europeanCupIsCurrentFixtureEuropeanCupGame()) {
                        // Opponents high score
                        if (XMLMenuSystem.m_gmodePlayerStats[61] < GameAI.m_teamStorage[getOpponentTeam()][6]) {
                            XMLMenuSystem.m_gmodePlayerStats[61] = GameAI.m_teamStorage[getOpponentTeam()][6];
                            // Stats 61-72 hold records such as the highest scores and the biggest
                            // margins. Each record saves the fixture number from entry 60 next to
                            // its values.
                            XMLMenuSystem.m_gmodePlayerStats[62] = XMLMenuSystem.m_gmodePlayerStats[60];
                        }
                        // Players high score
                        if (XMLMenuSystem.m_gmodePlayerStats[63] < GameAI.m_teamStorage[getPlayerTeam()][6]) {
                            XMLMenuSystem.m_gmodePlayerStats[63] = GameAI.m_teamStorage[getPlayerTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[64] = XMLMenuSystem.m_gmodePlayerStats[60];
                        }
                        // Players biggest losing margin
                        if (GameAI.m_teamStorage[getOpponentTeam()][6] >
                                GameAI.m_teamStorage[getPlayerTeam()][6] &&
                                XMLMenuSystem.m_gmodePlayerStats[65] < GameAI.m_teamStorage[getOpponentTeam()][6] -
                                        GameAI.m_teamStorage[getPlayerTeam()][6]) {
                            XMLMenuSystem.m_gmodePlayerStats[65] =
                                    GameAI.m_teamStorage[getOpponentTeam()][6] -
                                            GameAI.m_teamStorage[getPlayerTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[68] = XMLMenuSystem.m_gmodePlayerStats[60];
                            XMLMenuSystem.m_gmodePlayerStats[66] = GameAI.m_teamStorage[getOpponentTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[67] = GameAI.m_teamStorage[getPlayerTeam()][6];
                        }
                        // Players biggest winning margin
                        if (GameAI.m_teamStorage[getPlayerTeam()][6] >
                                GameAI.m_teamStorage[getOpponentTeam()][6] &&
                                XMLMenuSystem.m_gmodePlayerStats[69] < GameAI.m_teamStorage[getPlayerTeam()][6] -
                                        GameAI.m_teamStorage[getOpponentTeam()][6]) {
                            XMLMenuSystem.m_gmodePlayerStats[69] =
                                    GameAI.m_teamStorage[getPlayerTeam()][6] -
                                            GameAI.m_teamStorage[getOpponentTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[72] = XMLMenuSystem.m_gmodePlayerStats[60];
                            XMLMenuSystem.m_gmodePlayerStats[70] = GameAI.m_teamStorage[getOpponentTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[71] = GameAI.m_teamStorage[getPlayerTeam()][6];
                        }
                    }
                    // Set Man Of The Match
                    XMLMenuSystem.m_gmodePlayerStats[73] = GameAI.m_manOfTheMatch;
                    for (int i = 0; i < 18; i++) {
                        int[] player = GameAI.m_playerStorage[getPlayerTeam()][i];

                        if (XMLMenuSystem.m_menuSeasonType == 2) {
                            // Fatigue [79] recovers between matches by 6400 in Be A Pro, never
                            // ending below 12800, or by 4800 otherwise. It is capped at 25600 in
                            // both cases.
                            player[79] = DDMath.min(player[79] + 6400, 25600);
                            player[79] = DDMath.max(player[79], 12800);
                        } else {
                            player[79] = DDMath.min(player[79] + 4800, 25600);
                        }
                    }
                    XMLMenuSystem.getMenuFatigue();
                    if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 1) {
                        // Save record ids per mode: 10-12 for season type 1, 6-8 for match type 5,
                        // 14 for Be A Pro stats.
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 10, false);
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 11, false);
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuForm, 18, 12, false);
                    } else if (XMLMenuSystem.m_menuMatchType == 5) {
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 6, false);
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 7, false);
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuForm, 18, 8, false);
                    }
                    else // Be A Pro
                    {
                        // check Solid Defence trophy
                        if (GameAI.m_teamStorage[getOpponentTeam()][6] == 0) {
                            XMLMenuSystem.m_solidDefenceCounter++;
                            if (XMLMenuSystem.m_solidDefenceCounter >= 3 &&
                                    !XMLMenuSystem.isTrophyAcquired(2)) {
                                XMLMenuSystem.addTrophyInGame(2);
                            }
                        } else {
                            XMLMenuSystem.m_solidDefenceCounter = 0;
                        }
                        // check Player Of The Match trophy
                        if (m_beAProRating >= 850) {
                            XMLMenuSystem.m_potmCounter++;
                            if (XMLMenuSystem.m_potmCounter >= 4 &&
                                    !XMLMenuSystem.isTrophyAcquired(0)) {
                                XMLMenuSystem.addTrophyInGame(0);
                            }
                        } else {
                            XMLMenuSystem.m_potmCounter = 0;
                        }
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 14, false);
                        XMLMenuSystem.bapLastGameWasCup = XMLMenuSystem.europeanCupIsCurrentFixtureEuropeanCupGame();
                        boolean knockoutStage =
                                (XMLMenuSystem.m_cupStorage[30] == 2);
                        if (GameAI.m_teamStorage[getOpponentTeam()][6] >
                                GameAI.m_teamStorage[getPlayerTeam()][6]) {
                            if (XMLMenuSystem.bapLastGameWasCup) {
                                if (knockoutStage) {
                                    XMLMenuSystem.bapResult = 3;
                                } else {
                                    XMLMenuSystem.bapResult = 1;
                                }
                            } else {
                                XMLMenuSystem.bapResult = 1;
                            }
                        } else if (GameAI.m_teamStorage[getOpponentTeam()][6] ==
                                GameAI.m_teamStorage[getPlayerTeam()][6]) {
                            XMLMenuSystem.bapResult = 2;
                        } else {
                            if (XMLMenuSystem.bapLastGameWasCup) {
                                if (knockoutStage) {
                                    XMLMenuSystem.bapResult = 2;
                                } else {
                                    XMLMenuSystem.bapResult = 0;
                                }
                            } else {
                                XMLMenuSystem.bapResult = 0;
                            }
                        }
                    }
                } else {
                    MainFrame.m_loadReturnMenu = 2;
                }
                if (m_gameMode == 1) {
                    if (XMLMenuSystem.m_replayOption != 0 && GameRender.m_replayHighlightNumHighlightsStored > 0) {
                        setState(16, -1, -1, -1);    // show highlights
                    } else {
                        setState(7, -1, -1, -1);    // show Man Of Match
                    }
                } else
                {
                    // Outside mode 1 the match is left only after the timer has run more than 100
                    // frames past 0.
                    if (m_stateTimer < -100) {	// wait a while before leaving the match

                        XMLMenuSystem.m_inGameFlag = false;
                        resetSubsData();
                        MainFrame.setMasterState(3);
                        XMLMenuSystem.m_gameInProgress = false;
                    }
                }
            } // NON PENALTY GAME
        }
    }

    public static boolean checkSkipSubstitution() {
        if ((m_matchSubState == 50 ||
                m_matchSubState == 51) &&
                m_controller[getPlayerTeam()].checkSkipKey()) {
            // Skipping while the ON player walks on (50) finalises his state first. Both paths
            // then go to 52, and the second setState replaces the first.
            if (m_matchSubState == 50) {
                // update the ON player, final state
                GameAI.playerUpdateState(GameAI.m_playerSubOn,
                        GameAI.m_teamStorage[GameAI.m_playerSubOn[12]],
                        GameAI.m_playerSubOn[12]);
                GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
                GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
                GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);
                setState(18, 51, -1, -1);
            }
            setState(18, 52, -1, -1);
            return true;
        }
        return false;
    }

    public static final void updateMatchStateSubstitutions() {
        // Substitution sub states: 48 wait for the injury box, 49 fade out, 50 players walk, 51 ON
        // player walks off screen, 52 fade out, 53 swap and chain to the next substitution.
        if (m_matchSubState == 48) {
            if (GameRender.m_boxState == 5) {
                GameRender.fadeSet(false);
            }
            if (GameRender.m_fadeState == 1) {
                setState(18, 49, -1, -1);
                // An injured human player opens the substitution menu, except in Be A Pro (match
                // type 1, season type 2).
                if (GameAI.m_playerInjured != null && GameAI.m_playerInjured[12] == getPlayerTeam()) {
                    if (XMLMenuSystem.m_menuMatchType != 1 || XMLMenuSystem.m_menuSeasonType != 2) {
                        XMLMenuSystem.exitToInGameMenu(0);        // go to the substitution menu
                    }
                }
            }
        } else if (m_matchSubState == 49) {
            GameRender.fadeSet(false);
            if (GameRender.m_fadeState == 1) {
                setState(18, 50, -1, -1);
            }
        } else if (m_matchSubState == 50) {
            GameRender.fadeSet(true);

            GameAI.playerUpdateState(GameAI.m_playerSubOn, GameAI.m_teamStorage[GameAI.m_playerSubOn[12]], GameAI.m_playerSubOn[12]);
            GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
            GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
            GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);
            // The walk ends once the OFF player has crossed x 0, off the touchline.
            if (GameAI.m_playerSubOff[0] < 0) {
                setState(18, 51, -1, -1);
            }
        } else if (m_matchSubState == 51) {
            // update the ON player
            GameAI.playerUpdateState(GameAI.m_playerSubOn, GameAI.m_teamStorage[GameAI.m_playerSubOn[12]], GameAI.m_playerSubOn[12]);
            GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
            GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
            GameAI.playerUpdatePosition(GameAI.m_playerSubOn);
            GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);
            GameRender.pitchProjectObject(GameAI.m_playerSubOn[0],
                    GameAI.m_playerSubOn[1],
                    GameAI.m_playerSubOn[2]);
            int x = GameRender.pitchProjPos[0] - GameRender.m_scrollX;
            int y = GameRender.pitchProjPos[1] - GameRender.m_scrollY;
            int width = GameRender.m_playerWidth;
            int height = GameRender.m_playerHeight;
            m_stateTimer -= 1;
            // Ends when the ON player's projected sprite is fully off screen. Match type 4 ignores
            // the screen and waits 3 seconds instead. Any state other than 123 also ends it.
            if ((((x + width < 0 ||
                    x - width > GameRender.m_screenWidth ||
                    y + height < 0 ||
                    y - height > GameRender.m_screenHeight) &&
                    XMLMenuSystem.m_menuMatchType != 4) ||
                    (XMLMenuSystem.m_menuMatchType == 4 &&
                            m_stateTimer <= 0)) ||
                    GameAI.m_playerSubOn[28] != 123) {// success, done
                setState(18, 52, -1, -1);
            }
        } else if (m_matchSubState == 52) {
            GameRender.fadeSet(false);
            if (GameRender.m_fadeState == 1) {
                setState(18, 53, -1, -1);
            }
        } else if (m_matchSubState == 53) {
            // setStateMatchStateSubstitutions sets 3 frames for this sub state.
            if (m_stateTimer-- <= 0) {
                substitutionComplete();
                // start the next waiting substitution
                if (XMLMenuSystem.isSubWaiting()) {
                    substitutionStart(m_substitutionState,
                            m_substitutionSubState,
                            m_substitutionNextState,
                            m_substitutionNextSubState);
                } else {
                    XMLMenuSystem.setMenu(36);
                    GameRender.fadeSet(true);
                    setState(m_substitutionState,
                            m_substitutionSubState,
                            m_substitutionNextState,
                            m_substitutionNextSubState);
                }
            }
        }
    }

    public static void setState(int state,
                                int subState,
                                int nextState,
                                int nextSubState) {
        m_controller[0].resetSkipKey();
        m_controller[1].resetSkipKey();
        lskWasReleased = false;
        // Going from the goal delay (1, 20) straight into play is refused.
        if (m_matchState == 1 &&
                m_matchSubState == 20 &&
                state == 2) {
            return;
        }
        // no state change while the referee timer is running, unless the decision is 0 or 1
        if (m_refereeDecision != 1 &&
                m_refereeDecision != 0) {
            // While a referee decision other than 0 or 1 is counting down, every state change is
            // refused.
            if (m_refereeTimer > 0) {
                return;
            }
        }
        // Replay into replay keeps the saved previous state, so the end of the replay still
        // returns to the state before the first replay.
        if (m_matchState != 13 || state != 13) {
            m_matchPrevState = m_matchState;
            m_matchPrevSubState = m_matchSubState;
            m_matchPrevNextState = m_matchNextState;
            m_matchPrevNextSubState = m_matchNextSubState;
        }
        for (int i = 0; i < 2; i++) {
            m_controller[i].m_buttonThrough = false;
        }
        m_matchState = state;
        m_matchSubState = subState;
        m_matchNextState = nextState;
        m_matchNextSubState = nextSubState;
        // setState always resets m_inPlayTimer, which isItSafeToEndTheHalf requires to reach 3
        // seconds.
        m_inPlayTimer = 0;


        // A pending substitution takes over at these restarts: after a replay or card, at throw
        // in, free kick, kick-off, corner or goal kick init, or at a free kick or penalty when a
        // player is injured.
        if ((GameAI.m_playerInjured != null && (state == 9 || state == 8))
                || (XMLMenuSystem.isSubWaiting() && state != 18 &&
                state != 12 && (m_matchPrevState == 13 ||
                m_matchPrevState == 12 ||
                (state == 5 && subState ==
                        44) ||
                (state == 9 && subState ==
                        25) ||
                (state == 1 && subState ==
                        4) ||
                (state == 6) ||
                (state == 17 && m_matchSubState != 43)))) {
            // A substitution is never started while the next state is a penalty.
            if (m_matchNextState != 8) {
                substitutionStart(state,
                        subState,
                        nextState,
                        nextSubState);
            }
        }
        if (state == 1) {
            setStateMatchStateWaitForTimedEvent(m_matchPrevState, m_matchPrevSubState);

        } else if (state == 19) {
            setStateMatchStateShowCelebrations();
        }
        else if (state == 2) {
            setStateMatchStateInplay(m_matchPrevState, m_matchPrevSubState);
        }
        else if (state == 3) {
            // A quick goal kick is offered to the team without the ball when the human team did
            // not put the ball out, or always in match type 4.
            if (m_gameMode != 2 &&
                    m_matchNextState == 17 &&
                    m_matchNextSubState == 40) {
                if (m_possession != getPlayerTeam() ||
                        XMLMenuSystem.m_menuMatchType == 4)
                {
                    quickPlayEnableQuickPlayMoment();
                    m_quickPlayMomentTeam = m_possession ^ 1;
                }
                // Both keepers are put back on the ground.
                GameAI.m_playerStorage[0][0][2] = 0;
                GameAI.m_playerStorage[1][0][2] = 0;
            }
            // A quick free kick is offered only on the way to the foul boxes (1, 31 or 32).
            if (m_gameMode != 2 &&
                    quickPlayMomentIsQuickFreekickAvailable() &&
                    (m_matchNextState == 1 &&
                            (m_matchNextSubState == 31 ||
                                    m_matchNextSubState == 32))) {
                quickPlayEnableQuickPlayMoment();
                quickPlayMomentInitFreekick();
                m_quickPlayMomentTeam = m_possession;
            }

            setStateMatchStateOutOfPlay(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 7) {
            setStateMatchStateManOfTheMatch(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 16) {
            setStateMatchStateShowHighlights(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 9) {

            m_quickPlayMomentAvailable = false;
            if (m_quickPlayMomentTriggered) {
                m_quickPlayMomentTriggered = false;
                m_quickPlayMomentTriggeredTimer = 32;
                quickPlayMomentPlayFreekick();
            } else {
                setStateMatchStateFreeKick(m_matchPrevState, m_matchPrevSubState);
            }
        } else if (state == 17) {
            m_quickPlayMomentAvailable = false;
            if (m_quickPlayMomentTriggered && m_matchPrevSubState != 43) {
                m_quickPlayMomentTriggered = false;
                m_quickPlayMomentTriggeredTimer = 32;
                quickPlayMomentPlayGoalKick();
            } else {
                GameAI.ballSetCollision(true);
                setStateMatchStateGoalKick(m_matchPrevState, m_matchPrevSubState);
            }
        } else if (state == 5) {
            if (m_gameMode == 5) {
                setStateMatchStateGoalKick(m_matchPrevState, m_matchPrevSubState);
            } else {
                setStateMatchStateThrowIn(m_matchPrevState, m_matchPrevSubState);
            }
        } else if (state == 8) {
            setStateMatchStatePenalty(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 6) {
            m_quickPlayMomentAvailable = false;
            if (m_quickPlayMomentTriggered) {
                m_quickPlayMomentTriggered = false;
                m_quickPlayMomentTriggeredTimer = 32;
                quickPlayMomentPlayCorner();
            } else {
                setStateMatchStateCorner(m_matchPrevState, m_matchPrevSubState);
            }
        } else if (state == 14) {
            setSubStateGoalKickInit(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 4) {
            setStateMatchStateEndOfPeriod(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 15) {
            setStateMatchStateEndOfMatch(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 13) {
            setStateMatchStateReplay(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 12) {
            setStateMatchStateWaitRefCard(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 18) {
            setStateMatchStateSubstitutions(m_matchPrevState, m_matchPrevSubState);
        }
    }






    public static void setStateMatchStateWaitForTimedEvent(int state, int substate) {

        m_controller[0].resetAllActions();
        m_controller[1].resetAllActions();

        // All branches read m_matchSubState, which setState has already set to the new sub state.
        if (m_matchSubState == 11) {
            // One frame, with logic paused. The wait in sub state 11 resumes only once
            // GameRender.m_executeLogic is set again.
            m_stateTimer = 1;
            GameRender.m_executeLogic = false;
        } else if (m_matchSubState == 1) {
            GameAI.teamSetState(0, 4);
            GameAI.teamSetState(1, 4);

            XMLMenuSystem.setMenu(36);
            m_stateTimer = m_moveOutOfTunnelTime;

            // Kick-off commentary for the current match period
            if (m_matchPeriod == 0) {
                GameRender.commentarySet(true, 0);
            } else if (m_matchPeriod == 1) {
                GameRender.commentarySet(true, 2);
            } else if (m_matchPeriod == 2) {
                GameRender.commentarySet(true, 4);
            } else if (m_matchPeriod == 4) {
                GameRender.commentarySet(true, 6);
            }
        } else if (m_matchSubState == 2) {
            centreAndStopBall();

            GameAI.m_ballStorage[6] = 0;

            GameFormation.setKickOffPositions();

            if (prematchLineupAvailable()) {
                // 275 frames for the first lineup, 4 seconds for later periods.
                m_stateTimer = (m_matchPeriod == 0) ? 275 : 4 * MainFrame.m_inGameFrameRate;
            }
        } else if (m_matchSubState == 3) {
            int goalie = 0, player;

            centreAndStopBall();
            // 50 frames plus 6 seconds for the kick-off placement.
            m_stateTimer = 50 + (6 * MainFrame.m_inGameFrameRate);

            // Setting player to 0 ends the loop after the first available player.
            for (player = 10; player > 0; player--) {
                if (GameAI.m_playerStorage[m_possession][player][49] != 2) {
                    GameAI.playerSetState(GameAI.m_playerStorage[m_possession][player], 11799, 16007, 5);
                    goalie = player;
                    player = 0;
                }
            }

            for (player = 10; player > 0; player--) {
                if ((GameAI.m_playerStorage[m_possession][player][49] != 2) && (player != goalie)) {
                    GameAI.playerSetState(GameAI.m_playerStorage[m_possession][player], 13335, 16007, 6);
                    player = 0;
                }
            }

            if (m_gameMode != 2) {
                XMLMenuSystem.setMenu(28);
            }
        } else if (m_matchSubState == 4) {
            GameRender.boxSetState(5, 0, 0, 0, 0, 0, 0, false);
            XMLMenuSystem.setSoftKeys(9, 9);

            centreAndStopBall();

            requestSound(1);

            XMLMenuSystem.teamTacticalOptionsTacticsSet(getOpponentTeam(), XMLMenuSystem.teamTacticalOptionsCalculateAIOption());

            // Four seconds before an AI side kicks off.
            m_stateTimer = 4 * MainFrame.m_inGameFrameRate;
        } else if (m_matchSubState == 20) {
            if (m_gameMode == 2 && m_matchNextState != 9 && XMLMenuSystem.m_currTutorial != 6) {
                if (m_gameMode == 2 && (XMLMenuSystem.m_currTutorial == 2 || XMLMenuSystem.m_currTutorial == 4 || XMLMenuSystem.m_currTutorial == 5) && XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial]) {
                    XMLMenuSystem.tutorialComplete();
                    XMLMenuSystem.m_tutorialTimer = MainFrame.m_inGameFrameRate;
                } else {
                    if (!XMLMenuSystem.tutorialCurrentHasBeenCompleted()) {
                        XMLMenuSystem.tutorialReset();
                    } else {
                        m_stateTimer = 1 + m_stateTimer - 1;
                    }
                }
            }

            MainFrame.vibratePlay(1000);
            // Always one second, whatever the tutorial branch above did.
            m_stateTimer = MainFrame.m_inGameFrameRate;
        } else if ((m_matchSubState == 9) || (m_matchSubState == 8)) {
            int scoringTeam, concedingTeam;

            if (m_gameMode == 2 && ((XMLMenuSystem.m_currTutorial == 1) || (XMLMenuSystem.m_currTutorial == 4) || (XMLMenuSystem.m_currTutorial == 5))) {
                m_matchState = 3;
            } else {
                // The team owning the half the ball lies in (side 0 owns y below 16007) is put in
                // state 7, and the other team's [6] goal count is incremented.
                if (GameAI.m_ballStorage[1] < 16007) {
                    scoringTeam = (GameAI.teamGetPitchSide(0) == 0) ? 0 : 1;
                } else {
                    scoringTeam = (GameAI.teamGetPitchSide(0) == 1) ? 0 : 1;
                }

                concedingTeam = scoringTeam ^ 1;
                m_stateTimer = MainFrame.m_inGameFrameRate * 5;

                {
                    // No goal is counted in modes 4 and 99, in a mode 1 shootout, or in tutorials
                    // other than 6.
                    if (!(m_gameMode == 4
                            || m_gameMode == 99
                            || (m_gameMode == 1 && m_matchPeriod == 4)
                            || (m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6))) {
                        GameAI.teamSetState(scoringTeam, 7);

                        GameAI.m_teamStorage[concedingTeam][6]++;

                        GameAI.m_goalScorer = GameAI.ballGetLastTouchPlayer();

                        // Fall back to the shooting player when no last touch is recorded
                        if ((GameAI.ballGetLastTouchPlayerID() == 0)
                                && (m_shootingPlayer != null)) {
                            GameAI.m_goalScorer = m_shootingPlayer;
                            GameAI.ballSetLastTouchPlayer(m_shootingPlayer);
                        }

                        // Sub state 8 credits a goal to a human team scorer. Sub state 9 is the
                        // own goal path from ballSetOutOfPitchSide.
                        if ((GameAI.m_goalScorer[12] == getPlayerTeam())
                                && (m_matchSubState == 8)) {
                            playerStatsAddGoal(GameAI.m_goalScorer);
                        } else if (concedingTeam == getPlayerTeam()) {
                            beAProTeamStatAchieved(17);
                        } else {
                            beAProTeamStatAchieved(18);
                        }

                        matchEventAdd(GameAI.m_goalScorer[12], GameAI.m_goalScorer[11], m_matchTimer, 0);
                        XMLMenuSystem.goalScorerAddToScrollText();
                        CelebrationsInit(concedingTeam);
                    } else if (m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6) {
                        XMLMenuSystem.m_tutorialTimer = 0;
                    }

                    if (!(m_gameMode == 4 || m_gameMode == 99 || m_gameMode == 2)) {
                        CommentaryCheckGoalScorerForSpecialCase(GameAI.m_goalScorer);
                    }
                }
            }
            // Cleared so a later goal does not fall back to this shot.
            m_shootingPlayer = null;
        } else if (m_matchSubState == 5) {
            if (m_gameMode == 5) {
                GameRender.refereeInit(0, 1, GameRender.m_refereeFrameSequence);
            } else if (m_foulingPlayer[58] == 1) {
                // A fouling player with one booking ([58] is 1) uses the plain referee sequence;
                // any other count uses the yellow/red one.
                GameRender.refereeInit(0, 0, GameRender.m_refereeFrameSequence);
            } else {
                GameRender.refereeInit(0, 0, GameRender.m_refereeFrameSequenceYellowRed);
            }
            GameRender.fadeSet(true);
        } else if (m_matchSubState == 31) {
            for (int team = 0; team < 2; team++) {
                for (int player = 0; player < 11; player++) {
                    GameAI.objectResetVelocity(GameAI.m_playerStorage[team][player]);
                }
            }
            GameRender.boxResetTextId();
            // Boxes 21 (foul) and 19 (offside) use the referee commentary timer scaled to the
            // frame rate.
            GameRender.boxSetState(0, GameRender.m_commentaryRefereeTimerMaxWrtFramerate, 2, 691, 21, 2, 0, false);
        } else if (m_matchSubState == 32) {
            GameRender.boxResetTextId();
            GameRender.boxSetState(0, GameRender.m_commentaryRefereeTimerMaxWrtFramerate, 2, 691, 19, 2, 0, false);
        }
    }

    public static void centreAndStopBall() {
        // Centre spot of a pitch 24622 wide and 32015 long; velocity slots 2-5 are zeroed.
        GameAI.m_ballStorage[1] = 16007;
        GameAI.m_ballStorage[0] = 12311;
        GameAI.m_ballStorage[2] = GameAI.m_ballStorage[3] = GameAI.m_ballStorage[4] = GameAI.m_ballStorage[5] = 0;
    }

    public static void setStateMatchStateShowCelebrations() {
        int i, j, x, y, playerTeam, opponentTeam;

        playerTeam = getPlayerTeam();
        opponentTeam = (playerTeam == 0) ? 1 : 0;
        // Align the winning players into a line-up
        x = 3277;
        // Same values as INITIAL_CELEBRATION_XPOS/YPOS. Rows step 300 in x and 400 in y as in
        // CELEBRATION_PLAYERS_X/Y_SPACING.
        y = 14007;
        for (i = 0; i < 4; i++) {
            GameAI.m_playerStorage[playerTeam][i][0] = x;
            GameAI.m_playerStorage[playerTeam][i][1] = y;
            GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 86);
            GameAI.m_playerStorage[playerTeam][i][22] = 96;
            x += 300;
            y += 400;
        }
        for (i = 4; i < 7; i++) {
            GameAI.m_playerStorage[playerTeam][i][0] = x;
            if (i == 5) {
                GameAI.m_playerStorage[playerTeam][i][0] += 150;
            }
            GameAI.m_playerStorage[playerTeam][i][1] = y;
            GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 86);
            GameAI.m_playerStorage[playerTeam][i][22] = 64;
            y += 400;
        }
        x -= 300;
        for (i = 7; i < 9; i++) {
            GameAI.m_playerStorage[playerTeam][i][0] = x;
            GameAI.m_playerStorage[playerTeam][i][1] = y;
            GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 86);
            GameAI.m_playerStorage[playerTeam][i][22] = 32;
            x -= 300;
            y += 400;
        }
        x -= 1500;
        y -= 400;
        for (i = 9; i < 11; i++) {
            GameAI.m_playerStorage[playerTeam][i][0] = x;
            GameAI.m_playerStorage[playerTeam][i][1] = y;
            GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 86);
            GameAI.m_playerStorage[playerTeam][i][22] = 96;
            x -= 300;
            y -= 400;
        }
        // Player 1 is moved to the podium spot (CELEBRATION_PODIUM_XPOS) in state 87, and the
        // keeper is placed at CELEBRATION_KEEPER_XPOS/YPOS.
        i = 1;
        GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 87);
        GameAI.m_playerStorage[playerTeam][i][49] = 0;

        GameAI.m_playerStorage[playerTeam][i][0] = 2677;
        GameAI.m_playerStorage[playerTeam][i][1] = 16007;
        GameAI.m_playerStorage[playerTeam][i][2] = 0;
        i = 0;
        GameAI.m_playerStorage[playerTeam][i][0] = 2577;
        GameAI.m_playerStorage[playerTeam][i][1] = 14807;
        GameAI.m_playerStorage[playerTeam][i][22] = 32;
        // Remove the opponent's players from the pitch
        for (i = 0; i < 11; i++) {
            GameAI.m_playerStorage[opponentTeam][i][0] = 0;
            GameAI.m_playerStorage[opponentTeam][i][1] = 0;
            GameAI.m_playerStorage[opponentTeam][i][49] = 2;
            GameAI.m_playerStorage[playerTeam][i][49] = 0;
        }
        // Colour the confetti in the winners' kit
        j = 0;
        // Confetti entries are 4 ints wide. The colour at offset 2 is kit colour 1 or 2, chosen at
        // random.
        for (i = 0; i < GameRender.m_confettiAmount; i++) {
            GameRender.m_confettiData[j + 2] = GameRender.m_kitColours[playerTeam][1 + (DDMath.getRandom() & 0x01)];
            j += 4;
        }

        m_europeanCupTrophyLifted = false;

        GameRender.m_managerAnimState = 1;
        GameRender.fadeSet(true);
        GameRender.postmatchCelebrationLoad(false);
    }

    public static void setStateMatchStateInplay(int state, int substate) {
        m_inPlayTimer = 0;
        m_refereeTimer = 0;

        if (XMLMenuSystem.m_menuMatchType != 4) {
            interruptContinueMatchTimer();
        }
        // Clear the "Out of Play" Bit
        GameAI.m_ballStorage[6] &= ~0x40;

        // Clearing 0x40 undoes the out of play / over the line flag that ballUpdate sets.
        XMLMenuSystem.setMenu(36);
    }

    public static void setStateMatchStateOutOfPlay(int state, int substate) {
        if (state != 13) {

            if (m_gameMode == 2) {
                XMLMenuSystem.tutorialBallOutOfPlay();
            }

            if (!((m_gameMode == 1 && m_matchPeriod == 4) || m_gameMode == 99 || m_matchNextState == 9 || m_matchNextState == 8 || (m_matchNextState == 1 && m_matchNextSubState == 31))) {
                requestSound(1);
            }

            // The out of play spot is recorded before possession changes below; throw in, corner
            // and goal kick setup read it.
            m_ballOutOfPlayPosition[0] = GameAI.m_ballStorage[0];
            m_ballOutOfPlayPosition[1] = GameAI.m_ballStorage[1];
            m_ballOutOfPlayPosition[2] = GameAI.m_ballStorage[2];

            m_ballOutOfPlayTeamWithPossessionAsBallWentOut = m_possession;

            // Quick corners never trigger, because quickPlayMomentIsQuickCornerAvailable always
            // returns false. A quick throw in doubles the wait to two seconds.
            if (m_matchNextState == 6) {
                if ((m_gameMode == 2) || !quickPlayMomentIsQuickCornerAvailable()) {
                    m_stateTimer = MainFrame.m_inGameFrameRate;
                } else {
                    quickPlayEnableQuickPlayMoment();
                    quickPlayMomentInitCorner();
                    m_quickPlayMomentTeam = m_possession ^ 1;
                    m_stateTimer = 2 * MainFrame.m_inGameFrameRate;
                }
            } else if (m_matchNextState == 5) {
                if ((m_gameMode == 2) || !quickPlayMomentIsQuickThrowinAvailable()) {
                    m_stateTimer = MainFrame.m_inGameFrameRate;
                } else {
                    quickPlayEnableQuickPlayMoment();
                    m_quickPlayMomentTeam = m_possession ^ 1;
                    m_stateTimer = 2 * MainFrame.m_inGameFrameRate;
                }
            } else if (!m_quickPlayMomentAvailable && !m_quickPlayMomentTriggered) {
                // With no quick play moment active, every other restart waits one second.
                m_stateTimer = MainFrame.m_inGameFrameRate;
            } else if (m_matchNextState == 17) {
                quickPlayMomentInitGoalKick();
                m_stateTimer = MainFrame.m_inGameFrameRate * 2;
            } else {
                m_stateTimer = 0;
            }

            // m_possession still holds the team that put the ball out. Mode 1 flips it here and
            // sets bit 4 of [0] to match at once, bypassing the lag applied in update().
            if (GameLogic.m_gameMode == 1) {
                m_possession = m_possession ^ 1;
                GameAI.m_teamStorage[0][0] &= ~0x4;
                GameAI.m_teamStorage[1][0] &= ~0x4;
                GameAI.m_teamStorage[0][0] |= ((m_possession == 0) ? 4 : 0);
                GameAI.m_teamStorage[1][0] |= ((m_possession == 1) ? 4 : 0);

            } else {
                m_possession = 0;
            }

            // In mode 4 the game mode resets 20 frames after the ball leaves play.
            if ((m_gameMode == 4) && (state == 2)) {
                m_gameModeResetTimer = 20;
            }

            // True clears every offside flag.
            refereeUpdateOffsidePlayerFlags(true);
            m_controller[0].resetAllActions();
            m_controller[1].resetAllActions();
            GameAI.ballSetToFreeBall();
        }
    }

    public static void setStateMatchStateManOfTheMatch(int state, int substate) {
        if (XMLMenuSystem.m_menuMatchType == 4) {
            XMLMenuSystem.m_gameInProgress = false;
            MainFrame.bluetoothClearBuffer();
        }

        if ((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 2)) {
            XMLMenuSystem.setMenu(31);
        } else {
            XMLMenuSystem.setMenu(10);
        }

        // A delay already running is kept.
        if (m_manOfTheMatchDelay < 0) {
            m_manOfTheMatchDelay = 8;
        }
    }

    public static void setStateMatchStateShowHighlights(int state, int substate) {
        GameRender.replaySetState(true, 2, -1);

        XMLMenuSystem.setSoftKeys(1013, 687);
    }

    public static void setStateMatchStateFreeKick(int state, int substate) {
        // Three seconds of frames; bit 0x2000 of the ball flags is cleared.
        m_stateTimer = MainFrame.m_inGameFrameRate * 3;
        GameAI.m_ballStorage[6] &= ~0x2000;

        switch (m_matchSubState) {
            case 25:

                m_stateDelayedInitialisation = true;

                // Training and challenge modes skip the fade-out; the init then runs in the same
                // pass via updateMatchSubStateFreeKickInit.
                if ((m_gameMode != 2) && (m_gameMode != 5)) {
                    GameRender.fadeSet(false);
                }
                break;

            case 26:
                setSubStateFreeKickAimInPassMode();
                break;

            case 27:
                setSubStateFreeKickAimInShootMode();
                break;

            case 28:
                setSubStateFreeKickMicroGame();
                break;

            case 29:
                setSubStateFreeKickTakeFreeKickPass();
                break;

            case 30:
                setSubStateFreeKickTakeFreeKickShoot();
                break;

            case 55:
                // With hints skipped, master state 7 is entered with m_globalArray[1] set to 0.
                if (SKIPHINT) {
                    MainFrame.setMasterState(7);
                    XMLMenuSystem.m_globalArray[1] = 0;
                    break;
                } else {
                    MainFrame.setMasterState(6);
                }
                break;

            default:
                break;
        }
    }

    public static void setSubStateFreeKickHint() {
        if (!SKIPHINT) {
            setState(3, -1, -1, -1);
            setState(9, 25, -1, 26);
        }
    }

    public static void setSubStateFreeKickInit() {
        boolean attackingFreeKick;

        m_setPieceWideTargetObject = null;
        m_stateDelayedInitialisation = false;
        // The fouled team takes the kick; ball collision stays off until the micro game starts.
        m_possession = m_fouledPlayersTeam;

        GameAI.ballSetCollision(false);
        m_setPieceType = 0;

        m_setPieceTimer = MainFrame.m_inGameFrameRate * NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS;

        XMLMenuSystem.setSoftKeys(9, 9);

        m_controller[0].m_joystick = m_controller[1].m_joystick = 0;

        resetHumanControlPlayer();

        int[] previousTaker = m_setPieceTaker;

        m_setPieceTaker = GameAI.teamFindSetPeiceTaker(1, m_possession);

        // A previous taker still in state 11 or 12 is released to his formation spot [25],[26] in
        // state 71.
        if ((previousTaker != m_setPieceTaker) && ((previousTaker != null) && ((previousTaker[28] == 11) || (previousTaker[28] == 12)))) {
            GameAI.playerSetState(previousTaker, previousTaker[25], previousTaker[26], 71);
        }

        GameAI.objectResetVelocity(GameAI.m_ballStorage);

        // The ball must be on the foul spot before isAttackingFreeKick and the formation update
        // read it.
        GameAI.m_ballStorage[0] = m_foulxpos;
        GameAI.m_ballStorage[1] = m_foulypos;

        attackingFreeKick = isAttackingFreeKick();

        GameFormation.updateLevel1();
        if (attackingFreeKick) {
            m_setPieceMode = 0;
            if (m_gameMode != 2) {
                GameFormation.setUpWalls();
                GameFormation.setUpPlayersInTheBox();

                checkForWideSetPieceTarget();
            }
        } else {
            m_setPieceMode = 1;
            if (m_gameMode != 2) {
                if (isObjectInFinalThird(GameAI.m_ballStorage, GameAI.teamGetPitchSide(m_possession))) {
                    GameFormation.setUpPlayersInTheBox();
                    checkForWideSetPieceTarget();
                } else {
                    if (isBallInRangeForDefensiveHeader(m_possession ^ 1)) {
                        GameFormation.setUpDefenceForLongRangeFreeKick();
                        GameFormation.setUpAttackersForLongRangeFreeKick();
                    }
                }
            }
        }

        calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide(m_possession ^ 1));

        // player takers angle is set to the opposition near goal post.
        int a = (m_nearGoalPostX - GameAI.m_ballStorage[0]) >> 8;
        // Angles are 0..255 per turn, and sin/cos are scaled by 65536. Shifting both terms down by
        // 8 keeps the products small: (sin >> 8) * 1280 >> 8 gives up to 1280 units.
        int b = (m_nearGoalPostY - GameAI.m_ballStorage[1]) >> 8;
        int FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK = 1280;
        a = DDMath.atan(a, b);

        // The taker is placed 1280 behind the ball, on the line from the near post through the
        // ball. E.g. with the post straight ahead in +y, cos is 65536 and the taker goes 1280 back
        // in y.
        GameAI.objectSetPosition(m_setPieceTaker, GameAI.m_ballStorage[0] - (((DDMath.sin(a) >> 8) * FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK) >> 8), GameAI.m_ballStorage[1] - (((DDMath.cos(a) >> 8) * FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK) >> 8), 0);

        if (m_setPieceTaker[28] != 12) {
            GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0] - (((DDMath.sin(a) >> 8) * FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK) >> 8), GameAI.m_ballStorage[1] - (((DDMath.cos(a) >> 8) * FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK) >> 8), 11);
        }

        if (m_gameMode != 5) {
            setPieceSelectionInit(m_possession, m_setPieceTaker);
        }

        if ((m_gameMode == 4) || (m_gameMode == 5)) {
            if (m_gameMode == 4) {
                m_trajectoryType = 3;
            }

            // Modes 4 and 5 put the taker straight on his target [15],[16] instead of letting him
            // walk.
            m_setPieceTaker[0] = m_setPieceTaker[15];
            m_setPieceTaker[1] = m_setPieceTaker[16];
        }

        if (m_gameMode == 2) {
            GameRender.m_managerTutorialIndex = XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial;
            GameRender.managerSet(8);
        } else {
            managerTipCheckandShowForNormalFreeKick();
        }

        // Clearing the decision lets setState work again for the states that follow.
        refereeSetDecision(0);
    }




	/*
	 * set piece state
	 */

	/*
	 * setpiece timer for helper functions
	 */

	/*
	 * quickPlayMoment state
	 */



	private static void checkForWideSetPieceTarget() {
		int y = m_foulypos;
		int targetY = 2500;
		int targetX = 1000;
		// For side 0 the y is mirrored, so y becomes the distance from the goal line being
		// attacked. The target y 2500 is mirrored to 29515.
		if (GameAI.teamGetPitchSide(m_possession) == 0) {
			y = 32015 - y;
			targetY = 29515;
		}

		// 12311 is the pitch centre x
		if (m_foulxpos >= 12311) {
			targetX = 23622;
		}

		// The wide target is only used for fouls farther than 4633 from the goal line, the depth
		// of the penalty box.
		if (y >= 4633) {
			m_setPieceWideTargetObject = nearestPlayerData(targetX, targetY, m_possession, 0, m_setPieceTaker);
			if (m_setPieceWideTargetObject != null) {
				GameAI.playerSetState(m_setPieceWideTargetObject, targetX, targetY, 1);
			}
		}

	}

	/*
	 * Quick Play Moment Implementation
	 */
	public static void quickPlayEnableQuickPlayMoment() {
		// A quick play moment is never offered while a substitution is waiting.
		if (XMLMenuSystem.isSubWaiting() == false) {
			m_quickPlayMomentFramesActivated = 0;
			m_quickPlayMomentAvailable = true;
			m_quickPlayMomentTriggered = false;
			m_quickPlayMomentTriggeredTimer = 0;
			GameRender.m_quickPlayMomentIconFramesTillSwitch = 12;
			GameRender.m_quickPlayMomentIconDisplayIcon = true;
		}
	}

	public static boolean quickPlayMomentIsQuickFreekickAvailable() {
		// either the human team has this freekick, or match type 4 is played
		if ((m_fouledPlayersTeam == getPlayerTeam()
				|| XMLMenuSystem.m_menuMatchType == 4)
				&& (m_refereeDecision == 3 || m_refereeDecision == 6)) {
			// must make sure the foul is not near the opponents goal line
			if (m_refereeDecision == 3) {
				// Decision 3 is a foul and 6 is an offside. No quick free kick is offered while a
				// player is injured.
				if (GameAI.m_playerInjured != null)
					return false;

				int x = m_foulxpos;
				int y = m_foulypos;

				if (GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0) {
					y = 32015 - y;
				}
				// A foul inside the penalty box area (within 4633 of the goal line and x between
				// 6641 and 17981, i.e. 12311 ± 5670) is excluded.
				if (y <= 4633
						&& x >= 6641
						&& x <= 17981) {
					return false;
				}

			}

			// The ball must still be within 2000 of the foul spot on both axes.
			if (DDMath.abs(GameAI.m_ballStorage[0] - m_foulxpos) < 2000
					&& DDMath.abs(GameAI.m_ballStorage[1] - m_foulypos) < 2000) {
				return true;
			}
		}

		return false;
	}

	public static boolean quickPlayMomentIsKeeperThrowoutShortTargetGood() {
		/*
		 * only checked for the human team, or for match type 4
		 */
		if (m_possession == getPlayerTeam()
				|| XMLMenuSystem.m_menuMatchType == 4) {
			int[] goalKeeper = null;
			int[] calculatedTarget = null;
			int[] defender = null;
			// Looks up the outfield player whose lineup id [9] equals the taker's chosen target
			// [32].
			for (int i = 1; i < 11; i++) {
				calculatedTarget = GameAI.m_playerStorage[m_possession][i];
				if (calculatedTarget[9] == m_setPieceTaker[32]) {
					break;
				}
			}
			if (calculatedTarget != null) {
				defender = nearestPlayerData(calculatedTarget, m_possession ^ 1, 0);
				// Refused when the nearest opponent is within 3000 on both axes, or when the
				// target is not ahead of the keeper towards the attacking end.
				if (DDMath.abs(calculatedTarget[0] - defender[0]) < 3000
						&& DDMath.abs(calculatedTarget[1] - defender[1]) < 3000) {
					return false;
				}
				goalKeeper = GameAI.m_playerStorage[m_possession][0];
				if (GameAI.teamGetPitchSide(m_possession) == 0) {
					if (calculatedTarget[1] - goalKeeper[1] <= 0) {
						return false;
					}
				} else {
					if (calculatedTarget[1] - goalKeeper[1] >= 0) {
						return false;
					}
				}
			} else {
				return true;
			}
		}

		return true;
	}

	public static boolean quickPlayMomentIsQuickCornerAvailable() {
		return false;
	}

	public static boolean quickPlayMomentIsQuickThrowinAvailable() {
		if (m_possession != getPlayerTeam()
				|| XMLMenuSystem.m_menuMatchType == 4) {
			// m_possession is still the team that put the ball out (flipped later in
			// setStateMatchStateOutOfPlay). The offer therefore goes to the team taking the throw
			// when that team is human, or always in match type 4.
			int tempBallX = GameAI.m_ballStorage[0];
			int tempBallY = GameAI.m_ballStorage[1];
			// The ball is moved to the throw spot so nearestPlayerData can measure from it. It is
			// restored on both return paths.
			GameAI.m_ballStorage[0] = m_ballOutOfPlayPosition[0];

			if (GameAI.m_ballStorage[0] < 12311)
				GameAI.m_ballStorage[0] += -256;
			else
				GameAI.m_ballStorage[0] += 256;

			GameAI.m_ballStorage[1] = m_ballOutOfPlayPosition[1];
			GameAI.m_ballStorage[2] = 0;
			int[] defender = nearestPlayerData(GameAI.m_ballStorage,
					m_possession ^ 1, 0);
			// True when an opponent is within 3000 of the throw spot on both axes.
			if (DDMath.abs(GameAI.m_ballStorage[0] - defender[0]) < 3000
					&& DDMath.abs(GameAI.m_ballStorage[1] - defender[1]) < 3000) {

				GameAI.m_ballStorage[0] = tempBallX;
				GameAI.m_ballStorage[1] = tempBallY;

				return true;
			}
			GameAI.m_ballStorage[0] = tempBallX;
			GameAI.m_ballStorage[1] = tempBallY;
		}
		return false;
	}

	public static void quickPlayMomentInitGoalKick() {
		GameAI.ballSetCollision(false);
		/*
		 * first determine the target and the target type
		 */
		m_quickPlayMomentSetPieceTaker = GameAI.m_playerStorage[m_possession ^ 1][0];
		int[] target = new int[3];

		// which goal side in in?
		target[0] = 12311;
		// The goal kick spot is the corner of the 5-yard box (x 12311 ± 3097, y 1543 or 30472) on
		// the side where the ball went out.
		if (m_ballOutOfPlayPosition[0] < 12311)
			target[0] += -3097;
		else
			target[0] += 3097;
		// which endline are we on?
		target[1] = 1543;
		if (m_ballOutOfPlayPosition[1] >= 16007)
			target[1] = 30472;
		target[2] = 0;

		m_quickPlayMomentSetPieceTargetObject = nearestPlayerData(target,
				m_possession ^ 1, 0);

		GameAI.teamSetState(0, 0);
		GameAI.teamSetState(1, 0);

		int temp = 0;

		// The receiver is sent 3100 wider than the box corner.
		if (target[0] > 12311) {
			temp = target[0] + 3100;
		} else {
			temp = target[0] - 3100;
		}

		GameAI.playerSetState(m_quickPlayMomentSetPieceTargetObject, temp,
				target[1], 17);
		// keep the players back

		for (int i = 0; i < 2; i++) {
			for (int j = 1; j < 11; j++) {
				int[] player = GameAI.m_playerStorage[i][j];
				if (player == m_quickPlayMomentSetPieceTargetObject) {
					continue;
				}
				// All other outfield players are pushed out to y 6000 (or 26015 at the other end)
				// so the short kick is unopposed.
				if (target[1] == 1543) {
					if (player[1] < 6000)
						GameAI.playerSetState(player, player[0], 6000,
								1);
				} else {
					if (player[1] > 26015)
						GameAI.playerSetState(player, player[0], 26015,
								1);
				}
			}
		}

	}

	public static void quickPlayMomentPlayGoalKick() {
		m_quickPlayMomentConfusedAITimer = m_difficultySettingNumFramesAIConfusedForAfterQPM;
		// go through the motions of a quick goal kick
		GameAI.m_ballStorage[0] = 12311;

		if (m_ballOutOfPlayPosition[0] < 12311)
			GameAI.m_ballStorage[0] += -3097;
		else
			GameAI.m_ballStorage[0] += 3097;
		// which endline are we on?
		GameAI.m_ballStorage[1] = 1543;
		if (m_ballOutOfPlayPosition[1] >= 16007)
			GameAI.m_ballStorage[1] = 30472;
		GameAI.m_ballStorage[2] = 0;

		// move the ball to goal area
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		// The keeper faces his stored run angle [35] before the pass is set.
		m_quickPlayMomentSetPieceTaker[22] = m_quickPlayMomentSetPieceTaker[35];
		GameAI.setPassTarget(m_quickPlayMomentSetPieceTaker,
				m_quickPlayMomentSetPieceTargetObject);
		m_controller[m_possession].m_passBall = true;

		int[] keeper = m_quickPlayMomentSetPieceTaker;
		keeper[2] = 0;
		GameAI.playerSetState(keeper, GameAI.m_ballStorage[0],
				GameAI.m_ballStorage[1], 15);
		// Goes straight to the perform sub state (43), which skips the quick-play check in
		// setState.
		setState(17, 43, -1, -1);

		GameAI.ballSetCollision(true);
	}

	public static void quickPlayMomentInitFreekick() {
		m_stateDelayedInitialisation = false;
		m_possession = m_fouledPlayersTeam;
		GameAI.ballSetCollision(false);
		XMLMenuSystem.setSoftKeys(9, 9);
		Controller controller = m_controller[0];
		m_controller[1].m_joystick = 0;
		controller.m_joystick = 0;

		resetHumanControlPlayer();

		int savedX = GameAI.m_ballStorage[0];
		int savedY = GameAI.m_ballStorage[1];
		GameAI.m_ballStorage[0] = m_foulxpos;
		GameAI.m_ballStorage[1] = m_foulypos;
		// The ball is moved to the foul spot so the nearest team-mate can be found from it, then
		// put back.
		m_quickPlayMomentSetPieceTaker = nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);
		GameAI.m_ballStorage[0] = savedX;
		GameAI.m_ballStorage[1] = savedY;

		m_quickPlayMomentSetPieceTargetObject = nearestPlayerData(
				m_quickPlayMomentSetPieceTaker, m_possession, 0);

		GameAI.teamSetState(0, 0);
		GameAI.teamSetState(1, 0);

		GameFormation.exclusionFromArea(m_foulxpos, m_foulypos, 2688);

		GameAI.playerSetState(m_quickPlayMomentSetPieceTaker, m_foulxpos, m_foulypos, 1);

		// place the receiver beside the taker, staying inside the pitch
		int tempX = 0;
		// The receiver is placed 2000 to the side, towards the centre when the other side would
		// pass 24622, the pitch width.
		if (m_foulxpos + 2000 >= 24622) {
			tempX = m_foulxpos - 2000;
		} else {
			tempX = m_foulxpos + 2000;
		}
		GameAI.playerSetState(m_quickPlayMomentSetPieceTargetObject, tempX, m_foulypos, 1);
		for (int i = 1; i < 11; i++) {
			int[] tempPlayer = GameAI.m_playerStorage[m_possession ^ 1][i];
			// Opponents return to their formation spots [25],[26].
			GameAI.playerSetState(tempPlayer, tempPlayer[25], tempPlayer[26], 1);
		}
	}

	public static void quickPlayMomentPlayFreekick() {
		/*
		 * respond by activating the Quick Pass
		 */
		m_quickPlayMomentConfusedAITimer = m_difficultySettingNumFramesAIConfusedForAfterQPM;
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[0] = m_foulxpos;
		GameAI.m_ballStorage[1] = m_foulypos;

		// The long pass target is refreshed; an alternate target, when one exists, replaces the
		// receiver chosen at init.
		GameAI.playerUpdateQuickPlayMomentlongPassTarget(m_quickPlayMomentSetPieceTaker);
		int[] alternateTarget = GameAI.getPassTargetAlternate(m_quickPlayMomentSetPieceTaker);
		if (alternateTarget != null) {
			m_quickPlayMomentSetPieceTargetObject = alternateTarget;
		}

		GameAI.setPassTarget(m_quickPlayMomentSetPieceTaker,
				m_quickPlayMomentSetPieceTargetObject);
		m_quickPlayMomentSetPieceTaker[0] = m_foulxpos;
		m_quickPlayMomentSetPieceTaker[1] = m_foulypos;
		GameAI.teamSetPossession(m_quickPlayMomentSetPieceTaker,
				GameAI.m_teamStorage[m_fouledPlayersTeam], m_fouledPlayersTeam);
		m_controller[m_possession].m_passBall = true;

		GameAI.AnimatePass(m_quickPlayMomentSetPieceTaker,
				m_quickPlayMomentSetPieceTargetObject, 1, 2);
		GameAI.playerSetState(m_quickPlayMomentSetPieceTargetObject, 0, 0,
				10);
		GameAI.ballSetCollision(true);
	}

	public static void quickPlayMomentInitCorner() {
		m_stateDelayedInitialisation = false;
		m_possession = m_quickPlayMomentTeam;
		GameAI.ballSetCollision(false);
		XMLMenuSystem.setSoftKeys(9, 9);
		Controller controller = m_controller[0];
		m_controller[1].m_joystick = 0;
		controller.m_joystick = 0;

		resetHumanControlPlayer();

		// The corner spot is 150 in from each line.
		GameAI.m_ballStorage[0] = m_ballOutOfPlayPosition[0] < 12311 ? 150
				: 24472;
		GameAI.m_ballStorage[1] = m_ballOutOfPlayPosition[1] < 16007 ? 150
				: 31865;
		GameAI.m_ballStorage[2] = 0;

		// move the ball to the corner
		GameAI.objectResetVelocity(GameAI.m_ballStorage);

		// find players closest to the corner kick
		m_quickPlayMomentSetPieceTaker = nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);
		m_quickPlayMomentSetPieceTargetObject = nearestPlayerData(m_quickPlayMomentSetPieceTaker, m_possession, 0);

		GameAI.teamSetState(0, 0);
		GameAI.teamSetState(1, 0);

		GameFormation.exclusionFromArea(m_foulxpos, m_foulypos, 2688);

		GameAI.playerSetState(m_quickPlayMomentSetPieceTaker, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 1);
		// The receiver stands 1280 along the goal line, towards the centre.
		GameAI.playerSetState(m_quickPlayMomentSetPieceTargetObject, GameAI.m_ballStorage[0]
				+ (GameAI.m_ballStorage[0] < 12311 ? 1280 : -1280),
				GameAI.m_ballStorage[1], 1);
		for (int i = 1; i < 11; i++) {
			int[] tempPlayer = GameAI.m_playerStorage[m_possession ^ 1][i];
			GameAI.playerSetState(tempPlayer, tempPlayer[25],
					tempPlayer[26], 1);
		}
		GameFormation.setGoalKeepersToTheirBaseLine();
	}

	public static void quickPlayMomentPlayCorner() {
		m_quickPlayMomentConfusedAITimer = m_difficultySettingNumFramesAIConfusedForAfterQPM;

		GameAI.setPassTarget(m_quickPlayMomentSetPieceTaker,m_quickPlayMomentSetPieceTargetObject);
		m_quickPlayMomentSetPieceTaker[0] = GameAI.m_ballStorage[0];
		m_quickPlayMomentSetPieceTaker[1] = GameAI.m_ballStorage[1];
		m_quickPlayMomentSetPieceTaker[21] = 64;
		
		GameAI.teamSetPossession(m_quickPlayMomentSetPieceTaker,GameAI.m_teamStorage[m_fouledPlayersTeam], m_fouledPlayersTeam);
		m_controller[m_possession].m_passBall = true;

		GameAI.AnimatePass(m_quickPlayMomentSetPieceTaker,
				m_quickPlayMomentSetPieceTargetObject, 1, 2);
		GameAI.ballSetCollision(true);
	}

	public static void quickPlayMomentPlayThrowin() {
		m_quickPlayMomentConfusedAITimer = m_difficultySettingNumFramesAIConfusedForAfterQPM;
		setState(5, 47, -1, -1);
		/*
		 * pass ball for throwIn
		 */
		m_controller[m_possession].m_passBall = true;
	}

	private static void quickPlayMomentUpdate() {

		// Counts below zero without limit; quick plays reload it from
		// m_difficultySettingNumFramesAIConfusedForAfterQPM.
		m_quickPlayMomentConfusedAITimer--;
		if (m_quickPlayMomentTriggeredTimer > 0) {
			m_quickPlayMomentTriggeredTimer--;
		}
	}

	/*
	 * Set Piece State Implementation Step1 Set Piece Aim In Pass Mode
	 */
	public static void setSubStateFreeKickAimInPassMode() {
		setPieceSelectionInit(m_possession, m_setPieceTaker);
		m_setPieceTaker[33] = -1;
		// Type 3 for a short pass, type 2 otherwise.
		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget())) {
			m_trajectoryType = 3;
		} else {
			m_trajectoryType = 2;
		}
		if (m_resetSetPieceTakerInfo) {
			setPieceReLoadSavedTargetInfo(true);
		}
		int[] target = GameAI.getPassTarget(m_setPieceTaker);
		m_setPieceTargetObject[0] = target[0];
		m_setPieceTargetObject[1] = target[1];
	}

	public static void setSubStateFreeKickTakeFreeKickPass() {
		m_setPieceWideTargetObject = null;
		XMLMenuSystem.setSoftKeys(9, 9);
	}

	/*
	 * Set Piece State Implementation Step2 Set Piece Aim In Shoot Mode
	 */
	public static void setSubStateFreeKickAimInShootMode() {
		/* set the controller maps */
		m_controller[m_possession].m_passBall = false;
		m_controller[m_possession].m_shootBall = false;

		/* adjust team exclusion zones to allow for freekicks */
		GameFormation.exclusionZonesAdjustment();

		/* set up shoot target */
		m_setPieceTargetObject[0] = 12311;
		// Aims at the centre of the goal at half the crossbar height (624 is the bar height in the
		// goal tests).
		m_setPieceTargetObject[2] = 312;

		calculateNearFarGoalPostPositions(GameAI
				.teamGetPitchSide(m_possession ^ 1));

		m_setPieceTargetObject[1] = m_nearGoalPostY;

		if (m_gameMode == 5
				&& m_freeKickChallengeShowRoundInfo) {
			XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem
					.createSDKString(
							XMLMenuSystem.m_s_codedTextArray[0][0],
							m_freeKickChallengeCurrentRound
									+ 1 + "");
			GameRender.boxSetState(0, 6,
					2, 1050, 0, 1,
					1, true);
			/* only show the message once! */
			m_freeKickChallengeShowRoundInfo = false;
		}

		if (m_resetSetPieceTakerInfo) {
			// recalculated stored Pass information for SetPieceTaker
			setPieceReLoadSavedTargetInfo(true);
		}
	}

	/*
	 * Set Piece State Implementation Step3
	 */
	public static void setSubStateFreeKickMicroGame() {
		if (m_possession == getPlayerTeam()) {
		}

		GameAI.ballSetCollision(true);

		/* activate the player */
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	/*
	 * Set Piece Take Free Kick Shoot
	 */
	public static void setSubStateFreeKickTakeFreeKickShoot() {
		m_setPieceWideTargetObject = null;
		XMLMenuSystem.setSoftKeys(9, 9);

		if (m_gameMode == 2
				&& XMLMenuSystem.m_tutorialState == 0) {
			XMLMenuSystem.m_tutorialState = 1;

			GameRender.m_managerTutorialIndex = XMLMenuSystem.m_tutorialIndex
					+ XMLMenuSystem.m_currSubTutorial;
			GameRender.managerSet(8);

		} else if (m_gameMode != 2) {
			managerTipCheckandShowForAttackingFreeKick();
		}
	}

	/***********************************************************************/
	/*                                                                     */
	/* ThrowIn Section */
	/*                                                                     */
	/***********************************************************************/

	public static void setStateMatchStateThrowIn(int state,
			int subMatchState) {
		switch (m_matchSubState) {
		case 44: {
			setSubStateThrowInInit(state, subMatchState);
			break;
		}

		case 45: {
			setSubStateThrowInAim(state, subMatchState);
			break;
		}

		case 46: {
			setSubStateThrowInMicroGame(state, subMatchState);
			break;
		}

		case 47: {
			setSubStateThrowInPerform(state, subMatchState);
			break;
		}

		default:
			break;
		}
	}

	public static void setSubStateThrowInInit(int state, int subMatchState) {
		int[] target;
		int angle;

		/* set timer used by other set pieces */
		m_setPieceType = 3;
		// This is already in frames; setupFrameRate multiplied it by the frame rate.
		m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS;

		m_controller[0].resetJoystick();
		m_controller[1].resetJoystick();

		/* set the controller maps */
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		/* set up team level 1 */
		GameFormation.updateLevel1();

		GameAI.m_ballStorage[0] = m_ballOutOfPlayPosition[0];

		if (m_ballOutOfPlayPosition[0] < 12311)
			GameAI.m_ballStorage[0] += -256;
		else
			GameAI.m_ballStorage[0] += 256;

		GameAI.m_ballStorage[1] = m_ballOutOfPlayPosition[1];

		GameAI.m_ballStorage[2] = 0;

		GameAI.objectResetVelocity(GameAI.m_ballStorage);

		/* find nearest players to ball position */
		m_setPieceTaker = nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);

		/* set Player Movement */
		GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0],
				GameAI.m_ballStorage[1], 11);

		/* set additional player states if required */
		target = nearestPlayerData(GameAI.m_ballStorage, m_possession, 1,
				m_setPieceTaker, null);
		// The first receiver goes 3840 from the ball towards the centre of the y 32015 goal line.
		angle = DDMath.calcAngle(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 
				12311, 32015);

		/* first receiver: towards the centre of the bottom goal line */
		int newX = GameAI.m_ballStorage[0] + (DDMath.sin(angle)*3840>>16);
		// sin and cos are scaled by 65536, hence the shift by 16.
		int newY = GameAI.m_ballStorage[1] + (DDMath.cos(angle)*3840>>16);
		GameAI.playerSetState(target, newX, newY, 186);
		GameAI.setPassTarget(m_setPieceTaker, target);
		// [9] is the lineup index used to address m_playerStorage rows.
		m_setPieceTargetPlayer = target[9];

		target = nearestPlayerData(GameAI.m_ballStorage, m_possession, 1,
				m_setPieceTaker, target);
		angle = DDMath.calcAngle(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 
				12311, 0);

		/* second receiver: towards the centre of the top goal line */
		newX = GameAI.m_ballStorage[0] + (DDMath.sin(angle)*3840>>16);
		newY = GameAI.m_ballStorage[1] + (DDMath.cos(angle)*3840>>16);

		GameAI.playerSetState(target, newX, newY, 186);

		m_setPieceMode = 1;

		managerTipCheckandShowForThrowIn();
	}

	public static void setSubStateThrowInAim(int state, int subMatchState) {
		int[] target = setPieceGetCurrentTarget();
		setPieceSelectionInit(m_possession, m_setPieceTaker);
		m_setPieceTargetPlayer = target[9];
		m_setPieceTaker[32] = target[9];
		m_trajectoryType = 2;

		int[] target2 = GameAI.getPassTarget(m_setPieceTaker);
		m_setPieceTargetObject[0] = target2[0];
		m_setPieceTargetObject[1] = target2[1];
	}

	public static void setSubStateThrowInMicroGame(int state,
			int subMatchState) {
	}

	public static void setSubStateThrowInPerform(int state, int subMatchState) {
		/* ensure triggers no longer active */
		XMLMenuSystem.setSoftKeys(9, 9);
		m_stateTimer = 5;
	}




















  public static void setStateMatchStatePenalty(int state, int substate)
  {
    XMLMenuSystem.setSoftKeys(9,9);

    switch (m_matchSubState)
    {

      // No break: penalty init also runs the aim setup in the same call.
      case 12:
      {
        m_stateDelayedInitialisation = true;
        GameRender.fadeSet(false);
      }
      case 13:
      {
        setSubStatePenaltyAim(state, substate);
      }
      break;

      case 14:
      {
        setSubStatePenaltyMicroGame(state, substate);
      }
      break;

      case 54:
      {
        if(SKIPHINT==true)
        {
            MainFrame.setMasterState(7);

            XMLMenuSystem.m_globalArray[0+1]=0;
        }
        else MainFrame.setMasterState(6);
      } break;

      case 15:
      {
        setSubStatePenaltyPerformKick(state, substate);
      }
      break;
      // currently do nothing

    }// end switch matchsubstate

  }

  public static void setSubStatePenaltyHint()
  {
    if (!SKIPHINT)
    {
      setState(8, 12, 8, 13);
    }
  }


  public static void setSubStatePenaltyInit(int state, int substate)
  {
    m_stateDelayedInitialisation=false;
    m_setPieceType = 4;


    m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS;



    // In a shootout the taker waits this many frames before being placed (see
    // updateMatchSubStatePenaltyInit).
    m_stateTimer = 22;


    if (!(m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4)))
    {

        GameFormation.updateLevel1();

    }

    GameFormation.keeperUpdateLevel1(m_possession ^ 1, GameAI.m_playerStorage[m_possession ^ 1][0]);


      resetHumanControlPlayer();



   GameAI.m_ballStorage[0] = 12311;

    if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4))
    {

       GameAI.m_ballStorage[1] = 28926;
    }
    else
    {
      // The penalty spot is 3089 from the goal line, at the end defended by the fouled player's
      // opponents. A shootout always uses the 28926 end.
      GameAI.m_ballStorage[1] = GameAI.teamGetPitchSide(m_fouledPlayer[12]^1) == 0 ? 3089: 28926;
    }
    GameAI.m_ballStorage[6] = 0;
    GameAI.m_ballStorage[2] = 0;


    GameAI.objectResetVelocity(GameAI.m_ballStorage);

    if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4))
    {
      // Shootout takers come from m_penaltyTakers, which penaltyShootOutInitNextPenalty rotates.
      m_setPieceTaker = GameAI.m_playerStorage[m_possession][m_penaltyTakers[m_possession]];
    }
    else
    {
      m_setPieceTaker = GameAI.teamFindSetPeiceTaker(2, m_possession);
    }
    if (m_setPieceTaker[28] != 12)
    {
        // An AI taker stands 1280 behind the ball, towards the centre line.
        GameAI.playerSetState(m_setPieceTaker,  GameAI.m_ballStorage[0], GameAI.m_ballStorage[1]+((GameAI.m_ballStorage[1]> 16007 ? -1280:1280)), 11);
    }
    // Both aim points start at the goal centre at half bar height, on the goal line being
    // attacked.
    m_setPieceGKTargetObject[0] = m_setPieceTargetObject[0] = 12311;
    m_setPieceGKTargetObject[2]  = m_setPieceTargetObject[2] = 312;


    if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4) || GameAI.m_ballStorage[1] > 16007)
    {
      m_setPieceGKTargetObject[1] = m_setPieceTargetObject[1] = 32015;

    }
    else
    {
      m_setPieceGKTargetObject[1] = m_setPieceTargetObject[1] = 0;
    }



  }

  public static void setSubStatePenaltyAim(int state, int substate)
  {
    XMLMenuSystem.setSoftKeys(9,9);
    if (GameAI.teamGetControlType(m_possession) == 0)
    {
      // A signed random value, so the offset lands either side of the centre, within half the goal
      // width. The AI taker's aim is randomised, or the keeper's when the human takes the kick.
      m_setPieceTargetObject[0] += (DDMath.getRandom() %  m_goalWidth) / 2;
      m_setPieceTargetObject[2] += ((DDMath.getRandom() % 624) / 2);
    }
    else
    {
      m_setPieceGKTargetObject[0] += (DDMath.getRandom() %  m_goalWidth) / 2;
      m_setPieceGKTargetObject[2] += ((DDMath.getRandom() % 624) / 2);
    }
  }

  /**
   ******************************************************************************
   *                                                                            *
   *  Micro game                                                                *
   *                                                                            *
   ******************************************************************************
   */
  public static void setSubStatePenaltyMicroGame(int state, int substate)
  {
    // Outside a shootout the tip uses m_globalArray[103] and is shown only once. In a shootout it
    // uses m_globalArray[101] and shows whenever that entry is 0 or more.
    if (m_possession == getPlayerTeam())
    {
    }


    if (m_gameMode != 99 && (m_gameMode != 1 || m_matchPeriod != 4))
   {

     if(XMLMenuSystem.m_globalArray[103]==0 && getPlayerTeam()==m_possession && XMLMenuSystem.m_menuMatchType!=4)
     {
        GameRender.tutorialShowTipBox(1014, 1) ;
        XMLMenuSystem.m_globalArray[103]=1;
     }
    }
    else
    {
     if(XMLMenuSystem.m_globalArray[101]>=0 && getPlayerTeam()==m_possession && XMLMenuSystem.m_menuMatchType!=4)
     {
        GameRender.tutorialShowTipBox(1014, 1) ;
        XMLMenuSystem.m_globalArray[101]=1;
     }

    }
  }

  /**
   ************************************************************************************
   *                                                                                  *
   *  No Microgame.  Control taken away from user at this point                       *
   *                                                                                  *
   ************************************************************************************
   */


  public static void setSubStatePenaltyPerformKick(int state, int substate)
  {
    TouchscreenController.m_touchLayout = 0;
    XMLMenuSystem.setSoftKeys(9,9);



  }

  /**
   ******************************************************************************
   *                                                                            *
   *  setStateMatchStateCorner                                                  *
   *                                                                            *
   ******************************************************************************
   */
  public static void setStateMatchStateCorner(int state, int substate)
  {
    // Three seconds of frames; sub state 16 defers the setup until the fade-out finishes.
    m_stateTimer=MainFrame.m_inGameFrameRate*3;



    switch (m_matchSubState)
    {

      case 16:
      {
       m_stateDelayedInitialisation=true;
       GameRender.fadeSet(false);
      }
      break;

      case 17:
      {
        setSubStateCornerAim(state, substate);
      }
      break;

      case 18:
      {
        setSubStateCornerMicroGame(state, substate);
      }
      break;

      case 19:
      {
        setSubStateCornerPerformKick(state, substate);
      }
      break;

      default:
      // currently do nothing

    }// end switch matchSubState

  }
  public static void setSubStateCornerInit(int state, int substate)
  {
    if (m_gameMode == 2)
    {
      // In training the human team always takes the corner.
      m_possession = getPlayerTeam();
    }
    else
    {
      // possession goes to the team that did not put the ball out
      m_possession = m_ballOutOfPlayTeamWithPossessionAsBallWentOut ^ 1;
    }

    m_stateDelayedInitialisation=false;
    m_setPieceType = 2;


    m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS;
    GameAI.ballSetCollision(true);


    GameAI.ballSetToFreeBall();
    XMLMenuSystem.setSoftKeys(9,9);


    m_controller[0].resetJoystick();
    m_controller[1].resetJoystick();


    m_controller[0].setControlPlayer(null);
    m_controller[1].setControlPlayer(null);



    int tempTaker[];
    tempTaker = m_setPieceTaker;
    // A previous taker still in state 11 or 12 is released to his formation spot [25],[26] in
    // state 71.
    m_setPieceTaker = GameAI.teamFindSetPeiceTaker(1, m_possession);

    if (tempTaker != m_setPieceTaker    && tempTaker != null )
    {
      if (tempTaker[28] == 11 ||
          tempTaker[28] == 12)
      {

        GameAI.playerSetState(tempTaker, tempTaker[25], tempTaker[26],  71);
      }
    }




    // The corner spot is 150 in from the nearest touchline and goal line.
    GameAI.m_ballStorage[0] = (m_ballOutOfPlayPosition[0] < 12311 ? 150 : 24472);
    GameAI.m_ballStorage[1] = (m_ballOutOfPlayPosition[1] < 16007 ? 150 : 31865);

    GameAI.m_ballStorage[2] = 0;

    GameAI.objectResetVelocity(GameAI.m_ballStorage);


    m_setPieceMode = 1;

    GameFormation.updateLevel1();
    GameFormation.setUpPlayersInTheBox();


    if (m_setPieceTaker[28]!= 12)
    {
      // The taker stands 1280 beyond the corner spot, outside the touchline.
      GameAI.playerSetState(m_setPieceTaker,  GameAI.m_ballStorage[0]+((GameAI.m_ballStorage[0]< 12311 ? -1280:1280)), GameAI.m_ballStorage[1], 11);
    }


    GameFormation.setGoalKeepersToTheirBaseLine();



     setPieceSelectionInit(m_possession, m_setPieceTaker);


     managerTipCheckandShowForCorner();

  }

  public static void setSubStateCornerAim(int state, int substate)
  {

    setPieceSelectionInit(m_possession, m_setPieceTaker);
    GameAI.ballSetCollision(true);
    if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()))
    {
      m_trajectoryType = 3;
    }
    else
    {
      m_trajectoryType = 2;
    }
    if (m_resetSetPieceTakerInfo)
    {
      setPieceReLoadSavedTargetInfo(true);
    }
    int temp[] = GameAI.getPassTarget(m_setPieceTaker);
    m_setPieceTargetObject[0] = temp[0];
    m_setPieceTargetObject[1] = temp[1];
  }

  /**
   ******************************************************************************
   *                                                                            *
   *  Micro game                                                                *
   *                                                                            *
   ******************************************************************************
   */
  public static void setSubStateCornerMicroGame(int state, int substate)
  {
    m_controller[m_possession].setControlPlayer(m_setPieceTaker);
  }

  /**
   ************************************************************************************
   *                                                                                  *
   *  No Microgame.  Control taken away from user at this point                       *
   *                                                                                  *
   ************************************************************************************
   */
  public static void setSubStateCornerPerformKick(int state, int substate)
  {

    XMLMenuSystem.setSoftKeys(9,9);
    m_stateTimer=5;

  }


  /*
   ******************************************************************************
   *                                                                            *
   *  setStateMatchStateGoalKick                                                *
   *                                                                            *
   ******************************************************************************
   */
  public static void setStateMatchStateGoalKick(int state, int substate)
  {
    switch (m_matchSubState)
    {
      case 40:
      {
       GameRender.fadeSet(false);
      }
      break;
      case 41:
      {
       setSubStateGoalKickAim(state, substate);
      }
      break;

      case 42:
      {
       setSubStateGoalKickMicroGame(state, substate);
      }
      break;

      case 43:
      {
       setSubStateGoalKickPerformKick(state, substate);
      }
      break;
      // currently do nothing

    }// end switch matchsubstate

  }
  public static void setSubStateGoalKickInit(int state, int substate)
  {
    final int[] goalkeeper = GameAI.m_playerStorage[m_possession][0];

    m_setPieceType = 1;
    m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS;

    m_setPieceTaker = null;

    resetHumanControlPlayer();

    refereeUpdateOffsidePlayerFlags(true);

    goalkeeper[33] = -1;
    goalkeeper[33] = -1;

    m_stateTimer = 20;

    if ( (m_matchState == 17) &&
        (m_matchSubState == 40))
    {
      // The ball goes to the 5-yard box corner on the side and end where it went out.
      GameAI.m_ballStorage[0] = 12311 + ((m_ballOutOfPlayPosition[0] < 12311 ? -3097 : 3097));
      GameAI.m_ballStorage[1] = (m_ballOutOfPlayPosition[1] < 16007 ? 1543 : 30472);
           GameAI.m_ballStorage[2] = 0;

          // The keeper is placed 1280 from the ball along his facing turned half a turn (+128).
          GameAI.playerSetState(goalkeeper, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + (DDMath.cos(goalkeeper[14] + 128) * 1280 >> 16), 11);
    }
    else if (m_matchState == 14)
    {
      GameAI.playerSetState(goalkeeper, 0, 0, 12);
    }

    GameAI.objectResetVelocity(GameAI.m_ballStorage);


    GameAI.teamSetState(0, 8);
    GameAI.teamSetState(1, 8);

    int team = (m_gameMode == 2 ? getPlayerTeam() : m_possession);



    int[] playerToPass = nearestPlayerData(GameAI.m_ballStorage, team, 1);
    GameAI.setPassTarget(goalkeeper, playerToPass);
    // The short pass receiver drops 3840 back from his formation spot, against his facing.
    GameAI.playerSetState(playerToPass, playerToPass[25], playerToPass[26] + (-DDMath.cos(playerToPass[14]) * 3840 >> 16), 17);


    // The long target is a signed random offset of up to 2560 in x from the ball, and 0 to 1279
    // past the halfway line.
    m_setPieceTargetObject[0] = GameAI.m_ballStorage[0] + (DDMath.getRandom() % 2560);
    m_setPieceTargetObject[1] = 16007 + (DDMath.getPositiveRandom() % 1280);

    int[] playerToLongPass = nearestPlayerData(m_setPieceTargetObject, team, 1);

    int[] defenderToLongPass = nearestPlayerData(m_setPieceTargetObject, team ^ 1, 1);

    GameAI.setPassTargetLong(goalkeeper, playerToLongPass);
    GameAI.playerSetState(playerToLongPass, m_setPieceTargetObject[0], m_setPieceTargetObject[1], 151);

    if (m_gameMode != 2)
    {

      // Outside training an opponent (state 147) is sent to contest the long ball and is told whom
      // to mark via [54].
      GameAI.playerSetState(defenderToLongPass, m_setPieceTargetObject[0], m_setPieceTargetObject[1], 147);

      defenderToLongPass[54] = playerToLongPass[9];
    }
    else if (m_gameMode == 2 && m_matchNextState != 9 && XMLMenuSystem.m_currTutorial != 6)
    {
      if ((XMLMenuSystem.m_currTutorial != 2 && XMLMenuSystem.m_currTutorial != 4 && XMLMenuSystem.m_currTutorial != 5)
          || !XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial])
      {
        XMLMenuSystem.tutorialReset();
      }
      else
      {
        XMLMenuSystem.tutorialComplete();
      }
    }
  }

  public static void setSubStateGoalKickAim(int state, int substate)
  {
  }

  public static void setSubStateGoalKickMicroGame(int state, int substate)
  {
  }
  public static void setSubStateGoalKickPerformKick( int state, int substate)
  {
  }


/*
 ******************************************************************************
 *                                                                            *
 *  setStateMatchStateEndOfPeriod                                             *
 *                                                                            *
 ******************************************************************************
 */
public static void setStateMatchStateEndOfPeriod(int state, int substate)
{
  // updateMatchStateEndOfPeriod acts when this reaches 0, 36 frames later.
  m_stateTimer = 36;

  if ( (m_matchPeriod == 0) ||
      (m_matchPeriod == 2))
  {
    GameAI.teamSetState(0, 6);
    GameAI.teamSetState(1, 6);
  }
  else
  {
    // At the end of periods other than 0 and 2, the team with more goals ([6]) gets state 7 and
    // the other state 6; a draw gives both state 6.
    if (GameAI.m_teamStorage[0][6] == GameAI.m_teamStorage[1][6])
    {
      GameAI.teamSetState(0, 6);
      GameAI.teamSetState(1, 6);
    }
    else if (GameAI.m_teamStorage[0][6] > GameAI.m_teamStorage[1][6])
    {
      GameAI.teamSetState(0, 6);
      GameAI.teamSetState(1, 7);
    }
    else
    {
      GameAI.teamSetState(0, 7);
      GameAI.teamSetState(1, 6);
    }
  }

  
  requestSound(1);
  
if( !(m_gameMode==99||(m_gameMode==1&&m_matchPeriod==4)) )
     {
          if(m_matchPeriod==0)
          {
               GameRender.commentarySet(true,1);
          }
          else if(m_matchPeriod==1)
          {
               GameRender.commentarySet(true,3);
          }

     }



GameRender.replayRecordBufferFlush();
}

/*
 ******************************************************************************
 *                                                                            *
 *  setStateMatchStateEndOfMatch                                              *
 *                                                                            *
 ******************************************************************************
 */
public static void setStateMatchStateEndOfMatch(int state, int substate)
{
  // updateMatchStateEndOfMatch waits for this and for the box to close.
  m_stateTimer = 30;
  XMLMenuSystem.setSoftKeys(9,9);
  if (GameAI.m_teamStorage[getPlayerTeam()][6] > GameAI.m_teamStorage[getOpponentTeam()][6])
  {
    requestSound(2);
  }

}


/**
 ******************************************************************************
 *                                                                            *
 *  setStateMatchStateReplay                                                  *
 *                                                                            *
 ******************************************************************************
 */
public static void setStateMatchStateReplay( int state, int substate)
{
  // m_replayDoNotTrigger is set when the ball went out from a dribble. In that case, or in match
  // type 4, no replay plays.
  if (m_replayDoNotTrigger == false && XMLMenuSystem.m_menuMatchType!=4)
  {

    GameAI.m_playerStorage[0][0][2]=0;
    GameAI.m_playerStorage[1][0][2]=0;


    switch (m_matchSubState)
    {

      case 33:
      {
        // The current menu is saved so skipping this replay can restore it.
        XMLMenuSystem.m_inGamePrevMenu=XMLMenuSystem.m_currMenu;
        XMLMenuSystem.setMenu(36);



     GameRender.replaySetState(true, 0,-1);
      }break;
      case 34:
      {
   GameRender.replaySetState(true, 2, -1);
      }break;

      case 35:
      {

   GameRender.replaySetState(true, 1, 5 );
      }break;

      case 36:
      {

   GameRender.replaySetState(true, 1,  0 );
      }break;
      case 37:
      {

   GameRender.replaySetState(true, 1,  1 );
      }break;
      case 38:
      {

   GameRender.replaySetState(true, 1,  3);
      }break;
      case 39:
      {

   GameRender.replaySetState(true, 1, 4);
      }break;
    }
  }
  else if (XMLMenuSystem.m_menuMatchType!=4)
  {

    // Without a replay, the saved states are restored directly. The flag is cleared below so only
    // one replay is suppressed.
    m_matchState = m_matchPrevState;
    m_matchSubState = m_matchPrevSubState;
    m_matchNextState = m_matchPrevNextState;
    m_matchNextSubState = m_matchPrevNextSubState;
  }
  else
  {
     setState(m_matchNextState,m_matchNextSubState,-1,-1);
  }

  m_replayDoNotTrigger = false;

}


public static void setStateMatchStateWaitRefCard(int state, int substate)
{

  GameAI.teamSetState(0, 0);
  GameAI.teamSetState(1, 0);

  // The offending team's [12] counter is incremented, and event type 1 is logged for the card.
  GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][12]++;

  matchEventAdd(m_foulingPlayer[12],m_foulingPlayer[11],m_matchTimer,1);
  // [49] takes the card value from [58]. A value of 2 means a sending off: team [11] is
  // incremented, the player is sent towards 0,16007 in state 75, and event type 2 is logged.
  m_foulingPlayer[49]=m_foulingPlayer [58];
  if (m_foulingPlayer[49] == 2)
  {
    GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][11]++;

    GameAI.playerSetState(m_foulingPlayer, 0, 16007, 75);
    matchEventAdd(m_foulingPlayer[12],m_foulingPlayer[11],m_matchTimer,2);
  }
  else
  {
    GameAI.playerSetState(m_foulingPlayer, 0, 0, 76);
  }
}

public static void setStateMatchStateSubstitutions( int state, int substate)
{
  int team = 0;

  m_controller[0].resetAllActions();
  m_controller[1].resetAllActions();

  if (m_matchSubState == 50)
  {

    // find the team and player off
    for (team = 0; team < 2; team++)
    {
      // The first team whose completed substitutions lag its requests is processed.
      if (XMLMenuSystem.m_subsCompletedCount[team] != XMLMenuSystem.m_subsRequestCount[team])
      {
        XMLMenuSystem.m_subsCurrentTeamProcessing = team;
        team = (XMLMenuSystem.m_subsCurrentTeamProcessing == 0 ? getPlayerTeam() : getOpponentTeam());
        break;
      }
    }

    GameAI.m_playerSubOn = GameAI.m_playerStorage[XMLMenuSystem.m_subsCurrentTeamProcessing][XMLMenuSystem.getSubOnLineupId(XMLMenuSystem.m_subsCurrentTeamProcessing,XMLMenuSystem.m_subsCompletedCount[XMLMenuSystem.m_subsCurrentTeamProcessing])];
    GameAI.m_playerSubOff = GameAI.m_playerStorage[XMLMenuSystem.m_subsCurrentTeamProcessing][XMLMenuSystem.getSubOffLineupId(XMLMenuSystem.m_subsCurrentTeamProcessing,XMLMenuSystem.m_subsCompletedCount[XMLMenuSystem.m_subsCurrentTeamProcessing])];

    XMLMenuSystem.setMenu(22);
    XMLMenuSystem.setSubsMenu();


    // float on
    GameAI.m_playerSubOn[0] = -512;
    GameAI.m_playerSubOn[1] = 16224;

    // The ON player starts off the touchline at SUBS_PLAYER_ON_START_X/Y, facing 64. He takes over
    // the OFF player's position as his target [15],[16] and his [29].
    GameAI.m_playerSubOn[22] = GameAI.m_playerSubOn[21] = 64;

    GameAI.m_playerSubOn[15] = GameAI.m_playerSubOff[0];
    GameAI.m_playerSubOn[16] = GameAI.m_playerSubOff[1];
    GameAI.m_playerSubOn[29] = GameAI.m_playerSubOff[29];

    GameAI.playerSetState(GameAI.m_playerSubOn, 0, 0, 122);


    // float off
    if (GameAI.m_playerSubOff == GameAI.m_playerInjured)
    {
      GameAI.m_playerSubOff[0] = -512;
      GameAI.m_playerSubOff[1] = 15790;
    }
    else
    {
      GameAI.m_playerSubOff[0] = 8207;
      GameAI.m_playerSubOff[1] = 15790;
    }


    GameAI.playerSetState(GameAI.m_playerSubOff, -512, 15790, 121);


  }
  else if (m_matchSubState == 53)
  {
    m_stateTimer = 3;
  }
  else if (m_matchSubState == 51)
  {
    // Three seconds for the ON player to leave the screen in match type 4.
    m_stateTimer = 3 * MainFrame.m_inGameFrameRate;
  }
}


public static void substitutionStart(int state, int substate, int nextState, int nextSubstate)
{
  // The interrupted state is saved, and sub state 53 returns to it once all substitutions are
  // done.
  m_substitutionState = state;
  m_substitutionSubState = substate;
  m_substitutionNextState = nextState;
  m_substitutionNextSubState = nextSubstate;


  // An injury goes through sub state 48 to wait for the injury box first.
  if (GameAI.m_playerInjured != null)
  {
    setState(18, 48, -1, -1);
  }
  else
  {
    setState(18, 49, -1, -1);

  }

}



    private static void substitutionComplete() {
        // The swap must run after both walks. It exchanges the lineup index [9] and [52] and the
        // m_playerStorage slots, so formation code sees the ON player in the OFF player's slot.
        int team = GameAI.m_playerSubOff[12];
        int lineupSide = team == GameLogic.getPlayerTeam() ? 0 : 1;
        // The ON player loses flag 0x200000. The OFF player loses 0x100000 and gains 0x400000.
        GameAI.m_playerSubOn[6] &= ~0x200000;
        GameAI.m_playerSubOff[6] &= ~0x100000;
        GameAI.m_playerSubOff[6] |= 0x400000;
        GameAI.m_playerSubOn[48] = GameAI.m_playerSubOff[48];
        XMLMenuSystem.swapPlayerAttribute(GameAI.m_playerSubOn, GameAI.m_playerSubOff, 9);
        XMLMenuSystem.swapPlayerAttribute(GameAI.m_playerSubOn, GameAI.m_playerSubOff, 52);
        GameAI.m_playerStorage[team][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn;
        GameAI.m_playerStorage[team][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff;
        XMLMenuSystem.m_currentLineup[lineupSide][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn[11];
        XMLMenuSystem.m_currentLineup[lineupSide][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff[11];
        // A set piece taker who was substituted is replaced by the ON player.
        if (m_setPieceTaker == GameAI.m_playerSubOff) {
            m_setPieceTaker = GameAI.m_playerSubOn;
        }
        GameFormation.jumpPlayersToTheirPositions();
        if (GameAI.m_playerSubOff == GameAI.m_playerInjured) {
            GameAI.m_playerInjured = null;
        }
        GameAI.m_playerSubOn = null;
        GameAI.m_playerSubOff = null;
        XMLMenuSystem.m_subsCompletedCount[team]++;
    }

    /**
     * ox and oy are the previous position clamped to the pitch (0..24621, 0..32014). They are used
     * to find where the ball crossed a line. outOfPitchSide bits: 1 and 2 touchlines, 4 and 8 goal
     * lines, 16 and 32 goals.
     */
    public static void ballUpdate() {
        int ultraCollisionCheck = 0;
        int inGoal = 0;
        int goalScored = 0;
        int rawX = GameAI.m_ballStorage[0];
        int rawY = GameAI.m_ballStorage[1];
        int rawZ = GameAI.m_ballStorage[2];
        int ox = DDMath.max(rawX, 0);
        int oy = DDMath.max(rawY, 0);
        int oz = DDMath.max(rawZ, 0);
        ox = DDMath.min(ox, 24621);
        oy = DDMath.min(oy, 32014);
        GameLogic.ballUpdateMovement();
        int nx = GameAI.m_ballStorage[0];
        int ny = GameAI.m_ballStorage[1];
        int nz = GameAI.m_ballStorage[2];
        int outOfPitchSide = 0;
        GameLogic.ballUpdateBallToGoalMarkerRunToPos();
        GameLogic.ballUpdateMarkerRunPosWideAndSideGrapple();
        // While decision 6 is pending, a ball inside the goal frame behind either line is marked
        // out of play with flag 64, without the goal code running.
        if (m_refereeDecision == 6 && nx > 12311 - m_goalWidth / 2 && nx < 12311 + m_goalWidth / 2 && ((ny < 102 && ny >= -986) || (ny > 31913 && ny <= 33001)) && nz <= 522) {
            int[] ball = GameAI.m_ballStorage;
            ball[6] = ball[6] | 64;
        }
        if (!GameAI.ballIsInTheGoal()) {
            boolean collide = true;
            // In the challenge, once the ball is out of play, the post and bar reactions on the
            // bottom line are skipped.
            if (m_matchPeriod == 6 && m_freeKickChallengeBallOutOfPlay) {
                collide = false;
            }
            ultraCollisionCheck = 1;
            if (m_matchState != 2 && m_matchState != 4) {
                if ((ny <= 1 && ny > -884 || ny > 32014 && ny <= 32899) && GameAI.m_ballStorage[2] <= 624) {
                    ultraCollisionCheck = 1;
                }
            } else {
                if (GameLogic.ballCheckCollisionWithLeftPitchEdge(ox, nx)) {
                    outOfPitchSide = 1;
                }
                if (GameLogic.ballCheckCollisionWithRightPitchEdge(ox, nx)) {
                    outOfPitchSide = 2;
                }
                if (GameLogic.ballCheckCollisionWithBottomPitchEdge(oy, ny)) {
                    // interpolate the ball's x and z where it crossed the bottom line (y = 0)
                    int dy = ny - oy;
                    // Linear interpolation to y = 0 in 8.8 fixed point. E.g. from (1000, 100) to
                    // (1200, -100): the slope is -256, (0 - 100) * -256 >> 8 = 100, so bx = 1100.
                    int bx = ((0 - oy) * (dy != 0 ? (nx - ox << 8) / dy : 0) >> 8) + ox;
                    int bz = ((0 - oy) * (ny - oy != 0 ? (nz - oz << 8) / (ny - oy) : 0) >> 8) + oz;
                    if (collide && GameLogic.ballCheckCollisionWithGoalPosts(bx, ny, bz)) {
                        // No post or bar rebound is applied when the last toucher is in state 29.
                        if (GameAI.ballGetLastTouchPlayer()[28] != 29) {
                            GameAI.m_ballStorage[0] = bx;
                            GameAI.m_ballStorage[2] = bz;
                            // The post centre is 19 outside the goal mouth edge, matching the
                            // radius 19 used in ballAndPostCollisionReaction.
                            int dir = bx > 12311 ? 12311 + m_goalWidth / 2 + 19 : 12311 - m_goalWidth / 2 - 19;
                            GameAI.ballSetToFreeBall();
                            GameLogic.ballAndPostCollisionReaction(dir, 0, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1]);
                            goalScored = 1;
                            // In a shootout a post or bar hit ends the kick as out of play (side
                            // 4).
                            if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
                                outOfPitchSide = 4;
                            }
                        }
                    } else if (collide && GameLogic.ballCheckCollisionWithCrossBar(bx, ny, bz)) {
                        if (GameAI.ballGetLastTouchPlayer()[28] != 29) {
                            GameAI.m_ballStorage[0] = bx;
                            GameAI.m_ballStorage[2] = bz;
                            GameAI.ballSetToFreeBall();
                            GameLogic.ballAndBarCollisionReaction(643, 0, GameAI.m_ballStorage[2], GameAI.m_ballStorage[1]);
                            goalScored = 1;
                            if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
                                outOfPitchSide = 4;
                            }
                        }
                    } else if (collide && GameLogic.ballCheckCollisionWithGoal(bx, ny, bz)) {
                        // A ball in the goal is clamped inside the mouth so the net code below
                        // starts from a valid position.
                        GameAI.m_ballStorage[0] = DDMath.min(GameAI.m_ballStorage[0], 12311 + m_goalWidth / 2);
                        GameAI.m_ballStorage[0] = DDMath.max(GameAI.m_ballStorage[0], 12311 - m_goalWidth / 2);
                        nx = GameAI.m_ballStorage[0];
                        inGoal = 1;
                        ultraCollisionCheck = 0;
                        // Flag 64 marks the ball as fully over the line, which is what counts as
                        // in the goal.
                        if (GameLogic.ballCheckItsFullyOverTheGoalLine(nx, ny, nz)) {
                            int[] ball = GameAI.m_ballStorage;
                            ball[6] = ball[6] | 64;
                        }
                    } else {
                        outOfPitchSide = 8;
                        ultraCollisionCheck = 1;
                    }
                }
                if (GameLogic.ballCheckCollisionWithTopPitchEdge(oy, ny)) {
                    // interpolate the ball's x and z where it crossed the top line (y = 32015)
                    int tx = ((32015 - oy) * (ny - oy > 0 ? (nx - ox << 8) / (ny - oy) : 0) >> 8) + ox;
                    int tz = ((32015 - oy) * (ny - oy > 0 ? (nz - oz << 8) / (ny - oy) : 0) >> 8) + oz;
                    if (GameLogic.ballCheckCollisionWithGoalPosts(tx, ny, tz)) {
                        if (GameAI.ballGetLastTouchPlayer()[28] != 29) {
                            GameAI.m_ballStorage[0] = tx;
                            GameAI.m_ballStorage[2] = tz;
                            GameAI.m_ballStorage[1] = 32010;
                            goalScored = 1;
                            int dir = tx > 12311 ? 12311 + m_goalWidth / 2 + 19 : 12311 - m_goalWidth / 2 - 19;
                            GameLogic.ballAndPostCollisionReaction(dir, 32015, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1]);
                            if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
                                outOfPitchSide = 4;
                            }
                        }
                    } else if (GameLogic.ballCheckCollisionWithCrossBar(tx, ny, tz)) {
                        if (GameAI.ballGetLastTouchPlayer()[28] != 29) {
                            GameAI.m_ballStorage[0] = tx;
                            GameAI.m_ballStorage[2] = tz;
                            GameLogic.ballAndBarCollisionReaction(643, 32015, GameAI.m_ballStorage[2], GameAI.m_ballStorage[1]);
                            goalScored = 1;
                            if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
                                outOfPitchSide = 4;
                            }
                        }
                    } else if (GameLogic.ballCheckCollisionWithGoal(tx, ny, tz)) {
                        GameAI.m_ballStorage[0] = DDMath.min(GameAI.m_ballStorage[0], 12311 + m_goalWidth / 2);
                        GameAI.m_ballStorage[0] = DDMath.max(GameAI.m_ballStorage[0], 12311 - m_goalWidth / 2);
                        nx = GameAI.m_ballStorage[0];
                        inGoal = 1;
                        ultraCollisionCheck = 0;
                        if (GameLogic.ballCheckItsFullyOverTheGoalLine(nx, ny, nz)) {
                            int[] ball = GameAI.m_ballStorage;
                            ball[6] = ball[6] | 64;
                        }
                        if (m_gameMode == 4) {
                            m_gameModeResetTimer = 20;
                        }
                    } else {
                        outOfPitchSide = 4;
                        ultraCollisionCheck = 1;
                    }
                }
            }
        } else {
            DDDebug.msg("SW ******************** BALL IS IN THE GOAL *********************************");
            inGoal = 1;
        }
        if (goalScored != 0) {
            GameRender.replaySetEventTag(32763);
            MainFrame.vibratePlay(200);
        }
        if (inGoal != 0 && goalScored == 0) {
            // Inside the net the ball loses about 5% of its speed per frame (244/256).
            GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * 244 >> 8;
            GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * 244 >> 8;
            GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] * 244 >> 8;
            if (ny <= 0 || ny >= 32015) {
                // The net back is at 32899 and -884. The side nets are at the goal width and the
                // roof at 624. Each keeps about 30% of the speed (76/256), with the crossing axis
                // reversed.
                if (oy <= 32899 && ny > 32899) {
                    GameAI.m_ballStorage[1] = 32898;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * 76 >> 8;
                    GameAI.m_ballStorage[4] = -(GameAI.m_ballStorage[4] * 76) >> 8;
                }
                if (oy >= -884 && ny < -884) {
                    GameAI.m_ballStorage[1] = -883;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * 76 >> 8;
                    GameAI.m_ballStorage[4] = -(GameAI.m_ballStorage[4] * 76) >> 8;
                }
                int oxFromCentre = ox - 12311;
                int nxFromCentre = nx - 12311;
                if (oxFromCentre >= - m_goalWidth / 2 && nxFromCentre < - m_goalWidth / 2) {
                    GameAI.m_ballStorage[0] = 12311 - m_goalWidth / 2 + 1;
                    GameAI.m_ballStorage[3] = -(GameAI.m_ballStorage[3] * 76) >> 8;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * 76 >> 8;
                }
                if (oxFromCentre <= m_goalWidth / 2 && nxFromCentre > m_goalWidth / 2) {
                    GameAI.m_ballStorage[0] = 12311 + m_goalWidth / 2 - 1;
                    GameAI.m_ballStorage[3] = -(GameAI.m_ballStorage[3] * 76) >> 8;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * 76 >> 8;
                }
                if (oz <= 624 && nz > 624) {
                    GameAI.m_ballStorage[2] = 624;
                }
            }
        }
        // Outside the goal, the ball rebounds off the outside of the side netting, the back
        // netting and the roof. Each hit removes any trajectory control and clears flag 64.
        if (ultraCollisionCheck != 0 && goalScored == 0) {
            int r2 = 12311 - m_goalWidth / 2;
            if (rawX <= r2 && nx > r2) {
                int crossY = ((r2 - ox) * (nx - ox > 0 ? (ny - oy << 8) / (nx - ox) : 0) >> 8) + oy;
                if ((ny <= 1 && ny > -884 || ny >= 32014 && ny <= 32899) && GameAI.m_ballStorage[2] <= 624) {
                    if (Trajectory.isBallUnderTrajectoryControl()) {
                        Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
                        GameAI.ballSetToFreeBall();
                    }
                    outOfPitchSide = 0;
                    int[] ball = GameAI.m_ballStorage;
                    ball[6] = ball[6] & -65;
                    GameAI.m_ballStorage[0] = r2;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * -1;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
                }
            }
            if (rawX >= (r2 = 12311 + m_goalWidth / 2) && nx < r2) {
                int crossY = ((r2 - ox) * (nx - ox > 0 ? (ny - oy << 8) / (nx - ox) : 0) >> 8) + oy;
                if ((ny <= 1 && ny > -884 || ny >= 32014 && ny <= 32899) && GameAI.m_ballStorage[2] <= 624) {
                    if (Trajectory.isBallUnderTrajectoryControl()) {
                        GameAI.ballSetToFreeBall();
                        Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
                    }
                    outOfPitchSide = 0;
                    int[] ball = GameAI.m_ballStorage;
                    ball[6] = ball[6] & -65;
                    GameAI.m_ballStorage[0] = r2;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * -1;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
                }
            }
            if (nx >= 12311 - m_goalWidth / 2 && nx < 12311 + m_goalWidth / 2 && (rawY > 32899 && ny <= 32899 || rawY < -884 && ny >= -884)) {
                if (Trajectory.isBallUnderTrajectoryControl()) {
                    Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
                    GameAI.ballSetToFreeBall();
                }
                int[] ball = GameAI.m_ballStorage;
                ball[6] = ball[6] & -65;
                if (GameAI.m_ballStorage[1] > 32015) {
                    GameAI.m_ballStorage[1] = 32900;
                } else {
                    GameAI.m_ballStorage[1] = -885;
                }
                GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
                GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
                GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * -1;
            }
            if (rawZ >= 624 && nz < 624 && nx > 12311 - m_goalWidth / 2 && nx < 12311 + m_goalWidth / 2 && ((ny < 1 && ny >= -884) || (ny > 32014 && ny <= 32899))) {
                if (Trajectory.isBallUnderTrajectoryControl()) {
                    Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
                    GameAI.ballSetToFreeBall();
                }
                outOfPitchSide = 0;
                int[] ball = GameAI.m_ballStorage;
                ball[6] = ball[6] & -65;
                GameAI.m_ballStorage[2] = 624;
                if (GameAI.m_ballStorage[5] < 0) {
                    GameAI.m_ballStorage[5] = -(GameAI.m_ballStorage[5] * 107) >> 8;
                }
            }
            if (m_gameMode != 2) {
                // Walls beyond the goal lines (-1561 and 33576) and the touchlines (-1561 and
                // 25902) apply below height 205. The ball keeps a third of the crossing speed and
                // is lifted by two thirds of that, e.g. vy -90 becomes 30 and vz rises by 20.
                if ((ny + GameAI.m_ballStorage[4] < -1561 && ny >= -1561 && GameAI.m_ballStorage[4] < 0 || ny + GameAI.m_ballStorage[4] > 33576 && ny <= 33576 && GameAI.m_ballStorage[4] > 0) && GameAI.m_ballStorage[2] < 205) {
                    GameAI.m_ballStorage[4] = - GameAI.m_ballStorage[4] / 3;
                    GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] + DDMath.abs(GameAI.m_ballStorage[4]) / 3 * 2;
                }
                // The touchline walls do not apply between y 14947 and 16007.
                if ((nx + GameAI.m_ballStorage[3] < - 1561 && nx >= - 1561 && GameAI.m_ballStorage[3] < 0 && GameAI.m_ballStorage[2] < 205 || nx + GameAI.m_ballStorage[3] > 25902 && nx <= 25902 && GameAI.m_ballStorage[3] > 0 && GameAI.m_ballStorage[2] < 205) && (ny > 0 && ny < 14947 || ny > 16007 && ny < 32015)) {
                    GameAI.m_ballStorage[3] = - GameAI.m_ballStorage[3] / 3;
                    GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] + DDMath.abs(GameAI.m_ballStorage[3]) / 3 * 2;
                }
            }
        }
        if (m_matchState == 2) {
            if (outOfPitchSide != 0) {
                GameLogic.ballSetOutOfPitchSide(outOfPitchSide);
            } else if (!GameAI.ballIsPossessed() && GameAI.m_ballStorage[2] > 0) {
                GameLogic.ballCalculateFutureBouncePosition();
            }
        }
        // The ball enters the collision grid as id 30 unless flag 128 is set, and only in play or
        // during the kick sub states of the set pieces.
        if ((GameAI.m_ballStorage[6] & 128) == 0 && (m_matchState == 2 || m_matchState == 17 && m_matchSubState == 43 || m_matchState == 9 && m_matchSubState == 29 || m_matchState == 9 && m_matchSubState == 30 || m_matchState == 6 && m_matchSubState == 19 || m_matchState == 8 && m_matchSubState == 15)) {
            GameLogic.Object_AddToCollisionList(GameAI.m_ballStorage, 30);
        }
    }

    private static final void ballUpdatePossessedLastFrame() {
        if (GameAI.ballIsPossessed()) {
            int[] ball = GameAI.m_ballStorage;
            // Flag 16384 records whether the ball was possessed at the end of this frame.
            ball[6] = ball[6] | 16384;
        } else {
            int[] ball = GameAI.m_ballStorage;
            ball[6] = ball[6] & -16385;
        }
    }

    private static final void ballUpdatePossessedByDistanceFromLTPDribbler() {
        int[] dribbler = GameAI.ballGetLastTouchPlayer();
        // A dribbler (state 9) more than 3072 from the ball (3072² = 9437184) loses it, and the
        // ball becomes free.
        if (dribbler[28] == 9 && DDMath.calcHorizontalDistSquared(dribbler, GameAI.m_ballStorage) > 9437184) {
            GameAI.ballSetToFreeBall();
            GameAI.m_playerWithBall = null;
            GameLogic.m_controller[dribbler[12]].setControlPlayer(null);
            GameAI.playerSetState(dribbler, 0, 0, 34);
        }
    }

    private static final void ballUpdatePossessedByLTPState() {
        // A last toucher in any of these states cannot hold the ball, so it is freed.
        switch (GameAI.ballGetLastTouchPlayer()[28]) {
            case 0:
            case 1:
            case 13:
            case 71:
            case 89:
            case 93:
            case 105: {
                GameAI.ballSetToFreeBall();
                GameAI.m_playerWithBall = null;
            }
        }
    }

    



    
	

    public static final void ballUpdateMovement()
    {
        final int initX = GameAI.m_ballStorage[0];
        final int initY = GameAI.m_ballStorage[1];
        final int initZ = GameAI.m_ballStorage[2];

        final int limitX_initX = DDMath.max(initX, 0);
        final int limitY_initY = DDMath.max(initY, 0);
        final int limitZ_initZ = DDMath.max(initZ, 0);

        final int limitX = DDMath.min(limitX_initX, 24621);
        final int limitY = DDMath.min(limitY_initY, 32014);

        final int tempX1 = limitX - GameAI.m_passTargetObject[ 0 ];
        final int tempY1 = limitY - GameAI.m_passTargetObject[ 1 ];

		final int distSQToPassPlayer = tempX1 * tempX1 + tempY1 * tempY1;

        if( ( GameAI.m_ballStorage[ 6 ] & 4 ) != 0 )
        {
			// Flag 4 is the pass flag. Angles are 0..255 per turn, so 21 is about 30 degrees.
			final int angleToPassPlayer = DDMath.calcAngle( GameAI.m_ballStorage, GameAI.m_passTargetObject );
			final int ballAngle = DDMath.atan( GameAI.m_ballStorage[ 3 ], GameAI.m_ballStorage[ 4 ] );

			if( DDMath.abs( DDMath.calcTurnAngle( ballAngle, angleToPassPlayer ) ) > 21 )
			{
				/*
				 * the ball is heading away from the pass target and is still far from it
				 */
				if( distSQToPassPlayer > 512 * 512 )
				{
					// A pass heading more than about 30 degrees away from its target, and still
					// more than 512 from it, no longer counts.
					GameAI.ballClearAllPassFlags();
				}
			}

			/* the ball has slowed down too much to still count as a pass */
			if ( GameAI.m_ballStorage[3] * GameAI.m_ballStorage[3] + GameAI.m_ballStorage[4] * GameAI.m_ballStorage[4] < 80 * 80 )
			{
				// A pass also stops counting once its speed drops below 80 units per frame.
				GameAI.ballClearAllPassFlags();
			}
		 }
		 else if( ( GameAI.m_ballStorage[ 6 ] & 0x10 ) != 0 )
		{
            // Flag 0x10 is the shot flag; it is dropped once the ball heads more than 10 (about 14
            // degrees) off the shot target.
            if ( DDMath.abs( DDMath.calcTurnAngle( DDMath.atan( GameAI.m_ballStorage[ 3 ], GameAI.m_ballStorage[ 4 ] ), DDMath.calcAngle( GameAI.m_ballStorage, GameAI.m_shotTargetObject ) ) ) > 10 )
            {
                GameAI.m_ballStorage[ 6 ] &= ~0x10;
            }
        }

        /* if the ball is controlled by trajectory, update only the trajectory-particular params */
        if (Trajectory.isBallUnderTrajectoryControl())
        {
            // A trajectory-driven ball ignores the gravity, bounce and friction below.
            Trajectory.updateTrajectory(GameAI.m_ballStorage, 0);
        } else
        {
            /* if the ball is higher than 0 or falling, apply gravity */
            if ( GameAI.m_ballStorage[ 2 ] > 0 || GameAI.m_ballStorage[ 5 ] != 0 ) {
                // Gravity applies while airborne or still moving vertically, so a ball resting at
                // z 0 with no vertical speed is left alone.
                GameAI.m_ballStorage[5] -= GRAVITY_PER_FRAME;
            }

            /* update position */
            GameAI.m_ballStorage[0] += GameAI.m_ballStorage[3];
            GameAI.m_ballStorage[1] += GameAI.m_ballStorage[4];
            GameAI.m_ballStorage[2] += GameAI.m_ballStorage[5];

            /* manage ball dropping */
            if (GameAI.m_ballStorage[2] < 0) {
                GameAI.m_crossIsCornerKick = false;

                /* inverting ball speed by Z axis proportionally to speed */
                final int absBallSpeedZ = -GameAI.m_ballStorage[5];

                // Below the threshold the ball stops bouncing and rests on the ground.
                if (absBallSpeedZ <= BALL_BOUNCE_THRESHOLD_VELOCITY) {
                    GameAI.m_ballStorage[5] = 0;
                    GameAI.m_ballStorage[2] = 0;

                    /* ball has stopped bouncing in play before the tutorial step was completed, reset tutorial */
                    if (m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 2 && !XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial]) {
                        XMLMenuSystem.tutorialReset();
                    }
                } else {
                    /* restitution of 0.75 (192) horizontally on the bounce */
                    GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 192) >> 8;
                    GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 192) >> 8;
                    // Vertical restitution is 107/256, about 0.42 of the impact speed.
                    GameAI.m_ballStorage[5] = (absBallSpeedZ * 107) >> 8;

                    /* part of the frame left after the ball reached the ground (8.8 fixed point) */
                    final int bounceFraction = 256 - (limitZ_initZ << 8) / absBallSpeedZ;
                    // Places the ball at the height it reaches after the bounce within this frame.
                    // E.g. falling at 400 from z 100: fraction 256 - 25600/400 = 192, so z = vz *
                    // 192 / 256.
                    GameAI.m_ballStorage[2] = GameAI.m_ballStorage[5] * bounceFraction / 256;

                    /* ball has bounced, clear the bounce-related flags and the player running onto it */
                    GameAI.m_ballStorage[6] &= ~8;
                    GameAI.m_ballStorage[6] &= ~0x1000;
                    // Clearing flags 8 and 0x1000 and the runner ends any run onto a ball in the
                    // air.
                    GameAI.m_playerRunningOntoBall = null;
                }
            }

            // Flag 0x400 switches off friction and air resistance.
            if (GameAI.m_ballStorage[2] >= 0 && ((GameAI.m_ballStorage[6] & 0x400) == 0)) {
                /* Friction is set at the ground. */
                if (GameAI.m_ballStorage[2] == 0) {
                    // m_friction and AIR_RESISTANCE are both per-frame factors out of 256.
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * m_friction / 256;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * m_friction / 256;
                } else /* Air resistance */ {
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * AIR_RESISTANCE / 256;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * AIR_RESISTANCE / 256;
                }

                /* only stop the ball once its resultant speed is low enough */
                final int minSpeed = 614 / MainFrame.m_inGameFrameRate;

                /* stop ball */
                int speed = DDMath.sqrtRout((GameAI.m_ballStorage[3] * GameAI.m_ballStorage[3] + GameAI.m_ballStorage[4] * GameAI.m_ballStorage[4]));
                // E.g. at 24 fps the cutoff is 614/24 = 25 units per frame, and at 12 fps it is
                // 51.
                if (speed < minSpeed) {
                    GameAI.m_ballStorage[3] = 0;
                    GameAI.m_ballStorage[4] = 0;
                }

            }
        }
    }

    /******************************************************************************
     * ballUpdateBallToGoalMarkerRunToPos
     *
     * This function will update the run-to positions, between the ball and the goal,
     * for the defending player jockeying the ball
     *
     *
     * Parameters: NONE
     *
     * Returns:    NONE
     *
     * Notes:
     *   -works on the team without possession
     *
     *****************************************************************************/
    private static void ballUpdateBallToGoalMarkerRunToPos()
    {
        final int goalLineXPos = 12311;
        // The goal line the team in possession attacks: side 0 attacks y 32015.
        final int goalLineYPos = ( GameAI.teamGetPitchSide( m_possession ) == 0 ) ? 32015 : 0;

        final int angle = DDMath.calcAngle( GameAI.m_ballStorage[ 0 ], GameAI.m_ballStorage[ 1 ], goalLineXPos, goalLineYPos );
        final int markingBehaviour;
        final int opponentTeam = m_possession ^ 1;
        int distToBall = 0;

        if ( GameAI.teamGetControlType( opponentTeam ) == 2 )
        {
            // A human defending team always uses marking behaviour 0 and player type 1.
            markingBehaviour = 0;
        }
        else
        {
            markingBehaviour = XMLMenuSystem.teamTacticalOptionsMarkingStyleGet( opponentTeam );
        }

        for( int i = 0; i < 11; ++i )
        {
            final int[] player = GameAI.m_playerStorage[ opponentTeam ][ i ];
            final int orders = player[ 28 ];

            if( orders == 93 )
            {
                final int position;

                if ( GameAI.teamGetControlType( opponentTeam )  == 2 )
                {
                	position = 1;
                }
                else
                {
                	position = GameFormation.getPlayerType( player[ 52 ] );
                }

                switch( position )
                {
                    case 1:
                        switch( markingBehaviour )
                        {
                            case 0:
                                distToBall = 640;
                                break;

                            case 1:
                                distToBall = 1088;
                                break;

                            case 2:
                                distToBall = 1536;
                                break;

                            default:

                                break;
                        }
                        break;

                    case 2:
                        switch( markingBehaviour )
                        {
                            case 0:
                                distToBall = 1152;
                                break;

                            case 1:
                                distToBall = 1536;
                                break;

                            case 2:
                                distToBall = 1920;
                                break;

                            default:

                                break;
                        }
                        break;

                    case 3:
                        switch( markingBehaviour )
                        {
                            case 0:
                                distToBall = 1408;
                                break;

                            case 1:
                                distToBall = 1664;
                                break;

                            case 2:
                                distToBall = 2176;
                                break;

                            default:

                                break;
                        }
                        break;

                    default:

                        break;
                }

                // The multiplier is a percentage, e.g. 1088 * 75 / 100 = 816. Only the last
                // defender in state 93 sets distToBall. With none, it stays 0 and all four run-to
                // points equal the ball position.
                distToBall *= m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier;
                distToBall /= 100;
            }
        }

        final int JOCKIE_DIST_DIFF = 140; /* percent of the jockey distance */
        // The jockey point is at distToBall and the run-to point at 140% of it, both on the line
        // from the ball towards the goal.
        GameAI.m_ballToGoalMarkerRunToPosJockeyX = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( angle ) * ( distToBall                           ) ) >> 16 );
        GameAI.m_ballToGoalMarkerRunToPosJockeyY = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( angle ) * ( distToBall                           ) ) >> 16 );
        GameAI.m_ballToGoalMarkerRunToPosX       = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( angle ) * ( distToBall * JOCKIE_DIST_DIFF / 100 ) ) >> 16 );
        GameAI.m_ballToGoalMarkerRunToPosY       = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( angle ) * ( distToBall * JOCKIE_DIST_DIFF / 100 ) ) >> 16 );
    }

    /******************************************************************************
     * ballUpdateMarkerRunPosWideAndSideGrapple
     *
     * This function will update the wide, side grapple and facing-away run-to
     * positions for the defending player marking the ball carrier
     *
     * Parameters: NONE
     *
     * Returns:    NONE
     *
     * Notes:
     *   -works on the team without possession
     *
     *****************************************************************************/
    private static void ballUpdateMarkerRunPosWideAndSideGrapple()
    {
        // Angles in 256ths of a turn: 35 is about 49 degrees and 39 about 55 degrees.
        final int GEN_GOALSIDE_JOCKEY_DIST = 1536;
        final int SIDE_GRAPPLE_DIST = 153;
        final int SIDE_GRAPPLE_ANGLE = 39;
        final int WIDE_ANGLE = 35;

        // -1 in every output means there is no marker or mark target this frame.
        GameAI.m_MarkerRunWidePosToUseX = -1;
        GameAI.m_MarkerRunWidePosToUseY = -1;

        GameAI.m_MarkerRunWidePosToDiscardX = -1;
        GameAI.m_MarkerRunWidePosToDiscardY = -1;

        GameAI.m_MarkerRunSideGrapplePosX = -1;
        GameAI.m_MarkerRunSideGrapplePosY = -1;

        GameAI.m_markTargetFacingAwayFromGoalRunToPosX = -1;
        GameAI.m_markTargetFacingAwayFromGoalRunToPosY = -1;

        int[] markingPlayer = null;
        for( int i = 0; i < 11; ++i )
        {
            markingPlayer = GameAI.m_playerStorage[ m_possession ^ 1 ][ i ];
            if( markingPlayer[ 28 ] == 93 )
            {
                break;
            }

            markingPlayer = null;
        }

        if( markingPlayer == null )
        {
            return;
        }

        int[] markTarget = GameAI.playerGetMarkTarget( markingPlayer );
        if( markTarget == null )
        {
            return;
        }

        //  Defining the wide positions
        int tempWidePosX1 = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( markTarget[ 22 ] + WIDE_ANGLE ) * GEN_GOALSIDE_JOCKEY_DIST ) >> 16 );
        int tempWidePosY1 = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( markTarget[ 22 ] + WIDE_ANGLE ) * GEN_GOALSIDE_JOCKEY_DIST ) >> 16 );

        int tempWidePosX2 = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( markTarget[ 22 ] - WIDE_ANGLE ) * GEN_GOALSIDE_JOCKEY_DIST ) >> 16 );
        int tempWidePosY2 = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( markTarget[ 22 ] - WIDE_ANGLE ) * GEN_GOALSIDE_JOCKEY_DIST ) >> 16 );

        final int goalLineXPos = 12311;
        final int goalLineYPos = ( GameAI.teamGetPitchSide( m_possession ) == 0 ) ? 32015 : 0;

        //  Use the wide position that is closest to the goal, discard the other one
        int sideGrappleDirection = -1;
        // The wide point nearer the goal is used. sideGrappleDirection follows it: +1 for the +35
        // side, -1 otherwise.
        if( DDMath.calcHorizontalDistSquared( tempWidePosX1, tempWidePosY1, goalLineXPos, goalLineYPos ) < DDMath.calcHorizontalDistSquared( tempWidePosX2, tempWidePosY2, goalLineXPos, goalLineYPos ) )
        {
            GameAI.m_MarkerRunWidePosToUseX = tempWidePosX1;
            GameAI.m_MarkerRunWidePosToUseY = tempWidePosY1;

            GameAI.m_MarkerRunWidePosToDiscardX = tempWidePosX2;
            GameAI.m_MarkerRunWidePosToDiscardY = tempWidePosY2;

            sideGrappleDirection = 1;
        }
        else
        {
            GameAI.m_MarkerRunWidePosToUseX = tempWidePosX2;
            GameAI.m_MarkerRunWidePosToUseY = tempWidePosY2;

            GameAI.m_MarkerRunWidePosToDiscardX = tempWidePosX1;
            GameAI.m_MarkerRunWidePosToDiscardY = tempWidePosY1;
        }

        GameAI.m_MarkerRunSideGrapplePosX = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( markTarget[ 22 ] + ( SIDE_GRAPPLE_ANGLE * sideGrappleDirection ) ) * ( SIDE_GRAPPLE_DIST ) ) >> 16 );
        GameAI.m_MarkerRunSideGrapplePosY = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( markTarget[ 22 ] + ( SIDE_GRAPPLE_ANGLE * sideGrappleDirection ) ) * ( SIDE_GRAPPLE_DIST ) ) >> 16 );

        //  Position on the far side of the ball from the mark target, twice the
        //  target's distance to the ball away from it
        GameAI.m_markTargetFacingAwayFromGoalRunToPosX = GameAI.m_ballStorage[ 0 ] + ( ( GameAI.m_ballStorage[ 0 ] - ( markTarget[ 0 ] ) ) * 2 );
        // This point lies on the far side of the ball from the mark target, at twice the target's
        // distance from the ball.
        GameAI.m_markTargetFacingAwayFromGoalRunToPosY = GameAI.m_ballStorage[ 1 ] + ( ( GameAI.m_ballStorage[ 1 ] - ( markTarget[ 1 ] ) ) * 2 );
    }

    /* check if the ball has crossed the left pitch edge */
    public static final boolean ballCheckCollisionWithLeftPitchEdge(int x, int y) {
        if( x >= 0 && y < 0 )
            return true;
        return false;
    }

    /* check if the ball has crossed the right pitch edge */
    public static final boolean ballCheckCollisionWithRightPitchEdge(int x, int y) {
        if( x < 24622 && y >= 24622 )
            return true;
        return false;
    }

    /* check if the ball has crossed the bottom pitch edge */
    public static final boolean ballCheckCollisionWithBottomPitchEdge( int x, int y ) {
        return x >= 0 && y < 0;
    }

    /* check if the ball has crossed the top pitch edge */
    public static final boolean ballCheckCollisionWithTopPitchEdge( int x, int y ) {
        return x < 32015 && y >= 32015;
    }

    /* check if the ball is in the goal's posts area */
    public static final boolean ballCheckCollisionWithGoalPosts(int x,int y, int z)
    {
        // True for a 38-wide band just outside each edge of the goal mouth, below the bar height
        // of 624.
        if(((x>(12311-m_goalWidth/2-38)
        && x<(12311-m_goalWidth/2))
        ||(x<(12311 +m_goalWidth/2+38)
        && x>(12311 +m_goalWidth/2)))
        &&  z < (624))
        {
            //  the ball has collided with the post so that we handle it in reaction
            return true;
        }
        else
        {
            return false;
        }
    }


    // check if the ball is in the goal's crossbar area
    public static final boolean ballCheckCollisionWithCrossBar(int x,int y, int z)
    {
        // True for the band between z 624 and 662 across the goal mouth.
        if (( x > ( 12311 - m_goalWidth / 2 ) )
        &&  ( x < ( 12311 + m_goalWidth / 2 ) )
        &&  ( z < ( 662 ) )
        &&  ( z > ( 624 ) ) )
        {
            // the ball has collided with the crossbar so that we handle it in reaction
            return true;
        }
        return false;
    }

    /* Check if the ball has crossed the line between the goalposts */
    /* Also awards the free kick challenge and penalty target bonuses when the ball hits the chosen target zone. */

    public static final boolean ballCheckCollisionWithGoal(int ball_xline, int ball_yline, int zline) {
          // minigame_bonus is cleared on every call, so it only holds the bonus of the latest hit.
          // A challenge zone scores only when GameRender.temp_string equals the menu string coded
          // for that zone.
          minigame_bonus=0;
          if(m_matchPeriod==6)
          {            
            if(ball_yline > -700 && ball_yline < -500  && ball_xline > 11500 && ball_xline < 12500 && (GameRender.temp_string.toString().equalsIgnoreCase(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1063,0).toString())) )
            {
                m_freeKickChallengePoints +=1000;
                System.out.println("center");
                minigame_bonus=1000;
                MIDDLE_SUCCESS=true;
            }
            else if(ball_yline > -900 && ball_yline < -730 && ball_xline > 12500 && ball_xline < 14000  && (GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1059,0).toString())) )
            {
                m_freeKickChallengePoints +=3000;
                System.out.println("top-left");
                minigame_bonus=3000;
                TL_CORNER_SUCCESS=true;
            }
            else if(ball_yline > -150 && ball_yline < -100 && ball_xline > 12000 && ball_xline < 13200  &&  (GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1060,0).toString())) )
            {
                m_freeKickChallengePoints +=2000;
                System.out.println("bottom-left");
                minigame_bonus=2000;
                BL_CORNER_SUCCESS = true;
            }
         
             else if(ball_yline > -900 && ball_yline < -650 && ball_xline > 10949 && ball_xline < 12000  && (GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1061,0).toString())) )
            {
                m_freeKickChallengePoints +=2000;
                System.out.println("top-Right");
                minigame_bonus=3000;
                TR_CORNER_SUCCESS = true;
            }
         
             else if(ball_yline > -200 && ball_yline < -50 && ball_xline > 11000 && ball_xline < 12000  && (GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1062,0).toString())) )
            {
                m_freeKickChallengePoints +=2000;
                System.out.println("bottom-Right");
                minigame_bonus=2000;
                BR_CORNER_SUCCESS = true;
            }
            
          }
    	
        // Shootout bonuses count only on the human turn, and only when temp_string matches the
        // coded string for the zone hit.
        if (m_matchPeriod==4 && m_gameMode==99 && !GameRender.AI_TURN_SHOOTOUT)
        {
            int left,right,center;
            left=(12311-m_goalWidth/2) ;
            right=(12311 +m_goalWidth/2);
            center=(12311 +m_goalWidth/2)>>1;

            System.out.println("left--> "+left+"\n" +"right--->"+right+"\n"+"center"+center);
            System.out.println("-- inside collission ...y : "+ball_yline+", xline : "+ball_xline+", zline : "+zline);

            if (ball_yline > 32143 && ball_yline < 32500)  {
                if(ball_xline>left && ball_xline <11700) {        
                if(GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1060,0).toString()) )
            {
                penaltyBonusTargetHit=true;
                penaltyGoalScore +=20000;
            } 
            }
            
           else if(ball_xline>12800 && ball_xline < right)
           {
             if(GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1062,0).toString()) )
           {
             penaltyBonusTargetHit=true;
             penaltyGoalScore +=20000;
           }  
            }
          }
          // This and the next test need an exact y value, so they match only a ball at that exact
          // position.
          if(ball_yline==32143 )
          {
            if(ball_xline>11826 && ball_xline <12826 )
            {
              if(GameRender.temp_string.toString().equalsIgnoreCase(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1063,0).toString())) 
                   {
                     penaltyBonusTargetHit=true;
                     penaltyGoalScore +=10000;
                   }  
            }
          }
          
        if( ( ball_yline == 32632 )
        || ( ball_yline == 32529 ) ) {

            if( ( ball_xline > left ) && ( ball_xline < (11700) ) )
            {

                if(GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1059,0).toString()) )
                {
                penaltyBonusTargetHit=true;
                penaltyGoalScore +=30000;
                }
                
            }
            else if( ( ball_xline > (12807) ) && ( ball_xline < right ) )
            {
                  
                if(GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1061,0).toString()))
                {
                penaltyBonusTargetHit=true;
                penaltyGoalScore +=30000;
                }
                
            }

        }
        }
    
        // The result depends only on the mouth width and the bar height; the bonus checks above do
        // not change it.
        return ( ball_xline > ( 12311 - m_goalWidth / 2 ) )
            && ( ball_xline < ( 12311 + m_goalWidth / 2 ) )
            &&  ( zline < ( 624 ) );
    }


    // Check if the ball is fully past one of the goal lines
    public static final boolean ballCheckItsFullyOverTheGoalLine(int ball_xline, int ball_yline,int zline) {
        // Counts as fully over only when more than 102 beyond either goal line.
        return  (ball_yline<(-102)
        || ball_yline>(32117));
    }


    /**
     * The post is treated as a circle of radius 19. sqrt(19² - dx²) gives the y offset of the
     * contact point from the goal line, mirrored at the far end.
     */
    public static final void ballAndPostCollisionReaction(int ball_xline, int ball_yline, int goalPostXLine, int post_yline)
    {
        // Function attempts to get the correct Y co-ordinate to read off
        //  for which post used to perform the calculations to get the ball rebound off the goal post
        // a goal post correspond to a hit onto a cylinder
        int temp1a = 19 * 19 - (  ball_xline - goalPostXLine  ) * (ball_xline - goalPostXLine )    ;
        int temp1b = DDMath.sqrtRout( temp1a );
        int temp1c = 0;

        if( post_yline > ( 16007 ) )
        {
            temp1c = ( 32015 - temp1b );
        }
        else
        {
            temp1c = ( temp1b );
        }

        // The ball keeps 165/256 (about 64%) of its speed off a post, and never less than
        // MIN_POST_REBOUND_SPEED.
        ballCylindricalCollisionReaction( ball_xline, ball_yline, goalPostXLine, temp1c,  165 );
    }

    public static final void ballAndBarCollisionReaction( int ball_xline, int ball_yline, int goalBarXLine, int post_yline ){
        // Function attempts to get the correct Y co-ordinate to read off
        //  for which post used to perform the calculations to get the ball rebound off the goal post
        // a goal bar corresponds to a hit onto a cylinder

        int temp1a =  19 * 19 - (  ball_xline - goalBarXLine  ) * (ball_xline - goalBarXLine )    ;
        int temp1b = DDMath.sqrtRout( temp1a );

        int temp1c = 0;

        if( post_yline > ( 16007 ) )
        {
            temp1c = ( 32015 - temp1b );
        }
        else
        {
            temp1c = ( temp1b );
        }

        // The bar keeps 116/256 (about 45%) of the speed.
        ballCylindricalCollisionReactionBar(  ball_xline, ball_yline, goalBarXLine, temp1c,    116 );

    }

    public static final void ballCylindricalCollisionReaction( int ball_xline, int ball_yline, int pole_xpos, int pole_ypos, int rebound_vel_factor ){
        final int BALL_RADIUS = 38;
        //  Solve for the direction in which the ball bounces off the cylinder,
        //  based on the angle from the ball to the pole
        int angle_of_collision = DDMath.atan(pole_xpos-ball_xline,pole_ypos-ball_yline);
        int ball_to_pole_angle = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4]);
        // Adding 128 reverses the ball's heading, so the angle points back towards the ball's
        // origin. The & 0xFF wraps it to 0..255.
        ball_to_pole_angle += 128;
        ball_to_pole_angle &= 0xFF;
        int true_angle_to_collision = DDMath.calcTurnAngle(angle_of_collision, ball_to_pole_angle);
        // The deflection from the contact normal is limited to 49, about 69 degrees.
        int angle_turned_from_collision = DDMath.min( DDMath.abs( true_angle_to_collision ),49 );

        int temp_angle;
        if( true_angle_to_collision > 0 )
        {
            temp_angle = angle_of_collision + angle_turned_from_collision;
        }
        else
        {
            temp_angle = angle_of_collision - angle_turned_from_collision;
        }

        DDMath.min( DDMath.CalcModDifference(angle_of_collision, temp_angle ),56 );

        int true_angle_of_deflection = angle_of_collision - DDMath.calcTurnAngle(angle_of_collision, temp_angle  );
        true_angle_of_deflection &= 0xFF;
        //  rebound_vel_factor is under 256 in fixed

        int temp1a;
        temp1a = GameAI.m_ballStorage[3] * GameAI.m_ballStorage[3]
        + GameAI.m_ballStorage[4] * GameAI.m_ballStorage[4];
        int temp_vel =  DDMath.sqrtRout( temp1a );

        // The factor is out of 256.
        temp_vel = (temp_vel * rebound_vel_factor) >> 8;

        temp_vel = DDMath.max(temp_vel, MIN_POST_REBOUND_SPEED) ;

        GameAI.m_ballStorage[3] = ( (DDMath.sin( true_angle_of_deflection ) * temp_vel) >> 16 );
        GameAI.m_ballStorage[4] = ( (DDMath.cos( true_angle_of_deflection ) * temp_vel) >> 16 );

        //  move the ball along the collision angle, by the ball radius, away from the contact point
        GameAI.m_ballStorage[0] = ball_xline + (DDMath.sin( angle_of_collision ) * ( BALL_RADIUS  ) >> 16 );
        GameAI.m_ballStorage[1] = ball_yline + (DDMath.cos( angle_of_collision ) * ( BALL_RADIUS  ) >> 16 );
    }

    /**
     * As for above, but for the crossbar: the rebound works on the ball's Z and Y speeds
     * and moves the ball's Z and Y positions.
     */
    public static final void ballCylindricalCollisionReactionBar(int ball_xline, int ball_zline, int bar_xpos, int bar_zpos, int rebound_vel_factor)
    {
        //  Solve for the direction in which the ball bounces off the bar,
        //  based on the angle from the ball to the bar
        final int BALL_RADIUS = 38;

        // Here the angles use x and z against z and y speeds. The ball is moved in z ([2]) and y
        // ([1]) by the radius.
        int angle_of_collision = DDMath.atan(bar_xpos-ball_xline,bar_zpos-ball_zline);
        int ball_to_pole_angle = DDMath.atan(GameAI.m_ballStorage[5], GameAI.m_ballStorage[4]);

        ball_to_pole_angle+=128;
        ball_to_pole_angle &= 0xFF;
        int true_angle_to_collision = DDMath.calcTurnAngle(angle_of_collision, ball_to_pole_angle);
        int angle_turned_from_collision = DDMath.min( DDMath.abs( true_angle_to_collision ),49 );
        int temp_angle;
        if( true_angle_to_collision > 0 )
        {
            temp_angle = angle_of_collision + angle_turned_from_collision;
        }
        else
        {
            temp_angle = angle_of_collision - angle_turned_from_collision;
        }

        DDMath.CalcModDifference(angle_of_collision, temp_angle );
        int true_angle_of_deflection = angle_of_collision - DDMath.calcTurnAngle(angle_of_collision, temp_angle  );
        true_angle_of_deflection &= 0xFF;
        //  rebound_vel_factor is under 256 in fixed

        int temp1a;
        temp1a = GameAI.m_ballStorage[5] * GameAI.m_ballStorage[5] + GameAI.m_ballStorage[4] * GameAI.m_ballStorage[4];
        int temp_vel =  DDMath.sqrtRout( temp1a );
        temp_vel = (temp_vel * rebound_vel_factor) >> 8;
        temp_vel = DDMath.max(temp_vel, MIN_POST_REBOUND_SPEED);

        GameAI.m_ballStorage[5] = ( (DDMath.sin( true_angle_of_deflection ) * temp_vel) >> 16 );
        GameAI.m_ballStorage[4] = ( (DDMath.cos( true_angle_of_deflection ) * temp_vel) >> 16 );

        GameAI.m_ballStorage[2] = ball_xline + (DDMath.sin( angle_of_collision ) * ( BALL_RADIUS  ) >> 16 );
        GameAI.m_ballStorage[1] = ball_zline + (DDMath.cos( angle_of_collision ) * ( BALL_RADIUS  ) >> 16 );
    }



    public static final void ballSetOutOfPitchSide(int side) {
        // Mode 4 only arms its reset timer; mode 5 ends the attempt. Goal line hits (bits 0xF) end
        // it without moving on to the next kick.
        if (m_gameMode == 4) {
            m_gameModeResetTimer = MainFrame.m_inGameFrameRate * 1;
        } else if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4)) {
            if (m_gameModeResetTimer <= 0) {
                // The score is recorded once per kick: only when the reset timer is idle. Side 16
                // is the goal at the high-y end used by the shootout.
                penaltyShootOutUpdateScores((side == 16));
            }

            setState(3, -1, 3, -1);
        } else if (m_gameMode == 5 && GameRender.m_fadeState == 2) {
            if (!m_freeKickChallengeRoundComplete && MainFrame.m_masterState == 6) {
                m_freeKickChallengeBallOutOfPlay = true;
                if ((side & 0xF) != 0) {
                    freeKickChallengeFadeOut(false);
                } else {
                    freeKickChallengeFadeOut(true);
                }
            }
        }

        int lastTouchInfo = GameAI.m_ballStorage[10];
        // A dribbling last toucher (state 9) is reset to state 0, and the next replay is
        // suppressed.
        if (GameAI.m_playerStorage[lastTouchInfo & 1][lastTouchInfo >> 1][28] == 9) {
            GameAI.playerSetState(GameAI.m_playerStorage[lastTouchInfo & 1][lastTouchInfo >> 1], 0, 0, 0);
            m_replayDoNotTrigger = true;
        }

        // Bits 1 and 2 are the touchlines and lead to a throw in (5, 44).
        if ((side & 3) != 0) {
            if (GameAI.m_playerWithBall != null) {
                GameAI.playerSetState(GameAI.m_playerWithBall, GameAI.m_playerWithBall[25],
                        GameAI.m_playerWithBall[26], 1);

                GameAI.m_playerWithBall = null;
                m_controller[0].setControlPlayer(null);
                m_controller[1].setControlPlayer(null);
            }

            setState(3, -1, 5, 44);
        }

        if ((side & 12) != 0) {
            if (GameAI.m_playerWithBall != null) {
                GameAI.playerSetState(GameAI.m_playerWithBall, GameAI.m_playerWithBall[25],
                        GameAI.m_playerWithBall[26], 1);

                GameAI.m_playerWithBall = null;
            }

            if ((m_gameMode == 1 && m_matchPeriod != 4) || m_gameMode == 4) {
                GameRender.replaySetEventTag(32764);

                // Side 8 is the y 0 line and side 4 the y 32015 line. A team putting the ball over
                // the line at its own end concedes a corner; otherwise the restart is a goal kick.
                if ((GameAI.teamGetPitchSide(m_possession) == 0 && side == 8)
                        || (GameAI.teamGetPitchSide(m_possession) == 1 && side == 4)) {
                    setState(3, -1, 6, 16);
                } else {
                    setState(3, -1, 17, 40);
                }
            } else if (m_gameMode == 2) {
                if (side == 8) {
                    setState(3, -1, 17, 40);
                } else {
                    setState(3, -1, 6, 16);
                }
            }
        }

        if ((side & 48) != 0) {
            int[] player = GameAI.ballGetLastTouchPlayer();
            // A keeper touch ([9] is 0) in state 29, 47 or 40 cancels the goal. Any other keeper
            // touch is credited to the shooter.
            if (player[9] == 0) {
                if (player[28] == 29 || player[28] == 47 || player[28] == 40) {
                    return;
                }

                if (m_shootingPlayer != null) {
                    GameAI.ballSetLastTouchPlayer(m_shootingPlayer);
                }
            }

            player = GameAI.ballGetLastTouchPlayer();
            m_scorerTeam = GameAI.ballGetLastTouchPlayerTeam();
            m_scorerID = GameAI.ballGetLastTouchPlayerID();
            if (m_gameMode == 1 || m_gameMode == 99) {
                requestSound(2);
            }

            if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4) || m_gameMode == 5) {
            } else {
                // A ball in the last toucher's own half is an own goal: sub state 9, stat [70] and
                // BAP stat 11. Otherwise the goal is a normal one (sub state 8).
                if ((objectGetCurrentPitchSide(GameAI.m_ballStorage) == 0
                        && GameAI.teamGetPitchSide(GameAI.ballGetLastTouchPlayerTeam()) == 0)
                        || (objectGetCurrentPitchSide(GameAI.m_ballStorage) == 1
                        && GameAI.teamGetPitchSide(GameAI.ballGetLastTouchPlayerTeam()) == 1)) {
                    setState(1, 20, 1, 9);
                    GameAI.m_playerStorage[m_scorerTeam][player[11]][70]++;
                    beAProCheckIfBAPStatAchieved(11, GameAI.m_playerStorage[m_scorerTeam][player[11]], (int[]) null);
                } else {
                    setState(1, 20, 1, 8);
                }

                if (m_scorerTeam == 0) {
                    GameRender.replaySetEventTag(32766);
                } else {
                    GameRender.replaySetEventTag(32765);
                }
            }

            if (m_gameMode != 5) {
                resetHumanControlPlayer();
            }
        }
    }

    public static final void ballCalculateFutureBouncePosition() {
        if (Trajectory.isBallUnderTrajectoryControl()) {
            m_futureBallObject[0] = Trajectory.getEndX(0);
            m_futureBallObject[1] = Trajectory.getEndY(0);
            m_futureBallObject[2] = Trajectory.getEndZ(0);
            // Only an airborne end point is stepped on to its first bounce; a ground end point is
            // the bounce itself.
            if (m_futureBallObject[2] > 0) {
                m_futureBallObject[3] = Trajectory.getEndVelocityX(0);
                m_futureBallObject[4] = Trajectory.getEndVelocityY(0);
                m_futureBallObject[5] = Trajectory.getEndVelocityZ(0);
                m_futureBallHasBounced = false;

                // Each step either bounces, comes to rest or keeps falling under gravity, so the
                // loop ends.
                do {
                    ballCalculateFuturePositionStepOneFrameAhead();
                } while (!m_futureBallHasBounced);
            }
        } else {
            ballCalculateFuturePositionSetCurrentBallPosition();

            do {
                ballCalculateFuturePositionStepOneFrameAhead();
            } while (!m_futureBallHasBounced);
        }

        m_ballBouncePositionX = m_futureBallObject[0];
        m_ballBouncePositionY = m_futureBallObject[1];
        m_ballBouncePositionZ = m_futureBallObject[2];
    }

    public static final void ballCalculateFutureBallPosition(int frames) {
        if (Trajectory.isBallUnderTrajectoryControl()) {
            // Within the trajectory the exact position is sampled. Past its end, free flight is
            // stepped on for the remaining frames.
            if (Trajectory.getTimeToTarget(0) > frames) {
                Trajectory.calculateTrajectoryPosition(GameAI.m_tempStorage, 0, Trajectory.m_trajectoryParams[0][7] + frames);
                m_futureBallObject[0] = GameAI.m_tempStorage[0];
                m_futureBallObject[1] = GameAI.m_tempStorage[1];
                m_futureBallObject[2] = GameAI.m_tempStorage[2];
            } else {
                frames -= Trajectory.getTimeToTarget(0);
                m_futureBallObject[0] = Trajectory.getEndX(0);
                m_futureBallObject[1] = Trajectory.getEndY(0);
                m_futureBallObject[2] = Trajectory.getEndZ(0);
                m_futureBallObject[3] = Trajectory.getEndVelocityX(0);
                m_futureBallObject[4] = Trajectory.getEndVelocityY(0);
                m_futureBallObject[5] = Trajectory.getEndVelocityZ(0);

                for (int i = 0; i < frames; ++i) {
                    ballCalculateFuturePositionStepOneFrameAhead();
                }
            }
        } else {
            ballCalculateFuturePositionSetCurrentBallPosition();

            for (int i = 0; i < frames; ++i) {
                ballCalculateFuturePositionStepOneFrameAhead();
            }
        }
    }

    /**
     * Mirrors ballUpdateMovement with the same gravity, bounce, friction and stop rules, so the
     * two must be changed together.
     */
    public static final void ballCalculateFuturePositionStepOneFrameAhead() {
        int oldx = m_futureBallObject[0];
        int oldy = m_futureBallObject[1];
        int oldz = m_futureBallObject[2];
        int xl = DDMath.max(oldx, 0);
        int yl = DDMath.max(oldy, 0);
        int zl = DDMath.max(oldz, 0);
        int xh = DDMath.min(xl, 24621);
        int yh = DDMath.min(yl, 32014);
        if (m_futureBallObject[2] > 0 || m_futureBallObject[5] != 0) {
            m_futureBallObject[5] -= GRAVITY_PER_FRAME;
        }

        m_futureBallObject[0] += m_futureBallObject[3];
        m_futureBallObject[1] += m_futureBallObject[4];
        m_futureBallObject[2] += m_futureBallObject[5];
        if (m_futureBallObject[2] < 0) {
            int v = -m_futureBallObject[5];
            m_futureBallHasBounced = true;
            if (v <= BALL_BOUNCE_THRESHOLD_VELOCITY) {
                m_futureBallObject[5] = 0;
                m_futureBallObject[2] = 0;
            } else {
                m_futureBallObject[3] = m_futureBallObject[3] * 192 / 256;
                m_futureBallObject[4] = m_futureBallObject[4] * 192 / 256;
                m_futureBallObject[5] = v * 107 / 256;
                int newpos = 256 - (zl << 8) / v;
                m_futureBallObject[2] = m_futureBallObject[5] * newpos >> 8;
                m_futureBallObject[6] &= ~0x1008;
            }
        } else if (m_futureBallObject[2] == 0 && m_futureBallObject[5] == 0) {
            // A ball already at rest on the ground counts as bounced, which ends the loops above.
            m_futureBallHasBounced = true;
        }

        if (m_futureBallObject[2] >= 0 && (m_futureBallObject[6] & 1024) == 0) {
            if (m_futureBallObject[2] == 0) {
                m_futureBallObject[3] = m_futureBallObject[3] * m_friction / 256;
                m_futureBallObject[4] = m_futureBallObject[4] * m_friction / 256;
            } else {
                m_futureBallObject[3] = m_futureBallObject[3] * AIR_RESISTANCE / 256;
                m_futureBallObject[4] = m_futureBallObject[4] * AIR_RESISTANCE / 256;
            }

            int minSpeed = 614 / MainFrame.m_inGameFrameRate;
            if (DDMath.sqrtRout(m_futureBallObject[3] * m_futureBallObject[3]
                    + m_futureBallObject[4] * m_futureBallObject[4]) < minSpeed) {
                m_futureBallObject[3] = 0;
                m_futureBallObject[4] = 0;
            }
        }
    }

    public static final void ballCalculateFuturePositionSetCurrentBallPosition() {
        // Copies the 9 slots: position, velocity and flags.
        GameAI.objectCopyValues(GameAI.m_ballStorage, m_futureBallObject, 0, 9);
        m_futureBallHasBounced = false;
    }

    public static boolean isFreeBallSituation() {
        int playerIndex = GameAI.m_ballStorage[10];
        // A last toucher in state 71 with none of ball flags 4, 8 or 16 set gives up the ball.
        if (GameAI.m_playerStorage[playerIndex & 1][playerIndex >> 1][28] == 71
                && (GameAI.m_ballStorage[6] & 28) == 0) {
            GameAI.ballSetToFreeBall();
        }

        return !GameAI.ballIsInTheGoal() && !GameAI.ballIsPossessed()
                && !GameAI.ballIsInAPass() && !GameAI.ballIsInAShot();
    }

    /**
     * Outfield players only (index 1..10). Players with [49] 2, players in state 117 and the
     * object itself are skipped. Conditions bit 1 measures from formation spots [25],[26]; bit 4
     * keeps only players within 49 (about 69 degrees) of object[22]. Returns null when nobody
     * qualifies.
     */
    public static final int[] nearestPlayerData(int[] object, int team, int conditions) {
        int distance = Integer.MAX_VALUE;
        int[] nearestPlayer = (int[]) null;
        int dx = 0;

        for (int x = 1; x < 11; ++x) {
            if (GameAI.m_playerStorage[team][x] != object && GameAI.m_playerStorage[team][x][49] != 2
                    && GameAI.m_playerStorage[team][x][28] != 117) {
                int dy;
                if ((conditions & 1) != 0) {
                    dx = GameAI.m_playerStorage[team][x][25] - object[0];
                    dy = GameAI.m_playerStorage[team][x][26] - object[1];
                } else {
                    dx = GameAI.m_playerStorage[team][x][0] - object[0];
                    dy = GameAI.m_playerStorage[team][x][1] - object[1];
                }

                if (dx * dx + dy * dy < distance) {
                    if ((conditions & 4) != 0) {
                        if (DDMath.CalcModDifference(DDMath.atan(dx, dy), object[22]) < 49) {
                            distance = dx * dx + dy * dy;
                            nearestPlayer = GameAI.m_playerStorage[team][x];
                        }
                    } else {
                        distance = dx * dx + dy * dy;
                        nearestPlayer = GameAI.m_playerStorage[team][x];
                    }
                }
            }
        }

        // The squared distance is stored shifted down by 8.
        m_nearestPlayerDistanceSquaredStore = distance >> 8;
        return nearestPlayer;
    }

    public static final int[] nearestPlayerData(int[] object, int team, int conditions, int[] filter1, int[] filter2) {
        int distance = Integer.MAX_VALUE;
        int[] nearestPlayer = (int[]) null;
        int dx = 0;
        boolean filtered = false;

        for (int x = 1; x < 11; ++x) {
            if (conditions == 2) {
                filtered = false;
                // Conditions 2 exclude players deep in their own end: team 0 above y 28541 and
                // team 1 below 3474.
                if ((team == 0 && GameAI.m_playerStorage[team][x][1] > 28541)
                        || (team == 1 && GameAI.m_playerStorage[team][x][1] < 3474)) {
                    filtered = true;
                }
            }

            if (GameAI.m_playerStorage[team][x] != object && GameAI.m_playerStorage[team][x] != filter1
                    && GameAI.m_playerStorage[team][x] != filter2 && !filtered
                    && GameAI.m_playerStorage[team][x][49] != 2) {
                int dy;
                if ((conditions & 1) != 0) {
                    dx = GameAI.m_playerStorage[team][x][25] - object[0];
                    dy = GameAI.m_playerStorage[team][x][26] - object[1];
                } else {
                    dx = GameAI.m_playerStorage[team][x][0] - object[0];
                    dy = GameAI.m_playerStorage[team][x][1] - object[1];
                }

                if ((conditions & 4) != 0) {
                    if (DDMath.CalcModDifference(DDMath.atan(dx, dy), object[22]) < 49) {
                        distance = dx * dx + dy * dy;
                        nearestPlayer = GameAI.m_playerStorage[team][x];
                    }
                } else if (dx * dx + dy * dy < distance) {
                    distance = dx * dx + dy * dy;
                    nearestPlayer = GameAI.m_playerStorage[team][x];
                }
            }
        }

        m_nearestPlayerDistanceSquaredStore = distance >> 8;
        return nearestPlayer;
    }

    public static final int[] nearestPlayerData(int x, int y, int team, int conditions, int[] filter1) {
        // Starts at 2^30 rather than Integer.MAX_VALUE.
        int distance = 1073741824;
        int[] nearestPlayer = (int[]) null;
        int dx = 0;
        boolean filtered = false;

        for (int i = 1; i < 11; ++i) {
            if (conditions == 2) {
                filtered = false;
                if ((team == 0 && GameAI.m_playerStorage[team][i][1] > 28541)
                        || (team == 1 && GameAI.m_playerStorage[team][i][1] < 3474)) {
                    filtered = true;
                }
            }

            if (GameAI.m_playerStorage[team][i] != filter1 && !filtered
                    && GameAI.m_playerStorage[team][i][49] != 2) {
                int dy;
                if ((conditions & 1) != 0) {
                    dx = GameAI.m_playerStorage[team][i][25] - x;
                    dy = GameAI.m_playerStorage[team][i][26] - y;
                } else {
                    dx = GameAI.m_playerStorage[team][i][0] - x;
                    dy = GameAI.m_playerStorage[team][i][1] - y;
                }

                if (dx * dx + dy * dy < distance) {
                    distance = dx * dx + dy * dy;
                    nearestPlayer = GameAI.m_playerStorage[team][i];
                }
            }
        }

        m_nearestPlayerDistanceSquaredStore = distance >> 8;
        return nearestPlayer;
    }

    // Finds the nearest team-mate in a given directional cone relative to the given player.
    // Returns the index (1-10) of the nearest matching player, or -1 if none found.
    public static final byte findNearestPlayerInDirection(int side, int[] otherThis, int[] otherThat) {
        int best = 1073741824;
        byte bestindex = -1;

        for (int i = 1; i < 11; ++i) {
            int[] player = GameAI.m_playerStorage[m_possession][i];
            // During a throw in, only players within 7680 of the taker (7680² = 58982400) can be
            // chosen.
            if (player != otherThis && player != otherThat && player[49] != 2
                    && (m_matchState != 5 || DDMath.calcHorizontalDistSquared(m_setPieceTaker, player) <= 58982400)) {
                int dx = player[0] - otherThis[0];
                int dy = player[1] - otherThis[1];
                int dis = dx * dx + dy * dy >> 8;
                int angle = DDMath.atan(dx, dy);
                if (side == 0) {
                    // Direction angles: 0 is +y, 64 is +x, 128 is -y, 192 is -x. Each candidate
                    // must lie within 60 (about 84 degrees) of the direction, and its squared
                    // distance is scaled up by its angular offset so nearer-to-line players win.
                    dis *= 1 + (DDMath.CalcModDifference(192, angle) << 4);
                    if (dx < 0 && dis < best && DDMath.CalcModDifference(192, angle) <= 60) {
                        best = dis;
                        bestindex = (byte) i;
                    }
                } else if (side == 1) {
                    dis *= 1 + DDMath.CalcModDifference(64, angle) << 4;
                    if (dx > 0 && dis < best && DDMath.CalcModDifference(64, angle) <= 60) {
                        best = dis;
                        bestindex = (byte) i;
                    }
                } else if (side == 2) {
                    dis *= 1 + DDMath.CalcModDifference(0, angle) << 4;
                    if (dy > 0 && dis < best && DDMath.CalcModDifference(0, angle) <= 60) {
                        best = dis;
                        bestindex = (byte) i;
                    }
                } else if (side == 3) {
                    dis *= 1 + DDMath.CalcModDifference(128, angle) << 4;
                    if (dy < 0 && dis < best && DDMath.CalcModDifference(128, angle) <= 60) {
                        best = dis;
                        bestindex = (byte) i;
                    }
                }
            }
        }

        return bestindex;
    }

    public static final void offsideLineUpdate() {
        for (int t = 0; t < 2; ++t) {
            int teamDir = GameAI.teamGetPitchSide(t);
            // The line starts at the ball and moves to 512 beyond the deepest outfielder towards
            // his own goal. The keeper is not counted.
            m_offsideline[t] = GameAI.m_ballStorage[1];

            for (int p = 1; p < 11; ++p) {
                int[] player = GameAI.m_playerStorage[t][p];
                if (teamDir == 1) {
                    m_offsideline[t] = DDMath.max(m_offsideline[t], player[1] + 512);
                } else {
                    m_offsideline[t] = DDMath.min(m_offsideline[t], player[1] - 512);
                }
            }
        }

        if (m_gameMode == 2) {
            // In training team 1's line never comes inside the halfway line (16007).
            m_offsideline[1] = DDMath.max(GameAI.m_ballStorage[1], 16007);
        }
    }

    public static final boolean isPlayerOffside(int[] player) {
        return isPlayerOffside(player, 0);
    }

    public static final boolean isPlayerOffside(int[] player, int ytol) {
        int playerY = player[1];
        int att = player[12];
        int offsideLineY = m_offsideline[att ^ 1];

        // A player in his own half is never offside.
        if (isObjectInOwnHalf(att, player)) {
            return false;
        } else {
            if (GameAI.teamGetPitchSide(att) == 1) {
                // For side 1 both values are mirrored, so a larger y always means further forward.
                playerY = 32015 - playerY;
                offsideLineY = 32015 - offsideLineY;
            }

            return playerY + ytol > offsideLineY;
        }
    }

    public static final boolean isPlayerAheadOfBall(int[] player) {
        return GameAI.teamGetPitchSide(player[12]) == 1 && player[1] < GameAI.m_ballStorage[1]
                || GameAI.teamGetPitchSide(player[12]) == 0 && player[1] > GameAI.m_ballStorage[1];
    }

    public static final boolean isBallInCrossingZone(int team) {
        int x0 = GameAI.m_ballStorage[0];
        int y0 = GameAI.m_ballStorage[1];
        if (team == 0) {
            y0 = flipCoordinatePitchSide(y0);
        }

        // True on a flank (x 0..10240 or 14382..24622) within 6912 of the goal line being
        // attacked.
        return ((x0 < 0 || x0 > 10240) && (x0 > 24622 || x0 < 14382)) || y0 >= 6912 ? false : true;
    }

    public static final boolean isObjectInFinalThird(int[] object, int team) {
        int ypos = object[1];
        if (team == 0) {
            // team here is a pitch side. Side 0 is mirrored, so 0..10671 is the third next to the
            // goal it attacks.
            ypos = 32015 - ypos;
        }

        return ypos >= 0 && ypos <= 10671;
    }

    public static final boolean isObjectInFinalThird(int xpos, int ypos, int team) {
        if (team == 0) {
            ypos = 32015 - ypos;
        }

        return ypos >= 0 && ypos <= 10671;
    }

    public static final boolean isAttackingFreeKick() {
        int x0 = m_foulxpos;
        int y0 = m_foulypos;
        if (GameAI.teamGetPitchSide(m_possession) == 0) {
            y0 = 32015 - y0;
        }

        int x = m_foulxpos - 12311;
        int y = y0 - 0;

        // Attacking when within 10240 of the centre of the goal line (10240² = 104857600).
        return x * x + y * y < 104857600;
    }

    public static final boolean isObjectInFinalQuarter(int[] object) {
        int y = object[1];
        if (GameAI.teamGetPitchSide(m_possession) == 0) {
            y = 32015 - y;
        }

        return y >= 0 && y <= 8003;
    }

    public static final boolean isObjectIn5YardBox(int[] object, int team) {
        int x = object[0] - 12311;
        int y = object[1];
        // team here is the end: 0 is the y 0 end, 1 the y 32015 end. The 5-yard box is x 12311 ±
        // 3097 and 1543 deep.
        return x > -3097 && x < 3097 && (team == 0 && y > 0 && y < 1543 || team == 1 && y > 30472 && y < 32015);
    }

    public static final boolean isObjectIn18YardBox(int[] object, int team) {
        int x = object[0] - 12311;
        int y = object[1];
        // The penalty box is x 12311 ± 5670 and 4633 deep.
        return x > -5670 && x < 5670 && (team == 0 && y > 0 && y < 4633 || team == 1 && y > 27382 && y < 32015);
    }

    public static final boolean isBallCloseEnoughToGoalieToRush(int[] object, int team) {
        int x = object[0] - 12311;
        int y = object[1];
        // The rush zone is x 12311 ± 4939 and 4035 deep.
        return x > -4939 && x < 4939 && (team == 0 && y > 0 && y < 4035 || team == 1 && y > 27980 && y < 32015);
    }




	///////////////
	// Game specific variables



	/** the controllers used throughout the game. */




	public static final boolean isObjectInOwnHalf( int playerTeam,int[] object ) {
		// Side 1 is mirrored, so own half is always y 0..16007 after the flip.
		int yPos = object[ 1 ];
		int pitchSide = GameAI.teamGetPitchSide(playerTeam);
		// mirror the position for the team playing towards the other end
		if( pitchSide == 1 )
			yPos = 32015 - yPos;

		if( yPos <= 16007 ) {
			return true;
		}
		return false;
	}
	public static final boolean isBallInShootingRange( int playerTeam ){
		
		int ballX = GameAI.m_ballStorage[0];
		int ballY = GameAI.m_ballStorage[1];
		if(playerTeam==0) ballY=32015-ballY;
		// distance to the goal mouth
		int dx_=ballX- 12311;
		int dy_=ballY- 0; 
		// In range within 8960 of the goal line centre (8960² = 80281600), mirrored for team 0.
		if((dx_ * dx_ + dy_ * dy_) < 80281600)return true;
		else  return false;
	}
	public static final boolean isBallInFinishingZone( int playerTeam ){
		
		int ballX = GameAI.m_ballStorage[0];
		int ballY = GameAI.m_ballStorage[1];
		if(playerTeam==0) ballY=32015-ballY;
	
		int dx=12311 - ballX;//Distance to enemy goal		
	    if (dx <= 5760) {
	    	if (ballY  <= 4608) return true;
	    	}	    	
	    return false;	    
	}	 
	public static final boolean isBallInRangeForDefensiveHeader( int team ){
		
			int yPos = GameAI.m_ballStorage[ 1 ];
			int pitchSide = GameAI.teamGetPitchSide(team);
			if( pitchSide == 1 )
				yPos = 32015 - yPos;			
			
			// The zone reaches 2000 past the halfway line (18007) from the team's own goal line.
			if( yPos <= 18007 ) {
				return true;
			}

		
		return false;
	}	
	public static final boolean isDefensiveHeaderAllowed( int team ){
		
		if(  ( GameAI.ballIsInACross()==true|| GameAI.ballIsInAHighPass()==true || GameAI.ballIsInAShot() ) && ( isBallInRangeForDefensiveHeader( team ) == true ) ) {
			// Only a team without the ball may head it clear.
			if(m_possession!=team)return true; //already don't control ball;			
		}
	 return false;
	}
	public static final int objectGetCurrentPitchSide( int[] object ) {
		if( object[ 1 ] < 16007 )
			return 0;
		else
			return 1;
	}
	public static final boolean objectsAreAtTheSamePosition( int[] object1, int[] object2 ) {
		int dist = DDMath.calcHorizontalDistSquared( object1, object2 );
		// Same position means within 192 horizontally.
		final int LENGTH_OF_PLAYER_SQUARED = 192 * 192;

		if( dist < LENGTH_OF_PLAYER_SQUARED )
			return true;
		else
			return false;
	}

	private static void prematchLineupInit() {
		// set it as if we'd only processed the above part of the loop
		m_prematchLineupCurrentRow = -1;
		m_prematchLineupTimer = m_prematchLineupTimerFrames;

	}

	private static void prematchLineupUpdate() {
		// Scrolls the text block on while the first half of each row's time has not passed.
		if ( m_matchState  == 1 && m_matchSubState == 2 && m_prematchLineupCurrentTeam < 2 && m_prematchLineupCurrentRow
		!= 7 && 
		m_prematchLineupCurrentRow != -1 &&
		m_matchPeriod == 0 &&
		m_prematchLineupTimer > m_prematchLineupTimerFrames / 2 && XMLMenuSystem.m_menuTextBlockStart+XMLMenuSystem.m_menuTextBlockStep < XMLMenuSystem.m_menuTextBlockNumLines ) {
			XMLMenuSystem.m_menuTextBlockStart += XMLMenuSystem.m_menuTextBlockStep;
		}		
		if ( m_matchPeriod == 0) {
			if ( m_gameMode == 1 || m_gameMode==6) XMLMenuSystem.setSoftKeys(9,9);
			
			if( ( m_controller[ 0 ].m_buttonThrough == true ) || ( m_controller[ 1 ].m_buttonThrough == true ) ) {
				prematchLineupButtonThrough( true );
				m_prematchLineupTimer = 0;

				m_controller[ 1 ].m_joystick = 0;
				m_controller[ 0 ].m_joystick = 0;
			} else if( ++m_prematchLineupTimer > m_prematchLineupTimerFrames ) {
				prematchLineupButtonThrough( false );
				m_prematchLineupTimer = 0;
			}
		}
		
	}

	private static void prematchLineupButtonThrough( boolean buttonThrough ) {
			
		// The low three bits of the result are the row. A row of 7 means a team has finished, and
		// once both teams are done the box closes.
		if( (prematchLineupUpdateCommentaryFormation( buttonThrough )&7) != 7 )
		{
			GameRender.commentarySet( true,9 );
		}
		else
		{
			GameRender.commentarySet( false,9 );
			GameRender.boxClose();
		}
	}

	private static int prematchLineupUpdateCommentaryFormation( boolean buttonThrough ) {
		if( m_prematchLineupCurrentRow == -1 ) 
		{
			m_prematchLineupCurrentRow = 7;
			m_prematchLineupCurrentTeam = 0;
		} 
		else 
		{
			if( m_prematchLineupCurrentRow == 7 ) 
				m_prematchLineupCurrentRow = -1;

			// Rows 0..3 are shown per team; a press jumps straight to the next team.
			if( ( ++m_prematchLineupCurrentRow > 3 ) || ( buttonThrough == true ) ) 
			{
				m_prematchLineupCurrentRow = 7;
				m_prematchLineupCurrentTeam++;
				GameRender.commentarySet( false,-1 );
			}
			if(m_prematchLineupCurrentTeam<2)
			{
				if( m_prematchLineupCurrentRow != 7 ) GameRender.hudPrematchLineupPrepareCommentary( m_prematchLineupCurrentTeam, m_prematchLineupCurrentRow );
			}
		}
		// team in the upper bits, row in the lower three bits
		return ((m_prematchLineupCurrentTeam)<<3)|m_prematchLineupCurrentRow ;

	}
	/**Prematch lineup control availability for AI or player control*/
	 	public static boolean prematchLineupAvailable( ) {

       return true;
      }

	/**
	 * init the setpiece selectors stuff for this player.
	 */
	public static void setPieceSelectionLoad() {
		// 44 bytes: four direction entries for each outfield index 1..10, at p * 4 .. p * 4 + 3.
		setPieceSelection = new byte[ 44 ];
	}

	public static void setPieceSelectionInit( int team, int[] taker ) {
		// Every entry starts as -1, meaning no player in that direction.
		for( int i = 1; i < 44; i++ )
			setPieceSelection[ i ] = (byte)-1;

		// four direction entries per player
		for( int p = 1; p < 11; p++ ) {
			setPieceSelection[ p * 4 + 0 ] =	
				findNearestPlayerInDirection( 0, GameAI.m_playerStorage[ m_possession ][ p ] , taker );
			setPieceSelection[ p * 4 + 1 ] =	
				findNearestPlayerInDirection( 1, GameAI.m_playerStorage[ m_possession ][ p ] , taker );
			setPieceSelection[ p * 4 + 2 ] =	
				findNearestPlayerInDirection( 2, GameAI.m_playerStorage[ m_possession ][ p ] , taker );
			setPieceSelection[ p * 4 + 3 ] =	
				findNearestPlayerInDirection( 3,GameAI.m_playerStorage[ m_possession ][ p ] , taker );
		}
		// The default target is the nearest team-mate to the ball, other than the taker.
		int [] playerData = nearestPlayerData( GameAI.m_ballStorage,m_possession,0,taker,null);

		GameAI.setPassTarget( m_setPieceTaker, playerData	);
		
		m_setPieceTargetPlayer = playerData[9];
	}

	public static void setPieceCycleTarget( int axis ) {
		int lastTarget = m_setPieceTargetPlayer;

		// Axis 6, 2, 0 and 4 use direction entries 0 (-x), 1 (+x), 2 (+y) and 3 (-y). A direction
		// with no player keeps the current target.
		if( axis == 6 ) {
			// select one step to the left of the current target in the selction list
			if( setPieceSelection[ m_setPieceTargetPlayer * 4 + 0 ] != -1 )
				m_setPieceTargetPlayer = setPieceSelection[ ( m_setPieceTargetPlayer * 4 + 0 ) ];
		}
		else if( axis == 2 ) {
			 {
				// select one step to the right of the current target in the selction list
				if( setPieceSelection[ m_setPieceTargetPlayer * 4 + 1 ] != -1 )
					m_setPieceTargetPlayer = setPieceSelection[ ( m_setPieceTargetPlayer * 4 + 1 ) ];
			}
		}
		else if( axis == 0 ) {			 {
				// select one step up of the current target in the selction list
				if( setPieceSelection[ m_setPieceTargetPlayer * 4 + 2 ] != -1 )
					m_setPieceTargetPlayer = setPieceSelection[ ( m_setPieceTargetPlayer * 4 + 2 ) ];
			}
		}
		else if( axis == 4 ) {			 {
				// select one step down of the current target in the selction list
				if( setPieceSelection[ m_setPieceTargetPlayer * 4 + 3 ] != -1 )
					m_setPieceTargetPlayer = setPieceSelection[ ( m_setPieceTargetPlayer * 4 + 3 ) ];
			}
		}
		m_setPieceTaker[32]=m_setPieceTargetPlayer ;
		
		int[] data1= GameAI.m_playerStorage[m_possession][m_setPieceTargetPlayer];
		int[] data2= GameAI.m_playerStorage[m_possession][lastTarget];
		// A short new target switches to trajectory 3. Leaving a short target switches back to 2;
		// long-to-long keeps the current type.
		if( isSetPiecePassTargetAShortPass(data1 )) 
			{
				m_trajectoryType = 3; 
			}
		else 
	        if(  isSetPiecePassTargetAShortPass(data2 )) 
			{	
		     m_trajectoryType = 2; 
			}
	}

	public static void setPieceSetTarget( int index ) {
		int lastTarget = m_setPieceTargetPlayer;

			m_setPieceTargetPlayer=index;
		
		m_setPieceTaker[32]=m_setPieceTargetPlayer ;

		int[] data1= GameAI.m_playerStorage[m_possession][m_setPieceTargetPlayer];
		int[] data2= GameAI.m_playerStorage[m_possession][lastTarget];
		if( isSetPiecePassTargetAShortPass(data1 )) 
			{
				m_trajectoryType = 3; 
			}
		else 
	        if(  isSetPiecePassTargetAShortPass(data2 )) 
			{	
		     m_trajectoryType = 2; 
			}
	}

	public static int[] setPieceGetCurrentTarget() {
		// Returns null when no target is set (index below 0).
		if( m_setPieceTargetPlayer >= 0 )
		
		return  GameAI.m_playerStorage[ m_possession ][ m_setPieceTargetPlayer ];

		return null;
	}

	public static void setPieceUpdateTargets(int ballMode,int[] playerData ) {
		final int timeToTriggerMenuUpdateInSeconds = 2;

		int trigger = timeToTriggerMenuUpdateInSeconds * MainFrame.m_inGameFrameRate;

		if( --setPieceUpdateTimer <= 0 ) 
		{
			// Targets are rebuilt every 2 seconds, keeping the chosen player where possible. The
			// free kick challenge keeps its fixed selection.
			setPieceUpdateTimer = trigger;
			int setPiecePlayer  [] = setPieceGetCurrentTarget();

			if ( m_gameMode != 5){
					setPieceSelectionInit( ballMode, playerData );
					m_setPieceTargetPlayer = setPiecePlayer[9];
					m_setPieceTaker[32] = setPiecePlayer[9];
				}
		}
	}

	/** stores the current set piece choices so they can be restored later. */
	public static void setPieceSaveTargetInfo() {
		// Saves the trajectory, mode and target so the setup after a pause or substitution can
		// restore them.
		m_resetSetPieceTakerInfo = true;
		m_resetSetPieceTakerTrajectory = m_trajectoryType;
		m_resetSetPieceTakerMode = m_setPieceMode;
		m_resetSetPieceTakerTarget = m_setPieceTargetPlayer;
	}

	/** restores the stored set piece choices, optionally discarding them afterwards. */
	public static void setPieceReLoadSavedTargetInfo( boolean clearSaved ) {
		if( m_resetSetPieceTakerInfo ) {
			if( clearSaved )
				m_resetSetPieceTakerInfo = false;

			m_trajectoryType = m_resetSetPieceTakerTrajectory;
			m_setPieceMode = m_resetSetPieceTakerMode;
			// Target 0 is treated as none saved, so the previous target is kept.
			if( m_resetSetPieceTakerTarget > 0 ) {
				m_setPieceTargetPlayer = m_resetSetPieceTakerTarget;
				if( m_setPieceTaker != null )
					m_setPieceTaker[32] = m_setPieceTargetPlayer;
			}
		}
	}

	/**
	* Requests a sound to play.
	* 
	* @param sound The sound enum
	*/
	public static void requestSound( int sound ) {
		// No sounds in master state 5. Sound 0 loops 6 times; every other sound plays once.
		if( MainFrame.m_masterState == 5 )
			return;

		
		int loop = 1;
	
		if( sound == 0 )
			loop = 6;

		MainFrame.soundPlay( sound, loop );
		
	}

	/** resets the substitutions data. */
	
	private static void resetSubsData() {	
			XMLMenuSystem.initSubsData();		
	}

	/** set the length of each match period. */
	//real game plays 90 mins
	private static void setupMatchPeriodLengths() {
		// Injury time is 1..3 minutes at random, or fixed at 2 with no random period extension in
		// match type 4.
		if (XMLMenuSystem.m_menuMatchType==4)m_injuryTime=2;
		else m_injuryTime = 1 +  DDMath.getPositiveRandom()%3;

		{
			m_matchPeriodLengths = new byte[ MATCH_PERIOD_LENGTHS.length ];
			// Lengths are copied before the random minutes are added, so MATCH_PERIOD_LENGTHS
			// itself never changes.
			for( int i = 0; i < m_matchPeriodLengths.length; i++ ) {
				m_matchPeriodLengths[ i ] = MATCH_PERIOD_LENGTHS[ i ];
				if (XMLMenuSystem.m_menuMatchType!=4)
				{
					// some of the min periods are zero. Skip these
					if( MATCH_PERIOD_LENGTH_ADJUST_RANGES[ i ] > 0 )
						m_matchPeriodLengths[ i ] += (byte)(DDMath.abs( DDMath.getRandom() % ( MATCH_PERIOD_LENGTH_ADJUST_RANGES[ i ] + 1 ) ));
				}
			}
		}
	}

	/**
	* Sets up the match time according to the timer length.
	* 
	*/
	public static void setupMatchTime( int matchTimerRealMins ) {
		m_matchTimerRealMins=matchTimerRealMins;
		// Milliseconds per match second and per match minute. E.g. a 9 minute match gives 9000/90
		// = 100 ms per match second and 6000 ms per match minute.
		m_matchTimerSecond = (( matchTimerRealMins*256*1000 )/ 90 )>>8;
		m_matchTimerMinute = (( matchTimerRealMins*60*256/ 90 )*1000 )>>8;
		m_matchTimerCurrentSecond=0;
		m_matchTimer= 0;
		
		m_interruptTimeLastFramesDifference = 0;
		// The clock origin is now; interruptContinueMatchTimer then resumes it from zero elapsed.
		m_matchTimerCount= (int)System.currentTimeMillis();
		if (XMLMenuSystem.m_menuMatchType!=4)interruptContinueMatchTimer();
	}
	/**
	* Updates the match timer.
	* 
	*/
	public static void interruptContinueMatchTimer(){
    	// Moves the origin so the elapsed time saved at the last update carries on, and the paused
    	// time is left out.
    	m_matchTimerCount = (int)System.currentTimeMillis() - m_interruptTimeLastFramesDifference ;
		updateMatchTimer();
    }
    private static int updateMatchTimer() {
		// The elapsed time is saved every update so a pause can resume from it. E.g. 270000 ms at
		// 100 ms per match second gives 270000 / 101 / 60 = 44 minutes.
		int t= (int)System.currentTimeMillis()-m_matchTimerCount;
		m_interruptTimeLastFramesDifference =  t;
		m_matchTimer = t / (m_matchTimerSecond+1) / 60;
		m_matchTimerCurrentSecond = t / (m_matchTimerSecond+1) % 60;	
		// Returns 1 once the match minute exceeds the period length; the caller still waits for
		// isItSafeToEndTheHalf.
		if( ( m_matchTimer ) > m_matchPeriodLength ) {		
			return 1;							
		}
		return 0;
	}
	public static void setMatchPeriod( int matchPeriod ) 
	{		
			GameLogic.m_matchPeriod = matchPeriod;
			
			m_matchPeriodLength = m_matchPeriodLengths[ GameLogic.m_matchPeriod ];
			{            
			// Frames per match minute. E.g. 9 real minutes and a 45 minute period: 9*60/2 = 270 s,
			// times 24 fps / 45 = 144 frames.
			m_potentialPeriodTicks=(m_matchTimerRealMins*60/(90/MATCH_PERIOD_LENGTHS[matchPeriod]))*MainFrame.m_inGameFrameRate/ MATCH_PERIOD_LENGTHS[matchPeriod];
			if( XMLMenuSystem.getSprintControlType(getPlayerTeam())!=0) m_fatigueEffect =256 /m_potentialPeriodTicks;
		 	else m_fatigueEffect = 128/m_potentialPeriodTicks;
			// Match seconds per real second, e.g. 45*60/270 = 10.
			m_secondsFactor = MATCH_PERIOD_LENGTHS[matchPeriod]*60/(m_matchTimerRealMins*60/(90/MATCH_PERIOD_LENGTHS[matchPeriod]));
			}

			GameAI.objectResetVelocity( GameAI.m_ballStorage );
			m_matchTimer = 0;
			m_matchTimerCurrentSecond = 0;
			m_interruptTimeLastFramesDifference = 0;
			// The first side alternates with the period, so the other team kicks off the second
			// half.
			m_possession = ( matchPeriod + 0 ) % 2;

			for( int i = 0; i < 2; i++) {
				// Bit 4 marks the team in possession and bit 1 the team without it. Player facings
				// [14] are set by pitch side.
				GameAI.m_teamStorage[ i ][ 0 ] &= ~( 4 | 1 );
				GameAI.m_teamStorage[ i ][ 0 ] |= (short)( ( ( m_possession == i ) ? 4 : 0 )
					| ( ( m_possession == i ) ? 0 : 1 ) );

				for( int p = 0; p < 18; p++ )
					GameAI.m_playerStorage[ i ][ p ][ 14 ] = ( GameAI.teamGetPitchSide(i) == 0 ) ?
					0 : 128;
			}
			switch( matchPeriod ) {
			case 0:						
				if (m_gameMode == 1) setState( 1, 11, -1, -1 );				
				else {
					setState( 1, 11, -1, -1 );					
					buttonThroughToKickOff();
					for( int z = 0; z < 2; z++ ) {
						m_controller[ z ].m_joystick = 0;
						}
					// Modes other than 1 skip the opening and go straight to kick-off placement.
					MainFrame.setMasterState( 7 );				
				}	
				break;							
			case 1:
			case 2:
			case 3:
			setState( 1, 1, -1, -1 );
				break;			
			case 4:
				if( m_gameMode == 99 )
				SKIPHINT = true;
				penaltyShootOut_Init();
								
				break;
			case 6:
				SKIPHINT = true;
				m_possession = 0;
				for( int i = 0; i < 2; i++) {
					GameAI.m_teamStorage[ i ][ 0 ] &= ~( 4 | 1 );
					GameAI.m_teamStorage[ i ][ 0 ] |= (short)( ( ( m_possession == i ) ? 4 : 0 )
						| ( ( m_possession == i ) ? 1 : 0 ) );

					for( int p = 0; p < 18; p++ )
						GameAI.m_playerStorage[ i ][ p ][ 14 ] = ( GameAI.teamGetPitchSide(i) == 0 ) ?
						0 : 128;
				}
				freeKickChallengeSetupNewFreeKick();
				break;
			default:
				break;
			}
	
	}
		public static final boolean updateTheGameTimer() 
		{
			
				// The match clock runs only in play, and never in modes 2, 4, 5, 99 or a mode 1
				// shootout.
				if( m_gameMode == 4 || m_gameMode == 2 || m_gameMode == 5 ||m_gameMode == 99 ||( m_gameMode  == 1&& m_matchPeriod == 4 ) )	return false;
				if( m_matchState == 2 )
				{
					return true;
				}
				return false;
		}
		private static void penaltyShootOut_Init() {
		
			penaltyGoalScore=0;
			m_penaltyTakers = new int[ 2 ];
			m_penaltiesResults = new boolean[ 2 ][ 5 ];
			m_penaltesBonus = new boolean[ 5 ];
			// Takers start at 11, so the first decrement gives index 10.
			m_penaltyTakers[ 0 ] = 11;
			m_penaltyTakers[ 1 ] = 11;
			m_penaltiesCount = 0;
			for( int i = 0; i < 2; i++ ) {
				GameAI.m_teamStorage[ i ][ 15 ] = 0;
				for( int j = 0; j < 5; j++ )
					m_penaltiesResults[ i ][ j ] = false;
			}

			GameRender.commentarySet( true,  7);
			penaltyShootOutInitNextPenalty();
			resetHumanControlPlayer();
			for( int i = 0; i < 2; i++ ) {

				GameAI.m_playerStorage[ i ][ 0 ][ 22 ] = 128;
				GameAI.m_playerStorage[ i ][ 0 ][ 14 ] = 128;
				for( int p = 1; p < 11; p++ ) {
					GameAI.m_playerStorage[ i ][ p ][ 22 ] = 0;
					GameAI.m_playerStorage[ i ][ p ][ 14 ] = 0;
				}
			}
		}
		private static void penaltyShootOut_Unload() {
			if( XMLMenuSystem.m_inGameFlag == false ) {
				m_penaltyTakers = null;
				m_penaltiesResults = null;
				m_penaltesBonus = null;
			}
		}
		/**
		 * Team 0 shoots on even kicks and team 1 on odd kicks.
		 */
		private static void penaltyShootOutInitNextPenalty() {
			m_possession= (m_penaltiesCount) & 1;
			m_penaltySavedInShootout = false;
			// pick the next taker, skipping players flagged with 2
			do {
				// Takers cycle from 10 down to 1 and wrap, skipping players with [49] 2.
				if( --m_penaltyTakers[ m_possession ] < 1 )
					m_penaltyTakers[ m_possession ] = 10;
			} while( GameAI.m_playerStorage[ m_possession ][ m_penaltyTakers[ m_possession ] ][ 49 ] == 2 );
			  
			GameAI.playerSetState( GameAI.m_playerStorage[ 0 ][ 0 ], 0 , 0,0);
			GameAI.playerSetState( GameAI.m_playerStorage[ 1 ][ 0 ], 0, 0,0 );
			
			setState( 8, 54, 8, 12 );
			GameFormation.setKickOffPositionsPenalty();
			GameFormation.keeperUpdateLevel1( m_possession ^ 1, GameAI.m_playerStorage[ m_possession ^ 1 ][ 0 ] );
			GameAI.teamSetState( 0, 5 );
			GameAI.teamSetState( 1, 5 );
			
			requestSound( 1 );
		}
		/** records the result of the current penalty. */
		public static void penaltyShootOutUpdateScores( boolean goalScored ){
			
			// Bonuses are stored per round, e.g. kick 7 is round 3.
			if(goalScored  && penaltyBonusTargetHit){
			m_penaltesBonus[(m_penaltiesCount >> 1) % 5] = goalScored;
			GameRender.boxSetState(0, 3, 2, 62, 0, 1, 1, true);
			System.out.println("1. penaltyGoalScore--------------->" + penaltyGoalScore);
			}
			// The result goes to team (count & 1) in round (count >> 1) % 5, so rounds reuse slots
			// 0..4 in sudden death.
			m_penaltiesResults[(m_penaltiesCount) & 1][(m_penaltiesCount >> 1) % 5] = goalScored;
			// The next kick is set up 20 frames later, through the countdown in update().
			m_gameModeResetTimer = 20;
				if(goalScored)
					GameAI.m_teamStorage[ (m_penaltiesCount) & 1 ][ 15 ]++;	    
			penaltyBonusTargetHit = false;
		
		}


   private static void penaltyShootOutUpdate() {
      GameRender.fadeSet(false);
      if (GameRender.m_fadeState == 1) {
         ++m_penaltiesCount;
         if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
            GameAI.m_teamStorage[0][6] = GameAI.m_teamStorage[0][15];
            GameAI.m_teamStorage[1][6] = GameAI.m_teamStorage[1][15];
         }

         // The shoot-out ends when scores differ after a full round of sudden death,
         // or when one side can no longer be caught within the first five kicks each.
         if (m_penaltiesCount >= 10 && (m_penaltiesCount & 1) == 0 && GameAI.m_teamStorage[0][15] != GameAI.m_teamStorage[1][15] || m_penaltiesCount < 10 && (GameAI.m_teamStorage[0][15] > GameAI.m_teamStorage[1][15] + (5 - m_penaltiesCount / 2) || GameAI.m_teamStorage[1][15] > GameAI.m_teamStorage[0][15] + (5 - (m_penaltiesCount + 1) / 2))) {
            // E.g. after 6 kicks (3 each), team 0 leading 3-0 ends it, because 3 > 0 + (5 - 3).
            GameRender.commentarySet(true, 8);
            setState(15, -1, -1, -1);
            penalty_highscore_state = true;
            GameRender.fadeSet(true);
            return;
         }

         GameAI.m_ballStorage[0] = 12311;
         GameAI.m_ballStorage[1] = 28926;
         GameAI.m_ballStorage[6] = 0;
         GameAI.objectResetVelocity(GameAI.m_ballStorage);
         penaltyShootOutInitNextPenalty();
      } else {
         // While the fade-out runs, this is retried next frame.
         m_gameModeResetTimer = 1;
      }

   }

   public static void debugPlacePlayerInPathOfBall() {}

   private static void debugBallPosition() {
      int i;
      int j;
      for(i = 0; i < 2; ++i) {
         for(j = 0; j < 11; ++j) {
            GameAI.m_playerStorage[i][j][0] = 0;
            GameAI.m_playerStorage[i][j][1] = 0;
            GameAI.m_playerStorage[i][j][2] = 0;
         }

         m_controller[i].setControlPlayer(GameAI.m_playerStorage[i][0]);
      }

      GameAI.m_playerStorage[0][0][0] = 12311;
      GameAI.m_playerStorage[0][0][1] = 16007;
      GameAI.m_playerStorage[0][0][2] = 0;
      GameAI.m_playerStorage[0][0][60] = m_playerAnim;
      GameAI.m_playerStorage[0][0][59] = m_playerAnimFrame;
      GameAI.m_playerWithBall = null;
      GameAI.objectResetVelocity(GameAI.m_ballStorage);
      GameAI.m_ballStorage[0] = 12311 + m_ballHoffset;
      GameAI.m_ballStorage[1] = 32015 + m_ballVoffset;
      GameAI.m_ballStorage[2] = m_ballZoffset;
      GameAI.ballSetCollision(false);
      if ((MainFrame.m_joystick & 4) != 0) {
         m_ballHoffset -= 16;
      }

      if ((MainFrame.m_joystick & 8) != 0) {
         m_ballHoffset += 16;
      }

      if ((MainFrame.m_joystick & 1) != 0) {
         m_ballVoffset -= 16;
      }

      if ((MainFrame.m_joystick & 2) != 0) {
         m_ballVoffset += 16;
      }

      if ((MainFrame.m_joystick & 8192) != 0) {
         m_ballZoffset -= 16;
         m_ballZoffset = DDMath.max(m_ballZoffset, 0);
      }

      if ((MainFrame.m_joystick & 2048) != 0) {
         m_ballZoffset += 16;
      }

      if (m_downAnimType) {
         m_playerAnim = DDMath.max(m_playerAnim - 1, 0);
         m_playerAnimFrame = 0;
      }

      if (m_upAnimType) {
         m_playerAnim = DDMath.min(m_playerAnim + 1, 96);
         m_playerAnimFrame = 0;
      }

      if (m_downAnimFrame) {
         m_playerAnimFrame = DDMath.max(m_playerAnimFrame - 1, 0);
      }

      if (m_upAnimFrame) {
         ;
      }

      if (m_upDirection) {
         m_upDirection = false;
      }

      m_upAnimType = false;
      m_downAnimType = false;
      m_upAnimFrame = false;
      m_downAnimFrame = false;
   }

   private static void debugBallPositonShootout() {
      int i;
      int j;
      for(i = 0; i < 2; ++i) {
         for(j = 0; j < 11; ++j) {
            GameAI.m_playerStorage[i][j][0] = 0;
            GameAI.m_playerStorage[i][j][1] = 0;
            GameAI.m_playerStorage[i][j][2] = 0;
         }
      }

      GameAI.m_playerStorage[0][0][0] = 12311;
      GameAI.m_playerStorage[0][0][1] = 32015;
      GameAI.m_playerStorage[0][0][2] = 0;
      m_playerAnim = DDMath.max(m_playerAnim, 60);
      GameAI.m_playerStorage[0][0][60] = m_playerAnim;
      GameAI.m_playerStorage[0][0][59] = m_playerAnimFrame;
      GameAI.m_playerWithBall = null;
      GameAI.objectResetVelocity(GameAI.m_ballStorage);
      GameAI.m_ballStorage[0] = 12311 + m_ballHoffset;
      GameAI.m_ballStorage[1] = 32015;
      GameAI.m_ballStorage[2] = m_ballVoffset;
      GameAI.ballSetCollision(false);
      if ((MainFrame.m_joystick & 4) != 0) {
         m_ballVoffset += 16;
      }

      if ((MainFrame.m_joystick & 8) != 0) {
         m_ballVoffset -= 16;
         m_ballVoffset = DDMath.max(m_ballVoffset, 0);
      }

      if ((MainFrame.m_joystick & 1) != 0) {
         m_ballHoffset -= 16;
      }

      if ((MainFrame.m_joystick & 2) != 0) {
         m_ballHoffset += 16;
      }

      if (m_downAnimType) {
         m_playerAnim = DDMath.max(m_playerAnim - 1, 60);
         m_playerAnimFrame = 0;
      }

      if (m_upAnimType) {
         m_playerAnim = DDMath.min(m_playerAnim + 1, 96);
         m_playerAnimFrame = 0;
      }

      if (m_downAnimFrame) {
         m_playerAnimFrame = DDMath.max(m_playerAnimFrame - 1, 0);
      }

      if (m_upAnimFrame) {
         ;
      }

      if (m_upDirection) {
         m_upDirection = false;
      }

      m_upAnimType = false;
      m_downAnimType = false;
      m_upAnimFrame = false;
      m_downAnimFrame = false;
   }

   private static void debugScenarioUpdate() {
      if (DDDebug.DEBUG_SCENARIO && !debugScenarioTriggered && m_matchTimer == 999) {
         debugScenarioTrigger();
         debugScenarioTriggered = true;
      }

   }

   private static void debugScenarioTrigger() {
      if (DDDebug.DEBUG_SCENARIO) {
         int index = 0;

         for(int i = 0; i < 2; ++i) {
            for(int j = 0; j < 11; ++j) {
               // Seven entries per object, addressed by the DEBUG_SCENARIO_DATA_* offsets. Only
               // entries whose modify flag is 1 are applied.
               if (debugScenarioData[index * 7 + 0] == 1) {
                  int[] p = GameAI.m_playerStorage[i][j];
                  GameAI.playerSetState(p, 0, 0, debugScenarioData[index * 7 + 1]);
                  p[0] = debugScenarioData[index * 7 + 2];
                  p[1] = debugScenarioData[index * 7 + 3];
                  p[2] = debugScenarioData[index * 7 + 4];
                  p[3] = 0;
                  p[4] = 0;
                  p[5] = 0;
               }

               ++index;
            }
         }

         // The entry after the 22 players describes the ball.
         if (debugScenarioData[index * 7 + 0] == 1) {
            // The entry after the 22 players is the ball.
            GameAI.m_ballStorage[0] = debugScenarioData[index * 7 + 2];
            GameAI.m_ballStorage[1] = debugScenarioData[index * 7 + 3];
            GameAI.m_ballStorage[2] = debugScenarioData[index * 7 + 4];
            GameAI.m_ballStorage[3] = 0;
            GameAI.m_ballStorage[4] = 0;
            GameAI.m_ballStorage[5] = 0;
         }

      }
   }

   public static int debugScenarioGetData(int playerIndex, int teamIndex, int field) {
      // Players are addressed as team * 11 + index.
      return debugScenarioData[(teamIndex * 11 + playerIndex) * 7 + field];
   }

   public static int debugScenarioGetData(int[] p, int field) {
      return debugScenarioGetData(p[9], p[12], field);
   }

   public static void updateformationPositonsOnly() {
      GameFormation.updateLevel1();
      offsideLineUpdate();

      for(int i = 0; i < 2; ++i) {
         for(int j = 0; j < 11; ++j) {
            int[] p = GameAI.m_playerStorage[i][j];
            // Possession flags are forced every iteration; only bit 4 is touched.
            GameAI.m_teamStorage[m_possession][0] |= 4;
            GameAI.m_teamStorage[m_possession ^ 1][0] &= -5;
            p[28] = 71;
            p[17] = 66;
            p[23] = 360;
            int xDist = GameAI.m_ballStorage[0] - p[0];
            int yDist = GameAI.m_ballStorage[1] - p[1];
            p[35] = DDMath.atan(xDist, yDist) & 255;
            // The squared distance is shifted by 16 before the square root, so the result is about
            // distance / 256.
            p[36] = DDMath.sqrtRout(xDist * xDist + yDist * yDist >> 16);
            GameAI.playerUpdateDirection(p);
            GameAI.playerUpdateVelocity(p);
            GameAI.playerUpdatePosition(p);
         }
      }

   }

   public static boolean humanPlayerHasBall() {
      return m_controller[m_possession].m_controlPlayer != null && GameAI.teamGetControlType(m_possession) == 2;
   }

   public static void resetHumanControlPlayer() {
      for(int i = 0; i < 2; ++i) {
         m_controller[i].setControlPlayer(null);
      }

   }

   public static void calculateNearFarGoalPostPositions(int side) {
      // The near post is the one on the ball's side of the centre line x 12311. Both posts use the
      // same goal line y.
      m_nearGoalPostX = 12311 + (GameAI.m_ballStorage[0] > 12311 ? m_goalWidth / 2 : -m_goalWidth / 2);
      m_farGoalPostX = 12311 + (GameAI.m_ballStorage[0] > 12311 ? -m_goalWidth / 2 : m_goalWidth / 2);
      m_nearGoalPostY = side == 0 ? 0 : 32015;
      m_farGoalPostY = side == 0 ? 0 : 32015;
   }

   public static final int flipCoordinatePitchSide(int p) {
      return 32015 - p;
   }

   public static int getSetPiecePassFlags() {
      int flags = 0;
      switch(m_trajectoryType) {
      case 0:
         // Types 0..2 use flag 4 and short type 3 uses flag 1. Any other type gives 0.
         flags = 4;
         break;
      case 1:
         flags = 4;
         break;
      case 2:
         flags = 4;
         break;
      case 3:
         flags = 1;
      }

      return flags;
   }

   public static int getPlayerTeam() {
      return m_teamUnderControl;
   }

   public static int getOpponentTeam() {
      return m_teamUnderControl ^ 1;
   }

   public static void setTeamUnderControl(int teamID) {
      m_teamUnderControl = teamID;
   }

   public static boolean isSetPiecePassTargetAShortPass(int[] pass) {
      // Short means closer than 4250 horizontally.
      if (DDMath.calcHorizontalDist(GameAI.m_ballStorage, pass) < 4250) {
         return true;
      }

      return false;
   }

   // Registers the object in its grid cell and in each neighbouring cell its radius reaches;
   // slot 0 of a cell holds the number of entries.
   public static void Object_AddToCollisionList(int[] p, int playerID) {
      // Cells are 2048 units (>> 11), clamped to x 0..11 and y 0..19. An object also goes into
      // each neighbouring cell its radius [7] reaches. E.g. x 4100 with radius 100 covers cells 1
      // and 2. A cell already holding 9 ids drops further ones.
      byte id = (byte)playerID;
      int yEnd = DDMath.min(DDMath.max(p[1] + p[7] >> 11, 0), 19);
      int yStart = DDMath.min(DDMath.max(p[1] - p[7] >> 11, 0), 19);
      int xStart = DDMath.min(DDMath.max(p[0] - p[7] >> 11, 0), 11);
      int xEnd = DDMath.min(DDMath.max(p[0] + p[7] >> 11, 0), 11);
      int x = DDMath.min(DDMath.max(p[0] >> 11, 0), 11);
      int y = DDMath.min(DDMath.max(p[1] >> 11, 0), 19);
      // The + binds before >>, so this is (y + radius) >> 11.
      if (y != yEnd && collisionList[x][yEnd][0] < 9) {
         collisionList[x][yEnd][collisionList[x][yEnd][0]++ + 1] = id;
      }

      if (y != yStart && collisionList[x][yStart][0] < 9) {
         collisionList[x][yStart][collisionList[x][yStart][0]++ + 1] = id;
      }

      if (x != xStart && collisionList[xStart][y][0] < 9) {
         collisionList[xStart][y][collisionList[xStart][y][0]++ + 1] = id;
      }

      if (x != xEnd && collisionList[xEnd][y][0] < 9) {
         collisionList[xEnd][y][collisionList[xEnd][y][0]++ + 1] = id;
      }

      if (y != yEnd && x != xStart && collisionList[xStart][yEnd][0] < 9) {
         collisionList[xStart][yEnd][collisionList[xStart][yEnd][0]++ + 1] = id;
      }

      if (y != yStart && x != xStart && collisionList[xStart][yStart][0] < 9) {
         collisionList[xStart][yStart][collisionList[xStart][yStart][0]++ + 1] = id;
      }

      if (y != yEnd && x != xEnd && collisionList[xEnd][yEnd][0] < 9) {
         collisionList[xEnd][yEnd][collisionList[xEnd][yEnd][0]++ + 1] = id;
      }

      if (y != yStart && x != xEnd && collisionList[xEnd][yStart][0] < 9) {
         collisionList[xEnd][yStart][collisionList[xEnd][yStart][0]++ + 1] = id;
      }

      if (collisionList[x][y][0] < 9) {
         collisionList[x][y][collisionList[x][y][0]++ + 1] = id;
      }

   }

   public static void Object_checkCollisions() {
      for(int x = 0; x < 13; ++x) {
         for(int y = 0; y < 21; ++y) {
            // Reading a cell empties it, so the grid must be filled again each frame before this
            // runs.
            int count = collisionList[x][y][0];
            collisionList[x][y][0] = 0;
            int p;
            int q;
            int[] p1;
            int[] p2;
            byte ptr;
            if (count > 1) {
               for(p = 1; p < count; ++p) {
                  for(q = p + 1; q <= count; ++q) {
                     ptr = collisionList[x][y][p];
                     byte ptr2 = collisionList[x][y][q];
                     // Ids below 30 are players (team in bit 0, index above it); 30 is the ball.
                     if (ptr < 30 && ptr2 < 30) {
                        // Ids below 30 are players: team in bit 0, index above it. The ball is 30.
                        p1 = GameAI.m_playerStorage[ptr & 1][ptr >> 1];
                        p2 = GameAI.m_playerStorage[ptr2 & 1][ptr2 >> 1];
                        if (Object_checkCicularCollision(p1, p2)) {
                           Object_CollisionResponse(p1, p2);
                           if ((ptr & 1) != (ptr2 & 1)) {
                              if (p1[28] == 145) {
                                 p1[15] = p1[0];
                                 p1[16] = p1[1];
                              } else if (p2[28] == 145) {
                                 p2[15] = p2[0];
                                 p2[16] = p2[1];
                              }

                              // Opposing players touching with one dribbling (state 9), both
                              // moving, facings within 96 of each other, and neither in states 14,
                              // 91, 138 or 139, are flagged 8192 with each other's index in [54].
                              if ((p1[28] == 9 || p2[28] == 9) && p1[23] != 0 && p2[23] != 0 && p1[28] != 91 && p1[28] != 14 && p1[28] != 138 && p1[28] != 139 && p2[28] != 14 && p2[28] != 91 && p2[28] != 138 && p2[28] != 139 && DDMath.CalcModDifference(p1[22], p2[22]) < 96) {
                                 p1[6] |= 8192;
                                 p2[6] |= 8192;
                                 p1[54] = ptr2 >> 1;
                                 p2[54] = ptr >> 1;
                              }
                           }

                           if ((p2[28] == 91 || p2[28] == 59) && (p2[6] & 33554432) == 0 && GameAI.m_targetPlayer != null && p1 == GameAI.m_targetPlayer) {
                              p2[6] |= 33554432;
                           } else if ((p1[28] == 91 || p1[28] == 59) && (p1[6] & 33554432) == 0 && GameAI.m_targetPlayer != null && p2 == GameAI.m_targetPlayer) {
                              p1[6] |= 33554432;
                           }

                           if (p1[28] == 9) {
                              if (p2[28] == 91) {
                                 p2[6] |= 1024;
                              }
                           } else if (p2[28] == 9) {
                              // A player bumping into the dribbler costs the dribbler 6 speed,
                              // never going below 96.
                              p2[23] -= 6;
                              p2[23] = DDMath.max(p2[23], 96);
                              if (p1[28] == 91) {
                                 p1[6] |= 1024;
                              } else {
                                 p1[6] |= 2048;
                              }
                           }
                        }
                     } else if (ptr == 30 || ptr2 == 30) {
                        p1 = ptr == 30 ? GameAI.m_playerStorage[ptr2 & 1][ptr2 >> 1] : GameAI.m_playerStorage[ptr & 1][ptr >> 1];
                        // A player flagged 64 ignores the ball unless he is the one diving at the
                        // dribbler's feet; that match is used up once.
                        if ((p1[6] & 64) != 0) {
                           if (GameAI.diveAtFeetDribbler == null) {
                              continue;
                           }

                           if (GameAI.diveAtFeetDribbler != p1) {
                              continue;
                           }

                           GameAI.diveAtFeetDribbler = null;
                        }

                        // A keeper ([48] is 0) on a dive trajectory does not collide here.
                        boolean keeperOnDiveTrajectory = p1[48] == 0 && Trajectory.isObjectUnderTrajectoryControl(p1);
                        if (!keeperOnDiveTrajectory && Object_checkCicularCollision(GameAI.m_ballStorage, p1)) {
                           if ((p1[28] == 91 || p1[28] == 59) && (p1[6] & 16777216) == 0 && (p1[6] & 33554432) == 0) {
                              p1[6] |= 16777216;
                           }

                           if (p1 == GameAI.m_playerWithBall) {
                              p1[6] |= 32;
                           } else {
                              // A shot passes through outfield players whose deflection is too
                              // small to count.
                              if (GameAI.ballIsInAShot() && GameFormation.getPlayerType(p1[52]) != 0 && !GameAI.ballIsDeflectedEnoughToCountAsAShotCollision(p1)) {
                                 return;
                              }

                              Object_CollisionResponse(GameAI.m_ballStorage, p1);
                              boolean ballPlayerReboundNeeded = false;
                              if (p1[9] != 0 && p1[28] != 34 && p1 != GameAI.ballGetLastTouchPlayer() && (p1 != GameAI.m_playerRunningOntoBall || GameAI.m_runOntoBallAction == 5)) {
                                 int vx = GameAI.m_ballStorage[3];
                                 int vy = GameAI.m_ballStorage[4];
                                 // A fast ball hitting a player who did not last touch it
                                 // rebounds. A slower ball counts as a touch instead.
                                 if (vx * vx + vy * vy > BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED && p1[28] != 10) {
                                    ballPlayerReboundNeeded = true;
                                 }
                              }

                              if (ballPlayerReboundNeeded) {
                                 GameAI.ballSetLastTouchPlayer(p1);
                                 GameAI.ballSetToFreeBall();
                                 ballCylindricalCollisionReaction(p1[0], p1[1], GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 192);
                                 // Balls at chest height (243..486) keep half their speed; lower
                                 // balls keep a quarter. The vertical speed is made upward.
                                 if (GameAI.m_ballStorage[2] > 243 && GameAI.m_ballStorage[2] < 486) {
                                    GameAI.m_ballStorage[3] >>= 1;
                                    GameAI.m_ballStorage[4] >>= 1;
                                    GameAI.m_ballStorage[5] = DDMath.abs(GameAI.m_ballStorage[5] >> 1);
                                 } else if (GameAI.m_ballStorage[2] < 243) {
                                    GameAI.m_ballStorage[3] >>= 2;
                                    GameAI.m_ballStorage[4] >>= 2;
                                    GameAI.m_ballStorage[5] = DDMath.abs(GameAI.m_ballStorage[5] >> 1);
                                 }
                              } else if (m_matchState == 2 || m_matchState == 17 && p1[9] == 0 || m_matchState == 9 && p1[28] == 141 || m_matchState == 9 && p1[28] == 142 || m_matchState == 6 && p1[28] == 18 || m_matchState == 8 && p1[28] == 63) {
                                 // Outside play, only the player expected in each restart state
                                 // may take a touch.
                                 p1[6] |= 32;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }

   public static void Object_CollisionResponse(int[] p, int[] q) {
      int xDist = p[0] - q[0];
      int yDist = p[1] - q[1];
      int distance = DDMath.sqrtRout(xDist * xDist + yDist * yDist);
      int displacement = p[7] + q[7] - distance;
      int fDispDist, fDispDirection;
      // An object flagged with bit 0, or a second object that is the ball, stays still and its
      // partner moves by the whole overlap. Otherwise the overlap is split in half.
      if ((p[6] & 1) == 0 && q != GameAI.m_ballStorage) {
         if ((q[6] & 1) == 0 && p != GameAI.m_ballStorage) {
            fDispDist = displacement >> 1;
            fDispDirection = displacement >> 1;
         } else {
            fDispDist = displacement;
            fDispDirection = 0;
         }
      } else {
         fDispDist = 0;
         fDispDirection = displacement;
      }

      int angle = DDMath.atan(xDist, yDist);
      // A minimum 2 unit push so touching objects still separate.
      if (fDispDist == 0 && fDispDirection == 0) {
         fDispDist = 2;
      }

      q[0] -= DDMath.sin(angle) * fDispDirection >> 16;
      q[1] -= DDMath.cos(angle) * fDispDirection >> 16;
      p[0] += DDMath.sin(angle) * fDispDist >> 16;
      p[1] += DDMath.cos(angle) * fDispDist >> 16;
   }

   // Circles overlap on the pitch and the two height ranges overlap.
   private static boolean Object_checkCicularCollision(int[] o1, int[] o2) {
      int xDiff = o1[0] - o2[0];
      xDiff *= xDiff;
      int yDiff = o1[1] - o2[1];
      yDiff *= yDiff;
      int dist = o1[7] + o2[7];
      dist *= dist;
      if (xDiff + yDiff <= dist) {
         int o1_z = o1[2];
         int o1_h = o1[8];
         int o2_z = o2[2];
         int o2_h = o2[8];
         if (o1_z <= o2_z && o1_z + o1_h >= o2_z || o2_z <= o1_z && o2_z + o2_h >= o1_z) {
            return true;
         }
      }

      return false;
   }











    private static void buttonThroughToKickOff() {
        XMLMenuSystem.setSoftKeys(9, 9);

        GameAI.teamSetState(0, 1);
        GameAI.teamSetState(1, 1);

        // Clears a 3353 radius around the centre spot before moving players.
        GameFormation.exclusionFromArea(12311, 16007, 3353);
        // move every player back to his default position
        for (int team = 0; team < 2; ++team) {
            for (int pid = 0; pid < 11; ++pid) {

                int[] player = GameAI.m_playerStorage[team][pid];
                player[0] = player[25];
                player[1] = player[26];
            }
        }

        GameFormation.kickOffByPass();
        GameRender.boxClose();
        setState(1, 3, -1, -1);
    }

  

    public static void managerTipCheckandShowForAttackingFreeKick() {
        if (XMLMenuSystem.m_globalArray[105] == 0 && getPlayerTeam() == m_possession && XMLMenuSystem.m_menuMatchType != 4) {
            GameRender.tutorialShowTipBox(1014, 1);
            XMLMenuSystem.m_globalArray[105] = 1;
        }
    }

    public static void managerTipCheckandShowForNormalFreeKick() {
        if (XMLMenuSystem.m_globalArray[107] == 0 && getPlayerTeam() == m_possession && XMLMenuSystem.m_menuMatchType != 4) {
            GameRender.tutorialShowTipBox(1017, 0);
            XMLMenuSystem.m_globalArray[107] = 1;
        }
    }

    public static void managerTipCheckandShowForCorner() {
        if (XMLMenuSystem.m_globalArray[106] == 0 && getPlayerTeam() == m_possession && XMLMenuSystem.m_menuMatchType != 4) {
            GameRender.tutorialShowTipBox(1016, 0);
            XMLMenuSystem.m_globalArray[106] = 1;
        }
    }

    public static void managerTipCheckandShowForPenalty() {
        if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4)) {
            if (XMLMenuSystem.m_globalArray[100] >= 0 && getPlayerTeam() == m_possession) {
                GameRender.tutorialShowTipBox(1014, 0);
                XMLMenuSystem.m_globalArray[100] = 1;
            } else if (XMLMenuSystem.m_globalArray[108] >= 0 && getPlayerTeam() != m_possession) {
                GameRender.tutorialShowTipBox(1052, 0);
                XMLMenuSystem.m_globalArray[108] = 1;
            }
        } else {
            if (XMLMenuSystem.m_globalArray[102] == 0 && getPlayerTeam() == m_possession) {
                GameRender.tutorialShowTipBox(1014, 0);
                XMLMenuSystem.m_globalArray[102] = 1;
            } else if (XMLMenuSystem.m_globalArray[108] == 0 && getPlayerTeam() != m_possession) {
                GameRender.tutorialShowTipBox(1052, 0);
                XMLMenuSystem.m_globalArray[108] = 1;
            }
        }
    }

    public static void managerTipCheckandShowForThrowIn() {
    }

    private static void refereeInit() {
        m_refereeJumpPlayersToFreeKickPositionsAfterBooking = false;
        refereeSetDecision(0);
    }

    public static void refereeUpdateOffsidePlayerFlags(boolean default_offside) {
        int ballPlayer = GameAI.m_ballStorage[10];
        int ballTeam = ballPlayer & 1;

        for (int teamid = 0; teamid < 2; teamid++) {
            int notAttacking = 0;
            if (teamid != ballTeam) {
                notAttacking = 1;
            }

            // the goalkeeper (index 0) is never flagged
            for (int pid = 1; pid < 11; ++pid) {


                if (!default_offside) {

                    // A player is flagged [37] only on the attacking team, beyond the opponents'
                    // line, outside his own half, and not the last toucher.
                    if ((notAttacking == 0) && ((GameAI.teamGetPitchSide(teamid) == 1 && (GameAI.m_playerStorage[teamid][pid][1] < m_offsideline[teamid ^ 1]) || (GameAI.teamGetPitchSide(teamid) == 0 && (GameAI.m_playerStorage[teamid][pid][1] > m_offsideline[teamid ^ 1]))) && !isObjectInOwnHalf(teamid, GameAI.m_playerStorage[teamid][pid]) && pid != ballPlayer)) {
                        GameAI.m_playerStorage[teamid][pid][37] = 1;
                    } else {
                        GameAI.m_playerStorage[teamid][pid][37] = 0;
                    }
                } else {
                    // True clears every flag, as used after dead balls.
                    GameAI.m_playerStorage[teamid][pid][37] = 0;

                }
            }
        }
    }

    public static void refereeCheckOffside(int[] m_foulingPlayer) {
        if (m_matchState != 2) {
            return;
        }

        if (m_refereeDecision != 0) {
            return;
        }

        if (m_gameMode == 2) {
            return;
        }

        if (GameAI.ballGetLastTouchPlayerID() == 0) {
            return;
        }

        if (m_foulingPlayer[9] == GameAI.ballGetLastTouchPlayerID()) {
            return;
        }

        if (m_foulingPlayer[37] == 1) {

            if (GameAI.teamGetPitchSide(m_foulingPlayer[12] ^ 1) == 1) {
                if (m_foulingPlayer[1] < 12311) {
                    return;
                }

            } else {
                if (m_foulingPlayer[1] > 12311) {
                    return;
                }

            }

            m_offsideLinePosition = m_offsideline[m_foulingPlayer[12] ^ 1];

            m_foulxpos = m_foulingPlayer[0];
            m_foulypos = m_foulingPlayer[1];
            m_fouledPlayersTeam = m_foulingPlayer[12] ^ 1;
            m_fouledPlayer = null;
            GameLogic.m_foulingPlayer = m_foulingPlayer;

            refereeSetDecision(6);
        }
    }

    public static void refereeCheckTackle(int[] foulingPlayer, int fteam, int[] fouledPlayer) {
        int mgresult = m_controller[fteam].m_microGame.getResult();

        boolean foul = false;

        // Only tackles within about 447 (447² is about 200000) are judged.
        if (DDMath.calcHorizontalDistSquared(foulingPlayer, fouledPlayer) > 200000) {
            return;
        }

        if (m_matchState != 2) {
            return;
        }

        if (m_refereeDecision == 0) {
            // A human tackle with micro game result 1, or an AI tackle result 1, is a foul.
            // m_refereeNextHumanSlideTackleIsOK excuses one human tackle.
            if (m_controller[fteam].m_microGameTackle && ((GameAI.teamGetControlType(fteam) == 2 && mgresult == 1 && !m_refereeNextHumanSlideTackleIsOK) || (GameAI.teamGetControlType(fteam) == 0 && (m_controller[fteam].m_aiTackleResult == 1 || m_controller[fteam].m_aiTackleResult == 1)))) {
                m_foulxpos = foulingPlayer[0];
                m_foulypos = foulingPlayer[1];
                m_fouledPlayersTeam = fteam ^ 1;
                m_foulingPlayer = foulingPlayer;
                m_fouledPlayer = fouledPlayer;


                // The card chance is 20% plus 10% per difficulty step above 1. The Be A Pro player
                // is never booked this way.
                if ((DDMath.abs(DDMath.getRandom() % 100) < 20 + (XMLMenuSystem.m_matchDifficulty - 1) * 10 && !(XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 && m_foulingPlayer[11] == XMLMenuSystem.m_beAProPlayerIndex))) {
                    int yccount = 0;
                    for (int ii = 0; ii < 11; ++ii) {
                        if (GameAI.m_playerStorage[fteam][ii][58] > 0) {
                            ++yccount;
                        }
                    }
                    // A yellow is given only while at most 3 players (MAX_PLAYERS_BOOKED) already
                    // hold a card; otherwise it is a plain foul.
                    if (yccount <= 3) {
                        refereeSetDecision(4);
                    } else {
                        refereeSetDecision(3);
                    }
                } else {
                    refereeSetDecision(3);
                }
            } else if (m_controller[fteam].m_microGameTackle && !(GameAI.teamGetControlType(fteam) == 2 && mgresult == 3) && !(GameAI.teamGetControlType(fteam) == 0 && (m_controller[fteam].m_aiTackleResult == 1 || m_controller[fteam].m_aiTackleResult == 3))) {

                if (m_controller[fteam].m_microGameTackle && getPlayerTeam() == fteam) {
                    XMLMenuSystem.m_tutorialComplete[2] = true;
                }

                refereeSetDecision(1);
            } else {
                foul = true;
                if (DDMath.calcHorizontalDistSquared(GameAI.m_ballStorage, fouledPlayer) > 100000) {
                    foul = false;
                } else if (DDMath.abs(DDMath.getRandom() % 100) > 30) {
                    foul = false;
                }

                if ((foul && GameAI.teamGetControlType(fteam) == 2 && mgresult == 3) || (GameAI.teamGetControlType(fteam) == 0 && m_controller[fteam].m_aiTackleResult == 3)) {

                    // knock the ball loose in the tackler's direction
                    int ii = (int) (3840.0 / MainFrame.m_inGameFrameRate);
                    // The loose ball moves at 3840 per second in the tackler's facing.
                    m_possession = fteam;
                    GameAI.m_ballStorage[3] = (DDMath.sin(foulingPlayer[22]) * ii) >> 16;
                    GameAI.m_ballStorage[4] = (DDMath.cos(foulingPlayer[22]) * ii) >> 16;
                    GameAI.playerSetState(foulingPlayer, 0, 0, 60);
                    foulingPlayer[29] = 0;
                    GameAI.playerSetState(fouledPlayer, 0, 0, 60);
                    fouledPlayer[29] = 0;

                    GameAI.ballSetToFreeBall();
                    return;

                } else if ((m_controller[fteam].m_microGameTackle && DDMath.abs(m_controller[fteam].m_microGame.getDistToGreenZone()) <= 5) || GameAI.ballIsCloseEnoughToPlayerForAssumedCollision(foulingPlayer)) {
                    if (!m_controller[fteam].m_microGameTackle && m_gameMode == 2) {
                        XMLMenuSystem.m_tutorialComplete[3] = true;
                        XMLMenuSystem.m_tutorialTimer = 3 * MainFrame.m_inGameFrameRate;
                    } else if (m_gameMode == 2) {
                        XMLMenuSystem.m_tutorialComplete[2] = true;
                    }

                    m_foulxpos = foulingPlayer[0];
                    m_foulypos = foulingPlayer[1];
                    m_fouledPlayersTeam = fteam ^ 1;
                    m_foulingPlayer = foulingPlayer;
                    m_fouledPlayer = fouledPlayer;
                    refereeSetDecision(3);
                }

                // The angle from a point 256 ahead of the tackler to the fouled player, compared
                // with the fouled player's facing.
                int angle = DDMath.atan((foulingPlayer[0] + ((DDMath.sin(foulingPlayer[22]) * 256) >> 16)) - fouledPlayer[0], (foulingPlayer[1] + ((DDMath.cos(foulingPlayer[22]) * 256) >> 16)) - fouledPlayer[1]);

                int fa = DDMath.CalcModDifference(fouledPlayer[22], angle);



                // An AI tackler with flag 0x400 counts 23 further from the front.
                if (GameAI.teamGetControlType(fteam) == 0 && (foulingPlayer[6] & 0x400) != 0) {
                    fa += 23;
                }

                // More than 71 (about 100 degrees) from the front means a tackle from behind,
                // which is a foul.
                if (fa > 71) {
                    m_foulxpos = foulingPlayer[0];
                    m_foulypos = foulingPlayer[1];
                    m_foulingPlayer = foulingPlayer;
                    m_fouledPlayer = fouledPlayer;
                    m_fouledPlayersTeam = m_fouledPlayer[12];

                    if (DDMath.abs(DDMath.getRandom() % 100) < 20 + (XMLMenuSystem.m_matchDifficulty - 1) * 10 && !(XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 && m_foulingPlayer[11] == XMLMenuSystem.m_beAProPlayerIndex)) {
                        int yccount = 0;
                        for (int ii = 0; ii < 11; ++ii) {
                            if (GameAI.m_playerStorage[fteam][ii][58] > 0) {
                                ++yccount;
                            }
                        }
                        if (yccount <= 3) {
                            refereeSetDecision(4);
                        } else {
                            refereeSetDecision(3);
                        }
                    } else {
                        refereeSetDecision(3);
                    }

                } else if (fouledPlayer[36] > 1) {

                    m_foulxpos = foulingPlayer[0];
                    m_foulypos = foulingPlayer[1];
                    m_fouledPlayersTeam = fteam ^ 1;
                    m_foulingPlayer = foulingPlayer;
                    m_fouledPlayer = fouledPlayer;

                    refereeSetDecision(3);


                } else {

                    if (!m_controller[fteam].m_microGameTackle && m_gameMode == 2) {
                        XMLMenuSystem.m_tutorialComplete[3] = true;
                        XMLMenuSystem.m_tutorialTimer = 3 * MainFrame.m_inGameFrameRate;
                    } else if (m_gameMode == 2) {
                        XMLMenuSystem.m_tutorialComplete[2] = true;
                    }

                    refereeSetDecision(1);
                }
            }
        }

        if (m_refereeDecision == 1 && (m_gameMode == 2) && XMLMenuSystem.m_currTutorial == 1 && (XMLMenuSystem.m_tutorialComplete[2 + XMLMenuSystem.m_currSubTutorial] == false)) {

            XMLMenuSystem.tutorialReset();

        }

        if (m_refereeDecision == 1) {
            if (checkIfTackleWon(foulingPlayer, fouledPlayer)) {
                GameAI.m_teamStorage[fteam][17]++;
            }

            checkIfTackleLost(fouledPlayer);

            beAProCheckIfBAPStatAchieved(5, foulingPlayer, fouledPlayer);
            beAProCheckIfBAPStatAchieved(12, fouledPlayer, foulingPlayer);
        }

        if (m_refereeDecision == 3 || m_refereeDecision == 4) {
            long curTime = System.currentTimeMillis();

            // Foul stats count at most once every 2000 ms (bapStatMaxDelay).
            if (curTime - bapStatTimeDelay > 2000) {
                bapStatTimeDelay = curTime;

                foulingPlayer[68]++;
                beAProCheckIfBAPStatAchieved(8, foulingPlayer, null);

                MainFrame.vibratePlay(200);

                if (m_refereeDecision == 4) {
                    // The first card is stat 9 and later ones stat 10.
                    foulingPlayer[69]++;

                    if (foulingPlayer[69] == 1) {
                        beAProCheckIfBAPStatAchieved(9, foulingPlayer, null);
                    } else {
                        beAProCheckIfBAPStatAchieved(10, foulingPlayer, null);
                    }
                }
            }
        }

        m_controller[fteam].m_microGameTackle = false;

        m_refereeNextHumanSlideTackleIsOK = false;
    }

    public static void refereeSetDecision(int decision) {
        // keep the foul position on the pitch
        m_foulxpos = DDMath.min(m_foulxpos, 24366);
        m_foulypos = DDMath.min(m_foulypos, 31759);

        m_foulxpos = DDMath.max(m_foulxpos, 256);
        m_foulypos = DDMath.max(m_foulypos, 256);

        if ((decision == 3 || decision == 4 || decision == 5) && decision != m_refereeDecision && m_fouledPlayer[12] == getOpponentTeam() && m_matchState != 2) {
            ;
        }

        m_refereeDecision = decision;

        // An offside (6) waits a random time up to REFEREE_MAX_TIMER; every other decision waits
        // REFEREE_STANDARD_TIMER. Both have a floor of REFEREE_MIN_TIMER.
        if (m_refereeDecision == 6) {
            m_refereeTimer = DDMath.getPositiveRandom() % REFEREE_MAX_TIMER;
            m_refereeTimer = DDMath.max(m_refereeTimer, REFEREE_MIN_TIMER);
        } else {
            m_refereeTimer = REFEREE_STANDARD_TIMER;
        }

        m_refereeTimer = DDMath.max(m_refereeTimer, REFEREE_MIN_TIMER);

        if (m_refereeDecision == 4 || m_refereeDecision == 5 || m_refereeDecision == 6) {
            m_refereeJumpPlayersToFreeKickPositionsAfterBooking = true;
        }

        if (m_refereeDecision == 4) {
            // Decision 4 always books m_foulingPlayer, so it must be set first.
            XMLMenuSystem.givePlayerYellowCard(m_foulingPlayer);
        }

    }

    private static void refereeUpdate() {
        if (m_refereeDecision == 0 || !(m_refereeTimer > 0)) {

            // When the timer has run out, the decision is cleared. This releases the setState
            // lock.
            if (m_refereeDecision != 0) {
                refereeSetDecision(0);
            }
            return;
        }

        if (m_refereeDecision == 6) {
            if (GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0) {
                // The stored line is mirrored so it is measured from the relevant goal line.
                m_offsideLinePosition = 32015 - m_offsideline[m_fouledPlayersTeam];
            } else {
                m_offsideLinePosition = m_offsideline[m_fouledPlayersTeam];

            }
        } else {
            if (GameAI.teamGetPitchSide(m_possession) == 0) {
                m_offsideLinePosition = m_offsideline[m_possession ^ 1];

            } else {
                m_offsideLinePosition = 32015 - m_offsideline[m_possession ^ 1];
            }
        }

        // The restart is queued on the frame the timer reaches 0.
        if (--m_refereeTimer == 0) {
            switch (m_refereeDecision) {
                case 3:
                case 4:
                case 5:
                    if (m_gameMode != 2 && quickPlayMomentIsQuickFreekickAvailable() == true) {
                        quickPlayEnableQuickPlayMoment();
                        m_quickPlayMomentTeam = m_possession;
                    }

                    // Fouls go to the foul box (1, 31) and offsides to the offside box (1, 32).
                    setState(3, -1, 1, 31);
                    requestSound(1);

                    resetHumanControlPlayer();

                    if (!m_quickPlayMomentAvailable) {
                        GameAI.teamSetState(0, 0);
                        GameAI.teamSetState(1, 0);
                    }
                    break;

                case 6:
                    if (m_gameMode != 2 && quickPlayMomentIsQuickFreekickAvailable() == true) {
                        quickPlayEnableQuickPlayMoment();
                        m_quickPlayMomentTeam = m_possession ^ 1;
                    }

                    setState(3, -1, 1, 32);
                    resetHumanControlPlayer();

                    if (!m_quickPlayMomentAvailable) {
                        GameAI.teamSetState(0, 0);
                        GameAI.teamSetState(1, 0);
                    }
                    break;
            }
        }
    }

    public static void setFouled(int foulMode, boolean attempt) {

        int origxpos = m_foulxpos;
        int origypos = m_foulypos;

        if (GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0) {
            origypos = 32015 - origypos;
        }

        // Possession goes to the offending team; in mode 1, setStateMatchStateOutOfPlay then flips
        // it to the fouled team.
        m_possession = m_fouledPlayersTeam ^ 1;

        if (foulMode == 6) {
            GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][13]++;

        } else {
            GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][10]++;
        }

        // outside the penalty box: free kick, inside: penalty
        if ((origypos > 4633 || origxpos < 6641 || origxpos > 17981)) {

            // Commentary 5 plays only for a fouled player left in state 81.
            if ((m_fouledPlayer != null && m_fouledPlayer[28] == 81)) {
                GameRender.commentarySet(true, 5);
            }

            // A free kick, unless the foul spot lies inside the penalty box area, which gives a
            // penalty.
            setState(3, -1, 9, 25);
        } else {
            setState(3, -1, 8, 12);
        }
    }
	//===========================================================================
	// Game logic globals
	//===========================================================================


	//===========================================================================

	public static void setupFrameRate(int inGameFrameRate, boolean bInPlayerStorage) {
		// Match type 4 always runs at 12fps.
		if (XMLMenuSystem.m_menuMatchType == 4) {
			inGameFrameRate = 12;
		}

		// Every per-second tuning value below becomes a per-frame value. E.g.
		// GROUND_PASS_AVERAGE_SPEED is 51*256/24 = 544 at 24 fps and 1088 at 12 fps.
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
		// Timings first defined for 24 fps are scaled, e.g. 70 frames at 24 fps becomes 35 at 12.
		m_moveOutOfTunnelTime = (70 * inGameFrameRate) / 24;
		m_prematchLineupTimerFrames = (48 * inGameFrameRate) / 24;

		GameRender.m_hudTextOverlayGoalStateAnimNumFrames = (8 * inGameFrameRate) / 24;
		GameRender.m_hudTextOverlayGoalStatePauseNumFrames = (48 * inGameFrameRate) / 24;
		GameRender.m_hudTextOverlayGoalStateOffscreenNumFrames = (144 * inGameFrameRate) / 24;

		GOAL_KICK_MAX_DELAY = 10 * MainFrame.m_inGameFrameRate;

		REFEREE_STANDARD_TIMER = inGameFrameRate;
		// The minimum referee wait is a sixth of a second and the maximum one second.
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

		// Gravity is in units per frame squared: 3278/576 = 5 at 24 fps and 3278/144 = 22 at 12.
		GRAVITY_PER_FRAME = (3278) / (MainFrame.m_inGameFrameRate * MainFrame.m_inGameFrameRate);
		
		PLAYER_JUMP_VELOCITY = GRAVITY_PER_FRAME * 3 / 2;
		KEEPER_JUMP_VELOCITY = GRAVITY_PER_FRAME * 3;
		// A bounce must be faster than one frame of gravity plus 13 to lift the ball again.
		BALL_BOUNCE_THRESHOLD_VELOCITY = GRAVITY_PER_FRAME + 13;
		// Air keeps 254/256 of the speed per frame at 12 fps and 255/256 otherwise. The friction
		// cut just below applies on every 12 fps call, so m_friction drops by 15 each time.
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

		// Two seconds of frames.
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
					// Player speeds [47] and [42] are stored for 12 fps and rescaled to the
					// current rate. [46] is derived from the rescaled [47] before [47] is capped
					// at 280.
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

		// Packed event: bit 0 team, bits 1-2 type, bits 3-9 minute (0..127), bits 10 and up the
		// player index. At most 19 events are kept. E.g. minute 50 of period 1 is stored as
		// min(95, 90) = 90.
		if (m_matchEventOff < 19) {
			m_matchEvents[m_matchEventOff] = (int) (team << 0) | (int) (type << 1) | (int) (time << 3) | (int) (playerIndex << 10);
			m_matchEventOff++;
		}
	}

	public static void matchEventMakeString() {
		// One marker string per event type 0..3.
		String[] szTypes = new String[] { "[", "\\", "]", "^" };

		XMLMenuSystem.tmpBuffer.setLength(0);
		for (int i = 0; i < m_matchEventOff; i++) {
			int t = m_matchEvents[i] & 1;
			int type = (m_matchEvents[i] >> 1) & 3;
			int time = (m_matchEvents[i] >> 3) & 0x7f;
			int playerIndex = m_matchEvents[i] >> 10;

			// Events whose player name cannot be looked up are skipped.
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












































    public static void setMatchDifficultyVariables(int diffChoice) {
        // A negative choice is treated as level 2. Times are in 256ths of a second times fps, e.g.
        // 384 * 24 / 256 = 36 frames, 1.5 s.
        if (diffChoice < 0) {
            diffChoice = 2;
        }
        switch (diffChoice) {
            case 1:
            {
                m_difficultySettingGrappleSecondsBeforeAITackle_Default = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB = 512 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_CB = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_Default = 307 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LB_RB = 230 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LCB_RCB = 192 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_CB = 192 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingNumFramesAIConfusedForAfterQPM = 48;
                m_difficultySetttingMicroGameGreenZoneScale = 50;
                m_difficultySetttingAISprintingPercentage = 0;
                m_difficultySettingHumanSavePercantage = 65;
                m_difficultySettingAISavePercentage = 135;
                m_difficultySettingAIPlayerGoingOnARunPercentage = 20;
                m_difficultySettingAIPlayerSprintingJustOncePercentage = 50;
                m_difficultySettingAIPlayerSprintWithBallTimeMin = 128;
                m_difficultySettingAIPlayerSprintWithBallTimeMax = 1024;
                m_difficultySettingAIPlayerInterceptSpeedAdjust = 268;
                m_difficultySettingHumanPlayerInterceptSpeedAdjust = 49;
                m_difficultySettingLongPassingRandomRangeHuman = 20;
                m_difficultySettingLongPassingRandomRangeAI = 8;
                m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier = 75;
                m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier = 50;
                m_difficultySettingDefensiveHeaderMinDistanceToAttacker = 3;
                m_difficultySettingDefensiveHeaderMinBallHeight = 400;
                m_difficultySettingDefensiveHeaderMaxBallHeight = 780;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistance = 740;
                m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman = (m_difficultySettingDefensiveHeaderMinDistanceToAttacker + 1);
                m_difficultySettingDefensiveHeaderMinBallHeightHuman = 500;
                m_difficultySettingDefensiveHeaderMaxBallHeightHuman = m_difficultySettingDefensiveHeaderMaxBallHeight;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman = 536;
                m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch = 0;
                break;
            }
            case 2:
            {
                m_difficultySettingGrappleSecondsBeforeAITackle_Default = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB = 896 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_CB = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_Default = 640 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LB_RB = 512 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LCB_RCB = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_CB = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingNumFramesAIConfusedForAfterQPM = 56;
                m_difficultySetttingMicroGameGreenZoneScale = 100;
                m_difficultySetttingAISprintingPercentage = 0;
                m_difficultySettingHumanSavePercantage = 100;
                m_difficultySettingAISavePercentage = 100;
                m_difficultySettingAIPlayerGoingOnARunPercentage = 15;
                m_difficultySettingAIPlayerSprintingJustOncePercentage = 40;
                m_difficultySettingAIPlayerSprintWithBallTimeMin = 128;
                m_difficultySettingAIPlayerSprintWithBallTimeMax = 768;
                m_difficultySettingAIPlayerInterceptSpeedAdjust = 191;
                m_difficultySettingHumanPlayerInterceptSpeedAdjust = 190;
                m_difficultySettingLongPassingRandomRangeHuman = 7;
                m_difficultySettingLongPassingRandomRangeAI = 16;
                m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier = 100;
                m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier = 100;
                m_difficultySettingDefensiveHeaderMinDistanceToAttacker = 4;
                m_difficultySettingDefensiveHeaderMinBallHeight = 500;
                m_difficultySettingDefensiveHeaderMaxBallHeight = 780;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistance = 536;
                m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman = (m_difficultySettingDefensiveHeaderMinDistanceToAttacker + 0);
                m_difficultySettingDefensiveHeaderMinBallHeightHuman = m_difficultySettingDefensiveHeaderMinBallHeight;
                m_difficultySettingDefensiveHeaderMaxBallHeightHuman = m_difficultySettingDefensiveHeaderMaxBallHeight;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman = m_difficultySettingDefensiveHeaderMaxHorizontalDistance;
                m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch = 12;
                break;
            }
            case 3:
            {
                m_difficultySettingGrappleSecondsBeforeAITackle_Default = 1408 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB = 1536 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB = 1408 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_CB = 1408 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_Default = 1024 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LB_RB = 896 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LCB_RCB = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_CB = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingNumFramesAIConfusedForAfterQPM = 64;
                m_difficultySetttingMicroGameGreenZoneScale = 120;
                m_difficultySetttingAISprintingPercentage = 0;
                m_difficultySettingHumanSavePercantage = 150;
                m_difficultySettingAISavePercentage = 50;
                m_difficultySettingAIPlayerGoingOnARunPercentage = 10;
                m_difficultySettingAIPlayerSprintingJustOncePercentage = 30;
                m_difficultySettingAIPlayerSprintWithBallTimeMin = 128;
                m_difficultySettingAIPlayerSprintWithBallTimeMax = 512;
                m_difficultySettingAIPlayerInterceptSpeedAdjust = 50;
                m_difficultySettingHumanPlayerInterceptSpeedAdjust = 268;
                m_difficultySettingLongPassingRandomRangeHuman = 1;
                m_difficultySettingLongPassingRandomRangeAI = 24;
                m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier = 125;
                m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier = 133;
                m_difficultySettingDefensiveHeaderMinDistanceToAttacker = 5;
                m_difficultySettingDefensiveHeaderMinBallHeight = 520;
                m_difficultySettingDefensiveHeaderMaxBallHeight = 760;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistance = 536;
                m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman = 4;
                m_difficultySettingDefensiveHeaderMinBallHeightHuman = 500;
                m_difficultySettingDefensiveHeaderMaxBallHeightHuman = 780;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman = 536;
                m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch = 24;
                break;
            }
            default:
            {
                break;
            }
        }
    }



























    private static void initMatchVars() {
        // Clears the per-match state in the arrays allocated by init(), which must already exist.
        m_refereeTimer = 0;
        m_refereeDecision = 0;
        m_gameModeResetTimer = 0;
        m_nearGoalPostX = 0;
        m_nearGoalPostY = 0;
        m_farGoalPostX = 0;
        m_farGoalPostY = 0;
        for (int i = 0; i < 9; i++) {
            m_ballOutOfPlayPosition[i] = 0;
            m_setPieceTargetObject[i] = 0;
            m_cornerFlagObject[i] = 0;
            m_futureBallObject[i] = 0;
            m_setPieceGKTargetObject[i] = 0;
        }
        m_ballBouncePositionX = 0;
        m_ballBouncePositionY = 0;
        m_ballBouncePositionZ = 0;
        m_lockPassTargetsPlayer = null;
        m_nearestPlayerDistanceSquaredStore = 0;
        for (int i = 0; i < 44; i++) {
            setPieceSelection[i] = 0;
        }
        m_resetSetPieceTakerInfo = false;
        m_resetSetPieceTakerTrajectory = 0;
        m_resetSetPieceTakerMode = 0;
        m_resetSetPieceTakerTarget = 0;
        m_replayDoNotTrigger = false;
        for (int i = 0; i < 13; i++) {
            for (int j = 0; j < 21; j++) {
                collisionList[i][j][0] = 0;
            }
        }
        m_futureBallHasBounced = false;
        m_scorerTeam = 0;
        m_scorerID = 0;
        m_shootingPlayerShotType = 0;
        m_fouledPlayersTeam = 0;
        m_foulxpos = 0;
        m_foulypos = 0;
        m_foulingPlayer = null;
        m_fouledPlayer = null;
        m_setPieceTaker = null;
        m_setPieceTargetPlayer = 0;
        m_trajectoryType = 2;
        m_setPieceMode = 0;
        m_setPieceType = 0;
        m_setPieceTimer = 0;

        XMLMenuSystem.m_trophiesInGameData = 0;
    }

    public static void playerStatsAddGoal(int[] playerObject) {
        int playerIndex = GameAI.m_goalScorer[11];

        // Season goals are kept in the low byte of stats entry 20 + player index; the upper bytes
        // are kept.
        int goalsScored = XMLMenuSystem.m_gmodePlayerStats[20 + playerIndex] & 0xff;
        goalsScored++;
        XMLMenuSystem.m_gmodePlayerStats[20 + playerIndex] &= 0xffffff00;
        XMLMenuSystem.m_gmodePlayerStats[20 + playerIndex] |= goalsScored;
        GameAI.m_goalScorer[66] += 1;
        beAProCheckIfBAPStatAchieved(0, playerObject, null);
        if (beAProIsPlayerBAPPlayer(playerObject)) {
            XMLMenuSystem.m_goalsScoredCounter++;
            // The trophy is checked on every goal from 40 on, and is only added when not yet
            // acquired.
            if (XMLMenuSystem.m_goalsScoredCounter >= 40) {
                if (!XMLMenuSystem.isTrophyAcquired(11)) {
                    XMLMenuSystem.addTrophyInGame(11);
                }
            }
            XMLMenuSystem.m_bapScored += 1;
        } else {
            beAProTeamStatAchieved(17);
        }
    }

    public static boolean beAProIsPlayerBAPPlayer(int[] player) {
        if (XMLMenuSystem.m_menuSeasonType == 2) {
            return (GameAI.m_playerStorage[getPlayerTeam()][XMLMenuSystem.m_beAProPlayerIndex] == player);
        }

        return false;
    }

    public static void beAProTeamStatAchieved(int statIndex) {
        if (XMLMenuSystem.m_menuSeasonType == 2) {
            // Team stats score for the Be A Pro season type only.
            beAProUpdateBAPPoints(BE_A_PRO_STAT_POINTS[statIndex]);
        }
    }

    public static void beAProCheckIfBAPStatAchieved(int statIndex, int[] achievingPlayer, int[] conditionalPlayer) {
        if (XMLMenuSystem.m_menuSeasonType == 2) {
            // A null achieving player counts for the team.
            if (achievingPlayer == null || beAProIsPlayerBAPPlayer(achievingPlayer)) {
                boolean categoryMet = false;
                switch (statIndex) {
                    case 0:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 1:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 2:
                    {
                        categoryMet = true;
                        m_beAProPassPlayed = false;
                        break;
                    }
                    case 3:
                    {
                        // A completed pass counts only after the Be A Pro player played it
                        // (m_beAProPassPlayed) and a team-mate other than him received it.
                        if (m_beAProPassPlayed) {
                            if ((!beAProIsPlayerBAPPlayer(conditionalPlayer)) && (conditionalPlayer[12] == getPlayerTeam())) {
                                categoryMet = true;
                                m_beAProPassPlayed = false;
                            }
                        }
                        break;
                    }
                    case 4:
                    {
                        categoryMet = true;
                        m_beAProPassPlayed = false;
                        break;
                    }
                    case 5:
                    {
                        if (conditionalPlayer[28] != 14 && conditionalPlayer[28] != 72) {
                            achievingPlayer[78]++;
                            categoryMet = true;
                        }
                        break;
                    }
                    case 6:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 8:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 9:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 10:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 11:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 12:
                    {
                        if (m_matchState != 9) {
                            if (achievingPlayer[28] != 14 && achievingPlayer[28] != 72) {
                                achievingPlayer[77]++;
                                categoryMet = true;
                            }
                        }
                        break;
                    }
                    case 13:
                    {
                        if (m_beAProPassPlayed) {
                            categoryMet = true;
                            m_beAProPassPlayed = false;
                        }
                        break;
                    }
                    case 15:
                    {
                        categoryMet = true;
                        m_beAProPassPlayed = false;
                        break;
                    }
                    case 14:
                    {
                        categoryMet = true;
                        m_beAProPassPlayed = false;
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }

                if (categoryMet) {
                    beAProUpdateBAPPoints(BE_A_PRO_STAT_POINTS[statIndex]);
                }
            }
        }
    }

    private static void beAProUpdateBAPPoints(int pointsToAdd) {
        m_beAProRating += pointsToAdd;
        // The rating stays within 0..1000.
        m_beAProRating = DDMath.min(m_beAProRating, 1000);
        m_beAProRating = DDMath.max(m_beAProRating, 0);
        GameRender.beAProGlowEffectInit(pointsToAdd);
    }

    public static int beAProGetBAPStatPoints() {
        // Rounded to the nearest 200. E.g. 550 gives 2 stars, plus 1 because the remainder 150 is
        // 100 or more, so 3.
        int stars = m_beAProRating / 200;
        if ((m_beAProRating % 200) >= 100) {
            stars += 1;
        }

        return stars;
    }

    public static boolean checkIfTackleWon(int[] player, int[] opponent) {
        if (opponent[28] != 14 && opponent[28] != 72) {
            player[67]++;
            return true;
        }
        return false;
    }

    public static boolean checkIfTackleLost(int[] player) {
        if (m_matchState != 9) {
            if (player[28] != 14 && player[28] != 72) {
                player[63]++;
                return true;
            }
        }
        return false;
    }

    public static void CommentaryCheckGoalScorerForSpecialCase(int[] scoringTeam) {
        if (GameAI.m_goalScorer[66] == 3 && m_matchSubState != 9) {
            GameRender.commentarySet(true, 16);
            if (GameAI.m_goalScorer[11] == XMLMenuSystem.m_beAProPlayerIndex) {
                XMLMenuSystem.addTrophyInGame(3);
            }
        } else if (GameAI.m_goalScorer[66] == 2 && m_matchSubState != 9) {
            GameRender.commentarySet(true, 25);
        } else if (getPlayerTeam() == scoringTeam[12] && m_matchSubState != 9) {
            GameRender.commentarySet(true, 10);
        } else if (getPlayerTeam() != GameAI.m_goalScorer[12] && m_matchSubState != 9) {
            GameRender.commentarySet(true, 11);
        } else if (GameAI.m_goalScorer[53] == 0 && m_matchSubState != 9) {
            GameRender.commentarySet(true, 29);
        } else {
            GameRender.commentarySet(true, 17);
        }
    }

    public static int[] getNearestCornerFlag(int[] fromObject) {
        m_cornerFlagObject[0] = (fromObject[0] > 12311) ? 24622 : 0;
        m_cornerFlagObject[1] = (fromObject[1] > 16007) ? 32015 : 0;
        return m_cornerFlagObject;
    }

    public static void CelebrationsInit(int team) {
        if (GameAI.ballGetLastTouchPlayerTeam() != team) {
            return;
        }

        // 0..4.
        int rand = (DDMath.getRandom() & 0xff) % 5;

        int scoreDifference = GameAI.m_teamStorage[team][6] - GameAI.m_teamStorage[team ^ 1][6];
        // The scorer runs to a touchline near his side, at halfway.
        int celebrationX = (GameAI.m_goalScorer[0] > 12311) ? 23084 : 1538;
        int celebrationY = 16007;
        int targetState;

        // A level score or a one-goal deficit picks 101 or 129 at random. A lead always picks 127.
        if (scoreDifference == 0 || scoreDifference == -1) {
            if ((rand & 1) == 0) {
                targetState = 101;
            } else {
                targetState = 129;
            }
        } else if (scoreDifference > 0) {
            // The choice for a leading team is fixed to the first entry
            switch (0) {
                case 0:
                {
                    targetState = 127;
                    break;
                }
                case 1:
                {
                    targetState = 101;
                    break;
                }
                case 2:
                {
                    targetState = 99;
                    break;
                }
                default:
                {
                    targetState = 129;
                    break;
                }
            }
        } else {
            targetState = 127;
        }

        GameAI.playerSetState(GameAI.m_goalScorer, celebrationX, celebrationY, targetState);
    }
    // member variables

    private static void freeKickChallengeLoad() {
        m_freeKickChallengeGiveCard = false;
        m_freeKickChallengeTimeElapsed = 0;
        m_freeKickChallengeUpdateTime = false;
        m_freeKickChallengePoints = 0;

        m_freeKickChallengeStorage = new int[4];
        // The challenge starts with the trajectory set to 3, round 0, and player 10 as the taker.
        GameAI.m_setPieceTakers[1] = 1;
        m_trajectoryType = 3;
        m_freeKickChallengeCurrentRound = 0;
        m_freeKickChallengeRoundCompleted = false;
        m_freeKickChallengePlayer = 10;
    }

    private static int[] freeKickChallengeStorageGenerate() {
        int distTier;
        // Tiers by round: distance 0 for rounds 0-1, 1 for 2-13, 2 from 14. Angle changes at
        // rounds 6 and 9, the keeper joins from round 1, and the wall grows at 2, 5, 9 and 13. The
        // order matches FKCHALLENGE_STORAGE_*.
        if (m_freeKickChallengeCurrentRound >= 14)
        {
            distTier = 2;
        }
        else if (m_freeKickChallengeCurrentRound >= 2)
        {
            distTier = 1;
        }
        else
        {
            distTier = 0;
        }

        int angleTier;
        if (m_freeKickChallengeCurrentRound >= 9)
        {
            angleTier = 2;
        }
        else if (m_freeKickChallengeCurrentRound >= 6)
        {
            angleTier = 1;
        }
        else
        {
            angleTier = 0;
        }

        int keeperTier;
        if (m_freeKickChallengeCurrentRound >= 1)
        {
            keeperTier = 1;
        }
        else
        {
            keeperTier = 0;
        }

        int wallTier;
        if (m_freeKickChallengeCurrentRound >= 13)
        {
            wallTier = 4;
        }
        else if (m_freeKickChallengeCurrentRound >= 9)
        {
            wallTier = 3;
        }
        else if (m_freeKickChallengeCurrentRound >= 5)
        {
            wallTier = 2;
        }
        else if (m_freeKickChallengeCurrentRound >= 2)
        {
            wallTier = 1;
        }
        else
        {
            wallTier = 0;
        }

        return new int[]{ distTier, angleTier, keeperTier, wallTier };
    }

    private static void freeKickChallengeUpdate() {
        // App time is in milliseconds. An attempt is timed only from the moment aiming or the
        // micro game becomes possible.
        int animTime = (int) MainFrame.m_canvas.getAppTime();
        if (m_freeKickChallengeSetupNewFreekick) {
            if (GameRender.m_fadeState == 1) {
                if (m_freeKickChallengeRoundCompleted)
                {
                    freeKickChallengeCalculatePoints();
                    // A completed round earns back 10 s (rounds up to 2) or 5 s against the 30 s
                    // limit.
                    m_freeKickChallengeTimeElapsed -= (freeKickChallengeBonusTimeForRound(m_freeKickChallengeCurrentRound) * 1000);
                }

                freeKickChallengeSetupNewFreeKick();
                m_freeKickChallengeRoundCompleted = false;
                GameRender.fadeSet(true);
            }
        } else if (m_freeKickChallengeRoundComplete && GameRender.m_boxState == 5) { //called when complete round box is done
            m_freeKickChallengeRoundComplete = false;
            m_freeKickChallengeCurrentRound++;
            m_freeKickChallengeSetupNewFreekick = true;
            m_freeKickChallengeRoundCompleted = true;
            freeKickChallengeInit();
            GameRender.fadeSet(false);
        }

        if (m_freeKickChallengeUpdateTime) {
            m_freeKickChallengeTimeElapsed += animTime - m_freeKickChallengeTimeLastUpdate;
            m_freeKickChallengeTimeLastUpdate = animTime;
        } else if(m_matchState == 9 && m_matchSubState == 27 && GameRender.m_fadeState == 2
                  && GameRender.canMoveAimLine() || (GameRender.m_fadeState == 2 && m_matchSubState ==
                  28))
        {
            m_freeKickChallengeUpdateTime = true;
            m_freeKickChallengeTimeLastUpdate = (int)MainFrame.m_canvas.getAppTime();
        }

        // end the attempt once the ball has come to rest
        if (m_freeKickChallengeUpdateTime && (m_possession == 1 && GameAI.ObjectIsStationary(GameAI.m_ballStorage) || 
                                              !Trajectory.isBallUnderTrajectoryControl() && GameAI.ObjectIsStationary(GameAI.m_ballStorage) && m_matchState == 2 &&
                                              m_setPieceTaker[28] != 38) && GameRender.m_fadeState == 2)
        {
            freeKickChallengeFadeOut(false);
        }

        // 30000 ms matches freeKickChallengeGetMaxTimer (30 s). When it runs out, the taker is
        // shown a card, which ends the challenge.
        if(m_freeKickChallengeTimeElapsed >= 30000 && m_matchState == 9)
        {
            m_freeKickChallengeGiveCard = true;
            GameRender.fadeSet(false);
            m_freeKickChallengeUpdateTime = false;
        }

        if(GameRender.m_fadeState == 1 && m_freeKickChallengeGiveCard)
        {
            m_freeKickChallengeGiveCard = false;
            m_foulingPlayer = GameAI.m_playerStorage[0][m_freeKickChallengePlayer];
            m_foulingPlayer[58] = 2;
            setState(1, 5, -1, -1);
            XMLMenuSystem.setSoftKeys(0, 0);
            GameAI.playerSetState(GameAI.m_playerStorage[0][m_freeKickChallengePlayer], 0, 0, 0);
        }
    }

    public static int freeKickChallengeBonusTimeForRound(int round)
    {
        if(round <= 2)
            return 10;
        return 5;
    }

    public static void freeKickChallengeInit()
    {
        m_freeKickChallengeStorage = freeKickChallengeStorageGenerate();
        m_freeKickChallengeShowRoundInfo = true;
    }


    public static int freeKickChallengeGetPlayersInWall()
    {
        return m_freeKickChallengeStorage[3];
    }

    public static int freeKickChallengeGetMaxTimer()
    {
        return 30;
    }

    public static boolean freeKickChallengeGetKeeperActive()
    {
        return m_freeKickChallengeStorage[2] == 1;
    }

    public static int freeKickChallengeGetPoints()
    {
        return m_freeKickChallengePoints;
    }

    public static void freeKickChallengeFadeOut(boolean nextChallenge)
    {
        boolean fade = true;
        m_freeKickChallengeUpdateTime = false;
        if(nextChallenge)
        {
            m_freeKickChallengeSetupNewFreekick = false;
            m_freeKickChallengeRoundComplete = true;
            m_controller[m_possession].m_controlPlayer = null;
            fade = false;

            XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.createSDKString(XMLMenuSystem.m_s_codedTextArray[0][0], m_freeKickChallengeCurrentRound + 1 + "");
            GameRender.boxSetState(0, 24, 2, 1051, 0, 1, 1, true);
            GameAI.m_playerStorage[0][m_freeKickChallengePlayer][28] = 193;
        }
        if(fade)
        {
            GameRender.fadeSet(false);
            m_freeKickChallengeSetupNewFreekick = true;
        }
    }

    private static void freeKickChallengeSetupNewFreeKick()
    {
        int distMin = 0;
        int distMax = 0;
        m_freeKickChallengeSetupNewFreekick = false;
        // The micro game zone shrinks 5 per round, e.g. 100 at round 4.
        m_difficultySetttingMicroGameGreenZoneScale = 120 - (m_freeKickChallengeCurrentRound * 5);
        int index;
        for(index = 0; index < 2; index++)
        {
            for(int i = 0; i < 18; i++)
            {
                // Everyone is taken off first; then the keeper, the wall players and the taker are
                // brought back.
                GameAI.m_playerStorage[index][i][49] = 2;
                GameAI.m_playerStorage[index][i][28] = 0;
            }

        }

        if(m_freeKickChallengeStorage[2] == 1)
        {
            GameAI.m_playerStorage[1][0][49] = 0;
            GameAI.m_playerStorage[1][0][28] = 0;
        }
        for(index = 0; index < m_freeKickChallengeStorage[3]; index++)
        {
            GameAI.m_playerStorage[1][1 + index][49] = 0;
            GameAI.m_playerStorage[1][1 + index][28] = 193;

        }

        GameAI.m_playerStorage[0][m_freeKickChallengePlayer][58] = 1;
        GameAI.m_playerStorage[0][m_freeKickChallengePlayer][49] = 0;
        GameAI.m_playerStorage[0][m_freeKickChallengePlayer][28] = 193;

        switch(m_freeKickChallengeStorage[0])
        {
            case 0:
                distMin = 6186;
                distMax = 7466;
                break;

            case 1:
                distMin = 7466;
                distMax = 8746;
                break;

            case 2:
                distMin = 8746;
                distMax = 10026;
                break;
        }

        if(m_freeKickChallengeRoundCompleted || m_freeKickChallengeCurrentRound == 0)
        {
            // A new spot is drawn only for a new round; a retry reuses the last one.
            m_freeKickChallengeDistance = DDMath.getRandom(distMin, distMax);
            // Angles are in 256ths of a turn. Tier 0 draws 234..276, wrapped to 234..255 or 0..20,
            // around straight in front of the goal. Tiers 1 and 2 draw wider angles and mirror
            // them at random.
            if(m_freeKickChallengeStorage[1] == 0)
                m_freeKickChallengeAngleUnmodified = 234 + DDMath.getRandom(0, 42) & 0xff;
            else
            {
                if(m_freeKickChallengeStorage[1] == 1)
                    m_freeKickChallengeAngleUnmodified = DDMath.getRandom(220, 234);
                else
                    m_freeKickChallengeAngleUnmodified = DDMath.getRandom(213, 220);
                if((DDMath.getPositiveRandom() & 1) == 0)
                    m_freeKickChallengeAngleUnmodified = 255 - m_freeKickChallengeAngleUnmodified;
            }
            m_freeKickChallengeAngle = m_freeKickChallengeAngleUnmodified;
            // Folded to 0..64: straight on gives 64 and wider angles give less, e.g. 250 becomes
            // 59.
            if(m_freeKickChallengeAngle > 128)
                m_freeKickChallengeAngle = 255 - m_freeKickChallengeAngle;
            m_freeKickChallengeAngle = 64 - m_freeKickChallengeAngle;
        }
        m_freeKickChallengeBallOutOfPlay = false;
        // The ball lies on a circle of the chosen distance around the centre of the y 0 goal line.
        int ballX = 12311 + ((DDMath.sin(m_freeKickChallengeAngleUnmodified) * m_freeKickChallengeDistance) >> 16);
        int ballY = (DDMath.cos(m_freeKickChallengeAngleUnmodified) * m_freeKickChallengeDistance) >> 16;
        GameAI.m_ballStorage[0] = m_foulxpos = ballX;
        GameAI.m_ballStorage[1] = m_foulypos = ballY;
        GameAI.m_ballStorage[2] = 0;
        GameAI.objectResetVelocity(GameAI.m_ballStorage);
        GameAI.m_playerStorage[1][0][25] = 12311;
        GameAI.m_playerStorage[1][0][26] = 0;
        m_setPieceTaker = GameAI.m_playerStorage[0][m_freeKickChallengePlayer];
        GameAI.m_playerStorage[0][m_freeKickChallengePlayer][28] = 0;
        calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide(m_possession ^ 1));
        int angle = DDMath.atan((m_nearGoalPostX - m_foulxpos) >> 8, (m_nearGoalPostY - m_foulypos) >> 8);
        GameAI.objectSetPosition(m_setPieceTaker, m_foulxpos - ((DDMath.sin(angle) >> 8) * 1280 >> 8), m_foulypos - ((DDMath.cos(angle) >> 8) * 1280 >> 8), 0);
        // The out of play step is entered first, so the hint state is queued from it.
        setState(3, -1, -1, -1);
        setState(9, 55, -1, 25);
    }

    public static void freeKickChallengeCalculatePoints()
    {
        // E.g. distance 7000: 27*20 = 540. Angle 59: (90 - 82) * 30 = 240. Keeper 40. Wall of 2:
        // 160. Total 980.
        int points = 0;
        points += (m_freeKickChallengeDistance >> 8) * 20;
        points += (90 - ((m_freeKickChallengeAngle * 360) / 256)) * 30;
        points += m_freeKickChallengeStorage[2] * 40;
        points += m_freeKickChallengeStorage[3] * 80;
        m_freeKickChallengePoints += points;
    }


    public static boolean isShootoutViewEnabled()
    {
        if(m_gameMode == 99) {
        }

        return false;
    }

    public static boolean inShootoutView()
    {
        if(!isShootoutViewEnabled())
            return false;

        boolean val;


        val = true;
        if(m_matchState == 7 || m_matchState == 16 || m_matchState == 19) val = false;
        else if(MainFrame.m_masterState == 5) val = false;
        else if(m_gameMode == 1 && m_matchPeriod != 4) {
            if((m_matchState == 8 && (m_matchSubState == 13 || m_matchSubState == 14)))
                val = true;
            else val = false;
        } else if ((m_gameMode != 99) && (m_gameMode != 1 || m_matchPeriod != 4)) val = false;
        else {
            if(m_matchSubState == 12) val = false;
        }
        if(GameRender.m_stadiumPlayersEyeView != val) {
            GameRender.stadiumRendererPitchMapGenerate(val);

            if(val || GameRender.m_landscapeMode == 0)
            {
                setupFrameRate(12, false);

            } else
            {
                setupFrameRate(12, false);
            }

            GameRender.m_cameraJumpToPosition = true;

        }

        // The shootout view uses the narrower goal; every goal test reads this value.
        m_goalWidth = val ? 2329 : 2725;

        return val;
    }

    public static boolean isPrematchActive()
    {
        if(m_matchState == 1 &&
                (m_matchSubState == 11 || m_matchSubState == 1 || m_matchSubState == 2 || m_matchSubState == 3 || m_matchSubState == 4))
        {
            return true;
        }

        return false;
    }

    private static void updatePKVibration()
    {

    }

    private static boolean canWinOrLosePKShootout()
    {
        // Only a shootout can become decided; any other game returns true.
        if(!(m_gameMode == 99 || m_matchPeriod == 4))
            return true;
        // visiting starts PK rounds, and so we need to have home team shoot as final shot.
        // begin with best-of-5 rounds
        int homeScore = GameAI.m_teamStorage[0][15];
        int awayScore = GameAI.m_teamStorage[1][15];
        // E.g. after 6 kicks, away has 5 - 3 = 2 kicks left and home has 5 - 4 = 1.
        int remainingAwayShots = 5 - ((m_penaltiesCount + 1) / 2);
        int remainingHomeShots = 5 - ((m_penaltiesCount + 1 + 1) / 2);



        // while neither team is out of reach, we return true
        if(homeScore + 1 <= awayScore + remainingAwayShots && awayScore + 1 <= homeScore + remainingHomeShots)
        {
            return true;
        }
        else
        {
            // sudden death after the first ten kicks
            if(m_penaltiesCount >= 10)

                return true;

            return false;
        }
    }

}
