/*
 * Polls a device every 2 seconds after a remote upgrade has started and stops once the device is
 * online and room-compatible. It then dismisses the loading popup, lowers the fragment's
 * pendingCount and calls handleResult so the list can be built.
 */
package com.prinono.cloud.view.room;

import app.device.Device;
import app.log.Logger2;

public class UpdateCheckTask implements Runnable {
    public final UpdateListener listener;

    public UpdateCheckTask(UpdateListener updateListener) {
        this.listener = updateListener;
    }

    @Override
    public void run() {
        Logger2.formatAndLog(SelectRoomDeviceFragment.LOG_TAG,"%s 检查是否更新成功：",listener.callback.device.deviceName);
        Device device = listener.callback.device;
        // Checks the fields of the same Device instance again on each run.
        if(device.isOnline&&device.linkInfo.isAdaptRoomVersion()){
            //更新成功
            Logger2.formatAndLog(SelectRoomDeviceFragment.LOG_TAG,"%s 更新成功：",listener.callback.device.deviceName);
            if(listener.loadingPopup!=null){
                listener.loadingPopup.dismiss();
            }
            SelectRoomDeviceFragment.setPendingCount(listener.callback.fragment, SelectRoomDeviceFragment.getPendingCount(listener.callback.fragment) -1);
            SelectRoomDeviceFragment.callHandleResult(listener.callback.fragment);
        }else {
            //未更新成功
            SelectRoomDeviceFragment.getRecyclerView(listener.callback.fragment).postDelayed(this,2000);
        }
    }
}
