package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

class XMLMenuSystem implements IStringConstants
{
    // Text indices
    private static final int TEXTINDEX_DIR_LEFT_UP = 36;
    private static final int TEXTINDEX_DIR_RIGHT_DOWN = 37;
    private static final int TEXTINDEX_DIR_RIGHT_UP = 38;
    private static final int TEXTINDEX_HASH_KEY = 39;
    private static final int TEXTINDEX_SLASH = 40;

    /// BE A PRO STUFF
    private static final int BEAPRO_STAT_ATT = 0;
    private static final int BEAPRO_STAT_DEF = BEAPRO_STAT_ATT + 1;
    private static final int BEAPRO_STAT_TEC = BEAPRO_STAT_DEF + 1;
    private static final int BEAPRO_STAT_SPE = BEAPRO_STAT_TEC + 1;
    private static final int BEAPRO_STAT_STA = BEAPRO_STAT_SPE + 1;
    private static final int BEAPRO_STAT_PAS = BEAPRO_STAT_STA + 1;
    private static final int BEAPRO_NUMATTRIBUTES = BEAPRO_STAT_PAS + 1;
    
    // Ingame BeAPro stats
    private static final int BEAPRO_PASSES = 0;
    private static final int BEAPRO_TACKLES = BEAPRO_PASSES+1;
    private static final int BEAPRO_GOALS = BEAPRO_TACKLES+1;
    private static final int BEAPRO_SHOTS = BEAPRO_GOALS+1;
    private static final int BEAPRO_AERIALSHOTS = BEAPRO_SHOTS+1;
    private static final int BEAPRO_POSSESSION = BEAPRO_AERIALSHOTS+1;
    private static final int BEAPRO_SPRINTS = BEAPRO_POSSESSION+1;
    private static final int BEAPRO_NUMSTATS = BEAPRO_SPRINTS+1;
    
    // All stats set to max = 100 (hundred)
    private static final int MAX_BEAPROSTAT = 100;
    public static int m_beAProPlayerIndex = 0;       
    private static int[] m_ingameBeAProStats = new int[BEAPRO_NUMSTATS];
    private static int m_beAProLeagueOff = 0;

    
    public static final int BEAPRO_PLAYER_OFFSET_X = 1;
    public static final int BEAPRO_PLAYER_OFFSET_Y = 4;
    
    /**
     * The run time array used for the current form.
     */
    public static int[] m_menuForm = new int[18];

    //THE BACK SCREEN FOR SHOWING THE FADE EFFECT FROM ONE MENU TO THE NEXT
    private static Image m_fadeMenuImage;
    private static int[] m_fadeRGB;
    private static int m_fadeCount = 0;
    
    public static boolean m_bluetoothEndConnection;
    
    // Touchscreen sprint control
    public static final int SPRINT_CONTROL_AUTO = 0;
    public static final int SPRINT_CONTROL_HOLD = 1;
    public static final int SPRINT_CONTROL_TAP = 2;
    
    private static int m_sprintControlType = -1;    
    /* ==================================================================================================================================
     * 
     * MENU DATA STORE
     * 
     * ================================================================================================================================== */
	/*
	* The following enum describes the files which the game may need to keep
	* track of. These files are used to store user data while the application
	* is running.
	*/    
        // Main database for the Live Season
	public static final int RMS_LIVESEASON_DB =0;

    // Seems to be some sort of global stuff. 
    public static final int RMS_GLOBAL_ARRAY_PREFIX = RMS_LIVESEASON_DB+1;


    
    // Record store ids for cup, season and beapro data
    public static final int RMS_CUP = RMS_GLOBAL_ARRAY_PREFIX+4;
    public static final int RMS_CUP_PLR_STATS = RMS_CUP+1;
    public static final int RMS_CUP_PLR_FATIGUE = RMS_CUP_PLR_STATS+1;
    public static final int RMS_CUP_PLR_FORM = RMS_CUP_PLR_FATIGUE+1;

