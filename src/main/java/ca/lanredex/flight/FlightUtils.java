/*
 * Bridges game-facing static calls onto MIDP: it packs events into the MIDlet's queue, runs pause
 * and exit, maps raw key codes to small ids, keeps game records in one lazily opened RMS store,
 * plays clips through MMAPI players and reads jar resources, while an instance holds the canvas
 * Graphics and a fixed logical size. The static methods reach the game only through the shared
 * static fields, so midlet, context and display must be assigned before they are called, and
 * getApplication reads context.state as the running GameLauncher. Mute state and the last clip
 * started are shared by every sound player.
 */
package ca.lanredex.flight;

import com.ea.sdk.GameLauncher;
import com.ea.sdk.FontLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

/**
 * FlightUtils
 * <p>
 * The Flight platform layer on plain MIDP: the static services the game and
 * the SDK call (events, keys, time, records, sound, files), and the display
 * surface the canvas paints through.
 */
public class FlightUtils {

	/**
	 * Logical screen the game draws in (the 180x320 space of DeviceAttributes).
	 */
	public static final int SCREEN_WIDTH = 180;
	public static final int SCREEN_HEIGHT = 320;

	public static final String RECORD_STORE_NAME = "FIFA12";

	public static GameMIDlet application;
	public static GameMIDlet midlet;
	/**
	 * Holds the current state, the lazily made InputState and the layer tree; onResume,
	 * getApplication and getPointer dereference it, so it must be set before any of them.
	 */
	public static GameContext context;
	public static FlightUtils display;
	public static GameCanvas canvas;
	public static GameLauncher launcher;

	public static final Object lock = new Object();

	public static boolean repaintRequested;
	public static int frameInterval = 10;
	public static int soundSlotCount = 1;

	/**
	 * Stays -1 until the first resize, so isCurrentSize is false for every real size and getBounds
	 * reports -1 by -1 until then.
	 */
	private static int canvasWidth = -1;
	private static int canvasHeight = -1;
	private static short layerCount;
	private static RecordStore recordStore;
	private static boolean soundMuted;
	/**
	 * The clip most recently started by play; setSoundMuted stops this one only.
	 */
	private static SoundClip playing;

	/*
	 * The surface
	 */
	public Graphics graphics;
	public int clearCount;
	public short clearRect[];
	public Flag flag;
	public short width;
	public short height;

	/**
	 * Origin is always 0,0; width and height come from the last resize call, not from the logical
	 * width and height fields.
	 */
	public short[] getBounds()
	{

		short bounds[] = new short[4];
		bounds[2] = (short) canvasWidth;
		bounds[3] = (short) canvasHeight;

		return (bounds);
	}

	public void setFont(Object font)
	{

		graphics.setFont((Font) font);
	}

	public void drawString(String str, int x, int y, int anchor)
	{

		graphics.drawString(str, x, y, anchor);
	}

	/*
	 * Lifecycle and events
	 */
	public static FlightUtils createDisplay(int width, int height, int bpp)
	{

		// the game draws in a fixed 180x320 space, whatever size the spec asks for
		FlightUtils d = new FlightUtils();
		d.width = SCREEN_WIDTH;
		d.height = SCREEN_HEIGHT;
		// Filled with x, y, width, height by resize, which writes through the static display, so
		// setDisplay must have been called with this object first.
		d.clearRect = new short[4];
		d.flag = new Flag();

		return (d);
	}

	public static void setDisplay(FlightUtils d)
	{

		display = d;
	}

	public static void postEvent(short type, short a, short b, GameMIDlet m)
	{

		// Packs type into bits 48-63, a into 32-47 and b into 16-31, leaving the low 16 bits zero;
		// masking with 0xFFFF keeps a negative short such as -1 from sign-extending over the type
		// bits. The count check and the store share one lock, and an event arriving while the
		// queue is full is dropped.
		synchronized (m.mEvtQueue) {
			if (m.mEvtCount < m.mEvtQueue.length) {
				m.mEvtQueue[m.mEvtCount++] = ((long) type << 48) | ((a & 0xFFFFL) << 32) | ((b & 0xFFFFL) << 16);
			}
		}
	}

