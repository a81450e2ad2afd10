/*
 * Callback that receives the tapped View and the tap's x and y.
 */
package app.gesture2;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
