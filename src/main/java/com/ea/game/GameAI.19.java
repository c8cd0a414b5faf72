package com.ea.game;

public class GameAI implements GameAIConstants
{

    /**************************************************************/
    /************************* GAME AI ****************************/
    /**************************************************************/

    public static int m_playerWithBall[];
    public static int m_ballStorage[];
    public static short m_teamStorage[][];
    public static int m_passTargetObject[];
    public static int m_shotTargetObject[];
    public static int[] m_shootLastPlayer;
    public static int m_shootLastDistance;
    public static boolean m_forcePassToSpace;
    // Display trajectory variables
    public static boolean m_displayPassTrajectory = false;
    public static int[] m_passTrajectoryMarker;
    public static int m_idealShotType;
    public static int m_passType;
    public static int m_calculatedSwerveX;
    public static int m_calculatedSwerveY;

    public static int m_passIntoSpaceGoalSidePositionX;
    public static int m_passIntoSpaceGoalSidePositionY;
    public static int m_passIntoSpaceDefenceSidePositionX;
    public static int m_passIntoSpaceDefenceSidePositionY;

    /**************************************************************/
    private static void shootKickBall(int[] player, int flags) {
    /*
        Function:       shootKickBall
        Description:    Shoots the ball towards the target held in m_shotTargetObject.
                        Sets the kick trajectory needed to hit the ball in
                        the direction specified

        // Parameters
        >               player          Player who is to take the shot
        >               flags           Flags that control the type of shot

        pre:     Needs m_shotTargetObject[] to hold the target before it is called.
    */

        int ballDistTo[] = new int[3];
        int ballSwerve[] = new int[2];
        int shotStrength, ballSpeed;
        int ballObjectX = m_ballStorage[0];
        int ballObjectY = m_ballStorage[1];
        int ballObjectZ = m_ballStorage[2];

        ballDistTo[0] = m_shotTargetObject[0] - ballObjectX;
        ballDistTo[1]  = (m_shotTargetObject[1] - ballObjectY);
        ballDistTo[2] = (m_shotTargetObject[2] - ballObjectZ);
        int ballDistToTargetLength = DDMath.sqrtRout(((ballDistTo[0] * ballDistTo[0]) + (ballDistTo[1] * ballDistTo[1])));

        ballSwerve[0] = 0;
        ballSwerve[1] = 0;

        // Record which player took the shot and what distance it was from
        m_shootLastDistance = ballDistToTargetLength;
        m_shootLastPlayer = player;

        m_ballStorage[6] = 16;
        m_teamStorage[player[12]][8]++;
        m_playerWithBall = null;
        GameLogic.m_controller[player[12]].m_shootBall = false;

        // Apply modifiers to shot distance here (if needed)
        int shotLength;
        if ((flags & 2) != 0) {
            if(m_idealShotType == 6) {
                shotLength = DDMath.min(ballDistToTargetLength, 30 * 256);
            } else {
                shotLength = ballDistToTargetLength;
            }
        } else {
            shotLength = (65 * 256) + ((player[39]) * (10 * 256)) / 100;
            shotLength = DDMath.min(ballDistToTargetLength, shotLength);
        }

        // Check to see if the shot has been shortened
        if (shotLength < ballDistToTargetLength) {
            // The shot falls short of the target: scale the shot vector
            // by the same percentage so it keeps the same angle
            int shotPercentage = shotLength * 100 / ballDistToTargetLength;

            ballDistTo[0] *= shotPercentage;
            ballDistTo[0] /= 100;
            ballDistTo[1] *= shotPercentage;
            ballDistTo[1] /= 100;
        }

        // Base shot power
        shotStrength = 10;

        if (m_idealShotType == 0
            || m_idealShotType == 3) {

            shotStrength = GameLogic.m_controller[player[12]].m_microGame.m_markerPosition;
        }

        if (shotStrength < 50) {
            // Stops variable shot from going really slow.
            shotStrength = 50;
        }

        ballSpeed = shootGetBallSpeed(player, shotLength, 0, true, shotStrength);
        if ((flags & 0x1000) != 0) {
            ballSpeed += shotLength >> 5;
        }

        int ballFlightTime = (shotLength / ballSpeed) + 1;

        // Apply new timers according to the shot flags and type
        if ((flags & 0x4000) != 0) {
            ballFlightTime += MainFrame.m_inGameFrameRate;
        } else if ((flags & 1) != 0) {
            ballFlightTime = DDMath.min((ballFlightTime * 332) >> 8, GameLogic.SHOT_LOB_MAX_FRAMES);
        } else {
            // Set different times for different types of shot
            if (m_idealShotType == 1) {
                ballFlightTime += (MainFrame.m_inGameFrameRate >> 1);
            }
        }

        if (m_idealShotType == 3
            && GameLogic.m_setPieceType == 0) {

            switch (GameLogic.m_trajectoryType) {
                case 0:
                case 1:
                {
                    break;
                }
                case 2:
                {
                    // An extra delay on the flight time
                    ballFlightTime += MainFrame.m_inGameFrameRate/4;
                    break;
                }
                case 3:
                {
                    m_passTargetObject[2] = 0;
                    Trajectory.setupTrajectory(m_ballStorage, 0,
                                               ballFlightTime,
                                               ballObjectX, ballObjectY, ballObjectZ,
                                               ballObjectX + ballDistTo[0],
                                               ballObjectY + ballDistTo[1],
                                               ballObjectZ + ballDistTo[2],
                                               0, 0);

                    GameLogic.refereeUpdateOffsidePlayerFlags(false);
                    return;
                }
                default:
                {
                    Trajectory.setupTrajectory(m_ballStorage, 0,
                                               ballFlightTime,
                                               ballObjectX, ballObjectY, ballObjectZ,
                                               ballObjectX + ballDistTo[0],
                                               ballObjectY + ballDistTo[1],
                                               ballObjectZ + ballDistTo[2],
                                               0, 0);
                    GameLogic.refereeUpdateOffsidePlayerFlags(false);
                    return;
                }
            } // end switch
            m_passTargetObject[2] = 486;
            calculateSwerveForShot(m_ballStorage, GameLogic.m_setPieceTargetObject, GameLogic.m_trajectoryType);
            ballSwerve[0] = m_calculatedSwerveX;
            ballSwerve[1] = m_calculatedSwerveY;
        } else if (m_idealShotType == 4) {
            if (m_shotTargetObject[2] < 312) {
                ballFlightTime += MainFrame.m_inGameFrameRate/8;
            } else if(player[28] == 96
                      || player[28] == 161) {
                ballFlightTime += (MainFrame.m_inGameFrameRate/4);
            } else {
                ballFlightTime += (MainFrame.m_inGameFrameRate/2);
            }
        }

        Trajectory.setupTrajectory(m_ballStorage, 0, ballFlightTime,
                                   ballObjectX, ballObjectY, ballObjectZ,
                                   ballObjectX + ballDistTo[0],
                                   ballObjectY + ballDistTo[1],
                                   ballObjectZ + ballDistTo[2],
                                   ballSwerve[0], ballSwerve[1]);
        GameLogic.refereeUpdateOffsidePlayerFlags(false);
        return;
    }

