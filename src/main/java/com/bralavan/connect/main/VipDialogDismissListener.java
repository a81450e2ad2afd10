/*
 * Listener for the ad VIP dialog. Confirm keeps the base behavior, and dismissal removes the
 * popup's id from MainActivity.vipShownIds.
 */
package com.bralavan.connect.main;

import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.prinono.cloud.view.dialog.DialogFactory;

public class VipDialogDismissListener extends DialogFactory.DialogListener {
    private final MainActivity activity;
    private final UserVipChangePopup popup;

    @Override
    public void onConfirm() {
        super.onConfirm();
    }

    public VipDialogDismissListener(MainActivity mainActivity, UserVipChangePopup userVipChangePopup) {
        super();
        this.activity = mainActivity;
        this.popup = userVipChangePopup;
    }

    @Override
    public void onDismiss() {
        MainActivity.getVipShownIds(this.activity).remove(this.popup.id);
    }
}
