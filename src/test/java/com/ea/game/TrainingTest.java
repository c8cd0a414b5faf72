package com.ea.game;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import ca.lanredex.flight.FlightUtils;

/**
 * Training from the game modes menu (define 65 + exit 0): the tutorial list (menu03 27), the movement-and-sprint
 * tutorial's two stages with their instruction boxes, completed by moving and then sprinting, back to the list,
 * then the next pick (free practice) starts; its pause (the on-screen pause button) opens the tutorial pause
 * menu 13: back to the list (define 39), back again (27's right soft key), quit through confirm 8 (exit 1).
 */
public class TrainingTest extends GameDriver
{
	/**
	 * Waits up to 15 s. State 1 is the stage's instructions and state 2 its "complete" box, as
	 * used below.
	 */
	static boolean stage(final int sub, final int state) throws Exception
	{
		return waitFor(new Condition() { public boolean holds() {
			return XMLMenuSystem.m_currSubTutorial == sub && XMLMenuSystem.m_tutorialState == state; } }, 15000);
	}

	@Test(timeout = 120000)
	public void aTutorialShowsItsStagesAndCompletesThem() throws Exception
	{
		start();
		assertTrue(toMainMenu());
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 13));
		key(Canvas.DOWN, 4);
		key(Canvas.FIRE, 1);		// define 65, exit 0
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 27));
		assertEquals(2, GameLogic.m_gameMode);
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 11: movement and sprint
		assertEquals(0, XMLMenuSystem.m_currTutorial);

		assertTrue(stage(0, 1));	// its instructions are up
		assertEquals(0, GameRender.m_managerTutorialIndex);
		hold(code(Canvas.UP), 1500);	// move
		assertTrue(XMLMenuSystem.m_tutorialComplete[0]);
		assertTrue(stage(0, 2));	// "complete"
		assertTrue(stage(1, 1));	// the sprint stage
		long end = System.currentTimeMillis() + 30000;
		// dir flips each pass, so the sprints alternate left and right. The loop ends when the
		// tutorial index leaves 0, or after 30 s.
		for (int dir = 0; XMLMenuSystem.m_currTutorial == 0 && System.currentTimeMillis() < end; dir ^= 1) {
			// Keys are sent only while the stage runs and is not yet done, so no input falls on a
			// completion box.
			if (XMLMenuSystem.m_tutorialState != 1 || XMLMenuSystem.m_tutorialComplete[1]) {
				Thread.sleep(100);
				continue;
			}
			int way = code(dir == 0 ? Canvas.LEFT : Canvas.RIGHT);	// sprint to and fro, keeping the ball in play
			FlightUtils.canvas.keyPressed(way);
			Thread.sleep(500);
			// '*' goes down after the direction key, so the sprint is held while he is already
			// running.
			FlightUtils.canvas.keyPressed('*');		// held while running
			Thread.sleep(800);
			FlightUtils.canvas.keyReleased('*');
			FlightUtils.canvas.keyReleased(way);
			Thread.sleep(100);
		}
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 27));	// both stages done: back to the list
		assertEquals(-1, XMLMenuSystem.m_currTutorial);

		key(Canvas.FIRE, 1);		// first item, define 17: free practice
		assertTrue(waitFor(new Condition() { public boolean holds() { return MainFrame.m_masterState == MainFrame.MASTERSTATE_INGAME; } }, 5000));
		assertEquals(6, XMLMenuSystem.m_currTutorial);

		// Tapped up to 50 times, until the paused state is reached.
		for (int i = 0; i < 50 && MainFrame.m_masterState != MainFrame.MASTERSTATE_PAUSED; i++)
			tap(30, 308);		// the pause button
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 13));
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// define 39: the tutorial list
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 27));
		back();				// a tutorial is running: back to its pause menu
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 13));
		key(Canvas.UP, 1);
		key(Canvas.FIRE, 1);		// quit
		assertTrue(atMenu(MainFrame.MASTERSTATE_PAUSED, 8));
		key(Canvas.FIRE, 1);		// yes: exit 1
		assertTrue(atMainMenu());
		assertFalse(XMLMenuSystem.m_gameInProgress);
	}
}
