package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

import java.util.Random;

class XMLMenuSystem
    implements IStringConstants
{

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
            m_menuGraphics.drawImage(m_bufferImage, 0, 0, 20);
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

    public static int getMenuString(SDKString toSet, int setHere, int stringIndex, int arg_index)
    {
        stringIndex += arg_index;
        SDKUtils.getString(stringIndex, toSet);
        return toSet.length();
    }

    public static SDKString getMenuStringReplace(SDKString toSet, int setHere, int stringIndex, int arg_index)
    {
        stringIndex += arg_index;
        SDKString cleanString = SDKUtils.getString(stringIndex, toSet);
        cleanString = cleanString.replace(m_s_codedTextArray[0]);
        return cleanString;
    }

    public static SDKString getMenuStringCoded(SDKString toSet, int setHere, int stringIndex, int arg_index)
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

    public static int textWidth(int fNo, SDKString txtData, int strStartPos, int strEndPos)
    {
        XMLMenuSystem.m_resourceImages[m_compiledData[XMLMenuSystem.m_compiledDataFonts + fNo * 6 + 0] & 0xff].setEAFont(0);
        XMLMenuSystem.m_font = -1;
        return SDKUtils.getSubStringSize(txtData, strStartPos, strEndPos);
    }

    public static void drawMenuTextExternal(SDKGraphics graphics, int dX_pos, int dY_pos, int fNo, SDKString txtData, int start, int dataLen, int palNo, int alpha, int align)
    {
        XMLMenuSystem.m_menuGraphics = graphics;
        SDKUtils.setGraphics(graphics);
        drawMenuText(dX_pos, dY_pos, fNo, txtData, start, dataLen, palNo, alpha, align);
    }

    public static void drawMenuText(int dX_pos, int dY_pos, int fNo, SDKString txtData, int strStartPos, int strEndPos, int palNo, int alpha, int align)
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
        SDKUtils.drawSubString(txtData, strStartPos, strEndPos, _dX_pos, _dY_pos, align);
    }

    public static int calcLineWrap(int fNo, SDKString txtData, int strStartPos, int strEndPos, int dataLen, int dividerY)
    {
        XMLMenuSystem.m_resourceImages[m_compiledData[XMLMenuSystem.m_compiledDataFonts + fNo * 6 + 0] & 0xff].setEAFont(0);
        XMLMenuSystem.m_font = -1;
        short myYAlignment = 92;
        SDKUtils.wrapSubString(txtData, strStartPos, strEndPos, m_menuTextBlockLines, dataLen, myYAlignment);
        int textHeight = SDKUtils.getLineSize();
        XMLMenuSystem.m_menuTextBlockStep = dividerY / textHeight;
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

    public static void drawMenuTextBlock(SDKGraphics graphics, int dY_pos, int dX_pos, int alignXJ, int fNo, SDKString txtData, int dataLen, int dataLen2, int palNo, int alpha, int align, 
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
        if(XMLMenuSystem.m_menuTextBlockNumLines - dY_pos <= tempNumLines)
            tempNumLines = XMLMenuSystem.m_menuTextBlockNumLines - dY_pos;
        if(dY_pos < 1)
            dY_pos = 1;
        if(dY_pos != 1)
            dY_pos++;
        if(dY_pos > XMLMenuSystem.m_menuTextBlockNumLines)
        {
            dY_pos = 1;
            tempNumLines = XMLMenuSystem.m_menuTextBlockNumLines;
        }
        int _dX_pos = dX_pos;
        int _dY_pos = alignXJ;
        if(XMLMenuSystem.m_currMenu == 15)
            _dY_pos -= 10;
        if(XMLMenuSystem.m_currMenu == 62)
        {
            _dX_pos -= 10;
            _dY_pos -= 5;
        }
        SDKUtils.drawWrappedString(txtData, m_menuTextBlockLines, dY_pos, tempNumLines, _dX_pos, _dY_pos, align);
    }

    public static int m_menuRefreshCount;

    private static SDKImage m_bufferImage;
    private static SDKGraphics m_bufferImageGraphics;

    private static Random m_randInst;

    public static int m_menuSystemID;
	private static byte[] m_compiledData;
    private static int m_compiledDataPos;
    private static int m_compiledDataActionPos;
	private static int m_compiledDataFonts;
	private static int m_compiledMenuDataPos;
	private static byte[] m_entityData;
	public static int m_softKeyText[] = new int[2];

	public static SDKGraphics m_menuGraphics;
	public static DDImage m_resourceImages[];

	private static short m_menuTextBlockLines[];
	public static int m_menuTextBlockStart;
	public static int m_menuTextBlockNumLines;
	public static int m_menuTextBlockStep;

    public static int m_workArray[];
    public static int m_currMenu;
	public static int m_posArray[] = new int[8];

	private static int m_pointerPositionBuffer[];
	private static int m_pointerLatestX;
	private static int m_pointerLatestY;
	private static int m_pointerPositionBufferOffset;
    public static int m_font = -1;
    public static int m_palette = -1;

    public static SDKString m_s_codedTextArray[][];

    private static int m_fadeMode;
    public static SDKString m_tempChars = new SDKString();
    private static int m_drawNumber;
    private static int[] image = null;

    // STATIC VALUES SHARED BY FUNCTIONS
    private static int g_font = 0;
    private static int g_margin = 0;
    private static int g_pal = 0;
    private static int g_bg = 0;
    private static boolean g_skip_draw = false;
    private static int g_xpos = 0;
    private static int g_ypos = 0;
    private static int g_xpos2 = 0;
    private static int g_ypos2 = 0;
    private static int g_width = 0;
    private static int g_height = 0;
    private static int g_menuOwnerDrawid = -1;
    private static int g_menuOwnerDrawid2 = -1;
}
