package com.ea.game;

class GameLogic implements GameLogicConstants {

	public static int								m_gameMode;
	public static int								m_possession;
	public static int								m_gameModeResetTimer;

	private static boolean							m_replayDoNotTrigger;

	protected static Controller[]					m_controller;

	public static int								m_matchNextState;

	public static int								m_matchNextSubState;

	public static int								m_stateTimer;

	public static int								m_inPlayTimer;

	public static int								m_matchSubState;

	public static int								m_shownPlayer;

	public static int								m_refereeDecision;

	public static int[]								m_foulingPlayer;

	public static int[]								m_fouledPlayer;

	public static int[]								m_setPieceTaker;

	public static int[]								m_setPieceTargetObject;

	public static int								m_matchPeriod;
	public static int								m_extraTimeSetting;

	public static int								m_prematchLineupCurrentTeam;

	public static boolean							m_quickPlayMomentAvailable							= false;
	public static boolean							m_quickPlayMomentTriggered							= false;
	public static int								m_quickPlayMomentTriggeredTimer;
	public static int								m_quickPlayMomentTeam;

	public static int		m_moveOutOfTunnelTime		= 0;

	public static boolean							m_europeanCupTrophyLifted;

	public static final boolean isItSafeToEndTheHalf(){

		if ( (GameAI.m_ballStorage[1] - 24011) <= 0 &&
				(GameAI.m_ballStorage[1] - 8003) >= 0 &&
				 GameAI.ballIsInTheGoal() == false &&
				 GameAI.ballIsInAShot() == false &&
				 GameAI.ballIsInAPass() == false &&
				 m_inPlayTimer >= MainFrame.m_inGameFrameRate * 3 &&
				 m_refereeDecision == 0 )
			return true;
		else
			return false;

	}

	public static final void updateTutorial () {

		if ( m_gameMode == 2 )
			{
				if ( ( XMLMenuSystem.m_currTutorial != 6 && ( GameRender.m_boxState == 5 || XMLMenuSystem.tutorialCurrentHasBeenCompleted() ) ) || XMLMenuSystem.m_tutorialState != 1 )
					GameRender.m_managerTutorialIndex = XMLMenuSystem.checkTutorialProgress();
				else
					GameRender.m_managerTutorialIndex = -1;

				if ( GameRender.m_managerTutorialIndex >= 0 )
					if (XMLMenuSystem.m_tutorialState == 2)
						GameRender.managerSet( 9 );
					else
						GameRender.managerSet( 8 );
			}

	}

	public static final void updateControllers () {

		m_controller[getPlayerTeam()].setJoystick ( MainFrame.m_joystick );

		//update the controller for both teams
		for ( int i = 0; i < 2; i++ )
			m_controller[i].update ();

		}

	/*
	 ============================================================================================

	 	STATE CONTROL

	 ============================================================================================
	 */