    /**************************************************************/
    public static final void Clearance(int[] player, int playerVar, int type) {
    /*
        // Parameters
        >               player      Object making the clearance
        >               playerVar   Id of the team controller of the player making the clearance
        >               type        Type of clearance to make
    */

        int clearAngleA, clearAngleB, clearPower=0;
        switch(type) {
            case 0:
            {
                clearAngleA = player[22] + (DDMath.getRandom() % 14);
                clearAngleB = 10;     //ground roller
                // Power
                clearPower = GameLogic.PLAYER_CLEARANCE_TACKLE_BALL_SPEED;
            }
            break;
            case 1:
            {
                clearAngleA = player[14] + (DDMath.getRandom() % 20);
                clearAngleB = 21;     // high boot
                // Power
                clearPower = GameLogic.KEEPER_CLEARANCE_BALL_SPEED;
            }
            break;
            case 2:
            {
                clearAngleA = player[22] + (DDMath.getRandom() % 15);
                clearAngleB = 21;     // high boot
                // Power
                clearPower = GameLogic.PLAYER_CLEARANCE_BALL_SPEED;
            }
            break;
            case 3:
            {
                clearAngleA = player[22] + (DDMath.getRandom() % 64);
                clearAngleB = 42;     // header on up
                // Power
                clearPower = GameLogic.PLAYER_CLEARANCE_HEADER_BALL_SPEED;
            }
            break;
            case 4:
            {
                clearAngleA = player[22] + (DDMath.getRandom() % 14);
                clearAngleB = 17;     // high boot
                // Power
                clearPower = GameLogic.PLAYER_CLEARANCE_STANDING_TACKLE_BALL_SPEED;
            }
            break;
            case 5:
            {
                int maxBallMag = (int)(2560.0/MainFrame.m_inGameFrameRate);    // Minimum speed of the clearance
                // Find a clearance angle
                clearAngleA = player[14] + (DDMath.getRandom() % 21);
                clearAngleB = 32;
                clearPower = DDMath.max(((ballGetSpeed() * 100) >> 8), maxBallMag);
            }
            break;
            case 6:
            {
                // Set clear as a slow ground ball in the direction it is heading
                clearAngleA = ballCurrentDirection();
                clearAngleB = 3;
                clearPower = GameLogic.PLAYER_CLEARANCE_CONTROL_BALL_SPEED;
            }
            break;
            default:
            {
                // Unknown clearance type
                clearAngleA = 0;
                clearAngleB = 0;
                clearPower = 0;
            }
        }

        // Set the ball to its free state and set last touch player to the clearer
        ballSetToFreeBall();
        ballSetLastTouchPlayer(player);
        // Set the ball into motion
        m_ballStorage[3] = ((DDMath.sin(clearAngleA) * clearPower) >> 16);
        m_ballStorage[4] = ((DDMath.cos(clearAngleA) * clearPower) >> 16);
        m_ballStorage[5] = ((DDMath.sin(clearAngleB) * clearPower) >> 16);
        // Set the turn to false
        GameLogic.m_controller[playerVar].m_shootBall = GameLogic.m_controller[playerVar].m_clearBall = false;
        m_playerWithBall = null;
        GameLogic.refereeUpdateOffsidePlayerFlags(false);
    }

