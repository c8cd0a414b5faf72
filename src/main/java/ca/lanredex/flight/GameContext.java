/*
 * Shared set of game-wide references that Layer and Section constructors reach through
 * FlightUtils.context.
 */
package ca.lanredex.flight;

public final class GameContext {

	public Placeholder screen;

	public GameState state;

	public InputState input;

	public Section primaryCache, secondaryCache, tertiaryCache;

	public GameMIDlet midlet;

	public Layer layerTree;
}
