package com.ea.game;

class GameLogic implements GameLogicConstants {

    public static int m_gameModeResetTimer;
    public static int m_ballBouncePositionX;
    public static int m_ballBouncePositionY;
    public static int m_ballBouncePositionZ;
    public static int m_matchState;
    public static int m_matchSubState;
    public static int m_foulxpos;
    public static int m_foulypos;
    public static int m_difficultySettingGrappleSecondsBeforeAITackle_Default;

    public static int m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB;

    public static int m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB;

    public static int m_difficultySettingGrappleSecondsBeforeAITackle_CB;

    public static int m_difficultySettingTackleTime_CB;

    public static int m_difficultySettingTackleTime_LB_RB;

    public static int m_difficultySettingTackleTime_LCB_RCB;

    public static int m_difficultySettingTackleTime_Default;

    public static int m_difficultySettingNumFramesAIConfusedForAfterQPM;

    public static int m_difficultySetttingMicroGameGreenZoneScale;

    public static int m_difficultySetttingAISprintingPercentage;

    public static int m_difficultySettingHumanSavePercantage;

    public static int m_difficultySettingAISavePercentage;

    public static int m_difficultySettingAIPlayerGoingOnARunPercentage;

    public static int m_difficultySettingAIPlayerSprintingJustOncePercentage;

    public static int m_difficultySettingAIPlayerSprintWithBallTimeMin;

    public static int m_difficultySettingAIPlayerSprintWithBallTimeMax;

    public static int m_difficultySettingAIPlayerInterceptSpeedAdjust;

    public static int m_difficultySettingHumanPlayerInterceptSpeedAdjust;

    public static int m_difficultySettingLongPassingRandomRangeHuman;

    public static int m_difficultySettingLongPassingRandomRangeAI;

    public static int m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier;

    public static int m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier;

    public static int m_difficultySettingDefensiveHeaderMinDistanceToAttacker;

    public static int m_difficultySettingDefensiveHeaderMinBallHeight;

    public static int m_difficultySettingDefensiveHeaderMaxBallHeight;

    public static int m_difficultySettingDefensiveHeaderMaxHorizontalDistance;

    public static int m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman;

    public static int m_difficultySettingDefensiveHeaderMinBallHeightHuman;

    public static int m_difficultySettingDefensiveHeaderMaxBallHeightHuman;

    public static int m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman;

    public static int m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch;

    public static final int[] BE_A_PRO_STAT_POINTS = { 200, 25, 25, 25, 50, 50, 25, 25, -100, -100, -300, -200, -50, -50, -50, -50, 50, 50, -100 };

    public static boolean m_beAProPassPlayed = false;

    public static int m_beAProRating;

    public static int m_fouledPlayersTeam;

    public static int[] m_foulingPlayer;

    public static int[] m_setPieceTaker;

    public static int m_setPieceTargetPlayer;

    public static int m_setPieceMode;

    public static int m_setPieceType;

    public static int m_setPieceTimer;

