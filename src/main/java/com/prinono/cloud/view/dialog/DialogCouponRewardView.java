/*
 * Runs a coupon lottery popup for a single activity. Tapping the start button requests a coupon,
 * and CouponLotteryObserver passes a successful result to showCoupon. showCoupon plays the reveal
 * animation, starts an endless background spin and counts down the coupon's validity. Close,
 * give-up, use-reward and the countdown's end each set resultCode and dismiss, with close and
 * give-up first notifying the server through shutActivity. onDismiss stops the timer and
 * animations and hands resultCode and couponInfo to the callback from setCallback.
 */
package com.prinono.cloud.view.dialog;

import app.retry.RxHelper;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.util.Callbacks;
import app.util.DensityUtils2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogCouponMedalRewardBinding;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.vip.ActivityItemInfo;
import com.ld.sdk.account.entry.vip.CouponItemInfo;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.DecimalFormat;

public class DialogCouponRewardView extends CenterPopupView {
    public static final String LOG_TAG = "Pay--BuyVipFragment:";
    public ActivityItemInfo activityInfo;
    public CouponItemInfo couponInfo;
    /**
     * Reported when no handler assigns a code before dismissal; the handlers use 1001 for give-up
     * or using the reward, 2001 for close and 1002 when the countdown runs out.
     */
    public int resultCode = 2000;
    public DialogCouponMedalRewardBinding binding;
    public AnimatorSet startAnimatorSet;
    public AnimatorSet endAnimatorSet;
    public CountDownTimer countDownTimer;
    /**
     * Number of full turns the result background has been aimed at; showCoupon resets it to 1 and
     * each finished turn adds one.
     */
    public int rotationCount = 1;
    public Callbacks.Action2 callback;

    public DialogCouponRewardView(@NonNull Context context, ActivityItemInfo activityItemInfo) {
        super(context);
        addInnerContent();
        // bind needs contentView, which addInnerContent fills from getImplLayoutId, so these two
        // calls must stay in this order.
        binding = DialogCouponMedalRewardBinding.bind(contentView);
        activityInfo = activityItemInfo;
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
        binding.closeResultText.setOnClickListener(v -> onGiveUpClick(v));
        binding.start2Get.setOnClickListener(v -> onLotteryClick(activityItemInfo, v));
    }

    private void onGiveUpClick(View v) {
        // The code is assigned after shutActivity has already called dismiss(); onDismiss reports
        // whatever resultCode holds when it runs.
        shutActivity();
        resultCode = 1001;
    }

    private void onLotteryClick(ActivityItemInfo activityItemInfo, View v) {
        // Each tap sends a new request with the activity id as a string and subscribes a fresh
        // CouponLotteryObserver, which calls showCoupon on success.
        ApiClient.getInstance()
                .getCoupon(activityItemInfo.activityid + "")
                .compose(RxHelper.schedulers())
                .subscribe(new CouponLotteryObserver(this));
    }

    private void resetButtonScale() {
        binding.start2Get.animate().scaleX(1f).setDuration(50).start();
        binding.start2Get.animate().scaleY(1f).setDuration(50).start();
    }

    private void onRewardClick(View v) {
        // This listener is only attached by showCoupon, so it applies once a coupon has been
        // drawn.
        resultCode = 1001;
        dismiss();
    }

