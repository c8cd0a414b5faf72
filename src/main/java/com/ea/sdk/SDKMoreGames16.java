/*
 * Shows a scrollable list of catalogue entries parsed from text and opens an entry's link after a
 * yes/no confirmation. setProductData fills the entry tables, reset activates the page and clears
 * selection, and the host then passes keys and pointer events and calls paint to draw. paint
 * records the list top, row height and soft-key bar position that hit() uses to map touches, so
 * before the first paint, touches inside the screen hit nothing. While confirming, the soft keys
 * read yes/no and the selection is locked; back with no dialog open deactivates the page.
 */
package com.ea.sdk;

import com.ea.game.IStringConstants;

/**
 * Plain stand-in for EA's More Games catalogue (a promotion service that is not part of this project).
 * It shows a page with the title and the entries listed in the /moregames data file, whose texts are the
 * strings of chunk 5; an entry is chosen by keys or touch and, once confirmed, its link is opened through
 * platformRequestImpl. It buys nothing and unlocks nothing.
 * /moregames: one entry a line, "nameId categoryId taglineId link"; blank lines and lines starting with '#' are skipped.
 */
public class SDKMoreGames16 implements SDKKeys
{
	/**
	 * Break marker passed to wrapString when wrapping taglines and the confirmation text.
	 */
	private static final short LINE_BREAK = 92;

	private final int mWidth;
	private final int mHeight;
	private Object[] mFonts;
	/**
	 * Per entry, the name, category and tagline string ids in that order; row i belongs to
	 * mLinks[i].
	 */
	private int[][] mTexts = new int[0][];
	private String[] mLinks = new String[0];
	private boolean mActive;
	/**
	 * True while the yes/no dialog is up; it blocks moving the selection.
	 */
	private boolean mConfirming;
	private int mSelected;
	/**
	 * Index of the top visible entry; paint scrolls it so mSelected stays on screen.
	 */
	private int mFirst;
	/**
	 * Entry index under the pointer at press, or -1; a release opens an entry only if it is this
	 * same one.
	 */
	private int mPressed;
	/**
	 * Labels last handed out: -1 none, 0 select/back, 1 yes/no, so paint resends them only on a
	 * change.
	 */
	private int mLabels;
	private SDKString mLeftLabel;
	private SDKString mRightLabel;
	// layout of the last paint, for touch
	private int mListY;
	private int mRowH;
	private int mBarY;

	public SDKMoreGames16(int width, int height)
	{
		mWidth = width;
		mHeight = height;
		// The bar starts at the bottom edge, so on-screen touches never read as soft keys before
		// the first paint.
		mBarY = height;
	}

	public void setFonts(Object[] fonts)
	{
		mFonts = fonts;
	}

	public void setProductData(byte[] data)
	{
		java.util.Vector lines = new java.util.Vector();
		// Null data yields no entries; the bytes are decoded with the platform default encoding.
		String text = data == null ? "" : new String(data);
		for(int start = 0; start < text.length(); )
		{
			int end = text.indexOf('\n', start);
			if(end < 0)
				end = text.length();
			String line = text.substring(start, end).trim();
			// A line "12 30 45 rest" gives ids 12, 30 and 45 and the link "rest".
			if(line.length() > 0 && line.charAt(0) != '#')
				lines.addElement(line);
			start = end + 1;
		}
		mTexts = new int[lines.size()][3];
		mLinks = new String[lines.size()];
		for(int i = 0; i < mLinks.length; i++)
		{
			String line = (String)lines.elementAt(i);
			int pos = 0;
			for(int j = 0; j < 3; j++)
			{
				int space = line.indexOf(' ', pos);
				// Each id must end with a space: with fewer than three spaces, indexOf returns -1
				// and substring throws, and a non-numeric id makes parseInt throw.
				mTexts[i][j] = Integer.parseInt(line.substring(pos, space));
				pos = space + 1;
			}
			// Everything after the third space, trimmed, is the link, so it may itself contain
			// spaces.
			mLinks[i] = line.substring(pos).trim();
		}
	}

