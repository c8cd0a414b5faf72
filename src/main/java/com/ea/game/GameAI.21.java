package com.ea.game;

public class GameAI implements GameAIConstants
{
	/**
	 * Determine if the tracked players are facing each other.
	 */
	public static boolean playersFacingEachOther(int[] a_player1, int[] a_player2)
	{
		final int FACING_EACH_OTHER = 21;

		final int angleDiff = DDMath.CalcModDifference(a_player1[22],
						((a_player2[22] - 128) & 0xff));

		if (angleDiff < FACING_EACH_OTHER)
		{
			return true;
		}

		return false;
	}

	/*
	*******************************************************************************************************************************************************************
	*******************************************************************************************************************************************************************
	** Grapple Logic Functions
	*******************************************************************************************************************************************************************
	*******************************************************************************************************************************************************************
	*/
	public static int m_lastdribbleDir;
	public static int m_lastdribbleTimer		= 0;
	/**
	 * Work out which direction to dribble.
	 */
	public static int grappleCalculateAIDribbleDirection(int[] a_dribbler, int[] a_target)
	{
		// Pick a new random dribble direction every 15 frames, otherwise keep the last one
		int dribbleDir;
		m_lastdribbleTimer--;
		if (m_lastdribbleTimer <= 0)
		{
			dribbleDir = (a_dribbler[22] + (DDMath.getRandom() % 21));
			m_lastdribbleDir = dribbleDir;
			m_lastdribbleTimer = 15;
		}
		else
		{
			dribbleDir = m_lastdribbleDir;
		}

		int directionToTargetGoal = DDMath.calcAngle(a_dribbler, a_target);
		if (DDMath.calcHorizontalDistSquared(a_dribbler, a_target) < (512 * 512))
		{
			// Too close to the target - we cannot afford to run at them.
			// Attempt to avoid them entirely, and move around them instead.
			final int turn = DDMath.calcTurnAngle(a_dribbler[22], directionToTargetGoal);
			final int offset = ((turn > 0 ? 1 : -1) * 64);
			directionToTargetGoal = a_dribbler[22] + offset;
		}

		final int copy = directionToTargetGoal;
		directionToTargetGoal = (directionToTargetGoal - 49) & 0xff;
		final int bot1 = directionToTargetGoal;
		directionToTargetGoal = (copy + 49) & 0xff;
		final int top1 = directionToTargetGoal;
		directionToTargetGoal = copy;

		// If the dribble direction points at the target, turn to the nearer edge of that range instead
		if (DDMath.angleRangeCheck(dribbleDir, bot1, top1))
		{
			// Which way is best to turn?
			if (DDMath.CalcModDifference(bot1, a_dribbler[22])
				< DDMath.CalcModDifference(top1, a_dribbler[22]))
			{
				dribbleDir = bot1;
			}
			else
			{
				dribbleDir = top1;
			}
		}

		return dribbleDir;
	}

	/**
	 * Calculate the grappling flags.
	 */
	public static final void grappleUpdateGrapplingAnimationFlags(int[] a_grappleGuy1, int[] a_grappleGuy2)
	{
		// update the grappling move flags
		final int nearEnoughToGrappleSquared = 512 * 512;
		final int distToGrappleSquared = DDMath.calcHorizontalDistSquared(a_grappleGuy1, a_grappleGuy2);
		final int flagsToAnd = ~(4 | 8);
		a_grappleGuy1[6] &= flagsToAnd;

		if (distToGrappleSquared < nearEnoughToGrappleSquared)
		{
			int animflagsToAdd = 0;

			if (a_grappleGuy1[28] == 139 && a_grappleGuy2[28] == 138)
			{
				a_grappleGuy1[22] = a_grappleGuy2[22];
			}

			int directionToGrappled = DDMath.calcAngle(a_grappleGuy1, a_grappleGuy2);
			int differenceBetweenRotations = DDMath.CalcModDifference(directionToGrappled, a_grappleGuy1[22]);

			if (differenceBetweenRotations > 32 && differenceBetweenRotations < 96)
			{
				final int turnAngle = DDMath.calcTurnAngle(a_grappleGuy1[22], directionToGrappled);
				if (turnAngle < 0)
				{
					animflagsToAdd |= (1 << 3);
					a_grappleGuy1[23] --;
				}
				else
				{
					animflagsToAdd |= (1 << 2);
					a_grappleGuy1[23] --;
				}
			}

			a_grappleGuy1[6] |= animflagsToAdd;

		}
	}

