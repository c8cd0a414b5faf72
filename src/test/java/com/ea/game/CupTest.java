package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * My Cup (menus 51-54, 35, 64 of /menu01.bin): name entry (define 99), 8 teams auto-filled on menu 51 and the cup set
 * up (hub 53, saved), its first round played and its results shown, the tree opened, and the cup back from RMS 5.
 */
public class CupTest extends GameDriver
{
	@BeforeClass
	public static void startMIDlet() throws Exception
	{
		GameDriver.start();
	}

	@Test
	public void aCupIsSetUpPlayedAndResumed() throws Exception
	{
		SeasonTest.toGameModes();
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);		// define 63: no cup saved
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 52));
		leftSoftKey();		// define 99: text entry on
		assertTrue(DDTextEntry.isTextInputActive());
		leftSoftKey();		// and off
		key(Canvas.DOWN, 1);		// cup size: 8 teams
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 51));
		assertEquals(8, XMLMenuSystem.m_cupStorage[4]);
		leftSoftKey();		// auto-fill
		leftSoftKey();		// start: cupSetup
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		assertEquals(1, XMLMenuSystem.m_cupStorage[25]);
		assertEquals(8, XMLMenuSystem.m_cupStorage[30]);
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);		// tree
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 54));
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		key(Canvas.FIRE, 1);		// next match
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 64));
		key(Canvas.FIRE, 1);
		assertEquals(35, SeasonTest.playMatch());
		assertEquals(4, XMLMenuSystem.m_cupStorage[30]);		// four teams left
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		XMLMenuSystem.m_cupStorage[30] = 0;
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);		// define 63: a cup is saved
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 17));
		key(Canvas.FIRE, 1);		// define 64
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		assertEquals(4, XMLMenuSystem.m_cupStorage[30]);
	}
}
