package com.ea.sdk;

import ca.lanredex.flight.FlightUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Resource input stream
 */
public class SDKInputStream extends java.io.InputStream implements SDKDebug
{
	/**The pattern used to byte to byte search*/
	private static final byte[] paletteTag;
	public static final int IMAGE_NO_PALETTE = -1;

	private static String debugPrefix;
	
	static
	{
		// The ASCII chunk tag that loadImageObjectWithPalette searches for in image data.
		paletteTag = new byte[4];
		paletteTag[0] = 'P';
		paletteTag[1] = 'L';
		paletteTag[2] = 'T';
		paletteTag[3] = 'E';
		
		if (SDKConfig.getDebugEnabled())
		{
			// Set only when debug is on. Every use is inside a debug check.
			debugPrefix = "SDKInputStream::";
		}
	}

	/**
	 * Read an unsigned little endian integer from an InputStream
	 *
	 * Reads an unsigned little-endian integer of the given byte size from the stream.  
	 * 
	 * @param s The InputStream from which bytes to read are received.  This InputStream can not be null.
	 * @param byteSize The number of bytes to be read.
	 * @return The integer that was read  
	 * @throws IOException
	 * 
	 */

	private static int readLittleEndian(InputStream s, int byteSize) throws IOException
	{
		// Builds the value low byte first, so bytes 0x34 then 0x12 with byteSize 2 give 0x1234
		// (4660). The int holds at most 4 bytes. At end of stream read() returns -1, which the
		// mask turns into 0xFF.
		int value = 0;
		int maxshift = byteSize * 8;
		for (int shift = 0; shift < maxshift; shift += 8)
		{
			value |= ((s.read() & 0xFF) << shift);
		}
		return value;
	}
	
	private int readPosition;							/* number of bytes read from res start */
	
	private InputStream nativeStream;
	private int resourceOffset;



	/* 
		cache 
	*/
	private static InputStream cachedStream;
	private static int cachedDataFileIndex = -1;
	
	private int resourceLength;
	private int dataFileIndex;							/* Data file index where res is held */
	
	private int resourceLocaleId; 						/* actual locale of the res */
	private String resourcePath;
	
	private static int cachedPosition = -1;/* offset in the data file at wich the native stream points */
	private static int cachedLocaleId = -1;
	
	private static boolean indexLoaded;
	
	/* index stuctures (When loaded)*/
	
	private static int dataFileCount;	/* number of data files */
	private static int extraLocalizationCount;
	private static int[] lastResourceIds; /* for on each data file, id of the last resource, used to seach correct data file */
	private static int[][] dataFileSizes;	/* for each data file and each locale */
	
	private static int resourceCount;
	private static boolean[][] suplPresent; /* table of presence of the non def suplemental locales: [res_id][supl_locale_id - 1] */
	private static int[] defaultOffsets; /* default offsets of the resources [res_id] */
	private static int[][] suplOffsets; /* supl. offsets of the resources [res_id][offset_id] */
	
	/* current localeID. 0 -> default, others register supl locales */
	
	private static int localeId;
	
