package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * My Cup (menus 51-54, 32, 35, 64 of /menu01.bin): the cup named with letter keys and the on-screen keyboard (define 99),
 * 8 teams auto-filled on menu 51 and the cup set up (hub 53, saved), its three rounds (named on pre-match 64) played to
 * the champion with the tree (54) and round results (35) in between, the cup back from RMS 5 through Continue after the
 * first round, and the final won (trophy lift, match state 19, left with a tap and fire).
 */
public class CupTest extends GameDriver
{
	/**
	 * One MIDlet serves the whole class; the test resumes from the state it reaches.
	 */
	@BeforeClass
	public static void startMIDlet() throws Exception
	{
		GameDriver.start();
	}

	/** Taps key {@code c} ('A'-'Z', or '$' = delete) of the on-screen keyboard (4 x 7 grid "A..Z $"). */
	static void tapKey(char c) throws Exception
	{
		// Both methods are private, so they are reached by reflection.
		Method col = XMLMenuSystem.class.getDeclaredMethod("touchGetTextEntryButtonColX", int.class);
		Method row = XMLMenuSystem.class.getDeclaredMethod("touchGetTextEntryButtonRowY", int.class);
		col.setAccessible(true);
		row.setAccessible(true);
		// A character not in the string gives -1, which is passed on as column -1 and row 1.
		int i = "ABCDEFGHIJKLMNOPQRSTUVWXYZ $".indexOf(c);
		// Column i % 4, row i / 4 + 1: 'P' (15) is column 3, row 4; '$' (27) is column 3, row 7.
		tap((Integer) col.invoke(null, i % 4) + 4, (Integer) row.invoke(null, i / 4 + 1) + 4);
	}

	/** From the hub: next match (pre-match 64, which names the round), played (GameDriver.finishMatch); returns the round results menu shown. */
	static int playRound(String round) throws Exception
	{
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 64));
		assertEquals(round, coded(17));
		key(Canvas.FIRE, 1);
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 20000));
		assertTrue("master state " + MainFrame.m_masterState + ", match state " + GameLogic.m_matchState + "/" + GameLogic.m_matchSubState
			+ ", period " + GameLogic.m_matchPeriod + ", menu " + XMLMenuSystem.m_currMenu, finishMatch(240000));
		// The results menu may take up to 20 s to come up after the match.
		assertTrue("menu " + XMLMenuSystem.m_currMenu, waitFor(new Condition() { public boolean holds() { return XMLMenuSystem.m_currMenu == 35; } }, 20000));
		Thread.sleep(500);		// let the results menu settle before its key
		return XMLMenuSystem.m_currMenu;
	}

	/** Opens the tree (54) from the hub and goes back; returns the round the tree shows. */
	static int tree() throws Exception
	{
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 54));
		Thread.sleep(300);
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		// The tree's round: 0 before the first match, then 1 and 2 after each round.
		return XMLMenuSystem.m_cupStorage[26];
	}

	@Test
	public void aCupIsNamedPlayedToItsChampionAndResumed() throws Exception
	{
		SeasonTest.toGameModes();
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);		// define 63: no cup saved
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 52));
		leftSoftKey();		// define 99: text entry on
		assertTrue(DDTextEntry.isTextInputActive());
		// Twelve deletes; a default name longer than 12 characters would keep its start.
		for (int i = 0; i < 12; i++)
			tapKey('$');		// clear the default name
		press('T');		// letter keys (MainFrame.appLetterPressed)
		// Lower-case 'o', 'u' and 'p' are typed, yet the name reads "TOP CUP".
		press('o');
		tapKey('P');		// on-screen keyboard
		tapKey(' ');
		tapKey('C');
		press('u');
		press('p');
		leftSoftKey();		// and off
		assertEquals("TOP CUP", coded(0));
		key(Canvas.DOWN, 1);		// cup size: 8 teams
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 51));
		assertEquals(8, XMLMenuSystem.m_cupStorage[4]);
		leftSoftKey();		// auto-fill
		leftSoftKey();		// start: cupSetup
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		assertEquals("TOP CUP", XMLMenuSystem.m_s_codedTextArray[1][7].toString().trim());
		// Teams left halve each round: 8, 4, 2.
		assertEquals(8, XMLMenuSystem.m_cupStorage[30]);
		assertEquals(0, tree());

		assertEquals(35, playRound("Quarter-final"));
		assertEquals(4, XMLMenuSystem.m_cupStorage[30]);		// four teams left
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		assertEquals(1, tree());

		// the cup comes back from its record (RMS 5) through Continue
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		// Zeroed so that the 4 checked after Continue can only come from record 5.
		XMLMenuSystem.m_cupStorage[30] = 0;
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);		// define 63: a cup is saved
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 17));
		key(Canvas.FIRE, 1);		// define 64
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		assertEquals(4, XMLMenuSystem.m_cupStorage[30]);

		assertEquals(35, playRound("Semi-final"));
		assertEquals(2, XMLMenuSystem.m_cupStorage[30]);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		assertEquals(2, tree());

		// the final: My Team wins and lifts the cup (match state 19); a tap on the lifted cup (MainFrame.appPointerPressed:
		// fire), then fire, end the scene; then the cup's end (32)
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 53));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 64));
		assertEquals("Final", coded(17));
		key(Canvas.FIRE, 1);
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 20000));
		assertTrue("match state " + GameLogic.m_matchState + "/" + GameLogic.m_matchSubState + ", period " + GameLogic.m_matchPeriod, finishMatch(240000));
		assertEquals("the cup is lifted", 19, GameLogic.m_matchState);
		assertTrue(waitFor(new Condition() { public boolean holds() { return GameLogic.m_europeanCupTrophyLifted; } }, 10000));
		// A tap on the lifted cup, handled as fire.
		tap(90, 160);
		key(Canvas.FIRE, 1);
		assertTrue(waitFor(new Condition() { public boolean holds() { return MainFrame.m_masterState != MainFrame.MASTERSTATE_INGAME; } }, 5000));
		final StringBuilder seen = new StringBuilder();
		// Up to ten fires, each followed by a 2 s wait for menu 32, so about 20 s at most.
		for (int i = 0; i < 10 && !waitFor(new Condition() { public boolean holds() {
			// Each menu is recorded once per run of the same menu, for the failure message.
			if (!seen.toString().endsWith(" " + XMLMenuSystem.m_currMenu))
				seen.append(" " + XMLMenuSystem.m_currMenu);
			return XMLMenuSystem.m_currMenu == 32; } }, 2000); i++)
			key(Canvas.FIRE, 1);		// the results (36) and what follows, to the cup's end
		assertTrue("menus" + seen, atMenu(MainFrame.MASTERSTATE_FRONTEND, 32));
	}
}
