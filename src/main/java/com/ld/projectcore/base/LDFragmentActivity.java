/*
 * Host activity that instantiates the fragment named in the "fragment" extra, passes it the
 * "arguments" bundle, and places it in fragment_container. The fragment then drives the header
 * through ToolBarListener. In onCreate the fragment is committed synchronously, so its onAttach
 * has registered the listener before onStart. onStart puts the toolbar into the header, optionally
 * sizes the header for the status bar, and hands the toolbar to the fragment. After recreation,
 * the fragment restored by the fragment manager is looked up instead of created again.
 */
package com.ld.projectcore.base;

import app.util.DensityUtils2;
import app.util.ScreenUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ld.projectcore.R;
import com.ld.projectcore.databinding.ActivityFragmentBinding;
import com.ld.projectcore.view.ContentView;
import com.ld.projectcore.view.WJToolbar;

public class LDFragmentActivity extends LDActivity<ActivityFragmentBinding> {
    private Fragment mCurrentFragment;
    private ToolBarListener mToolBarListener;
    private int mStatusBarHeight;

    public int getStatusBarColor() {
        // Defers to the registered fragment and falls back to -1 when none is set.
        if (mToolBarListener != null) {
            return mToolBarListener.getStatusBarColor();
        }

        return -1;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }

    public WJToolbar getToolBar() {
        if (mToolBarListener != null) {
            return mToolBarListener.getToolBar();
        }

        // With no listener, a new toolbar is built on every call.
        return new WJToolbar(this);
    }

    private void initView() {
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at the back press. A true result consumes it.
        if (mToolBarListener != null && mToolBarListener.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getBundleExtra("arguments");
            String fragmentName = getIntent().getStringExtra("fragment");
            // The fragment is instantiated only on first creation, because on recreation the
            // manager restores it and a second one would be added. commitNow runs the transaction
            // at once, so the listener is set before onStart.
            mCurrentFragment = Fragment.instantiate(this, fragmentName, arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mCurrentFragment).commitNow();
        } else {
            // The restored fragment is found by its container id. Its own onAttach has already
            // re-registered it as listener.
            mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WJToolbar toolBar = getToolBar();
        if (toolBar != null) {
            // The header is cleared before adding the toolbar on each onStart, so repeated starts
            // do not stack copies of it.
            getBinding().header.removeAllViews();
            getBinding().header.setVisibility(View.VISIBLE);
            getBinding().header.addView(toolBar);
            setupToolbar(toolBar);
        } else {
            getBinding().header.setVisibility(View.GONE);
        }
    }

    private void setupStatusBar() {

        mStatusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = this.getBinding().header.getLayoutParams();
        // The header height is the status bar height plus 44dp, with the status bar height as top
        // padding. For example, a 63px bar and 44dp converted to 132px give a height of 195 with
        // 63 of padding, so the toolbar sits below the bar.
        lp.height = (int) (mStatusBarHeight + DensityUtils2.dp2px(this, 44f));
        getBinding().header.setPadding(0, this.mStatusBarHeight, 0, 0);
        getBinding().header.requestLayout();
        getBinding().header.setBackgroundColor(this.getStatusBarColor());
        // When the content view reports new viewport metrics, its top inset replaces the measured
        // status bar height and the same layout params are resized. The background colour is not
        // reapplied here.
        getContentView().setOnViewportMetricsChangeListener(vp -> {
            mStatusBarHeight = vp.topInset;
            lp.height = (int) (mStatusBarHeight + DensityUtils2.dp2px(this, 44f));
            getBinding().header.setPadding(0, this.mStatusBarHeight, 0, 0);
            getBinding().header.requestLayout();
        });
    }

    public void setToolBarListener(ToolBarListener listener) {
        this.mToolBarListener = listener;
    }

    public void setupToolbar(WJToolbar toolBar) {
        // With no listener registered, the header is neither sized nor configured.
        if (mToolBarListener != null) {
            if (mToolBarListener.isSetupStatusBar()) {
                setupStatusBar();
            }

            mToolBarListener.setupToolbar(toolBar);
        }
    }

    @Override
    public ActivityFragmentBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityFragmentBinding.inflate(inflater);
    }

    public interface ToolBarListener {
        WJToolbar getToolBar();

        boolean onBackPressed();

        void setupToolbar(WJToolbar toolbar);

        int getStatusBarColor();

        boolean isSetupStatusBar();
    }
}
