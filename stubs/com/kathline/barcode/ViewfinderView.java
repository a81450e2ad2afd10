// Stand-in for the barcode library's ViewfinderView (kathline barcode, not served; the camera is the device's, so these only hold the layout): the scan frame.
package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
