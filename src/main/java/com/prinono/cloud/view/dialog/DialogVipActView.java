/*
 * Builds a centered promotional popup from the VIP event data in AppConfig. It loads the event
 * image, can run a countdown, and sends taps to a purchase page or a web page. The constructor
 * places the layout, looks up every view, then parses the event's countinfo JSON into position and
 * style data. That data sizes and places the background, close button, title and countdown boxes
 * in dp. startCountDown drives a CountDownTimer that rewrites the digit views every 50 ms and
 * dismisses the popup when time runs out, and onDestroy cancels it. Taps on the container go
 * through handleJump, whose result callbacks each dismiss the popup.
 */
package com.prinono.cloud.view.dialog;

import app.player.util.ColorParser;
import app.player.util.PayUtils;
import app.util.Callbacks;
import app.util.DensityUtils2;
import app.util.ImageLoader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.log.Logger2;

import com.google.gson.Gson;
import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDWebViewFragment;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.log.LogManager;
import com.prinono.cloud.core.server.bean.VipEventInfo;
import com.prinono.cloud.core.server.bean.VipEventPositionInfo;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;

@SuppressLint("ViewConstructor")
public class DialogVipActView extends CenterPopupView {
    /**
     * The background area; tapping it calls handleJump through onContainerClicked.
     */
    public View container;
    public View closeButton;
    /**
     * Row holding the digit boxes and dividers; it is made visible only when the event's counttype
     * is 1.
     */
    public View countDownTimeContainer;
    /**
     * Title text for the countdown; its text, colour, size and position all come from the parsed
     * countinfo.
     */
    public TextView newActCountDownText;

    /**
     * Each time unit has two boxes. With per-digit display the first holds the tens digit and the
     * second the units digit. Otherwise the first holds the whole value and the second is hidden.
     * end1 and end2 show hundredths of a second.
     */
    public RTextView day1;
    public RTextView day2;
    public RTextView dayDivider;
    public RTextView hour1;
    public RTextView hour2;
    public RTextView hourDivider;
    public RTextView min1;
    public RTextView min2;
    public RTextView minDivider;
    public RTextView sec1;
    public RTextView sec2;
    public RTextView secDivider;
    public RTextView end1;
    public RTextView end2;
    /**
     * Kept so that startCountDown can cancel a running timer before replacing it, and onDestroy
     * can cancel it when the popup goes away.
     */
    public CountDownTimer countDownTimer;


