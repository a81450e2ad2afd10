/*
 * Horizontal variant of the Windows tool panel that lays out eight entries over four columns in
 * two rows. It supplies its own layout, item list and cell sizing. Its show rebuilds and fades in
 * like the parent but skips the back-view width step.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.config2.ResponseCodes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;

import java.util.ArrayList;
import java.util.List;

public class ToolLayoutWinPort extends ToolLayoutWin {
    public ToolLayoutWinPort(@NonNull final Context context) {
        super(context);
    }

    public ToolLayoutWinPort(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolLayoutWinPort(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public List<ToolItem> buildToolItems() {
        List<ToolItem> list = new ArrayList<>();
        // listener must be set before this runs, or this call throws.
        listener.getPlayer();

        list.add(new ToolItem(ToolLayoutWin.TYPE_EMPTY, 0, ""));
        // When ResponseCodes.isEnabled() is true, the second cell stays an empty placeholder
        // instead of the play-PC-game entry, so the grid keeps eight cells either way.
        if (ResponseCodes.isEnabled()) {
            list.add(new ToolItem(ToolLayoutWin.TYPE_EMPTY, 0, ""));
        } else {
            list.add(new ToolItem(ToolLayoutWin.TYPE_PLAY_PC_GAME, R.mipmap.ic_tool_showkey, ResourceUtils.getString(R.string.play_pc_game)));
        }

        list.add(new ToolItem(ToolLayoutWin.TYPE_UPLOAD_FILE, R.mipmap.ic_win_too_upload, ResourceUtils.getString(R.string.upload_file)));
        list.add(new ToolItem(ToolLayoutWin.TYPE_RESET_COMPUTER, R.mipmap.ic_tool_shutdown, ResourceUtils.getString(R.string.reset_computer)));
        list.add(new ToolItem(ToolLayoutWin.TYPE_GESTURE, R.mipmap.icon_gesture_study, ResourceUtils.getString(R.string.advanced_gestures)));
        list.add(new ToolItem(ToolLayoutWin.TYPE_TASK_MANAGER, R.mipmap.ic_win_too_task, ResourceUtils.getString(R.string.task_manager)));
        list.add(new ToolItem(ToolLayoutWin.TYPE_ESC, R.mipmap.ic_win_too_esc, "Esc"));
        list.add(new ToolItem(ToolLayoutWin.TYPE_BACK, R.mipmap.ic_tool_exit, ResourceUtils.getString(R.string.back)));
        return list;
    }

    public int getItemHeight() {
        float height = DensityUtils2.dpToPxFor(getContext(), 196);
        // The cast truncates the converted 196 dp before it is halved for two rows: 588.9 becomes
        // 588 and then 294.
        return (int) height / 2;
    }

    public int getItemWidth() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so setItemSize stretches each cell across its
        // column.
        return -1;
    }

    @Override
    public int getSpanCount() {
        // Four columns times the two rows sized by getItemHeight hold the eight entries.
        return 4;
    }

    @Override
    public int getItemLayoutId() {
        return super.getItemLayoutId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_windows_horizontal;
    }

    @Override
    public void show(final int mWidth, View scroller) {
        // The list is rebuilt and faded in as in the parent, but the back view's width is left as
        // it is.
        refreshList();
        setVisibility(VISIBLE);
        animateAlpha(true);
    }

    @Override
    public void setItemSize(final View v) {
        // Unlike the parent's quarter-screen rule, cells take a fixed height from getItemHeight
        // and their width from getItemWidth.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = getItemWidth();
        lp.height = getItemHeight();
        v.setLayoutParams(lp);
    }
}
