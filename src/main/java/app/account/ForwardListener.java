/*
 * Relays the avatar-update request's code and data unchanged to the upload listener held by the
 * SuccessTask's UploadCallback.
 */
package app.account;

import com.ld.sdk.account.listener.RequestListener;

/**
 * @Description 请求回调转发
 */
public class ForwardListener implements RequestListener {
    public final SuccessTask successTask;

    public ForwardListener(SuccessTask task) {
        this.successTask = task;
    }

    @Override
    public void callback(int code, String data) {
        successTask.uploadCallback.listener.callBack(code, data);
    }
}
