/*
 * Fixed build switches, booleans plus five ints, that set one build's features, graphics detail,
 * touch input, sound and menus. Every member is a static final primitive with a constant
 * initializer, so each is a compile-time constant that javac copies into any class reading it;
 * editing a value here takes effect only after those classes are recompiled as well. A test on one
 * of these flags is a constant expression, so the compiler can leave code under a false branch out
 * of the class file. The class declares no methods and no mutable state, so nothing here changes
 * at run time.
 */
package com.ea.game;

class FeatureAttributes {
	public static final boolean FEATURE_NO_INITIAL_LOAD_DRAW = false;

	public static final boolean ENABLE_LOADING_PROMPT = false;

	public static final boolean FEATURE_NO_TUTORIAL = false;

	public static final boolean FEATURE_RESET_LOGO_TIMER_AFTER_INTERRUPT = false;

	/**
	 * Set alongside DeviceAttributes' 180 by 320 screen, where height exceeds width;
	 * FEATURE_VERY_TALL_AND_THIN_ASPECT_RATIO further down is also true for this build.
	 */
	public static final boolean FEATURE_WIDESCREEN = true;

	public static final boolean FEATURE_REDUCED_BIGFONTPAL = false;

	public static final boolean ENABLE_MATCH_PREDICTOR = false;

	public static final boolean FEATURE_TUT_MENU_2BY2 = false;

	public static final boolean ONLY_LOAD_REQUIRED_INGAME_FONT_PALETTES = false;

	public static final boolean FEATURE_ONLY_USE_NORMAL_STADIUM = false;

	public static final boolean FEATURE_ONLY_USE_SHOOTOUTVIEW_IN_SHOOTOUTMODE = false;

	public static final boolean FEATURE_PAUSE_AFTER_LOAD_INTERRUPT = false;

	public static final boolean FEATURE_DETECT_INTERRUPT_TIME = false;

	public static final boolean FEATURE_SMALL_CALENDAR = false;

	public static final boolean MENU_NO_SOUND_OPTION = false;

	/**
	 * All five size-tier overrides from here down to FEATURE_LARGE_ON_XLARGE_WIDESCREEN are false,
	 * while DeviceAttributes sets only DEVICE_LARGE among its four size flags.
	 */
	public static final boolean FEATURE_LOW_VRES_LARGE_DEVICE = false;

	public static final boolean FEATURE_LOW_VRES_XLARGE_DEVICE = false;

	public static final boolean USE_LARGE_GRAPHICS_ON_XLARGE_DEVICE = false;

	public static final boolean USE_MEDIUM_GRAPHICS_ON_LARGE_DEVICE = false;

	public static final boolean FEATURE_LARGE_ON_XLARGE_WIDESCREEN = false;

	public static final boolean USE_NOTIFY_DESTROYED = false;

	public static final boolean ENABLE_CODE_CACHING_DURING_LOAD = false;

	public static final boolean DELETE111111 = false;

	public static final boolean FEATURE_VIBRATE = true;

	public static final boolean ENABLE_VIBRATE_DURING_PENALTY = false;

	public static final boolean FEATURE_SIMPLE_MENUS = false;

	/**
	 * No value in this class is derived from another, so editing one switch, such as this one or
	 * GARBAGE_COLLECTION_AFTER_CREATE_IMAGE just below, leaves every related switch exactly as
	 * written.
	 */
	public static final boolean MANUAL_GARBAGE_COLLECTION = true;

	public static final boolean GARBAGE_COLLECTION_AFTER_CREATE_IMAGE = true;

	public static final boolean RELOAD_SOUND_BEFORE_PLAYING = false;

	public static final boolean SIMPLE_MAIN_MENU_HEADER = false;

	public static final boolean FEATURE_LET_EASDK_RESUME_SOUND = false;

	public static final boolean REMOVE_CORNER_FLAG_SHADOWS = false;

