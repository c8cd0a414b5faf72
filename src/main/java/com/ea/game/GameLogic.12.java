package com.ea.game;

class GameLogic implements GameLogicConstants {

	public static final byte												MATCH_PERIOD_LENGTHS[]			= { 45, 45, 15, 15, -1, 0, -1 };
	public static final byte												MATCH_PERIOD_LENGTH_ADJUST_RANGES[] = {
			1, 3, 1, 1, 0, 0, 0															};

	public static int														m_fatigueEffect						= 0;

	public static int														m_gameMode							= 0;
	public static int														m_possession						= 0;
	public static int														m_gameModeResetTimer				= 0;

	///////////////
	// Game specific variables

	public static int														m_interruptTimeLastFramesDifference	= 0;

	public static byte														setPieceSelection[];
	public static boolean													m_resetSetPieceTakerInfo			= false;
	public static int														m_resetSetPieceTakerTrajectory		= 0;
	public static int														m_resetSetPieceTakerMode			= 0;
	public static int														m_resetSetPieceTakerTarget			= 0;

	/** the controllers used throughout the game. */
	protected static Controller												m_controller[];

	public static int														m_matchState;
	public static int														m_matchSubState;
	public static int[]														m_setPieceTaker;
	public static int														m_setPieceTargetPlayer;
	public static int														m_trajectoryType					= 2;
	public static int														m_setPieceMode;
	public static int[]														m_penaltyTakers;
	public static int														m_penaltiesCount;
	public static boolean[][]												m_penaltiesResults;
	public static boolean[]													m_penaltesBonus;
	public static boolean													m_penaltySavedInShootout;
	public static int														m_matchTimerCount;
	public static int														m_matchTimer;
	public static int														m_matchTimerCurrentSecond;
	public static int														m_matchTimerSecond;
	public static int														m_matchPeriod;
	public static int														m_matchTimerMinute;
	private static byte														m_matchPeriodLength;
	private static byte														m_matchPeriodLengths[];
	public static int														m_injuryTime;

	private static int														m_potentialPeriodTicks;
	private static int														m_matchTimerRealMins;
	private static int														m_secondsFactor;
	public static int	                                                   m_prematchLineupCurrentTeam;
	public static int                                                      m_prematchLineupCurrentRow;
	private static int                                                       m_prematchLineupTimer;
	protected static int                                                    m_prematchLineupTimerFrames;

	public static boolean                                                   SKIPHINT                            = true;
	public static boolean													stay								= false;
	public static int														setPieceUpdateTimer					= 0;
	static int																penaltyGoalScore					= 0;

	public static final boolean isObjectInOwnHalf( int playerTeam,int[] object ) {
		int m_yPos = object[ 1 ];
		int scaled = GameAI.teamGetPitchSide(playerTeam);
		// mirror the position for the team playing towards the other end
		if( scaled == 1 )
			m_yPos = 32015 - m_yPos;

		if( m_yPos <= 16007 ) {
			return true;
		}
		return false;
	}
	public static final boolean isBallInShootingRange( int playerTeam ){
		
		int ballX = GameAI.m_ballStorage[0];
		int ballY = GameAI.m_ballStorage[1];
		if(playerTeam==0) ballY=32015-ballY;
		// distance to the goal mouth
		int dx_=ballX- 12311;
		int dy_=ballY- 0; 
		if((dx_ * dx_ + dy_ * dy_) < 80281600)return true;
		else  return false;
	}
	public static final boolean isBallInFinishingZone( int playerTeam ){
		
		int ballX = GameAI.m_ballStorage[0];
		int ballY = GameAI.m_ballStorage[1];
		if(playerTeam==0) ballY=32015-ballY;
	
		int dx=12311 - ballX;//Distance to enemy goal		
	    if (dx <= 5760) {
	    	if (ballY  <= 4608) return true;
	    	}	    	
	    return false;	    
	}	 
	public static final boolean isBallInRangeForDefensiveHeader( int team ){
		
			int m_yPos = GameAI.m_ballStorage[ 1 ];
			int scaled = GameAI.teamGetPitchSide(team);
			if( scaled == 1 )
				m_yPos = 32015 - m_yPos;			
			
			if( m_yPos <= 18007 ) {
				return true;
			}

		
		return false;
	}	
	public static final boolean isDefensiveHeaderAllowed( int team ){
		
		if(  ( GameAI.ballIsInACross()==true|| GameAI.ballIsInAHighPass()==true || GameAI.ballIsInAShot() ) && ( isBallInRangeForDefensiveHeader( team ) == true ) ) {
			if(m_possession!=team)return true; //already don't control ball;			
		}
	 return false;
	}
	public static final int objectGetCurrentPitchSide( int[] object ) {
		if( object[ 1 ] < 16007 )
			return 0;
		else
			return 1;
	}
	public static final boolean objectsAreAtTheSamePosition( int[] object1, int[] object2 ) {
		int dist = DDMath.calcHorizontalDistSquared( object1, object2 );
		final int LENGTH_OF_PLAYER_SQUARED = 192 * 192;

		if( dist < LENGTH_OF_PLAYER_SQUARED )
			return true;
		else
			return false;
	}

