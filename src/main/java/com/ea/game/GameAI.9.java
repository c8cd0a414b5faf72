package com.ea.game;

public class GameAI implements GameAIConstants {

	// Variables shared among all players for re-use with caution
	public static int[]		m_targetPlayer;			// AI variable
	public static int[]		m_playerWithBall;		// Who currently has the ball
	public static int[][][]	m_playerStorage;		// Array of players on each team (m_playerStorage[team][playerId][playerAttribute])
	public static int[]		m_ballStorage;			// The ball
	public static short[][]	m_teamStorage;
	public static int		m_ballToGoalMarkerRunToPosJockeyX, m_ballToGoalMarkerRunToPosJockeyY;
	public static int		m_MarkerRunSideGrapplePosX, m_MarkerRunSideGrapplePosY;	// position for a marker to run to beside a player shielding the ball
	
	public static final boolean playerUpdateStateMarkPlayerWithTheBall( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = true;
		
		// Cache whether marker is moving to jockey controlled player
		boolean isRunningToJockeyControlledPlayer = false;
		
		if( player == ballGetLastTouchPlayer() )
		{ // if the marking player is the last person to have touched the ball, change his state
			playerSetState( player, 0, 0, 9 );
			return stateChanged;
		}
		else if( GameLogic.m_possession == player[12] )
		{ // if the marking player's team has possession of the ball, make the marking player idle
			playerSetState( player, 0, 0, 0 );
			GameLogic.m_controller[p_teamID].setControlPlayer(null); // stop control from the AI player.
			return stateChanged;
		}
		else if( GameLogic.m_matchState != 2 )
		{ // if the game state isnt "in play" then just make the marker idle
			playerSetState( player, 0, 0, 0 );
		}
		
		if( ( ballIsInAPass()==false ) && ( ballIsInAShot()==false ) ) {
			// if the ball is far away from the last player to touch it AND
			// the ball is close to this player then change state
			int dist = DDMath.calcHorizontalDistSquared( ballGetLastTouchPlayer(), m_ballStorage );
			int dist2 = DDMath.calcHorizontalDistSquared( player, m_ballStorage );
			if ((dist>200000)&&(dist2<200*200))
			{
				playerSetState( player, 0, 0, 9 );
				return stateChanged;
			}
		}
		
		int[] p_markTarget = playerGetMarkTarget( player );
		
		if ((player[6] & 0x2000)!=0) {
			playerSetState( player, 0, 0, 139 );
			return stateChanged;
			
		} else if( ( ballIsInAPass() == false ) && ( ballIsInAShot() == false ) && ( ballIsInACross()==false ) && ( ballIsPossessed()==true ) ) {
			
			// don't bother moving if there is no marker target!
			if (p_markTarget==null) {
				return stateChanged;
			}
			
			switch( player[57] )
			{
				case 1: // run to jockey
				{
					// if the player is controlled by the computer AND his mark timer has run out..
					if ((teamGetControlType(p_teamID)==0)&&(--player[56]<=0))
					{
						player[57] = 2; // run to grapple
						break;
					}
						
					// update where the marker is trying to move to
					markingSetMoveTargetPosition(player, p_markTarget);
					
					// if the marker has reached his move target (jockeying target)
					if( playerMoveTargetReached( player, 0 ))
					{
						// make the marker stand still
						playerSetAnimation( player, 0 );
						player[23] = 0;
					}
					else if ((ballIsInAPass()==false)&&(ballIsInAShot()==false)&&(ballIsInACross()==false)&&((ballIsPossessed()==true)||(ballGetLastTouchPlayerID()!=0)))
					{
						player[23] = 360; // run to guard the player in possession of the ball
					}
					else
					{
						player[23] = 256;
					}
					
					
					// if 
					// a) the marker is very close to his jockeying position AND
					// b) the opponent is moving toward the marker AND
					// c) the marker's team is of control type 2, or of control type 0 while the other team's move timer isn't negative
					if (DDMath.calcHorizontalDistSquared( player, m_ballToGoalMarkerRunToPosJockeyX, m_ballToGoalMarkerRunToPosJockeyY )<384*384 && markingIsTargetMovingTowardsPlayer(player, p_markTarget)&&
															((teamGetControlType(p_teamID)==2)||((teamGetControlType(p_teamID)==0)&&(GameLogic.m_controller[p_teamID^1].m_controlPlayerMoveTimer>=0))))
					{
						// slow both players down
						p_markTarget[23] = 180;
						player[23] = 180;
						isRunningToJockeyControlledPlayer = true;
						if (player[60]!=64) playerSetAnimation( player, 64 );
					}
					
					// the marker is always trying to move to the jockey location
					player[17] |= 1;
					
					if (player[23]>0)
					{
						player[17] |= 0x20;
					}
					
					break;
				}
				case 2: // run into the opposition player!
				{
					if (markingIsTargetShieldingTheBall(player, p_markTarget)) {		
						player[15] = m_MarkerRunSideGrapplePosX;
						player[16] = m_MarkerRunSideGrapplePosY;
						player[23] = 360;
						player[17] |= 1;
					} else {
						player[17] = 4;
						int depth = player[36] << 8;
						if ((depth>320)&&((depth>640)||((DDMath.getPositiveRandom()%24)!=0))) {
							if ((depth<=896)&&((DDMath.getPositiveRandom()%96)==0)) {
								playerSetState( player, 0, 0, 91 );
								playerSetState( p_markTarget, 0, 0, 60 );
							}
							break;
						}
					
						playerSetState( player, 0, 0, 59 );
						player[3] = ( m_ballStorage[0] - player[0] ) / ( MainFrame.m_inGameFrameRate / 2 );
						player[4] = ( m_ballStorage[1] - player[1] ) / ( MainFrame.m_inGameFrameRate / 2 );
						player[6] |= 0x1000;
					}
					break;
				}
				default:
					break;
			}
		} else {
			// deactivate all AI
			GameLogic.m_controller[p_teamID].setControlPlayer(null);
			GameLogic.m_controller[p_teamID].m_microGame.cancelMicroGame(); // cancel the micro game if one exists
			playerSetState( player, 0, 0, 0 );
			if( teamGetControlType(p_teamID)==2 ) GameLogic.m_controller[p_teamID].m_microGame.cancelMicroGame();
		}
		
		
		if (isRunningToJockeyControlledPlayer==false) {
			playerSelectMovementAnimation(player);
		}
		
		
		if( ( player[15] != -1 ) && (isRunningToJockeyControlledPlayer==false)&& (player[23]>0) )
		{
			player[22] = DDMath.calcAngle( player[0], player[1], player[15], player[16] );
		}
		else
		{
			player[22] = player[35];
		}
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateSlideTackle( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		if( GameLogic.m_matchState != 2 )
		{
			playerSetState( player, 0, 0, 0 );
			return true;
		}
		
		if( ( ballGetLastTouchPlayerID() != 0 ) && ( (player[6]&0x1000000)!=0 || (player[6]&0x2000000)!=0 ) && ( GameLogic.m_refereeDecision == 0 ) )
		{
			int playerToFollowStateNum;
			if( ( (player[6]&0x2000000)==0 ) && ( ( teamGetControlType( p_teamID ) != 2 ) || ( GameLogic.m_controller[p_teamID].m_microGameTackle == false ) ) )
			{
				playerToFollowStateNum = 14;
			}
			else
			{
				GameLogic.refereeCheckTackle(player, p_teamID, m_targetPlayer);
				playerToFollowStateNum = 72;
			}
			
			// a booked foul sometimes sends the fouled player off, if his team can still substitute
			if( ( 80 < ( DDMath.getPositiveRandom()%100 ) ) && ( ( GameLogic.m_refereeDecision == 3 ) || ( GameLogic.m_refereeDecision == 4 ) ) && (XMLMenuSystem.m_menuMatchType!=4)&&(teamGetControlType(GameLogic.m_fouledPlayer[12])==2)&&(m_targetPlayer[28]!=81)&&(m_teamStorage[GameLogic.m_fouledPlayersTeam][19]==0)&&(XMLMenuSystem.m_subsRequestCount[GameLogic.m_fouledPlayersTeam]<3) && ((XMLMenuSystem.m_menuMatchType!=1)||(XMLMenuSystem.m_menuSeasonType!=2)||(m_targetPlayer[11]!=XMLMenuSystem.m_beAProPlayerIndex)) )
			{
				// run off
				playerToFollowStateNum = 81;
				m_teamStorage[GameLogic.m_fouledPlayersTeam][19]++;
				
				if ((XMLMenuSystem.m_menuMatchType==1)&&(XMLMenuSystem.m_menuSeasonType==2)) {
					// find a suitable substitute
					int substitutionPlayerZoneFrom = m_targetPlayer[52];
					int substitutionPlayerIndexTo = XMLMenuSystem.m_currentLineup[0][m_targetPlayer[11]];
					int substitutionPlayerIndexFrom = 0;
					int substitutionTeamID = m_targetPlayer[12];
					int playerType = GameFormation.getPlayerType(substitutionPlayerZoneFrom);
					boolean foundPlayer = false;
					int suitabilityLevel = 0;
					while (!foundPlayer) {
						for(int i = 11; i < 18; i++ ) {
							if(XMLMenuSystem.isplayerSuitable(playerType, m_playerStorage[substitutionTeamID][i][48], suitabilityLevel)) {
								substitutionPlayerIndexFrom = i;
								foundPlayer = true;
								break;
							}
						}
						suitabilityLevel++;
					}
					if (substitutionPlayerIndexTo==substitutionPlayerIndexFrom) substitutionPlayerIndexTo = XMLMenuSystem.m_currentLineup[0][substitutionPlayerIndexTo];
					XMLMenuSystem.setupAutoSub(substitutionPlayerIndexTo, substitutionPlayerIndexFrom, (GameLogic.getPlayerTeam()==substitutionTeamID)?0:1);
					
				}
			}
			
			if( GameLogic.m_refereeDecision != 1 )
			{
				playerSetState( m_targetPlayer, 0, 0, playerToFollowStateNum );
				if( ( ( player[6]&0x20)==0 ) && ( DDMath.calcHorizontalDistSquared( player, m_ballStorage ) < 512*512 ) )
				{
					player[6] |= 0x20; 
				}
				else
				{
					m_ballStorage[6] &= ~0x20; 
				}
			}
		}
		
		if( ( player[6]&0x20)!=0 && ( ballIsCloseEnoughToPlayerForAssumedCollision( player ) == true ) )
		{
			int[] lastTouchPlayer = ballGetLastTouchPlayer();
			
			if( GameLogic.m_possession != p_teamID )
			{ // 3rd party steal!..
				GameLogic.beAProCheckIfBAPStatAchieved(12, lastTouchPlayer, null);
			}
			teamSetPossession( player, m_teamStorage[p_teamID], p_teamID );
			ballSetDribbleDirection( player[14] );
			
			Clearance(player, p_teamID, 0);
		}
		
		// add drag to players when coming out of a tackle
		player[3] = ( player[3] * GameLogic.m_friction ) >> 8;
		player[4] = ( player[4] * GameLogic.m_friction ) >> 8;
		
		return stateChanged;
	}
	
	public static boolean playerUpdateStateGetUpOffFloor( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = true;
		
		player[30]--;
		
		if( player[28] == 90 || player[30] < GameRender.animationGetActionTime( player[60] ) )
		{
			playerStopRunning( player );
		}
		
		if( player[30] == 0 )
		{
			playerSetState( player, 0, 0, player[29] );
		}
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateRunReadyForOneTwo(int[] player, int p_teamID){
		// Returns weather the player state has been changed within this function
		boolean stateChanged = true;
		
		playerSelectMovementAnimation(player);
		
		if (playerMoveTargetReached( player ) )
		{
			player[30]--;
		}
		if ((player[30]<=0)||(GameLogic.m_possession!=player[12]))
		{
			// if the timer ran out or possession changed, revert to the old state
			playerSetState( player, 0, 0, player[29] );
		}
		
		return stateChanged;
	}
	
	public static boolean playerUpdateStateStruggleForBall( int[] player, int p_teamID )
	{
		boolean stateChanged = false;
		
		if( ( GameLogic.m_possession != p_teamID ) && ( player[36] <= 10 ) ) 
		{
			player[30]--;
			
			if( player[30] != 0 )
			{
				int[] playerWithTheBall = m_playerStorage[m_ballStorage[10]&0x1][m_ballStorage[10]>>1];
				int angleDifference = player[35] - playerWithTheBall[22];
				int angleSign;
				
				if( angleDifference > 0 )
				{
					angleSign = 1;
				}
				else
				{
					angleSign = -1;
				}
				
				if( ( angleDifference < -64*2 ) || ( angleDifference > 64*2 ) )
				{
					angleSign *= -1;
				}
				
				if( angleSign == -1 )
				{
					player[21] = DDMath.atan( ( playerWithTheBall[0] + ( ( 2 * DDMath.sin( playerWithTheBall[22] + 16 ) ) >> 8 ) ) - player[0] >> 8, ( playerWithTheBall[1] + ( ( 2 * DDMath.cos( playerWithTheBall[22] + 16 ) ) >> 8 ) ) - player[1] >> 8 );
				}
				else
				{
					player[21] = DDMath.atan( ( playerWithTheBall[0] + ( ( 2 * DDMath.sin( playerWithTheBall[22] - 16 ) ) >> 8 ) ) - player[0], ( playerWithTheBall[1] + ( ( 2 * DDMath.cos( playerWithTheBall[22] - 16 ) ) >> 8 ) ) - player[1] );
				}
				
				player[17] = 4352;
			}
		}
		else
		{
			playerSetState( player, 0, 0, 0 );
		}
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateAttackingSetPeiceLoopAround( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		player[23] = 180;
		player[17] = 10241;
		if( player[57] == 1 )
			player[23] = 256;
		
		if( playerMoveTargetReached( player, 65536 ) )
		{ // if the player is at their current target position, get a new target position.
			if( player[56] > 0 ) {
				playerSetAnimation( player, 0 );
				playerStopRunning(player);
				player[22] = player[35];
			}
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 0, 0, 0 );
				return stateChanged;
			}
			else
			{
				if( --player[56] <= 0 )
				{
					if( player[57] == 0 )
					{
						player[56] = 0;
						player[57] = 1;
						player[55] = 0;
					}
					else if( player[57] == 1 )
					{
						int step = 21;
						int max = 128/step;
						
						int offsetAngle;
						if( m_ballStorage[0] < 12311 )
						{
							if( teamGetPitchSide(p_teamID)==0 )
							{
								step = -step;
							}
							offsetAngle = 192;
						}
						else
						{
							if( teamGetPitchSide(p_teamID)==1 )
							{
								step = -step;
							}
							offsetAngle = 64;
						}
						
						player[55] += 1;
						int angle = ( offsetAngle+player[55]*step );
						// the loop's centre is packed into one value: x in the low 16 bits, y in the high 16 bits
						int centerX = player[54]&0xffff;
						int centerY = ( player[54]>>16 )&0xffff;
						
						if( player[55] <= max )
						{
							player[15] = centerX + ( ( DDMath.sin( angle ) * 2048 ) >> 16 );
							player[16] = centerY + ( ( DDMath.cos( angle ) * 2048 ) >> 18 );
							player[56] = 0;
						}
						else
						{
							player[57] = 2;
							player[56] = MainFrame.m_inGameFrameRate + ( DDMath.getPositiveRandom() % ( MainFrame.m_inGameFrameRate * 2 ) );
							player[15] = centerX;
							player[16] = centerY;
						}		
					}
					else if( player[57] == 2 )
					{
						playerSetState( player, 0, 0, 116 );
						return stateChanged;
					}
				}
			}
		}
			
		playerSelectMovementAnimation(player);
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateAttackingSetPieceFigureOfEight( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		int[] offsetAngle = { 160, 224, 96, 32 };
		
		player[23] = 180;
		player[17] = 10241;
		
		if( playerMoveTargetReached( player ) )
		{ // if the player is at their current target position, get a new target position.
			if( player[56] > 0 ) {
				playerSetAnimation( player, 0 );
				playerStopRunning(player);
				player[22] = player[35];
			}
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 0, 0, 0 );
			}
			else
			{
				if( --player[56] <= 0 )
				{
					if( player[57] == 0 )
					{
						player[56] = 0;
						player[57] = 1;
						player[55] = 0;
					}
					else if( player[57] == 1 )
					{
						player[55] += 1;
						
						int centerX = player[54]&0xffff;
						int centerY = ( player[54]>>16 )&0xffff;
						int angle;
						
						if( player[55] >= offsetAngle.length )
						{
							player[57] = 2;
							player[56] = MainFrame.m_inGameFrameRate + ( DDMath.getPositiveRandom() % ( MainFrame.m_inGameFrameRate * 2 ) );
							player[15] = centerX;
							player[16] = centerY;
						}
						else
						{
							angle = offsetAngle[ player[55] ];
							
							player[15] = centerX + ( ( DDMath.sin( angle ) * 1280 ) >> 16 );
							player[16] = centerY + ( ( DDMath.cos( angle ) * 1280 ) >> 16 );
							player[56] = 0;
						}
					}
					else if( player[57] == 2 )
					{
						playerSetState( player, 0, 0, 116 );
						return stateChanged;
					}
				}
			}
		}
			
		playerSelectMovementAnimation(player);
		
		return stateChanged;
	}
	
