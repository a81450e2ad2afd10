/*
 * Holds process-wide state-layout settings in static fields: callbacks for the content, error,
 * empty and loading states, shared layout ids, fallback layout resources, the show/hide listener
 * and an animation duration. Two routes reach the same fields. The public static setters reject
 * null, while the instance members whose names end in $statelayout_release accept it, so whichever
 * writes last wins for every reader.
 */
package statelayout;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class StateLayoutConfig {

    @NotNull
    public static final StateLayoutConfig instance = new StateLayoutConfig();

    @Nullable
    public static Function2<? super View, Object, Unit> contentBlock;

    @Nullable
    public static Function2<? super View, Object, Unit> errorBlock;

    @Nullable
    public static Function2<? super View, Object, Unit> emptyBlock;

    @Nullable
    public static Function2<? super View, Object, Unit> loadingBlock;

    @Nullable
    public static int[] layoutIds;

    @LayoutRes
    public static int emptyLayoutRes = -1;

    @LayoutRes
    public static int errorLayoutRes = -1;

    @LayoutRes
    public static int loadingLayoutRes = -1;

    @NotNull
    public static StateLayoutListener defaultListener = StateLayoutListener.DEFAULT;

    public static long animationDuration = 500L;

    @Nullable
    public final Function2<View, Object, Unit> getContentBlock$statelayout_release() {
        // Unchecked cast that narrows the wildcard; a function accepting any supertype of View can
        // be invoked with a View.
        return (Function2<View, Object, Unit>) contentBlock;
    }

    public final void setContentBlock$statelayout_release(
            @Nullable Function2<? super View, Object, Unit> block) {
        // Unlike setContentBlock, this setter accepts null, which clears the block.
        contentBlock = block;
    }

    @Nullable
    public final Function2<View, Object, Unit> getErrorBlock$statelayout_release() {
        return (Function2<View, Object, Unit>) errorBlock;
    }

    public final void setErrorBlock$statelayout_release(
            @Nullable Function2<? super View, Object, Unit> block) {
        errorBlock = block;
    }

    @Nullable
    public final int[] getLayoutIds$statelayout_release() {
        return layoutIds;
    }

    public final void setLayoutIds$statelayout_release(
            @Nullable int[] iArr) {
        layoutIds = iArr;
    }

    @JvmStatic
    public static final void setLayoutIds(@IdRes @NotNull int... ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        layoutIds = ids;
    }

    @Nullable
    public final Function2<View, Object, Unit> getEmptyBlock$statelayout_release() {
        return (Function2<View, Object, Unit>) emptyBlock;
    }

    public final void setEmptyBlock$statelayout_release(
            @Nullable Function2<? super View, Object, Unit> block) {
        emptyBlock = block;
    }

    public static final int getEmptyLayoutRes() {
        return emptyLayoutRes;
    }

    // Carries the annotations of the static property.
    @JvmStatic
    public static void getEmptyLayoutRes$annotations() {}

    public static final void setEmptyLayoutRes(int i) {
        emptyLayoutRes = i;
    }

    @Nullable
    public final Function2<View, Object, Unit> getLoadingBlock$statelayout_release() {
        return (Function2<View, Object, Unit>) loadingBlock;
    }

    public final void setLoadingBlock$statelayout_release(
            @Nullable Function2<? super View, Object, Unit> block) {
        loadingBlock = block;
    }

    public static final int getErrorLayoutRes() {
        return errorLayoutRes;
    }

    @JvmStatic
    public static void getErrorLayoutRes$annotations() {}

    public static final void setErrorLayoutRes(int i) {
        errorLayoutRes = i;
    }

    public static final int getLoadingLayoutRes() {
        return loadingLayoutRes;
    }

    @JvmStatic
    public static void getLoadingLayoutRes$annotations() {}

    public static final void setLoadingLayoutRes(int i) {
        loadingLayoutRes = i;
    }

    @NotNull
    public static final StateLayoutListener getDefaultListener() {
        return defaultListener;
    }

    @JvmStatic
    public static void getDefaultListener$annotations() {}

    public static final void setDefaultListener(@NotNull StateLayoutListener stateLayoutListener) {
        Intrinsics.checkNotNullParameter(stateLayoutListener, "<set-?>");
        defaultListener = stateLayoutListener;
    }

    public static final long getAnimationDuration() {
        return animationDuration;
    }

    @JvmStatic
    public static void getAnimationDuration$annotations() {}

    public static final void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    @JvmStatic
    public static final void setContentBlock(@NotNull Function2<? super View, Object, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        contentBlock = block;
    }

    @JvmStatic
    public static final void setEmptyBlock(@NotNull Function2<? super View, Object, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        emptyBlock = block;
    }

    @JvmStatic
    public static final void setErrorBlock(@NotNull Function2<? super View, Object, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        errorBlock = block;
    }

    @JvmStatic
    public static final void setLoadingBlock(@NotNull Function2<? super View, Object, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        loadingBlock = block;
    }
}
