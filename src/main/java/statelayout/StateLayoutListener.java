/*
 * Defines how a state view is shown or hidden inside a StateLayout, with a default that reuses
 * views. Showing adds the view on first use and afterwards only makes it VISIBLE, while hiding
 * sets it GONE and leaves it attached. DefaultStateListener forwards both calls to DefaultImpls,
 * and DEFAULT exposes its shared instance.
 */
package statelayout;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface StateLayoutListener {
    void showView(@NotNull StateLayout layout, @NotNull View view, @NotNull Status status,
            @Nullable Object anim);

    void hideView(@NotNull StateLayout layout, @NotNull View view, @NotNull Status status,
            @Nullable Object anim);

    @NotNull
    public static final DefaultStateListener DEFAULT = DefaultStateListener.INSTANCE;

    public static final class DefaultStateListener implements StateLayoutListener {

        public static final DefaultStateListener INSTANCE = new DefaultStateListener();

        @Override
        public void showView(@NotNull StateLayout layout, @NotNull View view, @NotNull Status status, @Nullable Object anim) {
            DefaultImpls.showView(this, layout, view, status, anim);
        }

        @Override
        public void hideView(@NotNull StateLayout layout, @NotNull View view, @NotNull Status status,
                @Nullable Object anim) {
            DefaultImpls.hideView(this, layout, view, status, anim);
        }
    }

    // Default behaviour shared by implementations.
    final class DefaultImpls {
        public static void showView(@NotNull StateLayoutListener listener, @NotNull StateLayout layout, @NotNull View view,
                @NotNull Status status, @Nullable Object anim) {
            // The names given to the checks differ from the parameter names, so a null argument is
            // reported as container or state.
            Intrinsics.checkNotNullParameter(layout, "container");
            Intrinsics.checkNotNullParameter(view, "state");
            Intrinsics.checkNotNullParameter(status, "status");
            // indexOfChild returns -1 for a non-child; an attached view only has its visibility
            // changed, because adding a view that already has a parent throws.
            if (layout.indexOfChild(view) != -1) {
                view.setVisibility(View.VISIBLE);
            } else {
                layout.addView(view);
            }
        }

        public static void hideView(@NotNull StateLayoutListener listener, @NotNull StateLayout layout, @NotNull View view,
                @NotNull Status status, @Nullable Object anim) {
            Intrinsics.checkNotNullParameter(layout, "container");
            Intrinsics.checkNotNullParameter(view, "state");
            Intrinsics.checkNotNullParameter(status, "status");
            // The view stays a child, so the next showView finds it and only flips its visibility
            // back; anim and listener are ignored by both methods.
            view.setVisibility(View.GONE);
        }
    }
}
