/*
 * Centered popup that shows a caller-supplied title and subtitle and forwards a tap on its single
 * confirm button to confirmListener. The constructor fills the text at once, so both strings must
 * be known when the popup is built.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.ConfirmCallback;

public class DialogVipSpecialView extends CenterPopupView {
    public DialogVipSpecialView(@NonNull Context context, String title, String subTitle) {
        super(context);
        // addInnerContent() must come first, because the findViewById calls below find nothing
        // until the layout's views have been added.
        addInnerContent();
        this.title = title;
        this.subTitle = subTitle;
        TextView titleTextView = findViewById(R.id.title);
        TextView subTitleTextView = findViewById(R.id.sub_title);

        titleTextView.setText(this.title);
        subTitleTextView.setText(this.subTitle);

        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
    }

    public String title;
    public String subTitle;

    private void onConfirmClick(View view) {
        // No null check and no dismiss(), so setConfirmListener must run before confirm is tapped,
        // and closing is left to the listener.
        confirmListener.onConfirm();
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_special;
    }



    public ConfirmCallback confirmListener;

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

}
