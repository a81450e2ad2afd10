// Stand-in for media3's Cache (androidx.media3 1.x, not served).
package androidx.media3.datasource.cache;

public interface Cache {
}
