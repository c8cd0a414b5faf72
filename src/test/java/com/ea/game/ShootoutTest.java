package com.ea.game;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The penalty shoot-out from the minigames menu (define 27, teams 23, define 29): the intro (menu03 17), alternate
 * penalties taken (aim, '0' = shot, held for the power bar) and saved (keeper moved to a side, then fire), the end,
 * then high-score entry 70 (define 185): the name typed in, the row saved in RMS 23 and read back by the game's
 * loader into table 71. Only the user's goals add to the score. The empty free-kick record is seeded from the default table /ad36.bin.
 */
public class ShootoutTest extends GameDriver
{
	/** From minigames 14: plays a shoot-out to its end and returns its score, shown on high-score entry 70. */
	static int shootOut() throws Exception
	{
		key(Canvas.FIRE, 1);		// define 27: mode 99, link 23
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 23));
		key(Canvas.FIRE, 1);		// define 29 starts at once
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 17));
		key(Canvas.FIRE, 1);		// continue: define 41 + exit 0

		int kicks = 0, home = 0, away = 0, score = 0;
		// Wall-clock limit of 3 minutes for the whole shoot-out.
		long end = System.currentTimeMillis() + 180000;		// sudden death may run long
		// Runs while the master state is LOADGAME or above; it ends when the game returns to the
		// front end.
		while (MainFrame.m_masterState >= MainFrame.MASTERSTATE_LOADGAME && System.currentTimeMillis() < end) {
			if (MainFrame.m_masterState == MainFrame.MASTERSTATE_INGAME) {
				kicks = GameLogic.m_penaltiesCount;
				home = GameAI.m_teamStorage[0][15];
				away = GameAI.m_teamStorage[1][15];
				// After an odd number of kicks the other side has just shot, so the score must not
				// have moved.
				if ((kicks & 1) == 1)
					assertEquals("the other side's goals add nothing", score, GameLogic.penaltyGoalScore);
				score = GameLogic.penaltyGoalScore;
			}
			if (playing(8, 13)) {
				assertEquals(GameLogic.m_possession == 1, GameRender.AI_TURN_SHOOTOUT);		// whose penalty it is
				// the tip, set again every frame of the aim, stays up with its text (state 2)
				assertTrue(waitFor(new Condition() { public boolean holds() { return GameRender.m_boxState == 2 || !playing(8, 13); } }, 3000));
			}
			// Possession 0 is the user's kick; any other aim phase is the user keeping goal.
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
		// At least three kicks each, and never a draw.
		assertTrue(kicks >= 6);
		assertTrue(home != away);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 70));
		return GameLogic.penaltyGoalScore / 10;
	}

	@Test(timeout = 600000)
	public void aShootOutIsPlayedToItsEndAndItsHighScoreKept() throws Exception
	{
		startWithLowTable(23, 18, "/ad36.bin");
		int score = 0;
		// Up to four shoot-outs until one scores.
		for (int tries = 0; score == 0 && tries < 4; tries++) {		// points come only from corner bonuses: chance
			if (tries > 0)
				leftSoftKey();		// a shoot-out without a bonus doesn't make the table: back to 14, play again
			assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 14));
			score = shootOut();
		}
		assertTrue(score > 0);			// corner bonuses
		assertTrue(DDTextEntry.isTextInputActive());
		int row = 0;
		// Counts table rows whose threshold is at least the score, up to 5. For example, a score
		// of 60000 passes 65536 but not 58982, giving row 1.
		while (row < 5 && score <= 65536 * (10 - row) / 10)
			row++;
		enterHighScore(row, score, 3, 71);		// define 185, RMS 23
	}
}
