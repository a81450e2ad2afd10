/*
 * Base for dialogs that subclasses fill in through hook methods: onCreate applies a no-title
 * style, onCreateView delegates to createRootView, and onViewCreated calls initView and then
 * initObserver. onStart sizes, positions and sets cancelability of the window from the overridable
 * getters. Callers register a String callback with setAnswerListener and show the dialog with
 * showDialog. showDialog skips an instance that is already added, marks the DialogFragment state
 * as shown through reflection, and adds the dialog under a tag taken from its class name.
 */
package com.ld.smile.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 自定义对话框UI基础类
 */
public abstract class LDBaseDialogFragment extends DialogFragment {

    /**
     * Callback that subclasses can read through getMAnswerListener to report a String answer; it
     * stays null until setAnswerListener or setMAnswerListener is called.
     */
    @Nullable
    private Function1<? super String, Unit> mAnswerListener;

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getMAnswerListener() {
        // The cast only narrows the wildcard: a Function1 accepting a supertype of String also
        // accepts a String, so invoking it with a String is sound.
        return (Function1<String, Unit>) mAnswerListener;
    }

    public final void setMAnswerListener(@Nullable Function1<? super String, Unit> mAnswerListener) {
        this.mAnswerListener = mAnswerListener;
    }

    @Nullable
    public abstract View createRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 设置宽度
     */
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置高度
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置显示在屏幕的位置
     */
    public int gravity() {
        return Gravity.CENTER;
    }

    /**
     * 是否设置透明,
     *
     * @return true:透明 false:有背景
     */
    public boolean transparent() {
        return false;
    }

    /**
     * One flag drives both cancelling with the back key and cancelling on an outside touch in
     * onStart.
     */
    public boolean setCancelableDialog() {
        return true;
    }

    public void initObserver() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LD_DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createRootView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog and its window exist only once the
        // fragment has started; they are applied again on every start.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(setCancelableDialog());
            dialog.setCancelable(setCancelableDialog());
            Window win = dialog.getWindow();
            if (win != null) {
                WindowManager.LayoutParams params = dialog.getWindow() == null ? null : dialog.getWindow().getAttributes();
                if (null != params) {
                    params.width = getWidth();
                    params.height = getHeight();
                    params.gravity = gravity();

                    // A transparent dialog keeps the dim flag but with a zero dim amount, so the
                    // content behind it is not darkened.
                    if (transparent()) {
                        params.dimAmount = 0.0f;
                        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    }
                }
                win.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initObserver();
    }

    @NonNull
    public final LDBaseDialogFragment setAnswerListener(@NonNull Function1<? super String, Unit> listener) {
        mAnswerListener = listener;
        return this;
    }

    public final void showDialog(@NonNull FragmentManager manager) {

        // 首先判断当前Fragment不能已经add
        if ((isAdded()) || (isVisible())) {
            return;
        }

        // 通过反射重置 DialogFragment 的显示状态
        try {
            // The private fields are looked up by name; if they are missing or inaccessible, the
            // Throwable is swallowed and the transaction below still runs.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);

            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (Throwable ignore) {
        }

        // 最后使用FragmentManager去显示Fragment,当前的Fragment是DialogFragment
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setReorderingAllowed(true);
        // The tag is the Kotlin simple name of the runtime class, so a subclass LoginDialog is
        // added under LoginDialog, and every instance of one class shares that tag.
        transaction.add(this, JvmClassMappingKt.getKotlinClass(getClass()).getSimpleName());
        // Allowing state loss lets the commit go through even after the host has saved its state,
        // but the add is then not kept if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }
}
