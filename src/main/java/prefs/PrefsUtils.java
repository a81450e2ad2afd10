/*
 * Two ways of storing share one preferences file: plain values and Gson JSON strings through the
 * context-free methods, and Java-serialized Base64 strings through save, get and the list methods
 * that take a context. A key has to be read the way it was written: get with a class parses JSON,
 * get with a context deserializes, and get with a default matches the stored type.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.AppContext;

/**
 * The app's key-value store ("app_prefs"). Without a context it uses the application's. Objects
 * put by key and class are kept as JSON; the context-taking save/get/putList keep any Serializable
 * value as it is, type included.
 */
public class PrefsUtils {
    private static final String FILE = "app_prefs";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        // A null context, including every context-free call, uses the application context.
        return (context != null ? context : AppContext.appContext).getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(null);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes in the background; reads made right after it already see the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** Booleans, ints, longs and strings are kept as such, anything else as JSON. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor e = sp().edit();
        if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof String) {
            e.putString(key, (String) value);
        } else {
            // Anything else, a Float included, is stored as its JSON text, for example 1.5f as
            // "1.5", and is read back with get by class.
            e.putString(key, GSON.toJson(value));
        }
        e.apply();
    }

    /** The value kept under key, of the type of def, or def when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        // getAll returns everything stored, so the value's own stored type decides the result.
        Object value = sp().getAll().get(key);
        // The default's class filters the value: with def 0 (an Integer) and a Long stored, def is
        // returned; a null def always gives null.
        return value != null && def != null && def.getClass().isInstance(value) ? (T) value : def;
    }

    public static <T> T get(String key, Class<T> clazz, T def) {
        String json = sp().getString(key, null);
        // With nothing stored, the default comes back without any parsing.
        if (json == null) {
            return def;
        }
        try {
            T value = GSON.fromJson(json, clazz);
            return value != null ? value : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static void putObject(String key, Object value) {
        sp().edit().putString(key, GSON.toJson(value)).apply();
    }

    public static <T> T getObject(String key, Class<T> clazz, T def) {
        return get(key, clazz, def);
    }

    public static void putMap(String key, Map<?, ?> map) {
        putObject(key, map);
    }

    public static void setLastRoomKey(String roomKey) {
        // Kept as a plain string under this key.
        putString("last_room_key", roomKey);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void save(Context context, String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            // NO_WRAP keeps the Base64 text on one line.
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // When serializing fails, for example for an element that isn't Serializable, the key
            // is removed so that no stale value stays.
            remove(context, key);
        }
    }

    /** What save kept under key, or null. */
    public static Object get(Context context, String key) {
        String data = getString(context, key);
        if (data == null) {
            return null;
        }
        // Reverses save; broken Base64, a class changed since saving or any other failure gives
        // null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void putList(Context context, String key, List<?> list) {
        // Copying into an ArrayList gives a Serializable list whatever list was passed; a null
        // list is written as null and read back as null.
        save(context, key, list == null ? null : new ArrayList<>(list));
    }

    @SuppressWarnings("rawtypes")
    public static List getList(Context context, String key) {
        Object value = get(context, key);
        // A stored value that isn't a List, such as a single object put with save, reads as null.
        return value instanceof List ? (List) value : null;
    }

    public static void saveList(Context context, String key, List<?> list) {
        putList(context, key, list);
    }

    public static void putStringList(Context context, String key, List<String> list) {
        putList(context, key, list);
    }

    @SuppressWarnings("unchecked")
    public static List<String> getStringList(Context context, String key) {
        // The elements are not checked; they are strings only if strings were stored.
        return getList(context, key);
    }
}
