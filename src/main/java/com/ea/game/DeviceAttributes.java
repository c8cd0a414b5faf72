/*
 * Build-time description of one target handset as compile-time constants: colour and alpha
 * support, MIDP 2 set while MIDP 1 and BREW are not, only the large size flag set, and a 180 by
 * 320 screen, visible only inside this package.
 */
package com.ea.game;

class DeviceAttributes {
	public static final boolean DEVICE_COLOUR = true;

	public static final boolean DEVICE_MIDP1 = false;

	public static final boolean DEVICE_MIDP2 = true;

	public static final boolean DEVICE_BREW = false;

	public static final boolean DEVICE_SMALL = false;

	public static final boolean DEVICE_MEDIUM = false;

	public static final boolean DEVICE_LARGE = true;

	public static final boolean DEVICE_XLARGE = false;

	public static final boolean DEVICE_ALPHATRANS = true;

	public static final int DEVICE_SCREEN_WIDTH = 180;

	public static final int DEVICE_SCREEN_HEIGHT = 320;

	public static final String DEVICE_HANDSET = "NOKIA_5800XLARGE";

	public static final boolean DEVICE_SOFTKEY_BAR = false;

	public static final boolean NOKIA_API_V1 = false;

}