    public static final int RMS_SEASON = RMS_CUP_PLR_FORM+1;
    public static final int RMS_SEASON_PLR_STATS = RMS_SEASON+1;
    public static final int RMS_SEASON_PLR_FATIGUE = RMS_SEASON_PLR_STATS+1;
    public static final int RMS_SEASON_PLR_FORM = RMS_SEASON_PLR_FATIGUE+1;

    public static final int RMS_BEAPRO = RMS_SEASON_PLR_FORM+1;
    public static final int RMS_BEAPRO_PLR_STATS = RMS_BEAPRO+1;
    public static final int RMS_BEAPRO_PLR_FATIGUE = RMS_BEAPRO_PLR_STATS+1;
    public static final int RMS_BEAPRO_CUP = RMS_BEAPRO_PLR_FATIGUE+1;

    public static final int RMS_MY_TEAM = RMS_BEAPRO_CUP+1;
    public static final int RMS_HIGHSCORE = RMS_MY_TEAM+1;
    
    //BeAPro player trophy cabinet
    public static final int RMS_BEAPRO_PLR_TROPHIES = RMS_HIGHSCORE+1;    
    public static final int RMS_BEAPRO_EUROPEAN_CUP = RMS_BEAPRO_PLR_TROPHIES+1;
    public static final int RMS_SEASON_EUROPEAN_CUP = RMS_BEAPRO_EUROPEAN_CUP+1;    
	public static final int RMS_CUSTOM_TEAM = RMS_SEASON_EUROPEAN_CUP+1;   
	public static final int RMS_HIGHSCORE_PENALTY = RMS_CUSTOM_TEAM+1;   
    /**
     * ================================================================================================================================== 
     * 
     * HIGHSCORES
     * 
     * ================================================================== 
     */    
    private static final int HIGHSCORE_NUMENTRIES = 10;
    private static final int HIGHSCORE_MAXNAMECHARS = 16;
    private static byte[] HIGHSCORE_DUMMYDATA;
    private static byte[] HIGHSCORE_DUMMYDATA_PENALTY;
    private static final int HIGHSCORE_ENTRY_SIZE = HIGHSCORE_MAXNAMECHARS + 4;
    
    // Size of all 10 entries
    private static final int HIGHSCORE_DATA_SIZE = HIGHSCORE_NUMENTRIES*HIGHSCORE_ENTRY_SIZE;
    private static byte[] m_highscoreRMS;
    private static byte[] m_highscoreRMS_penalty;
    public static String[] m_highscoreRMS_medal = {"G","G","G","G","G","G","G","G","G","G"};
    private static int m_highscorePos;
    private static int m_highscorePos_penalty;

    
    private static short[] m_menuTextBlockLines;
    public static int m_menuTextBlockNumLines, m_menuTextBlockStart, m_menuTextBlockStep;
    public static int[] m_globalArray;
    
    public static int[] m_workArray;
    private static byte[] m_workRangeArray;
    private static int m_selection, m_selectionNumber;
    private static boolean m_selected;
    private static int m_selectedActionDataPos;
    private static int m_prevMenu;
    public static int m_currMenu;
    public static int m_inGamePrevMenu;
    
    // Scroll data
    private static int[] m_scrollValues = new int[10];
    
    // Buffer for storing unusual menu positions
    // i.e. something on the far left or right of the screen
    public static int[] m_posArray = new int[8];

    private static boolean m_alphaEnabled = false;
    private static int[] m_alphaRgbArray;
    private static int m_alphaRgbArrayCurrentARGB;
    private static final int ALPHA_RGB_ARRAY_WIDTH = 32;
    private static final int ALPHA_RGB_ARRAY_HEIGHT = 32;
    private static SDKImage m_loadingImage;
    private static SDKGraphics m_loadingImageGraphics;
    private static SDKString m_loadingText;
    private static int m_loadingTextLength;
    private static int m_loadingFontHeight;
    private static String m_moreGamesLink;
    public static boolean m_gameMenuLoaded = false;
    private static Font[] m_systemFonts;
    private static int[][] m_systemFontsColours;

    private static final int MAX_CONTROLS = 32;

    private static int[][] m_controlInfo;
    
