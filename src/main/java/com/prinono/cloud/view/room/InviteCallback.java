/*
 * Handles the server reply to an invite-by-name request sent from RoomInviteFragment. On success
 * it adds the name to the fragment's inviteNames list, saves that list under "shareNameList" and
 * shows a confirm dialog whose ResultConfirmCallback closes the host activity. On code 2102 it
 * shows a dialog whose InviteRetryCallback fetches an invite code for the current room. Every
 * other failure, including a transport error, shows a toast.
 */
package com.prinono.cloud.view.room;

import prefs.PrefsUtils;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.view.dialog.DialogFactory;

import app.cloud.holder.LinkCoreManager;

import app.network.ApiObserver;

import app.room.Room;

public class InviteCallback extends ApiObserver<ApiResponse> {
    public final RoomInviteFragment fragment;
    public final String inviteName;

    public InviteCallback(RoomInviteFragment fragment, String inviteName) {
        this.fragment = fragment;
        this.inviteName = inviteName;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils3.show(ResourceUtils.getString(R.string.invite_fail));
    }

    @Override
    public void onNext(@NonNull ApiResponse data) {
        super.onNext(data);
        if (data.isSuccess()) {
            // The contains check keeps the stored history free of duplicates, so inviting the same
            // name twice leaves one entry.
            if (!fragment.inviteNames.contains(inviteName)) {
                fragment.inviteNames.add(inviteName);
            }
            DialogFactory.showConfirmDialog(fragment.getHostActivity(),
                    ResourceUtils.getString(R.string.waiting_for_owner_agree),
                    "",
                    ResourceUtils.getString(R.string.sure),
                    new ResultConfirmCallback(this));
            // The whole list, including the new name, is written back, so
            // RoomInviteFragment.onCreate reloads it the next time the screen opens.
            PrefsUtils.saveList(fragment.getHostActivity(), "shareNameList",
                    fragment.inviteNames);
        } else {
            int errorCode = data.code;
            if (errorCode == 2109) {
                ToastUtils3.show(ResourceUtils.getString(R.string.room_owner_can_invite));
            } else if (errorCode == 2102) {
                // The room is read when the failure arrives and handed to InviteRetryCallback,
                // which later uses its roomId and roomName.
                Room room = LinkCoreManager.getInstance().getDeviceController().getRoomManager().getCurrentRoom();
                String inviteStr = ResourceUtils.getString(R.string.invite);
                DialogFactory.showConfirmDialog(fragment.getHostActivity(),
                        ResourceUtils.getString(R.string.your_friend_not_wj_user, ResourceUtils.getString(R.string.bralavan)),
                        ResourceUtils.getString(R.string.next_time),
                        inviteStr,
                        new InviteRetryCallback(this, room));
            } else {
                // Any other code falls back to the server's own message text.
                ToastUtils3.show(data.message);
            }
        }
    }
}
