/*
 * Web-page payment channel in which connect, disconnect and consume only log or do nothing. pay
 * appends the order's hwSDKPayHtmlUrl to a fixed base address and opens it in an LDWebViewFragment
 * started through the hosting LDActivity. When that fragment returns, onPayCallback reports status
 * "9000", whatever result code or intent comes back.
 */
package com.bralavan.connect.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDWebViewFragment;
import com.bralavan.connect.pay.entry.PayResult;

import java.util.List;
import java.util.Map;

import app.log.Logger2;

public class MyCardPay implements PayChannel {

    public static final String LOG_TAG = "Pay--MyCardPay:";

    @Override
    public void connect(Context context, List<String> productIds, PayResultCallback callback) {
        Logger2.formatInfo(LOG_TAG, "startConnection productIds => " + productIds);
    }

    @Override
    public void disconnect() {
        Logger2.formatInfo(LOG_TAG, "endConnection");
    }

    @Override
    public void pay(Activity activity, Map<String, Object> orderInfo, PayResultCallback callback) {
        // A missing hwSDKPayHtmlUrl is concatenated as the string "null".
        String hwSDKPayHtmlUrl = (String) orderInfo.get("hwSDKPayHtmlUrl");

        String url = "https://pay.example" + hwSDKPayHtmlUrl;
        Logger2.formatInfo(LOG_TAG, "pay => hwSDKPayHtmlUrl: %s", url);
        // The activity must be an LDActivity, because it is cast to start the web fragment with
        // this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "MyCard");
        ((LDActivity<?>)activity).start(LDWebViewFragment.class, bundle, (integer, intent) -> {
            onPayCallback(callback, integer, intent);
        });
    }

    @Override
    public void consume(Object extra) {

    }

    /**
     * The integer result is only logged and the intent is ignored; every return reports 9000.
     */
    public static void onPayCallback(PayResultCallback callback, Integer integer, Intent intent) {
        Logger2.formatInfo(LOG_TAG, "pay => callback code: %s", integer);
        PayResult payResult = new PayResult();
        payResult.resultStatus = "9000";
        callback.onResult(payResult);
    }
}