    // Touchscreen stuff
    public static final int POINTER_NOTPRESSED = -1;
    private static int[] m_pointerPositionBuffer;      
    private static int m_pointerLatestX;       
    private static int m_pointerLatestY;      
    private static int m_pointerPositionBufferOffset; 
    private static int m_pointerDrag;                   
    private static int m_touchscreenRepeatDelay;
    public static boolean m_touchscreenGestureProcessed;
    
    private static int m_touchSoftkeyDetectionWidth;

    // Tutorial variables
    public static boolean m_playingTutorial = false;
    private static int m_tutorialBackup;
    public static int m_overrideLoadMenu;  
    
    // Team names storage.
    public static byte[] teamNameStore;

    public static int m_font = -1;
    public static int m_palette = -1;
        
    public static SDKString tmpBuffer = new SDKString(500,0);
    public static SDKString[][] m_s_codedTextArray;
    
    // The string the number gets sent to.
    private static  SDKString m_stringNumber;
    private static  SDKString[] m_hudTeams = new SDKString[2];
    
    // HUD timer string.
    public static SDKString m_timer;
    public static SDKString[] m_teamNames = new SDKString[2];
    public static SDKString[] m_teamNamesLong = new SDKString[2];
    private static  SDKString m_playerNameString;
    public static int[] m_gmodePlayerStats;
    private static int m_fadeMode;
    
    /**
     * Set this flag if you want the game's round number to silently increment the next time it's displayed, thus
     * displaying an incremented value, but not actually modifying what was written to the RMS.
     */
    private static boolean m_silentlyIncreaseRoundNumber = false;
    
    /**
     * Set this after xML game starts in new beapro season to ensure menuLoadNextMenu updates myTeam stats
     */
    public static boolean m_updateMyTeamStats = false;

    private static int numLangs;
    
    public static SDKString m_tempChars = new SDKString();

    //////////////////////////////////////    
    private static byte[] m_teamData;   
        
    private static byte[][] m_fixtures;
    
    private static int[][] m_kitColours;
    public static int[] m_shirts;

    /*The two colours on each shirt*/
    private static byte[][] m_shirtColours;
    
    //---------------BIG AND SMALL SHIRTS.
    private static byte[] m_smallshirtColours;
    
    
    /**
     * Formation data: where the players will be placed on the
     * pitch during formations.
     */
    private static int[][] m_formationPlayers;
    
    public static boolean m_inGameFlag;
    public static byte m_vibrationFlag = -1;
    private static byte m_motionFlag = -1;

    private static int m_midletVersion[] = {0,0,0};
    //SUBS
    public static final int SUBS_LIST_NAME = 0; 
    public static final int SUBS_LIST_DISCRIPTION= 1;
    public static final int SUBS_LIST_BOOKINGS = 2;
    public static final int SUBS_LIST_FLAGS = 3; 
    public static final int SUBS_LIST_ENTRY_SIZE = 4;
    
    public static final int SUB_PLAYER_ON = 0;
    public static final int SUB_PLAYER_OFF = 1;
    private static int[] m_teamBadgesLeagueID = new int[2]; 
    
	/**
	 * Stores the definitions of each round.
	 */
	public static int[][] m_randomRoundOrder;
	/**
	 * This identifies a championship group.
	 */
	public static int m_groupID;

	public static int m_menuMatchType;
	public static int m_menuSeasonType;
	public static boolean m_firstGame;
    
    private static boolean m_bapPreviousGameCupMatch = false;

// BAP europeanCup
private static boolean m_bapEuropeanCupWon = false;
private static int m_bapTransferTeam;
private static int m_bapTransferLeague;
private static boolean m_bapTransferFirstInit = false;
	public static final int REPLAY_OPTION_JUST_GOALS = 1;

	public static int m_menuVibration;
	public static int m_menuLeaguePosPlr;
	public static int m_menuLeaguePosCpu;
	public static int m_menuLeaguePointsPlr;
	public static int m_menuLeaguePointsCpu;
	public static int m_matchDifficulty;
	public static int m_tacticsStrategy;
        
