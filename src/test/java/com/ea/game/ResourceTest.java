/*
 * Checks that the resources built by the Python tools come back intact through the game's own
 * loaders. It covers raw archive files, shorts in either byte order, fixed-point trig tables,
 * string chunks with argument substitution, and glyph coverage in both fonts. The string and font
 * tests load the chunks they need themselves.
 */
package com.ea.game;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import ca.lanredex.flight.FlightUtils;

import com.ea.sdk.FontLoader;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

/** The built archive, text, fonts and maths tables, read through the game's own loaders (tools/build_resources.py). */
public class ResourceTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		// Runs once for the whole class, before any test method.
		GameDriver.startAndStop();
	}

	@Test
	public void archiveGivesBackEveryGeneratedFileByName() throws Exception
	{
		File tmp = Files.createTempDirectory("res").toFile();
		// Each tool writes into the same temp directory and must exit with 0; the tool name is the
		// failure message.
		for (String tool : new String[] { "make_art.py", "make_fonts.py", "make_tables.py" })
			assertEquals(tool, 0, new ProcessBuilder("python3", "tools/" + tool, tmp.getPath()).inheritIO().start().waitFor());
		// listFiles gives null if the tools made no pack directory, so the next line fails rather
		// than passing on nothing.
		File[] files = new File(tmp, "pack").listFiles();
		assertTrue(files.length >= 20);
		for (File file : files)
			assertArrayEquals(file.getName(), Files.readAllBytes(file.toPath()), DDFile.loadFileBytes("/" + file.getName()));
		// A missing name gives null bytes and length -1 rather than an exception.
		assertNull(DDFile.loadFileBytes("/nosuchfile.bin"));
		assertEquals(-1, DDFile.getFileLength("/nosuchfile.bin"));
		// WAV data begins with the RIFF tag.
		assertEquals('R', DDFile.loadFileBytes("/snd1.wav")[0]);
	}

	@Test
	public void shortsTakenFromLoadedBytesReadInTheByteOrderAskedFor()
	{
		byte[] bytes = DDFile.loadFileBytes("/ad01.bin");
		short[] bigEndian = DDFile.loadFileShorts("/ad01.bin", true), littleEndian = DDFile.loadFileShorts("/ad01.bin", false);
		for (int i = 0; i < bigEndian.length; i++)
		{
			// Short i starts at byte offset 2i.
			assertEquals(bigEndian[i], DDFile.retrieveShort(bytes, i * 2, true));
			assertEquals(littleEndian[i], DDFile.retrieveShort(bytes, i * 2, false));
		}
	}

	@Test
	public void mathsTablesGiveAnglesWithZeroAlongYAnd64AlongX()
	{
		DDMath.init();
		// A full turn is 256 units and results are 16.16 fixed point, so 65536 is 1.0; sin(32) is
		// 0.7071 × 65536, which rounds to 46341.
		assertEquals(65536, DDMath.sin(64));
		assertEquals(-65536, DDMath.sin(192));
		assertEquals(46341, DDMath.sin(32));
		assertEquals(65536, DDMath.cos(0));
		// The first argument is the X part and the second the Y part, so pointing straight along Y
		// gives 0.
		assertEquals(0, DDMath.atan(0, 5));
		assertEquals(64, DDMath.atan(5, 0));
		assertEquals(128, DDMath.atan(0, -5));
		assertEquals(192, DDMath.atan(-5, 0));
		assertEquals(32, DDMath.atan(7, 7));
		assertEquals(160, DDMath.atan(-7, -7));
		assertEquals(26, DDMath.atan(3, 4));		// 256 / 2 pi x atan(3 / 4) = 26.07
		// atan(4 / 3) is 53.13 degrees, which is 37.8 units, rounded to 38, and negative X wraps
		// it to 218.
		assertEquals(256 - 38, DDMath.atan(-4, 3));
		assertEquals(128 + 26, DDMath.atan(-3, -4));
	}

	@Test
	public void stringIdsGiveTheirEnglishText()
	{
		assertEquals("Loading", SDKUtils.getHeaderString(0, IStringConstants.TEXT_LOADING, null).toString());
		assertEquals("en", SDKUtils.getHeaderString(0, IStringConstants.LANGUAGE_CODE, null).toString());
		SDKUtils.loadStringsChunk(IStringConstants.CHUNK_MENUCOMMON);
		assertEquals("OK", SDKUtils.getString(IStringConstants.TEXT_OK, null).toString());
		assertEquals("Are you sure?", SDKUtils.getString(IStringConstants.TEXT_AREYOUSURE, null).toString());
		// Off is stored right after On.
		assertEquals("Off", SDKUtils.getString(IStringConstants.TEXT_ONOFF + 1, null).toString());
		assertEquals(0, SDKUtils.getString(IStringConstants.TEXT_BLANK, null).length());
		for (int chunk = 2; chunk <= 5; chunk++)
			SDKUtils.loadStringsChunk(chunk);
		assertEquals("Play", SDKUtils.getString(IStringConstants.TEXT_PLAY, null).toString());
		assertEquals("Please turn your phone upright. Landscape mode is not supported.",
				SDKUtils.getString(IStringConstants.TEXT_LANDSCAPE_NOT_SUPPORTED, null).toString());
		assertEquals("Buy", SDKUtils.getString(IStringConstants.MG_BUY, null).toString());
		// the game fills \0, \1 from m_s_codedTextArray[0]
		SDKString[] args = { new SDKString("Ann"), new SDKString("Bob") };
		assertEquals("Bring on Ann for Bob?", SDKUtils.getString(IStringConstants.TEXT_CONFIRMSUBSTITUTION, null).replace(args).toString());
	}

	@Test
	public void bothFontsHaveAGlyphForEveryCharacterOfEveryString()
	{
		for (int chunk = 1; chunk <= 5; chunk++)
			SDKUtils.loadStringsChunk(chunk);
		FontLoader fl = FlightUtils.getFontLoader();
		for (String font : new String[] { "/fft.rff", "/bigfont.rff" })
		{
			SDKUtils.setFontChunk(DDFile.loadFileBytes(font));
			// Spaces are skipped, and findGlyph gives -1 when a font has no glyph for a character.
			for (int id = IStringConstants.TEXT_SELECT; id < IStringConstants.MAX_STRING_ARRAY_SIZE; id++)
			{
				SDKString s = SDKUtils.getString(id, null);
				for (int i = 0; i < s.length(); i++)
					if (s.charCodeAt(i) != ' ')
						assertTrue(font + " has no '" + s.charAt(i) + "' (string " + id + ")", fl.findGlyph(s.charCodeAt(i), s.getEncoding()) != -1);
			}
			// The big font measures 2 wider, so both fonts must come to 12.
			assertEquals("O + K advances plus spacing", 12, SDKUtils.getStringSize(new SDKString("OK")) - (font.startsWith("/big") ? 2 : 0));
		}
	}
}
