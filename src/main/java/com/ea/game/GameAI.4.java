package com.ea.game;

public class GameAI implements GameAIConstants {
    public static int[] m_targetPlayer;
    public static int[] m_stateLookUpTable;
    public static int[] m_playerWithBall;
    public static int[][][] m_playerStorage;
    public static int[] m_ballStorage;
    public static short[][] m_teamStorage;
    public static int[] m_passTargetObject;
    public static int[] m_shotTargetObject;
    public static int[] m_playerInjured;
    public static int[] m_menuPlayerInjured;
    public static int[] m_goalkeeperDiveTable;
    public static int m_playerWithBallDribbleSpeed;
    public static int m_idealShotType;
    public static int m_passType;
    public static boolean doneheaderaction;
    public static boolean chestactiondone = false;
    public static int[] diveAtFeetDribbler = null;

    public static final void playerSetStateCrossBallIntoPenaltyArea(final int[] player, final int param, final int param2) {
        if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {
            int speed = (player[47]);
            int framesLeft = (GameRender.animationGetDuration((player[60])) - GameRender.animationGetActionTime(player[60]));
            int growth = 267;
            // grow the speed by 267/256 for every frame left after the kick frame
            for (int frame = 0; frame < framesLeft; frame++) {
                speed = speed * growth >> 8;
            }
            ballSetAtPlayersFeet(player);
            ballSetHorizontalSpeed((player[22]), speed);
        }
    }

    public static final void playerSetStateControlBallWithChest(final int[] player, final int param, final int param2) {
        player[3] = 0;
        player[4] = 0;
        player[5] = 256 / MainFrame.m_inGameFrameRate;
        chestactiondone = false;
    }

    public static final void playerSetStateGetBackOnSide(int[] player, int param, int param2) {
    }

    public static final void playerSetStateGoalKeeperNarrowTheAngle(final int[] player, final int param, final int param2) {
        player[55] = DDMath.getPositiveRandom() % 1280;
    }

    public static final void playerSetStateControlBallWithJumpingChest(final int[] player, final int param, final int param2) {
        player[3] = 0;
        player[4] = 0;
        player[5] = 512 / MainFrame.m_inGameFrameRate;
        doneheaderaction = false;
    }

    public static final void playerSetStateFirstTimeHeaderPass(final int[] player, final int param, final int param2) {
        player[3] = 0;
        player[4] = 0;
        player[5] = 512 / MainFrame.m_inGameFrameRate;
        player[21] = player[22] = player[35];
        playerSyncAnimationToBallPosition(player, 0, 512);
        player[6] |= 1;
    }

    public static final void playerSetStateFirstTimeVolleyPass(int[] player, int param, int param2) {
        player[3] = 0;
        player[4] = 0;
        player[5] = 512 / MainFrame.m_inGameFrameRate;
        player[22] = player[35];
    }

    public static final void playerSetStateSlideTackle(final int[] player, final int param, final int param2) {
        final int team = player[12];
        final int[] target;
        m_targetPlayer = target = ballGetLastTouchPlayer();
        player[6] &= 0xfcffffff;
        player[6] &= ~0x400;
        player[6] |= 0x1000;
        if (teamGetControlType(team) == 0) {
            GameLogic.m_controller[team].m_aiTackleResult = checkAITackle(player[44], team);
        }
        GameRender.skidMarksAddSkidMark(player);
        int velX;
        int velY;
        if (ObjectIsStationary(m_ballStorage) && (target != null)) {
            velX = target[3];
            velY = target[4];
        } else {
            velX = m_ballStorage[3];
            velY = m_ballStorage[4];
        }
        int angle = DDMath.atan((m_ballStorage[0] + velX * 14) - player[0], (m_ballStorage[1] + velY * 14) - player[1]);
        // a won human micro game may skew the slide so the referee lets it pass
        if ((teamGetControlType(team) == 2)
                && (GameLogic.m_controller[team].m_microGame.getResult() == 1)
                && ((DDMath.getPositiveRandom() % 100) < 60)) {
            angle += 16;
            GameLogic.m_refereeNextHumanSlideTackleIsOK = true;
        }
        player[3] = (DDMath.sin(angle) * GameLogic.TACKLE_SLIDE_SPEED) >> 16;
        player[4] = (DDMath.cos(angle) * GameLogic.TACKLE_SLIDE_SPEED) >> 16;
        player[22] = angle;
    }

