package com.ea.game;

class GameLogic implements GameLogicConstants
{
	
	public static int m_gameMode;


	public static int m_possession; 
	public static int m_gameModeResetTimer;				

	public static int[] m_ballOutOfPlayPosition;
	public static int[] m_cornerFlagObject;
	
	public static byte [][][] collisionList; 

	protected static Controller[] m_controller;
	
	public static int[] m_futureBallObject;

	public static int			m_matchState;			
	public static int			m_matchSubState;		

	public static boolean			m_firstRun;

	public static int m_fouledPlayersTeam;	
	public static int m_foulxpos;			
	public static int m_foulypos;			
	public static int [] m_foulingPlayer;
	public static int [] m_fouledPlayer;

	
	public static int []		m_setPieceTargetObject;
	public static int []		m_setPieceGKTargetObject;
	
	public static boolean 	m_setPieceShotType;			
	
	public static int [] m_targetMoveAmountsX;
	public static int [] m_targetMoveAmountsZ;
	
	public static int m_matchTimerCount;
	public static int m_matchTimer;

	public static int m_matchPeriod; 
	public static int m_matchTimerMinute; 
	private static byte m_matchPeriodLength; 
	private static byte [] m_matchPeriodLengths; 

	public static int []				m_offsideline;
    public static int            		m_offsideLinePosition;
    
    // progress of the key sequence entered for each cheat code
    private static int [] m_cheatCodesIndex = new int [33];			

    public static int m_updateFrameCounter = 0;

	public static boolean m_interruptContinueMatchTimer;
	public static int m_goalWidth;

	public static boolean m_quickPlayMomentAvailable = false;						

	public static final int BAP_STAT_AERIAL_SHOT_OFFTARGET = 15;
	
	public static final int BAP_STAT_TEAM_CLEAN_SHEET = 16;							
	public static final int BAP_STAT_TEAM_GOAL_SCORED = 17;							
	public static final int BAP_STAT_TEAM_GOAL_CONCEDED = 18;						
	
	public static final int [] BE_A_PRO_STAT_POINTS = {
														200,
														25,
														25,
														25,
														50,
														50,
														25,
														25,
														-100,
														-100,
														-300,
														-200,
														-50,
														-50,			
														-50,
														-50,						//BAP_STAT_AERIAL_SHOT_OFFTARGET
														50,							//BAP_STAT_TEAM_CLEAN_SHEET					
														50,	       					//BAP_STAT_TEAM_GOAL_SCORED				
														-100,						//BAP_STAT_TEAM_GOAL_CONCEDED				
		   											};

	public static boolean m_beAProPassPlayed=false; 
  	public static int m_beAProRating; 
  	public static int m_beAProHUDRating;

  	public static final int FKCHALLENGE_BOX_TIMER = 6;
	
	private static final int FKCHALLENGE_STORAGE_RANGE = 0;
	private static final int FKCHALLENGE_STORAGE_ANGLE = 1;
	private static final int FKCHALLENGE_STORAGE_GK = 2;
	private static final int FKCHALLENGE_STORAGE_WALL = 3;
	private static final int FKCHALLENGE_STORAGE_SIZE = 4;							
	private static int [] m_freeKickChallengeStorage;

	public static int m_freeKickChallengeCurrentRound;

  	public static int m_freeKickChallengeTimeElapsed;				
  	public static int m_freeKickChallengeTimeLastUpdate;
  	public static boolean m_freeKickChallengeUpdateTime;
  	
  	public static boolean m_freeKickChallengeRoundCompleted;		
  	private static boolean m_freeKickChallengeGiveCard;
  	private static boolean m_freeKickChallengeShowRoundInfo;
  	private static boolean m_freeKickChallengeSetupNewFreekick;
  	public static boolean m_freeKickChallengeRoundComplete;
  	
  	public static int m_freeKickChallengePoints;
  	private static int m_freeKickChallengeDistance;
  	private static int m_freeKickChallengeAngle;
  	private static int m_freeKickChallengeAngleUnmodified;
  	public static int m_freeKickChallengePlayer;					
  	private static boolean m_freeKickChallengeBallOutOfPlay;
  	
  	

  	public static boolean BL_CORNER_SUCCESS = false, BR_CORNER_SUCCESS = false, TL_CORNER_SUCCESS = false, TR_CORNER_SUCCESS = false, MIDDLE_SUCCESS = false; 

	private static int m_lastVibrateTime;
	private static final int VIBRATE_LEN = 500;
	private static final int VIBRATE_GAP = 500;
	
