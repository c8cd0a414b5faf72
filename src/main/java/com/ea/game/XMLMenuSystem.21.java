package com.ea.game;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants {

    public static int[] m_globalArray;

    public static SDKString tmpBuffer = new SDKString(500, 0);

    public static boolean m_updateMyTeamStats = false;
    private static byte[] m_compiledData;
    private static int m_compiledDataFonts;
    public static int m_menuSystemID;
    public static int m_beAProPlayerIndex = 0;

    public static int[] m_softKeyText = new int[2];
    public static int m_menuMatchType;

    private static byte[] m_teamData;

    public static DDImage[] m_resourceImages;

    public static int m_menuSeasonType;
    public static int m_matchDifficulty;
    public static int m_tacticsStrategy;
    public static int m_tacticsPassing = -1;
    public static int m_tacticsMarking;

    public static SDKString[][] m_s_codedTextArray;

    /**
     * Setup the teams by copying data (A and B) into storage arrays.
     * A is home, B is away.
     */
    public static void setupTeamsForMatch(int homeTeam, int homeDiv, int awayTeam, int awayDiv, int controlHome, int controlAway) {

        int team;
        int[] teams = new int[4];

        teams[0] = homeTeam;
        teams[1] = homeDiv;
        teams[2] = awayTeam;
        teams[3] = awayDiv;

        m_updateMyTeamStats = false;
        if (m_menuMatchType == 4) {
            m_matchDifficulty = 2;
        } else {
            m_matchDifficulty = 3 - m_globalArray[4];
        }

        GameAI.m_tackleShadowScale = 20 * m_matchDifficulty;
        m_tacticsStrategy = m_globalArray[203];
        m_tacticsPassing = m_globalArray[192];
        m_tacticsMarking = m_globalArray[191];

        GameAI.resetMatchVariables();

        if (m_menuMatchType == 1 && m_menuSeasonType == 2) {
            GameLogic.m_beAProRating = 500;
            GameLogic.m_beAProHUDRating = 500;
            m_beAProPlayerIndex = m_globalArray[22];
        }

        if (m_menuMatchType != 4) {

            if (m_menuMatchType == 2) {
                if (controlHome == 2) {
                    GameLogic.setTeamUnderControl(0);
                } else {
                    GameLogic.setTeamUnderControl(1);
                }
            }
        }


        for (team = 0; team < 2; team++) {
            short[] teamp = GameAI.m_teamStorage[team];
            int staticInfoOffset = getTeamDataOffset(teams[(team * 2)], teams[(team * 2) + 1]);

            teamp[14] = (short) (m_teamData[staticInfoOffset + 29] & 0xff);
            teamp[2] = 3;
            teamp[1] = 0;

            teamp[10] = 0;
            teamp[7] = 0;
            teamp[11] = 0;
            teamp[9] = 0;

            teamp[16] = 0;
            teamp[17] = 0;
            teamp[8] = 0;
            teamp[12] = 0;
            teamp[6] = 0;

            if (m_globalArray[194] == 2) {
                if ((m_menuSeasonType == 2) && (m_seasonStorage[207] == 2)) {
                    if (teams[(team * 2)] == m_globalArray[16]) {
                        teamp[0] |= controlHome;
                        GameLogic.m_teamUnderControl = team;
                    } else {
                        teamp[0] |= controlAway;
                    }
                } else {
                    if (teams[(team * 2)] == m_seasonStorage[0] && teams[(team * 2) + 1] == m_seasonStorage[1]) {
                        teamp[0] |= controlHome;
                        GameLogic.setTeamUnderControl(team);
                    } else {
                        teamp[0] |= controlAway;
                    }
                }
            } else if (m_globalArray[194] == 4) {
                if (teams[(team * 2)] == m_cupStorage[0] && teams[(team * 2) + 1] == m_cupStorage[1]) {
                    teamp[0] |= controlHome;
                    GameLogic.setTeamUnderControl(team);
                } else {
                    teamp[0] |= controlAway;
                }
            } else {
                teamp[0] |= (short) (team == 0 ? controlHome : controlAway);
            }

            if ((teamp[0] & 2) == 2
                    &&
                    teams[(team * 2)] == m_globalArray[241]
                    && teams[(team * 2) + 1] == m_globalArray[242]) {
                m_updateMyTeamStats = true;
            }

            GameAI.m_playerStorage[team][0][48] = 0;
            int playerNum = 1;

            for (int def = 1; def < GameFormation.m_formationsList[teamp[4]][0] + 1; def++) {
                for (int count = 0; count < GameFormation.m_formationsList[teamp[4]][def]; count++) {
                    GameAI.m_playerStorage[team][playerNum++][48] = def;
                }
            }

            if (team == GameLogic.getPlayerTeam() && m_menuMatchType == 1 && m_menuSeasonType == 2) {
                m_workArray[144] = 1;
                lineupSetupPlayers(false);

                int defaultPlayerContribution = 11;
                for (int subIndex = 0, playerIndex = defaultPlayerContribution; playerIndex < 7 + defaultPlayerContribution; playerIndex++, subIndex++) {
                    int subPosition = GameFormation.getPlayerType(m_workArray[146 + subIndex]);
                    GameAI.m_playerStorage[team][playerIndex][48] = subPosition;
                }
            }

            for (int playerIndex = 11; playerIndex < 7 + 11; playerIndex++) {
                GameAI.m_playerStorage[team][playerIndex][48] = -1;
            }


            staticInfoOffset += 30;

        }

        initTeams();

        if (m_globalArray[194] == 2 && awayTeam == m_seasonStorage[0]) {
            m_globalArray[200] = awayTeam;
            m_globalArray[202] = m_seasonStorage[205];
            m_globalArray[203] = m_seasonStorage[206];
            m_globalArray[191] = m_seasonStorage[258];
            m_globalArray[192] = m_seasonStorage[259];
        } else if (m_globalArray[194] == 4 && awayTeam == m_cupStorage[0]
                && awayDiv == m_cupStorage[1]) {
            m_globalArray[200] = awayTeam;
            m_globalArray[202] = m_cupStorage[2];
            m_globalArray[203] = m_cupStorage[3];
            m_globalArray[191] = m_cupStorage[47];
            m_globalArray[192] = m_cupStorage[48];
        }

        GameFormation.resetFormations();

        setPlayerFatigueLevels();
        GameRender.stadiumRendererSetUpMowPattern(homeTeam);
    }

    private static int getTeamDataOffset(int team, int division) {
        int staticInfoOffset = m_teamData[1 + (division << 1)] & 0xff | (m_teamData[(1 + (division << 1)) + 1] & 0xff) << 8;
        staticInfoOffset = m_teamData[1 + staticInfoOffset + (team << 1)] & 0xff | (m_teamData[(1 + staticInfoOffset + (team << 1)) + 1] & 0xff) << 8;
        return staticInfoOffset;
    }

    private static int getTeamDataOffsetForPlayer(int player, int offsetP) {
        int bufferP = offsetP;
        for (int i = 0; i < player; i++) {
            int playerStringLength = m_teamData[bufferP++] & 0xff;
            if ((playerStringLength & 15) == 0) {
                playerStringLength = (playerStringLength & 15) + 16;
            } else {
                playerStringLength &= 15;
            }

            bufferP += 9 + playerStringLength;
        }
        return bufferP;
    }

    public static void prepareMatchStatsData() {
        int team = 0;
        m_s_codedTextArray[0][0] = m_teamNames[team].toSDKString();
        m_s_codedTextArray[0][1] = m_teamNames[1 - team].toSDKString();

        // first two values are the teams' percentage shares, followed by raw stats for both teams
        int statPtr = 100;
        if (GameAI.m_teamStorage[team][7] > 0) {
            m_workArray[statPtr++] = GameAI.m_teamStorage[team][7] * 100
                    / (GameAI.m_teamStorage[team][7] + GameAI.m_teamStorage[team ^ 1][7]);
        } else {
            m_workArray[statPtr++] = 0;
        }
        m_workArray[statPtr++] = 100 - m_workArray[100];
        m_workArray[statPtr++] = GameAI.m_teamStorage[team][6];
        m_workArray[statPtr++] = GameAI.m_teamStorage[1 - team][6];
        m_workArray[statPtr++] = GameAI.m_teamStorage[team][8];
        m_workArray[statPtr++] = GameAI.m_teamStorage[1 - team][8];
        m_workArray[statPtr++] = GameAI.m_teamStorage[team][9];
        m_workArray[statPtr++] = GameAI.m_teamStorage[1 - team][9];
        m_workArray[statPtr++] = GameAI.m_teamStorage[team][10];
        m_workArray[statPtr++] = GameAI.m_teamStorage[1 - team][10];

        int readPtr = 100;
        for (int i = 0; i < 10; i++) {
            setupValueInCodedArray(0, 2 + i, m_workArray[readPtr++]);
        }

        tmpBuffer.setLength(0);
        tmpBuffer.append(m_teamNames[0]);
        tmpBuffer.append(" ");
        getMenuString(m_tempChars, 0, 63, 0);
        tmpBuffer.append(m_tempChars);
        tmpBuffer.append(" ");
        tmpBuffer.append(m_teamNames[1]);
        m_s_codedTextArray[0][1] = tmpBuffer.toSDKString();

        for (int i = 0; i < 2; i++) {
            tmpBuffer.setLength(0);
            tmpBuffer.append(m_workArray[100 + i]);
            tmpBuffer.append("%");
            m_s_codedTextArray[0][10 + i] = tmpBuffer.toSDKString();
        }
    }

    private static void setRandomPlayerInForm() {
        int playerInForm = (DDMath.getRandom() & 0xff) % 10 + 1;
        m_gmodePlayerStats[73] = playerInForm;
    }

    public static int[] m_seasonStorage;
    public static byte[] m_cupStorage = new byte[49];

    public static int[] m_workArray;
    public static SDKString m_tempChars = new SDKString();
    public static int[] m_gmodePlayerStats;
    public static short[][] m_myTeamStatsStorage;

    private static int readMyTeamFromRMSFile() {
        int outcome = 0;
        int i, j, k;
        byte[] buf = null;
        try {
            if ((buf = DDFile.loadRMSFile(17)) != null) {
                int bufPtr = 0;
                for (i = 0; i < 11; i++) {
                    for (j = 0; j < 24; j++) {
                        for (k = 0; k < 6; k++) {
                            m_myTeamStatsStorage[i][((j * 6) + k)] = (short) (((buf[bufPtr] & 0xff) << 8) | ((buf[bufPtr + 1] & 0xff) << 0));
                            bufPtr += 2;
                        }
                    }
                }
            } else {
                outcome = 1;
            }
        } catch (Exception e) {
            outcome = 1;
        }
        buf = null;
        System.gc();

        return outcome;
    }

    private static int writeMyTeamToRMSFile() {
        int i, j, k;
        int outcome = 0;
        System.gc();

        byte[] writeBuf = new byte[3168];
        int writeBufPtr = 0;

        for (i = 0; i < 11; i++) {
            for (j = 0; j < 24; j++) {
                for (k = 0; k < 6; k++) {
                    writeBuf[writeBufPtr] = (byte) ((m_myTeamStatsStorage[i][((j * 6) + k)] >> 8) & 0xff);
                    writeBuf[writeBufPtr + 1] = (byte) ((m_myTeamStatsStorage[i][((j * 6) + k)] >> 0) & 0xff);
                    writeBufPtr += 2;
                }
            }
        }

        if (!DDFile.saveRMSFile(17, writeBuf, 3168)) {
            outcome = 1;
        }

        return outcome;
    }

    private static void updateMyTeamStats() {

        int team = m_globalArray[241];
        int div = m_globalArray[242];
        int teamCounter = team * 6 - 2;

        int controlID = (GameAI.teamGetControlType(0) == 2) ? 0 : 1;
        m_myTeamStatsStorage[div][teamCounter + 2]++;
        m_myTeamStatsStorage[div][teamCounter + 7] += GameAI.m_teamStorage[(controlID ^ 1)][6];
        m_myTeamStatsStorage[div][teamCounter + 6] += GameAI.m_teamStorage[controlID][6];

        if ((GameAI.m_teamStorage[controlID][6]) > (GameAI.m_teamStorage[controlID ^ 1][6])) {
            m_myTeamStatsStorage[div][teamCounter + 3]++;
        } else if (GameAI.m_teamStorage[controlID][6] < GameAI.m_teamStorage[controlID ^ 1][6]) {
            m_myTeamStatsStorage[div][teamCounter + 5]++;
        } else {
            m_myTeamStatsStorage[div][teamCounter + 4]++;
        }

        m_updateMyTeamStats = false;
        writeMyTeamToRMSFile();
    }

    public static void resetPlayerMenuData(boolean zeroNumber) {

        // Reset player related menu data
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 18; j++) {
                GameAI.m_playerStorage[i][j][6] = 0;
                GameAI.m_playerStorage[i][j][49] = 0;
                GameAI.m_playerStorage[i][j][58] = 0;
                if (!zeroNumber) {
                    GameAI.m_playerStorage[i][j][79] = 0x6400;
                }
            }
        }
        GameLogic.m_fouledPlayer = null;
    }

    private static void myTeamCreatePalettisedResources() {
        m_resourceImages[5] = null;
        m_resourceImages[5] = myTeamCreatePalettisedDDImage("/mbg.png", true);
        m_resourceImages[38] = null;
        m_resourceImages[38] = myTeamCreatePalettisedDDImage("/theader2.png", false);
        m_resourceImages[37] = null;
        m_resourceImages[37] = myTeamCreatePalettisedDDImage("/theader.png", false);
        setupMagicFontPal(false);
    }

    /**
     * Returns the image with its palette recoloured in the team colour, as an SDKImage.
     */
    public static SDKImage myTeamCreatePalettisedSprite(String theImagePath, boolean autoInvert) {
        int teamDataBay = 0;
        int teamDatabay = 20;
        int value = 0;
        byte[] rgbArray;
        int fileSize, crc, numColours, i, colPtr;

        if (m_menuSystemID == 1) {
            rgbArray = m_myTeamRGB = myTeamGetRGB();
        } else {
            rgbArray = m_myTeamRGB;
        }

        fileSize = (int) DDFile.getFileLength(theImagePath.toString());
        byte[] backupBuffer = DDFile.loadFileBytes(theImagePath.toString());

        if (backupBuffer != null) {
            colPtr = DDImage.pngFindPLTE(backupBuffer, fileSize);
            numColours = ((backupBuffer[colPtr - 6] & 0xff) << 8 | (backupBuffer[colPtr - 5] & 0xff)) / 3;

            int b;
            for (i = 0; i < 10; i++) {
                b = (backupBuffer[colPtr] & 0xff);
                if (b <= 128) {
                    // darker shades: scale the team colour by the palette grey level
                    for (int k = 0; k < 3; k++) {
                        backupBuffer[colPtr + k] = (byte) ((((rgbArray[k] & 0xff) * (backupBuffer[colPtr + k] & 0xff)) / 128) & 0xff);
                    }
                } else {
                    // lighter shades: blend from the team colour towards white
                    for (int k = 0; k < 3; k++) {
                        int weight = ((255 - (rgbArray[k] & 0xff)) << 8) / 128;
                        backupBuffer[colPtr + k] = (byte) (((weight * ((backupBuffer[colPtr + k] & 0xff) - 128)) >> 8));
                        backupBuffer[colPtr + k] += rgbArray[k];
                    }
                }
                colPtr += 3;
            }

            crc = DDImage.pngCalcCRC(backupBuffer, 41);
            backupBuffer[41 + (numColours * 3) + 0] = (byte) ((crc >> 24) & 0xff);
            backupBuffer[41 + (numColours * 3) + 1] = (byte) ((crc >> 16) & 0xff);
            backupBuffer[41 + (numColours * 3) + 2] = (byte) ((crc >> 8) & 0xff);
            backupBuffer[41 + (numColours * 3) + 3] = (byte) ((crc >> 0) & 0xff);


            SDKImage returnImage;


            returnImage = SDKUtils.createImage(backupBuffer, 0, fileSize);

            return returnImage;
        } else {
            return null;
        }
    }

    /**
     * Returns the image with its palette recoloured in the team colour, as a DDImage.
     * When autoInvert is set, too bright team colours are toned down and marked as inverted.
     */
    public static DDImage myTeamCreatePalettisedDDImage(String theImagePath, boolean autoInvert) {
        int teamDataBay = 0;
        int teamDatabay = 20;
        int value = 0;
        byte[] rgbArray;
        int fileSize, crc, numColours, i, colPtr;

        fileSize = (int) DDFile.getFileLength(theImagePath);
        byte[] backupBuffer = DDFile.loadFileBytes(theImagePath);
        if (m_menuSystemID == 1) {
            rgbArray = m_myTeamRGB = myTeamGetRGB();
        } else {
            rgbArray = m_myTeamRGB;
        }

        if (autoInvert) {
            m_globalArray[193] = 1;
            m_myteamInverted = false;
            //  check if kit number section needs to be inverted
            if ((calculateBrightness(rgbArray[0] & 0xff, rgbArray[1] & 0xff, rgbArray[2] & 0xff)) >= 285) {
                m_globalArray[193] = 0;
                m_myteamInverted = true;
                //  reduce brightness of colours used
                reduceBrightness(rgbArray);
            }
        }

        colPtr = DDImage.pngFindPLTE(backupBuffer, fileSize);
        numColours = ((backupBuffer[colPtr - 6] & 0xff) << 8 | (backupBuffer[colPtr - 5] & 0xff)) / 3;

        int b;
        for (i = 0; i < numColours; i++) {
            b = (backupBuffer[colPtr] & 0xff);
            if (b <= 128) {
                // darker shades: scale the team colour by the palette grey level
                for (int k = 0; k < 3; k++) {
                    backupBuffer[colPtr + k] = (byte) ((((rgbArray[k] & 0xff) * (backupBuffer[colPtr + k] & 0xff)) / 128) & 0xff);
                }
            } else {
                // lighter shades: blend from the team colour towards white
                for (int k = 0; k < 3; k++) {
                    int weight = ((255 - (rgbArray[k] & 0xff)) << 8) / 128;
                    backupBuffer[colPtr + k] = (byte) (((weight * ((backupBuffer[colPtr + k] & 0xff) - 128)) >> 8));
                    backupBuffer[colPtr + k] += rgbArray[k];
                }
            }
            colPtr += 3;
        }

        crc = DDImage.pngCalcCRC(backupBuffer, 41);
        backupBuffer[41 + (numColours * 3) + 0] = (byte) ((crc >> 24) & 0xff);
        backupBuffer[41 + (numColours * 3) + 1] = (byte) ((crc >> 16) & 0xff);
        backupBuffer[41 + (numColours * 3) + 2] = (byte) ((crc >> 8) & 0xff);
        backupBuffer[41 + (numColours * 3) + 3] = (byte) ((crc >> 0) & 0xff);

        DDImage returnImg;

        returnImg = DDImage.createSprite(theImagePath, backupBuffer, null, 1, numColours, 1, false);

        return returnImg;
    }

    private static byte[] m_myTeamRGB;
    private static boolean m_myteamInverted = false;

    private static byte[] myTeamGetRGB() {
        byte[] retVal;
        int i;
        int teamDataBay = 0;
        int teamDatabay = 20;
        retVal = new byte[3];


        int staticInfoOffset = teamDataGetTeamDataOffset(m_globalArray[242],
                m_globalArray[241]);
        int bToTest = (m_teamData[staticInfoOffset + teamDatabay] >> 6) & 3;
        int shirtColour = (m_teamData[m_teamData[teamDataBay] * 4 + 1 + 3 + ((m_teamData[staticInfoOffset + teamDatabay] & 0x3f) * 4)]);
        int shortColour = (m_teamData[m_teamData[teamDataBay] * 4 + 1 + 3 + ((m_teamData[staticInfoOffset + (teamDatabay + 1)] & 0x3f) * 4)]);

        if (bToTest == 1) {
            if (shirtColour == 0) {
                if (shortColour != 1) {
                    teamDatabay++;
                    shirtColour = shortColour;
                }
            } else if (shirtColour == 1) {
                teamDatabay++;
                shirtColour = shortColour;
            }

        }

        int colValue = (teamDataGetInt(m_teamData[teamDataBay] * 4 + 1 + (m_teamData[staticInfoOffset + teamDatabay] & 0x3f) * 4) & 0xffffff);
        for (i = 0; i < 3; i++) {
            retVal[i] = (byte) ((colValue >> (i - 2) * -1 * 8) & 0xff);
            if (shirtColour == 8) {
                retVal[i] += 40;
            }
        }

        return retVal;
    }

    /**
     * Sets up the EA fonts from the compiled menu data and returns them.
     */
    public static Object[] setEAFonts() {

        m_compiledDataFonts = m_compiledData[8] & 0xff | (m_compiledData[9] & 0xff) << 8;

        Object[] eafonts = new Object[5];
        eafonts[0] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 0) + (0)] & 0xff)].setEAFont(0);
        eafonts[1] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 6) + (0)] & 0xff)].setEAFont(5);
        eafonts[2] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 6) + (0)] & 0xff)].setEAFont(4);
        eafonts[3] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 0) + (0)] & 0xff)].setEAFont(0);
        eafonts[4] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 0) + (0)] & 0xff)].setEAFont(1);

        return eafonts;
    }

    /**
     * Display the information popup.
     */
    public static void drawPopup(int iInfoCalled, int iScoreCalled, int LSK, int RSK, int iFormatFlags, int iMoreFlags, int iPopupLine1, int iLineFlags, int iPopupLine2) {

        m_globalArray[206] = iInfoCalled;
        m_globalArray[207] = iScoreCalled;

        m_globalArray[253] = iFormatFlags;
        if (iMoreFlags > 0) {
            m_globalArray[253] |= (iMoreFlags << 24);  // More flags kept in MSB
        }

        setMenu(38);

        m_workArray[4] = iPopupLine2;

        m_workArray[3] = iPopupLine1;
        if (iLineFlags > 0) {
            m_workArray[3] |= (iLineFlags << 24);  // More flags kept in MSB
        }

        setSoftKeys(LSK, RSK);
    }

    private static int[] m_pointerPositionBuffer;

    private static int m_pointerLatestX;
    private static int m_pointerLatestY;

    private static int m_pointerPositionBufferOffset;
    private static int m_touchscreenRepeatDelay;
    public static int m_menuRefreshCount;

    public static void setPointerPosition(int iX, int iY) {
        m_pointerLatestX = iX;
        m_pointerLatestY = iY;
    }

    public static void clearPointerBuffer() {
        int i;
        for (i = 0; i < 6; i++) {
            m_pointerPositionBuffer[i] = -1;
        }
        m_touchscreenRepeatDelay = 0;
    }

    private static int getPointerCurrentPositionX() {
        return m_pointerPositionBuffer[m_pointerPositionBufferOffset << 1];
    }

    private static int getPointerCurrentPositionY() {
        return m_pointerPositionBuffer[(m_pointerPositionBufferOffset << 1) + 1];
    }

    private static int getPointerOldestPositionX() {
        for (int iOldest = 1; iOldest <= 3; iOldest++) {
            int iIndex = ((m_pointerPositionBufferOffset + iOldest) % 3) * 2;
            if (m_pointerPositionBuffer[iIndex] != -1) {
                return m_pointerPositionBuffer[iIndex];
            }
        }

        return -1;
    }

    private static int getPointerOldestPositionY() {
        for (int iOldest = 1; iOldest <= 3; iOldest++) {
            int iIndex = (((m_pointerPositionBufferOffset + iOldest) % 3) * 2) + 1;
            if (m_pointerPositionBuffer[iIndex] != -1) {
                return m_pointerPositionBuffer[iIndex];
            }
        }

        return -1;
    }

    /**
     * Touchscreen slide joystick: measures the pointer movement and advances the
     * position buffer; always returns 0.
     */
    public static int touchGetJoystick() {
        int iJoystickRet = 0;

        m_menuRefreshCount = 3;
        int iOldestX = getPointerOldestPositionX();
        int iOldestY = getPointerOldestPositionY();
        int iCurrentX = getPointerCurrentPositionX();
        int iCurrentY = getPointerCurrentPositionY();

        int iDiffX = iCurrentX - iOldestX;
        int iDiffY = iCurrentY - iOldestY;

        m_pointerPositionBufferOffset = (m_pointerPositionBufferOffset + 1) % 3;

        return iJoystickRet;
    }

    /**
     * Returns LSK touchscreen mapped value
     */
    private static int touchGetButtonLsk() {
        if ((m_softKeyText[0] == 7) || (m_softKeyText[0] == 23) || (m_softKeyText[0] == 22) || (m_softKeyText[0] == 103) || (m_softKeyText[0] == 109) || (m_softKeyText[0] == 110) || (m_softKeyText[0] == 1013) || (m_softKeyText[0] == 688) || (m_softKeyText[0] == 425) || (m_softKeyText[0] == 426)) {
            return 3;
        }

        if (m_softKeyText[0] == 25) {
            return 1;
        }

        if (m_softKeyText[0] == 16) {
            return 4;
        }

        return -1;
    }

    public static SDKString[] m_teamNames = new SDKString[2];
}