    public static final void playerSetStateRunReadyForOneTwo(final int[] player, final int param, final int param2) {
        if ((DDMath.getRandom() & 0x3f) > 16)
            player[6] |= 0x10;
        final int targetX = m_passTargetObject[0];
        final int targetY = m_passTargetObject[1];
        final int savedPassType = m_passType;
        final int[] passTarget = {targetX, targetY};
        final int distance = DDMath.calcHorizontalDist(player, passTarget);
        final int runTime = ((distance / getPassSpeed(distance, 0))
                + (MainFrame.m_inGameFrameRate / 2) + GameRender.animationGetDuration(17));
        setPassTargetPosition(passTarget, player, runTime, 16);
        player[15] = m_passTargetObject[0];
        player[16] = m_passTargetObject[1];
        // restore the current pass data overwritten by setPassTargetPosition
        m_passType = savedPassType;
        m_passTargetObject[0] = targetX;
        m_passTargetObject[1] = targetY;
        player[23] = DDMath.max(player[23], 256);
        player[17] = 609;
        player[20] = runTime;
    }

    public static final void playerSetStateAttackingSetPeiceLoopAround(final int[] player, final int param, final int param2) {
        player[57] = 0;
        player[54] = ((player[1] & 0xffff) << 16) | (player[0] & 0xffff);
        int angle = 64;
        if (m_ballStorage[0] < 12311)
            angle = 192;
        player[55] = angle;
        player[15] = player[0] + ((DDMath.sin(angle) * 2048) >> 16);
        player[16] = player[1] + ((DDMath.cos(angle) * 2048) >> 16);
        player[56] = MainFrame.m_inGameFrameRate + DDMath.getPositiveRandom() % (MainFrame.m_inGameFrameRate * 3);
    }

    public static final void playerSetStateAttackingSetPieceFigureOfEight(final int[] player, final int param, final int param2) {
        player[57] = 0;
        player[54] = ((player[1] & 0xffff) << 16) | (player[0] & 0xffff);
    }

    public static final void playerSetStateWaitAttackingRun(final int[] player, final int param, final int param2) {
        player[57] = DDMath.getPositiveRandom() % 100 > 50 ? 3 : 2;
    }

    public static final void playerSetStateDefendRunnersFromSetPiece(final int[] player, final int param, final int param2) {
        player[57] = DDMath.getPositiveRandom() % 100 > 50 ? 0 : 1;
    }

    public static final void playerSetStateGrapplingAndHasBall(final int[] player, final int param, final int param2) {
        playerStopRunning(player);
        player[53] = 0;
    }

    public static final void playerSetStateInjury(final int[] player, final int param, final int param2) {
        m_playerInjured = player;
        m_menuPlayerInjured = player;
        player[6] |= 0x40000;
        final int index = player[11];
        XMLMenuSystem.m_gmodePlayerStats[0 + index] &= ~0x1c0;
        XMLMenuSystem.m_gmodePlayerStats[0 + index] |= (DDMath.getPositiveRandom() % 4 + 1) << 6;
        // the top byte counts the injuries
        int injuries = (XMLMenuSystem.m_gmodePlayerStats[20 + index] & 0xff000000) >> 24;
        injuries++;
        XMLMenuSystem.m_gmodePlayerStats[20 + index] &= 0xffffff;
        XMLMenuSystem.m_gmodePlayerStats[20 + index] |= (injuries << 24);
        GameLogic.matchEventAdd((player[12]), (player[11]),
                GameLogic.m_matchTimer, 3);
    }

    public static final void playerSetStateIdle(final int[] player, final int param, final int param2) {
        playerStopRunning(player);
        player[21] = player[22] = player[35];
        player[27] = 0;
    }

    public static final void playerSetStateGoalKeeperDiveAndSaveWithBall(final int[] player, final int param, final int param2) {
        objectResetVelocity(m_ballStorage);
        ballSetAtPlayersFeet(player);
        ballSetCollision(false);
        ballSetDrawnWithinFrame(player, true);
    }

    public static final void playerSetStateThroughBall(int[] player, int param, int param2) {
    }

    public static final void playerSetStateRunToPos(int[] player, int param, int param2) {
    }

    public static final void playerSetStateDribble(final int[] player, final int param, final int param2) {
        DDDebug.msg(new StringBuffer().append("SW: set state dribble ").append(
                player[9]).toString());
        if ((GameLogic.m_controller[player[12]].m_microGame.inProgress())
                && (GameLogic.m_possession != player[12]))
            GameLogic.m_controller[player[12]].m_microGame.cancelMicroGame();
        if (GameLogic.m_matchState == 9)
            DDDebug.msg("SW: dribbling when should be idle.");
        player[6] |= 0x1;
        player[53] = 0;
        ballSetCollision(true);
        m_playerWithBall = player;
        m_playerWithBallDribbleSpeed = player[23];
        if (teamGetControlType(player[12]) == 2)
            GameLogic.m_controller[player[12]].setControlPlayer(player);
        if (((param == 32) || (param == 140))
                && (player[60] == 16))
            player[59] = 5 * GameRender
                    .animationGetTempo(16);
    }

