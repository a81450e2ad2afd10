/*
 * Fills a four-column image grid by walking the DCIM and Pictures folders under external storage
 * once, when the view is created. Taps toggle an image's selection through UploadAppList, which
 * also drives the upload button. The button hands the selected files to the file manager for
 * upload and closes the activity. Grid positions and the items list share the same order, and item
 * clicks rely on that.
 */
package com.prinono.cloud.view.upload.select;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ld.playstream.R;
import com.ld.playstream.databinding.FragUploadImgBinding;
import com.ld.projectcore.base.LDFragment;
import com.prinono.cloud.view.upload.adapter.ImgExplorerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cloud.holder.LinkCoreManager;
import app.file.FileInfo;
import app.file.FileUtil;
import app.upload.AppSelection;
import app.upload.UploadAppList;
import app.util.ToastUtils3;

/** The picture tab of the upload picker: images in DCIM and Pictures, in a grid, several at a time. */
public class ImgExplorerFragment extends LDFragment<FragUploadImgBinding> {
    /**
     * Filled by collect in folder-walk order; an adapter position is an index into this list.
     */
    public final List<AppSelection> items = new ArrayList<>();
    public ImgExplorerAdapter adapter;
    public UploadAppList selector;

    @Override
    public FragUploadImgBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragUploadImgBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the selection state and the upload button label.
        selector = new UploadAppList(binding.uploadImgButton, getString(R.string.pic));
        adapter = new ImgExplorerAdapter();
        binding.imageList.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.imageList.setAdapter(adapter);
        // Looks up the tapped item by the same position in items, which works because items is the
        // list given to setNewData.
        adapter.setOnItemClickListener((a, v, position) -> selector.toggleApp(adapter, items.get(position), position));
        binding.uploadImgButton.setOnClickListener(v -> upload());
        // DCIM is walked before Pictures, so camera images come first in the grid.
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            collect(new File(Environment.getExternalStorageDirectory(), dir).getAbsolutePath());
        }
        // Called only after both walks finish, so the grid is filled in one step.
        adapter.setNewData(items);
    }

    private void collect(String path) {
        // A folder whose listing comes back null is skipped, so a missing or unreadable folder
        // just adds nothing.
        List<FileInfo> files = FileUtil.listFiles(path);
        if (files == null) return;
        for (FileInfo info : files) {
            // Entries of type 0 are walked into recursively, entries of type 4 become grid items,
            // and any other type is skipped.
            if (info.type == 0) {
                collect(info.path);
            } else if (info.type == 4) {
                AppSelection item = new AppSelection();
                item.app = info;
                items.add(item);
            }
        }
    }

    private void upload() {
        List<FileInfo> list = selector.getSelectedApps();
        // With nothing selected the page stays open and only a toast is shown.
        if (list.isEmpty()) {
            ToastUtils3.show(getString(R.string.select_one_file_to_upload));
            return;
        }
        // The activity closes right after handing over the list; the upload continues in the file
        // manager.
        LinkCoreManager.getInstance().getFileManager().submitUploads(list);
        activity.finish();
    }
}
