/*
 * Represents text as a byte buffer with an offset, length, capacity and a flag byte. The flag's
 * low six bits hold the encoding: 0 stores two big-endian bytes per char, and any other value
 * stores one byte per char. Bit 0x80 marks a growable buffer; `append`, `setCharAt` and
 * `setLength` change only such strings. `destruct` checks bit 0x40. In one-byte encodings, chars
 * above 127 are stored as 128 plus an index into the font loader's char map, and `charAt` maps
 * them back. `replace` expands backslash placeholders, `concat` widens to two-byte storage when
 * encodings clash, and `substring` shares the parent's buffer.
 */
package com.ea.sdk;

import ca.lanredex.flight.FlightUtils;
import ca.lanredex.flight.ShortArrayKey;

public class SDKString
{
    public static final int CHAR_ENCODING_UTF16BE = 0;
    public static final int CHAR_ENCODING_ASCII = 1;
    public byte[] mPtr;
    public int mLen;
    public int mCap;
    public int mOff;
    public byte mEncoding;
    public byte[] mAppendBuf;
    public SDKString[] mReplBuf;
    
    public SDKString() {
    }
    
    public SDKString(final ShortArrayKey shortArrayKey) {
        // Each char is narrowed to one byte; flag 65 is 0x40 | 1, a one-byte encoding without the
        // mutable bit.
        final String s = new String(FlightUtils.toChars(shortArrayKey));
        this.mOff = 0;
        this.mLen = s.length();
        this.mCap = this.mLen;
        this.mPtr = new byte[this.mCap];
        for (int i = 0; i < this.mPtr.length; ++i) {
            this.mPtr[i] = 0;
        }
        for (int j = 0; j < this.mLen; ++j) {
            this.mPtr[j] = (byte)s.charAt(j);
        }
        this.mEncoding = 65;
    }
    
    public SDKString(final String s) {
        this.mOff = 0;
        this.mLen = s.length();
        this.mCap = this.mLen;
        this.mEncoding = 65;
        this.mPtr = new byte[this.mCap];
        for (int i = 0; i < this.mPtr.length; ++i) {
            this.mPtr[i] = 0;
        }
        for (int j = 0; j < this.mLen; ++j) {
            this.mPtr[j] = (byte)s.charAt(j);
        }
    }
    
    public SDKString(final int value) {
        this.mEncoding = 65;
        this.mOff = 0;
        // The digit bytes come straight from the font loader; the length is taken from re-encoding
        // those bytes as a string.
        this.mPtr = (byte[])FlightUtils.getFontLoader().formatInt(value);
        this.mLen = FlightUtils.getLength(FlightUtils.toShortArray(FlightUtils.encodeString(new String((byte[])this.mPtr))));
        this.mCap = this.mLen;
    }
    
    public SDKString(final int mCap, final int encoding) {
        // Always sets the mutable bit; for example, capacity 10 with encoding 0 allocates 20
        // bytes.
        this.mEncoding = (byte)(encoding | 0x40 | 0x80);
        this.mPtr = new byte[(encoding == 0) ? (mCap << 1) : mCap];
        this.mCap = mCap;
        this.mOff = 0;
        this.mLen = 0;
    }
    
    public SDKString(final char[] array, final int n, final int n2) {
        this.mOff = 0;
        this.mLen = n2;
        // `mCap` here holds the byte count, twice the char count; flag 64 gives encoding 0 without
        // the mutable bit.
        this.mCap = this.mLen << 1;
        this.mEncoding = 64;
        this.mPtr = new byte[this.mCap];
        for (int i = 0; i < this.mPtr.length; ++i) {
            this.mPtr[i] = 0;
        }
        for (int j = 0; j < n2; ++j) {
            // Splits each char big-endian, so 'A' (0x0041) becomes bytes 0x00 and 0x41.
            this.mPtr[j << 1] = (byte)(array[n + j] >> 8);
            this.mPtr[(j << 1) + 1] = (byte)array[n + j];
        }
    }
    
    public void destruct() {
        if (this.mPtr != null && (0x40 & this.mEncoding) != 0x0) {
            this.mPtr = null;
            this.mPtr = null;
        }
        if (this.mAppendBuf != null) {
            this.mAppendBuf = null;
            this.mAppendBuf = null;
        }
        if (this.mReplBuf != null) {
            this.mReplBuf = null;
            this.mReplBuf = null;
        }
    }
    
    public boolean isMutable() {
        return (this.mEncoding & 0x80) != 0x0;
    }
    
