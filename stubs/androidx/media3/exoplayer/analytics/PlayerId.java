// Stand-in for media3's PlayerId (androidx.media3 1.x, not served).
package androidx.media3.exoplayer.analytics;

public final class PlayerId {
}
