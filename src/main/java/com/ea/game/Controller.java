/*
 * Turns one team's input into per-frame action flags that the match logic reads, and holds helpers
 * shared by every kind of input source. Concrete subclasses fill the flags through update and
 * setupControls; init clears everything, and the reset methods clear narrower groups when
 * possession or the controlled player changes. initPass chooses the pass, through ball or cross
 * flags from a target player's array and trims that array's target slots to match. It also drives
 * the set-piece camera slide and sizes the zones of the shooting and tackling timing bars before
 * each MicroGame update.
 */
package com.ea.game;

public abstract class Controller
{
	public static final int CMD_RIGHT = 0;
	public static final int CMD_DOWN_RIGHT = 1;
	public static final int CMD_DOWN = 2;
	public static final int CMD_DOWN_LEFT = 3;
	public static final int CMD_LEFT = 4;
	public static final int CMD_UP_LEFT = 5;
	public static final int CMD_UP = 6;
	public static final int CMD_UP_RIGHT = 7;
	public static final int CMD_PRIMARY_FIRE = 8;
	public static final int CMD_SECONDARY_FIRE = 9;
	public static final int CMD_STAR = 10;
	public static final int CMD_HASH = 11;
	public static final int NUM_COMMANDS = 12;
	
	public static final int CMD_ACTION_SINGLE_TAP = 0;
	public static final int CMD_ACTION_DOUBLE_TAP = 1;
	public static final int CMD_ACTION_LONG_PRESS = 2;
	public static final int CMD_ACTION_RELEASED = 3;
	
	public final static int SKIPKEYBOUNCETIME = 3;
	/**
	 * Frames counted by updateSkipKey since the last resetSkipKey; setSkipKey only arms the skip
	 * once this passes SKIPKEYBOUNCETIME, so a press held over from the previous screen is
	 * ignored.
	 */
	public int m_skipTime;
	public boolean  	m_skipKey;

	public boolean 		m_blockShoot,
						m_180turn,
						m_aerialSpecial,						
						m_bargePlayer,
						m_buttonThrough,
						m_clearBall,
						m_crossBall,
						m_forceBreakAway,
						m_forcePlayerSelect,
						m_goIntoPause,
						m_gotoSetPieceMenu,
						m_hcpSprint,
						m_kickBallForwards,
						m_longGoalKick,
						m_longPress,
						m_longPressRSK,
						m_longPass,
						m_headerPass,	// header pass for human players
						m_setPieceLongPass,
						m_passBall,
						m_passBallAndRun,
						m_passBallUseAlternateTarget,
						m_passFromFreeKickByAI,		// flag used to determine if the AI can play a free kick short without the button being held
						m_hashBeenPressed,
						m_ishumankey,
						m_quickStop,
						m_shootBall,
						m_skipReplay,
						m_skipToKickOff,
						m_skipToMatchStats,
						m_skipToNextHighlight,
						m_exitMotmScreen,
						m_tappedPass,
						m_throughBall,
						m_triggerStepover,
						m_triggerTurn,
						m_homeInOnBall,
						m_crossBallIntoPenaltyArea, // used during m_crossBall to override cross chances at the last moment
						m_microGameTackle;
	
	public boolean      m_firstTimePass;
	
	public boolean      m_gotoTrainingMenu; // button pressed to goto training menu
	
	public int          m_aiTackleResult;
	public boolean m_movingCameraAlongTheTrajectoryLine;
	public int m_movingCameraAlongTheTrajectoryLineDistanceFromTarget;
	public int m_movingCameraAlongTheTrajectoryLineX;
	public int m_movingCameraAlongTheTrajectoryLineY;
	public int m_movingCameraAlongTheTrajectoryLineTimer;