    private void onCloseClick(View v) {
        shutActivity();
        resultCode = 2001;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Cancelling here stops the countdown's onFinish and the background's end-action chain
        // from acting on a closed dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (binding != null) {
            binding.couponResultDialogBg.animate().cancel();
            binding.scrollerItemContainer.animate().cancel();
        }
        if (startAnimatorSet != null) {
            startAnimatorSet.cancel();
        }
        if (endAnimatorSet != null) {
            endAnimatorSet.cancel();
        }
        final int finalResultCode = resultCode;
        Logger2.formatAndLog(LOG_TAG, "onDismiss ==> %s %s", finalResultCode, couponInfo);
        // couponInfo is still null here if no coupon was drawn, for example after close or give-up
        // before the lottery.
        if (callback != null) {
            callback.invoke(finalResultCode, couponInfo);
        }
    }

    /**
     * The receiveActivity request is not awaited. Its result is only logged, and dismiss() runs straight
     * away.
     */
    public final void shutActivity() {
        ApiClient.getInstance()
                .receiveActivity(activityInfo.activityid + "")
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse>() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Logger2.formatAndLog(LOG_TAG, "payActivityShut onError ==> %s", e);
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse apiResponse) {
                        super.onNext(apiResponse);
                        Logger2.formatAndLog(LOG_TAG, "payActivityShut ==> %s", apiResponse);
                    }
                });
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_coupon_medal_reward;
    }

    /**
     * Stores the coupon so onDismiss can report it, then stages the reveal on one timeline: the
     * title, start button and close button fade over 125 ms while the button pulses, the item
     * strip scrolls 864 dp left from 125 ms to 2125 ms, and from 2125 ms the strip fades and the
     * result card flips in.
     */
    public final void showCoupon(CouponItemInfo couponItemInfo) {
        couponInfo = couponItemInfo;
        // couponRight is in hundredths and is shown with at most one decimal: 1550 becomes "15.5"
        // and 1500 becomes "15".
        String priceStr = "" + new DecimalFormat("#.#").format(couponItemInfo.couponRight / 100f);
        binding.priceText.setText(priceStr);
        binding.couponTitleImage.animate().alpha(0f).setDuration(125).start();
        binding.start2Get.animate().alpha(0f).setDuration(125).start();
        binding.start2Get.animate().scaleY(1.25f).setDuration(50).start();
        binding.start2Get.animate().scaleX(1.25f).setDuration(50).withEndAction(() -> {
            resetButtonScale();
        }).start();
        binding.scrollerItemContainer.animate().setInterpolator(new AccelerateDecelerateInterpolator()).translationX(-DensityUtils2.dp2px(864)).setStartDelay(125).setDuration(2000).start();
        // The 2125 ms delay is the 125 ms start delay plus the 2000 ms scroll, so the strip fades
        // only after it stops.
        binding.scrollerItemContainer.animate().alpha(0f).setStartDelay(2125).setDuration(125).start();
        binding.closeButton.animate().alpha(0f).setDuration(125).start();
        binding.resultCouponContainer.animate().alpha(1f).setStartDelay(2125).setDuration(0).start();

        ObjectAnimator rotationYAnim = ObjectAnimator.ofFloat(binding.resultCouponContainer, View.ROTATION_Y, -120f, 0f);
        rotationYAnim.setDuration(400);

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(binding.resultCouponContainer, View.SCALE_X, 0f, 1.1f);
        scaleXAnim.setDuration(400);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(binding.resultCouponContainer, View.SCALE_Y, 0f, 1.1f);
        scaleYAnim.setDuration(400);

        ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(binding.resultCouponContainer, View.SCALE_X, 1.1f, 1f);
        scaleXAnim2.setInterpolator(new OvershootInterpolator());
        scaleXAnim2.setDuration(200);

        ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(binding.resultCouponContainer, View.SCALE_Y, 1.1f, 1f);
        scaleYAnim2.setInterpolator(new OvershootInterpolator());
        scaleYAnim2.setDuration(200);

        AnimatorSet scaleXSet = new AnimatorSet();
        scaleXSet.playSequentially(scaleXAnim, scaleXAnim2);

        AnimatorSet scaleYSet = new AnimatorSet();
        scaleYSet.playSequentially(scaleYAnim, scaleYAnim2);

        // The card turns from -120 degrees to face-on in 400 ms while growing from 0 to 1.1, then
        // settles from 1.1 to 1 in 200 ms with an overshoot, 600 ms in all after the 2125 ms
        // delay.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXSet, scaleYSet, rotationYAnim);
        animatorSet.setStartDelay(2125);
        animatorSet.start();


        // The end action restarts the rotation one more turn, so the background keeps spinning
        rotationCount = 1;
        // Each turn aims at the absolute angle rotationCount * 360, taking 5 s at constant speed.
        // Cancelling this animator in onDismiss() ends the chain, because end actions do not run on
        // cancel.
        binding.couponResultDialogBg.animate()
                .setInterpolator(new LinearInterpolator())
                .rotation(rotationCount * 360)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Raising the count first moves the target to the next multiple of 360, so
                        // the turns aim at 360, 720, 1080 and so on, each taking 5 s.
                        rotationCount++;
                        binding.couponResultDialogBg.animate()
                                .setInterpolator(new LinearInterpolator())
                                .rotation(rotationCount * 360)
                                .withEndAction(this)
                                .setDuration(5000)
                                .start();
                    }
                })
                .setDuration(5000)
                .start();

        binding.start2Use.setOnClickListener(v -> onRewardClick(v));

        TextView hourTextView = (TextView) findViewById(R.id.hourText);
        TextView hourSpanView = (TextView) findViewById(R.id.hourTextSpan);
        TextView minTextView = (TextView) findViewById(R.id.minText);
        TextView secondTextView = (TextView) findViewById(R.id.secondText);
        TextView msecondTextView = (TextView) findViewById(R.id.msecondText);
        // Cancelling the previous timer keeps a second showCoupon call from leaving two timers
        // that both tick and dismiss.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The validity span is in seconds and is turned into milliseconds with a long
        // multiplication; a span of 7200 counts down 7,200,000 ms from when the coupon is shown.
        long initSeconds = (couponItemInfo.effectEndtime - couponItemInfo.effectStarttime) * 1000L;
        // A 50 ms interval keeps the hundredths field moving.
        countDownTimer = new CountDownTimer(initSeconds, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,430 ms left gives hundredths 43, seconds 5, minutes 2 and hours
                // 1; hours are taken modulo 24, so 25 h left shows as 01.
                long milliseconds = millisUntilFinished % 1000 / 10;
                long totalSeconds = millisUntilFinished / 1000;
                long seconds = totalSeconds % 60;
                long totalMinutes = totalSeconds / 60;
                long minutes = totalMinutes % 60;
                long totalHours = totalMinutes / 60;
                long hours = totalHours % 24;
                long days = totalHours / 24;
                String hourStr = String.format("%02d", hours);
                String minuteStr = String.format("%02d", minutes);
                String secondStr = String.format("%02d", seconds);
                String millisecondStr = String.format("%02d", milliseconds);

                // Under an hour the hour field and its separator are hidden, leaving minutes,
                // seconds and hundredths.
                if (hours > 0) {
                    hourTextView.setText(hourStr);
                    hourTextView.setVisibility(VISIBLE);
                    hourSpanView.setVisibility(VISIBLE);
                } else {
                    hourTextView.setVisibility(GONE);
                    hourSpanView.setVisibility(GONE);
                }
                // Minutes are not zero-padded, unlike seconds and hundredths.
                minTextView.setText(minutes + "");
                secondTextView.setText("" + secondStr);
                msecondTextView.setText("" + millisecondStr);
            }

            @Override
            public void onFinish() {
                if (binding == null) {
                    return;
                }
                Logger2.formatAndLog(LOG_TAG, "countDownTimer onFinish: ");
                // Countdown expiry is reported as code 1002; onDismiss cancels the timer, so this
                // does not run after the dialog has closed.
                resultCode = 1002;
                dismiss();
            }
        }.start();
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    public void setCallback(Callbacks.Action2<Integer, Object> callback) {
        this.callback = callback;
    }
}
