/*
 * Runs on the main thread when the storage service rejects an upload, reporting state 0 with a
 * message built from the service's raw message and error code.
 */
package app.account;

import com.ld.sdk.account.imagecompress.oss.ServiceException;

/**
 * @Description 任务上传失败回调
 */
public class ServiceFailureTask implements Runnable {

    public final UploadCallback uploadCallback;
    public final ServiceException exception;

    public ServiceFailureTask(UploadCallback callback, ServiceException ex) {
        this.uploadCallback = callback;
        this.exception = ex;
    }

    @Override
    public void run() {
        // 服务异常
        String errorMsg = exception.getRawMessage();
        this.uploadCallback.listener.callBack(0, "上传失败，" + errorMsg + "，错误码 " + exception.getErrorCode());
    }
}
