/*
 * Offers logging entry points that discard their arguments, along with a helper that shortens long
 * messages.
 */
package pool;

// Logging calls are no-ops; only the truncation helper does work.
public final class LogUtil {
    public static final boolean DEBUG = false;
    public static final int MAX_LOG_LENGTH = 127;

    public static void logMessage(String code) {
    }

    public static void logKeyValue(String tag, Object msg) {
    }

    public static void logTriple(String tag, Object e, Object msg) {
    }

    public static void logQuad(String tag, Object first, Object second, Object third) {
    }

    public static void logNothing() {
    }

    /**
     * Strings longer than 127 characters are cut to their first 126, so a 200-character message
     * comes back with length 126; a null message throws on length().
     */
    public static String truncateLog(String msg) {
        if (msg.length() > 127) {
            msg = msg.substring(0, 126);
        }
        return msg;
    }
}
