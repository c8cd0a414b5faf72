/*
 * Wraps a short array filled in by FlightUtils.initKey and compares keys element by element over
 * FlightUtils.length; ImageBitmap turns such keys into resource names.
 */
package ca.lanredex.flight;

/**
 * ShortArrayKey
 * <p>
 * An encapsulation of a short array to examine for equality with another short
 * array.
 */
public final class ShortArrayKey {

	public short chars[];

	public ShortArrayKey()
	{

		super();

		short empty[];

		// The default key starts from a single zero terminator with length 0.
		empty = new short[1];
		empty[0] = '\0';

		FlightUtils.initKey(empty, 0, this);
	}

	public ShortArrayKey(short values[])
	{

		super();

		FlightUtils.initKey(values, FlightUtils.length(values), this);
	}

	public final boolean equals(Object obj)
	{

		boolean rval;

		// Null or non-ShortArrayKey arguments fail instanceof and return false.
		if (rval = obj instanceof ShortArrayKey) {
			ShortArrayKey self = this;
			ShortArrayKey other = (ShortArrayKey) obj;

			int n = FlightUtils.length(self.chars);

			// Lengths are compared first, so keys of different lengths are unequal without
			// scanning; only the first n entries are checked.
			if ((rval = FlightUtils.length(other.chars) == n)) {

				short otherChars[] = other.chars;

				for (int i = 0; i < n; i++) {
					if (rval = self.chars[i] == otherChars[i])
						continue;

					rval = false;
					break;
				}
			}
		}

		return (rval);
	}
}
