package com.ea.game;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants
{
	private static int [] m_kitChoice = new int[2];

	public static int[] m_seasonStorage;
	private static int m_sprintControlType = -1;

	public static int [] m_globalArray;
	public static int [] m_workArray;
	private static int m_selection;
	public static SDKString [][] m_s_codedTextArray;
	public static int[] m_gmodePlayerStats;
	private static byte[] m_teamData;
	private static int[][] m_kitColours;
	public static int[] m_shirts;
	private static byte[][] m_shirtColours;
	private static byte[] m_smallshirtColours;
	public static int m_menuMatchType;
	public static int m_menuSeasonType;
	public static boolean m_playerTeamHome;
	private static int[][] m_leagueLookup = new int[2][24];
	private static byte[] m_leagueorder = new byte[24];
	private static int m_playerListStart = 3;
	private static int m_customPlayerListStart = 2;
    private static int[] playerPalette = new int[9];
	private static byte[] m_textEntry = new byte[17];
	public static byte[] m_customTeamStorage;
	public static int[][] m_currentLineup;


/**
 * Builds the kit colours, the shirt palettes and the player palette for both teams.
 *
 */
	private static void setupShirtColours(
					int hTeamLeagueId, int hTeamId, int aTeamLeagueId, int aTeamId, boolean isAway, boolean usePlainColours, boolean singleShirt) {

		int[] teamDataOffset = new int[]{ 0, 0 };
		int[] ancArr = new int[]{ 0, 0 };

		teamDataOffset[0] = teamDataGetTeamDataOffset(hTeamLeagueId, hTeamId);

		if (isAway) {
			teamDataOffset[1] = teamDataGetTeamDataOffset(aTeamLeagueId, aTeamId);
		}

		int kitCol = XMLMenuSystem.m_teamData[0] * 4 + 1;

		for (int ii = 0; ii < 2; ii++) {
			ancArr[ii] = m_kitChoice[ii];

            if (usePlainColours == false && GameLogic.m_gameMode == 2)
            {
                if (ii == 0)
                {
                    // plain colours for the home team
                    m_kitColours[ii][0] = 0xEA863A;
                    m_kitColours[ii][1] = 0xEA863A;
                    m_kitColours[ii][3] = 0xF1F2F5;
                    m_kitColours[ii][2] = 0xF1F2F5;
                    m_kitColours[ii][4] = 0xF1F2F5;
                }
                else
                {
                    // plain colours for the away team
                    m_kitColours[ii][0] = 0xC5EE65;
                    m_kitColours[ii][1] = 0xC5EE65;
                    m_kitColours[ii][3] = 0x282828;
                    m_kitColours[ii][2] = 0x282828;
                    m_kitColours[ii][4] = 0x282828;
                }
            }
            else
            {
                // kit pattern type
                int temp = (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 20 + ancArr[ii]]
                        >> 6) & 0x03;

                m_kitColours[ii][0] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 20 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                m_kitColours[ii][3] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 20 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[ii][1] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 20 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                m_kitColours[ii][4] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 22 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                m_kitColours[ii][2] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 19 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                m_shirts[ii * 2] = m_kitColours[ii][0];

                // secondary shirt colour
                m_shirts[ii * 2 + 1] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 21 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                if (temp == 2) {
                    m_kitColours[ii][3] = m_shirts[ii * 2 + 1];
                } else if (temp == 1) {
                    // members 1 and 3 take the secondary colour
                    m_kitColours[ii][3] = m_shirts[ii * 2 + 1];
                    m_kitColours[ii][1] = m_shirts[ii * 2 + 1];
                }
            }
		}

        int shirtTypes, shirtRows, shirtCols;
        if (singleShirt) {
            shirtTypes = 1;
            shirtRows = 4;
            shirtCols = 3;
        } else {
            shirtTypes = 2;
            shirtRows = 4;
            shirtCols = 4;
        }

		for (int j = 0; j < shirtTypes; j++)
        {
            byte[] shirt;
            if (singleShirt) {
                shirt = m_smallshirtColours;
            } else {
                shirt = m_shirtColours[j];
            }
            int counter;

            // create the palette for the kit; the first entry stays black
            for (counter = 0; counter < 3; counter++)
            {
                shirt[counter] = 0;
            }

            for (int i = 0; i < shirtRows; i++)
            {
                for (int jj = 0; jj < shirtCols; jj++)
                {
                    for (int kk = 0; kk < 3; kk++)
                    {
                        shirt[counter] = (byte) ((m_kitColours[j][i] >> ((((kk - 2) * -1)) * 8)) & 0xFF);

                        if (((shirt[counter] & 0xFF) - ((50 - (5 * jj)) * jj)) < 0)
                            shirt[counter] = 0;
                        else
                            shirt[counter] -= ((50 - (5 * jj)) * jj);

                        int maxNum = shirt[counter];
                        DDMath.max(maxNum, 0);
                        shirt[counter] = (byte) maxNum;
                        counter++;
                    }

                }
            }
		}

        int isHome = 0;

        if ((aTeamLeagueId == m_globalArray[238]) &&
                (aTeamId == m_globalArray[237]))
            isHome = 1;

        playerPalette[1] = m_kitColours[isHome][1];
        playerPalette[3] = m_kitColours[isHome][3];
        playerPalette[0] = m_kitColours[isHome][0];
        playerPalette[4] = m_kitColours[isHome][4];
        playerPalette[2] = m_kitColours[isHome][2];

	}

    private static void setupCustomLineupKit(boolean isHome, int kitOption, int shirtColour, int shortsColour, int sockColour, int gloveColour)
    {
        int kitCol = XMLMenuSystem.m_teamData[0] * 4 + 1;

        switch (kitOption)
        {
            case 0:
                m_kitColours[0][1] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][0] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][2] = (teamDataGetInt(kitCol + (sockColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][3] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][4] = (teamDataGetInt(kitCol + (gloveColour & 0x3F) * 4) & 0x00FFFFFF);

                break;
            case 1:
                m_kitColours[0][1] = (teamDataGetInt(kitCol + (shortsColour & 0x3F) * 4)
                        & 0x00FFFFFF);
                m_kitColours[0][0] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][2] = (teamDataGetInt(kitCol + (sockColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][3] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][4] = (teamDataGetInt(kitCol + (gloveColour & 0x3F) * 4) & 0x00FFFFFF);
                break;
            case 2:

                m_kitColours[0][1] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4)
                        & 0x00FFFFFF);
                m_kitColours[0][0] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][2] = (teamDataGetInt(kitCol + (sockColour & 0x3F) * 4)
                        & 0x00FFFFFF);
                m_kitColours[0][3] = (teamDataGetInt(kitCol + (shortsColour & 0x3F) * 4)
                        & 0x00FFFFFF);
                m_kitColours[0][4] = (teamDataGetInt(kitCol + (gloveColour & 0x3F) * 4) & 0x00FFFFFF);
                break;
            default:
                break;
        }

        int shirtRows, shirtCols;
        shirtRows = 4;
        shirtCols = 3;

        byte[] shirt;
        shirt = m_smallshirtColours;
        int counter;

        // create the palette for the kit; the first entry stays black
        for (counter = 0; counter < 3; counter++)
        {
            shirt[counter] = 0;
        }

        for (int i = 0; i < shirtRows; i++)
        {
            for (int jj = 0; jj < shirtCols; jj++)
            {
                for (int kk = 0; kk < 3; kk++)
                {
                    shirt[counter] = (byte) ((m_kitColours[0][i] >> (((kk - 2) * -1)) * 8) & 0xFF);

                    if (((shirt[counter] & 0xFF) - ((50 - (5 * jj)) * jj)) < 0)
                        shirt[counter] = 0;
                    else
                        shirt[counter] -= ((50 - (5 * jj)) * jj);

                    int maxNum = shirt[counter];
                    DDMath.max(maxNum, 0);
                    shirt[counter] = (byte) maxNum;
                    counter++;
                }
            }
        }

        if (isHome)
        {
            m_shirts[0] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
        }
        else
        {
            m_shirts[1] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
        }
    }

	private static void lineupSetupColours(boolean isCustom)
	{
		// Sets the colour state of every slot on the lineup screen
		int counter = 0;
		int formation = m_workArray[1];
		int ignoreColour = 0x00000000;
		int defenderColour = 0x0010B34E;
		int midfielderColour = 0x0028A5FA;
		int attackerColour = 0x00EC2F36;
		int goalkeeperColour = 0x00BC8715;

		int[] stateArray = {goalkeeperColour, defenderColour, midfielderColour, attackerColour, ignoreColour};

		int useThisPlayerListStart;
		if (isCustom)
			useThisPlayerListStart = m_customPlayerListStart;
		else
			useThisPlayerListStart = m_playerListStart;

		int maxForAi;

		if (m_workArray[144] == 0)
			maxForAi = 11;
		else
			maxForAi = 7;

		for (int i = 0; i < maxForAi; i++) {
			getOverallStat(i, formation);
			m_workArray[22 + i] = m_workArray[157];
			m_workArray[88 + i] = 1;
		}

		if (GameLogic.m_gameMode == 5) {
			m_workArray[88] = 6;
		}

		// colour each slot by the pitch area of its position
		for (int ii = 0; ii < 11; ii++) {
			int selectedNum = 7;

			if (GameFormation.playerIsAttacker(formation, ii))
				selectedNum = 7;
            else if (GameFormation.playerIsDefender(formation, ii))
                selectedNum = 5;
			else if (GameFormation.playerIsMidfielder(formation, ii))
                selectedNum = 6;
            else
               selectedNum = 4;

			// highlight the selected slot
			if ((m_selection - useThisPlayerListStart) == ii && m_workArray[144] == 0)
				selectedNum += 4;

			m_workArray[99 + ii] = selectedNum;

		}

		// the slot chosen earlier, if any
		int pointSelect = m_workArray[9];

		if (isCustom)
			pointSelect = 0xFF;

		int berSelect = m_selection - useThisPlayerListStart;

		// only mark the chosen slot when it lies in the list being shown
		int showCols = 0;

		if (((pointSelect >= 11) && (m_workArray[144] == 1)) || ((pointSelect < 11) && (m_workArray[144] == 0)))
		{
			if (pointSelect != 0xFF)
			{
				showCols = 1;
				if (m_workArray[144] == 1)
					pointSelect -= 11;
			}
		}

		if (berSelect >= 0)
		{
			if ((pointSelect == berSelect) && (showCols != 0))
				m_workArray[88 + berSelect] = 0x03;
			else
			{
				m_workArray[88 + berSelect] = 0x00;

				if ((pointSelect != 0xFF) && (showCols != 0))
					m_workArray[88 + pointSelect] = 0x03;
			}
		}
	}

	private static void setupLeagueData() {

		int maxNumOfTeams = m_seasonStorage[3];

		for (int i = 0; i < maxNumOfTeams; i++)
			m_leagueorder[i] = (byte) i;

		int testLevel = 0;
		boolean sorted = true;

		// bubble sort by points, then by the fifth column
		while (sorted) {

			testLevel = 0;

			for (int idx = 0; idx < maxNumOfTeams - 1; idx++) {
				byte leagueTeam1 = m_leagueorder[idx];
				byte leagueTeam2 = m_leagueorder[idx + 1];

				if ((m_seasonStorage[25 + leagueTeam1 * 5] < m_seasonStorage[25 + leagueTeam2 * 5]) ||
						((m_seasonStorage[25 + leagueTeam1 * 5] == m_seasonStorage[25 + leagueTeam2 * 5]) && (m_seasonStorage[29 + leagueTeam1 * 5] < m_seasonStorage[29 + leagueTeam2 * 5]))) {
					m_leagueorder[idx] = (byte) leagueTeam2;
					m_leagueorder[idx + 1] = (byte) leagueTeam1;
					testLevel++;
				}
			}

			if (testLevel == 0)
				sorted = false;
		}

		// copy the sorted table into the work array for display

		for (int idx = 0; idx < 24; idx++)
			m_workArray[178 + idx] = 0;

		for (int idx = 0; idx < maxNumOfTeams; idx++) {
			byte leagueTeam = m_leagueorder[idx];

			m_workArray[10 + idx * 6] = leagueTeam;
			m_workArray[11 + idx * 6] = m_seasonStorage[25 + leagueTeam * 5];
			m_workArray[12 + idx * 6] = m_seasonStorage[26 + leagueTeam * 5];
			m_workArray[13 + idx * 6] = m_seasonStorage[27 + leagueTeam * 5];
			m_workArray[14 + idx * 6] = m_seasonStorage[28 + leagueTeam * 5];
			m_workArray[15 + idx * 6] = m_seasonStorage[29 + leagueTeam * 5];

			m_workArray[154 + idx] = 0x01;

			if (leagueTeam == seasonGetNewTeamIdFromSeasonLookUp(
					(m_seasonStorage[0] | m_seasonStorage[1] << 8))) {
				// highlight the player's team
				m_workArray[154 + idx] = 0x04;
			}

            m_workArray[178 + idx] = 1;
		}
	}

	private static int getleaguePosition(int league)
	{
		for (int ii = 0; ii < m_seasonStorage[3]; ii++)
		{
			if (m_leagueorder[ii] == league)
			{
				return ii;
			}
		}

		return 0;
	}

	private static int getleaguePoints(int league) {
		return m_seasonStorage[25 + league * 5];
	}

	public static int getSprintControlType(int team) {
		return m_sprintControlType;
	}

	public static int getSprintControlType(int controls[]) {
		return m_sprintControlType;
	}

	private static int teamDataGetShort(int pos) {
		return ((m_teamData[pos + 0] & 0xff) |
				((m_teamData[pos + 1] & 0xff) << 8));
	}

	private static int teamDataGetInt(int pos) {
		return ((m_teamData[pos + 0] & 0xff) |
				((m_teamData[pos + 1] & 0xff) << 8) |
				((m_teamData[pos + 2] & 0xff) << 16) |
				((m_teamData[pos + 3] & 0xff) << 24));
	}

	private static int teamDataGetAncillaryData(int league, int team, int data_member) {
		int r = 0;
		int mask = 0;
		int data_bits = 0;
		int shift = 0;
		int data_start_offset = 0;
		int data_offset = 0;
		int in_league_offset = 0;

		if (m_customTeamStorage[0] == 1 && m_menuMatchType != 4 && (league == m_customTeamStorage[1] && team == m_customTeamStorage[2])) {

			switch (data_member) {
				case 0:
					r = m_customTeamStorage[35] + 1;
					break;
				case 1:
					r = 0;
					break;
				case 2:
					r = 0;
					break;
			}
		} else {
			switch (data_member) {
				case 0:
				case 1:
					data_bits = 2;
					mask = 3;
					break;
				case 2:
					data_bits = 1;
					mask = 1;
					break;

			}

			// Calculates the correct shift value
			in_league_offset = 8 / data_bits - 1 - (team % (8 / data_bits));
			shift = data_bits * in_league_offset;
			data_start_offset = teamDataGetLeagueDataOffset(league) + (teamDataGetNumTeamsInLeague(league) * 4 + 1);

			if (data_member == 1 || data_member == 2) {
				data_offset = (teamDataGetNumTeamsInLeague(league) * 2) / 8;
				if ((data_offset * 8) < (teamDataGetNumTeamsInLeague(league) * 2))
					data_offset++;
				data_start_offset += data_offset;
			}
			if (data_member == 2) {
				data_offset = (teamDataGetNumTeamsInLeague(league) * 2) / 8;
				if ((data_offset * 8) < (teamDataGetNumTeamsInLeague(league) * 2))
					data_offset++;
				data_start_offset += data_offset;
			}

			// byte holding this team's bits
			data_offset = (team * data_bits / 8);

			// Get the correct value
			r = ((m_teamData[data_start_offset + data_offset] >> (shift)) & mask);
		}

		return r;
	}

	private static int teamDataGetTeamRating(int league, int team) {
		final int BASE_UK_REF_RATING = 55;
		final int RATING_PRECISION_INCREASE_FACTOR = 4;
		final int MAX_RATING = 100;
		int ret;
		ret = m_teamData[teamDataGetTeamDataOffset(league, team) + 29]-BASE_UK_REF_RATING;
		ret = ret * RATING_PRECISION_INCREASE_FACTOR;
		ret = DDMath.min(ret, MAX_RATING);
		return ret;
	}

	private static int teamDataGetLeagueDataOffset(int league) {
		return teamDataGetInt(league * 4 + 1);
	}

	private static int teamDataGetTeamDataOffset(int league, int team) {
		return teamDataGetInt(teamDataGetLeagueDataOffset(league) + team * 4 + 1);
	}

	private static int teamDataGetNumTeamsInLeague(int league) {
		return m_teamData[teamDataGetLeagueDataOffset(league)];
	}

	private static int teamDataGetTeamNameLength(int league, int team) {
		int num_chars = 0;

		for (; num_chars < 16 && m_teamData[teamDataGetTeamDataOffset(league, team) + 0 + num_chars] != 0; num_chars++) {
		}

		return num_chars;
	}

	private static void teamDataTestMethod() {
		int offset;
		int len;
		SDKString t = new SDKString();
		String[] kits = new String[]{"Random", "Corners", "Running", "No Corners"};
		String[] boots = new String[]{"Tight", "Balanced", "Loose", "INVALID - 3"};
		String[] gloves = new String[]{"Into Space", "Direct", "INVALID - 2", "INVALID - 3"};

		for (int league = 0; league < 11; league++) {

			for (int team = 0; team < teamDataGetNumTeamsInLeague(league); team++) {
				offset = teamDataGetTeamDataOffset(league, team);
				len = teamDataGetTeamNameLength(league, team);

				t = makeUTF16StringFromBytes(m_teamData, offset + 0, len);
			}
		}
	}

	private static int getRatingComparativeToLeague(int league, int team, int option) {
		int teamRatingMin = -1, teamRatingMax = -1;
		int rating;
		int t;

		int l;

		for (int i = 0; i < teamDataGetNumTeamsInLeague(league); i++) {
			l = m_leagueLookup[option][i] & 0x0F;
			t = m_leagueLookup[option][i] >> 4;

			rating = m_teamData[teamDataGetTeamDataOffset(l, t) + 29];
			if ((rating < teamRatingMin) || (teamRatingMin == -1)) {
				teamRatingMin = rating;
			}
			if (rating > teamRatingMax)
				teamRatingMax = rating;
		}

		rating = DDMath.min((m_teamData[teamDataGetTeamDataOffset(league, team) + 29] - teamRatingMin) * (100 / (teamRatingMax - teamRatingMin)), 100);

		return rating;
	}

	private static void setupLeagueTeamNames(int element, int league, boolean sorted) {
		int buff = 0;
		int team;
		int l;

		for (int i = 0; i < teamDataGetNumTeamsInLeague(league); i++) {
			// when sorting is asked for, the first two leagues are listed through the league lookup
			if ((m_menuMatchType == 1) && (league < 2) && (m_seasonStorage[200] != 0) && (sorted)) {
				team = m_leagueLookup[league][i] >> 4;
				l = m_leagueLookup[league][i] & 0x0F;
				buff = copyInTeamName(element, l, teamDataGetTeamDataOffset(l, team), buff, false);
			} else if (league == 10)
				getMenuStringCoded(m_s_codedTextArray[element][i], 0, 272, i);
			else
				buff = copyInTeamName(element, league, teamDataGetTeamDataOffset(league, i), buff, false);
		}
	}

	private static int copyInTeamName(int element, int league, int offset, int buff, boolean sortedList) {
		int len = 0;

		while (len < 16 && m_teamData[offset + len] != 0) len++;


		m_s_codedTextArray[element][buff] = makeUTF16StringFromBytes(m_teamData, offset, len);
		buff++;

		return buff;
	}

	private static int getTeamDataOffset(boolean homeTeam) {
		boolean playerSide = (homeTeam == m_playerTeamHome);

		return teamDataGetTeamDataOffset(playerSide ? m_globalArray[230] : m_globalArray[232], playerSide ? m_globalArray[200] : m_globalArray[201]) + 30;
	}

	private static void lineupSetupPlayers(boolean isCustom)
	{
		int[] stats = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		int offset;
		int packedStats;
		int temp;
		int customChallengeOffset = 0;
		int dataOffset;
		int lineupDataOffset;
		int length;
		int playerNameLen;

		setupPlayerStats();

		offset = getTeamDataOffset(true);

		if (isCustom) {
			customChallengeOffset = 1;
		}

		lineupDataOffset = m_workArray[144] * 11;

        if (m_workArray[144] == 0)
		    length = 11;
		else length = 7;

		for (int idx = 0; idx < length; idx++) {

			dataOffset = offset;
			int playerID = 0;

			// step over the records of the players before this one
			for (temp = 0; temp < m_currentLineup[0][customChallengeOffset + idx + lineupDataOffset]; temp++) {

				if ((m_teamData[dataOffset] & 0x0F) == 0) {
					playerNameLen = 16;
				}

				dataOffset += 24;
			}

			m_workArray[146 + idx] = m_teamData[dataOffset + 23];

			playerNameLen = m_teamData[dataOffset++] & 0x0F;

			if (playerNameLen == 0)
				playerNameLen = 16;

			if (m_menuSeasonType == 2 && idx == m_globalArray[22]) {

				m_s_codedTextArray[0][idx] = makeStringFromBytes(m_textEntry, 0, 12);
			} else {
                m_s_codedTextArray[0][idx] = makeUTF16StringFromBytes(m_teamData, dataOffset, playerNameLen);
			}
			dataOffset += 16;

			temp = 0;
			packedStats = teamDataGetInt(dataOffset);

			// extract the ten 3-bit stats, scaled in steps of 10
			for (int jj = 0; jj < 10; jj++) {
				stats[jj] = (packedStats >> temp) & 0x0007;
				stats[jj] = (((stats[jj] * 7) + 4) / 7);
				stats[jj] += 3;
				stats[jj] *= 10;

				if (m_globalArray[194] != 2 && m_globalArray[194] == 4) {
				}

				// Ensure lower limit on the stat. variable has been reached, 10 is the smallest
				stats[jj] = DDMath.max(stats[jj], 10);
				// Ensure the upper limit has not been reached, 100 is the largest
				stats[jj] = DDMath.min(stats[jj], 100);

				temp += 3;
			}

			dataOffset += 4;

			temp = 0;

			playerID = m_currentLineup[0][idx];


			if (m_gmodePlayerStats[73] == playerID)
				temp |= 0x02;

			m_workArray[33 + idx] = stats[5];
			m_workArray[44 + idx] = stats[0];
			m_workArray[55 + idx] = stats[7];
			m_workArray[66 + idx] = stats[8];
			m_workArray[170 + idx] = stats[4];
			m_workArray[181 + idx] = stats[9];

			m_workArray[77 + idx] = (byte) (m_teamData[dataOffset] & 0x7F);

		}

		// set up the player types for the shown list
		int playerFormation = 0;

		if (lineupDataOffset == 0)
		{
			// types from the current formation
			temp = 11;
			playerFormation = m_globalArray[202];

			for (int ii = 0; ii < 11; ii++) {
				m_workArray[temp] = GameFormation.playerFormationPlayerTypes[playerFormation][ii];
				temp++;
			}
		} else {
			temp = 11;

			// types taken from the substitutes' own data
			for (int ii = 0; ii < 11; ii++) {
				m_workArray[temp] = m_workArray[146 + ii];
				temp++;
			}
		}
	}

	private static int customTeamConvertCustomStatToTeamDataStat(byte customTeamStat) {

		int teamDataStat = (int) ((customTeamStat / 100.0f) * 8 /* number of options */);
		teamDataStat = ((teamDataStat * 7) + 4) / 7;
		teamDataStat += 3;
		teamDataStat *= 10;
		teamDataStat = DDMath.max(teamDataStat, 10); // Lower limit (10)
		teamDataStat = DDMath.min(teamDataStat, 100); // Upper limit (100)

        return teamDataStat;
	}

}
