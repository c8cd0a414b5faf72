package com.ea.game;

public class GameAI implements GameAIConstants {
	public static int[] m_playerWithBall; 

	public static int[][][]						m_playerStorage;
	public static int[]								m_ballStorage;
	public static short[][]						m_teamStorage;
	
	public static int[]								m_playerRunningOntoBall;
	private static int								m_runOntoBallTimer;
	public static int									m_runOntoBallAction;
	
	public static int freeballcounter=0;
	
	public static final void playersUpdate(){
		m_runOntoBallTimer--;
		
		for(int o=0; o<2; o++){
			int[] closestplayer=null;
			int mindist=Integer.MAX_VALUE;
			for (int i = 0; i < 11; i++) {
				int[] players = m_playerStorage[o][i];
				players[61]++; //INTERNAL_TIMER_FRAME
				
				if(players[49] == 2  && players[28] != 75) {
					continue;
				}
				if((players[6] & 131072) != 0) { 
					if (--players[24] > 0) {
						continue;
					}
					players[6] &= -131073;
				}
				
				//fatigue starts here
				if(GameLogic.m_gameMode == 1 || GameLogic.m_gameMode == 6)
				{
					int fatigueChange;
					if(players[23] < 180)
					{
						fatigueChange = 0;
					}
					else {
						int fatRate = 1*GameLogic.m_fatigueEffect;
						if (players[45] > 80) {
							if (fatRate > 2) {
								fatRate -= 2;
							}
						} else {
							if (players[45] > 60) {
								fatRate--;
							}
						}
						if (fatRate < 1) {
							fatRate = 1;
						}
						fatigueChange=-((fatRate*((players[23]<<8)/360))>>8);
					}
					players[79] += fatigueChange;
					players[79] = DDMath.min(players[79], 25600);
					players[79] = DDMath.max(players[79], 0);
				}
				int gotox=DDMath.min(m_ballStorage[0],24622);  //get the limited x position of the ball
				int gotoy=DDMath.min(m_ballStorage[1],32015);
				
				gotox=DDMath.max(gotox,0); 				//shall not go beyond the left limit
				gotoy=DDMath.max(gotoy,0);				//like above
				int dx=gotox-players[0];
				int dy=gotoy-players[1];
				players[35]=DDMath.atan(dx, dy)&255;		//set player's target direction
				players[36] = DDMath.sqrtRout((dx * dx + dy * dy) >> 16);		//target distance
				
				if(!DDDebug.DEBUG_SCENARIO || GameLogic.debugScenarioGetData(players, 0) != 1 || GameLogic.debugScenarioGetData(players, 5) != 0)
				{
					playerUpdateDirection(players);
					playerUpdateVelocity(players);
					playerUpdatePosition(players);
				}					
				
				boolean playerUpdateState = playerUpdateState(players, m_teamStorage[o], o);
				
				if ( //any other state else than....
				   (players[28] != 3 &&
				    players[28] != 11 &&
				    players[28] != 12 &&
				    players[28] != 81 &&
				    players[28] != 23 &&
						players[28] != 29 &&
						players[28] != 173 &&
						players[28] != 174 &&
						players[28] != 121 &&
						players[28] != 123
						)) {
					
					if ((GameLogic.m_matchState != 15 &&
							GameLogic.m_matchState != 7 &&
							GameLogic.m_matchState != 16 &&
							players[28] != 141 &&
							players[28] != 142 &&
							players[28] != 18 &&
							players[28] != 23 &&
									players[28] != 18 &&
							players[28] != 75
							)){
						
						keepPositionWithinPitch(players);
												
						if (i > 0) {
							if ((players[36] < mindist)  &&		//distance to the ball is small enough ? 
									(players[30] <= 0)) {
								if((ballIsPossessed() && (players != ballGetLastTouchPlayer()))	||					//possession and not the last touched player
								   !ballIsPossessed()){																									//or no possession
										closestplayer=players;		
										mindist=players[36];
									}
								}
							}
					}
					
					if (((players[6] & 64) == 0) && (players[36] < 15)) {
						GameLogic.Object_AddToCollisionList(players, i << 1 | o);
					}
				}
				// an outfield player touching the ball may take possession
				if ((!playerUpdateState)
				    && ((players[6] & 32) != 0)
				    && (i != 0)) {
					if ((GameLogic.m_matchState == 2) &&
							(o != ballGetLastTouchPlayerTeam() || (players == ballGetLastTouchPlayer()) ||
			    			o == ballGetLastTouchPlayerTeam() && ((ballGetLastTouchPlayer())[36] > 2))) {
				    		
								if (ballIsCloseEnoughToPlayerForAssumedCollision(players)) {
				    								    		
										if(GameLogic.m_possession != o)
										{
											GameLogic.beAProCheckIfBAPStatAchieved(12, ballGetLastTouchPlayer(), null);
										}
				    							
										if ((!DDDebug.DEBUG_SCENARIO) || (GameLogic.debugScenarioGetData(players, 0) != 1) || (GameLogic.debugScenarioGetData(players, 6) != 0)) 
										{
											teamSetPossession(players, m_teamStorage[o], o);
										}
								}
							}
						}
						players[6] &= -33;
			}
			if (GameLogic.m_matchPeriod == 4) {
				if (GameLogic.m_matchState == 2) {
					if (GameLogic.isFreeBallSituation()) {
						freeballcounter++;
						
						if (freeballcounter == MainFrame.m_inGameFrameRate * 3) {
							GameLogic.penaltyShootOutUpdateScores(false);
						}
					} else {
						freeballcounter = 0;
					}
				}
			} else if ((closestplayer != null) && (GameLogic.m_matchState == 2)) {
				playerUpdatePassTargets(closestplayer);
				
				if (GameLogic.isFreeBallSituation()) {
					freeballcounter++;
					
					if ((freeballcounter > MainFrame.m_inGameFrameRate) &&
							(closestplayer[28] != 34) && (closestplayer[28] != 13)) {
						for (int idx = 0; idx < 11; idx++) {
							int[] players = m_playerStorage[o][idx];
							if (players[28] == 34) {
								playerSetState(players, 0, 0, 0);
							}
						}
						playerSetState(closestplayer, 0, 0, 34);
					}
				} else {
					freeballcounter = 0;
				}
			}
		}
	}
	private static final void playerTriggerBallAction(int[] player, int playerTeam, int ballAction) {
		if (GameLogic.m_controller[playerTeam].m_180turn) {
			playerTriggerBallAction180Turn(player, playerTeam, ballAction);
		} else {
			if (GameLogic.m_controller[playerTeam].m_crossBallIntoPenaltyArea) {
				playerTriggerBallActionCrossBallIntoPenaltyArea(player, playerTeam, ballAction);
			} else {
				if ((!GameLogic.m_controller[playerTeam].m_passBall) && (!GameLogic.m_controller[playerTeam].m_throughBall)
							&& ((m_runOntoBallAction != 3) || (m_runOntoBallTimer <= 0) || (player != m_playerRunningOntoBall))) 
				{
					if ((!GameLogic.m_controller[playerTeam].m_crossBall) 
							&& ((m_runOntoBallAction != 2) || (m_runOntoBallTimer <= 0) || (player != m_playerRunningOntoBall))) {
						if ((!GameLogic.m_controller[playerTeam].m_clearBall) 
								&& ((m_runOntoBallAction != 1) || (m_runOntoBallTimer <= 0) || (player != m_playerRunningOntoBall))) {
							if (GameLogic.m_controller[playerTeam].m_kickBallForwards) {
								playerTriggerBallActionKickBallForwards(player, playerTeam, ballAction);
							} else {
								if ((!GameLogic.m_controller[playerTeam].m_shootBall) 
										&& ((m_runOntoBallAction != 0) || (m_runOntoBallTimer <= 0) || (player != m_playerRunningOntoBall))) {
									dribbleBall(player, ballAction);
								} else {
									playerTriggerBallActionShootBall(player, playerTeam, ballAction);
								}
							}
						} else {
							playerTriggerBallActionClearBall(player, playerTeam, ballAction);
						}
					} else {
						playerTriggerBallActionCrossBall(player, playerTeam, ballAction);
					}
				} else {
					playerTriggerBallActionPassBallOrThroughBall(player, playerTeam, ballAction);
				}
			}
		}
	}
	
