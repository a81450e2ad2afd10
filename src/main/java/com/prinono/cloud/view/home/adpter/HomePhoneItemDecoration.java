/*
 * Spaces a two-column grid. Each item gets 8 dp on top and on its outer side and 4 dp on its inner
 * side, so the columns sit 8 dp apart. Only the last row gets an 8 dp bottom margin.
 */
package com.prinono.cloud.view.home.adpter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils2;

public class HomePhoneItemDecoration extends RecyclerView.ItemDecoration{
    public final int outerSpacing = (int) DensityUtils2.dp2px(8);
    public final int innerSpacing = (int) DensityUtils2.dp2px(4);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        int row = position / 2; // 当前行（每行2个item）
        // With 5 items this is (5-1)/2 = 2, so position 4 in row 2 gets the bottom margin and
        // position 3 in row 1 does not. With 6 items, positions 4 and 5 both get it.
        int totalRows = (itemCount - 1) / 2; // 最后一行的索引
        int column = position % 2; // 当前列（0 或 1）

        if (column == 0) {
            outRect.top = outerSpacing;
            outRect.left = outerSpacing;
            outRect.right = innerSpacing;
            outRect.bottom = (row == totalRows) ? outerSpacing : 0;
        } else {
            outRect.top = outerSpacing;
            outRect.left = innerSpacing;
            outRect.right = outerSpacing;
            outRect.bottom = (row == totalRows) ? outerSpacing : 0;
        }
    }
}
