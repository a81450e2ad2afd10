/*
 * Typed cache layer over ICache's JSON methods, plus one instance shared across the process. The
 * shared instance is taken from LDApi's configured cache the first time a non-null one is
 * available, and is then kept, so later changes to LDApi's cache are not picked up. Subclasses
 * supply the typed load and save methods.
 */
package com.ld.smile.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ld.smile.LDApi;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.JvmStatic;

public abstract class LDCache implements ICache {

    /**
     * Volatile so that the double-checked fill in Companion.getInstance makes the stored cache
     * visible to other threads.
     */
    @Nullable
    private static volatile LDCache mCache;

    @NotNull
    public static final Companion Companion = new Companion();

    @JvmStatic
    @Nullable
    public static final LDCache getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        @JvmStatic
        @Nullable
        public final LDCache getInstance() {
            // LDApi is asked on every call, but its value is stored only while mCache is still
            // null; if LDApi returns null, the next call tries again.
            LDCache cache = LDApi.Companion.getInstance().getLDCache();
            if (mCache == null) {
                synchronized (LDCache.class) {
                    if (mCache == null || getInstance() == null) {
                        mCache = cache;
                    }
                }
            }
            return mCache;
        }
    }

    /**
     * Returns the entry under key decoded as cls, or null; expire is passed through to the JSON
     * loader.
     */
    @Nullable
    public abstract <T> T load(@NotNull String key,
                               long expire,
                               @NotNull Class<T> cls);

    /**
     * Same as load, but takes a reflective Type so that generic collections can be rebuilt.
     */
    @Nullable
    public abstract <T> T loadList(@NotNull String key,
                                   long expire,
                                   @NotNull Type typeOfT);

    public abstract <T> void save(@NotNull String key,
                                  T entity);

    public abstract <T> void saveList(@NotNull String key,
                                      @NotNull List<? extends T> entity);
}