	private static void prematchLineupInit() {
		// set it as if we'd only processed the above part of the loop
		m_prematchLineupCurrentRow = -1;
		m_prematchLineupTimer = m_prematchLineupTimerFrames;

	}

	private static void prematchLineupUpdate() {
		if ( m_matchState  == 1 && m_matchSubState == 2 && m_prematchLineupCurrentTeam < 2 && m_prematchLineupCurrentRow
		!= 7 && 
		m_prematchLineupCurrentRow != -1 &&
		m_matchPeriod == 0 &&
		m_prematchLineupTimer > m_prematchLineupTimerFrames / 2 && XMLMenuSystem.m_menuTextBlockStart+XMLMenuSystem.m_menuTextBlockStep < XMLMenuSystem.m_menuTextBlockNumLines ) {
			XMLMenuSystem.m_menuTextBlockStart += XMLMenuSystem.m_menuTextBlockStep;
		}		
		if ( m_matchPeriod == 0) {
			if ( m_gameMode == 1 || m_gameMode==6) XMLMenuSystem.setSoftKeys(9,9);
			
			if( ( m_controller[ 0 ].m_buttonThrough == true ) || ( m_controller[ 1 ].m_buttonThrough == true ) ) {
				prematchLineupButtonThrough( true );
				m_prematchLineupTimer = 0;

				m_controller[ 1 ].m_joystick = 0;
				m_controller[ 0 ].m_joystick = 0;
			} else if( ++m_prematchLineupTimer > m_prematchLineupTimerFrames ) {
				prematchLineupButtonThrough( false );
				m_prematchLineupTimer = 0;
			}
		}
		
	}

	private static void prematchLineupButtonThrough( boolean buttonThrough ) {
			
		if( (prematchLineupUpdateCommentaryFormation( buttonThrough )&7) != 7 )
		{
			GameRender.commentarySet( true,9 );
		}
		else
		{
			GameRender.commentarySet( false,9 );
			GameRender.boxClose();
		}
	}

	private static int prematchLineupUpdateCommentaryFormation( boolean buttonThrough ) {
		if( m_prematchLineupCurrentRow == -1 ) 
		{
			m_prematchLineupCurrentRow = 7;
			m_prematchLineupCurrentTeam = 0;
		} 
		else 
		{
			if( m_prematchLineupCurrentRow == 7 ) 
				m_prematchLineupCurrentRow = -1;

			if( ( ++m_prematchLineupCurrentRow > 3 ) || ( buttonThrough == true ) ) 
			{
				m_prematchLineupCurrentRow = 7;
				m_prematchLineupCurrentTeam++;
				GameRender.commentarySet( false,-1 );
			}
			if(m_prematchLineupCurrentTeam<2)
			{
				if( m_prematchLineupCurrentRow != 7 ) GameRender.hudPrematchLineupPrepareCommentary( m_prematchLineupCurrentTeam, m_prematchLineupCurrentRow );
			}
		}
		// team in the upper bits, row in the lower three bits
		return ((m_prematchLineupCurrentTeam)<<3)|m_prematchLineupCurrentRow ;

	}
	/**Prematch lineup control availability for AI or player control*/
	 	public static boolean prematchLineupAvailable( ) {

       return true;
      }

