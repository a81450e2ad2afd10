/*
 * Stores and reads UTF-8 JSON strings as one file per key in a subfolder of the app's cache dir. A
 * read counts as fresh by the file's modification time. Saves create the folder first and swallow
 * failures; failed or stale reads return null.
 */
package com.ld.smile.util;

import com.ld.smile.LDConst;
import com.ld.smile.LDSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** JSON strings kept one file per key under the app's cache dir ("ldsdk"). */
public final class LDFileCacheUtils {
    private LDFileCacheUtils() {
    }

    public static File cacheDir() {
        return new File(LDSdk.getApp().getCacheDir(), LDConst.DEFAULT_CACHE_DIR_NAME);
    }

    public static String loadJsonFromCache(String key, long expire) {
        return loadJsonFromCache(cacheDir(), key, expire);
    }

    /** Null when there is no file or it is older than expire ms. */
    public static String loadJsonFromCache(File dir, String key, long expire) {
        File f = new File(dir, key);
        // Age is now minus the last modification time. With expire 60000, a file written 90 s ago
        // is stale and null is returned. A missing file is caught by the isFile check first.
        if (!f.isFile() || System.currentTimeMillis() - f.lastModified() > expire) return null;
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveToCache(String key, String json) {
        File dir = cacheDir();
        // Created on every save, because the cache dir can be emptied by the system; mkdirs does
        // nothing if the folder exists.
        dir.mkdirs();
        // Overwrites any existing file for the key, which also resets its age for
        // loadJsonFromCache.
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearCache(String key) {
        // A missing file is not an error; delete just returns false.
        new File(cacheDir(), key).delete();
    }

    public static void clearCacheDir() {
        File[] files = cacheDir().listFiles();
        // Deletes only the plain files and empty folders directly inside; listFiles returns null
        // when the folder does not exist.
        if (files != null) for (File f : files) f.delete();
    }
}