	public static final void updateMatchStateWaitForTimedEvent ()
	{

		GameFormation.updateLevel1 ();

		if (m_matchSubState==11){
			if ( m_stateTimer == 1 ){
				XMLMenuSystem.setMenu ( 29 );
				}
			if ( m_gameMode == 1 || m_gameMode == 6 )
				XMLMenuSystem.setSoftKeys ( 9, 9 );
			if ( m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff || (m_gameMode==2)){
				buttonThroughToKickOff();
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0 ;
				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false ;
				}

			if ( m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough ){
				GameAI.teamSetState ( 0, 4 );
				GameAI.teamSetState ( 1, 4 );
				setState ( 1, 1, -1, -1 );
				}
			//the state timer only runs while the logic is being executed
			if ( GameRender.m_executeLogic ){
				if ( m_stateTimer-- == 0 )
					setState ( 1, 1, -1, -1 );
				}
			}

			else if (m_matchSubState==1){
			if ( m_stateTimer == m_moveOutOfTunnelTime && ( m_gameMode == 1 || m_gameMode == 6 ))
				requestSound ( 2 );
			if ( m_gameMode == 1 || m_gameMode == 6 )
				XMLMenuSystem.setSoftKeys ( 9, 9 );

			if (m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff){

				buttonThroughToKickOff();

				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;

				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false ;

				}

			if (m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough){
				buttonThroughToKickOff();
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0 ;
				m_controller[0].m_buttonThrough = m_controller[1].m_buttonThrough = false ;
				}

			if ( prematchLineupAvailable() == true ) {

				for ( int i = 0; i < 2; i++ )
					m_controller[i].setControlPlayer ( GameAI.m_playerStorage[ i ][ 0 ] );

				m_shownPlayer = -1;

				}
			if ( --m_stateTimer <= 0 )
				setState ( 1, 2, -1, -1 );
			centreAndStopBall ();
			}

			else if (m_matchSubState==2){
			if ( m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff || (m_gameMode==2)){
				buttonThroughToKickOff();
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;

				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false;

				}

			GameFormation.exclusionZonesAdjustment ();

			if ( ( ( m_controller[ 0 ].m_buttonThrough || m_controller[ 1 ].m_buttonThrough ) && m_prematchLineupCurrentTeam >= 2 && m_matchPeriod == 0 ) ||
				( --m_stateTimer <= 0 && m_prematchLineupCurrentTeam >= 2 && m_matchPeriod == 0 ) ||
				( m_stateTimer <= 0 && m_matchPeriod != 0 )||
				( prematchLineupAvailable() == false )
				){

				setState(1,3,-1,-1);

				}

			centreAndStopBall ();

			prematchLineupUpdate ();

			}

			else if (m_matchSubState==3){

				if ( m_controller[ 0 ].m_buttonThrough || m_controller[ 1 ].m_buttonThrough  ){
					m_stateTimer = 1;
			}

			GameFormation.exclusionZonesAdjustment ();

			if ( --m_stateTimer <= 0 ){

				GameRender.boxClose ();

				GameFormation.kickOffByPass ();

				//place the first available player on the centre spot
				int kickOffPlayer = 0;
				for ( int i = 10; i > 0; i-- )
					{
					if ( GameAI.m_playerStorage[ m_possession ][ i ][ 49 ] == 2 )
						continue;

					GameAI.playerSetState ( GameAI.m_playerStorage[ m_possession ][ i ], 11799, 16007, 5 );
					kickOffPlayer = i;
					GameAI.m_playerStorage[ m_possession ][ i ][ 0 ] = 11799;
					GameAI.m_playerStorage[ m_possession ][ i ][ 1 ] = 16007;
					break;
					}

				//place the next available player beside him
				for ( int i = 10; i > 0; i-- )
					{
					if ( GameAI.m_playerStorage[ m_possession ][ i ][ 49 ] == 2 )
						continue;

					if ( i == kickOffPlayer )
						continue;

					GameAI.playerSetState ( GameAI.m_playerStorage[ m_possession ][ i ], 13335, 16007, 6 );
					GameAI.m_playerStorage[ m_possession ][ i ][ 0 ] = 12823;
					GameAI.m_playerStorage[ m_possession ][ i ][ 1 ] = 16007;
					break;
					}

				setState ( 1, 4, -1, -1 );

					return;
				}
			}

			else if ( m_matchSubState == 4 )
			{

			if ( GameAI.teamGetControlType ( m_possession ) == 0 && GameAI.teamGetControlType ( m_possession ^ 1 ) == 0 && m_stateTimer < 0 )
				m_controller[ m_possession ].m_buttonThrough = true;

			GameFormation.exclusionZonesAdjustment ();

			//keep the replay recording buffer cleared
			GameRender.replayRecordBufferFlush ();

			if ( ( GameAI.teamGetControlType ( m_possession ) == 0 && --m_stateTimer <= 0 ) ||
					( GameAI.teamGetControlType ( m_possession ) == 2 && ( --m_stateTimer <= 0 || m_controller[ m_possession ].m_buttonThrough ) ) )
				{

				setState ( 2, -1, -1, -1 );

				GameRender.boxSetState ( 5, 0, 0, 0, 0, 0, 0, false );

				int transferTo = 0;
				for ( int i = 10; i > 0; i-- )
					{
					if ( GameAI.m_playerStorage[ m_possession ][ i ][ 49 ] == 2 )
						continue;

					GameAI.playerSetState ( GameAI.m_playerStorage[ m_possession ][ i ], 0, 0, 0 );

					transferTo = i;
					break;
					}

				//the kick-off pass goes to the next available player
				for ( int i = 10; i > 0; i-- )
					{
					if ( GameAI.m_playerStorage[ m_possession ][ i ][ 49 ] == 2 )
						continue;

					if ( i == transferTo )
						continue;

					m_controller[ m_possession ].m_tappedPass = true;
					refereeUpdateOffsidePlayerFlags ( true );
					GameAI.teamSetPossession ( GameAI.m_playerStorage[ m_possession ][ i ], GameAI.m_teamStorage[ m_possession ], m_possession );
					GameAI.passBall ( GameAI.m_ballStorage, GameAI.m_playerStorage[ m_possession ][ i ], 1 );
					GameAI.playerSetState ( GameAI.m_playerStorage[ m_possession ][ i ], 0, 0, 10 );

					if ( GameAI.teamGetControlType ( m_possession ) == 2 )
						{
						m_controller[ m_possession ].setControlPlayer ( GameAI.m_playerStorage[ m_possession ][ i ] );
						}

					return;
					}

				return;
				}
				}

			else if ( m_matchSubState == 8 || m_matchSubState == 9 ) {

				// select to skip the cutscene:
				if ( m_controller[ getPlayerTeam() ].checkSkipKey() )
					m_stateTimer = 0;

				// end of cutscene
				if ( --m_stateTimer <= 0 )
					{

					if ( m_gameMode == 99 || ( m_gameMode == 1 && m_matchPeriod == 4 ) )
						{
						m_gameModeResetTimer = 1;

						}
					else	{

						int ballOnLeft;
						if ( ( GameAI.m_ballStorage[ 1 ] < 16007 && GameAI.teamGetPitchSide ( 0 ) == 1 ) ||
								( GameAI.m_ballStorage[ 1 ] > 16007 && GameAI.teamGetPitchSide ( 0 ) == 0 ) )
							ballOnLeft = 0;
						else
							ballOnLeft = 1;

						if ( m_gameMode == 1 )
							{
							m_possession = ballOnLeft ^ 1;
							}
						else if ( m_gameMode == 2 )
							{
							// Team 0 to kick-off
							m_possession = 0;
							}

						//ball back to the centre spot
						GameAI.m_ballStorage[ 0 ] = 12311;
						GameAI.m_ballStorage[ 1 ] = 16007;

						GameAI.teamSetState ( 0, 1 );
						GameAI.teamSetState ( 1, 1 );

						if (m_gameMode != 2){

							if ( XMLMenuSystem.m_replayOption != 0 )
							{
							m_replayDoNotTrigger = false;
							if ( ballOnLeft == 0 )
								setState ( 13, 36, 1, 3 );
							else
								setState ( 13, 37, 1, 3 );

							}
				else	{

						setState ( 1, 3, -1, -1 );

						}

					}
				else	{
						setState ( 1, 3, 2, -1 );

						}

					}
				}
				}

			else if ( m_matchSubState == 20 ){
			GameFormation.updateLevel1 ();
			if ( m_stateTimer-- <= 0 )
				setState ( m_matchNextState, m_matchNextSubState, -1, -1 );
			}

			else if ( m_matchSubState == 31 ){

			//quick play moment auto trigger
			if ( m_quickPlayMomentAvailable && ( m_controller[ m_quickPlayMomentTeam ].m_joystick & 0x50 ) != 0 )
				m_quickPlayMomentTriggered = true;

			if ( GameRender.m_boxState == 5 )
				{
				m_quickPlayMomentAvailable = false;
				if ( m_quickPlayMomentTriggered )
					{
					m_quickPlayMomentTriggeredTimer = 32;
					setFouled ( m_refereeDecision, false );
					}
				else if ( m_refereeDecision == 3 )
					{
					setFouled ( m_refereeDecision, false );
					}
				else	{
						GameRender.fadeSet ( false );
						if ( GameRender.m_fadeState == 1 )
							{
							m_foulingPlayer[ 1 ] -= 512;
							m_foulingPlayer[ 21 ] = m_foulingPlayer[ 22 ] = 224;
							m_fouledPlayer[ 1 ] += 512;
							m_fouledPlayer[ 21 ] = m_fouledPlayer[ 22 ] = 160;
							setState ( 1, 5, -1, -1 );
							}
					}
				}
			}

			else if ( m_matchSubState == 32 ){

			//quick play moment auto trigger
			if ( m_quickPlayMomentAvailable && ( m_controller[ m_quickPlayMomentTeam ].m_joystick & 0x50 ) != 0 )
				m_quickPlayMomentTriggered = true;

			if ( GameRender.m_boxState == 5 )
				{
				m_quickPlayMomentAvailable = false;
				setState ( 9, 25, -1, -1 );
				}
			}

			else if ( m_matchSubState == 5 && GameRender.m_refereeAnimationCompleted ){
			GameRender.fadeSet ( false );
			if ( GameRender.m_fadeState == 1 )
				{
				if ( m_gameMode == 5 )
					{
					XMLMenuSystem.m_inGameFlag = false;
					MainFrame.m_loadReturnMenu = 68;
					XMLMenuSystem.m_menuTextBlockNumLines = 0;
					MainFrame.setMasterState ( 3 );
					XMLMenuSystem.m_gameInProgress = false;
					}
				else	{
						setState ( 12, -1, -1, -1 );
					}
				}
			}
		}

