package com.ea.game;
import com.ea.sdk.SDKString;

import java.util.Random;

class XMLMenuSystem implements IStringConstants {

    public static int[] m_seasonStorage;
    public static boolean m_resultsInitialised = false;

    private static Random m_randInst;
    public static int m_menuSystemID;
    public static int[] m_menuForm = new int[18];
    public static int m_menuTextBlockNumLines;
    public static int m_menuTextBlockStart;
    public static int m_menuTextBlockStep;
    public static int[] m_globalArray;
    public static int[] m_workArray;
    private static int m_selectionNumber;
    public static int m_currMenu;
    private static int[] m_scrollValues = new int[10];
    public static SDKString[] m_teamNames = new SDKString[2];
    public static SDKString[] m_teamNamesLong = new SDKString[2];
    public static int[] m_gmodePlayerStats;
    private static byte[] m_teamData;
    private static byte[][] m_fixtures;
    private static int[][] m_kitColours;
    public static int m_menuMatchType;
    public static int m_menuSeasonType;
    public static int m_menuLeaguePosPlr;
    public static int m_menuLeaguePosCpu;
    public static int m_menuLeaguePointsPlr;
    public static int m_menuLeaguePointsCpu;
    public static boolean m_gameInProgress = false;
    public static boolean m_playerTeamHome;
    public static int[] m_menuFatigue;
    public static byte[] m_cupStorage = new byte[49];
    private static int m_calendarStartWeekNum;
    private static boolean m_calendarIgnoreFirstEuroGame;
    private static boolean m_calendarIgnoreFirstTransferWindowMessage;
    public static int[][] m_currentLineup;

