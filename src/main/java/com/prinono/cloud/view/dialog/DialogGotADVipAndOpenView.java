/*
 * Shows a centered popup for an app that is already installed, using the same layout as the
 * install variant but with only an open button and no polling. The caller supplies the title and
 * subtitle as HTML. The list subtitle states the reward in whole hours from
 * AppConfig.adInfo.gamemin. The button calls AdManager.openApp only when the package is installed
 * and flagged with isClickDownloadApp; in every other case a click does nothing.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.projectcore.ad.AD;
import com.prinono.cloud.core.AppConfig;
import com.lxj.xpopup.core.CenterPopupView;

import listener.ConfirmListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import admanager.AdManager;

import utils.ImageLoader;
import utils.ResUtils;

import org.json.JSONObject;

public class DialogGotADVipAndOpenView extends CenterPopupView {
    /**
     * Holds the same tag string as the install variant.
     */
    public static final String TAG = "AD--DialogGotADVipAndMoreView:";
    public TextView nameView;
    public String adPackageName;
    public JSONObject adJson;
    public AD.AdPkgInfo pkgInfo;
    public ImageView iconView;
    public TextView button;
    public View titleContainer;
    public ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener y) {
        this.confirmListener = y;
    }

    public DialogGotADVipAndOpenView(@NonNull Context context, String title1, String subTitle1, JSONObject json, AD.AdPkgInfo adPkgInfo) {
        super(context);
        P();
        adJson = json;
        pkgInfo = adPkgInfo;
        TextView title = (TextView) findViewById(R.id.title);
        TextView subTitle = (TextView) findViewById(R.id.subTitle);
        TextView tv_ad_list_subtitle = (TextView) findViewById(R.id.tv_ad_list_subtitle);
        nameView = (TextView) findViewById(R.id.name);
        iconView = (ImageView) findViewById(R.id.icon);
        button = (TextView) findViewById(R.id.button);
        titleContainer = findViewById(R.id.titleContainer);

        title.setText(Html.fromHtml(title1));
        subTitle.setText(Html.fromHtml(subTitle1));

        // Whole hours from gamemin, e.g. 180 minutes gives 3.
        String secondDesc = ResUtils.formatString(R.string.ad_hour, AppConfig.adInfo.gamemin / 60);
        String subTitleText = ResUtils.formatString(R.string.ad_install_get_time_with_args, secondDesc);
        tv_ad_list_subtitle.setText(subTitleText);

        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        nameView.setText(json.optString("titleName"));
        ImageLoader.load(getContext(), iconView, json.optString("iconUrl"));
        adPackageName = json.optString("packageName");

        updateButton(adPkgInfo, adJson);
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
        // Reuses the install variant's layout, which is why updateButton hides titleContainer.
        return R.layout.dialog_got_ad_vip_and_more;
    }

    private void onCloseClick(View v) {
        o();
    }

    public final void updateButton(AD.AdPkgInfo adPkgInfo, JSONObject info) {
        String directLink = info.optString("directLink");
        String clickUrl = info.optString("clickUrl");
        String offerId = info.optString("offerId");
        String packageName = info.optString("packageName");

        // The label is always "open", whatever the package state.
        button.setText(R.string.open);
        titleContainer.setVisibility(View.GONE);

        // The single-entry map is built once per updateButton call and captured by the listener.
        Map<String, AD.AdPkgInfo> map = new ConcurrentHashMap<>();
        map.put(packageName, adPkgInfo);
        button.setOnClickListener((v) -> onButtonClick(adPkgInfo, map, info, v));
    }

    private void onButtonClick(AD.AdPkgInfo adPkgInfo, Map<String, AD.AdPkgInfo> map, JSONObject info, View v) {
        // If either flag is false, the click has no effect.
        if (adPkgInfo.isInstalled && adPkgInfo.isClickDownloadApp) {
            AdManager.INSTANCE.openApp(map, info, adPkgInfo, this::onOpenResult);
        }
    }

    private void onOpenResult(Boolean ad) {
        if (ad) {
            o();
        }
    }
}
