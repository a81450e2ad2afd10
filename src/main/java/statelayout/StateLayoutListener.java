package statelayout;

import android.view.View;

import au.d_2;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;

import pq.f0_2;

/**
 * Implementations show or hide one state view of a StateLayout for the given status.
 */
public interface StateLayoutListener {
    void showView(@d_2 StateLayout layout, @d_2 View view, @d_2 Status status,
            @au.e Object anim);

    void hideView(@d_2 StateLayout layout, @d_2 View view, @d_2 Status status,
            @au.e Object anim);

    @d_2
    public static final DefaultStateListener DEFAULT = DefaultStateListener.INSTANCE;

    public static final class DefaultStateListener implements StateLayoutListener {

        /**
         * It has no fields, so one shared instance serves every layout.
         */
        public static final DefaultStateListener INSTANCE = new DefaultStateListener();

        @Override
        public void showView(@d_2 StateLayout layout, @d_2 View view, @d_2 Status status, @au.e Object anim) {
            DefaultImpls.showView(this, layout, view, status, anim);
        }

        @Override
        public void hideView(@d_2 StateLayout layout, @d_2 View view, @d_2 Status status,
                @au.e Object anim) {
            DefaultImpls.hideView(this, layout, view, status, anim);
        }
    }

    // Default behaviour shared by implementations.
    final class DefaultImpls {
        public static void showView(@d_2 StateLayoutListener listener, @d_2 StateLayout layout, @d_2 View view,
                @d_2 Status status, @au.e Object anim) {
            f0_2.p(layout, "container");
            f0_2.p(view, "state");
            f0_2.p(status, "status");
            // Adding a view that is already a child throws, so an attached view is only made
            // visible again.
            if (layout.indexOfChild(view) != -1) {
                view.setVisibility(View.VISIBLE);
            } else {
                layout.addView(view);
            }
        }

        /**
         * The anim argument is ignored by both default methods; no animation runs.
         */
        public static void hideView(@d_2 StateLayoutListener listener, @d_2 StateLayout layout, @d_2 View view,
                @d_2 Status status, @au.e Object anim) {
            f0_2.p(layout, "container");
            f0_2.p(view, "state");
            f0_2.p(status, "status");
            // GONE leaves the view attached, so the next showView takes the visible branch instead
            // of adding it again.
            view.setVisibility(View.GONE);
        }
    }
}
