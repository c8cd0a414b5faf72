/*
 * Runs the computer-controlled side of a match in two ways. update() handles set pieces while this
 * controller's team has the ball: it picks random targets and directions and raises the inherited
 * pass, shoot and long-kick flags. updateAIState() steps a small state machine for one player,
 * asking the playerCheckIf... predicates, which also write m_actionType as a side effect;
 * performAction() then turns that action into pass, shot, clearance or turn requests. m_state,
 * m_stateTimer and m_actionType are static, so every AIController instance shares one state
 * machine and one pending action.
 */
package com.ea.game;

public class AIController extends Controller
{
	public static final int AI_ACTION_NONE			= 0;
	public static final int AI_ACTION_LONG_PASS		= 1;
	public static final int AI_ACTION_SHORT_PASS	= 2;
	public static final int AI_ACTION_CROSSED_PASS	= 3;
	public static final int AI_ACTION_SHOOT_BALL	= 4;
	public static final int AI_ACTION_LOB_BALL		= 5;
	public static final int AI_ACTION_CLEARANCE		= 6;
	public static final int AI_ACTION_180_TURN		= 7;
 	public static final int AI_ACTION_STOP_THE_BALL = 8;
	
	public static final int AI_STATE_IDLE						= 0;
 	public static final int AI_STATE_RUN_INTO_SPACE				= 1;
 	public static final int AI_STATE_SPRINT_INTO_SPACE			= 2;
    public static final int AI_STATE_SLOW_DOWN_BECAUSE_THREATENED		= 3;
	public static final int AI_STATE_SHIELD_BALL				= 4;
	public static final int AI_STATE_STOP_BALL					= 5;
 	public static final int AI_STATE_WHILE_GRAPPLING			= 6;
 	public static final int AI_STATE_AVOID_DEFENDER				= 7;
 	public static final int AI_STATE_PERFORM_ONE_TWO			= 8;
 	public static final int AI_STATE_RUN_TOWARD_THE_GOAL		= 9;
	public static final int AI_STATE_FIRST_TIME_PASS			= 10;
	public static final int AI_STATE_CLEAR_THE_BALL				= 11;
	public static final int AI_STATE_BREAK_AWAY_USING_180		= 12;
	public static final int AI_STATE_IN_CROSSING_ZONE			= 13;
	public static final int AI_STATE_WAS_IN_CROSSING_ZONE_NOW_CUTTING_INTO_GOAL			= 14;

	public static final int RUN_INTO_SPACE_CLEAR = 0;
	public static final int RUN_INTO_SPACE_NEAR_TOP_OF_PITCH = 1;
	public static final int RUN_INTO_SPACE_NEAR_SIDE_OF_PITCH = 2;

	/**
	 * Static, so shared by every instance. updateAIState resets it to AI_ACTION_NONE on each call;
	 * a check method must set it before performAction reads it.
	 */
	public static int 	m_actionType 	= AI_ACTION_NONE;
	/**
	 * Changed through setAIState, which may redirect the crossing-zone state. The crossing-zone
	 * case in updateAIState also reads it.
	 */
	public static int 	m_state 			= AI_STATE_IDLE;
	/**
	 * Counts down. update() decrements it on every call, and several states in updateAIState
	 * decrement it again, so it can drop by two per frame when both run.
	 */
	public static int	m_stateTimer 		= 0;
	
	public AIController(int _teamID)
	{
		super(_teamID);
	}
	
	/**
	 * Does nothing: the difficulty level is not read here.
	 */
	public void setupControls(int _difficultyLevel)
	{
	}

	public void updatePlayerSelect(boolean _fromAI)
	{
	}
	
	/**
	 * Always false, so this controller never asks for a player switch through this method.
	 */
	public boolean assessNeedForPlayerSelect()
	{
		return false;
	}
	
	/**
	 * Always false, so the AI never counts as holding fire for the tackle microgame.
	 */
	public boolean isFireHeldLongEnoughForTackleMicrogame()
	{
		return false;
	}

