package com.ea.game;

public class GameAI implements GameAIConstants
{
	public static int [][][] m_playerStorage;
	
	public static int [] m_ballStorage;
	
	public static int [] m_passTargetObject;
	
	public static int [] m_playerRunningOntoBall;
	
	public static int [] theOneWhoShoot = null;
	public static int shootingPlayerFrameCnt = 0;
	
	public static final void playerUpdateVelocity(int [] player)
	{
		if (theOneWhoShoot == player)
		{
			shootingPlayerFrameCnt--;
			player[3] >>= 1;
			player[4] >>= 1;
			if (shootingPlayerFrameCnt == 0) theOneWhoShoot = null;
			return;
		}
		
		// The velocity is driven elsewhere while this flag is set
		if ((player[6] & 0x1000) != 0)
			return;
		
		boolean bAccelerate = true;
		int flags = player[17];
		
		// Update player movement
		int nSpeed = player[23];
		int nDesiredSpeed = 0;
		int [] playerData = player;

		if (playerData[9] != 0 && playerData == GameLogic.m_controller[playerData[12]].m_controlPlayer && playerData[28] != 10)	// Manual control
		{
			if (GameLogic.m_controller[playerData[12]].m_controlPlayerMoveTimer < 0 && !GameLogic.m_controller[playerData[12]].m_hcpSprint && (playerData[6] & 0x8000) == 0)
			{
				if (TouchscreenController.m_touchTargetMoveSpeed > 0 && GameLogic.m_matchState == 2)
				{
					nDesiredSpeed = TouchscreenController.m_touchTargetMoveSpeed;
				}
				else 
				{
					if (GameLogic.m_controller[playerData[12]].m_microGame.inProgress())
					{// Test if there is already microgames
						if (nSpeed != 0 && nSpeed < 180)
							nDesiredSpeed = 180;
						else
							bAccelerate = false;
					}
				}
			}
			else
			{
				if (flags == 0)
					nDesiredSpeed = 0;
				else
					nDesiredSpeed = (flags & 0x200) != 0 ? 360 : 256;
			}
		}

		int nFacingAngle = (flags & 0x1000) != 0 ? player[21] : player[22];

		if ((flags & 0x1f) != 0)
		{
			// A move should be occuring
			if ((flags & 2) != 0)
			{
				player[15] = player[25];
				player[16] = player[26];

				if (player[9] != 0 && GameLogic.m_matchState == 2)
					formationOffsetPlayerMovePosition(player);
			}
			else if ((flags & 4) != 0)
			{
				player[15] = m_ballStorage[0] + m_ballStorage[3] * 0;
				player[16] = m_ballStorage[1] + m_ballStorage[4] * 0;

				if (m_ballStorage[2] > 384)
				{
					GameLogic.ballCalculateFutureBouncePosition();
					
					player[15] = GameLogic.m_ballBouncePositionX;
					player[16] = GameLogic.m_ballBouncePositionY;
				}
			}
			else if ((flags & 8) != 0)
			{
				player[15] = Trajectory.getEndX(0);
				player[16] = Trajectory.getEndY(0);
			}
			else if ((flags & 0x10) != 0)
			{
				player[15] = m_passTargetObject[0];
				player[16] = m_passTargetObject[1];
			}
			{
				int dX			= player[15] - player[0];
				int dY			= player[16] - player[1];
				nFacingAngle	= DDMath.atan(dX, dY);

				if ((flags & 0x2000) != 0)
				{
					nDesiredSpeed = player[23];
				}
				else if ((flags & 0x20) != 0 && player[20] > 0)
				{
					int nRunTime = player[20]--;

					flags |= 0x40;

					int nDist = dX * dX + dY * dY;
					int speed2 = playerEstimatePotentialMoveDist(player, nFacingAngle, nRunTime, 256);
					int speed = playerEstimatePotentialMoveDist(player, nFacingAngle, nRunTime, 180);

					if (nDist > speed2*speed2)
					{
						nDesiredSpeed = 360;
					}
					else if (nDist > speed*speed)
					{
						if(playerData[28] != 93)
						{
							nDesiredSpeed = 256;
						}
						else
						{
							nDesiredSpeed = 360;
						}
					}
					else
					{
						nDesiredSpeed = 0;
					}
				}
				else if (playerMoveTargetReached(playerData, (flags & 0x800) != 0 ? 16384 : 65536))
				{
					bAccelerate = false;

					// We've reached the move target, so stop now!
					playerData[0] = playerData[15];
					playerData[1] = playerData[16];

					playerData[23] = 0;
				}
				else if (!playerIsSprinting(playerData) && playerMoveTargetReached(playerData, 1179648))
				{
					nDesiredSpeed = 180;
					
					if(playerData[28] == 71)
					{
						nDesiredSpeed = 180;
					}
				}
				else
				{
					nDesiredSpeed = playerIsSprinting(playerData) ? 360 : 256;

					if(playerData[28] == 71)
					{
						nDesiredSpeed = 180;
					}
				}
				
				if ((flags & 0x40) != 0)
				{
					player[22] = nFacingAngle;
					player[21] = nFacingAngle;
				}
				else if ((flags & 0x20) != 0)
				{
					player[21] = nFacingAngle;
				}
				else
				{
					player[21] = nFacingAngle;
					nFacingAngle = player[22];
				}
			}
		}

		if (bAccelerate && player[28] != 9 && player[28] != 138 && player[28] != 139)
			player[23] = playerUpdateCurrentSpeed(XMLMenuSystem.getSprintControlType(playerData) == 0, player[23], nDesiredSpeed, player[42]);

		nSpeed = playerCalculateRunSpeed(player) * player[23];
		nSpeed >>= 8;
		
		if (GameLogic.m_matchState != 2)
		{
			if (nSpeed != 0 && (flags & 0x2000) == 0)
				nSpeed = GameLogic.ABSOLUTE_SPEED_RUN_ONTO_PITCH;
		}
		else
		{
			if ((flags & 0x80) != 0)
			{
				int nFrames = 3 * MainFrame.m_inGameFrameRate;
				nSpeed = (player[36] * 256)/nFrames + 256;
			}
			else if ((flags & 0x400) != 0)
			{
				nSpeed = 393;
			}
			if(player[28] == 9)
			{				
				nSpeed = (nSpeed * 200)>>8;
			}
		}

		if ((playerData[6] & 0x10000) != 0)
		{
			nFacingAngle += 128;
		}

		nFacingAngle &= 255;

		player[3] = DDMath.sin(nFacingAngle) * nSpeed  >> 16;
		player[4] = DDMath.cos(nFacingAngle) * nSpeed  >> 16;
	}

