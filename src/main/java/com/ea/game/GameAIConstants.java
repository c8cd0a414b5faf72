package com.ea.game;

public interface GameAIConstants {

	public static final int	BASE_OBJECT_POSITION_X			= 0;
	public static final int	BASE_OBJECT_POSITION_Y			= 1;
	public static final int	BASE_OBJECT_POSITION_Z			= 2;
	public static final int	BASE_OBJECT_VELOCITY_X			= 3;
	public static final int	BASE_OBJECT_VELOCITY_Y			= 4;
	public static final int	BASE_OBJECT_VELOCITY_Z			= 5;
	public static final int	BASE_OBJECT_FLAGS				= 6;
	public static final int	BASE_OBJECT_COLLISION_RADIUS	= 7;				// assumed to be circular / spherical
	public static final int	BASE_OBJECT_COLLISION_HEIGHT	= 8;
	public static final int	BASE_OBJECT_SIZE				= 9;

	public static final int	OBJECT_PLAYER_ID							= 9;
	public static final int	OBJECT_PLAYER_MENU_ID						= 10;
	public static final int	OBJECT_PLAYER_SQUAD_ID						= 11;
	public static final int	OBJECT_PLAYER_TEAM							= 12;
	public static final int	OBJECT_PLAYER_SHIRT_NUMBER					= 13;
	public static final int	OBJECT_PLAYER_UPFIELD_DIRECTION				= 14;
	public static final int	OBJECT_PLAYER_MOVE_TARGET_X					= 15;
	public static final int	OBJECT_PLAYER_MOVE_TARGET_Y					= 16;
	public static final int	OBJECT_PLAYER_MOVE_FLAGS					= 17;
	public static final int	OBJECT_PLAYER_MOVE_TARGET_ORIGINAL_COPY_X	= 18;
	public static final int	OBJECT_PLAYER_MOVE_TARGET_ORIGINAL_COPY_Y	= 19;
	public static final int	OBJECT_PLAYER_MOVE_TIMER					= 20;
	public static final int	OBJECT_PLAYER_DESIRED_DIRECTION				= 21;
	public static final int	OBJECT_PLAYER_DIRECTION						= 22;
	public static final int	OBJECT_PLAYER_CURRENT_PROPORTIONAL_SPEED	= 23;
	public static final int	OBJECT_PLAYER_DEFLECTION_COUNTER			= 24;
	public static final int	OBJECT_PLAYER_FORMATION_POS_X				= 25;
	public static final int	OBJECT_PLAYER_FORMATION_POS_Y				= 26;
	public static final int	OBJECT_PLAYER_IDLECOUNT						= 27;
	public static final int	OBJECT_PLAYER_STATE							= 28;
	public static final int	OBJECT_PLAYER_NEXTSTATE						= 29;
	public static final int	OBJECT_PLAYER_OUTOFPLAY_TIMER				= 30;
	public static final int	OBJECT_PLAYER_STATE_RANDOM					= 31;								// random value set when entering a new state to decorellate state behaviour

	public static final int	OBJECT_PLAYER_PASS_TARGET_PLAYER						= 32;
	public static final int	OBJECT_PLAYER_PASS_TARGET_PLAYER_ALTERNATE				= 33;				// defunct so free use of variable
	public static final int	OBJECT_PLAYER_PASS_TARGET_TIMER							= 34;
	public static final int	OBJECT_PLAYER_BALL_DIRECTION							= 35;
	public static final int	OBJECT_PLAYER_BALL_DISTANCE_METRES						= 36;
	public static final int	OBJECT_PLAYER_OFFSIDE_LAST_BALL_EVENT					= 37;

	public static final int	OBJECT_PLAYER_STAT_SHOT_ACCURACY	= 38;
	public static final int	OBJECT_PLAYER_STAT_SHOT_POWER		= 39;
	public static final int	OBJECT_PLAYER_STAT_HEADER_ACCURRACY	= 40;
	public static final int	OBJECT_PLAYER_STAT_DRIBBLING		= 41;
	public static final int	OBJECT_PLAYER_STAT_PACE				= 42;
	public static final int	OBJECT_PLAYER_STAT_PASSING			= 43;
	public static final int	OBJECT_PLAYER_STAT_TACKLING			= 44;
	public static final int	OBJECT_PLAYER_STAT_STRENGTH			= 45;
	public static final int	OBJECT_PLAYER_STAT_URGENCY			= 46;
	public static final int	OBJECT_PLAYER_STAT_SPEED			= 47;
	public static final int	OBJECT_PLAYER_STAT_TYPE				= 48;
	public static final int	OBJECT_PLAYER_STAT_BOOKINGS			= 49;
	public static final int	OBJECT_PLAYER_STAT_DESCRIPTION		= 50;
	public static final int	OBJECT_PLAYER_STAT_FINISHING		= 51;
	public static final int	OBJECT_PLAYER_FORMATION_TYPE		= 52;
	public static final int	OBJECT_PLAYER_DRIBBLECOUNT			= 53;

	public static final int	OBJECT_PLAYER_MARK_PLAYER	= 54;
	public static final int	OBJECT_PLAYER_MARK_DIST		= 55;
	public static final int	OBJECT_PLAYER_MARK_TIMER	= 56;
	public static final int	OBJECT_PLAYER_MARK_STAGE	= 57;

	public static final int	OBJECT_PLAYER_MENU_BOOKINGS					= 58;
	public static final int	OBJECT_PLAYER_ANIMFRAME						= 59;
	public static final int	OBJECT_PLAYER_ANIM							= 60;
	public static final int	OBJECT_PLAYER_ANIM_COUNT					= 61;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_PASSES			= 62;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_LOSTPOSSESSION	= 63;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_SHOT_ONTARGET		= 64;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_SHOT_OFFTARGET	= 65;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_GOALS				= 66;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_TACKLES			= 67;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_FOULS				= 68;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_YELLOWCARD		= 69;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_OWNGOALS			= 70;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_KEEPERSAVES		= 71;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_FINALSCORE		= 72;
	public static final int	OBJECT_PLAYER_PSTAT_POSSESSION				= 73;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_AERIAL			= 74;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_SPRINT			= 75;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_TIMES_IN_POSSESSION=76;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_TIMES_TACKLED		= 77;
	public static final int	OBJECT_PLAYER_PSTAT_COUNT_TIMES_TACKLE_WON	= 78;
	
	public static final int	OBJECT_PLAYER_FATIGUE						= 79;
	public static final int	OBJECT_PLAYER_SIZE							= 80;

	public static final int	OBJECT_BALL_ANIMFRAME			= 9;			// set to result of player's miss and used to adjust ball trajectory etc while player is mid-miss
	public static final int	OBJECT_BALL_LASTTOUCHPLAYER		= 10;
	public static final int	OBJECT_BALL_DRIBBLEAIMDIR		= 11;
	public static final int	OBJECT_BALL_IDLETIMER			= 12;
	public static final int	OBJECT_BALL_STARTIMER			= 13;
	public static final int	OBJECT_BALL_SIZE				= 14;

	public static final int	TEAM_FLAGS						= 0;
	public static final int	TEAM_KEPTBALLTIMER				= 1;			// the keepball timer counts down..resets to 0 on possession update
	public static final int	TEAM_POSSESSIONTIMER			= 2;
	public static final int	TEAM_DEFENSIVELINE_redundant	= 3;			// **redundant**
	public static final int	TEAM_FORMATION					= 4;			// BALANCED, DEFENSIVE, OVERLAP_LEFT, etc.
	public static final int	TEAM_STRATEGY					= 5;			// ATTACKING, DEFENSIVE, etc.
	public static final int	TEAM_STAT_SCORE					= 6;
	public static final int	TEAM_STAT_POSSESSION			= 7;
	public static final int	TEAM_STAT_SHOTSTOTAL			= 8;
	public static final int	TEAM_STAT_SHOTSONTARGET			= 9;
	public static final int	TEAM_STAT_FOULSCOMMITTED		= 10;
	public static final int	TEAM_STAT_REDCARDS				= 11;
	public static final int	TEAM_STAT_YELLOWCARDS			= 12;
	public static final int	TEAM_STAT_FREEKICKS				= 13;
	public static final int	TEAM_STAT_RATING				= 14;
	public static final int	TEAM_STAT_PENALTY_SCORE			= 15;
	public static final int	TEAM_STAT_PASSES				= 16;
	public static final int	TEAM_STAT_TACKLES_WON			= 17;
	public static final int	TEAM_STAT_AERIAL				= 18;
	public static final int	TEAM_STAT_INJURIES				= 19;
	public static final int	TEAM_STAT_CURRENT_POSSESSION_TIME= 20;
	public static final int	TEAM_SIZE						= 21;

