package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKMIDlet;

class XMLMenuSystem implements IStringConstants
{
	static private boolean m_matchPredictorEnabled = false;

	public static int m_selectedLanguage =-1;
	public static int m_soundOption= 0;
	public static int m_menuSystemID;
	static private byte[] m_compiledData;
	private static int m_compiledDataActionPos;
	
	public static DDImage[] m_resourceImages;
	private static int m_sprintControlType = -1;
	private static byte[] HIGHSCORE_DUMMYDATA;
	private static byte[] HIGHSCORE_DUMMYDATA_PENALTY;
	private static byte[] m_highscoreRMS;
	private static byte[] m_highscoreRMS_penalty;
	public static int m_menuTextBlockNumLines;
	public static int m_menuTextBlockStart;	
	public static int m_menuTextBlockStep;
	public static  int[] m_globalArray;
	public static int[] m_workArray;
	private static byte[] m_workRangeArray;
	private static int m_selection;
	private static int m_selectionNumber;
	private static int m_selectedActionDataPos;
	private static int m_prevMenu;
	public static int m_currMenu;

	private static int[] m_scrollValues = new int[10];

	private static SDKImage m_loadingImage;
	private static int m_loadingFontHeight;

	private static byte[] m_teamData;//array to hold squad/team data
	private static byte[][] m_fixtures;//array to hold the fixtures
	private static int[][] m_kitColours;//array to hold the kit colours

	private static byte[][] m_shirtColours;//array to hold the shirt colours
	private static byte[] m_smallshirtColours;
	
	private static int[][] m_formationPlayers;//array to hold the formation players

	
	public static byte m_vibrationFlag = -1;
	static private int[] m_midletVersion={0,0,0};

	private static int[] m_teamBadgesLeagueID = new int [2];
	public static int m_tacticsPassing =-1;
	
	private static int m_offsetDraw;
	public static byte[] m_customTeamStorage;
	