	private static final int NUM_PENALTIES=5;





	public GameLogic()
	{
	}

	

	public static void gameLogicInit (MainFrame mainFrame)
	{
		m_firstRun = true;
		init();
	}


	public static void load(int state)
	{
		int cnt = 0;
		try
		{
			switch (state)
			{
				//----------------------------------------------------------------------------------------
				case 0:
				{
					if (!XMLMenuSystem.m_inGameFlag)
					{
						m_quickPlayMomentAvailable = false;

						m_goalWidth = 2725;

						//create teams controllers and assign expected controller type
						m_controller = new Controller[2];

						for (int i = 0; i < 2; i++)
						{

							if (GameAI.teamGetControlType(i) == 0)
							{
								m_controller[i] = new AIController(i);
							}
							else
							{
								m_controller[i] = new TouchscreenController(i);
							}
						}

						for (int i = 0; i < 2; i++)
						{
							m_controller[i].setupControls(GameRender.m_landscapeMode);
						}

						matchEventsInit();
						prematchLineupInit();
						initMatchVars();

						//setup starting formations
						GameFormation.setFormation(0, GameAI.m_teamStorage[0][4]);
						GameFormation.setFormation(1, GameAI.m_teamStorage[1][4]);
						
						if (m_gameMode == 5)
						{
							freeKickChallengeLoad();
							freeKickChallengeInit();
						}
					}
					break;
				}

				//----------------------------------------------------------------------------------------
				case 2:
				{
					setMatchDifficultyVariables(XMLMenuSystem.m_matchDifficulty);

					if (!XMLMenuSystem.m_inGameFlag)
					{
						if (m_gameMode == 1 || m_gameMode == 2)
						{
							setMatchPeriod(0);
						}
						else if (m_gameMode == 99)
						{
							setMatchPeriod(4);

							if (GameRender.m_landscapeMode == 0)
							{
								XMLMenuSystem.setMenu(17);
							}
							else
							{
								XMLMenuSystem.setMenu(20);
							}
						}
						else if (m_gameMode == 5)
						{
							setMatchPeriod(6);

							if (GameRender.m_landscapeMode == 0)
							{
								XMLMenuSystem.setMenu(16);
							}
							else
							{
								XMLMenuSystem.setMenu(19);
							}
						}
					}

					break;
				}
				default :
				//do nothing
			}
		}
		catch (Exception e)
		{
            MainFrame.m_loadError = 1;
		}
	}
	
	

	public static void unload ()
	{
		if (m_matchPeriod == 4)
		{
			penaltyShootOut_Unload();
		}
	}
	





	public static void init ()
	{
		m_matchTimer = 0;
		setPieceSelectionLoad();

		m_futureBallObject = new int [2+7];

		m_ballOutOfPlayPosition = new int [2+7];

		m_setPieceTargetObject = new int [2+7];

		m_setPieceGKTargetObject = new int[2+7];

		m_cornerFlagObject = new int[2+7];

		m_offsideline = new int[2];

		m_possession = 0;
		m_setPieceShotType = false;

		m_matchState = 0; 

		collisionList = new byte [13][21][10];
		for (int x = 0; x < 13; x++)
		{
			for (int y = 0; y < 21; y++)
			{
				collisionList[x][y][0] = 0;
			}
		}

		m_gameModeResetTimer = 0;

		setupMatchPeriodLengths();

		GameRender.replaySetState (false, -1, -1);

		m_targetMoveAmountsX = new int []{ 125, 125, 0, -125, -125, -125, 0, 125  };
		m_targetMoveAmountsZ = new int []{ 0, -85, -85, -85, 0, 85, 85, 85 } ;

		refereeInit();
	}



	public static void updateTeamData (int p_team, int []p_stats)
	{
		int cnt = 0;

		cnt++; //unused data
		GameAI.m_teamStorage[p_team][4] = (short) p_stats[cnt++]; 
		GameAI.m_teamStorage[p_team][5] = (short) p_stats[cnt++]; 
		cnt++; //unused data
		GameAI.m_teamStorage[p_team][2] = (short) p_stats[cnt++]; 

		for(int i = 0; i<5;i++)
		{
			GameRender.m_kitColours[p_team][i] = p_stats[cnt++];
		}
		
		GameAI.m_teamStorage[p_team][14] = (short) p_stats[10];
	}




