package com.ea.game;

public class GameAI implements GameAIConstants
{

	public static int m_ballStorage[];	//we have a storage for the ball
	public static short m_teamStorage[][];
	public static int m_idealShotType;
	public static int[] theOneWhoShoot = null;
	public static int shootingPlayerFrameCnt = 0;

	/**
	 * turns the player towards his shot direction and kicks the ball at the action frame.
	 */
	public static final boolean playerUpdateStateShootBall( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[30]--;
		if ( player[22] != player[14] )
		{
			//turn at most 32 angle units per frame
			int iTurn = DDMath.max( DDMath.min( DDMath.calcTurnAngle( player[22], player[14] ), 32 ), -32 );
			player[21] = player[22] += iTurn;
			if ( player[30] <= GameRender.animationGetActionTime( player[60] ) )
			{
			}
		}
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			int iX = player[0];
			int iY = player[1];
			if ( ( m_ballStorage[10] & 1 ) == iTeam && m_ballStorage[10] >> 1 == player[9]
					&& ballIsCloseEnoughToPlayerForAssumedCollision( player, iX, iY, 576 ) )
			{
				ballSetLastTouchPlayer( player );
				int iShotType = shootCalculateShotType( player, iTeam, m_idealShotType );
				shootKickBall( player, shootAim( player, iTeam, iShotType >> 2, iShotType & 3 ) );
				player[6] |= 0x40;
				theOneWhoShoot = player;
				shootingPlayerFrameCnt = 10;
				GameLogic.m_setPieceShotType = false;
			}
			else
				player[29] = 14;
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( teamGetControlType( iTeam ) == 2 )
				GameLogic.m_controller[iTeam].setControlPlayer( null );
		}
		return bHandled;
	}

	/**
	 * runs to the pass line and picks a fitting interception animation.
	 */
	public static final boolean playerUpdateStateInterceptPass( int[] player, int iTeam )
	{
		boolean bHandled = false;
		if ( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			player[21] = player[22] = player[35];
		}
		else
		{
			playerRunToMovePosition( player );
			playerRunAtSetSpeed( player, 256 );
			playerRunUsingPreciseTarget( player );
		}
		playerSelectMovementAnimation( player );
		if ( !ballIsInAPass() )
			playerSetState( player, 0, 0, 0 );

		if ( !playerMoveTargetReached( player ) )
		{
			if ( projectedBallCollisionWithSpecifiedAnimation( 22, player[15], player[16], 0 ) )
			{
				playerSetState( player, player[15], player[16], 175 );
				return bHandled;
			}
			if ( projectedBallCollisionWithSpecifiedAnimation( 77, player[15], player[16], 217 ) )
			{
				playerSetState( player, player[15], player[16], 176 );
				return bHandled;
			}
		}
		if ( projectedBallCollisionWithSpecifiedAnimation( 80, player[15], player[16], 0 ) )
		{
			playerSetState( player, 0, 0, 168 );
			return bHandled;
		}
		if ( projectedBallCollisionWithSpecifiedAnimation( 1, player[15], player[16], 320 ) )
		{
			playerSetState( player, 0, 0, 170 );
			return bHandled;
		}
		if ( projectedBallCollisionWithSpecifiedAnimation( 82, player[15], player[16], 486 ) )
		{
			playerSetState( player, 0, 0, 169 );
			return bHandled;
		}
		if ( playerHasCollidedWithTheBall( player ) )
		{
		}
		return bHandled;
	}

	/**
	 * runs beside the marked opponent or to the ball's bounce position to fight for the ball.
	 */
	public static final boolean playerUpdateStateRunToJostleForTheBall( int[] player, int iTeam )
	{
		int[] markTarget = playerGetMarkTarget( player );
		boolean bHandled = false;
		player[17] = 10241;
		player[23] = 360;
		if ( GameLogic.m_matchState != 2 && GameLogic.m_matchState != 17 )
		{
			playerSetState( player, 0, 0, 0 );
			return bHandled;
		}
		if ( markTarget != null )
		{
			//position on the far side of the opponent, away from the ball
			int iAngle = DDMath.calcAngle( markTarget, m_ballStorage ) + 128 & 0xff;
			player[15] = markTarget[0] + ( DDMath.sin( iAngle ) * 498 >> 16 );
			player[16] = markTarget[1] + ( DDMath.cos( iAngle ) * 498 >> 16 );
			if ( markTarget[28] != 10 )
			{
				playerSetState( player, 0, 0, 0 );
				return bHandled;
			}
		}
		else
		{
			GameLogic.ballCalculateFutureBouncePosition();
			player[15] = GameLogic.m_ballBouncePositionX;
			player[16] = GameLogic.m_ballBouncePositionY;
			if ( ballIsPossessed() )
			{
				playerSetState( player, 0, 0, 0 );
				return bHandled;
			}
		}
		if ( playerMoveTargetReached( player ) )
		{
			player[22] = player[35];
			playerStopRunning( player );
			if ( markTarget != null && Trajectory.isBallUnderTrajectoryControl() && Trajectory.getTimeToTarget( 0 )
					== GameRender.animationGetDuration( 63 ) + GameRender.animationGetFramesUntilAction( 2 ) )
			{
				markTarget[6] &= ~1;
				playerSetState( player, markTarget[0], markTarget[1], 153 );
				return bHandled;
			}
		}
		playerSelectMovementAnimation( player );
		return bHandled;
	}

	/**
	 * waits out the shove, then goes on depending on where the ball comes down.
	 */
	public static final boolean playerUpdateStateShoveOpponentForwards( int[] player, int iTeam )
	{
		if ( --player[30] <= 0 )
		{
			if ( Trajectory.isBallUnderTrajectoryControl() )
			{
				if ( DDMath.calcHorizontalDistSquared( player, Trajectory.getEndX( 0 ), Trajectory.getEndY( 0 ) ) < 1638400 )
					playerSetState( player, 0, 0, 10 );
				else
					playerSetState( player, 0, 0, 0 );
			}
			else
				playerSetState( player, 0, 0, 0 );
		}
		else
		{
			player[22] = player[35];
			playerStopRunning( player );
		}
		return false;
	}

	/**
	 * slide tackle: clears the ball if it is in front of the player at the action frame.
	 */
	public static final boolean playerUpdateStateSlideToInterceptBall( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1000;
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, player[0] + ( DDMath.sin( player[22] ) * 384 >> 16 ),
					player[1] + ( DDMath.cos( player[22] ) * 384 >> 16 ), player[2] ) )
				Clearance( player, iTeam, 0 );
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 34;
		}
		return bHandled;
	}

	/**
	 * runs onto the ball and deflects it in the running direction.
	 */
	public static final boolean playerUpdateStateRunOntoInterception( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1040;
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			int iX = player[0] + ( DDMath.sin( player[22] ) * 256 >> 16 );
			int iY = player[1] + ( DDMath.cos( player[22] ) * 256 >> 16 );
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, iX, iY, player[2] ) )
			{
				m_ballStorage[0] = iX;
				m_ballStorage[1] = iY;
				//keep about 78% of the ball speed
				int iSpeed = ballGetSpeed() * 200 >> 8;
				m_ballStorage[3] = DDMath.sin( player[22] ) * iSpeed >> 16;
				m_ballStorage[4] = DDMath.cos( player[22] ) * iSpeed >> 16;
				Clearance( player, iTeam, 6 );
			}
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 34;
		}
		return bHandled;
	}

	/**
	 * goalkeeper runs to the pass line and picks a catching or diving animation.
	 */
	public static final boolean playerUpdateStateKeeperInterceptPass( int[] player, int iTeam )
	{
		boolean bHandled = false;
		if ( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			player[21] = player[22] = player[35];
		}
		else
		{
			playerRunToMovePosition( player );
			playerRunUsingPreciseTarget( player );
			playerRunAtSetSpeed( player, 360 );
		}
		if ( !ballIsInAPass() )
		{
			playerSetState( player, 0, 0, 26 );
			return bHandled;
		}
		if ( !projectedBallCollisionWithSpecifiedAnimation( 12, player[15], player[16], 716 )
				&& !projectedBallCollisionWithSpecifiedAnimation( 12, player[15], player[16], 563 )
				&& !projectedBallCollisionWithSpecifiedAnimation( 12, player[15], player[16], 409 ) )
		{
			if ( projectedBallCollisionWithSpecifiedAnimation( 54, player[15], player[16], 307 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetDuration( 54 )
						- GameRender.animationGetActionTime( 54 ) );
				player[15] = GameLogic.m_futureBallObject[0];
				player[16] = GameLogic.m_futureBallObject[1];
				playerSetState( player, player[15], player[16], 179 );
				return bHandled;
			}
			if ( projectedBallCollisionWithSpecifiedAnimation( 83, player[15], player[16], 0 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 83 ) );
				player[15] = GameLogic.m_futureBallObject[0];
				player[16] = GameLogic.m_futureBallObject[1];
				playerSetState( player, player[15], player[16], 181 );
				return bHandled;
			}
			return bHandled;
		}
		GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 12 ) );
		playerSetMoveTargetPosition( player, GameLogic.m_futureBallObject[0], GameLogic.m_futureBallObject[1] );
		playerSetState( player, player[15], player[16], 178 );
		return bHandled;
	}

	/**
	 * goalkeeper jumps to the ball height and punches it away at the action frame.
	 */
	public static final boolean playerUpdateStateKeeperPunchBallAway( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1000;
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) + 2 )
		{
			GameLogic.ballCalculateFutureBallPosition( 2 );
			if ( GameLogic.m_futureBallObject[2] > 614 )
				player[5] = ( GameLogic.m_futureBallObject[2] - 614 + 2 * GameLogic.GRAVITY_PER_FRAME ) / 2;
		}
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			player[22] = player[35];
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, player[0] + ( DDMath.sin( player[22] ) * 256 >> 16 ),
					player[1] + ( DDMath.cos( player[22] ) * 256 >> 16 ), player[2] ) )
			{
				ballSetLastTouchPlayer( player );
				Clearance( player, iTeam, 5 );
			}
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 79;
		}
		return bHandled;
	}

	/**
	 * goalkeeper moves into position for a long shot and picks a save animation when it is close.
	 */
	public static final boolean playerUpdateStateGoalKeeperCatchShotFromDistance( int[] player, int iTeam )
	{
		boolean bHandled = false;
		GameLogic.ballCalculateFutureBallPosition( 10 );
		if ( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			playerSetAnimation( player, 5 );
		}
		else
			playerRunToMovePosition( player );

		if ( ballIsPossessed() )
			playerSetState( player, 0, 0, 71 );

		if ( DDMath.calcHorizontalDistSquared( player, player[15], player[16] ) < 6553600 )
		{
			if ( projectedBallCollisionWithSpecifiedAnimation( 53, player[15], player[16], 716 )
					|| projectedBallCollisionWithSpecifiedAnimation( 53, player[15], player[16], 563 )
					|| projectedBallCollisionWithSpecifiedAnimation( 53, player[15], player[16], 409 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 53 ) );
				playerSetMoveTargetPosition( player, GameLogic.m_futureBallObject[0], GameLogic.m_futureBallObject[1] );
				playerSetState( player, player[15], player[16], 189 );
				return bHandled;
			}
			if ( projectedBallCollisionWithSpecifiedAnimation( 54, player[15], player[16], 307 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 54 ) );
				player[15] = GameLogic.m_futureBallObject[0];
				player[16] = GameLogic.m_futureBallObject[1];
				playerSetState( player, player[15], player[16], 179 );
				return bHandled;
			}
			if ( projectedBallCollisionWithSpecifiedAnimation( 83, player[15], player[16], 0 ) )
			{
				GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 83 ) );
				player[15] = GameLogic.m_futureBallObject[0];
				player[16] = GameLogic.m_futureBallObject[1];
				playerSetState( player, player[15], player[16], 181 );
				return bHandled;
			}
		}
		return bHandled;
	}

	/**
	 * goalkeeper catches the ball with the body at the action frame.
	 */
	public static final boolean playerUpdateStateGoalKeeperCatchBallBody( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1000;
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, player[0], player[1], player[2] + 243 ) )
			{
				teamSetPossession( player, m_teamStorage[iTeam], iTeam );
				player[29] = 29;
			}
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
			if ( player[29] == 29 )
			{
				playerStopRunning( player );
				ballSetAtPlayersFeet( player );
				ballSetDrawnWithinFrame( player, true );
				m_ballStorage[2] = 230;
			}
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 79;
		}
		return bHandled;
	}

	/**
	 * goalkeeper catches a low ball in front of him at the action frame.
	 */
	public static final boolean playerUpdateStateGoalKeeperCatchBallLow( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[6] |= 0x1000;
		player[21] = player[22];
		player[17] = 0;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, player[0] + ( DDMath.sin( player[22] ) * 384 >> 16 ),
					player[1] + ( DDMath.cos( player[22] ) * 384 >> 16 ), player[2] + 243 ) )
			{
				teamSetPossession( player, m_teamStorage[iTeam], iTeam );
				player[29] = 29;
			}
		}
		else if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] = player[3] * 200 >> 8;
			player[4] = player[4] * 200 >> 8;
			if ( player[29] == 29 )
			{
				playerStopRunning( player );
				ballSetAtPlayersFeet( player );
				ballSetDrawnWithinFrame( player, true );
			}
		}
		if ( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
			if ( GameLogic.isFreeBallSituation() )
				player[29] = 79;
		}
		return bHandled;
	}

	/**
	 * goalkeeper takes the ball and clears it at the action frame.
	 */
	public static boolean playerUpdateStateGoalKeeperClearance( int[] player, int iTeam )
	{
		boolean bHandled = true;
		player[30]--;
		if ( player[30] == GameRender.animationGetActionTime( player[60] ) )
		{
			int iX = player[0] + ( DDMath.sin( player[22] ) * 256 >> 16 );
			int iY = player[1] + ( DDMath.cos( player[22] ) * 256 >> 16 );
			int iHeight = player[2];
			if ( player[28] == 180 )
				iHeight += 153;
			if ( ballIsCloseEnoughToPlayerForAssumedCollision( player, iX, iY, iHeight ) )
			{
				teamSetPossession( player, m_teamStorage[iTeam], iTeam );
				Clearance( player, iTeam, 1 );
				player[3] >>= 2;
				player[4] >>= 2;
			}
		}
		if ( player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			player[3] >>= 1;
			player[4] >>= 1;
		}
		if ( player[30] <= 0 )
			playerSetState( player, 0, 0, player[29] );
		return bHandled;
	}

	/**
	 * goalkeeper moves under a cross and waits until the ball arrives.
	 */
	public static boolean playerUpdateStateGoalKeeperReceiveCross( int[] player, int iTeam )
	{
		boolean bHandled = false;
		player[6] |= 1;
		player[17] = 193;
		if ( playerMoveTargetReached( player ) )
		{
			player[17] = 2113;
			if ( playerMoveTargetReached( player ) )
			{
				player[3] = 0;
				player[4] = 0;
				player[22] = player[21] = player[35];
			}
		}
		if ( player[30]-- <= 0 )
		{
			int iTimeToTarget = Trajectory.getTimeToTarget( 0 );
			if ( ( m_ballStorage[6] & 8 ) == 0 )
				playerSetState( player, 0, 0, 26 );
			else if ( iTimeToTarget <= 2 )
				playerSetState( player, 0, 0, player[29] );
		}
		return bHandled;
	}

	/**
	 * goalkeeper catches a cross once he touches the ball.
	 */
	public static boolean playerUpdateStateGoalKeeperCatchCross( int[] player, int iTeam )
	{
		boolean bHandled = false;
		player[6] |= 0x1001;
		player[17] = 1089;
		if ( player[29] != 29 && ( player[6] & 0x20 ) != 0 )
		{
			teamSetPossession( player, m_teamStorage[iTeam], iTeam );
			player[29] = 29;
			m_ballStorage[6] |= 0x2000;
			player[6] |= 0x100;
		}
		if ( player[2] == 0 )
			playerSetAnimation( player, 11 );
		else
			player[22] = player[21] = player[35];

		if ( --player[30] <= 0 )
			playerSetState( player, 0, 0, player[29] );
		return bHandled;
	}

	/**
	 * goalkeeper punches a cross away in a random direction around his facing.
	 */
	public static boolean playerUpdateStateGoalKeeperPunchCross( int[] player, int iTeam )
	{
		boolean bHandled = true;
		if ( ( player[6] & 0x20 ) != 0 && ( m_ballStorage[6] & 0x1000 ) != 0 )
		{
			int iAngle = player[14] + DDMath.getRandom() % 32 & 0xff;
			int iMinSpeed = (int) ( 4096.0 / MainFrame.m_inGameFrameRate );
			int iMaxSpeed = (int) ( 6579.2 / MainFrame.m_inGameFrameRate );
			int iSpeed = iMinSpeed + DDMath.getPositiveRandom() % ( iMaxSpeed - iMinSpeed );
			int iSpeedX = DDMath.sin( iAngle ) * iSpeed >> 16;
			int iSpeedY = DDMath.cos( iAngle ) * iSpeed >> 16;
			int iSpeedZ = iSpeed + DDMath.getRandom() % ( iSpeed >> 3 );
			Trajectory.removeFromTrajectory( m_ballStorage, 0 );
			m_ballStorage[3] = iSpeedX;
			m_ballStorage[4] = iSpeedY;
			m_ballStorage[5] = iSpeedZ;
			ballSetToFreeBall();
		}
		player[6] |= 0x1001;
		player[17] = 1089;
		player[22] = player[21] = player[35];
		if ( --player[30] <= 0 )
			playerSetState( player, 0, 0, player[29] );
		return bHandled;
	}

	/**
	 * runs into space for a through ball, then checks offside when the time is up.
	 */
	public static final boolean playerUpdateStateRunReadyForThroughBall( int[] player, int iTeam )
	{
		boolean bHandled = false;
		if ( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			playerFaceBall( player );
		}
		else
		{
			playerRunToMovePosition( player );
			playerRunAtSetSpeed( player, 256 );
			playerRunUsingPreciseTarget( player );
		}
		if ( --player[30] == 0 )
		{
			if ( GameLogic.isPlayerOffside( player ) )
				playerSetState( player, 0, 0, 105 );
			else
				playerSetState( player, 0, 0, 71 );
		}
		return bHandled;
	}

	/**
	 * waits for the failed header animation to finish.
	 */
	public static final boolean playerUpdateStateFailedJumpForHeader( int[] player, int iTeam )
	{
		if ( --player[30] == 0 )
			playerSetState( player, 0, 0, player[29] );
		return false;
	}
}
