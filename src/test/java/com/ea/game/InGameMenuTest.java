package com.ea.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ca.lanredex.flight.FlightUtils;

/**
 * The in-game menus (/menu03.bin, src/main/data/menus/menu03.menu) in the running MIDlet: a Quick Play match loads
 * menu system 3, the pause button opens the pause menu MainFrame picks, and its items reach XMLMenuSystem.onExit(3, code);
 * team management (front-end menus 0 and 20 in a match), the set-piece options (26), the screens after full time
 * (10, 25) and, last, the main menu's Exit, which ends the MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InGameMenuTest extends GameDriver
{
	/**
	 * Which pause menu shows varies; the tests pick item positions by whether it is 2 or another.
	 */
	static final Condition PAUSE_MENU = new Condition() { public boolean holds() {
		int m = XMLMenuSystem.m_currMenu;
		return MainFrame.m_masterState == MainFrame.MASTERSTATE_PAUSED && (m == 2 || m == 4 || m == 6);
	} };

	/** System-3 menus seen while {@link #seen} is not null (sampled every 20 ms). */
	static volatile Set<Integer> seen;

	@BeforeClass
	public static void startMIDlet() throws Exception
	{
		start();
		assertTrue(toMainMenu());
		// The thread is a daemon so it does not keep the JVM alive. It reads `seen` once per pass,
		// so a set cleared between the check and the add is still non-null.
		Thread sampler = new Thread() { public void run() {
			for (;;) {
				Set<Integer> s = seen;
				// Only in-game (system 3) menus are recorded, because front-end menu numbers would
				// collide with them.
				if (s != null && XMLMenuSystem.m_menuSystemID == XMLMenuSystem.MENUFILEID_INGAME)
					s.add(XMLMenuSystem.m_currMenu);
				try { Thread.sleep(20); } catch (InterruptedException e) { return; }
			}
		} };
		sampler.setDaemon(true);
		sampler.start();
	}

	/** Taps the on-screen pause button (the left soft-key area) until the pause menu is up. */
	static boolean pause() throws Exception
	{
		// At most 100 taps, about 30 s, since taps before the match accepts a pause are ignored.
		for (int i = 0; i < 100 && !PAUSE_MENU.holds(); i++) {
			FlightUtils.canvas.pointerPressed(30, 308);
			Thread.sleep(100);
			FlightUtils.canvas.pointerReleased(30, 308);
			Thread.sleep(200);
		}
		return atMenu(MainFrame.MASTERSTATE_PAUSED, XMLMenuSystem.m_currMenu) && PAUSE_MENU.holds();
	}

	/** From the main menu: Quick Play with the offered teams, past the loading hint into play. */
	static void quickPlay() throws Exception
	{
		assertTrue(atMainMenu());
		select(1);
		key(Canvas.FIRE, 1);		// Quick Play
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 23));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 65));
		key(Canvas.UP, 1);
		key(Canvas.FIRE, 1);		// play: front-end exit 0 loads system 3
		intoPlay();
	}

	/** From the main menu: a new league season (second division, its third team), its first match. */
	static void seasonMatch() throws Exception
	{
		assertTrue(atMainMenu());
		select(0);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		select(1);
		key(Canvas.FIRE, 1);		// define 61
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 22));
		key(Canvas.RIGHT, 1);
		key(Canvas.DOWN, 1);
		key(Canvas.RIGHT, 2);
		key(Canvas.FIRE, 1);		// define 28: the season hub
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 64));
		key(Canvas.FIRE, 1);		// define 133: start
		intoPlay();
	}

	static void intoPlay() throws Exception
	{
		assertTrue(atMenu(MainFrame.MASTERSTATE_INGAME, 15));
		assertEquals(XMLMenuSystem.MENUFILEID_INGAME, XMLMenuSystem.m_menuSystemID);
		assertEquals(IStringConstants.TEXT_HINTSLIST_TOUCHSCREEN_THROUGHBALL, XMLMenuSystem.m_workArray[0]);
		key(Canvas.FIRE, 1);		// define 41: the hint gives way to the match
		assertTrue(waitFor(new Condition() { public boolean holds() { return XMLMenuSystem.m_currMenu == 36; } }, 5000));
	}

	static int selection() throws Exception
	{
		Field f = XMLMenuSystem.class.getDeclaredField("m_selection");
		f.setAccessible(true);
		return f.getInt(null);
	}

	/** Moves the selection of the current menu down (or up) to item {@code n}. */
	static void select(int n) throws Exception
	{
		// The loop is capped at 20 steps so that a selection that stops moving fails the assert
		// rather than looping forever.
		for (int i = 0; i < 20 && selection() != n; i++)
			key(selection() < n ? Canvas.DOWN : Canvas.UP, 1);
		assertEquals(n, selection());
	}

	/** In the line-up (front-end menu 0, rows from item 3): picks starter {@code off} of the XI and bench player {@code on}. */
	static void pickSubstitution(int off, int on) throws Exception
	{
		select(3 + off);
		key(Canvas.FIRE, 1);		// defines 5-15: first pick
		select(13);
		// Moving down from row 13 switches to the bench, which m_workArray[144] = 1 shows.
		key(Canvas.DOWN, 1);		// past the last row: the bench
		assertEquals(1, XMLMenuSystem.m_workArray[144]);
		select(3 + on);
		key(Canvas.FIRE, 1);
	}

	/** The outfield team-mate of the set-piece taker farthest from the ball. */
	static int farthestTeamMate(int team)
	{
		int best = -1, bestDist = -1;
		// Index 0 is never a candidate. Ties keep the first player found.
		for (int p = 1; p < 11; p++) {
			int d = DDMath.calcHorizontalDist(GameAI.m_ballStorage, GameAI.m_playerStorage[team][p]);
			if (p != GameLogic.m_setPieceTaker[9] && d > bestDist) {
				best = p;
				bestDist = d;
			}
		}
		return best;
	}

	@Test
	public void a_pauseMenuResumesAndQuitsThroughTheConfirm() throws Exception
	{
		quickPlay();

		// Resume: exit 0 -> resumePaused
		assertTrue("pause menu", pause());
		key(Canvas.FIRE, 1);
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 5000));
		assertTrue(XMLMenuSystem.m_gameInProgress);

		// Help in open play: exit 3 opens the front end's help index (menu 5) and its pages; Back (exit 4) returns to the match
		assertTrue(waitFor(new Condition() { public boolean holds() { return playing(2, GameLogic.m_matchSubState); } }, 20000));
		assertTrue("pause menu", pause());
		// Help is item 6 in pause menu 2 and item 5 otherwise.
		select(XMLMenuSystem.m_currMenu == 2 ? 6 : 5);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 5));
		key(Canvas.FIRE, 1);		// define 81: game modes, pages
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 8));
		assertEquals(IStringConstants.TEXT_GMODE_HELP_BODY_TRAINING, XMLMenuSystem.m_workArray[3]);
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 5));
		back();
		assertTrue(waitFor(PAUSE_MENU, 30000));
		assertTrue(XMLMenuSystem.m_gameInProgress);

		// Quit (the last item) -> confirm 9 -> Yes: exit 1 ends the match and reloads the front end
		assertTrue("pause menu again", pause());
		key(Canvas.UP, 1);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 9));
		tap(40, 310);		// the YES soft key (its body takes no tap)
		assertTrue(atMainMenu());
		assertFalse(XMLMenuSystem.m_gameInProgress);
		assertEquals(2, GameLogic.m_matchState);
	}

	@Test
	public void b_substitutionsFromThePauseMenuAndSetPieceOptions() throws Exception
	{
		seasonMatch();
		final int team = GameLogic.getPlayerTeam();
		assertTrue(waitFor(new Condition() { public boolean holds() { return playing(2, GameLogic.m_matchSubState); } }, 20000));

		// Team management (pause exit 2): the front end's line-up 0 in the match
		assertTrue("pause menu", pause());
		// Team management is item 2 in menu 2 and item 1 otherwise; menu 6 is not expected in a
		// season match.
		assertTrue("menu " + XMLMenuSystem.m_currMenu, XMLMenuSystem.m_currMenu != 6);
		select(XMLMenuSystem.m_currMenu == 2 ? 2 : 1);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 0));
		assertTrue(XMLMenuSystem.m_inGameFlag);

		// the keeper and an outfield player: text 343 (lineupCheckPlayerValid 6), back to the line-up
		select(3);
		key(Canvas.FIRE, 1);
		select(13);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 38));
		assertEquals(337, XMLMenuSystem.m_globalArray[206]);
		assertEquals(6, XMLMenuSystem.m_globalArray[207]);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 0));

		// three substitutions, each confirmed in menu 20 (define 79)
		for (int i = 0; i < 3; i++) {
			// Starters 10, 9 and 8 make way for bench players 0, 1 and 2; a player who comes on
			// gets line-up id 11 + i.
			pickSubstitution(10 - i, i);
			assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 20));
			assertEquals(11 + i, XMLMenuSystem.getSubOnLineupId(team, i));
			assertEquals(10 - i, XMLMenuSystem.getSubOffLineupId(team, i));
			assertTrue(coded(0).length() > 0 && coded(1).length() > 0);
			key(Canvas.FIRE, 1);
			assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 0));
			assertEquals(i + 1, XMLMenuSystem.m_subsRequestCount[team]);
		}
		// a fourth: text 341 (lineupCheckPlayerValid 4)
		pickSubstitution(7, 3);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 38));
		assertEquals(4, XMLMenuSystem.m_globalArray[207]);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 0));
		// The refused fourth substitution leaves the count at 3.
		assertEquals(3, XMLMenuSystem.m_subsRequestCount[team]);

		// Done (define 113): onExit(1, 2) reloads the match, paused; resume
		select(1);
		key(Canvas.FIRE, 1);
		assertTrue(inState(MainFrame.MASTERSTATE_LOADGAME, 5000));
		assertTrue(waitFor(PAUSE_MENU, 30000));
		assertTrue(XMLMenuSystem.m_gameInProgress);
		key(Canvas.FIRE, 1);
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 5000));

		// *9907 gives the user's side a free kick where the ball is, whoever has it (the other side can keep the ball
		// for minutes); the substitutions are made at it (notice 22), then the free kick waits: the options button
		// opens the set-piece options 26
		seen = new HashSet<Integer>();
		long end = System.currentTimeMillis() + 120000;
		while (MainFrame.m_masterState != MainFrame.MASTERSTATE_INGAME_MENU) {
			assertTrue("match state " + GameLogic.m_matchState + "/" + GameLogic.m_matchSubState, System.currentTimeMillis() < end);
			if (playing(2, GameLogic.m_matchSubState))
				type("*9907");
			else if (GameLogic.m_matchState == 9 && GameLogic.m_possession == team) {
				// no options while a short pass is aimed: aim at the farthest team-mate, as touching him does
				if (playing(9, 26) && GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget()))
					GameLogic.setPieceSetTarget(farthestTeamMate(team));
				// a tap on the options button (RSK is blocked in play), bottom middle
				tap(90, 288);
			}
			else if (playing(8, 13)) {		// a penalty (the foul was in the box), as ShootoutTest takes or saves it
				hold(code(Canvas.LEFT), 300);
				press('0');
			}
			else if (playing(8, 14))
				hold('0', 700);
			else if (MainFrame.m_masterState == MainFrame.MASTERSTATE_INGAME && GameLogic.m_matchState != 2 && GameLogic.m_matchState != 9
					&& !GameLogic.m_quickPlayMomentAvailable) {
				key(Canvas.FIRE, 1);		// another stoppage (a corner, a kick-off) waits for the user (no quick-play moment: README)
				// no next press within 5 frames: two make a double tap, which takes no goal kick or throw-in
				final int frame = GameLogic.m_updateFrameCounter;
				waitFor(new Condition() { public boolean holds() { return GameLogic.m_updateFrameCounter > frame + 5; } }, 2000);
			}
			else
				Thread.sleep(100);
		}
		// Notice 22, caught by the sampler, shows the substitutions were made at the stoppage.
		assertTrue(seen.contains(22));
		assertEquals(3, XMLMenuSystem.m_subsCompletedCount[team]);
		seen = null;
		assertTrue(atMenu(MainFrame.MASTERSTATE_INGAME_MENU, 26));
		final int taker = GameAI.m_setPieceTakers[1];
		final int[] w = XMLMenuSystem.m_workArray;
		select(0);
		key(Canvas.RIGHT, 1);		// define 8: mode
		// The define copies the mode into w[0]; waiting for that keeps the next assert from
		// reading stale text.
		waitFor(new Condition() { public boolean holds() { return w[0] == GameLogic.m_setPieceMode; } }, 3000);		// the define has run
		// The mode's label text is 1023 for mode 1 and 1027 otherwise.
		assertEquals(GameLogic.m_setPieceMode == 1 ? 1023 : 1027, w[3]);
		select(1);
		key(Canvas.RIGHT, 1);		// define 10: trajectory
		Thread.sleep(500);
		assertEquals(w[1], GameLogic.m_trajectoryType);
		select(2);
		key(Canvas.RIGHT, 1);		// define 9: taker
		Thread.sleep(500);
		// The taker committed on OK is expected to be the shown index plus one, and to differ from
		// the one before.
		final int next = w[2] + 1;
		assertTrue(next != taker);
		select(3);
		key(Canvas.FIRE, 1);		// OK: exit 0, onMenuExit(3, 26) commits the taker
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 5000));
		assertEquals(next, GameAI.m_setPieceTakers[1]);
	}

	@Test
	public void c_afterFullTimeStatisticsAndRatings() throws Exception
	{
		// league season: stats 10, then the ratings 25 (GameLogic.updateMatchStateManOfTheMatch), then the front end
		seen = new HashSet<Integer>();
		assertTrue("match state " + GameLogic.m_matchState, finishMatch(60000));
		Set<Integer> menus = seen;
		seen = null;
		assertTrue(menus.toString(), menus.contains(10) && menus.contains(25));
		assertTrue("menu " + XMLMenuSystem.m_currMenu, waitFor(new Condition() { public boolean holds() { return XMLMenuSystem.m_currMenu == 34; } }, 20000));
		Thread.sleep(500);		// the week's results (no items): give it a frame
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		back();
	}

	@Test
	public void d_exitFromTheMainMenuSavesTheSettingsAndEndsTheMIDlet() throws Exception
	{
		assertTrue(atMainMenu());
		// Flipping bit 0 of a setting makes the array differ from the last save, so a match
		// afterwards shows a fresh save.
		XMLMenuSystem.m_globalArray[3] ^= 1;		// a setting changed since the last save
		select(XMLMenuSystem.m_currMenu == 3 ? 7 : 6);
		key(Canvas.FIRE, 1);		// Exit: front-end exit 1
		assertTrue(waitFor(new Condition() { public boolean holds() { return !FlightUtils.midlet.mMainLoop.isAlive(); } }, 5000));
		assertTrue(FlightUtils.midlet.mMustQuit);
		int[] saved = new int[0x100];
		// Record 2 is read back in full (0x100 ints) and must equal the settings array.
		assertEquals(0, XMLMenuSystem.readRMSData(saved, 0x100, 2, true));
		assertArrayEquals(XMLMenuSystem.m_globalArray, saved);
	}
}