	public static final int	TFLAG_PITCHSIDE					= 1;
	public static final int	TFLAG_CONTOL_TYPE				= 2;
	public static final int	TFLAG_FORMATION_POSSESSION		= 4;

	public static final int	PITCH_SIDE_LEFT					= 0;			// set on TEAM_FLAGS
	public static final int	PITCH_SIDE_RIGHT				= 1;			// set on TEAM_FLAGS

	public static final int	CONTROL_SOURCE_AI				= 0;			// set on TEAM_FLAGS
	public static final int	CONTROL_SOURCE_HUMAN			= 2;			// set on TEAM_FLAGS

	public static final int	FORMATION_POSSESSION_WITHOUTBALL= 0;			// set on TEAM_FLAGS
	public static final int	FORMATION_POSSESSION_WITHBALL	= 4;			// set on TEAM_FLAGS

	public static final int	GOALKEEPER_PLAYER_ID	= 0;
	public static final int	PTYPE_GOALKEEPER		= 0;
	public static final int	PTYPE_DEFENDER			= 1;
	public static final int	PTYPE_MIDFIELDER		= 2;
	public static final int	PTYPE_FORWARD			= 3;

	public static final int	PROPORTIONAL_SPEED_RUN			= 256;
	public static final int	PROPORTIONAL_SPEED_JOG			= 180;
	public static final int	PROPORTIONAL_SPEED_WALK			= 47;
	public static final int	PROPORTIONAL_SPEED_TURN_MIN		= 64;
	public static final int	PROPORTIONAL_SPEED_STUMBLE		= 32;
	public static final int	PROPORTIONAL_SPEED_SPRINT		= 360;
	public static final int	PROPORTIONAL_SPEED_SIDE_STEP	= 42;
	public static final int	SPEED_SCALE_DRIBBLE				= 200;
	public static final int	SPEED_SCALE_INJURED				= 190;
	public static final int	SPEED_SCALE_QUICK_STOP			= 64;