    public static void setMatchDifficultyVariables(int diffChoice) {
        if (diffChoice < 0) {
            diffChoice = 2;
        }
        switch (diffChoice) {
            case 1:
            {
                m_difficultySettingGrappleSecondsBeforeAITackle_Default = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB = 512 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_CB = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_Default = 307 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LB_RB = 230 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LCB_RCB = 192 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_CB = 192 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingNumFramesAIConfusedForAfterQPM = 48;
                m_difficultySetttingMicroGameGreenZoneScale = 50;
                m_difficultySetttingAISprintingPercentage = 0;
                m_difficultySettingHumanSavePercantage = 65;
                m_difficultySettingAISavePercentage = 135;
                m_difficultySettingAIPlayerGoingOnARunPercentage = 20;
                m_difficultySettingAIPlayerSprintingJustOncePercentage = 50;
                m_difficultySettingAIPlayerSprintWithBallTimeMin = 128;
                m_difficultySettingAIPlayerSprintWithBallTimeMax = 1024;
                m_difficultySettingAIPlayerInterceptSpeedAdjust = 268;
                m_difficultySettingHumanPlayerInterceptSpeedAdjust = 49;
                m_difficultySettingLongPassingRandomRangeHuman = 20;
                m_difficultySettingLongPassingRandomRangeAI = 8;
                m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier = 75;
                m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier = 50;
                m_difficultySettingDefensiveHeaderMinDistanceToAttacker = 3;
                m_difficultySettingDefensiveHeaderMinBallHeight = 400;
                m_difficultySettingDefensiveHeaderMaxBallHeight = 780;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistance = 740;
                m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman = (m_difficultySettingDefensiveHeaderMinDistanceToAttacker + 1);
                m_difficultySettingDefensiveHeaderMinBallHeightHuman = 500;
                m_difficultySettingDefensiveHeaderMaxBallHeightHuman = m_difficultySettingDefensiveHeaderMaxBallHeight;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman = 536;
                m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch = 0;
                break;
            }
            case 2:
            {
                m_difficultySettingGrappleSecondsBeforeAITackle_Default = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB = 896 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_CB = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_Default = 640 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LB_RB = 512 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LCB_RCB = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_CB = 384 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingNumFramesAIConfusedForAfterQPM = 56;
                m_difficultySetttingMicroGameGreenZoneScale = 100;
                m_difficultySetttingAISprintingPercentage = 0;
                m_difficultySettingHumanSavePercantage = 100;
                m_difficultySettingAISavePercentage = 100;
                m_difficultySettingAIPlayerGoingOnARunPercentage = 15;
                m_difficultySettingAIPlayerSprintingJustOncePercentage = 40;
                m_difficultySettingAIPlayerSprintWithBallTimeMin = 128;
                m_difficultySettingAIPlayerSprintWithBallTimeMax = 768;
                m_difficultySettingAIPlayerInterceptSpeedAdjust = 191;
                m_difficultySettingHumanPlayerInterceptSpeedAdjust = 190;
                m_difficultySettingLongPassingRandomRangeHuman = 7;
                m_difficultySettingLongPassingRandomRangeAI = 16;
                m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier = 100;
                m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier = 100;
                m_difficultySettingDefensiveHeaderMinDistanceToAttacker = 4;
                m_difficultySettingDefensiveHeaderMinBallHeight = 500;
                m_difficultySettingDefensiveHeaderMaxBallHeight = 780;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistance = 536;
                m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman = (m_difficultySettingDefensiveHeaderMinDistanceToAttacker + 0);
                m_difficultySettingDefensiveHeaderMinBallHeightHuman = m_difficultySettingDefensiveHeaderMinBallHeight;
                m_difficultySettingDefensiveHeaderMaxBallHeightHuman = m_difficultySettingDefensiveHeaderMaxBallHeight;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman = m_difficultySettingDefensiveHeaderMaxHorizontalDistance;
                m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch = 12;
                break;
            }
            case 3:
            {
                m_difficultySettingGrappleSecondsBeforeAITackle_Default = 1408 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB = 1536 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB = 1408 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingGrappleSecondsBeforeAITackle_CB = 1408 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_Default = 1024 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LB_RB = 896 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_LCB_RCB = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingTackleTime_CB = 768 * MainFrame.m_inGameFrameRate / 256;
                m_difficultySettingNumFramesAIConfusedForAfterQPM = 64;
                m_difficultySetttingMicroGameGreenZoneScale = 120;
                m_difficultySetttingAISprintingPercentage = 0;
                m_difficultySettingHumanSavePercantage = 150;
                m_difficultySettingAISavePercentage = 50;
                m_difficultySettingAIPlayerGoingOnARunPercentage = 10;
                m_difficultySettingAIPlayerSprintingJustOncePercentage = 30;
                m_difficultySettingAIPlayerSprintWithBallTimeMin = 128;
                m_difficultySettingAIPlayerSprintWithBallTimeMax = 512;
                m_difficultySettingAIPlayerInterceptSpeedAdjust = 50;
                m_difficultySettingHumanPlayerInterceptSpeedAdjust = 268;
                m_difficultySettingLongPassingRandomRangeHuman = 1;
                m_difficultySettingLongPassingRandomRangeAI = 24;
                m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier = 125;
                m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier = 133;
                m_difficultySettingDefensiveHeaderMinDistanceToAttacker = 5;
                m_difficultySettingDefensiveHeaderMinBallHeight = 520;
                m_difficultySettingDefensiveHeaderMaxBallHeight = 760;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistance = 536;
                m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman = 4;
                m_difficultySettingDefensiveHeaderMinBallHeightHuman = 500;
                m_difficultySettingDefensiveHeaderMaxBallHeightHuman = 780;
                m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman = 536;
                m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch = 24;
                break;
            }
            default:
            {
                break;
            }
        }
    }

    public static int m_nearGoalPostX;

    public static int m_nearGoalPostY;

    public static int m_farGoalPostX;

    public static int m_farGoalPostY;

    public static int[] m_ballOutOfPlayPosition;

    public static int[] m_cornerFlagObject;

    public static int m_refereeTimer;

    public static int m_refereeDecision;

    public static int[] m_futureBallObject;

    public static byte[][][] collisionList;

    public static boolean m_futureBallHasBounced;

    public static int[] m_setPieceTargetObject;

    public static int[] m_setPieceGKTargetObject;

    public static int m_trajectoryType = 2;

    public static int[] m_fouledPlayer;

    public static int m_scorerTeam;

    public static int m_scorerID;

    public static int m_shootingPlayerShotType;

    public static boolean m_resetSetPieceTakerInfo = false;

