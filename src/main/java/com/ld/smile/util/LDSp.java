/*
 * Thin wrapper over one named SharedPreferences file. getInstance makes a new wrapper on each
 * call, and every write is committed with apply.
 */
package com.ld.smile.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ld.smile.LDConst;

/** SharedPreferences of the SDK ("ld_pref" unless named). */
public final class LDSp {
    private final SharedPreferences sp;

    private LDSp(SharedPreferences sp) {
        this.sp = sp;
    }

    public static LDSp getInstance(Context context) {
        // The default file name is LDConst.SP_NAME, opened in private mode.
        return getInstance(context, LDConst.SP_NAME, Context.MODE_PRIVATE);
    }

    public static LDSp getInstance(Context context, String name, int mode) {
        // The platform caches SharedPreferences per name, so separate wrappers for one name see
        // the same data.
        return new LDSp(context.getSharedPreferences(name, mode));
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void put(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in this preferences file, not only the ones this wrapper wrote.
        sp.edit().clear().apply();
    }
}
