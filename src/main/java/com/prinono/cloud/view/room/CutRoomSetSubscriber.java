/*
 * Handles the server reply to the request that switches a room to mode 2. On success it stores 2
 * in the fragment's room.model, sets the permission text and calls updateAuthText. The fragment is
 * reached through the dialog listener's mode listener, and a failed reply changes nothing.
 */
package com.prinono.cloud.view.room;

import androidx.annotation.NonNull;

import app.log.Logger2;
import app.network.ApiObserver;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;

class CutRoomSetSubscriber extends ApiObserver<ApiResponse> {

    private final ManualAuthDialogListener dialogListener;

    CutRoomSetSubscriber(ManualAuthDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onNext(@NonNull ApiResponse apiResponse) {
        super.onNext(apiResponse);
        Logger2.formatAndLog(SettingRoomFragment.TAG, "cutRoomSet onNext " + apiResponse.message);
        if (apiResponse.isSuccess()) {
            dialogListener.modeListener.fragment.room.model = 2;
            SettingRoomFragment.bindingOf(dialogListener.modeListener.fragment).roomPermissionDesc.setText(R.string.room_auth_manual);
            dialogListener.modeListener.fragment.updateAuthText();
        }
    }
}
