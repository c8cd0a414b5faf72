/*
 * Bridges the platform's canvas callbacks to the MIDlet's event queue: lifecycle, resize, pointer
 * and key callbacks each become a numbered event posted through FlightUtils.postEvent, and the
 * main loop handles them later. paint draws the frame under FlightUtils.lock, the same lock the
 * loop holds while dispatching events and updating the game, so a paint never overlaps an update.
 * Pausing and resuming depend on the MIDlet flags this class sets.
 */
package ca.lanredex.flight;

import com.ea.sdk.GameLauncher;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas {

	/**
	 * Taken from FlightUtils.display at construction, so the constructor must run after the
	 * display has been set; paint stores each Graphics into it.
	 */
	public FlightUtils game;
	/**
	 * Game time of the last updated frame, written by the main loop and used to get the elapsed
	 * time for the next frame.
	 */
	public int lastFrameGameTime;

	public GameCanvas()
	{
		super();

		setFullScreenMode(true);

		game = (FlightUtils) FlightUtils.display;
	}

	public final void hideNotify()
	{

		// Pauses at once, and the flag lets the paused main loop call start() again as soon as the
		// canvas is shown.
		FlightUtils.pause(FlightUtils.midlet);

		FlightUtils.midlet.mResumeNextIsShown = true;
	}

	public final void showNotify()
	{

		FlightUtils.midlet.start();

		// Event 7 asks the loop for a repaint after the canvas comes back.
		FlightUtils.postEvent((short) 7, (short) 0, (short) 0, FlightUtils.midlet);
	}

	public final void sizeChanged(int width, int height)
	{

		FlightUtils.postEvent((short) 12, (short) width, (short) height, FlightUtils.midlet);
	}

	/*
	 * Event methods
	 */
	public final void pointerDragged(int x, int y)
	{

		FlightUtils.postEvent((short) 10, (short) x, (short) y, FlightUtils.midlet);
	}

	public final void pointerPressed(int x, int y)
	{

		FlightUtils.postEvent((short) 9, (short) x, (short) y, FlightUtils.midlet);
	}

	public final void pointerReleased(int x, int y)
	{

		FlightUtils.postEvent((short) 11, (short) x, (short) y, FlightUtils.midlet);
	}

	public final void keyPressed(int padded_key_code)
	{

		// The key code is split into its high and low 16-bit halves; the loop joins them back into
		// one int.
		FlightUtils.postEvent((short) 1, (short) (padded_key_code >> 16), (short) padded_key_code, FlightUtils.midlet);
	}

	public final void keyReleased(int padded_key_code)
	{

		FlightUtils.postEvent((short) 2, (short) (padded_key_code >> 16), (short) padded_key_code, FlightUtils.midlet);
	}

	public final void paint(Graphics g)
	{

		// A size mismatch at paint time is queued as event 12, the same event sizeChanged posts.
		if (!FlightUtils.isCurrentSize(super.getWidth(), super.getHeight())) {
			GameMIDlet midlet = FlightUtils.midlet;
			FlightUtils.postEvent((short) 12, (short) super.getWidth(), (short) super.getHeight(), midlet);
		}

		synchronized (FlightUtils.lock) {

			game.graphics = g;

			FlightUtils display;
			// Each paint with a pending clear fills clearRect in black and uses up one clear; for
			// example a clearCount of 2 blackens the rectangle on the next two paints.
			if ((display = FlightUtils.display).clearCount > 0) {
				display.clearCount -= 1;

				short primaryColor[] = new short[3];
				primaryColor[0] = 0;
				primaryColor[1] = 0;
				primaryColor[2] = 0;

				short rectX = FlightUtils.display.clearRect[0];
				short rectY = FlightUtils.display.clearRect[1];
				short rectWidth = FlightUtils.display.clearRect[2];
				short rectHeight = FlightUtils.display.clearRect[3];

				int currentColor = display.graphics.getColor();

				display.graphics.setColor(primaryColor[0],
				                          primaryColor[1],
				                          primaryColor[2]);

				display.graphics.fillRect(rectX,
				                          rectY,
				                          rectWidth,
				                          rectHeight);

				// The color saved before the fill is restored, so the SDK canvas paints with the
				// color it had set.
				display.graphics.setColor(currentColor & 0xFFFFFF);
			}

			((GameLauncher) FlightUtils.context.state).canvas.paint(display);

			FlightUtils.context.state.dirty = false;
		}

		FlightUtils.repaintRequested = false;

		// Set when the loop handles a resume; it asks for one more paint right after this one.
		if (FlightUtils.midlet.mDoublePaint) {
			FlightUtils.repaintRequested = true;
			FlightUtils.context.state.dirty = true;
			FlightUtils.midlet.mDoublePaint = false;
		}
	}
}
