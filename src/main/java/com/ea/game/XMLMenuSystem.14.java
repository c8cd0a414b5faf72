package com.ea.game;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants {
    public static boolean setPlayersNameIfReturnedToEditor = false;

    public static int m_replayOption;
    public static int[] m_globalArray;
    public static int[] m_workArray;
    public static int[] m_menuForm = new int[18];
    public static int m_menuSystemID;
    public static int[] m_seasonStorage;
    public static int[] m_menuFatigue;

    public static int m_selectedLanguage = -1;
    public static int m_masterSelectedLanguage = -1;

    public static int m_menuMatchType;
    public static int m_menuSeasonType;
    public static boolean m_inGameFlag;

    private static int m_sprintControlType = -1;

    public static SDKString m_tempChars = new SDKString();
    public static SDKString[][] m_s_codedTextArray;
    public static SDKString[] m_teamNames = new SDKString[2];
    public static int[] m_gmodePlayerStats;

    public static int m_tacticsPassing = -1;


    private static int m_prevMenu;

    public static boolean m_gameInProgress = false;

    private static SDKString m_langCode = new SDKString();

    private static byte[] m_textEntry = new byte[17];
    private static int m_textEntryLen = 0;
    private static byte[] m_shortTextEntry = new byte[4];
    private static int m_shortTextEntryLen = 0;

    private static int[] m_ingameBeAProStats = new int[7];
    private static boolean m_bapTransferFirstInit = false;
    public static int m_subsCurrentTeamProcessing;
    private static byte m_customTeamPlayerSelected;

	private static boolean m_bapPreviousGameCupMatch = false;

    public static int m_menuTextBlockStart;
    public static int m_menuTextBlockNumLines;

    public static byte[] m_customTeamStorage;
    private static boolean m_customTeamHomeKitSelected;

	private static byte[][] m_cupTeamData = new byte[32][8];
    public static byte[] m_cupStorage = new byte[49];

    public static int[][] m_currentLineup;

    private static boolean m_bapEuropeanCupWon = false;
    private static int m_nextMenuID = 0;

    public static void setSubsMenu() {

        boolean currentTeamIsPlayerTeam = m_subsCurrentTeamProcessing == GameLogic.getPlayerTeam();
        int teamID = (currentTeamIsPlayerTeam) ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();

        m_s_codedTextArray[0][0] = createSDKString(m_s_codedTextArray[0][0], m_teamNames[teamID]);
        setupValueInCodedArray(0, 1, getPlayerShirtNumber(GameAI.m_playerSubOn[10], currentTeamIsPlayerTeam));
        m_s_codedTextArray[0][2] = createSDKString(m_s_codedTextArray[0][2], XMLMenuSystem.getPlayerName(GameAI.m_playerSubOff[10], currentTeamIsPlayerTeam));
        setupValueInCodedArray(0, 3, getPlayerShirtNumber(GameAI.m_playerSubOff[10], currentTeamIsPlayerTeam));
        m_s_codedTextArray[0][4] = createSDKString(m_s_codedTextArray[0][4], XMLMenuSystem.getPlayerName(GameAI.m_playerSubOn[10], currentTeamIsPlayerTeam));

        m_workArray[0] = teamID;
    }

    public static int getPlayerShirtNumber(int playerID, boolean currentTeamIsPlayerTeam) {
        int team = (currentTeamIsPlayerTeam) ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();
        return (GameAI.m_playerStorage[team][playerID][13]);
    }

    public static int getPlayerLineupIDFromSquadID(int squadID, boolean getLineupID) {
        int lineupID = -1;
        for (int i = 0; i < 18; i++) {
            if (squadID == m_currentLineup[0][i]) {
                lineupID = i;
                i = 18;
            }
        }
        return lineupID;
    }

    public static void bapPlayerReputation(int overall) {
    	if (overall < 71) m_s_codedTextArray[1][21] = getMenuStringCoded(m_s_codedTextArray[1][21], 0, 157, 0);
        else if (overall < 85) m_s_codedTextArray[1][21] = getMenuStringCoded(m_s_codedTextArray[1][21], 0, 158, 0);
        else if (overall < 91) m_s_codedTextArray[1][21] = getMenuStringCoded(m_s_codedTextArray[1][21], 0, 159, 0);
        else m_s_codedTextArray[1][21] = getMenuStringCoded(m_s_codedTextArray[1][21], 0, 160, 0);
    }

	private static int bapGetOverallRating() {
        int overall = 0;
		for (int i = 0; i < 6; i++) {
			overall += m_globalArray[33 + i];
        }
		overall = overall / 6;
		return overall;
    }

	private static void bapSetupNewTeamsLeagueData() {

		for (int i = 0; i < 120; i++) {
			m_seasonStorage[25 + i] = 0;
		}
		int team1tmp = m_seasonStorage[0];
		int team2tmp = m_seasonStorage[1];

		m_seasonStorage[0] = -1;
		m_seasonStorage[1] = -1;
		for (int round = 0; round < m_seasonStorage[201]; round++) {
			fixture_Gen(round, m_seasonStorage[3]);
			fixture_CalcResults(0);
		}

		m_seasonStorage[0] = team1tmp;
		m_seasonStorage[1] = team2tmp;
    }

    private static void bapProcessResults() {
        if (m_seasonStorage[207] == 2) {
            m_seasonStorage[201]++;

            boolean goCup = true;
            for (int j = 0; j < m_cupStorage[4]; j++) {
                if (m_cupTeamData[j][1] == m_cupStorage[0]) {
                    goCup = (m_cupTeamData[j][2] == 1);
                }
            }
            if (m_cupStorage[30] != 1 && goCup) {
                setMenu(58);
            } else {
                setMenu(56);
            }
        } else {
            m_globalArray[50]++;
            m_globalArray[45]++;
            m_globalArray[51] += m_ingameBeAProStats[2];
            m_globalArray[46] += m_ingameBeAProStats[2];
            m_globalArray[52] += m_ingameBeAProStats[0];
            m_globalArray[47] += m_ingameBeAProStats[0];
            m_globalArray[54] += m_ingameBeAProStats[3];
            m_globalArray[49] += m_ingameBeAProStats[3];
            m_globalArray[53] += m_ingameBeAProStats[1];
            m_globalArray[48] += m_ingameBeAProStats[1];

            writeMenuDataRMS(m_menuSystemID);
            writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 15, false);

            if (!m_bapPreviousGameCupMatch && gameWeekInTransferWindow()) {
                m_bapTransferFirstInit = true;
                setMenu(50);
            } else if (((m_seasonStorage[201] == m_seasonStorage[3] - 1) && (m_seasonStorage[207] == 0))) {
                setupLeagueData();
                int setBAP_15_finalPos = getleaguePosition(getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0])) + 1;

                if ((m_seasonStorage[2] == 1) && (setBAP_15_finalPos > (m_seasonStorage[3] - 3))) {
                    drawPopup(239, 4, 23, 9, 2, 0, -1, -1, 334);
                    m_seasonStorage[200] = 0;
                    saveSeasonData();
                    return;
                } else {
                    int endOfSeasonText = setupEndOfSeasonText(setBAP_15_finalPos);
                    boolean goToTrophy = setupEndOfSeasonTrophy(setBAP_15_finalPos);

                    if (goToTrophy) {
                        m_nextMenuID = 57;
                        drawPopup(239, endOfSeasonText, 23, 9, 16, 0, -1, -1, 334);
                        trophiesSaveData();
                    } else {
                        drawPopup(239, endOfSeasonText, 23, 9, 57, 0, -1, -1, 334);
                    }
                }
            } else if (m_bapPreviousGameCupMatch) {
                if (m_bapEuropeanCupWon && !isTrophyAcquired(6)) {
                    m_bapEuropeanCupWon = false;
                    m_seasonStorage[256] = 0;

            		setMenu(16);
					m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(6), 0);
            		m_nextMenuID = 57;
            		addTrophy(6);
				} else {
                    if (m_bapEuropeanCupWon || cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1])) {
                        m_bapEuropeanCupWon = false;
                        m_seasonStorage[256] = 0;
                    }

                    if (gameWeekInTransferWindow()) {
                        m_bapTransferFirstInit = true;
                        setMenu(50);
                    }
                    else {
                        setMenu(57);
                    }
                }

                m_bapPreviousGameCupMatch = false;
                m_seasonStorage[257] = 1;
                saveSeasonData();
			} else {
                setMenu(57);
            }
		}

		trophiesSaveData();
    }

    private static void onMenuExit(int menuType, int menuID, int option) {
        if (menuType == 1 || (menuType == 3 && GameRender.m_boxState == 5)) {
            m_menuTextBlockNumLines = 0;
        }
        m_menuTextBlockStart = 0;
        switch (menuType) {
            case 1:
                switch (menuID) {
                    case 0:
                        if (m_globalArray[194] == 2 && !m_inGameFlag) {
                            for (int i = 0; i < 18; i++) {
                                m_seasonStorage[5 + i] = m_currentLineup[0][i];
                            }
                        }
                        if (m_menuMatchType == 1 && !m_gameInProgress) {
                            writeRMSData(m_gmodePlayerStats, 256, 10, false);
                            writeRMSData(m_menuFatigue, 18, 11, false);
                            if (m_menuSeasonType == 1) {
                                writeRMSData(m_menuForm, 18, 12, false);
                            }
                            break;
                        }
                        if (m_menuMatchType == 5 && !m_gameInProgress) {
                            writeRMSData(m_gmodePlayerStats, 256, 6, false);
                            writeRMSData(m_menuFatigue, 18, 7, false);
                            writeRMSData(m_menuForm, 18, 8, false);
                        }
                        break;
                    case 11:
                        if (m_selectedLanguage != m_globalArray[2]) {
                            m_selectedLanguage = m_globalArray[2];
                            SDKUtils.setCurrentLanguage(SDKUtils.chooseLanguage(m_selectedLanguage));
                            SDKUtils.getHeaderString(m_selectedLanguage, 6, m_langCode);
                            setupGameKeys();
                            removeLoadingImage();
                        }
                        m_seasonStorage[259] = m_globalArray[192];
                        m_cupStorage[48] = (byte) m_globalArray[192];
                        m_tacticsPassing = m_globalArray[192];
                        m_replayOption = m_globalArray[10];
                        writeMenuDataRMS(1);
                        break;
                    case 13:
                        setPlayersNameIfReturnedToEditor = false;
                        break;
                    case 20:
                        m_prevMenu = 0;
                        break;
                    case 28:
                        m_globalArray[197] = m_workArray[3];
                        GameRender.m_stadiumType = m_workArray[3];
                        writeMenuDataRMS(1);
                        break;
                    case 40: {
                        int nameSlot = 0;
                        boolean hasText = false;
                        for (int i = 0; i < 12; i++) {
                            if (m_textEntry[i] != 0) {
                                hasText = true;
                                break;
                            }
                        }
                        // fall back to the default player name when nothing was entered
                        if (!hasText) {
                            int len = getMenuString(m_tempChars, 0, 72, 0);
                            for (int i = 0; i < len && i < m_textEntry.length; i++) {
                                m_textEntry[i] = (byte) m_tempChars.charAt(i);
                            }
                        }
                        // pack the 12 name bytes into three ints, four bytes each
                        for (int i = 0; i < 12; i += 4) {
                            m_globalArray[18 + nameSlot] = (m_textEntry[i] & 0xff) << 24
                                    | (m_textEntry[i + 1] & 0xff) << 16 | (m_textEntry[i + 2] & 0xff) << 8
                                    | (m_textEntry[i + 3] & 0xff) << 0;
                            nameSlot++;
                        }
                        int positionID = getPositionID(GameFormation.m_posFormationExample[m_workArray[3]],
                                GameFormation.m_posFormationIndexExample[m_workArray[3]]);
                        m_globalArray[22] = positionID;
                        m_seasonStorage[205] = GameFormation.m_posFormationExample[m_workArray[3]];
                        switch (GameFormation.getPlayerType(GameFormation.m_posFormationIndexExample[m_workArray[3]])) {
                            case 1:
                                m_globalArray[33] = 42;
                                m_globalArray[34] = 60;
                                m_globalArray[35] = 59;
                                m_globalArray[37] = 60;
                                m_globalArray[38] = 59;
                                m_globalArray[36] = 55;
                                break;
                            case 2:
                                m_globalArray[33] = 54;
                                m_globalArray[34] = 50;
                                m_globalArray[35] = 59;
                                m_globalArray[37] = 58;
                                m_globalArray[38] = 59;
                                m_globalArray[36] = 55;
                                break;
                            case 3:
                                m_globalArray[33] = 63;
                                m_globalArray[34] = 41;
                                m_globalArray[35] = 58;
                                m_globalArray[37] = 55;
                                m_globalArray[38] = 64;
                                m_globalArray[36] = 55;
                                break;
                            default:
                                break;
                        }
                        for (int i = 0; i < 6; i++) {
                            int value = m_globalArray[33 + i];
                            m_globalArray[62 + i] = value;
                            m_globalArray[56 + i] = value;
                        }
                        m_globalArray[39] = 0;
                        m_globalArray[40] = 0;
                        writeMenuDataRMS(m_menuSystemID);
                        break;
                    }
                    case 46:
                        m_customTeamStorage[0] = 1;
                        m_customTeamStorage[3] = (byte) m_textEntryLen;
                        m_customTeamStorage[4] = (byte) m_shortTextEntryLen;
                        m_customTeamStorage[34] = (byte) m_workArray[0];
                        m_customTeamStorage[35] = (byte) m_workArray[3];
                        for (int i = 0; i < 16; i++) {
                            m_customTeamStorage[5 + i] = m_textEntry[i];
                        }
                        for (int i = 0; i < 3; i++) {
                            m_customTeamStorage[21 + i] = m_shortTextEntry[i];
                        }
                        customTeamSaveData();
                        break;
                    case 47:
                        if (m_customTeamHomeKitSelected) {
                            m_customTeamStorage[26] = (byte) m_workArray[0];
                            m_customTeamStorage[24] = (byte) m_workArray[1];
                            m_customTeamStorage[25] = (byte) m_workArray[2];
                            m_customTeamStorage[27] = (byte) m_workArray[3];
                            m_customTeamStorage[28] = (byte) m_workArray[4];
                            break;
                        }
                        m_customTeamStorage[31] = (byte) m_workArray[0];
                        m_customTeamStorage[29] = (byte) m_workArray[1];
                        m_customTeamStorage[30] = (byte) m_workArray[2];
                        m_customTeamStorage[32] = (byte) m_workArray[3];
                        m_customTeamStorage[33] = (byte) m_workArray[4];
                        break;
                    case 48:
                        customTeamSaveData();
                        break;
                    case 49: {
                        int val = 342 + 4 * m_customTeamPlayerSelected;
                        m_customTeamStorage[val + 0] = (byte) m_workArray[0];
                        m_customTeamStorage[val + 1] = (byte) m_workArray[1];
                        m_customTeamStorage[val + 2] = (byte) m_workArray[2];
                        m_customTeamStorage[val + 3] = (byte) m_workArray[3];
                        break;
                    }
                    case 50:
                        setPlayersNameIfReturnedToEditor = true;
                        break;
                    case 52: {
                        boolean hasText = false;
                        for (int i = 0; i < 16; i++) {
                            if (m_textEntry[i] != 0) {
                                hasText = true;
                                break;
                            }
                        }
                        // fall back to the default cup name when nothing was entered
                        if (!hasText) {
                            int len = getMenuString(m_tempChars, 0, 73, 0);
                            for (int i = 0; i < len && i < m_textEntry.length; i++) {
                                m_textEntry[i] = (byte) m_tempChars.charAt(i);
                            }
                        }
                        for (int i = 0; i < 16; i++) {
                            m_cupStorage[31 + i] = m_textEntry[i];
                        }
                        break;
                    }
                    case 56:
                        m_seasonStorage[200] = 0;
                        saveSeasonData();
                        break;
                    case 57:
                        updateBeaProPointsTrophies();
                        writeMenuDataRMS(1);
                        break;
                    case 66:
                        m_prevMenu = 66;
                        break;
                    case 72:
                        unloadNewspaperPlayerImage();
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (menuID) {
                    case 1:
                        m_masterSelectedLanguage = m_selectedLanguage = m_globalArray[2];
                        writeMenuDataRMS(2);
                        readMenuDataRMS(1);
                        m_selectedLanguage = m_globalArray[2] = m_masterSelectedLanguage;
                        readRMSData(m_gmodePlayerStats, 256, 10, false);
                        readRMSData(m_menuFatigue, 18, 11, false);
                        MainFrame.m_loadReturnMenu = 2;
                        SDKUtils.setCurrentLanguage(SDKUtils.chooseLanguage(m_selectedLanguage));
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                switch (menuID) {
                    case -32:
                    case 27:
                        MainFrame.quitInTutorialMenu = false;
                        break;
                    case 0:
                        m_sprintControlType = m_workArray[6];
                        m_tacticsPassing = m_workArray[8];
                        MainFrame.soundSetOnOff(m_globalArray[0] == 1);
                        MainFrame.vibrateSetOnOff(m_globalArray[16] == 1);
                        break;
                    case 1:
                        exitPauseTactics();
                        break;
                    case 26:
                        GameLogic.m_resetSetPieceTakerInfo = GameAI.m_setPieceTakers[1] != m_workArray[2] + 1;
                        GameAI.m_setPieceTakers[1] = m_workArray[2] + 1;
                        if (GameLogic.m_resetSetPieceTakerInfo && GameLogic.m_matchState == 9
                                && (GameLogic.m_matchSubState == 26 || GameLogic.m_matchSubState == 27)) {
                            GameLogic.setPieceSaveTargetInfo();
                            if (GameLogic.m_resetSetPieceTakerTarget == GameAI.m_setPieceTakers[1]) {
                                GameLogic.m_resetSetPieceTakerTarget = -1;
                            }
                            GameLogic.setState(9, 25, -1, -1);
                            break;
                        }
                        if (GameLogic.m_resetSetPieceTakerInfo && GameLogic.m_matchState == 6
                                && GameLogic.m_matchSubState == 17) {
                            GameLogic.setPieceSaveTargetInfo();
                            if (GameLogic.m_resetSetPieceTakerTarget == GameAI.m_setPieceTakers[1]) {
                                GameLogic.m_resetSetPieceTakerTarget = -1;
                            }
                            GameLogic.setState(6, 16, -1, -1);
                        }
                        break;
                    default:
                        setSoftKeys(9, 9);
                        break;
                }
                break;
            default:
                break;
        }
    }
}
