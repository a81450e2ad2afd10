/*
 * Offers a no-op method; loading the class reads the EMPTY session reference into a local.
 */
package drm;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class DrmReferences {
    static {
        DrmSessionManager.DrmSessionReference reference = DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void noOpDrmReference() {}
}