	public static final int	PSTATE_IDLE								= 0;
	public static final int	PSTATE_RUNTOPOS							= 1;
	public static final int	PSTATE_RUNTOCURSOR_redundant			= 2;
	public static final int	PSTATE_RUN_ON_TO_PITCH					= 3;						// **MAJOR STATE
	public static final int	PSTATE_RUN_TO_KICKOFF					= 4;
	public static final int	PSTATE_RUN_TO_TAKE_KICKOFF				= 5;
	public static final int	PSTATE_RUN_TO_RECIEVE_KICKOFF			= 6;
	public static final int	PSTATE_RUN_TO_SHAKE_HANDS				= 7;
	public static final int	PSTATE_PASS_BALL_redundant				= 8;						// **redundant**
	public static final int	PSTATE_DRIBBLE							= 9;
	public static final int	PSTATE_PASSED_TO						= 10;
	public static final int	PSTATE_RUN_TO_SET_PIECE					= 11;
	public static final int	PSTATE_WAITING_TO_TAKE_SET_PIECE		= 12;
	public static final int	PSTATE_HUMAN_CONTROL					= 13;
	public static final int	PSTATE_TACKLED							= 14;						// **non-AI
	public static final int	PSTATE_GOAL_KICK						= 15;
	public static final int	PSTATE_WAIT_SHORT_PASS_FROM_GOAL		= 16;
	public static final int	PSTATE_RUN_TO_SHORT_PASS_FROM_GOAL		= 17;
	public static final int	PSTATE_CORNER_KICK						= 18;
	public static final int	PSTATE_TAKEN_CORNER_KICK_redundant		= 19;						// **redundant**
	public static final int	PSTATE_RUNTO_WALL						= 20;
	public static final int	PSTATE_IN_WALL							= 21;
	public static final int	PSTATE_DEFEND_SET_PIECE					= 22;
	public static final int	PSTATE_THROW_IN							= 23;
	public static final int	PSTATE_WAIT_TO_TAKE_KICK_OFF			= 24;
	public static final int	PSTATE_WAIT_TO_RECIEVE_KICK_OFF			= 25;
	public static final int	PSTATE_GOALKEEPER_FORMATION				= 26;
	public static final int	PSTATE_GOALKEEPER_RUSH_DRIBBLER			= 27;
	public static final int	PSTATE_GOALKEEPER_DIVE_AT_FEET			= 28;
	public static final int	PSTATE_GOALKEEPER_DROP_KICK_WAIT		= 29;
	public static final int	PSTATE_WAIT_SHOT						= 31;
	public static final int	PSTATE_180								= 32;
	public static final int	PSTATE_INTERCEPT_PASS					= 33;
	public static final int	PSTATE_CHASE_BALL						= 34;
	public static final int	PSTATE_BAD_PASSED_TO_NEEDS_RUN_redundant= 35;						// **redundant**
	public static final int	PSTATE_HOLD_POSITION					= 36;
	public static final int	PSTATE_redundant____6					= 37;						// **redundant**
	public static final int	PSTATE_SHOOT_BALL						= 38;
	public static final int	PSTATE_GOALKEEPER_DIVE_AND_SAVE			= 39;
	public static final int	PSTATE_GOALKEEPER_DIVE_AND_SAVE_WITH_BALL= 40;
	public static final int	PSTATE_GOALKEEPER_redundant_1			= 41;						// **redundant**
	public static final int	PSTATE_GOALKEEPER_redundant_2			= 42;						// **redundant**
	public static final int	PSTATE_GOALKEEPER_redundant_3			= 43;						// **redundant**
	public static final int	PSTATE_GOALKEEPER_ONE_HANDED_DIVE_AND_PARRY= 44;
	public static final int	PSTATE_GOALKEEPER_redundant				= 45;						// **redundant**
	public static final int	PSTATE_GOALKEEPER_LOW_DIVE_AND_SAVE		= 46;
	public static final int	PSTATE_GOALKEEPER_LOW_DIVE_AND_SAVE_WITH_BALL= 47;
	public static final int	PSTATE_GOALKEEPER_DIVE_RIGHT_ONE_HANDED_x_redundant= 48;			// **redundant**
	public static final int	PSTATE_GOALKEEPER_TIP_OVER_BAR			= 49;
	public static final int	PSTATE_GOALKEEPER_DIVE_AND_PARRY_WIDE	= 50;
	public static final int	PSTATE_DIVE_RIGHT_AND_PARRY_WIDE_x_redundant=51;					// **redundant**
	public static final int	PSTATE_GOALKEEPER_PARRY_NO_DIVE			= 52;
	public static final int	PSTATE_GOALKEEPER_BEATEN_DIPPING_SHOT	= 53;
	public static final int	PSTATE_GOALKEEPER_CATCH_BALL_FROM_SHOT	= 54;
	public static final int	PSTATE_GOALKEEPER_BEATEN_HIGH			= 55;
	public static final int	PSTATE_GOALKEEPER_BEATEN_LOW			= 56;
	public static final int	PSTATE_GOALKEEPER_BEATEN_LOBBED			= 57;
	public static final int	PSTATE_GOALKEEPER_RECOGNISES_BAD_SHOT	= 58;
	public static final int	PSTATE_STANDING_TACKLE					= 59;
	public static final int	PSTATE_STUMBLE							= 60;
	public static final int	PSTATE_STANDING_TACKLE_AND_FOUL_redundant=61;						// **redundant**
	public static final int	PSTATE_PLAYER_FOULED_redundant			= 62;						// **redundant**
	public static final int	PSTATE_PENALTY							= 63;
	public static final int	PSTATE_HEADER_LIGHT_redundant			= 64;						// **redundant**
	public static final int	PSTATE_redundant_7						= 65;						// **redundant**
	public static final int	PSTATE_STANDING_HEADER_SHOOT			= 66;
	public static final int	PSTATE_AFTER_HEADER						= 67;
	public static final int	PSTATE_MILL_AROUND_IN_BOX				= 68;
	public static final int	PSTATE_RUSH_INTO_SHOOT_ZONE				= 69;
	public static final int	PSTATE_CONTROL_BALL						= 70;
	public static final int	PSTATE_FORMATION_RUNTO_POS				= 71;
	public static final int	PSTATE_HARD_TACKLED						= 72;
	public static final int	PSTATE_RUN_OFF_PITCH					= 73;
	public static final int	PSTATE_DEJECTED							= 74;
	public static final int	PSTATE_RED_CARDED						= 75;
	public static final int	PSTATE_YELLOW_CARDED					= 76;
	public static final int	PSTATE_VOLLEY							= 77;
	public static final int	PSTATE_AFTER_VOLLEY						= 78;
	public static final int	PSTATE_GOALKEEPER_PICKUP_FREE_BALL		= 79;
	public static final int	PSTATE_GOALKEEPER_SMOTHER_BALL			= 80;
	public static final int	PSTATE_INJURY							= 81;
	public static final int	PSTATE_CELEBRATE						= 82;
	public static final int	PSTATE_CELEBRATE_KNEES					= 83;
	public static final int	PSTATE_INERT							= 84;
	public static final int	PSTATE_SHOOTOUT_SHOT					= 85;
	public static final int	PSTATE_CUPWON_CELEBRATE					= 86;
	public static final int	PSTATE_CUPWON_LIFTCUP					= 87;
	public static final int	PSTATE_RUNNING_HEADER					= 88;
	public static final int	PSTATE_OVERLAPPING_RUN					= 89;
	public static final int	PSTATE_GET_UP_OFF_FLOOR					= 90;
	public static final int	PSTATE_SLIDE_TACKLE						= 91;
	public static final int	PSTATE_DIVING_HEADER					= 92;
	public static final int	PSTATE_MARK_PLAYER_WITH_BALL			= 93;
	public static final int	PSTATE_STRUGGLE_FOR_BALL				= 94;
	public static final int	PSTATE_redundant_8						= 95;
	public static final int	PSTATE_OVERHEAD_KICK					= 96;
	public static final int	PSTATE_VOLLEY_PASS						= 97;
	public static final int	PSTATE_STEPOVER_redundant				= 98;
	public static final int	PSTATE_CELEBRATE_RUN					= 99;
	public static final int	PSTATE_CELEBRATE_JUMP					= 100;
	public static final int	PSTATE_CELEBRATE_RUN_AND_JUMP			= 101;
	public static final int	PSTATE_GOALKEEPER_COVER_LOOSE_BALL_GOAL	= 102;
	public static final int	PSTATE_GOALKEEPER_COVER_LOOSE_BALL_CORNER=103;
	public static final int	PSTATE_redundant						= 104;
	public static final int	PSTATE_GET_BACK_ON_SIDE					= 105;
	public static final int	PSTATE_RUN_TO_CROSS_POSITION			= 106;
	public static final int	PSTATE_CELEBRATION_HUG					= 107;
	public static final int	PSTATE_redundant5						= 108;
	public static final int PSTATE_GOALKEEPER_CATCH_BALL_FLOOR_unused= 109;
	public static final int	PSTATE_SCISSOR_KICK_redundant			= 111;						// 'SCISSOR_KICK_redundant' redudant state, need to check
	public static final int	PSTATE_GOALKEEPER_CATCH_BALL_HIGH		= 112;
	public static final int	PSTATE_GOALKEEPER_CATCH_BALL_HIGH_WITH_BALL=113;
	public static final int	PSTATE_GOALKEEPER_BEATEN_HANDS_ON_HEAD	= 114;
	public static final int	PSTATE_THROUGH_BALL_redundant			= 115;						// 'THROUGH_BALL_redundant' redudant state, need to check
	public static final int	PSTATE_ATTACKING_SET_PIECE				= 116;
	public static final int	PSTATE_RUN_TO_MARKPLAYER				= 117;
	public static final int	PSTATE_MARK_SETPIECE					= 118;
	public static final int	PSTATE_RUN_READY_FOR_ONE_TWO			= 119;
	public static final int	PSTATE_JOSTLE							= 120;
	public static final int	PSTATE_SUBSTITUTION_LEAVE_PITCH			= 121;
	public static final int	PSTATE_SUBSTITUTION_WAIT_TO_ENTER_PITCH	= 122;
	public static final int	PSTATE_SUBSTITUTION_RUNONTO_PITCH		= 123;
	public static final int	PSTATE_GOALKEEPER_RECEIVE_CROSS			= 124;
	public static final int	PSTATE_GOALKEEPER_CATCH_CROSS			= 125;
	public static final int	PSTATE_GOALKEEPER_PUNCH_CROSS			= 126;
	public static final int	PSTATE_CELEBRATE_RUN_ONEHAND			= 127;
	public static final int	PSTATE_CELEBRATE_CHESTSLIDE				= 128;
	public static final int	PSTATE_CELEBRATE_RUN_AND_SLIDE			= 129;
	public static final int	PSTATE_SHOOTOUT_KEEPER_DIVE_LOW_SAVE	= 130;
	public static final int	PSTATE_SHOOTOUT_KEEPER_DIVE_LOW_BEATEN	= 131;
	public static final int	PSTATE_SHOOTOUT_KEEPER_DIVE_HIGH_SAVE	= 132;
	public static final int	PSTATE_SHOOTOUT_KEEPER_DIVE_HIGH_BEATEN	= 133;
	public static final int	PSTATE_SHOOTOUT_KEEPER_TIP_OVER_SAVE	= 134;
	public static final int	PSTATE_SHOOTOUT_KEEPER_TIP_OVER_BEATEN	= 135;
	public static final int	PSTATE_SHOOTOUT_KEEPER_PARRY_SAVE		= 136;
	public static final int	PSTATE_SHOOTOUT_KEEPER_AFTER_DIVE		= 137;
	public static final int	PSTATE_GRAPPLING_AND_HAS_BALL			= 138;
	public static final int	PSTATE_GRAPPLING_DOESNT_HAVE_BALL		= 139;
	public static final int	PSTATE_STATIONARY_180					= 140;
	public static final int	PSTATE_FREE_KICK_PASS					= 141;
	public static final int	PSTATE_FREE_KICK_SHOOT					= 142;
	public static final int	PSTATE_DEFEND_RUNNERS_FROM_SET_PIECE	= 143;
	public static final int	PSTATE_WAIT_SHORT_PASS_FROM_SET_PIECE	= 144;
	public static final int	PSTATE_WAIT_ATTACKING_RUN				= 145;
	public static final int	PSTATE_ATTACKING_SET_PIECE_LOOP_AROUND	= 146;
	public static final int	PSTATE_MARK_LONG_PASS_FROM_GOAL_KICK_PLAYER= 147;
	public static final int	PSTATE_ATTACKING_SET_PIECE_FIGURE_OF_EIGHT= 148;
	public static final int	PSTATE_SETPIECE_ATTACKER_WAIT_BALL_IN_AIR= 149;
	public static final int	PSTATE_RUN_JOCKEY_FOR_HIGH_BALL			= 150;
	public static final int	PSTATE_WAIT_LONG_PASS_FROM_GOAL_KICK = 151;							// This is waited on by the target player for a long pass from goalkeeper
	public static final int	PSTATE_reundant4						= 152;
	public static final int	PSTATE_SHOVE_PLAYER_FORWARDS			= 153;						// Go forwards and tackle/shove when collision checking has been turned on
	public static final int	PSTATE_TEMP_TACKLE_STUMBLE				= 154;
	public static final int	PSTATE_RUNNING_CONTROL_BALL				= 155;
	public static final int	PSTATE_redundant1						= 156;
	public static final int	PSTATE_redundant2						= 157;
	public static final int	PSTATE_redundant3						= 158;
	public static final int	PSTATE_redundant4						= 159;
	public static final int	PSTATE_GOALKEEPER_CLEARANCE				= 160;
	public static final int	PSTATE_RUNNING_HEADER_SHOOT				= 161;
	public static final int	PSTATE_redundant5aaaaa					= 162;
	public static final int	PSTATE_FIRST_TIME_GROUND_PASS			= 163;
	public static final int	PSTATE_FIRST_TIME_VOLLEY_PASS			= 164;
	public static final int	PSTATE_FIRST_TIME_HEADER_PASS			= 165;
	public static final int	PSTATE_GROUND_CLEARANCE					= 166;
	public static final int	PSTATE_HEADER_CLEARANCE					= 167;
	public static final int	PSTATE_CONTROL_GROUND_BALL				= 168;
	public static final int	PSTATE_CONTROL_BALL_WITH_JUMPING_CHEST	= 169;
	public static final int	PSTATE_CONTROL_BALL_WITH_CHEST			= 170;
	public static final int	PSTATE_GOALKEEPER_NARROW_THE_ANGLE		= 171;
	public static final int	PSTATE_CROSS_BALL_INTO_PENALTY_AREA		= 172;
	public static final int PSTATE_GOALKEEPER_DROP_KICK				= 173;
	public static final int PSTATE_GOALKEEPER_THROW_BALL_OUT		= 174;
	public static final int	PSTATE_SLIDE_TO_INTERCEPT_BALL			= 175;
	public static final int	PSTATE_RUN_ONTO_INTERCEPTION			= 176;
	public static final int	PSTATE_KEEPER_INTERCEPT_PASS			= 177;
	public static final int	PSTATE_GOALKEEPER_PUNCH_BALL_AWAY		= 178;
	public static final int	PSTATE_GOALKEEPER_CATCH_BODY			= 179;
	public static final int	PSTATE_GOALKEEPER_VOLLEY_CLEARANCE		= 180;
	public static final int PSTATE_GOALKEEPER_LOW_CATCH				= 181;
	public static final int PSTATE_RUN_READY_FOR_THROUGH_BALL		= 182;
	public static final int PSTATE_RUN_ONTO_OVER_THE_TOP_THROUGH_BALL=183;
	public static final int PSTATE_RUN_TO_JOSTLE_FOR_BALL			= 184;
	public static final int PSTATE_WAIT_SHORT_PASS_FROM_THROW_IN	= 185;
	public static final int PSTATE_RUN_TO_SHORT_PASS_FROM_THROW_IN	= 186;
	public static final int PSTATE_SUBSTITUTION_LEFT_PITCH			= 187;
	public static final int PSTATE_GOALKEEPER_CATCH_SHOT_FROM_DISTANCE=188;
	public static final int PSTATE_GOALKEEPER_CATCH_BALL_ABOVE_HEAD	=189;
	public static final int PSTATE_PASS_BALL_SHORT					= 190;
	public static final int PSTATE_PASS_BALL_LONG					= 191;		// these are start frames of the pass.. will be set to PSTATE_PASSED_TO once passed, useful for AI pass evaluations
	public static final int PSTATE_FAILED_JUMP_FOR_HEADER			= 192;
	public static final int PSTATE_STANDSTILL						= 193;
	public static final int PSTATE_HEADEDCLEARANCE 					= 194;

	
	public static final int OFLAG_UNMOVABLE		= 1;
	public static final int OFLAG_TRAJECTORY	= 1 << 1;

