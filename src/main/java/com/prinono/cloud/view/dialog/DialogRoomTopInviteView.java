/*
 * Full-width bottom sheet offering two ways to invite someone into a room. Each button passes its
 * constant, INVITE_CODE or INVITE_USER, with a null second argument to the callback and then
 * dismisses.
 */
package com.prinono.cloud.view.dialog;

import app.util.Callbacks;
import app.util.ScreenUtils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.BottomPopupView;

public class DialogRoomTopInviteView extends BottomPopupView {

    /**
     * 邀请码进房
     */
    public static final int INVITE_CODE = 1;

    /**
     * 邀请好友进房
     */
    public static final int INVITE_USER = 2;

    /**
     * Declared with a raw type; setCallback accepts Action2<Integer, Object>, which matches the
     * (constant, null) calls in onCreate.
     */
    public Callbacks.Action2 callback;

    public DialogRoomTopInviteView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.invite_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is invoked without a null check, so setCallback must be called
                // before either button is tapped.
                callback.invoke(INVITE_CODE, null);
                dismiss();
            }
        });
        findViewById(R.id.invite_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.invoke(INVITE_USER, null);
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_room_top_invite_view;
    }

    public void setCallback(Callbacks.Action2<Integer, Object> callback) {
        this.callback = callback;
    }

    @Override
    public int getPopupWidth() {
        Context context = getContext();
        return ScreenUtils.getScreenWidth(context);
    }
}
