/*
 * Runs on the main thread after a client-side upload failure: logs the exception message, then
 * reports state 0 with a network-failure message to the listener.
 */
package app.account;

import android.util.Log;

import com.ld.sdk.account.imagecompress.oss.ClientException;

/**
 * @Description 上传失败回调任务
 */
public class FailureTask implements Runnable {
    public final UploadCallback uploadCallback;
    public final ClientException exception;

    public FailureTask(UploadCallback callback, final ClientException ex) {
        this.uploadCallback = callback;
        this.exception = ex;
    }

    @Override
    public void run() {
        Log.d("FileUpload", "onFailure " + exception.getMessage());
        this.uploadCallback.listener.callBack(0, "上传失败，网络异常");
    }
}
