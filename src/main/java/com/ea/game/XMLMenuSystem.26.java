package com.ea.game;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants
{

    /**
     * Tutorials
     */
    protected static int m_currSubTutorial;
    protected static int m_currTutorial;
    public static int m_tutorialTimer;
    public static int m_tutorialState;
    protected static int m_tutorialIndex;
    public static boolean[] m_tutorialComplete = new boolean[13];
    public static int m_tutorialEndDelay;
    /**
     * Current Menu
     */
    public static int m_menuSeasonType;
    public static int[] m_seasonStorage;
    public static int[] m_globalArray;
    public static int[] m_workArray;
    public static DDImage[] m_resourceImages;
    public static byte[] m_cupStorage = new byte[49];
    public static SDKString[][] m_s_codedTextArray;
    private static int m_beAProLeagueOff = 0;

    /**
     * Local Variables
     */
    private static int[] m_teamBadgesLeagueID = new int[2];
    /**
     * Arrays
     */
    private static int[][] m_leagueLookup = new int[2][24];
    private static byte[] m_leagueorder = new byte[24];
    private static int[] pointsadded = {0, 0, 0, 0, 0, 0};
    private static byte[] m_textEntry = new byte[17];

    private static void initBeAProHeader()
    {
        // Get my current fixture data
        setupNextSeasonMatch();

        // Set home and away team ids
        if (m_seasonStorage[207] == 1)
        {
            m_workArray[0] = m_seasonStorage[1];
            m_globalArray[233] = m_workArray[1] = m_seasonStorage[0];
            m_workArray[2] = m_globalArray[73 + (m_seasonStorage[201] * 2)];
            m_globalArray[234] = m_workArray[3] = m_globalArray[74 + (m_seasonStorage[201] * 2)];
            setupValueInCodedArray(0x00, 20, m_seasonStorage[201] + 1);
            setupValueInCodedArray(0x00, 13, m_seasonStorage[201] + 1);
        }
        else if (m_seasonStorage[207] == 2)
        {
            cupGetFixture();
            m_workArray[0] = m_workArray[2] = m_cupStorage[1];
            m_workArray[1] = m_globalArray[233];
            m_workArray[3] = m_globalArray[234];
            setupLeagueTeamNames(1, m_cupStorage[1], false);
            setupValueInCodedArray(0x00, 20, m_cupStorage[26] + 1);
            setupValueInCodedArray(0x00, 13, m_cupStorage[26] + 1);
        }
        else
        {
            if (europeanCupIsCurrentFixtureEuropeanCupGame())
            {
                cupGetFixture();
            }
            else
            {
                findMyFixture();
            }
            m_workArray[0] = m_globalArray[230];
            m_workArray[1] = m_globalArray[233];
            m_workArray[2] = m_globalArray[232];
            m_workArray[3] = m_globalArray[234];
            setupValueInCodedArray(0x00, 20, m_seasonStorage[201] + 1);
            setupValueInCodedArray(0x00, 13, m_seasonStorage[201] + 1);
        }

        // Store the home and away team ids
        m_globalArray[200] = m_workArray[1];
        m_globalArray[230] = m_workArray[0];
        m_globalArray[201] = m_workArray[3];
        m_globalArray[232] = m_workArray[2];

        int teamDataOffset = 0;

        // HOME + AWAY TEAM NAMES
        for (int team = 0; team < 2; team++)
        {
            // Get the team string offset for the club team name
            teamDataOffset = teamDataGetTeamDataOffset(m_workArray[team * 2], m_workArray[(team * 2) + 1]);

            // Load the team name into the variable
            copyInTeamName(1 - team, m_workArray[team * 2], teamDataOffset, 14 + team, false);
        }

        // Own club team name and badge
        teamDataOffset = teamDataGetTeamDataOffset(m_seasonStorage[1], m_seasonStorage[0]);
        copyInTeamName(0, 1, teamDataOffset, 1, false);
        loadTeamBadges(0, m_seasonStorage[1]);
        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);

        // Away team name
        teamDataOffset = teamDataGetTeamDataOffset(m_workArray[2], m_workArray[3]);
        copyInTeamName(0, 0, teamDataOffset, 15, false);
        m_s_codedTextArray[0][2] = getMenuStringCoded(m_s_codedTextArray[0][2], 0, 272, m_globalArray[16]);

        int iTemp1 = 0;

        // Six rating values; their average gives the player's reputation
        for (int i = 0; i < 6; i++)
        {
            getMenuString(m_s_codedTextArray[1][i], 0, 9, 0);

            setupValueInCodedArray(1, 6 + i, m_globalArray[33 + i]);

            iTemp1 += m_globalArray[33 + i];

            // Reset the added points value
            pointsadded[i] = 0;

            // Flush the string
            m_s_codedTextArray[1][15 + i] = createSDKString(m_s_codedTextArray[1][15 + i], "");
        }

        // Set the average player reputation
        iTemp1 /= 6;
        bapPlayerReputation(iTemp1);
        setupValueInCodedArray(1, 10, iTemp1);

        if (m_seasonStorage[207] == 0)
        {
            if (europeanCupIsCurrentFixtureEuropeanCupGame())
            {
                getMenuString(m_s_codedTextArray[0][16], 0, 127, 0);
                initPreMatchCuproundString(17);
            }
            else
            {
                getMenuStringCoded(m_s_codedTextArray[0][16], 0, 244, (m_workArray[0] / 2) * 2 + m_seasonStorage[2]);
                m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 223, 0);
            }
        }
        else
        {
            if (m_seasonStorage[207] == 1)
            {
                getMenuStringCoded(m_s_codedTextArray[0][16], 0, 432, 0);
                m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 431, 0);
            }
            else
            {
                getMenuStringCoded(m_s_codedTextArray[0][16], 0, 395, 0);
                m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 394, 0);
            }
        }
    }

    private static boolean doesTransferWindowOpenOrCloseThisGameWeek(int gameWeek)
    {
        if (doesTransferWindowOpenThisGameWeek(gameWeek) == true)
        {
            return true;
        }
        if (doesTransferWindowCloseThisGameWeek(gameWeek) == true)
        {
            return true;
        }
        return false;
    }

    private static boolean doesTransferWindowOpenThisGameWeek(int gameWeek)
    {
        if (m_menuSeasonType == 2)
        {
            if (gameWeek == ((((m_seasonStorage[3] - 1) >> 1) - 1)))
            {
                return true;
            }
        }

        return false;
    }

    private static boolean doesTransferWindowCloseThisGameWeek(int gameWeek)
    {
        if (m_menuSeasonType == 2)
        {
            if (gameWeek == ((((m_seasonStorage[3] - 1) >> 1) - 1)) + 3)
            {
                return true;
            }
        }

        return false;
    }

    private static boolean gameWeekInTransferWindow()
    {
        if (m_seasonStorage[201] >= ((((m_seasonStorage[3] - 1) >> 1) - 1)) && m_seasonStorage[201] < ((((m_seasonStorage[3] - 1) >> 1) - 1)) + 3)
        {
            if (m_globalArray[71] != 0 && m_seasonStorage[207] == 0)
            {
                return true;
            }
        }

        if (m_seasonStorage[207] == 1)
        {
            if (m_globalArray[72] != 0)
            {
                return true;
            }
        }

        return false;
    }

    private static void initBeAProLeague()
    {
        setupLeagueData();
        int iOff = m_beAProLeagueOff;
        for (int i = 0; i < 6; i++)
        {
            byte iTeam = m_leagueorder[i + iOff];
            int iLeague = m_leagueLookup[m_seasonStorage[2]][iTeam] >> 4;
            int iClub = m_leagueLookup[m_seasonStorage[2]][iTeam] & 0x0f;
            copyInTeamName(1, iClub, teamDataGetTeamDataOffset(iClub, iLeague), 2 + i, false);
            m_workArray[16 + i * 4] = iTeam;
            m_workArray[18 + i * 4] = m_seasonStorage[25 + (iTeam * 5)];
            m_workArray[15 + i * 4] = (i + 1) + iOff;
            m_workArray[17 + i * 4] = m_seasonStorage[201];
        }
    }

    /**
     * Sets up the small header with the two team names and badges.
     */
    private static void setupSmallBeAProHeader()
    {
        // Set the home and away for the header
        m_workArray[0] = m_globalArray[230];
        m_workArray[1] = m_globalArray[233];
        m_workArray[2] = m_globalArray[232];
        m_workArray[3] = m_globalArray[234];

        // Set the home and away team names for the match menu
        copyInTeamName(0, 0, teamDataGetTeamDataOffset(m_workArray[0], m_workArray[1]), 18, false);
        copyInTeamName(0, 0, teamDataGetTeamDataOffset(m_workArray[2], m_workArray[3]), 19, false);

        // Load the teams badges
        loadTeamBadges(0, m_globalArray[230]);
        loadTeamBadges(1, m_globalArray[232]);

        // Set the fixture week
        setupValueInCodedArray(0x00, 20, m_seasonStorage[201] + 1);

        if (m_seasonStorage[207] == 0)
        {
            getMenuStringCoded(m_s_codedTextArray[0][16], 0, 244, m_workArray[0]);
            m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 223, 0);
        }
        else
        {
            getMenuStringCoded(m_s_codedTextArray[0][16], 0, 432, 0);
            m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 431, 0);
        }
    }

    private static void loadTeamBadges(int buttonid, int team)
    {
        StringBuffer filenameBuffer = new StringBuffer();
        filenameBuffer.append("/mlb");
        if (team < 9)
        {
            filenameBuffer.append("0");
        }
        filenameBuffer.append(team + 1);
        filenameBuffer.append(".spr");
        if (m_teamBadgesLeagueID[buttonid] != team)
        {
            m_teamBadgesLeagueID[buttonid] = team;
            m_resourceImages[3 + buttonid] = null;
            m_resourceImages[3 + buttonid] = DDImage.createSprite(filenameBuffer.toString());
        }
    }

    private static void tutorialSetup(int flags)
    {
        boolean returnToMenu = false;
        if (m_currTutorial == -1)
        {
            returnToMenu = true;
        }
        GameLogic.m_controller[0].m_controlPlayer = null;
        GameLogic.m_controller[0].resetAllActions();
        GameLogic.m_possession = 0;
        GameLogic.m_refereeDecision = 0;
        GameLogic.m_refereeTimer = 0;
        GameRender.boxKill();
        GameRender.m_cameraTargetType = 0;

        int[] player;
        for (int team = 0; team < 2; team++)
        {
            for (int i = 0; i < 18; i++)
            {
                GameAI.m_playerStorage[team][i][49] = 2;
                GameAI.m_playerStorage[team][i][28] = 0;
            }
        }

        resetTutorialChecks();

        // if the ball is already on a trajectory, remove it
        if (Trajectory.isBallUnderTrajectoryControl())
        {
            Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
        }

        GameAI.objectResetVelocity(GameAI.m_ballStorage);
        GameAI.m_ballStorage[6] = 0;

        switch (flags)
        {
            case 0:
            case 4:
                for (int i = 0; i < 18; i++)
                {
                    GameAI.playerSetState(GameAI.m_playerStorage[0][i], 0, 0, 0);
                    player = GameAI.m_playerStorage[0][i];
                    player[49] = 0;
                }
                break;

            case 1:
                player = GameAI.m_playerStorage[0][2];
                player[49] = 0;
                player = GameAI.m_playerStorage[0][3];
                player[49] = 0;
                player = GameAI.m_playerStorage[1][9];
                player[49] = 0;
                break;

            case 2:
                player = GameAI.m_playerStorage[0][9];
                player[49] = 0;
                break;

            case 3:
                for (int i = 0; i < 11; i++)
                {
                    GameAI.playerSetState(GameAI.m_playerStorage[0][1 + i], 0, 0, 0);
                    player = GameAI.m_playerStorage[0][1 + i];
                    player[49] = 0;
                }
                break;

            case 5:
                for (int i = 0; i < 11; i++)
                {
                    player = GameAI.m_playerStorage[0][i];
                    player[49] = 0;
                    GameAI.playerSetState(GameAI.m_playerStorage[0][i], 0, 0, 0);
                }

                player = GameAI.m_playerStorage[1][0];
                player[49] = 0;
                GameAI.playerSetState(GameAI.m_playerStorage[1][0], 0, 0, 0);
                break;

            case 6:
                for (int i = 0; i < 18; i++)
                {
                    GameAI.playerSetState(GameAI.m_playerStorage[0][i], 0, 0, 0);
                    player = GameAI.m_playerStorage[0][i];
                    player[49] = 0;
                }

                player = GameAI.m_playerStorage[1][0];
                player[49] = 0;
                break;

        }

        m_currTutorial = flags;
        if ((m_tutorialState != 5))
        {
            m_currSubTutorial = 0;
        }

        m_tutorialState = 0;
        m_tutorialTimer = (MainFrame.m_inGameFrameRate * 20);

        GameLogic.setState(2, -1, -1, -1);

        tutorialInitPositions();

        GameRender.fadeSet(true);

        if (returnToMenu == true)
        {
            MainFrame.setMasterState(6);
            setMenu(36);
        }
    }

    private static void tutorialInitPositions()
    {
        GameLogic.m_controller[0].m_controlPlayer = null;
        GameLogic.m_controller[0].resetAllActions();
        GameAI.m_playerRunningOntoBall = null;
        int[] player;
        for (int i = 0; i < 11; i++)
        {
            player = GameAI.m_playerStorage[0][i];
            GameAI.objectSetPosition(player, player[25], player[26], 0);
            GameAI.objectResetVelocity(player);
            player[28] = 0;
        }

        GameAI.objectResetVelocity(GameAI.m_ballStorage);
        GameAI.m_ballStorage[6] = 0;
        GameAI.m_ballStorage[2] = 0;

        switch (m_currTutorial)
        {
            case 0:
                GameFormation.jumpPlayersToTheirPositions();
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][7], GameAI.m_teamStorage[0], 0);
                m_tutorialIndex = 0;
                break;

            case 1:
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][3], 14359, 8003, 0);
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][2], 14359, 16007, 0);
                GameAI.playerSetState(GameAI.m_playerStorage[0][2], 0, 0, 13);
                GameAI.objectSetPosition(GameAI.m_playerStorage[1][9], 12311, 21127, 0);
                GameAI.teamSetPossession(GameAI.m_playerStorage[1][9], GameAI.m_teamStorage[1], 1);
                GameAI.playerSetState(GameAI.m_playerStorage[1][9], 0, 0, 9);
                m_tutorialIndex = 2;
                m_tutorialState = 0;
                GameRender.boxKill();
                break;

            case 2:
                GameLogic.setState(2, -1, -1, -1);
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][9], 12311, 27126, 0);
                GameAI.m_ballStorage[11] = 0;
                GameAI.m_playerStorage[0][9][22] = 0;
                GameAI.playerSetState(GameAI.m_playerStorage[0][9], 0, 0, 13);
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][9], GameAI.m_teamStorage[0], 0);
                GameAI.m_playerStorage[0][9][22] = 0;
                GameAI.objectSetPosition(GameAI.m_playerStorage[1][0], 12311, 31247, 0);
                GameAI.m_playerStorage[0][9][32] = -1;
                GameAI.m_playerStorage[0][9][33] = -1;
                m_tutorialIndex = 4;
                break;

            case 3:
                GameFormation.updateLevel1();
                GameFormation.jumpPlayersToTheirPositions();
                GameLogic.setState(2, -1, -1, -1);
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][2], 12311, 7193, 0);
                GameAI.m_ballStorage[11] = 0;
                GameAI.playerSetState(GameAI.m_playerStorage[0][2], 0, 0, 13);
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][2], GameAI.m_teamStorage[0], 0);
                GameAI.m_playerStorage[0][2][22] = 0;
                m_tutorialIndex = 7;
                break;

            case 4:
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][9], 12311, 28014, 0);
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][7], 23084, 24012, 0);
                GameAI.playerSetState(GameAI.m_playerStorage[0][7], 0, 0, 13);
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][7], GameAI.m_teamStorage[0], 0);

                // Send player 9 towards a slightly randomised target
                GameAI.playerSetState(
                        GameAI.m_playerStorage[0][9], 12311 + ((GameAI.m_playerStorage[0][9][25] - 12311) >> 2), ((GameAI.m_playerStorage[0][9][14] == 0x00 ? 28926 : 3089) + (DDMath.getRandom() % 512)), 69);
                m_tutorialIndex = 10;
                break;

            case 5:
                m_tutorialIndex = 11;
                GameAI.objectSetPosition(GameAI.m_playerStorage[1][0], 12311, 32015, 0);
                GameAI.playerSetState(GameAI.m_playerStorage[1][0], 0, 0, 0);
                GameLogic.m_possession = 0;
                GameAI.m_setPieceTakers[1] = 5;
                GameLogic.m_setPieceTaker = GameAI.m_playerStorage[0][5];
                GameLogic.m_fouledPlayersTeam = 0;
                GameLogic.m_fouledPlayer = GameAI.m_playerStorage[0][5];
                GameLogic.m_foulingPlayer = GameAI.m_playerStorage[1][5];
                switch (m_currSubTutorial)
                {
                    case 0:
                        GameAI.objectSetPosition(GameAI.m_playerStorage[0][5], 12311, 6723, 0);
                        GameAI.m_ballStorage[0] = 12311;
                        GameLogic.m_foulxpos = 12311;
                        GameAI.m_ballStorage[1] = 8003;
                        GameLogic.m_foulypos = 8003;
                        break;

                    case 1:
                        GameAI.objectSetPosition(GameAI.m_playerStorage[0][5], 12311, 22732, 0);
                        GameAI.m_ballStorage[0] = 12311;
                        GameLogic.m_foulxpos = 12311;
                        GameAI.m_ballStorage[1] = 24012;
                        GameLogic.m_foulypos = 24012;
                        for (int i = 2; i < 4; i++)
                        {
                            GameAI.m_playerStorage[0][5 + i][49] = 2;
                        }

                        GameAI.playerSetState(GameAI.m_playerStorage[0][9], 0, 0, 0);
                        GameAI.playerSetState(GameAI.m_playerStorage[0][10], 0, 0, 0);
                        break;
                }

                GameLogic.setState(9, 25, -1, -1);
                break;

            case 6:
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][9], 14359, 16007, 0);
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][9], GameAI.m_teamStorage[0], 0);
                break;
        }
    }

    public static void tutorialReset()
    {
        m_tutorialTimer = 0;
        m_tutorialState = 5;
        GameRender.m_boxState = 3;
        GameRender.fadeSet(false);
    }

    public static void tutorialComplete()
    {
        m_tutorialTimer = 0;
        if (GameRender.m_boxState == 2)
        {
            GameRender.m_boxState = 3;
        }
    }

    public static void setTutorialDelay(int iDelay)
    {
        if (m_tutorialEndDelay <= 0)
        {
            m_tutorialEndDelay = iDelay;
        }
    }

    public static void tutorialProcessCommand(int cmdState, int cmdSubState, Controller currController)
    {
        switch (cmdState)
        {
            case 8:
                switch (cmdSubState)
                {
                    case 3:
                        if (currController.m_passBall && !currController.m_longPass && GameLogic.m_gameMode == 2)
                        {
                            m_tutorialComplete[7] = true;
                            setTutorialDelay(MainFrame.m_inGameFrameRate * 1 / 2);
                        }

                        if ((GameLogic.m_matchState == 9) && (GameLogic.m_matchSubState == 0x1a))
                        {
                            m_tutorialComplete[11] = true;
                            setTutorialDelay(MainFrame.m_inGameFrameRate * 1 / 2);
                        }
                        break;

                    case 2:
                        if (currController.m_passBall)
                        {
                            if (currController.m_longPass)
                            {
                                m_tutorialComplete[8] = true;
                                setTutorialDelay(MainFrame.m_inGameFrameRate * 1 / 2);
                            }
                        }
                        break;
                }
                break;

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:

                switch (cmdSubState)
                {
                    case 2:
                        if (currController.m_controlPlayer != null)
                        {
                            if (!currController.m_homeInOnBall)
                            {
                                if (currController.m_microGame.inProgress() == false || currController.m_microGame.m_type != 0)
                                {
                                    m_tutorialComplete[0] = true;
                                    setTutorialDelay(1);
                                }
                            }
                        }
                        break;

                }
                break;

            case 10:
                switch (cmdSubState)
                {
                    case 2:
                        if (currController.m_controlPlayer != null)
                        {
                            if (currController.m_controlPlayer[3] != 0 || currController.m_controlPlayer[4] != 0)
                            {
                                if (currController.m_controlPlayer[28] == 0x09)
                                {
                                    if ((GameLogic.m_gameMode == 2) && m_currSubTutorial == 1)
                                    {
                                        m_tutorialComplete[1] = true;
                                        setTutorialDelay(MainFrame.m_inGameFrameRate * 1);
                                    }
                                }
                            }
                        }
                        break;

                }
                break;

            case 9:
                switch (cmdSubState)
                {
                    case 3:
                        if (currController.m_shootBall == true)
                        {
                            if (GameAI.m_idealShotType == 0 || GameAI.m_idealShotType == 3)
                            {
                                if (currController.m_microGame.getResult() == 2)
                                {
                                    m_tutorialComplete[12] = true;
                                    m_tutorialComplete[4] = true;
                                    m_tutorialEndDelay = MainFrame.m_inGameFrameRate * 1;
                                }
                            }
                            else
                            {
                                if (GameAI.m_idealShotType == 2)
                                {
                                    setTutorialDelay(MainFrame.m_inGameFrameRate * 1);
                                    m_tutorialComplete[5] = true;
                                }
                                else if (GameAI.m_idealShotType == 1)
                                {
                                    setTutorialDelay(MainFrame.m_inGameFrameRate * 1);
                                    m_tutorialComplete[6] = true;
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    public static void tutorialBallOutOfPlay()
    {
        if (m_currTutorial != 6)
        {
            tutorialReset();
        }
    }

    public static void tutorialKeeperCatchesHasBall()
    {
    }

    public static void tutorialSetPossessionTeamChange(int[] lostTeam, int[] gainTeam)
    {
    }

    public static void tutorialSetPossessionPlayerChange(int[] losePlayer, int[] gainPlayer)
    {
        if (GameLogic.m_gameMode == 2)
        {
            if (m_currTutorial == 1)
            {
                if (tutorialCurrentHasBeenCompleted() == false)
                {
                    tutorialReset();
                }
            }
        }
    }

    public static void tutorialBallIsFree()
    {
    }

    public static void tutorialBallCrossesPitchCentre()
    {
    }

    public static void gotoTutorialMenu()
    {
        m_currTutorial = -1;
        MainFrame.setMasterState(7);
    }

    public static boolean tutorialCurrentHasBeenCompleted()
    {
        return m_tutorialComplete[m_tutorialIndex + m_currSubTutorial];
    }
}
