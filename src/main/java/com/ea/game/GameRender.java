package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

/**
 * In-game presentation: animation data, camera and pitch projection, the message box, fades, commentary,
 * referee and replay state the match logic waits on, kit palettes, and plain-shape drawing of the match.
 */
public class GameRender
{
	// ------------------------------------------------------------------------------------------------
	// Animation data (/anim.bin, built by tools/make_anim.py from src/main/data/anim.txt)
	// ------------------------------------------------------------------------------------------------

	public static byte[][][]	playersAnimFrameSequences;		// [anim][direction 0..7] -> sprite frame per animation frame, null = no such direction
	/**
	 * Frames per animation. Together with m_animTempo (ticks per frame) it gives the duration.
	 */
	private static int[]		m_animNumFrames;
	private static int[]		m_animTempo;
	private static int[]		m_animActionTime;				// value of the state count-down when the action happens, <= 0 none

	// ------------------------------------------------------------------------------------------------
	// Projection and camera
	// ------------------------------------------------------------------------------------------------

	public static int[]			pitchProjPos;
	/**
	 * Top-left of the screen in pitch pixels, eased towards the camera target each tick.
	 */
	public static int			m_scrollX;
	public static int			m_scrollY;
	public static int			m_screenWidth					= 180;
	public static int			m_screenHeight					= 320;
	public static int			m_playerWidth					= 12;
	public static int			m_playerHeight					= 20;
	public static boolean		m_cameraJumpToPosition;
	public static int			m_cameraTargetType;
	public static int			m_landscapeMode;

	private static final int	PITCH_MARGIN					= 48;		// pixels of surround drawn round the pitch

	// ------------------------------------------------------------------------------------------------
	// Lifecycle, kits, stadium
	// ------------------------------------------------------------------------------------------------

	public static boolean		afterSubstitutionLoad;
	public static int			m_stadiumType;
	public static int			m_weatherEnabled;
	private static int			m_mowPattern;
	public static int[][]		m_kitColours;
	public static int			m_currentFrame;
	public static boolean		m_executeLogic;

	/**
	 * Indexed by a 2-bit boot value, 0..3.
	 */
	private static final int[]	BOOT_COLOURS					= { 0x111111, 0xF0F0F0, 0xD02020, 0x2040D0 };

	// ------------------------------------------------------------------------------------------------
	// Message box: 0 open requested, 1 opening, 2 shown, 3 close requested, 4 closing, 5 idle
	// ------------------------------------------------------------------------------------------------

	public static int			m_boxState						= 5;
	public static boolean		m_boxRefresh;
	public static boolean		m_hudRefresh;
	private static int			m_boxTimer;
	private static int			m_boxType;
	/**
	 * -1 means no text, so the next box with any text id starts afresh.
	 */
	private static int			m_boxTextId						= -1;
	private static SDKString	m_boxText;

	public static int			m_managerTutorialIndex			= -1;
	public static int			m_managerDurationWrtFramerate	= 36;
	public static int			m_managerAnimState;

	public static int			BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT	= 20;
	public static int			m_hudTextOverlayGoalStateAnimNumFrames		= 4;
	public static int			m_hudTextOverlayGoalStatePauseNumFrames		= 24;
	public static int			m_hudTextOverlayGoalStateOffscreenNumFrames	= 72;
	/**
	 * Counts down to a flip of the icon's visibility, then restarts at 6. At 0 nothing flips.
	 */
	public static int			m_quickPlayMomentIconFramesTillSwitch;
	public static boolean		m_quickPlayMomentIconDisplayIcon;

	public static SDKString		m_hudSdkStringMatchTime;
	public static int[]			m_hudPointerTouchscreenProjPos;
	public static SDKString		temp_string;
	private static int			m_beAProGlowTimer;

	// ------------------------------------------------------------------------------------------------
	// Fades: 1 faded out, 2 faded in, 0 fading out, 3 fading in
	// ------------------------------------------------------------------------------------------------

	public static int			m_fadeState						= 2;
	/**
	 * The settled state a fade ends in: 1 out or 2 in.
	 */
	private static int			m_fadeTarget					= 2;
	private static int			m_fadeTimer;
	/**
	 * Every fade lasts 3 ticks.
	 */
	private static final int	FADE_TICKS						= 3;

	// ------------------------------------------------------------------------------------------------
	// Commentary
	// ------------------------------------------------------------------------------------------------

	public static int			m_commentaryRefereeTimerMaxWrtFramerate	= 24;
	/**
	 * The text id commentary type 9 (lineups) uses; hudPrematchLineupPrepareCommentary sets it.
	 */
	private static int			m_lineupTextId					= 740;

	// { first text id, number of texts } per commentary type 0..8
	private static final short[]	COMMENTARY_TEXTS			= { 745, 14, 759, 1, 760, 31, 791, 23, 814, 1, 820, 2, 815, 1, 818, 2, 816, 2 };
	// two TEXT_COMMENTATOR_GOAL_SCORE_BASED lines per lead of the scorers after a goal: -2 or less, -1, 0, 1, 2, 3, 4 or more
	private static final byte[]		COMMENTARY_GOAL_SCORE_LINES	= { 6, 6, 7, 15, 5, 16, 1, 19, 2, 18, 3, 3, 13, 4 };

	// ------------------------------------------------------------------------------------------------
	// Replays: a ring of the last REPLAY_FRAMES ticks; per object x/2, y/2, z/2, direction, sprite frame,
	// flags (bit 0 shown, appearance above); goal/save/miss replays are kept as highlights
	// ------------------------------------------------------------------------------------------------

	public static boolean		m_replayInProgress;
	public static int			m_replayHighlightNumHighlightsStored;
	public static boolean		m_replayPlaybackControlsLeftHold;
	public static boolean		m_replayPlaybackControlsRightHold;
	public static boolean		m_replayPlaybackControlsLeftTap;
	public static boolean		m_replayPlaybackControlsRightTap;
	public static boolean		m_replayPlaybackPaused;
	private static int			m_replayMode;

	static final int			REPLAY_FRAMES					= 60;		// 5 s at 12 fps
	private static final int	REPLAY_OBJECTS					= 24;		// 22 players, ball, referee
	private static final int	REPLAY_VALUES					= 6;
	/**
	 * 144 shorts per frame (24 objects x 6 values), so the ring holds 60 x 144 = 8640 shorts.
	 */
	private static final int	REPLAY_STRIDE					= REPLAY_OBJECTS * REPLAY_VALUES;
	private static final int	REPLAY_POST_EVENT_FRAMES		= 18;		// recorded after an event, then held
	private static final int	REPLAY_MAX_HIGHLIGHTS			= 3;
	private static final int	OBJ_BALL						= 22;
	private static final int	OBJ_REFEREE						= 23;

	private static short[]		m_replayBuffer;
	private static int			m_replayWrite;
	private static int			m_replayCount;
	private static int			m_replayPostEvent;
	private static boolean		m_replayHeld;
	private static boolean		m_replayStopSeen;
	private static short[][]	m_replayHighlights;
	private static int[]		m_replayHighlightLength;
	private static int			m_replayHighlightCurrent;
	private static short[]		m_replaySource;				// highlight being played, null = the ring
	private static int			m_replayLength;
	/**
	 * -1 before the first playback tick. It is clamped to 0..length-1 wherever it is used.
	 */
	static int					m_replayPos;
	private static boolean		m_replayEnded;
	private static boolean		m_replayLastFire;
	private static short[]		m_view;						// the frame being drawn: the live one or a recorded one
	private static short[]		m_liveView;
	private static int			m_viewBase;

	private static int			m_refereeX						= 12311 - 4000;
	private static int			m_refereeY						= 16007;
	private static int			m_refereeDir;
	private static int			m_refereeStep;

	// ------------------------------------------------------------------------------------------------
	// Referee, celebrations, shoot-out, effects
	// ------------------------------------------------------------------------------------------------

	public static boolean		m_refereeAnimationCompleted		= true;
	public static byte[]		m_refereeFrameSequence;
	public static byte[]		m_refereeFrameSequenceYellowRed;
	public static int			REFEREE_ANIM_SPEED				= 3;
	private static int			m_refereeTimer;

	public static boolean		AI_TURN_SHOOTOUT;
	public static int			m_confettiAmount;
	public static int[]			m_confettiData;
	public static int			m_shootoutShooterFrame;
	public static boolean		m_stadiumPlayersEyeView;

	public static int			m_debugDrawPassIntoSpaceLastClosestPlayerId;
	public static int			m_debugDrawPassIntoSpaceLastClosestPlayerTeam;
	public static int			m_debugDrawPassIntoSpaceOriginalPassTargetX;
	public static int			m_debugDrawPassIntoSpaceOriginalPassTargetY;
	public static int			m_debugDrawPassIntoSpaceRevisedPassTargetX;
	public static int			m_debugDrawPassIntoSpaceRevisedPassTargetY;

	// ------------------------------------------------------------------------------------------------
	// Touch buttons: { x, y, w, h } in portrait screen pixels
	// ------------------------------------------------------------------------------------------------

	private static final int[]	TOUCH_BALL_RECT		= { 124, 236, 48, 48 };
	private static final int[]	TOUCH_QPM_RECT		= { 124, 180, 48, 48 };
	private static final int[]	TOUCH_LSK_RECT		= { 0, 296, 60, 24 };
	// options / skip: the set-piece options open while it is touched, so it stands above the soft-key bar (y 300-320,
	// in the match menus all soft key), where the release would be the options' Back, and below the aim arrows
	private static final int[]	TOUCH_CSK_RECT		= { 60, 276, 60, 24 };
	private static final int[]	TOUCH_REWIND_RECT	= { 30, 250, 36, 36 };
	private static final int[]	TOUCH_PLAY_RECT		= { 72, 250, 36, 36 };
	private static final int[]	TOUCH_FFWD_RECT		= { 114, 250, 36, 36 };
	private static final int[]	TOUCH_UP_RECT		= { 72, 160, 36, 36 };
	private static final int[]	TOUCH_DOWN_RECT		= { 72, 240, 36, 36 };
	private static final int[]	TOUCH_LEFT_RECT		= { 30, 200, 36, 36 };
	private static final int[]	TOUCH_RIGHT_RECT	= { 114, 200, 36, 36 };

	// ================================================================================================
	// Lifecycle
	// ================================================================================================

	public static void gameRenderInit()
	{
		// Allocates every buffer, so it must run before load, update or draw. The three highlight
		// slots take 3 x 8640 shorts on top of the ring.
		m_kitColours						= new int[2][5];
		pitchProjPos						= new int[3];
		m_hudPointerTouchscreenProjPos		= new int[6];
		temp_string							= new SDKString(64, 0);
		m_hudSdkStringMatchTime				= new SDKString(16, 0);
		m_boxText							= new SDKString(256, 0);
		m_refereeFrameSequence				= new byte[] { 0, 1, 2, 3, 3, 3, 2, 1 };
		m_refereeFrameSequenceYellowRed		= new byte[] { 0, 1, 2, 3, 3, 4, 4, 4, 2, 1 };
		m_confettiData						= new int[4 * 64];
		m_confettiAmount					= 0;
		m_boxState							= 5;
		m_fadeState							= 2;
		m_fadeTarget						= 2;
		m_landscapeMode						= 0;
		m_refereeAnimationCompleted			= true;
		m_replayBuffer						= new short[REPLAY_FRAMES * REPLAY_STRIDE];
		m_replayHighlights					= new short[REPLAY_MAX_HIGHLIGHTS][REPLAY_FRAMES * REPLAY_STRIDE];
		m_replayHighlightLength				= new int[REPLAY_MAX_HIGHLIGHTS];
		// The live view is one frame at base 0. m_view points here whenever no recorded frame is
		// showing.
		m_liveView = m_view					= new short[REPLAY_STRIDE];
		// Must come after the pointer array is allocated.
		clearPointers();
	}

