package com.ea.game;

import com.ea.sdk.SDKCanvas;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKMIDlet;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/*
*  Class deals in menu system definitions.
*
*
*/
class XMLMenuSystem implements IStringConstants {

	// Draw flags
    private static final int G_LEFT         = 0x0004; // <value binary="0000 0100">draw left of x (default)</value>
    private static final int G_RIGHT        = 0x0008; // <value binary="0000 1000">draw right from x</value>

    private static final int G_HCENTER      = 0x0001; // <value binary="0000 0001">centre position on x</value>
    private static final int G_VCENTER      = 0x0002; // <value binary="0000 0010">centre position on y</value>

    private static final int G_TOP          = 0x0010; // <value binary="0001 0000">draw above y (default)</value>
    private static final int G_BOTTOM       = 0x0020; // <value binary="0010 0000">draw below y</value>

    // rect defines
    private static final int RECT_SHADOWOFFSET = 1;
  
    private static final int MENU_MAX_FILENAME = 32; // maximum menu filename length
    
    // menu actions
    private static final int ACTION_LINK            = 0;
    private static final int ACTION_LINKNOSAVE      = 1;
    private static final int ACTION_RETURN          = 2;
    private static final int ACTION_RETURNNOSAVE    = 3;
    private static final int ACTION_INC             = 4;
    private static final int ACTION_DEC             = 5;
    private static final int ACTION_EXIT            = 6;
    private static final int ACTION_STORETEXT       = 7;
    private static final int ACTION_STOREMENU       = 8;
    private static final int ACTION_STORENUMBER     = 9;

    // scroll defines
    private static final int SCROLLVALUE_SCROLLINDEX        = 0;
    private static final int SCROLLVALUE_SCROLLPOS          = 1;
    private static final int SCROLLVALUE_SCROLLMAXNUMBER    = 2;
    private static final int SCROLLVALUE_SCROLLMAXPOS       = 3;
    private static final int SCROLLVALUE_SCROLLDATA         = 4;
    private static final int SCROLLVALUE_SIZE               = 5; // number of scroll values

    private static final int SCROLLVALUE_XVALUES    = 0;
    private static final int SCROLLVALUE_YVALUES    = 5;

    // XML menu definitions
    private static final int XMLMENUDATA_OFFSET_MENUS           = 2;
    private static final int XMLMENUDATA_OFFSET_CONTROLS        = 4;
    private static final int XMLMENUDATA_OFFSET_ENTITY          = 6;
    private static final int XMLMENUDATA_OFFSET_FONTS           = 8;
    private static final int XMLMENUDATA_OFFSET_TEXT            = 10;
    private static final int XMLMENUDATA_OFFSET_RESOURCES       = 12;
    private static final int XMLMENUDATA_OFFSET_BREWRESOURCES   = 14;
    private static final int XMLMENUDATA_OFFSET_STARTMENU       = 16;
    private static final int XMLMENUDATA_OFFSET_MAXSTRING       = 17;

    // device setup
    public static final int DEVICE_SCREEN_HEIGHT  = 320;
    public static final int DEVICE_SCREEN_WIDTH   = 180;

    // positional array usage
    // object positions
    public static final int POSARRAY_OBJECT_XPOS      = 0;
    public static final int POSARRAY_OBJECT_YPOS      = 1;
    public static final int POSARRAY_OBJECT_WIDTH     = 2;
    public static final int POSARRAY_OBJECT_HEIGHT    = 3;

    // container positions
    private static final int POSARRAY_CONTAINER_XPOS    = 4;
    private static final int POSARRAY_CONTAINER_YPOS    = 5;
    private static final int POSARRAY_CONTAINER_WIDTH   = 6;
    private static final int POSARRAY_CONTAINER_HEIGHT  = 7;

    // menu file indices
    public static final int MENUFILEID_FRONTEND      = 1;
    public static final int MENUFILEID_LANGUAGE      = 2;
    public static final int MENUFILEID_INGAME        = 3;

    // entity types
    private static final int MENUENTITY_SPRITE       = 1;
    private static final int MENUENTITY_IMAGE        = 3;
    private static final int MENUENTITY_GRID         = 4;
    private static final int MENUENTITY_RECT         = 5;
    private static final int MENUENTITY_BAR          = 6;
    private static final int MENUENTITY_TEXTLINE     = 7;
    private static final int MENUENTITY_TEXTBLOCK    = 8;
    private static final int MENUENTITY_HREP         = 10;
    private static final int MENUENTITY_VREP         = 11;
    private static final int MENUENTITY_TEXTNUMBER   = 12;
    private static final int MENUENTITY_OWNERDRAW    = 16;

    // named dialog definitions
    private static final int MAX_NAMELEN = 20;     // max characters in dialog window

    // fading definitions
    private static final int FADE_NOFADE = 0;      // screen will remain normal
    private static final int FADE_FADEIN = 1;      // screen will fade in
    private static final int FADE_FADEOUT = 2;     // screen will fade out
    private static final int FADE_SPEED = 50;

    // ingame menu definitions
    public static final int MENU_MAX_LEAGUE_TEAMS  = 24;
    private static final int INGAMEPLRNAME_LEN      = 20;

    // SDK temp buffer size available to interface
    public static final int SDK_TEMP_BUFFER = 500;

    // team name storage layout
    private static final int TEAMNAME_STORE_SIZE    = 38; // store size

    private static final int TEAMNAME_SHORT1        = 0;
    private static final int TEAMNAME_SHORT1_LEN    = 3;

    private static final int TEAMNAME_SHORT2        = TEAMNAME_SHORT1 + TEAMNAME_SHORT1_LEN;
    private static final int TEAMNAME_SHORT2_LEN    = 3;

    private static final int TEAMNAME_LONG1         = TEAMNAME_SHORT2 + TEAMNAME_SHORT2_LEN;
    private static final int TEAMNAME_LONG1_LEN     = 16;

    private static final int TEAMNAME_LONG2         = TEAMNAME_LONG1 + TEAMNAME_LONG1_LEN;
    private static final int TEAMNAME_LONG2_LEN     = 16;

    private static final int SDKSTRING_SIZE     = 41;

    // team stats
    private static final int TSTAT_SPD  = 0;
    private static final int TSTAT_ATT  = 1;
    private static final int TSTAT_STA  = 2;
    private static final int TSTAT_DEF  = 3;
    private static final int TSTAT_PAS  = 4;
    private static final int TSTAT_TEC  = 5;
    private static final int NUM_TSTATS = 6;

    // array to store details about stats on the pitch
    // [team][stat]
    private static int[][] m_menuTeamStats = new int[2][NUM_TSTATS];

    // Kit choice
    private static int[] m_kitChoice = new int[2];


    // array to store details about stats off the pitch
    private static int[] m_menuPlrStats = new int[NUM_TSTATS];
    
    // the season stats
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER0 = 0;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER1 = 1;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER2 = 2;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER3 = 3;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER4 = 4;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER5 = 5;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER6 = 6;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER7 = 7;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER8 = 8;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER9 = 9;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER10 = 10;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER11 = 11;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER12 = 12;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER13 = 13;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER14 = 14;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER15 = 15;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER16 = 16;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER17 = 17;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER18 = 18;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER19 = 19;

    // fatigue levels
    public static final int SEASON_STATS_PLAYER0 = 20;
    public static final int SEASON_STATS_PLAYER1 = 21;
    public static final int SEASON_STATS_PLAYER2 = 22;
    public static final int SEASON_STATS_PLAYER3 = 23;
    public static final int SEASON_STATS_PLAYER4 = 24;
    public static final int SEASON_STATS_PLAYER5 = 25;
    public static final int SEASON_STATS_PLAYER6 = 26;
    public static final int SEASON_STATS_PLAYER7 = 27;
    public static final int SEASON_STATS_PLAYER8 = 28;
    public static final int SEASON_STATS_PLAYER9 = 29;
    public static final int SEASON_STATS_PLAYER10 = 30;
    public static final int SEASON_STATS_PLAYER11 = 31;
    public static final int SEASON_STATS_PLAYER12 = 32;
    public static final int SEASON_STATS_PLAYER13 = 33;
    public static final int SEASON_STATS_PLAYER14 = 34;
    public static final int SEASON_STATS_PLAYER15 = 35;
    public static final int SEASON_STATS_PLAYER16 = 36;
    public static final int SEASON_STATS_PLAYER17 = 37;
    public static final int SEASON_STATS_PLAYER18 = 38;
    public static final int SEASON_STATS_PLAYER19 = 39;

    // the season stats for starplayers
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER0 = 40;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER1 = 41;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER2 = 42;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER3 = 43;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER4 = 44;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER5 = 45;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER6 = 46;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER7 = 47;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER8 = 48;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER9 = 49;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER10 = 50;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER11 = 51;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER12 = 52;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER13 = 53;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER14 = 54;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER15 = 55;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER16 = 56;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER17 = 57;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER18 = 58;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER19 = 59;

    // current opponent
    public static final int BOOKINGS_CURRENT_OPPONENT = 60;

    // details
    public static final int BOOKINGS_NUM_YELLOWS_MASK = (0x07 << 0);
    public static final int BOOKINGS_SUSPENDED_MASK    = (0x07 << 3);
    public static final int BOOKINGS_INJURED_MASK      = (0x07 << 6);

    public static final int BOOKINGS_NUM_YELLOWS_SHIFT = (0x00 << 0);
    public static final int BOOKINGS_SUSPENDED_SHIFT   = (0x03 << 0);
    public static final int BOOKINGS_INJURED_SHIFT     = (0x06 << 0);

    // booking stats
    public static final int BOOKINGS_STAT_GOALS_MASK     = (0xFF << 0);
    public static final int BOOKINGS_STAT_YELLOWS_MASK   = (0xFF << 8);
    public static final int BOOKINGS_STAT_REDS_MASK      = (0xFF << 16);
    public static final int BOOKINGS_STAT_INJURIES_MASK  = (0xFF << 24);

    public static final int BOOKINGS_STAT_GOALS_SHIFT     = (0 << 0);
    public static final int BOOKINGS_STAT_YELLOWS_SHIFT   = (8 << 0);
    public static final int BOOKINGS_STAT_REDS_SHIFT      = (16 << 0);
    public static final int BOOKINGS_STAT_INJURIES_SHIFT  = (24 << 0);

    public static final int BOOKINGS_TEAM_MOST_GOALS_TAKEN           = 61;
    public static final int BOOKINGS_TEAM_MOST_GOALS_TAKEN_OPPONENT  = 62;
    public static final int BOOKINGS_TEAM_MOST_GOALS                 = 63;
    public static final int BOOKINGS_TEAM_MOST_GOALS_OPPONENT        = 64;
    public static final int BOOKINGS_TEAM_WORST_DIFFERENCE           = 65;
    public static final int BOOKINGS_TEAM_WORST_THEIR_GOALS          = 66;
    public static final int BOOKINGS_TEAM_WORST_OUR_GOALS            = 67;
    public static final int BOOKINGS_TEAM_WORST_OPPONENT             = 68;
    public static final int BOOKINGS_TEAM_BEST_DIFFERENCE            = 69;
    public static final int BOOKINGS_TEAM_BEST_THEIR_GOALS           = 70;
    public static final int BOOKINGS_TEAM_BEST_OUR_GOALS             = 71;
    public static final int BOOKINGS_TEAM_BEST_OPPONENT              = 72;
    public static final int SEASON_STATS_CURRENT_STAR_MAN            = 73;


    public static final int YELLOWS_LEADING_TO_SUSPENSION = 5;

    // boundary definitions
    public static final int BOOKINGS_RMS_MENU_ID                    = 31;
    public static final int FATIGUE_RMS_MENU_ID                     = 32;

    // game modes
    private static final int GAMEMODE_TUTORIAL = 0;
    private static final int GAMEMODE_FRIENDLY = 1;
    private static final int GAMEMODE_SEASON   = 2;
    private static final int GAMEMODE_BEAPRO   = 3;
    private static final int GAMEMODE_CUP      = 4;

    private static final int PLAYERSTATS_MINSTAT = 3;
    private static final int PLAYERSTATS_MAXSTAT = 10;
    
    
    // match type
    public static final int MENU_MATCH_TYPE_SEASON      = 1;
    public static final int MENU_MATCH_TYPE_FRIENDLY    = 2;
    public static final int MENU_MATCH_TYPE_MULTIPLAYER = 4;
    public static final int MENU_MATCH_TYPE_CUP         = 5;
    public static final int MENU_MATCH_TYPE_TUTORIAL    = 6;
    
    // tutorials
    public static final int TUTORIAL_NOTSET         = -1;
    public static final int TUTORIAL_MOVEMENT       = 0;
    public static final int TUTORIAL_TACKLING       = 1;
    public static final int TUTORIAL_SHOOTING       = 2;
    public static final int TUTORIAL_PASSING        = 3;
    public static final int TUTORIAL_CROSSING       = 4;
    public static final int TUTORIAL_FREEKICKS      = 5;
    public static final int TUTORIAL_FREEPLAY       = 6;
    public static final int TUTORIAL_PENALTIES      = 7;
    public static final int TUTORIAL_CORNERS        = 8;

    // tutorial states
    public static final int TUTORIAL_STATE_EXPLANATION  = 0;
    public static final int TUTORIAL_STATE_INPROGRESS   = 1;
    public static final int TUTORIAL_STATE_COMPLETE     = 2;
    public static final int TUTORIAL_STATE_FAIL         = 3;
    public static final int TUTORIAL_STATE_WAIT         = 4;
    public static final int TUTORIAL_STATE_OUTOFPLAY    = 5;

    public static final int SUB_TUTORIAL_MOVEMENT_MOVE        = 0;
    public static final int SUB_TUTORIAL_MOVEMENT_SPRINT      = 1;
    public static final int SUB_TUTORIAL_MOVEMENT_FINISHED    = 2;

    public static final int SUB_TUTORIAL_TACKLING_ACCURACY    = 0;
    public static final int SUB_TUTORIAL_TACKLING_TAP         = 1;
    public static final int SUB_TUTORIAL_TACKLING_FINISHED    = 2;

    public static final int SUB_TUTORIAL_SHOOTING_ACCURACY    = 0;
    public static final int SUB_TUTORIAL_SHOOTING_TAP         = 1;
    public static final int SUB_TUTORIAL_SHOOTING_LOB         = 2;
    public static final int SUB_TUTORIAL_SHOOTING_FINISHED    = 3;

    public static final int SUB_TUTORIAL_PASSING_SHORT        = 0;
    public static final int SUB_TUTORIAL_PASSING_LONG         = 1;
    public static final int SUB_TUTORIAL_PASSING_FINISHED     = 2;

    public static final int SUB_TUTORIAL_FREEKICK_PASS        = 0;
    public static final int SUB_TUTORIAL_FREEKICK_SHOOT       = 1;
    public static final int SUB_TUTORIAL_FREEKICK_FINISHED    = 2;

    public static final int SUB_TUTORIAL_CROSSING_CROSS       = 0;
    public static final int SUB_TUTORIAL_CROSSING_CROSS_SHOOT = 1;
    public static final int SUB_TUTORIAL_CROSSING_FINISHED    = 2;
    
    // indices into the arrays
    public static final int TUTORIAL_INDEX_MOVEMENT   = 0;
    public static final int TUTORIAL_INDEX_TACKLING   = 2;
    public static final int TUTORIAL_INDEX_SHOOTING   = 4;
    public static final int TUTORIAL_INDEX_PASSING    = 7;
    public static final int TUTORIAL_INDEX_CROSSING   = 9;
    public static final int TUTORIAL_INDEX_FREEKICKS  = 11;
    public static final int TUTORIAL_INDEX_SIZE       = 13;

    // tracking details
    public static final int SUB_TUTORIAL_TACKLING_STAGES = 1;
    
    // season types
    public static final int MENU_SEASON_TYPE_NORMAL    = 1;
    public static final int MENU_SEASON_TYPE_BEAPRO    = 2;
  
    // leagues
    public static final int LEAGUE_PREMIER_LEAGUE   = 0;
    public static final int LEAGUE_CHAMPIONSHIP     = 1;
    public static final int LEAGUE_LIGUE1           = 2;
    public static final int LEAGUE_LIGUE2           = 3;
    public static final int LEAGUE_1_BUNDESLIGA     = 4;
    public static final int LEAGUE_2_BUNDESLIGA     = 5;
    public static final int LEAGUE_LIGA_BBVA        = 6;
    public static final int LEAGUE_LIGA_ADELANTE    = 7;
    public static final int LEAGUE_SERIE_A          = 8;
    public static final int LEAGUE_SERIE_B          = 9;
    
    public static final int LEAGUE_INTERNATIONAL    = 10;
    public static final int NUM_LEAGUES             = LEAGUE_SERIE_B + 2;

    public static final int INTERNATIONAL_BRAZIL     = 0;
    public static final int INTERNATIONAL_ENGLAND    = 1;
    public static final int INTERNATIONAL_FRANCE     = 2;
    public static final int INTERNATIONAL_GERMANY    = 3;
    public static final int INTERNATIONAL_ITALY      = 4;
    public static final int INTERNATIONAL_KOREA      = 5;
    public static final int INTERNATIONAL_NEWZEALAND = 6;
    public static final int INTERNATIONAL_NIGERIA    = 7;
    public static final int INTERNATIONAL_SPAIN      = 8;
    public static final int INTERNATIONAL_USA        = 9;

    public static final int MENU_EXTRA_TIME_OPTIONS_NONE                   = 0;
    public static final int MENU_EXTRA_TIME_OPTIONS_EXTRA_TIME_ONLY        = 1;
    public static final int MENU_EXTRA_TIME_OPTIONS_PENALTIES_ONLY         = 2;
    public static final int MENU_EXTRA_TIME_OPTIONS_EXTRA_TIME_AND_PENALTIES = 3;

    public static final int PLAYERDATA_NAME_MAXLENGTH = 17;
    
    public static final int PLAYERDATA_NAME         = 0;
    public static final int PLAYERDATA_NUMBER       = PLAYERDATA_NAME + 1;
    public static final int PLAYERDATA_STATUS       = PLAYERDATA_NUMBER + 1;
    public static final int PLAYERDATA_NUM_ENTRIES  = PLAYERDATA_STATUS + 1;

    // max fatigue that the player can be
    public static final int MAX_FATIGUE_STAT = 25600; // how long we can continue before the stats take an effect

    // maximum number of seasons
    private static final int MAX_NUM_SEASONS = 4;

    // BASE Rewards
    public static final int REWARD_YELLOWCARD_ELIMINATOR    = 1;// removes a yellow card 
    public static final int REWARD_REDCARD_ELIMINATOR       = 2;// removes a red card
    public static final int REWARD_INJURY_REMOVER           = 3;// remove injury
    public static final int REWARD_STAT_BOOST               = 4;
    public static final int REWARD_REMOVE_SUSPENSIONS       = 5;
    public static final int REWARD_FITNESS_REGENERATOR      = 6;// regenerate player fitness
    public static final int REWARD_STAT_BOOST_ALL           = 7;

    public static final int REWARD_INJURY_REMOVER_ALL       = 8;// remove injury from all players

    // multicard images
    public static final int MCARDS_IMAGE_SPACE              = 0;
    public static final int MCARDS_IMAGE_YELLOW_CARD        = 1;
    public static final int MCARDS_IMAGE_RED_CARD           = 2;
    public static final int MCARDS_IMAGE_INJURY             = 3;
    public static final int MCARDS_IMAGE_GOALS_SCORED       = 4;
    public static final int MCARDS_IMAGE_DASH               = 5;
    public static final int MCARDS_IMAGE_STAR               = 6;
    public static final int MCARDS_IMAGE_SUB_ON             = 7;
    public static final int MCARDS_IMAGE_SUB_OFF            = 8;

    // big fonts
    public static final int BIGFONT_BLACKPAL    = 0;
    public static final int BIGFONT_WHITEPAL    = 1;
    public static final int BIGFONT_MAGIC       = 2;

    // small fonts
    public static final int SMALLFONT_BLACKPAL      = 0;
    public static final int SMALLFONT_WHITEPAL      = 1;
    public static final int SMALLFONT_FORM_GREEN    = 2;
    public static final int SMALLFONT_FORM_RED      = 3;
    public static final int SMALLFONT_YELLOW        = 4;
    public static final int SMALLFONT_MOREGAMES     = 5;
    public static final int SMALLFONT_GREYOUT       = 6;

    // new fonts
    public static final int MENU01_BIGFONT         = 0;
    public static final int MENU01_SMALLFONT       = 1;
    public static final int MENU01_HEADLINEFONT    = 3;

    private static final int LINEUP_GOALKEEPER  = 4;
    private static final int LINEUP_DEFENDER    = LINEUP_GOALKEEPER + 1;
    private static final int LINEUP_MIDFIELD    = LINEUP_DEFENDER   + 1;
    private static final int LINEUP_STRIKERS    = LINEUP_MIDFIELD   + 1;
    private static final int LINEUP_PLAYERS_PER_SCREEN = 11;

    // kit colour
    private static final int KITCOLOUR_WHITE    = 0;
    private static final int KITCOLOUR_BLACK    = 1;
    private static final int KITCOLOUR_YELLOW   = 2;
    private static final int KITCOLOUR_RED      = 3;
    private static final int KITCOLOUR_PINK     = 4;
    private static final int KITCOLOUR_NEUTRAL  = 5;
    
    private static final int KITCOLOUR_GREEN    = 6;
    private static final int KITCOLOUR_BLUE     = 7;
    private static final int KITCOLOUR_NAVY     = 8;
    private static final int KITCOLOUR_AMBER    = 9;

    // popup action masks
    public static final int POPUP_ACTION_LINK         = 0;
    public static final int POPUP_ACTION_EXIT         = 1;
    public static final int POPUP_ACTION_OVERRIDE     = 2;

    private static final int POPUP_EXIT_SHIFT   = 24;
    private static final int POPUP_EXIT_MASK    = 0x00FFFFFF;

    // component relative data
    protected static int[] m_alphaFadeTopARGB;
    private static int[] m_alphaFadeSideARGB;
    protected static int[] m_alphaFadeBottomARGB;

    // alpha fade mask dimensions
    public static final int ALPHA_FADE_TOP_W      = 16;
    public static final int ALPHA_FADE_TOP_H      = 6;
    public static final int ALPHA_FADE_SIDE_W     = 3;
    public static final int ALPHA_FADE_SIDE_H     = 16;
    public static final int ALPHA_FADE_BOTTOM_W   = ALPHA_FADE_TOP_W;
    public static final int ALPHA_FADE_BOTTOM_H   = ALPHA_FADE_SIDE_W;
	private static final int TEAMLINEUP_HEADER_HEIGHT = 80;
	
	private static final int GLOBALARRAY_SIZE = 256;
	public static final int SEASON_PLR_STATS_SIZE = 256;
	public static final int SEASON_PLR_FATIGUE_SIZE = 18;
	public static final int SEASON_PLR_FORM_SIZE = 18;
	
	
	/* For the following 'season storage' array indeces which store one integer value per team/stat combo, the index which
	 * should be used to access the results for a specific team is;
	 * array index value + teamID
	 */
	public static int[] m_seasonStorage = null;
	
	private static final int SEASON_STORE_TEAM = 0;				//Current human controlled team
	private static final int SEASON_STORE_LEAGUE = 1;			//Current league
	private static final int SEASON_STORE_LEAGUELOOKUP = 2;		//Index into current league
	public static final int SEASON_STORE_NUMTEAMS = 3;			//Num teams taking part in the current league
	private static final int SEASON_STORE_SEASONNUM = 4;		//Number of seasons played so far
	//Season lineup slots
	private static final int SEASON_STORE_SEASONLINEUP0 = 5;
	private static final int SEASON_STORE_SEASONLINEUP1 = 6;
	private static final int SEASON_STORE_SEASONLINEUP2 = 7;
	private static final int SEASON_STORE_SEASONLINEUP3 = 8;
	private static final int SEASON_STORE_SEASONLINEUP4 = 9;
	private static final int SEASON_STORE_SEASONLINEUP5 = 10;
	private static final int SEASON_STORE_SEASONLINEUP6 = 11;
	private static final int SEASON_STORE_SEASONLINEUP7 = 12;
	private static final int SEASON_STORE_SEASONLINEUP8 = 13;
	private static final int SEASON_STORE_SEASONLINEUP9 = 14;
	private static final int SEASON_STORE_SEASONLINEUP10 = 15;
	private static final int SEASON_STORE_SEASONLINEUP11 = 16;
	private static final int SEASON_STORE_SEASONLINEUP12 = 17;
	private static final int SEASON_STORE_SEASONLINEUP13 = 18;
	private static final int SEASON_STORE_SEASONLINEUP14 = 19;
	private static final int SEASON_STORE_SEASONLINEUP15 = 20;
	private static final int SEASON_STORE_SEASONLINEUP16 = 21;
	private static final int SEASON_STORE_SEASONLINEUP17 = 22;
	private static final int SEASON_STORE_SEASONLINEUP18 = 23;
	private static final int SEASON_STORE_SEASONLINEUP19 = 24;
	private static final int SEASON_STORE_PTS_T0 = 25;				//Points
	private static final int SEASON_STORE_WON_T0 = 26;
	private static final int SEASON_STORE_DRN_T0 = 27;
	private static final int SEASON_STORE_LST_T0 = 28;
	private static final int SEASON_STORE_GD_T0 = 29;
	private static final int SEASON_STORE_PTS_T1 = 30;
	private static final int SEASON_STORE_WON_T1 = 31;
	private static final int SEASON_STORE_DRN_T1 = 32;
	private static final int SEASON_STORE_LST_T1 = 33;
	private static final int SEASON_STORE_GD_T1 = 34;
	private static final int SEASON_STORE_PTS_T2 = 35;
	private static final int SEASON_STORE_WON_T2 = 36;
	private static final int SEASON_STORE_DRN_T2 = 37;
	private static final int SEASON_STORE_LST_T2 = 38;
	private static final int SEASON_STORE_GD_T2 = 39;
	private static final int SEASON_STORE_PTS_T3 = 40;
	private static final int SEASON_STORE_WON_T3 = 41;
	private static final int SEASON_STORE_DRN_T3 = 42;
	private static final int SEASON_STORE_LST_T3 = 43;
	private static final int SEASON_STORE_GD_T3 = 44;
	private static final int SEASON_STORE_PTS_T4 = 45;
	private static final int SEASON_STORE_WON_T4 = 46;
	private static final int SEASON_STORE_DRN_T4 = 47;
	private static final int SEASON_STORE_LST_T4 = 48;
	private static final int SEASON_STORE_GD_T4 = 49;
	private static final int SEASON_STORE_PTS_T5 = 50;
	private static final int SEASON_STORE_WON_T5 = 51;
	private static final int SEASON_STORE_DRN_T5 = 52;
	private static final int SEASON_STORE_LST_T5 = 53;
	private static final int SEASON_STORE_GD_T5 = 54;
	private static final int SEASON_STORE_PTS_T6 = 55;
	private static final int SEASON_STORE_WON_T6 = 56;
	private static final int SEASON_STORE_DRN_T6 = 57;
	private static final int SEASON_STORE_LST_T6 = 58;
	private static final int SEASON_STORE_GD_T6 = 59;
	private static final int SEASON_STORE_PTS_T7 = 60;
	private static final int SEASON_STORE_WON_T7 = 61;
	private static final int SEASON_STORE_DRN_T7 = 62;
	private static final int SEASON_STORE_LST_T7 = 63;
	private static final int SEASON_STORE_GD_T7 = 64;
	private static final int SEASON_STORE_PTS_T8 = 65;
	private static final int SEASON_STORE_WON_T8 = 66;
	private static final int SEASON_STORE_DRN_T8 = 67;
	private static final int SEASON_STORE_LST_T8 = 68;
	private static final int SEASON_STORE_GD_T8 = 69;
	private static final int SEASON_STORE_PTS_T9 = 70;
	private static final int SEASON_STORE_WON_T9 = 71;
	private static final int SEASON_STORE_DRN_T9 = 72;
	private static final int SEASON_STORE_LST_T9 = 73;
	private static final int SEASON_STORE_GD_T9 = 74;
	private static final int SEASON_STORE_PTS_T10 = 75;
	private static final int SEASON_STORE_WON_T10 = 76;
	private static final int SEASON_STORE_DRN_T10 = 77;
	private static final int SEASON_STORE_LST_T10 = 78;
	private static final int SEASON_STORE_GD_T10 = 79;
	private static final int SEASON_STORE_PTS_T11 = 80;
	private static final int SEASON_STORE_WON_T11 = 81;
	private static final int SEASON_STORE_DRN_T11 = 82;
	private static final int SEASON_STORE_LST_T11 = 83;
	private static final int SEASON_STORE_GD_T11 = 84;
	private static final int SEASON_STORE_PTS_T12 = 85;
	private static final int SEASON_STORE_WON_T12 = 86;
	private static final int SEASON_STORE_DRN_T12 = 87;
	private static final int SEASON_STORE_LST_T12 = 88;
	private static final int SEASON_STORE_GD_T12 = 89;
	private static final int SEASON_STORE_PTS_T13 = 90;
	private static final int SEASON_STORE_WON_T13 = 91;
	private static final int SEASON_STORE_DRN_T13 = 92;
	private static final int SEASON_STORE_LST_T13 = 93;
	private static final int SEASON_STORE_GD_T13 = 94;
	private static final int SEASON_STORE_PTS_T14 = 95;
	private static final int SEASON_STORE_WON_T14 = 96;
	private static final int SEASON_STORE_DRN_T14 = 97;
	private static final int SEASON_STORE_LST_T14 = 98;
	private static final int SEASON_STORE_GD_T14 = 99;
	private static final int SEASON_STORE_PTS_T15 = 100;
	private static final int SEASON_STORE_WON_T15 = 101;
	private static final int SEASON_STORE_DRN_T15 = 102;
	private static final int SEASON_STORE_LST_T15 = 103;
	private static final int SEASON_STORE_GD_T15 = 104;
	private static final int SEASON_STORE_PTS_T16 = 105;
	private static final int SEASON_STORE_WON_T16 = 106;
	private static final int SEASON_STORE_DRN_T16 = 107;
	private static final int SEASON_STORE_LST_T16 = 108;
	private static final int SEASON_STORE_GD_T16 = 109;
	private static final int SEASON_STORE_PTS_T17 = 110;
	private static final int SEASON_STORE_WON_T17 = 111;
	private static final int SEASON_STORE_DRN_T17 = 112;
	private static final int SEASON_STORE_LST_T17 = 113;
	private static final int SEASON_STORE_GD_T17 = 114;
	private static final int SEASON_STORE_PTS_T18 = 115;
	private static final int SEASON_STORE_WON_T18 = 116;
	private static final int SEASON_STORE_DRN_T18 = 117;
	private static final int SEASON_STORE_LST_T18 = 118;
	private static final int SEASON_STORE_GD_T18 = 119;
	private static final int SEASON_STORE_PTS_T19 = 120;
	private static final int SEASON_STORE_WON_T19 = 121;
	private static final int SEASON_STORE_DRN_T19 = 122;
	private static final int SEASON_STORE_LST_T19 = 123;
	private static final int SEASON_STORE_GD_T19 = 124;
	private static final int SEASON_STORE_PTS_T20 = 125;
	private static final int SEASON_STORE_WON_T20 = 126;
	private static final int SEASON_STORE_DRN_T20 = 127;
	private static final int SEASON_STORE_LST_T20 = 128;
	private static final int SEASON_STORE_GD_T20 = 129;
	private static final int SEASON_STORE_PTS_T21 = 130;
	private static final int SEASON_STORE_WON_T21 = 131;
	private static final int SEASON_STORE_DRN_T21 = 132;
	private static final int SEASON_STORE_LST_T21 = 133;
	private static final int SEASON_STORE_GD_T21 = 134;
	private static final int SEASON_STORE_PTS_T22 = 135;
	private static final int SEASON_STORE_WON_T22 = 136;
	private static final int SEASON_STORE_DRN_T22 = 137;
	private static final int SEASON_STORE_LST_T22 = 138;
	private static final int SEASON_STORE_GD_T22 = 139;
	private static final int SEASON_STORE_PTS_T23 = 140;
	private static final int SEASON_STORE_WON_T23 = 141;
	private static final int SEASON_STORE_DRN_T23 = 142;
	private static final int SEASON_STORE_LST_T23 = 143;
	private static final int SEASON_STORE_GD_T23 = 144;
	private static final int SEASON_STORE_PTS_T24 = 145;
	private static final int SEASON_STORE_WON_T24 = 146;
	private static final int SEASON_STORE_DRN_T24 = 147;
	private static final int SEASON_STORE_LST_T24 = 148;
	private static final int SEASON_STORE_GD_T24 = 149;
	private static final int SEASON_STORE_PLD_T0 = 150;
	private static final int SEASON_STORE_PLD_T1 = 151;
	private static final int SEASON_STORE_PLD_T2 = 152;
	private static final int SEASON_STORE_PLD_T3 = 153;
	private static final int SEASON_STORE_PLD_T4 = 154;
	private static final int SEASON_STORE_PLD_T5 = 155;
	private static final int SEASON_STORE_PLD_T6 = 156;
	private static final int SEASON_STORE_PLD_T7 = 157;
	private static final int SEASON_STORE_PLD_T8 = 158;
	private static final int SEASON_STORE_PLD_T9 = 159;
	private static final int SEASON_STORE_PLD_T10 = 160;
	private static final int SEASON_STORE_PLD_T11 = 161;
	private static final int SEASON_STORE_PLD_T12 = 162;
	private static final int SEASON_STORE_PLD_T13 = 163;
	private static final int SEASON_STORE_PLD_T14 = 164;
	private static final int SEASON_STORE_PLD_T15 = 165;
	private static final int SEASON_STORE_PLD_T16 = 166;
	private static final int SEASON_STORE_PLD_T17 = 167;
	private static final int SEASON_STORE_PLD_T18 = 168;
	private static final int SEASON_STORE_PLD_T19 = 169;
	private static final int SEASON_STORE_PLD_T20 = 170;
	private static final int SEASON_STORE_PLD_T21 = 171;
	private static final int SEASON_STORE_PLD_T22 = 172;
	private static final int SEASON_STORE_PLD_T23 = 173;
	private static final int SEASON_STORE_PLD_T24 = 174;
	//Random numbers used during the season
	private static final int SEASON_STORE_RANDOMROUND0 = 175;
	private static final int SEASON_STORE_RANDOMROUND1 = 176;
	private static final int SEASON_STORE_RANDOMROUND2 = 177;
	private static final int SEASON_STORE_RANDOMROUND3 = 178;
	private static final int SEASON_STORE_RANDOMROUND4 = 179;
	private static final int SEASON_STORE_RANDOMROUND5 = 180;
	private static final int SEASON_STORE_RANDOMROUND6 = 181;
	private static final int SEASON_STORE_RANDOMROUND7 = 182;
	private static final int SEASON_STORE_RANDOMROUND8 = 183;
	private static final int SEASON_STORE_RANDOMROUND9 = 184;
	private static final int SEASON_STORE_RANDOMROUND10 = 185;
	private static final int SEASON_STORE_RANDOMROUND11 = 186;
	private static final int SEASON_STORE_RANDOMROUND12 = 187;
	private static final int SEASON_STORE_RANDOMROUND13 = 188;
	private static final int SEASON_STORE_RANDOMROUND14 = 189;
	private static final int SEASON_STORE_RANDOMROUND15 = 190;
	private static final int SEASON_STORE_RANDOMROUND16 = 191;
	private static final int SEASON_STORE_RANDOMROUND17 = 192;
	private static final int SEASON_STORE_RANDOMROUND18 = 193;
	private static final int SEASON_STORE_RANDOMROUND19 = 194;
	private static final int SEASON_STORE_RANDOMROUND20 = 195;
	private static final int SEASON_STORE_RANDOMROUND21 = 196;
	private static final int SEASON_STORE_RANDOMROUND22 = 197;
	private static final int SEASON_STORE_RANDOMROUND23 = 198;
	private static final int SEASON_STORE_RANDOMROUND24 = 199;
	private static final int SEASON_STORE_STARTED = 200;			//Season started
	public static final int SEASON_STORE_PLD = 201;
	private static final int SEASON_STORE_SETPIECETAKER1 = 202;		//Set piece takers
	private static final int SEASON_STORE_SETPIECETAKER2 = 203;		//Set piece takers
	private static final int SEASON_STORE_SETPIECETAKER3 = 204;		//Set piece takers
	private static final int SEASON_STORE_FORMATION = 205;			//Formation selected
	private static final int SEASON_STORE_STRATEGY = 206;			//Strategy (PlayStyle) selected
	public static final int SEASON_STORE_STAGE = 207;				//Current stage of the game (e.g. season, friendlies etc)
	private static final int SEASON_STORE_LOOKUP_0_0 = 208;
	private static final int SEASON_STORE_LOOKUP_0_1 = 209;
	private static final int SEASON_STORE_LOOKUP_0_2 = 210;
	private static final int SEASON_STORE_LOOKUP_0_3 = 211;
	private static final int SEASON_STORE_LOOKUP_0_4 = 212;
	private static final int SEASON_STORE_LOOKUP_0_5 = 213;
	private static final int SEASON_STORE_LOOKUP_0_6 = 214;
	private static final int SEASON_STORE_LOOKUP_0_7 = 215;
	private static final int SEASON_STORE_LOOKUP_0_8 = 216;
	private static final int SEASON_STORE_LOOKUP_0_9 = 217;
	private static final int SEASON_STORE_LOOKUP_0_10 = 218;
	private static final int SEASON_STORE_LOOKUP_0_11 = 219;
	private static final int SEASON_STORE_LOOKUP_0_12 = 220;
	private static final int SEASON_STORE_LOOKUP_0_13 = 221;
	private static final int SEASON_STORE_LOOKUP_0_14 = 222;
	private static final int SEASON_STORE_LOOKUP_0_15 = 223;
	private static final int SEASON_STORE_LOOKUP_0_16 = 224;
	private static final int SEASON_STORE_LOOKUP_0_17 = 225;
	private static final int SEASON_STORE_LOOKUP_0_18 = 226;
	private static final int SEASON_STORE_LOOKUP_0_19 = 227;
	private static final int SEASON_STORE_LOOKUP_0_20 = 228;
	private static final int SEASON_STORE_LOOKUP_0_21 = 229;
	private static final int SEASON_STORE_LOOKUP_0_22 = 230;
	private static final int SEASON_STORE_LOOKUP_0_23 = 231;
	private static final int SEASON_STORE_LOOKUP_1_0 = 232;
	private static final int SEASON_STORE_LOOKUP_1_1 = 233;
	private static final int SEASON_STORE_LOOKUP_1_2 = 234;
	private static final int SEASON_STORE_LOOKUP_1_3 = 235;
	private static final int SEASON_STORE_LOOKUP_1_4 = 236;
	private static final int SEASON_STORE_LOOKUP_1_5 = 237;
	private static final int SEASON_STORE_LOOKUP_1_6 = 238;
	private static final int SEASON_STORE_LOOKUP_1_7 = 239;
	private static final int SEASON_STORE_LOOKUP_1_8 = 240;
	private static final int SEASON_STORE_LOOKUP_1_9 = 241;
	private static final int SEASON_STORE_LOOKUP_1_10 = 242;
	private static final int SEASON_STORE_LOOKUP_1_11 = 243;
	private static final int SEASON_STORE_LOOKUP_1_12 = 244;
	private static final int SEASON_STORE_LOOKUP_1_13 = 245;
	private static final int SEASON_STORE_LOOKUP_1_14 = 246;
	private static final int SEASON_STORE_LOOKUP_1_15 = 247;
	private static final int SEASON_STORE_LOOKUP_1_16 = 248;
	private static final int SEASON_STORE_LOOKUP_1_17 = 249;
	private static final int SEASON_STORE_LOOKUP_1_18 = 250;
	private static final int SEASON_STORE_LOOKUP_1_19 = 251;
	private static final int SEASON_STORE_LOOKUP_1_20 = 252;
	private static final int SEASON_STORE_LOOKUP_1_21 = 253;
	private static final int SEASON_STORE_LOOKUP_1_22 = 254;
	private static final int SEASON_STORE_LOOKUP_1_23 = 255;
	private static final int SEASON_STORE_IN_EUROPE = 256;			//Stores if the player's team is in Europe for next season
	private static final int SEASON_STORE_PLAYED_EURO_MATCH = 257;
	private static final int SEASON_STORE_MARKING = 258;			//Marking Tactics
	private static final int SEASON_STORE_PASSING = 259;			//Passing Tactics
	
	private static final int SEASON_STORE_SIZE = 260;
	
	
	public static boolean m_resultsInitialised = false;
	
	//Performance rating
	public static final int MAX_PERFORMANCE_POINTS = 1000;
	public static final int PERFORMANCE_RESULT_WIN = 20;
	public static final int PERFORMANCE_RESULT_DRAW = 10;
	public static final int PERFORMANCE_RESULT_LOSS = 1;
	public static final int PERFORMANCE_RATING_FACTOR = 4;
	public static final int PERFORMANCE_DIFFICULTY_FACTOR = 5;
	public static final int PERFORMANCE_GMODE_FRIENDLY = 10;
	public static final int PERFORMANCE_GMODE_SEASON = 15;
	public static final int PERFORMANCE_GMODE_BEAPRO = PERFORMANCE_GMODE_SEASON;
	public static final int PERFORMANCE_GMODE_PENALTY = 5;
	public static final int PERFORMANCE_GOALS = 20;
	public static final int PERFORMANCE_SHOTS = 2;
	public static final int PERFORMANCE_PASSES = 2;
	public static final int PERFORMANCE_POSSESSION = 2;
	public static final int PERFORMANCE_TACKLES = 2;
	private static final int BEAPRO_TRANFERWINOW_LENGTH = 3;	//Number of matches in the transfer window
	
	
	//Game 'stages'
	private static final int SEASON_STAGE_SEASONMATCHES = 0;		//League matches
	private static final int SEASON_STAGE_FRIENDLYMATCHES = 1;	//Friendlies
	public static final int SEASON_STAGE_INTERNATIONAL_TOURNAMENT = 2;
	
	
	private static final int LOADING_IMAGE_HEIGHT = 20;
	private static final int LOADING_BGCOLOUR = 0x254E7A;
	private static final int LOADING_BARFILLCOLOUR = 0x399AD6;
	private static final int INITIAL_LOADING_BGCOLOUR = 0x81421;
	private static final int INITIAL_LOADING_BARFILLCOLOUR = 0x399AD6;
	private static final int LOADING_BAR_EMPTY_COLOUR = 0xFFFFFF;
	private static final int LOADING_OUTLINE_COLOUR = 0;
	
	private static boolean m_matchPredictorEnabled = false;
	private static final int BRIGHTNESS_RED_COEFF = 153;
	private static final int BRIGHTNESS_GREEN_COEFF = 153;
	private static final int BRIGHTNESS_BLUE_COEFF = 153;
	private static final int BRIGHTNESS_INVERT = 285;
	
	
	public static final int BT_NAME_MAX_LEN = 18;
	
	/*************************************/
	/* private static member variables   */
	/*************************************/
	private static SDKImage m_bufferImage = null;
	private static SDKGraphics m_bufferImageGraphics = null;
	private static int m_bufferLastMenuID;
	
	private static Random m_randInst = null;
	
	public static int m_selectedLanguage = -1;
	public static int m_masterSelectedLanguage = -1;
	
	public static int m_soundOption = 0;

	
	public static long m_soundTimeout = 0;

	
	public static int m_menuRefreshCount = 0;

	
	public static int m_menuSystemID = 0;

	
	public static int m_menuSystemIDOfCurrentMenu = -1;
	
	//used to hold the current files to be pumped into the engine for this menu system
	private static StringBuffer m_filename1 = null;
	
	private static StringBuffer m_filename2 = null;
	
	//byte stream for compiled menu data
	private static byte[] m_compiledData = null;
	private static byte[] m_compiledText = null;
	//current insert position into m_compiledData[]
	private static int m_compiledDataPos = 0;
	private static int m_compiledDataActionPos = 0;
	
	private static int m_compiledDataControls = 0;
	private static int m_compiledDataObjects = 0;
	private static int m_compiledDataFonts = 0;
	//the position from which to start reading menu definitions
	private static int m_compiledMenuDataPos = 0;
	//current insert position into m_compiledText[]
	private static int m_compiledTextOffset = 0;
	//array of bytes used for reading in externally stored entity data
	private static byte[] m_entityData = null;
	//the first and last control indices for rendering scrolling options
	private static int m_controlScrollStart = 0;
	private static int m_controlScrollEnd = 0;
	private static final int CONTAINER_FOREGROUND_STACK_SIZE = 8;
	private static int[][] m_containerForegroundStack = new int[CONTAINER_FOREGROUND_STACK_SIZE][4];
	private static int m_containerForegroundStackPos = 0;
	public static int[] m_softKeyText = new int[2];
	public static SDKGraphics m_menuGraphics=null;
	public static DDImage[] m_resourceImages = null;
	
	private static byte[] m_menuTempBytes;
	
	public static SDKString m_s_menuTempBytes;
	private static int m_nextPopup;
	private static final int POPUP_CALLEDUP = 0;
	private static final int POPUP_NOTCALLEDUP = 1;
	private static final int LINEUP_STARTING11 = 0;
	private static final int LINEUP_SUBS = 1;
	private static final int LINEUP_ATTACKER_COL = 0xEC2F36;
	private static final int LINEUP_DEFENDER_COL = 0x10B34E;
	private static final int LINEUP_MIDFIELDER_COL = 0x28A5FA;
	private static final int LINEUP_GK_COL = 0xBC8715;

	
	private static final int TEXTINDEX_PRIMARY_FIRE_A = 0x18;
	private static final int TEXTINDEX_PRIMARY_FIRE_B = 0x19;
	private static final int TEXTINDEX_MENUSELECT = 0x1a;
	private static final int TEXTINDEX_PAUSE = 0x1b;
	private static final int TEXTINDEX_SECONDARY_FIRE_A = 0x1c;
	private static final int TEXTINDEX_SECONDARY_FIRE_B = 0x1d;
	private static final int TEXTINDEX_TERTIARY_FIRE_A = 0x1e;
	private static final int TEXTINDEX_DIR_LEFT = 0x1f;
	private static final int TEXTINDEX_DIR_RIGHT = 0x20;
	private static final int TEXTINDEX_DIR_UP = 0x21;
	private static final int TEXTINDEX_DIR_DOWN = 0x22;
	private static final int TEXTINDEX_DIR_LEFT_DOWN = 0x23;
	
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


/**
 * Static state for the menu system: the BAP result and topic constants, the
 * cup and custom team storage, team kit and player constants, calendar flags,
 * more-games data, goal scorer strings and shaded background resources.
 */
	//
	// Cup functionality
	//
	// Headline index and range for cup results
	private static final int BEAPRO_CUP_FL_BAD_INDEX		= 94;
	private static final int BEAPRO_CUP_FL_BAD_RANGE		= 1;
	private static final int BEAPRO_CUP_SUSPENDED_INDEX	= 95;
	private static final int BEAPRO_CUP_SUSPENDED_RANGE	= 3;
	private static final int[][][] BEAPRO_CUP_HEADLINE_TABLE = new int[4][5][2];
	
	private static boolean bapCupHeadlineTableFilled = false;
	public static boolean bapBooked = false;
	
	public static int m_bapScored = 0;
	
	// result of this bap
	public static final int BAP_RESULT_WIN			= 0;
	public static final int BAP_RESULT_LOSE			= 1;
	public static final int BAP_RESULT_DRAW			= 2;

	// last round's bap, not this coming round's bap
	// used for team-based headlines
	public static final int BAP_RESULT_PROGGRES		= 0;
	public static final int BAP_RESULT_KO				= 1;
	public static final int BAP_RESULT_FW				= 2;
	public static final int BAP_RESULT_FL				= 3;

	public static boolean bapLastGameWasCup = false;
	
	// last round's bap, not this coming round's bap
	// used for team-based headlines
	public static int bapResult = -1;

	// index and range for method
	public static final int BAP_TOPIC_RED_CARD			= 0;
	public static final int BAP_TOPIC_GOAL				= 1;
	public static final int BAP_TOPIC_RATING_GOOD		= 2;
	public static final int BAP_TOPIC_RATING_MED		= 3;
	public static final int BAP_TOPIC_RATING_BAD		= 4;
	public static final int BAP_TOPIC_TEAM				= 5;

	public static final int BAP_INDEX               = 0;
	public static final int BAP_RANGE               = 1;

	public static boolean bapPlayerWasSuspendedLastGame = false;
	
	// next offset to draw newspaper headline
	private static int newspaperHeadlineOffset = 0;

	private static DDImage playerImg = null;
	private static int playerPalette[] = new int[9];

	// coords
	private static int g_xpos	= 0;
	private static int g_ypos	= 0;
	private static int g_xpos2	= 0;
	private static int g_ypos2	= 0;
	private static int g_width	= 0;
	private static int g_height = 0;

	private static int g_menuOwnerDrawid	= -1;
	private static int g_menuOwnerDrawid2	= -1;

	private static boolean bapMatchFinished = false;

	public static boolean setPlayersNameIfReturnedToEditor = false;
	private static int[] pointsadded = { 0, 0, 0, 0, 0, 0 };
	public static boolean quitToTutorialMenu = false;
	public static boolean replayEnteredFromPauseMenu = false;
	
	private static int m_offsetDraw;


	//
	// Custom team functionality
	//
	// Kit types
	private static final int COLOUR_MAIN			= 0;
	private static final int COLOUR_STRIPE			= 1;
	private static final int COLOUR_SHORTS		= 2;
	private static final int COLOUR_SLEEVES		= 3;
	private static final int COLOUR_SOCKS			= 4;

	// Training mode team kit colours
	private static final int TRAINING_T1_MAIN		= 0xEA863A;
	private static final int TRAINING_T1_SLEEVES	= 0xF1F2F5;
	private static final int TRAINING_T1_SHORTS	= TRAINING_T1_SLEEVES;
	private static final int TRAINING_T1_SOCKS	= TRAINING_T1_SLEEVES;
	private static final int TRAINING_T2_MAIN		= 0xC5EE65;
	private static final int TRAINING_T2_SLEEVES	= 0x282828;
	private static final int TRAINING_T2_SHORTS	= TRAINING_T2_SLEEVES;
	private static final int TRAINING_T2_SOCKS	= TRAINING_T2_SLEEVES;

	// Kit types
	private static final int KITSTYLE_PLAIN			= 0;
	private static final int KITSTYLE_STRIPED		= 1;
	private static final int KITSTYLE_SLEEVES		= 2;

	private static final byte[] CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX =
	{
		0,	// COLOUR_WHITE_LOOKUP
		51,	// COLOUR_BLACK_LOOKUP
		46,	// COLOUR_GREY_LOOKUP
		57,	// COLOUR_RED_LOOKUP
		59,	// COLOUR_ORANGE_LOOKUP
		62,	// COLOUR_YELLOW_LOOKUP
		31,	// COLOUR_GREEN_LOOKUP
		23,	// COLOUR_AQUA_LOOKUP
		19,	// COLOUR_BLUE_LOOKUP
		11,	// COLOUR_PURPLE_LOOKUP
		6,	// COLOUR_PINK_LOOKUP
		1	// COLOUR_BROWN_LOOKUP
	};

	//Used for putting ancillary data in the team data
	private static final int TEAM_DATA_ANCILLARY_DATA_TYPE_STADIUM				= 0;
	private static final int TEAM_DATA_ANCILLARY_DATA_TYPE_MARKING_STYLE		= 1;
	private static final int TEAM_DATA_ANCILLARY_DATA_TYPE_PASSING_STYLE		= 2;

	//offsets into the Team Selection data
	private static final int TEAM_DATA_STAT_OFFSET_SHOT_ACCURACY				= 0;
	private static final int TEAM_DATA_STAT_OFFSET_SHOT_POWER					= 1;
	private static final int TEAM_DATA_STAT_OFFSET_HEADER_ACCURRACY				= 2;
	private static final int TEAM_DATA_STAT_OFFSET_DRIBBLING					= 3;
	private static final int TEAM_DATA_STAT_OFFSET_BALLCONTROL					= 4;
	private static final int TEAM_DATA_STAT_OFFSET_SPEED						= 5;
	private static final int TEAM_DATA_STAT_OFFSET_PACE							= 6;
	private static final int TEAM_DATA_STAT_OFFSET_PASSING						= 7;
	private static final int TEAM_DATA_STAT_OFFSET_TACKLING						= 8;
	private static final int TEAM_DATA_STAT_OFFSET_STRENGTH						= 9;
	private static final int TEAM_DATA_STAT_OFFSET_DESCRIPTION					= 10;

	// Preferred playing positions
	private static final int PREFERRED_POSITION_KEEPER							= 0;
	private static final int PREFERRED_POSITION_DEFENCE							= 1;
	private static final int PREFERRED_POSITION_MIDFIELD						= 2;
	private static final int PREFERRED_POSITION_MIDFIELD_ATTACKING				= 3;
	private static final int PREFERRED_POSITION_ATTACK							= 4;

	//real stat values
	public static final int MAX_SPEED_STAT						= 280;
	public static final int MAX_SPEED_STAT_WHEN_FATIGUED		= 180;
	public static final int MAX_DRIBBLING_STAT					= 100;
	public static final int MAX_SHOT_POWER_STAT					= 100;

	private static final int PSEL_VALID							=-1;
	private static final int PSEL_INVALID_INJURED				= 0;
	private static final int PSEL_INVALID_SENT_OFF				= 1;
	private static final int PSEL_INVALID_ALREADY_SUBBED		= 2;//not in game;
	private static final int PSEL_INVALID_DUE_TO_BE_SUBBED		= 3;// including injured;
	private static final int PSEL_INVALID_USED_ALL_SUBS			= 4;//to be checked after all above checks;
	private static final int PSEL_INVALID_PLAYER_IS_SUSPENDED	= 5;
	private static final int PSEL_INVALID_GOALKEEPER_INGAME		= 6;
	private static final int PSEL_INVALID_INJURED_NO_STRAIGHT_SWAP = 7;
	
	private static final int UNSELECTED							= 255;

	//
	// Difficulty types
	public static final int DIFFICULTY_EASY				= 3;
	public static final int DIFFICULTY_NORMAL			= 2;
	public static final int DIFFICULTY_HARD				= 1;
	
	//
	// more games
	public static byte m_moreGamesType = 0;
	public static byte m_moreGamesNum = 0;
	public static String m_moreGamesURL;
	public static int [] m_mg_gameorder;
	public static String [][] m_mg_urlStrings;
	private static int m_mg_CurrentGame;
	public static String [] m_mg_gamestrings =
	{
		"spr",
		"monyhn",
		"tetris",
	};
	private static final int MOREGAMES_NUM = 3;

	// on-screen 'keyboard'
	public static final String TOUCH_TEXTENTRY_CHARS	= "ABCDEFGHIJKLMNOPQRSTUVWXYZ $";
	private static        int  m_touchTextEntrySelectedId = -1;
	private static        int  m_touchTextEntryButtonW;
	private static        int  m_touchTextEntryButtonH;

	// progress bar maximum width
	private static final int PROGRESSBAR_MAXWIDTH = 90;

	// Max lengths for player name
	private static final int CUSTOM_PLAYERNAME_MAXLEN			= 12;
	private static final int CUSTOM_CUPNAME_MAXLEN				= 16;
	private static final int CUSTOM_TEAMNAME_MAXLEN				= 16;
	private static final int CUSTOM_SHORTTEAMNAME_MAXLEN		= 3;
	private static final int CUSTOMTEAM_PLAYERNAME_MAXLEN		= 16;

	// Text entry array and length
	private static byte [] m_textEntry							= new byte[CUSTOM_CUPNAME_MAXLEN + 1];
	private static int m_textEntryLen							= 0;
	private static byte [] m_shortTextEntry						= new byte[CUSTOM_SHORTTEAMNAME_MAXLEN + 1];
	private static int m_shortTextEntryLen						= 0;

	// Player images etc.
	private static int m_playerWidth							= 0;
	private static int m_playerHeight							= 0;
	private static int [] m_skinColours							= null;
	private static int [] m_hairColours							= null;
	private static int [] m_bootColours							= null;
	private static DDImage [] m_playerDDImages					= null;
	private static final int NUM_HAIR_COLOURS					= 4;
	private static final int PLAYERS_NUM_SKIN_COLOURS			= 3;//do not inc
	private static int m_playerFrame							= 0;
	private static int m_playerFrameTimer						= 0;
	private static int PLAYER_FPS								= 10;
	private static int PLAYER_NUM_FRAMES						= 8;
	private static int NUM_BOOT_COLOURS							= 10 - 6;

	// Cup defs
	private static final int CUP_MAX_TEAMS						= 32;
	private static final int CUP_MAX_ROUNDS						= 5;
	
	private static final int CUP_LEAGUE							= 0;
	private static final int CUP_TEAM							= 1;	
	private static final int CUP_STATUS							= 2;

	private static final int CUP_SCORE_RND1						= 3;
	private static final int CUP_SCORE_RND2						= 4;
	private static final int CUP_SCORE_RND3						= CUP_SCORE_RND2 + 1;
	private static final int CUP_SCORE_RND4						= CUP_SCORE_RND3 + 1;
	private static final int CUP_SCORE_RND5						= CUP_SCORE_RND4 + 1;

	private static final int CUP_SIZE							= 3 + CUP_MAX_ROUNDS;

	private static final int CUP_STATUS_KNOCKEDOUT				= 0;
	private static final int CUP_STATUS_STILLIN					= 1;

	private static final int CUP_STORE_TEAM						= 0;
	private static final int CUP_STORE_LEAGUE					= 1;
	private static final int CUP_STORE_FORMATION				= 2;	
	private static final int CUP_STORE_STRATEGY					= 3;	
	private static final int CUP_STORE_NUMTEAMS					= 4;
	// One slot per lineup entry
	private static final int CUP_STORE_LINEUP0					= CUP_STORE_NUMTEAMS + 1;
	private static final int CUP_STORE_LINEUP1					= CUP_STORE_LINEUP0 + 1;
	private static final int CUP_STORE_LINEUP2					= CUP_STORE_LINEUP1 + 1;
	private static final int CUP_STORE_LINEUP3					= CUP_STORE_LINEUP2 + 1;
	private static final int CUP_STORE_LINEUP4					= CUP_STORE_LINEUP3 + 1;
	private static final int CUP_STORE_LINEUP5					= CUP_STORE_LINEUP4 + 1;
	private static final int CUP_STORE_LINEUP6					= CUP_STORE_LINEUP5 + 1;
	private static final int CUP_STORE_LINEUP7					= CUP_STORE_LINEUP6 + 1;
	private static final int CUP_STORE_LINEUP8					= CUP_STORE_LINEUP7 + 1;
	private static final int CUP_STORE_LINEUP9					= CUP_STORE_LINEUP8 + 1;
	private static final int CUP_STORE_LINEUP10					= CUP_STORE_LINEUP9 + 1;
	private static final int CUP_STORE_LINEUP11					= CUP_STORE_LINEUP10 + 1;
	private static final int CUP_STORE_LINEUP12					= CUP_STORE_LINEUP11 + 1;
	private static final int CUP_STORE_LINEUP13					= CUP_STORE_LINEUP12 + 1;
	private static final int CUP_STORE_LINEUP14					= CUP_STORE_LINEUP13 + 1;
	private static final int CUP_STORE_LINEUP15					= CUP_STORE_LINEUP14 + 1;
	private static final int CUP_STORE_LINEUP16					= CUP_STORE_LINEUP15 + 1;
	private static final int CUP_STORE_LINEUP17					= CUP_STORE_LINEUP16 + 1;
	private static final int CUP_STORE_LINEUP18					= CUP_STORE_LINEUP17 + 1;
	private static final int CUP_STORE_LINEUP19					= CUP_STORE_LINEUP18 + 1;
	
	private static final int CUP_STORE_STARTED					= CUP_STORE_LINEUP19 + 1;
	private static final int CUP_STORE_CURRROUND				= CUP_STORE_STARTED + 1;	
	private static final int CUP_STORE_SETPIECETAKER1			= CUP_STORE_CURRROUND + 1;
	private static final int CUP_STORE_SETPIECETAKER2			= CUP_STORE_SETPIECETAKER1 + 1;
	private static final int CUP_STORE_SETPIECETAKER3			= CUP_STORE_SETPIECETAKER2 + 1;
	public static final int CUP_STORE_TEAMSREMAINING				= CUP_STORE_SETPIECETAKER3 + 1;	
	// Remember to add to the end if any other bytes required (since these only as reference when editing/writing/saving )
	
	// Text for cup name
	private static final int CUP_STORE_CUPNAME0					= CUP_STORE_TEAMSREMAINING + 1;
	private static final int CUP_STORE_CUPNAME1					= CUP_STORE_CUPNAME0 + 1;
	private static final int CUP_STORE_CUPNAME2					= CUP_STORE_CUPNAME1 + 1;
	private static final int CUP_STORE_CUPNAME3					= CUP_STORE_CUPNAME2 + 1;
	private static final int CUP_STORE_CUPNAME4					= CUP_STORE_CUPNAME3 + 1;
	private static final int CUP_STORE_CUPNAME5					= CUP_STORE_CUPNAME4 + 1;
	private static final int CUP_STORE_CUPNAME6					= CUP_STORE_CUPNAME5 + 1;
	private static final int CUP_STORE_CUPNAME7					= CUP_STORE_CUPNAME6 + 1;
	private static final int CUP_STORE_CUPNAME8					= CUP_STORE_CUPNAME7 + 1;
	private static final int CUP_STORE_CUPNAME9					= CUP_STORE_CUPNAME8 + 1;
	private static final int CUP_STORE_CUPNAME10					= CUP_STORE_CUPNAME9 + 1;
	private static final int CUP_STORE_CUPNAME11					= CUP_STORE_CUPNAME10 + 1;
	private static final int CUP_STORE_CUPNAME12					= CUP_STORE_CUPNAME11 + 1;
	private static final int CUP_STORE_CUPNAME13					= CUP_STORE_CUPNAME12 + 1;
	private static final int CUP_STORE_CUPNAME14					= CUP_STORE_CUPNAME13 + 1;
	private static final int CUP_STORE_CUPNAME15					= CUP_STORE_CUPNAME14 + 1;

	// Team tactic info for the cup
	private static final int CUP_STORE_MARKING					= CUP_STORE_CUPNAME15 + 1;
	private static final int CUP_STORE_PASSING					= CUP_STORE_MARKING + 1;
		
	private static final int CUP_STORE_SIZE						= CUP_STORE_PASSING + 1;

	// Per-team cup data: league, team, status and round scores
	private static byte[][] m_cupTeamData							= new byte[CUP_MAX_TEAMS][8];

	// Current cup progress
	public static byte[] m_cupStorage							= new byte[CUP_STORE_SIZE];
	public static int m_cupNumTeamsRemaining;
	public static int m_cupCurrRound								= 0;
	public static SDKString m_cupName							= null;
	private static int m_cupNumSelectedTeams						= 0;
	private static SDKString [] m_cupCodedTextArray				= null;

		// Data for selecting teams
	private static int [] m_cupSelectedTeams						= new int[CUP_MAX_TEAMS]; //teams selected for a cup
	private static int m_cupTeamSelectScreen						= 0;
	private static int m_cupTeamSelectScreenTotal					= 0;
	private static int m_cupTeamSlotSelected						= 0;
	private static int m_cupTreeDesiredXPos							= 0;
	private static int m_cupTreeDesiredYPos							= 0;
	private static int m_cupTreeCurrentXPos							= 0;
	private static int m_cupTreeCurrentYPos							= 0;
	private static int m_cupTreeColFocus							= 0;
	private static int m_cupTreeRowFocus							= 0;

	// Custom team 
	private static final int CUSTOMTEAM_STORE_INUSE						= 0;
	private static final int CUSTOMTEAM_STORE_LEAGUEID					= CUSTOMTEAM_STORE_INUSE + 1;
	private static final int CUSTOMTEAM_STORE_TEAMID						= CUSTOMTEAM_STORE_LEAGUEID + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAMELENGTH				= CUSTOMTEAM_STORE_TEAMID + 1;
	private static final int CUSTOMTEAM_STORE_SHORTNAMELENGTH			= CUSTOMTEAM_STORE_TEAMNAMELENGTH + 1;

	// Team name
	private static final int CUSTOMTEAM_STORE_TEAMNAME0					= CUSTOMTEAM_STORE_SHORTNAMELENGTH + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME1					= CUSTOMTEAM_STORE_TEAMNAME0 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME2					= CUSTOMTEAM_STORE_TEAMNAME1 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME3					= CUSTOMTEAM_STORE_TEAMNAME2 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME4					= CUSTOMTEAM_STORE_TEAMNAME3 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME5					= CUSTOMTEAM_STORE_TEAMNAME4 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME6					= CUSTOMTEAM_STORE_TEAMNAME5 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME7					= CUSTOMTEAM_STORE_TEAMNAME6 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME8					= CUSTOMTEAM_STORE_TEAMNAME7 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME9					= CUSTOMTEAM_STORE_TEAMNAME8 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME10					= CUSTOMTEAM_STORE_TEAMNAME9 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME11					= CUSTOMTEAM_STORE_TEAMNAME10 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME12					= CUSTOMTEAM_STORE_TEAMNAME11 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME13					= CUSTOMTEAM_STORE_TEAMNAME12 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME14					= CUSTOMTEAM_STORE_TEAMNAME13 + 1;
	private static final int CUSTOMTEAM_STORE_TEAMNAME15					= CUSTOMTEAM_STORE_TEAMNAME14 + 1;

	// Team short name
	private static final int CUSTOMTEAM_STORE_SHORTNAME0					= CUSTOMTEAM_STORE_TEAMNAME15 + 1;
	private static final int CUSTOMTEAM_STORE_SHORTNAME1					= CUSTOMTEAM_STORE_SHORTNAME0 + 1;
	private static final int CUSTOMTEAM_STORE_SHORTNAME2					= CUSTOMTEAM_STORE_SHORTNAME1 + 1;	
	
	// Team colours
	private static final int CUSTOMTEAM_STORE_HOME_PRIMARYCOLOUR		= CUSTOMTEAM_STORE_SHORTNAME2 + 1;
	private static final int CUSTOMTEAM_STORE_HOME_SECONDARYCOLOUR		= CUSTOMTEAM_STORE_HOME_PRIMARYCOLOUR + 1;
	private static final int CUSTOMTEAM_STORE_HOME_KITSTYLE				= CUSTOMTEAM_STORE_HOME_SECONDARYCOLOUR + 1;
	private static final int CUSTOMTEAM_STORE_HOME_SHORTCOLOUR			= CUSTOMTEAM_STORE_HOME_KITSTYLE + 1;
	private static final int CUSTOMTEAM_STORE_HOME_SOCKCOLOUR			= CUSTOMTEAM_STORE_HOME_SHORTCOLOUR + 1;

	private static final int CUSTOMTEAM_STORE_AWAY_PRIMARYCOLOUR		= CUSTOMTEAM_STORE_HOME_SOCKCOLOUR + 1;
	private static final int CUSTOMTEAM_STORE_AWAY_SECONDARYCOLOUR		= CUSTOMTEAM_STORE_AWAY_PRIMARYCOLOUR + 1;
	private static final int CUSTOMTEAM_STORE_AWAY_KITSTYLE				= CUSTOMTEAM_STORE_AWAY_SECONDARYCOLOUR + 1;
	private static final int CUSTOMTEAM_STORE_AWAY_SHORTCOLOUR			= CUSTOMTEAM_STORE_AWAY_KITSTYLE + 1;
	private static final int CUSTOMTEAM_STORE_AWAY_SOCKCOLOUR			= CUSTOMTEAM_STORE_AWAY_SHORTCOLOUR + 1;
		
	private static final int CUSTOMTEAM_STORE_BADGESTYLE					= CUSTOMTEAM_STORE_AWAY_SOCKCOLOUR + 1;
	private static final int CUSTOMTEAM_STORE_STADIUM						= CUSTOMTEAM_STORE_BADGESTYLE + 1;

	// Player names
	private static final int CUSTOMTEAM_STORE_PLAYERNAME_LENGTH_START	= CUSTOMTEAM_STORE_STADIUM + 1;
	private static final int CUSTOMTEAM_STORE_PLAYERNAME_LENGTH_END		= CUSTOMTEAM_STORE_PLAYERNAME_LENGTH_START + 17;
	private static final int CUSTOMTEAM_STORE_PLAYERNAME_START			= CUSTOMTEAM_STORE_PLAYERNAME_LENGTH_END + 1;
	private static final int CUSTOMTEAM_STORE_PLAYERNAME_END				= CUSTOMTEAM_STORE_PLAYERNAME_START + 287;

	// Player data
	private static final int CUSTOMTEAM_STORE_PLAYERDATA_START			= CUSTOMTEAM_STORE_PLAYERNAME_END + 1;
	private static final int CUSTOMTEAM_STORE_PLAYERDATA_END				= CUSTOMTEAM_STORE_PLAYERDATA_START + 71;

	private static final int CUSTOMTEAM_STORE_SIZE						= CUSTOMTEAM_STORE_PLAYERDATA_END + 1;
	public  static       byte [] m_customTeamStorage;

	// Player data
	private static final int CUSTOMTEAM_PLAYERDATA_HAIRCOL			= 0;
	private static final int CUSTOMTEAM_PLAYERDATA_SKINTONE		= CUSTOMTEAM_PLAYERDATA_HAIRCOL + 1;
	private static final int CUSTOMTEAM_PLAYERDATA_BOOTCOL			= CUSTOMTEAM_PLAYERDATA_SKINTONE + 1;
	private static final int CUSTOMTEAM_PLAYERDATA_POSITION		= CUSTOMTEAM_PLAYERDATA_BOOTCOL + 1;
	// Must be last one
	private static final int CUSTOMTEAM_PLAYERDATA_SIZE			= CUSTOMTEAM_PLAYERDATA_POSITION + 1;

	// Fixed player names
	private static final String [] CUSTOMTEAM_PLAYERNAMES = { "T.ARKWELL", "R.DUNMORE", "L.FARTHING", "G.HOLLOWAY", "E.QUINLAN", "H.STRAND", "V.OSGOOD", "C.MERRIDEW", "F.TAPLOW", "W.BRANSCOMBE", "I.ELWOOD", "M.GREYFORD", "K.LANGRIDGE", "Y.PELHAM", "U.CASTLEMAN", "Z.ROWLEY", "E.KETTLEWELL", "D.ASH-VALE" };
	// Their player stats 
	private static final byte [][] CUSTOMTEAM_PLAYERSTATS = { { 55, 30, 50, 50, 60, 45, 2, 1, 3, 0 },
																				  { 60, 50, 50, 65, 50, 45, 2, 2, 0, 1 },
																				  { 80, 45, 70, 55, 35, 55, 1, 0, 1, 2 },
																				  { 70, 40, 60, 65, 40, 45, 3, 0, 0, 4 },
																				  { 70, 50, 60, 55, 55, 55, 4, 0, 0, 5 },
																				  { 65, 45, 50, 45, 65, 65, 1, 0, 2, 6 },
																				  { 70, 60, 65, 50, 65, 60, 1, 0, 1, 7 },
																				  { 70, 60, 50, 40, 55, 55, 1, 0, 0, 9 },
																				  { 60, 55, 50, 55, 45, 65, 1, 0, 0, 10 },
																				  { 70, 70, 40, 45, 60, 65, 1, 0, 3, 15 },
																				  { 80, 70, 60, 35, 50, 50, 4, 0, 2, 17 },
																				  { 50, 34, 50, 35, 50, 45, 1, 0, 0, 0 },
																				  { 60, 34, 40, 55, 40, 45, 1, 0, 0, 3 },
																				  { 70, 44, 55, 45, 35, 55, 2, 0, 0, 2 },
																				  { 60, 48, 55, 55, 60, 55, 1, 0, 0, 14 },
																				  { 65, 55, 60, 45, 50, 65, 1, 0, 0, 12 },
																				  { 58, 64, 40, 35, 30, 45, 4, 1, 0, 16 },
																				  { 61, 55, 60, 35, 45, 55, 2, 0, 1, 15 } };

	// Stats
	private static final int CUSTOMTEAM_PLAYERSTATS_SPEED_STAT		= 0;
	private static final int CUSTOMTEAM_PLAYERSTATS_ATTACK_STAT		= CUSTOMTEAM_PLAYERSTATS_SPEED_STAT + 1;
	private static final int CUSTOMTEAM_PLAYERSTATS_STAMINA_STAT	= CUSTOMTEAM_PLAYERSTATS_ATTACK_STAT + 1;
	private static final int CUSTOMTEAM_PLAYERSTATS_DEFENSE_STAT	= CUSTOMTEAM_PLAYERSTATS_STAMINA_STAT + 1;
	private static final int CUSTOMTEAM_PLAYERSTATS_PASS_STAT		= CUSTOMTEAM_PLAYERSTATS_DEFENSE_STAT + 1;
	private static final int CUSTOMTEAM_PLAYERSTATS_TECH_STAT		= CUSTOMTEAM_PLAYERSTATS_PASS_STAT + 1;

	// Colour, boots etc and position
	private static final int CUSTOMTEAM_PLAYERSTATS_HAIRCOL		= CUSTOMTEAM_PLAYERSTATS_TECH_STAT + 1;
	private static final int CUSTOMTEAM_PLAYERSTATS_SKINTONE		= CUSTOMTEAM_PLAYERSTATS_HAIRCOL + 1;
	private static final int CUSTOMTEAM_PLAYERSTATS_BOOTCOL		= CUSTOMTEAM_PLAYERSTATS_SKINTONE + 1;
	private static final int CUSTOMTEAM_PLAYERSTATS_POSITION		= CUSTOMTEAM_PLAYERSTATS_BOOTCOL + 1;

	private static byte m_customTeamPlayerSelected = 0;
	private static boolean m_customTeamHomeKitSelected;

	private static int m_calendarStartWeekNum = 0;
	private static boolean m_calendarIgnoreFirstEuroGame = false;	// Ignore the first European game if it falls in the same week
	private static boolean m_calendarIgnoreFirstTransferWindowMessage = false;

	// Max number of fixtures on the calendar screen
	private static final int NUM_FIXTURES_ON_CALENDAR_SCREEN = 8;

	// Chrome colours
	public static final int CHROME_BLACK = 0;
	public static final int CHROME_WHITE = 1;

	// Number of teams left at each stage of the European cup
	private static final int NUMTEAMS_QUARTERS		= 8;
	private static final int NUMTEAMS_SEMIS		= 4;
	private static final int NUMTEAMS_FINAL		= 2;

	private static final int CALENDAR_ICON_EUROPEAN_CUP = 10;
	private static final int CALENDAR_ICON_INTERNATIONAL = 11;
	private static final int CALENDAR_ICON_TRANSFER_WINDOW_OPEN = 12;
	private static final int CALENDAR_ICON_TRANSFER_WINDOW_CLOSED = 13;

	private static final int BADGE_WIDTH = 40;
	private static final int BADGE_HEIGHT = 40;

	private static int[][] m_badgeRGB;
	public static int[][] m_currentLineup;

	public static final int LINEUP_TEAM_PLAYER = 0;
	public static final int LINEUP_TEAM_OPPOSITION = 1;

	public static int [][] m_subsRequestList;
	public static int [] m_subsRequestCount;
	public static int [] m_subsCompletedCount;
	public static int m_subsCurrentTeamProcessing;

	private static final int SDK_GOAL_SCORER_BUFFER_LEN = 1024;
	private static SDKString [] m_goalScorerSDKString;
	private static SDKString [] m_goalScorerPreviousGoalSDKString;

	private static int [][] m_goalScorerStringStorage;

	private static boolean [] m_goalScorerResetScroller;

	private static int [] m_shadedBackgroundARGB;
	private static final int SHADED_BACKGROUND_ALPHA_LEVEL = 64;
	private static final int SHADED_BACKGROUND_ALPHA_WIDTH = 64;
	private static final int SHADED_BACKGROUND_ALPHA_HEIGHT = 36;

	private static SDKImage m_shadedBackgroundStippleImage;
	private static SDKImage m_shadedBackgroundStippleImageBl;
	private static final int SHADED_BACKGROUND_STIPPLE_WIDTH = 24;
	private static final int SHADED_BACKGROUND_STIPPLE_HEIGHT = 24;

	private static final int SHADED_BACKGROUND_SOLID_COLOUR = 0x228A35;

	public static final int TROPHIES_PLR_OF_THE_MONTH	= 0;
	public static final int TROPHIES_THUNDERBOLT		= 1;
	public static final int TROPHIES_SOLID_DEFENCE		= 2;
	public static final int TROPHIES_HAT_TRICK			= 3;
	public static final int TROPHIES_PERFECT10			= 4;
	public static final int TROPHIES_WINNING_LEAGUE		= 5;

    // MENU SYSTEM GLOBALS
    //NOTE: This is required due to the end users choosing the language in the load menu but, needing the game itself to know the current lang
    // Fonts used by the compiled menu system
    // DYNAMIC STRINGS:
    // LANGUAGE DATA
    //trophy index defines
    //start at 6 as thats where bits available start
    public static final int TROPHIES_WINNING_CUP = 6;
    public static final int TROPHIES_GAINING_PROMOTION = 7;
    public static final int TROPHIES_STATUS_NATIONAL = 8;
    public static final int TROPHIES_STATUS_INTERNATIONAL = 9;
    public static final int TROPHIES_STATUS_WORLD = 10;
    public static final int TROPHIES_GOAL_MACHINE = 11;
    public static final int TROPHIES_VOLLEYED_STRIKE = 12;
    public static final int TROPHIES_BULLET_HEADER = 13;
    public static final int TROPHIES_GLOBE_TROTTER = 14;
    private static final int TROPHIES_SIZE = (TROPHIES_GLOBE_TROTTER + 1);
    private static final int TROPHIES_STORAGE_BYTES = 2;//number of bytes used for the trophies save record
    private static final int TROPHIES_STORAGE_POTM_CNT_INDEX = 2;
    private static final int TROPHIES_STORAGE_SD_CNT_INDEX = 3;
    private static final int TROPHIES_STORAGE_GOALS_CNT_INDEX = 4;
    private static final int TROPHIES_STORAGE_GT_STATUS_BYTES = 2;//number of bytes used for the globe trotter status
    private static final int TROPHIES_STORAGE_GT_STATUS_INDEX = 5;//starting index for globe trotter status
    private static final int STATUS_NATIONAL_MIN_LEVEL = 71;
    private static final int STATUS_INTERNATIONAL_MIN_LEVEL = 85;
    private static final int STATUS_WORLD_MIN_LEVEL = 91;
    //keep track of the current trophy data
    public static int m_trophiesData = 0;
    //data awarded in control mode that needs to be updated inline
    public static int m_trophiesInGameData = 0;
    //POTM counter
    public static int m_potmCounter = 0;
    //Solid defence counter
    public static int m_solidDefenceCounter = 0;
    public static int m_globeTrotterSatus = 0;
    //Goals scored in a season
    public static int m_goalsScoredCounter = 0;
    //EA LOGO DATA
    private static DDImage m_logoImage;
    private static int m_logoSpinningLogoWidthPercent = 0;
    //1 = spin open
    //0 = spin closed
    private static int m_logoSpinningLogoAnimDirection;
    //4%/frame
    public static int SPINNING_LOGO_WIDTH_INCREMENT_PERCENT = 4;
    private static int m_logoTimer = (3 * 1500);
    private static int m_logoPalette = 0;
    private static int m_logoNumPalettes = 0;
    // FIFA LOGO DATA
    public static DDImage m_fifaLogoImage;
    public static DDImage m_fifaMainMenuLogoImage;
    public static final int FIFA_LOGO_YOFFSET = 6;
    public static final int FIFA_MAINMENU_LOGO_XPOS = 41;
    public static final int FIFA_MAINMENU_LOGO_YOFFSET = 1;
    private static int MENU_HEADER_LOGO_XPOS = 10;
    private static int MENU_HEADER_LOGO_YPOS = 2;
    //LAST TIME THE LOGO WAS SPUN FOR THE REQUESTED DRAW
    public static long m_logoLastSpin = System.currentTimeMillis();
    //HIGHLIGHTS DATA
    private static SDKImage m_highlightsImage;
    private static int m_highlightsRange = 0;
    public static long m_highlightsLastPass = System.currentTimeMillis();
    static final int HIGHLIGHT_YOFFSET = 1;
    static final int HIGHLIGHT_HEADER_CURVE_WIDTH = 12;
    private static int m_nextMenuID = 0;
    //euro cup data
    private static final int EURO_CUP_NUM_ENGLISH_TEAMS = 7;
    private static final int EURO_CUP_NUM_FRENCH_TEAMS = 5;
    private static final int EURO_CUP_NUM_GERMAN_TEAMS = 6;
    private static final int EURO_CUP_NUM_SPANISH_TEAMS = 7;
    private static final int EURO_CUP_NUM_ITALIAN_TEAMS = 7;
    private static final int EURO_CUP_NUM_TEAMS = EURO_CUP_NUM_ENGLISH_TEAMS + EURO_CUP_NUM_FRENCH_TEAMS + EURO_CUP_NUM_GERMAN_TEAMS + EURO_CUP_NUM_SPANISH_TEAMS + EURO_CUP_NUM_ITALIAN_TEAMS;
    private static final int EURO_CUP_NUM_ROUNDS = 5;
    //gameweek breakpoint values that the ties in the euro cup occur at
    private static final int[] EURO_CUP_TIE_GAMEWEEKS = {1, 5, 9, 13, 16};
    //Variables for pointer dragging on interface
    private static boolean m_pointerDragStarted = false;
    private static int m_pointerDragDx = 0;
    private static int m_pointerDragDy = 0;
    private static int m_pointerDragLastX = 0;
    private static int m_pointerDragLastY = 0;
    private static int m_dragThreshold = 18;
    // Arrows with Buttons
    private static final int LEFT_ARROW = 0;
    private static final int UP_ARROW = 1;
    private static final int DOWN_ARROW = 2;
    private static final int RIGHT_ARROW = 3;
    private static final int ARROW_WIDTH = 10;
    private static final int ARROW_GAP = 26;
    private static final int ARROW_DRAWING_GAP = 5;
    //helper flag to allow the menu pointer press to be ignored when entering the menu
    public static boolean awaitingPointerReleaseInMainMenuExitMenu = false;
    /****team tactical options defines****/
    //marking styles
    public static final int TEAM_TACTICAL_OPTIONS_MARKING_STYLE_TIGHT = 0;
    public static final int TEAM_TACTICAL_OPTIONS_MARKING_STYLE_BALANCED = 1;
    public static final int TEAM_TACTICAL_OPTIONS_MARKING_STYLE_LOOSE = 2;
    //passing styles
    public static final int TEAM_TACTICAL_OPTIONS_PASSING_STYLE_INTO_SPACE = 0;
    public static final int TEAM_TACTICAL_OPTIONS_PASSING_STYLE_DIRECT = 1;
    //tactical options data used to hold the current tactics for the teams
    //index is a team index
    private static boolean[] m_teamTacticalOptionsIntelligentPassing = new boolean[2];
    private static int[] m_teamTacticalOptionsMarkingStyle = new int[2];
    private static int[] m_teamTacticalOptionsTactics = new int[2];
    private static int[] m_teamTacticalOptionsTacticsStarRating = new int[2];

    public static int strcmp(SDKString s1, SDKString s2)
    {
        return s1.compareTo(s2);
    }

    public static void initEASDK()
    {
        try
        {
            byte[] header = DDFile.loadFileBytesDirect("/hdr");

            numLangs = SDKUtils.loadTextHeader(header);
            header = null;
            m_globalArray = new int[256];

            // CHOOSE YOUR LANGUAGE
            int overrideID = -1;
            m_menuSystemID = 2;
            if (readMenuDataRMS(1) == 0)
            {
                overrideID = m_globalArray[2];
            }
            m_menuSystemID = 2;
            int selectedLanguage = SDKUtils.chooseLanguage(overrideID);

            if (selectedLanguage < 0)
            {
                selectedLanguage = -1 - selectedLanguage;
                m_selectedLanguage = selectedLanguage;
                MainFrame.m_loadReturnMenu = 1;
            }
            m_selectedLanguage = selectedLanguage;
            m_masterSelectedLanguage = selectedLanguage;

            SDKUtils.setCurrentLanguage(selectedLanguage);

            // LOAD THE FIRST CHUNK OF STRINGS
            SDKUtils.loadStringsChunk(1);

            //cache the lang code
            SDKUtils.getHeaderString(selectedLanguage, 6, m_langCode);
        }
        catch (Exception e)
        {
        }
    }

    public static void createLoadingImage()
    {
        boolean exceptionOccured;
        do
        {
            exceptionOccured = false;
            try
            {
                if (m_loadingImage == null)
                {
                    // CREATE A LOADING STRING FOR THE CURRENT LANGUAGE
                    SDKUtils.getHeaderString(m_selectedLanguage, 5, m_tempChars);

                    final int fontToUse = 1;

                    m_loadingFontHeight = XMLMenuSystem.getMenuFontHeight(fontToUse);
                    int stringWidth = XMLMenuSystem.textWidth(fontToUse, m_tempChars, 0, m_tempChars.length());
                    m_loadingImage = SDKUtils.createImage(stringWidth + 2, m_loadingFontHeight + 2);
                    System.gc();
                    SDKGraphics graphics = m_loadingImage.getGraphics();
                    graphics.setClip(0, 0, stringWidth + 2, m_loadingFontHeight + 2);
                    int backgroundColour;
                    if (m_menuSystemID == 2)
                    {
                        backgroundColour = 0x081421;
                    }
                    else
                    {
                        backgroundColour = 0x254E7A;
                    }
                    graphics.setColor(backgroundColour);
                    graphics.fillRect(0, 0, stringWidth + 2, m_loadingFontHeight + 2);
                    XMLMenuSystem.drawMenuTextExternal(graphics, 1, 1, fontToUse, m_tempChars, 0, m_tempChars.length(), 1, 255, 4);
                }
            }
            catch (Exception e)
            {
                exceptionOccured = true;
            }
        }
        while (exceptionOccured);
    }

    public static void removeLoadingImage()
    {
        m_loadingImage = null;
    }

    private static void loadEAChunk(int overrideID)
    {
        // MAKE SURE WE DELETE ALL UNECESSARY CHUNKS BEFORE LOADING THE NEXT
        if (SDKUtils.isLoadedStringsChunk(4))
        {
            SDKUtils.freeStringsChunk(4);
        }
        if (SDKUtils.isLoadedStringsChunk(3))
        {
            SDKUtils.freeStringsChunk(3);
        }
        if (SDKUtils.isLoadedStringsChunk(2))
        {
            SDKUtils.freeStringsChunk(2);
        }

        // LOAD THE STRINGS CHUNK FOR THIS MENU SYSTEM
        if (overrideID == 1)
        {
            SDKUtils.loadStringsChunk(2);
        }
        else if (overrideID == 2)
        {
            SDKUtils.loadStringsChunk(3);
        }

        if (overrideID == 3)
        {
            SDKUtils.loadStringsChunk(4);
        }
    }

    private static void initIngameScore()
    {
        teamNameStore = new byte[38];
    }

    public static void menuInit(SDKCanvas canvas)
    {
        m_randInst = new Random();

        m_filename1 = new StringBuffer(32);
        m_filename2 = new StringBuffer(32);

        m_overrideLoadMenu = -1;
        m_selectedLanguage = -1;
        m_masterSelectedLanguage = -1;

        m_myTeamStatsStorage = new short[11][24 * 6];
        m_myTeamRGB = new byte[3];
        for (int competitionIndex = 0; competitionIndex < 11; competitionIndex++)
        {
            for (int teamIndex = 0; teamIndex < 24; teamIndex++)
            {
                for (int statIndex = 0; statIndex < 6; statIndex++)
                {
                    m_myTeamStatsStorage[competitionIndex][(teamIndex * 6) + statIndex] = 0;
                }
            }
        }
        XMLMenuSystem.readMyTeamFromRMSFile();
        // CREATE OBJECTS
        initEASDK();
        initIngameScore();
        m_stringNumber = new SDKString(3, 1);
        m_stringNumber.append("000");
        m_playerNameString = new SDKString(20, 0);
        m_playerNameString.append("                    ");
        for (int index = 0; index < 2; index++)
        {
            m_hudTeams[index] = new SDKString(6, 0);

            for (int pos = 0; pos < 6; pos++)
            {
                m_hudTeams[index].append(" ");
            }
        }
        m_timer = new SDKString(6, 1);
        m_timer.append(" 00:00");
        m_playerNameSDKStrings = new SDKString[2][18];

        m_systemFonts = new Font[3];
        m_systemFonts[0] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        m_systemFonts[1] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        m_systemFonts[2] = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        m_loadingText = new SDKString();

        m_gmodePlayerStats = new int[256];
        for (int index = 0; index < 256; index++)
        {
            m_gmodePlayerStats[index] = 0;
        }

        m_menuFatigue = new int[18];
        for (int index = 0; index < 18; index++)
        {
            m_menuFatigue[index] = 100 * 256;
        }

        m_shirts = new int[4];

        m_currentLineup = new int[2][18];
        m_s_codedTextArray = new SDKString[2][41];
        m_cupCodedTextArray = new SDKString[32];
        for (int index = 0; index < 32; index++)
        {
            m_cupCodedTextArray[index] = new SDKString();
        }

        for (int index = 0; index < 41; index++)
        {
            m_s_codedTextArray[0][index] = new SDKString();
            m_s_codedTextArray[1][index] = new SDKString();
        }

        m_seasonStorage = new int[260];
        for (int index = 0; index < 260; index++)
        {
            m_seasonStorage[index] = 0;
        }

        m_controlInfo = new int[32][5];
        m_pointerPositionBuffer = new int[6];
        clearPointerBuffer();
        m_touchTextEntryButtonW = 40;
        m_touchTextEntryButtonH = ((touchGetSoftkeySelectionAreaY() - 10) / 8);

        XMLMenuSystem.shadedBackgroundLoad();
        initTransImage();
    }

    public static void initTransImage()
    {
        System.out.println("                                                   initTransImage()");
        int w = MainFrame.m_canvas.getWidth();
        int h = MainFrame.m_canvas.getHeight();
        int size = w * h;
        int count = 0;
        image = new int[size];
        for (int i = 0; i < h && count < size; i++)
        {
            for (int j = 0; j <= w && count < size; j++)
            {
                image[count] = 0x80000000;
                count += 2;
            }
        }
    }

    public static void load(int menuSystemID, int action, int userVal1)
    {
        try
        {
            switch (action)
            {
                case 0:
                    m_font = -1;
                    m_palette = -1;
                    m_menuSystemID = menuSystemID;
                    break;
                case 1:
                    loadEAChunk(m_menuSystemID);
                    break;
                case 2:
                {
                    m_menuTempBytes = new byte[128];
                    m_menuTextBlockLines = new short[256 - (256 - 200)];
                    m_workArray = new int[256];
                    m_workRangeArray = new byte[256];
                    m_filename1.setLength(0);
                    m_filename1.insert(0, "/menu00.bin");
                    m_filename1.setCharAt(5, (char) ('0' + (m_menuSystemID / 10)));
                    m_filename1.setCharAt(6, (char) ('0' + (m_menuSystemID % 10)));
                    m_compiledData = DDFile.loadFileBytes(m_filename1.toString());
                    // GET START OF TEXT DATA
                    m_compiledDataPos = (m_compiledData[12] & 0xff) | ((m_compiledData[13] & 0xff) << 8);

                    // GET RESOURCE AMOUNT
                    final int resourceAmount = compiledGetByte();
                    m_resourceImages =
                            new DDImage[resourceAmount];

                    // WORK OUT WHICH IMAGES AND SPRITES WILL BE REQUIRED, LOAD THEM IN
                    for (int rctr = 0; rctr < resourceAmount; rctr++)
                    {
                        // IS IT AN IMAGE OR SPRITE?
                        getResourceFilename(
                                m_filename1);
                        getResourceFilename(
                                m_filename2);
                        if (
                                m_filename1.length() > 0)
                        {
                            if (
                                    m_filename2.length() > 0)
                            {
                                // SPRITE
                                byte[] bytes = DDFile.
                                        loadFileBytes(
                                                m_filename2.toString());
                                int offset = 8;
                                int width = (bytes[4] & 0xff) | (bytes[5] & 0xff) << 8;
                                int totalFrames = (bytes.length - offset) / width;
                                m_resourceImages[rctr] = DDImage.createSprite(m_filename1.toString(), bytes, offset, width / 3, totalFrames, true);
                                // Attempt to free some memory and run the GC
                                bytes = null;
                                System.gc();
                            }
                            else
                            {
                                // IMAGE, load
                                m_resourceImages[rctr] =
                                        DDImage.createSprite(m_filename1.toString());
                            }
                        }
                        // FAILED OR NOT, FILENAME1 WILL CONTAIN ANOTHER ONE TO LOAD, JUST DISCARD THIS ONE
                        getResourceFilename(
                                m_filename1);
                    }
                    System.gc();
                    break;
                }
                case 3:
                    if (m_menuSystemID == 1)
                    {
                        MainFrame.loadMoreGames();
                    }
                    break;
                case 4:
                    if (menuSystemID == 1)
                    {
                        loadTeamData();

                        loadHighScoreData();
                        GameRender.playerAnimationLoader();
                        loadPlayer();

                        setupGameKeys();
                    }
                    break;
                case 5:
                {
                    m_entityData = new byte[((m_compiledData[8] & 0xff) | ((m_compiledData[9] & 0xff) << 8)) - ((m_compiledData[6] & 0xff) | (((m_compiledData[7] & 0xff) << 8)))];

                    // MENUS ARE ASSIGNED AN INITIAL DESTINATION MENU ID IN THE BINARY XML, BUT
                    // THIS MAY BE CHANGED BY HOST FUNCTIONS, AND THEN USE THE MENU ID DIRECTLY
                    int overridemenuID = onCreate(m_menuSystemID, userVal1);
                    if (overridemenuID < 0)
                    {
                        overridemenuID =
                                m_compiledData[16] & 0xff;
                    }
                    if (
                            m_overrideLoadMenu >= 0)
                    {
                        overridemenuID =
                                m_overrideLoadMenu;
                        m_overrideLoadMenu = -1;
                    }
                    // LOAD THE NEXT MENU, except for menu system 3
                    if (menuSystemID != 3)
                    {
                        setMenu(overridemenuID);
                    }

                    m_menuRefreshCount = 10;

                    if (menuSystemID == 3)
                    {
                        goalScorerLoad();

                    }
                    if (menuSystemID == 3)
                    {
                        m_touchSoftkeyDetectionWidth = 96;
                    }
                    else
                    {
                        m_touchSoftkeyDetectionWidth = 36;
                    }
                    System.gc();
                    break;
                }
                case 6:
                    m_bufferImage = SDKUtils.createImage(180, 320);
                    m_bufferImageGraphics = m_bufferImage.getGraphics();
                    m_bufferLastMenuID = -1;
                    break;
            }
        }
        catch (Exception e)
        {
            // should never get this, but safe guard anyway
            MainFrame.m_loadError = 1;
        }
    }

    private static void loadTeamData()
    {
        // Load the Team Data
        m_teamData = null;
        m_teamData = DDFile.loadRMSFile(0);

        if (m_teamData == null)
        {
            // No saved team data, so load the defaults
            m_teamData = com.ea.game.DDFile.loadFileBytes("/tdata.bin");
        }
        m_teamDataContainsCustomTeam = false;
    }

    private static void loadHighScoreData()
    {
        HIGHSCORE_DUMMYDATA = com.ea.game.DDFile.loadFileBytes("/ad36.bin");
        m_highscoreRMS = com.ea.game.DDFile.loadRMSFile(18);
        if (m_highscoreRMS == null)
        {
            m_highscoreRMS = new byte[200];
            for (int i = 0; i < 200; i++)
            {
                m_highscoreRMS[i] = HIGHSCORE_DUMMYDATA[i];
            }
            DDFile.saveRMSFile(18, m_highscoreRMS, 200);
        }
        HIGHSCORE_DUMMYDATA_PENALTY = com.ea.game.DDFile.loadFileBytes("/ad37.bin");
        m_highscoreRMS_penalty = com.ea.game.DDFile.loadRMSFile(23);
        if (m_highscoreRMS_penalty == null)
        {
            m_highscoreRMS_penalty = new byte[200];
            for (int i = 0; i < 200; i++)
            {
                m_highscoreRMS_penalty[i] = HIGHSCORE_DUMMYDATA_PENALTY[i];
            }
            DDFile.saveRMSFile(23, m_highscoreRMS_penalty, 200);
        }
    }

    public static void unload()
    {
        try
        {
            MainFrame.m_gameMenuLoaded = false;

            if (
                    m_compiledData != null)
            {
                onDestroy(
                        m_menuSystemID);
            }
            if (
                    m_resourceImages != null)
            {
                for (int i = 0; i < m_resourceImages.length; i++)
                {
                    if (
                            m_resourceImages[i] != null)
                    {
                        m_resourceImages[i].dispose();
                        m_resourceImages[i] = null;
                    }
                }
            }
            m_resourceImages =
                    null;
            m_compiledData =
                    null;
            m_compiledText =
                    null;
            m_entityData =
                    null;
            m_menuTempBytes =
                    null;
            m_menuTextBlockLines =
                    null;
            m_workArray =
                    null;
            m_workRangeArray =
                    null;
            m_alphaRgbArrayCurrentARGB =
                    0;
            m_bufferImageGraphics =
                    null;
            m_bufferImage =
                    null;
            m_skinColours =
                    null;
            m_hairColours =
                    null;
            m_playerDDImages =
                    null;
            m_fifaMainMenuLogoImage =
                    null;
            System.gc();
        }
        catch (Exception e)
        {//for safety
            MainFrame.m_loadError = 1;
        }
    }


    public static void update(int in_buttons)
    {
        m_randInst.nextInt();
        if(XMLMenuSystem.m_currMenu == 2 || XMLMenuSystem.m_currMenu == 3 || XMLMenuSystem.m_currMenu == 4)
            GameLogic.SKIPHINT = false;
        if((in_buttons & 0x10) != 0)
        {
            // Fire also acts as select outside text entry and replays, and on some in-game menus
            boolean fireAsSelect = !DDTextEntry.isTextInputActive() && (MainFrame.m_masterState != 6 || GameLogic.m_matchState != 13) || XMLMenuSystem.m_menuSystemID == 3 && XMLMenuSystem.m_currMenu == 9 || XMLMenuSystem.m_menuSystemID == 3 && (XMLMenuSystem.m_currMenu == 2 || XMLMenuSystem.m_currMenu == 3) || XMLMenuSystem.m_menuSystemID == 3 && (XMLMenuSystem.m_currMenu == 16 || XMLMenuSystem.m_currMenu == 17) || XMLMenuSystem.m_menuSystemID == 3 && (XMLMenuSystem.m_currMenu == 19 || XMLMenuSystem.m_currMenu == 20);
            if(fireAsSelect)
            {
                in_buttons |= 0x40;
            }
        }
        touchUpdateTextEntry();
        DDTextEntry.update();
        if(DDTextEntry.isTextInputActive())
            onKeyEntry(XMLMenuSystem.m_menuSystemID, XMLMenuSystem.m_currMenu);
        if(MainFrame.m_pointerPressed)
        {
            m_pointerPositionBuffer[XMLMenuSystem.m_pointerPositionBufferOffset << 1] = m_pointerLatestX;
            m_pointerPositionBuffer[(XMLMenuSystem.m_pointerPositionBufferOffset << 1) + 1] = m_pointerLatestY;
        } else
        {
            m_pointerPositionBuffer[XMLMenuSystem.m_pointerPositionBufferOffset << 1] = -1;
            m_pointerPositionBuffer[(XMLMenuSystem.m_pointerPositionBufferOffset << 1) + 1] = -1;
        }
        int pCol = checkPointerCollision();
        if(pCol != -1)
        {
            in_buttons |= touchGetJoystick();
            if(MainFrame.m_masterState == 6)
            {
                in_buttons |= pCol;
                switch(GameLogic.m_matchState)
                {
                case 7:
                    if((in_buttons & 0x50) != 0)
                        GameLogic.m_controller[GameLogic.getPlayerTeam()].m_exitMotmScreen = true;
                    break;

                case 16:
                    if((in_buttons & 0x40) != 0)
                        GameLogic.m_controller[GameLogic.getPlayerTeam()].m_skipToMatchStats = true;
                    else
                    if((in_buttons & 0x20) != 0)
                        GameLogic.m_controller[GameLogic.getPlayerTeam()].m_skipToNextHighlight = true;
                    break;

                case 13:
                    if((in_buttons & 0x40) != 0)
                        GameLogic.m_controller[GameLogic.getPlayerTeam()].m_skipReplay = true;
                    break;
                }
            }
        }
        if(m_fadeMode == 0)
            handleJoystick(in_buttons);
        if(m_fadeMode == 2)
        {
            fadeUpdate();
            XMLMenuSystem.m_menuRefreshCount = 3;
        }
        if(in_buttons != 0)
        {
            XMLMenuSystem.m_menuRefreshCount = 3;
            if(XMLMenuSystem.m_menuSystemID == 1 && XMLMenuSystem.m_currMenu == 0)
                lineupSetupColours(false);
            if(XMLMenuSystem.m_menuSystemID == 1 && XMLMenuSystem.m_currMenu == 48)
                lineupSetupColours(true);
        }
    }

    public static void draw(SDKGraphics in_g)
    {
        boolean trans = false;
        m_drawNumber = 0;
        if(XMLMenuSystem.m_menuSystemID == 1 || XMLMenuSystem.m_menuSystemID == 2)
        {
            XMLMenuSystem.m_menuGraphics = m_bufferImageGraphics;
            trans = false;
        } else
        {
            XMLMenuSystem.m_menuGraphics = in_g;
        }
        SDKUtils.setGraphics(XMLMenuSystem.m_menuGraphics);
        if(trans || XMLMenuSystem.m_menuRefreshCount > 0 || XMLMenuSystem.m_menuSystemID == 3)
        {
            if(XMLMenuSystem.m_menuRefreshCount > 0)
                g_skip_draw = false;
            else
                g_skip_draw = true;
            if((XMLMenuSystem.m_menuSystemID != 3 || XMLMenuSystem.m_currMenu != 36 || GameLogic.m_matchState == 13) && (GameRender.m_boxState == 5 || MainFrame.m_masterState != 6) && XMLMenuSystem.m_compiledMenuDataPos >= 0)
            {
                XMLMenuSystem.m_compiledDataPos = XMLMenuSystem.m_compiledMenuDataPos;
                int d_font = g_font = compiledGetByte();
                g_pal = compiledGetByte();
                compiledGetByte();
                compiledGetByte();
                compiledGetByte();
                compiledGetByte();
                int d_bg = g_bg = compiledGetByte();
                int d_softKey = g_margin = compiledGetByte();
                compiledGetByte();
                int tempInt1 = compiledGetByte();
                XMLMenuSystem.m_compiledDataPos += tempInt1;
                XMLMenuSystem.m_compiledDataPos += 2;
                tempInt1 = compiledGetByte();
                XMLMenuSystem.m_compiledDataPos += tempInt1;
                tempInt1 = compiledGetByte();
                XMLMenuSystem.m_compiledDataPos += tempInt1;
                copyEntityData();
                if(XMLMenuSystem.m_menuSystemID == 3)
                    if(MainFrame.m_masterState == 7 && XMLMenuSystem.m_currMenu != 9)
                        drawTransImage(XMLMenuSystem.m_menuGraphics);
                if(XMLMenuSystem.m_menuSystemID == 3 && (XMLMenuSystem.m_currMenu == 2 || XMLMenuSystem.m_currMenu == 3) && MainFrame.m_masterState != 7)
                    return;
                drawMenuBackgroundMyTeamSelect();
                drawContainer(0, 0, 0, 0);
                if(DDTextEntry.isTextInputActive())
                {
                    XMLMenuSystem.m_menuGraphics.setClip(0, 0, 180, 320);
                    XMLMenuSystem.m_menuGraphics.setColor(0);
                    XMLMenuSystem.m_menuGraphics.fillRect(0, 0, 180, 320);
                }
                if(XMLMenuSystem.m_menuSystemID != 3)
                    drawSoftKeys(d_font, 0, d_bg, d_softKey);
            }
        }
        if(XMLMenuSystem.m_menuSystemID == 3)
            drawSoftKeys(0, 1, 255, 2);
        else
        if(XMLMenuSystem.m_menuSystemID == 1 && DDTextEntry.isTextInputActive())
        {
            touchDrawTextEntry(XMLMenuSystem.m_menuGraphics);
            g_menuOwnerDrawid = -1;
            g_menuOwnerDrawid2 = -1;
        }
        if(g_menuOwnerDrawid > 0 && g_menuOwnerDrawid == 5)
            DrawRunningPlayer(g_xpos, g_ypos);
        if(g_menuOwnerDrawid > 0 && g_menuOwnerDrawid == 26)
            customTeamDrawRunningPlayer(true, false, g_xpos, g_ypos, g_width, g_height);
        if(g_menuOwnerDrawid > 0 && g_menuOwnerDrawid == 24)
            customTeamDrawRunningPlayer(true, false, g_xpos, g_ypos, g_width, g_height);
        if(g_menuOwnerDrawid2 > 0 && g_menuOwnerDrawid2 == 25)
            customTeamDrawRunningPlayer(false, false, g_xpos2, g_ypos2, g_width, g_height);
        if(g_menuOwnerDrawid > 0 && g_menuOwnerDrawid == 29)
            customTeamDrawRunningPlayer(true, true, g_xpos, g_ypos, g_width, g_height);
        if(XMLMenuSystem.m_menuSystemID == 1 || XMLMenuSystem.m_menuSystemID == 2)
            in_g.drawImage(m_bufferImage, 0, 0, 20);
        if(XMLMenuSystem.m_menuRefreshCount > 0)
            XMLMenuSystem.m_menuRefreshCount--;
        if(XMLMenuSystem.m_menuSystemID == 1 && 
            XMLMenuSystem.m_currMenu != 2 && XMLMenuSystem.m_currMenu != 3) 
        {
            if(XMLMenuSystem.m_currMenu == 4);
        }
    }

    public static void drawTransImage(SDKGraphics m_menuGraphics)
    {
        int width = MainFrame.m_canvas.getWidth();
        int height = MainFrame.m_canvas.getHeight();
        int size = width * height;
        int offset = 0;
        try
        {
            m_menuGraphics.drawRGB(image, 0, 1, 0, 0, width, height, true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void drawTutorialScrollArrows(SDKGraphics g)
    {
    }

    public static void drawSoftKeys(int font, int pal, int bg, int margin)
    {
        if (m_softKeyText[0] == 0 && m_softKeyText[1] == 0) {
            return;
        }
        if ((MainFrame.m_masterState != 3) && (MainFrame.m_masterState != 5)) {
            if ((m_softKeyText[0] != 9) || (m_softKeyText[1] != 9) || ((!MainFrame.isLoadingComplete()) && (MainFrame.m_masterState != 6)) || ((MainFrame.m_masterState == 6) && (GameLogic.m_matchState == 1) && ((GameLogic.m_matchSubState == 11) || (GameLogic.m_matchSubState == 1) || (GameLogic.m_matchSubState == 2)))) {
                m_menuGraphics.setClip(0, 0, 180, 320);
                if (bg != 255) {
                    copyEntityData();
                    int id = (m_entityData[(bg << 1) + 0] & 0xff) | ((m_entityData[(bg << 1) + 1] & 0xff) << 8);
                    int h = getMenuEntityHeight(id);
                    m_posArray[7] = id;
                    drawMenuEntity(id, true, 0, 320 - h, 180, h, 0);
                    if (XMLMenuSystem.m_menuSystemID == 1) {
                        int iconHLefW = m_resourceImages[15].getFrameWidth(0);
                        int iconHRightW = m_resourceImages[16].getFrameWidth(0);
                        int iconHRightFlipW = m_resourceImages[16].getFrameWidth(1);
                        m_menuGraphics.setClip(0, 0, 180, 320);
                        if (m_workArray[251] == 1) {
                            m_resourceImages[15].drawFrame(m_menuGraphics, 90 - iconHLefW - iconHRightW - 1 - 15, 320 - (h >> 1), 0, 0, 2, 0);
                        }
                        if (m_workArray[253] == 1) {
                            m_resourceImages[16].drawFrame(m_menuGraphics, 90 - iconHRightW - 5, 320 - (h >> 1), 0, 0, 2, 0);
                        }
                        if (m_workArray[254] == 1) {
                            m_resourceImages[16].drawFrame(m_menuGraphics, 90 + 5, 320 - (h >> 1), 1, 0, 2, 0);
                        }
                        if (m_workArray[252] == 1) {
                            m_resourceImages[15].drawFrame(m_menuGraphics, 90 + iconHRightFlipW + 1 + 15, 320 - (h >> 1), 1, 0, 2, 0);
                        }
                    }
                } else if ((m_currMenu == 2) || (m_currMenu == 13) || (m_currMenu == 4) || (m_currMenu == 6) || (m_currMenu == 11) || (m_currMenu == 3) || (m_currMenu == 14) || (m_currMenu == 5) || (m_currMenu == 7) || (m_currMenu == 12) || (m_currMenu == 9) || (m_currMenu == 8) || (m_currMenu == 0) || (m_currMenu == 1) || (m_currMenu == 10) || (m_currMenu == -30) || (m_currMenu == -31) || (m_currMenu == 27) || (m_currMenu == -32) || (m_currMenu == 26) || (GameLogic.m_matchState == 15) || (GameLogic.m_matchState == 13) || (GameLogic.m_matchState == 16) || (GameLogic.m_matchState == 7)) {
                    m_menuGraphics.setColor(0);
                    m_menuGraphics.fillRect(0, 300, 180, 320);
                }
                m_menuGraphics.setClip(0, 0, 180, 320);
                int keyStringLen = getMenuString(m_tempChars, 0, m_softKeyText[0], 0);
                if (DDImage.m_landscapeDrawingMode != 0) {
                    int shift;
                    if (m_currMenu != 25) {
                        shift = 96;
                    } else {
                        shift = 81;
                    }
                    if (GameRender.m_landscapeMode == 1) {
                        drawMenuText((320 - shift / 2), 185, font, m_tempChars, 0, keyStringLen, pal, 255, 33);
                    } else {
                        drawMenuText(shift / 2, -5, font, m_tempChars, 0, keyStringLen, pal, 255, 17);
                    }
                } else {
                    drawMenuText(margin & 0xF, 322 - (margin >> 4), font, m_tempChars, 0, keyStringLen, pal, 255, 36);
                }
                keyStringLen = getMenuString(m_tempChars, 0, m_softKeyText[1], 0);
                if (DDImage.m_landscapeDrawingMode != 0) {
                    int shift;
                    if (m_currMenu != 25) {
                        shift = 96;
                    } else {
                        shift = 81;
                    }
                    if (GameRender.m_landscapeMode == 1) {
                        drawMenuText(320 - shift / 2, -5, font, m_tempChars, 0, keyStringLen, pal, 255, 17);
                    } else {
                        drawMenuText(shift / 2, 155, font, m_tempChars, 0, keyStringLen, pal, 255, 17);
                    }
                } else {
                    drawMenuText(180 - (margin & 0xF), 322 - (margin >> 4), font, m_tempChars, 0, keyStringLen, pal, 255, 40);
                }
            }
        } else if (MainFrame.isLoadingComplete()) {
        }
    }

    public static void drawText(SDKGraphics g, int x, int y, int f, int c, int t, int h, int a)
    {
        XMLMenuSystem.m_menuGraphics = g;
        int tempInt3 = getMenuString(m_tempChars, 0, t, h);
        drawMenuText(x, y, f, m_tempChars, 0, tempInt3, c, 255, a);
    }

    private static String getResourceFilename(StringBuffer sb)
    {
        sb.setLength(0);
        char c_buffer;
        for(int i = 0; (byte)(c_buffer = (char)compiledGetByte()) != 0;)
        {
            sb.insert(i, c_buffer);
            i++;
        }

        return sb.toString();
    }

    private static int compiledGetActionByte()
    {
        int value = m_compiledData[XMLMenuSystem.m_compiledDataActionPos] & 0xff;
        XMLMenuSystem.m_compiledDataActionPos++;
        return value;
    }

    private static int compiledGetActionShort()
    {
        int value = m_compiledData[XMLMenuSystem.m_compiledDataActionPos + 0] & 0xff | (m_compiledData[XMLMenuSystem.m_compiledDataActionPos + 1] & 0xff) << 8;
        XMLMenuSystem.m_compiledDataActionPos += 2;
        return value;
    }

    private static int compiledGetActionInt()
    {
        int value = m_compiledData[XMLMenuSystem.m_compiledDataActionPos + 0] & 0xff | (m_compiledData[XMLMenuSystem.m_compiledDataActionPos + 1] & 0xff) << 8 | (m_compiledData[XMLMenuSystem.m_compiledDataActionPos + 2] & 0xff) << 16 | (m_compiledData[XMLMenuSystem.m_compiledDataActionPos + 3] & 0xff) << 24;
        XMLMenuSystem.m_compiledDataActionPos += 4;
        return value;
    }

    private static int compiledGetByte()
    {
        int value = m_compiledData[XMLMenuSystem.m_compiledDataPos] & 0xff;
        XMLMenuSystem.m_compiledDataPos++;
        return value;
    }

    private static int compiledGetShort()
    {
        int value = m_compiledData[XMLMenuSystem.m_compiledDataPos + 0] & 0xff | (m_compiledData[XMLMenuSystem.m_compiledDataPos + 1] & 0xff) << 8;
        XMLMenuSystem.m_compiledDataPos += 2;
        return value;
    }

    private static int compiledGetInt()
    {
        int value = m_compiledData[XMLMenuSystem.m_compiledDataPos + 0] & 0xff | (m_compiledData[XMLMenuSystem.m_compiledDataPos + 1] & 0xff) << 8 | (m_compiledData[XMLMenuSystem.m_compiledDataPos + 2] & 0xff) << 16 | (m_compiledData[XMLMenuSystem.m_compiledDataPos + 3] & 0xff) << 24;
        XMLMenuSystem.m_compiledDataPos += 4;
        return value;
    }

    public static int getMenuString(SDKString toSet, int unusedOffset, int stringIndex, int arg_index)
    {
        stringIndex += arg_index;
        SDKUtils.getString(stringIndex, toSet);
        return toSet.length();
    }

    public static SDKString getMenuStringReplace(SDKString toSet, int unusedOffset, int stringIndex, int arg_index)
    {
        stringIndex += arg_index;
        SDKString cleanString = SDKUtils.getString(stringIndex, toSet);
        cleanString = cleanString.replace(m_s_codedTextArray[0]);
        return cleanString;
    }

    public static SDKString getMenuStringCoded(SDKString toSet, int unusedOffset, int stringIndex, int arg_index)
    {
        SDKString returnString;
        if((stringIndex & 0x8000) != 0)
        {
            stringIndex &= 0x7fff;
            int len = m_s_codedTextArray[stringIndex][arg_index].length();
            returnString = m_s_codedTextArray[stringIndex][arg_index].substring(0, len);
        } else
        {
            stringIndex += arg_index;
            SDKString cleanString = SDKUtils.getString(stringIndex, toSet);
            returnString = cleanString.replace(m_s_codedTextArray[0]);
        }
        return returnString;
    }

    public static int textWidth(int fNo, SDKString txtData, int strStartPos, int strLength)
    {
        XMLMenuSystem.m_resourceImages[m_compiledData[XMLMenuSystem.m_compiledDataFonts + fNo * 6 + 0] & 0xff].setEAFont(0);
        XMLMenuSystem.m_font = -1;
        return SDKUtils.getSubStringSize(txtData, strStartPos, strLength);
    }

    public static void drawMenuTextExternal(SDKGraphics graphics, int dX_pos, int dY_pos, int fNo, SDKString txtData, int start, int dataLen, int palNo, int alpha, int align)
    {
        XMLMenuSystem.m_menuGraphics = graphics;
        SDKUtils.setGraphics(graphics);
        drawMenuText(dX_pos, dY_pos, fNo, txtData, start, dataLen, palNo, alpha, align);
    }

    public static void drawMenuText(int dX_pos, int dY_pos, int fNo, SDKString txtData, int strStartPos, int strLength, int palNo, int alpha, int align)
    {
        int _dX_pos;
        int _dY_pos;
        if(DDImage.m_landscapeDrawingMode != 0)
        {
            if(GameRender.m_landscapeMode == 1)
            {
                _dX_pos = 180 - dY_pos;
                _dY_pos = dX_pos;
            } else
            {
                _dX_pos = dY_pos;
                _dY_pos = 320 - dX_pos;
            }
        } else
        {
            _dX_pos = dX_pos;
            _dY_pos = dY_pos;
        }
        if(XMLMenuSystem.m_font != fNo || XMLMenuSystem.m_palette != palNo)
        {
            XMLMenuSystem.m_resourceImages[m_compiledData[XMLMenuSystem.m_compiledDataFonts + fNo * 6 + 0] & 0xff].setEAFont(palNo);
            XMLMenuSystem.m_palette = palNo;
            XMLMenuSystem.m_font = fNo;
        }
        if(fNo == 1)
            _dY_pos--;
        if(txtData.toString().equals("XXX"))
            txtData = new SDKString("HUD");
        SDKUtils.drawSubString(txtData, strStartPos, strLength, _dX_pos, _dY_pos, align);
    }

    public static int calcLineWrap(int fNo, SDKString txtData, int strStartPos, int strLength, int maxWidth, int blockHeight)
    {
        XMLMenuSystem.m_resourceImages[m_compiledData[XMLMenuSystem.m_compiledDataFonts + fNo * 6 + 0] & 0xff].setEAFont(0);
        XMLMenuSystem.m_font = -1;
        short lineBreakChar = 92;
        SDKUtils.wrapSubString(txtData, strStartPos, strLength, m_menuTextBlockLines, maxWidth, lineBreakChar);
        int textHeight = SDKUtils.getLineSize();
        XMLMenuSystem.m_menuTextBlockStep = blockHeight / textHeight;
        XMLMenuSystem.m_menuTextBlockNumLines = m_menuTextBlockLines[0];
        if((XMLMenuSystem.m_menuSystemID != 1 || XMLMenuSystem.m_currMenu != 15) && XMLMenuSystem.m_currMenu != 43 && XMLMenuSystem.m_currMenu != 42 && XMLMenuSystem.m_currMenu != 62)
        {
            if(XMLMenuSystem.m_menuTextBlockStart <= 0)
                XMLMenuSystem.m_workArray[253] = 0;
            else
                XMLMenuSystem.m_workArray[253] = 1;
            if(XMLMenuSystem.m_menuTextBlockStart + XMLMenuSystem.m_menuTextBlockStep >= XMLMenuSystem.m_menuTextBlockNumLines)
                XMLMenuSystem.m_workArray[254] = 0;
            else
                XMLMenuSystem.m_workArray[254] = 1;
        }
        textHeight *= XMLMenuSystem.m_menuTextBlockNumLines;
        return textHeight;
    }

    public static int getMenuFontHeight(int fNo)
    {
        XMLMenuSystem.m_resourceImages[m_compiledData[XMLMenuSystem.m_compiledDataFonts + fNo * 6 + 0] & 0xff].setEAFont(0);
        XMLMenuSystem.m_font = -1;
        return SDKUtils.getLineSize();
    }

    public static int getStringWidth(SDKString txtData, int fNo)
    {
        XMLMenuSystem.m_resourceImages[m_compiledData[XMLMenuSystem.m_compiledDataFonts + fNo * 6 + 0] & 0xff].setEAFont(0);
        XMLMenuSystem.m_font = -1;
        return SDKUtils.getStringSize(txtData);
    }

    public static void drawMenuTextBlock(SDKGraphics graphics, int startLine, int dX_pos, int dY_pos, int fNo, SDKString txtData, int dataLen, int dataLen2, int palNo, int alpha, int align, 
            boolean needsNewGraphics)
    {
        SDKUtils.setGraphics(graphics);
        if(XMLMenuSystem.m_font != fNo || XMLMenuSystem.m_palette != palNo)
        {
            XMLMenuSystem.m_resourceImages[m_compiledData[XMLMenuSystem.m_compiledDataFonts + fNo * 6 + 0] & 0xff].setEAFont(palNo);
            XMLMenuSystem.m_palette = palNo;
            XMLMenuSystem.m_font = fNo;
        }
        int tempNumLines = XMLMenuSystem.m_menuTextBlockStep;
        if(XMLMenuSystem.m_currMenu == 15 || XMLMenuSystem.m_currMenu == 62)
            tempNumLines++;
        if(XMLMenuSystem.m_menuTextBlockNumLines - startLine <= tempNumLines)
            tempNumLines = XMLMenuSystem.m_menuTextBlockNumLines - startLine;
        if(startLine < 1)
            startLine = 1;
        if(startLine != 1)
            startLine++;
        if(startLine > XMLMenuSystem.m_menuTextBlockNumLines)
        {
            startLine = 1;
            tempNumLines = XMLMenuSystem.m_menuTextBlockNumLines;
        }
        int _dX_pos = dX_pos;
        int _dY_pos = dY_pos;
        if(XMLMenuSystem.m_currMenu == 15)
            _dY_pos -= 10;
        if(XMLMenuSystem.m_currMenu == 62)
        {
            _dX_pos -= 10;
            _dY_pos -= 5;
        }
        SDKUtils.drawWrappedString(txtData, m_menuTextBlockLines, startLine, tempNumLines, _dX_pos, _dY_pos, align);
    }











    // STATIC VALUES SHARED BY FUNCTIONS

   public static void drawMenuTextBlock(SDKGraphics graphics, int startLine, int numLines, int x, int y, int font, SDKString text, int palette, int anchor, boolean flag) {
      SDKUtils.setGraphics(graphics);
      if (m_font != font || m_palette != palette) {
         m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(palette);
         m_palette = palette;
         m_font = font;
      }

      startLine++;
      SDKUtils.drawWrappedString(text, m_menuTextBlockLines, startLine, numLines, x, y, anchor);
   }

   public static int numberToString(byte[] buffer, int offset, int value, int digits, int showZeros) {
      int length;
      if (value < 0) {
         buffer[offset] = '-';
         value = -value;
         length = 1;
      } else {
         length = 0;
      }

      int divisor = 1;

      int digit;
      for(digit = digits - 1; digit > 0; --digit) {
         divisor *= 10;
      }

      digit = digits;

      int digitValue;
      while(digit > 0) {
         digitValue = value / divisor % 10;
         // leading zeros are skipped unless requested; the last digit is always written
         if (digit == 1 || showZeros != 0 || digitValue != 0) {
            buffer[offset + length] = (byte)(digitValue + 48);
            showZeros = 1;
            length++;
         }

         divisor /= 10;
         --digit;
      }

      return length;
   }

   private static void drawRepeat(int entity, int x, int y, int width, int height, int columns, int rows) {
      int rowHeight = 0;
      int[] widths = new int[]{0, 0, 0};
      int[] heights = new int[]{0, 0, 0};
      int child = entity + 2;

      int column;
      int row;
      int cellX;
      int cellY;
      int repeatRows;
      int repeatColumns;
      // measure the column widths of the first row and the row heights of the first column
      for(row = 0; row < rows; ++row) {
         for(column = 0; column < columns; ++column) {
            if (row == 0) {
               widths[column] = getMenuEntityWidth(child);
            }

            if (column == 0) {
               heights[row] = getMenuEntityHeight(child);
            }

            child += getMenuEntityLen(child);
         }
      }

      child = entity + 2;
      cellY = y;

      // the middle row and the middle column are repeated to fill the area
      for(row = 0; row < rows; ++row) {
         repeatRows = 1;
         if (row == 1) {
            repeatRows = (height - (heights[0] + heights[2])) / heights[1] + 1;
         }

         int rowStart = child;

         while(repeatRows > 0) {
            cellX = x;
            child = rowStart;

            for(column = 0; column < columns; ++column) {
               repeatColumns = 1;
               if (column == 1) {
                  repeatColumns = (width - (widths[0] + widths[2])) / widths[1] + 1;
               }

               int cellWidth = widths[column];
               if (row == 1 && cellY + heights[row] > y + height - heights[2]) {
                  rowHeight = DDMath.min(y + height - heights[2] - cellY, m_posArray[7]);
               } else {
                  rowHeight = DDMath.min(heights[row], m_posArray[7]);
               }

               while(repeatColumns > 0) {
                  if (column == 1 && cellX + widths[column] >= x + width - widths[2]) {
                     cellWidth = x + width - widths[2] - cellX;
                  }

                  drawMenuEntity(child, false, cellX, cellY, cellWidth, rowHeight, 0);
                  cellX += widths[column];
                  --repeatColumns;
               }

               if (column == 1) {
                  cellX = x + width - widths[2];
               }

               child += getMenuEntityLen(child);
            }

            cellY += rowHeight;
            --repeatRows;
         }

         if (row == 1) {
            cellY = y + height - heights[2];
         }
      }

   }

   private static int getMenuEntityWidth(int index) {
      int width = 0;
      switch(m_entityData[index] & 255) {
      case 1:
         width = m_resourceImages[m_entityData[index + 2] & 255].getFrameWidth(m_entityData[index + 3] & 255);
         break;
      case 2:
      case 9:
      case 13:
      case 14:
      case 15:
      default:
         break;
      case 3:
         width = m_resourceImages[m_entityData[index + 2] & 255].getFrameWidth(0);
         break;
      case 4:
      case 10:
         int child = index + 2;

         for(int part = 0; part < 3; ++part) {
            width += getMenuEntityWidth(child);
            child += getMenuEntityLen(child);
         }
         break;
      case 5:
         width = m_entityData[index + 2] & 255;
         break;
      case 6:
         width = m_resourceImages[m_entityData[index + 2] & 255].getFrameWidth(0) * (m_entityData[index + 3] & 255);
         break;
      case 7:
      case 8:
      case 12:
         width = m_entityData[index + 2] & 255;
         break;
      case 11:
         width += getMenuEntityWidth(index + 2);
         break;
      case 16:
         width = (m_entityData[index + 3] & 255) << 0;
      }

      return width;
   }

   private static int getMenuEntityHeight(int index) {
      int height = 0;
      switch(m_entityData[index] & 255) {
      case 1:
         height = m_resourceImages[m_entityData[index + 2] & 255].getFrameHeight(m_entityData[index + 3] & 255);
         break;
      case 2:
      case 9:
      case 13:
      case 14:
      case 15:
      default:
         break;
      case 3:
         height = m_resourceImages[m_entityData[index + 2] & 255].getFrameHeight(0);
         break;
      case 4:
         int child = index + 2;

         // one entity per row is measured, the three entities of each row are skipped
         for(int part = 0; part < 3; ++part) {
            height += getMenuEntityHeight(child);
            child += getMenuEntityLen(child);
            child += getMenuEntityLen(child);
            child += getMenuEntityLen(child);
         }
         break;
      case 5:
         height = m_entityData[index + 3] & 255;
         break;
      case 6:
         height = m_resourceImages[m_entityData[index + 2] & 255].getFrameHeight(0);
         break;
      case 7:
      case 8:
      case 12:
         height = m_entityData[index + 3] & 255;
         break;
      case 10:
         height += getMenuEntityHeight(index + 2);
         break;
      case 11:
         child = index + 2;

         for(int part = 0; part < 3; ++part) {
            height += getMenuEntityHeight(child);
            child += getMenuEntityLen(child);
         }
         break;
      case 16:
         height = (m_entityData[index + 5] & 255) << 0;
      }

      return height;
   }

   private static void drawMenuEntity(int index, boolean useGivenSize, int x, int y, int width, int height, int align) {
      if (!g_skip_draw || m_menuSystemID != 1 || y <= 50) {
         int anchor;
         if (g_skip_draw && m_menuSystemID == 1) {
            m_menuGraphics.setClip(0, 0, 180, 50);
         } else {
            m_menuGraphics.setClip(0, 0, 180, 320);
         }

         if (align == 1) {
            anchor = 8;
            x += width;
         } else if (align == 2) {
            anchor = 1;
            x += width / 2;
         } else {
            anchor = 4;
         }

         switch(m_entityData[index] & 255) {
         case 1:
            if ((m_entityData[index + 2] & 255) == 61) {
               m_entityData[index + 4] = (byte)newspaperId;
            }

            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            DDImage.landscapeSetClip(m_menuGraphics, x, y, width, height);
            if (m_entityData[index + 1] != 0) {
               m_resourceImages[m_entityData[index + 2] & 255].drawFrame(m_menuGraphics, x, y, m_entityData[index + 3] & 255, m_entityData[index + 4] & 255, anchor, 0);
            }

            return;
         case 2:
         case 9:
         default:
            return;
         case 3:
            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            if (m_entityData[index + 1] != 0) {
               // image 59 shows the medal of the current highscore entry
               if ((m_entityData[index + 2] & 255) == 59) {
                  if (m_highscoreRMS_medal[current_medal_id].equals("Master")) {
                     m_resourceImages[47].drawFrame(m_menuGraphics, x, y, 1, 0, 2, 0);
                  } else if (m_highscoreRMS_medal[current_medal_id].equals("Gold")) {
                     m_resourceImages[59].drawFrame(m_menuGraphics, x, y, 1, 0, 2, 0);
                  } else if (m_highscoreRMS_medal[current_medal_id].equals("Silver")) {
                     m_resourceImages[45].drawFrame(m_menuGraphics, x, y, 1, 0, 2, 0);
                  } else if (m_highscoreRMS_medal[current_medal_id].equals("Bronze")) {
                     m_resourceImages[46].drawFrame(m_menuGraphics, x, y, 1, 0, 2, 0);
                  }
               } else {
                  m_resourceImages[m_entityData[index + 2] & 255].drawFrame(m_menuGraphics, x, y, 0, m_entityData[index + 3] & 255, anchor, 0);
               }
            }

            return;
         case 4:
            if (m_entityData[index + 1] != 0) {
               drawRepeat(index, x, y, width, height, 3, 3);
            }

            return;
         case 5:
            if (DDImage.m_landscapeDrawingMode != 0) {
               if (width == 180) {
                  width = 320;
               } else {
                  x += 70;
                  y -= 70;
               }
            }

            if (m_entityData[index + 1] != 0) {
               if (!useGivenSize) {
                  width = m_entityData[index + 2] & 255;
                  height = m_entityData[index + 3] & 255;
               }

               if (m_currMenu == 62) {
                  width -= 8;
                  height -= 2;
               } else if (m_currMenu == 27 || m_currMenu == 29 || m_currMenu == 69 || m_currMenu == 68 || m_currMenu == 71 || m_currMenu == 70 || m_currMenu == 6 || m_currMenu == 11 || m_currMenu == 2 || m_currMenu == 7 || m_currMenu == 12 || m_currMenu == 3) {
                  height -= 2;
               }

               m_menuGraphics.setClip(0, 0, 180, 320);
               if (m_entityData[index + 13] < 0) {
                  m_menuGraphics.setColor((m_entityData[index + 10] & 255) << 16 | (m_entityData[index + 11] & 255) << 8 | (m_entityData[index + 12] & 255) << 0);
                  DDImage.landscapeFillRect(m_menuGraphics, x + 1, y + 1, width, height);
               }

               if (m_alphaEnabled && (m_entityData[index + 14] & 255) != 255) {
                  shadedBackgroundDraw(m_menuGraphics, x, y, width, height);
               } else if (!m_alphaEnabled && (m_entityData[index + 14] & 255) != 255) {
                  shadedBackgroundDraw(m_menuGraphics, x, y, width, height);
               } else {
                  m_menuGraphics.setColor((m_entityData[index + 4] & 255) << 16 | (m_entityData[index + 5] & 255) << 8 | (m_entityData[index + 6] & 255) << 0);
                  DDImage.landscapeFillRect(m_menuGraphics, x, y, width, height);
                  m_menuGraphics.setColor((m_entityData[index + 7] & 255) << 16 | (m_entityData[index + 8] & 255) << 8 | (m_entityData[index + 9] & 255) << 0);
                  DDImage.landscapeDrawRect(m_menuGraphics, x, y, width - 1, height - 1);
               }
            }

            return;
         case 6:
            if (m_entityData[index + 1] != 0) {
               int progress = (m_entityData[index + 5] & 255) << 24 | (m_entityData[index + 6] & 255) << 16 | (m_entityData[index + 7] & 255) << 8 | (m_entityData[index + 8] & 255) << 0;
               if (progress < m_entityData[index + 4]) {
                  width = progress * width / m_entityData[index + 4];
               }

               DDImage.landscapeSetClip(m_menuGraphics, x, y, width, height);

               for(int repeat = m_entityData[index + 3] & 255; repeat > 0; --repeat) {
                  m_resourceImages[m_entityData[index + 2] & 255].drawFrame(m_menuGraphics, x, y, 0, m_entityData[index + 9] & 255, anchor, 0);
                  x += m_resourceImages[m_entityData[index + 2] & 255].getFrameWidth(0);
               }

               return;
            }

            return;
         case 7:
            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            if (m_entityData[index + 1] != 0) {
               m_tempChars = getMenuStringCoded(m_tempChars, 0, (m_entityData[index + 4] & 255) << 8 | m_entityData[index + 5] & 255, m_entityData[index + 6] & 255);
               if (m_menuSystemID == 1 && (m_currMenu == 69 || m_currMenu == 68 || m_currMenu == 71 || m_currMenu == 70) && ((m_entityData[index + 4] & 255) << 8 | m_entityData[index + 5] & 255) == 515) {
                  if (current_medal_id < 9) {
                     m_tempChars = new SDKString(m_highscoreRMS_medal[current_medal_id]);
                     ++current_medal_id;
                  } else if (current_medal_id == 9) {
                     m_tempChars = new SDKString(m_highscoreRMS_medal[current_medal_id]);
                     current_medal_id = 0;
                  }
               }

               drawMenuText(x, y, m_entityData[index + 7] & 255, m_tempChars, 0, m_tempChars.length(), m_entityData[index + 8] & 255, 255, 16 | anchor);
            }

            return;
         case 8:
            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            if (m_entityData[index + 1] != 0) {
               m_tempChars = getMenuStringCoded(m_tempChars, 0, (m_entityData[index + 4] & 255) << 8 | m_entityData[index + 5] & 255, m_entityData[index + 6] & 255);
               int textHeight = calcLineWrap(m_entityData[index + 7] & 255, m_tempChars, 0, m_tempChars.length(), width, height);
               if (textHeight < height && (m_menuSystemID == 1 && (m_currMenu == 7 || m_currMenu == 8 || m_currMenu == 9) || m_menuSystemID == 3 && (m_currMenu == 15 || m_currMenu == 18))) {
                  if (m_menuTextBlockNumLines <= 3) {
                     int narrowWidth = width * 3 / 4;
                     int narrowHeight = calcLineWrap(m_entityData[index + 7] & 255, m_tempChars, 0, m_tempChars.length(), narrowWidth, height);
                     if (narrowHeight < height) {
                        if (DDImage.m_landscapeDrawingMode == 0) {
                           x += width / 8;
                        }

                        textHeight = narrowHeight;
                        width = narrowWidth;
                     }
                  }

                  y += (height - textHeight) / 2;
               }

               if (m_entityData[index + 9] == 0) {
                  if (textHeight < height) {
                     y += (height - textHeight) / 2;
                     height = textHeight;
                  }

                  m_menuGraphics.setClip(0, 0, 180, 320);
                  m_menuGraphics.setColor((m_entityData[index + 10] & 255) << 16 | (m_entityData[index + 11] & 255) << 8 | m_entityData[index + 12] & 255);
                  // 0xFFFFFE means no background fill
                  if (((m_entityData[index + 10] & 255) << 16 | (m_entityData[index + 11] & 255) << 8 | m_entityData[index + 12] & 255) != 16777214) {
                     DDImage.landscapeFillRect(m_menuGraphics, x - 1, y, width + 4, height);
                  }
               }

               if (DDImage.m_landscapeDrawingMode == 0) {
                  x += width / 2;
               }

               drawMenuTextBlock(m_menuGraphics, m_menuTextBlockStart, x, y, m_entityData[index + 7] & 255, m_tempChars, 0, textHeight, m_entityData[index + 8] & 255, 255, 16 | anchor | 1, false);
            }

            return;
         case 10:
            if (m_entityData[index + 1] != 0) {
               drawRepeat(index, x, y, width, height, 3, 1);
            }

            return;
         case 11:
            if (m_entityData[index + 1] != 0) {
               drawRepeat(index, x, y, width, height, 1, 3);
            }

            return;
         case 12:
            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            if (m_entityData[index + 1] != 0) {
               int number = (m_entityData[index + 6] & 255) << 24 | (m_entityData[index + 7] & 255) << 16 | (m_entityData[index + 8] & 255) << 8 | (m_entityData[index + 9] & 255) << 0;
               if (number < 1000) {
                  int length = 0;
                  if (number < 0) {
                     length = 1;
                     m_stringNumber.setCharAt(0, '-');
                     number *= -1;
                  }

                  if (number < 10) {
                     m_stringNumber.setCharAt(length + 0, (char)(number + 48));
                     ++length;
                  } else if (number < 100) {
                     m_stringNumber.setCharAt(length + 0, (char)(number / 10 + 48));
                     m_stringNumber.setCharAt(length + 1, (char)(number % 10 + 48));
                     length += 2;
                  } else {
                     int lastTwo = number % 100;
                     m_stringNumber.setCharAt(length + 0, (char)(number / 100 + 48));
                     m_stringNumber.setCharAt(length + 1, (char)('0' + lastTwo / 10));
                     m_stringNumber.setCharAt(length + 2, (char)('0' + number % 10));
                     length += 3;
                  }

                  drawMenuText(x, y, m_entityData[index + 4] & 255, m_stringNumber, 0, length, m_entityData[index + 5] & 255, 255, 16 | anchor);
                  return;
               }

               // language 3 shows large highscores with a thousands separator
               if (m_selectedLanguage == 3 && m_menuSystemID == 1 && (m_currMenu == 69 || m_currMenu == 68)) {
                  int thousands = number / 1000;
                  int remainder = number - thousands * 1000;
                  if (remainder == 0) {
                     m_s_codedTextArray[1][28] = createSDKString(m_s_codedTextArray[1][28], new StringBuffer().append("").append(thousands).append(".").append("000").toString());
                  } else if (remainder < 10) {
                     m_s_codedTextArray[1][28] = createSDKString(m_s_codedTextArray[1][28], new StringBuffer().append("").append(thousands).append(".").append("00").append(remainder).toString());
                  } else if (remainder < 100) {
                     m_s_codedTextArray[1][28] = createSDKString(m_s_codedTextArray[1][28], new StringBuffer().append("").append(thousands).append(".").append("0").append(remainder).toString());
                  } else {
                     m_s_codedTextArray[1][28] = createSDKString(m_s_codedTextArray[1][28], new StringBuffer().append("").append(thousands).append(".").append(remainder).toString());
                  }

                  int digits = numberToString(m_menuTempBytes, 0, number, m_entityData[index + 2], m_entityData[index + 3]);
                  drawMenuText(x, y, m_entityData[index + 4] & 255, m_s_codedTextArray[1][28], 0, digits + 1, m_entityData[index + 5] & 255, 255, 16 | anchor);
               } else {
                  int digits = numberToString(m_menuTempBytes, 0, number, m_entityData[index + 2], m_entityData[index + 3]);
                  m_s_menuTempBytes = makeStringFromBytes(m_menuTempBytes, 0, digits);
                  drawMenuText(x, y, m_entityData[index + 4] & 255, m_s_menuTempBytes, 0, digits, m_entityData[index + 5] & 255, 255, 16 | anchor);
               }
            }

            return;
         case 13:
         case 14:
         case 15:
            break;
         case 16:
            if (m_entityData[index + 1] != 0) {
               if (m_menuSystemID != 3 || m_currMenu != 28) {
                  width = (m_entityData[index + 2] & 255) << 0;
               }

               int ownerHeight = (m_entityData[index + 3] & 255) << 0;
               onOwnerDraw(m_entityData[index + 4] & 255, x, y, width, ownerHeight, (m_entityData[index + 5] & 255) << 24 | (m_entityData[index + 6] & 255) << 16 | (m_entityData[index + 7] & 255) << 8 | (m_entityData[index + 8] & 255) << 0, (m_entityData[index + 9] & 255) << 24 | (m_entityData[index + 10] & 255) << 16 | (m_entityData[index + 11] & 255) << 8 | (m_entityData[index + 12] & 255) << 0, (m_entityData[index + 13] & 255) << 24 | (m_entityData[index + 14] & 255) << 16 | (m_entityData[index + 15] & 255) << 8 | (m_entityData[index + 16] & 255) << 0, (m_entityData[index + 17] & 255) << 24 | (m_entityData[index + 18] & 255) << 16 | (m_entityData[index + 19] & 255) << 8 | (m_entityData[index + 20] & 255) << 0);
            }
         }
      }
   }













    private static int getMenuEntityLen(int pos)
    {
        int len = 0;

        switch ((int) m_entityData[pos] & 0xFF) {
            case 1:
                len = 5;
                break;

            case 3:
                len = 4;
                break;

            case 4:
                len = 2;
                pos += 2;
                for (int i = 0; i < 9; i++) {
                    len += getMenuEntityLen(pos);
                }
                break;

            case 5:
                len = 15;
                break;

            case 6:
                len = 10;
                break;

            case 7:
                len = 9;
                break;

            case 8:
                len = 13;
                break;

            case 10:
            case 11:
                len = 2;
                pos += 2;
                for (int i = 0; i < 3; i++) {
                    len += getMenuEntityLen(pos);
                }
                break;

            case 16:
                len = 21;
                break;
        }

        return len;
    }

    private static void copyEntityData()
    {
        // copy the original entity data back in, undoing any parameter changes
        int len = m_compiledDataFonts - m_compiledDataObjects;

        System.arraycopy(m_compiledData, m_compiledDataObjects, m_entityData, 0, len);
    }

    private static void getParameters(boolean selected)
    {
        // enumerate the possible returned parameters
        int numParams = compiledGetByte();
        for (int i = 0; i < numParams; i++) {
            // get the thing we are returning data for
            int compitem = compiledGetByte();
            int param = ((((int) (m_entityData[(compitem << 1) + 0]) & 0xFF) | (((int) m_entityData[(compitem << 1) + 1]) & 0xFF) << 8)) + compiledGetByte() + 1;

            int props = compiledGetByte();

            int arrayNum = 0;
            if ((props & 0xC0) != 0) {
                arrayNum = compiledGetByte();
            }

            // get the data for the argument
            for (int a = 0; a < (props & 7); a++) {
                int argVal = 0;

                if ((props & 0x40) != 0) {
                    // 1 while there is something to scroll
                    argVal = 0;
                    if (m_scrollValues[7] > 0 || m_menuTextBlockNumLines > m_menuTextBlockStep)
                        argVal = 1;
                } else if ((props & 0x80) != 0) {
                    // take the bytes of a work array entry, most significant first
                    argVal = m_workArray[arrayNum];
                    argVal >>= (((props & 7) - 1) - a) * 8;
                    argVal &= 0xFF;
                } else argVal = compiledGetByte();

                if (selected) {
                    m_entityData[param] = (byte) argVal;
                }

                param++;
            }
        }
    }

    private static int drawContainer(int selectionCount, int hiddenAndDisable, int posx, int posy)
    {
        int foregroundDraw = 255;
        int[] positionArray = m_posArray;


        int containerFlags = compiledGetByte();

        for (int a = 0; a < 4; a++) {
            positionArray[a] = compiledGetShort();
        }


        // if the parent container scrolls, apply its offsets and hide items outside the visible area
        if ((hiddenAndDisable & 1) != 0) {


            hiddenAndDisable = 0;

            positionArray[0] -= m_scrollValues[1];
            positionArray[1] -= m_scrollValues[6];


            if (m_scrollValues[7] > 0) // only if this scroller is set
            {
                if (positionArray[1] < 0 || positionArray[1] >= m_scrollValues[8]) {
                    hiddenAndDisable = 2;
                }
            }
        }


        positionArray[0] += posx;
        positionArray[1] += posy;

        int childX = positionArray[0], childY = positionArray[1];
        int imgRef;
        int numChildren;
        int drawMode;

        if ((containerFlags & 3) < 2) {
            int imgRef2 = 255;
            imgRef = 255;
            numChildren = compiledGetByte();
            if ((containerFlags & 0x80) != 0)
                imgRef = compiledGetByte();
            if ((containerFlags & 0x40) != 0)
                imgRef2 = compiledGetByte();

            // a selected container uses its selected image
            if (m_selected && imgRef2 != 255) {
                imgRef = imgRef2;
            }

            if ((containerFlags & 32) != 0)
            {
                compiledGetByte(); // we must pull it off the stream otherwise none of the following controls will work
                hiddenAndDisable = 1;
            }

            if ((containerFlags & 16) != 0) {
                childX -= m_scrollValues[1];
            }

            if ((containerFlags & 8) != 0) {
                foregroundDraw = compiledGetByte();
            }

            for (int a = 0; a < 4; a++) {
                positionArray[a + 4] = positionArray[a];
            }

            drawMode = 0;
        } else {
            if ((containerFlags & 3) == 3) {
                int control = compiledGetByte();
                copyEntityData();
                getParameters(true);

                if ((containerFlags & 0x80) != 0) {
                    if (m_selectionNumber == 0 || m_selection == selectionCount) {

                        m_selected = true;
                        m_selectedActionDataPos = m_compiledDataPos;
                    }
                    m_compiledDataPos += 4; // pull off action type etc...

                    int skip = compiledGetByte();
                    m_compiledDataPos += skip;

                    selectionCount++;
                }

                int lastpos = m_compiledDataPos;

                m_compiledDataPos = (((int) m_compiledData[m_compiledDataControls + control * 2 + 0] & 0xFF) | (((int) m_compiledData[m_compiledDataControls + control * 2 + 1] & 0xFF) << 8));

                compiledGetByte();
                getParameters(m_selected);
                drawContainer(selectionCount, hiddenAndDisable, positionArray[0], positionArray[1]);

                m_selected = false;
                copyEntityData();

                m_compiledDataPos = lastpos;

                return selectionCount;
            }

            imgRef = compiledGetByte();
            drawMode = compiledGetByte();
            numChildren = 0;
        }

        if ((hiddenAndDisable & 2) != 0) {
            imgRef = 255;
            foregroundDraw = 255;
        }

        if ((imgRef != 255) && (hiddenAndDisable & 2) == 0) {
            int dataPos = (((int) m_entityData[(imgRef << 1) + 0] & 0xFF) | (((int) m_entityData[(imgRef << 1) + 1] & 0xFF) << 8));
            if (onPositionOverride(m_menuSystemID, positionArray, drawMode >> 2))
                drawMenuEntity(dataPos, (drawMode != 2), positionArray[0], positionArray[1], positionArray[2], positionArray[3], drawMode & 3);
        }


        if (foregroundDraw != 255 && m_containerForegroundStackPos < 8) {
            System.arraycopy(positionArray, 0, m_containerForegroundStack[m_containerForegroundStackPos++], 0, 4);
        } else {
            foregroundDraw = 255;
        }

        for (int a = 0; a < numChildren; a++) {
            selectionCount = drawContainer(selectionCount, hiddenAndDisable, childX, childY);
        }

        // the foreground is drawn over the children
        if (foregroundDraw != 255) {
            int[] xyarray = m_containerForegroundStack[--m_containerForegroundStackPos];
            drawMenuEntity((((int) m_entityData[(foregroundDraw << 1) + 0] & 0xFF) | (((int) m_entityData[(foregroundDraw << 1) + 1] & 0xFF) << 8)), (drawMode != 2), xyarray[0], xyarray[1], xyarray[2], xyarray[3], drawMode & 3);
        }

        return selectionCount;
    }

    private static void drawAlphaSurround(int x, int y, int w, int h)
    {
        if (DDImage.m_landscapeDrawingMode != 0) {
            x += 70;
            y -= 70;
        }

        drawAlphaBox(x, y, w, h);

    }

    public static void drawAlphaBox(int x, int y, int w, int h)
    {
    }


    private static void drawMenuBackgroundMyTeamSelect()
    {

        if (m_menuSystemID == 1 && m_currMenu == 21) {
            DDImage image;
            if (m_globalArray[205] == 0)
                image = m_resourceImages[5];
            else image = m_resourceImages[5];

            image.drawFrame(m_menuGraphics,0,0,0,0,20,0);
        }

    }

    private static void setupArrays(boolean menuToArrays)
    {
        if (m_compiledMenuDataPos >= 0) {

            int tmp = m_compiledDataPos;
            m_compiledDataPos = m_compiledMenuDataPos;


            m_compiledDataPos += 9;
            int numIndex = compiledGetByte() / 6;
            for (int a = 0; a < numIndex; a++) {
                int index = compiledGetByte();
                int compRef = compiledGetByte();
                m_workRangeArray[index] = (byte) ((compRef & 0x3F) | 0x80);
                int flags = compiledGetInt();

                // 0x40: the value is an index into the global array
                if ((compRef & 0x40) != 0) {
                    if (menuToArrays) m_globalArray[flags] = m_workArray[index];
                    else m_workArray[index] = m_globalArray[flags];
                } else {
                    if (!menuToArrays) {
                        m_workArray[index] = flags;
                    }
                }
            }
            m_compiledDataPos = tmp;
        }
    }

    public static void setSoftKeys(int left, int right)
    {


        if (MainFrame.m_masterState == 6) {
            if (left == 0) left = 9;
            if (right == 0) right = 9;
        }
        if (MainFrame.m_masterState == 6 && GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1) && left == 9 && right == 9) {
            m_softKeyText[0] = m_softKeyText[1] = 9;
            return;
        }

        m_softKeyText[0] = left;
        m_softKeyText[1] = right;
        GameRender.m_hudRefresh = true;
    }

    public static void setMenu(int menuToGoto)
    {
        if (m_menuSystemID == 3 && GameLogic.m_matchState == 4 && (menuToGoto == 11 || menuToGoto == 12)) {
            menuToGoto = 6;
        }
        if (MainFrame.m_masterState == 4 || MainFrame.m_masterState == 8) {
            if (!MainFrame.soundIsEffectAvailable(0)) {
                MainFrame.loadSounds();
                GameLogic.requestSound(0);
            } else if (MainFrame.m_soundRestart) {

                MainFrame.m_soundRestart = false;
                GameLogic.requestSound(0);
            }
        }

        if (menuToGoto == m_currMenu && menuToGoto == 34 && !MainFrame.m_matchResultsProcessed && m_menuSeasonType != 2)
        {
            m_seasonStorage[201]--;
        }

        if (m_menuSystemIDOfCurrentMenu == m_menuSystemID) {
            onMenuExit(m_menuSystemID, m_currMenu, menuToGoto);  // run the currentmenu's on stop based on the nextmenu
        }
        m_menuSystemIDOfCurrentMenu = m_menuSystemID;


        if (m_menuSystemID == 1 && menuToGoto == 25 && m_seasonStorage[256] == 0) {

            setMenu(29);
            return;

        }

        if (m_menuSystemID == 1 && menuToGoto == 59) {
            if (m_seasonStorage[207] == 2) {
                setMenu(61);
                return;
            }

            if (m_seasonStorage[256] == 1) {
                setMenu(60);
                return;

            }

        }

        if (m_menuSystemID == 1 && menuToGoto == 24 && m_seasonStorage[201] >= m_seasonStorage[3] - 1) {
            setMenu(26);
            return;
        }


        int override = 0;

        if (m_menuSystemID == 1 && menuToGoto == 2) {

            if (m_globalArray[205] == 0) {
                m_globalArray[193] = 1;

                setupMagicFontPal(false);

                setMenu(19);
                return;
            }


            override = 5;

            int num = 208;
            if (MainFrame.m_mgInstance.isAvailable()) {
                m_globalArray[num++] = 226;
                override++;
                m_globalArray[198] = 1;
                num = 209;
            }

        }

        switch (override) {
            case 6:
                menuToGoto = 3;
                break;
            case 7:
                menuToGoto = 4;
                break;
        }

        if (m_currMenu == menuToGoto)
            fadeSet(0);

        m_menuTextBlockStart = 0;

        if (m_menuSystemID == 1) m_menuTextBlockStep = 0;

        m_selection = 0;
        m_selected = false;
        m_selectedActionDataPos = -1;

        m_currMenu = menuToGoto;
        m_menuRefreshCount = 3;

        m_compiledDataControls = (((int) m_compiledData[4] & 0xFF) | (((int) m_compiledData[5] & 0xFF) << 8));
        m_compiledDataObjects = (((int) m_compiledData[6] & 0xFF) | (((int) m_compiledData[7] & 0xFF) << 8));
        m_compiledDataFonts = (((int) m_compiledData[8] & 0xFF) | (((int) m_compiledData[9] & 0xFF) << 8));
        m_compiledDataActionPos = (((int) m_compiledData[2] & 0xFF) | (((int) m_compiledData[3] & 0xFF) << 8));

        if (m_currMenu < ((int) m_compiledData[m_compiledDataActionPos] & 0xFF)) {
            m_compiledDataActionPos++;
            m_compiledDataActionPos = m_compiledMenuDataPos = (((int) m_compiledData[m_compiledDataActionPos + m_currMenu * 2 + 0] & 0xFF) | (((int) m_compiledData[m_compiledDataActionPos + m_currMenu * 2 + 1] & 0xFF) << 8));
            m_compiledDataActionPos += 8; // skip over the menu header

            m_selectionNumber = compiledGetActionByte();
            int buttonDataSize = compiledGetActionByte();
            m_compiledDataActionPos += buttonDataSize;
            m_compiledDataActionPos += 2;

            // softkey ids are stored high byte first
            int leftSoftkey = ((int) m_compiledData[m_compiledMenuDataPos + 2] & 0xFF) << 8;
            leftSoftkey |= ((int) m_compiledData[m_compiledMenuDataPos + 2 + 1] & 0xFF) << 0;
            int rightSoftkey = ((int) m_compiledData[m_compiledMenuDataPos + 4] & 0xFF) << 8;
            rightSoftkey |= ((int) m_compiledData[m_compiledMenuDataPos + 4 + 1] & 0xFF) << 0;


            setSoftKeys(leftSoftkey, rightSoftkey);

            for (int a = 0, p = 0; a < 2; a++, p += 5) {
                m_scrollValues[p + 0] = 0;
                m_scrollValues[p + 1] = 0;
                m_scrollValues[p + 2] = -1;

                int scrollerDataSize = compiledGetActionByte();
                if (scrollerDataSize > 0) {
                    m_scrollValues[p + 2] = compiledGetActionByte();
                    m_scrollValues[p + 3] = compiledGetActionShort();
                    m_scrollValues[p + 4] = m_compiledDataActionPos;
                    m_compiledDataActionPos += scrollerDataSize - 3;
                }
            }
        } else m_compiledMenuDataPos = -1;

        for (int a = 0; a < 256; a++) {
            m_workArray[a] = 0;
            m_workRangeArray[a] = 0;
        }
        setupArrays(false); // load the menu's values into the work array

        if ((m_masterSelectedLanguage >= 0) && m_menuSystemID == 1) {
            m_globalArray[2] = m_selectedLanguage = m_masterSelectedLanguage;
            m_masterSelectedLanguage = -1;
        }

        onMenuInit(m_menuSystemID, m_currMenu);

        g_menuOwnerDrawid = g_menuOwnerDrawid2 = -1;
        m_menuRefreshCount = 3;
    }


	




	

	

	
	
	private static int handleJoystick(int m_joystick)
	{
		// Key bit 0x40 suppresses key bit 0x20
		if((m_joystick & 0x40) != 0)
		{
			m_joystick &= ~0x20;
		}

		
		if (m_selectedActionDataPos > 0) 
		{
			m_compiledDataActionPos = m_selectedActionDataPos;
			boolean exitMenuSystem = false;
			int exitValue = 0;
			int nextMenu = -1;

			int __bit = 0;

			int functionHash = compiledGetActionInt();  // header of the action data
			int actionByte = (functionHash >> 24) & 0xff;// top byte identifies the on-select function (0xFF = none)

			for (int count = compiledGetActionByte(); count > 0; count -= 2) 
			{
				int actionFlags = compiledGetActionByte();
				int value = compiledGetActionByte();
				int extra = 0;

				if ((actionFlags & 0x80) != 0x00) 
			    {
					int workArrayPos = compiledGetActionByte();   // gets the work array index from the action data
					extra = compiledGetActionByte();  // alternative value, used when the work array entry is zero
					count -= 2;
					if (m_workArray[workArrayPos] == 0) 
					{
						value = extra;
					}  
			    }

				int actionNum = actionFlags & 0XF;
				int pos = (actionFlags >> 4) & 0X7;

				if( actionNum == 7 || actionNum == 9 || actionNum == 8)
				{	
					extra = compiledGetActionByte();
					count--;
					
				}

				if ( ( m_joystick & (1 << pos)) != 0   )
				{

					switch (actionNum) 
					{
						case 0:
							setupArrays(true);
							// Intentional fall-through
						// Menu
						case 1:
							m_prevMenu = m_currMenu;
							nextMenu = value;
							DDTextEntry.deactivateTextInput();
							break;
						case 2:
							setupArrays(true);
							// Intentional fall-through
						// Back
						case 3:
							nextMenu = m_prevMenu;
							DDTextEntry.deactivateTextInput();
							break;
						// Increase, clamped or wrapped by the range flags
						case 4:
							m_workArray[value]++;
							if (m_workArray[value] >= (m_workRangeArray[value] & 0x3F)) {
							if ((m_workRangeArray[value] & 0x80) == 0) {
								m_workArray[value] = (m_workRangeArray[value] & 0x3F) - 1;
							} else {
								m_workArray[value] -= m_workRangeArray[value] & 0x3F;
							}
						}
						break;
						// Decrease, clamped or wrapped by the range flags
						case 5:
							m_workArray[value]--;
					    	if (m_workArray[value] < 0) 
					    	{
								if ((m_workRangeArray[value] & 0x80) == 0) {
									m_workArray[value] = 0;
								} else {							
									m_workArray[value] = (m_workRangeArray[value] & 0x3F) - 1;
							}
						}
						break;

						// Exit Menu System
						case 6:
							exitMenuSystem = true;
							exitValue = value;
							setupArrays(true);
							break;

						case 7:
						case 8:
						case 9: // Set global variable to value
							m_globalArray[extra] = value;
							break;

						default:
							break;
					}
			
				  	__bit |= (1 << pos);
			  }
		  }


		  // Call the on action select function, if specified
		    if (actionByte != 0xFF) 
		    {
		    	m_joystick = onMenuAction(m_menuSystemID, m_currMenu, m_joystick, actionByte);
			}


			// Remove any bits which have already been used by a menu selection
			m_joystick &= ~__bit;

			if (nextMenu >= 0) 
			{
				setMenu(nextMenu);
			}		
			
			if (exitMenuSystem)
			{
				onExit(m_menuSystemID, exitValue);
				return m_joystick;
			}
		
			int prevSelection = m_selection;

			if (m_selectionNumber != 0) 
			{

				if ((m_joystick & 1) != 0) {
					m_selection += (functionHash << 14) >> 26; // signed step packed in the action header
				}

				if ((m_joystick & 2) != 0) 
				{
					m_selection += (functionHash << 8) >> 26; // signed step packed in the action header

				}


				if ((m_joystick & 4) != 0) 
				{
					if(m_selection>0)
					{
						m_selection--;
					}
					else
					{
						m_selection = m_selectionNumber-1;
					}
					m_offsetDraw=0;
				}

				if ((m_joystick & 8) != 0) 
				{
					if(m_selection < m_selectionNumber-1)
					{
						m_selection++;
					}
					else
					{
						m_selection=0;
					}
					m_offsetDraw=0;
				}
       			

				m_selection = onMenuSelectionChange(m_menuSystemID, m_currMenu, prevSelection, m_selection, m_joystick);
       			
				if (m_scrollValues[7] > 0) 
				{    // Something to scroll through
		
					int value = ((m_compiledData[m_scrollValues[9] + m_selection * 2 + 0] & 0xFF) | ((m_compiledData[m_scrollValues[9] + m_selection * 2 + 1] & 0xFF) << 8));
		
					while ((value < m_scrollValues[6]) && (m_scrollValues[5] > 0)) 
					{  // Scroll up
						m_scrollValues[5]--;
						m_scrollValues[6] = (m_compiledData[m_scrollValues[9] + m_scrollValues[5] * 2 + 0] & 0xFF) | ((m_compiledData[m_scrollValues[9] + m_scrollValues[5] * 2 + 1] & 0xFF) << 8);

					}



					while ((value > m_scrollValues[6] + m_scrollValues[8]) && (m_scrollValues[5] < m_scrollValues[7])) 
					{  // Scroll down


						m_scrollValues[5]++;
						m_scrollValues[6] = (m_compiledData[m_scrollValues[9] + m_scrollValues[5] * 2 + 0] & 0xFF) | ((m_compiledData[m_scrollValues[9] + m_scrollValues[5] * 2 + 1] & 0xFF) << 8);

					}
				}
			}
		}
		else
		{
			// Menus 34 and 37 of menu system 1 still get the on action select call
			if (m_menuSystemID == 1 && (m_currMenu == 34 || m_currMenu == 37)) 
			{
			   m_joystick = onMenuAction(m_menuSystemID, m_currMenu, m_joystick, -1);
			}
		}


		if (m_scrollValues[7] < 0) 
		{  // Scrolling text block
	
			
			if ((m_joystick & 4) != 0) 
			{
				if(m_menuTextBlockStart>0)
				{
					m_menuTextBlockStart -= m_menuTextBlockStep;
					MainFrame.m_joystick = 0;
					GameRender.m_boxRefresh = true;
				}
				if(m_menuTextBlockStart<0)
				{  
					m_menuTextBlockStart =0;
				}
			}
			if ((m_joystick & 8) != 0) 
			{


				
				if(m_menuTextBlockStart+m_menuTextBlockStep<m_menuTextBlockNumLines)
				{
					m_menuTextBlockStart += m_menuTextBlockStep;
					MainFrame.m_joystick = 0;
					GameRender.m_boxRefresh = true;
				}
			} 

		}
		handleFreeScroll(m_joystick,1,0);
	if(m_selectionNumber == 0)
	{
		handleFreeScroll(m_joystick,4,5);	
	}

		updateScrollArrows();
		return m_joystick;
	}

	private static void handleFreeScroll(int m_joystick,int mask,int base)
	{
		if (m_scrollValues[base + 2] > 0) 
		{    // Something to scroll through
			if ((m_joystick & mask) != 0) {
				m_scrollValues[base + 0]--;
				if (m_scrollValues[base + 0] < 0) {
					m_scrollValues[base + 0] = 0;
				}
			}

			if ((m_joystick & (mask + mask)) != 0) {
				m_scrollValues[base + 0]++;
				if (m_scrollValues[base + 0] > m_scrollValues[base + 2]) {
					m_scrollValues[base + 0] = m_scrollValues[base + 2];
				}
			}
			m_scrollValues[base + 1]= (m_compiledData[m_scrollValues[base + 4] + m_scrollValues[ base + 0] * 2 + 0] & 0xFF) | ((m_compiledData[m_scrollValues[base + 4] + m_scrollValues[base + 0] * 2 + 1] & 0xFF) << 8);
		}
	}

	private static int retreiveInt(byte[] data, int src) 
	{
        return  ((data[src + 0] & 0xFF) << 24) | ((data[src + 1] & 0xFF) << 16) | ((data[src + 2] & 0xFF) << 8) | ((data[src + 3] & 0xFF) << 0);
    }
	private static void storeInt(byte[] buffer, int offset, int val)
	{
		buffer[offset + 0] =(byte)( (val >> 24) & 0xFF);
		buffer[offset + 1] =(byte)( (val >> 16) & 0xFF);
		buffer[offset + 2] =(byte)( (val >> 8) & 0xFF);
		buffer[offset + 3] =(byte)( (val >> 0) & 0xFF);
	}
	
	public static int readRMSData(int[] data, int numints, int datatype, boolean checkVersion) 
	{
		int __pos = 0;
		int __tempSize = 0;
		boolean __error = false;
		byte[] __saveData;
		try 
		{
			__saveData= DDFile.loadRMSFile(datatype); 
			
			if (__saveData != null) {
			
				if(checkVersion )
				{
					if(m_menuSystemID==3)
					{
				
					}
					else
					{
						m_selectedLanguage = __saveData[__pos++] ;
						m_soundOption = __saveData[__pos++] ;
					}
				}
				
				for (__tempSize = 0; __tempSize < numints; __tempSize++) 
				{
					data[__tempSize] = ((__saveData[__pos + 0] & 0xFF) << 24) | ((__saveData[__pos + 1] & 0xFF) << 16) | ((__saveData[__pos + 2] & 0xFF) << 8) | ((__saveData[__pos + 3] & 0xFF) << 0);
					__pos += 4;
				}
				
			} else 
			{
				__error = true;
			}
		} catch (Exception __e) 
		{
			__error = true;
		}
		 __saveData = null;
		 System.gc();
		return (__error == true ? 1 : 0);
	}
	
	private static int writeMenuDataRMS(int offset)
	{
		return writeRMSData(m_globalArray, 0x100, 1+offset, true);
	}
	private static int readMenuDataRMS(int offset)
	{
		return readRMSData(m_globalArray, 0x100, 1+offset, true);
	}

	public static int writeRMSData(int[] data, int numints, int datatype, boolean writeVersion) 
	{
		int __pos = 0;
		
		
		int __tempSize = 0;
		if(writeVersion)
		{
			__tempSize = numints * 4 + 2;
		}
		else
		{
			__tempSize = numints * 4 ;
		}
		
		boolean __error = false;
		
		System.gc();
		
		byte[] __saveData = new byte[__tempSize];
		
		if(writeVersion && m_menuSystemID!=3)
		{
			__saveData[__pos++] = (byte) m_selectedLanguage;
			__saveData[__pos++] = (byte)m_soundOption;
		}
	
		for (__tempSize = 0; __tempSize < numints; __tempSize++)
		{
			__saveData[__pos + 0] = (byte)((data[__tempSize] >> 24) & 0xFF);
			__saveData[__pos + 1] = (byte)((data[__tempSize] >> 16) & 0xFF);
			__saveData[__pos + 2] = (byte)((data[__tempSize] >> 8) & 0xFF);
			__saveData[__pos + 3] = (byte)((data[__tempSize] >> 0) & 0xFF);
			__pos+=4;
		}
		
		
		if (!DDFile.saveRMSFile(datatype,__saveData ,__saveData.length)) {
	        __error = true;
	    }
		

		
		return (__error == true ? 1 : 0);
	}
	
	public static void drawLoading(SDKGraphics g, int progress, int total) 
	{
		try
		{
		int[] colours =
		{
			0, 0xFF, 0xFF0000, 0xFF00FF, 0xFF00, 0xFFFF, 0xFFFF00, 0xFFFFFF,
			0, 0xFF, 0xFF0000, 0xFF00FF, 0xFF00, 0xFFFF, 0xFFFF00, 0xFFFFFF
		};
		
		g.setColor(0x254E7A);
		g.setClip(0, 0, 180, 320);

		if(MainFrame.m_logoImage!=null)
		{
			MainFrame.logoDraw(g);
		}
		else
		{
			g.fillRect(0,0,180,320);
		}
		
		if(MainFrame.m_masterState==3 || MainFrame.m_masterState==5)
		{
				if(MainFrame.m_masterState==5)
				{	
					setSoftKeys(9, 9);
				}

				int textY = 310;
				int startX = 44;
					
				if(MainFrame.m_logoImage!=null)
				{
					startX = 10;
				}
					
				// Loading box
				int startY = textY + 2;
				int width = 93;
				int boxHeight = 5;
				g.setColor(0xFFFFFF);
				g.fillRect(startX,startY,width, boxHeight);
				g.setColor(0);
				g.drawRect(startX,startY,width, boxHeight);
					
				if (progress > 0) 
				{
					if(progress > total)
					{
						progress = total;
					}

					if(MainFrame.m_logoImage!=null)
					{
						g.setColor(0x399AD6);
					}
					else
					{
						g.setColor(0x399AD6);
					}

					g.setClip(startX+1,startY+1,width-1, boxHeight-1);
				    
					// Overfill the bar when complete; the clip keeps it inside the box
					if(progress==total)
						progress+=128;
					
					g.fillRect(startX+1,startY+1, 90*progress/total, boxHeight-1);
				}  
				    
				g.setClip( 0,0, 180, 320);

				if (m_loadingImage != null && GameRender.m_landscapeMode != 1 && GameRender.m_landscapeMode != 2) 
				{
					// anchors: 20 = left | top, 17 = hcenter | top
					if(MainFrame.m_logoImage!=null)
						g.drawImage(m_loadingImage, 11, textY - m_loadingFontHeight, 20);
					else
						g.drawImage(m_loadingImage, 90, textY - m_loadingFontHeight, 17);
				}
		}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private static int onCreate(int use_RMS, int level) 
	{


		try 
		{


			switch (use_RMS) {
				case 1: {
					// Load resources
					try {
						int start = 0;
						String s = SDKMIDlet.getAppProp("MIDlet-Version");
						if (s != null) {
							int end = s.indexOf('.', start);
							m_midletVersion[0] = Integer.parseInt(s.substring(start, end));
							start = end + 1;
							end = s.indexOf('.', start);
							m_midletVersion[1] = Integer.parseInt(s.substring(start, end));
							start = end + 1;

							end = s.length();
							m_midletVersion[2] = Integer.parseInt(s.substring(start, end));
						}

						
						String matchPredictor = SDKMIDlet.getAppProp("MATCHPREDICTOR");

						
						if(matchPredictor.endsWith("true"))
						{
							m_matchPredictorEnabled=true;
						}

					} catch (Exception __e1) {
					}

					try {

					m_fixtures = new byte[12][2];
					m_kitColours = new int[2][10];
					m_shirtColours = new byte[2][51];
					m_smallshirtColours = new byte[39];
					m_formationPlayers = new int [11][2];
					m_customTeamStorage = new byte [(6*69)];
					customTeamLoadData();
					customTeamInitialiseBadge();
					}
					catch(Exception e)
					{
					}

					for (int i = 0; i < 2; i++)
					{
						m_teamBadgesLeagueID[i] = -1;
					}

					m_globalArray[0] = 0;
					m_globalArray[1] = 0;
					m_globalArray[3] = 1;
					m_globalArray[195] = 0;
					m_globalArray[4] = 0;
					m_globalArray[2] = m_selectedLanguage;
					
					m_globalArray[10] = 1;
					
					m_globalArray[15] = 6;
					
					readMenuDataRMS(1);

					if(m_sprintControlType==-1)
					{
						m_sprintControlType =m_globalArray[236];
					}
					
					m_globalArray[236] = m_sprintControlType;

					if(m_tacticsPassing==-1)
					{
						m_tacticsPassing =m_globalArray[192];
					}
					
					m_globalArray[192] = m_tacticsPassing;
					


					if (MainFrame.soundIsEnabled()) {
						m_globalArray[0] = 0;
					} else {
						m_globalArray[0] = 1;
					}
			
					if (m_vibrationFlag == 1) {
						m_globalArray[1] = 0;
					} else if (m_vibrationFlag == 0) {
						m_globalArray[1] = 1;
					}
			
					writeMenuDataRMS(1);
					if (m_globalArray[205] == 1) {
					}

					break;
				}

				case 2: {
					readMenuDataRMS(1);
					break;
				}
				case 3: {
					readMenuDataRMS(3);

					if (MainFrame.soundIsEnabled()) 
					{
						m_globalArray[0] = 1;
					} else 
					{
						m_globalArray[0] = 0;
					}
				
					if (m_vibrationFlag == 0) 
					{
						m_globalArray[16] = 1;
					} else 
					{
						m_globalArray[16] = 0;
					}
					m_globalArray[236] = m_sprintControlType;
					m_globalArray[192] = m_tacticsPassing;


					m_resourceImages[28] = null;
					m_resourceImages[28] = myTeamCreatePalettisedDDImage("/theader.png",false); 
					setupMagicFontPal(false);
					break;
				}
				default:
					break;
			}
		} catch (Exception e) {
			MainFrame.m_loadError = 1;
		} catch (OutOfMemoryError e) {
			MainFrame.m_loadError = 1;
		} catch (Error e) {
			MainFrame.m_loadError = 1;
		}
		return level;
	}

	private static void onDestroy(int menuSystem) {

		switch (menuSystem) {
			case 1: {
				if (m_globalArray != null) {
					MainFrame.soundSetOnOff(m_globalArray[0] == 0);
					m_soundOption = m_globalArray[0];
					m_vibrationFlag = (byte) m_globalArray[1];
					MainFrame.vibrateSetOnOff(m_vibrationFlag == 0);
				}
				if (m_globalArray != null) {
					writeMenuDataRMS(1);
				}
				HIGHSCORE_DUMMYDATA = null;
				m_highscoreRMS = null;
				HIGHSCORE_DUMMYDATA_PENALTY = null;
				m_highscoreRMS_penalty = null;
				m_teamData=null;
				m_fixtures= null;
				if(m_kitColours!=null)
				{
					m_kitColours[0]=null;
					m_kitColours[1]=null;
				}
				m_kitColours= null;
				m_formationPlayers=null;
				m_customTeamStorage=null;

				System.gc();
				break;
			}
			case 3: {
				if (m_globalArray != null) {
					writeMenuDataRMS(3);
					MainFrame.soundSetOnOff(m_globalArray[0] == 1);
					m_vibrationFlag = (byte) m_globalArray[16];
					MainFrame.vibrateSetOnOff(m_vibrationFlag == 1);
				}
				break;
			}
			default:
				break;
		}
	}



/**
 * onMenuSelectionChange Handles key presses and selection changes in the menus.
 *
 * @param type type of the selection event
 * @param menuId menu in which the selection took place
 * @param oldSelected previously selected item
 * @param selected newly selected item
 * @param key pressed key flags
 * @return the selected item, possibly adjusted
 */
private static int onMenuSelectionChange(int type, int menuId, int oldSelected, int selected, int key) {
	switch(type) {
		case 1:
			switch(menuId) {
				case 0: // lineup
					if((key & 4) != 0) {
						if(oldSelected == 3) {
							selected = 1;
						}
						if(oldSelected == 0) {
							selected = 0;
							m_workArray[143] = 0;
						} else if(oldSelected == m_playerListStart + 1 && GameLogic.m_gameMode == 5) {
							if(m_workArray[144] == 1) {
								// leave the first XI page and show the substitutes
								m_workArray[144] = 0;
								selected = m_playerListEnd;
								m_workArray[145] = 1;
								m_workArray[160] = 0;
								lineupSetupPlayers(false);
								for(int p = 0; p < 11; p++) {
									m_workArray[11 + p] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][p];
								}
							} else {
								selected = m_playerListStart + 1;
							}
						}
					}
					if((key & 8) != 0 && oldSelected == 1) {
						selected = 3;
					}
					if((key & 8) != 0 && m_workArray[144] == 0 && oldSelected == m_playerListEnd) {
						// wrap from the end of the substitutes back to the first XI
						m_workArray[143] = 1;
						m_workArray[144] = 1;
						m_workArray[145] = 0;
						m_workArray[160] = 1;
						if(GameLogic.m_gameMode == 5) {
							selected = m_playerListStart + 1;
						} else {
							selected = m_playerListStart;
						}
						lineupSetupPlayers(false);
					}
					if((key & 4) != 0 && m_workArray[144] == 1 && oldSelected == m_playerListStart) {
						// wrap from the top of the first XI to the end of the substitutes
						m_workArray[145] = 1;
						m_workArray[143] = 1;
						m_workArray[144] = 0;
						m_workArray[160] = 0;
						selected = m_playerListEnd;
						lineupSetupPlayers(false);
						for(int p = 0; p < 11; p++) {
							m_workArray[11 + p] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][p];
						}
					}
					if((key & 8) != 0 && m_workArray[144] == 1 && oldSelected == m_firstXIEnd) {
						m_workArray[143] = 1;
						selected = m_firstXIEnd;
					}
					if(selected > m_playerListStart - 1) {
						setSoftKeys(7, 8);
						m_workArray[143] = 1;
						break;
					}
					setSoftKeys(23, 8);
					m_workArray[143] = 0;
					break;
				case 40:
					if(selected == 0) {
						if(DDTextEntry.isTextInputActive()) {
							setSoftKeys(23, 8);
							break;
						}
						setSoftKeys(109, 8);
						break;
					}
					setSoftKeys(110, 8);
					break;
				case 46:
					if(selected >= 1 && selected <= 4) {
						if(DDTextEntry.isTextInputActive()) {
							setSoftKeys(23, 8);
							break;
						}
						setSoftKeys(109, 8);
						break;
					}
					setSoftKeys(110, 8);
					break;
				case 48: // custom team lineup
					if((key & 4) != 0) {
						if(oldSelected == 2) {
							selected = 0;
						}
						if(oldSelected == 0) {
							selected = 0;
						}
					}
					if((key & 8) != 0 && oldSelected == 0) {
						selected = 2;
					}
					if((key & 8) != 0 && m_workArray[144] == 0 && oldSelected == 12) {
						m_workArray[144] = 1;
						m_workArray[145] = 0;
						m_workArray[160] = 1;
						selected = 2;
						customTeamLineupSetupPlayers();
					}
					if((key & 4) != 0 && m_workArray[144] == 1 && oldSelected == 2) {
						m_workArray[145] = 1;
						m_workArray[144] = 0;
						m_workArray[160] = 0;
						selected = 12;
						customTeamLineupSetupPlayers();
						for(int p = 0; p < 11; p++) {
							m_workArray[11 + p] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][p];
						}
					}
					if((key & 8) != 0 && m_workArray[144] == 1 && oldSelected == 8) {
						selected = 8;
					}
					if(selected > 0) {
						setSoftKeys(7, 8);
						break;
					}
					setSoftKeys(23, 9);
					break;
				case 49:
					if(selected == 0) {
						if(DDTextEntry.isTextInputActive()) {
							setSoftKeys(23, 8);
							break;
						}
						setSoftKeys(109, 8);
						break;
					}
					setSoftKeys(110, 8);
					break;
				case 51: // cup team selection
					if(m_cupTeamSelectIgnoreInput) {
						m_cupTeamSelectIgnoreInput = false;
						MainFrame.m_joystick = 0;
						MainFrame.m_joystickHeld = 0;
						MainFrame.m_keyState = 0;
						break;
					}
					if((key & 4) != 0) {
						if(oldSelected == 8) {
							selected = 9;
						} else if(oldSelected == 0) {
							selected = 7;
						}
					} else if((key & 8) != 0) {
						if(oldSelected == 7) {
							selected = 0;
						} else if(oldSelected == 9) {
							selected = 8;
						}
					} else if((key & 0x10) != 0) {
						if(oldSelected < 8) {
							// a slot was chosen, move on to the team list
							m_cupTeamSlotSelected = oldSelected;
							selected = 8;
						} else if(!cupIsTeamAlreadyEntered(m_workArray[0], m_workArray[1])) {
							if(m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] == -1) {
								m_cupNumSelectedTeams++;
								if(m_cupNumSelectedTeams == m_cupStorage[4]) {
									setSoftKeys(23, 8);
								}
							}
							m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = (m_workArray[0] << 8) | m_workArray[1];
							m_s_codedTextArray[1][10 + m_cupTeamSlotSelected] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
							m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
							selected = m_cupTeamSlotSelected;
							m_s_codedTextArray[1][8] = new SDKString(m_cupNumSelectedTeams + "/" + m_cupStorage[4]);
							m_menuRefreshCount = 3;
						} else if(cupFindTeamSelectionIndex(m_workArray[0], m_workArray[1]) == m_cupTeamSlotSelected) {
							selected = m_cupTeamSlotSelected;
						}
					} else if((key & 0x40) != 0) {
						if(selected <= 7) {
							if(m_cupNumSelectedTeams != m_cupStorage[4]) {
								cupAutoFillSpaces();
								setSoftKeys(23, 8);
							} else {
								cupSetup(m_cupSelectedTeams, m_cupStorage[4], false);
								setMenu(53);
								selected = 0;
							}
						} else if(!cupIsTeamAlreadyEntered(m_workArray[0], m_workArray[1])) {
							if(m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] == -1) {
								m_cupNumSelectedTeams++;
								if(m_cupNumSelectedTeams == m_cupStorage[4]) {
									setSoftKeys(23, 8);
								}
							}
							m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = (m_workArray[0] << 8) | m_workArray[1];
							m_s_codedTextArray[1][10 + m_cupTeamSlotSelected] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
							m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
							selected = m_cupTeamSlotSelected;
							m_s_codedTextArray[1][8] = new SDKString(m_cupNumSelectedTeams + "/" + m_cupStorage[4]);
							m_menuRefreshCount = 3;
						} else if(cupFindTeamSelectionIndex(m_workArray[0], m_workArray[1]) == m_cupTeamSlotSelected) {
							selected = m_cupTeamSlotSelected;
						}
					}
					// show the team in the newly selected slot
					if(selected <= 7 && (key != 0 || selected != prevSelected)
							&& m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + selected] != -1) {
						int teamIndex = m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + selected] & 0xff;
						int division = m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + selected] >> 8;
						m_workArray[1] = teamIndex;
						m_workArray[0] = division;
						setupLeagueTeamNames(0, m_workArray[0], false);
						setupShirtColours(division, teamIndex, -1, -1, false, true, false);
						m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
						loadTeamBadges(0, division);
						m_menuTeamStats[0] = getTeamStats(division, teamIndex);
						customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
					}
					if(prevSelected > 7 && selected <= 7) {
						if(m_cupNumSelectedTeams == m_cupStorage[4]) {
							setSoftKeys(23, 8);
						} else {
							setSoftKeys(103, 8);
						}
					} else if(prevSelected <= 7 && selected > 7) {
						m_cupTeamSlotSelected = prevSelected;
						if(cupIsTeamAlreadyEntered(m_workArray[0], m_workArray[1])
								&& cupFindTeamSelectionIndex(m_workArray[0], m_workArray[1]) != m_cupTeamSlotSelected) {
							setSoftKeys(9, 8);
						} else {
							setSoftKeys(7, 8);
						}
					}
					prevSelected = selected;
					break;
				case 52:
					if(selected == 0) {
						if(DDTextEntry.isTextInputActive()) {
							setSoftKeys(23, 8);
							break;
						}
						setSoftKeys(109, 8);
						break;
					}
					setSoftKeys(110, 8);
					break;
				default:
					break;
			}
			break;
		case 3:
			switch(m_currMenu) {
				case 1:
					if(selected == 0) {
						setSoftKeys(7, 8);
						break;
					}
					setSoftKeys(9, 8);
					break;
				default:
					break;
			}
			break;
		default:
			break;
	}
	return selected;
}
	






// each entry holds a start index and a count
private static void bapLeagueHeaderArrayInit() {
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][0][0] = 0;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][0][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][1][0] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][1][1] = 4;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][2][0] = 7;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][2][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][3][0] = 10;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][3][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][4][0] = 13;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][4][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][5][0] = 16;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][5][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][0][0] = 34;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][0][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][1][0] = 37;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][1][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][2][0] = 40;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][2][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][3][0] = 43;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][3][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][4][0] = 46;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][4][1] = 2;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][5][0] = 48;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][5][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][0][0] = 19;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][0][1] = 2;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][1][0] = 21;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][1][1] = 2;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][2][0] = 23;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][2][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][3][0] = 26;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][3][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][4][0] = 29;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][4][1] = 2;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][5][0] = 31;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][5][1] = 3;
	bapLeagueHeadlineTableFilled = true;
}

// each entry holds a start index and a count
private static void bapCupHeaderArrayInit() {
	BEAPRO_CUP_HEADLINE_TABLE[0][0][0] = 51;
	BEAPRO_CUP_HEADLINE_TABLE[0][0][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[0][1][0] = 54;
	BEAPRO_CUP_HEADLINE_TABLE[0][1][1] = 4;
	BEAPRO_CUP_HEADLINE_TABLE[0][2][0] = 58;
	BEAPRO_CUP_HEADLINE_TABLE[0][2][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[0][3][0] = 61;
	BEAPRO_CUP_HEADLINE_TABLE[0][3][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[0][4][0] = 64;
	BEAPRO_CUP_HEADLINE_TABLE[0][4][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[1][0][0] = 67;
	BEAPRO_CUP_HEADLINE_TABLE[1][0][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[1][1][0] = 70;
	BEAPRO_CUP_HEADLINE_TABLE[1][1][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[1][2][0] = 73;
	BEAPRO_CUP_HEADLINE_TABLE[1][2][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[1][3][0] = 76;
	BEAPRO_CUP_HEADLINE_TABLE[1][3][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[1][4][0] = 78;
	BEAPRO_CUP_HEADLINE_TABLE[1][4][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[2][0][0] = 80;
	BEAPRO_CUP_HEADLINE_TABLE[2][0][1] = 0;
	BEAPRO_CUP_HEADLINE_TABLE[2][1][0] = 80;
	BEAPRO_CUP_HEADLINE_TABLE[2][1][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[2][2][0] = 83;
	BEAPRO_CUP_HEADLINE_TABLE[2][2][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[2][3][0] = 85;
	BEAPRO_CUP_HEADLINE_TABLE[2][3][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[2][4][0] = 87;
	BEAPRO_CUP_HEADLINE_TABLE[2][4][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[3][0][0] = 89;
	BEAPRO_CUP_HEADLINE_TABLE[3][0][1] = 1;
	BEAPRO_CUP_HEADLINE_TABLE[3][1][0] = 90;
	BEAPRO_CUP_HEADLINE_TABLE[3][1][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[3][2][0] = 92;
	BEAPRO_CUP_HEADLINE_TABLE[3][2][1] = 1;
	BEAPRO_CUP_HEADLINE_TABLE[3][3][0] = 93;
	BEAPRO_CUP_HEADLINE_TABLE[3][3][1] = 1;
	BEAPRO_CUP_HEADLINE_TABLE[3][4][0] = 94;
	BEAPRO_CUP_HEADLINE_TABLE[3][4][1] = 1;
	bapCupHeadlineTableFilled = true;
}

	private static void newsAfterMatchInitTitle()
	{
		int zero = 0;
		int one = 1;
		int playerIndex = m_globalArray[22];
		int playerTeam = GameLogic.getPlayerTeam();
		int[] playerStats = GameAI.m_playerStorage[playerTeam][playerIndex];
		int noIndex = -1;
		int headlineCategory;
		if((DDMath.getPositiveRandom() % 4 != 0) && (m_seasonStorage[207] != 2))
		{
			if(bapBooked)
			{
				headlineCategory = 0;
			}
			else if(m_bapScored >= 2)
			{
				headlineCategory = 1;
			}
			else
			{
				int m_beAProRating = GameLogic.m_beAProRating;
				if(m_beAProRating >= 750)
				{
					headlineCategory = 2;
				}
				else if(m_beAProRating >= 450)
				{
					headlineCategory = 3;
				}
				else
				{
					headlineCategory = 4;
				}
			}
		}
		else
		{
			headlineCategory = 5;
		}

		int titleMin;
		int titleRange;
		if(bapLastGameWasCup)
		{
			if(!bapCupHeadlineTableFilled)
			{
				bapCupHeaderArrayInit();
			}
			titleMin = BEAPRO_CUP_HEADLINE_TABLE[bapResult][headlineCategory][0];
			titleRange = BEAPRO_CUP_HEADLINE_TABLE[bapResult][headlineCategory][1];
			if(bapPlayerWasSuspendedLastGame)
			{
				titleMin = 95;
				titleRange = 95;
			}
			int cupRound = m_cupStorage[26] + 1;
			if(cupRound == 0)
			{

				setupValueInCodedArray(0, 20, cupRound + 2);
				m_s_codedTextArray[0][4] = getMenuStringCoded(m_s_codedTextArray[0][4], 0, 389, 0);
			}
			else if(cupRound == 1)
			{
				m_s_codedTextArray[0][4] = getMenuStringCoded(m_s_codedTextArray[0][4], 0, 393, 0);
			}
			else
			{
				m_s_codedTextArray[0][4] = getMenuStringCoded(m_s_codedTextArray[0][4], 0, 389, cupRound - 1);
			}
		}
		else
		{
			if(!bapLeagueHeadlineTableFilled)
			{
				bapLeagueHeaderArrayInit();
			}
			titleMin = BEAPRO_LEAGUE_HEADLINE_TABLE[bapResult][headlineCategory][0];
			titleRange = BEAPRO_LEAGUE_HEADLINE_TABLE[bapResult][headlineCategory][1];
		}
		if(m_newsSDKStringTitle == null)
		{
			m_newsSDKStringTitle = new SDKString();
		}
		int titleIndex = titleMin + (DDMath.getPositiveRandom() % titleRange);
		m_newspaperTitleTextText = 518;
		m_newsSDKStringTitle = getMenuStringCoded(m_newsSDKStringTitle, 0, m_newspaperTitleTextText, titleIndex);
		m_bapScored = 0;
		bapBooked = false;
		bapPlayerWasSuspendedLastGame = false;
	}

	private static void newsAfterMatchInitText()
	{
	}

	private static void newsBeginInitTitle()
	{
		if(m_newsSDKStringTitle == null)
		{
			m_newsSDKStringTitle = new SDKString();
		}
		m_newspaperTitleTextText = 616;
		m_newsSDKStringTitle = getMenuStringCoded(m_newsSDKStringTitle, 0, m_newspaperTitleTextText, 0);
	}

	private static void newsBeginInitText()
	{
	}

	private static void drawNewspaperHeader(SDKGraphics graphics, int x, int y, int width, int height)
	{
		newspaperHeadlineOffset = y + height;
		m_menuGraphics.setClip(x, y, width, height);
		int remainingHeight = height - m_resourceImages[61].getFrameHeight(2);
		int offsetY = 0;
		int offsetX = 0;
		DDImage image = m_resourceImages[60];
		switch(newspaperId)
		{
			case 0:
			{
				int topOffset = (remainingHeight - image.getFrameHeight(7)) / 2 - m_resourceImages[61].getFrameHeight(2);
				int bandHeight = m_resourceImages[61].getFrameHeight(2);
				int gapX = (width - image.getFrameWidth(12) - image.getFrameWidth(11) - image.getFrameWidth(7)) / 2;
				m_menuGraphics.setColor(15263723);
				m_menuGraphics.fillRect(x, y, width, image.getFrameHeight(7) + bandHeight);
				int iconY = (remainingHeight - image.getFrameHeight(12)) / 2 - topOffset;
				image.drawFrame(m_menuGraphics, x, y + iconY, 12, 0, 20, 0);
				int bandHeight2 = m_resourceImages[61].getFrameHeight(2);
				int iconX1 = offsetX + (image.getFrameWidth(12) + gapX);
				image.drawFrame(m_menuGraphics, x + iconX1, y + bandHeight2, 7, 0, 20, 0);
				iconY = (remainingHeight - image.getFrameHeight(11)) / 2 - topOffset;
				int iconX2 = iconX1 + (image.getFrameWidth(7) + gapX);
				image.drawFrame(m_menuGraphics, x + iconX2, y + iconY, 11, 0, 20, 0);
				break;
			}

			case 1:
			{
				int iconX = (width - image.getFrameWidth(13)) / 2;
				int iconY = (remainingHeight - image.getFrameHeight(13)) / 2;
				image.drawFrame(m_menuGraphics, x + iconX, y + iconY, 13, 0, 20, 0);
				break;
			}

			case 2:
			{
				int iconY = (remainingHeight - image.getFrameHeight(14)) / 2;
				image.drawFrame(m_menuGraphics, x, y + iconY, 14, 0, 20, 0);
				int rightX = width - image.getFrameWidth(0);
				image.drawFrame(m_menuGraphics, x + rightX, y + iconY, 0, 0, 20, 0);
				break;
			}

			case 3:
			{
				int iconX = (width - image.getFrameWidth(15)) / 2;
				int iconY = (remainingHeight - image.getFrameHeight(15)) / 2;
				image.drawFrame(m_menuGraphics, x + iconX, y + iconY, 15, 0, 20, 0);
				break;
			}

			case 4:
			{
				int iconY = (remainingHeight - image.getFrameHeight(16)) / 2;
				image.drawFrame(m_menuGraphics, x, y + iconY, 16, 0, 20, 0);
				int rightX = width - image.getFrameWidth(1);
				image.drawFrame(m_menuGraphics, x + rightX, y + iconY, 1, 0, 20, 0);
				break;
			}

		}
	}

	private static void unloadNewspaperPlayerImage()
	{
		playerImg = null;
	}

	private static void loadNewspaperPlayerImage()
	{
		int fileLength = DDFile.getFileLength("/news_player.png");
		byte[] fileBytes = DDFile.loadFileBytes("/news_player.png");
		int pngFindPLTE = DDImage.pngFindPLTE(fileBytes, fileLength);
		int paletteEntries = (fileBytes[pngFindPLTE - 5] & 0xff) / 3;
		playerPalette[7] = m_globalArray[14] & 3;
		playerPalette[8] = m_hairColours[m_globalArray[12] & 3];
		int skinColour = m_skinColours[m_globalArray[13] & 3];
		playerPalette[5] = skinColour;
		playerPalette[6] = skinColour;
		// Patch the recoloured palette into the PNG and rewrite the chunk CRC after it
		byte[] kitPalette = GameRender.playerCreateKitPalette(playerPalette);
		System.arraycopy(kitPalette, 0, fileBytes, pngFindPLTE, kitPalette.length);
		int pngCalcCRC = DDImage.pngCalcCRC(fileBytes, 41);
		fileBytes[41 + paletteEntries * 3 + 0] = (byte)(pngCalcCRC >> 24 & 0xff);
		fileBytes[41 + paletteEntries * 3 + 1] = (byte)(pngCalcCRC >> 16 & 0xff);
		fileBytes[41 + paletteEntries * 3 + 2] = (byte)(pngCalcCRC >> 8 & 0xff);
		fileBytes[41 + paletteEntries * 3 + 3] = (byte)(pngCalcCRC >> 0 & 0xff);
		playerImg = DDImage.createSprite("/news_player.png", fileBytes, null, 0, paletteEntries, 1, true);
	}

	private static void drawNewspaperPlayer(SDKGraphics graphics, int x, int y)
	{
		playerImg.drawFrame(graphics, x, y, 0, 0, 20, 0);
	}

	private static void drawNewspaperHeadline(SDKGraphics graphics, int x, int y)
	{	
		int headlineY = newspaperHeadlineOffset - m_resourceImages[60].getFrameHeight(19);
		int offsetX = 0;
		int offsetY = 0;
		graphics.setClip(0, 0, 240, 320);
		int titleFont = 3;
		int paletteId = 0;
		int highlightColour = 16382455;
		int margin = 6;
		int blockWidth = 180 - (2 * margin) - m_resourceImages[61].getFrameWidth(3);
		int lineSpacing = 8;
		switch(newspaperId)
		{
			case 0:
				highlightColour = 1579032;
				paletteId = 1;
				break;

		}
		int textHeight = calcLineWrap(3, m_newsSDKStringTitle, 0, m_newsSDKStringTitle.length(), blockWidth - margin + lineSpacing, 320 - headlineY);
		graphics.setColor(16382455);
		graphics.fillRect(x, headlineY, blockWidth, textHeight + ((3 * margin) / 4));
		graphics.setColor(highlightColour);
		graphics.fillRect(x, headlineY, blockWidth, textHeight + (margin / 2));
		drawMenuTextBlock(graphics, 0, x + margin / 2, headlineY, titleFont, m_newsSDKStringTitle, 1, m_newsSDKStringTitle.length(), paletteId, 0, 20, false);
	}

	private static void calcNewsTemplate()
	{
		switch(m_globalArray[238])
		{
			case 0:
			case 1:
				newspaperId = 0;
				m_workArray[0] = 18;
				m_workArray[1] = 2;
				break;

			case 2:
			case 3:
				m_workArray[0] = 17;
				m_workArray[1] = 3;
				newspaperId = 1;
				break;

			case 4:
			case 5:
				m_workArray[0] = 17;
				m_workArray[1] = 4;
				newspaperId = 2;
				break;

			case 6:
			case 7:
				m_workArray[0] = 19;
				m_workArray[1] = 6;
				newspaperId = 4;
				break;

			case 8:
			case 9:
				m_workArray[0] = 19;
				m_workArray[1] = 5;
				newspaperId = 3;
				break;

		}
	}

	private static void DrawRunningPlayer(int x, int y)
	{
		int frameWidth = m_resourceImages[50].getFrameWidth(0);
		int frameHeight = m_resourceImages[49].getFrameHeight(0);
		m_menuGraphics.setClip(x, y, frameWidth, frameHeight);
		for(int tileX = x; tileX < x + frameWidth; tileX += m_resourceImages[49].getFrameWidth(0))
		{
			m_resourceImages[49].drawFrame(m_menuGraphics, tileX, y, 0, 0, 20, 0);
		}
		int playerFlags = ((m_workArray[2] & 3) << 9) | 0 | 0 | 0 | ((m_workArray[0] & 3) << 3) | ((m_workArray[1] & 3) << 1) | 0;
		playerDraw(m_menuGraphics, x + (frameWidth >> 1) + 1, y + (frameHeight >> 1) + (m_playerHeight >> 1) + 4, m_playerFrame, playerFlags);
		int nowMillis = (int)System.currentTimeMillis();
		if(nowMillis - m_playerFrameTimer > 1000 / PLAYER_FPS)
		{
			m_playerFrame++;
			if(m_playerFrame == PLAYER_NUM_FRAMES)
			{
				m_playerFrame = 0;
			}
			m_playerFrameTimer = nowMillis;
		}
	}


	private static void onOwnerDraw(int drawId, int x, int y, int width, int height, int itemId, int row, 
			int extra1, int extra2)
	{
		int centerX = x + width / 2;
		// first lineup index shown on the current page of the player list
		int rowOffset = m_workArray[144] * 11;
	
		if(DDImage.m_landscapeDrawingMode != 0)
		{
			x += 70;
			y -= 70;
		}
	
		switch(m_menuSystemID)
		{
		default:
			break;
	
		case 3: // '\003'
			switch(drawId)
			{
			default:
				break;
	
			case 2: // '\002'
				if(m_goalScorerResetScroller[itemId])
				{
					if(GameLogic.m_matchTimer == 0)
					{
						scrollTextSetup(m_goalScorerStringStorage[itemId], 3, x, y, width, height, m_goalScorerSDKString[itemId], 1, 
							false, 1, 0);
						m_goalScorerResetScroller[itemId] = false;
						m_goalScorerStringStorage[itemId][2] = 0;
					} else
					{
						scrollTextSetup(m_goalScorerStringStorage[itemId], 3, x, y, width, height, m_goalScorerPreviousGoalSDKString[itemId], 
							1, false, 1, 0);
						m_goalScorerResetScroller[itemId] = false;
						m_goalScorerStringStorage[itemId][2] = 0;
					}
				}
				if(GameLogic.m_matchTimer == 0)
					scrollTextDraw(XMLMenuSystem.m_menuGraphics, x, y, width, height, m_goalScorerSDKString[itemId], 1, 0, m_goalScorerStringStorage[itemId], 1, 0);
				else
					scrollTextDraw(XMLMenuSystem.m_menuGraphics, x, y, width, height, m_goalScorerPreviousGoalSDKString[itemId], 1, 0, m_goalScorerStringStorage[itemId], 1, 
						0);
				break;
	
			case 3: // '\003'
			{
				int barLength = (GameLogic.m_beAProRating * 125) / 1000;
				m_resourceImages[29].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);
				drawXRepeat(m_menuGraphics, m_resourceImages[29], 1, 0, x + 5, y + 2, barLength);
				break;
			}
			}
			break;
	
		case 1: // '\001'
			switch (drawId)
			{
			default:
				break;

			case 1: // '\001'
				switch(itemId)
				{
				default:
					break;

				case 0: // ratings
				{
					int selectedRow = m_selection - m_playerListStart;
					int rating = getOverallStat(row, m_workArray[1]);
					int palette = m_workArray[88 + row];
					tmpBuffer.setLength(0);
					tmpBuffer.append(rating);
					m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
					drawMenuText(centerX - 1, y - 1, 1, m_s_codedTextArray[1][0], 0, tmpBuffer.length(), palette, 0xff, 17);
					tmpBuffer.setLength(0);
					if(m_menuMatchType == 1 || m_menuMatchType == 5)
					{
						if(row + rowOffset < 18)
						{
							int form = m_menuForm[row + rowOffset];
							if(form < 0)
							{
								if(row != selectedRow)
									palette = 3;
								tmpBuffer.append(new StringBuffer().append(" (").append(form).append(")").toString());
							} else
							{
								if(row != selectedRow && form != 0)
									palette = 2;
								tmpBuffer.append(new StringBuffer().append(" (+").append(form).append(")").toString());
							}
						}
						m_workArray[161] = 1;
						m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
						drawMenuText(centerX + 14, y - 1, 1, m_s_codedTextArray[1][0], 0, tmpBuffer.length(), palette, 0xff, 17);
					} else
					{
						m_workArray[161] = 0;
					}
					break;
				}
	
				case 1: // fatigue bar
				{
					int barX = x + (width - m_resourceImages[11].getFrameWidth(0)) / 2;
					int barY = y + (height - m_resourceImages[11].getFrameHeight(0)) / 2;
					m_resourceImages[11].drawFrame(m_menuGraphics, barX, barY, 0, 0, 20, 0);
					barY += 2;
					barX += 2;
					int fillWidth = (m_menuFatigue[row + rowOffset] * ((m_resourceImages[11].getFrameWidth(0) - 4))) / 25600;
					int fillHeight = m_resourceImages[11].getFrameHeight(0) - 4;
					m_menuGraphics.setColor(0x3eb545);
					m_menuGraphics.fillRect(barX, barY, fillWidth, fillHeight);
					m_workArray[161] = 0;
					break;
				}
	
				case 2: // micro icons
				{
					int gap = (width - m_resourceImages[9].getFrameWidth(0) - m_resourceImages[9].getFrameWidth(1) - m_resourceImages[9].getFrameWidth(2) - m_resourceImages[9].getFrameWidth(7)) / 3;
					
					int offset = 0;
					int palette = m_workArray[88 + row];
					int firstIcon;
					int firstCount;
					if(m_workArray[121 + row] == 0)
					{
						if(row == m_selection - m_playerListStart)
							firstIcon = 5;
						else
							firstIcon = 3;
						firstCount = 0;
					} else
					{
						firstCount = m_workArray[121 + row];
						firstIcon = 0;
					}
					int secondIcon;
					int secondCount;
					if(m_workArray[132 + row] == 0)
					{
						if(row == m_selection - m_playerListStart)
							secondIcon = 5;
						else
							secondIcon = 3;
						secondCount = 0;
					} else
					{
						secondCount = m_workArray[132 + row];
						secondIcon = 1;
					}
					int leadIcon;
					int leadCount;
					if(m_workArray[110 + row] == 0)
					{
						if(row == m_selection - m_playerListStart)
							leadIcon = 9;
						else
							leadIcon = 8;
						leadCount = 0;
					} else
					{
						leadCount = m_workArray[110 + row];
						leadIcon = 7;
					}
					int statusIcon;
					if((m_gmodePlayerStats[m_currentLineup[0][row + rowOffset]] & 0x1c0) == 0)
					{
						if(row == m_selection - m_playerListStart)
							statusIcon = 6;
						else
							statusIcon = 4;
					} else
					{
						statusIcon = 2;
					}

					int iconY = y + (height - m_resourceImages[9].getFrameHeight(0)) / 2;
					m_resourceImages[9].drawFrame(m_menuGraphics, x + offset, iconY, leadIcon, 0, 20, 0);
					if(leadCount != 0)
					{
						tmpBuffer.setLength(0);
						tmpBuffer.append(leadCount);
						m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
						drawMenuText(x + offset + m_resourceImages[9].getFrameWidth(leadIcon) + 2, iconY, 1, m_s_codedTextArray[1][0], 0, 
							tmpBuffer.length(), palette, 0xff, 20);
					}
					offset += m_resourceImages[9].getFrameWidth(leadIcon) + gap;
					m_resourceImages[9].drawFrame(m_menuGraphics, x + offset, iconY, firstIcon, 0, 20, 0);
					if(firstCount != 0)
					{
						tmpBuffer.setLength(0);
						tmpBuffer.append(firstCount);
						m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
						drawMenuText(x + offset + m_resourceImages[9].getFrameWidth(0) + 2, iconY, 1, m_s_codedTextArray[1][0], 0, 
							tmpBuffer.length(), palette, 0xff, 20);
					}
					offset += m_resourceImages[9].getFrameWidth(0) + gap;
					m_resourceImages[9].drawFrame(m_menuGraphics, x + offset, iconY, secondIcon, 0, 20, 0);
					if(secondCount != 0)
					{
						tmpBuffer.setLength(0);
						tmpBuffer.append(secondCount);
						m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
						drawMenuText(x + offset + m_resourceImages[9].getFrameWidth(0) + 2, iconY, 1, m_s_codedTextArray[1][0], 0, 
							tmpBuffer.length(), palette, 0xff, 20);
					}
					offset += m_resourceImages[9].getFrameWidth(1) + gap;
					m_resourceImages[9].drawFrame(m_menuGraphics, x + offset, iconY, statusIcon, 0, 20, 0);
					m_workArray[161] = 0;
					break;
				}
				}
	
				break;

			case 2: // '\002'
			case 28: // '\034'
			{
				int lineHeight = getMenuFontHeight(1) + 0;
				// menu items before this index show the team badge instead of a player shirt
				int firstPlayerItem = drawId == 2 ? 2 : 1;
				if(m_selection < firstPlayerItem)
				{
					int badgeX = x + (width - m_resourceImages[3].getFrameWidth(0)) / 2;
					int badgeY = y + ((height - m_resourceImages[3].getFrameWidth(0)) - lineHeight * 2 - 2) / 2 + m_resourceImages[43].getFrameHeight(1) / 2 - m_resourceImages[3].getFrameHeight(0) / 2;
					if(drawId == 2 && !m_customTeamCurrentlyActive)
						m_resourceImages[3].drawFrame(m_menuGraphics, badgeX, badgeY, m_workArray[4], 0, 20, 0);
					else
						m_resourceImages[52].drawFrame(m_menuGraphics, badgeX, badgeY, m_customTeamStorage[34], 0, 20, 0);
					break;
				}
				int shirtX = x + (width - m_resourceImages[12].getFrameWidth(0)) / 2;
				int shirtY = y + (height - m_resourceImages[12].getFrameHeight(0) - lineHeight * 2 - 2) / 2;
				m_resourceImages[12].drawFrame(m_menuGraphics, shirtX, shirtY, 0, 0, 20, 0);
				int player = m_selection - firstPlayerItem;
				int shirtNumber = m_workArray[77 + player];
				int fontFrame = m_shirtFontInverted ? 1 : 0;
				if(shirtNumber < 10)
				{
					m_resourceImages[13].drawFrame(m_menuGraphics, shirtX + m_resourceImages[12].getFrameWidth(0) / 2, 
						shirtY + m_resourceImages[12].getFrameHeight(0) / 2, shirtNumber, fontFrame, 3, 0);
				} else
				{
					int spare = m_resourceImages[12].getFrameWidth(0) - (m_resourceImages[13].getFrameWidth(shirtNumber / 10) + m_resourceImages[13].getFrameWidth(shirtNumber % 10));
					m_resourceImages[13].drawFrame(m_menuGraphics, shirtX + spare / 2 - 1, 
						shirtY + m_resourceImages[12].getFrameHeight(0) / 2, shirtNumber / 10, fontFrame, 6, 0);
					m_resourceImages[13].drawFrame(m_menuGraphics, shirtX + m_resourceImages[13].getFrameWidth(shirtNumber / 10) + spare / 2, 
						shirtY + m_resourceImages[12].getFrameHeight(0) / 2, shirtNumber % 10, fontFrame, 6, 0);
				}
				int rating = getOverallStat(player, m_workArray[1]);
				int nameColour = m_workArray[157];
				tmpBuffer.setLength(0);
				tmpBuffer.append(rating);
				m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
				int ratingPalette = 0;
				int nameY = y + height - lineHeight;
				x--;
				y--;
				width++;
				height++;
				m_menuGraphics.setColor(nameColour);
				m_menuGraphics.fillRect(x, nameY, width, lineHeight);
				getMenuString(m_s_codedTextArray[1][1], 0, 42, m_workArray[146 + player]);
				drawMenuText(x + width / 2, nameY + 0, 1, m_s_codedTextArray[1][1], 0, 
					m_s_codedTextArray[1][1].length(), 1, 0xff, 17);
				int ratingY = nameY - (lineHeight + 2);
				m_menuGraphics.setColor(0xd1d0e0);
				m_menuGraphics.fillRect(x, ratingY, width, lineHeight);
				drawMenuText(x + width / 2, ratingY + 0, 1, m_s_codedTextArray[1][0], 0, 
					m_s_codedTextArray[1][0].length(), ratingPalette, 0xff, 17);
				break;
			}

			case 3: // '\003'
				if(GameLogic.m_matchEventsStringParams[4] == 0)
					scrollTextSetup(GameLogic.m_matchEventsStringParams, 3, x, y, width, height, 
						GameLogic.m_matchEventsString, 1, false, 1, 0);
				scrollTextDraw(m_menuGraphics, x, y, width, height, GameLogic.m_matchEventsString, 
					1, 1, GameLogic.m_matchEventsStringParams, 1, 0);
				break;

			case 4: // '\004'
				GameRender.multiplayerWaitingUpdate();
				GameRender.multiplayerWaitingDraw(m_menuGraphics, x, y);
				m_menuRefreshCount = 3;
				break;
	
			case 5: // '\005'
				g_xpos = x;
				g_ypos = y;
				if(g_menuOwnerDrawid == -1)
					g_menuOwnerDrawid = 5;
				break;
	
			case 6: // '\006'
			case 22: // '\026'
			case 27: // '\033'
			{
				m_menuGraphics.setClip(x, y, width, height);
				m_resourceImages[48].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);
				int positions[][] = GameFormation.calcFormation(m_workArray[1], m_workArray[2], width, height, 10, 1);
				int frame = 0;
				for(int p = 0; p < 11; p++)
				{
					switch(positions[p][2])
					{
					case 0: // '\0'
						frame = 8;
						break;
	
					case 1: // '\001'
						frame = 10;
						break;
	
					case 2: // '\002'
						frame = 12;
						break;
	
					case 3: // '\003'
						frame = 14;
						break;

					default:
						break;
					}
					// highlighted variant for the selected player
					if(drawId == 6 && m_selection >= m_playerListStart && m_workArray[144] == 0 && p == m_selection - m_playerListStart)
						frame++;
					if(drawId == 27 && m_selection >= m_playerListStart - 1 && m_workArray[144] == 0 && p == m_selection - (m_playerListStart - 1))
						frame++;
					if(positions[p][1] <= height / 2)
						positions[p][1]--;
					m_resourceImages[51].drawFrame(m_menuGraphics, x + positions[p][0], y + positions[p][1], frame, 0, 3, 0);
				}
	
				break;
			}
	
			case 7: // '\007'
			{
				m_menuGraphics.setClip(x, y, width, height);
				int segX = x;
				for(int s = 0; s < 5; s++)
				{
					m_resourceImages[14].drawFrame(m_menuGraphics, segX, y, 1, 0, 20, 0);
					segX += m_resourceImages[14].getFrameWidth(0);
				}
	
				int fillWidth = DDMath.max((width * teamDataGetTeamRating(itemId, row)) / 100, m_resourceImages[14].getFrameWidth(0));
				m_menuGraphics.setClip(x, y, fillWidth, height);
				segX = x;
				for(int s = 0; s < 5; s++)
				{
					m_resourceImages[14].drawFrame(m_menuGraphics, segX, y, 0, 0, 20, 0);
					segX += (m_resourceImages[14]).getFrameWidth(0);
				}
	
				break;
			}
	
			case 8: // '\b'
			{
				m_menuGraphics.setClip(x, y, width, height);
				int segX = x;
				for(int s = 0; s < 5; s++)
				{
					m_resourceImages[14].drawFrame(m_menuGraphics, segX, y, 1, 0, 20, 0);
					segX += m_resourceImages[14].getFrameWidth(0);
				}
	
				int fillWidth = DDMath.max((width * (bapGetOverallRating() - 45)) / 55, m_resourceImages[14].getFrameWidth(0));
				m_menuGraphics.setClip(x, y, fillWidth, height);
				segX = x;
				for(int s = 0; s < 5; s++)
				{
					m_resourceImages[14].drawFrame(m_menuGraphics, segX, y, 0, 0, 20, 0);
					segX += m_resourceImages[14].getFrameWidth(0);
				}
	
				break;
			}
	
			case 11: // '\013'
				drawNewspaperHeader(m_menuGraphics, x, y, width, height);
				break;
	
			case 12: // '\f'
				drawNewspaperHeadline(m_menuGraphics, x, y);
				break;
	
			case 13: // '\r'
				drawNewspaperPlayer(m_menuGraphics, x, y);
				break;
	
			case 14: // '\016'			
			case 15: // '\017'
			case 16: // '\020'
			case 17: // '\021'
			case 18: // '\022'
			case 19: // '\023'
			{
				int barIndex = drawId == 14 ? 0 : drawId != 15 ? drawId != 16 ? drawId != 17 ? drawId != 18 ? 5 : 4 : 3 : 2 : 1;
				int barLength = (m_globalArray[33 + barIndex] * 40) / 100;
				if(barLength > 40)
					barLength = 40;
				m_menuGraphics.setClip(0, 0, 180, 320);
				int style = barIndex != m_selection ? 1 : 0;
				m_resourceImages[55].drawFrame(m_menuGraphics, x, y, 0, style, 20, 0);
				drawXRepeat(m_menuGraphics, m_resourceImages[55], 1, style, x + 2, y + 2, barLength);
				break;
			}
	
			case 20: // '\024'
			{
				m_menuGraphics.setClip(0, 0, 180, 320);
				int weather;
				int stadium;
				if(m_currMenu == 28)
				{
					weather = m_workArray[1];
					stadium = m_workArray[3];
					if(weather == 2)
						weather = 0;
					else
					if(weather != 0)
						weather = 2;
				} else
				{
					weather = GameRender.m_weatherEnabled;
					stadium = GameRender.m_stadiumType;
				}
				int style = weather != 0 && weather != 2 ? 1 : 0;
				int frame = weather != 0 && weather != 1 ? stadium + 3 : stadium;
				m_resourceImages[44].drawFrame(m_menuGraphics, x, y, frame, style, 20, 0);
				if(style == 1)
				{
					int frameWidth = m_resourceImages[56].getFrameWidth(0);
					m_resourceImages[56].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);
					m_resourceImages[56].drawFrame(m_menuGraphics, x + frameWidth, y, 0, 0, 20, 0);
				}
				break;
			}
	
			case 21: // '\025'
			{
				int lineHeight = getMenuFontHeight(1) + 0;
				int badgeX = x + (width - m_resourceImages[3].getFrameWidth(0)) / 2;
				int badgeY = y + ((height - m_resourceImages[3].getFrameWidth(0)) - lineHeight * 2 - 2) / 2 + m_resourceImages[43].getFrameHeight(1) / 2 - m_resourceImages[3].getFrameHeight(0) / 2;
	
				if(m_customTeamCurrentlyActive)
					m_resourceImages[52].drawFrame(m_menuGraphics, badgeX, badgeY, m_customTeamStorage[34], 0, 20, 0);
				else
					m_resourceImages[3].drawFrame(m_menuGraphics, badgeX, badgeY, m_workArray[4], 0, 20, 0);
				break;
			}
	
			case 23: // '\027'
			{
				int lineHeight = getMenuFontHeight(1) + 0;
				int badgeX = (x - 8) + (width - m_resourceImages[3].getFrameWidth(0)) / 2;
				int badgeY = y + ((height - m_resourceImages[3].getFrameWidth(0)) - lineHeight * 2 - 2) / 2 + m_resourceImages[43].getFrameHeight(1) / 2 - m_resourceImages[3].getFrameHeight(0) / 2;
					
				if(m_customTeamScoutActive)
					m_resourceImages[52].drawFrame(m_menuGraphics, badgeX, badgeY, m_customTeamStorage[34], 0, 20, 0);
				else
					m_resourceImages[4].drawFrame(m_menuGraphics, badgeX, badgeY, m_workArray[5], 0, 20, 0);
				break;
			}
	
			case 24: // '\030'
				g_xpos = x;
				g_ypos = y;
				g_width = width;
				g_height = height;
				if(g_menuOwnerDrawid == -1)
					g_menuOwnerDrawid = 24;
				break;
	
			case 25: // '\031'
				g_xpos2 = x;
				g_ypos2 = y;
				g_width = width;
				g_height = height;
				if(g_menuOwnerDrawid2 == -1)
					g_menuOwnerDrawid2 = 25;
				break;
			
			case 26: // '\032'
				g_xpos = x;
				g_ypos = y;
				g_width = width;
				g_height = height;
				if(g_menuOwnerDrawid == -1)
					g_menuOwnerDrawid = 26;
				break;
	
			case 29: // '\035'
				g_xpos = x;
				g_ypos = y;
				g_width = width;
				g_height = height;
				if(g_menuOwnerDrawid == -1)
					g_menuOwnerDrawid = 29;
				break;
	
			case 30: // '\036'
			{
				int shirtX = x + (width - m_resourceImages[12].getFrameWidth(0)) / 2;
				int shirtY = y - m_resourceImages[12].getFrameHeight(0) / 2;
				m_resourceImages[12].drawFrame(m_menuGraphics, shirtX - 2, shirtY, 0, 0, 20, 0);
				int fontFrame = m_shirtFontInverted ? 1 : 0;
				m_resourceImages[13].drawFrame(m_menuGraphics, (shirtX - 2) + m_resourceImages[12].getFrameWidth(0) / 2, (shirtY - 1) + m_resourceImages[12].getFrameHeight(0) / 2, 9, fontFrame, 3, 0);
				break;
			}
	
			case 31: // '\037'
			case 32: // ' '
			{
				int badgeX = x - m_resourceImages[3].getFrameWidth(0) / 2;
				m_resourceImages[52].drawFrame(m_menuGraphics, badgeX, y, m_customTeamStorage[34], 0, 20, 0);
				break;
			}
	
			}
			break;
	
		}
		DDDebug.msg("");
	}


    private static void onMenuInit(int menu, int event)
    {
        updateScrollArrows();
        int cupTeamIndex = 0;
        menuSwitch: switch (menu)
        {
            case 1:
                switch (event)
                {
                    case -44:
                        m_menuMatchType = 4;
                        if (m_teamDataContainsCustomTeam)
                        {
                            loadTeamData();
                        }
                        break menuSwitch;

                    case 0:
                    {
                        switch (m_menuMatchType)
                        {
                            case 1:
                                m_workArray[1] = m_seasonStorage[205];
                                m_workArray[2] = m_seasonStorage[206];
                                m_workArray[161] = 1;
                                break;
                            case 2:
                            case 4:
                                m_workArray[1] = m_globalArray[202];
                                m_workArray[2] = m_globalArray[203];
                                m_workArray[161] = 0;
                                break;
                            case 5:
                                m_workArray[1] = m_cupStorage[2];
                                m_workArray[2] = m_cupStorage[3];
                                m_workArray[161] = 1;
                                break;
                            default:
                                break;
                        }
                        int teamId;
                        if (m_gameInProgress)
                        {
                            m_workArray[1] = m_globalArray[202];
                            m_workArray[2] = m_globalArray[203];
                            if (GameLogic.getPlayerTeam() == 1)
                            {
                                m_workArray[4] = m_globalArray[201];
                                loadTeamBadges(0, m_globalArray[232]);
                                teamId = m_globalArray[232];
                            }
                            else
                            {
                                teamId = m_globalArray[230];
                                loadTeamBadges(0, m_globalArray[230]);
                            }
                            m_workArray[3] = 136;
                            setupShirtColours(teamId, m_workArray[4], -1, -1, false, true, true);
                            m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
                        }
                        else
                        {
                            setupTeamAndPlayerData();
                            teamId = m_playerTeamHome ? m_globalArray[230] : m_globalArray[232];
                            int leagueId = m_playerTeamHome ? m_globalArray[200] : m_globalArray[201];
                            m_workArray[4] = leagueId;
                            loadTeamBadges(0, teamId);
                            m_workArray[3] = 20;
                            if (GameLogic.m_gameMode == 5)
                            {
                                m_selection = m_playerListStart + 1;
                            }
                            m_kitChoice[0] = m_kitChoice[1] = 0;
                            setupShirtColours(teamId, m_workArray[4], -1, -1, false, true, true);
                            m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
                            m_selection = 1;
                        }

                        if (calculateBrightness(m_kitColours[0][0] >> 16 & 0xff, m_kitColours[0][0] >> 8 & 0xff, m_kitColours[0][0] >> 0 & 0xff) >= 285)
                            m_shirtFontInverted = true;
                        else
                            m_shirtFontInverted = false;

                        m_workArray[10] = 0;
                        if (m_myteamInverted)
                        {
                            m_workArray[158] = 1;
                            m_workArray[159] = 0;
                        }
                        else
                        {
                            m_workArray[158] = 0;
                            m_workArray[159] = 1;
                        }
                        m_workArray[144] = 0;
                        m_workArray[145] = 1;
                        m_workArray[143] = 0;
                        m_workArray[160] = 0;
                        lineupSetupColours(false);
                        lineupSetupPlayers(false);

                        if (isForcedSubstitution() && GameAI.m_menuPlayerInjured != null)
                        {
                            GameRender.afterSubstitutionLoad = true;
                            m_workArray[9] = GameAI.m_menuPlayerInjured[9];
                            m_workArray[10] = 2;
                        }

                        if (m_menuMatchType != 4 && m_customTeamStorage[0] != 0)
                        {
                            if (m_customTeamStorage[1] == teamId && m_customTeamStorage[2] == m_workArray[4])
                            {
                                m_customTeamCurrentlyActive = true;
                                break menuSwitch;
                            }
                            m_customTeamCurrentlyActive = false;
                            break menuSwitch;
                        }
                        m_customTeamCurrentlyActive = false;
                        break menuSwitch;
                    }

                    case 1:
                    {
                        switch (m_menuMatchType)
                        {
                            case 1:
                                m_workArray[1] = m_seasonStorage[205];
                                for (int i = 0; i < 32; i++)
                                {
                                }
                                m_workArray[2] = m_seasonStorage[206];
                                m_workArray[50] = m_seasonStorage[258];
                                break;
                            case 2:
                            case 4:
                                m_workArray[1] = m_globalArray[202];
                                m_workArray[2] = m_globalArray[203];
                                m_workArray[50] = m_globalArray[191];
                                break;
                            case 5:
                                m_workArray[1] = m_cupStorage[2];
                                m_workArray[2] = m_cupStorage[3];
                                m_workArray[50] = m_cupStorage[47];
                                break;
                            default:
                                break;
                        }

                        m_globalArray[191] = m_workArray[50];
                        setupTeamAndPlayerData();
                        int myTeam = m_playerTeamHome ? m_globalArray[230] : m_globalArray[232];
                        int myLeague = m_playerTeamHome ? m_globalArray[200] : m_globalArray[201];
                        int oppTeam = m_playerTeamHome ? m_globalArray[232] : m_globalArray[230];
                        int oppLeague = m_playerTeamHome ? m_globalArray[201] : m_globalArray[200];
                        m_workArray[4] = myLeague;
                        m_workArray[5] = oppLeague;
                        loadTeamBadges(0, myTeam);
                        loadTeamBadges(1, oppTeam);
                        m_workArray[50] = m_globalArray[191];
                        m_workArray[51] = m_globalArray[192];

                        if (m_myteamInverted)
                            m_workArray[159] = 0;
                        else
                            m_workArray[159] = 1;

                        int isPlayerFixture = 0;

                        if (m_globalArray[194] == 2)
                        {
                            if (m_globalArray[200] == m_seasonStorage[0] && m_globalArray[230] == m_seasonStorage[1])
                                isPlayerFixture = 1;
                        }
                        else if (m_globalArray[194] == 4)
                        {
                            if (m_globalArray[200] == m_cupStorage[0] && m_globalArray[230] == m_cupStorage[1])
                                isPlayerFixture = 1;
                        }
                        else if (m_globalArray[194] == 1)
                            isPlayerFixture = 1;

                        int offsetToTeam;
                        if (isPlayerFixture != 0)
                        {
                            offsetToTeam = teamDataGetTeamDataOffset(m_globalArray[232], m_globalArray[201]);
                            copyInTeamName(1, m_globalArray[232], offsetToTeam, 14, false);
                            teamTacticalOptionsInit(m_globalArray[230], m_globalArray[232], m_globalArray[200], m_globalArray[201]);
                        }
                        else
                        {
                            offsetToTeam = teamDataGetTeamDataOffset(m_globalArray[230], m_globalArray[200]);
                            copyInTeamName(1, m_globalArray[230], offsetToTeam, 14, false);
                            teamTacticalOptionsInit(m_globalArray[232], m_globalArray[230], m_globalArray[201], m_globalArray[200]);
                        }

                        int type = (m_teamData[offsetToTeam + 27] >> 4) & 0x0f;
                        m_s_codedTextArray[1][15] = getMenuStringCoded(m_s_codedTextArray[1][15], 0, 177, type);
                        m_s_codedTextArray[1][16] = getMenuStringCoded(m_s_codedTextArray[1][16], 0, 39, teamTacticalOptionsTacticsGet(GameLogic.getOpponentTeam()));
                        m_s_codedTextArray[1][17] = getMenuStringCoded(m_s_codedTextArray[1][17], 0, 93, teamTacticalOptionsMarkingStyleGet(GameLogic.getOpponentTeam()));
                        m_s_codedTextArray[1][18] = getMenuStringCoded(m_s_codedTextArray[1][18], 0, 96, (teamTacticalOptionsIntelligentPassingGet(GameLogic.getOpponentTeam()) ? 1 : 0));

                        if (m_menuMatchType != 4 && m_customTeamStorage[0] != 0)
                        {
                            if (m_customTeamStorage[1] == myTeam && m_customTeamStorage[2] == myLeague)
                                m_customTeamCurrentlyActive = true;
                            else
                                m_customTeamCurrentlyActive = false;

                            if (m_customTeamStorage[1] == oppTeam && m_customTeamStorage[2] == oppLeague)
                                m_customTeamScoutActive = true;
                            else
                                m_customTeamScoutActive = false;
                        }
                        else
                        {
                            m_customTeamCurrentlyActive = false;
                            m_customTeamScoutActive = false;
                        }

                        m_workArray[15] = 1;
                        m_workArray[16] = 0;
                        if (m_customTeamCurrentlyActive)
                        {
                            m_workArray[15] = 0;
                            m_workArray[16] = 1;
                        }
                        break menuSwitch;
                    }

                    case 7:
                    {
                        tmpBuffer.setLength(0);
                        tmpBuffer.append(m_midletVersion[0] + "." + m_midletVersion[1] + "." + m_midletVersion[2]);
                        m_s_codedTextArray[0][0] = tmpBuffer.toSDKString();
                        break;
                    }

                    case 8:
                        m_workArray[0] = m_helpMainHeaderText;
                        m_workArray[1] = m_helpHeaderText;
                        m_workArray[2] = 0;
                        m_workRangeArray[2] = (byte) (m_helpRange | 0x80);
                        m_workArray[3] = m_helpBodyText;
                        break menuSwitch;

                    case 9:
                        break;

                    case 12:
                        setupMagicFontPal(false);
                        break menuSwitch;

                    case 13:
                        m_prevMenu = m_currMenu;
                        m_menuSeasonType = 0;
                        m_workArray[1] = 0;
                        if (!m_teamDataContainsCustomTeam && m_customTeamStorage[0] == 1)
                        {
                            customTeamReplaceTeamInTeamData();
                        }
                        break menuSwitch;

                    case 15:
                        trophiesLoadData();
                        m_workArray[0] = isTrophyAcquired(0) ? 1 : 0;
                        m_workArray[1] = isTrophyAcquired(1) ? 1 : 0;
                        m_workArray[2] = isTrophyAcquired(2) ? 1 : 0;
                        m_workArray[3] = isTrophyAcquired(3) ? 1 : 0;
                        m_workArray[4] = isTrophyAcquired(4) ? 1 : 0;
                        m_workArray[5] = isTrophyAcquired(5) ? 1 : 0;
                        m_workArray[6] = isTrophyAcquired(6) ? 1 : 0;
                        m_workArray[7] = isTrophyAcquired(7) ? 1 : 0;
                        m_workArray[8] = isTrophyAcquired(8) ? 1 : 0;
                        m_workArray[9] = isTrophyAcquired(9) ? 1 : 0;
                        m_workArray[10] = isTrophyAcquired(10) ? 1 : 0;
                        m_workArray[11] = isTrophyAcquired(11) ? 1 : 0;
                        m_workArray[12] = isTrophyAcquired(12) ? 1 : 0;
                        m_workArray[13] = isTrophyAcquired(13) ? 1 : 0;
                        m_workArray[14] = isTrophyAcquired(14) ? 1 : 0;
                        break menuSwitch;

                    case 17:
                    case 18:
                        switch (m_menuMatchType)
                        {
                            case 1:
                            {
                                if (m_menuSeasonType == 1)
                                {
                                    getMenuString(m_s_codedTextArray[0][0], 0, 18, 0);
                                    getMenuString(m_s_codedTextArray[0][1], 0, 131, 0);
                                    break;
                                }
                                getMenuString(m_s_codedTextArray[0][0], 0, 72, 0);
                                getMenuString(m_s_codedTextArray[0][1], 0, 133, 0);
                                break;
                            }
                            case 5:
                            {
                                getMenuString(m_s_codedTextArray[0][0], 0, 73, 0);
                                getMenuString(m_s_codedTextArray[0][1], 0, 132, 0);
                                break;
                            }
                            default:
                                break;
                        }
                        break menuSwitch;

                    case 20:
                        m_s_codedTextArray[0][0] = getPlayerName(getSubOnLineupId(GameLogic.getPlayerTeam(), m_subsRequestCount[GameLogic.getPlayerTeam()]), true);
                        m_s_codedTextArray[0][1] = getPlayerName(getSubOffLineupId(GameLogic.getPlayerTeam(), m_subsRequestCount[GameLogic.getPlayerTeam()]), true);
                        break menuSwitch;

                    case 23:
                        m_kitChoice[0] = 0;
                        m_kitChoice[1] = 0;
                        // fall through
                    case 22:
                    {
                        m_randInst.nextInt();
                        if (m_globalArray[205] == 1)
                        {
                            m_workArray[0] = m_globalArray[242];
                            m_workArray[1] = m_globalArray[241];
                            if (event == 22 && m_workArray[0] == 10)
                            {
                                m_workArray[0] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                                m_workArray[1] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[0]);
                            }
                            m_workArray[2] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                            m_workArray[3] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[2]);
                        }
                        else
                        {
                            m_workArray[0] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                            m_workArray[1] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[0]);
                            m_workArray[2] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                            m_workArray[3] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[2]);
                        }
                        for (int i = 0; i < 18; i++)
                        {
                            m_menuFatigue[i] = 25600;
                        }
                        if (m_menuMatchType == 4)
                        {
                            m_workArray[15] = 1;
                            m_workArray[16] = 0;
                            m_workArray[17] = 1;
                            m_workArray[18] = 0;
                        }
                        else
                        {
                            customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
                            customTeamCheckForCustomBadge(false, m_workArray[2], m_workArray[3]);
                        }
                    }
                    // fall through
                    case 21:
                        if (m_globalArray[205] == 0 && m_currMenu == 21)
                        {
                            setSoftKeys(23, 9);
                        }
                        try
                        {
                            setupTeamSelection(event == 23);
                        }
                        catch (Exception e)
                        {
                        }
                        m_silentlyIncreaseRoundNumber = false;
                        if (event == 21)
                        {
                            int league = m_workArray[0];
                            int statsOffset = 6 * m_workArray[1] - 2;
                            m_workArray[2] = m_myTeamStatsStorage[league][statsOffset + 2];
                            m_workArray[3] = m_myTeamStatsStorage[league][statsOffset + 3];
                            m_workArray[4] = m_myTeamStatsStorage[league][statsOffset + 4];
                            m_workArray[5] = m_myTeamStatsStorage[league][statsOffset + 5];
                            m_workArray[6] = m_myTeamStatsStorage[league][statsOffset + 6];
                            m_workArray[7] = m_myTeamStatsStorage[league][statsOffset + 7];
                        }
                        if (m_menuMatchType == 4)
                        {
                            m_workArray[15] = 1;
                            m_workArray[16] = 0;
                            break menuSwitch;
                        }
                        customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
                        break menuSwitch;

                    case 24:
                    {
                        getMenuString(m_s_codedTextArray[0][5], 0, 421, m_seasonStorage[4]);
                        m_menuMatchType = 1;
                        setupNextSeasonMatch();
                        setupTeamAndPlayerData();
                        break menuSwitch;
                    }

                    case 27:
                        m_workArray[5] = 0;
                        m_workArray[6] = 1;
                        setupLeagueTeamNames(0, m_seasonStorage[2], true);
                        m_workArray[0] = m_gmodePlayerStats[61];
                        m_workArray[2] = m_gmodePlayerStats[63];
                        m_workArray[4] = m_gmodePlayerStats[65];
                        m_workArray[5] = m_gmodePlayerStats[66];
                        m_workArray[6] = m_gmodePlayerStats[67];
                        m_workArray[8] = m_gmodePlayerStats[69];
                        m_workArray[9] = m_gmodePlayerStats[70];
                        m_workArray[10] = m_gmodePlayerStats[71];
                        m_workArray[11] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[72]);
                        m_workArray[7] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[68]);
                        m_workArray[3] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[64]);
                        m_workArray[1] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[62]);

                        if (m_workArray[2] <= 0)
                            m_workArray[13] = 0;
                        else
                            m_workArray[13] = 1;

                        if (m_workArray[0] <= 0)
                            m_workArray[12] = 0;
                        else
                            m_workArray[12] = 1;

                        if (m_workArray[4] < -100)
                            m_workArray[14] = 0;
                        else
                            m_workArray[14] = 1;

                        if (m_workArray[8] < -100)
                        {
                            m_workArray[15] = 0;
                            break menuSwitch;
                        }
                        m_workArray[15] = 1;
                        break menuSwitch;

                    case 28:
                        m_workArray[3] = GameRender.m_stadiumType;
                        break menuSwitch;

                    case 29:
                        m_workArray[9] = m_seasonStorage[201];
                        m_scrollValues[7] -= 24 - m_seasonStorage[3];
                        setupLeagueTableNames();
                        setupLeagueData();
                        break menuSwitch;

                    case 31:
                    {
                        m_seasonStorage[200] = 0;
                        m_seasonStorage[201] = 0;
                        saveSeasonData();
                        setupLeagueData();
                        m_menuLeaguePosPlr = getleaguePosition(m_seasonStorage[0]);
                        if (m_menuLeaguePosPlr == 0)
                        {
                            getMenuString(m_s_codedTextArray[0][20], 0, 244, m_seasonStorage[1]);
                            m_workArray[0] = 0;
                            break menuSwitch;
                        }
                        tmpBuffer.setLength(0);
                        tmpBuffer.append(m_menuLeaguePosPlr + 1);
                        int position = m_menuLeaguePosPlr + 1;
                        // ordinal suffix: the first three positions have their own, the rest share one
                        if (position < 4)
                        {
                            getMenuString(m_tempChars, 0, 268, position - 1);
                            tmpBuffer.append(m_tempChars);
                        }
                        else
                        {
                            getMenuString(m_tempChars, 0, 268, 3);
                            tmpBuffer.append(m_tempChars);
                        }
                        m_s_codedTextArray[0][20] = tmpBuffer.toSDKString();
                        m_workArray[0] = 1;
                        break menuSwitch;
                    }

                    case 32:
                        m_cupStorage[25] = 0;
                        cupSaveData();
                        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                        if (cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]))
                        {
                            m_workArray[0] = 1;
                            break menuSwitch;
                        }
                        m_workArray[0] = 0;
                        break menuSwitch;

                    case 33:
                        m_seasonStorage[256] = 0;
                        if (cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]))
                            m_workArray[0] = 1;
                        else
                            m_workArray[0] = 0;
                        saveSeasonData();
                        break menuSwitch;

                    case 34:
                        if (m_menuSeasonType == 2)
                        {
                            if (m_seasonStorage[207] != 1)
                            {
                                m_scrollValues[7] -= (24 - m_seasonStorage[3]) / 2;
                                m_resultsInitialised = true;
                                setupLeagueTeamNames(0, m_seasonStorage[2], true);
                                fixture_Gen(m_seasonStorage[201], m_seasonStorage[3]);
                                fixture_CalcResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                            }
                            m_seasonStorage[201]++;
                            m_seasonStorage[257] = 0;
                            break menuSwitch;
                        }
                        if (m_updateMyTeamStats)
                        {
                            updateMyTeamStats();
                        }
                        m_workArray[5] = 0;
                        m_workArray[6] = 1;
                        fixture_Gen(m_seasonStorage[201], m_seasonStorage[3]);
                        m_scrollValues[7] -= (24 - m_seasonStorage[3]) / 2;
                        m_resultsInitialised = true;
                        setupLeagueTeamNames(0, m_seasonStorage[2], true);
                        fixture_CalcResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                        m_workArray[0] = 0;
                        if (m_seasonStorage[201] + 1 >= m_seasonStorage[3] - 1)
                        {
                            m_workArray[0] = 1;
                        }
                        m_seasonStorage[257] = 0;
                        if (!MainFrame.m_matchResultsProcessed)
                        {
                            // save with the game week already advanced, then restore it in memory
                            m_seasonStorage[201]++;
                            saveSeasonData();
                            m_seasonStorage[201]--;
                            MainFrame.m_matchResultsProcessed = true;
                        }
                        break menuSwitch;

                    case 35:
                        cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                        for (int i = 0; i < m_cupStorage[30] >> 1; i++)
                        {
                            int firstTeam = cupGetNextTeam(cupTeamIndex);
                            int secondTeam = cupGetNextTeam(firstTeam + 1);
                            cupTeamIndex = secondTeam + 1;
                            m_s_codedTextArray[0][i] = m_cupCodedTextArray[firstTeam].toSDKString();
                            m_s_codedTextArray[1][i] = m_cupCodedTextArray[secondTeam].toSDKString();
                            m_workArray[i * 4 + 12] = m_cupTeamData[firstTeam][3 + m_cupStorage[26]];
                            m_workArray[i * 4 + 13] = m_cupTeamData[secondTeam][3 + m_cupStorage[26]];
                            m_workArray[74 + i] = 1;
                        }
                        m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
                        m_resultsInitialised = true;
                        cupUpdate();
                        if (!cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]) && m_cupStorage[30] != 1)
                        {
                            break menuSwitch;
                        }
                        m_workArray[0] = 1;
                        m_cupStorage[25] = 0;
                        cupSaveData();
                        break menuSwitch;

                    case 36:
                        cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                        for (int i = 0; i < m_cupStorage[30] >> 1; i++)
                        {
                            int firstTeam = cupGetNextTeam(cupTeamIndex);
                            int secondTeam = cupGetNextTeam(firstTeam + 1);
                            cupTeamIndex = secondTeam + 1;
                            m_s_codedTextArray[0][i] = m_cupCodedTextArray[firstTeam].toSDKString();
                            m_s_codedTextArray[1][i] = m_cupCodedTextArray[secondTeam].toSDKString();
                            m_workArray[i * 4 + 12] = m_cupTeamData[firstTeam][3 + m_cupStorage[26]];
                            m_workArray[i * 4 + 13] = m_cupTeamData[secondTeam][3 + m_cupStorage[26]];
                            m_workArray[74 + i] = 1;
                        }
                        m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
                        m_resultsInitialised = true;
                        cupUpdate();
                        if (cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]) || m_cupStorage[30] == 1)
                        {
                            m_workArray[0] = 1;
                        }
                        m_seasonStorage[257] = 1;
                        saveSeasonData();
                        break menuSwitch;

                    case 37:
                        if (m_seasonStorage[207] == 2)
                        {
                            cupSetupTeamNames();
                            m_seasonStorage[201]++;
                            cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                            for (int i = 0; i < m_cupStorage[30] >> 1; i++)
                            {
                                int firstTeam = cupGetNextTeam(cupTeamIndex);
                                int secondTeam = cupGetNextTeam(firstTeam + 1);
                                cupTeamIndex = secondTeam + 1;
                                m_s_codedTextArray[0][i] = m_cupCodedTextArray[firstTeam].toSDKString();
                                m_s_codedTextArray[1][i] = m_cupCodedTextArray[secondTeam].toSDKString();
                                m_workArray[i * 4 + 12] = m_cupTeamData[firstTeam][3 + m_cupStorage[26]];
                                m_workArray[i * 4 + 13] = m_cupTeamData[secondTeam][3 + m_cupStorage[26]];
                                m_workArray[74 + i] = 1;
                            }
                            m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
                            m_resultsInitialised = true;
                            cupUpdate();
                            int playerStillIn = 1;
                            for (int i = 0; i < m_cupStorage[4]; i++)
                            {
                                if (m_cupTeamData[i][1] == m_cupStorage[0])
                                {
                                    playerStillIn = m_cupTeamData[i][2] == 1 ? 1 : 0;
                                }
                            }
                            if (m_cupStorage[30] == 1 || playerStillIn == 0)
                            {
                                m_seasonStorage[200] = 0;
                            }
                            saveSeasonData();
                            break menuSwitch;
                        }
                        if (europeanCupIsCurrentFixtureEuropeanCupGame())
                        {
                            cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
                            for (int i = 0; i < m_cupStorage[30] >> 1; i++)
                            {
                                int firstTeam = cupGetNextTeam(cupTeamIndex);
                                int secondTeam = cupGetNextTeam(firstTeam + 1);
                                cupTeamIndex = secondTeam + 1;
                                m_s_codedTextArray[0][i] = m_cupCodedTextArray[firstTeam].toSDKString();
                                m_s_codedTextArray[1][i] = m_cupCodedTextArray[secondTeam].toSDKString();
                                m_workArray[i * 4 + 12] = m_cupTeamData[firstTeam][3 + m_cupStorage[26]];
                                m_workArray[i * 4 + 13] = m_cupTeamData[secondTeam][3 + m_cupStorage[26]];
                                m_workArray[74 + i] = 1;
                            }
                            m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
                            m_resultsInitialised = true;
                            m_bapEuropeanCupWon = europeanCupIsEuropeanCupWon();
                            cupUpdate();
                        }
                        break menuSwitch;

                    case 40:
                    {
                        if (!setPlayersNameIfReturnedToEditor)
                        {
                            m_textEntryLen = 0;
                            for (int i = 0; i < 12; i++)
                            {
                                m_textEntry[i] = 0;
                            }
                            m_s_codedTextArray[0][0] = new SDKString("");
                        }
                        else
                        {
                            m_s_codedTextArray[0][0] = new SDKString(new String(m_textEntry, 0, m_textEntryLen));
                            setPlayersNameIfReturnedToEditor = false;
                        }
                        m_workArray[3] = m_globalArray[15];
                        m_playerFrameTimer = (int) System.currentTimeMillis();
                        getMenuString(m_s_codedTextArray[0][1], 0, 42, m_workArray[3] + 1);
                        m_formationPlayers = GameFormation.calcFormation(GameFormation.m_posFormationExample[m_workArray[3]], 1, m_resourceImages[50].getFrameWidth(0), m_resourceImages[50].getFrameHeight(0), 0, 0);
                        setupLeagueTeamNames(1, 10, false);
                        break menuSwitch;
                    }

                    case 41:
                        customTeamInitialiseBadge();
                        setupCustomLineupKit(true, m_customTeamStorage[26],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
                        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
                        setupCustomLineupKit(true, m_customTeamStorage[26],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
                        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);

                        if (calculateBrightness(m_kitColours[0][0] >> 16 & 0xff, m_kitColours[0][0] >> 8 & 0xff, m_kitColours[0][0] >> 0 & 0xff) >= 285)
                            m_shirtFontInverted = true;
                        else
                            m_shirtFontInverted = false;

                        m_workArray[0] = m_customTeamStorage[34];
                        for (int i = 0; i < 16; i++)
                        {
                            m_textEntry[i] = m_customTeamStorage[5 + i];
                        }
                        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                        break menuSwitch;

                    case 42:
                        if (m_teamDataContainsCustomTeam)
                        {
                            loadTeamData();
                        }
                        m_workArray[0] = m_customTeamStorage[1];
                        m_workArray[1] = m_customTeamStorage[2];
                        setupTeamSelection(false);
                        break menuSwitch;

                    case 46:
                        if (m_customTeamStorage[0] == 1)
                        {
                            for (int i = 0; i < 16; i++)
                            {
                                m_textEntry[i] = m_customTeamStorage[5 + i];
                            }
                            for (int i = 0; i < 3; i++)
                            {
                                m_shortTextEntry[i] = m_customTeamStorage[21 + i];
                            }
                            m_textEntryLen = m_customTeamStorage[3];
                            m_shortTextEntryLen = m_customTeamStorage[4];
                            m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                            m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, 3);
                        }
                        else
                        {
                            customTeamSetup();
                            m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                            m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, 3);
                        }
                        m_playerFrameTimer = (int) System.currentTimeMillis();
                        customTeamInitialiseKits();
                        m_workArray[0] = m_customTeamStorage[34];
                        m_workArray[3] = m_customTeamStorage[35];
                        customTeamInitialiseBadge();
                        break menuSwitch;

                    case 47:
                        if (m_customTeamHomeKitSelected)
                        {
                            m_workArray[0] = m_customTeamStorage[26];
                            m_workArray[1] = m_customTeamStorage[24];
                            m_workArray[2] = m_customTeamStorage[25];
                            m_workArray[3] = m_customTeamStorage[27];
                            m_workArray[4] = m_customTeamStorage[28];
                            break menuSwitch;
                        }
                        m_workArray[0] = m_customTeamStorage[31];
                        m_workArray[1] = m_customTeamStorage[29];
                        m_workArray[2] = m_customTeamStorage[30];
                        m_workArray[3] = m_customTeamStorage[32];
                        m_workArray[4] = m_customTeamStorage[33];
                        break menuSwitch;

                    case 48:
                        m_menuMatchType = 2;
                        setupCustomLineupKit(true, m_customTeamStorage[26],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]],
                                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
                        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
                        if (m_myteamInverted)
                            m_workArray[159] = 0;
                        else
                            m_workArray[159] = 1;
                        m_globalArray[202] = 0;
                        m_workArray[144] = 0;
                        m_workArray[145] = 1;
                        lineupSetupColours(true);
                        customTeamLineupSetupPlayers();
                        break menuSwitch;

                    case 49:
                    {
                        int nameOffset = 54 + 16 * m_customTeamPlayerSelected;
                        for (int i = 0; i < 16; i++)
                        {
                            m_textEntry[i] = m_customTeamStorage[nameOffset + i];
                        }
                        m_textEntryLen = m_customTeamStorage[36 + m_customTeamPlayerSelected];
                        byte[] nameBytes = new byte[17];
                        int nameCopyOffset = 54 + 16 * m_customTeamPlayerSelected;
                        for (int i = 0; i < 16; i++)
                        {
                            nameBytes[i] = m_customTeamStorage[nameCopyOffset + i];
                        }
                        m_s_codedTextArray[0][0] = makeStringFromBytes(nameBytes, 0, 16);
                        int attributesOffset = 342 + 4 * m_customTeamPlayerSelected;
                        m_workArray[0] = m_customTeamStorage[attributesOffset + 0];
                        m_workArray[1] = m_customTeamStorage[attributesOffset + 1];
                        m_workArray[2] = m_customTeamStorage[attributesOffset + 2];
                        m_workArray[3] = m_customTeamStorage[attributesOffset + 3];
                        m_playerFrameTimer = (int) System.currentTimeMillis();
                        customTeamInitialiseKits();
                        break menuSwitch;
                    }

                    case 50:
                    {
                        int teamIndex = 0;
                        m_beAProIndex = 0;
                        if (m_seasonStorage[200] == 0)
                        {
                            m_beAProNumTeams = 3;
                            bapMatchFinished = false;
                            getMenuString(m_s_codedTextArray[0][10], 0, 124, 0);
                            m_globalArray[68] = bapGetOverallRating();
                        }
                        else
                        {
                            bapMatchFinished = false;
                            if (m_bapTransferFirstInit)
                            {
                                m_beAProNumTeams = 3;
                            }
                            setSoftKeys(425, 426);
                            getMenuString(m_s_codedTextArray[0][10], 0, 427, 0);
                        }
                        if (m_bapTransferFirstInit || m_seasonStorage[200] == 0)
                        {
                            m_workRangeArray[1] = (byte) (m_beAProNumTeams | 0x80);
                            m_beAProTeams = new int[m_beAProNumTeams];
                            getBeAProTeams(bapGetOverallRating());
                            m_bapTransferFirstInit = false;
                        }
                        int leagueIndex;
                        m_workArray[0] = leagueIndex = m_beAProTeams[0] & 0xff;
                        m_workArray[10] = m_workArray[1] = m_beAProTeams[0] >> 8;
                        boolean sameLeagueGroup = false;
                        if (m_seasonStorage[200] == 1 && m_workArray[0] / 2 == m_seasonStorage[1] / 2)
                        {
                            sameLeagueGroup = true;
                            if (getLeagueLookupIndex(m_workArray[0], m_workArray[1]) != -1)
                            {
                                leagueIndex = m_seasonStorage[2];
                            }
                            else
                            {
                                leagueIndex = m_seasonStorage[2] ^ 1;
                            }
                        }
                        setupValueInCodedArray(0, 0, 1);
                        setupValueInCodedArray(0, 1, m_beAProNumTeams);
                        setupLeagueTeamNames(1, leagueIndex, sameLeagueGroup);
                        setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], false, true, false);
                        m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
                        loadTeamBadges(0, m_workArray[0]);
                        m_menuTeamStats[0] = getTeamStats(m_workArray[0], m_workArray[1]);
                        if (sameLeagueGroup)
                        {
                            m_workArray[10] = getLeagueLookupIndex(m_workArray[0], m_workArray[1], leagueIndex);
                        }
                        customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
                        break menuSwitch;
                    }

                    case 51:
                        MainFrame.m_joystick = 0;
                        MainFrame.m_joystickHeld = 0;
                        MainFrame.m_keyState = 0;
                        m_cupNumSelectedTeams = 0;
                        m_cupStorage[4] = m_cupNumberOfTeams[m_globalArray[25]];
                        m_cupTeamSelectScreen = 1;
                        m_cupTeamSelectScreenTotal = m_cupStorage[4] >> 3;
                        m_s_codedTextArray[1][7] = makeStringFromBytes(m_textEntry, 0, m_textEntryLen);
                        m_s_codedTextArray[1][9] = new SDKString(m_cupTeamSelectScreen + "/" + m_cupTeamSelectScreenTotal);
                        for (int i = 0; i < 32; i++)
                        {
                            getMenuString(m_cupCodedTextArray[i], 0, 379, 0);
                            m_cupSelectedTeams[i] = -1;
                        }
                        for (int i = 0; i < 8; i++)
                        {
                            m_s_codedTextArray[1][10 + i] = m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + i].toSDKString();
                        }
                        if (m_globalArray[27] == 1)
                        {
                            m_workRangeArray[0] = -118;
                        }
                        m_workArray[10] = 1;
                        if (m_cupStorage[4] > 8)
                            m_workArray[20] = 1;
                        else
                            m_workArray[20] = 0;
                        if (m_globalArray[205] == 1)
                        {
                            m_workArray[0] = m_globalArray[242];
                            m_workArray[1] = m_globalArray[241];
                            setupLeagueTeamNames(0, m_workArray[0], false);
                            setupTeamSelection(false);
                            m_cupNumSelectedTeams++;
                            m_cupSelectedTeams[0] = m_workArray[0] << 8 | m_workArray[1];
                            m_s_codedTextArray[1][10] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
                            m_cupCodedTextArray[0] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
                        }
                        else
                        {
                            m_workArray[0] = DDMath.abs(DDMath.getRandom() & 0xff) % 5;
                            setupLeagueTeamNames(0, m_workArray[0], false);
                            m_workArray[1] = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(m_workArray[0]);
                            setupTeamSelection(false);
                        }
                        m_s_codedTextArray[1][8] = new SDKString(m_cupNumSelectedTeams + "/" + m_cupStorage[4]);
                        customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
                        m_selection = 1;
                        m_cupTeamSelectIgnoreInput = true;
                        break menuSwitch;

                    case 52:
                        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
                        resetLineups();
                        break menuSwitch;

                    case 53:
                    {
                        m_cupName = m_s_codedTextArray[1][7] = makeStringFromBytes(m_textEntry, 0, 16);
                        m_globalArray[194] = 4;
                        m_globalArray[230] = m_cupStorage[1];
                        m_globalArray[200] = m_cupStorage[0];
                        m_playerTeamHome = true;
                        m_cupStorage[25] = 1;
                        readRMSData(m_gmodePlayerStats, 256, 6, false);
                        readRMSData(m_menuFatigue, 18, 7, false);
                        readRMSData(m_menuForm, 18, 8, false);
                        for (int i = 0; i < 18; i++)
                        {
                            m_currentLineup[0][i] = m_cupStorage[5 + i];
                        }
                        // swap unavailable starters for a suitable substitute
                        for (int slot = 0; slot < 18; slot++)
                        {
                            if (slot < 11 && (m_gmodePlayerStats[m_currentLineup[0][slot]] & 0x1f8) > 0)
                            {
                                m_workArray[144] = 0;
                                lineupSetupPlayers(false);
                                int playerType = GameFormation.getPlayerType(m_workArray[11 + slot]);
                                m_workArray[144] = 1;
                                lineupSetupPlayers(false);
                                int subSlot = 11;
                                int strictness = 0;
                                int tries = 0;
                                while (true)
                                {
                                    int unsuitable = 0;
                                    for (int j = 0; j < 11; j++)
                                    {
                                        if (m_currentLineup[0][j] == subSlot
                                                || (m_gmodePlayerStats[m_currentLineup[0][subSlot]] & 0x1f8) > 0
                                                || !isplayerSuitable(playerType, GameFormation.getPlayerType(m_workArray[146 + (subSlot - 11)]), strictness))
                                        {
                                            unsuitable = 1;
                                            subSlot++;
                                            break;
                                        }
                                    }
                                    if (subSlot == 18 && strictness != 2)
                                    {
                                        subSlot = 11;
                                        strictness++;
                                    }
                                    if (unsuitable == 0 || subSlot >= 18)
                                    {
                                        int tempPlayer = m_currentLineup[0][slot];
                                        m_currentLineup[0][slot] = m_currentLineup[0][subSlot];
                                        m_currentLineup[0][subSlot] = tempPlayer;
                                        int tempForm = m_menuForm[slot];
                                        m_menuForm[slot] = m_menuForm[subSlot];
                                        m_menuForm[subSlot] = tempForm;
                                        int tempFatigue = m_menuFatigue[slot];
                                        m_menuFatigue[slot] = m_menuFatigue[subSlot];
                                        m_menuFatigue[subSlot] = tempFatigue;
                                        writeRMSData(m_menuForm, 18, 8, false);
                                        writeRMSData(m_menuFatigue, 18, 7, false);
                                        m_cupStorage[5 + slot] = (byte) m_currentLineup[0][slot];
                                        m_cupStorage[5 + subSlot] = (byte) m_currentLineup[0][subSlot];
                                        break;
                                    }
                                }
                            }
                        }
                        resetPlayerMenuStatusFlags(true);
                        m_globalArray[202] = m_cupStorage[2];
                        m_globalArray[203] = m_cupStorage[3];
                        m_globalArray[191] = m_cupStorage[47];
                        m_globalArray[192] = m_cupStorage[48];
                        m_globalArray[5] = m_cupStorage[27];
                        m_globalArray[6] = m_cupStorage[28];
                        m_globalArray[7] = m_cupStorage[29];
                        cupGetFixture();
                        setupTeamAndPlayerData();
                        cupSaveData();
                        break menuSwitch;
                    }

                    case 54:
                    {
                        cupSetupTeamNames();
                        m_cupTreeColFocus = 0;
                        m_cupTreeRowFocus = 0;
                        int teamSlot = 0;
                        int searchIndex = 0;
                        int unusedA = 0;
                        int unusedB = 0;
                        while (m_cupTeamData[teamSlot][0] != m_cupStorage[1] || m_cupTeamData[teamSlot][1] != m_cupStorage[0])
                        {
                            teamSlot = cupGetNextTeam(searchIndex);
                            searchIndex++;
                        }
                        int row = teamSlot / 2 >> m_cupStorage[26];
                        int col = m_cupStorage[26];
                        if (teamSlot > m_cupStorage[4] >> 1 && m_cupStorage[30] > 2)
                        {
                            int rounds = 0;
                            int teams = m_cupStorage[4];
                            while (teams > 2)
                            {
                                teams >>= 1;
                                rounds++;
                            }
                            row -= m_cupStorage[30] >> 2;
                            col = rounds * 2 - col;
                        }
                        m_cupTreeColFocus = col;
                        m_cupTreeRowFocus = row;
                        cupUpdateTree(0);
                        m_cupTreeCurrentXPos = m_cupTreeDesiredXPos;
                        m_cupTreeCurrentYPos = m_cupTreeDesiredYPos;
                        break menuSwitch;
                    }

                    case 56:
                    {
                        getMenuStringCoded(m_s_codedTextArray[0][16], 0, 453, 0);
                        getMenuStringCoded(m_s_codedTextArray[0][17], 0, 9, 0);
                        m_seasonStorage[200] = 0;
                        saveSeasonData();
                        break menuSwitch;
                    }

                    case 57:
                        initBeAProHeader();
                        if (europeanCupIsCurrentFixtureEuropeanCupGame())
                        {
                            loadTeamBadges(0, m_cupStorage[1]);
                        }
                        m_workArray[1] = m_seasonStorage[0];
                        for (int i = 0; i < 6; i++)
                        {
                            m_workArray[21 + i] = m_globalArray[33 + i];
                        }
                        if (bapMatchFinished)
                        {
                            m_globalArray[39] += GameLogic.beAProGetBAPStatPoints();
                            m_globalArray[40] += GameLogic.beAProGetBAPStatPoints();
                            setSoftKeys(22, 9);
                            writeMenuDataRMS(1);
                        }
                        else
                        {
                            setSoftKeys(9, 8);
                        }
                        m_s_codedTextArray[0][0] = createSDKString(m_s_codedTextArray[0][0], makeStringFromBytes(m_textEntry, 0, 12));
                        m_s_codedTextArray[1][1] = createSDKString(m_s_codedTextArray[1][1], m_globalArray[40] + "");
                        m_s_codedTextArray[1][2] = createSDKString(m_s_codedTextArray[1][2], m_globalArray[39] + "");
                        customTeamCheckForCustomBadge(true, m_seasonStorage[1], m_seasonStorage[0]);
                        break menuSwitch;

                    case 58:
                        if (m_nextMenuID == 16)
                        {
                            setMenu(16);
                            m_nextMenuID = 58;
                            return;
                        }
                        m_nextPopup = -1;
                        initBeAProHeader();
                        setupTeamAndPlayerData();
                        if (europeanCupIsCurrentFixtureEuropeanCupGame())
                        {
                            loadTeamBadges(0, m_cupStorage[1]);
                        }
                        m_workArray[1] = m_seasonStorage[0];
                        if (m_seasonStorage[201] == m_seasonStorage[3] - 1 && m_globalArray[55] >= 3)
                        {
                            if (bapGetOverallRating() >= 85)
                            {
                                m_seasonStorage[207] = 2;
                                for (int i = 0; i < 8; i++)
                                {
                                    m_cupSelectedTeams[i] = -1;
                                }
                                m_cupSelectedTeams[0] = 0xa00 | m_globalArray[16];
                                int unusedIndex = 0;
                                m_cupStorage[4] = 8;
                                for (int i = 1; i < 8; i++)
                                {
                                    int randomTeam;
                                    do
                                    {
                                        int unusedCounter = 0;
                                        randomTeam = (DDMath.getRandom() & 0xff) % 10;
                                    }
                                    while (cupIsTeamAlreadyEntered(10, randomTeam));
                                    m_cupSelectedTeams[i] = 0xa00 | randomTeam;
                                }
                                cupSetupTeamNames();
                                m_seasonStorage[201] = 0;
                                cupSetup(m_cupSelectedTeams, 8, false);
                                cupSaveData();
                                m_nextPopup = 0;
                            }
                            else
                            {
                                m_nextPopup = 1;
                            }
                            if (m_nextPopup != -1)
                            {
                                switch (m_nextPopup)
                                {
                                    case 0:
                                    {
                                        getMenuString(m_s_codedTextArray[0][0], 0, 272, m_globalArray[16]);
                                        drawPopup(488, 0, 23, 9, 58, 0, -1, -1, 334);
                                        break;
                                    }
                                    case 1:
                                    {
                                        getMenuString(m_s_codedTextArray[0][0], 0, 272, m_globalArray[16]);
                                        drawPopup(488, 1, 23, 9, 56, 0, -1, -1, 334);
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                m_nextPopup = -1;
                            }
                            saveSeasonData();
                            writeMenuDataRMS(m_menuSystemID);
                        }
                        else if (m_seasonStorage[201] == m_seasonStorage[3] - 1 && m_seasonStorage[207] == 0)
                        {
                            m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2]);
                            setupLeagueData();
                            processPromotions();
                            resetPlayerMenuData(false);
                            m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2]);
                            for (int i = 0; i < 6; i++)
                            {
                                m_globalArray[56 + i] = m_globalArray[33 + i];
                            }
                            m_globalArray[45] = 0;
                            m_globalArray[46] = 0;
                            m_globalArray[47] = 0;
                            m_globalArray[49] = 0;
                            m_globalArray[48] = 0;
                            m_globalArray[71] = 1;
                            m_globalArray[72] = 1;
                            m_globalArray[55]++;
                            m_globalArray[84] = m_globalArray[55] + 1;
                            if ((m_seasonStorage[3] & 1) != 0)
                            {
                                fixtureRandomiseRounds(m_seasonStorage[3]);
                            }
                            else
                            {
                                fixtureRandomiseRounds(m_seasonStorage[3] - 1);
                            }
                            m_seasonStorage[201] = 0;
                            for (int i = 0; i < 120; i++)
                            {
                                m_seasonStorage[25 + i] = 0;
                            }
                            for (int i = 0; i < 24; i++)
                            {
                                m_seasonStorage[150 + i] = 0;
                            }
                            for (int i = 0; i < 18; i++)
                            {
                                m_seasonStorage[5 + i] = i;
                            }
                            m_seasonStorage[207] = 0;
                            m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);
                            m_s_codedTextArray[0][2] = getMenuStringCoded(m_s_codedTextArray[0][2], 0, 272, m_globalArray[16]);
                            initBeAProHeader();
                            saveSeasonData();
                            writeMenuDataRMS(m_menuSystemID);
                        }
                        customTeamCheckForCustomBadge(true, m_seasonStorage[1], m_seasonStorage[0]);
                        break menuSwitch;

                    case 59:
                    case 60:
                    case 61:
                        initBeAProHeader();
                        m_workArray[1] = m_seasonStorage[0];
                        customTeamCheckForCustomBadge(true, m_seasonStorage[1], m_seasonStorage[0]);
                        break menuSwitch;

                    case 62:
                    {
                        if (m_seasonStorage[256] == 1)
                        {
                            cupSetupTeamNames();
                        }
                        m_calendarStartWeekNum = m_seasonStorage[201];
                        if (europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1 && !europeanCupIsCurrentFixtureEuropeanCupGame())
                            m_calendarIgnoreFirstEuroGame = true;
                        else
                            m_calendarIgnoreFirstEuroGame = false;
                        if (doesTransferWindowOpenOrCloseThisGameWeek(m_seasonStorage[201]))
                            m_calendarIgnoreFirstTransferWindowMessage = true;
                        else
                            m_calendarIgnoreFirstTransferWindowMessage = false;
                        int lastWeek = m_seasonStorage[3] - 1;
                        calendarPopulate(m_calendarStartWeekNum, lastWeek, 10, 8, m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage);
                        break menuSwitch;
                    }

                    case 63:
                        m_playerReady = false;
                        MainFrame.bluetoothResetVars();
                        if (m_globalArray[205] == 1)
                        {
                            m_workArray[0] = m_globalArray[242];
                            m_workArray[1] = m_globalArray[241];
                        }
                        else
                        {
                            m_workArray[0] = 0;
                            m_workArray[1] = 0;
                        }
                        for (int i = 0; i < 18; i++)
                        {
                            m_menuFatigue[i] = 25600;
                        }
                        setupTeamSelection(false);
                        m_silentlyIncreaseRoundNumber = false;
                        break menuSwitch;

                    case 64:
                    case 65:
                        checkKitClash();
                        setupShirtColours(m_globalArray[230], m_globalArray[200], m_globalArray[232], m_globalArray[201], true, true, false);
                        initPreMatchHeader();
                        switch (m_menuMatchType)
                        {
                            case 1:
                                if (europeanCupIsCurrentFixtureEuropeanCupGame())
                                {
                                    GameRender.m_weatherEnabled = 2 + DDMath.getPositiveRandom() % 2;
                                    break;
                                }
                                GameRender.m_weatherEnabled = DDMath.getPositiveRandom() % 4;
                                break;
                            case 2:
                                if (m_globalArray[195] == 2)
                                {
                                    GameRender.m_weatherEnabled = DDMath.getPositiveRandom() % 2;
                                    if (GameRender.m_weatherEnabled == 1)
                                    {
                                        GameRender.m_weatherEnabled = 2;
                                    }
                                }
                                else if (m_globalArray[195] == 0)
                                {
                                    GameRender.m_weatherEnabled = 0;
                                }
                                else
                                {
                                    GameRender.m_weatherEnabled = 2;
                                }
                                m_selection = 1;
                                break;
                            case 5:
                            case 6:
                                GameRender.m_weatherEnabled = DDMath.getPositiveRandom() % 4;
                                break;
                            default:
                                break;
                        }
                        if (GameRender.m_weatherEnabled == 1 || GameRender.m_weatherEnabled == 3)
                        {
                            GameRender.m_weatherEnabled--;
                        }
                        m_workArray[21] = GameRender.m_weatherEnabled;
                        for (int i = 0; i < 2; i++)
                        {
                            m_menuTeamStats[i] = getTeamStats(m_workArray[i * 2], m_workArray[i * 2 + 1]);
                        }
                        if (m_menuMatchType == 4)
                        {
                            m_workArray[15] = 1;
                            m_workArray[16] = 0;
                            m_workArray[17] = 1;
                            m_workArray[18] = 0;
                            break menuSwitch;
                        }
                        customTeamCheckForCustomBadge(true, m_globalArray[230], m_globalArray[200]);
                        customTeamCheckForCustomBadge(false, m_globalArray[232], m_globalArray[201]);
                        break menuSwitch;

                    case 68:
                        setupHighScores();
                        m_highscorePos = getHighScorePosition(GameLogic.freeKickChallengeGetPoints());
                        if (m_highscorePos > -1)
                        {
                            int slot;
                            // shift lower entries down to make room for the new score
                            for (slot = 9; slot > m_highscorePos; slot--)
                            {
                                for (int i = 0; i < 20; i++)
                                {
                                    m_highscoreRMS[slot * 20 + i] = m_highscoreRMS[(slot - 1) * 20 + i];
                                }
                            }
                            setupHighScores();
                            if (GameLogic.freeKickChallengeGetPoints() >= 40000)
                            {
                                m_highscoreRMS_medal[m_highscorePos] = "Master";
                            }
                            else if (GameLogic.freeKickChallengeGetPoints() >= 30000)
                            {
                                m_highscoreRMS_medal[slot] = "Gold";
                            }
                            else if (GameLogic.freeKickChallengeGetPoints() >= 20000)
                            {
                                m_highscoreRMS_medal[slot] = "Silver";
                            }
                            else if (GameLogic.freeKickChallengeGetPoints() >= 10000)
                            {
                                m_highscoreRMS_medal[m_highscorePos] = "Bronze";
                            }
                            else
                            {
                                m_highscoreRMS_medal[m_highscorePos] = "-";
                            }
                            m_workArray[m_highscorePos] = GameLogic.freeKickChallengeGetPoints();
                            DDTextEntry.initTextEntry(0, 8, m_textEntry, 0);
                            setSoftKeys(110, 9);
                        }
                        break menuSwitch;

                    case 69:
                        setupHighScores();
                        break menuSwitch;

                    case 70:
                        setupPenaltyHighScores();
                        m_highscorePos_penalty = getPenaltyHighScorePosition(GameLogic.penaltyGoalScore / 10);
                        if (m_highscorePos_penalty > -1)
                        {
                            for (int slot = 9; slot > m_highscorePos_penalty; slot--)
                            {
                                for (int i = 0; i < 20; i++)
                                {
                                    m_highscoreRMS_penalty[slot * 20 + i] = m_highscoreRMS_penalty[(slot - 1) * 20 + i];
                                }
                            }
                            setupPenaltyHighScores();
                            if (GameLogic.penaltyGoalScore / 10 >= 10000)
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "Master";
                            }
                            else if (GameLogic.penaltyGoalScore / 10 >= 8000)
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "Gold";
                            }
                            else if (GameLogic.penaltyGoalScore / 10 >= 7000)
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "Silver";
                            }
                            else if (GameLogic.penaltyGoalScore / 10 >= 6000)
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "Bronze";
                            }
                            else
                            {
                                m_highscoreRMS_medal[m_highscorePos_penalty] = "-";
                            }
                            m_workArray[m_highscorePos_penalty] = GameLogic.penaltyGoalScore / 10;
                            DDTextEntry.initTextEntry(0, 8, m_textEntry, 0);
                            setSoftKeys(110, 9);
                        }
                        break menuSwitch;

                    case 71:
                        setupPenaltyHighScores();
                        break menuSwitch;

                    case 72:
                        loadNewspaperPlayerImage();
                        calcNewsTemplate();
                        m_s_codedTextArray[0][0] = createSDKString(m_s_codedTextArray[0][0], makeStringFromBytes(m_textEntry, 0, 12));
                        if (!europeanCupIsCurrentFixtureEuropeanCupGame() && m_seasonStorage[207] != 2)
                        {
                            findMyFixture();
                        }
                        else
                        {
                            cupGetFixture();
                        }
                        if (m_seasonStorage[207] == 2)
                        {
                            if (m_globalArray[200] == m_cupStorage[0] && m_globalArray[230] == m_cupStorage[1])
                            {
                                m_s_codedTextArray[0][1] = m_teamNamesLong[0].toSDKString();
                            }
                            else
                            {
                                m_s_codedTextArray[0][1] = m_teamNamesLong[1].toSDKString();
                            }
                        }
                        else if (m_globalArray[200] == m_globalArray[237] && m_globalArray[230] == m_globalArray[238])
                        {
                            m_s_codedTextArray[0][1] = m_teamNamesLong[0].toSDKString();
                        }
                        else
                        {
                            m_s_codedTextArray[0][1] = m_teamNamesLong[1].toSDKString();
                        }
                        m_s_codedTextArray[0][2] = new SDKString(String.valueOf(m_bapScored));
                        if (bringInitialNewspaperMenu)
                        {
                            newsBeginInitTitle();
                            newsBeginInitText();
                            break menuSwitch;
                        }
                        newsAfterMatchInitTitle();
                        newsAfterMatchInitText();
                        break menuSwitch;

                    default:
                        break menuSwitch;
                }
                m_workArray[0] = m_helpMainHeaderText;
                m_workArray[3] = m_helpBodyText;
                m_helpRange = 0;
                break;

            case 2:
                switch (event)
                {
                    case 1:
                        m_globalArray[2] = m_selectedLanguage;
                        break;
                    default:
                        break;
                }
                break;

            case 3:
                switch (event)
                {
                    case -33:
                    case 28:
                        setSoftKeys(9, 9);
                        m_s_codedTextArray[0][10] = m_teamNamesLong[0];
                        m_s_codedTextArray[0][11] = m_teamNamesLong[1];
                        m_workArray[0] = GameAI.m_teamStorage[0][6];
                        m_workArray[1] = GameAI.m_teamStorage[1][6];
                        goalScorerResetScrollerToStartXPos();
                        break menuSwitch;

                    case -32:
                    case 27:
                        if (m_currTutorial != -1)
                        {
                            m_selection = (new int[]{1, 2, 3, 4, 5, 6, 0})[m_currTutorial];
                        }
                        if (MainFrame.quitInTutorialMenu)
                        {
                            setSoftKeys(7, 16);
                        }
                        break menuSwitch;

                    case -31:
                    case -30:
                    case 10:
                        prepareMatchStatsData();
                        setSoftKeys(22, 9);
                        bapMatchFinished = true;
                        break menuSwitch;

                    case 0:
                        m_globalArray[236] = m_sprintControlType;
                        m_globalArray[192] = m_tacticsPassing;
                        m_workArray[8] = m_tacticsPassing;
                        setSoftKeys(7, 8);
                        break menuSwitch;

                    case 1:
                        m_globalArray[20] = m_tacticsStrategy;
                        m_globalArray[21] = m_tacticsMarking;
                        m_workArray[2] = m_globalArray[20];
                        m_workArray[50] = m_globalArray[21];
                        setSoftKeys(7, 8);
                        break menuSwitch;

                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 11:
                    case 12:
                        break;

                    case 8:
                        MainFrame.quitInTutorialMenu = true;
                        // fall through
                    case 9:
                        setSoftKeys(25, 26);
                        break menuSwitch;

                    case 13:
                    case 14:
                        m_prevMenu = 36;
                        break;

                    case 15:
                    case 18:
                        m_workArray[0] = 732;
                        m_workArray[1] = (m_randInst.nextInt() & 0xffff) % 7;
                        setSoftKeys(9, 9);
                        break menuSwitch;

                    case 16:
                    case 17:
                    case 19:
                    case 20:
                        setSoftKeys(9, 9);
                        break menuSwitch;

                    case 21:
                        if (GameRender.m_boxState == 5)
                        {
                            GameRender.managerSet(6);
                            GameRender.boxSetState(0, GameRender.m_managerDurationWrtFramerate, 3, m_globalArray[2], m_globalArray[3], 1, 1, false);
                        }
                        break menuSwitch;

                    case 22:
                    case 23:
                        setSubsMenu();
                        break menuSwitch;

                    case 24:
                    {
                        int motmIndex = -1;
                        for (int i = 0; i < 18; i++)
                        {
                            if (m_currentLineup[0][i] == GameAI.m_manOfTheMatch)
                            {
                                motmIndex = i;
                                break;
                            }
                        }
                        tmpBuffer.setLength(0);
                        tmpBuffer.append(getPlayerShirtNumber(motmIndex, true) + ". ");
                        if (motmIndex != -1)
                        {
                            tmpBuffer.append(getPlayerName(motmIndex, true));
                        }
                        m_s_codedTextArray[0][0] = tmpBuffer.toSDKString();
                        GameAI.setupStatsData();
                        setSoftKeys(23, 9);
                        break menuSwitch;
                    }

                    case 25:
                        for (int i = 0; i < 11; i++)
                        {
                            int formValue = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][i][72];
                            int formChange = formValue - 7;
                            tmpBuffer.setLength(0);
                            int colour;
                            if (formChange < 0)
                            {
                                tmpBuffer.append(formChange);
                                m_workArray[100 + i] = 3;
                                colour = 3;
                            }
                            else
                            {
                                tmpBuffer.append("+" + formChange);
                                if (formChange == 0)
                                {
                                    colour = 1;
                                }
                                else
                                {
                                    colour = 2;
                                }
                            }
                            m_workArray[100 + i] = colour;
                            m_s_codedTextArray[0][i] = tmpBuffer.toSDKString();
                            m_s_codedTextArray[1][i] = getPlayerName(i, true);
                            tmpBuffer.setLength(0);
                            tmpBuffer.append("(");
                            m_s_codedTextArray[0][15] = tmpBuffer.toSDKString();
                            tmpBuffer.setLength(0);
                            tmpBuffer.append(")");
                            m_s_codedTextArray[0][16] = tmpBuffer.toSDKString();
                            m_workArray[i] = formValue;
                            m_workArray[20 + i] = m_menuForm[i];
                        }
                        break menuSwitch;

                    case 26:
                        if (GameLogic.m_gameMode == 5)
                        {
                            GameAI.m_setPieceTakers[1] = 1;
                        }
                        m_workArray[0] = GameLogic.m_setPieceMode;
                        m_workArray[1] = GameLogic.m_trajectoryType;
                        m_workArray[2] = GameAI.m_setPieceTakers[1] - 1;
                        while (GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_workArray[2] + 1][49] == 2)
                        {
                            m_workArray[2] = (m_workArray[2] + 1) % 10;
                        }
                        m_workArray[3] = GameLogic.m_setPieceMode == 1 ? 1023 : 1027;
                        for (int i = 0; i < 10; i++)
                        {
                            int[] playerData = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][i + 1];
                            m_s_codedTextArray[1][i] = getPlayerName(playerData);
                        }
                        setSoftKeys(7, 8);
                        break menuSwitch;

                    case 29:
                    {
                        setSoftKeys(9, 9);
                        int titleString = 0;
                        switch (m_menuMatchType)
                        {
                            case 1:
                                if (m_menuSeasonType == 2)
                                {
                                    titleString = 72;
                                    break;
                                }
                                if (europeanCupIsCurrentFixtureEuropeanCupGame())
                                {
                                    titleString = 21;
                                    break;
                                }
                                titleString = 18;
                                break;
                            case 2:
                                titleString = 17;
                                break;
                            case 4:
                                titleString = 71;
                                break;
                            default:
                                break;
                        }
                        if (m_menuMatchType == 5)
                        {
                            m_s_codedTextArray[0][0] = m_cupName;
                        }
                        else
                        {
                            getMenuString(m_s_codedTextArray[0][0], 0, titleString, 0);
                        }
                        m_s_codedTextArray[0][1] = m_teamNamesLong[0];
                        m_s_codedTextArray[0][2] = m_teamNamesLong[1];
                        break menuSwitch;
                    }

                    case 30:
                        setSoftKeys(23, 9);
                        break menuSwitch;

                    case 31:
                    {
                        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);
                        int[] player = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_beAProPlayerIndex];
                        int unusedIndex = 0;
                        m_workArray[0] = player[66];
                        m_workArray[1] = player[65] + player[64];
                        m_workArray[2] = player[62];
                        m_workArray[3] = player[67];
                        if (GameAI.m_teamStorage[GameLogic.getPlayerTeam()][7] > 0)
                        {
                            int share = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_beAProPlayerIndex][73] * 100 / GameAI.m_teamStorage[GameLogic.getPlayerTeam()][7];
                        }
                        int rating = GameLogic.m_beAProRating / 10;
                        m_s_codedTextArray[1][0] = createSDKString(m_s_codedTextArray[1][0], rating / 10 + "." + rating % 10);
                        m_s_codedTextArray[1][1] = createSDKString(m_s_codedTextArray[1][1], "" + GameLogic.beAProGetBAPStatPoints());
                        break menuSwitch;
                    }

                    case 32:
                    case 33:
                    {
                        getMenuString(m_s_codedTextArray[0][0], 0, 1042, 0);
                        m_s_codedTextArray[0][1] = createSDKString(m_s_codedTextArray[0][1], m_teamNamesLong[GameLogic.getPlayerTeam()]);
                        break menuSwitch;
                    }

                    case 34:
                    case 35:
                        m_s_codedTextArray[0][4] = m_cupName;
                        m_s_codedTextArray[0][1] = createSDKString(m_s_codedTextArray[0][1], m_teamNamesLong[GameLogic.getPlayerTeam()]);
                        setSoftKeys(22, 9);
                        break menuSwitch;

                    default:
                        break menuSwitch;
                }
                MainFrame.m_joystick = 0;
                setSoftKeys(7, 9);
                break;

            default:
                break;
        }
    }



















    public static void setSubsMenu() {

        boolean currentTeamIsPlayerTeam = m_subsCurrentTeamProcessing == GameLogic.getPlayerTeam();
        int teamID = (currentTeamIsPlayerTeam) ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();

        m_s_codedTextArray[0][0] = createSDKString(m_s_codedTextArray[0][0], m_teamNames[teamID]);
        setupValueInCodedArray(0, 1, getPlayerShirtNumber(GameAI.m_playerSubOn[10], currentTeamIsPlayerTeam));
        m_s_codedTextArray[0][2] = createSDKString(m_s_codedTextArray[0][2], XMLMenuSystem.getPlayerName(GameAI.m_playerSubOff[10], currentTeamIsPlayerTeam));
        setupValueInCodedArray(0, 3, getPlayerShirtNumber(GameAI.m_playerSubOff[10], currentTeamIsPlayerTeam));
        m_s_codedTextArray[0][4] = createSDKString(m_s_codedTextArray[0][4], XMLMenuSystem.getPlayerName(GameAI.m_playerSubOn[10], currentTeamIsPlayerTeam));

        m_workArray[0] = teamID;
    }

    public static int getPlayerShirtNumber(int playerID, boolean currentTeamIsPlayerTeam) {
        int team = (currentTeamIsPlayerTeam) ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();
        return (GameAI.m_playerStorage[team][playerID][13]);
    }

    public static int getPlayerLineupIDFromSquadID(int squadID, boolean getLineupID) {
        int lineupID = -1;
        for (int i = 0; i < 18; i++) {
            if (squadID == m_currentLineup[0][i]) {
                lineupID = i;
                i = 18;
            }
        }
        return lineupID;
    }

    public static void bapPlayerReputation(int overall) {
    	if (overall < 71) m_s_codedTextArray[1][21] = getMenuStringCoded(m_s_codedTextArray[1][21], 0, 157, 0);
        else if (overall < 85) m_s_codedTextArray[1][21] = getMenuStringCoded(m_s_codedTextArray[1][21], 0, 158, 0);
        else if (overall < 91) m_s_codedTextArray[1][21] = getMenuStringCoded(m_s_codedTextArray[1][21], 0, 159, 0);
        else m_s_codedTextArray[1][21] = getMenuStringCoded(m_s_codedTextArray[1][21], 0, 160, 0);
    }

	private static int bapGetOverallRating() {
        int overall = 0;
		for (int i = 0; i < 6; i++) {
			overall += m_globalArray[33 + i];
        }
		overall = overall / 6;
		return overall;
    }

	private static void bapSetupNewTeamsLeagueData() {

		for (int i = 0; i < 120; i++) {
			m_seasonStorage[25 + i] = 0;
		}
		int team1tmp = m_seasonStorage[0];
		int team2tmp = m_seasonStorage[1];

		m_seasonStorage[0] = -1;
		m_seasonStorage[1] = -1;
		for (int round = 0; round < m_seasonStorage[201]; round++) {
			fixture_Gen(round, m_seasonStorage[3]);
			fixture_CalcResults(0);
		}

		m_seasonStorage[0] = team1tmp;
		m_seasonStorage[1] = team2tmp;
    }

    private static void bapProcessResults() {
        if (m_seasonStorage[207] == 2) {
            m_seasonStorage[201]++;

            boolean goCup = true;
            for (int j = 0; j < m_cupStorage[4]; j++) {
                if (m_cupTeamData[j][1] == m_cupStorage[0]) {
                    goCup = (m_cupTeamData[j][2] == 1);
                }
            }
            if (m_cupStorage[30] != 1 && goCup) {
                setMenu(58);
            } else {
                setMenu(56);
            }
        } else {
            m_globalArray[50]++;
            m_globalArray[45]++;
            m_globalArray[51] += m_ingameBeAProStats[2];
            m_globalArray[46] += m_ingameBeAProStats[2];
            m_globalArray[52] += m_ingameBeAProStats[0];
            m_globalArray[47] += m_ingameBeAProStats[0];
            m_globalArray[54] += m_ingameBeAProStats[3];
            m_globalArray[49] += m_ingameBeAProStats[3];
            m_globalArray[53] += m_ingameBeAProStats[1];
            m_globalArray[48] += m_ingameBeAProStats[1];

            writeMenuDataRMS(m_menuSystemID);
            writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 15, false);

            if (!m_bapPreviousGameCupMatch && gameWeekInTransferWindow()) {
                m_bapTransferFirstInit = true;
                setMenu(50);
            } else if (((m_seasonStorage[201] == m_seasonStorage[3] - 1) && (m_seasonStorage[207] == 0))) {
                setupLeagueData();
                int finalLeaguePos = getleaguePosition(getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0])) + 1;

                if ((m_seasonStorage[2] == 1) && (finalLeaguePos > (m_seasonStorage[3] - 3))) {
                    drawPopup(239, 4, 23, 9, 2, 0, -1, -1, 334);
                    m_seasonStorage[200] = 0;
                    saveSeasonData();
                    return;
                } else {
                    int endOfSeasonText = setupEndOfSeasonText(finalLeaguePos);
                    boolean goToTrophy = setupEndOfSeasonTrophy(finalLeaguePos);

                    if (goToTrophy) {
                        m_nextMenuID = 57;
                        drawPopup(239, endOfSeasonText, 23, 9, 16, 0, -1, -1, 334);
                        trophiesSaveData();
                    } else {
                        drawPopup(239, endOfSeasonText, 23, 9, 57, 0, -1, -1, 334);
                    }
                }
            } else if (m_bapPreviousGameCupMatch) {
                if (m_bapEuropeanCupWon && !isTrophyAcquired(6)) {
                    m_bapEuropeanCupWon = false;
                    m_seasonStorage[256] = 0;

            		setMenu(16);
					m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(6), 0);
            		m_nextMenuID = 57;
            		addTrophy(6);
				} else {
                    if (m_bapEuropeanCupWon || cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1])) {
                        m_bapEuropeanCupWon = false;
                        m_seasonStorage[256] = 0;
                    }

                    if (gameWeekInTransferWindow()) {
                        m_bapTransferFirstInit = true;
                        setMenu(50);
                    }
                    else {
                        setMenu(57);
                    }
                }

                m_bapPreviousGameCupMatch = false;
                m_seasonStorage[257] = 1;
                saveSeasonData();
			} else {
                setMenu(57);
            }
		}

		trophiesSaveData();
    }

    private static void onMenuExit(int menuType, int menuID, int option) {
        if (menuType == 1 || (menuType == 3 && GameRender.m_boxState == 5)) {
            m_menuTextBlockNumLines = 0;
        }
        m_menuTextBlockStart = 0;
        switch (menuType) {
            case 1:
                switch (menuID) {
                    case 0:
                        if (m_globalArray[194] == 2 && !m_inGameFlag) {
                            for (int i = 0; i < 18; i++) {
                                m_seasonStorage[5 + i] = m_currentLineup[0][i];
                            }
                        }
                        if (m_menuMatchType == 1 && !m_gameInProgress) {
                            writeRMSData(m_gmodePlayerStats, 256, 10, false);
                            writeRMSData(m_menuFatigue, 18, 11, false);
                            if (m_menuSeasonType == 1) {
                                writeRMSData(m_menuForm, 18, 12, false);
                            }
                            break;
                        }
                        if (m_menuMatchType == 5 && !m_gameInProgress) {
                            writeRMSData(m_gmodePlayerStats, 256, 6, false);
                            writeRMSData(m_menuFatigue, 18, 7, false);
                            writeRMSData(m_menuForm, 18, 8, false);
                        }
                        break;
                    case 11:
                        if (m_selectedLanguage != m_globalArray[2]) {
                            m_selectedLanguage = m_globalArray[2];
                            SDKUtils.setCurrentLanguage(SDKUtils.chooseLanguage(m_selectedLanguage));
                            SDKUtils.getHeaderString(m_selectedLanguage, 6, m_langCode);
                            setupGameKeys();
                            removeLoadingImage();
                        }
                        m_seasonStorage[259] = m_globalArray[192];
                        m_cupStorage[48] = (byte) m_globalArray[192];
                        m_tacticsPassing = m_globalArray[192];
                        m_replayOption = m_globalArray[10];
                        writeMenuDataRMS(1);
                        break;
                    case 13:
                        setPlayersNameIfReturnedToEditor = false;
                        break;
                    case 20:
                        m_prevMenu = 0;
                        break;
                    case 28:
                        m_globalArray[197] = m_workArray[3];
                        GameRender.m_stadiumType = m_workArray[3];
                        writeMenuDataRMS(1);
                        break;
                    case 40: {
                        int nameSlot = 0;
                        boolean hasText = false;
                        for (int i = 0; i < 12; i++) {
                            if (m_textEntry[i] != 0) {
                                hasText = true;
                                break;
                            }
                        }
                        // fall back to the default player name when nothing was entered
                        if (!hasText) {
                            int len = getMenuString(m_tempChars, 0, 72, 0);
                            for (int i = 0; i < len && i < m_textEntry.length; i++) {
                                m_textEntry[i] = (byte) m_tempChars.charAt(i);
                            }
                        }
                        // pack the 12 name bytes into three ints, four bytes each
                        for (int i = 0; i < 12; i += 4) {
                            m_globalArray[18 + nameSlot] = (m_textEntry[i] & 0xff) << 24
                                    | (m_textEntry[i + 1] & 0xff) << 16 | (m_textEntry[i + 2] & 0xff) << 8
                                    | (m_textEntry[i + 3] & 0xff) << 0;
                            nameSlot++;
                        }
                        int positionID = getPositionID(GameFormation.m_posFormationExample[m_workArray[3]],
                                GameFormation.m_posFormationIndexExample[m_workArray[3]]);
                        m_globalArray[22] = positionID;
                        m_seasonStorage[205] = GameFormation.m_posFormationExample[m_workArray[3]];
                        switch (GameFormation.getPlayerType(GameFormation.m_posFormationIndexExample[m_workArray[3]])) {
                            case 1:
                                m_globalArray[33] = 42;
                                m_globalArray[34] = 60;
                                m_globalArray[35] = 59;
                                m_globalArray[37] = 60;
                                m_globalArray[38] = 59;
                                m_globalArray[36] = 55;
                                break;
                            case 2:
                                m_globalArray[33] = 54;
                                m_globalArray[34] = 50;
                                m_globalArray[35] = 59;
                                m_globalArray[37] = 58;
                                m_globalArray[38] = 59;
                                m_globalArray[36] = 55;
                                break;
                            case 3:
                                m_globalArray[33] = 63;
                                m_globalArray[34] = 41;
                                m_globalArray[35] = 58;
                                m_globalArray[37] = 55;
                                m_globalArray[38] = 64;
                                m_globalArray[36] = 55;
                                break;
                            default:
                                break;
                        }
                        for (int i = 0; i < 6; i++) {
                            int value = m_globalArray[33 + i];
                            m_globalArray[62 + i] = value;
                            m_globalArray[56 + i] = value;
                        }
                        m_globalArray[39] = 0;
                        m_globalArray[40] = 0;
                        writeMenuDataRMS(m_menuSystemID);
                        break;
                    }
                    case 46:
                        m_customTeamStorage[0] = 1;
                        m_customTeamStorage[3] = (byte) m_textEntryLen;
                        m_customTeamStorage[4] = (byte) m_shortTextEntryLen;
                        m_customTeamStorage[34] = (byte) m_workArray[0];
                        m_customTeamStorage[35] = (byte) m_workArray[3];
                        for (int i = 0; i < 16; i++) {
                            m_customTeamStorage[5 + i] = m_textEntry[i];
                        }
                        for (int i = 0; i < 3; i++) {
                            m_customTeamStorage[21 + i] = m_shortTextEntry[i];
                        }
                        customTeamSaveData();
                        break;
                    case 47:
                        if (m_customTeamHomeKitSelected) {
                            m_customTeamStorage[26] = (byte) m_workArray[0];
                            m_customTeamStorage[24] = (byte) m_workArray[1];
                            m_customTeamStorage[25] = (byte) m_workArray[2];
                            m_customTeamStorage[27] = (byte) m_workArray[3];
                            m_customTeamStorage[28] = (byte) m_workArray[4];
                            break;
                        }
                        m_customTeamStorage[31] = (byte) m_workArray[0];
                        m_customTeamStorage[29] = (byte) m_workArray[1];
                        m_customTeamStorage[30] = (byte) m_workArray[2];
                        m_customTeamStorage[32] = (byte) m_workArray[3];
                        m_customTeamStorage[33] = (byte) m_workArray[4];
                        break;
                    case 48:
                        customTeamSaveData();
                        break;
                    case 49: {
                        int val = 342 + 4 * m_customTeamPlayerSelected;
                        m_customTeamStorage[val + 0] = (byte) m_workArray[0];
                        m_customTeamStorage[val + 1] = (byte) m_workArray[1];
                        m_customTeamStorage[val + 2] = (byte) m_workArray[2];
                        m_customTeamStorage[val + 3] = (byte) m_workArray[3];
                        break;
                    }
                    case 50:
                        setPlayersNameIfReturnedToEditor = true;
                        break;
                    case 52: {
                        boolean hasText = false;
                        for (int i = 0; i < 16; i++) {
                            if (m_textEntry[i] != 0) {
                                hasText = true;
                                break;
                            }
                        }
                        // fall back to the default cup name when nothing was entered
                        if (!hasText) {
                            int len = getMenuString(m_tempChars, 0, 73, 0);
                            for (int i = 0; i < len && i < m_textEntry.length; i++) {
                                m_textEntry[i] = (byte) m_tempChars.charAt(i);
                            }
                        }
                        for (int i = 0; i < 16; i++) {
                            m_cupStorage[31 + i] = m_textEntry[i];
                        }
                        break;
                    }
                    case 56:
                        m_seasonStorage[200] = 0;
                        saveSeasonData();
                        break;
                    case 57:
                        updateBeaProPointsTrophies();
                        writeMenuDataRMS(1);
                        break;
                    case 66:
                        m_prevMenu = 66;
                        break;
                    case 72:
                        unloadNewspaperPlayerImage();
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (menuID) {
                    case 1:
                        m_masterSelectedLanguage = m_selectedLanguage = m_globalArray[2];
                        writeMenuDataRMS(2);
                        readMenuDataRMS(1);
                        m_selectedLanguage = m_globalArray[2] = m_masterSelectedLanguage;
                        readRMSData(m_gmodePlayerStats, 256, 10, false);
                        readRMSData(m_menuFatigue, 18, 11, false);
                        MainFrame.m_loadReturnMenu = 2;
                        SDKUtils.setCurrentLanguage(SDKUtils.chooseLanguage(m_selectedLanguage));
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                switch (menuID) {
                    case -32:
                    case 27:
                        MainFrame.quitInTutorialMenu = false;
                        break;
                    case 0:
                        m_sprintControlType = m_workArray[6];
                        m_tacticsPassing = m_workArray[8];
                        MainFrame.soundSetOnOff(m_globalArray[0] == 1);
                        MainFrame.vibrateSetOnOff(m_globalArray[16] == 1);
                        break;
                    case 1:
                        exitPauseTactics();
                        break;
                    case 26:
                        GameLogic.m_resetSetPieceTakerInfo = GameAI.m_setPieceTakers[1] != m_workArray[2] + 1;
                        GameAI.m_setPieceTakers[1] = m_workArray[2] + 1;
                        if (GameLogic.m_resetSetPieceTakerInfo && GameLogic.m_matchState == 9
                                && (GameLogic.m_matchSubState == 26 || GameLogic.m_matchSubState == 27)) {
                            GameLogic.setPieceSaveTargetInfo();
                            if (GameLogic.m_resetSetPieceTakerTarget == GameAI.m_setPieceTakers[1]) {
                                GameLogic.m_resetSetPieceTakerTarget = -1;
                            }
                            GameLogic.setState(9, 25, -1, -1);
                            break;
                        }
                        if (GameLogic.m_resetSetPieceTakerInfo && GameLogic.m_matchState == 6
                                && GameLogic.m_matchSubState == 17) {
                            GameLogic.setPieceSaveTargetInfo();
                            if (GameLogic.m_resetSetPieceTakerTarget == GameAI.m_setPieceTakers[1]) {
                                GameLogic.m_resetSetPieceTakerTarget = -1;
                            }
                            GameLogic.setState(6, 16, -1, -1);
                        }
                        break;
                    default:
                        setSoftKeys(9, 9);
                        break;
                }
                break;
            default:
                break;
        }
    }


	    
	    
	    
	// Menu system images
	    
	    
		
	    
	// ************************************************************************
	// Global menu storage
	// *************************************************************************	


		
	
	
// Menu mode variables
// m_menuMatchType: 1 is persistent (season) 2 is one off
	
	
	
	

		


		

	    
	// Season menu formation layout

	
	private static int onMenuAction(int menuSystem, int currentMenu, int action, int itemId)
	{
		switch (menuSystem){
		
		case 1:

			switch (currentMenu) {
			
			case 34:
				if ((action & 0x50) != 0) {
					if (m_menuSeasonType != 2) {
						// Update the game week when continuing away from recap
						m_seasonStorage[201]++;
											
						checkForEndOfSeason();
					}else{
						bapProcessResults();
					}
				 }
				break;
				
			case 37:
				if ((action & 0x50) != 0) {				
				    bapProcessResults();
				}
				break;

			default:
				break;
			}						
			break;

		default:
			break;
		}
		
		switch (menuSystem){
		case 1:
		
			switch (itemId)
			{

			case 2:
				if ((action & 0x50) != 0) {
					m_globalArray[194] = 1;
					GameLogic.m_gameMode = 1;
					m_menuMatchType = 2;
					int teamOffset = teamDataGetTeamDataOffset(m_globalArray[230], m_globalArray[200]);
					m_globalArray[202] = m_teamData[teamOffset + 27] >> 4 & 0xf;
					m_globalArray[202] = DDMath.min(m_globalArray[202], 12);
					m_globalArray[203] = 1;
					m_globalArray[5] = m_teamData[teamOffset + 28] & 0xf;
					m_globalArray[6] = m_teamData[teamOffset + 28] >> 4 & 0xf;
					m_globalArray[7] = m_teamData[teamOffset + 27] & 0xf;
				}
				break;

			case 27:
				if ((action & 0x50) != 0) {
					m_menuMatchType = 2;
					m_globalArray[194] = 0;
					GameLogic.m_gameMode = 99;
					resetLineups();
				}
				break;

			case 28:
				if ((action & 3) != 0) {
					checkTeamSelection(action, 1);
				}
				if ((action & 0x50) != 0) {
					if (m_globalArray[205] == 0 && m_workArray[0] != 5) {
						m_globalArray[242] = m_workArray[0];
						m_globalArray[241] = m_workArray[1];
						m_globalArray[205] = 1;
					}
					setupLeagueLookup(m_workArray[0] / 2);
					m_seasonStorage[4] = 0;
					m_seasonStorage[1] = m_workArray[0];
					m_seasonStorage[0] = m_workArray[1];
					if (europeanCupDoesSelectedLeagueQualifyForEurope(m_seasonStorage[1])) {
						europeanCupInit(m_seasonStorage[1], m_seasonStorage[0], false);
						m_seasonStorage[256] = 1;
					} else {
						m_seasonStorage[256] = 0;
					}
					m_seasonStorage[2] = m_seasonStorage[1] & 1;
					m_globalArray[194] = 2;
					m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_seasonStorage[1]);
					if ((m_seasonStorage[3] & 1) != 0) {
						fixtureRandomiseRounds(m_seasonStorage[3]);
					} else {
						fixtureRandomiseRounds(m_seasonStorage[3] - 1);
					}
					m_seasonStorage[201] = 0;
					for (int i = 0; i < 120; i++) {
						m_seasonStorage[25 + i] = 0;
					}
					for (int i = 0; i < 24; i++) {
						m_seasonStorage[150 + i] = 0;
					}
					int teamOffset = teamDataGetTeamDataOffset(m_seasonStorage[1], m_seasonStorage[0]);
					if (m_menuSeasonType != 2) {
						m_seasonStorage[205] = m_teamData[teamOffset + 27] >> 4 & 0xf;
					}
					m_seasonStorage[206] = 1;
					m_seasonStorage[258] = 1;
					m_seasonStorage[259] = 0;
					m_seasonStorage[202] = m_teamData[teamOffset + 28] & 0xf;
					m_seasonStorage[203] = m_teamData[teamOffset + 28] >> 4 & 0xf;
					m_seasonStorage[204] = m_teamData[teamOffset + 27] & 0xf;
					for (int i = 0; i < 18; i++) {
						m_seasonStorage[5 + i] = i;
					}
					for (int team = 0; team < 2; team++) {
						for (int player = 0; player < 18; player++) {
							m_currentLineup[team][player] = player;
						}
					}
					saveSeasonData();
					setMenu(getSeasonMenu());
				}
				if ((action & 0x20) != 0) {
					setMenu(13);
				}
				break;

			case 29:
				if ((action & 3) != 0) {
					checkTeamSelection(action, 2);
					break;
				}
				if ((action & 0x20) != 0) {
					if (GameLogic.m_gameMode == 99) {
						setMenu(14);
					} else {
						setMenu(2);
					}
					GameLogic.m_gameMode = 0;
					break;
				}
				if ((action & 0x50) != 0) {
					m_globalArray[202] = m_teamData[teamDataGetTeamDataOffset(m_workArray[0], m_workArray[1]) + 27] >> 4 & 0xf;
					m_globalArray[202] = DDMath.min(m_globalArray[202], 12);
					m_globalArray[230] = m_workArray[0];
					m_globalArray[232] = m_workArray[2];
					m_globalArray[233] = m_globalArray[200] = m_workArray[1];
					m_globalArray[234] = m_globalArray[201] = m_workArray[3];
					if (m_globalArray[205] == 0 && m_workArray[0] != 5) {
						m_globalArray[242] = m_workArray[0];
						m_globalArray[241] = m_workArray[1];
						m_globalArray[205] = 1;
					}
					resetSeasonPlayerData(false);
					resetLineups();
					setupTeamAndPlayerData();
					if (GameLogic.m_gameMode == 99) {
						checkKitClash();
						setupShirtColours(m_globalArray[230], m_globalArray[200], m_globalArray[232], m_globalArray[201], true, true, false);
					}
					if (GameLogic.m_gameMode == 99) {
						m_menuMatchType = 2;
						setupArrays(true);
						onExit(m_menuSystemID, 0);
					} else if (m_globalArray[194] == 0) {
						GameRender.m_stadiumType = 0;
					} else {
						GameRender.m_stadiumType = teamDataGetAncillaryData(m_globalArray[230], m_globalArray[200], 0);
						// no stadium stored for the team: pick a random one
						if (GameRender.m_stadiumType == 0) {
							GameRender.m_stadiumType = DDMath.getRandom(0, 3);
						} else {
							GameRender.m_stadiumType--;
						}
					}
					setMenu(65);
				}
				break;

			case 30:
				if ((action & 0x50) != 0) {
					startNextSeason();
				}
			case 31:
				if ((action & 0x20) != 0 && startNextSeason()) {
					setMenu(13);
				}
				break;

			case 33: // options page
				if ((action & 0x43) != 0) {
					boolean soundOn = m_workArray[0] == 0;
					MainFrame.soundSetOnOff(soundOn);
					if (soundOn) {
						if (MainFrame.soundIsEffectAvailable(0)) {
							GameLogic.requestSound(0);
							break;
						}
						GameLogic.requestSound(1);
						break;
					}
					MainFrame.soundStopAll();
				}
				break;

			case 34:
				if ((action & 3) != 0) {
					if ((action & 1) != 0) {
						m_beAProIndex--;
					} else {
						m_beAProIndex++;
					}
					if (m_beAProIndex == m_beAProNumTeams) {
						m_beAProIndex = 0;
					} else if (m_beAProIndex < 0) {
						m_beAProIndex = m_beAProNumTeams - 1;
					}
					int league = m_beAProTeams[m_beAProIndex] & 0xff;
					m_workArray[0] = league;
					int leagueHalf = league;
					m_workArray[10] = m_workArray[1] = m_beAProTeams[m_beAProIndex] >> 8;
					boolean sameCountry = false;
					if (m_seasonStorage[200] == 1 && m_workArray[0] / 2 == m_seasonStorage[1] / 2) {
						sameCountry = true;
						if (getLeagueLookupIndex(m_workArray[0], m_workArray[1]) != -1) {
							leagueHalf = m_seasonStorage[2];
						} else {
							leagueHalf = m_seasonStorage[2] ^ 1;
						}
					}
					setupValueInCodedArray(0, 0, m_beAProIndex + 1);
					setupLeagueTeamNames(1, leagueHalf, sameCountry);
					setupShirtColours(league, m_workArray[1], m_workArray[2], m_workArray[3], false, true, false);
					m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
					loadTeamBadges(0, league);
					m_menuTeamStats[0] = getTeamStats(league, m_workArray[1]);
					if (sameCountry) {
						m_workArray[10] = getLeagueLookupIndex(m_workArray[0], m_workArray[1], leagueHalf);
					}
					customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
					break;
				}
				if ((action & 0x50) != 0) {
					if (m_seasonStorage[200] == 1) {
						m_bapTransferLeague = m_workArray[0];
						m_bapTransferTeam = m_workArray[1];
						setMenu(73);
						break;
					}
					if (m_menuSeasonType == 2) {
						m_globalArray[238] = m_workArray[0];
						m_globalArray[237] = m_workArray[1];
					}
					m_seasonStorage[1] = m_workArray[0];
					m_seasonStorage[0] = m_workArray[1];
					setupLeagueLookup(m_seasonStorage[1] / 2);
					m_seasonStorage[2] = m_seasonStorage[1] & 1;
					m_globalArray[194] = 2;
					if (m_seasonStorage[200] == 0) {
						m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_seasonStorage[1]);
					}
					int teamOffset = teamDataGetTeamDataOffset(m_seasonStorage[1], m_seasonStorage[0]);
					m_seasonStorage[205] = GameFormation.m_posFormationExample[m_globalArray[15]];
					m_seasonStorage[206] = 1;
					m_seasonStorage[258] = 1;
					m_seasonStorage[259] = 0;
					m_seasonStorage[202] = m_teamData[teamOffset + 28] & 0xf;
					m_seasonStorage[203] = m_teamData[teamOffset + 28] >> 4 & 0xf;
					m_seasonStorage[204] = m_teamData[teamOffset + 27] & 0xf;
					if (europeanCupDoesSelectedLeagueQualifyForEurope(m_seasonStorage[1])) {
						europeanCupInit(m_seasonStorage[1], m_seasonStorage[0], false);
						m_seasonStorage[256] = 1;
					} else {
						m_seasonStorage[256] = 0;
					}
					m_globalArray[50] = 0;
					m_globalArray[45] = 0;
					m_globalArray[51] = 0;
					m_globalArray[46] = 0;
					m_globalArray[52] = 0;
					m_globalArray[47] = 0;
					m_globalArray[54] = 0;
					m_globalArray[49] = 0;
					m_globalArray[53] = 0;
					m_globalArray[48] = 0;
					m_globalArray[55] = 0;
					m_globalArray[84] = 1;
					m_globalArray[71] = 1;
					m_globalArray[72] = 1;
					if ((m_seasonStorage[3] & 1) != 0) {
						fixtureRandomiseRounds(m_seasonStorage[3]);
					} else {
						fixtureRandomiseRounds(m_seasonStorage[3] - 1);
					}
					m_seasonStorage[201] = 0;
					for (int i = 0; i < 120; i++) {
						m_seasonStorage[25 + i] = 0;
					}
					for (int i = 0; i < 24; i++) {
						m_seasonStorage[150 + i] = 0;
					}
					for (int i = 0; i < 18; i++) {
						m_seasonStorage[5 + i] = i;
					}
					for (int i = 0; i < 18; i++) {
						m_currentLineup[0][i] = m_seasonStorage[5 + i];
					}
					saveSeasonData();
					writeMenuDataRMS(m_menuSystemID);
					globeTrotterSetLeagueInfo(m_seasonStorage[1]);
					if (globeTrotterCountriesNumber() == 3 && !isTrophyAcquired(14)) {
						setMenu(16);
						m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(14), 0);
						m_nextMenuID = getSeasonMenu();
						addTrophy(14);
					} else {
						setMenu(getSeasonMenu());
					}
					if (bringInitialNewspaperMenu) {
						setMenu(72);
					}
					trophiesSaveData();
					break;
				}
				if ((action & 0x20) != 0) {
					if (m_seasonStorage[200] == 0) {
						setMenu(40);
						break;
					}
					bapMatchFinished = true;
					setMenu(57);
				}
				break;

			case 35:
				if ((action & 0x43) != 0) {
					m_menuVibration = m_workArray[1];
					MainFrame.vibrateSetOnOff(m_menuVibration == 0);
					if (m_menuVibration == 0) {
						MainFrame.vibratePlay(200);
					}
				}
				break;

			case 61:
				if ((action & 0x50) != 0) {
					m_menuMatchType = 1;
					m_menuSeasonType = 1;
					gotoLeagueMode();
				}
				break;

			case 62:
				if ((action & 0x50) != 0) {
					m_menuMatchType = 1;
					m_menuSeasonType = 2;
					gotoLeagueMode();
				}
				break;

			case 63:
				if ((action & 0x50) != 0) {
					gotoCupMode();
					action = 0;
				}
				break;

			case 64:
				if ((action & 0x50) != 0) {
					if (m_globalArray[194] == 4) {
						m_globalArray[230] = m_cupStorage[1];
						m_globalArray[200] = m_cupStorage[0];
						getStoredName();
						setMenu(53);
						break;
					}
					resetLineups();
					m_menuMatchType = 1;
					if (m_menuSeasonType == 2) {
						getMenuString(m_s_codedTextArray[0][1], 0, 9, 0);
						getStoredName();
						trophiesLoadData();
					}
					setMenu(getSeasonMenu());
				}
				break;

			case 65:
				if ((action & 0x50) != 0) {
					if (m_globalArray[205] == 1) {
						m_globalArray[200] = m_globalArray[241];
						m_globalArray[230] = m_globalArray[242];
					} else {
						m_globalArray[200] = 0;
						m_globalArray[230] = 0;
					}
					m_globalArray[232] = 0;
					m_globalArray[201] = 1;
					m_globalArray[233] = m_globalArray[200];
					m_globalArray[234] = m_globalArray[201];
					GameLogic.m_gameMode = 2;
					m_menuMatchType = 2;
					m_globalArray[194] = 0;
					GameRender.m_weatherEnabled = 0;
					resetSeasonPlayerData(false);
					resetLineups();
					setupTeamAndPlayerData();
					// Clear tutorial selection
					m_currTutorial = -1;
				}
				break;

			case 67:
				if ((action & 0x50) != 0) {
					if (GameLogic.m_gameMode == 5) {
						onMenuAction(menuSystem, currentMenu, action, 119);
						break;
					}
					if (m_globalArray[194] == 4) {
						m_textEntryLen = 0;
						for (int i = 0; i < 12; i++) {
							m_textEntry[i] = 0;
						}
						m_s_codedTextArray[0][0] = new SDKString("");
						resetSeasonPlayerData(true);
						m_cupStorage[25] = 0;
						cupSaveData();
						setMenu(52);
						break;
					}
					if (m_menuSeasonType == 2) {
						// clear trophies
						resetTrophies();
						bringInitialNewspaperMenu = true;
					}
					m_seasonStorage[200] = 1;
					resetSeasonPlayerData(true);
					for (int i = 0; i < 260; i++) {
						m_seasonStorage[i] = 0;
					}
					saveSeasonData();
					setMenu(getInitialSeasonMenu());
				}
				break;

			case 68:
				if ((action & 0x50) != 0) {
					m_globalArray[238] = m_bapTransferLeague;
					m_globalArray[237] = m_bapTransferTeam;

					// if in same country
					if (m_bapTransferLeague / 2 == m_seasonStorage[1] / 2) {
						m_seasonStorage[1] = m_bapTransferLeague;
						m_seasonStorage[0] = m_bapTransferTeam;
						if (getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0]) == -1) {
							m_seasonStorage[2] = m_seasonStorage[2] ^ 1;
						}
					} else {
						m_seasonStorage[1] = m_bapTransferLeague;
						m_seasonStorage[0] = m_bapTransferTeam;
						m_seasonStorage[3] = teamDataGetNumTeamsInLeague(m_bapTransferLeague);
						fixtureRandomiseRounds(m_seasonStorage[3]);
						setupLeagueLookup(m_seasonStorage[1] / 2);
						m_seasonStorage[2] = m_seasonStorage[1] & 1;
						m_globalArray[194] = 2;
						bapSetupNewTeamsLeagueData();
					}
					if (m_seasonStorage[207] == 1) {
						arrangeFriendlyMatches();
					}
					if (m_seasonStorage[256] == 1) {
						if (cupIsTeamAlreadyEntered(m_seasonStorage[1], m_seasonStorage[0])) {
							if (cupTeamBeenKnockedOut(m_seasonStorage[1], m_seasonStorage[0])) {
								m_seasonStorage[256] = 0;
							} else {
								// transfer cup entry to the new team
								m_cupStorage[0] = (byte) (m_seasonStorage[1] << 8 | m_seasonStorage[0]);
							}
						} else {
							m_seasonStorage[256] = 0;
						}
					}
					if (m_seasonStorage[207] == 0) {
						m_globalArray[71] = 0;
					} else {
						m_globalArray[72] = 0;
					}
					resetPlayerMenuData(false);
					saveSeasonData();
					writeMenuDataRMS(m_menuSystemID);
					globeTrotterSetLeagueInfo(m_seasonStorage[1]);
					bapMatchFinished = true;
					if (globeTrotterCountriesNumber() == 3 && !isTrophyAcquired(14)) {
						setMenu(16);
						m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(14), 0);
						m_nextMenuID = 57;
						addTrophy(14);
					} else {
						setMenu(57);
					}
					trophiesSaveData();
				}
				break;

			case 71: // calendar scrolling
				if ((action & 4) != 0) {
					boolean moved = false;
					if (m_calendarIgnoreFirstTransferWindowMessage) {
						if (m_calendarStartWeekNum == m_seasonStorage[201]
								&& doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)) {
							m_calendarIgnoreFirstTransferWindowMessage = true;
						} else if (doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)) {
							m_calendarIgnoreFirstTransferWindowMessage = false;
							moved = true;
						}
					}
					if (!moved && m_calendarIgnoreFirstEuroGame
							&& europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1) {
						if (m_calendarStartWeekNum == m_seasonStorage[201]) {
							if (europeanCupIsCurrentFixtureEuropeanCupGame()) {
								m_calendarIgnoreFirstEuroGame = false;
								moved = true;
							}
						} else {
							m_calendarIgnoreFirstEuroGame = false;
							moved = true;
						}
					}
					if (!moved && m_calendarStartWeekNum > m_seasonStorage[201]) {
						moved = true;
						m_calendarStartWeekNum--;
						if (doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)) {
							m_calendarIgnoreFirstTransferWindowMessage = true;
						} else if (europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1) {
							m_calendarIgnoreFirstEuroGame = true;
						}
					}
					if (moved) {
						int lastWeek = m_seasonStorage[3] - 1;
						calendarPopulate(m_calendarStartWeekNum, lastWeek, 10, 8, m_calendarIgnoreFirstEuroGame,
								m_calendarIgnoreFirstTransferWindowMessage);
					}
					action = 0;
					break;
				}
				if ((action & 8) != 0) {
					boolean moved = false;
					int lastWeek = m_seasonStorage[3] - 1;
					if (!m_calendarIgnoreFirstTransferWindowMessage
							&& doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)
							&& calendarGetFixturesRemaining(m_calendarStartWeekNum, lastWeek, 9,
							m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage) > 8) {
						m_calendarIgnoreFirstTransferWindowMessage = true;
						moved = true;
					}
					if (!moved && !m_calendarIgnoreFirstEuroGame
							&& europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1
							&& calendarGetFixturesRemaining(m_calendarStartWeekNum, lastWeek, 9,
							m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage) > 8) {
						m_calendarIgnoreFirstEuroGame = true;
						moved = true;
					}
					int fixturesRemaining = calendarGetFixturesRemaining(m_calendarStartWeekNum, lastWeek, 9,
							m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage);
					if (!moved && fixturesRemaining > 8) {
						moved = true;
						m_calendarStartWeekNum++;
						if (doesTransferWindowOpenOrCloseThisGameWeek(m_calendarStartWeekNum)) {
							m_calendarIgnoreFirstTransferWindowMessage = false;
						} else if (europeanCupIsGameWeekEuropeanCupGame(m_calendarStartWeekNum) != -1) {
							m_calendarIgnoreFirstEuroGame = false;
						}
					}
					if (moved) {
						calendarPopulate(m_calendarStartWeekNum, lastWeek, 10, 8, m_calendarIgnoreFirstEuroGame,
								m_calendarIgnoreFirstTransferWindowMessage);
					}
					action = 0;
				}
				break;

			case 78:
				if ((action & 0x50) != 0) {
					m_globalArray[242] = m_workArray[0];
					m_globalArray[241] = m_workArray[1];
					if (m_globalArray[205] != 0) {
						setMenu(10);
					} else {
						m_globalArray[205] = 1;
						setMenu(2);
					}
					writeMenuDataRMS(1);
				}
				if ((action & 0x20) != 0 && m_globalArray[205] != 0) {
					setMenu(10);
				}
				if ((action & 3) != 0) {
					checkTeamSelection(action, 1);
					int league = m_workArray[0];
					int statsOffset = 6 * m_workArray[1] - 2;
					m_workArray[2] = m_myTeamStatsStorage[league][statsOffset + 2];
					m_workArray[3] = m_myTeamStatsStorage[league][statsOffset + 3];
					m_workArray[4] = m_myTeamStatsStorage[league][statsOffset + 4];
					m_workArray[5] = m_myTeamStatsStorage[league][statsOffset + 5];
					m_workArray[6] = m_myTeamStatsStorage[league][statsOffset + 6];
					m_workArray[7] = m_myTeamStatsStorage[league][statsOffset + 7];
				}
				break;

			case 79:
				if ((action & 0x50) != 0) {
					substitutionConfirmed(0, true);
				}
				break;

			case 81:
				m_helpMainHeaderText = 107;
				m_helpHeaderText = 292;
				m_helpBodyText = 299;
				m_helpRange = 298 - m_helpHeaderText + 1;
				break;

			case 82:
				m_helpMainHeaderText = 108;
				m_helpHeaderText = 320;
				m_helpBodyText = 306;
				m_helpRange = 13;
				break;

			case 83:
				m_helpMainHeaderText = 106;
				m_helpBodyText = 220;
				break;

			case 84:
				m_helpMainHeaderText = 15;
				m_helpBodyText = 221;
				break;

			case 85:
				m_helpMainHeaderText = 101;
				m_helpBodyText = 222;
				break;
				
			case 86:
				if ((action & 3) != 0 && m_helpRange != 0) {
					m_menuTextBlockStart = 0;
					action = 0;
					MainFrame.m_joystick = 0;
				}
				break;

			case 87:
				// top byte of the stored target: 0 is a menu, 2 is a menu action, otherwise an exit code
				if ((action & 0x50) != 0 && m_workArray[2] != -1) {
					if (m_workArray[2] >> 24 != 0) {
						if (m_workArray[2] >> 24 == 2) {
							onMenuAction(m_menuSystemID, m_currMenu, action, m_workArray[2] & 0xffffff);
						} else {
							onExit(m_menuSystemID, m_workArray[2] & 0xffffff);
						}
					} else {
						setMenu(m_globalArray[253]);
					}
				}
				if ((action & 0x20) != 0 && m_workArray[3] != -1) {
					if (m_workArray[3] >> 24 != 0) {
						if (m_workArray[3] >> 24 == 2) {
							onMenuAction(m_menuSystemID, m_currMenu, action, m_workArray[3] & 0xffffff);
							break;
						}
						onExit(m_menuSystemID, m_workArray[3] & 0xffffff);
						break;
					}
					setMenu(m_workArray[3]);
				}
				break;

			case 92:
				if ((action & 0x50) != 0) {
					MainFrame.bluetoothSetState(3, m_selection);
				}
				break;

			// text entry: name, custom team name, custom player name
			case 99:
			case 150:
			case 184:
				if ((action & 0x50) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						if ((action & 0x40) != 0) {
							m_selection++;
							DDTextEntry.deactivateTextInput();
							m_textEntryLen = DDTextEntry.getInputStringLength();
							if (m_textEntry[m_textEntryLen] == 45) {
								m_textEntry[m_textEntryLen] = 0;
								m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, m_textEntryLen);
							}
							if (itemId == 150) {
								if (m_textEntryLen > 0) {
									m_customTeamStorage[3] = (byte) m_textEntryLen;
									for (int i = 0; i < 16; i++) {
										m_customTeamStorage[5 + i] = m_textEntry[i];
									}
								} else {
									// empty entry: restore the stored name
									m_textEntryLen = m_customTeamStorage[3];
									for (int i = 0; i < 16; i++) {
										m_textEntry[i] = m_customTeamStorage[5 + i];
									}
									m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
								}
							} else if (itemId == 184) {
								int nameOffset = 54 + 16 * m_customTeamPlayerSelected;
								if (m_textEntryLen > 0) {
									m_customTeamStorage[36 + m_customTeamPlayerSelected] = (byte) m_textEntryLen;
									for (int i = 0; i < 16; i++) {
										m_customTeamStorage[nameOffset + i] = m_textEntry[i];
									}
								} else {
									m_textEntryLen = m_customTeamStorage[36 + m_customTeamPlayerSelected];
									for (int i = 0; i < 16; i++) {
										m_textEntry[i] = m_customTeamStorage[nameOffset + i];
									}
									m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
								}
							}
						}
					} else {
						if (itemId == 150) {
							DDTextEntry.initTextEntry(0, 16, m_textEntry, m_textEntryLen);
						} else {
							DDTextEntry.initTextEntry(0, 12, m_textEntry, m_textEntryLen);
						}
						m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], "");
						action = 0;
						MainFrame.m_joystick = 0;
					}
				} else if ((action & 0x20) != 0) {
					switch (itemId) {
					case 99:
						if (DDTextEntry.isTextInputActive()) {
							m_textEntryLen = DDTextEntry.getInputStringLength();
							DDTextEntry.deactivateTextInput();
							break;
						}
						setMenu(13);
						break;
					case 150:
						if (DDTextEntry.isTextInputActive()) {
							DDTextEntry.deactivateTextInput();
							for (int i = 0; i < 16; i++) {
								m_textEntry[i] = m_customTeamStorage[5 + i];
							}
							m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
							break;
						}
						setMenu(41);
						break;
					case 184:
						if (DDTextEntry.isTextInputActive()) {
							DDTextEntry.deactivateTextInput();
							int nameOffset = 54 + 16 * m_customTeamPlayerSelected;
							for (int i = 0; i < 16; i++) {
								m_textEntry[i] = m_customTeamStorage[nameOffset + i];
								m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
							}
							break;
						}
						setMenu(48);
						break;
					default:
						break;
					}
				}
				if (DDTextEntry.isTextInputActive() && (action & 0x40) == 0) {
					action = 0;
				}
				break;

			case 100:
				{
					boolean pageChanged = false;
					if ((action & 1) != 0) {
						m_cupTeamSelectScreen = DDMath.max(m_cupTeamSelectScreen - 1, 1);
						pageChanged = true;
					} else if ((action & 2) != 0) {
						m_cupTeamSelectScreen = DDMath.min(m_cupTeamSelectScreen + 1, m_cupStorage[4] >> 3);
						pageChanged = true;
					} else if ((action & 0x20) != 0) {
						setMenu(52);
					}
					m_s_codedTextArray[1][9] = new SDKString(m_cupTeamSelectScreen + "/" + m_cupTeamSelectScreenTotal);
					if (pageChanged) {
						for (int i = 0; i < 8; i++) {
							m_s_codedTextArray[1][10 + i] = m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + i].toSDKString();
						}
					}
					if (m_cupTeamSelectScreen == 1) {
						m_workArray[10] = 1;
						break;
					}
					m_workArray[10] = 0;
					break;
				}

			case 101:
				if ((action & 3) != 0) {
					m_workRangeArray[1] = (byte) (m_teamData[teamDataGetInt(m_workArray[0] * 4 + 1)] | 0x80);
					checkTeamSelection(action, 2);
					if (cupIsTeamAlreadyEntered(m_workArray[0], m_workArray[1])
							&& cupFindTeamSelectionIndex(m_workArray[0], m_workArray[1]) != m_cupTeamSlotSelected) {
						setSoftKeys(9, 8);
						break;
					}
					setSoftKeys(7, 8);
					break;
				}
				if ((action & 0x20) != 0) {
					m_selection = m_cupTeamSlotSelected;
				}
				break;

			case 102:
				cupUpdateTree(action);
				break;
				
			case 103:
				if ((action & 3) != 0) {
					getMenuString(m_s_codedTextArray[0][1], 0, 42, m_workArray[3] + 1);
					m_formationPlayers = GameFormation.calcFormation(GameFormation.m_posFormationExample[m_workArray[3]], 1,
							m_resourceImages[50].getFrameWidth(0), m_resourceImages[50].getFrameHeight(0), 0, 0);
				}
				break;

			case 111:
				if ((action & 1) != 0) {
					changeKit(0);
					break;
				}
				if ((action & 2) != 0) {
					changeKit(1);
					break;
				}
				if ((action & 0x50) != 0) {
					onExit(m_menuSystemID, 0);
				}
				break;

			case 112:
				if ((action & 3) != 0) {
					for (int i = 0; i < 11; i++) {
						m_workArray[11 + i] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][i];
					}
				}
			case 113:
				if ((action & 0x50) != 0) {
					if (m_gameInProgress) {
						lineupExit();
						break;
					}
					m_prevMenu = m_currMenu;
					setupArrays(true);
					switch (m_menuMatchType) {
					case 1:
						m_seasonStorage[205] = m_workArray[1];
						m_seasonStorage[206] = m_workArray[2];
						setMenu(24);
						break;
					case 2:
						m_globalArray[202] = m_workArray[1];
						m_globalArray[203] = m_workArray[2];
						setMenu(65);
						break;
					case 5:
						m_cupStorage[2] = (byte) m_workArray[1];
						m_cupStorage[3] = (byte) m_workArray[2];
						for (int i = 0; i < 18; i++) {
							m_cupStorage[5 + i] = (byte) m_currentLineup[0][i];
						}
						setMenu(53);
						break;
					default:
						break;
					}
					break;
				}
				if ((action & 0x20) != 0) {
					lineupExit();
				}
				break;

			case 118: // free kick challenge high score name entry
				if ((action & 0x50) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						if ((action & 0x40) != 0) {
							DDTextEntry.deactivateTextInput();
							m_textEntryLen = DDTextEntry.getInputStringLength();
							if (m_textEntry[m_textEntryLen] == 45) {
								m_textEntry[m_textEntryLen] = 0;
								m_s_codedTextArray[0][m_highscorePos] = createSDKString(m_s_codedTextArray[0][m_highscorePos],
										makeStringFromBytes(m_textEntry, 0, m_textEntryLen));
							}
							for (int i = 0; i < 16; i++) {
								m_highscoreRMS[m_highscorePos * 20 + i] = m_textEntry[i];
							}
							m_highscoreRMS[m_highscorePos * 20 + 16] = (byte) (GameLogic.freeKickChallengeGetPoints() >> 24 & 0xff);
							m_highscoreRMS[m_highscorePos * 20 + 16 + 1] = (byte) (GameLogic.freeKickChallengeGetPoints() >> 16 & 0xff);
							m_highscoreRMS[m_highscorePos * 20 + 16 + 2] = (byte) (GameLogic.freeKickChallengeGetPoints() >> 8 & 0xff);
							m_highscoreRMS[m_highscorePos * 20 + 16 + 3] = (byte) (GameLogic.freeKickChallengeGetPoints() >> 0 & 0xff);
							setSoftKeys(23, 9);
						}
						break;
					}
					setMenu(14);
					DDFile.saveRMSFile(18, m_highscoreRMS, 200);
				}
				break;

			case 119:
				if ((action & 0x50) != 0) {
					m_globalArray[194] = 0;
					m_menuMatchType = 2;
					GameLogic.m_gameMode = 5;
					m_globalArray[200] = m_globalArray[241];
					m_globalArray[230] = m_globalArray[242];
					resetSeasonPlayerData(false);
					resetLineups();
					setupTeamAndPlayerData();
					onExit(1, 0);
				}
				break;
					
			case 120:
				if ((action & 0x50) != 0) {
					setMenu(m_nextMenuID);
				}
				break;

			// player stat point assignment
			case 121:
			case 122:
			case 123:
			case 124:
			case 125:
			case 126:
				{
					int playerIndex;
					if (itemId == 121) {
						playerIndex = 0;
					} else if (itemId == 122) {
						playerIndex = 1;
					} else if (itemId == 123) {
						playerIndex = 2;
					} else if (itemId == 124) {
						playerIndex = 3;
					} else if (itemId == 126) {
						playerIndex = 4;
					} else {
						playerIndex = 5;
					}
					
					if ((action & 1) != 0 && pointsadded[playerIndex] > 0) {
						m_globalArray[33 + playerIndex]--;
						m_workArray[21 + playerIndex] = m_globalArray[33 + playerIndex];
						pointsadded[playerIndex]--;
						if (pointsadded[playerIndex] == 0){
							m_s_codedTextArray[1][15 + playerIndex] = createSDKString(m_s_codedTextArray[1][15 + playerIndex], "");
						}else{
							m_s_codedTextArray[1][15 + playerIndex] = createSDKString(m_s_codedTextArray[1][15 + playerIndex], "(" + pointsadded[playerIndex] + ")");
						}
						m_globalArray[39]++;
						m_s_codedTextArray[1][2] = createSDKString(m_s_codedTextArray[1][2], m_globalArray[39] + "");
					}
					if ((action & 2) != 0 && m_globalArray[39] > 0 && m_globalArray[33 + playerIndex] < 100) {
						m_globalArray[33 + playerIndex]++;
						m_workArray[21 + playerIndex] = m_globalArray[33 + playerIndex];
						pointsadded[playerIndex]++;
						m_s_codedTextArray[1][15 + playerIndex] = createSDKString(m_s_codedTextArray[1][15 + playerIndex], "(" + pointsadded[playerIndex] + ")");
						m_globalArray[39]--;
						m_s_codedTextArray[1][2] = createSDKString(m_s_codedTextArray[1][2], m_globalArray[39] + "");
					}

					if (((action & 0x40) != 0) & bapMatchFinished) {
						bapMatchFinished = false;
						setMenu(58);
					}

					if (((action & 0x20) != 0) & !bapMatchFinished) {
						setMenu(58);
					}
					break;
				}

			case 127:
				if ((action & 0x50) != 0) {
					if (!bringInitialNewspaperMenu && m_seasonStorage[207] != 1) {
						if (!europeanCupIsCurrentFixtureEuropeanCupGame() && m_seasonStorage[207] != 2) {
							m_resultsInitialised = true;
							setMenu(34);
							m_bapPreviousGameCupMatch = false;
							break;
						}
						m_resultsInitialised = true;
						setMenu(37);
						m_bapPreviousGameCupMatch = true;
						break;
					}
					setMenu(58);
				}
				break;

			case 128:
			case 129:
			case 130:
			case 131:
				if ((action & 0x70) != 0) {
					tacticsExit();
				}
				break;

			case 132:
				if ((action & 1) != 0) {
					changeKit(0);
					break;
				}
				if ((action & 2) != 0) {
					changeKit(1);
				}
				break;

			case 133:
				if ((action & 0x50) != 0) {
					onExit(m_menuSystemID, 0);
				}
				break;

			case 138:
			case 139:
				if ((action & 0x50) != 0) {
					int textIndex;
					if (itemId == 138) {
						textIndex = 208;
					} else {
						textIndex = 209;
					}
					if (m_globalArray[textIndex] == 226) {
						MainFrame.setMasterState(8);
					}
					if (m_globalArray[textIndex] == 486) {}
				}
				break;

			case 151: // custom team short name entry
				if ((action & 0x50) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						if ((action & 0x40) != 0) {
							m_selection++;
							DDTextEntry.deactivateTextInput();
							m_shortTextEntryLen = DDTextEntry.getInputStringLength();
							if (m_shortTextEntry[m_shortTextEntryLen] == 45) {
								m_shortTextEntry[m_shortTextEntryLen] = 0;
								m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, m_shortTextEntryLen);
							}
							if (m_shortTextEntryLen > 0) {
								m_customTeamStorage[4] = (byte) m_shortTextEntryLen;
								for (int i = 0; i < 3; i++) {
									m_customTeamStorage[21 + i] = m_shortTextEntry[i];
								}
							} else {
								m_shortTextEntryLen = m_customTeamStorage[4];
								for (int i = 0; i < 3; i++) {
									m_shortTextEntry[i] = m_customTeamStorage[21 + i];
								}
								m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, 3);
							}
						}
					} else {
						DDTextEntry.initTextEntry(0, 3, m_shortTextEntry, m_shortTextEntryLen);
						m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], "");
						action = 0;
						MainFrame.m_joystick = 0;
					}
				} else if ((action & 0x20) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						DDTextEntry.deactivateTextInput();
						for (int i = 0; i < 3; i++) {
							m_shortTextEntry[i] = m_customTeamStorage[21 + i];
							m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, 3);
						}
					} else {
						setMenu(41);
					}
				}
				if (DDTextEntry.isTextInputActive() && (action & 0x40) == 0) {
					action = 0;
				}
				break;

			case 154:
			case 155:
			case 156:
			case 157:
			case 158:
				if ((action & 3) != 0) {
					customTeamLoadPlayer(true, m_workArray[0],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_workArray[1]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_workArray[2]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_workArray[3]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_workArray[4]]);
				}
				break;

			case 159: // home kit
				if ((action & 0x50) != 0) {
					m_customTeamHomeKitSelected = true;
					customTeamLoadPlayer(true, m_customTeamStorage[26],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
					setMenu(47);
				}
				break;

			case 160: // away kit
				if ((action & 0x50) != 0) {
					m_customTeamHomeKitSelected = false;
					customTeamLoadPlayer(true, m_customTeamStorage[31],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[29]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[30]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[32]],
							CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[33]]);
					setMenu(47);
				}
				break;

			case 161:
				if ((action & 0x50) != 0) {
					if (m_customTeamStorage[0] == 1) {
						setMenu(43);
						break;
					}
					setMenu(42);
				}
				break;

			case 162:
				if ((action & 0x50) != 0) {
					m_customTeamStorage[0] = 0;
					customTeamSaveData();
					setMenu(42);
				}
				break;

			case 163:
				if ((action & 0x50) != 0) {
					loadTeamData();
					if (m_customTeamStorage[1] == m_globalArray[242]
							&& m_customTeamStorage[2] == m_globalArray[241]) {}
					m_customTeamStorage[0] = 0;
					customTeamSaveData();
					setMenu(10);
				}
				break;

			case 164:
				if ((action & 0x50) != 0) {
					if (m_customTeamStorage[0] == 0) {
						customTeamSetup();
					}
					m_customTeamStorage[0] = 1;
					m_customTeamStorage[1] = (byte) m_workArray[0];
					m_customTeamStorage[2] = (byte) m_workArray[1];
					customTeamSaveData();
					setMenu(41);
					break;
				}
				if ((action & 0x20) != 0) {
					if (m_customTeamStorage[0] == 0) {
						setMenu(10);
						break;
					}
					setMenu(41);
					break;
				}
				if ((action & 3) != 0) {
					checkTeamSelection(action, 1);
				}
				break;

			case 185: // penalty high score name entry
				if ((action & 0x50) != 0) {
					if (DDTextEntry.isTextInputActive()) {
						if ((action & 0x40) != 0) {
							DDTextEntry.deactivateTextInput();
							m_textEntryLen = DDTextEntry.getInputStringLength();
							if (m_textEntry[m_textEntryLen] == 45) {
								m_textEntry[m_textEntryLen] = 0;
								m_s_codedTextArray[0][m_highscorePos_penalty] = createSDKString(m_s_codedTextArray[0][m_highscorePos_penalty],
										makeStringFromBytes(m_textEntry, 0, m_textEntryLen));
							}
							for (int i = 0; i < 16; i++) {
								m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + i] = m_textEntry[i];
							}
							m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + 16] = (byte) (GameLogic.penaltyGoalScore >> 24 & 0xff);
							m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + 16 + 1] = (byte) (GameLogic.penaltyGoalScore >> 16 & 0xff);
							m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + 16 + 2] = (byte) (GameLogic.penaltyGoalScore >> 8 & 0xff);
							m_highscoreRMS_penalty[m_highscorePos_penalty * 20 + 16 + 3] = (byte) (GameLogic.penaltyGoalScore >> 0 & 0xff);
							setSoftKeys(23, 9);
						}
						break;
					}
					setMenu(14);
					DDFile.saveRMSFile(23, m_highscoreRMS_penalty, 200);
				}
				break;

			default:
				break;
			}

			// lineup player slots
			if (itemId >= 5 && itemId <= 24) {
				if ((action & 0x50) != 0) {
					lineupSelectPlayer(itemId - 5);
				} else if ((action & 0x20) != 0) {
					lineupExit();
				}
			}
			// custom team player slots
			if (itemId >= 165 && itemId <= 175 && (action & 0x50) != 0) {
				m_customTeamPlayerSelected = (byte) (itemId - 165);
				if (m_workArray[144] == 1) {
					m_customTeamPlayerSelected += 11;
				}
				setMenu(49);
			}
			break;

		case 2:
			switch (itemId) {
			case 7:
				if ((action & 0x40) != 0) {
					setupArrays(true);
					onExit(menuSystem, m_globalArray[0]);
				}
				break;
			default:
				break;
			}
			break;

		case 3:
			switch (itemId) {
			case 1:
				if ((action & 0x43) != 0) {
					MainFrame.soundSetOnOff(m_workArray[0] == 1);
					GameLogic.requestSound(1);
				}
				break;

			case 4:
				if ((action & 0x43) != 0) {
					m_menuVibration = m_workArray[2];
					MainFrame.vibrateSetOnOff(m_menuVibration == 1);
					if (m_menuVibration == 1) {
						MainFrame.vibratePlay(200);
					}
				}
				break;

			case 8: // set-piece mode
				{
					if (GameLogic.m_gameMode == 2 && m_currTutorial == 5) {
						if (m_currSubTutorial == 0) {
							m_workArray[0] = 1;
							GameLogic.m_setPieceMode = 1;
						} else {
							m_workArray[0] = 0;
							GameLogic.m_setPieceMode = 0;
						}
						m_workArray[4] = 0;
						break;
					}
					if (GameLogic.m_gameMode == 5) {
						m_workArray[0] = 0;
						GameLogic.m_setPieceMode = 0;
						m_workArray[4] = 0;
						break;
					}
					m_workArray[4] = 1;
					boolean matchStateSix = GameLogic.m_matchState == 6;
					boolean attackingFreeKick = GameLogic.isAttackingFreeKick();
					GameLogic.m_setPieceMode = m_workArray[0];
					if (GameLogic.m_setPieceMode == 0 && (!attackingFreeKick || matchStateSix)) {
						GameLogic.m_setPieceMode = 1;
						m_workArray[0] = 1;
						m_menuRefreshCount = 3;
					}
					if (attackingFreeKick && !matchStateSix) {
						m_workArray[4] = 1;
					} else {
						m_workArray[4] = 0;
					}
					m_workArray[3] = GameLogic.m_setPieceMode == 1 ? 1023 : 1027;
					if (GameLogic.m_setPieceMode == 1 && GameLogic.m_matchState == 9
							&& GameLogic.m_matchSubState == 27) {
						GameLogic.setState(9, 26, -1, -1);
						break;
					}
					if (GameLogic.m_setPieceMode == 0 && GameLogic.m_matchState == 9
							&& GameLogic.m_matchSubState == 26) {
						GameLogic.setState(9, 27, -1, -1);
					}
					break;
				}

			case 9:
				if (GameLogic.m_gameMode == 5) {
					m_workArray[4] = 0;
				} else {
					m_workArray[4] = 1;
				}
				// skip players flagged 2
				while (GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_workArray[2] + 1][49] == 2) {
					m_workArray[2] = (m_workArray[2] + 1) % 10;
				}
				break;

			case 10:
				if (GameLogic.m_setPieceMode == 1 && (GameLogic.m_possession != GameLogic.getPlayerTeam()
						|| GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget()))) {
					m_workArray[4] = 0;
					m_workArray[1] = 3;
					GameLogic.m_trajectoryType = 3;
					break;
				}
				m_workArray[4] = 1;
				GameLogic.m_trajectoryType = m_workArray[1];
				break;

			// tutorial selection
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
				if ((action & 0x50) != 0) {
					boolean noTutorial = m_currTutorial == -1;
					tutorialSetup(itemId - 11);
					if (!noTutorial) {
						setMenu(13);
					}
					break;
				}
				if ((action & 0x20) != 0) {
					if (m_currTutorial == -1) {
						setMenu(8);
						quitToTutorialMenu = true;
					} else {
						if (MainFrame.m_masterState != 7) {
							MainFrame.m_masterState = 7;
						}
						setMenu(13);
					}
				}
				break;

			case 18:
				if (GameLogic.m_matchState != 7 && (action & 0x50) != 0) {
					if (m_menuMatchType == 1 && m_menuSeasonType == 2) {
						setMenu(6);
					} else {
						setMenu(4);
					}
				}
				break;

			case 38:
				if ((action & 0x20) != 0) {
					setTutorialMenu();
				}
				break;

			case 39:
				if ((action & 0x40) != 0) {
					setTutorialMenu();
				}
				break;

			case 40:
				m_globalArray[236] = m_workArray[6];
				m_sprintControlType = m_globalArray[236];
				break;

			case 41:
				if ((action & 0x50) != 0) {
					GameLogic.SKIPHINT = false;
					setMenu(36);
					m_inGamePrevMenu = 36;
				}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
		return action;		
	}
	


   // Global variables for use throughout module





   private static void onExit(int currMenu, int choice) {
      switch(currMenu) {
         case 1:
            int defaultTime = 100;

            switch (choice) {
               case 0:
                  GameRender.m_landscapeMode = 0;
                  if (m_menuMatchType != 4)
                     m_replayOption = m_globalArray[10];
                  else {
                     m_replayOption = m_globalArray[10];
                  }


                  initSubsData();
                  m_inGameFlag = false;

                  // Extra time restrictions
                  if (m_globalArray[194] == 4 || ((m_menuMatchType == 1 && m_menuSeasonType == 2) && m_seasonStorage[207] == 2) || europeanCupIsCurrentFixtureEuropeanCupGame()) {
                     GameLogic.m_extraTimeSetting = 3;
                  } else if (m_menuMatchType == 4) {
                     GameLogic.m_extraTimeSetting = m_globalArray[83];
                  } else {
                     GameLogic.m_extraTimeSetting = m_globalArray[9];
                  }


                  if ((m_menuMatchType == 5) || europeanCupIsCurrentFixtureEuropeanCupGame() || (m_seasonStorage[207] == 2)) {
                     m_cupNumTeamsRemaining = m_cupStorage[30];
                     m_cupCurrRound = m_cupStorage[26];
                  }

                  resetPlayerData();
                  GameLogic.init();
                  GameLogic.m_friction = 245;

                  setupTeamBadgesForInGame(m_globalArray[230], m_globalArray[200], m_globalArray[232], m_globalArray[201]);

                  GameLogic.setupFrameRate(12, true);

                  setupTeamsForMatch(m_globalArray[200], m_globalArray[230], m_globalArray[201], m_globalArray[232], 2, 0);
                  GameLogic.setupMatchTime(m_matchTimes[m_globalArray[3]]);
                  break;
               case 1:
                  if (m_globalArray != null) {
                     writeMenuDataRMS(1);
                  }
                  SDKMIDlet.exit();
                  return;
               case 2:
                  break;
               case 3:
                  m_playingTutorial = false;
                  m_inGameFlag = false;
                  MainFrame.m_loadReturnMenu = 2;
                  MainFrame.setMasterState(3);
                  m_gameInProgress = false;
                  DDDebug.init();
                  setMenu(2);
                  m_updateMyTeamStats = false;
                  return;
               case 4:
                  if (m_inGameFlag)
                     onExit(currMenu, 2);
                  else
                     setMenu(2);
                  return;
               case 5:
                  if (m_globalArray != null) {
                     writeMenuDataRMS(1);
                  }
                  return;

               case 9:
                  if (m_prevMenu == 66)
                     setMenu(66);
                  else
                     setMenu(13);
                  return;

               case 10:
                  // Write the custom team into the team data
                  customTeamReplaceTeamInTeamData();
                  if (m_customTeamStorage[1] == m_globalArray[242] && m_customTeamStorage[2] == m_globalArray[241])
                  {
                  }
                  setMenu(10);
                  return;
               default:
                  return;

            }
            // Reached after starting a match (choice 0) and for choice 2
            m_menuVibration = m_globalArray[1];
            m_loadingImage = null;
            createLoadingImage();
            MainFrame.setMasterState(5);
            GameAI.m_setPieceTakers[0] = (byte) (m_globalArray[5] + 1);
            GameAI.m_setPieceTakers[1] = (byte) (m_globalArray[6] + 1);
            GameAI.m_setPieceTakers[2] = (byte) (m_globalArray[7] + 1);
            break;
         case 2:
            MainFrame.m_loadReturnMenu = -1;
            MainFrame.soundSetOnOff(choice == 0);
            XMLMenuSystem.m_soundOption = choice;
            createLoadingImage();
            MainFrame.setMasterState(2);
            break;
         case 3:
            if (GameRender.m_replayInProgress) {
               setSoftKeys(688, 9);
               GameRender.m_replayPlaybackControlsLeftTap = false;
               GameRender.m_replayPlaybackControlsRightTap = false;
               GameRender.m_replayPlaybackControlsLeftHold = false;
               GameRender.m_replayPlaybackControlsRightHold = false;
            } else if (GameLogic.m_matchState == 1
                       && (GameLogic.m_matchSubState == 11
                           || GameLogic.m_matchSubState == 1)) {
               setSoftKeys(9, 9);
            } else {
               setSoftKeys(9, 9);
            }
            switch (choice) {
               case 0:
                  resumePaused();
                  MainFrame.m_joystick = 0;
                  MainFrame.m_joystickHeld = 0;
                  MainFrame.m_keyState = 0;
                  break;
               case 1:
                  m_inGameFlag = false;
                  readRMSData(m_gmodePlayerStats, 256, 10, false);
                  readRMSData(m_menuFatigue, 18, 11, false);
                  MainFrame.m_loadReturnMenu = -1;
                  MainFrame.setMasterState(3);
                  GameLogic.m_matchState = 2;
                  m_gameInProgress = false;
                  DDDebug.init();
                  m_updateMyTeamStats = false;
                  bapMatchFinished = false;
                  break;
               case 2:
                  exitPauseTactics();
                  GameRender.afterSubstitutionLoad = true;
                  exitToInGameMenu(0);
                  break;
               case 3:
                  exitToInGameMenu(5);
                  break;
               case 4:
                  replayEnteredFromPauseMenu = true;
                  resumePaused();
                  MainFrame.m_joystick = 0;
                  MainFrame.m_joystickHeld = 0;
                  MainFrame.m_keyState = 0;
                  GameLogic.setState(13, 33, GameLogic.m_matchState, GameLogic.m_matchSubState);
               default:
                  break;
            }
            if (GameRender.m_replayInProgress) {
               setSoftKeys(688, 9);
               GameRender.m_replayPlaybackControlsLeftTap = false;
               GameRender.m_replayPlaybackControlsRightTap = false;
               GameRender.m_replayPlaybackControlsLeftHold = false;
               GameRender.m_replayPlaybackControlsRightHold = false;
            } else if (m_gameInProgress && GameLogic.m_matchState == 1
                       && (GameLogic.m_matchSubState == 11
                           || GameLogic.m_matchSubState == 1)) {
               setSoftKeys(9, 9);
            } else {
               setSoftKeys(9, 9);
            }
            break;
         default:
            break;
         }
   }
   public static void exitToInGameMenu(int returnMenu) {
      getMenuFatigue();
      MainFrame.m_loadReturnMenu = returnMenu;
      m_inGameFlag = true;
      MainFrame.setMasterState(3);
   }
   private static void exitPauseTactics() {
      // Read tactical data
      m_tacticsStrategy = m_globalArray[20];
      m_tacticsMarking = m_globalArray[21];
      // Set tactical data
      teamTacticalOptionsMarkingStyleSet(GameLogic.getPlayerTeam(), m_tacticsMarking);
      teamTacticalOptionsTacticsSet(GameLogic.getPlayerTeam(), m_tacticsStrategy);
   }




























    private static boolean onPositionOverride(int itemType, int as[], int itemId) {
        int xOffset = as[0];
        int yOffset = as[1];
        int width = as[2];
        int height = as[3];
        boolean flag = true;
        switch (itemType) {
        case 1:
            if (itemId == 40) {
                cupDrawTree(m_menuGraphics);
            } else if (itemId == 42) {
                // season progress bar
                m_menuGraphics.setClip(0, 0, 180, 320);
                int matchesPerSeason;
                if (m_seasonStorage[207] == 2) {
                    matchesPerSeason = 3;
                } else {
                    matchesPerSeason = m_seasonStorage[3] - 1;
                }
                if (m_seasonStorage[207] != 2) {
                    m_menuGraphics.setColor(3115577);
                    if (m_globalArray[71] == 1) {
                        int xItem1 = xOffset + ((m_seasonStorage[3] - 1 >> 1) - 1) * width / (m_seasonStorage[3] - 1);
                        int xItemSize1 = xOffset + ((m_seasonStorage[3] - 1 >> 1) - 1 + 3) * width / (m_seasonStorage[3] - 1) - xItem1;
                        m_menuGraphics.fillRect(xItem1, yOffset + 1, xItemSize1 + 1, height - 1);
                    }
                }
                if (m_seasonStorage[207] == 1 && m_globalArray[72] == 1) {
                    m_menuGraphics.setColor(3115577);
                    m_menuGraphics.fillRect(xOffset, yOffset, width, height);
                }
                m_menuGraphics.setColor(16765440);
                int endX = m_seasonStorage[201] * width / matchesPerSeason;
                m_menuGraphics.fillRect(xOffset, yOffset + 3 + 1, endX + 1, height - 6 - 1);
                m_menuGraphics.setColor(12567496);
                m_menuGraphics.drawRoundRect(xOffset, yOffset, width, height, 5, 5);
                m_menuGraphics.setColor(12567496);
                for (int i2 = 0; i2 < matchesPerSeason - 1; i2++) {
                    int xItem2 = xOffset + (i2 + 1) * width / matchesPerSeason;
                    m_menuGraphics.drawLine(xItem2, yOffset, xItem2, yOffset + 3);
                    m_menuGraphics.drawLine(xItem2, yOffset + height, xItem2, yOffset + height - 3);
                }
            } else if (itemId == 41) {
                m_menuGraphics.setClip(xOffset, yOffset, width, height);
                m_resourceImages[50].drawFrame(m_menuGraphics, xOffset, yOffset, 0, 0, 20, 0);
                for (int i2 = 1; i2 < 11; i2++) {
                    int frameNum = 0;
                    if (GameFormation.m_posFormationIndexExample[m_workArray[3]] == GameFormation.playerFormationPlayerTypes[GameFormation.m_posFormationExample[m_workArray[3]]][i2]) frameNum = 1;
                    m_resourceImages[51].drawFrame(m_menuGraphics, xOffset + m_formationPlayers[i2][0], yOffset + m_formationPlayers[i2][1], m_formationPlayers[i2][2] * 2 + frameNum, 0, 3, 0);
                }
            } else if (itemId == 43 || itemId == 44 || itemId == 46) {
                // hexagonal stats chart
                int values[] = new int[12];
                int topLeftX = xOffset + (width >> 1) - 1;
                int topLeftY = yOffset + (height >> 1) - 1;
                int adj[] = {
                        3, 0, 4, 1, 5, 2
                };
                int adj2[] = {
                        5, 0, 4, 1, 2, 3
                };
                int i2 = 0;
                m_menuGraphics.setClip(0, 0, 180, 320);
                m_resourceImages[43].drawFrame(m_menuGraphics, xOffset, yOffset, 0, 0, 20, 0);
                m_resourceImages[43].drawFrame(m_menuGraphics, xOffset, yOffset, m_selectedLanguage + 1, 0, 20, 0);
                if (itemId != 43 && itemId != 46) {
                    int max;
                    if (m_currMenu != 23 && m_currMenu != 64) {
                        max = 1;
                    } else {
                        max = 2;
                    }
                    int as2[] = m_menuTeamStats[0];
                    if (m_currMenu == 0 && m_selection >= m_playerListStart) {
                        m_menuPlrStats[0] = m_workArray[33 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[1] = m_workArray[44 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[2] = m_workArray[181 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[3] = m_workArray[66 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[4] = m_workArray[55 + (m_selection - m_playerListStart)];
                        m_menuPlrStats[5] = m_workArray[170 + (m_selection - m_playerListStart)];
                        as2 = m_menuPlrStats;
                    } else if (m_currMenu == 48 && m_selection >= 1) {
                        if (m_workArray[144] == 0) {
                            int playerIndex = m_selection - 1;
                        } else {
                            int playerIndex = m_selection - 1 + 11;
                        }
                        m_menuPlrStats[0] = m_workArray[33 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[1] = m_workArray[44 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[2] = m_workArray[181 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[3] = m_workArray[66 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[4] = m_workArray[55 + (m_selection - (m_playerListStart - 1))];
                        m_menuPlrStats[5] = m_workArray[170 + (m_selection - (m_playerListStart - 1))];
                        as2 = m_menuPlrStats;
                    }
                    for (int team = 0; team < max; team++) {
                        if (m_currMenu == 48) {
                            if (m_selection < 1) {
                                as2 = m_menuTeamStats[team];
                            }
                        } else if (m_currMenu != 0 || m_selection <= 1) {
                            as2 = m_menuTeamStats[team];
                        }
                        // use the secondary shirt colour when the primary one is too dark
                        if ((m_shirts[team * 2] >> 16 & 255) <= 128 && (m_shirts[team * 2] >> 8 & 255) <= 128 && (m_shirts[team * 2] & 255) <= 128) {
                            if ((m_shirts[team * 2 + 1] >> 16 & 255) <= 128 && (m_shirts[team * 2 + 1] >> 8 & 255) <= 128 && (m_shirts[team * 2 + 1] & 255) <= 128) m_menuGraphics.setColor(12583104);
                            else m_menuGraphics.setColor(m_shirts[team * 2 + 1]);
                        } else {
                            m_menuGraphics.setColor(m_shirts[team * 2]);
                        }
                        i2 = 0;
                        for (int l = 0; l < 3; l++) {
                            for (int r = 0; r < 2; r++) {
                                int i3 = adj[i2];
                                int length = (as2[i2] - 0) * 20 / 90;
                                int sign = r == 0 ? 1 : -1;
                                values[i3 * 2 + 0] = topLeftX + sign * (length * DDMath.sin(l * 42) >> 16);
                                values[i3 * 2 + 1] = topLeftY + sign * (length * DDMath.cos(l * 42) >> 16);
                                i2++;
                            }
                        }
                        for (int k = 0; k < 6; k++) {
                            int x1 = values[k * 2];
                            int y1 = values[k * 2 + 1];
                            int x2;
                            int y2;
                            if (k == 5) {
                                x2 = values[0];
                                y2 = values[1];
                            } else {
                                x2 = values[(k + 1) * 2];
                                y2 = values[(k + 1) * 2 + 1];
                            }
                            int x1L = DDMath.sin(k * 42) >> 16;
                            int y1L = DDMath.cos(k * 42) >> 16;
                            int x2L;
                            int y2L;
                            if (k == 5) {
                                x2L = DDMath.sin(0) >> 16;
                                y2L = DDMath.cos(0) >> 16;
                            } else {
                                x2L = DDMath.sin(k * 42) >> 16;
                                y2L = DDMath.cos(k * 42) >> 16;
                            }
                            m_menuGraphics.drawLine(x1, y1, x2, y2);
                            m_menuGraphics.drawLine(x1 + x1L, y1 + y1L, x2 + x2L, y2 + y2L);
                        }
                    }
                } else {
                    m_menuGraphics.setColor(15391244);
                    int statBase;
                    if (itemId == 46) {
                        statBase = 56;
                    } else {
                        statBase = 62;
                    }
                    for (int l = 0; l < 3; l++) {
                        for (int r = 0; r < 2; r++) {
                            int i3 = adj[i2];
                            int i4 = adj2[i2];
                            int length = (DDMath.max(DDMath.min(m_globalArray[statBase + i4], 100), 40) - 40) * 20 / 60;
                            int sign = r == 0 ? 1 : -1;
                            values[i3 * 2 + 0] = topLeftX + sign * (length * DDMath.sin(l * 42) >> 16);
                            values[i3 * 2 + 1] = topLeftY + sign * (length * DDMath.cos(l * 42) >> 16);
                            i2++;
                        }
                    }
                    for (int k = 0; k < 6; k++) {
                        int x1 = values[k * 2];
                        int y1 = values[k * 2 + 1];
                        int x2;
                        int y2;
                        if (k == 5) {
                            x2 = values[0];
                            y2 = values[1];
                        } else {
                            x2 = values[(k + 1) * 2];
                            y2 = values[(k + 1) * 2 + 1];
                        }
                        m_menuGraphics.drawLine(x1, y1, x2, y2);
                    }
                    m_menuGraphics.setColor(783090);
                    int idx = 0;
                    for (int l = 0; l < 3; l++) {
                        for (int r = 0; r < 2; r++) {
                            int i3 = adj[idx];
                            int i4 = adj2[idx];
                            int length = (DDMath.max(DDMath.min(m_globalArray[33 + i4], 100), 40) - 40) * 20 / 60;
                            int sign = r == 0 ? 1 : -1;
                            values[i3 * 2 + 0] = topLeftX + sign * (length * DDMath.sin(l * 42) >> 16);
                            values[i3 * 2 + 1] = topLeftY + sign * (length * DDMath.cos(l * 42) >> 16);
                            idx++;
                        }
                    }
                    for (int k = 0; k < 6; k++) {
                        int x1 = values[k * 2];
                        int y1 = values[k * 2 + 1];
                        int x2;
                        int y2;
                        if (k == 5) {
                            x2 = values[0];
                            y2 = values[1];
                        } else {
                            x2 = values[(k + 1) * 2];
                            y2 = values[(k + 1) * 2 + 1];
                        }
                        m_menuGraphics.drawLine(x1, y1, x2, y2);
                    }
                }
            }
            if (itemId == 1) {
                as[0] = (short) as[4];
                as[1] = (short) (as[5] + as[7] / 2 - as[3] / 2);
            }
            if (itemId >= 2 && itemId <= 11) {
                // place the player marker on its formation line
                int row = 0;
                int max = 0;
                int maxN = GameFormation.m_formationsList[m_workArray[1]][0];
                int n = 0;
                itemId--;
                for (int i2 = 0; i2 < maxN; i2++) {
                    if (itemId <= GameFormation.m_formationsList[m_workArray[1]][i2 + 1]) {
                        row = itemId;
                        max = GameFormation.m_formationsList[m_workArray[1]][i2 + 1];
                        break;
                    }
                    itemId -= GameFormation.m_formationsList[m_workArray[1]][i2 + 1];
                    n++;
                }
                as[0] = (short) (as[4] + 32015 * (n + 1) / (maxN + 1) * as[6] / 32015);
                as[1] = (short) (as[5] + 24622 * row / (max + 1) * as[7] / 24622);
                m_menuGraphics.setClip(0, 0, 240, 320);
                m_menuGraphics.setColor(16711680);
                m_menuGraphics.drawRect(as[0], as[1], 1, 1);
                as[1] -= as[3] / 2 - 1;
            }
            if (itemId == 30) {
                as[0] = (short) (as[4] + (as[6] - as[2]) / 2);
                as[1] = (short) (as[5] + (as[7] - as[3]) / 4);
                if (m_workArray[1] == 4) {
                    as[1] -= (short) ((as[7] - as[3]) / 6);
                }
                if (m_workArray[1] == 3) {
                    as[1] -= (short) ((as[7] - as[3]) / 8);
                }
            } else if (itemId == 31) {
                as[0] = (short) (as[4] + (as[6] - as[2]) / 2);
                as[1] = (short) (as[5] + (as[7] - as[3]) * 3 / 4);
                if (m_workArray[1] == 4) {
                    as[1] += (short) ((as[7] - as[3]) / 4);
                }
                if (m_workArray[1] == 3) {
                    as[1] += (short) ((as[7] - as[3]) / 8);
                }
            } else if (itemId == 32) {
                as[0] = (short) (as[4] + (as[6] - as[2]) * 3 / 4);
                as[1] = (short) (as[5] + (as[7] - as[3]) / 2);
                if (m_workArray[1] == 3) {
                    as[0] -= (short) ((as[6] - as[2]) / 8);
                }
            }
            if (m_workArray[1] == 1 && itemId >= 30 && itemId <= 32) {
                as[0] -= (short) ((as[6] - as[2]) / 8);
            }
            break;
        case 3:
            if (itemId == 10) {
                int as1[] = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][GameAI.m_manOfTheMatch];
                int drawFlags = (as1[50] >> 5 & 3) << 9 | GameLogic.getPlayerTeam() << 8 | 0 | 0 | (as1[50] >> 3 & 3) << 3 | (as1[50] >> 1 & 3) << 1 | as1[50] & 1;
                GameRender.playerDraw(m_menuGraphics, xOffset - GameRender.m_playerWidth + width / 2, yOffset, 131, drawFlags, false);
            }
            break;
        default:
            break;
        }
        if (m_horOffset > 0) {
            as[0] += m_offsetDraw;
        }
        if (m_offsetDraw < m_horOffset) {
            m_offsetDraw += 1;
            m_menuRefreshCount = 3;
        }
        return flag;
    }

    private static void gotoLeagueMode() {
        GameLogic.m_gameMode = 1;
        m_globalArray[194] = 2;
        if (!loadSeasonData()) {
            for (int i = 0; i < 260; i++) {
                m_seasonStorage[i] = 0;
            }
        }
        if (m_menuSeasonType == 2 && m_seasonStorage[200] == 1 && m_seasonStorage[207] == 2) {
            cupLoadData();
        } else if (m_seasonStorage[256] == 1) {
            cupLoadData();
        }
        if (m_seasonStorage[200] == 0) {
            resetSeasonPlayerData(true);
            if (m_menuSeasonType == 1) {
                setMenu(22);
            } else {
                m_seasonStorage[200] = 1;
                resetSeasonPlayerData(true);
                for (int i = 0; i < 260; i++) {
                    m_seasonStorage[i] = 0;
                }
                saveSeasonData();
                setMenu(40);
            }
        } else {
            setMenu(17);
        }
    }

    private static void gotoCupMode() {
        m_textEntryLen = 0;
        for (int i = 0; i < 16; i++) {
            m_textEntry[i] = 0;
        }
        m_menuMatchType = 5;
        GameLogic.m_gameMode = 1;
        m_globalArray[194] = 4;
        m_cupStorage[25] = 0;
        cupLoadData();
        if (m_cupStorage[25] == 0) {
            resetSeasonPlayerData(true);
            setMenu(52);
        } else {
            setMenu(17);
        }
    }

    private static boolean loadSeasonData() {
        int i2 = 0;
        int ret;
        if (m_menuSeasonType == 1) {
            ret = readRMSData(m_seasonStorage, 260, 9, false);
        } else {
            ret = readRMSData(m_seasonStorage, 260, 13, false);
        }
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 24; j++) {
                m_leagueLookup[i][j] = m_seasonStorage[208 + i2];
                i2++;
            }
        }
        return ret == 0;
    }

    private static int getSeasonMenu() {
        if (m_menuSeasonType == 1) {
            return 24;
        }
        return 58;
    }

    private static int getInitialSeasonMenu() {
        if (m_menuSeasonType == 1) {
            return 22;
        }
        return 40;
    }

    private static void saveSeasonData() {
        int i2 = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 24; j++) {
                m_seasonStorage[208 + i2] = m_leagueLookup[i][j];
                i2++;
            }
        }
        if (m_menuSeasonType == 1) {
            writeRMSData(m_seasonStorage, 260, 9, false);
        } else {
            writeRMSData(m_seasonStorage, 260, 13, false);
        }
    }

    public static void setupValueInCodedArray(int i, int i1, int i2) {
        tmpBuffer.setLength(0);
        tmpBuffer.append(i2);
        m_s_codedTextArray[i][i1] = tmpBuffer.toSDKString();
    }

    private static void setupTeamSelection(boolean flag) {
        if (m_currMenu != 51) {
            setupLeagueTeamNames(0, m_workArray[0], false);
        }
        int i = m_workArray[0];
        int j = m_workArray[1];
        int k = 0;
        int l = 0;
        int i1 = m_teamData[teamDataGetInt(m_workArray[0] * 4 + 1)];
        m_workRangeArray[1] = (byte)(i1 | 0x80);
        if (flag) {
            if (m_currMenu != 51) {
                setupLeagueTeamNames(1, m_workArray[2], false);
            }
            k = m_workArray[2];
            l = m_workArray[3];
            i1 = m_teamData[teamDataGetInt(m_workArray[2] * 4 + 1)];
            m_workRangeArray[3] = (byte)(i1 | 0x80);
        }
        setupShirtColours(i, j, k, l, flag, true, false);
        setupShirtColours(i, j, k, l, flag, true, true);
        loadTeamBadges(0, m_workArray[0]);
        if (flag) {
            loadTeamBadges(1, m_workArray[2]);
        }
        for (int j1 = 0; j1 < 2; j1++) {
            m_menuTeamStats[j1] = getTeamStats(m_workArray[j1 * 2], m_workArray[j1 * 2 + 1]);
        }
        m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
        if (flag) {
            m_resourceImages[2] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17, 1, false);
        }
    }

    private static void checkTeamSelection(int i, int j) {
        int k;
        byte pt;
        if (m_currMenu == 51) {
            k = 1;
            pt = m_teamData[teamDataGetInt(m_workArray[k - 1] * 4 + 1)];
            if ((m_selection & 1) == 0) {
                m_workArray[k] = 0;
                m_workRangeArray[k] = (byte)(pt | 0x80);
                setupLeagueTeamNames(0, m_workArray[k - 1], false);
            }
        } else {
            k = m_selection / 2 * 2 + 1;
            pt = m_teamData[teamDataGetInt(m_workArray[k - 1] * 4 + 1)];
            if ((m_selection & 1) == 0) {
                m_workArray[k] = 0;
                m_workRangeArray[k] = (byte)(pt | 0x80);
                setupLeagueTeamNames(m_selection / 2, m_workArray[k - 1], false);
            }
        }
        if (m_workArray[k] < 0) {
            m_workArray[k] = pt - 1;
        }
        if (m_workArray[k] >= pt) {
            m_workArray[k] = 0;
        }
        setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], j == 2, true, false);
        setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], j == 2, true, true);
        m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
        m_resourceImages[12] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
        loadTeamBadges(0, m_workArray[0]);
        if (j == 2) {
            loadTeamBadges(1, m_workArray[2]);
        }
        if (j == 2) {
            m_resourceImages[2] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17, 1, false);
        }
        for (int l = 0; l < j; l++) {
            m_menuTeamStats[l] = getTeamStats(m_workArray[l * 2], m_workArray[l * 2 + 1]);
        }
        if (m_menuMatchType == 4) {
            m_workArray[15] = 1;
            m_workArray[16] = 0;
            if (j == 2) {
                m_workArray[17] = 1;
                m_workArray[18] = 0;
            }
        } else {
            customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
            if (j == 2) {
                customTeamCheckForCustomBadge(false, m_workArray[2], m_workArray[3]);
            }
        }
    }




/**
 * Builds the kit colours, the shirt palettes and the player palette for both teams.
 *
 */
	private static void setupShirtColours(
					int hTeamLeagueId, int hTeamId, int aTeamLeagueId, int aTeamId, boolean isAway, boolean usePlainColours, boolean singleShirt) {

		int[] teamDataOffset = new int[]{ 0, 0 };
		int[] ancArr = new int[]{ 0, 0 };

		teamDataOffset[0] = teamDataGetTeamDataOffset(hTeamLeagueId, hTeamId);

		if (isAway) {
			teamDataOffset[1] = teamDataGetTeamDataOffset(aTeamLeagueId, aTeamId);
		}

		int kitCol = XMLMenuSystem.m_teamData[0] * 4 + 1;

		for (int ii = 0; ii < 2; ii++) {
			ancArr[ii] = m_kitChoice[ii];

            if (usePlainColours == false && GameLogic.m_gameMode == 2)
            {
                if (ii == 0)
                {
                    // plain colours for the home team
                    m_kitColours[ii][0] = 0xEA863A;
                    m_kitColours[ii][1] = 0xEA863A;
                    m_kitColours[ii][3] = 0xF1F2F5;
                    m_kitColours[ii][2] = 0xF1F2F5;
                    m_kitColours[ii][4] = 0xF1F2F5;
                }
                else
                {
                    // plain colours for the away team
                    m_kitColours[ii][0] = 0xC5EE65;
                    m_kitColours[ii][1] = 0xC5EE65;
                    m_kitColours[ii][3] = 0x282828;
                    m_kitColours[ii][2] = 0x282828;
                    m_kitColours[ii][4] = 0x282828;
                }
            }
            else
            {
                // kit pattern type
                int temp = (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 20 + ancArr[ii]]
                        >> 6) & 0x03;

                m_kitColours[ii][0] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 20 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                m_kitColours[ii][3] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 20 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[ii][1] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 20 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                m_kitColours[ii][4] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 22 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                m_kitColours[ii][2] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 19 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                m_shirts[ii * 2] = m_kitColours[ii][0];

                // secondary shirt colour
                m_shirts[ii * 2 + 1] = (teamDataGetInt(kitCol + (XMLMenuSystem.m_teamData[teamDataOffset[ii] + 21 + ancArr[ii]]
                        & 0x3F) * 4) & 0x00FFFFFF);

                if (temp == 2) {
                    m_kitColours[ii][3] = m_shirts[ii * 2 + 1];
                } else if (temp == 1) {
                    // members 1 and 3 take the secondary colour
                    m_kitColours[ii][3] = m_shirts[ii * 2 + 1];
                    m_kitColours[ii][1] = m_shirts[ii * 2 + 1];
                }
            }
		}

        int shirtTypes, shirtRows, shirtCols;
        if (singleShirt) {
            shirtTypes = 1;
            shirtRows = 4;
            shirtCols = 3;
        } else {
            shirtTypes = 2;
            shirtRows = 4;
            shirtCols = 4;
        }

		for (int j = 0; j < shirtTypes; j++)
        {
            byte[] shirt;
            if (singleShirt) {
                shirt = m_smallshirtColours;
            } else {
                shirt = m_shirtColours[j];
            }
            int counter;

            // create the palette for the kit; the first entry stays black
            for (counter = 0; counter < 3; counter++)
            {
                shirt[counter] = 0;
            }

            for (int i = 0; i < shirtRows; i++)
            {
                for (int jj = 0; jj < shirtCols; jj++)
                {
                    for (int kk = 0; kk < 3; kk++)
                    {
                        shirt[counter] = (byte) ((m_kitColours[j][i] >> ((((kk - 2) * -1)) * 8)) & 0xFF);

                        if (((shirt[counter] & 0xFF) - ((50 - (5 * jj)) * jj)) < 0)
                            shirt[counter] = 0;
                        else
                            shirt[counter] -= ((50 - (5 * jj)) * jj);

                        int maxNum = shirt[counter];
                        DDMath.max(maxNum, 0);
                        shirt[counter] = (byte) maxNum;
                        counter++;
                    }

                }
            }
		}

        int isHome = 0;

        if ((aTeamLeagueId == m_globalArray[238]) &&
                (aTeamId == m_globalArray[237]))
            isHome = 1;

        playerPalette[1] = m_kitColours[isHome][1];
        playerPalette[3] = m_kitColours[isHome][3];
        playerPalette[0] = m_kitColours[isHome][0];
        playerPalette[4] = m_kitColours[isHome][4];
        playerPalette[2] = m_kitColours[isHome][2];

	}

    private static void setupCustomLineupKit(boolean isHome, int kitOption, int shirtColour, int shortsColour, int sockColour, int gloveColour)
    {
        int kitCol = XMLMenuSystem.m_teamData[0] * 4 + 1;

        switch (kitOption)
        {
            case 0:
                m_kitColours[0][1] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][0] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][2] = (teamDataGetInt(kitCol + (sockColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][3] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][4] = (teamDataGetInt(kitCol + (gloveColour & 0x3F) * 4) & 0x00FFFFFF);

                break;
            case 1:
                m_kitColours[0][1] = (teamDataGetInt(kitCol + (shortsColour & 0x3F) * 4)
                        & 0x00FFFFFF);
                m_kitColours[0][0] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][2] = (teamDataGetInt(kitCol + (sockColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][3] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][4] = (teamDataGetInt(kitCol + (gloveColour & 0x3F) * 4) & 0x00FFFFFF);
                break;
            case 2:

                m_kitColours[0][1] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4)
                        & 0x00FFFFFF);
                m_kitColours[0][0] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
                m_kitColours[0][2] = (teamDataGetInt(kitCol + (sockColour & 0x3F) * 4)
                        & 0x00FFFFFF);
                m_kitColours[0][3] = (teamDataGetInt(kitCol + (shortsColour & 0x3F) * 4)
                        & 0x00FFFFFF);
                m_kitColours[0][4] = (teamDataGetInt(kitCol + (gloveColour & 0x3F) * 4) & 0x00FFFFFF);
                break;
            default:
                break;
        }

        int shirtRows, shirtCols;
        shirtRows = 4;
        shirtCols = 3;

        byte[] shirt;
        shirt = m_smallshirtColours;
        int counter;

        // create the palette for the kit; the first entry stays black
        for (counter = 0; counter < 3; counter++)
        {
            shirt[counter] = 0;
        }

        for (int i = 0; i < shirtRows; i++)
        {
            for (int jj = 0; jj < shirtCols; jj++)
            {
                for (int kk = 0; kk < 3; kk++)
                {
                    shirt[counter] = (byte) ((m_kitColours[0][i] >> (((kk - 2) * -1)) * 8) & 0xFF);

                    if (((shirt[counter] & 0xFF) - ((50 - (5 * jj)) * jj)) < 0)
                        shirt[counter] = 0;
                    else
                        shirt[counter] -= ((50 - (5 * jj)) * jj);

                    int maxNum = shirt[counter];
                    DDMath.max(maxNum, 0);
                    shirt[counter] = (byte) maxNum;
                    counter++;
                }
            }
        }

        if (isHome)
        {
            m_shirts[0] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
        }
        else
        {
            m_shirts[1] = (teamDataGetInt(kitCol + (shirtColour & 0x3F) * 4) & 0x00FFFFFF);
        }
    }

	private static void lineupSetupColours(boolean isCustom)
	{
		// Sets the colour state of every slot on the lineup screen
		int counter = 0;
		int formation = m_workArray[1];
		int ignoreColour = 0x00000000;
		int defenderColour = 0x0010B34E;
		int midfielderColour = 0x0028A5FA;
		int attackerColour = 0x00EC2F36;
		int goalkeeperColour = 0x00BC8715;

		int[] stateArray = {goalkeeperColour, defenderColour, midfielderColour, attackerColour, ignoreColour};

		int useThisPlayerListStart;
		if (isCustom)
			useThisPlayerListStart = m_customPlayerListStart;
		else
			useThisPlayerListStart = m_playerListStart;

		int maxForAi;

		if (m_workArray[144] == 0)
			maxForAi = 11;
		else
			maxForAi = 7;

		for (int i = 0; i < maxForAi; i++) {
			getOverallStat(i, formation);
			m_workArray[22 + i] = m_workArray[157];
			m_workArray[88 + i] = 1;
		}

		if (GameLogic.m_gameMode == 5) {
			m_workArray[88] = 6;
		}

		// colour each slot by the pitch area of its position
		for (int ii = 0; ii < 11; ii++) {
			int selectedNum = 7;

			if (GameFormation.playerIsAttacker(formation, ii))
				selectedNum = 7;
            else if (GameFormation.playerIsDefender(formation, ii))
                selectedNum = 5;
			else if (GameFormation.playerIsMidfielder(formation, ii))
                selectedNum = 6;
            else
               selectedNum = 4;

			// highlight the selected slot
			if ((m_selection - useThisPlayerListStart) == ii && m_workArray[144] == 0)
				selectedNum += 4;

			m_workArray[99 + ii] = selectedNum;

		}

		// the slot chosen earlier, if any
		int chosenSlot = m_workArray[9];

		if (isCustom)
			chosenSlot = 0xFF;

		int cursorSlot = m_selection - useThisPlayerListStart;

		// only mark the chosen slot when it lies in the list being shown
		int showChosen = 0;

		if (((chosenSlot >= 11) && (m_workArray[144] == 1)) || ((chosenSlot < 11) && (m_workArray[144] == 0)))
		{
			if (chosenSlot != 0xFF)
			{
				showChosen = 1;
				if (m_workArray[144] == 1)
					chosenSlot -= 11;
			}
		}

		if (cursorSlot >= 0)
		{
			if ((chosenSlot == cursorSlot) && (showChosen != 0))
				m_workArray[88 + cursorSlot] = 0x03;
			else
			{
				m_workArray[88 + cursorSlot] = 0x00;

				if ((chosenSlot != 0xFF) && (showChosen != 0))
					m_workArray[88 + chosenSlot] = 0x03;
			}
		}
	}

	private static void setupLeagueData() {

		int maxNumOfTeams = m_seasonStorage[3];

		for (int i = 0; i < maxNumOfTeams; i++)
			m_leagueorder[i] = (byte) i;

		int swapCount = 0;
		boolean unsorted = true;

		// bubble sort by points, then by the fifth column
		while (unsorted) {

			swapCount = 0;

			for (int idx = 0; idx < maxNumOfTeams - 1; idx++) {
				byte leagueTeam1 = m_leagueorder[idx];
				byte leagueTeam2 = m_leagueorder[idx + 1];

				if ((m_seasonStorage[25 + leagueTeam1 * 5] < m_seasonStorage[25 + leagueTeam2 * 5]) ||
						((m_seasonStorage[25 + leagueTeam1 * 5] == m_seasonStorage[25 + leagueTeam2 * 5]) && (m_seasonStorage[29 + leagueTeam1 * 5] < m_seasonStorage[29 + leagueTeam2 * 5]))) {
					m_leagueorder[idx] = (byte) leagueTeam2;
					m_leagueorder[idx + 1] = (byte) leagueTeam1;
					swapCount++;
				}
			}

			if (swapCount == 0)
				unsorted = false;
		}

		// copy the sorted table into the work array for display

		for (int idx = 0; idx < 24; idx++)
			m_workArray[178 + idx] = 0;

		for (int idx = 0; idx < maxNumOfTeams; idx++) {
			byte leagueTeam = m_leagueorder[idx];

			m_workArray[10 + idx * 6] = leagueTeam;
			m_workArray[11 + idx * 6] = m_seasonStorage[25 + leagueTeam * 5];
			m_workArray[12 + idx * 6] = m_seasonStorage[26 + leagueTeam * 5];
			m_workArray[13 + idx * 6] = m_seasonStorage[27 + leagueTeam * 5];
			m_workArray[14 + idx * 6] = m_seasonStorage[28 + leagueTeam * 5];
			m_workArray[15 + idx * 6] = m_seasonStorage[29 + leagueTeam * 5];

			m_workArray[154 + idx] = 0x01;

			if (leagueTeam == seasonGetNewTeamIdFromSeasonLookUp(
					(m_seasonStorage[0] | m_seasonStorage[1] << 8))) {
				// highlight the player's team
				m_workArray[154 + idx] = 0x04;
			}

            m_workArray[178 + idx] = 1;
		}
	}

	private static int getleaguePosition(int league)
	{
		for (int ii = 0; ii < m_seasonStorage[3]; ii++)
		{
			if (m_leagueorder[ii] == league)
			{
				return ii;
			}
		}

		return 0;
	}

	private static int getleaguePoints(int league) {
		return m_seasonStorage[25 + league * 5];
	}

	public static int getSprintControlType(int team) {
		return m_sprintControlType;
	}

	public static int getSprintControlType(int controls[]) {
		return m_sprintControlType;
	}

	private static int teamDataGetShort(int pos) {
		return ((m_teamData[pos + 0] & 0xff) |
				((m_teamData[pos + 1] & 0xff) << 8));
	}

	private static int teamDataGetInt(int pos) {
		return ((m_teamData[pos + 0] & 0xff) |
				((m_teamData[pos + 1] & 0xff) << 8) |
				((m_teamData[pos + 2] & 0xff) << 16) |
				((m_teamData[pos + 3] & 0xff) << 24));
	}

	private static int teamDataGetAncillaryData(int league, int team, int data_member) {
		int r = 0;
		int mask = 0;
		int data_bits = 0;
		int shift = 0;
		int data_start_offset = 0;
		int data_offset = 0;
		int in_league_offset = 0;

		if (m_customTeamStorage[0] == 1 && m_menuMatchType != 4 && (league == m_customTeamStorage[1] && team == m_customTeamStorage[2])) {

			switch (data_member) {
				case 0:
					r = m_customTeamStorage[35] + 1;
					break;
				case 1:
					r = 0;
					break;
				case 2:
					r = 0;
					break;
			}
		} else {
			switch (data_member) {
				case 0:
				case 1:
					data_bits = 2;
					mask = 3;
					break;
				case 2:
					data_bits = 1;
					mask = 1;
					break;

			}

			// Calculates the correct shift value
			in_league_offset = 8 / data_bits - 1 - (team % (8 / data_bits));
			shift = data_bits * in_league_offset;
			data_start_offset = teamDataGetLeagueDataOffset(league) + (teamDataGetNumTeamsInLeague(league) * 4 + 1);

			if (data_member == 1 || data_member == 2) {
				data_offset = (teamDataGetNumTeamsInLeague(league) * 2) / 8;
				if ((data_offset * 8) < (teamDataGetNumTeamsInLeague(league) * 2))
					data_offset++;
				data_start_offset += data_offset;
			}
			if (data_member == 2) {
				data_offset = (teamDataGetNumTeamsInLeague(league) * 2) / 8;
				if ((data_offset * 8) < (teamDataGetNumTeamsInLeague(league) * 2))
					data_offset++;
				data_start_offset += data_offset;
			}

			// byte holding this team's bits
			data_offset = (team * data_bits / 8);

			// Get the correct value
			r = ((m_teamData[data_start_offset + data_offset] >> (shift)) & mask);
		}

		return r;
	}

	private static int teamDataGetTeamRating(int league, int team) {
		final int BASE_UK_REF_RATING = 55;
		final int RATING_PRECISION_INCREASE_FACTOR = 4;
		final int MAX_RATING = 100;
		int ret;
		ret = m_teamData[teamDataGetTeamDataOffset(league, team) + 29]-BASE_UK_REF_RATING;
		ret = ret * RATING_PRECISION_INCREASE_FACTOR;
		ret = DDMath.min(ret, MAX_RATING);
		return ret;
	}

	private static int teamDataGetLeagueDataOffset(int league) {
		return teamDataGetInt(league * 4 + 1);
	}

	private static int teamDataGetTeamDataOffset(int league, int team) {
		return teamDataGetInt(teamDataGetLeagueDataOffset(league) + team * 4 + 1);
	}

	private static int teamDataGetNumTeamsInLeague(int league) {
		return m_teamData[teamDataGetLeagueDataOffset(league)];
	}

	private static int teamDataGetTeamNameLength(int league, int team) {
		int num_chars = 0;

		for (; num_chars < 16 && m_teamData[teamDataGetTeamDataOffset(league, team) + 0 + num_chars] != 0; num_chars++) {
		}

		return num_chars;
	}

	private static void teamDataTestMethod() {
		int offset;
		int len;
		SDKString t = new SDKString();
		String[] tacticNames = new String[]{"Random", "Corners", "Running", "No Corners"};
		String[] markingNames = new String[]{"Tight", "Balanced", "Loose", "INVALID - 3"};
		String[] passingNames = new String[]{"Into Space", "Direct", "INVALID - 2", "INVALID - 3"};

		for (int league = 0; league < 11; league++) {

			for (int team = 0; team < teamDataGetNumTeamsInLeague(league); team++) {
				offset = teamDataGetTeamDataOffset(league, team);
				len = teamDataGetTeamNameLength(league, team);

				t = makeUTF16StringFromBytes(m_teamData, offset + 0, len);
			}
		}
	}

	private static int getRatingComparativeToLeague(int league, int team, int option) {
		int teamRatingMin = -1, teamRatingMax = -1;
		int rating;
		int t;

		int l;

		for (int i = 0; i < teamDataGetNumTeamsInLeague(league); i++) {
			l = m_leagueLookup[option][i] & 0x0F;
			t = m_leagueLookup[option][i] >> 4;

			rating = m_teamData[teamDataGetTeamDataOffset(l, t) + 29];
			if ((rating < teamRatingMin) || (teamRatingMin == -1)) {
				teamRatingMin = rating;
			}
			if (rating > teamRatingMax)
				teamRatingMax = rating;
		}

		rating = DDMath.min((m_teamData[teamDataGetTeamDataOffset(league, team) + 29] - teamRatingMin) * (100 / (teamRatingMax - teamRatingMin)), 100);

		return rating;
	}

	private static void setupLeagueTeamNames(int element, int league, boolean sorted) {
		int buff = 0;
		int team;
		int l;

		for (int i = 0; i < teamDataGetNumTeamsInLeague(league); i++) {
			// when sorting is asked for, the first two leagues are listed through the league lookup
			if ((m_menuMatchType == 1) && (league < 2) && (m_seasonStorage[200] != 0) && (sorted)) {
				team = m_leagueLookup[league][i] >> 4;
				l = m_leagueLookup[league][i] & 0x0F;
				buff = copyInTeamName(element, l, teamDataGetTeamDataOffset(l, team), buff, false);
			} else if (league == 10)
				getMenuStringCoded(m_s_codedTextArray[element][i], 0, 272, i);
			else
				buff = copyInTeamName(element, league, teamDataGetTeamDataOffset(league, i), buff, false);
		}
	}

	private static int copyInTeamName(int element, int league, int offset, int buff, boolean sortedList) {
		int len = 0;

		while (len < 16 && m_teamData[offset + len] != 0) len++;


		m_s_codedTextArray[element][buff] = makeUTF16StringFromBytes(m_teamData, offset, len);
		buff++;

		return buff;
	}

	private static int getTeamDataOffset(boolean homeTeam) {
		boolean playerSide = (homeTeam == m_playerTeamHome);

		return teamDataGetTeamDataOffset(playerSide ? m_globalArray[230] : m_globalArray[232], playerSide ? m_globalArray[200] : m_globalArray[201]) + 30;
	}

	private static void lineupSetupPlayers(boolean isCustom)
	{
		int[] stats = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		int offset;
		int packedStats;
		int temp;
		int customChallengeOffset = 0;
		int dataOffset;
		int lineupDataOffset;
		int length;
		int playerNameLen;

		setupPlayerStats();

		offset = getTeamDataOffset(true);

		if (isCustom) {
			customChallengeOffset = 1;
		}

		lineupDataOffset = m_workArray[144] * 11;

        if (m_workArray[144] == 0)
		    length = 11;
		else length = 7;

		for (int idx = 0; idx < length; idx++) {

			dataOffset = offset;
			int playerID = 0;

			// step over the records of the players before this one
			for (temp = 0; temp < m_currentLineup[0][customChallengeOffset + idx + lineupDataOffset]; temp++) {

				if ((m_teamData[dataOffset] & 0x0F) == 0) {
					playerNameLen = 16;
				}

				dataOffset += 24;
			}

			m_workArray[146 + idx] = m_teamData[dataOffset + 23];

			playerNameLen = m_teamData[dataOffset++] & 0x0F;

			if (playerNameLen == 0)
				playerNameLen = 16;

			if (m_menuSeasonType == 2 && idx == m_globalArray[22]) {

				m_s_codedTextArray[0][idx] = makeStringFromBytes(m_textEntry, 0, 12);
			} else {
                m_s_codedTextArray[0][idx] = makeUTF16StringFromBytes(m_teamData, dataOffset, playerNameLen);
			}
			dataOffset += 16;

			temp = 0;
			packedStats = teamDataGetInt(dataOffset);

			// extract the ten 3-bit stats, scaled in steps of 10
			for (int jj = 0; jj < 10; jj++) {
				stats[jj] = (packedStats >> temp) & 0x0007;
				stats[jj] = (((stats[jj] * 7) + 4) / 7);
				stats[jj] += 3;
				stats[jj] *= 10;

				if (m_globalArray[194] != 2 && m_globalArray[194] == 4) {
				}

				// Ensure lower limit on the stat. variable has been reached, 10 is the smallest
				stats[jj] = DDMath.max(stats[jj], 10);
				// Ensure the upper limit has not been reached, 100 is the largest
				stats[jj] = DDMath.min(stats[jj], 100);

				temp += 3;
			}

			dataOffset += 4;

			temp = 0;

			playerID = m_currentLineup[0][idx];


			if (m_gmodePlayerStats[73] == playerID)
				temp |= 0x02;

			m_workArray[33 + idx] = stats[5];
			m_workArray[44 + idx] = stats[0];
			m_workArray[55 + idx] = stats[7];
			m_workArray[66 + idx] = stats[8];
			m_workArray[170 + idx] = stats[4];
			m_workArray[181 + idx] = stats[9];

			m_workArray[77 + idx] = (byte) (m_teamData[dataOffset] & 0x7F);

		}

		// set up the player types for the shown list
		int playerFormation = 0;

		if (lineupDataOffset == 0)
		{
			// types from the current formation
			temp = 11;
			playerFormation = m_globalArray[202];

			for (int ii = 0; ii < 11; ii++) {
				m_workArray[temp] = GameFormation.playerFormationPlayerTypes[playerFormation][ii];
				temp++;
			}
		} else {
			temp = 11;

			// types taken from the substitutes' own data
			for (int ii = 0; ii < 11; ii++) {
				m_workArray[temp] = m_workArray[146 + ii];
				temp++;
			}
		}
	}

	private static int customTeamConvertCustomStatToTeamDataStat(byte customTeamStat) {

		int teamDataStat = (int) ((customTeamStat / 100.0f) * 8 /* number of options */);
		teamDataStat = ((teamDataStat * 7) + 4) / 7;
		teamDataStat += 3;
		teamDataStat *= 10;
		teamDataStat = DDMath.max(teamDataStat, 10); // Lower limit (10)
		teamDataStat = DDMath.min(teamDataStat, 100); // Upper limit (100)

        return teamDataStat;
	}

    // globals


    // player data

    // save data

    // work arrays

    private static void customTeamLineupSetupPlayers ()
    {
        int pageStart = (m_workArray[144] * 11);
        int i, ii;
        int statsRow;
        // names are 16-byte entries from offset 54, player info is 4-byte entries from offset 342
        int nameOffset = (17 * 3) + 3 ;
        int info = 342;
        SDKString s;
        byte[] sBytes;
        int count = 11;

        if (m_workArray[144] == 0)
        {
            count = 11;
            statsRow = 0;
        }
        else
        {
            count = 7;
            statsRow = 11;
            nameOffset += 11 * 16;
            info += 11 * 4;
        }

        sBytes = new byte[17];

        for (i = 0; i < count; i++)
        {
            m_workArray[146 + i] = m_customTeamStorage[info + 3];

            for (ii = 0; ii < 16; ii++)
            {
                sBytes[ii] = m_customTeamStorage[nameOffset + ii];
            }
            nameOffset += 16;
            info += 4;
            s = makeStringFromBytes(sBytes, 0, 16);
            m_s_codedTextArray[0][i] = s;
            m_workArray[33+i]   = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[statsRow + i][0]);
            m_workArray[44+i] = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[statsRow + i][1]);
            m_workArray[55+i]   = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[statsRow + i][4]);
            m_workArray[66+i]   = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[statsRow + i][3]);
            m_workArray[170+i] = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[statsRow + i][5]);
            m_workArray[181+i] = customTeamConvertCustomStatToTeamDataStat(CUSTOMTEAM_PLAYERSTATS[statsRow + i][2]);
            m_workArray[77+i]  = i + 1 + statsRow ;
        }

        s = null;
        int p = 11;
        if (pageStart == 0)
        {
            for (i = p, ii = m_globalArray[202]; i < p + 11; i++)
            {
                m_workArray[i] = GameFormation.playerFormationPlayerTypes[ii][i - p];
            }
        }
        else
        {
            for (i = p; i < p + 11; i++)
            {
                m_workArray[i] = m_workArray[146 + i - p];
            }
        }
    }

    private static void loadSquadData (int side, int pos, int[] teamInfo, boolean bPlayer, boolean bSkipPlayerData)
    {
        int i;
        int[] playerData;
        int p;
        int[] aptitudes;
        int nameLenth;
        char[] sBytes = new char [17];

        for (i = 0; i < 18; i++)
        {
            p = (bPlayer) ? getPlayerLineupIDFromSquadID (i, true) : i;
            playerData = GameAI.m_playerStorage[side][p];
            aptitudes = getStatsForPlayer (i, bPlayer);

            nameLenth = (int) (m_teamData[pos++] & 15);
            if (nameLenth == 0)
            {
                nameLenth = 16;
            }

            // do the name
            if (bPlayer && m_menuSeasonType == 2 && p == m_globalArray[22])
            {
                for (nameLenth = 0; nameLenth < 12; nameLenth++)
                {
                    sBytes[nameLenth] = (char) (m_textEntry [nameLenth] & 0xFF);
                }
                pos += 16;
            }
            else
            {
                for (int ii = 0; ii < nameLenth; ii++)
                {
                    sBytes[ii] = (char) (m_teamData[pos++] & 0xff);
                }
                if (nameLenth < 16)
                {
                    pos += 16 - nameLenth;
                }
            }
            SDKString sName = makeUTF16StringFromChars (sBytes, 0, nameLenth);
            m_playerNameSDKStrings [side][i] = sName;

            if (!bSkipPlayerData)
            {
                setupPlayerDataNew (playerData, i, p, side, aptitudes );
            }
            pos += 7;
            // a be-a-pro player takes its packed settings from the globals
            if (GameLogic.beAProIsPlayerBAPPlayer (playerData))
            {
                playerData[50] = (m_globalArray[14] & 3) << 5 | (m_globalArray[12] & 3) << 3 | (m_globalArray[13] & 3) << 1 | 0 ;
            }
        }
    }

    private static void setupPlayerDataNew (int[] playerData, int squadPos, int linePos, int side, int[] aptitudes)
    {
        playerData[9] = linePos;
        playerData[10] = linePos;
        playerData[11] = squadPos;
        playerData[12] = side;
        playerData[13] = aptitudes[11];
        playerData[49] = 0;
        playerData[58] = 0;
        playerData[14] = (GameAI.teamGetPitchSide (side) == 1) ? 128 : 0;
        playerData[7] = 217;
        playerData[8] = 486;
        playerData[32] = -1;
        playerData[33] = -1;
        playerData[38] = aptitudes[0];
        playerData[39] = aptitudes[1];
        playerData[40] = aptitudes[2];
        playerData[41] = aptitudes[3];

        {
            int value = 100;
            value = value * aptitudes[5];
            value = value >> 8;
            value = 150 + value;
            playerData[47] = value;
        }
        playerData[42] = aptitudes[6];
        playerData[43] = aptitudes[7];
        playerData[44] = aptitudes[8];
        playerData[45] = aptitudes[9];
        playerData[50] = aptitudes[10];
        playerData[51] = playerData[38];
        playerData[44] = DDMath.min (playerData[44], 255);

        playerData[79] = 25600;
        if (GameLogic.getPlayerTeam () == side && (m_menuMatchType == 5 || m_menuMatchType == 1))
        {
            playerData[79] = m_menuFatigue[linePos];
        }
    }

    public static void resetPlayerMenuStatusFlags (boolean checkLineup)
    {
        resetPlayerMenuData (checkLineup);

        // flag squad players whose stats have any of bits 6 to 8 set
        if (checkLineup)
        {
            for (int i = 0; i < 18; i++)
            {
                if ((m_gmodePlayerStats[m_currentLineup[0][i]] & (7 << 6)) != 0)
                {
                    GameAI.m_playerStorage[GameLogic.getPlayerTeam ()][i][6] |= 0x40000;
                }
            }
        }
    }

    private static int[] getStatsForPlayer (int p, boolean bPlayer)
    {
        int dataOffset = getTeamDataOffset (bPlayer);
        int[] stats = new int[12];

        short teamCode = GameAI.m_teamStorage[(bPlayer) ? GameLogic.getPlayerTeam () : GameLogic.getOpponentTeam ()][14];

        for (int i = 0; i < p; i++)
        {
            if ((m_teamData[dataOffset] & 15) == 0)
            {
                // a zero name length stands for 16 characters
            }
            dataOffset += 16 + 8;
        }
        if ((m_teamData[dataOffset] & 15) == 0)
        {
            // a zero name length stands for 16 characters
        }
        dataOffset += 16 + 1;
        int packedStats = 0;
        packedStats = teamDataGetInt (dataOffset);
        dataOffset += 4;
        int shift = 0;
        for (int i = 0; i < 10; i++)
        {
            stats[i] = (packedStats >> shift) & 7;
            stats[i] = (stats[i] * 7 + 4) / 7;
            stats[i] += 3 ;
            stats[i] *= 10;

            if (bPlayer && (m_globalArray[194] == 2 || m_globalArray[194] == 4))
            {
                // form
                stats[i] += m_menuForm[p];
            }
            stats[i] = DDMath.max (stats[i], 10);
            stats[i] = DDMath.min (stats[i], 100);

            if (i == 5)
            {
                stats[i] *= 210 ;
                stats[i] /= 100;
            }
            else if (i == 6)
            {
                stats[i] *= 40 ;
                stats[i] /= 100;
            }

            shift += 3;
        }
        // the player in squad slot m_globalArray[22] takes its stats from the globals
        if (bPlayer && m_menuSeasonType == 2 && p == m_globalArray[22])
        {
            stats[0] = m_globalArray[33];
            stats[1] = m_globalArray[33];
            stats[2] = m_globalArray[36];
            stats[3] = m_globalArray[36];
            stats[4] = m_globalArray[36];
            stats[5] = m_globalArray[38];
            stats[6] = m_globalArray[38];
            stats[7] = m_globalArray[35];
            stats[8] = m_globalArray[34];
            stats[9] = m_globalArray[37];

            for (int i = 0; i < 10; i++)
            {
                if (i == 5 || i == 6)
                {
                    if (i == 5)
                    {
                        stats[i] *= 210 ;
                        stats[i] /= 100;
                        stats[i] = DDMath.max (stats[i], 60);
                        stats[i] = DDMath.min (stats[i], 210);
                    }
                    else
                    {
                        stats[i] *= 40 ;
                        stats[i] /= 100;
                        stats[i] = DDMath.max (stats[i], 12);
                        stats[i] = DDMath.min (stats[i], 40);
                    }
                }
                else
                {
                    stats[i] = (stats[i] * 90) / 100;
                    stats[i] = DDMath.max (stats[i], 30);
                    stats[i] = DDMath.min (stats[i], 90);
                }
            }
        }

        byte r1 = (byte) (((packedStats) >> shift) & 3);

        byte r2 = (byte) (m_teamData[dataOffset++] & 127);
        byte r3 = (byte) (m_teamData[dataOffset] & 7);
        byte r4 = (byte) (m_teamData[dataOffset] >> 4 & 1);
        byte r5 = (byte) (m_teamData[dataOffset] >> 6 & 3);

        if (bPlayer && m_menuSeasonType == 2 && p == m_globalArray[22])
        {
            stats[10] = (m_globalArray[14] & 3) << 5 | (m_globalArray[12] & 3) << 3 | (m_globalArray[13] & 3) << 1 | 0 ;
        }
        else
        {
            stats[10] = (r5 & 3) << 5 | (r3 & 3) << 3 | (r1 & 3) << 1 | r4 & 1 ;
        }
        stats[11] = r2;
        return stats;
    }

    // return true if they clash
    private static boolean doKitsClash (int home, int away, int hTeam, int aTeam)
    {
        byte[] kits = new byte[2];
        int kitColourTable = m_teamData[0] * 4 + 1 + 3;

        int h = (m_teamData[home + 20 + hTeam] >> 6) & 3;
        int aw = (m_teamData[away + 20 + aTeam] >> 6) & 3;

        h = (h == 1) ? 21 : 20;
        aw = (aw == 1) ? 21 : 20;

        kits[0] = m_teamData[kitColourTable + (m_teamData[home + h + hTeam] & 63) * 4];
        kits[1] = m_teamData[kitColourTable + (m_teamData[away + aw + aTeam] & 63) * 4];

        // style 8 counts as style 1
        for (int i = 0; i < 2; i++)
        {
            if (kits[i] == 8)
            {
                kits[i] = 1;
            }
        }

        // same style
        if (kits[0] == kits[1])
        {
            return true;
        }

        // style 9 clashes with style 2 or 9
        {
            for (int i = 0; i < 2; i++)
            {
                if (kits[i] != 9)
                {
                    continue;
                }

                if (kits[i ^ 1] == 2 || kits[i ^ 1] == 9)
                {
                    return true;
                }
            }
        }
        return false;
    }

    private static void findMyFixture ()
    {
        fixture_Gen (m_seasonStorage[201], m_seasonStorage[3]);

        for (int i = 0; i < m_seasonStorage[3]; i++)
        {
            DDDebug.msg ("Promotions: LEAGUE ID = " + (m_leagueLookup[m_seasonStorage[2]][i] & 15) + ", TEAM ID = " + (m_leagueLookup[m_seasonStorage[2]][i] >> 4));
        }

        // find which fixture we're interested in...
        for (int i = 0; i < m_seasonStorage[3] / 2; i++)
        {
            if ((m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]] >> 4) == m_seasonStorage[0] &&
                (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]] & 15) == m_seasonStorage[1] ||
                (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]] >> 4) == m_seasonStorage[0] &&
                (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]] & 15) == m_seasonStorage[1])
            {
                // set fixtures data
                m_globalArray[230] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]] & 15;
                m_globalArray[200] = m_globalArray[233] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]] >> 4;
                m_globalArray[232] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]] & 15;
                m_globalArray[201] = m_globalArray[234] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]] >> 4;
            }
        }
    }

    public static SDKString makeUTF16StringFromChars (char[] chars, int offset, int length)
    {
        char[] decodedChars = null;
        if (length == -1)
        {
            for (int i = 0; chars[i + offset] != 0; i++)
            {
                length = i + 1;
            }
        }

        decodedChars = new char[length];

        int i, ii = 0, iii, k;
        for (i = 0; i < length; i++)
        {
            if ((chars[i + offset] & 128) != 0)
            {
                // count the leading one bits of the lead byte
                iii = 1;
                while ((chars[i + offset] & (1 << (7 - iii))) != 0)
                {
                    if (iii >= 7)
                    {
                        break;
                    }
                    iii++;
                }
                ii = (chars[i + offset] & ((1 << (7 - iii)) - 1));

                for (k = iii; k > 1; k--)
                {
                    ii = (ii << 6) | (chars[i + offset + 1] & 63);
                    length--;
                    offset++;
                }
                decodedChars[i] = (char) ii;
            }
            else
            {
                decodedChars[i] = chars[i + offset];
            }

            if (chars[i + offset] == 0)
            {
                length = i;
                break;
            }
        }
        return new SDKString (decodedChars, 0, length);
    }

    public static SDKString makeUTF16StringFromBytes (byte[] bytes, int offset, int length)
    {
        char[] decodedChars = null;

        decodedChars = new char[length];

        int i, ii = 0, iii, k;
        for (i = 0; i < length; i++)
        {
            if ((bytes[i + offset] & 128) != 0)
            {
                // count the leading one bits of the lead byte
                iii = 1;
                while ((bytes[i + offset] & (1 << (7 - iii))) != 0)
                {
                    if (iii >= 7)
                    {
                        break;
                    }
                    iii++;
                }
                ii = (bytes[i + offset] & ((1 << (7 - iii)) - 1));

                for (k = iii; k > 1; k--)
                {
                    ii = (ii << 6) | (bytes[i + offset + 1] & 63);
                    length--;
                    offset++;
                }
                decodedChars[i] = (char) ii;
            }
            else
            {
                decodedChars[i] = (char) bytes[i + offset];
            }

            if (bytes[i + offset] == 0)
            {
                length = i;
                break;
            }
        }
        return new SDKString (decodedChars, 0, length);
    }

    public static SDKString makeSDKStringFromChar (char[] chars, int offset, int length)
    {
        SDKString str = new SDKString (500, 0);
        if (length == -1)
        {
            for (int i = 0; chars[i + offset] != 0; i++)
            {
                length = i + 1;
            }
        }

        str.setLength (length);

        int ii = 0;
        for (int i = 0; i < length; i++)
        {
            str.setCharAt (ii++, chars[i + offset]);
        }
        return str.toSDKString ();
    }

    public static SDKString makeStringFromBytes (byte[] chars, int offset, int length)
    {
        for (int i = 0; i < length; i++)
        {
            if (chars[i + offset] == 0)
            {
                length = i;
                break;
            }
        }

        tmpBuffer.setLength (length);

        int ii = 0;
        for (int i = 0; i < length; i++)
        {
            byte b = chars[i + offset];
            int jj = b;
            if (jj < 0)
            {
                jj = b + 256;
            }
            tmpBuffer.setCharAt (ii++, (char) (jj & 0xFF));
        }
        return tmpBuffer.toSDKString ();
    }

    public static SDKString createSDKString (SDKString string, String source)
    {
        string = null;
        return new SDKString (source);
    }

    public static SDKString createSDKString (SDKString string, SDKString source)
    {
        string = null;
        return  source.toSDKString();
    }


    private static void initTeams ()
    {
        m_playerTeamHome = (GameLogic.getPlayerTeam () == 0) ? true : false;
        if (m_menuMatchType == 4)
        {
            m_playerTeamHome = (GameLogic.getPlayerTeam () == 0) ? true : false;
        }
        int hLeague = m_globalArray[230];
        int aLeague = m_globalArray[232];
        int hTeam = m_globalArray[200];
        int aTeam = m_globalArray[201];

        teamTacticalOptionsInit (hLeague, aLeague, hTeam, aTeam);

        int[] teamInfo = new int[12];
        int hOff = 0;
        int aOff = 0;

        setupShirtColours (hLeague, hTeam, aLeague, aTeam, true, false, false);

        hOff = teamDataGetTeamDataOffset (hLeague, hTeam);

        int teamInstructions;
        if (m_menuMatchType == 4)
        {
            teamInstructions = 0;
        }
        else
        {
            teamInstructions = (m_teamData[hOff + 27] >> 4) & 15;
        }

        // get stadium
        int ratingLeague = hLeague;
        int ratingTeam = hTeam;
        if (m_menuMatchType != 2)
        {
            if (m_globalArray[194] == 0)
            {
                GameRender.m_stadiumType = 0;
            }
            else
            {
                GameRender.m_stadiumType = teamDataGetAncillaryData (hLeague, hTeam, 0);
                if (GameRender.m_stadiumType == 0)
                {
                    // random stadium
                    GameRender.m_stadiumType = DDMath.getRandom (0, 3);
                }
                else
                {
                    GameRender.m_stadiumType -= 1;
                }
            }
        }

        int league = hLeague;
        if (league == 10)
        {
            getMenuString (m_teamNamesLong[0], 0, 272, hTeam);
            getMenuString (m_teamNames[0], 0, 282, hTeam);
        }
        else
        {
            {
                m_teamNames[0] = makeUTF16StringFromBytes (m_teamData, hOff + 16, 3);
            }
            {
                m_teamNamesLong[0] = makeUTF16StringFromBytes (m_teamData, hOff + 0, teamDataGetTeamNameLength (hLeague, hTeam));
            }
        }

        // home team
        teamInfo[0 ] = 1;
        if (m_globalArray[194] == 2)
        {
            if (hTeam == m_seasonStorage[0])
            {
                teamInfo[1 ] = (byte) m_globalArray[202];
                teamInfo[2 ] = (byte) m_globalArray[203];
            }
            else
            {
                teamInfo[1 ] = (m_teamData[hOff + 27] >> 4) & 15;
                teamInfo[2 ] = 1;
            }
        }
        else
        {
            if (m_playerTeamHome && m_menuMatchType != 4)
            {
                teamInfo[1 ] = (byte) m_globalArray[202];
                teamInfo[2 ] = (byte) m_globalArray[203];
            }
            else
            {
                teamInfo[1 ] = teamInstructions;
                teamInfo[2 ] = (m_menuMatchType == 4) ? (byte) 0 : (byte) m_globalArray[203];
            }
        }
        teamInfo[3 ] = 0;
        teamInfo[4 ] = 0;

        int i, ii;

        // kit colours
        int kitSide = 0;
        for (i = 0, ii = kitSide; i < 5; i++)
        {
            teamInfo[5 + i] = m_kitColours[ii][i];
        }

        teamInfo[10] = teamDataGetTeamRating (ratingLeague, ratingTeam);

        GameLogic.updateTeamData (0, teamInfo);

        hOff += 30;
        loadSquadData (0, hOff, teamInfo, m_playerTeamHome, true);

        aOff = teamDataGetTeamDataOffset (aLeague, aTeam);

        if (m_menuMatchType == 4)
        {
            teamInstructions = 0;
        }
        else
        {
            teamInstructions = (m_teamData[aOff + 27] >> 4) & 15;
        }

        // away team
        ratingLeague = aLeague;
        ratingTeam = aTeam;
        teamInfo[0] = 0;
        if (m_globalArray[194] == 2)
        {
            if (aTeam == m_seasonStorage[0])
            {
                teamInfo[1 ] = (byte) m_globalArray[202];
                teamInfo[2 ] = (byte) m_globalArray[203];
            }
            else
            {
                teamInfo[1 ] = (m_teamData[aOff + 27] >> 4) & 15;
                teamInfo[2 ] = 1;
            }
        }
        else
        {
            if (m_playerTeamHome || m_menuMatchType == 4)
            {
                teamInfo[1 ] = teamInstructions;
                teamInfo[2 ] = (m_menuMatchType == 4) ? (byte) 0 : (byte) m_globalArray[203];
            }
            else
            {
                teamInfo[1 ] = (byte) m_globalArray[202];
                teamInfo[2 ] = (byte) m_globalArray[203];
            }
        }
        league = aLeague;
        if (league == 10)
        {
            getMenuString (m_teamNamesLong[1], 0, 272, aTeam);
            getMenuString (m_teamNames[1], 0, 282, aTeam);
        }
        else
        {
            {
                m_teamNamesLong[1] = makeUTF16StringFromBytes (m_teamData, aOff + 0, teamDataGetTeamNameLength (aLeague, aTeam));
            }

            {
                m_teamNames[1] = makeUTF16StringFromBytes (m_teamData, aOff + 16, 3);
            }

        }
        teamInfo[3 ] = 1;
        teamInfo[4 ] = 0;

        // kit colours
        kitSide = 1;
        for (i = 0, ii = kitSide; i < 5; i++)
        {
            teamInfo[5 + i] = m_kitColours[ii][i];
        }

        teamInfo[10] = teamDataGetTeamRating (ratingLeague, ratingTeam);

        GameLogic.updateTeamData (1, teamInfo);

        aOff += 30;
        loadSquadData (1, aOff, teamInfo, !m_playerTeamHome, true);
    }



    private static void setupTeamAndPlayerData() {
        m_playerTeamHome = true;
        if (m_menuMatchType == 4) {
            m_playerTeamHome = GameLogic.getPlayerTeam() == 0;
        }
        GameAI.resetAllPlayerData();
        int homeLeague = m_globalArray[230];
        int awayLeague = m_globalArray[232];
        int homeTeam = m_globalArray[200];
        int awayTeam = m_globalArray[201];
        if ((m_menuMatchType == 5 || europeanCupIsCurrentFixtureEuropeanCupGame()) && (homeLeague != m_cupStorage[1] || homeTeam != m_cupStorage[0])) {
            m_playerTeamHome = false;
        }
        int homeLeagueIndex = 0;
        int awayLeagueIndex = 0;
        for (int t = 0; t < 2; t++) {
            m_teamNames[t] = new SDKString();
            m_teamNamesLong[t] = new SDKString();
        }
        if (m_globalArray[194] == 2) {
            if ((m_menuSeasonType == 2 && m_seasonStorage[207] == 0) || m_menuSeasonType == 1) {
                if (europeanCupIsCurrentFixtureEuropeanCupGame()) {
                    cupGetFixture();
                } else {
                    findMyFixture();
                }
                homeTeam = m_globalArray[233];
                awayTeam = m_globalArray[234];
                homeLeagueIndex = getLeagueLookupIndex(m_globalArray[230], homeTeam);
                awayLeagueIndex = getLeagueLookupIndex(m_globalArray[232], awayTeam);
            }
            m_menuMatchType = 1;
            setupLeagueData();
            if (m_seasonStorage[0] == homeTeam && m_seasonStorage[1] == homeLeague) {
                m_menuLeaguePosPlr = getleaguePosition(homeLeagueIndex);
                m_menuLeaguePosCpu = getleaguePosition(awayLeagueIndex);
                m_menuLeaguePointsPlr = getleaguePoints(homeLeagueIndex);
                m_menuLeaguePointsCpu = getleaguePoints(awayLeagueIndex);
                m_gmodePlayerStats[60] = awayTeam | awayLeague << 8;
            } else {
                m_playerTeamHome = false;
                m_menuLeaguePosPlr = getleaguePosition(awayLeagueIndex);
                m_menuLeaguePosCpu = getleaguePosition(homeLeagueIndex);
                m_menuLeaguePointsPlr = getleaguePoints(awayLeagueIndex);
                m_menuLeaguePointsCpu = getleaguePoints(homeLeagueIndex);
                m_gmodePlayerStats[60] = homeTeam | homeLeague << 8;
            }
        }
        int[] teamInfo = new int[12];
        setupShirtColours(homeLeague, homeTeam, awayLeague, awayTeam, true, false, false);
        int homeTeamOffset = teamDataGetTeamDataOffset(homeLeague, homeTeam);
        int homeLeagueRef = homeLeague;
        int homeTeamRef = homeTeam;
        if (homeLeague == 10) {
            getMenuString(m_teamNamesLong[0], 0, 272, homeTeam);
            getMenuString(m_teamNames[0], 0, 282, homeTeam);
        } else {
            m_teamNames[0] = makeUTF16StringFromBytes(m_teamData, homeTeamOffset + 16, 3);
            m_teamNamesLong[0] = makeUTF16StringFromBytes(m_teamData, homeTeamOffset + 0, teamDataGetTeamNameLength(homeLeague, homeTeam));
        }
        teamInfo[0] = 1;
        if (m_globalArray[194] == 2) {
            if (homeTeam == m_seasonStorage[0]) {
                teamInfo[1] = (byte) m_globalArray[202];
                teamInfo[2] = (byte) m_globalArray[203];
            } else {
                teamInfo[1] = m_teamData[homeTeamOffset + 27] >> 4 & 0xf;
                teamInfo[2] = 1;
            }
        } else {
            teamInfo[1] = (byte) m_globalArray[202];
            teamInfo[2] = (byte) m_globalArray[203];
        }
        teamInfo[3] = 0;
        teamInfo[4] = 0;
        int homeKitIndex = 0;
        for (int k = 0; k < 5; k++) {
            teamInfo[5 + k] = m_kitColours[homeKitIndex][k];
        }
        teamInfo[10] = teamDataGetTeamRating(homeLeagueRef, homeTeamRef);
        GameLogic.updateTeamData(0, teamInfo);
        homeTeamOffset += 30;
        loadSquadData(0, homeTeamOffset, teamInfo, m_playerTeamHome, false);
        int awayTeamOffset = teamDataGetTeamDataOffset(awayLeague, awayTeam);
        int awayLeagueRef = awayLeague;
        int awayTeamRef = awayTeam;
        if (awayLeague == 10) {
            getMenuString(m_teamNamesLong[1], 0, 272, awayTeam);
            getMenuString(m_teamNames[1], 0, 282, awayTeam);
        } else {
            m_teamNamesLong[1] = makeUTF16StringFromBytes(m_teamData, awayTeamOffset + 0, teamDataGetTeamNameLength(awayLeague, awayTeam));
            m_teamNames[1] = makeUTF16StringFromBytes(m_teamData, awayTeamOffset + 16, 3);
        }
        teamInfo[0] = 0;
        if (m_globalArray[194] == 2) {
            if (awayTeam == m_seasonStorage[0]) {
                teamInfo[1] = (byte) m_globalArray[202];
                teamInfo[2] = (byte) m_globalArray[203];
            } else {
                teamInfo[1] = (m_teamData[awayTeamOffset + 27] >> 4) & 0xf;
                teamInfo[2] = 1;
            }
        } else {
            teamInfo[1] = (m_teamData[awayTeamOffset + 27] >> 4) & 0xf;
            teamInfo[2] = 1;
        }
        teamInfo[3] = 1;
        teamInfo[4] = 0;
        int awayKitIndex = 1;
        for (int k = 0; k < 5; k++) {
            teamInfo[5 + k] = m_kitColours[awayKitIndex][k];
        }
        teamInfo[10] = teamDataGetTeamRating(awayLeagueRef, awayTeamRef);
        GameLogic.updateTeamData(1, teamInfo);
        awayTeamOffset += 30;
        loadSquadData(1, awayTeamOffset, teamInfo, !m_playerTeamHome, false);
    }

    private static void fixture_Gen(int round, int teamCount) {

        int originalTeamCount = teamCount;
        if ((teamCount & 0x1) != 0) {
            teamCount++;
        }
        int roundSeed = m_seasonStorage[175 + round];
        int absSeed;
        if (roundSeed < 0) {
            absSeed = -roundSeed - 1;
        } else {
            absSeed = roundSeed;
        }
        int fixtureIndex = 0;
        int startOffset;
        if ((absSeed & 0x1) == 0) {
            startOffset = absSeed / 2;
        } else {
            startOffset = (teamCount - 1) / 2 + absSeed / 2 + 1;
        }
        for (int pair = 0; pair < teamCount / 2; pair++) {
            int slot = (startOffset + pair) % (teamCount - 1);
            int opponent;
            if (pair == 0) {
                if ((absSeed & 0x1) != 0) {
                    opponent = slot;
                    slot = teamCount - 1;
                } else {
                    opponent = teamCount - 1;
                }
            } else {
                opponent = (teamCount - 1 - pair + startOffset) % (teamCount - 1);
            }
            if (opponent >= originalTeamCount) {
                opponent = -1;
            }
            if (slot >= originalTeamCount) {
                slot = -1;
            }
            if (roundSeed < 0) {
                m_fixtures[fixtureIndex][0] = (byte) opponent;
                m_fixtures[fixtureIndex][1] = (byte) slot;
            } else {
                m_fixtures[fixtureIndex][0] = (byte) slot;
                m_fixtures[fixtureIndex][1] = (byte) opponent;
            }
            fixtureIndex++;
        }
    }

    private static void fixture_CalcResults(int defaultResult) {
        int byeSeen = 0;
        for (int j = 0; j < 12; j++) {
            m_workArray[74 + j] = 0;
        }
        for (int fixtureIndex = 0; fixtureIndex < m_seasonStorage[3] / 2; fixtureIndex++) {
            if (m_fixtures[fixtureIndex][0] == -1 || m_fixtures[fixtureIndex][1] == -1) {
                byeSeen = 1;
            }
            int savedIndex = fixtureIndex;
            if (byeSeen != 0) {
                fixtureIndex++;
            }
            int result;
            if ((seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][0]) != m_seasonStorage[1] || seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][0]) != m_seasonStorage[0]) && (seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][1]) != m_seasonStorage[1] || seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][1]) != m_seasonStorage[0])) {
                result = fixture_CalcMatchResult(seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][0]), seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][0]), seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][1]), seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][1]), false);
                m_workArray[90 + fixtureIndex] = 1;
                m_workArray[102 + fixtureIndex] = 1;
            } else {
                result = defaultResult;
                if (seasonGetOriginalLeagueIdFromLookUp(m_fixtures[fixtureIndex][0]) == m_seasonStorage[1] && seasonGetOriginalTeamIdFromLookUp(m_fixtures[fixtureIndex][0]) == m_seasonStorage[0]) {
                    m_workArray[90 + fixtureIndex] = 4;
                    m_workArray[102 + fixtureIndex] = 1;
                } else {
                    m_workArray[90 + fixtureIndex] = 1;
                    m_workArray[102 + fixtureIndex] = 4;
                }
            }
            byte homeTeamId = m_fixtures[fixtureIndex][0];
            byte awayTeamId = m_fixtures[fixtureIndex][1];
            int homeGoals = result & 0xff;
            int awayGoals = result >> 16;
            fixtureIndex = savedIndex;
            m_workArray[10 + fixtureIndex * 4] = homeTeamId;
            m_workArray[11 + fixtureIndex * 4] = awayTeamId;
            m_workArray[12 + fixtureIndex * 4] = homeGoals;
            m_workArray[13 + fixtureIndex * 4] = awayGoals;
            m_workArray[74 + fixtureIndex] = 1;
            m_seasonStorage[150 + homeTeamId]++;
            m_seasonStorage[150 + awayTeamId]++;
            int homeBase = homeTeamId * 5;
            int awayBase = awayTeamId * 5;
            if (homeGoals == awayGoals) {
                m_seasonStorage[25 + homeBase]++;
                m_seasonStorage[25 + awayBase]++;
                m_seasonStorage[27 + homeBase]++;
                m_seasonStorage[27 + awayBase]++;
            } else if (homeGoals > awayGoals) {
                m_seasonStorage[25 + homeBase] += 3;
                m_seasonStorage[26 + homeBase]++;
                m_seasonStorage[28 + awayBase]++;
            } else {
                m_seasonStorage[25 + awayBase] += 3;
                m_seasonStorage[28 + homeBase]++;
                m_seasonStorage[26 + awayBase]++;
            }
            m_seasonStorage[29 + homeBase] += homeGoals - awayGoals;
            m_seasonStorage[29 + awayBase] += awayGoals - homeGoals;
        }
    }

    private static int fixture_CalcMatchResult(int league1, int team1, int league2, int team2, boolean knockout) {
        int[] goals = new int[2];
        goals[0] = 0;
        goals[1] = 0;
        int strength1 = m_teamData[teamDataGetTeamDataOffset(league1, team1) + 29];
        int strength2 = m_teamData[teamDataGetTeamDataOffset(league2, team2) + 29];
        strength1 += 2;
        if (strength1 > strength2) {
            strength1 += 25;
        } else if (strength2 > strength1) {
            strength2 += 25;
        }
        for (int round = 0; round < 6; round++) {
            int roll1 = strength1 + m_randInst.nextInt() % 100;
            int roll2 = strength2 + m_randInst.nextInt() % 100;
            if (roll1 > roll2 + 70) {
                goals[0]++;
            } else if (roll2 > roll1 + 70) {
                goals[1]++;
            }
        }
        if (knockout && goals[1] == goals[0]) {
            if (m_randInst.nextInt() % 100 > 50) {
                goals[0]++;
            } else {
                goals[1]++;
            }
        }
        int packed = goals[1] << 16 | goals[0];
        System.gc();
        return packed;
    }

    public static void resetSeasonPlayerData(boolean writeToStorage) {
        resetPlayerMenuData(false);
        for (int i = 0; i < 256; i++) {
            m_gmodePlayerStats[i] = 0;
        }
        for (int i = 0; i < 18; i++) {
            m_menuFatigue[i] = 25600;
        }
        m_gmodePlayerStats[61] = 0;
        m_gmodePlayerStats[63] = 0;
        m_gmodePlayerStats[65] = -101;
        m_gmodePlayerStats[69] = -101;
        setRandomPlayerInForm();
        resetPlayerForm();
        int formSlot = -1;
        int statsSlot;
        int fatigueSlot;
        if (m_menuMatchType == 5) {
            statsSlot = 6;
            fatigueSlot = 7;
            formSlot = 8;
        } else if (m_menuMatchType == 1 && m_menuSeasonType == 2) {
            statsSlot = 14;
            fatigueSlot = 15;
        } else {
            statsSlot = 10;
            fatigueSlot = 11;
            formSlot = 12;
        }
        if (writeToStorage) {
            writeRMSData(m_gmodePlayerStats, 256, statsSlot, false);
            writeRMSData(m_menuFatigue, 18, fatigueSlot, false);
            if (m_menuMatchType != 1 || m_menuSeasonType != 2) {
                writeRMSData(m_menuForm, 18, formSlot, false);
            }
        }
        resetPlayerMenuStatusFlags(false);
    }

    private static void setupPlayerStats() {
        int playerCount;
        int firstIndex;
        if (m_workArray[144] == 0) {
            playerCount = 11;
            firstIndex = 0;
        } else {
            playerCount = 7;
            firstIndex = 11;
        }
        for (int p = 0; p < playerCount; p++) {
            if (m_gameInProgress) {
                int sourceIndex;
                if (lineupCheckPlayerValid(firstIndex + p, GameLogic.getPlayerTeam()) == 3) {
                    sourceIndex = getPlayerLineupIDFromSquadID(firstIndex + p, false) - firstIndex;
                } else {
                    sourceIndex = p;
                }
                m_workArray[110 + p] = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][firstIndex + sourceIndex][66];
                m_workArray[121 + p] = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][firstIndex + p][58];
                if (m_workArray[121 + p] == 2) {
                    m_workArray[132 + p] = 1;
                } else {
                    m_workArray[132 + p] = 0;
                }
            } else {
                m_workArray[110 + p] = (m_gmodePlayerStats[20 + m_currentLineup[0][p + firstIndex]] & 0xff) >> 0;
                m_workArray[121 + p] = (m_gmodePlayerStats[20 + m_currentLineup[0][p + firstIndex]] & 0xff00) >> 8;
                m_workArray[132 + p] = (m_gmodePlayerStats[20 + m_currentLineup[0][p + firstIndex]] & 0xff0000) >> 16;
            }
        }
    }

    private static void updateScrollArrows() {
        if (m_selectionNumber == 0) {
            if (m_scrollValues[7] <= 0) {
                m_workArray[253] = 0;
                m_workArray[254] = 0;
            } else {
                if (m_scrollValues[6] == 0) {
                    m_workArray[253] = 0;
                    m_workArray[254] = 1;
                } else if (m_scrollValues[5] >= m_scrollValues[7]) {
                    m_workArray[253] = 1;
                    m_workArray[254] = 0;
                } else {
                    m_workArray[253] = 1;
                    m_workArray[254] = 1;
                }
            }
            if (m_menuSystemID == 1 && (m_currMenu == 34 || m_currMenu == 35 || m_currMenu == 36 || m_currMenu == 37)) {
                if (!m_resultsInitialised || m_scrollValues[7] <= 0) {
                    m_workArray[253] = 0;
                    m_workArray[254] = 0;
                }
            }
        } else if (m_selectionNumber == 1) {
            if (m_menuTextBlockStart <= 0) {
                m_workArray[253] = 0;
            } else {
                m_workArray[253] = 1;
            }
            if (m_menuTextBlockStart + m_menuTextBlockStep >= m_menuTextBlockNumLines) {
                m_workArray[254] = 0;
            } else {
                m_workArray[254] = 1;
            }
        } else {
            if (DDTextEntry.isTextInputActive()) {
                m_workArray[253] = 0;
                m_workArray[254] = 0;
            } else {
                m_workArray[253] = 1;
                m_workArray[254] = 1;
            }
        }
        if (m_scrollValues[2] < 0) {
            m_workArray[251] = 0;
            m_workArray[252] = 0;
        } else {
            if (m_scrollValues[1] == 0) {
                m_workArray[251] = 0;
                m_workArray[252] = 1;
            } else if (m_scrollValues[0] >= m_scrollValues[2]) {
                m_workArray[251] = 1;
                m_workArray[252] = 0;
            } else {
                m_workArray[251] = 1;
                m_workArray[252] = 1;
            }
        }
        if (m_menuSystemID == 1 && m_currMenu == 62) {
            if (m_calendarStartWeekNum > m_seasonStorage[201]) {
                m_workArray[253] = 1;
            } else {
                m_workArray[253] = 0;
            }
            int lastWeek = m_seasonStorage[3] - 1;
            if (calendarGetFixturesRemaining(m_calendarStartWeekNum, lastWeek, 9, m_calendarIgnoreFirstEuroGame, m_calendarIgnoreFirstTransferWindowMessage) > 8) {
                m_workArray[254] = 1;
            } else {
                m_workArray[254] = 0;
            }
        }
    }

    private static void resetPlayerData() {
        for (int team = 0; team < 2; team++) {
            for (int player = 0; player < 11; player++) {
                GameAI.m_playerStorage[team][player][49] = 0;
                GameAI.m_playerStorage[team][player][58] = 0;
            }
        }
        GameLogic.m_fouledPlayer = null;
    }

    private static void fixtureRandomiseRounds(int roundCount) {
        int round = 0;
        while (round < roundCount) {
            while (true) {
                m_seasonStorage[175 + round] = (m_randInst.nextInt() & 0xffff) % roundCount;
                int duplicate = 0;
                for (int earlier = 0; earlier < round; earlier++) {
                    if (m_seasonStorage[175 + earlier] == m_seasonStorage[175 + round]) {
                        duplicate = 1;
                        break;
                    }
                }
                if (duplicate == 0) {
                    round++;
                    break;
                }
            }
        }
    }









    /**
     * Setup the teams by copying data (A and B) into storage arrays.
     * A is home, B is away.
     */
    public static void setupTeamsForMatch(int homeTeam, int homeDiv, int awayTeam, int awayDiv, int controlHome, int controlAway) {

        int team;
        int[] teams = new int[4];

        teams[0] = homeTeam;
        teams[1] = homeDiv;
        teams[2] = awayTeam;
        teams[3] = awayDiv;

        m_updateMyTeamStats = false;
        if (m_menuMatchType == 4) {
            m_matchDifficulty = 2;
        } else {
            m_matchDifficulty = 3 - m_globalArray[4];
        }

        GameAI.m_tackleShadowScale = 20 * m_matchDifficulty;
        m_tacticsStrategy = m_globalArray[203];
        m_tacticsPassing = m_globalArray[192];
        m_tacticsMarking = m_globalArray[191];

        GameAI.resetMatchVariables();

        if (m_menuMatchType == 1 && m_menuSeasonType == 2) {
            GameLogic.m_beAProRating = 500;
            GameLogic.m_beAProHUDRating = 500;
            m_beAProPlayerIndex = m_globalArray[22];
        }

        if (m_menuMatchType != 4) {

            if (m_menuMatchType == 2) {
                if (controlHome == 2) {
                    GameLogic.setTeamUnderControl(0);
                } else {
                    GameLogic.setTeamUnderControl(1);
                }
            }
        }


        for (team = 0; team < 2; team++) {
            short[] teamp = GameAI.m_teamStorage[team];
            int staticInfoOffset = getTeamDataOffset(teams[(team * 2)], teams[(team * 2) + 1]);

            teamp[14] = (short) (m_teamData[staticInfoOffset + 29] & 0xff);
            teamp[2] = 3;
            teamp[1] = 0;

            teamp[10] = 0;
            teamp[7] = 0;
            teamp[11] = 0;
            teamp[9] = 0;

            teamp[16] = 0;
            teamp[17] = 0;
            teamp[8] = 0;
            teamp[12] = 0;
            teamp[6] = 0;

            if (m_globalArray[194] == 2) {
                if ((m_menuSeasonType == 2) && (m_seasonStorage[207] == 2)) {
                    if (teams[(team * 2)] == m_globalArray[16]) {
                        teamp[0] |= controlHome;
                        GameLogic.m_teamUnderControl = team;
                    } else {
                        teamp[0] |= controlAway;
                    }
                } else {
                    if (teams[(team * 2)] == m_seasonStorage[0] && teams[(team * 2) + 1] == m_seasonStorage[1]) {
                        teamp[0] |= controlHome;
                        GameLogic.setTeamUnderControl(team);
                    } else {
                        teamp[0] |= controlAway;
                    }
                }
            } else if (m_globalArray[194] == 4) {
                if (teams[(team * 2)] == m_cupStorage[0] && teams[(team * 2) + 1] == m_cupStorage[1]) {
                    teamp[0] |= controlHome;
                    GameLogic.setTeamUnderControl(team);
                } else {
                    teamp[0] |= controlAway;
                }
            } else {
                teamp[0] |= (short) (team == 0 ? controlHome : controlAway);
            }

            if ((teamp[0] & 2) == 2
                    &&
                    teams[(team * 2)] == m_globalArray[241]
                    && teams[(team * 2) + 1] == m_globalArray[242]) {
                m_updateMyTeamStats = true;
            }

            GameAI.m_playerStorage[team][0][48] = 0;
            int playerNum = 1;

            for (int formationLine = 1; formationLine < GameFormation.m_formationsList[teamp[4]][0] + 1; formationLine++) {
                for (int count = 0; count < GameFormation.m_formationsList[teamp[4]][formationLine]; count++) {
                    GameAI.m_playerStorage[team][playerNum++][48] = formationLine;
                }
            }

            if (team == GameLogic.getPlayerTeam() && m_menuMatchType == 1 && m_menuSeasonType == 2) {
                m_workArray[144] = 1;
                lineupSetupPlayers(false);

                int firstSubSlot = 11;
                for (int subIndex = 0, playerIndex = firstSubSlot; playerIndex < 7 + firstSubSlot; playerIndex++, subIndex++) {
                    int subPosition = GameFormation.getPlayerType(m_workArray[146 + subIndex]);
                    GameAI.m_playerStorage[team][playerIndex][48] = subPosition;
                }
            }

            for (int playerIndex = 11; playerIndex < 7 + 11; playerIndex++) {
                GameAI.m_playerStorage[team][playerIndex][48] = -1;
            }


            staticInfoOffset += 30;

        }

        initTeams();

        if (m_globalArray[194] == 2 && awayTeam == m_seasonStorage[0]) {
            m_globalArray[200] = awayTeam;
            m_globalArray[202] = m_seasonStorage[205];
            m_globalArray[203] = m_seasonStorage[206];
            m_globalArray[191] = m_seasonStorage[258];
            m_globalArray[192] = m_seasonStorage[259];
        } else if (m_globalArray[194] == 4 && awayTeam == m_cupStorage[0]
                && awayDiv == m_cupStorage[1]) {
            m_globalArray[200] = awayTeam;
            m_globalArray[202] = m_cupStorage[2];
            m_globalArray[203] = m_cupStorage[3];
            m_globalArray[191] = m_cupStorage[47];
            m_globalArray[192] = m_cupStorage[48];
        }

        GameFormation.resetFormations();

        setPlayerFatigueLevels();
        GameRender.stadiumRendererSetUpMowPattern(homeTeam);
    }

    private static int getTeamDataOffset(int team, int division) {
        int staticInfoOffset = m_teamData[1 + (division << 1)] & 0xff | (m_teamData[(1 + (division << 1)) + 1] & 0xff) << 8;
        staticInfoOffset = m_teamData[1 + staticInfoOffset + (team << 1)] & 0xff | (m_teamData[(1 + staticInfoOffset + (team << 1)) + 1] & 0xff) << 8;
        return staticInfoOffset;
    }

    private static int getTeamDataOffsetForPlayer(int player, int offsetP) {
        int bufferP = offsetP;
        for (int i = 0; i < player; i++) {
            int playerStringLength = m_teamData[bufferP++] & 0xff;
            if ((playerStringLength & 15) == 0) {
                playerStringLength = (playerStringLength & 15) + 16;
            } else {
                playerStringLength &= 15;
            }

            bufferP += 9 + playerStringLength;
        }
        return bufferP;
    }

    public static void prepareMatchStatsData() {
        int team = 0;
        m_s_codedTextArray[0][0] = m_teamNames[team].toSDKString();
        m_s_codedTextArray[0][1] = m_teamNames[1 - team].toSDKString();

        // first two values are the teams' percentage shares, followed by raw stats for both teams
        int statPtr = 100;
        if (GameAI.m_teamStorage[team][7] > 0) {
            m_workArray[statPtr++] = GameAI.m_teamStorage[team][7] * 100
                    / (GameAI.m_teamStorage[team][7] + GameAI.m_teamStorage[team ^ 1][7]);
        } else {
            m_workArray[statPtr++] = 0;
        }
        m_workArray[statPtr++] = 100 - m_workArray[100];
        m_workArray[statPtr++] = GameAI.m_teamStorage[team][6];
        m_workArray[statPtr++] = GameAI.m_teamStorage[1 - team][6];
        m_workArray[statPtr++] = GameAI.m_teamStorage[team][8];
        m_workArray[statPtr++] = GameAI.m_teamStorage[1 - team][8];
        m_workArray[statPtr++] = GameAI.m_teamStorage[team][9];
        m_workArray[statPtr++] = GameAI.m_teamStorage[1 - team][9];
        m_workArray[statPtr++] = GameAI.m_teamStorage[team][10];
        m_workArray[statPtr++] = GameAI.m_teamStorage[1 - team][10];

        int readPtr = 100;
        for (int i = 0; i < 10; i++) {
            setupValueInCodedArray(0, 2 + i, m_workArray[readPtr++]);
        }

        tmpBuffer.setLength(0);
        tmpBuffer.append(m_teamNames[0]);
        tmpBuffer.append(" ");
        getMenuString(m_tempChars, 0, 63, 0);
        tmpBuffer.append(m_tempChars);
        tmpBuffer.append(" ");
        tmpBuffer.append(m_teamNames[1]);
        m_s_codedTextArray[0][1] = tmpBuffer.toSDKString();

        for (int i = 0; i < 2; i++) {
            tmpBuffer.setLength(0);
            tmpBuffer.append(m_workArray[100 + i]);
            tmpBuffer.append("%");
            m_s_codedTextArray[0][10 + i] = tmpBuffer.toSDKString();
        }
    }

    private static void setRandomPlayerInForm() {
        int playerInForm = (DDMath.getRandom() & 0xff) % 10 + 1;
        m_gmodePlayerStats[73] = playerInForm;
    }



    private static int readMyTeamFromRMSFile() {
        int outcome = 0;
        int i, j, k;
        byte[] buf = null;
        try {
            if ((buf = DDFile.loadRMSFile(17)) != null) {
                int bufPtr = 0;
                for (i = 0; i < 11; i++) {
                    for (j = 0; j < 24; j++) {
                        for (k = 0; k < 6; k++) {
                            m_myTeamStatsStorage[i][((j * 6) + k)] = (short) (((buf[bufPtr] & 0xff) << 8) | ((buf[bufPtr + 1] & 0xff) << 0));
                            bufPtr += 2;
                        }
                    }
                }
            } else {
                outcome = 1;
            }
        } catch (Exception e) {
            outcome = 1;
        }
        buf = null;
        System.gc();

        return outcome;
    }

    private static int writeMyTeamToRMSFile() {
        int i, j, k;
        int outcome = 0;
        System.gc();

        byte[] writeBuf = new byte[3168];
        int writeBufPtr = 0;

        for (i = 0; i < 11; i++) {
            for (j = 0; j < 24; j++) {
                for (k = 0; k < 6; k++) {
                    writeBuf[writeBufPtr] = (byte) ((m_myTeamStatsStorage[i][((j * 6) + k)] >> 8) & 0xff);
                    writeBuf[writeBufPtr + 1] = (byte) ((m_myTeamStatsStorage[i][((j * 6) + k)] >> 0) & 0xff);
                    writeBufPtr += 2;
                }
            }
        }

        if (!DDFile.saveRMSFile(17, writeBuf, 3168)) {
            outcome = 1;
        }

        return outcome;
    }

    private static void updateMyTeamStats() {

        int team = m_globalArray[241];
        int div = m_globalArray[242];
        int teamCounter = team * 6 - 2;

        int controlID = (GameAI.teamGetControlType(0) == 2) ? 0 : 1;
        m_myTeamStatsStorage[div][teamCounter + 2]++;
        m_myTeamStatsStorage[div][teamCounter + 7] += GameAI.m_teamStorage[(controlID ^ 1)][6];
        m_myTeamStatsStorage[div][teamCounter + 6] += GameAI.m_teamStorage[controlID][6];

        if ((GameAI.m_teamStorage[controlID][6]) > (GameAI.m_teamStorage[controlID ^ 1][6])) {
            m_myTeamStatsStorage[div][teamCounter + 3]++;
        } else if (GameAI.m_teamStorage[controlID][6] < GameAI.m_teamStorage[controlID ^ 1][6]) {
            m_myTeamStatsStorage[div][teamCounter + 5]++;
        } else {
            m_myTeamStatsStorage[div][teamCounter + 4]++;
        }

        m_updateMyTeamStats = false;
        writeMyTeamToRMSFile();
    }

    public static void resetPlayerMenuData(boolean zeroNumber) {

        // Reset player related menu data
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 18; j++) {
                GameAI.m_playerStorage[i][j][6] = 0;
                GameAI.m_playerStorage[i][j][49] = 0;
                GameAI.m_playerStorage[i][j][58] = 0;
                if (!zeroNumber) {
                    GameAI.m_playerStorage[i][j][79] = 0x6400;
                }
            }
        }
        GameLogic.m_fouledPlayer = null;
    }

    private static void myTeamCreatePalettisedResources() {
        m_resourceImages[5] = null;
        m_resourceImages[5] = myTeamCreatePalettisedDDImage("/mbg.png", true);
        m_resourceImages[38] = null;
        m_resourceImages[38] = myTeamCreatePalettisedDDImage("/theader2.png", false);
        m_resourceImages[37] = null;
        m_resourceImages[37] = myTeamCreatePalettisedDDImage("/theader.png", false);
        setupMagicFontPal(false);
    }

    /**
     * Returns the image with its palette recoloured in the team colour, as an SDKImage.
     */
    public static SDKImage myTeamCreatePalettisedSprite(String theImagePath, boolean autoInvert) {
        int leagueCountIndex = 0;
        int kitColourOffset = 20;
        int value = 0;
        byte[] rgbArray;
        int fileSize, crc, numColours, i, colPtr;

        if (m_menuSystemID == 1) {
            rgbArray = m_myTeamRGB = myTeamGetRGB();
        } else {
            rgbArray = m_myTeamRGB;
        }

        fileSize = (int) DDFile.getFileLength(theImagePath.toString());
        byte[] backupBuffer = DDFile.loadFileBytes(theImagePath.toString());

        if (backupBuffer != null) {
            colPtr = DDImage.pngFindPLTE(backupBuffer, fileSize);
            numColours = ((backupBuffer[colPtr - 6] & 0xff) << 8 | (backupBuffer[colPtr - 5] & 0xff)) / 3;

            int b;
            for (i = 0; i < 10; i++) {
                b = (backupBuffer[colPtr] & 0xff);
                if (b <= 128) {
                    // darker shades: scale the team colour by the palette grey level
                    for (int k = 0; k < 3; k++) {
                        backupBuffer[colPtr + k] = (byte) ((((rgbArray[k] & 0xff) * (backupBuffer[colPtr + k] & 0xff)) / 128) & 0xff);
                    }
                } else {
                    // lighter shades: blend from the team colour towards white
                    for (int k = 0; k < 3; k++) {
                        int weight = ((255 - (rgbArray[k] & 0xff)) << 8) / 128;
                        backupBuffer[colPtr + k] = (byte) (((weight * ((backupBuffer[colPtr + k] & 0xff) - 128)) >> 8));
                        backupBuffer[colPtr + k] += rgbArray[k];
                    }
                }
                colPtr += 3;
            }

            crc = DDImage.pngCalcCRC(backupBuffer, 41);
            backupBuffer[41 + (numColours * 3) + 0] = (byte) ((crc >> 24) & 0xff);
            backupBuffer[41 + (numColours * 3) + 1] = (byte) ((crc >> 16) & 0xff);
            backupBuffer[41 + (numColours * 3) + 2] = (byte) ((crc >> 8) & 0xff);
            backupBuffer[41 + (numColours * 3) + 3] = (byte) ((crc >> 0) & 0xff);


            SDKImage returnImage;


            returnImage = SDKUtils.createImage(backupBuffer, 0, fileSize);

            return returnImage;
        } else {
            return null;
        }
    }

    /**
     * Returns the image with its palette recoloured in the team colour, as a DDImage.
     * When autoInvert is set, too bright team colours are toned down and marked as inverted.
     */
    public static DDImage myTeamCreatePalettisedDDImage(String theImagePath, boolean autoInvert) {
        int leagueCountIndex = 0;
        int kitColourOffset = 20;
        int value = 0;
        byte[] rgbArray;
        int fileSize, crc, numColours, i, colPtr;

        fileSize = (int) DDFile.getFileLength(theImagePath);
        byte[] backupBuffer = DDFile.loadFileBytes(theImagePath);
        if (m_menuSystemID == 1) {
            rgbArray = m_myTeamRGB = myTeamGetRGB();
        } else {
            rgbArray = m_myTeamRGB;
        }

        if (autoInvert) {
            m_globalArray[193] = 1;
            m_myteamInverted = false;
            //  check if kit number section needs to be inverted
            if ((calculateBrightness(rgbArray[0] & 0xff, rgbArray[1] & 0xff, rgbArray[2] & 0xff)) >= 285) {
                m_globalArray[193] = 0;
                m_myteamInverted = true;
                //  reduce brightness of colours used
                reduceBrightness(rgbArray);
            }
        }

        colPtr = DDImage.pngFindPLTE(backupBuffer, fileSize);
        numColours = ((backupBuffer[colPtr - 6] & 0xff) << 8 | (backupBuffer[colPtr - 5] & 0xff)) / 3;

        int b;
        for (i = 0; i < numColours; i++) {
            b = (backupBuffer[colPtr] & 0xff);
            if (b <= 128) {
                // darker shades: scale the team colour by the palette grey level
                for (int k = 0; k < 3; k++) {
                    backupBuffer[colPtr + k] = (byte) ((((rgbArray[k] & 0xff) * (backupBuffer[colPtr + k] & 0xff)) / 128) & 0xff);
                }
            } else {
                // lighter shades: blend from the team colour towards white
                for (int k = 0; k < 3; k++) {
                    int weight = ((255 - (rgbArray[k] & 0xff)) << 8) / 128;
                    backupBuffer[colPtr + k] = (byte) (((weight * ((backupBuffer[colPtr + k] & 0xff) - 128)) >> 8));
                    backupBuffer[colPtr + k] += rgbArray[k];
                }
            }
            colPtr += 3;
        }

        crc = DDImage.pngCalcCRC(backupBuffer, 41);
        backupBuffer[41 + (numColours * 3) + 0] = (byte) ((crc >> 24) & 0xff);
        backupBuffer[41 + (numColours * 3) + 1] = (byte) ((crc >> 16) & 0xff);
        backupBuffer[41 + (numColours * 3) + 2] = (byte) ((crc >> 8) & 0xff);
        backupBuffer[41 + (numColours * 3) + 3] = (byte) ((crc >> 0) & 0xff);

        DDImage returnImg;

        returnImg = DDImage.createSprite(theImagePath, backupBuffer, null, 1, numColours, 1, false);

        return returnImg;
    }


    private static byte[] myTeamGetRGB() {
        byte[] retVal;
        int i;
        int leagueCountIndex = 0;
        int kitColourOffset = 20;
        retVal = new byte[3];


        int staticInfoOffset = teamDataGetTeamDataOffset(m_globalArray[242],
                m_globalArray[241]);
        int bToTest = (m_teamData[staticInfoOffset + kitColourOffset] >> 6) & 3;
        int shirtColour = (m_teamData[m_teamData[leagueCountIndex] * 4 + 1 + 3 + ((m_teamData[staticInfoOffset + kitColourOffset] & 0x3f) * 4)]);
        int shortColour = (m_teamData[m_teamData[leagueCountIndex] * 4 + 1 + 3 + ((m_teamData[staticInfoOffset + (kitColourOffset + 1)] & 0x3f) * 4)]);

        if (bToTest == 1) {
            if (shirtColour == 0) {
                if (shortColour != 1) {
                    kitColourOffset++;
                    shirtColour = shortColour;
                }
            } else if (shirtColour == 1) {
                kitColourOffset++;
                shirtColour = shortColour;
            }

        }

        int colValue = (teamDataGetInt(m_teamData[leagueCountIndex] * 4 + 1 + (m_teamData[staticInfoOffset + kitColourOffset] & 0x3f) * 4) & 0xffffff);
        for (i = 0; i < 3; i++) {
            retVal[i] = (byte) ((colValue >> (i - 2) * -1 * 8) & 0xff);
            if (shirtColour == 8) {
                retVal[i] += 40;
            }
        }

        return retVal;
    }

    /**
     * Sets up the EA fonts from the compiled menu data and returns them.
     */
    public static Object[] setEAFonts() {

        m_compiledDataFonts = m_compiledData[8] & 0xff | (m_compiledData[9] & 0xff) << 8;

        Object[] eafonts = new Object[5];
        eafonts[0] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 0) + (0)] & 0xff)].setEAFont(0);
        eafonts[1] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 6) + (0)] & 0xff)].setEAFont(5);
        eafonts[2] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 6) + (0)] & 0xff)].setEAFont(4);
        eafonts[3] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 0) + (0)] & 0xff)].setEAFont(0);
        eafonts[4] = m_resourceImages[(m_compiledData[(m_compiledDataFonts + 0) + (0)] & 0xff)].setEAFont(1);

        return eafonts;
    }

    /**
     * Display the information popup.
     */
    public static void drawPopup(int iInfoCalled, int iScoreCalled, int LSK, int RSK, int iFormatFlags, int iMoreFlags, int iPopupLine1, int iLineFlags, int iPopupLine2) {

        m_globalArray[206] = iInfoCalled;
        m_globalArray[207] = iScoreCalled;

        m_globalArray[253] = iFormatFlags;
        if (iMoreFlags > 0) {
            m_globalArray[253] |= (iMoreFlags << 24);  // More flags kept in MSB
        }

        setMenu(38);

        m_workArray[4] = iPopupLine2;

        m_workArray[3] = iPopupLine1;
        if (iLineFlags > 0) {
            m_workArray[3] |= (iLineFlags << 24);  // More flags kept in MSB
        }

        setSoftKeys(LSK, RSK);
    }




    public static void setPointerPosition(int iX, int iY) {
        m_pointerLatestX = iX;
        m_pointerLatestY = iY;
    }

    public static void clearPointerBuffer() {
        int i;
        for (i = 0; i < 6; i++) {
            m_pointerPositionBuffer[i] = -1;
        }
        m_touchscreenRepeatDelay = 0;
    }

    private static int getPointerCurrentPositionX() {
        return m_pointerPositionBuffer[m_pointerPositionBufferOffset << 1];
    }

    private static int getPointerCurrentPositionY() {
        return m_pointerPositionBuffer[(m_pointerPositionBufferOffset << 1) + 1];
    }

    private static int getPointerOldestPositionX() {
        for (int iOldest = 1; iOldest <= 3; iOldest++) {
            int iIndex = ((m_pointerPositionBufferOffset + iOldest) % 3) * 2;
            if (m_pointerPositionBuffer[iIndex] != -1) {
                return m_pointerPositionBuffer[iIndex];
            }
        }

        return -1;
    }

    private static int getPointerOldestPositionY() {
        for (int iOldest = 1; iOldest <= 3; iOldest++) {
            int iIndex = (((m_pointerPositionBufferOffset + iOldest) % 3) * 2) + 1;
            if (m_pointerPositionBuffer[iIndex] != -1) {
                return m_pointerPositionBuffer[iIndex];
            }
        }

        return -1;
    }

    /**
     * Touchscreen slide joystick: measures the pointer movement and advances the
     * position buffer; always returns 0.
     */
    public static int touchGetJoystick() {
        int iJoystickRet = 0;

        m_menuRefreshCount = 3;
        int iOldestX = getPointerOldestPositionX();
        int iOldestY = getPointerOldestPositionY();
        int iCurrentX = getPointerCurrentPositionX();
        int iCurrentY = getPointerCurrentPositionY();

        int iDiffX = iCurrentX - iOldestX;
        int iDiffY = iCurrentY - iOldestY;

        m_pointerPositionBufferOffset = (m_pointerPositionBufferOffset + 1) % 3;

        return iJoystickRet;
    }

    /**
     * Returns LSK touchscreen mapped value
     */
    private static int touchGetButtonLsk() {
        if ((m_softKeyText[0] == 7) || (m_softKeyText[0] == 23) || (m_softKeyText[0] == 22) || (m_softKeyText[0] == 103) || (m_softKeyText[0] == 109) || (m_softKeyText[0] == 110) || (m_softKeyText[0] == 1013) || (m_softKeyText[0] == 688) || (m_softKeyText[0] == 425) || (m_softKeyText[0] == 426)) {
            return 3;
        }

        if (m_softKeyText[0] == 25) {
            return 1;
        }

        if (m_softKeyText[0] == 16) {
            return 4;
        }

        return -1;
    }


  private static int touchGetLskSelectionAreaX()
  {
    return 0;
  }
  
  public static boolean touchIsLskSelected(final int pX, final int pY)
  {
    int w = m_touchSoftkeyDetectionWidth;

    final boolean b = touchGetButtonLsk() != -1
        && DDMath.rectangleContainsPoint(pX, pY, touchGetLskSelectionAreaX(), touchGetSoftkeySelectionAreaY(), w, 20);
    return b;
  }
  
  private static int touchGetRskButton()
  {
    if ((m_softKeyText[1] == 8) || (m_softKeyText[1] == 687) || m_softKeyText[1] == 426)
    {
      return 0;
    }
    
    if ((m_softKeyText[1] == 26))
    {
      return 2;
    }
    
    if ((m_softKeyText[1] == 16))
    {
      return 4;
    }
    
    if ((m_softKeyText[1] == 102))
    {
      return 5;
    }

    return -1;
  }

  private static int touchGetRskSelectionAreaX()
  {
    final int left = 180 - m_touchSoftkeyDetectionWidth;
    return left;
  }

  private static int touchGetSoftkeySelectionAreaY()
  {
    final int screenHeight = 320;
    return screenHeight - 20;
  }

  public static boolean touchIsRskSelected(final int pX, final int pY)
  {
    int w = m_touchSoftkeyDetectionWidth;

    final boolean b = touchGetRskButton() != -1
        && DDMath.rectangleContainsPoint(pX, pY, touchGetRskSelectionAreaX(), touchGetSoftkeySelectionAreaY(), w, 20);
    return b;
  }

  private static void touchUpdateTextEntry()
  {
    if (DDTextEntry.isTextInputActive())
    {
      int text_x1;
      int text_y1;

      int col = -1;
      int row = -1;

      for (int j = 0; j < 4; ++j)
      {
        text_x1 = touchGetTextEntryButtonColX(j);
        if (m_pointerLatestX >= text_x1 && m_pointerLatestX < text_x1 + m_touchTextEntryButtonW)
        {
          col = j;
          break;
        }
      }

      for (int i = 1; i < 8; ++i)
      {
        text_y1 = touchGetTextEntryButtonRowY(i);
        if (m_pointerLatestY >= text_y1 && m_pointerLatestY < text_y1 + m_touchTextEntryButtonH)
        {
          row = i - 1;
          break;
        }
      }

      if (MainFrame.m_pointerPressed && row >= 0 && col >= 0)
      {
        m_touchTextEntrySelectedId = (row * 4) + col;
      }
      else
      {
        // The key is applied on release
        if (m_touchTextEntrySelectedId != -1)
        {
          char c = "ABCDEFGHIJKLMNOPQRSTUVWXYZ $".charAt(m_touchTextEntrySelectedId);

          if (c == '$')
          {
            DDTextEntry.deleteChar();
          }
          else
          {
            DDTextEntry.setInputChar(c, true);
            DDTextEntry.setInputChar('-', false);
          }

          m_touchTextEntrySelectedId = -1;
        }
      }
    }
  }
  
  private static void touchDrawTextEntry(final SDKGraphics g)
  {
    g.setClip(0, 0, 180, 320);
    
    final int x = touchGetTextEntryButtonColX(0);
    final int ROW_Y_0 = touchGetTextEntryButtonRowY(0);
    final int text_y = ROW_Y_0 + ((m_touchTextEntryButtonH - getMenuFontHeight(0)) / 2);

    g.setColor(0x000000);
    g.fillRect(x, ROW_Y_0, m_touchTextEntryButtonW * 4, m_touchTextEntryButtonH);
    g.setColor(0x3C3C3C);
    g.drawRect(x, ROW_Y_0, m_touchTextEntryButtonW * 4, m_touchTextEntryButtonH);
    
    int baseline = 17;
    
    drawMenuText(180 / 2, text_y, 0, m_s_codedTextArray[0][15], 0, m_s_codedTextArray[0][15].length(), 1, 0xFF, baseline);

    int i = 0;
    for (int row = 1; row < 8; ++row)
    {
      final int ROW_Y = touchGetTextEntryButtonRowY(row);
      final int text_y1 = ROW_Y + ((m_touchTextEntryButtonH - getMenuFontHeight(0)) / 2);
      
      for (int col = 0; col < 4; ++col)
      {
        final boolean IS_SELECTED = i == m_touchTextEntrySelectedId;
        
        final int COL_X = touchGetTextEntryButtonColX(col);
        
        g.setColor(IS_SELECTED ? 0xFFFFFF : 0x000000);
        g.fillRect(COL_X, ROW_Y, m_touchTextEntryButtonW, m_touchTextEntryButtonH);
  
        g.setColor(0x3C3C3C);
        g.drawRect(COL_X, ROW_Y, m_touchTextEntryButtonW, m_touchTextEntryButtonH);
        
        final char c = "ABCDEFGHIJKLMNOPQRSTUVWXYZ $".charAt(i);
        if (c == '$')
        {
          tmpBuffer.setLength(0);
          tmpBuffer.append("del");

          drawMenuText(COL_X + (m_touchTextEntryButtonW / 2), text_y1, 0, 
              tmpBuffer, 0, tmpBuffer.length(), 
              IS_SELECTED ? 0 : 1, 255, baseline);
        }
        else
        {
          tmpBuffer.setLength(1);
          tmpBuffer.setCharAt(0, c);
          
          drawMenuText(COL_X + (m_touchTextEntryButtonW / 2), text_y1, 0, 
              tmpBuffer, 0, 1, 
              IS_SELECTED ? 0 : 1, 255, baseline);
        }
        
        ++i;
      }
    }
  }  

    private static final int touchGetTextEntryButtonColX(final int COL)
    {
      return m_touchTextEntryButtonW * COL + (180 - (m_touchTextEntryButtonW * 4)) / 2;
    }

    private static final int touchGetTextEntryButtonRowY(final int ROW)
    {
      return touchGetSoftkeySelectionAreaY() - (m_touchTextEntryButtonH * (8 - ROW));
    }

  public static void touchClear()
  {
    MainFrame.m_pointerPressed = false;
    m_pointerLatestX = -1;
    m_pointerLatestY = -1;
  }

  private static int getContainerControlInfo(int index, int hiddenAndDisable, int childX, int childY)
  {
    int[] coords = m_posArray;
    int[] realCoords = coords;
    int control = compiledGetActionByte();
    for (int i = 0; i < 4; ++i)
    {
      coords[i] = compiledGetActionShort();
    }
    if ((hiddenAndDisable & 1) != 0)
    {
      hiddenAndDisable = 0;
      
      int scrollX = m_scrollValues[1];
      
      coords[0] -= scrollX;
      coords[1] -= m_scrollValues[6];

      if ((m_scrollValues[7] > 0) && ((coords[1] < 0) || (coords[1] >= m_scrollValues[8])))
      {
        hiddenAndDisable = 2;
      }
    }
    {
      coords[0] += childX;
      coords[1] += childY;
    }
    childX = coords[0];
    childY = coords[1];
    int childCount;
    if ((control & 3) < 2)
    {
      childCount = compiledGetActionByte();
      if ((control & 0x80) != 0)
      {
        ++m_compiledDataActionPos;
      }
      if ((control & 0x40) != 0)
      {
        ++m_compiledDataActionPos;
      }
      if ((control & 0x20) != 0)
      {
        ++m_compiledDataActionPos;
        hiddenAndDisable = 1;
      }
      if ((control & 0x10) != 0)
      {
        childX -= m_scrollValues[1];
      }
      if ((control & 0x8) != 0)
      {
        ++m_compiledDataActionPos;
      }
      System.arraycopy(coords, 0, realCoords, 4, 4);
    }
    else if ((control & 3) == 3)
    {
      ++m_compiledDataActionPos;
      int eventCount = compiledGetActionByte();
      for (int j = 0; j < eventCount; ++j)
      {
        m_compiledDataActionPos += 2;
        int type = compiledGetActionByte();
        if ((type & 0x80) != 0)
        {
          ++m_compiledDataActionPos;
        }
        else if ((type & 0x80) == 0)
        {
          m_compiledDataActionPos += type & 0x7;
        }
      }
      if ((control & 0x80) != 0)
      {
        if (index < 32)
        {
          m_controlInfo[index][0] = m_compiledDataActionPos;
          {
            if (GameRender.m_landscapeMode != 0 && m_menuSystemID == 3)
            {
              realCoords[0] = coords[0] + 70;
              realCoords[1] = coords[1] - 70;
              if (GameRender.m_landscapeMode == 1)
              {
                m_controlInfo[index][1] = 180 - realCoords[1] - realCoords[3];
                m_controlInfo[index][2] = realCoords[0];
                m_controlInfo[index][3] = realCoords[3];
                m_controlInfo[index][4] = realCoords[2];
              } else {
                m_controlInfo[index][1] = realCoords[1];
                m_controlInfo[index][2] = 320 - realCoords[0] - realCoords[2];
                m_controlInfo[index][3] = realCoords[3];
                m_controlInfo[index][4] = realCoords[2];
              }
            } else {
              m_controlInfo[index][1] = realCoords[0];
              m_controlInfo[index][2] = realCoords[1];
              m_controlInfo[index][3] = realCoords[2];
              m_controlInfo[index][4] = realCoords[3];
            }
          }
        }
        m_compiledDataActionPos += 4;
        eventCount = compiledGetActionByte();
        m_compiledDataActionPos += eventCount;
        ++index;
      }
      return index;
    } else {
      m_compiledDataActionPos += 2;
      childCount = 0;
    }
    for (int i = 0; i < childCount; ++i)
    {
      index = getContainerControlInfo(index, hiddenAndDisable, childX, childY);
    }
    return index;
  }

  public static void restoreMenu()
  {
    setMenu(m_prevMenu);
  }

  public static void resumePaused()
  {
    GameLogic.m_controller[0].resetSkipKey();
    GameLogic.m_controller[1].resetSkipKey();
    (GameLogic.m_controller[0]).m_goIntoPause =
    (GameLogic.m_controller[1]).m_goIntoPause = false;
    MainFrame.m_joystick = 0;
    if (m_globalArray[1] > 0)
    {
      GameLogic.setMatchPeriod(++GameLogic.m_matchPeriod);
      m_globalArray[1] = 0;
    }
    GameLogic.interruptContinueMatchTimer();
    if (GameLogic.m_gameMode == 5)
    {
      // Free kick challenge
      GameLogic.m_freeKickChallengeTimeLastUpdate = (int)MainFrame.m_canvas.getAppTime();
    }
    if (!MainFrame.soundIsEffectAvailable(1))
    {
      MainFrame.loadSounds();
    }
    GameFormation.setFormation(GameLogic.getPlayerTeam(), GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4]);

    MainFrame.setMasterState(6);
    if (m_inGamePrevMenu >= 0)
    {
      setMenu(m_inGamePrevMenu);
    } else {
      setMenu(36);
    }
    m_menuRefreshCount = 0;
  }

  private static void onKeyEntry(int event, int action)
  {
    switch (event)
    {
      case 1:
      switch (action)
      {
        // Copy the entered text back into the editable strings
        case 49:
        {
          DDTextEntry.getInputStringBytes(m_textEntry, 0);
          m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
          m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], makeStringFromBytes(m_textEntry, 0, 16));
          m_menuRefreshCount = 3;
          break;
        }
        case 40:
        {
          DDTextEntry.getInputStringBytes(m_textEntry, 0);
          m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);
          m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], makeStringFromBytes(m_textEntry, 0, 12));
          m_menuRefreshCount = 3;
          break;
        }
        case 52:
        {
          DDTextEntry.getInputStringBytes(m_textEntry, 0);
          m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
          m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], makeStringFromBytes(m_textEntry, 0, 16));
          m_menuRefreshCount = 3;
          break; 
          }
        case 46:
        {
          if (m_selection == 1)
          {
            DDTextEntry.getInputStringBytes(m_textEntry, 0);
            m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
            m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], makeStringFromBytes(m_textEntry, 0, 16));
          }
          else
          {
            DDTextEntry.getInputStringBytes(m_shortTextEntry, 0);
            m_s_codedTextArray[0][1] = makeStringFromBytes(m_shortTextEntry, 0, 3);
            m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], makeStringFromBytes(m_shortTextEntry, 0, 3));
          }
          m_menuRefreshCount = 3;
          break;
        } 
        case 68:
        {
            DDTextEntry.getInputStringBytes(m_textEntry, 0);
            m_s_codedTextArray[0][m_highscorePos] = createSDKString(m_s_codedTextArray[0][m_highscorePos], makeStringFromBytes(m_textEntry, 0, 16));
            m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], makeStringFromBytes(m_textEntry, 0, 16));
            m_menuRefreshCount = 3;
            break;
        } 
        case 70:
        {
            DDTextEntry.getInputStringBytes(m_textEntry, 0);
            m_s_codedTextArray[0][m_highscorePos_penalty] = createSDKString(m_s_codedTextArray[0][m_highscorePos_penalty], makeStringFromBytes(m_textEntry, 0, 16));
            m_s_codedTextArray[0][15] = createSDKString(m_s_codedTextArray[0][15], makeStringFromBytes(m_textEntry, 0, 16));
            m_menuRefreshCount = 3;
            break;
        }
      }
    }
  }
  

  private static void loadPlayer()
  {
    m_skinColours = new int[]
                {  0xFFD7A1,
                    0x895E4F,
                    0xC49A78,
                    0xA5B3BA
                };
                m_hairColours =
                  new int[]
                       { 0xEEDD66,
                         0x775441,
                         0x222222,
                         0xC17B28  
                       };
    m_playerDDImages = new DDImage[6];

    int [] playerColours = new int[9];

    playerColours[7] = 0;
    playerColours[0] = 0xDC2A2A;
    playerColours[1] = 0xDC2A2A;
    playerColours[2] = 0x282828;
    playerColours[3] = 0xDC2A2A;
    playerColours[4] = 0xF1F2F5;

    final String PLAYER_GRAPHIC_PREFIX = "/menuplayer";

    // Room for up to four palettes of 31 RGB entries each
    byte[] playerPals = new byte[31 * 3 * 4];
    System.arraycopy(GameRender.playerCreateKitPalette(playerColours), 0, playerPals, 0, 31 * 3);

    m_playerDDImages[0] = DDImage.createSprite(PLAYER_GRAPHIC_PREFIX + "_pg00.spr", playerPals, 0, 31, 2, false);
    m_playerDDImages[5] = DDImage.createSprite(PLAYER_GRAPHIC_PREFIX + "_pg00.spr", playerPals, 0, 31, 2, false);

        playerColours[5] = m_skinColours[0];

        playerColours[5] = m_skinColours[0];

        byte[] secondPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[5] = m_skinColours[1];
        byte[] thirdPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[5] = m_skinColours[2];
        System.arraycopy(GameRender.playerCreateKitPalette(playerColours), 0, playerPals, 31 * 3 * 2, 31 * 3);
        System.arraycopy(secondPals, 0, playerPals, 0 + (0 * (31 * 3)), 31 * 3);
        System.arraycopy(thirdPals, 0, playerPals, 0 + (1 * (31 * 3)), 31 * 3);
        m_playerDDImages[1] = DDImage.createSprite(PLAYER_GRAPHIC_PREFIX + "_pg01.spr", playerPals, 0, 31, 3, false);

        playerColours[6] = m_skinColours[0];
        secondPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[6] = m_skinColours[1];
        thirdPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[6] = m_skinColours[2];
        byte[] fourthPals = GameRender.playerCreateKitPalette(playerColours);
        System.arraycopy(secondPals, 0, playerPals, 0 + (0 * (31 * 3)), 31 * 3);
        System.arraycopy(thirdPals, 0, playerPals, 0 + (1 * (31 * 3)), 31 * 3);
        System.arraycopy(fourthPals, 0, playerPals, 0 + (2 * (31 * 3)), 31 * 3);
        m_playerDDImages[2] = DDImage.createSprite(PLAYER_GRAPHIC_PREFIX + "_pg02.spr", playerPals, 0, 31, 3, false);

        // One palette per hair colour
        playerColours[8] = m_hairColours[0];
        byte[] hairPals0 = GameRender.playerCreateKitPalette(playerColours);
        playerColours[8] = m_hairColours[1];
        byte[] hairPals1 = GameRender.playerCreateKitPalette(playerColours);
        playerColours[8] = m_hairColours[2];
        byte[] hairPals2 = GameRender.playerCreateKitPalette(playerColours);
        playerColours[8] =  m_hairColours[3];
        byte[] hairPals3 = GameRender.playerCreateKitPalette(playerColours);
        
        System.arraycopy(hairPals0, 0, playerPals, 0, 31 * 3);
        System.arraycopy(hairPals1, 0, playerPals, 0 + (1 * (31 * 3)), 31 * 3);
        System.arraycopy(hairPals2, 0, playerPals, 0 + (2 * (31 * 3)), 31 * 3);
        System.arraycopy(hairPals3, 0, playerPals, 0 + (3 * (31 * 3)), 31 * 3);
    
        m_playerDDImages[3] = DDImage.createSprite(PLAYER_GRAPHIC_PREFIX + "_pg03.spr", playerPals, 0, 31, 4, false);

        m_playerWidth = m_playerDDImages[0].getFrameWidth(0);
        m_playerHeight = m_playerDDImages[0].getFrameHeight(0);

        // One palette per boot colour
        playerColours[7] = 0;
        byte [] firstPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[7] = 1;
        secondPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[7] = 2;
        thirdPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[7] = 3;
        fourthPals = GameRender.playerCreateKitPalette(playerColours);
        System.arraycopy(firstPals, 0, playerPals, 0, 31 * 3);
        System.arraycopy(secondPals, 0, playerPals, 0 + (1 * (31 * 3)), 31 * 3);
        System.arraycopy(thirdPals, 0, playerPals, 0 + (2 * (31 * 3)), 31 * 3);
        System.arraycopy(fourthPals, 0, playerPals, 0 + (3 * (31 * 3)), 31 * 3);

        m_playerDDImages[4] = DDImage.createSprite(PLAYER_GRAPHIC_PREFIX + "_pg04.spr", playerPals, 0, 31, NUM_BOOT_COLOURS, false);
        }

  private static void playerDraw(SDKGraphics g, int x, int y, int frameNo, int playerFlags)
  {
    // playerFlags packs the palette choices of the menu player's layers
    int socks   = (playerFlags >> 9) & 3;                      // Boots colour
    int shorts     = (playerFlags >> 8) & 1;                      // Head palette
    int torso     = (playerFlags >> 6) & 3;
    int arms  = (playerFlags >> 5) & 1;
    int hair    = (playerFlags >> 3) & 3;                      // Hair colour
    int face  = (playerFlags >> 1) & 3;                      // Skin colour
    int gender     = playerFlags & 1;

    m_playerDDImages[0].drawFrame(g, x, y, frameNo, shorts, 20, 0);
    m_playerDDImages[1].drawFrame(g, x, y, frameNo, face, 20, 0);
    m_playerDDImages[2].drawFrame(g, x, y, frameNo, face, 20, 0);
    m_playerDDImages[3].drawFrame(g, x, y, frameNo, hair, 20, 0);
    m_playerDDImages[4].drawFrame(g, x, y, frameNo, socks, 20, 0);
    }







	// Cup Competitions
	// Each team entry: league, team, active flag, then one result byte per round



	private static void getBeAProTeams( int maxTeamRating )
	{
		int leagueCode = 7;
		int teamCode = 0;
		int teams = 0;
		int failCount = 0;

		do
		{
			boolean found = false;
			//	Now get Teams
			if ( ( m_seasonStorage[200] != 0 ) && ( m_seasonStorage[207] != 1 ) )
			{
				// Play Follow Mode
				if ( teams < m_beAProNumTeams-1 )
				{
					leagueCode = ( ( ( m_seasonStorage[1] / 2 ) * 2 ) + m_seasonStorage[2] );
				}
				else
				{
					int i = 0;
					leagueCode = m_seasonStorage[1];
					while ( ( ( leagueCode / 2) == ( m_seasonStorage[1] / 2 ) ) && ( i < 100 ) )
					{
						i++;
						leagueCode = DDMath.abs( DDMath.getRandom() % 10 );
					}

				}

			}
			else if ( ( m_seasonStorage[200] == 0 ) && ( teams < m_beAProNumTeams-1 ) )
			{
				// League taken from a stored value, random otherwise
				switch ( m_globalArray[16] )
				{
					case 1:
						leagueCode = 1;
						break;
					case 2:
						leagueCode = 3;
						break;
					case 3:
						leagueCode = 5;
						break;
					case 4:
						leagueCode = 9;
						break;
					case 8:
						leagueCode = 7;
						break;
					default:
						leagueCode = ( ( DDMath.getRandom() & 0xff ) % 10 );
				}
			}
			else
			{
				leagueCode = DDMath.abs( DDMath.getRandom() % 10 );
			}

			teamCode = ( DDMath.getRandom() & 0xff ) % teamDataGetNumTeamsInLeague( leagueCode );

			// Now let's use our random number to get hold of a team...
			if ( ( m_seasonStorage[200] != 0 ) && ( m_seasonStorage[207] != 1 )&& ( teams < m_beAProNumTeams-1 ) )
			{
				// Look up league and team from the stored table
				if ( m_seasonStorage[2]==0 )
				{
					leagueCode = m_seasonStorage[208+teamCode] & 0xf;
					teamCode = m_seasonStorage[208+teamCode] >> 4;
				}
				else
				{
					leagueCode = m_seasonStorage[232+teamCode] & 0xf;
					teamCode = m_seasonStorage[232+teamCode] >> 4;
				}
			}

			int teamRating = teamDataGetTeamRating( leagueCode , teamCode );

			if ( teamRating <= maxTeamRating )
			{
				found = false;

				if ( ( m_seasonStorage[200] == 1 ) && ( ( m_seasonStorage[1] == leagueCode ) && ( m_seasonStorage[0] == teamCode ) ) )
				{
					found = true;
				}

				for ( int i=0;i < teams; i++ )
				{
					if ( ( teamCode == ( m_beAProTeams[i] >> 8 ) ) && ( leagueCode == ( m_beAProTeams[i] & 0xff ) ) )
					{
						found = true;
					}
				}

				if ( !found )
				{
					failCount = 0;
					m_beAProTeams[teams] = ( teamCode << 8) | leagueCode;
					teams++;
				}
				else
				{
					failCount++;

					if ( failCount > 100 )
					{
						failCount = 0;
						maxTeamRating+=5;
					}
				}
			}
			else
			{
				failCount++;

				if ( failCount > 100 )
				{
					failCount = 0;
					maxTeamRating+=5;
				}
			}
		}
		while ( teams != m_beAProNumTeams );
	}

	private static void	getStoredName()
	{
		int i=0;
		int j=0;

		if ( m_menuMatchType == 1 )
		{
			// Grab first name from storage
			while ( i < 12 )
			{
				m_textEntry[i] = ( byte ) ( ( m_globalArray[18+j]>>24 ) & 0xff );
				m_textEntry[i+1] = ( byte ) ( ( m_globalArray[18+j]>>16 ) & 0xff );
				m_textEntry[i+2] = ( byte ) ( ( m_globalArray[18+j]>>8 ) & 0xff );
				m_textEntry[i+3] = ( byte ) ( ( m_globalArray[18+j]>>0 ) & 0xff );

				i+=4;
				j++;
			}
		}
		else
		{
			for ( i=0;i<16;i++ )
			{
				m_textEntry[i] = m_cupStorage[31+i];
			}
		}
	}

	private static void cupSetup( int cupTeams[], int totalTeams, boolean reset )
	{
		SDKString 	currentCoded;
		int 		randomA, randomB, i;
		int 		temp;
		int			teamPos;
		byte		leagueCode;
		byte		teamCode;

		currentCoded = new SDKString();

		if ( reset != true )
		{
			// Store the first team passed in
			temp = 0;
			temp = ( cupTeams[0] & 0xff );
			m_globalArray[200] = m_cupStorage[0] = ( byte ) temp;
			temp = 0;
			temp = ( cupTeams[0] >> 8 );
			m_globalArray[230] = m_cupStorage[1] = ( byte ) temp;
		}

		m_cupStorage[25] = 1;
		m_cupStorage[26] = 0;
		m_cupStorage[30] = ( byte ) totalTeams;
		m_cupStorage[4] = ( byte ) totalTeams;

		// Shuffle the entered teams
		for ( i=0;i<32;i++ )
		{
			randomA = DDMath.abs( DDMath.getRandom() & 0xff ) % totalTeams;
			randomB = DDMath.abs( DDMath.getRandom() & 0xff ) % totalTeams;

			currentCoded = m_cupCodedTextArray[randomA];
			temp = cupTeams[randomA];
			m_cupCodedTextArray[randomA] = m_cupCodedTextArray[randomB];
			cupTeams[randomA] = cupTeams[randomB];

			m_cupCodedTextArray[randomB] = currentCoded;
			cupTeams[randomB] = temp;
		}

		// Convert to Bytes
		i=0;
		temp = 0;
		while ( i < totalTeams )
		{
			leagueCode = ( byte ) ( cupTeams[i] >> 8 );
			teamCode = ( byte ) ( cupTeams[i] & 0xff );

			m_cupTeamData[i][0] = leagueCode;
			m_cupTeamData[i][1] = teamCode;
			m_cupTeamData[i][2] = 1;

			i++;
			temp+=2;
		}

		// Find team data of the stored team
		teamPos = teamDataGetTeamDataOffset( m_cupStorage[1] , m_cupStorage[0] );

		if ( reset == false )
		{
			m_cupStorage[2] = ( byte ) ( ( ( m_teamData[teamPos+27] >> 4 ) & 0xf ) );
			m_cupStorage[3] = 1;

			m_cupStorage[47] = 0;
			m_cupStorage[48] = 0;

			m_cupStorage[27] = ( byte ) ( m_teamData[teamPos+28] & 0xf );
			m_cupStorage[28] = ( byte ) ( ( m_teamData[teamPos+28] >> 4 ) & 0xf );

			m_cupStorage[29] = ( byte ) ( m_teamData[teamPos+27] & 0xf );
		}

		for ( i=0;i<18;i++ )
		{
			m_cupStorage[5+i] = ( byte ) i;
		}

		cupSaveData();
	}

	private static void cupSaveData()
	{
		int		size = 305;
		int		recordStore;
		int		i=0,j,k=0;

		System.gc();

		byte[] cupSaveData = new byte[size];

		if ( m_menuMatchType == 1 )
		{
			if ( m_menuSeasonType == 2 )
			{
				if ( m_seasonStorage[207] == 2 )
				{
					recordStore = 16;
				}
				else
				{
					recordStore = 20;
				}
			}
			else
			{
				recordStore = 21;
			}
		}
		else
		{
			recordStore = 5;
		}

		// Team entries of 8 bytes each, followed by the cup storage
		while ( k < 32 )
		{
			for ( j = 0; j< 8; j++ )
			{
				cupSaveData[j+i] = m_cupTeamData[k][j];
			}
			k++;
			i+=8;
		}

		for (j=0; j< 49;j++)
		{
			cupSaveData[j+i] = m_cupStorage[j];
		}

		DDFile.saveRMSFile( recordStore, cupSaveData, size );
	}

	private static void cupLoadData()
	{
		int		size = 305;
		int		recordStore;
		int		i=0,j,k=0;

		System.gc();

		byte[] cupLoadData;

		if ( m_menuMatchType == 1 )
		{
			if ( m_menuSeasonType == 2 )
			{
				if ( m_seasonStorage[207] == 2 )
				{
					recordStore = 16;
				}
				else
				{
					recordStore = 20;
				}
			}
			else
			{
				recordStore = 21;
			}
		}
		else
		{
			recordStore = 5;
		}

		try
		{
			cupLoadData = DDFile.loadRMSFile( recordStore );

			if ( cupLoadData != null )
			{
				while ( k < 32 )
				{
					for ( j = 0; j< 8; j++ )
					{
						m_cupTeamData[k][j] = cupLoadData[i+j];
					}
					k++;
					i+=8;
				}

				i=256;

				for (j=0; j< 49;j++)
				{
					m_cupStorage[j] = cupLoadData[i+j];
				}
			}
		}
		catch ( Exception e )
		{
		}

		// Now use these numbers to ask each teamData for the team name
		cupSetupTeamNames();
	}

	private static void cupSetupTeamNames()
	{
		int		i;
		byte	leagueCode;
		byte	teamCode;
		int		teamDataOffset;

		for ( i=0;i<m_cupStorage[4];i++ )
		{
			// Get League and Team Code for Team
			teamCode = m_cupTeamData[i][1];
			leagueCode = m_cupTeamData[i][0];

			if ( leagueCode == 10 )
			{
				getMenuStringCoded( m_s_codedTextArray[1][5], ( int ) 0, ( int ) 272, ( int ) teamCode );
			}
			else
			{
				teamDataOffset = teamDataGetTeamDataOffset( leagueCode , teamCode );
				copyInTeamName(1, leagueCode, teamDataOffset, 5, false );
			}

			m_cupCodedTextArray[i] = m_s_codedTextArray[1][5].toSDKString();
		}
	}

	private static int cupGetNextTeam( int startPos )
	{
		int	i;

		// Starting at a given position, get the next team in the list but return it's position
		for ( i=startPos;i<m_cupStorage[4];i++ )
		{
			if ( m_cupTeamData[i][2] == 1 )
			{
				return i;
			}
		}
		return -1;
	}

	private static int cupGetTeamFromPrevRound( int round, int startPos )
	{
		int	i;

		for ( i=startPos;i<m_cupStorage[4];i++ )
		{
			if ( m_cupTeamData[i][3+round] != -1 )
			{
				return i;
			}
		}
		return -1;
	}

	private static void cupUpdate()
	{
		int	i;
		int teamA=0,teamB=0;
		int startPos = 0;

		for ( i=0;i<( m_cupStorage[30] >> 1); i++ )
		{
			// Get next two teams to compare
			// Next team is returned
			teamA = cupGetNextTeam( startPos );
			teamB = cupGetNextTeam( teamA+1 );

			startPos = teamB+1;

			// Now compare scores of the current round
			if ( m_cupTeamData[teamA][3+m_cupStorage[26]] > m_cupTeamData[teamB][3+m_cupStorage[26]] )
			{
				m_cupTeamData[teamB][2] = 0;
			}
			else
			{
				m_cupTeamData[teamA][2] = 0;
			}
		}
		m_cupStorage[30] = ( byte ) ( m_cupStorage[30] >> 1 );
		m_cupStorage[26]++;

		cupSaveData();
	}

	private static boolean cupIsTeamAlreadyEntered( int leagueCode, int teamCode )
	{
		int i;

		for ( i=0;i<m_cupStorage[4];i++ )
		{
			if ( m_cupSelectedTeams[i] != -1 )
			{
				if ( ( leagueCode == ( m_cupSelectedTeams[i] >> 8 ) ) &&
					( teamCode == ( m_cupSelectedTeams[i] & 0xff ) ) )
				{
					return true;
				}
			}
		}
		return false;
	}

	private static int cupFindTeamSelectionIndex( int leagueCode, int teamCode )
	{
		int i;

		for ( i=0;i<m_cupStorage[4];i++ )
		{
			if ( m_cupSelectedTeams[i] != -1 )
			{
				if ( ( leagueCode == ( m_cupSelectedTeams[i] >> 8 ) ) &&
					( teamCode == ( m_cupSelectedTeams[i] & 0xff ) ) )
				{
					return i;
				}
			}
		}
		return -1;
	}

	private static void cupProcessResults( int matchResult )
	{
		int			i;
		int			teamA,teamB,result;
		int			startPos = 0;

		teamA = 0;
		teamB = 0;

		// Reset Results
		for ( i=0;i<m_cupStorage[4];i++ )
		{
			m_cupTeamData[i][3+m_cupStorage[26]] = -1;
		}

		// Calculate other matches this round
		for ( i=0;i<( m_cupStorage[30] >> 1 ); i++ )
		{
			// Get next two teams to compare
			// Next team is returned
			teamA = cupGetNextTeam( startPos );
			teamB = cupGetNextTeam( teamA+1 );
			startPos = teamB+1;

			if ( ( ( m_cupTeamData[teamA][0] == m_cupStorage[1] ) &&
					( m_cupTeamData[teamA][1] == m_cupStorage[0] )  )
				||
				( ( m_cupTeamData[teamB][0] == m_cupStorage[1] ) &&
					( m_cupTeamData[teamB][1] == m_cupStorage[0] ) ) )
			{
				// Selected league Team is in THIS match, so the result we have is taken
				result = matchResult;
				if ( ( m_cupTeamData[teamA][0] == m_cupStorage[1] ) &&
					( m_cupTeamData[teamA][1] == m_cupStorage[0] ) )
				{
					m_workArray[90+i] = 4;
					m_workArray[106+i] = 1;
				}
				else
				{
					m_workArray[90+i] = 1;
					m_workArray[106+i] = 4;
				}
			}
			else
			{
				// Get Results for other teams instead.
				result = fixture_CalcMatchResult( m_cupTeamData[teamA][0], m_cupTeamData[teamA][1], m_cupTeamData[teamB][0], m_cupTeamData[teamB][1], true );
				m_workArray[90+i] = 1;
				m_workArray[106+i] = 1;
			}

			// Store the score of each team at the current round
			m_cupTeamData[teamA][3+m_cupStorage[26]] = ( byte ) ( result & 0xff );
			m_cupTeamData[teamB][3+m_cupStorage[26]] = ( byte ) ( result >> 16 );
		}
	}

	private static void cupAutoFillSpaces()
	{
		int			i;
		int 		leagueCode, teamCode;
		int			loopCount = 0;

		int leagues = 11;

		if ( m_globalArray[27]==1 )
		{
			leagues = 10;
		}

		for ( i=0;i<m_cupStorage[4];i++ )
		{
			if ( m_cupSelectedTeams[i] == -1 )
			{
				do
				{
					loopCount = 0;
					leagueCode = ( DDMath.abs( DDMath.getRandom() & 0xff ) % leagues );
					teamCode = ( DDMath.abs( DDMath.getRandom() & 0xff ) % teamDataGetNumTeamsInLeague( leagueCode ) );
				} while ( cupIsTeamAlreadyEntered( leagueCode, teamCode ) );

				// Found a Team not already entered, so let's enter it shall we?
				m_cupSelectedTeams[i] = ( leagueCode << 8 | teamCode );

				// Keep league and team codes in the work array
				m_workArray[0] = leagueCode;
				m_workArray[1] = teamCode;

				if ( leagueCode == 10 )
				{
					getMenuStringCoded( m_s_codedTextArray[1][5], ( int ) 0, ( int ) 272, ( int ) teamCode );
				}
				else
				{
					copyInTeamName(1, leagueCode, teamDataGetTeamDataOffset( leagueCode , teamCode ), 5, false );
				}

				m_cupCodedTextArray[i] = m_s_codedTextArray[1][5].toSDKString();

				m_s_codedTextArray[0][m_workArray[1]] = m_s_codedTextArray[1][5].toSDKString();

				// Update the name if it is on the current selection screen
				if ( ( i >= (((m_cupTeamSelectScreen-1)<<3) ) ) && ( i < (m_cupTeamSelectScreen<<3)  ) )
				{
					m_s_codedTextArray[1][(10+((i-((m_cupTeamSelectScreen-1)<<3))))] = m_s_codedTextArray[1][5].toSDKString();
				}

			}
		}
		setupShirtColours( m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], false, true, false );
		m_resourceImages[1] = DDImage.createSprite("/mshirt.png",
            m_shirtColours[0], 0,17, 1, false);
		loadTeamBadges(0, (m_workArray[0]));

		m_cupNumSelectedTeams = m_cupStorage[4];
		m_s_codedTextArray[1][8] = new SDKString( Integer.toString( m_cupNumSelectedTeams ) + "/" + Integer.toString( m_cupStorage[4] ) );
		m_menuRefreshCount = 3;
	}

	private static void cupUpdateTree( int keyState )
	{
		int		menuHeight, nextRound, rows;
		int		treeHeight, offset;
		int		startX, startY;
		int		i, j;
		int		scrollSpeed;
		int		xOffset, yOffset;

		scrollSpeed = 8;
		xOffset = 0;

		nextRound = DDMath.nextHighestPowerofTwo( m_cupStorage[4] >> 1 );

		menuHeight = ( m_resourceImages[40].getFrameHeight(0) << 1 );

		startY = ( 320 - menuHeight ) >> 1;
		startX = 30;

		if ( ( keyState & 1 ) != 0 )
		{
			m_cupTreeColFocus--;

			if ( m_cupTreeColFocus > nextRound )
			{
				m_cupTreeRowFocus = ( m_cupTreeRowFocus >> 1 );
			}
			else
			{
				m_cupTreeRowFocus = ( m_cupTreeRowFocus << 1 );
			}
		}
		else if ( ( keyState & 2 ) != 0 )
		{
			m_cupTreeColFocus++;

			if ( m_cupTreeColFocus > nextRound )
			{
				m_cupTreeRowFocus = ( m_cupTreeRowFocus << 1 );
			}
			else
			{
				m_cupTreeRowFocus = ( m_cupTreeRowFocus >> 1 );
			}
		}
		else if ( ( keyState & 4 ) != 0 )
		{
			m_cupTreeRowFocus--;
		}
		else if ( ( keyState & 8 ) != 0 )
		{
			m_cupTreeRowFocus++;
		}

		// So we now have Row and Col, lets get an offset based on that

		m_cupTreeColFocus = ( DDMath.max( m_cupTreeColFocus, 0 ) );
		m_cupTreeColFocus = ( DDMath.min( m_cupTreeColFocus, nextRound << 1 ) );

		// So now our column is limited between 0 and our final round, but we can also
		// go 0 to the final round and back again.

		if ( m_cupTreeColFocus > nextRound )
		{
			j = DDMath.abs( ( nextRound << 1 ) - m_cupTreeColFocus );
		}
		else
		{
			j = m_cupTreeColFocus;
		}

		// For each column we get the depth and limit the row for the focus
		rows = ( m_cupStorage[4] >> ( j + 1 ) ) >> 1;

		m_cupTreeRowFocus = ( DDMath.max( m_cupTreeRowFocus, 0 ) );
		m_cupTreeRowFocus = ( DDMath.min( m_cupTreeRowFocus, rows-1 ) );

		// So now we can get the camera offsets for X and Y

		if ( m_cupTreeColFocus > nextRound )
		{
			startX -= 10;
		}

		if ( rows == 0 )
		{
			// Final round column
			j--;
			m_cupTreeRowFocus = 0;
			xOffset += 25;
		}

		// Horizontal camera offset
		m_cupTreeDesiredXPos = startX + ( -m_cupTreeColFocus * 195 ) - xOffset;

		yOffset = 0;
		offset = 40;
		treeHeight = ( ( ( m_cupStorage[4] >> 2 ) - 1 ) * ( menuHeight + offset ) ) + menuHeight;

		if ( j > 0 )
		{
			for ( i=0;i<j;i++ )
			{
				if ( i == 0 )
				{
					yOffset = 0;
					offset = 40;
				}

				rows = m_cupStorage[4] >> 2;
				rows = rows >> ( i+1 );

				yOffset += ( menuHeight + offset ) >> 1;

				if ( ( rows-2 ) >= 0 )
				{
					// Make sure we are not entering the final round
					if ( i != j )
					{
						// offset = space between nodes
						// First space symmetrically between root and first node
						// Then evenly between those
						offset = ( ( treeHeight - ( yOffset + menuHeight ) * 2 ) - ( (rows-2)*menuHeight ) );
						offset = offset / ( rows-1 );
					}
				}
			}
		}

		// Find the Row Offset for the same level as the column already done
		m_cupTreeDesiredYPos = ( startY + -( yOffset + ( menuHeight + offset ) * m_cupTreeRowFocus ) );

		if ( ( m_cupTreeCurrentXPos != m_cupTreeDesiredXPos ) || ( m_cupTreeCurrentYPos != m_cupTreeDesiredYPos ) )
		{
			if ( m_cupTreeCurrentXPos != m_cupTreeDesiredXPos )
			{
				if ( m_cupTreeCurrentXPos > m_cupTreeDesiredXPos )
				{
					m_cupTreeCurrentXPos -= scrollSpeed;
				}
				else
				{
					m_cupTreeCurrentXPos += scrollSpeed;
				}
			}

			if ( m_cupTreeCurrentYPos != m_cupTreeDesiredYPos )
			{
				if ( m_cupTreeCurrentYPos > m_cupTreeDesiredYPos )
				{
					m_cupTreeCurrentYPos -= scrollSpeed;
				}
				else
				{
					m_cupTreeCurrentYPos += scrollSpeed;
				}
			}

			if ( DDMath.abs( m_cupTreeCurrentYPos - m_cupTreeDesiredYPos ) < scrollSpeed )
			{
				m_cupTreeCurrentYPos = m_cupTreeDesiredYPos;
			}

			if ( DDMath.abs( m_cupTreeCurrentXPos - m_cupTreeDesiredXPos ) < scrollSpeed )
			{
				m_cupTreeCurrentXPos = m_cupTreeDesiredXPos;
			}

			m_menuRefreshCount = 3;
		}
	}

	
	static {
		tmpBuffer = new SDKString(500, 0);
	} // end static
	
	
	static {
		m_tempChars = new SDKString();
	} // end static

	
	
	static {
		m_cupTeamData = new byte[32][8];
	} // end static
	
	
	static {
		m_cupStorage = new byte[49];
	} // end static
	
	
	private static void cupDrawTree(SDKGraphics graphics) {
	   int teamIndex = 0;
	   int colour = 0;
	   int depth = 0;
	   int slotY = 0;
	   int firstColumnHeight = 0;
	   int textMargin = (m_resourceImages[0x28].getFrameHeight(0) - getMenuFontHeight(1)) >> 1;
	   int boxHeight = m_resourceImages[0x28].getFrameHeight(0) * 2;
	   int columnX = 0;
	   int rowY = 0;
	   int rowGap = 40;
	   
	   graphics.setClip(0, 33, 180, 258);
	   
	   int treeRound = 0;
	   
	   // Number of rounds before the final.
	   for(int teams = m_cupStorage[4] >> 1; teams > 1; teams = teams >> 1) {
		  depth++;
	   }

	   for(int teamsInRound = m_cupStorage[4] >> 1; teamsInRound > 0; teamsInRound = teamsInRound >> 1) {
		  int matchesPerSide = teamsInRound >> 1;
		  if(matchesPerSide > 0) {
			 int roundStartY = rowY;
			 teamIndex = 0;
			 for(int match = 0; match < matchesPerSide; match++) {
				// The left and right halves of the bracket mirror each other.
				for(int side = 0; side < 2; side++) {
				   graphics.setColor(0);
				   int sideX = side * ((depth - 1) * 2 * 195 + 120 + 130 + 150);
				   if(side == 0) {
					  if(matchesPerSide > 1) {
						 if((match & 1) == 0) {
							drawConnector(graphics, (m_cupTreeCurrentXPos + columnX + 120), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + columnX + 120 + 75 + 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1) + boxHeight + rowGap), (m_cupTreeCurrentXPos + columnX + 120), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1) + boxHeight + rowGap));
						 }
					  } else {
						 drawConnector(graphics, (m_cupTreeCurrentXPos + columnX + 120), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + columnX + 120 + 75 + 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + columnX + 120 + 75 + 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)));
					  }
				   } else if(matchesPerSide > 1) {
					  if((match & 1) == 0) {
						 drawConnector(graphics, (m_cupTreeCurrentXPos + sideX + columnX), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), ((m_cupTreeCurrentXPos + sideX + columnX) - 75 - 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + sideX + columnX), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1) + boxHeight + rowGap));
					  }
				   } else {
					  drawConnector(graphics, ((m_cupTreeCurrentXPos + sideX + columnX) - 75 - 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + sideX + columnX) - 2, (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + sideX + columnX) - 2, (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)));
				   }
				   drawXRepeat(graphics, m_resourceImages[0x28], 1, 0, (m_cupTreeCurrentXPos + sideX + columnX) - 1, (m_cupTreeCurrentYPos + rowY) - 1, 121);
				   drawXRepeat(graphics, m_resourceImages[0x28], 1, 0, (m_cupTreeCurrentXPos + sideX + columnX) - 1, ((m_cupTreeCurrentYPos + rowY) - 1) + (boxHeight >> 1), 121);
				   graphics.setClip(0, 33, 180, 258);
				}

				rowY = rowY + boxHeight + rowGap;
			 }

			 for(int slot = 0; slot < matchesPerSide << 1; slot++) {
				int slotX = slot >= matchesPerSide ? (depth - 1) * 2 * 195 + 120 + 130 + 150 : 0;
				if(slot == 0 || slot == matchesPerSide) {
				   slotY = roundStartY;
				}
				if(treeRound <= m_cupStorage[26]) {
				   if(treeRound == 0) {
					  for(int entry = 0; entry < 2; entry++) {
						 int textY = (entry * (boxHeight - getMenuFontHeight(1) - textMargin * 2) + textMargin) + slotY;
						 colour = 0;
						 if(m_cupTeamData[teamIndex][0] == m_cupStorage[1] && m_cupTeamData[teamIndex][1] == m_cupStorage[0]) {
							colour = 3;
						 }
						 drawMenuText(m_cupTreeCurrentXPos + slotX + columnX + 5, m_cupTreeCurrentYPos + textY, 1, m_cupCodedTextArray[teamIndex], 0, m_cupCodedTextArray[teamIndex].length(), colour, 255, 20);
						 if(treeRound < m_cupStorage[26]) {
							tmpBuffer.setLength(0);
							tmpBuffer.append(m_cupTeamData[teamIndex][3 + treeRound]);
							drawMenuText((m_cupTreeCurrentXPos + 120 - 5 + slotX) + columnX - 5 + 3, m_cupTreeCurrentYPos + textY, 1, tmpBuffer.toSDKString(), 0, tmpBuffer.toSDKString().length(), colour, 255, 20);
						 }
						 teamIndex++;
					  }
				   } else if(treeRound == m_cupStorage[26]) {
					  for(int entry = 0; entry < 2; entry++) {
						 int textY = (entry * (boxHeight - getMenuFontHeight(1) - textMargin * 2) + textMargin) + slotY;
						 teamIndex = cupGetNextTeam(teamIndex);
						 colour = 0;
						 if(m_cupTeamData[teamIndex][0] == m_cupStorage[1] && m_cupTeamData[teamIndex][1] == m_cupStorage[0]) {
							colour = 3;
						 }
						 drawMenuText(m_cupTreeCurrentXPos + slotX + columnX + 5, m_cupTreeCurrentYPos + textY, 1, m_cupCodedTextArray[teamIndex], 0, m_cupCodedTextArray[teamIndex].length(), colour, 255, 20);
						 teamIndex++;
					  }
				   } else {
					  for(int entry = 0; entry < 2; entry++) {
						 int textY = (entry * (boxHeight - getMenuFontHeight(1) - textMargin * 2) + textMargin) + slotY;
						 teamIndex = cupGetTeamFromPrevRound(treeRound, teamIndex);
						 colour = 0;
						 if(m_cupTeamData[teamIndex][0] == m_cupStorage[1] && m_cupTeamData[teamIndex][1] == m_cupStorage[0]) {
							colour = 3;
						 }
						 drawMenuText(m_cupTreeCurrentXPos + slotX + columnX + 5, m_cupTreeCurrentYPos + textY, 1, m_cupCodedTextArray[teamIndex], 0, m_cupCodedTextArray[teamIndex].length(), colour, 255, 20);
						 tmpBuffer.setLength(0);
						 tmpBuffer.append(m_cupTeamData[teamIndex][3 + treeRound]);
						 drawMenuText((m_cupTreeCurrentXPos + 120 - 5 + slotX) + columnX - 5 + 3, m_cupTreeCurrentYPos + textY, 1, tmpBuffer.toSDKString(), 0, tmpBuffer.toSDKString().length(), colour, 255, 20);
						 teamIndex++;
					  }
				   }
				}
				slotY += boxHeight + rowGap;
			 }

			 columnX += 195;
			 int columnBottom = rowY - rowGap;
			 if(treeRound == 0) {
				firstColumnHeight = columnBottom;
			 }
			 rowY = roundStartY + (boxHeight + rowGap >> 1);
			 int nextMatches = matchesPerSide >> 1;
			 if(nextMatches - 2 >= 0) {
				rowGap = (firstColumnHeight - (rowY + boxHeight) * 2 - (nextMatches - 2) * boxHeight) / (nextMatches - 1);
			 }
		  } else {
			 // The final.
			 drawXRepeat(graphics, m_resourceImages[0x28], 1, 0, m_cupTreeCurrentXPos + columnX, (m_cupTreeCurrentYPos - 1) + ((firstColumnHeight - boxHeight) >> 1), 131);
			 drawXRepeat(graphics, m_resourceImages[0x28], 1, 0, m_cupTreeCurrentXPos + columnX, ((m_cupTreeCurrentYPos - 1) + ((firstColumnHeight - boxHeight) >> 1)) + (boxHeight >> 1), 131);
			 drawGridRepeat(graphics, m_resourceImages[0x08], m_cupTreeCurrentXPos + columnX - 1, (m_cupTreeCurrentYPos - 1) + ((firstColumnHeight - boxHeight) >> 1) - 1, 133, (1 + boxHeight + 2) - 2, 3, 3);
			 if(m_cupStorage[30] == 2) {
				teamIndex = 0;
				for(int entry = 0; entry < 2; entry++) {
				   teamIndex = cupGetNextTeam(teamIndex);
				   colour = 0;
				   if(m_cupTeamData[teamIndex][0] == m_cupStorage[1] && m_cupTeamData[teamIndex][1] == m_cupStorage[0]) {
					  colour = 3;
				   }
				   int textY = entry * (boxHeight - getMenuFontHeight(1) - textMargin * 2) + textMargin;
				   graphics.setClip(m_cupTreeCurrentXPos + columnX, (m_cupTreeCurrentYPos - 1) + ((firstColumnHeight - boxHeight) >> 1), 130, boxHeight);
				   drawMenuText(m_cupTreeCurrentXPos + columnX + 65, m_cupTreeCurrentYPos + textY + ((firstColumnHeight - boxHeight) >> 1), 1, m_cupCodedTextArray[teamIndex], 0, m_cupCodedTextArray[teamIndex].length(), colour, 255, 17);
				   teamIndex++;
				}

			 }
		  }
		  depth--;
		  treeRound++;
	   }
	}

	
	private static void cupGetFixture() {
	   int searchFrom = 0;
	   boolean flag = false;
	   while(!flag) {
		  int homeTeam = cupGetNextTeam(searchFrom);
		  int awayTeam = cupGetNextTeam(homeTeam + 1);
		  searchFrom = awayTeam + 1;
		  if((m_cupTeamData[homeTeam][1] == m_cupStorage[0] && m_cupTeamData[homeTeam][0] == m_cupStorage[1]) || (m_cupTeamData[awayTeam][1] == m_cupStorage[0] && m_cupTeamData[awayTeam][0] == m_cupStorage[1])) {
			 flag = true;
			 m_globalArray[230] = m_cupTeamData[homeTeam][0];
			 m_globalArray[200] = m_globalArray[233] = m_cupTeamData[homeTeam][1];
			 m_globalArray[232] = m_cupTeamData[awayTeam][0];
			 m_globalArray[201] = m_globalArray[234] = m_cupTeamData[awayTeam][1];
			 m_s_codedTextArray[1][0] = m_cupCodedTextArray[homeTeam].toSDKString();
			 m_s_codedTextArray[1][1] = m_cupCodedTextArray[awayTeam].toSDKString();
		  }
	   }
	}

	private static boolean cupTeamBeenKnockedOut(int teamId, int groupId) {
	   int searchFrom = 0;
	   int team;
	   do {
		  team = cupGetNextTeam(searchFrom);
		  searchFrom = team + 1;
		  if(team == -1) {
			 return true;
		  }
		  if(m_cupTeamData[team][1] == teamId && m_cupTeamData[team][0] == groupId) {
			 if(m_cupTeamData[team][2] == 1) {
				return false;
			 }
			 return true;
		  }
	   } while(team != -1);

	   return true;
	}
	
	public static boolean cupIsTournamentWon() {
		if(GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6] > GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6] && m_cupStorage[30] == 2) {
			return true;
		}
		return false;
	}
	
	
	private static void customTeamSaveData() {
		int l_saveSize = 414;
		System.gc();
		byte[] l_customTeamSaveData = new byte[l_saveSize];
		for(int l_cti = 0; l_cti < l_saveSize; l_cti++) {
			l_customTeamSaveData[l_cti] = m_customTeamStorage[l_cti];
		}
		DDFile.saveRMSFile(22, l_customTeamSaveData, l_saveSize);
	}
	
	private static void customTeamLoadData() {
		byte[] l_customTeamLoadData = null;
		int l_result = 0;
		int l_loadSize = 414;
		System.gc();
		try {
			l_customTeamLoadData = DDFile.loadRMSFile(22); //SAVE_FILE_CUSTOM_TEAM
			if(l_customTeamLoadData != null) {
				for(int l_cti = 0; l_cti < l_loadSize; l_cti++) {
					m_customTeamStorage[l_cti] = l_customTeamLoadData[l_cti];
				}
			} else {
				m_customTeamStorage[0] = 0;
			}
		} catch (Exception l_exception) {
			
		}
		customTeamReplaceTeamInTeamData();
	}
	
	private static void customTeamSetup() {
		//Default all to zero.
		for(int l_i = 0; l_i < 414; l_i ++) {
			m_customTeamStorage[l_i] = 0;
		}		
		m_customTeamStorage[24] = 4; //"kitColourIndex"
		m_customTeamStorage[25] = 0; //"kitCollarColourIndex"
		m_customTeamStorage[26] = 1; //"kitStripsIndex"
		m_customTeamStorage[27] = 11; //"kitShortsColourIndex"
		m_customTeamStorage[28] = 4; //"kitSocksColourIndex"
		m_customTeamStorage[29] = 1; //"kit2ndColourIndex"
		m_customTeamStorage[30] = 1; //"kit2ndCollarColourIndex"
		m_customTeamStorage[31] = 0; //"kit2ndStripsIndex"
		m_customTeamStorage[32] = 0; //"kit2ndShortsColourIndex"
		m_customTeamStorage[33] = 1; //"kit2ndSocksColourIndex"
		m_customTeamStorage[34] = 2; //"badgeIndex"
		m_customTeamStorage[35] = 2; //"badgePattern"

		//Copy the name and abbreviation strings.
		m_customTeamStorage[3] = (byte) getMenuString(m_tempChars, 0, 632, 0);
		for(int l_i = 0; l_i < m_customTeamStorage[3]; l_i++) {
			m_customTeamStorage[5 + l_i] = (byte) m_tempChars.charAt(l_i);		
		}
		m_customTeamStorage[4] = (byte) getMenuString(m_tempChars, 0, 633, 0);
		for(int l_i = 0; l_i < m_customTeamStorage[4]; l_i++) {
			m_customTeamStorage[21 + l_i] = (byte) m_tempChars.charAt(l_i);		
		}
		
		//Set the player names.
		int l_nameAddr = 54;
		int l_lengthAddr = 36;
		int l_nextPlayersLength = 0;
		for(int l_playerIndex = 0; l_playerIndex < 18; l_playerIndex++) {
			l_nextPlayersLength = CUSTOMTEAM_PLAYERNAMES[l_playerIndex].length();
			for(int l_i = 0; l_i < l_nextPlayersLength; l_i++) {
				m_customTeamStorage[l_nameAddr + l_i] = (byte) CUSTOMTEAM_PLAYERNAMES[l_playerIndex].charAt(l_i);		
			}
			m_customTeamStorage[l_lengthAddr] = (byte) l_nextPlayersLength;
			l_nameAddr += 16;
			l_lengthAddr += 1;
		}
		
		int l_statsAddr = 342; 
		for(int l_playerIndex = 0; l_playerIndex < 18; l_playerIndex++) {
			m_customTeamStorage[l_statsAddr + 0] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][6]; //age
			m_customTeamStorage[l_statsAddr + 1] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][7]; //position
			m_customTeamStorage[l_statsAddr + 2] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][8]; //moustache
			m_customTeamStorage[l_statsAddr + 3] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][9]; //hair
			l_statsAddr += 4;
		}		
	}
	
	private static void customTeamReplaceTeamInTeamData() {
		int l_teamDataAddr = 0;
		int[] l_playerStatWork = new int[10];
		//Haven't created a custom team yet.
		if(m_customTeamStorage[0] == 0) {
			return;
		}
		//If the custom team has been applied once already, then undo the last change.
		if(m_teamDataContainsCustomTeam) {
			loadTeamData();
		}
		//Replace existing team.
		
		//Replace team name
		l_teamDataAddr = teamDataGetTeamDataOffset(m_customTeamStorage[1], m_customTeamStorage[2]);
		for(int l_i = 0; l_i < 16; l_i++) {
			m_teamData[l_teamDataAddr + l_i] = m_customTeamStorage[5 + l_i];
		}
		//Replace team abbreviation.
		l_teamDataAddr += 16;
		for(int l_i = 0; l_i < 3; l_i++) {
			m_teamData[l_teamDataAddr + l_i] = m_customTeamStorage[21 + l_i];
		}
		//Replace the kit colours.
		l_teamDataAddr = teamDataGetTeamDataOffset(m_customTeamStorage[1], m_customTeamStorage[2]);
		m_teamData[l_teamDataAddr + 20] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]];
		m_teamData[l_teamDataAddr + 20] += m_customTeamStorage[26] << 6;
		m_teamData[l_teamDataAddr + 21] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]];
		m_teamData[l_teamDataAddr + 19] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]];
		m_teamData[l_teamDataAddr + 22] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]];
		m_teamData[l_teamDataAddr + 24] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[29]];
		m_teamData[l_teamDataAddr + 24] += m_customTeamStorage[31] << 6;
		m_teamData[l_teamDataAddr + 25] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[30]];
		m_teamData[l_teamDataAddr + 23] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[32]];
		m_teamData[l_teamDataAddr + 26] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[33]];
		//Replace home kit's badge.
		m_teamData[l_teamDataAddr + 29] = 0x49;
		m_teamData[l_teamDataAddr + 27] = 0x09;
		m_teamData[l_teamDataAddr + 28] = 0x55;
		
		l_teamDataAddr += 30;
		int l_nameLength = 0;
		int l_nameAddr = 54;
		int l_statsAddr = 342; 
		for(int l_playerIndex = 0; l_playerIndex < 18; l_playerIndex++) {
			l_nameLength = m_customTeamStorage[36 + l_playerIndex];
			
			m_teamData[l_teamDataAddr] = (byte) l_nameLength;
			l_nameAddr = 54 + 16 * l_playerIndex;
			l_statsAddr = 342 + 4 * l_playerIndex;
			m_teamData[l_teamDataAddr] = (byte) ((m_customTeamStorage[l_statsAddr + 3] << 4) | l_nameLength);
			l_teamDataAddr++;
			for(int l_i = 0; l_i < l_nameLength; l_i++) {
				m_teamData[l_teamDataAddr] = (byte) m_customTeamStorage[l_nameAddr + l_i];
				l_teamDataAddr++;
			}
			//Skip the unused rest of the name field.
			if(l_nameLength < 16) {
				l_teamDataAddr += 16 - l_nameLength;
			}
			l_playerStatWork[0] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][1];
			l_playerStatWork[1] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][1];
			l_playerStatWork[2] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][5];
			l_playerStatWork[3] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][5];
			l_playerStatWork[4] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][5];
			l_playerStatWork[5] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][0];
			l_playerStatWork[6] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][0];
			l_playerStatWork[7] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][4];
			l_playerStatWork[8] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][3];
			l_playerStatWork[9] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][2];
			// Pack each stat into 3 bits.
			int l_bitTrack = 0;
			int l_stats = 0;
			for(int l_i = 0; l_i < 10; l_i++) {
				l_stats |= (int) (l_playerStatWork[l_i] / (float) 100 * 8) << l_bitTrack;
				l_bitTrack += 3;
			}
			l_stats |= (m_customTeamStorage[l_statsAddr + 1] & 3) << l_bitTrack;
			
			m_teamData[l_teamDataAddr + 0] = (byte) ((l_stats >> 0) & 0xff);        
			m_teamData[l_teamDataAddr + 1] = (byte) ((l_stats >> 8) & 0xff);        
			m_teamData[l_teamDataAddr + 2] = (byte) ((l_stats >> 16) & 0xff);       
			m_teamData[l_teamDataAddr + 3] = (byte) ((l_stats >> 24) & 0xff);       
			m_teamData[l_teamDataAddr + 4] = (byte)(l_playerIndex + 1);
			m_teamData[l_teamDataAddr + 5] = (byte) (m_customTeamStorage[l_statsAddr + 0] & 7); //age
			m_teamData[l_teamDataAddr + 5] |= m_customTeamStorage[l_statsAddr + 2] << 6; //moustache
			m_teamData[l_teamDataAddr + 6] = m_customTeamStorage[l_statsAddr + 3]; //hair colour
			l_teamDataAddr += 7;
		}
		
		m_teamDataContainsCustomTeam = true;
	}
	
	private static void customTeamCheckForCustomBadge(boolean home, int nation, int region) {
	   int l_updateAddr = 0;
	   if(home) {
		  l_updateAddr = 15;
	   } else {
		  l_updateAddr = 17;
	   }
	   
	   if(m_customTeamStorage[0] == 0) { //no custom team saved
		   m_workArray[l_updateAddr] = 1;
		   m_workArray[l_updateAddr + 1] = 0;
		} else {
		   if(m_customTeamStorage[1] == nation) {
			  //"badge country matches"
			  if(m_customTeamStorage[2] == region) {
				 //"badge region matches"
				 m_workArray[l_updateAddr] = 0;
				 m_workArray[l_updateAddr + 1] = 1;
			  } else {
				 m_workArray[l_updateAddr] = 1;
				 m_workArray[l_updateAddr + 1] = 0;
			  }
		   } else {
			  m_workArray[l_updateAddr] = 1;
			  m_workArray[l_updateAddr + 1] = 0;
		   }
		}
	}





    private static void customTeamLoadPlayer(boolean load, int variation, int col1, int col2,
            int col3, int col4) {
        int colourTableOffset = (m_teamData[0] * 4) + 1;
        int[] kitColours = new int[9];

        if (load == true) {
            m_playerDDImages[0] = null;
        } else {
            m_playerDDImages[5] = null;
        }
        kitColours[7] = 0;

        switch (variation) {
            case 0:
                kitColours[0] = teamDataGetInt(colourTableOffset + ((col1 & 63) * 4)) & 0xffffff;
                kitColours[1] = teamDataGetInt(colourTableOffset + ((col1 & 63) * 4)) & 0xffffff;
                kitColours[2] = teamDataGetInt(colourTableOffset + ((col3 & 63) * 4)) & 0xffffff;
                kitColours[3] = teamDataGetInt(colourTableOffset + ((col1 & 63) * 4)) & 0xffffff;
                kitColours[4] = teamDataGetInt(colourTableOffset + ((col4 & 63) * 4)) & 0xffffff;
                break;
            case 1:
                kitColours[0] = teamDataGetInt(colourTableOffset + ((col2 & 63) * 4)) & 0xffffff;
                kitColours[1] = teamDataGetInt(colourTableOffset + ((col1 & 63) * 4)) & 0xffffff;
                kitColours[2] = teamDataGetInt(colourTableOffset + ((col3 & 63) * 4)) & 0xffffff;
                kitColours[3] = teamDataGetInt(colourTableOffset + ((col1 & 63) * 4)) & 0xffffff;
                kitColours[4] = teamDataGetInt(colourTableOffset + ((col4 & 63) * 4)) & 0xffffff;
                break;
            case 2:
                kitColours[0] = teamDataGetInt(colourTableOffset + ((col1 & 63) * 4)) & 0xffffff;
                kitColours[1] = teamDataGetInt(colourTableOffset + ((col1 & 63) * 4)) & 0xffffff;
                kitColours[2] = teamDataGetInt(colourTableOffset + ((col3 & 63) * 4)) & 0xffffff;
                kitColours[3] = teamDataGetInt(colourTableOffset + ((col2 & 63) * 4)) & 0xffffff;
                kitColours[4] = teamDataGetInt(colourTableOffset + ((col4 & 63) * 4)) & 0xffffff;
                break;
        }
        String graphicPrefix = "/menuplayer";
        byte[] playerPalette = new byte[372];
        System.arraycopy(GameRender.playerCreateKitPalette(kitColours), 0, playerPalette, 0, 93);
        if (load == true) {
            m_playerDDImages[0] = DDImage.createSprite(graphicPrefix + "_pg00.spr", playerPalette, 0, 31, 2, false);
        } else {
            m_playerDDImages[5] = DDImage.createSprite(graphicPrefix + "_pg00.spr", playerPalette, 0, 31, 2, false);
        }
    }

    private static void customTeamInitialiseKits() {
        customTeamLoadPlayer(true, m_customTeamStorage[26], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]],
                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]]);
        customTeamLoadPlayer(false, m_customTeamStorage[31], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[29]], CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[30]],
                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[32]],
                CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[33]]);
    }

    private static void customTeamInitialiseBadge() {
        if (m_customTeamStorage[0] == 1) {
            int colourTableOffset = ((m_teamData[0] * 4) + 1);
            byte t1badge = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]];
            byte t2badge = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]];

            int col1 = teamDataGetInt(colourTableOffset + ((t1badge & 0x3f) * 4)) & 0xffffff;
            int col2 = teamDataGetInt(colourTableOffset + ((t2badge & 0x3f) * 4)) & 0xffffff;

            m_resourceImages[52] = GameRender.palettiseCustomBadgeLoadSprite("/generic.spr",
                    col1, col2);
        }
    }

    private static void customTeamPlayerDraw(SDKGraphics g, boolean home, int x, int y, int frameNo, int kit) {
        int socks = (kit >> 9) & 0x03;
        int shorts = (kit >> 8) & 0x01;
        int torso = (kit >> 6) & 0x03;
        int arms = (kit >> 5) & 0x01;
        int hair = (kit >> 3) & 0x03;
        int face = (kit >> 1) & 0x03;
        int gender = (kit >> 0) & 0x01;

        if (home == true) {
            m_playerDDImages[0].drawFrame(g, x, y, frameNo, shorts, 20, 0);
        } else {
            m_playerDDImages[5].drawFrame(g, x, y, frameNo, shorts, 20, 0);
        }
        m_playerDDImages[1].drawFrame(g, x, y, frameNo, face, 20, 0);
        m_playerDDImages[2].drawFrame(g, x, y, frameNo, face, 20, 0);
        m_playerDDImages[3].drawFrame(g, x, y, frameNo, hair, 20, 0);
        m_playerDDImages[4].drawFrame(g, x, y, frameNo, socks, 20, 0);

    }

    private static void customTeamDrawRunningPlayer(boolean gender, boolean edit, int runX, int runY, int runWidth, int runHeight) {
        m_menuGraphics.setClip(runX, runY, runWidth, runHeight);
        for (int j = runX; j < runX + runWidth; j += m_resourceImages[49].getFrameWidth(0)) {
            m_resourceImages[49].drawFrame(m_menuGraphics, j, runY, 0, 0, 20, 0);
        }
        int playerHair = 1;
        int playerShorts = 0;
        int playerSocks = 0;
        if (edit == true) {
            playerHair = (int) m_workArray[0];
            playerShorts = (int) m_workArray[1];
            playerSocks = (int) m_workArray[2];
        }
        int playerTemplate = ((playerSocks & 0x03) << 9) | 0x000000 | 0x000000 | 0x000000 | ((playerHair & 0x03) << 3) | ((playerShorts & 0x03) << 1) | 0x000000;
        if ((gender == true && m_playerDDImages[0] != null) || (gender == false && m_playerDDImages[5] != null)) {
            customTeamPlayerDraw(m_menuGraphics, gender, runX + (runWidth >> 1) + 1, runY + (runHeight >> 1) + (m_playerHeight >> 1) + 4, m_playerFrame, playerTemplate);
        }

        // advance the running animation at PLAYER_FPS
        int i = (int) System.currentTimeMillis();
        if (i - m_playerFrameTimer > 1000 / PLAYER_FPS) {
            m_playerFrame++;
            if (m_playerFrame == PLAYER_NUM_FRAMES) {
                m_playerFrame = 0;
            }
            m_playerFrameTimer = i;
        }
    }

    private static void setupNextSeasonMatch() {
        m_playerTeamHome = true;
        m_globalArray[230] = m_seasonStorage[1];
        m_globalArray[232] = m_seasonStorage[1];
        m_globalArray[200] = m_seasonStorage[0];
        m_globalArray[194] = 2;
        m_seasonStorage[200] = 1;
        if (m_menuSeasonType == 1) {
            readRMSData(m_gmodePlayerStats, 256, 10, false);
            readRMSData(m_menuFatigue, 18, 11, false);
            readRMSData(m_menuForm, 18, 12, false);
        } else {
            readRMSData(m_gmodePlayerStats, 256, 14, false);
            readRMSData(m_menuFatigue, 18, 15, false);
        }


        for (int i = 0; i < 18; i++) {
            m_currentLineup[0][i] = m_seasonStorage[(5 + i)];
        }

        for (int i = 0; i < 18; i++) {
            if ((i < 11) && ((m_gmodePlayerStats[(m_currentLineup[0][i])] & 0x1F8) > 0)) {
                m_workArray[144] = 0;
                lineupSetupPlayers(false);
                int playerType = GameFormation.getPlayerType(m_workArray[(11 + i)]);

                m_workArray[144] = 1;
                lineupSetupPlayers(false);
                int newLineupLoc = 11;

                int format = 0;
                // search the substitutes for a replacement, relaxing suitability each pass
                while (true) {
                    boolean selStatus = false;
                    for (int p = 0; p < 11; p++) {
                        if ((m_currentLineup[0][p] == newLineupLoc) || ((m_gmodePlayerStats[(m_currentLineup[0][newLineupLoc])] & 0x1F8) > 0)
                                || !isplayerSuitable(playerType, GameFormation.getPlayerType(m_workArray[(146 + (newLineupLoc - 11))]), format)) {
                            selStatus = true;
                            newLineupLoc++;
                            break;
                        }
                    }
                    if (newLineupLoc == 18) {
                        if (format != 2) {
                            newLineupLoc = 11;
                            format++;
                        }
                    }
                    if (!selStatus || newLineupLoc >= 18) {
                        int l = m_currentLineup[0][i];
                        m_currentLineup[0][i] = m_currentLineup[0][newLineupLoc];
                        m_currentLineup[0][newLineupLoc] = l;

                        l = m_menuForm[i];
                        m_menuForm[i] = m_menuForm[newLineupLoc];
                        m_menuForm[newLineupLoc] = l;

                        l = m_menuFatigue[i];
                        m_menuFatigue[i] = m_menuFatigue[newLineupLoc];
                        m_menuFatigue[newLineupLoc] = l;


                        writeRMSData(m_menuForm, 18, 12, false);
                        writeRMSData(m_menuFatigue, 18, 11, false);
                        m_seasonStorage[(5 + i)] = m_currentLineup[0][i];
                        m_seasonStorage[(5 + newLineupLoc)] = m_currentLineup[0][newLineupLoc];
                        break;
                    }
                }
            }
        }




        resetPlayerMenuStatusFlags(true);
        m_globalArray[202] = m_seasonStorage[205];
        m_globalArray[203] = m_seasonStorage[206];

        m_globalArray[191] = m_seasonStorage[258];
        m_globalArray[192] = m_seasonStorage[259];

        m_globalArray[5] = m_seasonStorage[202];
        m_globalArray[6] = m_seasonStorage[203];
        m_globalArray[7] = m_seasonStorage[204];

        if (europeanCupIsCurrentFixtureEuropeanCupGame()) {
            m_globalArray[194] = 4;
            m_cupStorage[0] = (byte) m_seasonStorage[0];
            m_cupStorage[1] = (byte) m_seasonStorage[1];

            cupSetupTeamNames();
            cupGetFixture();
            cupSaveData();
        } else {
            fixture_Gen(m_seasonStorage[201], m_seasonStorage[3]);
            findMyFixture();
        }

        saveSeasonData();
    }

    public static void calculateProStats() {
        int playerIndex = GameLogic.getPlayerTeam();
        m_ingameBeAProStats[2] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][66];
        m_ingameBeAProStats[0] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][62];
        m_ingameBeAProStats[4] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][74];
        m_ingameBeAProStats[3] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][64] + GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][65];
        m_ingameBeAProStats[1] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][67];
        m_ingameBeAProStats[6] = GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][75];
        m_ingameBeAProStats[5] = (GameAI.m_teamStorage[playerIndex][7] == 0) ? 0 : (GameAI.m_playerStorage[playerIndex][m_beAProPlayerIndex][73] * 100) / GameAI.m_teamStorage[playerIndex][7];
    }

    private static void initPreMatchHeader() {
        int team1 = m_workArray[0];
        int team2 = m_workArray[3];
        int team1c = m_workArray[1];
        int team2c = m_workArray[2];

        if (m_menuMatchType == 2) {
            getMenuString(m_s_codedTextArray[0][16], 0, 17, 0);

            getMenuString(m_s_codedTextArray[0][17], 0, 9, 0);
        } else if (m_menuMatchType == 1) {
            if (europeanCupIsCurrentFixtureEuropeanCupGame()) {
                getMenuString(m_s_codedTextArray[0][16], 0, 127, 0);
                initPreMatchCuproundString(17);
            } else if (m_seasonStorage[207] == 2) {
                getMenuString(m_s_codedTextArray[0][16], 0, 395, 0);
                initPreMatchCuproundString(17);
            } else {
                getMenuString(m_s_codedTextArray[0][16], 0, 244, (m_seasonStorage[1] / 2 * 2) + m_seasonStorage[2]);
                setupValueInCodedArray(0, 20, (m_seasonStorage[201] + 1));
                m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 223, 0);
            }
        } else if (m_menuMatchType == 5) {
            m_s_codedTextArray[0][16] = m_cupName;
            initPreMatchCuproundString(17);

        }
        loadTeamBadges(0, team1);
        loadTeamBadges(1, team2c);
        for (int k = 0; k < 2; k++) {
            copyInTeamName(1 - k, (m_workArray[(k * 2)]), teamDataGetTeamDataOffset(m_workArray[(k * 2)], m_workArray[(k * 2 + 1)]), 14 + k, false);
        }

        m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
        m_resourceImages[2] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17, 1, false);
        if (m_menuMatchType != 2) {
            m_workArray[20] = 2;
        }
    }

    private static void initPreMatchCuproundString(int textIndex) {
        int stage = 0;
        if (m_cupStorage[30] > 8) {
            stage = 0;
        } else {
            switch (m_cupStorage[30]) {
                case 2:
                    stage = 3;
                    break;
                case 4:
                    stage = 2;
                    break;
                case 8:
                    stage = 1;
            }
        }
        setupValueInCodedArray(0, 20, (m_cupStorage[26] + 1));
        m_s_codedTextArray[0][textIndex] = getMenuStringCoded(m_s_codedTextArray[0][textIndex], 0, 389, stage);
    }

    private static void calendarPopulate(int startWeek, int endWeek, int textIndex, int maxEntries, boolean firstWeek, boolean skipTransfer) {
        int week;

        int x = 0;
        for (week = (startWeek); (x < maxEntries) && (week < endWeek); ++week) {
            if (skipTransfer) {
                skipTransfer = false;
            } else if (doesTransferWindowOpenThisGameWeek(week)) {
                m_s_codedTextArray[0][(textIndex + x)] = getMenuStringCoded(m_s_codedTextArray[0][(textIndex + x)], 0, 430, 0);
                m_workArray[(154 + x)] = 1;
                m_workArray[(x)] = 12;
                ++x;
            } else if (doesTransferWindowCloseThisGameWeek(week)) {
                m_s_codedTextArray[0][(textIndex + x)] = getMenuStringCoded(m_s_codedTextArray[0][(textIndex + x)], 0, 430, 0);
                m_workArray[(154 + x)] = 1;
                m_workArray[(x)] = 13;
                ++x;
            }

            if (firstWeek) {
                firstWeek = false;
                if (x < maxEntries) {
                    m_workArray[(154 + x)] = 1;
                    calendarGetGameRoundOpponentString(week, (textIndex + x), false);
                    m_workArray[(x)] = (m_seasonStorage[1] / 2 * 2) + m_seasonStorage[2];
                    ++x;
                }
            } else if (x < maxEntries) {
                boolean z = calendarGetGameRoundOpponentString(week, (textIndex + x), true);
                if (z) {
                    m_workArray[(154 + x)] = 1;
                    m_workArray[(x)] = 0xA;
                } else {
                    m_workArray[(154 + x)] = 1;
                    m_workArray[(x)] = (m_seasonStorage[1] / 2 * 2) + m_seasonStorage[2];
                }

                ++x;
                if (z && x < maxEntries) {
                    calendarGetGameRoundOpponentString(week, (textIndex + x), false);
                    m_workArray[(154 + x)] = 1;
                    m_workArray[(x)] = (m_seasonStorage[1] / 2 * 2) + m_seasonStorage[2];
                    ++x;
                }
            }
        }
        for (int i = 0; i < maxEntries; ++i) {
            m_workArray[(74 + i)] = 1;
        }
        if (x < maxEntries) {
            for (int i = x; i < maxEntries; i++) {
                m_workArray[(74 + i)] = 0;
            }
        }
    }

    private static int calendarGetFixturesRemaining(int startWeek, int endWeek, int maxEntries, boolean firstWeek, boolean skipTransfer) {
        int x = 0;
        for (int week = (startWeek); (x < maxEntries) && (week < endWeek); ++week) {
            if (skipTransfer) {
                skipTransfer = false;
            } else if (doesTransferWindowOpenThisGameWeek(week)) {
                ++x;
            } else if (doesTransferWindowCloseThisGameWeek(week)) {
                ++x;
            }

            if (firstWeek) {
                firstWeek = false;
                if (x < maxEntries) {
                    ++x;
                }
            } else if (x < maxEntries) {
                ++x;
                boolean z = false;
                z = europeanCupIsGameWeekEuropeanCupGame(week) != -1;
                if (z && x < maxEntries) {
                    ++x;
                }
            }
        }
        return x;
    }

    private static boolean calendarGetGameRoundOpponentString(int week, int textIndex, boolean checkCup) {
        int team = 0;
        int group = 0;

        int round = -1;
        if (checkCup) {
            round = europeanCupIsGameWeekEuropeanCupGame(week);
        }

        if (round != -1) {

            if (round != m_cupStorage[26]) {
                int x = 0;
                if (round <= 1) {
                    x = 0;
                    setupValueInCodedArray(0, 20, (round + 1));
                } else {
                    x = round - 1;
                }
                m_s_codedTextArray[0][textIndex] = getMenuStringCoded(m_s_codedTextArray[0][textIndex], 0, 389, x);
                return true;
            } else {
                cupGetFixture();
                if (m_cupStorage[0] == m_globalArray[200]) {
                    group = m_globalArray[201];
                    team = m_globalArray[232];
                } else {
                    group = m_globalArray[200];
                    team = m_globalArray[230];
                }
            }
        } else {
            fixture_Gen(week, m_seasonStorage[3]);
            for (int i = 0; i < (m_seasonStorage[3] / 2); ++i) {
                if ((((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] >> 4) == m_seasonStorage[0]) && ((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] & 0xF) == m_seasonStorage[1])) || (((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][1])] >> 4) == m_seasonStorage[0]) && ((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][1])] & 0xF) == m_seasonStorage[1]))) {
                    if (((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] >> 4) == m_seasonStorage[0]) && ((m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] & 0xF) == m_seasonStorage[1])) {
                        team = m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][1])] & 0xF;
                        group = m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][1])] >> 4;
                    } else {
                        team = m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] & 0xF;
                        group = m_leagueLookup[m_seasonStorage[2]][(m_fixtures[i][0])] >> 4;
                    }
                }
            }
        }
        copyInTeamName(0, team, teamDataGetTeamDataOffset(team, group), textIndex, false);
        if (round != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tutorials
     */
    /**
     * Current Menu
     */

    /**
     * Local Variables
     */
    /**
     * Arrays
     */

    private static void initBeAProHeader()
    {
        // Get my current fixture data
        setupNextSeasonMatch();

        // Set home and away team ids
        if (m_seasonStorage[207] == 1)
        {
            m_workArray[0] = m_seasonStorage[1];
            m_globalArray[233] = m_workArray[1] = m_seasonStorage[0];
            m_workArray[2] = m_globalArray[73 + (m_seasonStorage[201] * 2)];
            m_globalArray[234] = m_workArray[3] = m_globalArray[74 + (m_seasonStorage[201] * 2)];
            setupValueInCodedArray(0x00, 20, m_seasonStorage[201] + 1);
            setupValueInCodedArray(0x00, 13, m_seasonStorage[201] + 1);
        }
        else if (m_seasonStorage[207] == 2)
        {
            cupGetFixture();
            m_workArray[0] = m_workArray[2] = m_cupStorage[1];
            m_workArray[1] = m_globalArray[233];
            m_workArray[3] = m_globalArray[234];
            setupLeagueTeamNames(1, m_cupStorage[1], false);
            setupValueInCodedArray(0x00, 20, m_cupStorage[26] + 1);
            setupValueInCodedArray(0x00, 13, m_cupStorage[26] + 1);
        }
        else
        {
            if (europeanCupIsCurrentFixtureEuropeanCupGame())
            {
                cupGetFixture();
            }
            else
            {
                findMyFixture();
            }
            m_workArray[0] = m_globalArray[230];
            m_workArray[1] = m_globalArray[233];
            m_workArray[2] = m_globalArray[232];
            m_workArray[3] = m_globalArray[234];
            setupValueInCodedArray(0x00, 20, m_seasonStorage[201] + 1);
            setupValueInCodedArray(0x00, 13, m_seasonStorage[201] + 1);
        }

        // Store the home and away team ids
        m_globalArray[200] = m_workArray[1];
        m_globalArray[230] = m_workArray[0];
        m_globalArray[201] = m_workArray[3];
        m_globalArray[232] = m_workArray[2];

        int teamDataOffset = 0;

        // HOME + AWAY TEAM NAMES
        for (int team = 0; team < 2; team++)
        {
            // Get the team string offset for the club team name
            teamDataOffset = teamDataGetTeamDataOffset(m_workArray[team * 2], m_workArray[(team * 2) + 1]);

            // Load the team name into the variable
            copyInTeamName(1 - team, m_workArray[team * 2], teamDataOffset, 14 + team, false);
        }

        // Own club team name and badge
        teamDataOffset = teamDataGetTeamDataOffset(m_seasonStorage[1], m_seasonStorage[0]);
        copyInTeamName(0, 1, teamDataOffset, 1, false);
        loadTeamBadges(0, m_seasonStorage[1]);
        m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);

        // Away team name
        teamDataOffset = teamDataGetTeamDataOffset(m_workArray[2], m_workArray[3]);
        copyInTeamName(0, 0, teamDataOffset, 15, false);
        m_s_codedTextArray[0][2] = getMenuStringCoded(m_s_codedTextArray[0][2], 0, 272, m_globalArray[16]);

        int iTemp1 = 0;

        // Six rating values; their average gives the player's reputation
        for (int i = 0; i < 6; i++)
        {
            getMenuString(m_s_codedTextArray[1][i], 0, 9, 0);

            setupValueInCodedArray(1, 6 + i, m_globalArray[33 + i]);

            iTemp1 += m_globalArray[33 + i];

            // Reset the added points value
            pointsadded[i] = 0;

            // Flush the string
            m_s_codedTextArray[1][15 + i] = createSDKString(m_s_codedTextArray[1][15 + i], "");
        }

        // Set the average player reputation
        iTemp1 /= 6;
        bapPlayerReputation(iTemp1);
        setupValueInCodedArray(1, 10, iTemp1);

        if (m_seasonStorage[207] == 0)
        {
            if (europeanCupIsCurrentFixtureEuropeanCupGame())
            {
                getMenuString(m_s_codedTextArray[0][16], 0, 127, 0);
                initPreMatchCuproundString(17);
            }
            else
            {
                getMenuStringCoded(m_s_codedTextArray[0][16], 0, 244, (m_workArray[0] / 2) * 2 + m_seasonStorage[2]);
                m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 223, 0);
            }
        }
        else
        {
            if (m_seasonStorage[207] == 1)
            {
                getMenuStringCoded(m_s_codedTextArray[0][16], 0, 432, 0);
                m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 431, 0);
            }
            else
            {
                getMenuStringCoded(m_s_codedTextArray[0][16], 0, 395, 0);
                m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 394, 0);
            }
        }
    }

    private static boolean doesTransferWindowOpenOrCloseThisGameWeek(int gameWeek)
    {
        if (doesTransferWindowOpenThisGameWeek(gameWeek) == true)
        {
            return true;
        }
        if (doesTransferWindowCloseThisGameWeek(gameWeek) == true)
        {
            return true;
        }
        return false;
    }

    private static boolean doesTransferWindowOpenThisGameWeek(int gameWeek)
    {
        if (m_menuSeasonType == 2)
        {
            if (gameWeek == ((((m_seasonStorage[3] - 1) >> 1) - 1)))
            {
                return true;
            }
        }

        return false;
    }

    private static boolean doesTransferWindowCloseThisGameWeek(int gameWeek)
    {
        if (m_menuSeasonType == 2)
        {
            if (gameWeek == ((((m_seasonStorage[3] - 1) >> 1) - 1)) + 3)
            {
                return true;
            }
        }

        return false;
    }

    private static boolean gameWeekInTransferWindow()
    {
        if (m_seasonStorage[201] >= ((((m_seasonStorage[3] - 1) >> 1) - 1)) && m_seasonStorage[201] < ((((m_seasonStorage[3] - 1) >> 1) - 1)) + 3)
        {
            if (m_globalArray[71] != 0 && m_seasonStorage[207] == 0)
            {
                return true;
            }
        }

        if (m_seasonStorage[207] == 1)
        {
            if (m_globalArray[72] != 0)
            {
                return true;
            }
        }

        return false;
    }

    private static void initBeAProLeague()
    {
        setupLeagueData();
        int iOff = m_beAProLeagueOff;
        for (int i = 0; i < 6; i++)
        {
            byte iTeam = m_leagueorder[i + iOff];
            int iLeague = m_leagueLookup[m_seasonStorage[2]][iTeam] >> 4;
            int iClub = m_leagueLookup[m_seasonStorage[2]][iTeam] & 0x0f;
            copyInTeamName(1, iClub, teamDataGetTeamDataOffset(iClub, iLeague), 2 + i, false);
            m_workArray[16 + i * 4] = iTeam;
            m_workArray[18 + i * 4] = m_seasonStorage[25 + (iTeam * 5)];
            m_workArray[15 + i * 4] = (i + 1) + iOff;
            m_workArray[17 + i * 4] = m_seasonStorage[201];
        }
    }

    /**
     * Sets up the small header with the two team names and badges.
     */
    private static void setupSmallBeAProHeader()
    {
        // Set the home and away for the header
        m_workArray[0] = m_globalArray[230];
        m_workArray[1] = m_globalArray[233];
        m_workArray[2] = m_globalArray[232];
        m_workArray[3] = m_globalArray[234];

        // Set the home and away team names for the match menu
        copyInTeamName(0, 0, teamDataGetTeamDataOffset(m_workArray[0], m_workArray[1]), 18, false);
        copyInTeamName(0, 0, teamDataGetTeamDataOffset(m_workArray[2], m_workArray[3]), 19, false);

        // Load the teams badges
        loadTeamBadges(0, m_globalArray[230]);
        loadTeamBadges(1, m_globalArray[232]);

        // Set the fixture week
        setupValueInCodedArray(0x00, 20, m_seasonStorage[201] + 1);

        if (m_seasonStorage[207] == 0)
        {
            getMenuStringCoded(m_s_codedTextArray[0][16], 0, 244, m_workArray[0]);
            m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 223, 0);
        }
        else
        {
            getMenuStringCoded(m_s_codedTextArray[0][16], 0, 432, 0);
            m_s_codedTextArray[0][17] = getMenuStringCoded(m_s_codedTextArray[0][17], 0, 431, 0);
        }
    }

    private static void loadTeamBadges(int buttonid, int team)
    {
        StringBuffer filenameBuffer = new StringBuffer();
        filenameBuffer.append("/mlb");
        if (team < 9)
        {
            filenameBuffer.append("0");
        }
        filenameBuffer.append(team + 1);
        filenameBuffer.append(".spr");
        if (m_teamBadgesLeagueID[buttonid] != team)
        {
            m_teamBadgesLeagueID[buttonid] = team;
            m_resourceImages[3 + buttonid] = null;
            m_resourceImages[3 + buttonid] = DDImage.createSprite(filenameBuffer.toString());
        }
    }

    private static void tutorialSetup(int flags)
    {
        boolean returnToMenu = false;
        if (m_currTutorial == -1)
        {
            returnToMenu = true;
        }
        GameLogic.m_controller[0].m_controlPlayer = null;
        GameLogic.m_controller[0].resetAllActions();
        GameLogic.m_possession = 0;
        GameLogic.m_refereeDecision = 0;
        GameLogic.m_refereeTimer = 0;
        GameRender.boxKill();
        GameRender.m_cameraTargetType = 0;

        int[] player;
        for (int team = 0; team < 2; team++)
        {
            for (int i = 0; i < 18; i++)
            {
                GameAI.m_playerStorage[team][i][49] = 2;
                GameAI.m_playerStorage[team][i][28] = 0;
            }
        }

        resetTutorialChecks();

        // if the ball is already on a trajectory, remove it
        if (Trajectory.isBallUnderTrajectoryControl())
        {
            Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
        }

        GameAI.objectResetVelocity(GameAI.m_ballStorage);
        GameAI.m_ballStorage[6] = 0;

        switch (flags)
        {
            case 0:
            case 4:
                for (int i = 0; i < 18; i++)
                {
                    GameAI.playerSetState(GameAI.m_playerStorage[0][i], 0, 0, 0);
                    player = GameAI.m_playerStorage[0][i];
                    player[49] = 0;
                }
                break;

            case 1:
                player = GameAI.m_playerStorage[0][2];
                player[49] = 0;
                player = GameAI.m_playerStorage[0][3];
                player[49] = 0;
                player = GameAI.m_playerStorage[1][9];
                player[49] = 0;
                break;

            case 2:
                player = GameAI.m_playerStorage[0][9];
                player[49] = 0;
                break;

            case 3:
                for (int i = 0; i < 11; i++)
                {
                    GameAI.playerSetState(GameAI.m_playerStorage[0][1 + i], 0, 0, 0);
                    player = GameAI.m_playerStorage[0][1 + i];
                    player[49] = 0;
                }
                break;

            case 5:
                for (int i = 0; i < 11; i++)
                {
                    player = GameAI.m_playerStorage[0][i];
                    player[49] = 0;
                    GameAI.playerSetState(GameAI.m_playerStorage[0][i], 0, 0, 0);
                }

                player = GameAI.m_playerStorage[1][0];
                player[49] = 0;
                GameAI.playerSetState(GameAI.m_playerStorage[1][0], 0, 0, 0);
                break;

            case 6:
                for (int i = 0; i < 18; i++)
                {
                    GameAI.playerSetState(GameAI.m_playerStorage[0][i], 0, 0, 0);
                    player = GameAI.m_playerStorage[0][i];
                    player[49] = 0;
                }

                player = GameAI.m_playerStorage[1][0];
                player[49] = 0;
                break;

        }

        m_currTutorial = flags;
        if ((m_tutorialState != 5))
        {
            m_currSubTutorial = 0;
        }

        m_tutorialState = 0;
        m_tutorialTimer = (MainFrame.m_inGameFrameRate * 20);

        GameLogic.setState(2, -1, -1, -1);

        tutorialInitPositions();

        GameRender.fadeSet(true);

        if (returnToMenu == true)
        {
            MainFrame.setMasterState(6);
            setMenu(36);
        }
    }

    private static void tutorialInitPositions()
    {
        GameLogic.m_controller[0].m_controlPlayer = null;
        GameLogic.m_controller[0].resetAllActions();
        GameAI.m_playerRunningOntoBall = null;
        int[] player;
        for (int i = 0; i < 11; i++)
        {
            player = GameAI.m_playerStorage[0][i];
            GameAI.objectSetPosition(player, player[25], player[26], 0);
            GameAI.objectResetVelocity(player);
            player[28] = 0;
        }

        GameAI.objectResetVelocity(GameAI.m_ballStorage);
        GameAI.m_ballStorage[6] = 0;
        GameAI.m_ballStorage[2] = 0;

        switch (m_currTutorial)
        {
            case 0:
                GameFormation.jumpPlayersToTheirPositions();
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][7], GameAI.m_teamStorage[0], 0);
                m_tutorialIndex = 0;
                break;

            case 1:
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][3], 14359, 8003, 0);
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][2], 14359, 16007, 0);
                GameAI.playerSetState(GameAI.m_playerStorage[0][2], 0, 0, 13);
                GameAI.objectSetPosition(GameAI.m_playerStorage[1][9], 12311, 21127, 0);
                GameAI.teamSetPossession(GameAI.m_playerStorage[1][9], GameAI.m_teamStorage[1], 1);
                GameAI.playerSetState(GameAI.m_playerStorage[1][9], 0, 0, 9);
                m_tutorialIndex = 2;
                m_tutorialState = 0;
                GameRender.boxKill();
                break;

            case 2:
                GameLogic.setState(2, -1, -1, -1);
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][9], 12311, 27126, 0);
                GameAI.m_ballStorage[11] = 0;
                GameAI.m_playerStorage[0][9][22] = 0;
                GameAI.playerSetState(GameAI.m_playerStorage[0][9], 0, 0, 13);
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][9], GameAI.m_teamStorage[0], 0);
                GameAI.m_playerStorage[0][9][22] = 0;
                GameAI.objectSetPosition(GameAI.m_playerStorage[1][0], 12311, 31247, 0);
                GameAI.m_playerStorage[0][9][32] = -1;
                GameAI.m_playerStorage[0][9][33] = -1;
                m_tutorialIndex = 4;
                break;

            case 3:
                GameFormation.updateLevel1();
                GameFormation.jumpPlayersToTheirPositions();
                GameLogic.setState(2, -1, -1, -1);
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][2], 12311, 7193, 0);
                GameAI.m_ballStorage[11] = 0;
                GameAI.playerSetState(GameAI.m_playerStorage[0][2], 0, 0, 13);
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][2], GameAI.m_teamStorage[0], 0);
                GameAI.m_playerStorage[0][2][22] = 0;
                m_tutorialIndex = 7;
                break;

            case 4:
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][9], 12311, 28014, 0);
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][7], 23084, 24012, 0);
                GameAI.playerSetState(GameAI.m_playerStorage[0][7], 0, 0, 13);
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][7], GameAI.m_teamStorage[0], 0);

                // Send player 9 towards a slightly randomised target
                GameAI.playerSetState(
                        GameAI.m_playerStorage[0][9], 12311 + ((GameAI.m_playerStorage[0][9][25] - 12311) >> 2), ((GameAI.m_playerStorage[0][9][14] == 0x00 ? 28926 : 3089) + (DDMath.getRandom() % 512)), 69);
                m_tutorialIndex = 10;
                break;

            case 5:
                m_tutorialIndex = 11;
                GameAI.objectSetPosition(GameAI.m_playerStorage[1][0], 12311, 32015, 0);
                GameAI.playerSetState(GameAI.m_playerStorage[1][0], 0, 0, 0);
                GameLogic.m_possession = 0;
                GameAI.m_setPieceTakers[1] = 5;
                GameLogic.m_setPieceTaker = GameAI.m_playerStorage[0][5];
                GameLogic.m_fouledPlayersTeam = 0;
                GameLogic.m_fouledPlayer = GameAI.m_playerStorage[0][5];
                GameLogic.m_foulingPlayer = GameAI.m_playerStorage[1][5];
                switch (m_currSubTutorial)
                {
                    case 0:
                        GameAI.objectSetPosition(GameAI.m_playerStorage[0][5], 12311, 6723, 0);
                        GameAI.m_ballStorage[0] = 12311;
                        GameLogic.m_foulxpos = 12311;
                        GameAI.m_ballStorage[1] = 8003;
                        GameLogic.m_foulypos = 8003;
                        break;

                    case 1:
                        GameAI.objectSetPosition(GameAI.m_playerStorage[0][5], 12311, 22732, 0);
                        GameAI.m_ballStorage[0] = 12311;
                        GameLogic.m_foulxpos = 12311;
                        GameAI.m_ballStorage[1] = 24012;
                        GameLogic.m_foulypos = 24012;
                        for (int i = 2; i < 4; i++)
                        {
                            GameAI.m_playerStorage[0][5 + i][49] = 2;
                        }

                        GameAI.playerSetState(GameAI.m_playerStorage[0][9], 0, 0, 0);
                        GameAI.playerSetState(GameAI.m_playerStorage[0][10], 0, 0, 0);
                        break;
                }

                GameLogic.setState(9, 25, -1, -1);
                break;

            case 6:
                GameAI.objectSetPosition(GameAI.m_playerStorage[0][9], 14359, 16007, 0);
                GameAI.teamSetPossession(GameAI.m_playerStorage[0][9], GameAI.m_teamStorage[0], 0);
                break;
        }
    }

    public static void tutorialReset()
    {
        m_tutorialTimer = 0;
        m_tutorialState = 5;
        GameRender.m_boxState = 3;
        GameRender.fadeSet(false);
    }

    public static void tutorialComplete()
    {
        m_tutorialTimer = 0;
        if (GameRender.m_boxState == 2)
        {
            GameRender.m_boxState = 3;
        }
    }

    public static void setTutorialDelay(int iDelay)
    {
        if (m_tutorialEndDelay <= 0)
        {
            m_tutorialEndDelay = iDelay;
        }
    }

    public static void tutorialProcessCommand(int cmdState, int cmdSubState, Controller currController)
    {
        switch (cmdState)
        {
            case 8:
                switch (cmdSubState)
                {
                    case 3:
                        if (currController.m_passBall && !currController.m_longPass && GameLogic.m_gameMode == 2)
                        {
                            m_tutorialComplete[7] = true;
                            setTutorialDelay(MainFrame.m_inGameFrameRate * 1 / 2);
                        }

                        if ((GameLogic.m_matchState == 9) && (GameLogic.m_matchSubState == 0x1a))
                        {
                            m_tutorialComplete[11] = true;
                            setTutorialDelay(MainFrame.m_inGameFrameRate * 1 / 2);
                        }
                        break;

                    case 2:
                        if (currController.m_passBall)
                        {
                            if (currController.m_longPass)
                            {
                                m_tutorialComplete[8] = true;
                                setTutorialDelay(MainFrame.m_inGameFrameRate * 1 / 2);
                            }
                        }
                        break;
                }
                break;

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:

                switch (cmdSubState)
                {
                    case 2:
                        if (currController.m_controlPlayer != null)
                        {
                            if (!currController.m_homeInOnBall)
                            {
                                if (currController.m_microGame.inProgress() == false || currController.m_microGame.m_type != 0)
                                {
                                    m_tutorialComplete[0] = true;
                                    setTutorialDelay(1);
                                }
                            }
                        }
                        break;

                }
                break;

            case 10:
                switch (cmdSubState)
                {
                    case 2:
                        if (currController.m_controlPlayer != null)
                        {
                            if (currController.m_controlPlayer[3] != 0 || currController.m_controlPlayer[4] != 0)
                            {
                                if (currController.m_controlPlayer[28] == 0x09)
                                {
                                    if ((GameLogic.m_gameMode == 2) && m_currSubTutorial == 1)
                                    {
                                        m_tutorialComplete[1] = true;
                                        setTutorialDelay(MainFrame.m_inGameFrameRate * 1);
                                    }
                                }
                            }
                        }
                        break;

                }
                break;

            case 9:
                switch (cmdSubState)
                {
                    case 3:
                        if (currController.m_shootBall == true)
                        {
                            if (GameAI.m_idealShotType == 0 || GameAI.m_idealShotType == 3)
                            {
                                if (currController.m_microGame.getResult() == 2)
                                {
                                    m_tutorialComplete[12] = true;
                                    m_tutorialComplete[4] = true;
                                    m_tutorialEndDelay = MainFrame.m_inGameFrameRate * 1;
                                }
                            }
                            else
                            {
                                if (GameAI.m_idealShotType == 2)
                                {
                                    setTutorialDelay(MainFrame.m_inGameFrameRate * 1);
                                    m_tutorialComplete[5] = true;
                                }
                                else if (GameAI.m_idealShotType == 1)
                                {
                                    setTutorialDelay(MainFrame.m_inGameFrameRate * 1);
                                    m_tutorialComplete[6] = true;
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    public static void tutorialBallOutOfPlay()
    {
        if (m_currTutorial != 6)
        {
            tutorialReset();
        }
    }

    public static void tutorialKeeperCatchesHasBall()
    {
    }

    public static void tutorialSetPossessionTeamChange(int[] lostTeam, int[] gainTeam)
    {
    }

    public static void tutorialSetPossessionPlayerChange(int[] losePlayer, int[] gainPlayer)
    {
        if (GameLogic.m_gameMode == 2)
        {
            if (m_currTutorial == 1)
            {
                if (tutorialCurrentHasBeenCompleted() == false)
                {
                    tutorialReset();
                }
            }
        }
    }

    public static void tutorialBallIsFree()
    {
    }

    public static void tutorialBallCrossesPitchCentre()
    {
    }

    public static void gotoTutorialMenu()
    {
        m_currTutorial = -1;
        MainFrame.setMasterState(7);
    }

    public static boolean tutorialCurrentHasBeenCompleted()
    {
        return m_tutorialComplete[m_tutorialIndex + m_currSubTutorial];
    }

  public static int checkTutorialProgress()
  {
    if (m_currTutorial == 6) {
      return -1;
    }
    m_tutorialTimer -= 1;

    if ((tutorialCurrentHasBeenCompleted()) && (m_tutorialState != 2) && (m_tutorialState != 5) && (m_tutorialState != 0))
    {
      if (m_tutorialEndDelay-- > 0) {
        return -1;
      }
      m_tutorialState = 2;
      m_tutorialTimer = (3 * MainFrame.m_inGameFrameRate);

      return m_tutorialIndex + m_currSubTutorial;
    }if ((m_tutorialState == 0) && (GameRender.m_boxState == 5))
    {
      GameRender.boxResetTextId();
      m_tutorialState = 1;

      return m_tutorialIndex + m_currSubTutorial;
    }
    if (m_tutorialTimer <= 0)
    {
      if ((m_tutorialState == 2) && (GameRender.m_boxState == 5))
      {
        resetTutorialChecks();
        m_currSubTutorial += 1;
        if (m_currSubTutorial >= m_subTutorials[m_currTutorial])
        {
          gotoTutorialMenu();
        }
        else
        {
          if ((m_currTutorial != 3) && (m_currTutorial != 0))
          {
            tutorialComplete();

            m_tutorialState = 4;
            GameRender.fadeSet(false);
          }
          else
          {
            m_tutorialState = 0;
            m_tutorialTimer = (20 * MainFrame.m_inGameFrameRate);
          }
        }
      }
      else if ((m_tutorialState != 4) && (m_tutorialState != 5) && (GameRender.m_boxState == 5))
      {
        if (m_currTutorial == 5)
        {
          m_tutorialState = 4;
          GameRender.fadeSet(false);
        }
        else
        {
          m_tutorialState = 0;
          m_tutorialTimer = (20 * MainFrame.m_inGameFrameRate);
        }
      }
      else if (m_tutorialState == 4)
      {
        if (GameRender.m_fadeState == 1)
        {
          tutorialInitPositions();
          GameRender.fadeSet(true);
        }

        if (GameRender.m_fadeState == 2)
        {
          m_tutorialState = 0;
          m_tutorialTimer = (20 * MainFrame.m_inGameFrameRate);
        }
      }
      else if (m_tutorialState == 5)
      {
        if (GameRender.m_fadeState == 1)
        {
          tutorialSetup(m_currTutorial);
          GameRender.fadeSet(true);
        }

        if (GameRender.m_fadeState == 2)
        {
          m_tutorialState = 0;
          m_tutorialTimer = (20 * MainFrame.m_inGameFrameRate);
        }
      }

    }

    return -1;
  }

  private static void resetTutorialChecks()
  {
    for (int index = 0; index < 13; index++)
      m_tutorialComplete[index] = false;
  }

  private static int getPositionID(int formation, int playerType)
  {
    for (int position = 0; position < 11; position++)
      if (playerType == GameFormation.playerFormationPlayerTypes[formation][position])
        return position;
    return -1;
  }

  private static int[] getTeamStats(int league, int team)
  {
    int offset = teamDataGetTeamDataOffset(league, team);
    int formation = m_teamData[(offset + 27)] >> 4 & 0xF;
    offset += 30;
    int[] attributes = new int[12];
    int[] totals = new int[6];
    int[] counts = new int[6];
    for (int player = 1; player < 11; player++)
    {
      int playerOffset = offset;

      // each player record is 24 bytes long
      for (int skip = 0; skip < player; skip++) {
        if ((m_teamData[playerOffset] & 0xF) == 0)
        {
          int unused = 16;
        }
        playerOffset += 24;
      }
      if ((m_teamData[playerOffset] & 0xF) == 0)
      {
        int unused = 16;
      }
      playerOffset += 17;
      // ten attributes packed as 3-bit values
      int packedAttributes = teamDataGetInt(playerOffset);
      playerOffset += 7;
      int shift = 0;
      for (int attribute = 0; attribute < 10; attribute++)
      {
        attributes[attribute] = (packedAttributes >> shift & 0x7);
        attributes[attribute] = ((attributes[attribute] * 7 + 4) / 7 + 3);
        attributes[attribute] *= 10;
        attributes[attribute] = DDMath.max(attributes[attribute], 10);
        attributes[attribute] = DDMath.min(attributes[attribute], 100);
        if (attribute == 5)
          attributes[attribute] = (attributes[attribute] * 210 / 100);
        else if (attribute == 6)
          attributes[attribute] = (attributes[attribute] * 40 / 100);
        shift += 3;
      }

      if (GameFormation.playerIsDefender(formation, player))
      {
        totals[3] += attributes[8];
        counts[3] += 1;
      }
      else if (GameFormation.playerIsAttacker(formation, player))
      {
        totals[1] += attributes[1];
        counts[1] += 1;
      }

      totals[4] += attributes[7];
      counts[4] += 1;
      totals[0] += attributes[5];
      counts[0] += 1;
      totals[2] += attributes[9];
      counts[2] += 1;
      totals[5] += attributes[2];
      counts[5] += 1;
    }

    for (int stat = 0; stat < 6; stat++)
      totals[stat] /= counts[stat];
    totals[0] >>= 1;

    return totals;
  }

  private static void setupGameKeys()
  {
    for (int index = 0; index < 41; index++)
      m_s_codedTextArray[0][index] = new SDKString("");
    getMenuString(m_s_codedTextArray[0][24], 0, 459, 0);
    getMenuString(m_s_codedTextArray[0][25], 0, 460, 0);

    getMenuString(m_s_codedTextArray[0][26], 0, 463, 0);
    getMenuString(m_s_codedTextArray[0][27], 0, 463, 0);
    getMenuString(m_s_codedTextArray[0][28], 0, 464, 0);
    getMenuString(m_s_codedTextArray[0][29], 0, 465, 0);
    getMenuString(m_s_codedTextArray[0][30], 0, 466, 0);
    getMenuString(m_s_codedTextArray[0][31], 0, 467, 0);

    getMenuString(m_s_codedTextArray[0][32], 0, 468, 0);
    getMenuString(m_s_codedTextArray[0][33], 0, 469, 0);
    getMenuString(m_s_codedTextArray[0][34], 0, 470, 0);
    getMenuString(m_s_codedTextArray[0][35], 0, 471, 0);
    getMenuString(m_s_codedTextArray[0][36], 0, 472, 0);
    getMenuString(m_s_codedTextArray[0][37], 0, 473, 0);

    getMenuString(m_s_codedTextArray[0][38], 0, 474, 0);

    getMenuString(m_s_codedTextArray[0][39], 0, 475, 0);
    m_s_codedTextArray[0][40] = new SDKString("//");
  }

  private static void checkKitClash()
  {
    int[] teamOffsets = { 0, 0 };
    int[] kits = { 0, 0 };
    teamOffsets[0] = teamDataGetTeamDataOffset(m_globalArray[230], m_globalArray[200]);
    teamOffsets[1] = teamDataGetTeamDataOffset(m_globalArray[232], m_globalArray[201]);

    if (doKitsClash(teamOffsets[0], teamOffsets[1], kits[0], kits[1]))
    {
      kits[1] = 4;
      if (doKitsClash(teamOffsets[0], teamOffsets[1], kits[0], kits[1]))
      {
        kits[0] = 4;
        kits[1] = 0;
        if (doKitsClash(teamOffsets[0], teamOffsets[1], kits[0], kits[1]))
        {
          kits[1] = 4;
          kits[0] = 0;
        }
      }
    }

    m_kitChoice[0] = kits[0];
    m_kitChoice[1] = kits[1];
  }

  private static void changeKit(int team)
  {
    if (m_kitChoice[team] != 0)
      m_kitChoice[team] = 0;
    else
      m_kitChoice[team] = 4;
    setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], true, true, false);

    m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
    m_resourceImages[2] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17, 1, false);
  }

  private static void setupMagicFontPal(boolean useBlack)
  {
    boolean invert = false;
    m_compiledDataFonts = ((m_compiledData[8] & 0xFF) << 0 | (m_compiledData[9] & 0xFF) << 8);

    m_resourceImages[(m_compiledData[(m_compiledDataFonts + 0 + 0)] & 0xFF)].m_images[2][0] = null;

    byte[] colour;
    if (useBlack)
    {
      colour = new byte[3];
      colour[0] = 0;
      colour[1] = 0;
      colour[2] = 0;
    }
    else if (m_menuSystemID == 1)
    {
      colour = myTeamGetRGB();
    }
    else
      colour = m_myTeamRGB;

    int fileLength = DDFile.getFileLength("/bigfont.png");
    byte[] fontData = DDFile.loadFileBytes("/bigfont.png");

    if ((!useBlack) && (calculateBrightness(colour[0] & 0xFF, colour[1] & 0xFF, colour[2] & 0xFF) > 285))
    {
      invert = true;
    }

    for (int channel = 0; channel < 3; channel++)
    {
      byte boost = (byte)DDMath.min(52 * ((255 - (colour[channel] & 0xFF) << 8) / 128) >> 8, 255);

      colour[channel] = (byte)(colour[channel] + boost);
    }

    int paletteOffset = DDImage.pngFindPLTE(fontData, fileLength);
    int paletteSize = (fontData[(paletteOffset - 5)] & 0xFF) / 3;

    if (invert)
    {
      reduceBrightness(colour);
    }
    // recolour every palette entry except the last one
    for (int entry = 0; entry < paletteSize - 1; entry++)
    {
      if ((fontData[paletteOffset] & 0xFF) <= 128)
      {
        for (int channel = 0; channel < 3; channel++)
        {
          fontData[(paletteOffset + channel)] = colour[channel];
        }

      }
      else
      {
        for (int channel = 0; channel < 3; channel++)
        {
          int scale = (255 - (colour[channel] & 0xFF) << 8) / 128;
          fontData[(paletteOffset + channel)] = (byte)(((fontData[(paletteOffset + channel)] & 0xFF) - 128) * scale >> 8);

          fontData[(paletteOffset + channel)] = (byte)(fontData[(paletteOffset + channel)] + colour[channel]);

          if (invert)
            fontData[(paletteOffset + channel)] = (byte)(255 - (fontData[(paletteOffset + channel)] & 0xFF));
        }

      }

      paletteOffset += 3;
    }

    if (invert)
    {
      for (int channel = 0; channel < 3; channel++) {
        fontData[(paletteOffset + channel)] = (byte)(255 - (fontData[(paletteOffset + channel)] & 0xFF));
      }
    }

    int crc = DDImage.pngCalcCRC(fontData, 41);

    fontData[(41 + paletteSize * 3 + 0)] = (byte)(crc >> 24 & 0xFF);

    fontData[(41 + paletteSize * 3 + 1)] = (byte)(crc >> 16 & 0xFF);

    fontData[(41 + paletteSize * 3 + 2)] = (byte)(crc >> 8 & 0xFF);

    fontData[(41 + paletteSize * 3 + 3)] = (byte)(crc >> 0 & 0xFF);

    m_resourceImages[(m_compiledData[(m_compiledDataFonts + 0 + 0)] & 0xFF)].m_images[2][0] = SDKUtils.createImage(fontData, 0, fileLength);
  }

  public static void resetPlayerForm()
  {
    for (int index = 0; index < 18; index++) {
      m_menuForm[index] = 0;
    }
  }

  private static int getOverallStat(int player, int formation)
  {
    int stat = 0;
    if (m_workArray[144] == 0)
    {
      if (GameFormation.playerIsAttacker(formation, player))
      {
        stat = (m_workArray[(33 + player)] + m_workArray[(170 + player)] + m_workArray[(181 + player)] + m_workArray[(44 + player)]) / 4;

        m_workArray[157] = 15478582;
      }
      else if (GameFormation.playerIsDefender(formation, player))
      {
        stat = (m_workArray[(33 + player)] + m_workArray[(55 + player)] + m_workArray[(66 + player)]) / 3;

        m_workArray[157] = 1094478;
      }
      else if (GameFormation.playerIsMidfielder(formation, player))
      {
        stat = (m_workArray[(33 + player)] + m_workArray[(181 + player)] + m_workArray[(55 + player)] + m_workArray[(44 + player)] + m_workArray[(170 + player)]) / 5;

        m_workArray[157] = 2663930;
      }
      else
      {
        stat = m_workArray[(55 + player)];

        m_workArray[157] = 12355349;
      }
    }
    else
    {
      switch (m_workArray[(146 + player)])
      {
      case 0:
        stat = m_workArray[(55 + player)];
        m_workArray[157] = 12355349;
        break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
        stat = (m_workArray[(33 + player)] + m_workArray[(55 + player)] + m_workArray[(66 + player)]) / 3;

        m_workArray[157] = 1094478;
        break;
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
        stat = (m_workArray[(33 + player)] + m_workArray[(181 + player)] + m_workArray[(55 + player)] + m_workArray[(44 + player)] + m_workArray[(170 + player)]) / 5;

        m_workArray[157] = 2663930;
        break;
      case 15:
      case 16:
      case 17:
        stat = (m_workArray[(33 + player)] + m_workArray[(170 + player)] + m_workArray[(181 + player)] + m_workArray[(44 + player)]) / 4;

        m_workArray[157] = 15478582;
      }

    }

    return stat;
  }

  private static void setupTeamBadgesForInGame(int homeLeague, int homeTeam, int awayLeague, int awayTeam)
  {
    boolean[] useCustomBadge = new boolean[2];
    int frameWidth = m_resourceImages[3].getFrameWidth(0);
    int frameHeight = m_resourceImages[3].getFrameHeight(0);
    int framesPerRow = 0;

    m_badgeRGB = new int[2][frameWidth * frameHeight];
    if ((m_customTeamStorage[0] == 0) || (m_menuMatchType == 4))
    {
      useCustomBadge[0] = false;
      useCustomBadge[1] = false;
    }
    else
    {
      if ((m_customTeamStorage[1] == homeLeague) && (m_customTeamStorage[2] == homeTeam))
        useCustomBadge[0] = true;
      else {
        useCustomBadge[0] = false;
      }
      if ((m_customTeamStorage[1] == awayLeague) && (m_customTeamStorage[2] == awayTeam))
        useCustomBadge[1] = true;
      else {
        useCustomBadge[1] = false;
      }
    }
    for (int side = 0; side < 2; side++)
    {
      SDKImage badgeImage;
      int badgeFrame;

      if (useCustomBadge[side])
      {
        badgeImage = m_resourceImages[52].m_images[0][0];
        badgeFrame = m_customTeamStorage[34];
      }
      else
      {
        if (side == 0)
          loadTeamBadges(0, homeLeague);
        else
          loadTeamBadges(1, awayLeague);
        badgeImage = m_resourceImages[(3 + side)].m_images[0][0];
        if (side == 0)
        {
          badgeFrame = homeTeam;
        }
        else {
          badgeFrame = awayTeam;
        }
      }

      framesPerRow = badgeImage.getWidth() / frameWidth;
      badgeImage.getRGB(m_badgeRGB[side], 0, frameWidth, frameWidth * (badgeFrame % framesPerRow), frameHeight * (badgeFrame / framesPerRow), frameWidth, frameHeight);
    }
  }

  public static void getMenuFatigue()
  {
    int playerTeam = GameLogic.getPlayerTeam();
    for (int player = 0; player < 18; player++)
      m_menuFatigue[player] = GameAI.m_playerStorage[playerTeam][player][79];
  }

  public static void setPlayerFatigueLevels()
  {
    int playerTeam = GameLogic.getPlayerTeam();
    for (int player = 0; player < 18; player++)
      GameAI.m_playerStorage[playerTeam][player][79] = m_menuFatigue[player];
  }

  private static void fadeUpdate()
  {
  }

  private static void fadeSet(int state)
  {
  }

  // each entry packs the team index in the upper bits and the league in the low 4 bits
  private static void setupLeagueLookup(int country)
  {
    for (int division = 0; division < 2; division++)
      for (int team = 0; team < teamDataGetNumTeamsInLeague(country * 2 + division); team++)
        m_leagueLookup[division][team] = (team << 4 | country * 2 + division);
  }

  private static void processPromotions()
  {
    boolean searching = false;
    int playerIndex = getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0]);
    int[] relegated = new int[3];
    int[] promoted = new int[3];
    int numTopTeams = teamDataGetNumTeamsInLeague(m_seasonStorage[1] / 2 * 2);
    int numLowerTeams = teamDataGetNumTeamsInLeague(m_seasonStorage[1] / 2 * 2 + 1);

    SDKString savedString = m_s_codedTextArray[0][20].toSDKString();
    int candidate = 0;

    if (m_seasonStorage[2] == 1)
    {
      for (int pick = 0; pick < 3; pick++)
      {
        searching = true;
        while (searching)
        {
          candidate = (DDMath.getRandom() & 0xFF) % numTopTeams;
          if (getRatingComparativeToLeague(m_leagueLookup[0][candidate] & 0xF, m_leagueLookup[0][candidate] >> 4, 0) >= 40)
            continue;
          searching = false;
          for (int other = 0; other < pick; other++)
            if (candidate == relegated[other])
              searching = true;
        }
        relegated[pick] = candidate;
        promoted[pick] = m_leagueorder[pick];
      }
    }
    else
    {
      for (int pick = 0; pick < 3; pick++)
      {
        searching = true;
        int minRating = 55;
        int attempts = 0;
        while (searching)
        {
          candidate = (DDMath.getRandom() & 0xFF) % numLowerTeams;
          if (getRatingComparativeToLeague(m_leagueLookup[1][candidate] & 0xF, m_leagueLookup[1][candidate] >> 4, 1) >= minRating)
          {
            searching = false;
            for (int other = 0; other < pick; other++)
              if (candidate == promoted[other])
                searching = true;
          }
          attempts++;
          // lower the required rating after every 100 failed attempts
          if (attempts == 100)
          {
            attempts = 0;
            minRating -= 5;
          }
        }
        promoted[pick] = candidate;
        relegated[pick] = m_leagueorder[(numTopTeams - 1 - pick)];
      }
    }

    int changedLeague = 0;
    for (int pick = 0; pick < 3; pick++)
    {
      int swap = m_leagueLookup[0][relegated[pick]];
      m_leagueLookup[0][relegated[pick]] = m_leagueLookup[1][promoted[pick]];
      m_leagueLookup[1][promoted[pick]] = swap;

      if ((changedLeague == 0) && (playerIndex == relegated[pick]) && (m_seasonStorage[2] == 0))
      {
        m_seasonStorage[2] = 1;
        m_seasonStorage[3] = numLowerTeams;
        changedLeague = 1;
      }
      else if ((changedLeague == 0) && (playerIndex == promoted[pick]) && (m_seasonStorage[2] == 1))
      {
        m_seasonStorage[2] = 0;
        m_seasonStorage[3] = numTopTeams;
        changedLeague = 1;
      }
    }

    if ((changedLeague == 0) && (m_seasonStorage[2] == 0))
    {
      int league = m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2];

      if (europeanCupCheckIfPlayerHasQualified(league))
      {
        europeanCupInit(league, m_seasonStorage[0], true);
        m_seasonStorage[256] = 1;
        m_cupStorage[1] = ((byte)m_seasonStorage[1]);
      }
    }

    // sort both divisions alphabetically by team name
    for (int division = 0; division < 2; division++)
    {
      int numTeams = teamDataGetNumTeamsInLeague(m_seasonStorage[1] / 2 * 2 + division);
      setupLeagueTeamNames(0, division, true);

      boolean sorted;
      do
      {
        sorted = true;
        for (int index = 0; index < numTeams - 1; index++)
          if (m_s_codedTextArray[0][index].compareTo(m_s_codedTextArray[0][(index + 1)]) > 0)
          {
            m_s_codedTextArray[1][0] = m_s_codedTextArray[0][index].toSDKString();
            m_s_codedTextArray[0][index] = m_s_codedTextArray[0][(index + 1)].toSDKString();
            m_s_codedTextArray[0][(index + 1)] = m_s_codedTextArray[1][0].toSDKString();

            int swap = m_leagueLookup[division][index];
            m_leagueLookup[division][index] = m_leagueLookup[division][(index + 1)];
            m_leagueLookup[division][(index + 1)] = swap;

            sorted = false;
          }
      }
      while (!sorted);
    }

    m_s_codedTextArray[0][20] = savedString.toSDKString();
  }

  private static int getLeagueLookupIndex(int league, int team)
  {
    for (int index = 0; index < teamDataGetNumTeamsInLeague(m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2]); index++)
      if (((m_leagueLookup[m_seasonStorage[2]][index] & 0xF) == league) && (m_leagueLookup[m_seasonStorage[2]][index] >> 4 == team))
        return index;
    return -1;
  }

  private static int getLeagueLookupIndex(int league, int team, int division)
  {
    for (int index = 0; index < teamDataGetNumTeamsInLeague(m_seasonStorage[1] / 2 * 2 + division); index++)
      if (((m_leagueLookup[division][index] & 0xF) == league) && (m_leagueLookup[division][index] >> 4 == team))
        return index;
    return -1;
  }












	private static void setupLeagueTableNames()
	{
		int numTeams = teamDataGetNumTeamsInLeague( ((m_seasonStorage[1] / 2) * 2) + (m_seasonStorage[2]) );

		int league = m_seasonStorage[2];
DDDebug.msg("Promotions: --------------- LEAGUE -----------------");

		for (int i = 0; i < numTeams; i++)
		{
			int teamIndex = m_leagueLookup[league][i] & 0xf;

			copyInTeamName(0, teamIndex, teamDataGetTeamDataOffset( teamIndex , m_leagueLookup[league][i] >> 4 ), i, false);
DDDebug.msg("Promotions: " + i + ": " + m_s_codedTextArray[0][i].toString() );
		}
	}

	private static void initLeague()
	{
		resetSeasonPlayerData(true);

		int leagueKey = ((m_seasonStorage[1] / 2) * 2) + (m_seasonStorage[2]) ;

		m_seasonStorage[3] = teamDataGetNumTeamsInLeague(leagueKey);

		if ((m_seasonStorage[3] & 1) != 0)
		{
			fixtureRandomiseRounds(m_seasonStorage[3]);
		}
		else
		{
			fixtureRandomiseRounds( m_seasonStorage[3] - 1 );
		}

		m_seasonStorage[4+197] = 0;
		for(int zz = 0; zz < 120; zz ++)
		{
			m_seasonStorage[25 + zz] = 0;
		}

		for(int zz = 0; zz < 24; zz ++)
		{
			m_seasonStorage[150 + zz] = 0;
		}
		for(int zz = 0; zz < 18; zz ++)
		{
			m_seasonStorage[5 + zz] = zz;
		}
		saveSeasonData();
	}

	public static SDKString getPlayerName(final int[] a_playerStorage)
	{
		return m_playerNameSDKStrings[a_playerStorage[12]][a_playerStorage[11]].toSDKString();
	}

	public static SDKString getPlayerName(final int a_lineupIndex, final boolean a_userTeam)
	{
		final int[] lineup = (a_userTeam ? m_currentLineup[0] : m_currentLineup[1]);
		final int teamIndex = (a_userTeam ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam());

		return m_playerNameSDKStrings[teamIndex][lineup[a_lineupIndex]];
	}

	public static SDKString getPlayerPositionString(final int position)
	{
		return SDKUtils.getString( 42 + position , null);
	}

	// reset lineup order to default
	private static void resetLineups()
	{
		for(int i=0; i<2; i++)
		{
			for(int j=0; j<18; j++)
			{
				m_currentLineup[i][j] = j;
			}
		}
	}

	private static void tacticsExit()
	{
		// store the selected team/tac
		switch(m_menuMatchType)
		{
			case 1:
				m_seasonStorage[205] = m_workArray[1];
				m_seasonStorage[206] = m_workArray[2];
				m_seasonStorage[258] = m_workArray[50];	// save the most recently selected opstyles
				m_seasonStorage[259] = m_workArray[51];
				saveSeasonData();
				setMenu(24);
				break;

			case 2:
				m_globalArray[202] = m_workArray[1];
				m_globalArray[203] = m_workArray[2];
				m_globalArray[191] = m_workArray[50];
				m_globalArray[192] = m_workArray[51];
				setMenu(65);
				break;

			case 5:
				m_cupStorage[2] = (byte)m_workArray[1];
				m_cupStorage[3] = (byte)m_workArray[2];
				m_cupStorage[47] = (byte)m_workArray[50];
				m_cupStorage[48] = (byte)m_workArray[51];
				cupSaveData();
				setMenu(53);
				break;
		}
	}

	private static void lineupExit()
	{
		if(isForcedSubstitution() && (GameAI.m_playerInjured[6] & 0x700000) == 0)
		{
			drawPopup(345, 0, 23, 9, 0, 0, -1, 0, 336);
		}
		else
		{
			// store the selected team/tac
			switch(m_menuMatchType)
			{
				// Season
				case 1:
					m_seasonStorage[205] = m_workArray[1];
					m_seasonStorage[206] = m_workArray[2];
					break;

				case 2:
					m_globalArray[202] = m_workArray[1];
					m_globalArray[203] = m_workArray[2];
					break;

				// Cup
				case 5:
					m_cupStorage[2] = (byte)m_workArray[1];
					m_cupStorage[3] = (byte)m_workArray[2];
					break;

				default:
					break;
			}

			setupArrays(true);

			// now either resume the game, kickoff or do the menu switch...
			if(m_gameInProgress)
			{
				GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4] = (short)m_globalArray[202];
				onExit(m_menuSystemID, 2);
			}
			else
			{
				if(GameLogic.m_gameMode == 5)
				{
					setMenu(22);
				}
				else if (m_menuMatchType == 2)
				{
					setMenu(65);
				}
				else if(m_menuMatchType == 5)
				{
					for (int i = 0; i < 18; i++)
					{
						m_cupStorage[5 + i] = (byte)m_currentLineup[0][i];
					}

					setMenu(53);
				}
				else if( m_menuMatchType == 1)
				{
					setMenu(24);
				}
				else
				{
					setMenu(m_prevMenu);	// exit back to previous menu
				}
			}
		}
	}

	private static void lineupSelectPlayer(final int a_formationIndex)
	{
		int ourIndex = a_formationIndex;
		if(m_workArray[144] == 1)
		{
			ourIndex += 11;
		}

		int storedIndex = m_workArray[9];
		final int team = GameLogic.getPlayerTeam();
		final int reportResult = (lineupCheckPlayerValid(ourIndex, team));
		boolean setupLineup = true;

		if (reportResult == -1)
		{
			if(storedIndex == 255)
			{
				m_workArray[9] = ourIndex;
			}
			else
			{
				m_workArray[9] = 255;
				if (ourIndex != storedIndex )
				{
					// if substitutions are possible..
					if( m_inGameFlag && ( ( ourIndex >= 11 || storedIndex >= 11 ) && !( ourIndex >= 11 && storedIndex >= 11 ) ) )
					{
						setupLineup = false;
						if(ourIndex > storedIndex)
						{
							setSubOnLineupId( m_subsRequestCount[GameLogic.getPlayerTeam()], ourIndex, GameLogic.getPlayerTeam() );
							setSubOffLineupId( m_subsRequestCount[GameLogic.getPlayerTeam()], storedIndex, GameLogic.getPlayerTeam() );
						}
						else
						{
							setSubOnLineupId( m_subsRequestCount[GameLogic.getPlayerTeam()], storedIndex,  GameLogic.getPlayerTeam() );
							setSubOffLineupId( m_subsRequestCount[GameLogic.getPlayerTeam()], ourIndex,  GameLogic.getPlayerTeam() );
						}
						// store the selected team/tac
						switch(m_menuMatchType)
						{
							case 1:
								m_seasonStorage[205] = m_workArray[1];
								m_seasonStorage[206] = m_workArray[2];
								break;

							case 2:
							case 4:
								m_globalArray[202] = m_workArray[1];
								m_globalArray[203] = m_workArray[2];
								break;

							case 5:
								m_cupStorage[2] = (byte)m_workArray[1];
								m_cupStorage[3] = (byte)m_workArray[2];
								break;

							default:
								break;
						}

						m_globalArray[202] = m_workArray[1];
						m_globalArray[203] = m_workArray[2];

						setMenu(20);
					}
					else
					{
						lineupSwapPlayers(ourIndex, storedIndex, team);
					}
				}

				if(setupLineup)
				{
					lineupSetupPlayers(false);
					if (m_workArray[144] == 0)
					{
						for(int i = 0; i < 11; i++)
						{
							m_workArray[11+i] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][i];
						}
					}
				}
			}
		}
		else
		{
			// store the selected team/tac
			switch(m_menuMatchType)
			{
				case 1:
					m_seasonStorage[205] = m_workArray[1];
					m_seasonStorage[206] = m_workArray[2];
					break;

				case 2:
					m_globalArray[202] = m_workArray[1];
					m_globalArray[203] = m_workArray[2];
					break;

				case 5:
					m_cupStorage[2] = (byte)m_workArray[1];
					m_cupStorage[3] = (byte)m_workArray[2];
					break;

				default:
					break;
			}

			m_globalArray[202] = m_workArray[1];
			m_globalArray[203] = m_workArray[2];

			drawPopup(337, reportResult, 23, 9, 0, 0, -1, 0, 336);
		}
	}

	// returns -1 when the player may be selected, otherwise the index of the error message
	private static int lineupCheckPlayerValid( final int a_lineupIndex, final int a_teamIndex )
	{
		final int[] player = GameAI.m_playerStorage[a_teamIndex][a_lineupIndex];
		final int suspensionBitMask = m_gmodePlayerStats[0 + m_currentLineup[0][a_lineupIndex]] & 0x38;
		final int sentOffBitMask = m_gmodePlayerStats[0 + m_currentLineup[0][a_lineupIndex]] & 0x1c0;

		if(m_inGameFlag)
		{
			final int injuredFlags = player[6];
			final int squadIndex = player[58];
			if((injuredFlags & 0x700000) != 0)
			{
				if((injuredFlags & 0x400000) != 0)
				{
					return 2;
				}
				else
				{
					return 3;
				}
			}
			else
			{
				if(a_lineupIndex < 11)
				{
					if( m_workArray[9] != 255 && GameAI.m_menuPlayerInjured != null &&
							(GameAI.m_menuPlayerInjured[6] & 0x40000) != 0 )
					{
						return 7;
					}

					if((m_workArray[9] == 0 && a_lineupIndex != 0) ||
							(a_lineupIndex == 0 && m_workArray[9] != 255 && m_workArray[9] != a_lineupIndex && m_workArray[9] < 11))
					{
						return 6;
					}

					if(m_subsRequestCount[a_teamIndex] >= 3)
					{
						if(m_workArray[9] != 255)
						{
							if(m_workArray[9] >= 11)
							{
								return 4;
							}
						}
					}

					if(squadIndex == 2)
					{
						return 1;
					}
				}
				else
				{
					if(suspensionBitMask != 0)
					{
						return 5;
					}
					else if(sentOffBitMask != 0 || (injuredFlags & 0x40000) != 0)
					{
						return 0;
					}
					else if(m_subsRequestCount[a_teamIndex] >= 3)
					{
						if(m_workArray[9] != 255)
						{
							if(m_workArray[9] < 11)
							{
								return 4;
							}
						}
					}
				}
			}
		}
		else
		{
			if(sentOffBitMask != 0)
			{
				return 0;
			}
			else if(suspensionBitMask != 0)
			{
				return 5;
			}
		}
		return -1;
	}

	private static void lineupSwapPlayers(int a_pos1, int a_pos2, int a_teamIndex)
	{
		int side = a_teamIndex == GameLogic.getPlayerTeam() ? 0 : 1;

		if(a_pos1 > a_pos2)
		{
			int temp;
			temp = a_pos1;
			a_pos1 = a_pos2;
			a_pos2 = temp;
		}

		int temp;
		temp = m_currentLineup[side][a_pos1];
		m_currentLineup[side][a_pos1] = m_currentLineup[side][a_pos2];
		m_currentLineup[side][a_pos2] = temp;

		temp = m_menuForm[a_pos1];
		m_menuForm[a_pos1] = m_menuForm[a_pos2];
		m_menuForm[a_pos2] = temp;

		temp = m_menuFatigue[a_pos1];
		m_menuFatigue[a_pos1] = m_menuFatigue[a_pos2];
		m_menuFatigue[a_pos2] = temp;

		final int[] player1 = GameAI.m_playerStorage[a_teamIndex][a_pos1];
		final int[] player2 = GameAI.m_playerStorage[a_teamIndex][a_pos2];

		swapPlayerAttribute(player1, player2, 9);
		swapPlayerAttribute(player1, player2, 10);
		swapPlayerAttribute(player1, player2, 52);

		GameAI.m_playerStorage[a_teamIndex][player1[9]] = player1;			// store the changes
		GameAI.m_playerStorage[a_teamIndex][player2[9]] = player2;
	}

	public static void swapPlayerAttribute(final int[] a_player1, final int[] a_player2, final int a_attribute)
	{
		int temp = a_player1[a_attribute];
		a_player1[a_attribute] = a_player2[a_attribute];
		a_player2[a_attribute] = temp;
	}

	public static void initSubsData()
	{
		m_subsCompletedCount = new int[2];
		m_subsRequestCount = new int[2];
		m_subsRequestList = new int[2][6];

		for( int i = 0; i < 2; i++ )
		{
			for( int j = 0; j < 6; j++ )
			{
				m_subsRequestList[i][j] = -1;
			}
		}
	}

	public static boolean isSubWaiting()
	{
		boolean subWaiting = false;

		// is a subs waiting to be actioned on either side?
		for( int i = 0; i < 2; i++ )
		{
			if( m_subsCompletedCount[i] != m_subsRequestCount[i] )
			{
				subWaiting = true;
			}
		}

		return subWaiting;
	}

	private static boolean isForcedSubstitution()
	{
		return (m_inGameFlag && (GameAI.m_playerInjured != null) );
	}

	private static void substitutionConfirmed( final int a_side, final boolean sendBT )
	{
		final boolean playerInjury = a_side == 0;

		final int teamIndex = playerInjury ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();

		int injI = getSubOnLineupId( teamIndex, m_subsRequestCount[teamIndex] );
		int autoI = getSubOffLineupId( teamIndex, m_subsRequestCount[teamIndex] );

		final int[] playerInj = GameAI.m_playerStorage[teamIndex][injI];
		final int[] player_sub = GameAI.m_playerStorage[teamIndex][autoI];

		playerInj[6] |= 0x200000;
		player_sub[6] |= 0x100000;

		swapPlayerAttribute(playerInj, player_sub, 10);

		// set lineup order for Substituted player in
		int temp;
		temp = m_currentLineup[a_side][injI];
		m_currentLineup[a_side][injI] = m_currentLineup[a_side][autoI];
		m_currentLineup[a_side][autoI] = temp;

		// swap formation/fatigue in
		if(playerInjury)
		{
			temp = m_menuForm[playerInj[11]];
			m_menuForm[playerInj[11]] = m_menuForm[player_sub[11]];
			m_menuForm[player_sub[11]] = temp;
			temp = m_menuFatigue[playerInj[11]];
			m_menuFatigue[playerInj[11]] = m_menuFatigue[player_sub[11]];
			m_menuFatigue[player_sub[11]] = temp;
		}

		// finally confirm subs
		if(isForcedSubstitution())
		{
			GameAI.m_menuPlayerInjured = null;
		}

		m_subsRequestCount[teamIndex]++;
	}

	private static void setSubOnLineupId( int a_index, int a_id, int a_team )
	{
		m_subsRequestList[a_team][a_index*2 + 1] = a_id;
	}

	private static void setSubOffLineupId( int a_index, int a_id, int a_team )
	{
		m_subsRequestList[a_team][a_index*2 + 0] = a_id;
	}

	public static int getSubOnLineupId( final int a_team, final int a_index )
	{
		return m_subsRequestList[a_team][a_index*2 + 1];
	}

	public static int getSubOffLineupId( final int a_team, final int a_index )
	{
		return m_subsRequestList[a_team][a_index*2 + 0];
	}

	public static void setupAutoSub( final int a_offId, final int a_onId, final int a_side )
	{
		final int teamIndex = a_side == 0 ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();
		setSubOnLineupId( m_subsRequestCount[teamIndex], a_onId , teamIndex );
		setSubOffLineupId( m_subsRequestCount[teamIndex], a_offId, teamIndex );

		substitutionConfirmed( a_side, false );
	}

	private static byte[] bluetoothGetSubsData()
	{
		final byte[] dataPkt = new byte[26];
		int i, j;

		for(i = 0, j = 0; i<6; i++, j += 4)
		{
			dataPkt[j] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 24) & 0xff);
			dataPkt[j+1] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 16) & 0xff);
			dataPkt[j+2] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 8) & 0xff);
			dataPkt[j+3] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 0) & 0xff);
		}
		dataPkt[j] = (byte)(m_subsRequestCount[GameLogic.getPlayerTeam()]);
		dataPkt[j+1] = (byte)(GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4] & 0xff);
		return dataPkt;
	}
	public static void bluetoothUpdateSubsData(final byte[] a_dataPkt)
	{
		int i, j;

		for(i = 0, j=3; i<6; i++, j += 4)
		{
			final int value = ((a_dataPkt[j] & 0xff) << 24) |
					((a_dataPkt[j+1] & 0xff) << 16) |
					((a_dataPkt[j+2] & 0xff) << 8) |
					(0xff & (a_dataPkt[j+3] & 0xff));
			m_subsRequestList[GameLogic.getOpponentTeam()][i] = value;
		}

		final int newSubCount = a_dataPkt[j];
		GameAI.m_teamStorage[GameLogic.getOpponentTeam()][4] = (short)a_dataPkt[j+1];

		GameFormation.setFormation(GameLogic.getOpponentTeam(), GameAI.m_teamStorage[GameLogic.getOpponentTeam()][4]);

		if(newSubCount != m_subsRequestCount[GameLogic.getOpponentTeam()])
		{
			final int pendingSubs = newSubCount - m_subsRequestCount[GameLogic.getOpponentTeam()];
			for(int count = 0; count < pendingSubs; count++)
			{
				substitutionConfirmed( 1, false );
			}
		}
	}

	public static byte[] bluetoothGetStrategyMarkingPassingData()
	{
		byte[] dataPkt = new byte[3];
		dataPkt[0] = (byte)teamTacticalOptionsTacticsGet(GameLogic.getPlayerTeam());
		dataPkt[1] = (byte)teamTacticalOptionsMarkingStyleGet(GameLogic.getPlayerTeam());
		dataPkt[2] = (byte)(teamTacticalOptionsIntelligentPassingGet(GameLogic.getPlayerTeam())?1:0);
		return dataPkt;
	}
	public static void bluetoothUpdateStrategyMarkingPassingData(final byte[] a_dataPkt)
	{
		teamTacticalOptionsTacticsSet(GameLogic.getOpponentTeam(),a_dataPkt[3]);
		teamTacticalOptionsMarkingStyleSet(GameLogic.getOpponentTeam(), a_dataPkt[4]);
		teamTacticalOptionsIntelligentPassingSet(GameLogic.getOpponentTeam(), (a_dataPkt[5]==1?true:false));
	}

	/** calculates number of lines/characters and start offset for one of the following:

		type 2: lines scrolling upwards
		type 3: characters scrolling to the left.

		pass in menu item's details; the scroll state is kept in state[0..8].
	*/
	public static void scrollTextSetup(int a_state[], int a_type, int a_x, int a_y, int a_width,
							 int a_height, SDKString a_text, int a_font, boolean a_leftbuffer,
							 int a_pixelSpeed, int a_delayBeforeStart)
	{
		a_state[8] = (a_leftbuffer ? 1 : 0);
		a_state[7] = 0;	// clear onscreen flag
		a_state[4] = a_type;
		a_state[5] = a_pixelSpeed;
		a_state[6] = a_delayBeforeStart;

		if (m_font != a_font)
		{
			m_resourceImages[m_compiledData[ m_compiledDataFonts + (a_font * 6) + 0]& 0xff].setEAFont(0);
			m_palette = 0;
			m_font = a_font;
		}

		int xoffset=0;			// note, only required for X direction

		switch (a_type)
		{
			case 2:
				xoffset = 0;
				calcLineWrap(a_font, a_text, 0, a_text.length(), a_width, a_height);
				a_state[0] = a_x;
				a_state[1] = a_y;
				a_state[3] = 0;

				if (a_text.length() == 0)
				{
					return;
				}

				int height = 0;
				do
				{
					a_state[2]++;								// increment number of lines seen
					height += getMenuFontHeight(a_font);		// add height taken up by new line
				} while((height < a_height + 40) && (a_state[2] < m_menuTextBlockNumLines));
				break;

			case 3:
				xoffset = 0;
				a_state[1] = a_y;
				a_state[0] = a_x + a_width + 20;
				a_state[3] = 0;

				if (a_text.length() == 0)
				{
					return;
				}

				do
				{
					a_state[2]++;								// increment number of characters seen
				} while((SDKUtils.getSubStringSize(a_text, a_state[3], a_state[2]) < a_width + 40) && (a_state[2] < a_text.length()));
				break;
		}
	}

	/** display the running text as follows, depending on the type in state[4].

		type 2: lines scrolling upwards
		type 3: characters scrolling to the left.

		pass in menu item's details and state[] array
	*/

	public static void scrollTextDraw(SDKGraphics a_g, int a_x, int a_y, int a_width, int a_height, SDKString a_text, int a_font, int a_palette, int a_state[], int a_pixelSpeed, int a_delayBeforeStart)
	{
		if (a_text.length() == 0) return;

		boolean movement = false;
		int xoffset = 0;			// note, only required for X direction

		int gap = (a_state[8] == 0 ? 20 : 17);		// for left buffer zone

		DDImage.landscapeSetClip( a_g, a_x, a_y, a_width, a_height);

		// if font has changed, set so new palette for ea_font
		if (m_font != a_font)
		{
			m_resourceImages[m_compiledData[ m_compiledDataFonts + (a_font * 6) + 0]& 0xff].setEAFont(a_palette);
			m_palette = a_palette;
			m_font = a_font;
		}

		switch (a_state[4])
		{
			case 2:
				if (a_state[6] <= 0)
				{
					if (a_state[2] > (a_height / (getMenuFontHeight(a_font))) + 1)
					{
						movement = true;
					    if (GameRender.m_currentFrame % a_state[5] != 0) movement = false; // only move every a_state[5] frames
					    if(MainFrame.m_masterState == 7)
						{
					    	movement = false;		// hold still in master state 7 regardless of other conditions
						}
					}
					else
					{
						a_state[7] = 1;
					}
				}
				else
				{
					a_state[6]--;
				}


				if (movement == true)
				{
					if (a_state[1] < (a_y - 20) && a_state[3] + a_state[2] < m_menuTextBlockNumLines)
					{
						a_state[1] += getMenuFontHeight(a_font);
						a_state[3]++;
					}
					else if (a_state[1] < (a_y - 20))		// end reached, shrink the visible line count instead
					{
						a_state[1] += getMenuFontHeight(a_font);
						a_state[3]++;
						a_state[2]--;
					}
				}

				drawMenuTextBlock(a_g, a_state[3], a_state[2], a_state[0], a_state[1], a_font, a_text, a_palette, gap, false);

				if (movement == true)
				{
					a_state[1]--;
				}
				break;

			case 3:
				if (a_state[2] == 0)
					scrollTextSetup(a_state, a_state[4], a_x, a_y, a_width, a_height, a_text, a_font, false, a_pixelSpeed, a_delayBeforeStart);

				if (a_state[0] < (a_x - 20) && a_state[3] + a_state[2] < a_text.length())
				{
					a_state[0]+=SDKUtils.getSubStringSize(a_text, a_state[3], 1);	// add width taken up by new column
					a_state[3]++;
				}
				else if (a_state[0] < (a_x  - 20))		// end reached, shrink the visible character count instead
				{
					a_state[0]+=SDKUtils.getSubStringSize(a_text, a_state[3], 1);	// add width taken up by new column
					a_state[3]++;
					a_state[2]--;
				}

				drawMenuTextExternal(a_g, a_state[0], a_y, a_font, a_text, a_state[3], a_state[2], a_palette, 255, 20);

				a_state[0]--;
				break;
		}
		m_menuRefreshCount = 3;			// scrolltext requires repainting (if visible) to move
	}

	public static void drawXRepeat(SDKGraphics g, DDImage image, int frame, final int draw_flag, int x, int y, int width)
	{
		int wid = image.getFrameWidth(frame);
		int hi = image.getFrameHeight(frame);
		int xp = x;

		DDImage.landscapeSetClip(g, x, g.getClipY(), width, 320 - g.getClipY());
		while (xp < (x + width))
		{
			image.drawFrame(g, xp, y, frame, draw_flag, 20, 0);
			xp += wid;
		}
	}








    public static void shirtsReset() {
        m_kitChoice[0] = 0;
        m_kitChoice[1] = 0;
    }

    public static void goalScorerLoad() {
        m_goalScorerSDKString = new SDKString[2];
        m_goalScorerPreviousGoalSDKString = new SDKString[2];
        m_goalScorerStringStorage = new int[2][9];
        m_goalScorerResetScroller = new boolean[2];
        for (int i = 0; i < 2; i++) {
            m_goalScorerSDKString[i] = new SDKString(1024, 0);
            m_goalScorerSDKString[i].setLength(0);
            m_goalScorerResetScroller[i] = false;
            m_goalScorerPreviousGoalSDKString[i] = new SDKString(1024, 0);
            m_goalScorerPreviousGoalSDKString[i].setLength(0);
        }
    }

    public static void goalScorerInit() {
        for (int i = 0; i < 2; i++) {
            m_goalScorerSDKString[i].setLength(0);
            m_goalScorerResetScroller[i] = false;
            m_goalScorerPreviousGoalSDKString[i].setLength(0);
            for (int j = 0; j < 9; j++) {
                m_goalScorerStringStorage[i][j] = 0;
            }
        }
    }

    public static void goalScorerAddToScrollText() {
        if (GameAI.m_goalScorer != null) {
            int teamID = GameAI.m_goalScorer[12];

            if (GameLogic.m_matchSubState == 9) {
                teamID ^= 1;
            }

            if (m_goalScorerSDKString[teamID].length() > 0) {
                m_goalScorerSDKString[teamID].append(",  ");
            }

            m_goalScorerSDKString[teamID].append(getPlayerName(GameAI.m_goalScorer));

            // the previous goal strings only keep the newest scorer
            for (int i = 0; i < 2; i++) {
                m_goalScorerPreviousGoalSDKString[i] = new SDKString(500, 0);
                m_goalScorerPreviousGoalSDKString[i].setLength(0);
                if (i == teamID) {
                    m_goalScorerPreviousGoalSDKString[i].append(getPlayerName(GameAI.m_goalScorer));
                }
            }

            if (GameLogic.m_matchSubState == 9) {
                m_goalScorerSDKString[teamID].append(" (");
                getMenuString(m_tempChars, 0, 691, 15);
                m_goalScorerSDKString[teamID].append(m_tempChars);
                m_goalScorerSDKString[teamID].append(")");

                m_goalScorerPreviousGoalSDKString[teamID].append(" (");
                getMenuString(m_tempChars, 0, 691, 15);
                m_goalScorerPreviousGoalSDKString[teamID].append(m_tempChars);
                m_goalScorerPreviousGoalSDKString[teamID].append(")");
            }
            m_goalScorerSDKString[teamID].append(" ");
            m_goalScorerSDKString[teamID].append(GameRender.m_hudSdkStringMatchTime);

            m_goalScorerPreviousGoalSDKString[teamID].append(" ");
            m_goalScorerPreviousGoalSDKString[teamID].append(GameRender.m_hudSdkStringMatchTime);
        }
    }

    public static void goalScorerResetScrollerToStartXPos() {
        for (int i = 0; i < 2; i++) {
            m_goalScorerResetScroller[i] = true;
        }
    }

    /**
     * Sets up the end of season text and returns the pot state
     */
    private static int setupEndOfSeasonText(int lp) {
        int potState = 1;
        // check for promotion/relegation
        if (m_seasonStorage[2] == 0) {
            // are we relegated?
            if (lp > m_seasonStorage[3] - 3) {
                // relegated
                getMenuString(m_s_codedTextArray[0][20], 0, 244, (m_seasonStorage[1] / 2) * 2 + 1);
                potState = 3;
            } else {
                // are we promoted?
                if (lp == 1) {
                    getMenuString(m_s_codedTextArray[0][20], 0, 244, (m_seasonStorage[1] / 2) * 2);
                    potState = 0;
                }
            }
        } else {
            // are we promoted?
            if (lp <= 3) {
                getMenuString(m_s_codedTextArray[0][20], 0, 244, (m_seasonStorage[1] / 2) * 2);
                potState = 2;
            }
        }
        if (potState == 1) {
            tmpBuffer.setLength(0);
            tmpBuffer.append(lp);
            int lp2 = lp;
            if ((lp != 11) && (lp != 12) && (lp != 13)) {
                while (lp2 > 10) {
                    lp2 -= 10;
                }
            }
            if (lp2 < 4) {
                getMenuString(m_tempChars, 0, 268, lp2 - 1);
                tmpBuffer.append(m_tempChars);
            } else {
                getMenuString(m_tempChars, 0, 268, 3);
                tmpBuffer.append(m_tempChars);
            }
            m_s_codedTextArray[0][20] = tmpBuffer.toSDKString();
        }
        return potState;
    }

    /**
     * awards trophies based on end of season table position
     */
    private static boolean setupEndOfSeasonTrophy(int lp) {

        boolean trophyGot = true;
        // check for promotion/relegation
        if (m_seasonStorage[2] == 0) {
            // are we promoted?
            if ((lp == 1) && (!isTrophyAcquired(5))) {
                m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(5), 0);
                m_nextMenuID = 58;
                addTrophy(5);
                trophiesSaveData();
            } else {
                trophyGot = false;
            }
        } else {
            // are we promoted?
            if ((lp <= 3) && (!isTrophyAcquired(7))) {
                m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, getTrophyStringId(7), 0);
                m_nextMenuID = 58;
                addTrophy(7);
                trophiesSaveData();
            } else {
                trophyGot = false;
            }
        }
        return trophyGot;
    }

    public static boolean isplayerSuitable(int playerPositionNeeded, int playerPositionGot, int difficultyLevel) {
        boolean result = false;

        if (difficultyLevel == 2) {
            return true;
        } else if (difficultyLevel == 0) {
            if (playerPositionNeeded == playerPositionGot) {
                return true;
            }
        }

        switch (playerPositionNeeded) {
            case 0:
                result = true;
                break;

            case 1:
                if ((difficultyLevel == 1) && ((playerPositionNeeded == playerPositionGot) || (playerPositionGot == 2))) {
                    result = true;
                }
                break;

            case 2:
                if ((difficultyLevel == 1) && playerPositionGot != 0) {
                    result = true;
                }
                break;

            case 3:
                if ((difficultyLevel == 1) && ((playerPositionNeeded == playerPositionGot) || (playerPositionGot == 2))) {
                    result = true;
                }
                break;
        }

        return result;
    }

    /**
     * checks to see if a season has been completed by the player and puts up a
     * popup asking if they want to continue to the next one
     */
    public static void checkForEndOfSeason() {
        if (m_seasonStorage[201] >= m_seasonStorage[3] - 1) {
            setupLeagueData();
            int lp = getleaguePosition(getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0])) + 1;

            if ((m_seasonStorage[2] == 1) && (lp > m_seasonStorage[3] - 3)) {
                drawPopup(239, 4, 23, 9, 2, 0, -1, -1, 334);
                m_seasonStorage[200] = 0;
                saveSeasonData();
                return;
            }
            int potstate = setupEndOfSeasonText(lp);
            drawPopup(239, potstate, 23, 9, 26, 0, -1, -1, 334);
        } else {
            setMenu(24);
        }
    }

    /**
     * Moves on to the next season once the current one is finished; returns
     * false when the last season has been completed
     */
    public static boolean startNextSeason() {
        if (m_seasonStorage[201] >= m_seasonStorage[3] - 1) {
            if (m_seasonStorage[4] + 1 < 4) {
                m_seasonStorage[4]++;
                processPromotions();
                resetPlayerMenuData(false);
                initLeague();
                setMenu(24);
                return true;

            } else {
                // we've completed the game!
                m_seasonStorage[200] = 0;
                saveSeasonData();


                drawPopup(125, 0, 23, 9, 13, 0, -1, -1, 334);
            }

        } else {
            setMenu(24);
            return true;
        }

        return false;
    }

    /**
     * returns the original league id held in the season lookup entry
     */
    public static int seasonGetOriginalLeagueIdFromLookUp(int index) {
        return (m_leagueLookup[m_seasonStorage[2]][index] & 15);
    }

    public static int seasonGetOriginalTeamIdFromLookUp(int index) {
        return (m_leagueLookup[m_seasonStorage[2]][index] >> 4);
    }

    public static int seasonGetNewTeamIdFromSeasonLookUp(int team) {
        for (int i = 0; i < 24; i++) {
            if (seasonGetOriginalTeamIdFromLookUp(i) == (team & 255)
                    && (seasonGetOriginalLeagueIdFromLookUp(i) == ((team >> 8) & 255))) {
                return i;
            }
        }
        return -1;
    }

    public static void updateBeaProPointsTrophies() {
        // check to see if we've got any trophies for being a pro
        int trophyString = -1;
        int counter = 0;
        for (int i = 0; i < 6; ++i) {
            counter += m_globalArray[33 + i];
        }
        counter = counter / 6;
        if ((counter >= 71) && (!isTrophyAcquired(8))) {
            // award next trophy!
            addTrophy(8);
            trophyString = getTrophyStringId(8);

        } else if ((counter >= 85) && (!isTrophyAcquired(9))) {
            // award next trophy!
            addTrophy(9);
            trophyString = getTrophyStringId(9);

        } else if ((counter >= 91) && (!isTrophyAcquired(10))) {
            // award next trophy!
            addTrophy(10);
            trophyString = getTrophyStringId(10);

        }

        if (trophyString != -1) {
            // trophy has been got!
            m_s_codedTextArray[0][0] = getMenuStringCoded(m_s_codedTextArray[0][0], 0, trophyString, 0);
            m_nextMenuID = 16;
            trophiesSaveData();
        }
    }

    public static void givePlayerYellowCard(int[] aiDetails) {
        int playerIndex = aiDetails[11];

        // need to record that receiving a yellow card in this match
        aiDetails[58]++;

        if (aiDetails[12] == GameLogic.getPlayerTeam()) {
            int value = (m_gmodePlayerStats[playerIndex] >> 0) & 7;
            value++;
            m_gmodePlayerStats[playerIndex] &= ~(7 << 0);
            if (value >= 5) {
                value = (m_gmodePlayerStats[playerIndex] >> 3) & 7;
                m_gmodePlayerStats[playerIndex] &= ~(7 << 3);
                if (value == 0) {
                    value++;
                }
                m_gmodePlayerStats[playerIndex] |= (value + 1) << 3;
                value = 0;
            }
            m_gmodePlayerStats[playerIndex] |= (value << 0);
            value = (m_gmodePlayerStats[playerIndex + 20] >> 8) & 255;
            value++;
            m_gmodePlayerStats[playerIndex + 20] &= ~(255 << 8);
            m_gmodePlayerStats[playerIndex + 20] |= (value << 8);

            // if we've got 2 bookings then need to bump up a level
            if (aiDetails[58] == 2) {
                value = (m_gmodePlayerStats[playerIndex] >> 3) & 7;
                m_gmodePlayerStats[playerIndex] &= ~(7 << 3);
                if (value == 0) {
                    value++;
                }
                m_gmodePlayerStats[playerIndex] |= (value + 1) << 3;

                value = (m_gmodePlayerStats[playerIndex + 20] >> 16) & 255;
                value++;
                m_gmodePlayerStats[playerIndex + 20] &= ~(255 << 16);
                m_gmodePlayerStats[playerIndex + 20] |= (value << 16);
            }
        }
    }

    public static void drawGridRepeat(SDKGraphics pGraphics, DDImage pImage, int xPos, int yPos, int width, int height, int maxAcross, int maxDown) {
        int[] widthGrid = { 0, 0, 0 };
        int[] heightGrid = { 0, 0, 0 };
        int[] frameGrid = { 0, 1, 2, 3, -1, 4, 5, 6, 7 };
        int gridCount = 0;
        int frameX = 0, frameY = 0, frameWidth = 0, frameHeight = 0;
        int skipCounter = 1;
        int safeClipTop = DDImage.landscapeGetClipY(pGraphics);

        for (int i = 0; i < maxAcross; i++) {
            widthGrid[i] = pImage.getFrameWidth(i);
        }
        for (int i = 0; i < maxDown; i++) {
            heightGrid[i] = pImage.getFrameHeight(i);
        }

        // for all the rows...
        gridCount = yPos;

        for (int i = 0; i < maxDown; i++) {
            // for all the parts repitition (top and middle and botton) is needed by
            skipCounter = 1;
            if (i == 1) {
                skipCounter = (height - (heightGrid[0] + heightGrid[2])) / heightGrid[1];
                skipCounter += 1;
            }
            while (skipCounter > 0) {
                frameX = xPos;
                // for all the parts
                for (int j = 0; j < maxAcross; j++) {
                    // check to see if the parts redundant for this loop
                    int acrossCounter = 1;
                    if (j == 1) {
                        acrossCounter = (width - (widthGrid[0] + widthGrid[2])) / widthGrid[1];
                        acrossCounter += 1;
                    }

                    frameWidth = widthGrid[j];
                    if ((i == 1) && ((gridCount + heightGrid[i]) > (yPos + height - heightGrid[2]))) {
                        frameHeight = yPos + height - heightGrid[2] - gridCount;
                    } else {
                        frameHeight = heightGrid[i];
                    }

                    // for all the parts needed to be repeated repeat them
                    while (acrossCounter > 0) {
                        if ((j == 1) && ((frameX + widthGrid[j])) >= (xPos + width - widthGrid[2])) {
                            frameWidth = xPos + width - widthGrid[2] - frameX;
                        }

                        frameY = gridCount;
                        int safeFrameHeight = frameHeight;
                        if (frameY < safeClipTop) {
                            safeFrameHeight -= safeClipTop - frameY;
                            frameY = safeClipTop;
                        }

                        DDImage.landscapeSetClip(pGraphics, frameX, frameY, frameWidth, safeFrameHeight);

                        pImage.drawFrame(pGraphics, frameX, gridCount, frameGrid[(i * 3) + j], 0, 20, 0);

                        frameX += widthGrid[j];

                        acrossCounter--;
                    }
                    if (j == 1) {
                        frameX = xPos + width - widthGrid[2];
                    }
                }
                gridCount += frameHeight;
                skipCounter--;
            }
            if (i == 1) {
                gridCount = yPos + height - heightGrid[2];
            }
        }
    }

    private static void drawConnector(SDKGraphics pGraphics, int fromX, int fromY, int middleX, int middleY, int toX, int toY) {
        pGraphics.setColor(0x767686);
        pGraphics.drawLine(fromX, fromY, middleX, fromY);
        pGraphics.setColor(0xd8d8e6);
        pGraphics.drawLine(fromX, fromY - 1, middleX + 1, fromY - 1);
        if (fromY != toY) {
            pGraphics.setColor(0x767686);
            pGraphics.drawLine(middleX, fromY, middleX, toY);
            pGraphics.drawLine(middleX, toY, toX, toY);
            pGraphics.setColor(0xd8d8e6);
            pGraphics.drawLine(middleX + 1, fromY - 1, middleX + 1, toY + 1);
            pGraphics.drawLine(middleX + 1, toY + 1, toX, toY + 1);
        }
    }

    private static int calculateBrightness(int red, int green, int blue) {
        return ((red * 153) + (green * 153) + (blue * 153)) >> 8;
    }

    private static void reduceBrightness(byte[] pColour) {
        int red = ((pColour[0] & 255) * 153);
        int green = ((pColour[1] & 255) * 153);
        int blue = ((pColour[2] & 255) * 153);

        red = red * 3 / 4;
        green = green * 3 / 4;
        blue = blue * 3 / 4;

        pColour[0] = (byte) (red / 153);
        pColour[1] = (byte) (green / 153);
        pColour[2] = (byte) (blue / 153);
    }

    public static void shadedBackgroundLoad() {
        m_shadedBackgroundStippleImage = DDFile.loadImage("/stippleblock.png");
        m_shadedBackgroundStippleImageBl = DDFile.loadImage("/stippleblock2.png");
    }

    public static void shadedBackgroundUnload() {
        m_shadedBackgroundStippleImage = null;
        m_shadedBackgroundStippleImageBl = null;
    }

    public static void shadedBackgroundDraw(SDKGraphics graphics, int x, int y, int width, int height) {
        DDImage.landscapeSetClip(graphics, x, y, width, height);
        int blockWidth = 24;
        int blockHeight = 24;
        for (int offsetX = 0; offsetX <= width + blockWidth; offsetX += blockWidth) {
            for (int offsetY = 0; offsetY <= height + blockHeight; offsetY += blockHeight) {
                shadedBackgroundDrawBlock(graphics, x + offsetX, y + offsetY);
            }
        }
    }

    public static void shadedBackgroundDrawBlock(SDKGraphics graphics, int x, int y) {
        if (m_menuSystemID != 1 && (m_menuSystemID != 3 || m_currMenu != 15 && m_currMenu != 18)) {
            DDImage.landscapeDrawImage(graphics, m_shadedBackgroundStippleImage, x, y);
        } else {
            DDImage.landscapeDrawImage(graphics, m_shadedBackgroundStippleImageBl, x, y);
        }
    }

    private static void arrangeFriendlyMatches() {
        for (int i = 0; i < 3; i++) {
            boolean found = false;
            while (!found) {
                int league = DDMath.abs(DDMath.getRandom() & 0xff) % 10;
                int team = DDMath.abs(DDMath.getRandom() & 0xff) % teamDataGetNumTeamsInLeague(league);
                // keep picking until neither the player's team nor league is chosen
                if (team != m_seasonStorage[0] && league != m_seasonStorage[1]) {
                    found = true;
                }
                m_globalArray[73 + i * 2] = league;
                m_globalArray[74 + i * 2] = team;
            }
        }
    }

    public static void drawLandscapeScreen(SDKGraphics graphics, int height, int font) {
    }

    private static void setupHighScores() {
        for (int i = 0; i < 10; i++) {
            m_s_codedTextArray[0][i] = createSDKString(m_s_codedTextArray[0][i], XMLMenuSystem.makeStringFromBytes(m_highscoreRMS, (i * 20), 16));
            m_workArray[i] = ((m_highscoreRMS[(i * 20) + 16] & 255) << 24) | ((m_highscoreRMS[(i * 20) + 16 + 1] & 255) << 16) | ((m_highscoreRMS[(i * 20) + 16 + 2] & 255) << 8) | ((m_highscoreRMS[(i * 20) + 16 + 3]
                    & 255) << 0);
            if (m_workArray[i] > 40000) {
                m_highscoreRMS_medal[i] = "Master";
            } else if (m_workArray[i] > 30000) {
                m_highscoreRMS_medal[i] = "Gold";
            } else if (m_workArray[i] > 20000) {
                m_highscoreRMS_medal[i] = "Silver";
            } else if (m_workArray[i] > 10000) {
                m_highscoreRMS_medal[i] = "Bronze";
            } else {
                m_highscoreRMS_medal[i] = "-";
            }
        }
    }

    private static void setupPenaltyHighScores() {
        for (int i = 0; i < 10; i++) {
            m_s_codedTextArray[0][i] = createSDKString(m_s_codedTextArray[0][i], XMLMenuSystem.makeStringFromBytes(m_highscoreRMS_penalty, (i * 20), 16));
            m_workArray[i] = ((m_highscoreRMS_penalty[(i * 20) + 16] & 255) << 24) | ((m_highscoreRMS_penalty[(i * 20) + 16 + 1] & 255) << 16) | ((m_highscoreRMS_penalty[(i * 20) + 16 + 2] & 255) << 8)
                    | ((m_highscoreRMS_penalty[(i * 20) + 16 + 3] & 255) << 0);

            m_workArray[i] = m_workArray[i] / 10;

            if (m_workArray[i] < 1000) {
                m_workArray[i] = 0;
            }

            if (m_workArray[i] >= 10000) {
                m_highscoreRMS_medal[i] = "Master";
            } else if (m_workArray[i] >= 8000) {
                m_highscoreRMS_medal[i] = "Gold";
            } else if (m_workArray[i] >= 7000) {
                m_highscoreRMS_medal[i] = "Silver";
            } else if (m_workArray[i] >= 6000) {
                m_highscoreRMS_medal[i] = "Bronze";
            } else {
                m_highscoreRMS_medal[i] = "-";
            }
        }
    }

    /**
     * Checks to see whether this score could go in the highscore table
     */
    private static int getHighScorePosition(int score) {
        int loadResult = -1;
        for (int i = 0; i < 10; i++) {
            // is this score higher than current?
            if (score > m_workArray[i]) {
                loadResult = i;
                break;
            }
        }
        return loadResult;
    }

    private static int getPenaltyHighScorePosition(int score) {
        int loadResult = -1;
        for (int i = 0; i < 10; i++) {
            // is this score higher than current?
            if (score > m_workArray[i]) {
                loadResult = i;
                break;
            }
        }
        return loadResult;
    }

    /**
     * calculates the number of countries for globe trotter based on bitfield of
     * location data
     */
    public static int globeTrotterCountriesNumber() {
        int count = 0;

        if (((m_globeTrotterSatus & 0x10) != 0) || ((m_globeTrotterSatus & 0x20) != 0)) {
            count++;
        }
        if (((m_globeTrotterSatus & 0x01) != 0) || ((m_globeTrotterSatus & 0x02) != 0)) {
            count++;
        }
        if (((m_globeTrotterSatus & 0x04) != 0) || ((m_globeTrotterSatus & 0x08) != 0)) {
            count++;
        }
        if (((m_globeTrotterSatus & 0x100) != 0) || ((m_globeTrotterSatus & 0x200) != 0)) {
            count++;
        }
        if (((m_globeTrotterSatus & 0x80) != 0) || ((m_globeTrotterSatus & 0x40) != 0)) {
            count++;
        }
        return count;
    }

    /**
     * sets leagues for globe trotter
     */
    public static void globeTrotterSetLeagueInfo(int league) {
        if ((league >= 0) && (league < 10)) {
            m_globeTrotterSatus |= (1 << league);
        }
    }

    /**
     * resets all trophies
     */
    private static void resetTrophies() {
        m_trophiesData = 0;
        m_trophiesInGameData = 0;
        m_potmCounter = 0;
        m_solidDefenceCounter = 0;
        m_globeTrotterSatus = 0;
        m_goalsScoredCounter = 0;
        trophiesSaveData();
    }

    public static void addTrophyInGame(int trophyID) {
        if ((trophyID >= 0) && (trophyID < 15)) {
            m_trophiesInGameData |= (1 << trophyID);
        }
    }

    private static void addTrophy(int trophyID) {
        if ((trophyID >= 0) && (trophyID < 15)) {
            m_trophiesData |= (1 << trophyID);
        }
    }

    public static int trophyAcquiredInLastGame() {
        for (int i = 0; i < 15; i++) {
            if (((m_trophiesInGameData >> i) & 1) != 0) {
                // ok so we found out if this is not in persistent trophy
                // storage then it's new
                if (((m_trophiesData >> i) & 1) == 0) {
                        // Remove from game trophies
                    m_trophiesInGameData &= ~(1 << i);
                    // and add to persistent
                    addTrophy(i);
                    // return to user
                    return i;
                }
            }
        }
        return -1;
    }

    public static boolean isTrophyAcquired(int trophyID) {
        if (((trophyID >= 0) && (trophyID < 15)) && ((m_trophiesData & (1 << trophyID)) != 0)) {
            return true;
        }
        return false;
    }

    public static void trophiesLoadData() {
        System.gc();

        try {
            byte[] trophyFile = DDFile.loadRMSFile(19);
            if (trophyFile != null) {
                m_trophiesData = 0;
                for (int i = 0; i < 2; i++) {
                    m_trophiesData |= (0xff & trophyFile[i]) << (i * 8);
                }
                m_potmCounter = trophyFile[2];
                m_solidDefenceCounter = trophyFile[3];
                m_goalsScoredCounter = trophyFile[4];
                for (int i = 5; i < 7; i++) {
                    m_globeTrotterSatus |= (0xff & trophyFile[i]) << ((i - 5) * 8);
                }
            }
        } catch (Exception e) {
        }
    }







    //1 = European cup


    //Per league table slot: low 4 bits hold the league id, the bits above hold the team id





    public static void trophiesSaveData()
    {
        System.gc();
        byte[] save = new byte[7];

        for (int i = 0; i < 2; i++)
        {
            save[i] = (byte) (m_trophiesData >> (8 * i));
        }

        save[2] = (byte) m_potmCounter;
        save[3] = (byte) m_solidDefenceCounter;
        save[4] = (byte) m_goalsScoredCounter;

        for (int i = 5; i < 7; i++)
        {
            save[i] = (byte) (m_globeTrotterSatus >> (8 * (i - 5)));
        }

        DDFile.saveRMSFile(19, save, save.length);
    }

    public static int getTrophyStringId(int index)
    {
        if (m_menuSystemID == 1)
        {
            switch (index)
            {
                case 0:
                    return 76;
                case 1:
                    return 77;
                case 2:
                    return 78;
                case 3:
                    return 79;
                case 4:
                    return 80;
                case 5:
                    return 81;
                case 6:
                    return 82;
                case 7:
                    return 83;
                case 8:
                    return 84;
                case 9:
                    return 85;
                case 10:
                    return 86;
                case 11:
                    return 87;
                case 12:
                    return 88;
                case 13:
                    return 89;
                case 14:
                    return 90;
            }
        } else if (m_menuSystemID == 3)
        {
            switch (index)
            {
                case 0:
                    return 76;
                case 1:
                    return 77;
                case 2:
                    return 78;
                case 3:
                    return 79;
                case 4:
                    return 80;
                case 5:
                    return 81;
                case 6:
                    return 82;
                case 7:
                    return 83;
                case 8:
                    return 84;
                case 9:
                    return 85;
                case 10:
                    return 86;
                case 11:
                    return 87;
                case 12:
                    return 88;
                case 13:
                    return 89;
                case 14:
                    return 90;
            }
        }
        return -1;
    }




    private static void animatedLogoLoad()
    {
        byte[] palettes = DDFile.loadFileBytes("/mheadeapal.bin");
        int filesize = palettes[4] & 0xFF | (palettes[5] & 0xFF) << 8;

        m_logoNumPalettes = 8;

        m_logoImage = DDImage.createSprite("/mheadea.png", palettes, 8, filesize / 3, m_logoNumPalettes, true);

        m_logoSpinningLogoAnimDirection = 1;

        m_fifaLogoImage = DDImage.createSprite("/fifa12_topbar.png");
    }

    private static void animatedLogoUnload()
    {
        m_logoImage = null;
        m_fifaLogoImage = null;
        m_fifaMainMenuLogoImage = null;
    }

    private static void animatedLogoDraw(SDKGraphics graphics)
    {
        if (DDTextEntry.isTextInputActive())
        {
            return;
        }

        if ((MainFrame.m_masterState == 4) &&
                (m_currMenu == 65))
        {
            return;
        }
        if ((MainFrame.m_masterState == 4) &&
                (m_currMenu != 0) &&
                (m_currMenu != -34) &&
                (m_currMenu != 38) &&
                (m_currMenu != 48) &&
                (m_currMenu != 72))
        {
            if (m_currMenu == 21)
            {
            }

            if (m_logoSpinningLogoWidthPercent >= 100)
            {
                graphics.setClip(0, 0, 180, 320);
                DDImage.landscapeDrawImage(graphics, m_logoImage.m_images[0][0], MENU_HEADER_LOGO_XPOS, MENU_HEADER_LOGO_YPOS);
            } else
            {
                animatedLogoDrawXScaledImagePercentage(graphics, m_logoImage, MENU_HEADER_LOGO_XPOS, MENU_HEADER_LOGO_YPOS, m_logoSpinningLogoWidthPercent);
            }

            m_fifaLogoImage.drawFrame(graphics, (180 - m_fifaLogoImage.getFrameWidth(0)) / 2 , 6, 0,0, 0, 0);
        }
    }

    private static void animatedLogoDrawXScaledImagePixels(SDKGraphics graphics, SDKImage img, int x, int y, int widthPixels)
    {
        int xOffset = (img.getWidth() >> 1) - (widthPixels >> 1);

        int scale = (img.getWidth() * 1000) / widthPixels;

        graphics.setClip(0, 0, 180, 320);

        for (int i = 0; i < widthPixels; i++)
        {
            int scaleFactor = (i * scale) / 1000;

            DDImage.landscapeDrawRotatedSprite(graphics, img, x + i + xOffset, y, 1, img.getHeight(), scaleFactor, 0, 0);
        }

    }

    private static void animatedLogoDrawXScaledImagePercentage(SDKGraphics graphics, DDImage img, int x, int y, int percentage)
    {

        percentage = DDMath.max(percentage, 1);

        if ((percentage % 12) == 0)
        {
            boolean reverse = (m_logoPalette < m_logoNumPalettes - 1) & (m_logoSpinningLogoAnimDirection < 0);
            boolean forwards = (m_logoPalette > 0) & (m_logoSpinningLogoAnimDirection > 0);
            if (reverse)
            {
                m_logoPalette++;
            } else if (forwards)
            {
                m_logoPalette--;
            }
        }

        int width = DDMath.max((img.getFrameWidth(0) * 1000 * percentage) / (100 * 1000), 1);

        animatedLogoDrawXScaledImagePixels(graphics, img.m_images[m_logoPalette][0], x, y, width);
    }

    private static void animatedLogoUpdate()
    {
        m_logoSpinningLogoWidthPercent += (SPINNING_LOGO_WIDTH_INCREMENT_PERCENT * m_logoSpinningLogoAnimDirection);
        if (m_logoSpinningLogoWidthPercent >= 100)
        {

            if (System.currentTimeMillis() - m_logoLastSpin < (m_logoTimer << 1))
            {
                return;
            }

            m_logoSpinningLogoWidthPercent = 100;
            m_logoLastSpin = System.currentTimeMillis();
            m_logoSpinningLogoAnimDirection = -1;
            m_logoPalette = 0;
        } else
        {
            if (m_logoSpinningLogoWidthPercent <= 0)
            {
                m_logoSpinningLogoAnimDirection = 1;
                m_logoPalette = m_logoNumPalettes - 1;
            }
        }
    }


    private static void highlightsLoad()
    {
        m_highlightsImage = DDFile.loadImage("/mheadflash.png");

        m_highlightsLastPass = System.currentTimeMillis();

        m_highlightsRange = 0;
    }

    private static void highlightsUnload()
    {
        m_highlightsImage = null;
    }

    private static void highlightsUpdate()
    {
        m_highlightsRange += 12;
        if (m_highlightsRange >= 260)
        {

            if (System.currentTimeMillis() - m_highlightsLastPass < m_logoTimer)
            {
                return;
            }

            m_highlightsLastPass = System.currentTimeMillis();

            m_highlightsRange = 0;
        }
    }

    private static void highlightsDraw(SDKGraphics graphics)
    {

        int localY1 = 0;
        int localY2 = 288;

        if (DDTextEntry.isTextInputActive())
        {
            return;
        }

        if ((MainFrame.m_masterState == 4) &&
                (m_currMenu != 0) &&
                (m_currMenu != -34) &&
                (m_currMenu != 38) &&
                (m_currMenu != 48) &&
                (m_currMenu != 72))
        {
            if ((m_highlightsRange < 12) || (m_highlightsRange > 168))
            {
                graphics.setClip(58, localY1, 180, 320);
            } else
            {
                if (m_menuSystemID == 1)
                {
                    if ((m_currMenu == 2) || (m_currMenu == 3) || (m_currMenu == 4))
                    {
                        graphics.setClip(0, localY1 + 1, 180, 53);
                    } else
                    {
                        graphics.setClip(0, localY1 + 1, 180, 48);
                    }
                } else
                {
                    graphics.setClip(0, localY1 + 1, 180, 48);
                }
            }
            DDImage.landscapeDrawImage(graphics, m_highlightsImage, (-16) + m_highlightsRange, 9 + localY1);
        }
        if (MainFrame.m_masterState == 4)
        {
            graphics.setClip(0, localY1, 180, 320);
            DDImage.landscapeDrawImage(graphics, m_highlightsImage, (-160) + m_highlightsRange, localY2 + 3);
        }
    }

    //Game weeks on which a European cup tie is played

    private static void europeanCupInit(int principleLeague, int principleTeam, boolean leagueQualified)
    {
        //New European cup Clear the storage
        for (int i = 0; i < 49; i++)
        {
            m_cupStorage[i] = 0;
        }
        m_cupStorage[4] = (byte) 32;

        for (int i = 0; i < 32; i++)
        {
            m_cupSelectedTeams[i] = -1;
        }

        int totalNumOfTeamsOffset = 0;

        //Add the split into 5 cups.....
        if (leagueQualified && principleLeague == 0)
        {
            europeanCupAllocateQualifiedTeamsToCup(7, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(0, 7, 80, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 7;

        if (leagueQualified && principleLeague == 2)
        {
            europeanCupAllocateQualifiedTeamsToCup(5, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(2, 5, 70, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 5;

        if (leagueQualified && principleLeague == 4)
        {
            europeanCupAllocateQualifiedTeamsToCup(6, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(4, 6, 80, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 6;

        if (leagueQualified && principleLeague == 6)
        {
            europeanCupAllocateQualifiedTeamsToCup(7, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(6, 7, 80, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 7;

        if (leagueQualified && principleLeague == 8)
        {
            europeanCupAllocateQualifiedTeamsToCup(7, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(8, 7, 80, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 7;

        //Record the league and team the cup was set up for
        m_cupStorage[0] = (byte) ((principleLeague << 8) | principleTeam);
        m_cupStorage[1] = (byte) principleLeague;


        cupSetup(m_cupSelectedTeams, 32, true);
        cupSaveData();
    }


    private static void europeanCupAllocateRandomTeamsToCup(int leagueID, int numMissing, int minRating, int totalNumOfTeamsOffset)
    {
        int numOfTeamsInCup = 0;
        int safeRemovePos = 0;

        for (int i = 0; i < numMissing; i++)
        {
            int safety = 0;
            int pos;
            boolean found;
            do
            {
                found = false;
                safety++;
                pos = DDMath.abs(DDMath.getRandom() & 0xFF) % teamDataGetNumTeamsInLeague(leagueID); //get a random team
                //check to see if it's already been added
                found = cupIsTeamAlreadyEntered(leagueID, pos);

                if (!found) //Not added yet, so check its rating
                {
                    int rating = teamDataGetTeamRating(leagueID,pos);
                    if (rating < minRating)
                    {
                        found = true; //Rating too low, pick another team
                        if (safety > 100) //Lower the minRating
                        {
                            safety = 0;
                            minRating = minRating - 5;
                        }
                    }
                }

            } while (found);

            m_cupSelectedTeams[numOfTeamsInCup + totalNumOfTeamsOffset] = (leagueID << 8) | pos;
            numOfTeamsInCup++;
        }

        //If the player's team is in this league and not entered yet, swap it in for the last team picked
        if (m_seasonStorage[1] == leagueID)
        {
            if (!cupIsTeamAlreadyEntered(m_seasonStorage[1], m_seasonStorage[0]))
            {
                m_cupSelectedTeams[numOfTeamsInCup + totalNumOfTeamsOffset - 1] = (m_seasonStorage[1] << 8) | m_seasonStorage[0];
            }
        }
    }

    private static void europeanCupAllocateQualifiedTeamsToCup(int numOfTeamsForLeague, int totalNumOfTeamsOffset)
    {
        int principleLeagueID = m_seasonStorage[2];

        for (int i = 0; i < numOfTeamsForLeague; i++)
        {
            byte pos = m_leagueorder[i];
            int league = m_leagueLookup[principleLeagueID][pos] & 0xF;
            int team = m_leagueLookup[principleLeagueID][pos] >> 4;
            m_cupSelectedTeams[i + totalNumOfTeamsOffset] = (league << 8 | team);
        }
    }

    public static boolean europeanCupIsCurrentFixtureEuropeanCupGame()
    {
        if (m_menuMatchType != 1)
        {
            return false;
        }
        if (m_seasonStorage[256] == 0)
        {
            return false;
        }

        if (m_seasonStorage[257] == 1)
        {
            return false;
        }

        //Check to see if it's an Euro cup match for that gameweek
        for (int i = 0; i < 5; i++)
        {
            if (m_seasonStorage[201] == EURO_CUP_TIE_GAMEWEEKS[i])
            {
                return true;
            }
        }

        return false;
    }

    public static int europeanCupIsGameWeekEuropeanCupGame(int gameweek)
    {
        if (m_menuMatchType != 1)
        {
            return -1;
        }
        if (m_seasonStorage[256] == 0)
        {
            return -1;
        }

        for (int i = 0; i < 5; i++)
        {
            if (gameweek == EURO_CUP_TIE_GAMEWEEKS[i])
            {
                return i;
            }
        }
        return -1;
    }


    private static boolean europeanCupCheckIfPlayerHasQualified(int currentLeagueId)
    {
        //Get the table position and see if the team qualifies
        int leaguePos = getleaguePosition(getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0]));

        switch (currentLeagueId)
        {
            case 0:
                if (leaguePos < 7)
                {
                    return true;
                }
                break;
            case 2:
                if (leaguePos < 5)
                {
                    return true;
                }
                break;
            case 4:
                if (leaguePos < 6)
                {
                    return true;
                }
                break;
            case 6:
                if (leaguePos < 7)
                {
                    return true;
                }
                break;
            case 8:
                if (leaguePos < 7)
                {
                    return true;
                }
                break;
        }

        return false;
    }

    private static boolean europeanCupDoesSelectedLeagueQualifyForEurope(int leagueID)
    {
        if (leagueID == 0 || leagueID == 2 || leagueID == 4 || leagueID == 6 || leagueID == 8)
        {
            return true;
        }
        return false;
    }

    public static boolean europeanCupIsEuropeanCupWon()
    {
        if (GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6] > GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6])
        {
            if (europeanCupIsCurrentFixtureEuropeanCupGame())
            {
                if (m_cupStorage[30] == 2)
                {
                    return true;
                }
            }

            return false;
        }
        return false;
    }




    //FOR TOUCH INPUT

    //Returns 1 or 2 for a horizontal drag and 4 or 8 for a vertical drag past the threshold, -1 otherwise
    private static int checkForSwipeAction()
    {
        int retVal = -1;

        if (MainFrame.m_pointerPressed)
        {
            if (m_pointerDragStarted)
            {
                m_pointerDragDx += m_pointerLatestX - m_pointerDragLastX;
                m_pointerDragDy += m_pointerLatestY - m_pointerDragLastY;

                m_pointerDragLastX = m_pointerLatestX;
                m_pointerDragLastY = m_pointerLatestY;
            } else
            {
                m_pointerDragStarted = true;

                m_pointerDragDx = 0;
                m_pointerDragDy = 0;

                m_pointerDragLastX = m_pointerLatestX;
                m_pointerDragLastY = m_pointerLatestY;
            }

        } else
        {
            m_pointerDragStarted = false;
        }



        if (m_pointerDragDx > m_dragThreshold)
        {
            retVal = 1;
            m_pointerDragDx = 0;
        }

        if (m_pointerDragDx < -m_dragThreshold)
        {
            retVal = 2;
            m_pointerDragDx = 0;
        }

        if (m_pointerDragDy > m_dragThreshold)
        {
            retVal = 4;
            m_pointerDragDy = 0;
        }

        if (m_pointerDragDy < -m_dragThreshold)
        {
            retVal = 8;
            m_pointerDragDy = 0;
        }

        return retVal;
    }

    private static boolean doesCurrentMenuHaveSelectableItems()
    {

        switch (m_menuSystemID)
        {
            case 1:
                switch (m_currMenu)
                {
                    case 18:
                    case 29:
                    case 30:
                    case 32:
                    case 34:
                    case 35:
                    case 37:
                    case 38:
                    case 56:
                    case 72:
                        return false;
                }
                break;

            case 3:
                switch (m_currMenu)
                {
                    case 8:
                    case 9:
                        return false;
                }
                break;

        }
        return true;
    }


    private static boolean controlCanScroll()
    {
        int localMask = 1;
        if (m_selectedActionDataPos > 0)
        {
            m_compiledDataActionPos = m_selectedActionDataPos;
            int nextSelection = 0;
            int rootSelection = 0;
            int spanID = -1;
            int isButton = 0;

            int data = compiledGetActionInt();
            int headerInfo = (data >> 24) & 0xFF;

            int numActionables = compiledGetActionByte();

            //Parse the body
            for (int i = 0; i < numActionables; i++)
            {
                int actionableType = compiledGetActionByte();

                int actionableInfo = compiledGetActionByte();

                int offsetY = 0;

                boolean hasOffset = (actionableType & 0x80) != 0; //bit 7
                int actionType = actionableType & 0xF;
                int imageUsed = (actionableType >> 4) & 0x07; //bit 4,5,6
                i++;

                if (hasOffset)
                {
                    int offsetByte = compiledGetActionByte();
                    int setNumber = compiledGetActionByte();
                    i += 2;
                    if (m_workArray[offsetByte] == 0)
                    {
                        offsetY = setNumber;
                    }
                }

                //These action types carry one extra byte
                if ((actionType == 7) || (actionType == 9) || (actionType == 8))
                {
                    spanID = compiledGetActionByte();
                    i++;
                }

                if ((localMask & (1 << imageUsed)) != 0)
                {
                    switch (actionType)
                    {
                        case 4:
                        case 5:
                            return true;

                        default:
                            return false;

                    }
                }
            }
        }
        return false;

    }



    private static int checkPointerCollision() {
        int nextJoystickInput = 0;
        boolean wasInput = false;
        boolean scrollingList = false;
        boolean foundCollision = false;
        boolean lineupItemSelected = false;

        if(!DDTextEntry.isTextInputActive()) {
            if(m_menuSystemID == 1 && m_currMenu == 54) {
                int swipeAction = checkForSwipeAction();
                if(swipeAction != -1) {
                    handleJoystick(swipeAction);
                }
            }

            if(m_menuSystemID == 3 && GameLogic.m_matchState == 15 && touchIsLskSelected(m_pointerLatestX, m_pointerLatestY)) {
                GameLogic.m_controller[GameLogic.getPlayerTeam()].setSkipKey();
                return 64;
            }

            if(doesCurrentMenuHaveSelectableItems()) {
                boolean pressed = MainFrame.m_pointerPressed && !MainFrame.m_pointerPressedProcessed;
                boolean released = !MainFrame.m_pointerPressed && MainFrame.m_pointerReleasedToProcess;

                if(m_compiledMenuDataPos >= 0 && m_pointerLatestX > 0 && (pressed || released)) {
                    if(pressed) {
                        if(m_menuSystemID == 1 && (m_currMenu == 2 || m_currMenu == 3 || m_currMenu == 4 || m_currMenu == 30 || m_currMenu == -43) && touchIsRskSelected(m_pointerLatestX, m_pointerLatestY)) {
                            MainFrame.m_pointerPressedProcessed = false;
                        } else {
                            MainFrame.m_pointerPressedProcessed = true;
                        }
                    } else {
                        MainFrame.m_pointerReleasedToProcess = false;
                    }

                    if(m_menuSystemID == 3 && GameLogic.m_matchState == 19) {
                        GameLogic.m_controller[0].m_buttonThrough = true;
                        GameLogic.m_controller[1].m_buttonThrough = true;
                        m_pointerLatestX = m_pointerLatestY = -1;
                        return -1;
                    }

                    // Skip over the compiled menu header to reach the container's control data
                    m_compiledDataActionPos = m_compiledMenuDataPos;
                    compiledGetActionByte();
                    m_compiledDataActionPos += 8;

                    int skipData = compiledGetActionByte();
                    m_compiledDataActionPos += skipData;

                    m_compiledDataActionPos += 2;

                    skipData = compiledGetActionByte();
                    m_compiledDataActionPos += skipData;

                    skipData = compiledGetActionByte();
                    m_compiledDataActionPos += skipData;

                    int count = getContainerControlInfo(0, 0, 0, 0);

                    if(m_menuSystemID == 1 && (0 == m_currMenu || 48 == m_currMenu)) {
                        scrollingList = true;
                        if(m_workArray[144] == 1) {
                            count = m_currMenu == 48 ? m_customFirstXIEnd + 1 : m_firstXIEnd + 1;
                        }
                    }

                    int initialI = 0;
                    int endI = count;

                    if(m_menuSystemID != 1 || m_currMenu != 0) {
                        initialI = m_scrollValues[5];
                        endI = initialI + (endI - DDMath.max(m_scrollValues[7], 0));
                    }

                    if(m_currMenu == 51 && !MainFrame.m_pointerPressed && m_pointerLatestX >= m_controlInfo[0][1] && m_pointerLatestX < (m_controlInfo[skipData][1] + m_controlInfo[skipData][3]) && m_pointerLatestY >= (m_controlInfo[skipData][2] - m_controlInfo[skipData][4]) && m_pointerLatestY < m_controlInfo[skipData][2]) {
                        if(m_selection < 8) {
                            if(m_pointerLatestX < (m_controlInfo[skipData][1] + (m_controlInfo[skipData][3] >> 1))) {
                                handleJoystick(1);
                            } else if(m_pointerLatestX > ((m_controlInfo[skipData][1] + m_controlInfo[skipData][3]) - (m_controlInfo[skipData][3] >> 1))) {
                                handleJoystick(2);
                            }
                        } else {
                            m_selection = 0;
                        }
                    }

                    int i = initialI;
                    while(i < endI) {
                        if(m_pointerLatestX >= m_controlInfo[i][1] && m_pointerLatestX < m_controlInfo[i][1] + m_controlInfo[i][3] && m_pointerLatestY >= m_controlInfo[i][2] && m_pointerLatestY < m_controlInfo[i][2] + m_controlInfo[i][4]) {
                            if(i == m_selection && controlCanScroll() && released) {
                                if(m_currMenu != 0 || i < m_playerListStart) {
                                    int hitX = m_pointerLatestX;
                                    int hitY = m_pointerLatestY;
                                    if(hitX < (m_controlInfo[i][1] + (m_controlInfo[i][3] >> 1))) {
                                        if(m_menuSystemID == 1 && m_currMenu == 8) {
                                            if(hitY > m_controlInfo[i][2] && hitY <= (m_controlInfo[i][2] + (m_resourceImages[15].getFrameHeight(0) << 1))) {
                                                handleJoystick(1);
                                            }
                                        } else {
                                            handleJoystick(1);
                                        }
                                    } else {
                                        if(m_menuSystemID == 1 && m_currMenu == 8) {
                                            if(hitY > m_controlInfo[i][2] && hitY <= (m_controlInfo[i][2] + (m_resourceImages[15].getFrameHeight(1) << 1))) {
                                                handleJoystick(2);
                                            }
                                        } else {
                                            handleJoystick(2);
                                        }
                                    }
                                } else {
                                    handleJoystick(64);
                                    lineupSetupColours(false);
                                    lineupItemSelected = true;
                                }
                                wasInput = true;
                                break;
                            } else {
                                if(GameLogic.m_gameMode == 5 && !MainFrame.m_pointerPressed && scrollingList && (i < 2 || i == 3)) {
                                    return -1;
                                }
                                int oldSelection = m_selection;
                                if(pressed) {
                                    m_selection = i;
                                }
                                m_menuRefreshCount = 3;
                                m_selectedActionDataPos = m_controlInfo[i][0];
                                foundCollision = true;
                                if(!MainFrame.m_pointerPressed) {
                                    if(m_menuSystemID != 1 || m_currMenu != 64 && m_currMenu != 65) {
                                        if(scrollingList) {
                                            if(m_currMenu == 48) {
                                                lineupSetupColours(true);
                                            } else {
                                                lineupSetupColours(false);
                                            }
                                        }
                                    } else {
                                        if(m_pointerLatestX < 45) {
                                            handleJoystick(1);
                                            break;
                                        } else if(m_pointerLatestX > 135) {
                                            handleJoystick(2);
                                            break;
                                        }
                                    }
                                }
                                if(m_menuSystemID == 1 && m_currMenu == 0 && i == 2 && released) {
                                    if(m_workArray[144] == 1) {
                                        m_workArray[144] = 0;
                                        m_workArray[145] = 1;
                                        m_workArray[160] = 0;

                                        if(GameLogic.m_gameMode == 5) {
                                            m_selection = m_playerListStart + 1;
                                        } else {
                                            m_selection = m_playerListStart;
                                        }

                                        lineupSetupPlayers(false);
                                        lineupSetupColours(false);
                                        int p = 0;
                                        while(p < 11) {
                                            m_workArray[11 + p] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][p];
                                            p++;
                                        }
                                    } else {
                                        m_workArray[144] = 1;
                                        m_workArray[145] = 0;
                                        m_workArray[160] = 1;
                                        m_selection = m_playerListStart;

                                        lineupSetupPlayers(false);
                                        lineupSetupColours(false);
                                    }
                                }
                                if(m_menuSystemID == 1 && m_currMenu == 48 && i == 1 && released) {
                                    if(m_workArray[144] == 1) {
                                        m_workArray[144] = 0;
                                        m_workArray[145] = 1;
                                        m_workArray[160] = 0;

                                        m_selection = m_customPlayerListStart;

                                        customTeamLineupSetupPlayers();
                                        lineupSetupColours(true);
                                    } else {
                                        m_workArray[144] = 1;
                                        m_workArray[145] = 0;
                                        m_workArray[160] = 1;

                                        m_selection = m_customPlayerListStart;

                                        customTeamLineupSetupPlayers();
                                        lineupSetupColours(true);
                                    }
                                }
                                if(i == oldSelection) {
                                    if(m_menuSystemID == 1 && m_currMenu == 57 && released) {
                                        if(m_pointerLatestX < 90 && m_pointerLatestX > 60) {
                                            handleJoystick(1);
                                            break;
                                        } else if(m_pointerLatestX > 135) {
                                            handleJoystick(2);
                                            break;
                                        }
                                    } else if(m_menuSystemID == 1 && m_currMenu == 51 && released) {
                                        handleJoystick(16);
                                    } else if((m_menuSystemID != 1 || m_currMenu != 64) && released && !controlCanScroll()) {
                                        handleJoystick(64);
                                    }
                                }
                            }
                        }
                        i++;
                    }
                }
            }

            if(!foundCollision && !MainFrame.m_pointerPressed) {
                boolean usingSoftkeyBar = false;
                boolean isMenuScrollable = (m_currMenu == 29 || m_currMenu == 62 || m_currMenu == 7 || m_currMenu == 34 || m_currMenu == 35 || m_currMenu == 36 || m_currMenu == 37 || m_currMenu == 8 || m_currMenu == 9 || m_currMenu == 15 || m_currMenu == 11);
                if(m_menuSystemID != 3 && (!usingSoftkeyBar || usingSoftkeyBar && isMenuScrollable)) {
                    if(m_workArray[251] == 1 && DDMath.rectangleContainsPoint(m_pointerLatestX, m_pointerLatestY, m_touchSoftkeyDetectionWidth + 0, 300, 26, 20)) {
                        handleJoystick(1);
                    } else if(m_workArray[253] == 1 && DDMath.rectangleContainsPoint(m_pointerLatestX, m_pointerLatestY, 64, 300, 26, 20)) {
                        handleJoystick(4);
                    } else if(m_workArray[254] == 1 && DDMath.rectangleContainsPoint(m_pointerLatestX, m_pointerLatestY, 90, 300, 26, 20)) {
                        handleJoystick(8);
                    } else if(m_workArray[252] == 1 && DDMath.rectangleContainsPoint(m_pointerLatestX, m_pointerLatestY, m_touchSoftkeyDetectionWidth + 78, 300, 26, 20)) {
                        handleJoystick(2);
                    }
                }

                if(scrollingList && !lineupItemSelected && m_pointerLatestY > 80 && m_pointerLatestY < 160 && m_selection > 1) {
                    if(m_pointerLatestX < 90) {
                        handleJoystick(1);
                    } else {
                        handleJoystick(2);
                    }
                }
            }

            if(touchIsLskSelected(m_pointerLatestX, m_pointerLatestY)) {
                if(!MainFrame.m_pointerPressed) {
                    handleJoystick(64);
                    wasInput = false;
                    nextJoystickInput = 64;
                }
            } else if(touchIsRskSelected(m_pointerLatestX, m_pointerLatestY)) {
                boolean needsJoystick = false;
                if(m_menuSystemID == 1 && (m_currMenu == 2 || m_currMenu == 3 || m_currMenu == 4 || m_currMenu == 30 || m_currMenu == -43)) {
                    if(MainFrame.m_pointerPressed && !MainFrame.m_pointerPressedProcessed && !awaitingPointerReleaseInMainMenuExitMenu) {
                        needsJoystick = true;
                        awaitingPointerReleaseInMainMenuExitMenu = true;
                    }
                } else if(!MainFrame.m_pointerPressed) {
                    needsJoystick = true;
                }

                if(needsJoystick) {
                    handleJoystick(32);
                    wasInput = false;
                    nextJoystickInput = 32;
                }
            }
            m_pointerLatestX = m_pointerLatestY = -1;
        } else {
            if(touchIsLskSelected(m_pointerLatestX, m_pointerLatestY)) {
                if(!MainFrame.m_pointerPressed) {
                    handleJoystick(64);
                    wasInput = false;
                    nextJoystickInput = 64;
                }
            } else if(touchIsRskSelected(m_pointerLatestX, m_pointerLatestY)) {
                if(!MainFrame.m_pointerPressed) {
                    handleJoystick(32);
                    wasInput = false;
                    nextJoystickInput = 32;
                }
            }
            m_pointerLatestX = m_pointerLatestY = -1;
        }

        if(scrollingList) {
            if(m_currMenu == 48) {
                lineupSetupColours(true);
            } else if(m_menuMatchType != 2 || m_currMenu == 0) {
                lineupSetupColours(false);
            }
        }

        return wasInput ? -1 : nextJoystickInput;
    }

    public static void setTutorialMenu() {
        setMenu(27);
    }


    public static boolean teamTacticalOptionsIntelligentPassingGet(int i) {
        return m_teamTacticalOptionsIntelligentPassing[i];
    }


    public static void teamTacticalOptionsIntelligentPassingSet(int i, boolean z) {
        m_teamTacticalOptionsIntelligentPassing[i] = z;
    }


    public static int teamTacticalOptionsMarkingStyleGet(int i) {
        return m_teamTacticalOptionsMarkingStyle[i];
    }


    public static void teamTacticalOptionsMarkingStyleSet(int i, int i2) {
        m_teamTacticalOptionsMarkingStyle[i] = i2;
    }


    public static int teamTacticalOptionsTacticsGet(int i) {
        return m_teamTacticalOptionsTactics[i];
    }


    public static void teamTacticalOptionsTacticsSet(int i, int i2) {
        m_teamTacticalOptionsTactics[i] = i2;
    }


    private static void teamTacticalOptionsInit(int i, int i2, int i3, int i4) {
        teamTacticalOptionsIntelligentPassingSet(GameLogic.getPlayerTeam(), m_tacticsPassing == 1);
        teamTacticalOptionsMarkingStyleSet(GameLogic.getPlayerTeam(), m_tacticsMarking);
        teamTacticalOptionsTacticsSet(GameLogic.getPlayerTeam(), m_tacticsStrategy);
        m_teamTacticalOptionsTacticsStarRating[0] = teamDataGetTeamRating(i, i3);
        m_teamTacticalOptionsTacticsStarRating[1] = teamDataGetTeamRating(i2, i4);
        teamTacticalOptionsTacticsSet(GameLogic.getOpponentTeam(), teamTacticalOptionsCalculateAIOption());
        teamTacticalOptionsIntelligentPassingSet(GameLogic.getOpponentTeam(), teamDataGetAncillaryData(i2, i4, 2) == 0);
        teamTacticalOptionsMarkingStyleSet(GameLogic.getOpponentTeam(), teamDataGetAncillaryData(i2, i4, 1));
    }



    public static int teamTacticalOptionsCalculateAIOption() {
        int teamRatingsDiff = m_teamTacticalOptionsTacticsStarRating[GameLogic.getOpponentTeam()] - m_teamTacticalOptionsTacticsStarRating[GameLogic.getPlayerTeam()];
        int suggestedAiTeamTactic;

        if(teamRatingsDiff <= -15) suggestedAiTeamTactic = 0;
        else if(teamRatingsDiff >= 15) suggestedAiTeamTactic = 2;
        else suggestedAiTeamTactic = 1;

        if(m_menuSystemID == 3) {
            suggestedAiTeamTactic += GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6] - GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6];
            suggestedAiTeamTactic = DDMath.restrictRange(suggestedAiTeamTactic, 0, 2);
        }

        return suggestedAiTeamTactic;
    }


    public static boolean isIngameSoftkeyBarActive() {
        if(m_softKeyText[0] != 9 || m_softKeyText[1] != 9) {
            return true;
        }

        if(MainFrame.isLoadingComplete() || MainFrame.m_masterState == 6) {
            if(MainFrame.m_masterState != 6 ||
                    (GameLogic.m_matchState != 1 ||
                        GameLogic.m_matchSubState != 11 && GameLogic.m_matchSubState != 1)
            ) {
                return false;
            }
        }

        return true;
    }
}
