/*
 * Single-method callback that receives a RectF when a matrix change is reported.
 */
package app.gesture2;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
