/*
 * Shows a centered popup after the user earns VIP time from an ad: the minutes added, the new VIP
 * expiry, and one advertised app with an install or open button. The constructor builds the texts
 * from the UserVipChangePopup, the user's VIP cutoff and AppConfig.adInfo, then starts a loop on
 * its own HandlerThread. Every 2 seconds the loop re-reads the app's package info from
 * AdRecordManager and posts updateButton to the UI thread. Pressing install marks the package as
 * pending in installStates; the first poll that finds it installed flips the flag and hands off to
 * the open-game dialog. onDestroy stops the loop and quits the thread.
 */
package com.prinono.cloud.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.projectcore.ad.AD;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.prinono.cloud.core.AppConfig;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;

import logging.LogUtil;

import listener.ConfirmListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import admanager.AdManager;

import adrecord.AdRecordManager;

import user.UserManager;

import utils.ImageLoader;
import utils.ResUtils;
import utils.ToastUtils;

import org.json.JSONObject;

public class DialogGotADVipAndMoreView extends CenterPopupView {
    public static final String TAG = "AD--DialogGotADVipAndMoreView:";
    /**
     * Background thread whose looper backs handler, so the refresh loop's AdRecordManager lookups
     * run off the main thread; it is started in the constructor and quit in onDestroy.
     */
    public HandlerThread handlerThread = new HandlerThread("ad");
    public Runnable refreshRunnable;
    /**
     * Keyed by package name: false means an install was started from this dialog, true means that
     * install has been seen and handled. It is written by the click handler on the UI thread and
     * by the polling thread, hence the concurrent map.
     */
    public Map<String, Boolean> installStates = new ConcurrentHashMap<>();
    public Handler handler;
    public TextView nameView;
    public String adPackageName;
    public AD.AdPkgInfo pkgInfo;
    public JSONObject adJson;
    public ImageView iconView;
    public RTextView button;
    public View titleContainer;
    public ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener y) {
        this.confirmListener = y;
    }

    public DialogGotADVipAndMoreView(@NonNull Context context, UserVipChangePopup userVipChangePopup, JSONObject json, AD.AdPkgInfo adPkgInfo) {
        super(context);
        P();
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        pkgInfo = adPkgInfo;
        adJson = json;
        TextView title = (TextView) findViewById(R.id.title);
        TextView subTitle = (TextView) findViewById(R.id.subTitle);
        TextView tv_ad_list_title = (TextView) findViewById(R.id.tv_ad_list_title);
        TextView tv_ad_list_subtitle = (TextView) findViewById(R.id.tv_ad_list_subtitle);
        nameView = (TextView) findViewById(R.id.name);
        iconView = (ImageView) findViewById(R.id.icon);
        button = (RTextView) findViewById(R.id.button);
        titleContainer = findViewById(R.id.titleContainer);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // cutofftime is in seconds and Date takes milliseconds; the 1000L makes the product a
        // long.
        String dateStr = format.format(new Date(UserManager.getVipInfo().cutofftime * 1000L));
        String subTitleStr = getContext().getString(R.string.vip_validity_period, dateStr);
        subTitleStr = "(" + subTitleStr + ")";
        subTitle.setText(subTitleStr);

        // addTime is in seconds, so integer division gives whole minutes, e.g. 150 becomes 2.
        String temp = ResUtils.formatString(R.string.ad_minutes, userVipChangePopup.addTime / 60);
        String amin = "<font color='#BC1242'>" + temp + "</font>";
        String html_title = ResUtils.formatString(R.string.ad_get_success, amin);
        title.setText(Html.fromHtml(html_title));

        // gamemin is in minutes; dividing by 60 and then 24 gives whole days, e.g. 2880 becomes 2,
        // and anything under 1440 becomes 0.
        temp = ResUtils.formatString(R.string.ad_day, AppConfig.adInfo.gamemin / 60 / 24);
        String uminLight = "<font color='#265CA8'>" + temp + "</font>";
        String subTitleText = ResUtils.formatString(R.string.ad_install_get_time_with_args, uminLight);
        // Integer ratio of gamemin to videomin, e.g. 2880 / 30 = 96; a videomin of zero throws
        // ArithmeticException.
        String secondDesc = ResUtils.formatString(R.string.ad_install_get_time_desc, AppConfig.adInfo.gamemin / AppConfig.adInfo.videomin);
        subTitleText += "<font color='#265CA8'>" + secondDesc + "</font>";
        tv_ad_list_subtitle.setText(Html.fromHtml(subTitleText));

        String listTitle = ResUtils.formatString(R.string.get_extra_vip, AppConfig.adInfo.gamemin / 60 / 24 + "");
        tv_ad_list_title.setText(listTitle);

        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        nameView.setText(json.optString("titleName"));
        ImageLoader.load(getContext(), iconView, json.optString("iconUrl"));
        adPackageName = json.optString("packageName");

        // Sets the initial button state from the passed-in info, before the first poll replaces
        // pkgInfo.
        updateButton(adPkgInfo, adJson);
        startRefresh();
    }

    @Override
    public void E() {
        super.E();
    }

    public final void stopRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    // Polls the package state every 2 seconds on the background thread
    public final void startRefresh() {
        // Removing the previous runnable first keeps repeated calls from running two loops at
        // once.
        stopRefresh();
        Runnable run = refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (nameView != null) {
                    Map<String, AD.AdPkgInfo> map = AdRecordManager.getInstance().getAdPkgInfos(Arrays.asList(adPackageName));
                    // Overwrites the shared pkgInfo with the latest lookup on every tick.
                    pkgInfo = map.get(adPackageName);
                    // View changes must happen on the main thread, so the update is queued through
                    // the view.
                    nameView.post(() -> {
                        updateButton(pkgInfo, adJson);
                    });
                    // The app was being installed and is now present: handle it only once
                    Boolean install = installStates.get(adPackageName);
                    // Only a false entry triggers the hand-off; null means no install was started
                    // here, and true means it was already handled.
                    if (install != null && !install && pkgInfo.isInstalled) {
                        installStates.put(adPackageName, true);
                        onDownloadedApp(adJson, pkgInfo);
                    }
                }
                // The runnable reschedules itself even when nameView is null, so the loop only
                // ends through stopRefresh.
                handler.postDelayed(this, 2000);
            }
        };
        // The first poll runs at once rather than after 2 seconds.
        handler.postDelayed(run, 0);
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefresh();
        // Quitting after stopRefresh means no queued poll is left for the dead looper.
        handlerThread.quit();
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_got_ad_vip_and_more;
    }

    private void onCloseClick(View v) {
        o();
    }

    public final void onDownloadedApp(JSONObject json, AD.AdPkgInfo adPkgInfo) {
        LogUtil.log("AD--DialogGotADVipAndMoreView:", "onDownloadedApp: $adPkgInfo $ad ");
        // Called from the polling thread, so the dialog work is posted to the UI thread.
        nameView.post(() -> {
            o();
            showOpenGameDialog(json, adPkgInfo);
        });
    }

    private void showOpenGameDialog(JSONObject json, AD.AdPkgInfo adPkgInfo) {
        String title = ResUtils.getString(R.string.ad_final_step);
        // Whole hours from gamemin, e.g. 120 minutes gives 2.
        String subtitle = ResUtils.formatString(R.string.ad_hour, AppConfig.adInfo.gamemin / 60);
        subtitle = ResUtils.formatString(R.string.ad_open_game_with_args, subtitle);
        AdDialogs.INSTANCE.showOpenGameDialog(getContext(), title, subtitle, json, adPkgInfo, new AdDialogs.DialogCallback() {
        });
    }

    /**
     * Called on the UI thread by the constructor and by each poll. It resets the label, the
     * drawables and the click listener. The new listener replaces the old one and captures this
     * call's adPkgInfo and info.
     */
    public final void updateButton(AD.AdPkgInfo adPkgInfo, JSONObject info) {
        String directLink = info.optString("directLink");
        String clickUrl = info.optString("clickUrl");
        String offerId = info.optString("offerId");
        String packageName = info.optString("packageName");

        if (adPkgInfo.isInstalled) {
            button.setText(R.string.open);
            titleContainer.setVisibility(View.GONE);
        } else {
            button.setText(R.string.install);
            titleContainer.setVisibility(View.VISIBLE);
        }
        if (adPkgInfo.isInstalled) {
            button.setText(R.string.open);
            button.getHelper().r0(getContext().getDrawable(R.drawable.ad_list_item_button_open_normal));
            button.getHelper().s0(getContext().getDrawable(R.drawable.ad_list_item_button_open_press));
            button.getHelper().g3(Color.parseColor("#265CA8"));
        } else {
            button.setText(R.string.install);
            button.getHelper().r0(getContext().getDrawable(R.drawable.ad_list_item_button_normal));
            button.getHelper().s0(getContext().getDrawable(R.drawable.ad_list_item_button_press));
            button.getHelper().g3(Color.WHITE);
        }
        button.setOnClickListener((v) -> {
            // An app that is installed but has isClickDownloadApp false falls into the install
            // branch.
            if (adPkgInfo.isInstalled && adPkgInfo.isClickDownloadApp) {
                Map<String, AD.AdPkgInfo> map = new ConcurrentHashMap<>();
                map.put(packageName, adPkgInfo);
                AdManager.INSTANCE.openApp(map, info, adPkgInfo, this::onOpenResult);
            } else {
                // Daily limit of claimed games reached
                if (AdRecordManager.getInstance().getTodayCount(UserManager.getUserId()) >= AppConfig.adInfo.gamethreshold) {
                    ToastUtils.show(ResUtils.getString(R.string.ad_limit_today));
                } else {
                    AdManager.INSTANCE.startInstall((Activity) getContext(), adPkgInfo, offerId, packageName, directLink, clickUrl);
                    // Marks the install as pending so a later poll can detect completion. Pressing
                    // again after completion resets the entry to false, so the hand-off can fire
                    // again.
                    installStates.put(packageName , false);
                }
            }
        });
    }

    private void onOpenResult(Boolean ad) {
        // Only a true result leads to o(); false leaves the dialog as it is.
        if (ad) {
            o();
        }
    }
}
