/*
 * Forwards each drawing call to the MIDP Graphics held in mGraphics, so init must run before any
 * other method. A display surface supplies it through init(FlightUtils); SDKImage.getGraphics
 * supplies an image's graphics through init(Graphics), leaving mSurface unset. Colours lose their
 * top byte, and an anchor of zero becomes top-left.
 */
package com.ea.sdk;

import ca.lanredex.flight.FlightUtils;

import javax.microedition.lcdui.Graphics;

/**
 * Drawing for the game: a thin layer over the MIDP Graphics of the display
 * surface or of a mutable image. Colours may carry alpha, which is ignored.
 */
public class SDKGraphics
{
	public FlightUtils mSurface;
	public Graphics mGraphics;

	public void init(FlightUtils surface)
	{
		mSurface = surface;
		// The surface's graphics reference is read once here, so a later change to
		// surface.graphics is not seen by this instance.
		mGraphics = surface.graphics;
	}

	void init(Graphics g)
	{
		mGraphics = g;
	}

	public void setColor(int color)
	{
		// Only the low 24 bits reach MIDP: 0x80FF0000 becomes 0xFF0000, dropping the alpha byte.
		mGraphics.setColor(color & 0xffffff);
	}

	public int getColor()
	{
		// Gives back the 24-bit colour without the alpha a caller passed to setColor.
		return mGraphics.getColor();
	}

	public void setClip(int x, int y, int w, int h)
	{
		mGraphics.setClip(x, y, w, h);
	}

	public int getClipX()
	{
		return mGraphics.getClipX();
	}

	public int getClipY()
	{
		return mGraphics.getClipY();
	}

	public int getClipWidth()
	{
		return mGraphics.getClipWidth();
	}

	public int getClipHeight()
	{
		return mGraphics.getClipHeight();
	}

	public void fillRect(int x, int y, int w, int h)
	{
		mGraphics.fillRect(x, y, w, h);
	}

	public void drawRect(int x, int y, int w, int h)
	{
		mGraphics.drawRect(x, y, w, h);
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		mGraphics.drawLine(x1, y1, x2, y2);
	}

	public void drawRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight)
	{
		mGraphics.drawRoundRect(x, y, w, h, arcWidth, arcHeight);
	}

	public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle)
	{
		mGraphics.drawArc(x, y, w, h, startAngle, arcAngle);
	}

	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle)
	{
		mGraphics.fillArc(x, y, w, h, startAngle, arcAngle);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
	{
		mGraphics.fillTriangle(x1, y1, x2, y2, x3, y3);
	}

	public void drawImage(SDKImage image, int x, int y, int anchor)
	{
		// An anchor of 0 is replaced by TOP | LEFT; any other value goes through unchanged.
		mGraphics.drawImage(image.mBitmap.getImage(), x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}

	public void drawRegion(SDKImage image, int xSrc, int ySrc, int w, int h, int transform, int xDst, int yDst, int anchor)
	{
		// The same anchor rule as drawImage; the transform is passed through as given.
		mGraphics.drawRegion(image.mBitmap.getImage(), xSrc, ySrc, w, h, transform, xDst, yDst, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}

	public void drawRGB(int rgb[], int offset, int scanlength, int x, int y, int w, int h, boolean processAlpha)
	{
		mGraphics.drawRGB(rgb, offset, scanlength, x, y, w, h, processAlpha);
	}
}
