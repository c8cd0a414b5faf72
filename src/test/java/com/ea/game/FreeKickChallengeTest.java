package com.ea.game;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The free-kick challenge from the minigames menu (define 119): the intro (menu03 16), rounds taken with the shot key
 * ('0', held for the power bar) scoring points, the run ending when the round clock runs out (red card), then
 * high-score entry 68 (define 118, RMS 18) and table 69.
 */
public class FreeKickChallengeTest extends GameDriver
{
	@Test(timeout = 120000)
	public void roundsScorePointsUntilTheClockEndsTheRun() throws Exception
	{
		start();
		assertTrue(toMainMenu());
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 119: My Team, mode 5, exit 0
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 16));
		key(Canvas.FIRE, 1);		// continue: define 41 + exit 0

		int points = 0;
		long end = System.currentTimeMillis() + 60000;
		while (GameLogic.m_freeKickChallengeCurrentRound < 3 && System.currentTimeMillis() < end) {
			if (playing(9, 27) || playing(9, 28))
				hold('0', 700);
			else
				Thread.sleep(100);
			assertTrue(GameLogic.freeKickChallengeGetPoints() >= points);
			points = GameLogic.freeKickChallengeGetPoints();
		}
		assertEquals(3, GameLogic.m_freeKickChallengeCurrentRound);
		assertTrue(points > 0);
		// let the round clock run out while the next free kick waits (the clock is real time)
		assertTrue(waitFor(new Condition() { public boolean holds() { return playing(9, 27) || playing(9, 28); } }, 10000));
		GameLogic.m_freeKickChallengeTimeElapsed = 30000;
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 68));
		assertTrue(GameLogic.freeKickChallengeGetPoints() >= points);	// the last round's points are added as it fades out
		points = GameLogic.freeKickChallengeGetPoints();
		if (!DDTextEntry.isTextInputActive()) {
			assertTrue(points <= XMLMenuSystem.m_workArray[9]);	// not good enough for the table
			leftSoftKey();
			assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));
			return;
		}
		int row = 0;
		while (XMLMenuSystem.m_workArray[row] != points)
			row++;
		type("234");
		leftSoftKey();			// define 118 ends the entry
		assertEquals("ADG", coded(row));
		leftSoftKey();			// saves RMS 18, back to 14
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));
		byte[] saved = DDFile.loadRMSFile(18);
		assertEquals("ADG", new String(saved, row * 20, 3, "ISO-8859-1"));
		key(Canvas.DOWN, 2);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 69));
		assertEquals("ADG", coded(row));
		assertEquals(points, XMLMenuSystem.m_workArray[row]);
	}
}