	public static final void playerUpdateDirection(int [] player)
	{
		if ((player[21] & 255) != (player[22] & 255))
		{
			if (player[28] == 9 ||
					player[28] == 138 ||
					player[28] == 139 ||
					player[28] == 10 ||
					player[28] == 96 ||
					player[28] == 90 ||
					player[28] == 25 ||
					player[28] == 24 ||
					player[28] == 0 ||
					player[28] == 91 ||
					player[28] == 59 ||
					player[28] == 12 ||
					player[28] == 86	)
			{
				return;
			}

			int nAngularDist = DDMath.calcTurnAngle(player[22], player[21]);

			int nDirection = (nAngularDist > 0 ? 1 : -1);

			int max_turn = player[41];
			if ((player[17] & 0x200) != 0)
			{
				max_turn >>= 1;
			}
			else
			{
				if (player[23] < 180)
				{
					max_turn += 32;					
				}
			}

			if (nAngularDist < 0)
				nAngularDist = -nAngularDist;
			
			if (nAngularDist > 128)
				nAngularDist = 255 - nAngularDist;

			if (nAngularDist < max_turn)
			{
				// We can turn all the way to the direction now, so lets lock it!
				max_turn = nAngularDist;
			}
			else if (nAngularDist > 50)
			{
				player[23] = DDMath.max(player[23] - 12, 64);
			}

			// Update direction
			player[22] += nDirection * max_turn;
			player[22] &= 255;
		}
	}

