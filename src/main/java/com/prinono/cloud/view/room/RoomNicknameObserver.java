/*
 * Handles the nickname-change reply for the listener's room user. On success it shows a toast and
 * copies the sent nickname into user.nickname. An error or non-success response shows a failure
 * toast and keeps the old nickname.
 */
package com.prinono.cloud.view.room;

import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;

import app.network.ApiObserver;

public class RoomNicknameObserver extends ApiObserver<ApiResponse> {
    public final NicknameInputListener listener;
    public final String nickname;

    public RoomNicknameObserver(NicknameInputListener listener, String nickname) {
        this.listener = listener;
        this.nickname = nickname;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils3.show(listener.activity.getString(R.string.modify_fail));
    }

    @Override
    public void onNext(@NonNull ApiResponse response) {
        if (response.isSuccess()) {
            ToastUtils3.show(listener.activity.getString(R.string.modify_success));
            // The value is the input captured when the request was made, not read from the
            // response.
            listener.user.nickname = nickname;
        } else {
            ToastUtils3.show(listener.activity.getString(R.string.modify_fail));
        }
    }
}
