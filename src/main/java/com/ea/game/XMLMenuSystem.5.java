package com.ea.game;

import com.ea.sdk.SDKCanvas;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

import java.util.Random;

import javax.microedition.lcdui.Font;

class XMLMenuSystem implements IStringConstants
{
    // MENU SYSTEM GLOBALS
    public static int[] m_seasonStorage;
    private static SDKImage m_bufferImage;
    private static SDKGraphics m_bufferImageGraphics;
    private static int m_bufferLastMenuID;
    public static int m_selectedLanguage = -1;
    //NOTE: This is required due to the end users choosing the language in the load menu but, needing the game itself to know the current lang
    public static int m_masterSelectedLanguage = -1;
    public static int m_menuRefreshCount;
    public static int m_menuSystemID;
    private static StringBuffer m_filename1;
    private static StringBuffer m_filename2;
    private static byte[] m_compiledData;
    private static byte[] m_compiledText;//This is the buffer for a complete block of text directly from the compiled menu.xml - Text offsets index into this
    private static int m_compiledDataPos;
    private static byte[] m_entityData;
    public static DDImage[] m_resourceImages;
    private static byte[] m_menuTempBytes;
    private static byte[] HIGHSCORE_DUMMYDATA;
    private static byte[] HIGHSCORE_DUMMYDATA_PENALTY;
    private static byte[] m_highscoreRMS;
    private static byte[] m_highscoreRMS_penalty;
    private static short[] m_menuTextBlockLines;
    public static int[] m_globalArray;
    public static int[] m_workArray;
    private static byte[] m_workRangeArray;
    private static int m_alphaRgbArrayCurrentARGB;
    private static SDKImage m_loadingImage;
    private static SDKString m_loadingText;
    private static int m_loadingFontHeight;
    // Fonts used by the compiled menu system
    private static Font[] m_systemFonts;
    private static int[][] m_controlInfo;
    private static int[] m_pointerPositionBuffer;
    private static int m_touchSoftkeyDetectionWidth;
    public static int m_overrideLoadMenu;
    public static byte[] teamNameStore;
    public static int m_font = -1;
    public static int m_palette = -1;
    // DYNAMIC STRINGS:
    public static SDKString[][] m_s_codedTextArray;//Used to store names for players, team names for setTeam, and country names for team choice
    private static SDKString m_stringNumber;
    private static SDKString[] m_hudTeams = new SDKString[2];
    public static SDKString m_timer;
    private static SDKString m_playerNameString;
    public static int[] m_gmodePlayerStats;
    // LANGUAGE DATA
    private static int numLangs;
    public static SDKString m_tempChars = new SDKString();
    private static byte[] m_teamData;
    public static int[] m_shirts;
    public static SDKString[][] m_playerNameSDKStrings;
    public static int[] m_menuFatigue;
    public static short[][] m_myTeamStatsStorage;
    private static byte[] m_myTeamRGB;
    private static SDKString m_langCode = new SDKString();
    private static int[] image = null;
    private static boolean m_teamDataContainsCustomTeam = false;
    private static int m_touchTextEntryButtonW;
    private static int m_touchTextEntryButtonH;
    private static int[] m_skinColours;
    private static int[] m_hairColours;
    private static DDImage[] m_playerDDImages;
    private static SDKString[] m_cupCodedTextArray;
    public static int[][] m_currentLineup;//this is the formation for each team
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
    private static Random m_randInst;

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

}