    public SDKString append(SDKString sdkString) {
        if (!this.isMutable()) {
            return this;
        }
        final byte n = (byte)this.getEncoding();
        final byte b = (byte)sdkString.getEncoding();
        // Copying is allowed when the encodings match, when the source is encoding 1, or when the
        // destination is two-byte; otherwise nothing is appended.
        if (b != n && b != 1 && n != 0) {
            return this;
        }
        // Writes after the current text (`mLen` doubled for two-byte storage); the caller must
        // leave room in `mPtr`.
        FlightUtils.getFontLoader().copyMappedBytes(sdkString.mPtr, sdkString.mOff, this.mPtr, this.mOff + ((n == 0) ? (this.mLen << 1) : this.mLen), (short)sdkString.mLen, b, n);
        this.mLen += sdkString.mLen;
        return this;
    }
    
    public SDKString append(final String s) {
        if (!this.isMutable()) {
            return this;
        }
        final int length = s.length();
        final int mLen = this.mLen;
        // `mLen` is raised before writing, and `setCharAt` then places each char at its slot.
        this.mLen += length;
        for (int n = 0; n < length; ++n) {
            this.setCharAt(mLen + n, s.charAt(n));
        }
        return this;
    }
    
    public SDKString append(int i) {
        if (!this.isMutable()) {
            return this;
        }
        if (this.mAppendBuf == null) {
            this.mAppendBuf = new byte[11];
        }
        int n = 10;
        // Uses a long so that negating `Integer.MIN_VALUE` cannot overflow.
        long l = i;
        if (i < 0) {
            l = -l;
        }
        // Fill all 11 digit slots from the right; n ends on the leftmost non-zero digit
        for (int n2 = 10; n2 >= 0; --n2) {
            this.mAppendBuf[n2] = (byte)(l % 10L | 0x30L);
            l /= 10L;
            if (this.mAppendBuf[n2] != 48) {
                n = n2;
            }
        }
        // Example for -42: slots 9–10 hold "42", n becomes 9, then 8 for '-', so n3 = 3 and "-42"
        // is copied; for 0, n stays 10 and one "0" is written.
        if (i < 0) {
            this.mAppendBuf[--n] = 45;
        }
        final short n3 = (short)(11 - n);
        final byte encoding = (byte)this.getEncoding();
        FlightUtils.getFontLoader().copyMappedBytes(this.mAppendBuf, n, this.mPtr, this.mOff + ((encoding == 0) ? (this.mLen << 1) : this.mLen), n3, 1, encoding);
        this.mLen += n3;
        return this;
    }
    
    public void setCharAt(final int n, char c) {
        if (!this.isMutable()) {
            return;
        }
        final byte n2 = (byte)this.getEncoding();
        if ((short)c > 127 && n2 != 0) {
            final FontLoader fontLoader = FlightUtils.getFontLoader();
            // Stores the char as 128 plus its char-map index, so it fits a single byte.
            c = (char)(128 + FlightUtils.findCharIndex(fontLoader.charMap, (short)c, 0, 127, 128, fontLoader));
        }
        final int n3 = this.mOff + ((n2 == 0) ? (n << 1) : n);
        if (n2 == 0) {
            this.mPtr[n3] = (byte)(c >> 8);
            this.mPtr[n3 + 1] = (byte)c;
        }
        else {
            this.mPtr[n3] = (byte)c;
        }
    }
    
    public char charAt(final int n) {
        final short charCodeAt = this.charCodeAt(n);
        if (charCodeAt > 127 && this.getEncoding() != 0) {
            return (char)FlightUtils.getFontLoader().mapChar(charCodeAt);
        }
        return (char)charCodeAt;
    }
    
    public short charCodeAt(final int n) {
        // Reads the raw stored code; mapped high chars come back as their 128+ index, not the real
        // char.
        if ((this.mEncoding & 0x3F) == 0x0) {
            final int n2 = this.mOff + (n << 1);
            return (short)(((this.mPtr[n2] & 0xFF) << 8) | (this.mPtr[n2 + 1] & 0xFF));
        }
        return (short)(this.mPtr[this.mOff + n] & 0xFF);
    }
    