	/**
	 * Load steps not listed here do nothing.
	 */
	public static void load(int step)
	{
		switch (step)
		{
			case 0:
				m_screenWidth = 180;
				m_screenHeight = 320;
				m_playerWidth = 12;
				m_playerHeight = 20;
				break;
			case 1:
				// The animations are read once and kept across matches.
				if (playersAnimFrameSequences == null)
					playerAnimationLoader();
				break;
			case 6:
				// Timers count ticks, so they scale with the frame rate, which is 12 when unset.
				// At 12 fps the referee timer is 24 ticks (2 s) and the manager box 36 (3 s).
				int fps = MainFrame.m_inGameFrameRate > 0 ? MainFrame.m_inGameFrameRate : 12;
				m_commentaryRefereeTimerMaxWrtFramerate = 2 * fps;
				m_managerDurationWrtFramerate = 3 * fps;
				m_boxState = 5;
				m_boxTextId = -1;
				m_fadeState = m_fadeTarget = 2;
				m_refereeAnimationCompleted = true;
				m_replayInProgress = false;
				m_replayHighlightNumHighlightsStored = 0;
				// Empties the ring so the new match's first replay can't show the previous match.
				replayRecordBufferFlush();
				m_currentFrame = 0;
				m_cameraJumpToPosition = true;
				afterSubstitutionLoad = false;
				resetReplayControls();
				break;
		}
	}

	public static void unload()
	{
		m_replayInProgress = false;
		m_boxState = 5;
		m_boxTextId = -1;
	}

	/** One tick of presentation state, after GameLogic.update(). */
	public static void update()
	{
		m_currentFrame++;

		// fade
		if (m_fadeState == 0 || m_fadeState == 3)
		{
			// Lands on the target state once FADE_TICKS ticks have run.
			if (--m_fadeTimer <= 0)
				m_fadeState = m_fadeTarget;
		}

		// box
		switch (m_boxState)
		{
			// Requested, opening, closing-requested and closing each last one tick. The shown
			// state (2) holds for m_boxTimer ticks.
			case 0:
				m_boxState = 1;
				break;
			case 1:
				m_boxState = 2;
				break;
			case 2:
				if (--m_boxTimer <= 0)
					m_boxState = 3;
				break;
			case 3:
				m_boxState = 4;
				break;
			// The last step raises m_boxRefresh as the box disappears.
			case 4:
				m_boxState = 5;
				m_boxRefresh = true;
				break;
		}

		// referee card
		if (!m_refereeAnimationCompleted && --m_refereeTimer <= 0)
			m_refereeAnimationCompleted = true;

		// the trophy stays lifted while it is shown (a tap clears the flag as it turns into fire)
		if (m_trophyLiftTimer > 0)
			m_trophyLiftTimer--;
		else if (GameLogic.m_matchState == 19)
			GameLogic.m_europeanCupTrophyLifted = true;

		// whose penalty of the shoot-out it is (team 0 shoots first): the user's goals alone earn its bonus points
		AI_TURN_SHOOTOUT = (GameLogic.m_penaltiesCount & 1) != GameLogic.getPlayerTeam();

		if (m_beAProGlowTimer > 0)
			m_beAProGlowTimer--;
		if (m_quickPlayMomentIconFramesTillSwitch > 0 && --m_quickPlayMomentIconFramesTillSwitch == 0)
		{
			m_quickPlayMomentIconDisplayIcon = !m_quickPlayMomentIconDisplayIcon;
			m_quickPlayMomentIconFramesTillSwitch = 6;
		}

		// player animations
		if (GameAI.m_playerStorage != null)
		{
			// Player animations keep ticking during replays. Recorded frames store sprite frames,
			// so playback is unaffected.
			for (int team = 0; team < 2; team++)
			{
				for (int i = 0; i < 11; i++)
					playerUpdateAnimation(GameAI.m_playerStorage[team][i]);
			}
		}

		// During a replay the referee and the recording stand still, so the ring isn't overwritten
		// while it is being shown.
		if (m_replayInProgress)
			replayUpdate();
		else
		{
			refereeUpdate();
			replayRecord();
		}

		// The camera runs after replayUpdate, so it follows the frame that was just selected.
		updateCamera();
		updateMatchTime();

		m_executeLogic = true;
	}

	private static void updateMatchTime()
	{
		if (m_hudSdkStringMatchTime == null)
			return;
		// Counts from kick-off: the lengths of finished periods are added to the current period's
		// timer, with negative lengths counting as 0. Example: timer 10 in period 1, after a first
		// period of 45, shows 55'.
		int minute = GameLogic.m_matchTimer;
		if (GameLogic.m_matchPeriod >= 0 && GameLogic.m_matchPeriod < GameLogic.MATCH_PERIOD_LENGTHS.length)
		{
			for (int p = 0; p < GameLogic.m_matchPeriod; p++)
				minute += DDMath.max(GameLogic.MATCH_PERIOD_LENGTHS[p], 0);
		}
		m_hudSdkStringMatchTime.setLength(0);
		if (GameLogic.m_gameMode == 5)
		{
			// the free-kick challenge: the time left on its clock
			int left = DDMath.max(GameLogic.freeKickChallengeGetMaxTimer() * 1000 - GameLogic.m_freeKickChallengeTimeElapsed + 999, 0) / 1000;
			// The seconds left are rounded up and never drop below 0. With a 60 s clock and 1500
			// ms elapsed, (60000 - 1500 + 999) / 1000 = 59 shows 0:59; 65 s shows 1:05.
			m_hudSdkStringMatchTime.append(left / 60).append(left % 60 < 10 ? ":0" : ":").append(left % 60);
		}
		else
			m_hudSdkStringMatchTime.append(minute).append("'");
	}

	// ================================================================================================
	// Animation
	// ================================================================================================

	/** Reads /anim.bin: per animation u8 frames, u8 tempo, s8 action time, u8 direction mask, then a frame sequence per direction. */
	public static void playerAnimationLoader()
	{
		byte[] data = DDFile.loadFileBytes("/anim.bin");
		int count = GameAIConstants.TOTAL_NO_OF_ANIMATIONS;

		playersAnimFrameSequences = new byte[count][GameAIConstants.DIRECTIONS_PER_ANIM][];
		m_animNumFrames = new int[count];
		m_animTempo = new int[count];
		m_animActionTime = new int[count];

		int pos = 0;
		for (int a = 0; a < count; a++)
		{
			// The fallback also covers a file that ends early. Every remaining animation becomes a
			// one-frame still with direction 0 only and action time 0 (none).
			if (data == null || pos + 4 > data.length)
			{
				// no data: a one-direction, one-frame still
				m_animNumFrames[a] = 1;
				m_animTempo[a] = 1;
				playersAnimFrameSequences[a][0] = new byte[1];
				continue;
			}
			int frames = data[pos++] & 0xff;
			m_animNumFrames[a] = frames;
			m_animTempo[a] = data[pos++] & 0xff;
			m_animActionTime[a] = data[pos++];
			int mask = data[pos++] & 0xff;
			// Directions missing from the mask stay null; playerGetSpriteFrame then uses the next
			// direction present.
			for (int d = 0; d < GameAIConstants.DIRECTIONS_PER_ANIM; d++)
			{
				if ((mask & (1 << d)) != 0)
				{
					byte[] seq = new byte[frames];
					System.arraycopy(data, pos, seq, 0, frames);
					pos += frames;
					playersAnimFrameSequences[a][d] = seq;
				}
			}
		}
	}

	public static int animationGetNumFrames(int anim)
	{
		return m_animNumFrames[anim];
	}

	public static int animationGetTempo(int anim)
	{
		return m_animTempo[anim];
	}

	public static int animationGetDuration(int anim)
	{
		// Tempo times frames: tempo 3 with 8 frames lasts 24 ticks.
		return m_animTempo[anim] * m_animNumFrames[anim];
	}

	public static int animationGetActionTime(int anim)
	{
		return m_animActionTime[anim];
	}

	public static int animationGetFramesUntilAction(int anim)
	{
		// Ticks from the start until the action, with the count-down starting at the duration:
		// duration 24 and action time 6 give 18.
		return animationGetDuration(anim) - m_animActionTime[anim];
	}

	/** Advances the player's animation tick counter (player[59]; -1 right after an animation change). */
	public static void playerUpdateAnimation(int[] player)
	{
		// Stops at 0x7fff (32767) instead of growing without end.
		if (player != null && player[59] < 0x7fff)
			player[59]++;
	}

	/** Sprite frame of the player's current animation, or -1. */
	private static int playerGetSpriteFrame(int[] player)
	{
		// player[60] is the animation, player[22] the direction (0..255) and player[59] the tick
		// count.
		int anim = player[60];
		if (m_animNumFrames == null || anim < 0 || anim >= m_animNumFrames.length)
			return -1;
		byte[][] dirs = playersAnimFrameSequences[anim];
		// Rounds the direction to one of 8 sectors of 32; the +16 centres them. 240..255 and 0..15
		// give 0, and 16..47 give 1.
		int dir = ((player[22] + 16) & 0xff) >> 5;
		int i = 0;
		// Takes the next present direction in index order, wrapping round. If all 8 are null the
		// result is -1.
		while (dirs[(dir + i) & 7] == null && i < 8)
			i++;
		byte[] seq = dirs[(dir + i) & 7];
		if (seq == null)
			return -1;
		// Tick -1 right after a change counts as 0, and the sequence loops. Tick 7 at tempo 3
		// gives frame 2.
		int frame = DDMath.max(player[59], 0) / m_animTempo[anim];
		return seq[frame % seq.length];
	}

	// ================================================================================================
	// Projection and camera
	// ================================================================================================

	/**
	 * Projects a pitch point into pitch pixels (pitchProjPos[0..1]): the pitch is seen from the side, world x
	 * (touchline to touchline) runs down the screen and world y (goal to goal) across; rows widen towards
	 * the near touchline and the centre line sits PITCH_PIXEL_HEIGHT_TOP_TO_CENTRE_LINE pixels down.
	 */
	public static void pitchProjectObject(int x, int y, int z)
	{
		int half = PitchConstants.PITCHWIDTH / 2;
		int row;
		// The near and far halves are scaled separately, so the centre line always lands on its
		// own pixel row.
		if (x < half)
			row = x * PitchConstants.PITCH_PIXEL_HEIGHT_TOP_TO_CENTRE_LINE / half;
		else
			row = PitchConstants.PITCH_PIXEL_HEIGHT_TOP_TO_CENTRE_LINE
				+ (x - half) * (PitchConstants.PITCH_PIXEL_HEIGHT - PitchConstants.PITCH_PIXEL_HEIGHT_TOP_TO_CENTRE_LINE) / (PitchConstants.PITCHWIDTH - half);
		// The row width grows linearly from the top width to the bottom width.
		int rowWidth = PitchConstants.PITCH_PIXEL_WIDTH_TOP
			+ (PitchConstants.PITCH_PIXEL_WIDTH_BOTTOM - PitchConstants.PITCH_PIXEL_WIDTH_TOP) * row / PitchConstants.PITCH_PIXEL_HEIGHT;
		// The product is taken in long so the offset times the row width can't overflow int. Half
		// the pitch length maps to the middle of the bottom width on every row.
		int column = PitchConstants.PITCH_PIXEL_WIDTH_BOTTOM / 2 + (int)((long)(y - PitchConstants.PITCHLENGTH / 2) * rowWidth / PitchConstants.PITCHLENGTH);

		pitchProjPos[0] = column + PITCH_MARGIN;
		// Height z lifts the point up the screen, scaled by the row's width, so a far object rises
		// fewer pixels than a near one.
		pitchProjPos[1] = row + PITCH_MARGIN - z * rowWidth / PitchConstants.PITCHLENGTH;
	}