	public static final int	BFLAG_IN_PASS			= 4;
	public static final int	BFLAG_IN_CROSS			= 8;
	public static final int	BFLAG_IN_SHOT			= 16;
	public static final int	BFLAG_POSSESSED			= 32;
	public static final int	BFLAG_IN_GOAL			= 64;
	public static final int	BFLAG_NO_COLLISION		= 128;
	public static final int	BFLAG_GROUND_PASS		= 256;
	public static final int BFLAG_NO_FRICTION		= 1 << 10;
	public static final int BFLAG_CROSS_NOBODY		= 1 << 12;									// set flag to indicate not to pass to any nearby player - used for bad crosses
	public static final int BFLAG_DONT_DRAW			= 1 << 13;									// no draw flag used to avoid drawing ball when being carried by keeper
	public static final int BFLAG_POSSESSED_LAST_FRAME= 1 << 14;								// Flags used to test whether any player was in possession before the ball was last touched

	// (OBJECT_PLAYER_PFLAGS)
	public static final int	PFLAG_GRAPPLE_RIGHT					= 1 << 2;
	public static final int	PFLAG_GRAPPLE_LEFT					= 1 << 3;
	public static final int	PFLAG_HAND_UP						= 1 << 4;								// used by goalkeeper to reset hands back up if ball bounces away
	public static final int	PFLAG_BALL_COLLISION				= 1 << 5;								// set when the player has just made contact with the ball so that the foot anim is drawn in contact with the ball
	public static final int	PFLAG_COLLISION_DISABLED			= 1 << 6;								// not enabled ATM
	public static final int	PFLAG_PRESERVE_CURR_DIRECTION		= 1 << 7;								// 128, preserve direction during move, will face player as normal after move
	public static final int	PFLAG_DRAW_BALL_IN_PLAYER_FRAME		= 1 << 8;								// 256, draws ball in players frame (hovering, dribble) e.g. this is used on ground tackles
	public static final int	PFLAG_SPRINT_AS_PART_OF_MOVE		= 1 << 9;								// 512, used on the move update, so the player can switch between sprint / not to ensure certain move timings are achieved
	public static final int	PFLAG_SLIDE_COLLIDING_WITH_TARGET	= 1 << 10;								// used to make sure the player only draws the ball being moved if he's colliding with the target
	public static final int	PFLAG_STANDING_TACKLE_COLLIDE		= 1 << 11;
	public static final int	PFLAG_NOPROCESS_VELOCITY			= 1 << 12;
	public static final int	PFLAG_GOTO_GRAPPLE_STATE			= 1 << 13;
	public static final int	PFLAG_TURN							= 1 << 14;
	public static final int	PFLAG_AUTO_ACCELERATE				= 1 << 15;								// when set player accel/deaccel is controlled automatically while standing still, walking, in run
	public static final int PFLAG_MOVE_OPPOSITE_DIR				= 1 << 16;
	public static final int	PFLAG_PLAYER_COLLISION_DISABLE_FOR_DEFLECTION=1 << 17;				// set when player has already triggered a collision with a standing tackle, so the flag is set to avoid double collisions

	public static final int	PFLAG_INJURED = 1 << 18; // Injured / extra time states
	public static final int	PFLAG_STARPLAYER	= 1 << 19;											// used to indicate that they're a higher valued star player
	public static final int	PFLAG_SUB_OFF		= 1 << 20;											// set when the player cannot come on for a substitution becasue they'll be subbed off at some point, or in case this will be their last point on the pitch
	public static final int	PFLAG_SUB_ON		= 1 << 21;											// set when the player is coming on for a substitution
	public static final int	PFLAG_SUBBED_OFF	= 1 << 22;											// this might be the last point on the pitch for the player in the game

	public static final int PFLAG_180_WITHOUT_BALL = 1 << 23;

	public static final int	PFLAG_TACKLE_COLLIDE_BALL	= 1 << 24;									// This should be set by a an animation frame
	public static final int PFLAG_TACKLE_COLLIDE_PLAYER = 1 << 25;

	public static final int	PFLAG_MASK_SUBSTITUTIONS = PFLAG_SUB_OFF | PFLAG_SUB_ON | PFLAG_SUBBED_OFF;	// players this may be set on before a game starts, or a substitution needs to be performed
	public static final int PFLAG_MASK_PERSISTENT_FLAGS = PFLAG_INJURED | PFLAG_STARPLAYER | PFLAG_SUB_OFF | PFLAG_SUB_ON | PFLAG_SUBBED_OFF;
	public static final int PFLAG_MASK_TACKLE_COLLISIONS = PFLAG_TACKLE_COLLIDE_BALL | PFLAG_TACKLE_COLLIDE_PLAYER;

	// set on passes, used to determine several charictaristics of the pass and specify the destination
	public static final int	PASS_FLAGS_TO_FEET					= 1;
	public static final int	PASS_FLAGS_TO_CHEST					= 1 << 1;
	public static final int	PASS_FLAGS_TO_HEAD					= 1 << 2;
	public static final int	PASS_FLAGS_THROUGH_BALL				= 1 << 3;
	public static final int	PASS_FLAGS_FORCE_THROUGH_BALL		= 1 << 4;			// set for a force through ball, i.e. ball is "forced" to over-the-top
	public static final int	PASS_FLAGS_CROSS_BALL				= 1 << 5;
	public static final int PASS_FLAGS_FAILED_CROSS				= 1 << 6;			// set a cross doesn't select a target
	public static final int PASS_FLAGS_TO_KEEPER_JUMP			= 1 << 7;
	public static final int PASS_FLAGS_ONE_TWO					= 1 << 8;
	public static final int PASS_FLAGS_TO_VOLLEY				= 1 << 9;
	public static final int PASS_FLAGS_TO_JUMPING_HEADER		= 1 << 10;
	public static final int PASS_FLAGS_TO_OVERHEAD_KICK			= 1 << 11;
	public static final int PASS_FLAGS_USE_MICROGAME_HEIGHT		= 1 << 12;			// set when the pass has been reproduced in the microgame
	public static final int PASS_FLAGS_THROW_IN					= 1 << 13;
	public static final int PASS_FLAGS_TO_DIVING_HEADER			= 1 << 14;
	public static final int	PASS_FLAGS_SET_PIECE				= 1 << 15;
	public static final int PASS_FLAGS_TO_STANDING_HEADER		= 1 << 16;
	
