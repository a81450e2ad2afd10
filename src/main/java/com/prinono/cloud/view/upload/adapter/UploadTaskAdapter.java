/*
 * Binds upload tasks into progress rows. Size and name are always set, and the icon comes from the
 * thumbnail path for types 1 and 2 or from the file path for type 3. An unfinished task then shows
 * the in-progress label and the progress bar; a finished one gets the view state that
 * updateTaskState picks from its status code. updateTaskState is public, so a caller holding a
 * row's status view and progress bar can refresh them without a full rebind. Status codes outside
 * the handled values leave both views as they were.
 */
package com.prinono.cloud.view.upload.adapter;

import app.util.AppContext;
import app.util.ImageLoader;
import app.util.ToastUtils3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;

import java.io.File;

import app.upload.UploadTask;

public class UploadTaskAdapter extends BaseQuickAdapter<UploadTask, BaseViewHolder> {
    public UploadTaskAdapter() {
        super(R.layout.upload_task_item2);
    }

    @Override
    public void convert (BaseViewHolder holder, UploadTask task) {
        holder.setText(R.id.task_size, task.sizeText);
        switch (task.type) {
            case 1:
            case 2: {
                if (task.thumbnailPath != null && task.thumbnailPath != null) {
                    ImageLoader.loadFile(mContext, holder.getView(R.id.task_icon), new File(task.thumbnailPath));
                }
                break;
            }
            case 3: {
                ImageLoader.loadFile(mContext, holder.getView(R.id.task_icon), new File(task.filePath));
                break;
            }
        }
        holder.setText(R.id.task_name, task.name);
        TextView statusView = holder.getView(R.id.task_btn);
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        // Unfinished tasks ignore status entirely and always show the in-progress label with the
        // current progress.
        if (!task.finished) {
            statusView.setText(R.string.goingon);
            statusView.setVisibility(View.VISIBLE);
            progressBar.setProgress(task.progress);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            updateTaskState(statusView, progressBar, task);
        }
    }

    /**
     * Maps a finished task's status to the row. Codes 100 to 104 show a check result text and hide
     * the bar; 202 shows the in-progress label with the bar; 200 and 201 show the percentage as
     * text, for example progress 42 gives "42%"; 207 shows upload complete and hides the bar; 204
     * or 206 show retry.
     */
    public final void updateTaskState(TextView statusView, ProgressBar progressBar, UploadTask task) {
        if (task.status >= 100 && task.status < 105) {
            switch (task.status) {
                case 100: {
                    statusView.setText(R.string.start_check);
                    break;
                }
                case 101: {
                    statusView.setText(R.string.file_error);
                    // Toasts fire each time this row is bound in this state, so every rebind shows
                    // them again.
                    ToastUtils3.show(task.name + mContext.getString(R.string.file_does_not_exist));
                    break;
                }
                case 102: {
                    statusView.setText(R.string.verification_succeeds);
                    break;
                }
                case 103: {
                    statusView.setText(R.string.verification_fail);

                    ToastUtils3.show(task.name + mContext.getString(R.string.file_checksum_error));
                    break;
                }
                case 104: {
                    statusView.setText(R.string.verification_fail);
                    ToastUtils3.show(task.name + mContext.getString(R.string.file_checksum_error));
                    break;
                }
            }
            statusView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else if (task.status == 202) {
            statusView.setText(R.string.goingon);
            progressBar.setProgress(task.progress);
            statusView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (task.status == 200 || task.status == 201) {
            // This branch does not change the status view's visibility, so it stays as the layout
            // or an earlier bind left it.
            progressBar.setVisibility(View.VISIBLE);
            statusView.setText(task.progress + "%");
            progressBar.setProgress(task.progress);
        } else if (task.status == 207) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.upload_complete);
            progressBar.setVisibility(View.GONE);
        } else if (task.status == 206 || task.status == 204) {
            statusView.setVisibility(View.VISIBLE);
            ToastUtils3.show(AppContext.appContext.getString(R.string.upload_fail));
            statusView.setText(R.string.retry);
        }
    }
}
