package com.ea.game;

public  abstract class MicroGameConstants {
  
  // Number of marker-range percent that moves per frame
  public static final int PERCENT_PER_FRAME_AT_24_FPS = 5;

  public static final int PERCENT_PER_FRAME_AT_12_FPS = 8;
  
  /*
  Time in milliseconds for which the microgame will last.
  */
  public static final int TACKLE_TIMEOUT=3500;
  
  /*
  For easier difficulty settings - we can give the user a bit more breathing room.
   */
  		
  /**
   * Percent scale of green zone size for easy difficulty: 1.2 times the
   * normal size.
   */   
  public static final int      m_difficultySetttingMicroGameGreenZoneScale_diff_easy           = 120;
  
  /**
   * Percent scale of green zone size for medium difficulty: the normal size.
   */
  public static final int      m_difficultySetttingMicroGameGreenZoneScale_diff_medium         = 100;
  
  /**
   * Percent scale of green zone size for hard difficulty: 0.5 times the normal size.
   */ 
  public static final int      m_difficultySetttingMicroGameGreenZoneScale_diff_hard           = 50;
}