	public static final void playerUpdatePosition(int [] player)
	{
		player[0] += player[3];
		player[1] += player[4];
		player[2] += player[5];

		// only fall back down if the player is above ground
		if (player[2] > 0)
			player[5] -= GameLogic.GRAVITY_PER_FRAME;
		else if (player[2] < 0)
		{
			player[5] = 0;
			player[2] = 0;
		}
	}

	public static final boolean playerHasAbilityToPerformDivingHeader(int [] player)
	{
		if (player[51] > 45)
		{
			return true;
		}
		
		return false;
	}

	public static final boolean playerHasAbilityToPerformOverHeadKick(int [] player)
	{
		if (player[51] > 60)
		{
			return true;
		}
		
		return false;
	}

	private final static void playerSetMoveTargetPosition(int [] playerData, int x, int y)
	{
		// clamp to pitch, lets not have the player running into the crowd
		if (x >= 0 && y >= 0 && x <= 24622 && y <= 32015 ||
				GameLogic.m_matchState == 6 ||
				GameLogic.m_matchState == 9 ||
				GameLogic.m_matchState == 5 ||
				GameLogic.m_matchState == 18)
		{
			playerData[15] = x;
			playerData[16] = y;
		}
	}
	
	public final static boolean playerMoveTargetReached(int[] playerData)
	{
		return playerMoveTargetReached(playerData, (playerData[17] & 0x800) != 0 ? 16384 : 65536);
	}
	
	public final static boolean playerMoveTargetReached(int[] playerData, int radius)
	{
		if ((playerData[17] & 0x100) == 0)
		{
			int dX = playerData[15] - playerData[0];
			int dY = playerData[16] - playerData[1];
			
			// Keep falling thru if we havent reached the target
			if ((dX * dX + dY * dY) <= radius)
				return true;
		}
		return false;
	}
	
	public static final int playerCalculateRunSpeed(int [] player)
	{
		if (GameLogic.m_gameMode == 5)
			return 93;

		// Linear map, with 0 == 0.75 of max run speed, and 100 = max run speed
		int nRunSpeed = player[47];
		int nQuarter = nRunSpeed >> 2;
		return (nRunSpeed - nQuarter + (player[79] * nQuarter / 25600)) * 320 >> 8;
	}

	public static final void playerWaitToReceivePass(int [] player)
	{
		player[21] = player[35];
		player[22] = player[35];

		if (GameAI.teamGetControlType(player[12]) == 2)
		{
			GameAI.ballSetDribbleDirection(player[35]);
		}
		else
		{
			GameAI.ballSetDribbleDirection(player[14]);
		}

		int angle = DDMath.calcTurnAngle(player[35], m_ballStorage[11]);

		if (DDMath.abs(angle) < 64)
		{
			player[21] = m_ballStorage[11];
		}
		else
		{
			player[21] = player[35] + (angle > 0 ? 64 : -64);
		}
	}

	private final static int playerUpdateCurrentSpeed(boolean bSprintControlPlayerPref, int nCurrentSpeed, int nDesiredSpeed, int nAcceleration)
	{
		int nSlowdownSpeed = 45;
		int nAccelerateRatio = 256;
		
		if (nCurrentSpeed < nDesiredSpeed)
		{
			nCurrentSpeed = DDMath.min(nCurrentSpeed + (nAcceleration*nAccelerateRatio  >> 8), nDesiredSpeed);
		}
		else if (nCurrentSpeed > nDesiredSpeed)
		{
			nCurrentSpeed = DDMath.max(nCurrentSpeed - nSlowdownSpeed, nDesiredSpeed);
		}
		
		return nCurrentSpeed;
	}

 	public static final boolean playerIsMoving(int [] playerData)
	{
		return playerData[3] != 0 || playerData[4] != 0; 
	}

	public static final boolean playerIsSprinting(int [] playerData)
	{
		return (playerData[17] & 0x200) != 0; 
	}

	public static final void playerFaceBall(int [] player)
	{
		player[22] = player[35];
		player[21] = player[35];
	}

