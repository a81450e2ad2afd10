/*
 * Bubble popup on XPopup's AttachPopupView, placed against an anchor view given when it is shown.
 * It inflates its own screen-mode tips layout, and onCreate makes that layout's rootView dismiss
 * it on any tap.
 */
package com.prinono.cloud.view.game;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogScreenModeTipsBinding;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * Screen-mode help bubble shown at its anchor; a tap closes it.
 */
public class DialogScreenModeTipsView extends AttachPopupView {
    public DialogScreenModeTipsView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_screen_mode_tips;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogScreenModeTipsBinding.bind(getPopupImplView()).rootView.setOnClickListener(v -> dismiss());
    }
}
