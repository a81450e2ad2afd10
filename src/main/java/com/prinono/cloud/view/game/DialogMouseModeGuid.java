/*
 * Centred guide popup built from its layout alone. onCreate binds the layout and turns the confirm
 * button into a plain close with no callback, so nothing is reported back to the caller.
 */
package com.prinono.cloud.view.game;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogMouseModeGuideBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * First-use guide to the mouse modes (click / long press); the button closes it.
 */
public class DialogMouseModeGuid extends CenterPopupView {
    public DialogMouseModeGuid(@NonNull Context context, int padWidth, int padHeight, int safeAreaHeight) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_mouse_mode_guide;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogMouseModeGuideBinding.bind(getPopupImplView()).confirmButton.setOnClickListener(v -> dismiss());
    }
}
