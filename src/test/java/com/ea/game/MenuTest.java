package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.lanredex.flight.FlightUtils;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The compiled menus (src/main/data/menus, tools/make_menus.py) driven through XMLMenuSystem in the running MIDlet:
 * the start screen's sound choice, then the front end's menus reached by their items.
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

	static boolean atMenu(final int state, final int menu) throws Exception
	{
		return waitFor(new Condition() { public boolean holds() {
			return MainFrame.m_masterState == state && XMLMenuSystem.m_currMenu == menu; } }, 30000);
	}

	static void key(int code) throws Exception
	{
		FlightUtils.canvas.keyPressed(code);
		Thread.sleep(150);
		FlightUtils.canvas.keyReleased(code);
		Thread.sleep(150);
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
		assertEquals(0, XMLMenuSystem.m_workArray[0]);
		key(FlightUtils.canvas.getKeyCode(Canvas.RIGHT));		// on -> off
		assertEquals(1, XMLMenuSystem.m_workArray[0]);
		key(FlightUtils.canvas.getKeyCode(Canvas.FIRE));		// define 7 -> onExit(2, g[0])
		assertTrue(waitFor(new Condition() { public boolean holds() { return MainFrame.m_masterState != MainFrame.MASTERSTATE_LANGUAGE; } }, 3000));
		assertEquals(1, XMLMenuSystem.m_soundOption);
		assertTrue(!MainFrame.soundIsEnabled());
	}
}
