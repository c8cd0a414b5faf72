package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants {

    private static int[] m_kitChoice = { 0, 0 };
    public static int[] m_seasonStorage;
    public static int m_menuSystemID;
    private static byte[] m_highscoreRMS;
    private static byte[] m_highscoreRMS_penalty;
    public static String[] m_highscoreRMS_medal = { "G", "G", "G", "G",
                                                    "G", "G", "G", "G",
                                                    "G", "G" };
    public static int[] m_globalArray;
    public static int[] m_workArray;
    public static int m_currMenu;
    public static SDKString tmpBuffer = new SDKString(500, 0);
    public static SDKString[][] m_s_codedTextArray;
    public static int []m_gmodePlayerStats;
    public static SDKString m_tempChars = new SDKString();
    private static int[][] m_leagueLookup = new int[2][24];
    private static SDKString[] m_goalScorerSDKString;
    private static SDKString[] m_goalScorerPreviousGoalSDKString;
    private static int[][] m_goalScorerStringStorage;
    private static boolean[] m_goalScorerResetScroller;
    private static SDKImage m_shadedBackgroundStippleImage;
    private static SDKImage m_shadedBackgroundStippleImageBl;

    public static int m_trophiesData = 0;
    public static int m_trophiesInGameData = 0;
    public static int m_potmCounter = 0;
    public static int m_solidDefenceCounter = 0;
    public static int m_globeTrotterSatus = 0;
    public static int m_goalsScoredCounter = 0;

    private static int m_nextMenuID = 0;



    public static void shirtsReset() {
        m_kitChoice[0] = 0;
        m_kitChoice[1] = 0;
    }

    public static void goalScorerLoad() {
        m_goalScorerSDKString = new SDKString[2];
        m_goalScorerPreviousGoalSDKString = new SDKString[2];
        m_goalScorerStringStorage = new int[2][9];
        m_goalScorerResetScroller = new boolean[2];
        for (int i = 0; i < 2; i++) {
            m_goalScorerSDKString[i] = new SDKString(1024, 0);
            m_goalScorerSDKString[i].setLength(0);
            m_goalScorerResetScroller[i] = false;
            m_goalScorerPreviousGoalSDKString[i] = new SDKString(1024, 0);
            m_goalScorerPreviousGoalSDKString[i].setLength(0);
        }
    }

    public static void goalScorerInit() {
        for (int i = 0; i < 2; i++) {
            m_goalScorerSDKString[i].setLength(0);
            m_goalScorerResetScroller[i] = false;
            m_goalScorerPreviousGoalSDKString[i].setLength(0);
            for (int j = 0; j < 9; j++) {
                m_goalScorerStringStorage[i][j] = 0;
            }
        }
    }

    public static void goalScorerAddToScrollText() {
        if (GameAI.m_goalScorer != null) {
            int teamID = GameAI.m_goalScorer[12];

            if (GameLogic.m_matchSubState == 9) {
                teamID ^= 1;
            }

            if (m_goalScorerSDKString[teamID].length() > 0) {
                m_goalScorerSDKString[teamID].append(",  ");
            }

            m_goalScorerSDKString[teamID].append(getPlayerName(GameAI.m_goalScorer));

            // the previous goal strings only keep the newest scorer
            for (int i = 0; i < 2; i++) {
                m_goalScorerPreviousGoalSDKString[i] = new SDKString(500, 0);
                m_goalScorerPreviousGoalSDKString[i].setLength(0);
                if (i == teamID) {
                    m_goalScorerPreviousGoalSDKString[i].append(getPlayerName(GameAI.m_goalScorer));
                }
            }

            if (GameLogic.m_matchSubState == 9) {
                m_goalScorerSDKString[teamID].append(" (");
                getMenuString(m_tempChars, 0, 691, 15);
                m_goalScorerSDKString[teamID].append(m_tempChars);
                m_goalScorerSDKString[teamID].append(")");

                m_goalScorerPreviousGoalSDKString[teamID].append(" (");
                getMenuString(m_tempChars, 0, 691, 15);
                m_goalScorerPreviousGoalSDKString[teamID].append(m_tempChars);
                m_goalScorerPreviousGoalSDKString[teamID].append(")");
            }
            m_goalScorerSDKString[teamID].append(" ");
            m_goalScorerSDKString[teamID].append(GameRender.m_hudSdkStringMatchTime);

            m_goalScorerPreviousGoalSDKString[teamID].append(" ");
            m_goalScorerPreviousGoalSDKString[teamID].append(GameRender.m_hudSdkStringMatchTime);
        }
    }

    public static void goalScorerResetScrollerToStartXPos() {
        for (int i = 0; i < 2; i++) {
            m_goalScorerResetScroller[i] = true;
        }
    }

    /**
     * Sets up the end of season text and returns the pot state
     */
    private static int setupEndOfSeasonText(int lp) {
        int potState = 1;
        // check for promotion/relegation
        if (m_seasonStorage[2] == 0) {
            // are we relegated?
            if (lp > m_seasonStorage[3] - 3) {
                // relegated
                getMenuString(m_s_codedTextArray[0][20], 0, 244, (m_seasonStorage[1] / 2) * 2 + 1);
                potState = 3;
            } else {
                // are we promoted?
                if (lp == 1) {
                    getMenuString(m_s_codedTextArray[0][20], 0, 244, (m_seasonStorage[1] / 2) * 2);
                    potState = 0;
                }
            }
        } else {
            // are we promoted?
            if (lp <= 3) {
                getMenuString(m_s_codedTextArray[0][20], 0, 244, (m_seasonStorage[1] / 2) * 2);
                potState = 2;
            }
        }
        if (potState == 1) {
            tmpBuffer.setLength(0);
            tmpBuffer.append(lp);
            int lp2 = lp;
            if ((lp != 11) && (lp != 12) && (lp != 13)) {
                while (lp2 > 10) {
                    lp2 -= 10;
                }
            }
            if (lp2 < 4) {
                getMenuString(m_tempChars, 0, 268, lp2 - 1);
                tmpBuffer.append(m_tempChars);
            } else {
                getMenuString(m_tempChars, 0, 268, 3);
                tmpBuffer.append(m_tempChars);
            }
            m_s_codedTextArray[0][20] = tmpBuffer.toSDKString();
        }
        return potState;
    }

    /**
     * awards trophies based on end of season table position
     */
    private static boolean setupEndOfSeasonTrophy(int lp) {

        boolean trophyGot = true;
        // check for promotion/relegation
        if (m_seasonStorage[2] == 0) {
            // are we promoted?
            if ((lp == 1) && (!isTrophyAcquired(5))) {
                m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(5), 0);
                m_nextMenuID = 58;
                addTrophy(5);
                trophiesSaveData();
            } else {
                trophyGot = false;
            }
        } else {
            // are we promoted?
            if ((lp <= 3) && (!isTrophyAcquired(7))) {
                m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(7), 0);
                m_nextMenuID = 58;
                addTrophy(7);
                trophiesSaveData();
            } else {
                trophyGot = false;
            }
        }
        return trophyGot;
    }

    public static boolean isplayerSuitable(int playerPositionNeeded, int playerPositionGot, int difficultyLevel) {
        boolean result = false;

        if (difficultyLevel == 2) {
            return true;
        } else if (difficultyLevel == 0) {
            if (playerPositionNeeded == playerPositionGot) {
                return true;
            }
        }

        switch (playerPositionNeeded) {
            case 0:
                result = true;
                break;

            case 1:
                if ((difficultyLevel == 1) && ((playerPositionNeeded == playerPositionGot) || (playerPositionGot == 2))) {
                    result = true;
                }
                break;

            case 2:
                if ((difficultyLevel == 1) && playerPositionGot != 0) {
                    result = true;
                }
                break;

            case 3:
                if ((difficultyLevel == 1) && ((playerPositionNeeded == playerPositionGot) || (playerPositionGot == 2))) {
                    result = true;
                }
                break;
        }

        return result;
    }

    /**
     * checks to see if a season has been completed by the player and puts up a
     * popup asking if they want to continue to the next one
     */
    public static void checkForEndOfSeason() {
        if (m_seasonStorage[201] >= m_seasonStorage[3] - 1) {
            setupLeagueData();
            int lp = getleaguePosition(getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0])) + 1;

            if ((m_seasonStorage[2] == 1) && (lp > m_seasonStorage[3] - 3)) {
                drawPopup(239, 4, 23, 9, 2, 0, -1, -1, 334);
                m_seasonStorage[200] = 0;
                saveSeasonData();
                return;
            }
            int potstate = setupEndOfSeasonText(lp);
            drawPopup(239, potstate, 23, 9, 26, 0, -1, -1, 334);
        } else {
            setMenu(24);
        }
    }

    /**
     * Moves on to the next season once the current one is finished; returns
     * false when the last season has been completed
     */
    public static boolean startNextSeason() {
        if (m_seasonStorage[201] >= m_seasonStorage[3] - 1) {
            if (m_seasonStorage[4] + 1 < 4) {
                m_seasonStorage[4]++;
                processPromotions();
                resetPlayerMenuData(false);
                initLeague();
                setMenu(24);
                return true;

            } else {
                // we've completed the game!
                m_seasonStorage[200] = 0;
                saveSeasonData();


                drawPopup(125, 0, 23, 9, 13, 0, -1, -1, 334);
            }

        } else {
            setMenu(24);
            return true;
        }

        return false;
    }

    /**
     * returns the original league id held in the season lookup entry
     */
    public static int seasonGetOriginalLeagueIdFromLookUp(int index) {
        return (m_leagueLookup[m_seasonStorage[2]][index] & 15);
    }

    public static int seasonGetOriginalTeamIdFromLookUp(int index) {
        return (m_leagueLookup[m_seasonStorage[2]][index] >> 4);
    }

    public static int seasonGetNewTeamIdFromSeasonLookUp(int team) {
        for (int i = 0; i < 24; i++) {
            if (seasonGetOriginalTeamIdFromLookUp(i) == (team & 255)
                    && (seasonGetOriginalLeagueIdFromLookUp(i) == ((team >> 8) & 255))) {
                return i;
            }
        }
        return -1;
    }

    public static void updateBeaProPointsTrophies() {
        // check to see if we've got any trophies for being a pro
        int trophyString = -1;
        int counter = 0;
        for (int i = 0; i < 6; ++i) {
            counter += m_globalArray[33 + i];
        }
        counter = counter / 6;
        if ((counter >= 71) && (!isTrophyAcquired(8))) {
            // award next trophy!
            addTrophy(8);
            trophyString = getTrophyStringId(8);

        } else if ((counter >= 85) && (!isTrophyAcquired(9))) {
            // award next trophy!
            addTrophy(9);
            trophyString = getTrophyStringId(9);

        } else if ((counter >= 91) && (!isTrophyAcquired(10))) {
            // award next trophy!
            addTrophy(10);
            trophyString = getTrophyStringId(10);

        }

        if (trophyString != -1) {
            // trophy has been got!
            m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, trophyString, 0);
            m_nextMenuID = 16;
            trophiesSaveData();
        }
    }

    public static void givePlayerYellowCard(int[] aiDetails) {
        int playerIndex = aiDetails[11];

        // need to record that receiving a yellow card in this match
        aiDetails[58]++;

        if (aiDetails[12] == GameLogic.getPlayerTeam()) {
            int value = (m_gmodePlayerStats[playerIndex] >> 0) & 7;
            value++;
            m_gmodePlayerStats[playerIndex] &= ~(7 << 0);
            if (value >= 5) {
                value = (m_gmodePlayerStats[playerIndex] >> 3) & 7;
                m_gmodePlayerStats[playerIndex] &= ~(7 << 3);
                if (value == 0) {
                    value++;
                }
                m_gmodePlayerStats[playerIndex] |= (value + 1) << 3;
                value = 0;
            }
            m_gmodePlayerStats[playerIndex] |= (value << 0);
            value = (m_gmodePlayerStats[playerIndex + 20] >> 8) & 255;
            value++;
            m_gmodePlayerStats[playerIndex + 20] &= ~(255 << 8);
            m_gmodePlayerStats[playerIndex + 20] |= (value << 8);

            // if we've got 2 bookings then need to bump up a level
            if (aiDetails[58] == 2) {
                value = (m_gmodePlayerStats[playerIndex] >> 3) & 7;
                m_gmodePlayerStats[playerIndex] &= ~(7 << 3);
                if (value == 0) {
                    value++;
                }
                m_gmodePlayerStats[playerIndex] |= (value + 1) << 3;

                value = (m_gmodePlayerStats[playerIndex + 20] >> 16) & 255;
                value++;
                m_gmodePlayerStats[playerIndex + 20] &= ~(255 << 16);
                m_gmodePlayerStats[playerIndex + 20] |= (value << 16);
            }
        }
    }

    public static void drawGridRepeat(SDKGraphics pGraphics, DDImage pImage, int xPos, int yPos, int width, int height, int maxAcross, int maxDown) {
        int[] widthGrid = { 0, 0, 0 };
        int[] heightGrid = { 0, 0, 0 };
        int[] frameGrid = { 0, 1, 2, 3, -1, 4, 5, 6, 7 };
        int gridCount = 0;
        int frameX = 0, frameY = 0, frameWidth = 0, frameHeight = 0;
        int skipCounter = 1;
        int safeClipTop = DDImage.landscapeGetClipY(pGraphics);

        for (int i = 0; i < maxAcross; i++) {
            widthGrid[i] = pImage.getFrameWidth(i);
        }
        for (int i = 0; i < maxDown; i++) {
            heightGrid[i] = pImage.getFrameHeight(i);
        }

        // for all the rows...
        gridCount = yPos;

        for (int i = 0; i < maxDown; i++) {
            // for all the parts repitition (top and middle and botton) is needed by
            skipCounter = 1;
            if (i == 1) {
                skipCounter = (height - (heightGrid[0] + heightGrid[2])) / heightGrid[1];
                skipCounter += 1;
            }
            while (skipCounter > 0) {
                frameX = xPos;
                // for all the parts
                for (int j = 0; j < maxAcross; j++) {
                    // check to see if the parts redundant for this loop
                    int acrossCounter = 1;
                    if (j == 1) {
                        acrossCounter = (width - (widthGrid[0] + widthGrid[2])) / widthGrid[1];
                        acrossCounter += 1;
                    }

                    frameWidth = widthGrid[j];
                    if ((i == 1) && ((gridCount + heightGrid[i]) > (yPos + height - heightGrid[2]))) {
                        frameHeight = yPos + height - heightGrid[2] - gridCount;
                    } else {
                        frameHeight = heightGrid[i];
                    }

                    // for all the parts needed to be repeated repeat them
                    while (acrossCounter > 0) {
                        if ((j == 1) && ((frameX + widthGrid[j])) >= (xPos + width - widthGrid[2])) {
                            frameWidth = xPos + width - widthGrid[2] - frameX;
                        }

                        frameY = gridCount;
                        int safeFrameHeight = frameHeight;
                        if (frameY < safeClipTop) {
                            safeFrameHeight -= safeClipTop - frameY;
                            frameY = safeClipTop;
                        }

                        DDImage.landscapeSetClip(pGraphics, frameX, frameY, frameWidth, safeFrameHeight);

                        pImage.drawFrame(pGraphics, frameX, gridCount, frameGrid[(i * 3) + j], 0, 20, 0);

                        frameX += widthGrid[j];

                        acrossCounter--;
                    }
                    if (j == 1) {
                        frameX = xPos + width - widthGrid[2];
                    }
                }
                gridCount += frameHeight;
                skipCounter--;
            }
            if (i == 1) {
                gridCount = yPos + height - heightGrid[2];
            }
        }
    }

    private static void drawConnector(SDKGraphics pGraphics, int fromX, int fromY, int middleX, int middleY, int toX, int toY) {
        pGraphics.setColor(0x767686);
        pGraphics.drawLine(fromX, fromY, middleX, fromY);
        pGraphics.setColor(0xd8d8e6);
        pGraphics.drawLine(fromX, fromY - 1, middleX + 1, fromY - 1);
        if (fromY != toY) {
            pGraphics.setColor(0x767686);
            pGraphics.drawLine(middleX, fromY, middleX, toY);
            pGraphics.drawLine(middleX, toY, toX, toY);
            pGraphics.setColor(0xd8d8e6);
            pGraphics.drawLine(middleX + 1, fromY - 1, middleX + 1, toY + 1);
            pGraphics.drawLine(middleX + 1, toY + 1, toX, toY + 1);
        }
    }

    private static int calculateBrightness(int red, int green, int blue) {
        return ((red * 153) + (green * 153) + (blue * 153)) >> 8;
    }

    private static void reduceBrightness(byte[] pColour) {
        int red = ((pColour[0] & 255) * 153);
        int green = ((pColour[1] & 255) * 153);
        int blue = ((pColour[2] & 255) * 153);

        red = red * 3 / 4;
        green = green * 3 / 4;
        blue = blue * 3 / 4;

        pColour[0] = (byte) (red / 153);
        pColour[1] = (byte) (green / 153);
        pColour[2] = (byte) (blue / 153);
    }

    public static void shadedBackgroundLoad() {
        m_shadedBackgroundStippleImage = DDFile.loadImage("/stippleblock.png");
        m_shadedBackgroundStippleImageBl = DDFile.loadImage("/stippleblock2.png");
    }

    public static void shadedBackgroundUnload() {
        m_shadedBackgroundStippleImage = null;
        m_shadedBackgroundStippleImageBl = null;
    }

    public static void shadedBackgroundDraw(SDKGraphics graphics, int x, int y, int width, int height) {
        DDImage.landscapeSetClip(graphics, x, y, width, height);
        int blockWidth = 24;
        int blockHeight = 24;
        for (int offsetX = 0; offsetX <= width + blockWidth; offsetX += blockWidth) {
            for (int offsetY = 0; offsetY <= height + blockHeight; offsetY += blockHeight) {
                shadedBackgroundDrawBlock(graphics, x + offsetX, y + offsetY);
            }
        }
    }

    public static void shadedBackgroundDrawBlock(SDKGraphics graphics, int x, int y) {
        if (m_menuSystemID != 1 && (m_menuSystemID != 3 || m_currMenu != 15 && m_currMenu != 18)) {
            DDImage.landscapeDrawImage(graphics, m_shadedBackgroundStippleImage, x, y);
        } else {
            DDImage.landscapeDrawImage(graphics, m_shadedBackgroundStippleImageBl, x, y);
        }
    }

    private static void arrangeFriendlyMatches() {
        for (int i = 0; i < 3; i++) {
            boolean found = false;
            while (!found) {
                int league = DDMath.abs(DDMath.getRandom() & 0xff) % 10;
                int team = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(league);
                // keep picking until neither the player's team nor league is chosen
                if (team != m_seasonStorage[0] && league != m_seasonStorage[1]) {
                    found = true;
                }
                m_globalArray[73 + i * 2] = league;
                m_globalArray[74 + i * 2] = team;
            }
        }
    }

    public static void drawLandscapeScreen(SDKGraphics graphics, int height, int font) {
    }

    private static void setupHighScores() {
        for (int i = 0; i < 10; i++) {
            m_s_codedTextArray[0][i] = createSDKString(m_s_codedTextArray[0][i], XMLMenuSystem.makeStringFromBytes(m_highscoreRMS, (i * 20), 16));
            m_workArray[i] = ((m_highscoreRMS[(i * 20) + 16] & 255) << 24) | ((m_highscoreRMS[(i * 20) + 16 + 1] & 255) << 16) | ((m_highscoreRMS[(i * 20) + 16 + 2] & 255) << 8) | ((m_highscoreRMS[(i * 20) + 16 + 3]
                    & 255) << 0);
            if (m_workArray[i] > 40000) {
                m_highscoreRMS_medal[i] = "Master";
            } else if (m_workArray[i] > 30000) {
                m_highscoreRMS_medal[i] = "Gold";
            } else if (m_workArray[i] > 20000) {
                m_highscoreRMS_medal[i] = "Silver";
            } else if (m_workArray[i] > 10000) {
                m_highscoreRMS_medal[i] = "Bronze";
            } else {
                m_highscoreRMS_medal[i] = "-";
            }
        }
    }

    private static void setupPenaltyHighScores() {
        for (int i = 0; i < 10; i++) {
            m_s_codedTextArray[0][i] = createSDKString(m_s_codedTextArray[0][i], XMLMenuSystem.makeStringFromBytes(m_highscoreRMS_penalty, (i * 20), 16));
            m_workArray[i] = ((m_highscoreRMS_penalty[(i * 20) + 16] & 255) << 24) | ((m_highscoreRMS_penalty[(i * 20) + 16 + 1] & 255) << 16) | ((m_highscoreRMS_penalty[(i * 20) + 16 + 2] & 255) << 8)
                    | ((m_highscoreRMS_penalty[(i * 20) + 16 + 3] & 255) << 0);

            m_workArray[i] = m_workArray[i] / 10;

            if (m_workArray[i] < 1000) {
                m_workArray[i] = 0;
            }

            if (m_workArray[i] >= 10000) {
                m_highscoreRMS_medal[i] = "Master";
            } else if (m_workArray[i] >= 8000) {
                m_highscoreRMS_medal[i] = "Gold";
            } else if (m_workArray[i] >= 7000) {
                m_highscoreRMS_medal[i] = "Silver";
            } else if (m_workArray[i] >= 6000) {
                m_highscoreRMS_medal[i] = "Bronze";
            } else {
                m_highscoreRMS_medal[i] = "-";
            }
        }
    }

    /**
     * Checks to see whether this score could go in the highscore table
     */
    private static int getHighScorePosition(int score) {
        int loadResult = -1;
        for (int i = 0; i < 10; i++) {
            // is this score higher than current?
            if (score > m_workArray[i]) {
                loadResult = i;
                break;
            }
        }
        return loadResult;
    }

    private static int getPenaltyHighScorePosition(int score) {
        int loadResult = -1;
        for (int i = 0; i < 10; i++) {
            // is this score higher than current?
            if (score > m_workArray[i]) {
                loadResult = i;
                break;
            }
        }
        return loadResult;
    }

    /**
     * calculates the number of countries for globe trotter based on bitfield of
     * location data
     */
    public static int globeTrotterCountriesNumber() {
        int count = 0;

        if (((m_globeTrotterSatus & 0x10) != 0) || ((m_globeTrotterSatus & 0x20) != 0)) {
            count++;
        }
        if (((m_globeTrotterSatus & 0x01) != 0) || ((m_globeTrotterSatus & 0x02) != 0)) {
            count++;
        }
        if (((m_globeTrotterSatus & 0x04) != 0) || ((m_globeTrotterSatus & 0x08) != 0)) {
            count++;
        }
        if (((m_globeTrotterSatus & 0x100) != 0) || ((m_globeTrotterSatus & 0x200) != 0)) {
            count++;
        }
        if (((m_globeTrotterSatus & 0x80) != 0) || ((m_globeTrotterSatus & 0x40) != 0)) {
            count++;
        }
        return count;
    }

    /**
     * sets leagues for globe trotter
     */
    public static void globeTrotterSetLeagueInfo(int league) {
        if ((league >= 0) && (league < 10)) {
            m_globeTrotterSatus |= (1 << league);
        }
    }

    /**
     * resets all trophies
     */
    private static void resetTrophies() {
        m_trophiesData = 0;
        m_trophiesInGameData = 0;
        m_potmCounter = 0;
        m_solidDefenceCounter = 0;
        m_globeTrotterSatus = 0;
        m_goalsScoredCounter = 0;
        trophiesSaveData();
    }

    public static void addTrophyInGame(int trophyID) {
        if ((trophyID >= 0) && (trophyID < 15)) {
            m_trophiesInGameData |= (1 << trophyID);
        }
    }

    private static void addTrophy(int trophyID) {
        if ((trophyID >= 0) && (trophyID < 15)) {
            m_trophiesData |= (1 << trophyID);
        }
    }

    public static int trophyAcquiredInLastGame() {
        for (int i = 0; i < 15; i++) {
            if (((m_trophiesInGameData >> i) & 1) != 0) {
                // ok so we found out if this is not in persistent trophy
                // storage then it's new
                if (((m_trophiesData >> i) & 1) == 0) {
                        // Remove from game trophies
                    m_trophiesInGameData &= ~(1 << i);
                    // and add to persistent
                    addTrophy(i);
                    // return to user
                    return i;
                }
            }
        }
        return -1;
    }

    public static boolean isTrophyAcquired(int trophyID) {
        if (((trophyID >= 0) && (trophyID < 15)) && ((m_trophiesData & (1 << trophyID)) != 0)) {
            return true;
        }
        return false;
    }

    public static void trophiesLoadData() {
        System.gc();

        try {
            byte[] trophyFile = DDFile.loadRMSFile(19);
            if (trophyFile != null) {
                m_trophiesData = 0;
                for (int i = 0; i < 2; i++) {
                    m_trophiesData |= (0xff & trophyFile[i]) << (i * 8);
                }
                m_potmCounter = trophyFile[2];
                m_solidDefenceCounter = trophyFile[3];
                m_goalsScoredCounter = trophyFile[4];
                for (int i = 5; i < 7; i++) {
                    m_globeTrotterSatus |= (0xff & trophyFile[i]) << ((i - 5) * 8);
                }
            }
        } catch (Exception e) {
        }
    }

}
