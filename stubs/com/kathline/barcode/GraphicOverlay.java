// Stand-in for the barcode library's GraphicOverlay (kathline barcode, not served; the camera is the device's, so these only hold the layout): the overlay drawn over the preview.
package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
