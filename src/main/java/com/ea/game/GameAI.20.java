package com.ea.game;

public class GameAI implements GameAIConstants {

    public static int[] m_playerWithBall;
    public static int[][][] m_playerStorage;
    public static int[] m_ballStorage;
    public static int[] m_passTargetObject;          // x,y target for ball after pass
    public static int[] m_shotTargetObject;          // target for ball after shot, [2] is its height
    private static int m_animationPassFlags;
    public static int[] m_playerRunningOntoBall;
    private static int m_runOntoBallTimer;
    public static int m_runOntoBallAction;
    public static int m_passType;
    public static int[] m_passEvalPlayerList;
    public static int m_passEvalPlayerListCount;
    public static int[] m_throughBallExclusionDirs;

    /** Sets m_passTargetObject for a pass from fromObject to toObject, choosing the pass type from the pass flags
     and the receiver's turn angle.
     @return            The pass time, at least 1. */
    private static int setPassTargetPosition(int[] fromObject, int[] toObject, int state, int passFlags) {
        // Set the object to be intercepted for the passed onto ball object.
        m_passTargetObject[0] = toObject[0];
        m_passTargetObject[1] = toObject[1];

        // Check the turn angle required to pass to the target.  If its less than a certain value.
        // Pass a ball that will stop at his feet.
        int angleFromObjectToTarget = DDMath.calcAngle(fromObject, toObject);
        //|  A set piece target counts as not turning at all, so it gets a short pass
        int turnAngleOfPlayerToTarget = (toObject == GameLogic.m_setPieceTargetObject ? 0 : DDMath.abs(DDMath.calcTurnAngle(angleFromObjectToTarget, toObject[14])));

        // Actually works out what type of pass to do depending on what flags have been injected, or the positions of the players etc
        //|  The passflags simply check what type of pass we need
        if (((passFlags & 0x10) != 0)) m_passType = 2;
        else if (((passFlags & 0x20) != 0)) m_passType = 3;
        else if ((((passFlags & 8) != 0) || turnAngleOfPlayerToTarget < 21)) m_passType = 1;
        else if (((passFlags & 0x8000) != 0)) m_passType = 6;
        else if (turnAngleOfPlayerToTarget < 85) m_passType = 4;
        else m_passType = 5;

        // Before we pass into space calculate the distance that the player can run in the amount of time he is still required to stop the ball.
        int playerRunDistance;
        switch (m_passType) {
            case 1:
            // deliberate fall through
            case 2:
                int passAngle = toObject[14];
                // Work out how far a player might run before being able to reach the ball... (see below)
                if (GameLogic.m_controller[GameLogic.m_possession].m_longPass) {
                    playerRunDistance = playerEstimatePotentialMoveDist(toObject, passAngle, state, 360);
                } else {
                    if (m_passType == 3 || m_passType == 6) {
                        playerRunDistance = 0;
                    } else {
                        playerRunDistance = playerEstimatePotentialMoveDist(toObject, passAngle, state, 360);
                    }
                }

                setupPassEvalPlayerList(toObject, playerRunDistance * 2, passAngle, 64);

                /* Forced through ball */
                if (m_passType == 2) {
                    setPassTargetPositionThroughBall(toObject, state, playerRunDistance, passAngle, 64, true);
                    break;
                }

                // Try a through ball when few opponents are near, otherwise pass into space.
                if (m_passEvalPlayerListCount > 8 || !setPassTargetPositionThroughBall(toObject, state, playerRunDistance, passAngle, 64, false)) {
                    setPassTargetPositionInSpace(toObject, state);
                }
                break;
            case 3: // Inside the opposing box, lead the receiver along his facing.
                if (toObject != GameLogic.m_setPieceTargetObject && GameLogic.isObjectIn18YardBox(toObject, teamGetPitchSide(toObject[12] ^ 1))) {
                    int ymod = (MainFrame.m_inGameFrameRate == 12 ? 0 : 1280);
                    m_passTargetObject[1] += (DDMath.cos(toObject[14]) * ymod >> 16);
                }
                break;
            case 4:
                int passAngle2 = toObject[14];
                //| Works out the distance the player can run.
                playerRunDistance = playerEstimatePotentialMoveDist(toObject, passAngle2, state, 360);
                setupPassEvalPlayerList(toObject, (playerRunDistance * 3) / 2, passAngle2, 64);
                // Try a through ball when few opponents are near, otherwise pass into space.
                if (m_passEvalPlayerListCount > 8 || !setPassTargetPositionThroughBall(toObject, state, playerRunDistance, passAngle2, 64, false)) {
                    setPassTargetPositionInSpace(toObject, state);
                }
                break;
            case 6:
                if (toObject == GameLogic.m_setPieceTargetObject) {}
                break;
            case 5:
                setPassTargetPositionInSpace(toObject, state);
                break;
            default:
                break;
        }

        keepPositionWithinPitch(m_passTargetObject);

        return DDMath.max(state, 1);
    }

