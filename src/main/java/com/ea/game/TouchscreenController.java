/*
 * Turns the pointer state held in MainFrame into a joystick bitmask each frame for the
 * user-controlled player, on top of HumanController. update() first applies any pending pointer
 * release. It then picks an on-screen layout from the match state, projects the controlled player
 * and the user's eleven players into screen coordinates, and runs a small touch state machine. The
 * result goes to the superclass through setJoystick and setLastJoystick before super.update(). The
 * public static fields m_touchState, m_touchSubState and m_touchLayout are shared with the
 * getTouchButton*Action/State methods. The idle step picks a touch state on the first held frame
 * of a touch, later held frames keep it, and every pointer-up frame resets it to 0.
 */
package com.ea.game;

public class TouchscreenController extends HumanController {
    /**
     * Current touch state: 0 means no touch is being handled, 1 is movement and player control, 6
     * is set-piece input, and 2 to 5 and 7 to 9 each belong to one on-screen button. The state is
     * chosen once by processTouchStateIdle and kept until the pointer goes up.
     */
    public static int m_touchState = 0;
    /**
     * Cleared to 0 every frame and then set by the state handler. It is 1 while the finger is
     * still over the button the touch started on, or one direction bit (1, 2, 4 or 8) in state 6.
     */
    public static int m_touchSubState = 0;
    /**
     * Movement speed taken from the touch distance: 0, 128 to 252 in the run band, or 360 beyond
     * it. update() decays it and zeroes anything under 47.
     */
    public static int m_touchTargetMoveSpeed = 0;
    public static int m_touchTargetMoveDirection = 0;
    /**
     * Layout chosen by updateTouchLayout (0, 1, 2, 3, 4, 5 or 7). It decides which buttons report
     * actions and how an idle touch is classified.
     */
    public static int m_touchLayout = 0;
    /**
     * Screen position of the controlled player, 12 pixels up from its projected point. Touch
     * offsets for steering are measured from it, and it keeps its last value while directional
     * control is unavailable.
     */
    public static int m_touchDpadX = 0;
    public static int m_touchDpadY = 0;
    /**
     * Joystick value from the previous update, passed to setLastJoystick before being overwritten.
     */
    public static int m_lastJoystick = 0;
    
    /**
     * Frames spent in the current touch state. setTouchState zeroes it, and it is incremented
     * before the handlers run, so the first held frame of a touch sees 0 and the next frames see
     * 1, 2 and so on.
     */
    private static int m_buttonPressTimer = 0;
    private static int m_frameSincePlayerTouchMove = 0;
    /**
     * Set when the first frame of a touch lands inside the 35-pixel dead zone around the player.
     * For the rest of that touch, steering sends 0x80 instead of a heading.
     */
    private static boolean m_touchStartedInDeadZone;
    /**
     * Frame limit for a tap. Directional control uses mode 0 below it and mode 2 from it, and the
     * B action 6 only adds 0x10 once the timer exceeds it.
     */
    private static final int MAX_TIME_FOR_SINGLE_TAP = 3;
    /**
     * Pointer state at the end of the last update; a difference from the current state marks the
     * frame on which the pointer was released.
     */
    public static boolean prevPointerPressed = false;
    
    /**
     * These percentages divide 0 to 100 into dead (0–12), run (12–56) and sprint (56–100) bands.
     */
    private static final int NEW_ZONESIZE_PERCENT_DEAD_SIZE = 12;
    private static final int NEW_ZONESIZE_PERCENT_RUN_SIZE = 44;
    private static final int NEW_ZONESIZE_PERCENT_SPRINT_SIZE = 44;
    private static final int NEW_ZONESIZE_PERCENT_DEAD_START = 0;
    private static final int NEW_ZONESIZE_PERCENT_DEAD_END = NEW_ZONESIZE_PERCENT_DEAD_SIZE;
    private static final int NEW_ZONESIZE_PERCENT_RUN_START = NEW_ZONESIZE_PERCENT_DEAD_END;
    private static final int NEW_ZONESIZE_PERCENT_RUN_END = NEW_ZONESIZE_PERCENT_RUN_SIZE + NEW_ZONESIZE_PERCENT_DEAD_END;
    private static final int NEW_ZONESIZE_PERCENT_SPRINT_START = NEW_ZONESIZE_PERCENT_RUN_END;
    private static final int NEW_ZONESIZE_PERCENT_SPRINT_END = 100;
    
    /**
     * Projected player points are moved up by this many pixels (y minus 12), so touches are
     * matched a little above the feet. The squared value is 144.
     */
    public static final int RADIUS_TOUCH_AREA = 12;
    public static final int RADIUS_TOUCH_AREA_SQD = RADIUS_TOUCH_AREA * RADIUS_TOUCH_AREA;
    
    /**
     * Interleaved pairs for the eleven players: x at 2*i and y at 2*i+1, rebuilt on every update.
     */
    public static int[] player2DCoords = new int[22]; // on-screen x/y of each player of the user's team
    
    public TouchscreenController( int index ) {
        super( index );
    }

