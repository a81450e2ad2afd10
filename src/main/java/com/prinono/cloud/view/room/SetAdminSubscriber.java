/*
 * Applies the reply to SetAdminCallback's request. On success it sets the user's memberType to 2
 * locally and posts "2" on the room user-op event. It then closes the confirm dialog and the sheet
 * and shows set_success. On failure it shows the server message, and a transport error shows
 * network_error.
 */
package com.prinono.cloud.view.room;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfRoomEvent;

import app.network.ApiObserver;

public class SetAdminSubscriber extends ApiObserver<ApiResponse> {

    public final SetAdminCallback setAdminCallback;

    public SetAdminSubscriber(SetAdminCallback setAdminCallback) {
        this.setAdminCallback = setAdminCallback;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);

        ToastUtils3.showError(ResourceUtils.getString(R.string.network_error));
    }

    @Override
    public void onNext(@NonNull ApiResponse data) {
        super.onNext(data);
        if (data.isSuccess()) {
            // Writing 2 into the shared RoomUser keeps it in step with the value just sent, so a
            // sheet built later for it offers the removal option.
            setAdminCallback.removeUserView.user.memberType = 2;
            EventDefineOfRoomEvent.onRoomUserOpChange().post("2");

            // The confirm dialog receives dismiss() first, then the sheet itself.
            if (setAdminCallback.removeUserView.popup != null) {
                setAdminCallback.removeUserView.popup.dismiss();
            }
            setAdminCallback.removeUserView.dismiss();
            ToastUtils3.showError(ResourceUtils.getString(R.string.set_success));
        } else {
            ToastUtils3.showError(data.message);
        }
    }
}
