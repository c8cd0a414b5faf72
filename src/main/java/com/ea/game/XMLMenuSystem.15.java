package com.ea.game;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants{

		private static int[][] m_menuTeamStats = new int[2][6];

	    public  static int m_seasonStorage[];
	    
	    public static boolean m_resultsInitialised = false;
	    public	static int m_menuRefreshCount;
	    
	    public	static int m_menuSystemID;
	    
	// Menu system images
	    public static DDImage m_resourceImages[];
	    
	    private static int m_sprintControlType = -1;
	    
		private static byte[] m_highscoreRMS;
		private static byte[] m_highscoreRMS_penalty;
		private static int m_highscorePos;
		private static int m_highscorePos_penalty;
		
	    public static int m_menuTextBlockStart;
	    
	// ************************************************************************
	// Global menu storage
	// *************************************************************************	

	public  static int m_globalArray[];
	public  static int m_workArray[];
	private static byte m_workRangeArray[];

	private static int m_selection;
	private static int m_prevMenu;
	public  static int m_currMenu;
	public  static int m_inGamePrevMenu;
		
	public static SDKString[][] m_s_codedTextArray;
	
	private static byte m_teamData[];
	private static byte m_shirtColours[][];
	private static int m_formationPlayers[][];
	
// Menu mode variables
// m_menuMatchType: 1 is persistent (season) 2 is one off
	public  static int m_menuMatchType;
	public  static int m_menuSeasonType;
	
	private static boolean m_bapPreviousGameCupMatch = false;
	private static int m_bapTransferTeam;
	private static int m_bapTransferLeague;
	
	public static int m_menuVibration;
	private static int m_helpMainHeaderText;
	private static int m_helpHeaderText;
	private static int m_helpBodyText;
	private static int m_helpRange;
	
	public	static   boolean	m_gameInProgress = false;
	
	protected	static   int m_currTutorial;
	protected	static   int m_currSubTutorial;

		public static short[][] m_myTeamStatsStorage;
		
		private static int m_beAProNumTeams = 0;
		private static int[] m_beAProTeams;
		private static int m_beAProIndex = 0;
		public static boolean bringInitialNewspaperMenu = true;

		private static boolean bapMatchFinished = false;		
		private static int pointsadded[] = {0, 0, 0, 0, 0, 0};

		public static boolean quitToTutorialMenu = false;
		
		private static final byte[] CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX = {0, 51, 46, 57, 59, 62, 31, 23, 19, 11, 6, 1};

	private static byte[] m_textEntry = new byte[17];
	private static int m_textEntryLen = 0;
	private static byte[] m_shortTextEntry = new byte[4];
	private static int m_shortTextEntryLen = 0;
	public static  byte[] m_cupStorage = new byte[49];
	private static SDKString[] m_cupCodedTextArray;
	private static int m_cupTeamSelectScreen;
	private static int m_cupTeamSelectScreenTotal;
	private static int m_cupTeamSlotSelected;
	public static  byte[] m_customTeamStorage;
	private static byte m_customTeamPlayerSelected;
	private static boolean m_customTeamHomeKitSelected;
	private static int m_calendarStartWeekNum;
	private static boolean m_calendarIgnoreFirstEuroGame;
	private static boolean m_calendarIgnoreFirstTransferWindowMessage;
	    
	// Season menu formation layout
	public static int[][] m_currentLineup;

	private static int m_nextMenuID = 0;
	
	private static int onMenuAction(int menuSystem, int currentMenu, int action, int itemId)
	{
		switch (menuSystem){
		
		case 1:

			switch (currentMenu) {
			
			case 34:
				if ((action & 0x50) != 0) {
					if (m_menuSeasonType != 2) {
						// Update the game week when continuing away from recap
						m_seasonStorage[201]++;
											
						checkForEndOfSeason();
					}else{
						bapProcessResults();
					}
				 }
				break;
				
			case 37:
				if ((action & 0x50) != 0) {				
				    bapProcessResults();
				}
				break;

			default:
				break;
			}						
			break;

		default:
			break;
		}
		
		switch (menuSystem){
		case 1:
		
			switch (itemId)
			{

			case 2:
				if ((action & 0x50) != 0) {
					m_globalArray[194] = 1;
					GameLogic.m_gameMode = 1;
					m_menuMatchType = 2;
					int teamOffset = teamDataGetTeamDataOffset(m_globalArray[230], m_globalArray[200]);
					m_globalArray[202] = m_teamData[teamOffset + 27] >> 4 & 0xf;
					m_globalArray[202] = DDMath.min(m_globalArray[202], 12);
					m_globalArray[203] = 1;
					m_globalArray[5] = m_teamData[teamOffset + 28] & 0xf;
					m_globalArray[6] = m_teamData[teamOffset + 28] >> 4 & 0xf;
					m_globalArray[7] = m_teamData[teamOffset + 27] & 0xf;
				}
				break;

			case 27:
				if ((action & 0x50) != 0) {
					m_menuMatchType = 2;
					m_globalArray[194] = 0;
					GameLogic.m_gameMode = 99;
					resetLineups();
				}
				break;

			case 28:
				if ((action & 3) != 0) {
					checkTeamSelection(action, 1);
				}
				if ((action & 0x50) != 0) {
					if (m_globalArray[205] == 0 && m_workArray[0] != 5) {
						m_globalArray[242] = m_workArray[0];
						m_globalArray[241] = m_workArray[1];
						m_globalArray[205] = 1;
					}
					setupLeagueLookup(m_workArray[0] / 2);
					m_seasonStorage[4] = 0;
					m_seasonStorage[1] = m_workArray[0];
					m_seasonStorage[0] = m_workArray[1];
					if (europeanCupDoesSelectedLeagueQualifyForEurope(m_seasonStorage[1])) {
						europeanCupInit(m_seasonStorage[1], m_seasonStorage[0], false);
						m_seasonStorage[256] = 1;
					} else {
						m_seasonStorage[256] = 0;
					}
					m_seasonStorage[2] = m_seasonStorage[1] & 1;
					m_globalArray[194] = 2;
					m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_seasonStorage[1]);
					if ((m_seasonStorage[3] & 1) != 0) {
						fixtureRandomiseRounds(m_seasonStorage[3]);
					} else {
						fixtureRandomiseRounds(m_seasonStorage[3] - 1);
					}
					m_seasonStorage[201] = 0;
					for (int i = 0; i < 120; i++) {
						m_seasonStorage[25 + i] = 0;
					}
					for (int i = 0; i < 24; i++) {
						m_seasonStorage[150 + i] = 0;
					}
					int teamOffset = teamDataGetTeamDataOffset(m_seasonStorage[1], m_seasonStorage[0]);
					if (m_menuSeasonType != 2) {
						m_seasonStorage[205] = m_teamData[teamOffset + 27] >> 4 & 0xf;
					}
					m_seasonStorage[206] = 1;
					m_seasonStorage[258] = 1;
					m_seasonStorage[259] = 0;
					m_seasonStorage[202] = m_teamData[teamOffset + 28] & 0xf;
					m_seasonStorage[203] = m_teamData[teamOffset + 28] >> 4 & 0xf;
					m_seasonStorage[204] = m_teamData[teamOffset + 27] & 0xf;
					for (int i = 0; i < 18; i++) {
						m_seasonStorage[5 + i] = i;
					}
					for (int team = 0; team < 2; team++) {
						for (int player = 0; player < 18; player++) {
							m_currentLineup[team][player] = player;
						}
					}
					saveSeasonData();
					setMenu(getSeasonMenu());
				}
				if ((action & 0x20) != 0) {
					setMenu(13);
				}
				break;

			case 29:
				if ((action & 3) != 0) {
					checkTeamSelection(action, 2);
					break;
				}
				if ((action & 0x20) != 0) {
					if (GameLogic.m_gameMode == 99) {
						setMenu(14);
					} else {
						setMenu(2);
					}
					GameLogic.m_gameMode = 0;
					break;
				}
				if ((action & 0x50) != 0) {
					m_globalArray[202] = m_teamData[teamDataGetTeamDataOffset(m_workArray[0], m_workArray[1]) + 27] >> 4 & 0xf;
					m_globalArray[202] = DDMath.min(m_globalArray[202], 12);
					m_globalArray[230] = m_workArray[0];
					m_globalArray[232] = m_workArray[2];
					m_globalArray[233] = m_globalArray[200] = m_workArray[1];
					m_globalArray[234] = m_globalArray[201] = m_workArray[3];
					if (m_globalArray[205] == 0 && m_workArray[0] != 5) {
						m_globalArray[242] = m_workArray[0];
						m_globalArray[241] = m_workArray[1];
						m_globalArray[205] = 1;
					}
					resetSeasonPlayerData(false);
					resetLineups();
					setupTeamAndPlayerData();
					if (GameLogic.m_gameMode == 99) {
						checkKitClash();
						setupShirtColours(m_globalArray[230], m_globalArray[200], m_globalArray[232], m_globalArray[201], true, true, false);
					}
					if (GameLogic.m_gameMode == 99) {
						m_menuMatchType = 2;
						setupArrays(true);
						onExit(m_menuSystemID, 0);
					} else if (m_globalArray[194] == 0) {
						GameRender.m_stadiumType = 0;
					} else {
						GameRender.m_stadiumType = teamDataGetAncillaryData(m_globalArray[230], m_globalArray[200], 0);
						// no stadium stored for the team: pick a random one
						if (GameRender.m_stadiumType == 0) {
							GameRender.m_stadiumType = DDMath.getRandom(0, 3);
						} else {
							GameRender.m_stadiumType--;
						}
					}
					setMenu(65);
				}
				break;

			case 30:
				if ((action & 0x50) != 0) {
					startNextSeason();
				}
			case 31:
				if ((action & 0x20) != 0 && startNextSeason()) {
					setMenu(13);
				}
				break;

			case 33: // options page
				if ((action & 0x43) != 0) {
					boolean soundOn = m_workArray[0] == 0;
					MainFrame.soundSetOnOff(soundOn);
					if (soundOn) {
						if (MainFrame.soundIsEffectAvailable(0)) {
							GameLogic.requestSound(0);
							break;
						}
						GameLogic.requestSound(1);
						break;
					}
					MainFrame.soundStopAll();
				}
				break;

			case 34:
				if ((action & 3) != 0) {
					if ((action & 1) != 0) {
						m_beAProIndex--;
					} else {
						m_beAProIndex++;
					}
					if (m_beAProIndex == m_beAProNumTeams) {
						m_beAProIndex = 0;
					} else if (m_beAProIndex < 0) {
						m_beAProIndex = m_beAProNumTeams - 1;
					}
					int league = m_beAProTeams[m_beAProIndex] & 0xff;
					m_workArray[0] = league;
					int leagueHalf = league;
					m_workArray[10] = m_workArray[1] = m_beAProTeams[m_beAProIndex] >> 8;
					boolean sameCountry = false;
					if (m_seasonStorage[200] == 1 && m_workArray[0] / 2 == m_seasonStorage[1] / 2) {
						sameCountry = true;
						if (getLeagueLookupIndex(m_workArray[0], m_workArray[1]) != -1) {
							leagueHalf = m_seasonStorage[2];
						} else {
							leagueHalf = m_seasonStorage[2] ^ 1;
						}
					}
					setupValueInCodedArray(0, 0, m_beAProIndex + 1);
					setupLeagueTeamNames(1, leagueHalf, sameCountry);
					setupShirtColours(league, m_workArray[1], m_workArray[2], m_workArray[3], false, true, false);
					m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
					loadTeamBadges(0, league);
					m_menuTeamStats[0] = getTeamStats(league, m_workArray[1]);
					if (sameCountry) {
						m_workArray[10] = getLeagueLookupIndex(m_workArray[0], m_workArray[1], leagueHalf);
					}
					customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
					break;
				}
				if ((action & 0x50) != 0) {
					if (m_seasonStorage[200] == 1) {
						m_bapTransferLeague = m_workArray[0];
						m_bapTransferTeam = m_workArray[1];
						setMenu(73);
						break;
					}
					if (m_menuSeasonType == 2) {
						m_globalArray[238] = m_workArray[0];
						m_globalArray[237] = m_workArray[1];
					}
					m_seasonStorage[1] = m_workArray[0];
					m_seasonStorage[0] = m_workArray[1];
					setupLeagueLookup(m_seasonStorage[1] / 2);
					m_seasonStorage[2] = m_seasonStorage[1] & 1;
					m_globalArray[194] = 2;
					if (m_seasonStorage[200] == 0) {
						m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_seasonStorage[1]);
					}
					int teamOffset = teamDataGetTeamDataOffset(m_seasonStorage[1], m_seasonStorage[0]);
					m_seasonStorage[205] = GameFormation.m_posFormationExample[m_globalArray[15]];
					m_seasonStorage[206] = 1;
					m_seasonStorage[258] = 1;
					m_seasonStorage[259] = 0;
					m_seasonStorage[202] = m_teamData[teamOffset + 28] & 0xf;
					m_seasonStorage[203] = m_teamData[teamOffset + 28] >> 4 & 0xf;
					m_seasonStorage[204] = m_teamData[teamOffset + 27] & 0xf;
					if (europeanCupDoesSelectedLeagueQualifyForEurope(m_seasonStorage[1])) {
						europeanCupInit(m_seasonStorage[1], m_seasonStorage[0], false);
						m_seasonStorage[256] = 1;
					} else {
						m_seasonStorage[256] = 0;
					}
					m_globalArray[50] = 0;
					m_globalArray[45] = 0;
					m_globalArray[51] = 0;
					m_globalArray[46] = 0;
					m_globalArray[52] = 0;
					m_globalArray[47] = 0;
					m_globalArray[54] = 0;
					m_globalArray[49] = 0;
					m_globalArray[53] = 0;
					m_globalArray[48] = 0;
					m_globalArray[55] = 0;
					m_globalArray[84] = 1;
					m_globalArray[71] = 1;
					m_globalArray[72] = 1;
					if ((m_seasonStorage[3] & 1) != 0) {
						fixtureRandomiseRounds(m_seasonStorage[3]);
					} else {
						fixtureRandomiseRounds(m_seasonStorage[3] - 1);
					}
					m_seasonStorage[201] = 0;
					for (int i = 0; i < 120; i++) {
						m_seasonStorage[25 + i] = 0;
					}
					for (int i = 0; i < 24; i++) {
						m_seasonStorage[150 + i] = 0;
					}
					for (int i = 0; i < 18; i++) {
						m_seasonStorage[5 + i] = i;
					}
					for (int i = 0; i < 18; i++) {
						m_currentLineup[0][i] = m_seasonStorage[5 + i];
					}
					saveSeasonData();
					writeMenuDataRMS(m_menuSystemID);
					globeTrotterSetLeagueInfo(m_seasonStorage[1]);
					if (globeTrotterCountriesNumber() == 3 && !isTrophyAcquired(14)) {
						setMenu(16);
						m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(14), 0);
						m_nextMenuID = getSeasonMenu();
						addTrophy(14);
					} else {
						setMenu(getSeasonMenu());
					}
					if (bringInitialNewspaperMenu) {
						setMenu(72);
					}
					trophiesSaveData();
					break;
				}
				if ((action & 0x20) != 0) {
					if (m_seasonStorage[200] == 0) {
						setMenu(40);
						break;
					}
					bapMatchFinished = true;
					setMenu(57);
				}
				break;

			case 35:
				if ((action & 0x43) != 0) {
					m_menuVibration = m_workArray[1];
					MainFrame.vibrateSetOnOff(m_menuVibration == 0);
					if (m_menuVibration == 0) {
						MainFrame.vibratePlay(200);
					}
				}
				break;

			case 61:
				if ((action & 0x50) != 0) {
					m_menuMatchType = 1;
					m_menuSeasonType = 1;
					gotoLeagueMode();
				}
				break;

			case 62:
				if ((action & 0x50) != 0) {
					m_menuMatchType = 1;
					m_menuSeasonType = 2;
					gotoLeagueMode();
				}
				break;

			case 63:
				if ((action & 0x50) != 0) {
					gotoCupMode();
					action = 0;
				}
				break;

			case 64:
				if ((action & 0x50) != 0) {
					if (m_globalArray[194] == 4) {
						m_globalArray[230] = m_cupStorage[1];
						m_globalArray[200] = m_cupStorage[0];
						getStoredName();
						setMenu(53);
						break;
					}
					resetLineups();
					m_menuMatchType = 1;
					if (m_menuSeasonType == 2) {
						getMenuString(m_s_codedTextArray[0][1], 0, 9, 0);
						getStoredName();
						trophiesLoadData();
					}
					setMenu(getSeasonMenu());
				}
				break;

			case 65:
				if ((action & 0x50) != 0) {
					if (m_globalArray[205] == 1) {
						m_globalArray[200] = m_globalArray[241];
						m_globalArray[230] = m_globalArray[242];
					} else {
						m_globalArray[200] = 0;
						m_globalArray[230] = 0;
					}
					m_globalArray[232] = 0;
					m_globalArray[201] = 1;
					m_globalArray[233] = m_globalArray[200];
					m_globalArray[234] = m_globalArray[201];
					GameLogic.m_gameMode = 2;
					m_menuMatchType = 2;
					m_globalArray[194] = 0;
					GameRender.m_weatherEnabled = 0;
					resetSeasonPlayerData(false);
					resetLineups();
					setupTeamAndPlayerData();
					// Clear tutorial selection
					m_currTutorial = -1;
				}
				break;

			case 67:
				if ((action & 0x50) != 0) {
					if (GameLogic.m_gameMode == 5) {
						onMenuAction(menuSystem, currentMenu, action, 119);
						break;
					}
					if (m_globalArray[194] == 4) {
						m_textEntryLen = 0;
						for (int i = 0; i < 12; i++) {
							m_textEntry[i] = 0;
						}
						m_s_codedTextArray[0][0] = new SDKString("");
						resetSeasonPlayerData(true);
						m_cupStorage[25] = 0;
						cupSaveData();
						setMenu(52);
						break;
					}
					if (m_menuSeasonType == 2) {
						// clear trophies
						resetTrophies();
						bringInitialNewspaperMenu = true;
					}
					m_seasonStorage[200] = 1;
					resetSeasonPlayerData(true);
					for (int i = 0; i < 260; i++) {
						m_seasonStorage[i] = 0;
					}
					saveSeasonData();
					setMenu(getInitialSeasonMenu());
				}
				break;

			case 68:
				if ((action & 0x50) != 0) {
					m_globalArray[238] = m_bapTransferLeague;
					m_globalArray[237] = m_bapTransferTeam;

					// if in same country
					if (m_bapTransferLeague / 2 == m_seasonStorage[1] / 2) {
						m_seasonStorage[1] = m_bapTransferLeague;
						m_seasonStorage[0] = m_bapTransferTeam;
						if (getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0]) == -1) {
							m_seasonStorage[2] = m_seasonStorage[2] ^ 1;
						}
					} else {
						m_seasonStorage[1] = m_bapTransferLeague;
						m_seasonStorage[0] = m_bapTransferTeam;
						m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_bapTransferLeague);
						fixtureRandomiseRounds(m_seasonStorage[3]);
						setupLeagueLookup(m_seasonStorage[1] / 2);
						m_seasonStorage[2] = m_seasonStorage[1] & 1;
						m_globalArray[194] = 2;
						bapSetupNewTeamsLeagueData();
					}
					if (m_seasonStorage[207] == 1) {
						arrangeFriendlyMatches();
					}
					if (m_seasonStorage[256] == 1) {
						if (cupIsTeamAlreadyEntered(m_seasonStorage[1], m_seasonStorage[0])) {
							if (cupTeamBeenKnockedOut(m_seasonStorage[1], m_seasonStorage[0])) {
								m_seasonStorage[256] = 0;
							} else {
								// transfer cup entry to the new team
								m_cupStorage[0] = (byte) (m_seasonStorage[1] << 8 | m_seasonStorage[0]);
							}
						} else {
							m_seasonStorage[256] = 0;
						}
					}
					if (m_seasonStorage[207] == 0) {
						m_globalArray[71] = 0;
					} else {
						m_globalArray[72] = 0;
					}
					resetPlayerMenuData(false);
					saveSeasonData();
					writeMenuDataRMS(m_menuSystemID);
					globeTrotterSetLeagueInfo(m_seasonStorage[1]);
					bapMatchFinished = true;
					if (globeTrotterCountriesNumber() == 3 && !isTrophyAcquired(14)) {
						setMenu(16);
						m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(14), 0);
						m_nextMenuID = 57;
						addTrophy(14);
					} else {
						setMenu(57);
					}
					trophiesSaveData();
				}
				break;

			case 71: // calendar scrolling
				if ((action & 4) != 0) {
					boolean moved = false;
					if (m_calendarIgnoreFirstTransferWindowMessage) {
						if (m_calendarStartWeekNum == m_seasonStorage[201]
								&& doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)) {
							m_calendarIgnoreFirstTransferWindowMessage = true;
						} else if (doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)) {
							m_calendarIgnoreFirstTransferWindowMessage = false;
							moved = true;
						}
					}
					if (!moved && m_calendarIgnoreFirstEuroGame
							&& europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1) {
						if (m_calendarStartWeekNum == m_seasonStorage[201]) {
							if (europeanCupIsCurrentFixtureEuropeanCupGame()) {
								m_calendarIgnoreFirstEuroGame = false;
								moved = true;
							}
						} else {
							m_calendarIgnoreFirstEuroGame = false;
							moved = true;
						}
					}
					if (!moved && m_calendarStartWeekNum > m_seasonStorage[201]) {
						moved = true;
						m_calendarStartWeekNum--;
						if (doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)) {
							m_calendarIgnoreFirstTransferWindowMessage = true;
						} else if (europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1) {
							m_calendarIgnoreFirstEuroGame = true;
						}
					}
					if (moved) {
						int lastWeek = m_seasonStorage[3] - 1;
						calendarPopulate(m_calendarStartWeekNum, lastWeek, 10, 8, m_calendarIgnoreFirstEuroGame,
								m_calendarIgnoreFirstTransferWindowMessage);
					}
					action = 0;
					break;
				}
				if ((action & 8) != 0) {
					boolean moved = false;
					int lastWeek = m_seasonStorage[3] - 1;
					if (!m_calendarIgnoreFirstTransferWindowMessage
							&& doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)
							&& calendarGetFixturesRemaining(m_calendarStartWeekNum, lastWeek, 9,
							m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage) > 8) {
						m_calendarIgnoreFirstTransferWindowMessage = true;
						moved = true;
					}
					if (!moved && !m_calendarIgnoreFirstEuroGame
							&& europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1
							&& calendarGetFixturesRemaining(m_calendarStartWeekNum, lastWeek, 9,
							m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage) > 8) {
						m_calendarIgnoreFirstEuroGame = true;
						moved = true;
					}
					int fixturesRemaining = calendarGetFixturesRemaining(m_calendarStartWeekNum, lastWeek, 9,
							m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage);
					if (!moved && fixturesRemaining > 8) {
						moved = true;
						m_calendarStartWeekNum++;
						if (doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)) {
							m_calendarIgnoreFirstTransferWindowMessage = false;
						} else if (europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1) {
							m_calendarIgnoreFirstEuroGame = false;
						}
					}
					if (moved) {
						calendarPopulate(m_calendarStartWeekNum, lastWeek, 10, 8, m_calendarIgnoreFirstEuroGame,
								m_calendarIgnoreFirstTransferWindowMessage);
					}
					action = 0;
				}
				break;

			case 78:
				if ((action & 0x50) != 0) {
					m_globalArray[242] = m_workArray[0];
					m_globalArray[241] = m_workArray[1];
					if (m_globalArray[205] != 0) {
						setMenu(10);
					} else {
						m_globalArray[205] = 1;
						setMenu(2);
					}
					writeMenuDataRMS(1);
				}
				if ((action & 0x20) != 0 && m_globalArray[205] != 0) {
					setMenu(10);
				}
				if ((action & 3) != 0) {
					checkTeamSelection(action, 1);
					int league = m_workArray[0];
					int statsOffset = 6 * m_workArray[1] - 2;
					m_workArray[2] = m_myTeamStatsStorage[league][statsOffset + 2];
					m_workArray[3] = m_myTeamStatsStorage[league][statsOffset + 3];
					m_workArray[4] = m_myTeamStatsStorage[league][statsOffset + 4];
					m_workArray[5] = m_myTeamStatsStorage[league][statsOffset + 5];
					m_workArray[6] = m_myTeamStatsStorage[league][statsOffset + 6];
					m_workArray[7] = m_myTeamStatsStorage[league][statsOffset + 7];
				}
				break;

			case 79:
				if ((action & 0x50) != 0) {
					substitutionConfirmed(0, true);
				}
				break;

			case 81:
				m_helpMainHeaderText = 107;
				m_helpHeaderText = 292;
				m_helpBodyText = 299;
				m_helpRange = 298 - m_helpHeaderText + 1;
				break;

			case 82:
				m_helpMainHeaderText = 108;
				m_helpHeaderText = 320;
				m_helpBodyText = 306;
				m_helpRange = 13;
				break;

			case 83:
				m_helpMainHeaderText = 106;
				m_helpBodyText = 220;
				break;

			case 84:
				m_helpMainHeaderText = 15;
				m_helpBodyText = 221;
				break;

			case 85:
				m_helpMainHeaderText = 101;
				m_helpBodyText = 222;
				break;
				
			case 86:
				if ((action & 3) != 0 && m_helpRange != 0) {
					m_menuTextBlockStart = 0;
					action = 0;
					MainFrame.m_joystick = 0;
				}
				break;

			case 87:
				// top byte of the stored target: 0 is a menu, 2 is a menu action, otherwise an exit code
				if ((action & 0x50) != 0 && m_workArray[2] != -1) {
					if (m_workArray[2] >> 24 != 0) {
						if (m_workArray[2] >> 24 == 2) {
							onMenuAction(m_menuSystemID, m_currMenu, action, m_workArray[2] & 0xffffff);
						} else {
							onExit(m_menuSystemID, m_workArray[2] & 0xffffff);
						}
					} else {
						setMenu(m_globalArray[253]);
					}
				}
				if ((action & 0x20) != 0 && m_workArray[3] != -1) {
					if (m_workArray[3] >> 24 != 0) {
						if (m_workArray[3] >> 24 == 2) {
							onMenuAction(m_menuSystemID, m_currMenu, action, m_workArray[3] & 0xffffff);
							break;
						}
						onExit(m_menuSystemID, m_workArray[3] & 0xffffff);
						break;
					}
					setMenu(m_workArray[3]);
				}
				break;

			case 92:
				if ((action & 0x50) != 0) {
					MainFrame.bluetoothSetState(3, m_selection);
				}
				break;

			// text entry: name, custom team name, custom player name
			case 99:
			case 150:
			case 184:
				if ((action & 0x50) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						if ((action & 0x40) != 0) {
							m_selection++;
							DDTextEntry.deactivateTextInput();
							m_textEntryLen = DDTextEntry.getInputStringLength();
							if (m_textEntry[m_textEntryLen] == 45) {
								m_textEntry[m_textEntryLen] = 0;
								m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, m_textEntryLen);
							}
							if (itemId == 150) {
								if (m_textEntryLen > 0) {
									m_customTeamStorage[3] = (byte) m_textEntryLen;
									for (int i = 0; i < 16; i++) {
										m_customTeamStorage[5 + i] = m_textEntry[i];
									}
								} else {
									// empty entry: restore the stored name
									m_textEntryLen = m_customTeamStorage[3];
									for (int i = 0; i < 16; i++) {
										m_textEntry[i] = m_customTeamStorage[5 + i];
									}
									m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
								}
							} else if (itemId == 184) {
								int nameOffset = 54 + 16 * m_customTeamPlayerSelected;
								if (m_textEntryLen > 0) {
									m_customTeamStorage[36 + m_customTeamPlayerSelected] = (byte) m_textEntryLen;
									for (int i = 0; i < 16; i++) {
										m_customTeamStorage[nameOffset + i] = m_textEntry[i];
									}
								} else {
									m_textEntryLen = m_customTeamStorage[36 + m_customTeamPlayerSelected];
									for (int i = 0; i < 16; i++) {
										m_textEntry[i] = m_customTeamStorage[nameOffset + i];
									}
									m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
								}
							}
						}
					} else {
						if (itemId == 150) {
							DDTextEntry.initTextEntry(0, 16, m_textEntry, m_textEntryLen);
						} else {
							DDTextEntry.initTextEntry(0, 12, m_textEntry, m_textEntryLen);
						}
						m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], "");
						action = 0;
						MainFrame.m_joystick = 0;
					}
				} else if ((action & 0x20) != 0) {
					switch (itemId) {
					case 99:
						if (DDTextEntry.isTextInputActive()) {
							m_textEntryLen = DDTextEntry.getInputStringLength();
							DDTextEntry.deactivateTextInput();
							break;
						}
						setMenu(13);
						break;
					case 150:
						if (DDTextEntry.isTextInputActive()) {
							DDTextEntry.deactivateTextInput();
							for (int i = 0; i < 16; i++) {
								m_textEntry[i] = m_customTeamStorage[5 + i];
							}
							m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
							break;
						}
						setMenu(41);
						break;
					case 184:
						if (DDTextEntry.isTextInputActive()) {
							DDTextEntry.deactivateTextInput();
							int nameOffset = 54 + 16 * m_customTeamPlayerSelected;
							for (int i = 0; i < 16; i++) {
								m_textEntry[i] = m_customTeamStorage[nameOffset + i];
								m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
							}
							break;
						}
						setMenu(48);
						break;
					default:
						break;
					}
				}
				if (DDTextEntry.isTextInputActive() && (action & 0x40) == 0) {
					action = 0;
				}
				break;

			case 100:
				{
					boolean pageChanged = false;
					if ((action & 1) != 0) {
						m_cupTeamSelectScreen = DDMath.max(m_cupTeamSelectScreen - 1, 1);
						pageChanged = true;
					} else if ((action & 2) != 0) {
						m_cupTeamSelectScreen = DDMath.min(m_cupTeamSelectScreen + 1, m_cupStorage[4] >> 3);
						pageChanged = true;
					} else if ((action & 0x20) != 0) {
						setMenu(52);
					}
					m_s_codedTextArray[1][9] = new SDKString(m_cupTeamSelectScreen + "/" + m_cupTeamSelectScreenTotal);
					if (pageChanged) {
						for (int i = 0; i < 8; i++) {
							m_s_codedTextArray[1][10 + i] = m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + i].toSDKString();
						}
					}
					if (m_cupTeamSelectScreen == 1) {
						m_workArray[10] = 1;
						break;
					}
					m_workArray[10] = 0;
					break;
				}

			case 101:
				if ((action & 3) != 0) {
					m_workRangeArray[1] = (byte) (m_teamData[teamDataGetInt(m_workArray[0] * 4 + 1)] | 0x80);
					checkTeamSelection(action, 2);
					if (cupIsTeamAlreadyEntered(m_workArray[0], m_workArray[1])
							&& cupFindTeamSelectionIndex(m_workArray[0], m_workArray[1]) != m_cupTeamSlotSelected) {
						setSoftKeys(9, 8);
						break;
					}
					setSoftKeys(7, 8);
					break;
				}
				if ((action & 0x20) != 0) {
					m_selection = m_cupTeamSlotSelected;
				}
				break;

			case 102:
				cupUpdateTree(action);
				break;
				
			case 103:
				if ((action & 3) != 0) {
					getMenuString(m_s_codedTextArray[0][1], 0, 42, m_workArray[3] + 1);
					m_formationPlayers = GameFormation.calcFormation(GameFormation.m_posFormationExample[m_workArray[3]], 1,
							m_resourceImages[50].getFrameWidth(0), m_resourceImages[50].getFrameHeight(0), 0, 0);
				}
				break;

			case 111:
				if ((action & 1) != 0) {
					changeKit(0);
					break;
				}
				if ((action & 2) != 0) {
					changeKit(1);
					break;
				}
				if ((action & 0x50) != 0) {
					onExit(m_menuSystemID, 0);
				}
				break;

			case 112:
				if ((action & 3) != 0) {
					for (int i = 0; i < 11; i++) {
						m_workArray[11 + i] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][i];
					}
				}
			case 113:
				if ((action & 0x50) != 0) {
					if (m_gameInProgress) {
						lineupExit();
						break;
					}
					m_prevMenu = m_currMenu;
					setupArrays(true);
					switch (m_menuMatchType) {
					case 1:
						m_seasonStorage[205] = m_workArray[1];
						m_seasonStorage[206] = m_workArray[2];
						setMenu(24);
						break;
					case 2:
						m_globalArray[202] = m_workArray[1];
						m_globalArray[203] = m_workArray[2];
						setMenu(65);
						break;
					case 5:
						m_cupStorage[2] = (byte) m_workArray[1];
						m_cupStorage[3] = (byte) m_workArray[2];
						for (int i = 0; i < 18; i++) {
							m_cupStorage[5 + i] = (byte) m_currentLineup[0][i];
						}
						setMenu(53);
						break;
					default:
						break;
					}
					break;
				}
				if ((action & 0x20) != 0) {
					lineupExit();
				}
				break;

			case 118: // free kick challenge high score name entry
				if ((action & 0x50) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						if ((action & 0x40) != 0) {
							DDTextEntry.deactivateTextInput();
							m_textEntryLen = DDTextEntry.getInputStringLength();
							if (m_textEntry[m_textEntryLen] == 45) {
								m_textEntry[m_textEntryLen] = 0;
								m_s_codedTextArray[0][m_highscorePos] = createSDKString(m_s_codedTextArray[0][m_highscorePos],
										makeStringFromBytes(m_textEntry, 0, m_textEntryLen));
							}
							for (int i = 0; i < 16; i++) {
								m_highscoreRMS[m_highscorePos * 20 + i] = m_textEntry[i];
							}
							m_highscoreRMS[m_highscorePos * 20 + 16] = (byte) (GameLogic.freeKickChallengeGetPoints() >> 24 & 0xff);
							m_highscoreRMS[m_highscorePos * 20 + 16 + 1] = (byte) (GameLogic.freeKickChallengeGetPoints() >> 16 & 0xff);
							m_highscoreRMS[m_highscorePos * 20 + 16 + 2] = (byte) (GameLogic.freeKickChallengeGetPoints() >> 8 & 0xff);
							m_highscoreRMS[m_highscorePos * 20 + 16 + 3] = (byte) (GameLogic.freeKickChallengeGetPoints() >> 0 & 0xff);
							setSoftKeys(23, 9);
						}
						break;
					}
					setMenu(14);
					DDFile.saveRMSFile(18, m_highscoreRMS, 200);
				}
				break;

			case 119:
				if ((action & 0x50) != 0) {
					m_globalArray[194] = 0;
					m_menuMatchType = 2;
					GameLogic.m_gameMode = 5;
					m_globalArray[200] = m_globalArray[241];
					m_globalArray[230] = m_globalArray[242];
					resetSeasonPlayerData(false);
					resetLineups();
					setupTeamAndPlayerData();
					onExit(1, 0);
				}
				break;
					
			case 120:
				if ((action & 0x50) != 0) {
					setMenu(m_nextMenuID);
				}
				break;

			// player stat point assignment
			case 121:
			case 122:
			case 123:
			case 124:
			case 125:
			case 126:
				{
					int playerIndex;
					if (itemId == 121) {
						playerIndex = 0;
					} else if (itemId == 122) {
						playerIndex = 1;
					} else if (itemId == 123) {
						playerIndex = 2;
					} else if (itemId == 124) {
						playerIndex = 3;
					} else if (itemId == 126) {
						playerIndex = 4;
					} else {
						playerIndex = 5;
					}
					
					if ((action & 1) != 0 && pointsadded[playerIndex] > 0) {
						m_globalArray[33 + playerIndex]--;
						m_workArray[21 + playerIndex] = m_globalArray[33 + playerIndex];
						pointsadded[playerIndex]--;
						if (pointsadded[playerIndex] == 0){
							m_s_codedTextArray[1][15 + playerIndex] = createSDKString(m_s_codedTextArray[1][15 + playerIndex], "");
						}else{
							m_s_codedTextArray[1][15 + playerIndex] = createSDKString(m_s_codedTextArray[1][15 + playerIndex], "(" + pointsadded[playerIndex] + ")");
						}
						m_globalArray[39]++;
						m_s_codedTextArray[1][2] = createSDKString(m_s_codedTextArray[1][2], m_globalArray[39] + "");
					}
					if ((action & 2) != 0 && m_globalArray[39] > 0 && m_globalArray[33 + playerIndex] < 100) {
						m_globalArray[33 + playerIndex]++;
						m_workArray[21 + playerIndex] = m_globalArray[33 + playerIndex];
						pointsadded[playerIndex]++;
						m_s_codedTextArray[1][15 + playerIndex] = createSDKString(m_s_codedTextArray[1][15 + playerIndex], "(" + pointsadded[playerIndex] + ")");
						m_globalArray[39]--;
						m_s_codedTextArray[1][2] = createSDKString(m_s_codedTextArray[1][2], m_globalArray[39] + "");
					}

					if (((action & 0x40) != 0) & bapMatchFinished) {
						bapMatchFinished = false;
						setMenu(58);
					}

					if (((action & 0x20) != 0) & !bapMatchFinished) {
						setMenu(58);
					}
					break;
				}

			case 127:
				if ((action & 0x50) != 0) {
					if (!bringInitialNewspaperMenu && m_seasonStorage[207] != 1) {
						if (!europeanCupIsCurrentFixtureEuropeanCupGame() && m_seasonStorage[207] != 2) {
							m_resultsInitialised = true;
							setMenu(34);
							m_bapPreviousGameCupMatch = false;
							break;
						}
						m_resultsInitialised = true;
						setMenu(37);
						m_bapPreviousGameCupMatch = true;
						break;
					}
					setMenu(58);
				}
				break;

			case 128:
			case 129:
			case 130:
			case 131:
				if ((action & 0x70) != 0) {
					tacticsExit();
				}
				break;

			case 132:
				if ((action & 1) != 0) {
					changeKit(0);
					break;
				}
				if ((action & 2) != 0) {
					changeKit(1);
				}
				break;

			case 133:
				if ((action & 0x50) != 0) {
					onExit(m_menuSystemID, 0);
				}
				break;

			case 138:
			case 139:
				if ((action & 0x50) != 0) {
					int textIndex;
					if (itemId == 138) {
						textIndex = 208;
					} else {
						textIndex = 209;
					}
					if (m_globalArray[textIndex] == 226) {
						MainFrame.setMasterState(8);
					}
					if (m_globalArray[textIndex] == 486) {}
				}
				break;

			case 151: // custom team short name entry
				if ((action & 0x50) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						if ((action & 0x40) != 0) {
							m_selection++;
							DDTextEntry.deactivateTextInput();
							m_shortTextEntryLen = DDTextEntry.getInputStringLength();
							if (m_shortTextEntry[m_shortTextEntryLen] == 45) {
								m_shortTextEntry[m_shortTextEntryLen] = 0;
								m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, m_shortTextEntryLen);
							}
							if (m_shortTextEntryLen > 0) {
								m_customTeamStorage[4] = (byte) m_shortTextEntryLen;
								for (int i = 0; i < 3; i++) {
									m_customTeamStorage[21 + i] = m_shortTextEntry[i];
								}
							} else {
								m_shortTextEntryLen = m_customTeamStorage[4];
								for (int i = 0; i < 3; i++) {
									m_shortTextEntry[i] = m_customTeamStorage[21 + i];
								}
								m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, 3);
							}
						}
					} else {
						DDTextEntry.initTextEntry(0, 3, m_shortTextEntry, m_shortTextEntryLen);
						m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], "");
						action = 0;
						MainFrame.m_joystick = 0;
					}
				} else if ((action & 0x20) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						DDTextEntry.deactivateTextInput();
						for (int i = 0; i < 3; i++) {
							m_shortTextEntry[i] = m_customTeamStorage[21 + i];
							m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, 3);
						}
					} else {
						setMenu(41);
					}
				}
				if (DDTextEntry.isTextInputActive() && (action & 0x40) == 0) {
					action = 0;
				}
				break;

			case 154:
			case 155:
			case 156:
			case 157:
			case 158:
				if ((action & 3) != 0) {
					customTeamLoadPlayer(true, m_workArray[0],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_workArray[1]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_workArray[2]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_workArray[3]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_workArray[4]]);
				}
				break;

			case 159: // home kit
				if ((action & 0x50) != 0) {
					m_customTeamHomeKitSelected = true;
					customTeamLoadPlayer(true, m_customTeamStorage[26],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
					setMenu(47);
				}
				break;

			case 160: // away kit
				if ((action & 0x50) != 0) {
					m_customTeamHomeKitSelected = false;
					customTeamLoadPlayer(true, m_customTeamStorage[31],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[29]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[30]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[32]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[33]]);
					setMenu(47);
				}
				break;

			case 161:
				if ((action & 0x50) != 0) {
					if (m_customTeamStorage[0] == 1) {
						setMenu(43);
						break;
					}
					setMenu(42);
				}
				break;

			case 162:
				if ((action & 0x50) != 0) {
					m_customTeamStorage[0] = 0;
					customTeamSaveData();
					setMenu(42);
				}
				break;

			case 163:
				if ((action & 0x50) != 0) {
					loadTeamData();
					if (m_customTeamStorage[1] == m_globalArray[242]
							&& m_customTeamStorage[2] == m_globalArray[241]) {}
					m_customTeamStorage[0] = 0;
					customTeamSaveData();
					setMenu(10);
				}
				break;

			case 164:
				if ((action & 0x50) != 0) {
					if (m_customTeamStorage[0] == 0) {
						customTeamSetup();
					}
					m_customTeamStorage[0] = 1;
					m_customTeamStorage[1] = (byte) m_workArray[0];
					m_customTeamStorage[2] = (byte) m_workArray[1];
					customTeamSaveData();
					setMenu(41);
					break;
				}
				if ((action & 0x20) != 0) {
					if (m_customTeamStorage[0] == 0) {
						setMenu(10);
						break;
					}
					setMenu(41);
					break;
				}
				if ((action & 3) != 0) {
					checkTeamSelection(action, 1);
				}
				break;

			case 185: // penalty high score name entry
				if ((action & 0x50) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						if ((action & 0x40) != 0) {
							DDTextEntry.deactivateTextInput();
							m_textEntryLen = DDTextEntry.getInputStringLength();
							if (m_textEntry[m_textEntryLen] == 45) {
								m_textEntry[m_textEntryLen] = 0;
								m_s_codedTextArray[0][m_highscorePos_penalty] = createSDKString(m_s_codedTextArray[0][m_highscorePos_penalty],
										makeStringFromBytes(m_textEntry, 0, m_textEntryLen));
							}
							for (int i = 0; i < 16; i++) {
								m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + i] = m_textEntry[i];
							}
							m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + 16] = (byte) (GameLogic.penaltyGoalScore >> 24 & 0xff);
							m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + 16 + 1] = (byte) (GameLogic.penaltyGoalScore >> 16 & 0xff);
							m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + 16 + 2] = (byte) (GameLogic.penaltyGoalScore >> 8 & 0xff);
							m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + 16 + 3] = (byte) (GameLogic.penaltyGoalScore >> 0 & 0xff);
							setSoftKeys(23, 9);
						}
						break;
					}
					setMenu(14);
					DDFile.saveRMSFile(23, m_highscoreRMS_penalty, 200);
				}
				break;

			default:
				break;
			}

			// lineup player slots
			if (itemId >= 5 && itemId <= 24) {
				if ((action & 0x50) != 0) {
					lineupSelectPlayer(itemId - 5);
				} else if ((action & 0x20) != 0) {
					lineupExit();
				}
			}
			// custom team player slots
			if (itemId >= 165 && itemId <= 175 && (action & 0x50) != 0) {
				m_customTeamPlayerSelected = (byte) (itemId - 165);
				if (m_workArray[144] == 1) {
					m_customTeamPlayerSelected += 11;
				}
				setMenu(49);
			}
			break;

		case 2:
			switch (itemId) {
			case 7:
				if ((action & 0x40) != 0) {
					setupArrays(true);
					onExit(menuSystem, m_globalArray[0]);
				}
				break;
			default:
				break;
			}
			break;

		case 3:
			switch (itemId) {
			case 1:
				if ((action & 0x43) != 0) {
					MainFrame.soundSetOnOff(m_workArray[0] == 1);
					GameLogic.requestSound(1);
				}
				break;

			case 4:
				if ((action & 0x43) != 0) {
					m_menuVibration = m_workArray[2];
					MainFrame.vibrateSetOnOff(m_menuVibration == 1);
					if (m_menuVibration == 1) {
						MainFrame.vibratePlay(200);
					}
				}
				break;

			case 8: // set-piece mode
				{
					if (GameLogic.m_gameMode == 2 && m_currTutorial == 5) {
						if (m_currSubTutorial == 0) {
							m_workArray[0] = 1;
							GameLogic.m_setPieceMode = 1;
						} else {
							m_workArray[0] = 0;
							GameLogic.m_setPieceMode = 0;
						}
						m_workArray[4] = 0;
						break;
					}
					if (GameLogic.m_gameMode == 5) {
						m_workArray[0] = 0;
						GameLogic.m_setPieceMode = 0;
						m_workArray[4] = 0;
						break;
					}
					m_workArray[4] = 1;
					boolean matchStateSix = GameLogic.m_matchState == 6;
					boolean attackingFreeKick = GameLogic.isAttackingFreeKick();
					GameLogic.m_setPieceMode = m_workArray[0];
					if (GameLogic.m_setPieceMode == 0 && (!attackingFreeKick || matchStateSix)) {
						GameLogic.m_setPieceMode = 1;
						m_workArray[0] = 1;
						m_menuRefreshCount = 3;
					}
					if (attackingFreeKick && !matchStateSix) {
						m_workArray[4] = 1;
					} else {
						m_workArray[4] = 0;
					}
					m_workArray[3] = GameLogic.m_setPieceMode == 1 ? 1023 : 1027;
					if (GameLogic.m_setPieceMode == 1 && GameLogic.m_matchState == 9
							&& GameLogic.m_matchSubState == 27) {
						GameLogic.setState(9, 26, -1, -1);
						break;
					}
					if (GameLogic.m_setPieceMode == 0 && GameLogic.m_matchState == 9
							&& GameLogic.m_matchSubState == 26) {
						GameLogic.setState(9, 27, -1, -1);
					}
					break;
				}

			case 9:
				if (GameLogic.m_gameMode == 5) {
					m_workArray[4] = 0;
				} else {
					m_workArray[4] = 1;
				}
				// skip players flagged 2
				while (GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_workArray[2] + 1][49] == 2) {
					m_workArray[2] = (m_workArray[2] + 1) % 10;
				}
				break;

			case 10:
				if (GameLogic.m_setPieceMode == 1 && (GameLogic.m_possession != GameLogic.getPlayerTeam()
						|| GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget()))) {
					m_workArray[4] = 0;
					m_workArray[1] = 3;
					GameLogic.m_trajectoryType = 3;
					break;
				}
				m_workArray[4] = 1;
				GameLogic.m_trajectoryType = m_workArray[1];
				break;

			// tutorial selection
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
				if ((action & 0x50) != 0) {
					boolean noTutorial = m_currTutorial == -1;
					tutorialSetup(itemId - 11);
					if (!noTutorial) {
						setMenu(13);
					}
					break;
				}
				if ((action & 0x20) != 0) {
					if (m_currTutorial == -1) {
						setMenu(8);
						quitToTutorialMenu = true;
					} else {
						if (MainFrame.m_masterState != 7) {
							MainFrame.m_masterState = 7;
						}
						setMenu(13);
					}
				}
				break;

			case 18:
				if (GameLogic.m_matchState != 7 && (action & 0x50) != 0) {
					if (m_menuMatchType == 1 && m_menuSeasonType == 2) {
						setMenu(6);
					} else {
						setMenu(4);
					}
				}
				break;

			case 38:
				if ((action & 0x20) != 0) {
					setTutorialMenu();
				}
				break;

			case 39:
				if ((action & 0x40) != 0) {
					setTutorialMenu();
				}
				break;

			case 40:
				m_globalArray[236] = m_workArray[6];
				m_sprintControlType = m_globalArray[236];
				break;

			case 41:
				if ((action & 0x50) != 0) {
					GameLogic.SKIPHINT = false;
					setMenu(36);
					m_inGamePrevMenu = 36;
				}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
		return action;		
	}
	
}
