/*
 * Bottom sheet showing one room member's avatar, name, join date and a device count, with actions
 * that depend on who is viewing. onCreate sets the visibility and label of the remove button and
 * of the memberType toggle from the current room, then wires the clicks. The remove button hands
 * the user to the callback set through setCallback1. The report link opens a feedback screen. The
 * toggle opens a confirm dialog whose SetAdminCallback or RemoveAdminCallback changes memberType
 * on the server. Those callbacks read user and popup back from this view and close it on success.
 */
package com.prinono.cloud.view.room;

import app.util.ImageLoader;
import app.util.ResourceUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.Callbacks;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.core.room.RoomUser;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.cloud.holder.LinkCoreManager;

import app.room.Room;

import session.UserSession;

public class RoomRemoveUserView extends BottomPopupView {
    public int deviceCount;
    /**
     * Shared with the subscribers, which overwrite memberType after a successful change.
     */
    public RoomUser user;
    public TextView removeUserButton;
    public TextView userNameView;
    public ImageView userAvatarView;
    public View reportUserView;
    /**
     * Must be set through setCallback1 before the remove button is tapped, because onRemoveClicked
     * calls it without a null check.
     */
    public Callbacks.Action1<RoomUser> callback;
    /**
     * The confirm dialog opened from this sheet. The subscribers dismiss it before they dismiss
     * the sheet.
     */
    public BasePopupView popup;

    public RoomRemoveUserView(@NonNull Context context, RoomUser user, int deviceCount) {
        super(context);
        this.user = user;
        this.deviceCount = deviceCount;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.room_remove_user;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        removeUserButton = findViewById(R.id.remove_user);
        userNameView = findViewById(R.id.user_name);
        userAvatarView = findViewById(R.id.user_avatar);
        TextView deviceCountText = findViewById(R.id.player_count);
        TextView joinTimeText = findViewById(R.id.join_time);
        TextView addOpPermissionTxt = findViewById(R.id.add_op_permission);
        reportUserView = findViewById(R.id.report_user);
        Room room = LinkCoreManager.getInstance().getDeviceController()
                .getRoomManager()
                .getCurrentRoom();

        // Hidden by default. Only the model 2 branch below makes it visible, and only when
        // room.isSelf() holds.
        addOpPermissionTxt.setVisibility(INVISIBLE);

        // When room.isSelf() holds, every member except the owner gets the remove label. Otherwise
        // only the viewer's own entry gets the quit label.
        if (room.isSelf()) {
            if (user.uid.equals(room.owner.uid)) {
                removeUserButton.setVisibility(View.INVISIBLE);
            } else {
                removeUserButton.setVisibility(View.VISIBLE);
                removeUserButton.setText(R.string.remove_from_room);
            }

            // The toggle appears only for memberType 2 or 0. Any other value leaves it hidden, and
            // onPermissionClicked matches the same two values.
            if (room.model == 2) {
                if (2 == user.memberType) {
                    addOpPermissionTxt.setText(R.string.room_delete_operate_auth);
                    addOpPermissionTxt.setVisibility(View.VISIBLE);
                } else if (0 == user.memberType) {
                    addOpPermissionTxt.setText(ResourceUtils.getString(R.string.room_add_operate_auth));
                    addOpPermissionTxt.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (user.uid.equals(UserSession.getUid())) {
                removeUserButton.setVisibility(View.VISIBLE);
                removeUserButton.setText(R.string.quit_room);
            } else {
                removeUserButton.setVisibility(View.INVISIBLE);
            }
        }

        // This runs after the branches above, so the viewer's own entry never shows the toggle or
        // the report link.
        if (user.uid.equals(UserSession.getUid())) {
            addOpPermissionTxt.setVisibility(View.INVISIBLE);
            reportUserView.setVisibility(View.GONE);
        }

        // jointime is multiplied by 1000L, so it is read as seconds and the product is computed in
        // long. The pattern formats in the default locale and time zone.
        String yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(user.jointime * 1000L));

        joinTimeText.setText(getContext().getString(R.string.join_room_time, yyyyMMdd));
        deviceCountText.setText(getContext().getString(R.string.room_device_count, deviceCount + ""));
        removeUserButton.setOnClickListener(this::onRemoveClicked);
        ImageLoader.load(getContext(), userAvatarView, user.avatar, R.drawable.ic_room_default_header);
        userNameView.setText(user.name);
        reportUserView.setOnClickListener(this::onReportClicked);
        // The captured room is passed on, so the confirm callbacks act on the room this sheet was
        // built for.
        addOpPermissionTxt.setOnClickListener(root -> {
            onPermissionClicked(room, root);
        });
    }

    /**
     * memberType 0 leads to the dialog whose confirm sends 2, and memberType 2 to the one whose
     * confirm sends 0.
     */
    private void onPermissionClicked(Room room, View v) {
        //添加或删除主持
        if (0 == user.memberType) {
            //添加主持
            if (popup != null) {
                popup.dismiss();
            }
            // The previous popup receives dismiss() before its reference is replaced, so only the newest
            // dialog is held.
            popup = DialogFactory.showConfirmDialogSized(getContext(), "",
                    ResourceUtils.getString(R.string.room_allows_operate_auth_tips),
                    "",
                    ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getString(R.string.sure),
                    false, true, true, new SetAdminCallback(this, room));
        } else if (2 == user.memberType) {
            //删除主持
            if (popup != null) {
                popup.dismiss();
            }
            popup = DialogFactory.showConfirmDialogWithDesc(getContext(),
                    ResourceUtils.getString(R.string.room_delete_operate_auth_tips),
                    "",
                    ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getString(R.string.sure),
                    new RemoveAdminCallback(this, room));
        }
    }

    private void onReportClicked(View ignored) {
        Bundle bundle = new Bundle();
        bundle.putString("title", ResourceUtils.getString(R.string.room_report));
        bundle.putString("uid", user.uid);
        ((LDActivity) getContext()).start("com.ld.mine.fragment.FeedbackFragment", bundle, (Callbacks.Action2<Integer, Intent>) RoomRemoveUserView::onFeedbackResult);
    }

    /**
     * The feedback screen's result is not used.
     */
    public static void onFeedbackResult(Integer resultCode, Intent data) {
    }

    public void setCallback1(Callbacks.Action1<RoomUser> callback1) {
        this.callback = callback1;
    }

    private void onRemoveClicked(View ignored) {
        callback.invoke(user);
    }

}
