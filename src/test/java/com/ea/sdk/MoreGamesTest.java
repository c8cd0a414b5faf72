/*
 * Drives the 16-bit more-games catalogue with SDK key codes. The hooks draw nothing and record the
 * URL passed to platformRequestImpl instead of opening it. A key sequence passes only if it ends
 * with the expected link recorded, or with none.
 */
package com.ea.sdk;

import static org.junit.Assert.*;

import org.junit.Test;

public class MoreGamesTest
{
	/**
	 * Stays null until a link is requested; JUnit builds a new instance for each test, so it
	 * starts null each time.
	 */
	private String opened;

	private final SDKMoreGames hooks = new SDKMoreGames()
	{
		public void drawBackground(SDKGraphics g) {}
		public void setLeftSoftkeyText(SDKString text) {}
		public void setRightSoftkeyText(SDKString text) {}
		public void applicationWillExit() {}
		public void platformRequestImpl(String url) { opened = url; }
	};

	/** As MainFrame.loadMoreGames (DDFile.loadFileBytesDirect) and the MOREGAMES state drive it. */
	private SDKMoreGames16 enter()
	{
		SDKMoreGames16 mg = new SDKMoreGames16Override(hooks, 180, 320);
		mg.setProductData(SDKInputStream.loadResourceAsByteArray("/moregames", null, 0));
		assertTrue(mg.isAvailable());
		mg.reset("mnu");
		return mg;
	}

	@Test
	public void confirmedEntryOpensItsLink()
	{
		SDKMoreGames16 mg = enter();
		mg.processKey(SDKKeys.K_DOWN);
		mg.processKey(SDKKeys.K_DOWN);
		mg.processKey(SDKKeys.K_UP);
		// Centre selects the entry but opens nothing until the left soft key confirms it.
		mg.processKey(SDKKeys.K_CENTER);
		assertNull(opened);
		mg.processKey(SDKKeys.K_LSK);
		assertEquals("http://example.com/games/28902", opened);
		assertTrue(mg.isActive());
	}

	@Test
	public void noThenBackEndsWithoutOpening()
	{
		SDKMoreGames16 mg = enter();
		mg.processKey(SDKKeys.K_UP);
		mg.processKey(SDKKeys.K_CENTER);
		// Declining with the right soft key keeps the catalogue active.
		mg.processKey(SDKKeys.K_RSK);
		assertTrue(mg.isActive());
		mg.processKey(SDKKeys.K_LSK);
		mg.processKey(SDKKeys.K_RSK);
		mg.processKey(SDKKeys.K_BACK);
		assertFalse(mg.isActive());
		assertNull(opened);
	}

	@Test
	public void missingCatalogueIsNotOffered()
	{
		SDKMoreGames16 mg = new SDKMoreGames16(180, 320);
		mg.setProductData(null);
		assertFalse(mg.isAvailable());
	}
}
