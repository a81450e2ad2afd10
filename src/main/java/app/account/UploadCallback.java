/*
 * Completion callback given to the storage client for each putObject. It keeps the uploader for
 * its main-thread Handler, the upload code and the caller's listener, and turns each outcome into
 * a task posted to that Handler.
 */
package app.account;

import com.ld.sdk.account.imagecompress.oss.ClientException;
import com.ld.sdk.account.imagecompress.oss.ServiceException;
import com.ld.sdk.account.imagecompress.oss.callback.OSSCompletedCallback;
import com.ld.sdk.account.imagecompress.oss.model.PutObjectRequest;
import com.ld.sdk.account.imagecompress.oss.model.PutObjectResult;
import com.ld.sdk.account.listener.UploadImageListener;

/**
 * @Description 上传回调
 */
public class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final ImageUploader imageUploader;
    public final int code;
    public final UploadImageListener listener;

    public UploadCallback(ImageUploader uploader, int code, UploadImageListener uploadImageListener) {
        this.imageUploader = uploader;
        this.code = code;
        this.listener = uploadImageListener;
    }

    /**
     * Client and service exceptions are handled independently. If both are non-null, two failure
     * tasks are posted and the listener is called twice; if both are null, nothing is reported.
     */
    @Override
    public void onFailure(PutObjectRequest request, ClientException ex, ServiceException ex2) {
        // 请求异常
        if (ex != null) {
            // 此回调在主线程执行，可以直接更新 UI
            imageUploader.mainHandler.post(new FailureTask(this, ex));
            // 本地异常，如网络异常等
            ex.printStackTrace();
        }
        if (ex2 != null) {
            // 此回调在主线程执行，可以直接更新 UI
            imageUploader.mainHandler.post(new ServiceFailureTask(this, ex2));
        }
    }

    /**
     * The request is passed along so SuccessTask can read its object key to build the URL.
     */
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // 此回调在主线程执行，可以直接更新 UI
        imageUploader.mainHandler.post(new SuccessTask(this, request));
    }
}