	public boolean isAvailable()
	{
		return mLinks.length > 0;
	}

	public void reset(String entryPoint)
	{
		mActive = true;
		mConfirming = false;
		mSelected = 0;
		mFirst = 0;
		mPressed = -1;
		mLabels = -1;
	}

	public boolean isActive()
	{
		return mActive;
	}

	public void update()
	{
	}

	public void processKey(int key)
	{
		// The first select press opens the dialog, but only when entries exist; a second press
		// opens the selected link.
		if((key & (K_LSK | K_CENTER | K_5)) != 0)
		{
			if(mConfirming)
			{
				mConfirming = false;
				platformRequestImpl(mLinks[mSelected]);
			}
			else
				mConfirming = mLinks.length > 0;
		}
		else if((key & (K_RSK | K_BACK | K_CLEAR)) != 0)
		{
			if(mConfirming)
				mConfirming = false;
			else
				mActive = false;
		}
		else if(!mConfirming && mLinks.length > 0 && (key & (K_UP | K_2)) != 0)
			mSelected = (mSelected + mLinks.length - 1) % mLinks.length;
		else if(!mConfirming && mLinks.length > 0 && (key & (K_DOWN | K_8)) != 0)
			mSelected = (mSelected + 1) % mLinks.length;
	}

	public void pointerPressed(int x, int y)
	{
		mPressed = hit(x, y);
		if(!mConfirming && mPressed >= 0)
			mSelected = mPressed;
	}

	public void pointerDragged(int x, int y)
	{
		int h = hit(x, y);
		if(!mConfirming && h >= 0)
			mSelected = h;
	}

	public void pointerReleased(int x, int y)
	{
		int h = hit(x, y);
		// A release on the bar acts as that soft key; on an entry, it opens the dialog only if the
		// press began on the same row.
		if(h == -2)
			processKey(K_LSK);
		else if(h == -3)
			processKey(K_RSK);
		else if(!mConfirming && h >= 0 && h == mPressed)
			processKey(K_CENTER);
		mPressed = -1;
	}

	/** Entry index under (x, y), -2 left soft key, -3 right soft key, -1 nothing. */
	private int hit(int x, int y)
	{
		// The bar splits at mid-width: the left half is the left soft key.
		if(y >= mBarY)
			return x < mWidth / 2 ? -2 : -3;
		if(mRowH == 0 || y < mListY)
			return -1;
		// With mListY 20, mRowH 50, mFirst 2 and y 125, the result is 2 + 105 / 50 = 4.
		int i = mFirst + (y - mListY) / mRowH;
		return i < mLinks.length ? i : -1;
	}

