/*
 * Listener for the purchase VIP dialog. On confirm over a buy-VIP, redeem, benefits or web-view
 * fragment, it acts on PayUtils.getPayScene(). Scene 1 opens MainActivity on tab 0 and closes the
 * top activity, scene 2 only closes it, and any other scene stays put. On dismiss the popup id
 * leaves vipShownIds, so a later check can show the popup again.
 */
package com.bralavan.connect.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ld.mine.fragment.BenefitsFragment;
import com.ld.mine.fragment.BuyVipFragment;
import com.ld.mine.fragment.GlobalBuyVipFragment;
import com.ld.mine.fragment.RedeemFragment;
import com.ld.projectcore.base.LDFragmentActivity;
import com.ld.projectcore.base.LDWebViewFragment;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.safedk.android.utils.Logger;

import app.player.util.PayUtils;

public class VipDialogJumpListener extends DialogFactory.DialogListener {
    private final MainActivity activity;
    private final Activity topActivity;
    private final UserVipChangePopup popup;

    public VipDialogJumpListener(MainActivity mainActivity, Activity topActivity, UserVipChangePopup userVipChangePopup) {
        super();
        this.activity = mainActivity;
        this.topActivity = topActivity;
        this.popup = userVipChangePopup;
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        Activity activity2 = this.topActivity;
        // Only LDFragmentActivity hosts are inspected; any other top activity stays open on
        // confirm.
        if (activity2 instanceof LDFragmentActivity) {
            Fragment currentFragment = ((LDFragmentActivity) activity2).getCurrentFragment();
            if ((currentFragment instanceof BuyVipFragment) || (currentFragment instanceof RedeemFragment) || (currentFragment instanceof BenefitsFragment) || (currentFragment instanceof GlobalBuyVipFragment) || (currentFragment instanceof LDWebViewFragment)) {
                if (PayUtils.getPayScene() == 1) {
                    Intent intent = new Intent(this.activity, MainActivity.class);
                    // MainActivity reads this extra under the key "tab" in initData or
                    // onNewIntent.
                    intent.putExtra("tab", 0);
                    startActivityLogged(this.activity, intent);
                    this.topActivity.finish();
                } else if (PayUtils.getPayScene() == 2) {
                    this.topActivity.finish();
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        MainActivity.getVipShownIds(this.activity).remove(this.popup.id);
    }

    /**
     * Logs the call, then starts the intent through the given context unless the intent is null.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