	/**
	 * init the setpiece selectors stuff for this player.
	 */
	public static void setPieceSelectionLoad() {
		setPieceSelection = new byte[ 44 ];
	}

	public static void setPieceSelectionInit( int ballMode, int[] ball ) {
		for( int i = 1; i < 44; i++ )
			setPieceSelection[ i ] = (byte)-1;

		// four direction entries per player
		for( int p = 1; p < 11; p++ ) {
			setPieceSelection[ p * 4 + 0 ] =	
				findNearestPlayerInDirection( 0, GameAI.m_playerStorage[ m_possession ][ p ] , ball );
			setPieceSelection[ p * 4 + 1 ] =	
				findNearestPlayerInDirection( 1, GameAI.m_playerStorage[ m_possession ][ p ] , ball );
			setPieceSelection[ p * 4 + 2 ] =	
				findNearestPlayerInDirection( 2, GameAI.m_playerStorage[ m_possession ][ p ] , ball );
			setPieceSelection[ p * 4 + 3 ] =	
				findNearestPlayerInDirection( 3,GameAI.m_playerStorage[ m_possession ][ p ] , ball );
		}
		int [] playerData = nearestPlayerData( GameAI.m_ballStorage,m_possession,0,ball,null);

		GameAI.setPassTarget( m_setPieceTaker, playerData	);
		
		m_setPieceTargetPlayer = playerData[9];
	}

	public static void setPieceCycleTarget( int axis ) {
		int lastTarget = m_setPieceTargetPlayer;

		if( axis == 6 ) {
			// select one step to the left of the current target in the selction list
			if( setPieceSelection[ m_setPieceTargetPlayer * 4 + 0 ] != -1 )
				m_setPieceTargetPlayer = setPieceSelection[ ( m_setPieceTargetPlayer * 4 + 0 ) ];
		}
		else if( axis == 2 ) {
			 {
				// select one step to the right of the current target in the selction list
				if( setPieceSelection[ m_setPieceTargetPlayer * 4 + 1 ] != -1 )
					m_setPieceTargetPlayer = setPieceSelection[ ( m_setPieceTargetPlayer * 4 + 1 ) ];
			}
		}
		else if( axis == 0 ) {			 {
				// select one step up of the current target in the selction list
				if( setPieceSelection[ m_setPieceTargetPlayer * 4 + 2 ] != -1 )
					m_setPieceTargetPlayer = setPieceSelection[ ( m_setPieceTargetPlayer * 4 + 2 ) ];
			}
		}
		else if( axis == 4 ) {			 {
				// select one step down of the current target in the selction list
				if( setPieceSelection[ m_setPieceTargetPlayer * 4 + 3 ] != -1 )
					m_setPieceTargetPlayer = setPieceSelection[ ( m_setPieceTargetPlayer * 4 + 3 ) ];
			}
		}
		m_setPieceTaker[32]=m_setPieceTargetPlayer ;
		
		int[] data1= GameAI.m_playerStorage[m_possession][m_setPieceTargetPlayer];
		int[] data2= GameAI.m_playerStorage[m_possession][lastTarget];
		if( isSetPiecePassTargetAShortPass(data1 )) 
			{
				m_trajectoryType = 3; 
			}
		else 
	        if(  isSetPiecePassTargetAShortPass(data2 )) 
			{	
		     m_trajectoryType = 2; 
			}
	}

	public static void setPieceSetTarget( int index ) {
		int lastTarget = m_setPieceTargetPlayer;

			m_setPieceTargetPlayer=index;
		
		m_setPieceTaker[32]=m_setPieceTargetPlayer ;

		int[] data1= GameAI.m_playerStorage[m_possession][m_setPieceTargetPlayer];
		int[] data2= GameAI.m_playerStorage[m_possession][lastTarget];
		if( isSetPiecePassTargetAShortPass(data1 )) 
			{
				m_trajectoryType = 3; 
			}
		else 
	        if(  isSetPiecePassTargetAShortPass(data2 )) 
			{	
		     m_trajectoryType = 2; 
			}
	}

