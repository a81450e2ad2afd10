/*
 * Base fragment for screens hosted by LDFragmentActivity. On attach it registers itself as the
 * host's ToolBarListener, so the host asks it for the toolbar, status bar colour and back
 * handling. The start and startActivity helpers forward to the hosting LDActivity, and do nothing
 * when the host is any other activity. The launcher field is copied from the host once the view
 * exists.
 */
package com.ld.projectcore.base;

import app.util.Callbacks.Action2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import result.ActivityLauncher;

import com.ld.projectcore.view.WJToolbar;

public abstract class LDFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements LDFragmentActivity.ToolBarListener {
    protected WJToolbar toolBar;
    protected ActivityLauncher launcher;

    protected LDActivity activity;

    public WJToolbar getToolBar() {
        // The toolbar is created once, on first request, and the same instance is returned each
        // time the host's onStart asks for it.
        if (toolBar == null) {
            toolBar = new WJToolbar(getActivity());
        }

        return toolBar;
    }

    public int getStatusBarColor() {
        // The host uses this as the header background. As a colour int, -1 is opaque white
        // (0xFFFFFFFF).
        return -1;
    }

    public boolean isSetupStatusBar() {
        // Returning true makes the host size and pad the header for the status bar before it calls
        // setupToolbar.
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment registers as listener only when the host is LDFragmentActivity. A later
        // fragment attached to the same host replaces it.
        if (context instanceof LDActivity) {
            activity = (LDActivity) context;
            if (context instanceof LDFragmentActivity) {
                ((LDFragmentActivity) getActivity()).setToolBarListener(this);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof LDActivity) {
            // Launcher stays null until the view is created, and stays null when the host is not
            // an LDActivity.
            this.launcher = ((LDActivity) getActivity()).launcher;
        }
    }

    public boolean onBackPressed() {
        // Returning false lets the host do its default back handling. Return true to consume the
        // press.
        return false;
    }

    public void setupToolbar(WJToolbar toolBar) {
        if (toolBar != null) {
            // The "title" argument is applied only when it is non-empty, otherwise the toolbar
            // keeps its current title. The back button then finishes the host activity.
            if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("title"))) {
                toolBar.setTitle(getArguments().getString("title"));
            }
        }

        toolBar.getBackButton().setOnClickListener(v -> getActivity().finish());
    }

    public void start(Class<? extends LDFragment> clazz, Bundle args) {
        // Each forwarder checks the host type first, so the call is silently dropped outside an
        // LDActivity.
        if (getActivity() instanceof LDActivity) {
            ((LDActivity) getActivity()).start(clazz, args);
        }
    }

    public void startActivity(Class<? extends LDActivity> clazz, Bundle args) {
        if (getActivity() instanceof LDActivity) {
            ((LDActivity) getActivity()).startActivity(clazz, args);
        }
    }

    public void start(Class<? extends LDFragment> clazz, Bundle args, Action2<Integer, Intent> resultCallback) {
        if (getActivity() instanceof LDActivity) {
            ((LDActivity) getActivity()).start(clazz, args, resultCallback);
        }
    }

    public void startActivity(Class<? extends LDActivity> clazz, Bundle args, Action2<Integer, Intent> resultCallback) {
        if (getActivity() instanceof LDActivity) {
            ((LDActivity) getActivity()).startActivity(clazz, args, resultCallback);
        }
    }

    public void start(String fname, Bundle args, Action2<Integer, Intent> resultCallback) {
        if (getActivity() instanceof LDActivity) {
            ((LDActivity) getActivity()).start(fname, args, resultCallback);
        }
    }

    public void startActivity(String className, Bundle args, Action2<Integer, Intent> resultCallback) {
        if (getActivity() instanceof LDActivity) {
            ((LDActivity) getActivity()).startActivity(className, args, resultCallback);
        }
    }
}
