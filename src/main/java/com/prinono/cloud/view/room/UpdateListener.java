/*
 * Receives the result of a remote upgrade started by UpdateDialogCallback. A result of 0 shows a
 * loading popup and schedules UpdateCheckTask on the fragment's RecyclerView, which keeps polling
 * until the device reports a room-compatible version. Any other result cancels pending polls and
 * dismisses the popup if shown. It then settles the device by lowering pendingCount and calling
 * handleResult.
 */
package com.prinono.cloud.view.room;

import app.device.Device;
import app.device.OnResultListener;
import app.log.Logger2;
import app.util.ResourceUtils;

import com.ld.playstream.R;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.impl.LoadingPopupView;

public class UpdateListener implements OnResultListener {
    /**
     * Set only when the upgrade starts; it stays null if failure is reported first.
     */
    public LoadingPopupView loadingPopup;
    /**
     * One task instance per listener, so removeCallbacks cancels exactly the poll that this
     * listener scheduled.
     */
    public Runnable updateCheckTask;
    public final UpdateDialogCallback callback;

    public UpdateListener(UpdateDialogCallback callback) {
        this.callback = callback;
        updateCheckTask = new UpdateCheckTask(this);
    }

    @Override
    public void onResult(Device device, int result) {
        if(result ==0){
            Logger2.formatAndLog(SelectRoomDeviceFragment.LOG_TAG,"%s 更新中：",device.deviceName);
            loadingPopup = DialogFactory.  showLoadingDialogWithDismiss(SelectRoomDeviceFragment.getHostActivityForUpdate(callback.fragment), ResourceUtils.getString(R.string.updating_with_ellipsis), false, new UpdateDismissListener(this));
            SelectRoomDeviceFragment.getRecyclerView(callback.fragment).postDelayed(updateCheckTask,2 * 1000);
        }else {
            //更新失败
            Logger2.formatAndLog(SelectRoomDeviceFragment.LOG_TAG,"%s 更新失败：",device.deviceName);
            // Cancels any queued poll so that it cannot later lower pendingCount for this device
            // again.
            SelectRoomDeviceFragment.getRecyclerView(callback.fragment).removeCallbacks(updateCheckTask);
            if(loadingPopup!=null){
                loadingPopup.dismiss();
            }
            SelectRoomDeviceFragment.setPendingCount(callback.fragment, SelectRoomDeviceFragment.getPendingCount(callback.fragment) -1);
            SelectRoomDeviceFragment.callHandleResult(callback.fragment);
        }
    }
}