    public static final void playerSetStateRunOntoOverTheTopThroughBall(final int[] player, final int param, final int param2) {
        player[6] |= 0x1041;
        player[17] = 0;
        final int frames
                = DDMath.max(Trajectory.getTimeToTarget(0), 10);
        final int angle = (DDMath.atan(m_passTargetObject[0] - player[0],
                m_passTargetObject[1] - player[1]));
        player[22] = angle;
        player[18] = m_passTargetObject[0];
        player[19] = m_passTargetObject[1];
        final int stopX = (m_passTargetObject[0]
                - ((DDMath.sin(angle) * 256) >> 16));
        final int stopY = (m_passTargetObject[1]
                - ((DDMath.cos(angle) * 256) >> 16));
        player[3] = (stopX - player[0]) / frames;
        player[4] = (stopY - player[1]) / frames;
    }

    public static final void playerSetStatePassedTo(final int[] player, final int param, final int param2) {
        player[6] |= 0x1;
        playerRunToMovePosition(player);
        playerRunUsingPreciseTarget(player);
        player[17] |= 0x40;
        player[15] = player[18] = m_passTargetObject[0];
        player[16] = player[19] = m_passTargetObject[1];
        if (GameLogic.isObjectIn18YardBox(m_passTargetObject,
                teamGetPitchSide(player[12] ^ 0x1)) && (m_passTargetObject[2] > 0)) {
            final int angle = ((player[14] + 128) & 0xff);
            int offset = 640;
            if (m_passTargetObject[2] == 486)
                offset >>= 1;
            player[15] += ((DDMath.sin(angle) * offset) >> 16);
            player[16] += ((DDMath.cos(angle) * offset) >> 16);
        }
        if ((m_passType == 1) || (m_passType == 4)
                || (m_passType == 3)) {
            if (((m_passType == 1)
                    || (m_passType == 3))
                    && (m_passTargetObject[2] > 0)
                    && (Trajectory.isBallUnderTrajectoryControl())) {
                player[17] = 0;
                player[6] |= 0x1000;
                final int frames = DDMath.max(
                        Trajectory.getTimeToTarget(0), 6);
                player[3] = (player[15] - player[0]) / frames;
                player[4] = (player[16] - player[1]) / frames;
            } else {
                player[17] |= 0x220;
                player[20] = Trajectory.getTimeToTarget(0);
            }
        }
        if ((GameLogic.m_gameMode != 2)
                && ((m_passType == 3) || (m_passType == 6))) {
            final int[] defender = GameLogic.nearestPlayerData(player,
                    GameLogic.m_possession ^ 0x1, 0);
            final int distance;
            if (teamGetControlType(defender[12]) == 0) {
                distance = (GameLogic.m_difficultySettingDefensiveHeaderMinDistanceToAttacker
                        + ((100 - player[44]) >> 4));
                GameLogic.m_controller[defender[12]].m_defensiveHeaderClearance = true;
            } else
                distance = (GameLogic.m_difficultySettingDefensiveHeaderMinDistanceToAttackerHuman
                        + ((100 - player[44]) >> 4));
            playerSetState(defender, player[0] - m_ballStorage[3] * distance,
                    player[1] - m_ballStorage[4] * distance, 1);
            defender[29] = 34;
        }
        if (playerMoveTargetReached(player, 16384))
            playerWaitToReceivePass(player);
    }

    public static final void playerSetStateWaitingToTakeSetPiece(int[] player, int param, int param2) {
    }

    public static final void playerSetStateRunToSetPiece(int[] player, int param, int param2) {
    }

    public static final void playerSetStateHumanControl(final int[] player, final int param, final int param2) {
        player[22] = player[21] = player[35];
    }

    public static final void playerSetStateTackled(final int[] player, final int param, final int param2) {
        final int speed = (int) (1024.0 / MainFrame.m_inGameFrameRate);
        player[6] |= 0x1040;
        player[21] = player[35];
        player[3] = (DDMath.sin(player[35] + 64) * speed) >> 16;
        player[4] = (DDMath.cos(player[35] + 64) * speed) >> 16;
    }

    public static final void playerSetStateGoalKick(int[] player, int param, int param2) {
    }

