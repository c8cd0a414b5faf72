/*
 * Reads one team's button bitmask on each update and turns it into match actions for the player
 * that a human controls. update first handles the back and right soft keys, either of which can
 * end the update. Then updateProcessCommandWatchlist times each of twelve commands into single
 * taps, double taps, long presses and releases, and processCommandAction routes these to the
 * direction, fire, star and hash handlers. Those handlers read and write shared GameLogic, GameAI
 * and GameRender state, set this controller's request flags such as m_passBall and m_shootBall,
 * and start or finish microgames. updatePlayerSelect and humanDirectionalControl choose and steer
 * the controlled player, and setupControls must run before update because it builds the command
 * masks and timing rows.
 */
package com.ea.game;

public class HumanController extends Controller {
    private static boolean DebugKeyPresses = false;
    /**
     * This field is static, so every instance shares it. setupControls overwrites it with a third
     * of the in-game frame rate, processCommandActionDirection copies it into
     * m_controlPlayerMoveTimer, and update counts that timer down by one on each call.
     */
    protected static int HUMAN_CONTROL_INPUT_TIMEOUT = 0;
    /**
     * These are column indices into each m_cmdWatchList row. Columns 0 and 1 hold the frames of
     * the last two presses, column 2 counts held updates, and column 3 selects which of columns 0
     * and 1 the next press writes; the methods below use the literal indices.
     */
    protected static final int CMD_WATCH_CMD1_EVENT_TIME = 0;
    protected static final int CMD_WATCH_CMD2_EVENT_TIME = 1;
    protected static final int CMD_WATCH_KEY_REPEAT_COUNT = 2;
    protected static final int CMD_WATCH_CURRENT_KEY = 3;
    protected static final int CMD_WATCH_ARRAY_LENGTH = 4;
    /**
     * This equals the hold limit that updateProcessCommandWatchlist uses for directions: a
     * direction held for 3 updates after its press reports a long press.
     */
    protected static final int DIRECTION_LONG_PRESS = 3;
    /**
     * updatePlayerSelect uses the literals 25, 12 and 5, which have the same values as
     * OUTER_PLAYER_SELECT, INNER_PLAYER_SELECT and CLOSE_PLAYER_SWITCH.
     */
    public static final int OUTER_PLAYER_SELECT = 25;
    public static final int INNER_PLAYER_SELECT = 12;
    /**
     * Angles use 256 units per turn, since getAngleFromCmdDirection gives 32 per command step, so
     * 64 is a quarter turn. humanDirectionalControl treats a direction within 96 units of the
     * ball's direction as valid.
     */
    public static final int FRONT_PLAYER_SELECT_ANGLE = 64;
    public static final int CLOSE_PLAYER_SWITCH = 5;
    /**
     * This is the number of updates primary fire must be held, counted in
     * m_controlPlayerMarkingHoldFrames, before isFireHeldLongEnoughForTackleMicrogame reports
     * true. It also matches the literal long-press limit used for commands 8 to 11.
     */
    protected static final int LONG_PRESS_REPEATS = 5;
    /**
     * This matches the tap window in updateProcessCommandWatchlist: two presses count as a double
     * tap only when their recorded frames differ by less than 5.
     */
    protected static final int MAX_TIME_FOR_DOUBLE_TAP = 5;
    protected static final int MAX_TIME_FOR_DOUBLE_TAP_PASS = 5;
    /**
     * update clears m_defensiveHeaderClearance once the frame count exceeds this value, so the
     * flag stays set for the update that raises it and the three updates after it.
     */
    protected static final int DEFENSIVE_HEADER_TRIGGER_RESET_FRAMES = 3;
    /**
     * Holds a joystick bitmask for each command 0 to 11, filled by setupControls. Commands 0 to 7
     * are the eight directions in 32-unit angle steps, 8 is primary fire, 9 secondary fire, 10
     * star and 11 hash. A command's own mask matches only when all of its bits are down.
     */
    private int[] m_cmdLookup = new int[12];
    /**
     * Holds one row of four ints per command and is created only by setupControls, so update must
     * not run before setupControls.
     */
    private int[][] m_cmdWatchList;
    /**
     * Distance limit on player index 36, below which humanDirectionalControl may lock a state 13
     * player onto the ball; the code uses the literal 15.
     */
    public static final int HUMAN_CONTROL_LOCK_ON_BALL_DISTANCE = 15;

    /**
     * Schemes 1 and 2 rotate the direction masks by two and four commands, which is a quarter turn
     * and a half turn, and leave the four button masks unchanged. Any other scheme keeps the
     * previous masks, which are all zero on a new instance. A zero mask makes checkCommandActive's
     * mask test pass for every input.
     */
    public void setupControls(int controlScheme) {
        switch (controlScheme) {
            case 0:
                // Cardinal directions take a single bit and diagonals take the OR of their two
                // neighbours. For example, command 1 is 10 = 2 | 8, between command 0 (2) and
                // command 2 (8).
                m_cmdLookup[0] = 2;
                m_cmdLookup[1] = 10;
                m_cmdLookup[2] = 8;
                m_cmdLookup[3] = 9;
                m_cmdLookup[4] = 1;
                m_cmdLookup[5] = 5;
                m_cmdLookup[6] = 4;
                m_cmdLookup[7] = 6;
                m_cmdLookup[8] = 16;
                m_cmdLookup[9] = 128;
                m_cmdLookup[10] = 256;
                m_cmdLookup[11] = 32768;
                break;
            case 1:
                m_cmdLookup[0] = 8;
                m_cmdLookup[1] = 9;
                m_cmdLookup[2] = 1;
                m_cmdLookup[3] = 5;
                m_cmdLookup[4] = 4;
                m_cmdLookup[5] = 6;
                m_cmdLookup[6] = 2;
                m_cmdLookup[7] = 10;
                m_cmdLookup[8] = 16;
                m_cmdLookup[9] = 128;
                m_cmdLookup[10] = 256;
                m_cmdLookup[11] = 32768;
                break;
            case 2:
                m_cmdLookup[0] = 4;
                m_cmdLookup[1] = 6;
                m_cmdLookup[2] = 2;
                m_cmdLookup[3] = 10;
                m_cmdLookup[4] = 8;
                m_cmdLookup[5] = 9;
                m_cmdLookup[6] = 1;
                m_cmdLookup[7] = 5;
                m_cmdLookup[8] = 16;
                m_cmdLookup[9] = 128;
                m_cmdLookup[10] = 256;
                m_cmdLookup[11] = 32768;
                break;
            default:
                break;
        }
        // Reallocating the watch rows discards all press timing, so calling setupControls in
        // mid-match drops any taps in progress.
        m_cmdWatchList = new int[12][4];
        for (int cmd = 0; cmd < 12; ++cmd)
            resetCommandWatchList(cmd);

        // For example, at 12 frames per second the timeout is 4 updates; integer division turns 25
        // into 8.
        HUMAN_CONTROL_INPUT_TIMEOUT = MainFrame.m_inGameFrameRate / 3;
        // Drops any run towards the ball that homeInOnBall started earlier.
        m_homeInOnBall = false;
    }

    /**
     * The team ID is passed to Controller, and every possession test below compares m_teamID with
     * GameLogic.m_possession.
     */
    public HumanController(int teamID) {
        super(teamID);
    }

    /**
     * Stores the raw button bitmask that update inspects. update compares it with
     * m_lastJoystickWatchValue to tell new presses from held ones.
     */
    public void setJoystick(int m_joystick) {
        this.m_joystick = m_joystick;
    }

    /**
     * Runs once per frame, and the order matters. The back and right soft keys are handled first
     * and end the update when they consume input. Command timing, instant actions and microgames
     * run next, and only after those is the current bitmask copied into m_lastJoystickWatchValue,
     * because they all compare current input with previous input.
     */
    public void update() {
        updateSkipKey();
        // The flag is raised during command processing further down, so counting happens from the
        // next update on.
        if (m_defensiveHeaderClearance) {
            m_framesSinceDefensiveHeaderTriggered++;
            if (m_framesSinceDefensiveHeaderTriggered > DEFENSIVE_HEADER_TRIGGER_RESET_FRAMES)
                m_defensiveHeaderClearance = false;
        }
        // In the free kick challenge a running microgame is cancelled once less than 100 remains
        // of the timer limit (scaled by 1000) minus the elapsed time; DDMath.max clamps that
        // remainder at zero.
        if (GameLogic.m_gameMode == 5 && m_microGame.inProgress() && DDMath.max(GameLogic.freeKickChallengeGetMaxTimer() * 1000 - GameLogic.m_freeKickChallengeTimeElapsed, 0) < 100)
            m_microGame.cancelMicroGame();
        // Input is skipped only when the match state is 13, 7 or 16, or one of the listed menus is
        // open, and bit 0x10 (primary fire's mask) is newly down. m_lastJoystickWatchValue is not
        // refreshed on that path, so a fire button held through those states keeps being skipped
        // until it is released.
        if (GameLogic.m_matchState != 13 && GameLogic.m_matchState != 7 && GameLogic.m_matchState != 16 && XMLMenuSystem.m_currMenu != 31 && XMLMenuSystem.m_currMenu != 10 && XMLMenuSystem.m_currMenu != -31 && XMLMenuSystem.m_currMenu != -30 || (m_joystick & 0x10) == 0 || (m_lastJoystickWatchValue & 0x10) != 0) {
            // A true result means the key was consumed. The early return also skips the copy into
            // m_lastJoystickWatchValue, so each handler marks its own key bit there when the next
            // update must see the key as held.
            if (updateProcessLskBackKey())
                return;
            if (updateProcessRskKey())
                return;
            // The counter keeps going down past zero; direction presses reload it from
            // HUMAN_CONTROL_INPUT_TIMEOUT.
            m_controlPlayerMoveTimer--;
            updateProcessCommandWatchlist();
            updateInstantActions();
            m_lastJoystickWatchValue = m_joystick;
            updateMicrogame();
            if (GameLogic.m_matchState == 2) {
                // Ball index 10 packs the ball holder: the low bit is the team and the remaining
                // bits are the player index. For example, 7 gives team 1, player 3.
                if (m_homeInOnBall && m_controlPlayer != null && GameLogic.m_possession != m_teamID) {
                    int ballPlayer[] = GameAI.m_playerStorage[GameAI.m_ballStorage[10] & 1][GameAI.m_ballStorage[10] >> 1];
                    // 6553600 is 2560 squared, so the tackle microgame starts once the controlled
                    // player is within 2560 horizontal units of the ball holder and the ball is
                    // possessed. Homing stops at that point.
                    if (DDMath.calcHorizontalDistSquared(m_controlPlayer, ballPlayer) < 6553600 && GameAI.ballIsPossessed()) {
                        m_homeInOnBall = false;
                        m_microGame.init(m_controlPlayer, 5, 3500, 0, m_controlPlayer[44]);
                        microGameUpdate();
                    }
                }
                // A controlled player that enters state 71 loses control, leaving m_controlPlayer
                // null until the next selection.
                if (m_controlPlayer != null && m_controlPlayer[28] == 71)
                    m_controlPlayer = null;
            } else {
                // Outside open play (match state 2), any homing request is dropped.
                m_homeInOnBall = false;
            }
        }
    }

