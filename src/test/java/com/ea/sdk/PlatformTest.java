/*
 * Starts the game once for the whole class. The tests then run in name order because each depends
 * on the state the previous one leaves, and e_ ends the main loop, so it must run last.
 */
package com.ea.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ca.lanredex.flight.FlightUtils;

import com.ea.game.GameDriver;
import com.ea.game.MainFrame;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The MIDlet as MicroEmulator's headless launcher runs it (no display needed):
 * start, input, records, pause/resume and exit, in this order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlatformTest extends GameDriver
{
	/**
	 * Takes the game time of the last frame and waits up to 3 seconds for it to change; false
	 * means no new frame was drawn.
	 */
	static boolean loopRuns() throws Exception
	{
		final int frame = FlightUtils.canvas.lastFrameGameTime;
		return waitFor(new Condition() { public boolean holds() { return FlightUtils.canvas.lastFrameGameTime != frame; } }, 3000);
	}

	@BeforeClass
	public static void startMIDlet() throws Exception
	{
		GameDriver.start();
	}

	@Test
	public void a_startsAndRunsTheMainLoop() throws Exception
	{
		assertTrue(FlightUtils.launcher != null && FlightUtils.launcher.game != null);
		assertEquals(180, SDKCanvas.getInstance().getWidth());
		assertEquals(320, SDKCanvas.getInstance().getHeight());
		assertTrue(loopRuns());
	}

	@Test
	public void b_keyAndClickReachTheGame() throws Exception
	{
		// Input is checked only after the front-end and game loading states are over, waiting up
		// to 20 seconds.
		assertTrue(waitFor(new Condition() { public boolean holds() {
			return MainFrame.m_masterState != MainFrame.MASTERSTATE_LOADFRONTEND && MainFrame.m_masterState != MainFrame.MASTERSTATE_LOADGAME; } }, 20000));

		FlightUtils.canvas.keyPressed(Canvas.KEY_POUND);
		assertTrue(waitFor(new Condition() { public boolean holds() { return (MainFrame.m_keyState & SDKKeys.K_POUND) != 0; } }, 2000));
		FlightUtils.canvas.keyReleased(Canvas.KEY_POUND);
		assertTrue(waitFor(new Condition() { public boolean holds() { return (MainFrame.m_keyState & SDKKeys.K_POUND) == 0; } }, 2000));

		// The pointer position is private, so it is read through reflection.
		final java.lang.reflect.Field x = MainFrame.class.getDeclaredField("m_pointerCurrentPosX");
		x.setAccessible(true);
		FlightUtils.canvas.pointerPressed(77, 200);
		assertTrue(waitFor(new Condition() { public boolean holds() throws Exception { return x.getInt(null) == 77; } }, 2000));
		FlightUtils.canvas.pointerReleased(77, 200);
	}

	@Test
	public void c_savedRecordIsReadBackAfterReopening() throws Exception
	{
		// Record 30 must start empty.
		assertNull(SDKUtils.loadRecord(30));
		SDKUtils.saveRecord(30, new byte[] { 1, 2, 3, 4 });
		// The second save replaces the whole record, so only { 5, 6 } is read back.
		SDKUtils.saveRecord(30, new byte[] { 5, 6 });
		// Closing the store makes the next load open it again, so the record is read back from
		// storage.
		FlightUtils.closeRecordStore();
		assertArrayEquals(new byte[] { 5, 6 }, SDKUtils.loadRecord(30));

		SDKUtils.removeRecord(30);
		FlightUtils.closeRecordStore();
		assertTrue(SDKUtils.isRecordEmpty(30));
		assertNull(SDKUtils.loadRecord(30));
	}

	@Test
	public void d_pausesAndResumes() throws Exception
	{
		FlightUtils.midlet.pauseApp();
		assertTrue(waitFor(new Condition() { public boolean holds() { return FlightUtils.midlet.mIsPaused && FlightUtils.launcher.suspended; } }, 2000));
		// While the game is paused, no new frame may appear within 3 seconds.
		assertFalse(loopRuns());

		FlightUtils.midlet.startApp();
		assertTrue(waitFor(new Condition() { public boolean holds() { return !FlightUtils.midlet.mIsPaused && !FlightUtils.launcher.suspended; } }, 2000));
		assertTrue(loopRuns());
	}

	@Test
	public void e_exitEndsTheMainLoop() throws Exception
	{
		SDKMIDlet.exit();
		assertTrue(waitFor(new Condition() { public boolean holds() { return !FlightUtils.midlet.mMainLoop.isAlive(); } }, 3000));
		assertTrue(FlightUtils.midlet.mMustQuit);
	}
}
