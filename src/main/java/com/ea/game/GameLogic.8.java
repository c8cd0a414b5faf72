package com.ea.game;

class GameLogic implements GameLogicConstants
{

  public static int m_gameMode;
  public static int m_possession;

  public static boolean m_resetSetPieceTakerInfo = false;
  private static boolean m_replayDoNotTrigger;
  protected static Controller [] m_controller;

  public static int m_trajectoryType = 2;
  public static int m_setPieceMode;
  public static int m_setPieceType;


  public static int m_setPieceTimer;

  public static int []m_setPieceGKTargetObject;
  public static int []m_setPieceTargetObject;
  public static int []m_setPieceTaker;
  public static int []m_penaltyTakers;

  public static int m_fouledPlayersTeam;
  public static int []m_foulingPlayer;
  public static int []m_fouledPlayer;

  public static int m_stateTimer;
  public static int m_matchState;
  public static int m_matchSubState;
  public static int m_matchNextState;
  public static int m_matchNextSubState;

  public static int m_matchPrevState;
  public static int m_matchPrevSubState;
  public static int m_matchPrevNextState;
  public static int m_matchPrevNextSubState;

  public static int m_matchTimer;

  public static int m_matchPeriod;

  public static int []m_ballOutOfPlayPosition;

  public static int m_ballOutOfPlayTeamWithPossessionAsBallWentOut;

  public static int m_substitutionState;
  public static int m_substitutionSubState;
  public static int m_substitutionNextState;
  public static int m_substitutionNextSubState;

  public static int m_goalWidth;

  public static int NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS;
  public static int NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS;
  public static int NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS;


  public static boolean m_stateDelayedInitialisation;

public static boolean SKIPHINT = true;

  public static void setStateMatchStatePenalty(int state, int substate)
  {
    XMLMenuSystem.setSoftKeys(9,9);

    switch (m_matchSubState)
    {

      case 12:
      {
        m_stateDelayedInitialisation = true;
        GameRender.fadeSet(false);
      }
      case 13:
      {
        setSubStatePenaltyAim(state, substate);
      }
      break;

      case 14:
      {
        setSubStatePenaltyMicroGame(state, substate);
      }
      break;

      case 54:
      {
        if(SKIPHINT==true)
        {
            MainFrame.setMasterState(7);

            XMLMenuSystem.m_globalArray[0+1]=0;
        }
        else MainFrame.setMasterState(6);
      } break;

      case 15:
      {
        setSubStatePenaltyPerformKick(state, substate);
      }
      break;
      // currently do nothing

    }// end switch matchsubstate

  }

  public static void setSubStatePenaltyHint()
  {
    if (!SKIPHINT)
    {
      setState(8, 12, 8, 13);
    }
  }


  public static void setSubStatePenaltyInit(int state, int substate)
  {
    m_stateDelayedInitialisation=false;
    m_setPieceType = 4;


    m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS;



    m_stateTimer = 22;


    if (!(m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4)))
    {

        GameFormation.updateLevel1();

    }

    GameFormation.keeperUpdateLevel1(m_possession ^ 1, GameAI.m_playerStorage[m_possession ^ 1][0]);


      resetHumanControlPlayer();



   GameAI.m_ballStorage[0] = 12311;