    public SDKString replace(final SDKString[] array) {
        final SDKString sdkString = new SDKString();
        sdkString.mEncoding = (byte)this.getEncoding();
        sdkString.mOff = 0;
        int n = 0;
        // First pass sizes the result: "\\" shrinks it by one, and "\d" (d from '0' to 'Z', index
        // d - 48) grows it by the placeholder length minus two. For example, "Hi \0!" (6 chars)
        // with "Bob" gives 6 + 1 = 7.
        for (int n2 = 0; n2 < this.mLen; ++n2) {
            if (this.charCodeAt(n2) == 92 && ++n2 < this.mLen) {
                final short charCodeAt = this.charCodeAt(n2);
                if (charCodeAt == 92) {
                    --n;
                }
                else if (charCodeAt >= 48 && charCodeAt <= 90) {
                    final int n3 = charCodeAt - 48;
                    if (array[n3].getEncoding() != sdkString.mEncoding && array[n3].getEncoding() != 1) {
                        // A placeholder whose encoding differs and is not 1 forces two-byte
                        // output.
                        sdkString.mEncoding = 0;
                    }
                    n += array[n3].mLen - 2;
                }
            }
        }
        sdkString.mEncoding |= 0x40;
        sdkString.mLen = (short)(this.mLen + n);
        sdkString.mCap = sdkString.mLen;
        sdkString.mPtr = new byte[(sdkString.getEncoding() == 0) ? (sdkString.mLen << 1) : sdkString.mLen];
        // n4 is the output byte offset and n5 the first char of the pending literal run;
        // `copyMappedBytes`'s return value advances n4.
        int n4 = 0;
        int n5 = 0;
        final int n6 = (this.getEncoding() == 0) ? 2 : 1;
        for (int i = 0; i < this.mLen; ++i) {
            if (this.charCodeAt(i) == 92) {
                n4 += FlightUtils.getFontLoader().copyMappedBytes(this.mPtr, this.mOff + n5 * n6, sdkString.mPtr, n4, (short)(i - n5), this.getEncoding(), sdkString.getEncoding());
                n5 = i++;
                if (i < this.mLen) {
                    final short charCodeAt2 = this.charCodeAt(i);
                    if (charCodeAt2 == 92) {
                        // Keeping the second backslash at the start of the next run emits one
                        // literal '\'.
                        n5 = i;
                    }
                    else if (charCodeAt2 >= 48 && charCodeAt2 <= 90) {
                        final int n7 = charCodeAt2 - 48;
                        n4 += FlightUtils.getFontLoader().copyMappedBytes(array[n7].mPtr, array[n7].mOff, sdkString.mPtr, n4, (short)array[n7].mLen, array[n7].getEncoding(), sdkString.getEncoding());
                        // For any other escape, n5 stays on the backslash, so both chars are
                        // copied unchanged.
                        n5 = i + 1;
                    }
                }
            }
        }
        // Flushes the trailing literal run, including a lone backslash at the end.
        FlightUtils.getFontLoader().copyMappedBytes(this.mPtr, this.mOff + n5 * n6, sdkString.mPtr, n4, (short)(this.mLen - n5), this.getEncoding(), sdkString.getEncoding());
        return sdkString;
    }
    
    public SDKString replaceFirst(final SDKString sdkString) {
        // The one-slot array fills placeholder 0 only, so each \0 in the text takes the argument.
        if (this.mReplBuf == null) {
            this.mReplBuf = new SDKString[1];
        }
        this.mReplBuf[0] = sdkString;
        return this.replace(this.mReplBuf);
    }
    
    public SDKString replaceFirst(final String s) {
        if (this.mReplBuf == null) {
            this.mReplBuf = new SDKString[1];
        }
        this.mReplBuf[0] = new SDKString(s);
        final SDKString replace = this.replace(this.mReplBuf);
        // Clears the temporary string from the reused slot.
        this.mReplBuf[0] = null;
        return replace;
    }
    
    public SDKString replaceFirst(final int n) {
        if (this.mReplBuf == null) {
            this.mReplBuf = new SDKString[1];
        }
        this.mReplBuf[0] = new SDKString(n);
        final SDKString replace = this.replace(this.mReplBuf);
        this.mReplBuf[0] = null;
        return replace;
    }
    
    public SDKString concat(final SDKString sdkString) {
        final byte b = (byte)this.getEncoding();
        final byte b2 = (byte)sdkString.getEncoding();
        final SDKString sdkString2 = new SDKString();
        sdkString2.mLen = this.mLen + sdkString.mLen;
        sdkString2.mCap = sdkString2.mLen;
        sdkString2.mOff = 0;
        // Keeps this encoding unless the other differs and is not 1; then two-byte storage is
        // used. For example, encoding 1 plus encoding 0 gives 0.
        sdkString2.mEncoding = ((b != b2 && b2 != 1) ? 0 : b);
        sdkString2.mPtr = new byte[(sdkString2.mEncoding == 0) ? (sdkString2.mLen << 1) : sdkString2.mLen];
        // The first copy's return value becomes the write offset of the second.
        final int copyMappedBytes = FlightUtils.getFontLoader().copyMappedBytes(this.mPtr, this.mOff, sdkString2.mPtr, 0, (short)this.mLen, b, sdkString2.mEncoding);
        FlightUtils.getFontLoader().copyMappedBytes(sdkString.mPtr, sdkString.mOff, sdkString2.mPtr, copyMappedBytes, (short)sdkString.mLen, b2, sdkString2.mEncoding);
        sdkString2.mEncoding |= 0x40;
        return sdkString2;
    }
    
