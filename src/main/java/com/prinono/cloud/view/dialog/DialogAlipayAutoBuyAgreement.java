/*
 * Shows a bottom sheet that takes the user through an auto-renew agreement before payment. It
 * opens on an agreement page with a web view. That page's confirm button switches to a rule page,
 * which shows today's date and the price and keeps the pay button disabled during a short
 * countdown. Paying dismisses the sheet and then calls AutoBuyListener.onConfirm; every dismissal
 * also calls onDismiss.
 */
package com.prinono.cloud.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.player.util.WebViewUtils;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.config2.UrlConfig;

public class DialogAlipayAutoBuyAgreement extends BottomPopupView {

    public TextView titleView;
    public RTextView confirmButton;
    public int countdown;
    public RoomListener.AutoBuyListener listener;
    public String price;

    public View agreementLayout;
    public View agreementRuleLayout;

    public DialogAlipayAutoBuyAgreement(@NonNull Context context, String price, RoomListener.AutoBuyListener listener) {
        super(context);
        // Seconds left on the countdown. Each refresh shows the current value and then decrements
        // it.
        this.countdown = 2;
        this.listener = listener;
        this.price = price;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_auto_buy_agreement;
    }

    @Override
    public void onCreate() {
        initViews();
        findViewById(R.id.auto_buy_close).setOnClickListener(v -> dismiss());
    }

    public final void initViews() {
        titleView = findViewById(R.id.title);
        agreementLayout = findViewById(R.id.agreement_layout);
        agreementRuleLayout = findViewById(R.id.agree_rule_layout);
        showAgreementPage();
    }

    @SuppressLint("JavascriptInterface")
    public final void initWebView() {
        WebView webView = findViewById(R.id.webview);
        ProgressBar progressView = findViewById(R.id.state_progress_bar);
        // Exposes this popup to the page's JavaScript under the name JSBridge before the page
        // loads.
        webView.addJavascriptInterface(this, "JSBridge");
        // Requires the context to be an LDActivity, because it is cast to one for the web view
        // setup.
        WebViewUtils.setupWebView((LDActivity) getContext(), webView, progressView);
        webView.loadUrl(UrlConfig.getRenewUrl());
    }

    @Override
    public void dismiss() {
        // listener must not be null, since every dismissal notifies it after the view is hidden.
        super.dismiss();
        setVisibility(GONE);
        listener.onDismiss();
    }

    public final void showAgreementPage() {
        titleView.setText("无界趣连自动续费协议");
        agreementLayout.setVisibility(View.VISIBLE);
        agreementRuleLayout.setVisibility(View.INVISIBLE);

        View agreeConfirm = findViewById(R.id.tv_agree_confirm);
        // Moving to the rule page leaves the web view loaded; the two layouts only swap
        // visibility.
        agreeConfirm.setOnClickListener(v -> showRulePage());

        initWebView();
    }

    public final void showRulePage() {
        titleView.setText("自动订阅规则说明");
        agreementLayout.setVisibility(View.INVISIBLE);
        agreementRuleLayout.setVisibility(View.VISIBLE);

        // Formats today's date with the yyyy.MM.dd pattern for the two rule lines.
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern("yyyy.MM.dd");

        String currentDay = format.format(new Date());
        RTextView rule1 = findViewById(R.id.rule1);
        rule1.setText(currentDay + "：开通自动续费会员");

        RTextView rule4 = findViewById(R.id.rule4);
        rule4.setText(String.format("%s：每月%s元畅享无界趣连会员特权", currentDay, price));

        confirmButton = findViewById(R.id.rule_agree_confirm);
        confirmButton.setOnClickListener(v -> {
            // dismiss runs first, so the listener's onDismiss fires before onConfirm.
            dismiss();
            listener.onConfirm();
        });

        refreshCountdown();
    }

    public final void refreshCountdown() {
        String text;
        // Starting at 2, the button first reads 2 seconds and is disabled, a second later reads 1
        // second, and a second after that is enabled and shows the price.
        if (countdown == 0) {
            confirmButton.setEnabled(true);
            confirmButton.getHelper().setBackgroundColorNormal(Color.parseColor("#006FFF"));
            text = String.format("已阅读，确认支付￥%s", price);
            confirmButton.setText(text);
        } else {
            text = String.format("请先阅读订阅规则（%d秒）", countdown);
            countdown--;
            confirmButton.setEnabled(false);
            confirmButton.setText(text);
            // Reschedules itself on the button's handler once per second until countdown reaches
            // 0.
            confirmButton.postDelayed(this::refreshCountdown, 1000);
        }
    }
}
