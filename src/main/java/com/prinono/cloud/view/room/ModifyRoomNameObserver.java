/*
 * Handles the rename reply. On success it shows a toast, puts the new name under the roomName
 * extra as RESULT_OK on the host activity and finishes it. An error or non-success response only
 * shows a failure toast and leaves the screen open for another try.
 */
package com.prinono.cloud.view.room;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;

import app.network.ApiObserver;

public class ModifyRoomNameObserver extends ApiObserver<ApiResponse> {
    public final ModifyRoomNameFragment fragment;
    public final String roomName;

    public ModifyRoomNameObserver(ModifyRoomNameFragment fragment, String groupName) {
        this.fragment = fragment;
        this.roomName = groupName;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils3.show(ResourceUtils.getString(R.string.modify_fail));
    }

    @Override
    public void onNext(@NonNull ApiResponse response) {
        if (response.isSuccess()) {
            ToastUtils3.show(ResourceUtils.getString(R.string.modify_success));
            Intent intent = new Intent();
            // roomName is the name that was sent, not one read back from the response.
            intent.putExtra("roomName", roomName);
            ModifyRoomNameFragment.getHostActivity(fragment).setResult(Activity.RESULT_OK, intent);
            ModifyRoomNameFragment.getHostActivityToFinish(fragment).finish();
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.modify_fail));
        }
    }
}
