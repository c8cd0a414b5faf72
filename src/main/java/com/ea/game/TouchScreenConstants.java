/*
 * Defines compile-time constants for touch input: screen margins, d-pad sizes and radii, touch
 * state codes, touch layout codes, button ids and display states, menu gesture limits and
 * text-entry grid settings. The class is abstract and declares only static final fields, so its
 * values are read statically and never through an instance.
 */
package com.ea.game;

public abstract class TouchScreenConstants
{
  public static final int MARGIN_SCREEN_X = 10;
  public static final int MARGIN_SCREEN_Y = 10;
  public static final int MARGIN_SELECTION_AREA = 10; // the area where touches on the background nullify all selections
  public static final int DPAD_CENTRE_ARC_DIAMETER = 20;
  public static final int DPAD_OUTER_ARC_DIAMETER = 4;
  /**
   * The dead radius (35) is half the run radius (70), so the two bands nest from the centre
   * outward.
   */
  public static final int DPAD_RADIUS_DEAD = 35;
  public static final int DPAD_RADIUS_RUN = 70;
  public static final int PLAYER_RADIUS = 40;
  public static final int PASS_TARGET_RADIUS = 40;
  public static final int PLAYER_YOFFSET = -12;

  /**
   * This is a constant expression, so Java inlines it into every class that reads it; changing the
   * run radius needs those classes recompiled too.
   */
  public static final int DPAD_RADIUS_TOTAL = DPAD_RADIUS_RUN;
  public static final int DPAD_DIAMETER = 116;
  public static final int DPAD_OUTER_SEGMENTS = 32;

  /**
   * Touch states run from 0 to 9 with no gaps or repeats, and 0 is the idle state.
   */
  public static final int TOUCHSTATE_IDLE			= 0;
  public static final int TOUCHSTATE_DPAD_MOVEMENT	= 1;
  public static final int TOUCHSTATE_BUTTON_A		= 2;
  public static final int TOUCHSTATE_BUTTON_B		= 3;
  public static final int TOUCHSTATE_BUTTON_C		= 4;
  public static final int TOUCHSTATE_BUTTON_PAUSE		= 5;
  public static final int TOUCHSTATE_DPAD_SETPIECE= 6;
  public static final int TOUCHSTATE_BUTTON_REPLAY_PLAY	= 7;
  public static final int TOUCHSTATE_BUTTON_REPLAY_FFWD	= 8;
  public static final int TOUCHSTATE_BUTTON_REPLAY_REWIND	= 9;

  /**
   * Layout codes run from 0 to 7, each distinct.
   */
  public static final int TOUCH_LAYOUT_ATTACK = 0;
  public static final int TOUCH_LAYOUT_DEFENCE = 1;
  public static final int TOUCH_LAYOUT_SETPIECE_PASS = 2;
  public static final int TOUCH_LAYOUT_SETPIECE_SHOOT = 3;
  public static final int TOUCH_LAYOUT_REPLAY = 4;
  public static final int TOUCH_LAYOUT_NO_TOUCHBUTTONS = 5;
  public static final int TOUCH_LAYOUT_GK_SAVE = 6; // features no 'Tackle' button
  public static final int TOUCH_LAYOUT_QPM = 7;

  /**
   * At -1, this id lies outside the 0 to 9 range of real buttons, and the replay buttons (0 to 2)
   * and match buttons (3 to 9) share one numbering without overlap.
   */
  public static final int BUTTON_NONE	    = -1;
  public static final int BUTTON_PLAY	    = 0;
  public static final int BUTTON_FFWD	    = 1;
  public static final int BUTTON_REWIND	    = 2;

  public static final int BUTTON_PASS	    = 3;
  public static final int BUTTON_SELECT_PLAYER = 4;
  public static final int BUTTON_SHOOT	    = 5;
  public static final int BUTTON_TACKLE	    = 6;
  public static final int BUTTON_OPTIONS    = 7;
  public static final int BUTTON_SKIP	    = 8;
  public static final int BUTTON_PAUSE      = 9;

  public static final int NUM_FRAMES_TILL_PLAYER_DECELERATES = (10);

  public static final int BSTATE_UNSELECTED	  = 0;
  public static final int BSTATE_SELECTED	  = 1;
  public static final int BSTATE_UNSELECTABLE = 2;
  /**
   * The count equals the number of states 0 to 2, so adding a state means raising it.
   */
  public static final int BSTATES_COUNT		  = 3;

  public static final int MENU_GESTURE_THRESHOLD = 20; // if the player drags this many pixels from the defined menu line, assume that he want's to go back.
  public static final int MENU_GESTURE_BUFFER_FRAMES = 3; // if the player slips over the threshold and generates gesture, he'll need to hold the slide for a few frames.


  public static final int MENUBUTTON_NONE	= -1;
  public static final int MENUBUTTON_BACK	= 0;
  public static final int MENUBUTTON_YES	= 1;
  public static final int MENUBUTTON_NO	    = 2;
  public static final int MENUBUTTON_SELECT	= 3;
  public static final int MENUBUTTON_QUIT       = 4;
  public static final int MENUBUTTON_EXIT       = 5;

  public static final int MBSTATE_UNSELECTED	= 0;
  public static final int MBSTATE_SELECTED	= 1;
  
  /**
   * The count covers states 0 and 1 and must grow if a selected state is added.
   */
  public static final int MBSTATES_COUNT		= 2; 
  
  public static final char TOUCH_TEXTENTRY_CHAR_DELETE = '$';

  /**
   * With 4 columns and 8 rows, the text-entry grid holds 32 cells.
   */
  public static final int TOUCH_TEXTENTRY_COLS = 4;
  public static final int TOUCH_TEXTENTRY_ROWS = 8;
  
  public static final int TOUCH_TEXTENTRY_BG_COLOUR_UNSELECTED = 0;
  public static final int TOUCH_TEXTENTRY_BG_COLOUR_SELECTED = 0xffffff;  
  public static final int TOUCH_TEXTENTRY_BORDER_COLOUR = 0x3c3b4b;   
}
