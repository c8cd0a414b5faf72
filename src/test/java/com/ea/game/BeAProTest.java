package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Be A Pro career (menu01-bap.menu) through the running MIDlet: a pro is created with a typed name and a position,
 * signs for an offered club, reads the newspaper, reaches the hub, comes back from the record store when the mode is
 * entered again, and his next match starts loading.
 */
public class BeAProTest extends GameDriver
{
	static void enterBeAPro() throws Exception
	{
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);		// define 62 -> gotoLeagueMode
	}

	@Test
	public void aCreatedProSignsForAClubAndHisCareerIsReloaded() throws Exception
	{
		start();
		assertTrue(toMainMenu());
		enterBeAPro();
		Thread.sleep(300);
		if (XMLMenuSystem.m_currMenu == 17) {		// a career saved by an earlier run: start a new one (define 67)
			key(Canvas.DOWN, 1);
			key(Canvas.FIRE, 1);
		}
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 40));
		key(Canvas.FIRE, 1);		// define 99: text entry
		type("ANA");
		leftSoftKey();			// confirm the name; selection moves to the position
		key(Canvas.RIGHT, 2);		// define 103: position picker (w3 <-> g[15])
		final int position = XMLMenuSystem.m_workArray[3];
		key(Canvas.DOWN, 5);
		key(Canvas.FIRE, 1);		// Done -> offers 50 (onMenuExit 40 commits the pro)
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 50));
		int[] g = XMLMenuSystem.m_globalArray;
		assertEquals(('A' << 24) | ('N' << 16) | ('A' << 8), g[18]);
		assertEquals(position, g[15]);
		assertEquals(GameFormation.getPlayerType(GameFormation.m_posFormationIndexExample[position]) == 3 ? 63 : g[33], g[33]);
		key(Canvas.RIGHT, 1);		// define 34: the second offer
		final int league = XMLMenuSystem.m_workArray[0], team = XMLMenuSystem.m_workArray[1];
		key(Canvas.FIRE, 1);		// sign
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 72));
		assertEquals(league, g[238]);
		assertEquals(team, g[237]);
		key(Canvas.FIRE, 1);		// define 127 -> hub
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 58));
		assertEquals("ANA", XMLMenuSystem.m_s_codedTextArray[0][0].toString().trim());

		// leave, forget the career in memory, and enter again: it comes back from RMS 13 and RMS 2
		back();
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		for (int i = 0; i < 260; i++)
			XMLMenuSystem.m_seasonStorage[i] = 0;
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);		// define 62 -> saved -> menu 17
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 17));
		key(Canvas.FIRE, 1);		// define 64: continue
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 58));
		assertEquals(league, XMLMenuSystem.m_seasonStorage[1]);
		assertEquals(team, XMLMenuSystem.m_seasonStorage[0]);

		key(Canvas.FIRE, 1);		// next match: 59 (60/61 with Europe / internationals)
		assertTrue(waitFor(new Condition() { public boolean holds() { int m = XMLMenuSystem.m_currMenu; return m >= 59 && m <= 61; } }, 3000));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 64));
		assertTrue(g[200] == team && g[230] == league || g[201] == team && g[232] == league);
		key(Canvas.FIRE, 1);		// define 133: start
		assertTrue(inState(MainFrame.MASTERSTATE_INGAME, 20000));
	}
}