	public static final void updateMatchStateCelebrations(){

			if ( m_controller[ getPlayerTeam() ].m_buttonThrough )
				{
				if ( m_europeanCupTrophyLifted )
					{
					resetSubsData();

					matchEventMakeString ();

					XMLMenuSystem.m_overrideLoadMenu = -1;

					XMLMenuSystem.m_inGameFlag = false;
					MainFrame.setMasterState ( 3 );
					XMLMenuSystem.m_gameInProgress = false;
					}
				else	{
						m_controller[ getPlayerTeam() ].m_buttonThrough = false;
				}

					}

		}

	public static final void updateMatchStateInplay(){

				m_inPlayTimer++;
				if ( GameAI.ballIsInTheGoal() )
					{

					if ( m_refereeDecision == 0 || m_refereeDecision == 1 || m_refereeDecision == 2 )
						{
						ballSetOutOfPitchSide ( GameAI.m_ballStorage[ 1 ] < 16007 ? 32 : 16 );
						}
					else	{
							refereeUpdate ();
					}

					}
				else	{

					GameAI.m_teamStorage[ m_possession ][ 7 ]++;
					GameAI.m_teamStorage[ m_possession ][ 1 ]++;

					if ( ( GameAI.m_teamStorage[ m_possession ][ 20 ] ) < 150 )
						GameAI.m_teamStorage[ m_possession ][ 20 ]++;

					//counted once: the value is pinned at 150 afterwards
					if ( GameAI.m_teamStorage[ m_possession ][ 20 ] > 72 && GameAI.m_teamStorage[ m_possession ][ 20 ] < 150 )
						{

						GameAI.m_teamStorage[ m_possession ][ 20 ] = 150;

						//only award for a controlled player
						if ( m_controller[ m_possession ].m_controlPlayer != null )
							{
							m_controller[ m_possession ].m_controlPlayer[ 76 ]++;
							beAProCheckIfBAPStatAchieved ( 6, m_controller[ m_possession ].m_controlPlayer, null );
							}

						}
					GameAI.ballGetLastTouchPlayer()[ 73 ]++;

					if ( m_matchPeriod != 4 )
						{

						for ( int i = 0; i < 2; i++ )
							{
							if ( m_controller[ i ].assessNeedForPlayerSelect () == true )
								m_controller[ i ].updatePlayerSelect ( m_controller[ i ].m_forcePlayerSelect );

							}
						}

					if ( m_gameMode != 99 && !( m_gameMode == 1 && m_matchPeriod == 4 ) )
						{

						GameFormation.updateLevel1 ();
						GameFormation.updateLevel2 ();

						}

					refereeUpdate ();

					}

		}