	public boolean 	m_interrupted;
	public int 		m_hcpSprintTimer, m_throughBallTimer, m_throughBallState;
	public int[] 		m_throughBallTargetShort, m_throughBallTargetLong, m_returningOneTwoPassPlayer, m_playerLastPass,  m_controlPlayer;
	public int m_controlPlayerMoveTimer;
	public int m_controlPlayerMarkingHoldFrames;
	public int m_teamID;
	public int m_joystick;
	public int m_lastJoystickWatchValue;
	public MicroGame m_microGame;
	/**
	 * Package-private hooks that each input source implements; the constructor only stores the
	 * team and creates the MicroGame, so setupControls must run before update is relied on.
	 */
	abstract void setupControls( int teamID );
	 abstract void update( );
	 abstract void updatePlayerSelect( boolean sendAICorrection );
	 abstract boolean assessNeedForPlayerSelect();
	 abstract boolean isFireHeldLongEnoughForTackleMicrogame();
	
	public boolean m_defensiveHeaderClearance;
	public int m_framesSinceDefensiveHeaderTriggered;

	public Controller( int teamID )
	{
		m_teamID = teamID;
		// Created once per controller; init and the reset methods never replace it, so bar state
		// survives them.
		m_microGame = new MicroGame();
	}

	public void setJoystick( int z )
	{
		m_joystick = z;
	}
	
	public void setLastJoystick( int z )
	{
		m_lastJoystickWatchValue = z;
	}
	
	/**
	 * Clears every action flag, timer and held player reference. m_teamID, m_microGame,
	 * m_controlPlayerMarkingHoldFrames and the joystick values are left untouched; resetJoystick
	 * clears the last two.
	 */
	public void init( )
	{
		m_skipKey = false;
		m_skipTime =0;
		
		m_blockShoot = false;
		m_180turn = false;
		m_aerialSpecial = false;
		m_bargePlayer = false;
		m_buttonThrough = false;
		m_clearBall = false;
		m_crossBall = false;
		m_forceBreakAway = false;
		m_forcePlayerSelect = false;
		m_goIntoPause = false;
		m_gotoSetPieceMenu = false;
		m_hcpSprint = false;
		
		m_kickBallForwards = false;
		m_longGoalKick = false;
		m_longPress = false;
		m_longPressRSK = false;
		m_longPass = false;
		m_headerPass = false;
		m_setPieceLongPass = false;
		m_passBall = false;
		m_passBallAndRun = false;
		m_passBallUseAlternateTarget = false;
		m_passFromFreeKickByAI = false;
		m_quickStop = false;
		m_shootBall = false;
		m_skipReplay = false;
		m_skipToKickOff = false;
		m_skipToMatchStats = false;
		m_skipToNextHighlight = false;
		m_exitMotmScreen = false;
		m_tappedPass = false;
		m_throughBall = false;
		
		m_triggerStepover = false;
		m_triggerTurn = false;
		m_homeInOnBall = false;
		
		m_crossBallIntoPenaltyArea = false;
		m_microGameTackle = false;

		m_firstTimePass = false;
		
		m_hashBeenPressed = false;
		m_ishumankey = false;
		
		m_gotoTrainingMenu = false;
		
		m_aiTackleResult = 0;
		
		m_movingCameraAlongTheTrajectoryLine = false;
		m_movingCameraAlongTheTrajectoryLineDistanceFromTarget = 0;
		m_movingCameraAlongTheTrajectoryLineX = 0;
		m_movingCameraAlongTheTrajectoryLineY = 0;
		m_movingCameraAlongTheTrajectoryLineTimer = 0;
		
		m_interrupted = false;
		m_hcpSprintTimer = 0;
		m_throughBallTimer = 0;
		m_throughBallState = 0;
		m_throughBallTargetShort = null;
		m_throughBallTargetLong = null;
		m_returningOneTwoPassPlayer = null;
		m_playerLastPass = null;
		m_controlPlayer = null;
		m_controlPlayerMoveTimer = 0;
		
		m_defensiveHeaderClearance = false;
		m_framesSinceDefensiveHeaderTriggered = 0;
	}
	
