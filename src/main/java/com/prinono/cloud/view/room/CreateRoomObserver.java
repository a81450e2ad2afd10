/*
 * Handles the reply to a create-room request. An error or a non-success response only shows a
 * failure toast. On success it refreshes the device controller's rooms and then hands over to
 * navigateToRoomAndFinish. That step may open RoomActivity with the new room selected. It then
 * sets RESULT_OK with the room name on the host activity and finishes it, reaching the activity
 * through CreateRoomFragment's static accessors.
 */
package com.prinono.cloud.view.room;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.room.entry.RoomItemBean;

import app.room.Room;
import app.room.RoomController;

import app.cloud.holder.LinkCoreManager;

import app.network.ApiObserver;

public class CreateRoomObserver extends ApiObserver<ApiResponse<RoomItemBean>> {
    public final CreateRoomFragment fragment;
    public final String roomName;

    public CreateRoomObserver(CreateRoomFragment fragment, String groupName) {
        this.fragment = fragment;
        this.roomName = groupName;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils3.show(ResourceUtils.getString(R.string.create_room_fail));
    }

    @Override
    public void onNext(@NonNull ApiResponse<RoomItemBean> response) {
        if (response.isSuccess()) {
            ToastUtils3.show(ResourceUtils.getString(R.string.create_room_success));
            Intent intent = new Intent();
            intent.putExtra("roomName", roomName);
            // The intent is built before the fetch so the callback can carry the name. The Boolean
            // the callback passes in decides whether RoomActivity is opened.
            LinkCoreManager.getInstance().getDeviceController().fetchRoomDevices(result -> {
                navigateToRoomAndFinish(response, intent, result);
            });
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.create_room_fail));
        }
    }

    private void navigateToRoomAndFinish(ApiResponse<RoomItemBean> response, Intent intent, Boolean result) {
        if (result) {
            RoomController roomController = LinkCoreManager.getInstance().getDeviceController().getRoomController();
            if (roomController != null) {
                // The room is looked up by the id in the response body. This happens only when the
                // fetch passed true and a room controller exists. Otherwise no room is opened, but
                // the result is still set and the activity closed.
                Room room = roomController.findRoom(response.data.wjroomid);
                LinkCoreManager.getInstance().getDeviceController().getRoomController().setCurrentRoom(room);
                fragment.startActivity(RoomActivity.class, null);
            }
        }
        CreateRoomFragment.getHostActivity(fragment).setResult(Activity.RESULT_OK, intent);
        CreateRoomFragment.getHostActivityToFinish(fragment).finish();
    }
}
