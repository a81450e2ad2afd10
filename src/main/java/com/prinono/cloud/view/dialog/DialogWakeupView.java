package com.prinono.cloud.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;

/**
 * Tells the user the PC is asleep and must be woken before it can be opened; one button closes.
 */
public class DialogWakeupView extends DialogConfirmView {
    public DialogWakeupView(@NonNull Context context) {
        super(context, R.layout.dialog_base);
        setTexts(context.getString(R.string.wakeup_pc), context.getString(R.string.wakeup_pc_tips), "");
        setConfirmText(context.getString(R.string.sure));
        setCallbacks(this::dismiss, null);
    }
}