	private static void updateCamera()
	{
		if (GameAI.m_ballStorage == null || pitchProjPos == null)
			return;

		int tx, ty;
		// In a replay the target is the recorded ball, stored halved and doubled back here. Live,
		// it is the user's controlled player when the camera type is 0 outside match state 2;
		// otherwise it is the ball.
		if (m_replayInProgress && m_replayLength > 0)
		{
			replaySelectFrame();
			tx = m_view[m_viewBase + OBJ_BALL * REPLAY_VALUES] << 1;
			ty = m_view[m_viewBase + OBJ_BALL * REPLAY_VALUES + 1] << 1;
		}
		else
		{
			int[] target = GameAI.m_ballStorage;
			if (m_cameraTargetType == 0 && GameLogic.m_controller != null)
			{
				Controller c = GameLogic.m_controller[GameLogic.getPlayerTeam()];
				if (c != null && c.m_controlPlayer != null && GameLogic.m_matchState != 2)
					target = c.m_controlPlayer;
			}
			tx = target[0];
			ty = target[1];
		}
		pitchProjectObject(tx, ty, 0);
		// Centres the target on the screen.
		tx = pitchProjPos[0] - m_screenWidth / 2;
		ty = pitchProjPos[1] - m_screenHeight / 2;

		// in open play of a Be A Pro match the pro stays in view, clear of the score bar and the buttons
		int[] pro = beAProPlayer();
		if (pro != null && !m_replayInProgress && GameLogic.m_matchState == 2)
		{
			pitchProjectObject(pro[0], pro[1], 0);
			// Moves the camera only as far as needed to keep the pro 2 player widths in from each
			// side and 3 player heights from the top and bottom.
			tx = DDMath.restrictRange(tx, pitchProjPos[0] - m_screenWidth + 2 * m_playerWidth, pitchProjPos[0] - 2 * m_playerWidth);
			ty = DDMath.restrictRange(ty, pitchProjPos[1] - m_screenHeight + 3 * m_playerHeight, pitchProjPos[1] - 3 * m_playerHeight);
		}

		// Clamps to the pitch plus its margin. The vertical limit is floored at 0 for a pitch
		// shorter than the screen.
		int maxX = PitchConstants.PITCH_PIXEL_WIDTH_BOTTOM + 2 * PITCH_MARGIN - m_screenWidth;
		int maxY = PitchConstants.PITCH_PIXEL_HEIGHT + 2 * PITCH_MARGIN - m_screenHeight;
		tx = DDMath.restrictRange(tx, 0, maxX);
		ty = DDMath.restrictRange(ty, 0, DDMath.max(maxY, 0));

		if (m_cameraJumpToPosition)
		{
			m_scrollX = tx;
			m_scrollY = ty;
			m_cameraJumpToPosition = false;
		}
		else
		{
			// Eases a quarter of the remaining distance per tick. Integer division leaves the
			// camera up to 3 pixels short of its target.
			m_scrollX += (tx - m_scrollX) / 4;
			m_scrollY += (ty - m_scrollY) / 4;
		}
	}

	/** The pro of a Be A Pro match (GameLogic.beAProIsPlayerBAPPlayer), null in other matches. */
	private static int[] beAProPlayer()
	{
		if (XMLMenuSystem.m_menuMatchType != 1 || XMLMenuSystem.m_menuSeasonType != 2 || GameAI.m_playerStorage == null)
			return null;
		return GameAI.m_playerStorage[GameLogic.getPlayerTeam()][XMLMenuSystem.m_beAProPlayerIndex];
	}

	// ================================================================================================
	// Fades
	// ================================================================================================

	public static void fadeSet(boolean fadeIn)
	{
		// Asking again for the fade already targeted does nothing, so repeated calls don't restart
		// the timer.
		int target = fadeIn ? 2 : 1;
		if (m_fadeTarget == target)
			return;
		m_fadeTarget = target;
		m_fadeState = fadeIn ? 3 : 0;
		m_fadeTimer = FADE_TICKS;
	}

	public static boolean canMoveAimLine()
	{
		// The aim line moves only once the screen is fully faded in.
		return m_fadeState == 2;
	}

	// ================================================================================================
	// Message box, manager, tutorial tips
	// ================================================================================================

	public static void boxSetState(int state, int duration, int boxType, int textBase, int textIndex, int p6, int p7, boolean coded)
	{
		// State 5 closes at once. Any other request sets the timer, with a minimum of 1 tick.
		if (state == 5)
		{
			m_boxState = 5;
			return;
		}
		m_boxTimer = duration > 0 ? duration : 1;
		// Reached after the timer is set, so a repeated request restarts the shown time of a box
		// still in states 0-2.
		if (m_boxState < 3 && m_boxTextId == textBase + textIndex)
			return;		// a box up with the same text keeps running (boxResetTextId restarts it)
		m_boxState = state;
		m_boxType = boxType;
		m_boxTextId = textBase + textIndex;
		m_boxRefresh = true;
		if (m_boxText != null && m_boxTextId >= 0)
		{
			try
			{
				if (coded)
					m_boxText = XMLMenuSystem.getMenuStringCoded(m_boxText, 0, textBase, textIndex);
				else
					XMLMenuSystem.getMenuString(m_boxText, 0, textBase, textIndex);
			}
			catch (Exception e)
			{
				// no text loaded: the box still runs its course
			}
		}
	}

	public static void boxClose()
	{
		// Only boxes not already closing are affected; states 3 to 5 stay as they are.
		if (m_boxState < 3)
			m_boxState = 3;
	}

	public static void boxKill()
	{
		m_boxState = 5;
	}

	public static void boxResetTextId()
	{
		m_boxTextId = -1;
	}

	public static void managerSet(int mode)
	{
		// Manager boxes open only when no box is up; otherwise the request is dropped.
		if (mode == 8 && m_boxState == 5)
			boxSetState(0, m_managerDurationWrtFramerate, 3, IStringConstants.TEXT_TUTORIAL_TOUCHSCREEN_TEXT, m_managerTutorialIndex, 1, 1, false);
		else if (mode == 9 && m_boxState == 5)
			boxSetState(0, m_managerDurationWrtFramerate, 3, IStringConstants.TEXT_TUTORIAL_COMPLETE, 0, 1, 1, false);
	}

	public static void tutorialShowTipBox(int textBase, int textIndex)
	{
		boxSetState(0, m_managerDurationWrtFramerate, 2, textBase, textIndex, 1, 1, false);
	}

	public static void hudPrematchLineupPrepareCommentary(int team, int row)
	{
		// row & 3 picks one of four consecutive template texts.
		m_lineupTextId = IStringConstants.TEXT_FORMATION_COMMENTARY_TEMPLATE + (row & 3);
	}

	public static void beAProGlowEffectInit(int pointsAdded)
	{
		// The glow lasts one second's worth of ticks, and only when points were added.
		m_beAProGlowTimer = pointsAdded > 0 ? MainFrame.m_inGameFrameRate : 0;
	}

	// ================================================================================================
	// Commentary
	// ================================================================================================

	public static void commentarySet(boolean on, int type)
	{
		if (!on)
		{
			boxClose();
			return;
		}
		// Scales the per-line time, given for 12 fps, to the current rate; at 24 fps it doubles.
		int duration = GameLogicConstants.STARTING_COMMENTARY_TIME_PER_LINE * MainFrame.m_inGameFrameRate / 12;
		int text;
		// Each table pair is a base and a count. Type 0 (745, 14) picks one of 745..758, and type
		// 1 (759, 1) always gives 759.
		if (type == 9)
			text = m_lineupTextId;
		else if (type >= 0 && type * 2 < COMMENTARY_TEXTS.length)
			text = COMMENTARY_TEXTS[type * 2] + DDMath.getPositiveRandom() % COMMENTARY_TEXTS[type * 2 + 1];
		else if (type == 10 || type == 11)
		{
			// the user's side (10) or the other (11) scored: a line true of the minute, or of the score after the goal
			int team = type == 10 ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();
			// Goals come from m_teamStorage[team][6]. The lead is the scorers' goals minus the
			// other side's.
			int goals = GameAI.m_teamStorage[team][6], lead = goals - GameAI.m_teamStorage[team ^ 1][6];
			// Timer values are per period. After period 1 the index is 9; minute 45 or later gives
			// 8. In period 0, minute 0 gives 0 and 40 or later gives 2. In period 1, minute 0
			// gives 4, 35 or later gives 6 and 20..24 gives 5. Anything else is -1 and has no time
			// line.
			int t = GameLogic.m_matchTimer, time = GameLogic.m_matchPeriod > 1 ? 9 : t >= 45 ? 8 : GameLogic.m_matchPeriod == 0
				? (t == 0 ? 0 : t >= 40 ? 2 : -1) : (t == 0 ? 4 : t >= 35 ? 6 : t >= 20 && t < 25 ? 5 : -1);
			if (time >= 0 && (DDMath.getPositiveRandom() & 1) == 0)
				text = IStringConstants.TEXT_COMMENTATOR_GOAL_TIME_BASED + time;
			else
				text = IStringConstants.TEXT_COMMENTATOR_GOAL_SCORE_BASED + (goals == 1 && lead == 1 ? 0
					: COMMENTARY_GOAL_SCORE_LINES[DDMath.restrictRange(lead + 2, 0, 6) * 2 + (DDMath.getPositiveRandom() & 1)]);
		}
		else	// 16 the scorer's third goal, 25 his second, 17 an own goal (the first commit's case 29 is never reached)
			text = type == 16 ? IStringConstants.TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_021 : type == 25 ? IStringConstants.TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_022
				: type == 17 ? IStringConstants.TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_015 : IStringConstants.TEXT_COMMENTATOR_GOAL_EVENT_BASED;
		// Commentary always opens a type 2 box. The same line while one is still up only restarts
		// its timer.
		boxSetState(0, duration, 2, text, 0, 2, 0, false);
	}

	// ================================================================================================
	// Replays
	// ================================================================================================

	public static void replaySetState(boolean start, int mode, int event)
	{
		// Every start or stop resets playback: unpaused, position -1, playing from the ring,
		// length whatever the ring holds.
		m_replayInProgress = start;
		m_replayMode = mode;
		m_replayPlaybackPaused = false;
		m_replayEnded = false;
		// Fire counts as already held, so a press still down from starting the replay can't pause
		// it at once.
		m_replayLastFire = true;
		m_replaySource = null;
		m_replayLength = m_replayCount;
		m_replayPos = -1;
		resetReplayControls();
		if (!start)
		{
			m_replayHeld = false;
			m_replayPostEvent = 0;
			return;
		}
		// Mode 1 with an event other than 5 copies the ring into the next of the 3 highlight
		// slots, unrolled so frame 0 is the oldest. Once 3 are stored, later events aren't kept.
		if (mode == 1 && event != 5 && m_replayCount > 0 && m_replayHighlightNumHighlightsStored < REPLAY_MAX_HIGHLIGHTS)
		{
			// keep the event, oldest frame first, for the highlights after full time
			int n = m_replayHighlightNumHighlightsStored++;
			short[] h = m_replayHighlights[n];
			for (int f = 0; f < m_replayCount; f++)
				System.arraycopy(m_replayBuffer, ringBase(f), h, f * REPLAY_STRIDE, REPLAY_STRIDE);
			m_replayHighlightLength[n] = m_replayCount;
		}
		// Mode 2 plays the stored highlights from the first one.
		if (mode == 2)
		{
			m_replayHighlightCurrent = 0;
			replayStartHighlight();
		}
		m_cameraJumpToPosition = true;
	}

