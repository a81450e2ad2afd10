/*
 * Shows the current user's rooms in a list and keeps it in step with the room controller. A room
 * event listener delivers the list to updateRoomList, which caches it in roomList, fills the
 * adapter and then asks the server for online counts of busy rooms. Those count requests run only
 * while the fragment is resumed and a list has loaded. Search filters the cached list into the
 * adapter and cancelling restores it. Reconnecting, pull-to-refresh, retry and a successful create
 * all trigger a new fetch, and the menus start the create, join, share, disband and quit flows.
 */
package com.prinono.cloud.view.room;

import app.util.DensityUtils2;
import app.util.InputMethodUtils;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.ld.playstream.R;
import com.ld.playstream.databinding.FragmentTabRoomBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.ContentView;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.room.RoomUser;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.home.view.ListPopWindow;
import com.lxj.xpopup.core.BasePopupView;

import app.cloud.holder.LinkCoreManager;
import app.config2.ResponseCodes;
import app.config3.PopupBuilder;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;
import app.room.Room;
import app.room.RoomController;
import app.room.RoomEventListener;

import text.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import session.UserSession;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import analytics.Analytics;

import prefs.PrefsUtils;

/**
 * 房间列表
 */
public class TabRoomFragment extends LDFragment<FragmentTabRoomBinding> {
    public static final String TAG = "Room--TabRoomFragment:";
    public TabRoomAdapter adapter;
    /**
     * Full list from the last successful room list callback; search filters over it and cancel or
     * a create result puts it back into the adapter.
     */
    public List<Room> roomList = new ArrayList<>();
    public NetworkUtils.OnNetworkStatusChangedListener networkListener;
    /**
     * Last text the search watcher filtered on; it is not cleared when search closes.
     */
    public String searchText = "";
    public Utils.OnAppStatusChangedListener lifecycleListener;
    /**
     * Top inset in pixels added to the 44dp header height; setupKeyboardListener overwrites the
     * initial 25 with the status bar height before it is used, and each viewport change replaces
     * it with metrics.topInset.
     */
    public int keyboardHeight = 25;
    public RoomController roomManager;
    public SimpleTextWatcher searchWatcher;

    public RoomEventListener roomListener;

    /**
     * The one online-count request in flight; it is disposed before a new one starts and on pause.
     */
    public Disposable onlineUsersDisposable;

    /**
     * Together with roomListLoaded, gates refreshOnlineUserCounts so counts are fetched only while
     * visible and after a list has arrived.
     */
    public boolean resumed = false;
    public boolean roomListLoaded = false;
    /**
     * Set only when registerRoomListener finds a room controller; while false, onResume retries
     * registration and refetches.
     */
    public boolean listenerRegistered;