	/**
	 * TOUCHSCREEN and TOUCHSCREEN_NO_DEVICE_KEYS are both true while TOUCHSCREEN_NO_TOUCH_SOFTKEYS
	 * is false; among the control styles, TOUCHSCREEN_STIPPLED_CONTROLS is true and
	 * TOUCHSCREEN_ALPHA_CONTROLS at the end of the class is false.
	 */
	public static final boolean TOUCHSCREEN = true;

	public static final boolean TOUCHSCREEN_NO_DEVICE_KEYS = true;

	public static final boolean TOUCHSCREEN_NO_TOUCH_SOFTKEYS = false;

	public static final boolean FEATURE_USE_FULL_QWERTY_FOR_TEXT_ENTRY = false;

	public static final boolean FEATURE_MOREGAMES = true;

	public static final boolean FEATURE_MOREGAMES_NOTEA = false;

	public static final boolean FEATURE_RESTART_MUSIC_ON_MENU_CHANGE = true;

	public static final boolean ENABLE_RETAIN_MENU_BACKGROUND_IMAGE = true;

	public static final boolean USE_DEVICE_SPECIFIC_TEAMLINEUPBAR = false;

	public static final boolean ENABLE_BLUETOOTH_TIMEOUT = false;

	public static final boolean ENABLE_BT_THREAD_CHECK = false;

	public static final boolean FEATURE_ALL_PLAYERS_HAVE_TANNED_SKIN = false;

	public static final boolean ENABLE_DELAY_PAUSE_MENU_AFTER_INTERRUPT = false;

	/**
	 * Separate from FEATURE_HIGHLIGHT_BAR further down, which is true; the two are independent
	 * constants, so code may test either one and both need checking when the highlight bar is
	 * changed.
	 */
	public static final boolean FEATURE_NO_HIGHLIGHT_BAR = false;

	public static final boolean FEATURE_NO_SHIRT = false;

	public static final boolean FEATURE_NO_CONTROLLER_ICONS = false;

	public static final boolean TOUCHSCREEN_STIPPLED_CONTROLS = true;

	/**
	 * Of the four shaded-background variants, SOLID, plain, STIPPLED and ALPHA, only STIPPLED is
	 * true in this build; USE_STIPPLED_BACKGROUND_ON_TEXTBOXES below is also true.
	 */
	public static final boolean ENABLE_SHADED_BACKGROUND_SOLID = false;

	public static final boolean ENABLE_SHADED_BACKGROUND = false;

	public static final boolean ENABLE_SHADED_BACKGROUND_STIPPLED = true;

	public static final boolean ENABLE_SHADED_BACKGROUND_ALPHA = false;

	public static final boolean FEATURE_NO_HUD_BACKGROUND = false;

	public static final boolean LOWER_SCROLL_ARROWS = false;

	public static final boolean ENABLE_SHORT_CUPTEAMSEL_MENU = true;

	/**
	 * Held at zero, as are the two landscape pause-menu offsets and BLUETOOTH_MAX_DEV_SEARCH_TIME.
	 */
	public static final int FRAMERATE_MODIFIER_PERCENT_FOR_TOUCHSCREENS = 0;

	public static final boolean FEATURE_USE_SIMPLE_FIXTURES_SCREEN = false;

	public static final boolean FEATURE_MULTILANGUAGE = true;

	/**
	 * The only int in the class that is not zero, declared right after FEATURE_MULTILANGUAGE,
	 * which is true.
	 */
	public static final int FEATURE_LANGUAGECODE = 1000;

	/**
	 * This _DURING_BT variant is false while the unconditional DISABLE_BITMAPPED_PITCH_LINES just
	 * below is true; ENABLE_BLUETOOTH further down is false as well.
	 */
	public static final boolean DISABLE_BITMAPPED_PITCH_LINES_DURING_BT = false;

	public static final boolean DISABLE_BITMAPPED_PITCH_LINES = true;

	public static final boolean DISABLE_ALPHA_MUDPATCHES = true;

	public static final boolean DISABLE_BITMAPPED_TRAJECTORY_LINES = false;

