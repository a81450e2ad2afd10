/*
 * Confirming the dialog asks ConnectionHandler to reboot the player and reports the outcome
 * through showRebootResult; cancelling does nothing.
 */
package com.prinono.cloud.view.room;

import app.util.ToastUtils3;

import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.dialog.DialogFactory;

import app.device.ConnectionHandler;

public class RebootDialogListener extends DialogFactory.DialogListener {
    public final RoomActivity activity;
    public final Player player;

    public RebootDialogListener(RoomActivity activity, Player player) {
        this.activity = activity;
        this.player = player;
    }

    private void showRebootResult(Player player, int result) {
        // A result of 0 counts as success and any other value as failure. The player argument is
        // not used.
        if (result == 0) {
            ToastUtils3.show(activity.getString(R.string.rebooting));
        } else {
            ToastUtils3.show(activity.getString(R.string.reboot_fail));
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        ConnectionHandler.reboot(player, this::showRebootResult);
    }
}
