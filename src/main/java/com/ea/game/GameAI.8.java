package com.ea.game;

public class GameAI implements GameAIConstants {

	public static int[] m_ballStorage;
	public static short[][] m_teamStorage;
	public static int m_idealShotType;
	public static int[] m_playerRunningOntoBall;
	public static boolean doneheaderaction;
	public static boolean chestactiondone = false;
	public static boolean kickedball = false;

	public static final boolean playerUpdateStateFormationRunToPos(
			int[] p, int team) {
		boolean result = false;

		p[17] = 2;

		playerSelectMovementAnimation(p);
		if (playerMoveTargetReached(p)) {
			playerStopRunning(p);
			playerSetState(p, 0, 0, p[29]);
			if (GameLogic.m_matchState == 2) {
				// advance the animation direction counter by a third of a turn
				p[57] += 85;
				p[57] &= 255;
			}
		}

		return result;
	}

	public static final boolean playerUpdateStateRunningHeaderShoot(
			int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[21] = p[22] = p[14];
		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p, p[0]
					+ ((DDMath.sin(p[22]) * 256) >> 16),
					p[1]
							+ ((DDMath.cos(p[22]) * 256) >> 16),
					576)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				m_idealShotType = 4;
				int barrel = GameAI.shootCalculateShotType(p, team,
						4);
				GameAI.shootKickBall(
						p,
						GameAI.shootAim(p, team, barrel >> 2, barrel & 3));
				p[6] |= 0x40;
			}
		} else if (p[30] < (GameRender
				.animationGetActionTime(p[60]) - 4)) {
			// slow the player down after the action frame
			p[3] = (p[3] * 200) >> 8;
			p[4] = (p[4] * 200) >> 8;
		}
		if (p[30] <= 0
				&& p[2] == 0) {
			playerSetState(p, 0, 0, p[29]);
		}
		return result;
	}

	public static final boolean playerUpdateStateHeadedClearance(
			int[] p, int team) {
		boolean result = true;
		p[30]--;
		if (GameLogic.m_possession != team) {
			// move towards the ball along the axis it is not travelling on
			if (DDMath.abs(m_ballStorage[3]) > DDMath
					.abs(m_ballStorage[4])) {
				if (p[1] < m_ballStorage[1]) {
					p[4] = DDMath.min(
							m_ballStorage[1]
									- p[1], 80);
				}
				else if (p[1] > m_ballStorage[1]) {
					p[4] = DDMath.max(
							m_ballStorage[1]
									- p[1], -80);
				}
			} else {
				if (p[0] < m_ballStorage[0]) {
					p[3] = DDMath.min(
							m_ballStorage[0]
									- p[0], 80);
				}
				else if (p[0] > m_ballStorage[0]) {
					p[3] = DDMath.max(
							m_ballStorage[0]
									- p[0], -80);
				}
			}
		}
		p[6] |= 0x1000;
		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {

			int ballx = p[0];
			int bally = p[1];
			int ballz = 576;

			boolean collisionallowed = true;
			int[] lastplayer = ballGetLastTouchPlayer();
			if ((p[12] != lastplayer[12])
					&& (DDMath.calcHorizontalDistSquared(p,
							lastplayer) < 1000000)) {
				collisionallowed = false;
			}
			if (collisionallowed
					&& ballIsCloseEnoughToDefensiveHeaderForAssumedCollision(
							p, ballx, bally, ballz)) {
				ballSetLastTouchPlayer(p);

				p[67]++;

				int bx = p[14];

				bx &= 0xff;

				bx += (DDMath.getRandom() % 32);
				bx &= 0xff;

				int lowspeed = (int) (2560.0 / MainFrame.m_inGameFrameRate);
				int hispeed = (int) (3072.0 / MainFrame.m_inGameFrameRate);

				int ballSpeed = (lowspeed + (DDMath.getPositiveRandom() % (hispeed - lowspeed)));

				int dx = DDMath.sin(bx) * ballSpeed >> 15;
				int dy = DDMath.cos(bx) * ballSpeed >> 16;

				int dz = (ballSpeed + (DDMath.getRandom() % (ballSpeed >> 3)));

				Trajectory.removeFromTrajectory(m_ballStorage, 0);
				m_ballStorage[3] = dx;
				m_ballStorage[4] = dy;
				m_ballStorage[5] = dz;
			}
		} else if (p[30] < (GameRender
				.animationGetActionTime(p[60]) - 4)) {
			p[3] = (p[3] * 200) >> 8;
			p[4] = (p[4] * 200) >> 8;
		}
		if (p[30] <= 0
				&& p[2] == 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateDivingHeader(int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[22] = p[14];

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {

			if (ballIsCloseEnoughToPlayerForAssumedCollision(p, p[0]
					+ ((DDMath.sin(p[22]) * 384) >> 16),
					p[1]
							+ ((DDMath.cos(p[22]) * 384) >> 16),
					256)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				m_idealShotType = 4;
				int barrel = shootCalculateShotType(p, team,
						4);
				shootKickBall(
						p,
						shootAim(p, team, barrel >> 2, barrel & 3));
				p[6] |= 0x40;

			}
		} else if (p[30] < (GameRender
				.animationGetActionTime(p[60]) - 4)) {
			p[3] = (p[3] * 200) >> 8;
			p[4] = (p[4] * 200) >> 8;
		}

		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateOverHeadKick(int[] p,
			int team) {
		boolean result = true;

		p[30]--;
		// the kick goes backwards over the player's head
		p[22] = (p[14] + 128) & 255;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				kickedball = true;
				p[30] = (int) (MainFrame.m_inGameFrameRate);
				m_idealShotType = 4;
				int barrel = shootCalculateShotType(p, team,
						4);
				shootKickBall(
						p,
						shootAim(p, team, barrel >> 2, barrel & 3));
				p[6] |= 0x40;

			}
		}

		if (kickedball) {
			p[3] = (p[3] * 200) >> 8;
			p[4] = (p[4] * 200) >> 8;

		}
		if (p[30] < 14) {
			playerStopRunning(p);
		}
		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateVolley(int[] p, int team) {
		boolean result = true;
		p[30]--;
		p[22] = p[35];
		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			int bx = p[0]
					+ ((DDMath.sin(p[22]) * 307) >> 16);
			int by = p[1]
					+ ((DDMath.cos(p[22]) * 307) >> 16);

			int bz = (p[2] - 243);
			playerStopRunning(p);
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p, bx, by, bz)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				p[30] = (int) (MainFrame.m_inGameFrameRate);
				m_idealShotType = 5;
				int barrel = shootCalculateShotType(p, team,
						5);
				shootKickBall(
						p,
						shootAim(p, team, barrel >> 2, barrel & 3));
				p[6] |= 0x40;
			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateStandingHeaderShoot(
			int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[22] = p[35];

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p, p[0],
					p[1], 576)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				ballSetLastTouchPlayer(p);
				p[30] = (int) (MainFrame.m_inGameFrameRate);
				m_idealShotType = 4;
				int barrel = shootCalculateShotType(p, team,
						4);
				shootKickBall(
						p,
						shootAim(p, team, barrel >> 2, barrel & 3));
				p[6] |= 0x40;
			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateGroundClearance(int[] p,
			int team) {
		boolean result = true;
		p[30]--;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				ballSetLastTouchPlayer(p);
				Clearance(p, team, 2);
			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateHeaderClearance(int[] p,
			int team) {
		boolean result = true;

		p[30]--;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {

			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				p[30] = (int) (MainFrame.m_inGameFrameRate);
				p[6] |= 0x40;

				{
					ballSetLastTouchPlayer(p);

					Clearance(p, team, 3);
				}
			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateFirstTimeGroundPass(
			int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[22] = p[35];

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				ballSetLastTouchPlayer(p);
				int[] tpl = getPassTarget(p);
				if (tpl != null) {
					DDDebug.msg("PASSING: call pass ball from first time ground pass");
					passBall(m_ballStorage, tpl, 1);
					playerSetState(
							tpl,
							0,
							0,
							10);
					p[6] |= 0x40;

				} else {
					kickBallForwards(p);
				}
				GameLogic.m_controller[team].m_firstTimePass = false;
			}
		}

		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateFirstTimeVolleyPass(
			int[] p, int team) {
		boolean result = true;

		p[30]--;
		p[22] = p[35];

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				ballSetLastTouchPlayer(p);
				int[] tpl = getPassTarget(p);
				if (tpl != null) {
					DDDebug.msg("PASSING: call pass ball from first time volley pass");
					passBall(m_ballStorage, tpl, 4);
					playerSetState(
							tpl,
							0,
							0,
							10);
					p[6] |= 0x40;

				} else {
					kickBallForwards(p);
				}
				GameLogic.m_controller[team].m_firstTimePass = false;
			}
		}

		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static boolean playerUpdateStateRunJockeyForHighBall(int[] player,
			int type) {
		boolean result = false;

		playerSelectMovementAnimation(player);

		if (playerMoveTargetReached(player)) {
			playerStopRunning(player);
		} else {
			playerRunToMovePosition(player);
		}
		return result;
	}

	public static final boolean playerUpdateStateFirstTimeHeaderPass(
			int[] p, int team) {
		boolean result = true;

		p[30]--;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			p[3] = 0;
			p[4] = 0;
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				ballSetLastTouchPlayer(p);
				int[] tpl = getPassTarget(p);
				if (tpl != null) {
					GameLogic.m_controller[team].m_headerPass = true;
					DDDebug.msg("PASSING: call pass ball from first time header pass");
					passBall(m_ballStorage, tpl, 1024);
					playerSetState(
							tpl,
							0,
							0,
							10);
					p[6] |= 0x40;
					GameLogic.m_controller[team].m_headerPass = false;
				} else {
					kickBallForwards(p);
				}
				GameLogic.m_controller[team].m_firstTimePass = false;

			}

		}
		if (p[30] <= 0) {

			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateControlBallWithJumpingChest(
			int[] p, int team) {
		boolean result = true;
		p[30]--;

		if (teamGetControlType(team) == 2)
			GameLogic.m_controller[team].setControlPlayer(p);

		if (!doneheaderaction
				&& (p[30] == GameRender
						.animationGetActionTime(p[60]))) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)
					&& !checkIfDefensiveHeaderHasJustHappened(p)) {
				doneheaderaction = true;
				p[30] = GameLogic.JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP;
				if (p[29] == 77)
					p[30] = GameLogic.JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP
							- GameRender
									.animationGetFramesUntilAction(21);

				if (GameLogic.m_controller[team].m_shootBall
						|| GameLogic.m_controller[team].m_clearBall
						|| GameLogic.m_controller[team].m_passBall) {
					{
						m_playerRunningOntoBall = p;
					}
				}
				teamSetPossession(p, m_teamStorage[team], team);

				int ballSpeed = GameLogic.JUMPING_CHEST_CONTROLLED_BALL_SPEED;
				if (p[29] == 160)
					ballSpeed = ballSpeed >> 1;
				int playerDirection = p[22];

				// aim the ball at the opponent's near goal post
				if (p[29] == 77) {
					int opponentPitchSide = teamGetPitchSide(team ^ 1);
					GameLogic.calculateNearFarGoalPostPositions(opponentPitchSide);
					playerDirection = DDMath.calcAngle(p[0],
							p[1], GameLogic.m_nearGoalPostX,
							GameLogic.m_nearGoalPostY);
				}

				m_ballStorage[3] = (DDMath.sin(playerDirection)
						* ballSpeed) >> 16;
				m_ballStorage[4] = (DDMath.cos(playerDirection)
						* ballSpeed) >> 16;

				m_ballStorage[5] = (DDMath.cos(
						(50) ) * ballSpeed) >> 16;

				p[6] |= 0x40;
			}
		}
		if (p[30] <= 0) {
			if (!doneheaderaction) {
				p[29] = 0;
			}
			ballSetToFreeBall();
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateGoalkeeperNarrowTheAngle(
			int[] p, int team) {
		boolean result = false;

		p[17] = 1;
		calculateMovePositionThatNarrowsTheShotAngle(p,
				p[55]);
		playerSelectMovementAnimation(p);
		if (playerMoveTargetReached(p)) {
			playerStopRunning(p);
		}

		return result;
	}

	public static final boolean playerUpdateStateGetBackOnSide(int[] p,
			int team) {
		boolean result = false;

		p[17] = 1;
		playerSelectMovementAnimation(p);
		if (GameLogic.isPlayerOffside(p)) {
			// target a position just behind the opponents' offside line
			int dist = DDMath.cos(p[14]) * 640 >> 16;
			p[16] = (GameLogic.m_offsideline[team ^ 1])
					- dist;
		}
		if (playerMoveTargetReached(p)) {
			playerStopRunning(p);
			p[30]--;
			if (p[30] == 0) {
				playerSetState(p, 0, 0, p[29]);
			}

		}

		return result;
	}

	public static final boolean playerUpdateStateControlBallWithChest(
			int[] p, int team) {
		boolean result = true;
		p[30]--;

		if (teamGetControlType(team) == 2) {
			GameLogic.m_controller[team].setControlPlayer(p);
		}

		if (!chestactiondone
				&& (p[30] == GameRender
						.animationGetActionTime(p[60]))) {
			chestactiondone = true;
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				p[30] = (1 * (int) (MainFrame.m_inGameFrameRate)) / 4;

				if (p[29] == 77)
					p[30] -= GameRender
							.animationGetFramesUntilAction(21);

				if (GameLogic.m_controller[team].m_shootBall
						|| GameLogic.m_controller[team].m_clearBall
						|| GameLogic.m_controller[team].m_passBall) {
					{
						m_playerRunningOntoBall = p;
					}
				}
				teamSetPossession(p, m_teamStorage[team], team);
				int ballSpeed = GameLogic.STANDING_CHEST_CONTROLLED_BALL_SPEED;
				if (p[29] == 160)
					ballSpeed = ballSpeed >> 1;

				p[6] |= 0x40;

				m_ballStorage[6] = 0;

				m_ballStorage[3] = (DDMath.sin(p[22]) * (ballSpeed)) >> 16;
				m_ballStorage[4] = (DDMath.cos((p[22])) * (ballSpeed)) >> 16;

				m_ballStorage[5] = (DDMath.cos(
						(30) ) * ballSpeed) >> 16;

			}
		}
		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static boolean playerUpdateStateControlGroundBall(int[] p,
			int team) {
		boolean result = true;
		p[30]--;
		if (teamGetControlType(team) == 2) {
			GameLogic.m_controller[team].setControlPlayer(p);
		}
		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
				if ((GameLogic.m_controller[team].m_shootBall)
						|| (GameLogic.m_controller[team].m_clearBall)
						|| (GameLogic.m_controller[team].m_passBall)) {
					{
						m_playerRunningOntoBall = p;
					}
				}
				teamSetPossession(p, m_teamStorage[team], team);
				objectResetVelocity(m_ballStorage);
			}
		}
		if (p[30] <= 0) {

			playerSetState(p, 0, 0, 9);
		}

		return result;
	}

	public static final boolean playerUpdateStateGoalKeeperBeatenHandsOnHead(
			int[] p, int team) {
		boolean result = true;

		p[30]--;

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateCrossBallIntoPenaltyArea(
			int[] p, int team) {
		boolean result = true;

		p[30]--;

		if (p[30] == GameRender
				.animationGetActionTime(p[60])) {
			if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {

				m_ballStorage[6] &= ~0x2120;

				m_ballStorage[6] |= 4;

				int ecs;
				int goalx = 12311;

				// target the penalty area of the goal on this team's pitch side
				if (teamGetPitchSide(team) == 0) {
					ecs = 28926;
				} else {
					ecs = 3089;
				}
				int bdist = DDMath.calcHorizontalDist(m_ballStorage, goalx, ecs);
				int rand = 0;
				ballSetLastTouchPlayer(p);
				int speed = GameAI.getPassSpeed(bdist, rand);

				int tim = bdist / speed;

				Trajectory.setupTrajectory(m_ballStorage, 0, tim,
						m_ballStorage[0],
						m_ballStorage[1],
						m_ballStorage[2], goalx, ecs, 81 * 6, 0, 0);

			}
		}

		if (p[30] <= 0) {
			playerSetState(p, 0, 0, p[29]);
		}

		return result;
	}

	public static final boolean playerUpdateStateGoalkeeperSmotherBall(
			int[] p, int team) {
		boolean result = true;
		p[30]--;

		if (p[30] <= 0) {
			if (p[29] == 29) {

				playerSetState(p, 0, 0,
						90);

				p[29] = 29;
				ballSetDrawnWithinFrame(p, true);
				result = true;
			} else {
				playerSetState(p, 0, 0, p[29]);
				result = true;
			}
		} else {
			if (GameLogic.m_matchState == 2) {
				p[3] = (p[3] * 220) >> 8;
				p[4] = (p[4] * 220) >> 8;
				if (ballIsCloseEnoughToPlayerForAssumedCollision(p)) {
					teamSetPossession(p, m_teamStorage[team], team);
					ballSetAtPlayersFeet(p);
					objectResetVelocity(m_ballStorage);
					playerStopRunning(p);

					ballSetCollision(false);
					GameLogic.m_controller[0]
							.setControlPlayer(null);
					GameLogic.m_controller[1]
							.setControlPlayer(null);
					boolean tryrestart = true;

					if ((GameLogic.m_gameMode == 99)
							|| (GameLogic.m_gameMode == 4)
							|| ((GameLogic.m_gameMode == 1) && (GameLogic.m_matchPeriod == 4))) {
						tryrestart = false;
					}
					if (tryrestart) {
						p[29] = 29;
					}
				}
				if ((ballGetLastTouchPlayer() == p)
						&& (p[30] <= GameRender
								.animationGetActionTime(p[60]))) {
					ballSetDrawnWithinFrame(p, true);
				}
			}
		}
		return result;
	}
}
