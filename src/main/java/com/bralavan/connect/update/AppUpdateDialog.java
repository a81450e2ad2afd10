/*
 * Shows an update prompt, downloads the new apk and hands it to the system installer.
 * showUpdateInfo fills in the text and url and decides whether the dialog shows and whether it can
 * be dismissed. A click on the update button starts an okdownload task into an "apk" folder under
 * the app's external files dir, naming the file after the MD5 of the url. The listener drives the
 * percentage and progress bar. On completion it turns the button into an install button, stores
 * apkPath, deletes the other apks in the background and installs. While the dialog is started, a
 * network reconnect queues an unfinished task again; dismissing the dialog cancels the task.
 */
package com.bralavan.connect.update;

import app.util.AppContext;
import app.util.ToastUtils3;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ld.home.R;
import com.ld.projectcore.entity.AppUpdateBean;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.noober.background.drawable.DrawableCreator;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.StandardCharsets;

import com.liulishuo.okdownload.core.listener.DownloadListener3;

import logging.AppLogger;

public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "APP_UPDATE";
    public String apkDir;
    public TextView contentText;
    /**
     * Set by showUpdateInfo and read by startDownload and deleteOldApks, so showUpdateInfo must
     * run before either of them.
     */
    public String downloadUrl;
    public TextView cancelText;
    public ProgressBar progressBar;
    public TextView installButton;
    /**
     * Stays null until a download completes, and serves as the finished flag in onClick and in the
     * network listener.
     */
    public String apkPath;
    public NetworkUtils.OnNetworkStatusChangedListener networkListener;
    public DownloadTask downloadTask;
    /**
     * The task sets auto callback to the UI thread, so these methods update views directly.
     */
    public DownloadListener3 downloadListener = new DownloadListener3() {
        @Override
        public void error(@NonNull DownloadTask task, @NonNull Exception e) {
            AppLogger.debug("BRALAVAN", "AppUpdate--AppUpdateDialog: error e=%s", e.toString());
            // Shows the cancel option again after an error, so the user can leave or retry.
            cancelText.setVisibility(View.VISIBLE);
            ToastUtils3.show(AppContext.appContext.getString(R.string.install_error));
        }

        @Override
        public void started(@NonNull DownloadTask task) {
            AppLogger.debug("BRALAVAN", "AppUpdate--AppUpdateDialog: started file=%s", task.getFile());
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockIndex, long currentOffset, long totalLength) {
            AppLogger.debug("BRALAVAN", "AppUpdate--AppUpdateDialog: connected task=%s", task);
        }

        @Override
        public void progress(@NonNull DownloadTask task, final long currentOffset, final long totalLength) {
            // A length of 0 or less means the size is unknown, and progress is left unchanged.
            if (totalLength <= 0) {
                return;
            }
            // Float division avoids integer division, which would stay at 0 until the end. For
            // example, 3,000,000 of 12,000,000 bytes gives 0.25 * 100 = 25, shown as "25%".
            int ret = (int) ((currentOffset / (float) totalLength) * 100);
            installButton.setText(ret + "%");
            progressBar.setProgress(ret);
        }

        @Override
        public void warn(@NonNull DownloadTask task) {
            AppLogger.debug("BRALAVAN", "AppUpdate--AppUpdateDialog: warn task=%s", task);
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
            AppLogger.debug("BRALAVAN", "AppUpdate--AppUpdateDialog: retry task=%s cause=%s", task, cause);
        }

        @Override
        public void completed(@NonNull DownloadTask task) {
            AppLogger.debug("BRALAVAN", "AppUpdate--AppUpdateDialog: completed file=%s", task.getFile());
            // Only an existing file is installed; otherwise the user just sees the install error
            // toast.
            if (task.getFile() != null && task.getFile().exists()) {
                installButton.setText(R.string.install);
                installButton.setTextColor(Color.parseColor("#ffffff"));
                // A corner radius far beyond the button's size gives fully rounded ends.
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(10000)
                        .setSolidColor(Color.parseColor("#4D70FF"))
                        .build();
                installButton.setBackground(drawable);
                apkPath = task.getFile().getPath();
                installApk(getContext(), apkPath);
                task.cancel();
            } else {
                ToastUtils3.show(AppContext.appContext.getString(R.string.install_error));
            }
        }

        @Override
        public void canceled(@NonNull DownloadTask task) {
            AppLogger.debug("BRALAVAN", "AppUpdate--AppUpdateDialog: canceled file=%s", task.getFile());
        }
    };

    public AppUpdateDialog(@NonNull Context context) {
        super(context, R.style.scan_dialog_style);
        // Computed before initViews, and used both to name the download folder and to clean it
        // out.
        apkDir = AppContext.appContext.getExternalFilesDir(null) + "/apk";
        initViews(context);
    }

    @Override
    public void dismiss() {
        // Every way of closing the dialog, including the cancel text, also stops a running
        // download.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        super.dismiss();
    }

    // Deletes the apks in the download folder except the one named after the current download url
    public final void deleteOldApks(String except) {
        // Rebuilds the kept name from downloadUrl exactly as startDownload names its file, so the
        // apk being installed survives the cleanup.
        String fileName = EncryptUtils.encryptMD5ToString(downloadUrl.getBytes(StandardCharsets.UTF_8));
        String tmpPath = fileName + ".apk";
        // Runs on an IO thread. installApk does not wait for it, so deletion and installation
        // overlap.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                FileUtils.deleteFilesInDirWithFilter(apkDir, new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        AppLogger.debug("BRALAVAN", "AppUpdate--AppUpdateDialog: deleteOldApks path=%s", pathname);
                        // Returning true marks a file for deletion. With <md5>.apk and old.apk in
                        // the folder, only old.apk is removed.
                        return !pathname.getAbsolutePath().endsWith(tmpPath);
                    }
                });
                return "ok";
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    public final void initViews(Context context) {
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(context, R.layout.app_update_dialog_layout, null);
        contentText = dialogView.findViewById(R.id.update_content_tv);
        installButton = dialogView.findViewById(R.id.update_btn);
        installButton.setOnClickListener(this);
        cancelText = dialogView.findViewById(R.id.no_update_tv);
        progressBar = dialogView.findViewById(R.id.download_progress);
        // A maximum of 100 matches the percentage computed in progress.
        progressBar.setMax(100);
        cancelText.setOnClickListener(this);
        setContentView(dialogView);
        // A touch outside cannot close the dialog; only the buttons or a back press, when
        // cancelable, can.
        setCanceledOnTouchOutside(false);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void installApk(Context context, String apkPath) {
        AppLogger.debug("BRALAVAN", "AppUpdate--AppUpdateDialog: installApk path=%s", apkPath);
        // Clears the older apks before starting the install of the current one.
        deleteOldApks(apkPath);
        AppUtils.installApp(apkPath);
    }

    public final void startDownload(String url) {
        AppLogger.debug("BRALAVAN", "AppUpdate--onDownloadUpdate: %s", url);
        File dir = new File(apkDir);
        // The same url always maps to the same file name. With pass-if-completed set, a file
        // already finished for that url can be reported complete without being fetched again.
        String fileName = EncryptUtils.encryptMD5ToString(url.getBytes(StandardCharsets.UTF_8));
        downloadTask = new DownloadTask.Builder(url, dir)
                .setPreAllocateLength(true)
                .setFilename(fileName + ".apk")
                .setFilenameFromResponse(false)
                .setAutoCallbackToUIThread(true)
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(true)
                .setPriority(10)
                .build();
        downloadTask.setTag(url);
        downloadTask.enqueue(downloadListener);
    }

    // 显示更新信息
    public void showUpdateInfo(AppUpdateBean updateBean, boolean isFromCheck) {
        contentText.setText(updateBean.update_content);
        downloadUrl = updateBean.download_url;
        // A forced update can't be cancelled, and the cancel text becomes the exit label, which
        // onClick reads as the signal to exit the app.
        if (updateBean.isForcedUpdate()) {
            setCancelable(false);
            cancelText.setText(R.string.exit_app);
            show();
        } else if (updateBean.isWarnUpdate()) {
            setCancelable(true);
            cancelText.setText(R.string.update_later);
            show();
        } else if (updateBean.isCheckUpdate() && isFromCheck) {
            setCancelable(true);
            cancelText.setText(R.string.update_later);
            show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.no_update_tv) {
            // The label set by showUpdateInfo is the only thing that tells a forced update apart
            // from an optional one.
            if (cancelText.getText().equals(getContext().getString(R.string.exit_app))) {
                dismiss();
                // Ends the whole process once the dialog is dismissed.
                System.exit(0);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.update_btn) {
            // Installs again only after a completed download has set both the label and apkPath.
            // Any other click starts a download.
            if (installButton.getText().toString().equals(getContext().getString(R.string.install)) &&
                    apkPath != null) {
                AppLogger.info("BRALAVAN", "AppUpdate--installApk");
                installApk(getContext(), this.apkPath);
            } else {
                AppLogger.debug("BRALAVAN", "AppUpdate--click: %s", installButton.getText().toString());
                progressBar.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
                installButton.setBackground(null);
                installButton.setTextColor(Color.parseColor("#000000"));
                startDownload(downloadUrl);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh listener is created on each start and unregistered in onStop, so no listener is
        // left registered once the dialog stops.
        networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // Queues the task again only if a download was started and has not finished.
                if (downloadTask != null && apkPath == null) {
                    downloadTask.enqueue(downloadListener);
                }
            }

            @Override
            public void onDisconnected() {
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (networkListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
    }
}
