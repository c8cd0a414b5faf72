package com.ea.game;

class XMLMenuSystem implements IStringConstants {
    public static int m_menuRefreshCount;
    public static int m_menuSystemID;
    private static int m_compiledDataActionPos;
    private static int m_compiledMenuDataPos;
    public static int[] m_softKeyText = new int[2];
    public static DDImage[] m_resourceImages;
    public static int[] m_workArray;
    private static int m_selection;
    private static int m_selectedActionDataPos;
    public static int m_currMenu;
    private static int[] m_scrollValues = new int[10];
    private static int[][] m_controlInfo;
    private static int m_pointerLatestX;
    private static int m_pointerLatestY;
    private static int m_touchSoftkeyDetectionWidth;
    public static int m_menuMatchType;
    public static int m_tacticsStrategy;
    public static int m_tacticsPassing = -1;
    public static int m_tacticsMarking;
    private static int m_playerListStart = 3;
    private static int m_customPlayerListStart = 2;
    private static int m_firstXIEnd = 9;
    private static int m_customFirstXIEnd = 8;
    public static boolean awaitingPointerReleaseInMainMenuExitMenu = false;
    private static boolean[] m_teamTacticalOptionsIntelligentPassing = new boolean[2];
    private static int[] m_teamTacticalOptionsMarkingStyle = new int[2];
    private static int[] m_teamTacticalOptionsTactics = new int[2];
    private static int[] m_teamTacticalOptionsTacticsStarRating = new int[2];


