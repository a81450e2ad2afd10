/*
 * Collects a game name in a centred popup. Confirm validates the typed text, hands it to the
 * listener and then closes. The close icon and the cancel button only close, without calling the
 * listener.
 */
package com.prinono.cloud.view.game;

import app.util.AppContext;
import app.util.ToastUtils3;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;

public class DialogGameAdd extends CenterPopupView {
    public OnNameConfirmListener listener;

    public DialogGameAdd(@NonNull Context context, OnNameConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        RTextView confirmButton = findViewById(R.id.confirm_btn);

        EditText editText = findViewById(R.id.edit_config_name);
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field explicitly asks the input method to show the soft keyboard for
                // it.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, 0);
            }
        });

        confirmButton.setOnClickListener(v -> confirmInput(editText, v));
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        findViewById(R.id.cancel_button).setOnClickListener(this::onCancelClick);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_game_add;
    }

    /**
     * Rejects empty text and text longer than 20 characters with a toast, and keeps the dialog
     * open. For example, a 21-character name stops at the length check. The text is not trimmed,
     * so a name made only of spaces passes both checks.
     */
    private void confirmInput(EditText editText, View v) {
        String input = editText.getText().toString();
        if (input.isEmpty()) {
            ToastUtils3.show(AppContext.appContext.getString(R.string.game_name_not_empty));
            return;
        }

        if (input.length() > 20) {
            ToastUtils3.show(AppContext.appContext.getString(R.string.game_name_too_long));
            return;
        }

        // The listener runs before dismiss, so it sees the dialog still showing.
        listener.onConfirm(input);
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public interface OnNameConfirmListener {
        void onConfirm(String name);
    }
}
