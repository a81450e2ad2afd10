/*
 * Runs the upload screen, which shows a list of in-progress upload tasks and a list of uploaded
 * files, both fed from the file manager that LinkCoreManager returns. onViewCreated calls
 * bindViews and then initData; initData renders the current state and registers a TaskListener
 * that re-renders the lists and the empty state on every change, and onDestroyView removes that
 * listener. The toolbar upload button and the empty-state button both go through
 * checkStoragePermissionAndOpen. It picks legacy storage permission or the Android 13 media
 * permissions, shows rationale or settings dialogs, and opens the file explorer once access is
 * granted.
 */
package com.prinono.cloud.view.upload;

import app.config3.PopupBuilder;
import app.popup.ConfirmCallback;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ToastUtils3;
import app.cloud.holder.LinkCoreManager;
import com.prinono.cloud.core.file.RequestClient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.playstream.R;
import com.ld.playstream.databinding.ActivityUploadTaskBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.view.upload.adapter.UploadFileAdapter;
import com.prinono.cloud.view.upload.adapter.UploadTaskAdapter;
import com.prinono.cloud.view.upload.select.FileExplorerActivity;

import java.util.List;

import permission.PermissionExecutor;
import permission.PermissionListener;
import permission.PermissionRequester;

import app.upload.DeleteCallback;
import app.upload.TaskListener;
import app.upload.UploadItem;
import app.upload.UploadTask;

public class UploadFileFragment extends LDFragment<ActivityUploadTaskBinding> implements View.OnClickListener {

    public TextView emptyTaskView;
    public TextView uploadingText;
    public RecyclerView taskRecycler;
    public RecyclerView fileRecycler;
    public TextView fileTitle;
    public UploadTaskAdapter taskAdapter;
    public UploadFileAdapter fileAdapter;
    public RequestClient fileManager;
    /**
     * Kept so that onDestroyView can unregister the same instance that initData registered.
     */
    private TaskListener taskListener;

    public View taskHeader;
    public View emptyView;



    /**
     * Both conditions must hold: the device runs API 33 (Android 13) or later, and the app targets
     * 33 or later. For example, a device on 34 with a target of 31 gives false and uses the
     * READ_EXTERNAL_STORAGE path.
     */
    public final boolean needsMediaPermission() {
        android.content.pm.ApplicationInfo appInfo = com.ld.projectcore.base.application.BaseApplication
                .getInstance().getApplicationInfo();
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                && appInfo.targetSdkVersion >= android.os.Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * The context must be an LDActivity, because the cast throws ClassCastException for any other
     * Context; no arguments bundle is passed.
     */
    public static void launch(Context from) {
        ((LDActivity)from).start(UploadFileFragment.class, null);
    }

    @Override
    public ActivityUploadTaskBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ActivityUploadTaskBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar wjToolbar) {
        super.setupToolbar(wjToolbar);
        wjToolbar.setTitle(ResourceUtils.getString(R.string.upload_app_file));
        wjToolbar.getRightText().setVisibility(View.VISIBLE);

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is sized
        // to a 20dp square in pixels first.
        int size = (int) DensityUtils2.dp2px(activity, 20);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_upload_file);
        drawable.setBounds(0, 0, size, size);

