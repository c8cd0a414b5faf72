package com.ea.game;

class GameLogic implements GameLogicConstants {

    public static int m_gameMode;
    public static int m_possession;
    public static int m_gameModeResetTimer;
    public static int[] m_ballOutOfPlayPosition;
    public static int m_ballOutOfPlayTeamWithPossessionAsBallWentOut;
    public static int m_nearGoalPostX;
    public static int m_nearGoalPostY;
    protected static Controller[] m_controller;
    public static int m_matchState;
    public static int m_matchNextState;
    public static int m_matchNextSubState;
    public static boolean m_stateDelayedInitialisation;
    public static int m_stateTimer;
    public static int m_inPlayTimer;
    public static int m_matchSubState;
    public static int[] m_shootingPlayer;
    public static int m_refereeTimer;
    public static int m_fouledPlayersTeam;
    public static int m_foulxpos;
    public static int m_foulypos;
    public static int[] m_foulingPlayer;
    public static int[] m_setPieceTaker;
    public static int[] m_setPieceWideTargetObject;
    public static int m_trajectoryType = 2;
    public static int m_setPieceMode;
    public static int m_setPieceType;
    public static int m_setPieceTimer;
    public static int m_matchTimer;
    public static int m_matchPeriod;

    public static boolean m_quickPlayMomentAvailable = false;
    public static boolean m_quickPlayMomentTriggered = false;
    public static int m_quickPlayMomentTeam;

    public static int NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS;
    public static int m_moveOutOfTunnelTime = 0;
    public static boolean SKIPHINT = true;

    private static long m_manOfTheMatchDelay = -1;
    public static boolean m_europeanCupTrophyLifted;

