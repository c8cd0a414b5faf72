package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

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

	/** The user's controlled player has the ball in open play, drawn in the screen's middle left of x = right. */
	static Condition onTheBall(final int right)
	{
		return new Condition() { public boolean holds() {
			int[] p = user().m_controlPlayer;
			// Match state 2 is open play. m_ballStorage[10] packs the holder as player index << 1
			// | team, so player 4 of team 1 is 9.
			if (GameLogic.m_matchState != 2 || !GameAI.ballIsPossessed() || p == null || GameAI.ballIsInAPass()
				|| GameAI.m_ballStorage[10] != (p[9] << 1 | GameLogic.getPlayerTeam()) || p[28] == 190 || p[28] == 191)
				return false;
			int[] s = onScreen(p);
			// The 40 to 260 band keeps the player away from the top and bottom of the 320 px
			// screen.
			return s[0] > 10 && s[0] < right && s[1] > 40 && s[1] < 260;
		} };
	}

	/** No team-mate of player p is drawn within 40 px of x, y (a touch there would pass to him). */
	static boolean clearOfTeamMates(int[] p, int x, int y)
	{
		for (int i = 0; i < 11; i++) {
			int[] o = onScreen(GameAI.m_playerStorage[p[12]][i]);
			// Squared distances avoid a square root: 40 * 40 = 1600 is the 40 px pass radius. The
			// player himself is skipped by reference.
			if (GameAI.m_playerStorage[p[12]][i] != p && (o[0] - x) * (o[0] - x) + (o[1] - y) * (o[1] - y) < 40 * 40)
				return false;
		}
		return true;
	}

	/** The team-mate of player p nearest him of those drawn on the screen, off the ball button, at least 15 px from the others, or null. */
	static int[] clearTeamMate(int[] p)
	{
		int[] mate = null;
		// Starts at 1, so slot 0 is never picked, though it still counts in the spacing check
		// below.
		for (int i = 1; i < 11; i++) {
			int[] m = GameAI.m_playerStorage[p[12]][i];
			int[] ms = onScreen(m);
			boolean clear = m != p && ms[0] > 10 && ms[0] < 170 && ms[1] > 30 && ms[1] < 280
				&& !GameRender.touchIsButtonBallSelected(ms[0], ms[1]);		// a tap there is the ball button's
			for (int j = 0; j < 11 && clear; j++) {
				int[] o = onScreen(GameAI.m_playerStorage[p[12]][j]);
				// 15 * 15 = 225, so a mate within 15 px of any other player is rejected and a tap
				// cannot hit two players.
				clear = j == i || (o[0] - ms[0]) * (o[0] - ms[0]) + (o[1] - ms[1]) * (o[1] - ms[1]) > 15 * 15;
			}
			if (clear && (mate == null || DDMath.calcHorizontalDist(p, m) < DDMath.calcHorizontalDist(p, mate)))
				mate = m;
		}
		return mate;
	}

	/** Puts the finger down at x, y until the game has taken the touch (where it lands decides what it does). */
	static void touch(int x, int y) throws Exception
	{
		FlightUtils.canvas.pointerPressed(x, y);
		assertTrue(waitFor(new Condition() { public boolean holds() { return TouchscreenController.m_touchState != 0; } }, 2000));
	}

	/** Fire at a stoppage, as a user takes it; its tap passes a few frames later, so the user looks again after a while. */
	static void takeStoppage() throws Exception
	{
		key(Canvas.FIRE, 1);
		Thread.sleep(1500);
	}

	/** Waits for c as a user who takes the stoppages meanwhile (none while a quick-play moment is offered: README). */
	static boolean playUntil(Condition c, long ms) throws Exception
	{
		for (long end = System.currentTimeMillis() + ms; !c.holds(); ) {
			if (System.currentTimeMillis() > end)
				return false;
			if (GameLogic.m_matchState != 2 && !GameLogic.m_quickPlayMomentAvailable)
				takeStoppage();
			else
				Thread.sleep(100);
		}
		return true;
	}

	/**
	 * Keeps the finger {@code dx} px right of the player (dragging along as he runs) for {@code ms}; returns how far he
	 * ran across the screen and the top speed the touch gave him (it runs down once he has lost the ball).
	 */
	static int[] drag(int[] p, int dx, long ms) throws Exception
	{
		int y0 = p[1];
		int speed = 0;
		// The touch is re-dragged every 40 ms so the finger follows the player as he moves.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(40)) {
			int[] s = onScreen(p);
			FlightUtils.canvas.pointerDragged(s[0] + dx, s[1]);
			speed = Math.max(speed, TouchscreenController.m_touchTargetMoveSpeed);
		}
		return new int[] { p[1] - y0, speed };
	}

	/**
	 * Lets go at x, y. A release that follows drags is sometimes not seen by MainFrame (the pointer stays pressed;
	 * cause not found yet, see the report): let go again then, as a user lifting the finger once more would.
	 */
	static void release(int x, int y) throws Exception
	{
		// At most three releases, each waited on for 500 ms. After that the method returns without
		// failing.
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

		// the walk-out: the skip button (bottom middle) goes on to the kick-off, which fire takes (a pass)
		boolean skipped = false;
		for (long end = System.currentTimeMillis() + 20000; !onTheBall(100).holds() && System.currentTimeMillis() < end; ) {
			// Skip is offered only in match state 1 while the right soft key action is 8. The
			// substate change confirms the tap was taken, and it is never tapped again once it
			// works.
			if (GameLogic.m_matchState == 1 && TouchscreenController.getTouchButtonRskAction() == 8 && !skipped) {
				final int sub = GameLogic.m_matchSubState;
				tap(90, 288);
				skipped = waitFor(new Condition() { public boolean holds() { return GameLogic.m_matchSubState != sub; } }, 2000);
			}
			else if (GameLogic.m_matchState != 2)
				takeStoppage();
			else
				Thread.sleep(100);
		}
		assertTrue("the skip button", skipped);
		assertTrue(onTheBall(100).holds());
		int team = GameLogic.getPlayerTeam();
		assertEquals("the user attacks to the right", 0, GameAI.teamGetPitchSide(team));

		// run: the finger 50 px right of the player; sprint: 75 px (beyond 70). A touch within 40 px of a team-mate
		// passes to him: the finger goes down there or above or below it, where no team-mate is. If he loses the ball
		// (or the control) on the way, the user tries again when he has it back
		int[] p = null, s, run = null, sprint = null;
		// Repeats, at most three times, while the last run did not end with this player still
		// holding the ball and under the user's control.
		for (int i = 0; i < 3 && (p == null || GameAI.m_ballStorage[10] != (p[9] << 1 | team) || user().m_controlPlayer != p); i++) {
			assertTrue(playUntil(onTheBall(100), 30000));
			p = user().m_controlPlayer;
			s = onScreen(p);
			int dy = 0;
			// Tries offsets 0, 20, -20, 40 and -40: 20 - dy while dy <= 0, then its negative. At
			// 60 the search gives up.
			while (dy <= 40 && !clearOfTeamMates(p, s[0] + 50, s[1] + dy))
				dy = dy <= 0 ? 20 - dy : -dy;
			assertTrue("a touch clear of team-mates: " + dy, dy <= 40);
			touch(s[0] + 50, s[1] + dy);
			run = drag(p, 50, 600);
			sprint = drag(p, 75, 600);
			s = onScreen(p);
			release(s[0] + 75, s[1]);
		}
		assertTrue("ran right, as dragged: " + run[0], run[0] > 100);
		assertTrue("run speed " + run[1], run[1] > 0 && run[1] < 360);
		// 360 is the top speed the test expects beyond 70 px. The 50 px run must stay below it.
		assertEquals("sprint beyond 70 px", 360, sprint[1]);
		assertTrue("sprinted right: " + sprint[0], sprint[0] > 100);

		// pass: a tap on a team-mate drawn clear of the others, when the user on the ball sees one. If the other side
		// takes the ball before the tap is seen, the user tries again when he has it back
		final int[][] mate = new int[1][];
		boolean passed = false;
		// Retries only when the other side has the ball, bit 0 of m_ballStorage[10] being the
		// holder's team.
		for (int i = 0; i < 3 && !passed && (i == 0 || (GameAI.m_ballStorage[10] & 1) != team); i++) {
			assertTrue("a team-mate on screen", playUntil(new Condition() { public boolean holds() throws Exception {
				return onTheBall(170).holds() && (mate[0] = clearTeamMate(user().m_controlPlayer)) != null; } }, 30000));
			s = onScreen(mate[0]);
			tap(s[0], s[1]);
			final int[] receiver = mate[0];
			// The pass target is compared by reference to the touched player's array.
			passed = waitFor(new Condition() { public boolean holds() { return GameAI.m_animationPassTarget == receiver; } }, 3000);
		}
		assertTrue("the ball is passed to the touched team-mate", passed);

		// shot: touch the player and drag towards the goal; in his own half the same touch clears the ball. The ball
		// may be lost after the pass or before the shot: the user tries when he has it back
		boolean shot = false;
		String what = null;
		for (int i = 0; i < 3 && !shot; i++) {
			assertTrue(playUntil(onTheBall(140), 30000));
			p = user().m_controlPlayer;
			s = onScreen(p);
			touch(s[0], s[1]);
			for (int j = 1; j <= 5; j++) {
				FlightUtils.canvas.pointerDragged(s[0] + 8 * j, s[1]);
				Thread.sleep(60);
			}
			release(s[0] + 40, s[1]);
			// Read after the release. In the own half the same gesture clears, so success there is
			// m_clearBall or a ball with no holder (-1).
			final boolean ownHalf = GameLogic.isObjectInOwnHalf(team, GameAI.m_ballStorage);
			what = ownHalf ? "a clearance" : "a shot";
			shot = waitFor(new Condition() { public boolean holds() {
				return ownHalf ? user().m_clearBall || GameAI.m_ballStorage[10] == -1 : GameAI.ballIsInAShot(); } }, 3000);
		}
		assertTrue(what, shot);

		// defence: a touch held while the other side has the ball tackles (held again if they lose the ball first)
		final int own = team;
		final boolean[] tackle = { false };
		for (int i = 0; i < 3 && !tackle[0]; i++) {
			assertTrue(playUntil(new Condition() { public boolean holds() { return GameLogic.m_matchState == 2 && GameLogic.m_possession != own && GameAI.ballIsPossessed(); } }, 30000));
			// Pressed near the screen's middle and held until homing in, a micro-game, or the
			// user's side winning the ball back.
			FlightUtils.canvas.pointerPressed(90, 150);
			waitFor(new Condition() { public boolean holds() {
				// tackle[0] is assigned inside the condition, so it keeps the last value seen when
				// the wait ends.
				return (tackle[0] = user().m_homeInOnBall || user().m_microGame.inProgress()) || GameLogic.m_possession == own; } }, 4000);
			release(90, 150);
		}
		assertTrue("held in defence: home in and tackle", tackle[0]);

		// pause button, bottom left
		tap(30, 308);
		assertTrue(inState(MainFrame.MASTERSTATE_PAUSED, 3000));
	}
}
