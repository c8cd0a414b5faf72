package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.lanredex.flight.FlightUtils;

import java.lang.reflect.Method;
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Be A Pro career (menu01-bap.menu) through the running MIDlet: a pro is created with a typed name and a position,
 * signs for an offered club, reads the newspaper, plays his first match (rating, newspaper, results), spends the
 * points it earned on an attribute, and his career comes back from the record store after a restart; then a transfer
 * declined on the confirm page and the offers keeps the next match's points.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BeAProTest extends GameDriver
{
	/**
	 * From the title screen: fire to main menu 13, then the third entry.
	 */
	static void enterBeAPro() throws Exception
	{
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);		// define 62 -> gotoLeagueMode
	}

	/** From the hub: next match (59, or 60/61 with Europe / internationals), then pre-match 64. */
	static void toPreMatch() throws Exception
	{
		key(Canvas.FIRE, 1);
		// The next-match menu depends on the fixture, so any of 59 to 61 is accepted within 3 s.
		assertTrue(waitFor(new Condition() { public boolean holds() { int m = XMLMenuSystem.m_currMenu; return m >= 59 && m <= 61; } }, 3000));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 64));
	}

	/** Starts the match from pre-match 64 (define 133) and plays it to its end; returns the pro's rating shown on the way. */
	static String playMatch() throws Exception
	{
		key(Canvas.FIRE, 1);
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 20000));
		// the match, to its end (GameDriver.finishMatch's keys); on the way the pro's rating (system 3 menu 31, owner-draw 3)
		String rating = null;
		// Two minutes for the whole match; on timeout the message shows the match state and
		// sub-state.
		long end = System.currentTimeMillis() + 120000;
		for (int n = 1; MainFrame.m_masterState != MainFrame.MASTERSTATE_FRONTEND; n++) {
			assertTrue("match state " + GameLogic.m_matchState + "/" + GameLogic.m_matchSubState, System.currentTimeMillis() < end);
			// keys only while the match runs (as GameDriver.finishMatch, plus the rating): a fire sent while the front end
			// loads lands on the newspaper as soon as it is up and skips it; after the match, fire is let go at once
			if (MainFrame.m_masterState == MainFrame.MASTERSTATE_INGAME) {
				// Only the first showing of the rating is kept, so later menus cannot overwrite
				// it.
				if (XMLMenuSystem.m_menuSystemID == 3 && XMLMenuSystem.m_currMenu == 31 && rating == null)
					rating = XMLMenuSystem.m_s_codedTextArray[1][0].toString().trim();
				if (GameLogic.m_matchState == 7) {
					FlightUtils.canvas.keyPressed(code(Canvas.FIRE));
					FlightUtils.canvas.keyReleased(code(Canvas.FIRE));
				} else if (GameLogic.m_matchState != 2 && !GameLogic.m_quickPlayMomentAvailable)
					key(Canvas.FIRE, 1);
				else if (GameLogic.m_matchTimer + 1 < GameLogic.MATCH_PERIOD_LENGTHS[GameLogic.m_matchPeriod])
					type("*9902");
				else if (n % 8 == 0 && !GameLogic.m_quickPlayMomentAvailable)
					key(Canvas.FIRE, 1);
			}
			// At 200 ms a pass, the 120 s limit allows about 600 passes.
			Thread.sleep(200);
		}
		return rating;
	}

	@Test
	public void aCreatedProPlaysEarnsPointsAndHisCareerIsReloaded() throws Exception
	{
		start();
		assertTrue(toMainMenu());
		enterBeAPro();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 40));
		key(Canvas.FIRE, 1);		// define 99: text entry
		type("ANA");
		leftSoftKey();			// confirm the name; selection moves to the position
		key(Canvas.RIGHT, 2);		// define 103: position picker (w3 <-> g[15])
		final int position = XMLMenuSystem.m_workArray[3];
		key(Canvas.DOWN, 5);
		key(Canvas.FIRE, 1);		// Done -> offers 50 (onMenuExit 40 commits the pro)
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 50));
		final int[] g = XMLMenuSystem.m_globalArray;
		// The name is packed as character codes in the top three bytes: "ANA" is 0x414E4100.
		assertEquals(('A' << 24) | ('N' << 16) | ('A' << 8), g[18]);
		assertEquals(position, g[15]);
		// Only a position of player type 3 pins g[33] to 63; for any other type g[33] is compared
		// with itself.
		assertEquals(GameFormation.getPlayerType(GameFormation.m_posFormationIndexExample[position]) == 3 ? 63 : g[33], g[33]);
		key(Canvas.RIGHT, 1);		// define 34: the second offer
		final int league = XMLMenuSystem.m_workArray[0], team = XMLMenuSystem.m_workArray[1];
		key(Canvas.FIRE, 1);		// sign
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 72));
		assertEquals(league, g[238]);
		assertEquals(team, g[237]);
		key(Canvas.FIRE, 1);		// define 127 -> hub
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 58));
		assertEquals("ANA", coded(0));

		toPreMatch();
		// The pro's club must be one of the two sides, with the league stored for that side.
		assertTrue(g[200] == team && g[230] == league || g[201] == team && g[232] == league);
		final String rating = playMatch();
		final int points = GameLogic.beAProGetBAPStatPoints();
		assertTrue(points > 0);
		// The rating is kept in hundredths and shown with one truncated decimal: 734 reads "7.3".
		assertEquals(GameLogic.m_beAProRating / 100 + "." + GameLogic.m_beAProRating / 10 % 10, rating);

		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 72));		// newspaper
		assertEquals("ANA", coded(0));
		assertTrue(coded(1).length() > 0);
		key(Canvas.FIRE, 1);		// define 127 -> league results 34
		assertTrue(waitFor(new Condition() { public boolean holds() { return XMLMenuSystem.m_currMenu == 34; } }, 5000));
		Thread.sleep(500);
		// After the first match the week counter is 1.
		assertEquals(1, XMLMenuSystem.m_seasonStorage[201]);
		// as if the weeks up to the mid-season transfer window had been played as this one
		final int window = ((XMLMenuSystem.m_seasonStorage[3] - 1) >> 1) - 1;
		XMLMenuSystem.m_seasonStorage[201] = window;
		key(Canvas.FIRE, 1);		// bapProcessResults: transfer offers 50
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 50));
		key(Canvas.RIGHT, 1);		// define 34: another offer
		final int newLeague = XMLMenuSystem.m_workArray[0], newTeam = XMLMenuSystem.m_workArray[1];
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 73));
		key(Canvas.FIRE, 1);		// define 68: accept -> development 57
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 57));
		assertEquals(newLeague, g[238]);
		assertEquals(newTeam, g[237]);
		assertEquals(newTeam, XMLMenuSystem.m_seasonStorage[0]);

		// development: the match's points raise the first attribute (define 121)
		assertEquals(points, g[39]);
		final int attack = g[33];
		key(Canvas.RIGHT, 1);
		assertEquals(attack + 1, g[33]);
		assertEquals(points - 1, g[39]);
		assertEquals(String.valueOf(points - 1), XMLMenuSystem.m_s_codedTextArray[1][2].toString().trim());
		key(Canvas.FIRE, 1);		// continue -> hub
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 58));
		// Integer mean of the six attributes g[33] to g[38], truncated: a sum of 301 gives 50.
		final int overall = (g[33] + g[34] + g[35] + g[36] + g[37] + g[38]) / 6;
		assertEquals(String.valueOf(overall), XMLMenuSystem.m_s_codedTextArray[1][10].toString().trim());

		// restart: forget the career in memory, read the settings record as on start, and Continue (define 64)
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		// Clears the career in memory, so the values checked after Continue can only come from the
		// record store.
		Arrays.fill(XMLMenuSystem.m_seasonStorage, 0);
		// The end index is exclusive: g[33] to g[40], the attributes and the points, are zeroed.
		Arrays.fill(g, 33, 41, 0);
		// readMenuDataRMS is private, so it is reached by reflection.
		Method read = XMLMenuSystem.class.getDeclaredMethod("readMenuDataRMS", int.class);
		read.setAccessible(true);
		read.invoke(null, 1);
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);		// define 62 -> saved -> menu 17
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 17));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 58));
		// The week moved to the window survives the restart.
		assertEquals(window, XMLMenuSystem.m_seasonStorage[201]);
		assertEquals(newTeam, XMLMenuSystem.m_seasonStorage[0]);
		assertEquals(newLeague, XMLMenuSystem.m_seasonStorage[1]);
		assertEquals(attack + 1, g[33]);
		assertEquals(points - 1, g[39]);
		assertEquals(String.valueOf(overall), XMLMenuSystem.m_s_codedTextArray[1][10].toString().trim());
	}

	@Test
	public void bADeclinedTransferKeepsTheMatchPoints() throws Exception
	{
		// This test starts at the hub where test a left off; the NAME_ASCENDING order makes it run
		// second, and run alone it fails here.
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 58));
		final int[] g = XMLMenuSystem.m_globalArray;
		// The points left unspent after test a.
		final int team = XMLMenuSystem.m_seasonStorage[0], available = g[39];
		toPreMatch();
		playMatch();
		final int points = GameLogic.beAProGetBAPStatPoints();
		assertTrue(points > 0);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 72));
		key(Canvas.FIRE, 1);		// results 34 (37 after a cup match)
		assertTrue(waitFor(new Condition() { public boolean holds() { int m = XMLMenuSystem.m_currMenu; return m == 34 || m == 37; } }, 5000));
		Thread.sleep(500);
		// the next week of the same window, as if test a had signed for no club in it
		g[71] = 1;
		key(Canvas.FIRE, 1);		// bapProcessResults: transfer offers 50
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 50));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 73));
		back();				// decline: back to the offers
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 50));
		back();				// define 34: no transfer, development 57 with the match's points
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 57));
		// Declining leaves the club unchanged and adds the match's points to those left over.
		assertEquals(available + points, g[39]);
		assertEquals(team, XMLMenuSystem.m_seasonStorage[0]);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 58));
	}
}
