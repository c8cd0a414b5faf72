/*
 * Runs the game as the SDK's game object: the SDK calls init once, then update and draw every
 * frame, plus key, pointer, screen-change, pause, resume and exit callbacks. One integer master
 * state picks what update and draw do, and setMasterState does the entry work for each state. The
 * loading states advance one load step per frame, then switch to a stored next state. Key and
 * pointer callbacks only record bits and coordinates in static fields; update folds them into the
 * m_joystick bitmask and then clears the one-shot bits. Static helpers wrap sound playback,
 * vibration and frame-rate counting, and the instance also serves as the sound manager's resource
 * loader.
 */
package com.ea.game;

import com.ea.sdk.ResourceLoader;
import com.ea.sdk.SDKCanvas;
import com.ea.sdk.SDKGame;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKInputStream;
import com.ea.sdk.SDKMoreGames16;
import com.ea.sdk.SDKSoundManager;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

/**
 * Nearly all state is static, so the one instance the SDK creates and the static helpers called
 * from other classes share the same fields; the instance receives the SDK callbacks and is handed
 * to the sound manager as its loader.
 */
public class MainFrame implements SDKGame, ResourceLoader, BlueToothListener
{
    /**
     * Tries "/snd<id>" with each extension in m_fileexten order, so id 2 tries "/snd2.wav" and
     * then "/snd2.mid". The first file found marks the id as loaded and ends the loop. Only when
     * both names fail does it fall back to the SDK's packed resource for the id, and that path
     * leaves m_soundsLoaded unchanged. The id must be 0 to 2, because m_soundsLoaded has three
     * entries and a larger id throws ArrayIndexOutOfBoundsException.
     */
    public byte[] loadResource( final int id )
    {
        byte[] bytes  = null;
        // The bound of 2 matches the two entries of m_fileexten.
        for ( int i = 0; i < 2; i++ )
        {
            final String name = "/snd" + id + m_fileexten[i];
            bytes = DDFile.loadFileBytes( name );
            if ( bytes != null )
            {
                m_soundsLoaded[id] = true;
                break;
            }
        }
        if ( bytes == null )
        {
            bytes = SDKInputStream.loadResourceAsByteArray( id );
        }
        return bytes;
    }

    private static final boolean CHEATS_ON              = true;                      // enables cheat key sequences
    public static final boolean MINIMAL_DRAWING         = false;                     // minimal drawing, game menu only
    public static final int FRAMERATE_MAXIMUM           = 12;
    private static final int FRAMERATE_MODIFIER_PERCENT_FOR_TOUCHSCREENS = 100;
    public static final int FRAMERATE_MAXIMUM_FOR_SDK   = FRAMERATE_MAXIMUM;
    public static final int FRAMERATE_LANDSCAPE_AND_BLUETOOTH = 12;
    public static int m_inGameFrameRate = FRAMERATE_MAXIMUM_FOR_SDK;
    public static int m_bluetoothFrameRate;
    
    public static final boolean TOUCHSCREEN = true;  // if touchscreen device, set to true, if 'candy-bar' keyboard device, set to false
    
    // master game state
    public static final int MASTERSTATE_LOADLANGUAGE       = 0;
    /**
     * In this class MASTERSTATE_LANGUAGE is reached only as the next state once
     * MASTERSTATE_LOADLANGUAGE finishes loading menu 2. setMasterState has no case for it, so
     * entering it runs no entry work.
     */
    public static final int MASTERSTATE_LANGUAGE           = 1;
    public static final int MASTERSTATE_LOGOS              = 2;
    public static final int MASTERSTATE_LOADFRONTEND       = 3;
    public static final int MASTERSTATE_FRONTEND           = 4;
    public static final int MASTERSTATE_LOADGAME           = 5;
    public static final int MASTERSTATE_INGAME             = 6;
    public static final int MASTERSTATE_PAUSED             = 7;
    public static final int MASTERSTATE_MOREGAMES          = 8;
    public static final int MASTERSTATE_BLUETOOTH          = 9;           
    public static final int MASTERSTATE_INGAME_MENU        = 10;
    public static final int MASTERSTATE_LANDSCAPENOTSUPPORTED = 11; // notify user if landscape has been attempted
    public static final int MASTERSTATE_ROTATED            = 12;    // device rotated to landscape
    
    // joystick flags
    public static final int JOYSTICK_LEFT       = 0x0001;
    /**
     * Each JOYSTICK_ value is one bit of m_joystick, built by mapSDKKeysToJoystick. That method
     * never sets the four diagonal bits; a diagonal number key sets two direction bits instead.
     */
    public static final int JOYSTICK_RIGHT      = 0x0002;
    public static final int JOYSTICK_UP         = 0x0004;
    public static final int JOYSTICK_DOWN       = 0x0008;
    public static final int JOYSTICK_FIRE       = 0x0010;
    public static final int JOYSTICK_RSK        = 0x0020;
    public static final int JOYSTICK_LSK        = 0x0040;
    public static final int JOYSTICK_OTHER1     = 0x0080;
    public static final int JOYSTICK_OTHER2     = 0x0100;
    public static final int JOYSTICK_BACK_KEY   = 0x0200;
    public static final int JOYSTICK_CLR_KEY    = 0x0400;
    public static final int JOYSTICK_UP_LEFT    = 0x0800;
    public static final int JOYSTICK_UP_RIGHT   = 0x1000;
    public static final int JOYSTICK_DOWN_LEFT  = 0x2000;
    public static final int JOYSTICK_DOWN_RIGHT = 0x4000;
    public static final int JOYSTICK_OTHER3     = 0x8000;
    
    /**
     * Bits for number-pad keys in the key codes passed to appKeyPressed. Most of them sit above
     * the low bits 0x01 to 0x80 that mapSDKKeysToJoystick reads as directions, fire and soft keys,
     * but NUMKEY_OTHER shares 0x80 with that range.
     */
    public static final int NUMKEY_UP_LEFT    = 0x0100;
    public static final int NUMKEY_UP         = 0x0200;
    public static final int NUMKEY_UP_RIGHT   = 0x0400;
    public static final int NUMKEY_LEFT       = 0x0800;
    public static final int NUMKEY_FIRE       = 0x1000;
    public static final int NUMKEY_RIGHT      = 0x2000;
    public static final int NUMKEY_DOWN_LEFT  = 0x4000;
    public static final int NUMKEY_DOWN       = 0x8000;
    public static final int NUMKEY_DOWN_RIGHT = 0x10000;
    public static final int NUMKEY_OTHER      = 0x0080;
    
    // game graphic positions
    private static final int G_LEFT     = 1 << 2;
    /**
     * Anchor bits that are combined for drawImage. For example, G_HCENTER | G_VCENTER = 3 centres
     * the image on the given point, and G_BOTTOM | G_LEFT places the image's bottom-left corner
     * there.
     */
    private static final int G_RIGHT    = 1 << 3;
    private static final int G_HCENTER  = 1 << 0;
    private static final int G_VCENTER  = 1 << 1;
    private static final int G_TOP      = 1 << 4;
    private static final int G_BOTTOM   = 1 << 5;

    // loading timer init
    private static final int LOADCOUNT_MENU     = 6;
    private static final int LOADCOUNT_GRAPHICS = 7;
    private static final int LOADCOUNT_LOGIC    = 3;
    /**
     * LOADCOUNT_MAX = 6 + 7 + 3 = 16 load steps. In MASTERSTATE_LOADGAME, steps 0 to 5 load the
     * menu, steps 6 to 12 pass 0 to 6 to GameRender.load, and steps 13 to 15 pass 0 to 2 to
     * GameLogic.load.
     */
    public static final int LOADCOUNT_MAX = LOADCOUNT_MENU + LOADCOUNT_GRAPHICS + LOADCOUNT_LOGIC;

    // driver state
    public static int m_masterState;
    /**
     * True only while draw is running, from before the state switch until after the debug
     * overlays.
     */
    private static boolean m_inPaint;
    /**
     * Holds the state to return to when the device leaves MASTERSTATE_ROTATED; appScreenChanged
     * sets it before rotating and restores it on return to portrait.
     */
    public static int m_resumeState;

    // loading vars
    public static int m_loadTimer;
    /**
     * The number of load steps in the current loading state; isLoadingComplete compares
     * m_loadTimer against it plus two.
     */
    private static int m_loadTimerEnd;
    /**
     * The state that loadUpdate enters through setMasterState once loading completes.
     */
    private static int m_loadNextState;
    /**
     * The menu id passed to XMLMenuSystem.load on each menu load step: 2, 1 or 3, depending on
     * which loading state set it.
     */
    private static int m_loadMenuID;
    /**
     * Passed to every XMLMenuSystem.load call and reset to -1 when a load completes, so any value
     * set for one load does not carry into the next.
     */
    public static int m_loadReturnMenu = -1;
    /**
     * loadUpdate clears this at the start of each frame. A nonzero value left by that frame's
     * unload or load step makes loadUpdate restart the count.
     */
    public static int m_loadError;

    // logo state
    private static final int LOGO_NUM   = 4;
    /**
     * The number of milliseconds each logo stays on screen before logoUpdate advances, measured
     * with the canvas app time.
     */
    private static final int LOGO_DELAY = 3000;

    // game vars
    public static boolean m_gameMenuLoaded = false; // set once the in-game menu has been loaded
    /**
     * Reset to false on every entry into MASTERSTATE_LOADGAME.
     */
    public static boolean m_matchResultsProcessed;

    // sound vars
    public static int m_soundPlayDelay = -1;        // delay sound by number of frames
    /**
     * resume sets this to true.
     */
    public static boolean m_soundRestart = false;


    // touchscreen pointer vars
    protected static int m_pointerCurrentPosX;
    /**
     * This and m_pointerCurrentPosX hold the last pointer position from a press, drag or release.
     */
    protected static int m_pointerCurrentPosY;
    /**
     * Set by each press and drag. A release clears it, except in game while the press is still
     * unprocessed.
     */
    protected static boolean m_pointerPressed;

