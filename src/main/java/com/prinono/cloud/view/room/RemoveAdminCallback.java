/*
 * Confirm handler for the dialog RoomRemoveUserView opens when the shown user's memberType is 2.
 * On confirm it sends setRoomOptionOutUid for the room with key "m2_userpower", value 0 and the
 * user's uid. RemoveAdminSubscriber applies the reply.
 */
package com.prinono.cloud.view.room;

import app.retry.RxHelper;

import com.prinono.cloud.view.dialog.DialogFactory;

import app.room.Room;

import app.network.ApiClient;

public class RemoveAdminCallback extends DialogFactory.DialogListener{
    public final RoomRemoveUserView removeUserView;
    public final Room room;

    public RemoveAdminCallback(RoomRemoveUserView removeUserView, Room room) {
        this.removeUserView = removeUserView;
        this.room = room;
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        ApiClient.getInstance().setRoomOptionOutUid(room.getRoomId(),
                "m2_userpower",
                0,
                removeUserView.user.uid)
                .compose(RxHelper.schedulers())
                .subscribe(new RemoveAdminSubscriber(this));
    }
}
