package com.ea.game;

public class GameAI implements GameAIConstants
{		

    public static int[][][] m_playerStorage;
    public static int[] m_ballStorage;
    public static short[][] m_teamStorage;   

	public static int[]			m_setPieceTakers = {2, 3, 4};
	
    public static int			m_shootLastIdealShotType;
    public static int			m_shootLastShotType;
	
    public static boolean		debugShotTypeCheatOn = false;
    public static int			debugshottype;
	
	public static int[]			m_animationPassTarget;
	private static int			m_animationPassFlags;
	public static int[]			m_playerRunningOntoBall;
        

	public static final void teamSetPossessionTeamChange(int[] m_objectPossessionPreviousPlayer, int[] m_objectPossessionPlayer)
	{
		DDDebug.msg("TEAM SET POSSESSION: team change");
		
		GameLogic.m_controller[m_objectPossessionPlayer[12]].resetDefensiveActions();
		GameLogic.m_controller[m_objectPossessionPreviousPlayer[12]].resetAttackingActions();     
		
		GameLogic.m_controller[m_objectPossessionPlayer[12]].resetThroughBallTargets();     
		GameLogic.m_controller[m_objectPossessionPreviousPlayer[12]].resetThroughBallTargets();
	
		GameLogic.m_controller[m_objectPossessionPlayer[12]].m_microGame.cancelMicroGame();
		GameLogic.m_controller[m_objectPossessionPreviousPlayer[12]].m_microGame.cancelMicroGame();
		
		// team flags bit 1 clear: the team is AI controlled
		if ((GameAI.m_teamStorage[m_objectPossessionPlayer[12]][0] & 2) == 0)
		{
		      ((AIController) GameLogic.m_controller[m_objectPossessionPlayer[12]]).setAIState(m_objectPossessionPlayer, 0);
		}

		m_playerRunningOntoBall = null;
		GameLogic.refereeUpdateOffsidePlayerFlags(true); 
	}
	
	public static final void teamSetPossessionPlayerChange(int[] m_objectPossessionPreviousPlayer, int[] m_objectPossessionPlayer)
	{
		DDDebug.msg("TEAM SET POSSESSION: player change");
		
		if ((m_objectPossessionPreviousPlayer[12] != m_objectPossessionPlayer[12]) || (GameLogic.m_controller[m_objectPossessionPlayer[12]].m_microGame.m_type != 1))
			GameLogic.m_controller[m_objectPossessionPlayer[12]].m_microGame.cancelMicroGame();
		
		GameLogic.m_controller[m_objectPossessionPlayer[12]].m_180turn = false;
		
		if (GameLogic.m_controller[m_objectPossessionPlayer[12]].m_returningOneTwoPassPlayer != m_objectPossessionPlayer)
			GameLogic.m_controller[m_objectPossessionPlayer[12]].m_returningOneTwoPassPlayer = null;
	}
	
	
	public static final void teamSetState(int team, int state)
	{
	  int i;
	  
	  if (state == 2)
	  {
	    // Do nothing
	  }
	  else if (state == 7)
	  {
	    int noOfPlayers = 4;
	    
	    if (GameLogic.m_matchState == 4)
	      noOfPlayers = 11;

	    for (i = 1; i<noOfPlayers; i++)
	     {
		      if ((GameAI.m_playerStorage[team][i][6] & 0x40000)==0)
		      {
		    	 playerSetState(GameAI.m_playerStorage[team][i], 0, 0, 74);
		      }
	     }
	  }
	  else if (state == 1)
	  {
	      objectResetVelocity(GameAI.m_ballStorage);
          GameFormation.setKickOffPositions();
          
          for (i = 0; i<11; i++)
          {
	        playerSetState(GameAI.m_playerStorage[team][i], GameAI.m_playerStorage[team][i][25], GameAI.m_playerStorage[team][i][26] , 71);
          }
	  }
	  else if (state == 8)
	  {
	      objectResetVelocity(GameAI.m_ballStorage);
          GameFormation.updateLevel1();
          
          for (i = 1; i<11; i++)
          {
 	        playerSetState(GameAI.m_playerStorage[team][i], GameAI.m_playerStorage[team][i][25], GameAI.m_playerStorage[team][i][26] , 71);
          }
	  }
	  else if (state == 4)
	  {
		int distToPass = 0;
		
		for (i = 0; i<11; i++)
		{
			GameAI.m_playerStorage[team][i][0] = (2048 + (team * 128)) - distToPass;
			GameAI.m_playerStorage[team][i][1] = 16007 + (DDMath.getPositiveRandom() % 372) * ((teamGetPitchSide(team) == 1) ? 1 : -1);
			GameAI.m_playerStorage[team][i][21] = GameAI.m_playerStorage[team][i][22] = 64;
			
			playerSetState(GameAI.m_playerStorage[team][i], 12311, 16007 + (DDMath.getPositiveRandom() % 750) * (teamGetPitchSide(team) == 1 ? 2 : -2), 3);
			distToPass += 716;
		}
	}
	else if (state == 6)
	  {
		for (i = 0; i<11; i++)
		{
	      playerSetState(GameAI.m_playerStorage[team][i], 0, 16007, 73);
		}
	  }
	  else if (state == 5)
	  {
		  for (i = 0; i<11; i++)
		  {
			GameAI.m_playerStorage[team][i][0] = GameAI.m_playerStorage[team][i][25];
			GameAI.m_playerStorage[team][i][1] = GameAI.m_playerStorage[team][i][26];
			
	      	playerSetState(GameAI.m_playerStorage[team][i], 0, 0 , 0);
		  }
	  }
	  else if (state == 0)
	  {
		for (i = 0; i<11; i++)
		{
	      playerSetState(GameAI.m_playerStorage[team][i], 0, 0, 0);
		}
	  }
	}
	
	
	