    /** Fills m_passEvalPlayerList with the opponents of fromObject's team within range, as pairs of player index and
     angle to that player. Unless angleMax is 128 or more, only players within angleMax of travelDirection are taken. */
    private static void setupPassEvalPlayerList(int[] fromObject, int range, int travelDirection, int angleMax) {
        int playerTeam = fromObject[12] ^ 1;
        range *= range;

        m_passEvalPlayerListCount = 0;

        for (int playerNum = 0; playerNum < 11; playerNum++) {
            int[] player = m_playerStorage[playerTeam][playerNum];

            if (DDMath.calcHorizontalDistSquared(fromObject, player) < range) {
                int angleToPlayer = DDMath.calcAngle(fromObject, player);

                if ((angleMax < 128) && (DDMath.abs(DDMath.calcTurnAngle(travelDirection, angleToPlayer)) > angleMax)) continue;

                m_passEvalPlayerList[(m_passEvalPlayerListCount * 2) + 0] = playerNum;
                m_passEvalPlayerList[(m_passEvalPlayerListCount * 2) + 1] = angleToPlayer;
                ++m_passEvalPlayerListCount;
            }
        }
    }

    private static void setPassTargetPositionInSpace(int[] thrower, int throwerMoveTime) {
        // Distance the receiver could run, but no less than the pass into space limit.
        int throwerPotentialDist = playerEstimatePotentialMoveDist(thrower, thrower[22], throwerMoveTime, 256);
        int playerRunDist = DDMath.max(throwerPotentialDist, GameLogic.PASS_INTO_SPACE_MAX_RUN_DIST);

        setupPassEvalPlayerList(thrower, playerRunDist, 0, 128);

        int overRideX = 0;
        int overRideY = 0;

        int playerTeam = thrower[12] ^ 1;

        // Sum the offsets to points lying beyond each nearby opponent, away from the receiver.
        for (int ii = 0; ii < m_passEvalPlayerListCount; ii++) {
            int[] receiver = m_playerStorage[playerTeam][m_passEvalPlayerList[(ii * 2) + 0]];
            int receiverRunDir = (m_passEvalPlayerList[(ii * 2) + 1] + 128) & 0xff;

            int toX = receiver[0] + (((DDMath.sin(receiverRunDir) * playerRunDist)) >> 16);
            int toY = receiver[1] + (((DDMath.cos(receiverRunDir) * playerRunDist)) >> 16);

            overRideX += (toX - thrower[0]);
            overRideY += (toY - thrower[1]);
        }

        m_passTargetObject[0] = thrower[0] + overRideX;
        m_passTargetObject[1] = thrower[1] + overRideY;
    }