    /**
     * Handles a new press of bit 0x40 or 0x200. It returns false when neither bit is down, or when
     * either was already down on the last update, so holding the key acts only once. For a new
     * press it always returns true, which ends update for that frame, even in states where nothing
     * is done (7, 15, 16, or 13 while the master state is 7).
     */
    private boolean updateProcessLskBackKey() {
        if ((m_joystick & 0x40) != 0 || (m_joystick & 0x200) != 0) {
            if ((m_lastJoystickWatchValue & 0x40) != 0 || (m_lastJoystickWatchValue & 0x200) != 0)
                return false;
            setSkipKey();
            // During a replay (state 13), outside master state 7, the press skips the replay. If
            // the replay was entered from the pause menu, both controllers are sent back into
            // pause.
            if (GameLogic.m_matchState == 13 && MainFrame.m_masterState != 7) {
                XMLMenuSystem.m_globalArray[1] = 0;
                if (XMLMenuSystem.replayEnteredFromPauseMenu) {
                    (GameLogic.m_controller[0]).m_goIntoPause = true;
                    (GameLogic.m_controller[1]).m_goIntoPause = true;
                    XMLMenuSystem.replayEnteredFromPauseMenu = false;
                }
                m_skipReplay = true;
                // Marking 0x40 in the previous value makes the next update see the key as held, so
                // the skip does not fire again.
                m_joystick = 0;
                m_lastJoystickWatchValue |= 0x40;
            } else if (GameLogic.m_matchState == 19) {
                // State 19 only records the press in m_buttonThrough. The previous-value bit is
                // not set here, so a held key sets the flag again on each update.
                m_buttonThrough = true;
            } else if (GameLogic.m_matchState != 13 && GameLogic.m_matchState != 7 && GameLogic.m_matchState != 16 && GameLogic.m_matchState != 15) {
                // In the free kick challenge the press is swallowed when the round is complete, or
                // when the timer is stopped while the aim line can move or match state 1 substate
                // 5 is active.
                if (GameLogic.m_gameMode == 5 && (GameLogic.m_freeKickChallengeRoundComplete || !GameLogic.m_freeKickChallengeUpdateTime && (GameRender.canMoveAimLine() || GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 5)))
                    return true;
                else if (GameLogic.m_gameMode == 5 && GameLogic.freeKickChallengeGetMaxTimer() * 1000 - GameLogic.m_freeKickChallengeTimeElapsed < 100) {
                    return true;
                } else {
                    // Pausing needs GameLogic.lskWasReleased to be set; until then the press is
                    // consumed without pausing.
                    if (!GameLogic.lskWasReleased) {
                        return true;
                    }
                    // pause
                    XMLMenuSystem.m_globalArray[1] = 0;
                    m_goIntoPause = true;
                    XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
                    m_joystick = 0;
                    m_lastJoystickWatchValue |= 0x40;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Acts only on the rising edge of bit 0x20, and always returns true when it does. It clears
     * the live bitmask and marks 0x20 as held, so each press is handled only once.
     */
    private boolean updateProcessRskKey() {
        if ((m_joystick & 0x20) != 0 && (m_lastJoystickWatchValue & 0x20) == 0) {
            setSkipKey();
            m_joystick = 0;
            m_lastJoystickWatchValue |= 0x20;
            // A press during match state 1 substates 1, 2 or 11 requests a skip to kick-off.
            if (GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 2 || GameLogic.m_matchSubState == 1))
                m_skipToKickOff = true;
            // The remaining branches apply only to the team in possession during match states 6, 8
            // or 9.
            if ((GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6 || GameLogic.m_matchState == 8) && GameLogic.m_possession == m_teamID) {
                // From substate 28, with no microgame running, the target is saved and the state
                // steps back to substate 26 in set piece mode 1, or to 27 otherwise. Substate 14
                // of state 8 likewise steps back to 13.
                if (GameLogic.m_matchSubState == 28) {
                    if (!m_microGame.inProgress()) {
                        GameLogic.setPieceSaveTargetInfo();
                        GameLogic.setState(9, GameLogic.m_setPieceMode == 1 ? 26 : 27, -1, -1);
                    }
                } else if (GameLogic.m_matchSubState == 14) {
                    if (!m_microGame.inProgress()) {
                        GameLogic.setPieceSaveTargetInfo();
                        GameLogic.setState(8, 13, -1, -1);
                    }
                } else if (GameLogic.m_matchSubState != 19 && GameLogic.m_matchSubState != 29 && GameLogic.m_matchSubState != 30 && GameLogic.m_matchSubState != 15 && GameLogic.m_matchState != 8 && GameLogic.m_gameMode != 99 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4) && (GameLogic.m_gameMode != 5 || !GameLogic.m_freeKickChallengeRoundComplete && GameLogic.m_freeKickChallengeUpdateTime)) {
                    if (GameLogic.m_gameMode == 5 && GameLogic.freeKickChallengeGetMaxTimer() * 1000 - GameLogic.m_freeKickChallengeTimeElapsed < 100) {
                        return true;
                    } else {
                        // The menu is skipped for a short-pass target in a non-zero set piece mode
                        // and for menu match type 4.
                        if ((GameLogic.m_setPieceMode == 0 || !GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget())) && XMLMenuSystem.m_menuMatchType != 4) {
                            XMLMenuSystem.m_globalArray[1] = 0;
                            m_gotoSetPieceMenu = true;
                        }
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns each command's on/off history into the press types passed to processCommandAction: 0
     * for a single tap, 1 a double tap, 2 a long press and 3 a release. A single tap is reported
     * only once the tap window times out without a second press, which takes 3 updates for
     * directions and 5 for the buttons, and it is always followed by a release.
     */
    private void updateProcessCommandWatchlist() {
        int frameCounter = GameLogic.m_updateFrameCounter;
        int holdFrames;
        if ((m_joystick & 0x40) != 0)
            holdFrames = LONG_PRESS_REPEATS;
        // Commands are handled in index order, so within one update directions are reported before
        // fire, star and hash.
        for (int cmd = 0; cmd < 12; cmd++) {
            int cmdLookup = m_cmdLookup[cmd];
            boolean isActive = checkCommandActive(cmd, m_joystick);
            boolean wasActive = checkCommandActive(cmd, m_lastJoystickWatchValue);
            // Both arms give 5, so every command shares the same double-tap window.
            int tapWindow = cmd != 8 && cmd != 9 && cmd != 10 ? 5 : 5;
            int firstTap = m_cmdWatchList[cmd][0];
            int secondTap = m_cmdWatchList[cmd][1];
            if (isActive) {
                // On a new press the frame goes into the slot named by column 3, the hold count
                // restarts and the slot flips, so columns 0 and 1 always hold the last two press
                // frames.
                if (!wasActive) {
                    // Primary fire restarts the hold counter that
                    // isFireHeldLongEnoughForTackleMicrogame reads.
                    if (cmd == 8)
                        m_controlPlayerMarkingHoldFrames = 0;
                    m_cmdWatchList[cmd][m_cmdWatchList[cmd][3]] = frameCounter;
                    m_cmdWatchList[cmd][2] = 0;
                    m_cmdWatchList[cmd][3] ^= 1;
                    int tapA = m_cmdWatchList[cmd][0];
                    int tapB = m_cmdWatchList[cmd][1];
                    // Example: presses at frames 100 and 103 give |100 - 103| = 3 < 5, so a double
                    // tap and a release are reported and the row is cleared. A frame counter of 0
                    // reads as an empty slot, so a press on frame 0 starts neither a double tap
                    // nor a timed single tap.
                    if (tapA != 0 && tapB != 0 && DDMath.abs(tapA - tapB) < tapWindow) {
                        processCommandAction(cmd, 1);
                        processCommandAction(cmd, 3);
                        resetCommandWatchList(cmd);
                    }
                } else {
                    if (cmd == 8)
                        m_controlPlayerMarkingHoldFrames++;
                    // Directions reach a long press after 3 held updates and other commands after
                    // 5. For example, fire pressed on frame 100 and held reports a long press on
                    // frame 105. That is the same update the tap timeout would fire, but the reset
                    // below clears column 0 first, so no single tap follows.
                    int holdLimit = cmd < 8 ? 3 : 5;
                    m_cmdWatchList[cmd][2]++;
                    if (m_cmdWatchList[cmd][2] == holdLimit) {
                        processCommandAction(cmd, 2);
                        resetCommandWatchList(cmd);
                        // Resetting the count lets held directions, star and hash repeat a long
                        // press every 3 or 5 updates. Fire buttons 8 and 9 keep counting past the
                        // limit, so they report one long press per hold until the next new press
                        // zeroes the count.
                        if (cmd != 8 && cmd != 9)
                            m_cmdWatchList[cmd][2] = 0;
                    }
                }
            } else if (wasActive) {
                processCommandAction(cmd, 3);
                int tapA = m_cmdWatchList[cmd][0];
                int tapB = m_cmdWatchList[cmd][1];
            }
            int lastTapA = m_cmdWatchList[cmd][0];
            int lastTapB = m_cmdWatchList[cmd][1];
            // The timeout window is 3 for directions and tapWindow for commands 8 to 11. It is
            // checked even while the key is held, but a long press resets the row first.
            int timeout = cmd < 8 ? 3 : tapWindow;
            // Example: a direction pressed on frame 100 and released, with no second press,
            // reports a single tap and a release on frame 103. A second press on frame 103 is
            // caught as a double tap earlier in the same iteration.
            if (lastTapA != 0 && DDMath.abs(frameCounter - lastTapA) >= timeout) {
                processCommandAction(cmd, 0);
                processCommandAction(cmd, 3);
                resetCommandWatchList(cmd);
            }
        }
    }

    /**
     * Acts on the live bitmask on every update, independent of the tap timing.
     */
    private void updateInstantActions() {
        if (m_teamID == GameLogic.m_possession) {
            // While either fire button is held by the team in possession, player index 34 is reset
            // to PASS_TARGET_UPDATE_DELAY on every update.
            if ((checkCommandActive(8, m_joystick) || checkCommandActive(9, m_joystick)) && m_teamID == GameLogic.m_possession && m_controlPlayer != null)
                m_controlPlayer[34] = GameLogic.PASS_TARGET_UPDATE_DELAY;
        } else if (checkCommandActive(8, m_joystick)) {
            // Without the ball, holding primary fire for at least LONG_PRESS_REPEATS updates in
            // open play, with no microgame running, reselects a player (the current one may be
            // kept) and starts homing in on the ball.
            boolean homeIntoSlideTackle = isFireHeldLongEnoughForTackleMicrogame();
            if (homeIntoSlideTackle && GameLogic.m_matchState == 2 && !m_microGame.inProgress()) {
                updatePlayerSelect(false);
                homeInOnBall();
            }
        }
    }

    /**
     * A running microgame continues while primary fire is held, or regardless of input when its
     * type is 1; otherwise it is cancelled once fire is no longer held.
     */
    private void updateMicrogame() {
        if (m_microGame.inProgress())
            if (m_microGame.m_type == 1 || checkCommandActive(8, m_joystick))
                microGameUpdate();
            else
                m_microGame.cancelMicroGame();
    }

    /**
     * Clears both press frames and the slot selector. The hold count in column 2 is left alone, so
     * updateProcessCommandWatchlist zeroes it separately where needed.
     */
    private void resetCommandWatchList(int cmd) {
        m_cmdWatchList[cmd][0] = 0;
        m_cmdWatchList[cmd][1] = 0;
        m_cmdWatchList[cmd][3] = 0;
    }

    /**
     * A command is active when every bit of its mask is down, and cardinal directions then give
     * way to diagonals. In scheme 0, input 0x0A (2 | 8) fails command 0 because command 2's bit is
     * down, fails command 2 because command 0's bit is down, and passes command 1, whose mask is
     * 10.
     */
    private boolean checkCommandActive(int cmd, int joystickValue) {
        int mask = m_cmdLookup[cmd];
        boolean active = (joystickValue & mask) == mask;
        switch (cmd) {
            case 0:      // fall through
            case 4:
                // Command 0 or 4 is cancelled by either perpendicular bit, the masks of commands 2
                // and 6.
                if ((joystickValue & (m_cmdLookup[6] | m_cmdLookup[2])) != 0) {
                    active = false;
                }
                break;
            case 1:
                // A diagonal is forced active when both neighbouring cardinal bits are down,
                // whatever its own mask.
                if ((joystickValue & m_cmdLookup[2]) != 0)
                    if ((joystickValue & m_cmdLookup[0]) != 0)
                        active = true;
                break;
            case 2:      // fall through
            case 6:
                if ((joystickValue & (m_cmdLookup[4] | m_cmdLookup[0])) != 0) {
                    active = false;
                }
                break;
            case 3:
                if ((joystickValue & m_cmdLookup[2]) != 0)
                    if ((joystickValue & m_cmdLookup[4]) != 0)
                        active = true;
                break;
            case 5:
                if ((joystickValue & m_cmdLookup[6]) != 0)
                    if ((joystickValue & m_cmdLookup[4]) != 0)
                        active = true;
                break;
            case 7:
                if ((joystickValue & m_cmdLookup[6]) != 0)
                    if ((joystickValue & m_cmdLookup[0]) != 0)
                        active = true;
                break;
            default:
                break;
        }
        return active;
    }

    /**
     * Routes by command: 0 to 7 go to the direction handlers, 8 to primary fire, 9 to secondary
     * fire, 10 to star and 11 to hash. Out-of-range commands do nothing here.
     */
    protected void processCommandAction(int cmd, int pressType) {
        switch (cmd) {
            case 0:      // fall through
            case 1:      // fall through
            case 2:      // fall through
            case 3:      // fall through
            case 4:      // fall through
            case 5:      // fall through
            case 6:      // fall through
            case 7:
                processCommandActionDirection(cmd, pressType);
                break;
            case 8:
                processCommandActionPrimaryFire(cmd, pressType);
                break;
            case 9:
                processCommandActionSecondaryFire(cmd, pressType);
                break;
            case 10:
                processCommandActionStar(cmd, pressType);
                break;
            case 11:
                processCommandActionHash(cmd, pressType);
                break;
            default:
                break;
        }
        // In game mode 2 the tutorial sees every event after the normal handling, including events
        // the handlers ignored.
        if (GameLogic.m_gameMode == 2) {
            XMLMenuSystem.tutorialProcessCommand(cmd, pressType, this);
        }
    }

    /**
     * pressType follows updateProcessCommandWatchlist: 0 is a single tap, 1 a double tap, 2 a long
     * press and 3 a release.
     */
    protected void processCommandActionDirection(int cmd, int pressType) {
        // In open play, a direction event other than a release reloads the move timer when player
        // index 23 is non-zero, or for any long press.
        if (m_controlPlayer != null && pressType != 3 && GameLogic.m_matchState == 2 && (m_controlPlayer[23] != 0 || pressType == 2))
            m_controlPlayerMoveTimer = HUMAN_CONTROL_INPUT_TIMEOUT;
        switch (pressType) {
            case 0:
                processCommandActionDirectionSingleTap(cmd, pressType);
                break;
            case 1:
                processCommandActionDirectionDoubleTap(cmd, pressType);
                break;
            case 2:
                processCommandActionDirectionLongPress(cmd, pressType);
                break;
            case 3:
                processCommandActionDirectionReleased(cmd, pressType);
                break;
            default:
                break;
        }
    }

    protected void processCommandActionDirectionSingleTap(int cmd, int pressType) {
        // In the aim substates (9/26, 6/17 and 5/45), the attacking side cycles through set piece
        // targets with the direction command.
        if ((GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26 || GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 17 || GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45) && GameLogic.m_possession == m_teamID) {
            GameLogic.setPieceCycleTarget(cmd);
        } else if (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 27 && GameLogic.m_possession == m_teamID || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13) {
            int moveX = GameLogic.m_targetMoveAmountsX[cmd];
            int moveZ = GameLogic.m_targetMoveAmountsZ[cmd];
            // At 12 frames per second each nudge step is doubled.
            if (MainFrame.m_inGameFrameRate == 12) {
                moveZ <<= 1;
                moveX <<= 1;
            }
            int target[] = GameLogic.m_possession != m_teamID ? GameLogic.m_setPieceGKTargetObject : GameLogic.m_setPieceTargetObject;
            // The sign of the x step depends on whether target index 1 is below 16007. x is then
            // kept within half the goal width either side of 12311, and z within 0 to 624; for
            // example, a goal width of 1000 allows x from 11811 to 12811.
            if (target[1] < 16007)
                target[0] -= moveX;
            else
                target[0] += moveX;
            target[2] += moveZ;
            target[0] = DDMath.max(target[0], (12311 - GameLogic.m_goalWidth / 2));
            target[0] = DDMath.min(target[0], (12311 + GameLogic.m_goalWidth / 2));
            target[2] = DDMath.max(target[2], 0);
            target[2] = DDMath.min(target[2], 624);
        }
        // Steering is passed on unless the player is homing in or a type 0 microgame is running.
        if (m_controlPlayer != null && !m_homeInOnBall && (!m_microGame.inProgress() || m_microGame.m_type != 0)) {
            int m_plrRunOntoBallDir = getAngleFromCmdDirection(cmd);
            humanDirectionalControl(m_plrRunOntoBallDir, pressType);
        }
        // Commands 0 and 4 also drive replay playback, right and left respectively.
        switch (cmd) {
            case 0:
                GameRender.m_replayPlaybackControlsRightTap = true;
                break;
            case 4:
                GameRender.m_replayPlaybackControlsLeftTap = true;
                break;
            default:
                break;
        }
    }

    protected void processCommandActionDirectionDoubleTap(int cmd, int pressType) {
        if ((GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26 || GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 17 || GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45) && GameLogic.m_possession == m_teamID)
            GameLogic.setPieceCycleTarget(cmd);
        if (m_controlPlayer != null) {
            int angle;
            if (GameLogic.m_possession == m_teamID) {
                angle = GameAI.m_ballStorage[11];
            } else {
                angle = m_controlPlayer[22];
            }
            angle = DDMath.calcTurnAngle(angle, DDMath.getPitchAngleFromCmdDir(cmd));
            if (DDMath.abs(angle) <= 32) {
            }
        }
        // Nudges with the same step, frame-rate doubling and limits as a single tap.
        if (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 27 && GameLogic.m_possession == m_teamID || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13) {
            int moveX = GameLogic.m_targetMoveAmountsX[cmd];
            int moveZ = GameLogic.m_targetMoveAmountsZ[cmd];
            if (MainFrame.m_inGameFrameRate == 12) {
                moveZ <<= 1;
                moveX <<= 1;
            }
            int target[] = GameLogic.m_possession != m_teamID ? GameLogic.m_setPieceGKTargetObject : GameLogic.m_setPieceTargetObject;
            if (target[1] < 16007)
                target[0] -= moveX;
            else
                target[0] += moveX;
            target[2] += moveZ;
            target[0] = DDMath.max(target[0], (12311 - GameLogic.m_goalWidth / 2));
            target[0] = DDMath.min(target[0], (12311 + GameLogic.m_goalWidth / 2));
            target[2] = DDMath.max(target[2], 0);
            target[2] = DDMath.min(target[2], 624);
        }
        switch (cmd) {
            case 0:
                GameRender.m_replayPlaybackControlsRightTap = true;
                break;
            case 4:
                GameRender.m_replayPlaybackControlsLeftTap = true;
                break;
            default:
                break;
        }
    }

    /**
     * Unlike a tap, steering is also held back while sprinting, and nudges are three times the
     * base step, without the 12 fps doubling.
     */
    protected void processCommandActionDirectionLongPress(int cmd, int pressType) {
        if (m_controlPlayer != null && !m_hcpSprint && !m_homeInOnBall && (!m_microGame.inProgress() || m_microGame.m_type != 0)) {
            int m_plrRunOntoBallDir = getAngleFromCmdDirection(cmd);
            humanDirectionalControl(m_plrRunOntoBallDir, pressType);
        }
        if (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 27 && GameLogic.m_possession == m_teamID || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13) {
            int moveX = GameLogic.m_targetMoveAmountsX[cmd] * 3;
            int moveZ = GameLogic.m_targetMoveAmountsZ[cmd] * 3;
            int target[] = GameLogic.m_possession != m_teamID ? GameLogic.m_setPieceGKTargetObject : GameLogic.m_setPieceTargetObject;
            if (target[1] < 16007)
                target[0] -= moveX;
            else
                target[0] += moveX;
            target[2] += moveZ;
            target[0] = DDMath.max(target[0], (12311 - GameLogic.m_goalWidth / 2));
            target[0] = DDMath.min(target[0], (12311 + GameLogic.m_goalWidth / 2));
            target[2] = DDMath.max(target[2], 0);
            target[2] = DDMath.min(target[2], 624);
        }
        if ((GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26 || GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 17 || GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45) && GameLogic.m_possession == m_teamID)
            GameLogic.setPieceCycleTarget(cmd);
        // Holding command 0 or 4 sets the replay hold flags, which the release handler clears.
        switch (cmd) {
            case 0:
                GameRender.m_replayPlaybackControlsRightHold = true;
                break;
            case 4:
                GameRender.m_replayPlaybackControlsLeftHold = true;
                break;
            default:
                break;
        }
    }

    /**
     * Any direction release stops sprinting, resets the sprint timer and clears the moving set
     * piece target.
     */
    protected void processCommandActionDirectionReleased(int cmd, int pressType) {
        switch (cmd) {
            case 0:
                GameRender.m_replayPlaybackControlsRightHold = false;
                break;
            case 4:
                GameRender.m_replayPlaybackControlsLeftHold = false;
                break;
            default:
                break;
        }
        m_hcpSprint = false;
        m_hcpSprintTimer = 0;
        GameLogic.m_movingSetPieceTarget = -1;
    }

    /**
     * m_ishumankey is true only for the duration of the handler call.
     */
    protected void processCommandActionPrimaryFire(int cmd, int pressType) {
        m_ishumankey = true;
        switch (pressType) {
            case 0:
                processCommandActionPrimaryFireSingleTap(cmd, pressType);
                break;
            case 1:
                processCommandActionPrimaryFireDoubleTap(cmd, pressType);
                break;
            case 2:
                processCommandActionPrimaryFireLongPress(cmd, pressType);
                break;
            case 3:
                processCommandActionPrimaryFireReleased(cmd, pressType);
                break;
            default:
                break;
        }
        m_ishumankey = false;
    }

    protected void processCommandActionPrimaryFireSingleTap(int cmd, int pressType) {
        setSkipKey();
        // In open play without the ball a tap asks for a new player, unless it came through the
        // hash key (m_hashBeenPressed).
        if (GameLogic.m_possession != m_teamID && (GameLogic.m_matchState == 2))
            m_forcePlayerSelect = !m_hashBeenPressed;
        // Once fade state 2 is reached, a tap in the listed dead-ball and presentation states
        // shortens the state timer to 1. The exceptions are state 1 substates 2 and 3 before the
        // lineup reaches team 2, and any time a quick play moment is available.
        if (GameRender.m_fadeState == 2 && (GameLogic.m_matchState == 12 || GameLogic.m_matchState == 3 || GameLogic.m_matchState == 9 || GameLogic.m_matchState == 17 || GameLogic.m_matchState == 6 || GameLogic.m_matchState == 19 || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 12 || GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1 || GameLogic.m_matchSubState == 2 || GameLogic.m_matchSubState == 3 || GameLogic.m_matchSubState == 4 || GameLogic.m_matchSubState == 8 || GameLogic.m_matchSubState == 9) || GameLogic.m_matchState == 18)) {
            if ((GameLogic.m_matchState != 1 || GameLogic.m_matchSubState != 2 && GameLogic.m_matchSubState != 3 || GameLogic.m_prematchLineupCurrentTeam >= 2) && !GameLogic.m_quickPlayMomentAvailable && bluetoothSafeToHardSetStateTimerToZero() && GameLogic.m_stateTimer > 1) {
                GameLogic.m_stateTimer = 1;
            }
            m_buttonThrough = !m_hashBeenPressed;
        }
        // Player states 153, 192, 163, 164 and 165 turn any tap into a pass request.
        if (m_controlPlayer != null && (m_controlPlayer[28] == 153 || m_controlPlayer[28] == 192 || m_controlPlayer[28] == 163 || m_controlPlayer[28] == 164 || m_controlPlayer[28] == 165)) {
            m_passBall = true;
        } else {
            // Without possession, with a free ball in open play, or in open play with no player,
            // the tap either triggers the opponent's shot at a state 8 substate 13 set piece or
            // requests player selection.
            if (GameLogic.isFreeBallSituation() && GameLogic.m_matchState == 2 || GameLogic.m_possession != m_teamID || GameLogic.m_matchState == 2 && m_controlPlayer == null) {
                if (GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13 && GameLogic.m_possession != m_teamID && XMLMenuSystem.m_menuMatchType != 4) {
                    GameLogic.m_setPieceShotType = true;
                    (GameLogic.m_controller[m_teamID ^ 1]).m_shootBall = true;
                    GameAI.m_idealShotType = 3;
                    GameLogic.m_useGKDivePosition = true;
                } else {
                    m_forcePlayerSelect = true;
                }
            } else if (GameLogic.m_gameMode != 2 || XMLMenuSystem.m_currTutorial != 2) {
                if (GameLogic.m_matchState == 2) {
                    // Ball flag 0x10 blocks the pass. Flag 0x04 first swaps in an alternative
                    // target, stored at player index 32, and marks a first-time pass.
                    if (m_controlPlayer != null && (GameAI.m_ballStorage[6] & 0x10) == 0) {
                        if ((GameAI.m_ballStorage[6] & 4) != 0) {
                            m_controlPlayer[32] = GameAI.findAlternativePassTarget(m_controlPlayer, m_teamID);
                            m_firstTimePass = true;
                        }
                        initPass(0, m_controlPlayer);
                        // If initPass left m_passBall or m_crossBall set, a run onto the ball is
                        // set up for the controlled player: type 3 for a pass, 2 for a cross.
                        if (m_passBall || m_crossBall)
                            GameAI.setupRunOntoBall(m_controlPlayer, m_passBall ? 3 : 2);
                    }
                } else if (!m_hashBeenPressed) {
                    if (GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45) {
                        // A set piece taker without a pass target is given the nearest team-mate.
                        if (GameAI.getPassTarget(GameLogic.m_setPieceTaker) == null) {
                            int nearestPlayer[] = GameLogic.nearestPlayerData(GameLogic.m_setPieceTaker, m_teamID, 0);
                            GameAI.setPassTarget(GameLogic.m_setPieceTaker, nearestPlayer);
                        }
                        m_passBall = true;
                    } else if (GameLogic.m_matchState == 17 && GameLogic.m_matchSubState == 40 || GameLogic.m_matchState == 14) {
                        // Goal kicks (17/40 or 14) need a taker in state 12 with a target at index
                        // 32. In state 14 a good short target clears the alternative at index 33,
                        // and otherwise index 33 replaces index 32; in state 17 index 33 is
                        // cleared.
                        if (GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_setPieceTaker[32] != -1) {
                            if (GameLogic.m_matchState == 14) {
                                if (GameLogic.quickPlayMomentIsKeeperThrowoutShortTargetGood())
                                    GameLogic.m_setPieceTaker[33] = -1;
                                else
                                    GameLogic.m_setPieceTaker[32] = GameLogic.m_setPieceTaker[33];
                            } else {
                                GameLogic.m_setPieceTaker[33] = -1;
                            }
                            m_passBall = true;
                        }
                    } else if (!processCornerFreeKickAimMode() && GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_matchSubState == 13) {
                        GameLogic.setState(8, 14, 2, -1);
                    }
                }
            }
        }
    }

    /**
     * Unlike single tap and long press, only the first group of states waits for fade state 2. The
     * state 1 substates, state 18, 6/16 and 8/12 shorten the timer in any fade state, and
     * m_buttonThrough is set unconditionally.
     */
    protected void processCommandActionPrimaryFireDoubleTap(int cmd, int pressType) {
        if (GameRender.m_fadeState == 2 && (GameLogic.m_matchState == 12 || GameLogic.m_matchState == 3 || GameLogic.m_matchState == 9 || GameLogic.m_matchState == 17 || GameLogic.m_matchState == 19) || GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1 || GameLogic.m_matchSubState == 2 || GameLogic.m_matchSubState == 3 || GameLogic.m_matchSubState == 4 || GameLogic.m_matchSubState == 8 || GameLogic.m_matchSubState == 9) || GameLogic.m_matchState == 18 || (GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 16 || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 12)) {
            if ((GameLogic.m_matchState != 1 || GameLogic.m_matchSubState != 2 && GameLogic.m_matchSubState != 3 || GameLogic.m_prematchLineupCurrentTeam >= 2) && bluetoothSafeToHardSetStateTimerToZero() && GameLogic.m_stateTimer > 1) {
                GameLogic.m_stateTimer = 1;
            }
            m_buttonThrough = true;
        }
        if (m_controlPlayer != null) {
            if (m_controlPlayer[28] == 153 || m_controlPlayer[28] == 192 || m_controlPlayer[28] == 163 || m_controlPlayer[28] == 164 || m_controlPlayer[28] == 165) {
                m_passBall = true;
            } else if (GameLogic.m_possession == m_teamID) {
                if (GameLogic.m_matchState == 2 && (GameAI.m_ballStorage[6] & 0x10) == 0) {
                    // Uses mode 1 of initPass, then sets up a run onto the ball for the controlled
                    // player: type 3 for m_passBallAndRun, 2 for a cross.
                    initPass(1, m_controlPlayer);
                    if (m_passBallAndRun || m_crossBall)
                        GameAI.setupRunOntoBall(m_controlPlayer, m_passBallAndRun ? 3 : 2);
                }
            } else {
                m_forcePlayerSelect = true;
            }
        }
    }

    protected void processCommandActionPrimaryFireLongPress(int cmd, int pressType) {
        if (GameRender.m_fadeState == 2 && (GameLogic.m_matchState == 12 || GameLogic.m_matchState == 3 || GameLogic.m_matchState == 9 || GameLogic.m_matchState == 17 || GameLogic.m_matchState == 19) || GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1 || GameLogic.m_matchSubState == 2 || GameLogic.m_matchSubState == 3 || GameLogic.m_matchSubState == 4 || GameLogic.m_matchSubState == 8 || GameLogic.m_matchSubState == 9) || GameLogic.m_matchState == 18 || (GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 16 || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 12)) {
            if ((GameLogic.m_matchState != 1 || GameLogic.m_matchSubState != 2 && GameLogic.m_matchSubState != 3 || GameLogic.m_prematchLineupCurrentTeam >= 2) && bluetoothSafeToHardSetStateTimerToZero() && GameLogic.m_stateTimer > 1) {
                GameLogic.m_stateTimer = 1;
            }
            m_buttonThrough = !m_hashBeenPressed;
        }
        if (m_controlPlayer != null && (m_controlPlayer[28] == 153 || m_controlPlayer[28] == 192 || m_controlPlayer[28] == 163 || m_controlPlayer[28] == 164 || m_controlPlayer[28] == 165)) {
            m_passBall = true;
        } else if (GameLogic.m_possession == m_teamID) {
            // Without hash, a state 8 set piece with a state 12 taker moves substate 13 to 14 and
            // goes no further.
            if (!m_hashBeenPressed && GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12) {
                if (GameLogic.m_setPieceTaker != null && GameLogic.m_matchSubState == 13)
                    GameLogic.setState(8, 14, 2, -1);
            } else if ((m_hashBeenPressed || GameLogic.m_matchState != 5) && (m_hashBeenPressed || !processGoalKickAlternatePassTarget())) {
                // A long set piece pass in 9/28 needs set piece mode 1 and a target that is not a
                // short pass. It runs initPass modes 2 and 3 on the taker and sets
                // m_setPieceLongPass and m_longPass.
                if (!m_hashBeenPressed && GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28) {
                    if (GameLogic.m_setPieceMode == 1 && !GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget())) {
                        if (GameLogic.m_setPieceTaker != null) {
                            m_passBallUseAlternateTarget = false;
                            initPass(2, GameLogic.m_setPieceTaker);
                            m_setPieceLongPass = true;
                            if (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28)
                                initPass(3, GameLogic.m_setPieceTaker);
                            else
                                initPass(3, m_controlPlayer);
                            if (m_passBall || m_crossBall)
                                GameAI.setupRunOntoBall(m_controlPlayer, m_passBall ? 3 : 2);
                            m_longPass = true;
                        }
                    }
                } else if ((m_hashBeenPressed || !processCornerFreeKickAimMode()) && m_controlPlayer != null && GameAI.ballWasPossessedLastFrame() && (GameAI.m_ballStorage[6] & 0x10) == 0) {
                    m_passBallUseAlternateTarget = false;
                    initPass(2, m_controlPlayer);
                    // Mode 3 follows only when the ball is not simply kicked forwards and there is
                    // either an alternative target or a non-zero index 32; otherwise the locked
                    // pass target is cleared.
                    if (!m_kickBallForwards && (m_passBallUseAlternateTarget || m_controlPlayer[32] != 0)) {
                        if (!m_hashBeenPressed && GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28)
                            initPass(3, GameLogic.m_setPieceTaker);
                        else
                            initPass(3, m_controlPlayer);
                        if (m_passBall || m_crossBall)
                            GameAI.setupRunOntoBall(m_controlPlayer, m_passBall ? 3 : 2);
                    } else
                        GameLogic.m_lockPassTargetsPlayer = null;
                }
            }
        }
        // Without the ball in open play, a long press also picks a player and homes in, in
        // addition to anything done above.
        if (GameLogic.m_possession != m_teamID && GameLogic.m_matchState == 2) {
            updatePlayerSelect(false);
            homeInOnBall();
        }
    }

    protected void processCommandActionPrimaryFireReleased(int cmd, int pressType) {
        // Microgame handling is skipped for hash releases, which go straight to the defensive
        // header check.
        if (m_microGame.inProgress() && !m_hashBeenPressed) {
            if (m_controlPlayer != null) {
                if (m_microGame.m_type == 0) {
                    // A tackle microgame (type 0) is cancelled if fire was released before
                    // LONG_PRESS_REPEATS held updates.
                    if (!isFireHeldLongEnoughForTackleMicrogame())
                        m_microGame.cancelMicroGame();
                    else if (GameLogic.m_possession != m_teamID) {
                        m_microGame.setMark();
                        // Perform an attempted or successful tackle
                        if (m_controlPlayer[36] <= 2) {
                            if (m_microGame.getResult() == 1 && DDMath.getPositiveRandom() % 100 < 70) {
                                GameAI.playerSetState(m_controlPlayer, 0, 0, 60);
                            }
                            else {
                                m_microGameTackle = true;
                                GameAI.playerSetState(m_controlPlayer, 0, 0, 59);
                                m_controlPlayer[6] |= 0x20;
                            }
                        }
                        else {
                            m_microGameTackle = true;
                            GameAI.playerSetState(m_controlPlayer, 0, 0, 91);
                        }
                    }
                }
            }
            else {
                m_microGame.cancelMicroGame();
            }
        }
        else {
            if(GameLogic.isDefensiveHeaderAllowed(m_teamID)) {
                m_defensiveHeaderClearance = true;
                m_framesSinceDefensiveHeaderTriggered = 0;
            }
        }
        // Releasing fire always ends homing.
        if (m_homeInOnBall)
            m_homeInOnBall = false;
    }

    protected void processCommandActionSecondaryFire(int cmd, int pressType) {
        switch (pressType) {
            case 0:
                processCommandActionSecondaryFireSingleTap(cmd, pressType);
                break;
            case 1:
                processCommandActionSecondaryFireDoubleTap(cmd, pressType);
                break;
            case 2:
                processCommandActionSecondaryFireLongPress(cmd, pressType);
                break;
            case 3:
                processCommandActionSecondaryFireReleased(cmd, pressType);
                break;
            default:
                break;
        }
    }

    /**
     * In tutorial 2 of game mode 2, only sub-tutorial 1 accepts a tap; double tap needs
     * sub-tutorial 2 and long press needs 0.
     */
    protected void processCommandActionSecondaryFireSingleTap(int cmd, int pressType) {
        if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 2 && XMLMenuSystem.m_currSubTutorial != 1)
            return;
        // With a state 12 set piece taker in state 8, the possessing side's tap moves substate 13
        // to 14.
        if (GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_possession == m_teamID) {
            if (GameLogic.m_matchSubState == 13)
                GameLogic.setState(8, 14, 2, -1);
        } else if (m_controlPlayer == null || GameLogic.m_matchState == 13 || GameLogic.m_matchState == 9) {
            if (!processCornerFreeKickAimMode()) {
                if (GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13 && GameLogic.m_possession != m_teamID && XMLMenuSystem.m_menuMatchType != 4) {
                    GameLogic.m_setPieceShotType = true;
                    (GameLogic.m_controller[m_teamID ^ 1]).m_shootBall = true;
                    GameAI.m_idealShotType = 3;
                    GameLogic.m_useGKDivePosition = true;
                }
            }
        } else if (GameLogic.m_possession == m_teamID || GameLogic.isFreeBallSituation() ) {
            // Ball flag 8 gives shot type 2 straight away. Otherwise, outside tutorial 5, position
            // decides: outside the own half the player shoots with type 2, inside it clears, each
            // with its own run type (0 or 1).
            if ((GameAI.m_ballStorage[6] & 8) != 0) {
                m_shootBall = true;
                GameAI.m_idealShotType = 2;
            } else if (GameLogic.m_gameMode != 2 || XMLMenuSystem.m_currTutorial != 5) {
                if (!GameLogic.isObjectInOwnHalf(m_teamID, GameAI.m_ballStorage)) {
                    m_shootBall = true;
                    GameAI.m_idealShotType = 2;
                    GameAI.setupRunOntoBall(m_controlPlayer, 0);
                } else {
                    m_clearBall = true;
                    GameAI.setupRunOntoBall(m_controlPlayer, 1);
                }
            }
        }
    }

    /**
     * Shot type 1 is used only in open play outside the own half. With flag 8, the half decides
     * between shooting and clearing, and the shot type is left unchanged.
     */
    protected void processCommandActionSecondaryFireDoubleTap(int cmd, int pressType) {
        if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 2 && XMLMenuSystem.m_currSubTutorial != 2)
            return;
        if (GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_possession == m_teamID) {
            if (GameLogic.m_matchSubState == 13) {
                GameLogic.setState(8, 14, 2, -1);
                return;
            }
        } else if (processCornerFreeKickAimMode())
            return;
        if (m_controlPlayer != null && (GameLogic.m_possession == m_teamID || GameLogic.isFreeBallSituation() )) {
            if ((GameAI.m_ballStorage[6] & 8) != 0) {
                if (!GameLogic.isObjectInOwnHalf(m_teamID, GameAI.m_ballStorage))
                    m_shootBall = true;
                else
                    m_clearBall = true;
            } else {
                if (!GameLogic.isObjectInOwnHalf(m_teamID, GameAI.m_ballStorage)) {
                    if (GameLogic.m_matchState == 2) {
                        m_shootBall = true;
                        GameAI.m_idealShotType = 1;
                        GameAI.setupRunOntoBall(m_controlPlayer, 0);
                    }
                } else {
                    m_clearBall = true;
                }
            }
        }
    }

