package com.ea.game;

public class GameAI implements GameAIConstants {
    public static int[] m_targetPlayer;
    public static int[] m_ballStorage;
    public static int[] m_passTargetObject;
    /**
     * The target the pass animation is aimed at
     */
    public static int[] m_animationPassTarget;
    public static boolean calculatedfinalposition = false;

    /**
     * Passes the ball along the floor (long pass)
     *
     * @param Player   the player passing the ball
     */
    public static final void playerSetStatePassBallLong(int[] Player, int Pressure, int Type) {
        if (m_animationPassTarget != null) {
            // Pick the kick animation by the side the target is on
            if (DDMath.calcTurnAngle(Player[22], DDMath.calcAngle(Player, m_animationPassTarget)) < 0)
            {
                playerSetAnimation(Player, 18);
            } else {
                playerSetAnimation(Player, 81);
            }
        }
        // Slow down the player
        Player[3] = Player[3] >> 1;
        Player[4] = Player[4] >> 1;
        // Set ball's speed
        int BallSpeed = (int) ((1024.0) / MainFrame.m_inGameFrameRate);
        m_ballStorage[3] = ((BallSpeed * DDMath.sin(Player[22]))
                >> 16);
        m_ballStorage[4] = ((BallSpeed * DDMath.cos(Player[22]))
                >> 16);
    }

    /**
     * Passes the ball along the ground (short pass)
     *
     * @param Player   the player passing the ball
     */
    public static final void playerSetStatePassBallShort(int[] Player, int Pressure, int Type) {
        if (m_animationPassTarget != null) {
            // Both sides use the same kick animation
            if (DDMath.calcTurnAngle(Player[22], DDMath.calcAngle(Player, m_animationPassTarget)) < 0)
            {
                playerSetAnimation(Player, 17);
            } else {
                playerSetAnimation(Player, 17);
            }
        }
        // Slow down the player
        Player[3] = Player[3] >> 1;
        Player[4] = Player[4] >> 1;
        // Set ball's speed
        int BallSpeed = (int) ((1024.0) / MainFrame.m_inGameFrameRate);
        m_ballStorage[3] = ((BallSpeed * DDMath.sin(Player[22]))
                >> 16);
        m_ballStorage[4] = ((BallSpeed * DDMath.cos(Player[22]))
                >> 16);
    }

    /**
     * Slows the player down to intercept the pass
     *
     * @param Player   the player intercepting the pass
     */
    public static final void playerSetStateInterceptPass(int[] Player, int Pressure, int Type) {
        // Slow down player
        Player[3] = Player[3] >> 1;
        Player[4] = Player[4] >> 1;
    }