    private static boolean setPassTargetPositionThroughBall(int[] thrower, int throwerMoveTime, int distance, int passTravelAngle, int angleMax, boolean mustPass) {

        boolean ok = false;

        int playerTeam = thrower[12] ^ 1;

        int angleBest = passTravelAngle;
        int angleBestAlt = passTravelAngle;

        int iMax = DDMath.min(m_passEvalPlayerListCount, 8);

        // First draw the cones the nearby opponents can cover, each has 2 boundary directions.
        for (int pi = 0; pi < iMax; pi++) {
            int[] receiver = m_playerStorage[playerTeam][m_passEvalPlayerList[(pi * 2) + 0]];
            int runAngle = (m_passEvalPlayerList[(pi * 2) + 1] - 64) & 0xff;

            // Left boundary
            int runDist = playerEstimatePotentialMoveDist(receiver, runAngle, throwerMoveTime, 256);
            int toX = receiver[0] + (((DDMath.sin(runAngle) * runDist)) >> 16);
            int toY = receiver[1] + (((DDMath.cos(runAngle) * runDist)) >> 16);
            m_throughBallExclusionDirs[(pi * 2) + 0] = DDMath.atan(toX - thrower[0], toY - thrower[1]);

            // Right boundary
            runAngle = (runAngle + 128) & 0xff;
            runDist = playerEstimatePotentialMoveDist(receiver, runAngle, throwerMoveTime, 256);
            toX = receiver[0] + (((DDMath.sin(runAngle) * runDist)) >> 16);
            toY = receiver[1] + (((DDMath.cos(runAngle) * runDist)) >> 16);
            m_throughBallExclusionDirs[(pi * 2) + 1] = DDMath.atan(toX - thrower[0], toY - thrower[1]);
        }

        // Now push both candidate angles out of any cone they fall inside, one to each side
        int prevBestAngle;
        int prevBestAngleAlt;
        do {
            prevBestAngle = angleBest;
            prevBestAngleAlt = angleBestAlt;

            for (int pi = 0; pi < m_passEvalPlayerListCount && pi < 8; pi++) {
                int coneLeftAngle = m_throughBallExclusionDirs[(pi * 2) + 0];
                int coneRightAngle = m_throughBallExclusionDirs[(pi * 2) + 1];

                // Move to the cone's left boundary
                if (DDMath.angleRangeCheck(angleBest, coneLeftAngle, coneRightAngle)) {
                    angleBest = coneLeftAngle;
                }

                // Also try the other side
                if (DDMath.angleRangeCheck(angleBestAlt, coneLeftAngle, coneRightAngle)) {
                    angleBestAlt = coneRightAngle;
                }
            }
        } while (angleBest != prevBestAngle && angleBestAlt != prevBestAngleAlt);

        int turnAngleBest = DDMath.abs(DDMath.calcTurnAngle(passTravelAngle, angleBest));
        int turnAngleAlt = DDMath.abs(DDMath.calcTurnAngle(passTravelAngle, angleBestAlt));

        // If the best passing direction goes outside of the maximum allowed angle error, we have the choice of aborting altogether, or rolling the dice
        if ((turnAngleBest <= angleMax) || (turnAngleAlt <= angleMax) || mustPass) {
            int finalTravelAngle;

            if (turnAngleBest <= angleMax || turnAngleAlt <= angleMax) {
                // A pass was available within the constraints. Take the closet of the two.
                finalTravelAngle = ((turnAngleBest < turnAngleAlt) ? angleBest : angleBestAlt);
            } else {
                // No free lane: add a random deviation to the intended direction
                finalTravelAngle = passTravelAngle + (DDMath.getRandom() % (angleMax / 2));
            }

            m_passTargetObject[0] = thrower[0] + (((DDMath.sin(finalTravelAngle) * distance)) >> 16);
            m_passTargetObject[1] = thrower[1] + (((DDMath.cos(finalTravelAngle) * distance)) >> 16);

            ok = true;
        }
        return ok;
    }

    /** Returns the distance a player can run in the given time while accelerating toward targetSpeed. */
    private static int playerEstimatePotentialMoveDist(int[] object, int dirToRunIn, int timeToRunFor, int targetSpeed) {
        int elapsedTime = 0;
        int totalDistance = 0;

        //| current speed is the speed the player is at at the start of the pass
        int currentSpeed = object[23];
        int playerRunAnimSpeed = playerCalculateRunSpeed(object);

        if ((m_animationPassFlags & 6) != 0) {
            elapsedTime += GameRender.animationGetDuration(1) >> 1; // half the pass animation is spent not running.
        }

        while (elapsedTime < timeToRunFor) {
            if (currentSpeed == targetSpeed) {
                totalDistance += (((currentSpeed * playerRunAnimSpeed) >> 8) * (timeToRunFor - elapsedTime));
                break;
            }
            //|  Updates the current speed of the player to look like a player accelerating
            currentSpeed = playerUpdateCurrentSpeed((XMLMenuSystem.getSprintControlType(object) == 0), currentSpeed, targetSpeed, object[42]);
            totalDistance += (currentSpeed * playerRunAnimSpeed) >> 8;
            ++elapsedTime;
        }

        return totalDistance;
    }