	public static int m_tacticsPassing = -1; 
	public static int m_tacticsMarking;
	public static final int REPLAY_OPTION_NONE = 0;
	public static final int REPLAY_OPTION_ALL_HIGHLIGHTS = 2;

	
	public static int m_replayOption;

	private static int m_helpMainHeaderText;
	private static int m_helpHeaderText;
	private static int m_helpBodyText;
	private static int m_helpRange;
	
    private static int m_tutorialHintsRange;
    private static int m_tutorialHintsIndex;

    // tutorial-specific stuff
    
    public static boolean m_gameInProgress = false;   
    
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // tutorial stuff

    public static final int TUTORIAL_DELAY = 1;

	protected static int m_currTutorial;
    protected static int m_currSubTutorial;
    public static int m_tutorialTimer;
    public static int m_tutorialState;
    protected static int m_tutorialIndex;
    public static int m_tutorialEndDelay;
    public static boolean[] m_tutorialComplete = {false,false,false,false,false,false,false,false,false,false,false,false,false};
    
    // how many subtutorials each tutorial has
    private static final int[] m_subTutorials = 
    {
        2, 1, 3,
        2, 1,
        2
    };
    public static SDKString[][] m_playerNameSDKStrings;
    public static boolean m_playerTeamHome;
    public static byte[][] m_formationPosNames;
    
    // Stat scaling values.
    private static final byte BITS_PER_STAT = 3;
    private static final int STAT_SCALE_SPEED = 210;
    private static final int STAT_SCALE_PACE = 40;
    private static final int STAT_SCALE_MAX_PLAYER_STAT = 90; 
    public static final int STAT_SCALE_MIN_PLAYER_STAT = 30;
    
    private static final int STAT_BOOST_STAR_PLAYER=10; //Amount to boost any "good" players in all teams.
    
    // Match time for each time setting (0 = short, 1 = long, 2 = extreme)
    private static byte[] m_matchTimes = {2, 3, 5};
    /** 
     * Number of teams in a cup for each cup setting (0=small, 1=medium, 2=large)
     */
    private static byte[] m_cupNumberOfTeams = {8, 16, 32};
    
    public static int[] m_menuFatigue;
    private static int m_drawNumber;
    private static int m_horOffset;
    private static int m_verOffset; 
    public static short[][] m_myTeamStatsStorage;
    private static boolean m_myteamInverted = false;
    private static boolean m_shirtFontInverted = false;
        
    private static byte[] m_myTeamRGB;
    
    
    public final static int MAX_LEAGUES = 11;
    public final static int MAX_TEAMS_PER_LEAGUE = 24;
    
    /**
     * Used by the Bluetooth menus to select which string to display.
     */
    public static final int BT_STRING_VISIBLE = 0;
    public static final int BT_STRING_NODEVS = 1;
    public static final int BT_STRING_CONNERROR = 2;
    public static final int BT_STRING_SEARCHING = 3;
    public static final int BT_STRING_FOUNDDEVS = 4;
    public static final int BT_STRING_CONNECTING = 5;
    public static final int BT_STRING_CONNECTED = 6;
    public static final int BT_STRING_SENDING = 7;
    public static final int BT_STRING_WAITING = 8;
    /** Be A Pro Team data - array of teams by rating. The higher the rating, the better the team! */
    private static int m_beAProNumTeams = 0;
    private static int[] m_beAProTeams;
    private static int m_beAProIndex = 0;
    private static final int MAX_BEAPRO_XP = 100;
    private static final int MAX_BEAPRO_RATING = 1000;
    /** This defines the minimum team rating for BAP teams. */
    private static final int BEAPRO_START_TEAMRATING = 35;    
    private static final int BEAPRO_NUMFRIENDLIES = 3;   
    /** Check if the player has decided on their formation. */
    private static boolean m_playerReady = false;
 
    public static boolean m_receivedMenuPacket = false;