	private static final void playerTriggerBallAction180Turn(int[] player, int playerTeam, int ballAction) {
		if (player[23] != 0) {
			playerSetState(player, 0, 0, 32);
		} else {
			playerSetState(player, 0, 0, 140);
		}
		GameLogic.m_controller[playerTeam].m_180turn = false;
	}
	
	private static final void playerTriggerBallActionCrossBallIntoPenaltyArea(int[] player, int playerTeam, int ballAction) {
		GameLogic.m_controller[playerTeam].m_crossBallIntoPenaltyArea = false;
		GameLogic.m_controller[playerTeam].m_crossBall = false;
		playerSetState(player, 12311, teamGetPitchSide(playerTeam) == 0 ? 28926 : 3089, 172);
	}

	private static final void playerTriggerBallActionPassBallOrThroughBall(int[] player, int playerTeam, int ballAction) {
		int passFlags = 0;
		if (GameLogic.m_controller[playerTeam].m_throughBall) {
			passFlags = 0;
		}
		int[] passTarget;
		if (GameLogic.m_controller[playerTeam].m_longPass) {
			passTarget = getPassTargetAlternate(player);
			if (passTarget == null) {
				passTarget = getPassTarget(player);
			}
		} else {
			passTarget = getPassTarget(player);
			if (passTarget == null) {
				passTarget = getPassTargetAlternate(player);
			}
			// target too far away for a short pass: look for a closer one
			if ((passTarget != null) && (passTarget[36] > 50)) {
				playerUpdatePassTargetsForShortPass(player);
				passTarget = getPassTarget(player);
				if (passTarget == null) {
					passTarget = getPassTargetAlternate(player);
				}
			}
		}
		int turnAngle = 1;
		if ((player != null) && (passTarget != null)) {
			turnAngle = DDMath.calcTurnAngle(player[22], DDMath.calcAngle(player, passTarget));
		}
		if (DDMath.abs(turnAngle) > 32) {
			// turn towards the target first, at most 32 at a time
			int restrictedTurn = DDMath.restrictRange(turnAngle, -32, 32);
			m_ballStorage[11] += restrictedTurn;
			m_ballStorage[11] &= 255;
			player[22] = m_ballStorage[11];
			dribbleBall(player, player[22]);
			player[30]++;
		} else {
			m_playerStorage[playerTeam][player[9]][62]++;
			m_teamStorage[playerTeam][16]++;
			int animationFlags;
			if (GameLogic.m_controller[playerTeam].m_longPass && (player[33] != 0)
					&& (GameLogic.m_controller[playerTeam].m_microGame.m_markerPosition > 50)) {
				if (GameLogic.isBallInCrossingZone(teamGetPitchSide(playerTeam))) {
					passFlags |= 32;
				}
				animationFlags = passFlags | 4;
			} else {
				animationFlags = passFlags | 1;
			}
			if (GameLogic.m_controller[playerTeam].m_returningOneTwoPassPlayer == passTarget) {
				animationFlags |= 16;
			}
			GameLogic.m_controller[playerTeam].m_returningOneTwoPassPlayer = null;
			if (GameLogic.m_controller[playerTeam].m_throughBall) {
				animationFlags |= 8;
			}
			AnimatePass(player, passTarget, animationFlags, -1);
			GameLogic.m_controller[playerTeam].m_passBall = false;
			GameLogic.m_controller[playerTeam].m_crossBall = false;
			GameLogic.m_controller[playerTeam].m_throughBall = false;
			m_playerRunningOntoBall = null;
			if (GameLogic.m_controller[playerTeam].m_passBallAndRun) {
				DDDebug.msg("ONE_TWO_PASSING: This player is passing the ball then he's going to run ready for the one-two");
				player[29] = 119;
				GameLogic.m_controller[playerTeam].m_returningOneTwoPassPlayer = passTarget;
				GameLogic.m_controller[playerTeam].m_passBallAndRun = false;
			}
		}
	}