	/**
	 * Specifies the localised application to use.
	 * 
	 * @param locale_id
	 *            application's locale_id.
	 * @return true if successful, false otherwise (if locale ID is invalid, for
	 *         instance)
	 */
	public static boolean setLocale(int locale_id)
	{
		if (!indexLoaded)
		{
			loadIndex();
		}
		
		// Valid ids run from 0, the default, to extraLocalizationCount inclusive, so the index
		// must be loaded first.
		if (locale_id < 0 || locale_id > extraLocalizationCount)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(debugPrefix + "setLocale::locale_id out of bounds: " + locale_id, 3);
			}
			return false;
		}
		localeId = locale_id;
		
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(debugPrefix + "setLocale::setting   locale_id: " + locale_id, 1);
		}
		return true;
	}
	
	/**
	 * Reads the "/index" resource field by field in one fixed order, and every later read depends
	 * on the ones before it. Field widths come from bytesPerOffset and extraLocalizationCount, so
	 * reordering or resizing any read shifts every field after it.
	 */
	private static void loadIndex()
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(debugPrefix + "initLoader::reading the index file", 1);
			if (indexLoaded)
			{
				SDKUtils.debugLog(debugPrefix + "initLoader::initLoader called twice!",
						3);
			}
		}
		InputStream idx_stream = SDKMIDlet.getInstance().getClass()
				.getResourceAsStream("/index");

		if (idx_stream == null)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(
						debugPrefix
								+ "initLoader:: cannot read index file (getResourceAsStream on /index returned null)",
						4);
			}
		}
		/* read the index fields in order */
		try
		{
			if (SDKConfig.getDebugEnabled())
			{
				byte versionByte = (byte) readLittleEndian(idx_stream, 1);
				if (versionByte != 0)
				{
					SDKUtils.debugLog(debugPrefix + "initLoader:: index version byte "
							+ " does not match the expected value; required version is: "
							+ 0, 4);
					/* no return; let it crash if crashes */
				}
			}
			else
			{
				readLittleEndian(idx_stream, 1);

			}
		
			/* 	stuff common to the build */
			dataFileCount = readLittleEndian(idx_stream, 2);
			int bytesPerOffset = readLittleEndian(idx_stream, 1);
			extraLocalizationCount = readLittleEndian(idx_stream, 1); 
			
			/* extract them to locals */
			int dfCount = dataFileCount;
			int extraLocalizationsCount = extraLocalizationCount;
			
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(debugPrefix + "initLoader::dft::dataFileCount: " + dfCount,
						1);
				SDKUtils.debugLog(debugPrefix + "initLoader::dft::bytesPerOffset: "
						+ bytesPerOffset, 1);
				SDKUtils.debugLog(debugPrefix
						+ "initLoader::dft::extraLocalizationsCount: "
						+ extraLocalizationsCount, 1);
			}
		
			/* read the data file table: for each data file, the id of the last resource it contains, and the sizes */
		
			lastResourceIds = new int[dfCount];
			// Column 0 is the default locale and columns 1..extraLocalizationsCount are the
			// supplementary ones, matching locale ids.
			dataFileSizes = new int[dfCount][extraLocalizationsCount + 1];
		
			for (int i = 0; i < dfCount; i++)
			{
				lastResourceIds[i] = readLittleEndian(idx_stream, 2);
				if (SDKConfig.getDebugEnabled())
				{
					SDKUtils.debugLog(debugPrefix + "initLoader::dft::mLastResourceIDs["
							+ i + "]:  " + lastResourceIds[i],
							1);
				}
				for (int j = 0; j < extraLocalizationsCount + 1; j++)
				{
					dataFileSizes[i][j] = readLittleEndian(idx_stream, bytesPerOffset);
					if (SDKConfig.getDebugEnabled())
					{
						SDKUtils.debugLog(debugPrefix + "initLoader::dft::mDataFileSizes["
								+ i + "][" + j + "]:   " + dataFileSizes[i][j],
								1);

					}
				}
				/* one more offset-sized field, skipped */
				readLittleEndian(idx_stream, bytesPerOffset);
			}
		
		
			/* read the resource index data offset table */
			resourceCount = readLittleEndian(idx_stream, 2); 
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(debugPrefix + "initLoader::ridot::mNbRes" + resourceCount,
						1);
			}
		
			// The presence bitmap takes whole bytes, so it is the locale count rounded up to
			// bytes: 10 locales need 2 bytes, 8 need 1.
			int existanceViewLengthInBytes = extraLocalizationCount / 8;
			int remainderBits = extraLocalizationCount % 8;
			if (remainderBits > 0)
			{
				existanceViewLengthInBytes++;
			}
		
			suplPresent = new boolean[resourceCount][extraLocalizationCount];
			defaultOffsets = new int[resourceCount];
			suplOffsets = new int[resourceCount][];
		
			for (int i = 0; i < resourceCount; i++)
			{
				//read the existance table
			
				int view = readLittleEndian(idx_stream, existanceViewLengthInBytes);
			
				int presentSuplocations = 0;
			
				for (int j = 0; j < extraLocalizationCount; j++)
				{
					// Bit j of the little-endian bitmap marks supplementary locale j + 1, since
					// locale 0, the default, is always present.
					int localeMask = 1 << (j);
					suplPresent[i][j] = (view & localeMask) != 0;
					if (suplPresent[i][j])
					{
						presentSuplocations++;
					}
				}
			
				//read the default  offset
			
				defaultOffsets[i] = readLittleEndian(idx_stream, bytesPerOffset);
				if (SDKConfig.getDebugEnabled())
				{
					SDKUtils.debugLog(debugPrefix + "initLoader::ridot::mDefaultOff[" + i
							+ "]: " + defaultOffsets[i], 1);
				}
			
				//read the supplemental offsets
				suplOffsets[i] = new int[presentSuplocations]; /* only the used ones */
				// suplOffsets[i] is compacted. It stores offsets only for locales whose bit is
				// set, in locale order, so a locale's slot is the number of present locales before
				// it.
				int current_suplid = 0;
				for (int j = 0; j < extraLocalizationCount; j++)
				{
					if (suplPresent[i][j])
					{
						int offs = readLittleEndian(idx_stream, bytesPerOffset);
						suplOffsets[i][current_suplid++] = offs;
						if (SDKConfig.getDebugEnabled())
						{
							SDKUtils.debugLog(debugPrefix + "initLoader::ridot::mSuplOff[" + i
									+ "][" + (current_suplid - 1) + "]: " + suplOffsets[i][current_suplid - 1],
									1);
						}
					}
				}
			}		
		}
		catch (IOException e)
		{
		
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog( debugPrefix+  "initLoader:: cannot read index file: " + e.getMessage(),
						4);
			}
		}			
		// This is set even when reading failed with an IOException, so the index is read at most
		// once, and a failed read leaves it partly filled.
		indexLoaded = true;		
	}	
	
	/* returns { data file index, offset, size, locale id } of a resource */

	private static int[] locateResource(int resource_id)
	{
		// Returns { data file index, offset in that file, size, locale actually used }. The used
		// locale differs from localeId when the resource falls back to the default.
		int res_locale_id;
		int off_base;	/* base offset in the data file */
		
		int[] res = new int[4];
			
		res_locale_id = localeId;
		
		/* locate the resource according to the locale */
		if (res_locale_id == 0)
		{
			off_base = defaultOffsets[resource_id];
		}
		else
		{
			if (suplPresent[resource_id][res_locale_id - 1])
			{
				/* iterate */
				int current_suplid = 0;
				
				// Counts the present locales below this one to find its compacted slot. With
				// presence [true, false, true] and locale 3, the count is 1.
				for (int i = 0; i < res_locale_id - 1; i++)
				{
					if (suplPresent[resource_id][i])
					{
						current_suplid++;
					}
				}
				
				off_base = suplOffsets[resource_id][current_suplid];	
				
			}
			else
			{
				/* this res is not present on this locale, switch to default */

				off_base = defaultOffsets[resource_id];
				// The data file path uses the locale id, so switching to locale 0 also makes the
				// constructor open the default-locale file.
				res_locale_id = 0;
			}
		}
		
		/* locate the data file */

		int res_dfi = 0;
		
		int[] resourceIds = lastResourceIds;
		// Picks the first file whose last id is >= resource_id while the previous file's last id
		// is below it. File 0 never passes the inner test and relies on res_dfi starting at 0.
		for (int i = 0; i < dataFileCount; i++)
		{
			if (resourceIds[i] >= resource_id)
			{
				if (i > 0 && resourceIds[i - 1] < resource_id)
				{
					res_dfi = i;
					break;
				}
				
			}
		}
	
		/* locate the size, using the existance of the locale (more time, though, because we have to check for the existance, except for the default locale) */
	
		int res_size = 0;
		// The size is the offset of the next resource present in the same locale minus this
		// offset. The last resource of a data file instead uses that file's size for the locale.
		if (resource_id != resourceIds[res_dfi])
		{
			/* search for the next resources */	


			for (int i = resource_id + 1; i < resourceCount; i++)
			{
				if (res_locale_id == 0)
				{
					/* easy, always present */
					res_size = defaultOffsets[i] - off_base;
					break;
				}
				else
				{
					if (suplPresent[i][res_locale_id - 1])
					{
						/* now find if present *before* */	
						int current_suplid = -1;
						
						// Starting at -1 and counting the resource's own bit gives its slot
						// directly. With presence [true, true] and locale 2, the slot is 1.
						for (int j = 0; j < res_locale_id; j++)
						{
							if (suplPresent[i][j])
							{
								current_suplid++;
							}
						}
						/* suploff contains all offsets */
						res_size = suplOffsets[i][current_suplid] - off_base;
						
						break;
						
					}
					else
					{
						// No later resource in this file has the locale, so the file end bounds
						// the resource.
						if (i == resourceIds[res_dfi])
						{
							res_size = dataFileSizes[res_dfi][res_locale_id] - off_base;
							break;
						}
						
					}
				}
				
			}
		}
		else
		{
			/* last one of its datafile. Easy */
			res_size = dataFileSizes[res_dfi][res_locale_id] - off_base;
		}
		res[0] = res_dfi;
		res[1] = off_base;
		res[2] = res_size;
		res[3] = res_locale_id;

		return res;
	}

	/* 
		close and drop the cached native stream
	*/
	
	public static void purgeCache()
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(debugPrefix + "purgeCache::   called", 1);

		}
		if (cachedStream != null)
		{
			try
			{
				cachedStream.close();
			}
			catch (IOException e)
			{
			}
			cachedStream = null;
		}
	}
		
	public static byte[] loadResourceAsByteArray(int resourceId)
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(debugPrefix + "loadResourceAsByteArray:: Res="
					+ resourceId, 1);
		}
		byte[] res = null;
		try
		{
			SDKInputStream is = new SDKInputStream(resourceId);
			res = new byte[is.getLength()];
			SDKUtils.readFully(is, res, 0, res.length);
			is.close();			
		}
		catch (IOException ex)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(debugPrefix
						+ "loadResourceAsByteArray::  IOException when loading resource="
						+ resourceId + "; e.msg: " + ex.getMessage(),
						4);
			}
			return null;
		}		
		return res;
	}

	/**
	 * Load a resource directly into a byte array.
	 * 
	 * @param resourceId
	 *            the ID of the resource to be loaded into the array.
	 * @param buffer
	 *            An array loaded with the resource specified.
	 * @param offset
	 *            The index within the buffer where to place the resource
	 *            data. This value MUST be positive and MUST be smaller than the
	 *            buffer array.
	 */

	public static void loadResourceAsByteArray(int resourceId, byte[] buffer,
			int offset)
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(
					debugPrefix
							+ "loadResourceAsByteArray(int, byte[], int):: Res="
							+ resourceId, 1);
			if (buffer == null)
			{
				SDKUtils.debugLog(
						debugPrefix
								+ "loadResourceAsByteArray(int, byte[], int):: Buffer is null",
						4);
			}
			if ((offset >= (buffer.length)) || (offset < 0))
			{
				SDKUtils.debugLog(
						debugPrefix
								+ "loadResourceAsByteArray(int,  byte[], int):: Offset is outside the specified array. Buffer size="
								+ buffer.length + ", offset=" + offset,
						4);
			}
		}
		try
		{
			SDKInputStream is = new SDKInputStream(resourceId);

			if (SDKConfig.getDebugEnabled())
			{
				if (is.getLength() > (buffer.length - offset))
				{
					SDKUtils.debugLog(
							debugPrefix
									+ "loadResourceAsByteArray(int,  byte[], int):: The byte array passed as a parameter"
									+ " is not big enough to hold the entire resource starting with the offset specified. Only the first "
									+ (buffer.length - offset) + " bytes will be read.", 3);
				}
			}
			// Copies only what fits: a 100-byte resource into a 64-byte buffer at offset 10 copies
			// 54 bytes.
			SDKUtils.readFully(is, buffer, offset, Math.min(is.getLength(), buffer.length - offset));
			is.close();
		}
		catch (IOException ex)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(debugPrefix
						+ "loadResourceAsByteArray::  IOException when loading resource="
						+ resourceId + "; e.msg: " + ex.getMessage(),
						4);
			}
		}
		return;
	}

	/**
	 * Load a resource file by name. The buffer and offset are not used.
	 * 
	 * @param filename
	 *            the file name; a leading '/' is removed.
	 * @param buffer
	 *            not used.
	 * @param offset
	 *            not used.
	 * @return the file contents
	 */
	public static byte[] loadResourceAsByteArray(String filename, byte[] buffer,
			int offset)
	{
		try
		{
			// An empty name makes charAt throw. That exception is swallowed, so the name is passed
			// on unchanged.
			if (filename.charAt(0) == '/')
			{
				filename = filename.substring(1);
			}
		}
		catch (Exception e)
		{
		}

		return FlightUtils.loadFile(filename);

	}
		
	public static SDKImage loadImageObject(int imageId)
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(debugPrefix + "loadImageObject:: Image=" + imageId, 1);
		}
		SDKImage res = null;
		try
		{
			SDKInputStream is = new SDKInputStream(imageId);
			res = is.readImage();
			is.close();
		}
		catch (Throwable ex)
		{
			// Any Throwable, not only IOException, yields null.
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog( debugPrefix+  "loadImageObject:: IOException when loading image=" + imageId
						+ "; e.msg: " + ex.getMessage(), 4);
			}
			return null;
		}		
		return res;
	}
		
	public static SDKImage loadImageObjectWithPalette(int imageId, int paletteId)
	{
		return loadImageObjectWithPalette(imageId,new int[]{paletteId})[0];
	}

	public static final SDKImage[] loadImageObjectWithPalette(int imageId, int[] paletteResourceIds)
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog( 
					debugPrefix+"loadImageObjectWithPalette(int, int[]):: Image=" + imageId, 1);
			
			StringBuffer sb = new StringBuffer();
			
			// Sorted ids within one data file let the cached native stream be reused, since each
			// later resource lies further ahead.
			for (int i = 0; i < paletteResourceIds.length; i++)
			{
				sb.append(paletteResourceIds[i] + " ");
				if (i < paletteResourceIds.length - 1)
				{
					if (paletteResourceIds[i] > paletteResourceIds[i + 1])
					{
						SDKUtils.debugLog( debugPrefix +
							   "loadImageObjectWithPalette(int, int[])::"
							+ "  Palette IDs are not in order. Performance will not be optimal.",
								3);
					}
				}
				
			}
			sb.append(")");
			
			SDKUtils.debugLog( debugPrefix + "loadImageObjectWithPalette(int, int[])::palResIDs: "
					+ sb.toString(), 1);
		}
		SDKImage[] images = null;
		try
		{
			SDKInputStream is = new SDKInputStream(imageId);
			byte[] buf = new byte[is.getLength()];
			is.read(buf);
			is.close();
			
			int i = 0;
			images = new SDKImage[paletteResourceIds.length];
			
			//iterate through the palette resourceIDs.
			//if the palette resID is IMAGE_NO_PALETTE, then draw the image 
			//without any palette. More performant.

			for (i = 0; i < images.length; i++)
			{
				// The unpaletted image is built before any palette overwrites buf. Only the first
				// IMAGE_NO_PALETTE entry gets an image, and later ones stay null.
				if (paletteResourceIds[i] == IMAGE_NO_PALETTE)
				{
					images[i] = SDKUtils.createImage(buf, 0, buf.length);
					break;
				}
			}

			//iterate through the palette resourceIDs.
			//if the palette resID is not IMAGE_NO_PALETTE,
			//load the palette and merge it into the image header.
			
			for (i = 0; i < images.length; i++)
			{
				if (paletteResourceIds[i] != IMAGE_NO_PALETTE)
				{
					is = new SDKInputStream(paletteResourceIds[i]);
					byte[] pal = new byte[is.getLength()];
					is.read(pal);
					is.close();

					int j;
					
					// Looks for the "PLTE" tag in the image bytes.
					for (j = 0; (j < buf.length - 4); j++)
					{
						if (buf[j] == paletteTag[0])
						{
							if (buf[j + 1] == paletteTag[1])
							{
								if (buf[j + 2] == paletteTag[2])
								{
									if (buf[j + 3] == paletteTag[3])
									{
										break;
									}
								}
							}
						}
					}
					
					// The palette resource is written starting at the 4 bytes before the tag. A
					// palette longer than the rest of buf makes arraycopy throw.
					System.arraycopy(pal, 0, buf, j - 4, pal.length);
														
					images[i] = SDKUtils.createImage(buf, 0, buf.length);
					
				}
			}
		}
		catch (IOException ex)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog( debugPrefix+
						"loadImageObjectWithPalette(int,  int[]):: IOException, ex.msg: "
						+ ex.getMessage(), 4);
			}
			return null;
		}
		return images;
	}
	
	/**
	 * Positions the stream at the resource start. readPosition counts bytes from there and is
	 * limited by resourceLength.
	 */
	public SDKInputStream(int resourceId) throws IOException
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog( debugPrefix+
					"constructor::new stream requested on resource " + resourceId,
					1);
		}
		if (!indexLoaded)
		{
			loadIndex();
		}
		int[] res = locateResource(resourceId);
		dataFileIndex	= res[0];
		resourceOffset	= res[1];
		resourceLength		= res[2];
		resourceLocaleId	= res[3];
			
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog( debugPrefix+ "constructor::res_dfi: " + dataFileIndex, 1);
			SDKUtils.debugLog( debugPrefix + "constructor::res_offset: " + resourceOffset, 1);
			SDKUtils.debugLog( debugPrefix + "constructor::res_length: " + resourceLength, 1);
			SDKUtils.debugLog( debugPrefix + "constructor::res_locale: " + resourceLocaleId, 1);
		}
			
		/* the data file path is built from its index and the locale */		
			
		resourcePath = "/df" + dataFileIndex + "_" + resourceLocaleId;
			
			
		// Only one native stream is cached. It can only move forward, so it is reused only for the
		// same file and locale with the cached position at or before the new offset.
		if (cachedStream != null && dataFileIndex == cachedDataFileIndex  
				&& resourceLocaleId == cachedLocaleId  
					&& cachedPosition <= resourceOffset)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(debugPrefix + "constructor:: Reusing   a native stream on file " + resourcePath,
					1);
			}
				
			nativeStream = cachedStream;
			// The stream is taken out of the cache so two open instances never share it. With a
			// cached position of 100 and an offset of 250, 150 bytes are skipped.
			cachedStream = null;
			/* skip to current pos */
	
			SDKUtils.skipFully(nativeStream, resourceOffset - cachedPosition);				
		}
		else
		{
			// Data files are named from the index and the locale, for example "/df2_0".
			nativeStream = SDKMIDlet.getInstance().getClass().getResourceAsStream(resourcePath);
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog( debugPrefix + "constructor:: Opening   a new native stream on file " + resourcePath,
					1);
			}
			/* skip to start of good resourceObject */
			if (resourceOffset > 0)
			{
				SDKUtils.skipFully(nativeStream, resourceOffset);
			}
		}
		/* both valid cases */
		readPosition = 0;			
	}

	public void close() throws IOException
	{
		// The native stream is not closed here. It becomes the cached stream, and only a
		// different, previously cached stream is closed.
		if (cachedStream != null && cachedStream != nativeStream)
		{
			cachedStream.close();
		}
		cachedStream = nativeStream;
		cachedDataFileIndex = dataFileIndex;
		// The absolute position of the native stream in the data file. It is only right if every
		// read and skip has updated readPosition.
		cachedPosition = resourceOffset + readPosition;
		cachedLocaleId = resourceLocaleId;
	}
	
	/**
     * Reads the next byte of data from the input stream. 
     */
	public int read() throws IOException
    {
		// Stops at resourceLength so reads never run into the next resource in the same data file.
		if (readPosition < resourceLength)
		{
			readPosition++;
			return nativeStream.read();
		}
		return -1;
    }

    /**
     * Reads some number of bytes from the input stream and stores them into
     * the buffer array <code>b</code>. 
     */
	public int read(byte[] b) throws java.io.IOException
    {
		if (b == null)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(debugPrefix + "read(byte[]):: Buffer is null", 4);
			}
		}
        return read(b, 0, b.length);
    }
    /**
     * Reads up to <code>len</code> bytes of data from the input stream into
     * an array of bytes.  
     */
	public int read(byte[] b, int off, int len) throws java.io.IOException
    {
		if (b == null)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(debugPrefix + "read(byte[],int,int):: Buffer is null", 4);
			}
		}
		
		if (readPosition >= resourceLength)
		{
			return -1;
		}
		
		// Clamps to the bytes left: at position 90 of 100, a request for 32 reads 10.
		if (readPosition + len > resourceLength)
		{
			len = resourceLength - readPosition;
		}
	
		int r = SDKUtils.readBytesNative(nativeStream, b, off, len);
		if (r != - 1)
		{
			readPosition += r;
		}
		return r;
    }
    /**
     * Reads a signed 16-bit value in little-endian order from the input stream. 
     */
	public short readShort() throws java.io.IOException
    {
        int _ret;

        // The cast to short sign-extends, so bytes 0xFF, 0xFF give -1.
        _ret = (0xFF & read());
        _ret |= ((0xFF & read()) << 8);

        return (short) _ret;
    }
    /**
     * Reads a signed 16-bit value in big-endian order from the input stream.  
     */
    public short readShortBE() throws java.io.IOException
    {
        int _ret;

        _ret = ((0xFF & read()) << 8);
        _ret |= (0xFF & read());

        return (short) _ret;
    }

    /**
     * Reads a signed 32-bit value in little-endian order from the input stream. 
     */
	public int readInt() throws java.io.IOException
    {
        int _ret;

        // Low byte first: bytes 0x01, 0x00, 0x00, 0x00 give 1.
        _ret = read();
        _ret |= (read() << 8);
        _ret |= (read() << 16);
        _ret |= (read() << 24);

        return _ret;
    }

    /**
     * Reads a signed 32-bit value in big-endian order from the input stream.
     */
	public int readIntBE() throws java.io.IOException
    {
        int _ret;

        _ret = ((0xFF & read()) << 24);
        _ret |= ((0xFF & read()) << 16);
        _ret |= ((0xFF & read()) << 8);
        _ret |= (0xFF & read());

        return _ret;
    }
	/**
	 * Goes through read(), so the value is bounded by the resource.
	 */
	public int readNum(int byteSize) throws java.io.IOException
	{
		/* read() advances readPosition itself */
		return readLittleEndian(this, byteSize);
	}
	/**
     * Reads an image object
     */
	public SDKImage readImage() throws java.io.IOException
	{
		SDKImage image = SDKUtils.createImage(this);
		return image;
	}
	
	/**
	 * Returns the size of the resource
	 */
	public int getLength()
	{
		return resourceLength;
	}
	
	/**
     * Returns the how many bytes are left in the resource
     */

	public int available()
	{
		int avail = resourceLength - readPosition;
		return avail;
	}
	
	/**
	 * readPosition advances by the bytes actually skipped, to keep cachedPosition correct in
	 * close().
	 */
	public long skip(long n) throws java.io.IOException
	{
		long r = SDKUtils.skipNative(nativeStream, n);
		if (r > 0)
		{
			readPosition += r;
		}
		return r;
	}
	
	/**
	 * Reopens the data file and skips to the resource start, because the native stream cannot
	 * rewind.
	 */
	public void reset() throws java.io.IOException
	{
		//reopen
		nativeStream = SDKMIDlet.getInstance().getClass().getResourceAsStream(resourcePath);
		//skip
		SDKUtils.skipFully(nativeStream, resourceOffset);
		
		readPosition = 0;
	}
	

}
