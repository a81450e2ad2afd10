/*
 * Callbacks of the confirmation dialog shown before a room is switched to mode 2. Confirm sends
 * the mode-2 request and hands the reply to CutRoomSetSubscriber, while cancel leaves the room
 * unchanged; both close the mode selection dialog.
 */
package com.prinono.cloud.view.room;

import app.network.ApiClient;
import app.retry.RxHelper;

import com.prinono.cloud.view.dialog.DialogFactory;

class ManualAuthDialogListener extends DialogFactory.DialogListener {

    final RoomModeClickListener modeListener;

    ManualAuthDialogListener(RoomModeClickListener modeListener) {
        this.modeListener = modeListener;
    }

    @Override
    public void onCancel() {
        // Calls dismiss() on the selection dialog without changing room.model.
        super.onCancel();
        if (modeListener.fragment.modeSelectView != null) {
            modeListener.fragment.modeSelectView.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        // The selection dialog is dismissed right after subscribing, before any reply arrives, so
        // the model on screen changes only later, when the subscriber sees success.
        ApiClient.getInstance().setRoomModel(modeListener.fragment.room.getRoomId(), "model", 2)
                .compose(RxHelper.schedulers())
                .subscribe(new CutRoomSetSubscriber(this));
        if (modeListener.fragment.modeSelectView != null) {
            modeListener.fragment.modeSelectView.dismiss();
        }
    }
}
