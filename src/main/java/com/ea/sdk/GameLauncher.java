/*
 * Starts the game. The constructor registers this state with the engine for several handler ids
 * and makes it current, gives every unset key action its own index, and enables the engine and the
 * settings flag. It then loads properties and builds the FontLoader, SDKCanvas and GameImpl before
 * calling init. startTime comes from engine timer 0, while frameStartMillis comes from the system
 * clock once init returns.
 */
package com.ea.sdk;

import ca.lanredex.flight.Flag;
import ca.lanredex.flight.FlightUtils;
import ca.lanredex.flight.GameState;

import com.ea.game.GameImpl;

public final class GameLauncher extends GameState
{
    public SDKCanvas canvas;
    public SDKGame game;
    public FontLoader fontLoader;
    public long startTime;
    public long frameStartMillis;
    public boolean gamePaused;
    public long pausedTime;
    public long lastFrameTime;

    /**
     * Registers the launcher with the engine, then creates the font loader,
     * the canvas and the game, and initializes the game.
     */
    public GameLauncher()
    {
    	FlightUtils.registerHandler(9, 0, this);
        FlightUtils.registerHandler(7, 0, this);
        FlightUtils.registerHandler(13, 0, this);
        FlightUtils.registerHandler(14, 0, this);
        FlightUtils.registerHandler(10, 0, this);
        FlightUtils.setCurrentState(this);
        startTime = timers[0];
        // unset entries default to their own index
        for(short key = 0; key < 33; key++)
            if(keyActions[key] == 0)
                keyActions[key] = key;

        FlightUtils.getEngine().active = true;
        Flag flag = FlightUtils.getSettings().flag;
        if(!flag.enabled)
            flag.enabled = true;
        // The returned value is discarded.
        SDKConfig.getMaxFPS();
        SDKMIDlet.getInstance().LoadProperties();
        fontLoader = new FontLoader();
        canvas = new SDKCanvas();
        // GameImpl receives the canvas, so the canvas must be created first.
        game = new GameImpl(canvas);
        game.init();
        frameStartMillis = System.currentTimeMillis();

    }

}
