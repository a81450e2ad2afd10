/*
 * Receives the room invitation code requested by InviteRetryCallback. It builds share text from
 * the room name, the code and its validity hours, copies that text to the clipboard and shows it
 * in a share dialog. It reaches the room and the host activity through the chain
 * InviteRetryCallback, then InviteCallback, then RoomInviteFragment.
 */
package com.prinono.cloud.view.room;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.room.entry.RoomInvitationCodeBean;
import com.prinono.cloud.view.dialog.DialogFactory;

import clipboard.ClipboardHelper;

import app.network.ApiObserver;

import app.player.label.RoomUtils;

public class InviteCodeSubscriber extends ApiObserver<ApiResponse<RoomInvitationCodeBean>> {
    public final InviteRetryCallback inviteRetryCallback;

    public InviteCodeSubscriber(InviteRetryCallback inviteRetryCallback) {
        this.inviteRetryCallback = inviteRetryCallback;
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }


    @Override
    public void onNext(@NonNull ApiResponse<RoomInvitationCodeBean> data) {
        super.onNext(data);
        if (data.isSuccess()) {
            String toCopy = RoomUtils.buildShareText(inviteRetryCallback.room.roomName,
                    data.data.invitationCode,
                    data.data.codevalidhour);
            // The text is copied before the dialog opens, so it is on the clipboard whether or not
            // the user acts on the dialog.
            ClipboardHelper.copy(toCopy);
            ToastUtils3.show(ResourceUtils.getString(R.string.copy_has_been_copied_automatically));
            DialogFactory.showShareTextDialog(inviteRetryCallback.inviteCallback.fragment.getHostActivity(),
                    toCopy,
                    new CopyDialogCallback(this));
        }
    }
}
