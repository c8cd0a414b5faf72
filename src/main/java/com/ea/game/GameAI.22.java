package com.ea.game;

public class GameAI implements GameAIConstants {

    public static int[][][] m_playerStorage;
    public static int[] m_ballStorage;
    public static short[][] m_teamStorage;
    public static int[] m_shotTargetObject;

    public static boolean m_ballInSwerveCross = false;

    public static final boolean projectedBallCollisionWithSpecifiedAnimation( int animationToCheck, int x, int y, int z )
    {
        return projectedBallCollisionWithSpecifiedAnimation( animationToCheck, 0, x, y, z );
    }

    public static final boolean projectedBallCollisionWithSpecifiedAnimation( int animationToCheck, int paddingFrames, int x, int y, int z )
    {
        int playerStartZ = 0;
        int playerStartY = 0;
        int playerStartX = 0; 

        int stepCount = 1;
        int collisionFramesUntil = GameRender.animationGetFramesUntilAction( animationToCheck ) + paddingFrames;

    	if ( MainFrame.m_inGameFrameRate == 12 && ballIsInACross() ) {
    		stepCount++;
    	}
    	
    	for( int i = 0; i < stepCount; i++ ) {
	        GameLogic.ballCalculateFutureBallPosition( collisionFramesUntil + i );

            if ( i == 0 ) {
                playerStartX = GameLogic.m_futureBallObject[0];
                playerStartY = GameLogic.m_futureBallObject[1];
                playerStartZ = GameLogic.m_futureBallObject[2];
            } else {
                playerStartX += ( GameLogic.m_futureBallObject[0] - playerStartX ) / stepCount;
                playerStartY += ( GameLogic.m_futureBallObject[1] - playerStartY ) / stepCount;
                playerStartZ += ( GameLogic.m_futureBallObject[2] - playerStartZ ) / stepCount;
            }
	
	        int xDifference = playerStartX - x;
	        int xSquared = xDifference * xDifference;
            
	        int yDifference = playerStartY - y;
	        int ySquared = yDifference * yDifference;
	        
	        // Horizontal reach, widened while a swerving cross is under trajectory control
	    	int heightTolerance = 217;		
			int horizDistanceSquared = heightTolerance + m_ballStorage[7];
			if ( m_ballInSwerveCross && Trajectory.isBallUnderTrajectoryControl() ) {
				horizDistanceSquared *= horizDistanceSquared * horizDistanceSquared;
			} else {
				horizDistanceSquared *= horizDistanceSquared;
			}
	        
	        if( xSquared + ySquared <= horizDistanceSquared ) {
	            if( playerStartZ >= ( z - 76 ) && playerStartZ <= ( z + 76 ) ) {
	                return true;
	            }
	        }
    	}
        return false;
    }
    
	public static final boolean projectedBallCollisionWithDefensiveHeaderAnimation( boolean usePlayer, int x, int y, int z )
	{
		int futureX = m_ballStorage[0] + m_ballStorage[3] * 3;
		int futureY = m_ballStorage[1] + m_ballStorage[4] * 3;
		int futureZ = m_ballStorage[2] + m_ballStorage[5] * 3;

		int maxBallHeight;
		int minBallHeight;
	 	int horizontalDistance;
	 	if ( usePlayer ) {
	 		maxBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMaxBallHeightHuman;
	 		minBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMinBallHeightHuman;
	 		horizontalDistance = GameLogic.m_difficultySettingDefensiveHeaderMaxHorizontalDistanceHuman;
	 	} else {
	 		maxBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMaxBallHeight;
	 		minBallHeight = GameLogic.m_difficultySettingDefensiveHeaderMinBallHeight;
	 		horizontalDistance = GameLogic.m_difficultySettingDefensiveHeaderMaxHorizontalDistance;
	 	}
		
		if ( futureZ <= maxBallHeight && futureZ >= minBallHeight ) {
			int deltaX = futureX - x;
			int deltaY = futureY - y;

			int disSquare = deltaX * deltaX + deltaY * deltaY;
			int rangeSquare = (horizontalDistance + m_ballStorage[7]);
			if ( m_ballInSwerveCross && Trajectory.isBallUnderTrajectoryControl() ) {
				rangeSquare *= rangeSquare * rangeSquare;
			} else {
				rangeSquare *= rangeSquare;
			}
			return ( disSquare <= rangeSquare );
		} 
		
		return false;
	}