    private static int checkPointerCollision() {
        int nextJoystickInput = 0;
        boolean wasInput = false;
        boolean scrollingList = false;
        boolean foundCollision = false;
        boolean lineupItemSelected = false;

        if(!DDTextEntry.isTextInputActive()) {
            if(m_menuSystemID == 1 && m_currMenu == 54) {
                int swipeAction = checkForSwipeAction();
                if(swipeAction != -1) {
                    handleJoystick(swipeAction);
                }
            }

            if(m_menuSystemID == 3 && GameLogic.m_matchState == 15 && touchIsLskSelected(m_pointerLatestX, m_pointerLatestY)) {
                GameLogic.m_controller[GameLogic.getPlayerTeam()].setSkipKey();
                return 64;
            }

            if(doesCurrentMenuHaveSelectableItems()) {
                boolean pressed = MainFrame.m_pointerPressed && !MainFrame.m_pointerPressedProcessed;
                boolean released = !MainFrame.m_pointerPressed && MainFrame.m_pointerReleasedToProcess;

                if(m_compiledMenuDataPos >= 0 && m_pointerLatestX > 0 && (pressed || released)) {
                    if(pressed) {
                        if(m_menuSystemID == 1 && (m_currMenu == 2 || m_currMenu == 3 || m_currMenu == 4 || m_currMenu == 30 || m_currMenu == -43) && touchIsRskSelected(m_pointerLatestX, m_pointerLatestY)) {
                            MainFrame.m_pointerPressedProcessed = false;
                        } else {
                            MainFrame.m_pointerPressedProcessed = true;
                        }
                    } else {
                        MainFrame.m_pointerReleasedToProcess = false;
                    }

                    if(m_menuSystemID == 3 && GameLogic.m_matchState == 19) {
                        GameLogic.m_controller[0].m_buttonThrough = true;
                        GameLogic.m_controller[1].m_buttonThrough = true;
                        m_pointerLatestX = m_pointerLatestY = -1;
                        return -1;
                    }

                    // Skip over the compiled menu header to reach the container's control data
                    m_compiledDataActionPos = m_compiledMenuDataPos;
                    compiledGetActionByte();
                    m_compiledDataActionPos += 8;

                    int skipData = compiledGetActionByte();
                    m_compiledDataActionPos += skipData;

                    m_compiledDataActionPos += 2;

                    skipData = compiledGetActionByte();
                    m_compiledDataActionPos += skipData;

                    skipData = compiledGetActionByte();
                    m_compiledDataActionPos += skipData;

                    int count = getContainerControlInfo(0, 0, 0, 0);

                    if(m_menuSystemID == 1 && (0 == m_currMenu || 48 == m_currMenu)) {
                        scrollingList = true;
                        if(m_workArray[144] == 1) {
                            count = m_currMenu == 48 ? m_customFirstXIEnd + 1 : m_firstXIEnd + 1;
                        }
                    }

                    int initialI = 0;
                    int endI = count;

                    if(m_menuSystemID != 1 || m_currMenu != 0) {
                        initialI = m_scrollValues[5];
                        endI = initialI + (endI - DDMath.max(m_scrollValues[7], 0));
                    }

                    if(m_currMenu == 51 && !MainFrame.m_pointerPressed && m_pointerLatestX >= m_controlInfo[0][1] && m_pointerLatestX < (m_controlInfo[skipData][1] + m_controlInfo[skipData][3]) && m_pointerLatestY >= (m_controlInfo[skipData][2] - m_controlInfo[skipData][4]) && m_pointerLatestY < m_controlInfo[skipData][2]) {
                        if(m_selection < 8) {
                            if(m_pointerLatestX < (m_controlInfo[skipData][1] + (m_controlInfo[skipData][3] >> 1))) {
                                handleJoystick(1);
                            } else if(m_pointerLatestX > ((m_controlInfo[skipData][1] + m_controlInfo[skipData][3]) - (m_controlInfo[skipData][3] >> 1))) {
                                handleJoystick(2);
                            }
                        } else {
                            m_selection = 0;
                        }
                    }

                    int i = initialI;
                    while(i < endI) {
                        if(m_pointerLatestX >= m_controlInfo[i][1] && m_pointerLatestX < m_controlInfo[i][1] + m_controlInfo[i][3] && m_pointerLatestY >= m_controlInfo[i][2] && m_pointerLatestY < m_controlInfo[i][2] + m_controlInfo[i][4]) {
                            if(i == m_selection && controlCanScroll() && released) {
                                if(m_currMenu != 0 || i < m_playerListStart) {
                                    int hitX = m_pointerLatestX;
                                    int hitY = m_pointerLatestY;
                                    if(hitX < (m_controlInfo[i][1] + (m_controlInfo[i][3] >> 1))) {
                                        if(m_menuSystemID == 1 && m_currMenu == 8) {
                                            if(hitY > m_controlInfo[i][2] && hitY <= (m_controlInfo[i][2] + (m_resourceImages[15].getFrameHeight(0) << 1))) {
                                                handleJoystick(1);
                                            }
                                        } else {
                                            handleJoystick(1);
                                        }
                                    } else {
                                        if(m_menuSystemID == 1 && m_currMenu == 8) {
                                            if(hitY > m_controlInfo[i][2] && hitY <= (m_controlInfo[i][2] + (m_resourceImages[15].getFrameHeight(1) << 1))) {
                                                handleJoystick(2);
                                            }
                                        } else {
                                            handleJoystick(2);
                                        }
                                    }
                                } else {
                                    handleJoystick(64);
                                    lineupSetupColours(false);
                                    lineupItemSelected = true;
                                }
                                wasInput = true;
                                break;
                            } else {
                                if(GameLogic.m_gameMode == 5 && !MainFrame.m_pointerPressed && scrollingList && (i < 2 || i == 3)) {
                                    return -1;
                                }
                                int oldSelection = m_selection;
                                if(pressed) {
                                    m_selection = i;
                                }
                                m_menuRefreshCount = 3;
                                m_selectedActionDataPos = m_controlInfo[i][0];
                                foundCollision = true;
                                if(!MainFrame.m_pointerPressed) {
                                    if(m_menuSystemID != 1 || m_currMenu != 64 && m_currMenu != 65) {
                                        if(scrollingList) {
                                            if(m_currMenu == 48) {
                                                lineupSetupColours(true);
                                            } else {
                                                lineupSetupColours(false);
                                            }
                                        }
                                    } else {
                                        if(m_pointerLatestX < 45) {
                                            handleJoystick(1);
                                            break;
                                        } else if(m_pointerLatestX > 135) {
                                            handleJoystick(2);
                                            break;
                                        }
                                    }
                                }
                                if(m_menuSystemID == 1 && m_currMenu == 0 && i == 2 && released) {
                                    if(m_workArray[144] == 1) {
                                        m_workArray[144] = 0;
                                        m_workArray[145] = 1;
                                        m_workArray[160] = 0;

                                        if(GameLogic.m_gameMode == 5) {
                                            m_selection = m_playerListStart + 1;
                                        } else {
                                            m_selection = m_playerListStart;
                                        }

                                        lineupSetupPlayers(false);
                                        lineupSetupColours(false);
                                        int p = 0;
                                        while(p < 11) {
                                            m_workArray[11 + p] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][p];
                                            p++;
                                        }
                                    } else {
                                        m_workArray[144] = 1;
                                        m_workArray[145] = 0;
                                        m_workArray[160] = 1;
                                        m_selection = m_playerListStart;

                                        lineupSetupPlayers(false);
                                        lineupSetupColours(false);
                                    }
                                }
                                if(m_menuSystemID == 1 && m_currMenu == 48 && i == 1 && released) {
                                    if(m_workArray[144] == 1) {
                                        m_workArray[144] = 0;
                                        m_workArray[145] = 1;
                                        m_workArray[160] = 0;

                                        m_selection = m_customPlayerListStart;

                                        customTeamLineupSetupPlayers();
                                        lineupSetupColours(true);
                                    } else {
                                        m_workArray[144] = 1;
                                        m_workArray[145] = 0;
                                        m_workArray[160] = 1;

                                        m_selection = m_customPlayerListStart;

                                        customTeamLineupSetupPlayers();
                                        lineupSetupColours(true);
                                    }
                                }
                                if(i == oldSelection) {
                                    if(m_menuSystemID == 1 && m_currMenu == 57 && released) {
                                        if(m_pointerLatestX < 90 && m_pointerLatestX > 60) {
                                            handleJoystick(1);
                                            break;
                                        } else if(m_pointerLatestX > 135) {
                                            handleJoystick(2);
                                            break;
                                        }
                                    } else if(m_menuSystemID == 1 && m_currMenu == 51 && released) {
                                        handleJoystick(16);
                                    } else if((m_menuSystemID != 1 || m_currMenu != 64) && released && !controlCanScroll()) {
                                        handleJoystick(64);
                                    }
                                }
                            }
                        }
                        i++;
                    }
                }
            }

            if(!foundCollision && !MainFrame.m_pointerPressed) {
                boolean usingSoftkeyBar = false;
                boolean isMenuScrollable = (m_currMenu == 29 || m_currMenu == 62 || m_currMenu == 7 || m_currMenu == 34 || m_currMenu == 35 || m_currMenu == 36 || m_currMenu == 37 || m_currMenu == 8 || m_currMenu == 9 || m_currMenu == 15 || m_currMenu == 11);
                if(m_menuSystemID != 3 && (!usingSoftkeyBar || usingSoftkeyBar && isMenuScrollable)) {
                    if(m_workArray[251] == 1 && DDMath.rectangleContainsPoint(m_pointerLatestX, m_pointerLatestY, m_touchSoftkeyDetectionWidth + 0, 300, 26, 20)) {
                        handleJoystick(1);
                    } else if(m_workArray[253] == 1 && DDMath.rectangleContainsPoint(m_pointerLatestX, m_pointerLatestY, 64, 300, 26, 20)) {
                        handleJoystick(4);
                    } else if(m_workArray[254] == 1 && DDMath.rectangleContainsPoint(m_pointerLatestX, m_pointerLatestY, 90, 300, 26, 20)) {
                        handleJoystick(8);
                    } else if(m_workArray[252] == 1 && DDMath.rectangleContainsPoint(m_pointerLatestX, m_pointerLatestY, m_touchSoftkeyDetectionWidth + 78, 300, 26, 20)) {
                        handleJoystick(2);
                    }
                }

                if(scrollingList && !lineupItemSelected && m_pointerLatestY > 80 && m_pointerLatestY < 160 && m_selection > 1) {
                    if(m_pointerLatestX < 90) {
                        handleJoystick(1);
                    } else {
                        handleJoystick(2);
                    }
                }
            }

            if(touchIsLskSelected(m_pointerLatestX, m_pointerLatestY)) {
                if(!MainFrame.m_pointerPressed) {
                    handleJoystick(64);
                    wasInput = false;
                    nextJoystickInput = 64;
                }
            } else if(touchIsRskSelected(m_pointerLatestX, m_pointerLatestY)) {
                boolean needsJoystick = false;
                if(m_menuSystemID == 1 && (m_currMenu == 2 || m_currMenu == 3 || m_currMenu == 4 || m_currMenu == 30 || m_currMenu == -43)) {
                    if(MainFrame.m_pointerPressed && !MainFrame.m_pointerPressedProcessed && !awaitingPointerReleaseInMainMenuExitMenu) {
                        needsJoystick = true;
                        awaitingPointerReleaseInMainMenuExitMenu = true;
                    }
                } else if(!MainFrame.m_pointerPressed) {
                    needsJoystick = true;
                }

                if(needsJoystick) {
                    handleJoystick(32);
                    wasInput = false;
                    nextJoystickInput = 32;
                }
            }
            m_pointerLatestX = m_pointerLatestY = -1;
        } else {
            if(touchIsLskSelected(m_pointerLatestX, m_pointerLatestY)) {
                if(!MainFrame.m_pointerPressed) {
                    handleJoystick(64);
                    wasInput = false;
                    nextJoystickInput = 64;
                }
            } else if(touchIsRskSelected(m_pointerLatestX, m_pointerLatestY)) {
                if(!MainFrame.m_pointerPressed) {
                    handleJoystick(32);
                    wasInput = false;
                    nextJoystickInput = 32;
                }
            }
            m_pointerLatestX = m_pointerLatestY = -1;
        }

