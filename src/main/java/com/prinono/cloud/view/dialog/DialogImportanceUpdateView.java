package com.prinono.cloud.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;

/**
 * One-time notice that the PC client has an important update to install; one button closes.
 */
public class DialogImportanceUpdateView extends DialogConfirmView {
    public DialogImportanceUpdateView(@NonNull Context context) {
        super(context, R.layout.dialog_base);
        setTexts(context.getString(R.string.importance_update), context.getString(R.string.importance_update_tips), "");
        setConfirmText(context.getString(R.string.sure));
        setCallbacks(this::dismiss, null);
    }
}