    private static void setupTeamAndPlayerData() {
        m_playerTeamHome = true;
        if (m_menuMatchType == 4) {
            m_playerTeamHome = GameLogic.getPlayerTeam() == 0;
        }
        GameAI.resetAllPlayerData();
        int homeLeague = m_globalArray[230];
        int awayLeague = m_globalArray[232];
        int homeTeam = m_globalArray[200];
        int awayTeam = m_globalArray[201];
        if ((m_menuMatchType == 5 || europeanCupIsCurrentFixtureEuropeanCupGame()) && (homeLeague != m_cupStorage[1] || homeTeam != m_cupStorage[0])) {
            m_playerTeamHome = false;
        }
        int homeLeagueIndex = 0;
        int awayLeagueIndex = 0;
        for (int t = 0; t < 2; t++) {
            m_teamNames[t] = new SDKString();
            m_teamNamesLong[t] = new SDKString();
        }
        if (m_globalArray[194] == 2) {
            if ((m_menuSeasonType == 2 && m_seasonStorage[207] == 0) || m_menuSeasonType == 1) {
                if (europeanCupIsCurrentFixtureEuropeanCupGame()) {
                    cupGetFixture();
                } else {
                    findMyFixture();
                }
                homeTeam = m_globalArray[233];
                awayTeam = m_globalArray[234];
                homeLeagueIndex = getLeagueLookupIndex(m_globalArray[230], homeTeam);
                awayLeagueIndex = getLeagueLookupIndex(m_globalArray[232], awayTeam);
            }
            m_menuMatchType = 1;
            setupLeagueData();
            if (m_seasonStorage[0] == homeTeam && m_seasonStorage[1] == homeLeague) {
                m_menuLeaguePosPlr = getleaguePosition(homeLeagueIndex);
                m_menuLeaguePosCpu = getleaguePosition(awayLeagueIndex);
                m_menuLeaguePointsPlr = getleaguePoints(homeLeagueIndex);
                m_menuLeaguePointsCpu = getleaguePoints(awayLeagueIndex);
                m_gmodePlayerStats[60] = awayTeam | awayLeague << 8;
            } else {
                m_playerTeamHome = false;
                m_menuLeaguePosPlr = getleaguePosition(awayLeagueIndex);
                m_menuLeaguePosCpu = getleaguePosition(homeLeagueIndex);
                m_menuLeaguePointsPlr = getleaguePoints(awayLeagueIndex);
                m_menuLeaguePointsCpu = getleaguePoints(homeLeagueIndex);
                m_gmodePlayerStats[60] = homeTeam | homeLeague << 8;
            }
        }
        int[] teamInfo = new int[12];
        setupShirtColours(homeLeague, homeTeam, awayLeague, awayTeam, true, false, false);
        int homeTeamOffset = teamDataGetTeamDataOffset(homeLeague, homeTeam);
        int homeLeagueRef = homeLeague;
        int homeTeamRef = homeTeam;
        if (homeLeague == 10) {
            getMenuString(m_teamNamesLong[0], 0, 272, homeTeam);
            getMenuString(m_teamNames[0], 0, 282, homeTeam);
        } else {
            m_teamNames[0] = makeUTF16StringFromBytes(m_teamData, homeTeamOffset + 16, 3);
            m_teamNamesLong[0] = makeUTF16StringFromBytes(m_teamData, homeTeamOffset + 0, teamDataGetTeamNameLength(homeLeague, homeTeam));
        }
        teamInfo[0] = 1;
        if (m_globalArray[194] == 2) {
            if (homeTeam == m_seasonStorage[0]) {
                teamInfo[1] = (byte) m_globalArray[202];
                teamInfo[2] = (byte) m_globalArray[203];
            } else {
                teamInfo[1] = m_teamData[homeTeamOffset + 27] >> 4 & 0xf;
                teamInfo[2] = 1;
            }
        } else {
            teamInfo[1] = (byte) m_globalArray[202];
            teamInfo[2] = (byte) m_globalArray[203];
        }
        teamInfo[3] = 0;
        teamInfo[4] = 0;
        int homeKitIndex = 0;
        for (int k = 0; k < 5; k++) {
            teamInfo[5 + k] = m_kitColours[homeKitIndex][k];
        }
        teamInfo[10] = teamDataGetTeamRating(homeLeagueRef, homeTeamRef);
        GameLogic.updateTeamData(0, teamInfo);
        homeTeamOffset += 30;
        loadSquadData(0, homeTeamOffset, teamInfo, m_playerTeamHome, false);
        int awayTeamOffset = teamDataGetTeamDataOffset(awayLeague, awayTeam);
        int awayLeagueRef = awayLeague;
        int awayTeamRef = awayTeam;
        if (awayLeague == 10) {
            getMenuString(m_teamNamesLong[1], 0, 272, awayTeam);
            getMenuString(m_teamNames[1], 0, 282, awayTeam);
        } else {
            m_teamNamesLong[1] = makeUTF16StringFromBytes(m_teamData, awayTeamOffset + 0, teamDataGetTeamNameLength(awayLeague, awayTeam));
            m_teamNames[1] = makeUTF16StringFromBytes(m_teamData, awayTeamOffset + 16, 3);
        }
        teamInfo[0] = 0;
        if (m_globalArray[194] == 2) {
            if (awayTeam == m_seasonStorage[0]) {
                teamInfo[1] = (byte) m_globalArray[202];
                teamInfo[2] = (byte) m_globalArray[203];
            } else {
                teamInfo[1] = (m_teamData[awayTeamOffset + 27] >> 4) & 0xf;
                teamInfo[2] = 1;
            }
        } else {
            teamInfo[1] = (m_teamData[awayTeamOffset + 27] >> 4) & 0xf;
            teamInfo[2] = 1;
        }
        teamInfo[3] = 1;
        teamInfo[4] = 0;
        int awayKitIndex = 1;
        for (int k = 0; k < 5; k++) {
            teamInfo[5 + k] = m_kitColours[awayKitIndex][k];
        }
        teamInfo[10] = teamDataGetTeamRating(awayLeagueRef, awayTeamRef);
        GameLogic.updateTeamData(1, teamInfo);
        awayTeamOffset += 30;
        loadSquadData(1, awayTeamOffset, teamInfo, !m_playerTeamHome, false);
    }