	/**
	 * Clears the flags for pending ball actions when control moves to another player.
	 * m_passBallAndRun, m_tappedPass, m_passBallUseAlternateTarget, m_triggerStepover and
	 * m_microGameTackle are not cleared here; resetAttackingActions and resetDefensiveActions
	 * cover those.
	 */
	public void resetAllActions( )
	{
		m_180turn = false;
		m_aerialSpecial = false;
		m_bargePlayer = false;
		m_clearBall = false;
		m_crossBall = false;
		
		m_forceBreakAway = false;
		m_forcePlayerSelect = false;
		m_kickBallForwards = false;
		m_longPass = false;
		m_headerPass = false;
		m_setPieceLongPass = false;
		m_passBall = false;
		m_passFromFreeKickByAI = false;
		m_quickStop = false;
		m_shootBall = false;
		m_throughBall = false;
		
		m_triggerTurn = false;
		
		m_firstTimePass = false;
		
		m_homeInOnBall = false;
		m_crossBallIntoPenaltyArea = false;
		m_longGoalKick = false;
		
		m_hcpSprint = false;
		
		m_defensiveHeaderClearance = false;
		m_framesSinceDefensiveHeaderTriggered = 0;

	}
			
	public void resetDefensiveActions( )
	{
		m_clearBall = false;
		m_forcePlayerSelect = false;
		m_hcpSprint = false;
		m_homeInOnBall = false;
		m_microGameTackle = false;
		m_180turn = false;
		m_passBallAndRun = false;
		m_playerLastPass = null;
		m_defensiveHeaderClearance = false;
		m_framesSinceDefensiveHeaderTriggered = 0;
	}
	public void resetAttackingActions( )
	{
		m_180turn = false;
		m_aerialSpecial = false;
		m_bargePlayer = false;
		m_crossBall = false;
		m_forceBreakAway = false;
		m_hcpSprint = false;
		m_kickBallForwards = false;
		m_longPass = false;
		m_headerPass = false;
		m_setPieceLongPass = false;
		m_passBall = false;
		m_passBallAndRun = false;
		m_passBallUseAlternateTarget = false;
		m_passFromFreeKickByAI = false;
		m_quickStop = false;
		m_shootBall = false;
		m_tappedPass = false;
		m_throughBall = false;
		m_triggerStepover = false;
		m_triggerTurn = false;
		m_crossBallIntoPenaltyArea = false;
		m_firstTimePass = false;
		m_homeInOnBall = false;
	}
	
	public void resetJoystick( )
	{
		m_joystick = 0;
		m_lastJoystickWatchValue = 0;
	}
	

	public void resetSkipKey( )
	{
		m_skipKey = false ;
		m_skipTime =0;
	}

	/**
	 * Example: with SKIPKEYBOUNCETIME 3 the fourth updateSkipKey call makes m_skipTime 4, and only
	 * from then does a press register.
	 */
	public void setSkipKey( )
	{
		if ( m_skipTime > SKIPKEYBOUNCETIME )
			m_skipKey = true ;
	}

	
	/**
	 * Consumes the press: a true result also resets the counter, so one press skips once and the
	 * debounce wait starts again.
	 */
	public boolean checkSkipKey( )
	{
		if ( m_skipKey )
		{
			resetSkipKey( );
			return true;
		}
		return false;
	}

	public void updateSkipKey( )
	{
		++m_skipTime ;
	}

	
	public void resetThroughBallTargets( )
	{
		m_throughBallTargetShort = null;
		m_throughBallTargetLong = null;
	}
	
	// Logic for moving the camera along the trajectory line and having it stop at the end.
	public void updateMoveCameraAlongTheTrajectoryLine( )
	{
		int[] target = GameLogic.setPieceGetCurrentTarget( );
		int[] taker = GameLogic.m_setPieceTaker;
		if ( GameLogic.m_setPieceMode == 0 )
		{
			// Mode 0 aims at the stored target object instead of the current set-piece target.
			target = GameLogic.m_setPieceTargetObject;
		}
		int distance = DDMath.calcHorizontalDist( target, taker );
		int angle = DDMath.calcAngle( target, taker );

		if ( m_movingCameraAlongTheTrajectoryLine )
		{
			m_movingCameraAlongTheTrajectoryLineDistanceFromTarget += GameLogic.SET_PIECE_MANUAL_CAMERA_GROUND_SPEED;
			m_movingCameraAlongTheTrajectoryLineTimer = GameLogic.SET_PIECE_MANUAL_CAMERA_PAUSE;
		}
		else
		{
			if ( m_movingCameraAlongTheTrajectoryLineTimer <= 0 )
			{
				m_movingCameraAlongTheTrajectoryLineDistanceFromTarget -= GameLogic.SET_PIECE_MANUAL_CAMERA_GROUND_SPEED;
			}
			else
				m_movingCameraAlongTheTrajectoryLineTimer--;
		}

		// Clamped to 0..distance so the camera never passes the taker or overshoots the target.
		m_movingCameraAlongTheTrajectoryLineDistanceFromTarget = DDMath.min( m_movingCameraAlongTheTrajectoryLineDistanceFromTarget, distance );
		m_movingCameraAlongTheTrajectoryLineDistanceFromTarget = DDMath.max( m_movingCameraAlongTheTrajectoryLineDistanceFromTarget, 0 );

		// The >>16 removes the fixed-point scale of the sin and cos results, leaving pitch units
		// added to the target position.
		m_movingCameraAlongTheTrajectoryLineX = target[ 0 ] + ((DDMath.sin( angle ) * m_movingCameraAlongTheTrajectoryLineDistanceFromTarget) >> 16);
		m_movingCameraAlongTheTrajectoryLineY = target[ 1 ] + ((DDMath.cos( angle ) * m_movingCameraAlongTheTrajectoryLineDistanceFromTarget) >> 16);
	}
	
