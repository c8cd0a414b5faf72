package com.ea.game;

class GameLogic implements GameLogicConstants {

	public static int m_gameMode;
	public static int m_possession;
	public static int[] m_ballOutOfPlayPosition;
	public static int m_nearGoalPostY;
	public static boolean m_resetSetPieceTakerInfo = false;
	protected static Controller[] m_controller;
	public static boolean m_stateDelayedInitialisation;
	public static int m_stateTimer;
	public static int m_matchSubState;
	public static int m_refereeDecision;
	public static int m_fouledPlayersTeam;

	public static int m_foulxpos;
	public static int m_foulypos;

	/*
	 * set piece state
	 */
	public static int[] m_setPieceTaker;
	public static int[] m_setPieceTargetObject;
	public static int[] m_setPieceWideTargetObject;
	public static int m_setPieceTargetPlayer;
	public static int m_trajectoryType = 2;
	public static int m_setPieceMode;
	public static int m_setPieceType;

	/*
	 * setpiece timer for helper functions
	 */
	public static int m_setPieceTimer;

	/*
	 * quickPlayMoment state
	 */
	public static boolean m_quickPlayMomentAvailable = false;
	public static int m_quickPlayMomentFramesActivated;
	public static boolean m_quickPlayMomentTriggered = false;
	public static int[] m_quickPlayMomentSetPieceTaker;
	public static int[] m_quickPlayMomentSetPieceTargetObject;
	public static int m_quickPlayMomentTriggeredTimer;
	public static int m_quickPlayMomentConfusedAITimer;
	public static int m_quickPlayMomentTeam;

	public static int NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS;
	public static int m_difficultySettingNumFramesAIConfusedForAfterQPM;

	public static int m_freeKickChallengeCurrentRound;
	private static boolean m_freeKickChallengeShowRoundInfo;

	private static void checkForWideSetPieceTarget() {
		int y = m_foulypos;
		int targetY = 2500;
		int targetX = 1000;
		if (GameAI.teamGetPitchSide(m_possession) == 0) {
			y = 32015 - y;
			targetY = 29515;
		}

		// 12311 is the pitch centre x
		if (m_foulxpos >= 12311) {
			targetX = 23622;
		}

		if (y >= 4633) {
			m_setPieceWideTargetObject = nearestPlayerData(targetX, targetY, m_possession, 0, m_setPieceTaker);
			if (m_setPieceWideTargetObject != null) {
				GameAI.playerSetState(m_setPieceWideTargetObject, targetX, targetY, 1);
			}
		}

	}

	/*
	 * Quick Play Moment Implementation
	 */
	public static void quickPlayEnableQuickPlayMoment() {
		if (XMLMenuSystem.isSubWaiting() == false) {
			m_quickPlayMomentFramesActivated = 0;
			m_quickPlayMomentAvailable = true;
			m_quickPlayMomentTriggered = false;
			m_quickPlayMomentTriggeredTimer = 0;
			GameRender.m_quickPlayMomentIconFramesTillSwitch = 12;
			GameRender.m_quickPlayMomentIconDisplayIcon = true;
		}
	}

	public static boolean quickPlayMomentIsQuickFreekickAvailable() {
		// either the human team has this freekick, or match type 4 is played
		if ((m_fouledPlayersTeam == getPlayerTeam()
				|| XMLMenuSystem.m_menuMatchType == 4)
				&& (m_refereeDecision == 3 || m_refereeDecision == 6)) {
			// must make sure the foul is not near the opponents goal line
			if (m_refereeDecision == 3) {
				if (GameAI.m_playerInjured != null)
					return false;

				int x = m_foulxpos;
				int y = m_foulypos;

				if (GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0) {
					y = 32015 - y;
				}
				if (y <= 4633
						&& x >= 6641
						&& x <= 17981) {
					return false;
				}

			}

			if (DDMath.abs(GameAI.m_ballStorage[0] - m_foulxpos) < 2000
					&& DDMath.abs(GameAI.m_ballStorage[1] - m_foulypos) < 2000) {
				return true;
			}
		}

		return false;
	}

