// Stand-in for media3's DefaultHttpDataSource (androidx.media3 1.x, not served).
package androidx.media3.datasource;

public final class DefaultHttpDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
    }
}