	public void setControlPlayer( int[] controlPlayer )
	{
		// Compared by reference, so selecting the already controlled player again keeps its flags.
		if ( m_controlPlayer != controlPlayer )
		{
			// if control is being cleared from a player in state 13, send him back to his formation position
			if ( controlPlayer == null
				&& m_controlPlayer != null 
				&& 	m_controlPlayer[ 28 ] == 13 )
					{
					GameAI.playerSetState( m_controlPlayer, 0, 0, 71 );
			}
				
			m_forcePlayerSelect = false;
			// Queued actions survive when control goes to the player running onto the ball, so a
			// pass or shot pressed beforehand still fires.
			if ( controlPlayer != GameAI.m_playerRunningOntoBall )
			{
				resetAllActions( );
			}
			m_controlPlayer = controlPlayer;
		}
	}

	// pass types: 0 plain or through pass, 1 one-two pass, 2 through pass for AI, 3 long pass
	public void initPass( int passType , int[] target )
	{
		
		// The target is the player array that will play the pass; its slots 32 and 33 are read and
		// then rewritten below.
		GameLogic.m_lockPassTargetsPlayer = target;
		
		// index 32 holds the short pass target, index 33 the long pass target
		if ( target[ 32 ] == -1
			&& target[ 33 ] == -1 )
		{
						
			
			// With neither target, the choice is a cross into the box when the angle difference
			// between slots 14 and 22 is under 64 and the ball is in this side's crossing zone,
			// otherwise a forward kick unless hash is held. m_passBallUseAlternateTarget keeps
			// whatever value it already had on this path.
			if ( DDMath.CalcModDifference( target[ 14 ], target[ 22 ] ) < 64 &&
				 GameLogic.isBallInCrossingZone( GameAI.teamGetPitchSide( target[ 12 ] ) ) )
			{
				m_crossBallIntoPenaltyArea = true;
			}
			else
			{
				if ( ! m_hashBeenPressed)
					m_kickBallForwards = true;
			}	
		}
		else
		{
			switch( passType )
			{
			
				case 0: // plain pass or through pass
					if ( target[ 32 ] != -1 &&
						 m_throughBallTargetShort != null )
					{
						// if button tapped, its a through pass UNLESS tacticsselect is set to lobs, this overrides human keys
						m_tappedPass = true;
						if (m_ishumankey)
						{
							// For humans, the passing tactic decides: setting 0, or hash held,
							// makes a through ball; setting 1 without hash makes a plain pass.
							m_throughBall = ( XMLMenuSystem.m_tacticsPassing == 0 || m_hashBeenPressed);
							m_passBall =  ( XMLMenuSystem.m_tacticsPassing == 1 ) && ( !m_hashBeenPressed) ;
						}
						else
							m_throughBall = true;
						
						m_passBallUseAlternateTarget = false;
					}
					else
					if ( target == GameLogic.m_setPieceTaker && GameLogic.m_matchState == 5  )
					{
						// set piece passes
						m_passBall = true;
						m_passBallUseAlternateTarget = false;

					}
					else	
					{
						if ( m_hashBeenPressed )
						{
							GameAI.m_forcePassToSpace = true;
						}
						m_passBall = true;
						m_tappedPass = true;
						m_passBallUseAlternateTarget = false;
					}		
					break;

				case 1: // One two pass
					m_tappedPass = true;
					m_passBallAndRun = true;
					DDDebug.msg( "ONE_TWO_PASSING:\n\n\n\n register one-two pass, sets tapped pass and passballandrun" );
					m_passBallUseAlternateTarget = false;
					break;

				case 2: // through pass for ai's
					if ( target[ 33 ] != -1 )
					{
						m_passBallUseAlternateTarget = true;
					}
					break;

				case 3: // long pass
					m_passBall = true;
					m_longPass = true;
					
					if ( m_throughBallTargetLong != null )
					{
						// through ball should be override of long for ai
						if ( m_ishumankey )
							m_throughBall = ( XMLMenuSystem.m_tacticsPassing == 0 || m_hashBeenPressed );	
						else
							m_throughBall = true;
					}
					// Hash without a through ball falls back in order: an existing short through
					// target, then the long slot, then the short slot, each looked up in the
					// team's player storage by slot 12 and the slot index.
					if ( m_hashBeenPressed && ! m_throughBall )
					{
						if ( m_throughBallTargetShort != null )
						{
							m_throughBall = true;
							m_longPass = false;
							m_tappedPass = true;
						}
						else
						{
							if ( target[ 33 ] != -1 )
							{
								m_throughBall = true;
								int index = target[ 33 ];
								m_throughBallTargetLong = GameAI.m_playerStorage[ target[ 12 ] ][ index ];
							}
							else
							if ( target[ 32 ] != -1 )
							{
								m_throughBall = true;
								m_longPass = false;
								m_tappedPass = true;
								int index = target[ 32 ];
								m_throughBallTargetShort = GameAI.m_playerStorage[ target[ 12 ] ][ index ];
							}
						}
					}
					break;
			} //switch

			// With no short target, the pass is aimed at the alternate (long) target.
			if ( target[ 32 ] == -1 )
			{
				m_passBallUseAlternateTarget = true;
			}

			m_playerLastPass = target;
			
			
		}
		
		// Only one target slot stays set afterwards; the one not chosen is cleared to -1, so later
		// code sees a single target.
		if ( m_passBallUseAlternateTarget )
		{
			target[ 32 ] = -1; 
		}
		else
		{
			target[ 33 ] = -1;
		}

		// A plain pass from the crossing zone during match state 2 is turned into a cross,
		// whichever branch set it.
		if ( m_passBall &&
			 GameLogic.isBallInCrossingZone( GameAI.teamGetPitchSide( GameLogic.m_possession ) ) &&
			 GameLogic.m_matchState == 2 )
		{
			m_crossBall = true;
			m_passBall = false;
		}
	}

