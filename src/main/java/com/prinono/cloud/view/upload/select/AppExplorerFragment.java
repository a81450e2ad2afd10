/*
 * Lets the user pick apps to upload from two collapsible three-column grids: one for installed
 * apps and one for apps that are not installed. onViewCreated binds the views and adapters first,
 * then starts FileUtil.loadApps. Its callback wraps each AppInfo in an unselected AppSelection and
 * hands the two lists to their adapters. Taps on either grid toggle the item through one shared
 * selector, and the upload button sends the selector's chosen entries to the file manager and
 * closes the host activity. The two header rows expand one panel and shrink the other.
 */
package com.prinono.cloud.view.upload.select;

import app.cloud.holder.LinkCoreManager;
import app.upload.AppSelection;
import app.upload.UploadAppList;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.playstream.R;
import com.ld.playstream.databinding.AppListBinding;
import com.ld.projectcore.base.LDFragment;
import com.prinono.cloud.view.upload.adapter.ApkExplorerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.file.AppInfo;
import app.file.FileInfo;
import app.file.FileUtil;

public class AppExplorerFragment extends LDFragment<AppListBinding> implements View.OnClickListener {
    public TextView installedCountView;
    public ImageView installedArrow;
    public RecyclerView installedList;
    public TextView uninstalledCountView;
    public ImageView uninstalledArrow;
    public RecyclerView uninstalledList;
    public FrameLayout installedContainer;
    public FrameLayout uninstalledContainer;
    public Button uploadButton;
    /**
     * Backing lists for the two grids. The click handlers index into them by adapter position, so
     * each must hold the same entries, in the same order, as its adapter shows.
     */
    public List<AppSelection> installedItems = new ArrayList<>();
    public List<AppSelection> uninstalledItems = new ArrayList<>();
    public ApkExplorerAdapter installedAdapter;
    public ApkExplorerAdapter uninstalledAdapter;
    /**
     * Shared by both grids, so one upload can mix installed and uninstalled apps.
     */
    public UploadAppList selector;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews runs first so the load callback finds the count labels and adapters;
        // populateLists skips any that are still null.
        bindViews();
        initData();
    }


    public void bindViews() {
        installedCountView = binding.installText;
        installedArrow = binding.installMoreIcon;
        installedList = binding.installList;
        uninstalledCountView = binding.noInstallText;
        uninstalledArrow = binding.noInstallMoreIcon;
        uninstalledList = binding.noInstallList;
        uploadButton = binding.uploadButton;
        installedContainer = binding.installedLayout;
        uninstalledContainer = binding.noInstallLayout;

        binding.installMoreLayout.setOnClickListener(this);
        binding.noInstallMoreLayout.setOnClickListener(this);
        binding.uploadButton.setOnClickListener(this);

        installedAdapter = new ApkExplorerAdapter();
        uninstalledAdapter = new ApkExplorerAdapter();

        installedList.setLayoutManager(new GridLayoutManager(activity, 3));
        installedList.setAdapter(installedAdapter);
        uninstalledList.setLayoutManager(new GridLayoutManager(activity, 3));
        uninstalledList.setAdapter(uninstalledAdapter);

        installedAdapter.setOnItemClickListener((adapter, view, position) ->
                onInstalledItemClick(adapter, view, position));
        uninstalledAdapter.setOnItemClickListener((adapter, view, position) ->
                onUninstalledItemClick(adapter, view, position));

        // Starts with the installed grid open and the uninstalled grid closed; onClick decides
        // what a header tap does from this visibility.
        installedList.setVisibility(View.VISIBLE);
        uninstalledList.setVisibility(View.GONE);

        selector = new UploadAppList(uploadButton, ResourceUtils.getString(R.string.application));
    }

    @Override
    public AppListBinding onCreateViewBinding(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container) {
        return AppListBinding.inflate(inflater, container, false);
    }

    public void initData() {
        // The Handler is created on the thread running onViewCreated, the main thread, and is
        // passed to the loader together with the file manager's app list; results arrive through
        // onAppsLoaded.
        FileUtil.loadApps(getContext(), new Handler(), LinkCoreManager.getInstance().getFileManager().getAppList(), new FileUtil.AppsLoadCallback() {
            @Override
            public void onAppsLoaded( final List<AppInfo> installedList, final List<AppInfo> uninstalledList) {
                populateLists(installedList, uninstalledList);
            }
        });
    }

    /**
     * Expanding gives the panel zero height and weight 1, so it takes the space left in its
     * LinearLayout parent. Collapsing makes it wrap its content with no weight. The cast requires
     * the panel's parent to be a LinearLayout.
     */
    public final void setPanelExpanded(boolean expand, FrameLayout panel) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) panel.getLayoutParams();
        if (expand) {
            lp.height = 0;
            lp.weight = 1.0f;
        } else {
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        }
        panel.setLayoutParams(lp);
    }

    /**
     * Entries are appended to the existing lists, not replacing them, so a second call would add
     * the same apps again. A null or empty input adds nothing but still updates the count label,
     * for example showing 0.
     */
    public final void populateLists(List<AppInfo> installed, List<AppInfo> uninstalled) {
        if (installed != null && !installed.isEmpty()) {
            for (AppInfo info : installed) {
                AppSelection item = new AppSelection();
                item.app = info;
                item.selected = false;
                installedItems.add(item);
            }
        }
        if (installedCountView != null) {
            // The count is passed to the formatted resource as a string, for example 12 apps gives
            // the argument "12".
            installedCountView.setText(ResourceUtils.formatString(R.string.file_installed, "" + installedItems.size()));
        }
        if (installedAdapter != null) {
            installedAdapter.setNewData(installedItems);
        }

        if (uninstalled != null && !uninstalled.isEmpty()) {
            for (AppInfo info : uninstalled) {
                AppSelection item = new AppSelection();
                item.app = info;
                item.selected = false;
                uninstalledItems.add(item);
            }
        }
        if (uninstalledCountView != null) {
            uninstalledCountView.setText(ResourceUtils.formatString(R.string.uninstalled_size, "" + uninstalledItems.size()));
        }
        if (uninstalledAdapter != null) {
            uninstalledAdapter.setNewData(uninstalledItems);
        }
    }

    /**
     * The item is fetched from installedItems by position, so the list and adapter must stay in
     * step. Any failure, such as an index out of range, is printed and the tap is ignored.
     */
    private void onInstalledItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            AppSelection item = installedItems.get(position);
            selector.toggleApp(adapter, item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUninstalledItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            AppSelection item = uninstalledItems.get(position);
            selector.toggleApp(adapter, item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty selection shows a toast and the screen stays open. Otherwise the selected entries
     * are submitted and the host activity finishes, which also closes the sibling tabs.
     */
    public final void uploadSelected() {
        List<FileInfo> list = selector.getSelectedApps();
        if (list.isEmpty()) {
            ToastUtils3.show(ResourceUtils.getString(R.string.select_one_app_at_least));
            return;
        }
        LinkCoreManager.getInstance().getFileManager().submitUploads(list);
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_install_more) {
            if (installedList.getVisibility() == View.VISIBLE) {
                installedList.setVisibility(View.GONE);
                setPanelExpanded(false, installedContainer);
                installedArrow.setImageResource(R.drawable.ic_list_off);
            } else {
                // Expanding this panel also shrinks the other panel's container but leaves the
                // other grid's visibility as it was; collapsing only touches this panel.
                setPanelExpanded(true, installedContainer);
                setPanelExpanded(false, uninstalledContainer);
                installedList.setVisibility(View.VISIBLE);
                installedArrow.setImageResource(R.drawable.ic_list_on);
            }
        } else if (id == R.id.rl_no_install_more) {
            if (uninstalledList.getVisibility() == View.VISIBLE) {
                setPanelExpanded(false, uninstalledContainer);
                uninstalledList.setVisibility(View.GONE);
                uninstalledArrow.setImageResource(R.drawable.ic_list_off);
            } else {
                setPanelExpanded(true, uninstalledContainer);
                setPanelExpanded(false, installedContainer);
                uninstalledArrow.setImageResource(R.drawable.ic_list_on);
                uninstalledList.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.bt_upload) {
            uploadSelected();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
