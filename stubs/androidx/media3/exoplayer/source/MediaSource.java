// Stand-in for media3's MediaSource (androidx.media3 1.x, not served).
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

public interface MediaSource {
    final class MediaPeriodId {
    }

    MediaItem getMediaItem();
}