    protected void processCommandActionSecondaryFireLongPress(int cmd, int pressType) {
        if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 2 && XMLMenuSystem.m_currSubTutorial != 0)
            return;
        if (GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_possession == m_teamID) {
            if (GameLogic.m_matchSubState == 13) {
                GameLogic.setState(8, 14, 2, -1);
                return;
            }
        } else if (longFreeKickAimMode())
            return;
        if (GameLogic.m_possession == m_teamID || GameLogic.isFreeBallSituation() ) {
            // Game mode 99 and mode 1 period 4 drop the controlled player, so the open play branch
            // below does nothing in those modes.
            if (GameLogic.m_gameMode == 99 || (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4))
                m_controlPlayer = null;
            if (GameLogic.m_matchState == 2) {
                if (m_controlPlayer != null) {
                    if (GameAI.ballIsInACross())
                        m_shootBall = true;
                    else {
                        // The half test uses the possessing team, or the other team when the
                        // possessor's control type is 0.
                        int determineTeam = GameLogic.m_possession;
                        if (GameAI.teamGetControlType(GameLogic.m_possession) == 0)
                            determineTeam = GameLogic.m_possession ^ 1;
                        // Outside that half, in game modes 1 and 2, a type 3 microgame with
                        // duration argument 3000 and player index 38 runs the shot; elsewhere the
                        // ball is cleared.
                        if (!GameLogic.isObjectInOwnHalf(determineTeam, GameAI.m_ballStorage) && (GameLogic.m_gameMode == 1 || GameLogic.m_gameMode == 2)) {
                            GameAI.m_idealShotType = 0;
                            m_microGame.init(m_controlPlayer, 3, 3000, 1, m_controlPlayer[38]);
                            microGameUpdate();
                        } else {
                            m_clearBall = true;
                            GameAI.setupRunOntoBall(m_controlPlayer, 1);
                        }
                    }
                } else {
                    m_controlPlayer = null;
                }
            } else if (GameLogic.m_setPieceTaker != null && GameLogic.m_possession == m_teamID) {
                if (GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker[28] == 12) {
                    if (GameLogic.m_matchSubState == 14) {
                        GameLogic.m_useGKDivePosition = true;
                        GameAI.m_idealShotType = 3;

                        // In substate 14 the goalkeeper set piece starts the same shot microgame
                        // with argument 9999999 instead of 3000.
                        m_microGame.init(GameLogic.m_setPieceTaker, 3, 9999999, 1, 0);
                        microGameUpdate();
                    }
                } else if (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28 && GameLogic.m_setPieceTaker[28] == 12 && !m_blockShoot && GameLogic.m_setPieceMode == 0) {
                    GameLogic.m_useGKDivePosition = false;
                    GameAI.m_idealShotType = 3;
                    m_microGame.init(GameLogic.m_setPieceTaker, 3, 3000, 1, 0);
                    microGameUpdate();
                }
            }
        }
    }

    /**
     * Clears m_blockShoot on every release. With a microgame running, the release sets its mark
     * and triggers the shot; otherwise a goal kick alternative is tried first, then the defensive
     * header.
     */
    protected void processCommandActionSecondaryFireReleased(int cmd, int pressType) {
        m_blockShoot = false;
        if (m_microGame.inProgress()) {
            m_microGame.setMark();
            if (GameLogic.m_possession == m_teamID || GameLogic.isFreeBallSituation() ) {
                m_shootBall = true;
                GameAI.setupRunOntoBall(m_controlPlayer, 0);
            }
        } else {
            if (!processGoalKickAlternatePassTarget()) {
                if (GameLogic.isDefensiveHeaderAllowed(m_teamID)) {
                    m_defensiveHeaderClearance = true;
                    m_framesSinceDefensiveHeaderTriggered = 0;
                }
            }
        }
    }

    /**
     * Hash acts only while m_tacticsPassing is non-zero. m_hashBeenPressed is held true for the
     * call, which the primary fire handlers use to skip set piece and microgame branches, and is
     * cleared afterwards.
     */
    protected void processCommandActionHash(int cmd, int pressType) {
        if(XMLMenuSystem.m_tacticsPassing != 0) {
            m_hashBeenPressed = true;
            m_ishumankey = true;
            switch (pressType) {
                case 0:
                    processCommandActionHashSingleTap(cmd, pressType);
                    break;
                case 1:
                    processCommandActionHashDoubleTap(cmd, pressType);
                    break;
                case 2:
                    processCommandActionHashLongPress(cmd, pressType);
                    break;
                case 3:
                    processCommandActionHashReleased(cmd, pressType);
                    break;
                default:
                    break;
            }

            m_hashBeenPressed = false;
            m_ishumankey = false;

        }
    }

    protected void processCommandActionHashSingleTap(int cmd, int pressType) {
        processCommandActionPrimaryFireSingleTap(cmd, pressType);
    }

    protected void processCommandActionHashDoubleTap(int cmd, int pressType) {
    }

    protected void processCommandActionHashLongPress(int cmd, int pressType) {
        processCommandActionPrimaryFireLongPress(cmd, pressType);
    }

    protected void processCommandActionHashReleased(int cmd, int pressType) {
        processCommandActionPrimaryFireReleased(cmd, pressType);
    }

    protected void processCommandActionStar(int cmd, int pressType) {
        switch (pressType) {
            case 0:
                processCommandActionStarSingleTap(cmd, pressType);
                break;
            case 1:
                processCommandActionStarDoubleTap(cmd, pressType);
                break;
            case 2:
                processCommandActionStarLongPress(cmd, pressType);
                break;
            case 3:
                processCommandActionStarReleased(cmd, pressType);
                break;
            default:
                break;
        }
    }

    /**
     * In open play, a tap starts sprinting and counts a sprint in player index 75 when not already
     * sprinting and index 17 lacks bit 0x200, which homeInOnBall sets; otherwise it stops
     * sprinting.
     */
    protected void processCommandActionStarSingleTap(int cmd, int pressType) {
        if (GameLogic.m_matchState == 2) {
            if (!m_hcpSprint  && m_controlPlayer != null && (m_controlPlayer[17] & 0x200) == 0) {
                m_controlPlayer[75]++;
                GameLogic.beAProCheckIfBAPStatAchieved(7, m_controlPlayer, null);
                m_hcpSprint = true;
            } else {
                m_hcpSprint = false;
            }
        }
    }

    protected void processCommandActionStarDoubleTap(int cmd, int pressType) {
    }

    /**
     * A long press in open play sets m_hcpSprint even when index 17 blocks the count; outside open
     * play it moves the camera along the trajectory line instead.
     */
    protected void processCommandActionStarLongPress(int cmd, int pressType) {
        if (GameLogic.m_matchState == 2) {
            if (!m_hcpSprint && m_controlPlayer != null && (m_controlPlayer[17] & 0x200) == 0) {
                m_controlPlayer[75]++;
                GameLogic.beAProCheckIfBAPStatAchieved(7, m_controlPlayer, null);
            }
            m_hcpSprint = true;
        } else {
            m_movingCameraAlongTheTrajectoryLine = true;
        }
    }

    /**
     * Releasing star ends both sprinting and camera movement. updateProcessCommandWatchlist also
     * sends this release after every timed-out single tap.
     */
    protected void processCommandActionStarReleased(int cmd, int pressType) {
        m_hcpSprint = false;
        m_movingCameraAlongTheTrajectoryLine = false;
    }

    /**
     * Acts only in match states 6 and 9. The defending side's press is consumed, and the attacking
     * side's press in substate 26, in 17, or in 27 while the aim line can move advances to 9/28 or
     * 6/18. Returns false in other substates.
     */
    protected boolean longFreeKickAimMode() {
        if (GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6) {
            if (m_teamID != GameLogic.m_possession)
                return true;
            else if (GameLogic.m_matchSubState == 26 || (GameLogic.m_matchSubState == 27 && GameRender.canMoveAimLine()) || GameLogic.m_matchSubState == 17) {
                if (GameLogic.m_matchSubState == 26 || GameLogic.m_matchSubState == 27)
                    GameLogic.setState(9, 28, -1, -1);
                else
                    GameLogic.setState(6, 18, -1, -1);
                return true;
            }
        }
        return false;
    }

    /**
     * Works like longFreeKickAimMode, except that substate 28 requests a pass and every press in
     * states 6 and 9 is consumed, so callers never get past it in those states.
     */
    protected boolean processCornerFreeKickAimMode() {
        if (GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6) {
            if (m_teamID != GameLogic.m_possession)
                return true;
            else if (GameLogic.m_matchSubState == 26 || (GameLogic.m_matchSubState == 27 && GameRender.canMoveAimLine()) || GameLogic.m_matchSubState == 17) {
                if (GameLogic.m_matchSubState == 26 || GameLogic.m_matchSubState == 27)
                    GameLogic.setState(9, 28, -1, -1);
                else
                    GameLogic.setState(6, 18, -1, -1);
                return true;
            } else if (GameLogic.m_matchSubState == 28) {
                m_passBall = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Acts only for goal kicks (17/40 or 14). When the state 12 taker has an alternative target at
     * index 33, players are placed at their formation positions and a long goal kick pass is
     * requested; primary fire single tap sets or clears index 33 beforehand.
     */
    protected boolean processGoalKickAlternatePassTarget() {
        if (!(GameLogic.m_matchState == 17 && GameLogic.m_matchSubState == 40) && GameLogic.m_matchState != 14)
            return false;
        if (GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_setPieceTaker[33] != -1) {
            GameFormation.jumpPlayersToTheirPositions();
            m_passBall = true;
            m_longGoalKick = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks the team's player to control from indices 1 to 10; index 0 is never considered. Each
     * player's distance, and an angle compared with the ball's direction of travel, place it in
     * one of four categories, and the best category wins. If none qualifies, the current player is
     * kept.
     */
    public void updatePlayerSelect(boolean ignoreControlled) {
        // Each pair holds the best distance so far and the player index, with -1 meaning none;
        // 1000 is above every threshold used.
        int closestManDist[] = {0x3e8, -1};
        int frontMan[] = {0x3e8, -1};
        int sideMan[] = {0x3e8, -1};
        int tempManDist[] = {0x3e8, -1};
        int ballDir;
        // When a trajectory controls the ball, its direction comes from ball indices 3 and 4;
        // otherwise it comes from index 11.
        if (Trajectory.isBallUnderTrajectoryControl()) {
            ballDir = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4]);
        } else {
            ballDir = GameAI.m_ballStorage[11];
        }
        for (int i = 1; i < 11; i++) {
            int player[] = GameAI.m_playerStorage[m_teamID][i];
            // Skipped players are: those with a positive index 30 timer outside states 93, 0, 71,
            // 139 and 69; those in states 38, 191 or 190; those with index 49 equal to 2; and the
            // current player when ignoreControlled is set.
            if ((player[30] > 0 && player[28] != 93 && player[28] != 0 && player[28] != 71 && player[28] != 139 && player[28] != 69) ||
                    player[28] == 38 || player[28] == 191 || player[28] == 190 ||
                    player[49] == 2 || (ignoreControlled && m_controlPlayer != null && i == m_controlPlayer[9])) {
                DDDebug.msg(new StringBuffer().append("Selection: Player Ignored; Player ID = ").append(i).append(", State = ").append(player[28]).append(", OOP Timer: ").append(player[30]).toString());
            } else {
                int dist;
                int playerToBallAngle;
                // Past 40 percent of a trajectory, distance is measured to its end point, with
                // coordinate differences shifted right by 8 before squaring. Otherwise index 36 is
                // the distance, and index 35 turned by half a turn is the angle.
                if (Trajectory.isBallUnderTrajectoryControl() && Trajectory.getPercentageCompleted(0) > 40) {
                    int dx = (Trajectory.getEndX(0) - player[0]) >> 8;
                    int dy = (Trajectory.getEndY(0) - player[1]) >> 8;
                    dist = DDMath.sqrtRout(dx * dx + dy * dy);
                    playerToBallAngle = DDMath.atan(dx, dy);
                } else {
                    dist = player[36];
                    playerToBallAngle = (player[35] + 128) & 0xFF;
                }
                int angleDiff = DDMath.CalcModDifference(playerToBallAngle, ballDir);
                DDDebug.msg(new StringBuffer().append("Selection: Player: ").append(i).append(" Dist = ").append(dist).append(", Angle = ").append(angleDiff).append(", Player Ball DIR = ").append(playerToBallAngle).append(", balldir = ").append(ballDir).toString());
                // The categories are exclusive: first, within 25 and within 32 units (an eighth of
                // a turn) of the ball direction; else within 12; else within 25. The overall
                // nearest player is tracked separately.
                if (dist < closestManDist[0] && dist < 25 && angleDiff < 32) {
                    closestManDist[0] = dist;
                    closestManDist[1] = i;
                } else if (dist < 12 && dist < frontMan[0]) {
                    frontMan[0] = dist;
                    frontMan[1] = i;
                } else if (dist < 25 && dist < sideMan[0]) {
                    sideMan[0] = dist;
                    sideMan[1] = i;
                }
                if (dist < tempManDist[0]) {
                    tempManDist[0] = dist;
                    tempManDist[1] = i;
                }
            }
        }
        // Priority runs: nearest player if under 5, then direction, front, side, nearest. Example:
        // A at distance 20 with angle 10 and B at distance 8 with angle 100 make B the front man
        // and nearest, but 8 is not under 5, so A wins as closest in direction.
        if (tempManDist[1] > 0 && tempManDist[0] < 5) {
            m_controlPlayer = GameAI.m_playerStorage[m_teamID][tempManDist[1]];
        } else if (closestManDist[1] > 0) {
            m_controlPlayer = GameAI.m_playerStorage[m_teamID][closestManDist[1]];
        } else if (frontMan[1] > 0) {
            m_controlPlayer = GameAI.m_playerStorage[m_teamID][frontMan[1]];
        } else if (sideMan[1] > 0) {
            m_controlPlayer = GameAI.m_playerStorage[m_teamID][sideMan[1]];
        } else if (tempManDist[1] > 0) {
            m_controlPlayer = GameAI.m_playerStorage[m_teamID][tempManDist[1]];
        }
        // The chosen player is put in state 13 unless already in 13, 139 or 10;
        // humanDirectionalControl handles state 13 players separately.
        if (m_controlPlayer != null && m_controlPlayer[28] != 13 && m_controlPlayer[28] != 139 && m_controlPlayer[28] != 10)
            GameAI.playerSetState(m_controlPlayer, 0, 0, 13);
        m_forcePlayerSelect = false;
    }

    /**
     * Returns true when a new selection is needed. A null controlled player with nothing else
     * blocking also returns true.
     */
    public boolean assessNeedForPlayerSelect() {
        if (m_microGame.inProgress())
            return false;
        if (GameLogic.m_gameMode == 2 && m_controlPlayer != null && m_controlPlayer[28] == 91)
            return false;
        // Dribbling and grappling states keep the player even when selection is forced; in that
        // case the messages only log it.
        if (m_controlPlayer != null && (m_controlPlayer[28] == 9 || m_controlPlayer[28] == 138 || m_controlPlayer[28] == 139 || m_controlPlayer[28] == 32 || m_controlPlayer[28] == 140)) {
            if (m_forcePlayerSelect) {
                if (m_controlPlayer[28] == 138)
                    DDDebug.msg("Selection: Human Controlled Player is in PSTATE_GRAPPLING_AND_HAS_BALL! NOT CHANGING MAN");
                else if (m_controlPlayer[28] == 139)
                    DDDebug.msg("Selection: Human Controlled Player is in PSTATE_GRAPPLING_DOESNT_HAVE_BALL! NOT CHANGING MAN");
                else
                    DDDebug.msg("Selection: Human Controlled Player is in PSTATE_DRIBBLE! NOT CHANGING MAN");
            }
            return false;
        }
        // No switch happens while the ball is held and its last toucher ID is 0.
        if (GameAI.ballIsPossessed() && GameAI.ballGetLastTouchPlayerID() == 0)
            return false;
        if (m_controlPlayer != null && (m_controlPlayer[28] == 153 || m_controlPlayer[28] == 10 || m_controlPlayer[28] == 163 || m_controlPlayer[28] == 165 || m_controlPlayer[28] == 164 || m_controlPlayer[28] == 70 || m_controlPlayer[28] == 170 || m_controlPlayer[28] == 169 || m_controlPlayer[28] == 192 || m_controlPlayer[28] == 184))
            return false;
        // Unless selection is forced, a player whose index 30 timer has run out stays selected.
        if (!(m_forcePlayerSelect) && m_controlPlayer != null && (m_controlPlayer[30] <= 0 || m_controlPlayer[28] == 32 || m_controlPlayer[28] == 138 || m_controlPlayer[28] == 139))
            return false;
        return true;
    }

    /**
     * Turns a direction angle into movement for the controlled player, which must be non-null.
     * Nothing happens while a pass, cross or through ball is pending. Players not in states 9, 138
     * or 10 get their own direction set; for players in those states, the ball's dribble direction
     * is set instead.
     */
    public void humanDirectionalControl(int m_plrRunOntoBallDir, int pressType) {
        int player[] = m_controlPlayer;
        if (!(m_passBall || m_crossBall || m_throughBall)) {

            if (player[28] != 9 && player[28] != 138 && player[28] != 10) {
                if (player[28] == 13) {
                    int ballLastToucher[] = GameAI.ballGetLastTouchPlayer();
                    // A state 13 player asking for a direction within 16 units of index 35, and
                    // nearer than 15, locks on and runs along index 35. If flag 0x20 is set and
                    // the last toucher is in state 9 and closer, it runs instead to a point beside
                    // that player, 16 units either side of the toucher's facing.
                    if (DDMath.abs(DDMath.calcTurnAngle(player[35], m_plrRunOntoBallDir)) < 16 && player[36] < 15) {
                        if ((GameAI.m_ballStorage[6] & 0x20) == 0 || ballLastToucher[28] != 9 || ballLastToucher[36] >= player[36]) {
                            m_plrRunOntoBallDir = player[35];
                        } else {
                            int xDiff, yDiff;
                            if (DDMath.calcTurnAngle(player[35], ballLastToucher[22]) > 0) {
                                xDiff = ballLastToucher[0] + (DDMath.sin(ballLastToucher[22] + 16) * 2 >> 8) - player[0];
                                yDiff = ballLastToucher[1] + (DDMath.cos(ballLastToucher[22] + 16) * 2 >> 8) - player[1];
                            } else {
                                xDiff = ballLastToucher[0] + (DDMath.sin(ballLastToucher[22] - 16) * 2 >> 8) - player[0];
                                yDiff = ballLastToucher[1] + (DDMath.cos(ballLastToucher[22] - 16) * 2 >> 8) - player[1];
                            }
                            m_plrRunOntoBallDir = DDMath.atan(xDiff, yDiff);
                        }
                        if (Trajectory.isBallUnderTrajectoryControl()) {
                            // Whole-word assignments to index 17 replace any bit that homeInOnBall
                            // set.
                            player[17] = 264;
                        } else {
                            player[17] = 260;
                        }
                    } else {
                        player[17] = 4352;
                    }
                    player[21] = m_plrRunOntoBallDir;
                } else if (player[28] == 139) {
                    // A grappling player (state 139) sets m_bargePlayer if it is within 512 units
                    // of the player it marks (262144 is 512 squared) and asks for a direction
                    // within 49 units either side of the angle to that player. Asking more than 71
                    // units away from that angle, or from the opponent's facing when very close,
                    // sets m_forceBreakAway.
                    int markedPlayer[] = GameAI.m_playerStorage[GameLogic.m_possession][player[54]];
                    int angleToMarked = DDMath.calcAngle(player, markedPlayer);
                    int distSquared = DDMath.calcHorizontalDistSquared(player, markedPlayer);
                    if (DDMath.calcHorizontalDistSquared(player, markedPlayer) < 262144 && DDMath.angleRangeCheck(m_plrRunOntoBallDir, (angleToMarked - 49) & 0xff, (angleToMarked + 49) & 0xff)) {
                        m_bargePlayer = true;
                    } else {
                        if (distSquared < 188498)
                            angleToMarked = markedPlayer[22];
                        int diffAngle = DDMath.CalcModDifference(m_plrRunOntoBallDir, angleToMarked);
                        if (diffAngle > 71)
                            m_forceBreakAway = true;
                    }
                } else if (player[28] != 12 && player[28] == 10) {
                    int turnAngle = DDMath.calcTurnAngle(player[35], m_plrRunOntoBallDir);
                    if (DDMath.abs(turnAngle) < 64)
                        player[22] = m_plrRunOntoBallDir;
                    else
                        player[22] = player[35] + (turnAngle <= 0 ? -64 : 64);
                    player[21] = player[22];

                    GameAI.m_ballStorage[11] = m_plrRunOntoBallDir;
                }
            } else {
                // A state 138 player steering into the front arc around its mark target, 49 units
                // either side, is pushed to the arc edge nearer the ball's direction. Within 512
                // units, the arc centre becomes index 22 turned a quarter turn toward the target's
                // side.
                if (player[28] == 138) {
                    int markTarget[] = GameAI.playerGetMarkTarget(player);
                    if (markTarget != null) {
                        int frontAngle = (DDMath.calcAngle(player, markTarget));
                        int distSquared = DDMath.calcHorizontalDistSquared(player, markTarget);
                        int l = 0;
                        if (distSquared < 262144)
                            l = (DDMath.calcTurnAngle(player[22], frontAngle) <= 0) ? -1 : 1;
                        if (l != 0)
                            frontAngle = player[22] + (l << 6);
                        int leftAngle = (frontAngle - 49) & 0xff;
                        int rightAngle = (frontAngle + 49) & 0xff;
                        if (DDMath.angleRangeCheck(m_plrRunOntoBallDir, leftAngle, rightAngle)) {
                            int opponentFacingAngle = GameAI.m_ballStorage[11];
                            int turnToLeft = DDMath.CalcModDifference(leftAngle, opponentFacingAngle);
                            int turnToRight = DDMath.CalcModDifference(rightAngle, opponentFacingAngle);
                            m_plrRunOntoBallDir = turnToLeft < turnToRight ? leftAngle : rightAngle;
                        }
                    }
                }
                // Directions within 96 units (64 + 32) of the ball's direction count as valid.
                boolean validShortPassDir = DDMath.abs(DDMath.calcTurnAngle(GameAI.m_ballStorage[11], m_plrRunOntoBallDir)) < FRONT_PLAYER_SELECT_ANGLE + (FRONT_PLAYER_SELECT_ANGLE / 2);
                if (validShortPassDir)
                    m_180turn = false;
                // A held direction outside that range starts a 180 turn when index 60 is neither
                // 48 nor 75 and index 53 exceeds 5.
                if (pressType == 2) {
                    if (!validShortPassDir && player[60] != 48 && player[60] != 75 && player[53] > 5) {
                        GameAI.m_plrRunOntoBallDir = -1;
                        m_quickStop = false;
                        m_180turn = true;
                    }
                } else if (!validShortPassDir) {
                    m_180turn = false;
                    m_quickStop = false;
                    GameAI.m_plrRunOntoBallDir = -1;
                    if (player[23] != 0) {
                        // attempt to perform a quick stop
                        m_quickStop = true;
                        m_plrRunOntoBallDir = GameAI.m_ballStorage[11];
                    } else if (player[60] != 48 && player[60] != 75) {
                        m_180turn = true;
                    }
                }

                // Valid steering in state 10 sets the AI run direction. Otherwise a moving
                // player's dribble turns at most 19 units per event: with ball direction 0, a
                // request of 32 gives 19, and a request of 10 is used as is.
                if (validShortPassDir && player[28] == 10) {
                    GameAI.m_plrRunOntoBallDir = m_plrRunOntoBallDir;
                } else {
                    if (validShortPassDir && player[23] > 0) {
                        int turnAngle = DDMath.calcTurnAngle(GameAI.m_ballStorage[11], m_plrRunOntoBallDir);
                        if (DDMath.abs(turnAngle) > 19) {
                            if (turnAngle > 0)
                                GameAI.ballSetDribbleDirection(GameAI.m_ballStorage[11] + 19);
                            else
                                GameAI.ballSetDribbleDirection(GameAI.m_ballStorage[11] - 19);
                        } else
                            GameAI.ballSetDribbleDirection(m_plrRunOntoBallDir);
                    } else {
                        GameAI.ballSetDribbleDirection(m_plrRunOntoBallDir);
                    }
                }
            }
        }
    }

    /**
     * Each direction step is 32 angle units of a 256-unit turn, so command 3 gives 96.
     */
    public int getAngleFromCmdDirection(int cmd) {
        return cmd << 5;
    }

    /**
     * Always returns true, so the state timer shortcut in the fire handlers depends only on their
     * other conditions.
     */
    private static boolean bluetoothSafeToHardSetStateTimerToZero() {
        return true;
    }

    /**
     * Counts the updates fire has been held since its last new press, as kept by
     * updateProcessCommandWatchlist.
     */
    public boolean isFireHeldLongEnoughForTackleMicrogame() {
        return m_controlPlayerMarkingHoldFrames >= LONG_PRESS_REPEATS;
    }

    /**
     * Homing marks the player with bit 0x8000 in index 6 and bit 0x200 in index 17, but only while
     * index 23 is below 256. update then starts the tackle microgame when the player is close to
     * the ball holder. Without a controlled player nothing changes.
     */
    private void homeInOnBall() {
        if (m_controlPlayer != null) {
            if (m_controlPlayer[23] < 256) {
                m_controlPlayer[6] |= 0x8000;
                m_controlPlayer[17] |= 0x200;
            }
            m_homeInOnBall = true;
        }
    }
}