    public static final boolean playerHasCollidedWithTheBall(int [] playerData)
	{
		return (playerData[6] & 0x20) != 0; 
	}
	
	public static final void playerStopRunning(int [] player)
	{
		GameAI.objectResetVelocity(player);
		
	   	player[17] = 0;
	   	player[23] = 0;
	}

	public static final void objectSetPosition(int [] object, int nX, int nY, int nZ)
	{
		object[0] = nX;
		object[1] = nY;
		object[2] = nZ;
	}

	public static final void playerRunToBallPosition(int [] player)
	{
		player[17] |= 4;
	}

	public static final void playerRunToMovePosition(int [] player)
	{
		player[17] |= 1;
	}
    
	public static final void playerSprintToMovePosition(int [] player)
	{
		player[17] |= 0x201;
	}
	
	public static final void playerRunToFormationPosition(int [] player)
	{
		player[17] |= 2;
		playerSetMoveTargetPosition(player, player[25], player[26]);
	}

	public static final void playerSprintToFormationPosition(int [] player)
	{
		player[17] |= 2;
		player[17] |= 0x200;
		playerSetMoveTargetPosition(player, player[25], player[26]);
	}

	public static final void playerRunAtSetSpeed(int [] player, int speed)
	{
		player[17] |= 0x2000;
		player[23] = speed;
	}
	
	public static final void playerRunUsingPreciseTarget(int [] player)
	{
		player[17] |= 0x800;
	}

	// Returns true if there is a collision
	public static final boolean playerCheckPotentialRunningShootActions(int[] playerData, int nControlledTeamID)
	{
		int nDistSqrd = DDMath.calcHorizontalDistSquared(playerData, playerData[18], playerData[19]);

		if (GameLogic.isObjectIn18YardBox(playerData, teamGetPitchSide(nControlledTeamID ^ 1)) && nDistSqrd < 600000)
		{
			if (!checkIfDefensiveHeaderHasJustHappened(playerData))
			{
				if (playerHasAbilityToPerformDivingHeader(playerData) && m_passTargetObject[2] == 256)
				{
					if (projectedBallCollisionWithSpecifiedAnimation(23, playerData[18] , playerData[19], 256))
					{
						playerSetState(playerData, 0, 0, 92);
						GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
		
						m_playerRunningOntoBall = null;
		
						return true;
					}
				}
				else if (playerHasAbilityToPerformOverHeadKick(playerData) && m_passTargetObject[2] == 486)
				{
					if (projectedBallCollisionWithSpecifiedAnimation(20, playerData[18] , playerData[19], 486))
					{
						playerSetState(playerData, 0, 0, 96);
						GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
		
						m_playerRunningOntoBall = null;
		
						return true;
					}
				}
				else
				{
					if (projectedBallCollisionWithSpecifiedAnimation(34, playerData[18], playerData[19], 486))
					{
						playerSetState(playerData, 0, 0, 161);
						GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
		
						m_playerRunningOntoBall = null;
		
						return true;
					}
				}
			}
		}

		if (projectedBallCollisionWithSpecifiedAnimation(21, playerData[18] , playerData[19], 128))
		{
			playerSetState(playerData, 0, 0, 77);
			GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
			GameLogic.m_controller[nControlledTeamID].m_shootBall = false;

			m_playerRunningOntoBall = null;

			return true;
		}
		
		return false;
	}

