package com.ea.game;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants
{
	public	static int 		m_seasonStorage[];
	public	static int		m_menuRefreshCount;

	public	static DDImage[] m_resourceImages;
	public static int[]		m_globalArray;
	public static int[]		m_workArray;

	public static SDKString[][] m_s_codedTextArray;

	private static byte[]	m_teamData;
	private static byte[][]	m_shirtColours;

	public	static	int		m_menuMatchType;
	public	static	int		m_menuSeasonType;

	private static int	m_beAProNumTeams = 0;
	private static int[]	m_beAProTeams;

	private static byte[]   m_textEntry = new byte[17];

	// Cup Competitions
	// Each team entry: league, team, active flag, then one result byte per round
	private	static byte[][]	m_cupTeamData = new byte[ 32 ][ 8 ];

	private static int	m_cupNumSelectedTeams;
	public static byte[]	m_cupStorage = new byte[ 49 ];
	private static SDKString[]	m_cupCodedTextArray;
	private static int[]	m_cupSelectedTeams = new int[ 32 ];
	private static int		m_cupTeamSelectScreen;

	private static int		m_cupTreeDesiredXPos, m_cupTreeDesiredYPos,
							m_cupTreeCurrentXPos, m_cupTreeCurrentYPos,
							m_cupTreeColFocus, m_cupTreeRowFocus;

	private static void getBeAProTeams( int qualityFixtures )
	{
		int leagueCode = 7;
		int teamCode = 0;
		int teams = 0;
		int failCount = 0;

		do
		{
			boolean found = false;
			//	Now get Teams
			if ( ( m_seasonStorage[200] != 0 ) && ( m_seasonStorage[207] != 1 ) )
			{
				// Play Follow Mode
				if ( teams < m_beAProNumTeams-1 )
				{
					leagueCode = ( ( ( m_seasonStorage[1] / 2 ) * 2 ) + m_seasonStorage[2] );
				}
				else
				{
					int i = 0;
					leagueCode = m_seasonStorage[1];
					while ( ( ( leagueCode / 2) == ( m_seasonStorage[1] / 2 ) ) && ( i < 100 ) )
					{
						i++;
						leagueCode = DDMath.abs( DDMath.getRandom() % 10 );
					}

				}

			}
			else if ( ( m_seasonStorage[200] == 0 ) && ( teams < m_beAProNumTeams-1 ) )
			{
				// League taken from a stored value, random otherwise
				switch ( m_globalArray[16] )
				{
					case 1:
						leagueCode = 1;
						break;
					case 2:
						leagueCode = 3;
						break;
					case 3:
						leagueCode = 5;
						break;
					case 4:
						leagueCode = 9;
						break;
					case 8:
						leagueCode = 7;
						break;
					default:
						leagueCode = ( ( DDMath.getRandom() & 0xff ) % 10 );
				}
			}
			else
			{
				leagueCode = DDMath.abs( DDMath.getRandom() % 10 );
			}

			teamCode = ( DDMath.getRandom() & 0xff ) % teamDataGetNumTeamsInLeague( leagueCode );

			// Now let's use our random number to get hold of a team...
			if ( ( m_seasonStorage[200] != 0 ) && ( m_seasonStorage[207] != 1 )&& ( teams < m_beAProNumTeams-1 ) )
			{
				// Look up league and team from the stored table
				if ( m_seasonStorage[2]==0 )
				{
					leagueCode = m_seasonStorage[208+teamCode] & 0xf;
					teamCode = m_seasonStorage[208+teamCode] >> 4;
				}
				else
				{
					leagueCode = m_seasonStorage[232+teamCode] & 0xf;
					teamCode = m_seasonStorage[232+teamCode] >> 4;
				}
			}

			int teamRating = teamDataGetTeamRating( leagueCode , teamCode );

			if ( teamRating <= qualityFixtures )
			{
				found = false;

				if ( ( m_seasonStorage[200] == 1 ) && ( ( m_seasonStorage[1] == leagueCode ) && ( m_seasonStorage[0] == teamCode ) ) )
				{
					found = true;
				}

				for ( int i=0;i < teams; i++ )
				{
					if ( ( teamCode == ( m_beAProTeams[i] >> 8 ) ) && ( leagueCode == ( m_beAProTeams[i] & 0xff ) ) )
					{
						found = true;
					}
				}

				if ( !found )
				{
					failCount = 0;
					m_beAProTeams[teams] = ( teamCode << 8) | leagueCode;
					teams++;
				}
				else
				{
					failCount++;

					if ( failCount > 100 )
					{
						failCount = 0;
						qualityFixtures+=5;
					}
				}
			}
			else
			{
				failCount++;

				if ( failCount > 100 )
				{
					failCount = 0;
					qualityFixtures+=5;
				}
			}
		}
		while ( teams != m_beAProNumTeams );
	}

	private static void	getStoredName()
	{
		int i=0;
		int j=0;

		if ( m_menuMatchType == 1 )
		{
			// Grab first name from storage
			while ( i < 12 )
			{
				m_textEntry[i] = ( byte ) ( ( m_globalArray[18+j]>>24 ) & 0xff );
				m_textEntry[i+1] = ( byte ) ( ( m_globalArray[18+j]>>16 ) & 0xff );
				m_textEntry[i+2] = ( byte ) ( ( m_globalArray[18+j]>>8 ) & 0xff );
				m_textEntry[i+3] = ( byte ) ( ( m_globalArray[18+j]>>0 ) & 0xff );

				i+=4;
				j++;
			}
		}
		else
		{
			for ( i=0;i<16;i++ )
			{
				m_textEntry[i] = m_cupStorage[31+i];
			}
		}
	}

	private static void cupSetup( int cupTeams[], int totalTeams, boolean reset )
	{
		SDKString 	currentCoded;
		int 		randomA, randomB, i;
		int 		temp;
		int			teamPos;
		byte		leagueCode;
		byte		teamCode;

		currentCoded = new SDKString();

		if ( reset != true )
		{
			// Store the first team passed in
			temp = 0;
			temp = ( cupTeams[0] & 0xff );
			m_globalArray[200] = m_cupStorage[0] = ( byte ) temp;
			temp = 0;
			temp = ( cupTeams[0] >> 8 );
			m_globalArray[230] = m_cupStorage[1] = ( byte ) temp;
		}

		m_cupStorage[25] = 1;
		m_cupStorage[26] = 0;
		m_cupStorage[30] = ( byte ) totalTeams;
		m_cupStorage[4] = ( byte ) totalTeams;

		// Shuffle the entered teams
		for ( i=0;i<32;i++ )
		{
			randomA = DDMath.abs( DDMath.getRandom() & 0xff ) % totalTeams;
			randomB = DDMath.abs( DDMath.getRandom() & 0xff ) % totalTeams;

			currentCoded = m_cupCodedTextArray[randomA];
			temp = cupTeams[randomA];
			m_cupCodedTextArray[randomA] = m_cupCodedTextArray[randomB];
			cupTeams[randomA] = cupTeams[randomB];

			m_cupCodedTextArray[randomB] = currentCoded;
			cupTeams[randomB] = temp;
		}

		// Convert to Bytes
		i=0;
		temp = 0;
		while ( i < totalTeams )
		{
			leagueCode = ( byte ) ( cupTeams[i] >> 8 );
			teamCode = ( byte ) ( cupTeams[i] & 0xff );

			m_cupTeamData[i][0] = leagueCode;
			m_cupTeamData[i][1] = teamCode;
			m_cupTeamData[i][2] = 1;

			i++;
			temp+=2;
		}

		// Find team data of the stored team
		teamPos = teamDataGetTeamDataOffset( m_cupStorage[1] , m_cupStorage[0] );

		if ( reset == false )
		{
			m_cupStorage[2] = ( byte ) ( ( ( m_teamData[teamPos+27] >> 4 ) & 0xf ) );
			m_cupStorage[3] = 1;

			m_cupStorage[47] = 0;
			m_cupStorage[48] = 0;

			m_cupStorage[27] = ( byte ) ( m_teamData[teamPos+28] & 0xf );
			m_cupStorage[28] = ( byte ) ( ( m_teamData[teamPos+28] >> 4 ) & 0xf );

			m_cupStorage[29] = ( byte ) ( m_teamData[teamPos+27] & 0xf );
		}

		for ( i=0;i<18;i++ )
		{
			m_cupStorage[5+i] = ( byte ) i;
		}

		cupSaveData();
	}

	private static void cupSaveData()
	{
		int		size = 305;
		int		recordStore;
		int		i=0,j,k=0;

		System.gc();

		byte[] cupSaveData = new byte[size];

		if ( m_menuMatchType == 1 )
		{
			if ( m_menuSeasonType == 2 )
			{
				if ( m_seasonStorage[207] == 2 )
				{
					recordStore = 16;
				}
				else
				{
					recordStore = 20;
				}
			}
			else
			{
				recordStore = 21;
			}
		}
		else
		{
			recordStore = 5;
		}

		// Team entries of 8 bytes each, followed by the cup storage
		while ( k < 32 )
		{
			for ( j = 0; j< 8; j++ )
			{
				cupSaveData[j+i] = m_cupTeamData[k][j];
			}
			k++;
			i+=8;
		}

		for (j=0; j< 49;j++)
		{
			cupSaveData[j+i] = m_cupStorage[j];
		}

		DDFile.saveRMSFile( recordStore, cupSaveData, size );
	}

	private static void cupLoadData()
	{
		int		size = 305;
		int		recordStore;
		int		i=0,j,k=0;

		System.gc();

		byte[] cupLoadData;

		if ( m_menuMatchType == 1 )
		{
			if ( m_menuSeasonType == 2 )
			{
				if ( m_seasonStorage[207] == 2 )
				{
					recordStore = 16;
				}
				else
				{
					recordStore = 20;
				}
			}
			else
			{
				recordStore = 21;
			}
		}
		else
		{
			recordStore = 5;
		}

		try
		{
			cupLoadData = DDFile.loadRMSFile( recordStore );

			if ( cupLoadData != null )
			{
				while ( k < 32 )
				{
					for ( j = 0; j< 8; j++ )
					{
						m_cupTeamData[k][j] = cupLoadData[i+j];
					}
					k++;
					i+=8;
				}

				i=256;

				for (j=0; j< 49;j++)
				{
					m_cupStorage[j] = cupLoadData[i+j];
				}
			}
		}
		catch ( Exception e )
		{
		}

		// Now use these numbers to ask each teamData for the team name
		cupSetupTeamNames();
	}

	private static void cupSetupTeamNames()
	{
		int		i;
		byte	leagueCode;
		byte	teamCode;
		int		teamDataOffset;

		for ( i=0;i<m_cupStorage[4];i++ )
		{
			// Get League and Team Code for Team
			teamCode = m_cupTeamData[i][1];
			leagueCode = m_cupTeamData[i][0];

			if ( leagueCode == 10 )
			{
				getMenuStringCoded( m_s_codedTextArray[1][5], ( int ) 0, ( int ) 272, ( int ) teamCode );
			}
			else
			{
				teamDataOffset = teamDataGetTeamDataOffset( leagueCode , teamCode );
				copyInTeamName(1, leagueCode, teamDataOffset, 5, false );
			}

			m_cupCodedTextArray[i] = m_s_codedTextArray[1][5].toSDKString();
		}
	}

	private static int cupGetNextTeam( int startPos )
	{
		int	i;

		// Starting at a given position, get the next team in the list but return it's position
		for ( i=startPos;i<m_cupStorage[4];i++ )
		{
			if ( m_cupTeamData[i][2] == 1 )
			{
				return i;
			}
		}
		return -1;
	}

	private static int cupGetTeamFromPrevRound( int round, int startPos )
	{
		int	i;

		for ( i=startPos;i<m_cupStorage[4];i++ )
		{
			if ( m_cupTeamData[i][3+round] != -1 )
			{
				return i;
			}
		}
		return -1;
	}

	private static void cupUpdate()
	{
		int	i;
		int teamA=0,teamB=0;
		int startPos = 0;

		for ( i=0;i<( m_cupStorage[30] >> 1); i++ )
		{
			// Get next two teams to compare
			// Next team is returned
			teamA = cupGetNextTeam( startPos );
			teamB = cupGetNextTeam( teamA+1 );

			startPos = teamB+1;

			// Now compare scores of the current round
			if ( m_cupTeamData[teamA][3+m_cupStorage[26]] > m_cupTeamData[teamB][3+m_cupStorage[26]] )
			{
				m_cupTeamData[teamB][2] = 0;
			}
			else
			{
				m_cupTeamData[teamA][2] = 0;
			}
		}
		m_cupStorage[30] = ( byte ) ( m_cupStorage[30] >> 1 );
		m_cupStorage[26]++;

		cupSaveData();
	}

	private static boolean cupIsTeamAlreadyEntered( int leagueCode, int teamCode )
	{
		int i;

		for ( i=0;i<m_cupStorage[4];i++ )
		{
			if ( m_cupSelectedTeams[i] != -1 )
			{
				if ( ( leagueCode == ( m_cupSelectedTeams[i] >> 8 ) ) &&
					( teamCode == ( m_cupSelectedTeams[i] & 0xff ) ) )
				{
					return true;
				}
			}
		}
		return false;
	}

	private static int cupFindTeamSelectionIndex( int leagueCode, int teamCode )
	{
		int i;

		for ( i=0;i<m_cupStorage[4];i++ )
		{
			if ( m_cupSelectedTeams[i] != -1 )
			{
				if ( ( leagueCode == ( m_cupSelectedTeams[i] >> 8 ) ) &&
					( teamCode == ( m_cupSelectedTeams[i] & 0xff ) ) )
				{
					return i;
				}
			}
		}
		return -1;
	}

	private static void cupProcessResults( int matchResult )
	{
		int			i;
		int			teamA,teamB,result;
		int			startPos = 0;

		teamA = 0;
		teamB = 0;

		// Reset Results
		for ( i=0;i<m_cupStorage[4];i++ )
		{
			m_cupTeamData[i][3+m_cupStorage[26]] = -1;
		}

		// Calculate other matches this round
		for ( i=0;i<( m_cupStorage[30] >> 1 ); i++ )
		{
			// Get next two teams to compare
			// Next team is returned
			teamA = cupGetNextTeam( startPos );
			teamB = cupGetNextTeam( teamA+1 );
			startPos = teamB+1;

			if ( ( ( m_cupTeamData[teamA][0] == m_cupStorage[1] ) &&
					( m_cupTeamData[teamA][1] == m_cupStorage[0] )  )
				||
				( ( m_cupTeamData[teamB][0] == m_cupStorage[1] ) &&
					( m_cupTeamData[teamB][1] == m_cupStorage[0] ) ) )
			{
				// Selected league Team is in THIS match, so the result we have is taken
				result = matchResult;
				if ( ( m_cupTeamData[teamA][0] == m_cupStorage[1] ) &&
					( m_cupTeamData[teamA][1] == m_cupStorage[0] ) )
				{
					m_workArray[90+i] = 4;
					m_workArray[106+i] = 1;
				}
				else
				{
					m_workArray[90+i] = 1;
					m_workArray[106+i] = 4;
				}
			}
			else
			{
				// Get Results for other teams instead.
				result = fixture_CalcMatchResult( m_cupTeamData[teamA][0], m_cupTeamData[teamA][1], m_cupTeamData[teamB][0], m_cupTeamData[teamB][1], true );
				m_workArray[90+i] = 1;
				m_workArray[106+i] = 1;
			}

			// Store the score of each team at the current round
			m_cupTeamData[teamA][3+m_cupStorage[26]] = ( byte ) ( result & 0xff );
			m_cupTeamData[teamB][3+m_cupStorage[26]] = ( byte ) ( result >> 16 );
		}
	}

	private static void cupAutoFillSpaces()
	{
		int			i;
		int 		leagueCode, teamCode;
		int			loopCount = 0;

		int leagues = 11;

		if ( m_globalArray[27]==1 )
		{
			leagues = 10;
		}

		for ( i=0;i<m_cupStorage[4];i++ )
		{
			if ( m_cupSelectedTeams[i] == -1 )
			{
				do
				{
					loopCount = 0;
					leagueCode = ( DDMath.abs( DDMath.getRandom() & 0xff ) % leagues );
					teamCode = ( DDMath.abs( DDMath.getRandom() & 0xff ) % teamDataGetNumTeamsInLeague( leagueCode ) );
				} while ( cupIsTeamAlreadyEntered( leagueCode, teamCode ) );

				// Found a Team not already entered, so let's enter it shall we?
				m_cupSelectedTeams[i] = ( leagueCode << 8 | teamCode );

				// Keep league and team codes in the work array
				m_workArray[0] = leagueCode;
				m_workArray[1] = teamCode;

				if ( leagueCode == 10 )
				{
					getMenuStringCoded( m_s_codedTextArray[1][5], ( int ) 0, ( int ) 272, ( int ) teamCode );
				}
				else
				{
					copyInTeamName(1, leagueCode, teamDataGetTeamDataOffset( leagueCode , teamCode ), 5, false );
				}

				m_cupCodedTextArray[i] = m_s_codedTextArray[1][5].toSDKString();

				m_s_codedTextArray[0][m_workArray[1]] = m_s_codedTextArray[1][5].toSDKString();

				// Update the name if it is on the current selection screen
				if ( ( i >= (((m_cupTeamSelectScreen-1)<<3) ) ) && ( i < (m_cupTeamSelectScreen<<3)  ) )
				{
					m_s_codedTextArray[1][(10+((i-((m_cupTeamSelectScreen-1)<<3))))] = m_s_codedTextArray[1][5].toSDKString();
				}

			}
		}
		setupShirtColours( m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], false, true, false );
		m_resourceImages[1] = DDImage.createSprite("/mshirt.png",
            m_shirtColours[0], 0,17, 1, false);
		loadTeamBadges(0, (m_workArray[0]));

		m_cupNumSelectedTeams = m_cupStorage[4];
		m_s_codedTextArray[1][8] = new SDKString( Integer.toString( m_cupNumSelectedTeams ) + "/" + Integer.toString( m_cupStorage[4] ) );
		m_menuRefreshCount = 3;
	}

	private static void cupUpdateTree( int keyState )
	{
		int		menuHeight, nextRound, rows;
		int		treeHeight, offset;
		int		startX, startY;
		int		i, j;
		int		scrollSpeed;
		int		xOffset, yOffset;

		scrollSpeed = 8;
		xOffset = 0;

		nextRound = DDMath.nextHighestPowerofTwo( m_cupStorage[4] >> 1 );

		menuHeight = ( m_resourceImages[40].getFrameHeight(0) << 1 );

		startY = ( 320 - menuHeight ) >> 1;
		startX = 30;

		if ( ( keyState & 1 ) != 0 )
		{
			m_cupTreeColFocus--;

			if ( m_cupTreeColFocus > nextRound )
			{
				m_cupTreeRowFocus = ( m_cupTreeRowFocus >> 1 );
			}
			else
			{
				m_cupTreeRowFocus = ( m_cupTreeRowFocus << 1 );
			}
		}
		else if ( ( keyState & 2 ) != 0 )
		{
			m_cupTreeColFocus++;

			if ( m_cupTreeColFocus > nextRound )
			{
				m_cupTreeRowFocus = ( m_cupTreeRowFocus << 1 );
			}
			else
			{
				m_cupTreeRowFocus = ( m_cupTreeRowFocus >> 1 );
			}
		}
		else if ( ( keyState & 4 ) != 0 )
		{
			m_cupTreeRowFocus--;
		}
		else if ( ( keyState & 8 ) != 0 )
		{
			m_cupTreeRowFocus++;
		}

		// So we now have Row and Col, lets get an offset based on that

		m_cupTreeColFocus = ( DDMath.max( m_cupTreeColFocus, 0 ) );
		m_cupTreeColFocus = ( DDMath.min( m_cupTreeColFocus, nextRound << 1 ) );

		// So now our column is limited between 0 and our final round, but we can also
		// go 0 to the final round and back again.

		if ( m_cupTreeColFocus > nextRound )
		{
			j = DDMath.abs( ( nextRound << 1 ) - m_cupTreeColFocus );
		}
		else
		{
			j = m_cupTreeColFocus;
		}

		// For each column we get the depth and limit the row for the focus
		rows = ( m_cupStorage[4] >> ( j + 1 ) ) >> 1;

		m_cupTreeRowFocus = ( DDMath.max( m_cupTreeRowFocus, 0 ) );
		m_cupTreeRowFocus = ( DDMath.min( m_cupTreeRowFocus, rows-1 ) );

		// So now we can get the camera offsets for X and Y

		if ( m_cupTreeColFocus > nextRound )
		{
			startX -= 50;
		}

		if ( rows == 0 )
		{
			// Final round column
			j--;
			m_cupTreeRowFocus = 0;
			xOffset += 25;
		}

		// Horizontal camera offset
		m_cupTreeDesiredXPos = startX + ( -m_cupTreeColFocus * 195 ) - xOffset;

		yOffset = 0;
		offset = 40;
		treeHeight = ( ( ( m_cupStorage[4] >> 2 ) - 1 ) * ( menuHeight + offset ) ) + menuHeight;

		if ( j > 0 )
		{
			for ( i=0;i<j;i++ )
			{
				if ( i == 0 )
				{
					yOffset = 0;
					offset = 40;
				}

				rows = m_cupStorage[4] >> 2;
				rows = rows >> ( i+1 );

				yOffset += ( menuHeight + offset ) >> 1;

				if ( ( rows-2 ) >= 0 )
				{
					// Make sure we are not entering the final round
					if ( i != j )
					{
						// offset = space between nodes
						// First space symmetrically between root and first node
						// Then evenly between those
						offset = ( ( treeHeight - ( yOffset + menuHeight ) * 2 ) - ( (rows-2)*menuHeight ) );
						offset = offset / ( rows-1 );
					}
				}
			}
		}

		// Find the Row Offset for the same level as the column already done
		m_cupTreeDesiredYPos = ( startY + -( yOffset + ( menuHeight + offset ) * m_cupTreeRowFocus ) );

		if ( ( m_cupTreeCurrentXPos != m_cupTreeDesiredXPos ) || ( m_cupTreeCurrentYPos != m_cupTreeDesiredYPos ) )
		{
			if ( m_cupTreeCurrentXPos != m_cupTreeDesiredXPos )
			{
				if ( m_cupTreeCurrentXPos > m_cupTreeDesiredXPos )
				{
					m_cupTreeCurrentXPos -= scrollSpeed;
				}
				else
				{
					m_cupTreeCurrentXPos += scrollSpeed;
				}
			}

			if ( m_cupTreeCurrentYPos != m_cupTreeDesiredYPos )
			{
				if ( m_cupTreeCurrentYPos > m_cupTreeDesiredYPos )
				{
					m_cupTreeCurrentYPos -= scrollSpeed;
				}
				else
				{
					m_cupTreeCurrentYPos += scrollSpeed;
				}
			}

			if ( DDMath.abs( m_cupTreeCurrentYPos - m_cupTreeDesiredYPos ) < scrollSpeed )
			{
				m_cupTreeCurrentYPos = m_cupTreeDesiredYPos;
			}

			if ( DDMath.abs( m_cupTreeCurrentXPos - m_cupTreeDesiredXPos ) < scrollSpeed )
			{
				m_cupTreeCurrentXPos = m_cupTreeDesiredXPos;
			}

			m_menuRefreshCount = 3;
		}
	}

}