    public static final int PLAYER_BOOTS_BLACK = 0;
    public static final int PLAYER_BOOTS_BLUE = 1;
    public static final int PLAYER_BOOTS_RED = 2;
    public static final int PLAYER_BOOTS_WHITE = 3;  

   
    private static final int NUM_TEAMS_RELEGATED = 3; // The number of teams to be relegated to the 2nd level league
private static final int NUM_LEAGUES_LOOKUP = 2;
private static int[][] m_leagueLookup = new int[NUM_LEAGUES_LOOKUP][MAX_TEAMS_PER_LEAGUE]; // league orders
private static byte[] m_leagueorder = new byte[MAX_TEAMS_PER_LEAGUE]; // the current league order

    // Scrolling text constants
    public static final int SCROLL_DIRECTION_DOWN = 1;
    public static final int SCROLL_DIRECTION_UP = 2;
    public static final int SCROLL_DIRECTION_LEFT = 3;
    public static final int SCROLL_DIRECTION_RIGHT = 4;
    private static final int SCROLL_TEXT_BORDER = 20;
    
    public static final int SCROLL_STRING_XPOS = 0;
    public static final int SCROLL_STRING_YPOS = 1;
    public static final int SCROLL_STRING_LEN = 2;
    public static final int SCROLL_STRING_OFF = 3;
                                
    public static final int SCROLL_STRING_DIRECTION = 4;      
    public static final int SCROLL_STRING_FRAMES_PER_PIXEL = 5;
    public static final int SCROLL_STRING_INITIAL_FRAME_DELAY = 6;
    public static final int SCROLL_STRING_FINISHED = 7;
    public static final int SCROLL_STRING_CENTRED = 8;
    public static final int SCROLL_STRING_SIZE = 9;
    
    private static final int FORMATION_GK_FRAME = 8;
    private static final int FORMATION_DEF_FRAME = FORMATION_GK_FRAME + 2;
    private static final int FORMATION_MID_FRAME = FORMATION_DEF_FRAME + 2;
    private static final int FORMATION_ATT_FRAME = FORMATION_MID_FRAME + 2;
    
    /** These module-level workspace SDKStrings are for languages management */
    private static SDKString m_langCode = new SDKString();
    
    
    private static final String LANG_CODE_EN = "en";
    private static final String LANG_CODE_FR = "fr-fr";
    private static final String LANG_CODE_IT = "it";
    private static final String LANG_CODE_DE = "de";
    private static final String LANG_CODE_ES = "es";
    
    
    
    
    private static final String MG_SIMS = "28182";
    private static final String MG_NFS = "28902";
    private static final String MG_TETRIS = "24171";
    
    
    private static final int AUTO_SUBS_STAGE_EXACTMATCH = 0;
    private static final int AUTO_SUBS_STAGE_SUITABLEMATCH = 1;
    private static final int AUTO_SUBS_STAGE_ANYMATCH = 2;

    
// AUTOPLAY
private static final int AUTO_MATCH_RESULT_MAX_GOALS = 6;
private static final int AUTO_MATCH_RESULT_GOALCHANCE_THRESHOLD = 70; // a value 0-99 detailing how likely the home team are to score
private static final int AUTO_MATCH_RESULT_TEAMRATING_BONUS = 25; // a bonus we give to the home team
    
    
    private static final boolean BG_ON_LOADING_MENUS = false;
    
    ////// TEMP PERSISTENT MBG
    private static DDImage m_persistentMBG;
    
    
    private static int[] image = null;
    private static int g_font = 0;
    private static int g_margin = 0;
    private static int g_pal = 0;
    private static int g_bg = 0;
    private static boolean g_skip_draw = false;
    //GAME LOADING SOFTKEY LABELS
    
    public static final int SOFTKEY_LABEL_HEIGHT = 20;
    private static final int SOFTKEY_LABEL_MAX_LANDSCAPE_WIDTH = 96;
    private static final int SOFTKEY_LABEL_LANDSCAPE_RATINGMENU_OFFSET = 15;
    public static final int SOFTKEY_LABEL_LANDSCAPE_OFFSET = 0;
	
