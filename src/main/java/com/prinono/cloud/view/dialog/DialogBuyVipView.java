/*
 * Shows a centered dialog that confirms a VIP purchase at the given price. The price label and the
 * confirm text are set in the constructor. Confirm and auto-renew taps go to two separate
 * ConfirmCallbacks, and close only dismisses the dialog.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.ConfirmCallback;

public class DialogBuyVipView extends CenterPopupView {

    public DialogBuyVipView(@NonNull Context context, String priceStr) {
        super(context);

        // Inflates the layout early so the views can be found and filled inside the constructor.
        addInnerContent();

        String textPrice = "确认并支付￥";
        textPrice = textPrice + priceStr;

        TextView tvPrice = findViewById(R.id.price);
        TextView tvConfirm = findViewById(R.id.confirm);
        tvPrice.setText(priceStr);
        tvConfirm.setText(textPrice);

        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.autoRenew).setOnClickListener(this::onAutoRenewClick);
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
    }


    public ConfirmCallback confirmListener;
    public ConfirmCallback confirmLinkListener;

    private void onConfirmClick(View v) {
        // Requires setConfirmListener to have been called first. The dialog stays open after
        // confirming unless the callback dismisses it.
        confirmListener.onConfirm();
    }

    private void onAutoRenewClick(View v) {
        // Requires setConfirmLinkListener to have been called first. Like confirm, this tap does
        // not dismiss the dialog.
        confirmLinkListener.onConfirm();
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_buy_tip;
    }

    public void setConfirmListener(ConfirmCallback listener) {
        confirmListener = listener;
    }

    public void setConfirmLinkListener(ConfirmCallback listener) {
        confirmLinkListener = listener;
    }
}