	// advances every cheat code sequence that matches the key and triggers the cheat once complete
	public static void checkCheats (int key)
	{												
		for (int i = 0; i < 33; i++)
		{												
			if (m_cheatCodes[i][m_cheatCodesIndex[i]] == key)
			{													
				m_cheatCodesIndex[i]++;
				if (m_cheatCodesIndex[i] == m_cheatCodes[i].length)
				{												
					m_cheatCodesIndex[i] = 0;					
					switch(i)									
					{											
						case 8:									
						{										
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{									
								GameAI.m_teamStorage[m_possession][6] = (short) DDMath.min(GameAI.m_teamStorage[m_possession][6] + 1, 19);
							}									
							break;								
						}										
																
						case 9:									
						{										
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{									
								GameAI.m_teamStorage[m_possession][6] = (short) DDMath.max(GameAI.m_teamStorage[m_possession][6] - 1, 0);
							}									
							break;								
						}										
																
						case 7:									
						{																							

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										
	 							
								m_foulxpos = GameAI.m_ballStorage[0];						
								m_foulypos = GameAI.m_ballStorage[1];						

								m_fouledPlayer 		= nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);		
								m_fouledPlayersTeam = m_possession;
								m_foulingPlayer 	= nearestPlayerData(GameAI.m_ballStorage, m_possession ^ 1, 0);		
							

								refereeSetDecision(4);

						
							}										
							break;									
						}											
																	
						case 6:										
						{																							

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										

								m_foulxpos = GameAI.m_ballStorage[0];						
								m_foulypos = GameAI.m_ballStorage[1];						

								m_fouledPlayersTeam = getPlayerTeam();
								m_foulingPlayer 	= GameAI.m_playerStorage[getPlayerTeam() ^ 1][1 + (DDMath.abs(DDMath.getRandom()) % 11)-1 ];
								m_fouledPlayer 		= GameAI.m_playerStorage[getPlayerTeam()][1 + (DDMath.abs(DDMath.getRandom()) % 11)-1];
								
								//make sure we can index the subsStorage!
								if (XMLMenuSystem.m_subsRequestCount[m_fouledPlayersTeam]<3)
								{
									GameAI.playerSetState(m_fouledPlayer, 0, 0, 81);
								}
								
								refereeSetDecision(3);

							}

							break;
						}										
											
						case 5:										
						{																							

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										

								int team = (GameAI.m_ballStorage[10] & 1);

								int [] player = GameAI.m_playerStorage[team][GameAI.m_ballStorage[10] >> 1];

								m_offsideLinePosition = m_offsideline[team ^ 1];

								m_foulxpos = player[0];
								m_foulypos = player[1];

								m_fouledPlayersTeam = team ^ 1;
								m_foulingPlayer = player;
												
								refereeSetDecision (6);
							}

							break;
						}												
						case 4:										
						{																							

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										

								m_foulxpos = GameAI.m_ballStorage[0];						
								m_foulypos = GameAI.m_ballStorage[1];						

								m_fouledPlayer 		= nearestPlayerData(GameAI.m_ballStorage, m_possession, 0);		
								m_fouledPlayersTeam = m_possession;
								m_foulingPlayer 	= nearestPlayerData(GameAI.m_ballStorage, m_possession ^ 1, 0);		

								refereeSetDecision(3);

						
							}										
							break;
						}												
												
