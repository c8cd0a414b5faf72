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
} /* end of class GameAI */