	private static int handleJoystick(int m_joystick)
	{
		// Key bit 0x40 suppresses key bit 0x20
		if((m_joystick & 0x40) != 0)
		{
			m_joystick &= ~0x20;
		}

		
		if (m_selectedActionDataPos > 0) 
		{
			m_compiledDataActionPos = m_selectedActionDataPos;
			boolean exitMenuSystem = false;
			int exitValue = 0;
			int nextMenu = -1;

			int __bit = 0;

			int functionHash = compiledGetActionInt();  // header of the action data
			int actionByte = (functionHash >> 24) & 0xff;// top byte identifies the on-select function (0xFF = none)

			for (int count = compiledGetActionByte(); count > 0; count -= 2) 
			{
				int actionFlags = compiledGetActionByte();
				int value = compiledGetActionByte();
				int extra = 0;

				if ((actionFlags & 0x80) != 0x00) 
			    {
					int workArrayPos = compiledGetActionByte();   // gets the work array index from the action data
					extra = compiledGetActionByte();  // alternative value, used when the work array entry is zero
					count -= 2;
					if (m_workArray[workArrayPos] == 0) 
					{
						value = extra;
					}  
			    }

				int actionNum = actionFlags & 0XF;
				int pos = (actionFlags >> 4) & 0X7;

				if( actionNum == 7 || actionNum == 9 || actionNum == 8)
				{	
					extra = compiledGetActionByte();
					count--;
					
				}

				if ( ( m_joystick & (1 << pos)) != 0   )
				{

					switch (actionNum) 
					{
						case 0:
							setupArrays(true);
							// Intentional fall-through
						// Menu
						case 1:
							m_prevMenu = m_currMenu;
							nextMenu = value;
							DDTextEntry.deactivateTextInput();
							break;
						case 2:
							setupArrays(true);
							// Intentional fall-through
						// Back
						case 3:
							nextMenu = m_prevMenu;
							DDTextEntry.deactivateTextInput();
							break;
						// Increase, clamped or wrapped by the range flags
						case 4:
							m_workArray[value]++;
							if (m_workArray[value] >= (m_workRangeArray[value] & 0x3F)) {
							if ((m_workRangeArray[value] & 0x80) == 0) {
								m_workArray[value] = (m_workRangeArray[value] & 0x3F) - 1;
							} else {
								m_workArray[value] -= m_workRangeArray[value] & 0x3F;
							}
						}
						break;
						// Decrease, clamped or wrapped by the range flags
						case 5:
							m_workArray[value]--;
					    	if (m_workArray[value] < 0) 
					    	{
								if ((m_workRangeArray[value] & 0x80) == 0) {
									m_workArray[value] = 0;
								} else {							
									m_workArray[value] = (m_workRangeArray[value] & 0x3F) - 1;
							}
						}
						break;

						// Exit Menu System
						case 6:
							exitMenuSystem = true;
							exitValue = value;
							setupArrays(true);
							break;

						case 7:
						case 8:
						case 9: // Set global variable to value
							m_globalArray[extra] = value;
							break;

						default:
							break;
					}
			
				  	__bit |= (1 << pos);
			  }
		  }


		  // Call the on action select function, if specified
		    if (actionByte != 0xFF) 
		    {
		    	m_joystick = onMenuAction(m_menuSystemID, m_currMenu, m_joystick, actionByte);
			}


			// Remove any bits which have already been used by a menu selection
			m_joystick &= ~__bit;

			if (nextMenu >= 0) 
			{
				setMenu(nextMenu);
			}		
			
			if (exitMenuSystem)
			{
				onExit(m_menuSystemID, exitValue);
				return m_joystick;
			}
		
			int prevSelection = m_selection;

			if (m_selectionNumber != 0) 
			{

				if ((m_joystick & 1) != 0) {
					m_selection += (functionHash << 14) >> 26; // signed step packed in the action header
				}

				if ((m_joystick & 2) != 0) 
				{
					m_selection += (functionHash << 8) >> 26; // signed step packed in the action header

				}


				if ((m_joystick & 4) != 0) 
				{
					if(m_selection>0)
					{
						m_selection--;
					}
					else
					{
						m_selection = m_selectionNumber-1;
					}
					m_offsetDraw=0;
				}

				if ((m_joystick & 8) != 0) 
				{
					if(m_selection < m_selectionNumber-1)
					{
						m_selection++;
					}
					else
					{
						m_selection=0;
					}
					m_offsetDraw=0;
				}
       			

				m_selection = onMenuSelectionChange(m_menuSystemID, m_currMenu, prevSelection, m_selection, m_joystick);
       			
				if (m_scrollValues[7] > 0) 
				{    // Something to scroll through
		
					int value = ((m_compiledData[m_scrollValues[9] + m_selection * 2 + 0] & 0xFF) | ((m_compiledData[m_scrollValues[9] + m_selection * 2 + 1] & 0xFF) << 8));
		
					while ((value < m_scrollValues[6]) && (m_scrollValues[5] > 0)) 
					{  // Scroll up
						m_scrollValues[5]--;
						m_scrollValues[6] = (m_compiledData[m_scrollValues[9] + m_scrollValues[5] * 2 + 0] & 0xFF) | ((m_compiledData[m_scrollValues[9] + m_scrollValues[5] * 2 + 1] & 0xFF) << 8);

					}



					while ((value > m_scrollValues[6] + m_scrollValues[8]) && (m_scrollValues[5] < m_scrollValues[7])) 
					{  // Scroll down


						m_scrollValues[5]++;
						m_scrollValues[6] = (m_compiledData[m_scrollValues[9] + m_scrollValues[5] * 2 + 0] & 0xFF) | ((m_compiledData[m_scrollValues[9] + m_scrollValues[5] * 2 + 1] & 0xFF) << 8);

					}
				}
			}
		}
		else
		{
			// Menus 34 and 37 of menu system 1 still get the on action select call
			if (m_menuSystemID == 1 && (m_currMenu == 34 || m_currMenu == 37)) 
			{
			   m_joystick = onMenuAction(m_menuSystemID, m_currMenu, m_joystick, -1);
			}
		}


		if (m_scrollValues[7] < 0) 
		{  // Scrolling text block
	
			
			if ((m_joystick & 4) != 0) 
			{
				if(m_menuTextBlockStart>0)
				{
					m_menuTextBlockStart -= m_menuTextBlockStep;
					MainFrame.m_joystick = 0;
					GameRender.m_boxRefresh = true;
				}
				if(m_menuTextBlockStart<0)
				{  
					m_menuTextBlockStart =0;
				}
			}
			if ((m_joystick & 8) != 0) 
			{


				
				if(m_menuTextBlockStart+m_menuTextBlockStep<m_menuTextBlockNumLines)
				{
					m_menuTextBlockStart += m_menuTextBlockStep;
					MainFrame.m_joystick = 0;
					GameRender.m_boxRefresh = true;
				}
			} 

		}
		handleFreeScroll(m_joystick,1,0);
	if(m_selectionNumber == 0)
	{
		handleFreeScroll(m_joystick,4,5);	
	}

		updateScrollArrows();
		return m_joystick;
	}

