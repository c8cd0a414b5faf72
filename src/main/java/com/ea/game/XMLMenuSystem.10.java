package com.ea.game;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants {

	public static byte[] m_cupStorage = new byte[49];

	private static int[][] m_menuTeamStats = new int[2][6];
	public static int m_menuRefreshCount;
	public static DDImage[] m_resourceImages;
	public static int[] m_workArray;
	public static SDKString[][] m_s_codedTextArray;

/**
 * onMenuSelectionChange Handles key presses and selection changes in the menus.
 *
 * @param type type of the selection event
 * @param menuId menu in which the selection took place
 * @param oldSelected previously selected item
 * @param selected newly selected item
 * @param key pressed key flags
 * @return the selected item, possibly adjusted
 */
private static int onMenuSelectionChange(int type, int menuId, int oldSelected, int selected, int key) {
	switch(type) {
		case 1:
			switch(menuId) {
				case 0: // lineup
					if((key & 4) != 0) {
						if(oldSelected == 3) {
							selected = 1;
						}
						if(oldSelected == 0) {
							selected = 0;
							m_workArray[143] = 0;
						} else if(oldSelected == m_playerListStart + 1 && GameLogic.m_gameMode == 5) {
							if(m_workArray[144] == 1) {
								// leave the first XI page and show the substitutes
								m_workArray[144] = 0;
								selected = m_playerListEnd;
								m_workArray[145] = 1;
								m_workArray[160] = 0;
								lineupSetupPlayers(false);
								for(int p = 0; p < 11; p++) {
									m_workArray[11 + p] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][p];
								}
							} else {
								selected = m_playerListStart + 1;
							}
						}
					}
					if((key & 8) != 0 && oldSelected == 1) {
						selected = 3;
					}
					if((key & 8) != 0 && m_workArray[144] == 0 && oldSelected == m_playerListEnd) {
						// wrap from the end of the substitutes back to the first XI
						m_workArray[143] = 1;
						m_workArray[144] = 1;
						m_workArray[145] = 0;
						m_workArray[160] = 1;
						if(GameLogic.m_gameMode == 5) {
							selected = m_playerListStart + 1;
						} else {
							selected = m_playerListStart;
						}
						lineupSetupPlayers(false);
					}
					if((key & 4) != 0 && m_workArray[144] == 1 && oldSelected == m_playerListStart) {
						// wrap from the top of the first XI to the end of the substitutes
						m_workArray[145] = 1;
						m_workArray[143] = 1;
						m_workArray[144] = 0;
						m_workArray[160] = 0;
						selected = m_playerListEnd;
						lineupSetupPlayers(false);
						for(int p = 0; p < 11; p++) {
							m_workArray[11 + p] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][p];
						}
					}
					if((key & 8) != 0 && m_workArray[144] == 1 && oldSelected == m_firstXIEnd) {
						m_workArray[143] = 1;
						selected = m_firstXIEnd;
					}
					if(selected > m_playerListStart - 1) {
						setSoftKeys(7, 8);
						m_workArray[143] = 1;
						break;
					}
					setSoftKeys(23, 8);
					m_workArray[143] = 0;
					break;
				case 40:
					if(selected == 0) {
						if(DDTextEntry.isTextInputActive()) {
							setSoftKeys(23, 8);
							break;
						}
						setSoftKeys(109, 8);
						break;
					}
					setSoftKeys(110, 8);
					break;
				case 46:
					if(selected >= 1 && selected <= 4) {
						if(DDTextEntry.isTextInputActive()) {
							setSoftKeys(23, 8);
							break;
						}
						setSoftKeys(109, 8);
						break;
					}
					setSoftKeys(110, 8);
					break;
				case 48: // custom team lineup
					if((key & 4) != 0) {
						if(oldSelected == 2) {
							selected = 0;
						}
						if(oldSelected == 0) {
							selected = 0;
						}
					}
					if((key & 8) != 0 && oldSelected == 0) {
						selected = 2;
					}
					if((key & 8) != 0 && m_workArray[144] == 0 && oldSelected == 12) {
						m_workArray[144] = 1;
						m_workArray[145] = 0;
						m_workArray[160] = 1;
						selected = 2;
						customTeamLineupSetupPlayers();
					}
					if((key & 4) != 0 && m_workArray[144] == 1 && oldSelected == 2) {
						m_workArray[145] = 1;
						m_workArray[144] = 0;
						m_workArray[160] = 0;
						selected = 12;
						customTeamLineupSetupPlayers();
						for(int p = 0; p < 11; p++) {
							m_workArray[11 + p] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][p];
						}
					}
					if((key & 8) != 0 && m_workArray[144] == 1 && oldSelected == 8) {
						selected = 8;
					}
					if(selected > 0) {
						setSoftKeys(7, 8);
						break;
					}
					setSoftKeys(23, 9);
					break;
				case 49:
					if(selected == 0) {
						if(DDTextEntry.isTextInputActive()) {
							setSoftKeys(23, 8);
							break;
						}
						setSoftKeys(109, 8);
						break;
					}
					setSoftKeys(110, 8);
					break;
				case 51: // cup team selection
					if(m_cupTeamSelectIgnoreInput) {
						m_cupTeamSelectIgnoreInput = false;
						MainFrame.m_joystick = 0;
						MainFrame.m_joystickHeld = 0;
						MainFrame.m_keyState = 0;
						break;
					}
					if((key & 4) != 0) {
						if(oldSelected == 8) {
							selected = 9;
						} else if(oldSelected == 0) {
							selected = 7;
						}
					} else if((key & 8) != 0) {
						if(oldSelected == 7) {
							selected = 0;
						} else if(oldSelected == 9) {
							selected = 8;
						}
					} else if((key & 0x10) != 0) {
						if(oldSelected < 8) {
							// a slot was chosen, move on to the team list
							m_cupTeamSlotSelected = oldSelected;
							selected = 8;
						} else if(!cupIsTeamAlreadyEntered(m_workArray[0], m_workArray[1])) {
							if(m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] == -1) {
								m_cupNumSelectedTeams++;
								if(m_cupNumSelectedTeams == m_cupStorage[4]) {
									setSoftKeys(23, 8);
								}
							}
							m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = (m_workArray[0] << 8) | m_workArray[1];
							m_s_codedTextArray[1][10 + m_cupTeamSlotSelected] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
							m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
							selected = m_cupTeamSlotSelected;
							m_s_codedTextArray[1][8] = new SDKString(m_cupNumSelectedTeams + "/" + m_cupStorage[4]);
							m_menuRefreshCount = 3;
						} else if(cupFindTeamSelectionIndex(m_workArray[0], m_workArray[1]) == m_cupTeamSlotSelected) {
							selected = m_cupTeamSlotSelected;
						}
					} else if((key & 0x40) != 0) {
						if(selected <= 7) {
							if(m_cupNumSelectedTeams != m_cupStorage[4]) {
								cupAutoFillSpaces();
								setSoftKeys(23, 8);
							} else {
								cupSetup(m_cupSelectedTeams, m_cupStorage[4], false);
								setMenu(53);
								selected = 0;
							}
						} else if(!cupIsTeamAlreadyEntered(m_workArray[0], m_workArray[1])) {
							if(m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] == -1) {
								m_cupNumSelectedTeams++;
								if(m_cupNumSelectedTeams == m_cupStorage[4]) {
									setSoftKeys(23, 8);
								}
							}
							m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = (m_workArray[0] << 8) | m_workArray[1];
							m_s_codedTextArray[1][10 + m_cupTeamSlotSelected] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
							m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
							selected = m_cupTeamSlotSelected;
							m_s_codedTextArray[1][8] = new SDKString(m_cupNumSelectedTeams + "/" + m_cupStorage[4]);
							m_menuRefreshCount = 3;
						} else if(cupFindTeamSelectionIndex(m_workArray[0], m_workArray[1]) == m_cupTeamSlotSelected) {
							selected = m_cupTeamSlotSelected;
						}
					}
					// show the team in the newly selected slot
					if(selected <= 7 && (key != 0 || selected != prevSelected)
							&& m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + selected] != -1) {
						int teamIndex = m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + selected] & 0xff;
						int division = m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + selected] >> 8;
						m_workArray[1] = teamIndex;
						m_workArray[0] = division;
						setupLeagueTeamNames(0, m_workArray[0], false);
						setupShirtColours(division, teamIndex, -1, -1, false, true, false);
						m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
						loadTeamBadges(0, division);
						m_menuTeamStats[0] = getTeamStats(division, teamIndex);
						customTeamCheckForCustomBadge(true, m_workArray[0], m_workArray[1]);
					}
					if(prevSelected > 7 && selected <= 7) {
						if(m_cupNumSelectedTeams == m_cupStorage[4]) {
							setSoftKeys(23, 8);
						} else {
							setSoftKeys(103, 8);
						}
					} else if(prevSelected <= 7 && selected > 7) {
						m_cupTeamSlotSelected = prevSelected;
						if(cupIsTeamAlreadyEntered(m_workArray[0], m_workArray[1])
								&& cupFindTeamSelectionIndex(m_workArray[0], m_workArray[1]) != m_cupTeamSlotSelected) {
							setSoftKeys(9, 8);
						} else {
							setSoftKeys(7, 8);
						}
					}
					prevSelected = selected;
					break;
				case 52:
					if(selected == 0) {
						if(DDTextEntry.isTextInputActive()) {
							setSoftKeys(23, 8);
							break;
						}
						setSoftKeys(109, 8);
						break;
					}
					setSoftKeys(110, 8);
					break;
				default:
					break;
			}
			break;
		case 3:
			switch(m_currMenu) {
				case 1:
					if(selected == 0) {
						setSoftKeys(7, 8);
						break;
					}
					setSoftKeys(9, 8);
					break;
				default:
					break;
			}
			break;
		default:
			break;
	}
	return selected;
}
	
