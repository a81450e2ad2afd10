/*
 * Declares a final class with no members, fields or behavior.
 */
package app.player.util;

public final class Empty {
}
