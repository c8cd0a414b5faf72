package com.ea.game;

public class GameAI implements GameAIConstants
{
	public static int[] m_playerWithBall;
	public static int[][][] m_playerStorage;
	public static int[] m_ballStorage;
	public static short[][] m_teamStorage;
	public static int[] m_shotTargetObject;
	
	public static int[] m_playerRunningOntoBall;
    
	private static int m_runOntoBallTimer;
	
	private static final int keeperInterceptCross( int teamID, boolean force )
	{		
		int returnValue;
		int dirChange, distChange;
		int deltaX, deltaY;
        int newX, newY;
        boolean opponentsNearBy;
        int[] keeper;
        
        returnValue = 224;
        
		m_ballStorage[6] = 0;
		m_ballStorage[6] |= 0x1000;

		keeper = m_playerStorage[ teamID ][ 0 ];

		//this lets keeper move from side to side near their goal line
		dirChange = ( keeper[ 14 ] + ( DDMath.getRandom() % 32 ) ) & 255;
		distChange = 772 + ( DDMath.getPositiveRandom() % 1544 );

		deltaX = ( ( DDMath.sin( dirChange ) * distChange ) >> 16 );
		deltaY = ( ( DDMath.cos( dirChange ) * distChange ) >> 16 );

		newX = keeper[ 0 ] + deltaX;
		if ( newX < 6641 ) 		newX = 6641;
		else if ( newX > 17981 ) 	newX = 17981;

		newY = keeper[ 1 ] + deltaY;
		if ( keeper[ 14 ] == 0 )
		{
			if ( newY < 0 ) 		newY = 0;
			else if ( newY > 4633 ) newY = 4633;
		}
		else 
		{
			if ( newY > 32015 ) 	newY = 32015;
			else if ( newY < 27382 )	newY = 27382;
		}

		playerSetState( keeper, newX, newY, 124 );
		
		if ( !force )
		{
			opponentsNearBy = false;
						
			for ( int o=10 ; o>0 ; o-- )
			{
                deltaX = m_playerStorage[ teamID^1 ][ o ][ 0 ] - newX;                
                deltaY = m_playerStorage[ teamID^1 ][ o ][ 1 ] - newY;
                
                if ( ( (deltaX*deltaX) + (deltaY*deltaY) ) < 2380849 )
                {
                    opponentsNearBy = true;
                    break;                    
                }
			}
			if ( opponentsNearBy )
				keeper[ 29 ] = 126;
			else
				keeper[ 29 ] = 125;
		} 
		else 
		{
			keeper[ 29 ] = 125;
		}
		GameLogic.m_setPieceTargetObject[ 0 ] = newX;
		GameLogic.m_setPieceTargetObject[ 1 ] = newY;
		return returnValue;
	}
	
	private static final void dribbleBall( int[] player, int wDir )
	{
		int teamID = player[ 12 ];
		int ballHorX;
		int ballHorY;
		int wSpeed;
		
		m_ballStorage[ 3 ] = 0;
		m_ballStorage[ 4 ] = 0;

		//If player is being controlled by a human player who's micro-game-controlling the ball
		if ( teamGetControlType( teamID ) == 2 && GameLogic.m_controller[ teamID ].m_microGame.inProgress() )
		{
			m_ballStorage[ 3 ] = player[ 3 ];
			m_ballStorage[ 4 ] = player[ 4 ];					
		}

		wSpeed = player[ 7 ] + ( m_ballStorage[ 7 ] / 2 );

		if ( playerIsSprinting( player ) )
		{
			if ( player[ 59 ] == ( 2 * (MainFrame.m_inGameFrameRate / 12) ) 
			  || player[ 59 ] == ( 6 * (MainFrame.m_inGameFrameRate / 12) ) )
			{
				//Scale up player speed to account for dribble friction:
				int frictionSum = 256;
				int wFrict = GameLogic.m_friction;
				int wFrame = 4;
				
				for ( int frame = 0 ; frame < wFrame-1 ; frame++ )
                {
					frictionSum += wFrict;
					wFrict = ( ( wFrict * GameLogic.m_friction ) >> 8 );
                }
                int speedScale = ((255*wFrame)<<8)/frictionSum;
                
                m_ballStorage[ 3 ] = ( player[ 3 ] * speedScale )>>8;
                m_ballStorage[ 4 ] = ( player[ 4 ] * speedScale )>>8;
			}
		}

		ballHorX = ( ( wSpeed * DDMath.sin( wDir ) ) >> 16 );
		ballHorY = ( ( wSpeed * DDMath.cos( wDir ) ) >> 16 );
		m_ballStorage[ 0 ] = player[ 0 ] + ballHorX;
		m_ballStorage[ 1 ] = player[ 1 ] + ballHorY;
		m_ballStorage[ 5 ] = DDMath.min( m_ballStorage [ 5 ], 0 );
	}
	