	public static boolean quickPlayMomentIsKeeperThrowoutShortTargetGood() {
		/*
		 * only checked for the human team, or for match type 4
		 */
		if (m_possession == getPlayerTeam()
				|| XMLMenuSystem.m_menuMatchType == 4) {
			int[] goalKeeper = null;
			int[] calculatedTarget = null;
			int[] defender = null;
			for (int i = 1; i < 11; i++) {
				calculatedTarget = GameAI.m_playerStorage[m_possession][i];
				if (calculatedTarget[9] == m_setPieceTaker[32]) {
					break;
				}
			}
			if (calculatedTarget != null) {
				defender = nearestPlayerData(calculatedTarget, m_possession ^ 1, 0);
				if (DDMath.abs(calculatedTarget[0] - defender[0]) < 3000
						&& DDMath.abs(calculatedTarget[1] - defender[1]) < 3000) {
					return false;
				}
				goalKeeper = GameAI.m_playerStorage[m_possession][0];
				if (GameAI.teamGetPitchSide(m_possession) == 0) {
					if (calculatedTarget[1] - goalKeeper[1] <= 0) {
						return false;
					}
				} else {
					if (calculatedTarget[1] - goalKeeper[1] >= 0) {
						return false;
					}
				}
			} else {
				return true;
			}
		}

		return true;
	}

	public static boolean quickPlayMomentIsQuickCornerAvailable() {
		return false;
	}

	public static boolean quickPlayMomentIsQuickThrowinAvailable() {
		if (m_possession != getPlayerTeam()
				|| XMLMenuSystem.m_menuMatchType == 4) {
			int tempBallX = GameAI.m_ballStorage[0];
			int tempBallY = GameAI.m_ballStorage[1];
			GameAI.m_ballStorage[0] = m_ballOutOfPlayPosition[0];

			if (GameAI.m_ballStorage[0] < 12311)
				GameAI.m_ballStorage[0] += -256;
			else
				GameAI.m_ballStorage[0] += 256;

			GameAI.m_ballStorage[1] = m_ballOutOfPlayPosition[1];
			GameAI.m_ballStorage[2] = 0;
			int[] defender = nearestPlayerData(GameAI.m_ballStorage,
					m_possession ^ 1, 0);
			if (DDMath.abs(GameAI.m_ballStorage[0] - defender[0]) < 3000
					&& DDMath.abs(GameAI.m_ballStorage[1] - defender[1]) < 3000) {

				GameAI.m_ballStorage[0] = tempBallX;
				GameAI.m_ballStorage[1] = tempBallY;

				return true;
			}
			GameAI.m_ballStorage[0] = tempBallX;
			GameAI.m_ballStorage[1] = tempBallY;
		}
		return false;
	}

	public static void quickPlayMomentInitGoalKick() {
		GameAI.ballSetCollision(false);
		/*
		 * first determine the target and the target type
		 */
		m_quickPlayMomentSetPieceTaker = GameAI.m_playerStorage[m_possession ^ 1][0];
		int[] target = new int[3];

		// which goal side in in?
		target[0] = 12311;
		if (m_ballOutOfPlayPosition[0] < 12311)
			target[0] += -3097;
		else
			target[0] += 3097;
		// which endline are we on?
		target[1] = 1543;
		if (m_ballOutOfPlayPosition[1] >= 16007)
			target[1] = 30472;
		target[2] = 0;

		m_quickPlayMomentSetPieceTargetObject = nearestPlayerData(target,
				m_possession ^ 1, 0);

		GameAI.teamSetState(0, 0);
		GameAI.teamSetState(1, 0);

		int temp = 0;

		if (target[0] > 12311) {
			temp = target[0] + 3100;
		} else {
			temp = target[0] - 3100;
		}

		GameAI.playerSetState(m_quickPlayMomentSetPieceTargetObject, temp,
				target[1], 17);
		// keep the players back

		for (int i = 0; i < 2; i++) {
			for (int j = 1; j < 11; j++) {
				int[] player = GameAI.m_playerStorage[i][j];
				if (player == m_quickPlayMomentSetPieceTargetObject) {
					continue;
				}
				if (target[1] == 1543) {
					if (player[1] < 6000)
						GameAI.playerSetState(player, player[0], 6000,
								1);
				} else {
					if (player[1] > 26015)
						GameAI.playerSetState(player, player[0], 26015,
								1);
				}
			}
		}

	}

