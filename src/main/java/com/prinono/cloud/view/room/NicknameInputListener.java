package com.prinono.cloud.view.room;

import app.util.ToastUtils3;

import android.text.TextUtils;

import app.retry.RxHelper;

import com.ld.playstream.R;
import com.prinono.cloud.core.room.RoomUser;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.core.BasePopupView;

import app.network.ApiClient;

/**
 * Confirm handler for the nickname input dialog of the current room.
 */
public class NicknameInputListener extends DialogFactory.DialogListener {
    public final RoomActivity activity;
    public final RoomUser user;

    public NicknameInputListener(RoomActivity activity, RoomUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onInputConfirm(BasePopupView dialog, String input) {
        // Empty input shows a toast and returns before any request or dialog.dismiss() call.
        if (TextUtils.isEmpty(input)) {
            ToastUtils3.show(activity.getString(R.string.input_cannot_empty));
            return;
        }

        // Unlike the other room calls here, this one also goes through RxHelper.retryPolicy.
        // dialog.dismiss() runs right after subscribing, before any reply.
        ApiClient.getInstance().renameRoomNickname("" + RoomActivity.getRoom(activity).getRoomId(), "", input)
                .compose(RxHelper.schedulers())
                .compose(RxHelper.retryPolicy())
                .subscribe(new RoomNicknameObserver(this, input));
        dialog.dismiss();
    }
}
