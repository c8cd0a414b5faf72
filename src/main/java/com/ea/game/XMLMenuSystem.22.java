package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants
{
  public static int m_menuRefreshCount;
  public static int m_menuSystemID;
  private static int m_compiledDataActionPos;
  public static int[] m_softKeyText = new int[2];
  private static int m_highscorePos;
  private static int m_highscorePos_penalty;
  public static int[] m_globalArray;
  private static int m_selection;
  private static int m_prevMenu;
  public static int m_inGamePrevMenu;
  private static int[] m_scrollValues = new int[10];
  public static int[] m_posArray = new int[8];
  private static int[][] m_controlInfo;
  private static int m_pointerLatestX;
  private static int m_pointerLatestY;
  private static int m_touchSoftkeyDetectionWidth;
  public static SDKString tmpBuffer = new SDKString(500, 0);
  public static SDKString[][] m_s_codedTextArray;
  private static int m_touchTextEntrySelectedId = -1;
  private static int m_touchTextEntryButtonW;
  private static int m_touchTextEntryButtonH;
  private static byte[] m_textEntry = new byte[17];
  private static byte[] m_shortTextEntry = new byte[4];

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

  private static int getContainerControlInfo(int index, int alignment, int childX, int childY)
  {
    int[] coords = m_posArray;
    int[] realCoords = coords;
    int control = compiledGetActionByte();
    for (int i = 0; i < 4; ++i)
    {
      coords[i] = compiledGetActionShort();
    }
    if ((alignment & 1) != 0)
    {
      alignment = 0;
      
      int sy = m_scrollValues[1];
      
      coords[0] -= sy;
      coords[1] -= m_scrollValues[6];

      if ((m_scrollValues[7] > 0) && ((coords[1] < 0) || (coords[1] >= m_scrollValues[8])))
      {
        alignment = 2;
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
        alignment = 1;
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
      index = getContainerControlInfo(index, alignment, childX, childY);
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
  
  private static int[] m_skinColours;
  private static int m_playerWidth;
  private static int m_playerHeight;
  private static DDImage[] m_playerDDImages;
  private static int[] m_hairColours;
  private static int NUM_BOOT_COLOURS = 4;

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
        byte[] sevenPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[8] = m_hairColours[1];
        byte[] sixPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[8] = m_hairColours[2];
        byte[] eightPals = GameRender.playerCreateKitPalette(playerColours);
        playerColours[8] =  m_hairColours[3];
        byte[] ninePals = GameRender.playerCreateKitPalette(playerColours);
        
        System.arraycopy(sevenPals, 0, playerPals, 0, 31 * 3);
        System.arraycopy(sixPals, 0, playerPals, 0 + (1 * (31 * 3)), 31 * 3);
        System.arraycopy(eightPals, 0, playerPals, 0 + (2 * (31 * 3)), 31 * 3);
        System.arraycopy(ninePals, 0, playerPals, 0 + (3 * (31 * 3)), 31 * 3);
    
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

  private static void playerDraw(SDKGraphics g, int x, int y, int headBand, int filetableID)
  {
    // filetableID packs the palette choices of the menu player's layers
    int socks   = (filetableID >> 9) & 3;                      // Boots colour
    int opt     = (filetableID >> 8) & 1;                      // Head palette
    int num     = (filetableID >> 6) & 3;
    int shorts  = (filetableID >> 5) & 1;
    int head    = (filetableID >> 3) & 3;                      // Hair colour
    int player  = (filetableID >> 1) & 3;                      // Skin colour
    int kit     = filetableID & 1;

    m_playerDDImages[0].drawFrame(g, x, y, headBand, opt, 20, 0);
    m_playerDDImages[1].drawFrame(g, x, y, headBand, player, 20, 0);
    m_playerDDImages[2].drawFrame(g, x, y, headBand, player, 20, 0);
    m_playerDDImages[3].drawFrame(g, x, y, headBand, head, 20, 0);
    m_playerDDImages[4].drawFrame(g, x, y, headBand, socks, 20, 0);
    }
  }
