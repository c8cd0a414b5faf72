package com.ea.game;

import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;

/**
 * Static state for the menu system: the BAP result and topic constants, the
 * cup and custom team storage, team kit and player constants, calendar flags,
 * more-games data, goal scorer strings and shaded background resources.
 */
class XMLMenuSystem implements IStringConstants
{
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

}
