/*
 * Handles the lock-room reply. On success it shows an info toast and marks the activity's current
 * room locked. An error or non-success response shows a lock-failure toast and leaves the room
 * unchanged.
 */
package com.prinono.cloud.view.room;

import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;

import app.network.ApiObserver;

public class RoomLockObserver extends ApiObserver<ApiResponse> {
    public final RoomActivity activity;

    public RoomLockObserver(RoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils3.show(activity.getString(R.string.room_lock_fail));
    }

    @Override
    public void onNext(@NonNull ApiResponse response) {
        if (response.isSuccess()) {
            ToastUtils3.showInfo(activity.getString(R.string.room_locked));
            // The local locked flag changes only after the server reports success.
            RoomActivity.getRoom(activity).setLocked(true);
        } else {
            ToastUtils3.show(activity.getString(R.string.room_lock_fail));
        }
    }
}
