package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.lanredex.flight.FlightUtils;

import java.lang.reflect.Field;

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
public class MenuTest
{
	interface Condition
	{
		boolean holds() throws Exception;
	}

	static boolean waitFor(Condition c, long ms) throws Exception
	{
		long end = System.currentTimeMillis() + ms;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(20);
		}
		return true;
	}

	/** Waits until menu {@code menu} of master state {@code state} is drawn (its item actions are located while drawing). */
	static boolean atMenu(final int state, final int menu) throws Exception
	{
		final Field drawn = XMLMenuSystem.class.getDeclaredField("m_selectedActionDataPos");
		drawn.setAccessible(true);
		return waitFor(new Condition() { public boolean holds() throws Exception {
			return MainFrame.m_masterState == state && XMLMenuSystem.m_currMenu == menu && drawn.getInt(null) > 0; } }, 30000);
	}

	static void key(int action, int times) throws Exception
	{
		int code = FlightUtils.canvas.getKeyCode(action);
		for (int i = 0; i < times; i++) {
			FlightUtils.canvas.keyPressed(code);
			Thread.sleep(120);
			FlightUtils.canvas.keyReleased(code);
			Thread.sleep(120);
		}
	}

	static void back() throws Exception
	{
		FlightUtils.canvas.keyPressed(-7);		// right soft key
		Thread.sleep(120);
		FlightUtils.canvas.keyReleased(-7);
		Thread.sleep(120);
	}

	static boolean atMainMenu() throws Exception
	{
		return atMenu(MainFrame.MASTERSTATE_FRONTEND, XMLMenuSystem.m_currMenu == 3 ? 3 : 2);
	}

	@BeforeClass
	public static void startMIDlet() throws Exception
	{
		org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "180", "320", "com.ea.sdk.SDKMIDlet" });
		waitFor(new Condition() { public boolean holds() { return FlightUtils.canvas != null; } }, 10000);
	}

	@Test
	public void a_soundChoiceLeavesTheStartScreen() throws Exception
	{
		assertTrue(atMenu(MainFrame.MASTERSTATE_LANGUAGE, Menu02Attributes.M02MENU_M_SOUND));
		int off = 1 - XMLMenuSystem.m_workArray[0];
		key(Canvas.RIGHT, 1);
		assertEquals(off, XMLMenuSystem.m_workArray[0]);
		key(Canvas.FIRE, 1);		// define 7 -> onExit(2, g[0])
		assertTrue(waitFor(new Condition() { public boolean holds() { return MainFrame.m_masterState != MainFrame.MASTERSTATE_LANGUAGE; } }, 3000));
		assertEquals(off, XMLMenuSystem.m_soundOption);
		assertEquals(off == 0, MainFrame.soundIsEnabled());
	}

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
		assertEquals(1, XMLMenuSystem.m_globalArray[205]);
		assertEquals(2, XMLMenuSystem.m_globalArray[242]);
		assertEquals(1, XMLMenuSystem.m_globalArray[241]);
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
		assertEquals(1, XMLMenuSystem.m_workArray[2]);
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 6));
		back();
	}

	@Test
	public void d_quickPlayStartsAMatchWithTheChosenLength() throws Exception
	{
		assertTrue(atMainMenu());
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 2 + link 23
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 23));
		assertEquals(1, XMLMenuSystem.m_globalArray[194]);
		key(Canvas.FIRE, 1);		// define 29
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 65));
		final int length = (XMLMenuSystem.m_globalArray[3] + 1) % 3;
		key(Canvas.DOWN, 1);		// from the kit to the match length
		key(Canvas.RIGHT, 1);
		key(Canvas.UP, 2);
		key(Canvas.FIRE, 1);		// exit 0
		assertTrue(waitFor(new Condition() { public boolean holds() { return MainFrame.m_masterState == MainFrame.MASTERSTATE_LOADGAME; } }, 3000));
		assertEquals(length, XMLMenuSystem.m_globalArray[3]);
	}
}
