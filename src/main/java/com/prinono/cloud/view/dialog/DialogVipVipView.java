/*
 * Centered popup that shows a given title and subtitle and forwards a confirm tap to
 * confirmListener. Apart from its layout and the subTitle view id, it is built the same way as the
 * special VIP dialog.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.ConfirmCallback;

public class DialogVipVipView extends CenterPopupView {
    public DialogVipVipView(@NonNull Context context, String title, String subTitle) {
        super(context);
        addInnerContent();
        this.title = title;
        this.subTitle = subTitle;
        TextView titleTextView = findViewById(R.id.title);
        TextView subTitleTextView = findViewById(R.id.subTitle);

        titleTextView.setText(title);
        subTitleTextView.setText(subTitle);

        // Confirm is the only button given a listener here, and a tap on it calls the listener
        // without dismiss().
        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
    }

    public String title;
    public String subTitle;

    private void onConfirmClick(View view) {
        // No null check, so setConfirmListener must be called before confirm can be tapped.
        confirmListener.onConfirm();
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_vip;
    }

    public ConfirmCallback confirmListener;

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }


}