	private static void handleFreeScroll(int m_joystick,int mask,int base)
	{
		if (m_scrollValues[base + 2] > 0) 
		{    // Something to scroll through
			if ((m_joystick & mask) != 0) {
				m_scrollValues[base + 0]--;
				if (m_scrollValues[base + 0] < 0) {
					m_scrollValues[base + 0] = 0;
				}
			}

			if ((m_joystick & (mask + mask)) != 0) {
				m_scrollValues[base + 0]++;
				if (m_scrollValues[base + 0] > m_scrollValues[base + 2]) {
					m_scrollValues[base + 0] = m_scrollValues[base + 2];
				}
			}
			m_scrollValues[base + 1]= (m_compiledData[m_scrollValues[base + 4] + m_scrollValues[ base + 0] * 2 + 0] & 0xFF) | ((m_compiledData[m_scrollValues[base + 4] + m_scrollValues[base + 0] * 2 + 1] & 0xFF) << 8);
		}
	}

	private static int retreiveInt(byte[] data, int src) 
	{
        return  ((data[src + 0] & 0xFF) << 24) | ((data[src + 1] & 0xFF) << 16) | ((data[src + 2] & 0xFF) << 8) | ((data[src + 3] & 0xFF) << 0);
    }
	private static void storeInt(byte[] buffer, int offset, int val)
	{
		buffer[offset + 0] =(byte)( (val >> 24) & 0xFF);
		buffer[offset + 1] =(byte)( (val >> 16) & 0xFF);
		buffer[offset + 2] =(byte)( (val >> 8) & 0xFF);
		buffer[offset + 3] =(byte)( (val >> 0) & 0xFF);
	}
	
	public static int readRMSData(int[] data, int numints, int datatype, boolean checkVersion) 
	{
		int __pos = 0;
		int __tempSize = 0;
		boolean __error = false;
		byte[] __saveData;
		try 
		{
			__saveData= DDFile.loadRMSFile(datatype); 
			
			if (__saveData != null) {
			
				if(checkVersion )
				{
					if(m_menuSystemID==3)
					{
				
					}
					else
					{
						m_selectedLanguage = __saveData[__pos++] ;
						m_soundOption = __saveData[__pos++] ;
					}
				}
				
				for (__tempSize = 0; __tempSize < numints; __tempSize++) 
				{
					data[__tempSize] = ((__saveData[__pos + 0] & 0xFF) << 24) | ((__saveData[__pos + 1] & 0xFF) << 16) | ((__saveData[__pos + 2] & 0xFF) << 8) | ((__saveData[__pos + 3] & 0xFF) << 0);
					__pos += 4;
				}
				
			} else 
			{
				__error = true;
			}
		} catch (Exception __e) 
		{
			__error = true;
		}
		 __saveData = null;
		 System.gc();
		return (__error == true ? 1 : 0);
	}
	
	private static int writeMenuDataRMS(int offset)
	{
		return writeRMSData(m_globalArray, 0x100, 1+offset, true);
	}
	private static int readMenuDataRMS(int offset)
	{
		return readRMSData(m_globalArray, 0x100, 1+offset, true);
	}