	// Same as above method, but for standing players.
	public static final boolean playerCheckPotentialStandingShootActions(int [] playerData, int nControlledTeamID)
	{
		if (GameLogic.isObjectIn18YardBox(playerData, teamGetPitchSide(nControlledTeamID ^ 1)))
		{
			if (playerHasAbilityToPerformDivingHeader(playerData)
					&& projectedBallCollisionWithSpecifiedAnimation(23, playerData[18] , playerData[19], 256))
			{
				playerSetState(playerData, playerData[18], playerData[19], 92);
				GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
			
				m_playerRunningOntoBall = null;
	
				return true;
			}
			
			if (playerHasAbilityToPerformOverHeadKick(playerData)
					&& projectedBallCollisionWithSpecifiedAnimation(20, playerData[18] , playerData[19], 486))
			{
				playerSetState(playerData, 0, 0, 96);
				GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
				
				m_playerRunningOntoBall = null;
				
				return true;
			}
			
			if (projectedBallCollisionWithSpecifiedAnimation(15, playerData[18] , playerData[19], 486))
			{
				playerSetState(playerData, 0, 0, 66);
				GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
				GameLogic.m_controller[nControlledTeamID].m_shootBall = false;
				
				m_playerRunningOntoBall = null;
				
				return true;
			}
		}
		
		if (projectedBallCollisionWithSpecifiedAnimation(21, playerData[18], playerData[19], 128))
		{
			playerSetState(playerData, 0, 0, 77);
			GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;
			GameLogic.m_controller[nControlledTeamID].m_shootBall = false;

			m_playerRunningOntoBall = null;

			return true;
		}

		return false;
	}
	
	
	public static final boolean playerCheckPotentialHeadedClearance(int [] playerData, int nControlledTeamID)
	{
		if (GameLogic.isDefensiveHeaderAllowed(nControlledTeamID))
		{
			boolean human = false;
			if(teamGetControlType(playerData[12]) == 2)
			{
				human = true;
				if(!GameLogic.m_controller[nControlledTeamID].m_defensiveHeaderClearance)
				{
					return false;
				}
			}
			
			if (projectedBallCollisionWithDefensiveHeaderAnimation(human, playerData[0] , playerData[1], 486))
			{
				int nDistToBall = DDMath.calcHorizontalDistSquared(playerData, ballGetLastTouchPlayer());
				int nDistThreshold = ballIsInAShot() && GameLogic.m_shootingPlayerShotType != 4 ? 10000000 : 6000000;

				if (nDistToBall < nDistThreshold)
				{
					// The ball is too close, and we need it to move for this collision.
					// This will be generated by another collision when the ball moves.
					return false;
				}
				
				playerSetState(playerData, 0, 0, 194);
				GameLogic.m_controller[nControlledTeamID].m_defensiveHeaderClearance = false;
				GameLogic.m_controller[nControlledTeamID].m_clearBall = false;
				GameLogic.m_controller[nControlledTeamID].m_aerialSpecial = false;

				m_playerRunningOntoBall = null;

				return true;
			}
		}
		
		return false;
	}
	
	public static final boolean playerCheckPotentialControlActions(int [] playerData, int nControlledTeamID)
	{
		if (projectedBallCollisionWithSpecifiedAnimation(1, playerData[0], playerData[1], 320))
		{
			// Control
			playerSetState(playerData, 0, 0, 170);
			
			if(playerData[9] != 0)
			{
				if(GameLogic.m_controller[nControlledTeamID].m_shootBall && !checkIfDefensiveHeaderHasJustHappened(playerData))
				{// Pre-empt a shot comming
					playerData[29] = 77;
				}
			}
			
			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(82, playerData[0], playerData[1], 486))
		{
			// Control standing
			playerSetState(playerData, 0, 0, 169);
			
			if(playerData[9] != 0)
			{
				if(GameLogic.m_controller[nControlledTeamID].m_shootBall)
				{// Pre-empt a shot comming
					playerData[29] = 77;
				}
			}
			
			return true;
		}
		
		return false;
	}

	public static final boolean playerCheckPotentialFirstTimePassingActions(int [] playerData, int nControlledTeamID)
	{
		if (projectedBallCollisionWithSpecifiedAnimation(15, playerData[0], playerData[1], 638))
		{
			// Head to pass target
			playerUpdatePassTargetsHeader(playerData);
			playerSetState(playerData, 0, 0, 165);
			
			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(15, playerData[0], playerData[1], 486))
		{
			// Head to pass target
			playerUpdatePassTargetsHeader(playerData);
			playerSetState(playerData, 0, 0, 165);

			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(21, playerData[0], playerData[1], 128))
		{
			playerSetState(playerData, 0, 0, 164);

			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(17, playerData[0], playerData[1], 0))
		{
			playerSetState(playerData, 0, 0, 163);
			
			return true;
		}

		return false;
	}
	
