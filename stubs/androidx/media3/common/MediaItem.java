// Stand-in for media3's MediaItem (androidx.media3 1.x, not served): a uri and an id.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final String mediaId;
    public final Uri uri;

    private MediaItem(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }

    public static final class Builder {
        private String mediaId = "";
        private Uri uri;

        public Builder setUri(Uri uri) { this.uri = uri; return this; }
        public Builder setMediaId(String mediaId) { this.mediaId = mediaId; return this; }
        public MediaItem build() { return new MediaItem(mediaId, uri); }
    }
}
