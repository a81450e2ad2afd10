/*
 * Handles a reboot result for the game preview: result code 0 tells the window tool layout the
 * reboot succeeded, and any other code shows a failure toast.
 */
package com.prinono.cloud.view.game;

import app.util.ToastUtils3;

import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.prinono.cloud.core.device.Player;

import app.device.PlayerCallback;

public class RebootResultCallback implements PlayerCallback {

    public final GamePreviewView preview;

    public RebootResultCallback(GamePreviewView preview) {
        this.preview=preview;
    }

    @Override
    public void onPlayerEvent(Player player, int resultCode) {
        // Returns early so that no views or toasts are touched once the activity is finishing.
        if (GamePreviewView.getActivity(preview).isFinishing())
            return;
        if (resultCode == 0) {
            ((GamePreviewViewBinding) preview.getBinding()).windowToolLayout.onRebootSuccess();
            return;
        }
        ToastUtils3.show(GamePreviewView.getActivity(preview).getString(R.string.reboot_fail));
    }
}