	public void update()
	{
		// Decremented before any check, even when the team does not have the ball.
		m_stateTimer--;
		
		// Acts only outside match states 7, 16 and 2, and only when this controller's team holds
		// possession; each later block also tests its own match state.
		if( GameLogic.m_matchState != 7 && 
			GameLogic.m_matchState != 16 &&
			GameLogic.m_matchState != 2 &&
			m_teamID == GameLogic.m_possession )
		{
			// Set piece taker without pass targets picks a new random direction, otherwise passes
			if (GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12)
			{
				// Slots 32 and 33 hold the taker's pass targets; -1 in both means there is no one
				// to pass to, so the facing is nudged instead.
				if(GameLogic.m_setPieceTaker[32] == -1 && GameLogic.m_setPieceTaker[33] == -1)
				{
					// The random addition is 0..63 and is added to the facing read before it is
					// masked to 8 bits on the next line.
					int addition = DDMath.getRandom() & 0x3f;
					int direction = GameLogic.m_setPieceTaker[21] + addition;
					GameLogic.m_setPieceTaker[21] &= 0x000000ff;
					// Clamps the new facing to 128..255 when the taker's x is below 12311 and to
					// 0..128 otherwise; e.g. 200+40=240 stays 240 on the low side but becomes 128
					// on the high side.
					if(GameLogic.m_setPieceTaker[0] < 12311)
						GameLogic.m_setPieceTaker[21] = DDMath.min(DDMath.max(direction, 128), 255);
					else
						GameLogic.m_setPieceTaker[21] = DDMath.min(DDMath.max(direction, 0), 128);

					// Re-evaluates the taker's pass targets with the new facing, so a later call
					// can take the pass branch.
					GameAI.playerUpdatePassTargets(GameLogic.m_setPieceTaker);
				}
				else
				{
					// Coin flip: the initPass(2)/initPass(3) pair needs a target in slot 33;
					// otherwise a single initPass(0) is used.
					boolean choose = (DDMath.getRandom() & 0x01) == 0;
					if(!choose && GameLogic.m_setPieceTaker[33] != -1)
					{
						initPass(2, GameLogic.m_setPieceTaker);
						initPass(3, GameLogic.m_setPieceTaker);
					}
					else
					{
						initPass(0, GameLogic.m_setPieceTaker);
					}
				}
			}

			// Free kick: aim a shot at goal or pass to the nearest player
			if(GameLogic.m_matchState == 9 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12)
			{
				// Mode 0 aims the y target at one of two values chosen by pitch side. Other modes
				// store the nearest team-mate's slot 9 value as pass target 32, trying lookup mode
				// 4 first and then mode 0.
				if(GameLogic.m_setPieceMode == 0)
				{
					GameLogic.m_setPieceTargetObject[1] = GameAI.teamGetPitchSide(m_teamID) == 1 ? 100 : 8195740;
				}
				else
				{
					int[] nearestPlayer = GameLogic.nearestPlayerData(GameLogic.m_setPieceTaker, m_teamID, 4);
					if(nearestPlayer==null)
						nearestPlayer = GameLogic.nearestPlayerData(GameLogic.m_setPieceTaker, m_teamID, 0);

					GameLogic.m_setPieceTaker[32]=nearestPlayer[9];
				}
				// Uses the GameLogic timer, not m_stateTimer. The kick is decided only once that
				// timer reaches zero; setState(9,28,...) then moves the match on.
				if (--GameLogic.m_stateTimer <= 0)
				{
					int ballY = GameAI.m_ballStorage[1];
					if (GameAI.teamGetPitchSide(m_teamID) == 0)
					{
						ballY = 32015 - ballY;
					}
					if(GameLogic.m_setPieceMode == 0) // try and shoot
					{
						// Pushes the offset out to at least 1280 units from 12311 on either side.
						// A positive remainder such as 300 becomes 1280, while 2000 stays 2000;
						// zero or a negative remainder such as -500 becomes -1280.
						int randomValue = DDMath.getRandom() % 2560;
						boolean plus = randomValue > 0;
						
						if(plus)	randomValue = DDMath.max(randomValue, 1280);
						else		randomValue = DDMath.min(randomValue, -1280);
						int targetXoffset = randomValue;
						GameLogic.m_setPieceShotType = true;
						GameLogic.m_setPieceTargetObject[0] = (12311+targetXoffset);
						GameLogic.m_setPieceTargetObject[1] = GameAI.teamGetPitchSide(m_teamID) == 1 ? 100 : 8195740;
						// Target height is 312 plus a remainder of 768.
						GameLogic.m_setPieceTargetObject[2] = 312 + (DDMath.getRandom() % (768));
						m_shootBall = true;
						GameLogic.m_useGKDivePosition = false;
						GameAI.m_idealShotType = 3;
						GameLogic.setState(9,28,-1,-1);
					}
					else
					{
						m_passBall = true;
						m_passFromFreeKickByAI = true;
						GameLogic.setState(9,28,-1,-1);
					}
				}
			}

			// Kick the ball long once the wait is over
			if (((GameLogic.m_matchState == 17 && GameLogic.m_matchSubState == 40) || GameLogic.m_matchState == 14)
				&& --GameLogic.m_stateTimer <= 0 && GameLogic.m_setPieceTaker != null)
			{
				// Both game modes need a target in slot 33 before the long kick is flagged. Only
				// mode 1 in match state 14 also snaps players back to their formation positions
				// first.
				if (GameLogic.m_gameMode == 1)
				{
					if (GameLogic.m_setPieceTaker[33] != -1)
					{
						if (GameLogic.m_matchState == 14)
							GameFormation.jumpPlayersToTheirPositions();
						m_passBall = true;
						m_longGoalKick = true;
					}
				}
				else if (GameLogic.m_gameMode == 2 && GameLogic.m_setPieceTaker[33] != -1)
				{
					m_passBall = true;
					m_longGoalKick = true;
				}
			}
			
			// Pick a random target area and pass to the nearest player there
			if (GameLogic.m_matchState == 6  && 
				(GameLogic.m_matchSubState == 17 || 
				 GameLogic.m_matchSubState == 16 || 
				 GameLogic.m_matchSubState == 18) &&
				GameLogic.m_setPieceTaker != null &&
				GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_setPieceTargetObject != null) 
			{
				// Random x in steps of 256 from 12311, clamped to 3840..20782. For example, a
				// remainder of 7 gives 14103, and a remainder of -19 gives 7447.
				GameLogic.m_setPieceTargetObject[0] = (DDMath.getRandom() % 20) * 256 + 12311;
				GameLogic.m_setPieceTargetObject[0] = DDMath.max(GameLogic.m_setPieceTargetObject[0], 15 * 256);
				GameLogic.m_setPieceTargetObject[0] = DDMath.min(GameLogic.m_setPieceTargetObject[0], 20782);

				// The y target falls in the end nearer the ball: 512..6400 when the ball's y is
				// below 16007, otherwise 25615..31503.
				if (GameAI.m_ballStorage[1] < 16007) 
				{
					GameLogic.m_setPieceTargetObject[1] = (DDMath.getRandom() % 10) * 256 + 3089;
					GameLogic.m_setPieceTargetObject[1] = DDMath.min(GameLogic.m_setPieceTargetObject[1], 1600 * 4);
					GameLogic.m_setPieceTargetObject[1] = DDMath.max(GameLogic.m_setPieceTargetObject[1], 512);
				} 
				else 
				{
					GameLogic.m_setPieceTargetObject[1] = (DDMath.getRandom() % 10) * 256 + 28926;
					GameLogic.m_setPieceTargetObject[1] = DDMath.min(GameLogic.m_setPieceTargetObject[1], 31503);
					GameLogic.m_setPieceTargetObject[1] = DDMath.max(GameLogic.m_setPieceTargetObject[1], 25615);
				}

				// The nearest team-mate to the random point becomes the pass target. The pass is
				// flagged only if one was found, and its slot 9 value is kept as
				// m_setPieceTargetPlayer.
				int[] nearestPlayer = GameLogic.nearestPlayerData(GameLogic.m_setPieceTargetObject, m_teamID, 0);
				GameAI.setPassTarget(GameLogic.m_setPieceTaker, nearestPlayer);
				if(nearestPlayer != null)
				{
					GameLogic.m_setPieceTargetPlayer = nearestPlayer[9];
					m_passBall = true;
				}
				
				// A timer outside ±100 is treated as not yet started here and is reset to
				// MainFrame.m_inGameFrameRate before it counts down.
				if(m_stateTimer > 100 || m_stateTimer < -100)
					m_stateTimer = MainFrame.m_inGameFrameRate;
				
				// Once the wait ends, fade state 1 starts a fade. Fade state 2 moves to sub-state
				// 18 unless the sub-state is already 18 or 19.
				if(m_stateTimer <= 0)
				{
					if(GameRender.m_fadeState == 2)
					{
						if(GameLogic.m_matchSubState != 18 && GameLogic.m_matchSubState != 19)
							GameLogic.setState(6, 18, -1, -1); 
					}
					else if(GameRender.m_fadeState == 1)
					{
						GameRender.fadeSet(true);
					}
				}
			}
		}
	}
	
