/*
 * Reward popup for an advertised app. It shows the app's icon and description, a days-of-VIP
 * headline and one action button whose look, text and callback value depend on launchable. The
 * constructor stores the values and binds the views, and onCreate() then calls setupContent to
 * fill them. Tapping the action button dismisses the popup and reports launchable to
 * resultCallback, while the close button only dismisses it.
 */
package com.prinono.cloud.view.dialog;

import app.util.Callbacks;
import app.util.ImageLoader;
import app.util.ResourceUtils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogAdAppRewardBinding;
import com.prinono.cloud.core.AppConfig;
import com.lxj.xpopup.core.CenterPopupView;

import app.log.Logger2;

public class GotADAPPRewardView extends CenterPopupView {
    public static final String TAG = "TestSpeed--View:";
    public String iconUrl;
    public String description;
    public Callbacks.Action1<Boolean> resultCallback;
    /**
     * true shows the launch button and the desc line; false shows the claim button and makes desc
     * invisible while keeping its space.
     */
    public boolean launchable = true;

    public GotADAPPRewardView(@NonNull Context context, boolean launchable, String description, String iconUrl, Callbacks.Action1<Boolean> resultCallback) {
        super(context);
        addInnerContent();
        // bind expects x to already contain the dialog_ad_app_reward views. The fields assigned
        // after this are only read in setupContent, which runs from onCreate().
        binding = DialogAdAppRewardBinding.bind(contentView);
        this.launchable = launchable;
        this.resultCallback = resultCallback;
        this.description = description;
        this.iconUrl = iconUrl;
    }

    private void onActionClick(View view) {
        // dismiss() runs before the callback. The callback receives launchable: true for the launch_game
        // button, false for claimvip.
        dismiss();
        if (resultCallback != null)
            resultCallback.invoke(launchable);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupContent();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
        Logger2.formatAndLog(TAG, "onShow");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_ad_app_reward;
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before the cast, e.g. 10dp at density 2.75
     * gives 27.5 + 0.5 = 28 px.
     */
    public int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()) + 0.5f);
    }

    public DisplayMetrics displayMetrics;

    /**
     * The metrics are fetched once and then cached in the public field.
     */
    private DisplayMetrics getDisplayMetrics() {
        if (displayMetrics == null) {
            displayMetrics = getContext().getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }
    public DialogAdAppRewardBinding binding;

    public final void setupContent() {
        if (launchable) {
            binding.confirm.setBackgroundResource(R.drawable.bt_ad_app_reward_start);
            binding.confirm.setText(ResourceUtils.getString(R.string.launch_game));
            binding.desc.setVisibility(View.VISIBLE);
        } else {
            binding.confirm.setBackgroundResource(R.drawable.bt_ad_app_reward_open);
            binding.confirm.setText(ResourceUtils.getString(R.string.claimvip));
            binding.desc.setVisibility(View.INVISIBLE);
        }
        binding.confirm.setOnClickListener(this::onActionClick);
        binding.tvAdAppRewardClose.setOnClickListener(this::onCloseClick);
        ImageLoader.load(getContext(), binding.icon, iconUrl);
        binding.name.setText(description);

        // gamemin is divided by 60 and then by 24 in integer math, e.g. 4320 gives 72 and then 3
        // days; any value under 1440 shows 0.
        String daysStr = "" + AppConfig.adInfo.gamemin / 60 / 24;
        String daysOfVip = ResourceUtils.getFormattedString(R.string.dayofvip, daysStr);
        // The day count is located in the formatted text so that only that part is enlarged. If it
        // is absent, indexOf gives -1, setSpan throws, the catch swallows the error and the text
        // shows without the larger number.
        int indexOfSpan = daysOfVip.indexOf(daysStr);
        SpannableString spannableString = new SpannableString(daysOfVip);
        try {
            // 36 with dip set to true means 36dp, scaled for the screen density.
            spannableString.setSpan(new AbsoluteSizeSpan(36, true), indexOfSpan, indexOfSpan + daysStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {
        }
        binding.tvAdAppRewardDesc.setText(spannableString);
        // The gain-VIP and install texts use fixed format arguments rather than values from
        // AppConfig.
        String gainvipStr = ResourceUtils.getFormattedString(R.string.gainvip_after_playing, "15");
        binding.desc.setText(gainvipStr);
        String install_gameStr = ResourceUtils.getFormattedString(R.string.install_and_activate, "1");
        binding.tvAdAppRewardTitle.setText(install_gameStr);
    }
}
