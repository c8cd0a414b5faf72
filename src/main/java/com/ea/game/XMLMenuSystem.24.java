package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants {
	public static DDImage[] m_resourceImages;
	public static int[] m_globalArray;
	public static int[] m_workArray;
	public static SDKString tmpBuffer;
	
	static {
		tmpBuffer = new SDKString(500, 0);
	} // end static
	
	public static SDKString[][] m_s_codedTextArray;
	public static SDKString m_tempChars;
	
	static {
		m_tempChars = new SDKString();
	} // end static

	private static byte[] m_teamData;
	private static boolean m_teamDataContainsCustomTeam = false;
	
	private static final byte[] CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX = { 0x00, 0x33, 0x2E, 0x39, 0x3B, 0x3E, 0x1F, 0x17, 0x13, 0x0B, 0x06, 0x01 };
	private static byte[][] m_cupTeamData;
	
	static {
		m_cupTeamData = new byte[32][8];
	} // end static
	
	public static byte[] m_cupStorage;
	
	static {
		m_cupStorage = new byte[49];
	} // end static
	
	private static SDKString[] m_cupCodedTextArray;
	
	private static void cupDrawTree(SDKGraphics graphics) {
	   int teamIndex = 0;
	   int colour = 0;
	   int depth = 0;
	   int slotY = 0;
	   int firstColumnHeight = 0;
	   int textMargin = (m_resourceImages[0x28].getFrameHeight(0) - getMenuFontHeight(1)) >> 1;
	   int boxHeight = m_resourceImages[0x28].getFrameHeight(0) * 2;
	   int columnX = 0;
	   int rowY = 0;
	   int rowGap = 40;
	   
	   graphics.setClip(0, 33, 180, 258);
	   
	   int treeRound = 0;
	   
	   // Number of rounds before the final.
	   for(int teams = m_cupStorage[4] >> 1; teams > 1; teams = teams >> 1) {
		  depth++;
	   }

	   for(int teamsInRound = m_cupStorage[4] >> 1; teamsInRound > 0; teamsInRound = teamsInRound >> 1) {
		  int matchesPerSide = teamsInRound >> 1;
		  if(matchesPerSide > 0) {
			 int roundStartY = rowY;
			 teamIndex = 0;
			 for(int match = 0; match < matchesPerSide; match++) {
				// The left and right halves of the bracket mirror each other.
				for(int side = 0; side < 2; side++) {
				   graphics.setColor(0);
				   int sideX = side * ((depth - 1) * 2 * 195 + 120 + 130 + 150);
				   if(side == 0) {
					  if(matchesPerSide > 1) {
						 if((match & 1) == 0) {
							drawConnector(graphics, (m_cupTreeCurrentXPos + columnX + 120), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + columnX + 120 + 75 + 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1) + boxHeight + rowGap), (m_cupTreeCurrentXPos + columnX + 120), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1) + boxHeight + rowGap));
						 }
					  } else {
						 drawConnector(graphics, (m_cupTreeCurrentXPos + columnX + 120), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + columnX + 120 + 75 + 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + columnX + 120 + 75 + 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)));
					  }
				   } else if(matchesPerSide > 1) {
					  if((match & 1) == 0) {
						 drawConnector(graphics, (m_cupTreeCurrentXPos + sideX + columnX), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), ((m_cupTreeCurrentXPos + sideX + columnX) - 75 - 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + sideX + columnX), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1) + boxHeight + rowGap));
					  }
				   } else {
					  drawConnector(graphics, ((m_cupTreeCurrentXPos + sideX + columnX) - 75 - 60), (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + sideX + columnX) - 2, (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)), (m_cupTreeCurrentXPos + sideX + columnX) - 2, (m_cupTreeCurrentYPos + rowY + (boxHeight >> 1)));
				   }
				   drawXRepeat(graphics, m_resourceImages[0x28], 1, 0, (m_cupTreeCurrentXPos + sideX + columnX) - 1, (m_cupTreeCurrentYPos + rowY) - 1, 121);
				   drawXRepeat(graphics, m_resourceImages[0x28], 1, 0, (m_cupTreeCurrentXPos + sideX + columnX) - 1, ((m_cupTreeCurrentYPos + rowY) - 1) + (boxHeight >> 1), 121);
				   graphics.setClip(0, 33, 180, 258);
				}

				rowY = rowY + boxHeight + rowGap;
			 }

			 for(int slot = 0; slot < matchesPerSide << 1; slot++) {
				int slotX = slot >= matchesPerSide ? (depth - 1) * 2 * 195 + 120 + 130 + 150 : 0;
				if(slot == 0 || slot == matchesPerSide) {
				   slotY = roundStartY;
				}
				if(treeRound <= m_cupStorage[26]) {
				   if(treeRound == 0) {
					  for(int entry = 0; entry < 2; entry++) {
						 int textY = (entry * (boxHeight - getMenuFontHeight(1) - textMargin * 2) + textMargin) + slotY;
						 colour = 0;
						 if(m_cupTeamData[teamIndex][0] == m_cupStorage[1] && m_cupTeamData[teamIndex][1] == m_cupStorage[0]) {
							colour = 3;
						 }
						 drawMenuText(m_cupTreeCurrentXPos + slotX + columnX + 5, m_cupTreeCurrentYPos + textY, 1, m_cupCodedTextArray[teamIndex], 0, m_cupCodedTextArray[teamIndex].length(), colour, 255, 20);
						 if(treeRound < m_cupStorage[26]) {
							tmpBuffer.setLength(0);
							tmpBuffer.append(m_cupTeamData[teamIndex][3 + treeRound]);
							drawMenuText((m_cupTreeCurrentXPos + 120 - 5 + slotX) + columnX - 5 + 3, m_cupTreeCurrentYPos + textY, 1, tmpBuffer.toSDKString(), 0, tmpBuffer.toSDKString().length(), colour, 255, 20);
						 }
						 teamIndex++;
					  }
				   } else if(treeRound == m_cupStorage[26]) {
					  for(int entry = 0; entry < 2; entry++) {
						 int textY = (entry * (boxHeight - getMenuFontHeight(1) - textMargin * 2) + textMargin) + slotY;
						 teamIndex = cupGetNextTeam(teamIndex);
						 colour = 0;
						 if(m_cupTeamData[teamIndex][0] == m_cupStorage[1] && m_cupTeamData[teamIndex][1] == m_cupStorage[0]) {
							colour = 3;
						 }
						 drawMenuText(m_cupTreeCurrentXPos + slotX + columnX + 5, m_cupTreeCurrentYPos + textY, 1, m_cupCodedTextArray[teamIndex], 0, m_cupCodedTextArray[teamIndex].length(), colour, 255, 20);
						 teamIndex++;
					  }
				   } else {
					  for(int entry = 0; entry < 2; entry++) {
						 int textY = (entry * (boxHeight - getMenuFontHeight(1) - textMargin * 2) + textMargin) + slotY;
						 teamIndex = cupGetTeamFromPrevRound(treeRound, teamIndex);
						 colour = 0;
						 if(m_cupTeamData[teamIndex][0] == m_cupStorage[1] && m_cupTeamData[teamIndex][1] == m_cupStorage[0]) {
							colour = 3;
						 }
						 drawMenuText(m_cupTreeCurrentXPos + slotX + columnX + 5, m_cupTreeCurrentYPos + textY, 1, m_cupCodedTextArray[teamIndex], 0, m_cupCodedTextArray[teamIndex].length(), colour, 255, 20);
						 tmpBuffer.setLength(0);
						 tmpBuffer.append(m_cupTeamData[teamIndex][3 + treeRound]);
						 drawMenuText((m_cupTreeCurrentXPos + 120 - 5 + slotX) + columnX - 5 + 3, m_cupTreeCurrentYPos + textY, 1, tmpBuffer.toSDKString(), 0, tmpBuffer.toSDKString().length(), colour, 255, 20);
						 teamIndex++;
					  }
				   }
				}
				slotY += boxHeight + rowGap;
			 }

			 columnX += 195;
			 int columnBottom = rowY - rowGap;
			 if(treeRound == 0) {
				firstColumnHeight = columnBottom;
			 }
			 rowY = roundStartY + (boxHeight + rowGap >> 1);
			 int nextMatches = matchesPerSide >> 1;
			 if(nextMatches - 2 >= 0) {
				rowGap = (firstColumnHeight - (rowY + boxHeight) * 2 - (nextMatches - 2) * boxHeight) / (nextMatches - 1);
			 }
		  } else {
			 // The final.
			 drawXRepeat(graphics, m_resourceImages[0x28], 1, 0, m_cupTreeCurrentXPos + columnX, (m_cupTreeCurrentYPos - 1) + ((firstColumnHeight - boxHeight) >> 1), 131);
			 drawXRepeat(graphics, m_resourceImages[0x28], 1, 0, m_cupTreeCurrentXPos + columnX, ((m_cupTreeCurrentYPos - 1) + ((firstColumnHeight - boxHeight) >> 1)) + (boxHeight >> 1), 131);
			 drawGridRepeat(graphics, m_resourceImages[0x08], m_cupTreeCurrentXPos + columnX - 1, (m_cupTreeCurrentYPos - 1) + ((firstColumnHeight - boxHeight) >> 1) - 1, 133, (1 + boxHeight + 2) - 2, 3, 3);
			 if(m_cupStorage[30] == 2) {
				teamIndex = 0;
				for(int entry = 0; entry < 2; entry++) {
				   teamIndex = cupGetNextTeam(teamIndex);
				   colour = 0;
				   if(m_cupTeamData[teamIndex][0] == m_cupStorage[1] && m_cupTeamData[teamIndex][1] == m_cupStorage[0]) {
					  colour = 3;
				   }
				   int textY = entry * (boxHeight - getMenuFontHeight(1) - textMargin * 2) + textMargin;
				   graphics.setClip(m_cupTreeCurrentXPos + columnX, (m_cupTreeCurrentYPos - 1) + ((firstColumnHeight - boxHeight) >> 1), 130, boxHeight);
				   drawMenuText(m_cupTreeCurrentXPos + columnX + 65, m_cupTreeCurrentYPos + textY + ((firstColumnHeight - boxHeight) >> 1), 1, m_cupCodedTextArray[teamIndex], 0, m_cupCodedTextArray[teamIndex].length(), colour, 255, 17);
				   teamIndex++;
				}

			 }
		  }
		  depth--;
		  treeRound++;
	   }
	}

	private static int m_cupTreeCurrentXPos;
	private static int m_cupTreeCurrentYPos;
	
	private static void cupGetFixture() {
	   int searchFrom = 0;
	   boolean flag = false;
	   while(!flag) {
		  int homeTeam = cupGetNextTeam(searchFrom);
		  int awayTeam = cupGetNextTeam(homeTeam + 1);
		  searchFrom = awayTeam + 1;
		  if((m_cupTeamData[homeTeam][1] == m_cupStorage[0] && m_cupTeamData[homeTeam][0] == m_cupStorage[1]) || (m_cupTeamData[awayTeam][1] == m_cupStorage[0] && m_cupTeamData[awayTeam][0] == m_cupStorage[1])) {
			 flag = true;
			 m_globalArray[230] = m_cupTeamData[homeTeam][0];
			 m_globalArray[200] = m_globalArray[233] = m_cupTeamData[homeTeam][1];
			 m_globalArray[232] = m_cupTeamData[awayTeam][0];
			 m_globalArray[201] = m_globalArray[234] = m_cupTeamData[awayTeam][1];
			 m_s_codedTextArray[1][0] = m_cupCodedTextArray[homeTeam].toSDKString();
			 m_s_codedTextArray[1][1] = m_cupCodedTextArray[awayTeam].toSDKString();
		  }
	   }
	}

	private static boolean cupTeamBeenKnockedOut(int teamId, int groupId) {
	   int searchFrom = 0;
	   int team;
	   do {
		  team = cupGetNextTeam(searchFrom);
		  searchFrom = team + 1;
		  if(team == -1) {
			 return true;
		  }
		  if(m_cupTeamData[team][1] == teamId && m_cupTeamData[team][0] == groupId) {
			 if(m_cupTeamData[team][2] == 1) {
				return false;
			 }
			 return true;
		  }
	   } while(team != -1);

	   return true;
	}
	
	public static boolean cupIsTournamentWon() {
		if(GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6] > GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6] && m_cupStorage[30] == 2) {
			return true;
		}
		return false;
	}
	
	public static byte[] m_customTeamStorage;
	
	private static void customTeamSaveData() {
		int l_saveSize = 414;
		System.gc();
		byte[] l_customTeamSaveData = new byte[l_saveSize];
		for(int l_cti = 0; l_cti < l_saveSize; l_cti++) {
			l_customTeamSaveData[l_cti] = m_customTeamStorage[l_cti];
		}
		DDFile.saveRMSFile(22, l_customTeamSaveData, l_saveSize);
	}
	
	private static void customTeamLoadData() {
		byte[] l_customTeamLoadData = null;
		int l_result = 0;
		int l_loadSize = 414;
		System.gc();
		try {
			l_customTeamLoadData = DDFile.loadRMSFile(22); //SAVE_FILE_CUSTOM_TEAM
			if(l_customTeamLoadData != null) {
				for(int l_cti = 0; l_cti < l_loadSize; l_cti++) {
					m_customTeamStorage[l_cti] = l_customTeamLoadData[l_cti];
				}
			} else {
				m_customTeamStorage[0] = 0;
			}
		} catch (Exception l_exception) {
			
		}
		customTeamReplaceTeamInTeamData();
	}
	
	private static void customTeamSetup() {
		//Default all to zero.
		for(int l_i = 0; l_i < 414; l_i ++) {
			m_customTeamStorage[l_i] = 0;
		}		
		m_customTeamStorage[24] = 4; //"kitColourIndex"
		m_customTeamStorage[25] = 0; //"kitCollarColourIndex"
		m_customTeamStorage[26] = 1; //"kitStripsIndex"
		m_customTeamStorage[27] = 11; //"kitShortsColourIndex"
		m_customTeamStorage[28] = 4; //"kitSocksColourIndex"
		m_customTeamStorage[29] = 1; //"kit2ndColourIndex"
		m_customTeamStorage[30] = 1; //"kit2ndCollarColourIndex"
		m_customTeamStorage[31] = 0; //"kit2ndStripsIndex"
		m_customTeamStorage[32] = 0; //"kit2ndShortsColourIndex"
		m_customTeamStorage[33] = 1; //"kit2ndSocksColourIndex"
		m_customTeamStorage[34] = 2; //"badgeIndex"
		m_customTeamStorage[35] = 2; //"badgePattern"

		//Copy the name and abbreviation strings.
		m_customTeamStorage[3] = (byte) getMenuString(m_tempChars, 0, 632, 0);
		for(int l_i = 0; l_i < m_customTeamStorage[3]; l_i++) {
			m_customTeamStorage[5 + l_i] = (byte) m_tempChars.charAt(l_i);		
		}
		m_customTeamStorage[4] = (byte) getMenuString(m_tempChars, 0, 633, 0);
		for(int l_i = 0; l_i < m_customTeamStorage[4]; l_i++) {
			m_customTeamStorage[21 + l_i] = (byte) m_tempChars.charAt(l_i);		
		}
		
		//Set the player names.
		int l_nameAddr = 54;
		int l_lengthAddr = 36;
		int l_nextPlayersLength = 0;
		for(int l_playerIndex = 0; l_playerIndex < 18; l_playerIndex++) {
			l_nextPlayersLength = CUSTOMTEAM_PLAYERNAMES[l_playerIndex].length();
			for(int l_i = 0; l_i < l_nextPlayersLength; l_i++) {
				m_customTeamStorage[l_nameAddr + l_i] = (byte) CUSTOMTEAM_PLAYERNAMES[l_playerIndex].charAt(l_i);		
			}
			m_customTeamStorage[l_lengthAddr] = (byte) l_nextPlayersLength;
			l_nameAddr += 16;
			l_lengthAddr += 1;
		}
		
		int l_statsAddr = 342; 
		for(int l_playerIndex = 0; l_playerIndex < 18; l_playerIndex++) {
			m_customTeamStorage[l_statsAddr + 0] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][6]; //age
			m_customTeamStorage[l_statsAddr + 1] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][7]; //position
			m_customTeamStorage[l_statsAddr + 2] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][8]; //moustache
			m_customTeamStorage[l_statsAddr + 3] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][9]; //hair
			l_statsAddr += 4;
		}		
	}
	
	private static void customTeamReplaceTeamInTeamData() {
		int l_teamDataAddr = 0;
		int[] l_playerStatWork = new int[10];
		//Haven't created a custom team yet.
		if(m_customTeamStorage[0] == 0) {
			return;
		}
		//If the custom team has been applied once already, then undo the last change.
		if(m_teamDataContainsCustomTeam) {
			loadTeamData();
		}
		//Replace existing team.
		
		//Replace team name
		l_teamDataAddr = teamDataGetTeamDataOffset(m_customTeamStorage[1], m_customTeamStorage[2]);
		for(int l_i = 0; l_i < 16; l_i++) {
			m_teamData[l_teamDataAddr + l_i] = m_customTeamStorage[5 + l_i];
		}
		//Replace team abbreviation.
		l_teamDataAddr += 16;
		for(int l_i = 0; l_i < 3; l_i++) {
			m_teamData[l_teamDataAddr + l_i] = m_customTeamStorage[21 + l_i];
		}
		//Replace the kit colours.
		l_teamDataAddr = teamDataGetTeamDataOffset(m_customTeamStorage[1], m_customTeamStorage[2]);
		m_teamData[l_teamDataAddr + 20] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[24]];
		m_teamData[l_teamDataAddr + 20] += m_customTeamStorage[26] << 6;
		m_teamData[l_teamDataAddr + 21] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[25]];
		m_teamData[l_teamDataAddr + 19] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[27]];
		m_teamData[l_teamDataAddr + 22] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[28]];
		m_teamData[l_teamDataAddr + 24] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[29]];
		m_teamData[l_teamDataAddr + 24] += m_customTeamStorage[31] << 6;
		m_teamData[l_teamDataAddr + 25] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[30]];
		m_teamData[l_teamDataAddr + 23] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[32]];
		m_teamData[l_teamDataAddr + 26] = CUSTOM_PLAYER_COLOURS_LOOKUP_INDEX[m_customTeamStorage[33]];
		//Replace home kit's badge.
		m_teamData[l_teamDataAddr + 29] = 0x49;
		m_teamData[l_teamDataAddr + 27] = 0x09;
		m_teamData[l_teamDataAddr + 28] = 0x55;
		
		l_teamDataAddr += 30;
		int l_nameLength = 0;
		int l_nameAddr = 54;
		int l_statsAddr = 342; 
		for(int l_playerIndex = 0; l_playerIndex < 18; l_playerIndex++) {
			l_nameLength = m_customTeamStorage[36 + l_playerIndex];
			
			m_teamData[l_teamDataAddr] = (byte) l_nameLength;
			l_nameAddr = 54 + 16 * l_playerIndex;
			l_statsAddr = 342 + 4 * l_playerIndex;
			m_teamData[l_teamDataAddr] = (byte) ((m_customTeamStorage[l_statsAddr + 3] << 4) | l_nameLength);
			l_teamDataAddr++;
			for(int l_i = 0; l_i < l_nameLength; l_i++) {
				m_teamData[l_teamDataAddr] = (byte) m_customTeamStorage[l_nameAddr + l_i];
				l_teamDataAddr++;
			}
			//Skip the unused rest of the name field.
			if(l_nameLength < 16) {
				l_teamDataAddr += 16 - l_nameLength;
			}
			l_playerStatWork[0] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][1];
			l_playerStatWork[1] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][1];
			l_playerStatWork[2] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][5];
			l_playerStatWork[3] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][5];
			l_playerStatWork[4] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][5];
			l_playerStatWork[5] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][0];
			l_playerStatWork[6] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][0];
			l_playerStatWork[7] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][4];
			l_playerStatWork[8] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][3];
			l_playerStatWork[9] = CUSTOMTEAM_PLAYERSTATS[l_playerIndex][2];
			// Pack each stat into 3 bits.
			int l_bitTrack = 0;
			int l_stats = 0;
			for(int l_i = 0; l_i < 10; l_i++) {
				l_stats |= (int) (l_playerStatWork[l_i] / (float) 100 * 8) << l_bitTrack;
				l_bitTrack += 3;
			}
			l_stats |= (m_customTeamStorage[l_statsAddr + 1] & 3) << l_bitTrack;
			
			m_teamData[l_teamDataAddr + 0] = (byte) ((l_stats >> 0) & 0xff);        
			m_teamData[l_teamDataAddr + 1] = (byte) ((l_stats >> 8) & 0xff);        
			m_teamData[l_teamDataAddr + 2] = (byte) ((l_stats >> 16) & 0xff);       
			m_teamData[l_teamDataAddr + 3] = (byte) ((l_stats >> 24) & 0xff);       
			m_teamData[l_teamDataAddr + 4] = (byte)(l_playerIndex + 1);
			m_teamData[l_teamDataAddr + 5] = (byte) (m_customTeamStorage[l_statsAddr + 0] & 7); //age
			m_teamData[l_teamDataAddr + 5] |= m_customTeamStorage[l_statsAddr + 2] << 6; //moustache
			m_teamData[l_teamDataAddr + 6] = m_customTeamStorage[l_statsAddr + 3]; //hair colour
			l_teamDataAddr += 7;
		}
		
		m_teamDataContainsCustomTeam = true;
	}
	
	private static void customTeamCheckForCustomBadge(boolean home, int nation, int region) {
	   int l_updateAddr = 0;
	   if(home) {
		  l_updateAddr = 15;
	   } else {
		  l_updateAddr = 17;
	   }
	   
	   if(m_customTeamStorage[0] == 0) { //no custom team saved
		   m_workArray[l_updateAddr] = 1;
		   m_workArray[l_updateAddr + 1] = 0;
		} else {
		   if(m_customTeamStorage[1] == nation) {
			  //"badge country matches"
			  if(m_customTeamStorage[2] == region) {
				 //"badge region matches"
				 m_workArray[l_updateAddr] = 0;
				 m_workArray[l_updateAddr + 1] = 1;
			  } else {
				 m_workArray[l_updateAddr] = 1;
				 m_workArray[l_updateAddr + 1] = 0;
			  }
		   } else {
			  m_workArray[l_updateAddr] = 1;
			  m_workArray[l_updateAddr + 1] = 0;
		   }
		}
	}
}
