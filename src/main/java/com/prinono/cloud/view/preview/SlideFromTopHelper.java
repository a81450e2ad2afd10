/*
 * Drives a two-page slide-down panel whose page 0 is a grid of device thumbnails that play live
 * video for the online players whose cells are on screen. initView must run first: it wires the
 * touch strips and page listener, and it builds the grid and adapter. Page changes, scroll stops
 * and drags past half a cell, and setPlayers all lead to startVideos. startVideos collects the
 * visible players through getVisiblePlayers and builds one media item per player in
 * buildPlayItems, each with a delayed loading overlay. It then sends either one request
 * (personMode) or one request per deviceId to the user manager. Stream-start callbacks come back
 * through dispatchPlayerEvent into each item's listener, which cancels the pending overlay and
 * shows video or an error message.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ScreenUtils;
import app.util.ResourceUtils;

import android.app.Activity;
import android.os.Handler;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.util.BitmapCache;
import app.player.util.GridConfig;
import app.player.util.LayoutCalculator;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.ItemHomeVideo2Binding;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.computer.GridItemDecoration;
import com.prinono.cloud.view.home.ItemStyle;
import com.prinono.cloud.view.home.VideoStatusHomeItemView;
import com.prinono.cloud.view.home.adpter.HomePageAdapter;
import com.prinono.cloud.view.home.adpter.ItemViewHolder;

import app.cloud.holder.LinkCoreManager;
import app.log.LogDye;
import app.log.Logger2;
import app.render.MediaRequest;
import app.render.StreamListener;
import app.stream.DebugInfoData;
import app.stream.StreamObject;
import state.PreviewState;
import display.DisplayUtils;
import share.ShareHelper;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 下拉窗口
 */
public class SlideFromTopHelper {
    public static final String TAG = "Preview--SlideFromTopHelper:";


    public View rootView;

    public Activity activity;
    /**
     * Two-page container; page 0 holds the thumbnail list and the other page is reached by tapping
     * an item, which calls setCurrentItem(1).
     */
    public SlideFromTopLayout slideLayout;
    public LinearLayout slideFirstLayout;
    public View touchAreaTop;
    public View touchAreaBottom;
    public RecyclerView recyclerView;
    /**
     * Stays -1 until the first onPageSelected call, which lets that first non-zero selection skip
     * the hide callback.
     */
    public int currentPage = -1;

    public HomePageAdapter adapter;

    /**
     * Height of the last online child measured in getVisiblePlayers; the scroll listener uses half
     * of it as its drag threshold, and it is 0 until the first measurement.
     */
    public int itemHeight;
    /**
     * Notified when the selected player's large view becomes visible (page left) or hidden (page 0
     * shown).
     */
    public PreviewListener listener;
    public Size previewSize;
    /**
     * True sends all visible players in one request; false splits them into one request per
     * deviceId.
     */
    public boolean personMode = true;

    public List<Player> players = new ArrayList<>();

    /**
     * Items built by the most recent startPlayWithId, kept even when empty, so checkPlayerChanges
     * can compare the visible set against what was last requested.
     */
    public List<MediaRequest.MediaRequestItem> lastPlayers = new ArrayList<>();
    /**
     * Loading-overlay runnables keyed by player, still waiting to fire; an entry is removed when
     * that player's stream-start callback arrives, so an entry left here means no start result has
     * come back yet.
     */
    public Map<Player, Runnable> pendingRunnables = new HashMap<>();
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so all delayed
     * runnables here run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Holds the delayed startVideos call posted by onShowThumbnailPage, so a later show or
     * cancelThumbnailShow can remove it.
     */
    public Runnable thumbnailHideRunnable;

    public interface PreviewListener {
        void onPlayerVisibilityChanged(Player player, boolean isVisible);
    }

