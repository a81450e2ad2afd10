/*
 * Compresses images and uploads them, or uploads videos directly, to an OSS bucket, reporting
 * results through listeners on the Handler's thread. init must run first: it sets the user ID used
 * in every object key, the Handler and the client. Until then putObject reports a not-initialized
 * failure. Images flow through compressAndUpload, then uploadImage (size and suffix checks, key
 * naming), then putObject, which gives the client an UploadCallback. That callback posts
 * SuccessTask or a failure task. uploadImageList chains this path one file at a time.
 */
package app.account;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ld.sdk.account.imagecompress.CompressionPredicate;
import com.ld.sdk.account.imagecompress.Luban;
import com.ld.sdk.account.imagecompress.MyOSSAuthCredentialsProvider;
import com.ld.sdk.account.imagecompress.OnCompressListener;
import com.ld.sdk.account.imagecompress.oss.ClientConfiguration;
import com.ld.sdk.account.imagecompress.oss.OSS;
import com.ld.sdk.account.imagecompress.oss.OSSClient;
import com.ld.sdk.account.imagecompress.oss.callback.OSSProgressCallback;
import com.ld.sdk.account.imagecompress.oss.internal.OSSAsyncTask;
import com.ld.sdk.account.imagecompress.oss.model.ObjectMetadata;
import com.ld.sdk.account.imagecompress.oss.model.PutObjectRequest;
import com.ld.sdk.account.listener.UploadImageListListener;
import com.ld.sdk.account.listener.UploadImageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.userstore.DeviceIdUtil;

public class ImageUploader {
    /**
     * Built and cached by getUserAgent, then sent as a header on every upload.
     */
    public String userAgent;
    // 上传OSS客户端实例
    public OSS ossClient;
    // 上传任务
    public OSSAsyncTask uploadTask;
    // 上下文
    public Context context;
    // 回调Handler实例
    public Handler mainHandler;
    // 当前用户Id
    // 此字段决定了上传文件的名称
    public String userId;
    /**
     * SuccessTask prefixes each object key with this value to form the URL returned to callers.
     */
    public static final String storeBaseUrl = "https://files.vendor.example/";
    // OSS域名
    public static final String ossEndpoint = "https://oss-cn-shanghai.aliyuncs.com";
    // 授权服务器地址
    public static final String stsPolicyUrl = "https://auth.vendor.example/aliyun/oss/policy";
    // OSS桶名称
    public static final String bucketName = "ldstore";
    public static final String avatarDir = "appimg/avatar/";
    public static final String articleDir = "appimg/article/";
    public static final String feedbackDir = "appimg/feedback/";
    public static final String videoDir = "appimg/video/";
    /**
     * Negative codes mark avatar, feedback and video uploads. Other values are article numbers and
     * become the first part of the object key.
     */
    public static final int CODE_AVATAR = -1;
    public static final int CODE_FEEDBACK = -2;
    public static final int CODE_VIDEO = -3;
    public static ImageUploader instance;
    /**
     * Position in the list during uploadImageList: reset to 0 when a list starts and advanced once
     * for each finished file.
     */
    public int uploadedCount;

