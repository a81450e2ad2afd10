package app.util;

/**
 * Reads Android system properties (android.os.SystemProperties, hidden API) by reflection.
 */
public class SystemProps {
    public static String get(String key, String def) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, def);
            return value != null ? value.toString() : def;
        } catch (Exception e) {
            return def;
        }
    }
}
