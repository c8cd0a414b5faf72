package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants
{
	public static int[] m_seasonStorage;
	public static SDKGraphics m_menuGraphics;
	public static DDImage[] m_resourceImages;
	public static int[] m_globalArray;
	public static int[] m_workArray;
	public static SDKString[][] m_s_codedTextArray;
	private static int newspaperId = -1;
	private static int m_newspaperTitleTextText;
	private static SDKString m_newsSDKStringTitle = null;
	private static final int[][][] BEAPRO_LEAGUE_HEADLINE_TABLE = new int[3][6][2];
	private static boolean bapLeagueHeadlineTableFilled = false;
	private static final int[][][] BEAPRO_CUP_HEADLINE_TABLE = new int[4][5][2];
	private static boolean bapCupHeadlineTableFilled = false;
	public static boolean bapBooked = false;
	public static int m_bapScored = 0;
	public static boolean bapLastGameWasCup = false;
	public static int bapResult = -1;
	public static boolean bapPlayerWasSuspendedLastGame = false;
	private static int newspaperHeadlineOffset = 0;
	private static DDImage playerImg = null;
	private static int[] playerPalette = new int[9];
	private static int m_playerHeight;
	private static int[] m_skinColours;
	private static int[] m_hairColours;
	private static int m_playerFrame;
	private static int m_playerFrameTimer = 0;
	private static int PLAYER_FPS = 10;
	private static int PLAYER_NUM_FRAMES = 8;
	public static byte[] m_cupStorage = new byte[49];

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

}
