/*
 * Defines key codes as single-bit flags, each a distinct power of two from bit 0 to bit 29, so
 * several held keys combine into one int mask with OR and are tested with AND; K_NONE, zero, is
 * the empty mask.
 */
package com.ea.sdk;

public interface SDKKeys
{
	//position
    
    public static final int K_NONE = 0  ;
    /**
     * Direction keys take bits 0 to 4; for example K_UP | K_LSK gives 1 | 32 = 33, and 33 & K_LSK
     * is nonzero.
     */
    public static final int K_UP = 1 ;
    public static final int K_DOWN =   1 << 1 ;
    public static final int K_LEFT =    1 << 2 ;
    public static final int K_RIGHT =   1 << 3 ;
    public static final int K_CENTER =  1 << 4 ; 
    //function
    public static final int K_LSK =    1 << 5 ;
    public static final int K_RSK =   1 << 6 ;
    //keypad
    public static final int K_0 =  1 << 7 ;
    public static final int K_1 =   1 << 8 ;
    public static final int K_2 =    1 << 9 ;
    public static final int K_3 =   1 << 10 ;
    public static final int K_4 =   1 << 11 ;
    public static final int K_5 =   1 << 12 ;
    public static final int K_6 =  1 << 13 ;
    public static final int K_7 = 1 << 14 ;
    public static final int K_8 =  1 << 15 ;
    public static final int K_9 =  1 << 16 ;
    public static final int K_STAR =    1 << 17 ;
    public static final int K_POUND =    1 << 18;
    //device buttons
    public static final int K_BACK = 1 << 19 ;
    public static final int K_MENU = 1 << 20;
    public static final int K_VOLUME_UP = 1 << 21;
    public static final int K_VOLUME_DOWN = 1 << 22;
    public static final int K_CLEAR = 1 << 23;
    //extra
    public static final int K_X0 = 1 << 24;
    public static final int K_X1 = 1 << 25;
    public static final int K_X2 = 1 << 26;
    public static final int K_X3 = 1 << 27;
    public static final int K_X4 = 1 << 28;
    /**
     * K_X5 is the highest bit used, 1 << 29, so bits 30 and 31 stay clear and any mask of these
     * keys stays positive.
     */
    public static final int K_X5 = 1 << 29;
}
