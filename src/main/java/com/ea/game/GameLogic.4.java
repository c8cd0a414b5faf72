package com.ea.game;

class GameLogic implements GameLogicConstants
{
	public static int m_gameMode;

	public static int m_possession;

	public static boolean m_resetSetPieceTakerInfo = false;

	protected static Controller[] m_controller;

	public static int m_matchState;

	public static int m_matchNextState;

	public static int m_matchNextSubState;

	public static boolean m_stateDelayedInitialisation;

	public static int m_stateTimer;

	public static int m_matchSubState;

	public static int m_matchPrevState;

	public static int m_matchPrevSubState;

	public static int m_matchPrevNextState;

	public static int m_matchPrevNextSubState;

	public static int m_refereeDecision;

	public static int[] m_foulingPlayer;

	public static int[] m_setPieceTaker;

	public static int[] m_setPieceTargetObject;

	public static int m_trajectoryType = 2;

	public static int m_setPieceMode;

	public static int m_matchPeriod;

	public static boolean lskWasReleased = false;

	private static long m_manOfTheMatchDelay = -1;

	public static int m_beAProRating; // used in Man of the match

	public static final void updateMatchSubStateCornerInit()
	{
		if (GameRender.m_fadeState == 1)
		{
			if (m_stateDelayedInitialisation)
			{
				m_stateDelayedInitialisation = false;
				setSubStateCornerInit(-1, -1);
				GameFormation.jumpPlayersToTheirPositions();
			}
			// the taker is under player control
			if (m_setPieceTaker != null && m_setPieceTaker[28] == 12)
			{
				setState(6, 17, -1, -1);
				m_setPieceMode = 1; // crossing mode
				// set players to take up their positions
				GameFormation.jumpPlayersToTheirPositions();

				GameRender.fadeSet(true); // immediate, no wait sequence
			}
			// restore the last state
			if (m_resetSetPieceTakerInfo == true)
			{
				setPieceReLoadSavedTargetInfo(false);
			}
		}
	}

	public static final void updateMatchSubStateCornerAim()
	{
		if (GameRender.m_fadeState != 2)
		{
			return;
		}
		setPieceUpdateTargets(m_possession, m_setPieceTaker);

		if (m_possession != getPlayerTeam())
		{
			XMLMenuSystem.setSoftKeys(9, 9);
		}

		int[] passTarget = GameAI.getPassTarget(m_setPieceTaker);
		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true)
		{
			m_trajectoryType = 3;
		}

