package com.ea.game;

class GameLogic implements GameLogicConstants {

    public static int m_gameMode;
    public static int m_possession;
    public static int m_friction;
    public static int m_gameModeResetTimer;
    public static int m_nearestPlayerDistanceSquaredStore;
    private static boolean m_replayDoNotTrigger;
    protected static Controller[] m_controller;
    public static int[] m_futureBallObject;
    public static int m_ballBouncePositionX;
    public static int m_ballBouncePositionY;
    public static int m_ballBouncePositionZ;
    public static boolean m_futureBallHasBounced;
    public static int m_matchState;
    public static int[] m_shootingPlayer;
    public static int m_scorerTeam;
    public static int m_scorerID;
    public static int m_foulxpos;
    public static int m_foulypos;
    public static int[] m_setPieceTaker;
    public static int m_matchPeriod;
    public static int[] m_offsideline;
    public static int BALL_BOUNCE_THRESHOLD_VELOCITY;
    public static int GRAVITY_PER_FRAME;
    public static int AIR_RESISTANCE;
    public static boolean m_freeKickChallengeRoundComplete;
    private static boolean m_freeKickChallengeBallOutOfPlay;

    public static final void ballSetOutOfPitchSide(int side) {
        if (m_gameMode == 4) {
            m_gameModeResetTimer = MainFrame.m_inGameFrameRate * 1;
        } else if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4)) {
            if (m_gameModeResetTimer <= 0) {
                penaltyShootOutUpdateScores((side == 16));
            }

            setState(3, -1, 3, -1);
        } else if (m_gameMode == 5 && GameRender.m_fadeState == 2) {
            if (!m_freeKickChallengeRoundComplete && MainFrame.m_masterState == 6) {
                m_freeKickChallengeBallOutOfPlay = true;
                if ((side & 0xF) != 0) {
                    freeKickChallengeFadeOut(false);
                } else {
                    freeKickChallengeFadeOut(true);
                }
            }
        }

        int lofp = GameAI.m_ballStorage[10];
        if (GameAI.m_playerStorage[lofp & 1][lofp >> 1][28] == 9) {
            GameAI.playerSetState(GameAI.m_playerStorage[lofp & 1][lofp >> 1], 0, 0, 0);
            m_replayDoNotTrigger = true;
        }

        if ((side & 3) != 0) {
            if (GameAI.m_playerWithBall != null) {
                GameAI.playerSetState(GameAI.m_playerWithBall, GameAI.m_playerWithBall[25],
                        GameAI.m_playerWithBall[26], 1);

                GameAI.m_playerWithBall = null;
                m_controller[0].setControlPlayer(null);
                m_controller[1].setControlPlayer(null);
            }

            setState(3, -1, 5, 44);
        }

        if ((side & 12) != 0) {
            if (GameAI.m_playerWithBall != null) {
                GameAI.playerSetState(GameAI.m_playerWithBall, GameAI.m_playerWithBall[25],
                        GameAI.m_playerWithBall[26], 1);

                GameAI.m_playerWithBall = null;
            }

            if ((m_gameMode == 1 && m_matchPeriod != 4) || m_gameMode == 4) {
                GameRender.replaySetEventTag(32764);

                if ((GameAI.teamGetPitchSide(m_possession) == 0 && side == 8)
                        || (GameAI.teamGetPitchSide(m_possession) == 1 && side == 4)) {
                    setState(3, -1, 6, 16);
                } else {
                    setState(3, -1, 17, 40);
                }
            } else if (m_gameMode == 2) {
                if (side == 8) {
                    setState(3, -1, 17, 40);
                } else {
                    setState(3, -1, 6, 16);
                }
            }
        }

        if ((side & 48) != 0) {
            int[] player = GameAI.ballGetLastTouchPlayer();
            if (player[9] == 0) {
                if (player[28] == 29 || player[28] == 47 || player[28] == 40) {
                    return;
                }

                if (m_shootingPlayer != null) {
                    GameAI.ballSetLastTouchPlayer(m_shootingPlayer);
                }
            }

            player = GameAI.ballGetLastTouchPlayer();
            m_scorerTeam = GameAI.ballGetLastTouchPlayerTeam();
            m_scorerID = GameAI.ballGetLastTouchPlayerID();
            if (m_gameMode == 1 || m_gameMode == 99) {
                requestSound(2);
            }

            if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4) || m_gameMode == 5) {
            } else {
                if ((objectGetCurrentPitchSide(GameAI.m_ballStorage) == 0
                        && GameAI.teamGetPitchSide(GameAI.ballGetLastTouchPlayerTeam()) == 0)
                        || (objectGetCurrentPitchSide(GameAI.m_ballStorage) == 1
                        && GameAI.teamGetPitchSide(GameAI.ballGetLastTouchPlayerTeam()) == 1)) {
                    setState(1, 20, 1, 9);
                    GameAI.m_playerStorage[m_scorerTeam][player[11]][70]++;
                    beAProCheckIfBAPStatAchieved(11, GameAI.m_playerStorage[m_scorerTeam][player[11]], (int[]) null);
                } else {
                    setState(1, 20, 1, 8);
                }

                if (m_scorerTeam == 0) {
                    GameRender.replaySetEventTag(32766);
                } else {
                    GameRender.replaySetEventTag(32765);
                }
            }

            if (m_gameMode != 5) {
                resetHumanControlPlayer();
            }
        }
    }

    public static final void ballCalculateFutureBouncePosition() {
        if (Trajectory.isBallUnderTrajectoryControl()) {
            m_futureBallObject[0] = Trajectory.getEndX(0);
            m_futureBallObject[1] = Trajectory.getEndY(0);
            m_futureBallObject[2] = Trajectory.getEndZ(0);
            if (m_futureBallObject[2] > 0) {
                m_futureBallObject[3] = Trajectory.getEndVelocityX(0);
                m_futureBallObject[4] = Trajectory.getEndVelocityY(0);
                m_futureBallObject[5] = Trajectory.getEndVelocityZ(0);
                m_futureBallHasBounced = false;

                do {
                    ballCalculateFuturePositionStepOneFrameAhead();
                } while (!m_futureBallHasBounced);
            }
        } else {
            ballCalculateFuturePositionSetCurrentBallPosition();

            do {
                ballCalculateFuturePositionStepOneFrameAhead();
            } while (!m_futureBallHasBounced);
        }

        m_ballBouncePositionX = m_futureBallObject[0];
        m_ballBouncePositionY = m_futureBallObject[1];
        m_ballBouncePositionZ = m_futureBallObject[2];
    }

    public static final void ballCalculateFutureBallPosition(int frames) {
        if (Trajectory.isBallUnderTrajectoryControl()) {
            if (Trajectory.getTimeToTarget(0) > frames) {
                Trajectory.calculateTrajectoryPosition(GameAI.m_tempStorage, 0, Trajectory.m_trajectoryParams[0][7] + frames);
                m_futureBallObject[0] = GameAI.m_tempStorage[0];
                m_futureBallObject[1] = GameAI.m_tempStorage[1];
                m_futureBallObject[2] = GameAI.m_tempStorage[2];
            } else {
                frames -= Trajectory.getTimeToTarget(0);
                m_futureBallObject[0] = Trajectory.getEndX(0);
                m_futureBallObject[1] = Trajectory.getEndY(0);
                m_futureBallObject[2] = Trajectory.getEndZ(0);
                m_futureBallObject[3] = Trajectory.getEndVelocityX(0);
                m_futureBallObject[4] = Trajectory.getEndVelocityY(0);
                m_futureBallObject[5] = Trajectory.getEndVelocityZ(0);

                for (int i = 0; i < frames; ++i) {
                    ballCalculateFuturePositionStepOneFrameAhead();
                }
            }
        } else {
            ballCalculateFuturePositionSetCurrentBallPosition();

            for (int i = 0; i < frames; ++i) {
                ballCalculateFuturePositionStepOneFrameAhead();
            }
        }
    }

    public static final void ballCalculateFuturePositionStepOneFrameAhead() {
        int oldx = m_futureBallObject[0];
        int oldy = m_futureBallObject[1];
        int oldz = m_futureBallObject[2];
        int xl = DDMath.max(oldx, 0);
        int yl = DDMath.max(oldy, 0);
        int zl = DDMath.max(oldz, 0);
        int xh = DDMath.min(xl, 24621);
        int yh = DDMath.min(yl, 32014);
        if (m_futureBallObject[2] > 0 || m_futureBallObject[5] != 0) {
            m_futureBallObject[5] -= GRAVITY_PER_FRAME;
        }

        m_futureBallObject[0] += m_futureBallObject[3];
        m_futureBallObject[1] += m_futureBallObject[4];
        m_futureBallObject[2] += m_futureBallObject[5];
        if (m_futureBallObject[2] < 0) {
            int v = -m_futureBallObject[5];
            m_futureBallHasBounced = true;
            if (v <= BALL_BOUNCE_THRESHOLD_VELOCITY) {
                m_futureBallObject[5] = 0;
                m_futureBallObject[2] = 0;
            } else {
                m_futureBallObject[3] = m_futureBallObject[3] * 192 / 256;
                m_futureBallObject[4] = m_futureBallObject[4] * 192 / 256;
                m_futureBallObject[5] = v * 107 / 256;
                int newpos = 256 - (zl << 8) / v;
                m_futureBallObject[2] = m_futureBallObject[5] * newpos >> 8;
                m_futureBallObject[6] &= ~0x1008;
            }
        } else if (m_futureBallObject[2] == 0 && m_futureBallObject[5] == 0) {
            m_futureBallHasBounced = true;
        }

        if (m_futureBallObject[2] >= 0 && (m_futureBallObject[6] & 1024) == 0) {
            if (m_futureBallObject[2] == 0) {
                m_futureBallObject[3] = m_futureBallObject[3] * m_friction / 256;
                m_futureBallObject[4] = m_futureBallObject[4] * m_friction / 256;
            } else {
                m_futureBallObject[3] = m_futureBallObject[3] * AIR_RESISTANCE / 256;
                m_futureBallObject[4] = m_futureBallObject[4] * AIR_RESISTANCE / 256;
            }

            int minSpeed = 614 / MainFrame.m_inGameFrameRate;
            if (DDMath.sqrtRout(m_futureBallObject[3] * m_futureBallObject[3]
                    + m_futureBallObject[4] * m_futureBallObject[4]) < minSpeed) {
                m_futureBallObject[3] = 0;
                m_futureBallObject[4] = 0;
            }
        }
    }

    public static final void ballCalculateFuturePositionSetCurrentBallPosition() {
        GameAI.objectCopyValues(GameAI.m_ballStorage, m_futureBallObject, 0, 9);
        m_futureBallHasBounced = false;
    }

    public static boolean isFreeBallSituation() {
        int playerIndex = GameAI.m_ballStorage[10];
        if (GameAI.m_playerStorage[playerIndex & 1][playerIndex >> 1][28] == 71
                && (GameAI.m_ballStorage[6] & 28) == 0) {
            GameAI.ballSetToFreeBall();
        }

        return !GameAI.ballIsInTheGoal() && !GameAI.ballIsPossessed()
                && !GameAI.ballIsInAPass() && !GameAI.ballIsInAShot();
    }

    public static final int[] nearestPlayerData(int[] object, int team, int conditions) {
        int distance = Integer.MAX_VALUE;
        int[] nearestPlayer = (int[]) null;
        int dx = 0;

        for (int x = 1; x < 11; ++x) {
            if (GameAI.m_playerStorage[team][x] != object && GameAI.m_playerStorage[team][x][49] != 2
                    && GameAI.m_playerStorage[team][x][28] != 117) {
                int dy;
                if ((conditions & 1) != 0) {
                    dx = GameAI.m_playerStorage[team][x][25] - object[0];
                    dy = GameAI.m_playerStorage[team][x][26] - object[1];
                } else {
                    dx = GameAI.m_playerStorage[team][x][0] - object[0];
                    dy = GameAI.m_playerStorage[team][x][1] - object[1];
                }

                if (dx * dx + dy * dy < distance) {
                    if ((conditions & 4) != 0) {
                        if (DDMath.CalcModDifference(DDMath.atan(dx, dy), object[22]) < 49) {
                            distance = dx * dx + dy * dy;
                            nearestPlayer = GameAI.m_playerStorage[team][x];
                        }
                    } else {
                        distance = dx * dx + dy * dy;
                        nearestPlayer = GameAI.m_playerStorage[team][x];
                    }
                }
            }
        }

        m_nearestPlayerDistanceSquaredStore = distance >> 8;
        return nearestPlayer;
    }

    public static final int[] nearestPlayerData(int[] object, int team, int conditions, int[] filter1, int[] filter2) {
        int distance = Integer.MAX_VALUE;
        int[] nearestPlayer = (int[]) null;
        int dx = 0;
        boolean filtered = false;

        for (int x = 1; x < 11; ++x) {
            if (conditions == 2) {
                filtered = false;
                if ((team == 0 && GameAI.m_playerStorage[team][x][1] > 28541)
                        || (team == 1 && GameAI.m_playerStorage[team][x][1] < 3474)) {
                    filtered = true;
                }
            }

            if (GameAI.m_playerStorage[team][x] != object && GameAI.m_playerStorage[team][x] != filter1
                    && GameAI.m_playerStorage[team][x] != filter2 && !filtered
                    && GameAI.m_playerStorage[team][x][49] != 2) {
                int dy;
                if ((conditions & 1) != 0) {
                    dx = GameAI.m_playerStorage[team][x][25] - object[0];
                    dy = GameAI.m_playerStorage[team][x][26] - object[1];
                } else {
                    dx = GameAI.m_playerStorage[team][x][0] - object[0];
                    dy = GameAI.m_playerStorage[team][x][1] - object[1];
                }

                if ((conditions & 4) != 0) {
                    if (DDMath.CalcModDifference(DDMath.atan(dx, dy), object[22]) < 49) {
                        distance = dx * dx + dy * dy;
                        nearestPlayer = GameAI.m_playerStorage[team][x];
                    }
                } else if (dx * dx + dy * dy < distance) {
                    distance = dx * dx + dy * dy;
                    nearestPlayer = GameAI.m_playerStorage[team][x];
                }
            }
        }

        m_nearestPlayerDistanceSquaredStore = distance >> 8;
        return nearestPlayer;
    }

    public static final int[] nearestPlayerData(int x, int y, int team, int conditions, int[] filter1) {
        int distance = 1073741824;
        int[] nearestPlayer = (int[]) null;
        int dx = 0;
        boolean filtered = false;

        for (int i = 1; i < 11; ++i) {
            if (conditions == 2) {
                filtered = false;
                if ((team == 0 && GameAI.m_playerStorage[team][i][1] > 28541)
                        || (team == 1 && GameAI.m_playerStorage[team][i][1] < 3474)) {
                    filtered = true;
                }
            }

            if (GameAI.m_playerStorage[team][i] != filter1 && !filtered
                    && GameAI.m_playerStorage[team][i][49] != 2) {
                int dy;
                if ((conditions & 1) != 0) {
                    dx = GameAI.m_playerStorage[team][i][25] - x;
                    dy = GameAI.m_playerStorage[team][i][26] - y;
                } else {
                    dx = GameAI.m_playerStorage[team][i][0] - x;
                    dy = GameAI.m_playerStorage[team][i][1] - y;
                }

                if (dx * dx + dy * dy < distance) {
                    distance = dx * dx + dy * dy;
                    nearestPlayer = GameAI.m_playerStorage[team][i];
                }
            }
        }

        m_nearestPlayerDistanceSquaredStore = distance >> 8;
        return nearestPlayer;
    }

    // Finds the nearest team-mate in a given directional cone relative to the given player.
    // Returns the index (1-10) of the nearest matching player, or -1 if none found.
    public static final byte findNearestPlayerInDirection(int side, int[] otherThis, int[] otherThat) {
        int best = 1073741824;
        byte bestindex = -1;

        for (int i = 1; i < 11; ++i) {
            int[] player = GameAI.m_playerStorage[m_possession][i];
            if (player != otherThis && player != otherThat && player[49] != 2
                    && (m_matchState != 5 || DDMath.calcHorizontalDistSquared(m_setPieceTaker, player) <= 58982400)) {
                int dx = player[0] - otherThis[0];
                int dy = player[1] - otherThis[1];
                int dis = dx * dx + dy * dy >> 8;
                int angle = DDMath.atan(dx, dy);
                if (side == 0) {
                    dis *= 1 + (DDMath.CalcModDifference(192, angle) << 4);
                    if (dx < 0 && dis < best && DDMath.CalcModDifference(192, angle) <= 60) {
                        best = dis;
                        bestindex = (byte) i;
                    }
                } else if (side == 1) {
                    dis *= 1 + DDMath.CalcModDifference(64, angle) << 4;
                    if (dx > 0 && dis < best && DDMath.CalcModDifference(64, angle) <= 60) {
                        best = dis;
                        bestindex = (byte) i;
                    }
                } else if (side == 2) {
                    dis *= 1 + DDMath.CalcModDifference(0, angle) << 4;
                    if (dy > 0 && dis < best && DDMath.CalcModDifference(0, angle) <= 60) {
                        best = dis;
                        bestindex = (byte) i;
                    }
                } else if (side == 3) {
                    dis *= 1 + DDMath.CalcModDifference(128, angle) << 4;
                    if (dy < 0 && dis < best && DDMath.CalcModDifference(128, angle) <= 60) {
                        best = dis;
                        bestindex = (byte) i;
                    }
                }
            }
        }

        return bestindex;
    }

    public static final void offsideLineUpdate() {
        for (int t = 0; t < 2; ++t) {
            int teamDir = GameAI.teamGetPitchSide(t);
            m_offsideline[t] = GameAI.m_ballStorage[1];

            for (int p = 1; p < 11; ++p) {
                int[] player = GameAI.m_playerStorage[t][p];
                if (teamDir == 1) {
                    m_offsideline[t] = DDMath.max(m_offsideline[t], player[1] + 512);
                } else {
                    m_offsideline[t] = DDMath.min(m_offsideline[t], player[1] - 512);
                }
            }
        }

        if (m_gameMode == 2) {
            m_offsideline[1] = DDMath.max(GameAI.m_ballStorage[1], 16007);
        }
    }

    public static final boolean isPlayerOffside(int[] player) {
        return isPlayerOffside(player, 0);
    }

    public static final boolean isPlayerOffside(int[] player, int ytol) {
        int gty = player[1];
        int att = player[12];
        int dfm = m_offsideline[att ^ 1];

        if (isObjectInOwnHalf(att, player)) {
            return false;
        } else {
            if (GameAI.teamGetPitchSide(att) == 1) {
                gty = 32015 - gty;
                dfm = 32015 - dfm;
            }

            return gty + ytol > dfm;
        }
    }

    public static final boolean isPlayerAheadOfBall(int[] player) {
        return GameAI.teamGetPitchSide(player[12]) == 1 && player[1] < GameAI.m_ballStorage[1]
                || GameAI.teamGetPitchSide(player[12]) == 0 && player[1] > GameAI.m_ballStorage[1];
    }

    public static final boolean isBallInCrossingZone(int team) {
        int x0 = GameAI.m_ballStorage[0];
        int y0 = GameAI.m_ballStorage[1];
        if (team == 0) {
            y0 = flipCoordinatePitchSide(y0);
        }

        return ((x0 < 0 || x0 > 10240) && (x0 > 24622 || x0 < 14382)) || y0 >= 6912 ? false : true;
    }

    public static final boolean isObjectInFinalThird(int[] object, int team) {
        int ypos = object[1];
        if (team == 0) {
            ypos = 32015 - ypos;
        }

        return ypos >= 0 && ypos <= 10671;
    }

    public static final boolean isObjectInFinalThird(int xpos, int ypos, int team) {
        if (team == 0) {
            ypos = 32015 - ypos;
        }

        return ypos >= 0 && ypos <= 10671;
    }

    public static final boolean isAttackingFreeKick() {
        int x0 = m_foulxpos;
        int y0 = m_foulypos;
        if (GameAI.teamGetPitchSide(m_possession) == 0) {
            y0 = 32015 - y0;
        }

        int x = m_foulxpos - 12311;
        int y = y0 - 0;

        return x * x + y * y < 104857600;
    }

    public static final boolean isObjectInFinalQuarter(int[] object) {
        int x0 = object[1];
        if (GameAI.teamGetPitchSide(m_possession) == 0) {
            x0 = 32015 - x0;
        }

        return x0 >= 0 && x0 <= 8003;
    }

    public static final boolean isObjectIn5YardBox(int[] object, int team) {
        int x = object[0] - 12311;
        int y = object[1];
        return x > -3097 && x < 3097 && (team == 0 && y > 0 && y < 1543 || team == 1 && y > 30472 && y < 32015);
    }

    public static final boolean isObjectIn18YardBox(int[] object, int team) {
        int x = object[0] - 12311;
        int y = object[1];
        return x > -5670 && x < 5670 && (team == 0 && y > 0 && y < 4633 || team == 1 && y > 27382 && y < 32015);
    }

    public static final boolean isBallCloseEnoughToGoalieToRush(int[] object, int team) {
        int x = object[0] - 12311;
        int y = object[1];
        return x > -4939 && x < 4939 && (team == 0 && y > 0 && y < 4035 || team == 1 && y > 27980 && y < 32015);
    }
}
