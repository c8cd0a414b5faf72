package com.ea.game;

public class GameAI implements GameAIConstants {
    public static int[] m_playerWithBall;

    public static int[] m_ballStorage;

    public static short[][] m_teamStorage;

    public static final boolean playerUpdateState(int[]playerData, short[]teamData, int team)
    {
        int animation = 0;
        int tmpDeg = 0;
        int state = playerData[28];
        boolean ret = false;

        playerData[34]--;

        // Goalkeeper states are first run through the goalkeeper state table
        boolean needsGKStateTable = false;
        if (state >= 39 && state <= 57  || state >= 112 && state <= 113)
        {
            needsGKStateTable = true;
        }

        if ( (GameLogic.m_gameMode ==  99 || GameLogic.m_matchPeriod ==  4) && GameLogic.isShootoutViewEnabled() && GameLogic.m_penaltySavedInShootout)
        {
            needsGKStateTable = false;
        }

        if ( needsGKStateTable)
            ret = playerUpdateStateGoalKeeperStateTableStates(playerData, team);

        switch(playerData[28])
        {
            case 0:
                if ( playerCheckPotentialHeadedClearance(playerData, team))
                {
                    return ret;
                }

                ret = playerUpdateStateIdle(playerData, team);
                break;

            case 1:
                if ( playerCheckPotentialHeadedClearance(playerData, team))
                {
                    return ret;
                }

                ret = playerUpdateStateRunToPos(playerData, team);
                break;

            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 17:
            case 20:
            case 117:
            case 147:
            case 186:
                ret = playerUpdateStateRunToPos(playerData, team);
                break;

            case 9:
                ret = playerUpdateStateDribble(playerData, team);
                break;

            case 10:
                ret = playerUpdateStatePassedTo(playerData, team);
                break;

            case 11:
                ret = playerUpdateStateRunToSetPiece(playerData, team);
                break;

            case 12:
                ret = playerUpdateStateWaitingToTakeSetPiece(playerData, team);
                break;

            case 13:
                if ( playerCheckPotentialHeadedClearance(playerData, team))
                {
                    return ret;
                }

                ret = playerUpdateStateHumanControl(playerData, team);
                break;

            case 72:
                {
                    int flag = 1;
                }
            case 14:
                ret = playerUpdateStateTackled(playerData, team);
                break;

            case 15:
                ret = playerUpdateStateGoalKick(playerData, team);
                break;

            case 16:
                ret = playerUpdateStateWaitShortPassFromGoal(playerData, team);
                break;

            case 18:
                ret = playerUpdateStateCornerKick(playerData, team);
                break;

            case 21:
                ret = playerUpdateStateInWall(playerData, team);
                break;

            case 22:
                ret = playerUpdateStateDefendSetPiece(playerData, team);
                break;

            case 23:
                ret = playerUpdateStateThrowIn(playerData, team);
                break;

            case 24:
            case 25:
                ret = playerUpdateStateWaitToTakeKickOff(playerData, team);
                break;

            case 26:
                ret = playerUpdateStateGoalkeeperFormation(playerData, team);
                break;

            case 27:
                ret = playerUpdateStateGoalkeeperRushDribbler(playerData, team);
                break;

            case 28:
                ret = playerUpdateStateGoalkeeperDiveAtPlayersFeet(playerData, team);
                break;

            case 29:
                ret = playerUpdateStateGoalkeeperHandKickWait(playerData, team);
                break;

            case 31:
                ret = playerUpdateStateWaitShot(playerData, team);
                break;

            case 32:
                ret = playerUpdateState180(playerData, team);
                break;

            case 33:
                ret = playerUpdateStateInterceptPass(playerData, team);
                break;

            case 34:
                if ( !ballIsInTheGoal())
                {
                    if ( playerCheckPotentialHeadedClearance(playerData, team))
                    {
                        return ret;
                    }

                    ret = playerUpdateStateChaseBall(playerData, team);
                    break;
                }
                playerSetState(playerData, 0, 0, 0);
                break;

            case 36:
                ret = playerUpdateStateHoldPosition(playerData, team);
                break;

            case 38:
                ret = playerUpdateStateShootBall(playerData, team);
                break;

            case 58:
                ret = playerUpdateStateGoalkeeperRecognisesBadShot(playerData, team);
                break;

            case 59:
                ret = playerUpdateStateStandingTackle(playerData, team);
                break;

            case 60:
            case 154:
                ret = playerUpdateStateStumble(playerData, team);
                break;

            case 63:
                ret = playerUpdateStatePenalty(playerData, team);
                break;

            case 66:
                ret = playerUpdateStateStandingHeaderShoot(playerData, team);
                break;

            case 67:
                ret = playerUpdateStateAfterHeader(playerData, team);
                break;

            case 68:
                ret = playerUpdateStateMillAroundInBox(playerData, team);
                break;

            case 69:
                ret = playerUpdateStateRushIntoShootZone(playerData, team);
                break;

            case 70:
                ret = playerUpdateStateControlBall(playerData, team);
                break;

            case 71:
                ret = playerUpdateStateFormationRunToPos(playerData, team);
                break;

            case 73:
                ret = playerUpdateStateRunOffPitch(playerData, team);
                break;

            case 75:
                playerData[17] = 1;

                if ( playerMoveTargetReached(playerData))
                {
                    if ( playerData[15] == 0)
                    {
                        playerData[15] = -5120;
                        break;
                    }

                    GameLogic.m_stateTimer = 0;
                    playerSetState(playerData, 0, 0, playerData[29]);
                }
                break;

            case 76:
                if ( GameLogic.m_matchState != 12)
                {
                    playerSetState(playerData, 0, 0, playerData[29]);
                }
                break;

            case 77:
                ret = playerUpdateStateVolley(playerData, team);
                break;

            case 78:
                --playerData[30];

                if ( playerData[30] <=  0)
                {
                    playerSetState(playerData, 0, 0, playerData[29]);
                }
                break;

            case 79:
                if ( GameLogic.m_matchPeriod ==  6 && ballIsInTheGoal())
                {
                    playerSetState(playerData, 0, 0, 0);
                    return false;
                }
                else
                {
                    int diff = m_ballStorage[0] - 12311;
                    int tmp = DDMath.abs(diff);

                    GameLogic.nearestPlayerData(m_ballStorage, team ^ 1, 0);

                    if ( GameLogic.isObjectIn18YardBox(m_ballStorage, teamGetPitchSide(team)) && (team !=  GameLogic.m_possession || ballGetLastTouchPlayerID() ==  0))
                    {
                        if ( (playerData[6] & 0x20) != 0)
                        {
                            objectResetVelocity(m_ballStorage);
                            playerSetState(playerData, 0, 0, playerData[29]);
                            break;
                        }
                    }
                    else if ( (playerData[6] & 0x20) != 0 && ballIsCloseEnoughToPlayerForAssumedCollision(playerData))
                    {
                        objectResetVelocity(m_ballStorage);
                        teamSetPossession(playerData, m_teamStorage[team], team);

                        if ( GameLogic.m_gameMode == 2)
                        {
                            Clearance(playerData, team, 1);
                        }
                        else
                        {
                            AnimatePass(playerData, GameLogic.nearestPlayerData(playerData, team, 0), 1, -1);
                        }
                        break;
                    }

                    if ( GameLogic.isFreeBallSituation() && !GameFormation.isKeeperTheBestPlayerToPickUpTheFreeBall(playerData) || ballIsPossessed() || GameLogic.m_matchState !=  2)
                    {
                        playerSetState(playerData, 0, 0, 26);
                    }
                    else
                    {
                        playerData[23] = 360;
                        playerData[17] = 324;
                        playerSelectMovementAnimation(playerData);
                    }
                }
                break;

            case 80:
                ret = playerUpdateStateGoalkeeperSmotherBall(playerData, team);
                break;

            case 81:
                ret = playerUpdateStateInjury(playerData, team);
                break;

            case 82:
                ret = true;
                playerData[17] = 1025;

                if ( playerMoveTargetReached(playerData))
                {
                    playerSetState(playerData, 0, 0, 0);
                }
                break;

            case 85:
                ret = playerUpdateStateShootoutShot(playerData, team);
                break;

            case 86:
                ret = playerUpdateStateCelebrateCupWon(playerData, team);
                break;

            case 89:
                ret = playerUpdateStateOverlappingRun(playerData, team);
                break;

            case 91:
                playerUpdateStateSlideTackle(playerData, team);
            case 90:
                ret = playerUpdateStateGetUpOffFloor(playerData, team);
                break;

            case 92:
                ret = playerUpdateStateDivingHeader(playerData, team);
                break;

            case 93:
                ret = playerUpdateStateMarkPlayerWithTheBall(playerData, team);
                break;

            case 94:
                ret = playerUpdateStateStruggleForBall(playerData, team);
                break;

            case 96:
                ret = playerUpdateStateOverHeadKick(playerData, team);
                break;

            case 99:
                ret = playerUpdateStateCelebrateRun(playerData, team);
                break;

            case 100:
                ret = true;

                if ( playerData[59] == GameRender.animationGetNumFrames(44) - 1)
                {
                    playerStopRunning(playerData);
                }
                break;

            case 101:
                ret = playerUpdateStateCelebrateRunAndJump(playerData, team);
                break;

            case 102:
            case 103:
                // Refresh the level1 and level2 data
                GameFormation.keeperUpdateLevel1(team, playerData);
                GameFormation.keeperUpdateLevel2(team, playerData);

                if ( GameLogic.m_matchState !=  2)
                {
                    playerSetState(playerData, 0, 0, 26);
                    ret = true;
                }
                else
                {
                    if ( (playerData[6] & 0x20) != 0)
                    {
                        if ( ballIsCloseEnoughToPlayerForAssumedCollision(playerData))
                        {
                            teamSetPossession(playerData, m_teamStorage[team], team);
                            objectResetVelocity(m_ballStorage);
                            playerStopRunning(playerData);
                            playerSetState(playerData, 0, 0, m_ballStorage[2] <  243 ? 80 : 29);
                        }
                    }
                    else
                    {
                        if (!ballIsPossessed() && GameLogic.m_matchState ==  2 && m_playerWithBall == null)
                        {
                            if (ballIsHeadingTowardsTheGoal(playerData))
                            {
                                int targetY = playerData[1] <  16007
                                        ? 0
                                        : 32015;

                                playerSetMoveTargetPosition(
                                        playerData,
                                        DDMath.m_intersectionPointObject[0],
                                        targetY == 0
                                                ? 128
                                                : 31887
                                );

                                int delta_y = (targetY - m_ballStorage[1]) / m_ballStorage[4];

                                if (playerMoveTargetReached(playerData, 16384)
                                        && playerData[5] == 0)
                                {
                                    int speed_y = m_ballStorage[5];

                                    for (int i = 0; i <  delta_y; ++i)
                                    {
                                        speed_y += m_ballStorage[5];
                                    }
                                    if ( speed_y > 486 && speed_y <  936)
                                    {
                                        playerData[5] = GameLogic.PLAYER_JUMP_VELOCITY;
                                        playerSetAnimation(playerData, 53);
                                    }
                                }
                            }
                            else
                            {
                                if (state ==  103 || !DDMath.intersection(1))
                                {
                                    playerSetState(playerData, 0, 0, 26);
                                }
                            }

                            if ( playerData[5] == 0)
                            {
                                playerSelectMovementAnimation(playerData);
                            }
                        }
                        else
                        {
                            playerSetState(playerData, 0, 0, 26);
                        }
                    }
                }
                break;

            case 105:
                ret = playerUpdateStateGetBackOnSide(playerData, team);
                break;

            case 114:
                playerUpdateStateGoalKeeperBeatenHandsOnHead(playerData, team);
            case 172:
                ret = playerUpdateStateCrossBallIntoPenaltyArea(playerData, team);
                break;

            case 116:
                ret = playerUpdateStateAttackingSetPiece(playerData, team);
                break;

            case 118:
            case 120:
                ret = playerUpdateStateJostleOrMarkSetPiece(playerData, team);
                break;

            case 119:
                ret = playerUpdateStateRunReadyForOneTwo(playerData, team);
                break;

            case 121:
                ret = playerUpdateStateSubLeavePitch(playerData, team);
                break;

            case 122:
                ret = playerUpdateStateSubWaitToEnterPitch(playerData, team);
                break;

            case 123:
                ret = playerUpdateStateSubRunOntoPitch(playerData, team);
                break;

            case 124:
                ret = playerUpdateStateGoalKeeperReceiveCross(playerData, team);
                break;

            case 125:
                ret = playerUpdateStateGoalKeeperCatchCross(playerData, team);
                break;

            case 126:
                ret = playerUpdateStateGoalKeeperPunchCross(playerData, team);
                break;

            case 127:
                ret = true;
                playerData[17] = 1025;

                if ( playerMoveTargetReached(playerData))
                {
                    playerSetState(playerData, 0, 0, 0);
                }
                break;

            case 128:
                ret = true;

                if ( playerData[59] == GameRender.animationGetNumFrames(playerData[60]) + 2)
                {
                    playerData[3] = playerData[3] * GameLogic.m_friction >>  9;
                    playerData[4] = playerData[4] * GameLogic.m_friction >>  9;
                }
                break;

            case 129:
                ret = playerUpdateStateCelebrateRunAndSlide(playerData, team);
                break;

            case 138:
                ret = playerUpdateStateGrapplingAndHasBall(playerData, team);
                break;

            case 139:
                ret = playerUpdateStateGrapplingDoesntHaveBall(playerData, team);
                break;

            case 140:
                ret = playerUpdateStateStationary180(playerData, team);
                break;

            case 141:
            case 142:
                ret = playerUpdateStatePassOrShoot(playerData, team);
                break;

            case 143:
                ret = playerUpdateStateDefendRunnersFromSetPiece(playerData, team);
                break;

            case 144:
                ret = playerUpdateStateWaitShortPassFromSetPiece(playerData, team);
                break;

            case 145:
                ret = playerUpdateStateWaitAttackingRun(playerData, team);
                break;

            case 146:
                ret = playerUpdateStateAttackingSetPeiceLoopAround(playerData, team);
                break;

            case 148:
                ret = playerUpdateStateAttackingSetPieceFigureOfEight(playerData, team);
                break;

            case 149:
                if ( ballIsInAPass() && !ballIsPossessed())
                {
                    break;
                }
                playerSetState(playerData, 0, 0, 0);
                break;

            case 150:
                ret = playerUpdateStateRunJockeyForHighBall(playerData, team);
                break;

            case 151:
                ret = playerUpdateStateWaitLongPassFromGoalKick(playerData, team);
                break;

            case 153:
                ret = playerUpdateStateShovePlayerForwards(playerData, team);
                break;

            case 160:
            case 180:
                ret = playerUpdateStateGoalKeeperClearance(playerData, team);
                break;

            case 161:
                ret = playerUpdateStateRunningHeaderShoot(playerData, team);
                break;

            case 163:
                ret = playerUpdateStateFirstTimeGroundPass(playerData, team);
                break;

            case 164:
                ret = playerUpdateStateFirstTimeVolleyPass(playerData, team);
                break;

            case 165:
                ret = playerUpdateStateFirstTimeHeaderPass(playerData, team);
                break;

            case 166:
                ret = playerUpdateStateGroundClearance(playerData, team);
                break;

            case 167:
                ret = playerUpdateStateHeaderClearance(playerData, team);
                break;

            case 168:
                ret = playerUpdateStateControlGroundBall(playerData, team);
                break;

            case 169:
                ret = playerUpdateStateControlBallWithJumpingChest(playerData, team);
                break;

            case 170:
                ret = playerUpdateStateControlBallWithChest(playerData, team);
                break;

            case 171:
                ret = playerUpdateStateGoalkeeperNarrowTheAngle(playerData, team);
                break;

            case 173:
                ret = playerUpdateStateGoalkeeperDropKick(playerData, team);
                break;

            case 174:
                ret = playerUpdateStateGoalkeeperThrowBallOut(playerData, team);
                break;

            case 175:
                ret = playerUpdateStateSlideToInterceptBall(playerData, team);
                break;

            case 176:
                ret = playerUpdateStateRunOntoInterception(playerData, team);
                break;

            case 177:
                ret = playerUpdateStateKeeperInterceptPass(playerData, team);
                break;

            case 178:
                ret = playerUpdateStateKeeperPunchBallAway(playerData, team);
                break;

            case 179:
                ret = playerUpdateStateGoalKeeperCatchBallBody(playerData, team);
                break;

            case 181:
                ret = playerUpdateStateGoalKeeperCatchBallLow(playerData, team);
                break;

            case 182:
                ret = playerUpdateStateRunReadyForThroughBall(playerData, team);
                break;

            case 183:
                ret = playerUpdateStateRunOnToOverTheTopThroughBall(playerData, team);
                break;

            case 184:
                ret = playerUpdateStateRunToJostleForTheBall(playerData, team);
                break;

            case 185:
                ret = playerUpdateStateWaitShortPassFromThrowIn(playerData, team);
                break;

            case 188:
                ret = playerUpdateStateGoalKeeperCatchShotFromDistance(playerData, team);
                break;

            case 189:
                ret = playerUpdateStateGoalKeeperCatchBallAboveHead(playerData, team);
                break;

            case 190:
            case 191:
                ret = playerUpdateStatePassBall(playerData, team);
                break;

            case 192:
                ret = playerUpdateStateFailedJumpForHeader(playerData, team);
                break;

            case 194:
                ret = playerUpdateStateHeadedClearance(playerData, team);
                break;

            default:
                break;
        }

        return ret;
    }


}