	private static void replayStartHighlight()
	{
		m_replayPos = -1;
		if (m_replayHighlightCurrent < m_replayHighlightNumHighlightsStored)
		{
			m_replaySource = m_replayHighlights[m_replayHighlightCurrent];
			m_replayLength = m_replayHighlightLength[m_replayHighlightCurrent];
		}
		else
			m_replayLength = 0;
		m_cameraJumpToPosition = true;
	}

	/** Offset in the ring of recorded frame f, 0 = the oldest. */
	private static int ringBase(int f)
	{
		// Adding REPLAY_FRAMES keeps the operand of % non-negative. With write 5 and a full ring,
		// f 0 gives (5 - 60 + 0 + 60) % 60 = 5, the next slot to be overwritten and so the oldest.
		return ((m_replayWrite - m_replayCount + f + REPLAY_FRAMES) % REPLAY_FRAMES) * REPLAY_STRIDE;
	}

	private static void replaySelectFrame()
	{
		// Clamped so position -1 and an empty recording both show frame 0.
		int f = DDMath.restrictRange(m_replayPos, 0, DDMath.max(m_replayLength - 1, 0));
		if (m_replaySource != null)
		{
			m_view = m_replaySource;
			m_viewBase = f * REPLAY_STRIDE;
		}
		else
		{
			m_view = m_replayBuffer;
			m_viewBase = ringBase(f);
		}
	}

	/** One tick of playback: play/pause, steps, fast-forward / rewind; the end hands control back to the logic. */
	private static void replayUpdate()
	{
		Controller user = GameLogic.m_controller[GameLogic.getPlayerTeam()];
		// Fire is joystick bit 0x10. It acts on the press edge, so holding it toggles pause only
		// once.
		boolean fire = (user.m_joystick & 0x10) != 0;
		if (fire && !m_replayLastFire)
			m_replayPlaybackPaused = !m_replayPlaybackPaused;
		m_replayLastFire = fire;

		if (m_replayMode == 2)
		{
			if (GameLogic.m_matchState != 16)
			{
				// the match stats are up (skipped to, or after the last highlight): the highlights stop there, faded in
				fadeSet(true);
				return;
			}
			if (m_fadeState == 1)
			{
				// faded out at the end of a highlight or on "next": the next one, or the match stats
				m_replayHighlightCurrent++;
				replayStartHighlight();
				if (m_replayLength == 0)
					user.m_skipToMatchStats = true;
				else
					fadeSet(true);
				return;
			}
			if (m_replayLength == 0)
			{
				user.m_skipToMatchStats = true;
				return;
			}
		}
		else if (m_replayLength == 0)
		{
			replayEnd(user);
			return;
		}

		// A tap steps one frame and is used up. Holding moves 3 forward or 2 back per tick;
		// otherwise play advances 1 unless paused.
		if (m_replayPlaybackControlsLeftTap)
			m_replayPos--;
		if (m_replayPlaybackControlsRightTap)
			m_replayPos++;
		m_replayPlaybackControlsLeftTap = m_replayPlaybackControlsRightTap = false;
		if (m_replayPlaybackControlsRightHold)
			m_replayPos += 3;
		else if (m_replayPlaybackControlsLeftHold)
			m_replayPos -= 2;
		else if (!m_replayPlaybackPaused)
			m_replayPos++;
		// The length is at least 1 here, because empty recordings returned above.
		m_replayPos = DDMath.restrictRange(m_replayPos, 0, m_replayLength - 1);

		// The end counts only while playing forward, so pausing or rewinding on the last frame
		// keeps the replay open. A highlight fades out and moves on when the fade ends; other
		// replays end.
		if (m_replayPos == m_replayLength - 1 && !m_replayPlaybackPaused && !m_replayPlaybackControlsLeftHold)
		{
			if (m_replayMode == 2)
				fadeSet(false);
			else
				replayEnd(user);
		}
	}

	private static void replayEnd(Controller user)
	{
		// Runs once per replay; replaySetState clears the guard.
		if (m_replayEnded)
			return;
		m_replayEnded = true;
		if (m_replayMode == 0 && XMLMenuSystem.replayEnteredFromPauseMenu)
		{
			// back to the pause menu the replay was chosen from
			GameLogic.m_controller[0].m_goIntoPause = GameLogic.m_controller[1].m_goIntoPause = true;
			XMLMenuSystem.replayEnteredFromPauseMenu = false;
		}
		user.m_skipReplay = true;
	}

	/** Records the tick into the ring; after an event tag it records a little more, then holds until play restarts. */
	private static void replayRecord()
	{
		if (GameAI.m_playerStorage == null || m_replayBuffer == null)
			return;
		// A held recording stays held until play leaves state 2 and comes back, so the frames
		// around the event survive the stoppage.
		if (m_replayHeld)
		{
			if (GameLogic.m_matchState != 2)
				m_replayStopSeen = true;
			else if (m_replayStopSeen)
				m_replayHeld = false;
			if (m_replayHeld)
				return;
		}
		// m_replayCount stops at 60 once the ring is full; from then on each write replaces the
		// oldest frame.
		captureFrame(m_replayBuffer, m_replayWrite * REPLAY_STRIDE);
		m_replayWrite = (m_replayWrite + 1) % REPLAY_FRAMES;
		if (m_replayCount < REPLAY_FRAMES)
			m_replayCount++;
		// After a tag, 18 more ticks are recorded and then recording holds. If play has already
		// stopped by then, the first return to state 2 releases the hold.
		if (m_replayPostEvent > 0 && --m_replayPostEvent == 0)
		{
			m_replayHeld = true;
			m_replayStopSeen = GameLogic.m_matchState != 2;
		}
	}

	/** The live match as one frame of the replay format. */
	private static void captureFrame(short[] dst, int base)
	{
		for (int o = 0; o < 22; o++)
		{
			int[] p = GameAI.m_playerStorage[o / 11][o % 11];
			int frame = playerGetSpriteFrame(p);
			// A player is hidden only when p[49] is 2 and p[28] is 0.
			boolean shown = !(p[49] == 2 && p[28] == 0);
			// Flags: bit 0 shown, bits 1-7 the low 7 bits of the player's appearance value p[50].
			putObject(dst, base + o * REPLAY_VALUES, p[0], p[1], p[2], p[22], frame, (shown ? 1 : 0) | (p[50] & 0x7f) << 1);
		}
		int[] b = GameAI.m_ballStorage;
		putObject(dst, base + OBJ_BALL * REPLAY_VALUES, b[0], b[1], b[2], 0, 0, 1);
		// The referee's frame is his step count halved, so his legs change every second step.
		putObject(dst, base + OBJ_REFEREE * REPLAY_VALUES, m_refereeX, m_refereeY, 0, m_refereeDir, m_refereeStep >> 1, 1);
	}

	private static void putObject(short[] dst, int i, int x, int y, int z, int dir, int frame, int flags)
	{
		// Positions are halved to fit a short, so world values up to 65535 survive. Readers double
		// them back and lose the lowest bit: 12311 is stored as 6155 and read back as 12310.
		dst[i] = (short)(x >> 1);
		dst[i + 1] = (short)(y >> 1);
		dst[i + 2] = (short)(z >> 1);
		dst[i + 3] = (short)(dir & 0xff);
		dst[i + 4] = (short)frame;
		dst[i + 5] = (short)flags;
	}

	public static void replayRecordBufferFlush()
	{
		m_replayCount = 0;
		m_replayWrite = 0;
		m_replayPostEvent = 0;
		m_replayHeld = false;
	}

	public static void replaySetEventTag(int tag)
	{
		// Only the first tag counts. While a post-event count runs or recording is held, further
		// tags are ignored.
		if (!m_replayHeld && m_replayPostEvent == 0)
			m_replayPostEvent = REPLAY_POST_EVENT_FRAMES;
	}

	public static void resetReplayControls()
	{
		m_replayPlaybackControlsLeftHold = false;
		m_replayPlaybackControlsRightHold = false;
		m_replayPlaybackControlsLeftTap = false;
		m_replayPlaybackControlsRightTap = false;
	}

	// ================================================================================================
	// Referee, celebrations, shoot-out, effects
	// ================================================================================================

	public static void refereeInit(int a, int cardFlag, byte[] sequence)
	{
		// The card animation lasts frames times speed ticks, with a null sequence counting as one
		// frame and a speed below 1 as 1. The 10-frame yellow/red sequence at speed 3 lasts 30
		// ticks.
		m_refereeTimer = (sequence != null ? sequence.length : 1) * DDMath.max(REFEREE_ANIM_SPEED, 1);
		m_refereeAnimationCompleted = false;
	}

	/** The referee trails the play: towards a point behind the ball, at running pace. */
	private static void refereeUpdate()
	{
		int[] ball = GameAI.m_ballStorage;
		if (ball == null)
			return;
		// The target is 3500 units nearer the x = 0 touchline than the ball and 3000 units from it
		// towards the centre line. It is kept 1000 units from the touchlines and 2000 from the
		// goal lines.
		int tx = DDMath.restrictRange(ball[0] - 3500, 1000, PitchConstants.PITCHWIDTH - 1000);
		int ty = DDMath.restrictRange(ball[1] + (ball[1] < PitchConstants.PITCHLENGTH / 2 ? 3000 : -3000), 2000, PitchConstants.PITCHLENGTH - 2000);
		int dx = tx - m_refereeX;
		int dy = ty - m_refereeY;
		// Within 400 units (x distance plus y distance) he stands still. Otherwise he moves at
		// most 90 units per axis per tick and faces his target.
		if (DDMath.abs(dx) + DDMath.abs(dy) > 400)
		{
			m_refereeDir = DDMath.atan(dx, dy);
			m_refereeX += DDMath.restrictRange(dx, -90, 90);
			m_refereeY += DDMath.restrictRange(dy, -90, 90);
			m_refereeStep++;
		}
	}

	// the trophy lift after a cup final: GameLogic lets the user go on once the trophy has been lifted
	private static int m_trophyLiftTimer;

	public static void postmatchCelebrationLoad(boolean unload)
	{
		// 36 ticks, 3 seconds at 12 fps. Once they run out, update marks the trophy lifted while
		// the match state is 19.
		m_trophyLiftTimer = unload ? 0 : 3 * 12;
	}

	public static void skidMarksAddSkidMark(int[] player)
	{
	}

	public static void multiplayerWaitingUpdate()
	{
	}

	public static void multiplayerWaitingDraw(SDKGraphics g, int x, int y)
	{
	}

	public static void shootoutPlayersLoad(int team, int[] taker, int[] keeper)
	{
		m_shootoutShooterFrame = 0;
	}

	public static void stadiumRendererPitchMapGenerate(boolean playersEyeView)
	{
		m_stadiumPlayersEyeView = playersEyeView;
	}

