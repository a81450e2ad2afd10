/*
 * Collects the app's log files, zips them, uploads the archive to an OBS bucket and reports the
 * resulting URL; it also uploads user images and videos and sends a VIP activation event.
 * startUpload checks the login, creates the shared ObsClient through initObsClient, and runs
 * uploadLogs on an IO thread. uploadLogs prunes old .xlog files, zips the log folder and hands the
 * archive to uploadFile; the URL or a LogUploadException then reaches the UploadCallback on the
 * main thread. buildItemUpload runs one upload per item through the same uploadFile and merges the
 * URLs in input order. The singleton holds the single ObsClient that uploadFile uses, so
 * initObsClient must run before any upload.
 */
package com.prinono.cloud.core.log;

import app.retry.RxHelper;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.util.AppContext;
import app.log.Logger2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.projectcore.entity.BaseItem;
import com.ld.projectcore.entity.UserInfo;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.smile.LDSdk;
import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;
import com.obs.services.exception.ObsException;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import session.UserSession;

import app.config2.ResponseCodes;

import io.reactivex.android.schedulers.AndroidSchedulers;

import logging.AppLogger;

/**
 * 上传日志
 */
public class LogManager {

    public static final String TAG = "Log-->LogManager:";

    /**
     * Chosen once at class load from the ResponseCodes flag; the same flag picks the endpoint in
     * initObsClient, so bucket and region stay paired.
     */
    public static final String BUCKET = ResponseCodes.isEnabled() ? "hwwj" : "ldmnq";

    /**
     * Shared by every upload; stays null until initObsClient succeeds.
     */
    public ObsClient obsClient = null;

    public static LogManager instance;
    /**
     * Process-wide switch exposed through isEnabled and setEnabled.
     */
    public static boolean enabled = false;

    /**
     * Lazily creates the single instance; synchronized so two threads calling it first cannot
     * create two managers.
     */
    public static synchronized LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public final void initObsClient() {
        // Returns early once a client exists, so repeated startUpload calls reuse one client.
        if (obsClient != null) {
            return;
        }
        try {
            // 初始化OBS客户端
            String endPoint = ResponseCodes.isEnabled() ? "obs.ap-southeast-1.myhuaweicloud.com" : "obs.cn-east-3.myhuaweicloud.com";
            String ak = "YOUR_OBS_ACCESS_KEY";
            String sk = "YOUR_OBS_SECRET_KEY";

            // 使用AK/SK构造ObsClient实例
            String server = System.getProperty("cloud.server");
            // A "cloud.server" system property replaces the regional endpoint and switches to
            // path-style addressing, where the bucket name goes in the URL path instead of the
            // host name.
            if (server != null) {
                ObsConfiguration config = new ObsConfiguration();
                config.setEndPoint(server);
                config.setPathStyle(true);
                obsClient = new ObsClient(ak, sk, config);
            } else {
                obsClient = new ObsClient(ak, sk, endPoint);
            }
        } catch (ObsException e) {
            // Failure details are only logged; obsClient stays null, so a later uploadFile fails
            // inside its own catch and returns null.
            Log.e("PutObject", "Response Code: " + e.getResponseCode());
            Log.e("PutObject", "Error Message: " + e.getErrorMessage());
            Log.e("PutObject", "Error Code:       " + e.getErrorCode());
            Log.e("PutObject", "Request ID:      " + e.getErrorRequestId());
            Log.e("PutObject", "Host ID:           " + e.getErrorHostId());
        }
    }

    public static void setEnabled(boolean enabled) {
        LogManager.enabled = enabled;
    }

