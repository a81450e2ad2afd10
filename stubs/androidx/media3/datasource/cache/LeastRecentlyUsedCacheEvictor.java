// Stand-in for media3's LeastRecentlyUsedCacheEvictor (androidx.media3 1.x, not served): the cache size limit.
package androidx.media3.datasource.cache;

public final class LeastRecentlyUsedCacheEvictor {
    public final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