    protected static int m_canvasW = 0;
    protected static int m_canvasH = 0;

    // double buffering

    private static SDKImage m_displayImage;
    private static SDKGraphics m_displayGraphics;
    private static int[] m_displayImageRGB;
    private static int[] m_displayDoubledImageRGB;

    /**
     * Set in the constructor and used by init for the virtual pad height and by logoUpdate for the
     * app clock.
     */
    public static SDKCanvas m_canvas;
    /** One shot key presses */
    public static int m_keysPressedThisFrame;
    /** One shot key releases */
    public static int m_keysReleasedThisFrame;
    /** Used for movement: remains set while the key is pressed */
    public static int m_keyState;

    /**
     * A bitmask of JOYSTICK_ flags, rebuilt from the key fields at the start of each update.
     * setMasterState and clearJoystick zero it.
     */
    public static int m_joystick;
    public static int m_joystickHeld;
    /**
     * The last letter code from appLetterPressed. update consumes it and zeroes it only while text
     * input is active; otherwise it stays until then.
     */
    private static int m_keyASCIILast;

    /**
     * Counts in-game update frames spent in match state 13.
     */
    public static int m_framesReplayActive = 0;
    /**
     * Counts up by one per frame in match state 13 while below 5, so it stops at 5.
     */
    public static int m_framesSinceReplayControlUsed = 5;

    /**
     * Reset to false on every entry into MASTERSTATE_LOADGAME.
     */
    public static boolean m_interruptDuringLoad = false;

    /**
     * When set, appPointerReleased drops the next release entirely, including its position, and
     * clears the flag.
     */
    public static boolean ignorePtrRelease = false;

    /**
     * Created by loadMoreGames and set to null at step 0 of every load. The MASTERSTATE_MOREGAMES
     * paths in setMasterState, update, draw and the input callbacks call it without a null check,
     * so loadMoreGames must run before that state is entered.
     */
    public static SDKMoreGames16 m_mgInstance;
    
    /**
     * The two arrays pair by index: entry i of m_qwerty_keycode lines up with entry i of
     * m_qwerty_remap_keycode, for NUM_QWERTY_REMAP_KEYS = 10 pairs.
     */
    private static int[] m_qwerty_keycode = {
        33, // !
        34, // "
        36, // $
        38, // &
        43, // +
        45, // -
        58, // :
        61, // =
        92, // \
        95, // _
    };

    private static int[] m_qwerty_remap_keycode = {
        113, // q
        119, // w
        115, // s
        101, // e
        111, // o
        105, // i
        46, // .
        112, // p
        108, // l
        107, // k
    };

    private static final int NUM_QWERTY_REMAP_KEYS = 10;
    /**
     * Declared volatile, so a write from one thread is seen by reads on another.
     */
    public static volatile int m_paintCounter = 0;

    /** Set when the paused state sends the player to the tutorial menu */
    public static boolean quitInTutorialMenu = false;

    /**
     * Each pointer press clears this. While it is false in game, appPointerReleased stores the
     * release in the m_pointerReleasedToProcess fields instead of clearing m_pointerPressed.
     */
    public static boolean m_pointerPressedProcessed = true;

    /**
     * Set by every release outside the match, and by an in-game release that arrives before its
     * press is processed.
     */
    public static boolean m_pointerReleasedToProcess = false;
    public static int m_pointerReleasedToProcessX;
    public static int m_pointerReleasedToProcessY;

    public static final int MOREGAMES_NUM     = 3;
    /**
     * The current splash logo. logoDraw draws only the white background while it is null, and
     * entering MASTERSTATE_FRONTEND releases it together with the other three logo images.
     */
    public static SDKImage  m_logoImage;
    public static SDKImage  m_logoImageFifaCopyright;
    public static SDKImage  m_logoImageEALogo;
    public static SDKImage  m_logoImageFIFALogo;

    /**
     * logoInit sets this to -1. logoUpdate steps it through 0 to 3, and reaching LOGO_NUM = 4 ends
     * the logo sequence.
     */
    private static int m_logoCurrent;
    /**
     * The app time, truncated to int, when the current logo was shown.
     */
    private static int m_logoTimer;

    /**
     * Loaded on the first MASTERSTATE_ROTATED update and kept afterwards, so later rotations reuse
     * it.
     */
    private static SDKImage m_warningImage = null;


    /**
     * Registers this instance as the sound manager's loader, which lets loadResource supply sound
     * data. m_canvas and m_soundInst are static, so any later instance would replace them for the
     * whole class.
     */
    public MainFrame( final SDKCanvas canvas )
    {
        m_canvas = canvas;

        m_soundInst = SDKSoundManager.getManager();
        m_soundInst.setLoader( this );
    }

    /**
     * The SDK calls this once before the first update. It sets up the file, math, game-logic,
     * formation, AI, trajectory, menu and render modules, then enters MASTERSTATE_LOADLANGUAGE so
     * the following update frames load the language menu.
     */
    public void init()
    {
        bluetoothLoad();

        DDDebug.init();

        m_canvas.vpadSetHeight( 0 );

        // setup the controller entity vars
        HumanController hc = new HumanController( 0 );
        hc.m_180turn = true;
        AIController aic = new AIController( 0 );
        aic.m_180turn = true;

        DDFile.fileInit();
        DDMath.init();

        GameLogic.init();
        GameFormation.initFormations();
        GameFormation.initialiseFormationZoneValues();
        GameAI.initAI();
        Trajectory.initTrajectory();
        XMLMenuSystem.menuInit( m_canvas );
        GameRender.gameRenderInit();

        // This sets m_loadTimer to -2, so the first update only counts to -1. The second update
        // reaches 0, where modules are unloaded and the first load step runs.
        setMasterState( MASTERSTATE_LOADLANGUAGE );

        clearSoundResume();
        // Loads sound ids 0 to 2 through the sound manager before the first frame.
        loadSounds();

        debugStringLoad();
        bluetoothDebugOutputLoad();
    }


    /**
     * Only remembers the code. On the next update, while text input is active, update hands it to
     * DDTextEntry.
     */
    public void appLetterPressed( int keyCode, long softKeyTime )
    {
        m_keyASCIILast = keyCode;
    }


    public void appLetterReleased( int keyCode, long softKeyTime )
    {
    }


    public void appKeyReleased( int keyCode, long softKeyTime )
    {
        // Releases are ignored during the front-end and game loads, so loading frames see no
        // input. The language load does not block them.
        if ( m_masterState == MASTERSTATE_LOADFRONTEND || m_masterState == MASTERSTATE_LOADGAME )
        {
            return;
        }

        // The release bit stays set until update zeroes it, so a key pressed and released within
        // one frame still shows in both one-shot masks. keyCode may carry several bits, and all of
        // them are applied.
        m_keysReleasedThisFrame |= keyCode;
        m_keyState &= ~keyCode;
    }


    public void appKeyPressed( int keyCode, long softKeyTime )
    {
        // Presses are blocked in the same two loading states as releases.
        if ( m_masterState == MASTERSTATE_LOADFRONTEND || m_masterState == MASTERSTATE_LOADGAME ) return;

        m_keysPressedThisFrame |= keyCode;
        m_keyState |= keyCode;

        // if key 0x20 and the fire number key are pressed at the same time, the fire number key wins
        if ( ((m_keysPressedThisFrame & 0x20) != 0) && ((m_keysPressedThisFrame & NUMKEY_FIRE) != 0) )
        {
            m_keysPressedThisFrame &= ~0x20;
            m_keyState &= ~0x20;
        }

        // In MASTERSTATE_MOREGAMES the key also goes to the more-games screen, but the cheat check
        // is skipped. The bits are already recorded in the key fields above.
        if ( m_masterState == MASTERSTATE_MOREGAMES )
        {
            m_mgInstance.processKey( keyCode );
            return;
        }

        if (CHEATS_ON)
        {
            GameLogic.checkCheats( keyCode );
        }
    }


    public void draw( SDKGraphics graphics )
    {
        // The graphics is handed to SDKUtils before any state draws, so helper drawing through
        // SDKUtils uses this frame's graphics.
        SDKUtils.setGraphics( graphics );

        m_inPaint = true;

        switch (m_masterState)
        {
            // Both the language load and the front-end load show only the loading bar, driven by
            // the current step and the step count.
            case MASTERSTATE_LOADLANGUAGE:
            case MASTERSTATE_LOADFRONTEND:
                XMLMenuSystem.drawLoading( graphics, m_loadTimer, m_loadTimerEnd );
            break;

            case MASTERSTATE_LANGUAGE:
            case MASTERSTATE_FRONTEND:
                XMLMenuSystem.draw( graphics );
            break;

            case MASTERSTATE_LOGOS:
                logoDraw( graphics );
            break;

            case MASTERSTATE_LOADGAME:

                try
                {
                    // After load step 5 sets the in-game menu, m_gameMenuLoaded makes that menu
                    // draw over the loading screen, with the refresh count forced to 1 each frame.
                    // An exception is printed and painting continues.
                    XMLMenuSystem.drawLoading( graphics, m_loadTimer, m_loadTimerEnd );

                    if ( m_gameMenuLoaded )
                    {
                        XMLMenuSystem.m_menuRefreshCount = 1;
                        XMLMenuSystem.draw( graphics );
                    }

                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }

            break;

            case MASTERSTATE_INGAME:

                try
                {
                    // Any exception from the renderer is discarded, so a failed match frame does
                    // not stop painting.
                    GameRender.draw( graphics );
                }
                catch ( Exception e )
                {
                }

            break;

            case MASTERSTATE_PAUSED:
            case MASTERSTATE_INGAME_MENU:

                // The match under the menu is redrawn only while the menu system's refresh count
                // is positive. update sets the count to 1 each frame in these states, and resume
                // sets it to 3.
                if ( XMLMenuSystem.m_menuRefreshCount > 0 )
                {
                    try
                    {
                        GameRender.draw( graphics );
                    }
                    catch ( Exception e )
                    {
                    }
                }
                XMLMenuSystem.draw( graphics );
            break;

            case MASTERSTATE_MOREGAMES:
                // Paints only while the more-games screen reports itself active. Once it does not,
                // update switches back to the front end.
                if ( m_mgInstance.isActive() )
                {
                    m_mgInstance.paint( graphics );
                }
            break;

            case MASTERSTATE_LANDSCAPENOTSUPPORTED:
                // The landscape notice is drawn at the stored canvas size, m_canvasW by m_canvasH.
                XMLMenuSystem.drawLandscapeScreen( graphics, m_canvasW, m_canvasH );
            break;

            case MASTERSTATE_ROTATED:
                orientationWarningDraw( graphics );
            break;
        }

        // The overlays are drawn after the state's screen in every state, so they appear on top.
        debugStringDraw( graphics );
        debugMemoryMeterDraw( graphics );

        m_inPaint = false;
    }


