package wave;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Background shape of a WaveView: fills the clip path for a view of the given size and returns the
 * colour drawn inside it (0 for none).
 */
public interface Room {
    int buildClipPath(Canvas canvas, Path path, int width, int height);
}