	public void microGameUpdate( )
	{
		// Zones are recomputed every frame before the bar update so they follow the players as
		// they move.
		if ( m_microGame.inProgress() == true )
		{
		
			int[] zones = m_microGame.getMarkerRanges();
			// type 1 is the shoot bar, type 0 the tackle bar
			if ( m_microGame.m_type == 1 )
				shootBarUpdateZones( zones );
			else
			if ( m_microGame.m_type == 0 )
				tackleBarUpdateZones( zones );
			
			m_microGame.update();
			}
		}

		public void shootBarUpdateZones( int[] zones )
		{
			// if I've stopped having the ball or I'm no longer in the opponents half
			if ( ( GameLogic.isObjectInOwnHalf( m_teamID, m_microGame.m_playerUsingMicroGame ) && GameLogic.m_matchState != 8 ) || m_microGame.m_playerUsingMicroGame == null )
			{
				m_microGame.cancelMicroGame();
				return;
			}
			// Use the ai method here as we need to know the trajectory at the goal if we're shooting.
			GameLogic.calculateNearFarGoalPostPositions( GameAI.teamGetPitchSide( m_teamID ) ^ 1 );

			// Distance to the near post as a percentage of 19200, kept in 8-bit fixed point so the
			// division does not truncate to zero. Example: 9600 gives (9600 << 8) / 19200 = 128,
			// times 100 is 12800, >> 8 is 50.
			int posPercentage = ( DDMath.calcHorizontalDist( m_microGame.m_playerUsingMicroGame, GameLogic.m_nearGoalPostX, GameLogic.m_nearGoalPostY ) << 8 ) / 19200 * 100 >> 8;

			// This is scaled by half
			int width = m_microGame.m_playerUsingMicroGame[ 38 ] * 50 / 100;

			// Scale the width down if the player is near the goal.
			width = width * ( 100 - posPercentage ) / 100;

			width = width * GameLogic.m_difficultySetttingMicroGameGreenZoneScale / 100;

			if ( GameLogic.m_gameMode == 5 )
				width = DDMath.max( 10, width );
			else
				width = DDMath.max( 20, width );			

			if ( 30 + width > 100 )
				width = 70;

			// These two clamps keep the central band plus a 15-point margin on each side inside
			// 0..100.
			if ( posPercentage + ( width + 15 ) > 100 )
				posPercentage = 100 - ( 15 + width );

			if ( posPercentage - ( width + 15 ) < 0 )
				posPercentage = 15 + width;

			// The bar is written as triples of start, end and zone type: three zones here, the
			// centre one spanning posPercentage plus or minus width.
			zones[ 0 ] = 0;
			zones[ 1 ] = posPercentage - width;
			zones[ 2 ] = 3;
			zones[ 3 ] = posPercentage - width; 
			zones[ 4 ] = posPercentage + width;
			zones[ 5 ] = 2;
			zones[ 6 ] = posPercentage + width;
			zones[ 7 ] = 100;
			zones[ 8 ] = 0;
	}

