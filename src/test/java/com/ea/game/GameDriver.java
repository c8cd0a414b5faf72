package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.lanredex.flight.FlightUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;

import com.ea.sdk.SDKUtils;

/**
 * Runs the MIDlet as MicroEmulator's headless launcher does (no display needed) and drives it as a user would:
 * keys, soft keys and keypad sequences, waiting for the game to reach a state or a menu.
 */
public class GameDriver
{
	public interface Condition
	{
		boolean holds() throws Exception;
	}

	public static void start() throws Exception
	{
		// Using the system class loader means the game classes whose static fields the tests read
		// are the ones the MIDlet runs. The device is 180 x 320, which the tap coordinates assume.
		org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "180", "320", "com.ea.sdk.SDKMIDlet" });
		// The result is not checked; any later wait on the canvas fails instead.
		waitFor(new Condition() { public boolean holds() { return FlightUtils.canvas != null; } }, 10000);
	}

	/** Starts the MIDlet, lets MainFrame.init load the archive, text and tables, then stops its main loop. */
	public static void startAndStop() throws Exception
	{
		start();
		inState(MainFrame.MASTERSTATE_LANGUAGE, 20000);
		FlightUtils.midlet.mMustQuit = true;
		FlightUtils.midlet.mMainLoop.join(5000);
	}

	public static boolean waitFor(Condition c, long ms) throws Exception
	{
		long end = System.currentTimeMillis() + ms;
		while (!c.holds()) {
			// The deadline is only checked after the condition fails, so a condition that holds at
			// the deadline still counts. Polling is every 20 ms.
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(20);
		}
		return true;
	}

	public static boolean inState(final int state, long ms) throws Exception
	{
		return waitFor(new Condition() { public boolean holds() { return MainFrame.m_masterState == state; } }, ms);
	}

	/** Waits until menu {@code menu} of master state {@code state} is drawn (its item actions are located while drawing). */
	public static boolean atMenu(final int state, final int menu) throws Exception
	{
		final Field drawn = XMLMenuSystem.class.getDeclaredField("m_selectedActionDataPos");
		drawn.setAccessible(true);
		return waitFor(new Condition() { public boolean holds() throws Exception {
			return MainFrame.m_masterState == state && XMLMenuSystem.m_currMenu == menu && drawn.getInt(null) > 0; } }, 30000);
	}

	/** Waits for the main menu: menu 2, or 3 where it holds the More Games item. */
	public static boolean atMainMenu() throws Exception
	{
		// The first wait decides between 2 and 3; atMenu then waits for that menu to be drawn.
		return waitFor(new Condition() { public boolean holds() { return XMLMenuSystem.m_currMenu == 2 || XMLMenuSystem.m_currMenu == 3; } }, 30000)
			&& atMenu(MainFrame.MASTERSTATE_FRONTEND, XMLMenuSystem.m_currMenu);
	}

	/** Presses a raw key code (a MIDP key or game-action code) as the canvas receives it. */
	public static void press(int code) throws Exception
	{
		FlightUtils.canvas.keyPressed(code);
		// The 120 ms gaps let the main loop see the press and the release as separate events.
		Thread.sleep(120);
		FlightUtils.canvas.keyReleased(code);
		Thread.sleep(120);
	}

	/** Presses the key of a game action (Canvas.UP, Canvas.FIRE...) {@code times} times. */
	public static void key(int action, int times) throws Exception
	{
		for (int i = 0; i < times; i++)
			press(FlightUtils.canvas.getKeyCode(action));
	}

	public static void leftSoftKey() throws Exception
	{
		// Key code -6 is the left soft key, as -7 below is the right.
		press(-6);
	}

	public static void back() throws Exception
	{
		press(-7);		// right soft key
	}

	/** Types keypad keys, e.g. "*9902" for a cheat. */
	public static void type(String keys) throws Exception
	{
		// Each character is sent as its own code: the MIDP keypad codes KEY_NUM0-KEY_NUM9,
		// KEY_STAR and KEY_POUND equal '0'-'9', '*' and '#'.
		for (int i = 0; i < keys.length(); i++)
			press(keys.charAt(i));
	}

	/** From the start screen: sound prompt, then (on a first run) My Team, to the main menu. */
	public static boolean toMainMenu() throws Exception
	{
		if (!atMenu(MainFrame.MASTERSTATE_LANGUAGE, Menu02Attributes.M02MENU_M_SOUND))
			return false;
		key(Canvas.FIRE, 1);
		waitFor(new Condition() { public boolean holds() { return MainFrame.m_masterState == MainFrame.MASTERSTATE_FRONTEND && XMLMenuSystem.m_currMenu != 0; } }, 20000);
		// Menu 19 appears only on a first run, before a team is chosen.
		if (XMLMenuSystem.m_currMenu == 19) {
			key(Canvas.FIRE, 1);		// -> My Team 21
			atMenu(MainFrame.MASTERSTATE_FRONTEND, 21);
			key(Canvas.FIRE, 1);		// define 78
		}
		return atMainMenu();
	}

	/** Holds a key (a MIDP key code) for {@code ms}. */
	public static void hold(int code, long ms) throws Exception
	{
		FlightUtils.canvas.keyPressed(code);
		Thread.sleep(ms);
		FlightUtils.canvas.keyReleased(code);
		Thread.sleep(100);
	}

	public static int code(int action)
	{
		return FlightUtils.canvas.getKeyCode(action);
	}

	/** Touches the screen at x, y and lets go. */
	public static void tap(int x, int y) throws Exception
	{
		FlightUtils.canvas.pointerPressed(x, y);
		Thread.sleep(150);
		FlightUtils.canvas.pointerReleased(x, y);
		Thread.sleep(150);
	}

	public static boolean playing(int state, int subState)
	{
		return MainFrame.m_masterState == MainFrame.MASTERSTATE_INGAME && GameLogic.m_matchState == state && GameLogic.m_matchSubState == subState;
	}

	public static String coded(int row)
	{
		return XMLMenuSystem.m_s_codedTextArray[0][row].toString().trim();
	}

	/**
	 * Plays the started match to its end as a user in a hurry would: the *9902 cheat (3-0, clock to the period's end) in
	 * open play, then a pass now and then until the whistle (typing it again sets the clock back, and the half only ends
	 * with the ball in midfield and no pass on); fire for every kick-off, set piece and screen in between (none
	 * while a quick-play moment is offered), until the front end is back or a won cup is lifted (match state 19).
	 */
	public static boolean finishMatch(long ms) throws Exception
	{
		long end = System.currentTimeMillis() + ms;
		for (int n = 1; MainFrame.m_masterState != MainFrame.MASTERSTATE_FRONTEND
			&& !(MainFrame.m_masterState == MainFrame.MASTERSTATE_INGAME && GameLogic.m_matchState == 19); n++) {
			if (System.currentTimeMillis() > end)
				return false;
			if (MainFrame.m_masterState == MainFrame.MASTERSTATE_LOADFRONTEND)
				;		// a key now would land on the front end's first menu (the results) and skip it
			else if (MainFrame.m_masterState == MainFrame.MASTERSTATE_INGAME && GameLogic.m_quickPlayMomentAvailable)
				;		// fire would take the quick-play moment, whose quick pass can hang the match (README)
			else if (MainFrame.m_masterState != MainFrame.MASTERSTATE_INGAME || GameLogic.m_matchState != 2)
				key(Canvas.FIRE, 1);
			else if (GameLogic.m_matchTimer + 1 < GameLogic.MATCH_PERIOD_LENGTHS[GameLogic.m_matchPeriod])
				type("*9902");
			else if (n % 8 == 0)
				key(Canvas.FIRE, 1);
			Thread.sleep(200);
		}
		return true;
	}

	/** Ten high-score rows "R0".."R9": R0-R4 stored 10..6 (shown x 65536 / 10), the rest 0, so a new score makes the table. */
	public static byte[] lowTable()
	{
		byte[] t = new byte[200];
		for (int i = 0; i < 10; i++) {
			t[i * 20] = 'R';
			t[i * 20 + 1] = (byte) ('0' + i);
			// Each row is 20 bytes with its score at byte 17, so rows 0-4 get 10, 9, 8, 7 and 6
			// (row 2 gets 8) and rows 5-9 get 0.
			t[i * 20 + 17] = (byte) (i < 5 ? 10 - i : 0);
		}
		return t;
	}

	/**
	 * Starts the MIDlet with high-score record {@code record} holding lowTable() (saved before the front end reads the
	 * tables), goes to the main menu, checks that the empty record {@code other} was seeded from its default table
	 * {@code defaults}, and opens the minigames.
	 */
	public static void startWithLowTable(int record, int other, String defaults) throws Exception
	{
		start();
		assertTrue(inState(MainFrame.MASTERSTATE_LANGUAGE, 20000));
		// The record is saved once the language state is reached, which is before the front end
		// reads the tables.
		SDKUtils.saveRecord(record, lowTable());
		assertTrue(toMainMenu());
		byte[] seeded = DDFile.loadRMSFile(other);
		byte[] table = DDFile.loadFileBytes(defaults);
		// One table is 10 rows of 20 bytes, so only the first 200 bytes are compared.
		for (int i = 0; i < 200; i++)
			assertEquals(table[i], seeded[i]);
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);
	}

	/**
	 * On a high-score entry menu showing {@code score} at {@code row} (the rows below moved down): types "ADG", ends the
	 * entry and saves it (left soft key twice, back to minigames 14), reloads the tables as the next start does and
	 * opens table {@code table}, {@code down} rows down the minigames menu, where the row stands.
	 */
	public static void enterHighScore(int row, int score, int down, int table) throws Exception
	{
		assertEquals(score, XMLMenuSystem.m_workArray[row]);
		// The old row `row` now stands one below the new score.
		assertEquals("R" + row, coded(row + 1));
		type("234");			// A D G
		leftSoftKey();			// the entry's define (118, 185) ends it
		assertEquals("ADG", coded(row));
		leftSoftKey();			// saves the record, back to 14
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));
		Method load = XMLMenuSystem.class.getDeclaredMethod("loadHighScoreData");
		load.setAccessible(true);
		// The tables are reloaded from RMS, so the checks below see the saved record and not the
		// in-memory one.
		load.invoke(null);
		key(Canvas.DOWN, down);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, table));
		assertEquals("ADG", coded(row));
		assertEquals(score, XMLMenuSystem.m_workArray[row]);
		assertEquals("R" + row, coded(row + 1));
		// With ten rows, R9 has been pushed out and R8 is last.
		assertEquals("R8", coded(9));
	}
}
