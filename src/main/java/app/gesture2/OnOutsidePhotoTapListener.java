/*
 * Callback that receives the ImageView for a tap outside the photo.
 */
package app.gesture2;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