	/**
	 * Turns an AI_ACTION_ code into controller requests. Codes with no case, including
	 * AI_ACTION_NONE and AI_ACTION_STOP_THE_BALL, do nothing.
	 */
	public void performAction(int[] _player, int _actionType)
	{
		switch(_actionType)
		{
			case AI_ACTION_LONG_PASS:
				initPass(2, _player);
				initPass(3, _player);
				break;
			case AI_ACTION_SHORT_PASS:
				initPass(0, _player);
 				break;
			case AI_ACTION_CROSSED_PASS:
				initPass(2, _player);
				initPass(3, _player);
				break;
			case AI_ACTION_SHOOT_BALL:
				m_shootBall = true;
				// Inside the finishing zone, shot type 2 is used, and with an open goal the player
				// is also put into state 38. Outside it, the outcome comes from the shot
				// microgame.
				if(GameLogic.isBallInFinishingZone(GameAI.teamGetPitchSide(_player[12])))
				{
					GameAI.m_idealShotType = 2;
 					if( GameAI.playerCheckOpenGoal(_player))
	 					GameAI.playerSetState(_player,0,0,38);
				}
				else
				{
					m_controlPlayer = _player;
					m_microGame.init(m_controlPlayer,3,3000,1,m_controlPlayer[38]);
					microGameUpdate();
					// The wanted microgame result is 1 with a 10% chance and 2 otherwise; the
					// initial 1 is always overwritten.
					int playerResult = 1;
					if((DDMath.getPositiveRandom() % 100) < 10)
						playerResult = 1;
					else
						playerResult = 2;

					// Retries random marker positions until the result on the team's controller in
					// GameLogic.m_controller matches, for at most 1000 tries; if none matches, the
					// last position stands and is then marked.
					int tries = 0;
					//keep playing the mini game until you get the result you want
					do
					{
						m_microGame.m_markerPosition = DDMath.getPositiveRandom() % 100;
						m_microGame.setState(0);
						tries++;
					}while(GameLogic.m_controller[m_teamID].m_microGame.getResult() != playerResult && tries < 1000);
					m_microGame.setMark();
					GameAI.m_idealShotType = 0;
				}
				break;
			case AI_ACTION_LOB_BALL:
				m_shootBall = true;
				GameAI.m_idealShotType = 1;
				break;
			case AI_ACTION_CLEARANCE:
				m_clearBall = true;
				break;
			case AI_ACTION_180_TURN:
				m_180turn = true;
				break;
		}
	}
	