	public static int writeRMSData(int[] data, int numints, int datatype, boolean writeVersion) 
	{
		int __pos = 0;
		
		
		int __tempSize = 0;
		if(writeVersion)
		{
			__tempSize = numints * 4 + 2;
		}
		else
		{
			__tempSize = numints * 4 ;
		}
		
		boolean __error = false;
		
		System.gc();
		
		byte[] __saveData = new byte[__tempSize];
		
		if(writeVersion && m_menuSystemID!=3)
		{
			__saveData[__pos++] = (byte) m_selectedLanguage;
			__saveData[__pos++] = (byte)m_soundOption;
		}
	
		for (__tempSize = 0; __tempSize < numints; __tempSize++)
		{
			__saveData[__pos + 0] = (byte)((data[__tempSize] >> 24) & 0xFF);
			__saveData[__pos + 1] = (byte)((data[__tempSize] >> 16) & 0xFF);
			__saveData[__pos + 2] = (byte)((data[__tempSize] >> 8) & 0xFF);
			__saveData[__pos + 3] = (byte)((data[__tempSize] >> 0) & 0xFF);
			__pos+=4;
		}
		
		
		if (!DDFile.saveRMSFile(datatype,__saveData ,__saveData.length)) {
	        __error = true;
	    }
		

		
		return (__error == true ? 1 : 0);
	}
	
