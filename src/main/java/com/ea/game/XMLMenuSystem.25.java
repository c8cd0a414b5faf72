package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants {

    public static int[] m_seasonStorage;

    public static SDKGraphics m_menuGraphics;
    public static DDImage[] m_resourceImages;
    public static int m_beAProPlayerIndex = 0;
    private static int[] m_ingameBeAProStats = new int[7];
    public static int[] m_menuForm = new int[18];
    public static int[] m_globalArray;
    public static int[] m_workArray;
    public static SDKString[][] m_s_codedTextArray;
    public static int[] m_gmodePlayerStats;
    private static byte[] m_teamData;
    private static byte[][] m_fixtures;
    private static byte[][] m_shirtColours;
    public static int m_menuMatchType;
    public static int m_menuSeasonType;
    public static boolean m_playerTeamHome;
    public static int[] m_menuFatigue;
    private static int[][] m_leagueLookup = new int[2][24];

    private static final byte[] CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX = new byte[]{0, 0x33, 0x2E, 0x39, 0x3B, 0x3E, 0x1F, 0x17, 0x13, 0x0B, 0x06, 0x01};
    private static int m_playerHeight;
    private static DDImage[] m_playerDDImages;
    private static int m_playerFrame;
    private static int m_playerFrameTimer = 0;
    private static int PLAYER_FPS = 10;
    private static int PLAYER_NUM_FRAMES = 8;

    public static byte[] m_cupStorage = new byte[49];
    public static SDKString m_cupName;
    public static byte[] m_customTeamStorage;
    public static int[][] m_currentLineup;

    private static void customTeamLoadPlayer(boolean load, int variation, int col1, int col2,
            int col3, int col4) {
        int teamDataOffset = (m_teamData[0] * 4) + 1;
        int[] colros = new int[9];

        if (load == true) {
            m_playerDDImages[0] = null;
        } else {
            m_playerDDImages[5] = null;
        }
        colros[7] = 0;

        switch (variation) {
            case 0:
                colros[0] = teamDataGetInt(teamDataOffset + ((col1 & 63) * 4)) & 0xffffff;
                colros[1] = teamDataGetInt(teamDataOffset + ((col1 & 63) * 4)) & 0xffffff;
                colros[2] = teamDataGetInt(teamDataOffset + ((col3 & 63) * 4)) & 0xffffff;
                colros[3] = teamDataGetInt(teamDataOffset + ((col1 & 63) * 4)) & 0xffffff;
                colros[4] = teamDataGetInt(teamDataOffset + ((col4 & 63) * 4)) & 0xffffff;
                break;
            case 1:
                colros[0] = teamDataGetInt(teamDataOffset + ((col2 & 63) * 4)) & 0xffffff;
                colros[1] = teamDataGetInt(teamDataOffset + ((col1 & 63) * 4)) & 0xffffff;
                colros[2] = teamDataGetInt(teamDataOffset + ((col3 & 63) * 4)) & 0xffffff;
                colros[3] = teamDataGetInt(teamDataOffset + ((col1 & 63) * 4)) & 0xffffff;
                colros[4] = teamDataGetInt(teamDataOffset + ((col4 & 63) * 4)) & 0xffffff;
                break;
            case 2:
                colros[0] = teamDataGetInt(teamDataOffset + ((col1 & 63) * 4)) & 0xffffff;
                colros[1] = teamDataGetInt(teamDataOffset + ((col1 & 63) * 4)) & 0xffffff;
                colros[2] = teamDataGetInt(teamDataOffset + ((col3 & 63) * 4)) & 0xffffff;
                colros[3] = teamDataGetInt(teamDataOffset + ((col2 & 63) * 4)) & 0xffffff;
                colros[4] = teamDataGetInt(teamDataOffset + ((col4 & 63) * 4)) & 0xffffff;
                break;
        }
        String superCow = "/menuplayer";
        byte[] playerPalette = new byte[372];
        System.arraycopy(GameRender.playerCreateKitPalette(colros), 0, playerPalette, 0, 93);
        if (load == true) {
            m_playerDDImages[0] = DDImage.createSprite(superCow + "_pg00.spr", playerPalette, 0, 31, 2, false);
        } else {
            m_playerDDImages[5] = DDImage.createSprite(superCow + "_pg00.spr", playerPalette, 0, 31, 2, false);
        }
    }

    private static void customTeamInitialiseKits() {
        customTeamLoadPlayer(true, m_customTeamStorage[26], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
        customTeamLoadPlayer(false, m_customTeamStorage[31], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[29]], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[30]],
                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[32]],
                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[33]]);
    }

    private static void customTeamInitialiseBadge() {
        if (m_customTeamStorage[0] == 1) {
            int pointer = ((m_teamData[0] * 4) + 1);
            byte t1badge = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]];
            byte t2badge = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]];

            int col1 = teamDataGetInt(pointer + ((t1badge & 0x3f) * 4)) & 0xffffff;
            int col2 = teamDataGetInt(pointer + ((t2badge & 0x3f) * 4)) & 0xffffff;

            m_resourceImages[52] = GameRender.palettiseCustomBadgeLoadSprite("/generic.spr",
                    col1, col2);
        }
    }

    private static void customTeamPlayerDraw(SDKGraphics g, boolean home, int x, int y, int frameNo, int kit) {
        int socks = (kit >> 9) & 0x03;
        int shorts = (kit >> 8) & 0x01;
        int torso = (kit >> 6) & 0x03;
        int arms = (kit >> 5) & 0x01;
        int hair = (kit >> 3) & 0x03;
        int face = (kit >> 1) & 0x03;
        int gender = (kit >> 0) & 0x01;

        if (home == true) {
            m_playerDDImages[0].drawFrame(g, x, y, frameNo, shorts, 20, 0);
        } else {
            m_playerDDImages[5].drawFrame(g, x, y, frameNo, shorts, 20, 0);
        }
        m_playerDDImages[1].drawFrame(g, x, y, frameNo, face, 20, 0);
        m_playerDDImages[2].drawFrame(g, x, y, frameNo, face, 20, 0);
        m_playerDDImages[3].drawFrame(g, x, y, frameNo, hair, 20, 0);
        m_playerDDImages[4].drawFrame(g, x, y, frameNo, socks, 20, 0);

    }

    private static void customTeamDrawRunningPlayer(boolean gender, boolean edit, int runX, int runY, int runWidth, int runHeight) {
        m_menuGraphics.setClip(runX, runY, runWidth, runHeight);
        for (int j = runX; j < runX + runWidth; j += m_resourceImages[49].getFrameWidth(0)) {
            m_resourceImages[49].drawFrame(m_menuGraphics, j, runY, 0, 0, 20, 0);
        }
        int playerHair = 1;
        int playerShorts = 0;
        int playerSocks = 0;
        if (edit == true) {
            playerHair = (int) m_workArray[0];
            playerShorts = (int) m_workArray[1];
            playerSocks = (int) m_workArray[2];
        }
        int playerTemplate = ((playerSocks & 0x03) << 9) | 0x000000 | 0x000000 | 0x000000 | ((playerHair & 0x03) << 3) | ((playerShorts & 0x03) << 1) | 0x000000;
        if ((gender == true && m_playerDDImages[0] != null) || (gender == false && m_playerDDImages[5] != null)) {
            customTeamPlayerDraw(m_menuGraphics, gender, runX + (runWidth >> 1) + 1, runY + (runHeight >> 1) + (m_playerHeight >> 1) + 4, m_playerFrame, playerTemplate);
        }

        // advance the running animation at PLAYER_FPS
        int i = (int) System.currentTimeMillis();
        if (i - m_playerFrameTimer > 1000 / PLAYER_FPS) {
            m_playerFrame++;
            if (m_playerFrame == PLAYER_NUM_FRAMES) {
                m_playerFrame = 0;
            }
            m_playerFrameTimer = i;
        }
    }

    private static void setupNextSeasonMatch() {
        m_playerTeamHome = true;
        m_globalArray[230] = m_seasonStorage[1];
        m_globalArray[232] = m_seasonStorage[1];
        m_globalArray[200] = m_seasonStorage[0];
        m_globalArray[194] = 2;
        m_seasonStorage[200] = 1;
        if (m_menuSeasonType == 1) {
            readRMSData(m_gmodePlayerStats, 256, 10, false);
            readRMSData(m_menuFatigue, 18, 11, false);
            readRMSData(m_menuForm, 18, 12, false);
        } else {
            readRMSData(m_gmodePlayerStats, 256, 14, false);
            readRMSData(m_menuFatigue, 18, 15, false);
        }


        for (int i = 0; i < 18; i++) {
            m_currentLineup[0][i] = m_seasonStorage[(5 + i)];
        }

        for (int i = 0; i < 18; i++) {
            if ((i < 11) && ((m_gmodePlayerStats[(m_currentLineup[0][i])] & 0x1F8) > 0)) {
                m_workArray[144] = 0;
                lineupSetupPlayers(false);
                int playerType = GameFormation.getPlayerType(m_workArray[(11 + i)]);

                m_workArray[144] = 1;
                lineupSetupPlayers(false);
                int newLineupLoc = 11;

                int format = 0;
                // search the substitutes for a replacement, relaxing suitability each pass
                while (true) {
                    boolean selStatus = false;
                    for (int p = 0; p < 11; p++) {
                        if ((m_currentLineup[0][p] == newLineupLoc) || ((m_gmodePlayerStats[(m_currentLineup[0][newLineupLoc])] & 0x1F8) > 0)
                                || !isplayerSuitable(playerType, GameFormation.getPlayerType(m_workArray[(146 + (newLineupLoc - 11))]), format)) {
                            selStatus = true;
                            newLineupLoc++;
                            break;
                        }
                    }
                    if (newLineupLoc == 18) {
                        if (format != 2) {
                            newLineupLoc = 11;
                            format++;
                        }
                    }
                    if (!selStatus || newLineupLoc >= 18) {
                        int l = m_currentLineup[0][i];
                        m_currentLineup[0][i] = m_currentLineup[0][newLineupLoc];
                        m_currentLineup[0][newLineupLoc] = l;

                        l = m_menuForm[i];
                        m_menuForm[i] = m_menuForm[newLineupLoc];
                        m_menuForm[newLineupLoc] = l;

                        l = m_menuFatigue[i];
                        m_menuFatigue[i] = m_menuFatigue[newLineupLoc];
                        m_menuFatigue[newLineupLoc] = l;


                        writeRMSData(m_menuForm, 18, 12, false);
                        writeRMSData(m_menuFatigue, 18, 11, false);
                        m_seasonStorage[(5 + i)] = m_currentLineup[0][i];
                        m_seasonStorage[(5 + newLineupLoc)] = m_currentLineup[0][newLineupLoc];
                        break;
                    }
                }
            }
        }




        resetPlayerMenuStatusFlags(true);
        m_globalArray[202] = m_seasonStorage[205];
        m_globalArray[203] = m_seasonStorage[206];

        m_globalArray[191] = m_seasonStorage[258];
        m_globalArray[192] = m_seasonStorage[259];

        m_globalArray[5] = m_seasonStorage[202];
        m_globalArray[6] = m_seasonStorage[203];
        m_globalArray[7] = m_seasonStorage[204];

        if (europeanCupIsCurrentFixtureEuropeanCupGame()) {
            m_globalArray[194] = 4;
            m_cupStorage[0] = (byte) m_seasonStorage[0];
            m_cupStorage[1] = (byte) m_seasonStorage[1];

            cupSetupTeamNames();
            cupGetFixture();
            cupSaveData();
        } else {
            fixture_Gen(m_seasonStorage[201], m_seasonStorage[3]);
            findMyFixture();
        }

        saveSeasonData();
    }

    public static void calculateProStats() {
        int playerIndex = GameLogic.getPlayerTeam();
        m_ingameBeAProStats[2] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][66];
        m_ingameBeAProStats[0] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][62];
        m_ingameBeAProStats[4] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][74];
        m_ingameBeAProStats[3] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][64] + GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][65];
        m_ingameBeAProStats[1] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][67];
        m_ingameBeAProStats[6] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][75];
        m_ingameBeAProStats[5] = (GameAI.m_teamStorage[playerIndex][7] == 0) ? 0 : (GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][73] * 100) / GameAI.m_teamStorage[playerIndex][7];
    }

    private static void initPreMatchHeader() {
        int team1 = m_workArray[0];
        int team2 = m_workArray[3];
        int team1c = m_workArray[1];
        int team2c = m_workArray[2];

        if (m_menuMatchType == 2) {
            getMenuString(m_s_codedTextArray[0][16], 0, 17, 0);

            getMenuString(m_s_codedTextArray[0][17], 0, 9, 0);
        } else if (m_menuMatchType == 1) {
            if (europeanCupIsCurrentFixtureEuropeanCupGame()) {
                getMenuString(m_s_codedTextArray[0][16], 0, 127, 0);
                initPreMatchCuproundString(17);
            } else if (m_seasonStorage[207] == 2) {
                getMenuString(m_s_codedTextArray[0][16], 0, 395, 0);
                initPreMatchCuproundString(17);
            } else {
                getMenuString(m_s_codedTextArray[0][16], 0, 244, (m_seasonStorage[1] / 2 * 2) + m_seasonStorage[2]);
                setupValueInCodedArray(0, 20, (m_seasonStorage[201] + 1));
                m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 223, 0);
            }
        } else if (m_menuMatchType == 5) {
            m_s_codedTextArray[0][16] = m_cupName;
            initPreMatchCuproundString(17);

        }
        loadTeamBadges(0, team1);
        loadTeamBadges(1, team2c);
        for (int k = 0; k < 2; k++) {
            copyInTeamName(1 - k, (m_workArray[(k * 2)]), teamDataGetTeamDataOffset(m_workArray[(k * 2)], m_workArray[(k * 2 + 1)]), 14 + k, false);
        }

        m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
        m_resourceImages[2] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17, 1, false);
        if (m_menuMatchType != 2) {
            m_workArray[20] = 2;
        }
    }

    private static void initPreMatchCuproundString(int textIndex) {
        int stage = 0;
        if (m_cupStorage[30] > 8) {
            stage = 0;
        } else {
            switch (m_cupStorage[30]) {
                case 2:
                    stage = 3;
                    break;
                case 4:
                    stage = 2;
                    break;
                case 8:
                    stage = 1;
            }
        }
        setupValueInCodedArray(0, 20, (m_cupStorage[26] + 1));
        m_s_codedTextArray[0][textIndex] = getMenuStringCoded(m_s_codedTextArray[0][textIndex], 0, 389, stage);
    }

    private static void calendarPopulate(int startWeek, int endWeek, int textIndex, int maxEntries, boolean firstWeek, boolean skipTransfer) {
        int week;

        int x = 0;
        for (week = (startWeek); (x < maxEntries) && (week < endWeek); ++week) {
            if (skipTransfer) {
                skipTransfer = false;
            } else if (doesTransferWindowOpenThisGameWeek(week)) {
                m_s_codedTextArray[0][(textIndex + x)] = getMenuStringCoded(m_s_codedTextArray[0][(textIndex + x)], 0, 430, 0);
                m_workArray[(154 + x)] = 1;
                m_workArray[(x)] = 12;
                ++x;
            } else if (doesTransferWindowCloseThisGameWeek(week)) {
                m_s_codedTextArray[0][(textIndex + x)] = getMenuStringCoded(m_s_codedTextArray[0][(textIndex + x)], 0, 430, 0);
                m_workArray[(154 + x)] = 1;
                m_workArray[(x)] = 13;
                ++x;
            }

            if (firstWeek) {
                firstWeek = false;
                if (x < maxEntries) {
                    m_workArray[(154 + x)] = 1;
                    calendarGetGameRoundOpponentString(week, (textIndex + x), false);
                    m_workArray[(x)] = (m_seasonStorage[1] / 2 * 2) + m_seasonStorage[2];
                    ++x;
                }
            } else if (x < maxEntries) {
                boolean z = calendarGetGameRoundOpponentString(week, (textIndex + x), true);
                if (z) {
                    m_workArray[(154 + x)] = 1;
                    m_workArray[(x)] = 0xA;
                } else {
                    m_workArray[(154 + x)] = 1;
                    m_workArray[(x)] = (m_seasonStorage[1] / 2 * 2) + m_seasonStorage[2];
                }

                ++x;
                if (z && x < maxEntries) {
                    calendarGetGameRoundOpponentString(week, (textIndex + x), false);
                    m_workArray[(154 + x)] = 1;
                    m_workArray[(x)] = (m_seasonStorage[1] / 2 * 2) + m_seasonStorage[2];
                    ++x;
                }
            }
        }
        for (int i = 0; i < maxEntries; ++i) {
            m_workArray[(74 + i)] = 1;
        }
        if (x < maxEntries) {
            for (int i = x; i < maxEntries; i++) {
                m_workArray[(74 + i)] = 0;
            }
        }
    }

    private static int calendarGetFixturesRemaining(int startWeek, int endWeek, int maxEntries, boolean firstWeek, boolean skipTransfer) {
        int x = 0;
        for (int week = (startWeek); (x < maxEntries) && (week < endWeek); ++week) {
            if (skipTransfer) {
                skipTransfer = false;
            } else if (doesTransferWindowOpenThisGameWeek(week)) {
                ++x;
            } else if (doesTransferWindowCloseThisGameWeek(week)) {
                ++x;
            }

            if (firstWeek) {
                firstWeek = false;
                if (x < maxEntries) {
                    ++x;
                }
            } else if (x < maxEntries) {
                ++x;
                boolean z = false;
                z = europeanCupIsGameWeekEuropeanCupGame(week) != -1;
                if (z && x < maxEntries) {
                    ++x;
                }
            }
        }
        return x;
    }

    private static boolean calendarGetGameRoundOpponentString(int week, int textIndex, boolean checkCup) {
        int team = 0;
        int group = 0;

        int round = -1;
        if (checkCup) {
            round = europeanCupIsGameWeekEuropeanCupGame(week);
        }

        if (round != -1) {

            if (round != m_cupStorage[26]) {
                int x = 0;
                if (round <= 1) {
                    x = 0;
                    setupValueInCodedArray(0, 20, (round + 1));
                } else {
                    x = round - 1;
                }
                m_s_codedTextArray[0][textIndex] = getMenuStringCoded(m_s_codedTextArray[0][textIndex], 0, 389, x);
                return true;
            } else {
                cupGetFixture();
                if (m_cupStorage[0] == m_globalArray[200]) {
                    group = m_globalArray[201];
                    team = m_globalArray[232];
                } else {
                    group = m_globalArray[200];
                    team = m_globalArray[230];
                }
            }
        } else {
            fixture_Gen(week, m_seasonStorage[3]);
            for (int i = 0; i < (m_seasonStorage[3] / 2); ++i) {
                if ((((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] >> 4) == m_seasonStorage[0]) && ((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] & 0xF) == m_seasonStorage[1])) || (((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][1])] >> 4) == m_seasonStorage[0]) && ((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][1])] & 0xF) == m_seasonStorage[1]))) {
                    if (((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] >> 4) == m_seasonStorage[0]) && ((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] & 0xF) == m_seasonStorage[1])) {
                        team = m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][1])] & 0xF;
                        group = m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][1])] >> 4;
                    } else {
                        team = m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] & 0xF;
                        group = m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] >> 4;
                    }
                }
            }
        }
        copyInTeamName(0, team, teamDataGetTeamDataOffset(team, group), textIndex, false);
        if (round != -1) {
            return true;
        } else {
            return false;
        }
    }
}
