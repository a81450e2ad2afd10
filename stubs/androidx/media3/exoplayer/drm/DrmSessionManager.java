// Stand-in for media3's DrmSessionManager (androidx.media3 1.x, not served): only the "DRM unsupported" manager.
package androidx.media3.exoplayer.drm;

public interface DrmSessionManager {
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
    };

    interface DrmSessionReference {
        DrmSessionReference EMPTY = () -> {
        };

        void release();
    }
}