    private static void fixture_Gen(int round, int teamCount) {

        int originalTeamCount = teamCount;
        if ((teamCount & 0x1) != 0) {
            teamCount++;
        }
        int roundSeed = m_seasonStorage[175 + round];
        int absSeed;
        if (roundSeed < 0) {
            absSeed = -roundSeed - 1;
        } else {
            absSeed = roundSeed;
        }
        int fixtureIndex = 0;
        int startOffset;
        if ((absSeed & 0x1) == 0) {
            startOffset = absSeed / 2;
        } else {
            startOffset = (teamCount - 1) / 2 + absSeed / 2 + 1;
        }
        for (int pair = 0; pair < teamCount / 2; pair++) {
            int slot = (startOffset + pair) % (teamCount - 1);
            int opponent;
            if (pair == 0) {
                if ((absSeed & 0x1) != 0) {
                    opponent = slot;
                    slot = teamCount - 1;
                } else {
                    opponent = teamCount - 1;
                }
            } else {
                opponent = (teamCount - 1 - pair + startOffset) % (teamCount - 1);
            }
            if (opponent >= originalTeamCount) {
                opponent = -1;
            }
            if (slot >= originalTeamCount) {
                slot = -1;
            }
            if (roundSeed < 0) {
                m_fixtures[fixtureIndex][0] = (byte) opponent;
                m_fixtures[fixtureIndex][1] = (byte) slot;
            } else {
                m_fixtures[fixtureIndex][0] = (byte) slot;
                m_fixtures[fixtureIndex][1] = (byte) opponent;
            }
            fixtureIndex++;
        }
    }

