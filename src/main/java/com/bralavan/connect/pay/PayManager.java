/*
 * Keeps one shared PayManager that sends payment calls to a PayChannelHub and passes each outcome
 * to every registered callback. Results from GOOGLE_PAY payments, and connection results other
 * than status "8080", go through handlePayResult. It hands the purchase data to the
 * GooglePayNotifier. It consumes the purchase and reports success once the notifier answers true,
 * and otherwise posts the same notify again on the main-thread handler. startConnection must have
 * set a notifier before a successful Google result arrives. endConnection drops the notifier and
 * removes the queued retries.
 */
package com.bralavan.connect.pay;

import app.util.Callbacks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ld.projectcore.base.application.BaseApplication;
import com.bralavan.connect.pay.entry.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import logging.AppLogger;

public class PayManager {
    public static final String TAG = "Pay--PayManager::";
    /**
     * Created eagerly; getInstance always returns this same object.
     */
    public static PayManager instance = new PayManager();
    public PayChannelHub channel = new PayChannelHub();
    /**
     * Bound to the main looper, so every delayed retry runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public List<PayChannel.PayResultCallback> callbacks = new ArrayList<>();
    /**
     * One counter shared by all orders, reset to 0 each time handlePayResult runs.
     */
    public int retryCount = 0;
    /**
     * At most one queued retry per order id; a new retry for the same order replaces the entry and
     * the old Runnable is removed from the handler first.
     */
    public Map<String, Runnable> pendingRunnables = new HashMap<>();
    public GooglePayNotifier googleNotifier;
    public Disposable disposable = null;

    public static PayManager getInstance() {
        return instance;
    }

    public void pay(Activity activity, PayChannel.PayType payType, Map<String, Object> orderInfo) {
        channel.pay(activity, payType, orderInfo, (result) -> {
            onPayResult(payType, result);
        });
    }

    private void onPayResult(PayChannel.PayType payType, PayResult result) {
        AppLogger.info(TAG, "onPayResult: " + result);
        // This is a reference comparison. Only the GOOGLE_PAY constant itself takes the Google
        // path, even though another PayType named "GOOGLE" would be equal by name.
        if (payType == PayChannel.GOOGLE_PAY) {
            handlePayResult(result);
        } else {
            dispatchResult(result);
        }
    }

    private void onConnectionResult(boolean outClose, PayResult result) {
        AppLogger.info(TAG, "onPayResult: " + result);
        // Status "8080" from a connection is not sent to callbacks; it only closes the connection
        // when outClose is true. Every other outcome is treated as a purchase to verify.
        if (result != null && "8080".equals(result.resultStatus)) {
            if (outClose) {
                AppLogger.info(TAG, "onPayResult: endConnection");
                channel.disconnect();
            }
        } else {
            handlePayResult(result);
        }
    }

    public void addCallback(PayChannel.PayResultCallback cb) {
        callbacks.add(cb);
    }

    public void removeCallback(PayChannel.PayResultCallback cb) {
        callbacks.remove(cb);
    }

    public void startConnection(List<String> googlePIds, boolean outClose, GooglePayNotifier notifier) {
        AppLogger.info(TAG, "startConnection");
        // A null notifier keeps the one already set.
        if (notifier != null) {
            this.googleNotifier = notifier;
        }
        // Connects with the application context, not with an activity.
        channel.connect(BaseApplication.getInstance(), googlePIds, (result) -> {
            onConnectionResult(outClose, result);
        });
    }

    public void endConnection() {
        AppLogger.info(TAG, "endConnection");
        channel.disconnect();
        this.googleNotifier = null;
        // Removes the queued retries from the handler. The map entries and retryCount stay as they
        // are.
        for (Runnable runnable : pendingRunnables.values()) {
            handler.removeCallbacks(runnable);
        }
    }

    public final void handleGooglePayNotify(String orderId, String gameOrderId, String productId, String pid,
                                            String token, Callbacks.Action1<Boolean> callback) {
        AppLogger.log(TAG, "handleGooglePayNotify =>  googleOrderId: %s bralavanOrderId: %s productId: %s" +
                        " token: %s otherProductId:%s",
                orderId, gameOrderId, productId, token, pid);
        googleNotifier.notifyGooglePay(orderId, gameOrderId, productId, pid, token, callback);
    }

    public void handlePayResult(PayResult result) {
        AppLogger.log(TAG, "handlePay google callback. Pay result ==> %s", result);
        retryCount = 0;
        if (PayChannel.STATUS_SUCCESS.equals(result.resultStatus)) {
            // extra must be a Map holding these five keys. Note the argument order below:
            // appProductId goes in as productId and googleProductId goes in as pid.
            Map extra = (Map) result.extra;
            String token = (String) extra.get("purchaseToken");
            String orderId = (String) extra.get("googleOrderId");
            String productId = (String) extra.get("googleProductId");
            String gameOrderId = (String) extra.get("bralavanOrderId");
            String appProductId = (String) extra.get("appProductId");
            handleGooglePayNotify(orderId, gameOrderId, appProductId, productId, token, new Callbacks.Action1<Boolean>() {
                @Override
                public void invoke(Boolean isConsumed) {
                    if (isConsumed) {
                        // The original extra is consumed, and the callbacks then receive a bare
                        // success PayResult without the purchase data.
                        channel.consume(result.extra);
                        dispatchResult(new PayResult(PayChannel.STATUS_SUCCESS));
                    } else {
                        Runnable runnable = pendingRunnables.get(orderId);
                        handler.removeCallbacks(runnable);
                        runnable = () -> {
                            retry(orderId, gameOrderId, appProductId, productId, token);
                        };
                        // Worked delays: retryCount 1 to 4 wait 1 to 4 seconds, and 5 to 49 wait 5
                        // seconds each. When retryCount reaches 50 nothing is posted, so there are
                        // at most 49 retries.
                        retryCount += 1;
                        // Retry with a growing delay of up to 5 seconds, at most 50 times.
                        if (retryCount < 50) {
                            int duration = retryCount < 5 ? retryCount : 5;
                            pendingRunnables.put(orderId, runnable);
                            handler.postDelayed(runnable, duration * 1000);
                        }
                    }
                }

                private void retry(String orderId, String gameOrderId, String productId,
                                   String pId, String pToken) {
                    // Passes this same anonymous callback along, so each answer from a retry goes
                    // through the same consume-or-reschedule logic. Its argument order matches the
                    // first call.
                    handleGooglePayNotify(orderId, gameOrderId, productId, pId, pToken, this);
                }
            });
        } else {
            // Any status other than success, including processing or cancelled, is reported as
            // "9090" and the original status is not passed on.
            dispatchResult(new PayResult("9090"));
        }
    }

    public void dispatchResult(PayResult result) {
        // Iterates the ArrayList directly, so a callback must not add or remove callbacks during
        // dispatch, or the iterator throws.
        for (PayChannel.PayResultCallback cb : callbacks) {
            cb.onResult(result);
        }
    }

    /**
     * A true answer makes PayManager consume the purchase and report success; a false answer makes
     * it schedule another notify.
     */
    public interface GooglePayNotifier {
        void notifyGooglePay(String orderId, String gameOrderId, String productId, String pId,
                             String token, Callbacks.Action1<Boolean> callback);
    }
}