    @Override
    public void update() {        
        // In case the pointer released event was received, but not processed,
        // force the pointer state to released.
        if ((MainFrame.m_pointerPressedProcessed && MainFrame.m_pointerReleasedToProcess)) {
            MainFrame.m_pointerPressed = false;
            // use the stored release position instead of the current one
            MainFrame.m_pointerCurrentPosX = MainFrame.m_pointerReleasedToProcessX;
            MainFrame.m_pointerCurrentPosY = MainFrame.m_pointerReleasedToProcessY;
            MainFrame.m_pointerReleasedToProcess = false;
        }
            
        boolean buttonPressFinished;
        int screenTouchXDistanceFromPlayer;
        int screenTouchYDistanceFromPlayer;
        // The joystick and pointer position are captured after the pending release is applied, so
        // the whole frame works from a single touch point. The saved joystick is the base that
        // state bits are ORed onto.
        final int joystickSaved = MainFrame.m_joystick;
        final int screenTouchX = MainFrame.m_pointerCurrentPosX;
        final int screenTouchY = MainFrame.m_pointerCurrentPosY;
        
        // True only on the first pointer-up frame after a held touch. setTouchState(0) at the end
        // of each pointer-up frame zeroes the timer, so on the next up frame the test reads 0.
        buttonPressFinished = !MainFrame.m_pointerPressed && m_buttonPressTimer > 0;
        // A fresh press that has not been handled yet clears the dead-zone flag, since the timer
        // is still 0 from the last up frame.
        if (MainFrame.m_pointerPressed && !MainFrame.m_pointerPressedProcessed) {
            if (m_buttonPressTimer == 0 ) {
                m_touchStartedInDeadZone = false;
            }
        }
        // The increment must come before processTouchState: the idle step then zeroes it for a new
        // touch, and handlers can test "== 0" to mean the first held frame.
        m_buttonPressTimer++;
        m_touchSubState = 0;
        
        // Speed decays only after more than 10 frames without a steering update, which resets the
        // counter. For example, 252 drops to 230, 208 and so on, until the check below clears it
        // once it is under 47.
        if (m_touchTargetMoveSpeed > 0) {
            // slow the player down once the touch has stopped moving them
            m_frameSincePlayerTouchMove++;
            if (m_frameSincePlayerTouchMove > 10) {
                m_touchTargetMoveSpeed -= 22; // player slows down quickly.
            }
        }

        // The layout must be chosen before the touch is processed, because the idle classification
        // and the action getters read m_touchLayout.
        updateTouchLayout();

        // These offsets use the dpad position from the previous update, because newUpdate
        // refreshes m_touchDpadX/Y only afterwards.
        screenTouchXDistanceFromPlayer = screenTouchX - m_touchDpadX;
        screenTouchYDistanceFromPlayer = screenTouchY - m_touchDpadY;

        // Calculate where all players are on the screen, so we can quickly check if the screen touch x,y is pointing at a player
        newUpdate();
        
        int joystickNew;
        joystickNew = processTouchState(screenTouchX, screenTouchY, screenTouchXDistanceFromPlayer, screenTouchYDistanceFromPlayer, joystickSaved, buttonPressFinished);

        // Every pointer-up frame returns the machine to state 0 and zeroes the timer, so the next
        // press is classified again from scratch.
        if (!MainFrame.m_pointerPressed) {
            setTouchState(0);
        }
        
        if (m_touchTargetMoveSpeed < 47) {
            m_touchTargetMoveSpeed = 0;
        }

        // setLastJoystick receives the previous frame's value before m_lastJoystick is replaced
        // with this frame's.
        super.setJoystick(joystickNew);
        super.setLastJoystick(m_lastJoystick);
        m_lastJoystick = joystickNew;
        
        super.update();
        
        // Marks the press as handled, so the fresh-press check above fires only on its first
        // frame.
        if (!MainFrame.m_pointerPressedProcessed) {
            MainFrame.m_pointerPressedProcessed = true;
        }
        
        prevPointerPressed = MainFrame.m_pointerPressed;
    }