private static SDKString[] m_cupCodedTextArray;

private static int m_cupSelectedTeams[] = new int[32];

private static int m_cupTeamSelectScreen;
private static int m_cupTeamSlotSelected;
private static int m_cupNumSelectedTeams;

public static int m_currMenu;
private static byte[][] m_shirtColours;
private static int m_playerListStart 	= 3;
private static int m_playerListEnd 		= 13;
private static int m_firstXIEnd 		= 9;
private static int prevSelected = -1;
private static boolean m_cupTeamSelectIgnoreInput = false;

private static final int[][][] BEAPRO_LEAGUE_HEADLINE_TABLE =  new int[3][6][2];
private static boolean bapLeagueHeadlineTableFilled = false;

private static final int[][][] BEAPRO_CUP_HEADLINE_TABLE = new int[4][5][2];
private static boolean bapCupHeadlineTableFilled = false;

// each entry holds a start index and a count
private static void bapLeagueHeaderArrayInit() {
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][0][0] = 0;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][0][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][1][0] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][1][1] = 4;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][2][0] = 7;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][2][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][3][0] = 10;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][3][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][4][0] = 13;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][4][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][5][0] = 16;
	BEAPRO_LEAGUE_HEADLINE_TABLE[0][5][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][0][0] = 34;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][0][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][1][0] = 37;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][1][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][2][0] = 40;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][2][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][3][0] = 43;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][3][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][4][0] = 46;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][4][1] = 2;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][5][0] = 48;
	BEAPRO_LEAGUE_HEADLINE_TABLE[1][5][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][0][0] = 19;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][0][1] = 2;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][1][0] = 21;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][1][1] = 2;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][2][0] = 23;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][2][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][3][0] = 26;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][3][1] = 3;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][4][0] = 29;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][4][1] = 2;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][5][0] = 31;
	BEAPRO_LEAGUE_HEADLINE_TABLE[2][5][1] = 3;
	bapLeagueHeadlineTableFilled = true;
}

