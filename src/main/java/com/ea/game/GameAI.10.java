package com.ea.game;

public class GameAI implements GameAIConstants{

	public static int[] m_goalScorer;
	public static int[] m_playerWithBall;
	public static int[][][] m_playerStorage;
	public static int[] m_ballStorage;
	public static short[][] m_teamStorage;
	public static int[] m_passTargetObject;
	public static int[] m_playerSubOff;
	public static int m_plrRunOntoBallDir;
	public static int m_playerWithBallDribbleSpeed;

	public static final boolean playerUpdateStateIdle(int[] player, int plrController) {
		if (player[9] == 0) {
			playerSetState(player, 0, 0, 26);
			return true;
		}

		if (player != GameLogic.m_fouledPlayer && player != GameLogic.m_foulingPlayer) {
			player[22] = player[35];
		}
		if ((player[6] & 0x2000) != 0) {
			playerSetState(player, 0, 0, 139);
			return false;
		}

		// check for return to position
		if (GameLogic.m_matchState == 17 || GameLogic.m_matchState == 14 || GameLogic.m_matchState == 3
				|| GameLogic.m_matchState == 9 ||
				(GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 5
				|| GameLogic.m_matchSubState == 31 || GameLogic.m_matchSubState == 32) && GameLogic.m_foulingPlayer != null)) {
			player[27] = 0; // don't go back to positions
		}

		player[27]++;
		if (player[27] > player[46] && GameLogic.m_gameMode != 5) {
			playerSetState(player, player[25], player[26], 71);
		}