    /**
     * Zeroes m_joystick, stores the new state, then runs that state's entry work immediately, so
     * callers from update see the new menu and counters within the same frame.
     * MASTERSTATE_LANGUAGE and MASTERSTATE_ROTATED have no case here, so entering them only
     * changes the field.
     */
    public static void setMasterState( final int state )
    {
        // The old state is captured before it is overwritten, because the PAUSED entry saves the
        // current menu and cancels micro games only when arriving from MASTERSTATE_INGAME.
        final int previousMasterState = m_masterState;

        m_joystick = 0;
        m_masterState = state;

        switch ( m_masterState )
        {
            case MASTERSTATE_LOADLANGUAGE:
                // Starting at -2 gives one idle frame: loadUpdate first counts to -1 and loads
                // nothing, then reaches 0, where it unloads modules and runs step 0.
                m_loadTimer = -2;     
                m_loadMenuID = 2;     // language select menu
                // All three loading states use the same count of 16 steps. The language and
                // front-end loads pass every step to XMLMenuSystem.load.
                m_loadTimerEnd = MainFrame.LOADCOUNT_MAX;
                m_loadNextState = MASTERSTATE_LANGUAGE;
            break;

            case MASTERSTATE_LOGOS:
                logoInit();
            break;

            case MASTERSTATE_LOADFRONTEND:
                // The front end always draws in landscape mode 0, whereas MASTERSTATE_LOADGAME
                // copies the renderer's landscape mode.
                DDImage.m_landscapeDrawingMode = 0;
                XMLMenuSystem.createLoadingImage();
                m_loadTimer = -2;     
                m_loadMenuID = 1;     // main front end menu
                m_loadTimerEnd = MainFrame.LOADCOUNT_MAX;
                m_loadNextState = MASTERSTATE_FRONTEND;
                soundStopAll();
            break;

            case MASTERSTATE_FRONTEND:
                // The logo images are dropped when the front end is reached, so their memory can
                // be collected.
                m_logoImage = null;
                m_logoImageFifaCopyright = null;
                m_logoImageEALogo = null;
                m_logoImageFIFALogo = null;
                XMLMenuSystem.m_font = -1;
                // Requests sound 0, the same sound that update requests when m_soundPlayDelay
                // reaches 0 in the front end.
                GameLogic.requestSound( 0 );
                XMLMenuSystem.removeLoadingImage();

                // Shirts are reset only when no game is in progress, so returning to the front end
                // in the middle of a game keeps the current choice.
                if ( !XMLMenuSystem.m_gameInProgress )
                {
                    XMLMenuSystem.shirtsReset();
                }
            break;

            case MASTERSTATE_LOADGAME:
                DDImage.m_landscapeDrawingMode = GameRender.m_landscapeMode;
                m_loadTimer = -2;
                m_loadMenuID = 3;
                m_loadError = 0;
                m_loadTimerEnd = MainFrame.LOADCOUNT_MAX;

                // Reloading while m_inGameFlag is set ends in MASTERSTATE_PAUSED rather than
                // MASTERSTATE_INGAME, so the PAUSED entry logic below picks the menu shown after
                // the load.
                if ( XMLMenuSystem.m_inGameFlag )
                {
                    m_loadNextState = MASTERSTATE_PAUSED;
                }
                else
                {
                    m_loadNextState = MASTERSTATE_INGAME;
                }

                m_gameMenuLoaded = false;   // menu not yet loaded
                m_matchResultsProcessed = false;
                soundStopAll();
                clearSoundResume();
                m_interruptDuringLoad = false;
            break;

            case MASTERSTATE_INGAME:
                // Once set, later entries into MASTERSTATE_FRONTEND skip the shirt reset.
                XMLMenuSystem.m_gameInProgress = true;
            break;

            case MASTERSTATE_PAUSED:
                if ( previousMasterState == MASTERSTATE_INGAME )  // only if interrupted from in game
                {
                    // These two resets run only on a pause that comes straight from the match, not
                    // on a pause reached after a reload.
                    XMLMenuSystem.m_touchscreenGestureProcessed = true;
                    XMLMenuSystem.m_inGamePrevMenu = -1;

                    // cancel any micro game still in progress
                    for ( int index = 0; index < 2; ++index )
                    {
                        // Controller slots 0 and 1 are both read here and in update, so
                        // GameLogic.m_controller must hold at least two entries.
                        if ( GameLogic.m_controller[index].m_microGame.inProgress() )
                        {
                            GameLogic.m_controller[index].m_microGame.cancelMicroGame();
                        }
                    }
                }

                // game modes 99 and 2
                if ( GameLogic.m_gameMode == 99 || GameLogic.m_gameMode == 2 )
                {
                    // Within modes 99 and 2 the first test that matches wins. Mode 99 always opens
                    // menu 6. Otherwise a pending training request, or a current tutorial of -1,
                    // opens the tutorial menu, and any other case opens menu 13.
                    if ( GameLogic.m_gameMode == 99 )
                    {
                        XMLMenuSystem.setMenu( 6 );
                        break;
                    }

                    if ( GameLogic.m_controller[ 0 ].m_gotoTrainingMenu )
                    {
                        quitInTutorialMenu = true;
                        XMLMenuSystem.setTutorialMenu();
                        // The request flag is cleared once the tutorial menu opens, so later
                        // pauses take the other paths unless the flag is set again.
                        GameLogic.m_controller[ 0 ].m_gotoTrainingMenu = false;
                        break;
                    }

                    if ( XMLMenuSystem.m_currTutorial == -1 )
                    {
                        quitInTutorialMenu = true;
                        XMLMenuSystem.setTutorialMenu();
                        break;
                    }

                    XMLMenuSystem.setMenu( 13 );
                    break;
                }

                // game mode 5, or game mode 1 with season type 2
                if ( GameLogic.m_gameMode == 5 || ( GameLogic.m_gameMode == 1 && XMLMenuSystem.m_menuSeasonType == 2 ) )
                {
                    // The menu to return to is recorded only when the pause comes straight from
                    // the match.
                    if ( previousMasterState == MASTERSTATE_INGAME )
                    {
                        XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
                    }

                    // In mode 5, a completed round sets no menu, so whatever menu is current stays
                    // on screen.
                    if ( GameLogic.m_gameMode == 5 )
                    {
                        if ( !GameLogic.m_freeKickChallengeRoundComplete )
                        {
                            XMLMenuSystem.setMenu( 6 );
                        }
                        break;
                    }

                    // Menu 6 is chosen when replays are off, or in season type 2 during match
                    // state 1 sub-state 4. Every other case reaching this point gets menu 11.
                    if ( XMLMenuSystem.m_replayOption == 0
                      || ( XMLMenuSystem.m_menuSeasonType == 2 && GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 4 ) )
                    {
                        XMLMenuSystem.setMenu( 6 );
                        break;
                    }

                    XMLMenuSystem.setMenu( 11 );
                    break;
                }

                // For match type 4, menus 4 and 5 are never stored as the menu to return to; 36 is
                // stored in their place, as pause does.
                if ( XMLMenuSystem.m_menuMatchType == 4 )
                {
                    // only perform if interrupted from in game
                    if ( previousMasterState == MASTERSTATE_INGAME )
                    {
                        if ( XMLMenuSystem.m_currMenu == 4 || XMLMenuSystem.m_currMenu == 5 )
                        {
                            XMLMenuSystem.m_inGamePrevMenu = 36;
                        }
                        else
                        {
                            XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
                        }
                    }

                    XMLMenuSystem.setMenu( 4 );
                    break;
                }

                // From this point on, every branch returns to the current menu after the pause,
                // when coming from the match.
                if ( previousMasterState == MASTERSTATE_INGAME )
                {
                    XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
                }

                // Match states 4 and 15 always open menu 6, ahead of the shootout, injury and
                // match-time tests below.
                if ( GameLogic.m_matchState == 4 || GameLogic.m_matchState == 15 )
                {
                    XMLMenuSystem.setMenu( 6 );
                    break;
                }

                // The shootout test covers both the shootout view itself and match period 4 when
                // that view is enabled.
                if ( GameLogic.inShootoutView() || (GameLogic.isShootoutViewEnabled() && GameLogic.m_matchPeriod == 4) )
                {
                    XMLMenuSystem.setMenu( 4 );
                    break;
                }

                // An injured player takes priority over the remaining tests: menu 6 when replays
                // are off, otherwise menu 11.
                if ( GameAI.m_playerInjured != null )
                {
                    if ( XMLMenuSystem.m_replayOption == 0 )
                    {
                        XMLMenuSystem.setMenu( 6 );
                    }
                    else
                    {
                        XMLMenuSystem.setMenu( 11 );
                    }
                    break;
                }

                // work out the actual match time
                final int matchTime = GameLogic.MATCH_PERIOD_START_TIMES[ GameLogic.m_matchPeriod ] + GameLogic.m_matchTimer;

                // check right at the beginning of the match
                if ( GameLogic.m_matchState == 1 && matchTime == 0 )
                {
                    XMLMenuSystem.setMenu( 6 );
                    break;
                }

                // Menu 4 is chosen for the listed match states, for sub-states 3 and 4 of state 1,
                // or whenever m_replayOption is 0; only otherwise is menu 2 chosen. For example,
                // match state 8 with replays on gives menu 2, provided no shootout view or injured
                // player caught it above.
                if ( GameLogic.m_matchState == 3
                  || GameLogic.m_matchState == 5
                  || GameLogic.m_matchState == 6
                  || GameLogic.m_matchState == 10
                  || GameLogic.m_matchState == 11
                  || GameLogic.m_matchState == 14
                  || GameLogic.m_matchState == 17
                  || ( GameLogic.m_matchState == 1 && ( GameLogic.m_matchSubState == 3 || GameLogic.m_matchSubState == 4 ) )
                  || XMLMenuSystem.m_replayOption == 0 )
                {
                    XMLMenuSystem.setMenu( 4 );
                }
                else
                {
                    XMLMenuSystem.setMenu( 2 );
                }
            break;

            case MASTERSTATE_MOREGAMES:
                soundStopAll();
                XMLMenuSystem.setSoftKeys( 9, 9 );

                // String chunk 5 is loaded for the more-games screen; update loads chunk 2 back
                // when that screen ends.
                SDKUtils.loadStringsChunk( 5 );

                // The screen is reset each time the state is entered, so a second visit starts
                // afresh.
                m_mgInstance.reset( "mnu" );
                break;

            case MASTERSTATE_INGAME_MENU:
                // Storing 36 as the previous menu makes the set-piece menu 26 return there.
                XMLMenuSystem.m_inGamePrevMenu = 36;
                XMLMenuSystem.setMenu( 26 );
            break;

            case MASTERSTATE_LANDSCAPENOTSUPPORTED:
                // Menu systems 1, 2 and 3 all end with soft keys 16 and 9. For any other menu
                // system the method returns before that call, so the state is already set but no
                // soft keys change.
                switch ( XMLMenuSystem.m_menuSystemID )
                {
                    case 2:
                        XMLMenuSystem.setSoftKeys( 23, 9 );

                    case 1:
                        XMLMenuSystem.setSoftKeys( 16, 9 );
                    break;

                    case 3:
                    break;

                    default:
                        return;
                }
                XMLMenuSystem.setSoftKeys( 16, 9 );
            break;
        }
    }


