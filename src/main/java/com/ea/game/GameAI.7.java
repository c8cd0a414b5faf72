package com.ea.game;

public class GameAI implements GameAIConstants 
{
	public static int[][][] m_playerStorage;
	public static int[] m_ballStorage;
	public static short[][] m_teamStorage;
	
	public static int[] m_goalkeeperDiveTable;
	public static int m_plrRunOntoBallDir;

	public static final boolean playerUpdateStateGoalKeeperStateTableStates( int[] player, int opposition )
	{
		boolean changeState = true;

		int stateStart = 0;

		{
			// offset of this state's entry in the dive table
			stateStart = ( player[28] - 39 ) * 5;
			if ( player[28] >= 112 && player[28] <= 113 )
			{
				stateStart = ( ( player[28] - 112 ) + 18 ) * 5;
			}
			if ( player[28] == 46 )
			{
				stateStart = 40;
			}
					
			boolean ballIsClose = ballIsCloseEnoughToPlayerForAssumedCollision ( player );
			
			player[6] |= 1;

			if ( Trajectory.isObjectUnderTrajectoryControl( player ) )
			{
				player[6] |= 1;
				Trajectory.updateTrajectory( player, 1 );
				
				if ( ! Trajectory.isObjectUnderTrajectoryControl( player ) )
				{
					playerStopRunning( player );
					if( GameLogic.m_matchState == 2 && !ballIsInAShot() ) 
					{
						player[30] = GameRender.animationGetTempo( player[60] ) * GameRender.animationGetNumFrames( player[60] );
						player[30] = DDMath.max( player[30], 2 );
					}
				}
			}


			if ( --player[30] <= 0 && player[2] <= 0 ) 
			{
					if ( ( GameLogic.m_gameMode == 4 ) && ( ( m_goalkeeperDiveTable[stateStart +4] & 0x40 ) != 0 ) ) { if ( GameLogic.m_gameModeResetTimer <= 0 ) GameLogic.m_gameModeResetTimer = 20; }
					else if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x84 ) == 0 ) { playerSetState( player, 0, 0, m_goalkeeperDiveTable[stateStart +2] ); return ( true ); } // its next landing state
					else if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x800 ) != 0 ) 
					{ 
						if ( GameLogic.m_gameMode != 99 && GameLogic.m_matchPeriod != 4 )
						playerSetState( player, 0, 0, 90 );
						if ( ballIsCloseEnoughToPlayerForAssumedCollision ( player ) ) player[29] = 29; else player[29] = 26;
						return ( true );
					}
					else
					{ // its a diving state
						if ( ballIsCloseEnoughToPlayerForAssumedCollision ( player ) ) playerSetState( player, 0, 0, 29 ); 
						else playerSetState( player, 0, 0, 26 );
					}
			}
			else if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
			{
				if( ( GameLogic.m_matchState == 2 ) && !ballIsInTheGoal() )
				{
					int shotDir = 0;

					if ( Trajectory.isObjectUnderTrajectoryControl( player ) ) shotDir = Trajectory.m_trajectoryParams[1][3];
					else shotDir = player[3];
					if ( shotDir > 0 ) shotDir = 1; else shotDir = 0; 


					if ( ( m_goalkeeperDiveTable[stateStart +4] & 0xd000 ) != 0 )
					{
						if ( Trajectory.isBallUnderTrajectoryControl() ) Trajectory.removeFromTrajectory ( m_ballStorage, 0 );
						ballSetToFreeBall( );
					}

					int vely = m_ballStorage[4];
					
					if ( ballIsClose )
					{
							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x1000 ) != 0 ) 
							{
								m_ballStorage[5] = m_ballStorage[5] + GameLogic.KEEPER_PARRY_VERTICAL_VELOCITY; 
								m_ballStorage[5] = DDMath.min ( m_ballStorage[5], GameLogic.MAX_PARRY_VERICAL_SPEED );
							}
							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x20000 ) != 0 )  
							{
								m_ballStorage[5] = m_ballStorage[5] + GameLogic.KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY; 
								m_ballStorage[4] = (m_ballStorage[4] * 235)>>8;
							}
					
							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x4000 ) != 0 ) 
							{
									m_ballStorage[3] = shotDir != 0 ? GameLogic.KEEPER_PARRY_HORIZONTAL_VELOCITY : -GameLogic.KEEPER_PARRY_HORIZONTAL_VELOCITY; 
									m_ballStorage[4] = ( DDMath.cos( player[22] + 128 ) >>7 ) / MainFrame.m_inGameFrameRate;
							} 		
							
							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x8000 ) != 0 ) 
							{

								m_ballStorage[3] = shotDir != 0 ? GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X : -GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X; 

							if(0 == (DDMath.getPositiveRandom() % 3))
							{
									m_ballStorage[4] = -( ( (DDMath.cos( player[22] + 128 ) * GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y) >> 16 ) >> 1 );
									m_ballStorage[3] = m_ballStorage[3] >> 1;
							}
							else 
							{
								m_ballStorage[4] = (DDMath.cos( player[22] + 128 ) * GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y) >> 16;
							}

							}

							if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x40000 ) != 0 )  
							{
									int speedy;
									speedy = DDMath.max( DDMath.abs( vely >> 2 ), GameLogic.KEEPER_PARRY_BACK_INTO_PLAY_SPEED );
									m_ballStorage[4] = ( DDMath.cos( player[22] ) * speedy ) >> 16;
							}
					}
					
					if ( ( m_goalkeeperDiveTable[stateStart +4] & 0x2000 ) != 0 )
					{
						if ( ( GameLogic.m_gameMode == 99 ) || ( GameLogic.m_matchPeriod == 4 ) )
						{
							if ( GameLogic.isShootoutViewEnabled() )
							{
								GameLogic.m_penaltySavedInShootout = true;
								m_ballStorage[4] = ( m_ballStorage[4] >> 2 ) * -1;
								return ( false );
							} 
						}
								
						ballSetLastTouchPlayer( player );
					}

					if( ballIsClose ) 
					{
						if ((m_goalkeeperDiveTable[stateStart +4] & 0x9000) != 0)
						{
								ballSetToFreeBall();
						} 

						// Force pick up ball straight away
						if ( m_goalkeeperDiveTable[stateStart +3] >= 0 ) 
						{
							GameLogic.m_controller[0].setControlPlayer( null );
							GameLogic.m_controller[1].setControlPlayer( null );
	
							int idx = opposition;
							teamSetPossession( player, m_teamStorage[idx], idx );
									
									if ( GameLogic.m_gameMode == 2 ) // Goalkeeper catches ball in the tutorial
										XMLMenuSystem.tutorialKeeperCatchesHasBall();

							playerSetState( player, 0, 0, m_goalkeeperDiveTable[stateStart +3] );
							return ( true );
						}
					}
				}
			}
	
			if ( ( ( m_goalkeeperDiveTable[stateStart +4] & 0x80000 ) == 0 || player[30] == GameRender.animationGetActionTime( player[60] ) ) && ( m_goalkeeperDiveTable[stateStart +4] & 0x80 ) != 0 )
			{
				if ( ballIsClose )
				{
					objectResetVelocity( m_ballStorage );
					objectCopyValues( player, m_ballStorage, 0, 2 );
					int idx = opposition;
					teamSetPossession( player, m_teamStorage[idx], idx );

					if( ( m_goalkeeperDiveTable[stateStart +4] & 0x100000 ) != 0 )
					{
						ballSetDrawnWithinFrame( player, true );
					}
				}
			}
		}
		
		return ( changeState );

	}

	public static final boolean playerUpdateStateGoalkeeperRecognisesBadShot( int[] player, int opposition )
	{
		boolean changeState = false;

		if( --player[30] <= 0 )
		{
			playerSetState( player, 0, 0, 26 );
			return( changeState );
		}
		
		GameFormation.keeperUpdateLevel1( opposition, player );
		
		if( DDMath.abs( player[1] - m_ballStorage[1] ) < 2560 )
		{
			playerStopRunning( player );
			playerSetAnimation( player, 55 );
			// only stand and curse for half a second at most
			player[30] = DDMath.min( player[30], MainFrame.m_inGameFrameRate/2 );
			
		}
		else
		{
			if( playerMoveTargetReached( player ) )
			{
				playerSetAnimation( player, 5 );
			}
			else
			{
				player[17] = 66;
				player[23] = 180; 
			}
		}
			
		player[22] = player[35];

		return( changeState );
	}

	public static final boolean playerUpdateStateStandingTackle( int[] body, int ziggurat )
	{
		boolean changeState = true;

		int lastTouchInfo = m_ballStorage[10];
		int[] ziggyPaddle = ballGetLastTouchPlayer();
		int magicNumberOne = -1;

		GameLogic.m_beAProPassPlayed = false;
		
		--body[30];

		if( ballGetLastTouchPlayerID() != 0 && (( body[6] & 0x1000000 ) != 0|| ( body[6] & 0x2000000 ) != 0 ) )
		{
			if( GameLogic.m_refereeTimer <= 0 )
			GameLogic.refereeSetDecision( 0 );
		
			if( ( body[6] & 0x1000000 ) != 0 && ( teamGetControlType( ziggurat ) != 2 || !GameLogic.m_controller[ziggurat].m_microGameTackle ) )
			{

				GameLogic.refereeSetDecision( 1 );
										
				if(GameLogic.checkIfTackleWon (body,ziggyPaddle )) m_teamStorage[ziggurat][17]++;					
				GameLogic.checkIfTackleLost (ziggyPaddle);
				GameLogic.beAProCheckIfBAPStatAchieved ( 5, body , ziggyPaddle );
				GameLogic.beAProCheckIfBAPStatAchieved ( 12,ziggyPaddle, body);
							
			}
			else
			{ // or lets the ref choose
				GameLogic.refereeCheckTackle( body, ziggurat, ziggyPaddle );
			}
			
			if( GameLogic.m_refereeDecision == 1 ) 
			{
				playerSetState( ziggyPaddle, 0, 0, 14 );
			}
			else
			{
				playerSetState( ziggyPaddle, 0, 0, 72 );
			}
			
			if( ( body[6] & 0x20 ) == 0 && DDMath.calcHorizontalDistSquared( body, m_ballStorage ) < 262144 ) body[6] |= 0x20;	
			else m_ballStorage[6] &= (~0x20);	
		}


		// If frame that points to the 'contact'
		if( body[30] == GameRender.animationGetActionTime( body[60] ) )
		{
			if( ballIsCloseEnoughToPlayerForAssumedCollision( body ) )
			{
				int ee = m_ballStorage[10];
				int[] plr = m_playerStorage[ee & 1][ee >> 1];
				if( plr != body ) // interception
					if( ( plr[28] == 9 ) || ( plr[28] == 138 ) ) 
					{
						if ( GameLogic.m_refereeTimer <= 0 )
						{
							GameLogic.refereeSetDecision( 0 );
							GameLogic.refereeCheckTackle( body, ziggurat, ziggyPaddle );
						}
						if( GameLogic.m_refereeDecision == 1 )
							playerSetState( ziggyPaddle, 0, 0, 60 );
						else 
							playerSetState( ziggyPaddle, 0, 0, 14 );
					}
	
					ballSetDribbleDirection( body[22] ); 
								
								int[] lastTouchPlayer = ballGetLastTouchPlayer();
								int lastTouchTeam = ballGetLastTouchPlayerTeam();
								
								// if the last touch player is not in possession then log as a turn over
								if ( GameLogic.m_possession != lastTouchTeam )
									GameLogic.beAProCheckIfBAPStatAchieved ( 12 , lastTouchPlayer, null);

							// Winner takes the ball and continues play
									teamSetPossession( body, m_teamStorage[ziggurat], ziggurat ); 
									
									Clearance( body, ziggurat, 4 );
									
									if( teamGetControlType( ziggurat ) == 2 )
										GameLogic.m_controller[ziggurat].setControlPlayer( body );
	
									playerSetState( body, 0, 0, 60 );
									body[29] = 34;			
									body[30] = 3;		
									playerStopRunning( body );
									playerSetAnimation( body, 62 );
									
								return( changeState );
			}
			else
			{
					body[29] = 34;
			}
		}

		if( body[30] <= 0 )
		{					
			playerSetState( body, 0, 0, body[29] );
		}	
			
		return( changeState );
	}

	public static final boolean playerUpdateStateStumble( int[] body, int ziggurat )
	{
		boolean changeState = true;

		--body[30];
		
		if ( ( body[30] == GameRender.animationGetActionTime( body[60] ) ) && !( body[29] == 34 ) ) playerStopRunning( body );

		if( body[30] == 0 )
		{					
			playerSetState( body, 0, 0, body[29] );
		}
		
		return( changeState );
		
	}
	
	public static final boolean playerUpdateStateShovePlayerForwards( int[] body, int ziggurat )
	{
		boolean changeState = true;
		
		// Play shoving anim
		--body[30];
		
		if( body == GameLogic.m_controller[ziggurat].m_controlPlayer ) playerUpdatePassTargets( body );

		GameLogic.m_controller[ziggurat^1].m_passBall = true;
		
		int[] markTarget = playerGetMarkTarget( body );

		if( body[30] == GameRender.animationGetActionTime( body[60] ) ) 
		{
			int shovePass;
			
			shovePass = 20;
			
			int acc = 1;
			
			int[] target = markTarget;
			
			if( target != null )
			{
				shovePass += ( body[40] - target[40] );
			}
			
			if( (body[31] % 100 ) < shovePass )
					acc = 1;
			else
				acc = 0;	

			if( target != null )
			{				
				if ( ballIsInAPass()  && ( ( !GameLogic.m_controller[ziggurat^1].m_passBall && !GameLogic.m_controller[ziggurat^1].m_clearBall ) || ( 0 != 0 ) ) )
				{
					if( DDMath.calcHorizontalDistSquared( body, target ) < 293764 )
					{
						
						if (target[28] == 10)
						{
							body[29] = 10;								
						}
						
							target[35] = (target[35] + 32) & 0xFF;
							
							playerSetState( target, 0, 0, 60 );
										
							target[30] = ( Trajectory.getTimeToTarget( 0 ) + GameRender.animationGetDuration( 2 ) );
							body[3] = 0;
							body[4] = 0;
	
					}
				}
			}		
		}
		

		if( body[30] < GameRender.animationGetActionTime( body[60] ) )
		{
			if( GameLogic.m_controller[ziggurat].m_passBall )
			{
				body[29] = 192;
				
				if( playerCheckPotentialFirstTimePassingActions( body, ziggurat ) )
				{
					return( changeState );
				}
				
				if( markTarget != null && markTarget[28] == 165 )
				{				
					body[30] = 0;
				}
				
			}
			else if( GameLogic.m_controller[ziggurat].m_clearBall ) 
			{
				if( playerCheckPotentialClearenceActions( body, ziggurat  ))
				{
					return( changeState );
				}
			}
		}
		
		// If the animation has finished
		if( body[30] == 0 )
		{					
			playerSetState( body, 0, 0, body[29] );
		}

		return( changeState );
		
	}

	public static final boolean playerUpdateStatePenalty( int[] body, int team )
	{
		boolean changeState = true;

		body[17] = 65;

		int aimX = 0;
		int aimY = 0;
		int aimZ = 0;

		int lookAheadFrames = 0;
		aimX = body[0] + ( body[3] * lookAheadFrames );
		aimY = body[1] + ( body[4] * lookAheadFrames );
		aimZ = body[2] + ( body[5] * lookAheadFrames );

		if( GameLogic.isShootoutViewEnabled() && GameLogic.inShootoutView() )
		{

				body[20]++;
				body[6] |= 0x40;
				GameRender.m_shootoutShooterFrame ++;
				
				if(GameRender.m_shootoutShooterFrame == 5) 
				{
					GameLogic.m_controller[team].m_shootBall = false;
					GameLogic.m_setPieceShotType = true;
					ballSetLastTouchPlayer( body );
					playerSetState( body, 0, 0, 85 );
				}
		}
		
		else if( ballIsCloseEnoughToPlayerForAssumedCollision( body, aimX, aimY, aimZ ) ) 
		{			
			ballSetLastTouchPlayer( body );
			AnimateShot( body );
			GameLogic.m_controller[team].m_shootBall = false;
			GameLogic.m_setPieceShotType = true;
			GameLogic.setState( 2, -1, -1, -1 );
			
		}
		
		return( changeState );
		
	}

	public static final boolean playerUpdateStateAfterHeader( int[] body, int ziggurat )
	{
		boolean changeState = true;
		
		--body[30];
		if( body[30] <= 0 )
		{
			playerSetState( body, 0, 0, body[29] );
		}

		return( changeState );
	}

	public static final boolean playerUpdateStateMillAroundInBox( int[] body, int ziggurat )
	{
		boolean changeState = false;

		body[17] = 2;
		
		if( playerMoveTargetReached( body ) )
		{
			playerStopRunning( body );
			playerSetAnimation( body, 0 );
			body[21] = body[35];
		}
		else
		{
			playerSetAnimation( body, 0x10 );
		}
				
		// Wait while play is on, then go back to the default state
		if( GameLogic.m_matchState == 2 )
		{
			--body[30];
			if( body[30] <= 0 )
			{
				playerSetState( body, 0, 0, 0 );
			}
		}

		return( changeState );
	}
		

	public static final boolean playerUpdateStateRushIntoShootZone( int[] body, int ziggurat )
	{
		boolean changeState = false;

		int speed = 0;
		body[17] = 8193;
		{
			if( GameLogic.isPlayerOffside( body, 1024 ) ) speed = 47;
			else if( GameLogic.isPlayerOffside( body, 2048 ) ) speed = 180;
			else if( GameLogic.isPlayerOffside( body, 4096 ) ) speed = 256;
			else speed = 360;
			body[23] = speed;
		}

		if( playerMoveTargetReached( body ) )
		{
			playerStopRunning( body );
			// wait a short bit then do out run to ball
			body[30]--;
		}
		
		playerSelectMovementAnimation( body );

		if( GameLogic.m_matchState == 2 )
		{
			if( GameLogic.m_possession == ziggurat && GameLogic.isObjectInFinalThird( m_ballStorage, teamGetPitchSide( ziggurat ) ) )
			{
				if( ( body[30] <= 0 ) && GameLogic.isPlayerOffside( body ) && GameLogic.m_gameMode != 2 )
				{
					int wakka = 0;
					// step back behind the opposition's offside line
					wakka = ( ( DDMath.cos( body[14] ) * 640 ) >> 16 );
					playerSetState( body, body[25], GameLogic.m_offsideline[ziggurat ^ 1] - wakka, 105 );
				}
			}
			else
			{
				playerSetState( body, 0, 0, 0 );
			}
		}

		// Make him idle
		else playerSetState( body, 0, 0, 0 );

		return( changeState );
	}
		
	public static final boolean playerUpdateStateGrapplingDoesntHaveBall( int[] body, int ziggurat )
	{
		boolean changeState = true;

		boolean human = teamGetControlType( ziggurat ) == 2;
		
		int distance = DDMath.calcHorizontalDistSquared( body, m_ballStorage );
		int dist2MarkTarget = Integer.MAX_VALUE; // very big in order to avoid possible reductions
		int angle = 255; // default used as must be similar value in estimate below
		int[] mark = playerGetMarkTarget( body ); // Current mark target

		// If has a target
		if( mark != null )
		{
			dist2MarkTarget = DDMath.calcHorizontalDistSquared( body, mark );
			angle = DDMath.calcAngle( mark, m_ballStorage );
		}
		
		// Tell player he is in control
		if( human ) GameLogic.m_controller[ziggurat].setControlPlayer( body );

		body[17] |= 0x121;
		body[6] |= 1;
		// speed up while far from the ball, slow down when near it
		body[23] += ( ( body[42] >> 1 ) * ( ( distance > 188498 ) ? 1 : -1 ) );
		body[23] = DDMath.max( body[23], 0 );
		body[23] = DDMath.min( body[23], 440 );
		body[23] = DDMath.min( body[23], 256 );
		
		if( mark != null && mark[28] == 138 )
		{
			if( human && GameLogic.m_controller[ziggurat].m_forceBreakAway )
			{
				GameLogic.m_controller[ziggurat].m_forceBreakAway = false;
					
				playerSetState( body, 0, 0, 60 );		
				if( ballIsCloseEnoughToPlayerForAssumedCollision( mark ) )
				{
					playerSetState( mark, 0, 0, 9 );
				}
				else
				{
					playerSetState( mark, 0, 0, 34 );
					mark[6] |= 0x200;
				}

				return( changeState );
			}
				
			int rotAngle = 0;
			if( DDMath.calcTurnAngle( angle, mark[14] ) > 0 ) rotAngle = ( angle + 42 ) & 0xFF; else rotAngle = ( angle - 42 ) & 0xFF; 

			// run to a point offset from the mark target
			body[15] = mark[0] + ( ( DDMath.sin( rotAngle ) * 307 ) >> 16 );
			body[16] = mark[1] + ( ( DDMath.cos( rotAngle ) * 307 ) >> 16 );
				
			body[22] = DDMath.calcAngle( body, m_ballStorage );
			grappleUpdateGrapplingAnimationFlags( body, mark );
		}
		else 
		{
			body[15] += body[3];
			body[16] += body[4];

			// just use last angle if stationary
			if( ( body[3] != 0 ) || ( body[4] != 0 ) ) body[22] = DDMath.atan( body[3], body[4] );
		}
		
		playerSelectMovementAnimation( body );
					
		int allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_Default;
		
		switch (body[52])
		{
		case 1:
		case 5:
			allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB;
			break;
		case 2:
		case 4:
			allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB;
			break;
		case 3:
			allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_CB;
			break;
		case 15:
		case 16:
		case 17:
			break;
		default:
			allowance = GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_Default;
			break;
		}

		// If play not started or we are in a goal then idle
		if( ( GameLogic.m_matchState != 2 ) || ( ballIsInTheGoal() ) )
		{
			playerSetState( body, 0, 0, 0 );
		}
		else
		{
			// Run off if state times out!
			body[56]--;
			if( body[56] <= 0 )
			{
				if( human ) playerSetState( body, 0, 0, 13 );
				else playerSetState( body, 0, 0, 93 );
				return( changeState );
			}			
			
			// AI control mode if grappled long enough to tackle
			if( teamGetControlType( ziggurat ) == 0 && distance < 262144 && mark != null && mark[28] == 138 && ++mark[53] > allowance )
			{
				if( dist2MarkTarget < 262144 )
				{
					int barge = 0;
					int charged = 0;
					switch( body[52] )
					{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 15:
					case 16:
					case 17:
						if( DDMath.getPositiveRandom() % 100 < 70 )
						{
							barge = 1;
							break;
						}
						charged = 0;
						break;
					default:
						charged = 1;
						break;
					}

					if( charged != 0 )
					{
						playerSetState( body, 0, 0, 59 );
						body[29] = 34;
						body[30] = 3;
						if ( GameLogic.m_possession != ziggurat ) GameLogic.beAProCheckIfBAPStatAchieved ( 12 , mark , null);

						playerSetState( mark, 0, 0, 14 );
					}
					else if( barge != 0 )
					{
						playerSetState( body, 0, 0, 91 );
						playerSetState( mark, 0, 0, 60 );
					}
				}
				// If not close then grapple must be over!
				else if( dist2MarkTarget > 262144 )
				{
					if( human ) playerSetState( body, 0, 0, 13 );
					else playerSetState( body, 0, 0, 93 );
				}
			}
		}
	
		return( changeState );
	}

	public static final boolean playerUpdateStateControlBall( int[] body, int ziggurat )
	{
		boolean changeState = true;
		
		body[22] = body[35]; 
		
		if( ( body[6] & 0x20 ) != 0 ) // keep the ball under control
		{		
				if( Trajectory.isBallUnderTrajectoryControl() )
				{
					Trajectory.removeFromTrajectory( m_ballStorage, 0 );
				}
				m_ballStorage[3] = body[3];
				m_ballStorage[4] = body[4];
		}

		if( --body[30] == 0 )
		{					
				int lastTouch = m_ballStorage[10];
				teamSetPossession( body, m_teamStorage[ziggurat], ziggurat );
				if( ( ( lastTouch & 1 ) == ziggurat && ( lastTouch >> 1 ) == body[9] ) || ( body[60] == 1) )
					{
						playerSetState( body, 0, 0, 9 );
						if( m_plrRunOntoBallDir != -1 )
						{
							GameLogic.m_controller[ziggurat].m_180turn = false;
							body[23] = 100;
							body[22] = body[21] = m_plrRunOntoBallDir;
							ballSetDribbleDirection( m_plrRunOntoBallDir );
						}
					}
					else
					{
						playerSetState( body, 0, 0, 0 );
					}
		}
				
		return( changeState );
	}

}