		// set the 3D view target
		m_setPieceTargetObject[0] = passTarget[0];
		m_setPieceTargetObject[1] = passTarget[1];

		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}

	public static final void updateMatchSubStateCornerMicroGame()
	{
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public static final void updateMatchSubStateCornerTakingIt()
	{
	}

	public static final void updateMatchStatePenalty()
	{
		switch (m_matchSubState)
		{
		case 54:
			updateMatchSubStatePenaltyHint();
		case 12:
			updateMatchSubStatePenaltyInit();
			break;
		case 13:
			updateMatchSubStatePenaltyAim();
			break;

		case 14:
			updateMatchSubStatePenaltyMicroGame();
			break;
		case 15:
			updateMatchSubStatePenaltyKick();
			break;
		}

		if (m_setPieceTaker != null && m_setPieceTaker[12] == getPlayerTeam() && canWinOrLosePKShootout())
		{
			updatePKVibration();
		}
	}

	public static final void updateMatchSubStatePenaltyHint()
	{
		setSubStatePenaltyHint();
	}

	public static final void updateMatchSubStatePenaltyInit()
	{
		if (GameRender.m_fadeState == 1)
		{
			setSubStatePenaltyInit(-1, -1);
			GameFormation.jumpPlayersToTheirPositions();
			m_setPieceMode = 0;
			if (m_setPieceTaker != null && m_setPieceTaker[28] == 12)
			{
				if (isShootoutViewEnabled() == true)
				{
					if (GameRender.m_stadiumPlayersEyeView == false)
					{
						GameRender.stadiumRendererPitchMapGenerate(true);
					}
					GameRender.shootoutPlayersLoad(m_possession, m_setPieceTaker, GameAI.m_playerStorage[m_possession ^ 1][0]);
				}
				// player is taking a penalty
				setState(8, 13, 8, 5);
				GameRender.fadeSet(true); // immediate, no wait sequence
			}
			// otherwise (after the wait in some modes) place the taker behind the ball
			else if ((m_gameMode != 99) && (m_gameMode != 1 || m_matchPeriod != 4) || m_stateTimer-- <= 0)
			{
				if (m_setPieceTaker[28] != 11)
				{
					GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + (GameAI.m_ballStorage[1] < 16007 ? 1536 : -1536), 11);
					GameFormation.jumpPlayersToTheirPositions();
				}
			}
		}
	}

	public static final void updateMatchSubStatePenaltyAim()
	{
		// update aim data for the camera
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
		// penalty mode
		m_setPieceMode = 0;

		managerTipCheckandShowForPenalty();
	}

	public static final void updateMatchSubStatePenaltyMicroGame()
	{
		if (m_possession == getPlayerTeam())
		{}
		XMLMenuSystem.setSoftKeys(9, 9);
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public static final void updateMatchSubStatePenaltyKick()
	{}

	public static final void updateMatchStateFreeKick()
	{
		switch (m_matchSubState)
		{
		case 25:
			updateMatchSubStateFreeKickInit();
			break;
		case 26:
			updateMatchSubStateFreeKickAimWhilstInPassMode();
			break;
		case 27:
			updateMatchSubStateFreeKickAimWhilstInShootMode();
			break;
		case 28:
			updateMatchSubStateFreeKickMicroGame();
			break;
		case 55:
			updateMatchSubStateFreeKickHint();
		}
	}

	public static final void updateMatchSubStateFreeKickHint()
	{
		setSubStateFreeKickHint();
	}

	public static final void updateMatchSubStateFreeKickInit()
	{
		m_controller[m_possession].resetAllActions();
		if (GameRender.m_fadeState == 1 || m_gameMode == 2 || m_gameMode == 5)
		{
			if (m_stateDelayedInitialisation)
			{
				m_stateDelayedInitialisation = false;
				setSubStateFreeKickInit();
				GameFormation.jumpPlayersToTheirPositions();
			}
			if (m_setPieceTaker != null && m_setPieceTaker[28] == 12)
			{
				if (m_setPieceMode == 0)
				{
					setState(9, 27, -1, -1);
				}
				else
				{
					setState(9, 26, -1, -1);
				}
				// player is taking a free kick
				GameFormation.jumpPlayersToTheirPositions();
				m_stateTimer = 3 * MainFrame.m_inGameFrameRate;
				if (m_gameMode != 2)
				{
					GameRender.fadeSet(true); // immediate, no wait sequence
				}
			}
			// restore the last state
			if (m_resetSetPieceTakerInfo == true)
			{
				setPieceReLoadSavedTargetInfo(false);
			}
		}
	}

	public static final void updateMatchSubStateFreeKickAimWhilstInShootMode()
	{
		m_controller[m_possession].resetAllActions();
		setPieceUpdateTargets(m_possession, m_setPieceTaker);

		if (m_possession == getPlayerTeam())
		{}

		if (m_gameMode != 2)
		{
			managerTipCheckandShowForAttackingFreeKick();
		}

		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}

	public static final void updateMatchSubStateFreeKickTakeKickWhilstInShootMode()
	{
	}

	public static final void updateMatchSubStateFreeKickAimWhilstInPassMode()
	{
		m_controller[m_possession].resetAllActions();
		setPieceUpdateTargets(m_possession, m_setPieceTaker);

		if (m_possession != getPlayerTeam())
		{
			XMLMenuSystem.setSoftKeys(9, 9);
		}

		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true)
		{
			m_trajectoryType = 3;
		}
		int[] passTarget = GameAI.getPassTarget(m_setPieceTaker);

		// set the 3D view target
		m_setPieceTargetObject[0] = passTarget[0];
		m_setPieceTargetObject[1] = passTarget[1];

		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}

	public static final void updateMatchSubStateFreeKickTakeKickWhilstInPassMode()
	{}

	public static final void updateMatchSubStateFreeKickMicroGame()
	{
		if (m_possession == getPlayerTeam())
		{}
		// pick player who is taking the free kick
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public static final void updateMatchStateGoalKeeperDropKick()
	{
	}

	public static final void updateMatchStateGoalKeeperDropKickAim()
	{
	}

	public static final void updateMatchStateGoalKeeperDropKickSelect()
	{
		GameFormation.updateLevel1();
	}

	public static void updateMatchStateGoalKick()
	{
		switch (m_matchSubState)
		{
		case 40:
			updateMatchSubStateGoalKickInit();
			break;
		case 41:
			updateMatchSubStateGoalKickAim();
			break;
		case 42:
			updateMatchSubStateGoalKickMicroGame();
			break;
		case 43:
			updateMatchSubStateGoalKickPerformKick();
			break;
		}
	}

	public static final void updateMatchSubStateGoalKickInit()
	{
		if (GameRender.m_fadeState == 1)
		{
			setSubStateGoalKickInit(-1, -1);
			GameFormation.updateLevel1();
			GameRender.fadeSet(true); // immediate, no wait sequence
			// set players to take up their positions
			GameFormation.jumpPlayersToTheirPositions();
		}
	}

	public static final void updateMatchSubStateGoalKickAim()
	{
		GameFormation.updateLevel1();
	}

	public static final void updateMatchSubStateGoalKickMicroGame()
	{
		GameFormation.updateLevel1();
	}

	public static final void updateMatchSubStateGoalKickPerformKick()
	{
	}

	public static final void updateMatchStateRefereeGivingCard()
	{
		if (m_foulingPlayer[28] != 75)
		{
			if (--m_stateTimer <= 0)
			{
				setFouled(m_refereeDecision, false);
			}
		}

		// move the fouling player to his new position
		if (GameRender.m_fadeState == 1)
		{
			m_foulingPlayer[0] = m_foulingPlayer[15];
			m_foulingPlayer[1] = m_foulingPlayer[16];
		}
	}

	public static final void updateMatchStateReplay()
	{
		XMLMenuSystem.setSoftKeys(688, 9);
		if (m_controller[0].m_skipReplay || m_controller[1].m_skipReplay)
		{
			interruptContinueMatchTimer();

			if (m_matchSubState == 33)
			{
				if (XMLMenuSystem.m_inGamePrevMenu >= 0)
				{
					XMLMenuSystem.setMenu(XMLMenuSystem.m_inGamePrevMenu);
				}
				else
				{
					XMLMenuSystem.setMenu(36);
				}
			}

			GameRender.replaySetState(false, -1, -1);

			if (m_matchSubState == 33)
			{
				m_matchState = m_matchPrevState;
				m_matchSubState = m_matchPrevSubState;
				m_matchNextState = m_matchPrevNextState;
				m_matchNextSubState = m_matchPrevNextSubState;
			}
			else
			{
				MainFrame.clearJoystick();
				setState(m_matchNextState, m_matchNextSubState, 2, -1);
			}

			m_controller[1].m_skipReplay = m_controller[0].m_skipReplay = false;
		}
	}

	public static final void updateMatchStateReplayOffside()
	{
		updateMatchStateReplay();
	}

	public static final void updateMatchStateManOfTheMatch()
	{
		if (m_manOfTheMatchDelay >= 0)
		{
			m_manOfTheMatchDelay--;
			if (m_manOfTheMatchDelay >= 0)
			{ // wait for the delay to finish
				return;
			}
			MainFrame.clearJoystick();
			MainFrame.m_keysReleasedThisFrame = 0;
		}

		m_stateTimer = 100;

		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		if ((m_controller[getPlayerTeam()].m_joystick & 0x50) == 0)
		{
			lskWasReleased = true;
		}

		// act only on a fresh press
		if (((m_controller[getPlayerTeam()].m_joystick & 0x50) != 0) && ((m_controller[getPlayerTeam()].m_lastJoystickWatchValue & 0x50) == 0))
		{
			switch (XMLMenuSystem.m_currMenu)
			{
			case -31:
			case -30:
			case 10:
			{
				if ((XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 1) || (XMLMenuSystem.m_menuMatchType == 5))
				{
					XMLMenuSystem.setMenu(25);
					m_controller[getPlayerTeam()].m_joystick = 0;
					m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
					lskWasReleased = false;
				}
				else if (XMLMenuSystem.m_menuMatchType == 4)
				{
					resetSubsData();
					XMLMenuSystem.setMenu(-29);
					m_controller[getPlayerTeam()].m_joystick = 0;
					m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
				}
				else
				{
					// get next screen
					resetSubsData();

					if (m_beAProRating == 1000 && !XMLMenuSystem.isTrophyAcquired(4))
					{
						XMLMenuSystem.addTrophyInGame(4);
					}

					int nTrophyIndex = XMLMenuSystem.trophyAcquiredInLastGame();
					if (nTrophyIndex != -1)
					{
						int value = XMLMenuSystem.getTrophyStringId(nTrophyIndex);
						if (value != -1)
						{
							XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.getMenuStringCoded(XMLMenuSystem.m_s_codedTextArray[0][0], 0, value, 0);
						}
						XMLMenuSystem.setMenu(30);
						if (m_manOfTheMatchDelay < 0)
						{ // start delay if not already running
							m_manOfTheMatchDelay = 8;
						}
						lskWasReleased = false;
					}
					else if (((m_controller[getPlayerTeam()].m_joystick & 0x50) != 0) && lskWasReleased)
					{
						matchEventMakeString();
						if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)
						{
							XMLMenuSystem.calculateProStats();
						}
						if (XMLMenuSystem.europeanCupIsEuropeanCupWon())
						{
							GameRender.m_replayInProgress = false;
							setState(19, -1, -1, -1);
							XMLMenuSystem.setMenu(36);
						}
						else
						{
							XMLMenuSystem.m_overrideLoadMenu = -1;
							XMLMenuSystem.m_inGameFlag = false;
							MainFrame.setMasterState(3);
							XMLMenuSystem.m_gameInProgress = false;
							DDDebug.init();
						}
					}
				}
				m_controller[getPlayerTeam()].m_joystick = 0;
				m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
			}
				break;
			case 25:
			{
				if (((m_controller[getPlayerTeam()].m_joystick & 0x50) != 0) && lskWasReleased)
				{
					boolean wonCup = false;

					if (XMLMenuSystem.m_menuMatchType == 5)
					{
						if (XMLMenuSystem.cupIsTournamentWon())
						{
							wonCup = true;
						}
					}
					else
					{
						if (XMLMenuSystem.europeanCupIsEuropeanCupWon())
						{
							wonCup = true;
						}
					}
					if (wonCup)
					{
						GameRender.m_replayInProgress = false;
						setState(19, -1, -1, -1);
						XMLMenuSystem.setMenu(36);
					}
					else
					{
						XMLMenuSystem.m_overrideLoadMenu = -1;
						XMLMenuSystem.m_inGameFlag = false;
						resetSubsData();
						MainFrame.setMasterState(3);
						XMLMenuSystem.m_gameInProgress = false;
					}
				}
				break;
			}
			case 30:
			{
				if (lskWasReleased)
				{
					int nTrophyIndex = XMLMenuSystem.trophyAcquiredInLastGame();
					if (nTrophyIndex != -1)
					{
						int value = XMLMenuSystem.getTrophyStringId(nTrophyIndex);
						if (value != -1)
						{
							XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.getMenuStringCoded(XMLMenuSystem.m_s_codedTextArray[0][0], 0, value, 0);
						}
						XMLMenuSystem.setMenu(30);
						if (m_manOfTheMatchDelay < 0)
						{ // start delay if not already running
							m_manOfTheMatchDelay = 8;
						}
					}
					else
					{
						matchEventMakeString();
						if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)
						{
							XMLMenuSystem.calculateProStats();
						}
						if (XMLMenuSystem.europeanCupIsEuropeanCupWon())
						{
							GameRender.m_replayInProgress = false;
							setState(19, -1, -1, -1);
							XMLMenuSystem.setMenu(36);
						}
						else
						{
							XMLMenuSystem.m_overrideLoadMenu = -1;
							XMLMenuSystem.m_inGameFlag = false;
							MainFrame.setMasterState(3);
							XMLMenuSystem.m_gameInProgress = false;
							DDDebug.init();
						}
					}
					lskWasReleased = false;
				}
			}
				break;

			case 31:
				XMLMenuSystem.setMenu(10);
				// prevent further events
				m_controller[getPlayerTeam()].m_joystick = 0;
				m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
				MainFrame.m_keyState = 0;
				break;
			case -29:
				sendRematchPacket(true);
			}
		}
		else
		{
			if ((m_controller[getPlayerTeam()].m_joystick & 0x20) != 0)
			{
				if (XMLMenuSystem.m_currMenu == -29)
				{
					sendRematchPacket(false);
					XMLMenuSystem.m_overrideLoadMenu = -1;
					XMLMenuSystem.m_inGameFlag = false;
					MainFrame.m_loadReturnMenu = 2;
					MainFrame.setMasterState(3);
					XMLMenuSystem.m_gameInProgress = false;
					DDDebug.init();
				}
				// prevent further events
				m_controller[getPlayerTeam()].m_joystick = 0;
				MainFrame.m_keyState = 0;
			}
		}
	}

	public static final void updateMatchStateShowHighlights()
	{
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		if (m_controller[0].m_skipToMatchStats || m_controller[1].m_skipToMatchStats)
		{
			MainFrame.m_joystick = 0;
			MainFrame.m_joystickHeld = 0;
			MainFrame.m_keyState = 0;
			m_controller[getPlayerTeam()].m_joystick = 0;
			m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
			m_controller[1].m_skipToMatchStats = m_controller[0].m_skipToMatchStats = false;
			setState(7, -1, -1, -1);
		}
		if (m_controller[getPlayerTeam()].m_skipToNextHighlight)
		{
			MainFrame.m_joystick = 0;
			MainFrame.m_joystickHeld = 0;
			MainFrame.m_keyState = 0;
			m_controller[getPlayerTeam()].m_joystick = 0;

			GameRender.fadeSet(false);
			m_controller[1].m_skipToNextHighlight = m_controller[0].m_skipToNextHighlight = false;
		}
	}

}