		return false;
	}

	public static boolean playerUpdateStateSubLeavePitch(int[] player, int plrController) {
		player[17] = 1;
		if (playerMoveTargetReached(player)) {
			playerSetAnimation(player, 0);
			player[3] = 0;
			player[4] = 0;
		}
		return false;
	}

	public static boolean playerUpdateStateSubWaitToEnterPitch(int[] player, int plrController) {
		if (m_playerSubOff[0] <= 0) {
			playerSetState(player, 0, 0, 123);
			GameLogic.requestSound(2);
		}
		if (GameLogic.m_controller[plrController].m_buttonThrough) {
			GameFormation.jumpPlayersToTheirPositions();
			GameLogic.m_controller[plrController].m_buttonThrough = false;
		}
		return false;
	}

	public static boolean playerUpdateStateSubRunOntoPitch(int[] player, int plrController) {
		player[17] = 1;
		if (playerMoveTargetReached(player)) {
			playerSetState(player, 0, 0, player[29]);
			player[25] = player[0];
			player[26] = player[1];
		}
		return false;
	}

	public static boolean playerUpdateStateCelebrateRun(int[] player, int plrController) {

		boolean retVal = true;

		player[17] = 1;
		if (playerMoveTargetReached(player)) {
			playerSetAnimation(player, 0);
			player[3] = 0;
			player[4] = 0;
		}
		if (m_goalScorer[28] == 100 && playerMoveTargetReached(player)) {
			playerSetAnimation(player, 0);
			player[3] = 0;
			player[4] = 0;
		}
		return retVal;
	}

	public static final boolean playerUpdateStateRunToPos(int[] player, int plrController) {

		player[17] = 1;

		if (player[28] == 117) {
			player[6] |= 0x40;
			player[17] |= 0x840;
		}

		if (playerMoveTargetReached(player)) {
			playerSetState(player, 0, 0, player[29]);
		}
		return false;
	}

	public static boolean playerUpdateStateRunOffPitch(int[] player, int plrController) {

		player[17] = 1;
		if (playerMoveTargetReached(player)) {

			if (player[15] == 0) {
				player[15] = -5120;
			} else {
				player[0] = 0;
				player[1] = -32015;
				playerSetState(player, 0, 0, 84);
			}
		}
		return false;
	}

	public static final boolean playerUpdateStateDribble(int[] player, int plrController) {

		boolean retVal = true;
		int newFlags = 256;
		int dribbleAccel;
		int dribbleMaxSpeed;
		int dribbleDecel;
		final int ANIM_SPEED = 256;
		final int MOVE_TOLERANCE = 45;

		if ((player[6] & 0x40) != 0) {
			if (m_playerStorage[plrController ^ 1][0][28] == 28) {
				player[6] &= ~0x40;
			}
		}

		int state = teamGetControlType(plrController);
		boolean oppositionTooClose = isOppositionPlayerCloseAhead(player);

		if (GameLogic.m_matchState == 9) {
			DDDebug.msg("AB: dribbling when should be idle.");
		}
		m_playerWithBall = player;

		player[53]++;

		playerSelectMovementAnimation(player);
		playerUpdatePassTargets(player);
		if ((m_ballStorage[6] & 0x80) == 0 && player[23] == 0) {
			player[6] |= 0x21;
			player[53] = 0;
		} else {
			player[6] &= ~1;
		}

		// adjust player dribble speed
		dribbleAccel = 2 * player[42] * ANIM_SPEED >> 8;
		dribbleDecel = MOVE_TOLERANCE / 2;
		if (state == 2) {
			GameLogic.m_controller[plrController].setControlPlayer(player);

			if ((player[17] & 0x200) != 0) {
				newFlags |= 0x200;
			}

			if (player[60] != 67 && !playerIsSprinting(player) && oppositionTooClose
					&& (GameLogic.m_controller[plrController].m_controlPlayerMoveTimer >= 0 || TouchscreenController.m_touchTargetMoveSpeed > 0)) {
				m_playerWithBallDribbleSpeed -= MOVE_TOLERANCE / 2;
				m_playerWithBallDribbleSpeed = DDMath.max(m_playerWithBallDribbleSpeed, MOVE_TOLERANCE + 2);
			} else if (TouchscreenController.m_touchTargetMoveSpeed > m_playerWithBallDribbleSpeed) {
				m_playerWithBallDribbleSpeed += DDMath.min(TouchscreenController.m_touchTargetMoveSpeed - m_playerWithBallDribbleSpeed, dribbleAccel);
			} else if (TouchscreenController.m_touchTargetMoveSpeed > 0) {
				m_playerWithBallDribbleSpeed -= DDMath.min(m_playerWithBallDribbleSpeed - TouchscreenController.m_touchTargetMoveSpeed, dribbleDecel);
			} else if (player[60] != 67 && GameLogic.m_controller[plrController].m_controlPlayerMoveTimer >= 0 || GameLogic.m_controller[plrController].m_hcpSprint) {
				m_playerWithBallDribbleSpeed += dribbleAccel;
			} else {
				m_playerWithBallDribbleSpeed -= dribbleDecel;
			}

			// range check
			if ((player[17] & 0x200) != 0) {
				dribbleMaxSpeed = 375;
			} else if (player[53] < MainFrame.m_inGameFrameRate * 3) {
				dribbleMaxSpeed = 256;
			} else {
				dribbleMaxSpeed = 300;
			}
			m_playerWithBallDribbleSpeed = DDMath.restrictRange(m_playerWithBallDribbleSpeed, 0, dribbleMaxSpeed);
		} else {
			GameLogic.m_controller[plrController].setControlPlayer(player);
			((AIController) GameLogic.m_controller[plrController]).updateAIState(player);

			if (GameLogic.m_controller[plrController].m_hcpSprint) {
				newFlags |= 0x200;
				player[17] |= 0x200;
			}

			if (player[60] != 67 && oppositionTooClose) {
				m_playerWithBallDribbleSpeed -= MOVE_TOLERANCE;
				m_playerWithBallDribbleSpeed = DDMath.max(m_playerWithBallDribbleSpeed, MOVE_TOLERANCE + 2);
			} else {

				m_playerWithBallDribbleSpeed += (player[42] * ANIM_SPEED) >> 8;
			}

			// range check
			int dribbleMinSpeed = 0;

			if ((player[17] & 0x200) != 0) {
				dribbleMaxSpeed = 375;
			} else {
				dribbleMaxSpeed = 225;
			}
			m_playerWithBallDribbleSpeed = DDMath.restrictRange(m_playerWithBallDribbleSpeed, dribbleMinSpeed, dribbleMaxSpeed);

		}

		if ((player[6] & 0x20) != 0) {
			retVal = true;
			if (player == GameLogic.m_controller[plrController].m_controlPlayer) {
				if (GameLogic.m_controller[plrController].m_hcpSprint) {
					newFlags |= 0x200;
				} else if (player[23] > 180) {
					GameLogic.m_controller[plrController].m_hcpSprint = false;
					newFlags &= ~0x200;
				}
			}

			if (GameLogic.m_controller[plrController].m_quickStop) {
				GameLogic.m_controller[plrController].m_controlPlayerMoveTimer = -1;
				m_playerWithBallDribbleSpeed = 0;
				player[23] = 0;
				playerSetAnimation(player, 67);

				GameLogic.m_controller[plrController].m_quickStop = false;
			}
			player[23] = m_playerWithBallDribbleSpeed;

			// adjust target angle to facing ball angle for abitrary turn speed:

			int turnAngle = DDMath.calcTurnAngle(m_ballStorage[11], player[21]);

			if (turnAngle != 0) {
				if (DDMath.abs(turnAngle) > 42 && player[23] > MOVE_TOLERANCE + 2) {
					player[23] >>= 1;
				}
				// reset when the player changes direction
				player[34] = 0;
			}

			if (!GameLogic.m_controller[plrController].m_180turn && (player[6] & 0x4000) == 0) {
				player[22] = player[21] = m_ballStorage[11];
			}

			playerTriggerBallAction(player, plrController, m_ballStorage[11]);
		} else {
			newFlags |= 0x44;

			player[23] += (player[42] * ANIM_SPEED) >> 8;
			player[23] = DDMath.min(player[23], 360);

			if ((m_ballStorage[2] > 486 || (player[6] & 0x40) != 0) && playerMoveTargetReached(player)) {
				playerStopRunning(player);
			}
		}

		player[17] = newFlags;

		if (GameLogic.m_matchState != 2) {
			if (GameLogic.m_gameMode != 2 || XMLMenuSystem.m_currTutorial != 1 && XMLMenuSystem.m_currTutorial != 4) {
				playerSetState(player, 0, 0, 71);
				return true;
			}
			if (XMLMenuSystem.m_currTutorial == 1) {
				teamSetPossession(m_playerStorage[1][9], m_teamStorage[1], 1);
				playerSetState(m_playerStorage[1][9], 0, 0, 9);
			}
			GameLogic.m_matchState = 2;
		} else {
			if (player != ballGetLastTouchPlayer()) {
				if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {
					playerSetState(player, 0, 0, 14);
				} else {
					playerSetState(player, 0, 0, 71);
				}

				if (state == 2) {
					GameLogic.m_controller[plrController].m_forcePlayerSelect = true;
					if (player == GameLogic.m_controller[plrController].m_controlPlayer) {
						GameLogic.m_controller[plrController].setControlPlayer(null);
					}
					if (GameLogic.m_controller[plrController].m_microGame.inProgress()) {
						GameLogic.m_controller[plrController].m_microGame.cancelMicroGame();
					}
				}
				return retVal;
			}

			if ((player[6] & 0x2000) != 0) {
				playerSetState(player, 0, 0, 138);
				return retVal;
			}

			if (checkForTeamMembersThatAreTooClose(player)) {
				return retVal;
			}

			// AI occasionally passes the ball away when pressed by opponents
			if (state == 0 && checkForOppositionPlayersThatAreTooClose(player)
					&& DDMath.getPositiveRandom() % (GameLogic.m_difficultySettingAIOneInNPassBallAwayWhenBeingForcedOutOfPitch + 1) == 0) {
				AnimatePass(player, GameLogic.nearestPlayerData(player, player[12], 0), 1, -1);
				return retVal;
			}
		}
		return retVal;
	}

	public static final boolean checkForTeamMembersThatAreTooClose(int[] player) {
		int iPlayerCount;

		for (iPlayerCount = 1; iPlayerCount < 11; iPlayerCount++) {
			int plr2[] = m_playerStorage[player[12]][iPlayerCount];
			if (player != plr2 && plr2[49] != 2) {

				if (plr2[36] < 4) {
					if (player[53] > 30) {

						if (!GameLogic.isPlayerOffside(plr2) && DDMath.CalcModDifference(player[22], DDMath.calcAngle(player, plr2)) < 21) {
							AnimatePass(player, plr2, 1, -1);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	public static final boolean checkForOppositionPlayersThatAreTooClose(int[] player) {
		int iPlayerCount;

		for (iPlayerCount = 1; iPlayerCount < 11; iPlayerCount++) {
			int plr2[] = m_playerStorage[player[12] ^ 1][iPlayerCount];
			if (player != plr2 && plr2[49] != 2) {

				if (plr2[36] < 3) {
					if (player[53] > 15) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static final boolean checkIfChasedBallIsCloseToEdgeOfPitch(int[] player) {
		int limit;
		int freeSpace;

		if (player[4] > 0) {
			freeSpace = player[4] > 130 ? 500 : 400;

			if (m_ballStorage[1] > 32015 - freeSpace) {
				return true;
			}
		} else if (player[4] < 0) {
			freeSpace = player[4] < -130 ? 500 : 400;
			if (m_ballStorage[1] < freeSpace) {
				return true;
			}
		}

		if (player[3] > 0) {
			freeSpace = player[3] > 130 ? 500 : 400;
			limit = 24622 - freeSpace;

			if (m_ballStorage[0] > limit) {
				return true;
			}
		} else if (player[3] < 0) {
			freeSpace = player[3] < -130 ? 500 : 400;
			limit = freeSpace;
			if (m_ballStorage[0] < limit) {
				return true;
			}

		}
		return false;
	}

	private static final boolean checkIfDefensiveHeaderHasJustHappened(int[] player) {
		int[] ballContpleyr;

		ballContpleyr = ballGetLastTouchPlayer();
		if (player[12] == ballContpleyr[12]) {
			return false;
		} else if (ballContpleyr[28] == 194) {
			if (DDMath.calcHorizontalDistSquared(player, ballContpleyr) < 1500000) {
				return true;
			}
		}

		return false;
	}

	public static final boolean playerUpdateStateRunOnToOverTheTopThroughBall(int[] player, int plrController) {
		boolean retVal = true;
		if (!ballIsInAPass()) {
			if (GameLogic.isFreeBallSituation()) {
				playerSetState(player, 0, 0, 34);
				return retVal;
			} else {
				playerSetState(player, 0, 0, 0);
				return retVal;
			}
		} else {
			player[22] = DDMath.atan(player[3], player[4]);
		}
		// run onto ball whilst under the position chosen:
		if (projectedBallCollisionWithSpecifiedAnimation(77, player[18], player[19], 217)) {
			playerSetState(player, player[18], player[19], 176);
			return retVal;
		}
		return retVal;
	}

	public static final boolean playerUpdateStatePassedTo(int[] player, int plrController) {
		// 1 when the ball is not moving at all
		int ballStopped = m_ballStorage[3] == 0 && m_ballStorage[4] == 0 && m_ballStorage[5] == 0 ? 1 : 0;
		boolean retVal = false;

		if (player[9] == 0) {
			retVal = true;
		}

		player[6] |= 1;

		if (player[48] != 0) {
			playerSelectMovementAnimation(player);
		}

		if (ballIsInAPass()) {
			GameLogic.m_controller[plrController].setControlPlayer(player);
			if (teamGetControlType(plrController) == 0) {
				((AIController) GameLogic.m_controller[plrController]).updateAIState(player);
			}

			// check if ball is intended for head:
			if (Trajectory.getEndZ(0) > 384) {
				playerUpdatePassTargetsHeader(player);
			} else {
				playerUpdatePassTargets(player);
			}

			if (ballStopped == 0 && (player[9] == 0
					|| m_passTargetObject[2] >= 128
					|| !playerMoveTargetReached(player)
					|| DDMath.calcHorizontalDistSquared(player, m_ballStorage) <= 128
					|| m_ballStorage[2] >= 384
					|| DDMath.abs(m_ballStorage[5]) >= (GameLogic.GRAVITY_PER_FRAME * MainFrame.m_inGameFrameRate) / 2))
			{
				if (playerMoveTargetReached(player) && GameLogic.objectsAreAtTheSamePosition(player, m_passTargetObject)) {
					playerWaitToReceivePass(player);

					playerStopRunning(player);
					if (player[9] == 0) {
						GameLogic.m_controller[plrController].resetAllActions();
					} else
					// let AI decide if it wants to shoot

					if (GameLogic.m_controller[plrController].m_shootBall) {
						if (playerCheckPotentialStandingShootActions(player, plrController)) {
							return retVal;
						}
					} else if (!GameLogic.m_controller[plrController].m_passBall) {
						if (!(m_plrRunOntoBallDir == -1 || player[36] >= 8 || m_ballStorage[2] >= 243)) {
							playerSetState(player, 0, 0, 34);
							player[23] = 180;
							m_plrRunOntoBallDir = -1;
							return retVal;
						}
					}
				} else {

					player[20] = Trajectory.getTimeToTarget(0);

					player[17] = 2145;

					if (playerMoveTargetReached(player)) {
						if (playerMoveTargetReached(player)) {
                            playerStopRunning(player);
                            playerWaitToReceivePass(player);
                        }
					}
					if (GameLogic.m_controller[plrController].m_shootBall) {
						if (playerCheckPotentialRunningShootActions(player, plrController)) {
							return retVal;
						}
					}
				}
			} else {
				if (GameLogic.m_quickPlayMomentTriggeredTimer > 0 && GameLogic.m_matchState == 9) {
					if (GameLogic.m_matchSubState == 25) {
						GameLogic.setState(2, -1, -1, -1);
					}
				}
				playerSetState(player, 0, 0, 34);
			}
		}

		else {
			// ball not in pass.

			if (player[48] == 0) {
				playerSetState(player, 0, 0, 26);
				return retVal;
			} else if (GameLogic.m_possession != plrController) {
				playerSetState(player, 0, 0, 0);
				return retVal;
			} else {
				if (m_playerWithBall == null) {
					playerSetState(player, 0, 0, 0);

					sendPlayersToBall();
					return retVal;
				} else {
                    if (player != GameLogic.m_quickPlayMomentSetPieceTargetObject || GameLogic.m_quickPlayMomentTriggeredTimer <= 0) {
                        playerSetState(player, 0, 0, 0);
                        return retVal;
                    }
                }
			}
		}

		// do below if passed to:

		if (player[48] == 0) // no touch
		{
			if (projectedBallCollisionWithSpecifiedAnimation(18, 1, player[0], player[1], 0)) {
				playerSetState(player, 0, 0, 160);
				return true;
			} else if (projectedBallCollisionWithSpecifiedAnimation(1, 1, player[0], player[1], 320)) {
				playerSetState(player, 0, 0, 170);
				player[29] = 160;
				return true;
			} else if (projectedBallCollisionWithSpecifiedAnimation(82, 1, player[0], player[1], 486)) {
				playerSetState(player, 0, 0, 169);
				player[29] = 160;
				return true;
			}

			return retVal;
		}

		if (GameLogic.m_controller[plrController].m_clearBall) {
			if (playerCheckPotentialClearenceActions(player, plrController)) {
				return retVal;
			}
		} else if (GameLogic.m_controller[plrController].m_firstTimePass || GameLogic.m_controller[plrController].m_passBall) {
			if (playerCheckPotentialFirstTimePassingActions(player, plrController)) {
				return retVal;
			}
		} else {
			if (playerCheckPotentialControlActions(player, plrController)) {
				return retVal;
			}
		}

		return retVal;
	}

	public static final boolean playerUpdateStateRunToSetPiece(int[] player, int plrController) {
		boolean retVal = true;

		GameLogic.m_setPieceTaker = player;
		player[17] = 193;
		if (playerMoveTargetReached(player)) {
			if (GameLogic.m_matchState == 5) {
				if (player[0] < 12311) {
					player[22] = 64;
					player[21] = 64;
				} else {
					player[22] = 192;
					player[21] = 192;
				}
			}
			playerSetState(player, 0, 0, player[29]);
		}
		return retVal;
	}

	public static boolean playerUpdateStateJostleOrMarkSetPiece(int[] player, int plrController) {
		boolean retVal = false;

		player[6] |= 64;
		player[22] = player[35];
		player[30]--;

		if (player[30] <= 0) {
			if (player[28] == 118) {
				if (player[60] != 27) {
					playerSetAnimation(player, 27);
				}
			} else if (player[60] != 28) {
				playerSetAnimation(player, 28);
			}
			player[30] = 80;
		} else if (player[30] < 56 && player[60] != 0) {
			playerSetAnimation(player, 0);
		}

		// stopp running one you reach your target. //

		if (playerMoveTargetReached(player)) {
			player[3] = 0;
			player[4] = 0;
		}
		if (GameLogic.m_matchState == 2 && (m_ballStorage[6] & 12) == 0) {
			playerSetState(player, 0, 0, player[29]);
		}

		return retVal;
	}

	public static boolean playerUpdateStateCelebrateRunAndJump(int[] player, int plrController) {
		boolean retVal = true;

		player[17] = 1025;
		if (playerMoveTargetReached(player)) {
			playerSetState(player, 0, 0, 100);
		} else {
			GameLogic.m_stateTimer = 25;
		}
		return retVal;
	}

	public static boolean playerUpdateStateCelebrateRunAndSlide(int[] player, int plrController) {
		boolean retVal = true;

		player[17] = 1025;
		if (playerMoveTargetReached(player)) {
			playerSetState(player, 0, 0, 128);
		} else {
			GameLogic.m_stateTimer = 25;
		}
		return retVal;
	}

}
