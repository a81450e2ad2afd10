/*
 * Shows the home page inside the tab. onCreateView builds a new HomePageView and adds its root to
 * the binding's container, and the other callbacks pass lifecycle, viewport and configuration
 * events on to it. Every callback except onDestroy assumes onCreateView has already set
 * homePageView.
 */
package com.ld.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.databinding.TabComputerViewBinding;
import com.ld.projectcore.base.LDFragment;

import app.log.Logger2;
import home2.HomePageView;

/**
 * The home tab: hosts a HomePageView (device drop-down, pager of player grids, menu) in the tab
 * container and forwards lifecycle, insets and configuration changes to it.
 */
public class TabHomeFragment extends LDFragment<TabComputerViewBinding> {
    public static final String TAG = "Home---TabHomeFragment:";
    public HomePageView homePageView;

    @Override
    public TabComputerViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabComputerViewBinding.inflate(inflater, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        homePageView = new HomePageView(getActivity(), this);
        // The two -1 values are MATCH_PARENT for width and height, so the home page fills the
        // container.
        getBinding().container.addView(homePageView.getRootView(), -1, -1);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener reads homePageView when it fires, so metrics go to whichever instance is
        // current.
        contentView.setOnViewportMetricsChangeListener(metrics -> homePageView.applyWindowInsets(metrics));
    }

    @Override
    public void onResume() {
        super.onResume();
        homePageView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        homePageView.onPause();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards only while the view binding exists, so a change that arrives with no view is
        // not passed on.
        if (binding != null) {
            homePageView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        Logger2.formatAndLog(TAG, "onDestroyView");
        // HomePageView is torn down before super.onDestroyView runs.
        homePageView.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment can be destroyed without ever creating its view, which leaves homePageView
        // null.
        if (homePageView != null) {
            homePageView.onDestroy();
        }
    }
}
