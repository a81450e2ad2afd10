/*
 * Handles the unlock-room reply. On success it shows an info toast and marks the activity's
 * current room unlocked. An error or non-success response shows an unlock-failure toast and leaves
 * the room state unchanged.
 */
package com.prinono.cloud.view.room;

import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;

import app.network.ApiObserver;

public class RoomUnlockObserver extends ApiObserver<ApiResponse> {
    public final RoomActivity activity;

    public RoomUnlockObserver(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils3.show(activity.getString(R.string.room_unlock_fail));
    }

    @Override
    public void onNext(@NonNull ApiResponse response) {
        if (response.isSuccess()) {
            ToastUtils3.showInfo(activity.getString(R.string.room_unlocked));
            // The local locked flag is cleared only after the server reports success.
            RoomActivity.getRoom(activity).setLocked(false);
        } else {
            ToastUtils3.show(activity.getString(R.string.room_unlock_fail));
        }
    }
}
