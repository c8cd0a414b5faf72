/*
 * Bitmap backed by an LCDUI Image loaded as a resource named by a ShortArrayKey; pixel reads and
 * copies go straight to that Image.
 */
package ca.lanredex.flight;

import javax.microedition.lcdui.Image;

public final class ImageBitmap extends Bitmap {
	public Image image;

	public ImageBitmap() {}

	public ImageBitmap(ShortArrayKey key)
	{

		super();

		String name = new String(FlightUtils.getChars(key));

		// Resource names must be absolute, so a missing leading slash is added, e.g. "a.png"
		// becomes "/a.png"; an empty name throws here.
		if (name.charAt(0) != '/') {
			name = new StringBuffer().append('/').append(name).toString();
		}

		try {
			this.image = Image.createImage(name);
		}
		catch (Exception e) {}

		// Load failures are swallowed above, leaving image null and width and height at 0.
		if (this.image != null) {
			this.width = (short) this.image.getWidth();
			this.height = (short) this.image.getHeight();
		}
	}

	public final Image getImage()
	{

		return (this.image);
	}

	public final void getPixels(int[] pixels, int offset, int scanlength, int x, int y, int width, int height)
	{

		this.image.getRGB(pixels, offset, scanlength, x, y, width, height);
	}

	public final void copyFrom(Bitmap a)
	{

		// The cast requires the source to be an ImageBitmap; createImage(Image) produces an
		// immutable copy of its pixels.
		this.image = Image.createImage(((ImageBitmap) a).image);

		this.width = a.width;
		this.height = a.height;
	}
}
