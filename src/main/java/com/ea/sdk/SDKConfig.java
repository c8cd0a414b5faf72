package com.ea.sdk;

/**
 * Build settings of the SDK: a release build with bitmap fonts only and no
 * virtual keypad (the game draws its own touch controls).
 */
public final class SDKConfig
{
	private static int sMaxFPS = 12;

	public static int getMaxFPS()
	{
		return sMaxFPS;
	}

	public static void setMaxFPS(int fps)
	{
		sMaxFPS = fps;
	}

	public static boolean getVpadEnabled()
	{
		return false;
	}

	public static boolean getDebugEnabled()
	{
		return false;
	}

	public static int getDebugLevel()
	{
		return 3;
	}

	public static boolean getSystemFontSupport()
	{
		return false;
	}

	public static boolean getBitmapFontSupport()
	{
		return true;
	}

	public static boolean getRectangleFontSupport()
	{
		return false;
	}
}
