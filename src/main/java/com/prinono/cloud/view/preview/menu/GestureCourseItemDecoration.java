/*
 * Gives grid items offsets so that gesture cells in two columns get outer and inner margins. Title
 * rows add no offset, but they record their adapter position in titlePosition. Later content cells
 * use that value to work out their column. This relies on each title getting its offsets before
 * the cells beneath it, since titlePosition carries over from one call to the next.
 */
package com.prinono.cloud.view.preview.menu;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.playstream.R;

public class GestureCourseItemDecoration extends RecyclerView.ItemDecoration {
    public int extraSpace;
    /**
     * Position of the most recently measured title row; it starts at 0.
     */
    public int titlePosition;
    public int leftSpace;
    public int topSpace;
    public int rightSpace;
    public int bottomSpace;
    /**
     * When false, outer margins are doubled.
     */
    public boolean isFullWidth;

    public GestureCourseItemDecoration(int leftSpace, int topSpace, int rightSpace, int bottomSpace, boolean full) {
        this.leftSpace = leftSpace;
        this.topSpace = topSpace;
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
        this.isFullWidth = full;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int p = parent.getChildAdapterPosition(view);
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        final int id = view.getId();
        if (layoutManager instanceof GridLayoutManager) {
            if (id == R.id.fl_title) {
                titlePosition = p;
            } else if (id == R.id.cl_content) {
                if (isFullWidth) {
                    // An odd distance from the title means the left column: with a title at 5,
                    // item 6 (distance 1) gets the full left margin and half the right, and item 7
                    // (distance 2) gets half the left and the full right.
                    if ((p - titlePosition) % 2 != 0) {
                        outRect.left = leftSpace;
                        outRect.right = rightSpace / 2;
                    } else {
                        outRect.left = leftSpace / 2;
                        outRect.right = rightSpace;
                    }
                    outRect.top = topSpace;
                    outRect.bottom = bottomSpace;
                } else {
                    if ((p - titlePosition) % 2 != 0) {
                        // In the narrower mode the outer edge gets twice the margin and the inner
                        // edge still gets half.
                        outRect.left = leftSpace * 2;
                        outRect.right = rightSpace / 2;
                    } else {
                        outRect.left = leftSpace / 2;
                        outRect.right = rightSpace * 2;
                    }
                    outRect.top = topSpace;
                    outRect.bottom = bottomSpace;
                }
            }

        }
    }
}
