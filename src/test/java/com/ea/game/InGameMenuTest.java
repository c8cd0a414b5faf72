package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import ca.lanredex.flight.FlightUtils;

/**
 * The in-game menus (/menu03.bin, src/main/data/menus/menu03.menu) in the running MIDlet: a Quick Play match loads
 * menu system 3, the pause button opens the pause menu MainFrame picks, and its items reach XMLMenuSystem.onExit(3, code).
 */
public class InGameMenuTest extends GameDriver
{
	static final Condition PAUSE_MENU = new Condition() { public boolean holds() {
		int m = XMLMenuSystem.m_currMenu;
		return MainFrame.m_masterState == MainFrame.MASTERSTATE_PAUSED && (m == 2 || m == 4 || m == 6);
	} };

	/** Taps the on-screen pause button (the left soft-key area) until the pause menu is up. */
	static boolean pause() throws Exception
	{
		for (int i = 0; i < 100 && !PAUSE_MENU.holds(); i++) {
			FlightUtils.canvas.pointerPressed(30, 308);
			Thread.sleep(100);
			FlightUtils.canvas.pointerReleased(30, 308);
			Thread.sleep(200);
		}
		return atMenu(MainFrame.MASTERSTATE_PAUSED, XMLMenuSystem.m_currMenu) && PAUSE_MENU.holds();
	}

	@Test
	public void pauseMenuResumesAndQuitsThroughTheConfirm() throws Exception
	{
		start();
		assertTrue(toMainMenu());
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// Quick Play
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 23));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 65));
		key(Canvas.UP, 1);
		key(Canvas.FIRE, 1);		// play: front-end exit 0 loads system 3
		assertTrue(atMenu(MainFrame.MASTERSTATE_INGAME, 15));
		assertEquals(XMLMenuSystem.MENUFILEID_INGAME, XMLMenuSystem.m_menuSystemID);
		assertEquals(IStringConstants.TEXT_HINTSLIST_TOUCHSCREEN_THROUGHBALL, XMLMenuSystem.m_workArray[0]);
		key(Canvas.FIRE, 1);		// define 41: the hint gives way to the match
		assertTrue(waitFor(new Condition() { public boolean holds() { return XMLMenuSystem.m_currMenu == 36; } }, 5000));

		// Resume: exit 0 -> resumePaused
		assertTrue("pause menu", pause());
		key(Canvas.FIRE, 1);
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 5000));
		assertTrue(XMLMenuSystem.m_gameInProgress);

		// Quit (the last item) -> confirm 9 -> Yes: exit 1 ends the match and reloads the front end
		assertTrue("pause menu again", pause());
		key(Canvas.UP, 1);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 9));
		key(Canvas.FIRE, 1);
		assertTrue(atMainMenu());
		assertFalse(XMLMenuSystem.m_gameInProgress);
		assertEquals(2, GameLogic.m_matchState);
	}
}
