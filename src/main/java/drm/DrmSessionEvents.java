/*
 * Groups static dispatch methods that each take a DRM session event listener, a window index and
 * an optional media period id, with a state or an error added for some events. The bodies are
 * empty, so the listener is not called and no argument is checked.
 */
package drm;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Empty event handlers for {@code DrmSessionEventListener}.
 */
public final class DrmSessionEvents {

  public static void dispatchDrmSessionAcquired(
      DrmSessionEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {}

  public static void dispatchDrmKeysLoaded(
      DrmSessionEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {}

  public static void dispatchDrmKeysRestored(
      DrmSessionEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {}

  @Deprecated
  public static void dispatchDrmKeysRemoved(
      DrmSessionEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {}

  public static void dispatchDrmSessionReleased(
      DrmSessionEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, int state) {}

  /**
   * error is neither thrown nor passed on, so the caller's flow continues unchanged.
   */
  public static void dispatchDrmSessionError(
      DrmSessionEventListener listener,
      int windowIndex,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      Exception error) {}

  public static void dispatchDrmSessionStateChanged(
      DrmSessionEventListener listener,
      int windowIndex,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId) {}
}
