package com.ea.game;

/**
  This file contains all constants related to passing and lofting
*/

public  abstract class PassingConstants {
  
  // The limits for the different ranges of passes
  public static final int PASS_TARGET_RANGE_SHORT = 30;

  public static final int PASS_TARGET_RANGE_LONG = 60;

  //Thresholds for valid passing and through ball possibilities based on players relative profile angle
  //in respect to where the player would like the ball played to
  //This is dependent on whether we are passing using a short or long range pass
  public static final int pass_target_max_angle_for_short_pass = 160;

  public static final int pass_target_max_angle_for_long_pass = 90;

  public static final int AERIAL_PASS_DISTANCE_THRESHOLD_SHORT = 3840;

  public static final int AERIAL_PASS_DISTANCE_THRESHOLD_MEDIUM = 8960;

  public static final int SHORT_AERIAL_PASS_SPEED = 5632;

  public static final int MEDIUM_AERIAL_PASS_SPEED = 7168;

  public static final int LONG_AERIAL_PASS_SPEED = 8704;
  
  public static final int PASS_THROUGHBALL_MIN_DIST = 1024;

  public static final int THROW_IN_AVG_SPEED = 6400;
  
  public static final int GROUND_PASS_MAX_DIST = 1280;
  
  public static final int TAPPED_GROUND_PASS_AVG_SPEED = 13056;

  public static final int TAPPED_GROUND_PASS_DESTINATION_SPEED = 5120;

  public static final int TAPPED_GROUND_PASS_AVG_SPEED_FOR_ONE_TWO_INITIAL_PASS = 5120;

  public static final int TAPPED_GROUND_PASS_DESTINATION_SPEED_FOR_ONE_TWO_INITIAL_PASS = 2560;

  public static final int TAPPED_PASS_SCALE = 45;

  /**
   * Used only by ground passes only and only when a human player wants to pass ahead.
   */ 
  public static final int PASS_AHEAD_TAPPED_PASS_SCALE = 75;

  /**
   * Used only by ground passes only and only when a human player wants to pass ahead.
   */
  public static final int PASS_AHEAD_PLAYER_DISTANCE_INCREASE_MULTIPLIER = 588;

  public static final int pass_ahead_max_angle = 60;

  public static final int TAPPED_THROUGH_BALL_FINAL_SPEED = 5376;
  
  public static final int FREE_KICK_PASS_RUN_UP_MIN = 512;

  public static final int FREE_KICK_PASS_RUN_UP_MAX = 1536;

  public static final int FREE_KICK_PASS_RUN_UP_SCALE = (24);

  public static final int FREE_KICK_SHOT_RUN_UP_MIN = 768;
  
  public static final int FREE_KICK_SHOT_RUN_UP_MAX = 1792;
  
  public static final int FREE_KICK_SHOT_RUN_UP_SCALE = (24);
  
  public static final int IN_18YARD_BOX_PASS_TO_HEAD_PERCENTAGE = 50;
  
  
  public static final int IN_18YARD_BOX_PASS_TO_DIVING_HEADER_PERCENTAGE = 20;
  
  public static final int IN_18YARD_BOX_PASS_TO_PASS_TO_OVERHEAD_KICK_PERCENTAGE = 10;
  
  public static final int IN_18YARD_BOX_PASS_TO_VOLLEY_PERCENTAGE = 20;
  
  
  public static final int OUTSIDE_18YARD_BOX_PASS_TO_VOLLEY_PERCENTAGE = 30;
  
  public static final int OUTSIDE_18YARD_BOX_PASS_TO_CHEST_PERCENTAGE = 70;
  
  
  public static final int LONG_PASSING_DIST_SCALE = 80;
  
  
  public static final int LONG_PASSING_OPPONENT_DISTANCE = 5; 
  
  public static final int LONG_PASSING_MAX_STAT = 85;

  public static final int LONG_PASSING_MAX_RANGE = 55 ;
  
  
  public static final int LONG_PASSING_STAT_BASED_SCALE_PERCENTAGE_TO_APPLY_TO_SET_PIECES = 55;
  
  public static final int LONG_PASSING_STAT_BASED_SCALE_PERCENTAGE_TO_APPLY_TO_CROSSES = 55;
  
  
  public static final int LONG_PASSING_RANDOM_RANGE_EASY = 1;
  
  public static final int LONG_PASSING_RANDOM_RANGE_MEDIUM = 7;
  
  public static final int LONG_PASSING_RANDOM_RANGE_HARD = 20;
  
  
  public static final int LONG_PASSING_AI_RANDOM_RANGE_EASY = 24;
  
  public static final int LONG_PASSING_AI_RANDOM_RANGE_MEDIUM = 16;
  
  public static final int LONG_PASSING_AI_RANDOM_RANGE_HARD = 8;
    
  
  public static final int PERCENT_ADDITIONAL_BLUE = 50;

  
  public static final int PERCENT_ADDITIONAL_ORANGE = 50;
  
  
  public static final int INTELLIGENT_PASS_MIN_DANGER_RADIUS = 512;
  
  public static final int INTELLIGENT_PASS_MAX_DANGER_RADIUS = 1536;

  
  public static final int INTELLIGENT_PASS_MIN_DANGER_RADIUS_DISTANCE = 768;
  
  public static final int INTELLIGENT_PASS_MAX_DANGER_RADIUS_DISTANCE = 5120;
  