    public DialogVipActView(@NonNull Context context) {
        super(context);
        // Runs before the lookups below so the views of the layout from getImplLayoutId are in
        // place when findViewById searches for them.
        addInnerContent();
        container = findViewById(R.id.container);
        closeButton = findViewById(R.id.close);
        countDownTimeContainer = findViewById(R.id.count_down_time_container);
        newActCountDownText = findViewById(R.id.new_act_count_down_text);
        day1 = findViewById(R.id.day1);
        day2 = findViewById(R.id.day2);
        dayDivider = findViewById(R.id.dayDivider);
        hour1 = findViewById(R.id.hour1);
        hour2 = findViewById(R.id.hour2);
        hourDivider = findViewById(R.id.hourDivider);
        min1 = findViewById(R.id.min1);
        min2 = findViewById(R.id.min2);
        minDivider = findViewById(R.id.minDivider);
        sec1 = findViewById(R.id.sec1);
        sec2 = findViewById(R.id.sec2);
        secDivider = findViewById(R.id.secDivider);
        end1 = findViewById(R.id.end1);
        end2 = findViewById(R.id.end2);

        closeButton.setOnClickListener(this::onCloseClicked);
        // The lambda captures the constructor's context, which onContainerClicked later casts to
        // LDActivity.
        container.setOnClickListener(view -> onContainerClicked(context, view));

        ImageView imageView = findViewById(R.id.image);
        // With no event info nothing below runs. The image is not loaded and every view keeps the
        // values from the layout file.
        VipEventInfo vipEventInfo = AppConfig.getVipEventInfo();
        if (vipEventInfo != null) {
            VipEventPositionInfo vipEventPositionInfo = null;
            try {
                Gson gson = new Gson();
                // countinfo is a JSON string inside the event info. A parse failure is swallowed
                // and leaves vipEventPositionInfo null, so the image still loads but all
                // positioning and styling below is skipped.
                vipEventPositionInfo = gson.fromJson(vipEventInfo.countinfo, VipEventPositionInfo.class);
            } catch (Throwable e) {
            }
            String actImageUrl = vipEventInfo.imgurl;
            // imgurl is loaded whenever event info exists, even when countinfo could not be
            // parsed.
            ImageLoader.loadImage(getContext(), imageView, actImageUrl);
            if (vipEventPositionInfo != null) {
                try {
                    boolean isSets = true;
                    // Hidden first so the countdown shows only for counttype 1. With any other
                    // type the boxes are still styled below, but they stay out of view and no
                    // timer starts.
                    countDownTimeContainer.setVisibility(View.GONE);
                    if (vipEventInfo.counttype == 1) {
                        // * 1：有倒计时
                        countDownTimeContainer.setVisibility(View.VISIBLE);
                        // isSets is true when bsep is missing or equals 1, and false for any other
                        // value. For example, a bsep of 0 shows each unit as one combined text
                        // instead of two digit boxes.
                        if ((vipEventPositionInfo.bsep == null) || (vipEventPositionInfo.bsep != null && vipEventPositionInfo.bsep == 1)) {
                            isSets = true;
                        } else {
                            isSets = false;
                        }
                        // The total remaining time is taken from AppConfig.getCountdownMillis(),
                        // not from the parsed countinfo.
                        startCountDown(AppConfig.getCountdownMillis(), isSets);
                    }

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
                    // bgSize holds dp values. Each one is converted to pixels for the current
                    // screen density and written into the container's existing layout params.
                    params.width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBgSize().getWidth());
                    params.height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBgSize().getHeight());

                    // The close rect's left and top are an offset in dp, and its right and bottom
                    // are used as width and height rather than as edges. For example, a rect of
                    // (10, 20, 32, 32) puts a 32 by 32 dp close button 10 dp from the left and 20
                    // dp from the top.
                    int left = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getCpositionRect().left);
                    int top = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getCpositionRect().top);

