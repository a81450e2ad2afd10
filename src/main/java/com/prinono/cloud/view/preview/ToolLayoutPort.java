/*
 * Portrait variant of the ToolLayoutLand tool panel. It overrides the inherited sizing hooks so
 * that each panel gets a height rather than a width: either the full screen height minus the
 * system bar, or a fixed 360, 356 or 288 dp. It also supplies a four-column grid of twelve tool
 * entries. Item height, span count and the entry list are chosen together, so the twelve entries
 * fill exactly three rows of equal height.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ScreenUtils;
import app.util.ResourceUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.util.NavBarState;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.ToolLayoutWin.ToolItem;

import java.util.ArrayList;
import java.util.List;

public class ToolLayoutPort extends ToolLayoutLand {
    public ToolLayoutPort(@NonNull final Context context) {
        super(context);
    }

    public ToolLayoutPort(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolLayoutPort(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setFullWidth(final View p) {
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        // This changes the view's existing params in place, so the view must already have layout
        // params. The height is the full screen height with the system bar height subtracted.
        lp.height = ScreenUtils.getFullScreenHeight(getContext()) - ScreenUtils.getSystemBarHeight(getContext());
    }

    @Override
    public void setNormalPanelWidth(final View p) {
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        // A fixed 360 dp height converted for this context; the (int) cast truncates any
        // fractional pixel, as it does in the other fixed-height hooks below.
        lp.height = (int) DensityUtils2.dpToPxFor(getContext(), 360);
    }

    @Override
    public void setSwitchPanelWidth(final View p) {
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        lp.height = (int) DensityUtils2.dpToPxFor(getContext(), 356);
    }

    @Override
    public void setSyncPanelWidth(final View p) {

        ViewGroup.LayoutParams lp = p.getLayoutParams();
        lp.height = (int) DensityUtils2.dpToPxFor(getContext(), 288);
    }

    @Override
    public int getSpanCount() {
        // Four columns; with the twelve entries from buildToolItems this makes three rows.
        return 4;
    }

    @Override
    public int getItemWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so a caller that uses this as a
        // cell width stretches each cell across its column.
        return -1;
    }

    @Override
    public int getItemHeight() {
        // The cast binds before the division, so the converted 292 dp is truncated to whole pixels
        // and then integer-divided by 3, one share per row. A conversion result of 876.9 gives 876
        // and then 292.
        return (int) DensityUtils2.dpToPxFor(getContext(), 292) / 3;
    }

    @Override
    public int getItemLayoutId() {
        return super.getItemLayoutId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_device_port;
    }

    @Override
    public int getRecyclerHPadding() {
        return (int) DensityUtils2.dpToPx(6);
    }

    @Override
    public int getRecyclerVPadding() {
        return (int) DensityUtils2.dpToPx(14);
    }

    @Override
    public List<ToolItem> buildToolItems() {
        List<ToolItem> list = new ArrayList<>();
        // Two leading placeholders of type -1, with no icon and an empty label, take the first two
        // cells of the top row and push the real tools after them.
        list.add(new ToolItem(-1, 0, ""));
        list.add(new ToolItem(-1, 0, ""));
        // The label is picked from NavBarState when the list is built, so it shows the nav bar
        // state only as of this call. The list has to be built again to pick up a later change.
        list.add(
                new ToolItem(
                        9,
                        R.mipmap.ic_tool_android,
                        ResourceUtils.getString(NavBarState.isNavBarClosed() ? R.string.show_system_key : R.string.hide_system_key)));
        list.add(
                new ToolItem(
                        7,
                        R.mipmap.ic_tool_shutdown,
                        ResourceUtils.getString(R.string.restart)));
        list.add(
                new ToolItem(
                        5,
                        R.mipmap.ic_win_too_upload,
                        ResourceUtils.getString(R.string.upload_file)));
        list.add(
                new ToolItem(
                        11,
                        R.mipmap.ic_tool_auto,
                        ResourceUtils.getString(R.string.auto_click)));
        list.add(
                new ToolItem(
                        10,
                        R.mipmap.ic_tool_sn,
                        ResourceUtils.getString(R.string.shake_it_off)));
        list.add(
                new ToolItem(
                        1,
                        R.mipmap.ic_tool_pc,
                        ResourceUtils.getString(R.string.computer_desktop)));
        list.add(
                new ToolItem(
                        8,
                        R.mipmap.ic_tool_audio_min,
                        ResourceUtils.getString(R.string.voice_min)));
        list.add(
                new ToolItem(
                        6,
                        R.mipmap.ic_tool_audio_plus,
                        ResourceUtils.getString(R.string.voice_plus)));
        list.add(
                new ToolItem(
                        4,
                        R.mipmap.ic_tool_sync,
                        ResourceUtils.getString(R.string.sync_op)));
        list.add(
                new ToolItem(
                        2,
                        R.mipmap.ic_tool_exit,
                        ResourceUtils.getString(R.string.exit_fullscreen)));
        // A new list is returned on each call, so callers may keep or change it without affecting
        // later builds.
        return list;
    }
}