    /**************************************************************/
    public static final void passBall(int[] player1, int[] player2, int flags) {
     /*
         Function:       PassBall
         Description:    Allows a player to pass the ball to another player. Sets up the trajectories etc.
                         needed to get the ball to the new recipient
         // Parameters
         >               player1        The player currently passing the ball
         >               player2        The player or target receiving the pass
         >               flags          Flags for the pass that is to be made
     */

        int passFlags = flags;
        int[] passerLastTouchPlayer;
        passerLastTouchPlayer = ballGetLastTouchPlayer();

        // Assume no threat unless one of the following is true
        boolean risky = false;
        boolean humanTeam = teamGetControlType(GameLogic.m_possession) == 2;

        // A forward pass close to the attacking direction counts as risky
        if(GameLogic.m_matchState == 2
           && player2 != getPassTargetAlternate(passerLastTouchPlayer)) {

            if(passerLastTouchPlayer != GameLogic.m_setPieceTaker) {
            if((teamGetPitchSide(GameLogic.m_possession) == 0
            && player1[1] < player2[1]
            && DDMath.CalcModDifference(DDMath.calcAngle(player1, player2),
                                        0) < 42)

            ||  (teamGetPitchSide(GameLogic.m_possession) == 1
            && player1[1] > player2[1]
            && DDMath.CalcModDifference(DDMath.calcAngle(player1, player2),
                                        128) < 42)) {

                    risky = true;
                }
            }
        }

        m_teamStorage[0][20] = 0;
        m_teamStorage[1][20] = 0;

        if(GameLogic.beAProIsPlayerBAPPlayer(passerLastTouchPlayer)) {

            GameLogic.m_beAProPassPlayed = true;
        } else {
            GameLogic.m_beAProPassPlayed = false;
        }
        // Set the ball to a passed state
        m_ballStorage[6] &= ~0x2120;
        m_ballStorage[6] |= 4;
        if ((passFlags & 0x20) != 0) {
            m_ballStorage[6] |= 8;
        }
        // set the pass position to the receiver position
        m_passTargetObject[0] = player2[0];
        m_passTargetObject[1] = player2[1];
        m_passTargetObject[2] = 0;         // Set at 0, adjusted later if needed
        int vecDistance_X = player2[0] - player1[0];
        int vecDistance_Y = player2[1] - player1[1];
        // Find the strength of the pass
        int vecPassTo = ((player2 == GameLogic.m_setPieceTargetObject))
            ?  DDMath.sqrtRout((vecDistance_X * vecDistance_X) + (vecDistance_Y * vecDistance_Y))
            :  (player2[36] << 8);

        if (risky) {
            vecPassTo = (vecPassTo * 588) >> 8;
        }
        int controlTrajectoryStrength = vecPassTo;
        int ballFlightDistance = controlTrajectoryStrength;
        boolean newTrajectory = true;
        int ballFlightTime = 1;

        int offsetX=0, offsetY=0;
        int swerveX=0, swerveY=0;
        if(player2.length > 9
           && player2[9] == 0) {

            swerveX = 0;
        }

        if(teamGetControlType(GameLogic.m_possession) == 0) {

            GameLogic.m_controller[GameLogic.m_possession ^ 1].setControlPlayer(null);
        }

        if (GameLogic.m_controller[GameLogic.m_possession].m_tappedPass) {
            // Pass and continue in straight line to the player
            m_passType = 0;
            if ((passFlags & 0x18) != 0) {
                int distResult = DDMath.sqrtRout((vecDistance_X * vecDistance_X) + (vecDistance_Y * vecDistance_Y));
                int time = distResult / getPassSpeed(vecPassTo, passFlags);
                setPassTargetPosition(player1, player2, time, passFlags);
                int angleFromPangelToPass = DDMath.calcAngle(player2, player1);
                if(angleFromPangelToPass > 114
                   && angleFromPangelToPass < 142) {
                    int offsetX_Amount = ((player2[0] < 12311)
                                          ? (player2[7] << 3)
                                          : (-(player2[7] << 3)));
                    m_passTargetObject[0] += offsetX_Amount;
                }
                vecDistance_X = m_passTargetObject[0] - player1[0];
                vecDistance_Y = m_passTargetObject[1] - player1[1];
                newTrajectory = false;
                m_ballStorage[6] |= 0x100;
                int temp = distResult/GameLogic.GROUND_PASS_AVERAGE_SPEED;
                int spd = GameLogic.THROUGH_BALL_FINAL_SPEED;
                while (temp-- > 0) {
                    // Work back from the speed the ball should arrive at
                    spd = (spd<<8)/GameLogic.m_friction;
                }
                int speed = spd;
                m_ballStorage[3] = (speed*vecDistance_X)/distResult;
                m_ballStorage[4] = (speed*vecDistance_Y)/distResult;
                if(humanTeam) {
                    m_displayPassTrajectory = true;
                    m_passTrajectoryMarker[9] = 0;
                    m_passTrajectoryMarker[0] = player1[0];
                    m_passTrajectoryMarker[1] = player1[1];
                    m_passTrajectoryMarker[2] = player1[2];
                    m_passTrajectoryMarker[3] = player1[0] + vecDistance_X;
                    m_passTrajectoryMarker[4] = player1[1] + vecDistance_Y;
                    m_passTrajectoryMarker[5] = m_passTargetObject[2];
                    m_passTrajectoryMarker[6] = distResult/GameLogic.GROUND_PASS_AVERAGE_SPEED;
                }
            } else if (controlTrajectoryStrength < 1280) {
                newTrajectory = false;
                m_ballStorage[6] |= 0x100;
                // Different ball speed if one two
                int speed;
                if(GameLogic.m_controller[GameLogic.m_possession].m_returningOneTwoPassPlayer == player2) {
                    speed = GameLogic.GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS;
                    int temp = controlTrajectoryStrength/GameLogic.GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS;
                    while (temp-- > 0) {
                        // Work back from the speed the ball should arrive at
                        speed = (speed<<8)/GameLogic.m_friction;
                    }
                } else {
                    speed = GameLogic.GROUND_PASS_FINAL_SPEED;
                    int temp = controlTrajectoryStrength/GameLogic.GROUND_PASS_AVERAGE_SPEED;
                    while (temp-- > 0) {
                        // Work back from the speed the ball should arrive at
                        speed = (speed<<8)/GameLogic.m_friction;
                    }
                }
                m_ballStorage[3] = (speed*vecDistance_X)/controlTrajectoryStrength;
                m_ballStorage[4] = (speed*vecDistance_Y)/controlTrajectoryStrength;
            } else {
                int time = vecPassTo/getPassSpeed(vecPassTo, passFlags);
                time = setPassTargetPosition(player1, player2, time, passFlags);
                int closestPlayerDist = -1;
                if (!humanTeam || (XMLMenuSystem.m_tacticsPassing == 0)
                    || m_forcePassToSpace) {
                    if(m_forcePassToSpace) {
                    }
                    m_passTrajectoryMarker[9] = 0;
                    // Did an opponent player block the most direct pass?
                    closestPlayerDist = passIntoSpaceIsPassTargetBlocked(player1, m_passTargetObject);

                    if(DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS) {
                        GameRender.m_debugDrawPassIntoSpaceRevisedPassTargetX =
                            GameRender.m_debugDrawPassIntoSpaceOriginalPassTargetX =
                            m_passTargetObject[0];
                        GameRender.m_debugDrawPassIntoSpaceRevisedPassTargetY =
                            GameRender.m_debugDrawPassIntoSpaceOriginalPassTargetY =
                                m_passTargetObject[1];
                    }

                    if(closestPlayerDist != -1
                       || (humanTeam
                           && m_forcePassToSpace)) {

                        if(humanTeam) {
                            m_displayPassTrajectory = true;
                        } else {
                            m_displayPassTrajectory = false;
                        }

                        // Pass ball into space around the opposing player.
                        // Puts the goal side and defence side positions into the static fields.
                        passIntoSpaceUpdateTargetPositions(player1, m_passTargetObject);

                        // Hold the original pass target position
                        int originalPassTargetX = m_passTargetObject[0];
                        int originalPassTargetY = m_passTargetObject[1];

                        // ##### DETERMINE IF GOAL SIDE POSITION BLOCKED #####
                        m_passTargetObject[0] =
                            m_passIntoSpaceGoalSidePositionX;
                        m_passTargetObject[1] =
                            m_passIntoSpaceGoalSidePositionY;

                        int goalSideClosestPlayerDist = passIntoSpaceIsPassTargetBlocked(player1, m_passTargetObject);
                        if(goalSideClosestPlayerDist != -1) {
                            // ### If the pass target is not clear - try the defence side ###
                            m_passTargetObject[0] = m_passIntoSpaceDefenceSidePositionX;
                            m_passTargetObject[1] = m_passIntoSpaceDefenceSidePositionY;
                            // ### Determine if Defence side position blocked ###
                            int defenceSideClosestPlayerDist = passIntoSpaceIsPassTargetBlocked(player1, m_passTargetObject);
                            if(defenceSideClosestPlayerDist != -1) {
                                // ### If the pass target is not clear revert position ###
                                if(humanTeam
                                   && m_forcePassToSpace) {
                                    // Human forced pass to space keeps the blocked target
                                } else {
                                    m_displayPassTrajectory = false;
                                    closestPlayerDist = defenceSideClosestPlayerDist;
                                    m_passTargetObject[0] = originalPassTargetX;
                                    m_passTargetObject[1] = originalPassTargetY;
                                }
                            }
                        }

                        // Reset the flag
                        m_forcePassToSpace = false;
                    } else {
                        m_displayPassTrajectory = false;

                        if(DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS) {
                            m_passIntoSpaceGoalSidePositionX = m_passIntoSpaceGoalSidePositionY = -1;
                            m_passIntoSpaceDefenceSidePositionX = m_passIntoSpaceDefenceSidePositionY = -1;
                        }
                    }
                    if(DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS) {
                        GameRender.m_debugDrawPassIntoSpaceLastClosestPlayerId = closestPlayerDist;
                        GameRender.m_debugDrawPassIntoSpaceLastClosestPlayerTeam = GameLogic.m_possession ^ 1;
                    }
                }
                vecDistance_X = m_passTargetObject[0] - player1[0];
                vecDistance_Y = m_passTargetObject[1] - player1[1];
                controlTrajectoryStrength = DDMath.sqrtRout((vecDistance_X * vecDistance_X)
                                                         + (vecDistance_Y * vecDistance_Y));

                // Percentage of the full pass to play; a risky pass goes further
                int rps = 45;
                if(risky) {
                    rps = 75;
                }
                // Blocked passes are shortened further, more so the shorter they are
                if(closestPlayerDist != -1) {
                    int clamp = (100*(DDMath.max(0, 10752 - controlTrajectoryStrength)))/10752;
                    int modifier = 95*clamp/100;
                    rps -= (modifier*rps)/100;
                }

                ballFlightDistance = (controlTrajectoryStrength * rps) / 100;
                time = (time * rps) / 100;
                ballFlightTime = time;
                vecDistance_X = ((vecDistance_X * rps) / 100);
                vecDistance_Y = ((vecDistance_Y * rps) / 100);
            }
        } else if (GameLogic.m_controller[GameLogic.m_possession].m_headerPass) {
            m_passTargetObject[2] = passTargetGetHeightFromPassFlags(passFlags);
            // Cap the header distance
            ballFlightDistance = DDMath.min(controlTrajectoryStrength, 3840);
            // Determine the flight time that the ball will have
            ballFlightTime = (ballFlightDistance/getPassSpeed(controlTrajectoryStrength, passFlags) + MainFrame.m_inGameFrameRate);
        } else if (GameLogic.m_controller[GameLogic.m_possession].m_longPass) {

             if (GameLogic.m_controller[GameLogic.m_possession].m_setPieceLongPass) {
                 passFlags |= 0x8000;
                 switch (GameLogic.m_trajectoryType) {
                     case 0:
                     case 1:
                     case 2:
                     {
                         m_passTargetObject[2] = 486;
                         calculateSwerveForPass(m_ballStorage, GameLogic.setPieceGetCurrentTarget(), GameLogic.m_trajectoryType);
                         calculateAttackingPassOffset(m_ballStorage, GameLogic.setPieceGetCurrentTarget(), GameLogic.m_trajectoryType);
                         offsetX=0;
                         offsetY=0;
                         swerveX = m_calculatedSwerveX;
                         swerveY = m_calculatedSwerveY;
                         break;
                     }
                     case 3:
                     {
                         m_passTargetObject[2] = 0;
                         break;
                     }
                     default:
                         break;
                 }
             }

            // Find the desired kick height
            m_passTargetObject[2] = passTargetGetHeightFromPassFlags(passFlags);

            // Determine the flight time that the ball will have
            int time = vecPassTo/getPassSpeed(vecPassTo, passFlags);
            time = setPassTargetPosition(player1, player2, time, passFlags);
            // These calcs should take place after a possible target adjustment
            vecDistance_X = m_passTargetObject[0] - player1[0];
            vecDistance_Y = m_passTargetObject[1] - player1[1];
            // find the new trajectory strength for pass distance limiting
            controlTrajectoryStrength = DDMath.sqrtRout((vecDistance_X * vecDistance_X)
                                                          + (vecDistance_Y * vecDistance_Y));
            int aiRand = (teamGetControlType(GameLogic.m_possession) == 2)
                ? GameLogic.m_difficultySettingLongPassingRandomRangeHuman
                : GameLogic.m_difficultySettingLongPassingRandomRangeAI;
            // Long balls become more accurate with higher skill values;
            // the random range is clipped to 1..55
            int aiMod = ((100 - DDMath.min(((passerLastTouchPlayer[43] * 100)/85), 100)) * 100)/55;
            int s = 0;
            s = (aiMod * aiRand) / 100;
            s = DDMath.max(1, DDMath.min(s, 55));

            if(GameLogic.m_controller[GameLogic.m_possession].m_crossBall
               || ((passFlags & 0x20) != 0)
               || ballIsInACross()
               || ((passFlags & 0x8000) != 0)) {
                s = (s * 55) / 100;
            }

            // 100% factor which is then lengthened at random
            int m = 100;
            if(s > 0) {
                m += (DDMath.getRandom() % s);
            }

            // Apply the pass tweaks given above
            ballFlightDistance = (controlTrajectoryStrength*m)/100;
            int ballFlightDistTemp = ballFlightDistance;
            int speedPass = getPassSpeed(ballFlightDistTemp, passFlags);
            int timeTemp = (ballFlightDistance/speedPass);
            ballFlightTime = (time * m)/100;
            vecDistance_X = ((vecDistance_X * m)/100);
            vecDistance_Y = ((vecDistance_Y * m)/100);

            if (!GameLogic.m_controller[GameLogic.m_possession].m_crossBall
                && (passFlags & 0x20) == 0
                && !GameLogic.m_controller[GameLogic.m_possession].m_throughBall
                && (passFlags & 8) == 0
                && (passFlags & 0x8000) == 0
                && closestPlayerDistToPoint(((vecDistance_X * 80) / 100),
                                            ((vecDistance_Y * 80) / 100),
                                            GameLogic.m_possession ^ 1) > 1280) {
                // Shorten the pass when no opponent is near the shortened point
                ballFlightDistance = (controlTrajectoryStrength * 80)/100;
                ballFlightTime = (ballFlightTime * 80)/100;
                vecDistance_X = ((vecDistance_X * 80) / 100);
                vecDistance_Y = ((vecDistance_Y * 80) / 100);
            }
            if(humanTeam) {
                if((passFlags & 8) != 0) {
                    m_displayPassTrajectory = true;
                    m_passTrajectoryMarker[9] = 1; // Type
                }
            }
        } else {
            m_passType = 6;
            m_passTargetObject[2] = passTargetGetHeightFromPassFlags(passFlags);
        }

        // Set the trajectory for the pass
        if(newTrajectory) {

            int speedPass = getPassSpeed(controlTrajectoryStrength, passFlags);
            ballFlightTime = DDMath.min(DDMath.max(ballFlightTime, (ballFlightDistance / speedPass)), (3 * MainFrame.m_inGameFrameRate));
            Trajectory.setupTrajectory(m_ballStorage, 0, ballFlightTime,
                                       player1[0], player1[1], player1[2],
                                       player1[0] + vecDistance_X + offsetX,
                                       player1[1] + vecDistance_Y + offsetY,
                                       m_passTargetObject[2],
                                       swerveX,
                                       swerveY);
            if(m_displayPassTrajectory) {
                m_passTrajectoryMarker[0] = player1[0];
                m_passTrajectoryMarker[1] = player1[1];
                m_passTrajectoryMarker[2] = player1[2];
                m_passTrajectoryMarker[3] = player1[0] + vecDistance_X + offsetX;
                m_passTrajectoryMarker[4] = player1[1] + vecDistance_Y + offsetY;
                m_passTrajectoryMarker[5] = m_passTargetObject[2];
                m_passTrajectoryMarker[7] = swerveX;
                m_passTrajectoryMarker[8] = swerveY;
                m_passTrajectoryMarker[6] = ballFlightTime;
            }
        }
        // Set a timer on the passer
        passerLastTouchPlayer[24] = (MainFrame.m_inGameFrameRate/6);
        passerLastTouchPlayer[6] |= 0x20000;
        m_playerWithBall = null;
        // Call the controllers reset attacking actions function
        GameLogic.m_controller[GameLogic.m_possession].resetAttackingActions();

        GameLogic.m_controller[GameLogic.m_possession].resetThroughBallTargets();
        // Reset the player that determines if a pass target is valid
        GameLogic.m_lockPassTargetsPlayer = null;

        if ((GameLogic.m_gameMode != 99) && (GameLogic.m_gameMode != 2)) {
            GameFormation.interceptionCheckIfPlayersCanInterceptAPass();
        }
        GameFormation.interceptionCheckIfGoalKeeperCanInterceptAPass();

        // check if anyone is in Offside
        if (GameLogic.m_matchState == 5) {
            GameLogic.refereeUpdateOffsidePlayerFlags(true);
        } else {
            GameLogic.refereeUpdateOffsidePlayerFlags(false);
        }
        GameLogic.debugPlacePlayerInPathOfBall();
    }

    public static int getPassSpeed(int distance, int flags) {
        if(GameLogic.m_matchState == 17
           && distance > 3840) {
            return GameLogic.AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
        }

        if((flags & 0x2000) != 0) {
            return GameLogic.THROW_IN_AVERAGE_SPEED;
        }
        if(distance < 3840) {
            return GameLogic.AERIAL_PASS_AVERAGE_SPEED_SHORT;
        }
        if(distance < 8960) {
            return GameLogic.AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
        }
        return GameLogic.AERIAL_PASS_AVERAGE_SPEED_LONG;
    }

}
