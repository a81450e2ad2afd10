package wave;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draws the waves of a WaveView: an optional layer under them, one wavelength per appendWave call,
 * and the paint for each closed wave path.
 */
public interface StringCallback {
    /** Returns the saved layer count to restore after drawing, or 0 when no layer was saved. */
    int beginLayer(Canvas canvas, Bitmap src, Paint paint, int width, int height);

    void appendWave(Path path, WaveGradient wave, int waveLength, float heightMultiple);

    void preparePaint(Paint paint, Path path, WaveGradient wave, int spanWidth, int spanHeight, int viewWidth, int viewHeight);
}
