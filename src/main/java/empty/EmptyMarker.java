/*
 * Declares a final class with no members or behaviour.
 */
package empty;

public final class EmptyMarker {
}