    if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4))
    {

       GameAI.m_ballStorage[1] = 28926;
    }
    else
    {
      GameAI.m_ballStorage[1] = GameAI.teamGetPitchSide(m_fouledPlayer[12]^1) == 0 ? 3089: 28926;
    }
    GameAI.m_ballStorage[6] = 0;
    GameAI.m_ballStorage[2] = 0;


    GameAI.objectResetVelocity(GameAI.m_ballStorage);

    if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4))
    {
      m_setPieceTaker = GameAI.m_playerStorage[m_possession][m_penaltyTakers[m_possession]];
    }
    else
    {
      m_setPieceTaker = GameAI.teamFindSetPeiceTaker(2, m_possession);
    }
    if (m_setPieceTaker[28] != 12)
    {
        GameAI.playerSetState(m_setPieceTaker,  GameAI.m_ballStorage[0], GameAI.m_ballStorage[1]+((GameAI.m_ballStorage[1]> 16007 ? -1280:1280)), 11);
    }
    m_setPieceGKTargetObject[0] = m_setPieceTargetObject[0] = 12311;
    m_setPieceGKTargetObject[2]  = m_setPieceTargetObject[2] = 312;


    if (m_gameMode == 99 || (m_gameMode == 1 && m_matchPeriod == 4) || GameAI.m_ballStorage[1] > 16007)
    {
      m_setPieceGKTargetObject[1] = m_setPieceTargetObject[1] = 32015;

    }
    else
    {
      m_setPieceGKTargetObject[1] = m_setPieceTargetObject[1] = 0;
    }



  }

  public static void setSubStatePenaltyAim(int state, int substate)
  {
    XMLMenuSystem.setSoftKeys(9,9);
    if (GameAI.teamGetControlType(m_possession) == 0)
    {
      m_setPieceTargetObject[0] += (DDMath.getRandom() %  m_goalWidth) / 2;
      m_setPieceTargetObject[2] += ((DDMath.getRandom() % 624) / 2);
    }
    else
    {
      m_setPieceGKTargetObject[0] += (DDMath.getRandom() %  m_goalWidth) / 2;
      m_setPieceGKTargetObject[2] += ((DDMath.getRandom() % 624) / 2);
    }
  }

  /**
   ******************************************************************************
   *                                                                            *
   *  Micro game                                                                *
   *                                                                            *
   ******************************************************************************
   */
  public static void setSubStatePenaltyMicroGame(int state, int substate)
  {
    if (m_possession == getPlayerTeam())
    {
    }


    if (m_gameMode != 99 && (m_gameMode != 1 || m_matchPeriod != 4))
   {

     if(XMLMenuSystem.m_globalArray[103]==0 && getPlayerTeam()==m_possession && XMLMenuSystem.m_menuMatchType!=4)
     {
        GameRender.tutorialDrawSnazzyInfo(1014, 1) ;
        XMLMenuSystem.m_globalArray[103]=1;
     }
    }
    else
    {
     if(XMLMenuSystem.m_globalArray[101]>=0 && getPlayerTeam()==m_possession && XMLMenuSystem.m_menuMatchType!=4)
     {
        GameRender.tutorialDrawSnazzyInfo(1014, 1) ;
        XMLMenuSystem.m_globalArray[101]=1;
     }

    }
  }

  /**
   ************************************************************************************
   *                                                                                  *
   *  No Microgame.  Control taken away from user at this point                       *
   *                                                                                  *
   ************************************************************************************
   */


  public static void setSubStatePenaltyPerformKick(int state, int substate)
  {
    TouchscreenController.m_touchLayout = 0;
    XMLMenuSystem.setSoftKeys(9,9);



  }

  /**
   ******************************************************************************
   *                                                                            *
   *  setStateMatchStateCorner                                                  *
   *                                                                            *
   ******************************************************************************
   */
  public static void setStateMatchStateCorner(int state, int substate)
  {
    m_stateTimer=MainFrame.m_inGameFrameRate*3;



    switch (m_matchSubState)
    {

      case 16:
      {
       m_stateDelayedInitialisation=true;
       GameRender.fadeSet(false);
      }
      break;

      case 17:
      {
        setSubStateCornerAim(state, substate);
      }
      break;

      case 18:
      {
        setSubStateCornerMicroGame(state, substate);
      }
      break;

      case 19:
      {
        setSubStateCornerPerformKick(state, substate);
      }
      break;

      default:
      // currently do nothing

    }// end switch matchSubState

  }
  public static void setSubStateCornerInit(int state, int substate)
  {
    if (m_gameMode == 2)
    {
      m_possession = getPlayerTeam();
    }
    else
    {
      // possession goes to the team that did not put the ball out
      m_possession = m_ballOutOfPlayTeamWithPossessionAsBallWentOut ^ 1;
    }

    m_stateDelayedInitialisation=false;
    m_setPieceType = 2;


    m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS;
    GameAI.ballSetCollision(true);


    GameAI.ballSetToFreeBall();
    XMLMenuSystem.setSoftKeys(9,9);


    m_controller[0].resetJoystick();
    m_controller[1].resetJoystick();


    m_controller[0].setControlPlayer(null);
    m_controller[1].setControlPlayer(null);



    int tempTaker[];
    tempTaker = m_setPieceTaker;
    m_setPieceTaker = GameAI.teamFindSetPeiceTaker(1, m_possession);

    if (tempTaker != m_setPieceTaker    && tempTaker != null )
    {
      if (tempTaker[28] == 11 ||
          tempTaker[28] == 12)
      {

        GameAI.playerSetState(tempTaker, tempTaker[25], tempTaker[26],  71);
      }
    }




    GameAI.m_ballStorage[0] = (m_ballOutOfPlayPosition[0] < 12311 ? 150 : 24472);
    GameAI.m_ballStorage[1] = (m_ballOutOfPlayPosition[1] < 16007 ? 150 : 31865);

    GameAI.m_ballStorage[2] = 0;

    GameAI.objectResetVelocity(GameAI.m_ballStorage);


    m_setPieceMode = 1;

    GameFormation.updateLevel1();
    GameFormation.setUpPlayersInTheBox();


    if (m_setPieceTaker[28]!= 12)
    {
      GameAI.playerSetState(m_setPieceTaker,  GameAI.m_ballStorage[0]+((GameAI.m_ballStorage[0]< 12311 ? -1280:1280)), GameAI.m_ballStorage[1], 11);
    }


    GameFormation.setGoalKeepersToTheirBaseLine();



     setPieceSelectionInit(m_possession, m_setPieceTaker);


     managerTipCheckandShowForCorner();

  }

  public static void setSubStateCornerAim(int state, int substate)
  {

    setPieceSelectionInit(m_possession, m_setPieceTaker);
    GameAI.ballSetCollision(true);
    if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()))
    {
      m_trajectoryType = 3;
    }
    else
    {
      m_trajectoryType = 2;
    }
    if (m_resetSetPieceTakerInfo)
    {
      setPieceReLoadSavedTargetInfo(true);
    }
    int temp[] = GameAI.getPassTarget(m_setPieceTaker);
    m_setPieceTargetObject[0] = temp[0];
    m_setPieceTargetObject[1] = temp[1];
  }

  /**
   ******************************************************************************
   *                                                                            *
   *  Micro game                                                                *
   *                                                                            *
   ******************************************************************************
   */
  public static void setSubStateCornerMicroGame(int state, int substate)
  {
    m_controller[m_possession].setControlPlayer(m_setPieceTaker);
  }

  /**
   ************************************************************************************
   *                                                                                  *
   *  No Microgame.  Control taken away from user at this point                       *
   *                                                                                  *
   ************************************************************************************
   */
  public static void setSubStateCornerPerformKick(int state, int substate)
  {

    XMLMenuSystem.setSoftKeys(9,9);
    m_stateTimer=5;

  }


  /*
   ******************************************************************************
   *                                                                            *
   *  setStateMatchStateGoalKick                                                *
   *                                                                            *
   ******************************************************************************
   */
  public static void setStateMatchStateGoalKick(int state, int substate)
  {
    switch (m_matchSubState)
    {
      case 40:
      {
       GameRender.fadeSet(false);
      }
      break;
      case 41:
      {
       setSubStateGoalKickAim(state, substate);
      }
      break;

      case 42:
      {
       setSubStateGoalKickMicroGame(state, substate);
      }
      break;

      case 43:
      {
       setSubStateGoalKickPerformKick(state, substate);
      }
      break;
      // currently do nothing

    }// end switch matchsubstate

  }
  public static void setSubStateGoalKickInit(int state, int substate)
  {
    final int[] goalkeeper = GameAI.m_playerStorage[m_possession][0];

    m_setPieceType = 1;
    m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS;

    m_setPieceTaker = null;

    resetHumanControlPlayer();

    refereeUpdateOffsidePlayerFlags(true);

    goalkeeper[33] = -1;
    goalkeeper[33] = -1;

    m_stateTimer = 20;

    if ( (m_matchState == 17) &&
        (m_matchSubState == 40))
    {
      GameAI.m_ballStorage[0] = 12311 + ((m_ballOutOfPlayPosition[0] < 12311 ? -3097 : 3097));
      GameAI.m_ballStorage[1] = (m_ballOutOfPlayPosition[1] < 16007 ? 1543 : 30472);
           GameAI.m_ballStorage[2] = 0;

          GameAI.playerSetState(goalkeeper, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + (DDMath.cos(goalkeeper[14] + 128) * 1280 >> 16), 11);
    }
    else if (m_matchState == 14)
    {
      GameAI.playerSetState(goalkeeper, 0, 0, 12);
    }

    GameAI.objectResetVelocity(GameAI.m_ballStorage);


    GameAI.teamSetState(0, 8);
    GameAI.teamSetState(1, 8);

    int team = (m_gameMode == 2 ? getPlayerTeam() : m_possession);



    int[] playerToPass = nearestPlayerData(GameAI.m_ballStorage, team, 1);
    GameAI.setPassTarget(goalkeeper, playerToPass);
    GameAI.playerSetState(playerToPass, playerToPass[25], playerToPass[26] + (-DDMath.cos(playerToPass[14]) * 3840 >> 16), 17);


    m_setPieceTargetObject[0] = GameAI.m_ballStorage[0] + (DDMath.getRandom() % 2560);
    m_setPieceTargetObject[1] = 16007 + (DDMath.getPositiveRandom() % 1280);

    int[] playerToLongPass = nearestPlayerData(m_setPieceTargetObject, team, 1);

    int[] defenderToLongPass = nearestPlayerData(m_setPieceTargetObject, team ^ 1, 1);

    GameAI.setPassTargetLong(goalkeeper, playerToLongPass);
    GameAI.playerSetState(playerToLongPass, m_setPieceTargetObject[0], m_setPieceTargetObject[1], 151);

    if (m_gameMode != 2)
    {

      GameAI.playerSetState(defenderToLongPass, m_setPieceTargetObject[0], m_setPieceTargetObject[1], 147);

      defenderToLongPass[54] = playerToLongPass[9];
    }
    else if (m_gameMode == 2 && m_matchNextState != 9 && XMLMenuSystem.m_currTutorial != 6)
    {
      if ((XMLMenuSystem.m_currTutorial != 2 && XMLMenuSystem.m_currTutorial != 4 && XMLMenuSystem.m_currTutorial != 5)
          || !XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial])
      {
        XMLMenuSystem.tutorialReset();
      }
      else
      {
        XMLMenuSystem.tutorialComplete();
      }
    }
  }

  public static void setSubStateGoalKickAim(int state, int substate)
  {
  }

  public static void setSubStateGoalKickMicroGame(int state, int substate)
  {
  }
  public static void setSubStateGoalKickPerformKick( int state, int substate)
  {
  }


