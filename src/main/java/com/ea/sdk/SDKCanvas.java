/*
 * Connects the platform canvas to the game. Key and pointer events arrive through
 * keyPressed/keyReleased and the Flight* handlers, are turned into single-bit key masks by
 * FlightKeyToSDKKey and keyEvt, and are recorded in per-frame and held masks as well as forwarded
 * to the SDKGame. The static isKey* helpers read those masks through the application's canvas, and
 * ResetFrameKeyStates clears the per-frame ones and counts down the input-disable period. When the
 * virtual pad is enabled, the bottom mVpadHeight pixels form a grid of touch cells. getHeight
 * excludes them, presses there become key events, and vpadDraw paints the cells through a
 * VpadDesigner, by default this canvas.
 */
package com.ea.sdk;

import ca.lanredex.flight.FlightUtils;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class SDKCanvas extends Canvas implements SDKKeys, VpadDesigner {
    /**
     * Stored by setInputMode before the platform input mode is refreshed.
     */
    public static final byte INPUT_MODE_NORMAL = 0;
    public static final byte INPUT_MODE_KEYBOARD = 1;

    /**
     * Each vpad flag equals the key event its cell sends in mVpadDefaultEvents; VPAD_SHOW_STAR and
     * the star cell are both 131072, and the directional mask covers up 1, down 2, left 4 and
     * right 8.
     */
    public static final int VPAD_SHOW_DIRECTIONAL_KEYS      = 0x0000000f;
    public static final int VPAD_SHOW_LSK                   = 0x00000020;
    public static final int VPAD_SHOW_RSK                   = 0x00000040;
    public static final int VPAD_SHOW_CENTER                = 0x00000010;
    public static final int VPAD_SHOW_STAR                  = 0x00020000;
    public static final int VPAD_SHOW_POUND                 = 0x00040000;
    /**
     * Union of all nine cell flags.
     */
    public static final int VPAD_SHOW_ALL                   = 0x0006007f;

    /**
     * Wrapper passed to the game's draw and to vpadDraw; re-initialised from the platform graphics
     * on every paint.
     */
    public SDKGraphics mSdkGraphics;
    /**
     * mKeyState holds the keys currently down, and the mFrame* masks collect edges since the last
     * ResetFrameKeyStates. mKeysDisabledNbFrames is the number of frames during which platform key
     * and pointer events are dropped.
     */
    public int mKeyState, mFrameKeysPressed, mFrameKeysRepeated, mFrameKeyReleased, mKeysDisabledNbFrames;
    public byte mInputMode;
    /**
     * Cell index and event of the vpad cell held by the pointer; −1 and 0 mean none.
     */
    public int mVpadPressedButton, mVpadPressedKey;
    /**
     * Pixels at the bottom of the display reserved for the vpad.
     */
    public int mVpadHeight;
    /**
     * Total empty space between neighbouring cells, split evenly around each cell.
     */
    public int mVpadKeysGap;
    public int mVpadRows;
    public int mVpadCols;
    /**
     * Flags given to the last default vpadInit, or 0 for a custom layout.
     */
    public int mVpadFlags;
    /**
     * Draws the vpad. When it equals this canvas, FlightPointerPressed also uses the built-in key
     * mapping.
     */
    public VpadDesigner mVpadInterface;
    
    // key event sent by each vpad cell, row by row
    public static int [] mVpadDefaultEvents = {
    	32,       // left soft key
    	1,        // up
    	64,       // right soft key
    	4,        // left
    	16,       // center
    	8,        // right
    	131072,   // star
    	2,        // down
    	262144    // pound
    };
    
    /**
     * Cells that draw and send their key in the built-in layout, indexed row*3+col.
     */
    public boolean[] mVpadAvailableKeys = new boolean[9]; // one entry per vpad cell, 0..8
    
	/**
	 * All static helpers below go through this instance.
	 */
	public static SDKCanvas getInstance() {
		return FlightUtils.getApplication().canvas;
	}
	
    public static boolean isKeyPressed(int keyMask) {
    	return (getInstance().mKeyState & keyMask) != 0;
    }
    
	public static boolean isNewKeyPressed(int keyMask) {
    	return (getInstance().mFrameKeysPressed & keyMask) != 0;
    }
    
	/**
	 * Also true when the key's bit is set in mFrameKeysRepeated.
	 */
	public static boolean isNewKeyPressedOrRepeated(int keyMask) {
    	return isNewKeyPressed(keyMask) || ((getInstance().mFrameKeysRepeated & keyMask) != 0);
    }
    
	public static boolean isNewKeyReleased(int keyMask) {
    	return (getInstance().mFrameKeyReleased & keyMask) != 0;
    }
	
	/**
	 * Clears all masks immediately so no held key is reported during the disabled frames;
	 * ResetFrameKeyStates counts the period down.
	 */
	public static void disableInput(int frames) {
		SDKCanvas canvas = getInstance();
		
		canvas.mKeysDisabledNbFrames = frames;
		canvas.mKeyState = canvas.mFrameKeysPressed = canvas.mFrameKeysRepeated = canvas.mFrameKeyReleased = 0;
	}

	/**
	 * Time since the application started, used as the timestamp of every event sent to the game.
	 */
	public long getAppTime() {
        return (FlightUtils.getTime() - FlightUtils.getApplication().startTime);
    }
	
    public int getWidth() {
        return FlightUtils.getDisplayWidth(FlightUtils.getDisplay());
    }
    
    /**
     * Game-visible height; with the vpad enabled its strip is subtracted, so game drawing and vpad
     * hit-testing share this boundary.
     */
    public int getHeight() {
    	int osHeight = FlightUtils.getDisplayHeight(FlightUtils.getDisplay());
        return SDKConfig.getVpadEnabled() ? osHeight-mVpadHeight : osHeight;
    }
    
    public SDKGame getGame() {
    	return FlightUtils.getApplication().game;
    }

    /**
     * With default content, rows and cols are ignored and a 3x3 layout is used in which each set
     * flag turns on one cell. Flags only set cells, so cells turned on by an earlier call stay on.
     * Otherwise only the grid size comes from the arguments and mVpadFlags is 0. Both branches
     * make this canvas the designer again.
     */
    public void vpadInit(int rows, int cols, boolean withDefaultContent, int buttons) {
        // Drops any held cell so no release is later sent for a key from the old layout.
        vpadResetPressedKey();
        vpadSetHeight(vpadGetHeight());

        if (withDefaultContent) {
            mVpadInterface = this;
            
            mVpadRows = 3;
            mVpadCols = 3;

            boolean[] v = mVpadAvailableKeys;

            mVpadFlags = buttons;

            if ((buttons & 1) != 0) {
                v[1] = true; // up
            }

            if ((buttons & 2) != 0) {
                v[7] = true; // down
            }

            if ((buttons & 4) != 0) {
                v[3] = true; // left
            }

            if ((buttons & 8) != 0) {
                v[5] = true; // right
            }

            if ((buttons & VPAD_SHOW_CENTER) != 0) {
                v[4] = true;
            }

            if ((buttons & VPAD_SHOW_LSK) != 0) {
                v[0] = true;
            }

            if ((buttons & VPAD_SHOW_RSK) != 0) {
                v[2] = true;
            }

            if ((buttons & VPAD_SHOW_STAR) != 0) {
                v[6] = true;
            }

            if ((buttons & VPAD_SHOW_POUND) != 0) {
                v[8] = true;
            }
        } else {
            mVpadInterface = this;

            mVpadRows = rows;
            mVpadCols = cols;
            mVpadFlags = 0;
        }
    }

    public void vpadSetHeight(int height) {
        mVpadHeight = height;
    }

    public int vpadGetHeight() {
        return mVpadHeight;
    }

    /**
     * Built-in designer: fills the vpad strip below getHeight() with opaque black.
     */
    public void drawBackground(SDKGraphics g) {
        g.setColor(0xff000000);
        g.fillRect(0, getHeight(), getWidth(), mVpadHeight);
    }

    /**
     * Draws the cell at this index inside the current clip, which vpadDraw sets to that cell.
     * Disabled cells are skipped. Arrows are drawn only for up, left, right and down; other
     * enabled cells get only the filled box.
     */
    public void drawButton(SDKGraphics g, int index, boolean pressed) {
        if (!mVpadAvailableKeys[index]) {
            return;
        }

        int x = g.getClipX();
        int y = g.getClipY();
        int width = g.getClipWidth();
        int height = g.getClipHeight();

        g.setColor(pressed ? 0xff777777 : 0xffaaaaaa);
        g.fillRect(x, y, width, height);

        // The symbol is a square the size of the shorter clip side, centred; a 60x40 clip gives
        // side 40, shifted 10 to the right.
        int side = width < height ? width : height;
        int symbolSideX = side;
        int symbolSideY = side;
        x += (width / 2) - (side / 2);
        y += (height / 2) - (side / 2);

        // Rounding down to a multiple of 4 keeps the quarter and half offsets of the arrow whole
        // pixels.
        if (symbolSideX % 4 != 0) {
            symbolSideX -= (symbolSideX % 4);
        }

        if (symbolSideY % 4 != 0) {
            symbolSideY -= (symbolSideY % 4);
        }

        g.setColor(pressed ? 0xffff0000 : 0xff000000);

        switch (index) {
            case 1: {   // UP
                        int t  = (symbolSideX >> 1);
                        g.fillTriangle(x + t, y, x, y + 3 * symbolSideY / 4, x + symbolSideX, y + 3 * symbolSideY / 4);
                        g.fillRect(x + symbolSideX / 4, y + 3 * symbolSideY / 4, symbolSideX / 2, (symbolSideY / 8) + 1);
                    }
                    break;
                    
            case 3: {   // LEFT
                        int t = (symbolSideY >> 1);
                        g.fillTriangle(x, y + t, x + 3 * symbolSideX / 4, y, x + 3 * symbolSideX / 4, y + symbolSideY);
                        g.fillRect(x + 3 * symbolSideX / 4, y + symbolSideY / 4, (symbolSideX / 8) + 1, symbolSideY / 2);
                    }
                    break;

            case 5: {   // RIGHT
                        int t = (symbolSideY >> 1);
                        g.fillTriangle(x + symbolSideX, y + t, x + symbolSideX / 4, y, x + symbolSideX / 4, y + symbolSideY);
                        g.fillRect(x + symbolSideX / 8, y + symbolSideY / 4, symbolSideX / 4, symbolSideY / 2);
                    }
                    break;

            case 7: {   // DOWN
                        int t = (symbolSideX >> 1);
                        g.fillTriangle(x + t, y + symbolSideY, x, y + symbolSideY / 4, x + symbolSideX, y + symbolSideY / 4);
                        g.fillRect(x + symbolSideX / 4, y + symbolSideY / 8, symbolSideX / 2, (symbolSideY / 8) + 1);
                    }
                    break;
        }
    }

    /**
     * Null restores this canvas as the designer.
     */
    public void vpadSetDesigner(VpadDesigner listener) {
        mVpadInterface = listener != null ? listener : this;
    }

    /**
     * Returns null while the built-in designer is active, mirroring vpadSetDesigner(null).
     */
    public VpadDesigner vpadGetDesigner() {
        return mVpadInterface != this ? mVpadInterface : null;
    }

    /**
     * Accepts one key bit at a time: key & (key−1) is 0 only for powers of two, so 32 passes and
     * 48 (32|16) is ignored. It calls keyEvt directly, so disableInput does not block it.
     */
    public void simulateKeyPressed(int key) {
        if (((key != 0) && ((key & (key - 1)) == 0)) ) {
            keyEvt(key, true);
        }
    }

    public void simulateKeyReleased(int key) {
        if (((key != 0) && ((key & (key - 1)) == 0)) ) {
            keyEvt(key, false);
        }
    }

    /**
     * Platform key codes are translated by FlightUtils first, then mapped in FlightKeyEvt.
     */
    public void keyPressed(int keyCode) {
        FlightKeyEvt(FlightUtils.translateKeyCode(keyCode), true);
    }

    public void keyReleased(int keyCode) {
        FlightKeyEvt(FlightUtils.translateKeyCode(keyCode), false);
    }

    /**
     * Platform repeat events are ignored.
     */
    public void keyRepeated(int keyCode) {
    }

    /**
     * Full OS display size; unlike getHeight, the vpad strip is not subtracted.
     */
    public int getOsWidth() {
        return FlightUtils.getBoundsWidth(FlightUtils.getOsDisplay().getBounds());
    }

    public int getOsHeight() {
        return FlightUtils.getBoundsHeight(FlightUtils.getOsDisplay().getBounds());
    }

    public void setInputMode(byte inputMode) {
        mInputMode = inputMode;

        FlightUtils.refreshInputMode();
    }
    
    public void setCommands(SDKString lsk, SDKString rsk) {
	}

	/**
	 * With the vpad enabled, its height is set to 0 before getHeight is called, so that call
	 * returns the full display height. The vpad then takes the lower half, and from then on
	 * getHeight returns the upper half.
	 */
	public SDKCanvas() {
        mSdkGraphics = SDKUtils.createGraphics();

        if (SDKConfig.getVpadEnabled()) {
            mVpadHeight = 0;
            mVpadKeysGap = 5;
            mVpadRows = 3;
            mVpadCols = 3;
            mVpadFlags = 0;
            vpadInit(0, 0, true, SDKCanvas.VPAD_SHOW_ALL);
            vpadSetHeight(getHeight() >> 1);
        }

        setInputMode(INPUT_MODE_NORMAL);
    }

    public void destruct() {
        mSdkGraphics = null;
    }

    /**
     * Call once per frame after the game has read the per-frame masks; mKeyState is left alone so
     * held keys stay held.
     */
    public void ResetFrameKeyStates() {
        if ( mKeysDisabledNbFrames > 0 ) {
            mKeysDisabledNbFrames--;
        }

        mFrameKeysPressed = mFrameKeysRepeated = mFrameKeyReleased = 0;
    }

    /**
     * The game is drawn first and the vpad last, into its own strip.
     */
    public void paint(FlightUtils g) {
        mSdkGraphics.init(g);
     
        FlightUtils.getApplication().game.draw(mSdkGraphics);

        if (SDKConfig.getVpadEnabled()) {
            vpadDraw(mSdkGraphics);
        }
    }
	
	/**
	 * Drawing goes through the FlightUtils overload above; this platform overload draws nothing.
	 */
	public void paint(Graphics graphics) {}

    /**
     * Keys without an SDK mask are sent as letter events when FlightUtils reports a letter, and
     * never touch the key masks; other unmapped keys are dropped.
     */
    public void FlightKeyEvt(int key, boolean pressed) {
        if (mKeysDisabledNbFrames > 0) {
            return;
        }

        int sdkevt = FlightKeyToSDKKey(key);

        if (sdkevt == 0) {
            int letter = FlightUtils.getKeyLetter(key);

            if( letter != 0 ) {
                long t = getAppTime();
                SDKGame g = FlightUtils.getApplication().game;

                if (pressed) {
                    g.appLetterPressed(letter, t);
                } else {
                    g.appLetterReleased(letter, t);
                }
            }
            return;
        }

        keyEvt(sdkevt, pressed);
    }

    /**
     * A vpad cell still recorded as held is released first, so each pressed cell gets a release
     * even if its own release event never arrived.
     */
    public void FlightPointerPressed(int x, int y) {
        if ( mKeysDisabledNbFrames > 0 ) {
            return;
        }

        SDKGame g = FlightUtils.getApplication().game;
        long t = getAppTime();

        if (SDKConfig.getVpadEnabled() && mVpadPressedKey != 0) {
            if (mVpadPressedKey > 0) {
                keyEvt(mVpadPressedKey, false);
            } else {
                g.appKeyReleased( mVpadPressedKey, t);
            }
            vpadResetPressedKey();
        }

        int h = getHeight();

        // Only points strictly below the game area hit the vpad; a y equal to getHeight() goes to
        // the game as a pointer press.
        if (SDKConfig.getVpadEnabled() && y > h) {
            int cellWidth = getWidth() / mVpadCols;
            int cellHeight = mVpadHeight / mVpadRows;
            int key = 0;

            // Row and column are clamped to the last cell so the remainder pixels left by integer
            // division still hit a cell. Example: width 240, 3 cols, vpad 160 high starting at y
            // 160; the point (239, 319) gives col 2, row 159/53 = 3 clamped to 2, and button 8.
            int col = x / cellWidth;
            int row = (y - h) / cellHeight;
            int button = (row < mVpadRows ? row : mVpadRows - 1) * mVpadCols + (col < mVpadCols ? col : mVpadCols - 1);

            if (mVpadInterface == this) {
                key = mVpadAvailableKeys[button] ? mVpadDefaultEvents[button] : 0;
            } else {
                // Custom designers get a negative code per cell (cell 4 gives −1004), sent to
                // appKeyPressed without entering the key masks.
                key = -(button + 1000);
            }

            mVpadPressedButton = button;
            mVpadPressedKey = key;

            if (key > 0) {
                keyEvt(key, true);
            } else {
                g.appKeyPressed(key, t);
            }
        } else {
            g.appPointerPressed(x, y, t);
        }
    }

    /**
     * A held vpad cell is released wherever the pointer is lifted, and in that case the game gets
     * no pointer release.
     */
    public void FlightPointerReleased(int x, int y) {
        if ( mKeysDisabledNbFrames > 0 ) {
            return;
        }

        if (SDKConfig.getVpadEnabled() && mVpadPressedKey != 0) {
            SDKGame g = FlightUtils.getApplication().game;

            if (mVpadPressedKey > 0) {
                keyEvt(mVpadPressedKey, false);
            } else {
                g.appKeyReleased(mVpadPressedKey, getAppTime());
            }
            vpadResetPressedKey();
        } else {
            FlightUtils.getApplication().game.appPointerReleased(x, y, getAppTime());
        }
    }

    /**
     * Drags are forwarded even over the vpad; they never change the held cell.
     */
    public void FlightPointerDragged(int x, int y) {
        if ( mKeysDisabledNbFrames > 0 ) {
            return;
        }

        FlightUtils.getApplication().game.appPointerDragged(x, y, getAppTime());
    }

    /**
     * Maps a translated platform key to a single-bit SDK mask, or 0 if it has none. The direction,
     * center, soft key, star and pound masks equal the events in mVpadDefaultEvents, so the game
     * sees a physical key and its vpad cell the same way.
     */
    public int FlightKeyToSDKKey(int key) {
        switch (key) {
            // directions and center
            case 1:             return 1;
            case 2:             return 2;
            case 3:             return 4;
            case 4:             return 8;
            case 7:             return 16;

            case 8:             return 1048576;
            case 9:             return 524288;
            case 10:            return 8388608;
            case 11:            return 2097152;
            case 12:            return 4194304;

            // soft keys
            case 13:            return 32;
            case 14:            return 64;

            case 15:            return 262144;
            case 16:            return 131072;

            // digits
            case 17:            return 128;
            case 18:            return 256;
            case 19:            return 512;
            case 20:            return 1024;
            case 21:            return 2048;
            case 22:            return 4096;
            case 23:            return 8192;
            case 24:            return 16384;
            case 25:            return 32768;
            case 26:            return 65536;
        }

        return 0;
    }

    /**
     * Each cell's clip is inset by half the gap and shrunk by the whole gap; a gap of 5 gives
     * offset 2 and a cell 5 px smaller. The held cell is drawn with pressed set, and −1 matches no
     * cell.
     */
    public void vpadDraw(SDKGraphics g) {
        if (mVpadInterface == null) {
            return;
        }

        int w = getWidth();
        int h = getHeight();

        int cellWidth = w / mVpadCols;
        int cellHeight = mVpadHeight / mVpadRows;

        int off = mVpadKeysGap;
        int offset = off / 2;

        // Clips to the whole strip first so the designer's background stays out of the game area.
        g.setClip(0, h, w, mVpadHeight);
        mVpadInterface.drawBackground(g);

        for (int r = 0; r < mVpadRows; ++r) {
            for (int c = 0; c < mVpadCols; ++c) {
                g.setClip(0 + c * cellWidth + offset, h + r * cellHeight + offset, cellWidth - off, cellHeight - off);
                mVpadInterface.drawButton(g, r * mVpadCols + c, mVpadPressedButton == r * mVpadCols + c);
            }
        }
    }

    /**
     * A key of 0 is what the pointer handlers test to know that no vpad cell is held.
     */
    public void vpadResetPressedKey() {
        mVpadPressedButton = -1;
        mVpadPressedKey = 0;
    }

	/**
	 * A press sets the bit in both the frame and held masks; a release records the edge and clears
	 * the held bit. Neither path checks mKeysDisabledNbFrames; the callers do.
	 */
	public void keyEvt(int key, boolean pressed) {
		long t = getAppTime();
		SDKGame g = FlightUtils.getApplication().game;
		
		if (pressed) {
			mFrameKeysPressed |= key;
			mKeyState |= key;
			
			g.appKeyPressed(key, t);
		} else {
			mFrameKeyReleased |= key;
			mKeyState &= ~ key;
			
			g.appKeyReleased(key, t);
		}
	}
	
    /**
     * Each slot gets its own new canvas, which runs the full constructor.
     */
    static public SDKCanvas[] InstArraySDKCanvas( int size) {
        SDKCanvas[] tmp = new SDKCanvas[size];

        for ( int i = 0; i < size; i ++ ){
            tmp[i ] = new SDKCanvas();
        }

        return tmp;
    }
    /**
     * Builds a size0 x size1 array, allocating each inner row separately and filling it with new
     * canvases.
     */
    static public SDKCanvas[][] InstArraySDKCanvas( int size0, int size1 ) {
        SDKCanvas[][] tmp = new SDKCanvas[size0][];

        for( int i = 0; i < size0 ; i++ ) {
            tmp[i ] = new SDKCanvas[size1];
            for( int j = 0; j < size1 ; j++ )
                tmp[i][j ] = new SDKCanvas();
        }

        return tmp;
    }

    static public SDKCanvas[][][] InstArraySDKCanvas( int size0, int size1, int size2 ) {
        SDKCanvas[][][] tmp = new SDKCanvas[size0][][];

        for( int i = 0; i < size0 ; i++) {
            tmp[i ] = new SDKCanvas[size1][];
            for( int j = 0; j < size1 ; j++){
                tmp[i ][j ] = new SDKCanvas[size2];
                for( int k = 0; k < size2 ; k++ )
                     tmp[i ][j ][k] = new SDKCanvas();
             }
        }

        return tmp;
    }    
}
