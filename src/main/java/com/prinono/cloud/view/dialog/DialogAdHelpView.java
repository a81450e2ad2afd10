/*
 * Shows a centered help dialog that explains the ad rules in three numbered sections. Their titles
 * and descriptions come from string resources and from values read from AppConfig.adInfo and
 * AppConfig's video ad interval. All text is set once, in the constructor, so later changes to
 * those settings appear only in a newly built dialog. The close button dismisses it.
 */
package com.prinono.cloud.view.dialog;

import app.util.Callbacks;
import app.util.ResourceUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.prinono.cloud.core.AppConfig;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class DialogAdHelpView extends CenterPopupView {

    public Callbacks.Action1<String> callback;

    public DialogAdHelpView(@NonNull Context context) {
        super(context);
        // Inflates the layout now so that the findViewById calls below find their views inside the
        // constructor.
        addInnerContent();
        findViewById(R.id.close).setOnClickListener(this::onCloseClicked);

        TextView title1 = findViewById(R.id.title1);
        TextView des1 = findViewById(R.id.des1);
        TextView title2 = findViewById(R.id.title2);
        TextView des2 = findViewById(R.id.des2);

        TextView title3 = findViewById(R.id.title3);
        TextView des3 = findViewById(R.id.des3);
        String videoMinSecond = ResourceUtils.getFormattedString(R.string.ad_minutes, AppConfig.adInfo.videomin);
        String gapMinSecond = ResourceUtils.getFormattedString(R.string.ad_minutes, AppConfig.getVideoAdIntervalTime());
        title1.setText("1. " + ResourceUtils.getString(R.string.ad_game_tak));
        title2.setText("2. " + ResourceUtils.getString(R.string.ad_title));
        title3.setText("3. " + ResourceUtils.getString(R.string.ad_des_3));
        // Divides gamemin by 60 before it fills the first description's format string.
        des1.setText(ResourceUtils.getFormattedString(R.string.ad_des_1, AppConfig.adInfo.gamemin / 60));
        // Fills the second description with the formatted video length, the formatted interval and
        // the raw videothreshold, in that order.
        des2.setText(ResourceUtils.getFormattedString(R.string.ad_des_2, videoMinSecond, gapMinSecond, AppConfig.adInfo.videothreshold));
        des3.setText(ResourceUtils.getString(R.string.ad_des_4));
    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_ad_help;
    }

    @Override
    public int getMaxWidth() {
        // Uses maxWidth when it is set, and otherwise the full app width, so an app 1080 pixels
        // wide gives 1080.
        return popupInfo.maxWidth != 0 ? popupInfo.maxWidth : (int) (XPopupUtils.getAppWidth(getContext()) * 1.0f);
    }

    public void setCallback(Callbacks.Action1<String> callback) {
        this.callback = callback;
    }
}
