package com.ea.game;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The penalty shoot-out from the minigames menu (define 27, teams 23, define 29): the intro (menu03 17), alternate
 * penalties taken (aim, '0' = shot, held for the power bar) and saved (dive), the end, then high-score entry 70
 * (define 185, RMS 23) and table 71.
 */
public class ShootoutTest extends GameDriver
{
	@Test(timeout = 120000)
	public void aShootOutIsPlayedToItsEndAndItsHighScoreKept() throws Exception
	{
		start();
		assertTrue(toMainMenu());
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));
		key(Canvas.FIRE, 1);		// define 27: mode 99, link 23
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 23));
		key(Canvas.FIRE, 1);		// define 29 starts at once
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 17));
		key(Canvas.FIRE, 1);		// continue: define 41 + exit 0

		int kicks = 0, home = 0, away = 0;
		long end = System.currentTimeMillis() + 90000;
		while (MainFrame.m_masterState >= MainFrame.MASTERSTATE_LOADGAME && System.currentTimeMillis() < end) {
			if (MainFrame.m_masterState == MainFrame.MASTERSTATE_INGAME) {
				kicks = GameLogic.m_penaltiesCount;
				home = GameAI.m_teamStorage[0][15];
				away = GameAI.m_teamStorage[1][15];
			}
			if (playing(8, 13) && GameLogic.m_possession == 0) {
				hold(code(Canvas.LEFT), 300);		// aim at the left corner
				press('0');			// -> power bar
			} else if (playing(8, 14) && GameLogic.m_possession == 0)
				hold('0', 700);
			else if (playing(8, 13)) {
				press('0');			// the keeper waits, then dives
				key(Canvas.RIGHT, 1);
			} else
				Thread.sleep(100);
		}
		assertTrue(kicks >= 6);
		assertTrue(home != away);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 70));
		int score = GameLogic.penaltyGoalScore / 10;
		if (!DDTextEntry.isTextInputActive()) {
			assertTrue(score <= XMLMenuSystem.m_workArray[9]);	// not good enough for the table
			leftSoftKey();
			assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));
			return;
		}
		int row = 0;
		while (XMLMenuSystem.m_workArray[row] != score)
			row++;
		type("234");			// A D G
		leftSoftKey();			// define 185 ends the entry
		assertEquals("ADG", coded(row));
		leftSoftKey();			// saves RMS 23, back to 14
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));

		byte[] saved = DDFile.loadRMSFile(23);	// what the next start reads (loadHighScoreData)
		assertEquals("ADG", new String(saved, row * 20, 3, "ISO-8859-1"));
		assertEquals(score * 10, (saved[row * 20 + 16] & 255) << 24 | (saved[row * 20 + 17] & 255) << 16 | (saved[row * 20 + 18] & 255) << 8 | saved[row * 20 + 19] & 255);
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 71));
		assertEquals("ADG", coded(row));
		assertEquals(score, XMLMenuSystem.m_workArray[row]);
	}
}