	/**
	 * Returns true when a pass or cross should happen, usually after setting m_actionType. Slot 53
	 * is compared with the dribble time limits, and the squared distance is measured to the point
	 * in slots 25 and 26.
	 */
	public boolean playerCheckIfCanPass(int[] _player, int _ballDistanceX, int _ballDistanceY)
	{	
		int xDifference = _player[0] - _player[25];
		int yDifference = _player[1] - _player[26];
		int markDistanceSquared = xDifference * xDifference + yDifference * yDifference;

		boolean passPossible=false;
		// If in crossing zone and under pressure or not really prepared to shoot, cross
		if(GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(_player[12]))
			&& (playerIsUnderPressure(_player) || _ballDistanceY > 30471))
		{
			// Crossing wins first: the ball is in the crossing zone and the player is under
			// pressure or the ball's distance is beyond 30471.
			m_actionType = AI_ACTION_CROSSED_PASS;
			return true;
		}
		// Returns true without touching m_actionType, so the caller acts on whatever value it
		// holds.
		if(_player[28] == 10 && _player[31]%100 < 20)
		{
			return true;
		}
		// Each group of slot 52 values has its own dribble rule; breaking out without setting
		// passPossible keeps the player dribbling.
		switch(_player[52])
		{
			case 2:
			case 3:
			case 4:
			{
				// Keep dribbling until the defensive minimum time has passed
				if(_player[53] <=  GameLogic.AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFENSIVE)
				{
					break;
				}
				passPossible = true;
				break;
			}
			case 11:
			case 13:
			case 15:
			case 16:
			case 17:
			{
				// Keep dribbling while closely marked for a short time, while not ahead of the marker, or until the minimum time has passed
				if((markDistanceSquared <= 14745600 && _player[53] <= GameLogic.AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT)
					|| ((yDifference >= 0 || GameAI.teamGetPitchSide(m_teamID) != 1)
						&& (yDifference <= 0 || GameAI.teamGetPitchSide(m_teamID) != 0)
						&& _player[53] <= GameLogic.AI_DRIBBLE_WITH_BALL_MAX_TIME_OFFENSIVE)
					|| _player[53] <= GameLogic.AI_DRIBBLE_WITH_BALL_MIN_TIME_OFFENSIVE)
				{
					// Dribbling continues while within 3840 units (3840 squared is 14745600) and
					// under the default maximum time, or while not ahead of the slot 26 point
					// toward the attacked goal and under the offensive maximum, or until the
					// offensive minimum time has passed.
					break;
				}
				passPossible = true;
				break;
			}
			default:
			{
				// Same rule with a 5120-unit radius (5120 squared is 26214400). Inside it, the
				// player keeps dribbling regardless of time when they are not the last player to
				// touch the ball.
				if((markDistanceSquared <= 26214400
						&& (_player[53] <= GameLogic.AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT || _player != GameAI.ballGetLastTouchPlayer()))
					|| ((yDifference >= 0 || GameAI.teamGetPitchSide(m_teamID) != 1)
						&& (yDifference <= 0 || GameAI.teamGetPitchSide(m_teamID) != 0)
						&& _player[53] <= GameLogic.AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT)
					|| _player[53] <= GameLogic.AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT)
				{
					break;
				}
				passPossible = true;
				break;
			}
		}
		// Pressure overrides every dribble rule, but a pass still needs a main or alternate
		// target.
		if(!passPossible)
			if(playerIsUnderPressure(_player))
				passPossible = true;
		if(passPossible)
		{
			if((GameAI.getPassTarget(_player)!=null) || GameAI.getPassTargetAlternate(_player) != null)
			{
				m_actionType = playerCalculatePassType(_player);
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true when m_actionType has been set to a shot or lob.
	 */
	public boolean playerCheckIfCanShoot(int[] _player, int _ballDistanceX, int _ballDistanceY)
	{
		boolean shoot = false;
		
		// If close enough and in shooting range then shoot
		if( _ballDistanceY < playerCalculateShotRange(_player) && _ballDistanceY < 6120)
		{
			// Every range from playerCalculateShotRange is at least 6400, so the 6120 bound
			// decides. Between 4121 and 5401, the opposing keeper in index 0 is checked for a lob.
			if((_ballDistanceY > 4121) && (_ballDistanceY < 5401))
			{
				int _oppoGKData[] = GameAI.m_playerStorage[GameLogic.m_possession ^ 1][0];
				// Distance of the keeper from his line, mirrored by the possessing team's side;
				// more than 700 units gives a lob.
				int iGK_OffFromLine = GameAI.teamGetPitchSide(GameLogic.m_possession) == 1 ? _oppoGKData[1] : (32015-_oppoGKData[1]);

				// If the opposing keeper is far enough off his line, lob him
				if (iGK_OffFromLine > 700)
				{
					m_actionType = AI_ACTION_LOB_BALL;
					return true;
				}
			}
			// Shoots unless the ball is in the crossing zone, and only if the player is not under
			// pressure, sees an open goal or wins a 20% roll.
			int chance = DDMath.getPositiveRandom() % 100;
			if( (!playerIsUnderPressure(_player) || GameAI.playerCheckOpenGoal(_player) || chance < 20) && GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(m_teamID))==false)
			{
				m_actionType = AI_ACTION_SHOOT_BALL;
				return true;
			}
		}

		// Shoot anyway from a central position in the opponents' half near either end
 		boolean centralLocation = false;
		// Fallback shot: ball within 4096 of x 12311, in the opponents' half, not already in a
		// shot, at height 0 and within about 6172 units of either end line.
		int distanceAwayFromBallsCentreLine = GameAI.m_ballStorage[0] - 12311;
		if( distanceAwayFromBallsCentreLine > -4096 && distanceAwayFromBallsCentreLine < 4096)
			centralLocation = true;
		if(centralLocation && GameLogic.isObjectInOwnHalf(_player[12],GameAI.m_ballStorage)==false
			&& !GameAI.ballIsInAShot() && (GameAI.m_ballStorage[2] == 0) 
			&& (GameAI.m_ballStorage[1] < 6172 || GameAI.m_ballStorage[1] > 25843))
		{
			m_actionType = AI_ACTION_SHOOT_BALL;
			shoot = true;
		}

		return shoot;
	}

	/**
	 * Never sprints in game mode 2. Otherwise, only the listed slot 52 values can sprint, only
	 * outside the crossing zone and only with slot 79 above 10000.
	 */
	public boolean playerCheckIfCanSprint(int[] _player, int _ballDistanceX, int _ballDistanceY)
	{
        if (GameLogic.m_gameMode == 2)
            return false;

		switch(_player[52])
		{
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 12:
			case 15:
			case 16:
			case 17:
			{
				if(GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(_player[12])) == false)
				{
					if(_player[79] > 10000 )
					{
						// Slot 31 % 100 acts as a fixed roll per player. Below the run percentage
						// the player can sprint every time. In the next band the player sprints
						// once and slot 31 becomes 99, so later calls fall to the 10% chance
						// unless the two percentages add up to more than 99. For example, with 20
						// and 10, a roll of 25 sprints once.
						if(_player[31]%100 < GameLogic.m_difficultySettingAIPlayerGoingOnARunPercentage)
						{
							if(playerIsUnderPressure(_player)==false)
							{
								return true;
							}
						}
						else if(_player[31]%100 < ( GameLogic.m_difficultySettingAIPlayerGoingOnARunPercentage + GameLogic.m_difficultySettingAIPlayerSprintingJustOncePercentage))
						{
							if(playerIsUnderPressure(_player)==false)
							{
								_player[31] = 99;
								return true;
							}
						}
						else
						{
							// Try and allow ball watchers to run once in a while
							if(DDMath.getPositiveRandom() % 100 < 10)	
							{
								if(playerIsUnderPressure(_player)==false)
								{
									_player[31] = 99;
									return true;
								}
							}
						}
					}
				}
				break;
			}
		}
		return false;
	}

	public boolean playerCheckIfNeedsTo180(int[] _player, int _ballDistanceX, int _ballDistanceY)
	{	
		// Grappling under pressure for long enough: pass or turn away
		if(	 playerIsUnderPressure(_player) 
				&& (_player[28] == 138)
				&& _player[53] > GameLogic.AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT)
		{
			// The dribble counter restarts so the pass-or-turn choice is not repeated at once. The
			// listed slot 52 values pass with a one-in-three chance and turn otherwise; all other
			// values pass. The idle state enters the break-away state either way.
			_player[53] = 0;
			switch(_player[52])
			{
				case 11:
				case 12:
				case 13:
				case 15:
				case 16:
				case 17:
				{
					if((DDMath.getPositiveRandom() % 3) == 1)
					{
 						m_actionType = AI_ACTION_SHORT_PASS;
						return true;
					}
 					m_actionType = AI_ACTION_180_TURN;
 					return true;
				}
				default:
				{
					m_actionType = AI_ACTION_SHORT_PASS;
					return true;
				}
			}
		}
		return false;
	}

