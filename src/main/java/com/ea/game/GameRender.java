package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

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
	private static int[]		m_animNumFrames;
	private static int[]		m_animTempo;
	private static int[]		m_animActionTime;				// value of the state count-down when the action happens, <= 0 none

	// ------------------------------------------------------------------------------------------------
	// Projection and camera
	// ------------------------------------------------------------------------------------------------

	public static int[]			pitchProjPos;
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
	public static int[][]		m_kitColours;
	public static int			m_currentFrame;
	public static boolean		m_executeLogic;

	private static final int[]	BOOT_COLOURS					= { 0x111111, 0xF0F0F0, 0xD02020, 0x2040D0 };

	// ------------------------------------------------------------------------------------------------
	// Message box: 0 open requested, 1 opening, 2 shown, 3 close requested, 4 closing, 5 idle
	// ------------------------------------------------------------------------------------------------

	public static int			m_boxState						= 5;
	public static boolean		m_boxRefresh;
	public static boolean		m_hudRefresh;
	private static int			m_boxTimer;
	private static int			m_boxType;
	private static int			m_boxTextId						= -1;
	private static SDKString	m_boxText;

	public static int			m_managerTutorialIndex			= -1;
	public static int			m_managerDurationWrtFramerate	= 36;
	public static int			m_managerAnimState;

	public static int			BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT	= 20;
	public static int			m_hudTextOverlayGoalStateAnimNumFrames		= 4;
	public static int			m_hudTextOverlayGoalStatePauseNumFrames		= 24;
	public static int			m_hudTextOverlayGoalStateOffscreenNumFrames	= 72;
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
	private static int			m_fadeTarget					= 2;
	private static int			m_fadeTimer;
	private static final int	FADE_TICKS						= 3;

	// ------------------------------------------------------------------------------------------------
	// Commentary
	// ------------------------------------------------------------------------------------------------

	public static int			m_commentaryRefereeTimerMaxWrtFramerate	= 24;
	private static int			m_lineupTextId					= 740;

	// { first text id, number of texts } per commentary type 0..8
	private static final short[]	COMMENTARY_TEXTS			= { 745, 14, 759, 1, 760, 31, 791, 23, 814, 1, 820, 2, 815, 1, 818, 2, 816, 2 };

	// ------------------------------------------------------------------------------------------------
	// Replays (no recording is kept: playback ends on the next update)
	// ------------------------------------------------------------------------------------------------

	public static boolean		m_replayInProgress;
	public static int			m_replayHighlightNumHighlightsStored;
	public static boolean		m_replayPlaybackControlsLeftHold;
	public static boolean		m_replayPlaybackControlsRightHold;
	public static boolean		m_replayPlaybackControlsLeftTap;
	public static boolean		m_replayPlaybackControlsRightTap;
	public static boolean		m_replayPlaybackPaused;
	private static int			m_replayMode;
	private static int			m_replayEventTag;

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
	private static final int[]	TOUCH_CSK_RECT		= { 120, 296, 60, 24 };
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
		clearPointers();
	}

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
				if (playersAnimFrameSequences == null)
					playerAnimationLoader();
				break;
			case 6:
				int fps = MainFrame.m_inGameFrameRate > 0 ? MainFrame.m_inGameFrameRate : 12;
				m_commentaryRefereeTimerMaxWrtFramerate = 2 * fps;
				m_managerDurationWrtFramerate = 3 * fps;
				m_boxState = 5;
				m_boxTextId = -1;
				m_fadeState = m_fadeTarget = 2;
				m_refereeAnimationCompleted = true;
				m_replayInProgress = false;
				m_replayHighlightNumHighlightsStored = 0;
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
			if (--m_fadeTimer <= 0)
				m_fadeState = m_fadeTarget;
		}

		// box
		switch (m_boxState)
		{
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
			case 4:
				m_boxState = 5;
				m_boxRefresh = true;
				break;
		}

		// referee card
		if (!m_refereeAnimationCompleted && --m_refereeTimer <= 0)
			m_refereeAnimationCompleted = true;

		// replay: nothing is recorded, so playback ends at once
		if (m_replayInProgress)
		{
			m_replayInProgress = false;
			m_replayPlaybackControlsLeftTap = m_replayPlaybackControlsRightTap = false;
			if (m_replayMode == 2)
				GameLogic.m_controller[GameLogic.getPlayerTeam()].m_skipToMatchStats = true;
			else
				GameLogic.m_controller[GameLogic.getPlayerTeam()].m_skipReplay = true;
		}

		if (m_beAProGlowTimer > 0)
			m_beAProGlowTimer--;

		// player animations
		if (GameAI.m_playerStorage != null)
		{
			for (int team = 0; team < 2; team++)
			{
				for (int i = 0; i < 11; i++)
					playerUpdateAnimation(GameAI.m_playerStorage[team][i]);
			}
		}

		updateCamera();
		updateMatchTime();

		m_executeLogic = true;
	}

	private static void updateMatchTime()
	{
		if (m_hudSdkStringMatchTime == null)
			return;
		int minute = GameLogic.m_matchTimer;
		if (GameLogic.m_matchPeriod >= 0 && GameLogic.m_matchPeriod < GameLogic.MATCH_PERIOD_LENGTHS.length)
		{
			for (int p = 0; p < GameLogic.m_matchPeriod; p++)
				minute += DDMath.max(GameLogic.MATCH_PERIOD_LENGTHS[p], 0);
		}
		m_hudSdkStringMatchTime.setLength(0);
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
		return m_animTempo[anim] * m_animNumFrames[anim];
	}

	public static int animationGetActionTime(int anim)
	{
		return m_animActionTime[anim];
	}

	public static int animationGetFramesUntilAction(int anim)
	{
		return animationGetDuration(anim) - m_animActionTime[anim];
	}

	/** Advances the player's animation tick counter (player[59]; -1 right after an animation change). */
	public static void playerUpdateAnimation(int[] player)
	{
		if (player != null && player[59] < 0x7fff)
			player[59]++;
	}

	/** Sprite frame of the player's current animation, or -1. */
	private static int playerGetSpriteFrame(int[] player)
	{
		int anim = player[60];
		if (m_animNumFrames == null || anim < 0 || anim >= m_animNumFrames.length)
			return -1;
		byte[][] dirs = playersAnimFrameSequences[anim];
		int dir = ((player[22] + 16) & 0xff) >> 5;
		int i = 0;
		while (dirs[(dir + i) & 7] == null && i < 8)
			i++;
		byte[] seq = dirs[(dir + i) & 7];
		if (seq == null)
			return -1;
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
		if (x < half)
			row = x * PitchConstants.PITCH_PIXEL_HEIGHT_TOP_TO_CENTRE_LINE / half;
		else
			row = PitchConstants.PITCH_PIXEL_HEIGHT_TOP_TO_CENTRE_LINE
				+ (x - half) * (PitchConstants.PITCH_PIXEL_HEIGHT - PitchConstants.PITCH_PIXEL_HEIGHT_TOP_TO_CENTRE_LINE) / (PitchConstants.PITCHWIDTH - half);
		int rowWidth = PitchConstants.PITCH_PIXEL_WIDTH_TOP
			+ (PitchConstants.PITCH_PIXEL_WIDTH_BOTTOM - PitchConstants.PITCH_PIXEL_WIDTH_TOP) * row / PitchConstants.PITCH_PIXEL_HEIGHT;
		int column = PitchConstants.PITCH_PIXEL_WIDTH_BOTTOM / 2 + (int)((long)(y - PitchConstants.PITCHLENGTH / 2) * rowWidth / PitchConstants.PITCHLENGTH);

		pitchProjPos[0] = column + PITCH_MARGIN;
		pitchProjPos[1] = row + PITCH_MARGIN - z * rowWidth / PitchConstants.PITCHLENGTH;
	}

	private static void updateCamera()
	{
		int[] ball = GameAI.m_ballStorage;
		if (ball == null || pitchProjPos == null)
			return;

		int[] target = ball;
		if (m_cameraTargetType == 0 && GameLogic.m_controller != null)
		{
			Controller c = GameLogic.m_controller[GameLogic.getPlayerTeam()];
			if (c != null && c.m_controlPlayer != null && GameLogic.m_matchState != 2)
				target = c.m_controlPlayer;
		}
		pitchProjectObject(target[0], target[1], 0);

		int maxX = PitchConstants.PITCH_PIXEL_WIDTH_BOTTOM + 2 * PITCH_MARGIN - m_screenWidth;
		int maxY = PitchConstants.PITCH_PIXEL_HEIGHT + 2 * PITCH_MARGIN - m_screenHeight;
		int tx = DDMath.restrictRange(pitchProjPos[0] - m_screenWidth / 2, 0, maxX);
		int ty = DDMath.restrictRange(pitchProjPos[1] - m_screenHeight / 2, 0, DDMath.max(maxY, 0));

		if (m_cameraJumpToPosition)
		{
			m_scrollX = tx;
			m_scrollY = ty;
			m_cameraJumpToPosition = false;
		}
		else
		{
			m_scrollX += (tx - m_scrollX) / 4;
			m_scrollY += (ty - m_scrollY) / 4;
		}
	}

	// ================================================================================================
	// Fades
	// ================================================================================================

	public static void fadeSet(boolean fadeIn)
	{
		int target = fadeIn ? 2 : 1;
		if (m_fadeTarget == target)
			return;
		m_fadeTarget = target;
		m_fadeState = fadeIn ? 3 : 0;
		m_fadeTimer = FADE_TICKS;
	}

	public static boolean canMoveAimLine()
	{
		return m_fadeState == 2;
	}

	// ================================================================================================
	// Message box, manager, tutorial tips
	// ================================================================================================

	public static void boxSetState(int state, int duration, int boxType, int textBase, int textIndex, int p6, int p7, boolean coded)
	{
		if (state == 5)
		{
			m_boxState = 5;
			return;
		}
		m_boxState = state;
		m_boxTimer = duration > 0 ? duration : 1;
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
		if (mode == 8 && m_boxState == 5)
			boxSetState(0, m_managerDurationWrtFramerate, 3, IStringConstants.TEXT_TUTORIAL_TOUCHSCREEN_TEXT, m_managerTutorialIndex, 1, 1, false);
		else if (mode == 9 && m_boxState == 5)
			boxSetState(0, m_managerDurationWrtFramerate, 3, IStringConstants.TEXT_TUTORIAL_COMPLETE, 0, 1, 1, false);
	}

	public static void tutorialDrawSnazzyInfo(int textBase, int textIndex)
	{
		boxSetState(0, m_managerDurationWrtFramerate, 2, textBase, textIndex, 1, 1, false);
	}

	public static void hudPrematchLineupPrepareCommentary(int team, int row)
	{
		m_lineupTextId = IStringConstants.TEXT_FORMATION_COMMENTARY_TEMPLATE + (row & 3);
	}

	public static void beAProGlowEffectInit(int pointsAdded)
	{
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
		int duration = GameLogicConstants.STARTING_COMMENTARY_TIME_PER_LINE * MainFrame.m_inGameFrameRate / 12;
		int text;
		if (type == 9)
			text = m_lineupTextId;
		else if (type >= 0 && type * 2 < COMMENTARY_TEXTS.length)
			text = COMMENTARY_TEXTS[type * 2] + DDMath.getPositiveRandom() % COMMENTARY_TEXTS[type * 2 + 1];
		else if (type == 10 || type == 11)
			text = IStringConstants.TEXT_COMMENTATOR_GOAL_SCORE_BASED + DDMath.getPositiveRandom() % 33;
		else
			text = IStringConstants.TEXT_COMMENTATOR_GOAL_EVENT_BASED + DDMath.getPositiveRandom() % 52;
		boxSetState(0, duration, 2, text, 0, 2, 0, false);
	}

	// ================================================================================================
	// Replays
	// ================================================================================================

	public static void replaySetState(boolean start, int mode, int event)
	{
		m_replayInProgress = start;
		m_replayMode = mode;
		m_replayPlaybackPaused = false;
		if (!start)
			resetReplayControls();
	}

	public static void replayRecordBufferFlush()
	{
		m_replayEventTag = 0;
	}

	public static void replaySetEventTag(int tag)
	{
		m_replayEventTag = tag;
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
		m_refereeTimer = (sequence != null ? sequence.length : 1) * DDMath.max(REFEREE_ANIM_SPEED, 1);
		m_refereeAnimationCompleted = false;
	}

	public static void postmatchCelebrationLoad(boolean unload)
	{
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

	public static void stadiumRendererSetUpMowPattern(int homeTeam)
	{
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
			putColour(pal, i, colours[i], 256);
			putColour(pal, 5 + i, colours[i], 180);
			putColour(pal, 25 + i, colours[i], 320);
		}
		putShades(pal, 10, colours[5]);
		putShades(pal, 13, colours[6]);
		putShades(pal, 16, colours[8]);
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
		for (int c = 0; c < 3; c++)
			pal[index * 3 + c] = (byte)DDMath.min(((rgb >> (16 - 8 * c)) & 0xff) * scale >> 8, 255);
	}

	/** /generic.spr with its two palette colours replaced by the custom team's. */
	public static DDImage palettiseCustomBadgeLoadSprite(String file, int rgb1, int rgb2)
	{
		byte[] pal = new byte[6];
		putColour(pal, 0, rgb1, 256);
		putColour(pal, 1, rgb2, 256);
		return DDImage.createSprite(file, pal, 0, 2, 1, false);
	}

	// ================================================================================================
	// Touch buttons
	// ================================================================================================

	private static boolean inRect(int[] r, int x, int y)
	{
		return x >= r[0] && y >= r[1] && x < r[0] + r[2] && y < r[1] + r[3];
	}

	private static boolean layoutHasButtons()
	{
		int l = TouchscreenController.m_touchLayout;
		return l != 5 && l != 4;
	}

	public static boolean touchIsButtonBallSelected(int x, int y)
	{
		return layoutHasButtons() && TouchscreenController.m_touchLayout != 7
			&& (TouchscreenController.getTouchButtonAAction() != -1 || TouchscreenController.getTouchButtonBAction() != -1)
			&& inRect(TOUCH_BALL_RECT, x, y);
	}

	public static boolean touchIsButtonQPMSelected(int x, int y)
	{
		return TouchscreenController.m_touchLayout == 7 && inRect(TOUCH_QPM_RECT, x, y);
	}

	public static boolean touchIsButtonCskSelected(int x, int y)
	{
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
		return l == 2 || l == 3;
	}

	public static boolean touchIsButtonUpSelected(int x, int y)
	{
		return aimArrowsShown() && inRect(TOUCH_UP_RECT, x, y);
	}

	public static boolean touchIsButtonDownSelected(int x, int y)
	{
		return aimArrowsShown() && inRect(TOUCH_DOWN_RECT, x, y);
	}

	public static boolean touchIsButtonLeftSelected(int x, int y)
	{
		return aimArrowsShown() && inRect(TOUCH_LEFT_RECT, x, y);
	}

	public static boolean touchIsButtonRightSelected(int x, int y)
	{
		return aimArrowsShown() && inRect(TOUCH_RIGHT_RECT, x, y);
	}

	private static void clearPointers()
	{
		for (int i = 0; i < m_hudPointerTouchscreenProjPos.length; i++)
			m_hudPointerTouchscreenProjPos[i] = -10000;
	}

	// ================================================================================================
	// Drawing (plain shapes)
	// ================================================================================================

	public static void draw(SDKGraphics g)
	{
		g.setClip(0, 0, m_screenWidth, m_screenHeight);
		g.setColor(0x2E7D32);
		g.fillRect(0, 0, m_screenWidth, m_screenHeight);

		drawPitchLines(g);

		int[] ball = GameAI.m_ballStorage;
		if (GameAI.m_playerStorage != null)
		{
			for (int team = 0; team < 2; team++)
			{
				for (int i = 0; i < 11; i++)
				{
					int[] p = GameAI.m_playerStorage[team][i];
					if (p[49] == 2 && p[28] == 0)
						continue;
					pitchProjectObject(p[0], p[1], 0);
					int x = pitchProjPos[0] - m_scrollX;
					int y = pitchProjPos[1] - m_scrollY;
					if (x < -m_playerWidth || x > m_screenWidth + m_playerWidth || y < -m_playerHeight || y > m_screenHeight + m_playerHeight)
						continue;
					int drawFlags = team << 8 | (p[50] >> 1 & 3) << 1;
					int frame = playerGetSpriteFrame(p);
					playerDraw(g, x - m_playerWidth / 2, y - m_playerHeight, frame, drawFlags, i == 0);
				}
			}
		}

		if (ball != null)
		{
			pitchProjectObject(ball[0], ball[1], 0);
			int sx = pitchProjPos[0] - m_scrollX;
			int sy = pitchProjPos[1] - m_scrollY;
			g.setColor(0x1B5E20);
			g.fillArc(sx - 3, sy - 1, 6, 3, 0, 360);
			pitchProjectObject(ball[0], ball[1], ball[2]);
			g.setColor(0xFFFFFF);
			g.fillArc(pitchProjPos[0] - m_scrollX - 2, pitchProjPos[1] - m_scrollY - 4, 5, 5, 0, 360);
		}

		drawScore(g);

		if (m_boxState != 5)
		{
			int y = m_boxType == 3 ? m_screenHeight - 90 : 120;		// manager box low, others centred
			g.setColor(0x000000);
			g.fillRect(10, y, m_screenWidth - 20, 40);
			g.setColor(0xFFFFFF);
			g.drawRect(10, y, m_screenWidth - 21, 39);
		}

		if (m_fadeState != 2)
		{
			g.setColor(0x000000);
			int step = m_fadeState == 1 ? 1 : 2;
			for (int y = m_currentFrame & 1; y < m_screenHeight; y += step)
				g.fillRect(0, y, m_screenWidth, 1);
		}
	}

	private static void drawPitchLines(SDKGraphics g)
	{
		int w = PitchConstants.PITCHWIDTH;
		int l = PitchConstants.PITCHLENGTH;
		g.setColor(0xFFFFFF);
		drawWorldLine(g, 0, 0, 0, l);
		drawWorldLine(g, w, 0, w, l);
		drawWorldLine(g, 0, 0, w, 0);
		drawWorldLine(g, 0, l, w, l);
		drawWorldLine(g, 0, l / 2, w, l / 2);
		// goals
		g.setColor(0xDDDDDD);
		drawWorldLine(g, w / 2 - 1200, 0, w / 2 + 1200, 0);
		drawWorldLine(g, w / 2 - 1200, l, w / 2 + 1200, l);
	}

	private static void drawWorldLine(SDKGraphics g, int x0, int y0, int x1, int y1)
	{
		pitchProjectObject(x0, y0, 0);
		int sx = pitchProjPos[0] - m_scrollX;
		int sy = pitchProjPos[1] - m_scrollY;
		pitchProjectObject(x1, y1, 0);
		g.drawLine(sx, sy, pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY);
	}

	private static void drawScore(SDKGraphics g)
	{
		if (GameAI.m_teamStorage == null || m_kitColours == null)
			return;
		for (int team = 0; team < 2; team++)
		{
			int goals = GameAI.m_teamStorage[team][6];
			g.setColor(m_kitColours[team][0]);
			g.fillRect(4 + team * 90, 4, 8, 8);
			g.setColor(0xFFFFFF);
			for (int i = 0; i < goals && i < 12; i++)
				g.fillRect(16 + team * 90 + i * 5, 6, 3, 4);
		}
	}

	/**
	 * Draws one player: drawFlags packs boots (bits 9-10), kit team (bit 8), hair (3-4), skin (1-2), variant (bit 0).
	 */
	public static void playerDraw(SDKGraphics g, int x, int y, int frame, int drawFlags, boolean keeper)
	{
		int team = (drawFlags >> 8) & 1;
		int shirt = m_kitColours != null ? m_kitColours[team][keeper ? 4 : 0] : 0xFF0000;
		int shorts = m_kitColours != null ? m_kitColours[team][2] : 0xFFFFFF;
		int w = m_playerWidth;
		int h = m_playerHeight;
		int stride = (frame & 1) * 2;

		g.setColor(0xC49A78);
		g.fillRect(x + w / 4, y, w / 2, h / 4);
		g.setColor(shirt);
		g.fillRect(x, y + h / 4, w, h * 3 / 8);
		g.setColor(shorts);
		g.fillRect(x + 1, y + h * 5 / 8, w - 2, h / 8);
		g.setColor(BOOT_COLOURS[(drawFlags >> 9) & 3]);
		g.fillRect(x + 2 - stride / 2, y + h * 3 / 4, 3, h / 4);
		g.fillRect(x + w - 5 + stride / 2, y + h * 3 / 4, 3, h / 4);
	}
}
