/*
 * String-keyed JSON storage contract: load an entry with an expiry argument, save an entry, remove
 * one key, or clear everything.
 */
package com.ld.smile.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICache {

    @Nullable
    String loadJson(@NotNull String key, long expire);

    void saveJson(@NotNull String key, @NotNull String json);

    void clear(@NotNull String key);

    void clearAll();
}