	public static final boolean ENABLE_BITMAPPED_MUDPATCHES = false;

	/**
	 * Alpha-related switches are set one by one: the in-game HUD, menu transitions, surround, fade
	 * transitions and mud patches each have alpha disabled, yet
	 * DISABLE_ALPHA_SPLASHSCREEN_ELEMENTS, DISABLE_MICROGAME_ALPHA and DISABLE_MENU_RAIN_ALPHA are
	 * false, and DeviceAttributes sets DEVICE_ALPHATRANS to true.
	 */
	public static final boolean DISABLE_ALPHA_INGAME_HUD = true;

	public static final boolean DISABLE_LARGE_SPACER_GAP_ON_TACTICS_MENU = false;

	public static final boolean DISABLE_MENU_BACKGROUND_IMAGE = false;

	public static final boolean DISABLE_ALPHA_MENU_TRANSITIONS = true;

	public static final boolean SE_STYLE_BACK_BUTTON = false;

	public static final boolean DISABLE_SPIDERCHART_ON_CUPTEAMSELECT = false;

	public static final boolean ENABLE_DOUBLE_FRAMERATE = false;

	public static final boolean FEATURE_SIMPLE_ARROWS = false;

	public static final boolean FEATURE_RECT_BALL_SHADOW = false;

	public static final boolean FEATURE_MEDIUM_REDUCED_PLAYER_FRAMES = false;

	public static final boolean DISABLE_PITCHMAP_IN_LANDSCAPE = false;

	public static final boolean DISABLE_LOGO_ON_LOADING_HINTS = true;

	public static final boolean ENABLE_PREMATCH_LINEUP = true;

	public static final boolean HIGH_TOUCHSCREEN_HUD_ADJUSTMENT = true;

	public static final boolean DISABLE_ALPHA_SURROUND = true;

	public static final boolean DISABLE_ALPHA_FADE_TRANSITIONS = true;

	public static final boolean ENABLE_SHOOTOUT_VIEW = false;

	public static final boolean FEATURE_DOUBLE_SCOREBOARD_SCROLLSPEED = false;

	public static final boolean USE_STIPPLED_BACKGROUND_ON_TEXTBOXES = true;

	public static final boolean DISABLE_ALPHA_SPLASHSCREEN_ELEMENTS = false;

	public static final boolean SHORT_TOUCH = false;

	public static final boolean USE_FILLRECT_FOR_LINES = false;

	public static final boolean USE_FILLRECT_FOR_SPOTS = false;

	public static final boolean XML_MENU_SYSTEM_BUFFERED_DRAW = true;

	public static final boolean ENABLE_CONFETTI = false;

	public static final boolean DISABLE_REF_FONT = false;

	public static final boolean DISABLE_REF_FONT_INGAME = false;

	public static final boolean FEATURE_SWAPSOFTKEYS = false;

	public static final boolean DISABLE_SIDE_STANDS = true;

	/**
	 * False, matching ENABLE_BLUETOOTH_TIMEOUT and ENABLE_BT_THREAD_CHECK above and the zero
	 * BLUETOOTH_MAX_DEV_SEARCH_TIME below.
	 */
	public static final boolean ENABLE_BLUETOOTH = false;

	/**
	 * Of the three stand and pitch shading switches, only DISABLE_STANDS_PITCH_ALPHA_SHADING is
	 * true; the AA and bitmap variants stay false.
	 */
	public static final boolean DISABLE_STANDS_PITCH_AA_SHADING = false;

	public static final boolean DISABLE_STANDS_PITCH_BITMAP_SHADING = false;

	public static final boolean DISABLE_STANDS_PITCH_ALPHA_SHADING = true;

	public static final boolean DISABLE_2D_STADIUM_TILEMAP = false;

	public static final boolean DISABLE_3D_PITCH_TILEMAP = false;

	public static final boolean SKIN_HEADS = false;

	/**
	 * Team badges are enabled overall while DISABLE_INGAME_TEAMBADGES just below is true, so any
	 * in-game check has both flags to consider.
	 */
	public static final boolean ENABLE_TEAMBADGES = true;