	public void tackleBarUpdateZones( int[] zones )
	{
		if ( m_controlPlayer != null )
		{
			// Calculate the maximum zone size
		
			int maxPercentage = (100 - DDMath.calcHorizontalDist( m_controlPlayer, GameAI.m_ballStorage ) * 100 / 1024 );

			maxPercentage += m_microGame.m_stat >> 1;
			
			// If the opponent has the ball reduce the maximum zone size by the angle between
			// the opponent and the tackler.
			if ( GameAI.m_playerWithBall != null )
			{
				int opponentAngle = DDMath.calcAngle( GameAI.m_playerWithBall, m_controlPlayer );
				int angleDiff = DDMath.CalcModDifference( GameAI.m_playerWithBall[ 22 ], opponentAngle );

				// Scaled by (180 - angleDiff) / 180 in 8-bit fixed point, so a tackler facing the
				// carrier's heading head-on keeps less of the zone.
				maxPercentage = ( ( maxPercentage << 8 ) / 180 * ( 180 - angleDiff ) ) >> 8;
			}

			// Example: distance 512 gives 50, stat 20 adds 10 for 60; 60 * 74 / 100 = 44 at scale
			// 100, clamped into 1..75.
			maxPercentage = DDMath.min( DDMath.max( ( maxPercentage * 74 / 100 * GameLogic.m_difficultySetttingMicroGameGreenZoneScale / 100 ), 1 ), 75 );

			// Five zones as start, end and type triples, symmetric around 50. With maxPercentage
			// 44 the bounds are 0, 15, 28, 72, 85 and 100, the outer bands each 13 points wide.
			zones[ 0 ] = 0;
			zones[ 1 ] = 50 - maxPercentage / 2 - 13;
			zones[ 2 ] = 0;
			zones[ 3 ] = 50 - maxPercentage / 2 - 13;
			zones[ 4 ] = 50 - maxPercentage / 2;
			zones[ 5 ] = 2;
			zones[ 6 ] = 50 - maxPercentage / 2;

			zones[ 7 ] = 50 + maxPercentage / 2;
			zones[ 8 ] = 1;
			zones[ 9 ] = 50 + maxPercentage / 2;
			zones[ 10 ] = 50 + maxPercentage / 2 + 13;
			zones[ 11 ] = 2;
			zones[ 12 ] = 50 + maxPercentage / 2 + 13;
			zones[ 13 ] = 100;
			zones[ 14 ] = 0;
		}
	}
}