	public static final int	TURN_ANTICLOCKWISE	= -1;
	public static final int	TURN_CLOCKWISE		= 1;

	public static final int	STATE_TABLE_ANIM		= 0;
	public static final int	STATE_TABLE_FLAGS		= 1;
	public static final int	STATE_TABLE_OOP			= 2;
	public static final int	STATE_TABLE_NEXT_STATE	= 3;
	public static final int	STATE_TABLE_ENTRY_SIZE	= 4;

	public static final int	STFLAG_ZERO_VELOCITY					= 1;		// used to indicate when a state table should be processed, i.e. when the player finishes the current state
	public static final int	STFLAG_RUN_TO_POS						= 1 << 1;
	public static final int	STFLAG_RUN_TO_FORMATION_POS				= 1 << 2;
	public static final int STFLAG_SET_FORMATION_POS				= 1 << 3;
	public static final int STFLAG_SET_AS_SET_PIECE_TAKER			= 1 << 4;
	public static final int STFLAG_SET_ANIM_OOP						= 1 << 5;
	public static final int STFLAG_SET_ANIM_OOP_EXTENDED			= 1 << 6;	// store the OOP value in the ball state position over others to allow smaller ranges
	public static final int STFLAG_SET_ANIM_RANDOM_START_FRAME		= 1 << 7;
	public static final int STFLAG_PRESERVE_MOVE_TARGET_FLAGS		= 1 << 8;
	public static final int	STFLAG_PRESERVE_PLAYER_FLAGS			= 1 << 9;
	public static final int STFLAG_SET_NO_PROCESS_VELOCITY			= 1 << 10;
	public static final int	STFLAG_SET_PRESERVE_CURR_DIRECTION		= 1 << 11;
	
	public static final int	BALLRADIUS			= 102;												// used for collision check..
	public static final int	PLAYERRADIUS		= 217;												// used for collision check..
	public static final int	COLLISION_ACCEPTABLE_ASSUMED_HORIZONTAL_DISTANCE	= 536;							// used to determine if a ground tap should be played, or in-the-air intercept; also a min distance before an AI tries to head the ball, i.e. if it's a really close ball after a bad header. This is still around the same radius as the players
	public static final int	DEFENSIVE_HEADER_COLLISION_MAX_HORIZONTAL_DISTANCE= COLLISION_ACCEPTABLE_ASSUMED_HORIZONTAL_DISTANCE;	// used by gameSwitches_CheckHeaderCollisions() to determine if the predicted ball positions are close enough to contact, base max of 536 & min of 350
	public static final int	DEFENSIVE_HEADER_MAX_HORIZONTAL_DISTANCE_EASY = DEFENSIVE_HEADER_COLLISION_MAX_HORIZONTAL_DISTANCE;
	public static final int	DEFENSIVE_HEADER_MAX_HORIZONTAL_DISTANCE_NORMAL= DEFENSIVE_HEADER_MAX_HORIZONTAL_DISTANCE_EASY;			// AI's marked are always practically in place
	public static final int	DEFENSIVE_HEADER_MAX_HORIZONTAL_DISTANCE_HARD  = 740;
	public static final int	DEFENSIVE_HEADER_MAX_BALL_HEIGHT_EASY          = 760;
	public static final int	DEFENSIVE_HEADER_MIN_BALL_HEIGHT_EASY          = 520;															// need to decide whether the  AIs are going to attempt to head things especially if markee can't head it
	public static final int	DEFENSIVE_HEADER_MAX_BALL_HEIGHT_NORMAL        = 780;
	public static final int DEFENSIVE_HEADER_MIN_BALL_HEIGHT_NORMAL		   = 500;																				// just above you
	public static final int	DEFENSIVE_HEADER_MAX_BALL_HEIGHT_HARD          = DEFENSIVE_HEADER_MAX_BALL_HEIGHT_NORMAL;
	public static final int	DEFENSIVE_HEADER_MIN_BALL_HEIGHT_HARD          = 400;
	public static final int DEFENSIVE_HEADER_MAX_BALL_COLLISION_HEIGHT		= 580;							// how much higher the trajectory can be compared to the player collision height than for the player to head the ball
	public static final int	DEFENSIVE_HEADER_MIN_DISTANCE_TO_ATTACKER_EASY = 5;
	public static final int	DEFENSIVE_HEADER_MIN_DISTANCE_TO_ATTACKER_NORMAL= 4;							// compare ball heights of attacker to defender an AI will not try to head over a ball this will make sure they at least make an attempt
	public static final int	DEFENSIVE_HEADER_MIN_DISTANCE_TO_ATTACKER_HARD = 3;
	public static final int ATTACKING_HEADER_MAX_BALL_HEIGHT				= 660;							// allows the ball past the heads of 2 players side by side
	public static final int JUMPING_CHEST_MAX_BALL_HEIGHT					= 640;
	public static final int OVERHEAD_KICK_MAX_BALL_HEIGHT					= 660;
	public static final int RUNNING_SHOOT_ACTIONS_MAX_PLAYER_DISTANCE		= 600000;
	public static final int	DEFENSIVE_HEADER_EXCLUSION_ZONE                = 1500000;						// used to make sure that not too many players rush towards the ball if the opponent is defending
	public static final int	DEFENSIVE_HEADER_MIN_DIST_FROM_OPPONENT        = 6000000;						// the distance away from opponent beneath which they're too close to head a ball...
	public static final int	DEFENSIVE_HEADER_MIN_DIST_FROM_SHOOTINGOPPONENT= 10000000;					// the distance away from a shooting opponent player beneath the ball might be chested by a header...these are fixed point numbers..
	public static final int	DEFENSIVE_HEADER_MIN_COLLISION_DIST_FROM_OPPONENT  = 1000000;				// to avoid headers where an opponent's blocking we used collision heights and this number
	public static final int	ATTACKING_RUN_MIN_DIST_FROM_TAKER              = 15000000;						// Min distance from the set piece taker, players will stay at least half the distance in their own team half for attacking set pieces
	public static final int	ATTACKING_RUN_FORCE_MOVE_DIST                  = 800;							// distance a player on the setpiece team is moved by the AI setting its move target
	public static final int	ATTACKING_RUN_OFFSIDE_MOVE_DIST                = 2000;							// specific distance to move forwards if offside
	public static final int	SHORT_PASS_MAX_DISTANCE_TO_TARGET              = 50;							// used in early intercept check on short passes
	public static final int	MARK_PLAYER_MAX_DISTANCE_TO_PLAYER_IN_POSSESSION= 200000;					// if the player is close to the AI in possession the target player will start marking
	public static final int MARK_PLAYER_MIN_DISTANCE_FOR_ASSUMED_COLLISION	= 40000;							// distance used on blocks to assume a collision between two players	
	public static final int	GOALKEEPER_HANDKICK_BALL_HEIGHT				   = 56 + 302;						// the ball height when the keeper kicks it, used to makes sure the ball doesn't collide with the player.. 

	public static final int	PLAYER_HEIGHT_CHEST					= 384;						// if the ball is this high or occasionally it can be lower a player who has control might chest it! 384
	public static final int	PLAYER_HEIGHT_HEAD					= 486;
	public static final int	KEEPER_HIGHCATCH_HEIGHT				= 543;						// 560 would be where the ball hits the hands 1/3 before the frame after..	
	public static final int	PLAYER_THROWIN_BALL_HEIGHT			= PLAYER_HEIGHT_HEAD;
	public static final int	PLAYER_HEIGHT_WAIST					= 243;						// used for balls that are low enough to be controlled above the waist/when the keeper should start covering	
	
