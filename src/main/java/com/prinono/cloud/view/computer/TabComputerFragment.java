/*
 * Hosts a ComputerPageView and forwards its own lifecycle to it. onCreateView builds a new page
 * view and adds it to the binding's container, and onViewCreated routes viewport metric changes to
 * it. Pause, resume, configuration changes and destroy are passed on as they arrive.
 */
package com.prinono.cloud.view.computer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.databinding.TabComputerViewBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.ContentView;

import app.log.Logger2;

public class TabComputerFragment extends LDFragment<TabComputerViewBinding> {
    public static final String TAG = "Home---TabComputerFragment:";
    /**
     * Created in onCreateView; the pause, resume and destroy forwards below call it without a null
     * check, so they depend on onCreateView having run.
     */
    public ComputerPageView computerView;

    @Override
    public TabComputerViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabComputerViewBinding.inflate(inflater, container, false);
    }

    public final void bindViewportListener() {
        // contentView comes from the base fragment; each metrics change reaches the page view as a
        // top inset update.
        contentView.setOnViewportMetricsChangeListener(this::forwardViewportChange);
    }



    private void forwardViewportChange(ContentView.ViewportMetrics metrics) {
        computerView.onTopInsetChanged(metrics);
    }

    public void onClickView(View view) {
        computerView.showHomeMenu(view);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.formatAndLog(TAG, "onConfigurationChanged");
        // Forwards only while a view binding exists, so configuration changes arriving without a
        // view are dropped.
        if (binding!=null){
            computerView.onConfigurationChanged(newConfig);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Logger2.formatAndLog(TAG, "onCreateView savedInstanceState: %s", savedInstanceState);
        // When the fragment's view is rebuilt, the previous page view is torn down before its
        // replacement is created, so only one is ever live.
        if (computerView != null) {
            computerView.onDestroyed();
        }
        computerView = new ComputerPageView(getActivity(),this);
        // The -1 values are MATCH_PARENT for width and height, so the page fills the container.
        getBinding().container.addView(computerView.getRootView(),-1,-1);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the page view from the most recent onCreateView.
        computerView.onDestroyed();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.formatAndLog(TAG, "onPause");
        computerView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.formatAndLog(TAG, "onResume");
        computerView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Logger2.formatAndLog(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.formatAndLog(TAG, "onViewCreated savedInstanceState: %s", savedInstanceState);

        // Bound after onCreateView has set computerView, so forwardViewportChange always has a
        // page view to call.
        bindViewportListener();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Logger2.formatAndLog(TAG, "onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

}
