/*
 * A centered popup that fills its title and subtitle from the given data once the popup is
 * created. The close icon always dismisses. confirmListener is read at click time, so it can be
 * set before or after the popup is shown.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.ConfirmCallback;

/**
 * "Got VIP" notice: the popup's title and content, a close icon and a confirm button.
 */
public class DialogGotVipView extends CenterPopupView {
    public final UserVipChangePopup popup;
    public ConfirmCallback confirmListener;

    public DialogGotVipView(@NonNull Context context, UserVipChangePopup popup) {
        super(context);
        this.popup = popup;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_got_ad_vip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.title)).setText(popup.title);
        ((TextView) findViewById(R.id.subTitle)).setText(popup.content);
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm).setOnClickListener(v -> {
            // With a listener set, the popup stays open, so the callback has to dismiss it if that
            // is wanted.
            if (confirmListener != null) confirmListener.onConfirm();
            else dismiss();
        });
    }

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }
}
