package ca.lanredex.flight;

/**
 * Flag
 * <p>
 * A trivial data holder used by a {@link Section} to attach mutable state.
 */
public final class Flag {

	public boolean enabled;
}