    @Override
    public FragmentTabRoomBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentTabRoomBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.formatAndLog(TAG, "onViewCreated");
        // The adapter must exist before initView attaches it and before bindListeners sets its
        // action listener.
        initAdapter();
        initView();
        bindListeners();
        // The listener is registered before the fetch so the list callback from requestRoomList is
        // received.
        registerRoomListener();
        requestRoomList();
        setupKeyboardListener();
        hideLoadingView();
        // The progress view stays up until updateRoomList hides it.
        showProgressView();
        registerLifecycleListener();
    }

    /**
     * 初始化
     */
    public final void initView() {
        binding.recyclerView.setItemAnimator(null);
        // One column on phones, replaced by two columns when ScreenHelper reports a tablet.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        if (ScreenHelper.isTablet(activity)){
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Disposes any earlier request before the gates, so an early return still cancels an
     * outstanding count request.
     */
    public final void refreshOnlineUserCounts() {
        if (onlineUsersDisposable != null) {
            onlineUsersDisposable.dispose();
        }
        if (!resumed)
            return;
        if (!roomListLoaded)
            return;
        List<String> userTags = new ArrayList<>();

        for (Room room : adapter.getRooms()) {
            // Only rooms with more than one user are queried; the rest are left to the reset in
            // onNext.
            if (room.userCount > 1) {
                if (room.roomId != -2561) { // 跳过特殊房间
                    userTags.add(room.getRoomTag());
                }
            }
        }
        ApiClient.getInstance().getRoomsStatus(userTags).compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse<Map<String, Integer>>>() {

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Logger2.formatAndLog(TAG, "getRoomOnlineUserNum e:" + e);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                onlineUsersDisposable = d;
            }

            @Override
            public void onNext(@NonNull ApiResponse<Map<String, Integer>> data) {
                super.onNext(data);
                Logger2.formatAndLog(TAG, "getRoomOnlineUserNum data:" + data);
                if (data.isSuccess()) {
                    boolean changed = false;
                    // For each returned tag, every room is scanned: a matching room takes the
                    // count and a room whose tag is absent from the map is set to 0. Example: map
                    // {A:3} with rooms A, B, C gives A=3, B=0, C=0; rooms skipped from the query
                    // are absent too, so they also become 0. An empty map leaves changed false and
                    // nothing is redrawn.
                    for (String userTag : data.data.keySet()) {
                        int onlineUserCount = data.data.get(userTag);
                        for (Room room : adapter.getRooms()) {
                            if (room.roomId != -2561) {
                                if (room.getRoomTag().equals(userTag)) {
                                    room.onlineUserCount = onlineUserCount;
                                } else if (!data.data.containsKey(room.getRoomTag())) {
                                    room.onlineUserCount = 0;
                                }
                            }
                        }
                        changed = true;
                    }
                    if (changed) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 房间列表回调
     */
    public final void updateRoomList(int code, final List<Room> roomList) {
        // Cleared only on a successful callback; failures keep the cached list. It is refilled
        // only on success with a non-empty list.
        binding.refresh.finishRefresh();
        hideProgressView();
        // A code of 0 is treated as success; any other code keeps both the cached list and the
        // adapter contents.
        if (code == 0) {
            this.roomList.clear();
            if (roomList != null && roomList.size() > 0) {
                hideEmptyRoomView();
                // The adapter receives the callback's list itself, while this.roomList keeps its
                // own copy of the entries.
                updateRoomAdapter(roomList);
                this.roomList.addAll(roomList);
                // Only ever set true here, so the count gate stays open after the first non-empty
                // list.
                roomListLoaded = true;
                refreshOnlineUserCounts();
            } else {
                showEmptyRoomView();
                updateRoomAdapter(new ArrayList<>());
            }
            hideLoadingView();
        } else {
            // A failure shows the no-network view only when the list is empty, so rooms already
            // shown stay visible.
            if (adapter.getItemCount() <= 0) {
                showNoNetworkView();
            }
        }
    }

    public final void initAdapter() {
        adapter = new TabRoomAdapter(activity);
        // Fetched once; the room menu does nothing when this is null.
        roomManager = LinkCoreManager.getInstance().getDeviceController().getRoomController();
    }

    public final void bindListeners() {
        binding.createRoom.setOnClickListener(this::onCreateRoomButtonClick);
        adapter.setActionListener(this::onRoomItemAction);
        binding.joinRoom.setOnClickListener(this::onJoinRoomButtonClick);
        // Pull-to-refresh goes through onSearchStateChange, which skips the fetch while search is
        // open.
        binding.refresh.setOnRefreshListener(this::onSearchStateChange);
        binding.menuSearch.setOnClickListener(this::onSearchClick);
        binding.searchCancel.setOnClickListener(this::onSearchCancel);
        // The editor action is always consumed, so the keyboard action key triggers nothing else.
        binding.searchView.setOnEditorActionListener(TabRoomFragment::onSearchEditorAction);
        binding.menuAdd.setOnClickListener(this::onCreateRoomClick);
        binding.menuJoin.setOnClickListener(this::onJoinRoomClick);
        // A reconnect refetches the list and shows progress; a disconnect changes nothing.
        networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                requestRoomList();
                showProgressView();
            }

            @Override
            public void onDisconnected() {// 网络断开
            }
        };
        // Registered for the life of the view and unregistered in onDestroyView.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    private void onJoinRoomClick(View view) {
        showJoinRoomDialog();
    }

    private void onCreateRoomClick(View view) {
        // The real-name dialog appears only when ResponseCodes.isEnabled() is false and the user
        // is not verified; otherwise the create page opens.
        if (!ResponseCodes.isEnabled() && !UserSession.isRealNameVerified()) {
            showRealNameDialog();
            return;
        }
        // The result callback refetches rooms only when the create page returns RESULT_OK.
        start(CreateRoomFragment.class, null, TabRoomFragment::onRoomCreateResult);
    }

    public static boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        return true;
    }

    public final void showRealNameDialog() {
        DialogFactory.showConfirmDialogWithDesc(activity, "根据国家法律法规相关要求，创建房间需要进行实名认证。", "（实名认证完成后，才能正常使用房间功能）", "取消", "确认", new DialogFactory.DialogListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                // Opens the verification page by class name; its result is ignored.
                start("com.ld.mine.fragment.VerifiedFragment", new Bundle(), TabRoomFragment::onVerifiedResult);
            }
        });
    }

    public static void onVerifiedResult(Integer result, Intent data) {
        // 实名认证页面返回后咱不处理
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before refreshOnlineUserCounts below so its resumed gate passes.
        resumed = true;
        // Covers the case where the room controller was null when the view was created, so
        // registration and the first fetch happen here.
        if (!listenerRegistered) {
            Logger2.formatAndLog(TAG, "onResume requestRoomList");
            registerRoomListener();
            requestRoomList();
        }
        refreshOnlineUserCounts();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With resumed false, later refreshOnlineUserCounts calls, including the one from
        // updateRoomList, cancel and return without requesting.
        resumed = false;
        if (onlineUsersDisposable != null)
            onlineUsersDisposable.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterLifecycleListener();
        // Each link of the controller chain is checked before the listener is removed.
        if (LinkCoreManager.getInstance().getDeviceController() != null && LinkCoreManager.getInstance().getDeviceController().getRoomController() != null) {
            Logger2.formatAndLog(TAG, "unRegister");
            LinkCoreManager.getInstance().getDeviceController().getRoomController().removeListener(roomListener);
        }
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
    }

    public final void unregisterLifecycleListener() {
        // 取消监听
        if (lifecycleListener != null)
            AppUtils.unregisterAppStatusChangedListener(lifecycleListener);
    }

    public final void registerLifecycleListener() {
        // Removing the previous listener first keeps repeated calls from stacking registrations;
        // the new listener's callbacks are empty.
        unregisterLifecycleListener();
        lifecycleListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
            }

            @Override
            public void onBackground(Activity activity) {
            }
        };
        // 添加监听
        AppUtils.registerAppStatusChangedListener(lifecycleListener);
    }

    public final void setupKeyboardListener() {
        ViewGroup.LayoutParams layoutParams = binding.header.getLayoutParams();
        keyboardHeight = ScreenUtils.getStatusBarHeight(getActivity());
        // Example: 44dp at density 3 is 132px; with a 72px status bar the header becomes 204px.
        layoutParams.height = (int) (DensityUtils2.dp2px(getActivity(), 44) + keyboardHeight);
        // The same layoutParams object is reused and updated on every viewport metrics change.
        contentView.setOnViewportMetricsChangeListener(metrics -> applyViewportChange(layoutParams, metrics));
    }

    public final void requestRoomList() {
        // 请求房间列表接口
        Logger2.formatAndLog(TAG, "requestRoomList");
        // Marks the list as requested on the device controller before fetching; the result comes
        // back through onRoomListUpdated.
        LinkCoreManager.getInstance().getDeviceController().setRoomListRequested(true);
        LinkCoreManager.getInstance().getDeviceController().fetchRoomDevices(null);
    }

    public final void registerRoomListener() {
        roomListener = new RoomEventListener() {
            @Override
            public void onPlayerChanged(Player player) {
            }

            @Override
            public void onRoomListUpdated(int code, List<Room> roomList) {
                Logger2.formatAndLog(TAG, "onRoomListChange code:%s roomList:%s", code, roomList);
                // Every list result, success or failure, is handled by updateRoomList.
                updateRoomList(code, roomList);
            }

            @Override
            public void onRoomChanged(Room room) {
                // Any single room change redraws the whole list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOnlineCountChanged(String roomKey, int total) {

            }

            @Override
            public void onVolumeChanged(String roomKey, String userKey, String uri, float Volume) {

            }

            @Override
            public void onStreamVolumeChanged(String roomKey, String uri, float Volume) {

            }

            @Override
            public void onUserMicChanged(String roomKey, String userKey, String uri, boolean enable) {

            }

            @Override
            public void onUserCameraChanged(String roomKey, String userKey, String uri, boolean enable) {

            }

            @Override
            public void onPlayerStatusChanged(String player, int code, int status) {

            }

            @Override
            public void onPlayerSizeChanged(String playerKey, String streamUri, int width, int height) {

            }
        };
        // Registration and listenerRegistered both depend on the controller being present; if it
        // is absent, onResume tries again.
        if (LinkCoreManager.getInstance().getDeviceController().getRoomController() != null) {
            Logger2.formatAndLog(TAG, "register");
            listenerRegistered = true;
            if (roomListener != null) {
                LinkCoreManager.getInstance().getDeviceController().getRoomController().removeListener(roomListener);
            }
            LinkCoreManager.getInstance().getDeviceController().getRoomController().addListener(roomListener);
        }
    }

    public static void onCreateRoomResult(Integer result, Intent data) {
        // Same behaviour as onRoomCreateResult: a fetch only on RESULT_OK.
        if (result == Activity.RESULT_OK) {
            LinkCoreManager.getInstance().getDeviceController().fetchRoomDevices(null);
        }
    }

    private void onCreateRoomButtonClick(View view) {
        if (!ResponseCodes.isEnabled() && !UserSession.isRealNameVerified()) {
            showRealNameDialog();
            return;
        }
        start(CreateRoomFragment.class, null, TabRoomFragment::onCreateRoomResult);
    }

    public static void onRoomCreateResult(Integer result, Intent data) {
        if (result == Activity.RESULT_OK) {
            LinkCoreManager.getInstance().getDeviceController().fetchRoomDevices(null);
        }
    }

    /**
     * Only the types "item" and "menu" are handled; other values are ignored.
     */
    private void onRoomItemAction(View view, View v, String type, Room mData) {
        switch (type) {
            case "item":
                // The room is set as current on the controller before RoomActivity starts.
                LinkCoreManager.getInstance().getDeviceController().getRoomController().setCurrentRoom(mData);
                startActivity(RoomActivity.class, null);
                // Stored key is the user id, a dash and the room id, e.g. user "42" with room 7
                // gives "42-7".
                PrefsUtils.setLastRoomKey(UserSession.getUserId() + "-" + mData.roomId);
                adapter.notifyDataSetChanged();
                Analytics.getInstance().logEvent("enterRoom", null);
                break;
            // The popup is anchored to the clicked view v.
            case "menu":
                showRoomMenu(v, mData);
                break;
        }
    }

    public final void showRoomMenu(View v, final Room mData) {
        List<ListPopWindow.ListItem> itemList = new ArrayList<>();
        // Owners get share (1) and disband (2); other members get only quit (3).
        if (mData.isSelf()) {
            itemList.add(new ListPopWindow.ListItem(1, getString(R.string.share_room), R.drawable.ic_room_share));
            itemList.add(new ListPopWindow.ListItem(2, getString(R.string.disband_room), R.drawable.ic_menu_del_24));
        } else {
            itemList.add(new ListPopWindow.ListItem(3, getString(R.string.quit_room), R.drawable.ic_room_leave));
        }

        new PopupBuilder.Builder(activity)
                .atView(v)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetX((int) -DensityUtils2.dp2px(activity, 0))
                .offsetY((int) -DensityUtils2.dp2px(activity, 10))
                .asCustom(new ListPopWindow(activity, R.layout.list_pop_window_item, itemList, (action, position) -> {
                    if (roomManager != null) {
                        // The chosen item's type field, not its position, selects the action,
                        // because the list content depends on ownership.
                        switch (itemList.get(position).type) {
                            case 1:
                                roomManager.showInviteDialog(activity, mData);
                                break;
                            case 2:
                                // The dialog's Boolean result goes to onRoomStateChanged, which
                                // removes the room from the adapter only on true.
                                roomManager.showDisbandRoomDialog(activity, false, mData, (v1) -> onRoomStateChanged(mData, v1));
                                break;
                            case 3:
                                // Passes the current user id for both user arguments and no
                                // callback, so the list is not changed here.
                                roomManager.showRemoveUserDialog(activity, mData, UserSession.getUserId(), UserSession.getUserId(), null);
                                break;
                        }
                    }
                }))
                .show();
    }

    private void onRoomStateChanged(Room mData, Boolean v) {
        if (v) {
            adapter.removeRoom(mData);
        }
    }

    /**
     * Replaces the adapter contents; used for both the full list and search results.
     */
    public final void updateRoomAdapter(List<Room> roomList) {
        adapter.setRooms(roomList);
    }

    public final void showEmptyRoomView() {
        binding.emptyContainer.setVisibility(View.VISIBLE);
        // The empty and error views are kept mutually exclusive.
        binding.errorContainer.setVisibility(View.GONE);

    }

    public final void hideEmptyRoomView() {
        binding.emptyContainer.setVisibility(View.GONE);

    }

    public final void showProgressView() {
        binding.progressBarContainer.setVisibility(View.VISIBLE);
    }

    public final void hideProgressView() {
        binding.progressBarContainer.setVisibility(View.GONE);
    }

    public final void hideLoadingView() {
        // Despite its name, this only hides the error container.
        binding.errorContainer.setVisibility(View.GONE);
    }

    public final void showNoNetworkView() {
        binding.emptyContainer.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.VISIBLE);
        // The retry button is wired each time the error view is shown.
        binding.refreshButton.setOnClickListener(this::onRetryNetwork);
    }

    private void applyViewportChange(ViewGroup.LayoutParams layoutParams, ContentView.ViewportMetrics metrics) {
        // Recomputes the header from the latest top inset and asks for layout so the new height
        // takes effect.
        keyboardHeight = metrics.topInset;
        layoutParams.height = (int) (DensityUtils2.dp2px(getActivity(), 44) + keyboardHeight);
        binding.header.setLayoutParams(layoutParams);
        binding.header.requestLayout();
    }

    private void onRetryNetwork(View view) {

        // When NetworkUtils.isConnected() returns false, only a warning is shown and no request is sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils3.showWarning(ResourceUtils.getString(R.string.network_error_oh));
            return;
        }
        // Progress shows until updateRoomList runs for this fetch.
        requestRoomList();
        showProgressView();
    }


    private void onSearchCancel(View view) {
        resetSearchView();
        // Filtering replaced the adapter contents, so the cached full list is restored here.
        updateRoomAdapter(this.roomList);
        InputMethodUtils.hideSoftInput(activity);
    }

    public final void resetSearchView() {
        binding.searchContainer.setVisibility(View.GONE);
        binding.menuContainer.setVisibility(View.VISIBLE);
        binding.searchEmptyContainer.setVisibility(View.GONE);
        // Removing the watcher stops later typing from filtering after search closes.
        binding.searchView.removeTextChangedListener(searchWatcher);
    }

    private void onSearchClick(View view) {
        showSearchView();
        binding.searchView.requestFocus();
        InputMethodUtils.showSoftInput(binding.searchView);
    }

    public final void showSearchView() {
        // The text is cleared before the new watcher is attached, so clearing does not run a
        // filter through it.
        binding.searchView.setText("");
        binding.searchContainer.setVisibility(View.VISIBLE);
        binding.menuContainer.setVisibility(View.GONE);
        binding.searchEmptyContainer.setVisibility(View.GONE);
        searchWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                if (s.equals(searchText)) {
                    return;
                }
                // With no rooms, typing does nothing; searchText is updated only after this check.
                if (binding.emptyContainer.getVisibility() == View.VISIBLE) {
                    return;
                }
                searchText = s.toString();
                List<Room> list = new ArrayList<>();
                // Case-sensitive substring match on room name, owner name or any member name,
                // adding each room at most once. Example: "ab" matches a room named "Tabletop".
                // Empty text matches every room, so deleting the query shows the full list again.
                for (Room room : roomList) {
                    if (room.roomName.contains(s) || room.owner.name.contains(s)) {
                        list.add(room);
                        continue;
                    }

                    for (RoomUser player : room.getUserList()) {
                        if (player.name.contains(s)) {
                            list.add(room);
                            break;
                        }
                    }
                }
                // With no match, the adapter keeps its previous contents and the empty-search
                // overlay covers them.
                if (list.isEmpty()) {
                    binding.searchEmptyContainer.setVisibility(View.VISIBLE);
                    // A click listener makes the overlay clickable, so taps on it do not reach the
                    // list beneath.
                    binding.searchEmptyContainer.setOnClickListener(TabRoomFragment::noopClick);
                    binding.createRoomPlayWithFriend.setOnClickListener(this::onCreateRoomClick);
                } else {
                    binding.searchEmptyContainer.setVisibility(View.GONE);
                    updateRoomAdapter(list);
                }
            }

            private void onCreateRoomClick(View view) {
                // Same real-name gate as the menu and header create buttons.
                if (!ResponseCodes.isEnabled() && !UserSession.isRealNameVerified()) {
                    showRealNameDialog();
                    return;
                }
                start(CreateRoomFragment.class, null, this::onCreateRoomResult);
                // Search is closed and the keyboard hidden right after the create page starts.
                resetSearchView();
                InputMethodUtils.hideSoftInput(activity);
            }

            // Refetches only on RESULT_OK, but always restores the cached full list because search
            // was closed.
            private void onCreateRoomResult(Integer result, Intent data) {
                if (result == Activity.RESULT_OK) {
                    LinkCoreManager.getInstance().getDeviceController().fetchRoomDevices(null);
                }
                updateRoomAdapter(roomList);
            }
        };
        binding.searchView.addTextChangedListener(searchWatcher);
    }


    public static void noopClick(View v) {
    }

    private void onSearchStateChange(RefreshLayout deviceEvent) {
        // While search is open, the refresh animation is simply ended; otherwise updateRoomList
        // ends it when the fetch result arrives.
        if (binding.searchContainer.getVisibility() == View.VISIBLE) {
            binding.refresh.finishRefresh();
        } else {
            requestRoomList();
        }
    }

    private void onJoinRoomButtonClick(View view) {
        showJoinRoomDialog();
    }

    public final void showJoinRoomDialog() {
        DialogFactory.showRoomInputDialog(activity, getString(R.string.join_friend_room), "", getString(R.string.please_input_room_pw), getString(R.string.cancel), getString(R.string.sure), new DialogFactory.DialogListener() {
            @Override
            public void onInputConfirm(BasePopupView v, String text) {
                // Empty input shows a prompt and leaves the dialog open.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils3.show(getString(R.string.please_input_room_pw));
                    return;
                }
                ApiClient.getInstance().joinRoomByCode(text)
                        .compose(RxHelper.schedulers())
                        .subscribe(new ApiObserver<ApiResponse>() {
                            @Override
                            public void onNext(@NonNull ApiResponse response) {
                                super.onNext(response);
                                // Only success dismisses the dialog; a server failure shows the
                                // server's message and a request error shows the generic join
                                // failure, both leaving the dialog open.
                                if (response.isSuccess()) {
                                    ToastUtils3.show(ResourceUtils.getString(R.string.join_success));
                                    v.dismiss();
                                } else {
                                    ToastUtils3.show(response.message);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                ToastUtils3.show(ResourceUtils.getString(R.string.join_fail));
                            }
                        });
            }
        });
    }
}
