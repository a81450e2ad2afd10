/*
 * Dialog callback for the reboot-now prompt shown after a setting change succeeds: cancel does
 * nothing, and confirm reboots the stored player through ConnectionHandler, then toasts rebooting
 * on code 0 or failure on any other code, using the fragment's strings.
 */
package com.prinono.cloud.view.home;

import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.dialog.DialogFactory;

import app.device.ConnectionHandler;
import app.util.ToastUtils3;

public class RebootListener extends DialogFactory.DialogListener {
    private final Player target;
    private final HomePageHorizontalFragment fragment;

    public RebootListener(HomePageHorizontalFragment fragment, Player target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        ConnectionHandler.reboot(target, (player2, code2) -> showRebootResult(player2, code2));
    }

    private void showRebootResult(Player player, int code) {
        if (code == 0) {
            ToastUtils3.show(fragment.getString(R.string.rebooting));
        } else {
            ToastUtils3.show(fragment.getString(R.string.reboot_fail));
        }
    }
}
