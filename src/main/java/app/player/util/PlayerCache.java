/*
 * Lazily builds one media3 SimpleCache in the app cache directory under exoplayer_cache. It evicts
 * least recently used data beyond 1 GiB and keeps its index through a database provider.
 */
package app.player.util;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.ld.projectcore.base.application.BaseApplication;

import java.io.File;

public class PlayerCache {

    /**
     * SimpleCache allows one instance per folder, so this field must be reused rather than rebuilt
     * for the same directory.
     */
    public static Cache cache;

    public static  Cache getCache() {
        StandaloneDatabaseProvider standaloneDatabaseProvider = new StandaloneDatabaseProvider(
                BaseApplication.getInstance());
        //缓存路径
        if (cache == null) {
            //1G 缓存容量
            cache = new SimpleCache(
                    new File(BaseApplication.getInstance().getCacheDir(),
                            "exoplayer_cache"),
                    new LeastRecentlyUsedCacheEvictor(1024 * 1024 * 1024),
                    standaloneDatabaseProvider);
        }
        return cache;
    }
}
