/*
 * A landscape tool overlay inflates one layout that holds several panels: a tool grid, a sync
 * player picker, a record panel and a merge editor. Each show method makes one panel visible,
 * hides the others and resizes the shared container. show() makes the overlay visible, fades it in
 * and picks the normal or record panel. The back buttons, the close area, starting a sync and
 * confirming a recording all end in hide(), which notifies the listener and releases the record
 * panel. DeviceToolListener supplies the players, the current player, the sync mode and the
 * permission checks, and it receives tool clicks and the chosen sync players. The record and merge
 * panels dereference it without a check, so it must be set before they are shown.
 */
package com.prinono.cloud.view.preview;

import app.cloud.holder.LinkCoreManager;
import app.input.SyncController;
import app.listener.ConfirmListener;
import app.player.label.RoomUtils;
import app.player.util.NavBarState;
import app.player.util.PlayerGroupUtils;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.record.RecordMergeView;
import com.prinono.cloud.view.preview.record.RecordPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ToolLayoutLand extends FrameLayout {
	/**
	 * View.inflate with this view as root attaches the layout and returns the root, so this holds
	 * this FrameLayout itself; it is the target for animations and requestLayout.
	 */
	public View inflatedView;
	public View rootView;
	
	// Panel views
	public View normalLayout, syncLayout;
	public RecyclerView normalRecycler, syncRecycler;
	public TextView nameText, deviceNameText;
	public View selectAllView;
	public View backView;
	public LinearLayout mergeLayout;
	public RecyclerView mergeEditRecycler;
	public TextView recordMergeSureText;
	public View containerView;
	public VideoBarLayout videoBar;
	public View closeAreaView;
	/**
	 * Created once per overlay. showRecordPanel rebinds it on every opening, and hide() releases
	 * it on every close.
	 */
	public RecordPanel recordManager = new RecordPanel();
	public RecordMergeView recordMergeView;

	public DeviceToolListener deviceToolListener;
	public View switchLayout;
	public RecyclerView switchRecycler;
	public View recordLayout;
	public View stepRecordView;
	public RecyclerView recordRecycler;
	public TextView startRecordText;
	public View mergeRecordView;
	public TextView mergeStartText;

    /**
     * The TOOL_* values are the ToolItem types placed in the grid by buildToolItems. TOOL_EMPTY
     * (-1) marks a blank cell.
     */
    public static final int TOOL_EMPTY = -1;
    public static final int TOOL_DESKTOP = 1;
    public static final int TOOL_EXIT_FULLSCREEN = 2;
    public static final int TOOL_SWITCH = 3;
    public static final int TOOL_SYNC = 4;
    public static final int TOOL_UPLOAD = 5;
    public static final int TOOL_VOLUME_UP = 6;
    public static final int TOOL_RESTART = 7;
    public static final int TOOL_VOLUME_DOWN = 8;
    public static final int TOOL_SYSTEM_KEY = 9;
    public static final int TOOL_SHAKE = 10;
    public static final int TOOL_AUTO_CLICK = 11;
    /**
     * The PANEL_* values are what show() accepts as its type. Only PANEL_NORMAL and PANEL_RECORD
     * switch panels there.
     */
    public static final int PANEL_NORMAL = 0;
    public static final int PANEL_SWITCH = 1;
    public static final int PANEL_RECORD = 2;

    public ToolLayoutLand(@NonNull Context context) {
        super(context);
        // Each constructor creates the merge view, then runs init, which leaves the overlay hidden
        // until show() is called.
        recordMergeView = new RecordMergeView();
        init(context);
    }

    public ToolLayoutLand(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recordMergeView = new RecordMergeView();
        init(context);
    }

    public ToolLayoutLand(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recordMergeView = new RecordMergeView();
        init(context);
    }

    /**
     * MATCH_PARENT lets each cell fill the width of its grid column.
     */
    public int getItemWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Screen height less 12dp, split into four rows, because twelve tool items in three columns
     * make four rows. For example, with a 1080px screen and 12dp equal to 36px, each row is (1080
     * - 36) / 4 = 261px.
     */
    public int getItemHeight() {
        return (int) ((ScreenUtils.getScreenHeight(getContext()) -
                DensityUtils2.dpToPx(12f)) / 4f);
    }

    /**
     * Three columns; together with the four-row height this fits the twelve entries of
     * buildToolItems.
     */
    public int getSpanCount() {
        return 3;
    }

    public int getItemLayoutId() {
        return R.layout.item_windows_tool;
    }

    public int getLayoutId() {
        return R.layout.pop_device_land;
    }

    /**
     * The horizontal and vertical paddings are applied to the normal grid only once, when its
     * adapter is first created.
     */
    public int getRecyclerHPadding() {
        return (int) DensityUtils2.dpToPx(14f);
    }

    public int getRecyclerVPadding() {
        return (int) DensityUtils2.dpToPx(6f);
    }

    /**
     * Returns the inflated layout, which is this view, instead of the top of the window hierarchy
     * that View.getRootView normally gives.
     */
    @Override
    public View getRootView() {
        return inflatedView;
    }

    /**
     * Inflates the layout into this view and caches its children. The show methods use these
     * fields without null checks, except backView and closeAreaView.
     */
    private void setupView(Context context) {
        inflatedView = View.inflate(context, getLayoutId(), this);
        rootView = inflatedView.findViewById(R.id.root_view);
        normalLayout = inflatedView.findViewById(R.id.layout_normal);
        switchLayout = inflatedView.findViewById(R.id.layout_switch);
        syncLayout = inflatedView.findViewById(R.id.layout_sync);
        recordLayout = inflatedView.findViewById(R.id.layout_record);
		mergeLayout = inflatedView.findViewById(R.id.layout_merge);
        normalRecycler = inflatedView.findViewById(R.id.recycler_view_normal);
        switchRecycler = inflatedView.findViewById(R.id.recycler_view_switch);
        syncRecycler = inflatedView.findViewById(R.id.recycler_view_sync);
        stepRecordView = inflatedView.findViewById(R.id.step_record);
        recordRecycler = inflatedView.findViewById(R.id.recycler_view_record);
		mergeEditRecycler = inflatedView.findViewById(R.id.recycler_view_merge_edit);
        startRecordText = inflatedView.findViewById(R.id.start_record);
		mergeRecordView = inflatedView.findViewById(R.id.merge_record);
		mergeStartText = inflatedView.findViewById(R.id.merge_start);
		recordMergeSureText = inflatedView.findViewById(R.id.record_merge_sure);
        nameText = inflatedView.findViewById(R.id.name);
        deviceNameText = inflatedView.findViewById(R.id.device_name);
        selectAllView = inflatedView.findViewById(R.id.select_all);
        containerView = inflatedView.findViewById(R.id.container);
        closeAreaView = inflatedView.findViewById(R.id.close_area);
        backView = inflatedView.findViewById(R.id.back);
    }

    public void bindClickListeners() {
        // A listener with an empty body still makes the container clickable, so touches on it are
        // consumed there rather than passed to views behind it.
        findViewById(R.id.container).setOnClickListener(ToolLayoutLand::onContainerClick);
        if (backView != null) {
            backView.setOnClickListener(this::onNormalBackClick);
        }
        findViewById(R.id.iv_back_switch).setOnClickListener(this::onSwitchBackClick);
        findViewById(R.id.iv_back_sync).setOnClickListener(this::onSyncBackClick);
        if (closeAreaView != null) {
            // This is a touch listener, not a click listener, so the overlay closes as soon as the
            // finger goes down on the close area.
            closeAreaView.setOnTouchListener(this::onCloseAreaTouch);
        }
    }

    public static void onContainerClick(View v) {
    }

    private void onNormalBackClick(View v) {
        hide();
    }

    private void onSwitchBackClick(View v) {
        showNormalPanel();
    }

    private void onSyncBackClick(View v) {
        showNormalPanel();
    }

    /**
     * Returns false so the event is not consumed; hide() runs only for ACTION_DOWN, and later
     * events of the same gesture do nothing here.
     */
    private boolean onCloseAreaTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hide();
        }
        return false;
    }

    /**
     * Only type is read. Any other type value just makes the overlay visible with whichever panel
     * was last shown.
     */
    public void show(int i, int type, View view) {
        setVisibility(View.VISIBLE);
        animateAlpha(true);
        if (type == PANEL_NORMAL) {
            showNormalPanel();
        } else if (type == PANEL_RECORD) {
            showRecordPanel();
        }
    }

    /**
     * Fades in from 0.2 to full alpha over 300ms, or fades out from full to zero over 240ms. A
     * finished fade-out calls hide(), so the overlay becomes GONE instead of staying laid out at
     * zero alpha.
     */
    public void animateAlpha(boolean visible) {
        int duration;
        float startAlpha;
        float endAlpha;
        if (visible) {
            startAlpha = 0.2f;
            endAlpha = 1.0f;
        } else {
            startAlpha = 1.0f;
            endAlpha = 0.0f;
        }
        if (visible) {
            duration = 300;
        } else {
            duration = 240;
        }
        Animation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
        alphaAnimation.setDuration((long) duration);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
			// visible is the captured argument, so only the fade-out animation triggers hide().
			if (!visible) {
				hide();
			}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
        inflatedView.startAnimation(alphaAnimation);
    }

    /**
     * Opened from the record panel's selection callback with the chosen ids. It switches the
     * container to near full screen width, sets up the merge editor for the current player's
     * device and index, and returns to the record panel on confirm, back or cancel.
     */
    public void showMergePanel(List<String> ids) {
        normalLayout.setVisibility(View.GONE);
        switchLayout.setVisibility(View.GONE);
        mergeLayout.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.GONE);
		// The merge start text is made visible here; showRecordPanel hides it again.
		mergeStartText.setVisibility(View.VISIBLE);
        setFullWidth(containerView);
        // The back and cancel listeners are reattached on each opening; both lead back to the
        // record panel.
        findViewById(R.id.iv_back_merge).setOnClickListener(this::onMergeBackClick);
        findViewById(R.id.record_merge_cancel).setOnClickListener(this::onMergeCancelClick);
		// getCurrentPlayer is called without a null check on the listener.
		Player player = deviceToolListener.getCurrentPlayer();
       	recordMergeView.setup(getContext(), player.deviceId, player.playerIndex, mergeEditRecycler, recordMergeSureText, ids);
       	recordMergeView.setConfirmListener(new ConfirmListener() {
		   @Override
		   public void onConfirm() {
			   ToolLayoutLand.this.showRecordPanel();
		   }
        });
    }

    private void onMergeBackClick(View v) {
        showRecordPanel();
    }

    private void onMergeCancelClick(View v) {
        showRecordPanel();
    }

    /**
     * The twelve items are in row-major order for the three-column grid. Rows: restart, desktop,
     * exit fullscreen; system key, upload, sync; blank, volume up, auto click; blank, volume down,
     * shake. The two blank (-1) entries keep volume up and volume down in the middle column.
     */
    public List<ToolLayoutWin.ToolItem> buildToolItems() {
		List<ToolLayoutWin.ToolItem> list = new ArrayList<>();
		list.add(new ToolLayoutWin.ToolItem(TOOL_RESTART, R.mipmap.ic_tool_shutdown, ResourceUtils.getString(R.string.restart)));
		list.add(new ToolLayoutWin.ToolItem(TOOL_DESKTOP, R.mipmap.ic_tool_pc, ResourceUtils.getString(R.string.computer_desktop)));
		list.add(new ToolLayoutWin.ToolItem(TOOL_EXIT_FULLSCREEN, R.mipmap.ic_tool_exit, ResourceUtils.getString(R.string.exit_fullscreen)));
		// This label reflects the nav bar state when the list is built; ToolGridAdapter.convert
		// sets it again on every bind, so it stays current after a toggle.
		list.add(new ToolLayoutWin.ToolItem(TOOL_SYSTEM_KEY, R.mipmap.ic_tool_android, ResourceUtils.getString(NavBarState.isNavBarClosed() ? R.string.show_system_key : R.string.hide_system_key)));
		list.add(new ToolLayoutWin.ToolItem(TOOL_UPLOAD, R.mipmap.ic_win_too_upload, ResourceUtils.getString(R.string.upload_file)));
		list.add(new ToolLayoutWin.ToolItem(TOOL_SYNC, R.mipmap.ic_tool_sync, ResourceUtils.getString(R.string.sync_op)));
		list.add(new ToolLayoutWin.ToolItem(-1, 0, ""));
		list.add(new ToolLayoutWin.ToolItem(TOOL_VOLUME_UP, R.mipmap.ic_tool_audio_plus, ResourceUtils.getString(R.string.voice_plus)));
		list.add(new ToolLayoutWin.ToolItem(TOOL_AUTO_CLICK, R.mipmap.ic_tool_auto, ResourceUtils.getString(R.string.auto_click)));
		list.add(new ToolLayoutWin.ToolItem(-1, 0, ""));
		list.add(new ToolLayoutWin.ToolItem(TOOL_VOLUME_DOWN, R.mipmap.ic_tool_audio_min, ResourceUtils.getString(R.string.voice_min)));
		list.add(new ToolLayoutWin.ToolItem(TOOL_SHAKE, R.mipmap.ic_tool_sn, ResourceUtils.getString(R.string.shake_it_off)));
		return list;
	}

    public void showNormalPanel() {
        // The adapter, layout manager and padding are set up only on the first call. Later calls
        // reuse the same item list and just rebind it.
        if (normalRecycler.getAdapter() == null) {
            int itemWidth = getItemWidth();
            int itemHeight = getItemHeight();
            ToolGridAdapter adapter = new ToolGridAdapter(getItemLayoutId(), buildToolItems(),
                    itemWidth, itemHeight);
            normalRecycler.setLayoutManager(new GridLayoutManager(getContext(), getSpanCount()));
            normalRecycler.setAdapter(adapter);

            int vPadding = getRecyclerVPadding();
            int hPadding = getRecyclerHPadding();
            normalRecycler.setPadding(hPadding, vPadding, hPadding, vPadding);
        }
        normalLayout.setVisibility(View.VISIBLE);
        switchLayout.setVisibility(View.GONE);
        syncLayout.setVisibility(View.GONE);
        recordLayout.setVisibility(View.GONE);
        mergeLayout.setVisibility(View.GONE);
        // Rebinding makes convert refresh the sync and system-key labels from the current state
        // each time the panel is shown.
        normalRecycler.getAdapter().notifyDataSetChanged();
        setNormalPanelWidth(containerView);
    }

    public void showSyncPanel() {
        // The adapter is created once. Each opening replaces its data with a fresh online-player
        // list.
        if (syncRecycler.getAdapter() == null) {
            SyncAdapter adapter = new SyncAdapter(getOnlinePlayers());
            syncRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            syncRecycler.setAdapter(adapter);
        }
		SyncAdapter syncAdapter = (SyncAdapter) syncRecycler.getAdapter();
        // selectedPlayers is not cleared here, so checks made during an earlier opening carry over
        // for players that are still listed.
        syncAdapter.setNewData(getOnlinePlayers());
        normalLayout.setVisibility(View.GONE);
        switchLayout.setVisibility(View.GONE);
        recordLayout.setVisibility(View.GONE);
        mergeLayout.setVisibility(View.GONE);
        syncLayout.setVisibility(View.VISIBLE);
        normalRecycler.getAdapter().notifyDataSetChanged();

        // Both listeners are reattached on every opening and capture the adapter used at that
        // moment.
        selectAllView.setOnClickListener(v -> onSelectAllClick(syncAdapter, v));
        findViewById(R.id.start_sync).setOnClickListener(v -> onStartSyncClick(syncAdapter, v));
        setSyncPanelWidth(containerView);
    }

    /**
     * The listener gets the whole online list with a null player and selectAll set to true; a
     * false result leaves everything unchanged. The select-all view's tag holds its state, and a
     * missing tag counts as unchecked, so the first click checks all players.
     */
    private void onSelectAllClick(SyncAdapter adapter, View v) {
    	boolean sync = deviceToolListener.checkSyncAllowed(getOnlinePlayers(), null, true);
    	if (!sync) {
    		return;
    	}

        Object tag = v.getTag();
        if (tag instanceof Boolean && (Boolean) tag) {
			Boolean checked = false;
		ImageView icon = selectAllView.findViewById(R.id.select_icon);
        	adapter.setAllChecked(icon, checked);
			selectAllView.setTag(checked);
        } else {
			Boolean checked = true;
		ImageView icon = selectAllView.findViewById(R.id.select_icon);
        	adapter.setAllChecked(icon, checked);
			selectAllView.setTag(checked);
        }
    }

    /**
     * If no player is checked, a toast appears and the panel stays open. Otherwise the overlay is
     * hidden first, so onClose reaches the listener before onSyncConfirm.
     */
    private void onStartSyncClick(SyncAdapter adapter, View v) {
        if (deviceToolListener == null) {
            return;
        }

        List<Player> selected = adapter.getCheckedPlayers();
        if (selected.size() < 1) {
			String toast = ResourceUtils.getString(R.string.please_select_sync_phone);
            ToastUtils3.showToast(toast);
            return;
        }
        hide();
        deviceToolListener.onSyncConfirm(adapter.getCheckedPlayers());
    }

    /**
     * Keeps players whose playerStatus is 1, that are not Windows players, and that are either the
     * user's own or have isEnableOperate set. It also drops the current player, matched by
     * deviceId and playerIndex rather than by identity. Without a listener the result is empty.
     * For example, an own player with status 1 on another device is kept, while a Windows player
     * with status 1 is skipped.
     */
    public final List<Player> getOnlinePlayers() {
        List<Player> playerList = new ArrayList<>();
        if (deviceToolListener != null) {
            for (Player p : deviceToolListener.getPlayers()) {
                if (p.playerStatus == 1) {
                    if (p.isWindows()) {
                        continue;
                    }
                    if (!(p.isMyPlayer() || p.user.isEnableOperate)) {
                        continue;
                    }
                    if (p.deviceId.equals(deviceToolListener.getCurrentPlayer().deviceId) 
					&& p.playerIndex == deviceToolListener.getCurrentPlayer().playerIndex) {
                        continue;
                    }
                    playerList.add(p);
                }
            }
        }
        return playerList;
    }

    public void setDeviceToolListener(DeviceToolListener listener) {
        deviceToolListener = listener;
    }

    /**
     * Closes at once, without animation; use fadeOut for the animated close. Every call notifies
     * onClose and releases the record panel, even if the overlay was already hidden.
     */
    public void hide() {
        setVisibility(View.GONE);
        if (deviceToolListener != null) {
            deviceToolListener.onClose();
        }
        if (recordManager != null) {
        	recordManager.release();
        }
    }

    /**
     * Shows the record panel at 310dp width and binds the record manager to the current player,
     * all players and this panel's views. The manager's confirm closes the overlay, and its
     * selection callback opens the merge panel with the selected ids.
     */
    public void showRecordPanel() {
        normalLayout.setVisibility(View.GONE);
        switchLayout.setVisibility(View.GONE);
        recordLayout.setVisibility(View.VISIBLE);
        syncLayout.setVisibility(View.GONE);
        mergeLayout.setVisibility(View.GONE);
		mergeStartText.setVisibility(View.GONE);
        setSwitchPanelWidth(containerView);

        findViewById(R.id.iv_back_record).setOnClickListener(this::onRecordBackClick);
        Player player = deviceToolListener.getCurrentPlayer();
        recordManager.setLabelMode(deviceToolListener.getSyncMode());
        // The cast requires this view's context to be an Activity; any other context throws a
        // ClassCastException.
        recordManager.bind((Activity)getContext(), player.deviceId, player.playerIndex, deviceToolListener.getPlayers(), stepRecordView, recordRecycler, startRecordText, mergeRecordView, mergeStartText);
        recordManager.setListener(new RecordPanel.RecordActionListener() {
        	@Override
        	public void onConfirm() {
				ToolLayoutLand.this.hide();
        	}

        	@Override
        	public void onSelectionChanged(List<String> ids) {
				ToolLayoutLand.this.showMergePanel(ids);
        	}
        });
    }

    private void onRecordBackClick(View v) {
        hide();
    }

    /**
     * The normal, sync and switch width setters all set 310dp. requestLayout makes the new width
     * take effect.
     */
    public void setNormalPanelWidth(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = (int) DensityUtils2.dpToPx(getContext(), 310f);
        view.setLayoutParams(params);
        inflatedView.requestLayout();
    }

	public void setSyncPanelWidth(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = (int) DensityUtils2.dpToPx(getContext(), 310f);
        view.setLayoutParams(params);
        inflatedView.requestLayout();
    }

    public void setSwitchPanelWidth(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = (int) DensityUtils2.dpToPx(getContext(), 310f);
        view.setLayoutParams(params);
        inflatedView.requestLayout();
    }

    public void setFullWidth(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
        // The container width is the screen width less ScreenUtils.getNavBarHeight. For example,
        // 2400 - 126 gives 2274px.
        params.width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.getNavBarHeight(getContext());
        view.setLayoutParams(params);
        inflatedView.requestLayout();
    }

    public void fadeOut() {
        animateAlpha(false);
    }

    /**
     * The overlay starts GONE. Views must be looked up before bindClickListeners, because it uses
     * backView and closeAreaView.
     */
    public void init(Context context) {
        setVisibility(View.GONE);
        setupView(context);
        bindClickListeners();
    }

    /**
     * ToolGridAdapter uses videoBar when the system-key tool is tapped, so it must be set before
     * then.
     */
    public void setVideoBar(VideoBarLayout layout) {
        videoBar = layout;
    }

    public class ToolGridAdapter extends BaseQuickAdapter<ToolLayoutWin.ToolItem, BaseViewHolder> {
        public int itemWidth;
        public int itemHeight;

        /**
         * itemWidth and itemHeight are fixed when the adapter is built; they are not recomputed if
         * the screen size changes later.
         */
        public ToolGridAdapter(@Nullable int layoutResId, List<ToolLayoutWin.ToolItem> data, int itemWidth, int itemHeight) {
            super(layoutResId, data);
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
        }

        @Override
        public void convert(BaseViewHolder helper, ToolLayoutWin.ToolItem item) {
            helper.itemView.setTag(item);
            helper.setText(R.id.name, item.label);

            ImageView iconIv = helper.getView(R.id.icon);
            View iconContainer = helper.getView(R.id.icon_container);
            iconIv.setImageResource(item.iconRes);
            // The click listener is reassigned on every bind, so it always refers to the item
            // currently bound; blank cells forward clicks too.
            helper.itemView.setOnClickListener(v -> ToolGridAdapter.this.onItemClick(helper, item, v));
            setItemSize(helper.itemView);

            TextView nameTv = helper.getView(R.id.name);
            if (item.type == -1) {
                iconContainer.setVisibility(View.INVISIBLE);
                iconIv.setVisibility(View.INVISIBLE);
            } else {
                iconContainer.setVisibility(View.VISIBLE);
                iconIv.setVisibility(View.VISIBLE);
            }

            if (item.type == TOOL_SYNC) {
                // A missing playback controller counts as not syncing, so the label then offers to
                // start a sync.
                SyncController syncController = LinkCoreManager.getInstance()
                        .getUserManager().getPlaybackMgr();
                if (syncController == null || !syncController.isSyncing()) {
                    helper.setText(R.id.name, ResourceUtils.getString(R.string.sync_op));
                } else {
                    helper.setText(R.id.name, ResourceUtils.getString(R.string.stop_sync));
                }
            } else if (item.type == TOOL_SYSTEM_KEY) {
                // Both branches set the same icon; only the label follows the nav bar state.
                if (NavBarState.isNavBarClosed()) {
                    ((ImageView) helper.getView(R.id.icon))
                            .setImageResource(R.mipmap.ic_tool_android);
                    helper.setText(R.id.name, ResourceUtils.getString(R.string.show_system_key));
                } else {
                    ((ImageView) helper.getView(R.id.icon))
                            .setImageResource(R.mipmap.ic_tool_android);
                    helper.setText(R.id.name, ResourceUtils.getString(R.string.hide_system_key));
                }
            }
        }


        /**
         * Does nothing without a listener. The listener is called before the system-key toggle, so
         * it sees the nav bar state from before the flip. The toggle then flips NavBarState, shows
         * or hides the video bar buttons, and rebinds so the label updates.
         */
        private void onItemClick(BaseViewHolder helper, ToolLayoutWin.ToolItem item, View v) {
            if (deviceToolListener != null) {
                deviceToolListener.onToolItemClick(helper.itemView, item);
                if (item.type == TOOL_SYSTEM_KEY) {
                    if (NavBarState.isNavBarClosed()) {
                        NavBarState.setNavBarClosed(false);
                        videoBar.showButtons();
                    } else {
                        NavBarState.setNavBarClosed(true);
                        videoBar.hideButtons();
                    }
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Applied on every bind, because a recycled item view brings the layout params it had
         * before.
         */
        public final void setItemSize(View itemView) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = itemHeight;
            params.width = itemWidth;
            itemView.setLayoutParams(params);
        }
    }

    /**
     * Static accessors that SyncAdapter uses to reach the outer layout's select-all view,
     * selection map and online players.
     */
    public static View getSelectAllView(ToolLayoutLand layout) {
    	return layout.selectAllView;
    }

    public static Map getSelectedPlayers(ToolLayoutLand layout) {
    	return layout.selectedPlayers;
    }

    public static List getPlayers(ToolLayoutLand layout) {
        return layout.getOnlinePlayers();
    }

    /**
     * Marks each player as checked or not; a missing entry and false both mean unchecked. It is
     * shared by row clicks and the select-all control, and only unchecking all clears it.
     */
    public Map<Player, Boolean> selectedPlayers = new HashMap<>();

    public class SyncAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

        public SyncAdapter(List<Player> data) {
            super(R.layout.item_tool_sync, data);
        }

        /**
         * The check icon shows checked only when the map holds true for this player.
         */
        @Override
        public void convert(BaseViewHolder helper, Player item) {
            helper.itemView.setTag(item);
            FlagTextView flagText = helper.getView(R.id.name);
            flagText.setPlayerFlag(item.playerIndex, getPlayerLabel(item), 14, Color.parseColor("#FFFFFF"), 0);
            ImageView icon = helper.getView(R.id.check_icon);
            if (ToolLayoutLand.getSelectedPlayers(ToolLayoutLand.this).get(item) != null
                    && (Boolean) ToolLayoutLand.getSelectedPlayers(ToolLayoutLand.this).get(item)) {
                icon.setImageResource(R.mipmap.ic_sync_check);
            } else {
                icon.setImageResource(R.mipmap.ic_sync_uncheck);
            }
            helper.itemView.setOnClickListener(v -> SyncAdapter.this.onSyncItemClick(item, icon, v));
        }

        /**
         * The listener is asked with the online list, this player and selectAll set to false;
         * refusal leaves the check unchanged. After the toggle, the select-all icon and tag are
         * worked out again.
         */
        private void onSyncItemClick(Player item, ImageView icon, View v) {
			boolean ret = deviceToolListener.checkSyncAllowed(ToolLayoutLand.getPlayers(ToolLayoutLand.this), item, false);
			if (!ret) {
				return;
			}
			if (getSelectedPlayers(ToolLayoutLand.this).get(item) != null 
				&& (Boolean)getSelectedPlayers(ToolLayoutLand.this).get(item)) {
				icon.setImageResource(R.mipmap.ic_sync_uncheck);
				getSelectedPlayers(ToolLayoutLand.this).put(item, false);
			} else { 
				icon.setImageResource(R.mipmap.ic_sync_check);
				getSelectedPlayers(ToolLayoutLand.this).put(item, true);
			}
			// "select all" is checked only when every listed player is checked
			boolean allChecked = false;
			// The loop reads players while each one is checked. Reaching the end sets allChecked;
			// the first unchecked player ends the loop with it still false. For example, with
			// three players where the second is unchecked, it reads the first, then the second,
			// and stops. An empty list counts as all checked.
			Iterator iterator = mData.iterator();
			Player player;
			do {
				if (!iterator.hasNext()) {
					allChecked = true;
					break;
				}
				player = (Player)iterator.next();
			} while (getSelectedPlayers(ToolLayoutLand.this).get(player) != null 
				&& (Boolean)getSelectedPlayers(ToolLayoutLand.this).get(player));
			if (allChecked) {
				// The tag is updated along with the icon, so the next select-all click toggles
				// from the right state.
				getSelectAllView(ToolLayoutLand.this).setTag(true);
				((ImageView)getSelectAllView(ToolLayoutLand.this).findViewById(R.id.select_icon)).setImageResource(R.mipmap.ic_sync_check);
			} else { 
				getSelectAllView(ToolLayoutLand.this).setTag(false);
				((ImageView)getSelectAllView(ToolLayoutLand.this).findViewById(R.id.select_icon)).setImageResource(R.mipmap.ic_sync_uncheck);
			}
			notifyDataSetChanged();
        }

        public final String getPlayerLabel(Player player) {
       		// Sync mode 2 uses RoomUtils' label; any other mode uses the player name with its
       		// device.
       		if (deviceToolListener.getSyncMode() == 2) {
       			return RoomUtils.getPlayerLabel(player);
       		}
       		return PlayerGroupUtils.getPlayerNameWithDevice(player);
        }

        /**
         * Returns every map key whose value is true, in HashMap order rather than list order. This
         * can include players checked on an earlier opening who are no longer listed.
         */
        public List<Player> getCheckedPlayers() {
        	List<Player> ret = new ArrayList<>();
        	Iterator iterator = getSelectedPlayers(ToolLayoutLand.this).entrySet().iterator();
        	Player player;
        	while (iterator.hasNext()) {
        		Map.Entry entry = (Map.Entry)iterator.next();
        		player = (Player)entry.getKey();
        		if (((Boolean)entry.getValue()).booleanValue()) {
					ret.add(player);
        		}
        	}
        	return ret;
        }

        /**
         * Checking all marks every listed player true. Unchecking clears the whole map, including
         * entries for players not currently listed.
         */
        public void setAllChecked(ImageView selectIcon, Boolean state) {
			if (state) {
				for (Player player :mData) {
					getSelectedPlayers(ToolLayoutLand.this).put(player, true);
				}
				notifyDataSetChanged();
				selectIcon.setImageResource(R.mipmap.ic_sync_check);
			} else {
				getSelectedPlayers(ToolLayoutLand.this).clear();
				notifyDataSetChanged();
				selectIcon.setImageResource(R.mipmap.ic_sync_uncheck);
			}
        }
    }

    public interface DeviceToolListener {
        void onClose();

        void onSyncConfirm(List<Player> players);

        Player getCurrentPlayer();

        int getSyncMode();

        /**
         * Called with the online list, a null player and true for select-all, or with the online
         * list, one player and false for a single row. Returning false cancels the change.
         */
        boolean checkSyncAllowed(List<Player> list, Player player, boolean selectAll);

		void onToolItemClick(View itemView, ToolLayoutWin.ToolItem item);

		List<Player> getPlayers();

        boolean isSyncAvailable();

        boolean isRecordAvailable();

        void onSwitchPlayer(Player player);

    }
}