    /**
     * Picks the layout in priority order: quick-play moment (7), replay (5 in match states 16 and
     * 7, otherwise 4), match state 1 in the listed substates (2), and then by possession. With the
     * user's team on the ball outside match state 2, the set-piece taker gets 3, 2 or 5 and anyone
     * else gets 0.
     */
    private void updateTouchLayout() {
        if (GameLogic.m_quickPlayMomentAvailable) {
            m_touchLayout = 7;
        } else if (GameRender.m_replayInProgress) {
            if (GameLogic.m_matchState == 16 || GameLogic.m_matchState == 7) {
                m_touchLayout = 5;
            } else {
                m_touchLayout = 4;
            }
        } else if (GameLogic.m_matchState == 1 && (
               GameLogic.m_matchSubState == 11
            || GameLogic.m_matchSubState == 1
            || GameLogic.m_matchSubState == 2
            || GameLogic.m_matchSubState == 3 
            || GameLogic.m_matchSubState == 4)) {
            m_touchLayout = 2;
        } else {
            if (GameLogic.getPlayerTeam() == GameLogic.m_possession) {
                if (GameLogic.m_matchState != 2) {
                    // Any leftover movement speed is dropped whenever the user's team has the ball
                    // outside match state 2.
                    m_touchTargetMoveSpeed = 0;
                    // This compares array references: the controlled player must be the same array
                    // as m_setPieceTaker.
                    if (m_controlPlayer == GameLogic.m_setPieceTaker) {
                        if (GameLogic.m_matchState == 8 && (GameLogic.m_matchSubState == 13 || GameLogic.m_matchSubState == 14)
                                || (GameLogic.m_matchState == 9 && GameLogic.m_setPieceMode == 0)) {
                            m_touchLayout = 3;
                        } else if (GameLogic.m_matchState != 8) {
                            m_touchLayout = 2;
                        } else {
                            m_touchLayout = 5;
                        }
                    } else {
                        m_touchLayout = 0;
                    }
                } else {
                    m_touchLayout = 0;
                }
            } else if (GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13 && GameLogic.m_possession != GameLogic.getPlayerTeam()) {
                // With the opponents on the ball, layout 3 is used only in match state 8, substate
                // 13; every other case falls back to layout 1.
                m_touchLayout = 3;
            } else {
                m_touchLayout = 1;
            }
        }
    }

    /**
     * Three cases: pointer held (classify, then run the state handler), the single frame the
     * pointer goes up (soft keys), and the later up frames (release clean-up). It returns the
     * joystick with this frame's bits ORed in.
     */
    private int processTouchState(final int screenTouchX, final int screenTouchY, final int screenTouchXDistanceFromPlayer, final int screenTouchYDistanceFromPlayer, int joystickNew, final boolean buttonPressFinished) {
        if (MainFrame.m_pointerPressed) { // process states while the pointer is held
            // Classification runs first, so a new touch is already in its state when the handler
            // runs on the same frame.
            processTouchStateIdle(screenTouchX, screenTouchY);
            
            joystickNew = processTouchStatesExceptIdle(screenTouchX, screenTouchY,
                                screenTouchXDistanceFromPlayer, screenTouchYDistanceFromPlayer, joystickNew, buttonPressFinished);

            // The joystick is checked after the handler has added its bits, including those
            // carried in from the saved joystick. When it is still 0, a skip key is raised, and
            // during prematch the button also passes through.
            if (joystickNew == 0) {
                setSkipKey();

                if (GameLogic.isPrematchActive()) {
                    m_buttonThrough = true;
                }
            }
        } else if (prevPointerPressed != MainFrame.m_pointerPressed) { // pointer has just been released
            // Process soft key
            if (GameLogic.m_matchState == 13 || GameLogic.m_matchState == 16 || GameLogic.m_matchState == 7 ) {
                if (XMLMenuSystem.touchIsLskSelected(MainFrame.m_pointerCurrentPosX, MainFrame.m_pointerCurrentPosY)) {
                    MainFrame.m_keysPressedThisFrame |= 0x20;
                    MainFrame.m_keyState |= 0x20;
                    GameLogic.lskWasReleased = false;
                } else if (XMLMenuSystem.touchIsRskSelected(MainFrame.m_pointerCurrentPosX, MainFrame.m_pointerCurrentPosY)) {
                    MainFrame.m_keysPressedThisFrame |= 0x40;
                    MainFrame.m_keyState |= 0x40;
                }
            }
        } else { // process button release states
            // Later pointer-up frames: here the state has already been reset to 0.
            GameLogic.lskWasReleased = true;
            if (m_touchLayout == 1) {
                if (buttonPressFinished) {
                    processCommandAction(8, 0);
                }                
            }
            else if (m_touchLayout == 4)
            {
                // The replay hold flags set while the finger was held in states 8 and 9 are
                // cleared here only if the last pointer position lies over the matching button.
                if (GameRender.touchIsButtonFfwdSelected(screenTouchX, screenTouchY))
                {
                    GameRender.m_replayPlaybackControlsRightHold = false;
                }
                else if (GameRender.touchIsButtonRewindSelected(screenTouchX, screenTouchY))
                {
                    GameRender.m_replayPlaybackControlsLeftHold = false;
                }
            }
        }
        return joystickNew;
    }

