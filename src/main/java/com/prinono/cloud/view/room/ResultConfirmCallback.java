/*
 * Confirm handler for the dialog shown after a successful invite. It returns RESULT_OK with the
 * invited name under the "roomName" extra to the caller of the host activity, then finishes that
 * activity.
 */
package com.prinono.cloud.view.room;

import android.app.Activity;
import android.content.Intent;

import com.prinono.cloud.view.dialog.DialogFactory;

public class ResultConfirmCallback extends DialogFactory.DialogListener {
    public final InviteCallback inviteCallback;

    public ResultConfirmCallback(InviteCallback inviteCallback) {
        this.inviteCallback = inviteCallback;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        intent.putExtra("roomName", inviteCallback.inviteName);
        // The result must be set before finish() for the caller to receive it.
        inviteCallback.fragment.getHostActivity().setResult(Activity.RESULT_OK, intent);
        inviteCallback.fragment.getHostActivity().finish();
    }
}
