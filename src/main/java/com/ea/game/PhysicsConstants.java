package com.ea.game;

/**
  This file contains all constants related to the physics
*/

public  abstract class PhysicsConstants {
  /**
    The metre to pixel scale
  */
  public static final int METRE_SCALE                      = 256;  
  
  /**
    Gravity
  */
  public static final int      GRAVITY_PER_SECOND              = 3278;
  
  /**
    Ball Friction
  */
  public static final int      FRICTION_NORMAL                 = 245;
    
  
  /**
    Ball bounce velocity scales
  */  
  public static final int BALL_BOUNCE_VELOCITY_SCALE_HORIZONTAL = 192;     
  public static final int BALL_BOUNCE_VELOCITY_SCALE_VERTICAL = (107);
  
  /**
    Low Z when ball rebounds off players back
  */
  public static final int      BALL_PLAYER_REBOUND_THRESHOLD_LOW   = 460;
  public static final int       BALL_PLAYER_REBOUND_THRESHOLD_LOW_SQUARED = 211600;
  public static final int      BALL_PLAYER_REBOUND_VELOCITY_LOW_MIN = 25;
  public static final int      BALL_PLAYER_REBOUND_VELOCITY_LOW_MAX = 204;
  public static final int      BALL_PLAYER_REBOUND_VELOCITY_LOW_RANGE   = BALL_PLAYER_REBOUND_VELOCITY_LOW_MAX - BALL_PLAYER_REBOUND_VELOCITY_LOW_MIN;
  
  /**
    Percentage chance of ball rebounding off players back 
  */
  public static final int      BALL_PLAYER_REBOUND_CHANCE_BASE  = 10;
  public static final int      BALL_PLAYER_REBOUND_CHANCE_STATS  = 50;
  public static final int      BALL_PLAYER_REBOUND_CHANCE_ABOVE_WAIST  = 10;
  public static final int      BALL_PLAYER_REBOUND_CHANCE_IN_SHOT  = 35;

  /**
    High Z when ball rebounds off players back
  */
  public static final int      BALL_PLAYER_REBOUND_THRESHOLD_HIGH  = 7680;
  
  /**
    Velocity range when ball rebounds high off players back
  */
  public static final int      BALL_PLAYER_REBOUND_VELOCITY_HIGH_MIN = 128;  // 50cm/s
  public static final int      BALL_PLAYER_REBOUND_VELOCITY_HIGH_MAX = 512;  // 2 metres/s
  public static final int      BALL_PLAYER_REBOUND_VELOCITY_HIGH_RANGE   = BALL_PLAYER_REBOUND_VELOCITY_HIGH_MAX - BALL_PLAYER_REBOUND_VELOCITY_HIGH_MIN;
  
  /**
    The amount by which the ball velocity is scaled when it hits a player. This value controls
    how much the ball actually bounces off any given player. We use a percentage
  */
  public static final int      BALL_PLAYER_REBOUND_SPEED_SCALE  = 192; //75%
}
