/*
 * Base for screens that subclasses build through createRootView and initView, with initObserver
 * run right after initView. lazyLoadData runs once, on the first resume after a view is created,
 * and only if the fragment is not hidden then. The root view is kept in mRootView. showLoading
 * creates a single progress dialog on demand, and that dialog is dismissed and dropped when the
 * view is destroyed.
 */
package com.ld.smile.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ld.smile.widget.LDProgressDialog;

@SuppressWarnings("unused")
public abstract class LDBaseFragment extends Fragment {
    /**
     * This is reset to true in each onCreateView, so lazyLoadData runs again after the view is
     * recreated.
     */
    private boolean isFirst = true;

    @Nullable
    private LDProgressDialog loadingDialog;
    @Nullable
    private View mRootView;

    /**
     * 创建布局
     *
     * @param inflater  [LayoutInflater]
     * @param container [ViewGroup]
     * @return [View]
     */
    @Nullable
    public abstract View createRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 初始化视图
     *
     * @param savedInstanceState [Bundle]
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 懒加载
     */
    public void lazyLoadData() {

    }

    /**
     * 初始化观察者
     */
    public void initObserver() {

    }

    public LDBaseFragment() {

    }

    public final void findViewById() {

    }

    @Nullable
    public final View getMRootView() {
        return mRootView;
    }

    public final void setMRootView(@Nullable View mRootView) {
        this.mRootView = mRootView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isFirst = true;
        mRootView = createRootView(inflater, container);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing and then clearing the dialog here means the next showLoading builds a fresh
        // dialog from the current context.
        dismissLoading();
        loadingDialog = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    private void onVisible() {
        // Only onResume calls this, so a fragment that is hidden at that point gets no lazy load
        // until a later resume while it is shown.
        if (isFirst && !isHidden()) {
            lazyLoadData();
            isFirst = false;
        }
    }


    public final void showLoading(@NonNull String message) {
        // Skipping when the fragment is not added keeps requireContext from throwing for a
        // detached fragment.
        if (!isAdded()) {
            return;
        }
        if (null == loadingDialog) {
            loadingDialog = new LDProgressDialog(requireContext());
            loadingDialog.setCanceledOnTouchOutside(false);
            // The listener stops the dialog's animation whenever it is dismissed, however the
            // dismissal happens.
            loadingDialog.setOnDismissListener(dialog -> {
                if (null != loadingDialog) {
                    loadingDialog.stopAnimation();
                }
            });
        }
        // Repeated calls reuse the one dialog and just pass it the new message.
        loadingDialog.showLoading(message);
    }

    public final void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismissSafely();
        }
    }

    @SuppressWarnings("unchecked")
    public final <VM extends ViewModel> VM getViewModel() {
        return (VM) new ViewModelProvider(this).get(ViewModel.class);
    }
}