    public static final void playerSetStateWaitShortPassFromGoal(int[] player, int param, int param2) {
    }

    public static final void playerSetStateWaitShortPassFromThrowIn(int[] player, int param, int param2) {
    }

    public static final void playerSetStateRunToShortPassFromThrowIn(int[] player, int param, int param2) {
    }

    public static final void playerSetStateCornerKick(int[] player, int param, int param2) {
    }

    public static final void playerSetStateInWall(int[] player, int param, int param2) {
    }

    public static final void playerSetStateDefendSetPiece(final int[] player, final int param, final int param2) {
        player[57] = 0;
    }

    public static final void playerSetStateThrowIn(final int[] player, final int param, final int param2) {
        ballSetDrawnWithinFrame(player, true);
    }

    public static final void playerSetStateWaitToTakeKickOff(int[] player, int param, int param2) {
    }

    public static final void playerSetStateGoalkeeperRushDribbler(final int[] player, int i, final int param2) {
        player[23] = DDMath.max(player[23], 256);
    }

    public static final void playerSetStateGoalkeeperFormation(final int[] player, final int param, final int param2) {
        playerRunToFormationPosition(player);
    }

    public static final void playerSetStateGoalkeeperDiveAtPlayersFeet(final int[] player, final int param, final int param2) {
        final int[] dribbler = ballGetLastTouchPlayer();
        dribbler[6] |= 0x40;
        diveAtFeetDribbler = dribbler;
        playerSyncAnimationToBallPosition(player, 384, 0);
    }

    public static final void playerSetStateWaitShot(int[] player, int param, int param2) {
    }

    public static final void playerSetStateGoalKeeperDropKick(final int[] player, final int param, final int param2) {
        final int speed = (int) (1536.0 / MainFrame.m_inGameFrameRate);
        ballSetDrawnWithinFrame(player, true);
        player[6] |= 0x1000;
        player[4] = (DDMath.cos(player[14]) * speed) >> 16;
    }

    public static final void playerSetStateGoalKeeperThrowBallOut(final int[] player, final int param, final int param2) {
        ballSetDrawnWithinFrame(player, true);
        final int speed = (int) (256.0 / MainFrame.m_inGameFrameRate);
        player[6] |= 0x1000;
        player[4] = (DDMath.cos(player[14]) * speed) >> 16;
    }

    public static final void playerSetStateRunToJostleForTheBall(final int[] player, final int param, final int param2) {
        final int opponentTeam = player[12] ^ 0x1;
        player[54] = -1;
        for (int index = 1; index < 11; index++) {
            if ((m_playerStorage[opponentTeam][index][28] == 10)
                    || ((m_playerStorage[opponentTeam][index][28] == 151))) {
                player[54] = index;
                break;
            }
        }
        GameLogic.m_controller[player[12]].setControlPlayer(player);
    }

    public static final void playerSetState180(final int[] player, final int param, final int param2) {
        player[53] = 0;
        ballSetCollision(false);
        player[56] = player[22];
    }

    public static final void playerSetStateChaseBall(final int[] player, final int param, final int param2) {
        if ((teamGetControlType(player[12]) == 0)
                && (((AIController) GameLogic.m_controller[player[12]])
                .playerCheckIfCanFirstTimePass(player)))
            GameLogic.m_controller[player[12]].m_firstTimePass = true;
        player[17] = ((Trajectory.isBallUnderTrajectoryControl()) ? 8
                : 4)
                | 0x40;
        player[23] = 256;
    }

    public static final void playerSetStateHoldPosition(int[] player, int param, int param2) {
    }

