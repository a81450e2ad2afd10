/*
 * Persists a first-open flag in LDSp preferences and stores received package names and an
 * installed-app list through LDCache. Every LDCache write is skipped silently when its instance is
 * null.
 */
package com.ld.growing.cache;

import com.ld.smile.LDSdk;
import com.ld.smile.cache.LDCache;
import com.ld.smile.util.LDSp;
import com.ld.smile.util.LDUtilKt;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class LDGrowingCache {

    private static final String KEY_IS_FIRST_OPEN = "KEY_IS_FIRST_APP";
    private static final String KEY_INSTALLED_APP = "KEY_INSTALLED_APPS";

    public static final LDGrowingCache INSTANCE = new LDGrowingCache();

    private LDGrowingCache() {
    }

    public final boolean isFirstOpen() {
        // Defaults to true, so this reports a first open until saveFirstOpen has stored false.
        return LDSp.getInstance(LDSdk.getApp()).getBoolean(KEY_IS_FIRST_OPEN, true);
    }

    public final void saveFirstOpen() {
        LDSp.getInstance(LDSdk.getApp()).put(KEY_IS_FIRST_OPEN, false);
    }

    public final void saveReceiveGame(String packageName) {
        LDCache cache = LDCache.Companion.getInstance();
        if (cache != null) {
            // The package name serves as both the key and the value.
            cache.save(packageName, packageName);
        }
    }

    public final String getReceiveGame(String key) {
        return LDUtilKt.loadCache(key);
    }

    public final void saveInstalledAppList(ArrayList<String> list) {
        // Appends a comma after every entry, so ["a", "b"] is stored as "a,b," and an empty list
        // is stored as an empty string.
        StringBuffer sb = new StringBuffer();
        for (String s : list) {
            sb.append(s);
            sb.append(",");
        }

        LDCache cache = LDCache.Companion.getInstance();
        if (cache != null) {
            cache.save(KEY_INSTALLED_APP, sb.toString());
        }
    }

    public final ArrayList<String> getInstalledAppList() {
        String list = LDUtilKt.loadCache(KEY_INSTALLED_APP);
        ArrayList<String> listTemp = new ArrayList<>();
        // A missing or empty stored value gives a new empty list, never null.
        if (list == null || list.isEmpty()) {
            return listTemp;
        }
        // Splitting "a,b," gives "a", "b" and a trailing empty piece. The loop below drops that
        // piece and any other empty entries.
        String[] split = StringsKt.split(list, new String[]{","}, false, 0)
                .toArray(new String[]{});
        for (String str : split) {
            if (str == null || str.isEmpty()) {
                continue;
            }
            listTemp.add(str);
        }
        return listTemp;
    }
}