    /**
     * Runs once per frame. It builds m_joystick from the key fields, clears the one-shot masks,
     * runs the current state's logic, and finally counts the frame for the frame-rate meter. The
     * early returns in MASTERSTATE_INGAME and MASTERSTATE_LANDSCAPENOTSUPPORTED skip that count
     * for the frame.
     */
    public void update( final long l )
    {
        bluetoothUpdateAllMasterStates();

        // Decremented every frame with no floor, and the front end acts only on the frame it
        // reaches exactly 0. A delay set to 3 fires on the third update after it is set; once it
        // is below 0 it never fires again until it is reset.
        m_soundPlayDelay--;

        // While text entry is active, DDTextEntry filters the held keys first and gets any pending
        // letter. The fire number key is then removed from the held keys, so it cannot be passed
        // on as a press this frame.
        if ( DDTextEntry.isTextInputActive() )
        {
            m_keyState = DDTextEntry.handleKeyPress( m_keyState );
            if ( m_keyASCIILast != 0 )
            {
                DDTextEntry.handleLetterPress( m_keyASCIILast );
                m_keyASCIILast = 0;
            }

            if ( (m_keyState & NUMKEY_FIRE) != 0 )
            {
                m_keyState &= ~NUMKEY_FIRE;
            }

            // set all keys pressed to keys state
            m_keysPressedThisFrame = m_keyState;
        }

        // Outside the match only fresh presses count, so a held key acts once. In the match held
        // keys also count, except in menus 31, 25 and 30, which use fresh presses only.
        if ( m_masterState != MASTERSTATE_INGAME )
        {
            m_joystick = mapSDKKeysToJoystick( m_keysPressedThisFrame, false );
        }
        else
        {
            if ( MainFrame.m_masterState == MASTERSTATE_INGAME && GameLogic.m_matchState == 13 )
            {
                // These replay counters advance only in match state 13.
                m_framesReplayActive++;

                if ( m_framesSinceReplayControlUsed < 5 )
                {
                    m_framesSinceReplayControlUsed++;
                }
            }


            if ( XMLMenuSystem.m_currMenu == 31
              || XMLMenuSystem.m_currMenu == 25
              || XMLMenuSystem.m_currMenu == 30 )
            {
                m_joystick = mapSDKKeysToJoystick( m_keysPressedThisFrame, false );
            }
            else
            {
                // Combines held keys with any key both pressed and released since the last frame.
                // A tap shorter than one frame has its m_keyState bit cleared but stays in both
                // one-shot masks, so the AND still passes it for that frame.
                m_joystick = mapSDKKeysToJoystick( (m_keyState | (m_keysPressedThisFrame & m_keysReleasedThisFrame)), false );

                // block the soft keys outside match states 7, 16, 19 and 13
                if ( m_masterState == MASTERSTATE_INGAME 
                  && GameLogic.m_matchState != 7
                  && GameLogic.m_matchState != 16 
                  && GameLogic.m_matchState != 19 
                  && GameLogic.m_matchState != 13 )
                {
                    if ( (m_joystick & JOYSTICK_LSK) != 0 )
                    {
                        m_joystick &= ~JOYSTICK_LSK;
                    }
                    if ( (m_joystick & JOYSTICK_RSK) != 0 )
                    {
                        m_joystick &= ~JOYSTICK_RSK;
                    }
                }

                // During the first three frames of an available quick-play moment, fire is
                // stripped from the joystick and from the held keys. A fire held from before then
                // is ignored until it is pressed again. The frame count rises whether or not fire
                // was held.
                if ( GameLogic.m_quickPlayMomentAvailable && GameLogic.m_quickPlayMomentFramesActivated < 3 )
                {
                    if ( (m_joystick & JOYSTICK_FIRE) != 0 )
                    {
                        m_joystick &= ~JOYSTICK_FIRE;
                        // JOYSTICK_FIRE equals 0x10, the SDK fire bit that mapSDKKeysToJoystick
                        // reads, so this clears the held fire key itself.
                        m_keyState &= ~JOYSTICK_FIRE;

                        m_keyState &= ~0x1000; // also clear the fire number key
                    }

                    GameLogic.m_quickPlayMomentFramesActivated++;                    
                }
            }
        }

        // reset the key press/release responses, KEEPING the key status
        m_keysPressedThisFrame = 0;
        m_keysReleasedThisFrame = 0;

        switch ( m_masterState )
        {
            case MASTERSTATE_LOADLANGUAGE:
            case MASTERSTATE_LOADFRONTEND:
            case MASTERSTATE_LOADGAME:
                loadUpdate( m_joystick );
            break;

            case MASTERSTATE_LOGOS:
                logoUpdate();
            break;

            // There is no break: the front end also runs the menu update and the joystick clear
            // under MASTERSTATE_LANGUAGE.
            case MASTERSTATE_FRONTEND:

                // play front end music once the delay has run out
                if ( m_soundPlayDelay == 0 )
                {
                    GameLogic.requestSound( 0 );
                }

            case MASTERSTATE_LANGUAGE:
                XMLMenuSystem.update( m_joystick );
                // clearJoystick also drops the held keys after each menu frame, so a held key does
                // not repeat in menus.
                clearJoystick();
            break;

            case MASTERSTATE_INGAME:
                // The menu system is updated first, before the pause and set-piece checks.
                XMLMenuSystem.update( m_joystick );

                // A false result ends the frame here, skipping the match update and the frame
                // counter.
                if ( !bluetoothUpdateMasterStateInGameBlock1() ) return;

                // A pause or training request from either controller takes priority over set-piece
                // menus. The match logic does not run on the frame the pause begins.
                if ( GameLogic.m_controller[ 0 ].m_goIntoPause
                  || GameLogic.m_controller[ 1 ].m_goIntoPause
                  || GameLogic.m_controller[ 0 ].m_gotoTrainingMenu
                  || GameLogic.m_controller[ 1 ].m_gotoTrainingMenu )
                {
                    MainFrame.setMasterState( MainFrame.MASTERSTATE_PAUSED );
                }
                else
                {
                    if ( GameLogic.m_controller[ 0 ].m_gotoSetPieceMenu
                      || GameLogic.m_controller[ 1 ].m_gotoSetPieceMenu )
                    {
                        // The set-piece menu opens only when the team in possession has control
                        // type 2. Both request flags are cleared either way, and the match logic
                        // does not run on this frame.
                        if ( GameAI.teamGetControlType( GameLogic.m_possession ) == 2 )
                        {
                            MainFrame.setMasterState( MainFrame.MASTERSTATE_INGAME_MENU );
                        }

                        // used to turn menu stuff from controllers back off
                        GameLogic.m_controller[ 0 ].m_gotoSetPieceMenu = false;
                        GameLogic.m_controller[ 1 ].m_gotoSetPieceMenu = false;
                    }
                    else
                    {
                        bluetoothUpdateMasterStateInGameBlock2();

                        // When no request is pending, the match runs in this order each frame:
                        // logic, then render, then controller updates.
                        GameLogic.update();
                        GameRender.update();
                        GameLogic.updateControllers();
                    }
                }
            break;

            case MASTERSTATE_PAUSED:
            case MASTERSTATE_INGAME_MENU:
                // Keeping the refresh count at 1 makes draw repaint the match under the pause or
                // set-piece menu every frame.
                XMLMenuSystem.m_menuRefreshCount = 1;
                XMLMenuSystem.update( m_joystick );
                clearJoystick();
            break;

            case MASTERSTATE_MOREGAMES:
                if ( m_mgInstance.isActive() )
                {
                    m_mgInstance.update();
                }
                else
                {
                    // Restores string chunk 2, which chunk 5 replaced on entry, then opens main
                    // menu 2. awaitingPointerReleaseInMainMenuExitMenu stays set until the next
                    // pointer release outside the match clears it.
                    SDKUtils.loadStringsChunk( 2 );

                    setMasterState( MASTERSTATE_FRONTEND );
                    XMLMenuSystem.setMenu( 2 );
                    XMLMenuSystem.awaitingPointerReleaseInMainMenuExitMenu = true;
                }
            break;

            case MASTERSTATE_LANDSCAPENOTSUPPORTED:
                // This flag is reset every frame. A touch that yields fire or the left soft key
                // ends the frame early, without counting it.
                XMLMenuSystem.m_touchscreenGestureProcessed = false;
                if (
                    (XMLMenuSystem.touchGetJoystick() & (JOYSTICK_FIRE | JOYSTICK_LSK)) != 0
                )
                {
                    return;
                }
            break;

            case MASTERSTATE_ROTATED:
            {
                // The warning image is loaded on the first rotated frame only; until it exists,
                // draw shows just the black square.
                if ( m_warningImage == null )
                {
                    final String fname = "/lmns.png";
                    m_warningImage = DDFile.loadImage( fname );
                }
            }

            break;
        }

        frameRateProcess();
    }


