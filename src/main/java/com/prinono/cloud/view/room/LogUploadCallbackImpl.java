/*
 * Receives the outcome of a LogManager upload. On success it sends the returned URL as a feedback
 * entry, tagged with a fixed label and the session phone number, and FeedbackObserver records the
 * upload for this player. A failed upload does nothing.
 */
package com.prinono.cloud.view.room;

import app.retry.RxHelper;

import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.log.LogManager;

import session.UserSession;

import app.network.ApiClient;

public class LogUploadCallbackImpl implements LogManager.UploadCallback {
    public final RoomActivity activity;
    public final Player player;

    public LogUploadCallbackImpl(RoomActivity activity, Player player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onUploaded(String url) {
        ApiClient.getInstance().submitFeedback(url, false, "\u4e3b\u52a8\u4e0a\u4f20", "", "" + UserSession.getInstance().phone)
                .compose(RxHelper.schedulers())
                .subscribe(new FeedbackObserver(this));
    }

    @Override
    public void onUploadFailed(LogManager.LogUploadException e) {

    }
}
