/*
 * Holds a byte array and a read position; the constructor leaves the array null with capacity 32.
 */
package ca.lanredex.flight;

public final class ByteBuffer {

	public int capacity;
	public int readPos;
	public byte buffer[];

	public ByteBuffer()
	{

		super();

		capacity = 32;
		buffer = null;

	}
}
