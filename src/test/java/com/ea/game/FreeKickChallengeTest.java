package com.ea.game;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The free-kick challenge from the minigames menu (define 119): the intro (menu03 16), rounds taken with the shot key
 * ('0', held for the power bar) scoring points, the run ending when the round clock runs out (red card), then
 * high-score entry 68 (define 118): the name typed in, the row saved in RMS 18 and read back by the game's loader
 * into table 69. The empty penalty record is seeded from the default table /ad37.bin.
 */
public class FreeKickChallengeTest extends GameDriver
{
	@Test(timeout = 120000)
	public void roundsScorePointsUntilTheClockEndsTheRun() throws Exception
	{
		// Record 18 gets the low table so a new score ranks; record 23 stays empty and must be
		// seeded from /ad37.bin.
		startWithLowTable(18, 23, "/ad37.bin");
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 119: My Team, mode 5, exit 0
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 16));
		key(Canvas.FIRE, 1);		// continue: define 41 + exit 0

		int points = 0;
		long end = System.currentTimeMillis() + 60000;
		// The 60 s cap ends the loop early enough for the round-count assert below to report a
		// stuck run before the test timeout.
		while (GameLogic.m_freeKickChallengeCurrentRound < 3 && System.currentTimeMillis() < end) {
			if (playing(9, 27) || playing(9, 28))
				hold('0', 700);
			else
				Thread.sleep(100);
			// Points never fall from one sample to the next.
			assertTrue(GameLogic.freeKickChallengeGetPoints() >= points);
			points = GameLogic.freeKickChallengeGetPoints();
		}
		assertEquals(3, GameLogic.m_freeKickChallengeCurrentRound);
		assertTrue(points > 0);
		// let the round clock run out while the next free kick waits (the clock is real time)
		assertTrue(waitFor(new Condition() { public boolean holds() { return playing(9, 27) || playing(9, 28); } }, 10000));
		// The elapsed time is forced to 30000 ms so the clock runs out now rather than in real
		// time.
		GameLogic.m_freeKickChallengeTimeElapsed = 30000;
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 68));
		assertTrue(GameLogic.freeKickChallengeGetPoints() >= points);	// the last round's points are added as it fades out
		points = GameLogic.freeKickChallengeGetPoints();
		assertTrue(DDTextEntry.isTextInputActive());
		int row = 5;			// below R0-R4
		enterHighScore(row, points, 2, 69);		// define 118, RMS 18
	}
}
