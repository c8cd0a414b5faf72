package com.ea.game;

import com.ea.sdk.SDKCanvas;
import com.ea.sdk.SDKGame;
import com.ea.sdk.SDKGraphics;

/**
 * This class implements the <CODE>Game</CODE> interface for the game.
 */
public class GameImpl implements SDKGame {
    // =======================================
    // Members
    // =======================================
    MainFrame m_main;
    private static final boolean J2SE_THREAD_FIX = false;
    private static final int J2SE_SLEEP = 1;
    private static volatile int m_j2seUpdateCounter = 0;
    private static volatile int m_j2sePaintCounter = 0;

    // =======================================
    // Methods
    // =======================================

    /**
     * Construct a GameImpl for the Canvas
     *
     * @param canvas the canvas
     */
    public GameImpl(SDKCanvas canvas) {
        m_main = new MainFrame(canvas);
    }

    /**
     * Called when the game is initialised.
     */
    public void init() {
        m_main.init();
    }

    /**
     * Called to update the game.  This method should attempt
     * to remain responsive.  In the event of a long-running
     * update, attempt to split it over certain intervals.  Avoid
     * using threads.
     *
     * @param milliSeconds the current time in milliseconds since platform
     *                     was started.
     */
    public void update(long milliSeconds) {
        m_main.update(milliSeconds);
    }

    /**
     * Called to render the display.  This method should attempt
     * to remain responsive.  In the event of a long-running
     * draw, attempt to split it over certain intervals.  Avoid
     * using threads.
     *
     * @param g the graphics to draw with
     */
    public void draw(SDKGraphics g) {
        m_main.draw(g);
    }

    /**
     * Called to pause the game
     */
    public void pause() {
        m_main.pause();
    }

    /**
     * Called to resume (un-pause) the game
     */
    public void resume() {
        m_main.resume();
    }

    /**
     * Called when the game is exiting. This method must save data and quickly clean up.
     */
    public void exiting() {
        m_main.exiting();
    }

    /**
     * Called when the softkey labels have changed.
     *
     * @param aLeftSoftkeyLabel  the left softkey label that is currently displayed
     * @param aRightSoftkeyLabel the right softkey label that is currently displayed
     */
    public void updateSoftKeyLabels(String aLeftSoftkeyLabel, String aRightSoftkeyLabel) {
        m_main.updateSoftKeyLabels(aLeftSoftkeyLabel, aRightSoftkeyLabel);
    }

    /**
     * Notification that the application's display area has changed shape due to
     * for example the appearance or removal of a keypad.
     *
     * @param width  the new width of the screen.
     * @param height the new height of the screen.
     */
    public void appScreenChanged(int width, int height) {
        m_main.appScreenChanged(width, height);
    }

    /**
     * Called when a key is pressed.
     *
     * @param keyCode          the key pressed.
     * @param milliSecondsRead the time the key was pressed
     */
    public void appKeyPressed(int keyCode, long milliSecondsRead) {
        m_main.appKeyPressed(keyCode, milliSecondsRead);
    }

    /**
     * Called when a key is released.
     *
     * @param keyCode          the key released.
     * @param milliSecondsRead the time the key was released
     */
    public void appKeyReleased(int keyCode, long milliSecondsRead) {
        m_main.appKeyReleased(keyCode, milliSecondsRead);
    }

    /**
     * Called when a letter key is pressed.
     *
     * @param letter           the letter pressed
     * @param milliSecondsRead the time the key was pressed
     */
    public void appLetterPressed(int letter, long milliSecondsRead) {
        m_main.appLetterPressed(letter, milliSecondsRead);
    }

    /**
     * Called when a letter key is released.
     *
     * @param letter           the letter released.
     * @param milliSecondsRead the time the key was released
     */
    public void appLetterReleased(int letter, long milliSecondsRead) {
        m_main.appLetterReleased(letter, milliSecondsRead);
    }

    /**
     * Called when a pointer is pressed.
     *
     * @param x                the x-coordinate of the pointer press.
     * @param y                the y-coordinate of the pointer press.
     * @param milliSecondsRead the time the pointer was pressed
     */
    public void appPointerPressed(int x, int y, long milliSecondsRead) {
        m_main.appPointerPressed(x, y, milliSecondsRead);
    }

    /**
     * Called when a pointer is released.
     *
     * @param x                the x-coordinate of the pointer release.
     * @param y                the y-coordinate of the pointer release.
     * @param milliSecondsRead the time the pointer was released
     */
    public void appPointerReleased(int x, int y, long milliSecondsRead) {
        m_main.appPointerReleased(x, y, milliSecondsRead);
    }

    /**
     * Called when a pointer is dragged.
     *
     * @param x                the x-coordinate of the pointer drag.
     * @param y                the y-coordinate of the pointer drag.
     * @param milliSecondsRead the time the event occurred
     */
    public void appPointerDragged(int x, int y, long milliSecondsRead) {
        m_main.appPointerDragged(x, y, milliSecondsRead);
    }
}