	public static final int[] teamFindSetPeiceTaker(int takerTeam, int team)
	{
		int[] takerObject = null;
		
		takerObject = GameAI.m_playerStorage[team][m_setPieceTakers[takerTeam]];
		
		if (takerObject[49] != 2)
			return takerObject;
		else
		{
			// fall back to the first player from the back of the list who can take it
			for (int i = 10; i>0; i--)
			{
				if (GameAI.m_playerStorage[team][i][49] != 2)
				{
					return GameAI.m_playerStorage[team][i];
				}
			}
		}
		
		return null;
	}
	
	public static final int[] teamFindPlayerInState(int team, int state)
	{
		int i = 0;
		
		for (i = 0; i<11; i++)
		{
			if (GameAI.m_playerStorage[team][i][28] == state)
				return GameAI.m_playerStorage[team][i];
		}
		
		return null;
	}
	
	// team flags bit 0: pitch side
	public static final int teamGetPitchSide(int team)
	{
		return (GameAI.m_teamStorage[team][0] & 1);
	}

	public static final void teamSetPitchSide(int team, int teamSide)
	{
		GameAI.m_teamStorage[team][0] &= ~1;
		GameAI.m_teamStorage[team][0] |= teamSide;
	}
	
	// team flags bit 1: control type
	public static final int teamGetControlType(int team)
	{
		return (GameAI.m_teamStorage[team][0] & 2);
	}

	public static final void teamSetControlType(int team, int controlType)
	{
		GameAI.m_teamStorage[team][0] &= ~2;
		GameAI.m_teamStorage[team][0] |= controlType;
	}

	public static final void keepPositionWithinPitch(int[] playerObject)
	{
        playerObject[0] = DDMath.max(playerObject[0], 0);
        playerObject[0] = DDMath.min(playerObject[0], 24622);

        playerObject[1] = DDMath.max(playerObject[1], 0);
        playerObject[1] = DDMath.min(playerObject[1], 32015);
	}

	public static final void keepTargetPositionWithinPitch(int[] playerObject)
	{
		// make sure the player keeps within the bounds
        playerObject[15] = DDMath.max(playerObject[15], 512);
        playerObject[15] = DDMath.min(playerObject[15], 24110);
        playerObject[16] = DDMath.max(playerObject[16], 512);
        playerObject[16] = DDMath.min(playerObject[16], 31503);
	}

	private static final int chooseHeaderVolleyOrOverheadKick(int[] m_objectPossessionPlayer)
	{
		int iRand = DDMath.getPositiveRandom() % 100;
		int shotType = 0;

		if (GameLogic.isObjectIn18YardBox(m_objectPossessionPlayer, teamGetPitchSide(m_objectPossessionPlayer[12] ^ 1)))
		{
			if (iRand < 20)
				shotType = 16384;
			else if (iRand < 30)
				shotType = 2048;
			else if (iRand < 50)
				shotType = 512;
			else
				shotType = 1024;
		}
		else if (iRand >= 70)
		{
			shotType = 512;
		}

		return shotType;
	}

