package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The custom team editor (menu01-bap.menu) through the running MIDlet: a team is picked to be replaced, given a typed
 * name and short name and a new home-kit colour, written into the team data by exit 10 and saved in RMS 22; the
 * Quick Play picker then lists it in place of the replaced team, its match is played in its kit, and removing it
 * restores that team; then a kit changed alone is saved when the editor is left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CustomTeamTest extends GameDriver
{
	/**
	 * Row `team` of coded text 0 holds the team names the pickers show, padded; the trim lets them
	 * compare equal to typed strings.
	 */
	static String pickerName(int team)
	{
		return XMLMenuSystem.m_s_codedTextArray[0][team].toString().trim();
	}

	/** Home shirt colour index of a team in the team data (byte 20 of its record, low 6 bits). */
	static int shirtColour(int league, int team) throws Exception
	{
		java.lang.reflect.Method m = XMLMenuSystem.class.getDeclaredMethod("teamDataGetTeamDataOffset", int.class, int.class);
		m.setAccessible(true);
		Field data = XMLMenuSystem.class.getDeclaredField("m_teamData");
		data.setAccessible(true);
		return ((byte[]) data.get(null))[(Integer) m.invoke(null, league, team) + 20] & 0x3f;
	}

	/** Taps the on-screen delete key of the text entry (last key of its 4 x 7 grid) {@code times} times. */
	static void erase(int times) throws Exception
	{
		java.lang.reflect.Method col = XMLMenuSystem.class.getDeclaredMethod("touchGetTextEntryButtonColX", int.class);
		java.lang.reflect.Method row = XMLMenuSystem.class.getDeclaredMethod("touchGetTextEntryButtonRowY", int.class);
		col.setAccessible(true);
		row.setAccessible(true);
		// The +2 moves the tap inside the key rather than onto its top-left edge.
		int x = (Integer) col.invoke(null, 3) + 2, y = (Integer) row.invoke(null, 7) + 2;
		for (int i = 0; i < times; i++)
			tap(x, y);
	}

	static void toCustomTeam() throws Exception
	{
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 10));
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);		// define 161
	}

	static void toQuickPlayPicker() throws Exception
	{
		back();
		assertTrue(atMainMenu());
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 23));
		assertEquals(0, XMLMenuSystem.m_workArray[0]);
	}

	@Test
	public void aCustomTeamReplacesATeamUntilRemoved() throws Exception
	{
		start();
		assertTrue(toMainMenu());
		toCustomTeam();
		// Whether the editor opens at 42 or 43 depends on a custom team already being saved, so
		// the menu is given time to settle before m_currMenu is read.
		Thread.sleep(300);
		if (XMLMenuSystem.m_currMenu == 43) {		// left by an earlier run: remove it (define 163)
			key(Canvas.DOWN, 2);
			key(Canvas.FIRE, 1);
			assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 10));
			key(Canvas.FIRE, 1);
		}
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 42));
		key(Canvas.DOWN, 1);
		key(Canvas.RIGHT, 1);		// league 0, team 1
		String original = pickerName(1);
		key(Canvas.FIRE, 1);		// define 164
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 41));

		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 159: home kit
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 47));
		int colour = XMLMenuSystem.m_workArray[1];
		key(Canvas.DOWN, 1);
		key(Canvas.RIGHT, 2);		// define 155: primary colour
		// Each RIGHT press steps the colour index by one, wrapping at 12: from 11, two presses
		// give 1.
		colour = (colour + 2) % 12;
		key(Canvas.DOWN, 4);
		key(Canvas.FIRE, 1);		// done -> names 46 (onMenuExit 47 stores the kit)
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 46));
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 150: text entry, holding the default name
		// The default name is deleted first so that the saved name is exactly "ZED", which the RMS
		// check below relies on.
		erase(7);
		type("ZED");
		leftSoftKey();
		key(Canvas.FIRE, 1);		// define 151
		erase(3);
		type("ZED");
		leftSoftKey();
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// done -> 41 (onMenuExit 46 saves RMS 22)
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 41));
		key(Canvas.DOWN, 4);
		key(Canvas.FIRE, 1);		// exit 10: into the team data
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 10));

		// Record 22 as checked here: byte 0 is 1 while a custom team exists, the name starts at 5,
		// the short name at 21 and the colour index is at 24.
		byte[] saved = DDFile.loadRMSFile(22);
		assertEquals(1, saved[0]);
		assertEquals("ZED", new String(saved, 5, 3));
		assertEquals("ZED", new String(saved, 21, 3));
		assertEquals(colour, saved[24]);

		toQuickPlayPicker();
		assertEquals("ZED", pickerName(1));
		Field f = XMLMenuSystem.class.getDeclaredField("CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX");
		f.setAccessible(true);
		// The editor's colour index (0-11) is mapped through this table to the shirt colour index
		// stored in the team data.
		byte shirt = ((byte[]) f.get(null))[colour];
		assertEquals(shirt, shirtColour(0, 1));	// what setupTeamsForMatch gives the team's players

		java.lang.reflect.Method rgb = XMLMenuSystem.class.getDeclaredMethod("teamDataGetInt", int.class);
		rgb.setAccessible(true);
		Field data = XMLMenuSystem.class.getDeclaredField("m_teamData");
		data.setAccessible(true);
		// Byte 0 of the team data times 4, plus 1, is the offset of a table of 4-byte kit colours:
		// with byte 0 = 3 the table starts at 13, and shirt 2 is read at 21.
		int palette = ((byte[]) data.get(null))[0] * 4 + 1;		// the team data's kit colour table (setupShirtColours)
		final int kit = (Integer) rgb.invoke(null, palette + shirt * 4) & 0xffffff;

		// Quick Play in its kit: the custom team at home (league 0, team 1), define 29 -> pre-match 65 -> exit 0
		key(Canvas.DOWN, 1);
		// The home team is stepped until it is index 1, the replaced team's slot.
		while (XMLMenuSystem.m_workArray[1] != 1)
			key(Canvas.RIGHT, 1);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 65));
		key(Canvas.FIRE, 1);
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 20000));
		assertEquals(kit, GameRender.m_kitColours[0][0]);
		assertEquals("ZED", XMLMenuSystem.m_teamNames[0].toString().trim());
		// quit the match: past the loading hint (define 41), pause, Quit (the last item), confirm 9, Yes
		assertTrue(atMenu(MainFrame.MASTERSTATE_INGAME, 15));
		key(Canvas.FIRE, 1);
		assertTrue(InGameMenuTest.pause());
		key(Canvas.UP, 1);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 9));
		key(Canvas.FIRE, 1);
		assertTrue(atMainMenu());
		toCustomTeam();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 43));
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);		// define 163: remove
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 10));
		// Removing the team clears the flag in byte 0 of record 22.
		assertEquals(0, DDFile.loadRMSFile(22)[0]);
		toQuickPlayPicker();
		assertEquals(original, pickerName(1));
	}

	@Test
	public void bAKitChangeAloneIsSavedOnDone() throws Exception
	{
		back();
		assertTrue(atMainMenu());
		toCustomTeam();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 42));
		key(Canvas.FIRE, 1);		// define 164
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 41));
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 159: home kit
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 47));
		// One RIGHT press below gives the next index, wrapping at 12: 11 becomes 0.
		final int colour = (XMLMenuSystem.m_workArray[1] + 1) % 12;
		key(Canvas.DOWN, 1);
		key(Canvas.RIGHT, 1);
		key(Canvas.DOWN, 4);
		key(Canvas.FIRE, 1);		// done -> 46
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 46));
		// Leaving menu 46 with back still runs its exit, so the kit is saved without the names'
		// done item.
		back();				// -> 41 (onMenuExit 46 saves RMS 22)
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 41));
		back();				// done: exit 10
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 10));
		assertEquals(colour, DDFile.loadRMSFile(22)[24]);
	}
}
