package com.ea.game;

public class GameAI implements GameAIConstants
{
	// Declarations
	public static int[]                              	m_stateLookUpTable;             // Contains player state look up values.
	public static int[]                              	m_playerWithBall;               // Holds a reference to the player with the ball. used for AI updates
	public static int[][][]                          	m_playerStorage;                // All player data. [team] [player]
	public static int[]                              	m_ballStorage;                  // Ball data.
	public static short[][]                          	m_teamStorage;                  // Team data.
	public static int[]                              	m_shotTargetObject;

	public static int[]									m_goalkeeperDiveTable;
	public static int									m_playerWithBallDribbleSpeed;

	public static int[] m_animationPassTarget;
	private static int m_animationPassFlags;
	public static boolean m_ballInSwerveCross = false;

	/**
	 * Keeps the goalkeeper at his formation position. When flag 0x20 is set and his team does not
	 * already hold the ball, the keeper takes possession and either takes a goal kick or clears the ball.
	 *
	 * @param p_player
	 * @param p_teamIndex - the keeper's team
	 */
	public static final boolean playerUpdateStateGoalkeeperFormation(int[] p_player, int p_teamIndex)
	{
		int    	_ballX
		, 		_ballY
		;

		boolean _status;
		int i;

		if (p_teamIndex == 1)
		{
			i = 10;
		}

		//  -------------------------------------------------------------------
		//	In the shootout game mode, or a shootout period of game mode 1, the keepers stand idle...

		if ( ( GameLogic.m_gameMode == 99 ) ||
			 ( (GameLogic.m_gameMode == 1 ) &&
			   (GameLogic.m_matchPeriod == 4) ) )
		{
			playerStopRunning(p_player);
			playerSetAnimation(p_player, 5);
		}
		else
		{
			playerRunToFormationPosition(p_player);
			p_player[17] |= 0x40;

			if (GameLogic.m_matchState == 8)
			{
				playerRunUsingPreciseTarget(p_player);
			}

			// Condition checks for whether we should animate keeper running or idle.
			if ( playerMoveTargetReached(p_player) || ballIsInTheGoal() || (GameLogic.m_matchState == 2) || (GameLogic.m_matchState == 8) )
			{
				if (playerMoveTargetReached(p_player)) // If the keeper is at it's destination.
				{
					p_player[30]--;
					if (p_player[30] <= 0)
					{
						playerSetAnimation(p_player, 5);
						playerStopRunning(p_player); // We only want to idle when the timer runs dry.
					}
					else
					{
						playerRunAtSetSpeed( p_player, 180 );
					}
				}
				else
				{
					p_player[30] = (MainFrame.m_inGameFrameRate / 4);
					if (p_player[60] != 64)
					{
						playerSetAnimation(p_player, 64);
					}
					playerRunAtSetSpeed( p_player, 180 );
				}
			}
			else
			{
				// The goalkeeper has moved from his position and is catching up.
				playerSetAnimation(p_player, 16);
				playerRunAtSetSpeed( p_player, 180 );
			}
		}

		p_player[21] = p_player[22] = p_player[35];

		//  -------------------------------------------------------------------
		//	Adjust the keeper based on the formation (keeper levels 1 and 2).

		GameFormation.keeperUpdateLevel1(p_teamIndex, p_player);

		if (GameLogic.m_matchPeriod != 4)
		{
			GameFormation.keeperUpdateLevel2(p_teamIndex, p_player);
		}
		else if (GameLogic.inShootoutView() && (GameLogic.m_matchSubState == 12 || GameLogic.m_matchSubState == 13))
		{
			p_player[0] = p_player[25];
		}

		if ( p_player[6] != 0 )
		{
			if ( ( p_player[6] & 0x20 ) != 0 )
			{
				if ( ( ballGetLastTouchPlayerTeam() != p_teamIndex ) || ( !ballIsPossessed() ) )
				{
					// Check whether the ball lies close to either goal line
					_status = false;

					_ballX  = m_ballStorage[0] - 12311;
					_ballY  = m_ballStorage[1];

					if ( ( ( _ballX > -5670) &&
						   ( _ballX < 5670) ) &&
						 ( ( ( _ballY > 0 ) && ( _ballY < 4633 ) ) ||
						   ( ( _ballY > 27382 ) && ( _ballY < 32015 ) ) ) )
					{
						_status = true;
					}
					else
					{
						_status = false;
					}

					teamSetPossession(p_player, m_teamStorage[ p_teamIndex ], p_teamIndex);

					if ( _status )
					{
						m_playerWithBall = p_player;
						playerSetState(p_player, 0, 0, 29);
					}
					else
					{
						Clearance(p_player, p_player[12], 1);
					}
				}
			}
		}

		return false;
	}

