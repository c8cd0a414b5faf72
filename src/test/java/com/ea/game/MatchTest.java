package com.ea.game;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import ca.lanredex.flight.FlightUtils;

/**
 * The match engine: GameLogic and GameAI on GameRender's animation timing and /ad00-/ad04 tables, and the
 * presentation state machines the match waits on. MainFrame.init runs in the MIDlet (headless); its main
 * loop is then stopped and the match driven here, tick by tick, as MainFrame's in-game state does.
 */
public class MatchTest
{
	/**
	 * Runs the MIDlet headless on a 180 x 320 device, waits up to 20 s for GameRender.m_kitColours
	 * to be set by MainFrame.init, then stops the main loop so only this class drives ticks from
	 * here on.
	 */
	@BeforeClass
	public static void start() throws Exception
	{
		org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "180", "320", "com.ea.sdk.SDKMIDlet" });
		long end = System.currentTimeMillis() + 20000;
		while (GameRender.m_kitColours == null && System.currentTimeMillis() < end)
			Thread.sleep(20);
		// The main loop must be stopped before the test updates the match itself, or two threads
		// would step the same static state.
		FlightUtils.midlet.mMustQuit = true;
		FlightUtils.midlet.mMainLoop.join(5000);
		GameRender.playerAnimationLoader();		// front-end load step 4
	}

	/**
	 * Calls a private static no-argument XMLMenuSystem method through reflection; anything it
	 * throws comes back wrapped in InvocationTargetException.
	 */
	static Object call(String name) throws Exception
	{
		Method m = XMLMenuSystem.class.getDeclaredMethod(name);
		m.setAccessible(true);
		return m.invoke(null);
	}

	/**
	 * Sets a private static XMLMenuSystem field through reflection; the null receiver is allowed
	 * because the field is static.
	 */
	static void set(String name, Object value) throws Exception
	{
		Field f = XMLMenuSystem.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** A friendly between the first two teams of league 0, the AI on both sides, as the front end starts it. */
	static void setUpFriendly() throws Exception
	{
		for (int i = 0; i < 6; i++)
			XMLMenuSystem.load(1, i, -1);
		// what the front end's menus allocate and choose
		XMLMenuSystem.m_customTeamStorage = new byte[6 * 69];
		set("m_fixtures", new byte[12][2]);
		set("m_kitColours", new int[2][10]);
		set("m_shirtColours", new byte[2][51]);
		set("m_smallshirtColours", new byte[39]);
		set("m_formationPlayers", new int[11][2]);
		// Both teams get the identity lineup, so slot i holds player i for all 18 slots.
		for (int i = 0; i < 18; i++)
			XMLMenuSystem.m_currentLineup[0][i] = XMLMenuSystem.m_currentLineup[1][i] = i;
		int[] g = XMLMenuSystem.m_globalArray;
		g[200] = 0;
		g[201] = 1;
		g[230] = 0;
		g[232] = 0;
		g[4] = 1;
		GameLogic.m_gameMode = 1;
		call("setupTeamAndPlayerData");

		// XMLMenuSystem.onExit's start of a match, then MainFrame's LOADGAME steps
		GameLogic.init();
		GameLogic.m_friction = 245;
		// 12 frames a second: the loops below take 1000 / 12 = 83 ms off the match clock per tick
		// to match this rate.
		GameLogic.setupFrameRate(12, true);
		XMLMenuSystem.setupTeamsForMatch(0, 0, 1, 0, 0, 0);
		GameLogic.setupMatchTime(5);		// the longest length: time for both sides to shoot
		DDMath.setRandomSeed(0xD3F1BCDBL);		// DDMath.initRandom's seed: the same match on every run
		for (int i = 0; i < 6; i++)
			XMLMenuSystem.load(3, i, -1);
		XMLMenuSystem.setMenu(15);
		for (int i = 0; i < 7; i++)
			GameRender.load(i);
		for (int i = 0; i < 3; i++)
			GameLogic.load(i);
		MainFrame.setMasterState(MainFrame.MASTERSTATE_INGAME);
	}

	@Test
	public void aiAgainstAiPlaysToFullTime() throws Exception
	{
		// Skips the test, rather than failing it, while /menu03.bin is missing or empty.
		Assume.assumeTrue("the in-game menus (/menu03.bin) are not built yet", DDFile.getFileLength("/menu03.bin") > 0);
		setUpFriendly();

		// the CPU takes a penalty when the user, defending it, presses fire: press as the user would
		HumanController[] keeper = { new HumanController(0), new HumanController(1) };
		// At 12 ticks a second, the cap of 12 * 60 * 20 = 14400 ticks is 20 minutes of play.
		int ticks = 0;
		long last = System.currentTimeMillis();
		while (GameLogic.m_matchState != 7 && ticks < 12 * 60 * 20)		// stoppages take a varying share
		{
			if (MainFrame.m_masterState == MainFrame.MASTERSTATE_PAUSED)
				XMLMenuSystem.resumePaused();		// "continue" on the half-time menu
			// m_possession ^ 1 picks the side without the ball: possession 0 presses with
			// controller 1, possession 1 with controller 0.
			if (GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13)
				keeper[GameLogic.m_possession ^ 1].processCommandActionSecondaryFireSingleTap(0, 0);
			// Same order as MainFrame's in-game state: logic, then render, then controllers.
			GameLogic.update();
			GameRender.update();
			GameLogic.updateControllers();
			long now = System.currentTimeMillis();		// the match clock runs on real time: each tick moves it on
			GameLogic.m_matchTimerCount += (int) (now - last) - 1000 / 12;		// by 1/12 s alone, however long the tick took
			last = now;
			ticks++;
		}

		assertEquals("full time reached", 7, GameLogic.m_matchState);
		assertEquals("both halves played", 1, GameLogic.m_matchPeriod);
		assertTrue("shots were taken", GameAI.m_teamStorage[0][9] + GameAI.m_teamStorage[1][9] > 0);
	}

	/** Where the AI sends a player: a lone forward up the pitch his side attacks, a receiver to where a curling ball comes down. */
	@Test
	public void aiRunsTowardTheGoalItAttacksAndToWhereTheBallLands() throws Exception
	{
		setUpFriendly();
		for (int team = 0; team < 2; team++)
		{
			for (int i = 0; i < 11; i++)
				GameAI.m_playerStorage[team][i][1] = 16007;		// the side on the halfway line, short of the final third
			int[] forward = GameAI.m_playerStorage[team][10];
			// Writes the target X of the run into forward[16].
			AIController.playerCalculateRunIntoSpaceDirection(forward);
			// A side attacking pitch side 0 runs to X 32015, the other to X 0.
			assertEquals("team " + team + "'s forward runs to the end it attacks", GameAI.teamGetPitchSide(team) == 0 ? 32015 : 0, forward[16]);
		}

		int[] ball = new int[14];
		Trajectory.setupTrajectory(ball, 0, 20, 12311, 16007, 0, 9000, 26000, 0, 800, -400);
		Trajectory.calculateTrajectoryPosition(ball, 0, 20);
		// The X reached is the 9000 passed to setupTrajectory.
		assertEquals(9000, ball[0]);
		assertEquals("the end point the AI runs to is where the ball lands", ball[0], Trajectory.getEndX(0));
		assertEquals(ball[1], Trajectory.getEndY(0));
	}

	@Test
	public void everyTimedStateReachesItsActionFrame()
	{
		// Four ints per state for 195 states; the first is the animation index, and a negative
		// index means the state has no animation.
		int[] table = GameAI.m_stateLookUpTable;
		assertEquals(195 * 4, table.length);
		for (int state = 0; state < 195; state++)
		{
			int anim = table[state * 4];
			if (anim < 0)
				continue;
			int duration = GameRender.animationGetDuration(anim);
			int action = GameRender.animationGetActionTime(anim);
			// Duration is tempo times frame count, e.g. tempo 2 and 6 frames give 12.
			assertEquals(GameRender.animationGetTempo(anim) * GameRender.animationGetNumFrames(anim), duration);
			assertTrue("state " + state, duration >= 1);
			// Only states with flag 0x20 in their second int and a positive action time have to
			// reach the action frame before the animation ends.
			if ((table[state * 4 + 1] & 0x20) != 0 && action > 0)
			{
				assertTrue("state " + state, action < duration);
				// For example, duration 12 with action time 8 leaves 4 frames until the action.
				assertEquals(duration - action, GameRender.animationGetFramesUntilAction(anim));
			}
			boolean drawn = false;
			// Eight directions per animation; at least one must have a frame sequence.
			for (int d = 0; d < 8; d++)
				drawn |= GameRender.playersAnimFrameSequences[anim][d] != null;
			assertTrue("state " + state + ": the AI looks for a direction of its animation", drawn);
		}
		// a keeper who catches the ball moves on to a state that holds it, one who misses gets up
		for (int e = 0; e < 20; e++)
		{
			// Five ints per dive entry for 20 entries; the fourth is the state after a catch, or
			// -1 for none.
			int caught = GameAI.m_goalkeeperDiveTable[e * 5 + 3];
			assertTrue(caught == -1 || caught == 29 || caught == 40 || caught == 47 || caught == 113);
		}
	}

	@Test
	public void boxAndFadeSettleByThemselves()
	{
		GameRender.boxSetState(0, 3, 2, 691, 21, 2, 0, false);
		int ticks = 0;
		// The post-increment lets at most 20 updates run; when the box closes, ticks is the number
		// of updates, so the check below needs 4 to 19.
		while (GameRender.m_boxState != 5 && ticks++ < 20)
			GameRender.update();
		assertTrue("the box closes after its duration", ticks > 3 && ticks < 20);

		for (ticks = 0; ticks < 20 && GameRender.m_fadeState != 1; ticks++)
		{
			GameRender.fadeSet(false);		// callers repeat the request while they wait
			GameRender.update();
		}
		assertEquals(1, GameRender.m_fadeState);
		GameRender.fadeSet(true);
		for (ticks = 0; ticks < 20 && GameRender.m_fadeState != 2; ticks++)
			GameRender.update();
		assertEquals(2, GameRender.m_fadeState);
		// The aim line can move only once the fade has come back in.
		assertTrue(GameRender.canMoveAimLine());

		GameRender.refereeInit(0, 0, GameRender.m_refereeFrameSequence);
		assertFalse(GameRender.m_refereeAnimationCompleted);
		for (ticks = 0; ticks < 100 && !GameRender.m_refereeAnimationCompleted; ticks++)
			GameRender.update();
		assertTrue("the card sequence ends", GameRender.m_refereeAnimationCompleted);
	}

	/** A goal's line, as the logic picks its case, claims nothing untrue of the score, the minute or the scorer. */
	@Test
	public void goalCommentaryAgreesWithTheScoreAndTheMinute() throws Exception
	{
		setUpFriendly();
		// m_boxText is private; the commentary writes its line there.
		Field box = GameRender.class.getDeclaredField("m_boxText");
		box.setAccessible(true);
		GameLogic.m_matchSubState = 8;		// a goal, not an own goal
		for (int i = 0; i < 800; i++)
		{
			// i spreads over every case: team alternates, goals 1 to 5, against 0 to 4, period 0
			// to 3, minute 0 to 48. For example, i = 13 gives team 1, 2-1, period 0, minute 42.
			int team = i & 1, goals = 1 + i / 2 % 5, against = i / 10 % 5, period = i / 50 % 4, t = i * 7 % 49, lead = goals - against;
			int[] scorer = GameAI.m_goalScorer = GameAI.m_playerStorage[team][9];
			// i / 200 runs 0 to 3 over the 800 cases, so each goal count is tried with every
			// score.
			scorer[66] = i / 200;		// his goals: 2 a brace, 3 a hat-trick
			GameAI.m_teamStorage[team][6] = (short) goals;
			GameAI.m_teamStorage[team ^ 1][6] = (short) against;
			GameLogic.m_matchPeriod = period;
			GameLogic.m_matchTimer = t;
			GameLogic.CommentaryCheckGoalScorerForSpecialCase(scorer);
			String line = box.get(null).toString(), at = goals + "-" + against + ", period " + period + " minute " + t + ": " + line;
			assertTrue(at, line.length() > 0 && (!line.matches(".*(Level|square|Equaliser).*") || lead == 0));
			assertTrue(at, !line.matches(".*([Bb]ack|consolation).*") || lead < 0);
			assertTrue(at, !line.matches(".*( up!|lead|over!|rout).*") || lead > 0);
			assertTrue(at, !line.contains("opening") || goals + against == 1);
			assertTrue(at, (line.contains("brace") == (scorer[66] == 2)) && (line.contains("hat-trick") == (scorer[66] == 3)));
			assertTrue(at, !line.contains("first minute") || period == 0 && t == 0);
			assertTrue(at, !line.matches(".*(break|half time).*") || period == 0 && t >= 40);
			assertTrue(at, !line.matches(".*(restart|second half|late|last minute).*") || period == 1);
			assertTrue(at, !line.contains("injury time") || period < 2 && t >= 45);
			assertTrue(at, !line.contains("extra time") || period > 1);
		}
	}

	/**
	 * One tick as the full-match loop runs it, but with a flat 83 ms taken off the match clock
	 * instead of a measured one.
	 */
	static void tick()
	{
		GameLogic.update();
		GameRender.update();
		GameLogic.updateControllers();
		GameLogic.m_matchTimerCount -= 1000 / 12;
	}

	@Test
	public void replaysPlayTheRecordingBackAndHandPlayOn() throws Exception
	{
		setUpFriendly();
		// a ball played out by a dribbler cancels the next replay request (GameLogic.m_replayDoNotTrigger): wait until clear
		Field noReplay = GameLogic.class.getDeclaredField("m_replayDoNotTrigger");
		noReplay.setAccessible(true);
		// and until play has run long enough to fill the recording (a kick-off empties it)
		int ticks = 0, inPlay = 0;
		// Needs REPLAY_FRAMES ticks of unbroken play, at least 600 ticks, and no blocked replay;
		// gives up after 4000 ticks.
		while ((inPlay < GameRender.REPLAY_FRAMES || ticks < 600 || noReplay.getBoolean(null)) && ticks < 4000)
		{
			tick();
			ticks++;
			// Any stoppage sets the count back to 0, so only consecutive in-play ticks count.
			inPlay = GameLogic.m_matchState == 2 ? inPlay + 1 : 0;
		}
		assertEquals("in play", 2, GameLogic.m_matchState);
		int[] player = GameAI.m_playerStorage[0][6];
		// Kept to show afterwards that playing the replay leaves the live player where he was.
		int x = player[0], y = player[1];
		Controller user = GameLogic.m_controller[GameLogic.getPlayerTeam()];

		// the pause menu's instant replay: the whole recording plays, then the renderer asks the logic to go on
		GameLogic.setState(13, 33, GameLogic.m_matchState, GameLogic.m_matchSubState);
		assertTrue(GameRender.m_replayInProgress);
		int played = 0;
		// Stops when the renderer sets m_skipReplay, or after 200 updates.
		while (!user.m_skipReplay && played < 200)
		{
			GameLogic.update();
			GameRender.update();
			played++;
		}
		assertTrue("the replay ends by itself", user.m_skipReplay);
		assertEquals("every recorded tick is shown", GameRender.REPLAY_FRAMES, played);
		// One more logic update acts on the skip request and ends the replay.
		GameLogic.update();
		assertFalse(GameRender.m_replayInProgress);
		assertEquals("play goes on", 2, GameLogic.m_matchState);
		assertEquals("the live match is untouched", x, player[0]);
		assertEquals(y, player[1]);

		// an event replay, fast-forwarded, is kept for the highlights, which end on the match stats, shown faded in
		int stored = GameRender.m_replayHighlightNumHighlightsStored;
		GameRender.replaySetState(true, 1, 0);
		GameRender.m_replayPlaybackControlsRightHold = true;
		for (played = 0; !user.m_skipReplay && played < 200; played++)
			GameRender.update();
		// Held fast-forward shows the recording in at most a third of its length, plus one update.
		assertTrue(played <= GameRender.REPLAY_FRAMES / 3 + 1);
		assertEquals(stored + 1, GameRender.m_replayHighlightNumHighlightsStored);
		user.m_skipReplay = false;
		GameRender.replaySetState(false, -1, -1);
		GameLogic.setState(16, -1, -1, -1);
		for (played = 0; GameLogic.m_matchState == 16 && played < 1000; played++)
		{
			GameLogic.update();
			GameRender.update();
		}
		assertEquals("the highlights end", 7, GameLogic.m_matchState);
		assertEquals(10, XMLMenuSystem.m_currMenu);
		// Every stored highlight plays in full, so this takes at least (stored + 1) *
		// REPLAY_FRAMES updates.
		assertTrue(played >= (stored + 1) * GameRender.REPLAY_FRAMES);
		for (played = 0; GameRender.m_fadeState != 2 && played < 20; played++)
			GameRender.update();
		assertEquals("the stats are not left faded out", 2, GameRender.m_fadeState);
		// Leaves no replay running, since this static state is shared with the other tests in the
		// JVM.
		GameRender.replaySetState(false, -1, -1);
	}

	@Test
	public void touchButtonsAnswerWhereTheyAreDrawn() throws Exception
	{
		setUpFriendly();
		GameLogic.m_matchState = 2;
		com.ea.sdk.SDKImage image = new com.ea.sdk.SDKImage(180, 320);
		com.ea.sdk.SDKGraphics g = image.getGraphics();
		int[] rgb = new int[180 * 320];
		boolean[] hit = new boolean[180 * 320];
		int buttons = 0;
		for (int layout = 0; layout < 8; layout++)
		{
			TouchscreenController.m_touchLayout = layout;
			// Cleared to black each time, so any non-black pixel counts as drawn.
			g.setClip(0, 0, 180, 320);
			g.setColor(0);
			g.fillRect(0, 0, 180, 320);
			GameRender.drawTouchButtons(g);
			image.getRGB(rgb, 0, 180, 0, 0, 180, 320);
			for (int i = 0; i < rgb.length; i++)
			{
				int px = i % 180, py = i / 180;
				hit[i] = GameRender.touchIsButtonBallSelected(px, py) || GameRender.touchIsButtonQPMSelected(px, py)
					|| GameRender.touchIsButtonLskSelected(px, py) || GameRender.touchIsButtonCskSelected(px, py)
					|| GameRender.touchIsButtonPlaySelected(px, py) || GameRender.touchIsButtonFfwdSelected(px, py)
					|| GameRender.touchIsButtonRewindSelected(px, py) || GameRender.touchIsButtonUpSelected(px, py)
					|| GameRender.touchIsButtonDownSelected(px, py) || GameRender.touchIsButtonLeftSelected(px, py)
					|| GameRender.touchIsButtonRightSelected(px, py);
				if (hit[i])
					buttons++;
			}
			// Skips the first and last rows, so i - 180 and i + 180 stay inside the array.
			for (int i = 180; i < rgb.length - 180; i++)
			{
				boolean drawn = (rgb[i] & 0xffffff) != 0;
				// the two may differ only on a button's edge pixel
				if (drawn != hit[i] && hit[i - 1] == hit[i] && hit[i + 1] == hit[i] && hit[i - 180] == hit[i] && hit[i + 180] == hit[i])
					fail("layout " + layout + ": touch and drawing disagree at " + (i % 180) + "," + (i / 180));
			}
		}
		// Counted over all eight layouts.
		assertTrue("buttons were drawn", buttons > 10000);
		TouchscreenController.m_touchLayout = 4;
		assertTrue("replay play button", GameRender.touchIsButtonPlaySelected(90, 268));
		assertFalse(GameRender.touchIsButtonBallSelected(148, 260));
	}
}
