package com.ea.game;

import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem
implements IStringConstants
{
  private static int[] m_kitChoice = new int[2];
  public static int[] m_seasonStorage;
  public static int m_menuSystemID;
  private static byte[] m_compiledData;
  private static int m_compiledDataFonts;
  public static DDImage[] m_resourceImages;
  public static int[] m_menuForm = new int[18];
  public static int[] m_globalArray;
  public static int[] m_workArray;
  public static SDKString[][] m_s_codedTextArray;
  private static byte[] m_teamData;
  private static byte[][] m_shirtColours;
  public static int m_menuMatchType;
  protected static int m_currTutorial;
  protected static int m_currSubTutorial;
  public static int m_tutorialTimer;
  public static int m_tutorialState;
  protected static int m_tutorialIndex;
  public static int m_tutorialEndDelay;
  public static boolean[] m_tutorialComplete = new boolean[13];
  private static final int[] m_subTutorials = { 2, 1, 3, 2, 1, 2 };
  public static int[] m_menuFatigue;
  private static byte[] m_myTeamRGB;
  private static int[][] m_leagueLookup = new int[2][24];
  private static byte[] m_leagueorder = new byte[24];
  private static int[] image = null;
  public static byte[] m_cupStorage = new byte[49];
  public static byte[] m_customTeamStorage;
  private static int[][] m_badgeRGB;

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

      if ((playerIndex == relegated[pick]) && (m_seasonStorage[2] == 0))
      {
        m_seasonStorage[2] = 1;
        m_seasonStorage[3] = numLowerTeams;
        changedLeague = 1;
      }
      else if ((playerIndex == promoted[pick]) && (m_seasonStorage[2] == 1))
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
}