	/**
	 * Check to see if the dribbler should break away from the target.
	 */
	public static final boolean grappleCheckIfDribblerShouldBreakAwayFromTarget(int[] a_dribbler, int[] a_target)
	{
		boolean breakAway = false;
		final int nearEnoughToGrappleToBreakSquared = 268800;
		final int dribblerRot = a_dribbler[22];
		final int targetRot	  = a_target[22];

		final int dribblerMovedid = a_dribbler[14];
		final int angleDiff = DDMath.CalcModDifference(dribblerMovedid, dribblerRot);

		// Break away if the dribbler moves well away from his facing and faces away from the target
		if (angleDiff > 60 && DDMath.CalcModDifference(dribblerRot, targetRot) > 56)
		{
			breakAway = true;
		}

		if (a_target[28] == 71 || a_target[28] == 0)
		{
			breakAway = true;
		}

		final int delx = a_dribbler[0] - a_target[0];
		final int dely = a_dribbler[1] - a_target[1];
		final int distSq = delx * delx + dely * dely;
		if (distSq > nearEnoughToGrappleToBreakSquared)
		{
			return true;
		}

		return breakAway;
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Marking Logic Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/
	// All marking desired positions
	public static int m_ballToGoalMarkerRunToPosX;
	public static int m_ballToGoalMarkerRunToPosY;
	public static int m_ballToGoalMarkerRunToPosJockeyX;
	public static int m_ballToGoalMarkerRunToPosJockeyY;

	public static int m_MarkerRunWidePosToUseX;
	public static int m_MarkerRunWidePosToUseY;

	public static int m_markTargetFacingAwayFromGoalRunToPosX;
	public static int m_markTargetFacingAwayFromGoalRunToPosY;

	/**
	 * Set the marker's move target from the marking run to positions.
	 */
	public static final void markingSetMoveTargetPosition(int[] a_marker, int[] a_markTarget)
	{
		if (!markingIsTargetShieldingTheRunToOrJockeyPos(a_marker, a_markTarget, false))
		{
			if (!markingIsTargetShieldingTheRunToOrJockeyPos(a_marker, a_markTarget, true))
			{
				{
					// Not being shielded lets jockey
					a_marker[15] = m_ballToGoalMarkerRunToPosJockeyX;
					a_marker[16] = m_ballToGoalMarkerRunToPosJockeyY;
				}
			}
			else
			{
				// Run to the main pos
				a_marker[15] = m_ballToGoalMarkerRunToPosX;
				a_marker[16] = m_ballToGoalMarkerRunToPosY;
			}
		}
		else
		{
			final int distToBallWideToUseSquared 		= DDMath.calcHorizontalDistSquared(m_ballStorage, m_MarkerRunWidePosToUseX, m_MarkerRunWidePosToUseY);
			final int distToBallRunToPosSquared  		= DDMath.calcHorizontalDistSquared(m_ballToGoalMarkerRunToPosX, m_ballToGoalMarkerRunToPosY, m_MarkerRunWidePosToUseX, m_MarkerRunWidePosToUseY);

			// If the ball is closer to the wide position than the run to position is...
			if (distToBallWideToUseSquared < distToBallRunToPosSquared)
			{
				a_marker[15] = m_markTargetFacingAwayFromGoalRunToPosX;
				a_marker[16] = m_markTargetFacingAwayFromGoalRunToPosY;
			}
			else
			{
				// Run to the wide pos
				a_marker[15] = m_MarkerRunWidePosToUseX;
				a_marker[16] = m_MarkerRunWidePosToUseY;
			}
		}
	}

	/**
	 * Check to see if the mark target is shielding the destination we are
	 * trying to move too.
	 */
	public static final boolean markingIsTargetShieldingTheRunToOrJockeyPos(int[] a_marker, int[] a_markTarget, boolean a_jockeyPos)
	{
		int runX;
		int runY;

		if (a_jockeyPos)
		{
			runX = m_ballToGoalMarkerRunToPosJockeyX;
			runY = m_ballToGoalMarkerRunToPosJockeyY;
		}
		else
		{
			runX = m_ballToGoalMarkerRunToPosX;
			runY = m_ballToGoalMarkerRunToPosY;
		}

		final int distToBallRunSquared = DDMath.calcHorizontalDistSquared(a_marker, runX, runY);
		final int distToMarkTargetRunSquared = DDMath.calcHorizontalDistSquared(a_markTarget, runX, runY);

		if (distToBallRunSquared < distToMarkTargetRunSquared)
		{
			// We are closer to the run to position - he cannot be stopping us going there
			return false;
		}

		// Angles from the run to position to the mark target and to us
		final int angleFromBallToPotentialRunToPos = DDMath.calcAngle(runX, runY, a_markTarget[0], a_markTarget[1]);
		final int angleFromBallToUs = DDMath.calcAngle(runX, runY, a_marker[0], a_marker[1]);

		// are we within 90 degrees either side of the mark target
		if (DDMath.angleRangeCheck(angleFromBallToUs,
									((angleFromBallToPotentialRunToPos - 64) & 0xff),
									((angleFromBallToPotentialRunToPos + 64) & 0xff)))
		{
			return true;
		}

		return false;
	}

	/**
	 * Check to see if the player is actually holding the mark.
	 */
	public static final boolean markingIsTargetShieldingTheBall(int[] a_marker, int[] a_markTarget)
	{
		// If I draw an angle from the ball to the mark target the target must be inbetween
		// me, and the ball in order for him to be shielding me.
		final int angleFromBallToPotentialReceiver = DDMath.calcAngle(m_ballStorage, a_markTarget);
		final int angleFromBallToUs = DDMath.calcAngle(m_ballStorage, a_marker);

		// are we within 90 degrees either side of the mark target
		if (DDMath.angleRangeCheck(angleFromBallToUs,
									((angleFromBallToPotentialReceiver - 64) & 0xff),
									((angleFromBallToPotentialReceiver + 64) & 0xff)))
		{
			return true;
		}

		return false;
	}

	/**
	 * Is the mark target moving towards this guy.
	 */
	public static final boolean markingIsTargetMovingTowardsPlayer(int[] a_player, int[] a_markTarget)
	{
		final int directionToPlayer = DDMath.calcAngle(a_markTarget, a_player);
		final int targetRot = a_markTarget[22];
		final int angleDiff = DDMath.CalcModDifference(directionToPlayer, targetRot);
		final int movingTowardsTopAngle = 16;
		if (angleDiff < movingTowardsTopAngle)
		{
			return true;
		}

		return false;
	}

	/**
	 * This function will return the correct 1 in value for chance of setting into marking
	 */
	public static final int markingGetOneInXChanceOfSettingPlayerIntoMarking(int a_homeOrAway, int[] a_player)
	{
		final int markingStyle	= XMLMenuSystem.teamTacticalOptionsMarkingStyleGet(a_homeOrAway);
		final int playerType	= GameFormation.getPlayerType(a_player[52]);
		int oneInChance = 0;

		switch (playerType)
		{
			case 1:
			{
				switch (markingStyle)
				{
					case 0		: oneInChance = 12 ;	break;
					case 1		: oneInChance = 14;		break;
					case 2		: oneInChance = 16;		break;
				}
			}
			break;

			case 2:
			{
				switch (markingStyle)
				{
					case 0		: oneInChance = 30 ;	break;
					case 1		: oneInChance = 32;		break;
					case 2		: oneInChance = 34;		break;
				}
			}
			break;

			case 3:
			{
				switch (markingStyle)
				{
					case 0		: oneInChance = 40 ;	break;
					case 1		: oneInChance = 44;		break;
					case 2		: oneInChance = 48;		break;
				}
			}
			break;
		}

		// Apply the difficulty setting multiplier
		oneInChance = oneInChance * GameLogic.m_difficultySettingMarkingOneInXChanceOfSettingPlayerToMarkMultiplier / 100;

		return oneInChance;
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Passing Target Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/
	// All passing logic variables
	public static int[][][] m_playerStorage;
	public static int[]		m_ballStorage;
	public static int[]		m_playerRunningOntoBall;
	private static int		m_runOntoBallTimer;

	/**
	 * Function gets an alternative target for the ball.
	 */
	public static final int findAlternativePassTarget(int[] a_passer, int a_teamID)
	{
		int closestPlayer = 1;
		int closestDistSq = (1 << 30);
		boolean found = false;
		int currentReceiver = m_ballStorage[10] >> 1;

		for (int i = 1; i < 11; i ++)
		{
			final int playerX = m_playerStorage[a_teamID][i][0];
			final int playerY = m_playerStorage[a_teamID][i][1];

			// don't return the passer or the current receiver as the new closest target
			if (!(m_playerStorage[a_teamID][i] == a_passer) && !(i == currentReceiver))
			{
				// Check the angle between ourselves and the ball and if it's in the range of +- 90 degrees
				// against the angle between ourselves and one of the players
				{
					final int angleToBall = 					DDMath.calcAngle(a_passer, m_ballStorage);
					final int angleToPlayerOnOurTeam =	DDMath.calcAngle(a_passer, m_playerStorage[a_teamID][i]);
					final int angleRange = 64;

					if (m_playerStorage[a_teamID][i][49] != 2 && m_playerStorage[a_teamID][i][28] != 117)
					{
						if (angleToPlayerOnOurTeam < ((angleToBall + angleRange) & 0xff) &&
								angleToPlayerOnOurTeam > ((angleToBall - angleRange) & 0xff))
						{
							final int delx = a_passer[0] - m_playerStorage[a_teamID][i][0];
							final int dely = a_passer[1] - m_playerStorage[a_teamID][i][1];
							final int distToPlayerSq = delx * delx + dely * dely;

							if (distToPlayerSq < closestDistSq)
							{
								closestDistSq = distToPlayerSq;
								closestPlayer = i;
								m_playerRunningOntoBall = m_playerStorage[a_teamID][i];
								m_runOntoBallTimer = GameLogic.RUN_ONTO_BALL_TIMEOUT;

								found = true;
							}
						}
					}
				}
			}
		}

		if (found == false)
		{
			closestPlayer = currentReceiver;
		}

		return closestPlayer;
	}

	/**
	 * Distance from the given point to the closest outfield player of the given team.
	 */
	private static final int closestPlayerDistToPoint(int a_x, int a_y, int a_teamID)
	{
		int closestDistSq = -1;
		for (int i = 1; i < 11; i ++)
		{
			final int playerX = m_playerStorage[a_teamID][i][0];
			final int playerY = m_playerStorage[a_teamID][i][1];
			final int delx = playerX - a_x;
			final int dely = playerY - a_y;
			final int distSq = delx * delx + dely * dely;
			if (distSq < closestDistSq || closestDistSq == -1)
			{
				closestDistSq = distSq;
			}
		}
		return DDMath.sqrtRout(closestDistSq);
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Pass Into Space Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/
	public static int m_passIntoSpaceGoalSidePositionX;
	public static int m_passIntoSpaceGoalSidePositionY;
	public static int m_passIntoSpaceDefenceSidePositionX;
	public static int m_passIntoSpaceDefenceSidePositionY;
	public static int m_passIntoSpaceEnemyDangerRadius;

	/**
	 * Returns the index of the closest enemy to the pass target that blocks the pass line, or -1 if none.
	 */
	private static final int passIntoSpaceIsPassTargetBlocked(int[] a_passer, int[] a_passTarget)
	{
		if (GameLogic.m_gameMode == 2)
		{
			return -1;
		}

		final int enemyTeam = GameLogic.m_possession ^ 1;

		// The pass line
		DDMath.m_vertices[0][0] = a_passer[0];
		DDMath.m_vertices[0][1] = a_passer[1];
		DDMath.m_vertices[1][0] = a_passTarget[0];
		DDMath.m_vertices[1][1] = a_passTarget[1];

		final int passDistSquared = DDMath.abs(DDMath.calcHorizontalDistSquared(a_passer, a_passTarget));
		int closestDistSquared = 1024960225;
		int closestEnemy = -1;
		int closestDangerRadius = -1;

		for (int i = 1; i < 11; i ++)
		{
			final int[] enemy = m_playerStorage[enemyTeam][i];
			final int distToPasserSquared = DDMath.abs(DDMath.calcHorizontalDistSquared(enemy, a_passer));
			if (distToPasserSquared >= 589824)
			{
				// The further the enemy is from the passer, the bigger the area he can cover
				final int dangerRadius = 512 + 1024 * (DDMath.restrictRange(DDMath.sqrtRout(distToPasserSquared) - 768, 0, 5120) * 100 / 4352) / 100;

				if (DDMath.abs(DDMath.calcHorizontalDistSquared(enemy, a_passTarget)) < passDistSquared)
				{
					// Horizontal line through the enemy
					DDMath.m_vertices[2][0] = enemy[0] - dangerRadius;
					DDMath.m_vertices[2][1] = enemy[1];
					DDMath.m_vertices[3][0] = enemy[0] + dangerRadius;
					DDMath.m_vertices[3][1] = enemy[1];

					boolean blocked = false;
					if (DDMath.intersection(0))
					{
						blocked = true;
					}

					if (!blocked)
					{
						// Vertical line through the enemy
						DDMath.m_vertices[2][0] = enemy[0];
						DDMath.m_vertices[2][1] = enemy[1] - dangerRadius;
						DDMath.m_vertices[3][0] = enemy[0];
						DDMath.m_vertices[3][1] = enemy[1] + dangerRadius;
						if (DDMath.intersection(0))
						{
							blocked = true;
						}
					}

					if (blocked)
					{
						final int distToTargetSquared = DDMath.abs(DDMath.calcHorizontalDistSquared(enemy, a_passTarget));
						if (distToTargetSquared < closestDistSquared)
						{
							closestDangerRadius = dangerRadius;
							closestDistSquared = distToTargetSquared;
							closestEnemy = i;
						}
					}
				}
			}
		}

		if (closestDangerRadius >= 0)
		{
			m_passIntoSpaceEnemyDangerRadius = closestDangerRadius;
		}

		return closestEnemy;
	}

	/**
	 * Work out the goal side and defence side positions either side of the pass target.
	 */
	private static final void passIntoSpaceUpdateTargetPositions(int[] a_passer, int[] a_passTarget)
	{
		final int angleToTarget = DDMath.calcAngle(a_passer, a_passTarget);
		final int distToTarget = DDMath.calcHorizontalDist(a_passer, a_passTarget);

		final int pos1X = a_passer[0] + (DDMath.sin(angleToTarget + 16) * distToTarget >> 16);
		final int pos1Y = a_passer[1] + (DDMath.cos(angleToTarget + 16) * distToTarget >> 16);
		final int pos2X = a_passer[0] + (DDMath.sin(angleToTarget - 16) * distToTarget >> 16);
		final int pos2Y = a_passer[1] + (DDMath.cos(angleToTarget - 16) * distToTarget >> 16);

		// Centre of the goal we are attacking
		final int goalCentreX = 12311;
		int goalCentreZ;
		if (teamGetPitchSide(GameLogic.m_possession) == 0)
		{
			goalCentreZ = 32015;
		}
		else
		{
			goalCentreZ = 0;
		}

		if (DDMath.calcHorizontalDistSquared(pos1X, pos1Y, goalCentreX, goalCentreZ) < DDMath.calcHorizontalDistSquared(pos2X, pos2Y, goalCentreX, goalCentreZ))
		{
			m_passIntoSpaceGoalSidePositionX = pos1X;
			m_passIntoSpaceGoalSidePositionY = pos1Y;
			m_passIntoSpaceDefenceSidePositionX = pos2X;
			m_passIntoSpaceDefenceSidePositionY = pos2Y;
		}
		else
		{
			m_passIntoSpaceGoalSidePositionX = pos2X;
			m_passIntoSpaceGoalSidePositionY = pos2Y;
			m_passIntoSpaceDefenceSidePositionX = pos1X;
			m_passIntoSpaceDefenceSidePositionY = pos1Y;
		}

		// Fall back to the pass target if a position is off the pitch
		if (m_passIntoSpaceGoalSidePositionX < 768 || m_passIntoSpaceGoalSidePositionX > 23854
			|| m_passIntoSpaceGoalSidePositionY < 768 || m_passIntoSpaceGoalSidePositionY > 31247)
		{
			m_passIntoSpaceGoalSidePositionX = a_passTarget[0];
			m_passIntoSpaceGoalSidePositionY = a_passTarget[1];
		}

		if (m_passIntoSpaceDefenceSidePositionX < 768 || m_passIntoSpaceDefenceSidePositionX > 23854
			|| m_passIntoSpaceDefenceSidePositionY < 768 || m_passIntoSpaceDefenceSidePositionY > 31247)
		{
			m_passIntoSpaceDefenceSidePositionX = a_passTarget[0];
			m_passIntoSpaceDefenceSidePositionY = a_passTarget[1];
		}
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Shooting Logic Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/

	public static int m_calculatedSwerveX;
	public static int m_calculatedSwerveY;

	public static boolean m_ballInSwerveCross = false;
	public static boolean m_crossIsCornerKick = false;


	/**
	 * Function calculates the swerve for the ball when the direction that the ball should swerve in is supplied.
	 */
	public static final void calculateSwerveForShot(int[] a_shooter, int[] a_shotTarget, int a_swerveType)
	{
		final int maxSwerveValue = 0xC00;
		final int estimatedGoalDistance = 10240;

		// Calculate a value based on how far we are from the target
		int distFromTarget = DDMath.calcHorizontalDist(a_shooter, a_shotTarget);
		int percentageOfMaxSwerve = ((distFromTarget << 8) / estimatedGoalDistance);
		int swerve = ((percentageOfMaxSwerve * maxSwerveValue) >> 8);
		swerve = DDMath.min(swerve, maxSwerveValue);
		swerve = DDMath.max(swerve, 0x200);

		// Aim at the centre of the goal
		int goalCentreZ = teamGetPitchSide(GameLogic.m_possession) == 0 ? 0x7d0f : 0;
		int goalCentreX = 12311;
		int angleFromTargetToGoalCentre = DDMath.atan(goalCentreX - a_shotTarget[0],
						goalCentreZ - a_shotTarget[1]);

		int angleToSwerveDirection = angleFromTargetToGoalCentre;
		switch (a_swerveType)
		{
			case 1:
			{
				angleToSwerveDirection = (angleFromTargetToGoalCentre + 128) & 0xff;
			}
			break;

			// No swerve
			case 2:
			case 3:
			{
				angleToSwerveDirection = 0;
				swerve = 0;
			}
			break;
		}

		m_calculatedSwerveX = (DDMath.sin(angleToSwerveDirection) * swerve) >> 16;
		m_calculatedSwerveY = (DDMath.cos(angleToSwerveDirection) * swerve) >> 16;
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	** AI Passing Logic Functions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/
	public static int m_calculatedAttackingPassOffsetXDistance;
	public static int m_calculatedAttackingPassOffsetYDistance;

	/**
	 * Function calculates the swerve for the ball when the direction that the ball should swerve in is supplied.
	 */
	public static final void calculateSwerveForPass(int[] a_passer, int[] a_passTarget, int a_swerveType)
	{
		// Calculate a value based on how far we are from the target
		final int maxSwerveValue = 0x1200;
		final int estimatedGoalDistance = 11520;

		int distFromTarget = DDMath.calcHorizontalDist(a_passer, a_passTarget);
		int percentageOfMaxSwerve = ((distFromTarget << 8) / estimatedGoalDistance);
		int swerve = ((percentageOfMaxSwerve * maxSwerveValue) >> 8);
		swerve = DDMath.min(swerve, maxSwerveValue);
		swerve = DDMath.max(swerve, 0x200);

		int[] passTarget = a_passTarget;
		if (GameLogic.m_matchState == 6 || m_crossIsCornerKick)
		{
			// Corner kicks decide the swerve side from the ball position
			passTarget = m_ballStorage;
			m_crossIsCornerKick = true;
		}

		int angleFromTargetToGoalCentre = DDMath.atan(a_passTarget[0] - a_passer[0],
						a_passTarget[1] - a_passer[1]);

		int angleToSwerveDirection = angleFromTargetToGoalCentre;
		switch (a_swerveType)
		{
			case 0:
			{
				if (passTarget[0] < 12311)
				{
					if (teamGetPitchSide(a_passTarget[12] ^ 1) == 1)
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection -= 64;
						}
						else
						{
							angleToSwerveDirection += 64;
						}
					}
					else
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection += 64;
						}
						else
						{
							angleToSwerveDirection -= 64;
						}
					}
				}
				else
				{
					if (teamGetPitchSide(a_passTarget[12] ^ 1) == 1)
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection += 64;
						}
						else
						{
							angleToSwerveDirection -= 64;
						}
					}
					else
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection -= 64;
						}
						else
						{
							angleToSwerveDirection += 64;
						}
					}
				}

