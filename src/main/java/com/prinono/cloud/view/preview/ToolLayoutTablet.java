/*
 * Tablet variant of the portrait tool panel that sets its geometry by whether the current player
 * or the device is in landscape. Its sizing hooks anchor each panel to the end edge, at the bottom
 * in landscape and at the top in portrait, offset by padding on rootView, and then request a
 * relayout of inflatedView. The grid hooks give 4 columns by 3 rows in landscape and 3 columns by
 * 4 rows in portrait, with a twelve-entry list ordered to match. A touch listener on rootView
 * hides the panel on the first touch that reaches it. Every hook calls isLandscape afresh, so they
 * agree only while the orientation stays the same between calls.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ScreenUtils;
import app.util.ResourceUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.util.NavBarState;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.ToolLayoutWin.ToolItem;

import java.util.ArrayList;
import java.util.List;

public class ToolLayoutTablet extends ToolLayoutPort {
    public ToolLayoutTablet(@NonNull final Context context) {
        super(context);
    }

    public ToolLayoutTablet(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolLayoutTablet(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setFullWidth(final View target) {
        // The cast assumes the target's parent is a FrameLayout; any other params type throws
        // ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) target.getLayoutParams();
        if (isLandscape()) {
            // The difference is cast to int before halving. A 2000 px wide screen where 392 dp
            // converts to 784 px gives (2000 - 784) / 2 = 608 px of right padding, which puts the
            // panel's right edge where a centred 392 dp span would end.
            int by = (int) (ScreenUtils.getScreenWidth(getContext()) - DensityUtils2.dpToPx(392)) / 2;
            // Landscape keeps the panel 60 dp clear of the bottom. The portrait branch instead
            // uses the computed offset as top padding and 60 dp on the right.
            rootView.setPadding(0, 0, by, (int) DensityUtils2.dpToPx(60));
            lp.gravity = Gravity.END | Gravity.BOTTOM;
        } else {
            // In portrait the same halving is applied to the screen height rather than the width.
            int by = (int) (ScreenUtils.getScreenHeight(getContext()) - DensityUtils2.dpToPx(392)) / 2;
            rootView.setPadding(0, by, (int) DensityUtils2.dpToPx(60), 0);
            lp.gravity = Gravity.END | Gravity.TOP;
        }
        // Width and height are fractions of the screen: on a 2000 x 1200 px screen this gives 1200
        // x 600 px, and the cast truncates each float product.
        lp.width = (int) ((float) ScreenUtils.getScreenWidth(getContext()) * 0.6f);
        lp.height = (int) ((float) ScreenUtils.getScreenHeight(getContext()) * 0.5f);
        // Relayout is requested on inflatedView so that the new padding, gravity and size are
        // applied.
        inflatedView.requestLayout();
    }

    @Override
    public void setNormalPanelWidth(final View target) {
        if (isLandscape()) {
            int by = (int) (ScreenUtils.getScreenWidth(getContext()) - DensityUtils2.dpToPx(392)) / 2;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) target.getLayoutParams();
            rootView.setPadding(0, 0, by, (int) DensityUtils2.dpToPx(60));
            // Landscape uses a 294 dp square and portrait a 271 by 344 dp box. The padding and
            // gravity follow the same rule as setFullWidth.
            lp.width = (int) DensityUtils2.dpToPxFor(getContext(), 294);
            lp.height = (int) DensityUtils2.dpToPxFor(getContext(), 294);
            lp.gravity = Gravity.END | Gravity.BOTTOM;
        } else {
            int by = (int) (ScreenUtils.getScreenHeight(getContext()) - DensityUtils2.dpToPx(392)) / 2;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) target.getLayoutParams();
            rootView.setPadding(0, by, (int) DensityUtils2.dpToPx(60), 0);
            lp.width = (int) DensityUtils2.dpToPxFor(getContext(), 271);
            lp.height = (int) DensityUtils2.dpToPxFor(getContext(), 344);
            lp.gravity = Gravity.END | Gravity.TOP;
        }
        inflatedView.requestLayout();
    }

    @Override
    public void setSwitchPanelWidth(final View target) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) target.getLayoutParams();
        if (isLandscape()) {
            int by = (int) (ScreenUtils.getScreenWidth(getContext()) - DensityUtils2.dpToPx(392)) / 2;
            rootView.setPadding(0, 0, by, (int) DensityUtils2.dpToPx(60));
            lp.gravity = Gravity.END | Gravity.BOTTOM;
        } else {
            int by = (int) (ScreenUtils.getScreenHeight(getContext()) - DensityUtils2.dpToPx(392)) / 2;
            rootView.setPadding(0, by, (int) DensityUtils2.dpToPx(60), 0);
            lp.gravity = Gravity.END | Gravity.TOP;
        }
        // Same anchoring and screen-fraction sizing as setFullWidth, so the switch panel covers
        // the same area as the full panel.
        lp.width = (int) ((float) ScreenUtils.getScreenWidth(getContext()) * 0.6f);
        lp.height = (int) ((float) ScreenUtils.getScreenHeight(getContext()) * 0.5f);
        inflatedView.requestLayout();
    }

    @Override
    public void setSyncPanelWidth(final View target) {
        // Only the height changes here. The padding on rootView and the gravity stay as an earlier
        // sizing call left them, and this plain params type needs no FrameLayout parent.
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        lp.height = (int) DensityUtils2.dpToPxFor(getContext(), 288);
        inflatedView.requestLayout();
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        // setOnTouchListener replaces any touch listener already on rootView. Because this runs
        // after super, this dismiss handler is the one kept.
        rootView.setOnTouchListener((v1, ev1) -> onTouchDismiss(v1, ev1));
    }

    private boolean onTouchDismiss(final View v, final MotionEvent event) {
        // Only ACTION_DOWN hides the panel. Returning true for every event claims the whole
        // gesture, so the later move and up events also stop at rootView instead of passing to
        // views below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hide();
        }
        return true;
    }

    // Non-Windows players report their own orientation; otherwise the device's is used.
    public final boolean isLandscape() {
        // Odd rotation values such as 1 and 3 count as landscape. deviceToolListener must be set
        // before this is called.
        if (deviceToolListener.getCurrentPlayer() != null && !deviceToolListener.getCurrentPlayer().isWindows()) {
            return deviceToolListener.getCurrentPlayer().hwInfo.rotation % 2 == 1;
        }
        // 2 is the value of Configuration.ORIENTATION_LANDSCAPE.
        return getResources().getConfiguration().orientation == 2;
    }

    @Override
    public int getItemHeight() {
        // Landscape splits 266 dp over 3 rows and portrait splits 316 dp over 4 rows, matching
        // twelve entries over 4 or 3 columns. The cast truncates before the integer division.
        if (isLandscape()) {
            float height = DensityUtils2.dpToPxFor(getContext(), 266);
            return (int) height / 3;
        } else {
            float height = DensityUtils2.dpToPxFor(getContext(), 316);
            return (int) height / 4;
        }
    }

    @Override
    public int getItemLayoutId() {
        return super.getItemLayoutId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_device_tablet;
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
    public int getSpanCount() {
        // Column count pairs with getItemHeight's row count: 4 x 3 in landscape and 3 x 4 in
        // portrait, both holding twelve cells.
        if (isLandscape()) {
            return 4;
        } else {
            return 3;
        }
    }

    @Override
    public int getItemWidth() {
        return -1;
    }

    @Override
    public List<ToolItem> buildToolItems() {
        List<ToolItem> list = new ArrayList<>();
        if (isLandscape()) {
            // Landscape keeps two placeholders at the start of the top row, as the parent class
            // does, and places the remaining ten tools in its own order.
            list.add(new ToolItem(-1, 0, ""));
            list.add(new ToolItem(-1, 0, ""));
            // The label follows NavBarState only as of this build; a later change needs the list
            // rebuilt.
            list.add(
                    new ToolItem(
                            9,
                            R.mipmap.ic_tool_android,
                            ResourceUtils.getString(
                                    NavBarState.isNavBarClosed() ? R.string.show_system_key : R.string.hide_system_key)));
            list.add(
                    new ToolItem(
                            7,
                            R.mipmap.ic_tool_shutdown,
                            ResourceUtils.getString(R.string.restart)));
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
                            5,
                            R.mipmap.ic_win_too_upload,
                            ResourceUtils.getString(R.string.upload_file)));
            list.add(
                    new ToolItem(
                            1,
                            R.mipmap.ic_tool_pc,
                            ResourceUtils.getString(R.string.computer_desktop)));
            list.add(
                    new ToolItem(
                            10, R.mipmap.ic_tool_sn, ResourceUtils.getString(R.string.shake_it_off)));
            list.add(
                    new ToolItem(
                            11,
                            R.mipmap.ic_tool_auto,
                            ResourceUtils.getString(R.string.auto_click)));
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
        } else {
            // Portrait starts with real tools and puts placeholders at the seventh and tenth
            // positions. In three columns these are the first cells of the third and fourth rows.
            list.add(
                    new ToolItem(
                            7,
                            R.mipmap.ic_tool_shutdown,
                            ResourceUtils.getString(R.string.restart)));
            list.add(
                    new ToolItem(
                            1,
                            R.mipmap.ic_tool_pc,
                            ResourceUtils.getString(R.string.computer_desktop)));
            list.add(
                    new ToolItem(
                            2,
                            R.mipmap.ic_tool_exit,
                            ResourceUtils.getString(R.string.exit_fullscreen)));
            // As in the landscape list, this label reflects NavBarState only at build time.
            list.add(
                    new ToolItem(
                            9,
                            R.mipmap.ic_tool_android,
                            ResourceUtils.getString(
                                    NavBarState.isNavBarClosed() ? R.string.show_system_key : R.string.hide_system_key)));
            list.add(
                    new ToolItem(
                            5,
                            R.mipmap.ic_win_too_upload,
                            ResourceUtils.getString(R.string.upload_file)));
            list.add(
                    new ToolItem(
                            4,
                            R.mipmap.ic_tool_sync,
                            ResourceUtils.getString(R.string.sync_op)));
            list.add(new ToolItem(-1, 0, ""));
            list.add(
                    new ToolItem(
                            6,
                            R.mipmap.ic_tool_audio_plus,
                            ResourceUtils.getString(R.string.voice_plus)));
            list.add(
                    new ToolItem(
                            11,
                            R.mipmap.ic_tool_auto,
                            ResourceUtils.getString(R.string.auto_click)));
            list.add(new ToolItem(-1, 0, ""));
            list.add(
                    new ToolItem(
                            8,
                            R.mipmap.ic_tool_audio_min,
                            ResourceUtils.getString(R.string.voice_min)));
            list.add(
                    new ToolItem(
                            10, R.mipmap.ic_tool_sn, ResourceUtils.getString(R.string.shake_it_off)));
        }
        return list;
    }
}