	public static final void objectResetVelocity(int[] object)
	{
		object[3] = 0;
		object[4] = 0;
		object[5] = 0;
	}

	public static final void objectCopyValues(int[] source, int[] destination, int start, int length)
	{
		for (int i = 0; i < length; i++)
		{
			destination[start + i] = source[start + i];
		}
	}
	
	public static final void AnimatePass(int[] m_objectPossessionPlayer, int[] m_passTarget, int m_passType, int m_matchNextState)
	{
		GameLogic.m_matchNextState = m_matchNextState;
		
		GameAI.m_animationPassTarget = m_passTarget;
		GameAI.m_animationPassFlags = m_passType;
		
		if ((m_passType & 0x20) != 0)
		{
			// Release the heeled ball
			GameAI.m_ballStorage[6] |= 8;
		}
		
		if ((m_passType & 1) == 0)
			playerSetState(m_objectPossessionPlayer, 0, 0, 191);
		else
			playerSetState(m_objectPossessionPlayer, 0, 0, 190);

		m_objectPossessionPlayer[30] = GameRender.animationGetDuration(m_objectPossessionPlayer[60]);
	}
	
	public static final void AnimateShot(int[] m_objectPossessionPlayer)
	{
		playerSetState(m_objectPossessionPlayer, 0, 0, 38);

		if (GameAI.teamGetControlType(m_objectPossessionPlayer[12]) == 2)
			GameLogic.m_controller[m_objectPossessionPlayer[12]].setControlPlayer(null);
		
		m_objectPossessionPlayer[30] = GameRender.animationGetDuration(m_objectPossessionPlayer[60]);
	}

	// the better the dribbling stat (clamped to 10..18), the shorter the delay
	private static final int autoSprintCalcDribbleSprintDelay(int[] object)
	{
		int period = (((18 - DDMath.max(DDMath.min(object[42], 18), 10)) * 100) / 8 * MainFrame.m_inGameFrameRate / 100);  
		return (MainFrame.m_inGameFrameRate + period);
	}
	
  // returns the shot type shifted left by 2, with the target zone in the low 2 bits
  public static int shootCalculateShotType(int[] shootingPlayer, int shootingTeamId, int angleToTarget)
  {
    int shotType = 0;
	GameAI.m_shootLastIdealShotType = angleToTarget;
	
	if (GameAI.debugShotTypeCheatOn)
	{
		debugshottype = 8;
		shotType = (debugshottype << 2) | 0;
		
	}
	else
	{

		if (angleToTarget != 3)
			GameLogic.m_useGKDivePosition = false;
		
	    switch (angleToTarget)
	    {
	    	case 0:
	    		shotType = shootCalculateShotTypeMicroGame(shootingPlayer, shootingTeamId);
	    		break;
	    		
	    	case 1:
	    		shotType = shootCalculateShotTypeLobShot(shootingPlayer, shootingTeamId);
	    		break;
	    		
	    	case 2:
	    		shotType = shootCalculateShotTypeSideFooted(shootingPlayer, shootingTeamId);
	    		break;
	    		
	    	case 3:
	    		shotType = shootCalculateShotTypeTargeted(shootingPlayer, shootingTeamId);
	    		break;
	    		
	    	case 4:
	    		shotType = shootCalculateShotTypeHeader(shootingPlayer, shootingTeamId);
	    		
	    		// BAP trophy
	    		{
	    			if (shootingTeamId == GameLogic.getPlayerTeam() && GameLogic.beAProIsPlayerBAPPlayer(shootingPlayer))
	    			{
	    				if (!XMLMenuSystem.isTrophyAcquired(13))
	    				{
	    					if (XMLMenuSystem.m_menuSeasonType == 2)
	    					{
	    						if (shootingPlayer[28] == 92 || GameLogic.m_shootingPlayerShotType == 4)
	    						{
	    							if (shootCheckIfBeatsKeeper(shotType >> 2))
	    							{
	    								XMLMenuSystem.addTrophyInGame(13);
	    							}
	    						}
	    					}
	    				}
	    			}
	    		}
	    		
	    		break;
	    		
 	    	case 5:
	    		shotType = shootCalculateShotTypeVolley(shootingPlayer, shootingTeamId);

	    		// BAP trophy
	    		{
	    			if (shootingTeamId == GameLogic.getPlayerTeam() && GameLogic.beAProIsPlayerBAPPlayer(shootingPlayer))
	    			{
	    				if (!XMLMenuSystem.isTrophyAcquired(12))
	    				{
	    					if (XMLMenuSystem.m_menuSeasonType == 2)
	    					{
	    						if (shootCheckIfBeatsKeeper(shotType >> 2))
	    						{
	    							XMLMenuSystem.addTrophyInGame(12);
	    						}
	    					}
	    				}
	    			}
	    		}
	    		
	    		break;
	    		
	    	case 6:
	    		shotType = shootCalculateShotTypeFirstTimeShot(shootingPlayer, shootingTeamId);
	    		break;
	    }

		GameAI.debugshottype = (shotType >> 2);
		GameAI.m_shootLastShotType = (shotType >> 2);
		
	}
	
	if (!(GameAI.m_shootLastShotType < 1 || GameAI.m_shootLastShotType > 7))
	{
		// count the shot against the opposing goalkeeper
	    GameAI.m_playerStorage[(shootingTeamId ^ 1)][0][71]++;
	}
	    
	// TROPHIES
	
	if (!XMLMenuSystem.isTrophyAcquired(1) && XMLMenuSystem.m_menuSeasonType == 2)
	{
		shootCheckForThunderbolt(shootingPlayer, shootingTeamId, (shotType >> 2));
	}
	
	return shotType;
  }
  
  
  
