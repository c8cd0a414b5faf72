package com.ea.game;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import com.ea.sdk.SDKUtils;

/**
 * The penalty shoot-out from the minigames menu (define 27, teams 23, define 29): the intro (menu03 17), alternate
 * penalties taken (aim, '0' = shot, held for the power bar) and saved (keeper moved to a side, then fire), the end,
 * then high-score entry 70 (define 185): the name typed in, the row saved in RMS 23 and read back by the game's
 * loader into table 71. The empty free-kick record is seeded from the default table /ad36.bin.
 */
public class ShootoutTest extends GameDriver
{
	/** Ten rows "R0".."R9": R0-R4 shown 65536..39321 (stored x 10), the rest 0, so a bonus goal makes the table. */
	static byte[] lowTable()
	{
		byte[] t = new byte[200];
		for (int i = 0; i < 10; i++) {
			t[i * 20] = 'R';
			t[i * 20 + 1] = (byte) ('0' + i);
			t[i * 20 + 17] = (byte) (i < 5 ? 10 - i : 0);
		}
		return t;
	}

	/** From minigames 14: plays a shoot-out to its end and returns its score, shown on high-score entry 70. */
	static int shootOut() throws Exception
	{
		key(Canvas.FIRE, 1);		// define 27: mode 99, link 23
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 23));
		key(Canvas.FIRE, 1);		// define 29 starts at once
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 17));
		key(Canvas.FIRE, 1);		// continue: define 41 + exit 0

		int kicks = 0, home = 0, away = 0;
		long end = System.currentTimeMillis() + 180000;		// sudden death may run long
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
				hold(code(Canvas.RIGHT), 300);		// the keeper picks a side
				press('0');			// the taker shoots
			} else
				Thread.sleep(50);
		}
		assertTrue(kicks >= 6);
		assertTrue(home != away);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 70));
		return GameLogic.penaltyGoalScore / 10;
	}

	@Test(timeout = 600000)
	public void aShootOutIsPlayedToItsEndAndItsHighScoreKept() throws Exception
	{
		start();
		assertTrue(inState(MainFrame.MASTERSTATE_LANGUAGE, 20000));
		SDKUtils.saveRecord(23, lowTable());		// before the front end reads the tables
		assertTrue(toMainMenu());
		byte[] fk = DDFile.loadRMSFile(18);
		byte[] defaults = DDFile.loadFileBytes("/ad36.bin");
		for (int i = 0; i < 200; i++)
			assertEquals(defaults[i], fk[i]);
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);
		int score = 0;
		for (int tries = 0; score == 0 && tries < 4; tries++) {		// points come only from corner bonuses: chance
			if (tries > 0)
				leftSoftKey();		// a shoot-out without a bonus doesn't make the table: back to 14, play again
			assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));
			score = shootOut();
		}
		assertTrue(score > 0);			// corner bonuses
		assertTrue(DDTextEntry.isTextInputActive());
		int row = 0;
		while (row < 5 && score <= 65536 * (10 - row) / 10)
			row++;
		assertEquals(score, XMLMenuSystem.m_workArray[row]);
		assertEquals("R" + row, coded(row + 1));	// the rows below moved down
		type("234");			// A D G
		leftSoftKey();			// define 185 ends the entry
		assertEquals("ADG", coded(row));
		leftSoftKey();			// saves RMS 23, back to 14
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));

		Method load = XMLMenuSystem.class.getDeclaredMethod("loadHighScoreData");	// what the next start reads
		load.setAccessible(true);
		load.invoke(null);
		key(Canvas.DOWN, 3);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 71));
		assertEquals("ADG", coded(row));
		assertEquals(score, XMLMenuSystem.m_workArray[row]);
		assertEquals("R" + row, coded(row + 1));
		assertEquals("R8", coded(9));
	}
}