	public static void pause(GameMIDlet m)
	{

		// Repeated calls post a single event while one is queued or the game is paused; the mute
		// flag is saved first so resume can restore it.
		if (m.mPauseInQueue || m.mIsPaused)
			return;

		m.mIsSoundManagerMuted = soundMuted;
		m.mPauseInQueue = true;

		postEvent((short) 5, (short) 0, (short) 0, m);
	}

	public static void stopTime(long t, GameMIDlet m)
	{

		// Only the first stop is kept: -1 means none recorded, and later calls do nothing until
		// the timestamp is reset to -1 elsewhere.
		if (m.mStopTimeStamp == -1)
			m.mStopTimeStamp = t;
	}

	public static void exitApplication()
	{

		postEvent((short) 8, (short) 0, (short) 0, midlet);
	}

	public static void exit(GameMIDlet app)
	{

		// Order matters: the flags are set before anything can throw, the game's exiting hook runs
		// with its failures swallowed so teardown continues, the current clip is stopped and the
		// store closed, and notifyDestroyed comes last.
		app.mMustQuit = true;

		// the main loop skips its last update and ends
		app.mIsPaused = true;

		try {
			getApplication().game.exiting();
		}
		catch (Exception e) {}

		setSoundMuted(true);

		closeRecordStore();

		if (app.mLaunchBrowserOnExit && app.mExitURI.length() > 0) {
			try {
				app.callPlatformRequest(app.mExitURI);
			}
			catch (Exception e) {}
		}

		app.notifyDestroyed();
	}

	public static void onResume()
	{

		// With no canvas yet only the flags are set; context.state must not be null here.
		if (canvas != null)
			Display.getDisplay(midlet).setCurrent(canvas);

		repaintRequested = true;
		context.state.dirty = true;
	}

	public static long getTime()
	{

		return (System.currentTimeMillis());
	}

	public static GameLauncher getApplication()
	{

		// also valid while the launcher is being constructed
		return ((GameLauncher) context.state);
	}

	public static void setCurrentState(GameState s)
	{

		context.state = s;
	}

	public static void registerHandler(int evt, int arg, GameState s) {}

	/*
	 * Display size
	 */
	public static FlightUtils getDisplay()
	{

		return (display);
	}

	public static FlightUtils getOsDisplay()
	{

		return (display);
	}

	public static int getDisplayWidth(FlightUtils d)
	{

		return (d.width);
	}

	public static int getDisplayHeight(FlightUtils d)
	{

		return (d.height);
	}

	public static int getBoundsWidth(short bounds[])
	{

		return (bounds[2]);
	}

	public static int getBoundsHeight(short bounds[])
	{

		return (bounds[3]);
	}

	public static int getCanvasWidth(GameCanvas c)
	{

		return (c.getWidth());
	}

	public static int getCanvasHeight(GameCanvas c)
	{

		return (c.getHeight());
	}

	public static boolean isCurrentSize(int w, int h)
	{

		return (w == canvasWidth && h == canvasHeight);
	}

	public static void resize(int w, int h, GameState s)
	{

		canvasWidth = w;
		canvasHeight = h;

		// clear the whole canvas, so nothing is left outside the game's area
		display.clearRect[0] = 0;
		display.clearRect[1] = 0;
		display.clearRect[2] = (short) w;
		display.clearRect[3] = (short) h;
		display.clearCount = 2;

		repaintRequested = true;

		if (s instanceof GameLauncher && ((GameLauncher) s).game != null)
			((GameLauncher) s).game.appScreenChanged(w, h);
	}

	/*
	 * Input
	 */
	public static void onKeyPressed(int keyCode)
	{

		getApplication().canvas.keyPressed(keyCode);
	}

	public static void onKeyReleased(int keyCode)
	{

		getApplication().canvas.keyReleased(keyCode);
	}

	/**
	 * Raw MIDP key code to Flight key id: 1 up, 2 down, 3 left, 4 right,
	 * 7 fire, 9 back, 10 clear, 13/14 soft keys, 15 '#', 16 '*', 17..26 digits;
	 * a printable character is its own id (a letter key); 0 = no key.
	 */
	public static int translateKeyCode(int keyCode)
	{

		// Digits and '#', '*' sit inside the printable range 32..126, so they must be matched
		// before it; '5' (53) gives 17 + 5 = 22 here instead of 53 below.
		if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9)
			return (17 + keyCode - Canvas.KEY_NUM0);

