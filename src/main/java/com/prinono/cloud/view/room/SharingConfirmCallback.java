/*
 * Answers the Windows-player warning: confirming sends the add request, and cancelling closes the
 * host activity without adding.
 */
package com.prinono.cloud.view.room;

import com.prinono.cloud.view.dialog.DialogFactory;

public class SharingConfirmCallback extends DialogFactory.DialogListener {
    public final SelectRoomDeviceFragment fragment;

    public SharingConfirmCallback(SelectRoomDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        SelectRoomDeviceFragment.getHostActivityForSharing(fragment).finish();
    }

    @Override
    public void onConfirm() {
        SelectRoomDeviceFragment.callAddDevices(fragment);
    }
}