    public static void throughBallUpdate()
    {
    	Controller controller = GameLogic.m_controller[GameLogic.m_possession];
    	
		if ( GameLogic.m_matchState != 2 || !ballIsPossessed() ) {
			return;
		}
		
		if ( teamGetControlType(GameLogic.m_possession) != 2 ) {
			return;
		}
		
		int[] lastTouchPlayer = ballGetLastTouchPlayer();
		if ( !playerHasAbilityToPerformAThroughBall(lastTouchPlayer) ) {
			return;
		}
		
  		if ( GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer == null
			|| ( GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer[34] <= 0 ) ) {
				controller.resetThroughBallTargets();
		}
		
		int[] closestTarget = getPassTarget(lastTouchPlayer);
		if ( closestTarget != null && throughBallDoesTargetHavePotentialForThroughBall(closestTarget) ) {
			controller.m_throughBallTargetShort = closestTarget;
		}

		int[] targetAlternate = getPassTargetAlternate(lastTouchPlayer);
		if ( targetAlternate != null && throughBallDoesTargetHavePotentialForThroughBall(targetAlternate) ) {
			int pitchSide = teamGetPitchSide(lastTouchPlayer[12]);
			if ( !GameLogic.isBallInCrossingZone(pitchSide) ) {
				GameLogic.calculateNearFarGoalPostPositions(targetAlternate[12] ^ 1);
	
				playerSetState( targetAlternate, GameLogic.m_nearGoalPostX, GameLogic.m_nearGoalPostY, 182 );
				controller.m_throughBallTargetLong = targetAlternate;
			}
		}
    }
    
    public static boolean playerHasAbilityToPerformAThroughBall( int[] player )
    {
    	if ( player[43] > 60 ) {
    		return true;
    	}
    	return false;
    }
    
    public static boolean throughBallDoesTargetHavePotentialForThroughBall( int[] targetAlternate )
    {
    	int position[] = targetAlternate;
    	int velocityX = DDMath.cos( position[14] ) >> 16;
    	int width = ( GameLogic.m_offsideline[ position[12] ^ 1 ] - position[1] ) * velocityX;

    	if ( width >= 0 && width <= 2560 ) {
    		if ( targetAlternate[36] > 41 ) {
    			return false;
    		}    		
    		return true;
    	}
    	return false;
    }

    /** Calculate position to move to in an attempt to narrow the shot angle */
    public static final void calculateMovePositionThatNarrowsTheShotAngle( int[] player, int offset)
    {
    	GameLogic.calculateNearFarGoalPostPositions( teamGetPitchSide( player[12] ) );
    	offset = DDMath.max( offset, 481 );
    	player[0] = player[15] = ( ( GameLogic.m_nearGoalPostX + GameLogic.m_farGoalPostX ) >> 1 ) + ( DDMath.sin( player[35] ) * offset >> 16 );
    	player[1] = player[16] = ( ( GameLogic.m_nearGoalPostY + GameLogic.m_farGoalPostY ) >> 1 ) + ( DDMath.cos( player[35] ) * offset >> 16 );
    	DDMath.max( player[15], 320 );
    	DDMath.min( player[15], 24302 );
    	DDMath.max( player[16], 320 );
    	DDMath.min( player[16], 31695 );
    }

    private static void sendPlayersToBall() {
        int[] shortestDist = new int[2];
        int[] playerToSend = new int[2];
        int bx = m_ballStorage[0];
        int by = m_ballStorage[1];
        shortestDist[0] = -1;
        shortestDist[1] = -1;
        playerToSend[0] = -1;
        playerToSend[1] = -1;
        for (int i = 0; i < 2; i++) {
            for (int j = 1; j < 11; j++) {
                if (m_playerStorage[i][j][49] != 2) {
                    int px = m_playerStorage[i][j][0];
                    int py = m_playerStorage[i][j][1];
                    int dx = px - bx;
                    int dy = py - by;
                    int dist = (dx * dx) + (dy * dy);
                    if (dist < shortestDist[i] || shortestDist[i] == -1) {
                        shortestDist[i] = dist;
                        playerToSend[i] = j;
                    }
                }
            }
            if (playerToSend[i] != -1) {
                int[] player = m_playerStorage[i][playerToSend[i]];
                if (player[28] == 0
                    || player[28] == 71
                    || player[28] == 10) {
                    playerSetState( player, bx, by, 34 );
                }
            }
        }
    }

