/*
 * Shows a notice that free users now get one cloud phone instead of two, with a continue button
 * that stays disabled for a countdown. The constructor checks orientation once and sets up either
 * the landscape or the portrait layout. Each layout has its own width, button pair and
 * self-reposting ticker Runnable. Both upgrade buttons open the VIP purchase screen with scene 2
 * and index 0 and then dismiss, and onDismiss removes any pending tick.
 */
package com.prinono.cloud.view.dialog;

import app.util.DensityUtils2;
import app.player.util.PayUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogFreePlayerOffBinding;
import com.ld.projectcore.base.LDActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class DialogFreePlayOffView extends CenterPopupView {
    public static final String LOG_TAG = "Pay--DialogFreePlayOffView:";
    public DialogFreePlayerOffBinding binding;
    /**
     * Kept in fields so onDismiss can remove them; only the one for the current orientation is
     * assigned, and the other stays null.
     */
    public Runnable portraitTicker;
    public Runnable landscapeTicker;

    public DialogFreePlayOffView(@NonNull Context context) {
        super(context);
        addInnerContent();
        binding = DialogFreePlayerOffBinding.bind(contentView);
        binding.messageText.setText(Html.fromHtml("亲爱的用户，我们坚持了两年，为免费用户提供操作2台云手机福利。但因远程控制服务器流量消耗非常大，高昂成本实在没法继续下去，因此我们做了没有办法的选择: <font color='#0068FF'>免费用户由2台云手机调整为1台云手机</font>。非常感谢你的理解和支持!"));
        // Orientation is read only here, so rotating while the dialog is open does not switch
        // layouts.
        if (isLandscape()) {
            binding.containerLayout.getLayoutParams().width = (int) DensityUtils2.dp2px(478);
            binding.landButtonContainer.setVisibility(View.VISIBLE);
            binding.portButtonContainer.setVisibility(View.GONE);
            // A one-element array lets the anonymous Runnable change the counter, since captured
            // locals must be effectively final.
            final int[] count = {5};
            binding.continueUseLandButton.setEnabled(false);
            binding.continueUseLandButton.setText("继续使用 (5s)");
            // While locked the landscape button gets a light grey fill and grey text; unlocking
            // makes the fill transparent and the text dark.
            binding.continueUseLandButton.getHelper().setBackgroundColorNormal(Color.parseColor("#F2F3F5"));
            binding.continueUseLandButton.setTextColor(Color.parseColor("#86909C"));
            // Counts down once per second, then enables the continue button
            landscapeTicker = new Runnable() {
                @Override
                public void run() {
                    // The post-decrement compares the old value: the ticks at 1 to 5 s show 4s
                    // down to 0s, and the tick at 6 s sees 0 and unlocks the button.
                    if (count[0]-- == 0) {
                        binding.continueUseLandButton.setEnabled(true);
                        binding.continueUseLandButton.setText("继续使用");
                        binding.continueUseLandButton.setTextColor(Color.parseColor("#1D2129"));
                        binding.continueUseLandButton.getHelper().setBackgroundColorNormal(Color.parseColor("#00000000"));
                    } else {
                        binding.continueUseLandButton.setText("继续使用 (" + count[0] + "s)");
                        binding.continueUseLandButton.postDelayed(this, 1000);
                    }
                }
            };
            binding.continueUseLandButton.postDelayed(landscapeTicker, 1000);
            binding.continueUseLandButton.setOnClickListener(v -> onContinueClick(v));
            binding.gotoPayLandButton.setOnClickListener(v -> onUpgradeClick(v));
        } else {
            binding.containerLayout.getLayoutParams().width = (int) DensityUtils2.dp2px(278);
            binding.landButtonContainer.setVisibility(View.GONE);
            binding.portButtonContainer.setVisibility(View.VISIBLE);
            final int[] count = {5};
            // The portrait button is drawn as underlined text, and only its text colour changes
            // when it unlocks.
            binding.continueUsePortButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.continueUsePortButton.setEnabled(false);
            binding.continueUsePortButton.setText("继续使用 (5s)");
            binding.continueUsePortButton.setTextColor(Color.parseColor("#86909C"));
            portraitTicker = new Runnable() {
                @Override
                public void run() {
                    if (count[0]-- == 0) {
                        binding.continueUsePortButton.setEnabled(true);
                        binding.continueUsePortButton.setText("继续使用");
                        binding.continueUsePortButton.setTextColor(Color.parseColor("#1D2129"));
                    } else {
                        binding.continueUsePortButton.setText("继续使用 (" + count[0] + "s)");
                        binding.continueUsePortButton.postDelayed(this, 1000);
                    }
                }
            };
            binding.continueUsePortButton.postDelayed(portraitTicker, 1000);
            binding.continueUsePortButton.setOnClickListener(v -> onDismissClick(v));
            binding.gotoPayPortButton.setOnClickListener(v -> onPurchaseClick(v));
        }
    }

    private void onContinueClick(View v) {
        dismiss();
    }

    /**
     * The context must be an LDActivity or the cast throws; the purchase result goes to
     * onUpgradeResult, which does nothing, and the dialog closes right after launching the
     * purchase screen.
     */
    private void onUpgradeClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("scene", 2);
        bundle.putInt("index", 0);
        PayUtils.startBuyVipFragment((LDActivity) getContext(), bundle, this::onUpgradeResult);
        dismiss();
    }

    private void onUpgradeResult(Integer resultCode, Intent data) {

    }

    private void onDismissClick(View v) {
        dismiss();
    }

    /**
     * Same launch as onUpgradeClick, used by the portrait layout.
     */
    private void onPurchaseClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("scene", 2);
        bundle.putInt("index", 0);
        PayUtils.startBuyVipFragment((LDActivity) getContext(), bundle, this::onPurchaseResult);
        dismiss();
    }

    private void onPurchaseResult(Integer resultCode, Intent data) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Removing the pending tick stops the Runnable from reposting itself after the dialog
        // closes.
        if (binding != null) {
            binding.continueUsePortButton.removeCallbacks(portraitTicker);
            binding.continueUseLandButton.removeCallbacks(landscapeTicker);
        }
    }

    public boolean isLandscape() {
        Configuration configuration = getContext().getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_free_player_off;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }
}