	private static final void playerTriggerBallActionCrossBall(int[] player, int playerTeam, int ballAction) {
		int[] crossTarget = null;
		boolean noCrossTarget = false;
		m_playerStorage[playerTeam][player[9]][62]++;
		GameLogic.beAProCheckIfBAPStatAchieved(1, m_playerStorage[playerTeam][player[9]], null);
		int crossFlags = 32;
		boolean foundCrossTarget = false;
		if (GameLogic.m_controller[playerTeam].m_longPass) {
			crossTarget = playerUpdatePassTargetsCross(player, playerTeam);
			if (crossTarget != null) {
				foundCrossTarget = true;
			}
		}
		if (!foundCrossTarget) {
			if (getPassTargetAlternate(player) != null) {
				crossTarget = getPassTargetAlternate(player);
				noCrossTarget = false;
			} else if (getPassTarget(player) != null) {
				crossTarget = getPassTarget(player);
				noCrossTarget = false;
			} else {
				noCrossTarget = true;
			}
		}
		int animationFlags;
		if (!noCrossTarget) {
			int distX = crossTarget[0] - player[0];
			int distY = crossTarget[1] - player[1];
			// a close target gets a normal pass instead of a cross
			if (distX * distX + distY * distY < 6553600) {
				animationFlags = 1;
			} else {
				animationFlags = crossFlags | chooseHeaderVolleyOrOverheadKick(crossTarget);
			}
		} else {
			animationFlags = keeperInterceptCross(playerTeam ^ 1, false);
			crossTarget = GameLogic.m_setPieceTargetObject;
		}
		AnimatePass(player, crossTarget, animationFlags, -1);
		GameLogic.m_controller[playerTeam].m_crossBall = false;
		m_playerRunningOntoBall = null;
		if ((teamGetControlType(playerTeam) == 0) && (crossTarget != GameLogic.m_setPieceTargetObject) && ((animationFlags & 32) != 0)) {
			setupRunOntoBall(crossTarget, 5);
		}
	}

