// Stand-in for media3's CacheDataSource (androidx.media3 1.x, not served): reads through a cache, falling back to an upstream source.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSource;

public final class CacheDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
        public Cache cache;
        public DataSource.Factory upstream;

        public Factory setCache(Cache cache) { this.cache = cache; return this; }
        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstream) { this.upstream = upstream; return this; }
    }
}