                    LayoutParams closeButtonLayoutparam = (LayoutParams) closeButton.getLayoutParams();
                    closeButtonLayoutparam.width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getCpositionRect().right);
                    closeButtonLayoutparam.height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getCpositionRect().bottom);
                    closeButton.setX(left);
                    closeButton.setY(top);

                    /* 以下都涉及到居左居中了 */
                    FrameLayout.LayoutParams newActCountDownTextParams = (FrameLayout.LayoutParams) newActCountDownText.getLayoutParams();
                    // A negative left means centre horizontally: gravity takes the place of an x
                    // offset and only top is applied. A left of zero or more is used as an
                    // explicit x offset in dp. As with the close rect, right and bottom become the
                    // width and height.
                    if (vipEventPositionInfo.getTtpositionRect().left < 0) {
                        newActCountDownTextParams.gravity = Gravity.CENTER_HORIZONTAL;
                        newActCountDownText.setY((int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTtpositionRect().top));
                    } else {
                        newActCountDownText.setX((int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTtpositionRect().left));
                        newActCountDownText.setY((int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTtpositionRect().top));
                    }
                    newActCountDownText.setText(vipEventPositionInfo.ttitle);
                    newActCountDownText.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.ttcolor));
                    // Text sizes from the event data are applied in sp, so they follow the user's
                    // font scale setting.
                    newActCountDownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.ttsize);
                    newActCountDownTextParams.width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTtpositionRect().right);
                    newActCountDownTextParams.height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTtpositionRect().bottom);

                    FrameLayout.LayoutParams countDownTimeContainerParams = (FrameLayout.LayoutParams) countDownTimeContainer.getLayoutParams();
                    // Same rule as the title: a negative left centres the countdown row
                    // horizontally and only its top is applied.
                    if (vipEventPositionInfo.getTpositionRect().left < 0) {
                        countDownTimeContainerParams.gravity = Gravity.CENTER_HORIZONTAL;
                        countDownTimeContainer.setY((int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTpositionRect().top));
                    } else {
                        countDownTimeContainer.setX((int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTpositionRect().left));
                        countDownTimeContainer.setY((int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTpositionRect().top));
                    }
                    countDownTimeContainerParams.width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTpositionRect().right);
                    countDownTimeContainerParams.height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getTpositionRect().bottom);

                    // All ten digit boxes share one text size, text colour, background colour and
                    // box size. The four dividers get their own size and colour from dsize and
                    // dcolor below.
                    day1.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);
                    day2.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);
                    hour1.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);
                    hour2.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);
                    min1.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);
                    min2.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);
                    sec1.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);
                    sec2.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);
                    end1.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);
                    end2.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.tsize);

                    day1.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));
                    day2.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));
                    hour1.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));
                    hour2.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));
                    min1.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));
                    min2.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));
                    sec1.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));
                    sec2.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));
                    end1.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));
                    end2.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.tcolor));

                    // setBackgroundColorNormal on each RTextView helper fills the box behind its
                    // digit with the bcolor value.
                    day1.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));
                    day2.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));
                    hour1.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));
                    hour2.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));
                    min1.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));
                    min2.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));
                    sec1.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));
                    sec2.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));
                    end1.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));
                    end2.getHelper().setBackgroundColorNormal(ColorParser.parseColorWithAlpha(vipEventPositionInfo.bcolor));

                    // Each box gets the same bsize width and height in pixels. These fields are
                    // written directly on the existing LayoutParams objects, so they take effect
                    // only at the layout pass requested at the end of this block.
                    day1.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    day1.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());
                    day2.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    day2.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());
                    hour1.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    hour1.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());
                    hour2.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    hour2.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());
                    min1.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    min1.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());
                    min2.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    min2.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());
                    sec1.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    sec1.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());
                    sec2.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    sec2.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());
                    end1.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    end1.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());
                    end2.getLayoutParams().width = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getWidth());
                    end2.getLayoutParams().height = (int) DensityUtils2.dpToPx(getContext(), vipEventPositionInfo.getBsizeSize().getHeight());

                    dayDivider.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.dsize);
                    hourDivider.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.dsize);
                    minDivider.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.dsize);
                    secDivider.setTextSize(TypedValue.COMPLEX_UNIT_SP, vipEventPositionInfo.dsize);
                    dayDivider.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.dcolor));
                    hourDivider.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.dcolor));
                    minDivider.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.dcolor));
                    secDivider.setTextColor(ColorParser.parseColorWithAlpha(vipEventPositionInfo.dcolor));

                    // These casts expect the dividers and digit boxes to sit inside a
                    // LinearLayout. Any other parent type throws ClassCastException, which is
                    // caught and logged below.
                    LinearLayout.LayoutParams dayDividerParams = (LinearLayout.LayoutParams) dayDivider.getLayoutParams();
                    LinearLayout.LayoutParams hourDividerParams = (LinearLayout.LayoutParams) hourDivider.getLayoutParams();
                    LinearLayout.LayoutParams minDividerParams = (LinearLayout.LayoutParams) minDivider.getLayoutParams();
                    LinearLayout.LayoutParams secDividerParams = (LinearLayout.LayoutParams) secDivider.getLayoutParams();
                    // dspace becomes equal left and right margins around each divider. For
                    // example, a dspace of 4 dp leaves 4 dp on both sides of a ":".
                    int space = (int) DensityUtils2.dpToPx(vipEventPositionInfo.dspace);
                    dayDividerParams.setMargins(space, 0, space, 0);
                    hourDividerParams.setMargins(space, 0, space, 0);
                    minDividerParams.setMargins(space, 0, space, 0);
                    secDividerParams.setMargins(space, 0, space, 0);

                    // bspace matters only with per-digit display. It becomes the left margin of
                    // each second box, which is the gap between the two digits of a unit. Without
                    // isSets the timer hides the second boxes, so no gap is set.
                    if (isSets) {
                        LinearLayout.LayoutParams day2Params = (LinearLayout.LayoutParams) day2.getLayoutParams();
                        LinearLayout.LayoutParams hour2Params = (LinearLayout.LayoutParams) hour2.getLayoutParams();
                        LinearLayout.LayoutParams min2Params = (LinearLayout.LayoutParams) min2.getLayoutParams();
                        LinearLayout.LayoutParams sec2Params = (LinearLayout.LayoutParams) sec2.getLayoutParams();
                        LinearLayout.LayoutParams end2Params = (LinearLayout.LayoutParams) end2.getLayoutParams();
                        int spaceBSPace = (int) DensityUtils2.dpToPx(vipEventPositionInfo.bspace);
                        day2Params.setMargins(spaceBSPace, 0, 0, 0);
                        hour2Params.setMargins(spaceBSPace, 0, 0, 0);
                        min2Params.setMargins(spaceBSPace, 0, 0, 0);
                        sec2Params.setMargins(spaceBSPace, 0, 0, 0);
                        end2Params.setMargins(spaceBSPace, 0, 0, 0);
                    }

                    // Any dtext that contains a colon gives colon dividers. Any other text gives
                    // the Chinese unit characters for day, hour, minute and second. A null dtext
                    // throws here, and the catch below logs it.
                    if (vipEventPositionInfo.dtext.contains(":")) {
                        dayDivider.setText(":");
                        hourDivider.setText(":");
                        minDivider.setText(":");
                        secDivider.setText(":");
                    } else {
                        dayDivider.setText("天");
                        hourDivider.setText("时");
                        minDivider.setText("分");
                        secDivider.setText("秒");
                    }

                    // Needed because the layout params above were changed in place rather than
                    // through setLayoutParams, which would request a layout by itself.
                    container.requestLayout();
                } catch (Throwable e) {
                    // A failure stops the styling at that step. Settings made before it stay,
                    // later ones and requestLayout are skipped, and the popup still shows with the
                    // image.
                    Logger2.formatAndLog("VipEvent::", "vipEventPositionInfo == > %s", e);
                }
            }
        }
    }

    private void onCloseClicked(View view) {
        // Only closes the popup; no log is reported and no page opens.
        dismiss();
    }

    private void onContainerClicked(Context context, View view) {
        // Throws ClassCastException if the popup was built with a context that isn't an
        // LDActivity.
        handleJump((LDActivity) context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        // This is the layout that addInnerContent places in the constructor, before any
        // findViewById call.
        return R.layout.dialog_vip_act;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    /**
     * jumptype 1 with jumppath "app/pay" opens the VIP purchase page for the event's productid.
     * Any other path, and any other jumptype, opens jumppath in a web fragment. Every route's
     * result callback calls dismiss().
     */
    public final void handleJump(LDActivity activity) {
        // Each field is read through a fresh AppConfig.getVipEventInfo() call rather than from a
        // local variable.
        if (AppConfig.getVipEventInfo() != null) {
            if (AppConfig.getVipEventInfo().jumptype == 1) {
                // equals is called on jumppath, so a null jumppath throws here. This check is
                // outside the try, so that exception leaves handleJump.
                if (AppConfig.getVipEventInfo().jumppath.equals("app/pay")) {
                    try {
                        Bundle bundle = new Bundle();
                        // The purchase page receives scene 1, index 0 and the event's productid.
                        // Any exception while starting it is printed, and the log reports below
                        // still run.
                        bundle.putInt("scene", 1);
                        bundle.putInt("index", 0);
                        bundle.putInt("productId", AppConfig.getVipEventInfo().productid);
                        PayUtils.startBuyVipFragment(activity, bundle, this::onPayPathResult);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // The web route opens jumppath through the popup's own context rather than the
                    // activity argument. When it is reached through a container tap, both come
                    // from the same constructor context.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", AppConfig.getVipEventInfo().jumppath);
                    ((LDActivity) getContext()).start(LDWebViewFragment.class, bundle, (Callbacks.Action2<Integer, Intent>) this::onWebPathResult);
                }
            } else {
                // A jumptype other than 1 skips the path check and opens jumppath as a web page,
                // even when it is "app/pay".
                Bundle bundle = new Bundle();
                bundle.putString("url", AppConfig.getVipEventInfo().jumppath);
                ((LDActivity) getContext()).start(LDWebViewFragment.class, bundle, (Callbacks.Action2<Integer, Intent>) this::onDefaultWebResult);
            }
            // Reached after any of the three routes above has started. Logging is switched on,
            // then two reports with codes 5 and 10 are sent for the event's aid.
            LogManager.setEnabled(true);
            LogManager.reportVipActLog(AppConfig.getVipEventInfo().aid, 5);
            LogManager.reportVipActLog(AppConfig.getVipEventInfo().aid, 10);
        } else {
            // Runs only when AppConfig returns no event info. Anything thrown while building the
            // bundle or starting the page is printed and not passed on, and no log report is sent.
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("scene", 1);
                bundle.putInt("index", 0);
                bundle.putInt("productId", AppConfig.getVipEventInfo().productid);
                PayUtils.startBuyVipFragment(activity, bundle, this::onDefaultPayResult);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the other three result callbacks, this one ignores the result code and intent and only
     * dismisses the popup.
     */
    private void onPayPathResult(Integer integer, Intent intent) {
        dismiss();
    }

    private void onWebPathResult(Integer integer, Intent intent) {
        dismiss();
    }

    private void onDefaultWebResult(Integer integer, Intent intent) {
        dismiss();
    }

    private void onDefaultPayResult(Integer integer, Intent intent) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick updates to detached views, and stops onFinish from
        // calling dismiss() after the popup is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * @param millisInFuture 总时长
     * @param isSets         是否逐位显示
     */
    public final void startCountDown(long millisInFuture, boolean isSets) {
        // Cancelling first stops two timers from writing into the same views. A second call
        // restarts the count from its own millisInFuture.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 50 ms ticks keep the hundredths boxes changing. Each tick recomputes every field from
        // millisUntilFinished, so late or skipped ticks leave no drift.
        int intervalMillis = 50;
        countDownTimer = new CountDownTimer(millisInFuture, intervalMillis) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Example with 90,061,234 ms left: the 234 ms remainder gives 23 hundredths, then
                // 1 second, 1 minute, 25 whole hours that modulo 24 give 1 hour, and 1 day.
                long centiseconds = (millisUntilFinished % 1000) / 10;
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                long days = (millisUntilFinished / (1000 * 60 * 60 * 24));

                String day = String.format("%02d", days);
                String hour = String.format("%02d", hours);
                // Hours counted across days, so 1 day 1 hour gives "25". %02d pads values under 10
                // to two characters, such as "05", so the substring(0, 1) and substring(1, 2)
                // calls below always have two characters to read.
                String totalHour = String.format("%02d", (days * 24) + hours);
                String min = String.format("%02d", minutes);
                String sec = String.format("%02d", seconds);
                String end = String.format("%02d", centiseconds);

                // At 100 hours or more the days show, and the hour boxes hold only the hours past
                // the last full day. For example, 5 days 3 hours (123 hours) shows day "05" and
                // hour "03". With per-digit display, the check further down then hides the leading
                // "0" day box.
                if ((days * 24) + hours >= 100) {
                    // * 间隔 100小时 后显示天
                    hour1.setVisibility(View.VISIBLE);
                    hour2.setVisibility(View.VISIBLE);
                    hourDivider.setVisibility(View.VISIBLE);

                    if (isSets) {
                        hour1.setText(hour.substring(0, 1));
                        hour2.setText(hour.substring(1, 2));
                    } else {
                        hour1.setText(hour);
                        hour2.setVisibility(View.GONE);
                    }

                    if (days > 0) {
                        day1.setVisibility(View.VISIBLE);
                        day2.setVisibility(View.VISIBLE);
                        dayDivider.setVisibility(View.VISIBLE);
                        if (isSets) {
                            day1.setText(day.substring(0, 1));
                            day2.setText(day.substring(1, 2));
                        } else {
                            day1.setText(day);
                            day2.setVisibility(View.GONE);
                        }
                    } else {
                        day1.setVisibility(View.GONE);
                        day2.setVisibility(View.GONE);
                        dayDivider.setVisibility(View.GONE);
                    }
                } else if (((days * 24) + hours) > 0) {
                    // * 间隔 1小时 后显示小时
                    hour1.setVisibility(View.VISIBLE);
                    hour2.setVisibility(View.VISIBLE);
                    hourDivider.setVisibility(View.VISIBLE);

                    // From 1 to 99 hours the day boxes are hidden and the total hours go into the
                    // hour boxes, so 25 hours shows "2" and "5". Without per-digit display the
                    // total is written unpadded, so 5 hours shows "5".
                    if (isSets) {
                        hour1.setText(totalHour.substring(0, 1));
                        hour2.setText(totalHour.substring(1, 2));
                    } else {
                        hour1.setText(((days * 24) + hours) + "");
                        hour2.setVisibility(View.GONE);
                    }

                    day1.setVisibility(View.GONE);
                    day2.setVisibility(View.GONE);
                    dayDivider.setVisibility(View.GONE);
                } else {
                    // * 间隔 1小时内 显示分、秒、毫秒
                    hour1.setVisibility(View.GONE);
                    hour2.setVisibility(View.GONE);
                    hourDivider.setVisibility(View.GONE);
                    day1.setVisibility(View.GONE);
                    day2.setVisibility(View.GONE);
                    dayDivider.setVisibility(View.GONE);
                }

                // Minutes, seconds and hundredths are written on every tick in all three cases,
                // and below one hour only these are shown. Per-digit display splits each two-digit
                // string across its two boxes, so "07" becomes "0" and "7".
                if (isSets) {
                    min1.setText(min.substring(0, 1));
                    min2.setText(min.substring(1, 2));
                    sec1.setText(sec.substring(0, 1));
                    sec2.setText(sec.substring(1, 2));
                    end1.setText(end.substring(0, 1));
                    end2.setText(end.substring(1, 2));

                    // 第一个位置为 0 时隐藏
                    if (day1.getText().equals("0")) {
                        day1.setVisibility(View.GONE);
                    } else if (day1.getText().equals("")) {
                        day1.setVisibility(View.GONE);
                    } else {
                        day1.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without per-digit display each unit's whole padded value goes into its first
                    // box and the second box is hidden.
                    min1.setText(min);
                    min2.setVisibility(View.GONE);
                    sec1.setText(sec);
                    sec2.setVisibility(View.GONE);
                    end1.setText(end);
                    end2.setVisibility(View.GONE);
                }
            }

            // Closes the popup when time runs out, without opening any page or sending a log
            // report.
            @Override
            public void onFinish() {
                // * 倒计时结束时执行的操作
                dismiss();
            }
        }.start();
    }
}
