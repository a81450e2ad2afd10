/*
 * Full-screen overlay that fades in a grid of tool buttons and reports taps to a
 * WinDeviceToolListener. Construction inflates the layout named by getLayoutId into this view and
 * wires up the back view and the root touch handler. show then builds a fresh ToolItem list
 * through buildToolItems, binds it with ToolAdapter in a grid of getSpanCount columns, and fades
 * in. hide fades out and then calls dismiss, which hides the view and notifies the listener.
 * Subclasses change the layout, item list, span count and cell sizing by overriding those hooks.
 * The listener must be set before show, because building the list reads the current Player from
 * it.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ScreenUtils;
import app.util.ResourceUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.util.NavBarState;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;
import com.ruffian.library.widget.RFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ToolLayoutWin extends FrameLayout {
    /**
     * Codes stored in ToolItem.type. The adapter treats TYPE_HIDDEN, TYPE_EMPTY,
     * TYPE_PLAY_PC_GAME, TYPE_BACK and TYPE_AUTO_CLICK specially, and passes the rest through to
     * the listener unchanged.
     */
    public static final int TYPE_EMPTY = -1;

    public static final int TYPE_COMPUTER_DESKTOP = 1;

    public static final int TYPE_BACK = 2;

    public static final int TYPE_UPLOAD_FILE = 3;

    public static final int TYPE_ESC = 4;

    public static final int TYPE_RESET_COMPUTER = 5;

    public static final int TYPE_TASK_MANAGER = 6;

    public static final int TYPE_RESTART = 7;

    public static final int TYPE_VOICE_MIN = 8;

    public static final int TYPE_ANDROID_KEY = 9;

    public static final int TYPE_SHAKE = 10;

    public static final int TYPE_AUTO_CLICK = 11;

    public static final int TYPE_HIDDEN = 12;

    public static final int TYPE_GESTURE = 13;

    public static final int TYPE_PLAY_PC_GAME = 14;

    public static final int TYPE_SLOT_15 = 15;

    public static final int TYPE_SLOT_16 = 16;

    public static final int TYPE_SLOT_17 = 17;

    public static final int TYPE_SLOT_18 = 18;

    public static final int TYPE_SLOT_19 = 19;

    public static final int TYPE_SLOT_20 = 20;


    /**
     * Views looked up by id in initViews. rootView must exist in every layout used, while backView
     * may be absent.
     */
    public FrameLayout rootView;
    public FrameLayout recyclerContainer;
    public RecyclerView recyclerView;
    public View backView;
    public View contentView;
    /**
     * Receives item clicks and close events, and is also asked for the current player and for
     * cloud mode.
     */
    public WinDeviceToolListener listener;

    /**
     * Used only when a ToolLayoutPCGame instance toggles its buttons from an auto-click item, so
     * it must be set before such a click.
     */
    public VideoBarLayout videoBar;

    public void setVideoBar(final VideoBarLayout videoBar) {
        this.videoBar = videoBar;
    }

    public ToolLayoutWin(@NonNull final Context context) {
        super(context);
        initViews(context);
    }

    public ToolLayoutWin(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ToolLayoutWin( @NonNull final Context context,  @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public List<ToolItem> buildToolItems() {
        List<ToolItem> list = new ArrayList<>();
        Player player = listener.getPlayer();
        // listener is dereferenced without a check, so setWinDeviceToolListener must come before
        // show or refreshList. Each branch yields eight entries, which over 2 columns form the 4
        // rows that setItemSize sizes at a quarter of the screen height each.
        if (player != null && !player.isMyPlayer()) {
            list.add(new ToolItem(5, R.mipmap.ic_tool_shutdown, ResourceUtils.getString(R.string.reset_computer)));
            list.add(new ToolItem(2, R.mipmap.ic_tool_exit, ResourceUtils.getString(R.string.back)));
            list.add(new ToolItem(3, R.mipmap.ic_win_too_upload, ResourceUtils.getString(R.string.upload_file)));
            list.add(new ToolItem(4, R.mipmap.ic_win_too_esc, "Esc"));
            list.add(new ToolItem(14, R.mipmap.ic_tool_showkey, ResourceUtils.getString(R.string.play_pc_game)));
            list.add(new ToolItem(6, R.mipmap.ic_win_too_task, ResourceUtils.getString(R.string.task_manager)));
            list.add(new ToolItem(-1, 0, ""));
            list.add(new ToolItem(13, R.mipmap.icon_gesture_study, ResourceUtils.getString(R.string.advanced_gestures)));
        } else {
            list.add(new ToolItem(5, R.mipmap.ic_tool_shutdown, ResourceUtils.getString(R.string.reset_computer)));
            list.add(new ToolItem(2, R.mipmap.ic_tool_exit, ResourceUtils.getString(R.string.back)));
            list.add(new ToolItem(3, R.mipmap.ic_win_too_upload, ResourceUtils.getString(R.string.upload_file)));
            list.add(new ToolItem(4, R.mipmap.ic_win_too_esc, "Esc"));
            list.add(new ToolItem(14, R.mipmap.ic_tool_showkey, ResourceUtils.getString(R.string.play_pc_game)));
            list.add(new ToolItem(6, R.mipmap.ic_win_too_task, ResourceUtils.getString(R.string.task_manager)));
            list.add(new ToolItem(-1, 0, ""));
            list.add(new ToolItem(13, R.mipmap.icon_gesture_study, ResourceUtils.getString(R.string.advanced_gestures)));
        }
        return list;
    }

    public void dismiss() {
        // The view is hidden before the listener is told, so onClose sees it already GONE.
        setVisibility(View.GONE);
        WinDeviceToolListener winFloatListener = listener;
        if (winFloatListener != null) {
            winFloatListener.onClose();
        }
    }

    public void hide() {
        // The fade-out's end callback performs the dismiss, so the view stays visible for the 240
        // ms fade.
        animateAlpha(false);
    }

    public final void initViews(final Context context) {
        // The view starts hidden; show makes it visible.
        setVisibility(View.GONE);
        // With this view passed as root, the inflated layout is attached here and the call returns
        // this view itself, so contentView is this layout and animateAlpha fades the whole widget.
        // Because initViews runs inside the constructors, a subclass's getLayoutId override is
        // used, but it runs before that subclass's own field initialisers.
        contentView = inflate(context, getLayoutId(), this);

        recyclerView = contentView.findViewById(R.id.recycler_view);

        backView = contentView.findViewById(R.id.back);
        if (backView != null) {
            backView.setOnClickListener(this::onBackClicked);
        }
        rootView = contentView.findViewById(R.id.root_view);
        recyclerContainer = contentView.findViewById(R.id.recycler_view_container);
        // There is no null check here, so a layout without R.id.root_view throws.
        rootView.setOnTouchListener(this::onRootTouch);
    }

    public int getLayoutId() {
        return R.layout.pop_windows_vertical;
    }

    public int getItemLayoutId() {
        return R.layout.item_windows_tool;
    }

    /**
     * Sets the item size.
     */
    public void setItemSize(View p) {
        // Each cell gets a quarter of the screen height minus 12 dp. A 1080 px screen where 12 dp
        // is 36 px gives (1080 - 36) / 4 = 261 px, truncated by the cast.
        int size = (int) ((ScreenUtils.getScreenHeight(getContext()) - DensityUtils2.dpToPx(12)) / 4.0f);
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        lp.height = size;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The params are set back on the view so it picks up the new size.
        p.setLayoutParams(lp);
    }

    public void refreshList() {
        // A new adapter and layout manager are built on every call, so the labels and the span
        // count reflect current state each time the panel opens.
        ToolAdapter adapter = new ToolAdapter(buildToolItems());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getSpanCount()));
        recyclerView.setAdapter(adapter);
    }

    public void show( final int width,  View parent) {
        refreshList();
        if (backView != null) {
            // width only resizes the back view, and only when the layout has one.
            backView.getLayoutParams().width = width;
        }
        // The view becomes visible before the fade-in starts.
        setVisibility(View.VISIBLE);
        animateAlpha(true);
    }

    public void animateAlpha(final boolean show) {
        // Showing fades from 0.2 to full opacity in 300 ms; hiding fades from full opacity to 0 in
        // 240 ms.
        Animation animation =
                show
                        ? new AlphaAnimation(0.2f, 1.0f)
                        : new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(show ? 300 : 240);
        animation.setRepeatCount(0);
        animation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(final Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(final Animation animation) {
                        // Only the hide animation dismisses on completion.
                        if (!show) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(final Animation animation) {
                    }
                });
        contentView.startAnimation(animation);
    }

    public void setWinDeviceToolListener(WinDeviceToolListener listener) {
        this.listener = listener;
    }

    private void onBackClicked(View v) {
        dismiss();
    }

    private boolean onRootTouch( View v,  MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touches that reach rootView dismiss at once, without the fade that hide uses.
            // Returning true consumes the gesture.
            dismiss();
        }
        return true;
    }

    public int getSpanCount() {
        // Two columns; with the eight default entries and the quarter-height cells from
        // setItemSize, this fills 4 rows.
        return 2;
    }

    /**
     * Binds ToolItems into cells of getItemLayoutId, read from the enclosing panel, so a
     * subclass's cell layout applies.
     */
    public class ToolAdapter extends BaseQuickAdapter<ToolItem, BaseViewHolder> {
        public ToolAdapter(List<ToolItem> data) {
            super(getItemLayoutId(), data);
        }

        @Override
        public void convert(BaseViewHolder holder, ToolItem item) {
            // Hidden items return before any binding, so a recycled cell keeps whatever the
            // previous item left in it.
            if (item.type == TYPE_HIDDEN) {
                return;
            } else {
                // The item is stored as the cell view's tag, so code holding the view can recover
                // its item.
                holder.itemView.setTag(item);
            }
            holder.setText(R.id.name, item.label);
            ImageView icon = holder.getView(R.id.icon);
            RFrameLayout iconContainer = holder.getView(R.id.icon_container);
            icon.setImageResource(item.iconRes);
            TextView name = holder.getView(R.id.name);

            // Every bound cell, placeholders included, gets a click listener that forwards to
            // onItemClicked.
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, item, v));
            if (item.type == ToolLayoutWin.TYPE_EMPTY) {
                // INVISIBLE, unlike GONE, keeps the placeholder's space in the grid.
                iconContainer.setVisibility(View.INVISIBLE);
            } else {
                iconContainer.setVisibility(View.VISIBLE);
            }
            if (item.type == ToolLayoutWin.TYPE_PLAY_PC_GAME) {
                iconContainer.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.ic_tool_item_gamekey_normal));
            } else {
                iconContainer.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.ic_tool_item_normal));
            }

            // The back item's icon and label are chosen at bind time from the listener's cloud
            // mode, overriding what buildToolItems supplied.
            if (item.type == ToolLayoutWin.TYPE_BACK && listener != null) {
                if (listener.isInCloudMode()) {
                    icon.setImageResource(R.mipmap.ic_tool_leave);
                    holder.setText(R.id.name, R.string.back_to_cloud_phone);
                } else {
                    icon.setImageResource(R.mipmap.ic_tool_exit);
                    holder.setText(R.id.name, R.string.exit_fullscreen);
                }
            }
            // Sizing goes through the overridable setItemSize, so each subclass decides the cell
            // size.
            setItemSize(holder.itemView);
        }

        private void onItemClicked(BaseViewHolder holder, ToolItem item, View v) {
            if (listener != null) {
                // The listener hears every click first, before any local toggle.
                listener.onItemClick(holder.itemView, item);
            }
            // Only a ToolLayoutPCGame panel toggles locally on an auto-click item. It flips the
            // PC-game nav bar flag in NavBarState, shows or hides videoBar's buttons, and rewrites
            // the item's icon and label in place.
            if (ToolLayoutWin.this instanceof ToolLayoutPCGame && item.type == TYPE_AUTO_CLICK) {
                if (NavBarState.isPcGameNavBarClosed()) {
                    NavBarState.setPcGameNavBarClosed(false);
                    videoBar.showButtons();
                    item.iconRes = R.mipmap.ic_tool_key;
                    item.label = ResourceUtils.getString(R.string.hide_system_key);
                } else {
                    NavBarState.setPcGameNavBarClosed(true);
                    videoBar.hideButtons();
                    item.iconRes = R.mipmap.ic_tool_key_open;
                    item.label = ResourceUtils.getString(R.string.show_system_key);
                }
                // The changed ToolItem is the same object held in the adapter's data, so a full
                // rebind shows the new icon and label.
                notifyDataSetChanged();
            }
        }
    }

    public static class ToolItem {
        /**
         * One of the TYPE_ constants. The fields are public and mutable because onItemClicked
         * rewrites icon and label after a toggle.
         */
        public int type;
        /**
         * Icon drawable resource; 0 for placeholders.
         */
        public int iconRes;
        public String label;

        public ToolItem( final int type,  final int iconRes,  final String label) {
            this.type = type;
            this.iconRes = iconRes;
            this.label = label;
        }
    }


    /**
     * Callbacks the panel relies on: getPlayer when building items, isInCloudMode when binding the
     * back item, onItemClick for every tap, and onClose after dismiss.
     */
    public interface WinDeviceToolListener {
        boolean isInCloudMode();

        Player getPlayer();

        void onItemClick(View v, ToolItem item);

        void onClose();
    }
}