	public static void quickPlayMomentPlayGoalKick() {
		m_quickPlayMomentConfusedAITimer = m_difficultySettingNumFramesAIConfusedForAfterQPM;
		// go through the motions of a quick goal kick
		GameAI.m_ballStorage[0] = 12311;

		if (m_ballOutOfPlayPosition[0] < 12311)
			GameAI.m_ballStorage[0] += -3097;
		else
			GameAI.m_ballStorage[0] += 3097;
		// which endline are we on?
		GameAI.m_ballStorage[1] = 1543;
		if (m_ballOutOfPlayPosition[1] >= 16007)
			GameAI.m_ballStorage[1] = 30472;
		GameAI.m_ballStorage[2] = 0;

		// move the ball to goal area
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		m_quickPlayMomentSetPieceTaker[22] = m_quickPlayMomentSetPieceTaker[35];
		GameAI.setPassTarget(m_quickPlayMomentSetPieceTaker,
				m_quickPlayMomentSetPieceTargetObject);
		m_controller[m_possession].m_passBall = true;

		int[] keeper = m_quickPlayMomentSetPieceTaker;
		keeper[2] = 0;
		GameAI.playerSetState(keeper, GameAI.m_ballStorage[0],
				GameAI.m_ballStorage[1], 15);
		setState(17, 43, -1, -1);

		GameAI.ballSetCollision(true);
	}

	public static void quickPlayMomentInitFreekick() {
		m_stateDelayedInitialisation = false;
		m_possession = m_fouledPlayersTeam;
		GameAI.ballSetCollision(false);
		XMLMenuSystem.setSoftKeys(9, 9);
		Controller controller = m_controller[0];
		m_controller[1].m_joystick = 0;
		controller.m_joystick = 0;

		resetHumanControlPlayer();

		int savedX = GameAI.m_ballStorage[0];
		int savedY = GameAI.m_ballStorage[1];
		GameAI.m_ballStorage[0] = m_foulxpos;
		GameAI.m_ballStorage[1] = m_foulypos;
		m_quickPlayMomentSetPieceTaker = nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);
		GameAI.m_ballStorage[0] = savedX;
		GameAI.m_ballStorage[1] = savedY;

		m_quickPlayMomentSetPieceTargetObject = nearestPlayerData(
				m_quickPlayMomentSetPieceTaker, m_possession, 0);

		GameAI.teamSetState(0, 0);
		GameAI.teamSetState(1, 0);

		GameFormation.exclusionFromArea(m_foulxpos, m_foulypos, 2688);

		GameAI.playerSetState(m_quickPlayMomentSetPieceTaker, m_foulxpos, m_foulypos, 1);