	public static boolean playerUpdateStateWaitShortPassFromSetPiece( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		int angle;
		angle = DDMath.atan( 12311 - m_ballStorage[0], 16007 - m_ballStorage[1] );
		player[15] = m_ballStorage[0] + ( ( DDMath.sin( angle ) * 3404 ) >> 16 );
		player[16] = m_ballStorage[1] + ( ( DDMath.cos( angle ) * 3404 ) >> 16 );
		player[17] = 1;
		
		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 0, 0, 0 );
			}
		}
		
		playerSelectMovementAnimation(player);

		return stateChanged;
	}
	
	public static boolean playerUpdateStateAttackingSetPiece( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		player[17] = 1;
		
		playerSelectMovementAnimation(player);
		
		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				if( GameLogic.m_setPieceMode == 0 || GameLogic.m_trajectoryType != 3 )
				{
					playerSetState( player, 0, 0, 149 );
				}
				else
				{
					playerSetState( player, 0, 0, 0 );
				}
			}
			else
			{
				if( --player[30] <= 0 )
				{
					switch( DDMath.getPositiveRandom()%2 )
					{
						case 0:
							playerSetState( player, 0, 0, 146 );
							break;
						case 1:
							playerSetState( player, 0, 0, 148 );
							break;
						default:
							break;
					}
				}
			}
		}
		
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateWaitAttackingRun(int[] player, int p_teamID){
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		player[23] = 42;
		player[17] = 10241;
		if( player[57] == 3 )
		{
			player[17] |= 0x20;
			player[22] = player[35];
		}
		
		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning(player);
			playerSetAnimation( player, 0 );
			
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 12311, ( teamGetPitchSide(p_teamID)==0 )?( 32015-( DDMath.getPositiveRandom()%3089 ) ):( DDMath.getPositiveRandom()%3089 ), 1 );
				player[29] = 0;
			}
			else
			{
				player[22] = player[35];
				player[23] = 0;
				
				if( ( ( GameLogic.m_matchState == 9 ) || ( GameLogic.m_matchState == 6 ) ) && ( --player[56] <= 0 ) )
				{ // make the state change
					player[56] = MainFrame.m_inGameFrameRate/2 + DDMath.getPositiveRandom()%(MainFrame.m_inGameFrameRate*6);
					
					if( player[57] == 2 )
					{
						player[57] = 3;
						playerSetAnimation( player, 64 );
					}
					else if( player[57] == 3 )
					{
						player[57] = 2;
						playerSetAnimation( player, 61 );
					}

					calculateMovePositionToSideOfPlayer( player, new int[] { 0, 1, 2, 3 }[player[57]], 2048 );
				}
			}
		}
		else if( ( GameLogic.isPlayerOffside( player ) == true ) && ( player[57] != 2 ) )
		{
			player[57] = 2;
			playerSetAnimation( player, 61 );
			
			player[15] = player[0];
			if( teamGetPitchSide(p_teamID) == 1 )
			{
				player[16] = player[1] + 2000;
			}
			else
			{
				player[16] = player[1] - 2000;
			}
			
			player[21] = player[22] = DDMath.atan( player[0] - player[15], player[1] - player[16] );
		}
		else if( ( GameLogic.m_matchState == 9 ) && ( player[57] == 2 ) )
		{
			if( DDMath.calcHorizontalDistSquared( player, GameLogic.m_setPieceTaker ) < 15000000 )
			{ // move away from the set piece taker
				int random = DDMath.getPositiveRandom()%2;
			
				player[57] = 3;
				
				if( random == 0 )
				{ // turn left or right
					playerSetAnimation( player, 61 );
					
					// move sideways, away from the set piece taker
					player[16] = player[1];
					if( player[0] > GameLogic.m_setPieceTaker[0] )
					{
						player[15] = player[0]-( ( 250 * 256 ) / 80 );
					}
					else
					{
						player[15] = player[0]+( ( 250 * 256 ) / 80 );
					}
				}
				else
				{ // move back or forward
					playerSetAnimation( player, 64 );
					
					player[15] = player[0];
					if( teamGetPitchSide(p_teamID) == 1 )
					{
						player[16] = player[1]-( ( 250 * 256 ) / 80 );
					}
					else
					{
						player[16] = player[1]+( ( 250 * 256 ) / 80 );
					}
				}
				
				player[21] = player[22] = DDMath.atan( player[0] - player[15], player[1] - player[16] );
			}
		}
			
		return stateChanged;
	}
	
	public static final boolean playerUpdateStateDefendRunnersFromSetPiece( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = false;
		
		player[23] = 42;
		player[17] = 8193;
		
		if( playerMoveTargetReached( player ) )
		{
			playerStopRunning( player );
			
			playerSetAnimation( player, 0 );
			player[22] = player[35];
			
			if( ( GameLogic.m_matchState != 9 ) && ( GameLogic.m_matchState != 6 ) )
			{
				playerSetState( player, 12311, ( teamGetPitchSide(p_teamID)==1 )?( 32015-( DDMath.getPositiveRandom()%3089 ) ):( DDMath.getPositiveRandom()%3089 ), 1 );
				player[29] = 0;
			}
			else
			{
				if( --player[56] <= 0 )
				{ // make the state change
					player[56] = MainFrame.m_inGameFrameRate/2 + DDMath.getPositiveRandom()%(MainFrame.m_inGameFrameRate*6);
					
					if( player[57] == 0 )
					{
						player[57] = 1;
						playerSetAnimation( player, 30 );
					}
					else if( player[57] == 1 )
					{
						player[57] = 0;
						playerSetAnimation( player, 29 );
					}

					calculateMovePositionToSideOfPlayer( player, new int[] { 0, 1, 2, 3 }[player[57]], 768 );
				}
			}
		}
		
		return stateChanged;
	}	


	public static final boolean playerUpdateStateGrapplingAndHasBall ( int[] player, int p_teamID )
	{
		// Returns weather the player state has been changed within this function
		boolean stateChanged = true;
		
		int[] markingPlayer = playerGetMarkTarget( player );
		
		if( ( markingPlayer != null ) && ( markingPlayer[28] == 139 ) )
		{		
			// animation flags
			player[17] |= 0x104;
			
			// low speed
			player[23] = 220;
			
			++player[53];
			player[22] = player[35];
			
			// set player that's about to be broken free.
			m_playerWithBall = player;
			
			playerUpdatePassTargets(player);
			
			markingPlayer[56] = GameLogic.MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY/2;
			
			GameLogic.m_controller[p_teamID].setControlPlayer(player);
			
			// tell the AI controller the current AI player for this team is the one that has the ball
			if( teamGetControlType(p_teamID)==0 ) {
				((AIController)GameLogic.m_controller[p_teamID]).updateAIState(player);
			}
			
			if( ( player[6]&0x20)!=0 ) {
				
				if( teamGetControlType(p_teamID)==0 ) {
					player[22] = grappleCalculateAIDribbleDirection(player, markingPlayer);
					ballSetDribbleDirection( player[22] );
					((AIController)GameLogic.m_controller[p_teamID]).updateAIState(player);
				}
		
				playerTriggerBallAction( player, p_teamID, m_ballStorage[11] );

				if( player[28] != 138 )
				{ // the player isn't dribbling the ball any more, change the marker's state
					playerSetState( markingPlayer, 0, 0, 60 );
					return stateChanged;
				}
			}
			
			if (grappleCheckIfDribblerShouldBreakAwayFromTarget(player, markingPlayer)==true) {
				playerSetState( markingPlayer, 0, 0, 60 );
				playerSetState( player, 0, 0, 9 );
				return stateChanged;
			}			
			
			if( ballGetLastTouchPlayer()!=player ) {
				if( (ballGetLastTouchPlayer()[28]!=139)&&(ballGetLastTouchPlayer()!=markingPlayer))
				{
					playerSetState( player, 0, 0, 0 );
					if( teamGetControlType(p_teamID)==2 ) GameLogic.m_controller[p_teamID].setControlPlayer(null);
				}
				else
				{
					ballSetLastTouchPlayer(player);
				}
				return stateChanged;
			} else {
				// update the animation
				grappleUpdateGrapplingAnimationFlags(player, markingPlayer);	
			}
			
			playerSelectMovementAnimation(player);
			return stateChanged;
			
		}
		
		playerSetState( player, 0, 0, 9 ); // no grappling marker any more
		
		return stateChanged;
	}
	
	
	public static final boolean playerUpdateStateInjury(int[] player, int team)
	{
		
		return true;
	}
}
