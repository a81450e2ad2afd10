/*
 * Hosts the upload picker: three tabs for apps, pictures and files, backed by the fragments that
 * setupPager adds in the same order as tabTitles. It also sets up a header with a back button that
 * finishes the activity and a label formatted from the file manager's total space and a fixed 4
 * GiB figure.
 */
package com.prinono.cloud.view.upload.select;

import app.cloud.holder.LinkCoreManager;
import app.util.AppContext;
import app.util.ViewHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ld.playstream.R;
import com.ld.playstream.databinding.ActivityUploadFileBinding;
import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.view.upload.adapter.TabPageAdapter;

import java.util.ArrayList;
import java.util.List;

import app.file.FileUtil;

public class FileExplorerActivity extends LDActivity<ActivityUploadFileBinding> {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are read from AppContext.appContext when the activity is constructed, so that context
     * must be set before this activity is created. Their order must match the fragment order in
     * setupPager.
     */
    public String[] tabTitles = new String[]{AppContext.appContext.getString(R.string.application),
            AppContext.appContext.getString(R.string.pic),
            AppContext.appContext.getString(R.string.file)};
    public TextView spaceText;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        ViewHelper.applyStatusBarInset(this, binding.headerLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupPager();
    }

    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tab);
        spaceText = (TextView) findViewById(R.id.tv_space);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        TextView centerText = findViewById(R.id.tv_center);
        centerText.setText(R.string.upload_file);
    }

    public void setupPager() {
        fragments.add(new AppExplorerFragment());
        fragments.add(new ImgExplorerFragment());
        fragments.add(new FileExplorerFragment());
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 3 keeps every fragment alive, so no tab is destroyed and
        // reloaded while switching.
        viewPager.setOffscreenPageLimit(3);
        spaceText.setText(getString(R.string.file_space,
                FileUtil.formatSize(LinkCoreManager.getInstance().getFileManager().getTotalSpace()),
                FileUtil.formatSize(4 * 1024L * 1024L * 1024L)));
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public ActivityUploadFileBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityUploadFileBinding.inflate(inflater);
    }
}
