package com.ea.game;

class GameLogic implements GameLogicConstants {
    public static int m_gameMode;
    public static int m_gameModeResetTimer;
    public static int m_matchState;
    public static int m_matchSubState;
    public static int m_refereeDecision;
    public static int[] m_setPieceTaker;
    public static int m_matchPeriod;
    public static int m_goalWidth;
    private static boolean m_freeKickChallengeBallOutOfPlay;
    protected static Controller[] m_controller;

    private static void substitutionComplete() {
        int team = GameAI.m_playerSubOff[12];
        int lineupSide = team == GameLogic.getPlayerTeam() ? 0 : 1;
        GameAI.m_playerSubOn[6] &= ~0x200000;
        GameAI.m_playerSubOff[6] &= ~0x100000;
        GameAI.m_playerSubOff[6] |= 0x400000;
        GameAI.m_playerSubOn[48] = GameAI.m_playerSubOff[48];
        XMLMenuSystem.swapPlayerAttribute(GameAI.m_playerSubOn, GameAI.m_playerSubOff, 9);
        XMLMenuSystem.swapPlayerAttribute(GameAI.m_playerSubOn, GameAI.m_playerSubOff, 52);
        GameAI.m_playerStorage[team][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn;
        GameAI.m_playerStorage[team][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff;
        XMLMenuSystem.m_currentLineup[lineupSide][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn[11];
        XMLMenuSystem.m_currentLineup[lineupSide][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff[11];
        if (m_setPieceTaker == GameAI.m_playerSubOff) {
            m_setPieceTaker = GameAI.m_playerSubOn;
        }
        GameFormation.jumpPlayersToTheirPositions();
        if (GameAI.m_playerSubOff == GameAI.m_playerInjured) {
            GameAI.m_playerInjured = null;
        }
        GameAI.m_playerSubOn = null;
        GameAI.m_playerSubOff = null;
        XMLMenuSystem.m_subsCompletedCount[team]++;
    }

    public static void ballUpdate() {
        int ultraCollisionCheck = 0;
        int inGoal = 0;
        int goalScored = 0;
        int rawX = GameAI.m_ballStorage[0];
        int rawY = GameAI.m_ballStorage[1];
        int rawZ = GameAI.m_ballStorage[2];
        int ox = DDMath.max(rawX, 0);
        int oy = DDMath.max(rawY, 0);
        int oz = DDMath.max(rawZ, 0);
        ox = DDMath.min(ox, 24621);
        oy = DDMath.min(oy, 32014);
        GameLogic.ballUpdateMovement();
        int nx = GameAI.m_ballStorage[0];
        int ny = GameAI.m_ballStorage[1];
        int nz = GameAI.m_ballStorage[2];
        int nt = 0;
        GameLogic.ballUpdateBallToGoalMarkerRunToPos();
        GameLogic.ballUpdateMarkerRunPosWideAndSideGrapple();
        if (m_refereeDecision == 6 && nx > 12311 - m_goalWidth / 2 && nx < 12311 + m_goalWidth / 2 && ((ny < 102 && ny >= -986) || (ny > 31913 && ny <= 33001)) && nz <= 522) {
            int[] arrn = GameAI.m_ballStorage;
            arrn[6] = arrn[6] | 64;
        }
        if (!GameAI.ballIsInTheGoal()) {
            boolean collide = true;
            if (m_matchPeriod == 6 && m_freeKickChallengeBallOutOfPlay) {
                collide = false;
            }
            ultraCollisionCheck = 1;
            if (m_matchState != 2 && m_matchState != 4) {
                if ((ny <= 1 && ny > -884 || ny > 32014 && ny <= 32899) && GameAI.m_ballStorage[2] <= 624) {
                    ultraCollisionCheck = 1;
                }
            } else {
                if (GameLogic.ballCheckCollisionWithLeftPitchEdge(ox, nx)) {
                    nt = 1;
                }
                if (GameLogic.ballCheckCollisionWithRightPitchEdge(ox, nx)) {
                    nt = 2;
                }
                if (GameLogic.ballCheckCollisionWithBottomPitchEdge(oy, ny)) {
                    // interpolate the ball's x and z where it crossed the bottom line (y = 0)
                    int dy = ny - oy;
                    int bx = ((0 - oy) * (dy != 0 ? (nx - ox << 8) / dy : 0) >> 8) + ox;
                    int bz = ((0 - oy) * (ny - oy != 0 ? (nz - oz << 8) / (ny - oy) : 0) >> 8) + oz;
                    if (collide && GameLogic.ballCheckCollisionWithGoalPosts(bx, ny, bz)) {
                        if (GameAI.ballGetLastTouchPlayer()[28] != 29) {
                            GameAI.m_ballStorage[0] = bx;
                            GameAI.m_ballStorage[2] = bz;
                            int dir = bx > 12311 ? 12311 + m_goalWidth / 2 + 19 : 12311 - m_goalWidth / 2 - 19;
                            GameAI.ballSetToFreeBall();
                            GameLogic.ballAndPostCollisionReaction(dir, 0, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1]);
                            goalScored = 1;
                            if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
                                nt = 4;
                            }
                        }
                    } else if (collide && GameLogic.ballCheckCollisionWithCrossBar(bx, ny, bz)) {
                        if (GameAI.ballGetLastTouchPlayer()[28] != 29) {
                            GameAI.m_ballStorage[0] = bx;
                            GameAI.m_ballStorage[2] = bz;
                            GameAI.ballSetToFreeBall();
                            GameLogic.ballAndBarCollisionReaction(643, 0, GameAI.m_ballStorage[2], GameAI.m_ballStorage[1]);
                            goalScored = 1;
                            if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
                                nt = 4;
                            }
                        }
                    } else if (collide && GameLogic.ballCheckCollisionWithGoal(bx, ny, bz)) {
                        GameAI.m_ballStorage[0] = DDMath.min(GameAI.m_ballStorage[0], 12311 + m_goalWidth / 2);
                        GameAI.m_ballStorage[0] = DDMath.max(GameAI.m_ballStorage[0], 12311 - m_goalWidth / 2);
                        nx = GameAI.m_ballStorage[0];
                        inGoal = 1;
                        ultraCollisionCheck = 0;
                        if (GameLogic.ballCheckItsFullyOverTheGoalLine(nx, ny, nz)) {
                            int[] arrn = GameAI.m_ballStorage;
                            arrn[6] = arrn[6] | 64;
                        }
                    } else {
                        nt = 8;
                        ultraCollisionCheck = 1;
                    }
                }
                if (GameLogic.ballCheckCollisionWithTopPitchEdge(oy, ny)) {
                    // interpolate the ball's x and z where it crossed the top line (y = 32015)
                    int tx = ((32015 - oy) * (ny - oy > 0 ? (nx - ox << 8) / (ny - oy) : 0) >> 8) + ox;
                    int tz = ((32015 - oy) * (ny - oy > 0 ? (nz - oz << 8) / (ny - oy) : 0) >> 8) + oz;
                    if (GameLogic.ballCheckCollisionWithGoalPosts(tx, ny, tz)) {
                        if (GameAI.ballGetLastTouchPlayer()[28] != 29) {
                            GameAI.m_ballStorage[0] = tx;
                            GameAI.m_ballStorage[2] = tz;
                            GameAI.m_ballStorage[1] = 32010;
                            goalScored = 1;
                            int dir = tx > 12311 ? 12311 + m_goalWidth / 2 + 19 : 12311 - m_goalWidth / 2 - 19;
                            GameLogic.ballAndPostCollisionReaction(dir, 32015, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1]);
                            if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
                                nt = 4;
                            }
                        }
                    } else if (GameLogic.ballCheckCollisionWithCrossBar(tx, ny, tz)) {
                        if (GameAI.ballGetLastTouchPlayer()[28] != 29) {
                            GameAI.m_ballStorage[0] = tx;
                            GameAI.m_ballStorage[2] = tz;
                            GameLogic.ballAndBarCollisionReaction(643, 32015, GameAI.m_ballStorage[2], GameAI.m_ballStorage[1]);
                            goalScored = 1;
                            if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
                                nt = 4;
                            }
                        }
                    } else if (GameLogic.ballCheckCollisionWithGoal(tx, ny, tz)) {
                        GameAI.m_ballStorage[0] = DDMath.min(GameAI.m_ballStorage[0], 12311 + m_goalWidth / 2);
                        GameAI.m_ballStorage[0] = DDMath.max(GameAI.m_ballStorage[0], 12311 - m_goalWidth / 2);
                        nx = GameAI.m_ballStorage[0];
                        inGoal = 1;
                        ultraCollisionCheck = 0;
                        if (GameLogic.ballCheckItsFullyOverTheGoalLine(nx, ny, nz)) {
                            int[] arrn = GameAI.m_ballStorage;
                            arrn[6] = arrn[6] | 64;
                        }
                        if (m_gameMode == 4) {
                            m_gameModeResetTimer = 20;
                        }
                    } else {
                        nt = 4;
                        ultraCollisionCheck = 1;
                    }
                }
            }
        } else {
            DDDebug.msg("SW ******************** BALL IS IN THE GOAL *********************************");
            inGoal = 1;
        }
        if (goalScored != 0) {
            GameRender.replaySetEventTag(32763);
            MainFrame.vibratePlay(200);
        }
        if (inGoal != 0 && goalScored == 0) {
            GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * 244 >> 8;
            GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * 244 >> 8;
            GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] * 244 >> 8;
            if (ny <= 0 || ny >= 32015) {
                if (oy <= 32899 && ny > 32899) {
                    GameAI.m_ballStorage[1] = 32898;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * 76 >> 8;
                    GameAI.m_ballStorage[4] = -(GameAI.m_ballStorage[4] * 76) >> 8;
                }
                if (oy >= -884 && ny < -884) {
                    GameAI.m_ballStorage[1] = -883;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * 76 >> 8;
                    GameAI.m_ballStorage[4] = -(GameAI.m_ballStorage[4] * 76) >> 8;
                }
                int oy2 = ox - 12311;
                int ny2 = nx - 12311;
                if (oy2 >= - m_goalWidth / 2 && ny2 < - m_goalWidth / 2) {
                    GameAI.m_ballStorage[0] = 12311 - m_goalWidth / 2 + 1;
                    GameAI.m_ballStorage[3] = -(GameAI.m_ballStorage[3] * 76) >> 8;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * 76 >> 8;
                }
                if (oy2 <= m_goalWidth / 2 && ny2 > m_goalWidth / 2) {
                    GameAI.m_ballStorage[0] = 12311 + m_goalWidth / 2 - 1;
                    GameAI.m_ballStorage[3] = -(GameAI.m_ballStorage[3] * 76) >> 8;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * 76 >> 8;
                }
                if (oz <= 624 && nz > 624) {
                    GameAI.m_ballStorage[2] = 624;
                }
            }
        }
        if (ultraCollisionCheck != 0 && goalScored == 0) {
            int r2 = 12311 - m_goalWidth / 2;
            if (rawX <= r2 && nx > r2) {
                int crossY = ((r2 - ox) * (nx - ox > 0 ? (ny - oy << 8) / (nx - ox) : 0) >> 8) + oy;
                if ((ny <= 1 && ny > -884 || ny >= 32014 && ny <= 32899) && GameAI.m_ballStorage[2] <= 624) {
                    if (Trajectory.isBallUnderTrajectoryControl()) {
                        Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
                        GameAI.ballSetToFreeBall();
                    }
                    nt = 0;
                    int[] arrn = GameAI.m_ballStorage;
                    arrn[6] = arrn[6] & -65;
                    GameAI.m_ballStorage[0] = r2;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * -1;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
                }
            }
            if (rawX >= (r2 = 12311 + m_goalWidth / 2) && nx < r2) {
                int crossY = ((r2 - ox) * (nx - ox > 0 ? (ny - oy << 8) / (nx - ox) : 0) >> 8) + oy;
                if ((ny <= 1 && ny > -884 || ny >= 32014 && ny <= 32899) && GameAI.m_ballStorage[2] <= 624) {
                    if (Trajectory.isBallUnderTrajectoryControl()) {
                        GameAI.ballSetToFreeBall();
                        Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
                    }
                    nt = 0;
                    int[] arrn = GameAI.m_ballStorage;
                    arrn[6] = arrn[6] & -65;
                    GameAI.m_ballStorage[0] = r2;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * -1;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
                }
            }
            if (nx >= 12311 - m_goalWidth / 2 && nx < 12311 + m_goalWidth / 2 && (rawY > 32899 && ny <= 32899 || rawY < -884 && ny >= -884)) {
                if (Trajectory.isBallUnderTrajectoryControl()) {
                    Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
                    GameAI.ballSetToFreeBall();
                }
                int[] arrn = GameAI.m_ballStorage;
                arrn[6] = arrn[6] & -65;
                if (GameAI.m_ballStorage[1] > 32015) {
                    GameAI.m_ballStorage[1] = 32900;
                } else {
                    GameAI.m_ballStorage[1] = -885;
                }
                GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
                GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
                GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * -1;
            }
            if (rawZ >= 624 && nz < 624 && nx > 12311 - m_goalWidth / 2 && nx < 12311 + m_goalWidth / 2 && ((ny < 1 && ny >= -884) || (ny > 32014 && ny <= 32899))) {
                if (Trajectory.isBallUnderTrajectoryControl()) {
                    Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
                    GameAI.ballSetToFreeBall();
                }
                nt = 0;
                int[] arrn = GameAI.m_ballStorage;
                arrn[6] = arrn[6] & -65;
                GameAI.m_ballStorage[2] = 624;
                if (GameAI.m_ballStorage[5] < 0) {
                    GameAI.m_ballStorage[5] = -(GameAI.m_ballStorage[5] * 107) >> 8;
                }
            }
            if (m_gameMode != 2) {
                if ((ny + GameAI.m_ballStorage[4] < -1561 && ny >= -1561 && GameAI.m_ballStorage[4] < 0 || ny + GameAI.m_ballStorage[4] > 33576 && ny <= 33576 && GameAI.m_ballStorage[4] > 0) && GameAI.m_ballStorage[2] < 205) {
                    GameAI.m_ballStorage[4] = - GameAI.m_ballStorage[4] / 3;
                    GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] + DDMath.abs(GameAI.m_ballStorage[4]) / 3 * 2;
                }
                if ((nx + GameAI.m_ballStorage[3] < - 1561 && nx >= - 1561 && GameAI.m_ballStorage[3] < 0 && GameAI.m_ballStorage[2] < 205 || nx + GameAI.m_ballStorage[3] > 25902 && nx <= 25902 && GameAI.m_ballStorage[3] > 0 && GameAI.m_ballStorage[2] < 205) && (ny > 0 && ny < 14947 || ny > 16007 && ny < 32015)) {
                    GameAI.m_ballStorage[3] = - GameAI.m_ballStorage[3] / 3;
                    GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] + DDMath.abs(GameAI.m_ballStorage[3]) / 3 * 2;
                }
            }
        }
        if (m_matchState == 2) {
            if (nt != 0) {
                GameLogic.ballSetOutOfPitchSide(nt);
            } else if (!GameAI.ballIsPossessed() && GameAI.m_ballStorage[2] > 0) {
                GameLogic.ballCalculateFutureBouncePosition();
            }
        }
        if ((GameAI.m_ballStorage[6] & 128) == 0 && (m_matchState == 2 || m_matchState == 17 && m_matchSubState == 43 || m_matchState == 9 && m_matchSubState == 29 || m_matchState == 9 && m_matchSubState == 30 || m_matchState == 6 && m_matchSubState == 19 || m_matchState == 8 && m_matchSubState == 15)) {
            GameLogic.Object_AddToCollisionList(GameAI.m_ballStorage, 30);
        }
    }

    private static final void ballUpdatePossessedLastFrame() {
        if (GameAI.ballIsPossessed()) {
            int[] arrn = GameAI.m_ballStorage;
            arrn[6] = arrn[6] | 16384;
        } else {
            int[] arrn = GameAI.m_ballStorage;
            arrn[6] = arrn[6] & -16385;
        }
    }

    private static final void ballUpdatePossessedByDistanceFromLTPDribbler() {
        int[] dribbler = GameAI.ballGetLastTouchPlayer();
        if (dribbler[28] == 9 && DDMath.calcHorizontalDistSquared(dribbler, GameAI.m_ballStorage) > 9437184) {
            GameAI.ballSetToFreeBall();
            GameAI.m_playerWithBall = null;
            GameLogic.m_controller[dribbler[12]].setControlPlayer(null);
            GameAI.playerSetState(dribbler, 0, 0, 34);
        }
    }

    private static final void ballUpdatePossessedByLTPState() {
        switch (GameAI.ballGetLastTouchPlayer()[28]) {
            case 0:
            case 1:
            case 13:
            case 71:
            case 89:
            case 93:
            case 105: {
                GameAI.ballSetToFreeBall();
                GameAI.m_playerWithBall = null;
            }
        }
    }

}
