/*
 * Calls through which the SDK runs the game: lifecycle calls (init, pause, resume, exiting), an
 * update given elapsed milliseconds, a draw onto SDKGraphics, and screen-size, key, letter and
 * pointer events with timestamps.
 */
package com.ea.sdk;

/**
 * The game as the SDK drives it.
 */
public interface SDKGame
{
	void init();

	void update(long milliSeconds);

	void draw(SDKGraphics g);

	void pause();

	void resume();

	void exiting();

	void updateSoftKeyLabels(String left, String right);

	void appScreenChanged(int w, int h);

	void appKeyPressed(int key, long time);

	void appKeyReleased(int key, long time);

	void appLetterPressed(int letter, long time);

	void appLetterReleased(int letter, long time);

	void appPointerPressed(int x, int y, long time);

	void appPointerReleased(int x, int y, long time);

	void appPointerDragged(int x, int y, long time);
}