/*
 ******************************************************************************
 *                                                                            *
 *  setStateMatchStateEndOfPeriod                                             *
 *                                                                            *
 ******************************************************************************
 */
public static void setStateMatchStateEndOfPeriod(int state, int substate)
{
  m_stateTimer = 36;

  if ( (m_matchPeriod == 0) ||
      (m_matchPeriod == 2))
  {
    GameAI.teamSetState(0, 6);
    GameAI.teamSetState(1, 6);
  }
  else
  {
    if (GameAI.m_teamStorage[0][6] == GameAI.m_teamStorage[1][6])
    {
      GameAI.teamSetState(0, 6);
      GameAI.teamSetState(1, 6);
    }
    else if (GameAI.m_teamStorage[0][6] > GameAI.m_teamStorage[1][6])
    {
      GameAI.teamSetState(0, 6);
      GameAI.teamSetState(1, 7);
    }
    else
    {
      GameAI.teamSetState(0, 7);
      GameAI.teamSetState(1, 6);
    }
  }

  
  requestSound(1);
  
if( !(m_gameMode==99||(m_gameMode==1&&m_matchPeriod==4)) )
     {
          if(m_matchPeriod==0)
          {
               GameRender.commentarySet(true,1);
          }
          else if(m_matchPeriod==1)
          {
               GameRender.commentarySet(true,3);
          }

     }



GameRender.replayRecordBufferFlush();
}

