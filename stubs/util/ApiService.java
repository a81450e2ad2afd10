// Stand-in for the ad bridge SDK's ApiService (ad SDK, not available): argument check and reset.
package util;

public class ApiService {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static void reset() {
    }
}
