/*
 * Typed container whose constructor does setup by type: types 1, 3 and 6 do nothing, type 5 nests
 * a type 2 section, type 4 assigns key bindings in the shared game state, and other types get a
 * Flag.
 */
package ca.lanredex.flight;

public final class Section {

	public Flag flagHolder;
	public short type;
	public Object payload;

	public int count;

	public Object ref;

	public Section child;

	public int ints[];
	public byte data[];
	public short indexes[];
	public short offsets[];
	public short coords[];

	public byte bytes[];

	public Section(int t)
	{

		super();

		type = (short) t;

		switch (type) {
			case 1:
			case 3:
			case 6:
				break;

			// Covers every type outside 1 to 6, including 0 and negative values.
			default:
				this.flagHolder = new Flag();
				break;

			case 5:
				child = new Section(2);
				break;

			case 2:
				// The returned value is not stored.
				SpecConstants.GetRSMaxNumber();
				break;

			case 4:
				// Requires FlightUtils.context and its state to be set before a type 4 section is
				// built.
				FlightUtils.assignKey(7, 5, FlightUtils.context.state);
				FlightUtils.assignKey(13, 5, FlightUtils.context.state);
				FlightUtils.assignKey(9, 6, FlightUtils.context.state);
				FlightUtils.assignKey(10, 6, FlightUtils.context.state);
				FlightUtils.assignKey(14, 6, FlightUtils.context.state);
				break;
		}
	}
}
