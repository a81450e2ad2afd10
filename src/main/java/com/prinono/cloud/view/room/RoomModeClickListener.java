/*
 * Opens the room mode selection dialog when the permission row is tapped and acts on the chosen
 * mode. Choosing 1 sends the mode-1 request at once with FreeModeSubscriber. Any other choice
 * first shows a confirmation dialog, and its ManualAuthDialogListener sends the mode-2 request
 * only on confirm. The fragment's modeSelectView holds the open selection dialog so that each path
 * can dismiss it.
 */
package com.prinono.cloud.view.room;

import android.view.View;

import app.network.ApiClient;
import app.retry.RxHelper;
import app.util.ResourceUtils;

import com.ld.playstream.R;
import com.prinono.cloud.view.dialog.DialogFactory;

class RoomModeClickListener implements View.OnClickListener {

    final SettingRoomFragment fragment;

    RoomModeClickListener(SettingRoomFragment fragment) {
        this.fragment = fragment;
    }

    private void onModeSelected(Integer result) {
        if ((int) result == 1) {
            ApiClient.getInstance().setRoomModel(fragment.room.getRoomId(), "model", 1)
                    .compose(RxHelper.schedulers())
                    .subscribe(new FreeModeSubscriber(this));
            if (fragment.modeSelectView != null) {
                fragment.modeSelectView.dismiss();
            }
        } else {
            // The dialog body is HTML font markup around the formatted string, so the text shows
            // in that color.
            String desc = "<font color='#F53F3F'>" + ResourceUtils.formatString(R.string.room_operate_version, "1.2.37") + "</font>";
            DialogFactory.showConfirmDialogSized(SettingRoomFragment.activityOf(fragment), ResourceUtils.getString(R.string.open_auth_manual_title), desc,
                    "", ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.sure),
                    false, true, true, new ManualAuthDialogListener(this));
        }
    }


    @Override
    public void onClick(View v) {
        // Calls dismiss() on any dialog still held, before the reference is replaced by the new one.
        if (fragment.modeSelectView != null) {
            fragment.modeSelectView.dismiss();
        }
        // The current room.model is passed so the dialog starts from it, and onModeSelected
        // receives the user's choice.
        fragment.modeSelectView = DialogFactory.showRoomModeSelectDialog(SettingRoomFragment.activityOf(fragment), fragment.room.model, this::onModeSelected);
    }
}
