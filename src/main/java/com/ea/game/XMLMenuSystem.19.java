package com.ea.game;

import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants
{
    // globals
    public static int[] m_globalArray;
    public static int m_menuMatchType;
    public static int m_menuSeasonType;
    public static int[] m_menuFatigue;
    private static int[][] m_kitColours;
    public static boolean m_playerTeamHome;
    public static int[] m_menuForm = new int[18];
    public static int[][] m_currentLineup;
    private static byte[] m_teamData;
    private static int[][] m_leagueLookup = new int[2][24];
    private static byte[][] m_fixtures;

    public static SDKString[] m_teamNames = new SDKString[2];
    public static SDKString[] m_teamNamesLong = new SDKString[2];

    // player data
    public static int[] m_gmodePlayerStats;

    // save data
    public static int[] m_seasonStorage;

    // work arrays
    public static int[] m_workArray;
    private static byte[] m_textEntry = new byte[17];
    public static byte[] m_customTeamStorage;

    public static SDKString[][] m_playerNameSDKStrings;
    private static void customTeamLineupSetupPlayers ()
    {
        int ff = (m_workArray[144] * 11);
        int i, ii;
        int sss;
        // names are 16-byte entries from offset 54, player info is 4-byte entries from offset 342
        int str = (17 * 3) + 3 ;
        int info = 342;
        SDKString s;
        byte[] sBytes;
        int count = 11;

        if (m_workArray[144] == 0)
        {
            count = 11;
            sss = 0;
        }
        else
        {
            count = 7;
            sss = 11;
            str += 11 * 16;
            info += 11 * 4;
        }

        sBytes = new byte[17];

        for (i = 0; i < count; i++)
        {
            m_workArray[146 + i] = m_customTeamStorage[info + 3];

            for (ii = 0; ii < 16; ii++)
            {
                sBytes[ii] = m_customTeamStorage[str + ii];
            }
            str += 16;
            info += 4;
            s = makeStringFromBytes(sBytes, 0, 16);
            m_s_codedTextArray[0][i] = s;
            m_workArray[33+i]   = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[sss + i][0]);
            m_workArray[44+i] = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[sss + i][1]);
            m_workArray[55+i]   = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[sss + i][4]);
            m_workArray[66+i]   = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[sss + i][3]);
            m_workArray[170+i] = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[sss + i][5]);
            m_workArray[181+i] = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[sss + i][2]);
            m_workArray[77+i]  = i + 1 + sss ;
        }

        s = null;
        int p = 11;
        if (ff == 0)
        {
            for (i = p, ii = m_globalArray[202]; i < p + 11; i++)
            {
                m_workArray[i] = GameFormation.playerFormationPlayerTypes[ii][i - p];
            }
        }
        else
        {
            for (i = p; i < p + 11; i++)
            {
                m_workArray[i] = m_workArray[146 + i - p];
            }
        }
    }

    private static void loadSquadData (int side, int pos, int[] arraygoal, boolean bPlayer, boolean bSkipPlayerData)
    {
        int i;
        int[] playerData;
        int p;
        int[] aptitudes;
        int nameLenth;
        char[] sBytes = new char [17];

        for (i = 0; i < 18; i++)
        {
            p = (bPlayer) ? getPlayerLineupIDFromSquadID (i, true) : i;
            playerData = GameAI.m_playerStorage[side][p];
            aptitudes = getStatsForPlayer (i, bPlayer);

            nameLenth = (int) (m_teamData[pos++] & 15);
            if (nameLenth == 0)
            {
                nameLenth = 16;
            }

            // do the name
            if (bPlayer && m_menuSeasonType == 2 && p == m_globalArray[22])
            {
                for (nameLenth = 0; nameLenth < 12; nameLenth++)
                {
                    sBytes[nameLenth] = (char) (m_textEntry [nameLenth] & 0xFF);
                }
                pos += 16;
            }
            else
            {
                for (int ii = 0; ii < nameLenth; ii++)
                {
                    sBytes[ii] = (char) (m_teamData[pos++] & 0xff);
                }
                if (nameLenth < 16)
                {
                    pos += 16 - nameLenth;
                }
            }
            SDKString sName = makeUTF16StringFromChars (sBytes, 0, nameLenth);
            m_playerNameSDKStrings [side][i] = sName;

            if (!bSkipPlayerData)
            {
                setupPlayerDataNew (playerData, i, p, side, aptitudes );
            }
            pos += 7;
            // a be-a-pro player takes its packed settings from the globals
            if (GameLogic.beAProIsPlayerBAPPlayer (playerData))
            {
                playerData[50] = (m_globalArray[14] & 3) << 5 | (m_globalArray[12] & 3) << 3 | (m_globalArray[13] & 3) << 1 | 0 ;
            }
        }
    }

    private static void setupPlayerDataNew (int[] playerData, int squadPos, int linePos, int side, int[] arraygoal)
    {
        playerData[9] = linePos;
        playerData[10] = linePos;
        playerData[11] = squadPos;
        playerData[12] = side;
        playerData[13] = arraygoal[11];
        playerData[49] = 0;
        playerData[58] = 0;
        playerData[14] = (GameAI.teamGetPitchSide (side) == 1) ? 128 : 0;
        playerData[7] = 217;
        playerData[8] = 486;
        playerData[32] = -1;
        playerData[33] = -1;
        playerData[38] = arraygoal[0];
        playerData[39] = arraygoal[1];
        playerData[40] = arraygoal[2];
        playerData[41] = arraygoal[3];

        {
            int value = 100;
            value = value * arraygoal[5];
            value = value >> 8;
            value = 150 + value;
            playerData[47] = value;
        }
        playerData[42] = arraygoal[6];
        playerData[43] = arraygoal[7];
        playerData[44] = arraygoal[8];
        playerData[45] = arraygoal[9];
        playerData[50] = arraygoal[10];
        playerData[51] = playerData[38];
        playerData[44] = DDMath.min (playerData[44], 255);

        playerData[79] = 25600;
        if (GameLogic.getPlayerTeam () == side && (m_menuMatchType == 5 || m_menuMatchType == 1))
        {
            playerData[79] = m_menuFatigue[linePos];
        }
    }

    public static void resetPlayerMenuStatusFlags (boolean checkLineup)
    {
        resetPlayerMenuData (checkLineup);

        // flag squad players whose stats have any of bits 6 to 8 set
        if (checkLineup)
        {
            for (int i = 0; i < 18; i++)
            {
                if ((m_gmodePlayerStats[m_currentLineup[0][i]] & (7 << 6)) != 0)
                {
                    GameAI.m_playerStorage[GameLogic.getPlayerTeam ()][i][6] |= 0x40000;
                }
            }
        }
    }

    private static int[] getStatsForPlayer (int p, boolean bPlayer)
    {
        int str = getTeamDataOffset (bPlayer);
        int[] stats = new int[12];

        short teamCode = GameAI.m_teamStorage[(bPlayer) ? GameLogic.getPlayerTeam () : GameLogic.getOpponentTeam ()][14];

        for (int i = 0; i < p; i++)
        {
            if ((m_teamData[str] & 15) == 0)
            {
                // a zero name length stands for 16 characters
            }
            str += 16 + 8;
        }
        if ((m_teamData[str] & 15) == 0)
        {
            // a zero name length stands for 16 characters
        }
        str += 16 + 1;
        int aptB = 0;
        aptB = teamDataGetInt (str);
        str += 4;
        int shift = 0;
        for (int i = 0; i < 10; i++)
        {
            stats[i] = (aptB >> shift) & 7;
            stats[i] = (stats[i] * 7 + 4) / 7;
            stats[i] += 3 ;
            stats[i] *= 10;

            if (bPlayer && (m_globalArray[194] == 2 || m_globalArray[194] == 4))
            {
                // form
                stats[i] += m_menuForm[p];
            }
            stats[i] = DDMath.max (stats[i], 10);
            stats[i] = DDMath.min (stats[i], 100);

            if (i == 5)
            {
                stats[i] *= 210 ;
                stats[i] /= 100;
            }
            else if (i == 6)
            {
                stats[i] *= 40 ;
                stats[i] /= 100;
            }

            shift += 3;
        }
        // the player in squad slot m_globalArray[22] takes its stats from the globals
        if (bPlayer && m_menuSeasonType == 2 && p == m_globalArray[22])
        {
            stats[0] = m_globalArray[33];
            stats[1] = m_globalArray[33];
            stats[2] = m_globalArray[36];
            stats[3] = m_globalArray[36];
            stats[4] = m_globalArray[36];
            stats[5] = m_globalArray[38];
            stats[6] = m_globalArray[38];
            stats[7] = m_globalArray[35];
            stats[8] = m_globalArray[34];
            stats[9] = m_globalArray[37];

            for (int i = 0; i < 10; i++)
            {
                if (i == 5 || i == 6)
                {
                    if (i == 5)
                    {
                        stats[i] *= 210 ;
                        stats[i] /= 100;
                        stats[i] = DDMath.max (stats[i], 60);
                        stats[i] = DDMath.min (stats[i], 210);
                    }
                    else
                    {
                        stats[i] *= 40 ;
                        stats[i] /= 100;
                        stats[i] = DDMath.max (stats[i], 12);
                        stats[i] = DDMath.min (stats[i], 40);
                    }
                }
                else
                {
                    stats[i] = (stats[i] * 90) / 100;
                    stats[i] = DDMath.max (stats[i], 30);
                    stats[i] = DDMath.min (stats[i], 90);
                }
            }
        }

        byte r1 = (byte) (((aptB) >> shift) & 3);

        byte r2 = (byte) (m_teamData[str++] & 127);
        byte r3 = (byte) (m_teamData[str] & 7);
        byte r4 = (byte) (m_teamData[str] >> 4 & 1);
        byte r5 = (byte) (m_teamData[str] >> 6 & 3);

        if (bPlayer && m_menuSeasonType == 2 && p == m_globalArray[22])
        {
            stats[10] = (m_globalArray[14] & 3) << 5 | (m_globalArray[12] & 3) << 3 | (m_globalArray[13] & 3) << 1 | 0 ;
        }
        else
        {
            stats[10] = (r5 & 3) << 5 | (r3 & 3) << 3 | (r1 & 3) << 1 | r4 & 1 ;
        }
        stats[11] = r2;
        return stats;
    }

    // return true if they clash
    private static boolean doKitsClash (int home, int away, int hTeam, int aTeam)
    {
        byte[] kits = new byte[2];
        int str = m_teamData[0] * 4 + 1 + 3;

        int h = (m_teamData[home + 20 + hTeam] >> 6) & 3;
        int aw = (m_teamData[away + 20 + aTeam] >> 6) & 3;

        h = (h == 1) ? 21 : 20;
        aw = (aw == 1) ? 21 : 20;

        kits[0] = m_teamData[str + (m_teamData[home + h + hTeam] & 63) * 4];
        kits[1] = m_teamData[str + (m_teamData[away + aw + aTeam] & 63) * 4];

        // style 8 counts as style 1
        for (int i = 0; i < 2; i++)
        {
            if (kits[i] == 8)
            {
                kits[i] = 1;
            }
        }

        // same style
        if (kits[0] == kits[1])
        {
            return true;
        }

        // style 9 clashes with style 2 or 9
        {
            for (int i = 0; i < 2; i++)
            {
                if (kits[i] != 9)
                {
                    continue;
                }

                if (kits[i ^ 1] == 2 || kits[i ^ 1] == 9)
                {
                    return true;
                }
            }
        }
        return false;
    }

    private static void findMyFixture ()
    {
        fixture_Gen (m_seasonStorage[201], m_seasonStorage[3]);

        for (int i = 0; i < m_seasonStorage[3]; i++)
        {
            DDDebug.msg ("Promotions: LEAGUE ID = " + (m_leagueLookup[m_seasonStorage[2]][i] & 15) + ", TEAM ID = " + (m_leagueLookup[m_seasonStorage[2]][i] >> 4));
        }

        // find which fixture we're interested in...
        for (int i = 0; i < m_seasonStorage[3] / 2; i++)
        {
            if ((m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]] >> 4) == m_seasonStorage[0] &&
                (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]] & 15) == m_seasonStorage[1] ||
                (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]] >> 4) == m_seasonStorage[0] &&
                (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]] & 15) == m_seasonStorage[1])
            {
                // set fixtures data
                m_globalArray[230] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]] & 15;
                m_globalArray[200] = m_globalArray[233] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]] >> 4;
                m_globalArray[232] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]] & 15;
                m_globalArray[201] = m_globalArray[234] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]] >> 4;
            }
        }
    }

    public static SDKString makeUTF16StringFromChars (char[] chars, int offset, int length)
    {
        char[] strin = null;
        if (length == -1)
        {
            for (int i = 0; chars[i + offset] != 0; i++)
            {
                length = i + 1;
            }
        }

        strin = new char[length];

        int i, ii = 0, iii, k;
        for (i = 0; i < length; i++)
        {
            if ((chars[i + offset] & 128) != 0)
            {
                // count the leading one bits of the lead byte
                iii = 1;
                while ((chars[i + offset] & (1 << (7 - iii))) != 0)
                {
                    if (iii >= 7)
                    {
                        break;
                    }
                    iii++;
                }
                ii = (chars[i + offset] & ((1 << (7 - iii)) - 1));

                for (k = iii; k > 1; k--)
                {
                    ii = (ii << 6) | (chars[i + offset + 1] & 63);
                    length--;
                    offset++;
                }
                strin[i] = (char) ii;
            }
            else
            {
                strin[i] = chars[i + offset];
            }

            if (chars[i + offset] == 0)
            {
                length = i;
                break;
            }
        }
        return new SDKString (strin, 0, length);
    }

    public static SDKString makeUTF16StringFromBytes (byte[] chars, int offset, int length)
    {
        char[] strin = null;

        strin = new char[length];

        int i, ii = 0, iii, k;
        for (i = 0; i < length; i++)
        {
            if ((chars[i + offset] & 128) != 0)
            {
                // count the leading one bits of the lead byte
                iii = 1;
                while ((chars[i + offset] & (1 << (7 - iii))) != 0)
                {
                    if (iii >= 7)
                    {
                        break;
                    }
                    iii++;
                }
                ii = (chars[i + offset] & ((1 << (7 - iii)) - 1));

                for (k = iii; k > 1; k--)
                {
                    ii = (ii << 6) | (chars[i + offset + 1] & 63);
                    length--;
                    offset++;
                }
                strin[i] = (char) ii;
            }
            else
            {
                strin[i] = (char) chars[i + offset];
            }

            if (chars[i + offset] == 0)
            {
                length = i;
                break;
            }
        }
        return new SDKString (strin, 0, length);
    }

    public static SDKString makeSDKStringFromChar (char[] chars, int offset, int length)
    {
        SDKString str = new SDKString (500, 0);
        if (length == -1)
        {
            for (int i = 0; chars[i + offset] != 0; i++)
            {
                length = i + 1;
            }
        }

        str.setLength (length);

        int ii = 0;
        for (int i = 0; i < length; i++)
        {
            str.setCharAt (ii++, chars[i + offset]);
        }
        return str.toSDKString ();
    }

    public static SDKString makeStringFromBytes (byte[] chars, int offset, int length)
    {
        for (int i = 0; i < length; i++)
        {
            if (chars[i + offset] == 0)
            {
                length = i;
                break;
            }
        }

        tmpBuffer.setLength (length);

        int ii = 0;
        for (int i = 0; i < length; i++)
        {
            byte b = chars[i + offset];
            int jj = b;
            if (jj < 0)
            {
                jj = b + 256;
            }
            tmpBuffer.setCharAt (ii++, (char) (jj & 0xFF));
        }
        return tmpBuffer.toSDKString ();
    }

    public static SDKString createSDKString (SDKString string, String source)
    {
        string = null;
        return new SDKString (source);
    }

    public static SDKString createSDKString (SDKString string, SDKString source)
    {
        string = null;
        return  source.toSDKString();
    }

    public static SDKString[][] m_s_codedTextArray;
    public static SDKString tmpBuffer = new SDKString (500, 0);

    private static void initTeams ()
    {
        m_playerTeamHome = (GameLogic.getPlayerTeam () == 0) ? true : false;
        if (m_menuMatchType == 4)
        {
            m_playerTeamHome = (GameLogic.getPlayerTeam () == 0) ? true : false;
        }
        int hLeague = m_globalArray[230];
        int aLeague = m_globalArray[232];
        int hTeam = m_globalArray[200];
        int aTeam = m_globalArray[201];

        teamTacticalOptionsInit (hLeague, aLeague, hTeam, aTeam);

        int[] given = new int[12];
        int hOff = 0;
        int aOff = 0;

        setupShirtColours (hLeague, hTeam, aLeague, aTeam, true, false, false);

        hOff = teamDataGetTeamDataOffset (hLeague, hTeam);

        int hInstructions;
        if (m_menuMatchType == 4)
        {
            hInstructions = 0;
        }
        else
        {
            hInstructions = (m_teamData[hOff + 27] >> 4) & 15;
        }

        // get stadium
        int check2 = hLeague;
        int codeHometeamID = hTeam;
        if (m_menuMatchType != 2)
        {
            if (m_globalArray[194] == 0)
            {
                GameRender.m_stadiumType = 0;
            }
            else
            {
                GameRender.m_stadiumType = teamDataGetAncillaryData (hLeague, hTeam, 0);
                if (GameRender.m_stadiumType == 0)
                {
                    // random stadium
                    GameRender.m_stadiumType = DDMath.getRandom (0, 3);
                }
                else
                {
                    GameRender.m_stadiumType -= 1;
                }
            }
        }

        int league = hLeague;
        if (league == 10)
        {
            getMenuString (m_teamNamesLong[0], 0, 272, hTeam);
            getMenuString (m_teamNames[0], 0, 282, hTeam);
        }
        else
        {
            {
                m_teamNames[0] = makeUTF16StringFromBytes (m_teamData, hOff + 16, 3);
            }
            {
                m_teamNamesLong[0] = makeUTF16StringFromBytes (m_teamData, hOff + 0, teamDataGetTeamNameLength (hLeague, hTeam));
            }
        }

        // home team
        given[0 ] = 1;
        if (m_globalArray[194] == 2)
        {
            if (hTeam == m_seasonStorage[0])
            {
                given[1 ] = (byte) m_globalArray[202];
                given[2 ] = (byte) m_globalArray[203];
            }
            else
            {
                given[1 ] = (m_teamData[hOff + 27] >> 4) & 15;
                given[2 ] = 1;
            }
        }
        else
        {
            if (m_playerTeamHome && m_menuMatchType != 4)
            {
                given[1 ] = (byte) m_globalArray[202];
                given[2 ] = (byte) m_globalArray[203];
            }
            else
            {
                given[1 ] = hInstructions;
                given[2 ] = (m_menuMatchType == 4) ? (byte) 0 : (byte) m_globalArray[203];
            }
        }
        given[3 ] = 0;
        given[4 ] = 0;

        int i, ii;

        // kit colours
        int kitSide = 0;
        for (i = 0, ii = kitSide; i < 5; i++)
        {
            given[5 + i] = m_kitColours[ii][i];
        }

        given[10] = teamDataGetTeamRating (check2, codeHometeamID);

        GameLogic.updateTeamData (0, given);

        hOff += 30;
        loadSquadData (0, hOff, given, m_playerTeamHome, true);

        aOff = teamDataGetTeamDataOffset (aLeague, aTeam);

        if (m_menuMatchType == 4)
        {
            hInstructions = 0;
        }
        else
        {
            hInstructions = (m_teamData[aOff + 27] >> 4) & 15;
        }

        // away team
        check2 = aLeague;
        codeHometeamID = aTeam;
        given[0] = 0;
        if (m_globalArray[194] == 2)
        {
            if (aTeam == m_seasonStorage[0])
            {
                given[1 ] = (byte) m_globalArray[202];
                given[2 ] = (byte) m_globalArray[203];
            }
            else
            {
                given[1 ] = (m_teamData[aOff + 27] >> 4) & 15;
                given[2 ] = 1;
            }
        }
        else
        {
            if (m_playerTeamHome || m_menuMatchType == 4)
            {
                given[1 ] = hInstructions;
                given[2 ] = (m_menuMatchType == 4) ? (byte) 0 : (byte) m_globalArray[203];
            }
            else
            {
                given[1 ] = (byte) m_globalArray[202];
                given[2 ] = (byte) m_globalArray[203];
            }
        }
        league = aLeague;
        if (league == 10)
        {
            getMenuString (m_teamNamesLong[1], 0, 272, aTeam);
            getMenuString (m_teamNames[1], 0, 282, aTeam);
        }
        else
        {
            {
                m_teamNamesLong[1] = makeUTF16StringFromBytes (m_teamData, aOff + 0, teamDataGetTeamNameLength (aLeague, aTeam));
            }

            {
                m_teamNames[1] = makeUTF16StringFromBytes (m_teamData, aOff + 16, 3);
            }

        }
        given[3 ] = 1;
        given[4 ] = 0;

        // kit colours
        kitSide = 1;
        for (i = 0, ii = kitSide; i < 5; i++)
        {
            given[5 + i] = m_kitColours[ii][i];
        }

        given[10] = teamDataGetTeamRating (check2, codeHometeamID);

        GameLogic.updateTeamData (1, given);

        aOff += 30;
        loadSquadData (1, aOff, given, !m_playerTeamHome, true);
    }
}