    public static void setStateMatchStateWaitForTimedEvent(int menu, int option) {

        m_controller[0].resetAllActions();
        m_controller[1].resetAllActions();

        if (m_matchSubState == 11) {
            m_stateTimer = 1;
            GameRender.m_executeLogic = false;
        } else if (m_matchSubState == 1) {
            GameAI.teamSetState(0, 4);
            GameAI.teamSetState(1, 4);

            XMLMenuSystem.setMenu(36);
            m_stateTimer = m_moveOutOfTunnelTime;

            // Kick-off commentary for the current match period
            if (m_matchPeriod == 0) {
                GameRender.commentarySet(true, 0);
            } else if (m_matchPeriod == 1) {
                GameRender.commentarySet(true, 2);
            } else if (m_matchPeriod == 2) {
                GameRender.commentarySet(true, 4);
            } else if (m_matchPeriod == 4) {
                GameRender.commentarySet(true, 6);
            }
        } else if (m_matchSubState == 2) {
            centreAndStopBall();

            GameAI.m_ballStorage[6] = 0;

            GameFormation.setKickOffPositions();

            if (prematchLineupAvailable()) {
                m_stateTimer = (m_matchPeriod == 0) ? 275 : 4 * MainFrame.m_inGameFrameRate;
            }
        } else if (m_matchSubState == 3) {
            int goalie = 0, player;

            centreAndStopBall();
            m_stateTimer = 50 + (6 * MainFrame.m_inGameFrameRate);

            for (player = 10; player > 0; player--) {
                if (GameAI.m_playerStorage[m_possession][player][49] != 2) {
                    GameAI.playerSetState(GameAI.m_playerStorage[m_possession][player], 11799, 16007, 5);
                    goalie = player;
                    player = 0;
                }
            }

            for (player = 10; player > 0; player--) {
                if ((GameAI.m_playerStorage[m_possession][player][49] != 2) && (player != goalie)) {
                    GameAI.playerSetState(GameAI.m_playerStorage[m_possession][player], 13335, 16007, 6);
                    player = 0;
                }
            }

            if (m_gameMode != 2) {
                XMLMenuSystem.setMenu(28);
            }
        } else if (m_matchSubState == 4) {
            GameRender.boxSetState(5, 0, 0, 0, 0, 0, 0, false);
            XMLMenuSystem.setSoftKeys(9, 9);

            centreAndStopBall();

            requestSound(1);

            XMLMenuSystem.teamTacticalOptionsTacticsSet(getOpponentTeam(), XMLMenuSystem.teamTacticalOptionsCalculateAIOption());

            m_stateTimer = 4 * MainFrame.m_inGameFrameRate;
        } else if (m_matchSubState == 20) {
            if (m_gameMode == 2 && m_matchNextState != 9 && XMLMenuSystem.m_currTutorial != 6) {
                if (m_gameMode == 2 && (XMLMenuSystem.m_currTutorial == 2 || XMLMenuSystem.m_currTutorial == 4 || XMLMenuSystem.m_currTutorial == 5) && XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial]) {
                    XMLMenuSystem.tutorialComplete();
                    XMLMenuSystem.m_tutorialTimer = MainFrame.m_inGameFrameRate;
                } else {
                    if (!XMLMenuSystem.tutorialCurrentHasBeenCompleted()) {
                        XMLMenuSystem.tutorialReset();
                    } else {
                        m_stateTimer = 1 + m_stateTimer - 1;
                    }
                }
            }

            MainFrame.vibratePlay(1000);
            m_stateTimer = MainFrame.m_inGameFrameRate;
        } else if ((m_matchSubState == 9) || (m_matchSubState == 8)) {
            int scoringTeam, concedingTeam;

            if (m_gameMode == 2 && ((XMLMenuSystem.m_currTutorial == 1) || (XMLMenuSystem.m_currTutorial == 4) || (XMLMenuSystem.m_currTutorial == 5))) {
                m_matchState = 3;
            } else {
                if (GameAI.m_ballStorage[1] < 16007) {
                    scoringTeam = (GameAI.teamGetPitchSide(0) == 0) ? 0 : 1;
                } else {
                    scoringTeam = (GameAI.teamGetPitchSide(0) == 1) ? 0 : 1;
                }

                concedingTeam = scoringTeam ^ 1;
                m_stateTimer = MainFrame.m_inGameFrameRate * 5;

                {
                    if (!(m_gameMode == 4
                            || m_gameMode == 99
                            || (m_gameMode == 1 && m_matchPeriod == 4)
                            || (m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6))) {
                        GameAI.teamSetState(scoringTeam, 7);

                        GameAI.m_teamStorage[concedingTeam][6]++;

                        GameAI.m_goalScorer = GameAI.ballGetLastTouchPlayer();

                        // Fall back to the shooting player when no last touch is recorded
                        if ((GameAI.ballGetLastTouchPlayerID() == 0)
                                && (m_shootingPlayer != null)) {
                            GameAI.m_goalScorer = m_shootingPlayer;
                            GameAI.ballSetLastTouchPlayer(m_shootingPlayer);
                        }

                        if ((GameAI.m_goalScorer[12] == getPlayerTeam())
                                && (m_matchSubState == 8)) {
                            playerStatsAddGoal(GameAI.m_goalScorer);
                        } else if (concedingTeam == getPlayerTeam()) {
                            beAProTeamStatAchieved(17);
                        } else {
                            beAProTeamStatAchieved(18);
                        }

                        matchEventAdd(GameAI.m_goalScorer[12], GameAI.m_goalScorer[11], m_matchTimer, 0);
                        XMLMenuSystem.goalScorerAddToScrollText();
                        CelebrationsInit(concedingTeam);
                    } else if (m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6) {
                        XMLMenuSystem.m_tutorialTimer = 0;
                    }

                    if (!(m_gameMode == 4 || m_gameMode == 99 || m_gameMode == 2)) {
                        CommentaryCheckGoalScorerForSpecialCase(GameAI.m_goalScorer);
                    }
                }
            }
            m_shootingPlayer = null;
        } else if (m_matchSubState == 5) {
            if (m_gameMode == 5) {
                GameRender.refereeInit(0, 1, GameRender.m_refereeFrameSequence);
            } else if (m_foulingPlayer[58] == 1) {
                GameRender.refereeInit(0, 0, GameRender.m_refereeFrameSequence);
            } else {
                GameRender.refereeInit(0, 0, GameRender.m_refereeFrameSequenceYellowRed);
            }
            GameRender.fadeSet(true);
        } else if (m_matchSubState == 31) {
            for (int team = 0; team < 2; team++) {
                for (int player = 0; player < 11; player++) {
                    GameAI.objectResetVelocity(GameAI.m_playerStorage[team][player]);
                }
            }
            GameRender.boxResetTextId();
            GameRender.boxSetState(0, GameRender.m_commentaryRefereeTimerMaxWrtFramerate, 2, 691, 21, 2, 0, false);
        } else if (m_matchSubState == 32) {
            GameRender.boxResetTextId();
            GameRender.boxSetState(0, GameRender.m_commentaryRefereeTimerMaxWrtFramerate, 2, 691, 19, 2, 0, false);
        }
    }

    public static void centreAndStopBall() {
        GameAI.m_ballStorage[1] = 16007;
        GameAI.m_ballStorage[0] = 12311;
        GameAI.m_ballStorage[2] = GameAI.m_ballStorage[3] = GameAI.m_ballStorage[4] = GameAI.m_ballStorage[5] = 0;
    }

    public static void setStateMatchStateShowCelebrations() {
        int i, j, x, y, playerTeam, opponentTeam;

        playerTeam = getPlayerTeam();
        opponentTeam = (playerTeam == 0) ? 1 : 0;
        // Align the winning players into a line-up
        x = 3277;
        y = 14007;
        for (i = 0; i < 4; i++) {
            GameAI.m_playerStorage[playerTeam][i][0] = x;
            GameAI.m_playerStorage[playerTeam][i][1] = y;
            GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 86);
            GameAI.m_playerStorage[playerTeam][i][22] = 96;
            x += 300;
            y += 400;
        }
        for (i = 4; i < 7; i++) {
            GameAI.m_playerStorage[playerTeam][i][0] = x;
            if (i == 5) {
                GameAI.m_playerStorage[playerTeam][i][0] += 150;
            }
            GameAI.m_playerStorage[playerTeam][i][1] = y;
            GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 86);
            GameAI.m_playerStorage[playerTeam][i][22] = 64;
            y += 400;
        }
        x -= 300;
        for (i = 7; i < 9; i++) {
            GameAI.m_playerStorage[playerTeam][i][0] = x;
            GameAI.m_playerStorage[playerTeam][i][1] = y;
            GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 86);
            GameAI.m_playerStorage[playerTeam][i][22] = 32;
            x -= 300;
            y += 400;
        }
        x -= 1500;
        y -= 400;
        for (i = 9; i < 11; i++) {
            GameAI.m_playerStorage[playerTeam][i][0] = x;
            GameAI.m_playerStorage[playerTeam][i][1] = y;
            GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 86);
            GameAI.m_playerStorage[playerTeam][i][22] = 96;
            x -= 300;
            y -= 400;
        }
        i = 1;
        GameAI.playerSetState(GameAI.m_playerStorage[playerTeam][i], 0, 0, 87);
        GameAI.m_playerStorage[playerTeam][i][49] = 0;

        GameAI.m_playerStorage[playerTeam][i][0] = 2677;
        GameAI.m_playerStorage[playerTeam][i][1] = 16007;
        GameAI.m_playerStorage[playerTeam][i][2] = 0;
        i = 0;
        GameAI.m_playerStorage[playerTeam][i][0] = 2577;
        GameAI.m_playerStorage[playerTeam][i][1] = 14807;
        GameAI.m_playerStorage[playerTeam][i][22] = 32;
        // Remove the opponent's players from the pitch
        for (i = 0; i < 11; i++) {
            GameAI.m_playerStorage[opponentTeam][i][0] = 0;
            GameAI.m_playerStorage[opponentTeam][i][1] = 0;
            GameAI.m_playerStorage[opponentTeam][i][49] = 2;
            GameAI.m_playerStorage[playerTeam][i][49] = 0;
        }
        // Colour the confetti in the winners' kit
        j = 0;
        for (i = 0; i < GameRender.m_confettiAmount; i++) {
            GameRender.m_confettiData[j + 2] = GameRender.m_kitColours[playerTeam][1 + (DDMath.getRandom() & 0x01)];
            j += 4;
        }

        m_europeanCupTrophyLifted = false;

        GameRender.m_managerAnimState = 1;
        GameRender.fadeSet(true);
        GameRender.postmatchCelebrationLoad(false);
    }

    public static void setStateMatchStateInplay(int menu, int option) {
        m_inPlayTimer = 0;
        m_refereeTimer = 0;

        if (XMLMenuSystem.m_menuMatchType != 4) {
            interruptContinueMatchTimer();
        }
        // Clear the "Out of Play" Bit
        GameAI.m_ballStorage[6] &= ~0x40;

        XMLMenuSystem.setMenu(36);
    }

    public static void setStateMatchStateOutOfPlay(int menu, int option) {
        if (menu != 13) {

            if (m_gameMode == 2) {
                XMLMenuSystem.tutorialBallOutOfPlay();
            }

            if (!((m_gameMode == 1 && m_matchPeriod == 4) || m_gameMode == 99 || m_matchNextState == 9 || m_matchNextState == 8 || (m_matchNextState == 1 && m_matchNextSubState == 31))) {
                requestSound(1);
            }

            m_ballOutOfPlayPosition[0] = GameAI.m_ballStorage[0];
            m_ballOutOfPlayPosition[1] = GameAI.m_ballStorage[1];
            m_ballOutOfPlayPosition[2] = GameAI.m_ballStorage[2];

            m_ballOutOfPlayTeamWithPossessionAsBallWentOut = m_possession;

            if (m_matchNextState == 6) {
                if ((m_gameMode == 2) || !quickPlayMomentIsQuickCornerAvailable()) {
                    m_stateTimer = MainFrame.m_inGameFrameRate;
                } else {
                    quickPlayEnableQuickPlayMoment();
                    quickPlayMomentInitCorner();
                    m_quickPlayMomentTeam = m_possession ^ 1;
                    m_stateTimer = 2 * MainFrame.m_inGameFrameRate;
                }
            } else if (m_matchNextState == 5) {
                if ((m_gameMode == 2) || !quickPlayMomentIsQuickThrowinAvailable()) {
                    m_stateTimer = MainFrame.m_inGameFrameRate;
                } else {
                    quickPlayEnableQuickPlayMoment();
                    m_quickPlayMomentTeam = m_possession ^ 1;
                    m_stateTimer = 2 * MainFrame.m_inGameFrameRate;
                }
            } else if (!m_quickPlayMomentAvailable && !m_quickPlayMomentTriggered) {
                m_stateTimer = MainFrame.m_inGameFrameRate;
            } else if (m_matchNextState == 17) {
                quickPlayMomentInitGoalKick();
                m_stateTimer = MainFrame.m_inGameFrameRate * 2;
            } else {
                m_stateTimer = 0;
            }

            if (GameLogic.m_gameMode == 1) {
                m_possession = m_possession ^ 1;
                GameAI.m_teamStorage[0][0] &= ~0x4;
                GameAI.m_teamStorage[1][0] &= ~0x4;
                GameAI.m_teamStorage[0][0] |= ((m_possession == 0) ? 4 : 0);
                GameAI.m_teamStorage[1][0] |= ((m_possession == 1) ? 4 : 0);

            } else {
                m_possession = 0;
            }

            if ((m_gameMode == 4) && (menu == 2)) {
                m_gameModeResetTimer = 20;
            }

            refereeUpdateOffsidePlayerFlags(true);
            m_controller[0].resetAllActions();
            m_controller[1].resetAllActions();
            GameAI.ballSetToFreeBall();
        }
    }

    public static void setStateMatchStateManOfTheMatch(int menu, int option) {
        if (XMLMenuSystem.m_menuMatchType == 4) {
            XMLMenuSystem.m_gameInProgress = false;
            MainFrame.bluetoothClearBuffer();
        }

        if ((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 2)) {
            XMLMenuSystem.setMenu(31);
        } else {
            XMLMenuSystem.setMenu(10);
        }

        if (m_manOfTheMatchDelay < 0) {
            m_manOfTheMatchDelay = 8;
        }
    }

    public static void setStateMatchStateShowHighlights(int menu, int option) {
        GameRender.replaySetState(true, 2, -1);

        XMLMenuSystem.setSoftKeys(1013, 687);
    }

    public static void setStateMatchStateFreeKick(int menu, int option) {
        m_stateTimer = MainFrame.m_inGameFrameRate * 3;
        GameAI.m_ballStorage[6] &= ~0x2000;

        switch (m_matchSubState) {
            case 25:

                m_stateDelayedInitialisation = true;

                if ((m_gameMode != 2) && (m_gameMode != 5)) {
                    GameRender.fadeSet(false);
                }
                break;

            case 26:
                setSubStateFreeKickAimInPassMode();
                break;

            case 27:
                setSubStateFreeKickAimInShootMode();
                break;

            case 28:
                setSubStateFreeKickMicroGame();
                break;

            case 29:
                setSubStateFreeKickTakeFreeKickPass();
                break;

            case 30:
                setSubStateFreeKickTakeFreeKickShoot();
                break;

            case 55:
                if (SKIPHINT) {
                    MainFrame.setMasterState(7);
                    XMLMenuSystem.m_globalArray[1] = 0;
                    break;
                } else {
                    MainFrame.setMasterState(6);
                }
                break;

            default:
                break;
        }
    }

    public static void setSubStateFreeKickHint() {
        if (!SKIPHINT) {
            setState(3, -1, -1, -1);
            setState(9, 25, -1, 26);
        }
    }

    public static void setSubStateFreeKickInit() {
        boolean attackingFreeKick;

        m_setPieceWideTargetObject = null;
        m_stateDelayedInitialisation = false;
        m_possession = m_fouledPlayersTeam;

        GameAI.ballSetCollision(false);
        m_setPieceType = 0;

        m_setPieceTimer = MainFrame.m_inGameFrameRate * NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS;

        XMLMenuSystem.setSoftKeys(9, 9);

        m_controller[0].m_joystick = m_controller[1].m_joystick = 0;

        resetHumanControlPlayer();

        int[] previousTaker = m_setPieceTaker;

        m_setPieceTaker = GameAI.teamFindSetPeiceTaker(1, m_possession);

        if ((previousTaker != m_setPieceTaker) && ((previousTaker != null) && ((previousTaker[28] == 11) || (previousTaker[28] == 12)))) {
            GameAI.playerSetState(previousTaker, previousTaker[25], previousTaker[26], 71);
        }

        GameAI.objectResetVelocity(GameAI.m_ballStorage);

        GameAI.m_ballStorage[0] = m_foulxpos;
        GameAI.m_ballStorage[1] = m_foulypos;

        attackingFreeKick = isAttackingFreeKick();

        GameFormation.updateLevel1();
        if (attackingFreeKick) {
            m_setPieceMode = 0;
            if (m_gameMode != 2) {
                GameFormation.setUpWalls();
                GameFormation.setUpPlayersInTheBox();

                checkForWideSetPieceTarget();
            }
        } else {
            m_setPieceMode = 1;
            if (m_gameMode != 2) {
                if (isObjectInFinalThird(GameAI.m_ballStorage, GameAI.teamGetPitchSide(m_possession))) {
                    GameFormation.setUpPlayersInTheBox();
                    checkForWideSetPieceTarget();
                } else {
                    if (isBallInRangeForDefensiveHeader(m_possession ^ 1)) {
                        GameFormation.setUpDefenceForLongRangeFreeKick();
                        GameFormation.setUpAttackersForLongRangeFreeKick();
                    }
                }
            }
        }

        calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide(m_possession ^ 1));

        // player takers angle is set to the opposition near goal post.
        int a = (m_nearGoalPostX - GameAI.m_ballStorage[0]) >> 8;
        int b = (m_nearGoalPostY - GameAI.m_ballStorage[1]) >> 8;
        int FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK = 1280;
        a = DDMath.atan(a, b);

        GameAI.objectSetPosition(m_setPieceTaker, GameAI.m_ballStorage[0] - (((DDMath.sin(a) >> 8) * FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK) >> 8), GameAI.m_ballStorage[1] - (((DDMath.cos(a) >> 8) * FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK) >> 8), 0);

        if (m_setPieceTaker[28] != 12) {
            GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0] - (((DDMath.sin(a) >> 8) * FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK) >> 8), GameAI.m_ballStorage[1] - (((DDMath.cos(a) >> 8) * FOWARD_DISTANCE_OF_TAKER_FROM_FREEKICK) >> 8), 11);
        }

        if (m_gameMode != 5) {
            setPieceSelectionInit(m_possession, m_setPieceTaker);
        }

        if ((m_gameMode == 4) || (m_gameMode == 5)) {
            if (m_gameMode == 4) {
                m_trajectoryType = 3;
            }

            m_setPieceTaker[0] = m_setPieceTaker[15];
            m_setPieceTaker[1] = m_setPieceTaker[16];
        }

        if (m_gameMode == 2) {
            GameRender.m_managerTutorialIndex = XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial;
            GameRender.managerSet(8);
        } else {
            managerTipCheckandShowForNormalFreeKick();
        }

        refereeSetDecision(0);
    }

}