        wjToolbar.getRightText().setCompoundDrawablePadding((int) DensityUtils2.dp2px(activity, 3));
        wjToolbar.getRightText().setCompoundDrawables(drawable, null, null, null);
        wjToolbar.getRightText().setText(R.string.upload);
        wjToolbar.getRightText().setTextColor(Color.parseColor("#006FFF"));
        // Tapping the toolbar upload text goes through the same permission check as the
        // empty-state button.
        wjToolbar.getRightText().setOnClickListener(v -> checkStoragePermissionAndOpen());
    }

    /**
     * Requires bindViews to have run, since the update calls below use fileTitle, taskHeader and
     * emptyView, which only bindViews assigns.
     */
    public void initData() {
        fileManager = LinkCoreManager.getInstance().getFileManager();

        // These two views are also assigned in bindViews, from the same binding fields.
        emptyTaskView = binding.noUploadTaskImg;
        uploadingText = binding.uploadingTv;

        taskAdapter = new UploadTaskAdapter();
        taskRecycler = binding.uploadTaskRecycler;
        taskRecycler.setLayoutManager(new LinearLayoutManager(activity));
        taskRecycler.setAdapter(taskAdapter);

        fileAdapter = new UploadFileAdapter();
        fileRecycler = binding.uploadedTaskRecycler;
        fileRecycler.setLayoutManager(new LinearLayoutManager(activity));
        fileRecycler.setAdapter(fileAdapter);

        // The first render uses the manager's current lists, so state that existed before the
        // listener is registered is still shown.
        updateFileList(fileManager.getFiles());
        updateTaskList(fileManager.getTasks());
        updateEmptyState(fileManager.getTasks(), fileManager.getFiles());

        fileManager.addListener(taskListener = new TaskListener() {
            @Override
            public void onTaskChanged(UploadTask task) {
                try {
                    // Finds the row through indexOf, which depends on UploadTask equality; a task
                    // that is not in the adapter's data gives -1 and refreshes nothing until the
                    // next onTasksChanged.
                    int position = taskAdapter.getData().indexOf(task);
                    if (position != -1) {
                        // status 201 only refreshes the progress bar of the row
                        if(task.status == 201){
                            // Passing a payload to notifyItemChanged lets the adapter do a partial
                            // bind instead of rebinding the whole row.
                            taskAdapter.notifyItemChanged(position, R.id.progressBar);
                        }else{
                            taskAdapter.notifyItemChanged(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFilesChanged(List<UploadItem> files) {
                updateFileList(files);
                // The empty state is worked out from the manager's lists, not from the list just
                // received, so it reflects the files and the tasks together.
                updateEmptyState(fileManager.getTasks(), fileManager.getFiles());
            }

            @Override
            public void onTasksChanged(List<UploadTask> tasks) {
                updateTaskList(tasks);
                updateEmptyState(fileManager.getTasks(), fileManager.getFiles());
            }
        });

        taskAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            try {
                // A stale position or a failed cast is caught and only printed, so the long press
                // then does nothing.
                UploadTask task = (UploadTask) adapter.getData().get(position);
                showDeleteTaskDialog(task);
            }catch (Exception ignore){
                ignore.printStackTrace();
            }
            return false;
        });

        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               try {
                   UploadTask task = (UploadTask) adapter.getData().get(position);
                   // A null task, or one already marked started, is ignored; the flag is set
                   // before startTask, so a second tap cannot start the same task twice.
                   if (task!=null && !task.started){
                       task.started = true;
                       fileManager.startTask(task);
                   }  
               }catch (Exception e){
                   // Any failure while reading or starting the task ends in a data-fetch error
                   // toast.
                   ToastUtils3.show(ResourceUtils.getString(R.string.data_fetch_error));
                   e.printStackTrace();
               }
            }
        });

        fileAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            try {
                UploadItem item = (UploadItem) adapter.getData().get(position);
                showDeleteFileDialog(item);
            }catch (Exception ignore){
                ignore.printStackTrace();
            }
            return false;
        });

        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    UploadItem item = (UploadItem) adapter.getData().get(position);
                    if (item !=null){
                        Bundle bundle = new Bundle();
                        // The next screen gets the file only as its md5, stored under the key
                        // "fileMd5".
                        bundle.putString("fileMd5",item.md5);
                        start(SyncFileFragment.class,bundle);
                    }
                }catch (Exception e){
                    ToastUtils3.show(ResourceUtils.getString(R.string.data_fetch_error));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Assigns every view the update methods use, and registers this fragment as the click handler
     * for the empty-state upload button, which onClick handles.
     */
    public void bindViews() {
        fileTitle = binding.uploadedTv;
        uploadingText = binding.uploadingTv;
        emptyTaskView = binding.noUploadTaskImg;
        taskRecycler = binding.uploadTaskRecycler;
        fileRecycler = binding.uploadedTaskRecycler;
        taskHeader = binding.uploadingContainer;
        emptyView = binding.empty;
        binding.emptyUploadBtn.setOnClickListener(this);
    }

    /**
     * The empty view shows only when both lists are empty; for example, 0 tasks and 2 files hides
     * it. Both lists must be non-null, because they are dereferenced without a check.
     */
    public final void updateEmptyState(List<UploadTask> tasks, List<UploadItem> files) {
        if (tasks.isEmpty() && files.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void updateFileList(List<UploadItem> files) {
        // A null or empty list hides the section, but the adapter keeps its previous data while
        // hidden.
        if (files == null || files.isEmpty()) {
            fileRecycler.setVisibility(View.GONE);
            fileTitle.setVisibility(View.GONE);
        } else {
            fileRecycler.setVisibility(View.VISIBLE);
            fileTitle.setVisibility(View.VISIBLE);
            fileAdapter.setNewData(files);
        }
    }

    public final void updateTaskList(List<UploadTask> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            // With no tasks, the header count is formatted with "0" and the no-task view takes the
            // list's place; the adapter's old rows are not cleared.
            uploadingText.setText(ResourceUtils.getString(R.string.file_uploading_with_size,"0"));
            taskRecycler.setVisibility(View.GONE);
            emptyTaskView.setVisibility(View.VISIBLE);
            taskHeader.setVisibility(View.GONE);
        } else {
            taskRecycler.setVisibility(View.VISIBLE);
            emptyTaskView.setVisibility(View.GONE);
            taskHeader.setVisibility(View.VISIBLE);
            taskAdapter.setNewData(tasks);
            // The count is the list size turned into a string, so 3 tasks format the header with
            // "3".
            uploadingText.setText(ResourceUtils.getString(R.string.file_uploading_with_size,tasks.size() + ""));
        }
    }

    /**
     * Takes one of two branches depending on needsMediaPermission. In each branch, if the
     * permissions are already held, the explorer opens at once; if not, a request is started, and
     * a grant opens the explorer.
     */
    public final void checkStoragePermissionAndOpen() {
        if (!needsMediaPermission()) {
            if (!PermissionRequester.hasPermissions(this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionRequester.with(this)
                        .request()
                        .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .rationale((context, data, executor) -> showExternalStorageRationale(context,data,executor))
                        .onGranted(new PermissionListener<List<String>>() {
                        @Override
                        public void onResult(List<String> result) {
                            openFileExplorer();
                        }
                    })
                    .onDenied(new PermissionListener<List<String>>() {
                        @Override
                        public void onResult(List<String> result) {
                            // The dialog pointing to authorization is only offered once the
                            // system no longer allows a rationale for this permission. Otherwise
                            // the denial ends silently.
                            if (!PermissionRequester.shouldShowRationale(UploadFileFragment.this,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                com.prinono.cloud.view.dialog.DialogFactory.showConfirmDialog(
                                        activity,
                                        ResourceUtils.getString(R.string.storage_space_permissions_are_required),
                                        ResourceUtils.getString(R.string.cancel),
                                        ResourceUtils.getString(R.string.goto_authorization),
                                        new com.prinono.cloud.view.dialog.DialogFactory.DialogListener() {
                                            @Override public void onCancel() {}
                                            // Opens the app's page in the system settings, where
                                            // the user can grant the permission by hand.
                                            @Override public void onConfirm() { com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings(); }
                                        });
                            }
                        }
                    })
                    .start();
            } else {
                openFileExplorer();
            }
        } else {
            // Checks the three media permissions as a group and requests them together when the
            // check fails.
            if (!PermissionRequester.hasPermissions(this,
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_AUDIO,
                    android.Manifest.permission.READ_MEDIA_VIDEO)) {
                PermissionRequester.with(this)
                        .request()
                        .permissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                                android.Manifest.permission.READ_MEDIA_AUDIO,
                                android.Manifest.permission.READ_MEDIA_VIDEO)
                        .rationale((context, data, executor) -> showMediaRationale(context,data,executor))
                        .onGranted(new PermissionListener<List<String>>() {
                        @Override
                        public void onResult(List<String> result) {
                            openFileExplorer();
                        }
                    })
                    .onDenied(new PermissionListener<List<String>>() {
                        @Override
                        public void onResult(List<String> result) {
                            // Applies the same rule as the legacy branch: the settings dialog is
                            // offered only when the system no longer allows a rationale for these
                            // permissions.
                            if (!PermissionRequester.shouldShowRationale(UploadFileFragment.this,
                                    android.Manifest.permission.READ_MEDIA_IMAGES,
                                    android.Manifest.permission.READ_MEDIA_AUDIO,
                                    android.Manifest.permission.READ_MEDIA_VIDEO)) {
                                com.prinono.cloud.view.dialog.DialogFactory.showConfirmDialog(
                                        activity,
                                        ResourceUtils.getString(R.string.storage_space_permissions_are_required),
                                        ResourceUtils.getString(R.string.cancel),
                                        ResourceUtils.getString(R.string.goto_authorization),
                                        new com.prinono.cloud.view.dialog.DialogFactory.DialogListener() {
                                            @Override public void onCancel() {}
                                            @Override public void onConfirm() { com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings(); }
                                        });
                            }
                        }
                    })
                    .start();
            } else {
                openFileExplorer();
            }
        }
    }

    /**
     * The dialog is attached to the fragment's activity rather than to the context argument. Its
     * confirm button reads "authorization", while the denial dialog uses "goto_authorization",
     * which sends the user to settings.
     */
    private void showExternalStorageRationale(Context context, List<String> data, PermissionExecutor executor) {
        com.prinono.cloud.view.dialog.DialogFactory.showConfirmDialog(
                activity,
                ResourceUtils.getString(R.string.storage_space_permissions_are_required),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.authorization),
                new ExternalStorageRationaleListener(this, executor));
    }

    /**
     * Works like showExternalStorageRationale, but pairs the dialog with MediaRationaleListener
     * for the media-permission request.
     */
    private void showMediaRationale(Context context, List<String> data, PermissionExecutor executor) {
        com.prinono.cloud.view.dialog.DialogFactory.showConfirmDialog(
                activity,
                ResourceUtils.getString(R.string.storage_space_permissions_are_required),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.authorization),
                new MediaRationaleListener(this,executor));
    }

    public final void openFileExplorer() {
        // The explorer is started with an empty bundle, so it is given no starting folder or
        // filter from here.
        startActivity(FileExplorerActivity.class,new Bundle());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the manager would keep the listener, and through it this fragment, and
        // later changes would update views of a destroyed layout.
        fileManager.removeListener(taskListener);
    }

    public void showDeleteTaskDialog(UploadTask task){
        PopupBuilder.Builder builder = new PopupBuilder.Builder(activity);
        // The title is empty, and deletion happens only on confirm. The success toast follows
        // deleteTask directly, because no result comes back from that call.
        builder.confirm("", ResourceUtils.getString(R.string.sure_to_del_task), new ConfirmCallback() {
            @Override
            public void onConfirm() {
                fileManager.deleteTask(task);
                ToastUtils3.show(task.name+ ResourceUtils.getString(R.string.del_success));
            }
        }).show();
    }

    public void showDeleteFileDialog(UploadItem uploadItem){
        PopupBuilder.Builder builder = new PopupBuilder.Builder(activity);
        builder.confirm("", ResourceUtils.getString(R.string.sure_to_del_file),
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The name is read before deleteFile is called, and the callback uses that
                        // saved copy for its toast.
                        String name = uploadItem.name;
                        fileManager.deleteFile(uploadItem, new DeleteCallback() {
                            @Override
                            public void onResult(int code) {
                                // A result code of 0 means success; any other code shows the
                                // failure toast.
                                if (code == 0){
                                    ToastUtils3.show(name+ ResourceUtils.getString(R.string.del_success));
                                }else {
                                    ToastUtils3.show(name+ ResourceUtils.getString(R.string.del_fail));
                                }
                            }
                        });
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        // Only the empty-state button is registered with this listener, in bindViews, so any other
        // id is ignored.
        if (v.getId() == R.id.empty_upload_btn) {
            checkStoragePermissionAndOpen();
        }
    }
}
