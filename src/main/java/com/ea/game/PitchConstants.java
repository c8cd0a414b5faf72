/*
 * Fixed pitch geometry as integer constants: world-unit sizes for the pitch, goals, boxes and
 * centre circle (20 metres is 5120 units, so 256 per metre), a few pixel dimensions of the drawn
 * pitch, and ad board distances and heights.
 */
package com.ea.game;

public  abstract class PitchConstants {

  /**
   * At 256 units per metre the pitch is about 96 by 125 metres.
   */
  public static final int PITCHWIDTH   = 24622;  
  public static final int PITCHLENGTH   = 32015;
  public static final int GOALWIDTH     = 2725;
  public static final int GOALWIDTHSHOOTOUT = 2329;
  public static final int GOALHEIGHT    = 624;
  public static final int GOALDEPTH     = 884;
  
  public static final int GOALPOSTWIDTH = 38;

  /**
   * About 44 by 18 metres at 256 units per metre.
   */
  public static final int BOX18YARDWIDTH  = 11340;
  public static final int BOX18YARDHEIGHT = 4633;

  public static final int CENTRECIRCLERADIUS = 3097;
  
  // 5120 = 20 metres
  public static final int TUNNEL_XPOS = -5120;

  // Distance between goal line and penalty spot
  public static final int PENALTY_SPOT_Y_DIST = 3089;

  /**
   * Half the box width, so the full five-yard box is 6194 units wide; it shares its value with
   * CENTRECIRCLERADIUS.
   */
  public static final int FIVE_YARD_BOX_HALFWIDTH = 3097;

  public static final int FIVE_YARD_BOX_HEIGHT = 1543;

  /**
    35 yards is about 32 metres
  */
  public static final int THUNDERBOLT35YARDS_DISTANCE =  8192;

  public static final int AI_AUTOMATIC_SHOOTZONE_WIDTH = 4096 ;
  
  /**
   * The top width is 396 below the bottom width; both are pixel values, not world units.
   */
  public static final int PITCH_PIXEL_WIDTH_TOP = 891;
  public static final int PITCH_PIXEL_WIDTH_BOTTOM = 1287;
  public static final int PITCH_PIXEL_HEIGHT = 390;
  
  public static final int PITCH_PIXEL_HEIGHT_TOP_TO_CENTRE_LINE = 161;
  
/**
	MEDIUM STADIUM C3D NET XML POINT 0  
*/  
  public static final int NET_PIXEL_HEIGHT_M  = 25;
  
  
  
/**
	LARGE STADIUM C3D NET XML POINT 0  
*/  
  public static final int NET_PIXEL_HEIGHT_L    = 25;
 
/**
	XLSTADIUM C3D NET XML POINT 0  
*/  
  public static final int NET_PIXEL_HEIGHT_XL = 36;

  public static final int ADBOARD_LEFTRIGHT_DISTANCE = 1561;
  public static final int ADBOARD_TOP_DISTANCE = 1561;
  public static final int ADBOARD_BOTTOM_DISTANCE = 1280;
  
  
  public static final int ADBOARD_LEFTRIGHT_HEIGHT = 205;
  public static final int ADBOARD_TOP_HEIGHT = 205;


  
  /**
   * Medium and extra-large stadiums share -795 here, while large uses 0.
   */
  public static final int ADBOARD_TOP_CORNER_SPACE_M = -795;
  public static final int ADBOARD_TOP_CORNER_SPACE_L = 0;
  public static final int ADBOARD_TOP_CORNER_SPACE_XL = -795;
  public static final int ADBOARD_TOP_TUNNEL_SPACE = 1060;
  
  public static final int ADBOARDS_AERIAL_VELOCITY_CONVERSION = 3;//speed modifier so objects not travel ridiculously fast towards front cam

}