		switch (keyCode) {
			case Canvas.KEY_POUND:
				return (15);
			case Canvas.KEY_STAR:
				return (16);
			case -1:
				return (1);
			case -2:
				return (2);
			case -3:
				return (3);
			case -4:
				return (4);
			case -5:
				return (7);
			case -6:
				return (13);
			case -7:
				return (14);
			case -8:
			case 8:
				return (10);
			case -11:
				return (9);
		}

		if (keyCode >= 32 && keyCode < 127)
			return (keyCode);

		int action = 0;

		// Codes not matched above go to getGameAction; an invalid code throws and a missing canvas
		// fails, and both leave action 0, so the result is 0.
		try {
			action = canvas.getGameAction(keyCode);
		}
		catch (Exception e) {}

		switch (action) {
			case Canvas.UP:
				return (1);
			case Canvas.DOWN:
				return (2);
			case Canvas.LEFT:
				return (3);
			case Canvas.RIGHT:
				return (4);
			case Canvas.FIRE:
				return (7);
		}

		return (0);
	}

	public static int getKeyLetter(int key)
	{

		return ((key >= 32 && key < 127) ? key : 0);
	}

	public static void setKeyState(int key, boolean released, GameState s)
	{

		// A pressed key stores its own id and a released one 0; id 0 and ids past the array are
		// ignored.
		if (key > 0 && key < s.pressedKeys.length)
			s.pressedKeys[key] = released ? 0 : (short) key;
	}

	public static void assignKey(int key, int action, GameState s)
	{

		// key must be a valid index of keyActions.
		s.keyActions[key] = (short) action;
	}

	public static InputState getPointer()
	{

		if (context.input == null)
			context.input = new InputState();

		return (context.input);
	}

	public static InputState getEngine()
	{

		return (getPointer());
	}

	public static FlightUtils getSettings()
	{

		return (display);
	}

	public static void refreshInputMode() {}

	/*
	 * Strings, keys and binary helpers
	 */
	public static short readShort(byte b[], int off)
	{

		// big-endian, as SDKUtils.bytesToShort
		return ((short) (((b[off] & 0xff) << 8) | (b[off + 1] & 0xff)));
	}

	public static void copyArray(short src[], short dst[], int n)
	{

		System.arraycopy(src, 0, dst, 0, n);
	}

	/**
	 * Note the order: destination first, then source with its offset; the copy always lands at
	 * index 0 of dst.
	 */
	public static void copyBytes(byte dst[], byte src[], int srcOff, int len)
	{

		System.arraycopy(src, srcOff, dst, 0, len);
	}

	public static int binarySearch(short a[], short key, int lo, int hi, int notFound, FontLoader f)
	{

		// Keys are compared as unsigned 16-bit values over the inclusive range lo..hi, so the
		// array must be sorted that way: (short) 0x8000 counts as 32768 and sorts after 0x7FFF.
		int k = key & 0xffff;

		while (lo <= hi) {
			int mid = (lo + hi) >>> 1;
			int v = a[mid] & 0xffff;

			if (v == k)
				return (mid);

			if (v < k)
				lo = mid + 1;
			else
				hi = mid - 1;
		}

		return (notFound);
	}

	public static int findCharIndex(short charMap[], short c, int lo, int hi, int notFound, FontLoader f)
	{

		// Linear, signed comparison over lo..hi inclusive, returning the first match, so the map
		// need not be sorted.
		for (int i = lo; i <= hi; i++) {
			if (charMap[i] == c)
				return (i);
		}

		return (notFound);
	}

	public static int length(short v[])
	{

		// Zero-terminated length: {65, 66, 0, 67} gives 2; with no zero the whole array counts.
		for (int i = 0; i < v.length; i++) {
			if (v[i] == 0)
				return (i);
		}

		return (v.length);
	}

	public static int getLength(short v[])
	{

		return (length(v));
	}

	public static void initKey(short v[], int len, ShortArrayKey k)
	{

		// One extra slot holds the terminator, so length(k.chars) is len unless v holds a 0
		// earlier.
		k.chars = new short[len + 1];
		System.arraycopy(v, 0, k.chars, 0, len);
		k.chars[len] = 0;
	}

	public static void setChars(short v[], int len, ShortArrayKey k)
	{

		initKey(v, len, k);
	}

	public static char[] getChars(ShortArrayKey k)
	{

		char chars[] = new char[length(k.chars)];

		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) k.chars[i];
		}

		return (chars);
	}

	public static char[] toChars(ShortArrayKey k)
	{

		return (getChars(k));
	}

	public static String encodeString(String s)
	{

		return (s);
	}

	public static short[] toShortArray(String s)
	{

		// The extra trailing slot stays 0 as the terminator length() looks for.
		short v[] = new short[s.length() + 1];

		for (int i = 0; i < s.length(); i++) {
			v[i] = (short) s.charAt(i);
		}

		return (v);
	}

	public static String toFlightString(String s)
	{

		return (s);
	}

	public static String convertString(String s)
	{

		return (s);
	}

	public static void prepareForRequest() {}

	/**
	 * Asks the device to open the URL; true when the MIDlet must exit first.
	 */
	public static boolean openUrl(String url)
	{

		try {
			return (midlet.callPlatformRequest(url));
		}
		catch (Exception e) {
			return (false);
		}
	}

	public static String getAppProperty(String key)
	{

		String value = midlet.getAppProperty(key);

		// Never returns null: a missing attribute comes back as the text "NULL", which callers
		// must test for.
		return ((value == null) ? "NULL" : value);
	}

	public static byte[] loadFile(String name)
	{

		// The leading slash makes name relative to the jar root; a missing resource or a failed
		// read yields null.
		InputStream in = FlightUtils.class.getResourceAsStream("/" + name);

		if (in == null)
			return (null);

		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte buffer[] = new byte[1024];
			int n;

			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}

			in.close();

			return (out.toByteArray());
		}
		catch (Exception e) {
			return (null);
		}
	}

	public static FontLoader getFontLoader()
	{

		return (getApplication().fontLoader);
	}

	public static short registerLayer(Layer layer)
	{

		// Ignores the layer and hands out 0, 1, 2 and so on per call; as a short it wraps to
		// negative after 32767.
		return (layerCount++);
	}

	/*
	 * Records: game record id n is RMS record n + 1, stored behind a marker
	 * byte; an empty RMS record is an absent game record.
	 */
	public static RecordStore getRecordStore()
	{

		// A failed open leaves null, which is returned, and the next call tries again.
		if (recordStore == null) {
			try {
				recordStore = RecordStore.openRecordStore(RECORD_STORE_NAME, true);
			}
			catch (Exception e) {}
		}

		return (recordStore);
	}

	public static void closeRecordStore()
	{

		// The reference is dropped even when closing throws, so the next getRecordStore opens
		// afresh.
		if (recordStore != null) {
			try {
				recordStore.closeRecordStore();
			}
			catch (Exception e) {}

			recordStore = null;
		}
	}

	public static long getSizeAvailable()
	{

		try {
			return (getRecordStore().getSizeAvailable());
		}
		catch (Exception e) {
			return (0);
		}
	}

	public static void writeRecord(int id, byte data[], int len, RecordStore rs)
	{

		try {
			// RMS ids start at 1 and are handed out in order, so empty records are added until id
			// + 1 exists: on an empty store, writing id 2 adds records 1, 2 and 3, then fills
			// record 3 with the marker byte and data.
			while (rs.getNextRecordID() <= id + 1) {
				rs.addRecord(null, 0, 0);
			}

			byte record[] = new byte[len + 1];
			record[0] = 1;
			System.arraycopy(data, 0, record, 1, len);

			rs.setRecord(id + 1, record, 0, record.length);
		}
		catch (Exception e) {}
	}

	public static int getRecordSize(int id, RecordStore rs)
	{

		try {
			int size = rs.getRecordSize(id + 1);

			// Removes the marker byte: 11 stored bytes give 10; an emptied record (size 0) or a
			// missing id gives -1.
			return ((size > 0) ? size - 1 : -1);
		}
		catch (Exception e) {
			return (-1);
		}
	}

	public static void readRecord(int id, byte data[])
	{

		try {
			// Reads the shared store, not a passed one, and copies exactly data.length bytes after
			// the marker; an empty record or a buffer longer than the stored data copies nothing,
			// and the error is swallowed.
			byte record[] = getRecordStore().getRecord(id + 1);

			System.arraycopy(record, 1, data, 0, data.length);
		}
		catch (Exception e) {}
	}

	public static void deleteRecord(int id, RecordStore rs)
	{

		try {
			// The record is emptied rather than deleted so the id sequence writeRecord pads stays
			// unbroken.
			if (getRecordSize(id, rs) != -1)
				rs.setRecord(id + 1, new byte[0], 0, 0);
		}
		catch (Exception e) {}
	}

	public static boolean recordExists(int id, RecordStore rs)
	{

		return (getRecordSize(id, rs) != -1);
	}

	/*
	 * Sound: a player layer keeps its clip in head, its loop flag in active
	 * and its volume (0..255) in priority; each clip keeps its MMAPI player.
	 */
	public static Layer getRootLayer()
	{

		if (context.layerTree == null)
			new Layer(1);

		return (context.layerTree);
	}

	public static Layer createSoundPlayer(Layer root)
	{

		Layer player = new Layer(2);
		player.parent = root;

		return (player);
	}

	public static void setClip(SoundClip clip, Layer p)
	{

		// Only a change of clip stops the old one; setting the same clip leaves it playing.
		if (p.head != clip)
			stop(p);

		p.head = clip;
	}

	public static void play(Layer p)
	{

		SoundClip clip = p.head;

		if (soundMuted || clip == null)
			return;

		try {
			// The player is built, realized and prefetched on the first play and reused after; if
			// creation fails the field stays null and the next play retries.
			if (clip.player == null) {
				clip.player = Manager.createPlayer(new ByteArrayInputStream(clip.left.right.bytes), clip.left.mimeType);
				clip.player.realize();
				clip.player.prefetch();
			}

			Player player = clip.player;

			// setLoopCount cannot be called on a started player, so it is stopped and rewound
			// first.
			if (player.getState() == Player.STARTED)
				player.stop();

			player.setMediaTime(0);
			// -1 loops without end, 1 plays once; a later setLooping only takes effect on the next
			// play.
			player.setLoopCount(p.active ? -1 : 1);

			playing = clip;

			applyVolume(p);

			player.start();
		}
		catch (Exception e) {}
	}

	public static void stop(Layer p)
	{

		if (p.head != null && p.head.player != null) {
			try {
				p.head.player.stop();
			}
			catch (Exception e) {}
		}
	}

	public static boolean isPlaying(Layer p)
	{

		return (p.head != null && p.head.player != null && p.head.player.getState() == Player.STARTED);
	}

	public static void setLooping(boolean loop, Layer p)
	{

		p.active = loop;
	}

	public static int getVolume(Layer p)
	{

		return (p.priority);
	}

	public static void setVolume(short volume, Layer p)
	{

		p.priority = volume;

		applyVolume(p);
	}

	private static void applyVolume(Layer p)
	{

		if (p.head == null || p.head.player == null)
			return;

		VolumeControl control = (VolumeControl) p.head.player.getControl("VolumeControl");

		// Maps 0..255 to the 0..100 level range: 255 gives 100, 128 gives 50. A volume set before
		// the player exists is applied at the next play.
		if (control != null)
			control.setLevel(p.priority * 100 / 255);
	}

	public static void setSoundMuted(boolean muted)
	{

		// Unmuting does not restart anything; play refuses to start clips while muted.
		soundMuted = muted;

		if (muted && playing != null && playing.player != null) {
			try {
				playing.player.stop();
			}
			catch (Exception e) {}
		}
	}

	public static Object getVibrator()
	{

		return (Display.getDisplay(midlet));
	}

	public static void vibrate(int ms, Object vibrator)
	{

		((Display) vibrator).vibrate(ms);
	}

	/**
	 * Display.vibrate takes milliseconds, so this runs until vibrate(0) is called through the same
	 * object.
	 */
	public static void startVibration(Object vibrator)
	{

		((Display) vibrator).vibrate(Integer.MAX_VALUE);
	}
}
