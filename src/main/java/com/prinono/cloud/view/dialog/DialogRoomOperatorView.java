/*
 * Centered confirm dialog with a checkbox, bound and wired in the constructor. Cancel dismisses,
 * and confirm reports whether the box is checked to the callback. The box starts checked when
 * showWarning is true.
 */
package com.prinono.cloud.view.dialog;

import app.util.Callbacks;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogRoomOperatorBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class DialogRoomOperatorView extends CenterPopupView {

    public DialogRoomOperatorBinding binding;

    public Callbacks.Action1<Boolean> callback;

    public DialogRoomOperatorView(@NonNull Context context, boolean showWarning) {
        super(context);
        addInnerContent();
        binding = DialogRoomOperatorBinding.bind(getPopupImplView());
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        binding.checkBox.setChecked(showWarning);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Passes the checkbox state to the callback. This handler does not dismiss, so the dialog
     * stays open after confirm unless something else closes it.
     */
    private void onConfirmClick(View view) {
        callback.invoke(binding.checkBox.isChecked());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_room_operator;
    }

    public void setCallback(Callbacks.Action1<Boolean> callback) {
        this.callback = callback;
    }
}