    /**
     * Called at step 0 of every load, so the more-games object can be collected, and loadMoreGames
     * must run again before the next visit.
     */
    private static void unloadMoreGames()
    {
        m_mgInstance = null; 
    }


    public static void loadMoreGames()
    {
        // Builds the screen at a fixed 180 by 320, then gives it the menu fonts and the product
        // data loaded from "/moregames".
        m_mgInstance = new SDKMoreGames16( 180, 320 );
        Object[] fonts = XMLMenuSystem.setEAFonts();

        m_mgInstance.setFonts( fonts );
        byte[] product = DDFile.loadFileBytesDirect( "/moregames" );
        
        m_mgInstance.setProductData( product );

    }


    /**
     * The SDK calls this on an interruption. Sound stops and the resume record is cleared in every
     * state. Only in game, outside match states 7, 16, 19 and 13 and outside a finished free-kick
     * round in mode 5, is a pause queued. Match type 4 marks the player's controller as
     * interrupted instead.
     */
    public void pause()
    {
        soundStopAll();
        // Replay controls are reset, and the previous in-game menu is cleared to -1, on every
        // interruption.
        GameRender.resetReplayControls();

        XMLMenuSystem.m_inGamePrevMenu = -1;
        clearSoundResume();

        switch ( m_masterState )
        {
            case MASTERSTATE_INGAME:
                if (
                    GameLogic.m_matchState != 7 &&
                    GameLogic.m_matchState != 16 &&
                    GameLogic.m_matchState != 19 &&
                    GameLogic.m_matchState != 13 &&
                    !(GameLogic.m_gameMode == 5 && GameLogic.m_freeKickChallengeRoundComplete)
                )
                {
                    if ( XMLMenuSystem.m_menuMatchType == 4 )
                    {
                        GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_interrupted = true;
                    }
                    else
                    {
                        // Both controllers are flagged, so the next in-game update sees the flags
                        // and enters MASTERSTATE_PAUSED.
                        XMLMenuSystem.m_globalArray[ 1 ] = 0;
                        GameLogic.m_controller[ 0 ].m_goIntoPause = true;
                        GameLogic.m_controller[ 1 ].m_goIntoPause = true;
                    }

                    // As in the PAUSED entry, menus 4 and 5 under match type 4 are stored as 36.
                    if ( XMLMenuSystem.m_menuMatchType == 4
                      && ( XMLMenuSystem.m_currMenu == 4 || XMLMenuSystem.m_currMenu == 5 ) )
                    {
                        XMLMenuSystem.m_inGamePrevMenu = 36;
                    }
                    else
                    {
                        // after interruption, this will be the menu that's loaded 
                        XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
                    }
                }
            break;
        }
    }


    /**
     * The SDK calls this when the app returns. It clears the joystick, the held keys and the
     * pending releases, so no key from before the interruption acts.
     */
    public void resume()
    {
        // just resuming, menu should be drawn again
        XMLMenuSystem.m_menuRefreshCount = 3;
        clearJoystick();
        m_keysReleasedThisFrame = 0;

        // restart theme music
        m_soundRestart = true;
        // stop playing of seek commands once cancelled menu
        GameRender.m_replayPlaybackControlsLeftHold = false;
        GameRender.m_replayPlaybackControlsRightHold = false;

        // This flag is set only when resuming into MASTERSTATE_INGAME itself, not into a paused or
        // menu state.
        if ( m_masterState == MASTERSTATE_INGAME )
        {
            GameLogic.m_interruptContinueMatchTimer = true;
        }
    }


    /**
     * Releases the menu, render and logic modules, in the same order as load step 0, then the
     * debug buffers.
     */
    public void exiting()
    {
        XMLMenuSystem.unload();
        GameRender.unload();
        GameLogic.unload();
        debugStringUnload();
        bluetoothDebugOutputUnload();
    }


    /**
     * Clears a fixed 320 by 320 square to black and centres the warning image at (160, 90); the
     * canvas size is not read.
     */
    private static void orientationWarningDraw( SDKGraphics g )
    {

        g.setColor( 0 );
        g.setClip( 0, 0, 320, 320 );
        g.fillRect( 0, 0, 320, 320 );

        if ( m_warningImage != null )
        {
            final int x = 160;
            final int y = 90;
            g.drawImage( m_warningImage, x, y, G_HCENTER | G_VCENTER );
        }
    }


    public void updateSoftKeyLabels( String left, String right )
    {

    }


    /**
     * Loads ids 0, 1 and 2, matching the three entries of m_soundsLoaded.
     */
    public static void loadSounds()
    {
        for ( int i = 0; i < 3; i++ )
        {
            MainFrame.soundLoad( i );
        }
    }

    /**
     * Advances one load step per frame. Step 0 first unloads the more-games object and the menu,
     * render and logic modules. Each step below m_loadTimerEnd then loads one piece, and once
     * isLoadingComplete holds, it enters m_loadNextState.
     */
    private static void loadUpdate( final int joystick )
    {

        m_loadTimer++;
        // count copies the timer before either error path below can reset it.
        int count = m_loadTimer;

        // Cleared on every frame, so only an error raised during this frame's unload or load step
        // can restart loading.
        m_loadError = 0;

        if ( m_loadTimer == 0 )
        {
            switch ( m_masterState )
            {
                case MASTERSTATE_LOADLANGUAGE:
                case MASTERSTATE_LOADGAME:
                case MASTERSTATE_LOADFRONTEND:
                    unloadMoreGames();
                    XMLMenuSystem.unload();
                    GameRender.unload();
                    GameLogic.unload();
                    break;
            }

            // An unload error sets the timer to -1, so this frame skips its load step and the next
            // frame repeats the unload at 0.
            if ( m_loadError != 0 )
            {
                m_loadTimer = -1;
            }
        }

        if ( isLoadingComplete() )     // 2 additional frames after the last load step
        {
            // The return menu and touch state are cleared before the next state's entry work runs.
            m_loadReturnMenu = -1;

            XMLMenuSystem.touchClear();
            setMasterState( m_loadNextState );
        }
        else
        {
            if ( m_loadTimer >= 0 && m_loadTimer < m_loadTimerEnd )
            {
                switch ( m_masterState )
                {
                    case MASTERSTATE_LOADLANGUAGE:
                    case MASTERSTATE_LOADFRONTEND:

                        // The language and front-end loads pass each step number straight to the
                        // menu loader.
                        XMLMenuSystem.load( m_loadMenuID, m_loadTimer, m_loadReturnMenu );

                    break;

                    case MASTERSTATE_LOADGAME:

                        // Steps below 6 load the menu, and step 5 picks menu 15 or 18 by landscape
                        // mode. Steps 6 to 12 call GameRender.load(0 to 6), and steps 13 to 15
                        // call GameLogic.load(0 to 2). For example, count 14 calls
                        // GameLogic.load(1).
                        if ( count < LOADCOUNT_MENU )
                        {

                            XMLMenuSystem.load( m_loadMenuID, m_loadTimer, m_loadReturnMenu );

                            if ( count == 5 )
                            {
                                if ( GameRender.m_landscapeMode == 0 )
                                {
                                    XMLMenuSystem.setMenu( 15 );
                                }
                                else
                                {
                                    XMLMenuSystem.setMenu( 18 );

                                }
                                // From here on, draw shows the in-game menu over the loading bar.
                                m_gameMenuLoaded = true;
                            }
                        }
                        else if ( count < LOADCOUNT_MENU + LOADCOUNT_GRAPHICS )
                        {

                            GameRender.load( count - LOADCOUNT_MENU );
                        }
                        else if ( count < LOADCOUNT_MENU + LOADCOUNT_GRAPHICS + LOADCOUNT_LOGIC )
                        {

                            GameLogic.load( count - LOADCOUNT_MENU - LOADCOUNT_GRAPHICS );
                        }
                        // After each game load step the thread yields, letting other threads run
                        // between steps.
                        Thread.yield();
                    break;
                }
            }
        }

        // if we've had an error, restart the load counter
        if ( m_loadError != 0 )
        {
            // A timer above 0 goes back to -1, so the next frame runs step 0 again, unloads, and
            // restarts from the first step.
            if ( m_loadTimer > 0 )
            {
                m_loadTimer = -1;
            }
        }
    }