    /**
     * Sets up a slide towards the target position to intercept the ball
     *
     * @param Player   the player trying to get the ball
     */
    public static final void playerSetStateSlideToInterceptBall(int[] Player, int Pressure,
                                                                int Type) {
        // Find how many frames the slide will last
        int SlideDuration = GameRender.animationGetDuration(Player[60])
                - GameRender.animationGetActionTime(Player[60]);

        // Calculate the angle the player should slide at
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16] - Player[1]);

        // Set the player's new angle
        Player[22] = Angle;

        // Pull the target back along the slide direction
        Player[15] -= (384 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (384 * DDMath.cos(Angle)) >> 16;

        // Find player velocity
        Player[3] = (Player[15] - Player[0])
                / SlideDuration; // x
        Player[4] = (Player[16]
                - Player[1]) / SlideDuration; // y
    }

    /**
     * Makes the player run onto the interception point
     *
     * @param Player   the player running onto the ball
     */
    public static final void playerSetStateRunOntoInterception(int[] Player, int Pressure, int Type) {
        // Set state flag 0x1000
        Player[6] |= 0x1000;

        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetDuration(Player[60])
                - GameRender.animationGetActionTime(Player[60]);
        // Find the angle to the target position
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16]
                        - Player[1]);
        // Set player to face the target
        Player[22] = Angle;
        Player[21] = Angle;
        // Pull the target back along the angle
        Player[15] -= (256 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (256 * DDMath.cos(Angle)) >> 16;

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;
    }

    /**
     * Does nothing
     */
    public static final void playerSetStateGoalKeeperInterceptPass(int[] Player, int Pressure,
                                                                   int Type) {
    }

    /**
     * Sets the goalkeeper up to punch the ball away
     *
     * @param Player   the player punching the ball
     */
    public static final void playerSetStateGoalKeeperPunchBallAway(int[] Player, int Pressure,
                                                                   int Type) {
        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetDuration(Player[60])
                - GameRender.animationGetActionTime(Player[60]);
        // Find the angle to the target position
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16]
                        - Player[1]);
        // Already at the target: use the angle stored at index 14
        if (Angle == 0 && Player[15] - Player[0] == 0 && Player[16] - Player[1] == 0) {
            Angle = Player[14];
        }
        // Set player to face the target
        Player[22] = Angle;
        // Pull the target back along the angle
        Player[15] -= (256 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (256 * DDMath.cos(Angle)) >> 16;

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;
    }

    /**
     * Moves the goalkeeper to the target position to catch the ball with the body
     *
     * @param Player   the goalkeeper
     */
    public static final void playerSetStateGoalKeeperCatchBallBody(int[] Player, int Pressure,
                                                                   int Type) {
        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetFramesUntilAction(Player[60]);
        // Find the angle to the target position
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16]
                        - Player[1]);

        Player[6] |= 0x1000;
        // Set player to face the target
        Player[22] = Angle;

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;
    }

    /**
     * Makes the goalkeeper dive for a low ball
     *
     * @param Player   the player diving
     */
    public static final void playerSetStateGoalKeeperCatchBallLow(int[] Player, int Pressure,
                                                                  int Type) {
        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetDuration(Player[60])
                - GameRender.animationGetActionTime(Player[60]);
        // Find the angle from the target position to the ball
        int Angle = DDMath.atan(m_ballStorage[0] - Player[15],
                m_ballStorage[1] - Player[16]);
        int OldAngle = Angle;
        Player[22] = Angle;
        // Snap the dive angle to one of three directions, depending on the pitch side
        if (teamGetPitchSide(Player[12]) == 1) {
            if (OldAngle > 0xA0) {
                Player[22] = 0xA0;
            } else if (OldAngle > 0x60) {
                Player[22] = 0x80;
            } else {
                Player[22] = 0x60;
            }
        }
        else {
            if (DDMath.angleRangeCheck(OldAngle, 0x80, 0xF0)) {
                Player[22] = 0xE0;
            } else if (DDMath.angleRangeCheck(OldAngle, 0xF0, 0x10)) {
                Player[22] = 0x00;
            } else {
                Player[22] = 0x20;
            }
        }

        // Pull the target back along the dive direction
        Angle = Player[22];
        Player[15] -= (384 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (384 * DDMath.cos(Angle)) >> 16;

        Player[6] |= 0x00001000;
        Player[17] = 0;
        // Move direction follows the dive angle
        Player[21] = Player[22];

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;
    }

    /**
     * Waits before the goalkeeper's drop kick and picks a position to move to
     *
     * @param Player   the goalkeeper
     * @param Pressure Not used
     * @param Type     Not used
     */
    public static final void playerSetStateGoalKeeperDropKickWait(int[] Player, int Pressure,
                                                                  int Type) {
        Player[2] = 0;
        if (((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod != 4))
                || (GameLogic.m_gameMode == 2)
                && (GameLogic.m_matchState == 2)) {
            // Tutorial 5
            if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 5) {
                // First sub tutorial: show the tutorial message
                if (XMLMenuSystem.m_currSubTutorial == 0) {
                    XMLMenuSystem.m_tutorialState = 2;
                    XMLMenuSystem.m_tutorialTimer = 0;
                    GameRender.m_boxState = 5;
                }
                // Otherwise reset the tutorial
                else {
                    XMLMenuSystem.tutorialReset();
                }
                return;
            }
            // Referee decision 0, 1 or 2 in match state 2: change the game state now
            if (((GameLogic.m_refereeDecision == 0)
                    || (GameLogic.m_refereeDecision == 1)
                    || (GameLogic.m_refereeDecision == 2))
                    && (GameLogic.m_matchState == 2)) {
                GameLogic.setState(1, 6, -1, -1);
            }
            // If not, start the referee timer
            else {
                GameLogic.m_refereeTimer = 1;
            }

            // Pick a random target position in front of the goal
            Player[15] = 12311 + (Player[0] > 12311
                    ? (DDMath.getPositiveRandom() % 3097)
                    : -(DDMath.getPositiveRandom() % 3097));
            Player[16] =
                    2316 + (DDMath.getRandom() % 1543);
            // Mirror the y target for pitch side 1
            if (teamGetPitchSide(Player[12]) == 1)
            {
                Player[16] =
                        32015 - Player[16];
            }
        } else {
            if (GameLogic.m_gameMode != 99) {
                playerSetState(Player, 0, 0, 26);
            }
        }
    }

    /**
     * Syncs the goalkeeper's clearance animation to the ball position
     *
     * @param Player   the goalkeeper
     */
    public static final void playerSetStateGoalKeeperClearance(int[] Player, int Pressure,
                                                               int Type) {
        playerSyncAnimationToBallPosition(Player, 128, 0);
    }

    /**
     * Sets the goalkeeper's move target in front of his goal, on the side the ball comes from
     *
     * @param Player   the goalkeeper
     * @param Pressure Not used
     * @param Type     Not used
     */
    public static final void playerSetStateGoalKeeperCatchShotFromDistance(int[] Player,
                                                                           int Pressure, int Type) {
        calculatedfinalposition = false;
        // Goal line y for the goalkeeper's pitch side
        int side = 0;
        if (teamGetPitchSide(Player[12]) == 1) {
            side = 32015 - side;
        }
        int xDist = 3089;
        int yDist = 3089;
        // Opposite of the ball's direction
        int flightDir = (ballCurrentDirection() + 128) & 0xff;
        playerSetMoveTargetPosition(Player, 12311 + ((DDMath.sin(flightDir) * xDist) >> 16),
                side + ((DDMath.cos(flightDir) * yDist) >> 16));
        Player[17] |= 1;

        Player[22] = Player[14];
    }

    /**
     * Sets up a running header at the pass target
     *
     * @param Player   the player heading the ball
     */
    public static final void playerSetStateRunningHeaderShoot(int[] Player, int Pressure, int Type) {
        Player[22] = Player[14];
        int FramesUntilAction = DDMath.max(GameRender.animationGetFramesUntilAction(Player[60]), 1);
        int TargetX = m_passTargetObject[0]
                - ((256 * DDMath.sin(Player[22])) >> 16);
        int TargetY = m_passTargetObject[1]
                - ((256 * DDMath.cos(Player[22])) >> 16);
        Player[3] = (TargetX - Player[0]) / FramesUntilAction;
        Player[4] = (TargetY - Player[1]) / FramesUntilAction;
        // Make it jump a bit
        Player[5] = (m_passTargetObject[2] - 422) / FramesUntilAction;
        // Add gravity to neutralise
        Player[5] += FramesUntilAction * GameLogic.GRAVITY_PER_FRAME;
        // Calculate where the ball will be
        GameLogic.ballCalculateFutureBallPosition(FramesUntilAction);
        Player[6] |= 0x00001000;
    }

    /**
     * Sets the defender NPC to head the ball
     *
     * @param Player   the NPC
     * @param Type     not used
     */
    public static final void playerSetStateDefensiveHeader(int[] Player, int Pressure, int Type) {
        Player[30] = MainFrame.m_inGameFrameRate / 2;
        Player[6] |= 0x00001000;
        // Set direction and move direction from index 35
        Player[22] = Player[21] = Player[35];
        // Jump to the pass target height when the ball is in a cross
        if (ballIsInACross()) {
            int FramesUntilAction = DDMath.max(GameRender.animationGetFramesUntilAction(Player[60]), 1);
            Player[5] = (m_passTargetObject[2] - 422) / FramesUntilAction;
            // Add gravity to neutralise
            Player[5] += FramesUntilAction * GameLogic.GRAVITY_PER_FRAME;
            Player[3] = 0;
        }
    }

    /**
     * Sets the player's timer to half the in-game frame rate
     *
     * @param Player   the player waiting for the through ball
     */
    public static final void playerSetStateRunReadyForThroughBall(int[] Player, int Pressure,
                                                                  int Type) {
        Player[30] = MainFrame.m_inGameFrameRate / 2;
    }

    /**
     * Sets up a standing tackle on the ball
     *
     * @param Player   the player tackling
     * @param Type     Not used
     */
    public static final void playerSetStateStandingTackle(int[] Player, int Pressure, int Type) {
        // In case that the ball is no longer possessed, go to standing
        if (!ballIsPossessed()) {
            playerSetState(Player, 0, 0, 0);
            return;
        }

        int Time = DDMath.max(GameRender.animationGetFramesUntilAction(Player[60]), 3);

        // Remember the player last touching the ball
        m_targetPlayer = ballGetLastTouchPlayer();

        // Attempt to tackle
        Player[6] &= 0xfcffffff;
        Player[6] |= 0x00001000;
        // Move to where the ball will be when the tackle hits
        Player[3] = (m_ballStorage[0]
                + (m_ballStorage[3] * Time) - Player[0]) / Time;
        Player[4] = (m_ballStorage[1]
                + (m_ballStorage[4] * Time) - Player[1]) / Time;
    }

    /**
     * Pushes the player
     *
     * @param Player   the player pushing
     * @param Pressure Not used
     */
    public static final void playerSetStateShovePlayerForwards(int[] Player, int Pressure,
                                                               int Velocity) {
        // Find how many frames until the action
        int FramesRemaining = GameRender.animationGetFramesUntilAction(Player[60]);
        // Find the angle to the target position
        int Angle = DDMath.atan(Player[15] - Player[0],
                Player[16]
                        - Player[1]);

        Player[6] |= 0x1000;
        // Set player to face the target
        Player[22] = Angle;
        Player[21] = Angle;
        // Pull the target back along the angle
        Player[15] -= (256 * DDMath.sin(Angle)) >> 16;
        Player[16]
                -= (256 * DDMath.cos(Angle)) >> 16;

        // Calculate velocity
        Player[3] = (Player[15] - Player[0])
                / FramesRemaining;
        Player[4] = (Player[16]
                - Player[1]) / FramesRemaining;

        // Control the player immediatly
        GameLogic.m_controller[Player[12]].setControlPlayer(Player);
    }
}