	public static final void updateMatchStateTrainingReset(){
		}

	public static final void updateMatchStateOutOfPlay ()
	{

		m_stateTimer--;

		m_controller[ 0 ].m_microGame.cancelMicroGame();
		m_controller[ 1 ].m_microGame.cancelMicroGame();

		GameAI.ballSetToFreeBall ();

		//quick play moment auto trigger
		if ( m_quickPlayMomentAvailable && ( m_controller[ m_quickPlayMomentTeam ].m_joystick & 0x50 ) != 0 ){
			m_quickPlayMomentTriggered = true;
			}

		if ( m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6 ){
			return;
			}

		GameFormation.updateLevel1 ();

		if ( m_stateTimer <= 0 ){
			if ( ( m_matchNextSubState == 16 ) || ( m_matchNextSubState == 40 ) ){

				if ( m_gameMode != 2 && m_matchNextSubState == 40 )
					{
					if ( XMLMenuSystem.m_replayOption == 2 )
						setState ( 13, 38, 17, 40 );
					else
						setState ( 17, 40, -1, -1 );
					}
				else	{
						setState ( m_matchNextState, m_matchNextSubState, -1, -1 );
				}
					}
			else if ( m_gameMode != 99 && !( m_gameMode == 1 && m_matchPeriod == 4 ) ){
				setState ( m_matchNextState , m_matchNextSubState, -1, -1 );
				}

			else{
				m_gameModeResetTimer = 1;
			}

		}

		}