    /**
     * Runs only while the state is 0, which is the first held frame of a touch. The hit tests are
     * checked in the order written, and the first match fixes the state for the whole touch.
     */
    private void processTouchStateIdle(final int screenTouchX, final int screenTouchY) {
        if (m_touchState == 0) {
                m_buttonPressTimer = 0;
                // The ball button becomes state 2 when A's action is 3, state 3 when B's action is
                // 5, and movement otherwise.
                if (GameRender.touchIsButtonBallSelected(screenTouchX, screenTouchY)) {
                    if (getTouchButtonAAction() == 3) {
                        setTouchState(2);
                    } else {
                        if (getTouchButtonBAction() == 5) {
                            setTouchState(3);
                        } else {
                            setTouchState(1);
                        }
                    }
                } else if (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28 && newClosestPlayerAtXYWithinRadius(screenTouchX, screenTouchY, 40) == GameLogic.m_setPieceTaker[9]) {
                    // touching the set piece taker acts as the B button
                    setTouchState(3);
                } else if (GameRender.touchIsButtonQPMSelected(screenTouchX, screenTouchY)) {
                    setTouchState(2);
                } else if (GameRender.touchIsButtonCskSelected(screenTouchX, screenTouchY)) {
                    setTouchState(4);
                } else if (GameRender.touchIsButtonLskSelected(screenTouchX, screenTouchY)) {
                    setTouchState(5);
                    // The left soft key is handled while held, so the pointer release that follows
                    // is flagged to be ignored.
                    MainFrame.ignorePtrRelease = true;
                } else if (GameRender.touchIsButtonPlaySelected(screenTouchX, screenTouchY)) {
                    // When the play button is touched within 5 frames of a replay control being
                    // used, no state is set. The state stays 0, so this check runs again on the
                    // next held frame.
                    if (MainFrame.m_framesSinceReplayControlUsed >= 5 ) {
                        setTouchState(7);
                    }
                } else if (GameRender.touchIsButtonFfwdSelected(screenTouchX, screenTouchY)) {
                    setTouchState(8);
                } else if (GameRender.touchIsButtonRewindSelected(screenTouchX, screenTouchY)) {
                    setTouchState(9);
                } else if (m_touchLayout == 2 || m_touchLayout == 3) {
                    setTouchState(6);
                } else {
                    setTouchState(1);
                }
            }
    }

