/*
 * Browses the device's external storage and lets the user pick files to upload. initData lists the
 * storage root into items, which the adapter shows. Tapping a folder entry reloads items for that
 * folder, adding a back entry when a parent is known; tapping a file toggles it in the selector.
 * Selections live in the selector, not in items, so loadFiles restores each entry's flag from it
 * after every navigation. The upload button submits the selected files and closes the host
 * activity.
 */
package com.prinono.cloud.view.upload.select;

import app.cloud.holder.LinkCoreManager;
import app.upload.AppSelection;
import app.upload.UploadAppList;
import app.util.ToastUtils3;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.playstream.R;
import com.ld.playstream.databinding.FragYunFileBinding;
import com.ld.projectcore.base.LDFragment;
import com.prinono.cloud.view.upload.adapter.FileExplorerAdapter;
import com.ruffian.library.widget.RTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.file.FileInfo;
import app.file.FileUtil;

public class FileExplorerFragment extends LDFragment<FragYunFileBinding> implements View.OnClickListener {
    public RTextView pathView;
    public RecyclerView listView;
    public TextView uploadButton;
    public List<AppSelection> items = new ArrayList<>();
    /**
     * Root chosen in initData; loadFiles uses it to stop building back entries above this folder.
     */
    public String currentPath;
    public FileExplorerAdapter fileAdapter;
    public UploadAppList selector;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        initData();
    }

    public void bindViews() {
        pathView = binding.path;
        listView = binding.fileList;
        uploadButton = binding.uploadFileButton;
        binding.uploadFileButton.setOnClickListener(this);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        selector = new UploadAppList(uploadButton,getString(R.string.file));
        fileAdapter = new FileExplorerAdapter();
        listView.setAdapter(fileAdapter);

        fileAdapter.setOnItemClickListener((adapter, view1, position) ->
                onItemClick(adapter, view1, position));
    }

    @Override
    public FragYunFileBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragYunFileBinding.inflate(inflater, container,false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns null when path or list is null, and returns list unchanged when FileUtil.listFiles
     * gives null. Otherwise list is cleared and refilled in place, so the returned list is the
     * same object that was passed in.
     */
    public final List<AppSelection> loadFiles(String path, String parent, List<AppSelection> list) {
        if (path != null && list != null) {
            List<FileInfo> files = FileUtil.listFiles(path);
            if (files != null) {
                list.clear();
                // The back entry is a type 0 item pointing at parent, so the adapter draws it as a
                // folder and a tap navigates there. Example: with currentPath /sdcard, a back
                // entry to /sdcard/A gets parentPath /sdcard. A back entry to /sdcard itself gets
                // none, so loading /sdcard from it adds no back entry.
                if (parent != null) {
                    AppSelection item = new AppSelection();
                    FileInfo info = new FileInfo();
                    File parentFile = new File(parent);
                    if (!parent.equals(currentPath)) {
                        info.parentPath = parentFile.getParent();
                    }
                    info.path = parent;
                    info.fileName = getString(R.string.back_to_up);
                    info.size = 0;
                    info.type = 0;
                    item.app = info;
                    item.selected = false;
                    list.add(item);
                }
                for (FileInfo app : files) {
                    AppSelection item = new AppSelection();
                    item.app = app;
                    // Restores selection from the selector, so files picked earlier stay checked
                    // after leaving and re-entering a folder.
                    item.selected = selector.isSelected(app);
                    list.add(item);
                }
            }
            return list;
        } else {
            return null;
        }
    }

    public final void onEntryClicked(AppSelection item, int position) {
        try {
            FileInfo info = item.app;
            if (info.type == 0) {
                // For a folder, its parentPath becomes the parent argument, which decides whether
                // the new listing starts with a back entry.
                items = loadFiles(info.path, info.parentPath, items);
                pathView.setText(info.path);
                fileAdapter.setNewData(items);
            } else {
                selector.toggleApp(fileAdapter, item, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            AppSelection item = items.get(position);
            onEntryClicked(item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {
        String storage = Environment.getExternalStorageState();
        // If storage isn't mounted, the list stays empty and only a toast is shown.
        if (!storage.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getContext(), R.string.none_permission_to_view_files, Toast.LENGTH_SHORT).show();
            return;
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        pathView.setText(path);
        // currentPath must be set before loadFiles so that back entries in deeper folders can
        // recognise the root.
        currentPath = path;
        items = loadFiles(path, null, items);
        fileAdapter.setNewData(items);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.upload_file) {
            List<FileInfo> list = selector.getSelectedApps();
            if (list.isEmpty()) {
                ToastUtils3.show(getString(R.string.select_one_file_to_upload));
                return;
            }
            LinkCoreManager.getInstance().getFileManager().submitUploads(list);
            activity.finish();
        }
    }
}
