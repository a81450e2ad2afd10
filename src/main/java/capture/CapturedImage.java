package capture;

import android.graphics.Bitmap;

/**
 * One frame captured from a stream, handed to IStream listeners.
 */
public class CapturedImage {
    public final Bitmap bitmap;

    public CapturedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
