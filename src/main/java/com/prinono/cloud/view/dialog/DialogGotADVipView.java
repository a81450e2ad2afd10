/*
 * Tells the user how much VIP time was added and until when it now lasts. The title takes the
 * added time from the UserVipChangePopup, the subtitle takes the current cutoff from UserSession,
 * and both buttons only dismiss.
 */
package com.prinono.cloud.view.dialog;

import app.popup.ConfirmCallback;
import app.util.ResourceUtils;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import session.UserSession;

public class DialogGotADVipView extends CenterPopupView {
    public ConfirmCallback confirmListener;

    public DialogGotADVipView(@NonNull Context context, UserVipChangePopup value) {
        super(context);
        addInnerContent();
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView subTitleView = (TextView) findViewById(R.id.subTitle);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // cutofftime is in seconds and is multiplied by 1000L for Date; it is printed in the
        // device's default time zone.
        subTitleView.setText(getContext().getString(R.string.vip_validity_period, format.format(new Date(UserSession.getVipInfo().cutofftime * 1000L))));
        // addTime is in seconds, and integer division truncates it to whole hours: 172800 gives 48
        // h, shown as 2 days, while 5400 gives 1 h, shown as 60 minutes.
        int adHours = value.addTime / 60 / 60;
        String subValue = "<font color='#BC1242'>" + (adHours >= 24 ? ResourceUtils.getFormattedString(R.string.ad_day, adHours / 24) : ResourceUtils.getFormattedString(R.string.ad_minutes, adHours * 60)) + "</font>";
        titleView.setText(Html.fromHtml(ResourceUtils.getFormattedString(R.string.ad_get_success, subValue)));
        findViewById(R.id.close).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.confirm).setOnClickListener(v -> onConfirmClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_got_ad_vip;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    public void setConfirmListener(ConfirmCallback dialogListener) {
        this.confirmListener = dialogListener;
    }
}
