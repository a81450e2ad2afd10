/*
 * Reports a failed full-screen switch in a centred popup. Confirm and close only dismiss it. The
 * select button dismisses it and then calls the listener's onSelected.
 */
package com.prinono.cloud.view.game;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;

public class DialogGameFullScreenFailed extends CenterPopupView {

    public OnFailedListener listener;

    public DialogGameFullScreenFailed(@NonNull Context context, OnFailedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RTextView confirmButton = findViewById(R.id.confirm_btn);

        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        findViewById(R.id.select_btn).setOnClickListener(this::onSelectClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_game_full_screen_failed;
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Dismiss comes first, so the listener runs after the popup has begun closing. The listener is
     * called without a null check, so it must be supplied to the constructor.
     */
    private void onSelectClick(View v) {
        dismiss();
        listener.onSelected();
    }

    public interface OnFailedListener {
        void onSelected();
    }
}