    /**
     * True from m_loadTimerEnd + 2 onwards. With 16 steps, steps 0 to 15 load, 16 and 17 are idle,
     * and the timer reaching 18 completes the load.
     */
    public static boolean isLoadingComplete()
    {
        return ( m_loadTimer >= ( m_loadTimerEnd + 2 ) );
    }


    public void appPointerPressed( int x, int y, long l )
    {
        // a tap while the trophy is lifted acts as the fire number key
        if ( GameLogic.m_europeanCupTrophyLifted )
        {
            appKeyPressed( NUMKEY_FIRE, 0 );
            GameLogic.m_europeanCupTrophyLifted = false;
        }

        // Marks this press as unprocessed. An in-game release that arrives before it is processed
        // is deferred by appPointerReleased.
        m_pointerPressedProcessed = false;

        m_pointerPressed = true;

        m_pointerCurrentPosX = x;
        m_pointerCurrentPosY = y;

        // In game the position is only stored; elsewhere it also goes to the menu system, and to
        // the more-games screen in that state.
        if ( m_masterState != MASTERSTATE_INGAME )
        {
            XMLMenuSystem.setPointerPosition( m_pointerCurrentPosX, m_pointerCurrentPosY );

            if ( m_masterState == MASTERSTATE_MOREGAMES )
            {
                m_mgInstance.pointerPressed( m_pointerCurrentPosX, m_pointerCurrentPosY );
            }
        }
    }


    public void appPointerReleased( int x, int y, long l )
    {
        // A set flag swallows exactly one release, so m_pointerPressed stays true until a later
        // release or change.
        if ( ignorePtrRelease )
        {
            ignorePtrRelease = false;
            return;
        }

        if ( m_masterState == MASTERSTATE_INGAME )
        {
            // Once the press has been processed, the release clears the pressed flag at once;
            // otherwise the release waits in the m_pointerReleasedToProcess fields.
            if ( m_pointerPressedProcessed )
            {
                m_pointerPressed = false;

                m_pointerCurrentPosX = x;
                m_pointerCurrentPosY = y;
            }
            else
            {
                // the press has not been processed yet, so defer the release
                m_pointerReleasedToProcess = true;
                m_pointerReleasedToProcessX = x;
                m_pointerReleasedToProcessY = y;
            }
        }
        else
        {
            if ( m_masterState == MASTERSTATE_MOREGAMES )
            {
                m_mgInstance.pointerReleased( x, y );
            }

            // Outside the match every release is flagged for processing, clears the main-menu wait
            // flag and the replay seek holds, and updates the menu pointer.
            XMLMenuSystem.awaitingPointerReleaseInMainMenuExitMenu = false;

            m_pointerReleasedToProcess = true;
            m_pointerPressed = false;

            m_pointerCurrentPosX = x;
            m_pointerCurrentPosY = y;

            // stop playing of seek commands once cancelled menu
            GameRender.m_replayPlaybackControlsLeftHold = false;
            GameRender.m_replayPlaybackControlsRightHold = false;
            XMLMenuSystem.setPointerPosition( m_pointerCurrentPosX, m_pointerCurrentPosY );
        }
    }


    /**
     * A drag counts as a continued press in every state and always moves the menu pointer, even in
     * game.
     */
    public void appPointerDragged( int x, int y, long l )
    {
        if ( m_masterState == MASTERSTATE_MOREGAMES )
        {
            m_mgInstance.pointerDragged( x, y );
        }

        m_pointerPressed = true;

        m_pointerCurrentPosX = x;
        m_pointerCurrentPosY = y;

        XMLMenuSystem.setPointerPosition( m_pointerCurrentPosX, m_pointerCurrentPosY );
    }


    public static void getMoreGamesParameters()
    {

    }


    /**
     * Translates SDK key bits into JOYSTICK_ flags. Bits 0x01 to 0x80 and the number keys map to
     * directions, fire and soft keys, and 0x20000, 0x40000, 0x80000 and 0x800000 map to the other,
     * back and clear flags. For example, 0x01 | 0x1000 gives JOYSTICK_UP | JOYSTICK_FIRE = 0x14.
     */
    private static int mapSDKKeysToJoystick( final int sdkKeys, final boolean shotSelectPreface )
    {
        int joystick = 0;

        if ( (sdkKeys & 0x01) != 0 )
        {
            joystick |= JOYSTICK_UP;
        }
        if ( (sdkKeys & 0x02) != 0 )
        {
            joystick |= JOYSTICK_DOWN;
        }
        if ( (sdkKeys & 0x04) != 0 )
        {
            joystick |= JOYSTICK_LEFT;
        }
        if ( (sdkKeys & 0x08) != 0 )
        {
            joystick |= JOYSTICK_RIGHT;
        }
        if ( (sdkKeys & 0x10) != 0 )
        {
            joystick |= JOYSTICK_FIRE;
        }
        // SDK bit 0x20 becomes the left soft key and 0x40 the right one. update strips both of
        // these in most match states.
        if ( (sdkKeys & 0x20) != 0 )
        {
            joystick |= JOYSTICK_LSK;
        }
        if ( (sdkKeys & 0x40) != 0 )
        {
            joystick |= JOYSTICK_RSK;
        }
        if ( (sdkKeys & 0x80) != 0 )
        {
            joystick |= JOYSTICK_OTHER1;
        }
        if ( (sdkKeys & 0x20000) != 0 )
        {
            joystick |= JOYSTICK_OTHER2;
        }
        if ( (sdkKeys & 0x40000) != 0 )
        {
            joystick |= JOYSTICK_OTHER3;
        }
        if ( (sdkKeys & NUMKEY_UP) != 0 )
        {
            joystick |= JOYSTICK_UP;
        }
        if ( (sdkKeys & NUMKEY_DOWN) != 0 )
        {
            joystick |= JOYSTICK_DOWN;
        }
        if ( (sdkKeys & NUMKEY_LEFT) != 0 )
        {
            joystick |= JOYSTICK_LEFT;
        }
        if ( (sdkKeys & NUMKEY_RIGHT) != 0 )
        {
            joystick |= JOYSTICK_RIGHT;
        }
        if ( (sdkKeys & NUMKEY_FIRE) != 0 )
        {
            joystick |= JOYSTICK_FIRE;
        }
        if ( (sdkKeys & 0x80000) != 0 )
        {
            joystick |= JOYSTICK_BACK_KEY;
        }

        if ( (sdkKeys & 0x800000) != 0 )
        {
            joystick |= JOYSTICK_CLR_KEY;
        }

        // diagonal number keys only apply in game
        if ( m_masterState == MASTERSTATE_INGAME )
        {
            // Each diagonal key sets two direction bits rather than a JOYSTICK_ diagonal flag.
            // Outside the match these keys yield nothing.
            if ( (sdkKeys & NUMKEY_UP_LEFT) != 0 )
            {
                joystick |= JOYSTICK_UP | JOYSTICK_LEFT;
            }
            if ( (sdkKeys & NUMKEY_UP_RIGHT) != 0 )
            {
                joystick |= JOYSTICK_UP | JOYSTICK_RIGHT;
            }
            if ( (sdkKeys & NUMKEY_DOWN_LEFT) != 0 )
            {
                joystick |= JOYSTICK_DOWN | JOYSTICK_LEFT;
            }
            if ( (sdkKeys & NUMKEY_DOWN_RIGHT) != 0 )
            {
                joystick |= JOYSTICK_DOWN | JOYSTICK_RIGHT;
            }
        }

        return joystick;
    }


    /**
     * Also drops every held key, so a key that is still physically held is not seen again until it
     * is pressed anew.
     */
    public static void clearJoystick()
    {
        m_keyState = 0;
        m_joystick = 0;
    }


    /**
     * Landscape (w > h) moves to MASTERSTATE_ROTATED and remembers the state to come back to.
     * Returning to portrait restores that state by assigning m_masterState directly, so no entry
     * work runs. A square screen counts as portrait.
     */
    public void appScreenChanged( int w, int h )
    {
        if ( w > h )    // going landscape
        {
            // Repeated landscape events while already rotated are ignored, so m_resumeState is
            // never overwritten with MASTERSTATE_ROTATED.
            if ( m_masterState != MainFrame.MASTERSTATE_ROTATED )
            {
                if ( m_masterState == MASTERSTATE_INGAME )
                {
                    if ( m_masterState == MainFrame.MASTERSTATE_INGAME )
                    {
                        // In a match, this queues the same pause request as pause, so after
                        // returning to portrait the next in-game update opens the pause menu.
                        if (
                            GameLogic.m_matchState != 7
                            && GameLogic.m_matchState != 16 &&
                            GameLogic.m_matchState != 19 &&
                            GameLogic.m_matchState != 13 &&
                            !( GameLogic.m_gameMode == 5 && GameLogic.m_freeKickChallengeRoundComplete )
                        )
                        {
                            XMLMenuSystem.m_globalArray[ 1 ] = 0;
                            GameLogic.m_controller[ 0 ].m_goIntoPause = true;
                            GameLogic.m_controller[ 1 ].m_goIntoPause = true;
                            XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
                        }
                    }
                }
                m_resumeState = m_masterState;
                setMasterState( MASTERSTATE_ROTATED );
            }
        }
        else if ( m_masterState == MainFrame.MASTERSTATE_ROTATED )// going back to portrait
        {
            m_masterState = m_resumeState;
        }
    }


    private static void logoInit()
    {
        // -1 makes the first logoUpdate advance at once to logo 0 without waiting for LOGO_DELAY.
        m_logoCurrent = -1;
        XMLMenuSystem.setSoftKeys( 9, 9 );
    }


