/*
 * Supplies the tablet variant of the Windows tool panel by overriding ToolLayoutWin's list, grid
 * and sizing hooks, each of which branches on the current screen orientation. buildToolItems gives
 * the entries and their order, getSpanCount the columns, and setItemSize the size of each cell.
 * show refreshes the list, fades the panel in and then places its container. Landscape gets a
 * wide, short panel above the bottom edge, and portrait a narrow, tall one at the end edge.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ResourceUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;

import java.util.ArrayList;
import java.util.List;

public class ToolLayoutWinTablet extends ToolLayoutWin {

    public ToolLayoutWinTablet(@NonNull Context context) {
        super(context);
    }

    public ToolLayoutWinTablet(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolLayoutWinTablet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public List<ToolItem> buildToolItems() {
        // Both branches add the same eight entries (ids 14, 3, 5, 13, 6, 4, 2 and -1) in a
        // different order, so a change to one entry must be made in both branches.
        List<ToolItem> result = new ArrayList<>();
        if (isLandscape()){
            // The id -1 entry has no icon and an empty label; it comes first in landscape and
            // seventh in portrait.
            result.add(new ToolItem(-1,0,""));
            result.add(new ToolItem(14,R.mipmap.ic_tool_showkey,ResourceUtils.getString(R.string.play_pc_game)));
            result.add(new ToolItem(3,R.mipmap.ic_win_too_upload,ResourceUtils.getString(R.string.upload_file)));
            result.add(new ToolItem(5,R.mipmap.ic_tool_shutdown,ResourceUtils.getString(R.string.reset_computer)));
            result.add(new ToolItem(13,R.mipmap.icon_gesture_study,ResourceUtils.getString(R.string.advanced_gestures)));
            result.add(new ToolItem(6,R.mipmap.ic_win_too_task,ResourceUtils.getString(R.string.task_manager)));
            result.add(new ToolItem(4,R.mipmap.ic_win_too_esc,"Esc"));
            result.add(new ToolItem(2,R.mipmap.ic_tool_exit,ResourceUtils.getString(R.string.back)));
        }else {
            result.add(new ToolItem(5,R.mipmap.ic_tool_shutdown,ResourceUtils.getString(R.string.reset_computer)));
            result.add(new ToolItem(2,R.mipmap.ic_tool_exit,ResourceUtils.getString(R.string.back)));
            result.add(new ToolItem(3,R.mipmap.ic_win_too_upload,ResourceUtils.getString(R.string.upload_file)));
            result.add(new ToolItem(4,R.mipmap.ic_win_too_esc,"Esc"));
            result.add(new ToolItem(14,R.mipmap.ic_tool_showkey,ResourceUtils.getString(R.string.play_pc_game)));
            result.add(new ToolItem(6,R.mipmap.ic_win_too_task,ResourceUtils.getString(R.string.task_manager)));
            result.add(new ToolItem(-1,0,""));
            result.add(new ToolItem(13,R.mipmap.icon_gesture_study,ResourceUtils.getString(R.string.advanced_gestures)));
        }

        return result;
    }

    @Override
    public int getItemLayoutId() {
        return super.getItemLayoutId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_windows_tablet;
    }

    @Override
    public int getSpanCount() {
        // Eight entries divide evenly either way: two rows of 4 in landscape, four rows of 2 in
        // portrait.
        if (isLandscape()){
            return 4;
        }else {
            return 2;
        }
    }


    public int getItemWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getItemHeight(){
        // These heights match the container heights set in show: 2 rows × 102 = 204 in landscape
        // and 4 rows × 86 = 344 in portrait.
        return (int) (isLandscape()? DensityUtils2.dpToPx(getContext(),102):DensityUtils2.dpToPx(getContext(),86));
    }

    @Override
    public void setItemSize(View view){
        // Reuses the view's current layout params, so the view must already have them when this is
        // called.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getItemWidth();
        layoutParams.height = getItemHeight();
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void show(int position, View view) {
        // The list is rebuilt and the panel made visible before the container is sized, so an
        // orientation change since the last show reaches both the items and the frame.
        refreshList();
        setVisibility(VISIBLE);
        animateAlpha(true);
        if (isLandscape()){
            // landscape: panel sits centered above the bottom edge
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerContainer.getLayoutParams();
            rootView.setPadding(0,0,0,(int)DensityUtils2.toPx(60));
            layoutParams.width = (int) DensityUtils2.toPx(308);
            layoutParams.height = (int)DensityUtils2.toPx(204);

            layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;


        }else {
            // portrait: panel sits vertically centered at the end edge
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerContainer.getLayoutParams();
            // End padding of 72 takes the place of the 60 bottom inset used in landscape, keeping
            // the panel off the end edge.
            rootView.setPadding(0,0,(int)DensityUtils2.toPx(72),0);
            layoutParams.width = (int) DensityUtils2.toPx(197);
            layoutParams.height = (int)DensityUtils2.toPx(344);
            layoutParams.gravity = Gravity.END|Gravity.CENTER_VERTICAL;
        }

    }

    public final boolean isLandscape(){
        // Reads the configuration on every call rather than caching it, so each method reflects
        // the orientation at the moment it runs.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
