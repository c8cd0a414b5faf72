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
	@BeforeClass
	public static void start() throws Exception
	{
		org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "180", "320", "com.ea.sdk.SDKMIDlet" });
		long end = System.currentTimeMillis() + 20000;
		while (GameRender.m_kitColours == null && System.currentTimeMillis() < end)
			Thread.sleep(20);
		FlightUtils.midlet.mMustQuit = true;
		FlightUtils.midlet.mMainLoop.join(5000);
		GameRender.playerAnimationLoader();		// front-end load step 4
	}

	static Object call(String name) throws Exception
	{
		Method m = XMLMenuSystem.class.getDeclaredMethod(name);
		m.setAccessible(true);
		return m.invoke(null);
	}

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
		GameLogic.setupFrameRate(12, true);
		XMLMenuSystem.setupTeamsForMatch(0, 0, 1, 0, 0, 0);
		GameLogic.setupMatchTime(2);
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
		Assume.assumeTrue("the in-game menus (/menu03.bin) are not built yet", DDFile.getFileLength("/menu03.bin") > 0);
		setUpFriendly();

		int ticks = 0;
		while (GameLogic.m_matchState != 7 && ticks < 12 * 60 * 10)
		{
			if (MainFrame.m_masterState == MainFrame.MASTERSTATE_PAUSED)
				XMLMenuSystem.resumePaused();		// "continue" on the half-time menu
			GameLogic.update();
			GameRender.update();
			GameLogic.updateControllers();
			GameLogic.m_matchTimerCount -= 1000 / 12;	// the match clock runs on real time
			ticks++;
		}

		assertEquals("full time reached", 7, GameLogic.m_matchState);
		assertEquals("both halves played", 1, GameLogic.m_matchPeriod);
		assertTrue("shots were taken", GameAI.m_teamStorage[0][9] + GameAI.m_teamStorage[1][9] > 0);
	}

	@Test
	public void everyTimedStateReachesItsActionFrame()
	{
		int[] table = GameAI.m_stateLookUpTable;
		assertEquals(195 * 4, table.length);
		for (int state = 0; state < 195; state++)
		{
			int anim = table[state * 4];
			if (anim < 0)
				continue;
			int duration = GameRender.animationGetDuration(anim);
			int action = GameRender.animationGetActionTime(anim);
			assertEquals(GameRender.animationGetTempo(anim) * GameRender.animationGetNumFrames(anim), duration);
			assertTrue("state " + state, duration >= 1);
			if ((table[state * 4 + 1] & 0x20) != 0 && action > 0)
			{
				assertTrue("state " + state, action < duration);
				assertEquals(duration - action, GameRender.animationGetFramesUntilAction(anim));
			}
			boolean drawn = false;
			for (int d = 0; d < 8; d++)
				drawn |= GameRender.playersAnimFrameSequences[anim][d] != null;
			assertTrue("state " + state + ": the AI looks for a direction of its animation", drawn);
		}
		// a keeper who catches the ball moves on to a state that holds it, one who misses gets up
		for (int e = 0; e < 20; e++)
		{
			int caught = GameAI.m_goalkeeperDiveTable[e * 5 + 3];
			assertTrue(caught == -1 || caught == 29 || caught == 40 || caught == 47 || caught == 113);
		}
	}

	@Test
	public void boxAndFadeSettleByThemselves()
	{
		GameRender.boxSetState(0, 3, 2, 691, 21, 2, 0, false);
		int ticks = 0;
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
		assertTrue(GameRender.canMoveAimLine());

		GameRender.refereeInit(0, 0, GameRender.m_refereeFrameSequence);
		assertFalse(GameRender.m_refereeAnimationCompleted);
		for (ticks = 0; ticks < 100 && !GameRender.m_refereeAnimationCompleted; ticks++)
			GameRender.update();
		assertTrue("the card sequence ends", GameRender.m_refereeAnimationCompleted);
	}
}