    /** Returns the time the player needs to reach his current target at his current speed. */
    public static int playerEstimatePotentialMoveTime(int[] playerData) {
        int targetX;
        int targetY;

        // Determine the location of the current target from the player's state flags.
        if ((playerData[17] & 2) != 0) {
            targetX = playerData[25];
            targetY = playerData[26];
        } else if ((playerData[17] & 8) != 0) {
            targetX = Trajectory.getEndX(0);
            targetY = Trajectory.getEndY(0);
        } else if ((playerData[17] & 4) != 0) {
            targetX = m_ballStorage[0];
            targetY = m_ballStorage[1];
        } else if ((playerData[17] & 0x10) != 0) {
            targetX = m_passTargetObject[0];
            targetY = m_passTargetObject[1];
        } else {
            targetX = playerData[15];
            targetY = playerData[16];
        }

        int distance = DDMath.sqrtRout(((targetX - playerData[0]) * (targetX - playerData[0])) + ((targetY - playerData[1]) * (targetY - playerData[1])));
        int currentSpeed = (playerData[23] * playerCalculateRunSpeed(playerData)) >> 8;

        // A standing player would divide by zero.
        return (currentSpeed == 0 ? 0 : distance / currentSpeed);
    }

    /** Sets up the goalkeeper's dive trajectory for the given dive direction and animation. */
    private static void CalcDive(int[] player, int loftDirection, int animSetFlags, int cfgIndexAction, boolean isShot) {
        int divex = player[0];
        int divey = player[1];
        int divez = 0;
        int divewidth = 384; // Hardcode the standard dive width.

        int time = GameRender.animationGetFramesUntilAction(cfgIndexAction);
        // Which third of the goal (0, 1 or 2) the set piece keeper target lies in.
        int area = DDMath.min(DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2)) / (GameLogic.m_goalWidth / 3)), 2);

        if ((loftDirection == 1) || (loftDirection == 3)) {
            if ((animSetFlags & 0x400) != 0) {
                // Wider dive over a longer time.
                divewidth = 512;
                time = DDMath.min(time * 2, GameRender.animationGetDuration(cfgIndexAction));
            }

            if ((GameLogic.m_useGKDivePosition && area == 0) || (!GameLogic.m_useGKDivePosition && (animSetFlags & 0x100) != 0)) {
                divex -= divewidth;
            } else if ((GameLogic.m_useGKDivePosition && area == 2) || (!GameLogic.m_useGKDivePosition && (animSetFlags & 0x200) != 0)) {
                divex += divewidth;
            }
        } else if (loftDirection == 2) {
            time = DDMath.min(time * 2, GameRender.animationGetDuration(cfgIndexAction));

            // Dive up toward the height of the shot target.
            int heightOffset = m_shotTargetObject[2] - 486;
            if (cfgIndexAction == 53) {
                heightOffset = m_shotTargetObject[2] - 543;
            }
            divez = DDMath.max(heightOffset, 0);
        }

        Trajectory.setupTrajectory(player, 1, DDMath.max(time, 1), player[0], player[1], 0, divex, divey, divez, 0, 0);
    }

    /** Sets a player running onto the ball with the given action and starts the run timeout. */
    public static final void setupRunOntoBall(int[] ballHolder, int action) {
        m_playerRunningOntoBall = ballHolder;
        m_runOntoBallAction = action;
        m_runOntoBallTimer = GameLogic.RUN_ONTO_BALL_TIMEOUT;
    }

    /** Returns the direction step 0-7 nearest to dir for which the animation set has a frame sequence. */
    public static int calculateNearestAnimationDirection(int animSetIndex, int dir) {
        int found = -1;
        int c, g;

        g = (dir + 16) & 0xff;
        g = g >> 5;
        c = 0;
        do {
            if (GameRender.playersAnimFrameSequences[animSetIndex][(g + c) & 7] != null) {
                return ((g + c) & 7);
            } else if (GameRender.playersAnimFrameSequences[animSetIndex][(g - c) & 7] != null) {
                return ((g - c) & 7);
            }
            ++c;
        } while (found == -1);

        // Fallback.
        return g;
    }

    /** Returns the player's primary pass target, or null if there is none. */
    public static int[] getPassTarget(int[] player) {
        if ((player == null) || (player[32] == -1)) return null;

        return m_playerStorage[player[12]][player[32]];
    }

    /** Returns the player's alternate pass target, or null if there is none. */
    public static int[] getPassTargetAlternate(int[] player) {
        if ((player == null) || (player[33] == -1)) return null;

        return m_playerStorage[player[12]][player[33]];
    }

    /** Sets the player's primary pass target; null clears it. */
    public static final void setPassTarget(int[] player, int[] target) {
        if (target == null) {
            player[32] = -1;
        } else {
            player[32] = target[9];
        }
    }

    /** Sets the player's alternate pass target. */
    public static final void setPassTargetLong(int[] player, int[] target) {
        player[33] = target[9];
    }

    public static final void playerUpdatePassTargetsHeader(int[] player) {
        int oldAng = player[22];
        // Use a coin flip to look to one side or the other.
        player[22] = (DDMath.getPositiveRandom() % 100 < 50) ? 64 : 192;
        int[] newTarget = GameLogic.nearestPlayerData(player, player[12], 4);
        player[22] = oldAng;

        // If no player was found or he is too far away, fall back to another search.
        if (newTarget == null || (newTarget[36] > 50)) {
            newTarget = GameLogic.nearestPlayerData(player, player[12], 0, m_playerStorage[player[12]][0], null);
        }

        if (newTarget != null) {
            player[32] = newTarget[9];
        }
    }

    /** Handles pass target updates for the crossing state. */
    private static final int[] playerUpdatePassTargetsCross(int[] player, int teamId) {
        int low = 1;
        int high = 11;

        if ((getPassTargetAlternate(player) != null) && isPlayerValidCrossingTarget(player, getPassTargetAlternate(player))) {
            return getPassTargetAlternate(player);
        } else {
            for (int ii = low; ii < high; ii++) {
                int[] newTarget = m_playerStorage[teamId][ii];

                if ((newTarget != player) && (newTarget[49] != 2)) {
                    if (isPlayerValidCrossingTarget(player, newTarget)) {
                        return newTarget;
                    }
                }
            }
        }

        return null;
    }

    /** Determines the player's primary and alternate pass targets from the teammates' distance and direction.
     The lowest weight wins. */
    public static final void playerUpdatePassTargets(int[] player) {
        //|  Skipped while the update delay runs, while this player's targets are locked, or while a pass is being made
        if ((player[34] <= 0) && !((player == GameLogic.m_lockPassTargetsPlayer) && ((player[32] != -1) || (player[33] != -1)))
                && !GameLogic.m_controller[player[12]].m_passBall) {
            boolean hasBall = player == m_playerWithBall;

            int teamId = player[12];

            int oldPlayerPrimaryPassTarget = player[32];
            int oldPlayerAlternatePassTarget = player[33];

            player[32] = -1;
            player[33] = -1;

            int passWeightPrimary = Integer.MAX_VALUE;
            int passWeightSecondary = Integer.MAX_VALUE;

            // Reference direction for choosing the targets.
            int maxTurn = player[22];

            if ((hasBall && GameLogic.isBallInCrossingZone(teamGetPitchSide(teamId))) || (player[28] == 10)) {
                // Figure the direction toward the goal.  Don't just trust the player's heading.
                int toGoalX = 12311 - player[0];
                int toGoalY;
                if (teamGetPitchSide(teamId) == 1) {
                    toGoalY = 1543 - player[1];
                } else {
                    toGoalY = 30472 - player[1];
                }
                maxTurn = DDMath.atan(toGoalX, toGoalY);
            }

            // Determine the best passing lane to follow, as well as the first and second passing options.
            for (int index = 0; index < 11; index++) {
                int[] newTarget = m_playerStorage[teamId][index];

                if ((newTarget == player) || (newTarget[49] == 2)
                        || (GameLogic.m_controller[teamId].m_playerLastPass == newTarget)) continue;

                int targetTurnSigned = DDMath.calcTurnAngle(maxTurn, (newTarget[35] + 128) & 0xff);
                int targetTurn = DDMath.abs(targetTurnSigned);
                int targetDist = newTarget[36];
                int targetWeight = (targetDist * 1024) + (targetTurnSigned * 256);

                // Establish if there is actually a pass within these ranges.
                if (targetTurn < 56 && targetDist < 30) {
                    if (targetWeight < passWeightPrimary) {
                        // Primary pass.
                        passWeightPrimary = targetWeight;
                        player[32] = newTarget[9];
                    }
                } else if (targetTurn < 32 && targetDist < 60) {
                    if (targetWeight < passWeightSecondary) {
                        // Alternative pass.
                        if (newTarget[9] != 0) {
                            player[33] = newTarget[9];
                        }
                    }
                }
            }

            // After considering all passing targets, no pass seems sensible. Choose the most recent option.
            if ((player[32] == -1) && (player[33] == -1) && (GameLogic.m_controller[teamId].m_playerLastPass != null)
                    && (GameLogic.m_controller[teamId].m_playerLastPass[49] != 2)) {
                int targetTurn = DDMath.abs(DDMath.calcTurnAngle(maxTurn, (GameLogic.m_controller[teamId].m_playerLastPass[35] + 128) & 0xff));

                if (targetTurn < 56) {
                    player[32] = GameLogic.m_controller[teamId].m_playerLastPass[9];
                }
            }

            // Start the update delay when the targets change and at least one of them is set.
            if (((player[32] != oldPlayerPrimaryPassTarget) || (player[33] != oldPlayerAlternatePassTarget)) && !((player[32] == -1) && (player[33] == -1))) {
                player[34] = GameLogic.PASS_TARGET_UPDATE_DELAY;
            }

            // Manipulate the next pass target if we're crossing.
            if (GameLogic.isBallInCrossingZone(teamGetPitchSide(teamId))) {
                if ((getPassTargetAlternate(player) != null) && !isPlayerValidCrossingTarget(player, getPassTargetAlternate(player))) {
                    int[] crossTarget = playerUpdatePassTargetsCross(player, teamId);

                    if (crossTarget != null) {
                        player[33] = crossTarget[9];
                    }
                }
            }
        }
    }

    public static final void playerUpdatePassTargetsForShortPass(int[] player) {
        boolean hasBall = player == m_playerWithBall;
        int teamId = player[12];
        int oldPlayerPrimaryPassTarget = player[32];
        int oldPlayerAlternatePassTarget = player[33];
        player[32] = -1;
        player[33] = -1;
        int passWeightPrimary = Integer.MAX_VALUE;
        int passWeightSecondary = Integer.MAX_VALUE;
        int maxTurn = player[22];
        // Determine the best passing lane to follow, as well as the first and second passing options.

        for (int index = 0; index < 11; index++) {
            int[] newTarget = m_playerStorage[teamId][index];
            if ((newTarget == player) || (newTarget[49] == 2)
                    || (GameLogic.m_controller[teamId].m_playerLastPass == newTarget)) {
                continue;
            }
            int targetTurnSigned = DDMath.calcTurnAngle(maxTurn, (newTarget[35] + 128) & 0xff);
            int targetTurn = DDMath.abs(targetTurnSigned);
            int targetDist = newTarget[36];
            int targetWeight = (targetDist * 1024) + (targetTurnSigned * 64);
            // i.e. there is actually a pass within these ranges
            if (targetTurn < 56 && targetDist < 30) {
                if (targetWeight < passWeightPrimary) {
                    passWeightPrimary = targetWeight;
                    player[32] = newTarget[9];
                }
            } else {
                if (targetTurn < 32 && targetDist < 60) {
                    if (targetWeight < passWeightSecondary) {
                        if (newTarget[9] != 0) {
                            player[33] = newTarget[9];
                        }
                    }
                }
            }
        }
        // If we don't have a next pass target determined
        if ((player[32] == -1) && (player[33] == -1) && (GameLogic.m_controller[teamId].m_playerLastPass != null)
                && (GameLogic.m_controller[teamId].m_playerLastPass[49] != 2)) {
            // We take the last pass as the next pass if we are in a situation where we can pass back
            int targetTurn = DDMath.abs(DDMath.calcTurnAngle(maxTurn, (GameLogic.m_controller[teamId].m_playerLastPass[35] + 128) & 0xff));
            if (targetTurn < 56) {
                player[32] = GameLogic.m_controller[teamId].m_playerLastPass[9];
            }
        }
    }

    /** If in quick play mode, look for the next player to continue the moment with a long pass. */
    public static final void playerUpdateQuickPlayMomentlongPassTarget(int[] player) {
        int teamId = player[12];
        int oldPlayerAlternatePassTarget = player[33];

        player[32] = -1;
        player[33] = -1; // Always a long pass, only.

        int passWeightSecondary = Integer.MAX_VALUE;
        int maxTurn = player[22];

        // When crossing, aim toward the goal instead of the player's heading.
        if ((GameLogic.isBallInCrossingZone(teamGetPitchSide(player[12]))) || (player[28] == 10)) {
            int toGoalX = 12311 - player[0];
            int toGoalY;
            if (teamGetPitchSide(teamId) == 1) {
                toGoalY = 1543 - player[1];
            } else {
                toGoalY = 30472 - player[1];
            }
            maxTurn = DDMath.atan(toGoalX, toGoalY);
        }

        // Check every teammate.
        for (int index = 0; index < 11; index++) {
            int[] newTarget = m_playerStorage[teamId][index];

            if ((newTarget == player) || (newTarget[49] == 2)) continue;

            boolean isInFront = true;
            boolean denyModifier = false;

            boolean isOffside = GameLogic.isPlayerOffside(newTarget);

            // Only players ahead of the passer count.
            if (teamGetPitchSide(teamId) == 1) {
                if (newTarget[1] > player[1]) {
                    isInFront = false;
                }
            } else {
                if (newTarget[1] < player[1]) {
                    isInFront = false;
                }
            }

            if (!isInFront) {
                denyModifier = true;
            }

            if (isOffside) {
                denyModifier = true;
            }

            if (!denyModifier) {
                newTarget[35] = DDMath.atan(GameLogic.m_foulxpos - player[0], GameLogic.m_foulypos - player[1]) & 0xff; // direction from the passer to the foul position

                int targetTurn = DDMath.calcTurnAngle(maxTurn, (newTarget[35] + 128) & 0xff);
                int targetDist = newTarget[36];
                int targetWeight = (targetDist * 1024) + (targetTurn * 256);

                // There is a pass within this range.
                if (targetDist < 60 && newTarget[9] != 0) {
                    if (targetWeight < passWeightSecondary) {
                        player[33] = newTarget[9];
                    }
                }
            }
        }

        if (player[33] == -1) player[33] = oldPlayerAlternatePassTarget;
    }

    /** Returns the target height for a pass with the given pass flags. */
    public static int passTargetGetHeightFromPassFlags(int passFlags) {
        int state = 0;

        if (((passFlags & 8) != 0) && (GameLogic.m_controller[GameLogic.m_possession].m_longPass)) {
            state = 217;
        } else if (((passFlags & 2) != 0)) {
            state = 384;
        } else if (((passFlags & 0x804) != 0)) {
            state = 486;
        } else if (((passFlags & 0x4000) != 0)) {
            state = 256;
        } else if (((passFlags & 0x400) != 0)) {
            state = 486 + (GameLogic.PLAYER_JUMP_VELOCITY >> 1);
        } else if (((passFlags & 0x10080) != 0)) {
            state = 540;
        } else if (((passFlags & 0x200) != 0)) {
            state = 128;
        }

        return state;
    }
}
