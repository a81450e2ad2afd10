/*
 * Reports that a game failed to start, in a centred popup. Its confirm button and close icon both
 * only dismiss it and notify no listener.
 */
package com.prinono.cloud.view.game;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;

public class DialogGameStartFailed extends CenterPopupView {

    public DialogGameStartFailed(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RTextView confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_game_start_failed;
    }

    /**
     * No result is passed back, so callers cannot tell which button closed the popup.
     */
    private void onConfirmClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

}