	public static final boolean DISABLE_INGAME_TEAMBADGES = true;

	public static final boolean DISABLE_GRASS_TRACK = true;

	public static final boolean DISABLE_CROWD_CAMERA_FLASHES = true;

	public static final boolean DISABLE_DOTTED_ALPHA_BACKGROUND_ON_SNAZZY_BOXES = true;

	public static final boolean ENABLE_SMALL_HEADERS = false;

	public static final boolean DISABLE_TALL_HEADER_ON_BEAPRO_PLAYERHUB_MENU = false;

	public static final boolean DISABLE_TALL_HEADER_ON_BEAPRO_PLAYER_DVLPMENT_MENU = false;

	public static final boolean FEATURE_QCP_SOUND = false;

	public static final boolean DISABLE_TALL_HEADER_ON_CUSTOMISE_TEAM_MENU = false;

	public static final boolean DISABLE_BADGE_HEADER_ON_FRIENDLY_PREMATCH_MENU = false;

	public static final boolean ENABLE_SE_KEYFIX = false;

	public static final boolean FEATURE_NO_MYTEAM = false;

	public static final boolean FEATURE_REDUCED_TEAMDATA = false;

	public static final boolean FEATURE_REMOVED_MYTEAM_STATS_FOR_SHORT_PHONES = false;

	public static final boolean FEATURE_NO_MANAGER = false;

	public static final boolean DISABLE_FREE_KICK_CHALLENGE = false;

	public static final boolean ENABLE_VRAM_CONTENT_CONTROL = false;

	public static final boolean DISABLE_REPLAYS_AND_HIGHLIGHTS = false;

	public static final boolean CHECK_LANDSCAPE_OPTION = false;

	public static final boolean TOUCHSCREEN_DEVICE_BACK_BUTTON = false;

	public static final boolean FEATURE_SIMPLE_SHOOTBAR = false;

	public static final boolean FEATURE_SIMPLE_HUD = false;

	public static final boolean FEATURE_DISABLE_DISCOVERABLE_CHECK = false;

	public static final boolean FEATURE_VERY_TALL_AND_THIN_ASPECT_RATIO = true;

	/**
	 * Both landscape pause-menu offsets are zero; ENABLE_LANDSCAPE_MODE_OPTION and
	 * CHECK_LANDSCAPE_OPTION are false in this build.
	 */
	public static final int LANDSCAPE_PAUSE_MENU_OFFSET_UP = 0;

	public static final int LANDSCAPE_PAUSE_MENU_OFFSET_LEFT = 0;

	public static final boolean FEATURE_RMS_FULL_MENU = false;

	public static final boolean DELETE1111111 = false;

	/**
	 * Zero, like every int here except FEATURE_LANGUAGECODE.
	 */
	public static final int BLUETOOTH_MAX_DEV_SEARCH_TIME = 0;

	public static final boolean ENABLE_COMMENTARY = true;

	public static final boolean DELETE_222222 = false;

	public static final boolean ENABLE_ROTATED_DISPLAY_RENDERING = false;

	public static final boolean FEATURE_REMOVE_FLAGS = false;

	/**
	 * True, while FEATURE_NO_HIGHLIGHT_BAR earlier in the class is false.
	 */
	public static final boolean FEATURE_HIGHLIGHT_BAR = true;

	public static final boolean ENABLE_NET_SHADOWS = false;

	public static final boolean ENABLE_HIGHRES_GRASS_TEXTURE = false;

	public static final boolean DISABLE_CHEER_SOUND = false;

	public static final boolean DISABLE_ADBOARDS = false;

	public static final boolean DISABLE_GOAL_TEXT_DURING_BT = false;

	public static final boolean DISABLE_CROWD_FLAGS = true;

	/**
	 * The unconditional DISABLE_GOAL_TEXT is true while its _DURING_BT variant just above is
	 * false.
	 */
	public static final boolean DISABLE_GOAL_TEXT = true;

