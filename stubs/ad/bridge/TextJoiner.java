// Stand-in for the ad bridge SDK's TextJoiner (ad SDK, not available): joins two strings, null as "".
package ad.bridge;

public final class TextJoiner {
    public static String join(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }
}
