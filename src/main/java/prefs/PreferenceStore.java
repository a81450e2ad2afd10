package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Wraps one SharedPreferences file named by fileName; each call fetches it again from the Context
 * passed in.
 */
public class PreferenceStore {
    public String fileName;
    public static final String MY_GIFT_SET = "myGiftSet";
    public PreferenceStore(String fileName) {
        this.fileName = fileName;
    }

    public void removeKey(Context context,String key) {
        SharedPreferences.Editor prefsPrivateEditor = getPrefs(context).edit();
        prefsPrivateEditor.remove(key);
        // commit() writes to disk synchronously and blocks the calling thread; removeAsync uses
        // apply() instead.
        prefsPrivateEditor.commit();
    }

    public void clearAll(Context context) {
        SharedPreferences.Editor prefsPrivateEditor = getPrefs(context).edit();
        prefsPrivateEditor.clear();
        prefsPrivateEditor.commit();
    }

    public boolean getBoolean2(Context context,String key, boolean defaultValue) {
        SharedPreferences prefMain = getPrefs(context);
        return prefMain.getBoolean(key, defaultValue);
    }
    public static final String DIALOG_MSG_SET="dialogMsgSet";
    public static final String DIALOG_EVERY_DAY_MSG_SET="dialogEveryDayMsgSet";
    public static final String DIALOG_COUPON_SET="dialogCouponSet";
    public static final String MSG_SET="msgSet";
    public static final String GIFT_SET="giftSet";
    public static final String COUPON_SET="couponSet";

    public float getFloat2(Context context,String key, float defaultValue) {
        SharedPreferences prefMain = getPrefs(context);
        return prefMain.getFloat(key, defaultValue);
    }

    public int getInt2(Context context,String key, int defaultValue) {
        SharedPreferences prefMain = getPrefs(context);
        return prefMain.getInt(key, defaultValue);
    }

    public long getLong2(Context context,String key, long defaultValue) {
        SharedPreferences prefMain = getPrefs(context);
        return prefMain.getLong(key, defaultValue);
    }

    public String getString2(Context context,String key, String defaultValue) {
        SharedPreferences prefMain = getPrefs(context);
        return prefMain.getString(key, defaultValue);
    }
    /**
     * Returns null rather than an empty set when the key is absent; callers must not modify the
     * returned set.
     */
    public Set getStringSet2(Context context, String key) {
        SharedPreferences prefMain = getPrefs(context);
        return prefMain.getStringSet(key, null);
    }

    /**
     * MODE_PRIVATE keeps the file private to this app; a null context throws here.
     */
    public final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public boolean contains2(Context context, String key) {
        SharedPreferences prefMain = getPrefs(context);
        return prefMain.contains(key);
    }

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    public void removeAsync(Context context, String key) {
        SharedPreferences.Editor prefsPrivteEditor = getPrefs(context).edit();
        prefsPrivteEditor.remove(key).apply();
    }

    /**
     * Boolean, float, int and long writes commit synchronously, while the string and string-set
     * writes below use apply().
     */
    public void putBoolean2(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public void putFloat2(Context context, String key, float value) {
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public void putInt2(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public void putLong2(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public void putString2(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * The set should not be modified after it is passed in, since SharedPreferences may keep the
     * reference.
     */
    public void putStringSet2(Context context, String key, Set value) {
        getPrefs(context).edit().putStringSet(key, value).apply();
    }
}