	public static final void kickBallForwards( int[] player )
	{
		m_ballStorage[ 6 ] = 0;
		m_ballStorage[ 3 ] = ( ( DDMath.sin( player[ 22 ] ) * GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED ) >> 16 );
		m_ballStorage[ 4 ] = ( ( DDMath.cos( player[ 22 ] ) * GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED ) >> 16 );
		m_ballStorage[ 5 ] = 0;
		GameLogic.m_controller[ player[ 12 ] ].m_shootBall = false;
		GameLogic.m_controller[ player[ 12 ] ].m_clearBall = false;
		GameLogic.m_controller[ player[ 12 ] ].m_kickBallForwards = false;
		m_playerWithBall = null;
		if ( GameLogic.beAProIsPlayerBAPPlayer( player ) )
		{
			GameLogic.m_beAProPassPlayed = true;
		}
		else 
		{
			GameLogic.m_beAProPassPlayed = false;
		}
	}
	
	public static final void ballSetLastTouchPlayer( int[] player )
	{
		GameLogic.refereeCheckOffside( player );
		GameLogic.m_possession = player[ 12 ];
		m_ballStorage[ 10 ] = ( player[ 12 ] | ( player[ 9 ] << 1 ) );
	}
	
	public static final int[] ballGetLastTouchPlayer()
	{
		return ( m_playerStorage[ m_ballStorage[ 10 ] & 1 ][ ( m_ballStorage[ 10 ] >> 1 ) ] );
	}
	
	public static final int ballGetLastTouchPlayerID()
	{
		return ( m_ballStorage[ 10 ] >> 1 );
	}	
	
	public static final int ballGetLastTouchPlayerTeam()
	{
		return ( m_ballStorage[ 10 ] & 1 );
	}
	
	public static final void ballSetCollision( boolean collideObjects )
	{
		if ( collideObjects )
		{
			DDDebug.msg( "SW: ball Set collision ON:" );
			m_ballStorage[ 6 ] &= ~ 0x80;
		}
		else
		{
			DDDebug.msg( "SW: ball Set Collision OFF:" );
			m_ballStorage[ 6 ] |= 0x80;
		}
	}
	
	public static final void ballSetDribbleDirection( int wDir )
	{
		m_ballStorage[ 11 ] = wDir;
	}
	
	public static final void ballSetDrawnWithinFrame( int[] player, boolean value )
	{
		if ( value )
		{
			player[ 6 ] |= 0x100;
			m_ballStorage[ 6 ] |= 0x2080;
		}
		else
		{
			player[ 6 ] &= ~ 0x100;
			m_ballStorage[ 6 ] &= ~ 0x2080;
		}
	}
	
	public static final void ballSetToFreeBall()
	{
		m_ballStorage[6] &= 0x40;
	}
	
	public static final void ballClearAllPassFlags()
	{
		m_ballStorage[6] &= ~0x10c;
	}
	
	public static final boolean ballIsInAPass()
	{
		return ( ( m_ballStorage[6] & 4 ) != 0 );
	}
	public static final boolean ballIsInACross()
	{
		return ( ballIsInAPass() && ( ( m_ballStorage[6] & 8 ) != 0 ) );
	}
	public static final boolean ballIsInAGroundPass()
	{
		return ( ballIsInAPass() && ( ( m_ballStorage[6] & 0x100 ) != 0 ) );
	}
	public static final boolean ballIsInAHighPass()
	{
		return ( ballIsInAPass() && !ballIsInAGroundPass() );
	}
	public static final boolean ballIsInAShot()
	{
		return ( ( m_ballStorage[6] & 0x10 ) != 0 );
	}
	