  public static final int INTELLIGENT_PASS_DAMPING_MAX_DISTANCE = 10752;
  
  public static final int INTELLIGENT_PASS_DAMPING_PERCENTAGE = 95;
  
  public static final int PASS_TARGET_ANGLE_LONG = 64;
  
  public static final int PASS_TARGET_ANGLE_SHORT = 113;
  
  public static final int PASS_AHEAD_MAX_ANGLE = 42;
  
  public static final int GROUND_PASS_MIN_FRAMES = 5;
  
 /* ---------------------------------------------------------------------------------------
	Defines for throughballs
  -----------------------------------------------------------------------------------------*/
  public static final int THROUGHBALL_DISTANCE = 2560;
  public static final int THROUGHBALL_DIRECTION_RANGE = 64;//angle range that must be exceeded before a direction adjustment applied to throughball
  
  
  /* ---------------------------------------------------------------------------------------
	Defines for Goalkeeper goal kick physics
  -----------------------------------------------------------------------------------------*/
  public static final int GOALKEEPER_GOAL_KICK_RUN_UP_DISTANCE = 1280;

   /* ---------------------------------------------------------------------------------------
	Defines for c3d Animations
  -----------------------------------------------------------------------------------------*/
  
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_CATCH = 768;
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_PUNCH_HIGH = 716;
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_PUNCH_MED = 563;
  public static final int ANIMATION_Z_HEIGHT_PANIM_RUNNING_HEADER = 576;
  public static final int ANIMATION_Z_HEIGHT_PANIM_STANDING_HEADER = 650;
  public static final int ANIMATION_Z_HEIGHT_PANIM_HEADER = 486;
  public static final int ANIMATION_Z_HEIGHT_PANIM_JUMPING_CHEST_CONTROL = 486;
  public static final int ANIMATION_Z_HEIGHT_PANIM_OVER_HEAD_KICK  = 486;
  
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_PUNCH_LOW = 409;
  public static final int ANIMATION_Z_HEIGHT_PANIM_DIVING_HEADER = 256;
  public static final int ANIMATION_Z_HEIGHT_PANIM_CONTROL_HIGH_PASS = 217;
  public static final int ANIMATION_Z_HEIGHT_PANIM_VOLLEY  = 128;
  public static final int ANIMATION_Z_HEIGHT_PANIM_CHEST = 320;
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_CATCH_BODY = 307;

  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_CLEAR_WITH_VOLLEY = 153;
  
  
  //animations using the convention of 0 height.
  public static final int ANIMATION_Z_HEIGHT_PANIM_LOW_CONTROL = 0;
  public static final int ANIMATION_Z_HEIGHT_PANIM_PASS = 0;
  public static final int ANIMATION_Z_HEIGHT_PANIM_SLIDE_TACKLE = 0;

  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_CLEAR = 0;
  
    
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_DIVE_FORWARD_ONTO_BALL = 0;
  
  
  /**
  This is the accuracy each height is measured to within.
  */  
  public static final int ANIMATION_Z_ACCUARACY = 76;
    
    

/* -------------------------------------------------------------------------------------
	TIMINGS FOR PASSES
-------------------------------------------------------------------------------------*/
  
  //min number of physics frames for a ball to travel for the animations to have partially executed so as to be more pleasing.
  public static final int MINIMUM_FRAMES_FOR_THROUGH_BALL_SMOOTH_MOVEMENT = 10;
  
  
  /**
  speed the ball bounces off a jumping player's chest
  */
  public static final int jumping_chest_speed_the_ball_bounces_in_meters_per_second = 768;

  
  /**
  The maximum angle off the ground the ball can travel when a player jumps.
  This is used to deduce the speed of the ball bounce off the players chest.
  */  
  public static final int JUMPING_CHEST_CONTROL_BALL_BOUNCE_ANGLE = 50;

  
  //Standing chest controls
  public static final int standing_chest_speed_the_ball_bounces_in_meters_per_second = 512;
  
  /**
  The maximum angle off the ground the ball can travel when a player is standing.
  This is used to deduce the speed of the ball bounce off the players chest.
  */
  public static final int STANDING_CHEST_CONTROL_BALL_BOUNCE_ANGLE = 30;  
  
  
  //this define is the minimum distance in pixels away that a ball should be from a player before the player tries to run towards it when state is PSTATE_PASSED_TO
  public static final int MIN_DIST_AWAY_BALL_MUST_BE_BEFORE_PLAYER_RUNS_TO_IT_WHEN_PSTATE_PASSED_TO = 128;
  
  
  /**
  The range within which a header can take place.
  */
  public static final int HEADER_RANGE_MAX = 3840;
  
/* -------------------------------------------------------------------------------------
	CROSSING CONSTANTS
-------------------------------------------------------------------------------------*/
  
  public static final int CROSSING_ZONE_WIDTH = 10240;
  public static final int CROSSING_ZONE_HEIGHT = 6912; 
  
  public static final int CROSSING_TARGET_ZONE_X = 5632;
  public static final int CROSSING_TARGET_ZONE_Y = 1536;
  public static final int CROSSING_TARGET_ZONE_WIDTH = CROSSING_ZONE_WIDTH - 512;
  public static final int CROSSING_TARGET_ZONE_HEIGHT = CROSSING_ZONE_HEIGHT - (CROSSING_TARGET_ZONE_Y);

  
}