    private static void fixture_CalcResults(int defaultResult) {
        int byeSeen = 0;
        for (int j = 0; j < 12; j++) {
            m_workArray[74 + j] = 0;
        }
        for (int fixtureIndex = 0; fixtureIndex < m_seasonStorage[3] / 2; fixtureIndex++) {
            if (m_fixtures[fixtureIndex][0] == -1 || m_fixtures[fixtureIndex][1] == -1) {
                byeSeen = 1;
            }
            int savedIndex = fixtureIndex;
            if (byeSeen != 0) {
                fixtureIndex++;
            }
            int result;
            if ((seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][0]) != m_seasonStorage[1] || seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][0]) != m_seasonStorage[0]) && (seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][1]) != m_seasonStorage[1] || seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][1]) != m_seasonStorage[0])) {
                result = fixture_CalcMatchResult(seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][0]), seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][0]), seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][1]), seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][1]), false);
                m_workArray[90 + fixtureIndex] = 1;
                m_workArray[102 + fixtureIndex] = 1;
            } else {
                result = defaultResult;
                if (seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][0]) == m_seasonStorage[1] && seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][0]) == m_seasonStorage[0]) {
                    m_workArray[90 + fixtureIndex] = 4;
                    m_workArray[102 + fixtureIndex] = 1;
                } else {
                    m_workArray[90 + fixtureIndex] = 1;
                    m_workArray[102 + fixtureIndex] = 4;
                }
            }
            byte homeTeamId = m_fixtures[fixtureIndex][0];
            byte awayTeamId = m_fixtures[fixtureIndex][1];
            int homeGoals = result & 0xff;
            int awayGoals = result >> 16;
            fixtureIndex = savedIndex;
            m_workArray[10 + fixtureIndex * 4] = homeTeamId;
            m_workArray[11 + fixtureIndex * 4] = awayTeamId;
            m_workArray[12 + fixtureIndex * 4] = homeGoals;
            m_workArray[13 + fixtureIndex * 4] = awayGoals;
            m_workArray[74 + fixtureIndex] = 1;
            m_seasonStorage[150 + homeTeamId]++;
            m_seasonStorage[150 + awayTeamId]++;
            int homeBase = homeTeamId * 5;
            int awayBase = awayTeamId * 5;
            if (homeGoals == awayGoals) {
                m_seasonStorage[25 + homeBase]++;
                m_seasonStorage[25 + awayBase]++;
                m_seasonStorage[27 + homeBase]++;
                m_seasonStorage[27 + awayBase]++;
            } else if (homeGoals > awayGoals) {
                m_seasonStorage[25 + homeBase] += 3;
                m_seasonStorage[26 + homeBase]++;
                m_seasonStorage[28 + awayBase]++;
            } else {
                m_seasonStorage[25 + awayBase] += 3;
                m_seasonStorage[28 + homeBase]++;
                m_seasonStorage[26 + awayBase]++;
            }
            m_seasonStorage[29 + homeBase] += homeGoals - awayGoals;
            m_seasonStorage[29 + awayBase] += awayGoals - homeGoals;
        }
    }

    private static int fixture_CalcMatchResult(int league1, int team1, int league2, int team2, boolean knockout) {
        int[] goals = new int[2];
        goals[0] = 0;
        goals[1] = 0;
        int strength1 = m_teamData[teamDataGetTeamDataOffset(league1, team1) + 29];
        int strength2 = m_teamData[teamDataGetTeamDataOffset(league2, team2) + 29];
        strength1 += 2;
        if (strength1 > strength2) {
            strength1 += 25;
        } else if (strength2 > strength1) {
            strength2 += 25;
        }
        for (int round = 0; round < 6; round++) {
            int roll1 = strength1 + m_randInst.nextInt() % 100;
            int roll2 = strength2 + m_randInst.nextInt() % 100;
            if (roll1 > roll2 + 70) {
                goals[0]++;
            } else if (roll2 > roll1 + 70) {
                goals[1]++;
            }
        }
        if (knockout && goals[1] == goals[0]) {
            if (m_randInst.nextInt() % 100 > 50) {
                goals[0]++;
            } else {
                goals[1]++;
            }
        }
        int packed = goals[1] << 16 | goals[0];
        System.gc();
        return packed;
    }

    public static void resetSeasonPlayerData(boolean writeToStorage) {
        resetPlayerMenuData(false);
        for (int i = 0; i < 256; i++) {
            m_gmodePlayerStats[i] = 0;
        }
        for (int i = 0; i < 18; i++) {
            m_menuFatigue[i] = 25600;
        }
        m_gmodePlayerStats[61] = 0;
        m_gmodePlayerStats[63] = 0;
        m_gmodePlayerStats[65] = -101;
        m_gmodePlayerStats[69] = -101;
        setRandomPlayerInForm();
        resetPlayerForm();
        int formSlot = -1;
        int statsSlot;
        int fatigueSlot;
        if (m_menuMatchType == 5) {
            statsSlot = 6;
            fatigueSlot = 7;
            formSlot = 8;
        } else if (m_menuMatchType == 1 && m_menuSeasonType == 2) {
            statsSlot = 14;
            fatigueSlot = 15;
        } else {
            statsSlot = 10;
            fatigueSlot = 11;
            formSlot = 12;
        }
        if (writeToStorage) {
            writeRMSData(m_gmodePlayerStats, 256, statsSlot, false);
            writeRMSData(m_menuFatigue, 18, fatigueSlot, false);
            if (m_menuMatchType != 1 || m_menuSeasonType != 2) {
                writeRMSData(m_menuForm, 18, formSlot, false);
            }
        }
        resetPlayerMenuStatusFlags(false);
    }

    private static void setupPlayerStats() {
        int playerCount;
        int firstIndex;
        if (m_workArray[144] == 0) {
            playerCount = 11;
            firstIndex = 0;
        } else {
            playerCount = 7;
            firstIndex = 11;
        }
        for (int p = 0; p < playerCount; p++) {
            if (m_gameInProgress) {
                int sourceIndex;
                if (lineupCheckPlayerValid(firstIndex + p, GameLogic.getPlayerTeam()) == 3) {
                    sourceIndex = getPlayerLineupIDFromSquadID(firstIndex + p, false) - firstIndex;
                } else {
                    sourceIndex = p;
                }
                m_workArray[110 + p] = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][firstIndex + sourceIndex][66];
                m_workArray[121 + p] = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][firstIndex + p][58];
                if (m_workArray[121 + p] == 2) {
                    m_workArray[132 + p] = 1;
                } else {
                    m_workArray[132 + p] = 0;
                }
            } else {
                m_workArray[110 + p] = (m_gmodePlayerStats[20 + m_currentLineup[0][p + firstIndex]] & 0xff) >> 0;
                m_workArray[121 + p] = (m_gmodePlayerStats[20 + m_currentLineup[0][p + firstIndex]] & 0xff00) >> 8;
                m_workArray[132 + p] = (m_gmodePlayerStats[20 + m_currentLineup[0][p + firstIndex]] & 0xff0000) >> 16;
            }
        }
    }

    private static void updateScrollArrows() {
        if (m_selectionNumber == 0) {
            if (m_scrollValues[7] <= 0) {
                m_workArray[253] = 0;
                m_workArray[254] = 0;
            } else {
                if (m_scrollValues[6] == 0) {
                    m_workArray[253] = 0;
                    m_workArray[254] = 1;
                } else if (m_scrollValues[5] >= m_scrollValues[7]) {
                    m_workArray[253] = 1;
                    m_workArray[254] = 0;
                } else {
                    m_workArray[253] = 1;
                    m_workArray[254] = 1;
                }
            }
            if (m_menuSystemID == 1 && (m_currMenu == 34 || m_currMenu == 35 || m_currMenu == 36 || m_currMenu == 37)) {
                if (!m_resultsInitialised || m_scrollValues[7] <= 0) {
                    m_workArray[253] = 0;
                    m_workArray[254] = 0;
                }
            }
        } else if (m_selectionNumber == 1) {
            if (m_menuTextBlockStart <= 0) {
                m_workArray[253] = 0;
            } else {
                m_workArray[253] = 1;
            }
            if (m_menuTextBlockStart + m_menuTextBlockStep >= m_menuTextBlockNumLines) {
                m_workArray[254] = 0;
            } else {
                m_workArray[254] = 1;
            }
        } else {
            if (DDTextEntry.isTextInputActive()) {
                m_workArray[253] = 0;
                m_workArray[254] = 0;
            } else {
                m_workArray[253] = 1;
                m_workArray[254] = 1;
            }
        }
        if (m_scrollValues[2] < 0) {
            m_workArray[251] = 0;
            m_workArray[252] = 0;
        } else {
            if (m_scrollValues[1] == 0) {
                m_workArray[251] = 0;
                m_workArray[252] = 1;
            } else if (m_scrollValues[0] >= m_scrollValues[2]) {
                m_workArray[251] = 1;
                m_workArray[252] = 0;
            } else {
                m_workArray[251] = 1;
                m_workArray[252] = 1;
            }
        }
        if (m_menuSystemID == 1 && m_currMenu == 62) {
            if (m_calendarStartWeekNum > m_seasonStorage[201]) {
                m_workArray[253] = 1;
            } else {
                m_workArray[253] = 0;
            }
            int lastWeek = m_seasonStorage[3] - 1;
            if (calendarGetFixturesRemaining(m_calendarStartWeekNum, lastWeek, 9, m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage) > 8) {
                m_workArray[254] = 1;
            } else {
                m_workArray[254] = 0;
            }
        }
    }

    private static void resetPlayerData() {
        for (int team = 0; team < 2; team++) {
            for (int player = 0; player < 11; player++) {
                GameAI.m_playerStorage[team][player][49] = 0;
                GameAI.m_playerStorage[team][player][58] = 0;
            }
        }
        GameLogic.m_fouledPlayer = null;
    }

    private static void fixtureRandomiseRounds(int roundCount) {
        int round = 0;
        while (round < roundCount) {
            while (true) {
                m_seasonStorage[175 + round] = (m_randInst.nextInt() & 0xffff) % roundCount;
                int duplicate = 0;
                for (int earlier = 0; earlier < round; earlier++) {
                    if (m_seasonStorage[175 + earlier] == m_seasonStorage[175 + round]) {
                        duplicate = 1;
                        break;
                    }
                }
                if (duplicate == 0) {
                    round++;
                    break;
                }
            }
        }
    }
}
