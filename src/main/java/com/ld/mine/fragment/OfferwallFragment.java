/*
 * Hosts the growing SDK's reward fragment in a frame built in code rather than inflated from a
 * layout. The frame gets a fixed ID, so onViewCreated can place the SDK fragment into it with the
 * child fragment manager and then ask it to load its game list.
 */
package com.ld.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.growing.LDGrowing;
import com.ld.growing.ui.LDRewardFragment;
import com.ld.mine.R;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;

import app.util.ResourceUtils;

/**
 * The offerwall on a screen of its own, which back closes: the growing SDK's one offerwall fragment inside, loading
 * its game list afresh.
 */
public class OfferwallFragment extends LDFragment<ViewBinding> {

    @NonNull
    @Override
    public ViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(android.R.id.widget_frame);
        // ViewBinding has a single abstract method, getRoot, so a lambda returning the frame
        // serves as the binding.
        return () -> root;
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.offerwall_title));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LDRewardFragment growing = LDGrowing.getGrowingFragment();
        // Replaces only when the frame holds a different fragment or none, so the same SDK
        // instance is not added twice when the view is recreated.
        if (getChildFragmentManager().findFragmentById(binding.getRoot().getId()) != growing) {
            getChildFragmentManager().beginTransaction().replace(binding.getRoot().getId(), growing).commit();
        }
        LDGrowing.loadGameList(growing, true);
    }
}
