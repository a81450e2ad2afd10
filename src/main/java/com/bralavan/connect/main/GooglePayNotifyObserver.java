/*
 * Reduces the backend's answer to a purchase notification to a boolean for the callback that
 * GooglePayCallback supplies. Response codes 200 and 205 give true. Any other code, or an error on
 * the stream, gives false. A null callback is skipped in every case.
 */
package com.bralavan.connect.main;

import androidx.annotation.NonNull;

import com.ld.sdk.account.api.result.ApiResponse;

import app.log.Logger2;

import app.network.ApiObserver;

import app.util.Callbacks;

public class GooglePayNotifyObserver extends ApiObserver<ApiResponse> {
    private final Callbacks.Action1<Boolean> callback;
    private final GooglePayCallback outer;

    public GooglePayNotifyObserver(GooglePayCallback googlePayCallback, Callbacks.Action1<Boolean> action1) {
        super();
        this.outer = googlePayCallback;
        this.callback = action1;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Logger2.formatAndLog("Pay--PayManager::", "handleGooglePayNotify e ==>" + e);
        // The base ApiObserver error handling runs after the log line and before the callback
        // receives false.
        super.onError(e);
        Callbacks.Action1<Boolean> action1 = this.callback;
        if (action1 != null) {
            action1.invoke(false);
        }
    }

    @Override
    public void onNext(@NonNull ApiResponse data) {
        Logger2.formatAndLog("Pay--PayManager::", "handleGooglePayNotify data ==> " + data);
        // Example: code 205 invokes callback(true) and returns, while code 500 falls through to
        // callback(false).
        if (data.code == 200 || data.code == 205) {
            Callbacks.Action1<Boolean> action1 = this.callback;
            if (action1 != null) {
                action1.invoke(true);
                return;
            }
            return;
        }
        Callbacks.Action1<Boolean> action12 = this.callback;
        if (action12 != null) {
            action12.invoke(false);
        }
    }
}
