/*
 * Centred guide popup whose listener is fixed in the constructor. Its confirm button closes the
 * popup and then tells the listener. Its close icon only closes, so the listener hears nothing
 * when the user backs out that way.
 */
package com.prinono.cloud.view.game;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogGameTabGuideBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Guide to the game tab; confirm tells the listener, both buttons close.
 */
public class DialogGameTabGuide extends CenterPopupView {
    public final OnGuideListener listener;

    public DialogGameTabGuide(@NonNull Context context, OnGuideListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_game_tab_guide;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogGameTabGuideBinding b = DialogGameTabGuideBinding.bind(getPopupImplView());
        b.confirmButton.setOnClickListener(v -> {
            // Dismiss runs first, so onConfirm is called while the popup is already closing.
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        b.closeIcon.setOnClickListener(v -> dismiss());
    }

    public interface OnGuideListener {
        void onConfirm();
    }
}
