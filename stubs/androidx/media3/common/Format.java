// Stand-in for media3's Format (androidx.media3 1.x, not served): a track format (no fields are read).
package androidx.media3.common;

public final class Format {
}