	public static final boolean playerCheckPotentialClearenceActions(int[] playerData, int nControlledTeamID)
	{
		if (projectedBallCollisionWithSpecifiedAnimation(15, playerData[0], playerData[1], 486))
		{
			// Heading clearence
			playerSetState(playerData, 0, 0, 167);
			
			GameLogic.m_controller[nControlledTeamID].m_clearBall = false;

			return true;
		}

		if (projectedBallCollisionWithSpecifiedAnimation(18, playerData[0], playerData[1], 0))
		{																	
			// Lf side foot clearence
			playerSetState(playerData, 0, 0, 166);

			GameLogic.m_controller[nControlledTeamID].m_clearBall = false;

			return true;
		}

		return false;
	}
	
	public static final boolean isOppositionPlayerCloseAhead(int [] playerData)
	{
		if (GameLogic.m_gameMode == 2)
			return false;
		
		for (int idx=1; idx<11; idx++)
		{
			int [] opposingPlayer = m_playerStorage[playerData[12] ^ 1][idx];
			
			int playerRadius = opposingPlayer[36] << 8;

			if (playerRadius < 1280)
			{
				int oppositionDirection = opposingPlayer[35] + 128;

				oppositionDirection &= 255;

				if (DDMath.CalcModDifference(playerData[22], oppositionDirection) < 21)
				{
					return true;
				}
			}
		}

		return false;
	}
	
	public static final boolean isPlayerValidCrossingTarget(int [] playerData, int [] crossReceiver)
	{
		int nPitchSide = playerData[1] < 16007 ? 0 : 1;
		boolean bOk = GameLogic.isObjectIn18YardBox(crossReceiver, nPitchSide);
		
		int xOffset = crossReceiver[0] < 12311 ? 5632 : 9262;
		int yOffset = nPitchSide == 0 ? 1536 : 25103;
		bOk |= DDMath.rectangleContainsPoint(crossReceiver[0], crossReceiver[1], xOffset, yOffset, 9728, 21 << 8);
		
		return bOk;
	}

	// Returns true if the opposition keeper, seen from the ball, is outside the angle
	// between the two goal posts.
	public static final boolean playerCheckOpenGoal(int [] playerData)
	{
		int nAtkInt = playerData[12];
		int nDefInt = nAtkInt^1;

		int nPitchSide = GameAI.teamGetPitchSide(nAtkInt^1);

		GameLogic.calculateNearFarGoalPostPositions(nPitchSide);

		int nGoalAngleNear, nGoalAngleFar, nKeeperAngle;

		int nBallX = m_ballStorage[0], nBallY = m_ballStorage[1];
		int nGoalPostNear, nGoalPostFar;

		if (GameLogic.m_nearGoalPostX < 12311)
		{
			// Near side is on the left side of the goal.
			nGoalPostNear = GameLogic.m_nearGoalPostX - 640;
			nGoalPostFar  = GameLogic.m_farGoalPostX  + 640;
		}
		else
		{
			// Near side is on the right side of the goal.
			nGoalPostNear = GameLogic.m_nearGoalPostX + 640;
			nGoalPostFar  = GameLogic.m_farGoalPostX  - 640;
		}

		nGoalAngleNear = DDMath.atan(nGoalPostNear - nBallX, GameLogic.m_nearGoalPostY - nBallY);
		nGoalAngleFar  = DDMath.atan(nGoalPostFar  - nBallX, GameLogic.m_farGoalPostY  - nBallY);

		int [] keeper = m_playerStorage[nDefInt][0];
		nKeeperAngle = DDMath.atan(keeper[0] - nBallX, keeper[1] - nBallY);

		int nGoalAngleReward, nGoalDifferenceNear;

		nGoalAngleReward   = nPitchSide == 1 ? 0 : 128;
		nGoalDifferenceNear = DDMath.CalcModDifference(nGoalAngleNear, nGoalAngleReward);

		if (nGoalDifferenceNear > 35)
		{
			// The ball is at too wide an angle to the goal.
			return false;
		}

		int nNearGoalAngle, nFarGoalAngle;

		if ((nPitchSide == 1 && nBallX > 12311) ||
		    (nPitchSide == 0 && nBallX < 12311))
		{
			nNearGoalAngle = nGoalAngleFar;
			nFarGoalAngle  = nGoalAngleNear;
		}
		else
		{
			nNearGoalAngle = nGoalAngleNear;
			nFarGoalAngle  = nGoalAngleFar;
		}

		if (nNearGoalAngle > nFarGoalAngle && DDMath.CalcModDifference(nNearGoalAngle, nFarGoalAngle) > 128)
		{
			int nTemp = nNearGoalAngle;
			nNearGoalAngle = nFarGoalAngle;
			nFarGoalAngle = nTemp;
		}

		if (DDMath.angleRangeCheck(nKeeperAngle, nNearGoalAngle, nFarGoalAngle))
		{
			// The keeper is between the ball and the goal.
			return false;
		}

		return true;
	}

