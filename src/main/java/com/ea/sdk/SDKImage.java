package com.ea.sdk;

import ca.lanredex.flight.Bitmap;
import ca.lanredex.flight.FlightUtils;
import ca.lanredex.flight.ImageBitmap;
import ca.lanredex.flight.ShortArrayKey;

import javax.microedition.lcdui.Image;

/**
 * An image of the game, kept in an ImageBitmap.
 */
public class SDKImage
{
	public Bitmap mBitmap;

	public SDKImage()
	{
		mBitmap = new ImageBitmap();
	}

	/**
	 * A mutable image, to draw into through getGraphics().
	 */
	public SDKImage(int width, int height)
	{
		this();
		init(Image.createImage(width, height));
	}

	/**
	 * An image decoded from PNG bytes.
	 */
	public SDKImage(byte data[], int offset, int length)
	{
		this();
		init(Image.createImage(data, offset, length));
	}

	/**
	 * An image loaded from a resource; getImage() is null when it failed.
	 */
	public SDKImage(String name)
	{
		mBitmap = new ImageBitmap(new ShortArrayKey(FlightUtils.toShortArray(name)));
	}

	public void init(Image image)
	{
		ImageBitmap bitmap = (ImageBitmap)mBitmap;
		bitmap.image = image;
		bitmap.width = (short)image.getWidth();
		bitmap.height = (short)image.getHeight();
	}

	public void init(SDKImage source)
	{
		mBitmap.copyFrom(source.mBitmap);
	}

	public void initWithRGBData(int rgb[], int width, int height, int processAlpha)
	{
		init(Image.createRGBImage(rgb, width, height, processAlpha != 0));
	}

	public int getWidth()
	{
		return mBitmap.width;
	}

	public int getHeight()
	{
		return mBitmap.height;
	}

	public SDKGraphics getGraphics()
	{
		SDKGraphics g = new SDKGraphics();
		g.init(mBitmap.getImage().getGraphics());
		return g;
	}

	public void getRGB(int rgb[], int offset, int scanlength, int x, int y, int width, int height)
	{
		mBitmap.getPixels(rgb, offset, scanlength, x, y, width, height);
	}
}