	public static final boolean ballIsInTheGoal()
	{
		return ( ( m_ballStorage[6] & 0x40 ) != 0 );
	}
	
	public static final void ballSetAtPlayersFeet( int[] player )
	{
		int ballHorX;
		int ballHorY;
		int wSpeed;
		int wDir;
		
		wSpeed = 319;
		wDir = player[ 22 ];
		
		if ( playerIsSprinting( player ) )
		{
			wSpeed *= 2;
		}
		
		ballHorX = ( ( wSpeed * DDMath.sin( wDir ) ) >> 16 );
		ballHorY = ( ( wSpeed * DDMath.cos( wDir ) ) >> 16 );
		
		m_ballStorage[ 0 ] = player[ 0 ] + ballHorX;
		m_ballStorage[ 1 ] = player[ 1 ] + ballHorY;
		m_ballStorage[ 2 ] = 0;
	}
	
	public static final void ballSetHorizontalSpeed( int wDir, int wSpeed )
	{
		m_ballStorage[ 3 ] = ( ( DDMath.sin( wDir ) * wSpeed ) >> 16 );
		m_ballStorage[ 4 ] = ( ( DDMath.cos( wDir ) * wSpeed ) >> 16 );
	}
	
	public static final boolean ballIsCloseEnoughToPlayerForAssumedCollision( int[] player )
	{
		if ( !ballIsInTheGoal()
		  && GameLogic.m_matchState != 3 && GameLogic.m_matchState != 1
		  && ( player[ 9 ] == 0 || ( ( ( m_ballStorage[6] & 0x80 ) == 0 ) && !keeperGrabbedBall() ) ) )
		{
			int distSquared;
			
			distSquared = DDMath.calcHorizontalDistSquared( m_ballStorage, player );
			
			boolean assumedCollision = ( player[ 9 ] == 0 )
								    && ( ballIsInAShot()  
								      && (   ( player[ 28 ] == 50 )
								          || ( player[ 28 ] == 189 )
								          || ( player[ 28 ] == 54 )
								          || ( player[ 28 ] == 112 )
								          || ( player[ 28 ] == 113 )
								          || ( player[ 28 ] == 28 )
								          || ( player[ 28 ] == 39 )
								          || ( player[ 28 ] == 46 )
								          || ( player[ 28 ] == 47 )
								          || ( player[ 28 ] == 40 )
								          || ( player[ 28 ] == 44 )
								         )
								      );
								
			if ( assumedCollision )
			{				
                int ballPredictedX;
                int ballPredictedY;
                int ballPredictedZ;
                int keeperPredictedX;
                int keeperPredictedY;
                int keeperPredictedZ;
                int timeElapsed;
                int timeFinished;
                int timeElapsedSquared;
                int timeFinishedSquared;

				ballPredictedX = m_ballStorage[0];
				ballPredictedY = m_ballStorage[1];
				ballPredictedZ = m_ballStorage[2];
                keeperPredictedX = player[0];
				keeperPredictedY = player[1];
				keeperPredictedZ = player[2];
				
				if ( Trajectory.isBallUnderTrajectoryControl() )
				{
                    int[] trajectoryParams = Trajectory.m_trajectoryParams[ 0 ];

                    timeElapsed     = trajectoryParams[ 7 ] + 1;
                    timeFinished    = trajectoryParams[ 8 ];

                    if ( timeElapsed < timeFinished )
                    {
                        timeElapsedSquared  = timeElapsed  * timeElapsed;
                        timeFinishedSquared = timeFinished * timeFinished;

                        ballPredictedX  = trajectoryParams[ 0 ] + ( trajectoryParams[ 3 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 9 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );
						ballPredictedY  = trajectoryParams[ 1 ] + ( trajectoryParams[ 4 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 10 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );

						int wModStartHeight = -3278 * timeElapsed / (2 * MainFrame.m_inGameFrameRate);

						int height = ( trajectoryParams[ 6 ] + wModStartHeight ) * timeElapsed / MainFrame.m_inGameFrameRate;

						ballPredictedZ  = trajectoryParams[ 2 ] + height;

                    }
                    else
                    {
                        ballPredictedX = trajectoryParams[ 0 ] + trajectoryParams[ 3 ] + trajectoryParams[ 9 ];
                        ballPredictedY = trajectoryParams[ 1 ] + trajectoryParams[ 4 ] + trajectoryParams[ 10 ];
                        ballPredictedZ = trajectoryParams[ 2 ] + trajectoryParams[ 5 ];
                    }
				}
                else
                {
                    ballPredictedX += m_ballStorage[3];
                    ballPredictedY += m_ballStorage[4];
                    ballPredictedZ += m_ballStorage[5];
                }
                if ( Trajectory.isObjectUnderTrajectoryControl( player ) )
                {
                    int[] trajectoryParams = Trajectory.m_trajectoryParams[ 1 ];

                    timeElapsed     = trajectoryParams[ 7 ] + 1;
                    timeFinished    = trajectoryParams[ 8 ];

                    if ( timeElapsed < timeFinished )
                    {
                        timeElapsedSquared  = timeElapsed  * timeElapsed;
                        timeFinishedSquared = timeFinished * timeFinished;

                        keeperPredictedX  = trajectoryParams[ 0 ] + ( trajectoryParams[ 3 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 9 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );
                        keeperPredictedY  = trajectoryParams[ 1 ] + ( trajectoryParams[ 4 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 10 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );

						int wModStartHeight = -3278 * timeElapsed / (2 * MainFrame.m_inGameFrameRate);

						int height = ( trajectoryParams[ 6 ] + wModStartHeight ) * timeElapsed / MainFrame.m_inGameFrameRate;

						keeperPredictedZ  = trajectoryParams[ 2 ] + height;
                    }
                    else
                    {
                        keeperPredictedX = trajectoryParams[ 0 ] + trajectoryParams[ 3 ] + trajectoryParams[ 9 ];
                        keeperPredictedY = trajectoryParams[ 1 ] + trajectoryParams[ 4 ] + trajectoryParams[ 10 ];
                        keeperPredictedZ = trajectoryParams[ 2 ] + trajectoryParams[ 5 ];
                    }
                }

                //compare the current distance with the predicted separation next frame
				int deltaX = ballPredictedX - keeperPredictedX;
				int deltaY = ballPredictedY - keeperPredictedY;
				int deltaZ = ballPredictedZ - keeperPredictedZ;				

				int predictedHorizontalDistanceSquared = deltaX * deltaX + deltaY * deltaY;
				int horizontalDistanceSquared = distSquared;
				
				return ( horizontalDistanceSquared <= predictedHorizontalDistanceSquared
					  && DDMath.abs( m_ballStorage[ 2 ] - player[ 2 ] ) < 690 );
			}
			
			return ( ( distSquared < 287296 ) && DDMath.abs( m_ballStorage[ 2 ] - player[ 2 ] ) < 690 );
			
		}
		else
		{
			return false;
		}
	}

	public static final boolean ballIsCloseEnoughToPlayerForAssumedCollision( int[] player, int playerX, int playerY, int playerZ )
	{
		if ( GameLogic.m_matchState != 3 && GameLogic.m_matchState != 1
		  && ( player[ 9 ] == 0 || ( ( ( m_ballStorage[6] & 0x80 ) == 0 ) && !keeperGrabbedBall() ) ) )
		{
			DDMath.calcHorizontalDistSquared( m_ballStorage, player );
			
			boolean assumedCollision = ( player[ 9 ] == 0 )
								      && (   ( player[ 28 ] == 50 )
								          || ( player[ 28 ] == 189 )
								          || ( player[ 28 ] == 54 )
								          || ( player[ 28 ] == 112 )
								          || ( player[ 28 ] == 113 )
								          || ( player[ 28 ] == 28 )
								          || ( player[ 28 ] == 39 )
								          || ( player[ 28 ] == 46 )
								          || ( player[ 28 ] == 47 )
								          || ( player[ 28 ] == 40 )
								          || ( player[ 28 ] == 44 )
								         );
								
			if ( assumedCollision )
			{				
                int ballPredictedX;
                int ballPredictedY;
                int ballPredictedZ;
                int keeperPredictedX;
                int keeperPredictedY;
                int keeperPredictedZ;
                int timeElapsed;
                int timeFinished;
                int timeElapsedSquared;
                int timeFinishedSquared;

				ballPredictedX = m_ballStorage[0];
				ballPredictedY = m_ballStorage[1];
				ballPredictedZ = m_ballStorage[2];
                keeperPredictedX = player[0];
				keeperPredictedY = player[1];
				keeperPredictedZ = player[2];
				
				if ( Trajectory.isBallUnderTrajectoryControl() )
				{
                    int[] trajectoryParams = Trajectory.m_trajectoryParams[ 0 ];

                    timeElapsed     = trajectoryParams[ 7 ] + 1;
                    timeFinished    = trajectoryParams[ 8 ];

                    if ( timeElapsed < timeFinished )
                    {
                        timeElapsedSquared  = timeElapsed  * timeElapsed;
                        timeFinishedSquared = timeFinished * timeFinished;

                        ballPredictedX  = trajectoryParams[ 0 ] + ( trajectoryParams[ 3 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 9 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );
						ballPredictedY  = trajectoryParams[ 1 ] + ( trajectoryParams[ 4 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 10 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );

						int wModStartHeight = -3278 * timeElapsed / (2 * MainFrame.m_inGameFrameRate);	

						int height = ( trajectoryParams[ 6 ] + wModStartHeight ) * timeElapsed / MainFrame.m_inGameFrameRate;

						ballPredictedZ  = trajectoryParams[ 2 ] + height;

                    }
                    else
                    {
                        ballPredictedX = trajectoryParams[ 0 ] + trajectoryParams[ 3 ] + trajectoryParams[ 9 ];
                        ballPredictedY = trajectoryParams[ 1 ] + trajectoryParams[ 4 ] + trajectoryParams[ 10 ];
                        ballPredictedZ = trajectoryParams[ 2 ] + trajectoryParams[ 5 ];
                    }
				}
                else
                {
                    ballPredictedX += m_ballStorage[3];
                    ballPredictedY += m_ballStorage[4];
                    ballPredictedZ += m_ballStorage[5];
                }
							
                if ( Trajectory.isObjectUnderTrajectoryControl( player ) )
                {
                    int[] trajectoryParams = Trajectory.m_trajectoryParams[ 1 ];

                    timeElapsed     = trajectoryParams[ 7 ] + 1;
                    timeFinished    = trajectoryParams[ 8 ];

                    if ( timeElapsed < timeFinished )
                    {
                        timeElapsedSquared  = timeElapsed  * timeElapsed;
                        timeFinishedSquared = timeFinished * timeFinished;

                        keeperPredictedX  = trajectoryParams[ 0 ] + ( trajectoryParams[ 3 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 9 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );
                        keeperPredictedY  = trajectoryParams[ 1 ] + ( trajectoryParams[ 4 ] * timeElapsed / timeFinished ) + ( ( ( trajectoryParams[ 10 ] << 8 ) / timeFinishedSquared ) * timeElapsedSquared >> 8 );

						int wModStartHeight = -3278 * timeElapsed / (2 * MainFrame.m_inGameFrameRate);

						int height = ( trajectoryParams[ 6 ] + wModStartHeight ) * timeElapsed / MainFrame.m_inGameFrameRate;
						keeperPredictedZ  = trajectoryParams[ 2 ] + height;

                    }
                    else
                    {
                        keeperPredictedX = trajectoryParams[ 0 ] + trajectoryParams[ 3 ] + trajectoryParams[ 9 ];
                        keeperPredictedY = trajectoryParams[ 1 ] + trajectoryParams[ 4 ] + trajectoryParams[ 10 ];
                        keeperPredictedZ = trajectoryParams[ 2 ] + trajectoryParams[ 5 ];
                    }
                }

                //compare the current distance with the predicted separation next frame
				int deltaX = ballPredictedX - keeperPredictedX;
				int deltaY = ballPredictedY - keeperPredictedY;
				int deltaZ = ballPredictedZ - keeperPredictedZ;
								
				int predictedHorizontalDistanceSquared = deltaX * deltaX + deltaY * deltaY;
                int horizontalDistanceSquared = DDMath.calcHorizontalDistSquared( m_ballStorage, playerX, playerY );

				return ( horizontalDistanceSquared <= predictedHorizontalDistanceSquared
					  && DDMath.abs( m_ballStorage[ 2 ] - playerZ ) < 690 );
			}
			
			return ( ( DDMath.calcHorizontalDistSquared( m_ballStorage, playerX, playerY ) < 287296 ) && DDMath.abs( m_ballStorage[ 2 ] - playerZ ) < 690);
		}
		else
		{
			return false;
		}
	}


    public static final boolean ballIsCloseEnoughToDefensiveHeaderForAssumedCollision( int[] player, int playerX, int playerY, int playerZ )
	{
		if ( GameLogic.m_matchState != 3 && GameLogic.m_matchState != 1
		  && ( m_ballStorage[6] & 0x80 ) == 0 )
		{
            int bottomLaserValue, ballHeight;

            if(teamGetControlType(player[12]) == 0)
                bottomLaserValue = GameLogic.m_difficultySettingDefensiveHeaderMinBallHeight;
            else
                bottomLaserValue = GameLogic.m_difficultySettingDefensiveHeaderMinBallHeightHuman;

            bottomLaserValue += player[2];
            ballHeight    = player[2] + 580;

            int horizontalDistSquared = DDMath.calcHorizontalDistSquared( m_ballStorage, playerX, playerY );

			return ( ( horizontalDistSquared < 287296 ) && m_ballStorage[2] < ballHeight && m_ballStorage[2] > bottomLaserValue );

		}
		else
		{
			return false;
		}
	}



	public static final boolean ballIsPossessed()
	{
		return ( ( m_ballStorage[6] & 0x20 ) != 0 );
	}
	
	public static final boolean ballWasPossessedLastFrame()
	{
		return ( ( m_ballStorage[6] & 0x4000 ) != 0 );
	}
	
	public static final boolean ObjectIsStationary( int[] wObject )
	{
		return ( ( wObject[ 3 ] == 0 ) 	
			   && ( wObject[ 4 ] == 0 ) 
			   && ( wObject[ 5 ] == 0 ) 
			   );
	}
	
	public static final int ballGetSpeed()
	{
		return ( DDMath.max( DDMath.sqrtRout( m_ballStorage[ 3 ] * m_ballStorage[ 3 ] + m_ballStorage[ 4 ] * m_ballStorage[ 4 ] ), 1 ) );
	}
	
	public static final int ballCurrentDirection()
	{
		return ( DDMath.atan( m_ballStorage[ 3 ], m_ballStorage[ 4 ] ) );
	}
	
	public static final boolean ballIsDeflectedEnoughToCountAsAShotCollision( int[] player )
	{
		boolean returnVal = false;
		DDMath.m_vertices[ 0 ][ 0 ] = m_ballStorage[0];
		DDMath.m_vertices[ 0 ][ 1 ] = m_ballStorage[1];
		DDMath.m_vertices[ 1 ][ 0 ] = m_shotTargetObject[ 0 ];
		DDMath.m_vertices[ 1 ][ 1 ] = m_shotTargetObject[ 1 ];
		DDMath.m_vertices[ 2 ][ 0 ] = player[ 0 ] - 230;
		DDMath.m_vertices[ 2 ][ 1 ] = player[ 1 ];
		DDMath.m_vertices[ 3 ][ 0 ] = player[ 0 ] + 230;
		DDMath.m_vertices[ 3 ][ 1 ] = player[ 1 ];
		if ( DDMath.intersection( 0 ) )
		{
			returnVal = true;
		}
		if ( !returnVal ) 
		{
			DDMath.m_vertices[ 2 ][ 0 ] = player[ 0 ];
			DDMath.m_vertices[ 2 ][ 1 ] = player[ 1 ] - 230;
			DDMath.m_vertices[ 3 ][ 0 ] = player[ 0 ];
			DDMath.m_vertices[ 3 ][ 1 ] = player[ 1 ] + 230;
			
			if ( DDMath.intersection( 0 ) )
			{
				returnVal = true;
			}
		}
		return returnVal;
	}
	
	public static final boolean ballIsHeadingTowardsTheGoal( int[] player )
	{
		int y;
		
		DDMath.m_vertices[0][0] = m_ballStorage[0];
		DDMath.m_vertices[0][1] = m_ballStorage[1];
		DDMath.m_vertices[1][0] = m_ballStorage[0] + ( ( m_ballStorage[3] ) * GameLogic.LOOSE_BALL_PREDICTION_FRAMES );
		DDMath.m_vertices[1][1] = m_ballStorage[1] + ( ( m_ballStorage[4] ) * GameLogic.LOOSE_BALL_PREDICTION_FRAMES );
		
		if ( player[ 1 ] < 16007 )
			y = 0;
		else
			y = 32015;
		
		DDMath.m_vertices[2][0] = 6641;	
		DDMath.m_vertices[2][1] = y;					
		DDMath.m_vertices[3][0] = 17981;
		DDMath.m_vertices[3][1] = y;					
		
		return DDMath.intersection( 0 );
	}
	
	public static final void teamSetPossession( int[] newPlayerWithPossession, short[] wTeam, int otherTeam )
	{
		boolean possessionValue;
		int[] lastPlayer;
		int lastPlayerState;
		int lastTeam;
		int lastIndex;

		GameLogic.refereeCheckOffside( newPlayerWithPossession );
		
		m_playerWithBall = null;
		
		possessionValue = false;
		
		if ( GameLogic.m_possession != otherTeam )
			possessionValue = true;
		
		m_teamStorage[ 0 ][ 1 ] = 0;
		m_teamStorage[ 1 ][ 1 ] = 0;
		m_teamStorage[ 0 ][ 20 ] = 0;
		m_teamStorage[ 1 ][ 20 ] = 0;
        
        lastTeam              = ballGetLastTouchPlayerTeam();
        lastIndex             = ballGetLastTouchPlayerID();
        lastPlayer            = ballGetLastTouchPlayer();
        lastPlayerState       = lastPlayer[28];
        
        if ( possessionValue )   //possession is changing
        {
			teamSetPossessionTeamChange( lastPlayer, newPlayerWithPossession);
            XMLMenuSystem.tutorialSetPossessionTeamChange( lastPlayer, newPlayerWithPossession);
			GameLogic.beAProCheckIfBAPStatAchieved( 13, lastPlayer, null );
		} else {
			GameLogic.beAProCheckIfBAPStatAchieved( 3, null, newPlayerWithPossession );
		}
		
		if ( lastPlayer != newPlayerWithPossession )
		{
            teamSetPossessionPlayerChange( lastPlayer, newPlayerWithPossession);
			if ( GameLogic.m_gameMode == 2 )
			{
                XMLMenuSystem.tutorialSetPossessionPlayerChange( lastPlayer, newPlayerWithPossession);
			}
		}
		if ( GameLogic.m_controller[ otherTeam ].m_microGame.inProgress() && GameLogic.m_controller[ otherTeam ].m_microGame.m_type == 0 )
			GameLogic.m_controller[ otherTeam ].m_microGame.cancelMicroGame();
		
		if ( lastPlayerState == 9 || lastPlayerState == 38 || 
			lastPlayerState == 191  || lastPlayerState == 190 )
		{
			//Reset previous player's destination thing so he doesn't continue on a line to his old one.
			if ( otherTeam == GameLogic.m_possession )
				playerSetState( lastPlayer, 0, 0, 0 );
			else if ( lastPlayerState != 91 )
			{
				playerSetState( lastPlayer, 0, 0, 14 );
				if ( teamGetControlType( lastTeam ) == 2 && lastPlayer == GameLogic.m_controller[ lastTeam ].m_controlPlayer )
					GameLogic.m_controller[ lastTeam ].setControlPlayer( null );
			}
		}
		
		if ( newPlayerWithPossession[ 28 ] != 9 && newPlayerWithPossession[ 28 ] != 34 && newPlayerWithPossession[ 28 ] != 10 )
		{
			if ( newPlayerWithPossession[ 9 ] != 0 && newPlayerWithPossession[ 28 ] != 91 )
			{
				m_ballStorage[ 0 ] = newPlayerWithPossession[0] + ( ( DDMath.sin( newPlayerWithPossession[ 22 ] ) * 217 ) >> 16 );
				m_ballStorage[ 1 ] = newPlayerWithPossession[1] + ( ( DDMath.cos( newPlayerWithPossession[ 22 ] ) * 217 ) >> 16 );
				m_ballStorage[ 5 ] = DDMath.min( m_ballStorage [ 5 ], 0 );
			}
		}
		else
		{
            objectCopyValues( newPlayerWithPossession, m_ballStorage, 3, 2 );
			m_ballStorage[ 3 ] >>= 1;
			m_ballStorage[ 4 ] >>= 1;
			m_ballStorage[ 5 ] >>= 1;
		}
		
		ballSetToFreeBall();
		
		m_ballStorage[6] |= 0x20;
		GameLogic.m_possession = otherTeam;
		ballSetLastTouchPlayer( newPlayerWithPossession );
		
		if ( newPlayerWithPossession[ 9 ] != 0 && ( ( newPlayerWithPossession[ 30 ] == 0 || newPlayerWithPossession[ 28 ] == 69 ) ) && newPlayerWithPossession[ 28 ] != 96 && newPlayerWithPossession[ 28 ] != 77 && newPlayerWithPossession[ 28 ] != 166 && newPlayerWithPossession[ 28 ] != 169 && newPlayerWithPossession[ 28 ] != 70 && m_ballStorage[2] < 384 )
		{
			DDDebug.msg( "ONE_TWO_PASSING: Is passballandrun set???" );
			
			// One two passes, player should be the one that the ball was passed to
			if ( GameLogic.m_controller[ otherTeam ].m_returningOneTwoPassPlayer == newPlayerWithPossession )
			{
				DDDebug.msg( "ONE_TWO_PASSING: m_returningOneTwoPassPlayer is this player. So return the ball to the previous player" );
				newPlayerWithPossession[ 32 ] = lastIndex;
				
				GameLogic.m_controller[ otherTeam ].initPass( 0, newPlayerWithPossession );
				DDDebug.msg( "ONE_TWO_PASSING: set returning one-two pass" );
			} else {
				GameLogic.m_controller[ otherTeam ].m_returningOneTwoPassPlayer = null;
			}
			
			if ( ( playersFacingEachOther( newPlayerWithPossession, lastPlayer ) ) && ( DDMath.calcHorizontalDistSquared( newPlayerWithPossession, lastPlayer ) < 512* 512 ) )
			{
				Clearance( newPlayerWithPossession, otherTeam, 4 );
				playerSetState( newPlayerWithPossession, 0, 0, 154 );
				newPlayerWithPossession[ 30 ] = 2;
				newPlayerWithPossession[ 29 ] = 34;
				playerSetState( lastPlayer, 0, 0, 14 );
			} else {
				playerSetState( newPlayerWithPossession, 0, 0, 9 );
				if ( newPlayerWithPossession == m_playerRunningOntoBall && m_runOntoBallTimer > 0 ) {
					DDDebug.msg( "TEAM SET POSSESSION: trigger player action ");
					playerTriggerBallAction( newPlayerWithPossession, otherTeam, newPlayerWithPossession[ 22 ] );
				}
			}
		}
		
		if ( GameLogic.m_gameMode == 4 && possessionValue )
		{
			GameLogic.m_gameModeResetTimer = 20;
		} 
		else if ( GameLogic.m_gameMode == 99 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
		{
			GameLogic.penaltyShootOutUpdateScores( false );
		}
	}
}