    public SDKString concat(final String s) {
        return this.concat(new SDKString(s));
    }
    
    public SDKString concat(final int n) {
        return this.concat(new SDKString(n));
    }
    
    public int length() {
        return this.mLen;
    }
    
    public int capacity() {
        return this.mCap;
    }
    
    public int getEncoding() {
        return this.mEncoding & 0x3F;
    }
    
    public SDKString substring(final int n, final int n2) {
        final SDKString sdkString = new SDKString();
        sdkString.mEncoding = (byte)this.getEncoding();
        // Shares `mPtr` without flag bits, so the result is immutable. For example, (2, 5) on a
        // two-byte string at offset 0 gives offset 4 and length 3.
        sdkString.mLen = n2 - n;
        sdkString.mCap = sdkString.mLen;
        sdkString.mOff = this.mOff + n * (((sdkString.mEncoding == 0) ? 2 : 1) & 0xFF);
        sdkString.mPtr = this.mPtr;
        return sdkString;
    }
    
    public void setLength(final int mLen) {
        if (!this.isMutable()) {
            return;
        }
        // Only the length changes; bytes beyond it are left in place.
        this.mLen = mLen;
    }
    
    public String toString() {
        final StringBuffer sb = new StringBuffer(this.mLen);
        for (int i = 0; i < this.mLen; ++i) {
            // Goes through `charAt`, so chars mapped into one-byte storage return as their real
            // chars.
            sb.append(this.charAt(i));
        }
        return sb.toString();
    }
    
    public void ToFlightString(final ShortArrayKey shortArrayKey) {
        final String s = new String(this.toString());
        final short[] codes = FlightUtils.toShortArray(FlightUtils.encodeString(new String(s)));
        FlightUtils.setChars(codes, FlightUtils.getLength(codes), shortArrayKey);
    }
    
    public SDKString toSDKString() {
        // Produces an independent copy with its own buffer, since `concat` always allocates.
        return this.concat(new SDKString(""));
    }
    
    public SDKString trim() {
        final int n = (this.getEncoding() == 0) ? 2 : 1;
        // Trims only the space char (32), moving this string's own offset and length in place
        // rather than making a copy.
        while (this.mLen > 0 && this.charCodeAt(0) == 32) {
            this.mOff += n;
            --this.mLen;
        }
        while (this.mLen > 0 && this.charCodeAt(this.mLen - 1) == 32) {
            --this.mLen;
        }
        return this;
    }
    
    public int indexOf(final SDKString sdkString, final int n) {
        // Compares raw codes from index n; an empty pattern never matches and yields -1.
        for (int i = n; i + sdkString.length() <= this.mLen; ++i) {
            int n2 = 0;
            while (n2 < sdkString.length() && this.charCodeAt(i + n2) == sdkString.charCodeAt(n2)) {
                if (n2 == sdkString.length() - 1) {
                    return i;
                }
                ++n2;
            }
        }
        return -1;
    }
    
    public int compareTo(final SDKString sdkString) {
        int i = 0;
        while (i < ((this.mLen < sdkString.mLen) ? this.mLen : sdkString.mLen)) {
            if (this.charCodeAt(i) != sdkString.charCodeAt(i)) {
                // Returns the first raw code difference, or else the length difference, e.g. "ab"
                // vs "abc" gives -1.
                return this.charCodeAt(i) - sdkString.charCodeAt(i);
            }
            ++i;
        }
        if (this.mLen != sdkString.mLen) {
            return this.mLen - sdkString.mLen;
        }
        return 0;
    }
    
    /**
     * The elements are empty strings with a null buffer.
     */
    public static SDKString[] InstArraySDKString(final int n) {
        final SDKString[] array = new SDKString[n];
        for (int i = 0; i < n; ++i) {
            array[i] = new SDKString();
        }
        return array;
    }
    
    public static SDKString[][] InstArraySDKString(final int n, final int n2) {
        final SDKString[][] array = new SDKString[n][];
        for (int i = 0; i < n; ++i) {
            array[i] = new SDKString[n2];
            for (int j = 0; j < n2; ++j) {
                array[i][j] = new SDKString();
            }
        }
        return array;
    }
    
    public static SDKString[][][] InstArraySDKString(final int n, final int n2, final int n3) {
        final SDKString[][][] array = new SDKString[n][][];
        for (int i = 0; i < n; ++i) {
            array[i] = new SDKString[n2][];
            for (int j = 0; j < n2; ++j) {
                array[i][j] = new SDKString[n3];
                for (int k = 0; k < n3; ++k) {
                    array[i][j][k] = new SDKString();
                }
            }
        }
        return array;
    }
}