    /**
     * Lazily created on first call. The method is synchronized, so concurrent first calls still
     * get one shared instance.
     */
    public static synchronized ImageUploader getInstance() {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    /**
     * 上传前的前置校验逻辑
     * 1.校验文件大小
     * 2.校验文件类型
     *
     * @param path           文件路径
     * @param code           文章图片需提交编号，头像和反馈图传负数
     * @param dirPath        OSS目录
     * @param progressCb     进度回调
     * @param uploadCallback 上传回调
     */
    public final void uploadImage(String path, int code, String dirPath, OSSProgressCallback<PutObjectRequest> progressCb, UploadImageListener uploadCallback) {
        // 校验文件大小
        long fileSize = DeviceIdUtil.getFileSize(path);
        // A size of 0 is treated as a failed read, so empty files are rejected along with
        // unreadable ones.
        if (fileSize == 0) {
            uploadCallback.callBack(0, "获取文件大小失败");
            return;
        }
        // Limits depend on dirPath, not code: 512*1024 = 524288 bytes for avatarDir and 1048576
        // bytes for articleDir and feedbackDir. Other directories are not size-checked. For
        // example, a 600000-byte file is rejected in avatarDir but passes in articleDir.
        if (fileSize > 512 * 1024 && dirPath.equals(avatarDir)) {
            uploadCallback.callBack(0, "图片大小不能超过500K");
            return;
        }
        if (fileSize > 1024 * 1024 && (dirPath.equals(articleDir) || dirPath.equals(feedbackDir))) {
            uploadCallback.callBack(0, "图片大小不能超过1MB");
            return;
        }
        String suffix = DeviceIdUtil.getFileSuffix(path);
        if (suffix.equals("")) {
            uploadCallback.callBack(0, "获取图片后缀失败");
            return;
        }
        String name;
        // Example: if getRandomNumber gave 123, userId were "42" and the suffix ".jpg", an avatar
        // key would be "appimg/avatar/123_42.jpg" and article code 7 would give
        // "appimg/article/7_123_42.jpg".
        if (code == CODE_AVATAR || code == CODE_FEEDBACK) {
            // 用户头像和意见反馈图格式如下：
            // appimg/avatar/文件名称
            // appimg/feedback/文件名称
            name = dirPath + DeviceIdUtil.getRandomNumber() + "_" + userId + suffix;
        } else {
            // 文章图片上传路径如下
            // appimg/article/序号_文件名称
            name = dirPath + code + "_" + DeviceIdUtil.getRandomNumber() + "_" + userId + suffix;
        }
        putObject(path, name, code, progressCb, uploadCallback);
    }

    /**
     * 功能:取消文件上传
     */
    public void cancelUpload() {
        // Only the most recent task can be cancelled, because each putObject call overwrites
        // uploadTask.
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }

    public void init(Context context, String userId) {
        // The no-argument Handler binds to the calling thread's Looper, so all result and progress
        // callbacks run on the thread that called init.
        mainHandler = new Handler();
        this.userId = userId;
        this.context = context;
        MyOSSAuthCredentialsProvider credentialProvider = new MyOSSAuthCredentialsProvider(stsPolicyUrl, userId);
        ClientConfiguration conf = new ClientConfiguration();
        // Connections and socket reads time out after 5 seconds. At most 10 requests run at once,
        // and a failed request is retried up to 2 times.
        conf.setConnectionTimeout(5 * 1000);
        conf.setSocketTimeout(5 * 1000);
        conf.setMaxConcurrentRequest(10);
        conf.setMaxErrorRetry(2);
        conf.setHttpDnsEnable(false);
        ossClient = new OSSClient(context, ossEndpoint, credentialProvider, conf);
    }

    /**
     * 资源释放
     */
    public void release() {
        // Until init runs again, putObject reports the not-initialized failure. mainHandler and
        // userId keep their values.
        ossClient = null;
    }

    /**
     * 上传用户头像
     *
     * @param filePath   文件地址
     * @param uploadTask 进度回调
     * @param callback   上传回调
     */
    public void uploadAvatar(String filePath, OSSProgressCallback<PutObjectRequest> uploadTask, UploadImageListener callback) {
        compressAndUpload(filePath, CODE_AVATAR, avatarDir, uploadTask, callback);
    }

    /**
     * 上传文章图
     *
     * @param filePath   文件地址
     * @param code       文章序号
     * @param uploadTask 进度回调
     * @param callback   上传回调
     */
    public void uploadArticleImage(String filePath, int code, OSSProgressCallback<PutObjectRequest> uploadTask, UploadImageListener callback) {
        compressAndUpload(filePath, code, articleDir, uploadTask, callback);
    }

    public final void compressAndUpload(String filePath, final int code, final String articleDir, final OSSProgressCallback<PutObjectRequest> uploadTask, final UploadImageListener callback) {
        // 无法获取缓存目录时使用原文件路径
        String cachePath = filePath;
        try {
            if (context != null && context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Luban.with(context)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(cachePath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and paths ending in .gif, in any case, are excluded from
                        // compression by this predicate.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后上传压缩后的图片文件
                        uploadImage(file.getPath(), code, articleDir, uploadTask, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题
                        callback.callBack(0, "压缩图片失败");
                    }
                }).launch();
    }

    /**
     * 上传留言图片
     *
     * @param filePath   文件地址
     * @param uploadTask 进度回调
     * @param callback   上传回调
     */
    public void uploadFeedbackImage(String filePath, OSSProgressCallback<PutObjectRequest> uploadTask, UploadImageListener callback) {
        compressAndUpload(filePath, CODE_FEEDBACK, feedbackDir, uploadTask, callback);
    }

    /**
     * 上传视频
     *
     * @param filePath
     * @param uploadTask
     * @param callback
     */
    public void uploadVideo(String filePath, OSSProgressCallback<PutObjectRequest> uploadTask, UploadImageListener callback) {
        // Videos skip compression and the size limits. Their content type is chosen from the
        // suffix in putObject, so an unsupported format fails there.
        String suffix = DeviceIdUtil.getFileSuffix(filePath);
        String name = videoDir + DeviceIdUtil.getRandomNumber() + "_" + userId + suffix;
        putObject(filePath, name, CODE_VIDEO, uploadTask, callback);
    }

    /**
     * 上传多张图片
     *
     * @param list       图片地址列表
     * @param uploadTask 进度回调
     * @param callback   上传回调
     */
    public void uploadImageList(final List<String> list, final int code, final String articleDir, final OSSProgressCallback<PutObjectRequest> uploadTask, final UploadImageListListener callback) {
        // A null or empty list is reported at once as state 0 with a null URL list.
        if (list == null || list.size() == 0) {
            callback.callBack(0, "列表为空", null);
        } else {
            uploadedCount = 0;
            final List<String> uploadedUrls = new ArrayList<>();
            UploadImageListener imageListener = new UploadImageListener() {
                @Override
                public void callBack(int state, String data) {
                    // The counter advances before the state check, so it always equals the number
                    // of finished files. On the first failure the list callback gets that state
                    // and message with null URLs, and the remaining files are not uploaded. With 3
                    // files, the third success makes the count 3 and reports 1 with three URLs in
                    // list order.
                    uploadedCount++;
                    if (state == 1) {
                        uploadedUrls.add(data);
                    } else if (callback != null) {
                        callback.callBack(state, data, null);
                        return;
                    }
                    if (uploadedCount == list.size() && callback != null) {
                        callback.callBack(1, "上传成功", uploadedUrls);
                    } else {
                        // Passing this makes the next file report back into the same listener, so
                        // files upload strictly one after another.
                        compressAndUpload(list.get(uploadedCount), code, articleDir, uploadTask, this);
                    }
                }
            };
            compressAndUpload(list.get(uploadedCount), code, articleDir, uploadTask, imageListener);
        }
    }

    /**
     * 上传文件
     * 此方法执行实际的上传操作，回调方法将在主线程执行
     *
     * @param objectKey      对象路径
     * @param code           图片编码，-1 为头像，-3 为视频
     * @param uploadCallback 上传回调
     */
    public final void putObject(String filePath, String objectKey, int code, final OSSProgressCallback<PutObjectRequest> uploadTask, final UploadImageListener uploadCallback) {
        // Checked before building the request, so a call after release or before init fails
        // immediately.
        if (ossClient == null) {
            uploadCallback.callBack(0, "图片库未初始化");
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        // 文件元信息的设置是可选的
        final ObjectMetadata metadata = new ObjectMetadata();
        // Video content types come from the suffix: .3gp, .avi, .mp4 and .wmv are accepted. Any
        // other suffix reports an unsupported format and sends nothing. Non-video uploads use
        // application/octet-stream.
        if (code == CODE_VIDEO) {
            String type = DeviceIdUtil.getFileSuffix(filePath);
            switch (type) {
                case ".3gp":
                    metadata.setContentType("video/3gpp");
                    break;
                case ".avi":
                    metadata.setContentType("video/x-msvideo");
                    break;
                case ".mp4":
                    metadata.setContentType("video/mp4");
                    break;
                case ".wmv":
                    metadata.setContentType("video/x-ms-wmv");
                    break;
                default:
                    uploadCallback.callBack(0, "不支持该视频格式");
                    return;
            }
        } else {
            metadata.setContentType("application/octet-stream"); // 设置内容类型
        }
        metadata.setHeader("User-Agent", getUserAgent());
        put.setMetadata(metadata);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
                // Progress arrives on the client's thread and is reposted to mainHandler. If the
                // given progress callback is null, the updates are dropped.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 此回调在主线程执行，可以直接更新 UI
                        if (uploadTask != null) {
                            uploadTask.onProgress(request, currentSize, totalSize);
                        }
                    }
                });
            }
        });
        // Stores the task so cancelUpload can reach it. UploadCallback carries the code so
        // SuccessTask can handle avatars differently.
        this.uploadTask = ossClient.asyncPutObject(put, new UploadCallback(this, code, uploadCallback));
    }

    public final String getUserAgent() {
        // A null or empty value triggers a rebuild; after that the cached string is reused.
        if (userAgent == null || userAgent.equals("")) {
            StringBuilder buffer = new StringBuilder();
            String value = System.getProperty("http.agent");
            if (value != null) {
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    char c = value.charAt(i);
                    if ((c <= '\u001f') || (c >= '\u007f')) {
                        buffer.append(String.format("\\u%04x", (int)c));
                    } else {
                        buffer.append(c);
                    }
                }
                userAgent = buffer.toString();
                // A built value rejected by DeviceIdUtil.isInvalid is replaced by a fixed string.
                // A missing http.agent property uses a different fixed string.
                if (DeviceIdUtil.isInvalid(userAgent)) {
                    userAgent = "Dalvik/2.1.0 (Linux; U; Android 5.1.1; xiaomi 6 Build/LMY48Z)";
                }
            }else {
                userAgent = "Mozilla/5.0 (Linux; Android 5.1.1; oppo r9tm Build/LYZ28N) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/39.0.0.0 Safari/537.36";
            }
        }
        return userAgent;
    }
}