	public static final void updateMatchStateEndOfPeriod()
		{

		if ( --m_stateTimer == 0 )
		{
		GameRender.replayRecordBufferFlush ();

			if ( m_matchPeriod == 0 || m_matchPeriod == 2 )
				{
				MainFrame.setMasterState( 7 );

				XMLMenuSystem.m_globalArray[ 1 ] = 1;

				XMLMenuSystem.setMenu ( 10 );
				}
			else if ( ( m_gameMode == 1 && ( XMLMenuSystem.m_menuMatchType == 5 || XMLMenuSystem.m_menuMatchType == 2 ||
						XMLMenuSystem.m_menuMatchType == 4 || XMLMenuSystem.europeanCupIsCurrentFixtureEuropeanCupGame() ) ) ||
						XMLMenuSystem.m_seasonStorage[ 207 ] == 2 )
				{
					boolean playOn = false;
					boolean endMatch = false;

					//a draw with extra time enabled may carry the match into another period
					if ( m_extraTimeSetting != 0 && GameAI.m_teamStorage[ 0 ][ 6 ] == GameAI.m_teamStorage[ 1 ][ 6 ] )
						{
						if ( m_matchPeriod == 1 && ( m_extraTimeSetting == 1 || m_extraTimeSetting == 3 ) )
							playOn = true;
						else if ( m_matchPeriod == 1 && m_extraTimeSetting == 2 )
							{
							m_matchPeriod = 3;
							playOn = true;
							}
						else if ( m_matchPeriod == 3 && m_extraTimeSetting == 1 )
							endMatch = true;
						else if ( m_matchPeriod == 3 )
							playOn = true;
						}
					else	{
							endMatch = true;
						}

					if ( endMatch )
						setState ( 15, -1, -1, -1 );

					if ( playOn )
						{
						MainFrame.setMasterState( 7 );
						XMLMenuSystem.m_globalArray[ 1 ] = 1;
						XMLMenuSystem.setMenu ( 10 );
						m_controller[0].m_goIntoPause = m_controller[1].m_goIntoPause = true;
						}
				}
			else	{
					setState ( 15, -1, -1, -1 );
				}

		Controller controller = m_controller[0];
			m_controller[1].m_joystick = 0 ;
			controller.m_joystick = 0;

			}

		}

