/*
 * A PC-game variant of the Windows tool layout replaces the tool list with nine system and editing
 * actions, shown in a two-column grid 200dp wide. setToolState stores hideTools. When hideTools is
 * true, buildToolItems returns an empty list and refreshList leaves the current recycler
 * untouched. onRebootSuccess rebuilds the grid through refreshList.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ResourceUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ld.playstream.R;

import java.util.ArrayList;
import java.util.List;

public class ToolLayoutPCGame extends ToolLayoutWin {
    /**
     * When true, this suppresses both the item list and any grid refresh.
     */
    public boolean hideTools = false;
    public int gridSpan = 2;

    public ToolLayoutPCGame(@NonNull Context context) {
        super(context);
    }

    public ToolLayoutPCGame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolLayoutPCGame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public List<ToolLayoutWin.ToolItem> buildToolItems() {
        // The types are plain integers for this list. They are not ToolLayoutLand's TOOL_*
        // constants; there, 6 is TOOL_VOLUME_UP, while here it is the task manager.
        List<ToolItem> list = new ArrayList<>();
        if (!hideTools) {
            list.add(new ToolItem(6, R.mipmap.ic_win_too_task,
                    ResourceUtils.getString(R.string.task_manager)));
            list.add(new ToolItem(2, R.mipmap.ic_tool_exit,
                    ResourceUtils.getString(R.string.back)));
            list.add(new ToolItem(14, R.mipmap.ic_tool_showkey,
                    ResourceUtils.getString(R.string.show_game_key)));
            // The Esc label is a literal, not a string resource.
            list.add(new ToolItem(4, R.mipmap.ic_win_too_esc, "Esc"));
            list.add(new ToolItem(10, R.mipmap.ic_win_too_select,
                    ResourceUtils.getString(R.string.select_all)));
            list.add(new ToolItem(7, R.mipmap.ic_win_too_cut,
                    ResourceUtils.getString(R.string.cut)));
            list.add(new ToolItem(9, R.mipmap.ic_win_too_paste,
                    ResourceUtils.getString(R.string.paste)));
            list.add(new ToolItem(8, R.mipmap.ic_win_too_copy,
                    ResourceUtils.getString(R.string.copy)));
            list.add(new ToolItem(5, R.mipmap.ic_tool_shutdown,
                    ResourceUtils.getString(R.string.reset_computer)));
        }
        return list;
    }

    @Override
    public void refreshList() {
        if (!hideTools) {
            // A new adapter and layout manager are created on each refresh.
            ToolAdapter adapter = new ToolAdapter(buildToolItems());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(adapter);

            // The width is written into the existing layout params in place, so it takes effect at
            // the next layout pass. The padding of 14dp horizontal and 6dp vertical matches the
            // landscape grid.
            recyclerView.getLayoutParams().width = (int) DensityUtils2.dpToPx(200f);
            int vPadding = (int) DensityUtils2.dpToPx(6f);
            int hPadding = (int) DensityUtils2.dpToPx(14f);
            recyclerView.setPadding(hPadding, vPadding, hPadding, vPadding);
        }
    }

    /**
     * Only stores the values; the grid changes only after refreshList runs, for example through
     * onRebootSuccess.
     */
    public void setToolState(boolean hideTools, int gridSpan) {
        this.hideTools = hideTools;
        this.gridSpan = gridSpan;
    }

    /** The PC restarted: its tool list is shown anew. */
    public void onRebootSuccess() {
        refreshList();
    }
}
