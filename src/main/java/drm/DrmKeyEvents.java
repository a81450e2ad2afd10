/*
 * Exposes a key-request completion hook that ignores the DRM object, the request bytes and the
 * player id.
 */
package drm;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

public final class DrmKeyEvents {

  public static void onDrmKeyRequestCompleted(ExoMediaDrm exoMediaDrm, byte[] keyRequest, PlayerId playerId) {}
}
