/*
 * Shows a grid of remote computer screens and streams live video into the cells currently on
 * screen. LiveData events from the home controller feed showPlayerData, which collects players
 * from the online devices and binds them to a freshly built adapter. The adapter's data-set
 * callback, player updates and scroll settling schedule startVideos, which picks the visible
 * playable cells and sends one stream request per device. The resumed and dataSetChanged flags,
 * scroll state and the per-player loading runnables in playerPlayRunnables are shared by these
 * paths, so onResume must run before any queued start can play, and onPause cancels pending work.
 * Popups and dialogs add layout switching, scanning, upload, rename, reboot and delete.
 */
package com.prinono.cloud.view.computer;

import app.util.AppPrefs;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ScreenUtils;
import app.util.ToastUtils3;
import app.player.util.BitmapCache;
import app.player.util.GridConfig;
import app.player.util.LayoutCalculator;
import app.player.util.ScanUtils;
import app.config2.UrlConfig;
import app.config3.PopupBuilder;
import app.log.Logger2;
import app.render.MediaRequest;
import app.render.MediaRequest.MediaRequestItem;
import app.render.StreamListener;
import app.stream.DebugInfoData;
import app.stream.StreamObject;
import app.device.Device;
import app.cloud.holder.LinkCoreManager;
import state.PreviewState;
import display.DisplayUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import ui2.ConfirmDialog;
import share.ShareHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.ComputerPageView2Binding;
import com.ld.playstream.databinding.ItemHomeVideo2Binding;
import com.ld.projectcore.entity.BaseItem;
import com.ld.projectcore.view.ContentView;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.home.DeviceHandler;
import com.prinono.cloud.view.home.ItemStyle;
import com.prinono.cloud.view.home.VideoStatusHomeItemView;
import com.prinono.cloud.view.home.adpter.HomePageAdapter;
import com.prinono.cloud.view.home.adpter.ItemViewHolder;
import com.prinono.cloud.view.home.view.BubblePop;
import com.prinono.cloud.view.home.view.ListPopWindow;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.PreviewActivity;
import com.prinono.cloud.view.upload.UploadFileFragment;
import com.lxj.xpopup.core.BasePopupView;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Lifecycle methods here are plain methods, so the host has to call onResume, onPause,
 * onConfigurationChanged and onTopInsetChanged itself. Construction registers observers on
 * fragment.getViewLifecycleOwner(), so the fragment's view must already exist.
 */
public class ComputerPageView {
    public static final String TAG = "Home--ComputerPageView:";

    /**
     * Height of the last cell that passed the status filters in getVisibleHolders. The scroll
     * listener uses half of it as its distance threshold, so while it is still 0 any nonzero
     * scroll passes.
     */
    public int itemHeight;
    public Activity context;
    public Fragment fragment;
    public ComputerPageView2Binding binding;
    public DeviceHandler homeViewModel = LinkCoreManager.getInstance().getHomeController();
    public int topInset;
    /**
     * Set by onResume and cleared by onPause. Scroll handling, onPlayerChanged and
     * onDataSetChangedComplete start no streams while it is false.
     */
    public boolean resumed;
    /**
     * Set by the first debounced adapter data-set callback and never cleared here. onResume starts
     * videos only once it is true, so a resume before the grid has data does nothing.
     */
    public boolean dataSetChanged;
    /**
     * Built by updateRecyclerViewLayout and replaced on every layout switch or configuration
     * change. It is null until the first bind of a non-empty list or the first layout change.
     */
    public HomePageAdapter adapter;
    public Runnable dataSetChangedRunnable;
    /**
     * Gate for onDeviceChange: change events are ignored until onDeviceSelect has run once.
     */
    public boolean deviceSelected = false;
    public Runnable startVideosRunnable;
    public DeviceController deviceManager = LinkCoreManager.getInstance().getDeviceController();
    /**
     * Ordered list rebuilt by collectPlayers. onPlayerChanged uses its indexes as adapter
     * positions for notifyItemChanged.
     */
    public List<Player> players = new ArrayList<>();
    public ComputerGameFloatingMenuView floatingMenu;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean floatingMenuVisible = false;
    /**
     * Last isOnline seen for each device, written by collectPlayers and onDeviceChange.
     * onDeviceChange compares against it to detect a device coming back online.
     */
    public Map<Device, Boolean> deviceOnlineStates = new HashMap<>();
    /**
     * Pending delayed show-loading runnable per player. The stream listener removes a player's
     * entry when its result arrives. A key that is still present therefore means no result yet,
     * and startVideosIfChanged uses that to force a restart.
     */
    public Map<Player, Runnable> playerPlayRunnables = new HashMap<>();
    /**
     * Items of the latest startMediaRequests call, replaced even when the new list is empty.
     * startVideosIfChanged compares their players with the ones visible now.
     */
    public List<MediaRequest.MediaRequestItem> mediaRequestItems = new ArrayList<>();

    /**
     * Type ids for the home popup menu, matched in onMenuItemClick. They only need to be distinct
     * within that menu, so reusing a value from the bubble ids below does not clash.
     */
    public static final int HOME_MENU_CONNECT_CLOUD_PHONE = 1;
    public static final int HOME_MENU_CONNECT_COMPUTER = 13;
    public static final int HOME_MENU_QRCODE_SCAN = 11;
    public static final int HOME_MENU_SWITCH_LAYOUT = 7;
    /**
     * Action ids carried by BaseItem in the per-player bubble menu and matched in
     * onBubbleItemClick. showPlayerMenu adds only upload, rename (BUBBLE_ITEM_COMPUTER_INFO),
     * reboot (BUBBLE_ITEM_CLOUD_REBOOT) and delete.
     */
    public static final int BUBBLE_ITEM_CLOUD_REBOOT = 2;
    public static final int BUBBLE_ITEM_CLOUD_RESET = 3;
    public static final int BUBBLE_ITEM_CLOUD_INFO = 4;
    public static final int BUBBLE_ITEM_COMPUTER_INFO = 5;
    public static final int BUBBLE_ITEM_COMPUTER_SETTING = 6;
    public static final int BUBBLE_ITEM_COMPUTER_RESTART = 7;
    public static final int BUBBLE_ITEM_COMPUTER_SHUTDOWN = 8;
    public static final int BUBBLE_ITEM_UPLOAD_FILE = 9;
    public static final int BUBBLE_ITEM_COMPUTER_DELETE = 11;
    public static final int BUBBLE_ITEM_CLOUD_RENAME = 10;

