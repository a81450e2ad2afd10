/*
 * Handles the reply to changing a player's operator permission in the current room. On success it
 * shows a toast, closes the operator dialog and stores the new flag in the player's room info for
 * this room. A non-success response shows the server's own message. Errors and every reply are
 * logged.
 */
package com.prinono.cloud.view.room;

import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.RoomInfo;
import com.prinono.cloud.view.dialog.DialogRoomOperatorView;

import app.log.Logger2;

import app.network.ApiObserver;

public class RoomOperatorAuthObserver extends ApiObserver<ApiResponse> {
    public final RoomActivity activity;
    public final DialogRoomOperatorView operatorView;
    public final Player player;
    public final Boolean authEnabled;

    public RoomOperatorAuthObserver(RoomActivity activity, DialogRoomOperatorView rootView, Player player, Boolean authEnabled) {
        this.activity = activity;
        this.operatorView = rootView;
        this.player = player;
        this.authEnabled = authEnabled;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils3.show(activity.getString(R.string.failure));
        Logger2.formatAndLog("Room--RoomActivity:", "modifyOptionauth fail: %s ", e);
    }

    @Override
    public void onNext(@NonNull ApiResponse response) {
        if (response.isSuccess()) {
            ToastUtils3.show(activity.getString(R.string.succeed));
            operatorView.dismiss();
            // The entry is keyed by the current room's id. If the player has no entry for that
            // room, nothing is stored, though the dialog is already closed.
            RoomInfo roomInfo = player.roomInfoMap.get(RoomActivity.getRoom(activity).roomId);
            if (roomInfo != null) {
                // Stored as an int flag: true becomes 1 and false becomes 0.
                roomInfo.roomPlayerAuth = authEnabled ? 1 : 0;
            }
        } else {
            ToastUtils3.show(response.message);
        }
        Logger2.formatAndLog("Room--RoomActivity:", "modifyOptionauth code: %s message: %s", response.code, response.message);
    }
}
