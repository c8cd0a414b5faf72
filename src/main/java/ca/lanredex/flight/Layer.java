/*
 * Layer tree node whose constructor builds linked layers by kind. Kind 1 is the root: it registers
 * itself, becomes context.layerTree, gets a kind 3 sound-slot layer as next and one kind 0 child.
 * Kind 0 and other unlisted kinds create a kind 2 parent, and kind 2 only sets priority.
 */
package ca.lanredex.flight;

public final class Layer {

	public Layer next;
	public Layer parent;
	public short priority;
	public short kind;
	public short index;
	public int depth;

	public boolean active;
	public boolean dirty;

	public SoundClip head, tail;

	public int ids[];
	public SoundClip slots[];

	public Layer children[];

	public Layer(int layerType)
	{

		super();

		kind = (short) layerType;

		switch (kind) {

			case 1:
				children = null;

				priority = 255;

				next = new Layer(3);

				index = FlightUtils.registerLayer(this);

				// FlightUtils.context must already exist, or building a root layer fails here.
				FlightUtils.context.layerTree = this;

				Layer[] childHolder = new Layer[1];

				// Runs once, creating the single kind 0 child, which builds its own kind 2 parent
				// rather than pointing back at this root.
				for (int i = 0; i <= 0; i++) {
					childHolder[i] = new Layer(0);
				}

				children = childHolder;

				break;

			case 3:
				// Both arrays take their size from FlightUtils.soundSlotCount, so a slot and its
				// id share an index.
				slots = new SoundClip[FlightUtils.soundSlotCount];
				ids = new int[FlightUtils.soundSlotCount];

				break;

			case 2:
				priority = 255;
				break;

			default:
				parent = new Layer(2);
				break;

		}
	}
}