	public boolean playerCheckIfNeedsToFullStop(int[] _player, int _ballDistanceX, int _ballDistanceY)
	{	
		// One call in 25 sets quick stop on the possessing team's controller. The method still
		// returns false, so the idle state never enters the stop-ball state through it.
		if(DDMath.getPositiveRandom() % 25 == 1 )
			GameLogic.m_controller[GameLogic.m_possession].m_quickStop = true;
		return false;
	}

	public boolean playerCheckIfNeedsToClear(int[] _player, int _ballDistanceX, int _ballDistanceY)
	{	
		// Side ^ 1 tests the crossing zone at the team's own end: under pressure there and facing
		// up the pitch means a clearance.
		if(playerIsUnderPressure(_player) && GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(_player[12])^1) && playerFacingUpPitch(_player))
		{
			// Big kick up the middle
			m_actionType = AI_ACTION_CLEARANCE;
			return true;
		}

		boolean centralLocation = false;
		int distanceAwayFromBallsCentreLine = GameAI.m_ballStorage[0] - 12311;
		// Same central test as the fallback shot, with a 3097 band, the ball in the team's own
		// half and within about 3086 units of either end line.
		if( distanceAwayFromBallsCentreLine > -3097 && 
			distanceAwayFromBallsCentreLine < 3097)
			centralLocation = true;
		if(centralLocation && GameLogic.isObjectInOwnHalf(_player[12],GameAI.m_ballStorage)
			&& !GameAI.ballIsInAShot()
			&& (GameAI.m_ballStorage[2] == 0)
			&& (GameAI.m_ballStorage[1] < 3086 || GameAI.m_ballStorage[1] > 28929))
		{
			m_actionType = AI_ACTION_CLEARANCE;
			return true;
		}
		return false;
	}

	/**
	 * Always false, so the one-two state is never entered from idle.
	 */
	public boolean playerCheckIfCanOneTwo(int[] _player, int _ballDistanceX, int _ballDistanceY)
	{
		return false;
	}

	public boolean playerCheckIfCanFirstTimePass(int[] _player)
	{	
		// Outside the first minute, only a player under pressure may pass first time, and only
		// when the random value is below slot 43.
		if ((!playerIsUnderPressure(_player) && GameLogic.m_matchTimerMinute >= 1) || DDMath.getPositiveRandom() >= _player[43])
			return false;
		
		return true;
	}
	
	/**
	 * Static and shares m_state with every instance. States without a case keep the timer they
	 * had.
	 */
	public static void setAIState(int[] _player, int _state)
	{
		int oldState = m_state;
		m_state = _state;

		switch (_state)
		{
		case AI_STATE_RUN_INTO_SPACE:
			m_stateTimer = GameLogic.MIN_AI_RUN_TIME;
			break;
		case AI_STATE_SPRINT_INTO_SPACE:
			// The sprint time is interpolated by slot 41: 0 gives the minimum and 1 gives the
			// maximum.
			m_stateTimer = GameLogic.MIN_AI_SPRINT_TIME +
							(GameLogic.MAX_AI_SPRINT_TIME - GameLogic.MIN_AI_SPRINT_TIME) *	_player[41];
			break;
		case AI_STATE_STOP_BALL:
			m_stateTimer =  GameLogic.MIN_STOP_BALL_TIME_BEFORE_NEXT_MOVE;
			break;
		case AI_STATE_AVOID_DEFENDER:
			m_stateTimer =  GameLogic.MIN_AI_AVOID_DEFENDER_TIME;
			break;
		case AI_STATE_IN_CROSSING_ZONE:
			// Nobody else is in the final third: cut in toward goal instead
			boolean found = false;
			// Checks the other ten places in the team by skipping index slot 9. If none of those
			// team-mates is in the final third, the state becomes the cut-into-goal state.
			for(int a=0;a<11;a++)
			{
				if(a!=_player[9])
				{
					int _otherPlayer[] = GameAI.m_playerStorage[_player[12]][a];
					if( GameLogic.isObjectInFinalThird(_otherPlayer[15],_otherPlayer[16],GameAI.teamGetPitchSide(_otherPlayer[12])))
					{
						found = true;
					}
				}
			}
			if(found==false)
			{
				m_state = AI_STATE_WAS_IN_CROSSING_ZONE_NOW_CUTTING_INTO_GOAL;
			}
			m_stateTimer =  GameLogic.MIN_AI_RUN_TIME;
			break;
		}
	}

	/**
	 * One step of the shared state machine for the player on the ball. Most states either act
	 * through performAction or move to another state through setAIState.
	 */
	public void updateAIState(int[] _player)
	{
		// ballDistanceX is measured from x 12311. ballDistanceY is mirrored so it measures toward
		// the attacked end: for side 0, a ball y of 30000 gives 2015.
		int ballDistanceX = DDMath.abs(GameAI.m_ballStorage[0] - 12311);
		int ballDistanceY = (GameAI.teamGetPitchSide(_player[12]) == 1) ? GameAI.m_ballStorage[1]: 32015 - GameAI.m_ballStorage[1];

		m_actionType = AI_ACTION_NONE;

		switch(m_state)
		{
			case AI_STATE_IDLE:
			{
				DDDebug.msg("AI STATES: idle start");
				// Slot 28 selects the branch. For value 9 the checks run in priority order:
				// one-two, shot, clearance, pass, turn, stop, sprint, and finally a plain run.
				if(_player[28] == 10)
				{
					DDDebug.msg("AI STATES: idle 1");
					if(playerCheckIfCanShoot(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: idle 2");
						performAction(_player,AI_ACTION_SHOOT_BALL);
					}
					else
					if(playerCheckIfCanPass(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: idle 3");
						performAction(_player,m_actionType);
					}
					DDDebug.msg("AI STATES: idle 4");
				}
				else
				if(_player[28] == 9)
				{
					DDDebug.msg("AI STATES: idle 5");
					if(playerCheckIfCanOneTwo(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: idle 6");
						setAIState(_player,AI_STATE_PERFORM_ONE_TWO);
					}
					else if( playerCheckIfCanShoot(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: idle 7");
						performAction(_player,m_actionType);
					}
					else if( playerCheckIfNeedsToClear(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: idle 8");
						performAction(_player,m_actionType);
					}
					else if( playerCheckIfCanPass(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: idle 9");
						performAction(_player,m_actionType);
					}
					else if( playerCheckIfNeedsTo180(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: idle 10");
						setAIState(_player,AI_STATE_BREAK_AWAY_USING_180);
					}
					else if( playerCheckIfNeedsToFullStop(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: idle 11");
						setAIState(_player,AI_STATE_STOP_BALL);
					}
					else if( playerCheckIfCanSprint(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: idle 12");
						setAIState(_player,AI_STATE_SPRINT_INTO_SPACE);
					}
					else
					{
						DDDebug.msg("AI STATES: idle 13");
						setAIState(_player,AI_STATE_RUN_INTO_SPACE);
					}
				}
				else if(_player[28] == 138)
				{
					DDDebug.msg("AI STATES: idle 14");
					setAIState(_player,AI_STATE_WHILE_GRAPPLING);
				}
			}
			break;
			
			case AI_STATE_SPRINT_INTO_SPACE:
				// Sets the sprint flag and then falls through to share the run-into-space logic
				// and timer.
				m_hcpSprint = true;
			case AI_STATE_RUN_INTO_SPACE:
				DDDebug.msg("AI STATES: run into space start");
				if(playerIsUnderPressure(_player) && playerGetOpponentWhoseCausingThePressure(_player) != null)
				{
					DDDebug.msg("AI STATES: run into space 1");
					setAIState(_player,AI_STATE_AVOID_DEFENDER);
				}
				else
				{
					DDDebug.msg("AI STATES: run into space 2");
					GameAI.ballSetDribbleDirection(playerCalculateRunIntoSpaceDirection(_player));
				}
				// This is a second decrement on top of update(); the run ends at zero and the
				// state returns to idle.
				m_stateTimer--;
				if(m_stateTimer <=0)
				{
					DDDebug.msg("AI STATES: run into space 3");
					setAIState(_player,AI_STATE_IDLE);
				}
				break;
				
			case AI_STATE_SLOW_DOWN_BECAUSE_THREATENED:
			{
				DDDebug.msg("AI STATES: slow down because threatened");
				break;
			}
			case AI_STATE_SHIELD_BALL:
				DDDebug.msg("AI STATES: shield ball");
				// A true pressure result implies the opponent lookup was non-null, because
				// playerIsUnderPressure reads its slot 28. The ball is dribbled along the
				// opponent's slot 35 direction.
				if(playerIsUnderPressure(_player))
				{
					int _opponent[] = playerGetOpponentWhoseCausingThePressure(_player);
					DDDebug.msg("AI STATES: shield ball 1");
					GameAI.ballSetDribbleDirection(_opponent[35]);
				}
				else
				{
					DDDebug.msg("AI STATES: shield ball 2");
					setAIState(_player,AI_STATE_IDLE);
				}
				break;
			case AI_STATE_STOP_BALL:
				DDDebug.msg("AI STATES: stop ball");
				m_stateTimer--;
				if(m_stateTimer <=0)
				{
					DDDebug.msg("AI STATES: stop ball 1");
					setAIState(_player,AI_STATE_IDLE);
				}
				break;
			case AI_STATE_WHILE_GRAPPLING:
			{
				DDDebug.msg("AI STATES: grappling 1");
				// With no mark target the grapple is over and the state goes back to idle.
				// Otherwise the grapple direction is stored in slot 22 and used for the ball.
				// After the grapple minimum time, the player breaks away with a turn.
				int _markTarget[] = GameAI.playerGetMarkTarget(_player);
				if(_markTarget!=null)
				{
					DDDebug.msg("AI STATES: grappling 2");
					_player[22] = GameAI.grappleCalculateAIDribbleDirection(_player,_markTarget);
					GameAI.ballSetDribbleDirection(_player[22]);
					DDDebug.msg("AI STATES: grappling 3");
					if(playerCheckIfCanShoot(_player,ballDistanceX,ballDistanceY))
					{
						DDDebug.msg("AI STATES: grappling 4");
						performAction(_player,AI_ACTION_SHOOT_BALL);
					}
					else
					{
						if(_player[53] > GameLogic.AI_GRAPPLE_WITH_BALL_MIN_TIME_DEFAULT)
						{
							DDDebug.msg("AI STATES: grappling 5");
							setAIState(_player,AI_STATE_BREAK_AWAY_USING_180);
						}
					}
				}
				else
				{
					DDDebug.msg("AI STATES: grappling 6");
					setAIState(_player,AI_STATE_IDLE);
				}
			}
			break;
			
			case AI_STATE_FIRST_TIME_PASS:
				DDDebug.msg("AI STATES: first time pass");
				break;
				
			case AI_STATE_AVOID_DEFENDER:
			{
				DDDebug.msg("AI STATES: avoid defender");
				if(playerIsUnderPressure(_player))// Get the ball out of here!
				{
					int _opponent[] = playerGetOpponentWhoseCausingThePressure(_player);
					int facingDirection = _player[22];
					// Steers 14 units, on the 256-unit circle, against the sign of the turn from
					// the current facing to the reverse of the opponent's direction. For example,
					// a facing of 64 with a positive turn gives 50. The timer refills while
					// pressure lasts.
					int directionDifference = DDMath.calcTurnAngle(facingDirection, (_opponent[35] + 128) & 0x000000ff);
					int turnDirection = directionDifference > 0 ? 1 : -1;
					GameAI.m_ballStorage[11] = (facingDirection + (14*(turnDirection*-1))) & 0x000000ff;
					m_stateTimer =  GameLogic.MIN_AI_AVOID_DEFENDER_TIME;
				}
				else
				{
					m_stateTimer--;
					if(m_stateTimer <= 0)
					{
						DDDebug.msg("AI STATES: avoid defender 2");
						setAIState(_player,AI_STATE_IDLE);
					}
				}
				DDDebug.msg("AI STATES: avoid defender 3");
				if( playerCheckIfCanShoot(_player,ballDistanceX,ballDistanceY))
				{
					DDDebug.msg("AI STATES: avoid defender 4");
					performAction(_player,m_actionType);
				}
			}
			break;
			
			case AI_STATE_CLEAR_THE_BALL:
				DDDebug.msg("AI STATES: clear the ball");
				break;
				
			case AI_STATE_PERFORM_ONE_TWO:
				DDDebug.msg("AI STATES: perform one two");
				break;
				
			case AI_STATE_RUN_TOWARD_THE_GOAL:
				DDDebug.msg("AI STATES: arun towards goal.");
				break;

			case AI_STATE_BREAK_AWAY_USING_180:
				DDDebug.msg("AI STATES: break away 0");
				// Requests the turn and then runs into space at once, so this state lasts one
				// step.
				performAction(_player,AI_ACTION_180_TURN);
				DDDebug.msg("AI STATES: break away  1");
				setAIState(_player,AI_STATE_RUN_INTO_SPACE);
				break;

			case AI_STATE_WAS_IN_CROSSING_ZONE_NOW_CUTTING_INTO_GOAL:
			{
				// Aims slots 15 and 16 at x 12311 and a y chosen by slot 14. After the shot check,
				// it falls through to the crossing-zone pass check.
				_player[15] = 12311;
				_player[16] = _player[14] == 0 ? 27382 : 4633;
				if(playerCheckIfCanShoot(_player,ballDistanceX,ballDistanceY))
					performAction(_player,m_actionType);
			}
			// Don't break!
			case AI_STATE_IN_CROSSING_ZONE:
			{
				// Only the crossing-zone state keeps its current x as the target. Both states then
				// re-enter through setAIState, which can switch to cutting in when no team-mate is
				// in the final third.
				if(m_state == AI_STATE_IN_CROSSING_ZONE)
					_player[15] = _player[0];
				_player[16] = _player[14] == 0 ? 27382 : 4633;
				if(playerCheckIfCanPass(_player,ballDistanceX,ballDistanceY))
					performAction(_player,m_actionType);
				if(GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(_player[12])) == false)
					setAIState(_player,AI_STATE_WAS_IN_CROSSING_ZONE_NOW_CUTTING_INTO_GOAL);
				else
					setAIState(_player,AI_STATE_IN_CROSSING_ZONE);
			}
		}
	}

	/**
	 * The player furthest forward, when not yet in the final third, keeps the current facing and
	 * only aims slot 16 at the end line. Other players get a formation direction, then a sideline
	 * correction, then an end-line correction. The last of these can change the AI state.
	 */
	public static int playerCalculateRunIntoSpaceDirection(int[] _player)
	{
		int _teamSide = GameAI.teamGetPitchSide(_player[12]);
		DDDebug.msg("AI STATES:\n\n\t start run into space direction");
		int newDirection = _player[22];// Start with current facing direction
		DDDebug.msg("AI STATES: start direction "+newDirection);
		DDDebug.msg("AI STATES: start direction "+newDirection);
		if(isPlayerFurthestForwardOnHisTeam(_player) && GameLogic.isObjectInFinalThird(_player,GameAI.teamGetPitchSide(_player[12]))==false)
			_player[16] = (_teamSide == 1) ? 0 : 32015;
		else
		{
			newDirection = playerCalculateRunDirectionByFormationType(_player, newDirection);
			newDirection = playerCalculateRunDirecitonAvoidingSideOfPitch(_player, newDirection);
			newDirection = playerCalculateRunDirecitonAvoidingTopEdgeOfPitch(_player, newDirection);
			DDDebug.msg("AI STATES: final new direction  "+newDirection+" \n");
		}

		return newDirection;
	}

	public static boolean isPlayerFurthestForwardOnHisTeam(int[] _player)
	{
		int _teamSide = GameAI.teamGetPitchSide(_player[12]);
		// Includes the player himself. An equal y does not fail the test, so ties count as
		// furthest forward.
		for(int i = 10; i >= 0; i--)
		{
			int[] _tmp = GameAI.m_playerStorage[_player[12]][i];
			if(_teamSide == 0)
			{
				if(_tmp[1] > _player[1])
					return false;
			}
			else if(_tmp[1] < _player[1])
				return false;
		}
		return true;
	}

	public static int playerCalculateRunDirecitonAvoidingTopEdgeOfPitch(int[] _player, int _direction)
	{
		// Projects a short step along the direction. A step past y 0 or 32015 turns it by 32
		// units, an eighth of the circle. For a slot 14 value of 0 left of centre or 128 right of
		// centre the turn is positive; otherwise it is negative.
		int stepX = (DDMath.sin(_direction) * 15) >> 8;
		int stepY = (DDMath.cos(_direction) * 15) >> 8;
		int startX = _player[0];
		int startY = _player[1];
		int newX = startX + stepX;
		int newY = startY + stepY;

		if(newY < 0 || newY > 32015)// At top or bottom of pitch
		{
			DDDebug.msg("AI STATES: avoid the top edge of the pitch new dir ");
			if( (_player[14] == 0 && newX < 12311) ||
				(_player[14] == 128 && newX > 12311))
			{
				_direction += 32;	_direction &=0xff;
			}
			else
			{
				_direction -= 32;	_direction &=0xff;
			}
			DDDebug.msg("AI STATES: avoid the top edge of the pitch new dir "+_direction);
			setAIState(_player, AI_STATE_IN_CROSSING_ZONE);
		}

		return _direction;
	}

	public static int playerCalculateRunDirecitonAvoidingSideOfPitch(int[] _player, int _direction)
	{
		// A step past x 0 or 24622 turns it a quarter (64 units). The sign depends on slot 14 and
		// which side is crossed.
		int stepX = (DDMath.sin(_direction) * 15) >> 8;
		int startX = _player[0];
		int newX = startX + stepX;

		// Prevent players from heading for the touchline
		if(newX < 0 || newX > 24622)
		{
			DDDebug.msg("AI STATES: avoid the side of the pitch");
			if( (_player[14] == 0 && newX < 0) ||
				(_player[14] == 128 && newX > 24622) )
			{
				_direction += 64;	_direction &=0xff;
			}
			else
			{
				_direction -= 64;	_direction &=0xff;
			}
			DDDebug.msg("AI STATES: avoid the edge of the pitch new dir "+_direction);
		}
		return _direction;
	}

	public static int playerCalculateRunDirectionByFormationType(int[] _player, int _direction)
	{
		// The default target is the slot 25 x, 512 units ahead along slot 14. The incoming
		// direction is read only by the first branch for the first slot 52 group, when facing away
		// from both pitch directions.
		int centralX = _player[25];
		int centralY = _player[1] + ((512*DDMath.cos(_player[14])) >> 8);

		switch(_player[52])
		{
			case 2:
			case 4:
			case 7:
			case 8:
			case 9:
			{
				DDDebug.msg("AI STATES: defender ");
				if(_player[0] > 6155 && _player[0] < 18466)
				{
					// Not facing along the pitch: keep running in the current direction
					if( DDMath.CalcModDifference(_player[14], _player[22]) >= 0x20  
						&& DDMath.CalcModDifference((_player[14]+0x80)&0xff, _player[22]) >= 0x20)
					{
						centralX = _player[0]+((512*DDMath.sin(_direction)) >> 8);
						centralY = _player[1]+ ((512*DDMath.cos(_direction)) >> 8);
					}
					// Otherwise head for the flank on the player's side
					else
					{
						centralX = _player[25] > 12311 ? 24110 : 512;
						centralY = _player[1];
					}
				}
			}
			break;

			case 6:
			case 10:
			case 11:
			case 13:
				DDDebug.msg("AI STATES: midifelder");
				// This group always heads for a flank: 24110 or 512, chosen by which side of 12311
				// the slot 25 x lies.
				centralX = _player[25] > 12311 ? 24110 : 512;
				break;

			case 15:
			case 17:
				DDDebug.msg("AI STATES: striker ");
				// Strikers keep their slot 25 x only while within 8207..16414; outside that band
				// they head for the flank.
				if( _player[0] >= 8207 && _player[0] <= 16414)
				{
					centralX = _player[25];
				}
				else
				{
					centralX = _player[25] > 12311 ? 24110 : 512;
				}
				break;
		}

		return DDMath.atan(centralX - _player[0], centralY - _player[1]);
	}

	public static int playerCalculatePassType(int[] _player)
	{
		int passType = AI_ACTION_SHORT_PASS;
		// Without an alternate target the result is always a short pass. In the crossing zone, a
		// valid crossing target makes it a cross. Elsewhere, an alternate ahead of the ball and
		// onside makes it a long pass.
		if(GameAI.getPassTargetAlternate(_player) != null)
		{
			if(GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(_player[12])))
			{
				if(GameAI.isPlayerValidCrossingTarget(_player, GameAI.getPassTargetAlternate(_player)))
					passType = AI_ACTION_CROSSED_PASS;
				else
					passType = AI_ACTION_SHORT_PASS;
			}
			else
			{
				if( GameLogic.isPlayerAheadOfBall(GameAI.getPassTargetAlternate(_player)) && GameLogic.isPlayerOffside(GameAI.getPassTargetAlternate(_player)) == false)
					passType = AI_ACTION_LONG_PASS;
			}
		}
		return passType;
	}

	public static int playerCalculateShotRange(int[] _player)
	{
		int range = 25*256;

		// Slot 39 below 60 gives 6400, below 70 gives 8960, and otherwise 10240.
		if(_player[39] < 60)
			range = 25*256;
		else if(_player[39] < 70)
			range = 35*256;
		else range = 40*256;

		return range;
	}

	public static boolean playerCanPerformLongPass(int[] _player)
	{
		switch(_player[52])
		{
			case 1:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 12:
			{
				// Needs a facing within 21 units of straight across the pitch and an alternate
				// target whose slot 9 value is not 0.
				if(playerFacingAcrossPitch(_player))
				{
					int[] passTargetAlternate = GameAI.getPassTargetAlternate(_player);
					if(passTargetAlternate!=null && passTargetAlternate[9] != 0)
						return true;
				}
			}
		}
		return false;
	}

	public static boolean playerIsUnderPressure(int[] _aiPlayer)
	{
		// The opponent is chosen from the team opposite the possessing team, not from the player's
		// own team field.
		int[] _opponent = playerGetOpponentWhoseCausingThePressure(_aiPlayer);

		// Reads m_nearestPlayerDistanceSquaredStore right after the nearest-opponent lookup.
		// Opponents in slot 28 states 14 or 72 never count as pressure.
		if(GameLogic.m_nearestPlayerDistanceSquaredStore < playerGetUnComfortZoneDistance(_aiPlayer)
			&& _opponent[28] != 14 
			&& _opponent[28] != 72 )
		{
			return true;
		}
		else
			return false;
	}

	public static int[] playerGetOpponentWhoseCausingThePressure(int[] _aiPlayer)
	{
		return GameLogic.nearestPlayerData(_aiPlayer,GameLogic.m_possession ^ 1,4);
	}

	public static boolean playerFacingAcrossPitch(int[] _aiPlayer)
	{
		// Compares the facing with the angle toward x 12311 at the player's own y, so the facing
		// must be within 21 units of pointing across toward the centre line.
		if(DDMath.CalcModDifference(DDMath.calcAngle(_aiPlayer[0],_aiPlayer[1],12311,_aiPlayer[1]),_aiPlayer[22])<21)
			return true;
		
		return false;
	}

	public static boolean playerFacingUpPitch(int[] _aiPlayer)
	{
		// Within 32 units of the slot 14 direction counts as facing up the pitch.
		if(DDMath.CalcModDifference(_aiPlayer[22],_aiPlayer[14])<32)
			return true;
		
		return false;
	}

	public static int playerGetUnComfortZoneDistance(int[] _aiPlayer)
	{
		// Grows linearly from 1280 to 6400 along the mirrored y. For example, a yOffset of 16007
		// gives 127 after scaling, then 2540, for a total of 3820.
		int yOffset = _aiPlayer[1];
		if(GameAI.teamGetPitchSide(_aiPlayer[12]) == 1)
			yOffset = 32015 - yOffset;

		return 1280+(((yOffset<<8)/32015)*5120>>8);
	}
}
