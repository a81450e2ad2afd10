/*
 * Shows a caller-given message in a centred popup with a single button. The message is fixed in
 * the constructor and written into the layout in onCreate. The confirm listener is read only
 * inside the click handler, so it may be set at any time before the button is pressed.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogKickBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.ConfirmCallback;

/**
 * Account notice (kicked out, frozen): one message and one button; the button runs the confirm
 * listener and closes.
 */
public class DialogKickView extends CenterPopupView {
    public final String msg;
    public ConfirmCallback confirmListener;

    public DialogKickView(@NonNull Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_kick;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogKickBinding binding = DialogKickBinding.bind(getPopupImplView());
        binding.title.setText(msg);
        binding.confirm.setOnClickListener(v -> {
            // The listener runs before dismiss; with no listener set, the button just closes the
            // popup.
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }
}
