/*
 * Declares an empty final class with no fields or methods.
 */
package ca.lanredex.flight;

public final class Placeholder {
}
