/*
 * Callback that receives the ImageView and the x and y of a photo tap.
 */
package app.gesture2;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView imageView, float x, float y);
}
