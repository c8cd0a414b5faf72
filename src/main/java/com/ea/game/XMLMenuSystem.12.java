package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants
{
	public static int m_menuRefreshCount;
	public static int m_menuSystemID;
	public static SDKGraphics m_menuGraphics;
	public static DDImage[] m_resourceImages;
	public static int[] m_menuForm = new int[18];
	public static int[] m_globalArray;
	public static int[] m_workArray;
	private static int m_selection;
	public static int m_currMenu;
	public static SDKString tmpBuffer = new SDKString(500, 0);
	public static SDKString[][] m_s_codedTextArray;
	public static int[] m_gmodePlayerStats;
	public static int m_menuMatchType;
	public static int[] m_menuFatigue;
	private static boolean m_shirtFontInverted = false;
	private static int m_playerListStart = 3;
	private static boolean m_customTeamCurrentlyActive = false;
	private static boolean m_customTeamScoutActive = false;
	private static int g_xpos = 0;
	private static int g_ypos = 0;
	private static int g_xpos2 = 0;
	private static int g_ypos2 = 0;
	private static int g_width = 0;
	private static int g_height = 0;
	private static int g_menuOwnerDrawid = -1;
	private static int g_menuOwnerDrawid2 = -1;
	public static byte[] m_customTeamStorage;
	public static int[][] m_currentLineup;
	private static SDKString[] m_goalScorerSDKString;
	private static SDKString[] m_goalScorerPreviousGoalSDKString;
	private static int[][] m_goalScorerStringStorage;
	private static boolean[] m_goalScorerResetScroller;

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

}
