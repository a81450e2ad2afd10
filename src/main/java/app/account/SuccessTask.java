/*
 * Runs on the main thread after a successful upload and builds the file's URL from storeBaseUrl
 * and the object key. Avatar uploads then pass that URL to AccountManager2, and ForwardListener
 * relays the result to the listener. All other uploads report state 1 with the URL.
 */
package app.account;

import com.ld.sdk.account.imagecompress.oss.model.PutObjectRequest;

/**
 * @Description 上传成功回调任务
 */
public class SuccessTask implements Runnable {
    public final PutObjectRequest request;
    public final UploadCallback uploadCallback;

    public SuccessTask(UploadCallback uploadCallback, PutObjectRequest request) {
        this.uploadCallback = uploadCallback;
        this.request = request;
    }

    @Override
    public void run() {
        //上传成功后拼好图片的url
        String url = ImageUploader.storeBaseUrl + request.getObjectKey();
        if (uploadCallback.code == ImageUploader.CODE_AVATAR) {
            // 更新用户头像
            AccountManager2.getInstance().updateAvatar(
                    url
                    , new ForwardListener(SuccessTask.this));
        } else {
            // 其他上传请求直接回调
            uploadCallback.listener.callBack(1, url);
        }
    }
}
