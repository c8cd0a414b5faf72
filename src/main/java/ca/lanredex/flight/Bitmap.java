/*
 * Abstract image holder: subclasses supply the LCDUI Image, ARGB pixel reads and copying from
 * another bitmap, and keep short width and height.
 */
package ca.lanredex.flight;

import javax.microedition.lcdui.Image;

public abstract class Bitmap {

	public short width;
	public short height;

	public abstract Image getImage();

	public abstract void getPixels(int[] pixels, int offset, int scanlength, int x, int y, int width, int height);

	public abstract void copyFrom(Bitmap a);

}
