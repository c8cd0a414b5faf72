package com.ea.game;

public class GameAI implements GameAIConstants {

    public static int[][][] m_playerStorage;
    public static int[] m_ballStorage;

    public static final boolean playerUpdateStateWaitingToTakeSetPiece(int[] m_setPieceTaker, int team) {
        boolean result = true;
        playerStopRunning(m_setPieceTaker);
        GameLogic.m_setPieceTaker = m_setPieceTaker;
        GameLogic.m_controller[team].setControlPlayer(m_setPieceTaker);
        if (GameLogic.m_matchState == 5) {
            int calcAngle = DDMath.calcAngle(m_setPieceTaker[0], m_setPieceTaker[1], 12311, 16007);
            if (getPassTarget(m_setPieceTaker) != null) {
                calcAngle = DDMath.calcAngle(m_setPieceTaker, getPassTarget(m_setPieceTaker));
            }
            if (m_setPieceTaker[0] < 12311) {
                DDMath.restrictRange(calcAngle, 32, 96);
            } else {
                DDMath.restrictRange(calcAngle, 160, 224);
            }
            m_setPieceTaker[22] = calcAngle;
            m_setPieceTaker[21] = calcAngle;
            m_setPieceTaker[59] = 0;
            m_ballStorage[0] = m_setPieceTaker[0] - (DDMath.sin(m_setPieceTaker[22]) * 319 >> 16);
            m_ballStorage[1] = m_setPieceTaker[1] - (DDMath.cos(m_setPieceTaker[22]) * 319 >> 16);
            m_ballStorage[2] = 486;
            m_ballStorage[5] = 0;
            ballSetDribbleDirection(m_setPieceTaker[22]);
            playerSetAnimation(m_setPieceTaker, 35);
            ballSetDrawnWithinFrame(m_setPieceTaker, true);
            if (GameLogic.m_controller[team].m_passBall && --GameLogic.m_stateTimer <= 0) {
                playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 23);
                GameLogic.setState(5, 47, -1, -1);
                return result;
            }
        } else if (GameLogic.m_matchState == 17) {
            playerSetAnimation(m_setPieceTaker, 47);
            m_setPieceTaker[22] = m_setPieceTaker[35];
            if (GameLogic.m_controller[team].m_passBall || GameLogic.m_controller[team].m_longGoalKick) {
                playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 15);
                GameLogic.setState(17, 43, -1, -1);
                return result;
            }
        } else if ((GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 6) || GameLogic.m_matchState == 14) {
            if (playerMoveTargetReached(m_setPieceTaker)) {
                if (m_setPieceTaker[60] != 56) {
                    ballSetDrawnWithinFrame(m_setPieceTaker, true);
                    playerSetAnimation(m_setPieceTaker, 56);
                }
                m_setPieceTaker[59] = 1;
            } else if (m_setPieceTaker[60] != 11) {
                ballSetDrawnWithinFrame(m_setPieceTaker, true);
                playerSetAnimation(m_setPieceTaker, 11);
            }
            m_setPieceTaker[22] = m_setPieceTaker[14];
            m_ballStorage[5] = 0;
            m_ballStorage[0] = m_setPieceTaker[0] + (DDMath.sin(m_setPieceTaker[22]) * (m_setPieceTaker[7] + m_ballStorage[7]) >> 16) / 2;
            m_ballStorage[1] = m_setPieceTaker[1] + (DDMath.cos(m_setPieceTaker[22]) * (m_setPieceTaker[7] + m_ballStorage[7]) >> 16) / 2;
            m_ballStorage[2] = 358;
            if (teamGetControlType(team) == 2 && m_setPieceTaker[27]++ >= GameLogic.GOAL_KICK_MAX_DELAY) {
                if (m_setPieceTaker[33] != -1) {
                    GameLogic.m_controller[team].m_passBall = true;
                    GameLogic.m_controller[team].m_longGoalKick = true;
                } else if (m_setPieceTaker[32] != -1) {
                    GameLogic.m_controller[team].m_passBall = true;
                }
            }
            if (GameLogic.m_controller[team].m_passBall) {
                if (GameLogic.m_controller[m_setPieceTaker[12]].m_longGoalKick) {
                    playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 173);
                } else {
                    playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 174);
                }
                GameLogic.setState(10, 43, -1, -1);
                return result;
            }
        } else if (GameLogic.m_matchState == 6) {
            m_setPieceTaker[22] = m_setPieceTaker[35];
            if (GameLogic.m_matchSubState != 16) {
                if (GameLogic.m_matchSubState == 17) {
                    if (playerMoveTargetReached(m_setPieceTaker)) {
                        playerStopRunning(m_setPieceTaker);
                    } else {
                        m_setPieceTaker[17] = 65;
                    }
                    playerSelectMovementAnimation(m_setPieceTaker);
                } else if (GameLogic.m_matchSubState == 18) {
                    GameLogic.m_controller[team].m_passBall = true;
                    playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 18);
                    GameLogic.setState(6, 19, -1, -1);
                    return result;
                }
            }
        } else if (GameLogic.m_matchState == 9) {
            m_setPieceTaker[22] = m_setPieceTaker[35];
            if (GameLogic.m_matchSubState != 25) {
                if (GameLogic.m_matchSubState == 27 || GameLogic.m_matchSubState == 26) {
                    calculateFreeKickRunUpPosition(m_setPieceTaker);
                    if (playerMoveTargetReached(m_setPieceTaker)) {
                        playerStopRunning(m_setPieceTaker);
                        playerSetAnimation(m_setPieceTaker, 0);
                    } else {
                        m_setPieceTaker[17] = 65;
                        m_setPieceTaker[23] = 47;
                        m_setPieceTaker[6] &= ~0x1000;
                        playerSelectMovementAnimation(m_setPieceTaker);
                    }
                } else if (GameLogic.m_matchSubState == 28) {
                    calculateFreeKickRunUpPosition(m_setPieceTaker);
                    if (!playerMoveTargetReached(m_setPieceTaker)) {
                        m_setPieceTaker[17] = 65;
                        m_setPieceTaker[23] = 47;
                        m_setPieceTaker[6] &= ~0x1000;
                        playerSelectMovementAnimation(m_setPieceTaker);
                    } else {
                        playerStopRunning(m_setPieceTaker);
                        m_setPieceTaker[6] |= 0x1000;
                        playerSelectMovementAnimation(m_setPieceTaker);
                        m_setPieceTaker[22] = m_setPieceTaker[35];
                        m_setPieceTaker[21] = m_setPieceTaker[35];
                        m_ballStorage[11] = m_setPieceTaker[35];
                        if (GameLogic.m_setPieceMode == 1) {
                            playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 141);
                            GameLogic.setState(9, 29, -1, -1);
                            return result;
                        } else if (GameLogic.m_setPieceMode == 0 && GameLogic.m_controller[team].m_shootBall && !GameLogic.m_controller[team].m_blockShoot) {
                            playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 142);
                            m_setPieceTaker[23] = 256;
                            GameLogic.setState(9, 30, -1, -1);
                            return result;
                        }
                    }
                }
            }
        } else if (GameLogic.m_matchState == 8) {
            m_setPieceTaker[22] = m_setPieceTaker[35];
            if (GameLogic.m_controller[team].m_shootBall) {
                playerSetState(m_setPieceTaker, m_ballStorage[0], m_ballStorage[1], 63);
                GameLogic.setState(8, 15, -1, -1);
                return result;
            }
        } else {
            m_setPieceTaker[22] = m_setPieceTaker[35];
        }
        return result;
    }

    public static final boolean playerUpdateStateHumanControl(int[] player, int team) {
        boolean result = false;
        if (GameLogic.m_gameMode == 99 || (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4)) {
            playerSetState(player, 0, 0, 0);
            boolean handled = true;
            return true;
        } else if (ballIsPossessed() && ballGetLastTouchPlayerID() == 0) {
            playerSetState(player, 0, 0, 0);
            boolean handled = true;
            return true;
        } else if (player == GameLogic.m_controller[team].m_controlPlayer) {
            if (GameLogic.m_matchState == 2) {
                if ((player[6] & 0x2000) != 0) {
                    playerSetState(player, 0, 0, 139);
                    return result;
                } else {
                    if (GameLogic.m_controller[team].m_microGame.inProgress()) {
                        result = true;
                    }
                    if (GameLogic.m_controller[team].m_hcpSprint || GameLogic.m_controller[team].m_microGame.inProgress() || GameLogic.m_controller[team].m_homeInOnBall) {
                        if (Trajectory.isBallUnderTrajectoryControl()) {
                            player[17] = 264;
                        } else if (player[36] >= 5 && !GameLogic.m_controller[team].m_microGame.inProgress() || !ballIsPossessed() || ballGetLastTouchPlayer() == player) {
                            player[17] = 260;
                        } else {
                            playerSetState(player, 0, 0, 93);
                        }
                    } else {
                        player[17] = 4352;
                    }
                    int[] lastTouchPlayer = ballGetLastTouchPlayer();
                    if (GameLogic.m_controller[team].m_microGame.inProgress() && GameLogic.m_controller[team].m_microGame.m_type == 0) {
                        if (player[36] > 4) {
                            GameLogic.m_controller[team].m_hcpSprint = true;
                            GameLogic.m_controller[team].m_microGame.updateTimeAllowed(3500);
                        } else {
                            GameLogic.m_controller[team].m_hcpSprint = false;
                        }
                        if (((player[6] & 0x800) == 0 || lastTouchPlayer[12] == team) && GameLogic.m_controller[team].m_microGame.m_state == 2) {
                            GameLogic.m_controller[team].m_microGame.cancelMicroGame();
                            ballSetDribbleDirection(lastTouchPlayer[14]);
                            lastTouchPlayer[21] = lastTouchPlayer[14];
                            lastTouchPlayer[17] |= 0x200;
                        }
                    }
                    if (GameLogic.m_controller[team].m_hcpSprint) {
                        player[17] |= 0x200;
                        player[23] = DDMath.max(player[23], 180);
                    } else {
                        player[17] &= ~0x200;
                    }
                }
            } else {
                player[17] &= ~0x200;
            }
            playerSelectMovementAnimation(player);
            return result;
        } else {
            playerSetState(player, 0, 0, 0);
            return result;
        }
    }

    public static final boolean playerUpdateStateTackled(int[] player, int team) {
        player[30]--;
        if (player[30] == GameRender.animationGetActionTime(player[60])) {
            objectResetVelocity(player);
        }
        if (--player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }
        return true;
    }

    public static final boolean playerUpdateStateGoalKick(int[] player, int team) {
        boolean result = true;
        player[17] = 68;
        if ((player[6] & 0x20) != 0) {
            m_ballStorage[10] = (player[9] << 1) | team;
            if (GameLogic.m_controller[team].m_passBall && !GameLogic.m_controller[team].m_longGoalKick) {
                if (player[32] != -1) {
                    AnimatePass(player, m_playerStorage[team][player[32]], 1, 2);
                }
                GameLogic.m_controller[team].m_passBall = false;
            } else if (GameLogic.m_controller[team].m_passBall && GameLogic.m_controller[team].m_longGoalKick) {
                if (player[33] != -1) {
                    AnimatePass(player, m_playerStorage[team][player[33]], 65536, 2);
                }
                GameLogic.m_controller[team].m_longGoalKick = false;
            } else {
                Clearance(player, team, 1);
                playerSetState(player, 0, 0, 26);
                GameLogic.setState(2, -1, -1, -1);
            }
        }
        return result;
    }

    public static final boolean playerUpdateStateWaitShortPassFromGoal(int[] player, int team) {
        if (ballIsInAPass()) {
            playerSetState(player, 0, 0, 0);
        }
        return false;
    }

    public static final boolean playerUpdateStateWaitShortPassFromThrowIn(int[] player, int team) {
        if (ballIsInAPass()) {
            playerSetState(player, 0, 0, 0);
        }
        return false;
    }

    public static boolean playerUpdateStateWaitLongPassFromGoalKick(int[] player, int team) {
        if (GameLogic.m_matchState != 17 && GameLogic.m_matchState != 14 && GameLogic.m_matchState != 10 && (m_ballStorage[6] & 4) != 0) {
            playerSetState(player, 0, 0, 0);
        }
        player[17] = 8193;
        player[23] = 180;
        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
            player[22] = player[35];
            playerSetAnimation(player, 0);
        }
        return false;
    }

    public static final boolean playerUpdateStateCornerKick(int[] player, int team) {
        boolean result = true;
        player[17] = 4;
        if ((player[6] & 0x20) != 0) {
            ballSetLastTouchPlayer(player);
            if (GameLogic.m_controller[team].m_passFromFreeKickByAI) {
                int randomRoll = DDMath.getPositiveRandom() % 100;
                int passFlags;
                if (randomRoll > 70) {
                passFlags = 4;
            } else if (randomRoll > 40) {
                passFlags = 2;
            } else {
                passFlags = 1;
            }
            AnimatePass(player, m_playerStorage[team][player[32]], passFlags, 2);
            GameLogic.m_controller[team].m_passFromFreeKickByAI = false;
            } else if (GameLogic.m_controller[team].m_passBall) {
                int[] passTarget = GameLogic.setPieceGetCurrentTarget();
                if (passTarget == null) {
                passTarget = GameLogic.nearestPlayerData(GameLogic.m_setPieceTargetObject, team, 0, player, null);
            }
                AnimatePass(player, passTarget, GameLogic.getSetPiecePassFlags() | 32, 2);
            }
            GameLogic.setState(2, -1, -1, -1);
        }
        return result;
    }

    public static final boolean playerUpdateStateInWall(int[] player, int team) {
        boolean result = false;
        if (GameLogic.m_matchState == 2) {
            if (GameLogic.m_matchPeriod != 6) {
                playerSetState(player, 0, 0, 0);
            }
        } else {
            player[17] = 1;
            if (playerMoveTargetReached(player)) {
                playerStopRunning(player);
                player[22] = player[35];
            }
        }
        return result;
    }

    public static boolean playerUpdateStatePassOrShoot(int[] player, int team) {
        boolean result = true;
        player[17] = 1;
        player[15] = m_ballStorage[0];
        player[16] = m_ballStorage[1];
        if (ballIsCloseEnoughToPlayerForAssumedCollision(player, player[0] + (DDMath.sin((player[22] + 128) & 255) * 256 >> 16), player[1] + (DDMath.cos((player[22] + 128) & 255) * 256 >> 16), 0)) {
            m_ballStorage[10] = (player[9] << 1) | team;
            if (GameLogic.m_controller[team].m_shootBall) {
                AnimateShot(player);
                GameLogic.m_controller[team].m_shootBall = false;
                GameLogic.m_setPieceShotType = true;
            } else if (GameLogic.m_controller[team].m_passFromFreeKickByAI) {
                int randomRoll = DDMath.getPositiveRandom() % 100;
                int passFlags;
                if (randomRoll > 70) {
                passFlags = 4;
            } else if (randomRoll > 40) {
                passFlags = 2;
            } else {
                passFlags = 1;
            }
            AnimatePass(player, m_playerStorage[team][player[32]], passFlags, 2);
            GameLogic.m_controller[team].m_passFromFreeKickByAI = false;
            } else {
                int[] passTarget = GameLogic.setPieceGetCurrentTarget();
                if (passTarget == null) {
                passTarget = GameLogic.nearestPlayerData(GameLogic.m_setPieceTargetObject, team, 0, player, null);
            }
                AnimatePass(player, passTarget, GameLogic.getSetPiecePassFlags(), 2);
            }
            GameLogic.setState(2, -1, -1, -1);
        }
        return result;
    }

    public static final boolean playerUpdateStateDefendSetPiece(int[] player, int team) {
        boolean result = false;
        player[23] = 42;
        player[17] = 10241;
        if (player[57] == 3) {
            player[17] |= 0x20;
            player[22] = player[35];
        }
        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
            playerSetAnimation(player, 0);
            if (GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6) {
                player[22] = player[35];
                if (GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6) {
                    if (--player[56] <= 0) {
                        player[56] = (MainFrame.m_inGameFrameRate / 2) + (DDMath.getPositiveRandom() % (MainFrame.m_inGameFrameRate * 6));
                        if (player[57] == 0) {
                            player[57] = 1;
                            playerSetAnimation(player, 29);
                        } else if (player[57] == 1) {
                            player[57] = 0;
                            playerSetAnimation(player, 30);
                        }
                        calculateMovePositionToSideOfPlayer(player, (new int[]{0, 1, 2, 3})[player[57]], 2);
                    }
                }
            } else {
                playerSetState(player, 12311, teamGetPitchSide(team) == 1 ? 32015 - (DDMath.getPositiveRandom() % 3089) : DDMath.getPositiveRandom() % 3089, 1);
                player[29] = 0;
            }
        }
        return result;
    }

    public static boolean playerUpdateStateOverlappingRun(int[] player, int team) {
        player[17] = 1;
        playerSelectMovementAnimation(player);
        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
            playerSetState(player, 0, 0, player[29]);
        }
        if (GameLogic.m_possession != team) {
            playerSetState(player, 0, 0, 71);
        }
        return false;
    }

    public static final boolean playerUpdateStateThrowIn(int[] player, int team) {
        player[30]--;
        int calcAngle = DDMath.calcAngle(player[0], player[1], 12311, 16007);
        if (getPassTarget(player) != null) {
            calcAngle = DDMath.calcAngle(player, getPassTarget(player));
        }
        if (player[0] < 12311) {
            DDMath.restrictRange(calcAngle, 32, 96);
        } else {
            DDMath.restrictRange(calcAngle, 160, 224);
        }
        player[22] = calcAngle;
        player[21] = calcAngle;
        // Release the ball to the receiver on the animation's action frame.
        if (player[30] == GameRender.animationGetActionTime(player[60])) {
            ballSetDrawnWithinFrame(player, false);
            m_ballStorage[6] &= -8193;
            int receiverIndex = player[32] != -1 ? player[32] : player[33];
            int[] receiver = m_playerStorage[team][receiverIndex];
            passBall(m_ballStorage, receiver, 8196);
            playerSetState(receiver, 0, 0, 10);
        }
        // Until then the ball is held at the thrower's position.
        if (player[30] > GameRender.animationGetActionTime(player[60])) {
            player[6] |= 256;
            m_ballStorage[6] |= 8192;
            m_ballStorage[0] = player[0];
            m_ballStorage[1] = player[1];
            m_ballStorage[2] = 486;
            m_ballStorage[5] = 0;
        }
        if (player[30] == 0) {
            playerSetState(player, 0, 0, player[29]);
        }
        return false;
    }

    public static final boolean playerUpdateStateWaitToTakeKickOff(int[] player, int team) {
        player[22] = player[35];
        player[3] = 0;
        player[4] = 0;
        player[17] = 0;
        return false;
    }

    public static final void playerSetStateCelebrateCupWon(int[] player, int x, int y) {
        player[59] = DDMath.getPositiveRandom() % 10;
    }

    public static final boolean playerUpdateStateCelebrateCupWon(int[] player, int team) {
        player[22] = player[22];
        player[3] = 0;
        player[4] = 0;
        player[17] = 0;
        return false;
    }
}
