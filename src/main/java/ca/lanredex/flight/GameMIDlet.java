/*
 * Runs the game as a MIDlet with its own main-loop thread. Platform callbacks and the canvas post
 * packed events into a small queue, and the loop drains that queue under FlightUtils.lock,
 * dispatching key, pointer, pause, resume, repaint, exit and resize events. After the events it
 * updates the game at a capped rate and paints through serviceRepaints. Game time is the wall
 * clock minus a base that start() moves forward past any stopped span. start() creates the
 * context, display, launcher and thread on the first call only; later calls queue a resume.
 */
package ca.lanredex.flight;

import com.ea.sdk.GameLauncher;
import com.ea.sdk.SDKCanvas;
import com.ea.sdk.SDKConfig;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameMIDlet extends MIDlet implements Runnable {

	public Thread mMainLoop;
	public boolean mFirstTime;
	/**
	 * Written by destroyApp on a platform thread and read by the loop thread, so the loop ends at
	 * its next check.
	 */
	public volatile boolean mMustQuit;
	public volatile boolean mIsPaused;
	public boolean mDoublePaint;

	/**
	 * Packed events, index 0 oldest, with room for 8 entries; every read and shift happens while
	 * holding the array's own monitor.
	 */
	public long[] mEvtQueue;
	public int mEvtCount;

	/**
	 * Stops the draining of the queue so the events left over wait until after the next frame is
	 * painted.
	 */
	public boolean mForceRepaintBeforeNextEvent;

	public boolean mLaunchBrowserOnExit;
	public String mExitURI;

	public volatile boolean mPauseInQueue;
	public boolean mIsSoundManagerMuted;

	/**
	 * -1 while the game clock runs; otherwise the moment it was stopped.
	 */
	public long mStopTimeStamp;
	public long mLastResumeTimeStamp;

	public long mTimeBase;

	/**
	 * Set by hideNotify; the paused loop resumes once the canvas is shown again.
	 */
	public boolean mResumeNextIsShown;

	public GameMIDlet()
	{

		super();

		mTimeBase = System.currentTimeMillis();

		mStopTimeStamp = -1;

		mEvtQueue = new long[8];

		mExitURI = "";

		mLastResumeTimeStamp = System.currentTimeMillis();

		mFirstTime = true;

		FlightUtils.application = this;
		FlightUtils.midlet = this;
	}

	public void destruct() {}

	public void setLaunchBrowserOnExit(boolean launch)
	{

		mLaunchBrowserOnExit = launch;
	}

	public void setExitURI(String url)
	{

		mExitURI = url;
	}

	public boolean callPlatformRequest(String url) throws ConnectionNotFoundException
	{

		return (this.platformRequest(url));
	}

	public void startApp()
	{

		this.start();
	}

	public final void start()
	{

		// Moves the time base past the stopped span: base 0, stopped at 5000, started at 8000
		// gives base 3000, so game time at 9000 is 6000.
		if (mStopTimeStamp != -1) {
			mTimeBase += System.currentTimeMillis() - mStopTimeStamp;
			mStopTimeStamp = -1;
		}

		// mFirstTime stays true until run starts, so this setup runs once; later calls queue event
		// 6 if a pause is pending or in effect.
		if ((mMainLoop == null) && mFirstTime) {
			mMainLoop = new Thread(this);

			FlightUtils.context = new GameContext();
			FlightUtils.context.midlet = this;

			FlightUtils.setDisplay(FlightUtils.createDisplay(SpecConstants.GetUsedWidth(),
			                                                 SpecConstants.GetUsedHeight(), 24));

			FlightUtils.launcher = new GameLauncher();

			mMainLoop.start();
		}

		else if (mPauseInQueue || mIsPaused)
			FlightUtils.postEvent((short) 6, (short) 0, (short) 0, this);
	}

	public void pauseApp()
	{

		FlightUtils.pause(this);
	}

	public void destroyApp(boolean unconditional) throws MIDletStateChangeException
	{

		// Only raises the flag; the loop returns at its next mMustQuit check.
		if (!mMustQuit)
			mMustQuit = true;
	}

	public final void forceRepaintBeforeNextEvent()
	{

		mForceRepaintBeforeNextEvent = true;
	}

	public void run()
	{

		// The canvas is built on the loop thread, after start() has set the display that its
		// constructor reads.
		FlightUtils.canvas = new GameCanvas();

		FlightUtils.repaintRequested = false;

		Display.getDisplay(this).setCurrent(FlightUtils.canvas);

		GameState initialState = FlightUtils.context.state;

		FlightUtils.resize(FlightUtils.getCanvasWidth(FlightUtils.canvas),
		                   FlightUtils.getCanvasHeight(FlightUtils.canvas),
		                   initialState);

		mFirstTime = false;

		while (!mMustQuit) {
			long frameStart = System.currentTimeMillis();

			// Holding FlightUtils.lock keeps paint from running while events change the game
			// state.
			synchronized (FlightUtils.lock) {

				while (mEvtCount > 0 && !mForceRepaintBeforeNextEvent) {
					short eventType;
					int keyCode;
					short x;
					short y;

					synchronized (mEvtQueue) {

						// Packed event: type in the top 16 bits, then two 16-bit arguments
						eventType = (short) (mEvtQueue[0] >>> 48);
						// keyCode is the two 16-bit arguments joined, x as the high half: x 0x0001
						// and y 0xFFFE give 0x0001FFFE, the int that keyPressed split.
						keyCode = (int) ((mEvtQueue[0] & 0xFFFFFFFF0000L) >>> 16);

						x = (short) ((mEvtQueue[0] & 0xFFFF00000000L) >>> 32);
						y = (short) ((mEvtQueue[0] & 0xFFFF0000L) >>> 16);

						// Shifts the remaining entries down so the next event is at index 0.
						if (mEvtCount > 1) {
							for (int i = 0; i < 7; ++i) {
								mEvtQueue[i] = mEvtQueue[i + 1];
							}
						}

						mEvtCount += -1;
					}

					switch (eventType) {

						case 1:
							FlightUtils.onKeyPressed(keyCode);

							break;

						case 2:
							FlightUtils.onKeyReleased(keyCode);

							break;

						case 3:
							// Event 3 is skipped when its code equals the launcher's current mode.
							if (FlightUtils.launcher.mode != keyCode) {
								FlightUtils.setKeyState(keyCode, false, FlightUtils.launcher);
							}

							break;

						case 4:
							FlightUtils.setKeyState(keyCode, true, FlightUtils.launcher);

							break;

						// Pause: marks the MIDlet paused, deactivates the state, calls setKeyState
						// with true for all 33 pressed-key slots, records the suspend time and
						// pauses the game once.
						case 5: {
							mPauseInQueue = false;

							mIsPaused = true;

							GameState state = FlightUtils.context.state;

							if (state.active) {
								state.active = false;
								state.dirty = true;

								for (int i = 0; i < 33; i++) {
									FlightUtils.setKeyState(state.pressedKeys[i], true, state);
								}
							}

							GameState suspendState = FlightUtils.context.state;

							if (!suspendState.suspended) {
								suspendState.suspended = true;
								suspendState.timers[1] = System.currentTimeMillis();

								GameLauncher launcher = (GameLauncher) suspendState;

								if (!launcher.gamePaused) {
									launcher.game.pause();
									launcher.gamePaused = true;
								}
							}

							break;
						}

						case 6:
							mLastResumeTimeStamp = System.currentTimeMillis();

							if (mIsPaused) {
								GameState state = FlightUtils.context.state;

								if (!state.active) {
									state.active = true;
									state.dirty = true;

									InputState pointer = FlightUtils.getPointer();

									if (pointer.active) {
										pointer.active = false;
										pointer.active = true;
									}
								}

								GameState resumeState = FlightUtils.context.state;

								if (resumeState.suspended) {
									resumeState.suspended = false;

									// The start time stamp moves forward by the suspended span,
									// and the suspend stamp goes back to 0.
									resumeState.timers[0] += System.currentTimeMillis() - resumeState.timers[1];
									resumeState.timers[1] = 0;

									GameLauncher launcher = (GameLauncher) resumeState;

									if (launcher.gamePaused) {
										// pausedTime grows by the time since the last frame: last
										// frame at 1000 and resume at 6000 add 5000, which the
										// update call subtracts from the clock.
										launcher.pausedTime += System.currentTimeMillis() - launcher.lastFrameTime;
										SDKCanvas.disableInput(0);
										launcher.gamePaused = false;
										launcher.game.resume();
									}

									int width = FlightUtils.getCanvasWidth(FlightUtils.canvas);
									int height = FlightUtils.getCanvasHeight(FlightUtils.canvas);

									if (!FlightUtils.isCurrentSize(width, height)) {
										FlightUtils.resize(width,
										                   height,
										                   resumeState);
									}
								}

								FlightUtils.onResume();

								FlightUtils.setSoundMuted(mIsSoundManagerMuted);

								try {
									Thread.sleep(1);
								}
								catch (InterruptedException ex) {}

								mIsPaused = false;

								// Makes the canvas request a second paint after its next one.
								mDoublePaint = true;
							}

							break;

						case 7:
							FlightUtils.repaintRequested = true;
							FlightUtils.context.state.dirty = true;

							break;

						case 8: {
							GameState state = FlightUtils.context.state;

							if (!state.initialized) {
								state.initialized = true;
							}

							FlightUtils.exit(FlightUtils.application);

							break;
						}

						case 9: {
							InputState pointer = FlightUtils.getPointer();

							if (pointer.active) {
								pointer.position[0] = x;
								pointer.position[1] = y;

								((GameLauncher) FlightUtils.context.state).canvas.FlightPointerPressed(x, y);
							}

							break;
						}

						case 10: {
							InputState pointer = FlightUtils.getPointer();

							// A drag is forwarded only when the position changed, so repeated
							// reports of the same point are dropped.
							if (pointer.active && (pointer.position[0] != x || pointer.position[1] != y)) {
								pointer.position[0] = x;
								pointer.position[1] = y;

								((GameLauncher) FlightUtils.context.state).canvas.FlightPointerDragged(x, y);
							}

							break;
						}

						case 11:
							if (FlightUtils.getPointer().active) {
								((GameLauncher) FlightUtils.context.state).canvas.FlightPointerReleased(x, y);
							}

							break;

						case 12:
							// Event 12 carries the new width and height in x and y.
							FlightUtils.resize(x, y,
							                   FlightUtils.context.state);

							break;

						default:
							break;
					}
				}

				// Cleared after the queue is drained, so a forced repaint holds back events for
				// one frame only.
				mForceRepaintBeforeNextEvent = false;
			}

			// While paused, no update or paint runs; the loop just sleeps and may trigger a
			// resume.
			if (mIsPaused) {
				if (mResumeNextIsShown && FlightUtils.canvas.isShown()) {
					mResumeNextIsShown = false;
					this.start();
				}

				try {
					Thread.sleep(SpecConstants.GetMainLoopPausedSleepTime());
				}
				catch (Exception ex) {}

				continue;
			}

			synchronized (FlightUtils.lock) {
				GameCanvas canvas = FlightUtils.canvas;
				int gameTime;

				// While the clock is stopped, game time stays frozen at the stop moment.
				if (mStopTimeStamp == -1) {
					gameTime = (int) (System.currentTimeMillis() - mTimeBase);
				}
				else {
					gameTime = (int) (mStopTimeStamp - mTimeBase);
				}

				GameState state = FlightUtils.context.state;

				int elapsed = gameTime - canvas.lastFrameGameTime;

				int mode = state.mode;

				int timeAccum = state.timeAccum;

				// With a non-zero mode, elapsed time is added and reset past 150: 140 plus 20
				// gives 160, which becomes 0; Integer.MAX_VALUE becomes -350.
				if (mode != 0) {
					if (timeAccum == Integer.MAX_VALUE) {
						timeAccum = -350;
					}
					else if ((timeAccum += elapsed) > 150) {
						timeAccum = 0;
					}
				}

				state.timeAccum = timeAccum;

				GameLauncher launcher = (GameLauncher) state;

				SDKCanvas sdkCanvas = launcher.canvas;

				long now = System.currentTimeMillis();

				// With a maximum of 25 FPS a frame lasts 40 ms, so when 15 ms have passed the loop
				// sleeps 25; getMaxFPS must be non-zero.
				long frameDuration = 1000 / SDKConfig.getMaxFPS();

				long sinceLastFrame = now - launcher.frameStartMillis;

				// Cap the frame rate at the SDK's maximum
				if (sinceLastFrame < frameDuration) {
					try {
						Thread.sleep(frameDuration - sinceLastFrame);
					}
					catch (InterruptedException ex) {}
				}

				launcher.frameStartMillis = System.currentTimeMillis();
				launcher.lastFrameTime = now;

				// Passing now minus pausedTime keeps paused spans out of the game clock.
				launcher.game.update(now - launcher.pausedTime);

				launcher.dirty = true;

				// Per-frame key states are reset after each update.
				sdkCanvas.ResetFrameKeyStates();

				canvas.lastFrameGameTime = gameTime;

				FlightUtils.repaintRequested = true;
			}

			if (mMustQuit)
				return;

			// For 2000 ms after a resume every frame is repainted, even when nothing marked the
			// state dirty.
			if (frameStart - mLastResumeTimeStamp < 2000) {
				FlightUtils.repaintRequested = true;
				FlightUtils.context.state.dirty = true;
			}

			// Runs outside FlightUtils.lock; serviceRepaints waits for paint, which needs that
			// lock.
			if (FlightUtils.repaintRequested && FlightUtils.context.state.dirty) {
				FlightUtils.canvas.repaint();

				try {
					FlightUtils.canvas.serviceRepaints();
				}
				catch (Exception ex) {}
			}

			int spent = (int) (System.currentTimeMillis() - frameStart);

			long sleepTime = FlightUtils.frameInterval - spent;

			try {
				// At least 1 ms of sleep, so the thread yields even when a frame overruns
				// frameInterval.
				if (sleepTime < 1)
					sleepTime = 1;

				Thread.sleep(sleepTime);
			}
			catch (InterruptedException ex) {}
		}
	}

	/**
	 * Drains the queue with the same dispatch as the loop in run, for callers outside the loop.
	 */
	public void ProcessEvents()
	{

		synchronized (FlightUtils.lock) {

			while (mEvtCount > 0 && !mForceRepaintBeforeNextEvent) {
				short eventType;
				int keyCode;
				short x;
				short y;

				synchronized (mEvtQueue) {

					// Packed event: type in the top 16 bits, then two 16-bit arguments
					eventType = (short) (mEvtQueue[0] >>> 48);
					keyCode = (int) ((mEvtQueue[0] & 0xFFFFFFFF0000L) >>> 16);

					x = (short) ((mEvtQueue[0] & 0xFFFF00000000L) >>> 32);
					y = (short) ((mEvtQueue[0] & 0xFFFF0000L) >>> 16);

					if (mEvtCount > 1) {
						for (int i = 0; i < 7; ++i) {
							mEvtQueue[i] = mEvtQueue[i + 1];
						}
					}

					--mEvtCount;
				}

				switch (eventType) {

					case 1:
						FlightUtils.onKeyPressed(keyCode);

						break;

					case 2:
						FlightUtils.onKeyReleased(keyCode);

						break;

					case 3:
						if (FlightUtils.launcher.mode != keyCode) {
							FlightUtils.setKeyState(keyCode, false, FlightUtils.launcher);
						}

						break;

					case 4:
						FlightUtils.setKeyState(keyCode, true, FlightUtils.launcher);

						break;

					case 5: {
						mPauseInQueue = false;

						mIsPaused = true;

						GameState state = FlightUtils.context.state;

						if (state.active) {
							state.active = false;
							state.dirty = true;

							for (int i = 0; i < 33; i++) {
								FlightUtils.setKeyState(state.pressedKeys[i], true, state);
							}
						}

						GameState suspendState = FlightUtils.context.state;

						if (!suspendState.suspended) {
							suspendState.suspended = true;
							suspendState.timers[1] = System.currentTimeMillis();

							GameLauncher launcher = (GameLauncher) suspendState;

							if (!launcher.gamePaused) {
								launcher.game.pause();
								launcher.gamePaused = true;
							}
						}

						break;
					}

					case 6:
						mLastResumeTimeStamp = System.currentTimeMillis();

						if (mIsPaused) {
							GameState state = FlightUtils.context.state;

							if (!state.active) {
								state.active = true;
								state.dirty = true;

								InputState pointer = FlightUtils.getPointer();

								if (pointer.active) {
									pointer.active = false;
									pointer.active = true;
								}
							}

							GameState resumeState = FlightUtils.context.state;

							if (resumeState.suspended) {
								resumeState.suspended = false;

								resumeState.timers[0] += System.currentTimeMillis() - resumeState.timers[1];
								resumeState.timers[1] = 0;

								GameLauncher launcher = (GameLauncher) resumeState;

								if (launcher.gamePaused) {
									launcher.pausedTime += System.currentTimeMillis() - launcher.lastFrameTime;
									SDKCanvas.disableInput(0);
									launcher.gamePaused = false;
									launcher.game.resume();
								}

								int width = FlightUtils.getCanvasWidth(FlightUtils.canvas);
								int height = FlightUtils.getCanvasHeight(FlightUtils.canvas);

								if (!FlightUtils.isCurrentSize(width, height)) {
									FlightUtils.resize(width,
									                   height,
									                   resumeState);
								}
							}

							FlightUtils.onResume();

							FlightUtils.setSoundMuted(mIsSoundManagerMuted);

							try {
								Thread.sleep(1);
							}
							catch (InterruptedException ex) {}

							mIsPaused = false;

							mDoublePaint = true;
						}

						break;

					case 7:
						FlightUtils.repaintRequested = true;
						FlightUtils.context.state.dirty = true;

						break;

					case 8: {
						GameState state = FlightUtils.context.state;

						if (!state.initialized) {
							state.initialized = true;
						}

						FlightUtils.exit(FlightUtils.application);

						break;
					}

					case 9: {
						InputState pointer = FlightUtils.getPointer();

						if (pointer.active) {
							pointer.position[0] = x;
							pointer.position[1] = y;

							((GameLauncher) FlightUtils.context.state).canvas.FlightPointerPressed(x, y);
						}

						break;
					}

					case 10: {
						InputState pointer = FlightUtils.getPointer();

						if (pointer.active && (pointer.position[0] != x || pointer.position[1] != y)) {
							pointer.position[0] = x;
							pointer.position[1] = y;

							((GameLauncher) FlightUtils.context.state).canvas.FlightPointerDragged(x, y);
						}

						break;
					}

					case 11:
						if (FlightUtils.getPointer().active) {
							((GameLauncher) FlightUtils.context.state).canvas.FlightPointerReleased(x, y);
						}

						break;

					case 12:
						FlightUtils.resize(x, y,
						                   FlightUtils.context.state);

						break;

					default:
						break;
				}
			}

			mForceRepaintBeforeNextEvent = false;
		}
	}

	public void AddEvent(short eventType)
	{

		FlightUtils.postEvent(eventType, (short) 0, (short) 0, this);
	}

	public void AddEvent(short eventType, int value)
	{

		// The int value travels as its high and low halves, like key codes from the canvas.
		FlightUtils.postEvent(eventType, (short) (value >> 16), (short) value, this);
	}

	public void AddEvent(short eventType, short x, short y)
	{

		FlightUtils.postEvent(eventType, x, y, this);
	}

	public final void StartTime()
	{

		// Same clock shift as start(), without the thread and resume handling.
		if (mStopTimeStamp != -1) {
			mTimeBase += System.currentTimeMillis() - mStopTimeStamp;
			mStopTimeStamp = -1;
		}
	}

	public final void StopTime()
	{

		FlightUtils.stopTime(System.currentTimeMillis(), this);
	}

	public int GetGameTime()
	{

		int ret;

		// Example: base 3000 and running at 9000 returns 6000; stopped at 5000 it keeps returning
		// 2000.
		if (mStopTimeStamp == -1) {
			ret = (int) (System.currentTimeMillis() - mTimeBase);
		}
		else {
			ret = (int) (mStopTimeStamp - mTimeBase);
		}

		return (ret);
	}

	/**
	 * Sets up the context, display and launcher as the first start() does, without creating the
	 * loop thread.
	 */
	public void InitializeFrameworkApplication()
	{

		FlightUtils.context = new GameContext();

		FlightUtils.context.midlet = this;

		FlightUtils.setDisplay(FlightUtils.createDisplay(SpecConstants.GetUsedWidth(), SpecConstants.GetUsedHeight(), 24));

		FlightUtils.launcher = new GameLauncher();
	}
}