	public static int[] setPieceGetCurrentTarget() {
		if( m_setPieceTargetPlayer >= 0 )
		
		return  GameAI.m_playerStorage[ m_possession ][ m_setPieceTargetPlayer ];

		return null;
	}

	public static void setPieceUpdateTargets(int ballMode,int[] playerData ) {
		final int timeToTriggerMenuUpdateInSeconds = 2;

		int trigger = timeToTriggerMenuUpdateInSeconds * MainFrame.m_inGameFrameRate;

		if( --setPieceUpdateTimer <= 0 ) 
		{
			setPieceUpdateTimer = trigger;
			int setPiecePlayer  [] = setPieceGetCurrentTarget();

			if ( m_gameMode != 5){
					setPieceSelectionInit( ballMode, playerData );
					m_setPieceTargetPlayer = setPiecePlayer[9];
					m_setPieceTaker[32] = setPiecePlayer[9];
				}
		}
	}

	/** stores the current set piece choices so they can be restored later. */
	public static void setPieceSaveTargetInfo() {
		m_resetSetPieceTakerInfo = true;
		m_resetSetPieceTakerTrajectory = m_trajectoryType;
		m_resetSetPieceTakerMode = m_setPieceMode;
		m_resetSetPieceTakerTarget = m_setPieceTargetPlayer;
	}

	/** restores the stored set piece choices, optionally discarding them afterwards. */
	public static void setPieceReLoadSavedTargetInfo( boolean clearSaved ) {
		if( m_resetSetPieceTakerInfo ) {
			if( clearSaved )
				m_resetSetPieceTakerInfo = false;

			m_trajectoryType = m_resetSetPieceTakerTrajectory;
			m_setPieceMode = m_resetSetPieceTakerMode;
			if( m_resetSetPieceTakerTarget > 0 ) {
				m_setPieceTargetPlayer = m_resetSetPieceTakerTarget;
				if( m_setPieceTaker != null )
					m_setPieceTaker[32] = m_setPieceTargetPlayer;
			}
		}
	}

	/**
	* Requests a sound to play.
	* 
	* @param sound The sound enum
	*/
	public static void requestSound( int sound ) {
		if( MainFrame.m_masterState == 5 )
			return;

		
		int loop = 1;
	
		if( sound == 0 )
			loop = 6;

		MainFrame.soundPlay( sound, loop );
		
	}

	/** resets the substitutions data. */
	
	private static void resetSubsData() {	
			XMLMenuSystem.initSubsData();		
	}

	/** set the length of each match period. */
	//real game plays 90 mins
	private static void setupMatchPeriodLengths() {
		if (XMLMenuSystem.m_menuMatchType==4)m_injuryTime=2;
		else m_injuryTime = 1 +  DDMath.getPositiveRandom()%3;

		{
			m_matchPeriodLengths = new byte[ MATCH_PERIOD_LENGTHS.length ];
			for( int i = 0; i < m_matchPeriodLengths.length; i++ ) {
				m_matchPeriodLengths[ i ] = MATCH_PERIOD_LENGTHS[ i ];
				if (XMLMenuSystem.m_menuMatchType!=4)
				{
					// some of the min periods are zero. Skip these
					if( MATCH_PERIOD_LENGTH_ADJUST_RANGES[ i ] > 0 )
						m_matchPeriodLengths[ i ] += (byte)(DDMath.abs( DDMath.getRandom() % ( MATCH_PERIOD_LENGTH_ADJUST_RANGES[ i ] + 1 ) ));
				}
			}
		}
	}