    /**
     * Runs the handler for the current state on every held frame. Most button states check that
     * the finger is still on the button chosen at touch start, setting sub state 1 and a joystick
     * bit if so, or 0 if the finger has slid off.
     */
    private int processTouchStatesExceptIdle(final int screenTouchX, final int screenTouchY, final int screenTouchXDistanceFromPlayer, final int screenTouchYDistanceFromPlayer, int joystickNew, final boolean actionCompleted) {
        switch (m_touchState) {
            case 1:
                joystickNew = newProcessNewTouchscreenControlSystem(screenTouchXDistanceFromPlayer, screenTouchYDistanceFromPlayer, joystickNew, actionCompleted);
                break;
            case 2:
                if (GameRender.touchIsButtonBallSelected(screenTouchX, screenTouchY) || GameRender.touchIsButtonQPMSelected(screenTouchX, screenTouchY)) {
                    joystickNew |= 0x10;
                    m_touchSubState = 1;
                } else {
                    m_touchSubState = 0;
                }
                break;
            case 3:
                if (GameRender.touchIsButtonBallSelected(screenTouchX, screenTouchY) || (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28 && newClosestPlayerAtXYWithinRadius(screenTouchX, screenTouchY, 40) == GameLogic.m_setPieceTaker[9])) {
                    m_touchSubState = 1;
                    // For B action 6, a short press adds nothing. 0x10 appears only once the timer
                    // exceeds 3, which is the fifth held frame, since the first held frame reads
                    // 0.
                    if (getTouchButtonBAction() == 6) {
                        if (m_buttonPressTimer > MAX_TIME_FOR_SINGLE_TAP) {
                            joystickNew |= 0x10; // held longer than a single tap
                        }
                    } else {
                        // Any other B action sends 0x80, and layout 3 adds 0x10 as well.
                        joystickNew |= 0x80;
                        if (m_touchLayout == 3) {
                            joystickNew |= 0x10;
                        }  
                    }
                } else {
                    m_touchSubState = 0;
                }
                break;
            case 4:
                if (GameRender.touchIsButtonCskSelected(screenTouchX, screenTouchY)) {
                    m_touchSubState = 1;
                    // During replay (layout 4) this button sends 0x40; otherwise it sends 0x20.
                    if (m_touchLayout == 4) {
                        joystickNew |= 0x40;
                    } else {
                        joystickNew |= 0x20;
                    }
                } else {
                    m_touchSubState = 0;
                }
                break;
            case 5:
                if (GameRender.touchIsButtonLskSelected(screenTouchX, screenTouchY)) {
                    m_touchSubState = 1;
                    joystickNew |= 0x40;
                } else {
                    m_touchSubState = 0;
                }
                break;
            case 6:
                // Pass markers are tested on every held frame in match states 17 and 14. Marker 2
                // issues command 8 with 2 and then with 3, and marker 1 issues command 8 with 0.
                if (GameLogic.m_matchState == 17 || GameLogic.m_matchState == 14) {
                    // pass marker selection
                    int markerTouched = newClosestPassMarkerAtXYWithinRadius(MainFrame.m_pointerCurrentPosX, MainFrame.m_pointerCurrentPosY, 40);
                    if (markerTouched != -1) {
                        if (markerTouched == 2) {
                            processCommandAction(8, 2);
                            processCommandAction(8, 3);
                        } else if (markerTouched == 1) {
                            processCommandAction(8, 0);
                        }
                    }
                } else if (( GameLogic.m_matchState == 9 && (GameLogic.m_matchSubState == 26 || GameLogic.m_matchSubState == 27)) || ( GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 17) || ( GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45) || (GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13)) {
                    m_touchSubState = 0;
                    
                    // direction buttons
                    if (GameRender.touchIsButtonUpSelected(screenTouchX, screenTouchY)) {
                        m_touchSubState = 4;
                    } else if (GameRender.touchIsButtonDownSelected(screenTouchX, screenTouchY)) {
                        m_touchSubState = 8;
                    } else if (GameRender.touchIsButtonLeftSelected(screenTouchX, screenTouchY)) {
                        m_touchSubState = 1;
                    } else if (GameRender.touchIsButtonRightSelected(screenTouchX, screenTouchY)) {
                        m_touchSubState = 2;
                    }
                    joystickNew |= m_touchSubState;
                    
                    // set piece target player selection
                    if ((GameLogic.m_matchState != 9 || GameLogic.m_matchSubState != 28) && m_touchSubState == 0 && m_buttonPressTimer == 0) {
                        int playerTouched = newClosestPlayerAtXYWithinRadius(MainFrame.m_pointerCurrentPosX, MainFrame.m_pointerCurrentPosY, 40);
                        // The test is "> 0", so index 0 can never be selected here, and neither
                        // can a miss (-1).
                        if (playerTouched > 0) {
                            // Touching the current target confirms it: set-piece mode 1 plus 0x10.
                            // Another player is made the target only outside game mode 5, never if
                            // it is the taker, and in match state 5, substate 45 only if that
                            // player's setPieceSelection entry is not -1.
                            if (playerTouched == GameLogic.m_setPieceTargetPlayer) {
                                GameLogic.m_setPieceMode = 1;
                                joystickNew |= 0x10;
                            } else if (GameLogic.m_gameMode != 5
                                        && (GameLogic.m_matchState != 5 || GameLogic.m_matchSubState != 45 || (GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45 && GameLogic.setPieceSelection[playerTouched] != -1))
                                        && playerTouched != GameLogic.m_setPieceTaker[9]) {
                                GameLogic.setPieceSetTarget(playerTouched);
                                // Retargeting in substate 27 moves the set piece to substate 26 in
                                // mode 1.
                                if (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 27) {
                                    GameLogic.setState(9, 26, -1, -1);
                                    GameLogic.m_setPieceMode = 1;
                                }
                            }
                        }
                    }
                }
                break;
            case 7:
                if (GameRender.touchIsButtonPlaySelected(screenTouchX, screenTouchY))
                {
                    // Resetting the counter to 0 stops the same hold from firing 0x10 again on the
                    // following frames while the counter stays below 5.
                    if (MainFrame.m_framesSinceReplayControlUsed >= 5 )
                    {
                        MainFrame.m_framesSinceReplayControlUsed = 0;
                        m_touchSubState = 1;
                        joystickNew |= 0x10;
                    }
                }
                else
                {
                    m_touchSubState = 0;
                }
                break;
            case 8:
                if (GameRender.touchIsButtonFfwdSelected(screenTouchX, screenTouchY))
                {
                    m_touchSubState = 1;
                    // The fast-forward and rewind holds stay true after the finger slides off.
                    // They are cleared only by the release clean-up in processTouchState.
                    GameRender.m_replayPlaybackControlsRightHold = true;
                }
                else
                {
                    m_touchSubState = 0;
                }
                break;
            case 9:
                if (GameRender.touchIsButtonRewindSelected(screenTouchX, screenTouchY))
                {
                    m_touchSubState = 1;
                    GameRender.m_replayPlaybackControlsLeftHold = true;
                }
                else
                {
                    m_touchSubState = 0;
                }
                break;
        }
        // Set after every held frame, whatever the state.
        GameLogic.lskWasReleased = true;
        return joystickNew;
    }

    /**
     * Zeroing the timer with every change means each state measures only its own duration.
     */
    private static final void setTouchState(final int t) {
        m_buttonPressTimer = 0;
        m_touchState = t;
    }

    /**
     * Returns -1 in match state 1, substates 8 and 9. Otherwise it returns 3 in layouts 7 and 2,
     * and in layout 1 it returns 5 for a free ball or 4 otherwise. Every other layout gets -1.
     */
    public static int getTouchButtonAAction() {
        if (GameLogic.m_matchState != 1 || (GameLogic.m_matchSubState != 8 && GameLogic.m_matchSubState != 9)) {
            if (m_touchLayout == 7 || m_touchLayout == 2) {
                return 3;
            } else if (m_touchLayout == 1) {
                if (GameLogic.isFreeBallSituation()) {
                    return 5;
                }
                return 4;
            }
        }
        return -1;
    }
    
    /**
     * The state getters all follow one rule: this button's sub state (0 or 1) while its own touch
     * state is active, 2 while a different touch is active, and 0 when nothing is touched.
     */
    public static int getTouchButtonAState() {
        if (m_touchState == 2) {
            return m_touchSubState;
        } else if (m_touchState != 0) {
            return 2;
        } else {
            return 0;
        }
    }
    