  public static void shootCheckForThunderbolt(int[] shootingPlayer, int shootingTeamId, int shotType)
  {
	// only the BAP player can earn this trophy
	
	if (shootingPlayer[11] == XMLMenuSystem.m_beAProPlayerIndex)
	{
		int dest = 0;
		int goalX1 = 12311;
		int goalX2 = 12311;
		int goalY1 = 0;
		int goalY2 = 32015;
		
		if (teamGetPitchSide(shootingPlayer[12]) == 0)
		{
			dest = DDMath.calcHorizontalDistSquared(shootingPlayer[0], shootingPlayer[1], goalX2, goalY2);
		}
		else
		{
			dest = DDMath.calcHorizontalDistSquared(shootingPlayer[0], shootingPlayer[1], goalX1, goalY1);
		}
	
		if (dest >= (8192 * 8192))
		{
			if (shootCheckIfBeatsKeeper(shotType))
				XMLMenuSystem.addTrophyInGame(1);
		}
	}
  }
  
  public static boolean shootCheckIfBeatsKeeper(int shotType)
  {
	  if (shotType == 11 ||
			  shotType == 9 ||
			  shotType == 10 ||
			  shotType == 8 ||
			  shotType == 17)
	  {
		  return true;
	  }
		  
	  return false;
  }
  
  public static int shootCalculateShotTypeTargeted(int[] shootingPlayer, int shootingTeamId)
  {
    int shotType = 0;
    int shotTarget = 0;
    int horizontalDistToGoal;
    int verticalDistToGoal;
    int trajectoryDistToGoal;
    int accuracy = 0;
    int distZone;
    int markerZone;
	
	if (GameLogic.m_matchPrevState == 8)
	{
		GameLogic.m_shootingPlayerShotType = 10;
	}
	else
	{
		GameLogic.m_shootingPlayerShotType = 8;
	}

    // snap a human target to the posts
	if ((GameLogic.m_gameMode == 99 || GameLogic.m_matchPeriod == 4))
	{
	    if (GameLogic.isShootoutViewEnabled() && teamGetControlType(shootingTeamId) == 2)
	    {
    		if (GameLogic.m_setPieceTargetObject[0] < 12311)
    		{
    			GameLogic.m_setPieceTargetObject[0] = 12311 - (GameLogic.m_goalWidth >> 1);
    		} 
    		else if (GameLogic.m_setPieceTargetObject[0] > 12311)
    		{
    			GameLogic.m_setPieceTargetObject[0] = 12311 + (GameLogic.m_goalWidth >> 1);
    		}
    	}
	}
	
    // calculate left/middle/right
    distZone = DDMath.abs((GameLogic.m_setPieceTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2)) / (GameLogic.m_goalWidth / 3));
    distZone = DDMath.min(distZone, 2);
    
    accuracy = GameLogic.m_controller[shootingTeamId].m_microGame.getResult();
    
    if (teamGetControlType(shootingTeamId) == 0)
    {
    	accuracy = 1;
    	 
    	if (DDMath.abs(DDMath.getRandom() & 31) > 4)
    		accuracy = 2;
    	
    	distZone = DDMath.getPositiveRandom() % 3;
    }
	    
    horizontalDistToGoal = DDMath.abs(shootingPlayer[0] - 12311);

