/*
 * Loads sprite sheets, bitmap fonts and plain PNG images, and draws them frame by frame. A sprite
 * load follows a fixed order: createSprite picks a loader by file suffix, loadSpriteChunkData
 * locates the tagged chunks in the .spr bytes, calculateFrameOffsets builds the per-frame record
 * table, and loadSpriteImages decodes the PNG images, optionally once per palette by patching the
 * PLTE chunk and its CRC. Each frame is drawn as a list of subframes, each cropping a region from
 * one of several images chosen by flag bits in its destination record. The static filename buffer
 * and the two landscape fields are shared by every instance.
 */
package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKUtils;

// ----------------------------------------------------------------------------
//                  DDImage.java
//      Game Sprite Image class for J2ME
// ----------------------------------------------------------------------------


// ----------------------------------------------------------------------------
//                              DDImage class
// ----------------------------------------------------------------------------
class DDImage
{
	// rotation types
	public static final int TRANS_NONE		= 0;
	public static final int TRANS_ROT90	= 1;
	public static final int TRANS_ROT270	= 2;

	// alignment constants
	public static final int G_TOP  		= 0x10;
	public static final int G_BOTTOM 		= 0x20;
	public static final int G_LEFT 	   	= 0x04;
	/**
	 * drawFrame tests G_HCENTER before G_RIGHT and G_VCENTER before G_BOTTOM, so centring wins
	 * when both bits are set; drawString instead checks G_RIGHT first, so there right alignment
	 * wins.
	 */
	public static final int G_HCENTER    	= 0x01;
	public static final int G_RIGHT 		= 0x08;
	public static final int G_VCENTER   	= 0x02;

// package-internal structures for reading sprite data

	private static final int HD_CHUNK		= 0;
	/**
	 * Each index matches the row of m_chunkIDs at the same position and the slot of m_chunkOffsets
	 * and m_chunkDataSize; NUM_CHUNK is the number of rows.
	 */
	private static final int FR_CHUNK		= 1;
	private static final int FM_CHUNK		= 2;
	private static final int F_CHUNK			= 3;
	private static final int S_CHUNK			= 4;
	private static final int D_CHUNK			= 5;
	private static final int O_CHUNK			= 6;
	private static final int FH_CHUNK		= 7;
	private static final int FA_CHUNK		= 8;
	private static final int FU_CHUNK		= 9;
	private static final int NUM_CHUNK		= 10;

	/**
	 * findChunk starts scanning after this many leading file bytes.
	 */
	private static final int BINFILE_HEADER_STRUCTLEN = 4;

	/**
	 * A chunk header is two id bytes followed by a little-endian 16-bit payload length; stored
	 * chunk offsets point just past it.
	 */
	private static final int CHUNK_HEADER_STRUCTLEN = 4;

	// HD variable struct offsets
	private static final int HD_CHUNK_NUMFRAMES = 0;
	/**
	 * HD layout: frame count as a 16-bit value at 0, mapped-frame count as a 16-bit value at 2,
	 * image count byte at 4, flags byte at 5.
	 */
	private static final int HD_CHUNK_NUMMAPFRAMES = 2;
	private static final int HD_CHUNK_NUMIMAGES	= 4;
	private static final int HD_CHUNK_FLAGS		= 5;

	private static final int HD_CHUNK_STRUCTLEN = 6; // not including str len.

	// FM variable struct offsets
	private static final int FM_CHUNK_ORIGINAL = 0;
	/**
	 * Each FM entry is two 16-bit values, a frame number and the frame whose subframe records it
	 * reuses; calculateFrameOffsets copies the second frame's offset into the first's slot.
	 */
	private static final int FM_CHUNK_ACTUAL = 2;
	private static final int FM_CHUNK_STRUCTLEN = 4; // not including str len.

	// FR variable struct offsets
	private static final int FR_CHUNK_NUMSUBFRAMES = 0;

	/**
	 * FR holds one byte per frame: the low five bits count its subframes, bit 7 is horizontal flip
	 * and bit 6 is vertical flip.
	 */
	private static final int FR_CHUNK_STRUCTLEN = 1;

	// font header
	private static final int FH_CHUNK_SPACEWIDTH	= 0;
	private static final int FH_CHUNK_CHARSPACING	= 1;
	/**
	 * The Unicode glyph count is a little-endian 16-bit value in header bytes 2 and 3.
	 */
	private static final int FH_CHUNK_UNICODECHARCOUNT = 2;

	// font dimensions
	private static final int FH_CHUNK_FONTWIDTH = 4;
	private static final int FH_CHUNK_FONTHEIGHT = 5;
	private static final int FH_CHUNK_FONTBASELINE = 6;

	private static final int FH_CHUNK_STRUCTLEN		= 7;

	/**
	 * The fA table holds one 2-byte frame number per character code starting at 32, 96 entries in
	 * all; fontGetCharFrame uses it only for codes 33 to 127 and searches fU for everything else,
	 * including 32.
	 */
	private static final int UTF8_FONTFORMAT1_ASCIICOUNT = 96;
	private static final int UTF8_FONTFORMAT1_ASCIIRANGESTART = 32;
	private static final int UTF8_FONTFORMAT1_ASCIIRANGEEND = 128;

	/**
	 * In short form a record holds two little-endian 16-bit values, the first for x or width and
	 * the second for y or height.
	 */
	private static final int SUBFRAME_SHORT0_LO = 0;
	private static final int SUBFRAME_SHORT0_HI = 1;
	private static final int SUBFRAME_SHORT1_LO = 2;
	private static final int SUBFRAME_SHORT1_HI = 3;

	/**
	 * In byte form the same two values take one byte each.
	 */
	private static final int SUBFRAME_BYTE0	= 0;
	private static final int SUBFRAME_BYTE1	= 1;


	private static final int SUBFRAME_HFLIP_SHIFT	= 7;
	private static final int SUBFRAME_VFLIP_SHIFT = 6;
	/**
	 * Five bits allow at most 31 subframes per frame.
	 */
	private static final int SUBFRAME_NUM_MASK = 31;

	// chunk data sizes
	private static final int BYTES_SF_BYTEDATA = 2;
	private static final int BYTES_SF_SHORTDATA	= 4;

// package-internal static data

	private static final boolean DEBUG = false;

	private static final boolean DEBUG_VERBOSE = false;

	// chunk IDs
	private static final char[][] m_chunkIDs = {
		{ 'H', 'D' },		// HD Header
		{ 'F', 'R' },		// subframe count per frame
		{ 'F', 'M' },		// frame mapping--for mirroring
		{ 'F', 'b' }, 	// frame offsets
		{ 'S', 'b' },		// Source
		{ 'D', 'b' },		// Dest
		{ 'O', 'b' },		// Origin
		{ 'f', 'H' },		// font header
		{ 'f', 'A' },		// font ascii char array
		{ 'f', 'U' }		// font unicode char table
	};

	private static final int MAX_FILENAME = 32;
	/**
	 * Shared by every instance: each load clears and refills it, so its contents are valid only
	 * until the next load starts.
	 */
	private static StringBuffer m_filename = new StringBuffer(MAX_FILENAME);

