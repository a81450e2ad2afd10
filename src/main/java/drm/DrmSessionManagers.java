/*
 * Provides DRM session manager helpers that never manage sessions: creation hands back the
 * DRM_UNSUPPORTED constant, prepare and release do nothing, and acquiring a reference always
 * yields the EMPTY reference.
 */
package drm;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class DrmSessionManagers {
    static {
        DrmSessionManager manager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    @Deprecated
    public static DrmSessionManager createUnsupportedDrmSessionManager() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static void prepareDrmSessionManager(DrmSessionManager drmSessionManager) {}

    public static void releaseDrmSessionManager(DrmSessionManager drmSessionManager) {}

    public static DrmSessionManager.DrmSessionReference acquireDrmSessionReference(
            DrmSessionManager drmSessionManager,
            @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher,
            Format format) {
        // The manager, the dispatcher (which may be null) and the format are not consulted, so
        // every call returns the same shared reference.
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }
}