/*
 ******************************************************************************
 *                                                                            *
 *  setStateMatchStateEndOfMatch                                              *
 *                                                                            *
 ******************************************************************************
 */
public static void setStateMatchStateEndOfMatch(int state, int substate)
{
  m_stateTimer = 30;
  XMLMenuSystem.setSoftKeys(9,9);
  if (GameAI.m_teamStorage[getPlayerTeam()][6] > GameAI.m_teamStorage[getOpponentTeam()][6])
  {
    requestSound(2);
  }

}


/**
 ******************************************************************************
 *                                                                            *
 *  setStateMatchStateReplay                                                  *
 *                                                                            *
 ******************************************************************************
 */
public static void setStateMatchStateReplay( int state, int substate)
{
  if (m_replayDoNotTrigger == false && XMLMenuSystem.m_menuMatchType!=4)
  {

    GameAI.m_playerStorage[0][0][2]=0;
    GameAI.m_playerStorage[1][0][2]=0;


    switch (m_matchSubState)
    {

      case 33:
      {
        XMLMenuSystem.m_inGamePrevMenu=XMLMenuSystem.m_currMenu;
        XMLMenuSystem.setMenu(36);



     GameRender.replaySetState(true, 0,-1);
      }break;
      case 34:
      {
   GameRender.replaySetState(true, 2, -1);
      }break;

      case 35:
      {

   GameRender.replaySetState(true, 1, 5 );
      }break;

      case 36:
      {

   GameRender.replaySetState(true, 1,  0 );
      }break;
      case 37:
      {

   GameRender.replaySetState(true, 1,  1 );
      }break;
      case 38:
      {

   GameRender.replaySetState(true, 1,  3);
      }break;
      case 39:
      {

   GameRender.replaySetState(true, 1, 4);
      }break;
    }
  }
  else if (XMLMenuSystem.m_menuMatchType!=4)
  {

    m_matchState = m_matchPrevState;
    m_matchSubState = m_matchPrevSubState;
    m_matchNextState = m_matchPrevNextState;
    m_matchNextSubState = m_matchPrevNextSubState;
  }
  else
  {
     setState(m_matchNextState,m_matchNextSubState,-1,-1);
  }

  m_replayDoNotTrigger = false;

}


