package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Assume;
import org.junit.Test;

import ca.lanredex.flight.FlightUtils;

/**
 * A Quick Play match played with the pointer, as a touch-phone user does: touches go to the canvas at the places
 * GameRender draws the players (pitchProjectObject less the camera scroll), the buttons where it draws them.
 */
public class TouchPlayTest extends GameDriver
{
	/** Where the player is drawn: his feet less half a figure, the point TouchscreenController measures touches from. */
	static int[] onScreen(int[] player)
	{
		int x, y;
		do {
			// the game thread projects too: take a result it has not overwritten
			GameRender.pitchProjectObject(player[0], player[1], 0);
			x = GameRender.pitchProjPos[0] - GameRender.m_scrollX;
			y = GameRender.pitchProjPos[1] - GameRender.m_scrollY - TouchscreenController.RADIUS_TOUCH_AREA;
			GameRender.pitchProjectObject(player[0], player[1], 0);
		} while (x != GameRender.pitchProjPos[0] - GameRender.m_scrollX || y != GameRender.pitchProjPos[1] - GameRender.m_scrollY - TouchscreenController.RADIUS_TOUCH_AREA);
		return new int[] { x, y };
	}

	static Controller user()
	{
		return GameLogic.m_controller[GameLogic.getPlayerTeam()];
	}

	/** The user's controlled player has the ball in open play, drawn on the left half of the screen's middle. */
	static final Condition ON_THE_BALL = new Condition() { public boolean holds() {
		int[] p = user().m_controlPlayer;
		if (GameLogic.m_matchState != 2 || !GameAI.ballIsPossessed() || p == null || GameAI.ballIsInAPass()
			|| GameAI.m_ballStorage[10] != (p[9] << 1 | GameLogic.getPlayerTeam()) || p[28] == 190 || p[28] == 191)
			return false;
		int[] s = onScreen(p);
		return s[0] > 10 && s[0] < 100 && s[1] > 40 && s[1] < 260;
	} };

