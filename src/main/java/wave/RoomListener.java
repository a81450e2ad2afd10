package wave;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Wave renderer with a mask image: the image is drawn into a new layer and the waves are drawn
 * only where it is opaque.
 */
public class RoomListener extends RequestClient {
    @Override
    public int beginLayer(Canvas canvas, Bitmap src, Paint paint, int width, int height) {
        if (src == null) return 0;
        int layer = canvas.saveLayer(0, 0, width, height, null);
        canvas.drawBitmap(src, null, new Rect(0, 0, width, height), null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        return layer;
    }
}
