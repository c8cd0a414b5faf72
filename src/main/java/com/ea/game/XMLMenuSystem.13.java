package com.ea.game;
import com.ea.sdk.SDKString;

import java.util.Random;

class XMLMenuSystem implements IStringConstants
{
    private static int[][] m_menuTeamStats = new int[2][6];
    private static int[] m_kitChoice = new int[2];
    public static int[] m_seasonStorage;
    public static boolean m_resultsInitialised = false;
    private static Random m_randInst;
    public static int m_selectedLanguage = -1;
    public static int m_menuSystemID;
    public static DDImage[] m_resourceImages;
    private static int m_nextPopup;
    public static int m_beAProPlayerIndex = 0;
    public static int m_menuForm[] = new int[18];
    private static int m_sprintControlType = -1;
    private static byte[] m_highscoreRMS;
    private static byte[] m_highscoreRMS_penalty;
    public static String[] m_highscoreRMS_medal = {"G", "G", "G", "G", "G", "G", "G", "G", "G", "G"};
    private static int m_highscorePos;
    private static int m_highscorePos_penalty;
    public static int[] m_globalArray;
    public static int[] m_workArray;
    private static byte[] m_workRangeArray;
    private static int m_selection;
    private static int m_prevMenu;
    public static int m_currMenu;
    private static int[] m_scrollValues = new int[10];
    public static SDKString tmpBuffer = new SDKString(500, 0);
    public static SDKString[][] m_s_codedTextArray;
    public static SDKString[] m_teamNamesLong = new SDKString[2];
    public static int[] m_gmodePlayerStats;
    private static boolean m_silentlyIncreaseRoundNumber = false;
    public static boolean m_updateMyTeamStats = false;
    public static SDKString m_tempChars = new SDKString();
    private static byte m_teamData[];
    private static int m_kitColours[][];
    private static byte m_shirtColours[][];
    private static byte m_smallshirtColours[];
    private static int[][] m_formationPlayers;
    private static int m_midletVersion[] = {0,0,0};
    public static int m_menuMatchType;
    public static int m_menuSeasonType;
    private static boolean m_bapEuropeanCupWon = false;
    private static boolean m_bapTransferFirstInit = false;
    public static int m_menuLeaguePosPlr;
    public static int m_tacticsStrategy;
    public static int m_tacticsPassing = -1;
    public static int m_tacticsMarking;
    private static int m_helpMainHeaderText;
    private static int m_helpHeaderText;
    private static int m_helpBodyText;
    private static int m_helpRange;
    public static boolean m_gameInProgress = false;
    protected static int m_currTutorial;
    public static boolean m_playerTeamHome;
    private static byte m_cupNumberOfTeams[] = {8, 16, 32};
    public static int m_menuFatigue[];
    public static short[][] m_myTeamStatsStorage;
    private static boolean m_myteamInverted = false;
    private static boolean m_shirtFontInverted = false;
    private static int m_beAProNumTeams = 0;
    private static int m_beAProTeams[];
    private static int m_beAProIndex = 0;
    private static boolean m_playerReady = false;
    private static int m_playerListStart = 3;
    private static boolean m_customTeamCurrentlyActive = false;
    private static boolean m_customTeamScoutActive = false;
    private static boolean m_teamDataContainsCustomTeam = false;
    private static boolean m_cupTeamSelectIgnoreInput = false;
    public static boolean bringInitialNewspaperMenu = true;
    public static int m_bapScored = 0;
    private static boolean bapMatchFinished = false;
    public static boolean setPlayersNameIfReturnedToEditor = false;
    private static final byte CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[] = {
     0, 51, 46, 57, 59, 62, 31, 23, 19, 11,  6,  1 };
    private static byte[] m_textEntry = new byte[17];
    private static int m_textEntryLen = 0;
    private static byte[] m_shortTextEntry = new byte[4];
    private static int m_shortTextEntryLen = 0;
    private static int m_playerFrameTimer = 0;
    private static byte[][] m_cupTeamData = new byte[32][8];
    public static byte[] m_cupStorage = new byte[49];
    public static SDKString m_cupName;
    private static int m_cupNumSelectedTeams;
    private static SDKString[] m_cupCodedTextArray;
    private static int[] m_cupSelectedTeams = new int[32];
    private static int m_cupTeamSelectScreen;
    private static int m_cupTeamSelectScreenTotal;
    private static int m_cupTreeDesiredXPos;
    private static int m_cupTreeDesiredYPos;
    private static int m_cupTreeCurrentXPos;
    private static int m_cupTreeCurrentYPos;
    private static int m_cupTreeColFocus;
    private static int m_cupTreeRowFocus;
    public static byte[] m_customTeamStorage;
    private static byte m_customTeamPlayerSelected;
    private static boolean m_customTeamHomeKitSelected;
    private static int m_calendarStartWeekNum;
    private static boolean m_calendarIgnoreFirstEuroGame;
    private static boolean m_calendarIgnoreFirstTransferWindowMessage;
    public static int[][] m_currentLineup;
    public static int[] m_subsRequestCount;
    private static int m_nextMenuID = 0;

