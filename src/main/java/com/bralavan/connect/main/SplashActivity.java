/*
 * Launch screen that decides whether the user sees the agreement dialog, a three-image intro
 * carousel, or goes straight into the app. onCreate and onNewIntent both route through
 * handleIntent. When ResponseCodes.isEnabled() is true it calls enterApp at once. When the
 * agreement is not yet accepted it shows the agreement dialog after 500 ms and, on confirm,
 * continues into setupPages; otherwise setupPages runs directly. setupPages skips the carousel
 * once the "oneStart" preference is set; otherwise the carousel's last page reveals the try-it-now
 * button, which stores that flag and calls enterApp. enterApp opens MainActivity for a logged-in
 * account and otherwise starts one-key login.
 */
package com.bralavan.connect.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.config2.ResponseCodes;
import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;
import app.popup.CancelListener;
import app.popup.ConfirmCallback;
import app.util.DensityUtils2;
import prefs.PrefsUtils;
import app.util.ScreenHelper;
import app.util.ScreenUtils;
import analytics.Analytics;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.blankj.utilcode.util.ActivityUtils;
import com.ld.mian.R;
import com.ld.mian.databinding.ActSplashBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.sdk.LoginInterface;
import com.prinono.cloud.view.dialog.DialogFactory;

public class SplashActivity extends LDActivity<ActSplashBinding> {

    public static final String LOG_TAG = "Launch--SplashActivity:";

    private void continueSetup() {
        setupPages();
    }

    /**
     * Disagree action of the agreement dialog: finishes every activity through ActivityUtils
     * instead of continuing the launch.
     */
    public static void hideNotice() {
        ActivityUtils.finishAllActivities();
    }

    private void requestAgreement() {
        // continueSetup only runs after acceptAgreement invokes the confirm callback.
        showAgreementDialog(this::continueSetup, SplashActivity::hideNotice);
    }

    private void onTryItNowClicked(View v) {
        // The flag is written before enterApp, so later launches take the early return in
        // setupPages and skip the carousel.
        PrefsUtils.putBoolean(this, "oneStart", true);
        enterApp();
        Analytics.getInstance().track("tryItNow", null);
    }

    /**
     * Confirm handler wired up by showAgreementDialog. The caller's callback runs first, so
     * setupPages executes before the application's onAgree records consent; the event is tracked
     * last.
     */
    public static void acceptAgreement(ConfirmCallback callback) {
        callback.onConfirm();
        BaseApplication.getInstance().onAgree();
        Analytics.getInstance().track("onAgreement", null);
    }

    public void enterApp() {
        // A logged-in account goes to MainActivity and this activity finishes, so Back does not
        // return to the splash; otherwise one-key login starts and this activity is left open.
        if (LinkCoreManager.getInstance().getAccountManager().isLoggedIn()) {
            Logger2.formatAndLog(LOG_TAG, "goto MainActivity");
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            Logger2.formatAndLog(LOG_TAG, "goto OneKeyLogin");
            LinkCoreManager.getInstance().getAccountManager().loginByType(this, LoginInterface.LoginType.ONK_KEY);
        }
    }

    public final void handleIntent(Intent intent) {
        // When enabled, this skips both the agreement and the carousel.
        if (ResponseCodes.isEnabled()) {
            enterApp();
        } else if (!BaseApplication.getInstance().isAgree()) {
            // The dialog is posted on the root view's handler with a 500 ms delay instead of being
            // shown synchronously in onCreate.
            binding.getRoot().postDelayed(this::requestAgreement, 500);
        } else {
            setupPages();
        }

    }

    @Override
    public ActSplashBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActSplashBinding.inflate(inflater);
    }



    public void setupPages() {
        // Defaults to false, so a first run always builds the carousel.
        boolean oneStart = PrefsUtils.getBoolean(this, "oneStart", false);
        if (oneStart) {
            enterApp();
            return;
        } else {
            // Near-square screens get the ggg image set and 24 dp bottom margins on the indicator
            // and button; the image size arguments are the same 1600/720 values in both branches.
            if (ScreenHelper.isNearlySquare(this)) {
                BGALocalImageSize imageSize2 = new BGALocalImageSize(1600, 1600, 720, 720);
                getBinding().banner.setData(imageSize2, ImageView.ScaleType.CENTER_CROP, R.drawable.ggg1, R.drawable.ggg2, R.drawable.ggg3);
                ((RelativeLayout.LayoutParams) getBinding().indicator.getLayoutParams()).bottomMargin = (int) DensityUtils2.dpToPx(24);
                ((RelativeLayout.LayoutParams) getBinding().tryItNow.getLayoutParams()).bottomMargin = (int) DensityUtils2.dpToPx(24);
            } else {
                BGALocalImageSize imageSize2 = new BGALocalImageSize(1600, 1600, 720, 720);
                int screenWidth2 = ScreenUtils.getScreenWidth(this);
                // Height-to-width ratio picks the image set: 2400x1080 gives about 2.22, above
                // 1.9444444, so the gg images; 1920x1080 gives about 1.78, so the g images.
                float v = (float) ScreenUtils.getScreenHeight(this) / screenWidth2;
                if (v > 1.9444444F) {
                    getBinding().banner.setData(imageSize2, ImageView.ScaleType.CENTER_CROP, R.drawable.gg1, R.drawable.gg2, R.drawable.gg3);
                } else {
                    getBinding().banner.setData(imageSize2, ImageView.ScaleType.CENTER_CROP, R.drawable.g1, R.drawable.g2, R.drawable.g3);
                }
            }
        }
        // Both layouts start with the indicator shown and the button hidden until the last page is
        // reached.
        getBinding().getRoot().setBackgroundResource(R.color.white);
        getBinding().indicator.setViewPager((getBinding().banner.getViewPager()));
        getBinding().indicator.setVisibility(View.VISIBLE);
        getBinding().tryItNow.setVisibility(View.GONE);

        getBinding().banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 2 is the third and last of the three images set above; the button replaces
                // the indicator there, and swiping back restores the indicator.
                if (i == 2) {
                    getBinding().indicator.setVisibility(View.GONE);
                    getBinding().tryItNow.setVisibility(View.VISIBLE);
                } else {
                    getBinding().indicator.setVisibility(View.VISIBLE);
                    getBinding().tryItNow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        getBinding().tryItNow.setOnClickListener(this::onTryItNowClicked);
    }

    public final void showAgreementDialog(ConfirmCallback onAgreed, CancelListener onDisagreed) {
        Analytics.getInstance().track("showAgreement", null);
        // The lambda defers acceptAgreement until the user confirms; onDisagreed is handed to the
        // dialog unchanged.
        DialogFactory.showAgreementDialog(this, () -> acceptAgreement(onAgreed), onDisagreed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.formatAndLog(LOG_TAG, "onCreate");
        Analytics.getInstance().register(this);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