	private static final void playerTriggerBallActionClearBall(int[] player, int playerTeam, int ballAction) {
		player[21] = player[22] = player[14];
		ballSetDribbleDirection(player[22]);
		playerSetAnimation(player, 18);
		Clearance(player, playerTeam, 2);
		playerSetState(player, 0, 0, 67);
		m_playerRunningOntoBall = null;
	}

	private static final void playerTriggerBallActionKickBallForwards(int[] player, int playerTeam, int ballAction) {
		kickBallForwards(player);
	}

	private static final void playerTriggerBallActionShootBall(int[] player, int playerTeam, int ballAction) {
		if ((m_runOntoBallAction == 0) && (m_runOntoBallTimer > 0) && (player == m_playerRunningOntoBall)) {
		}
		AnimateShot(player);
		GameLogic.m_controller[playerTeam].m_shootBall = false;
		m_playerRunningOntoBall = null;
	}

	private static final int playerGetMarkPlayerWithBallMarkTimer(int[] player) {
		switch (player[52]){//zonal position
			case 1 :
			case 5 :
				return GameLogic.m_difficultySettingTackleTime_LB_RB;
			case 2 :
			case 4 :
			case 14 :
				return GameLogic.m_difficultySettingTackleTime_LCB_RCB;
			case 3 :
				return GameLogic.m_difficultySettingTackleTime_CB;
		default :
			return GameLogic.m_difficultySettingTackleTime_Default;
		}
	}

	public static final void playerSetAnimation(int[] player, int newAnimationType) {
		if (((player[6] & 16384) != 0) && (player[28] == 9))
		{
			return;
		}
		else
		{
			if ((player[60] == 66) || (player[60] == 65) || (player[60] == 73) || (player[60] == 72) || (player[60] == 67)) 
			{
				ballSetDrawnWithinFrame(player, false);
				ballSetCollision(true);
			}
			if ((newAnimationType == 66) || (newAnimationType == 65) || (newAnimationType == 73) || (newAnimationType == 72)) 
			{
				ballSetDrawnWithinFrame(player, true);
				player[6] |= 16384;
			}
			if ((player[6] & 262144) != 0) 
			{
				newAnimationType = 32;
			}
			if (newAnimationType != player[60]) 
			{
				player[59] = -1;
				player[61] = 0;
			}
			player[60] = newAnimationType;
			return;
		}
	}

