/*
 * Maps resource names to numeric resource IDs through a hash table and loads those resources
 * through SDKInputStream as images, bytes, shorts or ints; it also passes numbered record
 * operations straight to SDKUtils. fileInit must run first: it fills the static table that every
 * name lookup scans, and until then the pair count is 0, so each lookup returns INVALID_RESID.
 * Each loader hashes the name, finds the matching pair, then opens the resource by its ID.
 */
package com.ea.game;

import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKInputStream;
import com.ea.sdk.SDKUtils;

class DDFile
{
	private static final boolean DEBUG = false;

	// misc. constants
	//===================================
	private static final int ADLER_BASE = 65521;	// largest prime number smaller than 65536
	/**
	 * Offsets inside one pair: the hash sits at the even index, the resource ID right after it.
	 */
	private static final int FTRID_HASH = 0;
	private static final int FTRID_RESID = 1;
	private static final int INVALID_RESID = -1;

	// variables
	//===================================

	// the file name to resource ID table
	private static int[] m_filenameToResID = null;	// list of [filename hash, resource ID] pairs
	private static int m_filenameToResIDNum = 0;	// number of pairs

	public static void fileInit()
	{
		try
		{
			// load the filename-to-resID table
			SDKInputStream fis = new SDKInputStream(0);
			final int BUFLEN = fis.getLength(); // bytes
			// Bytes to ints to pairs, e.g. 64 bytes give 16 ints and 8 pairs; trailing bytes that
			// do not fill a whole int are not read.
			m_filenameToResIDNum = (BUFLEN >> 2) >> 1;	// int = 4 bytes, and table is list of PAIRS (filenameHash, resID)
			m_filenameToResID = new int[(BUFLEN >> 2)];
			for (int i = 0; i < (BUFLEN >> 2); i++)
			{
				m_filenameToResID[i] = fis.readInt();
			}

			fis = null;
		}
		catch (Exception e) { }
	}

	/*
	 * Hashing function breakdown for SuperFastHash(filename)
	 */
	private static int get16bits(String s, int i)
	{
		// Uses only the low byte of each char, first char as the low half, so "AB" gives 0x4241;
		// chars above 0xFF lose their high byte.
		return (((int) s.charAt(i + 0) & 0xFF) << 0) | (((int) s.charAt(i + 1) & 0xFF) << 8);
	}

	private static int SuperFastHash(String data)
	{
		int len = data.length();
		int hash = len;
		int rem;
		int tmp;
		int i = 0;

		// 4 bytes per read
		rem = len & 3;		// more efficient way of (len % 4);
		// Example: a 7-char name starts hash at 7, runs one 4-char block, and leaves rem 3 for the
		// tail switch to handle chars 4 to 6.
		len = len >>> 2;	// more efficient way of (len / 4);

		for (/* i */; len > 0; len--)
		{
			hash = hash + get16bits(data, i);
			// The i += 2 inside the call plus the one on the next line move each pass forward by
			// exactly four chars.
			tmp = (get16bits(data, (i += 2)) << 11) ^ hash;
			hash = (hash << 16) ^ tmp;
			i += 2;
			hash = hash + (hash >>> 11);
		}

		// Handle end cases
		switch (rem)
		{
			case 3:
				hash = hash + get16bits(data, i);
				hash = hash ^ (hash << 16);
				hash = hash ^ (((int) data.charAt(i + 2) & 0xFF) << 18);
				hash = hash + (hash >>> 11);
				break;
			case 2:
				hash = hash + get16bits(data, i);
				hash = hash ^ (hash << 11);
				hash = hash + (hash >>> 17);
				break;
			case 1:
				hash = hash + ((int) data.charAt(i) & 0xFF);
				hash = hash ^ (hash << 10);
				hash = hash + (hash >>> 1);
				break;
		}

		// Force "avalanching" of final bits
		hash = hash ^ (hash << 3);
		hash = hash + (hash >>> 5);
		hash = hash ^ (hash << 4);
		hash = hash + (hash >>> 17);
		hash = hash ^ (hash << 25);
		hash = hash + (hash >>> 6);

		return hash;
	}