	// fields for storing image data - this is only used to draw images on-screen
	public SDKImage[][]	m_images = null;  // first index = palette. 2nd index = numimages

	// fields for storing sprite data - only needed for subframe calculations

	private byte[] 	m_spriteData	= null;
	/**
	 * For each frame, the index of its first subframe record in the S, D and O chunks, counted in
	 * records; callers multiply by the chunk's record size to get bytes.
	 */
	private short[]	m_frameOffsets	= null;

	/**
	 * Payload offset of each chunk inside m_spriteData, or -1 when the chunk is absent; callers
	 * test for a value above zero.
	 */
	private int[] 		m_chunkOffsets = null;
	/**
	 * Record size in bytes per chunk, BYTES_SF_BYTEDATA or BYTES_SF_SHORTDATA.
	 */
	private byte[]		m_chunkDataSize = null;
	/**
	 * Cached frame widths, built by calculateFrameOffsets only when an fH font header exists; null
	 * otherwise, so getFrameWidth computes widths on demand.
	 */
	private short[] 	m_frameWidths = null;

	// value read from chunk
	public int 		m_numImages	= 0;


	// value read from chunk
	private int 		m_numFrames = 0;

	// value read from m_images
	public int			m_numPalettes = 0;

	// for font
	private Object m_eaFont = null;

/**
 * Height sits in bits 12 and up and width in the low 12 bits; a 176 by 208 image packs as (208 <<
 * 12) | 176, so widths must stay below 4096 to unpack.
 */
public static int m_landscapeARGBSrcDimensions;   // packed w & h
/**
 * When nonzero, drawFrame and setEAFont replace transforms and coordinates with variants chosen by
 * GameRender.m_landscapeMode.
 */
public static int m_landscapeDrawingMode = 0;     // transform mode for drawing -> 0 = no transform, nonzero = landscape rot
/**
 * Instances are filled in by the createSprite loaders.
 */
public DDImage()		{}

public static int calcEAJust( int xy )
{
	return xy;
}
// ----------------------------------------------------------------------------
//				IMAGE DATA
// ----------------------------------------------------------------------------

public void dispose()
{
	// Each slot is cleared so the images can be reclaimed even if another holder keeps the outer
	// array; the bounds match the sizes loadSpriteImages allocated.
	if (m_images != null)
	{
		for (int i = 0; i < m_numPalettes; i++)
		{
			for (int j = 0; j < m_numImages; j++)
			{
				m_images[i][j] = null;
			}
			m_images[i] = null;
		}
	}

	m_images = null;

	m_spriteData = null;
	m_frameOffsets = null;
	m_chunkOffsets = null;
	m_chunkDataSize = null;
	m_frameWidths = null;

	m_eaFont = null;
	// do a garbage collection to reclaim as much memory as
 	// possible when disposing of these resources.
	// It's not very elegant, but it's better than a failed malloc.
	System.gc();
}


//**UTILITY
// ----------------------------------------------------------------------------
//    Allocate Sprite
// ---------------------------------------------------------------------------
public static DDImage createSprite( String filename )
{
	// On any load failure the half-filled instance is dropped and null is returned, so callers
	// must check for null.
	DDImage instance = new DDImage();

	// The 7-argument loadSpriteData chooses font, .spr or plain image handling by file suffix.
	if ( !loadSpriteData( filename, instance, null, 0, 0, 0, false ) )
	{
		instance = null;
		System.gc();
	}

	return instance;
}


//**UTILITY
// ---------------------------------------------------------------------------
//    Allocate Sprite
// ---------------------------------------------------------------------------
public static DDImage createSprite( String filename, byte[] palette, int paletteIndex, int numColors, int numPalettes, boolean bgra )
{
	// palette supplies colour bytes for numPalettes variants starting at paletteIndex, numColors
	// entries each; bgra changes how the step between variants is read.
	DDImage instance = new DDImage();

	if ( !loadSpriteData( filename, instance, palette, paletteIndex, numColors, numPalettes, bgra ) )
	{
		instance = null;
		System.gc();
	}
	return instance;
}

//**UTILITY
// ---------------------------------------------------------------------------
//    Allocate Sprite
// ---------------------------------------------------------------------------
public static DDImage createSprite( String filename, byte[] bitmap, byte[] palette, int paletteIndex, int numColors, int numPalettes, boolean bgra )
{
	// Decodes from the given bytes; this loader parses no chunks, so the result always has one
	// image and one frame.
	DDImage instance = new DDImage();

	if ( !loadSpriteData( filename, instance, bitmap, palette, paletteIndex, numColors, numPalettes, bgra ) )
	{
		instance = null;
		System.gc();
	}
	return instance;
}


//**UTILITY
// ---------------------------------------------------------------------------
//    Frame metrics
// ---------------------------------------------------------------------------
public int getFrameCount( )
{
	// Fonts and plain images report one frame, even when an .rff file filled m_spriteData.
	if ( m_spriteData != null && m_eaFont == null )
	{
		return m_numFrames;
	}
	else
	{
		return 1;
	}
}


/**
 * Returns -1 when fnum is negative or no images are counted; for sprites the width is the
 * horizontal extent of all subframes of the frame.
 */
public int getFrameWidth( int fnum )
{
	int result = -1;


	if ( fnum >= 0 && fnum <= m_numFrames )
	{
		if ( m_numImages > 0 )
		{
			if ( m_spriteData != null && m_eaFont == null )
			{
				if ( m_frameWidths != null )
				{
					// Font sprites reuse the widths cached at load time.
					result = (int)m_frameWidths[ fnum ];
				}
				else
				{

					// FR holds one byte per frame, so the frame number is also its byte offset in
					// the chunk.
					int numsubframes = m_spriteData[ m_chunkOffsets[ FR_CHUNK ] + (fnum * FR_CHUNK_STRUCTLEN) + FR_CHUNK_NUMSUBFRAMES ] & SUBFRAME_NUM_MASK;

					// get subframe 0

					int di = m_chunkOffsets[ D_CHUNK ] + ( m_frameOffsets[ fnum ] * m_chunkDataSize[ D_CHUNK ] );	// dest data
					// The frame's records begin m_frameOffsets[fnum] records into the D and O
					// chunks.
					int oi = m_chunkOffsets[ O_CHUNK ] + ( m_frameOffsets[ fnum ] * m_chunkDataSize[ O_CHUNK ] );		// origins



					int dw = 0;	// destination width
					int ox = 0;
					int maxx = 0;
					int minx = 0;

					for ( int sf = 0; sf < numsubframes; sf++ )
					{
						// destination width
						if ( m_chunkDataSize[ D_CHUNK ] == BYTES_SF_SHORTDATA )
						{
							// The stored destination width is doubled with a flag bit in bit 0;
							// shifting right drops the flag, so a stored 41 gives width 20.
							dw = ( ( m_spriteData[ di + SUBFRAME_SHORT0_LO ] &0xFF ) | ( ( m_spriteData[ di + SUBFRAME_SHORT0_HI ] &0xFF ) << 8) ) >> 1;

							// Without an O chunk the origin stays 0 for every subframe.
							if ( m_chunkOffsets[ O_CHUNK ] > 0 )
							{
								// The high byte is not masked, so it sign-extends and origins can
								// be negative: bytes 0xF6, 0xFF give -10.
								ox = ( m_spriteData[ oi + SUBFRAME_SHORT0_LO ]&0xFF ) | ( m_spriteData[ oi + SUBFRAME_SHORT0_HI ] << 8 );
							}
						}
						else
						{
							dw = ( m_spriteData[ di + SUBFRAME_BYTE0 ] &0xFF ) >> 1;

							if ( m_chunkOffsets[ O_CHUNK ] > 0 )
							{
								// Byte-form origins are signed, from -128 to 127.
								ox = m_spriteData[ oi + SUBFRAME_BYTE0 ];
							}
						}

						// The first subframe sets both bounds; later ones only widen them.
						if ( sf == 0 || ox < minx )
						{
							minx = ox;
						}
						if ( sf == 0 || ox + dw > maxx )
						{
							maxx = ox + dw;
						}

						// destination position
						di += m_chunkDataSize[ D_CHUNK ];
						oi += m_chunkDataSize[ O_CHUNK ];
					}

					// Two subframes at ox -4 width 10 and ox 8 width 6 give min -4 and max 14, so
					// the width is 18.
					result = maxx - minx;
				}




			}
			else
			{
				result = m_images[ 0 ][ 0 ].getWidth();
			}
		}
	}

	return result;
}


/**
 * Works like getFrameWidth but on the second value of each record, giving the vertical extent.
 */
public int getFrameHeight( int fnum )
{
	int result = -1;

	if ( fnum >= 0 && fnum <= m_numFrames )
	{
		if ( m_numImages > 0 )
		{
			if ( m_spriteData != null && m_eaFont == null )
			{
				int numsubframes = m_spriteData[ m_chunkOffsets[ FR_CHUNK ] + (fnum * FR_CHUNK_STRUCTLEN) + FR_CHUNK_NUMSUBFRAMES ] & SUBFRAME_NUM_MASK;

				// get subframe 0

				int di = m_chunkOffsets[ D_CHUNK ] + ( m_frameOffsets[ fnum ] * m_chunkDataSize[ D_CHUNK ] );	// dest data
				int oi = m_chunkOffsets[ O_CHUNK ] + ( m_frameOffsets[ fnum ] * m_chunkDataSize[ O_CHUNK ] );		// origins


				int dh = 0;
				int oy = 0;
				int maxy = 0;
				int miny = 0;

				for ( int sf = 0; sf < numsubframes; sf++ )
				{
					// destination height
					if ( m_chunkDataSize[ S_CHUNK ] == BYTES_SF_SHORTDATA )
					{
						dh = ( ( m_spriteData[ di + SUBFRAME_SHORT1_LO ] &0xFF ) | ( ( m_spriteData[ di + SUBFRAME_SHORT1_HI ] &0xFF ) << 8) ) >> 1;

						if ( m_chunkOffsets[ O_CHUNK ] > 0 )
						{
							oy = ( m_spriteData[ oi + SUBFRAME_SHORT1_LO ] & 0xFF ) | ( m_spriteData[ oi + SUBFRAME_SHORT1_HI ] << 8 );
						}
					}
					else
					{
						dh = ( m_spriteData[ di + SUBFRAME_BYTE1 ] & 0xFF ) >> 1;

						if ( m_chunkOffsets[ O_CHUNK ] > 0 )
						{
							oy = m_spriteData[ oi + SUBFRAME_BYTE1 ];
						}
					}

					if ( sf == 0 || oy < miny )
					{
						miny = oy;
					}
					if ( sf == 0 || oy + dh > maxy )
					{
						maxy = oy + dh;
					}


					// destination position
					di += m_chunkDataSize[ D_CHUNK ];
					oi += m_chunkDataSize[ O_CHUNK ];
				}

				result = maxy - miny;
			}
			else
			{
				// Fonts and plain images report the first image's height.
				result = m_images[ 0 ][ 0 ].getHeight();
			}
		}
	}

	return result;
}


/**
 * Scans every frame; -1 results never replace the starting 0, so the method returns 0 when no
 * frame has a positive size.
 */
public int getLargestFrame( boolean horizontal )
{
	int size = 0;

	for ( int i = 0; i < getFrameCount(); i++ )
	{
		int framesize;

		if ( horizontal )
		{
			framesize = getFrameWidth( i );
		}
		else
		{
			framesize = getFrameHeight( i );
		}

		if ( framesize > size )
		{
			size = framesize;
		}
	}

	return size;
}


/**
 * Sprites draw each subframe of the frame with drawRegion, moved by anchor, per-frame minimum
 * offsets, flip and landscape mode; fonts and plain images draw the first image whole at sx, sy.
 * Out-of-range frame or palette numbers draw nothing.
 */
public void drawFrame( SDKGraphics g, int sx, int sy, int fnum, int paletteIndex, int anchor, int transform)
{
// The sprite path overwrites transform, while the plain-image branch needs the caller's value.
int originalTransform  = transform;
	int xMin = 0;
	int yMin = 0;

	if (m_spriteData != null && m_eaFont == null)
	{
		if (fnum >= 0 && fnum < m_numFrames)
		{
			if (paletteIndex >= 0 && paletteIndex < m_numPalettes)
			{
				// The anchor is turned into a top-left point by subtracting all or half the frame
				// size.
				if ((anchor & G_HCENTER) != 0)
				{
					sx -= getFrameWidth(fnum) >> 1;
				}
				else if ((anchor & G_RIGHT) != 0)
				{
					sx -= getFrameWidth(fnum);
				}

				if ((anchor & G_VCENTER) != 0)
				{
					sy -= getFrameHeight(fnum) >> 1;
				}
				else if ((anchor & G_BOTTOM) != 0)
				{
					sy -= getFrameHeight(fnum);
				}

				// get subframe 0
				byte subframeinfo = m_spriteData[m_chunkOffsets[FR_CHUNK] + (fnum * FR_CHUNK_STRUCTLEN) + FR_CHUNK_NUMSUBFRAMES];
				int numsubframes = subframeinfo & SUBFRAME_NUM_MASK;
				// transform transform to take sprite flips into account

				boolean hflip = (subframeinfo >> SUBFRAME_HFLIP_SHIFT & 1) == 1;
				// Both flags are read from the signed FR byte; masking with 1 after the shift
				// keeps the test correct even when bit 7 is set.
				boolean vflip = (subframeinfo >> SUBFRAME_VFLIP_SHIFT & 1) == 1;

// For sprites the frame's flip bit overrides the caller's transform: a flipped frame uses 2 in
// portrait and 7 or 4 in landscape, and an unflipped frame uses 5 or 6 in landscape; an unflipped
// frame in portrait keeps the caller's transform.
if( hflip )
{
	if( m_landscapeDrawingMode != 0 )
	{
		if( GameRender.m_landscapeMode == 1 )
		{
			transform = 7;
		}
		else
		{
			transform = 4;
		}
	}
	else
	{
		transform = 2;
	}
}
else
{
	if( m_landscapeDrawingMode != 0 )
	{
		if( GameRender.m_landscapeMode == 1 )
		{
			transform = 5;
		}
		else
		{
			transform = 6;
		}
	}
}

				// The F chunk gives the frame's minimum x and y, taken from the positions below;
				// it is indexed by frame number, not by m_frameOffsets, and both stay 0 without
				// it.
				if ( m_chunkOffsets[ F_CHUNK ] > 0 )
				{
					int fi = m_chunkOffsets[ F_CHUNK ] + ( fnum * m_chunkDataSize[ F_CHUNK ] );

					if ( m_chunkDataSize[ F_CHUNK ] == BYTES_SF_SHORTDATA )
					{
						xMin = ( m_spriteData[ fi + SUBFRAME_SHORT0_LO ]&0xFF ) | ( ( m_spriteData[ fi + SUBFRAME_SHORT0_HI ] &0xFF ) << 8) ;
						yMin = ( m_spriteData[ fi + SUBFRAME_SHORT1_LO ]&0xFF ) | ( ( m_spriteData[ fi + SUBFRAME_SHORT1_HI ] &0xFF ) << 8) ;
					}
					else
					{
						xMin = m_spriteData[ fi + SUBFRAME_BYTE0 ]&0xFF;
						yMin = m_spriteData[ fi + SUBFRAME_BYTE1 ]&0xFF;
					}
				}


				int dx,dy;	// draw bounds
				int sx0,sy0;
				int x,y;

				// The same starting record is used in the S, D and O chunks, so their records for
				// a subframe line up one to one.
				short fi = m_frameOffsets[fnum];

				int si = m_chunkOffsets[ S_CHUNK ] + ( fi * m_chunkDataSize[ S_CHUNK ] );	// source data
				int di = m_chunkOffsets[ D_CHUNK ] + ( fi * m_chunkDataSize[ D_CHUNK ] );	// dest data
				int oi = m_chunkOffsets[ O_CHUNK ] + ( fi * m_chunkDataSize[ O_CHUNK ] );		// origins

				int ox = 0;
				int oy = 0;

				// The record form of the S chunk decides how the D and O records are read as well.
				if ( m_chunkDataSize[ S_CHUNK ] == BYTES_SF_SHORTDATA )
				{
					// loop through all subframes and draw them
					for (int sf = 0; sf < numsubframes; sf++)
					{
						// source position
						sx0 = (m_spriteData[si + SUBFRAME_SHORT0_LO]&0xFF)  | ((m_spriteData[si + SUBFRAME_SHORT0_HI]&0xFF) << 8);
						sy0 = (m_spriteData[si + SUBFRAME_SHORT1_LO]&0xFF)  | ((m_spriteData[si + SUBFRAME_SHORT1_HI]&0xFF) << 8);

						// dest position
						dx = (m_spriteData[di + SUBFRAME_SHORT0_LO]&0xFF) | ((m_spriteData[di + SUBFRAME_SHORT0_HI]&0xFF) << 8);
						// Both destination values are doubled sizes with a flag in bit 0; the two
						// flags form the image index, dx's as bit 1 and dy's as bit 0, so dx 41
						// and dy 30 select image 2 and give a 20 by 15 region.
						dy = (m_spriteData[di + SUBFRAME_SHORT1_LO]&0xFF) | ((m_spriteData[di + SUBFRAME_SHORT1_HI]&0xFF) << 8);

						if ( m_chunkOffsets[ O_CHUNK ] > 0 )
						{
							ox = (m_spriteData[ oi + SUBFRAME_SHORT0_LO ] & 0xFF) | (m_spriteData[ oi + SUBFRAME_SHORT0_HI ] << 8);
							oy = (m_spriteData[ oi + SUBFRAME_SHORT1_LO ] & 0xFF) | (m_spriteData[ oi + SUBFRAME_SHORT1_HI ] << 8);
						}

						// source image to be used
						int sf_imaged = ((dx & 1) << 1) | (dy & 1);

						// destination dimensions
						dx >>= 1;
						dy >>= 1;
						// final draw position

						if (hflip)
						{
							// In landscape the portrait position is rotated: in mode 1 x becomes
							// 180 minus the portrait bottom edge and y the portrait x; otherwise x
							// becomes the portrait y and y becomes 320 minus the portrait right
							// edge.
							if( m_landscapeDrawingMode != 0 )
							{
									if( GameRender.m_landscapeMode == 1 )
									{
										x = (180 - (sy + oy)) - dy;
										y = sx - dx - ox + xMin;
									}
									else
									{
										x = sy + oy;
										y = 320 - ( (sx - dx - ox + xMin) + dx );
									}
							}
							else
							{
								// Mirroring places the subframe on the other side of sx: with sx
								// 100, ox 4, width 10 and xMin 0 it spans 86 to 96, while
								// unflipped it spans 104 to 114.
								x = sx - dx - ox + xMin;
								y = sy + oy;
							}
						}
						else
						{
							if( m_landscapeDrawingMode != 0 )
							{
									if( GameRender.m_landscapeMode == 1 )
									{
										x = (180 - ((sy + oy - yMin) + dy));
										y = sx + ox - xMin;
									}
									else
									{
										x = sy + oy - yMin;
										y = 320 - ( (sx + ox - xMin) + dx );
									}
							}
							else
							{
								// Unflipped, the subframe sits at the anchor point plus its
								// origin, minus the frame's minimum offsets.
								x = sx + ox - xMin;
								y = sy + oy - yMin;
							}
						}

						// draw subframe
						g.drawRegion( m_images[ paletteIndex ][ sf_imaged ], sx0, sy0, dx, dy, transform, x, y, G_TOP | G_LEFT );

						// increase pointers
						si += m_chunkDataSize[ S_CHUNK ];
						// Each pointer steps by its own chunk's record size to reach the next
						// subframe.
						di += m_chunkDataSize[ D_CHUNK ];
						oi += m_chunkDataSize[ O_CHUNK ];
					}
				}
				else
				{
					// Same steps as the short form, with one-byte fields: source and destination
					// values are unsigned 0 to 255 and origins are signed.
					for (int sf = 0; sf < numsubframes; sf++)
					{
						// source position
						sx0 = m_spriteData[si + SUBFRAME_BYTE0]&0xFF;
						sy0 = m_spriteData[si + SUBFRAME_BYTE1]&0xFF;

						// dest position
						dx = m_spriteData[di + SUBFRAME_BYTE0]&0xFF;
						dy = m_spriteData[di + SUBFRAME_BYTE1]&0xFF;

						if ( m_chunkOffsets[ O_CHUNK ] > 0 )
						{
							ox = m_spriteData[ oi + SUBFRAME_BYTE0 ];
							oy = m_spriteData[ oi + SUBFRAME_BYTE1];
						}

						// source image to be used
						int sf_imaged = ((dx & 1) << 1) | (dy & 1);

						// destination dimensions
						dx >>= 1;
						dy >>= 1;
						// final draw position

						if (hflip)
						{
							if( m_landscapeDrawingMode != 0 )
							{
									if( GameRender.m_landscapeMode == 1 )
									{
										x = (180 - (sy + oy)) - dy;
										y = sx - dx - ox + xMin;
									}
									else
									{
										x = sy + oy;
										y = 320 - ( (sx - dx - ox + xMin) + dx );
									}
							}
							else
							{
								x = sx - dx - ox + xMin;
								y = sy + oy;
							}
						}
						else
						{
							if( m_landscapeDrawingMode != 0 )
							{
									if( GameRender.m_landscapeMode == 1 )
									{
										x = (180 - ((sy + oy - yMin) + dy));
										y = sx + ox - xMin;
									}
									else
									{
										x = sy + oy - yMin;
										y = 320 - ( (sx + ox - xMin) + dx );
									}
							}
							else
							{
								x = sx + ox - xMin;
								y = sy + oy - yMin;
							}
						}

						// draw subframe
						g.drawRegion( m_images[ paletteIndex ][ sf_imaged ], sx0, sy0, dx, dy, transform, x, y, G_TOP | G_LEFT );

						// increase pointers
						si += m_chunkDataSize[ S_CHUNK ];
						di += m_chunkDataSize[ D_CHUNK ];
						oi += m_chunkDataSize[ O_CHUNK ];
					}
				}
			}
		}
	}
	else if ( m_images != null && m_images[0] != null )
	{
		// A zero transform draws the image directly; any other transform draws the full image
		// through drawRegion.
		if(originalTransform == 0 )
		{
			 g.drawImage(m_images[ 0 ][ 0 ], sx, sy,  G_TOP | G_LEFT );
		}
		else
		{
			g.drawRegion(m_images[ 0 ][ 0 ], 0, 0, m_images[ 0 ][ 0 ].getWidth(), m_images[ 0 ][ 0 ].getHeight(),
						 originalTransform, sx, sy, G_TOP | G_LEFT);
		}
	}
}


/**
 * Adds each character's frame width; characters whose lookup gives no positive frame add the space
 * width. It reads m_chunkOffsets, so it needs a sprite loaded from a .spr file.
 */
public int getStringWidth( final char[] str, int offset, int len )
{
	int result = 0;

	int spacewidth = 0;

	// Without an fH chunk unmapped characters add no width.
	if ( m_chunkOffsets[ FH_CHUNK ] > 0 )
	{
		spacewidth = m_spriteData[ m_chunkOffsets[ FH_CHUNK ] + FH_CHUNK_SPACEWIDTH ] & 0xFF;
	}

	while ( len > 0 )
	{
		int framenum = fontGetCharFrame( str[ offset ] );

		if ( framenum > 0 )
		{
			result += getFrameWidth( framenum );
		}
		else
		{
			result += spacewidth;
		}

		len--;
		offset++;
	}

	return result;
}


/**
 * Draws glyph frames left to right, advancing by each frame's width, or by the space width for
 * unmapped characters.
 */
public void drawString( SDKGraphics g, final char[] str, int offset, int len, int x, int y, int paletteIndex, int anchor  )
{
	int spacewidth = 0;
	int fontbaseline = 0;

	if ( m_chunkOffsets[ FH_CHUNK ] > 0 )
	{
		spacewidth = m_spriteData[ m_chunkOffsets[ FH_CHUNK ] + FH_CHUNK_SPACEWIDTH ] & 0xFF;
		fontbaseline = m_spriteData[ m_chunkOffsets[ FH_CHUNK ] + FH_CHUNK_FONTBASELINE ] & 0xFF;
	}

	// get main x, y
	if (( anchor & ( G_HCENTER | G_RIGHT) ) != 0 )
	{
		// The width is measured only when horizontal alignment needs it.
		int  width = getStringWidth( str, offset, len);

		// width is either center or right aligned
		if(( anchor & G_RIGHT ) != 0 )
		{
			x -= width;
		}
		else
		{
			x -= width >> 1;
		}

	}
	// Unless bottom-anchored, y moves down by the baseline byte; with G_BOTTOM y is used as given.
	if ( (anchor & G_BOTTOM) == 0 )
	{
		y += fontbaseline;
	}

	int framenum;

	while ( len > 0 )
	{
		framenum = fontGetCharFrame( str[ offset ] );

		if ( framenum > 0 )
		{
			// draw frame
			drawFrame( g, x, y, framenum, paletteIndex, G_LEFT | G_TOP, 0 );
			// increase x at end of character
			x += getFrameWidth( framenum );
		}
		else
		{
			// Unmapped characters leave a gap instead of drawing.
			x += spacewidth;
		}

		len--;
		offset++;
	}
}


/**
 * Needs a font loaded from a font or fft PNG and a valid palette; it sets the font, the palette's
 * first image and a transform (5 or 6 in landscape, 0 otherwise) in SDKUtils, then returns
 * SDKUtils.getFont(), or null when the checks fail.
 */
public Object setEAFont(int paletteIndex)
{
	if ( paletteIndex >= 0 && paletteIndex < m_numPalettes && m_eaFont != null )
	{
		SDKUtils.setFont( m_eaFont );
		SDKUtils.setFontImage( m_images[ paletteIndex ][ 0 ] );
		if( m_landscapeDrawingMode != 0 )
		{
			if( GameRender.m_landscapeMode == 1 )
			{
				SDKUtils.setTransform( 5 );
			}
			else
			{
				SDKUtils.setTransform( 6 );
			}
		}
		else
		{
			SDKUtils.setTransform( 0 );
		}

		return SDKUtils.getFont();
	}

	return null;
}
/**
 * Returns the glyph's frame number, or -1 when a character outside 33 to 127 is missing from the
 * fU table.
 */
private int fontGetCharFrame( int ch )
{
	int frameoffset = -1;

	// Codes 33 to 127 index the fA table directly; all others, including 32, need a linear search
	// of fU.
	if ( ch <= UTF8_FONTFORMAT1_ASCIIRANGESTART || ch >= UTF8_FONTFORMAT1_ASCIIRANGEEND )
	{
		int a_u_offset = m_chunkOffsets[ FU_CHUNK ];

		int a_u_count = (m_spriteData[ m_chunkOffsets[ FH_CHUNK ] + FH_CHUNK_UNICODECHARCOUNT ]&0xFF)
			| ((m_spriteData[ m_chunkOffsets[ FH_CHUNK ] + FH_CHUNK_UNICODECHARCOUNT + 1 ]&0xFF) << 8);

		while ( a_u_count > 0 )
		{
			// Each fU entry is 4 bytes: a 16-bit character code, then the 16-bit frame number that
			// frameoffset is pointed at.
			int frameCode = (m_spriteData[ a_u_offset ] & 0xFF)
							| ((m_spriteData[ a_u_offset + 1 ] & 0xFF) << 8);

			if ( frameCode == ch )
			{
				// found the right character
				frameoffset = a_u_offset + 2;
				break;
			}

			a_u_count--;
			a_u_offset += 4;
		}
	}
	else
	{
		// 'A' (65) reads the 2 bytes at fA + (65 - 32) * 2, that is 66 bytes in.
		frameoffset = m_chunkOffsets[ FA_CHUNK ] + ( ch - UTF8_FONTFORMAT1_ASCIIRANGESTART) * 2 ;
	}

	// frameoffset is still -1 when the search failed; otherwise it is replaced by the frame number
	// stored there.
	if ( frameoffset > 0 )
	{
		frameoffset = (m_spriteData[ frameoffset ]&0xFF) | (( m_spriteData[ frameoffset + 1 ]&0xFF) << 8);
	}

	return frameoffset;
}


// ---------------------------------------------------------------------------
//    Private Methods
// ---------------------------------------------------------------------------
private static int findChunk( byte[] buffer, char name0, char name1 )
{
	int offset = BINFILE_HEADER_STRUCTLEN;

	while( offset < buffer.length )
	{
		if ( buffer[ offset + 0 ] == (byte) name0 && buffer[ offset + 1 ] == (byte) name1 )
		{
			return offset + CHUNK_HEADER_STRUCTLEN;
		}

		// Length bytes 0x10, 0x00 give 16, so the walk skips 20 bytes to the next header.
		int size = (buffer[ offset + 2 ]&0xFF) | ((buffer[ offset + 3 ]&0xFF) << 8);

		offset += CHUNK_HEADER_STRUCTLEN + size;
	}

	return -1;
}

/**
 * Reads an unsigned little-endian 16-bit value, 0 to 65535.
 */
private static int getShort( DDImage instance, int offset )
{
	int retData = (instance.m_spriteData[ offset + 0 ] &0xFF) | ((instance.m_spriteData[ offset + 1 ] &0xFF) << 8 );

	return retData;
}


/**
 * Used for in-memory bitmaps: no chunks are parsed and m_spriteData stays null, so drawing takes
 * the plain-image branch.
 */
private static boolean loadSpriteData( String filename, DDImage instance, byte[] bitmap, byte[] palette, int paletteIndex, int numColors, int numPalettes, boolean bgra )
{
	instance.m_numImages = 1;
	instance.m_numFrames = 1;

	boolean result = true;

	// number of palettes defaults to 1

	instance.m_numPalettes = 1;

	// Without a palette there is one image row, whatever numPalettes says.
	if ( palette != null )
	{
		instance.m_numPalettes = numPalettes;
	}

	if ( result )
	{
		result = loadSpriteImages( filename, instance, bitmap, palette, paletteIndex, numColors, numPalettes, bgra );
	}

	return result;
}

/**
 * Returns false when a .spr file cannot be read or when image loading fails.
 */
private static boolean loadSpriteData( String filename, DDImage instance, byte[] palette, int paletteIndex, int numColors, int numPalettes, boolean bgra )
{
	boolean result = false;

	// Fonts read a matching .rff file for glyph data: "menu_font.png" becomes "menu_font.rff"; the
	// PNG itself is decoded later by loadSpriteImages.
	if (filename.endsWith("font.png") || filename.endsWith("fft.png"))
	{
		m_filename.setLength( 0 );
		m_filename.append( filename );
		// Drops the last four characters, the ".png" suffix.
		m_filename.setLength( filename.length() - 4 );

		m_filename.append(".rff");

		instance.m_spriteData = DDFile.loadFileBytes( m_filename.toString() );

		instance.m_eaFont = SDKUtils.loadFont( null, instance.m_spriteData );

		instance.m_numImages = 1;
		instance.m_numFrames = 1;

		result = true;
	}
	else if (filename.endsWith(".spr" ) )
	{
		// Chunk parsing must come before calculateFrameOffsets, which reads the HD, FR and FM
		// chunks it located.
		if ( loadSpriteChunkData( filename, instance ) )
		{
			// frame offsets & widths
			calculateFrameOffsets( instance );

			result = true;
		}
	}
	else
	{
		// loading of generic bitmaps (not output by sprite builder)

		instance.m_numImages = 1;
		instance.m_numFrames = 1;

		result = true;
	}

	// number of palettes defaults to 1

	instance.m_numPalettes = 1;

	if ( palette != null )
	{
		instance.m_numPalettes = numPalettes;
	}

	if ( result )
	{
		// loadSpriteImages swaps the last four characters of the name for ".png", so "hero.spr"
		// loads "hero.png".
		result = loadSpriteImages( filename, instance, null, palette, paletteIndex, numColors, numPalettes, bgra );
	}

	return result;
}

/**
 * Skips the 8-byte PNG signature, then walks chunks of big-endian length, 4-byte type, data and
 * 4-byte CRC; it returns where the PLTE data starts, or -1 when none lies before buffersize.
 */
public static int pngFindPLTE( byte[] buffer, int buffersize )
{
	// seek the PNG chunks for the palette
	// returns -1 on error

	int ind = 8;

	while ( ind < buffersize )
	{
		int len = (buffer[ind + 0]&0xFF) << 24 |
					 (buffer[ind + 1]&0xFF) << 16 |
					 (buffer[ind + 2]&0xFF) << 8  |
					 (buffer[ind + 3]&0xFF) << 0;
		if ( buffer[ind + 4] == 'P'
		&& buffer[ind + 5] == 'L'
		&& buffer[ind + 6] == 'T'
		&& buffer[ind + 7] == 'E' )
		{
			return ind + 8;
		}

		// An IHDR chunk at 8 with length 13 moves the index to 8 + 4 + 4 + 13 + 4 = 33.
		ind += 4 + 4 + len + 4;
	}

	return -1;
}


/**
 * Computes the CRC-32 of the chunk whose data starts at pngind, writes it big-endian right after
 * the data and returns it; the length field before the type must match the data in place.
 */
public static int pngCalcCRC( byte[] buffer, int pngind )
{
	// CRC covers the chunk type and data; pngind points at the chunk data
	int i = pngind - 4;

	// Adding 4 covers the type bytes, which the CRC includes.
	int length = ((buffer[i - 4]&0xFF) << 24 |
		 (buffer[i - 3]&0xFF) << 16 |
		 (buffer[i - 2]&0xFF) << 8  |
		 (buffer[i - 1]&0xFF) << 0) + 4;

	int crc = 0xFFFFFFFF;
	int j;
	int k;

	for ( j = 0 ; j < length ; j++ )
	{
		// Bitwise CRC-32 with the reflected polynomial 0xEDB88320, eight shifts per byte and no
		// table.
		k = ( crc ^ buffer[j + i]&0xFF ) & 0xFF;
		for ( int n = 0 ; n < 8 ; n++ )
		{
			if ( ( k & 0x01 ) != 0 )
			{
				k = 0xEDB88320 ^ ( k >>> 1 );
			}
			else
			{
				k = k >>> 1;
			}
		}
		crc = k ^ ( crc >>> 8 );
	}
	crc = ~crc;

	// Past the type and data, i now points at the CRC field.
	i += length;

	buffer[i + 0] = (byte) ((crc >> 24)&0xFF);
	buffer[i + 1] = (byte) ((crc >> 16)&0xFF);
	buffer[i + 2] = (byte) ((crc >> 8)&0xFF);
	buffer[i + 3] = (byte) ((crc >> 0)&0xFF);

	return crc;
}


/**
 * Adler-32 over buffer[pos, pos + length), written big-endian at index distance, high sum first.
 */
public static void pngCalcAdler( byte[] buffer, int pos, int length, int distance )
{
	// base for adler32 checksum
	final int base = 65521;

	int a1 = 1;
	int a2 = 0;

	// sum loop
	for ( int i = pos; i < pos + length; i++ )
	{
		a1 += (buffer[i]&0xFF);
		a2 = a2 + a1;
		// Reducing modulo 65521 after each byte keeps both sums small, so they cannot overflow.
		a1 = a1 % base;
		a2 = a2 % base;
	}

	// save Adler checksum
	int a_loc = distance;

	buffer[ a_loc++ ] = (byte) ((a2 >> 8)&0xFF);
	buffer[ a_loc++ ] = (byte) (a2&0xFF);
	buffer[ a_loc++ ] = (byte) ((a1 >> 8)&0xFF);
	buffer[ a_loc++ ] = (byte) (a1&0xFF);
}

/**
 * Fills m_images[palette][image]; without a palette each image is loaded as is, with one each
 * image is decoded once per palette from a patched copy of its PNG bytes. Any exception ends the
 * load and returns false.
 */
private static boolean loadSpriteImages( String filename, DDImage instance, byte[] buffer, byte[] palette, int paletteIndex, int numColors, int numPalettes, boolean bgra )
{
	boolean result = true;
	int pos = 0;	// caches position of the image index digit in filename


	if (buffer == null)
	{
		m_filename.setLength( 0 );
		m_filename.append( filename );


		// strip the extension and add the image index for multi-part images
		m_filename.setLength( filename.length() - 4 ); //.png

		// Multi-image sprites use numbered files: "hero.spr" with three images loads hero_0.png,
		// hero_1.png and hero_2.png; pos marks the digit.
		if ( instance.m_numImages > 1 )
		{
			m_filename.append("_0");

			pos = m_filename.length() - 1; // points to '0'
		}
		m_filename.append( ".png" );
	}
	else
	{
		// With bytes supplied, the name is still used to look up the file length.
		m_filename.setLength( 0 );
		m_filename.append( filename );
	}

	// Allocated before loading, so a failure leaves some slots null.
	instance.m_images = new SDKImage[ instance.m_numPalettes ][ instance.m_numImages ];


	try
	{
			// loop through all images for sprite instance
			for ( int i = 0; i < instance.m_numImages; i++ )
			{
				if ( instance.m_numImages > 1 && buffer == null )
				{
					// The name holds one character, '0' plus the index, so indexes 0 to 9 give the
					// digits 0 to 9.
					m_filename.setCharAt( pos, (char) ('0' + i) );
				}

				if (palette == null)
				{
					if ( buffer == null)
					{
						// take filename and append _i.png
						// where i = 0 to numImages
						instance.m_images[ 0 ][ i ] = DDFile.loadImage( m_filename.toString() );
					}
					else
					{
						// from supplied bitmap data
						instance.m_images[0][i] = SDKUtils.createImage(buffer, 0, DDFile.getFileLength(filename));
						System.gc();
					}
				}
				else
				{
					// need to create new image because we are copying a modified PLTE chunk
					int filelen = DDFile.getFileLength( m_filename.toString() );

					byte[] pngData;

					if ( buffer == null )
					{
						pngData = DDFile.loadFileBytes( m_filename.toString() );
					}
					else
					{
						pngData = buffer;
					}

					if ( pngData != null )
					{
						// get location of PLTE chunk
						int plte_ind = pngFindPLTE( pngData, filelen );

						// This first copy is replaced at the start of each palette pass.
						byte[] bufCopy = new byte[ pngData.length ];
						// now copy to temp buffer for palette swaps
						System.arraycopy( pngData, 0, bufCopy, 0, pngData.length );

						// size of grabbed palette
						int colorDataToAlloc = (numColors * 3);

						// The step between palettes in the palette array: numColors * 3 bytes for
						// RGB data, or a little-endian 16-bit value read from palette bytes 4 and
						// 5 when bgra is set.
						int palletteIndexIncr = 0;

						if ( !bgra )
						{
							palletteIndexIncr = colorDataToAlloc;
						}
						else
						{
							palletteIndexIncr = palette[ 4 ]&0xFF | (( palette[ 5 ]&0xFF) << 8);
						}

						// Start of the current palette inside the palette array.
						int cdataindex = paletteIndex;

						// loop through palettes
						int palindex = 0;

						// With 16 colours, paletteIndex 0 and bgra false, the passes copy palette
						// bytes 0, 48 and 96 onward into three separate images.
						while ( palindex < numPalettes )
						{
							// for each different palette that needs to be created
							bufCopy = null;

							// Dropping the previous copy and collecting before allocating the next
							// keeps at most two file-sized buffers alive at once.
							System.gc();

							bufCopy = new byte[ pngData.length ];

							// now copy to temp buffer for palette swaps
							System.arraycopy( pngData, 0, bufCopy, 0, pngData.length );

 							// Without a PLTE chunk the copy is decoded unchanged; with one, the
 							// colour bytes are overwritten in place and the CRC is recomputed so
 							// the patched chunk still checks.
 							if ( plte_ind > 0 )
							{
								for ( int i2 = 0; i2 < colorDataToAlloc; i2++ )
								{
									bufCopy[ plte_ind + i2 ] = palette[ cdataindex + i2 ];
								}

								// if png and chunk exists calc crc
								pngCalcCRC( bufCopy, plte_ind );
							}

 							// The decode uses the file length, not the array length.
 							instance.m_images[ palindex ][ i ] = SDKUtils.createImage( bufCopy, 0, filelen );

							instance.m_images[ palindex ][ i ].getWidth();
							// increase cdataindex to go to next palette
							cdataindex += palletteIndexIncr;

							//go to next palette
							palindex++;
						} //loop
						bufCopy = null;

						System.gc();
					} // pngData != null
				} // palette not null
			} // image loop
	} // try block
	catch ( Exception e )
	{
		// createSprite turns false into a null result.
		result = false;
	} // catch

	return result;
}


/**
 * Reads the .spr bytes and records each chunk's offset and record size; it returns true whenever
 * the file was read, even if chunks are missing.
 */
private static boolean loadSpriteChunkData( String filename, DDImage instance )
{
	boolean result = false;

	instance.m_spriteData = DDFile.loadFileBytes( filename );

	if ( instance.m_spriteData != null )
	{
		instance.m_chunkOffsets = new int[ NUM_CHUNK ];
		instance.m_chunkDataSize = new byte[ NUM_CHUNK ];

		for ( int i = 0; i < NUM_CHUNK; i++ )
		{
			instance.m_chunkOffsets[ i ] = findChunk( instance.m_spriteData, m_chunkIDs[ i ][ 0 ], m_chunkIDs[ i ][ 1 ] );

			instance.m_chunkDataSize[ i ] = (byte) BYTES_SF_BYTEDATA;

			// A missing 'b' chunk is looked up under its 's' id with 4-byte records; if that is
			// missing too the offset stays -1.
			if ( m_chunkIDs[ i ][ 1 ] == 'b' && instance.m_chunkOffsets[ i ] == -1 )
			{
				// if byte chunk doesn't exist, try and find short chunk
				instance.m_chunkOffsets[ i ] = findChunk( instance.m_spriteData, m_chunkIDs[ i ][ 0 ], 's' );

				// set chunk data size to short
				instance.m_chunkDataSize[ i ] = (byte) BYTES_SF_SHORTDATA;
			}
		}

		result = true;

		// Without an HD chunk m_numImages keeps its earlier value, 0 for a new instance.
		if ( instance.m_chunkOffsets[ HD_CHUNK ] > 0 )
		{
			instance.m_numImages = instance.m_spriteData[ instance.m_chunkOffsets[ HD_CHUNK ] +  HD_CHUNK_NUMIMAGES ]&0xFF;
		}
	}

	return result;
}


/**
 * Fills m_frameOffsets in two passes: first a running total of subframe counts for frames that are
 * not remapped, then mapped frames copy their target's offset. FM entries are matched in order, so
 * they must be sorted by frame number.
 */
private static void calculateFrameOffsets( DDImage instance )
{
	// grab frame count
	int numframes = getShort( instance, instance.m_chunkOffsets[ HD_CHUNK ] + HD_CHUNK_NUMFRAMES );

	// grab frame map count factor
	int nummapframes = getShort( instance, instance.m_chunkOffsets[ HD_CHUNK ] + HD_CHUNK_NUMMAPFRAMES );

	instance.m_numFrames = numframes;

	// allocate space for frame offsets
	instance.m_frameOffsets = new short[ numframes ];

	// now pre-calculate all the frame offsets in S|DB chunk
	int r_offset = 0;
	int ind = 0;
	int fri = instance.m_chunkOffsets[ FR_CHUNK ];
	int fmi = instance.m_chunkOffsets[ FM_CHUNK ];

	while ( ind < numframes )
	{
		// check if frame mapping doesn't apply to our frame
		// in this case we do not adjust the draw offset r_offset
		if ( nummapframes <= 0 || getShort( instance, fmi + FM_CHUNK_ORIGINAL ) != ind )
		{
			// store offset + add to offset
			instance.m_frameOffsets[ ind ] = (short) r_offset;

			// add number of subframes to draw subframe offset
			r_offset += instance.m_spriteData[ fri ] &SUBFRAME_NUM_MASK;
		}
		else
		{
			// A remapped frame adds nothing to the running total. With counts 2, 3 and 1 and frame
			// 2 mapped to frame 0, the first pass gives 0 and 2 and the second sets frame 2 to 0.
			fmi += FM_CHUNK_STRUCTLEN;
		}

		ind++;
		fri++;
	}

	// go over all frames again and check frame mapping
	fmi = instance.m_chunkOffsets[ FM_CHUNK ];

	// Runs after the first pass, so each target's offset already exists.
	for ( ind = 0; ind < nummapframes; ind++ )
	{
		instance.m_frameOffsets[ getShort( instance, fmi + FM_CHUNK_ORIGINAL ) ]
		= instance.m_frameOffsets[ getShort( instance, fmi + FM_CHUNK_ACTUAL ) ];

		fmi += FM_CHUNK_STRUCTLEN;
	}

	// this has to be done after frameoffsets has been prepared in above code
	if ( instance.m_chunkOffsets[ FH_CHUNK ] > 0 )
	{
		// Widths are cached only after the offsets are final, since getFrameWidth reads
		// m_frameOffsets; m_frameWidths is still null here, so each width is computed from the
		// records.
		short[] szFrameWidths = new short[ numframes ];

		for ( int index = 0; index < numframes; index++ )
		{
			szFrameWidths[ index ] = (short)instance.getFrameWidth( index );
		}

		instance.m_frameWidths = szFrameWidths;
		szFrameWidths = null;
	}
}

private static void debugCheckChunkData( DDImage instance )
{
}

// ---------------------------------------------------------------------------
//    Landscape drawing helpers
// ---------------------------------------------------------------------------
public static void landscapeDrawArc( SDKGraphics g, int x, int y, int width, int height, int startAngle, int arcAngle )
{
	// Passes the arguments to the graphics object unchanged.
	g.drawArc( x, y, width, height, startAngle, arcAngle );
}

public static void landscapeFillArc( SDKGraphics g, int x, int y, int width, int height, int startAngle, int arcAngle )
{
	g.fillArc( x, y, width, height, startAngle, arcAngle );
}

public static int[] landscapeLoadAndRotateARGB( String filename, boolean rotate )
{
	// Decodes the whole file into an image before copying its pixels.
	SDKImage image = SDKUtils.createImage( DDFile.loadFileBytes( filename ), 0, DDFile.getFileLength( filename ) );

	int width = image.getWidth();
	int height = image.getHeight();

	m_landscapeARGBSrcDimensions = height << 12 | width << 0;

	int[] argb = new int[ width * height ];

	// Pixels are copied row by row with a scan length equal to the width.
	image.getRGB( argb, 0, width, 0, 0, width, height );

	return landscapeRotateARGB( argb, width, height, rotate );
}

public static int[] landscapeRotateARGB( int[] argb, int width, int height, boolean rotate )
{
	int drawingMode = m_landscapeDrawingMode;

	if ( rotate )
	{
		int landscapeMode = GameRender.m_landscapeMode;
	}

	return argb;
}

public static void landscapeSetClip( SDKGraphics g, int x, int y, int width, int height )
{
	g.setClip( x, y, width, height );
}

public static void landscapeDrawRGB( SDKGraphics g, int[] argb, int x, int y, int width, int height, boolean processAlpha )
{
	g.drawRGB( argb, 0, width, x, y, width, height, processAlpha );
}

public static void landscapeDrawImage( SDKGraphics g, SDKImage image, int x, int y )
{
	g.drawImage( image, x, y, G_TOP | G_LEFT );
}

/**
 * Draws only when the region's right and bottom edges fit inside the image; otherwise nothing is
 * drawn.
 */
public static void landscapeDrawRotatedSprite( SDKGraphics g, SDKImage image, int x, int y, int width, int height, int srcX, int srcY, int transform )
{
	// only draw if the region lies within the image
	if ( srcX + width <= image.getWidth() && srcY + height <= image.getHeight() )
	{
		g.drawRegion( image, srcX, srcY, width, height, transform, x, y, G_TOP | G_LEFT );
		return;
	}
}

public static int landscapeGetClipY( SDKGraphics g )
{
	return g.getClipY();
}

public static int landscapeGetClipX( SDKGraphics g )
{
	return g.getClipX();
}

public static void landscapeFillRect( SDKGraphics g, int x, int y, int width, int height )
{
	g.fillRect( x, y, width, height );
}

public static void landscapeDrawRect( SDKGraphics g, int x, int y, int width, int height )
{
	g.drawRect( x, y, width, height );
}

public static int[] landscapeTransformScreenCoordinates( int x, int y )
{
	return null;
}

} // end of class sdk level
