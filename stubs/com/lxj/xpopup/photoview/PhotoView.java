// Stand-in for XPopup's PhotoView (not served): a plain ImageView.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends androidx.appcompat.widget.AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
