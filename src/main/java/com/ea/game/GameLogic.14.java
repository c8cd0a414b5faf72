package com.ea.game;

class GameLogic implements GameLogicConstants {

    public static int m_gameMode;

    public static int m_possession;
    protected static Controller[] m_controller;

    public static int m_matchState;

    public static int m_refereeTimer;
    public static int m_refereeDecision;
    public static boolean m_refereeJumpPlayersToFreeKickPositionsAfterBooking;
    public static boolean m_refereeNextHumanSlideTackleIsOK;
    public static int m_fouledPlayersTeam;
    public static int m_foulxpos;
    public static int m_foulypos;
    public static int[] m_foulingPlayer;
    public static int[] m_fouledPlayer;

    public static int m_matchPeriod;

    public static int[] m_offsideline;
    public static int m_offsideLinePosition;

    public static boolean m_quickPlayMomentAvailable = false;
    public static int m_quickPlayMomentTeam;

    public static int REFEREE_STANDARD_TIMER;
    public static int REFEREE_MIN_TIMER;
    public static int REFEREE_MAX_TIMER;


    private static long bapStatTimeDelay = 0;

    private static void buttonThroughToKickOff() {
        XMLMenuSystem.setSoftKeys(9, 9);

        GameAI.teamSetState(0, 1);
        GameAI.teamSetState(1, 1);

        GameFormation.exclusionFromArea(12311, 16007, 3353);
        // move every player back to his default position
        for (int team = 0; team < 2; ++team) {
            for (int pid = 0; pid < 11; ++pid) {

                int[] player = GameAI.m_playerStorage[team][pid];
                player[0] = player[25];
                player[1] = player[26];
            }
        }

        GameFormation.kickOffByPass();
        GameRender.boxClose();
        setState(1, 3, -1, -1);
    }

  

    public static void managerTipCheckandShowForAttackingFreeKick() {
        if (XMLMenuSystem.m_globalArray[105] == 0 && getPlayerTeam() == m_possession && XMLMenuSystem.m_menuMatchType != 4) {
            GameRender.tutorialDrawSnazzyInfo(1014, 1);
            XMLMenuSystem.m_globalArray[105] = 1;
        }
    }

    public static void managerTipCheckandShowForNormalFreeKick() {
        if (XMLMenuSystem.m_globalArray[107] == 0 && getPlayerTeam() == m_possession && XMLMenuSystem.m_menuMatchType != 4) {
            GameRender.tutorialDrawSnazzyInfo(1017, 0);
            XMLMenuSystem.m_globalArray[107] = 1;
        }
    }

    public static void managerTipCheckandShowForCorner() {
        if (XMLMenuSystem.m_globalArray[106] == 0 && getPlayerTeam() == m_possession && XMLMenuSystem.m_menuMatchType != 4) {
            GameRender.tutorialDrawSnazzyInfo(1016, 0);
            XMLMenuSystem.m_globalArray[106] = 1;
        }
    }

