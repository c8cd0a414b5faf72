/*
 * Provides static text, font, localized-string, record, logging and image helpers that all share
 * one font-loader state returned by FlightUtils.getFontLoader(). The font setters fill that
 * loader's fontData section, whose twelve-byte header holds spacing, baseline, transform,
 * direction and flag values that the measuring, wrapping and drawing methods read back. Localized
 * text starts with loadTextHeader, which parses the language table and header strings; chunks are
 * then read per language from resources and handed out as SDKString views into shared group
 * buffers. Drawing needs a surface from setGraphics and a font from setFont, and getString, chunk
 * loading and language changes need the text header first.
 */
package com.ea.sdk;

import ca.lanredex.flight.FlightUtils;
import ca.lanredex.flight.ImageBitmap;
import ca.lanredex.flight.Section;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Holds no instance state; every method is static and works on the shared font loader or delegates
 * to FlightUtils and image classes.
 */
public class SDKUtils implements SDKDebug
{

	public static final int MAX_VIRTUAL_RECORDS = 256;

	public SDKUtils()
	{
	}

	/**
	 * Parses the chunk and pairs the result with the image in the eight-slot array that setFont
	 * accepts, leaving the glyph count slot at -1; returns null when the loader cannot parse the
	 * chunk.
	 */
	public static Object loadFont(SDKImage fontImage, byte chunk[])
	{
		return loadFontInternal(fontImage, chunk, -1);
	}

