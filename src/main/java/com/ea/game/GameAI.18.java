package com.ea.game;

public class GameAI implements GameAIConstants {
    public static int[] m_stateLookUpTable;
    public static int[][][] m_playerStorage;
    public static int[] m_ballStorage;
    public static short[][] m_teamStorage;
    public static int[] m_shotTargetObject;
    public static int m_shootLastIdealShotType;
    public static byte[] m_goalkeeperDiveFrameOffsetsList;
    public static short[] m_goalkeeperDiveFrameOffsetsToHands;
    public static int m_idealShotType;
    public static int[] m_shotTypeTable;
    public static int m_ballhandoffX;
    public static int m_ballhandoffY;
    public static int m_ballhandoffZ;
    private static int[] m_tempPlayer = new int[80];

    public static int shootCalculateShotTypeVolley(int[] player, int team) {
        int shotType = 0;
        int direction = 0;
        int dx = DDMath.abs(player[0] - 12311);
        int dy;
        if ((player[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            dy = player[1];
        } else {
            dy = 32015 - player[1];
        }
        int distance = DDMath.sqrtRout(dx * dx + dy * dy >> 16);
        if (distance << 8 >= 4633) {
            GameLogic.m_shootingPlayerShotType = 9;
        } else {
            GameLogic.m_shootingPlayerShotType = 5;
        }
        int chance = DDMath.min(DDMath.max(20 + ((distance << 8) - 2048) * 50 / (14592 + player[39] * 2560 / 100), 20), 70);
        int inBox = ((dx <= 5760) && (dy <= 6912)) ? 1 : (DDMath.getPositiveRandom() % 80 < (player[38] >> 1)) ? 1 : 0;
        int isPowerShot = (DDMath.getPositiveRandom() % 100 > chance) ? 1 : 0;
        if ((GameLogic.m_gameMode == 2) && (XMLMenuSystem.m_currTutorial == 4)) {
            inBox = 1;
            isPowerShot = 1;
        }
        if (inBox != 0) {
            if (isPowerShot != 0) {
                shotType = ((DDMath.getRandom() & 1) == 0) ? 9 : 11;
            } else
                switch (DDMath.getPositiveRandom() % 3) {
                    case 0:
                        shotType = 3;
                        break;
                    case 1:
                        shotType = 1;
                        break;
                    case 2:
                        shotType = 2;
                }
        } else {
            switch (DDMath.getPositiveRandom() % 8) {
                case 0:
                case 1:
                case 2:
                    shotType = 13;
                    break;
                case 3:
                case 4:
                case 5:
                    shotType = 12;
                    break;
                case 6:
                    shotType = 16;
                    break;
                case 7:
                    shotType = 15;
            }
        }
        m_playerStorage[team][player[9]][74] += 1;
        m_teamStorage[team][18] = (short) (m_teamStorage[team][18] + 1);
        if (inBox != 0) {
            XMLMenuSystem.m_tutorialComplete[10] = true;
            XMLMenuSystem.m_tutorialTimer = (MainFrame.m_inGameFrameRate * 4);
            m_playerStorage[team][player[9]][64] += 1;

            GameLogic.beAProCheckIfBAPStatAchieved(4, m_playerStorage[team][player[9]], null);
        } else {
            m_playerStorage[team][player[9]][65] += 1;

            GameLogic.beAProCheckIfBAPStatAchieved(15, m_playerStorage[team][player[9]], null);
        }

        // shot type in the upper bits, direction in the lowest two
        return shotType << 2 | direction;
    }

    public static int shootCalculateShotTypeFirstTimeShot(int[] player, int team) {
        int shotType = 18;
        GameLogic.m_shootingPlayerShotType = 0;
        int direction = (DDMath.getPositiveRandom() % 100 < 50) ? 0 : 2;
        int inBox = (DDMath.getPositiveRandom() % 80 < player[38]) ? 1 : 0;
        if (GameLogic.m_controller[team].m_microGame.m_type == 1) {
            if (GameLogic.m_controller[team].m_microGame.getResult() == 2) {
                inBox = 1;
            } else {
                inBox = 0;
            }
        }
        int dx = DDMath.abs(player[0] - 12311);
        int[] opponentPlayer = m_playerStorage[(team ^ 0x1)][0];
        int dy;
        if ((player[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            dy = player[1];
        } else {
            dy = 32015 - player[1];
        }
        int distance = DDMath.sqrtRout(dx * dx + dy * dy >> 16);
        if (distance > 15360) {
            shotType = 19;
        } else if (inBox != 0) {
            m_playerStorage[team][player[9]][64] += 1;

            GameLogic.beAProCheckIfBAPStatAchieved(2, m_playerStorage[team][player[9]], null);
            switch (DDMath.getPositiveRandom() % 4) {
                case 0:
                    shotType = 9;
                    break;
                case 1:
                    shotType = 8;
                    break;
                case 2:
                    shotType = 11;
                    break;
                case 3:
                    shotType = 16;
            }
        } else {
            m_playerStorage[team][player[9]][65] += 1;

            GameLogic.beAProCheckIfBAPStatAchieved(14, m_playerStorage[team][player[9]], null);
            switch (DDMath.getPositiveRandom() % 4) {
                case 0:
                    shotType = 5;
                    break;
                case 1:
                    shotType = 3;
                    break;
                case 2:
                    shotType = 2;
                    break;
                case 3:
                    shotType = 16;
            }
        }
        return shotType << 2 | direction;
    }

    public static int shootAim(int[] m_shootingPlayer, int team, int shotType, int side) {
        int returnVal = 0;
        if ((shotType == 11) || (shotType == 9) || (shotType == 10) || (shotType == 8) || (shotType == 17) || (shotType == 5) || (shotType == 2) || (shotType == 4) || (shotType == 6) || (shotType == 1) || (shotType == 3) || (shotType == 3) || (shotType == 7) || (shotType == 15)) {
            m_teamStorage[team][9] = (short) (m_teamStorage[team][9] + 1);
        }
        GameLogic.m_shootingPlayer = m_shootingPlayer;
        if (m_idealShotType == 2) {
            returnVal |= 0x2;
        }
        int[] opponentPlayer = m_playerStorage[(team ^ 0x1)][0];
        int shotTableIndex = shotType * 2;
        objectCopyValues(opponentPlayer, m_tempPlayer, 0, 9);
        int actionId = m_shotTypeTable[(shotTableIndex + 0)];
        int targetFlags = m_shotTypeTable[(shotTableIndex + 1)];
        if ((targetFlags & 0x1) != 0) {
            int stateIndex = actionId * 4;
            int state = m_stateLookUpTable[(stateIndex + 0)];
            int nearestDirection;
            if (((stateIndex == 46) || (stateIndex == 56)) && (state == 10)) {
                if (opponentPlayer[14] == 128) {
                    state = 96;
                } else {
                    state = 95;
                }
            }
            int direction = ((GameLogic.m_gameMode == 99) || ((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod == 4))) ? 128 : opponentPlayer[14];
            if (side == 0) {
                if (direction == 128) {
                    direction = 160;
                } else {
                    direction = 224;
                }
            } else if (side == 2) {
                if (direction == 128) {
                    direction = 96;
                } else {
                    direction = 32;
                }
            }
            nearestDirection = calculateNearestAnimationDirection(state, direction);
            int remainingFrames = GameRender.animationGetDuration(state) - GameRender.animationGetActionTime(state);
            int diveFlags = 1024;
            if (actionId == 46) {
                diveFlags = 0;
            }
            if (shotType == 6) {
                diveFlags |= 256;
            } else if ((shotType == 1) || (shotType == 3)) {
                // these shot types add no side flag
            } else if (side == 0) {
                diveFlags |= 256;
            } else {
                diveFlags |= 512;
            }
            CalcDive(m_tempPlayer, 1, diveFlags, state, true);
            Trajectory.calculateTrajectoryPosition(m_tempPlayer, 1, remainingFrames);
            int offsetIndex = m_goalkeeperDiveFrameOffsetsList[(shotType * 8 + nearestDirection)] * 3;
            m_ballhandoffX = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 0)];
            m_ballhandoffY = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 1)];
            m_ballhandoffZ = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 2)];
            m_shotTargetObject[0] = (m_tempPlayer[0] + m_ballhandoffX);
            m_shotTargetObject[1] = (m_tempPlayer[1] + m_ballhandoffY);
            m_shotTargetObject[2] = (m_tempPlayer[2] + m_ballhandoffZ);
        } else if ((targetFlags & 0x2) != 0) {
            int stateIndex = ((GameLogic.m_gameMode == 99) || ((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod == 4))) ? 128 : opponentPlayer[14];

            int state = m_stateLookUpTable[(actionId * 4 + 0)];
            int nearestDirection = calculateNearestAnimationDirection(state, stateIndex);
            int frames = GameRender.animationGetDuration(state) - GameRender.animationGetActionTime(state);
            CalcDive(m_tempPlayer, 2, 0, state, true);
            Trajectory.calculateTrajectoryPosition(m_tempPlayer, 1, frames);
            int shootingPlayerShotType = m_goalkeeperDiveFrameOffsetsList[(shotType * 8 + nearestDirection)] * 3;
            m_ballhandoffX = m_goalkeeperDiveFrameOffsetsToHands[(shootingPlayerShotType + 0)];
            m_ballhandoffY = 0;
            m_ballhandoffZ = m_goalkeeperDiveFrameOffsetsToHands[(shootingPlayerShotType + 2)];
            m_tempPlayer[2] = GameLogic.KEEPER_JUMP_VELOCITY;
            m_shotTargetObject[0] = (m_tempPlayer[0] + m_ballhandoffX);
            m_shotTargetObject[1] = (m_tempPlayer[1] + m_ballhandoffY);
            m_shotTargetObject[2] = (m_tempPlayer[2] + m_ballhandoffZ);
        } else if ((targetFlags & 0x8) != 0) {
            int stateIndex = ((GameLogic.m_gameMode == 99) || ((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod == 4))) ? 128 : opponentPlayer[14];

            int offsetIndex = ((shotType * 8 + calculateNearestAnimationDirection(m_stateLookUpTable[(actionId * 4 + 0)], stateIndex)));
            offsetIndex = m_goalkeeperDiveFrameOffsetsList[offsetIndex] * 3;
            m_ballhandoffX = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 0)];
            m_ballhandoffY = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 1)];
            m_ballhandoffZ = m_goalkeeperDiveFrameOffsetsToHands[(offsetIndex + 2)];
            m_shotTargetObject[0] = (m_tempPlayer[0] + m_ballhandoffX);
            m_shotTargetObject[1] = (m_tempPlayer[1] + m_ballhandoffY);
            m_shotTargetObject[2] = (m_tempPlayer[2] + m_ballhandoffZ);
        } else if ((targetFlags & 0x10) != 0) {
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth / 2 + 128 + DDMath.getPositiveRandom() % 512);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth / 2 - 128 - DDMath.getPositiveRandom() % 512);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 1 : 32014);
            m_shotTargetObject[2] = (312 + DDMath.abs(DDMath.getRandom() % 624 / 4));
        } else if ((targetFlags & 0x800) != 0) {
            m_shotTargetObject[0] = (12311 + DDMath.getRandom() % (GameLogic.m_goalWidth / 4));
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 1 : 32014);
            m_shotTargetObject[2] = (468 + DDMath.getPositiveRandom() % 156);
        } else if ((targetFlags & 0x20) != 0) {
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth / 2 + GameLogic.m_goalWidth / 6 + DDMath.getPositiveRandom() % GameLogic.m_goalWidth / 6);
            } else if (side == 1) {
                m_shotTargetObject[0] = (12311 + DDMath.getRandom() % GameLogic.m_goalWidth / 6);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth / 2 - GameLogic.m_goalWidth / 6 - DDMath.getPositiveRandom() % GameLogic.m_goalWidth / 6);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? -128 : 32143);
            m_shotTargetObject[2] = (DDMath.getPositiveRandom() % 624 / 2);
            returnVal |= 0x2;
            int horizontalDistance = DDMath.calcHorizontalDist(m_shootingPlayer, m_shotTargetObject);
            if (horizontalDistance > 10240) {
                int maxDistance = 5120;
                int calcAngle = DDMath.calcAngle(m_shootingPlayer, m_shotTargetObject);
                int clampedDistance = horizontalDistance - maxDistance;
                m_shotTargetObject[0] = (m_shootingPlayer[0] + (clampedDistance * DDMath.sin(calcAngle) >> 16));
                m_shotTargetObject[1] = (m_shootingPlayer[1] + (clampedDistance * DDMath.cos(calcAngle) >> 16));
                m_shotTargetObject[2] = (DDMath.getPositiveRandom() % 624 / 8);
            }
        } else if ((targetFlags & 0x40) != 0) {
            m_shotTargetObject[0] = 12311;
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 1 : 32014);
            m_shotTargetObject[2] = 468;
            returnVal = 1;
        } else if ((targetFlags & 0x80) != 0) {
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth - DDMath.getPositiveRandom() % GameLogic.m_goalWidth / 2);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth + DDMath.getPositiveRandom() % GameLogic.m_goalWidth / 2);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            if ((GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
                m_shotTargetObject[2] = 312;
            } else {
                m_shotTargetObject[2] = GameLogic.m_setPieceTargetObject[2];
            }
        } else if ((targetFlags & 0x100) != 0) {
            int offset = DDMath.getPositiveRandom() % (GameLogic.m_goalWidth / 4);
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth / 2 - GameLogic.m_goalWidth / 8 - offset);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth / 2 + GameLogic.m_goalWidth / 8 + offset);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            if ((GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
                m_shotTargetObject[2] = 312;
            } else {
                m_shotTargetObject[2] = GameLogic.m_setPieceTargetObject[2];
            }
        } else if ((targetFlags & 0x200) != 0) {
            if (side == 0) {
                m_shotTargetObject[0] = (12311 - GameLogic.m_goalWidth / 2 + 102 - DDMath.getPositiveRandom() % 204);
            } else {
                m_shotTargetObject[0] = (12311 + GameLogic.m_goalWidth / 2 - 102 + DDMath.getPositiveRandom() % 204);
            }
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 1 : 32014);
            m_shotTargetObject[2] = 0;
        } else if ((targetFlags & 0x400) != 0) {
            int offset = DDMath.getPositiveRandom() % 204;
            if ((m_shootLastIdealShotType == 0) && (GameLogic.m_controller[team].m_microGame.getResult() != 2)) {
                offset = DDMath.max(offset, 121);
            }
            m_shotTargetObject[0] = (12311 + DDMath.abs(DDMath.getRandom() % (GameLogic.m_goalWidth / 2)));
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            m_shotTargetObject[2] = (522 + offset);
        } else if ((targetFlags & 0x2000) != 0) {
            m_shotTargetObject[0] = (12311 + DDMath.getRandom() % (GameLogic.m_goalWidth / 2));
            m_shotTargetObject[1] = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            m_shotTargetObject[2] = 936;
        } else if ((targetFlags & 0x4000) != 0) {
            int targetX = 12311;
            int targetY = (((teamGetPitchSide(team) != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) ? 0 : 32015);
            int angle = DDMath.atan(targetX - m_ballStorage[0], targetY - m_ballStorage[1]);
            int horizontalDistance = DDMath.calcHorizontalDist(m_ballStorage, targetX, targetY);
            horizontalDistance -= 4633;
            int clampedDistance = DDMath.max(horizontalDistance, 1280);
            m_shotTargetObject[0] = (m_ballStorage[0] + (clampedDistance * DDMath.sin(angle) >> 16));
            m_shotTargetObject[1] = (m_ballStorage[1] + (clampedDistance * DDMath.cos(angle) >> 16));
            m_shotTargetObject[2] = 0;
            returnVal |= 0x4000;
        }
        if ((targetFlags & 0x1000) != 0) {
            if (DDMath.calcHorizontalDist(m_ballStorage, m_shotTargetObject) > 4096) {
                int calcAngle = DDMath.calcAngle(m_ballStorage, m_shotTargetObject);
                int maxDistance = 4096;
                m_shotTargetObject[0] = (m_ballStorage[0] + (maxDistance * DDMath.sin(calcAngle) >> 16));
                m_shotTargetObject[1] = (m_ballStorage[1] + (maxDistance * DDMath.cos(calcAngle) >> 16));
                m_shotTargetObject[2] >>= 1;
                returnVal |= 0x1000;
            }
            if ((m_idealShotType == 0) && (GameLogic.m_controller[team].m_microGame.getMarkerZone() == 0)) {
                m_shotTargetObject[2] = (GameLogic.m_controller[team].m_microGame.m_markerPosition * 936 / 100);
            }
        }
        if (m_shotTypeTable[(shotTableIndex + 0)] != 0) {
            playerSetState(opponentPlayer, 0, 0, 31);
            opponentPlayer[29] = actionId;
        }
        return returnVal;
    }

    public static int shootGetBallSpeed(int[] player, int distance, int shotType, boolean isKeeper, int power) {
        int speed = 0;
        if (distance < 6400) {
            int speedRange = player[39] * (GameLogic.SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE);
            speed = GameLogic.SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE + (speedRange > 0 ? speedRange / 100 : 0);
        } else if (distance < 8960) {
            int speedRange = player[39] * (GameLogic.SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE);
            speed = GameLogic.SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE + (speedRange > 0 ? speedRange / 100 : 0);
        } else {
            int speedRange = player[39] * (GameLogic.SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE);
            speed = GameLogic.SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE + (speedRange > 0 ? speedRange / 100 : 0);
        }
        if (GameLogic.m_trajectoryType == 3) {
            speed += (60 << 6) / MainFrame.m_inGameFrameRate;
        }
        // scale by power percentage, clamped to 50..130
        speed *= DDMath.min(DDMath.max(power * 130 / 100, 50), 130);
        speed /= 100;
        return speed;
    }

}
