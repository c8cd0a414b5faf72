package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;

import java.util.Random;

class XMLMenuSystem implements IStringConstants
{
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
	
}
