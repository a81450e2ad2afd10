// Stand-in for media3's DrmSessionEventListener (androidx.media3 1.x, not served) (DRM is not used by the app).
package androidx.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    final class EventDispatcher {
    }
}