	/*
	 * Given a filename, look up the filename hash in the table and return the associated resource ID
	 */
	private static int getResIDFromFilename(String filename)
	{
		try
		{
			int filenameHash = SuperFastHash(filename);
			// Linear scan of the pairs; if two entries share a hash, the first one wins.
			for (int i = 0; i < m_filenameToResIDNum; i++)
			{
				if (m_filenameToResID[(i << 1) + FTRID_HASH] == filenameHash)
				{
					return m_filenameToResID[(i << 1) + FTRID_RESID];
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("failed getResIDFromFilename " + e);
		}
		// Also reached after a caught exception, so callers see a single failure value.
		return INVALID_RESID;
	}

	public static int getFileLength(String filename)
	{
		int resID = getResIDFromFilename(filename);
		if (resID == INVALID_RESID)
		{
			// -1 means either an unknown name or a resource that could not be opened.
			return -1;
		}
		try
		{
			SDKInputStream fis = new SDKInputStream(resID);
			return fis.getLength();
		}
		catch (Exception e) { e.printStackTrace(); }

		return -1;
	}

	public static SDKImage loadImage(String filename)
	{
		SDKImage img = null;
		int resID = getResIDFromFilename(filename);
		if (resID == INVALID_RESID)
		{
			return img;
		}

		try
		{
			img = SDKInputStream.loadImageObject(resID);
		}
		catch (Exception e) { }

		return img;
	}

	public static byte[] loadFileBytes(String filename, int length)
	{
		int resID = getResIDFromFilename(filename);
		if (resID == INVALID_RESID)
		{
			return null;
		}

		return SDKInputStream.loadResourceAsByteArray(resID);
	}

	public static byte[] loadFileBytes(String filename)
	{
		int resID = getResIDFromFilename(filename);
		if (resID == INVALID_RESID)
		{
			return null;
		}

		byte[] data = SDKInputStream.loadResourceAsByteArray(resID);
		return data;
	}

	public static short[] loadFileShorts(String filename, boolean bigEndianFlag)
	{
		short[] data = null;
		int resID = getResIDFromFilename(filename);
		if (resID == INVALID_RESID)
		{
			return null;
		}

		try
		{
			SDKInputStream fis = new SDKInputStream(resID);
			// Halves the byte length, so an odd last byte is not read; if a read throws, the
			// partly filled array is still returned.
			int BUFLEN = fis.getLength() >> 1;
			data = new short[BUFLEN];
			for (int i = 0; i < BUFLEN; i++)
			{
				if (bigEndianFlag == true)
				{
					data[i] = fis.readShortBE();
				}
				else
				{
					data[i] = fis.readShort();
				}
			}
		}
		catch (Exception e) { e.printStackTrace(); }

		return data;
	}

	public static int[] loadFileInts(String filename, boolean bigEndianFlag)
	{
		int[] data = null;
		int resID = getResIDFromFilename(filename);
		if (resID == INVALID_RESID)
		{
			return null;
		}

		try
		{
			SDKInputStream fis = new SDKInputStream(resID);
			// Quarter of the byte length; up to three leftover bytes are ignored, and a failed
			// read returns the partly filled array.
			int BUFLEN = fis.getLength() >> 2;
			data = new int[BUFLEN];
			for (int i = 0; i < BUFLEN; i++)
			{
				if (bigEndianFlag == true)
				{
					data[i] = fis.readIntBE();
				}
				else
				{
					data[i] = fis.readInt();
				}
			}
		}
		catch (Exception e) { e.printStackTrace(); }

		return data;
	}

	public static byte[] loadRMSFile(int recordID_RMS)
	{
		return SDKUtils.loadRecord(recordID_RMS);
	}

	public static boolean doesRMSFileExist(int recordID_RMS)
	{
		// A record counts as existing whenever SDKUtils does not report it empty.
		return !SDKUtils.isRecordEmpty(recordID_RMS);
	}

	public static void deleteRMSFile(int recordID_RMS)
	{
		SDKUtils.removeRecord(recordID_RMS);
	}

	public static boolean saveFileBytes(String filename, byte[] array, int length)
	{
		return false;
	}

	public static boolean saveRMSFile(int recordID_RMS, byte[] array, int length)
	{
		if (array.length != length)
		{
		}

		SDKUtils.saveRecord(recordID_RMS, array);
		return true;
	}

	public static short retrieveShort(byte[] array, int offset, boolean bigEndianFlag)
	{
		int a, b;
		// Big-endian takes offset as the high byte: bytes 0x12,0x34 give 0x1234, little-endian
		// gives 0x3412; the short cast turns 0x8000 and above negative.
		if (bigEndianFlag == true)
		{
			a = array[offset + 1] & 0xFF;
			b = array[offset + 0] & 0xFF;
			return (short) ((a << 0) | (b << 8));
		}
		else
		{
			a = array[offset + 0] & 0xFF;
			b = array[offset + 1] & 0xFF;
			return (short) ((a << 0) | (b << 8));
		}
	}

	public static byte[] loadFileBytesDirect(String filename)
	{
		// Passes the name straight to SDKInputStream, skipping the hash table, so it works without
		// fileInit.
		return SDKInputStream.loadResourceAsByteArray(filename, null, 0);
	}
}
