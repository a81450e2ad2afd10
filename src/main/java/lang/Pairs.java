package lang;

import kotlin.Pair;

/**
 * Kotlin pairs from Java.
 */
public class Pairs {
    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }
}