	/**
	* Sets up the match time according to the timer length.
	* 
	*/
	public static void setupMatchTime( int matchTimerRealMins ) {
		m_matchTimerRealMins=matchTimerRealMins;
		m_matchTimerSecond = (( matchTimerRealMins*256*1000 )/ 90 )>>8;
		m_matchTimerMinute = (( matchTimerRealMins*60*256/ 90 )*1000 )>>8;
		m_matchTimerCurrentSecond=0;
		m_matchTimer= 0;
		
		m_interruptTimeLastFramesDifference = 0;
		m_matchTimerCount= (int)System.currentTimeMillis();
		if (XMLMenuSystem.m_menuMatchType!=4)interruptContinueMatchTimer();
	}
	/**
	* Updates the match timer.
	* 
	*/
	public static void interruptContinueMatchTimer(){
    	m_matchTimerCount = (int)System.currentTimeMillis() - m_interruptTimeLastFramesDifference ;
		updateMatchTimer();
    }
    private static int updateMatchTimer() {
		int t= (int)System.currentTimeMillis()-m_matchTimerCount;
		m_interruptTimeLastFramesDifference =  t;
		m_matchTimer = t / (m_matchTimerSecond+1) / 60;
		m_matchTimerCurrentSecond = t / (m_matchTimerSecond+1) % 60;	
		if( ( m_matchTimer ) > m_matchPeriodLength ) {		
			return 1;							
		}
		return 0;
	}
	public static void setMatchPeriod( int matchPeriod ) 
	{		
			GameLogic.m_matchPeriod = matchPeriod;
			
			m_matchPeriodLength = m_matchPeriodLengths[ GameLogic.m_matchPeriod ];
			{            
			m_potentialPeriodTicks=(m_matchTimerRealMins*60/(90/MATCH_PERIOD_LENGTHS[matchPeriod]))*MainFrame.m_inGameFrameRate/ MATCH_PERIOD_LENGTHS[matchPeriod];
			if( XMLMenuSystem.getSprintControlType(getPlayerTeam())!=0) m_fatigueEffect =256 /m_potentialPeriodTicks;
		 	else m_fatigueEffect = 128/m_potentialPeriodTicks;
			m_secondsFactor = MATCH_PERIOD_LENGTHS[matchPeriod]*60/(m_matchTimerRealMins*60/(90/MATCH_PERIOD_LENGTHS[matchPeriod]));
			}

			GameAI.objectResetVelocity( GameAI.m_ballStorage );
			m_matchTimer = 0;
			m_matchTimerCurrentSecond = 0;
			m_interruptTimeLastFramesDifference = 0;
			m_possession = ( matchPeriod + 0 ) % 2;

			for( int i = 0; i < 2; i++) {
				GameAI.m_teamStorage[ i ][ 0 ] &= ~( 4 | 1 );
				GameAI.m_teamStorage[ i ][ 0 ] |= (short)( ( ( m_possession == i ) ? 4 : 0 )
					| ( ( m_possession == i ) ? 0 : 1 ) );

				for( int p = 0; p < 18; p++ )
					GameAI.m_playerStorage[ i ][ p ][ 14 ] = ( GameAI.teamGetPitchSide(i) == 0 ) ?
					0 : 128;
			}
			switch( matchPeriod ) {
			case 0:						
				if (m_gameMode == 1) setState( 1, 11, -1, -1 );				
				else {
					setState( 1, 11, -1, -1 );					
					buttonThroughToKickOff();
					for( int z = 0; z < 2; z++ ) {
						m_controller[ z ].m_joystick = 0;
						}
					MainFrame.setMasterState( 7 );				
				}	
				break;							
			case 1:
			case 2:
			case 3:
			setState( 1, 1, -1, -1 );
				break;			
			case 4:
				if( m_gameMode == 99 )
				SKIPHINT = true;
				penaltyShootOut_Init();
								
				break;
			case 6:
				SKIPHINT = true;
				m_possession = 0;
				for( int i = 0; i < 2; i++) {
					GameAI.m_teamStorage[ i ][ 0 ] &= ~( 4 | 1 );
					GameAI.m_teamStorage[ i ][ 0 ] |= (short)( ( ( m_possession == i ) ? 4 : 0 )
						| ( ( m_possession == i ) ? 1 : 0 ) );

					for( int p = 0; p < 18; p++ )
						GameAI.m_playerStorage[ i ][ p ][ 14 ] = ( GameAI.teamGetPitchSide(i) == 0 ) ?
						0 : 128;
				}
				freeKickChallengeSetupNewFreeKick();
				break;
			default:
				break;
			}
	
	}
		public static final boolean updateTheGameTimer() 
		{
			
				if( m_gameMode == 4 || m_gameMode == 2 || m_gameMode == 5 ||m_gameMode == 99 ||( m_gameMode  == 1&& m_matchPeriod == 4 ) )	return false;
				if( m_matchState == 2 )
				{
					return true;
				}
				return false;
		}
		private static void penaltyShootOut_Init() {
		
			penaltyGoalScore=0;
			m_penaltyTakers = new int[ 2 ];
			m_penaltiesResults = new boolean[ 2 ][ 5 ];
			m_penaltesBonus = new boolean[ 5 ];
			m_penaltyTakers[ 0 ] = 11;
			m_penaltyTakers[ 1 ] = 11;
			m_penaltiesCount = 0;
			for( int i = 0; i < 2; i++ ) {
				GameAI.m_teamStorage[ i ][ 15 ] = 0;
				for( int j = 0; j < 5; j++ )
					m_penaltiesResults[ i ][ j ] = false;
			}

			GameRender.commentarySet( true,  7);
			penaltyShootOutInitNextPenalty();
			resetHumanControlPlayer();
			for( int i = 0; i < 2; i++ ) {

				GameAI.m_playerStorage[ i ][ 0 ][ 22 ] = 128;
				GameAI.m_playerStorage[ i ][ 0 ][ 14 ] = 128;
				for( int p = 1; p < 11; p++ ) {
					GameAI.m_playerStorage[ i ][ p ][ 22 ] = 0;
					GameAI.m_playerStorage[ i ][ p ][ 14 ] = 0;
				}
			}
		}
		private static void penaltyShootOut_Unload() {
			if( XMLMenuSystem.m_inGameFlag == false ) {
				m_penaltyTakers = null;
				m_penaltiesResults = null;
				m_penaltesBonus = null;
			}
		}
		private static void penaltyShootOutInitNextPenalty() {
			m_possession= (m_penaltiesCount) & 1;
			m_penaltySavedInShootout = false;
			// pick the next taker, skipping players flagged with 2
			do {
				if( --m_penaltyTakers[ m_possession ] < 1 )
					m_penaltyTakers[ m_possession ] = 10;
			} while( GameAI.m_playerStorage[ m_possession ][ m_penaltyTakers[ m_possession ] ][ 49 ] == 2 );
			  
			GameAI.playerSetState( GameAI.m_playerStorage[ 0 ][ 0 ], 0 , 0,0);
			GameAI.playerSetState( GameAI.m_playerStorage[ 1 ][ 0 ], 0, 0,0 );
			
			setState( 8, 54, 8, 12 );
			GameFormation.setKickOffPositionsPenalty();
			GameFormation.keeperUpdateLevel1( m_possession ^ 1, GameAI.m_playerStorage[ m_possession ^ 1 ][ 0 ] );
			GameAI.teamSetState( 0, 5 );
			GameAI.teamSetState( 1, 5 );
			
			requestSound( 1 );
		}
		/** records the result of the current penalty. */
		public static void penaltyShootOutUpdateScores( boolean goalScored ){
			
			if(goalScored  && stay){
			m_penaltesBonus[(m_penaltiesCount >> 1) % 5] = goalScored;
			GameRender.boxSetState(0, 3, 2, 62, 0, 1, 1, true);
			System.out.println("1. penaltyGoalScore--------------->" + penaltyGoalScore);
			}
			m_penaltiesResults[(m_penaltiesCount) & 1][(m_penaltiesCount >> 1) % 5] = goalScored;
			m_gameModeResetTimer = 20;
				if(goalScored)
					GameAI.m_teamStorage[ (m_penaltiesCount) & 1 ][ 15 ]++;	    
			stay = false;
		
		}

}