	/** Keeps the finger {@code dx} px right of the player (dragging along as he runs) for {@code ms}; returns how far he ran across the screen. */
	static int drag(int[] p, int dx, long ms) throws Exception
	{
		int y0 = p[1];
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(40)) {
			int[] s = onScreen(p);
			FlightUtils.canvas.pointerDragged(s[0] + dx, s[1]);
		}
		return p[1] - y0;
	}

	/**
	 * Lets go at x, y. A release that follows drags is sometimes not seen by MainFrame (the pointer stays pressed;
	 * cause not found yet, see the report): let go again then, as a user lifting the finger once more would.
	 */
	static void release(int x, int y) throws Exception
	{
		for (int i = 0; i < 3; i++) {
			FlightUtils.canvas.pointerReleased(x, y);
			if (waitFor(new Condition() { public boolean holds() { return !MainFrame.m_pointerPressed && TouchscreenController.m_touchState == 0; } }, 500))
				return;
		}
	}

	@Test
	public void aMatchIsPlayedByTouch() throws Exception
	{
		start();
		assertTrue(toMainMenu());
		key(Canvas.DOWN, 1);
		key(Canvas.FIRE, 1);		// Quick Play
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 23));
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_FRONTEND, 65));
		key(Canvas.UP, 1);
		key(Canvas.FIRE, 1);
		assertTrue(atMenu(MainFrame.MASTERSTATE_INGAME, 15));
		key(Canvas.FIRE, 1);		// the loading hint

		// the walk-out: the skip button (bottom right) goes on to the kick-off, which fire takes
		boolean skipped = false;
		for (long end = System.currentTimeMillis() + 20000; !ON_THE_BALL.holds() && System.currentTimeMillis() < end; ) {
			if (GameLogic.m_matchState == 1 && TouchscreenController.getTouchButtonRskAction() == 8 && !skipped) {
				final int sub = GameLogic.m_matchSubState;
				tap(150, 308);
				skipped = waitFor(new Condition() { public boolean holds() { return GameLogic.m_matchSubState != sub; } }, 2000);
			}
			else if (GameLogic.m_matchState != 2)
				key(Canvas.FIRE, 1);
			else
				Thread.sleep(100);
		}
		assertTrue("the skip button", skipped);
		assertTrue(ON_THE_BALL.holds());
		int team = GameLogic.getPlayerTeam();
		assertEquals("the user attacks to the right", 0, GameAI.teamGetPitchSide(team));

		// run: the finger 50 px right of the player; sprint: 75 px (beyond 70)
		int[] p = user().m_controlPlayer;
		int[] s = onScreen(p);
		for (int i = 1; i < 11; i++) {
			int[] o = onScreen(GameAI.m_playerStorage[team][i]);
			// a touch within 40 px of a team-mate would pass to him
			Assume.assumeTrue((o[0] - s[0] - 50) * (o[0] - s[0] - 50) + (o[1] - s[1]) * (o[1] - s[1]) >= 40 * 40);
		}
		FlightUtils.canvas.pointerPressed(s[0] + 50, s[1]);
		int run = drag(p, 50, 600);
		int runSpeed = TouchscreenController.m_touchTargetMoveSpeed;
		int sprint = drag(p, 75, 600);
		int sprintSpeed = TouchscreenController.m_touchTargetMoveSpeed;
		s = onScreen(p);
		release(s[0] + 75, s[1]);
		assertTrue("ran right, as dragged: " + run, run > 100);
		assertTrue("run speed " + runSpeed, runSpeed > 0 && runSpeed < 360);
		assertEquals("sprint beyond 70 px", 360, sprintSpeed);
		assertTrue("sprinted right: " + sprint, sprint > 100);

		// pass: a tap on a team-mate drawn clear of the others
		assertTrue(waitFor(ON_THE_BALL, 5000));
		p = user().m_controlPlayer;
		int[] mate = null;
		s = onScreen(p);
		for (int i = 1; i < 11 && mate == null; i++) {
			int[] m = GameAI.m_playerStorage[team][i];
			int[] ms = onScreen(m);
			boolean clear = m != p && ms[0] > 10 && ms[0] < 170 && ms[1] > 30 && ms[1] < 280;
			for (int j = 0; j < 11 && clear; j++) {
				int[] o = onScreen(GameAI.m_playerStorage[team][j]);
				clear = j == i || (o[0] - ms[0]) * (o[0] - ms[0]) + (o[1] - ms[1]) * (o[1] - ms[1]) > 15 * 15;
			}
			if (clear)
				mate = m;
		}
		assertTrue("a team-mate on screen", mate != null);
		s = onScreen(mate);
		tap(s[0], s[1]);
		final int[] receiver = mate;
		boolean passed = waitFor(new Condition() { public boolean holds() { return GameAI.m_animationPassTarget == receiver; } }, 3000);
		assertTrue("the ball is passed to the touched team-mate", passed);

		// shot: touch the player and drag towards the goal
		assertTrue(waitFor(ON_THE_BALL, 30000));		// the ball may be lost after the pass: wait for it back
		p = user().m_controlPlayer;
		s = onScreen(p);
		FlightUtils.canvas.pointerPressed(s[0], s[1]);
		Thread.sleep(100);
		for (int i = 1; i <= 5; i++) {
			FlightUtils.canvas.pointerDragged(s[0] + 8 * i, s[1]);
			Thread.sleep(60);
		}
		release(s[0] + 40, s[1]);
		// in the other half a shot; in his own half the same touch clears the ball
		final boolean ownHalf = GameLogic.isObjectInOwnHalf(team, GameAI.m_ballStorage);
		assertTrue(ownHalf ? "a clearance" : "a shot", waitFor(new Condition() { public boolean holds() {
			return ownHalf ? user().m_clearBall || GameAI.m_ballStorage[10] == -1 : GameAI.ballIsInAShot(); } }, 3000));

		// defence: a touch held while the other side has the ball tackles
		final int own = team;
		assertTrue(waitFor(new Condition() { public boolean holds() { return GameLogic.m_matchState == 2 && GameLogic.m_possession != own && GameAI.ballIsPossessed(); } }, 20000));
		FlightUtils.canvas.pointerPressed(90, 150);
		boolean tackle = waitFor(new Condition() { public boolean holds() { return user().m_homeInOnBall || user().m_microGame.inProgress(); } }, 4000);
		release(90, 150);
		assertTrue("held in defence: home in and tackle", tackle);

		// pause button, bottom left
		tap(30, 308);
		assertTrue(inState(MainFrame.MASTERSTATE_PAUSED, 3000));
	}
}
