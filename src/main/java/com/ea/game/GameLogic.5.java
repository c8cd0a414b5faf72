package com.ea.game;

class GameLogic implements GameLogicConstants {
    public static int m_gameMode;
    public static int m_possession;
    protected static Controller[] m_controller;
    public static int m_matchState;
    public static int m_matchNextState;
    public static int m_matchNextSubState;
    public static int m_stateTimer;
    public static int m_inPlayTimer;
    public static int m_matchSubState;
    public static int m_matchPrevState;
    public static int m_matchPrevSubState;
    public static int m_matchPrevNextState;
    public static int m_matchPrevNextSubState;
    public static int m_refereeTimer;
    public static int m_refereeDecision;
    public static int m_substitutionState;
    public static int m_substitutionSubState;
    public static int m_substitutionNextState;
    public static int m_substitutionNextSubState;
    public static boolean m_quickPlayMomentAvailable = false;
    public static boolean m_quickPlayMomentTriggered = false;
    public static int m_quickPlayMomentTriggeredTimer;
    public static int m_quickPlayMomentTeam;

    // Booleans

    public static boolean lskWasReleased = false;
    private static boolean penalty_highscore_state = false;
    public static int m_beAProRating;

    public static final void updateMatchStateEndOfMatch() {
        m_controller[0].setControlPlayer(null);
        m_controller[1].setControlPlayer(null);
        if (m_controller[getPlayerTeam()].checkSkipKey()) {
            m_stateTimer = 0;
            GameRender.boxClose();
        }
        if (--m_stateTimer <= 0 && GameRender.m_boxState == 5) {
            m_controller[getPlayerTeam()].resetSkipKey();
            if (m_gameMode == 99) {
                if (penalty_highscore_state) {
                    penalty_highscore_state = false;
                    MainFrame.m_loadReturnMenu = 70;
                } else {
                    MainFrame.m_loadReturnMenu = 14;
                }
                XMLMenuSystem.m_inGameFlag = false;
                resetSubsData();
                MainFrame.setMasterState(3);
                XMLMenuSystem.m_gameInProgress = false;
            } else {
                // Be A Pro teams stats achievement update
                for (int i = 0; i < 2; i++)
                    if (GameAI.m_teamStorage[i ^ 1][6] == 0 && i == getPlayerTeam()) // clean sheet
                        beAProTeamStatAchieved(16);
                if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 1
                        || XMLMenuSystem.m_menuMatchType == 5) {
                    GameAI.m_manOfTheMatch = GameAI.calculateManOfTheMatch(getPlayerTeam());
                }
                if (XMLMenuSystem.m_menuMatchType == 1 || XMLMenuSystem.m_menuMatchType == 5) {
                    if (XMLMenuSystem.m_menuMatchType == 1) {
                        if (XMLMenuSystem.m_menuSeasonType == 2) {
                            XMLMenuSystem.bringInitialNewspaperMenu = false;
                            MainFrame.m_loadReturnMenu = 72;
                            int jMan = GameAI.m_playerStorage[getPlayerTeam()][XMLMenuSystem.m_beAProPlayerIndex][11];
                            int j = (XMLMenuSystem.m_gmodePlayerStats[jMan] & 0x38) >> 3; // suspension games
                            if (j != 0) {
                                XMLMenuSystem.bapPlayerWasSuspendedLastGame = true;
                            }
                        }
                        else {
                            if (XMLMenuSystem.europeanCupIsCurrentFixtureEuropeanCupGame()) {
                                XMLMenuSystem.m_resultsInitialised = false;
                                MainFrame.m_loadReturnMenu = 36;
                            } else {
                                XMLMenuSystem.m_resultsInitialised = false;
                                MainFrame.m_loadReturnMenu = 34;
                            }
                        }
                    }
                    else {
                        XMLMenuSystem.m_resultsInitialised = false;
                        MainFrame.m_loadReturnMenu = 35;
                    }
                    // count down the remaining suspension games of each player
                    for (int i = 0; i < 18; i++) {
                        int playerIndex = i;
                        getPlayerTeam();

                        int temp = (XMLMenuSystem.m_gmodePlayerStats[playerIndex]
                                & 0x38) >> 3;
                        XMLMenuSystem.m_gmodePlayerStats[playerIndex] &= ~0x38;
                        if (temp > 1) {
                            temp--;
                            XMLMenuSystem.m_gmodePlayerStats[playerIndex] |= (temp << 3);
                        }

                        temp = (XMLMenuSystem.m_gmodePlayerStats[playerIndex] & 0x1c0)
                                >> 6;
                        XMLMenuSystem.m_gmodePlayerStats[playerIndex] &= ~0x1c0;
                        if (temp > 1) {
                            temp--;
                            XMLMenuSystem.m_gmodePlayerStats[playerIndex] |= (temp << 6);
                        }
                    }
                    if (!XMLMenuSystem.europeanCupIsCurrentFixtureEuropeanCupGame()) {
                        // Opponents high score
                        if (XMLMenuSystem.m_gmodePlayerStats[61] < GameAI.m_teamStorage[getOpponentTeam()][6]) {
                            XMLMenuSystem.m_gmodePlayerStats[61] = GameAI.m_teamStorage[getOpponentTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[62] = XMLMenuSystem.m_gmodePlayerStats[60];
                        }
                        // Players high score
                        if (XMLMenuSystem.m_gmodePlayerStats[63] < GameAI.m_teamStorage[getPlayerTeam()][6]) {
                            XMLMenuSystem.m_gmodePlayerStats[63] = GameAI.m_teamStorage[getPlayerTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[64] = XMLMenuSystem.m_gmodePlayerStats[60];
                        }
                        // Players biggest losing margin
                        if (GameAI.m_teamStorage[getOpponentTeam()][6] >
                                GameAI.m_teamStorage[getPlayerTeam()][6] &&
                                XMLMenuSystem.m_gmodePlayerStats[65] < GameAI.m_teamStorage[getOpponentTeam()][6] -
                                        GameAI.m_teamStorage[getPlayerTeam()][6]) {
                            XMLMenuSystem.m_gmodePlayerStats[65] =
                                    GameAI.m_teamStorage[getOpponentTeam()][6] -
                                            GameAI.m_teamStorage[getPlayerTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[68] = XMLMenuSystem.m_gmodePlayerStats[60];
                            XMLMenuSystem.m_gmodePlayerStats[66] = GameAI.m_teamStorage[getOpponentTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[67] = GameAI.m_teamStorage[getPlayerTeam()][6];
                        }
                        // Players biggest winning margin
                        if (GameAI.m_teamStorage[getPlayerTeam()][6] >
                                GameAI.m_teamStorage[getOpponentTeam()][6] &&
                                XMLMenuSystem.m_gmodePlayerStats[69] < GameAI.m_teamStorage[getPlayerTeam()][6] -
                                        GameAI.m_teamStorage[getOpponentTeam()][6]) {
                            XMLMenuSystem.m_gmodePlayerStats[69] =
                                    GameAI.m_teamStorage[getPlayerTeam()][6] -
                                            GameAI.m_teamStorage[getOpponentTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[72] = XMLMenuSystem.m_gmodePlayerStats[60];
                            XMLMenuSystem.m_gmodePlayerStats[70] = GameAI.m_teamStorage[getOpponentTeam()][6];
                            XMLMenuSystem.m_gmodePlayerStats[71] = GameAI.m_teamStorage[getPlayerTeam()][6];
                        }
                    }
                    // Set Man Of The Match
                    XMLMenuSystem.m_gmodePlayerStats[73] = GameAI.m_manOfTheMatch;
                    for (int i = 0; i < 18; i++) {
                        int[] player = GameAI.m_playerStorage[getPlayerTeam()][i];

                        if (XMLMenuSystem.m_menuSeasonType == 2) {
                            player[79] = DDMath.min(player[79] + 6400, 25600);
                            player[79] = DDMath.max(player[79], 12800);
                        } else {
                            player[79] = DDMath.min(player[79] + 4800, 25600);
                        }
                    }
                    XMLMenuSystem.getMenuFatigue();
                    if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 1) {
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 10, false);
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 11, false);
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuForm, 18, 12, false);
                    } else if (XMLMenuSystem.m_menuMatchType == 5) {
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 6, false);
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 7, false);
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuForm, 18, 8, false);
                    }
                    else // Be A Pro
                    {
                        // check Solid Defence trophy
                        if (GameAI.m_teamStorage[getOpponentTeam()][6] == 0) {
                            XMLMenuSystem.m_solidDefenceCounter++;
                            if (XMLMenuSystem.m_solidDefenceCounter >= 3 &&
                                    !XMLMenuSystem.isTrophyAcquired(2)) {
                                XMLMenuSystem.addTrophyInGame(2);
                            }
                        } else {
                            XMLMenuSystem.m_solidDefenceCounter = 0;
                        }
                        // check Player Of The Match trophy
                        if (m_beAProRating >= 850) {
                            XMLMenuSystem.m_potmCounter++;
                            if (XMLMenuSystem.m_potmCounter >= 4 &&
                                    !XMLMenuSystem.isTrophyAcquired(0)) {
                                XMLMenuSystem.addTrophyInGame(0);
                            }
                        } else {
                            XMLMenuSystem.m_potmCounter = 0;
                        }
                        XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 14, false);
                        XMLMenuSystem.bapLastGameWasCup = XMLMenuSystem.europeanCupIsCurrentFixtureEuropeanCupGame();
                        boolean knockoutStage =
                                (XMLMenuSystem.m_cupStorage[30] == 2);
                        if (GameAI.m_teamStorage[getOpponentTeam()][6] >
                                GameAI.m_teamStorage[getPlayerTeam()][6]) {
                            if (XMLMenuSystem.bapLastGameWasCup) {
                                if (knockoutStage) {
                                    XMLMenuSystem.bapResult = 3;
                                } else {
                                    XMLMenuSystem.bapResult = 1;
                                }
                            } else {
                                XMLMenuSystem.bapResult = 1;
                            }
                        } else if (GameAI.m_teamStorage[getOpponentTeam()][6] ==
                                GameAI.m_teamStorage[getPlayerTeam()][6]) {
                            XMLMenuSystem.bapResult = 2;
                        } else {
                            if (XMLMenuSystem.bapLastGameWasCup) {
                                if (knockoutStage) {
                                    XMLMenuSystem.bapResult = 2;
                                } else {
                                    XMLMenuSystem.bapResult = 0;
                                }
                            } else {
                                XMLMenuSystem.bapResult = 0;
                            }
                        }
                    }
                } else {
                    MainFrame.m_loadReturnMenu = 2;
                }
                if (m_gameMode == 1) {
                    if (XMLMenuSystem.m_replayOption != 0 && GameRender.m_replayHighlightNumHighlightsStored > 0) {
                        setState(16, -1, -1, -1);    // show highlights
                    } else {
                        setState(7, -1, -1, -1);    // show Man Of Match
                    }
                } else
                {
                    if (m_stateTimer < -100) {	// wait a while before leaving the match

                        XMLMenuSystem.m_inGameFlag = false;
                        resetSubsData();
                        MainFrame.setMasterState(3);
                        XMLMenuSystem.m_gameInProgress = false;
                    }
                }
            } // NON PENALTY GAME
        }
    }

    public static boolean checkSkipSubstitution() {
        if ((m_matchSubState == 50 ||
                m_matchSubState == 51) &&
                m_controller[getPlayerTeam()].checkSkipKey()) {
            if (m_matchSubState == 50) {
                // update the ON player, final state
                GameAI.playerUpdateState(GameAI.m_playerSubOn,
                        GameAI.m_teamStorage[GameAI.m_playerSubOn[12]],
                        GameAI.m_playerSubOn[12]);
                GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
                GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
                GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);
                setState(18, 51, -1, -1);
            }
            setState(18, 52, -1, -1);
            return true;
        }
        return false;
    }

    public static final void updateMatchStateSubstitutions() {
        if (m_matchSubState == 48) {
            if (GameRender.m_boxState == 5) {
                GameRender.fadeSet(false);
            }
            if (GameRender.m_fadeState == 1) {
                setState(18, 49, -1, -1);
                if (GameAI.m_playerInjured != null && GameAI.m_playerInjured[12] == getPlayerTeam()) {
                    if (XMLMenuSystem.m_menuMatchType != 1 || XMLMenuSystem.m_menuSeasonType != 2) {
                        XMLMenuSystem.exitToInGameMenu(0);        // go to the substitution menu
                    }
                }
            }
        } else if (m_matchSubState == 49) {
            GameRender.fadeSet(false);
            if (GameRender.m_fadeState == 1) {
                setState(18, 50, -1, -1);
            }
        } else if (m_matchSubState == 50) {
            GameRender.fadeSet(true);

            GameAI.playerUpdateState(GameAI.m_playerSubOn, GameAI.m_teamStorage[GameAI.m_playerSubOn[12]], GameAI.m_playerSubOn[12]);
            GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
            GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
            GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);
            if (GameAI.m_playerSubOff[0] < 0) {
                setState(18, 51, -1, -1);
            }
        } else if (m_matchSubState == 51) {
            // update the ON player
            GameAI.playerUpdateState(GameAI.m_playerSubOn, GameAI.m_teamStorage[GameAI.m_playerSubOn[12]], GameAI.m_playerSubOn[12]);
            GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
            GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
            GameAI.playerUpdatePosition(GameAI.m_playerSubOn);
            GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);
            GameRender.pitchProjectObject(GameAI.m_playerSubOn[0],
                    GameAI.m_playerSubOn[1],
                    GameAI.m_playerSubOn[2]);
            int x = GameRender.pitchProjPos[0] - GameRender.m_scrollX;
            int y = GameRender.pitchProjPos[1] - GameRender.m_scrollY;
            int width = GameRender.m_playerWidth;
            int height = GameRender.m_playerHeight;
            m_stateTimer -= 1;
            if ((((x + width < 0 ||
                    x - width > GameRender.m_screenWidth ||
                    y + height < 0 ||
                    y - height > GameRender.m_screenHeight) &&
                    XMLMenuSystem.m_menuMatchType != 4) ||
                    (XMLMenuSystem.m_menuMatchType == 4 &&
                            m_stateTimer <= 0)) ||
                    GameAI.m_playerSubOn[28] != 123) {// success, done
                setState(18, 52, -1, -1);
            }
        } else if (m_matchSubState == 52) {
            GameRender.fadeSet(false);
            if (GameRender.m_fadeState == 1) {
                setState(18, 53, -1, -1);
            }
        } else if (m_matchSubState == 53) {
            if (m_stateTimer-- <= 0) {
                substitutionComplete();
                // start the next waiting substitution
                if (XMLMenuSystem.isSubWaiting()) {
                    substitutionStart(m_substitutionState,
                            m_substitutionSubState,
                            m_substitutionNextState,
                            m_substitutionNextSubState);
                } else {
                    XMLMenuSystem.setMenu(36);
                    GameRender.fadeSet(true);
                    setState(m_substitutionState,
                            m_substitutionSubState,
                            m_substitutionNextState,
                            m_substitutionNextSubState);
                }
            }
        }
    }

    public static void setState(int state,
                                int subState,
                                int nextState,
                                int nextSubState) {
        m_controller[0].resetSkipKey();
        m_controller[1].resetSkipKey();
        lskWasReleased = false;
        if (m_matchState == 1 &&
                m_matchSubState == 20 &&
                state == 2) {
            return;
        }
        // no state change while the referee timer is running, unless the decision is 0 or 1
        if (m_refereeDecision != 1 &&
                m_refereeDecision != 0) {
            if (m_refereeTimer > 0) {
                return;
            }
        }
        if (m_matchState != 13 || state != 13) {
            m_matchPrevState = m_matchState;
            m_matchPrevSubState = m_matchSubState;
            m_matchPrevNextState = m_matchNextState;
            m_matchPrevNextSubState = m_matchNextSubState;
        }
        for (int i = 0; i < 2; i++) {
            m_controller[i].m_buttonThrough = false;
        }
        m_matchState = state;
        m_matchSubState = subState;
        m_matchNextState = nextState;
        m_matchNextSubState = nextSubState;
        m_inPlayTimer = 0;


        if ((GameAI.m_playerInjured != null && (state == 9 || state == 8))
                || (XMLMenuSystem.isSubWaiting() && state != 18 &&
                state != 12 && (m_matchPrevState == 13 ||
                m_matchPrevState == 12 ||
                (state == 5 && subState ==
                        44) ||
                (state == 9 && subState ==
                        25) ||
                (state == 1 && subState ==
                        4) ||
                (state == 6) ||
                (state == 17 && m_matchSubState != 43)))) {
            if (m_matchNextState != 8) {
                substitutionStart(state,
                        subState,
                        nextState,
                        nextSubState);
            }
        }
        if (state == 1) {
            setStateMatchStateWaitForTimedEvent(m_matchPrevState, m_matchPrevSubState);

        } else if (state == 19) {
            setStateMatchStateShowCelebrations();
        }
        else if (state == 2) {
            setStateMatchStateInplay(m_matchPrevState, m_matchPrevSubState);
        }
        else if (state == 3) {
            if (m_gameMode != 2 &&
                    m_matchNextState == 17 &&
                    m_matchNextSubState == 40) {
                if (m_possession != getPlayerTeam() ||
                        XMLMenuSystem.m_menuMatchType == 4)
                {
                    quickPlayEnableQuickPlayMoment();
                    m_quickPlayMomentTeam = m_possession ^ 1;
                }
                GameAI.m_playerStorage[0][0][2] = 0;
                GameAI.m_playerStorage[1][0][2] = 0;
            }
            if (m_gameMode != 2 &&
                    quickPlayMomentIsQuickFreekickAvailable() &&
                    (m_matchNextState == 1 &&
                            (m_matchNextSubState == 31 ||
                                    m_matchNextSubState == 32))) {
                quickPlayEnableQuickPlayMoment();
                quickPlayMomentInitFreekick();
                m_quickPlayMomentTeam = m_possession;
            }

            setStateMatchStateOutOfPlay(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 7) {
            setStateMatchStateManOfTheMatch(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 16) {
            setStateMatchStateShowHighlights(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 9) {

            m_quickPlayMomentAvailable = false;
            if (m_quickPlayMomentTriggered) {
                m_quickPlayMomentTriggered = false;
                m_quickPlayMomentTriggeredTimer = 32;
                quickPlayMomentPlayFreekick();
            } else {
                setStateMatchStateFreeKick(m_matchPrevState, m_matchPrevSubState);
            }
        } else if (state == 17) {
            m_quickPlayMomentAvailable = false;
            if (m_quickPlayMomentTriggered && m_matchPrevSubState != 43) {
                m_quickPlayMomentTriggered = false;
                m_quickPlayMomentTriggeredTimer = 32;
                quickPlayMomentPlayGoalKick();
            } else {
                GameAI.ballSetCollision(true);
                setStateMatchStateGoalKick(m_matchPrevState, m_matchPrevSubState);
            }
        } else if (state == 5) {
            if (m_gameMode == 5) {
                setStateMatchStateGoalKick(m_matchPrevState, m_matchPrevSubState);
            } else {
                setStateMatchStateThrowIn(m_matchPrevState, m_matchPrevSubState);
            }
        } else if (state == 8) {
            setStateMatchStatePenalty(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 6) {
            m_quickPlayMomentAvailable = false;
            if (m_quickPlayMomentTriggered) {
                m_quickPlayMomentTriggered = false;
                m_quickPlayMomentTriggeredTimer = 32;
                quickPlayMomentPlayCorner();
            } else {
                setStateMatchStateCorner(m_matchPrevState, m_matchPrevSubState);
            }
        } else if (state == 14) {
            setSubStateGoalKickInit(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 4) {
            setStateMatchStateEndOfPeriod(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 15) {
            setStateMatchStateEndOfMatch(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 13) {
            setStateMatchStateReplay(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 12) {
            setStateMatchStateWaitRefCard(m_matchPrevState, m_matchPrevSubState);
        } else if (state == 18) {
            setStateMatchStateSubstitutions(m_matchPrevState, m_matchPrevSubState);
        }
    }

}
