/*
 * Reacts to a feedback-submission reply by showing a "submitted" toast and marking the callback's
 * player device as log-uploaded in ConnectionHandler. Only onNext is overridden, so it runs for
 * any reply without checking isSuccess.
 */
package com.prinono.cloud.view.room;

import app.util.AppContext;
import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;

import app.device.ConnectionHandler;

import app.network.ApiObserver;

public class FeedbackObserver extends ApiObserver<ApiResponse<Object>> {
    public final LogUploadCallbackImpl callback;

    public FeedbackObserver(LogUploadCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(@NonNull ApiResponse<Object> response) {
        ToastUtils3.show(AppContext.appContext.getString(R.string.feedback_submitted));
        ConnectionHandler.setLogUploaded(callback.player.deviceId, true);
    }
}