	public static final int	COLLISION_ACCEPTABLE_ASSUMED_Z_DIST	= 690;						// the maximum height the ball can be and used when testing to see if an AI player can dribble, 

	public static final int	MFLAG_TARGET_RUNTO_POS						= 1;					// OBJECT_PLAYER_MOVE_FLAGS
	public static final int	MFLAG_TARGET_FORMATION_POS					= 1 << 1;
	public static final int	MFLAG_TARGET_BALL_POS						= 1 << 2;
	public static final int	MFLAG_TARGET_BALL_TRAJECTORY_TARGET_POS		= 1 << 3;
	public static final int	MFLAG_TARGET_PASS_TARGET_POS				= 1 << 4;
	public static final int	MFLAG_MOVE_USING_DESIRED_DIR_BUT_FACE_IN_NORM_DIR	= 1 << 5;
	public static final int	MFLAG_MASK_GOTO_TARGET						= MFLAG_TARGET_RUNTO_POS | MFLAG_TARGET_FORMATION_POS|MFLAG_TARGET_BALL_POS | MFLAG_TARGET_BALL_TRAJECTORY_TARGET_POS | MFLAG_TARGET_PASS_TARGET_POS;
	public static final int MFLAG_USE_TARGET_TIMER						= 1 << 5;				// only used when MFLAG_MOVE_USING_DESIRED_DIR_BUT_FACE_IN_NORM_DIR is not being used
	public static final int MFLAG_RUN_DIRECTLY_THERE					= 1 << 6;
	public static final int MFLAG_SPEED_INVERSE_BALL_DIST				= 1 << 7;
	public static final int MFLAG_FORCE_PERM_UPDATE						= 1 << 8;
	public static final int	MFLAG_SPRINT								= 1 << 9;
	public static final int	MFLAG_KEEPER_SPRINT							= 1 << 10;
	public static final int MFLAG_USE_PRECISE_TARGET					= 1 << 11;				// doesn't use the large acceptable threshold
	public static final int MFLAG_CURRENT_DESIRED_DIRECTION				= 1 << 12;				// use the current desired direction (desired_direction) rather than bothering to calculate it e.g. as the keeper does during AI testing
	public static final int	MFLAG_USE_PRE_SET_PROPORTIONAL_SPEED		= 1 << 13;				// use OBJECT_PLAYER_CURRENT_PROPORTIONAL_SPEED rather than deturming it from distance, speed inverse distance flag must not be set

	public static final int MOVE_TARGET_ACCEPTABLE_DIST_SQ_NORMAL		= 65536;				// 256units away - 4metres, threshold before a player is considered to have run "directly there"
	public static final int MOVE_TARGET_ACCEPTABLE_DIST_SQ_PRECISE		= 16384;				// 128, or 2 metres use when precise movement is needed
	public static final int MOVE_TARGET_SLOWDOWN_DIST_SQ				= 589824;

	public static final int	MAX_SUBSTITUTIONS_PER_GAME			= 3;
	public static final int	SUB_OFF_ID							= 0;
	public static final int	SUB_ON_ID							= 1;
	public static final int	PLAYERS_PER_SUBSTITUTION			= 2;		// may also be seem to be used globally in the game to make sure substitution data is setup properly

	public static final int KEEPER_PUNCH_CROSS_RADIUS			= 1543;
	public static final int KEEPER_JUMP_FRAMES					= 2;

	public static final int	PANIM_JUMPING_CHEST_CONTROL			= 82;
	public static final int	PANIM_SHOOTOUT_GK_WAIT				= 60;
	public static final int	PANIM_SHOOTOUT_GK_DIVE_HIGH			= 61;
	public static final int	PANIM_SHOOTOUT_GK_DIVE_LOW			= 62;
	public static final int	PANIM_SHOOTOUT_GK_PARRY				= 63;
	public static final int	PANIM_SHOOTOUT_GK_TIP_OVER			= 64;
	public static final int	PANIM_SHOOTOUT_GK_DIVE_HIGH_SHORT	= 65;
	public static final int	PANIM_SHOOTOUT_GK_DIVE_LOW_SHORT	= 66;
	public static final int	PANIM_SHOOTOUT_GK_CATCH_LOW	 		= 67;

	public static final int DIVE_TYPE_DIVE_AND_SAVE		= 1;			// used to define what type of dive is being perf0rmed
	public static final int DIVE_TYPE_DIVE_AND_TIP_OVER	= 2;
	public static final int DIVE_TYPE_DIVE_AND_MISS		= 3;

	public static final int DIVE_TABLE_DIVE_TYPE					= 0;
	public static final int DIVE_TABLE_HANDS_OFF_ARRAY_ID			= 1;
	public static final int DIVE_TABLE_GOAL_KEEPER_NEXT_STATE_WITHOUT_BALL= 2;
	public static final int DIVE_TABLE_GOAL_KEEPER_NEXT_STATE_WITH_BALL	= 3;
	public static final int DIVE_TABLE_DIVE_FLAGS					= 4;
	public static final int DIVE_TABLE_ENTRY_SIZE					= 5;
	
	public static final int DFLAG_CHECK_SHOT_INTERUPTED			=			 1;			// test here if the frame is still within range, if a player has collided with the ball or the post. Interuption of the ball whilst it's bouncing and actioning other states is done elsewhere, highly unlikely however
	public static final int DFLAG_FACE_INCOMING_DIRECTION		=			 1 << 1;
	public static final int DFLAG_MOVE_BALL_TOO					=			 1 << 2;
	public static final int DFLAG_FACE_CENTER					=			 1 << 3;
	public static final int DFLAG_IGNOR_COLLISION				=			 1 << 4;
	public static final int DFLAG_ADD_TO_REPLAY					=			 1 << 5;			// set so the keeper has at least a 50% chance of being selected as the next AI
	public static final int DFLAG_RESET_FREE_KICK				=			 1 << 6;			// the period when the keeper would have handled the free kick is done..
	public static final int DFLAG_HOLD_BALL_AFTER_ACTION_TIME	=			 1 << 7;
	public static final int DFLAG_LEFT							=			 1 << 8;
	public static final int DFLAG_RIGHT							=			 1 << 9;
	public static final int DFLAG_HIGH_DIVE						=			 1 << 10;
	public static final int DFLAG_GET_UP_FROM_FLOOR				=			 1 << 11;
	public static final int DFLAG_ACTION_TIME_PARRY_VERTICAL	=			 1 << 12;
	public static final int DFLAG_ACTION_TIME_KEEPER_TOUCHES_BALL=			 1 << 13;
	public static final int DFLAG_ACTION_TIME_PARRY_HORIZONTAL	=			 1 << 14;
	public static final int DFLAG_ACTION_TIME_PARRY_ULTRA_HORIZONTAL=		 1 << 15;
	public static final int	DFLAG_DELAY_DIVE_START				=			 1 << 16;
	public static final int DFLAG_ACTION_TIME_PARRY_ULTRA_VERTICAL=			 1 << 17;
	public static final int DFLAG_ACTION_TIME_PARRY_BACK_INTO_PLAY=			 1 << 18;
	public static final int	DFLAG_DELAY_SET_POSSESSION_UNTIL_ANIM_TIME=		 1 << 19;
	public static final int DFLAG_NEEDS_BALL_IN_FRAME_TO_BE_SET=			 1 << 20;

	public static final int	MARKING_STAGE_ONE___GET_TO_RUNTO_JOCKEY_POS	= 1;			// stage one used by the AI - get into position and jockey, or just put themselves in front

	public static final int MARKING_STAGE_TWO___AI_ONLY_STAGE__RUN_TO_TACKLE = 2;

	public static final int	MARKING_RELEASE_AND_HOLD_COMPLETED_FRAME		= 0;
	public static final int	MARKING_RELEASE_AND_HOLD_HOLD_FRAME				= 1;		// frame to restart target eval if still in "hold position"
	public static final int MARKING_RELEASE_AND_HOLD_RELEASE_FRAME			= 2;

