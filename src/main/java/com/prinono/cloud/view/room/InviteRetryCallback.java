/*
 * Confirm handler for the dialog InviteCallback shows on code 2102. On confirm it requests the
 * invite code of the captured room and passes the reply to InviteCodeSubscriber, which reads this
 * object's room and inviteCallback back.
 */
package com.prinono.cloud.view.room;

import app.retry.RxHelper;

import com.prinono.cloud.view.dialog.DialogFactory;

import app.room.Room;

import app.network.ApiClient;

public class InviteRetryCallback extends DialogFactory.DialogListener {
    public final InviteCallback inviteCallback;
    public final Room room;

    public InviteRetryCallback(InviteCallback inviteCallback, Room room) {
        this.inviteCallback = inviteCallback;
        this.room = room;
    }

    @Override
    public void onConfirm() {
        ApiClient.getInstance().getRoomInviteCode(room.roomId)
                .compose(RxHelper.schedulers())
                .subscribe(new InviteCodeSubscriber(this));
    }
}
