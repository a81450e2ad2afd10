/*
 * Declares an empty final class with no members or behaviour.
 */
package sdk.marker;

public final class Marker {}
