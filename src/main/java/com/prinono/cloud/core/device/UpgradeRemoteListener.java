/*
 * Handles the reply to an upgrade-remote request for one device. On success it sets the device's
 * remoteUpdateStatus to 2. In every case it tells the controller the device was updated and passes
 * a result code to the listener, if one was given.
 */
package com.prinono.cloud.core.device;

import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnMsgListener;

import app.device.Device;
import app.device.OnResultListener;

/** Answer to an upgrade-remote request: 0 on success, 1 otherwise. */
public class UpgradeRemoteListener implements OnMsgListener {
    private final DeviceController controller;
    private final Device device;
    private final OnResultListener listener;

    public UpgradeRemoteListener(DeviceController controller, Device device, OnResultListener listener) {
        this.controller = controller;
        this.device = device;
        this.listener = listener;
    }

    @Override
    public void onReceive(MsgWrapper msgWrapper) {
        boolean ok = msgWrapper.isSuccess();
        if (ok) device.linkInfo.remoteUpdateStatus = 2;
        controller.notifyDeviceUpdated(device);
        // The listener gets the device even when nothing in it changed.
        if (listener != null) listener.onResult(device, ok ? 0 : 1);
    }
}
