package app.upload;

import java.util.List;

/** Changes of the upload tasks and of the uploaded file list. */
public interface TaskListener {
    void onTaskChanged(UploadTask task);

    void onFilesChanged(List<UploadItem> files);

    void onTasksChanged(List<UploadTask> tasks);
}
