/*
 * Handles the server reply to the request that switches a room to mode 1, sent from
 * RoomModeClickListener. On success it writes 1 into the fragment's room.model, shows the
 * free-mode text and calls updateAuthText, which hides the add-device container; otherwise it only
 * logs.
 */
package com.prinono.cloud.view.room;

import androidx.annotation.NonNull;

import app.log.Logger2;
import app.network.ApiObserver;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;

class FreeModeSubscriber extends ApiObserver<ApiResponse> {

    final RoomModeClickListener modeListener;

    FreeModeSubscriber(RoomModeClickListener modeListener) {
        this.modeListener = modeListener;
    }

    @Override
    public void onNext(@NonNull ApiResponse apiResponse) {
        super.onNext(apiResponse);
        Logger2.formatAndLog(SettingRoomFragment.TAG, "setRoomModel onNext " + apiResponse.isSuccess());
        if (apiResponse.isSuccess()) {
            modeListener.fragment.room.model = 1;
            SettingRoomFragment.bindingOf(modeListener.fragment).roomPermissionDesc.setText(R.string.room_auth_free);
            modeListener.fragment.updateAuthText();
        }
    }
}
