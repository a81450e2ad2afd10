package statelayout;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import au.d_2;

import nq.m;

import oq.p_2;

import pq.f0_2;

import qp.a2_2;

/**
 * All settings live in static fields, so they are shared across the whole process and read and
 * written without synchronization.
 */
public final class StateLayoutConfig {

    /**
     * The instance has no fields of its own; its accessors read and write the static fields.
     */
    @d_2
    public static final StateLayoutConfig instance = new StateLayoutConfig();

    @au.e
    public static p_2<? super View, Object, a2_2> contentBlock;

    @au.e
    public static p_2<? super View, Object, a2_2> errorBlock;

    @au.e
    public static p_2<? super View, Object, a2_2> emptyBlock;

    @au.e
    public static p_2<? super View, Object, a2_2> loadingBlock;

    @au.e
    public static int[] layoutIds;

    /**
     * Each layout resource starts at -1 until a setter stores another id.
     */
    @LayoutRes
    public static int emptyLayoutRes = -1;

    @LayoutRes
    public static int errorLayoutRes = -1;

    @LayoutRes
    public static int loadingLayoutRes = -1;

    @d_2
    public static StateLayoutListener defaultListener = StateLayoutListener.DEFAULT;

    /**
     * Defaults to 500; the setter stores any long, including zero or negative, without checks.
     */
    public static long animationDuration = 500L;

    @au.e
    public final p_2<View, Object, a2_2> getContentBlock$statelayout_release() {
        // The unchecked cast narrows the stored wildcard type; it cannot fail at runtime because
        // generics are erased.
        return (p_2<View, Object, a2_2>) contentBlock;
    }

    public final void setContentBlock$statelayout_release(
            @au.e p_2<? super View, Object, a2_2> block) {
        contentBlock = block;
    }

    @au.e
    public final p_2<View, Object, a2_2> getErrorBlock$statelayout_release() {
        return (p_2<View, Object, a2_2>) errorBlock;
    }

    public final void setErrorBlock$statelayout_release(
            @au.e p_2<? super View, Object, a2_2> block) {
        errorBlock = block;
    }

    @au.e
    public final int[] getLayoutIds$statelayout_release() {
        return layoutIds;
    }

    /**
     * Unlike setLayoutIds, this stores its argument with no check first.
     */
    public final void setLayoutIds$statelayout_release(
            @au.e int[] iArr) {
        layoutIds = iArr;
    }

    /**
     * The caller's array itself is stored, not a copy, so later edits to that array change the
     * configured ids.
     */
    @m
    public static final void setLayoutIds(@IdRes @d_2 int... ids) {
        f0_2.p(ids, "ids");
        layoutIds = ids;
    }

    @au.e
    public final p_2<View, Object, a2_2> getEmptyBlock$statelayout_release() {
        return (p_2<View, Object, a2_2>) emptyBlock;
    }

    public final void setEmptyBlock$statelayout_release(
            @au.e p_2<? super View, Object, a2_2> block) {
        emptyBlock = block;
    }

    public static final int getEmptyLayoutRes() {
        return emptyLayoutRes;
    }

    // Carries the annotations of the static property.
    @m
    public static void getEmptyLayoutRes$annotations() {}

    /**
     * Any int is stored as given, with no range check.
     */
    public static final void setEmptyLayoutRes(int i) {
        emptyLayoutRes = i;
    }

    @au.e
    public final p_2<View, Object, a2_2> getLoadingBlock$statelayout_release() {
        return (p_2<View, Object, a2_2>) loadingBlock;
    }

    public final void setLoadingBlock$statelayout_release(
            @au.e p_2<? super View, Object, a2_2> block) {
        loadingBlock = block;
    }

    public static final int getErrorLayoutRes() {
        return errorLayoutRes;
    }

    @m
    public static void getErrorLayoutRes$annotations() {}

    public static final void setErrorLayoutRes(int i) {
        errorLayoutRes = i;
    }

    public static final int getLoadingLayoutRes() {
        return loadingLayoutRes;
    }

    @m
    public static void getLoadingLayoutRes$annotations() {}

    public static final void setLoadingLayoutRes(int i) {
        loadingLayoutRes = i;
    }

    @d_2
    public static final StateLayoutListener getDefaultListener() {
        return defaultListener;
    }

    @m
    public static void getDefaultListener$annotations() {}

    public static final void setDefaultListener(@d_2 StateLayoutListener stateLayoutListener) {
        f0_2.p(stateLayoutListener, "<set-?>");
        defaultListener = stateLayoutListener;
    }

    public static final long getAnimationDuration() {
        return animationDuration;
    }

    @m
    public static void getAnimationDuration$annotations() {}

    public static final void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    /**
     * These public setters write the same fields as the $statelayout_release setters, so whichever
     * runs last wins.
     */
    @m
    public static final void setContentBlock(@d_2 p_2<? super View, Object, a2_2> block) {
        f0_2.p(block, "block");
        contentBlock = block;
    }

    @m
    public static final void setEmptyBlock(@d_2 p_2<? super View, Object, a2_2> block) {
        f0_2.p(block, "block");
        emptyBlock = block;
    }

    @m
    public static final void setErrorBlock(@d_2 p_2<? super View, Object, a2_2> block) {
        f0_2.p(block, "block");
        errorBlock = block;
    }

    @m
    public static final void setLoadingBlock(@d_2 p_2<? super View, Object, a2_2> block) {
        f0_2.p(block, "block");
        loadingBlock = block;
    }
}
