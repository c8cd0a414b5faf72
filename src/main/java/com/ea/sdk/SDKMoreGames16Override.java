/*
 * Adapts SDKMoreGames16 to an SDKMoreGames owner: it passes the size to the parent and forwards
 * each drawing, softkey, exit and platform-request hook to the owner.
 */
package com.ea.sdk;

class SDKMoreGames16Override extends SDKMoreGames16
{
	/**
	 * Set once in the constructor; every hook calls through it.
	 */
	private final SDKMoreGames moreGames;

	public SDKMoreGames16Override( SDKMoreGames i_MoreGames , int i_Width , int i_Height )
	{
		super( i_Width , i_Height );
		moreGames = i_MoreGames;
	}

	protected void drawBackground( SDKGraphics i_Graphics )
	{
		moreGames.drawBackground( i_Graphics );
	}

	protected void setLeftSoftkeyText( SDKString i_String )
	{
		moreGames.setLeftSoftkeyText( i_String );
	}

	protected void setRightSoftkeyText( SDKString i_String )
	{
		moreGames.setRightSoftkeyText( i_String );
	}

	protected void applicationWillExit()
	{
		moreGames.applicationWillExit();
	}

	protected void platformRequestImpl( String i_URL )
	{
		moreGames.platformRequestImpl( i_URL );
	}
}