// each entry holds a start index and a count
private static void bapCupHeaderArrayInit() {
	BEAPRO_CUP_HEADLINE_TABLE[0][0][0] = 51;
	BEAPRO_CUP_HEADLINE_TABLE[0][0][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[0][1][0] = 54;
	BEAPRO_CUP_HEADLINE_TABLE[0][1][1] = 4;
	BEAPRO_CUP_HEADLINE_TABLE[0][2][0] = 58;
	BEAPRO_CUP_HEADLINE_TABLE[0][2][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[0][3][0] = 61;
	BEAPRO_CUP_HEADLINE_TABLE[0][3][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[0][4][0] = 64;
	BEAPRO_CUP_HEADLINE_TABLE[0][4][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[1][0][0] = 67;
	BEAPRO_CUP_HEADLINE_TABLE[1][0][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[1][1][0] = 70;
	BEAPRO_CUP_HEADLINE_TABLE[1][1][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[1][2][0] = 73;
	BEAPRO_CUP_HEADLINE_TABLE[1][2][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[1][3][0] = 76;
	BEAPRO_CUP_HEADLINE_TABLE[1][3][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[1][4][0] = 78;
	BEAPRO_CUP_HEADLINE_TABLE[1][4][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[2][0][0] = 80;
	BEAPRO_CUP_HEADLINE_TABLE[2][0][1] = 0;
	BEAPRO_CUP_HEADLINE_TABLE[2][1][0] = 80;
	BEAPRO_CUP_HEADLINE_TABLE[2][1][1] = 3;
	BEAPRO_CUP_HEADLINE_TABLE[2][2][0] = 83;
	BEAPRO_CUP_HEADLINE_TABLE[2][2][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[2][3][0] = 85;
	BEAPRO_CUP_HEADLINE_TABLE[2][3][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[2][4][0] = 87;
	BEAPRO_CUP_HEADLINE_TABLE[2][4][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[3][0][0] = 89;
	BEAPRO_CUP_HEADLINE_TABLE[3][0][1] = 1;
	BEAPRO_CUP_HEADLINE_TABLE[3][1][0] = 90;
	BEAPRO_CUP_HEADLINE_TABLE[3][1][1] = 2;
	BEAPRO_CUP_HEADLINE_TABLE[3][2][0] = 92;
	BEAPRO_CUP_HEADLINE_TABLE[3][2][1] = 1;
	BEAPRO_CUP_HEADLINE_TABLE[3][3][0] = 93;
	BEAPRO_CUP_HEADLINE_TABLE[3][3][1] = 1;
	BEAPRO_CUP_HEADLINE_TABLE[3][4][0] = 94;
	BEAPRO_CUP_HEADLINE_TABLE[3][4][1] = 1;
	bapCupHeadlineTableFilled = true;
}
}