	/**
	 * While the opposing team dribbles the ball inside the keeper's 18-yard box, the keeper either
	 * switches to state 28 or tracks the ball. Otherwise he returns to state 26.
	 *
	 * @param p_player
	 * @param p_teamIndex - the keeper's team
	 */
	public static final boolean playerUpdateStateGoalkeeperRushDribbler(int[] p_player, int p_teamIndex )
	{
		boolean _status = false;

		boolean     _isAttackerInPena;
		int			_side;

		_side = teamGetPitchSide( p_teamIndex );

		//  -------------------------------------------------------------------
		//  First determine whether the ball has entered the 18-yard penalty area

		_isAttackerInPena = GameLogic.isObjectIn18YardBox( m_ballStorage, _side );

		if ( (GameLogic.m_possession != p_teamIndex) && (GameLogic.m_matchState == 2) &&
		     _isAttackerInPena && ballIsPossessed() )
		{
			if ( p_player[36] < 3 )
			{
				playerSetState(p_player, 0, 0, 28);
				return false;
			}
			else
			{
				p_player[17]    = 68;
				p_player[21] = p_player[22] = p_player[35];
				return false;
			}
		}

		playerSetState(p_player, 0, 0, 26);

	 	return _status;
	}

	/**
	 * Dive to no real position. The animation controls the positioning of the keeper.
	 * On the action frame the keeper takes the ball if it lies close enough in front of him.
	 *
	 * @param p_player
	 * @param p_teamIndex
	 */
	public static final boolean playerUpdateStateGoalkeeperDiveAtPlayersFeet(int[] p_player, int p_teamIndex)
	{
		if ( ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) ) )
		{
			// If the ball lies just ahead of the keeper then take possession
			if ( ballIsCloseEnoughToPlayerForAssumedCollision(p_player, ( p_player[0] + ( ( DDMath.sin(p_player[22]) * 256 ) >> 16 ) ),
				                                                        ( p_player[1] + ( ( DDMath.cos(p_player[22]) * 256 ) >> 16 ) ),
				                                                        p_player[2]))
		 	{
				teamSetPossession(p_player, m_teamStorage[ p_teamIndex ], p_teamIndex);
				ballSetAtPlayersFeet(p_player);

				objectResetVelocity(m_ballStorage);
				ballSetDrawnWithinFrame(p_player, true);
				ballSetCollision(false);

				// Stop control movement
				GameLogic.m_controller[0].setControlPlayer( null );
				GameLogic.m_controller[1].setControlPlayer( null );
			}
		}

		// After the action frame the dive slows down.
		if ( p_player[30] < GameRender.animationGetActionTime(p_player[60]) )
		{
			p_player[3] = ( ( p_player[3] * 200 ) >> 8 );
			p_player[4] = ( ( p_player[4] * 200 ) >> 8 );
		}

		p_player[30]--;
		if ( p_player[30] <= 0 )
	    {
			// Reset velocity for keeper
			objectResetVelocity( p_player );

			if ( ballIsPossessed() && ( p_player == ballGetLastTouchPlayer() ) )
			{
				playerSetState(p_player, 0, 0, 29);
			}
			else
			{
				playerSetState(p_player, 0, 0, 26);
			}
		}

	 	return true;
	}


	/**
	 * The goalkeeper holds the ball while a timer ticks down,
	 * then moves to his position before the goal kick.
	 * @param p_setPieceTaker
	 * @param p_teamIndex
	 */
	public static final boolean playerUpdateStateGoalkeeperHandKickWait(int[] p_setPieceTaker, int p_teamIndex)
	{
		// Ball is at arms length
		GameLogic.m_setPieceTaker = p_setPieceTaker;
		m_ballStorage[5] = 0;
		// Snap the keeper's facing to one of eight directions
		int angle = ((( p_setPieceTaker[22] + 16 ) & 0xE0) >> 5) << 5 ;

		m_ballStorage[0] = p_setPieceTaker[0] + ( DDMath.sin(angle) * p_setPieceTaker[7] >> 16 ) ;
		m_ballStorage[1] = p_setPieceTaker[1] + ( DDMath.cos(angle) * p_setPieceTaker[7] >> 16 ) ;
		m_ballStorage[2] = 358;
		m_ballStorage[5] = 0;

		// Waiting for ball....
		p_setPieceTaker[30] -= 1;

		// Change the state...
		if (p_setPieceTaker[30] <= 0)
		{
			if (( GameLogic.m_matchState == 1 &&
				GameLogic.m_matchSubState == 6 )
				|| GameLogic.m_matchState == 14)
			{
				p_setPieceTaker[17] = 65;
				if (playerMoveTargetReached( p_setPieceTaker ))
				{
					if (GameLogic.m_matchState != 14)
					{
						GameLogic.setState( 14, -1, 2, -1 );
					}
				}
				else
				{
					// Run to ideal position if you need to
					if ( p_setPieceTaker[60] != 11 )
					{
						ballSetDrawnWithinFrame(p_setPieceTaker, true);
						playerSetAnimation(p_setPieceTaker, 11);
					}
				}
			}
		}
		else if (p_setPieceTaker[60] != 56)
		{
			playerSetAnimation(p_setPieceTaker, 56);
		}


		// Skip straight to the kick by jumping the players to their positions
		if (GameLogic.m_controller[p_teamIndex].m_buttonThrough)
		{
			GameFormation.jumpPlayersToTheirPositions();
			GameLogic.m_controller[p_teamIndex].m_buttonThrough = false;

		}

	 	return false;
	}

	/**
	 * Throws the ball out.
	 * Teammate reacts
	 * @param p_player
	 */
	public static final boolean playerUpdateStateGoalkeeperThrowBallOut(int[] p_player, int p_teamIndex)
	{
		boolean  _status = false;
		int[] _nearestPlayerData = null;
		int	 _x = 0, _y = 0   ;

		int teamIndex = p_teamIndex;
		if ((GameLogic.m_gameMode == 2 ) && (p_teamIndex == 1))
		{
			teamIndex = 0;
		}

		if ( p_player[32] != -1 )
		{
			_nearestPlayerData = m_playerStorage[p_teamIndex][p_player[32]];
			_x                 = _nearestPlayerData[0] - p_player[0] ;
			_y                 = _nearestPlayerData[1] - p_player[1] ;

		}
		else
		{
			_nearestPlayerData = GameLogic.nearestPlayerData(p_player, teamIndex, 0 );

			if ( _nearestPlayerData == null)
			{
				return false;
			}

			_x = _nearestPlayerData[0] - p_player[0] ;
			_y = _nearestPlayerData[1] - p_player[1] ;

			DDDebug.msg("PASSING: error, no short pass target for the keeper to throw to");
		}

		// Face the receiver
		p_player[22] = DDMath.atan( _x, _y ) & 0xFF ;
		p_player[30]-- ;

		if ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) )
		{
			ballSetLastTouchPlayer(p_player);
			ballSetCollision(true);
			ballSetDrawnWithinFrame(p_player, false);
			m_ballStorage[0] = p_player[0] + 0 ;
			m_ballStorage[1] = p_player[1] + ( ( 140 * DDMath.cos(p_player[14]) ) >> 16 ) ;
			m_ballStorage[2] = p_player[2] + ( 460 ) ;

			passBall(m_ballStorage, _nearestPlayerData, 1);

			playerSetState(_nearestPlayerData, 0, 0, 10);

			GameLogic.setState( 2 , -1, -1, -1 );
			GameLogic.m_controller[p_teamIndex].resetAllActions();

		}
		else if ( p_player[30] > GameRender.animationGetActionTime(p_player[60]) )
		{
			// The keeper still holds the ball
			ballSetDrawnWithinFrame(p_player, true);
		}

		if ( p_player[30] <= 0 )
		{
			playerSetState(p_player, 0, 0, p_player[29]);
		}

		return _status;
	}

	/**
	 * The keeper kicks the ball long to the chosen pass target.
	 * @param p_player
	 */
	public static final boolean playerUpdateStateGoalkeeperDropKick(int[] p_player, int p_teamIndex)
	{
		boolean  _status             = false;
		int     _x                  = 0
		, 		_y                  = 0
		;
		int[] _nearestPlayerData = null;

		if ( p_player[33] != -1 )
		{
			// In game mode 2 the second team's pass target is read from the other team's storage
			if ( (GameLogic.m_gameMode == 2) && (p_teamIndex == 1) )
			{
				_nearestPlayerData = m_playerStorage[p_teamIndex^1][p_player[33]];
			}
			else
			{
				_nearestPlayerData = m_playerStorage[p_teamIndex][p_player[33]];
			}

			_x     = _nearestPlayerData[0] - p_player[0] ;
			_y     = _nearestPlayerData[1] - p_player[1] ;

		}
		else
		{
			DDDebug.msg("PASSING: error, no long pass target for the keeper to throw to");
			return _status;
		}

		p_player[22]              = p_player[14];
		p_player[30]-- ;

		if ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) )
		{
 			// record last touch
			ballSetLastTouchPlayer(p_player);
			ballSetDrawnWithinFrame(p_player, false);
			ballSetCollision(true);

			m_ballStorage[0] = p_player[0] + 0 ;
			m_ballStorage[1] = p_player[1] + ( ( 409 * DDMath.cos(p_player[14]) ) >> 16 ) ;
			m_ballStorage[2] = p_player[2] + ( 204 );

			m_ballInSwerveCross = false;

			passBall(m_ballStorage, _nearestPlayerData, 1024);
			playerSetState(_nearestPlayerData, 0, 0, 10);

			GameLogic.m_controller[p_teamIndex].resetAllActions();
			GameLogic.setState( 2 , -1, -1, -1 );
		}
		else if ( p_player[30] > GameRender.animationGetActionTime(p_player[60]) )
		{
			// The keeper still holds the ball
			ballSetDrawnWithinFrame(p_player, true);
		}

		if ( p_player[30] <= 0 )
		{
			playerSetState(p_player, 0, 0, p_player[29]);
		}


 		return _status;
	}

	/**
	 * Goalkeeper waits for an incoming shot and switches to the queued save state
	 * once the ball is close enough in time to its target.
	 *
	 * @param p_playerObject0
	 */
	public static final boolean playerUpdateStateWaitShot(int[] p_playerObject0, int p_team0)
	{
		boolean    _status             = false;


		int _threshold            = 5
		;

		// Threshold is the time left in the next state's animation after its action frame
		if ( ( (p_playerObject0[29]) != 0) && ((p_playerObject0[29])!= 26) )
		{
			int _index = ((p_playerObject0[29]) * 4);

			if (m_stateLookUpTable[(_index + 0)] > 0)
			{
				if (GameRender.animationGetActionTime(m_stateLookUpTable[(_index + 0)]) > 0)
				{
					_threshold = (GameRender.animationGetDuration(m_stateLookUpTable[(_index + 0)]) - GameRender.animationGetActionTime(m_stateLookUpTable[(_index + 0)]));
				}
			}
		}

		if (p_playerObject0[29] == 188)
		{
			_threshold = 15 ;
		}

		int _time        = 0
		;

		int     _index
		;

		if ( Trajectory.isBallUnderTrajectoryControl() && ( m_shotTargetObject[0] == Trajectory.getEndX(0) ) && ( m_shotTargetObject[1] == Trajectory.getEndY(0) ) && ( m_shotTargetObject[2] == Trajectory.getEndZ(0) ) )
		{
			_time        = Trajectory.getTimeToTarget(0);
		}
		else
		{
			_time = m_ballStorage[4] != 0 ? ( (m_shotTargetObject[1] - m_ballStorage[1]) / (m_ballStorage[4]) ) : 100;
			_time = DDMath.max(_time, 0);
		}

		if (( ( ballIsInAShot() == false ) && ( Trajectory.isBallUnderTrajectoryControl() == false ) ) || ballIsPossessed())
		{
			if ( ballIsInTheGoal() )
			{
				playerSetState(p_playerObject0, 0, 0, p_playerObject0[29]);
			}
			else
			{
				playerSetState(p_playerObject0, 0, 0, 26);
			}
		}
		else
		{
			int _offset = 0 ;

			if ( p_playerObject0[29] >= 39 &&  p_playerObject0[29] <= 58)
			{
				// Dive states: flag 0x10000 in the dive table lets the keeper dive one frame earlier
				_index = ( ( p_playerObject0[29] - 39 ) * 5 ) ;

				if ( ( m_goalkeeperDiveTable[_index + 4] & 0x10000 ) != 0 )
				{
					_offset = 1 ;
				}

				if (GameLogic.m_matchPeriod == 4)
				{
					if (p_playerObject0[29] != 39)
					{
						_offset -= 4    ;
					}
				}

			}
			if (_time + _offset <= _threshold)
			{
				playerSetState(p_playerObject0, 0, 0, p_playerObject0[29]);

			}
		}


		return _status;
	}


	/**
	 * The player turns on the spot with the ball, rolling it backwards, and then dribbles on.
	 *
	 * @param p_playerObject0
	 */
	public static final boolean playerUpdateStateStationary180(int[] p_playerObject0, int p_team0)
	{
		ballSetCollision(false);

		p_playerObject0[6]         |= 0x40 ;
		p_playerObject0[22]         = p_playerObject0[56];

		if ( ( GameLogic.m_matchState == 2 ) && ( ballGetLastTouchPlayer() == ( p_playerObject0 ) ) )
		{
			if ( p_playerObject0[59] < 1 )
			{
				ballSetDrawnWithinFrame(p_playerObject0, true);
			}
			else
			{
				ballSetDrawnWithinFrame(p_playerObject0, false);
			}

			int _strength = (int) ( 2048.0 / MainFrame.m_inGameFrameRate ) ;

			m_ballStorage[3] = ( ( DDMath.sin( ( ( p_playerObject0[22] + 128 ) & 0xFF ) ) * _strength ) >> 16 ) ;
			m_ballStorage[4] = ( ( DDMath.cos( ( ( p_playerObject0[22] + 128 ) & 0xFF ) ) * _strength ) >> 16 ) ;

			p_playerObject0[30]--;

			if (p_playerObject0[30] <= 0)
			{
				p_playerObject0[22]        = p_playerObject0[21]         = m_ballStorage[11];
				ballSetAtPlayersFeet(p_playerObject0);

				playerStopRunning(p_playerObject0);

				playerSetState(p_playerObject0, 0, 0, 9);
			}
		}
		else
		{
			playerSetState(p_playerObject0, 0, 0, 0);

			ballSetDrawnWithinFrame(p_playerObject0, false);
			ballSetCollision(true);
		}

		return true;
	}

	/**
	 * The player turns with the ball, drags it back and then runs on with it.
	 *
	 * @param p_playerObject0
	 */
	public static final boolean playerUpdateState180(int[] p_playerObject0, int p_team0)
	{
		int _strength = (int) ( 2585.6 / MainFrame.m_inGameFrameRate ) ;

		if ( ( GameLogic.m_matchState == 2 ) && ( ballGetLastTouchPlayer() == ( p_playerObject0 ) ) )
		{

			if (ballIsCloseEnoughToPlayerForAssumedCollision(p_playerObject0, p_playerObject0[0], p_playerObject0[1], 0))
			{
				ballSetCollision(false);
			}


			p_playerObject0[6]         |= 0x40 ;
			p_playerObject0[22]         = p_playerObject0[56];

			if ( p_playerObject0[30] == ( GameRender.animationGetActionTime(p_playerObject0[60]) ) )
			{
				m_ballStorage[6] &= ~0x80 ;

				if (ballIsCloseEnoughToPlayerForAssumedCollision(p_playerObject0, p_playerObject0[0], p_playerObject0[1], 0))
				{
					m_ballStorage[5] = 0;
					m_ballStorage[2] = 0;

					ballSetDrawnWithinFrame(p_playerObject0, false);
				}
				else
				{
					// The ball was out of reach on the action frame
					p_playerObject0[6] |= 0x800000;
				}

				m_ballStorage[6] |= 0x80 ;
			}

			if ( p_playerObject0[59] == ( GameRender.animationGetTempo(p_playerObject0[60]) * 2 ) )
			{
				if ( ( (p_playerObject0[6]) & 0x800000 ) == 0 )
				{
					m_ballStorage[3] = ( ( DDMath.sin( ( p_playerObject0[22]  ) & 0xFF ) * (GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED >> 2) ) >> 16 ) ;
					m_ballStorage[4] = ( ( DDMath.cos( ( p_playerObject0[22] ) & 0xFF ) * (GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED >> 2) ) >> 16 ) ;

				}

				int _x = ( DDMath.sin(p_playerObject0[22]) * ( 128 ) ) ;
				int _y = ( DDMath.cos(p_playerObject0[22]) * ( 128 ) ) ;
				p_playerObject0[0] += ( _x >> 16 ) ;
				p_playerObject0[1] += ( _y >> 16 ) ;
				GameLogic.m_controller[p_team0].m_controlPlayerMoveTimer = -1;
				playerStopRunning(p_playerObject0);
			}
			else if ( p_playerObject0[59] > ( GameRender.animationGetTempo(p_playerObject0[60]) * 3 ) )
			{
				GameLogic.m_controller[p_team0].m_controlPlayerMoveTimer = p_playerObject0[59] * GameRender.animationGetTempo(48);
				p_playerObject0[23]  = 100 ;
				p_playerObject0[6] |= 0x10000;

				if ( ( (p_playerObject0[6]) & 0x800000 ) == 0 )
				{
					m_ballStorage[3] = ( ( DDMath.sin( ( p_playerObject0[22] + 128 ) & 0xFF ) * _strength ) >> 16 ) ;
					m_ballStorage[4] = ( ( DDMath.cos( ( p_playerObject0[22] + 128 ) & 0xFF ) * _strength ) >> 16 ) ;
				}
			}

			p_playerObject0[30]--;

			if (p_playerObject0[30] <= 0 )
			{
				if ((p_playerObject0[6] & 0x800000) == 0)
				{

					p_playerObject0[22] = p_playerObject0[21]         = m_ballStorage[11];
					playerSetState(p_playerObject0, 0, 0, 9);
					p_playerObject0[6]                        &= ~0x10000;
				}
				else
				{

					playerSetState(p_playerObject0, 0, 0, 34);

				}
			}
		}
		else
		{
			playerSetState(p_playerObject0, 0, 0, 0);

			if ( ( GameFormation.getPlayerType(ballGetLastTouchPlayer()[52]) != 0 ) )
			{
				ballSetDrawnWithinFrame(p_playerObject0, false);
				ballSetCollision(true);
			}
		}

		return true;
	}

	/**
	 * The player chases the loose ball and takes possession when he reaches it.
	 * @param p_playerObject0
	 */
	public static final boolean playerUpdateStateChaseBall(int[] p_playerObject0, int p_team0 )
	{
		boolean     _status             = false;

		if ( ( !ballIsPossessed() && !keeperGrabbedBall() && GameLogic.m_matchState == 2 ) || ( p_playerObject0 == GameLogic.m_quickPlayMomentSetPieceTargetObject && GameLogic.m_quickPlayMomentTriggeredTimer > 0 ) )
		{
			if ( ballIsInTheGoal() == false)
			{
				if (teamGetControlType(p_team0) == 2)
				{
					GameLogic.m_controller[p_team0].setControlPlayer(p_playerObject0);
				}

				// Sets run animations
				playerSelectMovementAnimation(p_playerObject0);

				p_playerObject0[17] = (Trajectory.isBallUnderTrajectoryControl() ? 8 : 4) | 0x40 ;

				if ( ( p_playerObject0[17] & 0x200 ) == 0 && ( ballIsInAPass() == false ) && ( ( p_playerObject0[31] % 100 < 30 ) ) )
				{
					p_playerObject0[17] |= 0x200;
				}
				else
				{
					p_playerObject0[17] |= 0x2000;
				}

				if (p_playerObject0[48] == 0)
				{
					if (projectedBallCollisionWithSpecifiedAnimation(18, p_playerObject0[0], p_playerObject0[1], 0))
					{
						playerSetState(p_playerObject0, 0, 0, 160);
					}
				}
				else
				{
						if ( GameLogic.m_controller[p_team0].m_clearBall == true )
						{
							if (playerCheckPotentialClearenceActions(p_playerObject0, p_team0) == true)
							{
								return _status;
							}
						}
						else
						{
							if (GameLogic.m_controller[p_team0].m_firstTimePass == true)
							{
								if (playerCheckPotentialFirstTimePassingActions(p_playerObject0, p_team0) == true)
								{
									return _status;
								}
							}
						}

						if ( ( ( ballIsCloseEnoughToPlayerForAssumedCollision(p_playerObject0) ) &&
							   ( ( m_ballStorage[2] < 243 ) ) ) ||
							 ( playerHasCollidedWithTheBall(p_playerObject0) ) )
						{
							int[] _lastTouchPlayer          = ballGetLastTouchPlayer()
							;
							int _lastTouchPlayerTeam     = ballGetLastTouchPlayerTeam()
							;

							if (GameLogic.m_possession != _lastTouchPlayerTeam)
							{
								GameLogic.beAProCheckIfBAPStatAchieved(12, _lastTouchPlayer, null);
							}

							if (checkIfChasedBallIsCloseToEdgeOfPitch(p_playerObject0))
							{
								playerStopRunning(p_playerObject0)          ;

								teamSetPossession(p_playerObject0, m_teamStorage[ p_playerObject0[12] ], p_playerObject0[12]);

								GameLogic.m_controller[p_team0].m_controlPlayerMoveTimer = -1;
								m_playerWithBallDribbleSpeed = 0        ;
								p_playerObject0[23]  = 0 ;
								playerSetAnimation(p_playerObject0, 67);
							}
							else
							{
								teamSetPossession(p_playerObject0, m_teamStorage[ p_playerObject0[12] ], p_playerObject0[12]);
							}
						}

					}

					return _status;
				}
				else
				{
						playerSetState(p_playerObject0, 0, 0, 0);

				}
		}
		else
		{
			playerSetState(p_playerObject0, 0, 0, p_playerObject0[29]);

		}

		return true;
	}



	/*
	* Attempt to grab the ball above the head if it is within reach
	*
	* Award the player with a possession.
	*/
	public static final boolean playerUpdateStateGoalKeeperCatchBallAboveHead(int[] p_player, int p_team )
	{
		boolean _status = false;

		p_player[30]--         ;

		if ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) )
		{
			if ( ballIsCloseEnoughToPlayerForAssumedCollision(p_player, p_player[0], p_player[1], p_player[2] + 486 )  )
			{
				// Stop the ball from really moving
				objectResetVelocity(m_ballStorage);

				// Caught the ball
				teamSetPossession(p_player, m_teamStorage[ p_team ], p_team);

				p_player[29] = 29;

			}

			playerStopRunning(p_player);

		}

		if ( p_player[30] == 0 )
		{
			playerSetState(p_player, 0, 0, p_player[29]);
		}

		return _status;
	}


	/*
	* Stationary holding until the timer runs out
	*/
	public static final boolean playerUpdateStateHoldPosition(int[] p_playerObject0, int p_team0)
	{

		boolean _status = false;

		p_playerObject0[30]--         ;


		if ( p_playerObject0[30] <= 0 )
		{
			playerSetState(p_playerObject0, 0, 0, p_playerObject0[29]);
		}

		return _status;
	}




	/*
	* Pass the ball on the action frame of the pass animation to the stored pass target
	*/

	public static final boolean playerUpdateStatePassBall(int[] p_player, int p_team )
	{
		boolean _status = true;

		p_player[30]--         ;


		if ( p_player[30] == GameRender.animationGetActionTime(p_player[60]) )
		{
			int _tick =  m_ballStorage[10];

			if (( m_animationPassTarget != null ) && ((p_player == ballGetLastTouchPlayer()) || (GameLogic.m_controller[p_team].m_firstTimePass == true)) )
			{

				ballSetLastTouchPlayer(p_player);
				GameLogic.m_controller[p_team].m_firstTimePass = false;
				DDDebug.msg( "PASSING: call pass ball from animation pass ball state" );
				passBall(m_ballStorage, m_animationPassTarget, m_animationPassFlags);

				p_player[6] |= 0x40;

				if ( ( m_animationPassFlags & 0x40 ) == 0 )
				{
					if ( m_animationPassTarget != GameLogic.m_setPieceTargetObject)
					{
						if (((m_animationPassFlags & 8) != 0) && Trajectory.isBallUnderTrajectoryControl() && (Trajectory.getTimeToTarget(0) > 10))
						{
							playerSetState( m_animationPassTarget, 0, 0, 183  );
						}
						else
						{

							playerSetState(m_animationPassTarget, 0, 0, 10);

						}
					}

					// Hand human control over to the receiver
					if (	(teamGetControlType( p_team ) == 2) &&
							( p_player == GameLogic.m_controller[p_team].m_controlPlayer ) &&
							( m_animationPassTarget != GameLogic.m_setPieceTargetObject) )
					{
						GameLogic.m_controller[p_team].setControlPlayer(m_animationPassTarget);

					}
				}
				else
				{
					GameLogic.m_controller[p_team].setControlPlayer(null);

				}
			}

		}

		if ( p_player[30] == 0 )
		{
			playerSetState(p_player, 0, 0, p_player[29]);

			// Ensure that there is link-up with the new control player if the control player is passing
			if (	(teamGetControlType( p_team ) == 2) &&
					( p_player == GameLogic.m_controller[p_team].m_controlPlayer ) &&
					( m_animationPassTarget != GameLogic.m_setPieceTargetObject) )
			{
				GameLogic.m_controller[p_team].setControlPlayer(m_animationPassTarget);

			}

			if ( GameLogic.m_matchNextState != -1 )
			{
				if ( ( GameLogic.m_matchState != 3 ) &&  ( GameLogic.m_matchState != 1 ) )
				{
					GameLogic.setState( GameLogic.m_matchNextState, -1, -1, -1 );
				}
			}
		}

		return _status;
	}


}