	public void paint(SDKGraphics g)
	{
		// The game's font is saved here and restored at the end, since paint switches fonts
		// through SDKUtils.
		Object gameFont = SDKUtils.getFont();
		SDKUtils.setGraphics(g);
		g.setClip(0, 0, mWidth, mHeight);
		drawBackground(g);
		if(mLabels != (mConfirming ? 1 : 0))
		{
			mLabels = mConfirming ? 1 : 0;
			setLeftSoftkeyText(SDKUtils.getString(mConfirming ? IStringConstants.MG_YES : IStringConstants.MG_SELECT, null));
			setRightSoftkeyText(SDKUtils.getString(mConfirming ? IStringConstants.MG_NO : IStringConstants.MG_BACK, null));
		}

		SDKUtils.setFont(mFonts[0]);
		int line = SDKUtils.getLineSize();
		SDKUtils.drawString(SDKUtils.getString(IStringConstants.MG_TITLE, null), mWidth / 2, 4, SDKUtils.TOP | SDKUtils.HCENTER);
		// The title line starts at y 4; the list begins 4 px below it, and the bar is one line
		// plus 6 px tall.
		mListY = line + 8;
		mBarY = mHeight - line - 6;
		g.setColor(0xb4b4b4);
		g.fillRect(0, mBarY, mWidth, mHeight - mBarY);
		// an override hands the labels to the application instead
		if(mLeftLabel != null)
			SDKUtils.drawString(mLeftLabel, 4, mBarY + 3, SDKUtils.TOP | SDKUtils.LEFT);
		if(mRightLabel != null)
			SDKUtils.drawString(mRightLabel, mWidth - 4, mBarY + 3, SDKUtils.TOP | SDKUtils.RIGHT);

		SDKUtils.setFont(mFonts[3]);
		int nameLine = SDKUtils.getLineSize();
		SDKUtils.setFont(mFonts[1]);
		int detailLine = SDKUtils.getLineSize();
		// A row holds a name line, a category line, up to two tagline lines and 6 px of padding.
		mRowH = nameLine + 3 * detailLine + 6;
		// With the bar at 300, the list at 20 and rows of 60, (300 - 20) / 60 = 4 rows fit; at
		// least one is shown.
		int visible = Math.max(1, (mBarY - mListY) / mRowH);
		if(mSelected < mFirst)
			mFirst = mSelected;
		if(mSelected >= mFirst + visible)
			mFirst = mSelected - visible + 1;
		for(int i = mFirst; i < mLinks.length && i < mFirst + visible; i++)
		{
			int y = mListY + (i - mFirst) * mRowH;
			if(i == mSelected)
			{
				g.setColor(0x305080);
				g.fillRect(0, y, mWidth, mRowH - 2);
			}
			// The selected entry's name uses font 4, the others font 3.
			SDKUtils.setFont(mFonts[i == mSelected ? 4 : 3]);
			SDKUtils.drawString(SDKUtils.getString(mTexts[i][0], null), 4, y + 2, SDKUtils.TOP | SDKUtils.LEFT);
			SDKUtils.setFont(mFonts[1]);
			SDKUtils.drawString(SDKUtils.getString(mTexts[i][1], null), 4, y + 2 + nameLine, SDKUtils.TOP | SDKUtils.LEFT);
			drawWrapped(SDKUtils.getString(mTexts[i][2], null), y + 2 + nameLine + detailLine, 2, SDKUtils.TOP | SDKUtils.LEFT);
		}

		if(mConfirming)
		{
			// The dialog is centred vertically and sized for four detail lines plus 6 px margins.
			int y = mHeight / 2 - 2 * detailLine;
			g.setColor(0x000000);
			g.fillRect(8, y - 6, mWidth - 16, 4 * detailLine + 12);
			g.setColor(0xffffff);
			g.drawRect(8, y - 6, mWidth - 17, 4 * detailLine + 11);
			drawWrapped(SDKUtils.getString(IStringConstants.MG_CONFIRM, null), y, 4, SDKUtils.TOP | SDKUtils.HCENTER);
		}
		SDKUtils.setFont(gameFont);
	}

	private void drawWrapped(SDKString text, int y, int maxLines, int anchor)
	{
		// lines[0] is used as the wrapped line count, capped at maxLines, and drawing starts from
		// entry 1.
		short[] lines = SDKUtils.wrapString(text, null, mWidth - 24, LINE_BREAK);
		int x = (anchor & SDKUtils.HCENTER) != 0 ? mWidth / 2 : 4;
		SDKUtils.drawWrappedString(text, lines, 1, Math.min(lines[0], maxLines), x, y, anchor);
	}

	/**
	 * Overridable; the default fills the page with a flat colour.
	 */
	protected void drawBackground(SDKGraphics g)
	{
		g.setColor(0x708090);
		g.fillRect(0, 0, mWidth, mHeight);
	}

	protected void setLeftSoftkeyText(SDKString text)
	{
		mLeftLabel = text;
	}

	protected void setRightSoftkeyText(SDKString text)
	{
		mRightLabel = text;
	}

	/**
	 * Hook run just before exiting after a link opens; empty here.
	 */
	protected void applicationWillExit()
	{
	}

	protected void platformRequestImpl(String url)
	{
		// Only when platformRequest returns true do the exit hook and the MIDlet exit run;
		// otherwise the page stays open.
		if(SDKUtils.platformRequest(url))
		{
			applicationWillExit();
			SDKMIDlet.exit();
		}
	}
}
