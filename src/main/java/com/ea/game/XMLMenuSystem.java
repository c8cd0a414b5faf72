package com.ea.game;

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
}
