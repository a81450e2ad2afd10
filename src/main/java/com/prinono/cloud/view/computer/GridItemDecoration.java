/*
 * Adds spacing around each grid cell from a GridConfig: every cell gets horizontal spacing on both
 * sides, and the vertical spacing is doubled above the first row and below the last.
 */
package com.prinono.cloud.view.computer;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.util.GridConfig;

public class GridItemDecoration extends RecyclerView.ItemDecoration{

    public GridConfig config;
    public GridItemDecoration(GridConfig config){
        this.config=config;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childPosition=parent.getChildAdapterPosition(view);
        // Row and column come from the adapter position and the span count; with 3 spans, position
        // 7 is row 2, column 1.
        int columnPosition=childPosition%config.spanCount;
        int rowPosition=childPosition/config.spanCount;
        int itemCount=parent.getAdapter().getItemCount();
        // Index of the last row; 7 items over 3 spans give (7-1)/3 = 2.
        int maxRowNum=(itemCount-1)/config.spanCount;

        outRect.left=config.horizontalSpacing;
        outRect.right=config.horizontalSpacing;

        // The first-row case is checked first, so a grid with only one row gets the doubled top
        // but a single bottom.
        if (rowPosition==0){
            outRect.top=2*config.verticalSpacing;
            outRect.bottom=config.verticalSpacing;
        }else if (rowPosition==maxRowNum){
            outRect.bottom=2*config.verticalSpacing;
            outRect.top=config.verticalSpacing;
        }else {
            outRect.bottom=config.verticalSpacing;
            outRect.top=config.verticalSpacing;
        }

    }
}
