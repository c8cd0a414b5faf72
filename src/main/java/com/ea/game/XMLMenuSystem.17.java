package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants {
    private static int[][] m_menuTeamStats = new int[2][6];

    private static int[] m_menuPlrStats = new int[6];

    public static int[] m_seasonStorage;

    public static int m_selectedLanguage = -1;

    public static int m_menuRefreshCount;

    public static SDKGraphics m_menuGraphics;

    public static DDImage m_resourceImages[];

    public static int m_globalArray[];

    public static int m_workArray[];

    private static byte m_workRangeArray[];

    private static int m_selection;

    public static int m_currMenu;

    public static SDKString tmpBuffer = new SDKString(500, 0);

    public static SDKString m_s_codedTextArray[][];

    private static byte m_teamData[];

    public static int m_shirts[];

    private static byte m_shirtColours[][];

    private static byte m_smallshirtColours[];

    private static int m_formationPlayers[][];

    public static int m_menuMatchType;

    public static int m_menuSeasonType;

    private static int m_horOffset;

    private static int m_leagueLookup[][] = new int[2][24];

    private static int m_playerListStart = 3;

    private static int m_offsetDraw;

    private static byte m_textEntry[] = new byte[17];

    private static int m_textEntryLen = 0;

    public static byte m_cupStorage[] = new byte[49];

    private static boolean onPositionOverride(int itemType, int as[], int itemId) {
        int xOffset = as[0];
        int yOffset = as[1];
        int width = as[2];
        int height = as[3];
        boolean flag = true;
        switch (itemType) {
        case 1:
            if (itemId == 40) {
                cupDrawTree(m_menuGraphics);
            } else if (itemId == 42) {
                // season progress bar
                m_menuGraphics.setClip(0, 0, 180, 320);
                int matchesPerSeason;
                if (m_seasonStorage[207] == 2) {
                    matchesPerSeason = 3;
                } else {
                    matchesPerSeason = m_seasonStorage[3] - 1;
                }
                if (m_seasonStorage[207] != 2) {
                    m_menuGraphics.setColor(3115577);
                    if (m_globalArray[71] == 1) {
                        int xItem1 = xOffset + ((m_seasonStorage[3] - 1 >> 1) - 1) * width / (m_seasonStorage[3] - 1);
                        int xItemSize1 = xOffset + ((m_seasonStorage[3] - 1 >> 1) - 1 + 3) * width / (m_seasonStorage[3] - 1) - xItem1;
                        m_menuGraphics.fillRect(xItem1, yOffset + 1, xItemSize1 + 1, height - 1);
                    }
                }
                if (m_seasonStorage[207] == 1 && m_globalArray[72] == 1) {
                    m_menuGraphics.setColor(3115577);
                    m_menuGraphics.fillRect(xOffset, yOffset, width, height);
                }
                m_menuGraphics.setColor(16765440);
                int endX = m_seasonStorage[201] * width / matchesPerSeason;
                m_menuGraphics.fillRect(xOffset, yOffset + 3 + 1, endX + 1, height - 6 - 1);
                m_menuGraphics.setColor(12567496);
                m_menuGraphics.drawRoundRect(xOffset, yOffset, width, height, 5, 5);
                m_menuGraphics.setColor(12567496);
                for (int i2 = 0; i2 < matchesPerSeason - 1; i2++) {
                    int xItem2 = xOffset + (i2 + 1) * width / matchesPerSeason;
                    m_menuGraphics.drawLine(xItem2, yOffset, xItem2, yOffset + 3);
                    m_menuGraphics.drawLine(xItem2, yOffset + height, xItem2, yOffset + height - 3);
                }
            } else if (itemId == 41) {
                m_menuGraphics.setClip(xOffset, yOffset, width, height);
                m_resourceImages[50].drawFrame(m_menuGraphics, xOffset, yOffset, 0, 0, 20, 0);
                for (int i2 = 1; i2 < 11; i2++) {
                    int frameNum = 0;
                    if (GameFormation.m_posFormationIndexExample[m_workArray[3]] == GameFormation.playerFormationPlayerTypes[GameFormation.m_posFormationExample[m_workArray[3]]][i2]) frameNum = 1;
                    m_resourceImages[51].drawFrame(m_menuGraphics, xOffset + m_formationPlayers[i2][0], yOffset + m_formationPlayers[i2][1], m_formationPlayers[i2][2] * 2 + frameNum, 0, 3, 0);
                }
            } else if (itemId == 43 || itemId == 44 || itemId == 46) {
                // hexagonal stats chart
                int values[] = new int[12];
                int topLeftX = xOffset + (width >> 1) - 1;
                int topLeftY = yOffset + (height >> 1) - 1;
                int adj[] = {
                        3, 0, 4, 1, 5, 2
                };
                int adj2[] = {
                        5, 0, 4, 1, 2, 3
                };
                int i2 = 0;
                m_menuGraphics.setClip(0, 0, 180, 320);
                m_resourceImages[43].drawFrame(m_menuGraphics, xOffset, yOffset, 0, 0, 20, 0);
                m_resourceImages[43].drawFrame(m_menuGraphics, xOffset, yOffset, m_selectedLanguage + 1, 0, 20, 0);
                if (itemId != 43 && itemId != 46) {
                    int max;
                    if (m_currMenu != 23 && m_currMenu != 64) {
                        max = 1;
                    } else {
                        max = 2;
                    }
                    int as2[] = m_menuTeamStats[0];
                    if (m_currMenu == 0 && m_selection >= m_playerListStart) {
                        m_menuPlrStats[0] = m_workArray[33 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[1] = m_workArray[44 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[2] = m_workArray[181 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[3] = m_workArray[66 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[4] = m_workArray[55 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[5] = m_workArray[170 + (m_selection - m_playerListStart)];
                        as2 = m_menuPlrStats;
                    } else if (m_currMenu == 48 && m_selection >= 1) {
                        if (m_workArray[144] == 0) {
                            int playerIndex = m_selection - 1;
                        } else {
                            int playerIndex = m_selection - 1 + 11;
                        }
                        m_menuPlrStats[0] = m_workArray[33 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[1] = m_workArray[44 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[2] = m_workArray[181 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[3] = m_workArray[66 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[4] = m_workArray[55 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[5] = m_workArray[170 + (m_selection - (m_playerListStart - 1))];
                        as2 = m_menuPlrStats;
                    }
                    for (int team = 0; team < max; team++) {
                        if (m_currMenu == 48) {
                            if (m_selection < 1) {
                                as2 = m_menuTeamStats[team];
                            }
                        } else if (m_currMenu != 0 || m_selection <= 1) {
                            as2 = m_menuTeamStats[team];
                        }
                        // use the secondary shirt colour when the primary one is too dark
                        if ((m_shirts[team * 2] >> 16 & 255) <= 128 && (m_shirts[team * 2] >> 8 & 255) <= 128 && (m_shirts[team * 2] & 255) <= 128) {
                            if ((m_shirts[team * 2 + 1] >> 16 & 255) <= 128 && (m_shirts[team * 2 + 1] >> 8 & 255) <= 128 && (m_shirts[team * 2 + 1] & 255) <= 128) m_menuGraphics.setColor(12583104);
                            else m_menuGraphics.setColor(m_shirts[team * 2 + 1]);
                        } else {
                            m_menuGraphics.setColor(m_shirts[team * 2]);
                        }
                        i2 = 0;
                        for (int l = 0; l < 3; l++) {
                            for (int r = 0; r < 2; r++) {
                                int i3 = adj[i2];
                                int length = (as2[i2] - 0) * 20 / 90;
                                int sign = r == 0 ? 1 : -1;
                                values[i3 * 2 + 0] = topLeftX + sign * (length * DDMath.sin(l * 42) >> 16);
                                values[i3 * 2 + 1] = topLeftY + sign * (length * DDMath.cos(l * 42) >> 16);
                                i2++;
                            }
                        }
                        for (int k = 0; k < 6; k++) {
                            int x1 = values[k * 2];
                            int y1 = values[k * 2 + 1];
                            int x2;
                            int y2;
                            if (k == 5) {
                                x2 = values[0];
                                y2 = values[1];
                            } else {
                                x2 = values[(k + 1) * 2];
                                y2 = values[(k + 1) * 2 + 1];
                            }
                            int x1L = DDMath.sin(k * 42) >> 16;
                            int y1L = DDMath.cos(k * 42) >> 16;
                            int x2L;
                            int y2L;
                            if (k == 5) {
                                x2L = DDMath.sin(0) >> 16;
                                y2L = DDMath.cos(0) >> 16;
                            } else {
                                x2L = DDMath.sin(k * 42) >> 16;
                                y2L = DDMath.cos(k * 42) >> 16;
                            }
                            m_menuGraphics.drawLine(x1, y1, x2, y2);
                            m_menuGraphics.drawLine(x1 + x1L, y1 + y1L, x2 + x2L, y2 + y2L);
                        }
                    }
                } else {
                    m_menuGraphics.setColor(15391244);
                    int statBase;
                    if (itemId == 46) {
                        statBase = 56;
                    } else {
                        statBase = 62;
                    }
                    for (int l = 0; l < 3; l++) {
                        for (int r = 0; r < 2; r++) {
                            int i3 = adj[i2];
                            int i4 = adj2[i2];
                            int length = (DDMath.max(DDMath.min(m_globalArray[statBase + i4], 100), 40) - 40) * 20 / 60;
                            int sign = r == 0 ? 1 : -1;
                            values[i3 * 2 + 0] = topLeftX + sign * (length * DDMath.sin(l * 42) >> 16);
                            values[i3 * 2 + 1] = topLeftY + sign * (length * DDMath.cos(l * 42) >> 16);
                            i2++;
                        }
                    }
                    for (int k = 0; k < 6; k++) {
                        int x1 = values[k * 2];
                        int y1 = values[k * 2 + 1];
                        int x2;
                        int y2;
                        if (k == 5) {
                            x2 = values[0];
                            y2 = values[1];
                        } else {
                            x2 = values[(k + 1) * 2];
                            y2 = values[(k + 1) * 2 + 1];
                        }
                        m_menuGraphics.drawLine(x1, y1, x2, y2);
                    }
                    m_menuGraphics.setColor(783090);
                    int idx = 0;
                    for (int l = 0; l < 3; l++) {
                        for (int r = 0; r < 2; r++) {
                            int i3 = adj[idx];
                            int i4 = adj2[idx];
                            int length = (DDMath.max(DDMath.min(m_globalArray[33 + i4], 100), 40) - 40) * 20 / 60;
                            int sign = r == 0 ? 1 : -1;
                            values[i3 * 2 + 0] = topLeftX + sign * (length * DDMath.sin(l * 42) >> 16);
                            values[i3 * 2 + 1] = topLeftY + sign * (length * DDMath.cos(l * 42) >> 16);
                            idx++;
                        }
                    }
                    for (int k = 0; k < 6; k++) {
                        int x1 = values[k * 2];
                        int y1 = values[k * 2 + 1];
                        int x2;
                        int y2;
                        if (k == 5) {
                            x2 = values[0];
                            y2 = values[1];
                        } else {
                            x2 = values[(k + 1) * 2];
                            y2 = values[(k + 1) * 2 + 1];
                        }
                        m_menuGraphics.drawLine(x1, y1, x2, y2);
                    }
                }
            }
            if (itemId == 1) {
                as[0] = (short) as[4];
                as[1] = (short) (as[5] + as[7] / 2 - as[3] / 2);
            }
            if (itemId >= 2 && itemId <= 11) {
                // place the player marker on its formation line
                int row = 0;
                int max = 0;
                int maxN = GameFormation.m_formationsList[m_workArray[1]][0];
                int n = 0;
                itemId--;
                for (int i2 = 0; i2 < maxN; i2++) {
                    if (itemId <= GameFormation.m_formationsList[m_workArray[1]][i2 + 1]) {
                        row = itemId;
                        max = GameFormation.m_formationsList[m_workArray[1]][i2 + 1];
                        break;
                    }
                    itemId -= GameFormation.m_formationsList[m_workArray[1]][i2 + 1];
                    n++;
                }
                as[0] = (short) (as[4] + 32015 * (n + 1) / (maxN + 1) * as[6] / 32015);
                as[1] = (short) (as[5] + 24622 * row / (max + 1) * as[7] / 24622);
                m_menuGraphics.setClip(0, 0, 240, 320);
                m_menuGraphics.setColor(16711680);
                m_menuGraphics.drawRect(as[0], as[1], 1, 1);
                as[1] -= as[3] / 2 - 1;
            }
            if (itemId == 30) {
                as[0] = (short) (as[4] + (as[6] - as[2]) / 2);
                as[1] = (short) (as[5] + (as[7] - as[3]) / 4);
                if (m_workArray[1] == 4) {
                    as[1] -= (short) ((as[7] - as[3]) / 6);
                }
                if (m_workArray[1] == 3) {
                    as[1] -= (short) ((as[7] - as[3]) / 8);
                }
            } else if (itemId == 31) {
                as[0] = (short) (as[4] + (as[6] - as[2]) / 2);
                as[1] = (short) (as[5] + (as[7] - as[3]) * 3 / 4);
                if (m_workArray[1] == 4) {
                    as[1] += (short) ((as[7] - as[3]) / 4);
                }
                if (m_workArray[1] == 3) {
                    as[1] += (short) ((as[7] - as[3]) / 8);
                }
            } else if (itemId == 32) {
                as[0] = (short) (as[4] + (as[6] - as[2]) * 3 / 4);
                as[1] = (short) (as[5] + (as[7] - as[3]) / 2);
                if (m_workArray[1] == 3) {
                    as[0] -= (short) ((as[6] - as[2]) / 8);
                }
            }
            if (m_workArray[1] == 1 && itemId >= 30 && itemId <= 32) {
                as[0] -= (short) ((as[6] - as[2]) / 8);
            }
            break;
        case 3:
            if (itemId == 10) {
                int as1[] = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][GameAI.m_manOfTheMatch];
                int drawFlags = (as1[50] >> 5 & 3) << 9 | GameLogic.getPlayerTeam() << 8 | 0 | 0 | (as1[50] >> 3 & 3) << 3 | (as1[50] >> 1 & 3) << 1 | as1[50] & 1;
                GameRender.playerDraw(m_menuGraphics, xOffset - GameRender.m_playerWidth + width / 2, yOffset, 131, drawFlags, false);
            }
            break;
        default:
            break;
        }
        if (m_horOffset > 0) {
            as[0] += m_offsetDraw;
        }
        if (m_offsetDraw < m_horOffset) {
            m_offsetDraw += 1;
            m_menuRefreshCount = 3;
        }
        return flag;
    }

    private static void gotoLeagueMode() {
        GameLogic.m_gameMode = 1;
        m_globalArray[194] = 2;
        if (!loadSeasonData()) {
            for (int i = 0; i < 260; i++) {
                m_seasonStorage[i] = 0;
            }
        }
        if (m_menuSeasonType == 2 && m_seasonStorage[200] == 1 && m_seasonStorage[207] == 2) {
            cupLoadData();
        } else if (m_seasonStorage[256] == 1) {
            cupLoadData();
        }
        if (m_seasonStorage[200] == 0) {
            resetSeasonPlayerData(true);
            if (m_menuSeasonType == 1) {
                setMenu(22);
            } else {
                m_seasonStorage[200] = 1;
                resetSeasonPlayerData(true);
                for (int i = 0; i < 260; i++) {
                    m_seasonStorage[i] = 0;
                }
                saveSeasonData();
                setMenu(40);
            }
        } else {
            setMenu(17);
        }
    }

    private static void gotoCupMode() {
        m_textEntryLen = 0;
        for (int i = 0; i < 16; i++) {
            m_textEntry[i] = 0;
        }
        m_menuMatchType = 5;
        GameLogic.m_gameMode = 1;
        m_globalArray[194] = 4;
        m_cupStorage[25] = 0;
        cupLoadData();
        if (m_cupStorage[25] == 0) {
            resetSeasonPlayerData(true);
            setMenu(52);
        } else {
            setMenu(17);
        }
    }

    private static boolean loadSeasonData() {
        int i2 = 0;
        int ret;
        if (m_menuSeasonType == 1) {
            ret = readRMSData(m_seasonStorage, 260, 9, false);
        } else {
            ret = readRMSData(m_seasonStorage, 260, 13, false);
        }
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 24; j++) {
                m_leagueLookup[i][j] = m_seasonStorage[208 + i2];
                i2++;
            }
        }
        return ret == 0;
    }

    private static int getSeasonMenu() {
        if (m_menuSeasonType == 1) {
            return 24;
        }
        return 58;
    }

    private static int getInitialSeasonMenu() {
        if (m_menuSeasonType == 1) {
            return 22;
        }
        return 40;
    }

    private static void saveSeasonData() {
        int i2 = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 24; j++) {
                m_seasonStorage[208 + i2] = m_leagueLookup[i][j];
                i2++;
            }
        }
        if (m_menuSeasonType == 1) {
            writeRMSData(m_seasonStorage, 260, 9, false);
        } else {
            writeRMSData(m_seasonStorage, 260, 13, false);
        }
    }

    public static void setupValueInCodedArray(int i, int i1, int i2) {
        tmpBuffer.setLength(0);
        tmpBuffer.append(i2);
        m_s_codedTextArray[i][i1] = tmpBuffer.toSDKString();
    }

    private static void setupTeamSelection(boolean flag) {
        if (m_currMenu != 51) {
            setupLeagueTeamNames(0, m_workArray[0], false);
        }
        int i = m_workArray[0];
        int j = m_workArray[1];
        int k = 0;
        int l = 0;
        int i1 = m_teamData[teamDataGetInt(m_workArray[0] * 4 + 1)];
        m_workRangeArray[1] = (byte)(i1 | 0x80);
        if (flag) {
            if (m_currMenu != 51) {
                setupLeagueTeamNames(1, m_workArray[2], false);
            }
            k = m_workArray[2];
            l = m_workArray[3];
            i1 = m_teamData[teamDataGetInt(m_workArray[2] * 4 + 1)];
            m_workRangeArray[3] = (byte)(i1 | 0x80);
        }
        setupShirtColours(i, j, k, l, flag, true, false);
        setupShirtColours(i, j, k, l, flag, true, true);
        loadTeamBadges(0, m_workArray[0]);
        if (flag) {
            loadTeamBadges(1, m_workArray[2]);
        }
        for (int j1 = 0; j1 < 2; j1++) {
            m_menuTeamStats[j1] = getTeamStats(m_workArray[j1 * 2], m_workArray[j1 * 2 + 1]);
        }
        m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
        if (flag) {
            m_resourceImages[2] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17, 1, false);
        }
    }

    private static void checkTeamSelection(int i, int j) {
        int k;
        byte pt;
        if (m_currMenu == 51) {
            k = 1;
            pt = m_teamData[teamDataGetInt(m_workArray[k - 1] * 4 + 1)];
            if ((m_selection & 1) == 0) {
                m_workArray[k] = 0;
                m_workRangeArray[k] = (byte)(pt | 0x80);
                setupLeagueTeamNames(0, m_workArray[k - 1], false);
            }
        } else {
            k = m_selection / 2 * 2 + 1;
            pt = m_teamData[teamDataGetInt(m_workArray[k - 1] * 4 + 1)];
            if ((m_selection & 1) == 0) {
                m_workArray[k] = 0;
                m_workRangeArray[k] = (byte)(pt | 0x80);
                setupLeagueTeamNames(m_selection / 2, m_workArray[k - 1], false);
            }
        }
        if (m_workArray[k] < 0) {
            m_workArray[k] = pt - 1;
        }
        if (m_workArray[k] >= pt) {
            m_workArray[k] = 0;
        }
        setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], j == 2, true, false);
        setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], j == 2, true, true);
        m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
        loadTeamBadges(0, m_workArray[0]);
        if (j == 2) {
            loadTeamBadges(1, m_workArray[2]);
        }
        if (j == 2) {
            m_resourceImages[2] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17, 1, false);
        }
        for (int l = 0; l < j; l++) {
            m_menuTeamStats[l] = getTeamStats(m_workArray[l * 2], m_workArray[l * 2 + 1]);
        }
        if (m_menuMatchType == 4) {
            m_workArray[15] = 1;
            m_workArray[16] = 0;
            if (j == 2) {
                m_workArray[17] = 1;
                m_workArray[18] = 0;
            }
        } else {
            customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
            if (j == 2) {
                customTeamCheckForCustomBadge(false, m_workArray[2], m_workArray[3]);
            }
        }
    }
}