		// place the receiver beside the taker, staying inside the pitch
		int tempX = 0;
		if (m_foulxpos + 2000 >= 24622) {
			tempX = m_foulxpos - 2000;
		} else {
			tempX = m_foulxpos + 2000;
		}
		GameAI.playerSetState(m_quickPlayMomentSetPieceTargetObject, tempX, m_foulypos, 1);
		for (int i = 1; i < 11; i++) {
			int[] tempPlayer = GameAI.m_playerStorage[m_possession ^ 1][i];
			GameAI.playerSetState(tempPlayer, tempPlayer[25], tempPlayer[26], 1);
		}
	}

	public static void quickPlayMomentPlayFreekick() {
		/*
		 * respond by activating the Quick Pass
		 */
		m_quickPlayMomentConfusedAITimer = m_difficultySettingNumFramesAIConfusedForAfterQPM;
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[0] = m_foulxpos;
		GameAI.m_ballStorage[1] = m_foulypos;

		GameAI.playerUpdateQuickPlayMomentlongPassTarget(m_quickPlayMomentSetPieceTaker);
		int[] alternateTarget = GameAI.getPassTargetAlternate(m_quickPlayMomentSetPieceTaker);
		if (alternateTarget != null) {
			m_quickPlayMomentSetPieceTargetObject = alternateTarget;
		}

		GameAI.setPassTarget(m_quickPlayMomentSetPieceTaker,
				m_quickPlayMomentSetPieceTargetObject);
		m_quickPlayMomentSetPieceTaker[0] = m_foulxpos;
		m_quickPlayMomentSetPieceTaker[1] = m_foulypos;
		GameAI.teamSetPossession(m_quickPlayMomentSetPieceTaker,
				GameAI.m_teamStorage[m_fouledPlayersTeam], m_fouledPlayersTeam);
		m_controller[m_possession].m_passBall = true;

		GameAI.AnimatePass(m_quickPlayMomentSetPieceTaker,
				m_quickPlayMomentSetPieceTargetObject, 1, 2);
		GameAI.playerSetState(m_quickPlayMomentSetPieceTargetObject, 0, 0,
				10);
		GameAI.ballSetCollision(true);
	}

	public static void quickPlayMomentInitCorner() {
		m_stateDelayedInitialisation = false;
		m_possession = m_quickPlayMomentTeam;
		GameAI.ballSetCollision(false);
		XMLMenuSystem.setSoftKeys(9, 9);
		Controller controller = m_controller[0];
		m_controller[1].m_joystick = 0;
		controller.m_joystick = 0;

		resetHumanControlPlayer();

		GameAI.m_ballStorage[0] = m_ballOutOfPlayPosition[0] < 12311 ? 150
				: 24472;
		GameAI.m_ballStorage[1] = m_ballOutOfPlayPosition[1] < 16007 ? 150
				: 31865;
		GameAI.m_ballStorage[2] = 0;

		// move the ball to the corner
		GameAI.objectResetVelocity(GameAI.m_ballStorage);

		// find players closest to the corner kick
		m_quickPlayMomentSetPieceTaker = nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);
		m_quickPlayMomentSetPieceTargetObject = nearestPlayerData(m_quickPlayMomentSetPieceTaker, m_possession, 0);

		GameAI.teamSetState(0, 0);
		GameAI.teamSetState(1, 0);

		GameFormation.exclusionFromArea(m_foulxpos, m_foulypos, 2688);

		GameAI.playerSetState(m_quickPlayMomentSetPieceTaker, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 1);
		GameAI.playerSetState(m_quickPlayMomentSetPieceTargetObject, GameAI.m_ballStorage[0]
				+ (GameAI.m_ballStorage[0] < 12311 ? 1280 : -1280),
				GameAI.m_ballStorage[1], 1);
		for (int i = 1; i < 11; i++) {
			int[] tempPlayer = GameAI.m_playerStorage[m_possession ^ 1][i];
			GameAI.playerSetState(tempPlayer, tempPlayer[25],
					tempPlayer[26], 1);
		}
		GameFormation.setGoalKeepersToTheirBaseLine();
	}

	public static void quickPlayMomentPlayCorner() {
		m_quickPlayMomentConfusedAITimer = m_difficultySettingNumFramesAIConfusedForAfterQPM;

		GameAI.setPassTarget(m_quickPlayMomentSetPieceTaker,m_quickPlayMomentSetPieceTargetObject);
		m_quickPlayMomentSetPieceTaker[0] = GameAI.m_ballStorage[0];
		m_quickPlayMomentSetPieceTaker[1] = GameAI.m_ballStorage[1];
		m_quickPlayMomentSetPieceTaker[21] = 64;
		
		GameAI.teamSetPossession(m_quickPlayMomentSetPieceTaker,GameAI.m_teamStorage[m_fouledPlayersTeam], m_fouledPlayersTeam);
		m_controller[m_possession].m_passBall = true;

		GameAI.AnimatePass(m_quickPlayMomentSetPieceTaker,
				m_quickPlayMomentSetPieceTargetObject, 1, 2);
		GameAI.ballSetCollision(true);
	}

	public static void quickPlayMomentPlayThrowin() {
		m_quickPlayMomentConfusedAITimer = m_difficultySettingNumFramesAIConfusedForAfterQPM;
		setState(5, 47, -1, -1);
		/*
		 * pass ball for throwIn
		 */
		m_controller[m_possession].m_passBall = true;
	}

	private static void quickPlayMomentUpdate() {

		m_quickPlayMomentConfusedAITimer--;
		if (m_quickPlayMomentTriggeredTimer > 0) {
			m_quickPlayMomentTriggeredTimer--;
		}
	}

	/*
	 * Set Piece State Implementation Step1 Set Piece Aim In Pass Mode
	 */
	public static void setSubStateFreeKickAimInPassMode() {
		setPieceSelectionInit(m_possession, m_setPieceTaker);
		m_setPieceTaker[33] = -1;
		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget())) {
			m_trajectoryType = 3;
		} else {
			m_trajectoryType = 2;
		}
		if (m_resetSetPieceTakerInfo) {
			setPieceReLoadSavedTargetInfo(true);
		}
		int[] target = GameAI.getPassTarget(m_setPieceTaker);
		m_setPieceTargetObject[0] = target[0];
		m_setPieceTargetObject[1] = target[1];
	}

	public static void setSubStateFreeKickTakeFreeKickPass() {
		m_setPieceWideTargetObject = null;
		XMLMenuSystem.setSoftKeys(9, 9);
	}

	/*
	 * Set Piece State Implementation Step2 Set Piece Aim In Shoot Mode
	 */
	public static void setSubStateFreeKickAimInShootMode() {
		/* set the controller maps */
		m_controller[m_possession].m_passBall = false;
		m_controller[m_possession].m_shootBall = false;

		/* adjust team exclusion zones to allow for freekicks */
		GameFormation.exclusionZonesAdjustment();

		/* set up shoot target */
		m_setPieceTargetObject[0] = 12311;
		m_setPieceTargetObject[2] = 312;

		calculateNearFarGoalPostPositions(GameAI
				.teamGetPitchSide(m_possession ^ 1));

		m_setPieceTargetObject[1] = m_nearGoalPostY;

		if (m_gameMode == 5
				&& m_freeKickChallengeShowRoundInfo) {
			XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem
					.createSDKString(
							XMLMenuSystem.m_s_codedTextArray[0][0],
							m_freeKickChallengeCurrentRound
									+ 1 + "");
			GameRender.boxSetState(0, 6,
					2, 1050, 0, 1,
					1, true);
			/* only show the message once! */
			m_freeKickChallengeShowRoundInfo = false;
		}

		if (m_resetSetPieceTakerInfo) {
			// recalculated stored Pass information for SetPieceTaker
			setPieceReLoadSavedTargetInfo(true);
		}
	}

	/*
	 * Set Piece State Implementation Step3
	 */
	public static void setSubStateFreeKickMicroGame() {
		if (m_possession == getPlayerTeam()) {
		}

		GameAI.ballSetCollision(true);

		/* activate the player */
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	/*
	 * Set Piece Take Free Kick Shoot
	 */
	public static void setSubStateFreeKickTakeFreeKickShoot() {
		m_setPieceWideTargetObject = null;
		XMLMenuSystem.setSoftKeys(9, 9);

		if (m_gameMode == 2
				&& XMLMenuSystem.m_tutorialState == 0) {
			XMLMenuSystem.m_tutorialState = 1;

			GameRender.m_managerTutorialIndex = XMLMenuSystem.m_tutorialIndex
					+ XMLMenuSystem.m_currSubTutorial;
			GameRender.managerSet(8);

		} else if (m_gameMode != 2) {
			managerTipCheckandShowForAttackingFreeKick();
		}
	}

	/***********************************************************************/
	/*                                                                     */
	/* ThrowIn Section */
	/*                                                                     */
	/***********************************************************************/

	public static void setStateMatchStateThrowIn(int parameter1,
			int subMatchState) {
		switch (m_matchSubState) {
		case 44: {
			setSubStateThrowInInit(parameter1, subMatchState);
			break;
		}

		case 45: {
			setSubStateThrowInAim(parameter1, subMatchState);
			break;
		}

		case 46: {
			setSubStateThrowInMicroGame(parameter1, subMatchState);
			break;
		}

		case 47: {
			setSubStateThrowInPerform(parameter1, subMatchState);
			break;
		}

		default:
			break;
		}
	}

	public static void setSubStateThrowInInit(int parameter1, int subMatchState) {
		int[] target;
		int angle;

		/* set timer used by other set pieces */
		m_setPieceType = 3;
		m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS;

		m_controller[0].resetJoystick();
		m_controller[1].resetJoystick();

		/* set the controller maps */
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		/* set up team level 1 */
		GameFormation.updateLevel1();

		GameAI.m_ballStorage[0] = m_ballOutOfPlayPosition[0];

		if (m_ballOutOfPlayPosition[0] < 12311)
			GameAI.m_ballStorage[0] += -256;
		else
			GameAI.m_ballStorage[0] += 256;

		GameAI.m_ballStorage[1] = m_ballOutOfPlayPosition[1];

		GameAI.m_ballStorage[2] = 0;

		GameAI.objectResetVelocity(GameAI.m_ballStorage);

		/* find nearest players to ball position */
		m_setPieceTaker = nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);

		/* set Player Movement */
		GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0],
				GameAI.m_ballStorage[1], 11);

		/* set additional player states if required */
		target = nearestPlayerData(GameAI.m_ballStorage, m_possession, 1,
				m_setPieceTaker, null);
		angle = DDMath.calcAngle(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 
				12311, 32015);

		/* first receiver: towards the centre of the bottom goal line */
		int newX = GameAI.m_ballStorage[0] + (DDMath.sin(angle)*3840>>16);
		int newY = GameAI.m_ballStorage[1] + (DDMath.cos(angle)*3840>>16);
		GameAI.playerSetState(target, newX, newY, 186);
		GameAI.setPassTarget(m_setPieceTaker, target);
		m_setPieceTargetPlayer = target[9];

		target = nearestPlayerData(GameAI.m_ballStorage, m_possession, 1,
				m_setPieceTaker, target);
		angle = DDMath.calcAngle(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 
				12311, 0);

		/* second receiver: towards the centre of the top goal line */
		newX = GameAI.m_ballStorage[0] + (DDMath.sin(angle)*3840>>16);
		newY = GameAI.m_ballStorage[1] + (DDMath.cos(angle)*3840>>16);

		GameAI.playerSetState(target, newX, newY, 186);

		m_setPieceMode = 1;

		managerTipCheckandShowForThrowIn();
	}

	public static void setSubStateThrowInAim(int parameter1, int subMatchState) {
		int[] target = setPieceGetCurrentTarget();
		setPieceSelectionInit(m_possession, m_setPieceTaker);
		m_setPieceTargetPlayer = target[9];
		m_setPieceTaker[32] = target[9];
		m_trajectoryType = 2;

		int[] target2 = GameAI.getPassTarget(m_setPieceTaker);
		m_setPieceTargetObject[0] = target2[0];
		m_setPieceTargetObject[1] = target2[1];
	}

	public static void setSubStateThrowInMicroGame(int parameter1,
			int subMatchState) {
	}

	public static void setSubStateThrowInPerform(int parameter1, int subMatchState) {
		/* ensure triggers no longer active */
		XMLMenuSystem.setSoftKeys(9, 9);
		m_stateTimer = 5;
	}
}