    /**
     * Order matters here. initViews creates floatingMenu, which updateFloatingMenu dereferences
     * without a check, and it sets up stateView and the scroll listener. Only then does
     * observeViewModel register observers that may deliver stored values and reach binding and
     * showPlayerData.
     */
    public ComputerPageView(Activity context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.binding = ComputerPageView2Binding.inflate(LayoutInflater.from(context), null, false);
        // Starting value only; onTopInsetChanged later replaces it with the viewport metric.
        this.topInset = ScreenUtils.getStatusBarHeight(context);

        initViews();
        setupListeners();
        observeViewModel();

        showEmptyState();
    }

    /**
     * Runs before any observer exists, so the first updateFloatingMenu call already finds a menu.
     * resetPlayerState runs last, leaving stateView in its initial state.
     */
    public final void initViews() {
        initSpacing();

        initFloatingMenu();

        // 初始化滚动监听
        setupScrollListener();

        // 重置播放器状态
        resetPlayerState();
    }

    public final void initSpacing() {
    }

    public void setupListeners() {
        // State changes from stateView go to onStateChange, which also ends the refresh animation
        // whenever a state becomes visible.
        binding.stateView.setOnStateChangeListener((visible, state) -> {
            onStateChange(visible, state);
        });

        // Pull-to-refresh only asks the controller to refetch devices. Its results come back
        // through the LiveData observers.
        binding.refreshLayout.setOnRefreshListener(event -> {
            onRetry(event);
        });
    }

    public void showEmptyState() {
    }

    /**
     * Only visible states are handled. State 502 triggers a retry or the network toast, and state
     * 203 opens the guide view. Other states only end the refresh animation.
     */
    private void onStateChange(boolean visible, int state) {
        if (visible) {
            binding.refreshLayout.finishRefresh();

            switch (state) {
                case 502:
                    // State 502 refetches all devices only when NetworkUtils.isConnected() is true.
                    // Otherwise it shows the network toast.
                    if(!NetworkUtils.isConnected()) {
                        ToastUtils3.show(ResourceUtils.getString(R.string.check_whether_the_network_available));
                    }
                    else {
                        LinkCoreManager.getInstance().getDeviceController().fetchAllList();
                    }
                    break;
                case 203:
                    binding.guideView.show();
                    break;
            }
        }
    }