    private static void onMenuInit(int menu, int event)
    {
        updateScrollArrows();
        int cupTeamIndex = 0;
        menuSwitch: switch (menu)
        {
            case 1:
                switch (event)
                {
                    case -44:
                        m_menuMatchType = 4;
                        if (m_teamDataContainsCustomTeam)
                        {
                            loadTeamData();
                        }
                        break menuSwitch;

                    case 0:
                    {
                        switch (m_menuMatchType)
                        {
                            case 1:
                                m_workArray[1] = m_seasonStorage[205];
                                m_workArray[2] = m_seasonStorage[206];
                                m_workArray[161] = 1;
                                break;
                            case 2:
                            case 4:
                                m_workArray[1] = m_globalArray[202];
                                m_workArray[2] = m_globalArray[203];
                                m_workArray[161] = 0;
                                break;
                            case 5:
                                m_workArray[1] = m_cupStorage[2];
                                m_workArray[2] = m_cupStorage[3];
                                m_workArray[161] = 1;
                                break;
                            default:
                                break;
                        }
                        int teamId;
                        if (m_gameInProgress)
                        {
                            m_workArray[1] = m_globalArray[202];
                            m_workArray[2] = m_globalArray[203];
                            if (GameLogic.getPlayerTeam() == 1)
                            {
                                m_workArray[4] = m_globalArray[201];
                                loadTeamBadges(0, m_globalArray[232]);
                                teamId = m_globalArray[232];
                            }
                            else
                            {
                                teamId = m_globalArray[230];
                                loadTeamBadges(0, m_globalArray[230]);
                            }
                            m_workArray[3] = 136;
                            setupShirtColours(teamId, m_workArray[4], -1, -1, false, true, true);
                            m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
                        }
                        else
                        {
                            setupTeamAndPlayerData();
                            teamId = m_playerTeamHome ? m_globalArray[230] : m_globalArray[232];
                            int leagueId = m_playerTeamHome ? m_globalArray[200] : m_globalArray[201];
                            m_workArray[4] = leagueId;
                            loadTeamBadges(0, teamId);
                            m_workArray[3] = 20;
                            if (GameLogic.m_gameMode == 5)
                            {
                                m_selection = m_playerListStart + 1;
                            }
                            m_kitChoice[0] = m_kitChoice[1] = 0;
                            setupShirtColours(teamId, m_workArray[4], -1, -1, false, true, true);
                            m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
                            m_selection = 1;
                        }

                        if (calculateBrightness(m_kitColours[0][0] >> 16 & 0xff, m_kitColours[0][0] >> 8 & 0xff, m_kitColours[0][0] >> 0 & 0xff) >= 285)
                            m_shirtFontInverted = true;
                        else
                            m_shirtFontInverted = false;

                        m_workArray[10] = 0;
                        if (m_myteamInverted)
                        {
                            m_workArray[158] = 1;
                            m_workArray[159] = 0;
                        }
                        else
                        {
                            m_workArray[158] = 0;
                            m_workArray[159] = 1;
                        }
                        m_workArray[144] = 0;
                        m_workArray[145] = 1;
                        m_workArray[143] = 0;
                        m_workArray[160] = 0;
                        lineupSetupColours(false);
                        lineupSetupPlayers(false);

                        if (isForcedSubstitution() && GameAI.m_menuPlayerInjured != null)
                        {
                            GameRender.afterSubstitutionLoad = true;
                            m_workArray[9] = GameAI.m_menuPlayerInjured[9];
                            m_workArray[10] = 2;
                        }

                        if (m_menuMatchType != 4 && m_customTeamStorage[0] != 0)
                        {
                            if (m_customTeamStorage[1] == teamId && m_customTeamStorage[2] == m_workArray[4])
                            {
                                m_customTeamCurrentlyActive = true;
                                break menuSwitch;
                            }
                            m_customTeamCurrentlyActive = false;
                            break menuSwitch;
                        }
                        m_customTeamCurrentlyActive = false;
                        break menuSwitch;
                    }

                    case 1:
                    {
                        switch (m_menuMatchType)
                        {
                            case 1:
                                m_workArray[1] = m_seasonStorage[205];
                                for (int i = 0; i < 32; i++)
                                {
                                }
                                m_workArray[2] = m_seasonStorage[206];
                                m_workArray[50] = m_seasonStorage[258];
                                break;
                            case 2:
                            case 4:
                                m_workArray[1] = m_globalArray[202];
                                m_workArray[2] = m_globalArray[203];
                                m_workArray[50] = m_globalArray[191];
                                break;
                            case 5:
                                m_workArray[1] = m_cupStorage[2];
                                m_workArray[2] = m_cupStorage[3];
                                m_workArray[50] = m_cupStorage[47];
                                break;
                            default:
                                break;
                        }

                        m_globalArray[191] = m_workArray[50];
                        setupTeamAndPlayerData();
                        int myTeam = m_playerTeamHome ? m_globalArray[230] : m_globalArray[232];
                        int myLeague = m_playerTeamHome ? m_globalArray[200] : m_globalArray[201];
                        int oppTeam = m_playerTeamHome ? m_globalArray[232] : m_globalArray[230];
                        int oppLeague = m_playerTeamHome ? m_globalArray[201] : m_globalArray[200];
                        m_workArray[4] = myLeague;
                        m_workArray[5] = oppLeague;
                        loadTeamBadges(0, myTeam);
                        loadTeamBadges(1, oppTeam);
                        m_workArray[50] = m_globalArray[191];
                        m_workArray[51] = m_globalArray[192];

                        if (m_myteamInverted)
                            m_workArray[159] = 0;
                        else
                            m_workArray[159] = 1;

                        int isPlayerFixture = 0;

                        if (m_globalArray[194] == 2)
                        {
                            if (m_globalArray[200] == m_seasonStorage[0] && m_globalArray[230] == m_seasonStorage[1])
                                isPlayerFixture = 1;
                        }
                        else if (m_globalArray[194] == 4)
                        {
                            if (m_globalArray[200] == m_cupStorage[0] && m_globalArray[230] == m_cupStorage[1])
                                isPlayerFixture = 1;
                        }
                        else if (m_globalArray[194] == 1)
                            isPlayerFixture = 1;

                        int offsetToTeam;
                        if (isPlayerFixture != 0)
                        {
                            offsetToTeam = teamDataGetTeamDataOffset(m_globalArray[232], m_globalArray[201]);
                            copyInTeamName(1, m_globalArray[232], offsetToTeam, 14, false);
                            teamTacticalOptionsInit(m_globalArray[230], m_globalArray[232], m_globalArray[200], m_globalArray[201]);
                        }
                        else
                        {
                            offsetToTeam = teamDataGetTeamDataOffset(m_globalArray[230], m_globalArray[200]);
                            copyInTeamName(1, m_globalArray[230], offsetToTeam, 14, false);
                            teamTacticalOptionsInit(m_globalArray[232], m_globalArray[230], m_globalArray[201], m_globalArray[200]);
                        }

                        int type = (m_teamData[offsetToTeam + 27] >> 4) & 0x0f;
                        m_s_codedTextArray[1][15] = getMenuStringCoded(m_s_codedTextArray[1][15], 0, 177, type);
                        m_s_codedTextArray[1][16] = getMenuStringCoded(m_s_codedTextArray[1][16], 0, 39, teamTacticalOptionsTacticsGet(GameLogic.getOpponentTeam()));
                        m_s_codedTextArray[1][17] = getMenuStringCoded(m_s_codedTextArray[1][17], 0, 93, teamTacticalOptionsMarkingStyleGet(GameLogic.getOpponentTeam()));
                        m_s_codedTextArray[1][18] = getMenuStringCoded(m_s_codedTextArray[1][18], 0, 96, (teamTacticalOptionsIntelligentPassingGet(GameLogic.getOpponentTeam()) ? 1 : 0));

                        if (m_menuMatchType != 4 && m_customTeamStorage[0] != 0)
                        {
                            if (m_customTeamStorage[1] == myTeam && m_customTeamStorage[2] == myLeague)
                                m_customTeamCurrentlyActive = true;
                            else
                                m_customTeamCurrentlyActive = false;

                            if (m_customTeamStorage[1] == oppTeam && m_customTeamStorage[2] == oppLeague)
                                m_customTeamScoutActive = true;
                            else
                                m_customTeamScoutActive = false;
                        }
                        else
                        {
                            m_customTeamCurrentlyActive = false;
                            m_customTeamScoutActive = false;
                        }

                        m_workArray[15] = 1;
                        m_workArray[16] = 0;
                        if (m_customTeamCurrentlyActive)
                        {
                            m_workArray[15] = 0;
                            m_workArray[16] = 1;
                        }
                        break menuSwitch;
                    }

                    case 7:
                    {
                        tmpBuffer.setLength(0);
                        tmpBuffer.append(m_midletVersion[0] + "." + m_midletVersion[1] + "." + m_midletVersion[2]);
                        m_s_codedTextArray[0][0] = tmpBuffer.toSDKString();
                        break;
                    }

                    case 8:
                        m_workArray[0] = m_helpMainHeaderText;
                        m_workArray[1] = m_helpHeaderText;
                        m_workArray[2] = 0;
                        m_workRangeArray[2] = (byte) (m_helpRange | 0x80);
                        m_workArray[3] = m_helpBodyText;
                        break menuSwitch;

                    case 9:
                        break;

                    case 12:
                        setupMagicFontPal(false);
                        break menuSwitch;

                    case 13:
                        m_prevMenu = m_currMenu;
                        m_menuSeasonType = 0;
                        m_workArray[1] = 0;
                        if (!m_teamDataContainsCustomTeam && m_customTeamStorage[0] == 1)
                        {
                            customTeamReplaceTeamInTeamData();
                        }
                        break menuSwitch;

                    case 15:
                        trophiesLoadData();
                        m_workArray[0] = isTrophyAcquired(0) ? 1 : 0;
                        m_workArray[1] = isTrophyAcquired(1) ? 1 : 0;
                        m_workArray[2] = isTrophyAcquired(2) ? 1 : 0;
                        m_workArray[3] = isTrophyAcquired(3) ? 1 : 0;
                        m_workArray[4] = isTrophyAcquired(4) ? 1 : 0;
                        m_workArray[5] = isTrophyAcquired(5) ? 1 : 0;
                        m_workArray[6] = isTrophyAcquired(6) ? 1 : 0;
                        m_workArray[7] = isTrophyAcquired(7) ? 1 : 0;
                        m_workArray[8] = isTrophyAcquired(8) ? 1 : 0;
                        m_workArray[9] = isTrophyAcquired(9) ? 1 : 0;
                        m_workArray[10] = isTrophyAcquired(10) ? 1 : 0;
                        m_workArray[11] = isTrophyAcquired(11) ? 1 : 0;
                        m_workArray[12] = isTrophyAcquired(12) ? 1 : 0;
                        m_workArray[13] = isTrophyAcquired(13) ? 1 : 0;
                        m_workArray[14] = isTrophyAcquired(14) ? 1 : 0;
                        break menuSwitch;

                    case 17:
                    case 18:
                        switch (m_menuMatchType)
                        {
                            case 1:
                            {
                                if (m_menuSeasonType == 1)
                                {
                                    getMenuString(m_s_codedTextArray[0][0], 0, 18, 0);
                                    getMenuString(m_s_codedTextArray[0][1], 0, 131, 0);
                                    break;
                                }
                                getMenuString(m_s_codedTextArray[0][0], 0, 72, 0);
                                getMenuString(m_s_codedTextArray[0][1], 0, 133, 0);
                                break;
                            }
                            case 5:
                            {
                                getMenuString(m_s_codedTextArray[0][0], 0, 73, 0);
                                getMenuString(m_s_codedTextArray[0][1], 0, 132, 0);
                                break;
                            }
                            default:
                                break;
                        }
                        break menuSwitch;

                    case 20:
                        m_s_codedTextArray[0][0] = getPlayerName(getSubOnLineupId(GameLogic.getPlayerTeam(), m_subsRequestCount[GameLogic.getPlayerTeam()]), true);
                        m_s_codedTextArray[0][1] = getPlayerName(getSubOffLineupId(GameLogic.getPlayerTeam(), m_subsRequestCount[GameLogic.getPlayerTeam()]), true);
                        break menuSwitch;

                    case 23:
                        m_kitChoice[0] = 0;
                        m_kitChoice[1] = 0;
                        // fall through
                    case 22:
                    {
                        m_randInst.nextInt();
                        if (m_globalArray[205] == 1)
                        {
                            m_workArray[0] = m_globalArray[242];
                            m_workArray[1] = m_globalArray[241];
                            if (event == 22 && m_workArray[0] == 10)
                            {
                                m_workArray[0] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                                m_workArray[1] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[0]);
                            }
                            m_workArray[2] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                            m_workArray[3] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[2]);
                        }
                        else
                        {
                            m_workArray[0] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                            m_workArray[1] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[0]);
                            m_workArray[2] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                            m_workArray[3] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[2]);
                        }
                        for (int i = 0; i < 18; i++)
                        {
                            m_menuFatigue[i] = 25600;
                        }
                        if (m_menuMatchType == 4)
                        {
                            m_workArray[15] = 1;
                            m_workArray[16] = 0;
                            m_workArray[17] = 1;
                            m_workArray[18] = 0;
                        }
                        else
                        {
                            customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
                            customTeamCheckForCustomBadge(false, m_workArray[2], m_workArray[3]);
                        }
                    }
                    // fall through
                    case 21:
                        if (m_globalArray[205] == 0 && m_currMenu == 21)
                        {
                            setSoftKeys(23, 9);
                        }
                        try
                        {
                            setupTeamSelection(event == 23);
                        }
                        catch (Exception e)
                        {
                        }
                        m_silentlyIncreaseRoundNumber = false;
                        if (event == 21)
                        {
                            int league = m_workArray[0];
                            int statsOffset = 6 * m_workArray[1] - 2;
                            m_workArray[2] = m_myTeamStatsStorage[league][statsOffset + 2];
                            m_workArray[3] = m_myTeamStatsStorage[league][statsOffset + 3];
                            m_workArray[4] = m_myTeamStatsStorage[league][statsOffset + 4];
                            m_workArray[5] = m_myTeamStatsStorage[league][statsOffset + 5];
                            m_workArray[6] = m_myTeamStatsStorage[league][statsOffset + 6];
                            m_workArray[7] = m_myTeamStatsStorage[league][statsOffset + 7];
                        }
                        if (m_menuMatchType == 4)
                        {
                            m_workArray[15] = 1;
                            m_workArray[16] = 0;
                            break menuSwitch;
                        }
                        customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
                        break menuSwitch;

                    case 24:
                    {
                        getMenuString(m_s_codedTextArray[0][5], 0, 421, m_seasonStorage[4]);
                        m_menuMatchType = 1;
                        setupNextSeasonMatch();
                        setupTeamAndPlayerData();
                        break menuSwitch;
                    }

                    case 27:
                        m_workArray[5] = 0;
                        m_workArray[6] = 1;
                        setupLeagueTeamNames(0, m_seasonStorage[2], true);
                        m_workArray[0] = m_gmodePlayerStats[61];
                        m_workArray[2] = m_gmodePlayerStats[63];
                        m_workArray[4] = m_gmodePlayerStats[65];
                        m_workArray[5] = m_gmodePlayerStats[66];
                        m_workArray[6] = m_gmodePlayerStats[67];
                        m_workArray[8] = m_gmodePlayerStats[69];
                        m_workArray[9] = m_gmodePlayerStats[70];
                        m_workArray[10] = m_gmodePlayerStats[71];
                        m_workArray[11] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[72]);
                        m_workArray[7] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[68]);
                        m_workArray[3] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[64]);
                        m_workArray[1] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[62]);

                        if (m_workArray[2] <= 0)
                            m_workArray[13] = 0;
                        else
                            m_workArray[13] = 1;

                        if (m_workArray[0] <= 0)
                            m_workArray[12] = 0;
                        else
                            m_workArray[12] = 1;

                        if (m_workArray[4] < -100)
                            m_workArray[14] = 0;
                        else
                            m_workArray[14] = 1;

                        if (m_workArray[8] < -100)
                        {
                            m_workArray[15] = 0;
                            break menuSwitch;
                        }
                        m_workArray[15] = 1;
                        break menuSwitch;

                    case 28:
                        m_workArray[3] = GameRender.m_stadiumType;
                        break menuSwitch;

                    case 29:
                        m_workArray[9] = m_seasonStorage[201];
                        m_scrollValues[7] -= 24 - m_seasonStorage[3];
                        setupLeagueTableNames();
                        setupLeagueData();
                        break menuSwitch;

                    case 31:
                    {
                        m_seasonStorage[200] = 0;
                        m_seasonStorage[201] = 0;
                        saveSeasonData();
                        setupLeagueData();
                        m_menuLeaguePosPlr = getleaguePosition(m_seasonStorage[0]);
                        if (m_menuLeaguePosPlr == 0)
                        {
                            getMenuString(m_s_codedTextArray[0][20], 0, 244, m_seasonStorage[1]);
                            m_workArray[0] = 0;
                            break menuSwitch;
                        }
                        tmpBuffer.setLength(0);
                        tmpBuffer.append(m_menuLeaguePosPlr + 1);
                        int position = m_menuLeaguePosPlr + 1;
                        // ordinal suffix: the first three positions have their own, the rest share one
                        if (position < 4)
                        {
                            getMenuString(m_tempChars, 0, 268, position - 1);
                            tmpBuffer.append(m_tempChars);
                        }
                        else
                        {
                            getMenuString(m_tempChars, 0, 268, 3);
                            tmpBuffer.append(m_tempChars);
                        }
                        m_s_codedTextArray[0][20] = tmpBuffer.toSDKString();
                        m_workArray[0] = 1;
                        break menuSwitch;
                    }

                    case 32:
                        m_cupStorage[25] = 0;
                        cupSaveData();
                        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                        if (cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]))
                        {
                            m_workArray[0] = 1;
                            break menuSwitch;
                        }
                        m_workArray[0] = 0;
                        break menuSwitch;

                    case 33:
                        m_seasonStorage[256] = 0;
                        if (cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]))
                            m_workArray[0] = 1;
                        else
                            m_workArray[0] = 0;
                        saveSeasonData();
                        break menuSwitch;

                    case 34:
                        if (m_menuSeasonType == 2)
                        {
                            if (m_seasonStorage[207] != 1)
                            {
                                m_scrollValues[7] -= (24 - m_seasonStorage[3]) / 2;
                                m_resultsInitialised = true;
                                setupLeagueTeamNames(0, m_seasonStorage[2], true);
                                fixture_Gen(m_seasonStorage[201], m_seasonStorage[3]);
                                fixture_CalcResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                            }
                            m_seasonStorage[201]++;
                            m_seasonStorage[257] = 0;
                            break menuSwitch;
                        }
                        if (m_updateMyTeamStats)
                        {
                            updateMyTeamStats();
                        }
                        m_workArray[5] = 0;
                        m_workArray[6] = 1;
                        fixture_Gen(m_seasonStorage[201], m_seasonStorage[3]);
                        m_scrollValues[7] -= (24 - m_seasonStorage[3]) / 2;
                        m_resultsInitialised = true;
                        setupLeagueTeamNames(0, m_seasonStorage[2], true);
                        fixture_CalcResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                        m_workArray[0] = 0;
                        if (m_seasonStorage[201] + 1 >= m_seasonStorage[3] - 1)
                        {
                            m_workArray[0] = 1;
                        }
                        m_seasonStorage[257] = 0;
                        if (!MainFrame.m_matchResultsProcessed)
                        {
                            // save with the game week already advanced, then restore it in memory
                            m_seasonStorage[201]++;
                            saveSeasonData();
                            m_seasonStorage[201]--;
                            MainFrame.m_matchResultsProcessed = true;
                        }
                        break menuSwitch;

                    case 35:
                        cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                        for (int i = 0; i < m_cupStorage[30] >> 1; i++)
                        {
                            int firstTeam = cupGetNextTeam(cupTeamIndex);
                            int secondTeam = cupGetNextTeam(firstTeam + 1);
                            cupTeamIndex = secondTeam + 1;
                            m_s_codedTextArray[0][i] = m_cupCodedTextArray[firstTeam].toSDKString();
                            m_s_codedTextArray[1][i] = m_cupCodedTextArray[secondTeam].toSDKString();
                            m_workArray[i * 4 + 12] = m_cupTeamData[firstTeam][3 + m_cupStorage[26]];
                            m_workArray[i * 4 + 13] = m_cupTeamData[secondTeam][3 + m_cupStorage[26]];
                            m_workArray[74 + i] = 1;
                        }
                        m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
                        m_resultsInitialised = true;
                        cupUpdate();
                        if (!cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]) && m_cupStorage[30] != 1)
                        {
                            break menuSwitch;
                        }
                        m_workArray[0] = 1;
                        m_cupStorage[25] = 0;
                        cupSaveData();
                        break menuSwitch;

                    case 36:
                        cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                        for (int i = 0; i < m_cupStorage[30] >> 1; i++)
                        {
                            int firstTeam = cupGetNextTeam(cupTeamIndex);
                            int secondTeam = cupGetNextTeam(firstTeam + 1);
                            cupTeamIndex = secondTeam + 1;
                            m_s_codedTextArray[0][i] = m_cupCodedTextArray[firstTeam].toSDKString();
                            m_s_codedTextArray[1][i] = m_cupCodedTextArray[secondTeam].toSDKString();
                            m_workArray[i * 4 + 12] = m_cupTeamData[firstTeam][3 + m_cupStorage[26]];
                            m_workArray[i * 4 + 13] = m_cupTeamData[secondTeam][3 + m_cupStorage[26]];
                            m_workArray[74 + i] = 1;
                        }
                        m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
                        m_resultsInitialised = true;
                        cupUpdate();
                        if (cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]) || m_cupStorage[30] == 1)
                        {
                            m_workArray[0] = 1;
                        }
                        m_seasonStorage[257] = 1;
                        saveSeasonData();
                        break menuSwitch;

                    case 37:
                        if (m_seasonStorage[207] == 2)
                        {
                            cupSetupTeamNames();
                            m_seasonStorage[201]++;
                            cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                            for (int i = 0; i < m_cupStorage[30] >> 1; i++)
                            {
                                int firstTeam = cupGetNextTeam(cupTeamIndex);
                                int secondTeam = cupGetNextTeam(firstTeam + 1);
                                cupTeamIndex = secondTeam + 1;
                                m_s_codedTextArray[0][i] = m_cupCodedTextArray[firstTeam].toSDKString();
                                m_s_codedTextArray[1][i] = m_cupCodedTextArray[secondTeam].toSDKString();
                                m_workArray[i * 4 + 12] = m_cupTeamData[firstTeam][3 + m_cupStorage[26]];
                                m_workArray[i * 4 + 13] = m_cupTeamData[secondTeam][3 + m_cupStorage[26]];
                                m_workArray[74 + i] = 1;
                            }
                            m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
                            m_resultsInitialised = true;
                            cupUpdate();
                            int playerStillIn = 1;
                            for (int i = 0; i < m_cupStorage[4]; i++)
                            {
                                if (m_cupTeamData[i][1] == m_cupStorage[0])
                                {
                                    playerStillIn = m_cupTeamData[i][2] == 1 ? 1 : 0;
                                }
                            }
                            if (m_cupStorage[30] == 1 || playerStillIn == 0)
                            {
                                m_seasonStorage[200] = 0;
                            }
                            saveSeasonData();
                            break menuSwitch;
                        }
                        if (europeanCupIsCurrentFixtureEuropeanCupGame())
                        {
                            cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                            for (int i = 0; i < m_cupStorage[30] >> 1; i++)
                            {
                                int firstTeam = cupGetNextTeam(cupTeamIndex);
                                int secondTeam = cupGetNextTeam(firstTeam + 1);
                                cupTeamIndex = secondTeam + 1;
                                m_s_codedTextArray[0][i] = m_cupCodedTextArray[firstTeam].toSDKString();
                                m_s_codedTextArray[1][i] = m_cupCodedTextArray[secondTeam].toSDKString();
                                m_workArray[i * 4 + 12] = m_cupTeamData[firstTeam][3 + m_cupStorage[26]];
                                m_workArray[i * 4 + 13] = m_cupTeamData[secondTeam][3 + m_cupStorage[26]];
                                m_workArray[74 + i] = 1;
                            }
                            m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
                            m_resultsInitialised = true;
                            m_bapEuropeanCupWon = europeanCupIsEuropeanCupWon();
                            cupUpdate();
                        }
                        break menuSwitch;

                    case 40:
                    {
                        if (!setPlayersNameIfReturnedToEditor)
                        {
                            m_textEntryLen = 0;
                            for (int i = 0; i < 12; i++)
                            {
                                m_textEntry[i] = 0;
                            }
                            m_s_codedTextArray[0][0] = new SDKString("");
                        }
                        else
                        {
                            m_s_codedTextArray[0][0] = new SDKString(new String(m_textEntry, 0, m_textEntryLen));
                            setPlayersNameIfReturnedToEditor = false;
                        }
                        m_workArray[3] = m_globalArray[15];
                        m_playerFrameTimer = (int) System.currentTimeMillis();
                        getMenuString(m_s_codedTextArray[0][1], 0, 42, m_workArray[3] + 1);
                        m_formationPlayers = GameFormation.calcFormation(GameFormation.m_posFormationExample[m_workArray[3]], 1, m_resourceImages[50].getFrameWidth(0), m_resourceImages[50].getFrameHeight(0), 0, 0);
                        setupLeagueTeamNames(1, 10, false);
                        break menuSwitch;
                    }

                    case 41:
                        customTeamInitialiseBadge();
                        setupCustomLineupKit(true, m_customTeamStorage[26],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
                        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
                        setupCustomLineupKit(true, m_customTeamStorage[26],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
                        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);

                        if (calculateBrightness(m_kitColours[0][0] >> 16 & 0xff, m_kitColours[0][0] >> 8 & 0xff, m_kitColours[0][0] >> 0 & 0xff) >= 285)
                            m_shirtFontInverted = true;
                        else
                            m_shirtFontInverted = false;

                        m_workArray[0] = m_customTeamStorage[34];
                        for (int i = 0; i < 16; i++)
                        {
                            m_textEntry[i] = m_customTeamStorage[5 + i];
                        }
                        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                        break menuSwitch;

                    case 42:
                        if (m_teamDataContainsCustomTeam)
                        {
                            loadTeamData();
                        }
                        m_workArray[0] = m_customTeamStorage[1];
                        m_workArray[1] = m_customTeamStorage[2];
                        setupTeamSelection(false);
                        break menuSwitch;

                    case 46:
                        if (m_customTeamStorage[0] == 1)
                        {
                            for (int i = 0; i < 16; i++)
                            {
                                m_textEntry[i] = m_customTeamStorage[5 + i];
                            }
                            for (int i = 0; i < 3; i++)
                            {
                                m_shortTextEntry[i] = m_customTeamStorage[21 + i];
                            }
                            m_textEntryLen = m_customTeamStorage[3];
                            m_shortTextEntryLen = m_customTeamStorage[4];
                            m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                            m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, 3);
                        }
                        else
                        {
                            customTeamSetup();
                            m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                            m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, 3);
                        }
                        m_playerFrameTimer = (int) System.currentTimeMillis();
                        customTeamInitialiseKits();
                        m_workArray[0] = m_customTeamStorage[34];
                        m_workArray[3] = m_customTeamStorage[35];
                        customTeamInitialiseBadge();
                        break menuSwitch;

                    case 47:
                        if (m_customTeamHomeKitSelected)
                        {
                            m_workArray[0] = m_customTeamStorage[26];
                            m_workArray[1] = m_customTeamStorage[24];
                            m_workArray[2] = m_customTeamStorage[25];
                            m_workArray[3] = m_customTeamStorage[27];
                            m_workArray[4] = m_customTeamStorage[28];
                            break menuSwitch;
                        }
                        m_workArray[0] = m_customTeamStorage[31];
                        m_workArray[1] = m_customTeamStorage[29];
                        m_workArray[2] = m_customTeamStorage[30];
                        m_workArray[3] = m_customTeamStorage[32];
                        m_workArray[4] = m_customTeamStorage[33];
                        break menuSwitch;

                    case 48:
                        m_menuMatchType = 2;
                        setupCustomLineupKit(true, m_customTeamStorage[26],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
                        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
                        if (m_myteamInverted)
                            m_workArray[159] = 0;
                        else
                            m_workArray[159] = 1;
                        m_globalArray[202] = 0;
                        m_workArray[144] = 0;
                        m_workArray[145] = 1;
                        lineupSetupColours(true);
                        customTeamLineupSetupPlayers();
                        break menuSwitch;

                    case 49:
                    {
                        int nameOffset = 54 + 16 * m_customTeamPlayerSelected;
                        for (int i = 0; i < 16; i++)
                        {
                            m_textEntry[i] = m_customTeamStorage[nameOffset + i];
                        }
                        m_textEntryLen = m_customTeamStorage[36 + m_customTeamPlayerSelected];
                        byte[] nameBytes = new byte[17];
                        int nameCopyOffset = 54 + 16 * m_customTeamPlayerSelected;
                        for (int i = 0; i < 16; i++)
                        {
                            nameBytes[i] = m_customTeamStorage[nameCopyOffset + i];
                        }
                        m_s_codedTextArray[0][0] = makeStringFromBytes(nameBytes, 0, 16);
                        int attributesOffset = 342 + 4 * m_customTeamPlayerSelected;
                        m_workArray[0] = m_customTeamStorage[attributesOffset + 0];
                        m_workArray[1] = m_customTeamStorage[attributesOffset + 1];
                        m_workArray[2] = m_customTeamStorage[attributesOffset + 2];
                        m_workArray[3] = m_customTeamStorage[attributesOffset + 3];
                        m_playerFrameTimer = (int) System.currentTimeMillis();
                        customTeamInitialiseKits();
                        break menuSwitch;
                    }

                    case 50:
                    {
                        int teamIndex = 0;
                        m_beAProIndex = 0;
                        if (m_seasonStorage[200] == 0)
                        {
                            m_beAProNumTeams = 3;
                            bapMatchFinished = false;
                            getMenuString(m_s_codedTextArray[0][10], 0, 124, 0);
                            m_globalArray[68] = bapGetOverallRating();
                        }
                        else
                        {
                            bapMatchFinished = false;
                            if (m_bapTransferFirstInit)
                            {
                                m_beAProNumTeams = 3;
                            }
                            setSoftKeys(425, 426);
                            getMenuString(m_s_codedTextArray[0][10], 0, 427, 0);
                        }
                        if (m_bapTransferFirstInit || m_seasonStorage[200] == 0)
                        {
                            m_workRangeArray[1] = (byte) (m_beAProNumTeams | 0x80);
                            m_beAProTeams = new int[m_beAProNumTeams];
                            getBeAProTeams(bapGetOverallRating());
                            m_bapTransferFirstInit = false;
                        }
                        int leagueIndex;
                        m_workArray[0] = leagueIndex = m_beAProTeams[0] & 0xff;
                        m_workArray[10] = m_workArray[1] = m_beAProTeams[0] >> 8;
                        boolean sameLeagueGroup = false;
                        if (m_seasonStorage[200] == 1 && m_workArray[0] / 2 == m_seasonStorage[1] / 2)
                        {
                            sameLeagueGroup = true;
                            if (getLeagueLookupIndex(m_workArray[0], m_workArray[1]) != -1)
                            {
                                leagueIndex = m_seasonStorage[2];
                            }
                            else
                            {
                                leagueIndex = m_seasonStorage[2] ^ 1;
                            }
                        }
                        setupValueInCodedArray(0, 0, 1);
                        setupValueInCodedArray(0, 1, m_beAProNumTeams);
                        setupLeagueTeamNames(1, leagueIndex, sameLeagueGroup);
                        setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], false, true, false);
                        m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
                        loadTeamBadges(0, m_workArray[0]);
                        m_menuTeamStats[0] = getTeamStats(m_workArray[0], m_workArray[1]);
                        if (sameLeagueGroup)
                        {
                            m_workArray[10] = getLeagueLookupIndex(m_workArray[0], m_workArray[1], leagueIndex);
                        }
                        customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
                        break menuSwitch;
                    }

                    case 51:
                        MainFrame.m_joystick = 0;
                        MainFrame.m_joystickHeld = 0;
                        MainFrame.m_keyState = 0;
                        m_cupNumSelectedTeams = 0;
                        m_cupStorage[4] = m_cupNumberOfTeams[m_globalArray[25]];
                        m_cupTeamSelectScreen = 1;
                        m_cupTeamSelectScreenTotal = m_cupStorage[4] >> 3;
                        m_s_codedTextArray[1][7] = makeStringFromBytes(m_textEntry, 0, m_textEntryLen);
                        m_s_codedTextArray[1][9] = new SDKString(m_cupTeamSelectScreen + "/" + m_cupTeamSelectScreenTotal);
                        for (int i = 0; i < 32; i++)
                        {
                            getMenuString(m_cupCodedTextArray[i], 0, 379, 0);
                            m_cupSelectedTeams[i] = -1;
                        }
                        for (int i = 0; i < 8; i++)
                        {
                            m_s_codedTextArray[1][10 + i] = m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + i].toSDKString();
                        }
                        if (m_globalArray[27] == 1)
                        {
                            m_workRangeArray[0] = -118;
                        }
                        m_workArray[10] = 1;
                        if (m_cupStorage[4] > 8)
                            m_workArray[20] = 1;
                        else
                            m_workArray[20] = 0;
                        if (m_globalArray[205] == 1)
                        {
                            m_workArray[0] = m_globalArray[242];
                            m_workArray[1] = m_globalArray[241];
                            setupLeagueTeamNames(0, m_workArray[0], false);
                            setupTeamSelection(false);
                            m_cupNumSelectedTeams++;
                            m_cupSelectedTeams[0] = m_workArray[0] << 8 | m_workArray[1];
                            m_s_codedTextArray[1][10] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
                            m_cupCodedTextArray[0] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
                        }
                        else
                        {
                            m_workArray[0] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                            setupLeagueTeamNames(0, m_workArray[0], false);
                            m_workArray[1] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[0]);
                            setupTeamSelection(false);
                        }
                        m_s_codedTextArray[1][8] = new SDKString(m_cupNumSelectedTeams + "/" + m_cupStorage[4]);
                        customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
                        m_selection = 1;
                        m_cupTeamSelectIgnoreInput = true;
                        break menuSwitch;

                    case 52:
                        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                        resetLineups();
                        break menuSwitch;

                    case 53:
                    {
                        m_cupName = m_s_codedTextArray[1][7] = makeStringFromBytes(m_textEntry, 0, 16);
                        m_globalArray[194] = 4;
                        m_globalArray[230] = m_cupStorage[1];
                        m_globalArray[200] = m_cupStorage[0];
                        m_playerTeamHome = true;
                        m_cupStorage[25] = 1;
                        readRMSData(m_gmodePlayerStats, 256, 6, false);
                        readRMSData(m_menuFatigue, 18, 7, false);
                        readRMSData(m_menuForm, 18, 8, false);
                        for (int i = 0; i < 18; i++)
                        {
                            m_currentLineup[0][i] = m_cupStorage[5 + i];
                        }
                        // swap unavailable starters for a suitable substitute
                        for (int slot = 0; slot < 18; slot++)
                        {
                            if (slot < 11 && (m_gmodePlayerStats[m_currentLineup[0][slot]] & 0x1f8) > 0)
                            {
                                m_workArray[144] = 0;
                                lineupSetupPlayers(false);
                                int playerType = GameFormation.getPlayerType(m_workArray[11 + slot]);
                                m_workArray[144] = 1;
                                lineupSetupPlayers(false);
                                int subSlot = 11;
                                int strictness = 0;
                                int tries = 0;
                                while (true)
                                {
                                    int unsuitable = 0;
                                    for (int j = 0; j < 11; j++)
                                    {
                                        if (m_currentLineup[0][j] == subSlot
                                                || (m_gmodePlayerStats[m_currentLineup[0][subSlot]] & 0x1f8) > 0
                                                || !isplayerSuitable(playerType, GameFormation.getPlayerType(m_workArray[146 + (subSlot - 11)]), strictness))
                                        {
                                            unsuitable = 1;
                                            subSlot++;
                                            break;
                                        }
                                    }
                                    if (subSlot == 18 && strictness != 2)
                                    {
                                        subSlot = 11;
                                        strictness++;
                                    }
                                    if (unsuitable == 0 || subSlot >= 18)
                                    {
                                        int tempPlayer = m_currentLineup[0][slot];
                                        m_currentLineup[0][slot] = m_currentLineup[0][subSlot];
                                        m_currentLineup[0][subSlot] = tempPlayer;
                                        int tempForm = m_menuForm[slot];
                                        m_menuForm[slot] = m_menuForm[subSlot];
                                        m_menuForm[subSlot] = tempForm;
                                        int tempFatigue = m_menuFatigue[slot];
                                        m_menuFatigue[slot] = m_menuFatigue[subSlot];
                                        m_menuFatigue[subSlot] = tempFatigue;
                                        writeRMSData(m_menuForm, 18, 8, false);
                                        writeRMSData(m_menuFatigue, 18, 7, false);
                                        m_cupStorage[5 + slot] = (byte) m_currentLineup[0][slot];
                                        m_cupStorage[5 + subSlot] = (byte) m_currentLineup[0][subSlot];
                                        break;
                                    }
                                }
                            }
                        }
                        resetPlayerMenuStatusFlags(true);
                        m_globalArray[202] = m_cupStorage[2];
                        m_globalArray[203] = m_cupStorage[3];
                        m_globalArray[191] = m_cupStorage[47];
                        m_globalArray[192] = m_cupStorage[48];
                        m_globalArray[5] = m_cupStorage[27];
                        m_globalArray[6] = m_cupStorage[28];
                        m_globalArray[7] = m_cupStorage[29];
                        cupGetFixture();
                        setupTeamAndPlayerData();
                        cupSaveData();
                        break menuSwitch;
                    }

                    case 54:
                    {
                        cupSetupTeamNames();
                        m_cupTreeColFocus = 0;
                        m_cupTreeRowFocus = 0;
                        int teamSlot = 0;
                        int searchIndex = 0;
                        int unusedA = 0;
                        int unusedB = 0;
                        while (m_cupTeamData[teamSlot][0] != m_cupStorage[1] || m_cupTeamData[teamSlot][1] != m_cupStorage[0])
                        {
                            teamSlot = cupGetNextTeam(searchIndex);
                            searchIndex++;
                        }
                        int row = teamSlot / 2 >> m_cupStorage[26];
                        int col = m_cupStorage[26];
                        if (teamSlot > m_cupStorage[4] >> 1 && m_cupStorage[30] > 2)
                        {
                            int rounds = 0;
                            int teams = m_cupStorage[4];
                            while (teams > 2)
                            {
                                teams >>= 1;
                                rounds++;
                            }
                            row -= m_cupStorage[30] >> 2;
                            col = rounds * 2 - col;
                        }
                        m_cupTreeColFocus = col;
                        m_cupTreeRowFocus = row;
                        cupUpdateTree(0);
                        m_cupTreeCurrentXPos = m_cupTreeDesiredXPos;
                        m_cupTreeCurrentYPos = m_cupTreeDesiredYPos;
                        break menuSwitch;
                    }

                    case 56:
                    {
                        getMenuStringCoded(m_s_codedTextArray[0][16], 0, 453, 0);
                        getMenuStringCoded(m_s_codedTextArray[0][17], 0, 9, 0);
                        m_seasonStorage[200] = 0;
                        saveSeasonData();
                        break menuSwitch;
                    }

                    case 57:
                        initBeAProHeader();
                        if (europeanCupIsCurrentFixtureEuropeanCupGame())
                        {
                            loadTeamBadges(0, m_cupStorage[1]);
                        }
                        m_workArray[1] = m_seasonStorage[0];
                        for (int i = 0; i < 6; i++)
                        {
                            m_workArray[21 + i] = m_globalArray[33 + i];
                        }
                        if (bapMatchFinished)
                        {
                            m_globalArray[39] += GameLogic.beAProGetBAPStatPoints();
                            m_globalArray[40] += GameLogic.beAProGetBAPStatPoints();
                            setSoftKeys(22, 9);
                            writeMenuDataRMS(1);
                        }
                        else
                        {
                            setSoftKeys(9, 8);
                        }
                        m_s_codedTextArray[0][0] = createSDKString(m_s_codedTextArray[0][0], makeStringFromBytes(m_textEntry, 0, 12));
                        m_s_codedTextArray[1][1] = createSDKString(m_s_codedTextArray[1][1], m_globalArray[40] + "");
                        m_s_codedTextArray[1][2] = createSDKString(m_s_codedTextArray[1][2], m_globalArray[39] + "");
                        customTeamCheckForCustomBadge(true, m_seasonStorage[1], m_seasonStorage[0]);
                        break menuSwitch;

                    case 58:
                        if (m_nextMenuID == 16)
                        {
                            setMenu(16);
                            m_nextMenuID = 58;
                            return;
                        }
                        m_nextPopup = -1;
                        initBeAProHeader();
                        setupTeamAndPlayerData();
                        if (europeanCupIsCurrentFixtureEuropeanCupGame())
                        {
                            loadTeamBadges(0, m_cupStorage[1]);
                        }
                        m_workArray[1] = m_seasonStorage[0];
                        if (m_seasonStorage[201] == m_seasonStorage[3] - 1 && m_globalArray[55] >= 3)
                        {
                            if (bapGetOverallRating() >= 85)
                            {
                                m_seasonStorage[207] = 2;
                                for (int i = 0; i < 8; i++)
                                {
                                    m_cupSelectedTeams[i] = -1;
                                }
                                m_cupSelectedTeams[0] = 0xa00 | m_globalArray[16];
                                int unusedIndex = 0;
                                m_cupStorage[4] = 8;
                                for (int i = 1; i < 8; i++)
                                {
                                    int randomTeam;
                                    do
                                    {
                                        int unusedCounter = 0;
                                        randomTeam = (DDMath.getRandom() & 0xff) % 10;
                                    }
                                    while (cupIsTeamAlreadyEntered(10, randomTeam));
                                    m_cupSelectedTeams[i] = 0xa00 | randomTeam;
                                }
                                cupSetupTeamNames();
                                m_seasonStorage[201] = 0;
                                cupSetup(m_cupSelectedTeams, 8, false);
                                cupSaveData();
                                m_nextPopup = 0;
                            }
                            else
                            {
                                m_nextPopup = 1;
                            }
                            if (m_nextPopup != -1)
                            {
                                switch (m_nextPopup)
                                {
                                    case 0:
                                    {
                                        getMenuString(m_s_codedTextArray[0][0], 0, 272, m_globalArray[16]);
                                        drawPopup(488, 0, 23, 9, 58, 0, -1, -1, 334);
                                        break;
                                    }
                                    case 1:
                                    {
                                        getMenuString(m_s_codedTextArray[0][0], 0, 272, m_globalArray[16]);
                                        drawPopup(488, 1, 23, 9, 56, 0, -1, -1, 334);
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                m_nextPopup = -1;
                            }
                            saveSeasonData();
                            writeMenuDataRMS(m_menuSystemID);
                        }
                        else if (m_seasonStorage[201] == m_seasonStorage[3] - 1 && m_seasonStorage[207] == 0)
                        {
                            m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2]);
                            setupLeagueData();
                            processPromotions();
                            resetPlayerMenuData(false);
                            m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2]);
                            for (int i = 0; i < 6; i++)
                            {
                                m_globalArray[56 + i] = m_globalArray[33 + i];
                            }
                            m_globalArray[45] = 0;
                            m_globalArray[46] = 0;
                            m_globalArray[47] = 0;
                            m_globalArray[49] = 0;
                            m_globalArray[48] = 0;
                            m_globalArray[71] = 1;
                            m_globalArray[72] = 1;
                            m_globalArray[55]++;
                            m_globalArray[84] = m_globalArray[55] + 1;
                            if ((m_seasonStorage[3] & 1) != 0)
                            {
                                fixtureRandomiseRounds(m_seasonStorage[3]);
                            }
                            else
                            {
                                fixtureRandomiseRounds(m_seasonStorage[3] - 1);
                            }
                            m_seasonStorage[201] = 0;
                            for (int i = 0; i < 120; i++)
                            {
                                m_seasonStorage[25 + i] = 0;
                            }
                            for (int i = 0; i < 24; i++)
                            {
                                m_seasonStorage[150 + i] = 0;
                            }
                            for (int i = 0; i < 18; i++)
                            {
                                m_seasonStorage[5 + i] = i;
                            }
                            m_seasonStorage[207] = 0;
                            m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);
                            m_s_codedTextArray[0][2] = getMenuStringCoded(m_s_codedTextArray[0][2], 0, 272, m_globalArray[16]);
                            initBeAProHeader();
                            saveSeasonData();
                            writeMenuDataRMS(m_menuSystemID);
                        }
                        customTeamCheckForCustomBadge(true, m_seasonStorage[1], m_seasonStorage[0]);
                        break menuSwitch;

                    case 59:
                    case 60:
                    case 61:
                        initBeAProHeader();
                        m_workArray[1] = m_seasonStorage[0];
                        customTeamCheckForCustomBadge(true, m_seasonStorage[1], m_seasonStorage[0]);
                        break menuSwitch;

                    case 62:
                    {
                        if (m_seasonStorage[256] == 1)
                        {
                            cupSetupTeamNames();
                        }
                        m_calendarStartWeekNum = m_seasonStorage[201];
                        if (europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1 && !europeanCupIsCurrentFixtureEuropeanCupGame())
                            m_calendarIgnoreFirstEuroGame = true;
                        else
                            m_calendarIgnoreFirstEuroGame = false;
                        if (doesTransferWindowOpenOrCloseThisGameWeek(m_seasonStorage[201]))
                            m_calendarIgnoreFirstTransferWindowMessage = true;
                        else
                            m_calendarIgnoreFirstTransferWindowMessage = false;
                        int lastWeek = m_seasonStorage[3] - 1;
                        calendarPopulate(m_calendarStartWeekNum, lastWeek, 10, 8, m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage);
                        break menuSwitch;
                    }

                    case 63:
                        m_playerReady = false;
                        MainFrame.bluetoothResetVars();
                        if (m_globalArray[205] == 1)
                        {
                            m_workArray[0] = m_globalArray[242];
                            m_workArray[1] = m_globalArray[241];
                        }
                        else
                        {
                            m_workArray[0] = 0;
                            m_workArray[1] = 0;
                        }
                        for (int i = 0; i < 18; i++)
                        {
                            m_menuFatigue[i] = 25600;
                        }
                        setupTeamSelection(false);
                        m_silentlyIncreaseRoundNumber = false;
                        break menuSwitch;

                    case 64:
                    case 65:
                        checkKitClash();
                        setupShirtColours(m_globalArray[230], m_globalArray[200], m_globalArray[232], m_globalArray[201], true, true, false);
                        initPreMatchHeader();
                        switch (m_menuMatchType)
                        {
                            case 1:
                                if (europeanCupIsCurrentFixtureEuropeanCupGame())
                                {
                                    GameRender.m_weatherEnabled = 2 + DDMath.getPositiveRandom() % 2;
                                    break;
                                }
                                GameRender.m_weatherEnabled = DDMath.getPositiveRandom() % 4;
                                break;
                            case 2:
                                if (m_globalArray[195] == 2)
                                {
                                    GameRender.m_weatherEnabled = DDMath.getPositiveRandom() % 2;
                                    if (GameRender.m_weatherEnabled == 1)
                                    {
                                        GameRender.m_weatherEnabled = 2;
                                    }
                                }
                                else if (m_globalArray[195] == 0)
                                {
                                    GameRender.m_weatherEnabled = 0;
                                }
                                else
                                {
                                    GameRender.m_weatherEnabled = 2;
                                }
                                m_selection = 1;
                                break;
                            case 5:
                            case 6:
                                GameRender.m_weatherEnabled = DDMath.getPositiveRandom() % 4;
                                break;
                            default:
                                break;
                        }
                        if (GameRender.m_weatherEnabled == 1 || GameRender.m_weatherEnabled == 3)
                        {
                            GameRender.m_weatherEnabled--;
                        }
                        m_workArray[21] = GameRender.m_weatherEnabled;
                        for (int i = 0; i < 2; i++)
                        {
                            m_menuTeamStats[i] = getTeamStats(m_workArray[i * 2], m_workArray[i * 2 + 1]);
                        }
                        if (m_menuMatchType == 4)
                        {
                            m_workArray[15] = 1;
                            m_workArray[16] = 0;
                            m_workArray[17] = 1;
                            m_workArray[18] = 0;
                            break menuSwitch;
                        }
                        customTeamCheckForCustomBadge(true, m_globalArray[230], m_globalArray[200]);
                        customTeamCheckForCustomBadge(false, m_globalArray[232], m_globalArray[201]);
                        break menuSwitch;

                    case 68:
                        setupHighScores();
                        m_highscorePos = getHighScorePosition(GameLogic.freeKickChallengeGetPoints());
                        if (m_highscorePos > -1)
                        {
                            int slot;
                            // shift lower entries down to make room for the new score
                            for (slot = 9; slot > m_highscorePos; slot--)
                            {
                                for (int i = 0; i < 20; i++)
                                {
                                    m_highscoreRMS[slot * 20 + i] = m_highscoreRMS[(slot - 1) * 20 + i];
                                }
                            }
                            setupHighScores();
                            if (GameLogic.freeKickChallengeGetPoints() >= 40000)
                            {
                                m_highscoreRMS_medal[m_highscorePos] = "Master";
                            }
                            else if (GameLogic.freeKickChallengeGetPoints() >= 30000)
                            {
                                m_highscoreRMS_medal[slot] = "Gold";
                            }
                            else if (GameLogic.freeKickChallengeGetPoints() >= 20000)
                            {
                                m_highscoreRMS_medal[slot] = "Silver";
                            }
                            else if (GameLogic.freeKickChallengeGetPoints() >= 10000)
                            {
                                m_highscoreRMS_medal[m_highscorePos] = "Bronze";
                            }
                            else
                            {
                                m_highscoreRMS_medal[m_highscorePos] = "-";
                            }
                            m_workArray[m_highscorePos] = GameLogic.freeKickChallengeGetPoints();
                            DDTextEntry.initTextEntry(0, 8, m_textEntry, 0);
                            setSoftKeys(110, 9);
                        }
                        break menuSwitch;

                    case 69:
                        setupHighScores();
                        break menuSwitch;

                    case 70:
                        setupPenaltyHighScores();
                        m_highscorePos_penalty = getPenaltyHighScorePosition(GameLogic.penaltyGoalScore / 10);
                        if (m_highscorePos_penalty > -1)
                        {
                            for (int slot = 9; slot > m_highscorePos_penalty; slot--)
                            {
                                for (int i = 0; i < 20; i++)
                                {
                                    m_highscoreRMS_penalty[slot * 20 + i] = m_highscoreRMS_penalty[(slot - 1) * 20 + i];
                                }
                            }
                            setupPenaltyHighScores();
                            if (GameLogic.penaltyGoalScore / 10 >= 10000)
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "Master";
                            }
                            else if (GameLogic.penaltyGoalScore / 10 >= 8000)
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "Gold";
                            }
                            else if (GameLogic.penaltyGoalScore / 10 >= 7000)
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "Silver";
                            }
                            else if (GameLogic.penaltyGoalScore / 10 >= 6000)
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "Bronze";
                            }
                            else
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "-";
                            }
                            m_workArray[m_highscorePos_penalty] = GameLogic.penaltyGoalScore / 10;
                            DDTextEntry.initTextEntry(0, 8, m_textEntry, 0);
                            setSoftKeys(110, 9);
                        }
                        break menuSwitch;

                    case 71:
                        setupPenaltyHighScores();
                        break menuSwitch;

                    case 72:
                        loadNewspaperPlayerImage();
                        calcNewsTemplate();
                        m_s_codedTextArray[0][0] = createSDKString(m_s_codedTextArray[0][0], makeStringFromBytes(m_textEntry, 0, 12));
                        if (!europeanCupIsCurrentFixtureEuropeanCupGame() && m_seasonStorage[207] != 2)
                        {
                            findMyFixture();
                        }
                        else
                        {
                            cupGetFixture();
                        }
                        if (m_seasonStorage[207] == 2)
                        {
                            if (m_globalArray[200] == m_cupStorage[0] && m_globalArray[230] == m_cupStorage[1])
                            {
                                m_s_codedTextArray[0][1] = m_teamNamesLong[0].toSDKString();
                            }
                            else
                            {
                                m_s_codedTextArray[0][1] = m_teamNamesLong[1].toSDKString();
                            }
                        }
                        else if (m_globalArray[200] == m_globalArray[237] && m_globalArray[230] == m_globalArray[238])
                        {
                            m_s_codedTextArray[0][1] = m_teamNamesLong[0].toSDKString();
                        }
                        else
                        {
                            m_s_codedTextArray[0][1] = m_teamNamesLong[1].toSDKString();
                        }
                        m_s_codedTextArray[0][2] = new SDKString(String.valueOf(m_bapScored));
                        if (bringInitialNewspaperMenu)
                        {
                            newsBeginInitTitle();
                            newsBeginInitText();
                            break menuSwitch;
                        }
                        newsAfterMatchInitTitle();
                        newsAfterMatchInitText();
                        break menuSwitch;

                    default:
                        break menuSwitch;
                }
                m_workArray[0] = m_helpMainHeaderText;
                m_workArray[3] = m_helpBodyText;
                m_helpRange = 0;
                break;

            case 2:
                switch (event)
                {
                    case 1:
                        m_globalArray[2] = m_selectedLanguage;
                        break;
                    default:
                        break;
                }
                break;

            case 3:
                switch (event)
                {
                    case -33:
                    case 28:
                        setSoftKeys(9, 9);
                        m_s_codedTextArray[0][10] = m_teamNamesLong[0];
                        m_s_codedTextArray[0][11] = m_teamNamesLong[1];
                        m_workArray[0] = GameAI.m_teamStorage[0][6];
                        m_workArray[1] = GameAI.m_teamStorage[1][6];
                        goalScorerResetScrollerToStartXPos();
                        break menuSwitch;

                    case -32:
                    case 27:
                        if (m_currTutorial != -1)
                        {
                            m_selection = (new int[]{1, 2, 3, 4, 5, 6, 0})[m_currTutorial];
                        }
                        if (MainFrame.quitInTutorialMenu)
                        {
                            setSoftKeys(7, 16);
                        }
                        break menuSwitch;

                    case -31:
                    case -30:
                    case 10:
                        prepareMatchStatsData();
                        setSoftKeys(22, 9);
                        bapMatchFinished = true;
                        break menuSwitch;

                    case 0:
                        m_globalArray[236] = m_sprintControlType;
                        m_globalArray[192] = m_tacticsPassing;
                        m_workArray[8] = m_tacticsPassing;
                        setSoftKeys(7, 8);
                        break menuSwitch;

                    case 1:
                        m_globalArray[20] = m_tacticsStrategy;
                        m_globalArray[21] = m_tacticsMarking;
                        m_workArray[2] = m_globalArray[20];
                        m_workArray[50] = m_globalArray[21];
                        setSoftKeys(7, 8);
                        break menuSwitch;

                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 11:
                    case 12:
                        break;

                    case 8:
                        MainFrame.quitInTutorialMenu = true;
                        // fall through
                    case 9:
                        setSoftKeys(25, 26);
                        break menuSwitch;

                    case 13:
                    case 14:
                        m_prevMenu = 36;
                        break;

                    case 15:
                    case 18:
                        m_workArray[0] = 732;
                        m_workArray[1] = (m_randInst.nextInt() & 0xffff) % 7;
                        setSoftKeys(9, 9);
                        break menuSwitch;

                    case 16:
                    case 17:
                    case 19:
                    case 20:
                        setSoftKeys(9, 9);
                        break menuSwitch;

                    case 21:
                        if (GameRender.m_boxState == 5)
                        {
                            GameRender.managerSet(6);
                            GameRender.boxSetState(0, GameRender.m_managerDurationWrtFramerate, 3, m_globalArray[2], m_globalArray[3], 1, 1, false);
                        }
                        break menuSwitch;

                    case 22:
                    case 23:
                        setSubsMenu();
                        break menuSwitch;

                    case 24:
                    {
                        int motmIndex = -1;
                        for (int i = 0; i < 18; i++)
                        {
                            if (m_currentLineup[0][i] == GameAI.m_manOfTheMatch)
                            {
                                motmIndex = i;
                                break;
                            }
                        }
                        tmpBuffer.setLength(0);
                        tmpBuffer.append(getPlayerShirtNumber(motmIndex, true) + ". ");
                        if (motmIndex != -1)
                        {
                            tmpBuffer.append(getPlayerName(motmIndex, true));
                        }
                        m_s_codedTextArray[0][0] = tmpBuffer.toSDKString();
                        GameAI.setupStatsData();
                        setSoftKeys(23, 9);
                        break menuSwitch;
                    }

                    case 25:
                        for (int i = 0; i < 11; i++)
                        {
                            int formValue = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][i][72];
                            int formChange = formValue - 7;
                            tmpBuffer.setLength(0);
                            int colour;
                            if (formChange < 0)
                            {
                                tmpBuffer.append(formChange);
                                m_workArray[100 + i] = 3;
                                colour = 3;
                            }
                            else
                            {
                                tmpBuffer.append("+" + formChange);
                                if (formChange == 0)
                                {
                                    colour = 1;
                                }
                                else
                                {
                                    colour = 2;
                                }
                            }
                            m_workArray[100 + i] = colour;
                            m_s_codedTextArray[0][i] = tmpBuffer.toSDKString();
                            m_s_codedTextArray[1][i] = getPlayerName(i, true);
                            tmpBuffer.setLength(0);
                            tmpBuffer.append("(");
                            m_s_codedTextArray[0][15] = tmpBuffer.toSDKString();
                            tmpBuffer.setLength(0);
                            tmpBuffer.append(")");
                            m_s_codedTextArray[0][16] = tmpBuffer.toSDKString();
                            m_workArray[i] = formValue;
                            m_workArray[20 + i] = m_menuForm[i];
                        }
                        break menuSwitch;

                    case 26:
                        if (GameLogic.m_gameMode == 5)
                        {
                            GameAI.m_setPieceTakers[1] = 1;
                        }
                        m_workArray[0] = GameLogic.m_setPieceMode;
                        m_workArray[1] = GameLogic.m_trajectoryType;
                        m_workArray[2] = GameAI.m_setPieceTakers[1] - 1;
                        while (GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_workArray[2] + 1][49] == 2)
                        {
                            m_workArray[2] = (m_workArray[2] + 1) % 10;
                        }
                        m_workArray[3] = GameLogic.m_setPieceMode == 1 ? 1023 : 1027;
                        for (int i = 0; i < 10; i++)
                        {
                            int[] playerData = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][i + 1];
                            m_s_codedTextArray[1][i] = getPlayerName(playerData);
                        }
                        setSoftKeys(7, 8);
                        break menuSwitch;

                    case 29:
                    {
                        setSoftKeys(9, 9);
                        int titleString = 0;
                        switch (m_menuMatchType)
                        {
                            case 1:
                                if (m_menuSeasonType == 2)
                                {
                                    titleString = 72;
                                    break;
                                }
                                if (europeanCupIsCurrentFixtureEuropeanCupGame())
                                {
                                    titleString = 21;
                                    break;
                                }
                                titleString = 18;
                                break;
                            case 2:
                                titleString = 17;
                                break;
                            case 4:
                                titleString = 71;
                                break;
                            default:
                                break;
                        }
                        if (m_menuMatchType == 5)
                        {
                            m_s_codedTextArray[0][0] = m_cupName;
                        }
                        else
                        {
                            getMenuString(m_s_codedTextArray[0][0], 0, titleString, 0);
                        }
                        m_s_codedTextArray[0][1] = m_teamNamesLong[0];
                        m_s_codedTextArray[0][2] = m_teamNamesLong[1];
                        break menuSwitch;
                    }

                    case 30:
                        setSoftKeys(23, 9);
                        break menuSwitch;

                    case 31:
                    {
                        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);
                        int[] player = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_beAProPlayerIndex];
                        int unusedIndex = 0;
                        m_workArray[0] = player[66];
                        m_workArray[1] = player[65] + player[64];
                        m_workArray[2] = player[62];
                        m_workArray[3] = player[67];
                        if (GameAI.m_teamStorage[GameLogic.getPlayerTeam()][7] > 0)
                        {
                            int share = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_beAProPlayerIndex][73] * 100 / GameAI.m_teamStorage[GameLogic.getPlayerTeam()][7];
                        }
                        int rating = GameLogic.m_beAProRating / 10;
                        m_s_codedTextArray[1][0] = createSDKString(m_s_codedTextArray[1][0], rating / 10 + "." + rating % 10);
                        m_s_codedTextArray[1][1] = createSDKString(m_s_codedTextArray[1][1], "" + GameLogic.beAProGetBAPStatPoints());
                        break menuSwitch;
                    }

                    case 32:
                    case 33:
                    {
                        getMenuString(m_s_codedTextArray[0][0], 0, 1042, 0);
                        m_s_codedTextArray[0][1] = createSDKString(m_s_codedTextArray[0][1], m_teamNamesLong[GameLogic.getPlayerTeam()]);
                        break menuSwitch;
                    }

                    case 34:
                    case 35:
                        m_s_codedTextArray[0][4] = m_cupName;
                        m_s_codedTextArray[0][1] = createSDKString(m_s_codedTextArray[0][1], m_teamNamesLong[GameLogic.getPlayerTeam()]);
                        setSoftKeys(22, 9);
                        break menuSwitch;

                    default:
                        break menuSwitch;
                }
                MainFrame.m_joystick = 0;
                setSoftKeys(7, 9);
                break;

            default:
                break;
        }
    }
}