	/** Grass pattern of the home side's ground: 0 stripes across the pitch, 1 checks, 2 wide stripes. */
	public static void stadiumRendererSetUpMowPattern(int homeTeam)
	{
		// & 0x7fff keeps a negative team id from giving a negative remainder.
		m_mowPattern = (homeTeam & 0x7fff) % 3;
	}

	// ================================================================================================
	// Kits
	// ================================================================================================

	/**
	 * 31-colour player palette: 0-4 kit colours, 5-9 their shades, 10-12 skin 1, 13-15 skin 2,
	 * 16-18 hair, 19-21 boots, 22-24 black / white / grey, 25-29 kit highlights, 30 white.
	 * colours: [0..4] kit RGB, [5] [6] skin RGB, [7] boot colour index 0..3, [8] hair RGB.
	 */
	public static byte[] playerCreateKitPalette(int[] colours)
	{
		byte[] pal = new byte[31 * 3];
		for (int i = 0; i < 5; i++)
		{
			// Scales are in 256ths: 256 is the colour itself, 180 about 70% of it and 320 125%,
			// capped at 255 per channel. 0xC0 at 320 gives 240, and 0xFF gives 255.
			putColour(pal, i, colours[i], 256);
			putColour(pal, 5 + i, colours[i], 180);
			putColour(pal, 25 + i, colours[i], 320);
		}
		putShades(pal, 10, colours[5]);
		putShades(pal, 13, colours[6]);
		putShades(pal, 16, colours[8]);
		// Only the low 2 bits of the boot index are used.
		putShades(pal, 19, BOOT_COLOURS[colours[7] & 3]);
		putColour(pal, 22, 0x000000, 256);
		putColour(pal, 23, 0xFFFFFF, 256);
		putColour(pal, 24, 0x808080, 256);
		putColour(pal, 30, 0xFFFFFF, 256);
		return pal;
	}

	private static void putShades(byte[] pal, int index, int rgb)
	{
		putColour(pal, index, rgb, 300);
		putColour(pal, index + 1, rgb, 256);
		putColour(pal, index + 2, rgb, 180);
	}

	private static void putColour(byte[] pal, int index, int rgb, int scale)
	{
		// Bytes go red, green, blue, with c = 0 taking bits 16-23. Red 0x80 at scale 180 gives 128
		// * 180 >> 8 = 90.
		for (int c = 0; c < 3; c++)
			pal[index * 3 + c] = (byte)DDMath.min(((rgb >> (16 - 8 * c)) & 0xff) * scale >> 8, 255);
	}

	/** /generic.spr with its two palette colours replaced by the custom team's. */
	public static DDImage palettiseCustomBadgeLoadSprite(String file, int rgb1, int rgb2)
	{
		byte[] pal = new byte[6];
		// Both colours go in at full value as palette entries 0 and 1.
		putColour(pal, 0, rgb1, 256);
		putColour(pal, 1, rgb2, 256);
		return DDImage.createSprite(file, pal, 0, 2, 1, false);
	}

	// ================================================================================================
	// Touch buttons
	// ================================================================================================

	private static boolean inRect(int[] r, int x, int y)
	{
		// Half-open: r[0] <= x < r[0] + r[2], so the right and bottom edges lie outside.
		return x >= r[0] && y >= r[1] && x < r[0] + r[2] && y < r[1] + r[3];
	}

	/** Inside the disc drawn in the rectangle (round buttons). */
	private static boolean inDisc(int[] r, int x, int y)
	{
		// Doubled coordinates test the pixel centre (x + 0.5) against the ellipse inscribed in the
		// rectangle without fractions. long keeps the fourth-power products from overflowing. The
		// corner pixel of a 48x48 button gives dx = dy = -47, and 2 * 47^2 * 48^2 > 48^4, so it is
		// outside.
		long dx = 2 * x + 1 - 2 * r[0] - r[2];
		long dy = 2 * y + 1 - 2 * r[1] - r[3];
		long w = r[2];
		long h = r[3];
		return dx * dx * h * h + dy * dy * w * w <= w * w * h * h;
	}

	private static boolean layoutHasButtons()
	{
		int l = TouchscreenController.m_touchLayout;
		// Layouts 4 and 5 show none of the play buttons.
		return l != 5 && l != 4;
	}

	public static boolean touchIsButtonBallSelected(int x, int y)
	{
		// Needs a layout with buttons other than 7, which has the quick-play-moment button in its
		// place, and either an A or a B action.
		return layoutHasButtons() && TouchscreenController.m_touchLayout != 7
			&& (TouchscreenController.getTouchButtonAAction() != -1 || TouchscreenController.getTouchButtonBAction() != -1)
			&& inDisc(TOUCH_BALL_RECT, x, y);
	}

	public static boolean touchIsButtonQPMSelected(int x, int y)
	{
		return TouchscreenController.m_touchLayout == 7 && inDisc(TOUCH_QPM_RECT, x, y);
	}

	public static boolean touchIsButtonCskSelected(int x, int y)
	{
		// The centre button is tested against the RSK action.
		return TouchscreenController.m_touchLayout != 5 && TouchscreenController.getTouchButtonRskAction() != -1 && inRect(TOUCH_CSK_RECT, x, y);
	}

	public static boolean touchIsButtonLskSelected(int x, int y)
	{
		return TouchscreenController.m_touchLayout != 5 && TouchscreenController.getTouchButtonLskAction() != -1 && inRect(TOUCH_LSK_RECT, x, y);
	}

	public static boolean touchIsButtonPlaySelected(int x, int y)
	{
		return TouchscreenController.getTouchButtonPlayAction() != -1 && inRect(TOUCH_PLAY_RECT, x, y);
	}

	public static boolean touchIsButtonFfwdSelected(int x, int y)
	{
		return TouchscreenController.getTouchButtonFfwdAction() != -1 && inRect(TOUCH_FFWD_RECT, x, y);
	}

	public static boolean touchIsButtonRewindSelected(int x, int y)
	{
		return TouchscreenController.getTouchButtonRewindAction() != -1 && inRect(TOUCH_REWIND_RECT, x, y);
	}

	private static boolean aimArrowsShown()
	{
		int l = TouchscreenController.m_touchLayout;
		// Layouts 2 and 3 only, the same test drawAimLine uses.
		return l == 2 || l == 3;
	}

	public static boolean touchIsButtonUpSelected(int x, int y)
	{
		return aimArrowsShown() && inDisc(TOUCH_UP_RECT, x, y);
	}

	public static boolean touchIsButtonDownSelected(int x, int y)
	{
		return aimArrowsShown() && inDisc(TOUCH_DOWN_RECT, x, y);
	}

	public static boolean touchIsButtonLeftSelected(int x, int y)
	{
		return aimArrowsShown() && inDisc(TOUCH_LEFT_RECT, x, y);
	}

	public static boolean touchIsButtonRightSelected(int x, int y)
	{
		return aimArrowsShown() && inDisc(TOUCH_RIGHT_RECT, x, y);
	}

	private static void clearPointers()
	{
		// -10000 puts every pointer far off screen, which means none is shown.
		for (int i = 0; i < m_hudPointerTouchscreenProjPos.length; i++)
			m_hudPointerTouchscreenProjPos[i] = -10000;
	}

	// ================================================================================================
	// Drawing (plain shapes)
	// ================================================================================================

	private static final int	GRASS_LIGHT			= 0x3E9A3E;
	private static final int	GRASS_DARK			= 0x2F8432;
	private static final int	SURROUND			= 0x24572A;
	private static final int[]	SKIN_COLOURS		= { 0xFFD7A1, 0x895E4F, 0xC49A78, 0xA5B3BA };
	private static final int[]	HAIR_COLOURS		= { 0xEEDD66, 0x775441, 0x222222, 0xC17B28 };
	private static final int[]	ZONE_COLOURS		= { 0xD03030, 0x30C030, 0xF09020, 0xF0E040 };

	private static int			m_sx;
	private static int			m_sy;
	private static final int[]	m_drawOrder			= new int[REPLAY_OBJECTS];
	private static final int[]	m_drawDepth			= new int[REPLAY_OBJECTS];
	private static final short[]	m_boxLines		= new short[48];
	private static final SDKString	m_hudText		= new SDKString(32, 0);
	private static int			m_hudRound			= -1;		// free-kick challenge round shown in m_hudRoundText
	private static SDKString	m_hudRoundText;

	/** Projects a world point straight to screen coordinates (m_sx, m_sy). */
	private static void project(int x, int y, int z)
	{
		pitchProjectObject(x, y, z);
		m_sx = pitchProjPos[0] - m_scrollX;
		m_sy = pitchProjPos[1] - m_scrollY;
	}

	/**
	 * The match (or the frame of the replay being played), the HUD and, in play, the touch buttons. Also draws
	 * the frozen pitch behind the in-game menus (MainFrame then draws the menu on top).
	 */
	public static void draw(SDKGraphics g)
	{
		g.setClip(0, 0, m_screenWidth, m_screenHeight);
		boolean night = m_weatherEnabled == 2;
		g.setColor(night ? 0x14301A : SURROUND);
		g.fillRect(0, 0, m_screenWidth, m_screenHeight);
		// Until the match data exists only the background is drawn.
		if (GameAI.m_playerStorage == null || GameAI.m_ballStorage == null)
			return;

		if (m_replayInProgress && m_replayLength > 0)
			replaySelectFrame();
		else
		{
			// Live play is captured into the replay frame format, so one drawing path serves both
			// live play and replays.
			m_view = m_liveView;
			m_viewBase = 0;
			captureFrame(m_view, 0);
		}

		// The pitch includes the back of the nets, then objects are drawn far to near, then the
		// goal frames in front of them.
		drawPitch(g, night);
		drawObjects(g);
		drawGoal(g, 0, true);
		drawGoal(g, PitchConstants.PITCHLENGTH, true);
		if (night)
		{
			// floodlit night: a stipple of shade over the stands' edges
			g.setColor(0x000000);
			for (int y = 0; y < m_screenHeight; y += 4)
			{
				g.drawLine(0, y, 3, y);
				g.drawLine(m_screenWidth - 4, y, m_screenWidth, y);
			}
		}

		boolean live = !m_replayInProgress;
		if (live)
			drawAimLine(g);
		drawHud(g);
		if (MainFrame.m_masterState == MainFrame.MASTERSTATE_INGAME)
		{
			try
			{
				XMLMenuSystem.draw(g);		// the in-game menu system's overlay (score boards, soft keys in replays)
			}
			catch (Exception e)
			{
				// no in-game menus loaded
			}
			// The clip is set again after the menu overlay.
			g.setClip(0, 0, m_screenWidth, m_screenHeight);
			if (GameLogic.m_controller != null && GameLogic.m_controller[GameLogic.getPlayerTeam()] instanceof TouchscreenController)
				drawTouchButtons(g);
		}

		if (m_fadeState != 2)
		{
			g.setColor(0x000000);
			// The fade is drawn as scanlines. While fading every second row is dark, alternating
			// with the frame's parity; once faded out, every row is dark.
			int step = m_fadeState == 1 ? 1 : 2;
			for (int y = m_currentFrame & 1; y < m_screenHeight; y += step)
				g.fillRect(0, y, m_screenWidth, 1);
		}
	}

	// ------------------------------------------------------------------------------------------------
	// Pitch
	// ------------------------------------------------------------------------------------------------