    /**
     * 初始化滚动监听
     */
    public final void setupScrollListener() {
        // With no item animator, no extra view cache and no pooled views of type 1000, off-screen
        // item views are not kept for reuse. The attached children walked by getVisibleHolders are
        // then the cells that hold bound video views.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setItemViewCacheSize(0);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(1000, 0);

        // scrollOffset sums dy since the last drag start or threshold hit. Crossing half an item
        // height does different work depending on the current scroll state.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int scrollState = 0;
            public int scrollOffset = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Events are dropped once the activity is finishing or while paused, so nothing
                // starts streaming in the background. scrollState is not updated in that case
                // either.
                if (context.isFinishing() || !resumed) {
                    return;
                }

                scrollState = newState;

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger2.formatAndLog(TAG, "onScrollStateChanged --> SCROLL_STATE_IDLE");
                    // When scrolling stops, streams restart only if the visible set or its pending
                    // results differ from the last request.
                    startVideosIfChanged();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Logger2.formatAndLog(TAG, "onScrollStateChanged --> SCROLL_STATE_DRAGGING");
                    // At drag start the frames currently shown are saved into BitmapCache before
                    // the cells move, and the distance counter restarts from zero.
                    cacheItemBackground();
                    scrollOffset = 0;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Logger2.formatAndLog(TAG, "onScrollStateChanged --> SCROLL_STATE_SETTLING");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;

                // During a fling, only background images are refreshed once the offset passes half
                // an item. With itemHeight 400 that is more than 200 px. The offset is not reset
                // here, so every later frame of the same fling repeats the refresh. Streams wait
                // for the idle state.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (Math.abs(scrollOffset) > (itemHeight / 2)) {
                        updateItemVisuals();
                    }
                } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING && Math.abs(scrollOffset) > (itemHeight / 2)) {
                    scrollOffset = 0;
                    Logger2.formatAndLog(TAG, "onScrolled --> plan2startVideos SCROLL_STATE_DRAGGING...");
                    startVideosIfChanged();
                }
            }
        });
    }

    /**
     * 重置播放器状态
     */
    public final void resetPlayerState() {
        // The page starts with the guide hidden and stateView showing state 2000, until data or an
        // error replaces it.
        binding.guideView.hideGuide();
        binding.stateView.hide();
        binding.stateView.showState(2000);
    }

    /**
     * Builds one MediaRequestItem for each visible, playable cell. Each item carries a
     * StreamListener that updates that cell's status view and the item_status tag on its texture
     * view. A loading message is scheduled per player and cancelled when a result arrives, so
     * quick results never show the loading overlay.
     */
    public final List<MediaRequestItem> createRequestItems() {
        List<MediaRequestItem> mediaRequestItems = new ArrayList<>();
        Map<Player, ItemViewHolder> selectedHolders = getVisibleHolders();

        //1.移除之前等待回调
        Set<Player> oldPlayers = selectedHolders.keySet();
        // Cancels loading runnables left from an earlier round for players visible now. Entries of
        // players that scrolled away are left in the map.
        for (Player player : oldPlayers) {
            mainHandler.removeCallbacks(playerPlayRunnables.get(player));
        }

        //2.组装播放数据
        Set<Player> players = selectedHolders.keySet();
        for (Player player : players) {
            ItemViewHolder holder = selectedHolders.get(player);
            ItemHomeVideo2Binding itemBinding = holder.binding;

            VideoStatusHomeItemView videoStatusView = itemBinding.videoStatusView;
            MyVideoView videoView = itemBinding.video; // textureView
            //### 有没有封面，决定加载框显示前的延时
            boolean hasCover = BitmapCache.getBitmap(player.getPlayerId()) != null;

            mainHandler.removeCallbacks(playerPlayRunnables.get(player));
            Runnable showLoadingRunnable = () -> {
                showLoading(videoStatusView, player);
            };
            playerPlayRunnables.put(player, showLoadingRunnable);
            // If a cached snapshot exists, the cell already shows an image, so the loading text
            // waits 2000 ms; otherwise it appears after 500 ms. A result at 300 ms with no cover
            // therefore shows no loading text at all.
            mainHandler.postDelayed(showLoadingRunnable, (hasCover ? 2000 : 500));

            MediaRequestItem requestItem = new MediaRequestItem();
            requestItem.player = player;
            int rotation = DisplayUtils.getDrawRotation(true);
            requestItem.textureView = videoView;
            requestItem.drawRotation = rotation;

            // Tag -1 marks the cell as pending. The listener sets 0 on success, 1 for code 10007
            // and 2 for a generic failure, and leaves -1 for every other outcome.
            requestItem.textureView.setTag(R.id.item_status, -1);
            requestItem.onMediaListener = new StreamListener() {
                @Override
                public void onStreamStart(int code, String streamId, String playerId, int playerIndex,
                                          int playWidth, int playHeight, PreviewState previewState) {
                    Logger2.formatAndLog(TAG, "startPlay(2) end ==> player: %s onMediaListener: %s code: %s playerIndex: %s",
                            player, hashCode(), code, playerIndex);

                    // Results can arrive after the page has gone away. This guard stops UI work on
                    // a missing, finishing or destroyed activity.
                    if (context == null || binding == null || context.isFinishing() || context.isDestroyed()) {
                        Logger2.formatAndLog(TAG, "startPlay(3) error ==> isFinishing");
                        return;
                    }

                    // Removing the entry does two things: it stops the loading message and marks
                    // the player as answered for startVideosIfChanged.
                    Runnable showLoading = playerPlayRunnables.remove(player);
                    mainHandler.removeCallbacks(showLoading); // 已有结果到达

                    // code is the value dispatchMediaFrames passes in this position, which is the
                    // streamIndex reported by onStateChanged. Only 0 reveals the texture view and
                    // hides the status overlay.
                    if (code == 0) {
                        requestItem.textureView.setTag(R.id.item_status, 0);
                        videoStatusView.hide();
                        requestItem.textureView.setVisibility(View.VISIBLE);
                    } else if (code == 10007) { // 已达视讯上限
                        requestItem.textureView.setTag(R.id.item_status, 1);
                        videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.resource_exceeds_max_value), false, 0);
                    } else if (code == 10008) {
                        // 不作处理
                    } else if (code == 10009) {
                        // Code 10009 shows a message only when playerStatus is 5. Windows players
                        // get the load-failure text with 10012, others the cloud_phone_die text,
                        // and any other status leaves the cell untouched.
                        if (player.playerStatus == 5) {
                            if (player.isWindows()) {
                                videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getFormattedString(R.string.load_fail_with_code, "10012"), false, 0);
                            } else {
                                videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.cloud_phone_die), false, 0);
                            }
                        }
                    } else if (code == 10010) {
                        videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), "请更新电脑端至最新版本", false, 0);
                    } else {
                        // Other codes: with playerStatus 5 the messages match the 10009 branch.
                        // Otherwise the tag becomes 2 and the failure text carries the code
                        // itself, so code 3 shows load_fail_with_code formatted with "3".
                        if (player.playerStatus == 5) {
                            if (player.isWindows()) {
                                videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getFormattedString(R.string.load_fail_with_code, "10012"), false, 0);
                            } else {
                                videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.cloud_phone_die), false, 0);
                            }
                        } else {
                            requestItem.textureView.setTag(R.id.item_status, 2);
                            videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getFormattedString(R.string.load_fail_with_code, "" + code), false, 0);
                        }
                    }
                }

                @Override
                public void onMessageReceived(int playerIndex, LdMessage.Msg msg) {
                }

                @Override
                public void onCommandReceived(int playerIndex, LdMessage.Msg msg) {
                }

                @Override
                public void onStreamStateChanged(DebugInfoData streamState) {
                }

                @Override
                public void onQualityChanged(String streamId, ZegoStreamQualityLevel streamQuality, ZegoStreamQualityLevel audioQuality) {
                }
            };

            Logger2.formatAndLog(TAG, "startPlay(1) start ==> item: %s", requestItem);
            mediaRequestItems.add(requestItem);
        }
        return mediaRequestItems;
    }

    public View getRootView() {
        return binding.getRoot();
    }

    /**
     * Each round gets a fresh random transaction id, which every per-device request of that round
     * shares.
     */
    public void startVideos() {
        String transactionId = UUID.randomUUID().toString();

        startMediaRequests(transactionId);
    }

    public final void startMediaRequests(String transactionId) {
        List<MediaRequestItem> list = createRequestItems();
        Logger2.formatAndLog(TAG, "buildMediaRequestItems " + list);

        // The stored items are replaced before the size check, so an empty visible set also
        // empties mediaRequestItems. The next startVideosIfChanged comparison then starts from
        // nothing.
        mediaRequestItems.clear();
        mediaRequestItems.addAll(list);

        if (list.size() < 1) return;

        // Running streams are stopped only when there is something new to play. With no visible
        // playable cells, the previous streams are left as they are.
        LinkCoreManager.getInstance().getUserManager().stopStreaming();

        // 根据设备分类存储播放器列表
        Map<String, List<MediaRequestItem>> targetItems = new HashMap<>();
        for (MediaRequestItem requestItem : list) {
            String key = requestItem.player.deviceId;
            List<MediaRequestItem> targetItem = targetItems.get(key);
            if (targetItem == null) {
                targetItem = new ArrayList<>();
                targetItems.put(key, targetItem);
            }

            targetItem.add(requestItem);
        }

        // 根据每个设备分别发起统一播放请求
        Collection<List<MediaRequestItem>> requestItems = targetItems.values();
        for (List<MediaRequestItem> items : requestItems) {
            // Every request uses the same fixed settings: common video content, layout type 1,
            // action 0 and the 480p 30 fps stream config.
            MediaRequest mediaRequest = new MediaRequest(transactionId, 1, items) ;
            mediaRequest.contentType = LdMessage.ContentType.ContentType_Video_Common_VALUE;
            mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_1_VALUE;
            mediaRequest.action = 0;
            mediaRequest.streamConfig = LdMessage.StreamConfig.Stream_480P_30_VALUE;
            mediaRequest.listener = new MediaRequest.MediaRequestListener() {
                @Override
                public void onStreamUpdated(StreamObject stream) {
                }

                @Override
                public void onStateChanged(StreamObject stream, int streamIndex) {
                    // Every state change of the stream goes back to the items of the request that
                    // produced it.
                    dispatchMediaFrames(stream.request, streamIndex); // 分发回调
                }
            };
            LinkCoreManager.getInstance().getUserManager().startRequest(mediaRequest);
        }
    }

    /**
     * Calls onStreamStart on each item whose isCallbackToUI is false. It passes streamIndex as the
     * code and the request's deviceId as playerId, with zero sizes and a null preview state.
     */
    public final void dispatchMediaFrames(MediaRequest mediaRequest, int streamIndex) {
        for (MediaRequestItem item : mediaRequest.mediaRequestItems) {
            if (!item.isCallbackToUI) {
                item.onMediaListener.onStreamStart(streamIndex, "", mediaRequest.deviceId, item.player.playerIndex, 0, 0, null);
            }
        }
    }

    /**
     * Uses the adapter's current style and orientation, so the message matches the cell layout in
     * use when the delay expires.
     */
    private void showLoading(VideoStatusHomeItemView videoStatusView, Player player) {
        videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.loading), true, 0);
        Logger2.formatAndLog(TAG, "startPlay(1) loading ==> %s", player);
    }

    public static void onRetry(RefreshLayout event) {
        LinkCoreManager.getInstance().getDeviceController().fetchAllList();
    }

    /**
     * Observers follow the fragment's view lifecycle: LiveData stops delivering when that view is
     * destroyed and sends the latest value again when it becomes active.
     */
    public final void observeViewModel() {
        homeViewModel.playerLiveData.observe(fragment.getViewLifecycleOwner(), this::onPlayerChange);
        homeViewModel.changeLiveData.observe(fragment.getViewLifecycleOwner(), this::onDeviceChange);
        homeViewModel.selectLiveData.observe(fragment.getViewLifecycleOwner(), this::onDeviceSelect);
        homeViewModel.addLiveData.observe(fragment.getViewLifecycleOwner(), d -> onDeviceAdd(d));
        homeViewModel.removeLiveData.observe(fragment.getViewLifecycleOwner(), d -> onDeviceRemove(d));
        homeViewModel.gameChangeLiveData.observe(fragment.getViewLifecycleOwner(), this::onFloatingMenuFlagChange);
        homeViewModel.errorLiveData.observe(fragment.getViewLifecycleOwner(), this::onDeviceError);
    }

    /**
     * The cell is refreshed first. A Windows player with monitors then triggers a full rebuild,
     * because collectPlayers adds monitor players from that list and a single-item refresh cannot
     * add rows.
     */
    private void onPlayerChange(Player player) {
        onPlayerChanged(player);

        if (player.isWindows() && player.monitors.size() > 0) {
            Logger2.formatAndLog(TAG, "onPlayerChange showPlayerData");
            showPlayerData();
        }
    }

    /**
     * Handled only after a device has been selected and only for devices where isModeOne() is
     * true. The floating menu and the stored online state are refreshed after either rebuild
     * check.
     */
    private void onDeviceChange(Device device) {
        Logger2.formatAndLog(TAG, "onDeviceChange deviceName: %s isOnline: %s", device.deviceName, device.isOnline);

        if (!deviceSelected) {
            return;
        }

        if (!device.isModeOne()) {
            return;
        }

        binding.refreshLayout.finishRefresh();

        // Looks up the player with index 99999, the same one collectPlayers adds for each device.
        // If the adapter lacks it, the set of devices has changed and the grid is rebuilt.
        Player player = device.getOrCreatePlayer(device.deviceId, 99999);
        if (player != null && adapter != null && !adapter.getPlayers().contains(player)) {
            Logger2.formatAndLog(TAG, "onDeviceChange showPlayerData 数量改变");
            showPlayerData();
        } else {
            // Otherwise a rebuild happens only on an offline-to-online change. A stored false with
            // isOnline now true rebuilds; no stored value (null), or a device going offline, does
            // not.
            Boolean oldValue = deviceOnlineStates.get(device);
            if (oldValue != null && device.isOnline && !oldValue) {
                Logger2.formatAndLog(TAG, "onDeviceChange showPlayerData 状态改变");
                showPlayerData();
            }
        }

        updateFloatingMenu();

        // Stored after the comparison, so the next event compares against this one.
        deviceOnlineStates.put(device, device.isOnline);
    }

    /**
     * floatingMenuVisible mirrors what was applied, so initFloatingMenu can restore the same
     * visibility on the recreated view.
     */
    public final void updateFloatingMenu() {
        if (hasOtherGamePlayer()) {
            floatingMenu.show();
            floatingMenuVisible = true;
        } else {
            floatingMenu.hide();
            floatingMenuVisible = false;
        }
    }

    /**
     * The rebuild runs before deviceSelected is set, so change events are handled only after the
     * first full rebuild.
     */
    private void onDeviceSelect(Device device) {
        Logger2.formatAndLog(TAG, "onDeviceSelect ===> device: %s", device);
        showPlayerData();
        deviceSelected = true;
    }

    /**
     * Only logs; the grid is not touched here.
     */
    public static void onDeviceAdd(Device device) {
        Logger2.formatAndLog(TAG, "onDeviceAdd deviceName: %s", device.deviceName);
    }

    /**
     * Only logs; the grid is not touched here.
     */
    public static void onDeviceRemove(Device device) {
        Logger2.formatAndLog(TAG, "onDeviceRemove deviceName: %s", device.deviceName);
    }

    private void onFloatingMenuFlagChange(Boolean changed) {
        updateFloatingMenu();
    }

    /**
     * Errors change the state view only while no players are shown. Codes 1002 and 11 show state
     * 501 and code 10 shows state 101. Any other code only ends the refresh animation.
     */
    private void onDeviceError(Integer code) {
        Logger2.formatAndLog(TAG, "onDeviceError code: %s isEmpty: %s", code, players.isEmpty());
        binding.refreshLayout.finishRefresh();
        if (players.isEmpty()) {
            if (code == 1002 || code == 11) {
                showEmptyState();
                binding.stateView.showState(501);
            } else if (code == 10) {
                showEmptyState();
                binding.stateView.showState(101);
            }
        }
    }

    /**
     * 检查在线设备中是否有 gameId 不为 1711276032 的游戏
     */
    public final boolean hasOtherGamePlayer() {
        DeviceController controller = LinkCoreManager.getInstance().getDeviceController();
        int count = controller.getOnlineDevices().size();
        for (int i = 0; i < count; i++) {
            Device device = controller.getOnlineDevices().get(i);
            if (device.isOnline) {
                List<GamePlayer> gamePlayers = device.getGamePlayers();
                for (GamePlayer g : gamePlayers) {
                    if (g.gameId != 1711276032) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Saves the current frame of each visible video into BitmapCache. createRequestItems later
     * checks that cache for a player's bitmap to choose the longer 2000 ms loading delay.
     */
    public final void cacheItemBackground() {
        Logger2.formatAndLog(TAG, "cacheItemBG");

        Map<Player, ItemViewHolder> selectedHolders = getVisibleHolders();
        Set<Player> players = selectedHolders.keySet();
        for (Player player : players) {
            ItemViewHolder holder = selectedHolders.get(player);
            MyVideoView videoView = holder.binding.video;
            BitmapCache.cacheSnapshot(player, videoView, adapter.isLandscape());
        }
    }

    /**
     * The player's cell is refreshed whenever the player is in the list. Streams restart only when
     * the page is resumed and playerStatus is 0 or 1. Each call replaces the pending 1000 ms
     * runnable, so five updates in quick succession lead to a single startVideos one second after
     * the last.
     */
    public void onPlayerChanged(Player player) {
        if ((adapter == null) || (binding == null)) {
            return;
        }

        // indexOf relies on Player.equals. -1 means the player is not in the current grid, for
        // example before the first collectPlayers.
        int position = players.indexOf(player);
        if (position == -1) return;

        Logger2.formatAndLog(TAG, "onPlayerChange position: %s player: %s", position, player);

        adapter.notifyItemChanged(position);

        if (!resumed) {
            return;
        }

        if (!(player.playerStatus == 1 || player.playerStatus == 0)) {
            return;
        }

        binding.recyclerView.removeCallbacks(startVideosRunnable);
        startVideosRunnable = () -> onStartVideosDelayed();
        binding.recyclerView.postDelayed(startVideosRunnable, 1000); // 多个数据更新到达，都会被取消，最后只执行一次
    }

    private void onStartVideosDelayed() {
        Logger2.formatAndLog(TAG, "onPlayerChange startVideos");
        startVideos();
    }

    /**
     * Called by bindPlayers with an empty list, after the adapter has been emptied, so the grid
     * and the state view agree.
     */
    public final void showConnectPrompt() {
        Logger2.formatAndLog(TAG, "showConnectWindows");
        showEmptyState();
        binding.stateView.showState(101);
    }

    /**
     * 打开布局选择弹出层
     */
    public final void showLayoutPopup() {
        // The popup is destroyed on dismiss, so each call builds a new LayoutSwitchPopupPC. The
        // selection is handled by onLayoutSelected.
        new PopupBuilder.Builder(context)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(new LayoutSwitchPopupPC(context, (text, position) -> onLayoutSelected(text, position)))
                .show();
    }

    /**
     * The chosen popup position is stored as is, under the tablet or the phone key. getColumnCount
     * reads it back as the column count, so the layout is rebuilt before the data is bound again.
     */
    private void onLayoutSelected(String text, int position) {
        // save the layout option
        if (ScreenHelper.isTablet(context)) {
            AppPrefs.getInstance().put(UrlConfig.getPcTabletItemCountKey(), position).apply();
        } else {
            AppPrefs.getInstance().put(UrlConfig.getMainPageItemCountPcPhoneKey(), position).apply();
        }

        updateRecyclerViewLayout();
        showPlayerData(); // 大小切换
    }

    /**
     * 展示主菜单弹窗
     * @param anchor 设置锚点View
     */
    public void showHomeMenu(final View anchor) {
        // onMenuItemClick looks the clicked index up in this same list to read its type, so each
        // entry's type decides its action, not its position.
        final List<ListPopWindow.ListItem> itemObjectList = new ArrayList<>();
        itemObjectList.add(new ListPopWindow.ListItem(HOME_MENU_CONNECT_COMPUTER, context.getString(R.string.connect_new_computer), R.drawable.ic_home_menu_connect));
        itemObjectList.add(new ListPopWindow.ListItem(HOME_MENU_QRCODE_SCAN, context.getString(R.string.scan), R.drawable.ic_home_menu_scan));
        itemObjectList.add(new ListPopWindow.ListItem(HOME_MENU_SWITCH_LAYOUT, context.getString(R.string.switch_layout), R.drawable.ic_home_menu_layout));
        new PopupBuilder.Builder(context)
                .atView(anchor)
                .hasShadowBg(Boolean.FALSE)
                .isRequestFocus(true)
                .isClickThrough(true)
                .offsetX((int) -DensityUtils2.dpToPx(context, 2f))
                .offsetY((int) -DensityUtils2.dpToPx(context, 5f))
                .asCustom(new ListPopWindow(context, R.layout.list_pop_window_item, itemObjectList, (s, p) -> onMenuItemClick(itemObjectList, s, p)))
                .show();
    }

    /**
     * Each branch has its own break; an unknown type does nothing.
     */
    private void onMenuItemClick(List itemObjectList, String s, int p) {
        switch (((ListPopWindow.ListItem) itemObjectList.get(p)).type) {
            case HOME_MENU_CONNECT_COMPUTER: {
                binding.guideView.show();
            }
            break;
            case HOME_MENU_QRCODE_SCAN: {
                openScan();
            }
            break;
            case HOME_MENU_SWITCH_LAYOUT: {
                showLayoutPopup();
            }
            break;
            default:
                break;
        }
    }

    public void openScan() {
        ScanUtils.checkCameraPermissionAndScan(context);
    }

    /**
     * An anchor whose centre lies in the left half gets a -8 dp x offset, and one in the right
     * half gets +8 dp. On a 1080 px wide screen, an anchor centred at 300 px counts as left.
     */
    public final void showPlayerMenu(View anchor, Player player) {
        Rect rect = getViewRect(anchor);
        int centerX = (rect.left + rect.right) / 2;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        boolean leftSide = centerX < screenWidth / 2;
        int offset = (int) DensityUtils2.dpToPx(context, 8f);
        int xOffset = leftSide ? -offset : offset;  // 控制左右偏移

        // 构建 PopupView
        PopupBuilder.Builder builder = new PopupBuilder.Builder(context)
                .atView(anchor)
                .isRequestFocus(true)
                .isClickThrough(true)
                .offsetX(xOffset)
                .offsetY((int) -DensityUtils2.dpToPx(context, 6f))
                .hasShadowBg(false);

        List<BaseItem> itemList = new ArrayList<>();
        // Online Windows players get upload, rename and reboot plus delete; offline ones get only
        // delete. Non-Windows players get an empty list.
        if (player.isWindows()) {
            if (!player.offline()) {
                itemList.add(new BaseItem(ResourceUtils.getString(R.string.upload_file), BUBBLE_ITEM_UPLOAD_FILE, R.drawable.ic_menu_upload_24));
                itemList.add(new BaseItem(ResourceUtils.getString(R.string.computer_rename), BUBBLE_ITEM_COMPUTER_INFO, R.drawable.ic_menu_edit_24));

                itemList.add(new BaseItem(ResourceUtils.getString(R.string.reset_computer), BUBBLE_ITEM_CLOUD_REBOOT, R.drawable.ic_menu_reboot_24));
            }
            itemList.add(new BaseItem(ResourceUtils.getString(R.string.delete_computer), BUBBLE_ITEM_COMPUTER_DELETE, R.drawable.ic_menu_del_24));
        }

        builder.asCustom(new BubblePop(context, player, itemList, (p, baseMode) -> onBubbleItemClick(player, p, baseMode))).show();
    }

    /**
     * 获取 View 在窗口中的矩形区域
     */
    public Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(
                location[0],
                location[1],
                location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight()
        );
    }

    /**
     * Acts on the player the menu was opened for (previousPlayer) and ignores the one the bubble
     * passes back. Rename and delete look the device up by deviceId and do nothing if it is not
     * found.
     */
    private void onBubbleItemClick(final Player previousPlayer, Player p, BaseItem baseItem) {
        if (previousPlayer.isWindows()) {
            switch (baseItem.id) {
                case BUBBLE_ITEM_CLOUD_REBOOT: {
                    showRebootConfirm(previousPlayer);
                }
                break;
                case BUBBLE_ITEM_COMPUTER_INFO: {
                    Device device = LinkCoreManager.getInstance().getDeviceController().getDeviceByChannel(previousPlayer.deviceId);
                    if (device != null) {
                        showRenameDialog(device);
                    }
                }
                break;
                case BUBBLE_ITEM_COMPUTER_DELETE: {
                    Device device = LinkCoreManager.getInstance().getDeviceController().getDeviceByChannel(previousPlayer.deviceId);
                    if (device != null) {
                        showDeleteConfirm(context, device);
                    }
                }
                break;
                case BUBBLE_ITEM_UPLOAD_FILE: {
                    UploadFileFragment.launch(context);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * 展示电脑重启确认对话框
     * @param player 选择的电脑
     */
    public final void showRebootConfirm(Player player) {
        // The confirm action of the dialog calls rebootPlayer for this player.
        if (context == null) {
            return;
        }

        // 二次确认 重启电脑
        ConfirmDialog dialog = new ConfirmDialog(context, ResourceUtils.getString(R.string.sure_to_reboot_computer), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.restart), () -> rebootPlayer(player)
        );
    }

    /**
     * 重启电脑
     * @param player 选择的电脑
     */
    private void rebootPlayer(Player player) {
        // The result goes to onRebootResult: code 0 shows the success toast, and any other code
        // shows the failure toast.
        deviceManager.rebootPlayer(player, (p, code) -> onRebootResult(p, code));
    }

    public static void onRebootResult(Player player, int code) {
        if (code == 0) {
            ToastUtils3.show(ResourceUtils.getString(R.string.roboot_success)); // 提示重启成功
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.reboot_fail));  // 提示重启失败
        }
    }

    /**
     * Reads the RecyclerView's current width and height, so callers post it or run it after
     * layout. With space at 30 px, the padding is 15 px on each side and 1080 - 30 = 1050 is
     * passed as the width. A tablet with 2 columns or a phone with 1 column gets HOME_LARGE;
     * anything else gets HOME_SMALL.
     */
    public final void updateRecyclerViewLayout() {
        final GridConfig gridConfig;
        final ItemStyle adapterItemStyle;
        if (ScreenHelper.isTablet(context)) {
            final int space = (int) DensityUtils2.dp2px(10);
            int l = getColumnCount();
            if (l == 2) {
                adapterItemStyle = ItemStyle.HOME_LARGE;
            } else {
                adapterItemStyle = ItemStyle.HOME_SMALL;
            }

            gridConfig = LayoutCalculator.computeLayout(
                    space,
                    l,
                    binding.recyclerView.getWidth() - space,
                    binding.recyclerView.getHeight()
            );
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, gridConfig.spanCount));
            binding.recyclerView.setPadding(space / 2, 0, space / 2, 0); // 左右各有 space / 2 的间距，上下无间距

            {
                // 移除已有的第一个 ItemDecoration
                try {
                    // On the first call there is no decoration and the removal throws, which is
                    // swallowed. Later calls replace the single GridItemDecoration, so spacing is
                    // not added twice.
                    binding.recyclerView.removeItemDecorationAt(0);
                } catch (Throwable ignore) {

                }
            }

            binding.recyclerView.addItemDecoration(new GridItemDecoration(gridConfig));
            // A new adapter on each call drops the old one's data and listeners. Callers pass the
            // players again through updatePlayers or showPlayerData afterwards.
            adapter = new HomePageAdapter(context, 5, adapterItemStyle, gridConfig.spanCount, "16:9");
            binding.recyclerView.setAdapter(adapter);
        } else {
            final int space = (int) DensityUtils2.dp2px(10);
            int l = getColumnCount();
            if (l == 1) {
                adapterItemStyle = ItemStyle.HOME_LARGE;
            } else {
                adapterItemStyle = ItemStyle.HOME_SMALL;
            }

            gridConfig = LayoutCalculator.computeLayout(
                    space,
                    l,
                    binding.recyclerView.getWidth() - space,
                    binding.recyclerView.getHeight()
            );
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, gridConfig.spanCount));
            binding.recyclerView.setPadding(space / 2, 0, space / 2, 0); // 左右各有 space / 2 的间距，上下无间距

            {
                // 移除已有的第一个 ItemDecoration
                try {
                    binding.recyclerView.removeItemDecorationAt(0);
                } catch (Throwable ignore) {

                }
            }

            binding.recyclerView.addItemDecoration(new GridItemDecoration(gridConfig));
            adapter = new HomePageAdapter(context, 5, adapterItemStyle, gridConfig.spanCount, "16:9");
            binding.recyclerView.setAdapter(adapter);
        }


        Logger2.formatAndLog(TAG, "updateRecyclerViewLayout");
        // Listeners are attached after both branches, so every new adapter reports data-set
        // changes and clicks.
        adapter.setDataSetListener(() -> postDataSetChangedCallback());
        adapter.setItemClickListener((iv, anchor, action, p) -> onItemAction(iv, anchor, action, p));
    }

    private void onItemAction(View iv, View anchor, String action, Player p) {
        Logger2.formatAndLog(TAG, "OnClick ==> action: %s player: %s", action, p);

        // "item" opens the preview only when playerStatus is 1. "menu" opens the bubble menu at
        // the anchor, and "share" hands the player to ShareHelper. Other actions are ignored.
        switch (action) {
            case "item":
                if (p.playerStatus == 1) {
                    PreviewActivity.start2(context, p.deviceId, p.playerIndex, 3, -1, false);
                }
                break;
            case "menu":
                showPlayerMenu(anchor, p);
                break;
            case "share":
                ShareHelper.share(context, p);
                break;
        }
    }

    public final int getColumnCount() {
        if (ScreenHelper.isTablet(context)) {
            // Default column counts are 2 on tablets and 1 on phones, until a layout is chosen in
            // the popup.
            return AppPrefs.getInstance().getInt(UrlConfig.getPcTabletItemCountKey(), 2);
        } else {
            return AppPrefs.getInstance().getInt(UrlConfig.getMainPageItemCountPcPhoneKey(), 1);
        }
    }

    /**
     * 获取当前的 ItemStyle
     *
     * @return ItemStyle 根据设备类型和列数返回不同的样式
     */
    public final ItemStyle getItemStyle() {
        // Makes the same choice as updateRecyclerViewLayout, so both agree for the stored column
        // count.
        if (ScreenHelper.isTablet(context)) {
            return (getColumnCount() == 2) ? ItemStyle.HOME_LARGE : ItemStyle.HOME_SMALL;
        } else {
            return (getColumnCount() == 1) ? ItemStyle.HOME_LARGE : ItemStyle.HOME_SMALL;
        }
    }

    /**
     * Debounce: each data-set notification reposts a 100 ms runnable, so a burst of changes starts
     * videos once, 100 ms after the last.
     */
    private void postDataSetChangedCallback() {
        binding.recyclerView.removeCallbacks(dataSetChangedRunnable);
        dataSetChangedRunnable = () -> onDataSetChangedComplete();
        binding.recyclerView.postDelayed(dataSetChangedRunnable, 100);
    }

    private void onDataSetChangedComplete() {
        Logger2.formatAndLog(TAG, "OnDataSetChangedComplete");
        // Set even while paused, so a later onResume knows the grid has data and can start videos.
        dataSetChanged = true;

        if (!resumed) {
            return;
        }

        Logger2.formatAndLog(TAG, "OnDataSetChangedComplete startVideos");
        startVideos();
    }

    /**
     * Walks the attached children in layout order and reads the holder stored under R.id.holder;
     * the LinkedHashMap keeps that order. Placeholders, players with playerStatus other than 1,
     * and players whose link has remoteUpdateStatus 2 are skipped.
     */
    public final Map<Player, ItemViewHolder> getVisibleHolders() {
        Map<Player, ItemViewHolder> result = new LinkedHashMap<>();

        int childCount = binding.recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = binding.recyclerView.getChildAt(i);
            Object tag = view.getTag(R.id.holder);
            if (!(tag instanceof ItemViewHolder)) continue;

            ItemViewHolder holder = (ItemViewHolder) tag;
            Player player = holder.player;
            // 空占位播放器不参与播放
            if (player instanceof Player.EmptyPlaceholderPlayer) {
                continue;
            }

            // 状态为 1 且不在远程更新中才考虑播放
            if (player.playerStatus != 1) {
                continue;
            }

            if (player.link.remoteUpdateStatus == 2) {
                continue;
            }

            int start = binding.recyclerView.getTop();
            int end = binding.recyclerView.getBottom();
            int viewCenterY = (view.getTop() + view.getBottom()) / 2;
            // Updated for every child that passes the status filters, whether or not it counts as
            // visible.
            itemHeight = view.getHeight();

            // A cell counts when its centre lies strictly between the RecyclerView's top and
            // bottom. For a cell spanning 900 to 1300 (centre 1100), a bottom of 1200 keeps it and
            // a bottom of 1100 drops it.
            if (start < viewCenterY && viewCenterY < end) {
                result.put(player, holder);
            }
        }

        return result;
    }

    /**
     * Used during flings: only the background image of each visible cell is rebound, and streams
     * are left alone.
     */
    public final void updateItemVisuals() {
        Map<Player, ItemViewHolder> selectedHolders = getVisibleHolders();
        Set<Player> players = selectedHolders.keySet();
        for (Player player : players) {
            ItemViewHolder holder = selectedHolders.get(player);
            adapter.bindDeviceImage(holder.binding.videoBg, player);
        }
    }

    /**
     * Returns early when binding is gone. Otherwise it requests layout and posts the rebuild
     * instead of running it inline, because the rebuild reads the RecyclerView's size.
     */
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (binding == null) {
            return;
        }

        binding.recyclerView.requestLayout();
        binding.contentFrame.requestLayout();

        binding.recyclerView.post(() -> onConfigurationRefresh());
    }

    /**
     * Rebuilds the layout and adapter, binds the data, then recreates the floating menu with its
     * stored visibility.
     */
    private void onConfigurationRefresh() {
        updateRecyclerViewLayout();
        showPlayerData();
        initFloatingMenu();
    }

    /**
     * contentFrame is cleared before the 32x32 dp menu is added, so repeated calls keep exactly
     * one menu. The menu's listener callbacks do nothing.
     */
    public final void initFloatingMenu() {
        floatingMenu = new ComputerGameFloatingMenuView(context);
        int width = (int) DensityUtils2.dpToPx(context, 32f);
        int height = (int) DensityUtils2.dpToPx(context, 32f);
        binding.contentFrame.removeAllViews();
        binding.contentFrame.addView(floatingMenu, width, height);
        floatingMenu.setOnFloatingMenuListening(new ComputerGameFloatingMenuView.FloatingMenuListener() {
            @Override
            public void onDragStateChanged(boolean isDragging) {

            }

            @Override
            public void onMenuClicked(ComputerGameFloatingMenuView menu, boolean hasOtherGamePlayer, int version) {

            }
        });
        floatingMenu.setVisibility(floatingMenuVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Collect first, then bind, so the adapter always receives the freshly rebuilt shared list.
     */
    public final void showPlayerData() {
        collectPlayers();
        bindPlayers(players);
    }

    /**
     * When no adapter exists yet, its creation is posted so updateRecyclerViewLayout can read a
     * laid-out size.
     */
    public final void bindPlayers(List<Player> list) {
        Logger2.formatAndLog(TAG, "showPlayerData");

        showEmptyState();
        binding.refreshLayout.finishRefresh();

        if (!list.isEmpty()) {
            binding.guideView.hideGuide();
            binding.stateView.hide();

            if (adapter == null) {
                binding.recyclerView.post(() -> showAdapterItems(list));
            } else {
                adapter.updatePlayers(list);
            }
        } else {
            // An empty player list empties the grid and shows the connect prompt.
            if (adapter != null) adapter.updatePlayers(list);
            showConnectPrompt();
        }
    }

    private void showAdapterItems(List list) {
        updateRecyclerViewLayout();

        adapter.updatePlayers(list);
    }

    /**
     * Rebuilds players from the online devices in sortDevices order. Each device adds its player
     * with index 99999, followed by its monitor players in monitors order, skipping duplicates;
     * devices without that player are skipped. Device A with monitors [0,1] and device B with none
     * give [A-99999, A-0, A-1, B-99999].
     */
    public final void collectPlayers() {
        players.clear();
        deviceManager.getOnlineDevices();
        List<Device> devices = deviceManager.getOnlineDevices();
        deviceManager.sortDevices(devices);

        for (Device device : devices) {
            // Recorded before the player lookup, so skipped devices still get a stored online
            // state for onDeviceChange.
            deviceOnlineStates.put(device, device.isOnline);

            String playerId = Player.getPlayerId(device.deviceId, 99999);
            Player primaryPlayer = device.getPlayer(playerId);
            if (primaryPlayer == null) {
                continue;
            }

            players.add(primaryPlayer);

            if (primaryPlayer.monitors.size() > 0) { // 电脑端主机附属的多显示器
                for (Integer index : primaryPlayer.monitors) {
                    Player player = DeviceController.getPlayer(primaryPlayer.deviceId, index);
                    if (player != null && !players.contains(player)) {
                        players.add(player);
                    }
                }
            }
        }
    }

    public void onDestroyed() {
        Logger2.formatAndLog(TAG, "onDestroy");
    }

    /**
     * Only the guide view takes the inset, as top padding.
     */
    public void onTopInsetChanged(ContentView.ViewportMetrics metrics) {
        topInset = metrics.topInset;

        binding.guideView.setPadding(0, topInset, 0, 0);
    }

    /**
     * resumed is set before the check, so scroll and player events can start streams from now on
     * even when the early return is taken.
     */
    public void onResume() {
        Logger2.formatAndLog(TAG, "onResume");
        resumed = true;

        if (!dataSetChanged) {
            return;
        }

        Logger2.formatAndLog(TAG, "onResume startVideos");
        startVideos();
    }

    /**
     * Frames are saved before resumed is cleared. The debounced runnables and every pending
     * loading message are then cancelled. playerPlayRunnables keeps its entries, so after resume
     * startVideosIfChanged treats those players as unanswered.
     */
    public void onPause() {
        Logger2.formatAndLog(TAG, "onPause");
        cacheItemBackground();
        resumed = false;

        binding.recyclerView.removeCallbacks(dataSetChangedRunnable);
        binding.recyclerView.removeCallbacks(startVideosRunnable);

        Set<Player> oldPlayers = playerPlayRunnables.keySet();
        for (Player player : oldPlayers) {
            mainHandler.removeCallbacks(playerPlayRunnables.get(player));
        }
    }

    /**
     * Restarts when a visible player still has a pending loading entry, or when the visible set
     * differs from the last request's players in size or membership. Last [A,B] and now [B,C]
     * restarts because C is new. Last [A,B] and now [B,A] with nothing pending does not.
     */
    public final void startVideosIfChanged() {
        List<Player> currentPlayers = new ArrayList<>(getVisibleHolders().keySet());

        List<Player> lastPlayers = new ArrayList<>();
        for (MediaRequestItem requestItem : mediaRequestItems) {
            lastPlayers.add(requestItem.player);
        }

        Logger2.formatAndLog(TAG, "onScrollStateChanged --> currentPlayers：%s", currentPlayers);
        Logger2.formatAndLog(TAG, "onScrollStateChanged --> lastPlayers   ：%s", lastPlayers);

        boolean isSame = false;
        // 当前可见的播放器中是否有尚未得到结果的
        for (Player player : currentPlayers) {
            if (playerPlayRunnables.keySet().contains(player)) {
                isSame = true;
            }
        }

        if (isSame || lastPlayers.size() != currentPlayers.size() || !lastPlayers.containsAll(currentPlayers)) {
            Logger2.formatAndLog(TAG, "onScrollStateChanged --> startVideos");
            startVideos();
        } else {
            Logger2.formatAndLog(TAG, "onScrollStateChanged player no changes");
        }
    }


    /**
     * On failure the dialog stays open and only the failure toast is shown.
     */
    public static void onRenameResult(@NonNull BasePopupView dialog, Device d, int code) {
        // dismiss() is called on the dialog only when code is 0.
        if (code == 0) {
            dialog.dismiss();
            ToastUtils3.show(ResourceUtils.getString(R.string.modify_success));
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.modify_fail));
        }
    }

    /**
     * The input dialog is prefilled with the current device name. Empty input is rejected with a
     * toast before any rename request, and the dialog is not dismissed in that case.
     */
    public void showRenameDialog(Device device) {
        DialogFactory.showInputDialog(
                context,
                context.getString(R.string.modify_win_name),
                "",
                device.deviceName,
                ResourceUtils.getString(R.string.please_input_windows_name),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.sure),
                new DialogFactory.DialogListener() {
                    @Override
                    public void onInputConfirm(@NonNull BasePopupView dialog, String input) {
                        if (!TextUtils.isEmpty(input)) {
                            LinkCoreManager.getInstance().getDeviceController().renameDevice(device, input, (d, c) -> onRenameResult(dialog, d, c));
                        } else {
                            ToastUtils3.show(ResourceUtils.getString(R.string.input_cannot_empty));
                        }
                    }

                }
        );
    }

    public static void onDeleteResult(Device d, int code) {
        if (code == 0) {
            ToastUtils3.show(ResourceUtils.getString(R.string.del_windows_success));
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.del_windows_fail));
        }
    }

    /**
     * The context parameter shadows the field. Deletion runs only from onConfirm, and
     * onDeleteResult shows a toast for success (code 0) or failure.
     */
    public final void showDeleteConfirm(Context context, Device device) {
        DialogFactory.showConfirmDialogWithDesc(
                context,
                /* title = */ ResourceUtils.getString(R.string.sure_to_del_windows),
                /* desc = */ ResourceUtils.getString(R.string.sure_to_del_windows_tips),
                /* cancelTitle = */ ResourceUtils.getString(R.string.cancel),
                /* confirmTitle = */ ResourceUtils.getString(R.string.delete),
                new DialogFactory.DialogListener() {
                    @Override
                    public void onConfirm() {
                        deviceManager.deleteComputer(device, (d, c) -> onDeleteResult(d, c));
                    }

                    @Override
                    public void onCancel() {
                        // 取消操作
                    }
                }
        );
    }
}
