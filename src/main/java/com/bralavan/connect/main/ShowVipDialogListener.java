/*
 * Confirm handler for the special VIP dialog. On confirm it opens the purchase VIP dialog for the
 * popup passed in, which MainActivity supplies as the type 2 popup found alongside the type 3 one.
 * When that popup is null, confirm does nothing.
 */
package com.bralavan.connect.main;

import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.prinono.cloud.view.dialog.DialogFactory;

public class ShowVipDialogListener extends DialogFactory.DialogListener {
    private final MainActivity activity;
    private final UserVipChangePopup popup;

    public ShowVipDialogListener(MainActivity mainActivity, UserVipChangePopup userVipChangePopup) {
        super();
        this.activity = mainActivity;
        this.popup = userVipChangePopup;
    }

    @Override
    public void onConfirm() {
        UserVipChangePopup userVipChangePopup = this.popup;
        if (userVipChangePopup != null) {
            MainActivity.showVipDialogFromCallback(this.activity, userVipChangePopup);
        }
    }
}