    /**
     * Same gating as the A action. Layouts 0 and 3 give 5, and layout 1 gives 5 for a free ball or
     * 6 otherwise.
     */
    public static int getTouchButtonBAction() {
        if (GameLogic.m_matchState != 1 || (GameLogic.m_matchSubState != 8 && GameLogic.m_matchSubState != 9)) {
            if (m_touchLayout == 0 || m_touchLayout == 3) {
                return 5;
            } else if (m_touchLayout == 1) {
                if (GameLogic.isFreeBallSituation()) {
                    return 5;
                }
                return 6;
            }
        }
        return -1;
    }
        
    public static int getTouchButtonBState() {
        if (m_touchState == 3) {
            return m_touchSubState;
        } else if (m_touchState != 0) {
            return 2;
        } else {
            return 0;
        }
    }
    
    /**
     * In game mode 5 the button is off once the remaining time, max timer × 1000 minus time
     * elapsed and floored at 0, falls under 200. For example, a max timer of 30 gives 30000, and
     * with 29850 elapsed 150 remain, so it returns -1.
     */
    public static int getTouchButtonRskAction() {
        if ( GameLogic.m_gameMode == 5 ) {
                if( DDMath.max(GameLogic.freeKickChallengeGetMaxTimer() * 1000 - GameLogic.m_freeKickChallengeTimeElapsed , 0 ) < 200) {                
                    return -1;
                }
        }

        // Returns 7 in layouts 2 and 3 during the set-piece aiming substates. Returns 8 in the
        // listed start, substate 28 and state 8/14 cases, whatever the layout.
        if ((m_touchLayout == 2 || m_touchLayout == 3)
                && ((GameLogic.m_matchState == 9 && (GameLogic.m_matchSubState == 26 || GameLogic.m_matchSubState == 27))
                 || (GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 17))) {
            return 7;
        }
        else if ((GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1 || GameLogic.m_matchSubState == 2))
                 || (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28)
                 || (GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 14)) {
            return 8;
        }
        return -1;
    }
    
    public static int getTouchButtonRskState() {
        if (m_touchState == 4) {
            return m_touchSubState;
        } else if (m_touchState != 0) {
            return 2;
        } else {
            return 0;
        }
    }
    
    /**
     * Returns -1 in the states where soft keys are handled on release by processTouchState.
     */
    public static int getTouchButtonLskAction() {
        if (GameLogic.m_matchState == 13 || GameLogic.m_matchState == 16 || GameLogic.m_matchState == 7 ) {
            return -1;
        }
        return 9;
    }
    
    public static int getTouchButtonLskState() {
        if (m_touchState == 5) {
            return m_touchSubState;
        } else if (m_touchState != 0) {
            return 2;
        } else {
            return 0;
        }
    }
    
    public static int getTouchButtonPlayAction() {
        if (m_touchLayout == 4) {
            return 0;
        }
        return -1;
    }
    
    /**
     * Unlike the others, this reports 1 whenever playback is not paused, unless the play state
     * itself is active.
     */
    public static int getTouchButtonPlayState() {
        if (m_touchState == 7) {
            return m_touchSubState;
        } else {
            if (!GameRender.m_replayPlaybackPaused) {
                return 1;
            } else {
                if (m_touchState != 0) {
                    return 2;
                } else {
                    return 0;
                }
            }
        }
    }
    
    /**
     * Play, fast-forward and rewind report actions 0, 1 and 2 only in the replay layout 4.
     */
    public static int getTouchButtonFfwdAction() {
        if (m_touchLayout == 4) {
            return 1;
        }
        return -1;
    }
    
    public static int getTouchButtonFfwdState() {
        if (m_touchState == 8) {
            return m_touchSubState;
        } else if (m_touchState != 0) {
            return 2;
        } else {
            return 0;
        }
    }
    
    public static int getTouchButtonRewindAction() {
        if (m_touchLayout == 4) {
            return 2;
        }
        return -1;
    }
    
    public static int getTouchButtonRewindState() {
        if (m_touchState == 9) {
            return m_touchSubState;
        } else if (m_touchState != 0) {
            return 2;
        } else {
            return 0;
        }
    }
    
    /**
     * Refreshes the dpad before the player coordinates; both subtract the current scroll to get
     * screen positions.
     */
    private final void newUpdate() 
    {
        newDPadPositionUpdate();
        newUpdatePlayer2DCoords(); 
    }
    
    
    private final void newDPadPositionUpdate()
    {
        // When control is unavailable or no player is controlled, the dpad keeps its last
        // position.
        if ( newPlayerDirectionalControlIsAvailable() && m_controlPlayer != null)
        {
            // The controlled player is projected at height 0, while the team positions below use
            // each player's own z value.
            GameRender.pitchProjectObject(m_controlPlayer[0] ,m_controlPlayer[1], 0);
            m_touchDpadX = GameRender.pitchProjPos[0] - GameRender.m_scrollX;
            m_touchDpadY = GameRender.pitchProjPos[1] - GameRender.m_scrollY - RADIUS_TOUCH_AREA;
        }
    }
    
    public static boolean newPlayerDirectionalControlIsAvailable()
    {
         // Returns false while the ball is loose and moving faster than speed 1, or held by the
         // other team. It returns true when the user's team has the ball or the ball is loose and
         // nearly still.
         if (((GameAI.ballIsPossessed() == false && GameAI.ballGetSpeed() > 1) || (GameAI.ballIsPossessed() && GameLogic.m_possession != GameLogic.getPlayerTeam())) )
         {
            return false;
         }
         else
         {
            return true;
         }
    }
    
    /**
     * These two are thin checks on the current A and B actions.
     */
    public static boolean newPlayerSwitchIsAvailable() {
        if (getTouchButtonAAction() == 4) {
            return true;
        } else {
            return false;
        }
    }
    
    public static boolean newPlayerTackleIsAvailable() {
        if (getTouchButtonBAction() == 6) {
            return true;
        } else {
            return false;
        }
    }
        
    // Find the pass marker (index 1 or 2) closest to the touch point, within the radius
    private int newClosestPassMarkerAtXYWithinRadius(int centreX, int centreY, int radius ) {
        int bestPlayer = -1;
        int bestDistanceSquared = 320 * 320;
        int distSqd,playerIndex;
        
        int radiusSqd = radius * radius;
        for ( playerIndex = 0; playerIndex < 4; playerIndex++ ) {
            if( playerIndex == 1 || playerIndex == 2 ) {
                distSqd = DDMath.calcHorizontalDistSquared( centreX, centreY, GameRender.m_hudPointerTouchscreenProjPos[playerIndex*2 + 0], GameRender.m_hudPointerTouchscreenProjPos[playerIndex*2 + 1]);
                
                if (distSqd < bestDistanceSquared && distSqd < radiusSqd) {
                    bestDistanceSquared = distSqd;
                    bestPlayer = playerIndex;
                }
            }
        }
        return bestPlayer;        
    }

    // Find the player of the user's team closest to the touch point, within the radius
    private int newClosestPlayerAtXYWithinRadius(int centreX, int centreY, int radius) {
        int bestPlayer = -1;
        int bestDistanceSquared = 320 * 320;
        int distSqd;

        int playerIndex, radiusSqd;

        radiusSqd = radius * radius;
        for (playerIndex = 0; playerIndex < 11; playerIndex++) {
            distSqd = DDMath.calcHorizontalDistSquared(centreX, centreY, player2DCoords[(playerIndex << 1) + 0], player2DCoords[(playerIndex << 1) + 1]);

            if (distSqd < bestDistanceSquared && distSqd < radiusSqd) {
                bestDistanceSquared = distSqd;
                bestPlayer = playerIndex;
            }
        }
        return bestPlayer;
    }
    
   /**
    * Fills player2DCoords from the user's team storage each frame, so hit tests match what is
    * currently drawn.
    */
   public static void newUpdatePlayer2DCoords() {
        int i;

        for (i = 0; i < 11; i++) {
            int[] player = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][i];
            int x, y;

            GameRender.pitchProjectObject(player[0], player[1], player[2]);
            x = GameRender.pitchProjPos[0] - GameRender.m_scrollX;
            y = GameRender.pitchProjPos[1] - GameRender.m_scrollY - RADIUS_TOUCH_AREA;

            player2DCoords[(i << 1) + 0] = x;
            player2DCoords[(i << 1) + 1] = y;
        }
    }

    /**
     * Acts only in match state 2; every other state returns the joystick unchanged. With
     * directional control available, the first held frame tries a pass marker, then a team-mate,
     * and then steering; later frames only steer.
     */
    private int newProcessNewTouchscreenControlSystem(final int screenTouchXDistanceFromPlayer, final int screenTouchYDistanceFromPlayer, int joystickNew, final boolean actionCompleted)
    {        
        if (GameLogic.m_matchState != 2) {
            return joystickNew;
        }
        if (newPlayerDirectionalControlIsAvailable()) {
            if (m_buttonPressTimer == 0) {
                // Check if the user has touched a player or pass marker
                int playerTouched = -1;
                int markerTouched = -1;

                playerTouched = newClosestPlayerAtXYWithinRadius(MainFrame.m_pointerCurrentPosX,MainFrame.m_pointerCurrentPosY,40);
                markerTouched = newClosestPassMarkerAtXYWithinRadius(MainFrame.m_pointerCurrentPosX,MainFrame.m_pointerCurrentPosY,40);
                
                // Markers take priority over players when both lie within the 40-pixel radius.
                if (markerTouched != -1) {
                    if (markerTouched == 2) {
                        processCommandAction(8, 2);
                        processCommandAction(8, 3);
                    } else if (markerTouched == 1) {
                        processCommandAction(8, 0);
                        if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 3) {
                            XMLMenuSystem.m_tutorialComplete[7] = true;
                            // The tutorial delay is half the frame rate in integer frames; for
                            // example, 30 gives 15.
                            XMLMenuSystem.setTutorialDelay(MainFrame.m_inGameFrameRate * 1 / 2);
                        }
                    }
                } else if (m_controlPlayer != null && playerTouched != -1 && GameAI.m_playerStorage[GameLogic.getPlayerTeam()][playerTouched] != m_controlPlayer) {
                    // touched a team-mate: make them the pass target
                    GameAI.setPassTarget(m_controlPlayer,  GameAI.m_playerStorage[GameLogic.getPlayerTeam()][playerTouched]);
                    processCommandAction(8, 0);
                    if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 3) {
                        XMLMenuSystem.m_tutorialComplete[7] = true;
                        XMLMenuSystem.setTutorialDelay(MainFrame.m_inGameFrameRate * 1 / 2);
                    }
                    
                } else {
                    joystickNew = newProcessInputAsPlayerDirectionalControl(screenTouchXDistanceFromPlayer, screenTouchYDistanceFromPlayer, joystickNew);
                }
            } else {
                joystickNew = newProcessInputAsPlayerDirectionalControl(screenTouchXDistanceFromPlayer, screenTouchYDistanceFromPlayer, joystickNew);
            }
        } else if (GameLogic.m_possession != GameLogic.getPlayerTeam()) {
            // With the opponents on the ball or the ball loose and moving, a cross in flight
            // triggers command 9 with 0. Otherwise 0x10 is sent on every held frame.
            if (GameAI.ballIsInACross() ) {
                processCommandAction(9, 0);
            } else {
                joystickNew |= 0x10;
            }
         } else {
            // The && binds tighter than ||, so any cross is enough on its own. The type-6 pass to
            // the set-piece target also requires the player to be in the 18-yard box on the side
            // of team m_controlPlayer[12] ^ 1.
            if ( GameAI.ballIsInACross() || (   GameAI.ballIsInAPass() 
                                             && GameAI.m_passType == 6 
                                             && m_controlPlayer[9] == GameLogic.m_setPieceTargetPlayer
                                             && m_controlPlayer[28] == 10)
                                                && GameLogic.isObjectIn18YardBox( m_controlPlayer,GameAI.teamGetPitchSide( (m_controlPlayer[12] ^ 0x1))) ) {
                processCommandAction(9, 0);
                // The target is cleared once used, so the type-6 pass case cannot fire again.
                GameLogic.m_setPieceTargetPlayer = -1;
            }
         }
        return joystickNew;
    }

    private int newProcessInputAsPlayerDirectionalControl( int screenTouchXDistanceFromPlayer, int screenTouchYDistanceFromPlayer, int joystickNew)
    {
        int screenTouchDistFromPlayerDotProduct;
        
        // Takes the distance from sqrtRout of dx² + dy². Under 35 is the dead zone, 35 to 69
        // scales speed as distance × 256 / 70, and 70 or more sets 360 and adds 0x100.
        screenTouchDistFromPlayerDotProduct = DDMath.sqrtRout(( (screenTouchXDistanceFromPlayer * screenTouchXDistanceFromPlayer)  + (screenTouchYDistanceFromPlayer * screenTouchYDistanceFromPlayer ) ) );
        // Zeroing this counter holds off the speed decay in update() while the finger keeps
        // steering.
        m_frameSincePlayerTouchMove = 0;
            if (screenTouchDistFromPlayerDotProduct < 35) {
                //deadzone
                screenTouchYDistanceFromPlayer = 0;
                screenTouchXDistanceFromPlayer = 0;
                m_touchTargetMoveSpeed = 0;
                // The dead-zone flag is only set on the first held frame, so moving into the zone
                // later does not switch the touch to 0x80.
                if (m_buttonPressTimer == 0) { 
                    m_touchStartedInDeadZone = true;
                }            
            } else {
                if (screenTouchDistFromPlayerDotProduct < 70) { 
                          // For example, a distance of 50 gives 12800 / 70 = 182, and the band
                          // covers 128 (at 35) to 252 (at 69).
                          m_touchTargetMoveSpeed =    ( screenTouchDistFromPlayerDotProduct << 8 ) / 70;

                 if (GameLogic.m_gameMode == 2) {
                  XMLMenuSystem.m_tutorialComplete[0] = true;
                  XMLMenuSystem.setTutorialDelay(1);
                 }
            } else {
                 m_touchTargetMoveSpeed = 360;
                        joystickNew |= 0x100;
            }
        }

            if (m_controlPlayer != null) {
                // A touch that began in the dead zone sends 0x80 on every frame instead of a
                // heading, even after the finger moves out.
                if (m_touchStartedInDeadZone) {
                    joystickNew |= 0x80;
                } else {
                    // The heading comes from atan of the offsets. Mode 0 is passed for the first
                    // three frames of the touch (timer 0 to 2) and mode 2 afterwards.
                    if (m_buttonPressTimer < MAX_TIME_FOR_SINGLE_TAP) {
                        humanDirectionalControl( DDMath.atan( screenTouchYDistanceFromPlayer , screenTouchXDistanceFromPlayer),0);
                    }else{
                        humanDirectionalControl( DDMath.atan( screenTouchYDistanceFromPlayer , screenTouchXDistanceFromPlayer), 2);
                    }
               }
            }
        return joystickNew;
    }
}