    public static final int SOFTKEY_DETECTION_WIDTH = 36;
    public static final int SOFTKEY_DETECTION_HEIGHT = 18;
    
    
    public static int current_medal_id = 0;
    private static int loadingPromptTicks = 0;
    private static int m_playerListStart = 3;
    private static int m_playerListEnd = 13;
    private static int m_customPlayerListStart = 2;
    private static int m_customPlayerListEnd = 12;
    private static int m_firstXIEnd = 9;
    private static int m_customFirstXIEnd = 8;
    private static int prevSelected = -1;
    private static boolean m_customTeamCurrentlyActive = false; // are we currently customising a team
    private static boolean m_customTeamScoutActive = false; // are we currently scouting the custom team
    private static boolean m_teamDataContainsCustomTeam = false;
    private static boolean m_cupTeamSelectIgnoreInput = false;
    // ***************
    // NEWSPAPER
    // ***************
    public static boolean bringInitialNewspaperMenu = true;
    
    // newspaper language ids
    private static final int NEWSPAPER_EN = 0;
    private static final int NEWSPAPER_FR = 1;
    private static final int NEWSPAPER_GR = 2;
    private static final int NEWSPAPER_IT = 3;
    private static final int NEWSPAPER_ES = 4;
    
   private static int newspaperId = -1;
    private static int m_newspaperTitleTextText;
    private static int m_newspaperTextText;
    private static SDKString m_newsSDKStringTitle = null;
    private static SDKString m_newsSDKString = null;
    
    private static final int BEAPRO_LEAGUE_WIN_RC_INDEX = 0;
    private static final int BEAPRO_LEAGUE_WIN_RC_RANGE = 3;
    private static final int BEAPRO_LEAGUE_WIN_GOALS_INDEX = BEAPRO_LEAGUE_WIN_RC_INDEX+BEAPRO_LEAGUE_WIN_RC_RANGE;
    private static final int BEAPRO_LEAGUE_WIN_GOALS_RANGE = 4;
    private static final int BEAPRO_LEAGUE_WIN_GOOD_INDEX = BEAPRO_LEAGUE_WIN_GOALS_INDEX+BEAPRO_LEAGUE_WIN_GOALS_RANGE;
    private static final int BEAPRO_LEAGUE_WIN_GOOD_RANGE = 3;
    private static final int BEAPRO_LEAGUE_WIN_MED_INDEX = BEAPRO_LEAGUE_WIN_GOOD_INDEX+BEAPRO_LEAGUE_WIN_GOOD_RANGE;
    private static final int BEAPRO_LEAGUE_WIN_MED_RANGE = 3;
    private static final int BEAPRO_LEAGUE_WIN_BAD_INDEX = BEAPRO_LEAGUE_WIN_MED_INDEX+BEAPRO_LEAGUE_WIN_MED_RANGE;
    private static final int BEAPRO_LEAGUE_WIN_BAD_RANGE = 3;
    private static final int BEAPRO_LEAGUE_WIN_TEAM_INDEX = BEAPRO_LEAGUE_WIN_BAD_INDEX+BEAPRO_LEAGUE_WIN_BAD_RANGE;
    private static final int BEAPRO_LEAGUE_WIN_TEAM_RANGE = 3;
    private static final int BEAPRO_LEAGUE_DRAW_RC_INDEX = BEAPRO_LEAGUE_WIN_TEAM_INDEX+BEAPRO_LEAGUE_WIN_TEAM_RANGE;
    private static final int BEAPRO_LEAGUE_DRAW_RC_RANGE = 2;
    private static final int BEAPRO_LEAGUE_DRAW_GOALS_INDEX = BEAPRO_LEAGUE_DRAW_RC_INDEX+BEAPRO_LEAGUE_DRAW_RC_RANGE;
    private static final int BEAPRO_LEAGUE_DRAW_GOALS_RANGE = 2;
    private static final int BEAPRO_LEAGUE_DRAW_GOOD_INDEX = BEAPRO_LEAGUE_DRAW_GOALS_INDEX+BEAPRO_LEAGUE_DRAW_GOALS_RANGE;
    private static final int BEAPRO_LEAGUE_DRAW_GOOD_RANGE = 3;
    private static final int BEAPRO_LEAGUE_DRAW_MED_INDEX = BEAPRO_LEAGUE_DRAW_GOOD_INDEX+BEAPRO_LEAGUE_DRAW_GOOD_RANGE;
    private static final int BEAPRO_LEAGUE_DRAW_MED_RANGE = 3;
    private static final int BEAPRO_LEAGUE_DRAW_BAD_INDEX = BEAPRO_LEAGUE_DRAW_MED_INDEX+BEAPRO_LEAGUE_DRAW_MED_RANGE;
    private static final int BEAPRO_LEAGUE_DRAW_BAD_RANGE = 2;
    private static final int BEAPRO_LEAGUE_DRAW_TEAM_INDEX = BEAPRO_LEAGUE_DRAW_BAD_INDEX+BEAPRO_LEAGUE_DRAW_BAD_RANGE;
    private static final int BEAPRO_LEAGUE_DRAW_TEAM_RANGE = 3;
    private static final int BEAPRO_LEAGUE_LOSE_RC_INDEX = BEAPRO_LEAGUE_DRAW_TEAM_INDEX+BEAPRO_LEAGUE_DRAW_TEAM_RANGE;
    private static final int BEAPRO_LEAGUE_LOSE_RC_RANGE = 3;
    private static final int BEAPRO_LEAGUE_LOSE_GOALS_INDEX = BEAPRO_LEAGUE_LOSE_RC_INDEX+BEAPRO_LEAGUE_LOSE_RC_RANGE;
    private static final int BEAPRO_LEAGUE_LOSE_GOALS_RANGE = 3;
    private static final int BEAPRO_LEAGUE_LOSE_GOOD_INDEX = BEAPRO_LEAGUE_LOSE_GOALS_INDEX+BEAPRO_LEAGUE_LOSE_GOALS_RANGE;
    private static final int BEAPRO_LEAGUE_LOSE_GOOD_RANGE = 3;
    private static final int BEAPRO_LEAGUE_LOSE_MED_INDEX = BEAPRO_LEAGUE_LOSE_GOOD_INDEX+BEAPRO_LEAGUE_LOSE_GOOD_RANGE;
    private static final int BEAPRO_LEAGUE_LOSE_MED_RANGE = 3;
    private static final int BEAPRO_LEAGUE_LOSE_BAD_INDEX = BEAPRO_LEAGUE_LOSE_MED_INDEX+BEAPRO_LEAGUE_LOSE_MED_RANGE;
    private static final int BEAPRO_LEAGUE_LOSE_BAD_RANGE = 2;
    private static final int BEAPRO_LEAGUE_LOSE_TEAM_INDEX = BEAPRO_LEAGUE_LOSE_BAD_INDEX+BEAPRO_LEAGUE_LOSE_BAD_RANGE;
    private static final int BEAPRO_LEAGUE_LOSE_TEAM_RANGE = 3;
    private static final int[][][] BEAPRO_LEAGUE_HEADLINE_TABLE = new int[3][6][2];
    private static boolean bapLeagueHeadlineTableFilled = false;
    
