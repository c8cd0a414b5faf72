package ca.lanredex.flight;

import javax.microedition.media.Player;

/**
 * SoundClip
 * <p>
 * Holds sound data together with its detected MIME type.
 */
public final class SoundClip {

	public SoundClip left, right, wrapper;
	public byte[] bytes;
	public int soundId;
	public String mimeType;
	public Player player;

	private SoundClip(int init)
	{

		super();

		// Kind 2 gets an empty MIME string and a right child of kind 0. Kind 1 gets a left child
		// of kind 2. Any other kind leaves every field unset.
		switch (init) {
			case 2:
				mimeType = new String();

				right = new SoundClip(0);
				break;

			case 1:
				left = new SoundClip(2);
				break;
		}
	}

	public SoundClip(byte data[], int soundId)
	{

		super();

		this.soundId = soundId;

		SoundClip tail = new SoundClip(0);

		tail.bytes = data;

		String mime_code = new String("Undefined");

		// The MIME type is guessed from the first byte of the data
		switch (data[0]) {
			case 35: // '#' (as a character)
				mime_code = "audio/amr";

				break;

			case 77: // 'M' (as a character)
				mime_code = "audio/midi";

				break;

			case 82: // 'R' (as a character)
				mime_code = "audio/x-wav";

				break;

			case -1: // 0xFF
			case 73: // 'I' (as a character)
				mime_code = "audio/mpeg";
				break;
		}

		// The type ends up in wrapper.left.mimeType and the bytes in wrapper.left.right.bytes.
		this.wrapper = new SoundClip(tail, mime_code);
	}

	private SoundClip(SoundClip clip, String type)
	{

		super();

		this.left = new SoundClip(2);
		this.left = new SoundClip(2);

		this.left.mimeType = type;
		this.left.right = clip;
	}
}