	public static final int	SHOT_TYPE_DIVE_AND_SAVE					= DIVE_TYPE_DIVE_AND_SAVE;							// best keeper	
	public static final int	SHOT_TYPE_TIP_OVER_BAR					= DIVE_TYPE_DIVE_AND_TIP_OVER;						// good keeper: 2
	public static final int	SHOT_TYPE_DIVE_AND_PARRY_WIDE			= DIVE_TYPE_DIVE_AND_MISS;							// poor keeper
	public static final int	SHOT_TYPE_PARRY_NO_DIVE					= 4;
	public static final int	SHOT_TYPE_CATCH_ABOVE_HEAD				= 5;
	public static final int	SHOT_TYPE_ONE_HANDED_PARRY				= 6;
	public static final int	SHOT_TYPE_LOW_DIVE_AND_SAVE				= 7;
	public static final int	SHOT_TYPE_BEAT_KEEPER_LOW				= 8;
	public static final int	SHOT_TYPE_BEAT_KEEPER_HIGH				= 9;
	public static final int	SHOT_TYPE_BEAT_KEEPER_LOB				= 10;
	public static final int	SHOT_TYPE_BEAT_KEEPER_DIPPING_SHOT		= 11;
	public static final int	SHOT_TYPE_TOTAL_MISS					= 12;
	public static final int	SHOT_TYPE_CLOSE_MISS					= 13;
	public static final int	SHOT_TYPE_OPEN_GOAL_SHOT				= 14;
	public static final int	SHOT_TYPE_HIT_POST						= 15;
	public static final int	SHOT_TYPE_HIT_BAR						= 16;
	public static final int	SHOT_TYPE_BEAT_KEEPER_NO_DIVE			= 17;
	public static final int SHOT_TYPE_OVER_BAR						= 18;
	public static final int SHOT_TYPE_TOO_FAR_FROM_GOAL				= 19;			// needs to be same as 'MAX_SHOT_TYPES'

	public static final int MIN_CROSS_DIST		= 2560;			// anything closer to the by-line is a considered a cutback, return from func causes cutbacks to just become normal pass selection
	public static final int	PERFORM_MICROBAR_SHOT			= 0;
	public static final int	PERFORM_LOB_SHOT				= 1;
	public static final int	PERFORM_SIDE_FOOT_SHOT			= 2;
	public static final int	PERFORM_TARGETED_SHOT			= 3;
	public static final int	PERFORM_HEADER_SHOT				= 4;
	public static final int	PERFORM_VOLLEY_SHOT				= 5;
	public static final int	PERFORM_FIRST_TIME_SHOT			= 6;
	public static final int	THROUGHBALL_BACKLINE_DIST		= 1280;			// defines how far infront of defensive backline can be used for attacking through ball..
	public static final int THROUGHBALL_MIN_PASSTIME		= 4;			// 4 is 1 game tick (1/15th of a second)
	public static final int THROUGHBALL_MAX_AVAILABLE_DURATION=0x7FFFFFFF;

	public static final int SHOT_FLAG_LOB			= (1);
	public static final int SHOT_FLAG_SIDE_FOOTED	= (1 << 1);		// to control shot taker being able to decide whether to use side/laces etc.

	public static final int MIN_GOALKEEPER_DIVE_DIST		= 0;						// already using no dip calculation on goalplane distance before this, in general this number seems OK
	public static final int MAX_GOALKEEPER_DIVE_DIST		= 512;
	public static final int	SHOOTOUT_MAX_GOALKEEPER_DIVE_DIST= 1152;
	public static final int	RUN_ONTO_BALL_SHOOT					= 0;
	public static final int	RUN_ONTO_BALL_CLEARANCE				= 1;
	public static final int	RUN_ONTO_BALL_CROSS					= 2;
	public static final int	RUN_ONTO_BALL_PASS					= 3;
	public static final int	RUN_ONTO_BALL_LONG_PASS				= 4;
	public static final int	RUN_ONTO_BALL_AERIAL_SPECIAL		= 5;
	
	public static final int	TSTATE_IDLE=0, TSTATE_KICKOFF=1, TSTATE_CELEBRATE=2, TSTATE_CONCEDED_GOAL=3, TSTATE_RUN_OUT_OF_TUNNEL=4, TSTATE_SCENAREO=5,TSTATE_HALFTIME = 6, TSTATE_DEJECTED=7, TSTATE_GOAL_KICK = 8;
	public static final int	CORNER_TAKER = 0, FREE_KICK_TAKER = 1, PENALTY_TAKER = 2;

	public static final int SPRINT_FATIGUE_ADDITION=2200,  SLIDE_FATIGUE_ADDITION=0, SHOOT_FATIGUE_ADDITION=0, VOLLEY_FATIGUE_ADDITION=0, PASS_FATIGUE_ADDITION=0, THROUGHBALL_FATIGUE_ADDITION=0, FALL_FATIGUE_ADDITION=0, PLAYER_FATIGUE_MAX=10000;

	public static final int SPRINT_DURATION=5, STANDARD_FATIGUE_SUBSTRACTION=150, TIRED_FATIGUE_SUBSTRACTION=0, FATIGUE_AFTER_MINUTE=68, HUD_FATIGUE_FLASH_DURATION=10;

	// (ENUM_AI_TEST_*) - flags returned by players functions
	public static final int PASS_TYPE_TAPPED                = 0;
	public static final int PASS_TYPE_THROUGHBALL           = 1;
	public static final int PASS_TYPE_FORCED_THROUGHBALL    = 2;
	public static final int	PASS_TYPE_CROSS                 = 3;
	public static final int PASS_TYPE_ACROSS_PITCH          = 4;
	public static final int PASS_TYPE_PASS_BACK				= 5;
	public static final int	PASS_TYPE_SET_PIECE				= 6;

	// used to test the best pass in game_AI
	public static final int PASSEVAL_PLAYER_ID = 0;

	public static final int PASSEVAL_PLAYER_DIR  = 1;
	public static final int PASSEVAL_PLAYER_SIZE = 2;

	public static final int THROUGHBALL_MAX_PLAYERS_TO_CONSIDER  = 8;
	public static final int THROUGHBALL_EXCLUSION_START          = 0;
	public static final int THROUGHBALL_EXCLUSION_END            = 1;
	public static final int THROUGHBALL_EXCLUSION_SIZE           = 2;

	public static final int AIM_AT_GOALIE_DIVE_POSITION = 1; //is shot towards what the goalie thinks
	public static final int AIM_ABOVE_GOALIE_HEAD       = 1<<1; //is shot above goalie's head (if he was at his initial dive pos)
	public static final int AIM_AT_GOALIE_BODY          = 1<<3;
	public static final int AIM_AT_GOAL_HIGH            = 1<<4;
	public static final int AIM_AT_GOAL_LOW             = 1<<5;
	public static final int AIM_AT_GOAL_LOB             = 1<<6;
	public static final int AIM_VERY_WIDE_OF_GOAL       = 1<<7;
	public static final int AIM_JUST_WIDE_OF_GOAL       = 1<<8;
	public static final int AIM_AT_GOAL_POST            = 1<<9;
	public static final int AIM_AT_GOAL_BAR             = 1<<10;
	public static final int AIM_AT_GOAL_TOPCENTRE       = 1<<11;
	public static final int AIM_BAD_LONG_HIGH_SHOT      = 1<<12;
	public static final int AIM_OVER_BAR                = 1<<13;
	public static final int AIM_AT_18_YARD_BOX          = 1<<14;

	public static final int SHOT_TABLE_ENTRY_GOALKEEPER_STATE	= 0;
	public static final int SHOT_TABLE_ENTRY_FLAGS				= 1;
	public static final int SHOT_TABLE_ENTRY_SIZE				= 2;

	public static final int SHOOTOUT_SHOT_TABLE_ENTRY_GOALKEEPER_STATE = 0;
	
	public static final int SHOT_DIRECTION_LEFT		= 0;
	public static final int SHOT_DIRECTION_CENTRE	= 1;
	public static final int SHOT_DIRECTION_RIGHT	= 2;

	public static final int CLEARANCE_FROM_SLIDE_TACKLE	= 0;
	public static final int CLEARANCE_KEEPER			= 1;
	public static final int CLEARANCE_STANDING_PLAYER	= 2;
	public static final int CLEARANCE_BY_HEADER			= 3;
	public static final int CLEARANCE_FROM_STANDING_TACKLE=4;
	public static final int CLEARANCE_BY_KEEPER_PUNCH	= 5;
	public static final int CLEARANCE_FROM_HIGH_CONTROL	= 6;
	
