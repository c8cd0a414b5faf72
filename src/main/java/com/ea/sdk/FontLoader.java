/*
 * Parses font chunks into metric and glyph tables, resolves characters to glyphs, measures glyph
 * advances and moves a pen position as text is laid out. loadFontChunk turns raw chunk bytes into
 * a six-element array, while findGlyph, getCharWidth, adjustCursor and loadCharMap read the arrays
 * held in fontData. loadCharMap fills charMap from the "/charmap" resource and, when a font is
 * present, rebuilds fontData.indexes for codes 128 to 255 so that findGlyph can resolve extended
 * characters by direct lookup. formatInt and copyMappedBytes build byte text, the latter widening
 * single-byte text to two bytes per character through mapChar.
 */
package com.ea.sdk;

import ca.lanredex.flight.FlightUtils;
import ca.lanredex.flight.Section;

import java.io.IOException;
import java.io.InputStream;

public final class FontLoader
    implements SDKDebug
{

    public boolean reloadingChunks;
    public byte fontDifferentiators[];
    public byte chunkConfig;
    public byte chunkCount;
    public byte chunkGroupCount;
    public byte ascent;
    public byte currentLanguage;
    public int charmapMask;
    public short charMap[] = new short[128];
    public byte metrics[];
    public byte chunkFlags[];
    public byte groupMap[];
    public short wrapLinesBuffer[];
    public short groupStringCounts[];
    public short groupDataSizes[];
    public byte chunkStringData[][];
    public byte languageCodes[][];
    public short chunkStringCounts[];
    public short chunkDataSizes[][];
    public byte languageEncodings[];
    public byte chunkGroups[];
    public short chunkStringOffsets[][];
    public int textHeaderId;
    public int wrapLinesCapacity;
    public boolean fontLoaded;
    public Section fontData;
    public SDKGraphics graphics;
    public SDKSoundManager soundManager;
    public int penPosition[] = null;
    public int scratchCoords[] = null;
    public StringBuffer nativeTextBuffer;
    private byte digitBuffer[];

    public FontLoader()
    {
        fontData = new Section(6);
        penPosition = new int[2];
        scratchCoords = new int[4];
        currentLanguage = 0;
    }

    /**
     * Writes the digits right-aligned into an 11-byte scratch buffer and copies from the most
     * significant non-zero digit into a new zero-terminated array. For example, -42 puts '4' at
     * index 9 and '2' at index 10, newStart becomes 9, the sign goes to 8, and the result is "-42"
     * plus a 0 byte. For 0, newStart stays 10 and the result is "0".
     */
    public final byte[] formatInt(int digits)
    {
        if(digitBuffer == null)
            digitBuffer = new byte[11];
        int abs = digits;
        int newStart = 10;
        byte result[];
        if(digits < 0)
            abs = -digits;
        for(int i = 10; i >= 0; i--)
        {
            // 48 is 0x30, and a digit of 9 or less fits in the low four bits, so OR-ing gives the
            // ASCII digit.
            digitBuffer[i] = (byte)(48 | abs % 10);
            abs /= 10;
            if(digitBuffer[i] != 48)
                newStart = i;
        }

        if(digits < 0)
            digitBuffer[--newStart] = 45;
        short resultLength = (short)(11 - newStart);
        result = new byte[resultLength + 1];
        System.arraycopy(digitBuffer,  newStart, result, 0, resultLength);
        result[resultLength] = 0;
        return result;
    }

    /**
     * Returns length, or twice length when dstCharMap is 0. A direct copy moves exactly that many
     * bytes. Otherwise each source byte becomes a big-endian two-byte code, and codes above 127
     * are first translated through charMap.
     */
    public final int copyMappedBytes(byte srcBuffer[], int srcStart, byte dstBuffer[], int dstStart, short length, int srcCharMap, int dstCharMap)
    {
        int returnCount = length;
        if(dstCharMap == 0)
            returnCount <<= 1;
        if(srcCharMap == dstCharMap || srcCharMap == 1 && dstCharMap != 0)
        {
            System.arraycopy(srcBuffer, srcStart, dstBuffer, dstStart, returnCount);
        } else
        {
        	for(int i = srcStart; i < srcStart + length; i++)
            {
                // Masking with 0xff keeps bytes 128 to 255 positive, so the extended-range test
                // below sees them.
                short current = (short)(srcBuffer[i] & 0xff);
                if(current > 127)
                    current = mapChar(current);
                dstBuffer[dstStart++] = (byte)(current >> 8);
                dstBuffer[dstStart++] = (byte)current;
            }
        }
        return returnCount;
    }

    public final short mapChar(short src)
    {
        // Only codes 128 to 255 are valid here, because charMap holds exactly those 128 entries.
        return charMap[src - 128];
    }

    /**
     * The advance is the glyph's width byte from fontData.data plus the spacing in bytes[6]. Glyph
     * -1, which findGlyph returns for an unmapped extended code, uses bytes[5] instead. For
     * example, a width byte of 7 with a spacing of 1 gives 8.
     */
    public final int getCharWidth(short glyphId)
    {
        int lineSpace = fontData.bytes[6] & 0xff;
        if(glyphId == -1)
            return (fontData.bytes[5] & 0xff) + lineSpace;
        return (fontData.data[glyphId & 0xffff] & 0xff) + lineSpace;
    }

    public final short findGlyph(short charCode, int encoding)
    {
        short rval;
        int codeCount = fontData.offsets.length;
        // Encoding 0 runs a binary search over offsets on every call, while other encodings use
        // the precomputed indexes table that loadCharMap fills for codes 128 to 255.
        if(encoding == 0)
            rval = fontData.coords[FlightUtils.binarySearch(fontData.offsets, charCode, 0, codeCount - 1, codeCount, this)];
        else
        if(charCode >= 128 && encoding != languageEncodings[currentLanguage])
            rval = -1;
        else
            rval = fontData.coords[fontData.indexes[charCode] & 0xffff];
        return rval;
    }

    public final void adjustCursor(int pos[], int glyphWidth)
    {
        // Values 1 and 4 move x forward and back, and 2 and 8 move y forward and back. Any other
        // value leaves pos unchanged.
        byte textDirection = fontData.bytes[8];
        if(textDirection == 1)
        {
            pos[0] += glyphWidth;
            return;
        }
        if(textDirection == 4)
        {
            pos[0] -= glyphWidth;
            return;
        }
        if(textDirection == 2)
        {
            pos[1] += glyphWidth;
            return;
        }
        if(textDirection == 8)
            pos[1] -= glyphWidth;
    }

    public final void loadCharMap(byte encoding)
    {
        // Counts the bits of charmapMask at positions 1 to encoding-1, which is the number of
        // earlier tables to skip. For example, mask 0b1010 with encoding 4 counts bits 1 and 3,
        // giving 2.
        int charSet = 0;
        for(short i = 1; i < encoding; i++)
            if((charmapMask & 1 << i) != 0)
                charSet++;

        InputStream in;
        byte buffer[] = new byte[2];
        try
        {
            in = SDKMIDlet.getInstance().getClass().getResourceAsStream("/charmap");
            // Each table holds 128 two-byte entries, which is 256 bytes, so charSet << 8 is the
            // byte offset of the wanted table.
            SDKUtils.skipFully(in, charSet << 8);
            for(int j = 0; j < 128; j++)
            {
                buffer[0] = (byte)in.read();
                buffer[1] = (byte)in.read();
                charMap[j] = FlightUtils.readShort(buffer, 0);
            }

            in.close();
        }
        catch(IOException e)
        {
            // An I/O failure is only logged, and the rebuild below still runs with whatever
            // charMap holds.
            if(SDKConfig.getDebugEnabled())
                SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadCharMap.IOException, e.msg: ").append(e.getMessage()).toString(),  4);
        }
        // Rebuilds the lookup only when a font is referenced, bit 4 of bytes[10] is clear, and
        // bitmap or rectangle fonts are enabled.
        if(fontData.ref != null && (fontData.bytes[10] & 4) == 0 && (SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport()))
        {
            int charCount = fontData.offsets.length;
            for(short j = 128; j < 256; j++)
                fontData.indexes[j] = (short)FlightUtils.binarySearch(fontData.offsets, charMap[j - 128], 0, charCount - 1, charCount, this);

            // Records which encoding the extended lookup was built for.
            fontData.bytes[11] = languageEncodings[currentLanguage];
        }
    }

    /**
     * Parses a font chunk and returns its metrics, character codes,
     * the code lookup for the first 128 characters, glyph indexes,
     * glyph data and, for rectangle fonts, the rectangle values.
     */
    public final Object[] loadFontChunk(byte chunk[])
    {
        Object rval[] = null;
        // The low six bits should read 33, bit 7 marks a rectangle font and bit 6 a flagged one. A
        // mismatched version is only logged and parsing continues.
        byte version = chunk[0];
        if(SDKConfig.getDebugEnabled() && (version & 0x3f) != 33)
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.unsupported font version:").append(version).toString(), 4);
        boolean isRectangle = (version & 0x80) != 0;
        boolean isFlagged = (version & 0x40) != 0;
        if(isRectangle && !SDKConfig.getRectangleFontSupport())
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.detected rectangle font but support disabled, use SDKConfig to enable").toString(), 4);
        // Bytes 1 to 7 of the chunk become metrics 0 to 6. Slot 7 is zeroed, slots 8 and 9 repeat
        // the text and line directions, slot 10 holds the font type (1 for bitmap, 2 for
        // rectangle) with 0x80 added when flagged, and slot 11 is set to 1 at the end.
        byte metrics[] = new byte[12];
        System.arraycopy(chunk, 1, metrics, 0, 7);
        metrics[7] = 0;
        metrics[8] = metrics[0];
        metrics[9] = metrics[1];
        if(isRectangle)
            metrics[10] = 2;
        else
            metrics[10] = 1;
        if(isFlagged)
            metrics[10] |= 0x80;
        // The header layout is version (byte 0), metrics (bytes 1 to 7), then two big-endian
        // shorts at 8 and 10, so the code table starts at offset 12.
        short numChars = FlightUtils.readShort(chunk, 8);
        short numCodes = FlightUtils.readShort(chunk, 10);
        int headPos = 12;
        if(SDKConfig.getDebugEnabled())
        {
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.fontVersion = ").append(version).toString(), 1);
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.textDirection = ").append(metrics[0]).toString(), 1);
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.lineDirection = ").append(metrics[1]).toString(), 1);
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.leading = ").append(metrics[2]).toString(), 1);
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.ascent = ").append(metrics[3]).toString(), 1);
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.descent = ").append(metrics[4]).toString(), 1);
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.space space= ").append(metrics[5]).toString(), 1);
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.char space= ").append(metrics[6]).toString(), 1);
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.numChars = ").append(numChars).toString(), 1);
            SDKUtils.debugLog((new StringBuffer()).append("SDKImpl.loadFontChunk.numTotalGlyphs = ").append(numCodes).toString(), 1);
        }
        short codes[] = new short[numChars];
        for(int i = 0; i < numChars; i++)
        {
            codes[i] = FlightUtils.readShort(chunk, headPos);
            headPos += 2;
        }

        // The extra final slot is set to -1 below as a sentinel after the last real index.
        short indexes[] = new short[numChars + 1];
        for(int i = 0; i < numChars; i++)
        {
            indexes[i] = FlightUtils.readShort(chunk, headPos);
            headPos += 2;
        }

        indexes[numChars] = -1;
        // Glyph records are 6 bytes each, or 5 for rectangle fonts and 4 for flagged rectangle
        // fonts, but only when rectangle support is enabled.
        int glyphBundle = 6;
        if(isRectangle && SDKConfig.getRectangleFontSupport())
            if(isFlagged)
                glyphBundle = 4;
            else
                glyphBundle = 5;
        // The data is 2 bytes per character plus one record per glyph. For example, 10 characters
        // and 12 glyphs in a bitmap font give 20 + 72 = 92 bytes.
        byte bitmapData[] = new byte[(numChars << 1) + numCodes * glyphBundle];
        System.arraycopy(chunk, headPos, bitmapData, 0, bitmapData.length);
        headPos += bitmapData.length;
        int rectangleFlags[] = null;
        if(isRectangle && SDKConfig.getRectangleFontSupport())
        {
            int rectangleCount = chunk[headPos++];
            rectangleFlags = new int[rectangleCount];
            for(int i = 0; i < rectangleCount; i++)
            {
                // Assembles a big-endian 32-bit value from four bytes.
                rectangleFlags[i] = (chunk[headPos] & 0xff) << 24 | (chunk[headPos + 1] & 0xff) << 16 | (chunk[headPos + 2] & 0xff) << 8 | chunk[headPos + 3] & 0xff;
                headPos += 4;
            }

        }
        // Only the first 128 entries are filled here, and entries 128 to 255 stay zero.
        short mappedCodes[] = new short[256];
        for(short i = 0; i < 128; i = (short)(i + 1))
            mappedCodes[i] = (short)FlightUtils.binarySearch(codes, i, 0, numChars - 1, codes.length, this);

        metrics[11] = 1;
        rval = new Object[6];
        rval[0] = metrics;
        rval[1] = codes;
        rval[2] = mappedCodes;
        rval[3] = indexes;
        rval[4] = bitmapData;
        rval[5] = rectangleFlags;
        return rval;
    }
}