	public static final boolean DISABLE_BOOM_MIKES = true;

	public static final boolean DELETE111111111 = false;

	public static final boolean FEATURE_ORIENTATION_WARNING = true;

	public static final boolean DISABLE_MY_CUP = false;

	public static final boolean FEATURE_XL_NOFLIP = false;

	public static final boolean FEATURE_XXLARGE_SCREEN = false;

	public static final boolean FEATURE_NO_MGARROWS = false;

	public static final boolean FEATURE_ONLY_SMALL_FONT = false;

	public static final boolean USE_HIGHLY_MULTIBOXED_GOALS = true;

	public static final boolean ENABLE_POST_CUP_CELEBRATION_GFX_HEAP_MANAGEMENT = true;

	public static final boolean QWERTY = false;

	public static final boolean PERSISTENT_GFX = false;

	public static final boolean GOALIES_USE_DIFFERENT_KITS = true;

	public static final boolean ENABLE_LONG_BT_SLEEP = false;

	public static final boolean ENABLE_MOTION_CONTROL = false;

	public static final boolean ENABLE_FRAMERATE_DISPLAY = false;

	public static final boolean ENABLE_DOUBLED_PIXEL_RENDERING = false;

	public static final boolean THREE_SKIN_TONES = false;

	public static final boolean FEATURE_RELOAD_SOUND_ON_INTERRUPT = false;

	public static final boolean ENABLE_LANDSCAPE_MODE_OPTION = false;

	public static final boolean DISABLE_FRONTEND_ANIMATED_HIGHLIGHT = true;

	public static final boolean DISABLE_SUBS_BENCH = true;

	public static final boolean DISABLE_ANIMATED_NETS = true;

	public static final boolean DISABLE_PEOPLE_AROUND_PITCH = true;

	/**
	 * Of the four player graphics switches, only ENABLE_PLAYER_GFX_FULL_FRAMESET is true; the
	 * plain, reduced and no-flip variants are false.
	 */
	public static final boolean ENABLE_PLAYER_GFX = false;

	public static final boolean ENABLE_PLAYER_GFX_REDUCED_FRAMESET = false;

	public static final boolean ENABLE_PLAYER_GFX_FULL_FRAMESET = true;

	public static final boolean ENABLE_PLAYER_GFX_NOFLIP_FRAMESET = false;

	public static final boolean DISABLE_FRONTEND_ANIMATED_EA_LOGO = true;

	public static final boolean DISABLE_MENU_RAIN_ALPHA = false;

	public static final boolean DISABLE_CROWD_BANNERS = true;

	public static final boolean DISABLE_PLAYER_PALETTES = false;

	public static final boolean USE_DEVICE_SPECIFIC_MENUBUTTONS = false;

	public static final boolean DISABLE_LOADING_TEXT_LANDSCAPE = true;

	public static final boolean DISABLE_SKID_MARKS = true;

	public static final boolean DISABLE_TRAINING_GROUND_CONES = true;

	public static final boolean DISABLE_TRAINING_GROUND_FENCE = true;

	public static final boolean DISABLE_ANIMATED_BALL = false;

	public static final boolean DISABLE_MICROGAME_ALPHA = false;

	public static final boolean DISABLE_PLAYER_BALL_ANIMATED_SHADOWS = false;

	public static final boolean DISABLE_TRAINING_GROUND_CUTOUT_MAN = false;

	/**
	 * False, while DISABLE_MENU_RAIN_ALPHA above is also false; the two are independent constants.
	 */
	public static final boolean ENABLE_RAIN = false;

	public static final boolean FEATURE_LOW_VRES_TOUCHSCREEN_DEVICE = false;

	public static final boolean FEATURE_REDUCE_SPACING_ON_MYTEAM_MENU = false;

	/**
	 * False, while TOUCHSCREEN_STIPPLED_CONTROLS is true, so of the two touch-control styles only
	 * the stippled one is set.
	 */
	public static final boolean TOUCHSCREEN_ALPHA_CONTROLS = false;

}
