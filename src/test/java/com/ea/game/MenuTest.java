/*
 * Drives the running MIDlet's menus with simulated key presses, checking which menu each press
 * reaches and what XMLMenuSystem stores. The tests share one MIDlet started once, and
 * name-ascending order makes each begin on the screen the previous one left: the sound screen,
 * then the My Team choice, then the main menu. From the main menu, settings, help, More Games and
 * options are opened and closed again, and quick play ends the run with a match loading.
 */
package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The compiled menus (src/main/data/menus, tools/make_menus.py) driven by keys through XMLMenuSystem in the running
 * MIDlet: the start screen's sound choice, then front-end menus reached by their items' defines, links and exit codes.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends GameDriver
{
	@BeforeClass
	public static void startMIDlet() throws Exception
	{
		GameDriver.start();
	}

	@Test
	public void a_soundChoiceLeavesTheStartScreen() throws Exception
	{
		assertTrue(atMenu(MainFrame.MASTERSTATE_LANGUAGE, Menu02Attributes.M02MENU_M_SOUND));
		// Right toggles the sound choice between 0 and 1, so the expected value is the other one:
		// 0 becomes 1, and 1 becomes 0.
		int off = 1 - XMLMenuSystem.m_workArray[0];
		key(Canvas.RIGHT, 1);
		assertEquals(off, XMLMenuSystem.m_workArray[0]);
		key(Canvas.FIRE, 1);		// define 7 -> onExit(2, g[0])
		assertTrue(waitFor(new Condition() { public boolean holds() { return MainFrame.m_masterState != MainFrame.MASTERSTATE_LANGUAGE; } }, 3000));
		assertEquals(off, XMLMenuSystem.m_soundOption);
		// A stored option of 0 is the one that leaves sound enabled.
		assertEquals(off == 0, MainFrame.soundIsEnabled());
	}

	/**
	 * Sorts before b_settings, whose My Team check relies on the league and team chosen here.
	 */
	@Test
	public void b_firstRunSetsMyTeamThenShowsTheMainMenu() throws Exception
	{
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 19));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 21));
		key(Canvas.RIGHT, 2);		// third league
		key(Canvas.DOWN, 1);
		key(Canvas.RIGHT, 1);		// its second team
		key(Canvas.FIRE, 1);		// define 78
		assertTrue(atMainMenu());
		// Global 242 holds the league index (2 after two right presses) and 241 the team index (1
		// after one right press).
		assertEquals(1, XMLMenuSystem.m_globalArray[205]);
		assertEquals(2, XMLMenuSystem.m_globalArray[242]);
		assertEquals(1, XMLMenuSystem.m_globalArray[241]);
	}

	@Test
	public void b_settingsOpenMyTeamOnItAndItsRecord() throws Exception
	{
		// Seeded before the menu opens, so the third value the My Team menu puts in the work array
		// can be checked against it.
		XMLMenuSystem.m_myTeamStatsStorage[2][6] = 7;		// played, of the third league's second team
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);		// Settings
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 10));
		key(Canvas.FIRE, 1);		// My Team
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 21));
		assertEquals(2, XMLMenuSystem.m_workArray[0]);
		assertEquals(1, XMLMenuSystem.m_workArray[1]);
		assertEquals(7, XMLMenuSystem.m_workArray[2]);
		// Two backs return to the main menu, where the next test starts.
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 10));
		back();
	}

	@Test
	public void c_helpPagesTurn() throws Exception
	{
		key(Canvas.DOWN, 4);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 6));
		key(Canvas.FIRE, 1);		// define 81: game modes, pages
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 8));
		assertEquals(IStringConstants.TEXT_GAMEMODES, XMLMenuSystem.m_workArray[0]);
		assertEquals(IStringConstants.TEXT_GMODE_HELP_BODY_TRAINING, XMLMenuSystem.m_workArray[3]);
		key(Canvas.RIGHT, 1);
		// The work array's third entry is the page index, 1 after a single right press from the
		// first page.
		assertEquals(1, XMLMenuSystem.m_workArray[2]);
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 6));
		back();
	}

	@Test
	public void d_moreGamesOpensFromTheMainMenuAndBackReturns() throws Exception
	{
		assertTrue(atMainMenu());
		// Menu 3 is the main menu with the More Games item; the six down presses below depend on
		// that layout.
		assertEquals("More Games is offered", 3, XMLMenuSystem.m_currMenu);
		key(Canvas.DOWN, 6);
		key(Canvas.FIRE, 1);		// define 138
		assertTrue(inState(MainFrame.MASTERSTATE_MOREGAMES, 3000));
		assertTrue(MainFrame.m_mgInstance.isActive());
		back();
		assertTrue(atMainMenu());
	}

	@Test
	public void d_optionsAreSavedForTheNextStart() throws Exception
	{
		assertTrue(atMainMenu());
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);		// Settings
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 10));
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// Options
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 11));
		// Right steps the replays option through three values and wraps, so from 2 it goes to 0.
		final int replays = (XMLMenuSystem.m_globalArray[10] + 1) % 3;
		key(Canvas.DOWN, 4);
		key(Canvas.RIGHT, 1);
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);		// Done: exit 5 writes RMS 2
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 10));
		int[] saved = new int[256];		// what onCreate(1) reads on the next start
		// The value is read back from storage rather than from the live global array, so the check
		// shows it was written.
		XMLMenuSystem.readRMSData(saved, 0x100, 2, true);
		assertEquals(replays, saved[10]);
		back();
	}

	@Test
	public void e_quickPlayStartsAMatchWithTheChosenLength() throws Exception
	{
		assertTrue(atMainMenu());
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 2 + link 23
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 23));
		assertEquals(1, XMLMenuSystem.m_globalArray[194]);
		key(Canvas.FIRE, 1);		// define 29
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 65));
		// The length option cycles the same way as replays: from 2, one right press gives 0.
		final int length = (XMLMenuSystem.m_globalArray[3] + 1) % 3;
		key(Canvas.DOWN, 1);		// from the kit to the match length
		key(Canvas.RIGHT, 1);
		key(Canvas.UP, 2);
		key(Canvas.FIRE, 1);		// exit 0
		// As the last test by name, it leaves the MIDlet loading the match.
		assertTrue(waitFor(new Condition() { public boolean holds() { return MainFrame.m_masterState == MainFrame.MASTERSTATE_LOADGAME; } }, 3000));
		assertEquals(length, XMLMenuSystem.m_globalArray[3]);
	}
}