    /**
     * Routes adapter clicks by action string; only "item" and "share" do work, and any other
     * string is just logged and falls through the switch.
     */
    private void onItemAction(View v, View anchorView, @NonNull String action, Player player) {
        Logger2.formatAndLog(TAG, "OnClick ==> action: %s player: %s", action, player);
        switch (action) {
            case "info": {
                break;
            }
            case "add": {
                break;
            }
            case "item": {
                // The adapter is updated with the new selection before the slide to page 1 starts,
                // which fires onPageSelected and passes the adapter's selectedPlayer to the
                // listener.
                selectPlayer(player);
                slideLayout.setCurrentItem(1, true);
                break;
            }
            case "menu": {
                break;
            }
            case "share": {
                ShareHelper.share(activity, player);
                break;
            }
            case "button": {
                break;
            }
        }
    }

    /**
     * Runs from the delayed runnable posted in buildPlayItems, so the loading text appears only if
     * no stream-start result removed the runnable before the delay ran out.
     */
    private void showLoading(VideoStatusHomeItemView videoStatusHomeItemView, Player player) {
        videoStatusHomeItemView.showMessage(adapter.getItemStyle(), true, ResourceUtils.getString(R.string.loading), true, 0);
        Logger2.formatAndLog(TAG, "startPlay(1) loading ==> %s", player);
    }

    /**
     * The body run by the 500 ms debounce in onShowThumbnailPage; it simply starts a fresh play
     * session.
     */
    private void startPlayDelayed() {
        startVideos();
    }


