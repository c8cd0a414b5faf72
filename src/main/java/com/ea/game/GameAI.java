package com.ea.game;

public class GameAI
    implements GameAIConstants
{
    /* Work variables */
    public static final int sidestepTargetYCoordSmaller[] = new int[] { 30, 29, 30, 29 };
    public static final int sidestepTargetYCoordLarger[]  = new int[] { 29, 30, 29, 30 };

    public static int m_manOfTheMatch;
    public static int[] m_goalScorer;
    public static int[] m_targetPlayer;
    public static int[] m_stateLookUpTable;
    public static int[] m_playerWithBall;
    public static int[][][] m_playerStorage;

    public static int[] m_ballStorage;

    public static short[][] m_teamStorage;
    public static int[] m_setPieceTakers = { 2, 3, 4 };

    public static final int SET_PIECE_TAKER_CORNER_KICK   = 0;
    public static final int SET_PIECE_TAKER_FREE_KICK     = 1;
    public static final int SET_PIECE_TAKER_PENALTY_KICK  = 2;

    public static int[] m_passTargetObject;
    public static int[] m_shotTargetObject;
    public static int[] m_shootLastPlayer;

    public static int m_shootLastDistance;
    public static int m_shootLastIdealShotType;
    public static int m_shootLastShotType;
    public static final boolean DISPLAY_PASS_TRAJECTORIES = true;
    public static boolean m_forcePassToSpace;
    public static boolean m_displayPassTrajectory = false;
    public static int[] m_passTrajectoryMarker; // trajectory markers

    public static final int PASS_STARTX = 0;
    public static final int PASS_STARTY = 1;
    public static final int PASS_STARTZ = 2;
    public static final int PASS_ENDX   = 3;
    public static final int PASS_ENDY   = 4;
    public static final int PASS_ENDZ   = 5;
    public static final int PASS_TICKS  = 6;
    public static final int PASS_SWERVEX = 7;
    public static final int PASS_SWERVEY = 8;
    public static final int PASS_FRAME  = 9;
    public static final int PASS_SIZE   = 10;

    public static int[] m_playerSubOff;
    public static int[] m_playerSubOn;
    public static int[] m_playerInjured;
    public static int[] m_menuPlayerInjured;
    public static int[] m_goalkeeperDiveTable;
    public static byte[] m_goalkeeperDiveFrameOffsetsList;
    public static short[] m_goalkeeperDiveFrameOffsetsToHands;
    public static short[] m_shootoutGoalkeeperDiveFrameOffsetsToHands;
    public static int[] m_dbgBallTrajectoryEnd;

    public static int[]   m_dbgPassingAnalysisOrigin;
    public static int[]   m_dbgPassingAnalysisTargetPlayer;
    public static int[][] m_dbgPassingAnalysisOppositionPlayers;
    public static int     m_dbgPassingAnalysisPlayerCount;
    public static int     m_dbgPassingAnalysisPreferredDirection;
    public static int     m_dbgPassingAnalysisAngleRange;
    public static int     m_dbgPassingAnalysisRadius;

    public static int[][] m_dbgThroughBallOppositionPlayers;
    public static int     m_dbgThroughBallPlayerCount;
    public static int     m_dbgThroughBallRunDist;
    public static int     m_dbgThroughBallPreferredDirection;
    public static int     m_dbgThroughBallAngleRange;
    public static int     m_dbgThroughBallRadius;

    public static boolean debugShotTypeCheatOn = false;

    public static int debugshottype;
    public static int m_dbgPassIntoSpaceRunDist;

    public static int m_plrRunOntoBallDir;
    public static int m_playerWithBallDribbleSpeed;
    public static int m_idealShotType;

    public static int m_tackleShadowScale;
    public static int[] m_animationPassTarget;
    private static int m_animationPassFlags;
    public static int[] m_playerRunningOntoBall;
    private static int m_runOntoBallTimer;
    public static int m_runOntoBallAction;
    public static int m_passType;
    public static int[] m_passEvalPlayerList; // list used to store a temporary list of players used for pass eval.
    public static int   m_passEvalPlayerListCount;
    public static int[] m_throughBallExclusionDirs; // direction list used to store a temporary list of angles used for free space search pass into space
    public static int m_calculatedSwerveX;
    public static int m_calculatedSwerveY;
    public static int m_calculatedAttackingPassOffsetXDistance;
    public static int m_calculatedAttackingPassOffsetYDistance;
    public static boolean m_ballInSwerveCross = false;
    public static boolean m_crossIsCornerKick = false;
    public static int  freeballcounter = 0;
    public static int m_tempStorage[] = new int[9];
    public static int m_shotTypeTable[];
    public static int   m_ballhandoffX;
    public static int   m_ballhandoffY;
    public static int   m_ballhandoffZ;
    public static int   m_lastdribbleDir;
    public static int   m_lastdribbleTimer         = 0;
    public static boolean doneheaderaction         = false;
    public static boolean chestactiondone          = false;
    public static int m_ballToGoalMarkerRunToPosX;
    public static int m_ballToGoalMarkerRunToPosY;
    public static int m_ballToGoalMarkerRunToPosJockeyX;
    public static int m_ballToGoalMarkerRunToPosJockeyY;
    public static int m_MarkerRunWidePosToUseX;
    public static int m_MarkerRunWidePosToUseY;
    public static int m_MarkerRunWidePosToDiscardX;
    public static int m_MarkerRunWidePosToDiscardY;
    public static int m_MarkerRunSideGrapplePosX;
    public static int m_MarkerRunSideGrapplePosY;
    public static int m_markTargetFacingAwayFromGoalRunToPosX;
    public static  int m_markTargetFacingAwayFromGoalRunToPosY;
    public static  int m_passIntoSpaceGoalSidePositionX;
    public static  int m_passIntoSpaceGoalSidePositionY;
    public static  int m_passIntoSpaceDefenceSidePositionX;
    public static  int m_passIntoSpaceDefenceSidePositionY;
    private static final int[] PLAYERRATING_THRESHOLDS         = {20, 32, 45, 64, 81, 96};
    private static final int PLAYERRATING_INITIAL_RATING       = 30;  /* Percentage rating, by position */
    private static final int PLAYERRATING_DEFENDER_INITIAL_RATING    = 40;
    private static final int PLAYERRATING_KEEPER_SAVE_BONUS    = 8;   /* Bonus based on number saves */
    private static final int PLAYERRATING_KEEPER_SAVE_MAXBONUS = 50;
    private static final int PLAYERRATING_YELLOWCARD_PENALTY   = 10;  /* Penalty for each yellow card */

    private static final int[] PLAYERRATING_CLEANSHEET_BONUS        = {13, 10, 10,  0};  /* Bonus for a clean sheet by position */
    private static final int[] PLAYERRATING_GOALS_CONCEDED_PENALTY  = {10,  7,  0,  0};  /* Penalty for each goal by opposition */
    private static final int[] PLAYERRATING_GOALS_CONCEDED_MAXPENALTY = {30, 21,  0,  0};
    private static final int[] PLAYERRATING_PASS_BONUS              = { 0,  2,  5,  3};  /* Bonus for passes */
    private static final int[] PLAYERRATING_PASS_MAXBONUS           = { 0, 10, 20, 15};
    private static final int[] PLAYERRATING_TACKLESWON_BONUS        = { 0,  5,  5,  3};  /* Bonus for tackles won */
    private static final int[] PLAYERRATING_TACKLESWON_MAXBONUS     = { 0, 20, 15, 10};
    private static final int[] PLAYERRATING_SHOT_ONTARGET_BONUS     = { 0,  5,  5,  6};  /* Bonus for shots on target */
    private static final int[] PLAYERRATING_SHOT_OFFTARGET_BONUS    = { 0,  2,  2,  2};  /* Bonus for shots off target */
    private static final int[] PLAYERRATING_SHOTS_MAXBONUS          = { 0, 10, 15, 18}; //bonus for shots is used for both types of shot
    private static final int[] PLAYERRATING_GOAL_SCORED_BONUS       = { 0, 10, 10, 10};
    private static final int[] PLAYERRATING_GOAL_SCORED_MAXBONUS    = { 0, 30, 30, 30};
    private static final int[] PLAYERRATING_OWNGOAL_PENALTY         = { 0, 10, 10, 10};
    private static final int[] PLAYERRATING_OWNGOAL_MAXPENALTY      = { 0, 20, 20, 20};
    private static final int[] PLAYERRATING_LOST_BALL_PENALTY       = { 0, 10,  8,  5};
    private static final int[] PLAYERRATING_LOST_BALL_MAXPENALTY    = { 0, 20, 15, 10};
    private static final int[] PLAYERRATING_FOUL_PENALTY            = { 0,  8,  5,  4};
    private static final int[] PLAYERRATING_FOUL_MAXPENALTY         = { 0, 15, 10,  8};

    private static final int HIGH_STRENGTH_THRESHOLD    = 80;
    private static final int MEDIUM_STRENGTH_THRESHOLD  = 60;
    private static final int REDUCE_FATIGUE_EFFECT_HIGH   = 2;
    private static final int REDUCE_FATIGUE_EFFECT_MEDIUM = 1;
    private static final int FREE_BALL_TIME             = 3;
    public static final int PLAYER_BALLCOLLISION_MAXDISTANCE       = 2;
    public static int[] diveAtFeetDribbler = null;
    public static boolean kickedball = false;
    private static final int PLAYER_CHASE_BALL_DISTANCE_THRESHOLD  = 8;

    private static final int OUTOFPLAY_TIMER_STANDSTILL_THRESHOLD  = 56;
    private static final int OUTOFPLAY_TIMER_INITIAL_JOSTLE_VALUE  = 80;
    public static final int TACKLING_STOPPING_DISTANCE            = 5;
    private static final int PASS_TO_HEAD_THRESHOLD                = 70;
    private static final int PASS_TO_CHEST_THRESHOLD               = 40;
    private static final int CELEBRATION_START_FRAME_RANGE         = 10;
    private static final int KEEPER_CATCHSHOT_ACTION_TIME          = 15;
    private static final int INITIAL_ACTION_TIME          = 5;
    private static final int PLAYER_SPRINT_THRESHOLD   = 30;

    /* Public variables */
    public static boolean calculatedfinalposition = false;
    public static int[] theOneWhoShoot = null;
    public static int shootingPlayerFrameCnt = 0;


    private static final int PLAYERS_RUN_OUT_OF_TUNNEL_STARTY_RANGE = 372;
    private static final int PLAYERS_RUN_OUT_OF_TUNNEL_ENDY_RANGE = 750;

    private static final int CLOSE_MISS_THRESHOLD = 25;
    private static final int NUM_KEEPER_SAVES_SHOT_CENTRE = 3;
    private static final int NUM_KEEPER_SAVES_SIDE_COVERED = 4;
    private static final int NUM_KEEPER_SAVES_SIDE_UNCOVERED = 6;
    private static final int NUM_KEEPER_BEATEN_SIDE_UNCOVERED = 3;
    private static final int CLOSE_RANGE_SHOT_THRESHOLD = 10;
    private static final int MIN_KEEPER_SAVE_DISTANCE = 4;
    private static final int TUTORIAL_TIME_DELAY = 4;

    private static final int KEEPER_OVERBAR_THRESHOLD = 50;

    private static final int INITIAL_DRIBBLE_TIMER = 15;

    private static final int DEFAULT_DIVE_DIST = 384;
    private static final int ANIM_DIRECTION_MASK = 7;
    private static final int ANIM_DIRECTION_SHIFT = 5;
    private static final int PLAYER_DIRECTION_THRESHOLD = 50;

    private static final int VOLLEYSHOT_ACCURACY_THRESHOLD = 80;
    private static final int FIRSTTIMESHOT_ACCURACY_THRESHOLD = 80;
    private static int m_tempPlayer[] = new int [80];

    public static int m_passIntoSpaceEnemyDangerRadius;
    public static int[] m_throwAwayObject = new int[9];

    public static final int BLUETOOTH_DATA_OFFSET_FRAME_COUNTER = 0;
    public static final int BLUETOOTH_DATA_OFFSET_JOYSTICK_BYTE0 = 1;
    public static final int BLUETOOTH_DATA_OFFSET_JOYSTICK_BYTE1 = 2;
    public static final int BLUETOOTH_DATA_OFFSET_JOYSTICK_BYTE2 = 3;
    public static final int BLUETOOTH_DATA_OFFSET_JOYSTICK_BYTE3 = 4;
    public static final int BLUETOOTH_DATA_OFFSET_INTERRUPT = 5;
    public static final int BLUETOOTH_DATA_OFFSET_BALL_X_BYTE0 = 6;
    public static final int BLUETOOTH_DATA_OFFSET_BALL_X_BYTE1 = 7;
    public static final int BLUETOOTH_DATA_OFFSET_BALL_X_BYTE2 = 8;
    public static final int BLUETOOTH_DATA_OFFSET_BALL_X_BYTE3 = 9;
    public static final int BLUETOOTH_DATA_OFFSET_BALL_Y_BYTE0 = 10;
    public static final int BLUETOOTH_DATA_OFFSET_BALL_Y_BYTE1 = 11;
    public static final int BLUETOOTH_DATA_OFFSET_BALL_Y_BYTE2 = 12;
    public static final int BLUETOOTH_DATA_OFFSET_BALL_Y_BYTE3 = 13;
    public static final int BLUETOOTH_DATA_OFFSET_PLAYER_DATA_CHECKSUM = 14;
    public static final int BLUETOOTH_TACTICS_DATA_OFFSET_TACTICS_STRATEGY = 0;
    public static final int BLUETOOTH_TACTICS_DATA_OFFSET_TACTICS_MARKING = 1;
    public static final int BLUETOOTH_TACTICS_DATA_OFFSET_TACTICS_PASSING = 2;
    public static final int BLUETOOTH_TACTICS_DATA_SIZE = 3;

    public static final void initAI()
    {
        m_playerStorage       = new int[2][18][80];
        m_teamStorage         = new short[2][21];
        m_ballStorage         = new int[14];
        m_passTargetObject = new int[9];
        m_shotTargetObject = new int[9];
        m_passEvalPlayerList = new int[22]; // holds a temporary list of players used for pass eval.
        m_throughBallExclusionDirs = new int[16];
        m_passTrajectoryMarker = new int[10]; // used for trajectory markers

        XMLMenuSystem.initSubsData();

        m_goalkeeperDiveTable                = DDFile.loadFileInts( "/ad00.bin", true );
        m_goalkeeperDiveFrameOffsetsToHands  = DDFile.loadFileShorts( "/ad01.bin", true );
        m_goalkeeperDiveFrameOffsetsList     = DDFile.loadFileBytes( "/ad02.bin" );
        m_stateLookUpTable                   = DDFile.loadFileInts( "/ad03.bin", true );
        m_shotTypeTable                      = DDFile.loadFileInts( "/ad04.bin", true );
    }

    public static final void resetMatchVariables()
    {
        int team;

        GameLogic.m_movingSetPieceTarget     = -1;
        m_ballStorage[0]                     = 12311;
        m_ballStorage[1]                     = 16007;
        m_ballStorage[7]                     = 102;
        m_ballStorage[8]                     = 102;
        m_playerWithBall                     = null;

        for(team = 0; team < 2; team++)
        {
            m_teamStorage[team][6]           = 0;
            m_teamStorage[team][18]          = 0;
            m_teamStorage[team][10]          = 0;
            m_teamStorage[team][13]          = 0;
            m_teamStorage[team][16]          = 0;
            m_teamStorage[team][15]          = 0;
            m_teamStorage[team][7]           = 0;
            m_teamStorage[team][11]          = 0;
            m_teamStorage[team][9]           = 0;
            m_teamStorage[team][8]           = 0;
            m_teamStorage[team][17]          = 0;
            m_teamStorage[team][12]          = 0;
            m_teamStorage[team][19]          = 0;
        }
        m_goalScorer                      = null;
        Trajectory.resetAllTrajectoryData();

        for( int index = 0; index < 9; index++ )
        {
            m_passTargetObject[index]    = 0;
            m_shotTargetObject[index]    = 0;
            m_tempStorage[index]         = 0;
        }

        for( int index = 0; index < 80; index++ )
        {
            m_tempPlayer[index]          = 0;
        }


        freeballcounter = 0;
        m_lastdribbleDir        = 0;
        m_lastdribbleTimer      = 0;
        doneheaderaction        = false;
        chestactiondone         = false;
        m_playerSubOn           = null; // no subs yet at the start
        m_playerSubOff          = null;
        m_playerRunningOntoBall = null;
        m_animationPassTarget   = null;
        m_shootLastDistance     = 0;
        m_shootLastIdealShotType = 0;
        m_shootLastPlayer       = null;
        m_shootLastShotType     = 0;
        m_animationPassFlags    = 0;
        m_runOntoBallTimer      = 0;
        m_runOntoBallAction     = 0;
        m_passType              = 0;
        m_playerWithBallDribbleSpeed = 0;
        m_idealShotType         = 0;
        m_playerInjured         = null;
        m_targetPlayer          = null;
        m_menuPlayerInjured     = null;
        m_plrRunOntoBallDir     = 0;

        for( int index = 0; index < 22; index++ ) // initialise list used for temporary storage of a list of players
        {
            m_passEvalPlayerList[index] = 0;
        }

        // initialise list used for temporary storage of a list of directions for use in through pass eval.
        for( int index = 0; index < 16; index++ )
        {
            m_throughBallExclusionDirs[index] = 0;
        }

        m_calculatedSwerveX = 0;
        m_calculatedSwerveY = 0;
        m_calculatedAttackingPassOffsetXDistance = 0;
        m_calculatedAttackingPassOffsetYDistance = 0;
        m_ballhandoffX          = 0;
        m_ballhandoffY          = 0;
        m_ballhandoffZ          = 0;
    }

    public static final void resetAllPlayerData()
    {
        int team;
        int index;

        /* Clear player data */
        for( team = 0; team < 2; team++ )
        {
            for( index = 0; index < 18; index++ )
            {
                for( int statIndex = 0; statIndex < 80; statIndex++ )
                {
                    m_playerStorage[team][index][statIndex] = 0;
                }
            }
            for( index = 0; index < 21; index++ )
            {
                m_teamStorage[team][index] = 0;
            }
        }
        for( index = 0; index < 14; index++ )
        {
            m_ballStorage[index] = 0;
        }

        MainFrame.m_bluetoothInSync = true;
    }

    public static final int calculateManOfTheMatch( int teamIndex )
    {
        int result = 0;
        int bestForm = 0;
        // team storage slot 6 holds the goals scored
        short opponentGoals = m_teamStorage[teamIndex ^ 1][6];
        short ownGoals = m_teamStorage[teamIndex][6];

        for( int playerIndex = 0; playerIndex < 18; playerIndex++ )
        {
            calcStatsForPlayer( m_playerStorage[teamIndex][playerIndex], ownGoals, opponentGoals );
            updatePlayerForm( m_playerStorage[teamIndex][playerIndex], playerIndex );
        }

        // player storage slot 72 holds the rating
        int manIndex = 0;
        for( int index = 0; index < 18; index++ )
        {
            if( m_playerStorage[teamIndex][index][72] > bestForm )
            {
                bestForm = m_playerStorage[teamIndex][index][72];
                manIndex = XMLMenuSystem.m_currentLineup[0][index];
            }
        }

        return manIndex;
    }

    private static final void calcStatsForPlayer( int[] playerStorage, int ownGoals, int goalsConceded )
    {
        int rating;
        int positionRow;
        int baseRating;
        int lostBallPenalty;
        int shootingBonus;
        int passBonus;

        // Adjust index so that it is a row in the first tables above.
        positionRow = DDMath.min( playerStorage[48], 3 );

        // Keeper and defenders start from a higher rating
        if( (positionRow == 0) || (positionRow == 1) )
        {
            baseRating = PLAYERRATING_DEFENDER_INITIAL_RATING;
        }
        else
        {
            baseRating = PLAYERRATING_INITIAL_RATING;
        }

        // If the substitute never came on, quit here.
        if( positionRow == -1 )
        {
            return;
        }

        // Take into account cleansheet status (if any) of each player
        if( goalsConceded == 0 )
        {
            rating = baseRating + PLAYERRATING_CLEANSHEET_BONUS[positionRow];
        }
        else
        {
            // Penalise the players for each goal conceded.
            shootingBonus = 0;
            shootingBonus = goalsConceded * PLAYERRATING_GOALS_CONCEDED_PENALTY[positionRow];
            if( shootingBonus > PLAYERRATING_GOALS_CONCEDED_MAXPENALTY[positionRow] )
            {
                shootingBonus = PLAYERRATING_GOALS_CONCEDED_MAXPENALTY[positionRow];
            }
            rating  =  baseRating - shootingBonus;
        }

        // Yellow card penalties
        rating -= playerStorage[69] * PLAYERRATING_YELLOWCARD_PENALTY;


        // The keeper has a different rating system
        if( positionRow == 0 )
        {
            /* Bonus for saves made */
            shootingBonus = 0;
            shootingBonus = playerStorage[71] * PLAYERRATING_KEEPER_SAVE_BONUS;
            if( shootingBonus > PLAYERRATING_KEEPER_SAVE_MAXBONUS )
            {
                shootingBonus = PLAYERRATING_KEEPER_SAVE_MAXBONUS;
            }
            rating += shootingBonus;
        }
        else
        {
            // Bonus for passes attempted
            passBonus = 0;
            passBonus = playerStorage[62] * PLAYERRATING_PASS_BONUS[positionRow];
            if( passBonus > PLAYERRATING_PASS_MAXBONUS[positionRow] )
            {
                passBonus = PLAYERRATING_PASS_MAXBONUS[positionRow];
            }
            rating += passBonus;

            // Bonus for tackles won
            passBonus = 0;
            passBonus = playerStorage[67] * PLAYERRATING_TACKLESWON_BONUS[positionRow];
            if( passBonus > PLAYERRATING_TACKLESWON_MAXBONUS[positionRow] )
            {
                passBonus = PLAYERRATING_TACKLESWON_MAXBONUS[positionRow];
            }
            rating += passBonus;

            // Bonus for shots attempted
            shootingBonus = 0;
            shootingBonus = (playerStorage[64] * PLAYERRATING_SHOT_ONTARGET_BONUS[positionRow]);
            shootingBonus += playerStorage[65] * PLAYERRATING_SHOT_OFFTARGET_BONUS[positionRow];
            if( shootingBonus > PLAYERRATING_SHOTS_MAXBONUS[positionRow] )
            {
                shootingBonus = PLAYERRATING_SHOTS_MAXBONUS[positionRow];
            }
            rating += shootingBonus;

            // Bonus for goals scored
            shootingBonus = 0;
            shootingBonus = playerStorage[66] * PLAYERRATING_GOAL_SCORED_BONUS[positionRow];
            if( shootingBonus > PLAYERRATING_GOAL_SCORED_MAXBONUS[positionRow] )
            {
                shootingBonus =  PLAYERRATING_GOAL_SCORED_MAXBONUS[positionRow];
            }
            rating += shootingBonus;

            // Penalty for own goals scored
            shootingBonus = 0;
            shootingBonus = playerStorage[70] * PLAYERRATING_OWNGOAL_PENALTY[positionRow];
            if( shootingBonus > PLAYERRATING_OWNGOAL_MAXPENALTY[positionRow])
            {
                shootingBonus = PLAYERRATING_OWNGOAL_MAXPENALTY[positionRow];
            }
            rating -= shootingBonus;

            // Penalty for lost ball
            lostBallPenalty = 0;
            lostBallPenalty = playerStorage[63] * PLAYERRATING_LOST_BALL_PENALTY[positionRow];
            if( lostBallPenalty > PLAYERRATING_LOST_BALL_MAXPENALTY[positionRow] )
            {
                lostBallPenalty = PLAYERRATING_LOST_BALL_MAXPENALTY[positionRow];
            }
            rating -= lostBallPenalty;

            // Penalty for fouls
            lostBallPenalty = 0;
            lostBallPenalty = playerStorage[68] * PLAYERRATING_FOUL_PENALTY[positionRow];
            if( lostBallPenalty > PLAYERRATING_FOUL_MAXPENALTY[positionRow] )
            {
                lostBallPenalty = PLAYERRATING_FOUL_MAXPENALTY[positionRow];
            }
            rating -= lostBallPenalty;
        }

        // Bonus for a win, penalty for a defeat
        if( ownGoals > goalsConceded )
        {
            rating += 10;
        }
        else if( ownGoals < goalsConceded )
        {
            rating -= 10;
        }

        // Convert the rating to a star value; anything above the last threshold gets 10.
        int playerForm = 10;

        for( int index = 0; index < PLAYERRATING_THRESHOLDS.length; index++ )
        {
            if( rating < PLAYERRATING_THRESHOLDS[index] )
            {
                playerForm = 4 + index;
                break;
            }
        }

        playerStorage[72] = playerForm;
    }

    private static final void updatePlayerForm( int[] player, int playerIndex )
    {
        // Players who did not play drift back towards neutral form
        if( player[48] == -1 )
        {
            if( XMLMenuSystem.m_menuForm[playerIndex] == 0 )
            {
                return;
            }
            else if( XMLMenuSystem.m_menuForm[playerIndex] > 0 )
            {
                XMLMenuSystem.m_menuForm[playerIndex] -= 1;
            }
            else
            {
                XMLMenuSystem.m_menuForm[playerIndex] += 1;
            }
        }
        else
        {
            XMLMenuSystem.m_menuForm[playerIndex] += (player[72] - 7);

            // Check range, just in case.
            XMLMenuSystem.m_menuForm[playerIndex] = DDMath.max( XMLMenuSystem.m_menuForm[playerIndex], -10 );
            XMLMenuSystem.m_menuForm[playerIndex] = DDMath.min( XMLMenuSystem.m_menuForm[playerIndex], 10 );
        }
    }

    public static final void setupStatsData()
    {
        int passBonus = 0;

        for( int index = 0; index < 6; index++ )
        {
            XMLMenuSystem.m_workArray[10 + index] = m_playerStorage[GameLogic.getPlayerTeam()][XMLMenuSystem.m_currentLineup[0][m_manOfTheMatch]][62 + index];
        }
    }

	
	
	
	public static final void playersUpdate(){
		m_runOntoBallTimer--;
		
		for(int team=0; team<2; team++){
			int[] closestplayer=null;
			int mindist=Integer.MAX_VALUE;
			for (int i = 0; i < 11; i++) {
				int[] player = m_playerStorage[team][i];
				player[61]++; //INTERNAL_TIMER_FRAME
				
				if(player[49] == 2  && player[28] != 75) {
					continue;
				}
				if((player[6] & 131072) != 0) { 
					if (--player[24] > 0) {
						continue;
					}
					player[6] &= -131073;
				}
				
				//fatigue starts here
				if(GameLogic.m_gameMode == 1 || GameLogic.m_gameMode == 6)
				{
					int fatigueChange;
					if(player[23] < 180)
					{
						fatigueChange = 0;
					}
					else {
						int fatRate = 1*GameLogic.m_fatigueEffect;
						if (player[45] > 80) {
							if (fatRate > 2) {
								fatRate -= 2;
							}
						} else {
							if (player[45] > 60) {
								fatRate--;
							}
						}
						if (fatRate < 1) {
							fatRate = 1;
						}
						fatigueChange=-((fatRate*((player[23]<<8)/360))>>8);
					}
					player[79] += fatigueChange;
					player[79] = DDMath.min(player[79], 25600);
					player[79] = DDMath.max(player[79], 0);
				}
				int gotox=DDMath.min(m_ballStorage[0],24622);  //get the limited x position of the ball
				int gotoy=DDMath.min(m_ballStorage[1],32015);
				
				gotox=DDMath.max(gotox,0); 				//shall not go beyond the left limit
				gotoy=DDMath.max(gotoy,0);				//like above
				int dx=gotox-player[0];
				int dy=gotoy-player[1];
				player[35]=DDMath.atan(dx, dy)&255;		//set player's target direction
				player[36] = DDMath.sqrtRout((dx * dx + dy * dy) >> 16);		//target distance
				
				if(!DDDebug.DEBUG_SCENARIO || GameLogic.debugScenarioGetData(player, 0) != 1 || GameLogic.debugScenarioGetData(player, 5) != 0)
				{
					playerUpdateDirection(player);
					playerUpdateVelocity(player);
					playerUpdatePosition(player);
				}					
				
				boolean playerUpdateState = playerUpdateState(player, m_teamStorage[team], team);
				
				if ( //any other state else than....
				   (player[28] != 3 &&
				    player[28] != 11 &&
				    player[28] != 12 &&
				    player[28] != 81 &&
				    player[28] != 23 &&
						player[28] != 29 &&
						player[28] != 173 &&
						player[28] != 174 &&
						player[28] != 121 &&
						player[28] != 123
						)) {
					
					if ((GameLogic.m_matchState != 15 &&
							GameLogic.m_matchState != 7 &&
							GameLogic.m_matchState != 16 &&
							player[28] != 141 &&
							player[28] != 142 &&
							player[28] != 18 &&
							player[28] != 23 &&
									player[28] != 18 &&
							player[28] != 75
							)){
						
						keepPositionWithinPitch(player);
												
						if (i > 0) {
							if ((player[36] < mindist)  &&		//distance to the ball is small enough ? 
									(player[30] <= 0)) {
								if((ballIsPossessed() && (player != ballGetLastTouchPlayer()))	||					//possession and not the last touched player
								   !ballIsPossessed()){																									//or no possession
										closestplayer=player;		
										mindist=player[36];
									}
								}
							}
					}
					
					if (((player[6] & 64) == 0) && (player[36] < 15)) {
						GameLogic.Object_AddToCollisionList(player, i << 1 | team);
					}
				}
				// an outfield player touching the ball may take possession
				if ((!playerUpdateState)
				    && ((player[6] & 32) != 0)
				    && (i != 0)) {
					if ((GameLogic.m_matchState == 2) &&
							(team != ballGetLastTouchPlayerTeam() || (player == ballGetLastTouchPlayer()) ||
			    			team == ballGetLastTouchPlayerTeam() && ((ballGetLastTouchPlayer())[36] > 2))) {
				    		
								if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {
				    								    		
										if(GameLogic.m_possession != team)
										{
											GameLogic.beAProCheckIfBAPStatAchieved(12, ballGetLastTouchPlayer(), null);
										}
				    							
										if ((!DDDebug.DEBUG_SCENARIO) || (GameLogic.debugScenarioGetData(player, 0) != 1) || (GameLogic.debugScenarioGetData(player, 6) != 0)) 
										{
											teamSetPossession(player, m_teamStorage[team], team);
										}
								}
							}
						}
						player[6] &= -33;
			}
			if (GameLogic.m_matchPeriod == 4) {
				if (GameLogic.m_matchState == 2) {
					if (GameLogic.isFreeBallSituation()) {
						freeballcounter++;
						
						if (freeballcounter == MainFrame.m_inGameFrameRate * 3) {
							GameLogic.penaltyShootOutUpdateScores(false);
						}
					} else {
						freeballcounter = 0;
					}
				}
			} else if ((closestplayer != null) && (GameLogic.m_matchState == 2)) {
				playerUpdatePassTargets(closestplayer);
				
				if (GameLogic.isFreeBallSituation()) {
					freeballcounter++;
					
					if ((freeballcounter > MainFrame.m_inGameFrameRate) &&
							(closestplayer[28] != 34) && (closestplayer[28] != 13)) {
						for (int idx = 0; idx < 11; idx++) {
							int[] player = m_playerStorage[team][idx];
							if (player[28] == 34) {
								playerSetState(player, 0, 0, 0);
							}
						}
						playerSetState(closestplayer, 0, 0, 34);
					}
				} else {
					freeballcounter = 0;
				}
			}
		}
	}
	private static final void playerTriggerBallAction(int[] player, int playerTeam, int ballAction) {
		if (GameLogic.m_controller[playerTeam].m_180turn) {
			playerTriggerBallAction180Turn(player, playerTeam, ballAction);
		} else {
			if (GameLogic.m_controller[playerTeam].m_crossBallIntoPenaltyArea) {
				playerTriggerBallActionCrossBallIntoPenaltyArea(player, playerTeam, ballAction);
			} else {
				if ((!GameLogic.m_controller[playerTeam].m_passBall) && (!GameLogic.m_controller[playerTeam].m_throughBall)
							&& ((m_runOntoBallAction != 3) || (m_runOntoBallTimer <= 0) || (player != m_playerRunningOntoBall))) 
				{
					if ((!GameLogic.m_controller[playerTeam].m_crossBall) 
							&& ((m_runOntoBallAction != 2) || (m_runOntoBallTimer <= 0) || (player != m_playerRunningOntoBall))) {
						if ((!GameLogic.m_controller[playerTeam].m_clearBall) 
								&& ((m_runOntoBallAction != 1) || (m_runOntoBallTimer <= 0) || (player != m_playerRunningOntoBall))) {
							if (GameLogic.m_controller[playerTeam].m_kickBallForwards) {
								playerTriggerBallActionKickBallForwards(player, playerTeam, ballAction);
							} else {
								if ((!GameLogic.m_controller[playerTeam].m_shootBall) 
										&& ((m_runOntoBallAction != 0) || (m_runOntoBallTimer <= 0) || (player != m_playerRunningOntoBall))) {
									dribbleBall(player, ballAction);
								} else {
									playerTriggerBallActionShootBall(player, playerTeam, ballAction);
								}
							}
						} else {
							playerTriggerBallActionClearBall(player, playerTeam, ballAction);
						}
					} else {
						playerTriggerBallActionCrossBall(player, playerTeam, ballAction);
					}
				} else {
					playerTriggerBallActionPassBallOrThroughBall(player, playerTeam, ballAction);
				}
			}
		}
	}
	
	private static final void playerTriggerBallAction180Turn(int[] player, int playerTeam, int ballAction) {
		if (player[23] != 0) {
			playerSetState(player, 0, 0, 32);
		} else {
			playerSetState(player, 0, 0, 140);
		}
		GameLogic.m_controller[playerTeam].m_180turn = false;
	}
	
	private static final void playerTriggerBallActionCrossBallIntoPenaltyArea(int[] player, int playerTeam, int ballAction) {
		GameLogic.m_controller[playerTeam].m_crossBallIntoPenaltyArea = false;
		GameLogic.m_controller[playerTeam].m_crossBall = false;
		playerSetState(player, 12311, teamGetPitchSide(playerTeam) == 0 ? 28926 : 3089, 172);
	}

	private static final void playerTriggerBallActionPassBallOrThroughBall(int[] player, int playerTeam, int ballAction) {
		int passFlags = 0;
		if (GameLogic.m_controller[playerTeam].m_throughBall) {
			passFlags = 0;
		}
		int[] passTarget;
		if (GameLogic.m_controller[playerTeam].m_longPass) {
			passTarget = getPassTargetAlternate(player);
			if (passTarget == null) {
				passTarget = getPassTarget(player);
			}
		} else {
			passTarget = getPassTarget(player);
			if (passTarget == null) {
				passTarget = getPassTargetAlternate(player);
			}
			// target too far away for a short pass: look for a closer one
			if ((passTarget != null) && (passTarget[36] > 50)) {
				playerUpdatePassTargetsForShortPass(player);
				passTarget = getPassTarget(player);
				if (passTarget == null) {
					passTarget = getPassTargetAlternate(player);
				}
			}
		}
		int turnAngle = 1;
		if ((player != null) && (passTarget != null)) {
			turnAngle = DDMath.calcTurnAngle(player[22], DDMath.calcAngle(player, passTarget));
		}
		if (DDMath.abs(turnAngle) > 32) {
			// turn towards the target first, at most 32 at a time
			int restrictedTurn = DDMath.restrictRange(turnAngle, -32, 32);
			m_ballStorage[11] += restrictedTurn;
			m_ballStorage[11] &= 255;
			player[22] = m_ballStorage[11];
			dribbleBall(player, player[22]);
			player[30]++;
		} else {
			m_playerStorage[playerTeam][player[9]][62]++;
			m_teamStorage[playerTeam][16]++;
			int animationFlags;
			if (GameLogic.m_controller[playerTeam].m_longPass && (player[33] != 0)
					&& (GameLogic.m_controller[playerTeam].m_microGame.m_markerPosition > 50)) {
				if (GameLogic.isBallInCrossingZone(teamGetPitchSide(playerTeam))) {
					passFlags |= 32;
				}
				animationFlags = passFlags | 4;
			} else {
				animationFlags = passFlags | 1;
			}
			if (GameLogic.m_controller[playerTeam].m_returningOneTwoPassPlayer == passTarget) {
				animationFlags |= 16;
			}
			GameLogic.m_controller[playerTeam].m_returningOneTwoPassPlayer = null;
			if (GameLogic.m_controller[playerTeam].m_throughBall) {
				animationFlags |= 8;
			}
			AnimatePass(player, passTarget, animationFlags, -1);
			GameLogic.m_controller[playerTeam].m_passBall = false;
			GameLogic.m_controller[playerTeam].m_crossBall = false;
			GameLogic.m_controller[playerTeam].m_throughBall = false;
			m_playerRunningOntoBall = null;
			if (GameLogic.m_controller[playerTeam].m_passBallAndRun) {
				DDDebug.msg("ONE_TWO_PASSING: This player is passing the ball then he's going to run ready for the one-two");
				player[29] = 119;
				GameLogic.m_controller[playerTeam].m_returningOneTwoPassPlayer = passTarget;
				GameLogic.m_controller[playerTeam].m_passBallAndRun = false;
			}
		}
	}

	private static final void playerTriggerBallActionCrossBall(int[] player, int playerTeam, int ballAction) {
		int[] crossTarget = null;
		boolean noCrossTarget = false;
		m_playerStorage[playerTeam][player[9]][62]++;
		GameLogic.beAProCheckIfBAPStatAchieved(1, m_playerStorage[playerTeam][player[9]], null);
		int crossFlags = 32;
		boolean foundCrossTarget = false;
		if (GameLogic.m_controller[playerTeam].m_longPass) {
			crossTarget = playerUpdatePassTargetsCross(player, playerTeam);
			if (crossTarget != null) {
				foundCrossTarget = true;
			}
		}
		if (!foundCrossTarget) {
			if (getPassTargetAlternate(player) != null) {
				crossTarget = getPassTargetAlternate(player);
				noCrossTarget = false;
			} else if (getPassTarget(player) != null) {
				crossTarget = getPassTarget(player);
				noCrossTarget = false;
			} else {
				noCrossTarget = true;
			}
		}
		int animationFlags;
		if (!noCrossTarget) {
			int distX = crossTarget[0] - player[0];
			int distY = crossTarget[1] - player[1];
			// a close target gets a normal pass instead of a cross
			if (distX * distX + distY * distY < 6553600) {
				animationFlags = 1;
			} else {
				animationFlags = crossFlags | chooseHeaderVolleyOrOverheadKick(crossTarget);
			}
		} else {
			animationFlags = keeperInterceptCross(playerTeam ^ 1, false);
			crossTarget = GameLogic.m_setPieceTargetObject;
		}
		AnimatePass(player, crossTarget, animationFlags, -1);
		GameLogic.m_controller[playerTeam].m_crossBall = false;
		m_playerRunningOntoBall = null;
		if ((teamGetControlType(playerTeam) == 0) && (crossTarget != GameLogic.m_setPieceTargetObject) && ((animationFlags & 32) != 0)) {
			setupRunOntoBall(crossTarget, 5);
		}
	}

	private static final void playerTriggerBallActionClearBall(int[] player, int playerTeam, int ballAction) {
		player[21] = player[22] = player[14];
		ballSetDribbleDirection(player[22]);
		playerSetAnimation(player, 18);
		Clearance(player, playerTeam, 2);
		playerSetState(player, 0, 0, 67);
		m_playerRunningOntoBall = null;
	}

	private static final void playerTriggerBallActionKickBallForwards(int[] player, int playerTeam, int ballAction) {
		kickBallForwards(player);
	}

	private static final void playerTriggerBallActionShootBall(int[] player, int playerTeam, int ballAction) {
		if ((m_runOntoBallAction == 0) && (m_runOntoBallTimer > 0) && (player == m_playerRunningOntoBall)) {
		}
		AnimateShot(player);
		GameLogic.m_controller[playerTeam].m_shootBall = false;
		m_playerRunningOntoBall = null;
	}

	private static final int playerGetMarkPlayerWithBallMarkTimer(int[] player) {
		switch (player[52]){//zonal position
			case 1 :
			case 5 :
				return GameLogic.m_difficultySettingTackleTime_LB_RB;
			case 2 :
			case 4 :
			case 14 :
				return GameLogic.m_difficultySettingTackleTime_LCB_RCB;
			case 3 :
				return GameLogic.m_difficultySettingTackleTime_CB;
		default :
			return GameLogic.m_difficultySettingTackleTime_Default;
		}
	}

	public static final void playerSetAnimation(int[] player, int newAnimationType) {
		if (((player[6] & 16384) != 0) && (player[28] == 9))
		{
			return;
		}
		else
		{
			if ((player[60] == 66) || (player[60] == 65) || (player[60] == 73) || (player[60] == 72) || (player[60] == 67)) 
			{
				ballSetDrawnWithinFrame(player, false);
				ballSetCollision(true);
			}
			if ((newAnimationType == 66) || (newAnimationType == 65) || (newAnimationType == 73) || (newAnimationType == 72)) 
			{
				ballSetDrawnWithinFrame(player, true);
				player[6] |= 16384;
			}
			if ((player[6] & 262144) != 0) 
			{
				newAnimationType = 32;
			}
			if (newAnimationType != player[60]) 
			{
				player[59] = -1;
				player[61] = 0;
			}
			player[60] = newAnimationType;
			return;
		}
	}

	private static final void playerSelectMovementAnimation(int[] player) {
		int currentAnimation = player[60];
		int playerTeam = player[12];
		int newAnimation = currentAnimation;
		int[] lastTouchedPlayer = ballGetLastTouchPlayer();
		boolean isPlayerTheLastTouchedPlayer = (player == lastTouchedPlayer) && (lastTouchedPlayer[36] < 2);

		if (player[23] == 0) 
		{
			int turnAngle = DDMath.calcTurnAngle(m_ballStorage[11], player[21]);
			if (currentAnimation != 67) 
			{
				if ((player[28] == 9) && (isPlayerTheLastTouchedPlayer) && (player[36] < 2) && ((player[6] & 16384) == 0) && (DDMath.abs(turnAngle) >= 32) && (DDMath.abs(turnAngle) <= 64)) 
				{
					if (DDMath.abs(turnAngle) > 32) 
					{
						if (turnAngle > 0) 
						{
							newAnimation = 66;
						} 
						else 
						{
							newAnimation = 65;
						}
					} 
					else 
					{
						if (turnAngle > 0) 
						{
							newAnimation = 73;
						} 
						else 
						{
							newAnimation = 72;
						}
					}
				} 
				else 
				{
					if ((player[36] >= 3) && (player[28] != 93))
					{
						newAnimation = 0;
					} 
					else 
					{
						if ((player[28] == 9) && (currentAnimation == 2) && (player[61] < MainFrame.m_inGameFrameRate / 3)) 
						{
							newAnimation = 2;
						} 
						else 
						{
							if (!GameLogic.m_controller[playerTeam].m_passBall) 
							{
								newAnimation = 62;
							}
							if (player[28] == 9) 
							{ 
								m_ballStorage[3] = 0;
								m_ballStorage[4] = 0;
							}
						}
					}
				}
			} 
			else 
			{
				if (player[61] > MainFrame.m_inGameFrameRate / 4) 
				{
					newAnimation = 62;
				}
			}
		} 
		else 
		{
			if ((player[6] & 8) != 0) 
			{
				newAnimation = 49;
			} 
			else 
			{
				if ((player[6] & 4) != 0) 
				{
					newAnimation = 50;
				} 
				else 
				{
					if ((player[6] & 16) != 0) 
					{
						newAnimation = 51;
					} 
					else 
					{
						if (player[23] < 47) 
						{
							if ((player[28] == 93) || ((player[28] == 13) && (DDMath.CalcModDifference(player[14], player[22]) < 32))) 
							{
								newAnimation = 63;
							} 
							else 
							{ 
								if (((currentAnimation == 61) || (currentAnimation == 62) || (currentAnimation == 75) || (currentAnimation == 0) || (currentAnimation == 47)) 
									|| (isPlayerTheLastTouchedPlayer == false)) 
								{
									newAnimation = 61;
								} 
								else 
								{
									player[23] = 0;
									newAnimation = 67;
								}
							}
						} 
						else 
						{ 
							if (player[23] <= 180) 
							{
								newAnimation = 60;
							} 
							else 
							{
								if (player[23] > 308) 
								{
									newAnimation = 33;
								} 
								else 
								{
									newAnimation = 16;
								}
							}
						}
					}
				}
			}
		}
		if (((player[6] & 16384) != 0) && (player[61] >= GameRender.animationGetDuration(player[60]) - 1)) 
		{
			ballSetDrawnWithinFrame(player, false);
			player[6] &= -16385;
			newAnimation = 0;
		}
		if (newAnimation != currentAnimation) 
		{
			playerSetAnimation(player, newAnimation);
		}
	}
	
	public static final void adjustKeeperDivingShootDir(int[] player, int shootDir) {
		int divingDir = player[22] + 16 >> 5;
		if (player[14] == 0) {
			player[60] = 95;
			switch (divingDir) {
				case 0:
					player[22] = 192;
					break;
				case 1:
					player[22] = 224;
					break;
				case 7:
					player[22] = 160;
					break;
				default:
					break;
			}
			if (shootDir == 2) {
				player[22] += 128;
				player[22] &= 255;
			}
		} else {
			player[60] = 96;
			switch (divingDir) {
				case 3:
					player[22] = 160;
					break;
				case 4:
					player[22] = 192;
					break;
				case 5:
					player[22] = 224;
					break;
				default:
					break;
			}
			if (shootDir == 2) {
				player[22] += 128;
				player[22] &= 255;
			}
		}
	}
	
	public static final int adjustKeeperDivingAtFeetDir(int[] player) {
		int ballXPos = m_playerWithBall[0];
		int ballYPos = m_playerWithBall[1];
		int distX = ballXPos - player[0];
		int distY = ballYPos - player[1];
		boolean biggerX = DDMath.abs(distX) > DDMath.abs(distY);
		int divingDir = player[22] + 16 >> 5;
		boolean isDiverSide = (divingDir == 2) || (divingDir == 6);
		if(isDiverSide == false)
		{
			if (biggerX && (distX > 0) && (distY > 0))
			{
				player[21] = 96;
				player[22] = 96;
			} 
			else if (biggerX && (distX > 0) && (distY <= 0))
			{
				player[21] = 32;
				player[22] = 32;
			} 
			else if (biggerX && (distX <= 0) && (distY > 0)) 
			{
				player[21] = 160;
				player[22] = 160;
			} 
			else 
			{
				if (biggerX && (distX <= 0) && (distY <= 0)) 
				{
					player[21] = 224;
					player[22] = 224;
				} 
				else 
				{
					if ((biggerX == false) && (distX > 0) && (distY > 0)) 
					{
						player[21] = 224;
						player[22] = 224;
					} 
					else 
					{
						if ((biggerX == false) && (distX > 0) && (distY <= 0)) 
						{
							player[21] = 160;
							player[22] = 160;
						} 
						else 
						{
							if ((biggerX == false) && (distX <= 0) && (distY > 0)) 
							{
								player[21] = 32;
								player[22] = 32;
							} 
							else 
							{
								if ((biggerX == false) && (distX <= 0) && (distY <= 0)) 
								{
									player[21] = 96;
									player[22] = 96;
								}
							}
						}
					}
				}
			}
		}
		if (distY > 0) {
			return 95;
		}
		return 96;
	}
	
    
    


    public static final void playerSetState(int[] thisPlayer, int dX, int dY, int newState) {
        int timer;
        int prevState ;
        
        if (thisPlayer == null)
            return;

        int teamIndex = thisPlayer[12];
        int prevAnimation = thisPlayer[60];
        int arrayIndex = newState * 4;
        
        prevState = thisPlayer[28];

        if ( prevState == 0x51 )
            return;

        thisPlayer[28] = newState;

        // reset update counter
        thisPlayer[17] = 0;

        int flags = m_stateLookUpTable[arrayIndex + 1];

        if ( prevState == 139 && newState == 0x3B )
        {
            thisPlayer[17] = 0;
        }

        /* Sort player flags */

        if ( ( flags & 0x200 ) == 0 )
            thisPlayer[ 6 ] = thisPlayer[ 6 ] & 0x7C0000;

        if ((flags & 0x800 ) != 0)
            thisPlayer[ 6 ] = thisPlayer[ 6 ] | 0x80;

        if ( ( flags & 0x400 ) != 0 )
            thisPlayer[ 6 ] = thisPlayer[ 6 ] | 0x1000;

        // For these states the ball is drawn within the player's frame
        if ( thisPlayer[ 48 ] == 0 && ballIsPossessed() && ballGetLastTouchPlayer() == thisPlayer )
        {
            if (newState == 90 || newState == 29 
                    || newState == 12 || newState == 32 
                    || newState == 140)
            {
                ballSetDrawnWithinFrame(thisPlayer, true);
            }
        }

        thisPlayer[ 0x1f ] = DDMath.getPositiveRandom();

        // Leaving these states re-enables ball collision unless the last toucher is a goalkeeper
        if ( (prevState == 32 || prevState == 140) 
                && GameFormation.getPlayerType(ballGetLastTouchPlayer()[52]) != 0 )
        {
            ballSetDrawnWithinFrame(thisPlayer, false);
            ballSetCollision(true);
        }

        int desiredAnimation;
        if (m_stateLookUpTable[arrayIndex + 0] >= 0 )
        {
            desiredAnimation = m_stateLookUpTable[arrayIndex + 0];

            if ( ( desiredAnimation == 10 || desiredAnimation == 95 || desiredAnimation == 96 )
                    && newState == 28 )
            {
                desiredAnimation = adjustKeeperDivingAtFeetDir(thisPlayer);
            }

            if ( (desiredAnimation == 0x21 || desiredAnimation == 0x10)  
                    && (prevAnimation == 0x21 || prevAnimation == 0x10 ) )
            {
                if ( (newState != 9 || thisPlayer[23] != 0 ) && thisPlayer[60] != desiredAnimation )
                {
                    thisPlayer[60] = desiredAnimation;
                }
            } else if (newState == 9 && thisPlayer[23] == 0) {
                playerSelectMovementAnimation(thisPlayer);
            } else {
                
                if (newState == 91) { 
                    int[] playerWithBall = ballGetLastTouchPlayer();
                    timer = DDMath.atan((thisPlayer[0] - playerWithBall[0]), (thisPlayer[1] - playerWithBall[1]));
                    timer = DDMath.CalcModDifference(playerWithBall[22], timer);

                    int angleDiff = playerWithBall[22] - thisPlayer[22] & 0xFF;

                    if (timer <= 0x47 || GameLogic.m_controller[teamIndex].m_microGameTackle
                            && GameLogic.m_controller[teamIndex].m_microGame.getResult() == 0x2) {
                        if (angleDiff < 0x20)
                            desiredAnimation = 70;
                        else if (angleDiff > 0xE0)
                            desiredAnimation = 69;
                    }
                }

                playerSetAnimation(thisPlayer, desiredAnimation);

                if ( (m_stateLookUpTable[arrayIndex + 1] & 0x80) != 0 )
                {
                    thisPlayer[59] = DDMath.getPositiveRandom() % GameRender.animationGetNumFrames(thisPlayer[60]);
                }
            }
        }



        // Set the state timer, scaled by the frame rate
        if ( m_stateLookUpTable[arrayIndex + 2] >= 0)
        {
            thisPlayer[30] = ( int ) ((double)m_stateLookUpTable[arrayIndex + 2] * ( MainFrame.m_inGameFrameRate / 12.0 ) );
        }

        /* Set any flags specified for this state */ 
        if ((m_stateLookUpTable[arrayIndex + 3] >= 0))
        {
            thisPlayer[29] = m_stateLookUpTable[arrayIndex + 3];
        }

        // Flag for immediate player stop
        if ((flags & 0x1) != 0) {
            playerStopRunning(thisPlayer);
        }

        // Flag for a dX, dY position
        if ((flags & 0x2) != 0) {
            playerSetMoveTargetPosition(thisPlayer, dX, dY);
        }

        if ((flags & 0x4) != 0) {
            playerSetMoveTargetPosition(thisPlayer, thisPlayer[25], thisPlayer[26]);
            if (thisPlayer[9] != 0 && GameLogic.m_matchState == 2) {
                formationOffsetPlayerMovePosition(thisPlayer);
            }
        }

        if ((flags & 0x8) != 0) {
            thisPlayer[25] = dX;
            thisPlayer[26] = dY;
        }

        if ((flags & 0x10) != 0) {
            GameLogic.m_setPieceTaker = thisPlayer;
        }

      
        // Flag for time delay before next player update
        if ((flags & 0x20) != 0) {
            thisPlayer[30] = GameRender.animationGetDuration(thisPlayer[60]);
        }

        if (newState == 138)
            playerSetStateGrapplingAndHasBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 86)
            playerSetStateCelebrateCupWon(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xC0)
            playerSetStateFailedJumpForHeader(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xBD)
            playerSetStateGoalKeeperCatchBallAboveHead(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAC)
            playerSetStateCrossBallIntoPenaltyArea(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAB)
            playerSetStateGoalKeeperNarrowTheAngle(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x99)
            playerSetStateShovePlayerForwards(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x3b)
            playerSetStateStandingTackle(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB3)
            playerSetStateGoalKeeperCatchBallBody(thisPlayer, prevState, prevAnimation);
        else if (newState == 181)
            playerSetStateGoalKeeperCatchBallLow(thisPlayer, prevState, prevAnimation);
        else if (newState == 29)
            playerSetStateGoalKeeperDropKickWait(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB4)
            playerSetStateGoalKeeperClearance(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xA0)
            playerSetStateGoalKeeperClearance(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xBC)
            playerSetStateGoalKeeperCatchShotFromDistance(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAF)
            playerSetStateSlideToInterceptBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAD)
            playerSetStateGoalKeeperDropKick(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAE)
            playerSetStateGoalKeeperThrowBallOut(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB8)
            playerSetStateRunToJostleForTheBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x42)
            playerSetStateStandingHeaderShoot(thisPlayer, prevState, prevAnimation);
        else if (newState == 163)
            playerSetStateFirstTimeGroundPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 177)
            playerSetStateGoalKeeperInterceptPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 33)
            playerSetStateInterceptPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 164)
            playerSetStateFirstTimeVolleyPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 178)
            playerSetStateGoalKeeperPunchBallAway(thisPlayer, prevState, prevAnimation);
        else if (newState == 165)
            playerSetStateFirstTimeHeaderPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 169)
            playerSetStateControlBallWithJumpingChest(thisPlayer, prevState, prevAnimation);
        else if (newState == 170)
            playerSetStateControlBallWithChest(thisPlayer, prevState, prevAnimation);
        else if (newState == 166)
            playerSetStateGroundClearance(thisPlayer, prevState, prevAnimation);
        else if (newState == 167)
            playerSetStateHeaderClearance(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x5C)
            playerSetStateDivingHeader(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x3C)
            playerSetStateStumble(thisPlayer, prevState, prevAnimation);
        else if (newState == 14)
            playerSetStateTackled(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x10)
            playerSetStateWaitShortPassFromGoal(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB9)
            playerSetStateWaitShortPassFromThrowIn(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xBA)
            playerSetStateRunToShortPassFromThrowIn(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x92)
            playerSetStateAttackingSetPeiceLoopAround(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x94)
            playerSetStateAttackingSetPieceFigureOfEight(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x91)
            playerSetStateWaitAttackingRun(thisPlayer, prevState, prevAnimation);
        else if (newState == 143)
            playerSetStateDefendRunnersFromSetPiece(thisPlayer, prevState, prevAnimation);
        else if (newState == 0 || newState == 193)
            playerSetStateIdle(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x47)
            playerSetStateFormationRunToPos(thisPlayer, prevState, prevAnimation);
        else if (newState == 139)
            playerSetStateGrapplingDoesntHaveBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 9)
            playerSetStateDribble(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x3C)
            thisPlayer[6] |= 0x40;
        else if (newState == 34)
            playerSetStateChaseBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB0)
            playerSetStateRunOntoInterception(thisPlayer, prevState, prevAnimation);
        else if (newState == 77)
            playerSetStateVolley(thisPlayer, prevState, prevAnimation);
        else if (newState == 28)
            playerSetStateGoalkeeperDiveAtPlayersFeet(thisPlayer, prevState, prevAnimation);
        else if (newState == 78)
        {
            // Face the point at x 12311 on the end line selected by thisPlayer[14]
            int goalDirection = DDMath.atan(12311 - thisPlayer[0], (thisPlayer[14] == 128 ? 0 : 32015) - thisPlayer[1]);
            thisPlayer[21] = goalDirection;
            thisPlayer[22] = goalDirection;
        }
        else if (newState == 96)
            playerSetStateOverHeadKick(thisPlayer, prevState, prevAnimation);
        else if (newState == 119)
            playerSetStateRunReadyForOneTwo(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x76)
        {
            int[] nearestPlayer = GameLogic.nearestPlayerData(thisPlayer, teamIndex ^ 0x1, 0);
            if (nearestPlayer != null)
            {
                nearestPlayer[30] = thisPlayer[30] = (int)(DDMath.getPositiveRandom() % 64);
                playerSetState(nearestPlayer, 0, 0, 120);
            }
        }
        else if (newState == 0x5B)
            playerSetStateSlideTackle(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x93)
            playerSetStateMarkLongPassFromGoalKickPlayer(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x5D)
            playerSetStateMarkPlayerWithTheBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x46)
            playerSetStateControlBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x4A)
        {
            thisPlayer[6] |= 0x40;
            playerSetAnimation(thisPlayer, 36 + (DDMath.getRandom() & 6));
        }
        else if (newState == 0x4C)
        {
            thisPlayer[22] = ((thisPlayer[9] & 1) * 6 * 32);
            thisPlayer[21] = thisPlayer[22];
        }
        else if (newState == 0x48)
        {
            playerStopRunning(thisPlayer);
            thisPlayer[6] |= 0x40;
            if (GameLogic.m_controller[teamIndex ^ 1].m_microGame.m_type == 0
                    && GameLogic.m_controller[teamIndex ^ 1].m_microGame.getResult() == 3)
            {
                thisPlayer[30] >>= 1;
            }
        }
        else if (newState == 81)
            playerSetStateInjury(thisPlayer, prevState, prevAnimation);
        else if (newState == 40 || newState == 47)
            playerSetStateGoalKeeperDiveAndSaveWithBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xa)
            playerSetStatePassedTo(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB7)
            playerSetStateRunOntoOverTheTopThroughBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xd)
            playerSetStateHumanControl(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x66 || newState == 0x67)
        {
            playerSprintToMovePosition(thisPlayer);
            playerRunUsingPreciseTarget(thisPlayer);
            thisPlayer[17] |= 0x40;
        }
        else if (newState == 0x1B)
            playerSetStateGoalkeeperRushDribbler(thisPlayer, prevState, prevAnimation);
        else if (newState == 32 || newState == 140)
            playerSetState180(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x16)
            playerSetStateDefendSetPiece(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x26)
            playerSetStateShootBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 190)
            playerSetStatePassBallShort(thisPlayer, prevState, prevAnimation);
        else if (newState == 191)
            playerSetStatePassBallLong(thisPlayer, prevState, prevAnimation);
        else if ( (newState >= 0x27 && newState <= 0x39) || ((newState >= 0x70) && (newState <= 0x71)) )
            playerSetStateGoalKeeperStateTableStates(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x7D || newState == 0x7E)
        {
            thisPlayer[5] = GameLogic.PLAYER_JUMP_VELOCITY;
            thisPlayer[22] = thisPlayer[21] = thisPlayer[35];
        }
        else if (newState == 0x52)
            thisPlayer[23] = 256;
        else if (newState == 0x63)
            thisPlayer[23] = 256;
        else if (newState == 0x64)
        {
            int direction = thisPlayer[22];
            timer = (int)(3584.0 / MainFrame.m_inGameFrameRate);
               
            thisPlayer[3] = DDMath.sin(direction) * timer >> 16;
            thisPlayer[4] = DDMath.cos(direction) * timer >> 16;
            thisPlayer[23] = 256;
            thisPlayer[60] = 44;
        }
        else if (newState == 0x65 || newState == 0x81)
        {
            thisPlayer[23] = 256;
            playerSetAnimation(thisPlayer, 16);
        }
        else if (newState == 0x7F)
        {
            thisPlayer[23] = 256;
            int[] nearestCornerFlag = GameLogic.getNearestCornerFlag(thisPlayer);
            playerSetMoveTargetPosition(thisPlayer, nearestCornerFlag[0] - ((nearestCornerFlag[0] - thisPlayer[0]) / 10), nearestCornerFlag[1] - ((nearestCornerFlag[1] - thisPlayer[1]) / 10));
        }
        else if (newState == 80)
            playerSetStateGoalkeeperSmotherBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x17)
            playerSetStateThrowIn(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xC)
        {
            if (thisPlayer[9] == 0)
                playerSetAnimation(thisPlayer, 56);
            thisPlayer[27] = 0;
        }
        else if (newState == 161)
            playerSetStateRunningHeaderShoot(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB6)
            playerSetStateRunReadyForThroughBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x4B)
            playerSetStateRedCard(thisPlayer, prevState, prevAnimation);
        else if (newState == 85)
        {
            if (GameLogic.isShootoutViewEnabled())
                playerSetStateShootoutShot(thisPlayer, prevState, prevAnimation);
        }
        else if (newState == 0xC2)
            playerSetStateDefensiveHeader(thisPlayer, prevState, prevAnimation);

        // Flag for time delay before next player update
        if ((flags & 0x20) != 0) {
            thisPlayer[30] = GameRender.animationGetDuration(thisPlayer[60]);
        }

        // Flag to add the animation duration to the current state time
        if ((flags & 0x40) != 0) {
            thisPlayer[30] += GameRender.animationGetDuration(thisPlayer[60]);
        }
    }
    
    
    public static final void playerSetStateRedCard(int[] player, int prevState, int prevAnim) {
        if (GameLogic.beAProIsPlayerBAPPlayer(player))
            XMLMenuSystem.bapBooked = true;
    }

    public static final void playerSetStateGoalkeeperRecognisesBadShot(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateStumble(int[] player, int prevState, int prevAnim)
    {
        int dVel = (int) (1792.0 / (double) MainFrame.m_inGameFrameRate);
        player[6] |= 0x1040;
        player[21] = player[35];
        player[3] = (DDMath.sin((int) player[35]) * dVel) >> 16;
        player[4] = (DDMath.cos((int) player[35]) * dVel) >> 16;
        
    }

    public static final void playerSetStatePenalty(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateHeaderShoot(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateAfterHeader(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateMillAroundInBox(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateRushIntoShootZone(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateGrapplingDoesntHaveBall(int[] player, int prevState, int prevAnim)
    {
        int team = player[12];
        GameLogic.m_controller[team].m_forceBreakAway = false;
        player[3] = 0;
        player[4] = 0;
        player[6] |= 0x40;
        player[56] = playerGetMarkPlayerWithBallMarkTimer(player);
    }

    public static final void playerSetStateControlBall(int[] player, int prevState, int prevAnim)
    {
        if (m_ballStorage[2] >= 384)
        {
            playerSetAnimation(player, 1);
        }
        else
        {
            playerSetAnimation(player, 2);
        }
       GameAI.m_playerWithBall = player;
    }
    

    public static final void playerSetStateFormationRunToPos(int[] player, int prevState, int prevAnim)
    {
        player[21] = player[22] = (int)player[35];
        playerSelectMovementAnimation(player);
    }

    public static final void playerSetStateDivingHeader(int[] player, int prevState, int prevAnim)
    {
        player[22] = player[14];
        int framesLeft = DDMath.max(GameRender.animationGetFramesUntilAction(player[60]), 1);
        int dX = m_passTargetObject[0] - ((DDMath.sin(player[22]) * 384) >> 16);
        int dY = m_passTargetObject[1] - ((DDMath.cos(player[22]) * 384) >> 16);
        player[3] = (dX - player[0]) / framesLeft;
        player[4] = (dY - player[1]) / framesLeft;
        player[6] |= 0x1000;
    }
    

    public static final void playerSetStateOverHeadKick(int[] player, int prevState, int prevAnim)
    {
        kickedball = false;
        player[22] = player[14];
        int framesLeft = DDMath.max(GameRender.animationGetFramesUntilAction(player[60]), 1);
        int dX = m_passTargetObject[0] - ((DDMath.sin(player[22]) * 128) >> 16);
        int dY = m_passTargetObject[1] - ((DDMath.cos(player[22]) * 128) >> 16);
        player[3] = (dX - player[0]) / framesLeft;
        player[4] = (dY - player[1]) / framesLeft;
        player[6] |= 0x1000;
        player[21] = player[22] = player[14] + 128 & 0xFF;
        
    }

    public static final void playerSetStateVolley(int[] player, int prevState, int prevAnim)
    {
        player[22] = player[14];
        playerSyncAnimationToBallPosition(player, 307, 51);
        
    }


    public static final void playerSetStateStandingHeaderShoot(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
        player[5] = 512 / MainFrame.m_inGameFrameRate;
    }

    public static final void playerSetStateGroundClearance(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
    }

    public static final void playerSetStateHeaderClearance(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
        player[5] = 512 / MainFrame.m_inGameFrameRate;
    }

    public static final void playerSetStateFirstTimeGroundPass(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
        player[22] = player[35];
    }

    public static final void playerSetStateGoalkeeperSmotherBall(int[] player, int prevState, int prevAnim)
    {
        playerSyncAnimationToBallPosition(player, 512, 0);
    }


    public static final void playerSetStateMarkPlayerWithTheBall(int[] player, int prevState, int prevAnim)
    {
        player[54] = m_ballStorage[10] >> 1;
        player[57] = 1;
        player[56] = playerGetMarkPlayerWithBallMarkTimer(player);
    }

    public static final void playerSetStateMarkLongPassFromGoalKickPlayer(int[] player, int prevState, int prevAnim)
    {
        
    }

    public static final void playerSetStateGoalKeeperCatchBallAboveHead(int[] player, int prevState, int prevAnim)
    {
        playerSyncAnimationToBallPosition(player, 0, 486);
    }

    public static final void playerSetStateFailedJumpForHeader(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
    }
    

    public static final void playerSetStateCrossBallIntoPenaltyArea(final int[] player, final int param, final int param2) {
        if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {
            int speed = (player[47]);
            int framesLeft = (GameRender.animationGetDuration((player[60])) - GameRender.animationGetActionTime(player[60]));
            int growth = 267;
            // grow the speed by 267/256 for every frame left after the kick frame
            for (int frame = 0; frame < framesLeft; frame++) {
                speed = speed * growth >> 8;
            }
            ballSetAtPlayersFeet(player);
            ballSetHorizontalSpeed((player[22]), speed);
        }
    }

    public static final void playerSetStateControlBallWithChest(final int[] player, final int param, final int param2) {
        player[3] = 0;
        player[4] = 0;
        player[5] = 256 / MainFrame.m_inGameFrameRate;
        chestactiondone = false;
    }

    public static final void playerSetStateGetBackOnSide(int[] player, int param, int param2) {
    }

    public static final void playerSetStateGoalKeeperNarrowTheAngle(final int[] player, final int param, final int param2) {
        player[55] = DDMath.getPositiveRandom() % 1280;
    }

    public static final void playerSetStateControlBallWithJumpingChest(final int[] player, final int param, final int param2) {
        player[3] = 0;
        player[4] = 0;
        player[5] = 512 / MainFrame.m_inGameFrameRate;
        doneheaderaction = false;
    }

    public static final void playerSetStateFirstTimeHeaderPass(final int[] player, final int param, final int param2) {
        player[3] = 0;
        player[4] = 0;
        player[5] = 512 / MainFrame.m_inGameFrameRate;
        player[21] = player[22] = player[35];
        playerSyncAnimationToBallPosition(player, 0, 512);
        player[6] |= 1;
    }

    public static final void playerSetStateFirstTimeVolleyPass(int[] player, int param, int param2) {
        player[3] = 0;
        player[4] = 0;
        player[5] = 512 / MainFrame.m_inGameFrameRate;
        player[22] = player[35];
    }

    public static final void playerSetStateSlideTackle(final int[] player, final int param, final int param2) {
        final int team = player[12];
        final int[] target;
        m_targetPlayer = target = ballGetLastTouchPlayer();
        player[6] &= 0xfcffffff;
        player[6] &= ~0x400;
        player[6] |= 0x1000;
        if (teamGetControlType(team) == 0) {
            GameLogic.m_controller[team].m_aiTackleResult = checkAITackle(player[44], team);
        }
        GameRender.skidMarksAddSkidMark(player);
        int velX;
        int velY;
        if (ObjectIsStationary(m_ballStorage) && (target != null)) {
            velX = target[3];
            velY = target[4];
        } else {
            velX = m_ballStorage[3];
            velY = m_ballStorage[4];
        }
        int angle = DDMath.atan((m_ballStorage[0] + velX * 14) - player[0], (m_ballStorage[1] + velY * 14) - player[1]);
        // a won human micro game may skew the slide so the referee lets it pass
        if ((teamGetControlType(team) == 2)
                && (GameLogic.m_controller[team].m_microGame.getResult() == 1)
                && ((DDMath.getPositiveRandom() % 100) < 60)) {
            angle += 16;
            GameLogic.m_refereeNextHumanSlideTackleIsOK = true;
        }
        player[3] = (DDMath.sin(angle) * GameLogic.TACKLE_SLIDE_SPEED) >> 16;
        player[4] = (DDMath.cos(angle) * GameLogic.TACKLE_SLIDE_SPEED) >> 16;
        player[22] = angle;
    }

    public static final void playerSetStateRunReadyForOneTwo(final int[] player, final int param, final int param2) {
        if ((DDMath.getRandom() & 0x3f) > 16)
            player[6] |= 0x10;
        final int targetX = m_passTargetObject[0];
        final int targetY = m_passTargetObject[1];
        final int savedPassType = m_passType;
        final int[] passTarget = {targetX, targetY};
        final int distance = DDMath.calcHorizontalDist(player, passTarget);
        final int runTime = ((distance / getPassSpeed(distance, 0))
                + (MainFrame.m_inGameFrameRate / 2) + GameRender.animationGetDuration(17));
        setPassTargetPosition(passTarget, player, runTime, 16);
        player[15] = m_passTargetObject[0];
        player[16] = m_passTargetObject[1];
        // restore the current pass data overwritten by setPassTargetPosition
        m_passType = savedPassType;
        m_passTargetObject[0] = targetX;
        m_passTargetObject[1] = targetY;
        player[23] = DDMath.max(player[23], 256);
        player[17] = 609;
        player[20] = runTime;
    }

    public static final void playerSetStateAttackingSetPeiceLoopAround(final int[] player, final int param, final int param2) {
        player[57] = 0;
        player[54] = ((player[1] & 0xffff) << 16) | (player[0] & 0xffff);
        int angle = 64;
        if (m_ballStorage[0] < 12311)
            angle = 192;
        player[55] = angle;
        player[15] = player[0] + ((DDMath.sin(angle) * 2048) >> 16);
        player[16] = player[1] + ((DDMath.cos(angle) * 2048) >> 16);
        player[56] = MainFrame.m_inGameFrameRate + DDMath.getPositiveRandom() % (MainFrame.m_inGameFrameRate * 3);
    }

    public static final void playerSetStateAttackingSetPieceFigureOfEight(final int[] player, final int param, final int param2) {
        player[57] = 0;
        player[54] = ((player[1] & 0xffff) << 16) | (player[0] & 0xffff);
    }

    public static final void playerSetStateWaitAttackingRun(final int[] player, final int param, final int param2) {
        player[57] = DDMath.getPositiveRandom() % 100 > 50 ? 3 : 2;
    }

    public static final void playerSetStateDefendRunnersFromSetPiece(final int[] player, final int param, final int param2) {
        player[57] = DDMath.getPositiveRandom() % 100 > 50 ? 0 : 1;
    }

    public static final void playerSetStateGrapplingAndHasBall(final int[] player, final int param, final int param2) {
        playerStopRunning(player);
        player[53] = 0;
    }

    public static final void playerSetStateInjury(final int[] player, final int param, final int param2) {
        m_playerInjured = player;
        m_menuPlayerInjured = player;
        player[6] |= 0x40000;
        final int index = player[11];
        XMLMenuSystem.m_gmodePlayerStats[0 + index] &= ~0x1c0;
        XMLMenuSystem.m_gmodePlayerStats[0 + index] |= (DDMath.getPositiveRandom() % 4 + 1) << 6;
        // the top byte counts the injuries
        int injuries = (XMLMenuSystem.m_gmodePlayerStats[20 + index] & 0xff000000) >> 24;
        injuries++;
        XMLMenuSystem.m_gmodePlayerStats[20 + index] &= 0xffffff;
        XMLMenuSystem.m_gmodePlayerStats[20 + index] |= (injuries << 24);
        GameLogic.matchEventAdd((player[12]), (player[11]),
                GameLogic.m_matchTimer, 3);
    }

    public static final void playerSetStateIdle(final int[] player, final int param, final int param2) {
        playerStopRunning(player);
        player[21] = player[22] = player[35];
        player[27] = 0;
    }

    public static final void playerSetStateGoalKeeperDiveAndSaveWithBall(final int[] player, final int param, final int param2) {
        objectResetVelocity(m_ballStorage);
        ballSetAtPlayersFeet(player);
        ballSetCollision(false);
        ballSetDrawnWithinFrame(player, true);
    }

    public static final void playerSetStateThroughBall(int[] player, int param, int param2) {
    }

    public static final void playerSetStateRunToPos(int[] player, int param, int param2) {
    }

    public static final void playerSetStateDribble(final int[] player, final int param, final int param2) {
        DDDebug.msg(new StringBuffer().append("SW: set state dribble ").append(
                player[9]).toString());
        if ((GameLogic.m_controller[player[12]].m_microGame.inProgress())
                && (GameLogic.m_possession != player[12]))
            GameLogic.m_controller[player[12]].m_microGame.cancelMicroGame();
        if (GameLogic.m_matchState == 9)
            DDDebug.msg("SW: dribbling when should be idle.");
        player[6] |= 0x1;
        player[53] = 0;
        ballSetCollision(true);
        m_playerWithBall = player;
        m_playerWithBallDribbleSpeed = player[23];
        if (teamGetControlType(player[12]) == 2)
            GameLogic.m_controller[player[12]].setControlPlayer(player);
        if (((param == 32) || (param == 140))
                && (player[60] == 16))
            player[59] = 5 * GameRender
                    .animationGetTempo(16);
    }

    public static final void playerSetStateRunOntoOverTheTopThroughBall(final int[] player, final int param, final int param2) {
        player[6] |= 0x1041;
        player[17] = 0;
        final int frames
                = DDMath.max(Trajectory.getTimeToTarget(0), 10);
        final int angle = (DDMath.atan(m_passTargetObject[0] - player[0],
                m_passTargetObject[1] - player[1]));
        player[22] = angle;
        player[18] = m_passTargetObject[0];
        player[19] = m_passTargetObject[1];
        final int stopX = (m_passTargetObject[0]
                - ((DDMath.sin(angle) * 256) >> 16));
        final int stopY = (m_passTargetObject[1]
                - ((DDMath.cos(angle) * 256) >> 16));
        player[3] = (stopX - player[0]) / frames;
        player[4] = (stopY - player[1]) / frames;
    }

    public static final void playerSetStatePassedTo(final int[] player, final int param, final int param2) {
        player[6] |= 0x1;
        playerRunToMovePosition(player);
        playerRunUsingPreciseTarget(player);
        player[17] |= 0x40;
        player[15] = player[18] = m_passTargetObject[0];
        player[16] = player[19] = m_passTargetObject[1];
        if (GameLogic.isObjectIn18YardBox(m_passTargetObject,
                teamGetPitchSide(player[12] ^ 0x1)) && (m_passTargetObject[2] > 0)) {
            final int angle = ((player[14] + 128) & 0xff);
            int offset = 640;
            if (m_passTargetObject[2] == 486)
                offset >>= 1;
            player[15] += ((DDMath.sin(angle) * offset) >> 16);
            player[16] += ((DDMath.cos(angle) * offset) >> 16);
        }
        if ((m_passType == 1) || (m_passType == 4)
                || (m_passType == 3)) {
            if (((m_passType == 1)
                    || (m_passType == 3))
                    && (m_passTargetObject[2] > 0)
                    && (Trajectory.isBallUnderTrajectoryControl())) {
                player[17] = 0;
                player[6] |= 0x1000;
                final int frames = DDMath.max(
                        Trajectory.getTimeToTarget(0), 6);
                player[3] = (player[15] - player[0]) / frames;
                player[4] = (player[16] - player[1]) / frames;
            } else {
                player[17] |= 0x220;
                player[20] = Trajectory.getTimeToTarget(0);
            }
        }
        if ((GameLogic.m_gameMode != 2)
                && ((m_passType == 3) || (m_passType == 6))) {
            final int[] defender = GameLogic.nearestPlayerData(player,
                    GameLogic.m_possession ^ 0x1, 0);
            final int distance;
            if (teamGetControlType(defender[12]) == 0) {
                distance = (GameLogic.m_difficultySettingDefensiveHeaderMinDistanceToAttacker
                        + ((100 - player[44]) >> 4));
                GameLogic.m_controller[defender[12]].m_defensiveHeaderClearance = true;
            } else
                distance = (GameLogic.m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman
                        + ((100 - player[44]) >> 4));
            playerSetState(defender, player[0] - m_ballStorage[3] * distance,
                    player[1] - m_ballStorage[4] * distance, 1);
            defender[29] = 34;
        }
        if (playerMoveTargetReached(player, 16384))
            playerWaitToReceivePass(player);
    }

    public static final void playerSetStateWaitingToTakeSetPiece(int[] player, int param, int param2) {
    }

    public static final void playerSetStateRunToSetPiece(int[] player, int param, int param2) {
    }

    public static final void playerSetStateHumanControl(final int[] player, final int param, final int param2) {
        player[22] = player[21] = player[35];
    }

    public static final void playerSetStateTackled(final int[] player, final int param, final int param2) {
        final int speed = (int) (1024.0 / MainFrame.m_inGameFrameRate);
        player[6] |= 0x1040;
        player[21] = player[35];
        player[3] = (DDMath.sin(player[35] + 64) * speed) >> 16;
        player[4] = (DDMath.cos(player[35] + 64) * speed) >> 16;
    }

    public static final void playerSetStateGoalKick(int[] player, int param, int param2) {
    }

    public static final void playerSetStateWaitShortPassFromGoal(int[] player, int param, int param2) {
    }

    public static final void playerSetStateWaitShortPassFromThrowIn(int[] player, int param, int param2) {
    }

    public static final void playerSetStateRunToShortPassFromThrowIn(int[] player, int param, int param2) {
    }

    public static final void playerSetStateCornerKick(int[] player, int param, int param2) {
    }

    public static final void playerSetStateInWall(int[] player, int param, int param2) {
    }

    public static final void playerSetStateDefendSetPiece(final int[] player, final int param, final int param2) {
        player[57] = 0;
    }

    public static final void playerSetStateThrowIn(final int[] player, final int param, final int param2) {
        ballSetDrawnWithinFrame(player, true);
    }

    public static final void playerSetStateWaitToTakeKickOff(int[] player, int param, int param2) {
    }

    public static final void playerSetStateGoalkeeperRushDribbler(final int[] player, int i, final int param2) {
        player[23] = DDMath.max(player[23], 256);
    }

    public static final void playerSetStateGoalkeeperFormation(final int[] player, final int param, final int param2) {
        playerRunToFormationPosition(player);
    }

    public static final void playerSetStateGoalkeeperDiveAtPlayersFeet(final int[] player, final int param, final int param2) {
        final int[] dribbler = ballGetLastTouchPlayer();
        dribbler[6] |= 0x40;
        diveAtFeetDribbler = dribbler;
        playerSyncAnimationToBallPosition(player, 384, 0);
    }

    public static final void playerSetStateWaitShot(int[] player, int param, int param2) {
    }

    public static final void playerSetStateGoalKeeperDropKick(final int[] player, final int param, final int param2) {
        final int speed = (int) (1536.0 / MainFrame.m_inGameFrameRate);
        ballSetDrawnWithinFrame(player, true);
        player[6] |= 0x1000;
        player[4] = (DDMath.cos(player[14]) * speed) >> 16;
    }

    public static final void playerSetStateGoalKeeperThrowBallOut(final int[] player, final int param, final int param2) {
        ballSetDrawnWithinFrame(player, true);
        final int speed = (int) (256.0 / MainFrame.m_inGameFrameRate);
        player[6] |= 0x1000;
        player[4] = (DDMath.cos(player[14]) * speed) >> 16;
    }

    public static final void playerSetStateRunToJostleForTheBall(final int[] player, final int param, final int param2) {
        final int opponentTeam = player[12] ^ 0x1;
        player[54] = -1;
        for (int index = 1; index < 11; index++) {
            if ((m_playerStorage[opponentTeam][index][28] == 10)
                    || ((m_playerStorage[opponentTeam][index][28] == 151))) {
                player[54] = index;
                break;
            }
        }
        GameLogic.m_controller[player[12]].setControlPlayer(player);
    }

    public static final void playerSetState180(final int[] player, final int param, final int param2) {
        player[53] = 0;
        ballSetCollision(false);
        player[56] = player[22];
    }

    public static final void playerSetStateChaseBall(final int[] player, final int param, final int param2) {
        if ((teamGetControlType(player[12]) == 0)
                && (((AIController) GameLogic.m_controller[player[12]])
                .playerCheckIfCanFirstTimePass(player)))
            GameLogic.m_controller[player[12]].m_firstTimePass = true;
        player[17] = ((Trajectory.isBallUnderTrajectoryControl()) ? 8
                : 4)
                | 0x40;
        player[23] = 256;
    }

    public static final void playerSetStateHoldPosition(int[] player, int param, int param2) {
    }

    public static final void playerSetStateGoalKeeperStateTableStates(final int[] player, final int param, final int param2) {
        int state = player[28];
        final int stateFlags = m_stateLookUpTable[4 * state + 1];
        int diveIndex = (state - 39) * 5;
        if ((state >= 112) && (state <= 113))
            diveIndex = (18 + state - 112) * 5;
        if ((stateFlags & 0x80) == 0) {
            int pitchSide = teamGetPitchSide(player[12]);
            if (GameLogic.m_gameMode == 99
                    || (GameLogic.m_gameMode == 1
                    && GameLogic.m_matchPeriod == 4))
                pitchSide = 1;
            if ((state == 46) || (state == 56)) {
                int zone;
                if (GameLogic.m_useGKDivePosition) {
                    zone = (DDMath.min(
                            DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2))
                                    / (GameLogic.m_goalWidth / 3)),
                            2));
                } else if (m_shotTargetObject[0] < player[0])
                    zone = 0;
                else if (m_shotTargetObject[0] == player[0])
                    zone = 1;
                else if (m_shotTargetObject[0] > player[0])
                    zone = 2;
                else
                    zone = -1;
                adjustKeeperDivingShootDir(player, zone);
            } else {
                if (GameLogic.m_useGKDivePosition) {
                    // which third of the goal the set piece is aimed at
                    final int zone = (DDMath.min(
                            DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2))
                                    / (GameLogic.m_goalWidth / 3)),
                            2));
                    if (zone == 0)
                        player[22] = (pitchSide == 0 ? 224 : 160);
                    else if (zone == 1)
                        player[22] = (pitchSide == 0 ? 0 : 128);
                    else if (zone == 2)
                        player[22] = (pitchSide == 0 ? 32 : 96);
                } else if (m_shotTargetObject[0] < player[0])
                    player[22] = (pitchSide == 0 ? 224 : 160);
                else if (m_shotTargetObject[0] == player[0])
                    player[22] = (pitchSide == 0 ? 0 : 128);
                else if (m_shotTargetObject[0] > player[0])
                    player[22] = (pitchSide == 0 ? 32 : 96);
            }
            player[21] = player[22];
        }
        if ((m_goalkeeperDiveTable[diveIndex + 4] & 0x2) != 0)
            player[21] = player[22] = player[35];
        if (!Trajectory.isObjectUnderTrajectoryControl(player)) {
            if ((state == 39) || (state == 50) || (state == 44) || (state == 55)) {
                if (state == 55) {
                    state = 55;
                }
                CalcDive(player, 1, keeperCalculateDiveDirection(player)
                        | 0x400, player[60], false);
            } else if ((state == 46) || (state == 56))
                CalcDive(player, 1, keeperCalculateDiveDirection(player),
                        player[60], false);
            else if (state != 47)
                CalcDive(player, 2, 0, player[60], false);
        }
        if (state == 112) {
            objectResetVelocity(m_ballStorage);
            objectCopyValues(player, m_ballStorage, 0, 3);
        }
    }

    public static final void playerSetStateShootBall(final int[] player, final int param, final int param2) {
        final boolean bool = (DDMath.calcTurnAngle((player[22]),
                (DDMath.calcAngle(player, m_shotTargetObject))) > 0);
        if (m_idealShotType == 1) {
            if (bool)
                playerSetAnimation(player, 85);
            else
                playerSetAnimation(player, 74);
        } else if ((m_idealShotType == 0)
                && (GameLogic.m_controller[player[12]].m_microGame.getMarkerZone() == 3))
            if (bool)
                playerSetAnimation(player, 89);
            else
                playerSetAnimation(player, 88);
        else if (m_idealShotType == 2)
            if (bool)
                playerSetAnimation(player, 87);
            else
                playerSetAnimation(player, 68);
        else if (bool)
            playerSetAnimation(player, 71);
        else
            playerSetAnimation(player, 19);
        player[3] >>= 1;
        player[4] >>= 1;
        final int speed = DDMath
                .sqrtRout((player[3] * player[3]) + (player[4] * player[4]));
        if ((player[6] & 0x20) != 0) {
            m_ballStorage[3] = (DDMath.sin(player[22]) * speed) >> 16;
            m_ballStorage[4] = (DDMath.cos(player[22]) * speed) >> 16;
        }
    }

    private static void playerSetStateShootoutShot(int[] player, int prevState, int prevAnim) {
        player[6] |= 0x40;
        player[30] = 21 * MainFrame.m_inGameFrameRate / 12;
    }

    private static boolean playerUpdateStateShootoutShot(int[] player, int teamIndex) {
        player[30]--;
        player[20]++;
        GameRender.m_shootoutShooterFrame++;
        GameRender.m_shootoutShooterFrame = DDMath.min(GameRender.m_shootoutShooterFrame, 25);

        // the ball is struck on frame 16 of the shooter animation
        if (GameRender.m_shootoutShooterFrame == 16 && GameLogic.m_setPieceShotType) {
            player[30] -= 0;
            int type = shootCalculateShotType(player, teamIndex, m_idealShotType);
            shootKickBall(player, shootAim(player, teamIndex, type >> 2, type & 3));
            GameLogic.m_setPieceShotType = false;
            GameLogic.setState(2, -1, -1, -1);
            player[0] = player[15];
            player[1] = player[16];
        }

        if (player[30] == 0) {
            playerSetState(player, 0, 0, player[29]);
            if ((m_teamStorage[GameLogic.m_possession][0] & 2) == 2) {
                GameLogic.m_controller[teamIndex].m_controlPlayer = null;
            }
        }
        return true;
    }
    /**
     * The target the pass animation is aimed at
     */

    /**
     * Passes the ball along the floor (long pass)
     *
     * @param Player   the player passing the ball
     */
    public static final void playerSetStatePassBallLong(int[] Player, int prevState, int prevAnim) {
        if (m_animationPassTarget != null) {
            // Pick the kick animation by the side the target is on
            if (DDMath.calcTurnAngle(Player[22], DDMath.calcAngle(Player, m_animationPassTarget)) < 0)
            {
                playerSetAnimation(Player, 18);
            } else {
                playerSetAnimation(Player, 81);
            }
        }
        // Slow down the player
        Player[3] = Player[3] >> 1;
        Player[4] = Player[4] >> 1;
        // Set ball's speed
        int BallSpeed = (int) ((1024.0) / MainFrame.m_inGameFrameRate);
        m_ballStorage[3] = ((BallSpeed * DDMath.sin(Player[22]))
                >> 16);
        m_ballStorage[4] = ((BallSpeed * DDMath.cos(Player[22]))
                >> 16);
    }

    /**
     * Passes the ball along the ground (short pass)
     *
     * @param Player   the player passing the ball
     */
    public static final void playerSetStatePassBallShort(int[] Player, int prevState, int prevAnim) {
        if (m_animationPassTarget != null) {
            // Both sides use the same kick animation
            if (DDMath.calcTurnAngle(Player[22], DDMath.calcAngle(Player, m_animationPassTarget)) < 0)
            {
                playerSetAnimation(Player, 17);
            } else {
                playerSetAnimation(Player, 17);
            }
        }
        // Slow down the player
        Player[3] = Player[3] >> 1;
        Player[4] = Player[4] >> 1;
        // Set ball's speed
        int BallSpeed = (int) ((1024.0) / MainFrame.m_inGameFrameRate);
        m_ballStorage[3] = ((BallSpeed * DDMath.sin(Player[22]))
                >> 16);
        m_ballStorage[4] = ((BallSpeed * DDMath.cos(Player[22]))
                >> 16);
    }

    /**
     * Slows the player down to intercept the pass
     *
     * @param Player   the player intercepting the pass
     */
    public static final void playerSetStateInterceptPass(int[] Player, int prevState, int prevAnim) {
        // Slow down player
        Player[3] = Player[3] >> 1;
        Player[4] = Player[4] >> 1;
    }

    /**
     * Sets up a slide towards the target position to intercept the ball
     *
     * @param Player   the player trying to get the ball
     */
    public static final void playerSetStateSlideToInterceptBall(int[] Player, int prevState,
                                                                int prevAnim) {
        // Find how many frames the slide will last
        int SlideDuration = GameRender.animationGetDuration(Player[60])
                - GameRender.animationGetActionTime(Player[60]);

        // Calculate the angle the player should slide at
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16] - Player[1]);

        // Set the player's new angle
        Player[22] = Angle;

        // Pull the target back along the slide direction
        Player[15] -= (384 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (384 * DDMath.cos(Angle)) >> 16;

        // Find player velocity
        Player[3] = (Player[15] - Player[0])
                / SlideDuration; // x
        Player[4] = (Player[16]
                - Player[1]) / SlideDuration; // y
    }

    /**
     * Makes the player run onto the interception point
     *
     * @param Player   the player running onto the ball
     */
    public static final void playerSetStateRunOntoInterception(int[] Player, int prevState, int prevAnim) {
        // Set state flag 0x1000
        Player[6] |= 0x1000;

        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetDuration(Player[60])
                - GameRender.animationGetActionTime(Player[60]);
        // Find the angle to the target position
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16]
                        - Player[1]);
        // Set player to face the target
        Player[22] = Angle;
        Player[21] = Angle;
        // Pull the target back along the angle
        Player[15] -= (256 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (256 * DDMath.cos(Angle)) >> 16;

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;
    }

    /**
     * Does nothing
     */
    public static final void playerSetStateGoalKeeperInterceptPass(int[] Player, int prevState,
                                                                   int prevAnim) {
    }

    /**
     * Sets the goalkeeper up to punch the ball away
     *
     * @param Player   the player punching the ball
     */
    public static final void playerSetStateGoalKeeperPunchBallAway(int[] Player, int prevState,
                                                                   int prevAnim) {
        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetDuration(Player[60])
                - GameRender.animationGetActionTime(Player[60]);
        // Find the angle to the target position
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16]
                        - Player[1]);
        // Already at the target: use the angle stored at index 14
        if (Angle == 0 && Player[15] - Player[0] == 0 && Player[16] - Player[1] == 0) {
            Angle = Player[14];
        }
        // Set player to face the target
        Player[22] = Angle;
        // Pull the target back along the angle
        Player[15] -= (256 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (256 * DDMath.cos(Angle)) >> 16;

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;
    }

    /**
     * Moves the goalkeeper to the target position to catch the ball with the body
     *
     * @param Player   the goalkeeper
     */
    public static final void playerSetStateGoalKeeperCatchBallBody(int[] Player, int prevState,
                                                                   int prevAnim) {
        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetFramesUntilAction(Player[60]);
        // Find the angle to the target position
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16]
                        - Player[1]);

        Player[6] |= 0x1000;
        // Set player to face the target
        Player[22] = Angle;

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;
    }

    /**
     * Makes the goalkeeper dive for a low ball
     *
     * @param Player   the player diving
     */
    public static final void playerSetStateGoalKeeperCatchBallLow(int[] Player, int prevState,
                                                                  int prevAnim) {
        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetDuration(Player[60])
                - GameRender.animationGetActionTime(Player[60]);
        // Find the angle from the target position to the ball
        int Angle = DDMath.atan(m_ballStorage[0] - Player[15],
                m_ballStorage[1] - Player[16]);
        int OldAngle = Angle;
        Player[22] = Angle;
        // Snap the dive angle to one of three directions, depending on the pitch side
        if (teamGetPitchSide(Player[12]) == 1) {
            if (OldAngle > 0xA0) {
                Player[22] = 0xA0;
            } else if (OldAngle > 0x60) {
                Player[22] = 0x80;
            } else {
                Player[22] = 0x60;
            }
        }
        else {
            if (DDMath.angleRangeCheck(OldAngle, 0x80, 0xF0)) {
                Player[22] = 0xE0;
            } else if (DDMath.angleRangeCheck(OldAngle, 0xF0, 0x10)) {
                Player[22] = 0x00;
            } else {
                Player[22] = 0x20;
            }
        }

        // Pull the target back along the dive direction
        Angle = Player[22];
        Player[15] -= (384 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (384 * DDMath.cos(Angle)) >> 16;

        Player[6] |= 0x00001000;
        Player[17] = 0;
        // Move direction follows the dive angle
        Player[21] = Player[22];

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;
    }

    /**
     * Waits before the goalkeeper's drop kick and picks a position to move to
     *
     * @param Player   the goalkeeper
     * @param prevState Not used
     * @param prevAnim Not used
     */
    public static final void playerSetStateGoalKeeperDropKickWait(int[] Player, int prevState,
                                                                  int prevAnim) {
        Player[2] = 0;
        if (((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod != 4))
                || (GameLogic.m_gameMode == 2)
                && (GameLogic.m_matchState == 2)) {
            // Tutorial 5
            if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 5) {
                // First sub tutorial: show the tutorial message
                if (XMLMenuSystem.m_currSubTutorial == 0) {
                    XMLMenuSystem.m_tutorialState = 2;
                    XMLMenuSystem.m_tutorialTimer = 0;
                    GameRender.m_boxState = 5;
                }
                // Otherwise reset the tutorial
                else {
                    XMLMenuSystem.tutorialReset();
                }
                return;
            }
            // Referee decision 0, 1 or 2 in match state 2: change the game state now
            if (((GameLogic.m_refereeDecision == 0)
                    || (GameLogic.m_refereeDecision == 1)
                    || (GameLogic.m_refereeDecision == 2))
                    && (GameLogic.m_matchState == 2)) {
                GameLogic.setState(1, 6, -1, -1);
            }
            // If not, start the referee timer
            else {
                GameLogic.m_refereeTimer = 1;
            }

            // Pick a random target position in front of the goal
            Player[15] = 12311 + (Player[0] > 12311
                    ? (DDMath.getPositiveRandom() % 3097)
                    : -(DDMath.getPositiveRandom() % 3097));
            Player[16] =
                    2316 + (DDMath.getRandom() % 1543);
            // Mirror the y target for pitch side 1
            if (teamGetPitchSide(Player[12]) == 1)
            {
                Player[16] =
                        32015 - Player[16];
            }
        } else {
            if (GameLogic.m_gameMode != 99) {
                playerSetState(Player, 0, 0, 26);
            }
        }
    }

    /**
     * Syncs the goalkeeper's clearance animation to the ball position
     *
     * @param Player   the goalkeeper
     */
    public static final void playerSetStateGoalKeeperClearance(int[] Player, int prevState,
                                                               int prevAnim) {
        playerSyncAnimationToBallPosition(Player, 128, 0);
    }

    /**
     * Sets the goalkeeper's move target in front of his goal, on the side the ball comes from
     *
     * @param Player   the goalkeeper
     * @param prevState Not used
     * @param prevAnim Not used
     */
    public static final void playerSetStateGoalKeeperCatchShotFromDistance(int[] Player,
                                                                           int prevState, int prevAnim) {
        calculatedfinalposition = false;
        // Goal line y for the goalkeeper's pitch side
        int side = 0;
        if (teamGetPitchSide(Player[12]) == 1) {
            side = 32015 - side;
        }
        int xDist = 3089;
        int yDist = 3089;
        // Opposite of the ball's direction
        int flightDir = (ballCurrentDirection() + 128) & 0xff;
        playerSetMoveTargetPosition(Player, 12311 + ((DDMath.sin(flightDir) * xDist) >> 16),
                side + ((DDMath.cos(flightDir) * yDist) >> 16));
        Player[17] |= 1;

        Player[22] = Player[14];
    }

    /**
     * Sets up a running header at the pass target
     *
     * @param Player   the player heading the ball
     */
    public static final void playerSetStateRunningHeaderShoot(int[] Player, int prevState, int prevAnim) {
        Player[22] = Player[14];
        int FramesUntilAction = DDMath.max(GameRender.animationGetFramesUntilAction(Player[60]), 1);
        int TargetX = m_passTargetObject[0]
                - ((256 * DDMath.sin(Player[22])) >> 16);
        int TargetY = m_passTargetObject[1]
                - ((256 * DDMath.cos(Player[22])) >> 16);
        Player[3] = (TargetX - Player[0]) / FramesUntilAction;
        Player[4] = (TargetY - Player[1]) / FramesUntilAction;
        // Make it jump a bit
        Player[5] = (m_passTargetObject[2] - 422) / FramesUntilAction;
        // Add gravity to neutralise
        Player[5] += FramesUntilAction * GameLogic.GRAVITY_PER_FRAME;
        // Calculate where the ball will be
        GameLogic.ballCalculateFutureBallPosition(FramesUntilAction);
        Player[6] |= 0x00001000;
    }

    /**
     * Sets the defender NPC to head the ball
     *
     * @param Player   the NPC
     * @param prevAnim not used
     */
    public static final void playerSetStateDefensiveHeader(int[] Player, int prevState, int prevAnim) {
        Player[30] = MainFrame.m_inGameFrameRate / 2;
        Player[6] |= 0x00001000;
        // Set direction and move direction from index 35
        Player[22] = Player[21] = Player[35];
        // Jump to the pass target height when the ball is in a cross
        if (ballIsInACross()) {
            int FramesUntilAction = DDMath.max(GameRender.animationGetFramesUntilAction(Player[60]), 1);
            Player[5] = (m_passTargetObject[2] - 422) / FramesUntilAction;
            // Add gravity to neutralise
            Player[5] += FramesUntilAction * GameLogic.GRAVITY_PER_FRAME;
            Player[3] = 0;
        }
    }

    /**
     * Sets the player's timer to half the in-game frame rate
     *
     * @param Player   the player waiting for the through ball
     */
    public static final void playerSetStateRunReadyForThroughBall(int[] Player, int prevState,
                                                                  int prevAnim) {
        Player[30] = MainFrame.m_inGameFrameRate / 2;
    }

    /**
     * Sets up a standing tackle on the ball
     *
     * @param Player   the player tackling
     * @param prevAnim Not used
     */
    public static final void playerSetStateStandingTackle(int[] Player, int prevState, int prevAnim) {
        // In case that the ball is no longer possessed, go to standing
        if (!ballIsPossessed()) {
            playerSetState(Player, 0, 0, 0);
            return;
        }

        int Time = DDMath.max(GameRender.animationGetFramesUntilAction(Player[60]), 3);

        // Remember the player last touching the ball
        m_targetPlayer = ballGetLastTouchPlayer();

        // Attempt to tackle
        Player[6] &= 0xfcffffff;
        Player[6] |= 0x00001000;
        // Move to where the ball will be when the tackle hits
        Player[3] = (m_ballStorage[0]
                + (m_ballStorage[3] * Time) - Player[0]) / Time;
        Player[4] = (m_ballStorage[1]
                + (m_ballStorage[4] * Time) - Player[1]) / Time;
    }

    /**
     * Pushes the player
     *
     * @param Player   the player pushing
     * @param prevState Not used
     */
    public static final void playerSetStateShovePlayerForwards(int[] Player, int prevState,
                                                               int prevAnim) {
        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetFramesUntilAction(Player[60]);
        // Find the angle to the target position
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16]
                        - Player[1]);

        Player[6] |= 0x1000;
        // Set player to face the target
        Player[22] = Angle;
        Player[21] = Angle;
        // Pull the target back along the angle
        Player[15] -= (256 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (256 * DDMath.cos(Angle)) >> 16;

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;

        // Control the player immediatly
        GameLogic.m_controller[Player[12]].setControlPlayer(Player);
    }



    public static final boolean playerUpdateState(int[]playerData, short[]teamData, int team)
    {
        int animation = 0;
        int tmpDeg = 0;
        int state = playerData[28];
        boolean ret = false;

        playerData[34]--;

        // Goalkeeper states are first run through the goalkeeper state table
        boolean needsGKStateTable = false;
        if (state >= 39 && state <= 57  || state >= 112 && state <= 113)
        {
            needsGKStateTable = true;
        }

        if ( (GameLogic.m_gameMode ==  99 || GameLogic.m_matchPeriod ==  4) && GameLogic.isShootoutViewEnabled() && GameLogic.m_penaltySavedInShootout)
        {
            needsGKStateTable = false;
        }

        if ( needsGKStateTable)
            ret = playerUpdateStateGoalKeeperStateTableStates(playerData, team);

        switch(playerData[28])
        {
            case 0:
                if ( playerCheckPotentialHeadedClearance(playerData, team))
                {
                    return ret;
                }

                ret = playerUpdateStateIdle(playerData, team);
                break;

            case 1:
                if ( playerCheckPotentialHeadedClearance(playerData, team))
                {
                    return ret;
                }

                ret = playerUpdateStateRunToPos(playerData, team);
                break;

            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 17:
            case 20:
            case 117:
            case 147:
            case 186:
                ret = playerUpdateStateRunToPos(playerData, team);
                break;

            case 9:
                ret = playerUpdateStateDribble(playerData, team);
                break;

            case 10:
                ret = playerUpdateStatePassedTo(playerData, team);
                break;

            case 11:
                ret = playerUpdateStateRunToSetPiece(playerData, team);
                break;

            case 12:
                ret = playerUpdateStateWaitingToTakeSetPiece(playerData, team);
                break;

            case 13:
                if ( playerCheckPotentialHeadedClearance(playerData, team))
                {
                    return ret;
                }

                ret = playerUpdateStateHumanControl(playerData, team);
                break;

            case 72:
                {
                    int flag = 1;
                }
            case 14:
                ret = playerUpdateStateTackled(playerData, team);
                break;

            case 15:
                ret = playerUpdateStateGoalKick(playerData, team);
                break;

            case 16:
                ret = playerUpdateStateWaitShortPassFromGoal(playerData, team);
                break;

            case 18:
                ret = playerUpdateStateCornerKick(playerData, team);
                break;

            case 21:
                ret = playerUpdateStateInWall(playerData, team);
                break;

            case 22:
                ret = playerUpdateStateDefendSetPiece(playerData, team);
                break;

            case 23:
                ret = playerUpdateStateThrowIn(playerData, team);
                break;

            case 24:
            case 25:
                ret = playerUpdateStateWaitToTakeKickOff(playerData, team);
                break;

            case 26:
                ret = playerUpdateStateGoalkeeperFormation(playerData, team);
                break;

            case 27:
                ret = playerUpdateStateGoalkeeperRushDribbler(playerData, team);
                break;

            case 28:
                ret = playerUpdateStateGoalkeeperDiveAtPlayersFeet(playerData, team);
                break;

            case 29:
                ret = playerUpdateStateGoalkeeperHandKickWait(playerData, team);
                break;

            case 31:
                ret = playerUpdateStateWaitShot(playerData, team);
                break;

            case 32:
                ret = playerUpdateState180(playerData, team);
                break;

            case 33:
                ret = playerUpdateStateInterceptPass(playerData, team);
                break;

            case 34:
                if ( !ballIsInTheGoal())
                {
                    if ( playerCheckPotentialHeadedClearance(playerData, team))
                    {
                        return ret;
                    }

                    ret = playerUpdateStateChaseBall(playerData, team);
                    break;
                }
                playerSetState(playerData, 0, 0, 0);
                break;

            case 36:
                ret = playerUpdateStateHoldPosition(playerData, team);
                break;

            case 38:
                ret = playerUpdateStateShootBall(playerData, team);
                break;

            case 58:
                ret = playerUpdateStateGoalkeeperRecognisesBadShot(playerData, team);
                break;

            case 59:
                ret = playerUpdateStateStandingTackle(playerData, team);
                break;

            case 60:
            case 154:
                ret = playerUpdateStateStumble(playerData, team);
                break;

            case 63:
                ret = playerUpdateStatePenalty(playerData, team);
                break;

            case 66:
                ret = playerUpdateStateStandingHeaderShoot(playerData, team);
                break;

            case 67:
                ret = playerUpdateStateAfterHeader(playerData, team);
                break;

            case 68:
                ret = playerUpdateStateMillAroundInBox(playerData, team);
                break;

            case 69:
                ret = playerUpdateStateRushIntoShootZone(playerData, team);
                break;

            case 70:
                ret = playerUpdateStateControlBall(playerData, team);
                break;

            case 71:
                ret = playerUpdateStateFormationRunToPos(playerData, team);
                break;

            case 73:
                ret = playerUpdateStateRunOffPitch(playerData, team);
                break;

            case 75:
                playerData[17] = 1;

                if ( playerMoveTargetReached(playerData))
                {
                    if ( playerData[15] == 0)
                    {
                        playerData[15] = -5120;
                        break;
                    }

                    GameLogic.m_stateTimer = 0;
                    playerSetState(playerData, 0, 0, playerData[29]);
                }
                break;

            case 76:
                if ( GameLogic.m_matchState != 12)
                {
                    playerSetState(playerData, 0, 0, playerData[29]);
                }
                break;

            case 77:
                ret = playerUpdateStateVolley(playerData, team);
                break;

            case 78:
                --playerData[30];

                if ( playerData[30] <=  0)
                {
                    playerSetState(playerData, 0, 0, playerData[29]);
                }
                break;

            case 79:
                if ( GameLogic.m_matchPeriod ==  6 && ballIsInTheGoal())
                {
                    playerSetState(playerData, 0, 0, 0);
                    return false;
                }
                else
                {
                    int diff = m_ballStorage[0] - 12311;
                    int tmp = DDMath.abs(diff);

                    GameLogic.nearestPlayerData(m_ballStorage, team ^ 1, 0);

                    if ( GameLogic.isObjectIn18YardBox(m_ballStorage, teamGetPitchSide(team)) && (team !=  GameLogic.m_possession || ballGetLastTouchPlayerID() ==  0))
                    {
                        if ( (playerData[6] & 0x20) != 0)
                        {
                            objectResetVelocity(m_ballStorage);
                            playerSetState(playerData, 0, 0, playerData[29]);
                            break;
                        }
                    }
                    else if ( (playerData[6] & 0x20) != 0 && ballIsCloseEnoughToPlayerForAssumedCollision(playerData))
                    {
                        objectResetVelocity(m_ballStorage);
                        teamSetPossession(playerData, m_teamStorage[team], team);

                        if ( GameLogic.m_gameMode == 2)
                        {
                            Clearance(playerData, team, 1);
                        }
                        else
                        {
                            AnimatePass(playerData, GameLogic.nearestPlayerData(playerData, team, 0), 1, -1);
                        }
                        break;
                    }

                    if ( GameLogic.isFreeBallSituation() && !GameFormation.isKeeperTheBestPlayerToPickUpTheFreeBall(playerData) || ballIsPossessed() || GameLogic.m_matchState !=  2)
                    {
                        playerSetState(playerData, 0, 0, 26);
                    }
                    else
                    {
                        playerData[23] = 360;
                        playerData[17] = 324;
                        playerSelectMovementAnimation(playerData);
                    }
                }
                break;

            case 80:
                ret = playerUpdateStateGoalkeeperSmotherBall(playerData, team);
                break;

            case 81:
                ret = playerUpdateStateInjury(playerData, team);
                break;

            case 82:
                ret = true;
                playerData[17] = 1025;

                if ( playerMoveTargetReached(playerData))
                {
                    playerSetState(playerData, 0, 0, 0);
                }
                break;

            case 85:
                ret = playerUpdateStateShootoutShot(playerData, team);
                break;

            case 86:
                ret = playerUpdateStateCelebrateCupWon(playerData, team);
                break;

            case 89:
                ret = playerUpdateStateOverlappingRun(playerData, team);
                break;

            case 91:
                playerUpdateStateSlideTackle(playerData, team);
            case 90:
                ret = playerUpdateStateGetUpOffFloor(playerData, team);
                break;

            case 92:
                ret = playerUpdateStateDivingHeader(playerData, team);
                break;

            case 93:
                ret = playerUpdateStateMarkPlayerWithTheBall(playerData, team);
                break;

            case 94:
                ret = playerUpdateStateStruggleForBall(playerData, team);
                break;

            case 96:
                ret = playerUpdateStateOverHeadKick(playerData, team);
                break;

            case 99:
                ret = playerUpdateStateCelebrateRun(playerData, team);
                break;

            case 100:
                ret = true;

                if ( playerData[59] == GameRender.animationGetNumFrames(44) - 1)
                {
                    playerStopRunning(playerData);
                }
                break;

            case 101:
                ret = playerUpdateStateCelebrateRunAndJump(playerData, team);
                break;

            case 102:
            case 103:
                // Refresh the level1 and level2 data
                GameFormation.keeperUpdateLevel1(team, playerData);
                GameFormation.keeperUpdateLevel2(team, playerData);

                if ( GameLogic.m_matchState !=  2)
                {
                    playerSetState(playerData, 0, 0, 26);
                    ret = true;
                }
                else
                {
                    if ( (playerData[6] & 0x20) != 0)
                    {
                        if ( ballIsCloseEnoughToPlayerForAssumedCollision(playerData))
                        {
                            teamSetPossession(playerData, m_teamStorage[team], team);
                            objectResetVelocity(m_ballStorage);
                            playerStopRunning(playerData);
                            playerSetState(playerData, 0, 0, m_ballStorage[2] <  243 ? 80 : 29);
                        }
                    }
                    else
                    {
                        if (!ballIsPossessed() && GameLogic.m_matchState ==  2 && m_playerWithBall == null)
                        {
                            if (ballIsHeadingTowardsTheGoal(playerData))
                            {
                                int targetY = playerData[1] <  16007
                                        ? 0
                                        : 32015;

                                playerSetMoveTargetPosition(
                                        playerData,
                                        DDMath.m_intersectionPointObject[0],
                                        targetY == 0
                                                ? 128
                                                : 31887
                                );

                                int delta_y = (targetY - m_ballStorage[1]) / m_ballStorage[4];

                                if (playerMoveTargetReached(playerData, 16384)
                                        && playerData[5] == 0)
                                {
                                    int speed_y = m_ballStorage[5];

                                    for (int i = 0; i <  delta_y; ++i)
                                    {
                                        speed_y += m_ballStorage[5];
                                    }
                                    if ( speed_y > 486 && speed_y <  936)
                                    {
                                        playerData[5] = GameLogic.PLAYER_JUMP_VELOCITY;
                                        playerSetAnimation(playerData, 53);
                                    }
                                }
                            }
                            else
                            {
                                if (state ==  103 || !DDMath.intersection(1))
                                {
                                    playerSetState(playerData, 0, 0, 26);
                                }
                            }

                            if ( playerData[5] == 0)
                            {
                                playerSelectMovementAnimation(playerData);
                            }
                        }
                        else
                        {
                            playerSetState(playerData, 0, 0, 26);
                        }
                    }
                }
                break;

            case 105:
                ret = playerUpdateStateGetBackOnSide(playerData, team);
                break;

            case 114:
                playerUpdateStateGoalKeeperBeatenHandsOnHead(playerData, team);
            case 172:
                ret = playerUpdateStateCrossBallIntoPenaltyArea(playerData, team);
                break;

            case 116:
                ret = playerUpdateStateAttackingSetPiece(playerData, team);
                break;

            case 118:
            case 120:
                ret = playerUpdateStateJostleOrMarkSetPiece(playerData, team);
                break;

            case 119:
                ret = playerUpdateStateRunReadyForOneTwo(playerData, team);
                break;

            case 121:
                ret = playerUpdateStateSubLeavePitch(playerData, team);
                break;

            case 122:
                ret = playerUpdateStateSubWaitToEnterPitch(playerData, team);
                break;

            case 123:
                ret = playerUpdateStateSubRunOntoPitch(playerData, team);
                break;

            case 124:
                ret = playerUpdateStateGoalKeeperReceiveCross(playerData, team);
                break;

            case 125:
                ret = playerUpdateStateGoalKeeperCatchCross(playerData, team);
                break;

            case 126:
                ret = playerUpdateStateGoalKeeperPunchCross(playerData, team);
                break;

            case 127:
                ret = true;
                playerData[17] = 1025;

                if ( playerMoveTargetReached(playerData))
                {
                    playerSetState(playerData, 0, 0, 0);
                }
                break;

            case 128:
                ret = true;

                if ( playerData[59] == GameRender.animationGetNumFrames(playerData[60]) + 2)
                {
                    playerData[3] = playerData[3] * GameLogic.m_friction >>  9;
                    playerData[4] = playerData[4] * GameLogic.m_friction >>  9;
                }
                break;

            case 129:
                ret = playerUpdateStateCelebrateRunAndSlide(playerData, team);
                break;

            case 138:
                ret = playerUpdateStateGrapplingAndHasBall(playerData, team);
                break;

            case 139:
                ret = playerUpdateStateGrapplingDoesntHaveBall(playerData, team);
                break;

            case 140:
                ret = playerUpdateStateStationary180(playerData, team);
                break;

            case 141:
            case 142:
                ret = playerUpdateStatePassOrShoot(playerData, team);
                break;

            case 143:
                ret = playerUpdateStateDefendRunnersFromSetPiece(playerData, team);
                break;

            case 144:
                ret = playerUpdateStateWaitShortPassFromSetPiece(playerData, team);
                break;

            case 145:
                ret = playerUpdateStateWaitAttackingRun(playerData, team);
                break;

            case 146:
                ret = playerUpdateStateAttackingSetPeiceLoopAround(playerData, team);
                break;

            case 148:
                ret = playerUpdateStateAttackingSetPieceFigureOfEight(playerData, team);
                break;

            case 149:
                if ( ballIsInAPass() && !ballIsPossessed())
                {
                    break;
                }
                playerSetState(playerData, 0, 0, 0);
                break;

            case 150:
                ret = playerUpdateStateRunJockeyForHighBall(playerData, team);
                break;

            case 151:
                ret = playerUpdateStateWaitLongPassFromGoalKick(playerData, team);
                break;

            case 153:
                ret = playerUpdateStateShovePlayerForwards(playerData, team);
                break;

            case 160:
            case 180:
                ret = playerUpdateStateGoalKeeperClearance(playerData, team);
                break;

            case 161:
                ret = playerUpdateStateRunningHeaderShoot(playerData, team);
                break;

            case 163:
                ret = playerUpdateStateFirstTimeGroundPass(playerData, team);
                break;

            case 164:
                ret = playerUpdateStateFirstTimeVolleyPass(playerData, team);
                break;

            case 165:
                ret = playerUpdateStateFirstTimeHeaderPass(playerData, team);
                break;

            case 166:
                ret = playerUpdateStateGroundClearance(playerData, team);
                break;

            case 167:
                ret = playerUpdateStateHeaderClearance(playerData, team);
                break;

            case 168:
                ret = playerUpdateStateControlGroundBall(playerData, team);
                break;

            case 169:
                ret = playerUpdateStateControlBallWithJumpingChest(playerData, team);
                break;

            case 170:
                ret = playerUpdateStateControlBallWithChest(playerData, team);
                break;

            case 171:
                ret = playerUpdateStateGoalkeeperNarrowTheAngle(playerData, team);
                break;

            case 173:
                ret = playerUpdateStateGoalkeeperDropKick(playerData, team);
                break;

            case 174:
                ret = playerUpdateStateGoalkeeperThrowBallOut(playerData, team);
                break;

            case 175:
                ret = playerUpdateStateSlideToInterceptBall(playerData, team);
                break;

            case 176:
                ret = playerUpdateStateRunOntoInterception(playerData, team);
                break;

            case 177:
                ret = playerUpdateStateKeeperInterceptPass(playerData, team);
                break;

            case 178:
                ret = playerUpdateStateKeeperPunchBallAway(playerData, team);
                break;

            case 179:
                ret = playerUpdateStateGoalKeeperCatchBallBody(playerData, team);
                break;

            case 181:
                ret = playerUpdateStateGoalKeeperCatchBallLow(playerData, team);
                break;

            case 182:
                ret = playerUpdateStateRunReadyForThroughBall(playerData, team);
                break;

            case 183:
                ret = playerUpdateStateRunOnToOverTheTopThroughBall(playerData, team);
                break;

            case 184:
                ret = playerUpdateStateRunToJostleForTheBall(playerData, team);
                break;

            case 185:
                ret = playerUpdateStateWaitShortPassFromThrowIn(playerData, team);
                break;

            case 188:
                ret = playerUpdateStateGoalKeeperCatchShotFromDistance(playerData, team);
                break;

            case 189:
                ret = playerUpdateStateGoalKeeperCatchBallAboveHead(playerData, team);
                break;

            case 190:
            case 191:
                ret = playerUpdateStatePassBall(playerData, team);
                break;

            case 192:
                ret = playerUpdateStateFailedJumpForHeader(playerData, team);
                break;

            case 194:
                ret = playerUpdateStateHeadedClearance(playerData, team);
                break;

            default:
                break;
        }

        return ret;
    }


	

	public static final boolean playerUpdateStateGoalKeeperStateTableStates( int[] player, int team )
	{
		boolean changeState = true;

		int stateStart = 0;

		{
			// offset of this state's entry in the dive table
			stateStart = ( player[28] - 39 ) * 5;
			if ( player[28] >= 112 && player[28] <= 113 )
			{
				stateStart = ( ( player[28] - 112 ) + 18 ) * 5;
			}
			if ( player[28] == 46 )
			{
				stateStart = 40;
			}
					
			boolean ballIsClose = ballIsCloseEnoughToPlayerForAssumedCollision ( player );
			
			player[6] |= 1;

			if ( Trajectory.isObjectUnderTrajectoryControl( player ) )
			{
				player[6] |= 1;
				Trajectory.updateTrajectory( player, 1 );
				
				if ( ! Trajectory.isObjectUnderTrajectoryControl( player ) )
				{
					playerStopRunning( player );
					if( GameLogic.m_matchState == 2 && !ballIsInAShot() ) 
					{
						player[30] = GameRender.animationGetTempo( player[60] ) * GameRender.animationGetNumFrames( player[60] );
						player[30] = DDMath.max( player[30], 2 );
					}
				}
			}


			if ( --player[30] <= 0 && player[2] <= 0 ) 
			{
					if ( ( GameLogic.m_gameMode == 4 ) && ( ( m_goalkeeperDiveTable[stateStart +4] & 0x40 ) != 0 ) ) { if ( GameLogic.m_gameModeResetTimer <= 0 ) GameLogic.m_gameModeResetTimer = 20; }
					else if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x84 ) == 0 ) { playerSetState( player, 0, 0, m_goalkeeperDiveTable[stateStart +2] ); return ( true ); } // its next landing state
					else if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x800 ) != 0 ) 
					{ 
						if ( GameLogic.m_gameMode != 99 && GameLogic.m_matchPeriod != 4 )
						playerSetState( player, 0, 0, 90 );
						if ( ballIsCloseEnoughToPlayerForAssumedCollision ( player ) ) player[29] = 29; else player[29] = 26;
						return ( true );
					}
					else
					{ // its a diving state
						if ( ballIsCloseEnoughToPlayerForAssumedCollision ( player ) ) playerSetState( player, 0, 0, 29 ); 
						else playerSetState( player, 0, 0, 26 );
					}
			}
			else if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
			{
				if( ( GameLogic.m_matchState == 2 ) && !ballIsInTheGoal() )
				{
					int shotDir = 0;

					if ( Trajectory.isObjectUnderTrajectoryControl( player ) ) shotDir = Trajectory.m_trajectoryParams[1][3];
					else shotDir = player[3];
					if ( shotDir > 0 ) shotDir = 1; else shotDir = 0; 


					if ( ( m_goalkeeperDiveTable[stateStart +4] & 0xd000 ) != 0 )
					{
						if ( Trajectory.isBallUnderTrajectoryControl() ) Trajectory.removeFromTrajectory ( m_ballStorage, 0 );
						ballSetToFreeBall( );
					}

					int vely = m_ballStorage[4];
					
					if ( ballIsClose )
					{
							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x1000 ) != 0 ) 
							{
								m_ballStorage[5] = m_ballStorage[5] + GameLogic.KEEPER_PARRY_VERTICAL_VELOCITY; 
								m_ballStorage[5] = DDMath.min ( m_ballStorage[5], GameLogic.MAX_PARRY_VERICAL_SPEED );
							}
							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x20000 ) != 0 )  
							{
								m_ballStorage[5] = m_ballStorage[5] + GameLogic.KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY; 
								m_ballStorage[4] = (m_ballStorage[4] * 235)>>8;
							}
					
							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x4000 ) != 0 ) 
							{
									m_ballStorage[3] = shotDir != 0 ? GameLogic.KEEPER_PARRY_HORIZONTAL_VELOCITY : -GameLogic.KEEPER_PARRY_HORIZONTAL_VELOCITY; 
									m_ballStorage[4] = ( DDMath.cos( player[22] + 128 ) >>7 ) / MainFrame.m_inGameFrameRate;
							} 		
							
							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x8000 ) != 0 ) 
							{

								m_ballStorage[3] = shotDir != 0 ? GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X : -GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X; 

							if(0 == (DDMath.getPositiveRandom() % 3))
							{
									m_ballStorage[4] = -( ( (DDMath.cos( player[22] + 128 ) * GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y) >> 16 ) >> 1 );
									m_ballStorage[3] = m_ballStorage[3] >> 1;
							}
							else 
							{
								m_ballStorage[4] = (DDMath.cos( player[22] + 128 ) * GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y) >> 16;
							}

							}

							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x40000 ) != 0 )  
							{
									int speedy;
									speedy = DDMath.max( DDMath.abs( vely >> 2 ), GameLogic.KEEPER_PARRY_BACK_INTO_PLAY_SPEED );
									m_ballStorage[4] = ( DDMath.cos( player[22] ) * speedy ) >> 16;
							}
					}
					
					if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x2000 ) != 0 )
					{
						if ( ( GameLogic.m_gameMode == 99 ) || ( GameLogic.m_matchPeriod == 4 ) )
						{
							if ( GameLogic.isShootoutViewEnabled() )
							{
								GameLogic.m_penaltySavedInShootout = true;
								m_ballStorage[4] = ( m_ballStorage[4] >> 2 ) * -1;
								return ( false );
							} 
						}
								
						ballSetLastTouchPlayer( player );
					}

					if( ballIsClose ) 
					{
						if ((m_goalkeeperDiveTable[stateStart +4] & 0x9000) != 0)
						{
								ballSetToFreeBall();
						} 

						// Force pick up ball straight away
						if ( m_goalkeeperDiveTable[stateStart +3] >= 0 ) 
						{
							GameLogic.m_controller[0].setControlPlayer( null );
							GameLogic.m_controller[1].setControlPlayer( null );
	
							int idx = team;
							teamSetPossession( player, m_teamStorage[idx], idx );
									
									if ( GameLogic.m_gameMode == 2 ) // Goalkeeper catches ball in the tutorial
										XMLMenuSystem.tutorialKeeperCatchesHasBall();

							playerSetState( player, 0, 0, m_goalkeeperDiveTable[stateStart +3] );
							return ( true );
						}
					}
				}
			}
	
			if ( ( ( m_goalkeeperDiveTable[stateStart +4] & 0x80000 ) == 0 || player[30] == GameRender.animationGetActionTime( player[60] ) ) && ( m_goalkeeperDiveTable[stateStart +4] & 0x80 ) != 0 )
			{
				if ( ballIsClose )
				{
					objectResetVelocity( m_ballStorage );
					objectCopyValues( player, m_ballStorage, 0, 2 );
					int idx = team;
					teamSetPossession( player, m_teamStorage[idx], idx );

					if( ( m_goalkeeperDiveTable[stateStart +4] & 0x100000 ) != 0 )
					{
						ballSetDrawnWithinFrame( player, true );
					}
				}
			}
		}
		
		return ( changeState );

	}

	public static final boolean playerUpdateStateGoalkeeperRecognisesBadShot( int[] player, int team )
	{
		boolean changeState = false;

		if( --player[30] <= 0 )
		{
			playerSetState( player, 0, 0, 26 );
			return( changeState );
		}
		
		GameFormation.keeperUpdateLevel1( team, player );
		
		if( DDMath.abs( player[1] - m_ballStorage[1] ) < 2560 )
		{
			playerStopRunning( player );
			playerSetAnimation( player, 55 );
			// only stand and curse for half a second at most
			player[30] = DDMath.min( player[30], MainFrame.m_inGameFrameRate/2 );
			
		}
		else
		{
			if( playerMoveTargetReached( player ) )
			{
				playerSetAnimation( player, 5 );
			}
			else
			{
				player[17] = 66;
				player[23] = 180; 
			}
		}
			
		player[22] = player[35];

		return( changeState );
	}

	public static final boolean playerUpdateStateStandingTackle( int[] player, int team )
	{
		boolean changeState = true;

		int lastTouchInfo = m_ballStorage[10];
		int[] tackledPlayer = ballGetLastTouchPlayer();

		GameLogic.m_beAProPassPlayed = false;
		
		--player[30];

		if( ballGetLastTouchPlayerID() != 0 && (( player[6] & 0x1000000 ) != 0|| ( player[6] & 0x2000000 ) != 0 ) )
		{
			if( GameLogic.m_refereeTimer <= 0 )
			GameLogic.refereeSetDecision( 0 );
		
			if( ( player[6] & 0x1000000 ) != 0 && ( teamGetControlType( team ) != 2 || !GameLogic.m_controller[team].m_microGameTackle ) )
			{

				GameLogic.refereeSetDecision( 1 );
										
				if(GameLogic.checkIfTackleWon (player,tackledPlayer )) m_teamStorage[team][17]++;					
				GameLogic.checkIfTackleLost (tackledPlayer);
				GameLogic.beAProCheckIfBAPStatAchieved ( 5, player , tackledPlayer );
				GameLogic.beAProCheckIfBAPStatAchieved ( 12,tackledPlayer, player);
							
			}
			else
			{ // or lets the ref choose
				GameLogic.refereeCheckTackle( player, team, tackledPlayer );
			}
			
			if( GameLogic.m_refereeDecision == 1 ) 
			{
				playerSetState( tackledPlayer, 0, 0, 14 );
			}
			else
			{
				playerSetState( tackledPlayer, 0, 0, 72 );
			}
			
			if( ( player[6] & 0x20 ) == 0 && DDMath.calcHorizontalDistSquared( player, m_ballStorage ) < 262144 ) player[6] |= 0x20;	
			else m_ballStorage[6] &= (~0x20);	
		}


		// If frame that points to the 'contact'
		if( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			if( ballIsCloseEnoughToPlayerForAssumedCollision( player ) )
			{
				int lastTouchId = m_ballStorage[10];
				int[] plr = m_playerStorage[lastTouchId & 1][lastTouchId >> 1];
				if( plr != player ) // interception
					if( ( plr[28] == 9 ) || ( plr[28] == 138 ) ) 
					{
						if ( GameLogic.m_refereeTimer <= 0 )
						{
							GameLogic.refereeSetDecision( 0 );
							GameLogic.refereeCheckTackle( player, team, tackledPlayer );
						}
						if( GameLogic.m_refereeDecision == 1 )
							playerSetState( tackledPlayer, 0, 0, 60 );
						else 
							playerSetState( tackledPlayer, 0, 0, 14 );
					}
	
					ballSetDribbleDirection( player[22] ); 
								
								int[] lastTouchPlayer = ballGetLastTouchPlayer();
								int lastTouchTeam = ballGetLastTouchPlayerTeam();
								
								// if the last touch player is not in possession then log as a turn over
								if ( GameLogic.m_possession != lastTouchTeam )
									GameLogic.beAProCheckIfBAPStatAchieved ( 12 , lastTouchPlayer, null);

							// Winner takes the ball and continues play
									teamSetPossession( player, m_teamStorage[team], team ); 
									
									Clearance( player, team, 4 );
									
									if( teamGetControlType( team ) == 2 )
										GameLogic.m_controller[team].setControlPlayer( player );
	
									playerSetState( player, 0, 0, 60 );
									player[29] = 34;			
									player[30] = 3;		
									playerStopRunning( player );
									playerSetAnimation( player, 62 );
									
								return( changeState );
			}
			else
			{
					player[29] = 34;
			}
		}

		if( player[30] <= 0 )
		{					
			playerSetState( player, 0, 0, player[29] );
		}	
			
		return( changeState );
	}

	public static final boolean playerUpdateStateStumble( int[] player, int team )
	{
		boolean changeState = true;

		--player[30];
		
		if ( ( player[30] == GameRender.animationGetActionTime( player[60] ) ) && !( player[29] == 34 ) ) playerStopRunning( player );

		if( player[30] == 0 )
		{					
			playerSetState( player, 0, 0, player[29] );
		}
		
		return( changeState );
		
	}
	
	public static final boolean playerUpdateStateShovePlayerForwards( int[] player, int team )
	{
		boolean changeState = true;
		
		// Play shoving anim
		--player[30];
		
		if( player == GameLogic.m_controller[team].m_controlPlayer ) playerUpdatePassTargets( player );

		GameLogic.m_controller[team^1].m_passBall = true;
		
		int[] markTarget = playerGetMarkTarget( player );

		if( player[30] == GameRender.animationGetActionTime( player[60] ) ) 
		{
			int shovePass;
			
			shovePass = 20;
			
			int shoveSucceeded = 1;
			
			int[] target = markTarget;
			
			if( target != null )
			{
				shovePass += ( player[40] - target[40] );
			}
			
			if( (player[31] % 100 ) < shovePass )
					shoveSucceeded = 1;
			else
				shoveSucceeded = 0;	

			if( target != null )
			{				
				if ( ballIsInAPass()  && ( ( !GameLogic.m_controller[team^1].m_passBall && !GameLogic.m_controller[team^1].m_clearBall ) || ( 0 != 0 ) ) )
				{
					if( DDMath.calcHorizontalDistSquared( player, target ) < 293764 )
					{
						
						if (target[28] == 10)
						{
							player[29] = 10;								
						}
						
							target[35] = (target[35] + 32) & 0xFF;
							
							playerSetState( target, 0, 0, 60 );
										
							target[30] = ( Trajectory.getTimeToTarget( 0 ) + GameRender.animationGetDuration( 2 ) );
							player[3] = 0;
							player[4] = 0;
	
					}
				}
			}		
		}
		

		if( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			if( GameLogic.m_controller[team].m_passBall )
			{
				player[29] = 192;
				
				if( playerCheckPotentialFirstTimePassingActions( player, team ) )
				{
					return( changeState );
				}
				
				if( markTarget != null && markTarget[28] == 165 )
				{				
					player[30] = 0;
				}
				
			}
			else if( GameLogic.m_controller[team].m_clearBall ) 
			{
				if( playerCheckPotentialClearenceActions( player, team  ))
				{
					return( changeState );
				}
			}
		}
		
		// If the animation has finished
		if( player[30] == 0 )
		{					
			playerSetState( player, 0, 0, player[29] );
		}

		return( changeState );
		
	}

	public static final boolean playerUpdateStatePenalty( int[] player, int team )
	{
		boolean changeState = true;

		player[17] = 65;

		int aimX = 0;
		int aimY = 0;
		int aimZ = 0;

		int lookAheadFrames = 0;
		aimX = player[0] + ( player[3] * lookAheadFrames );
		aimY = player[1] + ( player[4] * lookAheadFrames );
		aimZ = player[2] + ( player[5] * lookAheadFrames );

		if( GameLogic.isShootoutViewEnabled() && GameLogic.inShootoutView() )
		{

				player[20]++;
				player[6] |= 0x40;
				GameRender.m_shootoutShooterFrame ++;
				
				if(GameRender.m_shootoutShooterFrame == 5) 
				{
					GameLogic.m_controller[team].m_shootBall = false;
					GameLogic.m_setPieceShotType = true;
					ballSetLastTouchPlayer( player );
					playerSetState( player, 0, 0, 85 );
				}
		}
		
		else if( ballIsCloseEnoughToPlayerForAssumedCollision( player, aimX, aimY, aimZ ) ) 
		{			
			ballSetLastTouchPlayer( player );
			AnimateShot( player );
			GameLogic.m_controller[team].m_shootBall = false;
			GameLogic.m_setPieceShotType = true;
			GameLogic.setState( 2, -1, -1, -1 );
			
		}
		
		return( changeState );
		
	}

	public static final boolean playerUpdateStateAfterHeader( int[] player, int team )
	{
		boolean changeState = true;
		
		--player[30];
		if( player[30] <= 0 )
		{
			playerSetState( player, 0, 0, player[29] );
		}

		return( changeState );
	}

	public static final boolean playerUpdateStateMillAroundInBox( int[] player, int team )
	{
		boolean changeState = false;

		player[17] = 2;
		
		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			playerSetAnimation( player, 0 );
			player[21] = player[35];
		}
		else
		{
			playerSetAnimation( player, 0x10 );
		}
				
		// Wait while play is on, then go back to the default state
		if( GameLogic.m_matchState == 2 )
		{
			--player[30];
			if( player[30] <= 0 )
			{
				playerSetState( player, 0, 0, 0 );
			}
		}

		return( changeState );
	}
		

	public static final boolean playerUpdateStateRushIntoShootZone( int[] player, int team )
	{
		boolean changeState = false;

		int speed = 0;
		player[17] = 8193;
		{
			if( GameLogic.isPlayerOffside( player, 1024 ) ) speed = 47;
			else if( GameLogic.isPlayerOffside( player, 2048 ) ) speed = 180;
			else if( GameLogic.isPlayerOffside( player, 4096 ) ) speed = 256;
			else speed = 360;
			player[23] = speed;
		}

		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			// wait a short bit then do out run to ball
			player[30]--;
		}
		
		playerSelectMovementAnimation( player );

		if( GameLogic.m_matchState == 2 )
		{
			if( GameLogic.m_possession == team && GameLogic.isObjectInFinalThird( m_ballStorage, teamGetPitchSide( team ) ) )
			{
				if( ( player[30] <= 0 ) && GameLogic.isPlayerOffside( player ) && GameLogic.m_gameMode != 2 )
				{
					int stepBackOffsetY = 0;
					// step back behind the opposition's offside line
					stepBackOffsetY = ( ( DDMath.cos( player[14] ) * 640 ) >> 16 );
					playerSetState( player, player[25], GameLogic.m_offsideline[team ^ 1] - stepBackOffsetY, 105 );
				}
			}
			else
			{
				playerSetState( player, 0, 0, 0 );
			}
		}

		// Make him idle
		else playerSetState( player, 0, 0, 0 );

		return( changeState );
	}
		
	public static final boolean playerUpdateStateGrapplingDoesntHaveBall( int[] player, int team )
	{
		boolean changeState = true;

		boolean human = teamGetControlType( team ) == 2;
		
		int distance = DDMath.calcHorizontalDistSquared( player, m_ballStorage );
		int dist2MarkTarget = Integer.MAX_VALUE; // very big in order to avoid possible reductions
		int angle = 255; // default used as must be similar value in estimate below
		int[] mark = playerGetMarkTarget( player ); // Current mark target

		// If has a target
		if( mark != null )
		{
			dist2MarkTarget = DDMath.calcHorizontalDistSquared( player, mark );
			angle = DDMath.calcAngle( mark, m_ballStorage );
		}
		
		// Tell player he is in control
		if( human ) GameLogic.m_controller[team].setControlPlayer( player );

		player[17] |= 0x121;
		player[6] |= 1;
		// speed up while far from the ball, slow down when near it
		player[23] += ( ( player[42] >> 1 ) * ( ( distance > 188498 ) ? 1 : -1 ) );
		player[23] = DDMath.max( player[23], 0 );
		player[23] = DDMath.min( player[23], 440 );
		player[23] = DDMath.min( player[23], 256 );
		
		if( mark != null && mark[28] == 138 )
		{
			if( human && GameLogic.m_controller[team].m_forceBreakAway )
			{
				GameLogic.m_controller[team].m_forceBreakAway = false;
					
				playerSetState( player, 0, 0, 60 );		
				if( ballIsCloseEnoughToPlayerForAssumedCollision( mark ) )
				{
					playerSetState( mark, 0, 0, 9 );
				}
				else
				{
					playerSetState( mark, 0, 0, 34 );
					mark[6] |= 0x200;
				}

				return( changeState );
			}
				
			int rotAngle = 0;
			if( DDMath.calcTurnAngle( angle, mark[14] ) > 0 ) rotAngle = ( angle + 42 ) & 0xFF; else rotAngle = ( angle - 42 ) & 0xFF; 

			// run to a point offset from the mark target
			player[15] = mark[0] + ( ( DDMath.sin( rotAngle ) * 307 ) >> 16 );
			player[16] = mark[1] + ( ( DDMath.cos( rotAngle ) * 307 ) >> 16 );
				
			player[22] = DDMath.calcAngle( player, m_ballStorage );
			grappleUpdateGrapplingAnimationFlags( player, mark );
		}
		else 
		{
			player[15] += player[3];
			player[16] += player[4];

			// just use last angle if stationary
			if( ( player[3] != 0 ) || ( player[4] != 0 ) ) player[22] = DDMath.atan( player[3], player[4] );
		}
		
		playerSelectMovementAnimation( player );
					
		int allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_Default;
		
		switch (player[52])
		{
		case 1:
		case 5:
			allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB;
			break;
		case 2:
		case 4:
			allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB;
			break;
		case 3:
			allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_CB;
			break;
		case 15:
		case 16:
		case 17:
			break;
		default:
			allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_Default;
			break;
		}

		// If play not started or we are in a goal then idle
		if( ( GameLogic.m_matchState != 2 ) || ( ballIsInTheGoal() ) )
		{
			playerSetState( player, 0, 0, 0 );
		}
		else
		{
			// Run off if state times out!
			player[56]--;
			if( player[56] <= 0 )
			{
				if( human ) playerSetState( player, 0, 0, 13 );
				else playerSetState( player, 0, 0, 93 );
				return( changeState );
			}			
			
			// AI control mode if grappled long enough to tackle
			if( teamGetControlType( team ) == 0 && distance < 262144 && mark != null && mark[28] == 138 && ++mark[53] > allowance )
			{
				if( dist2MarkTarget < 262144 )
				{
					int doSlideTackle = 0;
					int doStandingTackle = 0;
					switch( player[52] )
					{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 15:
					case 16:
					case 17:
						if( DDMath.getPositiveRandom() % 100 < 70 )
						{
							doSlideTackle = 1;
							break;
						}
						doStandingTackle = 0;
						break;
					default:
						doStandingTackle = 1;
						break;
					}

					if( doStandingTackle != 0 )
					{
						playerSetState( player, 0, 0, 59 );
						player[29] = 34;
						player[30] = 3;
						if ( GameLogic.m_possession != team ) GameLogic.beAProCheckIfBAPStatAchieved ( 12 , mark , null);

						playerSetState( mark, 0, 0, 14 );
					}
					else if( doSlideTackle != 0 )
					{
						playerSetState( player, 0, 0, 91 );
						playerSetState( mark, 0, 0, 60 );
					}
				}
				// If not close then grapple must be over!
				else if( dist2MarkTarget > 262144 )
				{
					if( human ) playerSetState( player, 0, 0, 13 );
					else playerSetState( player, 0, 0, 93 );
				}
			}
		}
	
		return( changeState );
	}

	public static final boolean playerUpdateStateControlBall( int[] player, int team )
	{
		boolean changeState = true;
		
		player[22] = player[35]; 
		
		if( ( player[6] & 0x20 ) != 0 ) // keep the ball under control
		{		
				if( Trajectory.isBallUnderTrajectoryControl() )
				{
					Trajectory.removeFromTrajectory( m_ballStorage, 0 );
				}
				m_ballStorage[3] = player[3];
				m_ballStorage[4] = player[4];
		}

		if( --player[30] == 0 )
		{					
				int lastTouch = m_ballStorage[10];
				teamSetPossession( player, m_teamStorage[team], team );
				if( ( ( lastTouch & 1 ) == team && ( lastTouch >> 1 ) == player[9] ) || ( player[60] == 1) )
					{
						playerSetState( player, 0, 0, 9 );
						if( m_plrRunOntoBallDir != -1 )
						{
							GameLogic.m_controller[team].m_180turn = false;
							player[23] = 100;
							player[22] = player[21] = m_plrRunOntoBallDir;
							ballSetDribbleDirection( m_plrRunOntoBallDir );
						}
					}
					else
					{
						playerSetState( player, 0, 0, 0 );
					}
		}
				
		return( changeState );
	}



	public static final boolean playerUpdateStateFormationRunToPos(
			int[] p, int team) {
		boolean result = false;

		p[17] = 2;

		playerSelectMovementAnimation(p);
		if (playerMoveTargetReached(p)) {
			playerStopRunning(p);
			playerSetState(p, 0, 0, p[29]);
			if (GameLogic.m_matchState == 2) {
				// advance the animation direction counter by a third of a turn
				p[57] += 85;
				p[57] &= 255;
			}
		}

		return result;
	}

	public static final boolean playerUpdateStateRunningHeaderShoot(
			int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[21] = p[22] = p[14];
		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p, p[0]
					+ ((DDMath.sin(p[22]) * 256) >> 16),
					p[1]
							+ ((DDMath.cos(p[22]) * 256) >> 16),
					576)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				m_idealShotType = 4;
				int packedShotType = GameAI.shootCalculateShotType(p, team,
						4);
				GameAI.shootKickBall(
						p,
						GameAI.shootAim(p, team, packedShotType >> 2, packedShotType & 3));
				p[6] |= 0x40;
			}
		} else if (p[30] < (GameRender
				.animationGetActionTime(p[60]) - 4)) {
			// slow the player down after the action frame
			p[3] = (p[3] * 200) >> 8;
			p[4] = (p[4] * 200) >> 8;
		}
		if (p[30] <= 0
				&& p[2] == 0) {
			playerSetState(p, 0, 0, p[29]);
		}
		return result;
	}

	public static final boolean playerUpdateStateHeadedClearance(
			int[] p, int team) {
		boolean result = true;
		p[30]--;
		if (GameLogic.m_possession != team) {
			// move towards the ball along the axis it is not travelling on
			if (DDMath.abs(m_ballStorage[3]) > DDMath
					.abs(m_ballStorage[4])) {
				if (p[1] < m_ballStorage[1]) {
					p[4] = DDMath.min(
							m_ballStorage[1]
									- p[1], 80);
				}
				else if (p[1] > m_ballStorage[1]) {
					p[4] = DDMath.max(
							m_ballStorage[1]
									- p[1], -80);
				}
			} else {
				if (p[0] < m_ballStorage[0]) {
					p[3] = DDMath.min(
							m_ballStorage[0]
									- p[0], 80);
				}
				else if (p[0] > m_ballStorage[0]) {
					p[3] = DDMath.max(
							m_ballStorage[0]
									- p[0], -80);
				}
			}
		}
		p[6] |= 0x1000;
		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {

			int ballx = p[0];
			int bally = p[1];
			int ballz = 576;

			boolean collisionallowed = true;
			int[] lastplayer = ballGetLastTouchPlayer();
			if ((p[12] != lastplayer[12])
					&& (DDMath.calcHorizontalDistSquared(p,
							lastplayer) < 1000000)) {
				collisionallowed = false;
			}
			if (collisionallowed
					&& ballIsCloseEnoughToDefensiveHeaderForAssumedCollision(
							p, ballx, bally, ballz)) {
				ballSetLastTouchPlayer(p);

				p[67]++;

				int bx = p[14];

				bx &= 0xff;

				bx += (DDMath.getRandom() % 32);
				bx &= 0xff;

				int lowspeed = (int) (2560.0 / MainFrame.m_inGameFrameRate);
				int hispeed = (int) (3072.0 / MainFrame.m_inGameFrameRate);

				int ballSpeed = (lowspeed + (DDMath.getPositiveRandom() % (hispeed - lowspeed)));

				int dx = DDMath.sin(bx) * ballSpeed >> 15;
				int dy = DDMath.cos(bx) * ballSpeed >> 16;

				int dz = (ballSpeed + (DDMath.getRandom() % (ballSpeed >> 3)));

				Trajectory.removeFromTrajectory(m_ballStorage, 0);
				m_ballStorage[3] = dx;
				m_ballStorage[4] = dy;
				m_ballStorage[5] = dz;
			}
		} else if (p[30] < (GameRender
				.animationGetActionTime(p[60]) - 4)) {
			p[3] = (p[3] * 200) >> 8;
			p[4] = (p[4] * 200) >> 8;
		}
		if (p[30] <= 0
				&& p[2] == 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateDivingHeader(int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[22] = p[14];

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {

			if (ballIsCloseEnoughToPlayerForAssumedCollision(p, p[0]
					+ ((DDMath.sin(p[22]) * 384) >> 16),
					p[1]
							+ ((DDMath.cos(p[22]) * 384) >> 16),
					256)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				m_idealShotType = 4;
				int packedShotType = shootCalculateShotType(p, team,
						4);
				shootKickBall(
						p,
						shootAim(p, team, packedShotType >> 2, packedShotType & 3));
				p[6] |= 0x40;

			}
		} else if (p[30] < (GameRender
				.animationGetActionTime(p[60]) - 4)) {
			p[3] = (p[3] * 200) >> 8;
			p[4] = (p[4] * 200) >> 8;
		}

		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateOverHeadKick(int[] p,
			int team) {
		boolean result = true;

		p[30]--;
		// the kick goes backwards over the player's head
		p[22] = (p[14] + 128) & 255;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				kickedball = true;
				p[30] = (int) (MainFrame.m_inGameFrameRate);
				m_idealShotType = 4;
				int packedShotType = shootCalculateShotType(p, team,
						4);
				shootKickBall(
						p,
						shootAim(p, team, packedShotType >> 2, packedShotType & 3));
				p[6] |= 0x40;

			}
		}

		if (kickedball) {
			p[3] = (p[3] * 200) >> 8;
			p[4] = (p[4] * 200) >> 8;

		}
		if (p[30] < 14) {
			playerStopRunning(p);
		}
		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateVolley(int[] p, int team) {
		boolean result = true;
		p[30]--;
		p[22] = p[35];
		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			int bx = p[0]
					+ ((DDMath.sin(p[22]) * 307) >> 16);
			int by = p[1]
					+ ((DDMath.cos(p[22]) * 307) >> 16);

			int bz = (p[2] - 243);
			playerStopRunning(p);
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p, bx, by, bz)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				p[30] = (int) (MainFrame.m_inGameFrameRate);
				m_idealShotType = 5;
				int packedShotType = shootCalculateShotType(p, team,
						5);
				shootKickBall(
						p,
						shootAim(p, team, packedShotType >> 2, packedShotType & 3));
				p[6] |= 0x40;
			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateStandingHeaderShoot(
			int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[22] = p[35];

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p, p[0],
					p[1], 576)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				p[30] = (int) (MainFrame.m_inGameFrameRate);
				m_idealShotType = 4;
				int packedShotType = shootCalculateShotType(p, team,
						4);
				shootKickBall(
						p,
						shootAim(p, team, packedShotType >> 2, packedShotType & 3));
				p[6] |= 0x40;
			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateGroundClearance(int[] p,
			int team) {
		boolean result = true;
		p[30]--;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				ballSetLastTouchPlayer(p);
				Clearance(p, team, 2);
			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateHeaderClearance(int[] p,
			int team) {
		boolean result = true;

		p[30]--;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {

			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				p[30] = (int) (MainFrame.m_inGameFrameRate);
				p[6] |= 0x40;

				{
					ballSetLastTouchPlayer(p);

					Clearance(p, team, 3);
				}
			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateFirstTimeGroundPass(
			int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[22] = p[35];

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				ballSetLastTouchPlayer(p);
				int[] passTarget = getPassTarget(p);
				if (passTarget != null) {
					DDDebug.msg("PASSING: call pass ball from first time ground pass");
					passBall(m_ballStorage, passTarget, 1);
					playerSetState(
							passTarget,
							0,
							0,
							10);
					p[6] |= 0x40;

				} else {
					kickBallForwards(p);
				}
				GameLogic.m_controller[team].m_firstTimePass = false;
			}
		}

		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateFirstTimeVolleyPass(
			int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[22] = p[35];

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				ballSetLastTouchPlayer(p);
				int[] passTarget = getPassTarget(p);
				if (passTarget != null) {
					DDDebug.msg("PASSING: call pass ball from first time volley pass");
					passBall(m_ballStorage, passTarget, 4);
					playerSetState(
							passTarget,
							0,
							0,
							10);
					p[6] |= 0x40;

				} else {
					kickBallForwards(p);
				}
				GameLogic.m_controller[team].m_firstTimePass = false;
			}
		}

		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static boolean playerUpdateStateRunJockeyForHighBall(int[] player,
			int team) {
		boolean result = false;

		playerSelectMovementAnimation(player);

		if (playerMoveTargetReached(player)) {
			playerStopRunning(player);
		} else {
			playerRunToMovePosition(player);
		}
		return result;
	}

	public static final boolean playerUpdateStateFirstTimeHeaderPass(
			int[] p, int team) {
		boolean result = true;

		p[30]--;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			p[3] = 0;
			p[4] = 0;
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				ballSetLastTouchPlayer(p);
				int[] passTarget = getPassTarget(p);
				if (passTarget != null) {
					GameLogic.m_controller[team].m_headerPass = true;
					DDDebug.msg("PASSING: call pass ball from first time header pass");
					passBall(m_ballStorage, passTarget, 1024);
					playerSetState(
							passTarget,
							0,
							0,
							10);
					p[6] |= 0x40;
					GameLogic.m_controller[team].m_headerPass = false;
				} else {
					kickBallForwards(p);
				}
				GameLogic.m_controller[team].m_firstTimePass = false;

			}

		}
		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateControlBallWithJumpingChest(
			int[] p, int team) {
		boolean result = true;
		p[30]--;

		if (teamGetControlType(team) == 2)
			GameLogic.m_controller[team].setControlPlayer(p);

		if (!doneheaderaction
				&& (p[30] == GameRender
						.animationGetActionTime(p[60]))) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				doneheaderaction = true;
				p[30] = GameLogic.JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP;
				if (p[29] == 77)
					p[30] = GameLogic.JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP
							- GameRender
									.animationGetFramesUntilAction(21);

				if (GameLogic.m_controller[team].m_shootBall
						|| GameLogic.m_controller[team].m_clearBall
						|| GameLogic.m_controller[team].m_passBall) {
					{
						m_playerRunningOntoBall = p;
					}
				}
				teamSetPossession(p, m_teamStorage[team], team);

				int ballSpeed = GameLogic.JUMPING_CHEST_CONTROLLED_BALL_SPEED;
				if (p[29] == 160)
					ballSpeed = ballSpeed >> 1;
				int playerDirection = p[22];

				// aim the ball at the opponent's near goal post
				if (p[29] == 77) {
					int opponentPitchSide = teamGetPitchSide(team ^ 1);
					GameLogic.calculateNearFarGoalPostPositions(opponentPitchSide);
					playerDirection = DDMath.calcAngle(p[0],
							p[1], GameLogic.m_nearGoalPostX,
							GameLogic.m_nearGoalPostY);
				}

				m_ballStorage[3] = (DDMath.sin(playerDirection)
						* ballSpeed) >> 16;
				m_ballStorage[4] = (DDMath.cos(playerDirection)
						* ballSpeed) >> 16;

				m_ballStorage[5] = (DDMath.cos(
						(50) ) * ballSpeed) >> 16;

				p[6] |= 0x40;
			}
		}
		if (p[30] <= 0) {
			if (!doneheaderaction) {
				p[29] = 0;
			}
			ballSetToFreeBall();
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateGoalkeeperNarrowTheAngle(
			int[] p, int team) {
		boolean result = false;

		p[17] = 1;
		calculateMovePositionThatNarrowsTheShotAngle(p,
				p[55]);
		playerSelectMovementAnimation(p);
		if (playerMoveTargetReached(p)) {
			playerStopRunning(p);
		}

		return result;
	}

	public static final boolean playerUpdateStateGetBackOnSide(int[] p,
			int team) {
		boolean result = false;

		p[17] = 1;
		playerSelectMovementAnimation(p);
		if (GameLogic.isPlayerOffside(p)) {
			// target a position just behind the opponents' offside line
			int dist = DDMath.cos(p[14]) * 640 >> 16;
			p[16] = (GameLogic.m_offsideline[team ^ 1])
					- dist;
		}
		if (playerMoveTargetReached(p)) {
			playerStopRunning(p);
			p[30]--;
			if (p[30] == 0) {
				playerSetState(p, 0, 0, p[29]);
			}

		}

		return result;
	}

	public static final boolean playerUpdateStateControlBallWithChest(
			int[] p, int team) {
		boolean result = true;
		p[30]--;

		if (teamGetControlType(team) == 2) {
			GameLogic.m_controller[team].setControlPlayer(p);
		}

		if (!chestactiondone
				&& (p[30] == GameRender
						.animationGetActionTime(p[60]))) {
			chestactiondone = true;
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				p[30] = (1 * (int) (MainFrame.m_inGameFrameRate)) / 4;

				if (p[29] == 77)
					p[30] -= GameRender
							.animationGetFramesUntilAction(21);

				if (GameLogic.m_controller[team].m_shootBall
						|| GameLogic.m_controller[team].m_clearBall
						|| GameLogic.m_controller[team].m_passBall) {
					{
						m_playerRunningOntoBall = p;
					}
				}
				teamSetPossession(p, m_teamStorage[team], team);
				int ballSpeed = GameLogic.STANDING_CHEST_CONTROLLED_BALL_SPEED;
				if (p[29] == 160)
					ballSpeed = ballSpeed >> 1;

				p[6] |= 0x40;

				m_ballStorage[6] = 0;

				m_ballStorage[3] = (DDMath.sin(p[22]) * (ballSpeed)) >> 16;
				m_ballStorage[4] = (DDMath.cos((p[22])) * (ballSpeed)) >> 16;

				m_ballStorage[5] = (DDMath.cos(
						(30) ) * ballSpeed) >> 16;

			}
		}
		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static boolean playerUpdateStateControlGroundBall(int[] p,
			int team) {
		boolean result = true;
		p[30]--;
		if (teamGetControlType(team) == 2) {
			GameLogic.m_controller[team].setControlPlayer(p);
		}
		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				if ((GameLogic.m_controller[team].m_shootBall)
						|| (GameLogic.m_controller[team].m_clearBall)
						|| (GameLogic.m_controller[team].m_passBall)) {
					{
						m_playerRunningOntoBall = p;
					}
				}
				teamSetPossession(p, m_teamStorage[team], team);
				objectResetVelocity(m_ballStorage);
			}
		}
		if (p[30] <= 0) {

			playerSetState(p, 0, 0, 9);
		}

		return result;
	}

	public static final boolean playerUpdateStateGoalKeeperBeatenHandsOnHead(
			int[] p, int team) {
		boolean result = true;

		p[30]--;

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateCrossBallIntoPenaltyArea(
			int[] p, int team) {
		boolean result = true;

		p[30]--;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {

				m_ballStorage[6] &= ~0x2120;

				m_ballStorage[6] |= 4;

				int goaly;
				int goalx = 12311;

				// target the penalty area of the goal on this team's pitch side
				if (teamGetPitchSide(team) == 0) {
					goaly = 28926;
				} else {
					goaly = 3089;
				}
				int bdist = DDMath.calcHorizontalDist(m_ballStorage, goalx, goaly);
				int passFlags = 0;
				ballSetLastTouchPlayer(p);
				int speed = GameAI.getPassSpeed(bdist, passFlags);

				int tim = bdist / speed;

				Trajectory.setupTrajectory(m_ballStorage, 0, tim,
						m_ballStorage[0],
						m_ballStorage[1],
						m_ballStorage[2], goalx, goaly, 81 * 6, 0, 0);

			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateGoalkeeperSmotherBall(
			int[] p, int team) {
		boolean result = true;
		p[30]--;

		if (p[30] <= 0) {
			if (p[29] == 29) {

				playerSetState(p, 0, 0,
						90);

				p[29] = 29;
				ballSetDrawnWithinFrame(p, true);
				result = true;
			} else {
				playerSetState(p, 0, 0, p[29]);
				result = true;
			}
		} else {
			if (GameLogic.m_matchState == 2) {
				p[3] = (p[3] * 220) >> 8;
				p[4] = (p[4] * 220) >> 8;
				if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
					teamSetPossession(p, m_teamStorage[team], team);
					ballSetAtPlayersFeet(p);
					objectResetVelocity(m_ballStorage);
					playerStopRunning(p);

					ballSetCollision(false);
					GameLogic.m_controller[0]
							.setControlPlayer(null);
					GameLogic.m_controller[1]
							.setControlPlayer(null);
					boolean tryrestart = true;

					if ((GameLogic.m_gameMode == 99)
							|| (GameLogic.m_gameMode == 4)
							|| ((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod == 4))) {
						tryrestart = false;
					}
					if (tryrestart) {
						p[29] = 29;
					}
				}
				if ((ballGetLastTouchPlayer() == p)
						&& (p[30] <= GameRender
								.animationGetActionTime(p[60]))) {
					ballSetDrawnWithinFrame(p, true);
				}
			}
		}
		return result;
	}

	// Variables shared among all players for re-use with caution
	
	public static final boolean playerUpdateStateMarkPlayerWithTheBall( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = true;
		
		// Cache whether marker is moving to jockey controlled player
		boolean isRunningToJockeyControlledPlayer = false;
		
		if( player == ballGetLastTouchPlayer() )
		{ // if the marking player is the last person to have touched the ball, change his state
			playerSetState( player, 0, 0, 9 );
			return stateChanged;
		}
		else if( GameLogic.m_possession == player[12] )
		{ // if the marking player's team has possession of the ball, make the marking player idle
			playerSetState( player, 0, 0, 0 );
			GameLogic.m_controller[p_teamID].setControlPlayer(null); // stop control from the AI player.
			return stateChanged;
		}
		else if( GameLogic.m_matchState != 2 )
		{ // if the game state isnt "in play" then just make the marker idle
			playerSetState( player, 0, 0, 0 );
		}
		
		if( ( ballIsInAPass()==false ) && ( ballIsInAShot()==false ) ) {
			// if the ball is far away from the last player to touch it AND
			// the ball is close to this player then change state
			int dist = DDMath.calcHorizontalDistSquared( ballGetLastTouchPlayer(), m_ballStorage );
			int dist2 = DDMath.calcHorizontalDistSquared( player, m_ballStorage );
			if ((dist>200000)&&(dist2<200*200))
			{
				playerSetState( player, 0, 0, 9 );
				return stateChanged;
			}
		}
		
		int[] p_markTarget = playerGetMarkTarget( player );
		
		if ((player[6] & 0x2000)!=0) {
			playerSetState( player, 0, 0, 139 );
			return stateChanged;
			
		} else if( ( ballIsInAPass() == false ) && ( ballIsInAShot() == false ) && ( ballIsInACross()==false ) && ( ballIsPossessed()==true ) ) {
			
			// don't bother moving if there is no marker target!
			if (p_markTarget==null) {
				return stateChanged;
			}
			
			switch( player[57] )
			{
				case 1: // run to jockey
				{
					// if the player is controlled by the computer AND his mark timer has run out..
					if ((teamGetControlType(p_teamID)==0)&&(--player[56]<=0))
					{
						player[57] = 2; // run to grapple
						break;
					}
						
					// update where the marker is trying to move to
					markingSetMoveTargetPosition(player, p_markTarget);
					
					// if the marker has reached his move target (jockeying target)
					if( playerMoveTargetReached( player, 0 ))
					{
						// make the marker stand still
						playerSetAnimation( player, 0 );
						player[23] = 0;
					}
					else if ((ballIsInAPass()==false)&&(ballIsInAShot()==false)&&(ballIsInACross()==false)&&((ballIsPossessed()==true)||(ballGetLastTouchPlayerID()!=0)))
					{
						player[23] = 360; // run to guard the player in possession of the ball
					}
					else
					{
						player[23] = 256;
					}
					
					
					// if 
					// a) the marker is very close to his jockeying position AND
					// b) the opponent is moving toward the marker AND
					// c) the marker's team is of control type 2, or of control type 0 while the other team's move timer isn't negative
					if (DDMath.calcHorizontalDistSquared( player, m_ballToGoalMarkerRunToPosJockeyX, m_ballToGoalMarkerRunToPosJockeyY )<384*384 && markingIsTargetMovingTowardsPlayer(player, p_markTarget)&&
															((teamGetControlType(p_teamID)==2)||((teamGetControlType(p_teamID)==0)&&(GameLogic.m_controller[p_teamID^1].m_controlPlayerMoveTimer>=0))))
					{
						// slow both players down
						p_markTarget[23] = 180;
						player[23] = 180;
						isRunningToJockeyControlledPlayer = true;
						if (player[60]!=64) playerSetAnimation( player, 64 );
					}
					
					// the marker is always trying to move to the jockey location
					player[17] |= 1;
					
					if (player[23]>0)
					{
						player[17] |= 0x20;
					}
					
					break;
				}
				case 2: // run into the opposition player!
				{
					if (markingIsTargetShieldingTheBall(player, p_markTarget)) {		
						player[15] = m_MarkerRunSideGrapplePosX;
						player[16] = m_MarkerRunSideGrapplePosY;
						player[23] = 360;
						player[17] |= 1;
					} else {
						player[17] = 4;
						int depth = player[36] << 8;
						if ((depth>320)&&((depth>640)||((DDMath.getPositiveRandom()%24)!=0))) {
							if ((depth<=896)&&((DDMath.getPositiveRandom()%96)==0)) {
								playerSetState( player, 0, 0, 91 );
								playerSetState( p_markTarget, 0, 0, 60 );
							}
							break;
						}
					
						playerSetState( player, 0, 0, 59 );
						player[3] = ( m_ballStorage[0] - player[0] ) / ( MainFrame.m_inGameFrameRate / 2 );
						player[4] = ( m_ballStorage[1] - player[1] ) / ( MainFrame.m_inGameFrameRate / 2 );
						player[6] |= 0x1000;
					}
					break;
				}
				default:
					break;
			}
		} else {
			// deactivate all AI
			GameLogic.m_controller[p_teamID].setControlPlayer(null);
			GameLogic.m_controller[p_teamID].m_microGame.cancelMicroGame(); // cancel the micro game if one exists
			playerSetState( player, 0, 0, 0 );
			if( teamGetControlType(p_teamID)==2 ) GameLogic.m_controller[p_teamID].m_microGame.cancelMicroGame();
		}
		
		
		if (isRunningToJockeyControlledPlayer==false) {
			playerSelectMovementAnimation(player);
		}
		
		
		if( ( player[15] != -1 ) && (isRunningToJockeyControlledPlayer==false)&& (player[23]>0) )
		{
			player[22] = DDMath.calcAngle( player[0], player[1], player[15], player[16] );
		}
		else
		{
			player[22] = player[35];
		}
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateSlideTackle( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		if( GameLogic.m_matchState != 2 )
		{
			playerSetState( player, 0, 0, 0 );
			return true;
		}
		
		if( ( ballGetLastTouchPlayerID() != 0 ) && ( (player[6]&0x1000000)!=0 || (player[6]&0x2000000)!=0 ) && ( GameLogic.m_refereeDecision == 0 ) )
		{
			int playerToFollowStateNum;
			if( ( (player[6]&0x2000000)==0 ) && ( ( teamGetControlType( p_teamID ) != 2 ) || ( GameLogic.m_controller[p_teamID].m_microGameTackle == false ) ) )
			{
				playerToFollowStateNum = 14;
			}
			else
			{
				GameLogic.refereeCheckTackle(player, p_teamID, m_targetPlayer);
				playerToFollowStateNum = 72;
			}
			
			// a booked foul sometimes sends the fouled player off, if his team can still substitute
			if( ( 80 < ( DDMath.getPositiveRandom()%100 ) ) && ( ( GameLogic.m_refereeDecision == 3 ) || ( GameLogic.m_refereeDecision == 4 ) ) && (XMLMenuSystem.m_menuMatchType!=4)&&(teamGetControlType(GameLogic.m_fouledPlayer[12])==2)&&(m_targetPlayer[28]!=81)&&(m_teamStorage[GameLogic.m_fouledPlayersTeam][19]==0)&&(XMLMenuSystem.m_subsRequestCount[GameLogic.m_fouledPlayersTeam]<3) && ((XMLMenuSystem.m_menuMatchType!=1)||(XMLMenuSystem.m_menuSeasonType!=2)||(m_targetPlayer[11]!=XMLMenuSystem.m_beAProPlayerIndex)) )
			{
				// run off
				playerToFollowStateNum = 81;
				m_teamStorage[GameLogic.m_fouledPlayersTeam][19]++;
				
				if ((XMLMenuSystem.m_menuMatchType==1)&&(XMLMenuSystem.m_menuSeasonType==2)) {
					// find a suitable substitute
					int substitutionPlayerZoneFrom = m_targetPlayer[52];
					int substitutionPlayerIndexTo = XMLMenuSystem.m_currentLineup[0][m_targetPlayer[11]];
					int substitutionPlayerIndexFrom = 0;
					int substitutionTeamID = m_targetPlayer[12];
					int playerType = GameFormation.getPlayerType(substitutionPlayerZoneFrom);
					boolean foundPlayer = false;
					int suitabilityLevel = 0;
					while (!foundPlayer) {
						for(int i = 11; i < 18; i++ ) {
							if(XMLMenuSystem.isplayerSuitable(playerType, m_playerStorage[substitutionTeamID][i][48], suitabilityLevel)) {
								substitutionPlayerIndexFrom = i;
								foundPlayer = true;
								break;
							}
						}
						suitabilityLevel++;
					}
					if (substitutionPlayerIndexTo==substitutionPlayerIndexFrom) substitutionPlayerIndexTo = XMLMenuSystem.m_currentLineup[0][substitutionPlayerIndexTo];
					XMLMenuSystem.setupAutoSub(substitutionPlayerIndexTo, substitutionPlayerIndexFrom, (GameLogic.getPlayerTeam()==substitutionTeamID)?0:1);
					
				}
			}
			
			if( GameLogic.m_refereeDecision != 1 )
			{
				playerSetState( m_targetPlayer, 0, 0, playerToFollowStateNum );
				if( ( ( player[6]&0x20)==0 ) && ( DDMath.calcHorizontalDistSquared( player, m_ballStorage ) < 512*512 ) )
				{
					player[6] |= 0x20; 
				}
				else
				{
					m_ballStorage[6] &= ~0x20; 
				}
			}
		}
		
		if( ( player[6]&0x20)!=0 && ( ballIsCloseEnoughToPlayerForAssumedCollision( player ) == true ) )
		{
			int[] lastTouchPlayer = ballGetLastTouchPlayer();
			
			if( GameLogic.m_possession != p_teamID )
			{ // 3rd party steal!..
				GameLogic.beAProCheckIfBAPStatAchieved(12, lastTouchPlayer, null);
			}
			teamSetPossession( player, m_teamStorage[p_teamID], p_teamID );
			ballSetDribbleDirection( player[14] );
			
			Clearance(player, p_teamID, 0);
		}
		
		// add drag to players when coming out of a tackle
		player[3] = ( player[3] * GameLogic.m_friction ) >> 8;
		player[4] = ( player[4] * GameLogic.m_friction ) >> 8;
		
		return stateChanged;
	}
	
	public static boolean playerUpdateStateGetUpOffFloor( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = true;
		
		player[30]--;
		
		if( player[28] == 90 || player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			playerStopRunning( player );
		}
		
		if( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
		}
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateRunReadyForOneTwo(int[] player, int p_teamID){
		// Returns weather the player state has been changed within this function
		boolean stateChanged = true;
		
		playerSelectMovementAnimation(player);
		
		if (playerMoveTargetReached( player ) )
		{
			player[30]--;
		}
		if ((player[30]<=0)||(GameLogic.m_possession!=player[12]))
		{
			// if the timer ran out or possession changed, revert to the old state
			playerSetState( player, 0, 0, player[29] );
		}
		
		return stateChanged;
	}
	
	public static boolean playerUpdateStateStruggleForBall( int[] player, int p_teamID )
	{
		boolean stateChanged = false;
		
		if( ( GameLogic.m_possession != p_teamID ) && ( player[36] <= 10 ) ) 
		{
			player[30]--;
			
			if( player[30] != 0 )
			{
				int[] playerWithTheBall = m_playerStorage[m_ballStorage[10]&0x1][m_ballStorage[10]>>1];
				int angleDifference = player[35] - playerWithTheBall[22];
				int angleSign;
				
				if( angleDifference > 0 )
				{
					angleSign = 1;
				}
				else
				{
					angleSign = -1;
				}
				
				if( ( angleDifference < -64*2 ) || ( angleDifference > 64*2 ) )
				{
					angleSign *= -1;
				}
				
				if( angleSign == -1 )
				{
					player[21] = DDMath.atan( ( playerWithTheBall[0] + ( ( 2 * DDMath.sin( playerWithTheBall[22] + 16 ) ) >> 8 ) ) - player[0] >> 8, ( playerWithTheBall[1] + ( ( 2 * DDMath.cos( playerWithTheBall[22] + 16 ) ) >> 8 ) ) - player[1] >> 8 );
				}
				else
				{
					player[21] = DDMath.atan( ( playerWithTheBall[0] + ( ( 2 * DDMath.sin( playerWithTheBall[22] - 16 ) ) >> 8 ) ) - player[0], ( playerWithTheBall[1] + ( ( 2 * DDMath.cos( playerWithTheBall[22] - 16 ) ) >> 8 ) ) - player[1] );
				}
				
				player[17] = 4352;
			}
		}
		else
		{
			playerSetState( player, 0, 0, 0 );
		}
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateAttackingSetPeiceLoopAround( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		player[23] = 180;
		player[17] = 10241;
		if( player[57] == 1 )
			player[23] = 256;
		
		if( playerMoveTargetReached( player, 65536 ) )
		{ // if the player is at their current target position, get a new target position.
			if( player[56] > 0 ) {
				playerSetAnimation( player, 0 );
				playerStopRunning(player);
				player[22] = player[35];
			}
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 0, 0, 0 );
				return stateChanged;
			}
			else
			{
				if( --player[56] <= 0 )
				{
					if( player[57] == 0 )
					{
						player[56] = 0;
						player[57] = 1;
						player[55] = 0;
					}
					else if( player[57] == 1 )
					{
						int step = 21;
						int max = 128/step;
						
						int offsetAngle;
						if( m_ballStorage[0] < 12311 )
						{
							if( teamGetPitchSide(p_teamID)==0 )
							{
								step = -step;
							}
							offsetAngle = 192;
						}
						else
						{
							if( teamGetPitchSide(p_teamID)==1 )
							{
								step = -step;
							}
							offsetAngle = 64;
						}
						
						player[55] += 1;
						int angle = ( offsetAngle+player[55]*step );
						// the loop's centre is packed into one value: x in the low 16 bits, y in the high 16 bits
						int centerX = player[54]&0xffff;
						int centerY = ( player[54]>>16 )&0xffff;
						
						if( player[55] <= max )
						{
							player[15] = centerX + ( ( DDMath.sin( angle ) * 2048 ) >> 16 );
							player[16] = centerY + ( ( DDMath.cos( angle ) * 2048 ) >> 18 );
							player[56] = 0;
						}
						else
						{
							player[57] = 2;
							player[56] = MainFrame.m_inGameFrameRate + ( DDMath.getPositiveRandom() % ( MainFrame.m_inGameFrameRate * 2 ) );
							player[15] = centerX;
							player[16] = centerY;
						}		
					}
					else if( player[57] == 2 )
					{
						playerSetState( player, 0, 0, 116 );
						return stateChanged;
					}
				}
			}
		}
			
		playerSelectMovementAnimation(player);
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateAttackingSetPieceFigureOfEight( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		int[] offsetAngle = { 160, 224, 96, 32 };
		
		player[23] = 180;
		player[17] = 10241;
		
		if( playerMoveTargetReached( player ) )
		{ // if the player is at their current target position, get a new target position.
			if( player[56] > 0 ) {
				playerSetAnimation( player, 0 );
				playerStopRunning(player);
				player[22] = player[35];
			}
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 0, 0, 0 );
			}
			else
			{
				if( --player[56] <= 0 )
				{
					if( player[57] == 0 )
					{
						player[56] = 0;
						player[57] = 1;
						player[55] = 0;
					}
					else if( player[57] == 1 )
					{
						player[55] += 1;
						
						int centerX = player[54]&0xffff;
						int centerY = ( player[54]>>16 )&0xffff;
						int angle;
						
						if( player[55] >= offsetAngle.length )
						{
							player[57] = 2;
							player[56] = MainFrame.m_inGameFrameRate + ( DDMath.getPositiveRandom() % ( MainFrame.m_inGameFrameRate * 2 ) );
							player[15] = centerX;
							player[16] = centerY;
						}
						else
						{
							angle = offsetAngle[ player[55] ];
							
							player[15] = centerX + ( ( DDMath.sin( angle ) * 1280 ) >> 16 );
							player[16] = centerY + ( ( DDMath.cos( angle ) * 1280 ) >> 16 );
							player[56] = 0;
						}
					}
					else if( player[57] == 2 )
					{
						playerSetState( player, 0, 0, 116 );
						return stateChanged;
					}
				}
			}
		}
			
		playerSelectMovementAnimation(player);
		
		return stateChanged;
	}
	
	public static boolean playerUpdateStateWaitShortPassFromSetPiece( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		int angle;
		angle = DDMath.atan( 12311 - m_ballStorage[0], 16007 - m_ballStorage[1] );
		player[15] = m_ballStorage[0] + ( ( DDMath.sin( angle ) * 3404 ) >> 16 );
		player[16] = m_ballStorage[1] + ( ( DDMath.cos( angle ) * 3404 ) >> 16 );
		player[17] = 1;
		
		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 0, 0, 0 );
			}
		}
		
		playerSelectMovementAnimation(player);

		return stateChanged;
	}
	
	public static boolean playerUpdateStateAttackingSetPiece( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		player[17] = 1;
		
		playerSelectMovementAnimation(player);
		
		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				if( GameLogic.m_setPieceMode == 0 || GameLogic.m_trajectoryType != 3 )
				{
					playerSetState( player, 0, 0, 149 );
				}
				else
				{
					playerSetState( player, 0, 0, 0 );
				}
			}
			else
			{
				if( --player[30] <= 0 )
				{
					switch( DDMath.getPositiveRandom()%2 )
					{
						case 0:
							playerSetState( player, 0, 0, 146 );
							break;
						case 1:
							playerSetState( player, 0, 0, 148 );
							break;
						default:
							break;
					}
				}
			}
		}
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateWaitAttackingRun(int[] player, int p_teamID){
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		player[23] = 42;
		player[17] = 10241;
		if( player[57] == 3 )
		{
			player[17] |= 0x20;
			player[22] = player[35];
		}
		
		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning(player);
			playerSetAnimation( player, 0 );
			
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 12311, ( teamGetPitchSide(p_teamID)==0 )?( 32015-( DDMath.getPositiveRandom()%3089 ) ):( DDMath.getPositiveRandom()%3089 ), 1 );
				player[29] = 0;
			}
			else
			{
				player[22] = player[35];
				player[23] = 0;
				
				if( ( ( GameLogic.m_matchState == 9 ) || ( GameLogic.m_matchState == 6 ) ) && ( --player[56] <= 0 ) )
				{ // make the state change
					player[56] = MainFrame.m_inGameFrameRate/2 + DDMath.getPositiveRandom()%(MainFrame.m_inGameFrameRate*6);
					
					if( player[57] == 2 )
					{
						player[57] = 3;
						playerSetAnimation( player, 64 );
					}
					else if( player[57] == 3 )
					{
						player[57] = 2;
						playerSetAnimation( player, 61 );
					}

					calculateMovePositionToSideOfPlayer( player, new int[] { 0, 1, 2, 3 }[player[57]], 2048 );
				}
			}
		}
		else if( ( GameLogic.isPlayerOffside( player ) == true ) && ( player[57] != 2 ) )
		{
			player[57] = 2;
			playerSetAnimation( player, 61 );
			
			player[15] = player[0];
			if( teamGetPitchSide(p_teamID) == 1 )
			{
				player[16] = player[1] + 2000;
			}
			else
			{
				player[16] = player[1] - 2000;
			}
			
			player[21] = player[22] = DDMath.atan( player[0] - player[15], player[1] - player[16] );
		}
		else if( ( GameLogic.m_matchState == 9 ) && ( player[57] == 2 ) )
		{
			if( DDMath.calcHorizontalDistSquared( player, GameLogic.m_setPieceTaker ) < 15000000 )
			{ // move away from the set piece taker
				int random = DDMath.getPositiveRandom()%2;
			
				player[57] = 3;
				
				if( random == 0 )
				{ // turn left or right
					playerSetAnimation( player, 61 );
					
					// move sideways, away from the set piece taker
					player[16] = player[1];
					if( player[0] > GameLogic.m_setPieceTaker[0] )
					{
						player[15] = player[0]-( ( 250 * 256 ) / 80 );
					}
					else
					{
						player[15] = player[0]+( ( 250 * 256 ) / 80 );
					}
				}
				else
				{ // move back or forward
					playerSetAnimation( player, 64 );
					
					player[15] = player[0];
					if( teamGetPitchSide(p_teamID) == 1 )
					{
						player[16] = player[1]-( ( 250 * 256 ) / 80 );
					}
					else
					{
						player[16] = player[1]+( ( 250 * 256 ) / 80 );
					}
				}
				
				player[21] = player[22] = DDMath.atan( player[0] - player[15], player[1] - player[16] );
			}
		}
			
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateDefendRunnersFromSetPiece( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		player[23] = 42;
		player[17] = 8193;
		
		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			
			playerSetAnimation( player, 0 );
			player[22] = player[35];
			
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 12311, ( teamGetPitchSide(p_teamID)==1 )?( 32015-( DDMath.getPositiveRandom()%3089 ) ):( DDMath.getPositiveRandom()%3089 ), 1 );
				player[29] = 0;
			}
			else
			{
				if( --player[56] <= 0 )
				{ // make the state change
					player[56] = MainFrame.m_inGameFrameRate/2 + DDMath.getPositiveRandom()%(MainFrame.m_inGameFrameRate*6);
					
					if( player[57] == 0 )
					{
						player[57] = 1;
						playerSetAnimation( player, 30 );
					}
					else if( player[57] == 1 )
					{
						player[57] = 0;
						playerSetAnimation( player, 29 );
					}

					calculateMovePositionToSideOfPlayer( player, new int[] { 0, 1, 2, 3 }[player[57]], 768 );
				}
			}
		}
		
		return stateChanged;
	}	


	public static final boolean playerUpdateStateGrapplingAndHasBall ( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = true;
		
		int[] markingPlayer = playerGetMarkTarget( player );
		
		if( ( markingPlayer != null ) && ( markingPlayer[28] == 139 ) )
		{		
			// animation flags
			player[17] |= 0x104;
			
			// low speed
			player[23] = 220;
			
			++player[53];
			player[22] = player[35];
			
			// set player that's about to be broken free.
			m_playerWithBall = player;
			
			playerUpdatePassTargets(player);
			
			markingPlayer[56] = GameLogic.MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY/2;
			
			GameLogic.m_controller[p_teamID].setControlPlayer(player);
			
			// tell the AI controller the current AI player for this team is the one that has the ball
			if( teamGetControlType(p_teamID)==0 ) {
				((AIController)GameLogic.m_controller[p_teamID]).updateAIState(player);
			}
			
			if( ( player[6]&0x20)!=0 ) {
				
				if( teamGetControlType(p_teamID)==0 ) {
					player[22] = grappleCalculateAIDribbleDirection(player, markingPlayer);
					ballSetDribbleDirection( player[22] );
					((AIController)GameLogic.m_controller[p_teamID]).updateAIState(player);
				}
		
				playerTriggerBallAction( player, p_teamID, m_ballStorage[11] );

				if( player[28] != 138 )
				{ // the player isn't dribbling the ball any more, change the marker's state
					playerSetState( markingPlayer, 0, 0, 60 );
					return stateChanged;
				}
			}
			
			if (grappleCheckIfDribblerShouldBreakAwayFromTarget(player, markingPlayer)==true) {
				playerSetState( markingPlayer, 0, 0, 60 );
				playerSetState( player, 0, 0, 9 );
				return stateChanged;
			}			
			
			if( ballGetLastTouchPlayer()!=player ) {
				if( (ballGetLastTouchPlayer()[28]!=139)&&(ballGetLastTouchPlayer()!=markingPlayer))
				{
					playerSetState( player, 0, 0, 0 );
					if( teamGetControlType(p_teamID)==2 ) GameLogic.m_controller[p_teamID].setControlPlayer(null);
				}
				else
				{
					ballSetLastTouchPlayer(player);
				}
				return stateChanged;
			} else {
				// update the animation
				grappleUpdateGrapplingAnimationFlags(player, markingPlayer);	
			}
			
			playerSelectMovementAnimation(player);
			return stateChanged;
			
		}
		
		playerSetState( player, 0, 0, 9 ); // no grappling marker any more
		
		return stateChanged;
	}
	
	
	public static final boolean playerUpdateStateInjury(int[] player, int team)
	{
		
		return true;
	}


	public static final boolean playerUpdateStateIdle(int[] player, int plrController) {
		if (player[9] == 0) {
			playerSetState(player, 0, 0, 26);
			return true;
		}

		if (player != GameLogic.m_fouledPlayer && player != GameLogic.m_foulingPlayer) {
			player[22] = player[35];
		}
		if ((player[6] & 0x2000) != 0) {
			playerSetState(player, 0, 0, 139);
			return false;
		}

		// check for return to position
		if (GameLogic.m_matchState == 17 || GameLogic.m_matchState == 14 || GameLogic.m_matchState == 3
				|| GameLogic.m_matchState == 9 ||
				(GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 5
				|| GameLogic.m_matchSubState == 31 || GameLogic.m_matchSubState == 32) && GameLogic.m_foulingPlayer != null)) {
			player[27] = 0; // don't go back to positions
		}

		player[27]++;
		if (player[27] > player[46] && GameLogic.m_gameMode != 5) {
			playerSetState(player, player[25], player[26], 71);
		}

		return false;
	}

	public static boolean playerUpdateStateSubLeavePitch(int[] player, int plrController) {
		player[17] = 1;
		if (playerMoveTargetReached(player)) {
			playerSetAnimation(player, 0);
			player[3] = 0;
			player[4] = 0;
		}
		return false;
	}

	public static boolean playerUpdateStateSubWaitToEnterPitch(int[] player, int plrController) {
		if (m_playerSubOff[0] <= 0) {
			playerSetState(player, 0, 0, 123);
			GameLogic.requestSound(2);
		}
		if (GameLogic.m_controller[plrController].m_buttonThrough) {
			GameFormation.jumpPlayersToTheirPositions();
			GameLogic.m_controller[plrController].m_buttonThrough = false;
		}
		return false;
	}

	public static boolean playerUpdateStateSubRunOntoPitch(int[] player, int plrController) {
		player[17] = 1;
		if (playerMoveTargetReached(player)) {
			playerSetState(player, 0, 0, player[29]);
			player[25] = player[0];
			player[26] = player[1];
		}
		return false;
	}

	public static boolean playerUpdateStateCelebrateRun(int[] player, int plrController) {

		boolean retVal = true;

		player[17] = 1;
		if (playerMoveTargetReached(player)) {
			playerSetAnimation(player, 0);
			player[3] = 0;
			player[4] = 0;
		}
		if (m_goalScorer[28] == 100 && playerMoveTargetReached(player)) {
			playerSetAnimation(player, 0);
			player[3] = 0;
			player[4] = 0;
		}
		return retVal;
	}

	public static final boolean playerUpdateStateRunToPos(int[] player, int plrController) {

		player[17] = 1;

		if (player[28] == 117) {
			player[6] |= 0x40;
			player[17] |= 0x840;
		}

		if (playerMoveTargetReached(player)) {
			playerSetState(player, 0, 0, player[29]);
		}
		return false;
	}

	public static boolean playerUpdateStateRunOffPitch(int[] player, int plrController) {

		player[17] = 1;
		if (playerMoveTargetReached(player)) {

			if (player[15] == 0) {
				player[15] = -5120;
			} else {
				player[0] = 0;
				player[1] = -32015;
				playerSetState(player, 0, 0, 84);
			}
		}
		return false;
	}

	public static final boolean playerUpdateStateDribble(int[] player, int plrController) {

		boolean retVal = true;
		int newFlags = 256;
		int dribbleAccel;
		int dribbleMaxSpeed;
		int dribbleDecel;
		final int ANIM_SPEED = 256;
		final int MOVE_TOLERANCE = 45;

		if ((player[6] & 0x40) != 0) {
			if (m_playerStorage[plrController ^ 1][0][28] == 28) {
				player[6] &= ~0x40;
			}
		}

		int state = teamGetControlType(plrController);
		boolean oppositionTooClose = isOppositionPlayerCloseAhead(player);

		if (GameLogic.m_matchState == 9) {
			DDDebug.msg("AB: dribbling when should be idle.");
		}
		m_playerWithBall = player;

		player[53]++;

		playerSelectMovementAnimation(player);
		playerUpdatePassTargets(player);
		if ((m_ballStorage[6] & 0x80) == 0 && player[23] == 0) {
			player[6] |= 0x21;
			player[53] = 0;
		} else {
			player[6] &= ~1;
		}

		// adjust player dribble speed
		dribbleAccel = 2 * player[42] * ANIM_SPEED >> 8;
		dribbleDecel = MOVE_TOLERANCE / 2;
		if (state == 2) {
			GameLogic.m_controller[plrController].setControlPlayer(player);

			if ((player[17] & 0x200) != 0) {
				newFlags |= 0x200;
			}

			if (player[60] != 67 && !playerIsSprinting(player) && oppositionTooClose
					&& (GameLogic.m_controller[plrController].m_controlPlayerMoveTimer >= 0 || TouchscreenController.m_touchTargetMoveSpeed > 0)) {
				m_playerWithBallDribbleSpeed -= MOVE_TOLERANCE / 2;
				m_playerWithBallDribbleSpeed = DDMath.max(m_playerWithBallDribbleSpeed, MOVE_TOLERANCE + 2);
			} else if (TouchscreenController.m_touchTargetMoveSpeed > m_playerWithBallDribbleSpeed) {
				m_playerWithBallDribbleSpeed += DDMath.min(TouchscreenController.m_touchTargetMoveSpeed - m_playerWithBallDribbleSpeed, dribbleAccel);
			} else if (TouchscreenController.m_touchTargetMoveSpeed > 0) {
				m_playerWithBallDribbleSpeed -= DDMath.min(m_playerWithBallDribbleSpeed - TouchscreenController.m_touchTargetMoveSpeed, dribbleDecel);
			} else if (player[60] != 67 && GameLogic.m_controller[plrController].m_controlPlayerMoveTimer >= 0 || GameLogic.m_controller[plrController].m_hcpSprint) {
				m_playerWithBallDribbleSpeed += dribbleAccel;
			} else {
				m_playerWithBallDribbleSpeed -= dribbleDecel;
			}

			// range check
			if ((player[17] & 0x200) != 0) {
				dribbleMaxSpeed = 375;
			} else if (player[53] < MainFrame.m_inGameFrameRate * 3) {
				dribbleMaxSpeed = 256;
			} else {
				dribbleMaxSpeed = 300;
			}
			m_playerWithBallDribbleSpeed = DDMath.restrictRange(m_playerWithBallDribbleSpeed, 0, dribbleMaxSpeed);
		} else {
			GameLogic.m_controller[plrController].setControlPlayer(player);
			((AIController) GameLogic.m_controller[plrController]).updateAIState(player);

			if (GameLogic.m_controller[plrController].m_hcpSprint) {
				newFlags |= 0x200;
				player[17] |= 0x200;
			}

			if (player[60] != 67 && oppositionTooClose) {
				m_playerWithBallDribbleSpeed -= MOVE_TOLERANCE;
				m_playerWithBallDribbleSpeed = DDMath.max(m_playerWithBallDribbleSpeed, MOVE_TOLERANCE + 2);
			} else {

				m_playerWithBallDribbleSpeed += (player[42] * ANIM_SPEED) >> 8;
			}

			// range check
			int dribbleMinSpeed = 0;

			if ((player[17] & 0x200) != 0) {
				dribbleMaxSpeed = 375;
			} else {
				dribbleMaxSpeed = 225;
			}
			m_playerWithBallDribbleSpeed = DDMath.restrictRange(m_playerWithBallDribbleSpeed, dribbleMinSpeed, dribbleMaxSpeed);

		}

		if ((player[6] & 0x20) != 0) {
			retVal = true;
			if (player == GameLogic.m_controller[plrController].m_controlPlayer) {
				if (GameLogic.m_controller[plrController].m_hcpSprint) {
					newFlags |= 0x200;
				} else if (player[23] > 180) {
					GameLogic.m_controller[plrController].m_hcpSprint = false;
					newFlags &= ~0x200;
				}
			}

			if (GameLogic.m_controller[plrController].m_quickStop) {
				GameLogic.m_controller[plrController].m_controlPlayerMoveTimer = -1;
				m_playerWithBallDribbleSpeed = 0;
				player[23] = 0;
				playerSetAnimation(player, 67);

				GameLogic.m_controller[plrController].m_quickStop = false;
			}
			player[23] = m_playerWithBallDribbleSpeed;

			// adjust target angle to facing ball angle for abitrary turn speed:

			int turnAngle = DDMath.calcTurnAngle(m_ballStorage[11], player[21]);

			if (turnAngle != 0) {
				if (DDMath.abs(turnAngle) > 42 && player[23] > MOVE_TOLERANCE + 2) {
					player[23] >>= 1;
				}
				// reset when the player changes direction
				player[34] = 0;
			}

			if (!GameLogic.m_controller[plrController].m_180turn && (player[6] & 0x4000) == 0) {
				player[22] = player[21] = m_ballStorage[11];
			}

			playerTriggerBallAction(player, plrController, m_ballStorage[11]);
		} else {
			newFlags |= 0x44;

			player[23] += (player[42] * ANIM_SPEED) >> 8;
			player[23] = DDMath.min(player[23], 360);

			if ((m_ballStorage[2] > 486 || (player[6] & 0x40) != 0) && playerMoveTargetReached(player)) {
				playerStopRunning(player);
			}
		}

		player[17] = newFlags;

		if (GameLogic.m_matchState != 2) {
			if (GameLogic.m_gameMode != 2 || XMLMenuSystem.m_currTutorial != 1 && XMLMenuSystem.m_currTutorial != 4) {
				playerSetState(player, 0, 0, 71);
				return true;
			}
			if (XMLMenuSystem.m_currTutorial == 1) {
				teamSetPossession(m_playerStorage[1][9], m_teamStorage[1], 1);
				playerSetState(m_playerStorage[1][9], 0, 0, 9);
			}
			GameLogic.m_matchState = 2;
		} else {
			if (player != ballGetLastTouchPlayer()) {
				if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {
					playerSetState(player, 0, 0, 14);
				} else {
					playerSetState(player, 0, 0, 71);
				}

				if (state == 2) {
					GameLogic.m_controller[plrController].m_forcePlayerSelect = true;
					if (player == GameLogic.m_controller[plrController].m_controlPlayer) {
						GameLogic.m_controller[plrController].setControlPlayer(null);
					}
					if (GameLogic.m_controller[plrController].m_microGame.inProgress()) {
						GameLogic.m_controller[plrController].m_microGame.cancelMicroGame();
					}
				}
				return retVal;
			}

			if ((player[6] & 0x2000) != 0) {
				playerSetState(player, 0, 0, 138);
				return retVal;
			}

			if (checkForTeamMembersThatAreTooClose(player)) {
				return retVal;
			}

			// AI occasionally passes the ball away when pressed by opponents
			if (state == 0 && checkForOppositionPlayersThatAreTooClose(player)
					&& DDMath.getPositiveRandom() % (GameLogic.m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch + 1) == 0) {
				AnimatePass(player, GameLogic.nearestPlayerData(player, player[12], 0), 1, -1);
				return retVal;
			}
		}
		return retVal;
	}

	public static final boolean checkForTeamMembersThatAreTooClose(int[] player) {
		int iPlayerCount;

		for (iPlayerCount = 1; iPlayerCount < 11; iPlayerCount++) {
			int plr2[] = m_playerStorage[player[12]][iPlayerCount];
			if (player != plr2 && plr2[49] != 2) {

				if (plr2[36] < 4) {
					if (player[53] > 30) {

						if (!GameLogic.isPlayerOffside(plr2) && DDMath.CalcModDifference(player[22], DDMath.calcAngle(player, plr2)) < 21) {
							AnimatePass(player, plr2, 1, -1);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	public static final boolean checkForOppositionPlayersThatAreTooClose(int[] player) {
		int iPlayerCount;

		for (iPlayerCount = 1; iPlayerCount < 11; iPlayerCount++) {
			int plr2[] = m_playerStorage[player[12] ^ 1][iPlayerCount];
			if (player != plr2 && plr2[49] != 2) {

				if (plr2[36] < 3) {
					if (player[53] > 15) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static final boolean checkIfChasedBallIsCloseToEdgeOfPitch(int[] player) {
		int limit;
		int freeSpace;

		if (player[4] > 0) {
			freeSpace = player[4] > 130 ? 500 : 400;

			if (m_ballStorage[1] > 32015 - freeSpace) {
				return true;
			}
		} else if (player[4] < 0) {
			freeSpace = player[4] < -130 ? 500 : 400;
			if (m_ballStorage[1] < freeSpace) {
				return true;
			}
		}

		if (player[3] > 0) {
			freeSpace = player[3] > 130 ? 500 : 400;
			limit = 24622 - freeSpace;

			if (m_ballStorage[0] > limit) {
				return true;
			}
		} else if (player[3] < 0) {
			freeSpace = player[3] < -130 ? 500 : 400;
			limit = freeSpace;
			if (m_ballStorage[0] < limit) {
				return true;
			}

		}
		return false;
	}

	private static final boolean checkIfDefensiveHeaderHasJustHappened(int[] player) {
		int[] lastTouchPlayer;

		lastTouchPlayer = ballGetLastTouchPlayer();
		if (player[12] == lastTouchPlayer[12]) {
			return false;
		} else if (lastTouchPlayer[28] == 194) {
			if (DDMath.calcHorizontalDistSquared(player, lastTouchPlayer) < 1500000) {
				return true;
			}
		}

		return false;
	}

	public static final boolean playerUpdateStateRunOnToOverTheTopThroughBall(int[] player, int plrController) {
		boolean retVal = true;
		if (!ballIsInAPass()) {
			if (GameLogic.isFreeBallSituation()) {
				playerSetState(player, 0, 0, 34);
				return retVal;
			} else {
				playerSetState(player, 0, 0, 0);
				return retVal;
			}
		} else {
			player[22] = DDMath.atan(player[3], player[4]);
		}
		// run onto ball whilst under the position chosen:
		if (projectedBallCollisionWithSpecifiedAnimation(77, player[18], player[19], 217)) {
			playerSetState(player, player[18], player[19], 176);
			return retVal;
		}
		return retVal;
	}

	public static final boolean playerUpdateStatePassedTo(int[] player, int plrController) {
		// 1 when the ball is not moving at all
		int ballStopped = m_ballStorage[3] == 0 && m_ballStorage[4] == 0 && m_ballStorage[5] == 0 ? 1 : 0;
		boolean retVal = false;

		if (player[9] == 0) {
			retVal = true;
		}

		player[6] |= 1;

		if (player[48] != 0) {
			playerSelectMovementAnimation(player);
		}

		if (ballIsInAPass()) {
			GameLogic.m_controller[plrController].setControlPlayer(player);
			if (teamGetControlType(plrController) == 0) {
				((AIController) GameLogic.m_controller[plrController]).updateAIState(player);
			}

			// check if ball is intended for head:
			if (Trajectory.getEndZ(0) > 384) {
				playerUpdatePassTargetsHeader(player);
			} else {
				playerUpdatePassTargets(player);
			}

			if (ballStopped == 0 && (player[9] == 0
					|| m_passTargetObject[2] >= 128
					|| !playerMoveTargetReached(player)
					|| DDMath.calcHorizontalDistSquared(player, m_ballStorage) <= 128
					|| m_ballStorage[2] >= 384
					|| DDMath.abs(m_ballStorage[5]) >= (GameLogic.GRAVITY_PER_FRAME * MainFrame.m_inGameFrameRate) / 2))
			{
				if (playerMoveTargetReached(player) && GameLogic.objectsAreAtTheSamePosition(player, m_passTargetObject)) {
					playerWaitToReceivePass(player);

					playerStopRunning(player);
					if (player[9] == 0) {
						GameLogic.m_controller[plrController].resetAllActions();
					} else
					// let AI decide if it wants to shoot

					if (GameLogic.m_controller[plrController].m_shootBall) {
						if (playerCheckPotentialStandingShootActions(player, plrController)) {
							return retVal;
						}
					} else if (!GameLogic.m_controller[plrController].m_passBall) {
						if (!(m_plrRunOntoBallDir == -1 || player[36] >= 8 || m_ballStorage[2] >= 243)) {
							playerSetState(player, 0, 0, 34);
							player[23] = 180;
							m_plrRunOntoBallDir = -1;
							return retVal;
						}
					}
				} else {

					player[20] = Trajectory.getTimeToTarget(0);

					player[17] = 2145;

					if (playerMoveTargetReached(player)) {
						if (playerMoveTargetReached(player)) {
                            playerStopRunning(player);
                            playerWaitToReceivePass(player);
                        }
					}
					if (GameLogic.m_controller[plrController].m_shootBall) {
						if (playerCheckPotentialRunningShootActions(player, plrController)) {
							return retVal;
						}
					}
				}
			} else {
				if (GameLogic.m_quickPlayMomentTriggeredTimer > 0 && GameLogic.m_matchState == 9) {
					if (GameLogic.m_matchSubState == 25) {
						GameLogic.setState(2, -1, -1, -1);
					}
				}
				playerSetState(player, 0, 0, 34);
			}
		}

		else {
			// ball not in pass.

			if (player[48] == 0) {
				playerSetState(player, 0, 0, 26);
				return retVal;
			} else if (GameLogic.m_possession != plrController) {
				playerSetState(player, 0, 0, 0);
				return retVal;
			} else {
				if (m_playerWithBall == null) {
					playerSetState(player, 0, 0, 0);

					sendPlayersToBall();
					return retVal;
				} else {
                    if (player != GameLogic.m_quickPlayMomentSetPieceTargetObject || GameLogic.m_quickPlayMomentTriggeredTimer <= 0) {
                        playerSetState(player, 0, 0, 0);
                        return retVal;
                    }
                }
			}
		}

		// do below if passed to:

		if (player[48] == 0) // no touch
		{
			if (projectedBallCollisionWithSpecifiedAnimation(18, 1, player[0], player[1], 0)) {
				playerSetState(player, 0, 0, 160);
				return true;
			} else if (projectedBallCollisionWithSpecifiedAnimation(1, 1, player[0], player[1], 320)) {
				playerSetState(player, 0, 0, 170);
				player[29] = 160;
				return true;
			} else if (projectedBallCollisionWithSpecifiedAnimation(82, 1, player[0], player[1], 486)) {
				playerSetState(player, 0, 0, 169);
				player[29] = 160;
				return true;
			}

			return retVal;
		}

		if (GameLogic.m_controller[plrController].m_clearBall) {
			if (playerCheckPotentialClearenceActions(player, plrController)) {
				return retVal;
			}
		} else if (GameLogic.m_controller[plrController].m_firstTimePass || GameLogic.m_controller[plrController].m_passBall) {
			if (playerCheckPotentialFirstTimePassingActions(player, plrController)) {
				return retVal;
			}
		} else {
			if (playerCheckPotentialControlActions(player, plrController)) {
				return retVal;
			}
		}

		return retVal;
	}

	public static final boolean playerUpdateStateRunToSetPiece(int[] player, int plrController) {
		boolean retVal = true;

		GameLogic.m_setPieceTaker = player;
		player[17] = 193;
		if (playerMoveTargetReached(player)) {
			if (GameLogic.m_matchState == 5) {
				if (player[0] < 12311) {
					player[22] = 64;
					player[21] = 64;
				} else {
					player[22] = 192;
					player[21] = 192;
				}
			}
			playerSetState(player, 0, 0, player[29]);
		}
		return retVal;
	}

	public static boolean playerUpdateStateJostleOrMarkSetPiece(int[] player, int plrController) {
		boolean retVal = false;

		player[6] |= 64;
		player[22] = player[35];
		player[30]--;

		if (player[30] <= 0) {
			if (player[28] == 118) {
				if (player[60] != 27) {
					playerSetAnimation(player, 27);
				}
			} else if (player[60] != 28) {
				playerSetAnimation(player, 28);
			}
			player[30] = 80;
		} else if (player[30] < 56 && player[60] != 0) {
			playerSetAnimation(player, 0);
		}

		// stopp running one you reach your target. //

		if (playerMoveTargetReached(player)) {
			player[3] = 0;
			player[4] = 0;
		}
		if (GameLogic.m_matchState == 2 && (m_ballStorage[6] & 12) == 0) {
			playerSetState(player, 0, 0, player[29]);
		}

		return retVal;
	}

	public static boolean playerUpdateStateCelebrateRunAndJump(int[] player, int plrController) {
		boolean retVal = true;

		player[17] = 1025;
		if (playerMoveTargetReached(player)) {
			playerSetState(player, 0, 0, 100);
		} else {
			GameLogic.m_stateTimer = 25;
		}
		return retVal;
	}

	public static boolean playerUpdateStateCelebrateRunAndSlide(int[] player, int plrController) {
		boolean retVal = true;

		player[17] = 1025;
		if (playerMoveTargetReached(player)) {
			playerSetState(player, 0, 0, 128);
		} else {
			GameLogic.m_stateTimer = 25;
		}
		return retVal;
	}



    public static final boolean playerUpdateStateWaitingToTakeSetPiece(int[] m_setPieceTaker, int team) {
        boolean result = true;
        playerStopRunning(m_setPieceTaker);
        GameLogic.m_setPieceTaker = m_setPieceTaker;
        GameLogic.m_controller[team].setControlPlayer(m_setPieceTaker);
        if (GameLogic.m_matchState == 5) {
            int calcAngle = DDMath.calcAngle(m_setPieceTaker[0], m_setPieceTaker[1], 12311, 16007);
            if (getPassTarget(m_setPieceTaker) != null) {
                calcAngle = DDMath.calcAngle(m_setPieceTaker, getPassTarget(m_setPieceTaker));
            }
            if (m_setPieceTaker[0] < 12311) {
                DDMath.restrictRange(calcAngle, 32, 96);
            } else {
                DDMath.restrictRange(calcAngle, 160, 224);
            }
            m_setPieceTaker[22] = calcAngle;
            m_setPieceTaker[21] = calcAngle;
            m_setPieceTaker[59] = 0;
            m_ballStorage[0] = m_setPieceTaker[0] - (DDMath.sin(m_setPieceTaker[22]) * 319 >> 16);
            m_ballStorage[1] = m_setPieceTaker[1] - (DDMath.cos(m_setPieceTaker[22]) * 319 >> 16);
            m_ballStorage[2] = 486;
            m_ballStorage[5] = 0;
            ballSetDribbleDirection(m_setPieceTaker[22]);
            playerSetAnimation(m_setPieceTaker, 35);
            ballSetDrawnWithinFrame(m_setPieceTaker, true);
            if (GameLogic.m_controller[team].m_passBall && --GameLogic.m_stateTimer <= 0) {
                playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 23);
                GameLogic.setState(5, 47, -1, -1);
                return result;
            }
        } else if (GameLogic.m_matchState == 17) {
            playerSetAnimation(m_setPieceTaker, 47);
            m_setPieceTaker[22] = m_setPieceTaker[35];
            if (GameLogic.m_controller[team].m_passBall || GameLogic.m_controller[team].m_longGoalKick) {
                playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 15);
                GameLogic.setState(17, 43, -1, -1);
                return result;
            }
        } else if ((GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 6) || GameLogic.m_matchState == 14) {
            if (playerMoveTargetReached(m_setPieceTaker)) {
                if (m_setPieceTaker[60] != 56) {
                    ballSetDrawnWithinFrame(m_setPieceTaker, true);
                    playerSetAnimation(m_setPieceTaker, 56);
                }
                m_setPieceTaker[59] = 1;
            } else if (m_setPieceTaker[60] != 11) {
                ballSetDrawnWithinFrame(m_setPieceTaker, true);
                playerSetAnimation(m_setPieceTaker, 11);
            }
            m_setPieceTaker[22] = m_setPieceTaker[14];
            m_ballStorage[5] = 0;
            m_ballStorage[0] = m_setPieceTaker[0] + (DDMath.sin(m_setPieceTaker[22]) * (m_setPieceTaker[7] + m_ballStorage[7]) >> 16) / 2;
            m_ballStorage[1] = m_setPieceTaker[1] + (DDMath.cos(m_setPieceTaker[22]) * (m_setPieceTaker[7] + m_ballStorage[7]) >> 16) / 2;
            m_ballStorage[2] = 358;
            if (teamGetControlType(team) == 2 && m_setPieceTaker[27]++ >= GameLogic.GOAL_KICK_MAX_DELAY) {
                if (m_setPieceTaker[33] != -1) {
                    GameLogic.m_controller[team].m_passBall = true;
                    GameLogic.m_controller[team].m_longGoalKick = true;
                } else if (m_setPieceTaker[32] != -1) {
                    GameLogic.m_controller[team].m_passBall = true;
                }
            }
            if (GameLogic.m_controller[team].m_passBall) {
                if (GameLogic.m_controller[m_setPieceTaker[12]].m_longGoalKick) {
                    playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 173);
                } else {
                    playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 174);
                }
                GameLogic.setState(10, 43, -1, -1);
                return result;
            }
        } else if (GameLogic.m_matchState == 6) {
            m_setPieceTaker[22] = m_setPieceTaker[35];
            if (GameLogic.m_matchSubState != 16) {
                if (GameLogic.m_matchSubState == 17) {
                    if (playerMoveTargetReached(m_setPieceTaker)) {
                        playerStopRunning(m_setPieceTaker);
                    } else {
                        m_setPieceTaker[17] = 65;
                    }
                    playerSelectMovementAnimation(m_setPieceTaker);
                } else if (GameLogic.m_matchSubState == 18) {
                    GameLogic.m_controller[team].m_passBall = true;
                    playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 18);
                    GameLogic.setState(6, 19, -1, -1);
                    return result;
                }
            }
        } else if (GameLogic.m_matchState == 9) {
            m_setPieceTaker[22] = m_setPieceTaker[35];
            if (GameLogic.m_matchSubState != 25) {
                if (GameLogic.m_matchSubState == 27 || GameLogic.m_matchSubState == 26) {
                    calculateFreeKickRunUpPosition(m_setPieceTaker);
                    if (playerMoveTargetReached(m_setPieceTaker)) {
                        playerStopRunning(m_setPieceTaker);
                        playerSetAnimation(m_setPieceTaker, 0);
                    } else {
                        m_setPieceTaker[17] = 65;
                        m_setPieceTaker[23] = 47;
                        m_setPieceTaker[6] &= ~0x1000;
                        playerSelectMovementAnimation(m_setPieceTaker);
                    }
                } else if (GameLogic.m_matchSubState == 28) {
                    calculateFreeKickRunUpPosition(m_setPieceTaker);
                    if (!playerMoveTargetReached(m_setPieceTaker)) {
                        m_setPieceTaker[17] = 65;
                        m_setPieceTaker[23] = 47;
                        m_setPieceTaker[6] &= ~0x1000;
                        playerSelectMovementAnimation(m_setPieceTaker);
                    } else {
                        playerStopRunning(m_setPieceTaker);
                        m_setPieceTaker[6] |= 0x1000;
                        playerSelectMovementAnimation(m_setPieceTaker);
                        m_setPieceTaker[22] = m_setPieceTaker[35];
                        m_setPieceTaker[21] = m_setPieceTaker[35];
                        m_ballStorage[11] = m_setPieceTaker[35];
                        if (GameLogic.m_setPieceMode == 1) {
                            playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 141);
                            GameLogic.setState(9, 29, -1, -1);
                            return result;
                        } else if (GameLogic.m_setPieceMode == 0 && GameLogic.m_controller[team].m_shootBall && !GameLogic.m_controller[team].m_blockShoot) {
                            playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 142);
                            m_setPieceTaker[23] = 256;
                            GameLogic.setState(9, 30, -1, -1);
                            return result;
                        }
                    }
                }
            }
        } else if (GameLogic.m_matchState == 8) {
            m_setPieceTaker[22] = m_setPieceTaker[35];
            if (GameLogic.m_controller[team].m_shootBall) {
                playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 63);
                GameLogic.setState(8, 15, -1, -1);
                return result;
            }
        } else {
            m_setPieceTaker[22] = m_setPieceTaker[35];
        }
        return result;
    }

    public static final boolean playerUpdateStateHumanControl(int[] player, int team) {
        boolean result = false;
        if (GameLogic.m_gameMode == 99 || (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4)) {
            playerSetState(player, 0, 0, 0);
            boolean handled = true;
            return true;
        } else if (ballIsPossessed() && ballGetLastTouchPlayerID() == 0) {
            playerSetState(player, 0, 0, 0);
            boolean handled = true;
            return true;
        } else if (player == GameLogic.m_controller[team].m_controlPlayer) {
            if (GameLogic.m_matchState == 2) {
                if ((player[6] & 0x2000) != 0) {
                    playerSetState(player, 0, 0, 139);
                    return result;
                } else {
                    if (GameLogic.m_controller[team].m_microGame.inProgress()) {
                        result = true;
                    }
                    if (GameLogic.m_controller[team].m_hcpSprint || GameLogic.m_controller[team].m_microGame.inProgress() || GameLogic.m_controller[team].m_homeInOnBall) {
                        if (Trajectory.isBallUnderTrajectoryControl()) {
                            player[17] = 264;
                        } else if (player[36] >= 5 && !GameLogic.m_controller[team].m_microGame.inProgress() || !ballIsPossessed() || ballGetLastTouchPlayer() == player) {
                            player[17] = 260;
                        } else {
                            playerSetState(player, 0, 0, 93);
                        }
                    } else {
                        player[17] = 4352;
                    }
                    int[] lastTouchPlayer = ballGetLastTouchPlayer();
                    if (GameLogic.m_controller[team].m_microGame.inProgress() && GameLogic.m_controller[team].m_microGame.m_type == 0) {
                        if (player[36] > 4) {
                            GameLogic.m_controller[team].m_hcpSprint = true;
                            GameLogic.m_controller[team].m_microGame.updateTimeAllowed(3500);
                        } else {
                            GameLogic.m_controller[team].m_hcpSprint = false;
                        }
                        if (((player[6] & 0x800) == 0 || lastTouchPlayer[12] == team) && GameLogic.m_controller[team].m_microGame.m_state == 2) {
                            GameLogic.m_controller[team].m_microGame.cancelMicroGame();
                            ballSetDribbleDirection(lastTouchPlayer[14]);
                            lastTouchPlayer[21] = lastTouchPlayer[14];
                            lastTouchPlayer[17] |= 0x200;
                        }
                    }
                    if (GameLogic.m_controller[team].m_hcpSprint) {
                        player[17] |= 0x200;
                        player[23] = DDMath.max(player[23], 180);
                    } else {
                        player[17] &= ~0x200;
                    }
                }
            } else {
                player[17] &= ~0x200;
            }
            playerSelectMovementAnimation(player);
            return result;
        } else {
            playerSetState(player, 0, 0, 0);
            return result;
        }
    }

    public static final boolean playerUpdateStateTackled(int[] player, int team) {
        player[30]--;
        if (player[30] == GameRender.animationGetActionTime(player[60])) {
            objectResetVelocity(player);
        }
        if (--player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }
        return true;
    }

    public static final boolean playerUpdateStateGoalKick(int[] player, int team) {
        boolean result = true;
        player[17] = 68;
        if ((player[6] & 0x20) != 0) {
            m_ballStorage[10] = (player[9] << 1) | team;
            if (GameLogic.m_controller[team].m_passBall && !GameLogic.m_controller[team].m_longGoalKick) {
                if (player[32] != -1) {
                    AnimatePass(player, m_playerStorage[team][player[32]], 1, 2);
                }
                GameLogic.m_controller[team].m_passBall = false;
            } else if (GameLogic.m_controller[team].m_passBall && GameLogic.m_controller[team].m_longGoalKick) {
                if (player[33] != -1) {
                    AnimatePass(player, m_playerStorage[team][player[33]], 65536, 2);
                }
                GameLogic.m_controller[team].m_longGoalKick = false;
            } else {
                Clearance(player, team, 1);
                playerSetState(player, 0, 0, 26);
                GameLogic.setState(2, -1, -1, -1);
            }
        }
        return result;
    }

    public static final boolean playerUpdateStateWaitShortPassFromGoal(int[] player, int team) {
        if (ballIsInAPass()) {
            playerSetState(player, 0, 0, 0);
        }
        return false;
    }

    public static final boolean playerUpdateStateWaitShortPassFromThrowIn(int[] player, int team) {
        if (ballIsInAPass()) {
            playerSetState(player, 0, 0, 0);
        }
        return false;
    }

    public static boolean playerUpdateStateWaitLongPassFromGoalKick(int[] player, int team) {
        if (GameLogic.m_matchState != 17 && GameLogic.m_matchState != 14 && GameLogic.m_matchState != 10 && (m_ballStorage[6] & 4) != 0) {
            playerSetState(player, 0, 0, 0);
        }
        player[17] = 8193;
        player[23] = 180;
        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
            player[22] = player[35];
            playerSetAnimation(player, 0);
        }
        return false;
    }

    public static final boolean playerUpdateStateCornerKick(int[] player, int team) {
        boolean result = true;
        player[17] = 4;
        if ((player[6] & 0x20) != 0) {
            ballSetLastTouchPlayer(player);
            if (GameLogic.m_controller[team].m_passFromFreeKickByAI) {
                int randomRoll = DDMath.getPositiveRandom() % 100;
                int passFlags;
                if (randomRoll > 70) {
                passFlags = 4;
            } else if (randomRoll > 40) {
                passFlags = 2;
            } else {
                passFlags = 1;
            }
            AnimatePass(player, m_playerStorage[team][player[32]], passFlags, 2);
            GameLogic.m_controller[team].m_passFromFreeKickByAI = false;
            } else if (GameLogic.m_controller[team].m_passBall) {
                int[] passTarget = GameLogic.setPieceGetCurrentTarget();
                if (passTarget == null) {
                passTarget = GameLogic.nearestPlayerData(GameLogic.m_setPieceTargetObject, team, 0, player, null);
            }
                AnimatePass(player, passTarget, GameLogic.getSetPiecePassFlags() | 32, 2);
            }
            GameLogic.setState(2, -1, -1, -1);
        }
        return result;
    }

    public static final boolean playerUpdateStateInWall(int[] player, int team) {
        boolean result = false;
        if (GameLogic.m_matchState == 2) {
            if (GameLogic.m_matchPeriod != 6) {
                playerSetState(player, 0, 0, 0);
            }
        } else {
            player[17] = 1;
            if (playerMoveTargetReached(player)) {
                playerStopRunning(player);
                player[22] = player[35];
            }
        }
        return result;
    }

    public static boolean playerUpdateStatePassOrShoot(int[] player, int team) {
        boolean result = true;
        player[17] = 1;
        player[15] = m_ballStorage[0];
        player[16] = m_ballStorage[1];
        if (ballIsCloseEnoughToPlayerForAssumedCollision(player, player[0] + (DDMath.sin((player[22] + 128) & 255) * 256 >> 16), player[1] + (DDMath.cos((player[22] + 128) & 255) * 256 >> 16), 0)) {
            m_ballStorage[10] = (player[9] << 1) | team;
            if (GameLogic.m_controller[team].m_shootBall) {
                AnimateShot(player);
                GameLogic.m_controller[team].m_shootBall = false;
                GameLogic.m_setPieceShotType = true;
            } else if (GameLogic.m_controller[team].m_passFromFreeKickByAI) {
                int randomRoll = DDMath.getPositiveRandom() % 100;
                int passFlags;
                if (randomRoll > 70) {
                passFlags = 4;
            } else if (randomRoll > 40) {
                passFlags = 2;
            } else {
                passFlags = 1;
            }
            AnimatePass(player, m_playerStorage[team][player[32]], passFlags, 2);
            GameLogic.m_controller[team].m_passFromFreeKickByAI = false;
            } else {
                int[] passTarget = GameLogic.setPieceGetCurrentTarget();
                if (passTarget == null) {
                passTarget = GameLogic.nearestPlayerData(GameLogic.m_setPieceTargetObject, team, 0, player, null);
            }
                AnimatePass(player, passTarget, GameLogic.getSetPiecePassFlags(), 2);
            }
            GameLogic.setState(2, -1, -1, -1);
        }
        return result;
    }

    public static final boolean playerUpdateStateDefendSetPiece(int[] player, int team) {
        boolean result = false;
        player[23] = 42;
        player[17] = 10241;
        if (player[57] == 3) {
            player[17] |= 0x20;
            player[22] = player[35];
        }
        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
            playerSetAnimation(player, 0);
            if (GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6) {
                player[22] = player[35];
                if (GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6) {
                    if (--player[56] <= 0) {
                        player[56] = (MainFrame.m_inGameFrameRate / 2) + (DDMath.getPositiveRandom() % (MainFrame.m_inGameFrameRate * 6));
                        if (player[57] == 0) {
                            player[57] = 1;
                            playerSetAnimation(player, 29);
                        } else if (player[57] == 1) {
                            player[57] = 0;
                            playerSetAnimation(player, 30);
                        }
                        calculateMovePositionToSideOfPlayer(player, (new int[]{0, 1, 2, 3})[player[57]], 2);
                    }
                }
            } else {
                playerSetState(player, 12311, teamGetPitchSide(team) == 1 ? 32015 - (DDMath.getPositiveRandom() % 3089) : DDMath.getPositiveRandom() % 3089, 1);
                player[29] = 0;
            }
        }
        return result;
    }

    public static boolean playerUpdateStateOverlappingRun(int[] player, int team) {
        player[17] = 1;
        playerSelectMovementAnimation(player);
        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
            playerSetState(player, 0, 0, player[29]);
        }
        if (GameLogic.m_possession != team) {
            playerSetState(player, 0, 0, 71);
        }
        return false;
    }

    public static final boolean playerUpdateStateThrowIn(int[] player, int team) {
        player[30]--;
        int calcAngle = DDMath.calcAngle(player[0], player[1], 12311, 16007);
        if (getPassTarget(player) != null) {
            calcAngle = DDMath.calcAngle(player, getPassTarget(player));
        }
        if (player[0] < 12311) {
            DDMath.restrictRange(calcAngle, 32, 96);
        } else {
            DDMath.restrictRange(calcAngle, 160, 224);
        }
        player[22] = calcAngle;
        player[21] = calcAngle;
        // Release the ball to the receiver on the animation's action frame.
        if (player[30] == GameRender.animationGetActionTime(player[60])) {
            ballSetDrawnWithinFrame(player, false);
            m_ballStorage[6] &= -8193;
            int receiverIndex = player[32] != -1 ? player[32] : player[33];
            int[] receiver = m_playerStorage[team][receiverIndex];
            passBall(m_ballStorage, receiver, 8196);
            playerSetState(receiver, 0, 0, 10);
        }
        // Until then the ball is held at the thrower's position.
        if (player[30] > GameRender.animationGetActionTime(player[60])) {
            player[6] |= 256;
            m_ballStorage[6] |= 8192;
            m_ballStorage[0] = player[0];
            m_ballStorage[1] = player[1];
            m_ballStorage[2] = 486;
            m_ballStorage[5] = 0;
        }
        if (player[30] == 0) {
            playerSetState(player, 0, 0, player[29]);
        }
        return false;
    }

    public static final boolean playerUpdateStateWaitToTakeKickOff(int[] player, int team) {
        player[22] = player[35];
        player[3] = 0;
        player[4] = 0;
        player[17] = 0;
        return false;
    }

    public static final void playerSetStateCelebrateCupWon(int[] player, int x, int y) {
        player[59] = DDMath.getPositiveRandom() % 10;
    }

    public static final boolean playerUpdateStateCelebrateCupWon(int[] player, int team) {
        player[22] = player[22];
        player[3] = 0;
        player[4] = 0;
        player[17] = 0;
        return false;
    }
	// Declarations



	/**
	 * Keeps the goalkeeper at his formation position. When flag 0x20 is set and his team does not
	 * already hold the ball, the keeper takes possession and either takes a goal kick or clears the ball.
	 *
	 * @param p_player
	 * @param p_teamIndex - the keeper's team
	 */
	public static final boolean playerUpdateStateGoalkeeperFormation(int[] p_player, int p_teamIndex)
	{
		int    	_ballX
		, 		_ballY
		;

		boolean _status;
		int i;

		if (p_teamIndex == 1)
		{
			i = 10;
		}

		//  -------------------------------------------------------------------
		//	In the shootout game mode, or a shootout period of game mode 1, the keepers stand idle...

		if ( ( GameLogic.m_gameMode == 99 ) ||
			 ( (GameLogic.m_gameMode == 1 ) &&
			   (GameLogic.m_matchPeriod == 4) ) )
		{
			playerStopRunning(p_player);
			playerSetAnimation(p_player, 5);
		}
		else
		{
			playerRunToFormationPosition(p_player);
			p_player[17] |= 0x40;

			if (GameLogic.m_matchState == 8)
			{
				playerRunUsingPreciseTarget(p_player);
			}

			// Condition checks for whether we should animate keeper running or idle.
			if ( playerMoveTargetReached(p_player) || ballIsInTheGoal() || (GameLogic.m_matchState == 2) || (GameLogic.m_matchState == 8) )
			{
				if (playerMoveTargetReached(p_player)) // If the keeper is at it's destination.
				{
					p_player[30]--;
					if (p_player[30] <= 0)
					{
						playerSetAnimation(p_player, 5);
						playerStopRunning(p_player); // We only want to idle when the timer runs dry.
					}
					else
					{
						playerRunAtSetSpeed( p_player, 180 );
					}
				}
				else
				{
					p_player[30] = (MainFrame.m_inGameFrameRate / 4);
					if (p_player[60] != 64)
					{
						playerSetAnimation(p_player, 64);
					}
					playerRunAtSetSpeed( p_player, 180 );
				}
			}
			else
			{
				// The goalkeeper has moved from his position and is catching up.
				playerSetAnimation(p_player, 16);
				playerRunAtSetSpeed( p_player, 180 );
			}
		}

		p_player[21] = p_player[22] = p_player[35];

		//  -------------------------------------------------------------------
		//	Adjust the keeper based on the formation (keeper levels 1 and 2).

		GameFormation.keeperUpdateLevel1(p_teamIndex, p_player);

		if (GameLogic.m_matchPeriod != 4)
		{
			GameFormation.keeperUpdateLevel2(p_teamIndex, p_player);
		}
		else if (GameLogic.inShootoutView() && (GameLogic.m_matchSubState == 12 || GameLogic.m_matchSubState == 13))
		{
			p_player[0] = p_player[25];
		}

		if ( p_player[6] != 0 )
		{
			if ( ( p_player[6] & 0x20 ) != 0 )
			{
				if ( ( ballGetLastTouchPlayerTeam() != p_teamIndex ) || ( !ballIsPossessed() ) )
				{
					// Check whether the ball lies close to either goal line
					_status = false;

					_ballX  = m_ballStorage[0] - 12311;
					_ballY  = m_ballStorage[1];

					if ( ( ( _ballX > -5670) &&
						   ( _ballX < 5670) ) &&
						 ( ( ( _ballY > 0 ) && ( _ballY < 4633 ) ) ||
						   ( ( _ballY > 27382 ) && ( _ballY < 32015 ) ) ) )
					{
						_status = true;
					}
					else
					{
						_status = false;
					}

					teamSetPossession(p_player, m_teamStorage[ p_teamIndex ], p_teamIndex);

					if ( _status )
					{
						m_playerWithBall = p_player;
						playerSetState(p_player, 0, 0, 29);
					}
					else
					{
						Clearance(p_player, p_player[12], 1);
					}
				}
			}
		}

		return false;
	}

	/**
	 * While the opposing team dribbles the ball inside the keeper's 18-yard box, the keeper either
	 * switches to state 28 or tracks the ball. Otherwise he returns to state 26.
	 *
	 * @param p_player
	 * @param p_teamIndex - the keeper's team
	 */
	public static final boolean playerUpdateStateGoalkeeperRushDribbler(int[] p_player, int p_teamIndex )
	{
		boolean _status = false;

		boolean     _isAttackerInPena;
		int			_side;

		_side = teamGetPitchSide( p_teamIndex );

		//  -------------------------------------------------------------------
		//  First determine whether the ball has entered the 18-yard penalty area

		_isAttackerInPena = GameLogic.isObjectIn18YardBox( m_ballStorage, _side );

		if ( (GameLogic.m_possession != p_teamIndex) && (GameLogic.m_matchState == 2) &&
		     _isAttackerInPena && ballIsPossessed() )
		{
			if ( p_player[36] < 3 )
			{
				playerSetState(p_player, 0, 0, 28);
				return false;
			}
			else
			{
				p_player[17]    = 68;
				p_player[21] = p_player[22] = p_player[35];
				return false;
			}
		}

		playerSetState(p_player, 0, 0, 26);

	 	return _status;
	}

	/**
	 * Dive to no real position. The animation controls the positioning of the keeper.
	 * On the action frame the keeper takes the ball if it lies close enough in front of him.
	 *
	 * @param p_player
	 * @param p_teamIndex
	 */
	public static final boolean playerUpdateStateGoalkeeperDiveAtPlayersFeet(int[] p_player, int p_teamIndex)
	{
		if ( ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) ) )
		{
			// If the ball lies just ahead of the keeper then take possession
			if ( ballIsCloseEnoughToPlayerForAssumedCollision(p_player, ( p_player[0] + ( ( DDMath.sin(p_player[22]) * 256 ) >> 16 ) ),
				                                                        ( p_player[1] + ( ( DDMath.cos(p_player[22]) * 256 ) >> 16 ) ),
				                                                        p_player[2]))
		 	{
				teamSetPossession(p_player, m_teamStorage[ p_teamIndex ], p_teamIndex);
				ballSetAtPlayersFeet(p_player);

				objectResetVelocity(m_ballStorage);
				ballSetDrawnWithinFrame(p_player, true);
				ballSetCollision(false);

				// Stop control movement
				GameLogic.m_controller[0].setControlPlayer( null );
				GameLogic.m_controller[1].setControlPlayer( null );
			}
		}

		// After the action frame the dive slows down.
		if ( p_player[30] < GameRender.animationGetActionTime(p_player[60]) )
		{
			p_player[3] = ( ( p_player[3] * 200 ) >> 8 );
			p_player[4] = ( ( p_player[4] * 200 ) >> 8 );
		}

		p_player[30]--;
		if ( p_player[30] <= 0 )
	    {
			// Reset velocity for keeper
			objectResetVelocity( p_player );

			if ( ballIsPossessed() && ( p_player == ballGetLastTouchPlayer() ) )
			{
				playerSetState(p_player, 0, 0, 29);
			}
			else
			{
				playerSetState(p_player, 0, 0, 26);
			}
		}

	 	return true;
	}


	/**
	 * The goalkeeper holds the ball while a timer ticks down,
	 * then moves to his position before the goal kick.
	 * @param p_setPieceTaker
	 * @param p_teamIndex
	 */
	public static final boolean playerUpdateStateGoalkeeperHandKickWait(int[] p_setPieceTaker, int p_teamIndex)
	{
		// Ball is at arms length
		GameLogic.m_setPieceTaker = p_setPieceTaker;
		m_ballStorage[5] = 0;
		// Snap the keeper's facing to one of eight directions
		int angle = ((( p_setPieceTaker[22] + 16 ) & 0xE0) >> 5) << 5 ;

		m_ballStorage[0] = p_setPieceTaker[0] + ( DDMath.sin(angle) * p_setPieceTaker[7] >> 16 ) ;
		m_ballStorage[1] = p_setPieceTaker[1] + ( DDMath.cos(angle) * p_setPieceTaker[7] >> 16 ) ;
		m_ballStorage[2] = 358;
		m_ballStorage[5] = 0;

		// Waiting for ball....
		p_setPieceTaker[30] -= 1;

		// Change the state...
		if (p_setPieceTaker[30] <= 0)
		{
			if (( GameLogic.m_matchState == 1 &&
				GameLogic.m_matchSubState == 6 )
				|| GameLogic.m_matchState == 14)
			{
				p_setPieceTaker[17] = 65;
				if (playerMoveTargetReached( p_setPieceTaker ))
				{
					if (GameLogic.m_matchState != 14)
					{
						GameLogic.setState( 14, -1, 2, -1 );
					}
				}
				else
				{
					// Run to ideal position if you need to
					if ( p_setPieceTaker[60] != 11 )
					{
						ballSetDrawnWithinFrame(p_setPieceTaker, true);
						playerSetAnimation(p_setPieceTaker, 11);
					}
				}
			}
		}
		else if (p_setPieceTaker[60] != 56)
		{
			playerSetAnimation(p_setPieceTaker, 56);
		}


		// Skip straight to the kick by jumping the players to their positions
		if (GameLogic.m_controller[p_teamIndex].m_buttonThrough)
		{
			GameFormation.jumpPlayersToTheirPositions();
			GameLogic.m_controller[p_teamIndex].m_buttonThrough = false;

		}

	 	return false;
	}

	/**
	 * Throws the ball out.
	 * Teammate reacts
	 * @param p_player
	 */
	public static final boolean playerUpdateStateGoalkeeperThrowBallOut(int[] p_player, int p_teamIndex)
	{
		boolean  _status = false;
		int[] _nearestPlayerData = null;
		int	 _x = 0, _y = 0   ;

		int teamIndex = p_teamIndex;
		if ((GameLogic.m_gameMode == 2 ) && (p_teamIndex == 1))
		{
			teamIndex = 0;
		}

		if ( p_player[32] != -1 )
		{
			_nearestPlayerData = m_playerStorage[p_teamIndex][p_player[32]];
			_x                 = _nearestPlayerData[0] - p_player[0] ;
			_y                 = _nearestPlayerData[1] - p_player[1] ;

		}
		else
		{
			_nearestPlayerData = GameLogic.nearestPlayerData(p_player, teamIndex, 0 );

			if ( _nearestPlayerData == null)
			{
				return false;
			}

			_x = _nearestPlayerData[0] - p_player[0] ;
			_y = _nearestPlayerData[1] - p_player[1] ;

			DDDebug.msg("PASSING: error, no short pass target for the keeper to throw to");
		}

		// Face the receiver
		p_player[22] = DDMath.atan( _x, _y ) & 0xFF ;
		p_player[30]-- ;

		if ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) )
		{
			ballSetLastTouchPlayer(p_player);
			ballSetCollision(true);
			ballSetDrawnWithinFrame(p_player, false);
			m_ballStorage[0] = p_player[0] + 0 ;
			m_ballStorage[1] = p_player[1] + ( ( 140 * DDMath.cos(p_player[14]) ) >> 16 ) ;
			m_ballStorage[2] = p_player[2] + ( 460 ) ;

			passBall(m_ballStorage, _nearestPlayerData, 1);

			playerSetState(_nearestPlayerData, 0, 0, 10);

			GameLogic.setState( 2 , -1, -1, -1 );
			GameLogic.m_controller[p_teamIndex].resetAllActions();

		}
		else if ( p_player[30] > GameRender.animationGetActionTime(p_player[60]) )
		{
			// The keeper still holds the ball
			ballSetDrawnWithinFrame(p_player, true);
		}

		if ( p_player[30] <= 0 )
		{
			playerSetState(p_player, 0, 0, p_player[29]);
		}

		return _status;
	}

	/**
	 * The keeper kicks the ball long to the chosen pass target.
	 * @param p_player
	 */
	public static final boolean playerUpdateStateGoalkeeperDropKick(int[] p_player, int p_teamIndex)
	{
		boolean  _status             = false;
		int     _x                  = 0
		, 		_y                  = 0
		;
		int[] _nearestPlayerData = null;

		if ( p_player[33] != -1 )
		{
			// In game mode 2 the second team's pass target is read from the other team's storage
			if ( (GameLogic.m_gameMode == 2) && (p_teamIndex == 1) )
			{
				_nearestPlayerData = m_playerStorage[p_teamIndex^1][p_player[33]];
			}
			else
			{
				_nearestPlayerData = m_playerStorage[p_teamIndex][p_player[33]];
			}

			_x     = _nearestPlayerData[0] - p_player[0] ;
			_y     = _nearestPlayerData[1] - p_player[1] ;

		}
		else
		{
			DDDebug.msg("PASSING: error, no long pass target for the keeper to throw to");
			return _status;
		}

		p_player[22]              = p_player[14];
		p_player[30]-- ;

		if ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) )
		{
 			// record last touch
			ballSetLastTouchPlayer(p_player);
			ballSetDrawnWithinFrame(p_player, false);
			ballSetCollision(true);

			m_ballStorage[0] = p_player[0] + 0 ;
			m_ballStorage[1] = p_player[1] + ( ( 409 * DDMath.cos(p_player[14]) ) >> 16 ) ;
			m_ballStorage[2] = p_player[2] + ( 204 );

			m_ballInSwerveCross = false;

			passBall(m_ballStorage, _nearestPlayerData, 1024);
			playerSetState(_nearestPlayerData, 0, 0, 10);

			GameLogic.m_controller[p_teamIndex].resetAllActions();
			GameLogic.setState( 2 , -1, -1, -1 );
		}
		else if ( p_player[30] > GameRender.animationGetActionTime(p_player[60]) )
		{
			// The keeper still holds the ball
			ballSetDrawnWithinFrame(p_player, true);
		}

		if ( p_player[30] <= 0 )
		{
			playerSetState(p_player, 0, 0, p_player[29]);
		}


 		return _status;
	}

	/**
	 * Goalkeeper waits for an incoming shot and switches to the queued save state
	 * once the ball is close enough in time to its target.
	 *
	 * @param p_playerObject0
	 */
	public static final boolean playerUpdateStateWaitShot(int[] p_playerObject0, int p_team0)
	{
		boolean    _status             = false;


		int _threshold            = 5
		;

		// Threshold is the time left in the next state's animation after its action frame
		if ( ( (p_playerObject0[29]) != 0) && ((p_playerObject0[29])!= 26) )
		{
			int _index = ((p_playerObject0[29]) * 4);

			if (m_stateLookUpTable[(_index + 0)] > 0)
			{
				if (GameRender.animationGetActionTime(m_stateLookUpTable[(_index + 0)]) > 0)
				{
					_threshold = (GameRender.animationGetDuration(m_stateLookUpTable[(_index + 0)]) - GameRender.animationGetActionTime(m_stateLookUpTable[(_index + 0)]));
				}
			}
		}

		if (p_playerObject0[29] == 188)
		{
			_threshold = 15 ;
		}

		int _time        = 0
		;

		int     _index
		;

		if ( Trajectory.isBallUnderTrajectoryControl() && ( m_shotTargetObject[0] == Trajectory.getEndX(0) ) && ( m_shotTargetObject[1] == Trajectory.getEndY(0) ) && ( m_shotTargetObject[2] == Trajectory.getEndZ(0) ) )
		{
			_time        = Trajectory.getTimeToTarget(0);
		}
		else
		{
			_time = m_ballStorage[4] != 0 ? ( (m_shotTargetObject[1] - m_ballStorage[1]) / (m_ballStorage[4]) ) : 100;
			_time = DDMath.max(_time, 0);
		}

		if (( ( ballIsInAShot() == false ) && ( Trajectory.isBallUnderTrajectoryControl() == false ) ) || ballIsPossessed())
		{
			if ( ballIsInTheGoal() )
			{
				playerSetState(p_playerObject0, 0, 0, p_playerObject0[29]);
			}
			else
			{
				playerSetState(p_playerObject0, 0, 0, 26);
			}
		}
		else
		{
			int _offset = 0 ;

			if ( p_playerObject0[29] >= 39 &&  p_playerObject0[29] <= 58)
			{
				// Dive states: flag 0x10000 in the dive table lets the keeper dive one frame earlier
				_index = ( ( p_playerObject0[29] - 39 ) * 5 ) ;

				if ( ( m_goalkeeperDiveTable[_index + 4] & 0x10000 ) != 0 )
				{
					_offset = 1 ;
				}

				if (GameLogic.m_matchPeriod == 4)
				{
					if (p_playerObject0[29] != 39)
					{
						_offset -= 4    ;
					}
				}

			}
			if (_time + _offset <= _threshold)
			{
				playerSetState(p_playerObject0, 0, 0, p_playerObject0[29]);

			}
		}


		return _status;
	}


	/**
	 * The player turns on the spot with the ball, rolling it backwards, and then dribbles on.
	 *
	 * @param p_playerObject0
	 */
	public static final boolean playerUpdateStateStationary180(int[] p_playerObject0, int p_team0)
	{
		ballSetCollision(false);

		p_playerObject0[6]         |= 0x40 ;
		p_playerObject0[22]         = p_playerObject0[56];

		if ( ( GameLogic.m_matchState == 2 ) && ( ballGetLastTouchPlayer() == ( p_playerObject0 ) ) )
		{
			if ( p_playerObject0[59] < 1 )
			{
				ballSetDrawnWithinFrame(p_playerObject0, true);
			}
			else
			{
				ballSetDrawnWithinFrame(p_playerObject0, false);
			}

			int _strength = (int) ( 2048.0 / MainFrame.m_inGameFrameRate ) ;

			m_ballStorage[3] = ( ( DDMath.sin( ( ( p_playerObject0[22] + 128 ) & 0xFF ) ) * _strength ) >> 16 ) ;
			m_ballStorage[4] = ( ( DDMath.cos( ( ( p_playerObject0[22] + 128 ) & 0xFF ) ) * _strength ) >> 16 ) ;

			p_playerObject0[30]--;

			if (p_playerObject0[30] <= 0)
			{
				p_playerObject0[22]        = p_playerObject0[21]         = m_ballStorage[11];
				ballSetAtPlayersFeet(p_playerObject0);

				playerStopRunning(p_playerObject0);

				playerSetState(p_playerObject0, 0, 0, 9);
			}
		}
		else
		{
			playerSetState(p_playerObject0, 0, 0, 0);

			ballSetDrawnWithinFrame(p_playerObject0, false);
			ballSetCollision(true);
		}

		return true;
	}

	/**
	 * The player turns with the ball, drags it back and then runs on with it.
	 *
	 * @param p_playerObject0
	 */
	public static final boolean playerUpdateState180(int[] p_playerObject0, int p_team0)
	{
		int _strength = (int) ( 2585.6 / MainFrame.m_inGameFrameRate ) ;

		if ( ( GameLogic.m_matchState == 2 ) && ( ballGetLastTouchPlayer() == ( p_playerObject0 ) ) )
		{

			if (ballIsCloseEnoughToPlayerForAssumedCollision(p_playerObject0, p_playerObject0[0], p_playerObject0[1], 0))
			{
				ballSetCollision(false);
			}


			p_playerObject0[6]         |= 0x40 ;
			p_playerObject0[22]         = p_playerObject0[56];

			if ( p_playerObject0[30] == ( GameRender.animationGetActionTime(p_playerObject0[60]) ) )
			{
				m_ballStorage[6] &= ~0x80 ;

				if (ballIsCloseEnoughToPlayerForAssumedCollision(p_playerObject0, p_playerObject0[0], p_playerObject0[1], 0))
				{
					m_ballStorage[5] = 0;
					m_ballStorage[2] = 0;

					ballSetDrawnWithinFrame(p_playerObject0, false);
				}
				else
				{
					// The ball was out of reach on the action frame
					p_playerObject0[6] |= 0x800000;
				}

				m_ballStorage[6] |= 0x80 ;
			}

			if ( p_playerObject0[59] == ( GameRender.animationGetTempo(p_playerObject0[60]) * 2 ) )
			{
				if ( ( (p_playerObject0[6]) & 0x800000 ) == 0 )
				{
					m_ballStorage[3] = ( ( DDMath.sin( ( p_playerObject0[22]  ) & 0xFF ) * (GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED >> 2) ) >> 16 ) ;
					m_ballStorage[4] = ( ( DDMath.cos( ( p_playerObject0[22] ) & 0xFF ) * (GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED >> 2) ) >> 16 ) ;

				}

				int _x = ( DDMath.sin(p_playerObject0[22]) * ( 128 ) ) ;
				int _y = ( DDMath.cos(p_playerObject0[22]) * ( 128 ) ) ;
				p_playerObject0[0] += ( _x >> 16 ) ;
				p_playerObject0[1] += ( _y >> 16 ) ;
				GameLogic.m_controller[p_team0].m_controlPlayerMoveTimer = -1;
				playerStopRunning(p_playerObject0);
			}
			else if ( p_playerObject0[59] > ( GameRender.animationGetTempo(p_playerObject0[60]) * 3 ) )
			{
				GameLogic.m_controller[p_team0].m_controlPlayerMoveTimer = p_playerObject0[59] * GameRender.animationGetTempo(48);
				p_playerObject0[23]  = 100 ;
				p_playerObject0[6] |= 0x10000;

				if ( ( (p_playerObject0[6]) & 0x800000 ) == 0 )
				{
					m_ballStorage[3] = ( ( DDMath.sin( ( p_playerObject0[22] + 128 ) & 0xFF ) * _strength ) >> 16 ) ;
					m_ballStorage[4] = ( ( DDMath.cos( ( p_playerObject0[22] + 128 ) & 0xFF ) * _strength ) >> 16 ) ;
				}
			}

			p_playerObject0[30]--;

			if (p_playerObject0[30] <= 0 )
			{
				if ((p_playerObject0[6] & 0x800000) == 0)
				{

					p_playerObject0[22] = p_playerObject0[21]         = m_ballStorage[11];
					playerSetState(p_playerObject0, 0, 0, 9);
					p_playerObject0[6]                        &= ~0x10000;
				}
				else
				{

					playerSetState(p_playerObject0, 0, 0, 34);

				}
			}
		}
		else
		{
			playerSetState(p_playerObject0, 0, 0, 0);

			if ( ( GameFormation.getPlayerType(ballGetLastTouchPlayer()[52]) != 0 ) )
			{
				ballSetDrawnWithinFrame(p_playerObject0, false);
				ballSetCollision(true);
			}
		}

		return true;
	}

	/**
	 * The player chases the loose ball and takes possession when he reaches it.
	 * @param p_playerObject0
	 */
	public static final boolean playerUpdateStateChaseBall(int[] p_playerObject0, int p_team0 )
	{
		boolean     _status             = false;

		if ( ( !ballIsPossessed() && !keeperGrabbedBall() && GameLogic.m_matchState == 2 ) || ( p_playerObject0 == GameLogic.m_quickPlayMomentSetPieceTargetObject && GameLogic.m_quickPlayMomentTriggeredTimer > 0 ) )
		{
			if ( ballIsInTheGoal() == false)
			{
				if (teamGetControlType(p_team0) == 2)
				{
					GameLogic.m_controller[p_team0].setControlPlayer(p_playerObject0);
				}

				// Sets run animations
				playerSelectMovementAnimation(p_playerObject0);

				p_playerObject0[17] = (Trajectory.isBallUnderTrajectoryControl() ? 8 : 4) | 0x40 ;

				if ( ( p_playerObject0[17] & 0x200 ) == 0 && ( ballIsInAPass() == false ) && ( ( p_playerObject0[31] % 100 < 30 ) ) )
				{
					p_playerObject0[17] |= 0x200;
				}
				else
				{
					p_playerObject0[17] |= 0x2000;
				}

				if (p_playerObject0[48] == 0)
				{
					if (projectedBallCollisionWithSpecifiedAnimation(18, p_playerObject0[0], p_playerObject0[1], 0))
					{
						playerSetState(p_playerObject0, 0, 0, 160);
					}
				}
				else
				{
						if ( GameLogic.m_controller[p_team0].m_clearBall == true )
						{
							if (playerCheckPotentialClearenceActions(p_playerObject0, p_team0) == true)
							{
								return _status;
							}
						}
						else
						{
							if (GameLogic.m_controller[p_team0].m_firstTimePass == true)
							{
								if (playerCheckPotentialFirstTimePassingActions(p_playerObject0, p_team0) == true)
								{
									return _status;
								}
							}
						}

						if ( ( ( ballIsCloseEnoughToPlayerForAssumedCollision(p_playerObject0) ) &&
							   ( ( m_ballStorage[2] < 243 ) ) ) ||
							 ( playerHasCollidedWithTheBall(p_playerObject0) ) )
						{
							int[] _lastTouchPlayer          = ballGetLastTouchPlayer()
							;
							int _lastTouchPlayerTeam     = ballGetLastTouchPlayerTeam()
							;

							if (GameLogic.m_possession != _lastTouchPlayerTeam)
							{
								GameLogic.beAProCheckIfBAPStatAchieved(12, _lastTouchPlayer, null);
							}

							if (checkIfChasedBallIsCloseToEdgeOfPitch(p_playerObject0))
							{
								playerStopRunning(p_playerObject0)          ;

								teamSetPossession(p_playerObject0, m_teamStorage[ p_playerObject0[12] ], p_playerObject0[12]);

								GameLogic.m_controller[p_team0].m_controlPlayerMoveTimer = -1;
								m_playerWithBallDribbleSpeed = 0        ;
								p_playerObject0[23]  = 0 ;
								playerSetAnimation(p_playerObject0, 67);
							}
							else
							{
								teamSetPossession(p_playerObject0, m_teamStorage[ p_playerObject0[12] ], p_playerObject0[12]);
							}
						}

					}

					return _status;
				}
				else
				{
						playerSetState(p_playerObject0, 0, 0, 0);

				}
		}
		else
		{
			playerSetState(p_playerObject0, 0, 0, p_playerObject0[29]);

		}

		return true;
	}



	/*
	* Attempt to grab the ball above the head if it is within reach
	*
	* Award the player with a possession.
	*/
	public static final boolean playerUpdateStateGoalKeeperCatchBallAboveHead(int[] p_player, int p_team )
	{
		boolean _status = false;

		p_player[30]--         ;

		if ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) )
		{
			if ( ballIsCloseEnoughToPlayerForAssumedCollision(p_player, p_player[0], p_player[1], p_player[2] + 486 )  )
			{
				// Stop the ball from really moving
				objectResetVelocity(m_ballStorage);

				// Caught the ball
				teamSetPossession(p_player, m_teamStorage[ p_team ], p_team);

				p_player[29] = 29;

			}

			playerStopRunning(p_player);

		}

		if ( p_player[30] == 0 )
		{
			playerSetState(p_player, 0, 0, p_player[29]);
		}

		return _status;
	}


	/*
	* Stationary holding until the timer runs out
	*/
	public static final boolean playerUpdateStateHoldPosition(int[] p_playerObject0, int p_team0)
	{

		boolean _status = false;

		p_playerObject0[30]--         ;


		if ( p_playerObject0[30] <= 0 )
		{
			playerSetState(p_playerObject0, 0, 0, p_playerObject0[29]);
		}

		return _status;
	}




	/*
	* Pass the ball on the action frame of the pass animation to the stored pass target
	*/

	public static final boolean playerUpdateStatePassBall(int[] p_player, int p_team )
	{
		boolean _status = true;

		p_player[30]--         ;


		if ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) )
		{
			int _tick =  m_ballStorage[10];

			if (( m_animationPassTarget != null ) && ((p_player == ballGetLastTouchPlayer()) || (GameLogic.m_controller[p_team].m_firstTimePass == true)) )
			{

				ballSetLastTouchPlayer(p_player);
				GameLogic.m_controller[p_team].m_firstTimePass = false;
				DDDebug.msg( "PASSING: call pass ball from animation pass ball state" );
				passBall(m_ballStorage, m_animationPassTarget, m_animationPassFlags);

				p_player[6] |= 0x40;

				if ( ( m_animationPassFlags & 0x40 ) == 0 )
				{
					if ( m_animationPassTarget != GameLogic.m_setPieceTargetObject)
					{
						if (((m_animationPassFlags & 8) != 0) && Trajectory.isBallUnderTrajectoryControl() && (Trajectory.getTimeToTarget(0) > 10))
						{
							playerSetState( m_animationPassTarget, 0, 0, 183  );
						}
						else
						{

							playerSetState(m_animationPassTarget, 0, 0, 10);

						}
					}

					// Hand human control over to the receiver
					if (	(teamGetControlType( p_team ) == 2) &&
							( p_player == GameLogic.m_controller[p_team].m_controlPlayer ) &&
							( m_animationPassTarget != GameLogic.m_setPieceTargetObject) )
					{
						GameLogic.m_controller[p_team].setControlPlayer(m_animationPassTarget);

					}
				}
				else
				{
					GameLogic.m_controller[p_team].setControlPlayer(null);

				}
			}

		}

		if ( p_player[30] == 0 )
		{
			playerSetState(p_player, 0, 0, p_player[29]);

			// Ensure that there is link-up with the new control player if the control player is passing
			if (	(teamGetControlType( p_team ) == 2) &&
					( p_player == GameLogic.m_controller[p_team].m_controlPlayer ) &&
					( m_animationPassTarget != GameLogic.m_setPieceTargetObject) )
			{
				GameLogic.m_controller[p_team].setControlPlayer(m_animationPassTarget);

			}

			if ( GameLogic.m_matchNextState != -1 )
			{
				if ( ( GameLogic.m_matchState != 3 ) &&  ( GameLogic.m_matchState != 1 ) )
				{
					GameLogic.setState( GameLogic.m_matchNextState, -1, -1, -1 );
				}
			}
		}

		return _status;
	}




	/**
	 * turns the player towards his shot direction and kicks the ball at the action frame.
	 */
	public static final boolean playerUpdateStateShootBall( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[30]--;
		if ( player[22] != player[14] )
		{
			//turn at most 32 angle units per frame
			int iTurn = DDMath.max( DDMath.min( DDMath.calcTurnAngle( player[22], player[14] ), 32 ), -32 );
			player[21] = player[22] += iTurn;
			if ( player[30] <= GameRender.animationGetActionTime( player[60] ) )
			{
			}
		}
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			int iX = player[0];
			int iY = player[1];
			if ( ( m_ballStorage[10] & 1 ) == iTeam && m_ballStorage[10] >> 1 == player[9]
					&& ballIsCloseEnoughToPlayerForAssumedCollision( player, iX, iY, 576 ) )
			{
				ballSetLastTouchPlayer( player );
				int iShotType = shootCalculateShotType( player, iTeam, m_idealShotType );
				shootKickBall( player, shootAim( player, iTeam, iShotType >> 2, iShotType & 3 ) );
				player[6] |= 0x40;
				theOneWhoShoot = player;
				shootingPlayerFrameCnt = 10;
				GameLogic.m_setPieceShotType = false;
			}
			else
				player[29] = 14;
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( teamGetControlType( iTeam ) == 2 )
				GameLogic.m_controller[iTeam].setControlPlayer( null );
		}
		return bHandled;
	}

	/**
	 * runs to the pass line and picks a fitting interception animation.
	 */
	public static final boolean playerUpdateStateInterceptPass( int[] player, int iTeam )
	{
		boolean bHandled = false;
		if ( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			player[21] = player[22] = player[35];
		}
		else
		{
			playerRunToMovePosition( player );
			playerRunAtSetSpeed( player, 256 );
			playerRunUsingPreciseTarget( player );
		}
		playerSelectMovementAnimation( player );
		if ( !ballIsInAPass() )
			playerSetState( player, 0, 0, 0 );

		if ( !playerMoveTargetReached( player ) )
		{
			if ( projectedBallCollisionWithSpecifiedAnimation( 22, player[15], player[16], 0 ) )
			{
				playerSetState( player, player[15], player[16], 175 );
				return bHandled;
			}
			if ( projectedBallCollisionWithSpecifiedAnimation( 77, player[15], player[16], 217 ) )
			{
				playerSetState( player, player[15], player[16], 176 );
				return bHandled;
			}
		}
		if ( projectedBallCollisionWithSpecifiedAnimation( 80, player[15], player[16], 0 ) )
		{
			playerSetState( player, 0, 0, 168 );
			return bHandled;
		}
		if ( projectedBallCollisionWithSpecifiedAnimation( 1, player[15], player[16], 320 ) )
		{
			playerSetState( player, 0, 0, 170 );
			return bHandled;
		}
		if ( projectedBallCollisionWithSpecifiedAnimation( 82, player[15], player[16], 486 ) )
		{
			playerSetState( player, 0, 0, 169 );
			return bHandled;
		}
		if ( playerHasCollidedWithTheBall( player ) )
		{
		}
		return bHandled;
	}

	/**
	 * runs beside the marked opponent or to the ball's bounce position to fight for the ball.
	 */
	public static final boolean playerUpdateStateRunToJostleForTheBall( int[] player, int iTeam )
	{
		int[] markTarget = playerGetMarkTarget( player );
		boolean bHandled = false;
		player[17] = 10241;
		player[23] = 360;
		if ( GameLogic.m_matchState != 2 && GameLogic.m_matchState != 17 )
		{
			playerSetState( player, 0, 0, 0 );
			return bHandled;
		}
		if ( markTarget != null )
		{
			//position on the far side of the opponent, away from the ball
			int iAngle = DDMath.calcAngle( markTarget, m_ballStorage ) + 128 & 0xff;
			player[15] = markTarget[0] + ( DDMath.sin( iAngle ) * 498 >> 16 );
			player[16] = markTarget[1] + ( DDMath.cos( iAngle ) * 498 >> 16 );
			if ( markTarget[28] != 10 )
			{
				playerSetState( player, 0, 0, 0 );
				return bHandled;
			}
		}
		else
		{
			GameLogic.ballCalculateFutureBouncePosition();
			player[15] = GameLogic.m_ballBouncePositionX;
			player[16] = GameLogic.m_ballBouncePositionY;
			if ( ballIsPossessed() )
			{
				playerSetState( player, 0, 0, 0 );
				return bHandled;
			}
		}
		if ( playerMoveTargetReached( player ) )
		{
			player[22] = player[35];
			playerStopRunning( player );
			if ( markTarget != null && Trajectory.isBallUnderTrajectoryControl() && Trajectory.getTimeToTarget( 0 )
					== GameRender.animationGetDuration( 63 ) + GameRender.animationGetFramesUntilAction( 2 ) )
			{
				markTarget[6] &= ~1;
				playerSetState( player, markTarget[0], markTarget[1], 153 );
				return bHandled;
			}
		}
		playerSelectMovementAnimation( player );
		return bHandled;
	}

	/**
	 * waits out the shove, then goes on depending on where the ball comes down.
	 */
	public static final boolean playerUpdateStateShoveOpponentForwards( int[] player, int iTeam )
	{
		if ( --player[30] <= 0 )
		{
			if ( Trajectory.isBallUnderTrajectoryControl() )
			{
				if ( DDMath.calcHorizontalDistSquared( player, Trajectory.getEndX( 0 ), Trajectory.getEndY( 0 ) ) < 1638400 )
					playerSetState( player, 0, 0, 10 );
				else
					playerSetState( player, 0, 0, 0 );
			}
			else
				playerSetState( player, 0, 0, 0 );
		}
		else
		{
			player[22] = player[35];
			playerStopRunning( player );
		}
		return false;
	}

	/**
	 * slide tackle: clears the ball if it is in front of the player at the action frame.
	 */
	public static final boolean playerUpdateStateSlideToInterceptBall( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1000;
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, player[0] + ( DDMath.sin( player[22] ) * 384 >> 16 ),
					player[1] + ( DDMath.cos( player[22] ) * 384 >> 16 ), player[2] ) )
				Clearance( player, iTeam, 0 );
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 34;
		}
		return bHandled;
	}

	/**
	 * runs onto the ball and deflects it in the running direction.
	 */
	public static final boolean playerUpdateStateRunOntoInterception( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1040;
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			int iX = player[0] + ( DDMath.sin( player[22] ) * 256 >> 16 );
			int iY = player[1] + ( DDMath.cos( player[22] ) * 256 >> 16 );
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, iX, iY, player[2] ) )
			{
				m_ballStorage[0] = iX;
				m_ballStorage[1] = iY;
				//keep about 78% of the ball speed
				int iSpeed = ballGetSpeed() * 200 >> 8;
				m_ballStorage[3] = DDMath.sin( player[22] ) * iSpeed >> 16;
				m_ballStorage[4] = DDMath.cos( player[22] ) * iSpeed >> 16;
				Clearance( player, iTeam, 6 );
			}
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 34;
		}
		return bHandled;
	}

	/**
	 * goalkeeper runs to the pass line and picks a catching or diving animation.
	 */
	public static final boolean playerUpdateStateKeeperInterceptPass( int[] player, int iTeam )
	{
		boolean bHandled = false;
		if ( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			player[21] = player[22] = player[35];
		}
		else
		{
			playerRunToMovePosition( player );
			playerRunUsingPreciseTarget( player );
			playerRunAtSetSpeed( player, 360 );
		}
		if ( !ballIsInAPass() )
		{
			playerSetState( player, 0, 0, 26 );
			return bHandled;
		}
		if ( !projectedBallCollisionWithSpecifiedAnimation( 12, player[15], player[16], 716 )
				&& !projectedBallCollisionWithSpecifiedAnimation( 12, player[15], player[16], 563 )
				&& !projectedBallCollisionWithSpecifiedAnimation( 12, player[15], player[16], 409 ) )
		{
			if ( projectedBallCollisionWithSpecifiedAnimation( 54, player[15], player[16], 307 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetDuration( 54 )
						- GameRender.animationGetActionTime( 54 ) );
				player[15] = GameLogic.m_futureBallObject[0];
				player[16] = GameLogic.m_futureBallObject[1];
				playerSetState( player, player[15], player[16], 179 );
				return bHandled;
			}
			if ( projectedBallCollisionWithSpecifiedAnimation( 83, player[15], player[16], 0 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 83 ) );
				player[15] = GameLogic.m_futureBallObject[0];
				player[16] = GameLogic.m_futureBallObject[1];
				playerSetState( player, player[15], player[16], 181 );
				return bHandled;
			}
			return bHandled;
		}
		GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 12 ) );
		playerSetMoveTargetPosition( player, GameLogic.m_futureBallObject[0], GameLogic.m_futureBallObject[1] );
		playerSetState( player, player[15], player[16], 178 );
		return bHandled;
	}

	/**
	 * goalkeeper jumps to the ball height and punches it away at the action frame.
	 */
	public static final boolean playerUpdateStateKeeperPunchBallAway( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1000;
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) + 2 )
		{
			GameLogic.ballCalculateFutureBallPosition( 2 );
			if ( GameLogic.m_futureBallObject[2] > 614 )
				player[5] = ( GameLogic.m_futureBallObject[2] - 614 + 2 * GameLogic.GRAVITY_PER_FRAME ) / 2;
		}
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			player[22] = player[35];
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, player[0] + ( DDMath.sin( player[22] ) * 256 >> 16 ),
					player[1] + ( DDMath.cos( player[22] ) * 256 >> 16 ), player[2] ) )
			{
				ballSetLastTouchPlayer( player );
				Clearance( player, iTeam, 5 );
			}
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 79;
		}
		return bHandled;
	}

	/**
	 * goalkeeper moves into position for a long shot and picks a save animation when it is close.
	 */
	public static final boolean playerUpdateStateGoalKeeperCatchShotFromDistance( int[] player, int iTeam )
	{
		boolean bHandled = false;
		GameLogic.ballCalculateFutureBallPosition( 10 );
		if ( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			playerSetAnimation( player, 5 );
		}
		else
			playerRunToMovePosition( player );

		if ( ballIsPossessed() )
			playerSetState( player, 0, 0, 71 );

		if ( DDMath.calcHorizontalDistSquared( player, player[15], player[16] ) < 6553600 )
		{
			if ( projectedBallCollisionWithSpecifiedAnimation( 53, player[15], player[16], 716 )
					|| projectedBallCollisionWithSpecifiedAnimation( 53, player[15], player[16], 563 )
					|| projectedBallCollisionWithSpecifiedAnimation( 53, player[15], player[16], 409 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 53 ) );
				playerSetMoveTargetPosition( player, GameLogic.m_futureBallObject[0], GameLogic.m_futureBallObject[1] );
				playerSetState( player, player[15], player[16], 189 );
				return bHandled;
			}
			if ( projectedBallCollisionWithSpecifiedAnimation( 54, player[15], player[16], 307 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 54 ) );
				player[15] = GameLogic.m_futureBallObject[0];
				player[16] = GameLogic.m_futureBallObject[1];
				playerSetState( player, player[15], player[16], 179 );
				return bHandled;
			}
			if ( projectedBallCollisionWithSpecifiedAnimation( 83, player[15], player[16], 0 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 83 ) );
				player[15] = GameLogic.m_futureBallObject[0];
				player[16] = GameLogic.m_futureBallObject[1];
				playerSetState( player, player[15], player[16], 181 );
				return bHandled;
			}
		}
		return bHandled;
	}

	/**
	 * goalkeeper catches the ball with the body at the action frame.
	 */
	public static final boolean playerUpdateStateGoalKeeperCatchBallBody( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1000;
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, player[0], player[1], player[2] + 243 ) )
			{
				teamSetPossession( player, m_teamStorage[iTeam], iTeam );
				player[29] = 29;
			}
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
			if ( player[29] == 29 )
			{
				playerStopRunning( player );
				ballSetAtPlayersFeet( player );
				ballSetDrawnWithinFrame( player, true );
				m_ballStorage[2] = 230;
			}
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 79;
		}
		return bHandled;
	}

	/**
	 * goalkeeper catches a low ball in front of him at the action frame.
	 */
	public static final boolean playerUpdateStateGoalKeeperCatchBallLow( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1000;
		player[21] = player[22];
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, player[0] + ( DDMath.sin( player[22] ) * 384 >> 16 ),
					player[1] + ( DDMath.cos( player[22] ) * 384 >> 16 ), player[2] + 243 ) )
			{
				teamSetPossession( player, m_teamStorage[iTeam], iTeam );
				player[29] = 29;
			}
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] = player[3] * 200 >> 8;
			player[4] = player[4] * 200 >> 8;
			if ( player[29] == 29 )
			{
				playerStopRunning( player );
				ballSetAtPlayersFeet( player );
				ballSetDrawnWithinFrame( player, true );
			}
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 79;
		}
		return bHandled;
	}

	/**
	 * goalkeeper takes the ball and clears it at the action frame.
	 */
	public static boolean playerUpdateStateGoalKeeperClearance( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			int iX = player[0] + ( DDMath.sin( player[22] ) * 256 >> 16 );
			int iY = player[1] + ( DDMath.cos( player[22] ) * 256 >> 16 );
			int iHeight = player[2];
			if ( player[28] == 180 )
				iHeight += 153;
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, iX, iY, iHeight ) )
			{
				teamSetPossession( player, m_teamStorage[iTeam], iTeam );
				Clearance( player, iTeam, 1 );
				player[3] >>= 2;
				player[4] >>= 2;
			}
		}
		if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
		}
		if ( player[30] <= 0 )
			playerSetState( player, 0, 0, player[29] );
		return bHandled;
	}

	/**
	 * goalkeeper moves under a cross and waits until the ball arrives.
	 */
	public static boolean playerUpdateStateGoalKeeperReceiveCross( int[] player, int iTeam )
	{
		boolean bHandled = false;
		player[6] |= 1;
		player[17] = 193;
		if ( playerMoveTargetReached( player ) )
		{
			player[17] = 2113;
			if ( playerMoveTargetReached( player ) )
			{
				player[3] = 0;
				player[4] = 0;
				player[22] = player[21] = player[35];
			}
		}
		if ( player[30]-- <= 0 )
		{
			int iTimeToTarget = Trajectory.getTimeToTarget( 0 );
			if ( ( m_ballStorage[6] & 8 ) == 0 )
				playerSetState( player, 0, 0, 26 );
			else if ( iTimeToTarget <= 2 )
				playerSetState( player, 0, 0, player[29] );
		}
		return bHandled;
	}

	/**
	 * goalkeeper catches a cross once he touches the ball.
	 */
	public static boolean playerUpdateStateGoalKeeperCatchCross( int[] player, int iTeam )
	{
		boolean bHandled = false;
		player[6] |= 0x1001;
		player[17] = 1089;
		if ( player[29] != 29 && ( player[6] & 0x20 ) != 0 )
		{
			teamSetPossession( player, m_teamStorage[iTeam], iTeam );
			player[29] = 29;
			m_ballStorage[6] |= 0x2000;
			player[6] |= 0x100;
		}
		if ( player[2] == 0 )
			playerSetAnimation( player, 11 );
		else
			player[22] = player[21] = player[35];

		if ( --player[30] <= 0 )
			playerSetState( player, 0, 0, player[29] );
		return bHandled;
	}

	/**
	 * goalkeeper punches a cross away in a random direction around his facing.
	 */
	public static boolean playerUpdateStateGoalKeeperPunchCross( int[] player, int iTeam )
	{
		boolean bHandled = true;
		if ( ( player[6] & 0x20 ) != 0 && ( m_ballStorage[6] & 0x1000 ) != 0 )
		{
			int iAngle = player[14] + DDMath.getRandom() % 32 & 0xff;
			int iMinSpeed = (int) ( 4096.0 / MainFrame.m_inGameFrameRate );
			int iMaxSpeed = (int) ( 6579.2 / MainFrame.m_inGameFrameRate );
			int iSpeed = iMinSpeed + DDMath.getPositiveRandom() % ( iMaxSpeed - iMinSpeed );
			int iSpeedX = DDMath.sin( iAngle ) * iSpeed >> 16;
			int iSpeedY = DDMath.cos( iAngle ) * iSpeed >> 16;
			int iSpeedZ = iSpeed + DDMath.getRandom() % ( iSpeed >> 3 );
			Trajectory.removeFromTrajectory( m_ballStorage, 0 );
			m_ballStorage[3] = iSpeedX;
			m_ballStorage[4] = iSpeedY;
			m_ballStorage[5] = iSpeedZ;
			ballSetToFreeBall();
		}
		player[6] |= 0x1001;
		player[17] = 1089;
		player[22] = player[21] = player[35];
		if ( --player[30] <= 0 )
			playerSetState( player, 0, 0, player[29] );
		return bHandled;
	}

	/**
	 * runs into space for a through ball, then checks offside when the time is up.
	 */
	public static final boolean playerUpdateStateRunReadyForThroughBall( int[] player, int iTeam )
	{
		boolean bHandled = false;
		if ( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			playerFaceBall( player );
		}
		else
		{
			playerRunToMovePosition( player );
			playerRunAtSetSpeed( player, 256 );
			playerRunUsingPreciseTarget( player );
		}
		if ( --player[30] == 0 )
		{
			if ( GameLogic.isPlayerOffside( player ) )
				playerSetState( player, 0, 0, 105 );
			else
				playerSetState( player, 0, 0, 71 );
		}
		return bHandled;
	}

	/**
	 * waits for the failed header animation to finish.
	 */
	public static final boolean playerUpdateStateFailedJumpForHeader( int[] player, int iTeam )
	{
		if ( --player[30] == 0 )
			playerSetState( player, 0, 0, player[29] );
		return false;
	}
	
	
	
	
	
	public static final void playerUpdateVelocity(int [] player)
	{
		if (theOneWhoShoot == player)
		{
			shootingPlayerFrameCnt--;
			player[3] >>= 1;
			player[4] >>= 1;
			if (shootingPlayerFrameCnt == 0) theOneWhoShoot = null;
			return;
		}
		
		// The velocity is driven elsewhere while this flag is set
		if ((player[6] & 0x1000) != 0)
			return;
		
		boolean bAccelerate = true;
		int flags = player[17];
		
		// Update player movement
		int nSpeed = player[23];
		int nDesiredSpeed = 0;
		int [] playerData = player;

		if (playerData[9] != 0 && playerData == GameLogic.m_controller[playerData[12]].m_controlPlayer && playerData[28] != 10)	// Manual control
		{
			if (GameLogic.m_controller[playerData[12]].m_controlPlayerMoveTimer < 0 && !GameLogic.m_controller[playerData[12]].m_hcpSprint && (playerData[6] & 0x8000) == 0)
			{
				if (TouchscreenController.m_touchTargetMoveSpeed > 0 && GameLogic.m_matchState == 2)
				{
					nDesiredSpeed = TouchscreenController.m_touchTargetMoveSpeed;
				}
				else 
				{
					if (GameLogic.m_controller[playerData[12]].m_microGame.inProgress())
					{// Test if there is already microgames
						if (nSpeed != 0 && nSpeed < 180)
							nDesiredSpeed = 180;
						else
							bAccelerate = false;
					}
				}
			}
			else
			{
				if (flags == 0)
					nDesiredSpeed = 0;
				else
					nDesiredSpeed = (flags & 0x200) != 0 ? 360 : 256;
			}
		}

		int nFacingAngle = (flags & 0x1000) != 0 ? player[21] : player[22];

		if ((flags & 0x1f) != 0)
		{
			// A move should be occuring
			if ((flags & 2) != 0)
			{
				player[15] = player[25];
				player[16] = player[26];

				if (player[9] != 0 && GameLogic.m_matchState == 2)
					formationOffsetPlayerMovePosition(player);
			}
			else if ((flags & 4) != 0)
			{
				player[15] = m_ballStorage[0] + m_ballStorage[3] * 0;
				player[16] = m_ballStorage[1] + m_ballStorage[4] * 0;

				if (m_ballStorage[2] > 384)
				{
					GameLogic.ballCalculateFutureBouncePosition();
					
					player[15] = GameLogic.m_ballBouncePositionX;
					player[16] = GameLogic.m_ballBouncePositionY;
				}
			}
			else if ((flags & 8) != 0)
			{
				player[15] = Trajectory.getEndX(0);
				player[16] = Trajectory.getEndY(0);
			}
			else if ((flags & 0x10) != 0)
			{
				player[15] = m_passTargetObject[0];
				player[16] = m_passTargetObject[1];
			}
			{
				int dX			= player[15] - player[0];
				int dY			= player[16] - player[1];
				nFacingAngle	= DDMath.atan(dX, dY);

				if ((flags & 0x2000) != 0)
				{
					nDesiredSpeed = player[23];
				}
				else if ((flags & 0x20) != 0 && player[20] > 0)
				{
					int nRunTime = player[20]--;

					flags |= 0x40;

					int nDist = dX * dX + dY * dY;
					int speed2 = playerEstimatePotentialMoveDist(player, nFacingAngle, nRunTime, 256);
					int speed = playerEstimatePotentialMoveDist(player, nFacingAngle, nRunTime, 180);

					if (nDist > speed2*speed2)
					{
						nDesiredSpeed = 360;
					}
					else if (nDist > speed*speed)
					{
						if(playerData[28] != 93)
						{
							nDesiredSpeed = 256;
						}
						else
						{
							nDesiredSpeed = 360;
						}
					}
					else
					{
						nDesiredSpeed = 0;
					}
				}
				else if (playerMoveTargetReached(playerData, (flags & 0x800) != 0 ? 16384 : 65536))
				{
					bAccelerate = false;

					// We've reached the move target, so stop now!
					playerData[0] = playerData[15];
					playerData[1] = playerData[16];

					playerData[23] = 0;
				}
				else if (!playerIsSprinting(playerData) && playerMoveTargetReached(playerData, 1179648))
				{
					nDesiredSpeed = 180;
					
					if(playerData[28] == 71)
					{
						nDesiredSpeed = 180;
					}
				}
				else
				{
					nDesiredSpeed = playerIsSprinting(playerData) ? 360 : 256;

					if(playerData[28] == 71)
					{
						nDesiredSpeed = 180;
					}
				}
				
				if ((flags & 0x40) != 0)
				{
					player[22] = nFacingAngle;
					player[21] = nFacingAngle;
				}
				else if ((flags & 0x20) != 0)
				{
					player[21] = nFacingAngle;
				}
				else
				{
					player[21] = nFacingAngle;
					nFacingAngle = player[22];
				}
			}
		}

		if (bAccelerate && player[28] != 9 && player[28] != 138 && player[28] != 139)
			player[23] = playerUpdateCurrentSpeed(XMLMenuSystem.getSprintControlType(playerData) == 0, player[23], nDesiredSpeed, player[42]);

		nSpeed = playerCalculateRunSpeed(player) * player[23];
		nSpeed >>= 8;
		
		if (GameLogic.m_matchState != 2)
		{
			if (nSpeed != 0 && (flags & 0x2000) == 0)
				nSpeed = GameLogic.ABSOLUTE_SPEED_RUN_ONTO_PITCH;
		}
		else
		{
			if ((flags & 0x80) != 0)
			{
				int nFrames = 3 * MainFrame.m_inGameFrameRate;
				nSpeed = (player[36] * 256)/nFrames + 256;
			}
			else if ((flags & 0x400) != 0)
			{
				nSpeed = 393;
			}
			if(player[28] == 9)
			{				
				nSpeed = (nSpeed * 200)>>8;
			}
		}

		if ((playerData[6] & 0x10000) != 0)
		{
			nFacingAngle += 128;
		}

		nFacingAngle &= 255;

		player[3] = DDMath.sin(nFacingAngle) * nSpeed  >> 16;
		player[4] = DDMath.cos(nFacingAngle) * nSpeed  >> 16;
	}

	public static final void playerUpdateDirection(int [] player)
	{
		if ((player[21] & 255) != (player[22] & 255))
		{
			if (player[28] == 9 ||
					player[28] == 138 ||
					player[28] == 139 ||
					player[28] == 10 ||
					player[28] == 96 ||
					player[28] == 90 ||
					player[28] == 25 ||
					player[28] == 24 ||
					player[28] == 0 ||
					player[28] == 91 ||
					player[28] == 59 ||
					player[28] == 12 ||
					player[28] == 86	)
			{
				return;
			}

			int nAngularDist = DDMath.calcTurnAngle(player[22], player[21]);

			int nDirection = (nAngularDist > 0 ? 1 : -1);

			int max_turn = player[41];
			if ((player[17] & 0x200) != 0)
			{
				max_turn >>= 1;
			}
			else
			{
				if (player[23] < 180)
				{
					max_turn += 32;					
				}
			}

			if (nAngularDist < 0)
				nAngularDist = -nAngularDist;
			
			if (nAngularDist > 128)
				nAngularDist = 255 - nAngularDist;

			if (nAngularDist < max_turn)
			{
				// We can turn all the way to the direction now, so lets lock it!
				max_turn = nAngularDist;
			}
			else if (nAngularDist > 50)
			{
				player[23] = DDMath.max(player[23] - 12, 64);
			}

			// Update direction
			player[22] += nDirection * max_turn;
			player[22] &= 255;
		}
	}

	public static final void playerUpdatePosition(int [] player)
	{
		player[0] += player[3];
		player[1] += player[4];
		player[2] += player[5];

		// only fall back down if the player is above ground
		if (player[2] > 0)
			player[5] -= GameLogic.GRAVITY_PER_FRAME;
		else if (player[2] < 0)
		{
			player[5] = 0;
			player[2] = 0;
		}
	}

	public static final boolean playerHasAbilityToPerformDivingHeader(int [] player)
	{
		if (player[51] > 45)
		{
			return true;
		}
		
		return false;
	}

	public static final boolean playerHasAbilityToPerformOverHeadKick(int [] player)
	{
		if (player[51] > 60)
		{
			return true;
		}
		
		return false;
	}

	private final static void playerSetMoveTargetPosition(int [] playerData, int x, int y)
	{
		// clamp to pitch, lets not have the player running into the crowd
		if (x >= 0 && y >= 0 && x <= 24622 && y <= 32015 ||
				GameLogic.m_matchState == 6 ||
				GameLogic.m_matchState == 9 ||
				GameLogic.m_matchState == 5 ||
				GameLogic.m_matchState == 18)
		{
			playerData[15] = x;
			playerData[16] = y;
		}
	}
	
	public final static boolean playerMoveTargetReached(int[] playerData)
	{
		return playerMoveTargetReached(playerData, (playerData[17] & 0x800) != 0 ? 16384 : 65536);
	}
	
	public final static boolean playerMoveTargetReached(int[] playerData, int radius)
	{
		if ((playerData[17] & 0x100) == 0)
		{
			int dX = playerData[15] - playerData[0];
			int dY = playerData[16] - playerData[1];
			
			// Keep falling thru if we havent reached the target
			if ((dX * dX + dY * dY) <= radius)
				return true;
		}
		return false;
	}
	
	public static final int playerCalculateRunSpeed(int [] player)
	{
		if (GameLogic.m_gameMode == 5)
			return 93;

		// Linear map, with 0 == 0.75 of max run speed, and 100 = max run speed
		int nRunSpeed = player[47];
		int nQuarter = nRunSpeed >> 2;
		return (nRunSpeed - nQuarter + (player[79] * nQuarter / 25600)) * 320 >> 8;
	}

	public static final void playerWaitToReceivePass(int [] player)
	{
		player[21] = player[35];
		player[22] = player[35];

		if (GameAI.teamGetControlType(player[12]) == 2)
		{
			GameAI.ballSetDribbleDirection(player[35]);
		}
		else
		{
			GameAI.ballSetDribbleDirection(player[14]);
		}

		int angle = DDMath.calcTurnAngle(player[35], m_ballStorage[11]);

		if (DDMath.abs(angle) < 64)
		{
			player[21] = m_ballStorage[11];
		}
		else
		{
			player[21] = player[35] + (angle > 0 ? 64 : -64);
		}
	}

	private final static int playerUpdateCurrentSpeed(boolean bSprintControlPlayerPref, int nCurrentSpeed, int nDesiredSpeed, int nAcceleration)
	{
		int nSlowdownSpeed = 45;
		int nAccelerateRatio = 256;
		
		if (nCurrentSpeed < nDesiredSpeed)
		{
			nCurrentSpeed = DDMath.min(nCurrentSpeed + (nAcceleration*nAccelerateRatio  >> 8), nDesiredSpeed);
		}
		else if (nCurrentSpeed > nDesiredSpeed)
		{
			nCurrentSpeed = DDMath.max(nCurrentSpeed - nSlowdownSpeed, nDesiredSpeed);
		}
		
		return nCurrentSpeed;
	}

 	public static final boolean playerIsMoving(int [] playerData)
	{
		return playerData[3] != 0 || playerData[4] != 0; 
	}

	public static final boolean playerIsSprinting(int [] playerData)
	{
		return (playerData[17] & 0x200) != 0; 
	}

	public static final void playerFaceBall(int [] player)
	{
		player[22] = player[35];
		player[21] = player[35];
	}

    public static final boolean playerHasCollidedWithTheBall(int [] playerData)
	{
		return (playerData[6] & 0x20) != 0; 
	}
	
	public static final void playerStopRunning(int [] player)
	{
		GameAI.objectResetVelocity(player);
		
	   	player[17] = 0;
	   	player[23] = 0;
	}

	public static final void objectSetPosition(int [] object, int nX, int nY, int nZ)
	{
		object[0] = nX;
		object[1] = nY;
		object[2] = nZ;
	}

	public static final void playerRunToBallPosition(int [] player)
	{
		player[17] |= 4;
	}

	public static final void playerRunToMovePosition(int [] player)
	{
		player[17] |= 1;
	}
    
	public static final void playerSprintToMovePosition(int [] player)
	{
		player[17] |= 0x201;
	}
	
	public static final void playerRunToFormationPosition(int [] player)
	{
		player[17] |= 2;
		playerSetMoveTargetPosition(player, player[25], player[26]);
	}

	public static final void playerSprintToFormationPosition(int [] player)
	{
		player[17] |= 2;
		player[17] |= 0x200;
		playerSetMoveTargetPosition(player, player[25], player[26]);
	}

	public static final void playerRunAtSetSpeed(int [] player, int speed)
	{
		player[17] |= 0x2000;
		player[23] = speed;
	}
	
	public static final void playerRunUsingPreciseTarget(int [] player)
	{
		player[17] |= 0x800;
	}

	// Returns true if there is a collision
	public static final boolean playerCheckPotentialRunningShootActions(int[] playerData, int nControlledTeamID)
	{
		int nDistSqrd = DDMath.calcHorizontalDistSquared(playerData, playerData[18], playerData[19]);

		if (GameLogic.isObjectIn18YardBox(playerData, teamGetPitchSide(nControlledTeamID ^ 1)) && nDistSqrd < 600000)
		{
			if (!checkIfDefensiveHeaderHasJustHappened(playerData))
			{
				if (playerHasAbilityToPerformDivingHeader(playerData) && m_passTargetObject[2] == 256)
				{
					if (projectedBallCollisionWithSpecifiedAnimation(23, playerData[18] , playerData[19], 256))
					{
						playerSetState(playerData, 0, 0, 92);
						GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
		
						m_playerRunningOntoBall = null;
		
						return true;
					}
				}
				else if (playerHasAbilityToPerformOverHeadKick(playerData) && m_passTargetObject[2] == 486)
				{
					if (projectedBallCollisionWithSpecifiedAnimation(20, playerData[18] , playerData[19], 486))
					{
						playerSetState(playerData, 0, 0, 96);
						GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
		
						m_playerRunningOntoBall = null;
		
						return true;
					}
				}
				else
				{
					if (projectedBallCollisionWithSpecifiedAnimation(34, playerData[18], playerData[19], 486))
					{
						playerSetState(playerData, 0, 0, 161);
						GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
		
						m_playerRunningOntoBall = null;
		
						return true;
					}
				}
			}
		}

		if (projectedBallCollisionWithSpecifiedAnimation(21, playerData[18] , playerData[19], 128))
		{
			playerSetState(playerData, 0, 0, 77);
			GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
			GameLogic.m_controller[nControlledTeamID].m_shootBall = false;

			m_playerRunningOntoBall = null;

			return true;
		}
		
		return false;
	}

	// Same as above method, but for standing players.
	public static final boolean playerCheckPotentialStandingShootActions(int [] playerData, int nControlledTeamID)
	{
		if (GameLogic.isObjectIn18YardBox(playerData, teamGetPitchSide(nControlledTeamID ^ 1)))
		{
			if (playerHasAbilityToPerformDivingHeader(playerData)
					&& projectedBallCollisionWithSpecifiedAnimation(23, playerData[18] , playerData[19], 256))
			{
				playerSetState(playerData, playerData[18], playerData[19], 92);
				GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
			
				m_playerRunningOntoBall = null;
	
				return true;
			}
			
			if (playerHasAbilityToPerformOverHeadKick(playerData)
					&& projectedBallCollisionWithSpecifiedAnimation(20, playerData[18] , playerData[19], 486))
			{
				playerSetState(playerData, 0, 0, 96);
				GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
				
				m_playerRunningOntoBall = null;
				
				return true;
			}
			
			if (projectedBallCollisionWithSpecifiedAnimation(15, playerData[18] , playerData[19], 486))
			{
				playerSetState(playerData, 0, 0, 66);
				GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
				GameLogic.m_controller[nControlledTeamID].m_shootBall = false;
				
				m_playerRunningOntoBall = null;
				
				return true;
			}
		}
		
		if (projectedBallCollisionWithSpecifiedAnimation(21, playerData[18], playerData[19], 128))
		{
			playerSetState(playerData, 0, 0, 77);
			GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
			GameLogic.m_controller[nControlledTeamID].m_shootBall = false;

			m_playerRunningOntoBall = null;

			return true;
		}

		return false;
	}
	
	
	public static final boolean playerCheckPotentialHeadedClearance(int [] playerData, int nControlledTeamID)
	{
		if (GameLogic.isDefensiveHeaderAllowed(nControlledTeamID))
		{
			boolean human = false;
			if(teamGetControlType(playerData[12]) == 2)
			{
				human = true;
				if(!GameLogic.m_controller[nControlledTeamID].m_defensiveHeaderClearance)
				{
					return false;
				}
			}
			
			if (projectedBallCollisionWithDefensiveHeaderAnimation(human, playerData[0] , playerData[1], 486))
			{
				int nDistToBall = DDMath.calcHorizontalDistSquared(playerData, ballGetLastTouchPlayer());
				int nDistThreshold = ballIsInAShot() && GameLogic.m_shootingPlayerShotType != 4 ? 10000000 : 6000000;

				if (nDistToBall < nDistThreshold)
				{
					// The ball is too close, and we need it to move for this collision.
					// This will be generated by another collision when the ball moves.
					return false;
				}
				
				playerSetState(playerData, 0, 0, 194);
				GameLogic.m_controller[nControlledTeamID].m_defensiveHeaderClearance = false;
				GameLogic.m_controller[nControlledTeamID].m_clearBall = false;
				GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;

				m_playerRunningOntoBall = null;

				return true;
			}
		}
		
		return false;
	}
	
	public static final boolean playerCheckPotentialControlActions(int [] playerData, int nControlledTeamID)
	{
		if (projectedBallCollisionWithSpecifiedAnimation(1, playerData[0], playerData[1], 320))
		{
			// Control
			playerSetState(playerData, 0, 0, 170);
			
			if(playerData[9] != 0)
			{
				if(GameLogic.m_controller[nControlledTeamID].m_shootBall && !checkIfDefensiveHeaderHasJustHappened(playerData))
				{// Pre-empt a shot comming
					playerData[29] = 77;
				}
			}
			
			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(82, playerData[0], playerData[1], 486))
		{
			// Control standing
			playerSetState(playerData, 0, 0, 169);
			
			if(playerData[9] != 0)
			{
				if(GameLogic.m_controller[nControlledTeamID].m_shootBall)
				{// Pre-empt a shot comming
					playerData[29] = 77;
				}
			}
			
			return true;
		}
		
		return false;
	}

	public static final boolean playerCheckPotentialFirstTimePassingActions(int [] playerData, int nControlledTeamID)
	{
		if (projectedBallCollisionWithSpecifiedAnimation(15, playerData[0], playerData[1], 638))
		{
			// Head to pass target
			playerUpdatePassTargetsHeader(playerData);
			playerSetState(playerData, 0, 0, 165);
			
			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(15, playerData[0], playerData[1], 486))
		{
			// Head to pass target
			playerUpdatePassTargetsHeader(playerData);
			playerSetState(playerData, 0, 0, 165);

			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(21, playerData[0], playerData[1], 128))
		{
			playerSetState(playerData, 0, 0, 164);

			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(17, playerData[0], playerData[1], 0))
		{
			playerSetState(playerData, 0, 0, 163);
			
			return true;
		}

		return false;
	}
	
	public static final boolean playerCheckPotentialClearenceActions(int[] playerData, int nControlledTeamID)
	{
		if (projectedBallCollisionWithSpecifiedAnimation(15, playerData[0], playerData[1], 486))
		{
			// Heading clearence
			playerSetState(playerData, 0, 0, 167);
			
			GameLogic.m_controller[nControlledTeamID].m_clearBall = false;

			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(18, playerData[0], playerData[1], 0))
		{																	
			// Lf side foot clearence
			playerSetState(playerData, 0, 0, 166);

			GameLogic.m_controller[nControlledTeamID].m_clearBall = false;

			return true;
		}

		return false;
	}
	
	public static final boolean isOppositionPlayerCloseAhead(int [] playerData)
	{
		if (GameLogic.m_gameMode == 2)
			return false;
		
		for (int idx=1; idx<11; idx++)
		{
			int [] opposingPlayer = m_playerStorage[playerData[12] ^ 1][idx];
			
			int playerRadius = opposingPlayer[36] << 8;

			if (playerRadius < 1280)
			{
				int oppositionDirection = opposingPlayer[35] + 128;

				oppositionDirection &= 255;

				if (DDMath.CalcModDifference(playerData[22], oppositionDirection) < 21)
				{
					return true;
				}
			}
		}

		return false;
	}
	
	public static final boolean isPlayerValidCrossingTarget(int [] playerData, int [] crossReceiver)
	{
		int nPitchSide = playerData[1] < 16007 ? 0 : 1;
		boolean bOk = GameLogic.isObjectIn18YardBox(crossReceiver, nPitchSide);
		
		int xOffset = crossReceiver[0] < 12311 ? 5632 : 9262;
		int yOffset = nPitchSide == 0 ? 1536 : 25103;
		bOk |= DDMath.rectangleContainsPoint(crossReceiver[0], crossReceiver[1], xOffset, yOffset, 9728, 21 << 8);
		
		return bOk;
	}

	// Returns true if the opposition keeper, seen from the ball, is outside the angle
	// between the two goal posts.
	public static final boolean playerCheckOpenGoal(int [] playerData)
	{
		int nAtkInt = playerData[12];
		int nDefInt = nAtkInt^1;

		int nPitchSide = GameAI.teamGetPitchSide(nAtkInt^1);

		GameLogic.calculateNearFarGoalPostPositions(nPitchSide);

		int nGoalAngleNear, nGoalAngleFar, nKeeperAngle;

		int nBallX = m_ballStorage[0], nBallY = m_ballStorage[1];
		int nGoalPostNear, nGoalPostFar;

		if (GameLogic.m_nearGoalPostX < 12311)
		{
			// Near side is on the left side of the goal.
			nGoalPostNear = GameLogic.m_nearGoalPostX - 640;
			nGoalPostFar  = GameLogic.m_farGoalPostX  + 640;
		}
		else
		{
			// Near side is on the right side of the goal.
			nGoalPostNear = GameLogic.m_nearGoalPostX + 640;
			nGoalPostFar  = GameLogic.m_farGoalPostX  - 640;
		}

		nGoalAngleNear = DDMath.atan(nGoalPostNear - nBallX, GameLogic.m_nearGoalPostY - nBallY);
		nGoalAngleFar  = DDMath.atan(nGoalPostFar  - nBallX, GameLogic.m_farGoalPostY  - nBallY);

		int [] keeper = m_playerStorage[nDefInt][0];
		nKeeperAngle = DDMath.atan(keeper[0] - nBallX, keeper[1] - nBallY);

		int nGoalAngleReward, nGoalDifferenceNear;

		nGoalAngleReward   = nPitchSide == 1 ? 0 : 128;
		nGoalDifferenceNear = DDMath.CalcModDifference(nGoalAngleNear, nGoalAngleReward);

		if (nGoalDifferenceNear > 35)
		{
			// The ball is at too wide an angle to the goal.
			return false;
		}

		int nNearGoalAngle, nFarGoalAngle;

		if ((nPitchSide == 1 && nBallX > 12311) ||
		    (nPitchSide == 0 && nBallX < 12311))
		{
			nNearGoalAngle = nGoalAngleFar;
			nFarGoalAngle  = nGoalAngleNear;
		}
		else
		{
			nNearGoalAngle = nGoalAngleNear;
			nFarGoalAngle  = nGoalAngleFar;
		}

		if (nNearGoalAngle > nFarGoalAngle && DDMath.CalcModDifference(nNearGoalAngle, nFarGoalAngle) > 128)
		{
			int nTemp = nNearGoalAngle;
			nNearGoalAngle = nFarGoalAngle;
			nFarGoalAngle = nTemp;
		}

		if (DDMath.angleRangeCheck(nKeeperAngle, nNearGoalAngle, nFarGoalAngle))
		{
			// The keeper is between the ball and the goal.
			return false;
		}

		return true;
	}

	// Human controlled shooters only: when the keeper has not been positionally beaten and the ball is
	// not close to the goal line, this randomly reports the shot as a cheat.
	public static final boolean playerCheckIfHumanDoingOpenGoalCheat(int [] playerData, int [] oppoGoalie)
	{	
		int nDistFromOppositionCenter;
		int nBallYPos = m_ballStorage[1];

		if (nBallYPos < 16007)
		{
			nDistFromOppositionCenter = m_ballStorage[1];
		}
		else
		{
			nDistFromOppositionCenter = 32015 - m_ballStorage[1];
		}

		if (teamGetControlType(playerData[12]) == 2 && !shootPositionallyBeatenKeeperGoalDistance(playerData, oppoGoalie, 325) && nDistFromOppositionCenter > 9*256 && DDMath.getRandom(0, 100) < 70)
		{
			return true;
		}
		
		return false;
	}
	
	// Sets the player's velocity so that he meets the ball's future position when the animation
	// reaches its action frame, clamped to a safe speed.
	public static final void playerSyncAnimationToBallPosition(int [] playerData, int nLinkOffset, int nLinkHeight)
	{
		int nFrames = GameRender.animationGetFramesUntilAction(playerData[60]);
		GameLogic.ballCalculateFutureBallPosition(nFrames);

		nFrames = DDMath.max(nFrames, 1);

		int nBallX = GameLogic.m_futureBallObject[0] - (DDMath.sin(playerData[22]) * nLinkOffset  >> 16);
		int nBallY = GameLogic.m_futureBallObject[1] - (DDMath.cos(playerData[22]) * nLinkOffset  >> 16);
		int nBallZ = GameLogic.m_futureBallObject[2];

		playerData[3] = (nBallX-playerData[0])/nFrames;
		playerData[4] = (nBallY-playerData[1])/nFrames;

		if(nBallZ-nLinkHeight > 0) {
			playerData[5] = (nBallZ - nLinkHeight)/nFrames;
			playerData[5] += (nFrames * GameLogic.GRAVITY_PER_FRAME) / 2;
		}

		int nSafeSpeed = 1536 / MainFrame.m_inGameFrameRate;

		playerData[6] |= 0x1000;

		playerData[3] = DDMath.min(playerData[3], nSafeSpeed);
		playerData[4] = DDMath.min(playerData[4], nSafeSpeed);
		playerData[5] = DDMath.min(playerData[5], nSafeSpeed);
		
		playerData[3] = DDMath.max(playerData[3], -nSafeSpeed);
		playerData[4] = DDMath.max(playerData[4], -nSafeSpeed);
		playerData[5] = DDMath.max(playerData[5], -nSafeSpeed);
	}
	
	// Returns the opposition player this defender marks, or null
	public static final int [] playerGetMarkTarget(int [] defence)
	{
		if (defence[54] > 0 &&
				defence[54] < 11)
		{
			return m_playerStorage[defence[12] ^ 1][defence[54]];
		}
		else
		{
			return null;
		}
	}
	
    
	
	private static final int keeperInterceptCross( int teamID, boolean force )
	{		
		int returnValue;
		int dirChange, distChange;
		int deltaX, deltaY;
        int newX, newY;
        boolean opponentsNearBy;
        int[] keeper;
        
        returnValue = 224;
        
		m_ballStorage[6] = 0;
		m_ballStorage[6] |= 0x1000;

		keeper = m_playerStorage[ teamID ][ 0 ];

		//this lets keeper move from side to side near their goal line
		dirChange = ( keeper[ 14 ] + ( DDMath.getRandom() % 32 ) ) & 255;
		distChange = 772 + ( DDMath.getPositiveRandom() % 1544 );

		deltaX = ( ( DDMath.sin( dirChange ) * distChange ) >> 16 );
		deltaY = ( ( DDMath.cos( dirChange ) * distChange ) >> 16 );

		newX = keeper[ 0 ] + deltaX;
		if ( newX < 6641 ) 		newX = 6641;
		else if ( newX > 17981 ) 	newX = 17981;

		newY = keeper[ 1 ] + deltaY;
		if ( keeper[ 14 ] == 0 )
		{
			if ( newY < 0 ) 		newY = 0;
			else if ( newY > 4633 ) newY = 4633;
		}
		else 
		{
			if ( newY > 32015 ) 	newY = 32015;
			else if ( newY < 27382 )	newY = 27382;
		}

		playerSetState( keeper, newX, newY, 124 );
		
		if ( !force )
		{
			opponentsNearBy = false;
						
			for ( int o=10 ; o>0 ; o-- )
			{
                deltaX = m_playerStorage[ teamID^1 ][ o ][ 0 ] - newX;                
                deltaY = m_playerStorage[ teamID^1 ][ o ][ 1 ] - newY;
                
                if ( ( (deltaX*deltaX) + (deltaY*deltaY) ) < 2380849 )
                {
                    opponentsNearBy = true;
                    break;                    
                }
			}
			if ( opponentsNearBy )
				keeper[ 29 ] = 126;
			else
				keeper[ 29 ] = 125;
		} 
		else 
		{
			keeper[ 29 ] = 125;
		}
		GameLogic.m_setPieceTargetObject[ 0 ] = newX;
		GameLogic.m_setPieceTargetObject[ 1 ] = newY;
		return returnValue;
	}
	
	private static final void dribbleBall( int[] player, int wDir )
	{
		int teamID = player[ 12 ];
		int ballHorX;
		int ballHorY;
		int wSpeed;
		
		m_ballStorage[ 3 ] = 0;
		m_ballStorage[ 4 ] = 0;

		//If player is being controlled by a human player who's micro-game-controlling the ball
		if ( teamGetControlType( teamID ) == 2 && GameLogic.m_controller[ teamID ].m_microGame.inProgress() )
		{
			m_ballStorage[ 3 ] = player[ 3 ];
			m_ballStorage[ 4 ] = player[ 4 ];					
		}

		wSpeed = player[ 7 ] + ( m_ballStorage[ 7 ] / 2 );

		if ( playerIsSprinting( player ) )
		{
			if ( player[ 59 ] == ( 2 * (MainFrame.m_inGameFrameRate / 12) ) 
			  || player[ 59 ] == ( 6 * (MainFrame.m_inGameFrameRate / 12) ) )
			{
				//Scale up player speed to account for dribble friction:
				int frictionSum = 256;
				int wFrict = GameLogic.m_friction;
				int wFrame = 4;
				
				for ( int frame = 0 ; frame < wFrame-1 ; frame++ )
                {
					frictionSum += wFrict;
					wFrict = ( ( wFrict * GameLogic.m_friction ) >> 8 );
                }
                int speedScale = ((255*wFrame)<<8)/frictionSum;
                
                m_ballStorage[ 3 ] = ( player[ 3 ] * speedScale )>>8;
                m_ballStorage[ 4 ] = ( player[ 4 ] * speedScale )>>8;
			}
		}

		ballHorX = ( ( wSpeed * DDMath.sin( wDir ) ) >> 16 );
		ballHorY = ( ( wSpeed * DDMath.cos( wDir ) ) >> 16 );
		m_ballStorage[ 0 ] = player[ 0 ] + ballHorX;
		m_ballStorage[ 1 ] = player[ 1 ] + ballHorY;
		m_ballStorage[ 5 ] = DDMath.min( m_ballStorage [ 5 ], 0 );
	}
	
	public static final void kickBallForwards( int[] player )
	{
		m_ballStorage[ 6 ] = 0;
		m_ballStorage[ 3 ] = ( ( DDMath.sin( player[ 22 ] ) * GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED ) >> 16 );
		m_ballStorage[ 4 ] = ( ( DDMath.cos( player[ 22 ] ) * GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED ) >> 16 );
		m_ballStorage[ 5 ] = 0;
		GameLogic.m_controller[ player[ 12 ] ].m_shootBall = false;
		GameLogic.m_controller[ player[ 12 ] ].m_clearBall = false;
		GameLogic.m_controller[ player[ 12 ] ].m_kickBallForwards = false;
		m_playerWithBall = null;
		if ( GameLogic.beAProIsPlayerBAPPlayer( player ) )
		{
			GameLogic.m_beAProPassPlayed = true;
		}
		else 
		{
			GameLogic.m_beAProPassPlayed = false;
		}
	}
	
	public static final void ballSetLastTouchPlayer( int[] player )
	{
		GameLogic.refereeCheckOffside( player );
		GameLogic.m_possession = player[ 12 ];
		m_ballStorage[ 10 ] = ( player[ 12 ] | ( player[ 9 ] << 1 ) );
	}
	
	public static final int[] ballGetLastTouchPlayer()
	{
		return ( m_playerStorage[ m_ballStorage[ 10 ] & 1 ][ ( m_ballStorage[ 10 ] >> 1 ) ] );
	}
	
	public static final int ballGetLastTouchPlayerID()
	{
		return ( m_ballStorage[ 10 ] >> 1 );
	}	
	
	public static final int ballGetLastTouchPlayerTeam()
	{
		return ( m_ballStorage[ 10 ] & 1 );
	}
	
	public static final void ballSetCollision( boolean collideObjects )
	{
		if ( collideObjects )
		{
			DDDebug.msg( "SW: ball Set collision ON:" );
			m_ballStorage[ 6 ] &= ~ 0x80;
		}
		else
		{
			DDDebug.msg( "SW: ball Set Collision OFF:" );
			m_ballStorage[ 6 ] |= 0x80;
		}
	}
	
	public static final void ballSetDribbleDirection( int wDir )
	{
		m_ballStorage[ 11 ] = wDir;
	}
	
	public static final void ballSetDrawnWithinFrame( int[] player, boolean value )
	{
		if ( value )
		{
			player[ 6 ] |= 0x100;
			m_ballStorage[ 6 ] |= 0x2080;
		}
		else
		{
			player[ 6 ] &= ~ 0x100;
			m_ballStorage[ 6 ] &= ~ 0x2080;
		}
	}
	
	public static final void ballSetToFreeBall()
	{
		m_ballStorage[6] &= 0x40;
	}
	
	public static final void ballClearAllPassFlags()
	{
		m_ballStorage[6] &= ~0x10c;
	}
	
	public static final boolean ballIsInAPass()
	{
		return ( ( m_ballStorage[6] & 4 ) != 0 );
	}
	public static final boolean ballIsInACross()
	{
		return ( ballIsInAPass() && ( ( m_ballStorage[6] & 8 ) != 0 ) );
	}
	public static final boolean ballIsInAGroundPass()
	{
		return ( ballIsInAPass() && ( ( m_ballStorage[6] & 0x100 ) != 0 ) );
	}
	public static final boolean ballIsInAHighPass()
	{
		return ( ballIsInAPass() && !ballIsInAGroundPass() );
	}
	public static final boolean ballIsInAShot()
	{
		return ( ( m_ballStorage[6] & 0x10 ) != 0 );
	}
	
	public static final boolean ballIsInTheGoal()
	{
		return ( ( m_ballStorage[6] & 0x40 ) != 0 );
	}
	
	public static final void ballSetAtPlayersFeet( int[] player )
	{
		int ballHorX;
		int ballHorY;
		int wSpeed;
		int wDir;
		
		wSpeed = 319;
		wDir = player[ 22 ];
		
		if ( playerIsSprinting( player ) )
		{
			wSpeed *= 2;
		}
		
		ballHorX = ( ( wSpeed * DDMath.sin( wDir ) ) >> 16 );
		ballHorY = ( ( wSpeed * DDMath.cos( wDir ) ) >> 16 );
		
		m_ballStorage[ 0 ] = player[ 0 ] + ballHorX;
		m_ballStorage[ 1 ] = player[ 1 ] + ballHorY;
		m_ballStorage[ 2 ] = 0;
	}
	
	public static final void ballSetHorizontalSpeed( int wDir, int wSpeed )
	{
		m_ballStorage[ 3 ] = ( ( DDMath.sin( wDir ) * wSpeed ) >> 16 );
		m_ballStorage[ 4 ] = ( ( DDMath.cos( wDir ) * wSpeed ) >> 16 );
	}
	
	public static final boolean ballIsCloseEnoughToPlayerForAssumedCollision( int[] player )
	{
		if ( !ballIsInTheGoal()
		  && GameLogic.m_matchState != 3 && GameLogic.m_matchState != 1
		  && ( player[ 9 ] == 0 || ( ( ( m_ballStorage[6] & 0x80 ) == 0 ) && !keeperGrabbedBall() ) ) )
		{
			int distSquared;
			
			distSquared = DDMath.calcHorizontalDistSquared( m_ballStorage, player );
			
			boolean assumedCollision = ( player[ 9 ] == 0 )
								    && ( ballIsInAShot()  
								      && (   ( player[ 28 ] == 50 )
								          || ( player[ 28 ] == 189 )
								          || ( player[ 28 ] == 54 )
								          || ( player[ 28 ] == 112 )
								          || ( player[ 28 ] == 113 )
								          || ( player[ 28 ] == 28 )
								          || ( player[ 28 ] == 39 )
								          || ( player[ 28 ] == 46 )
								          || ( player[ 28 ] == 47 )
								          || ( player[ 28 ] == 40 )
								          || ( player[ 28 ] == 44 )
								         )
								      );
								
			if ( assumedCollision )
			{				
                int ballPredictedX;
                int ballPredictedY;
                int ballPredictedZ;
                int keeperPredictedX;
                int keeperPredictedY;
                int keeperPredictedZ;
                int timeElapsed;
                int timeFinished;
                int timeElapsedSquared;
                int timeFinishedSquared;

				ballPredictedX = m_ballStorage[0];
				ballPredictedY = m_ballStorage[1];
				ballPredictedZ = m_ballStorage[2];
                keeperPredictedX = player[0];
				keeperPredictedY = player[1];
				keeperPredictedZ = player[2];
				
				if ( Trajectory.isBallUnderTrajectoryControl() )
				{
                    int[] trajectoryParams = Trajectory.m_trajectoryParams[ 0 ];

                    timeElapsed     = trajectoryParams[ 7 ] + 1;
                    timeFinished    = trajectoryParams[ 8 ];

                    if ( timeElapsed < timeFinished )
                    {
                        timeElapsedSquared  = timeElapsed  * timeElapsed;
                        timeFinishedSquared = timeFinished * timeFinished;

                        ballPredictedX  = trajectoryParams[ 0 ] + ( trajectoryParams[ 3 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 9 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );
						ballPredictedY  = trajectoryParams[ 1 ] + ( trajectoryParams[ 4 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 10 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );

						int wModStartHeight = -3278 * timeElapsed / (2 * MainFrame.m_inGameFrameRate);

						int height = ( trajectoryParams[ 6 ] + wModStartHeight ) * timeElapsed / MainFrame.m_inGameFrameRate;

						ballPredictedZ  = trajectoryParams[ 2 ] + height;

                    }
                    else
                    {
                        ballPredictedX = trajectoryParams[ 0 ] + trajectoryParams[ 3 ] + trajectoryParams[ 9 ];
                        ballPredictedY = trajectoryParams[ 1 ] + trajectoryParams[ 4 ] + trajectoryParams[ 10 ];
                        ballPredictedZ = trajectoryParams[ 2 ] + trajectoryParams[ 5 ];
                    }
				}
                else
                {
                    ballPredictedX += m_ballStorage[3];
                    ballPredictedY += m_ballStorage[4];
                    ballPredictedZ += m_ballStorage[5];
                }
                if ( Trajectory.isObjectUnderTrajectoryControl( player ) )
                {
                    int[] trajectoryParams = Trajectory.m_trajectoryParams[ 1 ];

                    timeElapsed     = trajectoryParams[ 7 ] + 1;
                    timeFinished    = trajectoryParams[ 8 ];

                    if ( timeElapsed < timeFinished )
                    {
                        timeElapsedSquared  = timeElapsed  * timeElapsed;
                        timeFinishedSquared = timeFinished * timeFinished;

                        keeperPredictedX  = trajectoryParams[ 0 ] + ( trajectoryParams[ 3 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 9 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );
                        keeperPredictedY  = trajectoryParams[ 1 ] + ( trajectoryParams[ 4 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 10 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );

						int wModStartHeight = -3278 * timeElapsed / (2 * MainFrame.m_inGameFrameRate);

						int height = ( trajectoryParams[ 6 ] + wModStartHeight ) * timeElapsed / MainFrame.m_inGameFrameRate;

						keeperPredictedZ  = trajectoryParams[ 2 ] + height;
                    }
                    else
                    {
                        keeperPredictedX = trajectoryParams[ 0 ] + trajectoryParams[ 3 ] + trajectoryParams[ 9 ];
                        keeperPredictedY = trajectoryParams[ 1 ] + trajectoryParams[ 4 ] + trajectoryParams[ 10 ];
                        keeperPredictedZ = trajectoryParams[ 2 ] + trajectoryParams[ 5 ];
                    }
                }

                //compare the current distance with the predicted separation next frame
				int deltaX = ballPredictedX - keeperPredictedX;
				int deltaY = ballPredictedY - keeperPredictedY;
				int deltaZ = ballPredictedZ - keeperPredictedZ;				

				int predictedHorizontalDistanceSquared = deltaX * deltaX + deltaY * deltaY;
				int horizontalDistanceSquared = distSquared;
				
				return ( horizontalDistanceSquared <= predictedHorizontalDistanceSquared
					  && DDMath.abs( m_ballStorage[ 2 ] - player[ 2 ] ) < 690 );
			}
			
			return ( ( distSquared < 287296 ) && DDMath.abs( m_ballStorage[ 2 ] - player[ 2 ] ) < 690 );
			
		}
		else
		{
			return false;
		}
	}

	public static final boolean ballIsCloseEnoughToPlayerForAssumedCollision( int[] player, int playerX, int playerY, int playerZ )
	{
		if ( GameLogic.m_matchState != 3 && GameLogic.m_matchState != 1
		  && ( player[ 9 ] == 0 || ( ( ( m_ballStorage[6] & 0x80 ) == 0 ) && !keeperGrabbedBall() ) ) )
		{
			DDMath.calcHorizontalDistSquared( m_ballStorage, player );
			
			boolean assumedCollision = ( player[ 9 ] == 0 )
								      && (   ( player[ 28 ] == 50 )
								          || ( player[ 28 ] == 189 )
								          || ( player[ 28 ] == 54 )
								          || ( player[ 28 ] == 112 )
								          || ( player[ 28 ] == 113 )
								          || ( player[ 28 ] == 28 )
								          || ( player[ 28 ] == 39 )
								          || ( player[ 28 ] == 46 )
								          || ( player[ 28 ] == 47 )
								          || ( player[ 28 ] == 40 )
								          || ( player[ 28 ] == 44 )
								         );
								
			if ( assumedCollision )
			{				
                int ballPredictedX;
                int ballPredictedY;
                int ballPredictedZ;
                int keeperPredictedX;
                int keeperPredictedY;
                int keeperPredictedZ;
                int timeElapsed;
                int timeFinished;
                int timeElapsedSquared;
                int timeFinishedSquared;

				ballPredictedX = m_ballStorage[0];
				ballPredictedY = m_ballStorage[1];
				ballPredictedZ = m_ballStorage[2];
                keeperPredictedX = player[0];
				keeperPredictedY = player[1];
				keeperPredictedZ = player[2];
				
				if ( Trajectory.isBallUnderTrajectoryControl() )
				{
                    int[] trajectoryParams = Trajectory.m_trajectoryParams[ 0 ];

                    timeElapsed     = trajectoryParams[ 7 ] + 1;
                    timeFinished    = trajectoryParams[ 8 ];

                    if ( timeElapsed < timeFinished )
                    {
                        timeElapsedSquared  = timeElapsed  * timeElapsed;
                        timeFinishedSquared = timeFinished * timeFinished;

                        ballPredictedX  = trajectoryParams[ 0 ] + ( trajectoryParams[ 3 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 9 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );
						ballPredictedY  = trajectoryParams[ 1 ] + ( trajectoryParams[ 4 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 10 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );

						int wModStartHeight = -3278 * timeElapsed / (2 * MainFrame.m_inGameFrameRate);	

						int height = ( trajectoryParams[ 6 ] + wModStartHeight ) * timeElapsed / MainFrame.m_inGameFrameRate;

						ballPredictedZ  = trajectoryParams[ 2 ] + height;

                    }
                    else
                    {
                        ballPredictedX = trajectoryParams[ 0 ] + trajectoryParams[ 3 ] + trajectoryParams[ 9 ];
                        ballPredictedY = trajectoryParams[ 1 ] + trajectoryParams[ 4 ] + trajectoryParams[ 10 ];
                        ballPredictedZ = trajectoryParams[ 2 ] + trajectoryParams[ 5 ];
                    }
				}
                else
                {
                    ballPredictedX += m_ballStorage[3];
                    ballPredictedY += m_ballStorage[4];
                    ballPredictedZ += m_ballStorage[5];
                }
							
                if ( Trajectory.isObjectUnderTrajectoryControl( player ) )
                {
                    int[] trajectoryParams = Trajectory.m_trajectoryParams[ 1 ];

                    timeElapsed     = trajectoryParams[ 7 ] + 1;
                    timeFinished    = trajectoryParams[ 8 ];

                    if ( timeElapsed < timeFinished )
                    {
                        timeElapsedSquared  = timeElapsed  * timeElapsed;
                        timeFinishedSquared = timeFinished * timeFinished;

                        keeperPredictedX  = trajectoryParams[ 0 ] + ( trajectoryParams[ 3 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 9 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );
                        keeperPredictedY  = trajectoryParams[ 1 ] + ( trajectoryParams[ 4 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 10 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );

						int wModStartHeight = -3278 * timeElapsed / (2 * MainFrame.m_inGameFrameRate);

						int height = ( trajectoryParams[ 6 ] + wModStartHeight ) * timeElapsed / MainFrame.m_inGameFrameRate;
						keeperPredictedZ  = trajectoryParams[ 2 ] + height;

                    }
                    else
                    {
                        keeperPredictedX = trajectoryParams[ 0 ] + trajectoryParams[ 3 ] + trajectoryParams[ 9 ];
                        keeperPredictedY = trajectoryParams[ 1 ] + trajectoryParams[ 4 ] + trajectoryParams[ 10 ];
                        keeperPredictedZ = trajectoryParams[ 2 ] + trajectoryParams[ 5 ];
                    }
                }

                //compare the current distance with the predicted separation next frame
				int deltaX = ballPredictedX - keeperPredictedX;
				int deltaY = ballPredictedY - keeperPredictedY;
				int deltaZ = ballPredictedZ - keeperPredictedZ;
								
				int predictedHorizontalDistanceSquared = deltaX * deltaX + deltaY * deltaY;
                int horizontalDistanceSquared = DDMath.calcHorizontalDistSquared( m_ballStorage, playerX, playerY );

				return ( horizontalDistanceSquared <= predictedHorizontalDistanceSquared
					  && DDMath.abs( m_ballStorage[ 2 ] - playerZ ) < 690 );
			}
			
			return ( ( DDMath.calcHorizontalDistSquared( m_ballStorage, playerX, playerY ) < 287296 ) && DDMath.abs( m_ballStorage[ 2 ] - playerZ ) < 690);
		}
		else
		{
			return false;
		}
	}


    public static final boolean ballIsCloseEnoughToDefensiveHeaderForAssumedCollision( int[] player, int playerX, int playerY, int playerZ )
	{
		if ( GameLogic.m_matchState != 3 && GameLogic.m_matchState != 1
		  && ( m_ballStorage[6] & 0x80 ) == 0 )
		{
            int minBallHeight, maxBallHeight;

            if(teamGetControlType(player[12]) == 0)
                minBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMinBallHeight;
            else
                minBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMinBallHeightHuman;

            minBallHeight += player[2];
            maxBallHeight    = player[2] + 580;

            int horizontalDistSquared = DDMath.calcHorizontalDistSquared( m_ballStorage, playerX, playerY );

			return ( ( horizontalDistSquared < 287296 ) && m_ballStorage[2] < maxBallHeight && m_ballStorage[2] > minBallHeight );

		}
		else
		{
			return false;
		}
	}



	public static final boolean ballIsPossessed()
	{
		return ( ( m_ballStorage[6] & 0x20 ) != 0 );
	}
	
	public static final boolean ballWasPossessedLastFrame()
	{
		return ( ( m_ballStorage[6] & 0x4000 ) != 0 );
	}
	
	public static final boolean ObjectIsStationary( int[] wObject )
	{
		return ( ( wObject[ 3 ] == 0 ) 	
			   && ( wObject[ 4 ] == 0 ) 
			   && ( wObject[ 5 ] == 0 ) 
			   );
	}
	
	public static final int ballGetSpeed()
	{
		return ( DDMath.max( DDMath.sqrtRout( m_ballStorage[ 3 ] * m_ballStorage[ 3 ] + m_ballStorage[ 4 ] * m_ballStorage[ 4 ] ), 1 ) );
	}
	
	public static final int ballCurrentDirection()
	{
		return ( DDMath.atan( m_ballStorage[ 3 ], m_ballStorage[ 4 ] ) );
	}
	
	public static final boolean ballIsDeflectedEnoughToCountAsAShotCollision( int[] player )
	{
		boolean returnVal = false;
		DDMath.m_vertices[ 0 ][ 0 ] = m_ballStorage[0];
		DDMath.m_vertices[ 0 ][ 1 ] = m_ballStorage[1];
		DDMath.m_vertices[ 1 ][ 0 ] = m_shotTargetObject[ 0 ];
		DDMath.m_vertices[ 1 ][ 1 ] = m_shotTargetObject[ 1 ];
		DDMath.m_vertices[ 2 ][ 0 ] = player[ 0 ] - 230;
		DDMath.m_vertices[ 2 ][ 1 ] = player[ 1 ];
		DDMath.m_vertices[ 3 ][ 0 ] = player[ 0 ] + 230;
		DDMath.m_vertices[ 3 ][ 1 ] = player[ 1 ];
		if ( DDMath.intersection( 0 ) )
		{
			returnVal = true;
		}
		if ( !returnVal ) 
		{
			DDMath.m_vertices[ 2 ][ 0 ] = player[ 0 ];
			DDMath.m_vertices[ 2 ][ 1 ] = player[ 1 ] - 230;
			DDMath.m_vertices[ 3 ][ 0 ] = player[ 0 ];
			DDMath.m_vertices[ 3 ][ 1 ] = player[ 1 ] + 230;
			
			if ( DDMath.intersection( 0 ) )
			{
				returnVal = true;
			}
		}
		return returnVal;
	}
	
	public static final boolean ballIsHeadingTowardsTheGoal( int[] player )
	{
		int y;
		
		DDMath.m_vertices[0][0] = m_ballStorage[0];
		DDMath.m_vertices[0][1] = m_ballStorage[1];
		DDMath.m_vertices[1][0] = m_ballStorage[0] + ( ( m_ballStorage[3] ) * GameLogic.LOOSE_BALL_PREDICTION_FRAMES );
		DDMath.m_vertices[1][1] = m_ballStorage[1] + ( ( m_ballStorage[4] ) * GameLogic.LOOSE_BALL_PREDICTION_FRAMES );
		
		if ( player[ 1 ] < 16007 )
			y = 0;
		else
			y = 32015;
		
		DDMath.m_vertices[2][0] = 6641;	
		DDMath.m_vertices[2][1] = y;					
		DDMath.m_vertices[3][0] = 17981;
		DDMath.m_vertices[3][1] = y;					
		
		return DDMath.intersection( 0 );
	}
	
	public static final void teamSetPossession( int[] newPlayerWithPossession, short[] wTeam, int newTeam )
	{
		boolean possessionValue;
		int[] lastPlayer;
		int lastPlayerState;
		int lastTeam;
		int lastIndex;

		GameLogic.refereeCheckOffside( newPlayerWithPossession );
		
		m_playerWithBall = null;
		
		possessionValue = false;
		
		if ( GameLogic.m_possession != newTeam )
			possessionValue = true;
		
		m_teamStorage[ 0 ][ 1 ] = 0;
		m_teamStorage[ 1 ][ 1 ] = 0;
		m_teamStorage[ 0 ][ 20 ] = 0;
		m_teamStorage[ 1 ][ 20 ] = 0;
        
        lastTeam              = ballGetLastTouchPlayerTeam();
        lastIndex             = ballGetLastTouchPlayerID();
        lastPlayer            = ballGetLastTouchPlayer();
        lastPlayerState       = lastPlayer[28];
        
        if ( possessionValue )   //possession is changing
        {
			teamSetPossessionTeamChange( lastPlayer, newPlayerWithPossession);
            XMLMenuSystem.tutorialSetPossessionTeamChange( lastPlayer, newPlayerWithPossession);
			GameLogic.beAProCheckIfBAPStatAchieved( 13, lastPlayer, null );
		} else {
			GameLogic.beAProCheckIfBAPStatAchieved( 3, null, newPlayerWithPossession );
		}
		
		if ( lastPlayer != newPlayerWithPossession )
		{
            teamSetPossessionPlayerChange( lastPlayer, newPlayerWithPossession);
			if ( GameLogic.m_gameMode == 2 )
			{
                XMLMenuSystem.tutorialSetPossessionPlayerChange( lastPlayer, newPlayerWithPossession);
			}
		}
		if ( GameLogic.m_controller[ newTeam ].m_microGame.inProgress() && GameLogic.m_controller[ newTeam ].m_microGame.m_type == 0 )
			GameLogic.m_controller[ newTeam ].m_microGame.cancelMicroGame();
		
		if ( lastPlayerState == 9 || lastPlayerState == 38 || 
			lastPlayerState == 191  || lastPlayerState == 190 )
		{
			//Reset previous player's destination thing so he doesn't continue on a line to his old one.
			if ( newTeam == GameLogic.m_possession )
				playerSetState( lastPlayer, 0, 0, 0 );
			else if ( lastPlayerState != 91 )
			{
				playerSetState( lastPlayer, 0, 0, 14 );
				if ( teamGetControlType( lastTeam ) == 2 && lastPlayer == GameLogic.m_controller[ lastTeam ].m_controlPlayer )
					GameLogic.m_controller[ lastTeam ].setControlPlayer( null );
			}
		}
		
		if ( newPlayerWithPossession[ 28 ] != 9 && newPlayerWithPossession[ 28 ] != 34 && newPlayerWithPossession[ 28 ] != 10 )
		{
			if ( newPlayerWithPossession[ 9 ] != 0 && newPlayerWithPossession[ 28 ] != 91 )
			{
				m_ballStorage[ 0 ] = newPlayerWithPossession[0] + ( ( DDMath.sin( newPlayerWithPossession[ 22 ] ) * 217 ) >> 16 );
				m_ballStorage[ 1 ] = newPlayerWithPossession[1] + ( ( DDMath.cos( newPlayerWithPossession[ 22 ] ) * 217 ) >> 16 );
				m_ballStorage[ 5 ] = DDMath.min( m_ballStorage [ 5 ], 0 );
			}
		}
		else
		{
            objectCopyValues( newPlayerWithPossession, m_ballStorage, 3, 2 );
			m_ballStorage[ 3 ] >>= 1;
			m_ballStorage[ 4 ] >>= 1;
			m_ballStorage[ 5 ] >>= 1;
		}
		
		ballSetToFreeBall();
		
		m_ballStorage[6] |= 0x20;
		GameLogic.m_possession = newTeam;
		ballSetLastTouchPlayer( newPlayerWithPossession );
		
		if ( newPlayerWithPossession[ 9 ] != 0 && ( ( newPlayerWithPossession[ 30 ] == 0 || newPlayerWithPossession[ 28 ] == 69 ) ) && newPlayerWithPossession[ 28 ] != 96 && newPlayerWithPossession[ 28 ] != 77 && newPlayerWithPossession[ 28 ] != 166 && newPlayerWithPossession[ 28 ] != 169 && newPlayerWithPossession[ 28 ] != 70 && m_ballStorage[2] < 384 )
		{
			DDDebug.msg( "ONE_TWO_PASSING: Is passballandrun set???" );
			
			// One two passes, player should be the one that the ball was passed to
			if ( GameLogic.m_controller[ newTeam ].m_returningOneTwoPassPlayer == newPlayerWithPossession )
			{
				DDDebug.msg( "ONE_TWO_PASSING: m_returningOneTwoPassPlayer is this player. So return the ball to the previous player" );
				newPlayerWithPossession[ 32 ] = lastIndex;
				
				GameLogic.m_controller[ newTeam ].initPass( 0, newPlayerWithPossession );
				DDDebug.msg( "ONE_TWO_PASSING: set returning one-two pass" );
			} else {
				GameLogic.m_controller[ newTeam ].m_returningOneTwoPassPlayer = null;
			}
			
			if ( ( playersFacingEachOther( newPlayerWithPossession, lastPlayer ) ) && ( DDMath.calcHorizontalDistSquared( newPlayerWithPossession, lastPlayer ) < 512* 512 ) )
			{
				Clearance( newPlayerWithPossession, newTeam, 4 );
				playerSetState( newPlayerWithPossession, 0, 0, 154 );
				newPlayerWithPossession[ 30 ] = 2;
				newPlayerWithPossession[ 29 ] = 34;
				playerSetState( lastPlayer, 0, 0, 14 );
			} else {
				playerSetState( newPlayerWithPossession, 0, 0, 9 );
				if ( newPlayerWithPossession == m_playerRunningOntoBall && m_runOntoBallTimer > 0 ) {
					DDDebug.msg( "TEAM SET POSSESSION: trigger player action ");
					playerTriggerBallAction( newPlayerWithPossession, newTeam, newPlayerWithPossession[ 22 ] );
				}
			}
		}
		
		if ( GameLogic.m_gameMode == 4 && possessionValue )
		{
			GameLogic.m_gameModeResetTimer = 20;
		} 
		else if ( GameLogic.m_gameMode == 99 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
		{
			GameLogic.penaltyShootOutUpdateScores( false );
		}
	}


	
	
	
        

	public static final void teamSetPossessionTeamChange(int[] m_objectPossessionPreviousPlayer, int[] m_objectPossessionPlayer)
	{
		DDDebug.msg("TEAM SET POSSESSION: team change");
		
		GameLogic.m_controller[m_objectPossessionPlayer[12]].resetDefensiveActions();
		GameLogic.m_controller[m_objectPossessionPreviousPlayer[12]].resetAttackingActions();     
		
		GameLogic.m_controller[m_objectPossessionPlayer[12]].resetThroughBallTargets();     
		GameLogic.m_controller[m_objectPossessionPreviousPlayer[12]].resetThroughBallTargets();
	
		GameLogic.m_controller[m_objectPossessionPlayer[12]].m_microGame.cancelMicroGame();
		GameLogic.m_controller[m_objectPossessionPreviousPlayer[12]].m_microGame.cancelMicroGame();
		
		// team flags bit 1 clear: the team is AI controlled
		if ((GameAI.m_teamStorage[m_objectPossessionPlayer[12]][0] & 2) == 0)
		{
		      ((AIController) GameLogic.m_controller[m_objectPossessionPlayer[12]]).setAIState(m_objectPossessionPlayer, 0);
		}

		m_playerRunningOntoBall = null;
		GameLogic.refereeUpdateOffsidePlayerFlags(true); 
	}
	
	public static final void teamSetPossessionPlayerChange(int[] m_objectPossessionPreviousPlayer, int[] m_objectPossessionPlayer)
	{
		DDDebug.msg("TEAM SET POSSESSION: player change");
		
		if ((m_objectPossessionPreviousPlayer[12] != m_objectPossessionPlayer[12]) || (GameLogic.m_controller[m_objectPossessionPlayer[12]].m_microGame.m_type != 1))
			GameLogic.m_controller[m_objectPossessionPlayer[12]].m_microGame.cancelMicroGame();
		
		GameLogic.m_controller[m_objectPossessionPlayer[12]].m_180turn = false;
		
		if (GameLogic.m_controller[m_objectPossessionPlayer[12]].m_returningOneTwoPassPlayer != m_objectPossessionPlayer)
			GameLogic.m_controller[m_objectPossessionPlayer[12]].m_returningOneTwoPassPlayer = null;
	}
	
	
	public static final void teamSetState(int team, int state)
	{
	  int i;
	  
	  if (state == 2)
	  {
	    // Do nothing
	  }
	  else if (state == 7)
	  {
	    int noOfPlayers = 4;
	    
	    if (GameLogic.m_matchState == 4)
	      noOfPlayers = 11;

	    for (i = 1; i<noOfPlayers; i++)
	     {
		      if ((GameAI.m_playerStorage[team][i][6] & 0x40000)==0)
		      {
		    	 playerSetState(GameAI.m_playerStorage[team][i], 0, 0, 74);
		      }
	     }
	  }
	  else if (state == 1)
	  {
	      objectResetVelocity(GameAI.m_ballStorage);
          GameFormation.setKickOffPositions();
          
          for (i = 0; i<11; i++)
          {
	        playerSetState(GameAI.m_playerStorage[team][i], GameAI.m_playerStorage[team][i][25], GameAI.m_playerStorage[team][i][26] , 71);
          }
	  }
	  else if (state == 8)
	  {
	      objectResetVelocity(GameAI.m_ballStorage);
          GameFormation.updateLevel1();
          
          for (i = 1; i<11; i++)
          {
 	        playerSetState(GameAI.m_playerStorage[team][i], GameAI.m_playerStorage[team][i][25], GameAI.m_playerStorage[team][i][26] , 71);
          }
	  }
	  else if (state == 4)
	  {
		int distToPass = 0;
		
		for (i = 0; i<11; i++)
		{
			GameAI.m_playerStorage[team][i][0] = (2048 + (team * 128)) - distToPass;
			GameAI.m_playerStorage[team][i][1] = 16007 + (DDMath.getPositiveRandom() % 372) * ((teamGetPitchSide(team) == 1) ? 1 : -1);
			GameAI.m_playerStorage[team][i][21] = GameAI.m_playerStorage[team][i][22] = 64;
			
			playerSetState(GameAI.m_playerStorage[team][i], 12311, 16007 + (DDMath.getPositiveRandom() % 750) * (teamGetPitchSide(team) == 1 ? 2 : -2), 3);
			distToPass += 716;
		}
	}
	else if (state == 6)
	  {
		for (i = 0; i<11; i++)
		{
	      playerSetState(GameAI.m_playerStorage[team][i], 0, 16007, 73);
		}
	  }
	  else if (state == 5)
	  {
		  for (i = 0; i<11; i++)
		  {
			GameAI.m_playerStorage[team][i][0] = GameAI.m_playerStorage[team][i][25];
			GameAI.m_playerStorage[team][i][1] = GameAI.m_playerStorage[team][i][26];
			
	      	playerSetState(GameAI.m_playerStorage[team][i], 0, 0 , 0);
		  }
	  }
	  else if (state == 0)
	  {
		for (i = 0; i<11; i++)
		{
	      playerSetState(GameAI.m_playerStorage[team][i], 0, 0, 0);
		}
	  }
	}
	
	
	
	public static final int[] teamFindSetPeiceTaker(int takerType, int team)
	{
		int[] takerObject = null;
		
		takerObject = GameAI.m_playerStorage[team][m_setPieceTakers[takerType]];
		
		if (takerObject[49] != 2)
			return takerObject;
		else
		{
			// fall back to the first player from the back of the list who can take it
			for (int i = 10; i>0; i--)
			{
				if (GameAI.m_playerStorage[team][i][49] != 2)
				{
					return GameAI.m_playerStorage[team][i];
				}
			}
		}
		
		return null;
	}
	
	public static final int[] teamFindPlayerInState(int team, int state)
	{
		int i = 0;
		
		for (i = 0; i<11; i++)
		{
			if (GameAI.m_playerStorage[team][i][28] == state)
				return GameAI.m_playerStorage[team][i];
		}
		
		return null;
	}
	
	// team flags bit 0: pitch side
	public static final int teamGetPitchSide(int team)
	{
		return (GameAI.m_teamStorage[team][0] & 1);
	}

	public static final void teamSetPitchSide(int team, int teamSide)
	{
		GameAI.m_teamStorage[team][0] &= ~1;
		GameAI.m_teamStorage[team][0] |= teamSide;
	}
	
	// team flags bit 1: control type
	public static final int teamGetControlType(int team)
	{
		return (GameAI.m_teamStorage[team][0] & 2);
	}

	public static final void teamSetControlType(int team, int controlType)
	{
		GameAI.m_teamStorage[team][0] &= ~2;
		GameAI.m_teamStorage[team][0] |= controlType;
	}

	public static final void keepPositionWithinPitch(int[] playerObject)
	{
        playerObject[0] = DDMath.max(playerObject[0], 0);
        playerObject[0] = DDMath.min(playerObject[0], 24622);

        playerObject[1] = DDMath.max(playerObject[1], 0);
        playerObject[1] = DDMath.min(playerObject[1], 32015);
	}

	public static final void keepTargetPositionWithinPitch(int[] playerObject)
	{
		// make sure the player keeps within the bounds
        playerObject[15] = DDMath.max(playerObject[15], 512);
        playerObject[15] = DDMath.min(playerObject[15], 24110);
        playerObject[16] = DDMath.max(playerObject[16], 512);
        playerObject[16] = DDMath.min(playerObject[16], 31503);
	}

	private static final int chooseHeaderVolleyOrOverheadKick(int[] m_objectPossessionPlayer)
	{
		int iRand = DDMath.getPositiveRandom() % 100;
		int shotType = 0;

		if (GameLogic.isObjectIn18YardBox(m_objectPossessionPlayer, teamGetPitchSide(m_objectPossessionPlayer[12] ^ 1)))
		{
			if (iRand < 20)
				shotType = 16384;
			else if (iRand < 30)
				shotType = 2048;
			else if (iRand < 50)
				shotType = 512;
			else
				shotType = 1024;
		}
		else if (iRand >= 70)
		{
			shotType = 512;
		}

		return shotType;
	}

	public static final void objectResetVelocity(int[] object)
	{
		object[3] = 0;
		object[4] = 0;
		object[5] = 0;
	}

	public static final void objectCopyValues(int[] source, int[] destination, int start, int length)
	{
		for (int i = 0; i < length; i++)
		{
			destination[start + i] = source[start + i];
		}
	}
	
	public static final void AnimatePass(int[] player, int[] passTarget, int passFlags, int nextState)
	{
		GameLogic.m_matchNextState = nextState;
		
		GameAI.m_animationPassTarget = passTarget;
		GameAI.m_animationPassFlags = passFlags;
		
		if ((passFlags & 0x20) != 0)
		{
			// Release the heeled ball
			GameAI.m_ballStorage[6] |= 8;
		}
		
		if ((passFlags & 1) == 0)
			playerSetState(player, 0, 0, 191);
		else
			playerSetState(player, 0, 0, 190);

		player[30] = GameRender.animationGetDuration(player[60]);
	}
	
	public static final void AnimateShot(int[] player)
	{
		playerSetState(player, 0, 0, 38);

		if (GameAI.teamGetControlType(player[12]) == 2)
			GameLogic.m_controller[player[12]].setControlPlayer(null);
		
		player[30] = GameRender.animationGetDuration(player[60]);
	}

	// the better the dribbling stat (clamped to 10..18), the shorter the delay
	private static final int autoSprintCalcDribbleSprintDelay(int[] object)
	{
		int period = (((18 - DDMath.max(DDMath.min(object[42], 18), 10)) * 100) / 8 * MainFrame.m_inGameFrameRate / 100);  
		return (MainFrame.m_inGameFrameRate + period);
	}
	
  // returns the shot type shifted left by 2, with the target zone in the low 2 bits
  public static int shootCalculateShotType(int[] shootingPlayer, int shootingTeamId, int idealShotType)
  {
    int shotType = 0;
	GameAI.m_shootLastIdealShotType = idealShotType;
	
	if (GameAI.debugShotTypeCheatOn)
	{
		debugshottype = 8;
		shotType = (debugshottype << 2) | 0;
		
	}
	else
	{

		if (idealShotType != 3)
			GameLogic.m_useGKDivePosition = false;
		
	    switch (idealShotType)
	    {
	    	case 0:
	    		shotType = shootCalculateShotTypeMicroGame(shootingPlayer, shootingTeamId);
	    		break;
	    		
	    	case 1:
	    		shotType = shootCalculateShotTypeLobShot(shootingPlayer, shootingTeamId);
	    		break;
	    		
	    	case 2:
	    		shotType = shootCalculateShotTypeSideFooted(shootingPlayer, shootingTeamId);
	    		break;
	    		
	    	case 3:
	    		shotType = shootCalculateShotTypeTargeted(shootingPlayer, shootingTeamId);
	    		break;
	    		
	    	case 4:
	    		shotType = shootCalculateShotTypeHeader(shootingPlayer, shootingTeamId);
	    		
	    		// BAP trophy
	    		{
	    			if (shootingTeamId == GameLogic.getPlayerTeam() && GameLogic.beAProIsPlayerBAPPlayer(shootingPlayer))
	    			{
	    				if (!XMLMenuSystem.isTrophyAcquired(13))
	    				{
	    					if (XMLMenuSystem.m_menuSeasonType == 2)
	    					{
	    						if (shootingPlayer[28] == 92 || GameLogic.m_shootingPlayerShotType == 4)
	    						{
	    							if (shootCheckIfBeatsKeeper(shotType >> 2))
	    							{
	    								XMLMenuSystem.addTrophyInGame(13);
	    							}
	    						}
	    					}
	    				}
	    			}
	    		}
	    		
	    		break;
	    		
 	    	case 5:
	    		shotType = shootCalculateShotTypeVolley(shootingPlayer, shootingTeamId);

	    		// BAP trophy
	    		{
	    			if (shootingTeamId == GameLogic.getPlayerTeam() && GameLogic.beAProIsPlayerBAPPlayer(shootingPlayer))
	    			{
	    				if (!XMLMenuSystem.isTrophyAcquired(12))
	    				{
	    					if (XMLMenuSystem.m_menuSeasonType == 2)
	    					{
	    						if (shootCheckIfBeatsKeeper(shotType >> 2))
	    						{
	    							XMLMenuSystem.addTrophyInGame(12);
	    						}
	    					}
	    				}
	    			}
	    		}
	    		
	    		break;
	    		
	    	case 6:
	    		shotType = shootCalculateShotTypeFirstTimeShot(shootingPlayer, shootingTeamId);
	    		break;
	    }

		GameAI.debugshottype = (shotType >> 2);
		GameAI.m_shootLastShotType = (shotType >> 2);
		
	}
	
	if (!(GameAI.m_shootLastShotType < 1 || GameAI.m_shootLastShotType > 7))
	{
		// count the shot against the opposing goalkeeper
	    GameAI.m_playerStorage[(shootingTeamId ^ 1)][0][71]++;
	}
	    
	// TROPHIES
	
	if (!XMLMenuSystem.isTrophyAcquired(1) && XMLMenuSystem.m_menuSeasonType == 2)
	{
		shootCheckForThunderbolt(shootingPlayer, shootingTeamId, (shotType >> 2));
	}
	
	return shotType;
  }
  
  
  
  public static void shootCheckForThunderbolt(int[] shootingPlayer, int shootingTeamId, int shotType)
  {
	// only the BAP player can earn this trophy
	
	if (shootingPlayer[11] == XMLMenuSystem.m_beAProPlayerIndex)
	{
		int dest = 0;
		int goalX1 = 12311;
		int goalX2 = 12311;
		int goalY1 = 0;
		int goalY2 = 32015;
		
		if (teamGetPitchSide(shootingPlayer[12]) == 0)
		{
			dest = DDMath.calcHorizontalDistSquared(shootingPlayer[0], shootingPlayer[1], goalX2, goalY2);
		}
		else
		{
			dest = DDMath.calcHorizontalDistSquared(shootingPlayer[0], shootingPlayer[1], goalX1, goalY1);
		}
	
		if (dest >= (8192 * 8192))
		{
			if (shootCheckIfBeatsKeeper(shotType))
				XMLMenuSystem.addTrophyInGame(1);
		}
	}
  }
  
  public static boolean shootCheckIfBeatsKeeper(int shotType)
  {
	  if (shotType == 11 ||
			  shotType == 9 ||
			  shotType == 10 ||
			  shotType == 8 ||
			  shotType == 17)
	  {
		  return true;
	  }
		  
	  return false;
  }
  
  public static int shootCalculateShotTypeTargeted(int[] shootingPlayer, int shootingTeamId)
  {
    int shotType = 0;
    int shotTarget = 0;
    int horizontalDistToGoal;
    int verticalDistToGoal;
    int trajectoryDistToGoal;
    int accuracy = 0;
    int distZone;
    int markerZone;
	
	if (GameLogic.m_matchPrevState == 8)
	{
		GameLogic.m_shootingPlayerShotType = 10;
	}
	else
	{
		GameLogic.m_shootingPlayerShotType = 8;
	}

    // snap a human target to the posts
	if ((GameLogic.m_gameMode == 99 || GameLogic.m_matchPeriod == 4))
	{
	    if (GameLogic.isShootoutViewEnabled() && teamGetControlType(shootingTeamId) == 2)
	    {
    		if (GameLogic.m_setPieceTargetObject[0] < 12311)
    		{
    			GameLogic.m_setPieceTargetObject[0] = 12311 - (GameLogic.m_goalWidth >> 1);
    		} 
    		else if (GameLogic.m_setPieceTargetObject[0] > 12311)
    		{
    			GameLogic.m_setPieceTargetObject[0] = 12311 + (GameLogic.m_goalWidth >> 1);
    		}
    	}
	}
	
    // calculate left/middle/right
    distZone = DDMath.abs((GameLogic.m_setPieceTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2)) / (GameLogic.m_goalWidth / 3));
    distZone = DDMath.min(distZone, 2);
    
    accuracy = GameLogic.m_controller[shootingTeamId].m_microGame.getResult();
    
    if (teamGetControlType(shootingTeamId) == 0)
    {
    	accuracy = 1;
    	 
    	if (DDMath.abs(DDMath.getRandom() & 31) > 4)
    		accuracy = 2;
    	
    	distZone = DDMath.getPositiveRandom() % 3;
    }
	    
    horizontalDistToGoal = DDMath.abs(shootingPlayer[0] - 12311);

    GameLogic.m_shootingPlayerShotType = 0;

    if (shootingPlayer[14] == 0 || (GameLogic.m_gameMode == 99 || (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4)))
    {
    	verticalDistToGoal = 32015 - shootingPlayer[1];
    }
    else
    {
    	verticalDistToGoal = shootingPlayer[1];
    }

    trajectoryDistToGoal = DDMath.sqrtRout(((horizontalDistToGoal * horizontalDistToGoal) + (verticalDistToGoal * verticalDistToGoal)) >> 16);
    
    markerZone = GameLogic.m_controller[shootingTeamId].m_microGame.getMarkerZone();
    
    if (teamGetControlType(shootingTeamId) == 0)
    {
    	if (accuracy == 2)
    	{
    		markerZone = 1;
    	}
    }
    
    if (markerZone == 0)
    {
		GameLogic.beAProCheckIfBAPStatAchieved(14, GameAI.m_playerStorage[shootingTeamId][shootingPlayer[9]], null);
	 
    	switch (DDMath.getPositiveRandom() % 2)
    	{
    		case 0:
    			return 73;
    			
    		case 1:
    			return 48;
    	}
    }
    else if (markerZone == 3 && ((trajectoryDistToGoal << 8) > 3474))
    {
		GameLogic.beAProCheckIfBAPStatAchieved(14, GameAI.m_playerStorage[shootingTeamId][shootingPlayer[9]], null);
	 
		switch (DDMath.getPositiveRandom() % 2)
    	{
    		case 0:
    			return 77;
    			
    		case 1:
    			return 28;
    	}
    }

    shotTarget = distZone;

    if (accuracy == 2)
    {
        boolean aboveCrossbar = true;
        boolean goodTiming;

        // free kick challenge: fixed result for a centred target after the first round
        if (GameLogic.m_matchPeriod == 6 && GameLogic.m_setPieceTargetObject[0] == 12311 &&
        	GameLogic.m_setPieceTargetObject[2] == 312 && GameLogic.m_freeKickChallengeCurrentRound > 0)
        {
          if (GameLogic.m_trajectoryType == 0 || GameLogic.m_trajectoryType == 1)
          {
        	  return 17;
          }
          else
          {
        	  return 21;
          }
        }
        	
        int rand = DDMath.getPositiveRandom() % 100;
        
        if (GameLogic.m_matchState == 8)
        {
          aboveCrossbar = (rand >= (100 - 15));
        }
        else
        {
          aboveCrossbar = (rand <= 55);
        }
        
        if (GameLogic.m_gameMode == 5 && !GameLogic.freeKickChallengeGetKeeperActive())
        {
        	aboveCrossbar = true;
        }
        
        if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 5)
        {
			aboveCrossbar = true;
			XMLMenuSystem.m_tutorialComplete[12] = true;
        }

        // match engine positioning
        if (GameLogic.m_useGKDivePosition)
        {
          int goalKeeperDistZone;
          int dir;
          
          goodTiming = true;
          
          goalKeeperDistZone = (DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2)) / (GameLogic.m_goalWidth / 3)));
          goalKeeperDistZone = DDMath.min(goalKeeperDistZone, 2);

          // if in the same position
          if (distZone == goalKeeperDistZone)
            goodTiming = false;
          
          switch (distZone)
          {
            case 0:
            case 2:
            {
              if (goodTiming) 
              {
                dir = goalKeeperDistZone;
    
                if (dir == 1)
                {
                  shotType = 17;
                  break;
                }
                else
                {
                  shotType = 9;
                  break;
                }
              }
              else
              {
                shotType = 1;
                break;
              }
            }
            
            case 1:
            {
              if (goodTiming) 
              {
                shotType = 8;
                break;
              }
              else
              {
                shotType = 1;
                break;
              }
            }
            
            default:
            {
              shotType = 1;
              break;
            }
          }
          
        }
        else
        {
          if (distZone == 1)
          {
            if (GameLogic.m_setPieceTargetObject[2] > 312)
            {
              if (aboveCrossbar)
              {
                shotType = 11;
              }
              else
              {
                int whichShot;
                whichShot = DDMath.getPositiveRandom() % 3;

                switch (whichShot)
                {
                  case 0:
                    shotType = 4;
                    break;

                  case 1:
                    shotType = 5;
                    break;
                    
                  default:
                    shotType = 2;
                    break;
                }
              }
            }
            else
            {
              if (aboveCrossbar)
              {
                shotType = 11;
              }
              else
              {
                shotType = 4;
              }
            }
          }
          else
          {
            if (GameLogic.m_setPieceTargetObject[2] > 312)
            {
              if (aboveCrossbar)
              {
                shotType = 9;
              }
              else
              {
            	int rannum = DDMath.getPositiveRandom() % 2;  
            	  
                if (rannum == 0)
                  shotType = 1;
                else
                  shotType = 3;
              }
            }
            else
            {
              if (aboveCrossbar)
              {
                shotType = 8;
              }
              else
              {
            	int rannum = DDMath.getPositiveRandom() % 2;  
            	  
                if (rannum == 0)
                  shotType = 7;
                else
                  shotType = 6;
              }
            }
          }
        }
    }
    else
    {
        int markerAccuracy = GameLogic.m_controller[shootingTeamId].m_microGame.getMarkerAccuracy();
        if (distZone == 1)
        {
          shotType = 18;
        }
        else if (markerAccuracy < 25)
        {
          shotType = 13;
        }
        else
        {
          shotType = 12;
        }
    }

	if (accuracy == 2)
	{
		GameAI.m_playerStorage[shootingTeamId][(int)shootingPlayer[9]][64]++;

		GameLogic.beAProCheckIfBAPStatAchieved(2, GameAI.m_playerStorage[shootingTeamId][shootingPlayer[9]], null);
    }
    else
	{
		GameAI.m_playerStorage[shootingTeamId][(int)shootingPlayer[9]][65]++;

        GameLogic.beAProCheckIfBAPStatAchieved(14, GameAI.m_playerStorage[shootingTeamId][shootingPlayer[9]], null);
	}

	if (GameLogic.m_gameMode == 99 || GameLogic.m_matchPeriod == 4)
	{
		if (GameLogic.isShootoutViewEnabled())
		{
			if (teamGetControlType(shootingTeamId) == 0)
			{
				distZone = DDMath.min(DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2)) / (GameLogic.m_goalWidth / 3)), 2);
	
				// is the AI keeper moving to the centre
				if (distZone == 1)
				{
					// move the keeper target away from the centre zone
					if (GameLogic.m_setPieceGKTargetObject[0] < 12311)
					{
						GameLogic.m_setPieceGKTargetObject[0] = 12311 - (GameLogic.m_goalWidth >> 2);
					} 
					else if (GameLogic.m_setPieceGKTargetObject[0] > 12311)
					{
						GameLogic.m_setPieceGKTargetObject[0] = 12311 + (GameLogic.m_goalWidth >> 2);
					}
					else
					{
						GameLogic.m_setPieceGKTargetObject[0] = 12311;
					}
				}
			}
			else
			{
			 	// keeper is human
			 	if (shotType == 8 || shotType == 17)
			 	{
				 	if (GameLogic.m_setPieceTargetObject[0] > 12311)
				 	{
					 	 GameLogic.m_setPieceGKTargetObject[0] = 12311 + (GameLogic.m_goalWidth >> 1);
				 	}
				 	else
				 	{
				 		 GameLogic.m_setPieceGKTargetObject[0] = 12311 - (GameLogic.m_goalWidth >> 1);
				 	}
			 	}
			 	else if (shotType == 1)
			 	{
			 		if (distZone == 1)
			 		{
			 			GameLogic.m_setPieceGKTargetObject[0] = 11811;
			 		}
			 		else if (distZone == 0)
			 		{
			 			GameLogic.m_setPieceGKTargetObject[0] = 12311 - (GameLogic.m_goalWidth >> 1);
			 		}
			 		else
			 		{
			 			GameLogic.m_setPieceGKTargetObject[0] = 12311 + (GameLogic.m_goalWidth >> 1);
			 		}
			 	}
			}
		}
	}

    shotType <<= 2;
    shotType |= shotTarget;

    return shotType;
  }
  
  
  private static boolean shootPositionallyBeatenKeeperGoalDistance(int shootingPlayer[], int keeper[], int distFromGoal)
  {
	  if (teamGetPitchSide(shootingPlayer[12]) == 0)
	  {
		  if (shootingPlayer[1] > keeper[1] + distFromGoal)
			  return true;
	  }
	  else
	  {
		  if (shootingPlayer[1] < keeper[1] - distFromGoal)
			  return true;
	  }
      
	  return false;
  }
  
  
    


    // All shot type results pack the shot type above the two shot side bits.
    public static int shootCalculateShotTypeMicroGame(int[] playerData,int team){
        boolean shootSpecial;
        int playerDist;
        int[] keeperData = m_playerStorage[team ^ 1][0];
        int closestPostAngle;
        int furthestPostAngle;
        boolean angleMinCheck;
        boolean angleMaxCheck;
        boolean onTarget;
        // the shot is always counted as a shot on target here
        boolean shotCounted = true;
        int shotType = 0;
        int zoneX = DDMath.abs(playerData[0] - 12311);
        int shotSide;
        int distance,tempInt1,tempInt2;
        int minProb,shootingProb,shootingCurve;
        int keeperAngleLeftPost,keeperAngleRightPost;

        GameLogic.m_shootingPlayerShotType = 0;
        // check if current picketystate is backwards or forwards
        if ((playerData[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            playerDist = playerData[1];
            furthestPostAngle = DDMath.atan(12311 - GameLogic.m_goalWidth / 2 + 64 - playerData[0], -playerData[1]);
            closestPostAngle = DDMath.atan(12311 + GameLogic.m_goalWidth / 2 - 64 - playerData[0], -playerData[1]);
        } else {
            playerDist = 32015 - playerData[1];
            closestPostAngle = DDMath.atan(12311 - GameLogic.m_goalWidth / 2 + 64 - playerData[0], playerDist);
            furthestPostAngle = DDMath.atan(12311 + GameLogic.m_goalWidth / 2 - 64 - playerData[0], playerDist);
        }

        shootSpecial = shootPositionallyBeatenKeeperGoalDistance(playerData, keeperData, 217);
        if(!shootSpecial){
            shootSpecial = playerCheckOpenGoal(playerData);
        }
        distance = DDMath.sqrtRout(((zoneX*zoneX) + (playerDist*playerDist))>>16);
        if((distance<<8) >= 4633){
            GameLogic.m_shootingPlayerShotType = 9;
        }

        //check probability that shot will be on target
        tempInt1 = ((distance<<8) - 2048);
        tempInt2 = playerData[39] * 2560 / 100;
        if (teamGetControlType(team) == 0) {
            minProb = 20*GameLogic.m_difficultySettingHumanSavePercantage/100;
            shootingProb  = 70*GameLogic.m_difficultySettingHumanSavePercantage/100;
            shootingCurve = shootingProb - minProb;
        } else {
            minProb = 20*GameLogic.m_difficultySettingAISavePercentage/100;
            shootingProb  = 70*GameLogic.m_difficultySettingAISavePercentage/100;
            shootingCurve = shootingProb - minProb;
        }

        // add min execution probability
        shootingProb = DDMath.min(DDMath.max(minProb +
                                                (tempInt1 * shootingCurve)/(shootingCurve + tempInt2),minProb),shootingProb);

        keeperAngleLeftPost  = DDMath.atan((keeperData[0] - 768)-playerData[0],keeperData[1] - playerData[1]);
        keeperAngleRightPost = DDMath.atan((keeperData[0] + 768)-playerData[0],keeperData[1] - playerData[1]);
        angleMaxCheck = !DDMath.angleRangeCheck(closestPostAngle, keeperAngleLeftPost, keeperAngleRightPost);
        angleMinCheck = !DDMath.angleRangeCheck(furthestPostAngle, keeperAngleLeftPost, keeperAngleRightPost);

        //what zone am i in?
        switch (GameLogic.m_controller[team].m_microGame.getMarkerZone()) {
            case 0: //far left
                GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
                switch (DDMath.getPositiveRandom()%2) {
                    case 0:
                        return 73;
                    case 1:
                        return 48;
                    default:
                        break;
                }
                break;
            case 3:
                if ((distance<<8) > 3474){
                    GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
                    switch (DDMath.getPositiveRandom()%2) {
                        case 0:
                            return 77;
                        case 1:
                            return 28;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }

        if(shootSpecial){
            if(!playerCheckIfHumanDoingOpenGoalCheat(playerData, keeperData)) {
                debugshottype = 14;
                m_playerStorage[team][playerData[9]][64]++;
                GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
                return 57;
            } else {
                return 53;
            }
        }
        if((distance<<8) > 10240 && ((GameLogic.m_gameMode != 2) || (XMLMenuSystem.m_currTutorial == 6))){
            //too far to know
            if(!(playerData[39] > DDMath.getPositiveRandom()%50 + 50)) {
                debugshottype = 19;
                m_playerStorage[team][playerData[9]][65]++;
                GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
                return ((debugshottype<<2)|1);
            }else{
                shootingProb = 100; // shoot normally
            }
        }
        //other shots
        if ((GameLogic.m_gameMode == 2) && GameLogic.m_setPieceShotType){
            debugshottype = 9;
            return 37;
        }

        // determine the side I should be shooting to
        if(playerData[14] == 0 ){
            if(GameLogic.m_controller[team].m_microGame.m_markerPosition < 50) {
                shotSide = 0;
            }else{
                shotSide = 2;
            }
        } else {
            if(GameLogic.m_controller[team].m_microGame.m_markerPosition > 50) {
                shotSide = 0;
            }else{
                shotSide = 2;
            }
        }

        if (DDMath.getPositiveRandom()%100 > shootingProb) {
            onTarget = true;
        } else {
            onTarget = false;
        }

        if((GameLogic.m_gameMode == 2) && (XMLMenuSystem.m_currTutorial != 6)) {
            onTarget = true;
        }

        if (((shotSide == 0) && (angleMaxCheck == false)) || ((shotSide == 2) && (angleMinCheck == false))) {
            if(keeperData[36] < 8){
                shotType = (onTarget ? 9 : 4);
                GameLogic.m_shootingPlayerShotType = 1;
            } else if (onTarget){
                GameLogic.m_shootingPlayerShotType = 1;
                shotType = 9;
            } else{
                switch (DDMath.getPositiveRandom()%4){
                    case 0 :
                        shotType = 1;
                        break;
                    case 1:
                        shotType = 2;
                        break;
                    case 2:
                        shotType = 3;
                        break;
                    case 3:
                        shotType = 6;
                        break;
                    default:
                        break;
                }
            }
        } else if (onTarget){ // keeper is to the left or right
            switch (DDMath.getPositiveRandom()%3){
                case 0 :
                    GameLogic.m_shootingPlayerShotType = 2;
                    shotType = 8;
                    break;
                case 1:
                    GameLogic.m_shootingPlayerShotType = 1;
                    shotType = 9;
                    break;
                case 2:
                    GameLogic.m_shootingPlayerShotType = 1;
                    shotType = 11;
                    break;
                default:
                    break;
            }
        } else{
            switch (DDMath.getPositiveRandom()%6){
                case 0 :
                    shotType = 3;
                    break;
                case 1:
                    shotType = 1;
                    break;
                case 2:
                    shotType = 6;
                    break;
                case 3:
                    shotType = 7;
                    break;
                case 4:
                    shotType = 2;
                    break;
                case 5:
                    shotType = 5;
                    break;
                default:
                    break;
            }
        }

        if (shotCounted){
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
        } else {
            m_playerStorage[team][playerData[9]][65]++;
            GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
        }
        return (shotType << 2) | (shotSide);
    }

    public static int shootCalculateShotTypeSideFooted(int[] playerData,int team){
        boolean shootSpecial;
        int playerDist;
        int shootingProb;
        int[] keeperData = m_playerStorage[team ^ 1][0];
        int closestPostAngle, furthestPostAngle, angle;
        boolean angleMinCheck;
        boolean angleMaxCheck;
        boolean angleCenCheck;
        boolean onTarget;
        boolean cornerShot;
        boolean lowPlacement;
        int zoneX = DDMath.abs(playerData[0] - 12311);
        int shotSide = 0;
        int shotType = 0;
        int distance,tempInt1,placementRoll;
        int keeperAngleLeftPost,keeperAngleRightPost;

        GameLogic.m_shootingPlayerShotType = 7;
        // check if current picketystate is backwards or forwards
        if ((playerData[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            playerDist  = playerData[1];
            furthestPostAngle = DDMath.atan(12311 - GameLogic.m_goalWidth / 2 + 64 - playerData[0], -playerData[1]);
            angle = DDMath.atan(12311 - playerData[0], -playerData[1]);
            closestPostAngle = DDMath.atan(12311 + GameLogic.m_goalWidth / 2 - 64 - playerData[0], -playerData[1]);
        } else {
            playerDist  = 32015 - playerData[1];
            closestPostAngle = DDMath.atan(12311 - GameLogic.m_goalWidth / 2 + 64 - playerData[0], playerDist);
            angle = DDMath.atan(12311 - playerData[0], playerDist);
            furthestPostAngle = DDMath.atan(12311 + GameLogic.m_goalWidth / 2 - 64 - playerData[0], playerDist);
        }
        shootSpecial = shootPositionallyBeatenKeeperGoalDistance(playerData, keeperData, 217);
        if(!shootSpecial){
            shootSpecial = playerCheckOpenGoal(playerData);
        }

        distance = DDMath.sqrtRout(((zoneX*zoneX) + (playerDist*playerDist))>>16);

        if (zoneX <= 5760 && playerDist <= 4608){
            lowPlacement = true;
        } else {
            lowPlacement = false;
        }

        // add min execution probability
        shootingProb = DDMath.min(DDMath.max(20 + ((distance<<8) - 2048) * 50 / (14592 + playerData[39] * 2560 / 100), 60), 70);

        keeperAngleLeftPost  = DDMath.atan((keeperData[0] - 768)-playerData[0],keeperData[1] - playerData[1]);
        keeperAngleRightPost = DDMath.atan((keeperData[0] + 768)-playerData[0],keeperData[1] - playerData[1]);
        if(keeperAngleLeftPost > keeperAngleRightPost){
            tempInt1 = keeperAngleLeftPost;
            keeperAngleLeftPost = keeperAngleRightPost;
            keeperAngleRightPost = tempInt1;
        }
        angleMaxCheck = !DDMath.angleRangeCheck(closestPostAngle, keeperAngleLeftPost, keeperAngleRightPost);
        angleMinCheck = !DDMath.angleRangeCheck(furthestPostAngle, keeperAngleLeftPost, keeperAngleRightPost);
        angleCenCheck = !DDMath.angleRangeCheck(angle, keeperAngleLeftPost, keeperAngleRightPost);

        if (!shootSpecial && (angleMaxCheck == false || angleCenCheck == false || angleMinCheck == false))  {
            if((GameLogic.m_gameMode == 2) && GameLogic.m_setPieceShotType) {
                debugshottype = 9;
                return 37;
            }

            if (angleMaxCheck && angleMinCheck && (DDMath.getPositiveRandom()%100 < 50)) { // decide on which side to fire
                angleMaxCheck = false;
            }

            placementRoll = DDMath.getPositiveRandom()%100;
            if (lowPlacement) {
                placementRoll -= 10;
            }
            if (placementRoll < playerData[51]) {
                onTarget = true;
            }else{
                onTarget = false;
            }

            shootingProb += 20;

            if ((DDMath.getPositiveRandom()%100) > shootingProb && lowPlacement) {
                cornerShot = true;
            }else{
                cornerShot = false;
            }

            if((GameLogic.m_gameMode == 2) && (XMLMenuSystem.m_currTutorial == 4)) {
                cornerShot = true;
            }

            if (angleCenCheck){ // centre of the goal is open
                if (keeperData[36] < 4){
                    shotType = 17;
                }else if (onTarget){
                    if(cornerShot){
                        shotType = 8;
                    } else {
                        shotType = 7;
                    }
                } else {
                    shotType = 13;
                }
                shotSide = 1;
            } else if (angleMaxCheck == false && angleMinCheck == false){
                if (onTarget){
                    shotType = 4;
                } else {
                    shotType = 13;
                }
            }else{ // curling around post
                shotSide = (angleMaxCheck) ? 0 : 2; // aim to side of angle check that was ok
                if (onTarget && keeperData[36] < 10){
                    shotType = 8;
                } else if (onTarget){
                    if (cornerShot){
                        switch (DDMath.getPositiveRandom()%2){
                            case 0 :
                                shotType = 8;
                                break;
                            case 1:
                                shotType = 16;
                                break;
                            default:
                                break;
                        }
                    } else if ((distance<<8) > 10240){
                        shotType = 13;
                    } else {
                        switch (DDMath.getPositiveRandom()%3){
                            case 0 :
                                shotType = 7;
                                break;
                            case 1:
                                shotType = 6;
                                break;
                            case 2:
                                shotType = 13;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (lowPlacement){
                    shotType = 13;
                } else {
                    switch (DDMath.getPositiveRandom()%2){
                        case 0 :
                            shotType = 13;
                            break;
                        case 1:
                            shotType = 12;
                            break;
                        default:
                            break;
                    }
                }
            }

            if (onTarget){
                m_playerStorage[team][playerData[9]][64]++;
                GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
            } else {
                m_playerStorage[team][playerData[9]][65]++;
                GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
            }
            return ((shotType<<2)|shotSide);
        }

        if(!playerCheckIfHumanDoingOpenGoalCheat(playerData, keeperData)) {
            debugshottype = 14;
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
            return 57;
        }
        return 53;
    }

    public static int shootCalculateShotTypeHeader(int[] playerData,int team){
        boolean shootSpecial;
        int playerDist;
        int shootingProb,minProb;
        int[] keeperData = m_playerStorage[team ^ 1][0];
        boolean onTarget;
        boolean cornerShot;
        boolean lowPlacement;
        int zoneX = DDMath.abs(playerData[0] - 12311);
        int shotType = 0,shotSide = 0,tempInt1,tempInt2;
        int distance;
        GameLogic.m_shootingPlayerShotType = 0;

        m_playerStorage[team][playerData[9]][74]++;
        m_teamStorage[team][18]++;

        // check if current picketystate is backwards or forwards
        if ((playerData[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            playerDist = playerData[1];
        } else {
            playerDist = 32015 - playerData[1];
        }

        shootSpecial = shootPositionallyBeatenKeeperGoalDistance(playerData, keeperData, 0);
        if(!shootSpecial){
            shootSpecial = playerCheckOpenGoal(playerData);
        }

        distance = DDMath.sqrtRout(((zoneX*zoneX) + (playerDist*playerDist))>>16);
        if (zoneX <= 5760 && playerDist <= 4608){
            lowPlacement = true;
        } else {
            lowPlacement = false;
        }

        //check probability that shot will be on target
        tempInt1 = ((distance<<8) - 2048);
        tempInt2 = playerData[39] * 2560 / 100;
        if(m_crossIsCornerKick){
            minProb = 50;
        } else {
            minProb = 20;
        }
        // add min execution probability
        shootingProb = DDMath.min(DDMath.max(minProb + tempInt1 * 50 / (14592 + tempInt2), 20), 70);

        if((GameLogic.m_gameMode == 2) && (XMLMenuSystem.m_currTutorial == 4)){ // hardset shots for header tutorial
            onTarget = true;
            cornerShot = true;
        } else {
            if (shootSpecial){
                m_crossIsCornerKick = false;
                debugshottype = 14;
                return 57;
            }
            if((GameLogic.m_gameMode == 2) && GameLogic.m_setPieceShotType){
                m_crossIsCornerKick = false;
                debugshottype = 9;
                return 37;
            }
            onTarget = lowPlacement && (DDMath.getPositiveRandom()%100) < playerData[40];
            cornerShot = (DDMath.getPositiveRandom()%100) > shootingProb;
        }

        if (onTarget){
            if (cornerShot){
                shotType = ((DDMath.getRandom()&1)==0) ? 9 : 8;
                if((playerData[28] != 92) && (playerData[28] != 96)){
                    GameLogic.m_shootingPlayerShotType = 4;
                }else{
                    GameLogic.m_shootingPlayerShotType = 6;
                }
            }else{
                switch (DDMath.getPositiveRandom()%5){
                    case 0 :
                        shotType = 2;
                        break;
                    case 1:
                        shotType = 7;
                        break;
                    case 2:
                        shotType = 6;
                        break;
                    case 3:
                        shotType = 4;
                        break;
                    case 4:
                        if(m_crossIsCornerKick){
                            shotType = 18;
                        } else {
                            shotType = 16;
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            switch (DDMath.getPositiveRandom()%6){
                case 0 :
                case 1:
                case 2:
                    shotType = 13;
                    break;
                case 3:
                    shotType = 12;
                    break;
                case 4:
                    if(m_crossIsCornerKick) {
                        shotType = 18;
                    } else {
                        shotType = 16;
                    }
                    break;
                case 5:
                    if(m_crossIsCornerKick) {
                        shotType = 18;
                    } else {
                        shotType = 15;
                    }
                    break;
                default:
                    break;
            }
        }

        if (onTarget){
            XMLMenuSystem.m_tutorialComplete[10] = true;
            XMLMenuSystem.m_tutorialTimer = MainFrame.m_inGameFrameRate*4;
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(4,m_playerStorage[team][playerData[9]],null);
        } else {
            m_playerStorage[team][playerData[9]][65]++;
            GameLogic.beAProCheckIfBAPStatAchieved(15,m_playerStorage[team][playerData[9]],null);
        }
        m_crossIsCornerKick = false;
        return (shotType << 2) | (shotSide);
    }


    public static int shootCalculateShotTypeLobShot(int[] playerData,int team){
        boolean shootSpecial;
        int playerDist;
        int[] keeperData;
        boolean onTarget;
        boolean closeRange;
        // set when the chip was decided by the player's chipping skill
        boolean chipRolled = false;
        int distance,zoneX,keeperDist;
        int shotType = 0;
        int shotSide = 0;
        GameLogic.m_shootingPlayerShotType = 3;
        keeperData = m_playerStorage[team ^ 1][0];
        zoneX = DDMath.abs(playerData[0] - 12311);

        // check if current picketystate is backwards or forwards
        if ((playerData[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            playerDist = playerData[1];
        } else {
            playerDist = 32015 - playerData[1];
        }

        shootSpecial = shootPositionallyBeatenKeeperGoalDistance(playerData, keeperData, 0);
        if(!shootSpecial){
            shootSpecial = playerCheckOpenGoal(playerData);
        }
        distance = DDMath.sqrtRout(((zoneX*zoneX) + (playerDist*playerDist))>>16);
        if(DDMath.sqrtRout((zoneX*zoneX) + (playerDist*playerDist)) < 6400){
            closeRange = true;
        }else{
            closeRange = false;
        }
        DDMath.min(DDMath.max(20 + ((distance<<8) - 2048) * 50 / (14592 + playerData[39] * 2560 / 100), 20), 70);

        if (shootSpecial){
            debugshottype = 14;
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
            return 57;
        }
        if(GameLogic.m_gameMode == 2) {
            debugshottype = 10;
            return 41;
        }

        if(closeRange){
            onTarget = true;
        } else if((distance<<8) > 10240) {
            onTarget = false;
        } else {
            onTarget = playerData[38] > DDMath.getPositiveRandom()%50 + 50;
            chipRolled = true;
        }

        // keeper's distance from his goal line
        keeperDist = (playerData[14] == 0) ? 32015 - keeperData[1] : keeperData[1];
        if (onTarget){
            if (keeperDist > 512){ // keeper is off his line
                if(!chipRolled && DDMath.getPositiveRandom()%100 < 50){
                    shotType = 10;
                } else {
                    switch (DDMath.getPositiveRandom()%2){
                        case 0 :
                            shotType = 2;
                            break;
                        case 1:
                            shotType = 16;
                            break;
                        default:
                            break;
                    }
                    GameLogic.m_shootingPlayerShotType = 0;
                }
            } else if(DDMath.getPositiveRandom()%100 < 50){
                shotType = 5;
            } else {
                shotType = 18;
            }
        } else {
            switch (DDMath.getPositiveRandom()%3) {
                case 0 :
                    shotType = 18;
                    break;
                case 1:
                    shotType = 5;
                    break;
                case 2:
                    shotType = 1;
                    break;
                default:
                    break;
            }
        }

        if (onTarget){
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
        } else {
            m_playerStorage[team][playerData[9]][65]++;
            GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
        }
        return (shotType << 2) | (shotSide);
    }

    public static int shootCalculateShotTypeVolley(int[] player, int team) {
        int shotType = 0;
        int direction = 0;
        int dx = DDMath.abs(player[0] - 12311);
        int dy;
        if ((player[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            dy = player[1];
        } else {
            dy = 32015 - player[1];
        }
        int distance = DDMath.sqrtRout(dx * dx + dy * dy >> 16);
        if (distance << 8 >= 4633) {
            GameLogic.m_shootingPlayerShotType = 9;
        } else {
            GameLogic.m_shootingPlayerShotType = 5;
        }
        int chance = DDMath.min(DDMath.max(20 + ((distance << 8) - 2048) * 50 / (14592 + player[39] * 2560 / 100), 20), 70);
        int inBox = ((dx <= 5760) && (dy <= 6912)) ? 1 : (DDMath.getPositiveRandom() % 80 < (player[38] >> 1)) ? 1 : 0;
        int isPowerShot = (DDMath.getPositiveRandom() % 100 > chance) ? 1 : 0;
        if ((GameLogic.m_gameMode == 2) && (XMLMenuSystem.m_currTutorial == 4)) {
            inBox = 1;
            isPowerShot = 1;
        }
        if (inBox != 0) {
            if (isPowerShot != 0) {
                shotType = ((DDMath.getRandom() & 1) == 0) ? 9 : 11;
            } else
                switch (DDMath.getPositiveRandom() % 3) {
                    case 0:
                        shotType = 3;
                        break;
                    case 1:
                        shotType = 1;
                        break;
                    case 2:
                        shotType = 2;
                }
        } else {
            switch (DDMath.getPositiveRandom() % 8) {
                case 0:
                case 1:
                case 2:
                    shotType = 13;
                    break;
                case 3:
                case 4:
                case 5:
                    shotType = 12;
                    break;
                case 6:
                    shotType = 16;
                    break;
                case 7:
                    shotType = 15;
            }
        }
        m_playerStorage[team][player[9]][74] += 1;
        m_teamStorage[team][18] = (short) (m_teamStorage[team][18] + 1);
        if (inBox != 0) {
            XMLMenuSystem.m_tutorialComplete[10] = true;
            XMLMenuSystem.m_tutorialTimer = (MainFrame.m_inGameFrameRate * 4);
            m_playerStorage[team][player[9]][64] += 1;

            GameLogic.beAProCheckIfBAPStatAchieved(4, m_playerStorage[team][player[9]], null);
        } else {
            m_playerStorage[team][player[9]][65] += 1;

            GameLogic.beAProCheckIfBAPStatAchieved(15, m_playerStorage[team][player[9]], null);
        }

        // shot type in the upper bits, direction in the lowest two
        return shotType << 2 | direction;
    }

    public static int shootCalculateShotTypeFirstTimeShot(int[] player, int team) {
        int shotType = 18;
        GameLogic.m_shootingPlayerShotType = 0;
        int direction = (DDMath.getPositiveRandom() % 100 < 50) ? 0 : 2;
        int inBox = (DDMath.getPositiveRandom() % 80 < player[38]) ? 1 : 0;
        if (GameLogic.m_controller[team].m_microGame.m_type == 1) {
            if (GameLogic.m_controller[team].m_microGame.getResult() == 2) {
                inBox = 1;
            } else {
                inBox = 0;
            }
        }
        int dx = DDMath.abs(player[0] - 12311);
        int[] opponentPlayer = m_playerStorage[(team ^ 0x1)][0];
        int dy;
        if ((player[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            dy = player[1];
        } else {
            dy = 32015 - player[1];
        }
        int distance = DDMath.sqrtRout(dx * dx + dy * dy >> 16);
        if (distance > 15360) {
            shotType = 19;
        } else if (inBox != 0) {
            m_playerStorage[team][player[9]][64] += 1;

            GameLogic.beAProCheckIfBAPStatAchieved(2, m_playerStorage[team][player[9]], null);
            switch (DDMath.getPositiveRandom() % 4) {
                case 0:
                    shotType = 9;
                    break;
                case 1:
                    shotType = 8;
                    break;
                case 2:
                    shotType = 11;
                    break;
                case 3:
                    shotType = 16;
            }
        } else {
            m_playerStorage[team][player[9]][65] += 1;

            GameLogic.beAProCheckIfBAPStatAchieved(14, m_playerStorage[team][player[9]], null);
            switch (DDMath.getPositiveRandom() % 4) {
                case 0:
                    shotType = 5;
                    break;
                case 1:
                    shotType = 3;
                    break;
                case 2:
                    shotType = 2;
                    break;
                case 3:
                    shotType = 16;
            }
        }
        return shotType << 2 | direction;
    }

    public static int shootAim(int[] m_shootingPlayer, int team, int shotType, int side) {
        int returnVal = 0;
        if ((shotType == 11) || (shotType == 9) || (shotType == 10) || (shotType == 8) || (shotType == 17) || (shotType == 5) || (shotType == 2) || (shotType == 4) || (shotType == 6) || (shotType == 1) || (shotType == 3) || (shotType == 3) || (shotType == 7) || (shotType == 15)) {
            m_teamStorage[team][9] = (short) (m_teamStorage[team][9] + 1);
        }
        GameLogic.m_shootingPlayer = m_shootingPlayer;
        if (m_idealShotType == 2) {
            returnVal |= 0x2;
        }
        int[] opponentPlayer = m_playerStorage[(team ^ 0x1)][0];
        int shotTableIndex = shotType * 2;
        objectCopyValues(opponentPlayer, m_tempPlayer, 0, 9);
        int actionId = m_shotTypeTable[(shotTableIndex + 0)];
        int targetFlags = m_shotTypeTable[(shotTableIndex + 1)];
        if ((targetFlags & 0x1) != 0) {
            int stateIndex = actionId * 4;
            int state = m_stateLookUpTable[(stateIndex + 0)];
            int nearestDirection;
            if (((stateIndex == 46) || (stateIndex == 56)) && (state == 10)) {
                if (opponentPlayer[14] == 128) {
                    state = 96;
                } else {
                    state = 95;
                }
            }
            int direction = ((GameLogic.m_gameMode == 99) || ((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod == 4))) ? 128 : opponentPlayer[14];
            if (side == 0) {
                if (direction == 128) {
                    direction = 160;
                } else {
                    direction = 224;
                }
            } else if (side == 2) {
                if (direction == 128) {
                    direction = 96;
                } else {
                    direction = 32;
                }
            }
            nearestDirection = calculateNearestAnimationDirection(state, direction);
            int remainingFrames = GameRender.animationGetDuration(state) - GameRender.animationGetActionTime(state);
            int diveFlags = 1024;
            if (actionId == 46) {
                diveFlags = 0;
            }
            if (shotType == 6) {
                diveFlags |= 256;
            } else if ((shotType == 1) || (shotType == 3)) {
                // these shot types add no side flag
            } else if (side == 0) {
                diveFlags |= 256;
            } else {
                diveFlags |= 512;
            }
            CalcDive(m_tempPlayer, 1, diveFlags, state, true);
            Trajectory.calculateTrajectoryPosition(m_tempPlayer, 1, remainingFrames);
            int offsetIndex = m_goalkeeperDiveFrameOffsetsList[(shotType * 8 + nearestDirection)] * 3;
            m_ballhandoffX = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 0)];
            m_ballhandoffY = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 1)];
            m_ballhandoffZ = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 2)];
            m_shotTargetObject[0] = (m_tempPlayer[0] + m_ballhandoffX);
            m_shotTargetObject[1] = (m_tempPlayer[1] + m_ballhandoffY);
            m_shotTargetObject[2] = (m_tempPlayer[2] + m_ballhandoffZ);
        } else if ((targetFlags & 0x2) != 0) {
            int stateIndex = ((GameLogic.m_gameMode == 99) || ((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod == 4))) ? 128 : opponentPlayer[14];

            int state = m_stateLookUpTable[(actionId * 4 + 0)];
            int nearestDirection = calculateNearestAnimationDirection(state, stateIndex);
            int frames = GameRender.animationGetDuration(state) - GameRender.animationGetActionTime(state);
            CalcDive(m_tempPlayer, 2, 0, state, true);
            Trajectory.calculateTrajectoryPosition(m_tempPlayer, 1, frames);
            int shootingPlayerShotType = m_goalkeeperDiveFrameOffsetsList[(shotType * 8 + nearestDirection)] * 3;
            m_ballhandoffX = m_goalkeeperDiveFrameOffsetsToHands[(shootingPlayerShotType + 0)];
            m_ballhandoffY = 0;
            m_ballhandoffZ = m_goalkeeperDiveFrameOffsetsToHands[(shootingPlayerShotType + 2)];
            m_tempPlayer[2] = GameLogic.KEEPER_JUMP_VELOCITY;
            m_shotTargetObject[0] = (m_tempPlayer[0] + m_ballhandoffX);
            m_shotTargetObject[1] = (m_tempPlayer[1] + m_ballhandoffY);
            m_shotTargetObject[2] = (m_tempPlayer[2] + m_ballhandoffZ);
        } else if ((targetFlags & 0x8) != 0) {
            int stateIndex = ((GameLogic.m_gameMode == 99) || ((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod == 4))) ? 128 : opponentPlayer[14];

            int offsetIndex = ((shotType * 8 + calculateNearestAnimationDirection(m_stateLookUpTable[(actionId * 4 + 0)], stateIndex)));
            offsetIndex = m_goalkeeperDiveFrameOffsetsList[offsetIndex] * 3;
            m_ballhandoffX = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 0)];
            m_ballhandoffY = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 1)];
            m_ballhandoffZ = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 2)];
            m_shotTargetObject[0] = (m_tempPlayer[0] + m_ballhandoffX);
            m_shotTargetObject[1] = (m_tempPlayer[1] + m_ballhandoffY);
            m_shotTargetObject[2] = (m_tempPlayer[2] + m_ballhandoffZ);
        } else if ((targetFlags & 0x10) != 0) {
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth / 2 + 128 + DDMath.getPositiveRandom() % 512);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth / 2 - 128 - DDMath.getPositiveRandom() % 512);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 1 : 32014);
            m_shotTargetObject[2] = (312 + DDMath.abs(DDMath.getRandom() % 624 / 4));
        } else if ((targetFlags & 0x800) != 0) {
            m_shotTargetObject[0] = (12311 + DDMath.getRandom() % (GameLogic.m_goalWidth / 4));
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 1 : 32014);
            m_shotTargetObject[2] = (468 + DDMath.getPositiveRandom() % 156);
        } else if ((targetFlags & 0x20) != 0) {
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth / 2 + GameLogic.m_goalWidth / 6 + DDMath.getPositiveRandom() % GameLogic.m_goalWidth / 6);
            } else if (side == 1) {
                m_shotTargetObject[0] = (12311 + DDMath.getRandom() % GameLogic.m_goalWidth / 6);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth / 2 - GameLogic.m_goalWidth / 6 - DDMath.getPositiveRandom() % GameLogic.m_goalWidth / 6);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? -128 : 32143);
            m_shotTargetObject[2] = (DDMath.getPositiveRandom() % 624 / 2);
            returnVal |= 0x2;
            int horizontalDistance = DDMath.calcHorizontalDist(m_shootingPlayer, m_shotTargetObject);
            if (horizontalDistance > 10240) {
                int maxDistance = 5120;
                int calcAngle = DDMath.calcAngle(m_shootingPlayer, m_shotTargetObject);
                int clampedDistance = horizontalDistance - maxDistance;
                m_shotTargetObject[0] = (m_shootingPlayer[0] + (clampedDistance * DDMath.sin(calcAngle) >> 16));
                m_shotTargetObject[1] = (m_shootingPlayer[1] + (clampedDistance * DDMath.cos(calcAngle) >> 16));
                m_shotTargetObject[2] = (DDMath.getPositiveRandom() % 624 / 8);
            }
        } else if ((targetFlags & 0x40) != 0) {
            m_shotTargetObject[0] = 12311;
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 1 : 32014);
            m_shotTargetObject[2] = 468;
            returnVal = 1;
        } else if ((targetFlags & 0x80) != 0) {
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth - DDMath.getPositiveRandom() % GameLogic.m_goalWidth / 2);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth + DDMath.getPositiveRandom() % GameLogic.m_goalWidth / 2);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            if ((GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
                m_shotTargetObject[2] = 312;
            } else {
                m_shotTargetObject[2] = GameLogic.m_setPieceTargetObject[2];
            }
        } else if ((targetFlags & 0x100) != 0) {
            int offset = DDMath.getPositiveRandom() % (GameLogic.m_goalWidth / 4);
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth / 2 - GameLogic.m_goalWidth / 8 - offset);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth / 2 + GameLogic.m_goalWidth / 8 + offset);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            if ((GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
                m_shotTargetObject[2] = 312;
            } else {
                m_shotTargetObject[2] = GameLogic.m_setPieceTargetObject[2];
            }
        } else if ((targetFlags & 0x200) != 0) {
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth / 2 + 102 - DDMath.getPositiveRandom() % 204);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth / 2 - 102 + DDMath.getPositiveRandom() % 204);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 1 : 32014);
            m_shotTargetObject[2] = 0;
        } else if ((targetFlags & 0x400) != 0) {
            int offset = DDMath.getPositiveRandom() % 204;
            if ((m_shootLastIdealShotType == 0) && (GameLogic.m_controller[team].m_microGame.getResult() != 2)) {
                offset = DDMath.max(offset, 121);
            }
            m_shotTargetObject[0] = (12311 + DDMath.abs(DDMath.getRandom() % (GameLogic.m_goalWidth / 2)));
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            m_shotTargetObject[2] = (522 + offset);
        } else if ((targetFlags & 0x2000) != 0) {
            m_shotTargetObject[0] = (12311 + DDMath.getRandom() % (GameLogic.m_goalWidth / 2));
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            m_shotTargetObject[2] = 936;
        } else if ((targetFlags & 0x4000) != 0) {
            int targetX = 12311;
            int targetY = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            int angle = DDMath.atan(targetX - m_ballStorage[0], targetY - m_ballStorage[1]);
            int horizontalDistance = DDMath.calcHorizontalDist(m_ballStorage, targetX, targetY);
            horizontalDistance -= 4633;
            int clampedDistance = DDMath.max(horizontalDistance, 1280);
            m_shotTargetObject[0] = (m_ballStorage[0] + (clampedDistance * DDMath.sin(angle) >> 16));
            m_shotTargetObject[1] = (m_ballStorage[1] + (clampedDistance * DDMath.cos(angle) >> 16));
            m_shotTargetObject[2] = 0;
            returnVal |= 0x4000;
        }
        if ((targetFlags & 0x1000) != 0) {
            if (DDMath.calcHorizontalDist(m_ballStorage, m_shotTargetObject) > 4096) {
                int calcAngle = DDMath.calcAngle(m_ballStorage, m_shotTargetObject);
                int maxDistance = 4096;
                m_shotTargetObject[0] = (m_ballStorage[0] + (maxDistance * DDMath.sin(calcAngle) >> 16));
                m_shotTargetObject[1] = (m_ballStorage[1] + (maxDistance * DDMath.cos(calcAngle) >> 16));
                m_shotTargetObject[2] >>= 1;
                returnVal |= 0x1000;
            }
            if ((m_idealShotType == 0) && (GameLogic.m_controller[team].m_microGame.getMarkerZone() == 0)) {
                m_shotTargetObject[2] = (GameLogic.m_controller[team].m_microGame.m_markerPosition * 936 / 100);
            }
        }
        if (m_shotTypeTable[(shotTableIndex + 0)] != 0) {
            playerSetState(opponentPlayer, 0, 0, 31);
            opponentPlayer[29] = actionId;
        }
        return returnVal;
    }

    public static int shootGetBallSpeed(int[] player, int distance, int shotType, boolean isKeeper, int power) {
        int speed = 0;
        if (distance < 6400) {
            int speedRange = player[39] * (GameLogic.SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE);
            speed = GameLogic.SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE + (speedRange > 0 ? speedRange / 100 : 0);
        } else if (distance < 8960) {
            int speedRange = player[39] * (GameLogic.SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE);
            speed = GameLogic.SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE + (speedRange > 0 ? speedRange / 100 : 0);
        } else {
            int speedRange = player[39] * (GameLogic.SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE);
            speed = GameLogic.SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE + (speedRange > 0 ? speedRange / 100 : 0);
        }
        if (GameLogic.m_trajectoryType == 3) {
            speed += (60 << 6) / MainFrame.m_inGameFrameRate;
        }
        // scale by power percentage, clamped to 50..130
        speed *= DDMath.min(DDMath.max(power * 130 / 100, 50), 130);
        speed /= 100;
        return speed;
    }


    /**************************************************************/
    /************************* GAME AI ****************************/
    /**************************************************************/

    // Display trajectory variables


    /**************************************************************/
    private static void shootKickBall(int[] player, int flags) {
    /*
        Function:       shootKickBall
        Description:    Shoots the ball towards the target held in m_shotTargetObject.
                        Sets the kick trajectory needed to hit the ball in
                        the direction specified

        // Parameters
        >               player          Player who is to take the shot
        >               flags           Flags that control the type of shot

        pre:     Needs m_shotTargetObject[] to hold the target before it is called.
    */

        int ballDistTo[] = new int[3];
        int ballSwerve[] = new int[2];
        int shotStrength, ballSpeed;
        int ballObjectX = m_ballStorage[0];
        int ballObjectY = m_ballStorage[1];
        int ballObjectZ = m_ballStorage[2];

        ballDistTo[0] = m_shotTargetObject[0] - ballObjectX;
        ballDistTo[1]  = (m_shotTargetObject[1] - ballObjectY);
        ballDistTo[2] = (m_shotTargetObject[2] - ballObjectZ);
        int ballDistToTargetLength = DDMath.sqrtRout(((ballDistTo[0] * ballDistTo[0]) + (ballDistTo[1] * ballDistTo[1])));

        ballSwerve[0] = 0;
        ballSwerve[1] = 0;

        // Record which player took the shot and what distance it was from
        m_shootLastDistance = ballDistToTargetLength;
        m_shootLastPlayer = player;

        m_ballStorage[6] = 16;
        m_teamStorage[player[12]][8]++;
        m_playerWithBall = null;
        GameLogic.m_controller[player[12]].m_shootBall = false;

        // Apply modifiers to shot distance here (if needed)
        int shotLength;
        if ((flags & 2) != 0) {
            if(m_idealShotType == 6) {
                shotLength = DDMath.min(ballDistToTargetLength, 30 * 256);
            } else {
                shotLength = ballDistToTargetLength;
            }
        } else {
            shotLength = (65 * 256) + ((player[39]) * (10 * 256)) / 100;
            shotLength = DDMath.min(ballDistToTargetLength, shotLength);
        }

        // Check to see if the shot has been shortened
        if (shotLength < ballDistToTargetLength) {
            // The shot falls short of the target: scale the shot vector
            // by the same percentage so it keeps the same angle
            int shotPercentage = shotLength * 100 / ballDistToTargetLength;

            ballDistTo[0] *= shotPercentage;
            ballDistTo[0] /= 100;
            ballDistTo[1] *= shotPercentage;
            ballDistTo[1] /= 100;
        }

        // Base shot power
        shotStrength = 10;

        if (m_idealShotType == 0
            || m_idealShotType == 3) {

            shotStrength = GameLogic.m_controller[player[12]].m_microGame.m_markerPosition;
        }

        if (shotStrength < 50) {
            // Stops variable shot from going really slow.
            shotStrength = 50;
        }

        ballSpeed = shootGetBallSpeed(player, shotLength, 0, true, shotStrength);
        if ((flags & 0x1000) != 0) {
            ballSpeed += shotLength >> 5;
        }

        int ballFlightTime = (shotLength / ballSpeed) + 1;

        // Apply new timers according to the shot flags and type
        if ((flags & 0x4000) != 0) {
            ballFlightTime += MainFrame.m_inGameFrameRate;
        } else if ((flags & 1) != 0) {
            ballFlightTime = DDMath.min((ballFlightTime * 332) >> 8, GameLogic.SHOT_LOB_MAX_FRAMES);
        } else {
            // Set different times for different types of shot
            if (m_idealShotType == 1) {
                ballFlightTime += (MainFrame.m_inGameFrameRate >> 1);
            }
        }

        if (m_idealShotType == 3
            && GameLogic.m_setPieceType == 0) {

            switch (GameLogic.m_trajectoryType) {
                case 0:
                case 1:
                {
                    break;
                }
                case 2:
                {
                    // An extra delay on the flight time
                    ballFlightTime += MainFrame.m_inGameFrameRate/4;
                    break;
                }
                case 3:
                {
                    m_passTargetObject[2] = 0;
                    Trajectory.setupTrajectory(m_ballStorage, 0,
                                               ballFlightTime,
                                               ballObjectX, ballObjectY, ballObjectZ,
                                               ballObjectX + ballDistTo[0],
                                               ballObjectY + ballDistTo[1],
                                               ballObjectZ + ballDistTo[2],
                                               0, 0);

                    GameLogic.refereeUpdateOffsidePlayerFlags(false);
                    return;
                }
                default:
                {
                    Trajectory.setupTrajectory(m_ballStorage, 0,
                                               ballFlightTime,
                                               ballObjectX, ballObjectY, ballObjectZ,
                                               ballObjectX + ballDistTo[0],
                                               ballObjectY + ballDistTo[1],
                                               ballObjectZ + ballDistTo[2],
                                               0, 0);
                    GameLogic.refereeUpdateOffsidePlayerFlags(false);
                    return;
                }
            } // end switch
            m_passTargetObject[2] = 486;
            calculateSwerveForShot(m_ballStorage, GameLogic.m_setPieceTargetObject, GameLogic.m_trajectoryType);
            ballSwerve[0] = m_calculatedSwerveX;
            ballSwerve[1] = m_calculatedSwerveY;
        } else if (m_idealShotType == 4) {
            if (m_shotTargetObject[2] < 312) {
                ballFlightTime += MainFrame.m_inGameFrameRate/8;
            } else if(player[28] == 96
                      || player[28] == 161) {
                ballFlightTime += (MainFrame.m_inGameFrameRate/4);
            } else {
                ballFlightTime += (MainFrame.m_inGameFrameRate/2);
            }
        }

        Trajectory.setupTrajectory(m_ballStorage, 0, ballFlightTime,
                                   ballObjectX, ballObjectY, ballObjectZ,
                                   ballObjectX + ballDistTo[0],
                                   ballObjectY + ballDistTo[1],
                                   ballObjectZ + ballDistTo[2],
                                   ballSwerve[0], ballSwerve[1]);
        GameLogic.refereeUpdateOffsidePlayerFlags(false);
        return;
    }

    /**************************************************************/
    public static final void Clearance(int[] player, int team, int type) {
    /*
        // Parameters
        >               player      Object making the clearance
        >               team        Id of the team controller of the player making the clearance
        >               type        Type of clearance to make
    */

        int clearAngleA, clearAngleB, clearPower=0;
        switch(type) {
            case 0:
            {
                clearAngleA = player[22] + (DDMath.getRandom() % 14);
                clearAngleB = 10;     //ground roller
                // Power
                clearPower = GameLogic.PLAYER_CLEARANCE_TACKLE_BALL_SPEED;
            }
            break;
            case 1:
            {
                clearAngleA = player[14] + (DDMath.getRandom() % 20);
                clearAngleB = 21;     // high boot
                // Power
                clearPower = GameLogic.KEEPER_CLEARANCE_BALL_SPEED;
            }
            break;
            case 2:
            {
                clearAngleA = player[22] + (DDMath.getRandom() % 15);
                clearAngleB = 21;     // high boot
                // Power
                clearPower = GameLogic.PLAYER_CLEARANCE_BALL_SPEED;
            }
            break;
            case 3:
            {
                clearAngleA = player[22] + (DDMath.getRandom() % 64);
                clearAngleB = 42;     // header on up
                // Power
                clearPower = GameLogic.PLAYER_CLEARANCE_HEADER_BALL_SPEED;
            }
            break;
            case 4:
            {
                clearAngleA = player[22] + (DDMath.getRandom() % 14);
                clearAngleB = 17;     // high boot
                // Power
                clearPower = GameLogic.PLAYER_CLEARANCE_STANDING_TACKLE_BALL_SPEED;
            }
            break;
            case 5:
            {
                int maxBallMag = (int)(2560.0/MainFrame.m_inGameFrameRate);    // Minimum speed of the clearance
                // Find a clearance angle
                clearAngleA = player[14] + (DDMath.getRandom() % 21);
                clearAngleB = 32;
                clearPower = DDMath.max(((ballGetSpeed() * 100) >> 8), maxBallMag);
            }
            break;
            case 6:
            {
                // Set clear as a slow ground ball in the direction it is heading
                clearAngleA = ballCurrentDirection();
                clearAngleB = 3;
                clearPower = GameLogic.PLAYER_CLEARANCE_CONTROL_BALL_SPEED;
            }
            break;
            default:
            {
                // Unknown clearance type
                clearAngleA = 0;
                clearAngleB = 0;
                clearPower = 0;
            }
        }

        // Set the ball to its free state and set last touch player to the clearer
        ballSetToFreeBall();
        ballSetLastTouchPlayer(player);
        // Set the ball into motion
        m_ballStorage[3] = ((DDMath.sin(clearAngleA) * clearPower) >> 16);
        m_ballStorage[4] = ((DDMath.cos(clearAngleA) * clearPower) >> 16);
        m_ballStorage[5] = ((DDMath.sin(clearAngleB) * clearPower) >> 16);
        // Set the turn to false
        GameLogic.m_controller[team].m_shootBall = GameLogic.m_controller[team].m_clearBall = false;
        m_playerWithBall = null;
        GameLogic.refereeUpdateOffsidePlayerFlags(false);
    }

    /**************************************************************/
    public static final void passBall(int[] player1, int[] player2, int flags) {
     /*
         Function:       PassBall
         Description:    Allows a player to pass the ball to another player. Sets up the trajectories etc.
                         needed to get the ball to the new recipient
         // Parameters
         >               player1        The player currently passing the ball
         >               player2        The player or target receiving the pass
         >               flags          Flags for the pass that is to be made
     */

        int passFlags = flags;
        int[] passerLastTouchPlayer;
        passerLastTouchPlayer = ballGetLastTouchPlayer();

        // Assume no threat unless one of the following is true
        boolean risky = false;
        boolean humanTeam = teamGetControlType(GameLogic.m_possession) == 2;

        // A forward pass close to the attacking direction counts as risky
        if(GameLogic.m_matchState == 2
           && player2 != getPassTargetAlternate(passerLastTouchPlayer)) {

            if(passerLastTouchPlayer != GameLogic.m_setPieceTaker) {
            if((teamGetPitchSide(GameLogic.m_possession) == 0
            && player1[1] < player2[1]
            && DDMath.CalcModDifference(DDMath.calcAngle(player1, player2),
                                        0) < 42)

            ||  (teamGetPitchSide(GameLogic.m_possession) == 1
            && player1[1] > player2[1]
            && DDMath.CalcModDifference(DDMath.calcAngle(player1, player2),
                                        128) < 42)) {

                    risky = true;
                }
            }
        }

        m_teamStorage[0][20] = 0;
        m_teamStorage[1][20] = 0;

        if(GameLogic.beAProIsPlayerBAPPlayer(passerLastTouchPlayer)) {

            GameLogic.m_beAProPassPlayed = true;
        } else {
            GameLogic.m_beAProPassPlayed = false;
        }
        // Set the ball to a passed state
        m_ballStorage[6] &= ~0x2120;
        m_ballStorage[6] |= 4;
        if ((passFlags & 0x20) != 0) {
            m_ballStorage[6] |= 8;
        }
        // set the pass position to the receiver position
        m_passTargetObject[0] = player2[0];
        m_passTargetObject[1] = player2[1];
        m_passTargetObject[2] = 0;         // Set at 0, adjusted later if needed
        int vecDistance_X = player2[0] - player1[0];
        int vecDistance_Y = player2[1] - player1[1];
        // Find the strength of the pass
        int vecPassTo = ((player2 == GameLogic.m_setPieceTargetObject))
            ?  DDMath.sqrtRout((vecDistance_X * vecDistance_X) + (vecDistance_Y * vecDistance_Y))
            :  (player2[36] << 8);

        if (risky) {
            vecPassTo = (vecPassTo * 588) >> 8;
        }
        int controlTrajectoryStrength = vecPassTo;
        int ballFlightDistance = controlTrajectoryStrength;
        boolean newTrajectory = true;
        int ballFlightTime = 1;

        int offsetX=0, offsetY=0;
        int swerveX=0, swerveY=0;
        if(player2.length > 9
           && player2[9] == 0) {

            swerveX = 0;
        }

        if(teamGetControlType(GameLogic.m_possession) == 0) {

            GameLogic.m_controller[GameLogic.m_possession ^ 1].setControlPlayer(null);
        }

        if (GameLogic.m_controller[GameLogic.m_possession].m_tappedPass) {
            // Pass and continue in straight line to the player
            m_passType = 0;
            if ((passFlags & 0x18) != 0) {
                int distResult = DDMath.sqrtRout((vecDistance_X * vecDistance_X) + (vecDistance_Y * vecDistance_Y));
                int time = distResult / getPassSpeed(vecPassTo, passFlags);
                setPassTargetPosition(player1, player2, time, passFlags);
                int angleFromReceiverToPasser = DDMath.calcAngle(player2, player1);
                if(angleFromReceiverToPasser > 114
                   && angleFromReceiverToPasser < 142) {
                    int offsetX_Amount = ((player2[0] < 12311)
                                          ? (player2[7] << 3)
                                          : (-(player2[7] << 3)));
                    m_passTargetObject[0] += offsetX_Amount;
                }
                vecDistance_X = m_passTargetObject[0] - player1[0];
                vecDistance_Y = m_passTargetObject[1] - player1[1];
                newTrajectory = false;
                m_ballStorage[6] |= 0x100;
                int temp = distResult/GameLogic.GROUND_PASS_AVERAGE_SPEED;
                int spd = GameLogic.THROUGH_BALL_FINAL_SPEED;
                while (temp-- > 0) {
                    // Work back from the speed the ball should arrive at
                    spd = (spd<<8)/GameLogic.m_friction;
                }
                int speed = spd;
                m_ballStorage[3] = (speed*vecDistance_X)/distResult;
                m_ballStorage[4] = (speed*vecDistance_Y)/distResult;
                if(humanTeam) {
                    m_displayPassTrajectory = true;
                    m_passTrajectoryMarker[9] = 0;
                    m_passTrajectoryMarker[0] = player1[0];
                    m_passTrajectoryMarker[1] = player1[1];
                    m_passTrajectoryMarker[2] = player1[2];
                    m_passTrajectoryMarker[3] = player1[0] + vecDistance_X;
                    m_passTrajectoryMarker[4] = player1[1] + vecDistance_Y;
                    m_passTrajectoryMarker[5] = m_passTargetObject[2];
                    m_passTrajectoryMarker[6] = distResult/GameLogic.GROUND_PASS_AVERAGE_SPEED;
                }
            } else if (controlTrajectoryStrength < 1280) {
                newTrajectory = false;
                m_ballStorage[6] |= 0x100;
                // Different ball speed if one two
                int speed;
                if(GameLogic.m_controller[GameLogic.m_possession].m_returningOneTwoPassPlayer == player2) {
                    speed = GameLogic.GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS;
                    int temp = controlTrajectoryStrength/GameLogic.GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS;
                    while (temp-- > 0) {
                        // Work back from the speed the ball should arrive at
                        speed = (speed<<8)/GameLogic.m_friction;
                    }
                } else {
                    speed = GameLogic.GROUND_PASS_FINAL_SPEED;
                    int temp = controlTrajectoryStrength/GameLogic.GROUND_PASS_AVERAGE_SPEED;
                    while (temp-- > 0) {
                        // Work back from the speed the ball should arrive at
                        speed = (speed<<8)/GameLogic.m_friction;
                    }
                }
                m_ballStorage[3] = (speed*vecDistance_X)/controlTrajectoryStrength;
                m_ballStorage[4] = (speed*vecDistance_Y)/controlTrajectoryStrength;
            } else {
                int time = vecPassTo/getPassSpeed(vecPassTo, passFlags);
                time = setPassTargetPosition(player1, player2, time, passFlags);
                int closestPlayerDist = -1;
                if (!humanTeam || (XMLMenuSystem.m_tacticsPassing == 0)
                    || m_forcePassToSpace) {
                    if(m_forcePassToSpace) {
                    }
                    m_passTrajectoryMarker[9] = 0;
                    // Did an opponent player block the most direct pass?
                    closestPlayerDist = passIntoSpaceIsPassTargetBlocked(player1, m_passTargetObject);

                    if(DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS) {
                        GameRender.m_debugDrawPassIntoSpaceRevisedPassTargetX =
                            GameRender.m_debugDrawPassIntoSpaceOriginalPassTargetX =
                            m_passTargetObject[0];
                        GameRender.m_debugDrawPassIntoSpaceRevisedPassTargetY =
                            GameRender.m_debugDrawPassIntoSpaceOriginalPassTargetY =
                                m_passTargetObject[1];
                    }

                    if(closestPlayerDist != -1
                       || (humanTeam
                           && m_forcePassToSpace)) {

                        if(humanTeam) {
                            m_displayPassTrajectory = true;
                        } else {
                            m_displayPassTrajectory = false;
                        }

                        // Pass ball into space around the opposing player.
                        // Puts the goal side and defence side positions into the static fields.
                        passIntoSpaceUpdateTargetPositions(player1, m_passTargetObject);

                        // Hold the original pass target position
                        int originalPassTargetX = m_passTargetObject[0];
                        int originalPassTargetY = m_passTargetObject[1];

                        // ##### DETERMINE IF GOAL SIDE POSITION BLOCKED #####
                        m_passTargetObject[0] =
                            m_passIntoSpaceGoalSidePositionX;
                        m_passTargetObject[1] =
                            m_passIntoSpaceGoalSidePositionY;

                        int goalSideClosestPlayerDist = passIntoSpaceIsPassTargetBlocked(player1, m_passTargetObject);
                        if(goalSideClosestPlayerDist != -1) {
                            // ### If the pass target is not clear - try the defence side ###
                            m_passTargetObject[0] = m_passIntoSpaceDefenceSidePositionX;
                            m_passTargetObject[1] = m_passIntoSpaceDefenceSidePositionY;
                            // ### Determine if Defence side position blocked ###
                            int defenceSideClosestPlayerDist = passIntoSpaceIsPassTargetBlocked(player1, m_passTargetObject);
                            if(defenceSideClosestPlayerDist != -1) {
                                // ### If the pass target is not clear revert position ###
                                if(humanTeam
                                   && m_forcePassToSpace) {
                                    // Human forced pass to space keeps the blocked target
                                } else {
                                    m_displayPassTrajectory = false;
                                    closestPlayerDist = defenceSideClosestPlayerDist;
                                    m_passTargetObject[0] = originalPassTargetX;
                                    m_passTargetObject[1] = originalPassTargetY;
                                }
                            }
                        }

                        // Reset the flag
                        m_forcePassToSpace = false;
                    } else {
                        m_displayPassTrajectory = false;

                        if(DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS) {
                            m_passIntoSpaceGoalSidePositionX = m_passIntoSpaceGoalSidePositionY = -1;
                            m_passIntoSpaceDefenceSidePositionX = m_passIntoSpaceDefenceSidePositionY = -1;
                        }
                    }
                    if(DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS) {
                        GameRender.m_debugDrawPassIntoSpaceLastClosestPlayerId = closestPlayerDist;
                        GameRender.m_debugDrawPassIntoSpaceLastClosestPlayerTeam = GameLogic.m_possession ^ 1;
                    }
                }
                vecDistance_X = m_passTargetObject[0] - player1[0];
                vecDistance_Y = m_passTargetObject[1] - player1[1];
                controlTrajectoryStrength = DDMath.sqrtRout((vecDistance_X * vecDistance_X)
                                                         + (vecDistance_Y * vecDistance_Y));

                // Percentage of the full pass to play; a risky pass goes further
                int passPercentage = 45;
                if(risky) {
                    passPercentage = 75;
                }
                // Blocked passes are shortened further, more so the shorter they are
                if(closestPlayerDist != -1) {
                    int clamp = (100*(DDMath.max(0, 10752 - controlTrajectoryStrength)))/10752;
                    int modifier = 95*clamp/100;
                    passPercentage -= (modifier*passPercentage)/100;
                }

                ballFlightDistance = (controlTrajectoryStrength * passPercentage) / 100;
                time = (time * passPercentage) / 100;
                ballFlightTime = time;
                vecDistance_X = ((vecDistance_X * passPercentage) / 100);
                vecDistance_Y = ((vecDistance_Y * passPercentage) / 100);
            }
        } else if (GameLogic.m_controller[GameLogic.m_possession].m_headerPass) {
            m_passTargetObject[2] = passTargetGetHeightFromPassFlags(passFlags);
            // Cap the header distance
            ballFlightDistance = DDMath.min(controlTrajectoryStrength, 3840);
            // Determine the flight time that the ball will have
            ballFlightTime = (ballFlightDistance/getPassSpeed(controlTrajectoryStrength, passFlags) + MainFrame.m_inGameFrameRate);
        } else if (GameLogic.m_controller[GameLogic.m_possession].m_longPass) {

             if (GameLogic.m_controller[GameLogic.m_possession].m_setPieceLongPass) {
                 passFlags |= 0x8000;
                 switch (GameLogic.m_trajectoryType) {
                     case 0:
                     case 1:
                     case 2:
                     {
                         m_passTargetObject[2] = 486;
                         calculateSwerveForPass(m_ballStorage, GameLogic.setPieceGetCurrentTarget(), GameLogic.m_trajectoryType);
                         calculateAttackingPassOffset(m_ballStorage, GameLogic.setPieceGetCurrentTarget(), GameLogic.m_trajectoryType);
                         offsetX=0;
                         offsetY=0;
                         swerveX = m_calculatedSwerveX;
                         swerveY = m_calculatedSwerveY;
                         break;
                     }
                     case 3:
                     {
                         m_passTargetObject[2] = 0;
                         break;
                     }
                     default:
                         break;
                 }
             }

            // Find the desired kick height
            m_passTargetObject[2] = passTargetGetHeightFromPassFlags(passFlags);

            // Determine the flight time that the ball will have
            int time = vecPassTo/getPassSpeed(vecPassTo, passFlags);
            time = setPassTargetPosition(player1, player2, time, passFlags);
            // These calcs should take place after a possible target adjustment
            vecDistance_X = m_passTargetObject[0] - player1[0];
            vecDistance_Y = m_passTargetObject[1] - player1[1];
            // find the new trajectory strength for pass distance limiting
            controlTrajectoryStrength = DDMath.sqrtRout((vecDistance_X * vecDistance_X)
                                                          + (vecDistance_Y * vecDistance_Y));
            int aiRand = (teamGetControlType(GameLogic.m_possession) == 2)
                ? GameLogic.m_difficultySettingLongPassingRandomRangeHuman
                : GameLogic.m_difficultySettingLongPassingRandomRangeAI;
            // Long balls become more accurate with higher skill values;
            // the random range is clipped to 1..55
            int aiMod = ((100 - DDMath.min(((passerLastTouchPlayer[43] * 100)/85), 100)) * 100)/55;
            int s = 0;
            s = (aiMod * aiRand) / 100;
            s = DDMath.max(1, DDMath.min(s, 55));

            if(GameLogic.m_controller[GameLogic.m_possession].m_crossBall
               || ((passFlags & 0x20) != 0)
               || ballIsInACross()
               || ((passFlags & 0x8000) != 0)) {
                s = (s * 55) / 100;
            }

            // 100% factor which is then lengthened at random
            int m = 100;
            if(s > 0) {
                m += (DDMath.getRandom() % s);
            }

            // Apply the pass tweaks given above
            ballFlightDistance = (controlTrajectoryStrength*m)/100;
            int ballFlightDistTemp = ballFlightDistance;
            int speedPass = getPassSpeed(ballFlightDistTemp, passFlags);
            int timeTemp = (ballFlightDistance/speedPass);
            ballFlightTime = (time * m)/100;
            vecDistance_X = ((vecDistance_X * m)/100);
            vecDistance_Y = ((vecDistance_Y * m)/100);

            if (!GameLogic.m_controller[GameLogic.m_possession].m_crossBall
                && (passFlags & 0x20) == 0
                && !GameLogic.m_controller[GameLogic.m_possession].m_throughBall
                && (passFlags & 8) == 0
                && (passFlags & 0x8000) == 0
                && closestPlayerDistToPoint(((vecDistance_X * 80) / 100),
                                            ((vecDistance_Y * 80) / 100),
                                            GameLogic.m_possession ^ 1) > 1280) {
                // Shorten the pass when no opponent is near the shortened point
                ballFlightDistance = (controlTrajectoryStrength * 80)/100;
                ballFlightTime = (ballFlightTime * 80)/100;
                vecDistance_X = ((vecDistance_X * 80) / 100);
                vecDistance_Y = ((vecDistance_Y * 80) / 100);
            }
            if(humanTeam) {
                if((passFlags & 8) != 0) {
                    m_displayPassTrajectory = true;
                    m_passTrajectoryMarker[9] = 1; // Type
                }
            }
        } else {
            m_passType = 6;
            m_passTargetObject[2] = passTargetGetHeightFromPassFlags(passFlags);
        }

        // Set the trajectory for the pass
        if(newTrajectory) {

            int speedPass = getPassSpeed(controlTrajectoryStrength, passFlags);
            ballFlightTime = DDMath.min(DDMath.max(ballFlightTime, (ballFlightDistance / speedPass)), (3 * MainFrame.m_inGameFrameRate));
            Trajectory.setupTrajectory(m_ballStorage, 0, ballFlightTime,
                                       player1[0], player1[1], player1[2],
                                       player1[0] + vecDistance_X + offsetX,
                                       player1[1] + vecDistance_Y + offsetY,
                                       m_passTargetObject[2],
                                       swerveX,
                                       swerveY);
            if(m_displayPassTrajectory) {
                m_passTrajectoryMarker[0] = player1[0];
                m_passTrajectoryMarker[1] = player1[1];
                m_passTrajectoryMarker[2] = player1[2];
                m_passTrajectoryMarker[3] = player1[0] + vecDistance_X + offsetX;
                m_passTrajectoryMarker[4] = player1[1] + vecDistance_Y + offsetY;
                m_passTrajectoryMarker[5] = m_passTargetObject[2];
                m_passTrajectoryMarker[7] = swerveX;
                m_passTrajectoryMarker[8] = swerveY;
                m_passTrajectoryMarker[6] = ballFlightTime;
            }
        }
        // Set a timer on the passer
        passerLastTouchPlayer[24] = (MainFrame.m_inGameFrameRate/6);
        passerLastTouchPlayer[6] |= 0x20000;
        m_playerWithBall = null;
        // Call the controllers reset attacking actions function
        GameLogic.m_controller[GameLogic.m_possession].resetAttackingActions();

        GameLogic.m_controller[GameLogic.m_possession].resetThroughBallTargets();
        // Reset the player that determines if a pass target is valid
        GameLogic.m_lockPassTargetsPlayer = null;

        if ((GameLogic.m_gameMode != 99) && (GameLogic.m_gameMode != 2)) {
            GameFormation.interceptionCheckIfPlayersCanInterceptAPass();
        }
        GameFormation.interceptionCheckIfGoalKeeperCanInterceptAPass();

        // check if anyone is in Offside
        if (GameLogic.m_matchState == 5) {
            GameLogic.refereeUpdateOffsidePlayerFlags(true);
        } else {
            GameLogic.refereeUpdateOffsidePlayerFlags(false);
        }
        GameLogic.debugPlacePlayerInPathOfBall();
    }

    public static int getPassSpeed(int distance, int flags) {
        if(GameLogic.m_matchState == 17
           && distance > 3840) {
            return GameLogic.AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
        }

        if((flags & 0x2000) != 0) {
            return GameLogic.THROW_IN_AVERAGE_SPEED;
        }
        if(distance < 3840) {
            return GameLogic.AERIAL_PASS_AVERAGE_SPEED_SHORT;
        }
        if(distance < 8960) {
            return GameLogic.AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
        }
        return GameLogic.AERIAL_PASS_AVERAGE_SPEED_LONG;
    }



    /** Sets m_passTargetObject for a pass from fromObject to toObject, choosing the pass type from the pass flags
     and the receiver's turn angle.
     @return            The pass time, at least 1. */
    private static int setPassTargetPosition(int[] fromObject, int[] toObject, int state, int passFlags) {
        // Set the object to be intercepted for the passed onto ball object.
        m_passTargetObject[0] = toObject[0];
        m_passTargetObject[1] = toObject[1];

        // Check the turn angle required to pass to the target.  If its less than a certain value.
        // Pass a ball that will stop at his feet.
        int angleFromObjectToTarget = DDMath.calcAngle(fromObject, toObject);
        //|  A set piece target counts as not turning at all, so it gets a short pass
        int turnAngleOfPlayerToTarget = (toObject == GameLogic.m_setPieceTargetObject ? 0 : DDMath.abs(DDMath.calcTurnAngle(angleFromObjectToTarget, toObject[14])));

        // Actually works out what type of pass to do depending on what flags have been injected, or the positions of the players etc
        //|  The passflags simply check what type of pass we need
        if (((passFlags & 0x10) != 0)) m_passType = 2;
        else if (((passFlags & 0x20) != 0)) m_passType = 3;
        else if ((((passFlags & 8) != 0) || turnAngleOfPlayerToTarget < 21)) m_passType = 1;
        else if (((passFlags & 0x8000) != 0)) m_passType = 6;
        else if (turnAngleOfPlayerToTarget < 85) m_passType = 4;
        else m_passType = 5;

        // Before we pass into space calculate the distance that the player can run in the amount of time he is still required to stop the ball.
        int playerRunDistance;
        switch (m_passType) {
            case 1:
            // deliberate fall through
            case 2:
                int passAngle = toObject[14];
                // Work out how far a player might run before being able to reach the ball... (see below)
                if (GameLogic.m_controller[GameLogic.m_possession].m_longPass) {
                    playerRunDistance = playerEstimatePotentialMoveDist(toObject, passAngle, state, 360);
                } else {
                    if (m_passType == 3 || m_passType == 6) {
                        playerRunDistance = 0;
                    } else {
                        playerRunDistance = playerEstimatePotentialMoveDist(toObject, passAngle, state, 360);
                    }
                }

                setupPassEvalPlayerList(toObject, playerRunDistance * 2, passAngle, 64);

                /* Forced through ball */
                if (m_passType == 2) {
                    setPassTargetPositionThroughBall(toObject, state, playerRunDistance, passAngle, 64, true);
                    break;
                }

                // Try a through ball when few opponents are near, otherwise pass into space.
                if (m_passEvalPlayerListCount > 8 || !setPassTargetPositionThroughBall(toObject, state, playerRunDistance, passAngle, 64, false)) {
                    setPassTargetPositionInSpace(toObject, state);
                }
                break;
            case 3: // Inside the opposing box, lead the receiver along his facing.
                if (toObject != GameLogic.m_setPieceTargetObject && GameLogic.isObjectIn18YardBox(toObject, teamGetPitchSide(toObject[12] ^ 1))) {
                    int ymod = (MainFrame.m_inGameFrameRate == 12 ? 0 : 1280);
                    m_passTargetObject[1] += (DDMath.cos(toObject[14]) * ymod >> 16);
                }
                break;
            case 4:
                int passAngle2 = toObject[14];
                //| Works out the distance the player can run.
                playerRunDistance = playerEstimatePotentialMoveDist(toObject, passAngle2, state, 360);
                setupPassEvalPlayerList(toObject, (playerRunDistance * 3) / 2, passAngle2, 64);
                // Try a through ball when few opponents are near, otherwise pass into space.
                if (m_passEvalPlayerListCount > 8 || !setPassTargetPositionThroughBall(toObject, state, playerRunDistance, passAngle2, 64, false)) {
                    setPassTargetPositionInSpace(toObject, state);
                }
                break;
            case 6:
                if (toObject == GameLogic.m_setPieceTargetObject) {}
                break;
            case 5:
                setPassTargetPositionInSpace(toObject, state);
                break;
            default:
                break;
        }

        keepPositionWithinPitch(m_passTargetObject);

        return DDMath.max(state, 1);
    }

    /** Fills m_passEvalPlayerList with the opponents of fromObject's team within range, as pairs of player index and
     angle to that player. Unless angleMax is 128 or more, only players within angleMax of travelDirection are taken. */
    private static void setupPassEvalPlayerList(int[] fromObject, int range, int travelDirection, int angleMax) {
        int playerTeam = fromObject[12] ^ 1;
        range *= range;

        m_passEvalPlayerListCount = 0;

        for (int playerNum = 0; playerNum < 11; playerNum++) {
            int[] player = m_playerStorage[playerTeam][playerNum];

            if (DDMath.calcHorizontalDistSquared(fromObject, player) < range) {
                int angleToPlayer = DDMath.calcAngle(fromObject, player);

                if ((angleMax < 128) && (DDMath.abs(DDMath.calcTurnAngle(travelDirection, angleToPlayer)) > angleMax)) continue;

                m_passEvalPlayerList[(m_passEvalPlayerListCount * 2) + 0] = playerNum;
                m_passEvalPlayerList[(m_passEvalPlayerListCount * 2) + 1] = angleToPlayer;
                ++m_passEvalPlayerListCount;
            }
        }
    }

    private static void setPassTargetPositionInSpace(int[] thrower, int throwerMoveTime) {
        // Distance the receiver could run, but no less than the pass into space limit.
        int throwerPotentialDist = playerEstimatePotentialMoveDist(thrower, thrower[22], throwerMoveTime, 256);
        int playerRunDist = DDMath.max(throwerPotentialDist, GameLogic.PASS_INTO_SPACE_MAX_RUN_DIST);

        setupPassEvalPlayerList(thrower, playerRunDist, 0, 128);

        int overRideX = 0;
        int overRideY = 0;

        int playerTeam = thrower[12] ^ 1;

        // Sum the offsets to points lying beyond each nearby opponent, away from the receiver.
        for (int ii = 0; ii < m_passEvalPlayerListCount; ii++) {
            int[] receiver = m_playerStorage[playerTeam][m_passEvalPlayerList[(ii * 2) + 0]];
            int receiverRunDir = (m_passEvalPlayerList[(ii * 2) + 1] + 128) & 0xff;

            int toX = receiver[0] + (((DDMath.sin(receiverRunDir) * playerRunDist)) >> 16);
            int toY = receiver[1] + (((DDMath.cos(receiverRunDir) * playerRunDist)) >> 16);

            overRideX += (toX - thrower[0]);
            overRideY += (toY - thrower[1]);
        }

        m_passTargetObject[0] = thrower[0] + overRideX;
        m_passTargetObject[1] = thrower[1] + overRideY;
    }

    private static boolean setPassTargetPositionThroughBall(int[] thrower, int throwerMoveTime, int distance, int passTravelAngle, int angleMax, boolean mustPass) {

        boolean ok = false;

        int playerTeam = thrower[12] ^ 1;

        int angleBest = passTravelAngle;
        int angleBestAlt = passTravelAngle;

        int iMax = DDMath.min(m_passEvalPlayerListCount, 8);

        // First draw the cones the nearby opponents can cover, each has 2 boundary directions.
        for (int pi = 0; pi < iMax; pi++) {
            int[] receiver = m_playerStorage[playerTeam][m_passEvalPlayerList[(pi * 2) + 0]];
            int runAngle = (m_passEvalPlayerList[(pi * 2) + 1] - 64) & 0xff;

            // Left boundary
            int runDist = playerEstimatePotentialMoveDist(receiver, runAngle, throwerMoveTime, 256);
            int toX = receiver[0] + (((DDMath.sin(runAngle) * runDist)) >> 16);
            int toY = receiver[1] + (((DDMath.cos(runAngle) * runDist)) >> 16);
            m_throughBallExclusionDirs[(pi * 2) + 0] = DDMath.atan(toX - thrower[0], toY - thrower[1]);

            // Right boundary
            runAngle = (runAngle + 128) & 0xff;
            runDist = playerEstimatePotentialMoveDist(receiver, runAngle, throwerMoveTime, 256);
            toX = receiver[0] + (((DDMath.sin(runAngle) * runDist)) >> 16);
            toY = receiver[1] + (((DDMath.cos(runAngle) * runDist)) >> 16);
            m_throughBallExclusionDirs[(pi * 2) + 1] = DDMath.atan(toX - thrower[0], toY - thrower[1]);
        }

        // Now push both candidate angles out of any cone they fall inside, one to each side
        int prevBestAngle;
        int prevBestAngleAlt;
        do {
            prevBestAngle = angleBest;
            prevBestAngleAlt = angleBestAlt;

            for (int pi = 0; pi < m_passEvalPlayerListCount && pi < 8; pi++) {
                int coneLeftAngle = m_throughBallExclusionDirs[(pi * 2) + 0];
                int coneRightAngle = m_throughBallExclusionDirs[(pi * 2) + 1];

                // Move to the cone's left boundary
                if (DDMath.angleRangeCheck(angleBest, coneLeftAngle, coneRightAngle)) {
                    angleBest = coneLeftAngle;
                }

                // Also try the other side
                if (DDMath.angleRangeCheck(angleBestAlt, coneLeftAngle, coneRightAngle)) {
                    angleBestAlt = coneRightAngle;
                }
            }
        } while (angleBest != prevBestAngle && angleBestAlt != prevBestAngleAlt);

        int turnAngleBest = DDMath.abs(DDMath.calcTurnAngle(passTravelAngle, angleBest));
        int turnAngleAlt = DDMath.abs(DDMath.calcTurnAngle(passTravelAngle, angleBestAlt));

        // If the best passing direction goes outside of the maximum allowed angle error, we have the choice of aborting altogether, or rolling the dice
        if ((turnAngleBest <= angleMax) || (turnAngleAlt <= angleMax) || mustPass) {
            int finalTravelAngle;

            if (turnAngleBest <= angleMax || turnAngleAlt <= angleMax) {
                // A pass was available within the constraints. Take the closet of the two.
                finalTravelAngle = ((turnAngleBest < turnAngleAlt) ? angleBest : angleBestAlt);
            } else {
                // No free lane: add a random deviation to the intended direction
                finalTravelAngle = passTravelAngle + (DDMath.getRandom() % (angleMax / 2));
            }

            m_passTargetObject[0] = thrower[0] + (((DDMath.sin(finalTravelAngle) * distance)) >> 16);
            m_passTargetObject[1] = thrower[1] + (((DDMath.cos(finalTravelAngle) * distance)) >> 16);

            ok = true;
        }
        return ok;
    }

    /** Returns the distance a player can run in the given time while accelerating toward targetSpeed. */
    private static int playerEstimatePotentialMoveDist(int[] object, int dirToRunIn, int timeToRunFor, int targetSpeed) {
        int elapsedTime = 0;
        int totalDistance = 0;

        //| current speed is the speed the player is at at the start of the pass
        int currentSpeed = object[23];
        int playerRunAnimSpeed = playerCalculateRunSpeed(object);

        if ((m_animationPassFlags & 6) != 0) {
            elapsedTime += GameRender.animationGetDuration(1) >> 1; // half the pass animation is spent not running.
        }

        while (elapsedTime < timeToRunFor) {
            if (currentSpeed == targetSpeed) {
                totalDistance += (((currentSpeed * playerRunAnimSpeed) >> 8) * (timeToRunFor - elapsedTime));
                break;
            }
            //|  Updates the current speed of the player to look like a player accelerating
            currentSpeed = playerUpdateCurrentSpeed((XMLMenuSystem.getSprintControlType(object) == 0), currentSpeed, targetSpeed, object[42]);
            totalDistance += (currentSpeed * playerRunAnimSpeed) >> 8;
            ++elapsedTime;
        }

        return totalDistance;
    }

    /** Returns the time the player needs to reach his current target at his current speed. */
    public static int playerEstimatePotentialMoveTime(int[] playerData) {
        int targetX;
        int targetY;

        // Determine the location of the current target from the player's state flags.
        if ((playerData[17] & 2) != 0) {
            targetX = playerData[25];
            targetY = playerData[26];
        } else if ((playerData[17] & 8) != 0) {
            targetX = Trajectory.getEndX(0);
            targetY = Trajectory.getEndY(0);
        } else if ((playerData[17] & 4) != 0) {
            targetX = m_ballStorage[0];
            targetY = m_ballStorage[1];
        } else if ((playerData[17] & 0x10) != 0) {
            targetX = m_passTargetObject[0];
            targetY = m_passTargetObject[1];
        } else {
            targetX = playerData[15];
            targetY = playerData[16];
        }

        int distance = DDMath.sqrtRout(((targetX - playerData[0]) * (targetX - playerData[0])) + ((targetY - playerData[1]) * (targetY - playerData[1])));
        int currentSpeed = (playerData[23] * playerCalculateRunSpeed(playerData)) >> 8;

        // A standing player would divide by zero.
        return (currentSpeed == 0 ? 0 : distance / currentSpeed);
    }

    /** Sets up the goalkeeper's dive trajectory for the given dive direction and animation. */
    private static void CalcDive(int[] player, int loftDirection, int animSetFlags, int cfgIndexAction, boolean isShot) {
        int divex = player[0];
        int divey = player[1];
        int divez = 0;
        int divewidth = 384; // Hardcode the standard dive width.

        int time = GameRender.animationGetFramesUntilAction(cfgIndexAction);
        // Which third of the goal (0, 1 or 2) the set piece keeper target lies in.
        int area = DDMath.min(DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2)) / (GameLogic.m_goalWidth / 3)), 2);

        if ((loftDirection == 1) || (loftDirection == 3)) {
            if ((animSetFlags & 0x400) != 0) {
                // Wider dive over a longer time.
                divewidth = 512;
                time = DDMath.min(time * 2, GameRender.animationGetDuration(cfgIndexAction));
            }

            if ((GameLogic.m_useGKDivePosition && area == 0) || (!GameLogic.m_useGKDivePosition && (animSetFlags & 0x100) != 0)) {
                divex -= divewidth;
            } else if ((GameLogic.m_useGKDivePosition && area == 2) || (!GameLogic.m_useGKDivePosition && (animSetFlags & 0x200) != 0)) {
                divex += divewidth;
            }
        } else if (loftDirection == 2) {
            time = DDMath.min(time * 2, GameRender.animationGetDuration(cfgIndexAction));

            // Dive up toward the height of the shot target.
            int heightOffset = m_shotTargetObject[2] - 486;
            if (cfgIndexAction == 53) {
                heightOffset = m_shotTargetObject[2] - 543;
            }
            divez = DDMath.max(heightOffset, 0);
        }

        Trajectory.setupTrajectory(player, 1, DDMath.max(time, 1), player[0], player[1], 0, divex, divey, divez, 0, 0);
    }

    /** Sets a player running onto the ball with the given action and starts the run timeout. */
    public static final void setupRunOntoBall(int[] ballHolder, int action) {
        m_playerRunningOntoBall = ballHolder;
        m_runOntoBallAction = action;
        m_runOntoBallTimer = GameLogic.RUN_ONTO_BALL_TIMEOUT;
    }

    /** Returns the direction step 0-7 nearest to dir for which the animation set has a frame sequence. */
    public static int calculateNearestAnimationDirection(int animSetIndex, int dir) {
        int found = -1;
        int c, g;

        g = (dir + 16) & 0xff;
        g = g >> 5;
        c = 0;
        do {
            if (GameRender.playersAnimFrameSequences[animSetIndex][(g + c) & 7] != null) {
                return ((g + c) & 7);
            } else if (GameRender.playersAnimFrameSequences[animSetIndex][(g - c) & 7] != null) {
                return ((g - c) & 7);
            }
            ++c;
        } while (found == -1);

        // Fallback.
        return g;
    }

    /** Returns the player's primary pass target, or null if there is none. */
    public static int[] getPassTarget(int[] player) {
        if ((player == null) || (player[32] == -1)) return null;

        return m_playerStorage[player[12]][player[32]];
    }

    /** Returns the player's alternate pass target, or null if there is none. */
    public static int[] getPassTargetAlternate(int[] player) {
        if ((player == null) || (player[33] == -1)) return null;

        return m_playerStorage[player[12]][player[33]];
    }

    /** Sets the player's primary pass target; null clears it. */
    public static final void setPassTarget(int[] player, int[] target) {
        if (target == null) {
            player[32] = -1;
        } else {
            player[32] = target[9];
        }
    }

    /** Sets the player's alternate pass target. */
    public static final void setPassTargetLong(int[] player, int[] target) {
        player[33] = target[9];
    }

    public static final void playerUpdatePassTargetsHeader(int[] player) {
        int oldAng = player[22];
        // Use a coin flip to look to one side or the other.
        player[22] = (DDMath.getPositiveRandom() % 100 < 50) ? 64 : 192;
        int[] newTarget = GameLogic.nearestPlayerData(player, player[12], 4);
        player[22] = oldAng;

        // If no player was found or he is too far away, fall back to another search.
        if (newTarget == null || (newTarget[36] > 50)) {
            newTarget = GameLogic.nearestPlayerData(player, player[12], 0, m_playerStorage[player[12]][0], null);
        }

        if (newTarget != null) {
            player[32] = newTarget[9];
        }
    }

    /** Handles pass target updates for the crossing state. */
    private static final int[] playerUpdatePassTargetsCross(int[] player, int teamId) {
        int low = 1;
        int high = 11;

        if ((getPassTargetAlternate(player) != null) && isPlayerValidCrossingTarget(player, getPassTargetAlternate(player))) {
            return getPassTargetAlternate(player);
        } else {
            for (int ii = low; ii < high; ii++) {
                int[] newTarget = m_playerStorage[teamId][ii];

                if ((newTarget != player) && (newTarget[49] != 2)) {
                    if (isPlayerValidCrossingTarget(player, newTarget)) {
                        return newTarget;
                    }
                }
            }
        }

        return null;
    }

    /** Determines the player's primary and alternate pass targets from the teammates' distance and direction.
     The lowest weight wins. */
    public static final void playerUpdatePassTargets(int[] player) {
        //|  Skipped while the update delay runs, while this player's targets are locked, or while a pass is being made
        if ((player[34] <= 0) && !((player == GameLogic.m_lockPassTargetsPlayer) && ((player[32] != -1) || (player[33] != -1)))
                && !GameLogic.m_controller[player[12]].m_passBall) {
            boolean hasBall = player == m_playerWithBall;

            int teamId = player[12];

            int oldPlayerPrimaryPassTarget = player[32];
            int oldPlayerAlternatePassTarget = player[33];

            player[32] = -1;
            player[33] = -1;

            int passWeightPrimary = Integer.MAX_VALUE;
            int passWeightSecondary = Integer.MAX_VALUE;

            // Reference direction for choosing the targets.
            int maxTurn = player[22];

            if ((hasBall && GameLogic.isBallInCrossingZone(teamGetPitchSide(teamId))) || (player[28] == 10)) {
                // Figure the direction toward the goal.  Don't just trust the player's heading.
                int toGoalX = 12311 - player[0];
                int toGoalY;
                if (teamGetPitchSide(teamId) == 1) {
                    toGoalY = 1543 - player[1];
                } else {
                    toGoalY = 30472 - player[1];
                }
                maxTurn = DDMath.atan(toGoalX, toGoalY);
            }

            // Determine the best passing lane to follow, as well as the first and second passing options.
            for (int index = 0; index < 11; index++) {
                int[] newTarget = m_playerStorage[teamId][index];

                if ((newTarget == player) || (newTarget[49] == 2)
                        || (GameLogic.m_controller[teamId].m_playerLastPass == newTarget)) continue;

                int targetTurnSigned = DDMath.calcTurnAngle(maxTurn, (newTarget[35] + 128) & 0xff);
                int targetTurn = DDMath.abs(targetTurnSigned);
                int targetDist = newTarget[36];
                int targetWeight = (targetDist * 1024) + (targetTurnSigned * 256);

                // Establish if there is actually a pass within these ranges.
                if (targetTurn < 56 && targetDist < 30) {
                    if (targetWeight < passWeightPrimary) {
                        // Primary pass.
                        passWeightPrimary = targetWeight;
                        player[32] = newTarget[9];
                    }
                } else if (targetTurn < 32 && targetDist < 60) {
                    if (targetWeight < passWeightSecondary) {
                        // Alternative pass.
                        if (newTarget[9] != 0) {
                            player[33] = newTarget[9];
                        }
                    }
                }
            }

            // After considering all passing targets, no pass seems sensible. Choose the most recent option.
            if ((player[32] == -1) && (player[33] == -1) && (GameLogic.m_controller[teamId].m_playerLastPass != null)
                    && (GameLogic.m_controller[teamId].m_playerLastPass[49] != 2)) {
                int targetTurn = DDMath.abs(DDMath.calcTurnAngle(maxTurn, (GameLogic.m_controller[teamId].m_playerLastPass[35] + 128) & 0xff));

                if (targetTurn < 56) {
                    player[32] = GameLogic.m_controller[teamId].m_playerLastPass[9];
                }
            }

            // Start the update delay when the targets change and at least one of them is set.
            if (((player[32] != oldPlayerPrimaryPassTarget) || (player[33] != oldPlayerAlternatePassTarget)) && !((player[32] == -1) && (player[33] == -1))) {
                player[34] = GameLogic.PASS_TARGET_UPDATE_DELAY;
            }

            // Manipulate the next pass target if we're crossing.
            if (GameLogic.isBallInCrossingZone(teamGetPitchSide(teamId))) {
                if ((getPassTargetAlternate(player) != null) && !isPlayerValidCrossingTarget(player, getPassTargetAlternate(player))) {
                    int[] crossTarget = playerUpdatePassTargetsCross(player, teamId);

                    if (crossTarget != null) {
                        player[33] = crossTarget[9];
                    }
                }
            }
        }
    }

    public static final void playerUpdatePassTargetsForShortPass(int[] player) {
        boolean hasBall = player == m_playerWithBall;
        int teamId = player[12];
        int oldPlayerPrimaryPassTarget = player[32];
        int oldPlayerAlternatePassTarget = player[33];
        player[32] = -1;
        player[33] = -1;
        int passWeightPrimary = Integer.MAX_VALUE;
        int passWeightSecondary = Integer.MAX_VALUE;
        int maxTurn = player[22];
        // Determine the best passing lane to follow, as well as the first and second passing options.

        for (int index = 0; index < 11; index++) {
            int[] newTarget = m_playerStorage[teamId][index];
            if ((newTarget == player) || (newTarget[49] == 2)
                    || (GameLogic.m_controller[teamId].m_playerLastPass == newTarget)) {
                continue;
            }
            int targetTurnSigned = DDMath.calcTurnAngle(maxTurn, (newTarget[35] + 128) & 0xff);
            int targetTurn = DDMath.abs(targetTurnSigned);
            int targetDist = newTarget[36];
            int targetWeight = (targetDist * 1024) + (targetTurnSigned * 64);
            // i.e. there is actually a pass within these ranges
            if (targetTurn < 56 && targetDist < 30) {
                if (targetWeight < passWeightPrimary) {
                    passWeightPrimary = targetWeight;
                    player[32] = newTarget[9];
                }
            } else {
                if (targetTurn < 32 && targetDist < 60) {
                    if (targetWeight < passWeightSecondary) {
                        if (newTarget[9] != 0) {
                            player[33] = newTarget[9];
                        }
                    }
                }
            }
        }
        // If we don't have a next pass target determined
        if ((player[32] == -1) && (player[33] == -1) && (GameLogic.m_controller[teamId].m_playerLastPass != null)
                && (GameLogic.m_controller[teamId].m_playerLastPass[49] != 2)) {
            // We take the last pass as the next pass if we are in a situation where we can pass back
            int targetTurn = DDMath.abs(DDMath.calcTurnAngle(maxTurn, (GameLogic.m_controller[teamId].m_playerLastPass[35] + 128) & 0xff));
            if (targetTurn < 56) {
                player[32] = GameLogic.m_controller[teamId].m_playerLastPass[9];
            }
        }
    }

    /** If in quick play mode, look for the next player to continue the moment with a long pass. */
    public static final void playerUpdateQuickPlayMomentlongPassTarget(int[] player) {
        int teamId = player[12];
        int oldPlayerAlternatePassTarget = player[33];

        player[32] = -1;
        player[33] = -1; // Always a long pass, only.

        int passWeightSecondary = Integer.MAX_VALUE;
        int maxTurn = player[22];

        // When crossing, aim toward the goal instead of the player's heading.
        if ((GameLogic.isBallInCrossingZone(teamGetPitchSide(player[12]))) || (player[28] == 10)) {
            int toGoalX = 12311 - player[0];
            int toGoalY;
            if (teamGetPitchSide(teamId) == 1) {
                toGoalY = 1543 - player[1];
            } else {
                toGoalY = 30472 - player[1];
            }
            maxTurn = DDMath.atan(toGoalX, toGoalY);
        }

        // Check every teammate.
        for (int index = 0; index < 11; index++) {
            int[] newTarget = m_playerStorage[teamId][index];

            if ((newTarget == player) || (newTarget[49] == 2)) continue;

            boolean isInFront = true;
            boolean denyModifier = false;

            boolean isOffside = GameLogic.isPlayerOffside(newTarget);

            // Only players ahead of the passer count.
            if (teamGetPitchSide(teamId) == 1) {
                if (newTarget[1] > player[1]) {
                    isInFront = false;
                }
            } else {
                if (newTarget[1] < player[1]) {
                    isInFront = false;
                }
            }

            if (!isInFront) {
                denyModifier = true;
            }

            if (isOffside) {
                denyModifier = true;
            }

            if (!denyModifier) {
                newTarget[35] = DDMath.atan(GameLogic.m_foulxpos - player[0], GameLogic.m_foulypos - player[1]) & 0xff; // direction from the passer to the foul position

                int targetTurn = DDMath.calcTurnAngle(maxTurn, (newTarget[35] + 128) & 0xff);
                int targetDist = newTarget[36];
                int targetWeight = (targetDist * 1024) + (targetTurn * 256);

                // There is a pass within this range.
                if (targetDist < 60 && newTarget[9] != 0) {
                    if (targetWeight < passWeightSecondary) {
                        player[33] = newTarget[9];
                    }
                }
            }
        }

        if (player[33] == -1) player[33] = oldPlayerAlternatePassTarget;
    }

    /** Returns the target height for a pass with the given pass flags. */
    public static int passTargetGetHeightFromPassFlags(int passFlags) {
        int state = 0;

        if (((passFlags & 8) != 0) && (GameLogic.m_controller[GameLogic.m_possession].m_longPass)) {
            state = 217;
        } else if (((passFlags & 2) != 0)) {
            state = 384;
        } else if (((passFlags & 0x804) != 0)) {
            state = 486;
        } else if (((passFlags & 0x4000) != 0)) {
            state = 256;
        } else if (((passFlags & 0x400) != 0)) {
            state = 486 + (GameLogic.PLAYER_JUMP_VELOCITY >> 1);
        } else if (((passFlags & 0x10080) != 0)) {
            state = 540;
        } else if (((passFlags & 0x200) != 0)) {
            state = 128;
        }

        return state;
    }
	/**
	 * Determine if the tracked players are facing each other.
	 */
	public static boolean playersFacingEachOther(int[] a_player1, int[] a_player2)
	{
		final int FACING_EACH_OTHER = 21;

		final int angleDiff = DDMath.CalcModDifference(a_player1[22],
						((a_player2[22] - 128) & 0xff));

		if (angleDiff < FACING_EACH_OTHER)
		{
			return true;
		}

		return false;
	}

	/*
	*******************************************************************************************************************************************************************
	*******************************************************************************************************************************************************************
	** Grapple Logic Functions
	*******************************************************************************************************************************************************************
	*******************************************************************************************************************************************************************
	*/
	/**
	 * Work out which direction to dribble.
	 */
	public static int grappleCalculateAIDribbleDirection(int[] a_dribbler, int[] a_target)
	{
		// Pick a new random dribble direction every 15 frames, otherwise keep the last one
		int dribbleDir;
		m_lastdribbleTimer--;
		if (m_lastdribbleTimer <= 0)
		{
			dribbleDir = (a_dribbler[22] + (DDMath.getRandom() % 21));
			m_lastdribbleDir = dribbleDir;
			m_lastdribbleTimer = 15;
		}
		else
		{
			dribbleDir = m_lastdribbleDir;
		}

		int directionToTargetGoal = DDMath.calcAngle(a_dribbler, a_target);
		if (DDMath.calcHorizontalDistSquared(a_dribbler, a_target) < (512 * 512))
		{
			// Too close to the target - we cannot afford to run at them.
			// Attempt to avoid them entirely, and move around them instead.
			final int turn = DDMath.calcTurnAngle(a_dribbler[22], directionToTargetGoal);
			final int offset = ((turn > 0 ? 1 : -1) * 64);
			directionToTargetGoal = a_dribbler[22] + offset;
		}

		final int copy = directionToTargetGoal;
		directionToTargetGoal = (directionToTargetGoal - 49) & 0xff;
		final int bot1 = directionToTargetGoal;
		directionToTargetGoal = (copy + 49) & 0xff;
		final int top1 = directionToTargetGoal;
		directionToTargetGoal = copy;

		// If the dribble direction points at the target, turn to the nearer edge of that range instead
		if (DDMath.angleRangeCheck(dribbleDir, bot1, top1))
		{
			// Which way is best to turn?
			if (DDMath.CalcModDifference(bot1, a_dribbler[22])
				< DDMath.CalcModDifference(top1, a_dribbler[22]))
			{
				dribbleDir = bot1;
			}
			else
			{
				dribbleDir = top1;
			}
		}

		return dribbleDir;
	}

	/**
	 * Calculate the grappling flags.
	 */
	public static final void grappleUpdateGrapplingAnimationFlags(int[] a_grappleGuy1, int[] a_grappleGuy2)
	{
		// update the grappling move flags
		final int nearEnoughToGrappleSquared = 512 * 512;
		final int distToGrappleSquared = DDMath.calcHorizontalDistSquared(a_grappleGuy1, a_grappleGuy2);
		final int flagsToAnd = ~(4 | 8);
		a_grappleGuy1[6] &= flagsToAnd;

		if (distToGrappleSquared < nearEnoughToGrappleSquared)
		{
			int animflagsToAdd = 0;

			if (a_grappleGuy1[28] == 139 && a_grappleGuy2[28] == 138)
			{
				a_grappleGuy1[22] = a_grappleGuy2[22];
			}

			int directionToGrappled = DDMath.calcAngle(a_grappleGuy1, a_grappleGuy2);
			int differenceBetweenRotations = DDMath.CalcModDifference(directionToGrappled, a_grappleGuy1[22]);

			if (differenceBetweenRotations > 32 && differenceBetweenRotations < 96)
			{
				final int turnAngle = DDMath.calcTurnAngle(a_grappleGuy1[22], directionToGrappled);
				if (turnAngle < 0)
				{
					animflagsToAdd |= (1 << 3);
					a_grappleGuy1[23] --;
				}
				else
				{
					animflagsToAdd |= (1 << 2);
					a_grappleGuy1[23] --;
				}
			}

			a_grappleGuy1[6] |= animflagsToAdd;

		}
	}

	/**
	 * Check to see if the dribbler should break away from the target.
	 */
	public static final boolean grappleCheckIfDribblerShouldBreakAwayFromTarget(int[] a_dribbler, int[] a_target)
	{
		boolean breakAway = false;
		final int nearEnoughToGrappleToBreakSquared = 268800;
		final int dribblerRot = a_dribbler[22];
		final int targetRot	  = a_target[22];

		final int dribblerMoveDir = a_dribbler[14];
		final int angleDiff = DDMath.CalcModDifference(dribblerMoveDir, dribblerRot);

		// Break away if the dribbler moves well away from his facing and faces away from the target
		if (angleDiff > 60 && DDMath.CalcModDifference(dribblerRot, targetRot) > 56)
		{
			breakAway = true;
		}

		if (a_target[28] == 71 || a_target[28] == 0)
		{
			breakAway = true;
		}

		final int delx = a_dribbler[0] - a_target[0];
		final int dely = a_dribbler[1] - a_target[1];
		final int distSq = delx * delx + dely * dely;
		if (distSq > nearEnoughToGrappleToBreakSquared)
		{
			return true;
		}

		return breakAway;
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Marking Logic Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/
	// All marking desired positions



	/**
	 * Set the marker's move target from the marking run to positions.
	 */
	public static final void markingSetMoveTargetPosition(int[] a_marker, int[] a_markTarget)
	{
		if (!markingIsTargetShieldingTheRunToOrJockeyPos(a_marker, a_markTarget, false))
		{
			if (!markingIsTargetShieldingTheRunToOrJockeyPos(a_marker, a_markTarget, true))
			{
				{
					// Not being shielded lets jockey
					a_marker[15] = m_ballToGoalMarkerRunToPosJockeyX;
					a_marker[16] = m_ballToGoalMarkerRunToPosJockeyY;
				}
			}
			else
			{
				// Run to the main pos
				a_marker[15] = m_ballToGoalMarkerRunToPosX;
				a_marker[16] = m_ballToGoalMarkerRunToPosY;
			}
		}
		else
		{
			final int distToBallWideToUseSquared 		= DDMath.calcHorizontalDistSquared(m_ballStorage, m_MarkerRunWidePosToUseX, m_MarkerRunWidePosToUseY);
			final int distToBallRunToPosSquared  		= DDMath.calcHorizontalDistSquared(m_ballToGoalMarkerRunToPosX, m_ballToGoalMarkerRunToPosY, m_MarkerRunWidePosToUseX, m_MarkerRunWidePosToUseY);

			// If the ball is closer to the wide position than the run to position is...
			if (distToBallWideToUseSquared < distToBallRunToPosSquared)
			{
				a_marker[15] = m_markTargetFacingAwayFromGoalRunToPosX;
				a_marker[16] = m_markTargetFacingAwayFromGoalRunToPosY;
			}
			else
			{
				// Run to the wide pos
				a_marker[15] = m_MarkerRunWidePosToUseX;
				a_marker[16] = m_MarkerRunWidePosToUseY;
			}
		}
	}

	/**
	 * Check to see if the mark target is shielding the destination we are
	 * trying to move too.
	 */
	public static final boolean markingIsTargetShieldingTheRunToOrJockeyPos(int[] a_marker, int[] a_markTarget, boolean a_jockeyPos)
	{
		int runX;
		int runY;

		if (a_jockeyPos)
		{
			runX = m_ballToGoalMarkerRunToPosJockeyX;
			runY = m_ballToGoalMarkerRunToPosJockeyY;
		}
		else
		{
			runX = m_ballToGoalMarkerRunToPosX;
			runY = m_ballToGoalMarkerRunToPosY;
		}

		final int distToBallRunSquared = DDMath.calcHorizontalDistSquared(a_marker, runX, runY);
		final int distToMarkTargetRunSquared = DDMath.calcHorizontalDistSquared(a_markTarget, runX, runY);

		if (distToBallRunSquared < distToMarkTargetRunSquared)
		{
			// We are closer to the run to position - he cannot be stopping us going there
			return false;
		}

		// Angles from the run to position to the mark target and to us
		final int angleFromBallToPotentialRunToPos = DDMath.calcAngle(runX, runY, a_markTarget[0], a_markTarget[1]);
		final int angleFromBallToUs = DDMath.calcAngle(runX, runY, a_marker[0], a_marker[1]);

		// are we within 90 degrees either side of the mark target
		if (DDMath.angleRangeCheck(angleFromBallToUs,
									((angleFromBallToPotentialRunToPos - 64) & 0xff),
									((angleFromBallToPotentialRunToPos + 64) & 0xff)))
		{
			return true;
		}

		return false;
	}

	/**
	 * Check to see if the player is actually holding the mark.
	 */
	public static final boolean markingIsTargetShieldingTheBall(int[] a_marker, int[] a_markTarget)
	{
		// If I draw an angle from the ball to the mark target the target must be inbetween
		// me, and the ball in order for him to be shielding me.
		final int angleFromBallToPotentialReceiver = DDMath.calcAngle(m_ballStorage, a_markTarget);
		final int angleFromBallToUs = DDMath.calcAngle(m_ballStorage, a_marker);

		// are we within 90 degrees either side of the mark target
		if (DDMath.angleRangeCheck(angleFromBallToUs,
									((angleFromBallToPotentialReceiver - 64) & 0xff),
									((angleFromBallToPotentialReceiver + 64) & 0xff)))
		{
			return true;
		}

		return false;
	}

	/**
	 * Is the mark target moving towards this guy.
	 */
	public static final boolean markingIsTargetMovingTowardsPlayer(int[] a_player, int[] a_markTarget)
	{
		final int directionToPlayer = DDMath.calcAngle(a_markTarget, a_player);
		final int targetRot = a_markTarget[22];
		final int angleDiff = DDMath.CalcModDifference(directionToPlayer, targetRot);
		final int movingTowardsTopAngle = 16;
		if (angleDiff < movingTowardsTopAngle)
		{
			return true;
		}

		return false;
	}

	/**
	 * This function will return the correct 1 in value for chance of setting into marking
	 */
	public static final int markingGetOneInXChanceOfSettingPlayerIntoMarking(int a_homeOrAway, int[] a_player)
	{
		final int markingStyle	= XMLMenuSystem.teamTacticalOptionsMarkingStyleGet(a_homeOrAway);
		final int playerType	= GameFormation.getPlayerType(a_player[52]);
		int oneInChance = 0;

		switch (playerType)
		{
			case 1:
			{
				switch (markingStyle)
				{
					case 0		: oneInChance = 12 ;	break;
					case 1		: oneInChance = 14;		break;
					case 2		: oneInChance = 16;		break;
				}
			}
			break;

			case 2:
			{
				switch (markingStyle)
				{
					case 0		: oneInChance = 30 ;	break;
					case 1		: oneInChance = 32;		break;
					case 2		: oneInChance = 34;		break;
				}
			}
			break;

			case 3:
			{
				switch (markingStyle)
				{
					case 0		: oneInChance = 40 ;	break;
					case 1		: oneInChance = 44;		break;
					case 2		: oneInChance = 48;		break;
				}
			}
			break;
		}

		// Apply the difficulty setting multiplier
		oneInChance = oneInChance * GameLogic.m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier / 100;

		return oneInChance;
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Passing Target Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/
	// All passing logic variables

	/**
	 * Function gets an alternative target for the ball.
	 */
	public static final int findAlternativePassTarget(int[] a_passer, int a_teamID)
	{
		int closestPlayer = 1;
		int closestDistSq = (1 << 30);
		boolean found = false;
		int currentReceiver = m_ballStorage[10] >> 1;

		for (int i = 1; i < 11; i ++)
		{
			final int playerX = m_playerStorage[a_teamID][i][0];
			final int playerY = m_playerStorage[a_teamID][i][1];

			// don't return the passer or the current receiver as the new closest target
			if (!(m_playerStorage[a_teamID][i] == a_passer) && !(i == currentReceiver))
			{
				// Check the angle between ourselves and the ball and if it's in the range of +- 90 degrees
				// against the angle between ourselves and one of the players
				{
					final int angleToBall = 					DDMath.calcAngle(a_passer, m_ballStorage);
					final int angleToPlayerOnOurTeam =	DDMath.calcAngle(a_passer, m_playerStorage[a_teamID][i]);
					final int angleRange = 64;

					if (m_playerStorage[a_teamID][i][49] != 2 && m_playerStorage[a_teamID][i][28] != 117)
					{
						if (angleToPlayerOnOurTeam < ((angleToBall + angleRange) & 0xff) &&
								angleToPlayerOnOurTeam > ((angleToBall - angleRange) & 0xff))
						{
							final int delx = a_passer[0] - m_playerStorage[a_teamID][i][0];
							final int dely = a_passer[1] - m_playerStorage[a_teamID][i][1];
							final int distToPlayerSq = delx * delx + dely * dely;

							if (distToPlayerSq < closestDistSq)
							{
								closestDistSq = distToPlayerSq;
								closestPlayer = i;
								m_playerRunningOntoBall = m_playerStorage[a_teamID][i];
								m_runOntoBallTimer = GameLogic.RUN_ONTO_BALL_TIMEOUT;

								found = true;
							}
						}
					}
				}
			}
		}

		if (found == false)
		{
			closestPlayer = currentReceiver;
		}

		return closestPlayer;
	}

	/**
	 * Distance from the given point to the closest outfield player of the given team.
	 */
	private static final int closestPlayerDistToPoint(int a_x, int a_y, int a_teamID)
	{
		int closestDistSq = -1;
		for (int i = 1; i < 11; i ++)
		{
			final int playerX = m_playerStorage[a_teamID][i][0];
			final int playerY = m_playerStorage[a_teamID][i][1];
			final int delx = playerX - a_x;
			final int dely = playerY - a_y;
			final int distSq = delx * delx + dely * dely;
			if (distSq < closestDistSq || closestDistSq == -1)
			{
				closestDistSq = distSq;
			}
		}
		return DDMath.sqrtRout(closestDistSq);
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Pass Into Space Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/

	/**
	 * Returns the index of the closest enemy to the pass target that blocks the pass line, or -1 if none.
	 */
	private static final int passIntoSpaceIsPassTargetBlocked(int[] a_passer, int[] a_passTarget)
	{
		if (GameLogic.m_gameMode == 2)
		{
			return -1;
		}

		final int enemyTeam = GameLogic.m_possession ^ 1;

		// The pass line
		DDMath.m_vertices[0][0] = a_passer[0];
		DDMath.m_vertices[0][1] = a_passer[1];
		DDMath.m_vertices[1][0] = a_passTarget[0];
		DDMath.m_vertices[1][1] = a_passTarget[1];

		final int passDistSquared = DDMath.abs(DDMath.calcHorizontalDistSquared(a_passer, a_passTarget));
		int closestDistSquared = 1024960225;
		int closestEnemy = -1;
		int closestDangerRadius = -1;

		for (int i = 1; i < 11; i ++)
		{
			final int[] enemy = m_playerStorage[enemyTeam][i];
			final int distToPasserSquared = DDMath.abs(DDMath.calcHorizontalDistSquared(enemy, a_passer));
			if (distToPasserSquared >= 589824)
			{
				// The further the enemy is from the passer, the bigger the area he can cover
				final int dangerRadius = 512 + 1024 * (DDMath.restrictRange(DDMath.sqrtRout(distToPasserSquared) - 768, 0, 5120) * 100 / 4352) / 100;

				if (DDMath.abs(DDMath.calcHorizontalDistSquared(enemy, a_passTarget)) < passDistSquared)
				{
					// Horizontal line through the enemy
					DDMath.m_vertices[2][0] = enemy[0] - dangerRadius;
					DDMath.m_vertices[2][1] = enemy[1];
					DDMath.m_vertices[3][0] = enemy[0] + dangerRadius;
					DDMath.m_vertices[3][1] = enemy[1];

					boolean blocked = false;
					if (DDMath.intersection(0))
					{
						blocked = true;
					}

					if (!blocked)
					{
						// Vertical line through the enemy
						DDMath.m_vertices[2][0] = enemy[0];
						DDMath.m_vertices[2][1] = enemy[1] - dangerRadius;
						DDMath.m_vertices[3][0] = enemy[0];
						DDMath.m_vertices[3][1] = enemy[1] + dangerRadius;
						if (DDMath.intersection(0))
						{
							blocked = true;
						}
					}

					if (blocked)
					{
						final int distToTargetSquared = DDMath.abs(DDMath.calcHorizontalDistSquared(enemy, a_passTarget));
						if (distToTargetSquared < closestDistSquared)
						{
							closestDangerRadius = dangerRadius;
							closestDistSquared = distToTargetSquared;
							closestEnemy = i;
						}
					}
				}
			}
		}

		if (closestDangerRadius >= 0)
		{
			m_passIntoSpaceEnemyDangerRadius = closestDangerRadius;
		}

		return closestEnemy;
	}

	/**
	 * Work out the goal side and defence side positions either side of the pass target.
	 */
	private static final void passIntoSpaceUpdateTargetPositions(int[] a_passer, int[] a_passTarget)
	{
		final int angleToTarget = DDMath.calcAngle(a_passer, a_passTarget);
		final int distToTarget = DDMath.calcHorizontalDist(a_passer, a_passTarget);

		final int pos1X = a_passer[0] + (DDMath.sin(angleToTarget + 16) * distToTarget >> 16);
		final int pos1Y = a_passer[1] + (DDMath.cos(angleToTarget + 16) * distToTarget >> 16);
		final int pos2X = a_passer[0] + (DDMath.sin(angleToTarget - 16) * distToTarget >> 16);
		final int pos2Y = a_passer[1] + (DDMath.cos(angleToTarget - 16) * distToTarget >> 16);

		// Centre of the goal we are attacking
		final int goalCentreX = 12311;
		int goalCentreZ;
		if (teamGetPitchSide(GameLogic.m_possession) == 0)
		{
			goalCentreZ = 32015;
		}
		else
		{
			goalCentreZ = 0;
		}

		if (DDMath.calcHorizontalDistSquared(pos1X, pos1Y, goalCentreX, goalCentreZ) < DDMath.calcHorizontalDistSquared(pos2X, pos2Y, goalCentreX, goalCentreZ))
		{
			m_passIntoSpaceGoalSidePositionX = pos1X;
			m_passIntoSpaceGoalSidePositionY = pos1Y;
			m_passIntoSpaceDefenceSidePositionX = pos2X;
			m_passIntoSpaceDefenceSidePositionY = pos2Y;
		}
		else
		{
			m_passIntoSpaceGoalSidePositionX = pos2X;
			m_passIntoSpaceGoalSidePositionY = pos2Y;
			m_passIntoSpaceDefenceSidePositionX = pos1X;
			m_passIntoSpaceDefenceSidePositionY = pos1Y;
		}

		// Fall back to the pass target if a position is off the pitch
		if (m_passIntoSpaceGoalSidePositionX < 768 || m_passIntoSpaceGoalSidePositionX > 23854
			|| m_passIntoSpaceGoalSidePositionY < 768 || m_passIntoSpaceGoalSidePositionY > 31247)
		{
			m_passIntoSpaceGoalSidePositionX = a_passTarget[0];
			m_passIntoSpaceGoalSidePositionY = a_passTarget[1];
		}

		if (m_passIntoSpaceDefenceSidePositionX < 768 || m_passIntoSpaceDefenceSidePositionX > 23854
			|| m_passIntoSpaceDefenceSidePositionY < 768 || m_passIntoSpaceDefenceSidePositionY > 31247)
		{
			m_passIntoSpaceDefenceSidePositionX = a_passTarget[0];
			m_passIntoSpaceDefenceSidePositionY = a_passTarget[1];
		}
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Shooting Logic Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/




	/**
	 * Function calculates the swerve for the ball when the direction that the ball should swerve in is supplied.
	 */
	public static final void calculateSwerveForShot(int[] a_shooter, int[] a_shotTarget, int a_swerveType)
	{
		final int maxSwerveValue = 0xC00;
		final int estimatedGoalDistance = 10240;

		// Calculate a value based on how far we are from the target
		int distFromTarget = DDMath.calcHorizontalDist(a_shooter, a_shotTarget);
		int percentageOfMaxSwerve = ((distFromTarget << 8) / estimatedGoalDistance);
		int swerve = ((percentageOfMaxSwerve * maxSwerveValue) >> 8);
		swerve = DDMath.min(swerve, maxSwerveValue);
		swerve = DDMath.max(swerve, 0x200);

		// Aim at the centre of the goal
		int goalCentreZ = teamGetPitchSide(GameLogic.m_possession) == 0 ? 0x7d0f : 0;
		int goalCentreX = 12311;
		int angleFromTargetToGoalCentre = DDMath.atan(goalCentreX - a_shotTarget[0],
						goalCentreZ - a_shotTarget[1]);

		int angleToSwerveDirection = angleFromTargetToGoalCentre;
		switch (a_swerveType)
		{
			case 1:
			{
				angleToSwerveDirection = (angleFromTargetToGoalCentre + 128) & 0xff;
			}
			break;

			// No swerve
			case 2:
			case 3:
			{
				angleToSwerveDirection = 0;
				swerve = 0;
			}
			break;
		}

		m_calculatedSwerveX = (DDMath.sin(angleToSwerveDirection) * swerve) >> 16;
		m_calculatedSwerveY = (DDMath.cos(angleToSwerveDirection) * swerve) >> 16;
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Passing Logic Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/

	/**
	 * Function calculates the swerve for the ball when the direction that the ball should swerve in is supplied.
	 */
	public static final void calculateSwerveForPass(int[] a_passer, int[] a_passTarget, int a_swerveType)
	{
		// Calculate a value based on how far we are from the target
		final int maxSwerveValue = 0x1200;
		final int estimatedGoalDistance = 11520;

		int distFromTarget = DDMath.calcHorizontalDist(a_passer, a_passTarget);
		int percentageOfMaxSwerve = ((distFromTarget << 8) / estimatedGoalDistance);
		int swerve = ((percentageOfMaxSwerve * maxSwerveValue) >> 8);
		swerve = DDMath.min(swerve, maxSwerveValue);
		swerve = DDMath.max(swerve, 0x200);

		int[] passTarget = a_passTarget;
		if (GameLogic.m_matchState == 6 || m_crossIsCornerKick)
		{
			// Corner kicks decide the swerve side from the ball position
			passTarget = m_ballStorage;
			m_crossIsCornerKick = true;
		}

		int angleFromTargetToGoalCentre = DDMath.atan(a_passTarget[0] - a_passer[0],
						a_passTarget[1] - a_passer[1]);

		int angleToSwerveDirection = angleFromTargetToGoalCentre;
		switch (a_swerveType)
		{
			case 0:
			{
				if (passTarget[0] < 12311)
				{
					if (teamGetPitchSide(a_passTarget[12] ^ 1) == 1)
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection -= 64;
						}
						else
						{
							angleToSwerveDirection += 64;
						}
					}
					else
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection += 64;
						}
						else
						{
							angleToSwerveDirection -= 64;
						}
					}
				}
				else
				{
					if (teamGetPitchSide(a_passTarget[12] ^ 1) == 1)
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection += 64;
						}
						else
						{
							angleToSwerveDirection -= 64;
						}
					}
					else
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection -= 64;
						}
						else
						{
							angleToSwerveDirection += 64;
						}
					}
				}

				angleToSwerveDirection &= 0xff;
				m_ballInSwerveCross = true;
			}
			break;
			case 1:
			{
				if (passTarget[0] < 12311)
				{
					if (teamGetPitchSide(a_passTarget[12] ^ 1) == 1)
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection += 64;
						}
						else
						{
							angleToSwerveDirection -= 64;
						}
					}
					else
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection -= 64;
						}
						else
						{
							angleToSwerveDirection += 64;
						}
					}
				}
				else
				{
					if (teamGetPitchSide(a_passTarget[12] ^ 1) == 1)
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection -= 64;
						}
						else
						{
							angleToSwerveDirection += 64;
						}
					}
					else
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection += 64;
						}
						else
						{
							angleToSwerveDirection -= 64;
						}
					}
				}

				angleToSwerveDirection &= 0xff;
				m_ballInSwerveCross = true;
			}
			break;

			// No swerve
			case 2:
			case 3:
			{
				swerve = 0;
				m_ballInSwerveCross = false;
			}
			break;
		}

		m_calculatedSwerveX = (DDMath.sin(angleToSwerveDirection) * swerve) >> 16;
		m_calculatedSwerveY = (DDMath.cos(angleToSwerveDirection) * swerve) >> 16;

		m_calculatedSwerveX >>= 2;
		m_calculatedSwerveY >>= 2;
	}

	/**
	 * Function calculates the offset for the player there are two types of attacking pass available.
	 * This function calculates the offset needed.
	 * Normal ones use the actual pass targets position.
	 */
	public static final void calculateAttackingPassOffset(int[] a_passer, int[] a_passTarget, int a_typeOfRunAttacking)
	{
		// By default we have no offset
		m_calculatedAttackingPassOffsetXDistance = 0;
		m_calculatedAttackingPassOffsetYDistance = 0;
		// Switch on the type of attacking pass we are doing

		switch (a_typeOfRunAttacking)
		{
			case 0:
			case 1:
			{
				// Aim at the centre of the goal
				int goalCentreZ = teamGetPitchSide(GameLogic.m_possession) == 0 ? 0x7d0f : 0;
				int goalCentreX = 12311;
				int angleFromTargetToGoalCentre = DDMath.atan(goalCentreX - a_passTarget[0],
								goalCentreZ - a_passTarget[1]);

				// Calculate a value based on how far we are from the target
				int atkPassOffset = calculateAttackingPassOffsetDistance(a_passer, a_passTarget);

				m_calculatedAttackingPassOffsetXDistance = (DDMath.sin(angleFromTargetToGoalCentre) * atkPassOffset) >> 16;
				m_calculatedAttackingPassOffsetYDistance = (DDMath.cos(angleFromTargetToGoalCentre) * atkPassOffset) >> 16;
			}
			break;
		}
	}


	/**
	 * Function to work out the pass though balls offset distance.
	 */
	public static final int calculateAttackingPassOffsetDistance(int[] a_passer, int[] a_passTarget)
	{
		// Calculate a value based on how far we are from the target
		final int maxAtkPassOffset = 0x400;
		final int estimatedGoalDistance = 11520;

		int distFromTarget = DDMath.calcHorizontalDist(a_passer, a_passTarget);
		int percentageOfMax = ((distFromTarget << 8) / estimatedGoalDistance);
		int atkPassOffset = ((percentageOfMax * maxAtkPassOffset) >> 8);
		atkPassOffset = DDMath.min(atkPassOffset, maxAtkPassOffset);
		atkPassOffset = DDMath.max(atkPassOffset, 0x80);

		return atkPassOffset;
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	****** Set Piece Positions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/

	/**
	 * Work out where the free kick taker should start his run up from.
	 */
	public static final void calculateFreeKickRunUpPosition(int[] a_player)
	{
		int runUpAngle = 0;
		int runUpDistance = 0;

		if (GameLogic.m_setPieceMode == 1)
		{
			final int[] target = GameLogic.setPieceGetCurrentTarget();
			final int distToTarget = DDMath.calcHorizontalDist(a_player, target);
			// Behind the ball, looking at the target
			runUpAngle = (DDMath.calcAngle(m_ballStorage, target) + 128) & 0xff;
			runUpDistance = DDMath.min(DDMath.max(distToTarget * 24 >> 8, 512), 1536);

			if (GameLogic.m_trajectoryType == 0)
			{
				runUpAngle += 32;
				runUpAngle &= 0xff;
			}
			else if (GameLogic.m_trajectoryType == 1)
			{
				runUpAngle -= 32;
				runUpAngle &= 0xff;
			}
		}
		else if (GameLogic.m_setPieceMode == 0)
		{
			final int[] target = GameLogic.m_setPieceTargetObject;
			final int distToTarget = DDMath.calcHorizontalDist(m_ballStorage, target);
			// Behind the ball, looking at the target
			runUpAngle = (DDMath.calcAngle(m_ballStorage, target) + 128) & 0xff;
			runUpDistance = DDMath.min(DDMath.max(distToTarget * 24 >> 8, 768), 1792);

			if (GameLogic.m_trajectoryType == 0 || GameLogic.m_trajectoryType == 1)
			{
				if ((GameLogic.m_trajectoryType == 0 && target[0] > 12311)
					|| (GameLogic.m_trajectoryType == 1 && target[0] < 12311))
				{
					runUpAngle += 32;
					runUpAngle &= 0xff;
				}
				else
				{
					runUpAngle -= 32;
					runUpAngle &= 0xff;
				}
			}
		}

		a_player[15] = m_ballStorage[0] + (DDMath.sin(runUpAngle) * runUpDistance >> 16);
		a_player[16] = m_ballStorage[1] + (DDMath.cos(runUpAngle) * runUpDistance >> 16);
		a_player[16] = DDMath.max(a_player[16], 128);
		a_player[16] = DDMath.min(a_player[16], 31887);
	}

	/**
	 * Set the player's move target to one side of him, relative to the direction of the ball, and face him away from it.
	 */
	public static final void calculateMovePositionToSideOfPlayer(int[] a_player, int a_side, int a_distance)
	{
		int angle = DDMath.calcAngle(a_player, m_ballStorage);
		if (a_side == 0)
		{
			angle -= 64;
		}
		else if (a_side == 1)
		{
			angle += 64;
		}
		else if (a_side == 3)
		{
			angle += 128;
		}

		final int moveAngle = angle & 0xff;
		a_player[15] = a_player[0] + (DDMath.sin(moveAngle) * a_distance >> 16);
		a_player[16] = a_player[1] + (DDMath.cos(moveAngle) * a_distance >> 16);
		a_player[21] = a_player[22] = DDMath.atan(a_player[0] - a_player[15], a_player[1] - a_player[16]);
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	****** Formation Player Move To Position
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/

	/**
	 * Offset the player's formation move position along his team direction.
	 */
	public static final void formationOffsetPlayerMovePosition(int[] a_player)
	{
		// By default it's a heavy amount of influence
		int formationOffsetDistance = 2560;
		if (GameLogic.m_possession != a_player[12])
		{
			// otherwise if we are defending the offset is smaller
			formationOffsetDistance = 640;
		}

		a_player[15] = a_player[25];
		a_player[16] = a_player[26];

		if (a_player[16] > 2560 &&
			a_player[16] < 29455)
		{
			a_player[15] += (DDMath.sin(a_player[57]) * formationOffsetDistance) >> 16;
			a_player[16] += (DDMath.cos(a_player[57]) * formationOffsetDistance) >> 16;
		}

		keepTargetPositionWithinPitch(a_player);
	}




    public static final boolean projectedBallCollisionWithSpecifiedAnimation( int animationToCheck, int x, int y, int z )
    {
        return projectedBallCollisionWithSpecifiedAnimation( animationToCheck, 0, x, y, z );
    }

    public static final boolean projectedBallCollisionWithSpecifiedAnimation( int animationToCheck, int paddingFrames, int x, int y, int z )
    {
        int playerStartZ = 0;
        int playerStartY = 0;
        int playerStartX = 0; 

        int stepCount = 1;
        int collisionFramesUntil = GameRender.animationGetFramesUntilAction( animationToCheck ) + paddingFrames;

    	if ( MainFrame.m_inGameFrameRate == 12 && ballIsInACross() ) {
    		stepCount++;
    	}
    	
    	for( int i = 0; i < stepCount; i++ ) {
	        GameLogic.ballCalculateFutureBallPosition( collisionFramesUntil + i );

            if ( i == 0 ) {
                playerStartX = GameLogic.m_futureBallObject[0];
                playerStartY = GameLogic.m_futureBallObject[1];
                playerStartZ = GameLogic.m_futureBallObject[2];
            } else {
                playerStartX += ( GameLogic.m_futureBallObject[0] - playerStartX ) / stepCount;
                playerStartY += ( GameLogic.m_futureBallObject[1] - playerStartY ) / stepCount;
                playerStartZ += ( GameLogic.m_futureBallObject[2] - playerStartZ ) / stepCount;
            }
	
	        int xDifference = playerStartX - x;
	        int xSquared = xDifference * xDifference;
            
	        int yDifference = playerStartY - y;
	        int ySquared = yDifference * yDifference;
	        
	        // Horizontal reach, widened while a swerving cross is under trajectory control
	    	int heightTolerance = 217;		
			int horizDistanceSquared = heightTolerance + m_ballStorage[7];
			if ( m_ballInSwerveCross && Trajectory.isBallUnderTrajectoryControl() ) {
				horizDistanceSquared *= horizDistanceSquared * horizDistanceSquared;
			} else {
				horizDistanceSquared *= horizDistanceSquared;
			}
	        
	        if( xSquared + ySquared <= horizDistanceSquared ) {
	            if( playerStartZ >= ( z - 76 ) && playerStartZ <= ( z + 76 ) ) {
	                return true;
	            }
	        }
    	}
        return false;
    }
    
	public static final boolean projectedBallCollisionWithDefensiveHeaderAnimation( boolean usePlayer, int x, int y, int z )
	{
		int futureX = m_ballStorage[0] + m_ballStorage[3] * 3;
		int futureY = m_ballStorage[1] + m_ballStorage[4] * 3;
		int futureZ = m_ballStorage[2] + m_ballStorage[5] * 3;

		int maxBallHeight;
		int minBallHeight;
	 	int horizontalDistance;
	 	if ( usePlayer ) {
	 		maxBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMaxBallHeightHuman;
	 		minBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMinBallHeightHuman;
	 		horizontalDistance = GameLogic.m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman;
	 	} else {
	 		maxBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMaxBallHeight;
	 		minBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMinBallHeight;
	 		horizontalDistance = GameLogic.m_difficultySettingDefensiveHeaderMaxHorizontalDistance;
	 	}
		
		if ( futureZ <= maxBallHeight && futureZ >= minBallHeight ) {
			int deltaX = futureX - x;
			int deltaY = futureY - y;

			int disSquare = deltaX * deltaX + deltaY * deltaY;
			int rangeSquare = (horizontalDistance + m_ballStorage[7]);
			if ( m_ballInSwerveCross && Trajectory.isBallUnderTrajectoryControl() ) {
				rangeSquare *= rangeSquare * rangeSquare;
			} else {
				rangeSquare *= rangeSquare;
			}
			return ( disSquare <= rangeSquare );
		} 
		
		return false;
	}

    public static void throughBallUpdate()
    {
    	Controller controller = GameLogic.m_controller[GameLogic.m_possession];
    	
		if ( GameLogic.m_matchState != 2 || !ballIsPossessed() ) {
			return;
		}
		
		if ( teamGetControlType(GameLogic.m_possession) != 2 ) {
			return;
		}
		
		int[] lastTouchPlayer = ballGetLastTouchPlayer();
		if ( !playerHasAbilityToPerformAThroughBall(lastTouchPlayer) ) {
			return;
		}
		
  		if ( GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer == null
			|| ( GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer[34] <= 0 ) ) {
				controller.resetThroughBallTargets();
		}
		
		int[] closestTarget = getPassTarget(lastTouchPlayer);
		if ( closestTarget != null && throughBallDoesTargetHavePotentialForThroughBall(closestTarget) ) {
			controller.m_throughBallTargetShort = closestTarget;
		}

		int[] targetAlternate = getPassTargetAlternate(lastTouchPlayer);
		if ( targetAlternate != null && throughBallDoesTargetHavePotentialForThroughBall(targetAlternate) ) {
			int pitchSide = teamGetPitchSide(lastTouchPlayer[12]);
			if ( !GameLogic.isBallInCrossingZone(pitchSide) ) {
				GameLogic.calculateNearFarGoalPostPositions(targetAlternate[12] ^ 1);
	
				playerSetState( targetAlternate, GameLogic.m_nearGoalPostX, GameLogic.m_nearGoalPostY, 182 );
				controller.m_throughBallTargetLong = targetAlternate;
			}
		}
    }
    
    public static boolean playerHasAbilityToPerformAThroughBall( int[] player )
    {
    	if ( player[43] > 60 ) {
    		return true;
    	}
    	return false;
    }
    
    public static boolean throughBallDoesTargetHavePotentialForThroughBall( int[] targetAlternate )
    {
    	int position[] = targetAlternate;
    	int velocityX = DDMath.cos( position[14] ) >> 16;
    	int width = ( GameLogic.m_offsideline[ position[12] ^ 1 ] - position[1] ) * velocityX;

    	if ( width >= 0 && width <= 2560 ) {
    		if ( targetAlternate[36] > 41 ) {
    			return false;
    		}    		
    		return true;
    	}
    	return false;
    }

    /** Calculate position to move to in an attempt to narrow the shot angle */
    public static final void calculateMovePositionThatNarrowsTheShotAngle( int[] player, int offset)
    {
    	GameLogic.calculateNearFarGoalPostPositions( teamGetPitchSide( player[12] ) );
    	offset = DDMath.max( offset, 481 );
    	player[0] = player[15] = ( ( GameLogic.m_nearGoalPostX + GameLogic.m_farGoalPostX ) >> 1 ) + ( DDMath.sin( player[35] ) * offset >> 16 );
    	player[1] = player[16] = ( ( GameLogic.m_nearGoalPostY + GameLogic.m_farGoalPostY ) >> 1 ) + ( DDMath.cos( player[35] ) * offset >> 16 );
    	DDMath.max( player[15], 320 );
    	DDMath.min( player[15], 24302 );
    	DDMath.max( player[16], 320 );
    	DDMath.min( player[16], 31695 );
    }

    private static void sendPlayersToBall() {
        int[] shortestDist = new int[2];
        int[] playerToSend = new int[2];
        int bx = m_ballStorage[0];
        int by = m_ballStorage[1];
        shortestDist[0] = -1;
        shortestDist[1] = -1;
        playerToSend[0] = -1;
        playerToSend[1] = -1;
        for (int i = 0; i < 2; i++) {
            for (int j = 1; j < 11; j++) {
                if (m_playerStorage[i][j][49] != 2) {
                    int px = m_playerStorage[i][j][0];
                    int py = m_playerStorage[i][j][1];
                    int dx = px - bx;
                    int dy = py - by;
                    int dist = (dx * dx) + (dy * dy);
                    if (dist < shortestDist[i] || shortestDist[i] == -1) {
                        shortestDist[i] = dist;
                        playerToSend[i] = j;
                    }
                }
            }
            if (playerToSend[i] != -1) {
                int[] player = m_playerStorage[i][playerToSend[i]];
                if (player[28] == 0
                    || player[28] == 71
                    || player[28] == 10) {
                    playerSetState( player, bx, by, 34 );
                }
            }
        }
    }

    public static final int keeperCalculateDiveDirection(int[] keeper)
    {
        // Intersect the shot line with the horizontal line through the keeper
        DDMath.m_vertices[0][0] = m_ballStorage[0] >> 8;
        DDMath.m_vertices[0][1] = m_ballStorage[1] >> 8;
        DDMath.m_vertices[1][0] = m_shotTargetObject[0] >> 8;
        DDMath.m_vertices[1][1] = m_shotTargetObject[1] >> 8;
        DDMath.m_vertices[2][0] = 0;
        DDMath.m_vertices[2][1] = keeper[1] >> 8;
        DDMath.m_vertices[3][0] = 24622;
        DDMath.m_vertices[3][1] = keeper[1] >> 8;
	
        DDMath.intersection( 0 );

        if( ( keeper[0] - ( DDMath.m_intersectionPointObject[0] << 8 ) ) > 0 ) {
            return 256;
        } else {
            return 512;
        }
    }
		
	public static final boolean keeperGrabbedBall()
	{
		int[] m_lastTouchPlayer = ballGetLastTouchPlayer();
		
		if ( ( ballGetLastTouchPlayerID() == 0 )
			 &&
			 ( ( m_lastTouchPlayer[28] == 29 )
			   ||
			   ( m_lastTouchPlayer[28] == 15 )
			   ||
			   ( m_lastTouchPlayer[28] == 90 )
			   ||
			   ( m_lastTouchPlayer[28] == 80 )
			   ||
			   ( m_lastTouchPlayer[28] == 27 )
			   ||
			   ( m_lastTouchPlayer[28] == 179 )
			   ||
			   ( m_lastTouchPlayer[28] == 181 )
			   ||
			   ( m_lastTouchPlayer[28] == 188 )
			   ||
			   ( m_lastTouchPlayer[28] == 189 ) ) ) {
			return true;
		}
		
		return false;
	} 
	
	// ------------------------------------------------------------
	// BLUETOOTH SUPPORT
    public static byte[] bluetoothGetDataToTransmit() {
        return null;
    }
    
    public static final void bluetoothUpdateData(byte[] data){
    }
    
    private static byte bluetoothCalcPlayerDataChecksum(){
        return 0;
    }
    // ------------------------------------------------------------

    /** Picks a tackle outcome from a random roll weighted 40% against the skill value weighted 60% */
    private static int checkAITackle(int tackleSkill, int team) {
        GameLogic.m_controller[team].m_microGameTackle = true;
        if (DDMath.abs(DDMath.getRandom() % 100) * 40 / 100 + tackleSkill * 60 / 100 >= 75) {
            return 2;
        }
        if ((DDMath.getRandom() & 1) == 0) {
            return 1;
        }
        return 3;
    }

    public static void forceSlideTackleNearEdgeOfPitchTest() {
        GameLogic.setState( 2, -1, -1, -1 );
        
        for ( int teamID = 0; teamID < 2; ++teamID ) {
            for ( int playerID = 1; playerID < 11; ++playerID ) {
                int[] player = m_playerStorage[teamID][playerID];
                objectSetPosition( player, 12311, teamGetPitchSide(teamID) == 0 ? 0 : 32015, 0 );
                playerSetState(player,0,0,0);
                player[6] = 0;
            }
        }

        GameRender.m_cameraJumpToPosition = true;
                
        int[] player = m_playerStorage[1][8];
        objectSetPosition( player, 23342, 17287, 0 );
        
        objectSetPosition( m_ballStorage, 23598, 16519, 0 );
        
        GameLogic.m_controller[1].setControlPlayer( player );
        teamSetPossession(player, m_teamStorage[1], 0);
        player[23] = 256;
        
        player = m_playerStorage[0][5];
        objectSetPosition( player, 22830, 16775, 0 );
        player[21] = 64;
        player[22] = 64;
        player[23] = 256;
        
        GameLogic.m_controller[0].setControlPlayer( player );
        playerSetState( player, 0, 0, 91 );
    }

} /* end of class GameAI */
