/*
 * Applies the reply to RemoveAdminCallback's request. On success it sets the user's memberType to
 * 0 locally and posts "0" on the room user-op event. It then closes the confirm dialog and the
 * sheet and shows set_success. On failure it shows the server message, and a transport error shows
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

public class RemoveAdminSubscriber extends ApiObserver<ApiResponse> {

    public final RemoveAdminCallback removeAdminCallback;

    public RemoveAdminSubscriber(RemoveAdminCallback removeAdminCallback) {
        this.removeAdminCallback = removeAdminCallback;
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
            // The shared RoomUser is updated in place, so a sheet built later for the same object
            // offers the add option again, since RoomRemoveUserView picks its label from
            // memberType.
            removeAdminCallback.removeUserView.user.memberType =
                    0;

            EventDefineOfRoomEvent.onRoomUserOpChange().post("0");

            // The confirm dialog receives dismiss() first, then the sheet itself.
            if (removeAdminCallback.removeUserView.popup != null) {
                removeAdminCallback.removeUserView.popup.dismiss();
            }
            removeAdminCallback.removeUserView.dismiss();
            ToastUtils3.showError(ResourceUtils.getString(R.string.set_success));
        } else {
            ToastUtils3.showError(data.message);
        }

    }
}
