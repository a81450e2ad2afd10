/*
 * Bubble popup built on XPopup's AttachPopupView, which places it against an anchor view given
 * when it is shown. onCreate makes the root of its layout close it on any tap.
 */
package com.prinono.cloud.view.game;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogMouseModeTipsBinding;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * Mouse-mode help bubble shown under its anchor; a tap closes it.
 */
public class DialogMouseModeTipsView extends AttachPopupView {
    public DialogMouseModeTipsView(@NonNull Context context) {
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
