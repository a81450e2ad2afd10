/*
 * Concatenates two strings, treating each null as empty instead of "null".
 */
package ad.bridge;

public final class TextJoiner {
    public static String join(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }
}
