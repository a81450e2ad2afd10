package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.ConfirmCallback;

import com.lxj.xpopup.util.XPopupUtils;

public class DialogVipExpireView extends CenterPopupView {
    /**
     * The view lookups come after addInnerContent() and rely on the views of getImplLayoutId() already being
     * present at that point. content is parsed as HTML, so any markup in it is rendered rather
     * than shown as written.
     */
    public DialogVipExpireView(@NonNull Context context, String content) {
        super(context);
        addInnerContent();
        TextView titleTextView = findViewById(R.id.title);
        TextView subTitleTextView = findViewById(R.id.subTitle);

        subTitleTextView.setText(context.getString(R.string.be_vip_and_enjoy_hd_quality));
        titleTextView.setText(Html.fromHtml(content));

        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
    }

    private void onConfirmClick(View view) {
        // Called without a null check, so setConfirmListener must be called before confirm can be
        // tapped. Tapping confirm does not call dismiss().
        confirmListener.onConfirm();
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_expire;
    }

    
    @Override
    public int getMaxWidth() {
        // A nonzero DialogDefaults.defaultMaxWidth takes precedence. Otherwise the cap is the full
        // screen width; for example, a 1080 px screen gives 1080 (the 1f factor leaves it
        // unchanged).
        return DialogDefaults.defaultMaxWidth != 0 ? DialogDefaults.defaultMaxWidth : ((int) (XPopupUtils.getAppWidth(getContext()) * 1f));
    }

    public ConfirmCallback confirmListener;

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

}
