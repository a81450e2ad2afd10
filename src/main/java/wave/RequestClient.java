package wave;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * Plain wave renderer: a sine-like curve of one wavelength per call, closed down to the bottom and
 * filled with the wave's gradient.
 */
public class RequestClient implements StringCallback {
    @Override
    public int beginLayer(Canvas canvas, Bitmap src, Paint paint, int width, int height) {
        return 0;
    }

    @Override
    public void appendWave(Path path, WaveGradient wave, int waveLength, float heightMultiple) {
        float h = wave.height * heightMultiple;
        path.rQuadTo(waveLength / 4f, -h, waveLength / 2f, 0);
        path.rQuadTo(waveLength / 4f, h, waveLength / 2f, 0);
    }

    @Override
    public void preparePaint(Paint paint, Path path, WaveGradient wave, int spanWidth, int spanHeight, int viewWidth, int viewHeight) {
        path.rLineTo(0, spanHeight);
        path.rLineTo(-spanWidth, 0);
        path.close();
        int[] colors = wave.colorArray();
        if (colors.length < 2) {
            paint.setShader(null);
            if (colors.length == 1) paint.setColor(colors[0]);
            return;
        }
        float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
        switch (wave.orientation) {
            case WaveGradient.LEFT_RIGHT: x1 = viewWidth; break;
            case WaveGradient.RIGHT_LEFT: x0 = viewWidth; break;
            case WaveGradient.TOP_BOTTOM: y1 = viewHeight; break;
            default: y0 = viewHeight; break;
        }
        paint.setShader(new LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP));
    }
}