    public static void managerTipCheckandShowForPenalty() {
        if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4)) {
            if (XMLMenuSystem.m_globalArray[100] >= 0 && getPlayerTeam() == m_possession) {
                GameRender.tutorialDrawSnazzyInfo(1014, 0);
                XMLMenuSystem.m_globalArray[100] = 1;
            } else if (XMLMenuSystem.m_globalArray[108] >= 0 && getPlayerTeam() != m_possession) {
                GameRender.tutorialDrawSnazzyInfo(1052, 0);
                XMLMenuSystem.m_globalArray[108] = 1;
            }
        } else {
            if (XMLMenuSystem.m_globalArray[102] == 0 && getPlayerTeam() == m_possession) {
                GameRender.tutorialDrawSnazzyInfo(1014, 0);
                XMLMenuSystem.m_globalArray[102] = 1;
            } else if (XMLMenuSystem.m_globalArray[108] == 0 && getPlayerTeam() != m_possession) {
                GameRender.tutorialDrawSnazzyInfo(1052, 0);
                XMLMenuSystem.m_globalArray[108] = 1;
            }
        }
    }

    public static void managerTipCheckandShowForThrowIn() {
    }

    private static void refereeInit() {
        m_refereeJumpPlayersToFreeKickPositionsAfterBooking = false;
        refereeSetDecision(0);
    }

    public static void refereeUpdateOffsidePlayerFlags(boolean default_offside) {
        int ballPlayer = GameAI.m_ballStorage[10];
        int offballplayer = ballPlayer & 1;

        for (int teamid = 0; teamid < 2; teamid++) {
            int notchoffense = 0;
            if (teamid != offballplayer) {
                notchoffense = 1;
            }

            // the goalkeeper (index 0) is never flagged
            for (int pid = 1; pid < 11; ++pid) {


                if (!default_offside) {

                    if ((notchoffense == 0) && ((GameAI.teamGetPitchSide(teamid) == 1 && (GameAI.m_playerStorage[teamid][pid][1] < m_offsideline[teamid ^ 1]) || (GameAI.teamGetPitchSide(teamid) == 0 && (GameAI.m_playerStorage[teamid][pid][1] > m_offsideline[teamid ^ 1]))) && !isObjectInOwnHalf(teamid, GameAI.m_playerStorage[teamid][pid]) && pid != ballPlayer)) {
                        GameAI.m_playerStorage[teamid][pid][37] = 1;
                    } else {
                        GameAI.m_playerStorage[teamid][pid][37] = 0;
                    }
                } else {
                    GameAI.m_playerStorage[teamid][pid][37] = 0;

                }
            }
        }
    }

    public static void refereeCheckOffside(int[] m_foulingPlayer) {
        if (m_matchState != 2) {
            return;
        }

        if (m_refereeDecision != 0) {
            return;
        }

        if (m_gameMode == 2) {
            return;
        }

        if (GameAI.ballGetLastTouchPlayerID() == 0) {
            return;
        }

        if (m_foulingPlayer[9] == GameAI.ballGetLastTouchPlayerID()) {
            return;
        }

        if (m_foulingPlayer[37] == 1) {

            if (GameAI.teamGetPitchSide(m_foulingPlayer[12] ^ 1) == 1) {
                if (m_foulingPlayer[1] < 12311) {
                    return;
                }

            } else {
                if (m_foulingPlayer[1] > 12311) {
                    return;
                }

            }

            m_offsideLinePosition = m_offsideline[m_foulingPlayer[12] ^ 1];

            m_foulxpos = m_foulingPlayer[0];
            m_foulypos = m_foulingPlayer[1];
            m_fouledPlayersTeam = m_foulingPlayer[12] ^ 1;
            m_fouledPlayer = null;
            GameLogic.m_foulingPlayer = m_foulingPlayer;

            refereeSetDecision(6);
        }
    }

    public static void refereeCheckTackle(int[] foulingPlayer, int fteam, int[] fouledPlayer) {
        int mgresult = m_controller[fteam].m_microGame.getResult();

        boolean foul = false;

        if (DDMath.calcHorizontalDistSquared(foulingPlayer, fouledPlayer) > 200000) {
            return;
        }

        if (m_matchState != 2) {
            return;
        }

        if (m_refereeDecision == 0) {
            if (m_controller[fteam].m_microGameTackle && ((GameAI.teamGetControlType(fteam) == 2 && mgresult == 1 && !m_refereeNextHumanSlideTackleIsOK) || (GameAI.teamGetControlType(fteam) == 0 && (m_controller[fteam].m_aiTackleResult == 1 || m_controller[fteam].m_aiTackleResult == 1)))) {
                m_foulxpos = foulingPlayer[0];
                m_foulypos = foulingPlayer[1];
                m_fouledPlayersTeam = fteam ^ 1;
                m_foulingPlayer = foulingPlayer;
                m_fouledPlayer = fouledPlayer;


                if ((DDMath.abs(DDMath.getRandom() % 100) < 20 + (XMLMenuSystem.m_matchDifficulty - 1) * 10 && !(XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 && m_foulingPlayer[11] == XMLMenuSystem.m_beAProPlayerIndex))) {
                    int yccount = 0;
                    for (int ii = 0; ii < 11; ++ii) {
                        if (GameAI.m_playerStorage[fteam][ii][58] > 0) {
                            ++yccount;
                        }
                    }
                    if (yccount <= 3) {
                        refereeSetDecision(4);
                    } else {
                        refereeSetDecision(3);
                    }
                } else {
                    refereeSetDecision(3);
                }
            } else if (m_controller[fteam].m_microGameTackle && !(GameAI.teamGetControlType(fteam) == 2 && mgresult == 3) && !(GameAI.teamGetControlType(fteam) == 0 && (m_controller[fteam].m_aiTackleResult == 1 || m_controller[fteam].m_aiTackleResult == 3))) {

                if (m_controller[fteam].m_microGameTackle && getPlayerTeam() == fteam) {
                    XMLMenuSystem.m_tutorialComplete[2] = true;
                }

                refereeSetDecision(1);
            } else {
                foul = true;
                if (DDMath.calcHorizontalDistSquared(GameAI.m_ballStorage, fouledPlayer) > 100000) {
                    foul = false;
                } else if (DDMath.abs(DDMath.getRandom() % 100) > 30) {
                    foul = false;
                }

                if ((foul && GameAI.teamGetControlType(fteam) == 2 && mgresult == 3) || (GameAI.teamGetControlType(fteam) == 0 && m_controller[fteam].m_aiTackleResult == 3)) {

                    // knock the ball loose in the tackler's direction
                    int ii = (int) (3840.0 / MainFrame.m_inGameFrameRate);
                    m_possession = fteam;
                    GameAI.m_ballStorage[3] = (DDMath.sin(foulingPlayer[22]) * ii) >> 16;
                    GameAI.m_ballStorage[4] = (DDMath.cos(foulingPlayer[22]) * ii) >> 16;
                    GameAI.playerSetState(foulingPlayer, 0, 0, 60);
                    foulingPlayer[29] = 0;
                    GameAI.playerSetState(fouledPlayer, 0, 0, 60);
                    fouledPlayer[29] = 0;

                    GameAI.ballSetToFreeBall();
                    return;

                } else if ((m_controller[fteam].m_microGameTackle && DDMath.abs(m_controller[fteam].m_microGame.getDistToGreenZone()) <= 5) || GameAI.ballIsCloseEnoughToPlayerForAssumedCollision(foulingPlayer)) {
                    if (!m_controller[fteam].m_microGameTackle && m_gameMode == 2) {
                        XMLMenuSystem.m_tutorialComplete[3] = true;
                        XMLMenuSystem.m_tutorialTimer = 3 * MainFrame.m_inGameFrameRate;
                    } else if (m_gameMode == 2) {
                        XMLMenuSystem.m_tutorialComplete[2] = true;
                    }

                    m_foulxpos = foulingPlayer[0];
                    m_foulypos = foulingPlayer[1];
                    m_fouledPlayersTeam = fteam ^ 1;
                    m_foulingPlayer = foulingPlayer;
                    m_fouledPlayer = fouledPlayer;
                    refereeSetDecision(3);
                }

                int angle = DDMath.atan((foulingPlayer[0] + ((DDMath.sin(foulingPlayer[22]) * 256) >> 16)) - fouledPlayer[0], (foulingPlayer[1] + ((DDMath.cos(foulingPlayer[22]) * 256) >> 16)) - fouledPlayer[1]);

                int fa = DDMath.CalcModDifference(fouledPlayer[22], angle);



                if (GameAI.teamGetControlType(fteam) == 0 && (foulingPlayer[6] & 0x400) != 0) {
                    fa += 23;
                }

                if (fa > 71) {
                    m_foulxpos = foulingPlayer[0];
                    m_foulypos = foulingPlayer[1];
                    m_foulingPlayer = foulingPlayer;
                    m_fouledPlayer = fouledPlayer;
                    m_fouledPlayersTeam = m_fouledPlayer[12];

                    if (DDMath.abs(DDMath.getRandom() % 100) < 20 + (XMLMenuSystem.m_matchDifficulty - 1) * 10 && !(XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 && m_foulingPlayer[11] == XMLMenuSystem.m_beAProPlayerIndex)) {
                        int yccount = 0;
                        for (int ii = 0; ii < 11; ++ii) {
                            if (GameAI.m_playerStorage[fteam][ii][58] > 0) {
                                ++yccount;
                            }
                        }
                        if (yccount <= 3) {
                            refereeSetDecision(4);
                        } else {
                            refereeSetDecision(3);
                        }
                    } else {
                        refereeSetDecision(3);
                    }

                } else if (fouledPlayer[36] > 1) {

                    m_foulxpos = foulingPlayer[0];
                    m_foulypos = foulingPlayer[1];
                    m_fouledPlayersTeam = fteam ^ 1;
                    m_foulingPlayer = foulingPlayer;
                    m_fouledPlayer = fouledPlayer;

                    refereeSetDecision(3);


                } else {

                    if (!m_controller[fteam].m_microGameTackle && m_gameMode == 2) {
                        XMLMenuSystem.m_tutorialComplete[3] = true;
                        XMLMenuSystem.m_tutorialTimer = 3 * MainFrame.m_inGameFrameRate;
                    } else if (m_gameMode == 2) {
                        XMLMenuSystem.m_tutorialComplete[2] = true;
                    }

                    refereeSetDecision(1);
                }
            }
        }

        if (m_refereeDecision == 1 && (m_gameMode == 2) && XMLMenuSystem.m_currTutorial == 1 && (XMLMenuSystem.m_tutorialComplete[2 + XMLMenuSystem.m_currSubTutorial] == false)) {

            XMLMenuSystem.tutorialReset();

        }

        if (m_refereeDecision == 1) {
            if (checkIfTackleWon(foulingPlayer, fouledPlayer)) {
                GameAI.m_teamStorage[fteam][17]++;
            }

            checkIfTackleLost(fouledPlayer);

            beAProCheckIfBAPStatAchieved(5, foulingPlayer, fouledPlayer);
            beAProCheckIfBAPStatAchieved(12, fouledPlayer, foulingPlayer);
        }

        if (m_refereeDecision == 3 || m_refereeDecision == 4) {
            long curTime = System.currentTimeMillis();

            if (curTime - bapStatTimeDelay > 2000) {
                bapStatTimeDelay = curTime;

                foulingPlayer[68]++;
                beAProCheckIfBAPStatAchieved(8, foulingPlayer, null);

                MainFrame.vibratePlay(200);

                if (m_refereeDecision == 4) {
                    foulingPlayer[69]++;

                    if (foulingPlayer[69] == 1) {
                        beAProCheckIfBAPStatAchieved(9, foulingPlayer, null);
                    } else {
                        beAProCheckIfBAPStatAchieved(10, foulingPlayer, null);
                    }
                }
            }
        }

        m_controller[fteam].m_microGameTackle = false;

        m_refereeNextHumanSlideTackleIsOK = false;
    }

    public static void refereeSetDecision(int decision) {
        // keep the foul position on the pitch
        m_foulxpos = DDMath.min(m_foulxpos, 24366);
        m_foulypos = DDMath.min(m_foulypos, 31759);

        m_foulxpos = DDMath.max(m_foulxpos, 256);
        m_foulypos = DDMath.max(m_foulypos, 256);

        if ((decision == 3 || decision == 4 || decision == 5) && decision != m_refereeDecision && m_fouledPlayer[12] == getOpponentTeam() && m_matchState != 2) {
            ;
        }

        m_refereeDecision = decision;

        if (m_refereeDecision == 6) {
            m_refereeTimer = DDMath.getPositiveRandom() % REFEREE_MAX_TIMER;
            m_refereeTimer = DDMath.max(m_refereeTimer, REFEREE_MIN_TIMER);
        } else {
            m_refereeTimer = REFEREE_STANDARD_TIMER;
        }

        m_refereeTimer = DDMath.max(m_refereeTimer, REFEREE_MIN_TIMER);

        if (m_refereeDecision == 4 || m_refereeDecision == 5 || m_refereeDecision == 6) {
            m_refereeJumpPlayersToFreeKickPositionsAfterBooking = true;
        }

        if (m_refereeDecision == 4) {
            XMLMenuSystem.givePlayerYellowCard(m_foulingPlayer);
        }

    }

    private static void refereeUpdate() {
        if (m_refereeDecision == 0 || !(m_refereeTimer > 0)) {

            if (m_refereeDecision != 0) {
                refereeSetDecision(0);
            }
            return;
        }

        if (m_refereeDecision == 6) {
            if (GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0) {
                m_offsideLinePosition = 32015 - m_offsideline[m_fouledPlayersTeam];
            } else {
                m_offsideLinePosition = m_offsideline[m_fouledPlayersTeam];

            }
        } else {
            if (GameAI.teamGetPitchSide(m_possession) == 0) {
                m_offsideLinePosition = m_offsideline[m_possession ^ 1];

            } else {
                m_offsideLinePosition = 32015 - m_offsideline[m_possession ^ 1];
            }
        }

        if (--m_refereeTimer == 0) {
            switch (m_refereeDecision) {
                case 3:
                case 4:
                case 5:
                    if (m_gameMode != 2 && quickPlayMomentIsQuickFreekickAvailable() == true) {
                        quickPlayEnableQuickPlayMoment();
                        m_quickPlayMomentTeam = m_possession;
                    }

                    setState(3, -1, 1, 31);
                    requestSound(1);

                    resetHumanControlPlayer();

                    if (!m_quickPlayMomentAvailable) {
                        GameAI.teamSetState(0, 0);
                        GameAI.teamSetState(1, 0);
                    }
                    break;

                case 6:
                    if (m_gameMode != 2 && quickPlayMomentIsQuickFreekickAvailable() == true) {
                        quickPlayEnableQuickPlayMoment();
                        m_quickPlayMomentTeam = m_possession ^ 1;
                    }

                    setState(3, -1, 1, 32);
                    resetHumanControlPlayer();

                    if (!m_quickPlayMomentAvailable) {
                        GameAI.teamSetState(0, 0);
                        GameAI.teamSetState(1, 0);
                    }
                    break;
            }
        }
    }

    public static void setFouled(int foulMode, boolean attempt) {

        int origxpos = m_foulxpos;
        int origypos = m_foulypos;

        if (GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0) {
            origypos = 32015 - origypos;
        }

        m_possession = m_fouledPlayersTeam ^ 1;

        if (foulMode == 6) {
            GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][13]++;

        } else {
            GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][10]++;
        }

        // outside the penalty box: free kick, inside: penalty
        if ((origypos > 4633 || origxpos < 6641 || origxpos > 17981)) {

            if ((m_fouledPlayer != null && m_fouledPlayer[28] == 81)) {
                GameRender.commentarySet(true, 5);
            }

            setState(3, -1, 9, 25);
        } else {
            setState(3, -1, 8, 12);
        }
    }
}
