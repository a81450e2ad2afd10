/*
 * Keeps three copy-on-write lists: the server's uploaded files, this session's upload tasks, and
 * the listeners. That type lets the lists be iterated while another thread changes them. init
 * fetches the file list on an io thread and swaps it in on the main thread. submitUploads makes
 * one task per local file, and startTask hashes each file off the main thread and then registers
 * it with the server. Results from background work reach listeners through posts to the
 * main-thread handler, and the getters return new lists holding the same items.
 */
package com.prinono.cloud.core.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prinono.cloud.core.server.bean.UploadFileBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.file.FileInfo;
import app.file.FileUtil;
import app.log.Logger2;
import app.network.ApiClient;
import app.upload.DeleteCallback;
import app.upload.TaskListener;
import app.upload.UploadItem;
import app.upload.UploadTask;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's cloud file store: the uploaded files (file/all_file) and the uploads in progress.
 * An upload checks the local file, takes its MD5 and registers it (file/add); listeners hear of
 * every change on the main thread.
 */
public class RequestClient {
    public static final String TAG = "Upload--RequestClient:";
    /**
     * Background results are posted here, so the listener callbacks for them run on the main
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Grows through submitUploads and shrinks only through deleteTask or release.
     */
    private final List<UploadTask> tasks = new CopyOnWriteArrayList<>();
    /**
     * init replaces the whole list, a successful upload appends one record, and deleteFile removes
     * one.
     */
    private final List<UploadItem> files = new CopyOnWriteArrayList<>();
    private final List<TaskListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * A reply that failed or has no data leaves the current list as it is. A good reply replaces
     * the list and notifies listeners, and errors are only logged.
     */
    public void init(Context context, String uid) {
        ApiClient.getInstance().getUploadFiles().subscribeOn(Schedulers.io()).subscribe(r -> main.post(() -> {
            if (!r.isSuccess() || r.data == null) return;
            files.clear();
            for (UploadFileBean b : r.data) files.add(toItem(b));
            for (TaskListener l : listeners) l.onFilesChanged(getFiles());
        }), e -> Logger2.formatAndLog(TAG, "file list failed: %s", e));
    }

    public void release() {
        tasks.clear();
        files.clear();
        listeners.clear();
    }

    /**
     * id also serves as the file key. exdesc carries the type as decimal text, so "2" gives type
     * 2.
     */
    private static UploadItem toItem(UploadFileBean b) {
        UploadItem item = new UploadItem();
        item.id = b.id;
        item.fileKey = b.id;
        item.name = b.fileName;
        item.md5 = b.fileMd5;
        item.url = b.url;
        item.size = b.size;
        item.sizeText = FileUtil.formatSize(b.size);
        try {
            // Both type fields get the same value. A null or non-numeric exdesc makes parseInt
            // throw NumberFormatException, a RuntimeException, so both fall back to 3.
            item.type = item.fileType = Integer.parseInt(b.exdesc);
        } catch (RuntimeException e) {
            item.type = item.fileType = 3;
        }
        return item;
    }

    public void addListener(TaskListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    public List<UploadItem> getFiles() {
        return new ArrayList<>(files);
    }

    public List<UploadTask> getTasks() {
        return new ArrayList<>(tasks);
    }

    /** The uploaded files (the app list marks what is already there). */
    public List<UploadItem> getAppList() {
        return getFiles();
    }

    /**
     * Counts only files already in the list, not tasks still running. For example, files of 1024
     * and 2048 bytes give 3072.
     */
    public long getUsedSpace() {
        long used = 0;
        for (UploadItem f : files) used += f.size;
        return used;
    }

    public long getTotalSpace() {
        return getUsedSpace();
    }

    /**
     * Linear search that skips entries without an MD5. A null argument matches nothing and gives
     * null, as does a hash with no match.
     */
    public UploadItem findUploadItem(String md5) {
        for (UploadItem f : files) if (f.md5 != null && f.md5.equals(md5)) return f;
        return null;
    }

    /**
     * Each task starts at once. Listeners get a single onTasksChanged after the whole batch, on
     * the caller's thread.
     */
    public void submitUploads(List<FileInfo> list) {
        for (FileInfo info : list) {
            UploadTask task = new UploadTask();
            task.name = info.fileName;
            task.filePath = info.path;
            // The file's own path doubles as its thumbnail path.
            task.thumbnailPath = info.path;
            task.type = info.type;
            task.sizeText = FileUtil.formatSize(info.size);
            tasks.add(task);
            startTask(task);
        }
        for (TaskListener l : listeners) l.onTasksChanged(getTasks());
    }

    /**
     * started and status 100 are set on the caller's thread before any file I/O. The hashing and
     * the server call then run on an io thread.
     */
    public void startTask(UploadTask task) {
        task.started = true;
        task.status = 100;
        Schedulers.io().scheduleDirect(() -> {
            File file = new File(task.filePath);
            String md5 = file.isFile() ? md5(file) : null;
            // A path that is not a regular file, or any read failure inside md5, ends the task
            // with status 101 and progress 0.
            if (md5 == null) {
                update(task, 101, 0);
                return;
            }
            // Reported once the hash is known, before the server call.
            update(task, 201, 50);
            // Registers the file by its hash, name, byte length, local file: URI and type.
            ApiClient.getInstance().addUploadFile(md5, task.name, file.length(), file.toURI().toString(), task.type)
                    .subscribe(r -> main.post(() -> {
                        // Success needs both the flag and a record. The record joins files, the
                        // task is marked finished at progress 100, and listeners get the new list.
                        // A refused reply or a network error gives status 204 with progress 0.
                        if (r.isSuccess() && r.data != null) {
                            files.add(toItem(r.data));
                            task.finished = true;
                            update(task, 207, 100);
                            for (TaskListener l : listeners) l.onFilesChanged(getFiles());
                        } else {
                            update(task, 204, 0);
                        }
                    }), e -> update(task, 204, 0));
        });
    }

    /**
     * Fields are written and listeners called on the main thread, in the order the posts arrive.
     * Callers on the io thread depend on this.
     */
    private void update(UploadTask task, int status, int progress) {
        main.post(() -> {
            task.status = status;
            task.progress = progress;
            for (TaskListener l : listeners) l.onTaskChanged(task);
        });
    }

    /**
     * Reads the file in 8192-byte blocks and returns the digest as 32 lowercase hex characters.
     * The zero padding restores leading zeros that BigInteger drops. Any exception gives null.
     */
    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
            return String.format("%032x", new BigInteger(1, md.digest()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes the task and notifies listeners on the caller's thread. Work that startTask already
     * scheduled keeps running, and its later updates still reach listeners.
     */
    public void deleteTask(UploadTask task) {
        tasks.remove(task);
        for (TaskListener l : listeners) l.onTasksChanged(getTasks());
    }

    /**
     * Deletes by id and MD5. The item leaves the local list only after a successful reply. The
     * callback, which must not be null, gets 0 on success and 1 on a refused reply or an error,
     * always on the main thread.
     */
    public void deleteFile(UploadItem item, DeleteCallback callback) {
        ApiClient.getInstance().deleteUploadFile(item.id, item.md5).subscribeOn(Schedulers.io()).subscribe(r -> main.post(() -> {
            if (r.isSuccess()) {
                files.remove(item);
                for (TaskListener l : listeners) l.onFilesChanged(getFiles());
            }
            callback.onResult(r.isSuccess() ? 0 : 1);
        }), e -> main.post(() -> callback.onResult(1)));
    }
}
