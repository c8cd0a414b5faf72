package com.ea.game;

public class GameAI implements GameAIConstants {
    public static int[] m_passTargetObject;
    
    public static int[] m_playerWithBall;
    
    public static int[] m_ballStorage;

    public static int [] m_stateLookUpTable;

    public static final void playerSetState(int[] thisPlayer, int dX, int dY, int newState) {
        int timer;
        int prevState ;
        
        if (thisPlayer == null)
            return;

        int teamIndex = thisPlayer[12];
        int prevAnimation = thisPlayer[60];
        int arrayIndex = newState * 4;
        
        prevState = thisPlayer[28];

        if ( prevState == 0x51 )
            return;

        thisPlayer[28] = newState;

        // reset update counter
        thisPlayer[17] = 0;

        int flags = m_stateLookUpTable[arrayIndex + 1];

        if ( prevState == 139 && newState == 0x3B )
        {
            thisPlayer[17] = 0;
        }

        /* Sort player flags */

        if ( ( flags & 0x200 ) == 0 )
            thisPlayer[ 6 ] = thisPlayer[ 6 ] & 0x7C0000;

        if ((flags & 0x800 ) != 0)
            thisPlayer[ 6 ] = thisPlayer[ 6 ] | 0x80;

        if ( ( flags & 0x400 ) != 0 )
            thisPlayer[ 6 ] = thisPlayer[ 6 ] | 0x1000;

        // For these states the ball is drawn within the player's frame
        if ( thisPlayer[ 48 ] == 0 && ballIsPossessed() && ballGetLastTouchPlayer() == thisPlayer )
        {
            if (newState == 90 || newState == 29 
                    || newState == 12 || newState == 32 
                    || newState == 140)
            {
                ballSetDrawnWithinFrame(thisPlayer, true);
            }
        }

        thisPlayer[ 0x1f ] = DDMath.getPositiveRandom();

        // Leaving these states re-enables ball collision unless the last toucher is a goalkeeper
        if ( (prevState == 32 || prevState == 140) 
                && GameFormation.getPlayerType(ballGetLastTouchPlayer()[52]) != 0 )
        {
            ballSetDrawnWithinFrame(thisPlayer, false);
            ballSetCollision(true);
        }

        int desiredAnimation;
        if (m_stateLookUpTable[arrayIndex + 0] >= 0 )
        {
            desiredAnimation = m_stateLookUpTable[arrayIndex + 0];

            if ( ( desiredAnimation == 10 || desiredAnimation == 95 || desiredAnimation == 96 )
                    && newState == 28 )
            {
                desiredAnimation = adjustKeeperDivingAtFeetDir(thisPlayer);
            }

            if ( (desiredAnimation == 0x21 || desiredAnimation == 0x10)  
                    && (prevAnimation == 0x21 || prevAnimation == 0x10 ) )
            {
                if ( (newState != 9 || thisPlayer[23] != 0 ) && thisPlayer[60] != desiredAnimation )
                {
                    thisPlayer[60] = desiredAnimation;
                }
            } else if (newState == 9 && thisPlayer[23] == 0) {
                playerSelectMovementAnimation(thisPlayer);
            } else {
                
                if (newState == 91) { 
                    int[] playerWithBall = ballGetLastTouchPlayer();
                    timer = DDMath.atan((thisPlayer[0] - playerWithBall[0]), (thisPlayer[1] - playerWithBall[1]));
                    timer = DDMath.CalcModDifference(playerWithBall[22], timer);

                    int angleDiff = playerWithBall[22] - thisPlayer[22] & 0xFF;

                    if (timer <= 0x47 || GameLogic.m_controller[teamIndex].m_microGameTackle
                            && GameLogic.m_controller[teamIndex].m_microGame.getResult() == 0x2) {
                        if (angleDiff < 0x20)
                            desiredAnimation = 70;
                        else if (angleDiff > 0xE0)
                            desiredAnimation = 69;
                    }
                }

                playerSetAnimation(thisPlayer, desiredAnimation);

                if ( (m_stateLookUpTable[arrayIndex + 1] & 0x80) != 0 )
                {
                    thisPlayer[59] = DDMath.getPositiveRandom() % GameRender.animationGetNumFrames(thisPlayer[60]);
                }
            }
        }



        // Set the state timer, scaled by the frame rate
        if ( m_stateLookUpTable[arrayIndex + 2] >= 0)
        {
            thisPlayer[30] = ( int ) ((double)m_stateLookUpTable[arrayIndex + 2] * ( MainFrame.m_inGameFrameRate / 12.0 ) );
        }

        /* Set any flags specified for this state */ 
        if ((m_stateLookUpTable[arrayIndex + 3] >= 0))
        {
            thisPlayer[29] = m_stateLookUpTable[arrayIndex + 3];
        }

        // Flag for immediate player stop
        if ((flags & 0x1) != 0) {
            playerStopRunning(thisPlayer);
        }

        // Flag for a dX, dY position
        if ((flags & 0x2) != 0) {
            playerSetMoveTargetPosition(thisPlayer, dX, dY);
        }

        if ((flags & 0x4) != 0) {
            playerSetMoveTargetPosition(thisPlayer, thisPlayer[25], thisPlayer[26]);
            if (thisPlayer[9] != 0 && GameLogic.m_matchState == 2) {
                formationOffsetPlayerMovePosition(thisPlayer);
            }
        }

        if ((flags & 0x8) != 0) {
            thisPlayer[25] = dX;
            thisPlayer[26] = dY;
        }

        if ((flags & 0x10) != 0) {
            GameLogic.m_setPieceTaker = thisPlayer;
        }

      
        // Flag for time delay before next player update
        if ((flags & 0x20) != 0) {
            thisPlayer[30] = GameRender.animationGetDuration(thisPlayer[60]);
        }

        if (newState == 138)
            playerSetStateGrapplingAndHasBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 86)
            playerSetStateCelebrateCupWon(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xC0)
            playerSetStateFailedJumpForHeader(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xBD)
            playerSetStateGoalKeeperCatchBallAboveHead(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAC)
            playerSetStateCrossBallIntoPenaltyArea(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAB)
            playerSetStateGoalKeeperNarrowTheAngle(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x99)
            playerSetStateShovePlayerForwards(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x3b)
            playerSetStateStandingTackle(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB3)
            playerSetStateGoalKeeperCatchBallBody(thisPlayer, prevState, prevAnimation);
        else if (newState == 181)
            playerSetStateGoalKeeperCatchBallLow(thisPlayer, prevState, prevAnimation);
        else if (newState == 29)
            playerSetStateGoalKeeperDropKickWait(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB4)
            playerSetStateGoalKeeperClearance(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xA0)
            playerSetStateGoalKeeperClearance(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xBC)
            playerSetStateGoalKeeperCatchShotFromDistance(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAF)
            playerSetStateSlideToInterceptBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAD)
            playerSetStateGoalKeeperDropKick(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xAE)
            playerSetStateGoalKeeperThrowBallOut(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB8)
            playerSetStateRunToJostleForTheBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x42)
            playerSetStateStandingHeaderShoot(thisPlayer, prevState, prevAnimation);
        else if (newState == 163)
            playerSetStateFirstTimeGroundPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 177)
            playerSetStateGoalKeeperInterceptPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 33)
            playerSetStateInterceptPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 164)
            playerSetStateFirstTimeVolleyPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 178)
            playerSetStateGoalKeeperPunchBallAway(thisPlayer, prevState, prevAnimation);
        else if (newState == 165)
            playerSetStateFirstTimeHeaderPass(thisPlayer, prevState, prevAnimation);
        else if (newState == 169)
            playerSetStateControlBallWithJumpingChest(thisPlayer, prevState, prevAnimation);
        else if (newState == 170)
            playerSetStateControlBallWithChest(thisPlayer, prevState, prevAnimation);
        else if (newState == 166)
            playerSetStateGroundClearance(thisPlayer, prevState, prevAnimation);
        else if (newState == 167)
            playerSetStateHeaderClearance(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x5C)
            playerSetStateDivingHeader(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x3C)
            playerSetStateStumble(thisPlayer, prevState, prevAnimation);
        else if (newState == 14)
            playerSetStateTackled(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x10)
            playerSetStateWaitShortPassFromGoal(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB9)
            playerSetStateWaitShortPassFromThrowIn(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xBA)
            playerSetStateRunToShortPassFromThrowIn(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x92)
            playerSetStateAttackingSetPeiceLoopAround(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x94)
            playerSetStateAttackingSetPieceFigureOfEight(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x91)
            playerSetStateWaitAttackingRun(thisPlayer, prevState, prevAnimation);
        else if (newState == 143)
            playerSetStateDefendRunnersFromSetPiece(thisPlayer, prevState, prevAnimation);
        else if (newState == 0 || newState == 193)
            playerSetStateIdle(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x47)
            playerSetStateFormationRunToPos(thisPlayer, prevState, prevAnimation);
        else if (newState == 139)
            playerSetStateGrapplingDoesntHaveBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 9)
            playerSetStateDribble(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x3C)
            thisPlayer[6] |= 0x40;
        else if (newState == 34)
            playerSetStateChaseBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB0)
            playerSetStateRunOntoInterception(thisPlayer, prevState, prevAnimation);
        else if (newState == 77)
            playerSetStateVolley(thisPlayer, prevState, prevAnimation);
        else if (newState == 28)
            playerSetStateGoalkeeperDiveAtPlayersFeet(thisPlayer, prevState, prevAnimation);
        else if (newState == 78)
        {
            // Face the point at x 12311 on the end line selected by thisPlayer[14]
            int goalDirection = DDMath.atan(12311 - thisPlayer[0], (thisPlayer[14] == 128 ? 0 : 32015) - thisPlayer[1]);
            thisPlayer[21] = goalDirection;
            thisPlayer[22] = goalDirection;
        }
        else if (newState == 96)
            playerSetStateOverHeadKick(thisPlayer, prevState, prevAnimation);
        else if (newState == 119)
            playerSetStateRunReadyForOneTwo(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x76)
        {
            int[] nearestPlayer = GameLogic.nearestPlayerData(thisPlayer, teamIndex ^ 0x1, 0);
            if (nearestPlayer != null)
            {
                nearestPlayer[30] = thisPlayer[30] = (int)(DDMath.getPositiveRandom() % 64);
                playerSetState(nearestPlayer, 0, 0, 120);
            }
        }
        else if (newState == 0x5B)
            playerSetStateSlideTackle(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x93)
            playerSetStateMarkLongPassFromGoalKickPlayer(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x5D)
            playerSetStateMarkPlayerWithTheBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x46)
            playerSetStateControlBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x4A)
        {
            thisPlayer[6] |= 0x40;
            playerSetAnimation(thisPlayer, 36 + (DDMath.getRandom() & 6));
        }
        else if (newState == 0x4C)
        {
            thisPlayer[22] = ((thisPlayer[9] & 1) * 6 * 32);
            thisPlayer[21] = thisPlayer[22];
        }
        else if (newState == 0x48)
        {
            playerStopRunning(thisPlayer);
            thisPlayer[6] |= 0x40;
            if (GameLogic.m_controller[teamIndex ^ 1].m_microGame.m_type == 0
                    && GameLogic.m_controller[teamIndex ^ 1].m_microGame.getResult() == 3)
            {
                thisPlayer[30] >>= 1;
            }
        }
        else if (newState == 81)
            playerSetStateInjury(thisPlayer, prevState, prevAnimation);
        else if (newState == 40 || newState == 47)
            playerSetStateGoalKeeperDiveAndSaveWithBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xa)
            playerSetStatePassedTo(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB7)
            playerSetStateRunOntoOverTheTopThroughBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xd)
            playerSetStateHumanControl(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x66 || newState == 0x67)
        {
            playerSprintToMovePosition(thisPlayer);
            playerRunUsingPreciseTarget(thisPlayer);
            thisPlayer[17] |= 0x40;
        }
        else if (newState == 0x1B)
            playerSetStateGoalkeeperRushDribbler(thisPlayer, prevState, prevAnimation);
        else if (newState == 32 || newState == 140)
            playerSetState180(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x16)
            playerSetStateDefendSetPiece(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x26)
            playerSetStateShootBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 190)
            playerSetStatePassBallShort(thisPlayer, prevState, prevAnimation);
        else if (newState == 191)
            playerSetStatePassBallLong(thisPlayer, prevState, prevAnimation);
        else if ( (newState >= 0x27 && newState <= 0x39) || ((newState >= 0x70) && (newState <= 0x71)) )
            playerSetStateGoalKeeperStateTableStates(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x7D || newState == 0x7E)
        {
            thisPlayer[5] = GameLogic.PLAYER_JUMP_VELOCITY;
            thisPlayer[22] = thisPlayer[21] = thisPlayer[35];
        }
        else if (newState == 0x52)
            thisPlayer[23] = 256;
        else if (newState == 0x63)
            thisPlayer[23] = 256;
        else if (newState == 0x64)
        {
            int direction = thisPlayer[22];
            timer = (int)(3584.0 / MainFrame.m_inGameFrameRate);
               
            thisPlayer[3] = DDMath.sin(direction) * timer >> 16;
            thisPlayer[4] = DDMath.cos(direction) * timer >> 16;
            thisPlayer[23] = 256;
            thisPlayer[60] = 44;
        }
        else if (newState == 0x65 || newState == 0x81)
        {
            thisPlayer[23] = 256;
            playerSetAnimation(thisPlayer, 16);
        }
        else if (newState == 0x7F)
        {
            thisPlayer[23] = 256;
            int[] nearestCornerFlag = GameLogic.getNearestCornerFlag(thisPlayer);
            playerSetMoveTargetPosition(thisPlayer, nearestCornerFlag[0] - ((nearestCornerFlag[0] - thisPlayer[0]) / 10), nearestCornerFlag[1] - ((nearestCornerFlag[1] - thisPlayer[1]) / 10));
        }
        else if (newState == 80)
            playerSetStateGoalkeeperSmotherBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x17)
            playerSetStateThrowIn(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xC)
        {
            if (thisPlayer[9] == 0)
                playerSetAnimation(thisPlayer, 56);
            thisPlayer[27] = 0;
        }
        else if (newState == 161)
            playerSetStateRunningHeaderShoot(thisPlayer, prevState, prevAnimation);
        else if (newState == 0xB6)
            playerSetStateRunReadyForThroughBall(thisPlayer, prevState, prevAnimation);
        else if (newState == 0x4B)
            playerSetStateRedCard(thisPlayer, prevState, prevAnimation);
        else if (newState == 85)
        {
            if (GameLogic.isShootoutViewEnabled())
                playerSetStateShootoutShot(thisPlayer, prevState, prevAnimation);
        }
        else if (newState == 0xC2)
            playerSetStateDefensiveHeader(thisPlayer, prevState, prevAnimation);

        // Flag for time delay before next player update
        if ((flags & 0x20) != 0) {
            thisPlayer[30] = GameRender.animationGetDuration(thisPlayer[60]);
        }

        // Flag to add the animation duration to the current state time
        if ((flags & 0x40) != 0) {
            thisPlayer[30] += GameRender.animationGetDuration(thisPlayer[60]);
        }
    }
    
    
    public static final void playerSetStateRedCard(int[] player, int prevState, int prevAnim) {
        if (GameLogic.beAProIsPlayerBAPPlayer(player))
            XMLMenuSystem.bapBooked = true;
    }

    public static final void playerSetStateGoalkeeperRecognisesBadShot(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateStumble(int[] player, int prevState, int prevAnim)
    {
        int dVel = (int) (1792.0 / (double) MainFrame.m_inGameFrameRate);
        player[6] |= 0x1040;
        player[21] = player[35];
        player[3] = (DDMath.sin((int) player[35]) * dVel) >> 16;
        player[4] = (DDMath.cos((int) player[35]) * dVel) >> 16;
        
    }

    public static final void playerSetStatePenalty(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateHeaderShoot(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateAfterHeader(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateMillAroundInBox(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateRushIntoShootZone(int[] player, int prevState, int prevAnim)
    {

    }

    public static final void playerSetStateGrapplingDoesntHaveBall(int[] player, int prevState, int prevAnim)
    {
        int team = player[12];
        GameLogic.m_controller[team].m_forceBreakAway = false;
        player[3] = 0;
        player[4] = 0;
        player[6] |= 0x40;
        player[56] = playerGetMarkPlayerWithBallMarkTimer(player);
    }

    public static final void playerSetStateControlBall(int[] player, int prevState, int prevAnim)
    {
        if (m_ballStorage[2] >= 384)
        {
            playerSetAnimation(player, 1);
        }
        else
        {
            playerSetAnimation(player, 2);
        }
       GameAI.m_playerWithBall = player;
    }
    

    public static final void playerSetStateFormationRunToPos(int[] player, int prevState, int prevAnim)
    {
        player[21] = player[22] = (int)player[35];
        playerSelectMovementAnimation(player);
    }

    public static final void playerSetStateDivingHeader(int[] player, int prevState, int prevAnim)
    {
        player[22] = player[14];
        int framesLeft = DDMath.max(GameRender.animationGetFramesUntilAction(player[60]), 1);
        int dX = m_passTargetObject[0] - ((DDMath.sin(player[22]) * 384) >> 16);
        int dY = m_passTargetObject[1] - ((DDMath.cos(player[22]) * 384) >> 16);
        player[3] = (dX - player[0]) / framesLeft;
        player[4] = (dY - player[1]) / framesLeft;
        player[6] |= 0x1000;
    }
    
    public static boolean kickedball = false;

    public static final void playerSetStateOverHeadKick(int[] player, int prevState, int prevAnim)
    {
        kickedball = false;
        player[22] = player[14];
        int framesLeft = DDMath.max(GameRender.animationGetFramesUntilAction(player[60]), 1);
        int dX = m_passTargetObject[0] - ((DDMath.sin(player[22]) * 128) >> 16);
        int dY = m_passTargetObject[1] - ((DDMath.cos(player[22]) * 128) >> 16);
        player[3] = (dX - player[0]) / framesLeft;
        player[4] = (dY - player[1]) / framesLeft;
        player[6] |= 0x1000;
        player[21] = player[22] = player[14] + 128 & 0xFF;
        
    }

    public static final void playerSetStateVolley(int[] player, int prevState, int prevAnim)
    {
        player[22] = player[14];
        playerSyncAnimationToBallPosition(player, 307, 51);
        
    }


    public static final void playerSetStateStandingHeaderShoot(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
        player[5] = 512 / MainFrame.m_inGameFrameRate;
    }

    public static final void playerSetStateGroundClearance(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
    }

    public static final void playerSetStateHeaderClearance(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
        player[5] = 512 / MainFrame.m_inGameFrameRate;
    }

    public static final void playerSetStateFirstTimeGroundPass(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
        player[22] = player[35];
    }

    public static final void playerSetStateGoalkeeperSmotherBall(int[] player, int prevState, int prevAnim)
    {
        playerSyncAnimationToBallPosition(player, 512, 0);
    }


    public static final void playerSetStateMarkPlayerWithTheBall(int[] player, int prevState, int prevAnim)
    {
        player[54] = m_ballStorage[10] >> 1;
        player[57] = 1;
        player[56] = playerGetMarkPlayerWithBallMarkTimer(player);
    }

    public static final void playerSetStateMarkLongPassFromGoalKickPlayer(int[] player, int prevState, int prevAnim)
    {
        
    }

    public static final void playerSetStateGoalKeeperCatchBallAboveHead(int[] player, int prevState, int prevAnim)
    {
        playerSyncAnimationToBallPosition(player, 0, 486);
    }

    public static final void playerSetStateFailedJumpForHeader(int[] player, int prevState, int prevAnim)
    {
        playerStopRunning(player);
    }
    
}