	private static void fillWorldQuad(SDKGraphics g, int x0, int y0, int x1, int y1)
	{
		project(x0, y0, 0);
		int ax = m_sx, ay = m_sy;
		project(x0, y1, 0);
		int bx = m_sx, by = m_sy;
		project(x1, y1, 0);
		int cx = m_sx, cy = m_sy;
		project(x1, y0, 0);
		// Skips quads wholly off screen. x is tested over all four corners; y only over corners a
		// and c, because rows depend on world x alone and a, c carry x0 and x1.
		if (DDMath.max(DDMath.max(ax, bx), DDMath.max(cx, m_sx)) < 0 || DDMath.min(DDMath.min(ax, bx), DDMath.min(cx, m_sx)) > m_screenWidth
			|| DDMath.max(ay, cy) < 0 || DDMath.min(ay, cy) > m_screenHeight)
			return;
		// Two triangles, a-b-c and a-c-d, fill the quad.
		g.fillTriangle(ax, ay, bx, by, cx, cy);
		g.fillTriangle(ax, ay, cx, cy, m_sx, m_sy);
	}

	private static void drawPitch(SDKGraphics g, boolean night)
	{
		int w = PitchConstants.PITCHWIDTH;
		int l = PitchConstants.PITCHLENGTH;
		int light = night ? 0x2C7A30 : GRASS_LIGHT;
		int dark = night ? 0x226626 : GRASS_DARK;

		// grass beyond the lines, then the mown pattern
		g.setColor(dark);
		// Grass reaches 1200 units past the touchlines and 1600 past the goal lines.
		fillWorldQuad(g, -1200, -1600, w + 1200, l + 1600);
		// Pattern 2 has 8 wide stripes. Patterns 0 and 1 have 14, and pattern 1 also splits each
		// into 6 across for checks.
		int stripes = m_mowPattern == 2 ? 8 : 14;
		int rows = m_mowPattern == 1 ? 6 : 1;
		for (int i = 0; i < stripes; i++)
		{
			for (int j = 0; j < rows; j++)
			{
				g.setColor(((i + j) & 1) == 0 ? light : dark);
				fillWorldQuad(g, j * w / rows, i * l / stripes, (j + 1) * w / rows, (i + 1) * l / stripes);
			}
		}

		g.setColor(0xF4F4F4);
		drawWorldLine(g, 0, 0, 0, l);
		drawWorldLine(g, w, 0, w, l);
		drawWorldLine(g, 0, 0, w, 0);
		drawWorldLine(g, 0, l, w, l);
		drawWorldLine(g, 0, l / 2, w, l / 2);
		int cx = w / 2;
		drawWorldCircle(g, cx, l / 2, PitchConstants.CENTRECIRCLERADIUS, 0, 256);
		drawSpot(g, cx, l / 2);
		for (int end = 0; end < 2; end++)
		{
			int line = end == 0 ? 0 : l;
			int in = end == 0 ? 1 : -1;
			drawWorldRect(g, cx - PitchConstants.BOX18YARDWIDTH / 2, line, cx + PitchConstants.BOX18YARDWIDTH / 2, line + in * PitchConstants.BOX18YARDHEIGHT);
			drawWorldRect(g, cx - PitchConstants.FIVE_YARD_BOX_HALFWIDTH, line, cx + PitchConstants.FIVE_YARD_BOX_HALFWIDTH, line + in * PitchConstants.FIVE_YARD_BOX_HEIGHT);
			int spot = line + in * PitchConstants.PENALTY_SPOT_Y_DIST;
			drawSpot(g, cx, spot);
			// the arc of the D outside the box
			drawWorldCircle(g, cx, spot, PitchConstants.CENTRECIRCLERADIUS, end == 0 ? 216 : 88, 80);
		}
		// The back of the nets goes in with the pitch so players stand in front of it; draw adds
		// the frames after the objects.
		drawGoal(g, 0, false);
		drawGoal(g, l, false);
	}

	private static void drawWorldRect(SDKGraphics g, int x0, int y0, int x1, int y1)
	{
		drawWorldLine(g, x0, y0, x1, y0);
		drawWorldLine(g, x0, y1, x1, y1);
		drawWorldLine(g, x0, y0, x0, y1);
		drawWorldLine(g, x1, y0, x1, y1);
	}

	/** Arc of radius r round (x, y) from angle a0 over span (256 = full circle); parts inside the 18-yard boxes are left out. */
	private static void drawWorldCircle(SDKGraphics g, int x, int y, int r, int a0, int span)
	{
		// sin(64) is the quarter-turn value on the 256-step circle, so r * sin / sin90 gives world
		// units.
		int sin90 = DDMath.sin(64);
		int px = 0, py = 0;
		// Steps of 16, a sixteenth of a turn: a span of 80 gives 6 points and 5 segments.
		for (int a = 0; a <= span; a += 16)
		{
			int wx = x + r * DDMath.sin(a0 + a) / sin90;
			int wy = y + r * DDMath.cos(a0 + a) / sin90;
			// On partial arcs, segments ending within the 18-yard depth of either goal line are
			// skipped, which leaves only the D outside the box.
			boolean inBox = span < 256 && (wy < PitchConstants.BOX18YARDHEIGHT || wy > PitchConstants.PITCHLENGTH - PitchConstants.BOX18YARDHEIGHT);
			if (a > 0 && !inBox)
				drawWorldLine(g, px, py, wx, wy);
			px = wx;
			py = wy;
		}
	}

	private static void drawSpot(SDKGraphics g, int x, int y)
	{
		project(x, y, 0);
		g.fillRect(m_sx - 1, m_sy, 2, 1);
	}

	/** Goal at goal line y: the net (back part, before the players) or the frame (front part, after). */
	private static void drawGoal(SDKGraphics g, int y, boolean front)
	{
		int half = PitchConstants.GOALWIDTH / 2;
		int x0 = PitchConstants.PITCHWIDTH / 2 - half;
		int x1 = PitchConstants.PITCHWIDTH / 2 + half;
		// The back of the net lies GOALDEPTH beyond the goal line, outwards at either end.
		int back = y == 0 ? -PitchConstants.GOALDEPTH : y + PitchConstants.GOALDEPTH;
		int h = PitchConstants.GOALHEIGHT;
		if (!front)
		{
			g.setColor(0xB8C4C8);
			for (int i = 0; i <= 4; i++)
			{
				int x = x0 + (x1 - x0) * i / 4;
				drawWorldLine3(g, x, back, 0, x, back, h);
				drawWorldLine3(g, x, back, h, x, y, h);
			}
			drawWorldLine3(g, x0, back, h, x1, back, h);
			drawWorldLine3(g, x0, back, 0, x0, y, 0);
			drawWorldLine3(g, x1, back, 0, x1, y, 0);
			return;
		}
		g.setColor(0xFFFFFF);
		drawWorldLine3(g, x0, y, 0, x0, y, h);
		drawWorldLine3(g, x1, y, 0, x1, y, h);
		drawWorldLine3(g, x0, y, h, x1, y, h);
	}

	private static void drawWorldLine(SDKGraphics g, int x0, int y0, int x1, int y1)
	{
		drawWorldLine3(g, x0, y0, 0, x1, y1, 0);
	}

	private static void drawWorldLine3(SDKGraphics g, int x0, int y0, int z0, int x1, int y1, int z1)
	{
		project(x0, y0, z0);
		int sx = m_sx;
		int sy = m_sy;
		project(x1, y1, z1);
		g.drawLine(sx, sy, m_sx, m_sy);
	}

	// ------------------------------------------------------------------------------------------------
	// Players, referee, ball
	// ------------------------------------------------------------------------------------------------

	private static int viewValue(int object, int value)
	{
		// Values: 0 x/2, 1 y/2, 2 z/2, 3 direction, 4 sprite frame, 5 flags.
		return m_view[m_viewBase + object * REPLAY_VALUES + value];
	}

	/** Players, referee and ball of the current frame, far ones first. */
	private static void drawObjects(SDKGraphics g)
	{
		// Insertion sort of the shown objects by recorded x, ascending. x runs down the screen, so
		// smaller x is farther. Ties keep object order.
		int n = 0;
		for (int o = 0; o < REPLAY_OBJECTS; o++)
		{
			if ((viewValue(o, 5) & 1) == 0)
				continue;
			int depth = viewValue(o, 0);
			int i = n++;
			while (i > 0 && m_drawDepth[i - 1] > depth)
			{
				m_drawDepth[i] = m_drawDepth[i - 1];
				m_drawOrder[i] = m_drawOrder[i - 1];
				i--;
			}
			m_drawDepth[i] = depth;
			m_drawOrder[i] = o;
		}

		// the user's controlled player, pass target and long-pass target
		int[] control = null;
		int[] target = null;
		int[] longTarget = null;
		Controller user = GameLogic.m_controller != null ? GameLogic.m_controller[GameLogic.getPlayerTeam()] : null;
		if (!m_replayInProgress && user instanceof HumanController)
		{
			control = user.m_controlPlayer;
			target = user.m_throughBallTargetShort;
			longTarget = GameAI.getPassTargetAlternate(control);
			// At a set piece, the set-piece target of the side in possession replaces the
			// through-ball target.
			if (GameLogic.m_setPieceTargetPlayer >= 0 && GameLogic.m_setPieceTargetPlayer < 11 && GameLogic.m_matchState != 2)
				target = GameAI.m_playerStorage[GameLogic.m_possession & 1][GameLogic.m_setPieceTargetPlayer];
		}
		// Pointers are cleared every frame and set again only for targets drawn in this frame.
		clearPointers();
		int[] pro = beAProPlayer();

		for (int k = 0; k < n; k++)
		{
			int o = m_drawOrder[k];
			int x = viewValue(o, 0) << 1;
			int y = viewValue(o, 1) << 1;
			int z = viewValue(o, 2) << 1;
			if (o == OBJ_BALL)
			{
				drawBall(g, x, y, z);
				continue;
			}
			project(x, y, 0);
			// Culled by foot position, with a margin of one player size plus 8 pixels vertically.
			if (m_sx < -m_playerWidth || m_sx > m_screenWidth + m_playerWidth || m_sy < -8 || m_sy > m_screenHeight + m_playerHeight + 8)
				continue;
			int fx = m_sx;
			int fy = m_sy;
			int dir = viewValue(o, 3);
			int frame = viewValue(o, 4);
			// Players only; the storage lookup doesn't apply to the referee.
			if (o < OBJ_BALL && GameAI.m_playerStorage[o / 11][o % 11] == pro)
			{
				// the pro of a Be A Pro match: a bright disc under his feet
				g.setColor(0x40E0FF);
				g.fillArc(fx - 8, fy - 3, 16, 7, 0, 360);
			}
			else
			{
				g.setColor(0x1D5A22);
				g.fillArc(fx - 5, fy - 2, 10, 4, 0, 360);
			}
			project(x, y, z);
			if (o == OBJ_REFEREE)
			{
				drawFigure(g, m_sx, m_sy, 0x111111, 0xF0E040, 0x111111, SKIN_COLOURS[0], HAIR_COLOURS[2], 0x111111, dir, frame);
				continue;
			}
			int team = o / 11;
			int[] p = GameAI.m_playerStorage[team][o % 11];
			// The stored appearance value: bits 1-2 skin, 3-4 hair, 5-6 boots.
			int look = viewValue(o, 5) >> 1;
			// Index 0 of each team is the goalkeeper, who wears kit colour 4 with dark trim.
			boolean keeper = o % 11 == 0;
			int[] kit = m_kitColours[team];
			drawFigure(g, m_sx, m_sy, keeper ? kit[4] : kit[0], keeper ? 0x222222 : kit[1], kit[2],
				SKIN_COLOURS[look >> 1 & 3], HAIR_COLOURS[look >> 3 & 3], BOOT_COLOURS[look >> 5 & 3], dir, frame);
			if (p == control)
			{
				// the controlled player: a marker over the head
				g.setColor(0xFFE000);
				g.fillTriangle(m_sx - 4, m_sy - 27, m_sx + 4, m_sy - 27, m_sx, m_sy - 22);
			}
			else if (p == target && target != null)
			{
				g.setColor(0xFFE000);
				g.drawArc(fx - 7, fy - 3, 14, 6, 0, 360);
				if (control != null)
				{
					// pass pointer 1: a touch near it passes to him
					pitchProjectObject(control[0], control[1], 0);
					int dx = fx - (pitchProjPos[0] - m_scrollX);
					int dy = fy - (pitchProjPos[1] - m_scrollY);
					// Pointer 1 is set only when the target is farther than PASS_TARGET_RADIUS on
					// screen from the controlled player.
					if (dx * dx + dy * dy > TouchScreenConstants.PASS_TARGET_RADIUS * TouchScreenConstants.PASS_TARGET_RADIUS)
					{
						m_hudPointerTouchscreenProjPos[2] = fx;
						m_hudPointerTouchscreenProjPos[3] = fy - m_playerHeight / 2;
					}
				}
			}
		}
		if (longTarget != null && control != null && TouchscreenController.newPlayerDirectionalControlIsAvailable())
			drawLongPassPointer(g, longTarget, control);
	}

