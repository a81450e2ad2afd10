// Stand-in for the barcode library's CameraSourcePreview (kathline barcode, not served; the camera is the device's, so these only hold the layout): the camera preview area.
package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraSourcePreview extends FrameLayout {
    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