public static void setStateMatchStateWaitRefCard(int state, int substate)
{

  GameAI.teamSetState(0, 0);
  GameAI.teamSetState(1, 0);

  GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][12]++;

  matchEventAdd(m_foulingPlayer[12],m_foulingPlayer[11],m_matchTimer,1);
  m_foulingPlayer[49]=m_foulingPlayer [58];
  if (m_foulingPlayer[49] == 2)
  {
    GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][11]++;

    GameAI.playerSetState(m_foulingPlayer, 0, 16007, 75);
    matchEventAdd(m_foulingPlayer[12],m_foulingPlayer[11],m_matchTimer,2);
  }
  else
  {
    GameAI.playerSetState(m_foulingPlayer, 0, 0, 76);
  }
}

public static void setStateMatchStateSubstitutions( int state, int substate)
{
  int team = 0;

  m_controller[0].resetAllActions();
  m_controller[1].resetAllActions();

  if (m_matchSubState == 50)
  {

    // find the team and player off
    for (team = 0; team < 2; team++)
    {
      if (XMLMenuSystem.m_subsCompletedCount[team] != XMLMenuSystem.m_subsRequestCount[team])
      {
        XMLMenuSystem.m_subsCurrentTeamProcessing = team;
        team = (XMLMenuSystem.m_subsCurrentTeamProcessing == 0 ? getPlayerTeam() : getOpponentTeam());
        break;
      }
    }

    GameAI.m_playerSubOn = GameAI.m_playerStorage[XMLMenuSystem.m_subsCurrentTeamProcessing][XMLMenuSystem.getSubOnLineupId(XMLMenuSystem.m_subsCurrentTeamProcessing,XMLMenuSystem.m_subsCompletedCount[XMLMenuSystem.m_subsCurrentTeamProcessing])];
    GameAI.m_playerSubOff = GameAI.m_playerStorage[XMLMenuSystem.m_subsCurrentTeamProcessing][XMLMenuSystem.getSubOffLineupId(XMLMenuSystem.m_subsCurrentTeamProcessing,XMLMenuSystem.m_subsCompletedCount[XMLMenuSystem.m_subsCurrentTeamProcessing])];

    XMLMenuSystem.setMenu(22);
    XMLMenuSystem.setSubsMenu();


    // float on
    GameAI.m_playerSubOn[0] = -512;
    GameAI.m_playerSubOn[1] = 16224;

    GameAI.m_playerSubOn[22] = GameAI.m_playerSubOn[21] = 64;

    GameAI.m_playerSubOn[15] = GameAI.m_playerSubOff[0];
    GameAI.m_playerSubOn[16] = GameAI.m_playerSubOff[1];
    GameAI.m_playerSubOn[29] = GameAI.m_playerSubOff[29];

    GameAI.playerSetState(GameAI.m_playerSubOn, 0, 0, 122);


    // float off
    if (GameAI.m_playerSubOff == GameAI.m_playerInjured)
    {
      GameAI.m_playerSubOff[0] = -512;
      GameAI.m_playerSubOff[1] = 15790;
    }
    else
    {
      GameAI.m_playerSubOff[0] = 8207;
      GameAI.m_playerSubOff[1] = 15790;
    }


    GameAI.playerSetState(GameAI.m_playerSubOff, -512, 15790, 121);


  }
  else if (m_matchSubState == 53)
  {
    m_stateTimer = 3;
  }
  else if (m_matchSubState == 51)
  {
    m_stateTimer = 3 * MainFrame.m_inGameFrameRate;
  }
}


public static void substitutionStart(int state, int substate, int nextState, int nextSubstate)
{
  m_substitutionState = state;
  m_substitutionSubState = substate;
  m_substitutionNextState = nextState;
  m_substitutionNextSubState = nextSubstate;


  if (GameAI.m_playerInjured != null)
  {
    setState(18, 48, -1, -1);
  }
  else
  {
    setState(18, 49, -1, -1);

  }

}


}