    public static int m_resetSetPieceTakerTrajectory = 0;

    public static int m_resetSetPieceTakerMode = 0;

    public static int m_resetSetPieceTakerTarget = 0;

    private static boolean m_replayDoNotTrigger;

    public static int[] m_lockPassTargetsPlayer;

    public static int m_nearestPlayerDistanceSquaredStore;

    public static byte[] setPieceSelection;

    private static void initMatchVars() {
        m_refereeTimer = 0;
        m_refereeDecision = 0;
        m_gameModeResetTimer = 0;
        m_nearGoalPostX = 0;
        m_nearGoalPostY = 0;
        m_farGoalPostX = 0;
        m_farGoalPostY = 0;
        for (int i = 0; i < 9; i++) {
            m_ballOutOfPlayPosition[i] = 0;
            m_setPieceTargetObject[i] = 0;
            m_cornerFlagObject[i] = 0;
            m_futureBallObject[i] = 0;
            m_setPieceGKTargetObject[i] = 0;
        }
        m_ballBouncePositionX = 0;
        m_ballBouncePositionY = 0;
        m_ballBouncePositionZ = 0;
        m_lockPassTargetsPlayer = null;
        m_nearestPlayerDistanceSquaredStore = 0;
        for (int i = 0; i < 44; i++) {
            setPieceSelection[i] = 0;
        }
        m_resetSetPieceTakerInfo = false;
        m_resetSetPieceTakerTrajectory = 0;
        m_resetSetPieceTakerMode = 0;
        m_resetSetPieceTakerTarget = 0;
        m_replayDoNotTrigger = false;
        for (int i = 0; i < 13; i++) {
            for (int j = 0; j < 21; j++) {
                collisionList[i][j][0] = 0;
            }
        }
        m_futureBallHasBounced = false;
        m_scorerTeam = 0;
        m_scorerID = 0;
        m_shootingPlayerShotType = 0;
        m_fouledPlayersTeam = 0;
        m_foulxpos = 0;
        m_foulypos = 0;
        m_foulingPlayer = null;
        m_fouledPlayer = null;
        m_setPieceTaker = null;
        m_setPieceTargetPlayer = 0;
        m_trajectoryType = 2;
        m_setPieceMode = 0;
        m_setPieceType = 0;
        m_setPieceTimer = 0;

        XMLMenuSystem.m_trophiesInGameData = 0;
    }

    public static void playerStatsAddGoal(int[] playerObject) {
        int playerIndex = GameAI.m_goalScorer[11];

        int goalsScored = XMLMenuSystem.m_gmodePlayerStats[20 + playerIndex] & 0xff;
        goalsScored++;
        XMLMenuSystem.m_gmodePlayerStats[20 + playerIndex] &= 0xffffff00;
        XMLMenuSystem.m_gmodePlayerStats[20 + playerIndex] |= goalsScored;
        GameAI.m_goalScorer[66] += 1;
        beAProCheckIfBAPStatAchieved(0, playerObject, null);
        if (beAProIsPlayerBAPPlayer(playerObject)) {
            XMLMenuSystem.m_goalsScoredCounter++;
            if (XMLMenuSystem.m_goalsScoredCounter >= 40) {
                if (!XMLMenuSystem.isTrophyAcquired(11)) {
                    XMLMenuSystem.addTrophyInGame(11);
                }
            }
            XMLMenuSystem.m_bapScored += 1;
        } else {
            beAProTeamStatAchieved(17);
        }
    }

    public static boolean beAProIsPlayerBAPPlayer(int[] player) {
        if (XMLMenuSystem.m_menuSeasonType == 2) {
            return (GameAI.m_playerStorage[getPlayerTeam()][XMLMenuSystem.m_beAProPlayerIndex] == player);
        }

        return false;
    }

    public static void beAProTeamStatAchieved(int statIndex) {
        if (XMLMenuSystem.m_menuSeasonType == 2) {
            beAProUpdateBAPPoints(BE_A_PRO_STAT_POINTS[statIndex]);
        }
    }

