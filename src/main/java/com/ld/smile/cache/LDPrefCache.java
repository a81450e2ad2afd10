/*
 * Preferences-backed cache stored in the private "ld_pref" store, with keys passed through
 * LDNative.encrypt. Unlike LDFileCache, this class never uses the expire argument, so entries stay
 * until they are cleared.
 */
package com.ld.smile.cache;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ld.smile.LDSdk;
import com.ld.smile.internal.LDNative;
import com.ld.smile.util.LDSp;

import kotlin.text.StringsKt;

public final class LDPrefCache extends LDCacheWrapper {

    @NotNull
    private LDSp preferences;

    public LDPrefCache() {
        // The store is opened once per instance, using LDSdk's application.
        preferences = LDSp.getInstance(LDSdk.getApp(), "ld_pref", Context.MODE_PRIVATE);
    }

    @Override
    @Nullable
    public String loadJson(@NotNull String key, long expire) {
        // A key that is not stored yields null and a blank key yields an empty string; the wrapper
        // treats both as a miss.
        return StringsKt.isBlank(key) ? "" : preferences.getString(LDNative.INSTANCE.encrypt(key), null);
    }

    @Override
    public void saveJson(@NotNull String key, @NotNull String json) {
        if (!StringsKt.isBlank(key) && !StringsKt.isBlank(json)) {
            preferences.put(LDNative.INSTANCE.encrypt(key), json);
        }
    }

    @Override
    public void clear(@NotNull String key) {
        preferences.remove(LDNative.INSTANCE.encrypt(key));
    }

    @Override
    public void clearAll() {
        // Delegates to LDSp.clear on the whole ld_pref store rather than removing single keys.
        preferences.clear();
    }
}