	/*
	 ============================================================================================

	 	THROW IN

	 ============================================================================================
	 */

	public static final void updateMatchStateThrowIn ()
	{

	GameFormation.updateLevel1 ();

		switch ( m_matchSubState )
			{

			case 44:
				updateMatchSubStateThrowInInit ();

				break;

			case 45:
				m_quickPlayMomentAvailable = false;
				if ( m_quickPlayMomentTriggered )
					{
					m_quickPlayMomentTriggered = false;
					m_quickPlayMomentTriggeredTimer = 32;
					quickPlayMomentPlayThrowin ();
					}
				else	{

						updateMatchSubStateThrowInAim ();
					}
				break;

			case 46:

				updateMatchSubStateThrowInMicroGame ();
				break;

			case 47:
				updateMatchSubStateThrowInPerfrom ();
				break;
			}

		}

	/*
	 ============================================================================================

		THROW IN	INITIALISE

	 ============================================================================================
	 */

	public static final void updateMatchSubStateThrowInInit (){

		m_stateTimer = MainFrame.m_inGameFrameRate;

		//quick play moment auto trigger
		if ( m_quickPlayMomentAvailable && ( m_controller[ m_quickPlayMomentTeam ].m_joystick & 0x50 ) != 0 )
			{
			m_quickPlayMomentTriggered = true;
			}

			if ( m_setPieceTaker[ 28 ] == 12 )
				{
					setState ( 5, 45, -1, -1 );
				}

		}

	public static final void updateMatchSubStateThrowInAim (){

		setPieceUpdateTargets ( m_possession, m_setPieceTaker );

		int[] passTarget = GameAI.getPassTarget ( m_setPieceTaker );
		if ( passTarget != null )
			{
			m_setPieceTargetObject[ 0 ] = passTarget[ 0 ];
			m_setPieceTargetObject[ 1 ] = passTarget[ 1 ];
			}

		m_controller[ m_possession ].updateMoveCameraAlongTheTrajectoryLine ();

		if ( (m_stateTimer == 0 || m_controller[m_possession].m_buttonThrough) && GameRender.m_fadeState == 2 ) {
			setState ( 5, 47, -1, -1 );
			m_controller[m_possession].m_passBall = true;
			}

	}

	public static final void updateMatchSubStateThrowInMicroGame (){
		m_controller[m_possession].setControlPlayer ( m_setPieceTaker );

		}

	public static final void updateMatchSubStateThrowInPerfrom (){

		GameAI.ballSetCollision ( true );
		if ( ( GameAI.m_ballStorage[ 0 ] > 1 ) && ( GameAI.m_ballStorage[ 0 ] < 24621 ) )
			{
			setState ( 2, -1, -1, -1 );
			}
		}

	/*
	 ============================================================================================

		CORNER KICK

	 ============================================================================================
	*/
	public static final void updateMatchStateCorner ()
		{

		switch ( m_matchSubState )
			{

			case 16:
				updateMatchSubStateCornerInit ();

				break;

			case 17:
				updateMatchSubStateCornerAim ();

				break;

			case 18:

				updateMatchSubStateCornerMicroGame ();

				break;

			case 19:

				updateMatchSubStateCornerTakingIt ();
				break;

			}

		}

}