	// Human controlled shooters only: when the keeper has not been positionally beaten and the ball is
	// not close to the goal line, this randomly reports the shot as a cheat.
	public static final boolean playerCheckIfHumanDoingOpenGoalCheat(int [] playerData, int [] oppoGoalie)
	{	
		int nDistFromOppositionCenter;
		int nBallYPos = m_ballStorage[1];

		if (nBallYPos < 16007)
		{
			nDistFromOppositionCenter = m_ballStorage[1];
		}
		else
		{
			nDistFromOppositionCenter = 32015 - m_ballStorage[1];
		}

		if (teamGetControlType(playerData[12]) == 2 && !shootPositionallyBeatenKeeperGoalDistance(playerData, oppoGoalie, 325) && nDistFromOppositionCenter > 9*256 && DDMath.getRandom(0, 100) < 70)
		{
			return true;
		}
		
		return false;
	}
	
	// Sets the player's velocity so that he meets the ball's future position when the animation
	// reaches its action frame, clamped to a safe speed.
	public static final void playerSyncAnimationToBallPosition(int [] playerData, int nLinkOffset, int nLinkHeight)
	{
		int nFrames = GameRender.animationGetFramesUntilAction(playerData[60]);
		GameLogic.ballCalculateFutureBallPosition(nFrames);

		nFrames = DDMath.max(nFrames, 1);

		int nBallX = GameLogic.m_futureBallObject[0] - (DDMath.sin(playerData[22]) * nLinkOffset  >> 16);
		int nBallY = GameLogic.m_futureBallObject[1] - (DDMath.cos(playerData[22]) * nLinkOffset  >> 16);
		int nBallZ = GameLogic.m_futureBallObject[2];

		playerData[3] = (nBallX-playerData[0])/nFrames;
		playerData[4] = (nBallY-playerData[1])/nFrames;

		if(nBallZ-nLinkHeight > 0) {
			playerData[5] = (nBallZ - nLinkHeight)/nFrames;
			playerData[5] += (nFrames * GameLogic.GRAVITY_PER_FRAME) / 2;
		}

		int nSafeSpeed = 1536 / MainFrame.m_inGameFrameRate;

		playerData[6] |= 0x1000;

		playerData[3] = DDMath.min(playerData[3], nSafeSpeed);
		playerData[4] = DDMath.min(playerData[4], nSafeSpeed);
		playerData[5] = DDMath.min(playerData[5], nSafeSpeed);
		
		playerData[3] = DDMath.max(playerData[3], -nSafeSpeed);
		playerData[4] = DDMath.max(playerData[4], -nSafeSpeed);
		playerData[5] = DDMath.max(playerData[5], -nSafeSpeed);
	}
	
	// Returns the opposition player this defender marks, or null
	public static final int [] playerGetMarkTarget(int [] defence)
	{
		if (defence[54] > 0 &&
				defence[54] < 11)
		{
			return m_playerStorage[defence[12] ^ 1][defence[54]];
		}
		else
		{
			return null;
		}
	}
}
