package util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap to PNG bytes (share thumbnails); recycle frees the bitmap afterwards.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }
}