						case 21: 										
						{																							
							m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);
							break;
						}												

						case 3: 										
						{															
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{															
								if (m_matchPeriod == 0)
								{														
									m_matchPeriod = 1;			
									m_matchPeriodLength = m_matchPeriodLengths[ m_matchPeriod];
								}														

								GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
								GameAI.m_teamStorage[getOpponentTeam()][6] = 0;

								m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);

							}
							break;
						}

						case 2: 										
						{																							
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{																
								if (m_matchPeriod == 0)				
								{															
									m_matchPeriod = 1;			
									m_matchPeriodLength = m_matchPeriodLengths[ m_matchPeriod];
								}															

								GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
								GameAI.m_teamStorage[getOpponentTeam()][6] = 3;

								m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);
							}
							break;
						}
												
						case 20: 										
						{													
						
							XMLMenuSystem.m_seasonStorage [201] = XMLMenuSystem.m_seasonStorage [3] -4;

							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{										
								if (m_matchPeriod == 0)			
								{													
									m_matchPeriod = 1;		
									m_matchPeriodLength = m_matchPeriodLengths[ m_matchPeriod];
								}													

								GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
								GameAI.m_teamStorage[getOpponentTeam()][6] = 0;

								m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);
							}
							break;
						}

						case 1: 											
						{													
							if (MainFrame.m_masterState == 6 && m_matchState == 2)
							{			
								if (m_matchPeriod == 0)
								{										
									m_matchPeriod = 1;
									m_matchPeriodLength = m_matchPeriodLengths[ m_matchPeriod];
								}										


								GameAI.m_teamStorage[getPlayerTeam()][6] = 3;
								GameAI.m_teamStorage[getOpponentTeam()][6] = 0;

								m_matchTimerCount = (int) System.currentTimeMillis() - (m_matchPeriodLength * m_matchTimerMinute);
							}

							break;
						}

						case 10: 											
						{													
							GameAI.debugShotTypeCheatOn = !GameAI.debugShotTypeCheatOn;
							break;
						}													

						//add season trophies in game
						case 12:
						{
							if ((MainFrame.m_masterState == 6 || MainFrame.m_masterState == 10) && XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)
							{
								XMLMenuSystem.addTrophyInGame(1);
							}
							break;
						}

						case 13:
						{
							if ((MainFrame.m_masterState == 6 || MainFrame.m_masterState == 10) && XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)				
							{
								XMLMenuSystem.addTrophyInGame(2);				
							}
							break;
						}

						case 14:
						{
							if ((MainFrame.m_masterState == 6 || MainFrame.m_masterState == 10) && XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)				
							{	
								XMLMenuSystem.addTrophyInGame(3);			
							}
							break;
						}				
						case 15:											
						{													
							DDDebug.DEBUG_DRAW_MARKING_PLAYER_CONTROL_POINTS = !DDDebug.DEBUG_DRAW_MARKING_PLAYER_CONTROL_POINTS;
							break;
						}
						case 16:
						{
							DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS = !DDDebug.DEBUG_DRAW_PASS_INTO_SPACE_CONTROL_POINTS;
							break;
						}
						case 17: 
						{
							DDDebug.DEBUG_DRAW_TOUCHSCREEN_NEW_CONTROL_ZONES = !DDDebug.DEBUG_DRAW_TOUCHSCREEN_NEW_CONTROL_ZONES;	
							break;
						}
						
						case 18: 
						{
							if (XMLMenuSystem.m_menuSeasonType == 2)
							{
								beAProUpdateBAPPoints (-50);									//fakes losing BAP points				
							}
							break;
						}
						
						case 19: 
						{
							if (XMLMenuSystem.m_menuSeasonType == 2)
							{
								beAProUpdateBAPPoints (50);										//fakes winning BAP points				
							}
							break;
						}

																
						case 22: 											
						{													
							DDDebug.DEBUG_DRAW_PLAYER_STATE = !DDDebug.DEBUG_DRAW_PLAYER_STATE;
							break;
						}													

						case 23: 
						{														
							XMLMenuSystem.teamTacticalOptionsIntelligentPassingSet (getPlayerTeam(), !XMLMenuSystem.teamTacticalOptionsIntelligentPassingGet(getPlayerTeam()));
							break;
						}														
						case 24: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getPlayerTeam(), 2);
							break;
						}														
						case 25: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getPlayerTeam(), 1);
							break;
						}														
						case 26: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getPlayerTeam(), 0);
							break;
						}														


						case 27: 
						{														
							XMLMenuSystem.teamTacticalOptionsIntelligentPassingSet (getOpponentTeam(), !XMLMenuSystem.teamTacticalOptionsIntelligentPassingGet(getOpponentTeam()));
							break;
						}														
						case 28: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getOpponentTeam(), 2);
							break;
						}														
						case 29: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getOpponentTeam(), 1);
							break;
						}														
						case 30: 
						{														
							XMLMenuSystem.teamTacticalOptionsMarkingStyleSet (getOpponentTeam(), 0);
							break;
						}														

						case 31: 											
						{													
							DDDebug.DEBUG_DRAW_PLAYER_STATE_STRING = !DDDebug.DEBUG_DRAW_PLAYER_STATE_STRING;
							break;
						}													

						case 32: 											
						{													
							debugScenarioTrigger();
							break;
						}

					}															
				}															
			}																
			else															
			{																
				m_cheatCodesIndex[i] = 0;									
			}																
		}																	
	}	


	public static void update ()
	{											    	

		//------ DEBUG -------						    	
		DDDebug.msg("match state : "+m_matchState+"  sub state : "+m_matchSubState);								
		

	    m_updateFrameCounter++;

		quickPlayMomentUpdate();

		debugScenarioUpdate ();
		
		if (m_interruptContinueMatchTimer && XMLMenuSystem.m_menuMatchType != 4)
		{
			interruptContinueMatchTimer();
			m_interruptContinueMatchTimer = false;
		}

		GameAI.throughBallUpdate();

		GameAI.m_teamStorage[m_possession][1]++;

		if (GameAI.ballIsInAPass() || !GameAI.ballIsPossessed())
		{
			GameAI.m_teamStorage[m_possession][20]=0;
		}
		
		if (GameAI.m_teamStorage[m_possession][20]<150)
		{
			GameAI.m_teamStorage[m_possession][20]++;
		}
		
		if (GameAI.m_teamStorage[m_possession][20]>72 && 
			GameAI.m_teamStorage[m_possession][20]<150)
		{
			GameAI.m_teamStorage[m_possession][20]=150;
			
			if (m_controller[m_possession].m_controlPlayer != null)
			{
				m_controller[m_possession].m_controlPlayer[76] = m_controller[m_possession].m_controlPlayer[76] + 1;
				beAProCheckIfBAPStatAchieved(6, m_controller[m_possession].m_controlPlayer, null);
			}
		}
		
		updateTutorial();
		
		if (m_gameMode == 5)
		{
			freeKickChallengeUpdate();
		}
		
		

		for (int i=0;i<2;i++)
		{
		if ((((GameAI.m_teamStorage[i][0] & 4 ) == 4 ) && m_possession != i) ||
		    (((GameAI.m_teamStorage[i][0] & 4 ) == 0 ) && m_possession == i) )
		{
			if (GameAI.m_teamStorage[m_possession][1] >  GameAI.m_teamStorage[i][2])
			{
				GameAI.m_teamStorage[i][0] &= ~4;
				GameAI.m_teamStorage[i][0] |= (m_possession == i ? 4 : 0);
			}
		}
		}




		if (m_matchState == 1)
		{
			updateMatchStateWaitForTimedEvent();
		}
		else 
		if(m_matchState == 19)
		{												
			updateMatchStateCelebrations();		
		}
		else 
		if (m_matchState == 2)
		{
			updateMatchStateInplay ();
		}
		else if (m_matchState == 3) 
		{
			updateMatchStateOutOfPlay ();
		}
		else if (m_matchState == 19)
		{
			updateMatchStateTrainingReset();
		}
		else if (m_matchState == 5)
		{
			updateMatchStateThrowIn();
		}
		else if (m_matchState == 6)
		{
			updateMatchStateCorner();
		}
 		else if (m_matchState == 9)
		{
 			updateMatchStateFreeKick();
		}
 		else if (m_matchState == 17)
 		{
 			updateMatchStateGoalKick();
 		}
 		else if (m_matchState == 14)
 		{
 			updateMatchStateGoalKeeperDropKickSelect();
 		}
 		else if (m_matchState == 8)
		{
			updateMatchStatePenalty();
		}
		else if(m_matchState == 7)
 		{
 			updateMatchStateManOfTheMatch();
 		}
		else if(m_matchState == 16)
		{
			updateMatchStateShowHighlights();
		}
		else if (m_matchState == 4) 
		{
			updateMatchStateEndOfPeriod();
		}
		else if (m_matchState == 15)
		{
			updateMatchStateEndOfMatch();
		}
		else 
		if (m_matchState == 13)
		{
			updateMatchStateReplay();
			return;
		}
		else if (m_matchState==12) 
		{
			updateMatchStateRefereeGivingCard();
		}
		else if ( m_matchState == 18)
		{
			updateMatchStateSubstitutions();
		}

		if (m_gameMode == 4 && m_gameModeResetTimer > 0)
		{
			if (--m_gameModeResetTimer == 0)
			{
			}
		}

		if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4))
		{
			if (m_gameModeResetTimer > 0)
			{
				if (--m_gameModeResetTimer == 0)
				{
					penaltyShootOutUpdate();
				}
			}
		}

		if (updateTheGameTimer() && updateMatchTimer() > 0)
		{
			if (isItSafeToEndTheHalf())
			{
				MainFrame.m_bluetoothTicks = 0;
				setState(4, -1, -1, -1);
			}
		}

		if (m_matchState != 7 && m_matchState != 16)
		{

			ballUpdate();

			if (m_matchState == 2 && GameAI.ballIsPossessed())
			{
				ballUpdatePossessedByDistanceFromLTPDribbler();
				ballUpdatePossessedByLTPState();
			}

			Object_checkCollisions();
		}

		GameAI.playersUpdate();
		ballUpdatePossessedLastFrame();
		offsideLineUpdate();
	}
	




}