	/**
	 * Pass pointer 2, the far marker: over the long-pass target's head or, while he is off screen, at the edge on the way
	 * to him; when it is far enough from the controlled player, a touch near it plays the long pass to him.
	 */
	private static void drawLongPassPointer(SDKGraphics g, int[] target, int[] control)
	{
		project(target[0], target[1], 0);
		// Kept 8 px inside the sides and between rows 34 and 226.
		int x = DDMath.restrictRange(m_sx, 8, m_screenWidth - 8);
		int y = DDMath.restrictRange(m_sy - 30, 34, 226);		// clear of the score bar and the touch buttons
		g.setColor(0x40D0FF);
		g.fillTriangle(x - 7, y - 8, x + 7, y - 8, x, y + 4);
		g.setColor(0xFFFFFF);
		g.drawLine(x - 7, y - 8, x + 7, y - 8);
		project(control[0], control[1], 0);
		int dx = x - m_sx;
		int dy = y - m_sy;
		if (dx * dx + dy * dy > TouchScreenConstants.PASS_TARGET_RADIUS * TouchScreenConstants.PASS_TARGET_RADIUS)
		{
			m_hudPointerTouchscreenProjPos[4] = x;
			m_hudPointerTouchscreenProjPos[5] = y;
		}
	}

	/** A small figure standing at (x, y), facing direction dir (0 = screen right, 64 = down), legs by sprite frame. */
	private static void drawFigure(SDKGraphics g, int x, int y, int shirt, int trim, int shorts, int skin, int hair, int boots, int dir, int frame)
	{
		// The same 8-sector rounding as the sprite lookup.
		int sprite = ((dir + 16) & 0xff) >> 5;
		// Odd frames take a stride, and bit 1 picks which leg leads. Even frames stand with the
		// legs together.
		int stride = (frame & 2) == 0 ? 1 : -1;
		if ((frame & 1) == 0)
			stride = 0;
		boolean side = (sprite & 2) == 0;		// facing right (0, 1, 7) or left (3, 4, 5) rather than up / down
		int lx = side ? stride : 0;
		// legs and boots
		g.setColor(skin);
		g.fillRect(x - 3 + lx, y - 7, 2, 5 - (side ? 0 : stride));
		g.fillRect(x + 1 - lx, y - 7, 2, 5 + (side ? 0 : stride));
		g.setColor(boots);
		g.fillRect(x - 3 + lx, y - 2 - (side ? 0 : stride), 2, 2);
		g.fillRect(x + 1 - lx, y - 2 + (side ? 0 : stride), 2, 2);
		// shorts, shirt with trim
		g.setColor(shorts);
		g.fillRect(x - 3, y - 10, 6, 3);
		g.setColor(shirt);
		g.fillRect(x - 4, y - 16, 8, 6);
		g.setColor(trim);
		g.fillRect(x - 4, y - 16, 1, 5);
		g.fillRect(x + 3, y - 16, 1, 5);
		// head: the face shows towards the facing side, the back of the head shows hair
		g.setColor(skin);
		g.fillArc(x - 3, y - 21, 6, 6, 0, 360);
		g.setColor(hair);
		if (sprite >= 5)
			g.fillArc(x - 3, y - 21, 6, 6, 0, 360);				// facing away
		else if (sprite <= 1)
			g.fillArc(x - 3, y - 21, 6, 6, 90, 180);			// facing right: hair at the left
		else if (sprite >= 3)
			g.fillArc(x - 3, y - 21, 6, 6, 270, 180);			// facing left
		else
			g.fillArc(x - 3, y - 21, 6, 4, 0, 180);				// facing the camera
	}

	private static void drawBall(SDKGraphics g, int x, int y, int z)
	{
		// The shadow sits at ground level; the ball itself is raised by z.
		project(x, y, 0);
		g.setColor(0x1D5A22);
		g.fillArc(m_sx - 3, m_sy - 1, 6, 3, 0, 360);
		project(x, y, z);
		g.setColor(0xFFFFFF);
		g.fillArc(m_sx - 2, m_sy - 4, 5, 5, 0, 360);
		g.setColor(0x303030);
		g.fillRect(m_sx, m_sy - 2, 1, 1);
	}

	/** Set-piece aim: a dotted line from the ball to the aim target. */
	private static void drawAimLine(SDKGraphics g)
	{
		int l = TouchscreenController.m_touchLayout;
		int[] t = GameLogic.m_possession != GameLogic.getPlayerTeam() ? GameLogic.m_setPieceGKTargetObject : GameLogic.m_setPieceTargetObject;
		// Drawn only in the aim layouts, outside open play, with a target and the ball at rest
		// (speed 1 or less). The keeper's target is used when the user's side doesn't have the
		// ball.
		if ((l != 2 && l != 3) || t == null || GameLogic.m_matchState == 2 || GameAI.ballGetSpeed() > 1)
			return;
		int[] b = GameAI.m_ballStorage;
		project(b[0], b[1], 0);
		int sx = m_sx;
		int sy = m_sy;
		project(t[0], t[1], t[2]);
		g.setColor(0xFFE000);
		// Eight dashes, every other sixteenth of the line, then a cross on the target.
		for (int i = 0; i < 16; i += 2)
			g.drawLine(sx + (m_sx - sx) * i / 16, sy + (m_sy - sy) * i / 16, sx + (m_sx - sx) * (i + 1) / 16, sy + (m_sy - sy) * (i + 1) / 16);
		g.drawLine(m_sx - 3, m_sy - 3, m_sx + 3, m_sy + 3);
		g.drawLine(m_sx - 3, m_sy + 3, m_sx + 3, m_sy - 3);
	}

	// ------------------------------------------------------------------------------------------------
	// HUD
	// ------------------------------------------------------------------------------------------------

	private static void drawText(SDKGraphics g, SDKString text, int x, int y, int palette, int anchor)
	{
		try
		{
			XMLMenuSystem.drawMenuTextExternal(g, x, y, 1, text, 0, text.length(), palette, 255, anchor);
		}
		catch (Exception e)
		{
			// fonts not loaded
		}
	}

	private static void drawHud(SDKGraphics g)
	{
		// score bar: kit swatch, short name, score, name, swatch; the clock under it
		if (GameAI.m_teamStorage != null)
		{
			g.setColor(0x101010);
			g.fillRect(0, 0, m_screenWidth, 14);
			g.fillRect(m_screenWidth / 2 - 18, 14, 36, 11);
			for (int team = 0; team < 2; team++)
			{
				// The swatch is at the left for team 0 and at the right for team 1, with the name
				// beside it.
				int x = team == 0 ? 3 : m_screenWidth - 11;
				g.setColor(m_kitColours[team][0]);
				g.fillRect(x, 3, 8, 8);
				g.setColor(m_kitColours[team][2]);
				g.fillRect(x, 9, 8, 2);
				if (XMLMenuSystem.m_teamNames[team] != null)
					drawText(g, XMLMenuSystem.m_teamNames[team], team == 0 ? 14 : m_screenWidth - 14, 2, 1, team == 0 ? 20 : 24);
			}
			m_hudText.setLength(0);
			if (GameLogic.m_gameMode == 5)
				m_hudText.append(GameLogic.m_freeKickChallengePoints);
			else
				m_hudText.append(GameAI.m_teamStorage[0][6]).append(" - ").append(GameAI.m_teamStorage[1][6]);
			drawText(g, m_hudText, m_screenWidth / 2, 2, 4, 17);
			drawText(g, m_hudSdkStringMatchTime, m_screenWidth / 2, 15, 1, 17);
		}

		if (GameLogic.m_gameMode == 5)
		{
			// the free-kick challenge's round, in the game's own "Round N" text, under the score bar
			if (m_hudRound != GameLogic.m_freeKickChallengeCurrentRound)
			{
				// Rebuilt only when the round changes, and shown as round + 1.
				m_hudRound = GameLogic.m_freeKickChallengeCurrentRound;
				m_hudRoundText = SDKUtils.getString(IStringConstants.TEXT_FKCHALLENGE_INTRO, new SDKString()).replaceFirst(String.valueOf(m_hudRound + 1));
			}
			g.setColor(0x101010);
			g.fillRect(0, 14, 44, 11);
			drawText(g, m_hudRoundText, 3, 15, 1, 20);
		}

		if (m_replayInProgress)
		{
			// replay: a blinking red light and the position in the recording
			if ((m_currentFrame & 4) == 0 || m_replayPlaybackPaused)
			{
				g.setColor(0xE02020);
				g.fillArc(4, 18, 8, 8, 0, 360);
			}
			g.setColor(0x101010);
			g.fillRect(16, 20, 40, 4);
			g.setColor(0xFFFFFF);
			// Progress bar of 40 px times (pos + 1) / length, with the max avoiding division by
			// zero. Position 29 of 60 fills 20 px.
			g.fillRect(16, 20, 40 * (m_replayPos + 1) / DDMath.max(m_replayLength, 1), 4);
		}

		drawMicroGame(g);

		if (m_beAProGlowTimer > 0)
		{
			g.setColor(0xFFE000);
			g.drawRect(1, 1, m_screenWidth - 3, 12);
		}

		if (m_boxState != 5)
			drawBox(g);
	}

	/** The shot-power / tackle / pass bar of the user's micro-game: coloured zones and the moving marker. */
	private static void drawMicroGame(SDKGraphics g)
	{
		if (GameLogic.m_controller == null || m_replayInProgress)
			return;
		MicroGame mg = GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame;
		if (mg == null || !mg.inProgress() || mg.m_type < 0)
			return;
		int x = (m_screenWidth - MicroGame.TOTAL_MARKER_RANGE) / 2;
		int y = 40;
		g.setColor(0x101010);
		g.fillRect(x - 2, y - 2, MicroGame.TOTAL_MARKER_RANGE + 4, 12);
		g.setColor(0x2050C0);
		g.fillRect(x, y, MicroGame.TOTAL_MARKER_RANGE, 8);
		for (int z = 0; z < mg.m_numZones; z++)
		{
			// Zones are triples of start, end and colour (low 2 bits), each drawn at least 1 px
			// wide.
			int start = mg.m_zonePositions[z * 3];
			int end = mg.m_zonePositions[z * 3 + 1];
			g.setColor(ZONE_COLOURS[mg.m_zonePositions[z * 3 + 2] & 3]);
			g.fillRect(x + start, y, DDMath.max(end - start, 1), 8);
		}
		int m = x + DDMath.restrictRange(mg.m_markerPosition, 0, MicroGame.TOTAL_MARKER_RANGE);
		g.setColor(0xFFFFFF);
		g.fillTriangle(m - 3, y + 13, m + 3, y + 13, m, y + 8);
		g.fillRect(m, y - 1, 1, 10);
	}