    /**
     * Makes the top strip drag the slide layout: the forced-drag flags are set on ACTION_DOWN,
     * every event is forwarded, and the flags are cleared on ACTION_UP or ACTION_CANCEL. Returning
     * true consumes the whole gesture, so the strip keeps receiving the moves and the final up.
     */
    private boolean onTopTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 触摸开始：强制启动拖拽
            slideLayout.setForceDrag(true);
            slideLayout.setBeingDragged(true);
        }
        // Forwarding happens between setting and clearing the flags, so the layout still sees
        // itself as dragging while it handles the closing up or cancel event.
        slideLayout.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            slideLayout.setForceDrag(false);
            slideLayout.setBeingDragged(false);
        }
        return true;
    }

    /**
     * Same forced-drag handling as onTopTouch, for the bottom strip.
     */
    private boolean onBottomTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 触摸开始：强制启动拖拽
            slideLayout.setForceDrag(true);
            slideLayout.setBeingDragged(true);
        }
        slideLayout.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            slideLayout.setForceDrag(false);
            slideLayout.setBeingDragged(false);
        }
        return true;
    }

    /**
     * 获取缩略图列表中显示，并且在线的设备
     */
    public final Map<Player, ItemViewHolder> getVisiblePlayers() {
        // A LinkedHashMap keeps the children's on-screen order, so the built media items follow
        // the grid order.
        Map<Player, ItemViewHolder> visiblePlayers = new LinkedHashMap<>();
        // Only children currently attached to the RecyclerView are scanned, not every adapter
        // position.
        int childCount = recyclerView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = recyclerView.getChildAt(index);
            // Holders are found through the R.id.holder view tag; children without an
            // ItemViewHolder there are skipped.
            Object tag = childAt.getTag(R.id.holder);
            if (tag instanceof ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) tag;
                Player player = holder.player;
                if (player instanceof Player.EmptyPlaceholderPlayer) {
                    continue;
                }
                // 只播放在线设备
                if (player.playerStatus == 1) {
                    if (player.link.remoteUpdateStatus == 2) {
                        continue;
                    }
                    int rvTop = recyclerView.getTop();
                    int rvBottom = recyclerView.getBottom();
                    int centerY = (childAt.getTop() + childAt.getBottom()) / 2;
                    // Overwritten for each online child that is checked, so it ends as the height
                    // of the last one.
                    itemHeight = childAt.getHeight();
                    // A child counts only when its vertical center lies strictly between the
                    // RecyclerView's top and bottom; for example, with top 0, bottom 1000 and a
                    // child spanning 950 to 1150, the center 1050 is excluded.
                    if (centerY > rvTop && centerY < rvBottom) {
                        visiblePlayers.put(player, holder);
                    }
                }
            }
        }
        return visiblePlayers;
    }

    /**
     * Removing the pending runnable stops a scheduled page-0 play session from starting.
     */
    public void cancelThumbnailShow() {
        handler.removeCallbacks(thumbnailHideRunnable);
    }

    public void onHideThumbnailPage() {
        Logger2.formatAndLog(TAG, "onHideThumbnailPage");
    }

    public void onShowThumbnailPage() {
        Logger2.formatAndLog(TAG, "onShowThumbnailPage");
        // Removing the old runnable first means rapid page switches leave only the last one
        // scheduled.
        handler.removeCallbacks(thumbnailHideRunnable); // 每次切换到首页，重置计时
        thumbnailHideRunnable = () -> {
            startPlayDelayed();
        };
        // startVideos runs 500 ms after the thumbnail page is shown, unless another show or
        // cancelThumbnailShow comes first.
        handler.postDelayed(thumbnailHideRunnable, 500);
    }

    /**
     * Restarts video only when something changed, which avoids resending a request on every scroll
     * stop.
     */
    public final void checkPlayerChanges() {
        // 当前可见播放器
        Map<Player, ItemViewHolder> tempPlayers = getVisiblePlayers();
        List<Player> currentPlayers = new ArrayList<>(tempPlayers.keySet());
        // 上次播放器
        List<Player> lastTempPlayers = new ArrayList<>();
        for (MediaRequest.MediaRequestItem item : lastPlayers) {
            lastTempPlayers.add(item.player);
        }

        Logger2.formatAndLog(TAG, "onScrollStateChanged --> currentPlayers：%s", currentPlayers);
        Logger2.formatAndLog(TAG, "onScrollStateChanged --> lastPlayers   ：%s", lastTempPlayers);

        // 判断数量或内容是否不同
        boolean isCanceled = false;
        // A visible player that still has a pending loading runnable has no stream-start result
        // yet, which forces a restart even when the set of players is the same.
        for (Player currentPlayer : currentPlayers) {
            if (pendingRunnables.keySet().contains(currentPlayer)) {
                isCanceled = true;
            }
        }
        // Sets are compared by Player equals; for example, last [A, B] and now [B, C] have the
        // same size but containsAll fails, so videos restart, while [B, A] against [A, B] is
        // treated as unchanged.
        if (isCanceled || lastTempPlayers.size() != currentPlayers.size() || !lastTempPlayers.containsAll(currentPlayers)) {
            Logger2.formatAndLog(TAG, "onScrollStateChanged --> startVideos");
            startVideos();
        } else {
            // 内容完全一致，无需更新
            Logger2.formatAndLog(TAG, "onScrollStateChanged player no changes");
        }
    }

    // region 外部接口
    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    public void setPersonMode(boolean personMode) {
        this.personMode = personMode;
    }

    /**
     * Does nothing before updateRecyclerViewLayout has created the adapter.
     */
    public void selectPlayer(Player player) {
        if (this.adapter != null) {
            this.adapter.setSelectedPlayer(player);
        }
    }
    // endregion


    public final void initScrollListener() {
        if (recyclerView == null) return;

        // Without an item animator or a view cache, detached cells are not held off screen, and
        // views of type 1000 are never pooled.
        recyclerView.setItemAnimator(null);

        recyclerView.setItemViewCacheSize(0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(1000, 0);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last scroll state accepted by the guard below; it is left unchanged while the
            // activity is finishing or the slide layout is not on page 0.
            public int scrollState = RecyclerView.SCROLL_STATE_IDLE;
            // Scroll distance in pixels since the drag began or since the last threshold check.
            public int dyRecord = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events count only while page 0 is showing and the activity is not
                // finishing.
                if (getActivity(SlideFromTopHelper.this).isFinishing() || getSlideLayout(SlideFromTopHelper.this).getCurItem() != 0) {
                    return;
                }
                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止
                    Logger2.formatAndLog(TAG, "onScrollStateChanged --> SCROLL_STATE_IDLE");
                    runPlayerCheck(SlideFromTopHelper.this);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 用户手动拖动
                    Logger2.formatAndLog(TAG, "onScrollStateChanged --> SCROLL_STATE_DRAGGING");
                    // Each new drag starts counting distance from zero.
                    dyRecord = 0;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 惯性滚动阶段
                    Logger2.formatAndLog(TAG, "onScrollStateChanged --> SCROLL_STATE_SETTLING");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulated in every state, but only read while dragging.
                dyRecord = dyRecord + dy;
                // No check during settling, because the IDLE state that follows runs one.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 惯性滚动阶段
                } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                        && Math.abs(dyRecord) > (getItemHeight(SlideFromTopHelper.this) / 2)) {
                    // 用户手动拖动列表时，累计滚动距离超过条目高度的一半
                    dyRecord = 0;
                    Logger2.formatAndLog(TAG, "onScrolled --> plan2startVideos SCROLL_STATE_DRAGGING...");
                    // For example, with itemHeight 300 the threshold is 150; four scrolls of 40 px
                    // reach 160 and trigger a check. While itemHeight is still 0, any non-zero
                    // drag triggers one.
                    runPlayerCheck(SlideFromTopHelper.this);
                }
            }
        });
    }


    // region 视图初始化
    public void initView(View rootView) {
        // The root view's context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) rootView.getContext();
        this.rootView = rootView;

        touchAreaTop = rootView.findViewById(R.id.touchAreaTop);
        touchAreaBottom = rootView.findViewById(R.id.touchAreaBottom);

        slideLayout = rootView.findViewById(R.id.slideFromTopLayout);
        slideFirstLayout = rootView.findViewById(R.id.slideFromTopLayoutFirst);

        //region 缩略图RecyclerView
        recyclerView = rootView.findViewById(R.id.thumbnailRecyclerView);
        // 绑定到 滚动布局
        slideLayout.setScrollChild(recyclerView);

        // 设置 首页 的触摸区域的高度
        previewSize = ScreenUtils.getScreenSize(activity);
        // Height of a 16:9 area across the full screen width; for example, a width of 1080 gives
        // 9720 / 16 = 607 in integer arithmetic.
        int previewHeight = 9 * this.previewSize.getWidth() / 16;
        // Each strip fills half the space left above or below that area, minus 16 dp. With a
        // height of 2340 this gives (2340 - 607) / 2 = 866, then 818 if dp2px(16) is 48.
        int touchAreaHeight = (int) ((previewSize.getHeight() - previewHeight) / 2 - DensityUtils2.dp2px(16));

        ((FrameLayout.LayoutParams) touchAreaTop.getLayoutParams()).height = touchAreaHeight;
        ((FrameLayout.LayoutParams) touchAreaBottom.getLayoutParams()).height = touchAreaHeight;


        if (touchAreaTop != null) {
            touchAreaTop.setOnTouchListener(this::onTopTouch);
        }

        if (touchAreaBottom != null) {
            touchAreaBottom.setOnTouchListener(this::onBottomTouch);
        }

        if (slideLayout != null) {
            // Drives the thumbnail list's position during slides and reacts when a page settles.
            slideLayout.setOnPageChangeListener(new SlideFromTopLayout.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int pos, float offset, int pixels) {
                    // 缩略图列表页面 滑动的 位置
                    getRecyclerView(SlideFromTopHelper.this).setY((int) offset);
                }

                @Override
                public void onPageSelected(int position) {
                    Logger2.formatAndLog(TAG, "onPageSelected ==> %s", position);
                    // Page 0 schedules playback and reports the selected player as hidden; any
                    // other page reports it as visible, except on the first selection while
                    // currentPage is still -1.
                    if (position == 0) {
                        // 滑动到 缩略图列表 页面
                        onShowThumbnailPage();
                        if (getListener(SlideFromTopHelper.this) != null)
                            getListener(SlideFromTopHelper.this).onPlayerVisibilityChanged(getAdapter(SlideFromTopHelper.this).selectedPlayer, false);
                    } else if (getCurrentPage(SlideFromTopHelper.this) != -1){
                        // 停留在 首页 页面
                        onHideThumbnailPage();
                        if (getListener(SlideFromTopHelper.this) != null)
                            getListener(SlideFromTopHelper.this).onPlayerVisibilityChanged(getAdapter(SlideFromTopHelper.this).selectedPlayer, true);
                    }
                    // Recorded after the branches, so the -1 check above sees the previous page.
                    setCurrentPage(SlideFromTopHelper.this, position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // Must come after recyclerView is found, because it returns early when recyclerView is
        // null.
        initScrollListener();

        // Needs previewSize, set above, and creates the adapter that setPlayers and selectPlayer
        // rely on.
        updateRecyclerViewLayout();
        //endregion
    }

    public void startVideos() {
        if (recyclerView == null) return;
        // Each session gets a new random id, which becomes the id of the MediaRequest objects sent
        // for it.
        String uuid = UUID.randomUUID().toString();//界面播放的id
        startPlayWithId(uuid);
    }

    /**
     * Before initView, the list is only stored. After it, the adapter is refreshed, and playback
     * restarts only when page 0 is showing.
     */
    public void setPlayers(List<Player> players) {
        this.players = players;
        if (recyclerView != null) {
            adapter.updatePlayers(players);
            if (slideLayout.getCurItem() == 0) {
                startVideos();
            }
        }
    }

    /**
     * Sizes the thumbnail grid to the screen and installs a new layout manager, decoration and
     * adapter.
     */
    public final void updateRecyclerViewLayout() {
        if (recyclerView == null) return;

        int left = (int) DensityUtils2.dp2px(10);

        int rightEmptyAreaSize = (int) DensityUtils2.dp2px(44);// 右侧 空旷区域

        int edgeVertical = (int) DensityUtils2.dp2px(88);
        // The grid is computed for the width left after the left margin and the right empty area,
        // and the height left after the vertical margin.
        GridConfig gridConfig = LayoutCalculator.computeRowsLayout(
                left,
                3,
                LayoutCalculator.RATIO_16_9,
                previewSize.getWidth() - left - rightEmptyAreaSize,
                previewSize.getHeight() - edgeVertical
        );

        GridLayoutManager layoutManager = new GridLayoutManager(activity, gridConfig.spanCount);
        recyclerView.setLayoutManager(layoutManager);

        // The margins are split evenly across both sides; for example, if dp2px gives 30, 132 and
        // 264, the horizontal padding is 15 + 66 = 81 per side and the vertical padding is 132.
        recyclerView.setPadding((left / 2 + rightEmptyAreaSize / 2), edgeVertical / 2, (left / 2 + rightEmptyAreaSize / 2), edgeVertical / 2);

        // Removing decoration 0 keeps repeated layouts from stacking decorations; on the first
        // call none exists, and the resulting Throwable is ignored.
        try {
            recyclerView.removeItemDecorationAt(0);
        } catch (Throwable e) {
        }
        GridItemDecoration itemDecoration = new GridItemDecoration(gridConfig);

        recyclerView.addItemDecoration(itemDecoration);

        // 重新创建 adapter
        adapter = new HomePageAdapter(activity, 6, ItemStyle.HOME_SMALL, gridConfig.spanCount, "16:9");
        recyclerView.setAdapter(adapter);

        Logger2.formatAndLog(TAG, "updateRecyclerViewLayout %s", gridConfig);

        adapter.setItemClickListener(this::onItemAction);
    }
    // endregion

    // region 设备操作
    public final List<MediaRequest.MediaRequestItem> buildPlayItems() {
        List<MediaRequest.MediaRequestItem> mediaRequestItems = new ArrayList<>();
        // 获取当前可见Player
        Map<Player, ItemViewHolder> visiblePlayersMap = getVisiblePlayers();

        // 清空 播放前的 待处理
        for (Runnable pendingRunnable : getPendingRunnables(SlideFromTopHelper.this).values()) {
            // Loading runnables from earlier builds are cancelled for every player, visible or
            // not, before new ones are posted.
            getHandler(SlideFromTopHelper.this).removeCallbacks(pendingRunnable);
        }
        getPendingRunnables(SlideFromTopHelper.this).clear();

        for (Player player : visiblePlayersMap.keySet()) {
            ItemHomeVideo2Binding videoLayoutBinding = visiblePlayersMap.get(player).binding;
            VideoStatusHomeItemView videoStatusView = videoLayoutBinding.videoStatusView;
            MyVideoView textureView = videoLayoutBinding.video;

            // A cached thumbnail already gives the user something to look at, so its loading text
            // waits longer.
            boolean hasBitmap = BitmapCache.getBitmap(player.getPlayerId()) != null ? true : false;
            handler.removeCallbacks(pendingRunnables.get(player));
            Runnable loadingRunnable = () -> showLoading(videoStatusView, player);
            pendingRunnables.put(player, loadingRunnable);
            // The loading text appears after 2000 ms when a bitmap is cached and after 500 ms
            // otherwise, unless onStreamStart cancels it first.
            handler.postDelayed(loadingRunnable, hasBitmap ? 2000 : 500);
            MediaRequest.MediaRequestItem mediaRequestItem = new MediaRequest.MediaRequestItem();
            mediaRequestItem.player = player;
            int drawRotation = DisplayUtils.getDrawRotation(true);
            mediaRequestItem.textureView = textureView;
            mediaRequestItem.drawRotation = drawRotation;

            // The item_status tag goes back to -1 until the stream-start result writes 0, 1 or 2.
            textureView.setTag(R.id.item_status, -1);

            mediaRequestItem.onMediaListener = new StreamListener() {
                @Override
                public void onQualityChanged(String streamId, ZegoStreamQualityLevel quality, ZegoStreamQualityLevel peerQuality) {
                }

                @Override
                public void onStreamStateChanged(DebugInfoData data) {
                }

                @Override
                public void onStreamStart(int code, String roomId, String streamId, int playerIndex, int overlayId, int layer, PreviewState state) {
                    Logger2.formatAndLog(TAG, "startPlay(2) end ==> player: %s onMediaListener: %s code: %s playerIndex: %s", player, hashCode(), code, playerIndex);
                    // Late callbacks after the activity finishes or is destroyed, or before the
                    // list exists, change nothing.
                    if (getActivity(SlideFromTopHelper.this) == null || getRecyclerView(SlideFromTopHelper.this) == null || getActivity(SlideFromTopHelper.this).isFinishing() || getActivity(SlideFromTopHelper.this).isDestroyed()) {
                        Logger2.formatAndLog(TAG, "startPlay(3) error ==> isFinishing");
                        return;
                    }
                    // Taking the player out of the pending map both stops the loading text and
                    // tells checkPlayerChanges this player has answered.
                    getHandler(SlideFromTopHelper.this).removeCallbacks((Runnable) getPendingRunnables(SlideFromTopHelper.this).remove(player));
                    // Code 0 hides the overlay and shows the video; 10007 shows the
                    // resource_exceeds_max_value text; 10008 leaves the cell unchanged; 10009
                    // shows a message only when playerStatus is 5; 10010 shows a fixed
                    // update-prompt text.
                    if (code == 0) {
                        mediaRequestItem.textureView.setTag(R.id.item_status, 0);
                        videoStatusView.hide();
                        mediaRequestItem.textureView.setVisibility(View.VISIBLE);
                    } else if (code == 10007) {
                        mediaRequestItem.textureView.setTag(R.id.item_status, 1);
                        videoStatusView.showMessage(getAdapter(SlideFromTopHelper.this).getItemStyle(), true, ResourceUtils.getString(R.string.resource_exceeds_max_value), false, 0);
                    } else if (code != 10008) {
                        if (code == 10009) {
                            if (player.playerStatus == 5) {
                                if (player.isWindows()) {
                                    videoStatusView.showMessage(getAdapter(SlideFromTopHelper.this).getItemStyle(), true, ResourceUtils.getFormattedString(R.string.load_fail_with_code, "10012"), false, 0);
                                } else {
                                    videoStatusView.showMessage(getAdapter(SlideFromTopHelper.this).getItemStyle(), true, ResourceUtils.getString(R.string.cloud_phone_die), false, 0);
                                }
                            }
                        } else if (code == 10010) {
                            videoStatusView.showMessage(getAdapter(SlideFromTopHelper.this).getItemStyle(), true, "请更新电脑端至最新版本", false, 0);
                        } else {
                            // Any other code: a player with playerStatus 5 gets the same messages
                            // as for 10009, and any other player gets status tag 2 and the
                            // load-failure text carrying the numeric code, such as 10011.
                            if (player.playerStatus == 5) {
                                if (player.isWindows()) {
                                    videoStatusView.showMessage(getAdapter(SlideFromTopHelper.this).getItemStyle(), true, ResourceUtils.getFormattedString(R.string.load_fail_with_code, "10012"), false, 0);
                                } else {
                                    videoStatusView.showMessage(getAdapter(SlideFromTopHelper.this).getItemStyle(), true, ResourceUtils.getString(R.string.cloud_phone_die), false, 0);
                                }
                            } else {
                                mediaRequestItem.textureView.setTag(R.id.item_status, 2);
                                videoStatusView.showMessage(getAdapter(SlideFromTopHelper.this).getItemStyle(), true, ResourceUtils.getFormattedString(R.string.load_fail_with_code, code + ""), false, 0);
                            }
                        }
                    }
                }

                @Override
                public void onMessageReceived(int code, LdMessage.Msg msg) {
                }

                @Override
                public void onCommandReceived(int code, LdMessage.Msg msg) {
                }
            };
            Logger2.formatAndLog(TAG, "startPlay(1) start ==> item: %s", mediaRequestItem);
            mediaRequestItems.add(mediaRequestItem);
        }
        return mediaRequestItems;
    }

    /**
     * Fans one request-level result code out to every item not flagged isCallbackToUI, passing the
     * request's deviceId as the stream id, an empty room id, zero overlay and layer, and a null
     * state.
     */
    public final void dispatchPlayerEvent(MediaRequest request, int code) {
        for (MediaRequest.MediaRequestItem item : request.mediaRequestItems) {
            if (item.isCallbackToUI) {
                continue;
            }
            // The listener called here is the one built in buildPlayItems, so every item in the
            // request gets the same code.
            item.onMediaListener.onStreamStart(code, "", request.deviceId, item.player.playerIndex, 0, 0, null);
        }
    }

    /**
     * Sends one request per deviceId, all sharing groupUuid.
     */
    public final void doGroupStartPlay2(String groupUuid) {
        Logger2.formatAndLog(TAG, "====doGroupStartPlay(%s)====", groupUuid);
        List<MediaRequest.MediaRequestItem> mediaRequestItems = buildPlayItems();
        // With no visible players, the current stream is left running and nothing is sent.
        if (mediaRequestItems.size() < 1) {
            return;
        }

        // The running stream is stopped before any new request goes out.
        LinkCoreManager.getInstance().getUserManager().stopStreaming();

        // 分组
        Map<String, List<MediaRequest.MediaRequestItem>> groupMap = new HashMap<>();
        for (MediaRequest.MediaRequestItem mediaRequestItem : mediaRequestItems) {
            // For example, players A and B on device d1 and C on d2 produce two requests, [A, B]
            // and [C]; the order between requests follows HashMap iteration, not the screen.
            List<MediaRequest.MediaRequestItem> list = groupMap.get(mediaRequestItem.player.deviceId);
            if (list == null) {
                list = new ArrayList<>();
                groupMap.put(mediaRequestItem.player.deviceId, list);
            }
            list.add(mediaRequestItem);
        }
        Collection<List<MediaRequest.MediaRequestItem>> mediaRequestItemLists = groupMap.values();
        for (List<MediaRequest.MediaRequestItem> mediaRequestItemList : mediaRequestItemLists) {
            MediaRequest mediaRequest = new MediaRequest(groupUuid, 1, mediaRequestItemList);
            mediaRequest.contentType = LdMessage.ContentType.ContentType_Video_Composite.getNumber();
            mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_16.getNumber();
            mediaRequest.action = 0;
            mediaRequest.streamConfig = LdMessage.StreamConfig.Stream_720P_30.getNumber();
            mediaRequest.listener = new MediaRequest.MediaRequestListener() {
                @Override
                public void onStateChanged(StreamObject request, int code) {
                    // The StreamObject carries back the originating MediaRequest, whose items
                    // receive the code.
                    dispatchPlayerEvent(request.request, code);
                }

                @Override
                public void onStreamUpdated(StreamObject request) {
                }
            };
            LinkCoreManager.getInstance().getUserManager().startRequest(mediaRequest);
        }
    }

    /**
     * Sends every visible player in one request under uuid, and reports each state change through
     * LogDye as well as to the items.
     */
    public final void doPersonStartPlay(String uuid) {
        Logger2.formatAndLog(TAG, "====doPersonStartPlay====");
        List<MediaRequest.MediaRequestItem> mediaRequestItems = buildPlayItems();
        if (mediaRequestItems.size() < 1) {
            return;
        }

        LinkCoreManager.getInstance().getUserManager().stopStreaming();

        MediaRequest mediaRequest = new MediaRequest(uuid, 1, mediaRequestItems);
        mediaRequest.contentType = LdMessage.ContentType.ContentType_Video_Composite.getNumber();
        mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_16.getNumber();
        mediaRequest.action = 0;
        mediaRequest.streamConfig = LdMessage.StreamConfig.Stream_720P_30.getNumber();
        mediaRequest.listener = new MediaRequest.MediaRequestListener() {
            @Override
            public void onStateChanged(StreamObject request, int code) {
                dispatchPlayerEvent(request.request, code);
                LogDye.INSTANCE.report(request);
            }

            @Override
            public void onStreamUpdated(StreamObject request) {
            }
        };
        LinkCoreManager.getInstance().getUserManager().startRequest(mediaRequest);
    }

    /**
     * Entry point for a play session: it records the attempted items and then sends them,
     * depending on personMode.
     */
    public final void startPlayWithId(String uuid) {
        List<MediaRequest.MediaRequestItem> mediaRequestItems = buildPlayItems();
        // lastPlayers is replaced before the early returns, so an empty or skipped session still
        // becomes the baseline for checkPlayerChanges.
        lastPlayers.clear();
        lastPlayers.addAll(mediaRequestItems);

        if (mediaRequestItems.size() < 1) {
            Logger2.formatAndLog(TAG, "====doPersonStartPlay2====");
            return;
        }

        // Nothing is sent while the second page is showing; onPageSelected for page 0 schedules a
        // new session.
        if (slideLayout.getCurItem() == 1) {
            Logger2.formatAndLog(TAG, "====doPersonStartPlay3====");
            return;
        }

        LinkCoreManager.getInstance().getUserManager().stopStreaming();

        if (personMode) {
            doPersonStartPlay(uuid);
        } else {
            doGroupStartPlay2(uuid);
        }
    }
    // endregion

    // region Static静态内部类
    public static void runPlayerCheck(SlideFromTopHelper outer) {
        outer.checkPlayerChanges();
    }

    /**
     * Same as calling dispatchPlayerEvent on the given helper.
     */
    public static void forwardPlayerEvent(SlideFromTopHelper outer, MediaRequest mediaRequest, int code) {
        outer.dispatchPlayerEvent(mediaRequest, code);
    }

    /**
     * Called from onPageSelected after the page's branches have run.
     */
    public static void setCurrentPage(SlideFromTopHelper outer, int currentPage) {
        outer.currentPage = currentPage;
    }

    public static SlideFromTopLayout getSlideLayout(SlideFromTopHelper outer) {
        return outer.slideLayout;
    }

    public static int getCurrentPage(SlideFromTopHelper outer) {
        return outer.currentPage;
    }

    public static RecyclerView getRecyclerView(SlideFromTopHelper outer) {
        return outer.recyclerView;
    }

    public static Handler getHandler(SlideFromTopHelper outer) {
        return outer.handler;
    }

    public static Map<Player, Runnable> getPendingRunnables(SlideFromTopHelper outer) {
        return outer.pendingRunnables;
    }

    public static int getItemHeight(SlideFromTopHelper outer) {
        return outer.itemHeight;
    }

    public static HomePageAdapter getAdapter(SlideFromTopHelper outer) {
        return outer.adapter;
    }

    public static PreviewListener getListener(SlideFromTopHelper outer) {
        return outer.listener;
    }

    public static Activity getActivity(SlideFromTopHelper outer) {
        return outer.activity;
    }


    // endregion
}
