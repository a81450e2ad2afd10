package com.bralavan.connect.pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.bralavan.connect.pay.entry.PayResult;
import com.bralavan.connect.pay.entry.WXPayResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Routes a payment to the channel of its PayType. Alipay and WeChat H5 are built in; the
 * Application registers the Google Play and MyCard channels with register(). connect, disconnect
 * and consume go to the Google Play channel.
 */
public class PayChannelHub {
    private static final Map<PayChannel.PayType, Supplier<PayChannel>> FACTORIES = new HashMap<>();

    static {
        register(PayChannel.ALIPAY, AliPay::new);
        register(PayChannel.WECHAT_PAY, WeChatH5Pay::new);
    }

    public static void register(PayChannel.PayType type, Supplier<PayChannel> factory) {
        synchronized (FACTORIES) {
            FACTORIES.put(type, factory);
        }
    }

    private final Map<PayChannel.PayType, PayChannel> channels = new HashMap<>();

    private PayChannel channel(PayChannel.PayType type) {
        PayChannel channel = channels.get(type);
        if (channel == null) {
            Supplier<PayChannel> factory;
            synchronized (FACTORIES) {
                factory = FACTORIES.get(type);
            }
            if (factory == null) {
                return null;
            }
            channel = factory.get();
            channels.put(type, channel);
        }
        return channel;
    }

    public void pay(Activity activity, PayChannel.PayType type, Map<String, Object> orderInfo, PayChannel.PayResultCallback cb) {
        PayChannel channel = type == null ? null : channel(type);
        if (channel == null) {
            PayResult result = new PayResult(PayChannel.STATUS_FAILED);
            result.memo = "no pay channel " + (type == null ? null : type.name);
            cb.onResult(result);
            return;
        }
        channel.pay(activity, orderInfo, cb);
    }

    public void connect(Context context, List<String> productIds, PayChannel.PayResultCallback cb) {
        PayChannel channel = channel(PayChannel.GOOGLE_PAY);
        if (channel != null) {
            channel.connect(context, productIds == null ? Collections.emptyList() : productIds, cb);
        }
    }

    /** The Google Play channel is dropped too: a later connect makes a fresh one. */
    public void disconnect() {
        PayChannel channel = channels.remove(PayChannel.GOOGLE_PAY);
        if (channel != null) {
            channel.disconnect();
        }
    }

    public void consume(Object extra) {
        PayChannel channel = channels.get(PayChannel.GOOGLE_PAY);
        if (channel != null) {
            channel.consume(extra);
        }
    }

    public void release() {
        for (PayChannel channel : channels.values()) {
            channel.disconnect();
        }
        channels.clear();
    }

    /** Alipay app pay: "orderInfo" is the signed order string; PayTask blocks, so it runs off the main thread. */
    static class AliPay implements PayChannel {
        @Override
        public void pay(Activity activity, Map<String, Object> orderInfo, PayResultCallback cb) {
            String info = String.valueOf(orderInfo.get("orderInfo"));
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Map<String, String> answer = new PayTask(activity).payV2(info, true);
                PayResult result = new PayResult(answer.get("resultStatus"));
                result.memo = answer.get("memo");
                result.extra = answer.get("result");
                main.post(() -> cb.onResult(result));
            }, "alipay").start();
        }

        @Override
        public void connect(Context context, List<String> productIds, PayResultCallback cb) {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public void consume(Object payResultDTO) {
        }
    }

    /**
     * WeChat H5 pay: "info" is the WXPayResult, "webview" the page's WebView that opens its pay
     * page (which hands over to the WeChat app). "8000" when WeChat is not installed; otherwise
     * the page is opened and the caller polls the server for the order's state.
     */
    static class WeChatH5Pay implements PayChannel {
        @Override
        public void pay(Activity activity, Map<String, Object> orderInfo, PayResultCallback cb) {
            WXPayResult info = (WXPayResult) orderInfo.get("info");
            WebView webView = (WebView) orderInfo.get("webview");
            if (!isWeChatInstalled(activity)) {
                cb.onResult(new PayResult("8000"));
                return;
            }
            if (info == null || info.mweb_url == null || webView == null) {
                PayResult result = new PayResult(STATUS_FAILED);
                result.memo = "no pay page";
                cb.onResult(result);
                return;
            }
            Map<String, String> headers = new HashMap<>();
            if (info.referer != null) {
                headers.put("Referer", info.referer);
            }
            webView.loadUrl(info.mweb_url, headers);
            cb.onResult(new PayResult(STATUS_SUCCESS));
        }

        static boolean isWeChatInstalled(Context context) {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public void connect(Context context, List<String> productIds, PayResultCallback cb) {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public void consume(Object payResultDTO) {
        }
    }
}
