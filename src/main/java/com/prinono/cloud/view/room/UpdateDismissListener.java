package com.prinono.cloud.view.room;

import android.widget.PopupWindow;

/**
 * Closing the update progress dialog stops polling for that device's update.
 */
public class UpdateDismissListener implements PopupWindow.OnDismissListener {
    public final UpdateListener listener;

    public UpdateDismissListener(UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        SelectRoomDeviceFragment.getRecyclerView(listener.callback.fragment).removeCallbacks(listener.updateCheckTask);
    }
}
