// Stand-in for XPopup's AttachPopupView (not served): content placed below (or, for PopupPosition.Top, above) the
// atView, shifted by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    protected int defaultOffsetX, defaultOffsetY;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = contentContainer;
    }

    @Override
    protected void layoutContent(LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
        post(this::doAttach);
    }

    /** Moves the content next to popupInfo.atView. */
    protected void doAttach() {
        // This places the content above only when popupPosition is Top, while the library's
        // AttachPopupView also flips above when there is no room below.
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null) return;
        int[] a = new int[2], self = new int[2];
        anchor.getLocationOnScreen(a);
        getLocationOnScreen(self);
        int x = a[0] - self[0] + popupInfo.offsetX + defaultOffsetX;
        if (popupInfo.isCenterHorizontal) x += (anchor.getWidth() - contentContainer.getWidth()) / 2;
        boolean up = popupInfo.popupPosition == PopupPosition.Top;
        int y = up ? a[1] - self[1] - contentContainer.getHeight() - popupInfo.offsetY - defaultOffsetY
                : a[1] - self[1] + anchor.getHeight() + popupInfo.offsetY + defaultOffsetY;
        contentContainer.setTranslationX(Math.max(0, Math.min(x, getWidth() - contentContainer.getWidth())));
        contentContainer.setTranslationY(Math.max(0, y));
    }
}