	private static final void playerSelectMovementAnimation(int[] player) {
		int currentAnimation = player[60];
		int playerTeam = player[12];
		int newAnimation = currentAnimation;
		int[] lastTouchedPlayer = ballGetLastTouchPlayer();
		boolean isPlayerTheLastTouchedPlayer = (player == lastTouchedPlayer) && (lastTouchedPlayer[36] < 2);

		if (player[23] == 0) 
		{
			int turnAngle = DDMath.calcTurnAngle(m_ballStorage[11], player[21]);
			if (currentAnimation != 67) 
			{
				if ((player[28] == 9) && (isPlayerTheLastTouchedPlayer) && (player[36] < 2) && ((player[6] & 16384) == 0) && (DDMath.abs(turnAngle) >= 32) && (DDMath.abs(turnAngle) <= 64)) 
				{
					if (DDMath.abs(turnAngle) > 32) 
					{
						if (turnAngle > 0) 
						{
							newAnimation = 66;
						} 
						else 
						{
							newAnimation = 65;
						}
					} 
					else 
					{
						if (turnAngle > 0) 
						{
							newAnimation = 73;
						} 
						else 
						{
							newAnimation = 72;
						}
					}
				} 
				else 
				{
					if ((player[36] >= 3) && (player[28] != 93))
					{
						newAnimation = 0;
					} 
					else 
					{
						if ((player[28] == 9) && (currentAnimation == 2) && (player[61] < MainFrame.m_inGameFrameRate / 3)) 
						{
							newAnimation = 2;
						} 
						else 
						{
							if (!GameLogic.m_controller[playerTeam].m_passBall) 
							{
								newAnimation = 62;
							}
							if (player[28] == 9) 
							{ 
								m_ballStorage[3] = 0;
								m_ballStorage[4] = 0;
							}
						}
					}
				}
			} 
			else 
			{
				if (player[61] > MainFrame.m_inGameFrameRate / 4) 
				{
					newAnimation = 62;
				}
			}
		} 
		else 
		{
			if ((player[6] & 8) != 0) 
			{
				newAnimation = 49;
			} 
			else 
			{
				if ((player[6] & 4) != 0) 
				{
					newAnimation = 50;
				} 
				else 
				{
					if ((player[6] & 16) != 0) 
					{
						newAnimation = 51;
					} 
					else 
					{
						if (player[23] < 47) 
						{
							if ((player[28] == 93) || ((player[28] == 13) && (DDMath.CalcModDifference(player[14], player[22]) < 32))) 
							{
								newAnimation = 63;
							} 
							else 
							{ 
								if (((currentAnimation == 61) || (currentAnimation == 62) || (currentAnimation == 75) || (currentAnimation == 0) || (currentAnimation == 47)) 
									|| (isPlayerTheLastTouchedPlayer == false)) 
								{
									newAnimation = 61;
								} 
								else 
								{
									player[23] = 0;
									newAnimation = 67;
								}
							}
						} 
						else 
						{ 
							if (player[23] <= 180) 
							{
								newAnimation = 60;
							} 
							else 
							{
								if (player[23] > 308) 
								{
									newAnimation = 33;
								} 
								else 
								{
									newAnimation = 16;
								}
							}
						}
					}
				}
			}
		}
		if (((player[6] & 16384) != 0) && (player[61] >= GameRender.animationGetDuration(player[60]) - 1)) 
		{
			ballSetDrawnWithinFrame(player, false);
			player[6] &= -16385;
			newAnimation = 0;
		}
		if (newAnimation != currentAnimation) 
		{
			playerSetAnimation(player, newAnimation);
		}
	}
	
	public static final void adjustKeeperDivingShootDir(int[] player, int shootDir) {
		int divingDir = player[22] + 16 >> 5;
		if (player[14] == 0) {
			player[60] = 95;
			switch (divingDir) {
				case 0:
					player[22] = 192;
					break;
				case 1:
					player[22] = 224;
					break;
				case 7:
					player[22] = 160;
					break;
				default:
					break;
			}
			if (shootDir == 2) {
				player[22] += 128;
				player[22] &= 255;
			}
		} else {
			player[60] = 96;
			switch (divingDir) {
				case 3:
					player[22] = 160;
					break;
				case 4:
					player[22] = 192;
					break;
				case 5:
					player[22] = 224;
					break;
				default:
					break;
			}
			if (shootDir == 2) {
				player[22] += 128;
				player[22] &= 255;
			}
		}
	}
	
	public static final int adjustKeeperDivingAtFeetDir(int[] player) {
		int ballXPos = m_playerWithBall[0];
		int ballYPos = m_playerWithBall[1];
		int distX = ballXPos - player[0];
		int distY = ballYPos - player[1];
		boolean biggerX = DDMath.abs(distX) > DDMath.abs(distY);
		int divingDir = player[22] + 16 >> 5;
		boolean isDiverSide = (divingDir == 2) || (divingDir == 6);
		if(isDiverSide == false)
		{
			if (biggerX && (distX > 0) && (distY > 0))
			{
				player[21] = 96;
				player[22] = 96;
			} 
			else if (biggerX && (distX > 0) && (distY <= 0))
			{
				player[21] = 32;
				player[22] = 32;
			} 
			else if (biggerX && (distX <= 0) && (distY > 0)) 
			{
				player[21] = 160;
				player[22] = 160;
			} 
			else 
			{
				if (biggerX && (distX <= 0) && (distY <= 0)) 
				{
					player[21] = 224;
					player[22] = 224;
				} 
				else 
				{
					if ((biggerX == false) && (distX > 0) && (distY > 0)) 
					{
						player[21] = 224;
						player[22] = 224;
					} 
					else 
					{
						if ((biggerX == false) && (distX > 0) && (distY <= 0)) 
						{
							player[21] = 160;
							player[22] = 160;
						} 
						else 
						{
							if ((biggerX == false) && (distX <= 0) && (distY > 0)) 
							{
								player[21] = 32;
								player[22] = 32;
							} 
							else 
							{
								if ((biggerX == false) && (distX <= 0) && (distY <= 0)) 
								{
									player[21] = 96;
									player[22] = 96;
								}
							}
						}
					}
				}
			}
		}
		if (distY > 0) {
			return 95;
		}
		return 96;
	}
	
}
