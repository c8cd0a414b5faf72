package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants
{
	public static int[] m_seasonStorage;
	public static int m_menuRefreshCount;
	public static int m_menuSystemID;
	private static byte[] m_compiledData;
	private static int m_compiledDataFonts;

	public static DDImage[] m_resourceImages;

	public static int[] m_menuForm = new int[18];
	public static int m_menuTextBlockNumLines;
	public static int[] m_globalArray;

public static int[] m_workArray;
private static int m_prevMenu;

	public static int m_font = -1;
public static int m_palette = -1;

	public static SDKString[][] m_s_codedTextArray;
	public static int[] m_gmodePlayerStats;
	public static boolean m_inGameFlag;
	public static int m_menuMatchType;
	public static boolean m_gameInProgress = false;

	public static SDKString[][] m_playerNameSDKStrings;

	public static int[] m_menuFatigue;

private static int[][] m_leagueLookup = new int[2][24];

	public static byte[] m_cupStorage = new byte[49];

	public static int[][] m_currentLineup;

	public static int[][] m_subsRequestList;
	public static int[] m_subsRequestCount;
	public static int[] m_subsCompletedCount;

	private static void setupLeagueTableNames()
	{
		int numTeams = teamDataGetNumTeamsInLeague( ((m_seasonStorage[1] / 2) * 2) + (m_seasonStorage[2]) );

		int league = m_seasonStorage[2];
DDDebug.msg("Promotions: --------------- LEAGUE -----------------");

		for (int i = 0; i < numTeams; i++)
		{
			int teamIndex = m_leagueLookup[league][i] & 0xf;

			copyInTeamName(0, teamIndex, teamDataGetTeamDataOffset( teamIndex , m_leagueLookup[league][i] >> 4 ), i, false);
DDDebug.msg("Promotions: " + i + ": " + m_s_codedTextArray[0][i].toString() );
		}
	}

	private static void initLeague()
	{
		resetSeasonPlayerData(true);

		int leagueKey = ((m_seasonStorage[1] / 2) * 2) + (m_seasonStorage[2]) ;

		m_seasonStorage[3] = teamDataGetNumTeamsInLeague(leagueKey);

		if ((m_seasonStorage[3] & 1) != 0)
		{
			fixtureRandomiseRounds(m_seasonStorage[3]);
		}
		else
		{
			fixtureRandomiseRounds( m_seasonStorage[3] - 1 );
		}

		m_seasonStorage[4+197] = 0;
		for(int zz = 0; zz < 120; zz ++)
		{
			m_seasonStorage[25 + zz] = 0;
		}

		for(int zz = 0; zz < 24; zz ++)
		{
			m_seasonStorage[150 + zz] = 0;
		}
		for(int zz = 0; zz < 18; zz ++)
		{
			m_seasonStorage[5 + zz] = zz;
		}
		saveSeasonData();
	}

	public static SDKString getPlayerName(final int[] a_playerStorage)
	{
		return m_playerNameSDKStrings[a_playerStorage[12]][a_playerStorage[11]].toSDKString();
	}

	public static SDKString getPlayerName(final int a_lineupIndex, final boolean a_userTeam)
	{
		final int[] lineup = (a_userTeam ? m_currentLineup[0] : m_currentLineup[1]);
		final int teamIndex = (a_userTeam ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam());

		return m_playerNameSDKStrings[teamIndex][lineup[a_lineupIndex]];
	}

	public static SDKString getPlayerPositionString(final int position)
	{
		return SDKUtils.getString( 42 + position , null);
	}

	// reset lineup order to default
	private static void resetLineups()
	{
		for(int i=0; i<2; i++)
		{
			for(int j=0; j<18; j++)
			{
				m_currentLineup[i][j] = j;
			}
		}
	}

	private static void tacticsExit()
	{
		// store the selected team/tac
		switch(m_menuMatchType)
		{
			case 1:
				m_seasonStorage[205] = m_workArray[1];
				m_seasonStorage[206] = m_workArray[2];
				m_seasonStorage[258] = m_workArray[50];	// save the most recently selected opstyles
				m_seasonStorage[259] = m_workArray[51];
				saveSeasonData();
				setMenu(24);
				break;

			case 2:
				m_globalArray[202] = m_workArray[1];
				m_globalArray[203] = m_workArray[2];
				m_globalArray[191] = m_workArray[50];
				m_globalArray[192] = m_workArray[51];
				setMenu(65);
				break;

			case 5:
				m_cupStorage[2] = (byte)m_workArray[1];
				m_cupStorage[3] = (byte)m_workArray[2];
				m_cupStorage[47] = (byte)m_workArray[50];
				m_cupStorage[48] = (byte)m_workArray[51];
				cupSaveData();
				setMenu(53);
				break;
		}
	}

	private static void lineupExit()
	{
		if(isForcedSubstitution() && (GameAI.m_playerInjured[6] & 0x700000) == 0)
		{
			drawPopup(345, 0, 23, 9, 0, 0, -1, 0, 336);
		}
		else
		{
			// store the selected team/tac
			switch(m_menuMatchType)
			{
				// Season
				case 1:
					m_seasonStorage[205] = m_workArray[1];
					m_seasonStorage[206] = m_workArray[2];
					break;

				case 2:
					m_globalArray[202] = m_workArray[1];
					m_globalArray[203] = m_workArray[2];
					break;

				// Cup
				case 5:
					m_cupStorage[2] = (byte)m_workArray[1];
					m_cupStorage[3] = (byte)m_workArray[2];
					break;

				default:
					break;
			}

			setupArrays(true);

			// now either resume the game, kickoff or do the menu switch...
			if(m_gameInProgress)
			{
				GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4] = (short)m_globalArray[202];
				onExit(m_menuSystemID, 2);
			}
			else
			{
				if(GameLogic.m_gameMode == 5)
				{
					setMenu(22);
				}
				else if (m_menuMatchType == 2)
				{
					setMenu(65);
				}
				else if(m_menuMatchType == 5)
				{
					for (int i = 0; i < 18; i++)
					{
						m_cupStorage[5 + i] = (byte)m_currentLineup[0][i];
					}

					setMenu(53);
				}
				else if( m_menuMatchType == 1)
				{
					setMenu(24);
				}
				else
				{
					setMenu(m_prevMenu);	// exit back to previous menu
				}
			}
		}
	}

	private static void lineupSelectPlayer(final int a_formationIndex)
	{
		int ourIndex = a_formationIndex;
		if(m_workArray[144] == 1)
		{
			ourIndex += 11;
		}

		int storedIndex = m_workArray[9];
		final int team = GameLogic.getPlayerTeam();
		final int reportResult = (lineupCheckPlayerValid(ourIndex, team));
		boolean setupLineup = true;

		if (reportResult == -1)
		{
			if(storedIndex == 255)
			{
				m_workArray[9] = ourIndex;
			}
			else
			{
				m_workArray[9] = 255;
				if (ourIndex != storedIndex )
				{
					// if substitutions are possible..
					if( m_inGameFlag && ( ( ourIndex >= 11 || storedIndex >= 11 ) && !( ourIndex >= 11 && storedIndex >= 11 ) ) )
					{
						setupLineup = false;
						if(ourIndex > storedIndex)
						{
							setSubOnLineupId( m_subsRequestCount[GameLogic.getPlayerTeam()], ourIndex, GameLogic.getPlayerTeam() );
							setSubOffLineupId( m_subsRequestCount[GameLogic.getPlayerTeam()], storedIndex, GameLogic.getPlayerTeam() );
						}
						else
						{
							setSubOnLineupId( m_subsRequestCount[GameLogic.getPlayerTeam()], storedIndex,  GameLogic.getPlayerTeam() );
							setSubOffLineupId( m_subsRequestCount[GameLogic.getPlayerTeam()], ourIndex,  GameLogic.getPlayerTeam() );
						}
						// store the selected team/tac
						switch(m_menuMatchType)
						{
							case 1:
								m_seasonStorage[205] = m_workArray[1];
								m_seasonStorage[206] = m_workArray[2];
								break;

							case 2:
							case 4:
								m_globalArray[202] = m_workArray[1];
								m_globalArray[203] = m_workArray[2];
								break;

							case 5:
								m_cupStorage[2] = (byte)m_workArray[1];
								m_cupStorage[3] = (byte)m_workArray[2];
								break;

							default:
								break;
						}

						m_globalArray[202] = m_workArray[1];
						m_globalArray[203] = m_workArray[2];

						setMenu(20);
					}
					else
					{
						lineupSwapPlayers(ourIndex, storedIndex, team);
					}
				}

				if(setupLineup)
				{
					lineupSetupPlayers(false);
					if (m_workArray[144] == 0)
					{
						for(int i = 0; i < 11; i++)
						{
							m_workArray[11+i] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][i];
						}
					}
				}
			}
		}
		else
		{
			// store the selected team/tac
			switch(m_menuMatchType)
			{
				case 1:
					m_seasonStorage[205] = m_workArray[1];
					m_seasonStorage[206] = m_workArray[2];
					break;

				case 2:
					m_globalArray[202] = m_workArray[1];
					m_globalArray[203] = m_workArray[2];
					break;

				case 5:
					m_cupStorage[2] = (byte)m_workArray[1];
					m_cupStorage[3] = (byte)m_workArray[2];
					break;

				default:
					break;
			}

			m_globalArray[202] = m_workArray[1];
			m_globalArray[203] = m_workArray[2];

			drawPopup(337, reportResult, 23, 9, 0, 0, -1, 0, 336);
		}
	}

	// returns -1 when the player may be selected, otherwise the index of the error message
	private static int lineupCheckPlayerValid( final int a_lineupIndex, final int a_teamIndex )
	{
		final int[] player = GameAI.m_playerStorage[a_teamIndex][a_lineupIndex];
		final int suspensionBitMask = m_gmodePlayerStats[0 + m_currentLineup[0][a_lineupIndex]] & 0x38;
		final int sentOffBitMask = m_gmodePlayerStats[0 + m_currentLineup[0][a_lineupIndex]] & 0x1c0;

		if(m_inGameFlag)
		{
			final int injuredFlags = player[6];
			final int squadIndex = player[58];
			if((injuredFlags & 0x700000) != 0)
			{
				if((injuredFlags & 0x400000) != 0)
				{
					return 2;
				}
				else
				{
					return 3;
				}
			}
			else
			{
				if(a_lineupIndex < 11)
				{
					if( m_workArray[9] != 255 && GameAI.m_menuPlayerInjured != null &&
							(GameAI.m_menuPlayerInjured[6] & 0x40000) != 0 )
					{
						return 7;
					}

					if((m_workArray[9] == 0 && a_lineupIndex != 0) ||
							(a_lineupIndex == 0 && m_workArray[9] != 255 && m_workArray[9] != a_lineupIndex && m_workArray[9] < 11))
					{
						return 6;
					}

					if(m_subsRequestCount[a_teamIndex] >= 3)
					{
						if(m_workArray[9] != 255)
						{
							if(m_workArray[9] >= 11)
							{
								return 4;
							}
						}
					}

					if(squadIndex == 2)
					{
						return 1;
					}
				}
				else
				{
					if(suspensionBitMask != 0)
					{
						return 5;
					}
					else if(sentOffBitMask != 0 || (injuredFlags & 0x40000) != 0)
					{
						return 0;
					}
					else if(m_subsRequestCount[a_teamIndex] >= 3)
					{
						if(m_workArray[9] != 255)
						{
							if(m_workArray[9] < 11)
							{
								return 4;
							}
						}
					}
				}
			}
		}
		else
		{
			if(sentOffBitMask != 0)
			{
				return 0;
			}
			else if(suspensionBitMask != 0)
			{
				return 5;
			}
		}
		return -1;
	}

	private static void lineupSwapPlayers(int a_pos1, int a_pos2, int a_teamIndex)
	{
		int side = a_teamIndex == GameLogic.getPlayerTeam() ? 0 : 1;

		if(a_pos1 > a_pos2)
		{
			int temp;
			temp = a_pos1;
			a_pos1 = a_pos2;
			a_pos2 = temp;
		}

		int temp;
		temp = m_currentLineup[side][a_pos1];
		m_currentLineup[side][a_pos1] = m_currentLineup[side][a_pos2];
		m_currentLineup[side][a_pos2] = temp;

		temp = m_menuForm[a_pos1];
		m_menuForm[a_pos1] = m_menuForm[a_pos2];
		m_menuForm[a_pos2] = temp;

		temp = m_menuFatigue[a_pos1];
		m_menuFatigue[a_pos1] = m_menuFatigue[a_pos2];
		m_menuFatigue[a_pos2] = temp;

		final int[] player1 = GameAI.m_playerStorage[a_teamIndex][a_pos1];
		final int[] player2 = GameAI.m_playerStorage[a_teamIndex][a_pos2];

		swapPlayerAttribute(player1, player2, 9);
		swapPlayerAttribute(player1, player2, 10);
		swapPlayerAttribute(player1, player2, 52);

		GameAI.m_playerStorage[a_teamIndex][player1[9]] = player1;			// store the changes
		GameAI.m_playerStorage[a_teamIndex][player2[9]] = player2;
	}

	public static void swapPlayerAttribute(final int[] a_player1, final int[] a_player2, final int a_attribute)
	{
		int temp = a_player1[a_attribute];
		a_player1[a_attribute] = a_player2[a_attribute];
		a_player2[a_attribute] = temp;
	}

	public static void initSubsData()
	{
		m_subsCompletedCount = new int[2];
		m_subsRequestCount = new int[2];
		m_subsRequestList = new int[2][6];

		for( int i = 0; i < 2; i++ )
		{
			for( int j = 0; j < 6; j++ )
			{
				m_subsRequestList[i][j] = -1;
			}
		}
	}

	public static boolean isSubWaiting()
	{
		boolean subWaiting = false;

		// is a subs waiting to be actioned on either side?
		for( int i = 0; i < 2; i++ )
		{
			if( m_subsCompletedCount[i] != m_subsRequestCount[i] )
			{
				subWaiting = true;
			}
		}

		return subWaiting;
	}

	private static boolean isForcedSubstitution()
	{
		return (m_inGameFlag && (GameAI.m_playerInjured != null) );
	}

	private static void substitutionConfirmed( final int a_side, final boolean sendBT )
	{
		final boolean playerInjury = a_side == 0;

		final int teamIndex = playerInjury ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();

		int injI = getSubOnLineupId( teamIndex, m_subsRequestCount[teamIndex] );
		int autoI = getSubOffLineupId( teamIndex, m_subsRequestCount[teamIndex] );

		final int[] playerInj = GameAI.m_playerStorage[teamIndex][injI];
		final int[] player_sub = GameAI.m_playerStorage[teamIndex][autoI];

		playerInj[6] |= 0x200000;
		player_sub[6] |= 0x100000;

		swapPlayerAttribute(playerInj, player_sub, 10);

		// set lineup order for Substituted player in
		int temp;
		temp = m_currentLineup[a_side][injI];
		m_currentLineup[a_side][injI] = m_currentLineup[a_side][autoI];
		m_currentLineup[a_side][autoI] = temp;

		// swap formation/fatigue in
		if(playerInjury)
		{
			temp = m_menuForm[playerInj[11]];
			m_menuForm[playerInj[11]] = m_menuForm[player_sub[11]];
			m_menuForm[player_sub[11]] = temp;
			temp = m_menuFatigue[playerInj[11]];
			m_menuFatigue[playerInj[11]] = m_menuFatigue[player_sub[11]];
			m_menuFatigue[player_sub[11]] = temp;
		}

		// finally confirm subs
		if(isForcedSubstitution())
		{
			GameAI.m_menuPlayerInjured = null;
		}

		m_subsRequestCount[teamIndex]++;
	}

	private static void setSubOnLineupId( int a_index, int a_id, int a_team )
	{
		m_subsRequestList[a_team][a_index*2 + 1] = a_id;
	}

	private static void setSubOffLineupId( int a_index, int a_id, int a_team )
	{
		m_subsRequestList[a_team][a_index*2 + 0] = a_id;
	}

	public static int getSubOnLineupId( final int a_team, final int a_index )
	{
		return m_subsRequestList[a_team][a_index*2 + 1];
	}

	public static int getSubOffLineupId( final int a_team, final int a_index )
	{
		return m_subsRequestList[a_team][a_index*2 + 0];
	}

	public static void setupAutoSub( final int a_offId, final int a_onId, final int a_side )
	{
		final int teamIndex = a_side == 0 ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();
		setSubOnLineupId( m_subsRequestCount[teamIndex], a_onId , teamIndex );
		setSubOffLineupId( m_subsRequestCount[teamIndex], a_offId, teamIndex );

		substitutionConfirmed( a_side, false );
	}

	private static byte[] bluetoothGetSubsData()
	{
		final byte[] dataPkt = new byte[26];
		int i, j;

		for(i = 0, j = 0; i<6; i++, j += 4)
		{
			dataPkt[j] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 24) & 0xff);
			dataPkt[j+1] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 16) & 0xff);
			dataPkt[j+2] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 8) & 0xff);
			dataPkt[j+3] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 0) & 0xff);
		}
		dataPkt[j] = (byte)(m_subsRequestCount[GameLogic.getPlayerTeam()]);
		dataPkt[j+1] = (byte)(GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4] & 0xff);
		return dataPkt;
	}
	public static void bluetoothUpdateSubsData(final byte[] a_dataPkt)
	{
		int i, j;

		for(i = 0, j=3; i<6; i++, j += 4)
		{
			final int value = ((a_dataPkt[j] & 0xff) << 24) |
					((a_dataPkt[j+1] & 0xff) << 16) |
					((a_dataPkt[j+2] & 0xff) << 8) |
					(0xff & (a_dataPkt[j+3] & 0xff));
			m_subsRequestList[GameLogic.getOpponentTeam()][i] = value;
		}

		final int newSubCount = a_dataPkt[j];
		GameAI.m_teamStorage[GameLogic.getOpponentTeam()][4] = (short)a_dataPkt[j+1];

		GameFormation.setFormation(GameLogic.getOpponentTeam(), GameAI.m_teamStorage[GameLogic.getOpponentTeam()][4]);

		if(newSubCount != m_subsRequestCount[GameLogic.getOpponentTeam()])
		{
			final int pendingSubs = newSubCount - m_subsRequestCount[GameLogic.getOpponentTeam()];
			for(int count = 0; count < pendingSubs; count++)
			{
				substitutionConfirmed( 1, false );
			}
		}
	}

	public static byte[] bluetoothGetStrategyMarkingPassingData()
	{
		byte[] dataPkt = new byte[3];
		dataPkt[0] = (byte)teamTacticalOptionsTacticsGet(GameLogic.getPlayerTeam());
		dataPkt[1] = (byte)teamTacticalOptionsMarkingStyleGet(GameLogic.getPlayerTeam());
		dataPkt[2] = (byte)(teamTacticalOptionsIntelligentPassingGet(GameLogic.getPlayerTeam())?1:0);
		return dataPkt;
	}
	public static void bluetoothUpdateStrategyMarkingPassingData(final byte[] a_dataPkt)
	{
		teamTacticalOptionsTacticsSet(GameLogic.getOpponentTeam(),a_dataPkt[3]);
		teamTacticalOptionsMarkingStyleSet(GameLogic.getOpponentTeam(), a_dataPkt[4]);
		teamTacticalOptionsIntelligentPassingSet(GameLogic.getOpponentTeam(), (a_dataPkt[5]==1?true:false));
	}

	/** calculates number of lines/characters and start offset for one of the following:

		type 2: lines scrolling upwards
		type 3: characters scrolling to the left.

		pass in menu item's details; the scroll state is kept in state[0..8].
	*/
	public static void scrollTextSetup(int a_state[], int a_type, int a_x, int a_y, int a_width,
							 int a_height, SDKString a_text, int a_font, boolean a_leftbuffer,
							 int a_pixelSpeed, int a_delayBeforeStart)
	{
		a_state[8] = (a_leftbuffer ? 1 : 0);
		a_state[7] = 0;	// clear onscreen flag
		a_state[4] = a_type;
		a_state[5] = a_pixelSpeed;
		a_state[6] = a_delayBeforeStart;

		if (m_font != a_font)
		{
			m_resourceImages[m_compiledData[ m_compiledDataFonts + (a_font * 6) + 0]& 0xff].setEAFont(0);
			m_palette = 0;
			m_font = a_font;
		}

		int xoffset=0;			// note, only required for X direction

		switch (a_type)
		{
			case 2:
				xoffset = 0;
				calcLineWrap(a_font, a_text, 0, a_text.length(), a_width, a_height);
				a_state[0] = a_x;
				a_state[1] = a_y;
				a_state[3] = 0;

				if (a_text.length() == 0)
				{
					return;
				}

				int height = 0;
				do
				{
					a_state[2]++;								// increment number of lines seen
					height += getMenuFontHeight(a_font);		// add height taken up by new line
				} while((height < a_height + 40) && (a_state[2] < m_menuTextBlockNumLines));
				break;

			case 3:
				xoffset = 0;
				a_state[1] = a_y;
				a_state[0] = a_x + a_width + 20;
				a_state[3] = 0;

				if (a_text.length() == 0)
				{
					return;
				}

				do
				{
					a_state[2]++;								// increment number of characters seen
				} while((SDKUtils.getSubStringSize(a_text, a_state[3], a_state[2]) < a_width + 40) && (a_state[2] < a_text.length()));
				break;
		}
	}

	/** display the running text as follows, depending on the type in state[4].

		type 2: lines scrolling upwards
		type 3: characters scrolling to the left.

		pass in menu item's details and state[] array
	*/

	public static void scrollTextDraw(SDKGraphics a_g, int a_x, int a_y, int a_width, int a_height, SDKString a_text, int a_font, int a_palette, int a_state[], int a_pixelSpeed, int a_delayBeforeStart)
	{
		if (a_text.length() == 0) return;

		boolean movement = false;
		int xoffset = 0;			// note, only required for X direction

		int gap = (a_state[8] == 0 ? 20 : 17);		// for left buffer zone

		DDImage.landscapeSetClip( a_g, a_x, a_y, a_width, a_height);

		// if font has changed, set so new palette for ea_font
		if (m_font != a_font)
		{
			m_resourceImages[m_compiledData[ m_compiledDataFonts + (a_font * 6) + 0]& 0xff].setEAFont(a_palette);
			m_palette = a_palette;
			m_font = a_font;
		}

		switch (a_state[4])
		{
			case 2:
				if (a_state[6] <= 0)
				{
					if (a_state[2] > (a_height / (getMenuFontHeight(a_font))) + 1)
					{
						movement = true;
					    if (GameRender.m_currentFrame % a_state[5] != 0) movement = false; // only move every a_state[5] frames
					    if(MainFrame.m_masterState == 7)
						{
					    	movement = false;		// hold still in master state 7 regardless of other conditions
						}
					}
					else
					{
						a_state[7] = 1;
					}
				}
				else
				{
					a_state[6]--;
				}


				if (movement == true)
				{
					if (a_state[1] < (a_y - 20) && a_state[3] + a_state[2] < m_menuTextBlockNumLines)
					{
						a_state[1] += getMenuFontHeight(a_font);
						a_state[3]++;
					}
					else if (a_state[1] < (a_y - 20))		// end reached, shrink the visible line count instead
					{
						a_state[1] += getMenuFontHeight(a_font);
						a_state[3]++;
						a_state[2]--;
					}
				}

				drawMenuTextBlock(a_g, a_state[3], a_state[2], a_state[0], a_state[1], a_font, a_text, a_palette, gap, false);

				if (movement == true)
				{
					a_state[1]--;
				}
				break;

			case 3:
				if (a_state[2] == 0)
					scrollTextSetup(a_state, a_state[4], a_x, a_y, a_width, a_height, a_text, a_font, false, a_pixelSpeed, a_delayBeforeStart);

				if (a_state[0] < (a_x - 20) && a_state[3] + a_state[2] < a_text.length())
				{
					a_state[0]+=SDKUtils.getSubStringSize(a_text, a_state[3], 1);	// add width taken up by new column
					a_state[3]++;
				}
				else if (a_state[0] < (a_x  - 20))		// end reached, shrink the visible character count instead
				{
					a_state[0]+=SDKUtils.getSubStringSize(a_text, a_state[3], 1);	// add width taken up by new column
					a_state[3]++;
					a_state[2]--;
				}

				drawMenuTextExternal(a_g, a_state[0], a_y, a_font, a_text, a_state[3], a_state[2], a_palette, 255, 20);

				a_state[0]--;
				break;
		}
		m_menuRefreshCount = 3;			// scrolltext requires repainting (if visible) to move
	}

	public static void drawXRepeat(SDKGraphics g, DDImage image, int frame, final int draw_flag, int x, int y, int width)
	{
		int wid = image.getFrameWidth(frame);
		int hi = image.getFrameHeight(frame);
		int xp = x;

		DDImage.landscapeSetClip(g, x, g.getClipY(), width, 320 - g.getClipY());
		while (xp < (x + width))
		{
			image.drawFrame(g, xp, y, frame, draw_flag, 20, 0);
			xp += wid;
		}
	}


}
