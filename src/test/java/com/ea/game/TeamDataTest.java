/*
 * Loads the team data once through XMLMenuSystem's private static loader, then checks it through
 * the same private accessors the game uses: league sizes and ratings per country, each squad's 18
 * players against its formation, and the kit-clash and custom-colour tables. Every test depends on
 * the arrays that load() allocates and fills first. The helpers get and call reach private members
 * by reflection on static members only, and call takes the first declared method whose name and
 * argument count match, without checking argument types.
 */
package com.ea.game;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ea.sdk.SDKMIDlet;
import com.ea.sdk.SDKString;

/** Reads /tdata.bin through XMLMenuSystem's own loader and accessors, as the front end and season code do. */
public class TeamDataTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		new SDKMIDlet();
		DDFile.fileInit();
		// the arrays menuInit / load allocate before front-end step 4 loads the team data
		XMLMenuSystem.m_globalArray = new int[256];
		XMLMenuSystem.m_workArray = new int[256];
		XMLMenuSystem.m_gmodePlayerStats = new int[256];
		XMLMenuSystem.m_currentLineup = new int[2][18];
		XMLMenuSystem.m_s_codedTextArray = new SDKString[2][41];
		// Every coded-text slot gets its own empty string, so lineupSetupPlayers has somewhere to
		// write player names; the test later requires them to be non-empty.
		for (int i = 0; i < 41; i++)
		{
			XMLMenuSystem.m_s_codedTextArray[0][i] = new SDKString();
			XMLMenuSystem.m_s_codedTextArray[1][i] = new SDKString();
		}
		// An identity lineup puts player i in slot i, so the shirt numbers checked later are
		// simply 1 to 18.
		for (int i = 0; i < 18; i++)
			XMLMenuSystem.m_currentLineup[0][i] = i;
		call("loadTeamData");
		assertNotNull("/tdata.bin not in the archive", get("m_teamData"));
	}

	@Test
	public void seasonLeaguesPromoteBetweenEqualDivisions() throws Exception
	{
		for (int country = 0; country < 5; country++)
		{
			// Leagues come in pairs, indexed country * 2 + division; country 2, for example, uses
			// leagues 4 (top) and 5 (lower).
			int top = teams(country * 2), lower = teams(country * 2 + 1);
			assertEquals("promotion swaps lookup entries between the divisions", top, lower);
			// 24 = MAX_TEAMS_PER_LEAGUE; European ties are played up to game week 16 of a top division
			assertTrue(top >= 18 && top <= XMLMenuSystem.MAX_TEAMS_PER_LEAGUE);
			// The lookup for this country is built before any rating is asked for.
			call("setupLeagueLookup", country);
			int weak = 0;
			for (int division = 0; division < 2; division++)
				for (int i = 0; i < top; i++)
				{
					int r = (Integer) call("getRatingComparativeToLeague", country * 2 + division, i, division);
					assertTrue(r >= 0 && r <= 100);
					// Only top-division teams rated below 40 count as weak.
					if (division == 0 && r < 40)
						weak++;
				}
			assertTrue("processPromotions needs 3 relegation candidates", weak >= 3);
		}
		assertEquals("international cup draws team % 10", 10, teams(10));
	}

	@Test
	public void squadsList18PlayersInFormationOrder() throws Exception
	{
		for (int league = 0; league < XMLMenuSystem.MAX_LEAGUES; league++)
			for (int team = 0; team < teams(league); team++)
			{
				// lineupSetupPlayers reads the league from global slots 230 and 232 and the team
				// from 200 and 201, so all four are set.
				XMLMenuSystem.m_globalArray[230] = XMLMenuSystem.m_globalArray[232] = league;
				XMLMenuSystem.m_globalArray[200] = XMLMenuSystem.m_globalArray[201] = team;
				// Byte 27 of the team record holds the formation index in its high nibble; 0x35,
				// for example, gives formation 3.
				int formation = teamByte(league, team, 27) >> 4 & 0xf;
				assertTrue(formation < GameFormation.NUM_FORMATIONS);
				for (int page = 0; page < 2; page++)
				{
					// Work slot 144 selects the page: 0 lists the 11 starters and 1 lists the 7
					// substitutes.
					XMLMenuSystem.m_workArray[144] = page;
					call("lineupSetupPlayers", false);
					for (int i = 0; i < (page == 0 ? 11 : 7); i++)
					{
						int position = XMLMenuSystem.m_workArray[146 + i];
						if (page == 0)
							assertEquals(GameFormation.playerFormationPlayerTypes[formation][i], position);
						else
							assertEquals("one keeper on the bench", i == 0, position == GameFormation.PP_GK);
						// Numbers run on across pages, so bench slot 0 on page 1 must read 12.
						assertEquals(page * 11 + i + 1, XMLMenuSystem.m_workArray[77 + i]);
						assertTrue(XMLMenuSystem.m_s_codedTextArray[0][i].length() > 0);
					}
				}
			}
	}

	@Test
	public void kitsResolveClashesAndCustomColoursMatchTheirNames() throws Exception
	{
		for (int league = 0; league < XMLMenuSystem.MAX_LEAGUES; league++)
			for (int team = 0; team < teams(league); team++)
			{
				int offset = (Integer) call("teamDataGetTeamDataOffset", league, team);
				// A kit compared with itself must clash.
				assertTrue((Boolean) call("doKitsClash", offset, offset, 0, 0));
				assertFalse("away kit must differ from the home kit", (Boolean) call("doKitsClash", offset, offset, 0, 4));
			}
		byte[] lookup = (byte[]) get("CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX");
		// The first data byte counts 4-byte entries before the colour table, which begins one byte
		// further on.
		int table = ((byte[]) get("m_teamData"))[0] * 4 + 1;
		assertEquals(0xFFFFFF, colour(table, lookup[0]));   // white
		assertEquals(0x000000, colour(table, lookup[1]));   // black
		int red = colour(table, lookup[3]);
		// Red needs a high byte above 0xA0 and low 16 bits below 0x4040; 0xC02010 passes.
		assertTrue(red >> 16 > 0xA0 && (red & 0xFFFF) < 0x4040);
	}

	private static int colour(int table, int index) throws Exception
	{
		// Each colour is a 4-byte int at index * 4; the mask keeps only the 24 RGB bits.
		return (Integer) call("teamDataGetInt", table + index * 4) & 0xFFFFFF;
	}

	private static int teams(int league) throws Exception
	{
		return (Integer) call("teamDataGetNumTeamsInLeague", league);
	}

	private static int teamByte(int league, int team, int at) throws Exception
	{
		// The mask makes the signed byte unsigned, so 0xF0 reads as 240 and not as -16.
		return ((byte[]) get("m_teamData"))[(Integer) call("teamDataGetTeamDataOffset", league, team) + at] & 0xff;
	}

	private static Object get(String name) throws Exception
	{
		Field f = XMLMenuSystem.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	private static Object call(String name, Object... args) throws Exception
	{
		for (Method m : XMLMenuSystem.class.getDeclaredMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length)
			{
				m.setAccessible(true);
				return m.invoke(null, args);
			}
		throw new NoSuchMethodException(name);
	}
}