	public static final int PASS_TARGET_NONE = -1;
	public static final int	MAX_PASS_SWERVE         = 4608; // maximum scale used for the world matrix used on passes, anything over scales the pass swerve offset too high
	public static final int	MIN_PASS_SWERVE         = 512; // minimum scale used for passes, anything under and the pass becomes totally straight
	public static final int MAX_PASS_SWEVE_EST_DIST = 11520; // the estimated distance assumed to be the maximum range of a pass, used to scale the swerve according to this assumed distance

	public static final int MAX_SHOT_SWERVE = 3072;
	public static final int MIN_SHOT_SWERVE = 512;

	public static final int	MAX_PASS_OFFSET         = 1024; // maximum passing direction offset, used when doing a general return pass and an alternative needs to be chosen from the generally larger offset
	public static final int	MIN_PASS_OFFSET         = 128; // see this as the startOffset constant
	public static final int MAX_PASS_OFFSET_EST_DIST= 11520; // like the pass swerve estimated distance, but for the passes fanning out at the left and right of the pass
	
	public static final int	CALC_MOVE_POSITION_LEFT			= 0;
	public static final int	CALC_MOVE_POSITION_RIGHT		= 1;
	public static final int	CALC_MOVE_POSITION_FORWARDS		= 2;
	public static final int	CALC_MOVE_POSITION_BACKWARDS	= 3;
	public static final int	FATIGUE_PER_MIN					= 256;
	public static final int	FATIGUE_PER_MIN_AUTOSPRINT		= FATIGUE_PER_MIN / 2;

	public static final int	GOALKEEPERHANDS_XPOS	= 0;
	public static final int	GOALKEEPERHANDS_YPOS	= 1;
	public static final int	GOALKEEPERHANDS_ZPOS	= 2;
	public static final int	GOALKEEPEROFFSETS_SIZE	= 3;

	public static final int	DIRECTIONS_PER_ANIM			= 8;
	public static final int	TOTAL_NO_OF_ANIMATIONS		= 97;

	// ######### ANIMATIONS
	public static final int PANIM_STILL = 0;
	public static final int PANIM_CHEST = 1;
	public static final int PANIM_CONTROL = 2;
	public static final int PANIM_FALL = 3;
	public static final int PANIM_GETUP = 4;
	public static final int PANIM_GK_CROUCH = 5;
	public static final int PANIM_GK_HIGH_DIVE = 6;
	public static final int PANIM_GK_PARRY = 7;
	public static final int PANIM_GK_ONE_HANDED_SAVE = 8;
	public static final int PANIM_GK_DROPKICK = 9;
	public static final int PANIM_GK_LOWDIVE = 10;
	public static final int PANIM_GK_WALK_WITH_BALL = 11;
	public static final int PANIM_GK_PUNCH = 12;
	public static final int PANIM_GK_THROW = 13;
	public static final int PANIM_GK_TIP_OVER = 14;
	public static final int PANIM_HEADER = 15;
	public static final int PANIM_RUN = 16;
	public static final int PANIM_PASS = 17;
	public static final int PANIM_PASS_HIGH = 18;
	public static final int	PANIM_SHOOT						= 19;
	public static final int PANIM_OVERHEAD_KICK = 20;
	public static final int PANIM_VOLLEY = 21;
	public static final int PANIM_SLIDE_TACKLE = 22;
	public static final int PANIM_DIVING_HEADER = 23;
	public static final int PANIM_STUMBLE = 24;
	public static final int PANIM_STEPOVER = 25;
	public static final int PANIM_360_TURN_ANTI_CLOCKWISE = 26;
	public static final int PANIM_JOSTLE_BACK = 27;
	public static final int PANIM_JOSTLE_FORWARD = 28;
	public static final int PANIM_SIDESTEP_TO_PLAYERS_LEFT = 29;
	public static final int PANIM_SIDESTEP_TO_PLAYERS_RIGHT = 30;
	public static final int PANIM_STANDING_TACKLE = 31;
	public static final int PANIM_INJURY = 32;
	public static final int PANIM_SPRINT = 33;
	public static final int PANIM_RUNNING_HEADER = 34;
	public static final int PANIM_THROWIN = 35;
	public static final int PANIM_DEJECTED_HANDS_ON_HEAD = 36;
	public static final int PANIM_DEJECTED_SITTING_ON_FLOOR = 37;
	public static final int PANIM_DEJECTED_SITTING_ON_KNEES = 38;
	public static final int PANIM_DEJECTED_SQUATTING = 39;
	public static final int PANIM_DEJECTED_LAID_ON_FLOOR = 40;
	public static final int	PANIM_DEJECTED_BENDING_DOWN		= 41;
	public static final int PANIM_DEJECTED_HEAD_DOWN = 42;
	public static final int	PANIM_CELEBRATION_HUG			= 43;
	public static final int PANIM_CELEBRATION_JUMP = 44;
	public static final int PANIM_CELEBRATION_RUN = 45;
	public static final int	PANIM_FATIGUED					= 46;
	public static final int PANIM_SETPIECE = 47;
	public static final int PANIM_180 = 48;
	public static final int	PANIM_GRAPPLE_LEFT_ARM_OUT		= 49;
	public static final int	PANIM_GRAPPLE_RIGHT_ARM_OUT		= 50;
	public static final int PANIM_HAND_UP = 51;
	public static final int PANIM_INJURED_RUN = 52;
	public static final int PANIM_GK_HIGH_CATCH = 53;
	public static final int	PANIM_GK_STRAIGHT_CATCH			= 54;
	public static final int PANIM_GK_UNTHREATENING_SHOT_RESPONCE = 55;
	public static final int	PANIM_GK_STAND_WITH_BALL		= 56;
	public static final int PANIM_360_TURN_CLOCKWISE = 57;
	public static final int	PANIM_GK_NO_SAVE_DEJECTED		= 58;
	public static final int PANIM_PENALTY_MISS = 59;
	public static final int	PANIM_JOG						= 60;
	public static final int	PANIM_WALK						= 61;
	public static final int	PANIM_JOCKEY					= 62;
	public static final int PANIM_JOCKEY_FORWARD = 63;
	public static final int PANIM_JOCKEY_BACK = 64;
	public static final int PANIM_90_TURN_CLOCKWISE = 65;
	public static final int PANIM_90_TURN_ANTICLOCKWISE = 66;
	public static final int PANIM_FOOT_ON_BALL = 67;
	public static final int PANIM_SIDEFOOT_SHOT = 68;
	public static final int PANIM_SLIDE_TACKLE_RIGHT_FOOT = 69;
	public static final int PANIM_SLIDE_TACKLE_LEFT_FOOT = 70;
	public static final int PANIM_SHOOT_LEFT_FOOT = 71;
	public static final int PANIM_45_TURN_CLOCKWISE = 72;
	public static final int PANIM_45_TURN_ANTICLOCKWISE = 73;
	public static final int PANIM_CHIP_SHOT = 74;
	public static final int PANIM_STATIONARY_180 = 75;
	public static final int PANIM_VOLLEY_LEFT_FOOT = 76;
	public static final int PANIM_CONTROL_HIGH_PASS = 77;
	public static final int PANIM_STANDING_180 = 78;
	public static final int PANIM_RUNNING_180 = 79;
	public static final int PANIM_GROUND_CONTROL = 80;
	public static final int PANIM_PASS_HIGH_LEFT_FOOT = 81;
	public static final int PANIM_JUMPING_CHEST = 82;
	public static final int PANIM_GK_DIVE_FORWARD = 83;
	public static final int PANIM_PASS_LEFT_FOOT = 84;
	public static final int PANIM_CHIP_SHOT_LEFT_FOOT = 85;
	public static final int PANIM_STANDING_TACKLE_LEFT_FOOT = 86;
	public static final int PANIM_SIDEFOOT_SHOT_LEFT_FOOT = 87;
	public static final int PANIM_WEAK_SHOT_RIGHT_FOOT = 88;
	public static final int PANIM_WEAK_SHOT_LEFT_FOOT = 89;
	public static final int	PANIM_ANTHEM					= 90;
	public static final int PANIM_ANTHEM_HEART = 91;
	public static final int	PANIM_ANTHEM_ARMS_OUT			= 92;
	public static final int	PANIM_LIFT_CUP					= 93;
	public static final int PANIM_CELEBRATE_WIN_CUP = 94;
	public static final int PANIM_GK_LEFTSIDE_LOW_DIVE = 95;
	public static final int	PANIM_GK_RIGHTSIDE_LOW_DIVE		= 96;

}