    /**
     * Picks one upload per item: items named "video" go through createVideoUpload and all others
     * through createImageUpload, with the item's icon field used as the local file path. Work
     * starts on an IO thread when subscribed, and the combined list arrives on the main thread.
     */
    public Observable buildItemUpload(List<BaseItem> urls) {
        List<Observable<String>> uploads = new ArrayList<>();
        for (BaseItem baseItem : urls) {
            Observable<String> itemUpload;
            if ("video".equals(baseItem.name)) {
                itemUpload = createVideoUpload(baseItem.icon);
            } else {
                itemUpload = createImageUpload(baseItem.icon);
            }
            uploads.add(itemUpload);
        }
        // zipArray waits for one value from each upload and passes them to toStringList in input
        // order, so slot i matches urls[i]; for example, a video followed by an image whose upload
        // failed yields [videoUrl, ""]. delayError is false, so the first error ends the whole
        // result; 6 is the per-source buffer size.
        return Observable.zipArray(LogManager::toStringList, false, 6, uploads.toArray(new Observable[]{}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deferred: the upload runs only when the returned Observable is subscribed, on the thread
     * chosen by the subscriber.
     */
    public final Observable<String> createVideoUpload(String localPath) {
        return Observable.create(emitter -> uploadVideo(localPath, emitter));
    }

    /**
     * Casts each zipped element to String, keeping the order; a non-String element throws
     * ClassCastException, which zip passes on as an error.
     */
    public static List toStringList(Object[] array) throws Exception {
        List<String> list = new ArrayList<>();
        for (Object item : array) {
            list.add((String) item);
        }
        return list;
    }


    /**
     * Same as createVideoUpload, but goes through uploadImage with its images/ folder and .jpg
     * suffix.
     */
    public final Observable<String> createImageUpload(String localPath) {
        return Observable.create(emitter -> uploadImage(localPath, emitter));
    }

    /**
     * Builds the key rclog/<yyyyMMdd>/<userName>/images/<current millis>.jpg, so one user's
     * uploads on one day share a folder and differ by timestamp. A failed upload emits "" instead
     * of an error, which keeps its slot in the zipped list.
     */
    private void uploadImage(String path, ObservableEmitter emitter) throws Exception {
        UserInfo userInfo = UserSession.getUserInfo();

        // Formatted in the device's default time zone, so the day folder follows local time.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String objectKey = "rclog/" + today + "/" + userInfo.userName + "/images/" + System.currentTimeMillis() + ".jpg";

        String url = uploadFile(path, objectKey);
        emitter.onNext(TextUtils.isEmpty(url) ? "" : url);
    }

    /**
     * Video twin of uploadImage: it uses the same key layout with videos/ and .mp4, and also emits
     * "" on failure.
     */
    private void uploadVideo(String path, ObservableEmitter emitter) throws Exception {
        UserInfo userInfo = UserSession.getUserInfo();

        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String objectKey = "rclog/" + today + "/" + userInfo.userName + "/videos/" + System.currentTimeMillis() + ".mp4";

        String url = uploadFile(path, objectKey);
        emitter.onNext(TextUtils.isEmpty(url) ? "" : url);
    }

    /**
     * 上传日志文件到华为obs
     */
    public void uploadAndReport() {
        // Starts AppLogger and then runs startUpload. On success it submits a feedback record
        // carrying the archive URL and the user's phone; the feedback response and any upload
        // failure are ignored.
        AppLogger.init();
        LogManager.getInstance().startUpload(new UploadCallback() {
            @Override
            public void onUploaded(String url) {
                //上传日志成功 给后台上报
                ApiClient.getInstance().submitFeedback(url,
                                true, "拉取日志", "", "" + UserSession.getUserInfo().phone)
                        .compose(RxHelper.schedulers())
                        .subscribe(new ApiObserver<ApiResponse<Object>>() {
                            @Override
                            public void onNext(@NonNull ApiResponse<Object> apiResponse) {

                            }
                        });
            }

            @Override
            public void onUploadFailed(LogUploadException e) {

            }
        });
    }

    /**
     * Receives the result of startUpload. Results come on the main thread after the background
     * work, except the not-logged-in failure, which is called directly on the caller's thread.
     */
    public interface UploadCallback {
        void onUploaded(String url);

        void onUploadFailed(LogUploadException e);
    }

    /**
     * 开始上传日志
     *
     * @param callback 上传结果回调
     */
    public void startUpload(UploadCallback callback) {
        //上传文件
        if (!UserSession.isLoggedIn()) {
            // Without a login there is no user for the object key, so the callback fails at once
            // and nothing is uploaded.
            Logger2.formatAndLog(TAG, "uploadFile need login");
            callback.onUploadFailed(new LogUploadException(AppContext.appContext.getString(R.string.please_login)));
            return;
        }
        // The client is created before the background work starts because uploadFile uses
        // obsClient directly.
        initObsClient();
        // The user is read here, on the caller's thread, and captured for uploadLogs.
        UserInfo userInfo = UserSession.getUserInfo();

        // uploadLogs runs on an IO thread; its URL or error is moved to the main thread before the
        // callback sees it.
        Observable.<String>create(emitter -> uploadLogs(userInfo, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String url) {
                        callback.onUploaded(url);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onUploadFailed((LogUploadException) e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds and uploads one zip of the log folder under external files. When the flag is on, it
     * first copies the SDK log into log/ad.log so it joins the archive. It then keeps only the
     * three newest .xlog files, zips the folder into tmp/<millis>.zip, and uploads it under
     * rclog/<yyyyMMdd>/<userId>.<millis>.zip. Each failure emits a LogUploadException whose
     * message ends in code=1 (log folder missing), code=2 (zip failed) or code=3 (upload gave no
     * URL).
     */
    private void uploadLogs(UserInfo userInfo, ObservableEmitter emitter) throws Exception {
        //保存 ad.log
        if (ResponseCodes.isEnabled()){
            File logfile = LDSdk.getLogFile();
            if(logfile != null){
                // Copy failures are only printed, so a missing ad.log never stops the upload.
                try {
                    File cache = new File(BaseApplication.getInstance().getExternalFilesDir(null) + "/log/ad.log");
                    FileUtils.copy(logfile, cache);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

        }


        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String srcFileString = BaseApplication.getInstance().getExternalFilesDir(null) + "/log/";

        //删除超过3个的log 其余log不再上传
        List<File> willUploadLogs = FileUtils.listFilesInDirWithFilter(srcFileString, new LogFileFilter());
        // Sorts newest first and keeps at most three; for example, five .xlog files leave the
        // three newest, and the two older ones are deleted from disk before zipping.
        Collections.sort(willUploadLogs, LogManager::compareByLastModified);
        int willKeepCount = willUploadLogs.size() <= 3 ? willUploadLogs.size() : 3;
        List<File> willInUseList = willUploadLogs.subList(0, willKeepCount);
        // Only .xlog files outside willInUseList are deleted; other files in the folder stay and
        // are zipped.
        FileUtils.deleteFilesInDirWithFilter(srcFileString, file -> isUnsentXlog(willInUseList, file));

        // The archive is written to tmp/ instead of log/, so the zip never includes itself.
        String targetPath = BaseApplication.getInstance().getExternalFilesDir(null) + "/tmp/" + System.currentTimeMillis() + ".zip";

        File sourceDir = new File(srcFileString);
        if (!sourceDir.exists()) {
            Logger2.formatAndLog(TAG, "srcFileString not exists: " + srcFileString);
            emitter.onError(new LogUploadException(AppContext.appContext.getString(R.string.get_log_file_fail) + "code=1"));
            emitter.onComplete();
            return;
        }
        // created stays false if zipping throws, so any exception there ends as code=2.
        boolean created = false;
        try {
            FileUtils.createOrExistsFile(targetPath);
            created = ZipUtils.zipFile(srcFileString, targetPath);
        } catch (Exception e) {

        }
        //创建zip文件
        if (!created) {
            emitter.onError(new LogUploadException(AppContext.appContext.getString(R.string.get_log_file_fail) + "code=2"));
            emitter.onComplete();
            return;
        }
        String objectKey = "rclog/" + today + "/" + userInfo.userId + "." + System.currentTimeMillis() + ".zip";
        String url = uploadFile(targetPath, objectKey);
        // The temporary zip is deleted whether or not the upload succeeded.
        FileUtils.delete(targetPath);
        if (!TextUtils.isEmpty(url)) {
            emitter.onNext(url);
            emitter.onComplete();
            // log.txt is removed only after a successful upload, so a failed attempt keeps it for
            // the next try.
            FileUtils.delete(BaseApplication.getInstance().getExternalFilesDir(null) + "/log/log.txt");

        } else {
            emitter.onError(new LogUploadException(AppContext.appContext.getString(R.string.get_log_file_fail) + "code=3"));
            emitter.onComplete();
        }
    }

    /**
     * Accepts files whose absolute path ends in .xlog; only these are ranked for keeping.
     */
    class LogFileFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            return pathname.getAbsolutePath().endsWith(".xlog");
        }
    }

    /**
     * Returns true for a .xlog file not in wantToKeep, which marks it for deletion; any other file
     * returns false. contains relies on File.equals, which compares paths.
     */
    public static boolean isUnsentXlog(List<File> wantToKeep, File file) {
        if (file.getAbsolutePath().endsWith(".xlog")) {
            return !wantToKeep.contains(file);
        }
        return false;
    }

    /**
     * Orders files newest first by returning the sign of f2 minus f1. For example, with f1
     * modified at 100 and f2 at 200, r is 100 and f1 sorts after f2. Returning the sign avoids
     * casting the long difference to int.
     */
    public static int compareByLastModified(File f1, File f2) {
        long r = (f2.lastModified() - f1.lastModified());
        if (r > 0) {
            return 1;
        } else if (r == 0) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Puts the local file into BUCKET under objectKey and returns the object URL only for HTTP
     * status 200. Any other status, or any exception, returns null, and callers treat null as
     * failure.
     */
    public final String uploadFile(String path, String objectKey) {

        try {
            Logger2.formatAndLog(TAG, "uploadFile start. path: %s objectKey: %s", path, objectKey);

            // 创建putObjectRequest对象
            PutObjectRequest putObjectRequest = new PutObjectRequest(BUCKET, objectKey);
            // localfile为待上传的本地文件路径，需要指定到具体的文件名
            putObjectRequest.setFile(new File(path));
            // 设置上传回调任务
            putObjectRequest.setProgressListener(new com.obs.services.model.ProgressListener() {
                @Override
                public void progressChanged(ProgressStatus status) {
                }
            });

            // 设置进度回调间隔
            putObjectRequest.setProgressInterval(1048576);
            // 上传文件
            PutObjectResult putObjectResult = obsClient.putObject(putObjectRequest);
            Logger2.formatAndLog(TAG, "uploadFile finish code: " + putObjectResult.getStatusCode());
            if (putObjectResult.getStatusCode() == 200) {
                return putObjectResult.getObjectUrl();
            }
        } catch (Exception e) {
            Logger2.formatAndLog(TAG, "uploadFile fail: " + e);

        }
        return null;
    }

    /**
     * Checked exception used for every log upload failure; its message is the localized text plus
     * the failure code.
     */
    public static class LogUploadException extends Exception {

        public LogUploadException(String message) {
            super(message);
        }
    }

    /**
     * 上报vip激活埋点，type为0时不上报
     */
    public static void reportVipActLog(int type, int buyType) {
        if (type == 0) {
            return;
        }
        // Success is only logged; this observer adds no onError handling of its own.
        ApiClient.getInstance().reportActivityStep(type, buyType)
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse>() {

                    @Override
                    public void onNext(@NonNull ApiResponse apiResponse) {
                        super.onNext(apiResponse);
                        Logger2.formatAndLog(TAG, "reportVipActLog success");
                    }

                });
    }
}