	public static void drawLoading(SDKGraphics g, int progress, int total) 
	{
		try
		{
		int[] colours =
		{
			0, 0xFF, 0xFF0000, 0xFF00FF, 0xFF00, 0xFFFF, 0xFFFF00, 0xFFFFFF,
			0, 0xFF, 0xFF0000, 0xFF00FF, 0xFF00, 0xFFFF, 0xFFFF00, 0xFFFFFF
		};
		
		g.setColor(0x254E7A);
		g.setClip(0, 0, 180, 320);

		if(MainFrame.m_logoImage!=null)
		{
			MainFrame.logoDraw(g);
		}
		else
		{
			g.fillRect(0,0,180,320);
		}
		
		if(MainFrame.m_masterState==3 || MainFrame.m_masterState==5)
		{
				if(MainFrame.m_masterState==5)
				{	
					setSoftKeys(9, 9);
				}

				int textY = 310;
				int startX = 44;
					
				if(MainFrame.m_logoImage!=null)
				{
					startX = 10;
				}
					
				// Loading box
				int startY = textY + 2;
				int width = 93;
				int boxHeight = 5;
				g.setColor(0xFFFFFF);
				g.fillRect(startX,startY,width, boxHeight);
				g.setColor(0);
				g.drawRect(startX,startY,width, boxHeight);
					
				if (progress > 0) 
				{
					if(progress > total)
					{
						progress = total;
					}

					if(MainFrame.m_logoImage!=null)
					{
						g.setColor(0x399AD6);
					}
					else
					{
						g.setColor(0x399AD6);
					}

					g.setClip(startX+1,startY+1,width-1, boxHeight-1);
				    
					// Overfill the bar when complete; the clip keeps it inside the box
					if(progress==total)
						progress+=128;
					
					g.fillRect(startX+1,startY+1, 90*progress/total, boxHeight-1);
				}  
				    
				g.setClip( 0,0, 180, 320);

				if (m_loadingImage != null && GameRender.m_landscapeMode != 1 && GameRender.m_landscapeMode != 2) 
				{
					// anchors: 20 = left | top, 17 = hcenter | top
					if(MainFrame.m_logoImage!=null)
						g.drawImage(m_loadingImage, 11, textY - m_loadingFontHeight, 20);
					else
						g.drawImage(m_loadingImage, 90, textY - m_loadingFontHeight, 17);
				}
		}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private static int onCreate(int use_RMS, int level) 
	{


		try 
		{


			switch (use_RMS) {
				case 1: {
					// Load resources
					try {
						int start = 0;
						String s = SDKMIDlet.getAppProp("MIDlet-Version");
						if (s != null) {
							int end = s.indexOf('.', start);
							m_midletVersion[0] = Integer.parseInt(s.substring(start, end));
							start = end + 1;
							end = s.indexOf('.', start);
							m_midletVersion[1] = Integer.parseInt(s.substring(start, end));
							start = end + 1;

							end = s.length();
							m_midletVersion[2] = Integer.parseInt(s.substring(start, end));
						}

						
						String matchPredictor = SDKMIDlet.getAppProp("MATCHPREDICTOR");

						
						if(matchPredictor.endsWith("true"))
						{
							m_matchPredictorEnabled=true;
						}

					} catch (Exception __e1) {
					}

					try {

					m_fixtures = new byte[12][2];
					m_kitColours = new int[2][10];
					m_shirtColours = new byte[2][51];
					m_smallshirtColours = new byte[39];
					m_formationPlayers = new int [11][2];
					m_customTeamStorage = new byte [(6*69)];
					customTeamLoadData();
					customTeamInitialiseBadge();
					}
					catch(Exception e)
					{
					}

					for (int i = 0; i < 2; i++)
					{
						m_teamBadgesLeagueID[i] = -1;
					}

					m_globalArray[0] = 0;
					m_globalArray[1] = 0;
					m_globalArray[3] = 1;
					m_globalArray[195] = 0;
					m_globalArray[4] = 0;
					m_globalArray[2] = m_selectedLanguage;
					
					m_globalArray[10] = 1;
					
					m_globalArray[15] = 6;
					
					readMenuDataRMS(1);

					if(m_sprintControlType==-1)
					{
						m_sprintControlType =m_globalArray[236];
					}
					
					m_globalArray[236] = m_sprintControlType;

					if(m_tacticsPassing==-1)
					{
						m_tacticsPassing =m_globalArray[192];
					}
					
					m_globalArray[192] = m_tacticsPassing;
					


					if (MainFrame.soundIsEnabled()) {
						m_globalArray[0] = 0;
					} else {
						m_globalArray[0] = 1;
					}
			
					if (m_vibrationFlag == 1) {
						m_globalArray[1] = 0;
					} else if (m_vibrationFlag == 0) {
						m_globalArray[1] = 1;
					}
			
					writeMenuDataRMS(1);
					if (m_globalArray[205] == 1) {
					}

					break;
				}

				case 2: {
					readMenuDataRMS(1);
					break;
				}
				case 3: {
					readMenuDataRMS(3);

					if (MainFrame.soundIsEnabled()) 
					{
						m_globalArray[0] = 1;
					} else 
					{
						m_globalArray[0] = 0;
					}
				
					if (m_vibrationFlag == 0) 
					{
						m_globalArray[16] = 1;
					} else 
					{
						m_globalArray[16] = 0;
					}
					m_globalArray[236] = m_sprintControlType;
					m_globalArray[192] = m_tacticsPassing;


					m_resourceImages[28] = null;
					m_resourceImages[28] = myTeamCreatePalettisedDDImage("/theader.png",false); 
					setupMagicFontPal(false);
					break;
				}
				default:
					break;
			}
		} catch (Exception e) {
			MainFrame.m_loadError = 1;
		} catch (OutOfMemoryError e) {
			MainFrame.m_loadError = 1;
		} catch (Error e) {
			MainFrame.m_loadError = 1;
		}
		return level;
	}

	private static void onDestroy(int menuSystem) {

		switch (menuSystem) {
			case 1: {
				if (m_globalArray != null) {
					MainFrame.soundSetOnOff(m_globalArray[0] == 0);
					m_soundOption = m_globalArray[0];
					m_vibrationFlag = (byte) m_globalArray[1];
					MainFrame.vibrateSetOnOff(m_vibrationFlag == 0);
				}
				if (m_globalArray != null) {
					writeMenuDataRMS(1);
				}
				HIGHSCORE_DUMMYDATA = null;
				m_highscoreRMS = null;
				HIGHSCORE_DUMMYDATA_PENALTY = null;
				m_highscoreRMS_penalty = null;
				m_teamData=null;
				m_fixtures= null;
				if(m_kitColours!=null)
				{
					m_kitColours[0]=null;
					m_kitColours[1]=null;
				}
				m_kitColours= null;
				m_formationPlayers=null;
				m_customTeamStorage=null;

				System.gc();
				break;
			}
			case 3: {
				if (m_globalArray != null) {
					writeMenuDataRMS(3);
					MainFrame.soundSetOnOff(m_globalArray[0] == 1);
					m_vibrationFlag = (byte) m_globalArray[16];
					MainFrame.vibrateSetOnOff(m_vibrationFlag == 1);
				}
				break;
			}
			default:
				break;
		}
	}
}
