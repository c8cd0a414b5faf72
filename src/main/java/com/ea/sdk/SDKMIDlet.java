/*
 * Exposes the MIDlet through a static reference and routes exit and application property lookups
 * to FlightUtils. Each constructor call overwrites me, so getInstance returns the most recently
 * built instance.
 */
package com.ea.sdk;

import ca.lanredex.flight.FlightUtils;
import ca.lanredex.flight.GameMIDlet;

import java.util.Hashtable;

public class SDKMIDlet extends GameMIDlet
{
	public static SDKMIDlet me;
    public static Hashtable mProperties;

	public SDKMIDlet()
    {
        me = this;
    }

	public static SDKMIDlet getInstance()
	{
		return me;
	}

	public static void exit()
	{
		FlightUtils.exitApplication();
	}

	public static SDKString getAppProp( SDKString i_prop )
	{
		// Goes through the String overload, so the "NULL" check applies here too, and a null
		// result is returned unwrapped.
		String str = SDKMIDlet.getAppProp( i_prop.toString() );
		if ( str == null ) return null;
		return new SDKString( str );
	}

	public static String getAppProp( String i_prop )
	{
		String str = FlightUtils.getAppProperty( i_prop );
		// The literal text "NULL" is read as an absent property.
		if ( str.equals( "NULL" ) ) return null;

		return str;
	}

    public void LoadProperties()
    {
    }

	/**
	 * Every element is constructed, so me ends up pointing at the last one created.
	 */
	public static SDKMIDlet [] InstArraySDKMIDlet(int i_Count)
	{
		SDKMIDlet [] array = new SDKMIDlet [i_Count];
		int index = 0;
		while(index < i_Count)
		{
			array[index] = new SDKMIDlet();
			++index;
		}
		return array;
	}

	/**
	 * Builds rows through the one-dimensional overload; (2, 3) makes 2 rows of 3, six instances.
	 */
	public static SDKMIDlet [][] InstArraySDKMIDlet(int i_Count1, int i_Count2)
	{
		SDKMIDlet [][] array = new SDKMIDlet [i_Count1][];
		int index = 0;
		while(index < i_Count1)
		{
			array[index] = InstArraySDKMIDlet(i_Count2);
			++index;
		}
		return array;
	}

	public static SDKMIDlet [][][] InstArraySDKMIDlet(int i_Count1, int i_Count2, int i_Count3)
	{
		SDKMIDlet [][][] array = new SDKMIDlet [i_Count1][][];
		int index = 0;
		while(index < i_Count1)
		{
			array[index] = InstArraySDKMIDlet(i_Count2, i_Count3);
			++index;
		}
		return array;
	}
}