    private static final int BEAPRO_CUP_PROGRESS_RC_INDEX = BEAPRO_LEAGUE_LOSE_TEAM_INDEX+BEAPRO_LEAGUE_LOSE_TEAM_RANGE;
    private static final int BEAPRO_CUP_PROGRESS_RC_RANGE = 3;
    private static final int BEAPRO_CUP_PROGRESS_GOALS_INDEX = BEAPRO_CUP_PROGRESS_RC_INDEX+BEAPRO_CUP_PROGRESS_RC_RANGE;
    private static final int BEAPRO_CUP_PROGRESS_GOALS_RANGE = 4;
    private static final int BEAPRO_CUP_PROGRESS_GOOD_INDEX = BEAPRO_CUP_PROGRESS_GOALS_INDEX+BEAPRO_CUP_PROGRESS_GOALS_RANGE;
    private static final int BEAPRO_CUP_PROGRESS_GOOD_RANGE = 3;
    private static final int BEAPRO_CUP_PROGRESS_MED_INDEX = BEAPRO_CUP_PROGRESS_GOOD_INDEX+BEAPRO_CUP_PROGRESS_GOOD_RANGE;
    private static final int BEAPRO_CUP_PROGRESS_MED_RANGE = 3;
    private static final int BEAPRO_CUP_PROGRESS_BAD_INDEX = BEAPRO_CUP_PROGRESS_MED_INDEX+BEAPRO_CUP_PROGRESS_MED_RANGE;
    private static final int BEAPRO_CUP_PROGRESS_BAD_RANGE = 3;
    private static final int BEAPRO_CUP_KO_RC_INDEX = BEAPRO_CUP_PROGRESS_BAD_INDEX+BEAPRO_CUP_PROGRESS_BAD_RANGE;
    private static final int BEAPRO_CUP_KO_RC_RANGE = 3;
    private static final int BEAPRO_CUP_KO_GOALS_INDEX = BEAPRO_CUP_KO_RC_INDEX+BEAPRO_CUP_KO_RC_RANGE;
    private static final int BEAPRO_CUP_KO_GOALS_RANGE = 3;
    private static final int BEAPRO_CUP_KO_GOOD_INDEX = BEAPRO_CUP_KO_GOALS_INDEX+BEAPRO_CUP_KO_GOALS_RANGE;
    private static final int BEAPRO_CUP_KO_GOOD_RANGE = 3;
    private static final int BEAPRO_CUP_KO_MED_INDEX = BEAPRO_CUP_KO_GOOD_INDEX+BEAPRO_CUP_KO_GOOD_RANGE;
    private static final int BEAPRO_CUP_KO_MED_RANGE = 2;
    private static final int BEAPRO_CUP_KO_BAD_INDEX = BEAPRO_CUP_KO_MED_INDEX+BEAPRO_CUP_KO_MED_RANGE;
    private static final int BEAPRO_CUP_KO_BAD_RANGE = 2;
    private static final int BEAPRO_CUP_FW_RC_INDEX = BEAPRO_CUP_KO_BAD_INDEX+BEAPRO_CUP_KO_BAD_RANGE;
    private static final int BEAPRO_CUP_FW_RC_RANGE = 0; // has no red cards in it
    private static final int BEAPRO_CUP_FW_GOALS_INDEX = BEAPRO_CUP_FW_RC_INDEX+BEAPRO_CUP_FW_RC_RANGE;
    private static final int BEAPRO_CUP_FW_GOALS_RANGE = 3;
    private static final int BEAPRO_CUP_FW_GOOD_INDEX = BEAPRO_CUP_FW_GOALS_INDEX+BEAPRO_CUP_FW_GOALS_RANGE;
    private static final int BEAPRO_CUP_FW_GOOD_RANGE = 2;
    private static final int BEAPRO_CUP_FW_MED_INDEX = BEAPRO_CUP_FW_GOOD_INDEX+BEAPRO_CUP_FW_GOOD_RANGE;
    private static final int BEAPRO_CUP_FW_MED_RANGE = 2;
    private static final int BEAPRO_CUP_FW_BAD_INDEX = BEAPRO_CUP_FW_MED_INDEX+BEAPRO_CUP_FW_MED_RANGE;
    private static final int BEAPRO_CUP_FW_BAD_RANGE = 2;
    private static final int BEAPRO_CUP_FL_RC_INDEX = BEAPRO_CUP_FW_BAD_INDEX+BEAPRO_CUP_FW_BAD_RANGE;
    private static final int BEAPRO_CUP_FL_RC_RANGE = 1;
    private static final int BEAPRO_CUP_FL_GOALS_INDEX = BEAPRO_CUP_FL_RC_INDEX+BEAPRO_CUP_FL_RC_RANGE;
    private static final int BEAPRO_CUP_FL_GOALS_RANGE = 2;
    private static final int BEAPRO_CUP_FL_GOOD_INDEX = BEAPRO_CUP_FL_GOALS_INDEX+BEAPRO_CUP_FL_GOALS_RANGE;
    private static final int BEAPRO_CUP_FL_GOOD_RANGE = 1;
    private static final int BEAPRO_CUP_FL_MED_INDEX = BEAPRO_CUP_FL_GOOD_INDEX+BEAPRO_CUP_FL_GOOD_RANGE;
    private static final int BEAPRO_CUP_FL_MED_RANGE = 1;

}