        if(scrollingList) {
            if(m_currMenu == 48) {
                lineupSetupColours(true);
            } else if(m_menuMatchType != 2 || m_currMenu == 0) {
                lineupSetupColours(false);
            }
        }

        return wasInput ? -1 : nextJoystickInput;
    }

    public static void setTutorialMenu() {
        setMenu(27);
    }


    public static boolean teamTacticalOptionsIntelligentPassingGet(int i) {
        return m_teamTacticalOptionsIntelligentPassing[i];
    }


    public static void teamTacticalOptionsIntelligentPassingSet(int i, boolean z) {
        m_teamTacticalOptionsIntelligentPassing[i] = z;
    }


    public static int teamTacticalOptionsMarkingStyleGet(int i) {
        return m_teamTacticalOptionsMarkingStyle[i];
    }


    public static void teamTacticalOptionsMarkingStyleSet(int i, int i2) {
        m_teamTacticalOptionsMarkingStyle[i] = i2;
    }


    public static int teamTacticalOptionsTacticsGet(int i) {
        return m_teamTacticalOptionsTactics[i];
    }


    public static void teamTacticalOptionsTacticsSet(int i, int i2) {
        m_teamTacticalOptionsTactics[i] = i2;
    }


    private static void teamTacticalOptionsInit(int i, int i2, int i3, int i4) {
        teamTacticalOptionsIntelligentPassingSet(GameLogic.getPlayerTeam(), m_tacticsPassing == 1);
        teamTacticalOptionsMarkingStyleSet(GameLogic.getPlayerTeam(), m_tacticsMarking);
        teamTacticalOptionsTacticsSet(GameLogic.getPlayerTeam(), m_tacticsStrategy);
        m_teamTacticalOptionsTacticsStarRating[0] = teamDataGetTeamRating(i, i3);
        m_teamTacticalOptionsTacticsStarRating[1] = teamDataGetTeamRating(i2, i4);
        teamTacticalOptionsTacticsSet(GameLogic.getOpponentTeam(), teamTacticalOptionsCalculateAIOption());
        teamTacticalOptionsIntelligentPassingSet(GameLogic.getOpponentTeam(), teamDataGetAncillaryData(i2, i4, 2) == 0);
        teamTacticalOptionsMarkingStyleSet(GameLogic.getOpponentTeam(), teamDataGetAncillaryData(i2, i4, 1));
    }



    public static int teamTacticalOptionsCalculateAIOption() {
        int teamRatingsDiff = m_teamTacticalOptionsTacticsStarRating[GameLogic.getOpponentTeam()] - m_teamTacticalOptionsTacticsStarRating[GameLogic.getPlayerTeam()];
        int suggestedAiTeamTactic;

        if(teamRatingsDiff <= -15) suggestedAiTeamTactic = 0;
        else if(teamRatingsDiff >= 15) suggestedAiTeamTactic = 2;
        else suggestedAiTeamTactic = 1;

        if(m_menuSystemID == 3) {
            suggestedAiTeamTactic += GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6] - GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6];
            suggestedAiTeamTactic = DDMath.restrictRange(suggestedAiTeamTactic, 0, 2);
        }

        return suggestedAiTeamTactic;
    }


    public static boolean isIngameSoftkeyBarActive() {
        if(m_softKeyText[0] != 9 || m_softKeyText[1] != 9) {
            return true;
        }

        if(MainFrame.isLoadingComplete() || MainFrame.m_masterState == 6) {
            if(MainFrame.m_masterState != 6 ||
                    (GameLogic.m_matchState != 1 ||
                        GameLogic.m_matchSubState != 11 && GameLogic.m_matchSubState != 1)
            ) {
                return false;
            }
        }

        return true;
    }
}
