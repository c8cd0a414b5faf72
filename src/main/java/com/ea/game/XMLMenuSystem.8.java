package com.ea.game;
import com.ea.sdk.SDKGraphics;

class XMLMenuSystem implements IStringConstants
{
    public static int[] m_seasonStorage;
    public static int m_selectedLanguage = -1;
    public static int m_masterSelectedLanguage = -1;

    public static int m_menuRefreshCount = 0;

    public static int m_menuSystemID = 0;
    public static int m_menuSystemIDOfCurrentMenu = -1;  // this indicates which menu system this menu relates to (i.e. it is needed to see if the system id has changed when running menu onexit)
    private static byte[] m_compiledData = null;
    private static int m_compiledDataPos = 0;
    private static int m_compiledDataActionPos = 0;
    private static int m_compiledDataControls = 0;
    private static int m_compiledDataObjects = 0;
    private static int m_compiledDataFonts = 0;
    private static int m_compiledMenuDataPos = 0;
    private static byte[] m_entityData = null;
    private static int[][] m_containerForegroundStack = new int[8][4];
    private static int m_containerForegroundStackPos = 0;

    public static int[] m_softKeyText = new int[2]; // 0 ==  left, 1 == right
    public static SDKGraphics m_menuGraphics = null;

    public static DDImage[] m_resourceImages = null;

    public static int m_menuTextBlockNumLines = 0;
    public static int m_menuTextBlockStart = 0;
    public static int m_menuTextBlockStep = 0;

    public static int[] m_globalArray = null;
    public static int[] m_workArray = null;
    private static byte[] m_workRangeArray = null;

    private static int m_selection = 0;
    private static int m_selectionNumber = 0;
    private static boolean m_selected = false;
    private static int m_selectedActionDataPos = 0;
    public static int m_currMenu;


    private static int[] m_scrollValues = new int[10];

    public static int[] m_posArray = new int[8];

    public static int m_menuSeasonType = 0;

    private static int[] image = null;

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


        int posCont = compiledGetByte();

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

        int width = positionArray[0], height = positionArray[1];
        int imgRef;
        int numChildren;
        int drawMode;

        if ((posCont & 3) < 2) {
            int imgRef2 = 255;
            imgRef = 255;
            numChildren = compiledGetByte();
            if ((posCont & 0x80) != 0)
                imgRef = compiledGetByte();
            if ((posCont & 0x40) != 0)
                imgRef2 = compiledGetByte();

            // a selected container uses its selected image
            if (m_selected && imgRef2 != 255) {
                imgRef = imgRef2;
            }

            if ((posCont & 32) != 0)
            {
                compiledGetByte(); // we must pull it off the stream otherwise none of the following controls will work
                hiddenAndDisable = 1;
            }

            if ((posCont & 16) != 0) {
                width -= m_scrollValues[1];
            }

            if ((posCont & 8) != 0) {
                foregroundDraw = compiledGetByte();
            }

            for (int a = 0; a < 4; a++) {
                positionArray[a + 4] = positionArray[a];
            }

            drawMode = 0;
        } else {
            if ((posCont & 3) == 3) {
                int control = compiledGetByte();
                copyEntityData();
                getParameters(true);

                if ((posCont & 0x80) != 0) {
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
            selectionCount = drawContainer(selectionCount, hiddenAndDisable, width, height);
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

    private static int g_menuOwnerDrawid = -1, g_menuOwnerDrawid2 = -1;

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
            int softkeys = ((int) m_compiledData[m_compiledMenuDataPos + 2] & 0xFF) << 8;
            softkeys |= ((int) m_compiledData[m_compiledMenuDataPos + 2 + 1] & 0xFF) << 0;
            int softkeya = ((int) m_compiledData[m_compiledMenuDataPos + 4] & 0xFF) << 8;
            softkeya |= ((int) m_compiledData[m_compiledMenuDataPos + 4 + 1] & 0xFF) << 0;


            setSoftKeys(softkeys, softkeya);

            for (int a = 0, p = 0; a < 2; a++, p += 5) {
                m_scrollValues[p + 0] = 0;
                m_scrollValues[p + 1] = 0;
                m_scrollValues[p + 2] = -1;

                int scrollerrules = compiledGetActionByte();
                if (scrollerrules > 0) {
                    m_scrollValues[p + 2] = compiledGetActionByte();
                    m_scrollValues[p + 3] = compiledGetActionShort();
                    m_scrollValues[p + 4] = m_compiledDataActionPos;
                    m_compiledDataActionPos += scrollerrules - 3;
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

}
