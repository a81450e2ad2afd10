// Stand-in for XPopup's CenterPopupView (not served): content centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    protected int bindLayoutId;
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = contentContainer;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        contentView = contentContainer.getChildAt(0);
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }
}
