/*
 * Same shape as the move-style guide: a PositionPopupView placed by offsets given at show time. It
 * draws the shared mouse-mode tips layout, whose root closes the bubble on any tap.
 */
package com.prinono.cloud.view.game;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogMouseModeTipsBinding;
import com.lxj.xpopup.core.PositionPopupView;

/**
 * Guide bubble for the mouse switch key; a tap closes it.
 */
public class DialogMouseSwitchGuide extends PositionPopupView {
    public DialogMouseSwitchGuide(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_mouse_mode_tips;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogMouseModeTipsBinding.bind(getPopupImplView()).root.setOnClickListener(v -> dismiss());
    }
}