	/**
	 * Clears every array slot of the font section first, so passing null leaves no font and a null
	 * ref. A system Font, when that support is on, gets a built twelve-byte header. Any other
	 * value must be the Object[8] from loadFont or setFontChunk, whose slots hold payload, header,
	 * offsets, indexes, coords, glyph data, palette and glyph count.
	 */
	public static void setFont(Object font)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		mFontLoader.fontData.ref = null;
		mFontLoader.fontData.bytes = null;
		mFontLoader.fontData.payload = null;
		mFontLoader.fontData.offsets = null;
		mFontLoader.fontData.indexes = null;
		mFontLoader.fontData.coords = null;
		mFontLoader.fontData.data = null;
		mFontLoader.fontData.ints = null;
		if(font != null)
			if((font instanceof Font) && SDKConfig.getSystemFontSupport())
			{
				// The built header stores base directions 1 and 2 in bytes 0 and 1 with matching
				// copies in bytes 8 and 9, transform 0 in byte 7, and flag 4 in byte 10, which the
				// measuring and drawing methods test to take the system-font path; the spacing
				// bytes stay zero.
				mFontLoader.fontData.bytes = new byte[12];
				mFontLoader.fontData.bytes[0] = 1;
				mFontLoader.fontData.bytes[1] = 2;
				mFontLoader.fontData.bytes[7] = 0;
				mFontLoader.fontData.bytes[8] = 1;
				mFontLoader.fontData.bytes[9] = 2;
				mFontLoader.fontData.bytes[10] = 4;
				// With no graphics set yet, the native font is not applied to any surface by this
				// call.
				if(mFontLoader.graphics != null)
					nativeSetFont(mFontLoader.graphics, font);
			} else
			if(SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())
			{
				mFontLoader.fontData.payload = ((Object[])font)[0];
				mFontLoader.fontData.bytes = (byte[])((Object[])font)[1];
				mFontLoader.fontData.count = ((Integer)((Object[])font)[7]).intValue();
				mFontLoader.fontData.offsets = (short[])((Object[])font)[2];
				mFontLoader.fontData.indexes = (short[])((Object[])font)[3];
				mFontLoader.fontData.coords = (short[])((Object[])font)[4];
				mFontLoader.fontData.data = (byte[])((Object[])font)[5];
				mFontLoader.fontData.ints = (int[])((Object[])font)[6];
				// Remaps only when a language table exists and the current language's encoding is
				// above 1 and differs from the one recorded in header byte 11; byte 11 is then
				// updated so setting the same font again skips the rebuild.
				if(mFontLoader.languageEncodings != null && mFontLoader.fontData.bytes[11] != mFontLoader.languageEncodings[mFontLoader.currentLanguage] && mFontLoader.languageEncodings[mFontLoader.currentLanguage] > 1)
				{
					// rebuild the upper half of the index table for the current language's encoding
					FontLoader mFontLoader1 = mFontLoader;
					int indexLength = mFontLoader1.fontData.offsets.length;
					// For each code 128 to 255, searches the offsets table for the code that
					// charMap gives and stores the found index; code 130, for example, looks up
					// charMap[2].
					for(int c = 128; c < 256; c++)
						mFontLoader1.fontData.indexes[c] = (short)FlightUtils.binarySearch(mFontLoader1.fontData.offsets, mFontLoader1.charMap[c - 128], 0, indexLength - 1, indexLength, mFontLoader1);

					mFontLoader1.fontData.bytes[11] = mFontLoader1.languageEncodings[mFontLoader1.currentLanguage];
				}
			}
		mFontLoader.fontData.ref = font;
	}

	/**
	 * Swaps in a new image payload while keeping the current header and glyph arrays, sets the
	 * glyph count to -1, and returns the new eight-slot array, which can be passed to setFont
	 * later.
	 */
	public static Object setFontImage(SDKImage fontImage)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		setFontImageInternal(fontImage, -1);
		return mFontLoader.fontData.ref;
	}

	/**
	 * Unlike setFont, this clearing keeps the payload and glyph count of the previous font, so the
	 * new chunk is paired with the image already in use and installed right away through setFont.
	 */
	public static Object setFontChunk(byte chunk[])
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		mFontLoader.fontData.ref = null;
		mFontLoader.fontData.bytes = null;
		mFontLoader.fontData.offsets = null;
		mFontLoader.fontData.indexes = null;
		mFontLoader.fontData.coords = null;
		mFontLoader.fontData.data = null;
		mFontLoader.fontData.ints = null;
		Object fontData[] = mFontLoader.loadFontChunk(chunk);
		Object fontChunk[] = new Object[8];
		fontChunk[0] = mFontLoader.fontData.payload;
		fontChunk[1] = fontData[0];
		fontChunk[2] = fontData[1];
		fontChunk[3] = fontData[2];
		fontChunk[4] = fontData[3];
		fontChunk[5] = fontData[4];
		fontChunk[6] = fontData[5];
		fontChunk[7] = new Integer(mFontLoader.fontData.count);
		setFont(fontChunk);
		return mFontLoader.fontData.ref;
	}

	public static Object getFont()
	{
		return FlightUtils.getFontLoader().fontData.ref;
	}

	public static void setCharSpacing(int spacing)
	{
		// Only the low eight bits are kept and the getter reads them unsigned, so setting -1 reads
		// back as 255.
		FlightUtils.getFontLoader().fontData.bytes[6] = (byte)spacing;
	}

	public static int getCharSpacing()
	{
		return FlightUtils.getFontLoader().fontData.bytes[6] & 0xff;
	}

	/**
	 * Derives the rotated text direction in byte 8 and line direction in byte 9 from the base
	 * values in bytes 0 and 1 by shifting left by an amount built from the transform bits, then
	 * folding the high nibble onto the low one. For a one-hot base this rotates within four
	 * positions: with line base 2 and transform 6 the shift is 3, giving 16, which folds to 1.
	 */
	public static void setTransform(int transform)
	{
		FontLoader fontLoader = FlightUtils.getFontLoader();
		// rotate the text and rectangle direction nibbles according to the transform
		byte b1 = (byte)(fontLoader.fontData.bytes[0] << (byte)((transform & 2) + (transform >> 2 & 1)));
		fontLoader.fontData.bytes[8] = (byte)(b1 >> 4 | b1 & 0xf);
		b1 = (byte)(fontLoader.fontData.bytes[1] << (byte)(((transform >> 2 ^ transform & 1) << 1) + (transform >> 2 & 1)));
		fontLoader.fontData.bytes[9] = (byte)(b1 >> 4 | b1 & 0xf);
		// The raw transform is kept for drawRegion and for the debug checks that report
		// unsupported transforms.
		fontLoader.fontData.bytes[7] = (byte)transform;
	}

	public static void setSpaceSpacing(int spacing)
	{
		FlightUtils.getFontLoader().fontData.bytes[5] = (byte)spacing;
	}

	public static int getSpaceSpacing()
	{
		return FlightUtils.getFontLoader().fontData.bytes[5] & 0xff;
	}

	/**
	 * Clamps the signed leading so that byte 3 plus byte 4 plus leading is never below zero; with
	 * 10 and 3 and a request of -20, the stored value becomes -13 and the bitmap line size becomes
	 * 0. Values outside the byte range wrap when stored.
	 */
	public static void setLeadingSpacing(int spacing)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		int leadingSpacing = spacing;
		if((mFontLoader.fontData.bytes[3] & 0xff) + (mFontLoader.fontData.bytes[4] & 0xff) + leadingSpacing < 0)
			leadingSpacing = -((mFontLoader.fontData.bytes[3] & 0xff) + (mFontLoader.fontData.bytes[4] & 0xff));
		mFontLoader.fontData.bytes[2] = (byte)leadingSpacing;
	}

	public static int getLeadingSpacing()
	{
		// Read signed, unlike the other spacing getters, because leading may be negative.
		return FlightUtils.getFontLoader().fontData.bytes[2];
	}

	public static int getBaselinePosition()
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		// A system font answers from the native Font; bitmap and rectangle fonts use header byte
		// 3; -1 means no font type is enabled.
		if((mFontLoader.fontData.bytes[10] & 4) != 0 && SDKConfig.getSystemFontSupport())
			return ((Font)mFontLoader.fontData.ref).getBaselinePosition();
		if(SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())
			return mFontLoader.fontData.bytes[3] & 0xff;
		else
			return -1;
	}

	public static int getLineSize()
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		if((mFontLoader.fontData.bytes[10] & 4) != 0 && SDKConfig.getSystemFontSupport())
			return ((Font)mFontLoader.fontData.ref).getHeight();
		if(SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())
			return (mFontLoader.fontData.bytes[3] & 0xff) + (mFontLoader.fontData.bytes[4] & 0xff) + mFontLoader.fontData.bytes[2];
		else
			return -1;
	}

	public static int[] getFontColorPalette()
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		// Returns the loader's own palette array, which rectangle glyph drawing reads, so writes
		// into it change the colors used.
		return mFontLoader.fontData.ints;
	}

	public static void drawString(SDKString str, int x, int y, int anchor)
	{
		drawSubString(str, 0, str.length(), x, y, anchor);
	}

	/**
	 * A system font copies the characters into a reusable buffer and draws natively, ignoring any
	 * transform. Bitmap and rectangle fonts turn the anchor into pen offsets, rotate them by the
	 * text direction, and then draw each character's parts while advancing the shared pen
	 * position.
	 */
	public static void drawSubString(SDKString str, int offset, int len, int x, int y, int anchor)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		if(SDKConfig.getDebugEnabled())
		{
			if(mFontLoader.graphics == null)
				debugLog("SDKUtils.drawSubString.Graphics are null, use setGraphics(Graphics)", 4);
			if(mFontLoader.fontData.ref == null)
				debugLog("SDKUtils.drawSubString .Font is null, use setFont(Object)", 4);
			if(!SDKConfig.getSystemFontSupport() && !SDKConfig.getBitmapFontSupport() && !SDKConfig.getRectangleFontSupport())
				debugLog("SDKUtils.drawSubString .no font support enabled, you must enable at least 1 type of font support in SDKConfig", 4);
		}
		if((mFontLoader.fontData.bytes[10] & 4) != 0 && SDKConfig.getSystemFontSupport())
		{
			// The buffer is created once and reused by later calls; setLength(0) empties it first.
			if(mFontLoader.nativeTextBuffer == null)
				mFontLoader.nativeTextBuffer = new StringBuffer();
			mFontLoader.nativeTextBuffer.setLength(0);
			for(int i = offset; i < offset + len; i++)
			{
				char c = str.charAt(i);
				// Code 173 (soft hyphen) is dropped unless it is the last character drawn, so a
				// wrapped line ending in one still shows it.
				if(c != '\255' || i == offset + len - 1)
					mFontLoader.nativeTextBuffer.append(c);
			}

			if(mFontLoader.fontData.bytes[7] != 0 && SDKConfig.getDebugEnabled())
				debugLog(new StringBuffer().append("SDKUtils.drawSubString .rendering of system fonts does not support transform: ").append(mFontLoader.fontData.bytes[7]).toString(), 4);
			nativeDrawString(mFontLoader.graphics, mFontLoader.nativeTextBuffer.toString(), x, y, anchor);
		} else
		if(SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())
		{
			int baselinePosition = mFontLoader.fontData.bytes[3] & 0xff;
			int lineSize = getLineSize();
			byte textTransform = mFontLoader.fontData.bytes[8];
			byte lineDirection = mFontLoader.fontData.bytes[9];
			boolean drawRect;
			if((mFontLoader.fontData.bytes[10] & 2) != 0)
				drawRect = true;
			else
				drawRect = false;
			boolean packedSize;
			if((mFontLoader.fontData.bytes[10] & 0x80) != 0)
				packedSize = true;
			else
				packedSize = false;
			int horizontalOffset = 0;
			int verticalOffset = 0;
			// RIGHT (8) shifts left by the full width and HCENTER (1) by half; for a width of 40,
			// HCENTER gives -20. BASELINE (64) lifts by the baseline and BOTTOM (32) by the line
			// size; LEFT and TOP add nothing.
			if((anchor & 8) != 0)
				horizontalOffset = 0 - getSubStringSize(str, offset, len);
			else
			if((anchor & 1) != 0)
				horizontalOffset = 0 - (getSubStringSize(str, offset, len) >> 1);
			if((anchor & 0x40) != 0)
				verticalOffset = 0 - baselinePosition;
			else
			if((anchor & 0x20) != 0)
				verticalOffset = 0 - lineSize;
			// The offsets are rotated to match the text direction in byte 8: 1 applies them as
			// they are, 4 reverses both, and 2 and 8 swap the axes. Any other value leaves x and y
			// unchanged.
			if(textTransform == 1)
			{
				x += horizontalOffset;
				y += verticalOffset;
			} else
			if(textTransform == 4)
			{
				x -= horizontalOffset;
				y -= verticalOffset;
			} else
			if(textTransform == 2)
			{
				x -= verticalOffset;
				y += horizontalOffset;
			} else
			if(textTransform == 8)
			{
				x -= verticalOffset;
				y -= horizontalOffset;
			}
			// The pen position lives in the loader and is moved forward by adjustCursor after each
			// character.
			mFontLoader.penPosition[0] = x;
			mFontLoader.penPosition[1] = y;
			int encoding;
			// A mismatch between the string's encoding and the current language's encoding is only
			// logged; drawing still goes on.
			if((encoding = str.getEncoding()) != 1 && encoding != 0 && encoding != mFontLoader.languageEncodings[mFontLoader.currentLanguage] && SDKConfig.getDebugEnabled())
				debugLog(new StringBuffer().append("SDKUtils.drawSubString.SDKString [").append(str.toString()).append("] has encoding=").append(str.getEncoding()).append(" but the currently set language has encoding: ").append(mFontLoader.languageEncodings[mFontLoader.currentLanguage]).toString(), 4);
			// leftAnchor and topAnchor pick indexes into scratchCoords so rotated glyphs are
			// placed from the correct corner. With text direction 1 and line direction 2,
			// leftAnchor is 0 and topAnchor is (2 & 2) + ((2 & 1) ^ 1) = 3.
			int leftAnchor;
			if((textTransform & 5) != 0)
				leftAnchor = (textTransform & 4) >> 1;
			else
				leftAnchor = ((lineDirection & 1) << 1) + ((lineDirection & 2 ^ 2) >> 1);
			int topAnchor;
			if((textTransform & 0xa) != 0)
				topAnchor = (textTransform & 8) >> 2;
			else
				topAnchor = (lineDirection & 2) + (lineDirection & 1 ^ 1);
			if(SDKConfig.getDebugEnabled())
			{
				debugLog(new StringBuffer().append("SDKUtils.drawSubString.offset = ").append(offset).append(" len = ").append(len).append(" \"").append(str.toString()).append("\"").toString(), 1);
				if(drawRect && SDKConfig.getRectangleFontSupport() && mFontLoader.fontData.bytes[7] != 0)
					debugLog(new StringBuffer().append("SDKUtils.drawSubString .rendering of rectangle fonts does not currently support transform: ").append(mFontLoader.fontData.bytes[7]).toString(), 4);
			}
			int originalColor;
			// activeColor tracks the surface color so setColor runs only when a part's color
			// changes; the original color is put back after the loop.
			int activeColor = originalColor = mFontLoader.graphics.getColor();
			for(int i = offset; i < offset + len; i++)
			{
				short charCode;
				if((charCode = str.charCodeAt(i)) == 173 && i != offset + len - 1)
					continue;
				short glyphId;
				// Missing glyphs still advance by getCharWidth(-1). A missing space only moves the
				// pen, while any other missing character is drawn as a filled cell crossed by two
				// diagonal lines in a second color.
				if((glyphId = mFontLoader.findGlyph(charCode, encoding)) == -1)
				{
					int cw = mFontLoader.getCharWidth(glyphId);
					if(charCode != 32)
					{
						if(SDKConfig.getDebugEnabled())
						{
							StringBuffer sbuf = new StringBuffer().append("SDKUtils.drawSubString.character not in Font: \\u");
							short ch;
							// The log shows the mapped character for upper-half codes in an
							// encoded string, and the raw code otherwise.
							if(encoding != 0 && charCode >= 128)
								ch = mFontLoader.mapChar(charCode);
							else
								ch = charCode;
							debugLog(sbuf.append(ch).toString(), 4);
						}
						mFontLoader.graphics.setColor(65280);
						mFontLoader.graphics.fillRect(mFontLoader.penPosition[0], mFontLoader.penPosition[1], cw, lineSize);
						mFontLoader.graphics.setColor(0xff0000);
						activeColor = 0xff0000;
						mFontLoader.graphics.drawLine(mFontLoader.penPosition[0], mFontLoader.penPosition[1], mFontLoader.penPosition[0] + cw, mFontLoader.penPosition[1] + lineSize);
						mFontLoader.graphics.drawLine(mFontLoader.penPosition[0], mFontLoader.penPosition[1] + lineSize, mFontLoader.penPosition[0] + cw, mFontLoader.penPosition[1]);
					}
					mFontLoader.adjustCursor(mFontLoader.penPosition, cw);
				} else
				{
					// glyph record: part count, then one entry per part
					int dataOffset = glyphId + 1;
					int partCount = mFontLoader.fontData.data[dataOffset++] & 0xff;
					int k = 0;
					int klen = partCount;
					// Flag 2 in header byte 10 decides whether each part is a rectangle record or
					// a bitmap record. A part whose kind is disabled in SDKConfig consumes no
					// bytes and draws nothing.
					while(k < klen) 
					{
						if(drawRect && SDKConfig.getRectangleFontSupport())
						{
							// Each rectangle record holds a palette index, signed x and y, then a
							// size that is either one packed byte (flag 0x80) or two bytes.
							int colorOffset = mFontLoader.fontData.data[dataOffset++] & 0xff;
							int bkgX = mFontLoader.fontData.data[dataOffset++];
							int bkgY = mFontLoader.fontData.data[dataOffset++];
							int bkgWidth;
							int bkgHeight;
							if(packedSize)
							{
								// width and height share one byte
								bkgWidth = mFontLoader.fontData.data[dataOffset] >> 4 & 0xf;
								bkgHeight = mFontLoader.fontData.data[dataOffset++] & 0xf;
							} else
							{
								bkgWidth = mFontLoader.fontData.data[dataOffset++] & 0xff;
								bkgHeight = mFontLoader.fontData.data[dataOffset++] & 0xff;
							}
							int color;
							if((color = mFontLoader.fontData.ints[colorOffset]) != activeColor)
							{
								mFontLoader.graphics.setColor(color);
								activeColor = color;
							}
							// bkgY counts upward from the baseline, so the rectangle's top is the
							// pen y plus the baseline minus bkgY.
							mFontLoader.graphics.fillRect(mFontLoader.penPosition[0] + bkgX, mFontLoader.penPosition[1] + baselinePosition - bkgY, bkgWidth, bkgHeight);
						}
						if(!drawRect && SDKConfig.getBitmapFontSupport())
						{
							// Each bitmap record holds an unsigned source x and y in the font
							// image, signed x and y offsets, and an unsigned width and height.
							int srcX = mFontLoader.fontData.data[dataOffset++] & 0xff;
							int srcY = mFontLoader.fontData.data[dataOffset++] & 0xff;
							int glyphOffsetX = mFontLoader.fontData.data[dataOffset++];
							int glyphOffsetY = mFontLoader.fontData.data[dataOffset++];
							int glyphWidth = mFontLoader.fontData.data[dataOffset++] & 0xff;
							int glyphHeight = mFontLoader.fontData.data[dataOffset++] & 0xff;
							// The four slots hold the left and top edges and the negated right and
							// bottom edges, relative to the pen and baseline. With offsets 1 and
							// 9, size 6 by 9 and baseline 10, they are 1, -1, -7 and -8.
							mFontLoader.scratchCoords[0] = glyphOffsetX;
							mFontLoader.scratchCoords[1] = glyphOffsetY - baselinePosition;
							mFontLoader.scratchCoords[2] = -glyphOffsetX - glyphWidth;
							mFontLoader.scratchCoords[3] = baselinePosition - glyphOffsetY - glyphHeight;
							mFontLoader.graphics.drawRegion((SDKImage)mFontLoader.fontData.payload, srcX, srcY, glyphWidth, glyphHeight, mFontLoader.fontData.bytes[7], mFontLoader.penPosition[0] + mFontLoader.scratchCoords[leftAnchor], mFontLoader.penPosition[1] + mFontLoader.scratchCoords[topAnchor], 0);
						}
						k++;
					}
					// The pen advances by the glyph's width once, after all of its parts.
					mFontLoader.adjustCursor(mFontLoader.penPosition, mFontLoader.getCharWidth(glyphId));
				}
			}

			mFontLoader.graphics.setColor(originalColor);
		}
	}

	/**
	 * Draws lines from a table made by wrapSubString: slot 0 holds the line count, slots 1 to
	 * count hold line starts, the next slot holds the end, and the slot after that holds the break
	 * character. Line i runs from lines[i] to lines[i+1], so beginLine starts at 1.
	 */
	public static void drawWrappedString(SDKString str, short lines[], int beginLine, int lineCount, int startX, int startY, int _anchor)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		int lineSize = getLineSize();
		int x = 0;
		int y = 0;
		int dx = 0;
		int dy = 0;
		int blockOffset = 0;
		int anchor = _anchor;
		if((anchor & 2) != 0)
		{
			// The block height is count times line size minus one leading, and VCENTER shifts by
			// half of it; 3 lines of 12 with leading 2 give 34, so the shift is 17.
			blockOffset = lines[0] * lineSize - mFontLoader.fontData.bytes[2] >> 1;
			anchor ^= 2;
		} else
		if((anchor & 0x20) != 0)
		{
			blockOffset = lines[0] * lineSize - mFontLoader.fontData.bytes[2];
			anchor ^= 0x20;
		}
		// The vertical anchor bits are cleared and TOP is forced, so drawSubString adds no
		// vertical offset and each line is placed by its top.
		anchor |= 0x10;
		// Line direction byte 9 picks where each following line goes: 1 steps along +x, 4 along
		// -x, 2 along +y, and anything else along -y. The block offset is applied against that
		// step.
		if(mFontLoader.fontData.bytes[9] == 1)
		{
			x = startX - blockOffset;
			y = startY;
			dx = lineSize;
			dy = 0;
		} else
		if(mFontLoader.fontData.bytes[9] == 4)
		{
			x = startX + blockOffset;
			y = startY;
			dx = -lineSize;
			dy = 0;
		} else
		if(mFontLoader.fontData.bytes[9] == 2)
		{
			x = startX;
			y = startY - blockOffset;
			dx = 0;
			dy = lineSize;
		} else
		{
			x = startX;
			y = startY + blockOffset;
			dx = 0;
			dy = -lineSize;
		}
		short lineBreakChar = lines[(lines[0] & 0xffff) + 2];
		for(int i = beginLine; i < beginLine + lineCount; i++)
		{
			int start = lines[i] & 0xffff;
			int len = (lines[i + 1] & 0xffff) - start;
			short lastChar;
			// A trailing break character or space is not drawn, while a trailing 173 stays and is
			// drawn by drawSubString.
			if((lastChar = str.charCodeAt((lines[i + 1] & 0xffff) - 1)) == lineBreakChar || lastChar == 32)
				len--;
			drawSubString(str, start, len, x, y, anchor);
			x += dx;
			y += dy;
		}

	}

	public static short[] wrapString(SDKString str, short lines[], int maxWidth, short lineBreakChar)
	{
		return wrapSubString(str, 0, str.length(), lines, maxWidth, lineBreakChar);
	}

	/**
	 * Wraps greedily at spaces and code 173, or mid-word when no break point fits, and returns the
	 * table that drawWrappedString reads. Passing null uses the loader's growable shared buffer
	 * and returns a trimmed copy. A caller-supplied array is never grown, so it must have room for
	 * every line plus three slots.
	 */
	public static short[] wrapSubString(SDKString str, int offset, int len, short lines[], int maxWidth, short lineBreakChar)
	{
		FontLoader fontLoader = FlightUtils.getFontLoader();
		int currWidth = 0;
		int widthSinceBreak = 0;
		int lastBreak = -1;
		boolean allocated = false;
		if(lines == null)
		{
			if(fontLoader.wrapLinesBuffer == null)
			{
				fontLoader.wrapLinesBuffer = new short[50];
				fontLoader.wrapLinesCapacity = 50;
			}
			lines = fontLoader.wrapLinesBuffer;
			allocated = true;
		}
		int encoding = str.getEncoding();
		int line = 2;
		lines[1] = (short)offset;
		for(int i = offset; i < offset + len; i++)
		{
			short charCode = str.charCodeAt(i);
			int charWidth;
			// Grows by 50 entries whenever fewer than four slots are left, keeping room for the
			// closing end and break-character entries.
			if(allocated && line + 3 >= fontLoader.wrapLinesCapacity)
			{
				fontLoader.wrapLinesBuffer = new short[fontLoader.wrapLinesCapacity + 50];
				FlightUtils.copyArray(lines, fontLoader.wrapLinesBuffer, fontLoader.wrapLinesCapacity);
				lines = fontLoader.wrapLinesBuffer;
				fontLoader.wrapLinesCapacity += 50;
			}
			// An explicit break starts the next line right after it and resets all width tracking.
			if(charCode == lineBreakChar)
			{
				lines[line++] = (short)(i + 1);
				currWidth = 0;
				widthSinceBreak = 0;
				lastBreak = -1;
				continue;
			}
			charWidth = 0;
			if((fontLoader.fontData.bytes[10] & 4) != 0 && SDKConfig.getSystemFontSupport())
				charWidth = ((Font)fontLoader.fontData.ref).charWidth(str.charAt(i));
			else
			if(SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())
			{
				short glyphId = fontLoader.findGlyph(charCode, encoding);
				charWidth = fontLoader.getCharWidth(glyphId);
			}
			currWidth += charWidth;
			widthSinceBreak += charWidth;
			// While the line still fits, each space or 173 becomes the last break point, and
			// widthSinceBreak restarts to measure only the tail after it.
			if(currWidth <= maxWidth)
			{
				if(charCode == 32 || charCode == 173)
				{
					lastBreak = i;
					widthSinceBreak = 0;
				}
			} else
			if(lastBreak == -1)
			{
				// With no break point on the line, the overflowing character starts the next line;
				// at 10 per character and a limit of 35, "abcdef" breaks before index 3, and the
				// new line starts at width 10.
				lines[line++] = (short)i;
				currWidth = charWidth;
				widthSinceBreak = 0;
			} else
			{
				// The next line starts after the last break and carries the tail's width: for "ab
				// cd" at 10 each with a limit of 40, 'd' overflows, the line starts at 3, and the
				// width carried is 20.
				lines[line++] = (short)(lastBreak + 1);
				currWidth = widthSinceBreak;
				if(charCode == 32 || charCode == 173)
				{
					lastBreak = i;
					widthSinceBreak = 0;
				} else
				{
					lastBreak = -1;
					widthSinceBreak = 0;
				}
			}
		}

		lines[0] = (short)(line - 1);
		lines[line] = (short)(offset + len);
		lines[line + 1] = lineBreakChar;
		// The trimmed copy lets callers keep the table while the shared buffer is reused by later
		// calls.
		if(allocated)
		{
			short newLines[] = new short[line + 2];
			FlightUtils.copyArray(lines, newLines, line + 2);
			lines = newLines;
		}
		return lines;
	}

	public static int getStringSize(SDKString str)
	{
		return getSubStringSize(str, 0, str.length());
	}

	public static int getSubStringSize(SDKString str, int offset, int len)
	{
		FontLoader fontLoader = FlightUtils.getFontLoader();
		int sWidth = 0;
		if(fontLoader.fontData.ref == null)
			if(SDKConfig.getDebugEnabled())
				debugLog("SDKUtils.getSubStringSize.no font loaded, use setFont(Object)", 4);
		// The system path asks the native Font; the glyph path adds each glyph's width, including
		// the width given for missing glyphs.
		if((fontLoader.fontData.bytes[10] & 4) != 0 && SDKConfig.getSystemFontSupport())
		{
			sWidth = ((Font)fontLoader.fontData.ref).substringWidth(str.toString(), offset, len);
		} else
		if(SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())
		{
			int encoding = str.getEncoding();
			for(int i = offset; i < offset + len; i++)
			{
				short glyphId = fontLoader.findGlyph(str.charCodeAt(i), encoding);
				sWidth += fontLoader.getCharWidth(glyphId);
			}

		}
		return sWidth;
	}

	/**
	 * Chunks in the same group share one buffer slot, so a chunk counts as loaded only while its
	 * group holds data and groupMap names it. If chunks 2 and 5 share a group, loading 5 makes 2
	 * report not loaded.
	 */
	public static boolean isLoadedStringsChunk(int chunkID)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		int glyph;
		if(mFontLoader.chunkStringData[glyph = mFontLoader.chunkGroups[chunkID]] != null && mFontLoader.groupMap[glyph] == chunkID)
			return true;
		else
			return false;
	}

	/**
	 * Reads the chunk's offset table of count+1 shorts and then its string data into its group's
	 * buffers, and returns the chunk's string count. Chunks flagged 0x40 are read from resource 0
	 * whatever the current language is.
	 */
	public static int loadStringsChunk(int chunkID)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		SDKMIDlet midlet = SDKMIDlet.getInstance();
		byte buffer[] = new byte[2];
		if(SDKConfig.getDebugEnabled())
		{
			if(mFontLoader.currentLanguage == -1)
				debugLog("SDKUtils.loadStringsChunk.language must be selected first!", 4);
			if(chunkID <= 0 || chunkID >= mFontLoader.chunkGroups.length)
				debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.chunkID '").append(chunkID).append("' is out of bounds, valid range is [1,").append(mFontLoader.chunkGroups.length).append("] inclusive").toString(), 4);
			if(midlet == null)
				debugLog("SDKUtils.loadStringsChunk.sdkMidlet is null, use setMidlet(MIDlet)", 4);
		}
		// During a language switch, reloadingChunks forces a re-read even though the chunk is
		// already loaded.
		if(isLoadedStringsChunk(chunkID) && !mFontLoader.reloadingChunks)
		{
			if(SDKConfig.getDebugEnabled())
				debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.chunkID: ").append(chunkID).append(" already loaded, it won't be loaded again").toString(), 3);
			return mFontLoader.chunkStringCounts[chunkID];
		}
		java.io.InputStream str = null;
		try
		{
			int resIndex;
			if((mFontLoader.chunkFlags[chunkID] & 0x40) == 0)
				resIndex = mFontLoader.currentLanguage;
			else
				resIndex = 0;
			// Config 0 keeps all chunks of a language in one resource, so each earlier chunk is
			// skipped by its offset bytes plus its data size; 4 strings and 100 data bytes skip 10
			// + 100 = 110. Chunks flagged 0x40 are skipped only when reading resource 0.
			if(mFontLoader.chunkConfig == 0)
			{
				if(SDKConfig.getDebugEnabled())
					debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.chunkID: ").append(chunkID).append(" is being loaded using CHUNK_CONFIG_CONCAT for resIndex: ").append(resIndex).toString(), 1);
				str = midlet.getClass().getResourceAsStream(new StringBuffer().append("/t_").append(new String(mFontLoader.languageCodes[resIndex]).trim()).toString());
				for(int i = 1; i < chunkID; i++)
					if((mFontLoader.chunkFlags[i] & 0x40) == 0 || resIndex == 0)
						skipFully(str, (mFontLoader.chunkStringCounts[i] + 1 << 1) + (mFontLoader.chunkDataSizes[resIndex][i] & 0xffff));

			} else
			if(mFontLoader.chunkConfig == 1)
			{
				if(SDKConfig.getDebugEnabled())
					debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.chunkID: ").append(chunkID).append(" is being loaded using CHUNK_CONFIG_SEPARATE for resIndex: ").append(resIndex).toString(), 1);
				// Config 1 stores each chunk in its own resource, named by the language code
				// followed by the chunk number.
				str = midlet.getClass().getResourceAsStream(new StringBuffer().append("/t_").append(new String(mFontLoader.languageCodes[resIndex]).trim()).append(chunkID).toString());
			} else
			if(SDKConfig.getDebugEnabled())
				debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.illegal value of chunk config: ").append(mFontLoader.chunkConfig).toString(), 4);
			byte localChunkID = mFontLoader.chunkGroups[chunkID];
			// Group buffers are allocated once, sized in loadTextHeader to the largest chunk of
			// the group, so any chunk of that group fits.
			if(mFontLoader.chunkStringOffsets[localChunkID] == null)
			{
				mFontLoader.chunkStringOffsets[localChunkID] = new short[mFontLoader.groupStringCounts[localChunkID]];
				if(SDKConfig.getDebugEnabled())
					debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.allocating mChunkStringOffsets[").append(localChunkID).append("] to be of size: ").append(mFontLoader.groupStringCounts[localChunkID]).toString(), 1);
			}
			for(int i = 0; i < mFontLoader.chunkStringCounts[chunkID] + 1; i++)
			{
				buffer[0] = (byte)str.read();
				buffer[1] = (byte)str.read();
				mFontLoader.chunkStringOffsets[localChunkID][i] = FlightUtils.readShort(buffer, 0);
				if(SDKConfig.getDebugEnabled())
					debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.mChunkStringOffsets[").append(localChunkID).append("][").append(i).append("]: ").append(mFontLoader.chunkStringOffsets[localChunkID][i] & 0xffff).toString(), 1);
			}

			if(mFontLoader.chunkStringData[localChunkID] == null)
			{
				mFontLoader.chunkStringData[localChunkID] = new byte[mFontLoader.groupDataSizes[localChunkID] & 0xffff];
				if(SDKConfig.getDebugEnabled())
					debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.allocating mChunkStringData[").append(localChunkID).append("] to be of size: ").append(mFontLoader.groupDataSizes[localChunkID] & 0xffff).toString(), 1);
			}
			readFully(str, mFontLoader.chunkStringData[localChunkID], 0, mFontLoader.chunkDataSizes[resIndex][chunkID] & 0xffff);
			// Records which chunk now owns the group slot, which isLoadedStringsChunk checks.
			mFontLoader.groupMap[localChunkID] = (byte)chunkID;
			if(SDKConfig.getDebugEnabled())
				debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.mGroupMap[").append(localChunkID).append("]: ").append(chunkID).toString(), 1);
			str.close();
		}
		catch(java.io.IOException ioE)
		{
			if(SDKConfig.getDebugEnabled())
				debugLog(new StringBuffer().append("SDKUtils.loadStringsChunk.IOException, e.msg: ").append(ioE.getMessage()).toString(), 4);
		}
		return mFontLoader.chunkStringCounts[chunkID];
	}

	/**
	 * Frees the whole group slot of the chunk, so whichever chunk of that group was loaded is
	 * released; chunk 0, which holds the header strings, is never freed here.
	 */
	public static void freeStringsChunk(int chunkID)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		if(chunkID > 0)
		{
			mFontLoader.chunkStringData[mFontLoader.chunkGroups[chunkID]] = null;
			mFontLoader.chunkStringOffsets[mFontLoader.chunkGroups[chunkID]] = null;
			mFontLoader.chunkStringData[mFontLoader.chunkGroups[chunkID]] = null;
			mFontLoader.chunkStringOffsets[mFontLoader.chunkGroups[chunkID]] = null;
		}
	}

	/**
	 * Parses the text header once, and later calls just return the language count. Byte 1 is the
	 * chunk config, bytes 2 to 4 are the id, bytes 5 and 6 are the header string count, and byte 7
	 * is the language count. Then come the group and chunk counts, per-language records, the
	 * header string data and per-chunk records.
	 */
	public static int loadTextHeader(byte buffer[])
	{
		FontLoader fontLoader = FlightUtils.getFontLoader();
		if(fontLoader.fontLoaded)
			return fontLoader.charmapMask;
		fontLoader.chunkConfig = buffer[1];
		fontLoader.textHeaderId = (buffer[2] & 0xff) << 16 | (buffer[3] & 0xff) << 8 | buffer[4] & 0xff;
		short headerStringCount = FlightUtils.readShort(buffer, 5);
		fontLoader.charmapMask = buffer[7];
		short bPos = 8;
		// Both counts are stored minus one, so a stored 3 means 4.
		fontLoader.chunkGroupCount = (byte)(buffer[bPos++] + 1);
		fontLoader.chunkCount = (byte)(buffer[bPos++] + 1);
		fontLoader.languageEncodings = new byte[fontLoader.charmapMask];
		fontLoader.languageCodes = new byte[fontLoader.charmapMask][];
		fontLoader.fontDifferentiators = new byte[fontLoader.charmapMask];
		fontLoader.chunkStringCounts = new short[fontLoader.chunkCount];
		fontLoader.chunkFlags = new byte[fontLoader.chunkCount];
		fontLoader.chunkGroups = new byte[fontLoader.chunkCount];
		fontLoader.chunkDataSizes = new short[fontLoader.charmapMask][];
		fontLoader.groupDataSizes = new short[fontLoader.chunkCount];
		for(int i = 0; i < fontLoader.groupDataSizes.length; i++)
			fontLoader.groupDataSizes[i] = 0;

		fontLoader.groupStringCounts = new short[fontLoader.chunkCount];
		for(int i = 0; i < fontLoader.groupStringCounts.length; i++)
			fontLoader.groupStringCounts[i] = 0;

		fontLoader.groupMap = new byte[fontLoader.chunkCount];
		fontLoader.chunkStringData = new byte[fontLoader.chunkGroupCount][];
		fontLoader.chunkStringOffsets = new short[fontLoader.chunkGroupCount][];
		for(int i = 0; i < fontLoader.chunkGroupCount; i++)
			fontLoader.chunkStringOffsets[i] = null;

		fontLoader.chunkStringCounts[0] = headerStringCount;
		for(int i = 0; i < fontLoader.charmapMask; i++)
			fontLoader.chunkDataSizes[i] = new short[fontLoader.chunkCount];

		for(int i = 0; i < fontLoader.chunkGroupCount; i++)
			fontLoader.chunkStringData[i] = null;

		// each language stores one more offset than it has header strings
		short headerStride = (short)(headerStringCount + 1);
		for(int i = 0; i < fontLoader.charmapMask; i++)
		{
			fontLoader.languageCodes[i] = new byte[5];
			for(int j = 0; j < 5; j++)
				fontLoader.languageCodes[i][j] = buffer[bPos + j];

			bPos += 5;
			fontLoader.languageEncodings[i] = buffer[bPos++];
			fontLoader.fontDifferentiators[i] = buffer[bPos++];
			if(headerStringCount > 0)
			{
				if(fontLoader.chunkStringOffsets[0] == null)
					fontLoader.chunkStringOffsets[0] = new short[fontLoader.charmapMask * headerStride];
				for(int j = 0; j < headerStride; j++)
				{
					fontLoader.chunkStringOffsets[0][i * headerStride + j] = FlightUtils.readShort(buffer, bPos);
					bPos += 2;
				}

			}
		}

		if(headerStringCount > 0)
		{
			// The last offset of the last language gives the total length of the header string
			// data.
			short localHeaderLen = fontLoader.chunkStringOffsets[0][fontLoader.charmapMask * headerStride - 1];
			fontLoader.chunkStringData[0] = new byte[localHeaderLen];
			FlightUtils.copyBytes(fontLoader.chunkStringData[0], buffer, bPos, localHeaderLen);
			bPos += localHeaderLen;
		}
		for(int i = 1; i < fontLoader.chunkCount; i++)
		{
			// The top two bits are chunk flags and the low six bits are the group index.
			fontLoader.chunkFlags[i] = (byte)(buffer[bPos] & 0xc0);
			fontLoader.chunkGroups[i] = (byte)(buffer[bPos] & 0x3f);
			bPos++;
			fontLoader.chunkStringCounts[i] = FlightUtils.readShort(buffer, bPos);
			bPos += 2;
			// A group's offset slots are the largest count+1 among its chunks.
			if(fontLoader.chunkStringCounts[i] + 1 > fontLoader.groupStringCounts[fontLoader.chunkGroups[i]])
				fontLoader.groupStringCounts[fontLoader.chunkGroups[i]] = (short)(fontLoader.chunkStringCounts[i] + 1);
			for(int j = 0; j < fontLoader.charmapMask; j++)
			{
				fontLoader.chunkDataSizes[j][i] = FlightUtils.readShort(buffer, bPos);
				// A group's data size is the largest size among its chunks across all languages,
				// compared unsigned.
				if((fontLoader.chunkDataSizes[j][i] & 0xffff) > (fontLoader.groupDataSizes[fontLoader.chunkGroups[i]] & 0xffff))
					fontLoader.groupDataSizes[fontLoader.chunkGroups[i]] = fontLoader.chunkDataSizes[j][i];
				bPos += 2;
			}

		}

		// The current language must already be a valid index here; its character map is loaded
		// when its encoding is above 1.
		if(fontLoader.languageEncodings[fontLoader.currentLanguage] > 1)
			fontLoader.loadCharMap(fontLoader.languageEncodings[fontLoader.currentLanguage]);
		fontLoader.fontLoaded = true;
		return fontLoader.charmapMask;
	}

	/**
	 * Header strings use two bytes per character and encoding 0. Language lang's entry for id sits
	 * at id + (count+1) * lang, so with 5 strings, lang 2 and id 1 it is at 13. An id at or past
	 * the count returns str unchanged.
	 */
	public static SDKString getHeaderString(int lang, int id, SDKString str)
	{
		FontLoader fontLoader = FlightUtils.getFontLoader();
		if(id >= fontLoader.chunkStringCounts[0])
			return str;
		int index = id + (fontLoader.chunkStringCounts[0] + 1) * lang;
		if(str == null)
			str = new SDKString();
		else
		if((str.mEncoding & 0x40) != 0)
		{
			str.mPtr = null;
			str.mPtr = null;
		}
		// The string views the shared header buffer rather than holding its own bytes.
		str.mPtr = fontLoader.chunkStringData[0];
		str.mOff = fontLoader.chunkStringOffsets[0][index];
		str.mLen = fontLoader.chunkStringOffsets[0][index + 1] - fontLoader.chunkStringOffsets[0][index] >> 1;
		str.mCap = str.mLen;
		str.mEncoding = 0;
		return str;
	}

	/**
	 * Global ids run through the chunks in order, with chunk 0 holding the header strings. With
	 * counts 5, 10 and 8, id 17 falls in chunk 2 at local index 2. That chunk must be loaded, or
	 * its group may hold another chunk's data.
	 */
	public static SDKString getString(int id, SDKString str)
	{
		FontLoader fontLoader = FlightUtils.getFontLoader();
		int chunkID = -1;
		int globalID = 0;
		for(int i = 0; i < fontLoader.chunkCount; i++)
		{
			globalID += fontLoader.chunkStringCounts[i];
			if(id < globalID)
			{
				chunkID = i;
				break;
			}
		}

		int localID = id - (globalID - fontLoader.chunkStringCounts[chunkID]);
		byte localChunkID = fontLoader.chunkGroups[chunkID];
		if(str == null)
			str = new SDKString();
		else
		if((str.mEncoding & 0x40) != 0)
		{
			str.mPtr = null;
			str.mPtr = null;
		}
		str.mPtr = fontLoader.chunkStringData[localChunkID];
		str.mOff = fontLoader.chunkStringOffsets[localChunkID][localID] & 0xffff;
		str.mLen = (fontLoader.chunkStringOffsets[localChunkID][localID + 1] & 0xffff) - (fontLoader.chunkStringOffsets[localChunkID][localID] & 0xffff);
		byte encoding = fontLoader.languageEncodings[fontLoader.currentLanguage];
		// A chunk with either flag bit (0x40 or 0x80) is read as encoding 0.
		if((fontLoader.chunkFlags[chunkID] & ~0x3e) != 0)
			encoding = 0;
		// Encoding 0 uses two bytes per character, so the byte length is halved; other encodings
		// use one byte per character.
		if(encoding == 0)
			str.mLen = (short)(str.mLen >> 1);
		str.mEncoding = encoding;
		str.mCap = str.mLen;
		return str;
	}

	public static int getCurrentLanguage()
	{
		return FlightUtils.getFontLoader().currentLanguage;
	}

	/**
	 * Ignores ids outside the language table. On a change, it re-reads every loaded chunk not
	 * flagged 0x40 in the new language and loads a new character map when the encoding changes to
	 * one above 1. Returns whether the current language now equals id.
	 */
	public static boolean setCurrentLanguage(int id)
	{
		FontLoader fontLoader = FlightUtils.getFontLoader();
		int prevCharmapSet = fontLoader.currentLanguage;
		if(fontLoader.languageCodes != null && id >= 0 && id < fontLoader.charmapMask)
			fontLoader.currentLanguage = (byte)id;
		if(fontLoader.currentLanguage != prevCharmapSet)
		{
			fontLoader.reloadingChunks = true;
			for(int i = 1; i < fontLoader.chunkCount; i++)
				if(isLoadedStringsChunk(i) && (fontLoader.chunkFlags[i] & 0x40) == 0)
					loadStringsChunk(i);

			fontLoader.reloadingChunks = false;
			if(fontLoader.languageEncodings[fontLoader.currentLanguage] != fontLoader.languageEncodings[prevCharmapSet] && fontLoader.languageEncodings[fontLoader.currentLanguage] > 1)
				fontLoader.loadCharMap(fontLoader.languageEncodings[fontLoader.currentLanguage]);
		}
		if(fontLoader.currentLanguage == id)
			return true;
		else
			return false;
	}

	public static int getFontDifferentiator(int lang)
	{
		// Returns the per-language byte read from the text header.
		return FlightUtils.getFontLoader().fontDifferentiators[lang];
	}

	public static void setGraphics(SDKGraphics g)
	{
		FlightUtils.getFontLoader().graphics = g;
	}

	public static long getRecordSizeAvailable()
	{
		FlightUtils.getRecordStore();
		return FlightUtils.getSizeAvailable();
	}

	public static void saveRecord(int id, byte data[])
	{
		FlightUtils.writeRecord(id, data, data.length, FlightUtils.getRecordStore());
		FlightUtils.getRecordStore();
	}

	public static byte[] loadRecord(int id)
	{
		int size;
		// A size of -1 means the record is absent, so null is returned.
		if((size = FlightUtils.getRecordSize(id, FlightUtils.getRecordStore())) == -1)
			return null;
		FlightUtils.getRecordStore();
		byte data[];
		FlightUtils.readRecord(id, data = new byte[size]);
		return data;
	}

	public static void removeRecord(int id)
	{
		FlightUtils.deleteRecord(id, FlightUtils.getRecordStore());
		FlightUtils.getRecordStore();
	}

	/**
	 * Returns true when the record does not exist.
	 */
	public static boolean isRecordEmpty(int id)
	{
		if(!FlightUtils.recordExists(id, FlightUtils.getRecordStore()))
			return true;
		else
			return false;
	}

	/**
	 * Drops messages below the configured level or when debug is off. Levels 1 to 4 get the
	 * prefixes I, S, W and E, and levels 3 and up also show an alert whose timeout of -2 is
	 * Alert.FOREVER, so it stays until dismissed.
	 */
	public static void debugLog(String log, int level)
	{
		if(level < SDKConfig.getDebugLevel() || !SDKConfig.getDebugEnabled())
			return;
		StringBuffer logLine = new StringBuffer();
		logLine.setLength(0);
		switch(level)
		{
		case 1:
			logLine.append("I:");
			break;

		case 2:
			logLine.append("S:");
			break;

		case 3:
			logLine.append("W:");
			break;

		case 4:
			logLine.append("E:");
			break;
		}
		if(level >= 3)
		{
			Alert alert = new Alert("", log, null, AlertType.ERROR);
			alert.setTimeout(-2);
			Display.getDisplay(FlightUtils.midlet).setCurrent(alert);
		}
		logLine.append(log);
		System.out.println(logLine.toString());
	}

	public static long skipNative(InputStream str, long n)
		throws IOException
	{
		return str.skip(n);
	}

	public static int readBytesNative(InputStream str, byte buffer[], int offset, int len)
		throws IOException
	{
		return str.read(buffer, offset, len);
	}

	/**
	 * When skip makes no progress, reads one byte instead, so the end of the stream is detected
	 * instead of looping.
	 */
	static void skipFully(InputStream str, long n)
		throws IOException
	{
		while(n > 0)
		{
			long skipped = skipNative(str, n);
			if(skipped <= 0)
			{
				if(str.read() == -1)
					throw new IOException("Unexpected end of stream");
				skipped = 1;
			}
			n -= skipped;
		}
	}

	/**
	 * Repeats reads until len bytes have arrived, throwing IOException if the stream ends first.
	 */
	static void readFully(InputStream str, byte buffer[], int offset, int len)
		throws IOException
	{
		while(len > 0)
		{
			int count = readBytesNative(str, buffer, offset, len);
			if(count < 0)
				throw new IOException("Unexpected end of stream");
			offset += count;
			len -= count;
		}
	}

	/**
	 * Returns a language index, or -1 when none is chosen; in menu mode a detected index i comes
	 * back as -1-i. A default other than -1 is returned unchanged, and a single-language table
	 * always gives 0. Force-Locale picks the mode: absent or short means device locale, "menu"
	 * means device locale, "auto-xx" means device locale then xx, and anything else means that
	 * code then device locale.
	 */
	public static int chooseLanguage(int defaultLanguage)
	{
		if(FlightUtils.getFontLoader().languageCodes.length == 1)
			return 0;
		int language = defaultLanguage;
		String forcelocale = SDKMIDlet.getAppProp("Force-Locale");
		String avail[] = new String[FlightUtils.getFontLoader().languageCodes.length];
		for(int i = 0; i < avail.length; i++)
			avail[i] = new String(FlightUtils.getFontLoader().languageCodes[i]);

		if(language == -1)
		{
			int mode;
			if(forcelocale == null)
				mode = 2;
			else
			if((forcelocale = forcelocale.toLowerCase().trim()).length() < 2)
				mode = 2;
			else
			if(forcelocale.equals("menu"))
				mode = 1;
			else
			if(forcelocale.startsWith("auto-"))
			{
				mode = 3;
				forcelocale = forcelocale.substring(5);
			} else
			{
				mode = 4;
			}
			// shorten locale names to their language part where that part is unique
			for(int i = 0; i < avail.length; i++)
				if(avail[i].length() > 2)
				{
					// A code is cut to its first two letters only when no other code shares them;
					// "en_US" and "fr_FR" become "en" and "fr", but "en_US" and "en_GB" stay
					// whole.
					String s1 = avail[i].substring(0, 2);
					boolean found = true;
					int j = 0;
					do
					{
						if(j >= avail.length)
							break;
						if(i != j && avail[j].startsWith(s1))
						{
							found = false;
							break;
						}
						j++;
					} while(true);
					if(found)
						avail[i] = s1;
				}

			if(mode == 2 || mode == 3 || mode == 1)
			{
				language = detectLanguage(avail);
				if(mode == 1 && language >= 0)
					language = -1 - language;
			}
			if(mode == 4 || mode == 3 && language == -1)
			{
				for(int i = 0; i < avail.length; i++)
					if(forcelocale.startsWith(avail[i]))
					{
						language = i;
						break;
					}

			}
			if(mode == 4 && language == -1)
				language = detectLanguage(avail);
		}
		return language;
	}

	/**
	 * Reads two bytes big-endian; 0x01 and 0x02 give 258.
	 */
	public static short bytesToShort(byte buffer[], int offset)
	{
		return (short)((buffer[offset] & 0xff) << 8 | buffer[offset + 1] & 0xff);
	}

	public static boolean platformRequest(String url)
	{
		FlightUtils.prepareForRequest();
		return FlightUtils.openUrl(FlightUtils.convertString(FlightUtils.convertString(FlightUtils.toFlightString(new String(url)))));
	}

	public static SDKImage createImage(int width, int height)
	{
		return new SDKImage(width, height);
	}

	public static SDKImage createImage(byte bytes[], int offset, int length)
	{
		return new SDKImage(bytes, offset, length);
	}

	public static SDKImage createImage(String name)
		throws IOException
	{
		SDKImage img;
		// Throws when the bitmap holds no decoded image.
		if((img = new SDKImage(name)).mBitmap.getImage() == null)
			throw new IOException("Error creating SDKImage from a file path.");
		else
			return img;
	}

	public static SDKImage createImage(SDKInputStream stream)
		throws IOException
	{
		// Reads exactly getLength() bytes before decoding them as an image.
		byte data[] = new byte[stream.getLength()];
		readFully(stream, data, 0, stream.getLength());
		return new SDKImage(data, 0, data.length);
	}

	public static SDKImage createImage(java.io.InputStream stream)
		throws IOException
	{
		SDKImage sdkImage = new SDKImage();
		sdkImage.init(Image.createImage(stream));
		return sdkImage;
	}

	/**
	 * Copies the source, replaces its image with the transformed region, and refreshes the cached
	 * width and height, which swap for rotations of a quarter turn.
	 */
	public static SDKImage createImage(SDKImage image, int x, int y, int width, int height, int transform)
	{
		SDKImage sdkImage = new SDKImage();
		sdkImage.init(image);
		((ImageBitmap)sdkImage.mBitmap).image = Image.createImage(((ImageBitmap)sdkImage.mBitmap).image, x, y, width, height, transform);
		ImageBitmap ibm = (ImageBitmap)sdkImage.mBitmap;
		ibm.width = (short)ibm.image.getWidth();
		ibm.height = (short)ibm.image.getHeight();
		return sdkImage;
	}

	public static SDKImage createRGBImage(int rgb[], int width, int height, int processAlpha)
	{
		SDKImage sdkImage = new SDKImage(width, height);
		sdkImage.initWithRGBData(rgb, width, height, processAlpha);
		return sdkImage;
	}

	public static SDKImage createRGBImage(Object rgb, int width, int height, int processAlpha)
	{
		// rgb must be an int[], otherwise the cast throws ClassCastException.
		return createRGBImage((int[])rgb, width, height, processAlpha);
	}

	public static SDKGraphics createGraphics()
	{
		return new SDKGraphics();
	}

	/**
	 * Returns null when the chunk does not parse; otherwise it returns the eight-slot font array
	 * with count in slot 7.
	 */
	public static Object loadFontInternal(Object payload, byte chunk[], int count)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		Object fontData[] = mFontLoader.loadFontChunk(chunk);
		if(fontData == null)
			return null;
		Object fontChunk[] = new Object[8];
		fontChunk[0] = payload;
		fontChunk[1] = fontData[0];
		fontChunk[2] = fontData[1];
		fontChunk[3] = fontData[2];
		fontChunk[4] = fontData[3];
		fontChunk[5] = fontData[4];
		fontChunk[6] = fontData[5];
		fontChunk[7] = new Integer(count);
		return fontChunk;
	}

	/**
	 * Sets the payload and count and wraps the section's current arrays as its new ref, without
	 * calling setFont, so no native font is applied and no character remap is done.
	 */
	public static void setFontImageInternal(Object payload, int count)
	{
		FontLoader mFontLoader = FlightUtils.getFontLoader();
		mFontLoader.fontData.ref = null;
		mFontLoader.fontData.payload = payload;
		mFontLoader.fontData.count = count;
		Section section = mFontLoader.fontData;
		Object fontChunk[] = new Object[8];
		fontChunk[0] = mFontLoader.fontData.payload;
		fontChunk[1] = mFontLoader.fontData.bytes;
		fontChunk[2] = mFontLoader.fontData.offsets;
		fontChunk[3] = mFontLoader.fontData.indexes;
		fontChunk[4] = mFontLoader.fontData.coords;
		fontChunk[5] = mFontLoader.fontData.data;
		fontChunk[6] = mFontLoader.fontData.ints;
		fontChunk[7] = new Integer(mFontLoader.fontData.count);
		section.ref = fontChunk;
	}

	public static void nativeSetFont(SDKGraphics graphics, Object font)
	{
		graphics.mSurface.setFont(font);
	}

	public static void nativeDrawString(SDKGraphics graphics, String str, int x, int y, int anchor)
	{
		graphics.mSurface.drawString(str, x, y, anchor);
	}

	/**
	 * Matches the device locale, lowercased, against the available codes, which are compared as
	 * given. It returns -1 when the locale is missing or shorter than two characters, or when a
	 * longer available code starts with it ("en" with "en_us" available). Otherwise it returns the
	 * first code that the locale starts with, such as "fr" for "fr-ca".
	 */
	public static byte detectLanguage(String available[])
	{
		byte language = -1;
		String locale;
		if((locale = System.getProperty("microedition.locale")) == null)
			return language;
		int locLen;
		if((locLen = (locale = locale.toLowerCase().trim()).length()) < 2)
			return language;
		for(int i = 0; i < available.length; i++)
		{
			if(available[i].length() > locLen && available[i].startsWith(locale))
				return -1;
			if(locale.startsWith(available[i]))
			{
				language = (byte)i;
				break;
			}
		}

		return language;
	}

	/**
	 * Fills every slot with a new instance; the nested overloads build each sub-array the same
	 * way.
	 */
	public static SDKUtils[] InstArraySDKUtils(int dim0)
	{
		SDKUtils[] array;
		for(array = new SDKUtils[dim0]; --dim0 >= 0;)
			array[dim0] = new SDKUtils();

		return array;
	}

	public static SDKUtils[][] InstArraySDKUtils(int dim0, int dim1)
	{
		SDKUtils[][] array = new SDKUtils[dim0][];
		while(--dim0 >= 0) 
		{
			array[dim0] = InstArraySDKUtils(dim1);
		}
		return array;
	}

	public static SDKUtils[][][] InstArraySDKUtils(int dim0, int dim1, int dim2)
	{
		SDKUtils[][][] array = new SDKUtils[dim0][][];
		while(--dim0 >= 0) 
		{
			array[dim0] = InstArraySDKUtils(dim1, dim2);
		}
		return array;
	}

	/**
	 * These values match the anchor bits tested in drawSubString and drawWrappedString; LEFT and
	 * TOP add no offset.
	 */
	public static final byte TRANS_NONE = 0;
	public static final byte TOP = 16;
	public static final byte BOTTOM = 32;
	public static final byte BASELINE = 64;
	public static final byte HCENTER = 1;
	public static final byte VCENTER = 2;
	public static final byte LEFT = 4;
	public static final byte RIGHT = 8;
}