    public static void logoDraw( SDKGraphics g )
    {
        g.setColor( 0xFFFFFF );
        g.fillRect( 0, 0, 180, 320 );

        if ( m_logoImage != null )
        {
            int y = 160;
            g.setClip( 0, 0, 180, 320 );
            if ( m_logoCurrent == 1 )
            {
                int copyrightDif = 205 * m_logoImage.getHeight() / 1000;

                int difZero = 0;
                copyrightDif = ( copyrightDif / 2 ) + difZero;

                if ( XMLMenuSystem.m_selectedLanguage == 1 )
                {
                    difZero = 0;
                }

                int copyrightX = 90 + ( m_logoImage.getWidth() / 2 );
                int copyrightY = y + ( m_logoImage.getHeight() / 2 );

                if ( difZero == 0 )
                {
                    copyrightY -= copyrightDif;
                }

                g.drawImage( m_logoImageFifaCopyright, copyrightX, copyrightY, G_BOTTOM | G_LEFT );

                if ( difZero == 0 )
                {
                    y += copyrightDif;
                    // The clip starts at the shifted logo's top edge and spans 795/1000 of its
                    // height, for example 79 rows for a 100-pixel logo.
                    g.setClip( 0, y - ( m_logoImage.getHeight() / 2 ), 180, 795 * m_logoImage.getHeight() / 1000 );
                }
            }

            g.drawImage( m_logoImage, 90, y, G_HCENTER | G_VCENTER );
            // EA/FIFA LOGO LAST
            if ( m_logoCurrent >= 3 )
            {
                g.drawImage( m_logoImageFIFALogo, 90, 9, G_HCENTER | G_TOP );
                g.drawImage( m_logoImageEALogo, 144, 278, G_HCENTER | G_VCENTER );
            }
        }
    }


    /**
     * Advances to the next logo when more than LOGO_DELAY ms have passed since the last change, or
     * at once after logoInit. Indexes 0 to 2 load "/logo<n>.png". Index 3 keeps image 2 and uses
     * the splash images loaded at index 2. Reaching 4 enters MASTERSTATE_LOADFRONTEND, about four
     * delays after the first logo.
     */
    private static void logoUpdate()
    {
        int nextState = -1;
        // Both times are truncated to int, so the difference is taken in int arithmetic.
        final int dif = (int) m_canvas.getAppTime() - m_logoTimer;

        if ( m_logoCurrent < 0 )
        {
            // The menu system is unloaded only on the first call, while m_logoCurrent is still -1.
            XMLMenuSystem.unload();
        }

        if ( dif > LOGO_DELAY || m_logoCurrent < 0 )
        {
            m_logoCurrent++;
            if ( m_logoCurrent < 3 )
            {
                // The previous logo is dropped before System.gc, so its memory can be reclaimed
                // before the next image loads.
                m_logoImage = null;
            }
            System.gc();
            if ( m_logoCurrent >= LOGO_NUM )
            {
                nextState = MASTERSTATE_LOADFRONTEND;
            }
            else
            {
                if ( m_logoCurrent < 3 )
                {
                    m_logoImage = DDFile.loadImage( "/logo" + m_logoCurrent + ".png" );
                }
                if ( m_logoCurrent == 1 )
                {
                    m_logoImageFifaCopyright = DDFile.loadImage( "/logo" + m_logoCurrent + "b.png" );
                }
                else if ( m_logoCurrent == 2 ) // EA LOGO LAST
                {
                    m_logoImageEALogo = DDFile.loadImage( "/ea_logo_splash.png" );
                    m_logoImageFIFALogo = DDFile.loadImage( "/fifa13_splash_logo.png" );
                }
            }
            // The timer restarts on each change, so each logo gets its own full delay.
            m_logoTimer = (int) m_canvas.getAppTime();
        }
        if ( nextState >= 0 )
        {
            setMasterState( nextState );
        }
    }

    /**
     * Order of the extensions loadResource tries for each sound: ".wav" first, then ".mid".
     */
    private static final String[] m_fileexten = { ".wav", ".mid" };
    private static final String[] m_fileexten_qcp = { ".qcp", ".mid" };
    private static SDKSoundManager m_soundInst;
    /**
     * Indexed by sound id, so valid ids are 0 to 2. soundPlay, soundIsEffectAvailable and
     * unloadSound throw ArrayIndexOutOfBoundsException for any other id.
     */
    private static boolean[] m_soundsLoaded = new boolean[ 3 ];

    // store previous sound to be resumed and its flags
    private static int m_soundResume;
    /**
     * Together with m_soundResume, this holds -1 after clearSoundResume, and the id and flags
     * after a play with SOUNDFLAG_RESUME.
     */
    private static int m_soundResumeFlags;

    private static final int SOUNDTYPE_SAMPLE = 0;
    private static final int SOUNDTYPE_SEQUENCE = 1;
    private static final int SOUNDTYPE_NUMBER = 2;


    /**
     * Marks the id as loaded once loadSound returns. loadResource also sets the flag when it finds
     * a sound file.
     */
    public static void soundLoad( final int id )
    {

        m_soundInst.loadSound( id );
        m_soundsLoaded[ id ] = true;
    }


    // flags available for sound playback
    public static final int SOUNDFLAG_PLAYONCE           = ( 1 << 0 );
    /**
     * Flags combine by OR. For example, SOUNDFLAG_LOOP | SOUNDFLAG_RESUME = 6 plays with a loop
     * count of -1 and records the id and flags for resuming.
     */
    public static final int SOUNDFLAG_LOOP               = ( 1 << 1 );
    public static final int SOUNDFLAG_RESUME             = ( 1 << 2 );
    public static final int SOUNDFLAG_QUEUEUP            = ( 1 << 3 );
    public static final int SOUNDFLAG_IMMEDIATEPLAY      = ( 1 << 4 );


    /**
     * Does nothing when sound is off or the id was never marked loaded. Otherwise it clears the
     * resume record and stores the id and flags only under SOUNDFLAG_RESUME. It sets loop count -1
     * for SOUNDFLAG_LOOP or 1 otherwise, and playback type 1 for SOUNDFLAG_QUEUEUP or 0 otherwise,
     * then plays.
     */
    public static void soundPlay( final int id, final int flags )
    {

        if ( !m_soundInst.isSoundEnabled() || !m_soundsLoaded[ id ] )
        {
            return;
        }

        clearSoundResume();

        // store current sound id and flags
        if ( ( flags & SOUNDFLAG_RESUME ) == SOUNDFLAG_RESUME )
        {
            m_soundResume = id;
            m_soundResumeFlags = flags;
        }

        // work out loop or single play
        if ( ( flags & SOUNDFLAG_LOOP ) == SOUNDFLAG_LOOP )
        {
            m_soundInst.setCurrentLoop( -1 );
        }
        else
        {
            m_soundInst.setCurrentLoop( 1 );
        }

        // work out playback type (add to queue or immediate play)
        if ( ( flags & SOUNDFLAG_QUEUEUP ) == SOUNDFLAG_QUEUEUP )
        {
            m_soundInst.setPlaybackType( 1 );
        }
        else
        {
            m_soundInst.setPlaybackType( 0 );
        }

        // finally start playback
        m_soundInst.playSound( id );
    }


    private static void clearSoundResume()
    {
        // -1 in both fields means there is no sound to resume.
        m_soundResume = -1;
        m_soundResumeFlags = -1;
    }


    public static void soundStopAll()
    {
        m_soundInst.stopSounds();
    }


    public static void soundSetOnOff( final boolean onOff )
    {
        m_soundInst.setSoundEnabled( onOff );
    }


    public static boolean soundIsEnabled()
    {

        return m_soundInst.isSoundEnabled();
    }


    public static boolean soundIsEffectAvailable( final int id )
    {

        return m_soundsLoaded[ id ];
    }


    public static void soundSetVolume( int volume )
    {

        DDMath.max( 0, volume );
        DDMath.min( 100, volume );
    }


    /**
     * Unloads all three ids from the manager and its cache and clears every loaded flag. soundPlay
     * then ignores them until soundLoad or loadResource marks them again.
     */
    public static void soundStopAndClose()
    {

        soundStopAll();
        for ( int i = 0; i < 3; i++ )
        {

            m_soundInst.unloadSound( i );
            m_soundInst.unloadCachedSound( i );

            m_soundsLoaded[ i ] = false;
        }
    }


    public static void unloadSound( int id )
    {
        // Only ids currently marked as loaded are unloaded, so a second call for the same id does
        // nothing.
        if ( m_soundsLoaded[ id ] )
        {
            m_soundInst.unloadSound( id );
            m_soundInst.unloadCachedSound( id );

            m_soundsLoaded[ id ] = false;
        }
    }
    // control for vibrate toggle in game

    private static boolean m_vibrateOn;


    public static void vibrateSetOnOff( final boolean onOff )
    {
        m_vibrateOn = onOff;
    }


    /**
     * Vibration plays only after vibrateSetOnOff(true), since m_vibrateOn starts false.
     */
    public static void vibratePlay( final int millis )
    {
        if ( m_vibrateOn )
        {
            m_soundInst.vibrate( millis );
        }
    }
    // frame rate checker

    private static int m_frameRateCount;
    private static int m_frameRate;
    private static long m_frameRateTime;
    private static boolean m_frameRateProcess = true;


    /**
     * Counts updates. Once at least 1000 ms have passed since the last sample, it stores the count
     * as m_frameRate and opens a new window. The first call sees m_frameRateTime 0, so it samples
     * at once with a rate of 0.
     */
    private static void frameRateProcess()
    {

        if ( m_frameRateProcess )
        {
            final long time = System.currentTimeMillis();

            if ( time - m_frameRateTime >= 1000 )
            {
                m_frameRate = m_frameRateCount;
                m_frameRateCount = 0;
                m_frameRateTime = System.currentTimeMillis();
            }
            m_frameRateCount++;
        }
    }

