/*
 * Answers the outdated-version dialog for one device: "Ignore" settles that device at once by
 * lowering pendingCount and calling handleResult, while "Update now" starts a remote upgrade whose
 * UpdateListener settles it later.
 */
package com.prinono.cloud.view.room;

import app.cloud.holder.LinkCoreManager;
import app.device.Device;

import com.prinono.cloud.view.dialog.DialogFactory;

public class UpdateDialogCallback extends DialogFactory.DialogListener {
    public final Device device;
    public final SelectRoomDeviceFragment fragment;

    public UpdateDialogCallback(SelectRoomDeviceFragment fragment,Device device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        SelectRoomDeviceFragment.setPendingCount(fragment, SelectRoomDeviceFragment.getPendingCount(fragment) -1);
        SelectRoomDeviceFragment.callHandleResult(fragment);
    }

    @Override
    public void onConfirm() {
        LinkCoreManager.getInstance().getDeviceController().upgradeRemote(device, new UpdateListener(this));
    }


}
