// Stand-in for media3's DataSource (androidx.media3 1.x, not served): only the Factory type the sources are built from.
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
    }
}