    GameLogic.m_shootingPlayerShotType = 0;

    if (shootingPlayer[14] == 0 || (GameLogic.m_gameMode == 99 || (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4)))
    {
    	verticalDistToGoal = 32015 - shootingPlayer[1];
    }
    else
    {
    	verticalDistToGoal = shootingPlayer[1];
    }

    trajectoryDistToGoal = DDMath.sqrtRout(((horizontalDistToGoal * horizontalDistToGoal) + (verticalDistToGoal * verticalDistToGoal)) >> 16);
    
    markerZone = GameLogic.m_controller[shootingTeamId].m_microGame.getMarkerZone();
    
    if (teamGetControlType(shootingTeamId) == 0)
    {
    	if (accuracy == 2)
    	{
    		markerZone = 1;
    	}
    }
    
    if (markerZone == 0)
    {
		GameLogic.beAProCheckIfBAPStatAchieved(14, GameAI.m_playerStorage[shootingTeamId][shootingPlayer[9]], null);
	 
    	switch (DDMath.getPositiveRandom() % 2)
    	{
    		case 0:
    			return 73;
    			
    		case 1:
    			return 48;
    	}
    }
    else if (markerZone == 3 && ((trajectoryDistToGoal << 8) > 3474))
    {
		GameLogic.beAProCheckIfBAPStatAchieved(14, GameAI.m_playerStorage[shootingTeamId][shootingPlayer[9]], null);
	 
		switch (DDMath.getPositiveRandom() % 2)
    	{
    		case 0:
    			return 77;
    			
    		case 1:
    			return 28;
    	}
    }

    shotTarget = distZone;

    if (accuracy == 2)
    {
        boolean aboveCrossbar = true;
        boolean goodTiming;

        // free kick challenge: fixed result for a centred target after the first round
        if (GameLogic.m_matchPeriod == 6 && GameLogic.m_setPieceTargetObject[0] == 12311 &&
        	GameLogic.m_setPieceTargetObject[2] == 312 && GameLogic.m_freeKickChallengeCurrentRound > 0)
        {
          if (GameLogic.m_trajectoryType == 0 || GameLogic.m_trajectoryType == 1)
          {
        	  return 17;
          }
          else
          {
        	  return 21;
          }
        }
        	
        int rand = DDMath.getPositiveRandom() % 100;
        
        if (GameLogic.m_matchState == 8)
        {
          aboveCrossbar = (rand >= (100 - 15));
        }
        else
        {
          aboveCrossbar = (rand <= 55);
        }
        
        if (GameLogic.m_gameMode == 5 && !GameLogic.freeKickChallengeGetKeeperActive())
        {
        	aboveCrossbar = true;
        }
        
        if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 5)
        {
			aboveCrossbar = true;
			XMLMenuSystem.m_tutorialComplete[12] = true;
        }