    // on screen debug structure
    private static final int DEBUG_STRING_X = 0;
    private static final int DEBUG_STRING_Y = 0;
    private static final int DEBUG_STRING_FONT_FRONTEND = 0;
    private static final int DEBUG_STRING_PALETTE_FRONTEND = 1;
    private static final int DEBUG_STRING_FONT_LOAD_FRONTEND = 0;
    private static final int DEBUG_STRING_PALETTE_LOAD_FRONTEND = 1;
    private static final int DEBUG_STRING_FONT_LOAD_GAME = 0;
    private static final int DEBUG_STRING_PALETTE_LOAD_GAME = 1;
    private static final int DEBUG_STRING_FONT_INGAME = 0;
    private static final int DEBUG_STRING_PALETTE_INGAME = 1;
    private static final int DEBUG_STRING_NUM_LINES = 16;
    private static final int DEBUG_STRING_LINE_HEIGHT_PIXELS = 20;
    private static SDKString[] m_debugStringBuffer;
    private static SDKString m_debugString;
    public static boolean m_debugStringEnabled;

    // on screen memory meter
    private static final int DEBUG_MEMORY_METER_RECT_VALUE_KB = 100;
    /**
     * 102400 = 100 * 1024 bytes, the same 100 KB as the constant above.
     */
    private static final int DEBUG_MEMORY_METER_RECT_VALUE_BYTES = 102400;
    private static final int DEBUG_MEMORY_RECT_WIDTH = 9;
    private static final int DEBUG_MEMORY_RECT_HEIGHT = 10;
    private static final int DEBUG_MEMORY_RECT_Y_OFFSET = 80;
    private static final int DEBUG_MEMORY_RECT_SPACE = 2;
    private static final int DEBUG_MEMORY_RECT_TOTAL_COLOR = 0xFFFF00;
    private static final int DEBUG_MEMORY_RECT_USED_COLOR = 0xFF0000;


    private static void debugStringLoad()
    {
    }


    private static void debugStringUnload()
    {
    }


    public static void debugStringSet( String string )
    {
    }


    public static void debugStringAppend( String string )
    {
    }


    private static void debugStringDraw( SDKGraphics graphics )
    {
    }


    public static void debugStringSet( String string, int line )
    {
    }


    public static void debugStringAppend( String string, int line )
    {
    }


    private static void debugMemoryMeterDraw( SDKGraphics graphics )
    {
    }

    // bluetooth connection states
    public static final int BLUETOOTH_STATE_IDLE            = 0;
    public static final int BLUETOOTH_STATE_DISOVERABLE     = 1;
    public static final int BLUETOOTH_STATE_SEARCH          = 2;
    public static final int BLUETOOTH_STATE_CONNECTING      = 3;
    public static final int BLUETOOTH_STATE_CONNECTED       = 4;
    public static final int BLUETOOTH_STATE_SEARCHCOMPLETE  = 5;

    public static final int BLUETOOTH_WAIT_NONE             = -1;
    public static final int BLUETOOTH_WAIT_TEAMSELECT       = 0;

    public static final int BLUETOOTH_TYPE_JOINED           = 0;
    public static final int BLUETOOTH_TYPE_HOST             = 1;

    private static final int BLUETOOTH_SLEEP_WAIT_TIME          = 200;
    private static final int BLUETOOTH_MAX_DATA_SIZE            = 18;
    private static final int BLUETOOTH_BUFFER_MAX_NUM_PACKETS   = 5;
    /**
     * 90 bytes = BLUETOOTH_BUFFER_MAX_NUM_PACKETS 5 * BLUETOOTH_MAX_DATA_SIZE 18.
     */
    private static final int BLUETOOTH_BUFFER_SIZE              = 90;

    private static BlueToothConnection m_bluetoothConnection;
    public static int m_bluetoothType = -1;
    protected static int m_bluetoothState = 0;
    private static int m_bluetoothDataIndex = 0;
    private static int m_bluetoothTransmissionLength = 0;
    public static byte[] m_bluetoothReceivedData;
    public static byte[] m_bluetoothDataToSend;
    public static boolean m_bluetoothFirstFrame = false;
    public static boolean m_bluetoothRunning = false;

    private static byte[] m_bluetoothGameBuffer;

    private static byte[] m_bluetoothThreadBuffer;

    private static int m_bluetoothGameBufferOff = 0;

    private static int m_bluetoothThreadBufferOff = 0;

    private static int m_bluetoothNumPackets = 0;

    private static int m_bluetoothPacketWanted = 0;

    private static byte[] m_bluetoothPacket;

    public static int m_bluetoothWaiting = -1;

    public static final int BLUETOOTH_PACKET_INGAME         = 1;
    public static final int BLUETOOTH_PACKET_WAITING        = 2;
    public static final int BLUETOOTH_PACKET_SUBS           = 3;
    public static final int BLUETOOTH_PACKET_REMATCH        = 4;
    public static final int BLUETOOTH_PACKET_INTERRUPT      = 5;
    public static final int BLUETOOTH_PACKET_CONNECTION_CHECK   = 6;
    public static final int BLUETOOTH_PACKET_TACTICS        = 7;

    public static boolean m_bluetoothSafeToProcessData = false;

    public static boolean m_bluetoothInSync = true;
    public static int m_bluetoothOldBallX = 0;
    public static int m_bluetoothOldBallY = 0;
    public static byte m_bluetoothOldPlayerDataChecksum = 0;

    private static final int BLUETOOTH_NUM_STRINGS = 20;
    public static String[] m_bluetoothStrings;

    public static int m_bluetoothDevs = 0;
    public static int m_bluetoothServs = 0;
    public static int m_bluetoothServsSearched = 0;

    private static int m_bluetoothFrameRateCheck;
    public static int m_bluetoothJoystick = 0;
    public static int m_bluetoothJoystickIndex = 0;

    public static int[] m_bluetoothLockedJoystick;


    public static int m_bluetoothFrame = 0;
    public static boolean m_bluetoothRematch = false;
    public static boolean m_bluetoothRematchDataReceived = false;
    public static boolean m_bluetoothPlayerRematch = false;

    public static int m_bluetoothWaitTimer = 0;
    public static final int BLUETOOTH_WAIT_SHOWICON_TIME = 3;
    public static int m_bluetoothWaitNumFrames;

    public static boolean m_bluetoothInterruptSent;

    public static boolean m_bluetoothScreenSizesDifferent;

    public static int m_bluetoothOpponentSprintControlType;

    public static int m_bluetoothTicks = 0;
    public static int m_bluetoothTargetTicks = 0;

    public static boolean bluetoothNeedTacticsPacketBackToContinue;

    public static final int BLUETOOTH_DEBUG_OUTPUT_BUFFER_HEIGHT = 32;
    private static int m_bluetoothDebugOutputBufferOffset;
    private static int m_bluetoothDebugOutputBufferNumRows;
    private static StringBuffer[] m_bluetoothDebugOutputStringBuffers;

    public static final int BLUETOOTH_DEBUG_OUTPUT_STRINGBUFFER_NUM_CHARS = 1024;


    public static void bluetoothLoad()
    {
    }


    public void bluetoothOnError( final Exception error, final int fromFunction )
    {
    }


    public void bluetoothOnNewPacketArrived( final byte[] packet )
    {
    }


    private static void bluetoothCopyBuffer()
    {
    }


    public static int bluetoothCheckForNewPacket( final int packetType )
    {
        return -1;
    }


    public static void bluetoothRemovePacketFromBuffer( final int index )
    {
    }


    public static void bluetoothPullPacketFromBuffer()
    {
    }


    public static void bluetoothSetState( final int state, final int type )
    {
    }


    public static void bluetoothSetWait( final int wait )
    {
    }


    public static void bluetoothClearBuffer()
    {
    }


    public void bluetoothOnNewConnection()
    {
    }


    public void bluetoothOnCompletedDeviceEnumeration()
    {
    }


    public void bluetoothOnNotifyNewDeviceFound()
    {
    }


    public void bluetoothOnConfirmationPacketReceived()
    {
    }


    public void bluetoothOnConfirmationPacketSent()
    {
    }


    public static void bluetoothShowDevices()
    {
    }


    public static void bluetoothSendData( final byte[] data, final int length )
    {
    }


    private static void bluetoothInit()
    {
    }


    public static void bluetoothEndConnection()
    {
    }


    public static void bluetoothResetVars()
    {
    }


    private static void bluetoothUpdateAllMasterStates()
    {
    }


    private static boolean bluetoothUpdateMasterStateInGameBlock1()
    {
        // Returns true, so the in-game update in this class always continues past its call.
        return true;
    }


    private static void bluetoothUpdateMasterStateInGameBlock2()
    {
    }


    private static void bluetoothDebugOutputLoad()
    {
    }


    private static void bluetoothDebugOutputUnload()
    {
    }

    public static void bluetoothDebugOutputWrite( final String text )
    {
    }

    public static void bluetoothDebugOutputAppend( final String text )
    {
    }

    /**
     * Moves the write row around a ring of BLUETOOTH_DEBUG_OUTPUT_BUFFER_HEIGHT = 32 rows,
     * wrapping from 31 to 0. The row count has no cap, so after 40 new lines it reads 40 while the
     * offset is 8.
     */
    public static void bluetoothDebugOutputNewLine()
    {
        m_bluetoothDebugOutputBufferOffset++;
        m_bluetoothDebugOutputBufferNumRows++;

        if ( m_bluetoothDebugOutputBufferOffset == BLUETOOTH_DEBUG_OUTPUT_BUFFER_HEIGHT )
        {
            m_bluetoothDebugOutputBufferOffset = 0;
        }
    }

    public static void bluetoothDebugOutputDumpToSystemOut()
    {
    }

    private static void bluetoothDebugOutputDumpToSystemOut( final int startRow, final int numRows )
    {
    }
}
