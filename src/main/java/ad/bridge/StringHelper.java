package ad.bridge;

public final class StringHelper {
    /**
     * Thin wrapper; all behavior, including for null arguments, comes from TextJoiner.join.
     */
    public static String join( final String a, final String b) {
        return TextJoiner.join(a, b);
    }
}
