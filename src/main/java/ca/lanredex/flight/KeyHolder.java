/*
 * Holds one ShortArrayKey table, allocated in the constructor.
 */
package ca.lanredex.flight;

public final class KeyHolder {

	public ShortArrayKey table;

	public KeyHolder()
	{

		super();

		table = new ShortArrayKey();
	}
}
