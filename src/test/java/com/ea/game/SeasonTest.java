package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Season mode (menus 17-36, 62, 64 of /menu01.bin) driven by keys through XMLMenuSystem: a team is chosen, a match is
 * played (cut short with the *9902 cheat), the week's results, table, statistics and calendar move on, the season
 * comes back from its record through Continue; then *9915 (typed in a match: in the hub its '5' is fire) moves the
 * season to its last weeks, which are played to the end-of-season popup (38), menu 26 and the next season.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SeasonTest extends GameDriver
{
	@BeforeClass
	public static void startMIDlet() throws Exception
	{
		GameDriver.start();
	}

	static int[] season()
	{
		return XMLMenuSystem.m_seasonStorage;
	}

	/** Enters the front end from the start screen (My Team: first league, first team) and opens the game modes. */
	static void toGameModes() throws Exception
	{
		assertTrue(toMainMenu());
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
	}

	/** Plays the match the front end has started to its end (GameDriver.finishMatch); returns the results menu shown. */
	static int playMatch() throws Exception
	{
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 20000));
		assertTrue("match state " + GameLogic.m_matchState + "/" + GameLogic.m_matchSubState, finishMatch(240000));
		assertTrue("menu " + XMLMenuSystem.m_currMenu, waitFor(new Condition() { public boolean holds() { return XMLMenuSystem.m_currMenu >= 34 && XMLMenuSystem.m_currMenu <= 36; } }, 20000));
		// 34 has no items, so its keys go to onMenuAction; it is given a frame before they are
		// sent.
		Thread.sleep(500);		// 34 has no items (its keys go to onMenuAction): give it a frame
		return XMLMenuSystem.m_currMenu;
	}

	/** From the hub: next match (pre-match 64, define 133), played; its results lead back to the hub or the season's end. */
	static void playWeek() throws Exception
	{
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 64));
		key(Canvas.FIRE, 1);
		if (playMatch() == 36) {		// a European round: then the league match of the week
			key(Canvas.FIRE, 1);
			// Menu 33, when shown, takes one more FIRE before the league match.
			if (atMenu(MainFrame.MASTERSTATE_FRONTEND, XMLMenuSystem.m_currMenu) && XMLMenuSystem.m_currMenu == 33)
				key(Canvas.FIRE, 1);
			playWeek();
			return;
		}
		assertEquals(34, XMLMenuSystem.m_currMenu);
		key(Canvas.FIRE, 1);		// onMenuAction(34, -1): next week
	}

	static int myPoints()
	{
		// The team id is season[0] | season[1] << 8, e.g. team 2 of league 1 gives 258 before the
		// lookup. Each team has five ints from 25, and points come first.
		return season()[25 + 5 * XMLMenuSystem.seasonGetNewTeamIdFromSeasonLookUp(season()[0] | season()[1] << 8)];
	}

	/** Opens the hub's item {@code down} rows below the first, which shows {@code menu}. */
	static void visit(int down, int menu) throws Exception
	{
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		key(Canvas.DOWN, down);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, menu));
	}

	@Test
	public void aSeasonWeekIsPlayedSavedAndResumed() throws Exception
	{
		toGameModes();
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 61, no season saved
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 22));
		key(Canvas.RIGHT, 1);		// league 1 (a second division: promotion, no European cup)
		key(Canvas.DOWN, 1);
		key(Canvas.RIGHT, 2);		// its third team
		key(Canvas.FIRE, 1);		// define 28
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		// season[1] is the league, season[0] the team and season[201] the week.
		assertEquals(1, season()[1]);
		assertEquals(2, season()[0]);
		assertEquals(0, season()[201]);
		final int teams = season()[3];
		visit(6, 62);
		// The calendar's week text, kept to show later that the calendar moved on.
		final String week0 = XMLMenuSystem.m_s_codedTextArray[0][10].toString();
		back();

		playWeek();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		assertEquals(1, season()[201]);
		assertEquals(3, myPoints());
		int played = 0;
		for (int i = 0; i < teams; i++)
			played += season()[150 + i];
		// Each team's played count is at 150 + i; after one week they sum to the team count.
		assertEquals(teams, played);		// the other fixtures of the week were simulated
		visit(3, 29);		// table: My Team's row (colour 4) has the 3 points
		int row = 0;
		while (XMLMenuSystem.m_workArray[154 + row] != 4)
			row++;
		// Table rows are 6 ints apart from 11; the colour of row n is at 154 + n.
		assertEquals(3, XMLMenuSystem.m_workArray[11 + 6 * row]);
		back();
		visit(5, 27);		// statistics: highest score
		assertEquals(3, XMLMenuSystem.m_workArray[2]);
		back();
		visit(6, 62);		// calendar starts at the new week
		assertFalse(week0.equals(XMLMenuSystem.m_s_codedTextArray[0][10].toString()));
		back();

		// restart: the season comes back from its record (RMS 9) through Continue
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		// Cleared so that the values checked after Continue can only come from the RMS record.
		Arrays.fill(season(), 0);
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 61
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 17));
		key(Canvas.FIRE, 1);		// define 64
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		assertEquals(1, season()[201]);
		assertEquals(2, season()[0]);
		assertEquals(3, myPoints());
	}

	/** My Team's place in league table 29 (its row has colour 4), from 1. */
	static int tablePosition()
	{
		// If no row has colour 4, the scan runs past the table and throws.
		int row = 0;
		while (XMLMenuSystem.m_workArray[154 + row] != 4)
			row++;
		return row + 1;
	}

	@Test
	public void bTheSeasonEndsAndTheNextOneStarts() throws Exception
	{
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		final int teams = season()[3];
		key(Canvas.FIRE, 2);		// next match, play
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 20000));
		for (int i = 0; i < 60 && GameLogic.m_matchState != 2; i++)
			key(Canvas.FIRE, 1);		// to open play
		type("*9915");		// season to 3 weeks before its end (this match ends 0-0)
		assertEquals(teams - 4, season()[201]);
		assertEquals(34, playMatch());
		key(Canvas.FIRE, 1);
		playWeek();		// the last two weeks
		playWeek();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 38));		// end-of-season popup
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 26));
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 29));
		final int position = tablePosition();
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 26));
		key(Canvas.FIRE, 1);		// define 30: next season
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 24));
		assertEquals(1, season()[4]);
		assertEquals(0, season()[201]);
		assertEquals("position " + position, position <= 3 ? 0 : 1, season()[2]);		// the top three of division 2 go up
	}
}