	/** The message box (state 1 and 4 draw it half open), with the manager beside manager tips (type 3). */
	private static void drawBox(SDKGraphics g)
	{
		boolean manager = m_boxType == 3;
		int x = manager ? 40 : 8;
		int w = m_screenWidth - x - 8;
		int lines = 1;
		int lineSize = 10;
		try
		{
			XMLMenuSystem.drawMenuTextExternal(g, 0, 0, 1, m_boxText, 0, 0, 1, 255, 20);		// selects the font
			// Wraps to the box width less 8. m_boxLines[0] receives the line count, which is
			// capped at 6 below.
			SDKUtils.wrapSubString(m_boxText, 0, m_boxText.length(), m_boxLines, w - 8, (short)92);
			lines = DDMath.min(m_boxLines[0], 6);
			lineSize = SDKUtils.getLineSize();
		}
		catch (Exception e)
		{
			// Without fonts the box is an empty frame 10 px high.
			lines = 0;
		}
		int h = lines * lineSize + 10;
		// Half height while requested, opening or closing. Text shows only in state 2.
		if (m_boxState == 1 || m_boxState == 4 || m_boxState == 0)
			h /= 2;
		int y = manager ? (aimArrowsShown() ? TOUCH_UP_RECT[1] : TOUCH_BALL_RECT[1]) - 2 - h : 56;		// the manager's box stands above the ball button, or the aim arrows while they are up
		g.setColor(0x0A2A14);
		g.fillRect(x, y, w, h);
		g.setColor(0xFFFFFF);
		g.drawRect(x, y, w - 1, h - 1);
		if (manager)
		{
			// the manager: suit, shirt and head, beside his box
			g.setColor(0x263238);
			g.fillRect(10, y + h - 26, 18, 26);
			g.setColor(0xFFFFFF);
			g.fillTriangle(16, y + h - 26, 22, y + h - 26, 19, y + h - 18);
			g.setColor(SKIN_COLOURS[0]);
			g.fillArc(12, y + h - 40, 14, 14, 0, 360);
			g.setColor(HAIR_COLOURS[1]);
			g.fillArc(12, y + h - 40, 14, 7, 0, 180);
		}
		if (m_boxState == 2 && lines > 0)
		{
			try
			{
				SDKUtils.drawWrappedString(m_boxText, m_boxLines, 1, lines, x + w / 2, y + 5, 1);
			}
			catch (Exception e)
			{
				// fonts not loaded
			}
		}
	}

	// ------------------------------------------------------------------------------------------------
	// Touch buttons, drawn on the rectangles the touchIsButton*Selected tests use
	// ------------------------------------------------------------------------------------------------

	private static int buttonColour(int state)
	{
		// State 1 amber, state 2 grey, anything else blue.
		return state == 1 ? 0xF0B000 : state == 2 ? 0x505860 : 0x1E5AA8;
	}

	private static void drawButton(SDKGraphics g, int[] r, int state, boolean round)
	{
		g.setColor(buttonColour(state));
		if (round)
			g.fillArc(r[0], r[1], r[2], r[3], 0, 360);
		else
			g.fillRect(r[0], r[1], r[2], r[3]);
		g.setColor(0xFFFFFF);
		if (round)
			g.drawArc(r[0], r[1], r[2] - 1, r[3] - 1, 0, 360);
		else
			g.drawRect(r[0], r[1], r[2] - 1, r[3] - 1);
		g.setColor(0xFFFFFF);
	}

	private static void drawArrowIcon(SDKGraphics g, int cx, int cy, int dx, int dy, int size)
	{
		// a triangle pointing along (dx, dy)
		g.fillTriangle(cx + dx * size, cy + dy * size, cx - dx * size / 2 - dy * size, cy - dy * size / 2 - dx * size,
			cx - dx * size / 2 + dy * size, cy - dy * size / 2 + dx * size);
	}

	static void drawTouchButtons(SDKGraphics g)
	{
		int l = TouchscreenController.m_touchLayout;
		int[] r;

		// ball button: pass (A 3), shoot (B 5), tackle / switch (B 6)
		r = TOUCH_BALL_RECT;
		// Each button is drawn only when its hit test passes at its centre, so drawing and
		// touching share the same conditions.
		if (touchIsButtonBallSelected(r[0] + r[2] / 2, r[1] + r[3] / 2))
		{
			// A's pass (action 3) takes precedence over B's action.
			int action = TouchscreenController.getTouchButtonAAction() == 3 ? 3 : TouchscreenController.getTouchButtonBAction();
			int state = action == 3 ? TouchscreenController.getTouchButtonAState() : TouchscreenController.getTouchButtonBState();
			drawButton(g, r, state, true);
			int cx = r[0] + r[2] / 2;
			int cy = r[1] + r[3] / 2;
			if (action == 3)
			{
				drawArrowIcon(g, cx - 5, cy, 1, 0, 6);
				drawArrowIcon(g, cx + 5, cy, 1, 0, 6);
			}
			else if (action == 5)
			{
				g.fillArc(cx - 11, cy + 1, 9, 9, 0, 360);
				drawArrowIcon(g, cx + 5, cy - 3, 0, -1, 7);
			}
			else
			{
				g.fillRect(cx - 10, cy + 4, 20, 3);
				g.fillRect(cx + 4, cy - 6, 4, 10);
			}
		}

		r = TOUCH_QPM_RECT;
		if (touchIsButtonQPMSelected(r[0] + r[2] / 2, r[1] + r[3] / 2))
		{
			drawButton(g, r, TouchscreenController.getTouchButtonAState(), true);
			if (m_quickPlayMomentIconDisplayIcon)
			{
				g.fillRect(r[0] + r[2] / 2 - 2, r[1] + 10, 4, 18);
				g.fillRect(r[0] + r[2] / 2 - 2, r[1] + 32, 4, 4);
			}
		}

		// pause (LSK): two bars; options (CSK, action 7): three dots; skip (action 8): play-to-end
		r = TOUCH_LSK_RECT;
		if (touchIsButtonLskSelected(r[0] + r[2] / 2, r[1] + r[3] / 2))
		{
			drawButton(g, r, TouchscreenController.getTouchButtonLskState(), false);
			g.fillRect(r[0] + r[2] / 2 - 5, r[1] + 6, 3, 12);
			g.fillRect(r[0] + r[2] / 2 + 2, r[1] + 6, 3, 12);
		}
		r = TOUCH_CSK_RECT;
		if (touchIsButtonCskSelected(r[0] + r[2] / 2, r[1] + r[3] / 2))
		{
			drawButton(g, r, TouchscreenController.getTouchButtonRskState(), false);
			int cx = r[0] + r[2] / 2;
			int cy = r[1] + r[3] / 2;
			if (TouchscreenController.getTouchButtonRskAction() == 7)
			{
				for (int i = -1; i <= 1; i++)
					g.fillRect(cx + i * 7 - 1, cy - 1, 3, 3);
			}
			else
			{
				drawArrowIcon(g, cx - 2, cy, 1, 0, 6);
				g.fillRect(cx + 6, cy - 6, 3, 12);
			}
		}

		// replay controls
		r = TOUCH_REWIND_RECT;
		if (touchIsButtonRewindSelected(r[0] + r[2] / 2, r[1] + r[3] / 2))
		{
			drawButton(g, r, TouchscreenController.getTouchButtonRewindState(), false);
			drawArrowIcon(g, r[0] + 12, r[1] + 18, -1, 0, 6);
			drawArrowIcon(g, r[0] + 23, r[1] + 18, -1, 0, 6);
		}
		r = TOUCH_PLAY_RECT;
		if (touchIsButtonPlaySelected(r[0] + r[2] / 2, r[1] + r[3] / 2))
		{
			// Play shows as pressed only while the touch state is 7.
			drawButton(g, r, TouchscreenController.getTouchButtonPlayState() == 1 && TouchscreenController.m_touchState == 7 ? 1 : 0, false);
			if (m_replayPlaybackPaused)
				drawArrowIcon(g, r[0] + 18, r[1] + 18, 1, 0, 8);
			else
			{
				g.fillRect(r[0] + 11, r[1] + 10, 5, 16);
				g.fillRect(r[0] + 20, r[1] + 10, 5, 16);
			}
		}
		r = TOUCH_FFWD_RECT;
		if (touchIsButtonFfwdSelected(r[0] + r[2] / 2, r[1] + r[3] / 2))
		{
			drawButton(g, r, TouchscreenController.getTouchButtonFfwdState(), false);
			drawArrowIcon(g, r[0] + 13, r[1] + 18, 1, 0, 6);
			drawArrowIcon(g, r[0] + 24, r[1] + 18, 1, 0, 6);
		}

		// set-piece aim arrows
		if (aimArrowsShown())
		{
			int[][] rects = { TOUCH_UP_RECT, TOUCH_DOWN_RECT, TOUCH_LEFT_RECT, TOUCH_RIGHT_RECT };
			// Direction pairs for up (0,-1), down (0,1), left (-1,0) and right (1,0).
			int[] dirs = { 0, -1, 0, 1, -1, 0, 1, 0 };
			int selected = TouchscreenController.m_touchState == 6 ? TouchscreenController.m_touchSubState : 0;
			// Sub-state bits up 4, down 8, left 1, right 2. An arrow lights only in touch state 6.
			int[] bits = { 4, 8, 1, 2 };
			for (int i = 0; i < 4; i++)
			{
				r = rects[i];
				g.setColor(selected == bits[i] ? 0xF0B000 : 0x1E5AA8);
				g.fillArc(r[0], r[1], r[2], r[3], 0, 360);
				g.setColor(0xFFFFFF);
				g.drawArc(r[0], r[1], r[2] - 1, r[3] - 1, 0, 360);
				drawArrowIcon(g, r[0] + r[2] / 2, r[1] + r[3] / 2, dirs[i * 2], dirs[i * 2 + 1], 8);
			}
		}
	}

	/**
	 * Draws one player (the man of the match on his menu): drawFlags packs boots (bits 9-10), kit team (bit 8),
	 * hair (3-4), skin (1-2), variant (bit 0); x, y is the top left of an m_playerWidth x m_playerHeight cell.
	 */
	public static void playerDraw(SDKGraphics g, int x, int y, int frame, int drawFlags, boolean keeper)
	{
		int team = (drawFlags >> 8) & 1;
		// A fixed kit is used until kit colours are set up.
		int[] kit = m_kitColours != null ? m_kitColours[team] : new int[] { 0xFF0000, 0xFFFFFF, 0xFFFFFF, 0xFF0000, 0x00FF00 };
		// Direction 64 falls in sector 2, facing the camera. The figure stands at the bottom
		// centre of the cell.
		drawFigure(g, x + m_playerWidth / 2, y + m_playerHeight, keeper ? kit[4] : kit[0], kit[1], kit[2],
			SKIN_COLOURS[(drawFlags >> 1) & 3], HAIR_COLOURS[(drawFlags >> 3) & 3], BOOT_COLOURS[(drawFlags >> 9) & 3], 64, frame);
	}
}