				angleToSwerveDirection &= 0xff;
				m_ballInSwerveCross = true;
			}
			break;
			case 1:
			{
				if (passTarget[0] < 12311)
				{
					if (teamGetPitchSide(a_passTarget[12] ^ 1) == 1)
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection += 64;
						}
						else
						{
							angleToSwerveDirection -= 64;
						}
					}
					else
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection -= 64;
						}
						else
						{
							angleToSwerveDirection += 64;
						}
					}
				}
				else
				{
					if (teamGetPitchSide(a_passTarget[12] ^ 1) == 1)
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection -= 64;
						}
						else
						{
							angleToSwerveDirection += 64;
						}
					}
					else
					{
						if (m_crossIsCornerKick)
						{
							angleToSwerveDirection += 64;
						}
						else
						{
							angleToSwerveDirection -= 64;
						}
					}
				}

				angleToSwerveDirection &= 0xff;
				m_ballInSwerveCross = true;
			}
			break;

			// No swerve
			case 2:
			case 3:
			{
				swerve = 0;
				m_ballInSwerveCross = false;
			}
			break;
		}

		m_calculatedSwerveX = (DDMath.sin(angleToSwerveDirection) * swerve) >> 16;
		m_calculatedSwerveY = (DDMath.cos(angleToSwerveDirection) * swerve) >> 16;

		m_calculatedSwerveX >>= 2;
		m_calculatedSwerveY >>= 2;
	}

	/**
	 * Function calculates the offset for the player there are two types of attacking pass available.
	 * This function calculates the offset needed.
	 * Normal ones use the actual pass targets position.
	 */
	public static final void calculateAttackingPassOffset(int[] a_passer, int[] a_passTarget, int a_typeOfRunAttacking)
	{
		// By default we have no offset
		m_calculatedAttackingPassOffsetXDistance = 0;
		m_calculatedAttackingPassOffsetYDistance = 0;
		// Switch on the type of attacking pass we are doing

		switch (a_typeOfRunAttacking)
		{
			case 0:
			case 1:
			{
				// Aim at the centre of the goal
				int goalCentreZ = teamGetPitchSide(GameLogic.m_possession) == 0 ? 0x7d0f : 0;
				int goalCentreX = 12311;
				int angleFromTargetToGoalCentre = DDMath.atan(goalCentreX - a_passTarget[0],
								goalCentreZ - a_passTarget[1]);

				// Calculate a value based on how far we are from the target
				int atkPassOffset = calculateAttackingPassOffsetDistance(a_passer, a_passTarget);

				m_calculatedAttackingPassOffsetXDistance = (DDMath.sin(angleFromTargetToGoalCentre) * atkPassOffset) >> 16;
				m_calculatedAttackingPassOffsetYDistance = (DDMath.cos(angleFromTargetToGoalCentre) * atkPassOffset) >> 16;
			}
			break;
		}
	}


	/**
	 * Function to work out the pass though balls offset distance.
	 */
	public static final int calculateAttackingPassOffsetDistance(int[] a_passer, int[] a_passTarget)
	{
		// Calculate a value based on how far we are from the target
		final int maxAtkPassOffset = 0x400;
		final int estimatedGoalDistance = 11520;

		int distFromTarget = DDMath.calcHorizontalDist(a_passer, a_passTarget);
		int percentageOfMax = ((distFromTarget << 8) / estimatedGoalDistance);
		int atkPassOffset = ((percentageOfMax * maxAtkPassOffset) >> 8);
		atkPassOffset = DDMath.min(atkPassOffset, maxAtkPassOffset);
		atkPassOffset = DDMath.max(atkPassOffset, 0x80);

		return atkPassOffset;
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	****** Set Piece Positions
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/

	/**
	 * Work out where the free kick taker should start his run up from.
	 */
	public static final void calculateFreeKickRunUpPosition(int[] a_player)
	{
		int runUpAngle = 0;
		int runUpDistance = 0;

		if (GameLogic.m_setPieceMode == 1)
		{
			final int[] target = GameLogic.setPieceGetCurrentTarget();
			final int distToTarget = DDMath.calcHorizontalDist(a_player, target);
			// Behind the ball, looking at the target
			runUpAngle = (DDMath.calcAngle(m_ballStorage, target) + 128) & 0xff;
			runUpDistance = DDMath.min(DDMath.max(distToTarget * 24 >> 8, 512), 1536);

			if (GameLogic.m_trajectoryType == 0)
			{
				runUpAngle += 32;
				runUpAngle &= 0xff;
			}
			else if (GameLogic.m_trajectoryType == 1)
			{
				runUpAngle -= 32;
				runUpAngle &= 0xff;
			}
		}
		else if (GameLogic.m_setPieceMode == 0)
		{
			final int[] target = GameLogic.m_setPieceTargetObject;
			final int distToTarget = DDMath.calcHorizontalDist(m_ballStorage, target);
			// Behind the ball, looking at the target
			runUpAngle = (DDMath.calcAngle(m_ballStorage, target) + 128) & 0xff;
			runUpDistance = DDMath.min(DDMath.max(distToTarget * 24 >> 8, 768), 1792);

			if (GameLogic.m_trajectoryType == 0 || GameLogic.m_trajectoryType == 1)
			{
				if ((GameLogic.m_trajectoryType == 0 && target[0] > 12311)
					|| (GameLogic.m_trajectoryType == 1 && target[0] < 12311))
				{
					runUpAngle += 32;
					runUpAngle &= 0xff;
				}
				else
				{
					runUpAngle -= 32;
					runUpAngle &= 0xff;
				}
			}
		}

		a_player[15] = m_ballStorage[0] + (DDMath.sin(runUpAngle) * runUpDistance >> 16);
		a_player[16] = m_ballStorage[1] + (DDMath.cos(runUpAngle) * runUpDistance >> 16);
		a_player[16] = DDMath.max(a_player[16], 128);
		a_player[16] = DDMath.min(a_player[16], 31887);
	}

	/**
	 * Set the player's move target to one side of him, relative to the direction of the ball, and face him away from it.
	 */
	public static final void calculateMovePositionToSideOfPlayer(int[] a_player, int a_side, int a_distance)
	{
		int angle = DDMath.calcAngle(a_player, m_ballStorage);
		if (a_side == 0)
		{
			angle -= 64;
		}
		else if (a_side == 1)
		{
			angle += 64;
		}
		else if (a_side == 3)
		{
			angle += 128;
		}

		final int moveAngle = angle & 0xff;
		a_player[15] = a_player[0] + (DDMath.sin(moveAngle) * a_distance >> 16);
		a_player[16] = a_player[1] + (DDMath.cos(moveAngle) * a_distance >> 16);
		a_player[21] = a_player[22] = DDMath.atan(a_player[0] - a_player[15], a_player[1] - a_player[16]);
	}

	/*
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	****** Formation Player Move To Position
	*******************************************************************************************************************************************
	*******************************************************************************************************************************************
	*/

	/**
	 * Offset the player's formation move position along his team direction.
	 */
	public static final void formationOffsetPlayerMovePosition(int[] a_player)
	{
		// By default it's a heavy amount of influence
		int formationOffsetDistance = 2560;
		if (GameLogic.m_possession != a_player[12])
		{
			// otherwise if we are defending the offset is smaller
			formationOffsetDistance = 640;
		}

		a_player[15] = a_player[25];
		a_player[16] = a_player[26];

		if (a_player[16] > 2560 &&
			a_player[16] < 29455)
		{
			a_player[15] += (DDMath.sin(a_player[57]) * formationOffsetDistance) >> 16;
			a_player[16] += (DDMath.cos(a_player[57]) * formationOffsetDistance) >> 16;
		}

		keepTargetPositionWithinPitch(a_player);
	}

}
