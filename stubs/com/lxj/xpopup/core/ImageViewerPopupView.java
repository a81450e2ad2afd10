// Stand-in for XPopup's ImageViewerPopupView (not served): only named as a type by the app's image loader hooks.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }
}