    public static final int keeperCalculateDiveDirection(int[] keeper)
    {
        // Intersect the shot line with the horizontal line through the keeper
        DDMath.m_vertices[0][0] = m_ballStorage[0] >> 8;
        DDMath.m_vertices[0][1] = m_ballStorage[1] >> 8;
        DDMath.m_vertices[1][0] = m_shotTargetObject[0] >> 8;
        DDMath.m_vertices[1][1] = m_shotTargetObject[1] >> 8;
        DDMath.m_vertices[2][0] = 0;
        DDMath.m_vertices[2][1] = keeper[1] >> 8;
        DDMath.m_vertices[3][0] = 24622;
        DDMath.m_vertices[3][1] = keeper[1] >> 8;
	
        DDMath.intersection( 0 );

        if( ( keeper[0] - ( DDMath.m_intersectionPointObject[0] << 8 ) ) > 0 ) {
            return 256;
        } else {
            return 512;
        }
    }
		
	public static final boolean keeperGrabbedBall()
	{
		int[] m_lastTouchPlayer = ballGetLastTouchPlayer();
		
		if ( ( ballGetLastTouchPlayerID() == 0 )
			 &&
			 ( ( m_lastTouchPlayer[28] == 29 )
			   ||
			   ( m_lastTouchPlayer[28] == 15 )
			   ||
			   ( m_lastTouchPlayer[28] == 90 )
			   ||
			   ( m_lastTouchPlayer[28] == 80 )
			   ||
			   ( m_lastTouchPlayer[28] == 27 )
			   ||
			   ( m_lastTouchPlayer[28] == 179 )
			   ||
			   ( m_lastTouchPlayer[28] == 181 )
			   ||
			   ( m_lastTouchPlayer[28] == 188 )
			   ||
			   ( m_lastTouchPlayer[28] == 189 ) ) ) {
			return true;
		}
		
		return false;
	} 
	
	// ------------------------------------------------------------
	// BLUETOOTH SUPPORT
    public static byte[] bluetoothGetDataToTransmit() {
        return null;
    }
    
    public static final void bluetoothUpdateData(byte[] data){
    }
    
    private static byte bluetoothCalcPlayerDataChecksum(){
        return 0;
    }
    // ------------------------------------------------------------

    /** Picks a tackle outcome from a random roll weighted 40% against the skill value weighted 60% */
    private static int checkAITackle(int tackleSkill, int team) {
        GameLogic.m_controller[team].m_microGameTackle = true;
        if (DDMath.abs(DDMath.getRandom() % 100) * 40 / 100 + tackleSkill * 60 / 100 >= 75) {
            return 2;
        }
        if ((DDMath.getRandom() & 1) == 0) {
            return 1;
        }
        return 3;
    }

    public static void forceSlideTackleNearEdgeOfPitchTest() {
        GameLogic.setState( 2, -1, -1, -1 );
        
        for ( int teamID = 0; teamID < 2; ++teamID ) {
            for ( int playerID = 1; playerID < 11; ++playerID ) {
                int[] player = m_playerStorage[teamID][playerID];
                objectSetPosition( player, 12311, teamGetPitchSide(teamID) == 0 ? 0 : 32015, 0 );
                playerSetState(player,0,0,0);
                player[6] = 0;
            }
        }

        GameRender.m_cameraJumpToPosition = true;
                
        int[] player = m_playerStorage[1][8];
        objectSetPosition( player, 23342, 17287, 0 );
        
        objectSetPosition( m_ballStorage, 23598, 16519, 0 );
        
        GameLogic.m_controller[1].setControlPlayer( player );
        teamSetPossession(player, m_teamStorage[1], 0);
        player[23] = 256;
        
        player = m_playerStorage[0][5];
        objectSetPosition( player, 22830, 16775, 0 );
        player[21] = 64;
        player[22] = 64;
        player[23] = 256;
        
        GameLogic.m_controller[0].setControlPlayer( player );
        playerSetState( player, 0, 0, 91 );
    }

}