    public static final void playerSetStateGoalKeeperStateTableStates(final int[] player, final int param, final int param2) {
        int state = player[28];
        final int stateFlags = m_stateLookUpTable[4 * state + 1];
        int diveIndex = (state - 39) * 5;
        if ((state >= 112) && (state <= 113))
            diveIndex = (18 + state - 112) * 5;
        if ((stateFlags & 0x80) == 0) {
            int pitchSide = teamGetPitchSide(player[12]);
            if (GameLogic.m_gameMode == 99
                    || (GameLogic.m_gameMode == 1
                    && GameLogic.m_matchPeriod == 4))
                pitchSide = 1;
            if ((state == 46) || (state == 56)) {
                int zone;
                if (GameLogic.m_useGKDivePosition) {
                    zone = (DDMath.min(
                            DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2))
                                    / (GameLogic.m_goalWidth / 3)),
                            2));
                } else if (m_shotTargetObject[0] < player[0])
                    zone = 0;
                else if (m_shotTargetObject[0] == player[0])
                    zone = 1;
                else if (m_shotTargetObject[0] > player[0])
                    zone = 2;
                else
                    zone = -1;
                adjustKeeperDivingShootDir(player, zone);
            } else {
                if (GameLogic.m_useGKDivePosition) {
                    // which third of the goal the set piece is aimed at
                    final int zone = (DDMath.min(
                            DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2))
                                    / (GameLogic.m_goalWidth / 3)),
                            2));
                    if (zone == 0)
                        player[22] = (pitchSide == 0 ? 224 : 160);
                    else if (zone == 1)
                        player[22] = (pitchSide == 0 ? 0 : 128);
                    else if (zone == 2)
                        player[22] = (pitchSide == 0 ? 32 : 96);
                } else if (m_shotTargetObject[0] < player[0])
                    player[22] = (pitchSide == 0 ? 224 : 160);
                else if (m_shotTargetObject[0] == player[0])
                    player[22] = (pitchSide == 0 ? 0 : 128);
                else if (m_shotTargetObject[0] > player[0])
                    player[22] = (pitchSide == 0 ? 32 : 96);
            }
            player[21] = player[22];
        }
        if ((m_goalkeeperDiveTable[diveIndex + 4] & 0x2) != 0)
            player[21] = player[22] = player[35];
        if (!Trajectory.isObjectUnderTrajectoryControl(player)) {
            if ((state == 39) || (state == 50) || (state == 44) || (state == 55)) {
                if (state == 55) {
                    state = 55;
                }
                CalcDive(player, 1, keeperCalculateDiveDirection(player)
                        | 0x400, player[60], false);
            } else if ((state == 46) || (state == 56))
                CalcDive(player, 1, keeperCalculateDiveDirection(player),
                        player[60], false);
            else if (state != 47)
                CalcDive(player, 2, 0, player[60], false);
        }
        if (state == 112) {
            objectResetVelocity(m_ballStorage);
            objectCopyValues(player, m_ballStorage, 0, 3);
        }
    }

    public static final void playerSetStateShootBall(final int[] player, final int param, final int param2) {
        final boolean bool = (DDMath.calcTurnAngle((player[22]),
                (DDMath.calcAngle(player, m_shotTargetObject))) > 0);
        if (m_idealShotType == 1) {
            if (bool)
                playerSetAnimation(player, 85);
            else
                playerSetAnimation(player, 74);
        } else if ((m_idealShotType == 0)
                && (GameLogic.m_controller[player[12]].m_microGame.getMarkerZone() == 3))
            if (bool)
                playerSetAnimation(player, 89);
            else
                playerSetAnimation(player, 88);
        else if (m_idealShotType == 2)
            if (bool)
                playerSetAnimation(player, 87);
            else
                playerSetAnimation(player, 68);
        else if (bool)
            playerSetAnimation(player, 71);
        else
            playerSetAnimation(player, 19);
        player[3] >>= 1;
        player[4] >>= 1;
        final int speed = DDMath
                .sqrtRout((player[3] * player[3]) + (player[4] * player[4]));
        if ((player[6] & 0x20) != 0) {
            m_ballStorage[3] = (DDMath.sin(player[22]) * speed) >> 16;
            m_ballStorage[4] = (DDMath.cos(player[22]) * speed) >> 16;
        }
    }

    private static void playerSetStateShootoutShot(int[] playerState, int i, int i1) {
        playerState[6] |= 0x40;
        playerState[30] = 21 * MainFrame.m_inGameFrameRate / 12;
    }

    private static boolean playerUpdateStateShootoutShot(int[] player, int teamIndex) {
        player[30]--;
        player[20]++;
        GameRender.m_shootoutShooterFrame++;
        GameRender.m_shootoutShooterFrame = DDMath.min(GameRender.m_shootoutShooterFrame, 25);

        // the ball is struck on frame 16 of the shooter animation
        if (GameRender.m_shootoutShooterFrame == 16 && GameLogic.m_setPieceShotType) {
            player[30] -= 0;
            int type = shootCalculateShotType(player, teamIndex, m_idealShotType);
            shootKickBall(player, shootAim(player, teamIndex, type >> 2, type & 3));
            GameLogic.m_setPieceShotType = false;
            GameLogic.setState(2, -1, -1, -1);
            player[0] = player[15];
            player[1] = player[16];
        }

        if (player[30] == 0) {
            playerSetState(player, 0, 0, player[29]);
            if ((m_teamStorage[GameLogic.m_possession][0] & 2) == 2) {
                GameLogic.m_controller[teamIndex].m_controlPlayer = null;
            }
        }
        return true;
    }
}
