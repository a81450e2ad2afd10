/*
 * Warns that the user's time is running low and offers two choices, buying VIP or getting free
 * time. The subtitle states the most time that can be claimed, gamemin times gamethreshold. It is
 * shown in whole days once that reaches 24 hours, and in minutes otherwise. Each button dismisses
 * the popup and then passes "buyVip" or "getTime" to the optional callback.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.prinono.cloud.core.AppConfig;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.Callbacks;
import app.util.ResourceUtils;

public class DialogNotMuchTimeLeftViewNew extends CenterPopupView {
    public Callbacks.Action1<String> callback;

    public void setCallback(Callbacks.Action1<String> callback) {
        this.callback = callback;
    }

    public DialogNotMuchTimeLeftViewNew(@NonNull Context context) {
        super(context);
        addInnerContent();
        TextView title = (TextView) findViewById(R.id.title);
        TextView subTitle = (TextView) findViewById(R.id.subTitle);

        title.setText(R.string.ad_time_warning);

        // Example: 60 minutes × 3 = 180 minutes, which is 3 hours, so minutes are shown. Likewise
        // 480 × 4 = 1920 minutes, which is 32 hours, gives 1 whole day.
        int minutes = AppConfig.adInfo.gamemin * AppConfig.adInfo.gamethreshold;
        // Despite its name, day holds hours until the branch below divides it again.
        int day = minutes / 60;
        String uminLight = "";
        if (day >= 24) {
            day = day / 24;
            uminLight = ResourceUtils.formatString(R.string.ad_day, day);
        } else {
            uminLight = ResourceUtils.formatString(R.string.ad_minutes, minutes);
        }
        uminLight = "<font color='#BC1242'>" + uminLight + "</font>";
        String subTitleOrigin = ResourceUtils.formatString(R.string.install_and_open_get_vip, uminLight);
        subTitle.setText(Html.fromHtml(subTitleOrigin));

        findViewById(R.id.adFlag).setVisibility(GONE);
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        findViewById(R.id.buyVip).setOnClickListener(this::onBuyVipClick);
        TextView getTime = (TextView) findViewById(R.id.getTime);
        getTime.setText(ResourceUtils.getString(R.string.get_free_vip));
        getTime.setOnClickListener(this::onGetTimeClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onBuyVipClick(View v) {
        dismiss();
        // The popup is dismissed even when no callback is set; the string tells the caller which
        // button was pressed.
        if (callback != null) callback.invoke("buyVip");
    }

    private void onGetTimeClick(View v) {
        dismiss();
        if (callback != null) callback.invoke("getTime");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_not_much_time_left;
    }
}
