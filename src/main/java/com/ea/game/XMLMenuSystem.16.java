package com.ea.game;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKMIDlet;

class XMLMenuSystem implements IStringConstants {

   private static byte[] m_matchTimes = {2, 3, 5};

   // Global variables for use throughout module
   public static int[] m_globalArray;
   public static int[] m_seasonStorage;
   public static int[] m_menuFatigue;
   public static byte[] m_cupStorage = new byte[49];
   public static byte[] m_customTeamStorage;

   public static int []m_gmodePlayerStats;

   public static int m_soundOption = 0;
   private static int m_prevMenu;
   private static SDKImage m_loadingImage;
   public static boolean m_playingTutorial; // toggles between tutorial and regular match
   public static boolean m_inGameFlag; // toggles between in-game and menu
   public static int m_menuVibration;
   public static int m_menuMatchType;
   public static int m_menuSeasonType;
   public static int m_cupNumTeamsRemaining;
   public static int m_cupCurrRound;
   public static int m_tacticsStrategy;
   public static int m_tacticsMarking;
   public static int m_replayOption;

   public static boolean m_updateMyTeamStats = false;

   public static boolean m_gameInProgress = false;
   private static boolean bapMatchFinished = false;
   public static boolean replayEnteredFromPauseMenu = false;

   private static void onExit(int currMenu, int choice) {
      switch(currMenu) {
         case 1:
            int defaultTime = 100;

            switch (choice) {
               case 0:
                  GameRender.m_landscapeMode = 0;
                  if (m_menuMatchType != 4)
                     m_replayOption = m_globalArray[10];
                  else {
                     m_replayOption = m_globalArray[10];
                  }


                  initSubsData();
                  m_inGameFlag = false;

                  // Extra time restrictions
                  if (m_globalArray[194] == 4 || ((m_menuMatchType == 1 && m_menuSeasonType == 2) && m_seasonStorage[207] == 2) || europeanCupIsCurrentFixtureEuropeanCupGame()) {
                     GameLogic.m_extraTimeSetting = 3;
                  } else if (m_menuMatchType == 4) {
                     GameLogic.m_extraTimeSetting = m_globalArray[83];
                  } else {
                     GameLogic.m_extraTimeSetting = m_globalArray[9];
                  }


                  if ((m_menuMatchType == 5) || europeanCupIsCurrentFixtureEuropeanCupGame() || (m_seasonStorage[207] == 2)) {
                     m_cupNumTeamsRemaining = m_cupStorage[30];
                     m_cupCurrRound = m_cupStorage[26];
                  }

                  resetPlayerData();
                  GameLogic.init();
                  GameLogic.m_friction = 245;

                  setupTeamBadgesForInGame(m_globalArray[230], m_globalArray[200], m_globalArray[232], m_globalArray[201]);

                  GameLogic.setupFrameRate(12, true);

                  setupTeamsForMatch(m_globalArray[200], m_globalArray[230], m_globalArray[201], m_globalArray[232], 2, 0);
                  GameLogic.setupMatchTime(m_matchTimes[m_globalArray[3]]);
                  break;
               case 1:
                  if (m_globalArray != null) {
                     writeMenuDataRMS(1);
                  }
                  SDKMIDlet.exit();
                  return;
               case 2:
                  break;
               case 3:
                  m_playingTutorial = false;
                  m_inGameFlag = false;
                  MainFrame.m_loadReturnMenu = 2;
                  MainFrame.setMasterState(3);
                  m_gameInProgress = false;
                  DDDebug.init();
                  setMenu(2);
                  m_updateMyTeamStats = false;
                  return;
               case 4:
                  if (m_inGameFlag)
                     onExit(currMenu, 2);
                  else
                     setMenu(2);
                  return;
               case 5:
                  if (m_globalArray != null) {
                     writeMenuDataRMS(1);
                  }
                  return;

               case 9:
                  if (m_prevMenu == 66)
                     setMenu(66);
                  else
                     setMenu(13);
                  return;

               case 10:
                  // Write the custom team into the team data
                  customTeamReplaceTeamInTeamData();
                  if (m_customTeamStorage[1] == m_globalArray[242] && m_customTeamStorage[2] == m_globalArray[241])
                  {
                  }
                  setMenu(10);
                  return;
               default:
                  return;

            }
            // Reached after starting a match (choice 0) and for choice 2
            m_menuVibration = m_globalArray[1];
            m_loadingImage = null;
            createLoadingImage();
            MainFrame.setMasterState(5);
            GameAI.m_setPieceTakers[0] = (byte) (m_globalArray[5] + 1);
            GameAI.m_setPieceTakers[1] = (byte) (m_globalArray[6] + 1);
            GameAI.m_setPieceTakers[2] = (byte) (m_globalArray[7] + 1);
            break;
         case 2:
            MainFrame.m_loadReturnMenu = -1;
            MainFrame.soundSetOnOff(choice == 0);
            XMLMenuSystem.m_soundOption = choice;
            createLoadingImage();
            MainFrame.setMasterState(2);
            break;
         case 3:
            if (GameRender.m_replayInProgress) {
               setSoftKeys(688, 9);
               GameRender.m_replayPlaybackControlsLeftTap = false;
               GameRender.m_replayPlaybackControlsRightTap = false;
               GameRender.m_replayPlaybackControlsLeftHold = false;
               GameRender.m_replayPlaybackControlsRightHold = false;
            } else if (GameLogic.m_matchState == 1
                       && (GameLogic.m_matchSubState == 11
                           || GameLogic.m_matchSubState == 1)) {
               setSoftKeys(9, 9);
            } else {
               setSoftKeys(9, 9);
            }
            switch (choice) {
               case 0:
                  resumePaused();
                  MainFrame.m_joystick = 0;
                  MainFrame.m_joystickHeld = 0;
                  MainFrame.m_keyState = 0;
                  break;
               case 1:
                  m_inGameFlag = false;
                  readRMSData(m_gmodePlayerStats, 256, 10, false);
                  readRMSData(m_menuFatigue, 18, 11, false);
                  MainFrame.m_loadReturnMenu = -1;
                  MainFrame.setMasterState(3);
                  GameLogic.m_matchState = 2;
                  m_gameInProgress = false;
                  DDDebug.init();
                  m_updateMyTeamStats = false;
                  bapMatchFinished = false;
                  break;
               case 2:
                  exitPauseTactics();
                  GameRender.afterSubstitutionLoad = true;
                  exitToInGameMenu(0);
                  break;
               case 3:
                  exitToInGameMenu(5);
                  break;
               case 4:
                  replayEnteredFromPauseMenu = true;
                  resumePaused();
                  MainFrame.m_joystick = 0;
                  MainFrame.m_joystickHeld = 0;
                  MainFrame.m_keyState = 0;
                  GameLogic.setState(13, 33, GameLogic.m_matchState, GameLogic.m_matchSubState);
               default:
                  break;
            }
            if (GameRender.m_replayInProgress) {
               setSoftKeys(688, 9);
               GameRender.m_replayPlaybackControlsLeftTap = false;
               GameRender.m_replayPlaybackControlsRightTap = false;
               GameRender.m_replayPlaybackControlsLeftHold = false;
               GameRender.m_replayPlaybackControlsRightHold = false;
            } else if (m_gameInProgress && GameLogic.m_matchState == 1
                       && (GameLogic.m_matchSubState == 11
                           || GameLogic.m_matchSubState == 1)) {
               setSoftKeys(9, 9);
            } else {
               setSoftKeys(9, 9);
            }
            break;
         default:
            break;
         }
   }
   public static void exitToInGameMenu(int returnMenu) {
      getMenuFatigue();
      MainFrame.m_loadReturnMenu = returnMenu;
      m_inGameFlag = true;
      MainFrame.setMasterState(3);
   }
   private static void exitPauseTactics() {
      // Read tactical data
      m_tacticsStrategy = m_globalArray[20];
      m_tacticsMarking = m_globalArray[21];
      // Set tactical data
      teamTacticalOptionsMarkingStyleSet(GameLogic.getPlayerTeam(), m_tacticsMarking);
      teamTacticalOptionsTacticsSet(GameLogic.getPlayerTeam(), m_tacticsStrategy);
   }
}
