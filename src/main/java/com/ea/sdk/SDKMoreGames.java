package com.ea.sdk;

/**
 * Stand-in for EA's More Games application hooks, which are not part of this project:
 * only the members SDKMoreGames16Override forwards to.
 */
public interface SDKMoreGames
{
	void drawBackground(SDKGraphics g);

	void setLeftSoftkeyText(SDKString text);

	void setRightSoftkeyText(SDKString text);

	void applicationWillExit();

	void platformRequestImpl(String url);
}
