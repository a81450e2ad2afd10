package collect;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

/**
 * Small maps from Kotlin pairs.
 */
public class Maps {
    public static <K, V> Map<K, V> singletonMap(Pair<K, V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }
}