        // match engine positioning
        if (GameLogic.m_useGKDivePosition)
        {
          int goalKeeperDistZone;
          int dir;
          
          goodTiming = true;
          
          goalKeeperDistZone = (DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2)) / (GameLogic.m_goalWidth / 3)));
          goalKeeperDistZone = DDMath.min(goalKeeperDistZone, 2);

          // if in the same position
          if (distZone == goalKeeperDistZone)
            goodTiming = false;
          
          switch (distZone)
          {
            case 0:
            case 2:
            {
              if (goodTiming) 
              {
                dir = goalKeeperDistZone;
    
                if (dir == 1)
                {
                  shotType = 17;
                  break;
                }
                else
                {
                  shotType = 9;
                  break;
                }
              }
              else
              {
                shotType = 1;
                break;
              }
            }
            
            case 1:
            {
              if (goodTiming) 
              {
                shotType = 8;
                break;
              }
              else
              {
                shotType = 1;
                break;
              }
            }
            
            default:
            {
              shotType = 1;
              break;
            }
          }
          
        }
        else
        {
          if (distZone == 1)
          {
            if (GameLogic.m_setPieceTargetObject[2] > 312)
            {
              if (aboveCrossbar)
              {
                shotType = 11;
              }
              else
              {
                int whichShot;
                whichShot = DDMath.getPositiveRandom() % 3;

                switch (whichShot)
                {
                  case 0:
                    shotType = 4;
                    break;

                  case 1:
                    shotType = 5;
                    break;
                    
                  default:
                    shotType = 2;
                    break;
                }
              }
            }
            else
            {
              if (aboveCrossbar)
              {
                shotType = 11;
              }
              else
              {
                shotType = 4;
              }
            }
          }
          else
          {
            if (GameLogic.m_setPieceTargetObject[2] > 312)
            {
              if (aboveCrossbar)
              {
                shotType = 9;
              }
              else
              {
            	int rannum = DDMath.getPositiveRandom() % 2;  
            	  
                if (rannum == 0)
                  shotType = 1;
                else
                  shotType = 3;
              }
            }
            else
            {
              if (aboveCrossbar)
              {
                shotType = 8;
              }
              else
              {
            	int rannum = DDMath.getPositiveRandom() % 2;  
            	  
                if (rannum == 0)
                  shotType = 7;
                else
                  shotType = 6;
              }
            }
          }
        }
    }
    else
    {
        int markerAccuracy = GameLogic.m_controller[shootingTeamId].m_microGame.getMarkerAccuracy();
        if (distZone == 1)
        {
          shotType = 18;
        }
        else if (markerAccuracy < 25)
        {
          shotType = 13;
        }
        else
        {
          shotType = 12;
        }
    }

	if (accuracy == 2)
	{
		GameAI.m_playerStorage[shootingTeamId][(int)shootingPlayer[9]][64]++;

		GameLogic.beAProCheckIfBAPStatAchieved(2, GameAI.m_playerStorage[shootingTeamId][shootingPlayer[9]], null);
    }
    else
	{
		GameAI.m_playerStorage[shootingTeamId][(int)shootingPlayer[9]][65]++;

        GameLogic.beAProCheckIfBAPStatAchieved(14, GameAI.m_playerStorage[shootingTeamId][shootingPlayer[9]], null);
	}

	if (GameLogic.m_gameMode == 99 || GameLogic.m_matchPeriod == 4)
	{
		if (GameLogic.isShootoutViewEnabled())
		{
			if (teamGetControlType(shootingTeamId) == 0)
			{
				distZone = DDMath.min(DDMath.abs((GameLogic.m_setPieceGKTargetObject[0] - (12311 - GameLogic.m_goalWidth / 2)) / (GameLogic.m_goalWidth / 3)), 2);
	
				// is the AI keeper moving to the centre
				if (distZone == 1)
				{
					// move the keeper target away from the centre zone
					if (GameLogic.m_setPieceGKTargetObject[0] < 12311)
					{
						GameLogic.m_setPieceGKTargetObject[0] = 12311 - (GameLogic.m_goalWidth >> 2);
					} 
					else if (GameLogic.m_setPieceGKTargetObject[0] > 12311)
					{
						GameLogic.m_setPieceGKTargetObject[0] = 12311 + (GameLogic.m_goalWidth >> 2);
					}
					else
					{
						GameLogic.m_setPieceGKTargetObject[0] = 12311;
					}
				}
			}
			else
			{
			 	// keeper is human
			 	if (shotType == 8 || shotType == 17)
			 	{
				 	if (GameLogic.m_setPieceTargetObject[0] > 12311)
				 	{
					 	 GameLogic.m_setPieceGKTargetObject[0] = 12311 + (GameLogic.m_goalWidth >> 1);
				 	}
				 	else
				 	{
				 		 GameLogic.m_setPieceGKTargetObject[0] = 12311 - (GameLogic.m_goalWidth >> 1);
				 	}
			 	}
			 	else if (shotType == 1)
			 	{
			 		if (distZone == 1)
			 		{
			 			GameLogic.m_setPieceGKTargetObject[0] = 11811;
			 		}
			 		else if (distZone == 0)
			 		{
			 			GameLogic.m_setPieceGKTargetObject[0] = 12311 - (GameLogic.m_goalWidth >> 1);
			 		}
			 		else
			 		{
			 			GameLogic.m_setPieceGKTargetObject[0] = 12311 + (GameLogic.m_goalWidth >> 1);
			 		}
			 	}
			}
		}
	}

    shotType <<= 2;
    shotType |= shotTarget;

    return shotType;
  }
  
  
  private static boolean shootPositionallyBeatenKeeperGoalDistance(int shootingPlayer[], int keeper[], int distFromGoal)
  {
	  if (teamGetPitchSide(shootingPlayer[12]) == 0)
	  {
		  if (shootingPlayer[1] > keeper[1] + distFromGoal)
			  return true;
	  }
	  else
	  {
		  if (shootingPlayer[1] < keeper[1] - distFromGoal)
			  return true;
	  }
      
	  return false;
  }
  
  
    
}