    public static void beAProCheckIfBAPStatAchieved(int statIndex, int[] achievingPlayer, int[] conditionalPlayer) {
        if (XMLMenuSystem.m_menuSeasonType == 2) {
            if (achievingPlayer == null || beAProIsPlayerBAPPlayer(achievingPlayer)) {
                boolean categoryMet = false;
                switch (statIndex) {
                    case 0:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 1:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 2:
                    {
                        categoryMet = true;
                        m_beAProPassPlayed = false;
                        break;
                    }
                    case 3:
                    {
                        if (m_beAProPassPlayed) {
                            if ((!beAProIsPlayerBAPPlayer(conditionalPlayer)) && (conditionalPlayer[12] == getPlayerTeam())) {
                                categoryMet = true;
                                m_beAProPassPlayed = false;
                            }
                        }
                        break;
                    }
                    case 4:
                    {
                        categoryMet = true;
                        m_beAProPassPlayed = false;
                        break;
                    }
                    case 5:
                    {
                        if (conditionalPlayer[28] != 14 && conditionalPlayer[28] != 72) {
                            achievingPlayer[78]++;
                            categoryMet = true;
                        }
                        break;
                    }
                    case 6:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 8:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 9:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 10:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 11:
                    {
                        categoryMet = true;
                        break;
                    }
                    case 12:
                    {
                        if (m_matchState != 9) {
                            if (achievingPlayer[28] != 14 && achievingPlayer[28] != 72) {
                                achievingPlayer[77]++;
                                categoryMet = true;
                            }
                        }
                        break;
                    }
                    case 13:
                    {
                        if (m_beAProPassPlayed) {
                            categoryMet = true;
                            m_beAProPassPlayed = false;
                        }
                        break;
                    }
                    case 15:
                    {
                        categoryMet = true;
                        m_beAProPassPlayed = false;
                        break;
                    }
                    case 14:
                    {
                        categoryMet = true;
                        m_beAProPassPlayed = false;
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }

                if (categoryMet) {
                    beAProUpdateBAPPoints(BE_A_PRO_STAT_POINTS[statIndex]);
                }
            }
        }
    }

    private static void beAProUpdateBAPPoints(int pointsToAdd) {
        m_beAProRating += pointsToAdd;
        m_beAProRating = DDMath.min(m_beAProRating, 1000);
        m_beAProRating = DDMath.max(m_beAProRating, 0);
        GameRender.beAProGlowEffectInit(pointsToAdd);
    }

    public static int beAProGetBAPStatPoints() {
        int stars = m_beAProRating / 200;
        if ((m_beAProRating % 200) >= 100) {
            stars += 1;
        }

        return stars;
    }

    public static boolean checkIfTackleWon(int[] player, int[] opponent) {
        if (opponent[28] != 14 && opponent[28] != 72) {
            player[67]++;
            return true;
        }
        return false;
    }

    public static boolean checkIfTackleLost(int[] player) {
        if (m_matchState != 9) {
            if (player[28] != 14 && player[28] != 72) {
                player[63]++;
                return true;
            }
        }
        return false;
    }

    public static void CommentaryCheckGoalScorerForSpecialCase(int[] scoringTeam) {
        if (GameAI.m_goalScorer[66] == 3 && m_matchSubState != 9) {
            GameRender.commentarySet(true, 16);
            if (GameAI.m_goalScorer[11] == XMLMenuSystem.m_beAProPlayerIndex) {
                XMLMenuSystem.addTrophyInGame(3);
            }
        } else if (GameAI.m_goalScorer[66] == 2 && m_matchSubState != 9) {
            GameRender.commentarySet(true, 25);
        } else if (getPlayerTeam() == scoringTeam[12] && m_matchSubState != 9) {
            GameRender.commentarySet(true, 10);
        } else if (getPlayerTeam() != GameAI.m_goalScorer[12] && m_matchSubState != 9) {
            GameRender.commentarySet(true, 11);
        } else if (GameAI.m_goalScorer[53] == 0 && m_matchSubState != 9) {
            GameRender.commentarySet(true, 29);
        } else {
            GameRender.commentarySet(true, 17);
        }
    }

    public static int[] getNearestCornerFlag(int[] fromObject) {
        m_cornerFlagObject[0] = (fromObject[0] > 12311) ? 24622 : 0;
        m_cornerFlagObject[1] = (fromObject[1] > 16007) ? 32015 : 0;
        return m_cornerFlagObject;
    }

    public static void CelebrationsInit(int team) {
        if (GameAI.ballGetLastTouchPlayerTeam() != team) {
            return;
        }

        int rand = (DDMath.getRandom() & 0xff) % 5;

        int scoreDifference = GameAI.m_teamStorage[team][6] - GameAI.m_teamStorage[team ^ 1][6];
        int celebrationX = (GameAI.m_goalScorer[0] > 12311) ? 23084 : 1538;
        int celebrationY = 16007;
        int targetState;

        if (scoreDifference == 0 || scoreDifference == -1) {
            if ((rand & 1) == 0) {
                targetState = 101;
            } else {
                targetState = 129;
            }
        } else if (scoreDifference > 0) {
            // The choice for a leading team is fixed to the first entry
            switch (0) {
                case 0:
                {
                    targetState = 127;
                    break;
                }
                case 1:
                {
                    targetState = 101;
                    break;
                }
                case 2:
                {
                    targetState = 99;
                    break;
                }
                default:
                {
                    targetState = 129;
                    break;
                }
            }
        } else {
            targetState = 127;
        }

        GameAI.playerSetState(GameAI.m_goalScorer, celebrationX, celebrationY, targetState);
    }
}
