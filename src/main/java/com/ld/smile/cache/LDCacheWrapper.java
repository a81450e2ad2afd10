/*
 * Implements LDCache's typed methods by converting between objects and JSON with Gson, and leaves
 * storage to the subclass's loadJson and saveJson. Loads catch any exception, print it and return
 * null. As a result, a missing entry, a blank entry and a malformed entry all look the same to
 * callers.
 */
package com.ld.smile.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.Gson;
import com.ld.smile.net.CaptchaHolder;

import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.util.List;

public abstract class LDCacheWrapper extends LDCache {

    @NotNull
    private Gson mGson;

    public  LDCacheWrapper() {
        // The Gson comes from CaptchaHolder's builder, so cached JSON is read and written with
        // that builder's settings.
        mGson = CaptchaHolder.INSTANCE.gsonBuilder().create();
    }


    @Override
    @Nullable
    public <T> T load(@NotNull String key, long expire, @NotNull Class<T> cls) {
        try {
            String json = this.loadJson(key, expire);
            // Blank JSON, which the subclasses return for a blank key, is treated as a miss rather
            // than parsed.
            return json == null || StringsKt.isBlank(json) ? null : mGson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    @Nullable
    public <T> T loadList(@NotNull String key, long expire, @NotNull Type typeOfT) {
        try {
            String json = this.loadJson(key, expire);
            return json == null || StringsKt.isBlank(json) ? null : mGson.fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public <T> void save(@NotNull String key, T t) {
        // A null entity is ignored, and any previous entry under key is left unchanged.
        if (t == null) {
            return;
        }
        String json = mGson.toJson(t);
        this.saveJson(key, json);
    }

    @Override
    public <T> void saveList(@NotNull String key, @NotNull List<? extends T> entity) {
        // An empty list is not written, so an earlier non-empty list under the same key stays in
        // place and will still be loaded.
        if (entity.isEmpty()) {
            return;
        }
        String json = mGson.toJson(entity);
        saveJson(key, json);
    }
}
