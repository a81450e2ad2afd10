/*
 * File-backed cache that passes each key through LDNative.encrypt before using it as the
 * file-cache key. JSON is read and written through LDFileCacheUtils, and the expiry is handed
 * through on loads.
 */
package com.ld.smile.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ld.smile.internal.LDNative;
import com.ld.smile.util.LDFileCacheUtils;

import kotlin.text.StringsKt;

public final class LDFileCache extends LDCacheWrapper {
    @Override
    @Nullable
    public String loadJson(@NotNull String key, long expire) {
        // A blank key gives an empty string, which the wrapper's load treats as a miss.
        return StringsKt.isBlank(key) ? "" :
                LDFileCacheUtils.loadJsonFromCache(LDNative.INSTANCE.encrypt(key), expire);
    }

    @Override
    public void saveJson(@NotNull String key, @NotNull String json) {
        // A blank key or blank JSON is dropped without writing anything.
        if (!StringsKt.isBlank(key) && !StringsKt.isBlank(json)) {
            LDFileCacheUtils.saveToCache(LDNative.INSTANCE.encrypt(key), json);
        }
    }

    @Override
    public void clear(@NotNull String key) {
        LDFileCacheUtils.clearCache(LDNative.INSTANCE.encrypt(key));
    }

    @Override
    public void clearAll() {
        LDFileCacheUtils.clearCacheDir();
    }
}
