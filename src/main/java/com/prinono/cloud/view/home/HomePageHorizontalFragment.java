/*
 * Shows the players of one device page as a grid inside a pager owned by TabHomeFragment, and
 * starts live video previews for the items in view. The parent drives it through onPageSelected
 * and onPageLayoutChange, while view-model LiveData delivers device, player, setting and error
 * changes that re-sort `players` and refresh the adapter or a state page. Video start depends on
 * `resumed` and `dataReady`, is debounced through Runnables posted on the RecyclerView and the
 * main Handler, and re-runs when scrolling changes which items are visible. Per-item menus send
 * power, rename, copy, delete, share, upload and group actions, with a toast for each result.
 */
package com.prinono.cloud.view.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.FragHomeHorizontalPageBinding;
import com.ld.playstream.databinding.ItemHomeVideo2Binding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.entity.BaseItem;
import com.prinono.cloud.core.channel.netty.bean.MnqAttrInfo;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.HardwareInfo;
import com.prinono.cloud.core.device.LinkInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.computer.GridItemDecoration;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.dialog.DialogInputView;
import com.prinono.cloud.view.group.GroupPlayerAddActivity;
import com.prinono.cloud.view.home.adpter.HomePageAdapter;
import com.prinono.cloud.view.home.adpter.ItemViewHolder;
import com.prinono.cloud.view.home.view.BubblePop;
import com.prinono.cloud.view.home.view.DeviceInfoBubblePop2;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.PreviewActivity;
import com.prinono.cloud.view.upload.UploadFileFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfHomeEventBus;

import ui2.ConfirmDialog;
import app.device.ConnectionHandler;
import app.device.Device;
import display.DisplayUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import app.cloud.holder.LinkCoreManager;
import app.log.LogDye;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;
import com.ld.sdk.account.api.result.ApiResponse;
import session.UserSession;
import app.log.Logger2;
import app.render.MediaRequest;
import app.render.StreamListener;
import com.ld.home.TabHomeFragment;
import app.player.util.BitmapCache;
import app.player.util.GridConfig;
import app.player.util.LayoutCalculator;
import app.config3.PopupBuilder;
import prefs.PrefsUtils;
import state.PreviewState;
import settings.SpanSettings;
import share.ShareHelper;
import app.stream.DebugInfoData;
import app.stream.StreamObject;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ScreenUtils;
import app.util.SingleLineFilter;
import app.util.ToastUtils3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 横向page页面
 */
public class HomePageHorizontalFragment extends LDFragment<FragHomeHorizontalPageBinding> {

    public static final String LOG_TAG = "Home--HomePageHorizontalFragment:";// 日志标签


    /**
     * Action ids carried in BaseItem.id: showMoreMenu builds items with them and onMenuItemClick
     * switches on them, with separate Windows and Android branches.
     */
    public static final int MENU_SHUTDOWN = 1;
    public static final int MENU_REBOOT = 2;
    public static final int MENU_COPY = 3;
    public static final int MENU_DELETE = 4;
    public static final int MENU_RENAME = 5;
    public static final int MENU_SHARE = 6;
    public static final int MENU_SETTING = 7;
    public static final int MENU_EXIT_SHARE = 8;
    public static final int MENU_UPLOAD = 9;
    public static final int MENU_REMOVE_FROM_GROUP = 10;
    public static final int MENU_DELETE_WINDOWS = 11;

    /**
     * Pixel height of the last qualifying item measured by getVisibleHolders; the scroll listener
     * uses half of it as its distance threshold. Stays 0 until some holder has been measured.
     */
    public int itemHeight;

    /**
     * Page index in the parent pager; restored from the arguments in onCreate and replaced by
     * onPageSelected.
     */
    public int position = 0; // 当前设备索引
    /**
     * Set true by startVideos2 once the adapter's data-set callback has fired; onResume starts
     * videos only when it is set.
     */
    public boolean dataReady;
    /**
     * True between onResume and onPause; player changes, data-set completion and scroll events
     * start video only while it is set.
     */
    public boolean resumed;
    /**
     * Each pending Runnable is kept so the next schedule can cancel it first, so repeated triggers
     * collapse into a single run.
     */
    public Runnable pendingStartVideos;
    public Runnable pendingPlayerChange;
    public Runnable pendingDeviceChange;
    /**
     * Main-looper handler for the debounced device change and for the per-player loading
     * indicators.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Device currentDevice;
    /**
     * Ordered list the adapter shows; sortPlayers rebuilds it in place, and onPlayerChange relies
     * on its indices for notifyItemChanged.
     */
    public List<Player> players = new ArrayList<>();
    /**
     * Created only by updateRecyclerViewLayout, so it stays null until the first layout; several
     * callbacks check for that.
     */
    public HomePageAdapter adapter;
    public DeviceController deviceManager = LinkCoreManager.getInstance().getDeviceController();
    public com.prinono.cloud.view.home.DeviceHandler viewModel = LinkCoreManager.getInstance().getHomeController();
    /**
     * Delayed loading-indicator task for each player with a stream start pending; the entry is
     * removed when onStreamStart arrives, and any remaining key makes onScrollIdleCheck restart
     * playback.
     */
    public Map<Player, Runnable> pendingRunnables = new HashMap<>();
    /**
     * Items from the last buildPlayItems run in startPlayWithId; onScrollIdleCheck compares them
     * with the players now visible.
     */
    public List<MediaRequest.MediaRequestItem> playItems = new ArrayList<>();
    /**
     * Kept so that opening a new rename dialog dismisses the previous one, and so onShow can reach
     * its input view.
     */
    public DialogInputView inputDialog;


    /**
     * The page index goes into the arguments rather than a field, so onCreate can read it back
     * after the fragment is recreated.
     */
    public static HomePageHorizontalFragment newInstance(int position) {
        HomePageHorizontalFragment fragment = new HomePageHorizontalFragment();
        fragment.setArguments(new Bundle());
        fragment.getArguments().putInt("position", position);
        return fragment;
    }

    @Override
    public FragHomeHorizontalPageBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragHomeHorizontalPageBinding.inflate(inflater, container, false);
    }

    /**
     * 选中一个新的page时回调
     */
    public void onPageSelected(int position) {
        Logger2.formatAndLog(LOG_TAG, "onPageDataChange oldPosition: %s newPosition:%s", this.position, position);

        this.position = position;
        currentDevice = getDeviceAt(position);
        if (currentDevice == null) return;
        if (binding == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        //判断列数是否发生改变，如果改变则重新设置 HomePageAdapter
        if (layoutManager instanceof GridLayoutManager && ((GridLayoutManager) layoutManager).getSpanCount() != getSpanCount()) {
            updateRecyclerViewLayout();
        }
        // renderPlayers feeds the sorted list to the adapter, which may just have been recreated
        // empty.
        renderPlayers(currentDevice);
    }

    /**
     * 页面布局变更
     */
    public void onPageLayoutChange(int position) {
        // Unlike onPageSelected, this always rebuilds the layout, then reselects so that
        // renderPlayers fills the new adapter.
        Logger2.formatAndLog(LOG_TAG, "onPageLayoutChange oldPosition: %s newPosition:%s", this.position, position);

        updateRecyclerViewLayout();
        onPageSelected(position);
    }


    /**
     * 设备状态改变
     */
    private void onDeviceChanged(Device device) {
        // 如果不是当前设备，则直接返回
        if (!currentDevice.equals(device)) return;
        // Only reached for the device shown on this page; changes to any other device are dropped
        // by the check above.
        Logger2.formatAndLog(LOG_TAG, "onDeviceChange(%s) device: %s", position, device);
        renderPlayers(currentDevice);

    }

    /**
     * 设备状态改变(去抖)
     */
    private void onDeviceChangeDebounced(Device device) {
        // Ignored until a device is bound. Otherwise it cancels the queued change and posts a new
        // one, so a burst of updates in one main-loop pass renders once, with the latest device.
        if (currentDevice == null) return;
        handler.removeCallbacks(pendingDeviceChange);
        pendingDeviceChange = () -> onDeviceChanged(device);
        handler.post(pendingDeviceChange);
    }

    /**
     * 播放设备状态修改
     */
    private void onPlayerStatusUpdated(Player player) {
        // A Windows player with monitors makes sortPlayers add monitor players in mode three,
        // which can change the list length, so the whole list is re-rendered before the single
        // item refresh.
        if (player.isWindows() && !player.monitors.isEmpty()) {
            renderPlayers(currentDevice);
        }
        onPlayerChange(player);
    }

    /**
     * 设备设置修改
     */
    private void onPlayerSettingChanged(DeviceSettingFragment.SettingResult result) {
        handlePlayerSetting(result);
    }

    /**
     * 设备设置页返回
     */
    public static void onModifySettingBack(Integer integer, Intent intent) {
        Logger2.formatAndLog(LOG_TAG, "modifyPlayerSetting back");
    }

    /**
     * 播放状态改变
     */
    public void onPlayerChange(Player player) {
        // The changed item is always redrawn. All visible videos are restarted only while resumed
        // and only for status 1 or 0: the restart waits 1000 ms, and each new change resets the
        // wait, so several changes within a second give one startVideos.
        if (adapter == null || binding == null) return;

        // indexOf matches through Player.equals; a player not on this page gives -1 and nothing
        // happens.
        int position = players.indexOf(player);
        if (position == -1) {
            return;
        }
        Logger2.formatAndLog(LOG_TAG, "onPlayerChange position: %s player: %s", position, player);
        adapter.notifyItemChanged(position);

        if (!resumed) return;
        if (player.playerStatus != 1 && player.playerStatus != 0)
            return;


        binding.recyclerView.removeCallbacks(pendingPlayerChange);
        pendingPlayerChange = () -> {
            Logger2.formatAndLog(LOG_TAG, "onPlayerChange ---> startVideos");
            startVideos();
        };
        binding.recyclerView.postDelayed(pendingPlayerChange, 1000);

    }

    public void startGroupPlayerAdd() {
        // Only mode-three devices have a group to add to; their deviceId is parsed as the integer
        // group id passed to GroupPlayerAddActivity.
        Device device = deviceManager.getSelectedDevice();
        if (device != null && device.isModeThree()) {
            Intent intent = new Intent(activity, GroupPlayerAddActivity.class);
            intent.putExtra("groupId", Integer.parseInt(device.deviceId));
            intent.putExtra("groupName", device.deviceName);
            activity.startActivity(intent);
        }
    }

    /**
     * 设备列表加载错误反馈
     */
    private void onDeviceError(Integer code) {
        // The refresh spinner always stops. A state page appears only when no players are listed,
        // so an error during pull-to-refresh leaves the existing items on screen. Codes 1002 and
        // 11 share one state, 10 has another, and any other code changes nothing.
        Logger2.formatAndLog(LOG_TAG, "onDeviceError code: " + code);
        binding.verticalRefresh.finishRefresh();

        // 如果是网络错误代码，更新错误界面
        if (players.isEmpty()) {
            if (code == 1002 || code == 11) {
                binding.stateView.showState(501);
            } else if (code == 10) {
                binding.stateView.showState(101);
            }
        }
    }

    /**
     * 更新/刷新界面
     */
    private void onUpdateRefresh(RefreshLayout event) {
        // With no selected device the spinner is closed at once. Otherwise refreshDevice
        // refetches, and renderPlayers or onDeviceError closes the spinner when the result
        // arrives.
        Device device = deviceManager.getSelectedDevice();
        if (device == null) {
            binding.verticalRefresh.finishRefresh();
            return;
        }
        refreshDevice(device);
    }


    /**
     * 从组中移除
     */
    public void removeFromGroup(Player player) {
        Device device = deviceManager.getSelectedDevice();
        // Removal applies only in mode three, where deviceId is parsed as the group id; the result
        // is reported through onRemoveRoomResult.
        if (device != null && device.isModeThree()) {
            int groupId = Integer.parseInt(device.deviceId);
            deviceManager.deleteGroupItem(groupId, player, HomePageHorizontalFragment::onRemoveRoomResult);
        }
    }

    /**
     * 从组中移除结果反馈
     */
    public static void onRemoveRoomResult(int groupId, int code) {
        // Code 0 means success; any other code shows the failure toast.
        if (code == 0) {
            ToastUtils3.show(ResourceUtils.getString(R.string.remove_room_success));
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.remove_room_fail));
        }
    }

    /**
     * 删除PC设备确认
     */
    public final void confirmDeleteWindows(Context context, Device device) {
        // Cancel does nothing. Confirm asks DeviceController to delete the computer, and code 0
        // gives the success toast while any other code gives the failure toast.
        DialogFactory.showConfirmDialogWithDesc(context, getString(R.string.sure_to_del_windows), getString(R.string.sure_to_del_windows_tips), getString(R.string.cancel), getString(R.string.delete), new DialogFactory.DialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                deviceManager.deleteComputer(device, (device1, code) -> showDeleteWindowsResult(device1, code));
            }

            private void showDeleteWindowsResult(Device device, int code) {
                if (code == 0) {
                    ToastUtils3.show(getString(R.string.del_windows_success));
                } else {
                    ToastUtils3.show(getString(R.string.del_windows_fail));
                }
            }
        });
    }

    /**
     * 重启设备确认
     */
    public void confirmReboot(Player target) {
        // Needs an attached context. Confirm reboots through ConnectionHandler; code 0 shows the
        // rebooting toast and any other code shows the failure toast.
        if (getContext() == null) return;
        DialogFactory.showConfirmDialog(getContext(), ResourceUtils.getString(R.string.sure_to_reboot), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.restart), new DialogFactory.DialogListener() {
            @Override
            public void onConfirm() {
                ConnectionHandler.reboot(target, (player, code) -> showRebootResult(player, code));
            }

            public static void showRebootResult(Player player, int code) {
                if (code == 0) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.rebooting));
                } else {
                    ToastUtils3.show(ResourceUtils.getString(R.string.reboot_fail));
                }
            }
        });
    }

    /**
     * 重启PC端
     */
    private void rebootPlayer(Player player) {
        // Reboot through DeviceController, reached from confirmRebootWindows for Windows players;
        // Android players go through confirmReboot and ConnectionHandler instead.
        deviceManager.rebootPlayer(player, (resultPlayer, code) -> onRebootResult(resultPlayer, code));
    }

    /**
     * 重启PC端结果反馈
     */
    public static void onRebootResult(Player resultPlayer, int code) {
        if (code == 0) {
            ToastUtils3.show(ResourceUtils.getString(R.string.roboot_success));
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.reboot_fail));
        }
    }

    /**
     * 复制云手机
     */
    public void copyPlayer(Player player) {
        // No confirmation; the copy request goes straight out, and onCopyResult toasts on code 0
        // and on failure.
        ConnectionHandler.copy(player, (copyPlayer, code) -> onCopyResult(copyPlayer, code));
    }

    /**
     * 复制云手机结果反馈
     */
    public static void onCopyResult(Player copyPlayer, int code) {
        if (code == 0) {
            ToastUtils3.show(ResourceUtils.getString(R.string.copy_success));
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.copy_fail));
        }
    }

    /**
     * 删除云手机确认
     */
    public void confirmDeletePhone(Player target) {
        if (getContext() == null) return;
        // The data-loss warning is preferred. If that string lookup throws or comes back empty,
        // the plain delete prompt is used.
        String delTips = "";
        try {
            delTips = ResourceUtils.getString(R.string.del_will_clear_all_data);
        } catch (Throwable ignored) {
        }
        String message = TextUtils.isEmpty(delTips) ? ResourceUtils.getString(R.string.sure_to_del_phone) : delTips;
        DialogFactory.showConfirmDialog(getContext(), message, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.sure), new DialogFactory.DialogListener() {
            @Override
            public void onConfirm() {
                // The selected device is read when the user confirms, not when the dialog opened.
                ConnectionHandler.deletePhone(deviceManager.getSelectedDevice(), target, (deletePlayer, code) -> showDeletePhoneResult(deletePlayer, code));
            }

            public static void showDeletePhoneResult(Player deletePlayer, int code) {
                // Code 0 shows the success toast, 1003 shows nothing, and any other code shows the
                // failure toast.
                if (code == 0) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.delete_cloud_phone_success));
                } else if (code != 1003) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.del_cloud_phone_fail));
                }
            }
        });
    }

    /**
     * 重新设置名称
     */
    public void modifyName(Player player) {
        if (getContext() == null) return;
        // Own Windows players are renamed as a device, by posting the device found by channel on
        // the event bus with no dialog. Every other player gets an input dialog prefilled with its
        // display name.
        if (player.isMyPlayer() && player.isWindows()) {
            Device device = deviceManager.getDeviceByChannel(player.deviceId);
            if (device != null) {
                EventDefineOfHomeEventBus.modifyDeviceName().post(device);
            }
        } else {
            if (inputDialog != null) inputDialog.dismiss();
            inputDialog = DialogFactory.showInputDialog(getContext(), ResourceUtils.getString(player.isWindows() ? R.string.modify_win_name : R.string.modify_cloud_phone_name), "", player.disPlayName(), ResourceUtils.getString(player.isWindows() ? R.string.please_input_windows_name : R.string.please_input_cloud_phone_name), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.sure), new DialogFactory.DialogListener() {
                @Override
                public void onShow() {
                    super.onShow();
                    // Installs SingleLineFilter on the input as soon as the dialog shows, so the
                    // name stays on one line.
                    TextView textView = inputDialog.getInputView();
                    if (inputDialog != null && inputDialog.getInputView() != null) {
                        InputFilter[] singLineFilter = {new SingleLineFilter()};
                        textView.setFilters(singLineFilter);
                    }
                }

                @Override
                public void onInputConfirm(BasePopupView popupView, String inputText) {
                    // Empty input keeps the dialog open with a toast. Non-empty input sends the
                    // rename and closes the dialog without waiting for the result.
                    if (TextUtils.isEmpty(inputText)) {
                        ToastUtils3.show(ResourceUtils.getString(R.string.input_cannot_empty));
                    } else {
                        ConnectionHandler.modifyName(player, inputText, (player1, code) -> showModifyNameResult(player1, code));
                        popupView.dismiss();
                    }
                }

                public static void showModifyNameResult(Player player, int code) {
                    if (code == 0) {
                        ToastUtils3.show(ResourceUtils.getString(R.string.modify_name_success));
                    } else {
                        ToastUtils3.show(ResourceUtils.getString(R.string.modify_name_fail));
                    }
                }
            });
        }
    }

    /**
     * 关机
     */
    public void shutdown(Player target) {
        // Shuts down with no confirmation; onShutdownResult toasts only on failure.
        ConnectionHandler.shutdown(target, (player, code) -> onShutdownResult(player, code));
    }

    /**
     * 关机返回
     */
    public static void onShutdownResult(Player player, int code) {
        if (code != 0) {
            ToastUtils3.show(ResourceUtils.getString(R.string.shutdown_fail));
        }
    }

    /**
     * 刷新item状态
     */
    public final void refreshItemStates() {
        // Rebinds the device image of each visible running item; the scroll listener calls it
        // while a fling settles.
        Map<Player, ItemViewHolder> visibleHolders = getVisibleHolders();
        for (Player player : visibleHolders.keySet()) {
            ItemViewHolder holder = visibleHolders.get(player);
            adapter.bindDeviceImage(holder.binding.videoBg, player);
        }
    }

    /**
     * 组播播放
     */
    public final void startGroupPlay(String bean) {
        // Groups the visible items by player.deviceId and sends one composite MediaRequest per
        // device, all sharing the request id `bean`. Tablet layout is LayoutType_9 for span 2,
        // otherwise LayoutType_16; phone layout is LayoutType_4 for span 1, otherwise
        // LayoutType_9, so a phone with span 3 gets LayoutType_9.
        Logger2.formatAndLog(LOG_TAG, "====doGroupStartPlay(%s)====", position);

        List<MediaRequest.MediaRequestItem> mediaRequestItems = buildPlayItems();
        // With no playable item in view, returns before the current stream is stopped.
        if (mediaRequestItems.size() < 1) return;

        // Any stream already running is stopped before the new requests start.
        LinkCoreManager.getInstance().getUserManager().stopStreaming();

        Map<String, List<MediaRequest.MediaRequestItem>> deviceRequests = new HashMap<>();
        for (MediaRequest.MediaRequestItem mediaRequestItem : mediaRequestItems) {
            // A list is created the first time a deviceId appears; later items with the same
            // deviceId are appended to it.
            List<MediaRequest.MediaRequestItem> groupList = deviceRequests.get(mediaRequestItem.player.deviceId);
            if (groupList == null) {
                groupList = new ArrayList<>();
                deviceRequests.put(mediaRequestItem.player.deviceId, groupList);
            }
            groupList.add(mediaRequestItem);
        }
        for (List<MediaRequest.MediaRequestItem> items : deviceRequests.values()) {
            MediaRequest mediaRequest = new MediaRequest(bean, 1, items);
            mediaRequest.contentType = LdMessage.ContentType.ContentType_Video_Composite_VALUE;
            int spanCount = getSpanCount();
            if (ScreenHelper.isTablet(activity)) {
                if (spanCount == 2) {
                    mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_9_VALUE;
                } else {
                    mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_16_VALUE;
                }
            } else {
                if (spanCount == 1) {
                    mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_4_VALUE;
                } else {
                    mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_9_VALUE;
                }
            }

            mediaRequest.action = 0;
            // Each request asks for the 720p 30 fps stream config.
            mediaRequest.streamConfig = LdMessage.StreamConfig.Stream_720P_30_VALUE;

            mediaRequest.listener = new MediaRequest.MediaRequestListener() {
                @Override
                public void onStateChanged(StreamObject streamInfo, int code) {
                    // A state change is fanned out to every item listener in that request through
                    // dispatchGroupStatus.
                    dispatchGroupStatus(streamInfo.request, code);
                }


                @Override
                public void onStreamUpdated(StreamObject stream) {
                }
            };

            LinkCoreManager.getInstance().getUserManager().startRequest(mediaRequest);

        }
    }

    /**
     * 组播分发数据
     */
    public final void dispatchGroupStatus(MediaRequest mediaRequest, int code) {
        // Forwards the request-level code to each item's onStreamStart with the request deviceId
        // and the player index. The server url is empty, the ids are 0 and the state is null.
        // Items already flagged isCallbackToUI are skipped.
        for (MediaRequest.MediaRequestItem mediaItem : mediaRequest.mediaRequestItems) {
            if (mediaItem.isCallbackToUI) continue;
            mediaItem.onMediaListener.onStreamStart(code, "", mediaRequest.deviceId, mediaItem.player.playerIndex, 0, 0, null);
        }
    }

    /**
     * 播放
     */
    public final void startPersonPlay(String bean) {
        // Sends all visible items in one composite request. On a phone, spans 1 and 2 both map to
        // LayoutType_4; in startGroupPlay only span 1 does. State changes are also reported
        // through LogDye.
        Logger2.formatAndLog(LOG_TAG, "====doPersonStartPlay(%s)====", position);
        List<MediaRequest.MediaRequestItem> mediaRequestItems = buildPlayItems();
        if (mediaRequestItems.size() < 1) return;
        LinkCoreManager.getInstance().getUserManager().stopStreaming();
        MediaRequest mediaRequest = new MediaRequest(bean, 1, mediaRequestItems);
        mediaRequest.contentType = LdMessage.ContentType.ContentType_Video_Composite_VALUE;
        int spanCount = getSpanCount();
        if (ScreenHelper.isTablet(activity)) {
            if (spanCount == 2) {
                mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_9_VALUE;
            } else {
                mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_16_VALUE;
            }
        } else {
            if (spanCount == 1 || spanCount == 2) {
                mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_4_VALUE;
            } else {
                mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_9_VALUE;
            }
        }
        mediaRequest.action = 0;
        mediaRequest.streamConfig = LdMessage.StreamConfig.Stream_720P_30_VALUE;
        mediaRequest.listener = new MediaRequest.MediaRequestListener() {
            @Override
            public void onStateChanged(StreamObject streamInfo, int code) {
                dispatchGroupStatus(streamInfo.request, code);
                LogDye.INSTANCE.report(streamInfo);
            }

            @Override
            public void onStreamUpdated(StreamObject stream) {
            }
        };
        LinkCoreManager.getInstance().getUserManager().startRequest(mediaRequest);
    }

    /**
     * 查看设备信息
     */
    public final void showDeviceInfo(View anchor, Player player) {
        // A shared player shows its owner's name, and an own player shows the name of its linked
        // computer. The bubble has an arrow, no animation, closes on an outside tap and is offset
        // 6 dp upward from the anchor.
        if (getContext() == null) return;

        String name;
        String value;

        if (!player.isMyPlayer()) {
            name = ResourceUtils.getString(R.string.owner);
            value = player.user.name;
        } else {
            name = ResourceUtils.getString(R.string.belongs_to_the_computer);
            value = player.link.deviceName;
        }

        PopupBuilder.Builder builder = new PopupBuilder.Builder(getContext()).atView(anchor).setHasShadow(true).setDismissOnOutside(true).setOffsetY((int) -DensityUtils2.dpToPx(getContext(), 6)).setAnimated(false);

        DeviceInfoBubblePop2 infoBubblePop = new DeviceInfoBubblePop2(getContext(), name, value);
        infoBubblePop.showArrow = true;
        BasePopupView popupView = builder.asCustom(infoBubblePop);
        popupView.show();

    }

    /**
     * Keeps non-Windows players first and Windows players after them, each group in its original
     * order. In mode three each Windows player is followed by its monitor players, looked up by
     * index and added once only. Mode one starts from the sorted list.
     */
    public final void sortPlayers(Device device) {
        List<Player> allPlayers = device.getPlayers();
        if (device.isModeOne()) {
            allPlayers = device.getSortedPlayers();
        }

        List<Player> results = new ArrayList<>();
        List<Player> windowes = new ArrayList<>();

        for (Player player : allPlayers) {
            if (!player.isWindows()) {
                results.add(player);
            } else {
                windowes.add(player);

                if (device.isModeThree()) {
                    if (!player.monitors.isEmpty()) {
                        for (Integer mIndex : player.monitors) {
                            Player player1 = DeviceController.getPlayer(player.deviceId, mIndex);
                            if (player1 != null && !windowes.contains(player1)) {
                                windowes.add(player1);
                            }
                        }
                    }
                }
            }
        }

        // Refills the source list with the two groups in order, before the mode-one placeholder
        // rules are applied.
        allPlayers.clear();
        allPlayers.addAll(results);
        allPlayers.addAll(windowes);

        // An online mode-one device ends with an add-placeholder tile, which onItemAction handles
        // as "add".
        if (device.isModeOne() && device.isOnline) {
            allPlayers.add(new Player.AddPlaceholderPlayer());
        }

        // An offline mode-one device whose only player is Windows ends with an empty list, so
        // renderPlayers shows the offline state 503 instead of the tile.
        if (device.isModeOne() && !device.isOnline && device.players.size() == 1 && device.getPlayers().get(0).isWindows()) {
            allPlayers.clear();
        }

        // Copied into the fragment's own list, which the adapter and onPlayerChange index into.
        players.clear();
        players.addAll(allPlayers);
    }

    /**
     * 根据设备状态刷新列表或状态页
     */
    public final void renderPlayers(Device device) {
        if (binding == null) {
            return;
        }
        // Checks run in a fixed order: sort; loaded device only checks for a frozen account;
        // online update state shows a state page; a non-zero size with no players yet waits; an
        // empty list shows a state by mode; otherwise the list is shown.
        binding.verticalRefresh.finishRefresh();
        sortPlayers(device);
        if (device.isLoaded) {
            DialogFactory.checkAccountFrozen();
            return;
        }
        if (device.isOnline && handleUpdateState(device)) {
            return;
        }
        // The device reports players but none have arrived yet, so the current view is kept until
        // a later change.
        if (device.size > 0 && device.getPlayers().isEmpty()) {
            return;
        }
        if (players.isEmpty()) {
            if (device.isModeOne()) {
                if (device.isOnline) {
                    binding.stateView.showState(1000);
                } else {
                    binding.stateView.showState(503);
                }
            } else if (device.isModeTwo()) {
                binding.stateView.showState(601);
            } else if (device.isModeThree()) {
                binding.stateView.showState(701);
            }
            return;
        }
        binding.stateView.hide();
        if (adapter == null) {
            // The first adapter is built on the view's message queue so the RecyclerView width and
            // height, which updateRecyclerViewLayout passes to the grid calculation, are set by
            // then.
            binding.recyclerView.post(() -> bindAdapter());
        } else {
            adapter.updatePlayers(players);
        }
    }

    public void openDeviceSetting(Player player) {
        if (activity == null) return;
        // The player index goes out as "Indexemu" and the deviceId as "channelId". The result
        // callback only logs; changed settings arrive through settingLiveData instead.
        Bundle bundle = new Bundle();
        bundle.putString("title", ResourceUtils.getString(R.string.cloud_phone_setting));
        bundle.putInt("Indexemu", player.playerIndex);
        bundle.putString("channelId", player.deviceId);
        start(DeviceSettingFragment.class, bundle, (integer, intent) -> onModifySettingBack(integer, intent));
    }

    public final Map<Player, ItemViewHolder> getVisibleHolders() {
        // Reads each attached child's holder from the R.id.holder tag. Empty placeholders, players
        // with status other than 1 and links with remoteUpdateStatus 2 are skipped. A child counts
        // when its vertical center is strictly between the RecyclerView's top and bottom. The
        // LinkedHashMap keeps child order.
        Map<Player, ItemViewHolder> holderMap = new LinkedHashMap<>();
        int childCount = binding.recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = binding.recyclerView.getChildAt(i);
            Object tag = view.getTag(R.id.holder);
            if (tag instanceof ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) tag;
                Player player = holder.player;

                if (player instanceof Player.EmptyPlaceholderPlayer) continue;
                if (player.playerStatus != 1) continue;
                if (player.link.remoteUpdateStatus == 2) continue;

                int rvTop = binding.recyclerView.getTop();
                int rvBottom = binding.recyclerView.getBottom();
                int viewTop = view.getTop();
                int viewBottom = view.getBottom();
                // With RecyclerView top 0 and bottom 1000, a child from 800 to 1100 has center 950
                // and is kept, while one from 900 to 1200 has center 1050 and is left out.
                int centerY = (viewTop + viewBottom) / 2;

                // Overwritten for every qualifying child, so the last one measured wins.
                itemHeight = view.getHeight();
                if (centerY > rvTop && centerY < rvBottom) {
                    holderMap.put(player, holder);
                }
            }
        }
        return holderMap;
    }

    public final void showMoreMenu(View anchor, Player player) {
        // Needs a context and a selected device. Actions depend on whether the player is offline,
        // shared or own, and on Windows versus Android. Own Android players in status 1, -2, 5 or
        // 2 get power and upload; in status 0 they get copy and delete.
        Device device = LinkCoreManager.getInstance().getDeviceController().getSelectedDevice();
        if (getContext() == null || device == null) return;
        Rect rect = getLocationOnScreen(anchor);
        // Compares the anchor's horizontal center with half the screen width. On a 1080 px screen
        // an anchor from 100 to 160 has center 130, which is less than 540, so the popup shifts 8
        // dp left.
        boolean isLeft = (rect.left + rect.right) / 2 < (ScreenUtils.getScreenWidth(getActivity()) / 2);
        List<BaseItem> actions = new ArrayList<>();

        int offsetX = (int) DensityUtils2.dpToPx(getContext(), 8);

        // Offline players get only remove-from-group, and only in mode three. Mode one gets an
        // offline toast, mode two gets no action, and the popup is still shown.
        if (player.offline()) {
            if (!device.isModeTwo()) {
                if (device.isModeThree()) {
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.remove_from_group), MENU_REMOVE_FROM_GROUP, R.drawable.ic_menu_del_24));
                } else {
                    ToastUtils3.show(ResourceUtils.getString(R.string.cloud_phone_offline));
                }
            }
        } else if (!player.isMyPlayer()) {
            //非自己信息
            if (player.isWindows()) {
                //pc设备
                if (player.user.isEnableOperate) {
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.upload_app), MENU_UPLOAD, R.drawable.ic_menu_upload_24));
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.computer_rename), MENU_RENAME, R.drawable.ic_menu_edit_24));
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.reset_computer), MENU_REBOOT, R.drawable.ic_menu_reboot_24));
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.exit_share), MENU_EXIT_SHARE, R.drawable.ic_menu_quit_24));
                    if (device.isModeThree()) {
                        actions.add(new BaseItem(ResourceUtils.getString(R.string.remove_from_group), MENU_REMOVE_FROM_GROUP, R.drawable.ic_menu_remove_24));
                    }
                } else {
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.computer_rename), MENU_RENAME, R.drawable.ic_menu_edit_24));
                    if (device.isModeThree()) {
                        actions.add(new BaseItem(ResourceUtils.getString(R.string.remove_from_group), MENU_REMOVE_FROM_GROUP, R.drawable.ic_menu_remove_24));
                    }
                }
            } else {
                //安卓设备
                int playerStatus = player.playerStatus;
                if (playerStatus == 1 || playerStatus == -2 || playerStatus == 5 || playerStatus == 2) {
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.shutdown), MENU_SHUTDOWN, R.drawable.ic_menu_shutdown_24));
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.restart), MENU_REBOOT, R.drawable.ic_menu_reboot_24));
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.upload_app), MENU_UPLOAD, R.drawable.ic_menu_upload_24));
                }
                actions.add(new BaseItem(ResourceUtils.getString(R.string.modify_name), MENU_RENAME, R.drawable.ic_menu_edit_24));
                if (device.isModeThree())
                    actions.add(new BaseItem(ResourceUtils.getString(R.string.remove_from_group), MENU_REMOVE_FROM_GROUP, R.drawable.ic_menu_remove_24));
                actions.add(new BaseItem(ResourceUtils.getString(R.string.setting), MENU_SETTING, R.drawable.ic_menu_setting_24));
            }
        } else if (player.isWindows()) {
            //pc设备
            actions.add(new BaseItem(ResourceUtils.getString(R.string.upload_app), MENU_UPLOAD, R.drawable.ic_menu_upload_24));
            actions.add(new BaseItem(ResourceUtils.getString(R.string.computer_rename), MENU_RENAME, R.drawable.ic_menu_edit_24));
            actions.add(new BaseItem(ResourceUtils.getString(R.string.reset_computer), MENU_REBOOT, R.drawable.ic_menu_reboot_24));
            if (device.isModeThree()) {
                actions.add(new BaseItem(ResourceUtils.getString(R.string.remove_from_group), MENU_REMOVE_FROM_GROUP, R.drawable.ic_menu_remove_24));
            }
        } else {
            //安卓设备
            int playerStatus = player.playerStatus;
            if (playerStatus == 1 || playerStatus == -2 || playerStatus == 5 || playerStatus == 2) {
                actions.add(new BaseItem(ResourceUtils.getString(R.string.shutdown), MENU_SHUTDOWN, R.drawable.ic_menu_shutdown_24));
                actions.add(new BaseItem(ResourceUtils.getString(R.string.restart), MENU_REBOOT, R.drawable.ic_menu_reboot_24));
                actions.add(new BaseItem(ResourceUtils.getString(R.string.upload_app), MENU_UPLOAD, R.drawable.ic_menu_upload_24));
            } else if (playerStatus == 0) {
                actions.add(new BaseItem(ResourceUtils.getString(R.string.copy_cloud_phone), MENU_COPY, R.drawable.ic_menu_copy_24));
                actions.add(new BaseItem(ResourceUtils.getString(R.string.del_cloud_phone), MENU_DELETE, R.drawable.ic_menu_del_24));
            }
            actions.add(new BaseItem(ResourceUtils.getString(R.string.modify_name), MENU_RENAME, R.drawable.ic_menu_edit_24));
            if (device.isModeThree())
                actions.add(new BaseItem(ResourceUtils.getString(R.string.remove_from_group), MENU_REMOVE_FROM_GROUP, R.drawable.ic_menu_remove_24));
            actions.add(new BaseItem(ResourceUtils.getString(R.string.setting), MENU_SETTING, R.drawable.ic_menu_setting_24));
        }

        PopupBuilder.Builder builder = new PopupBuilder.Builder(getContext()).atView(anchor).setDismissOnOutside(true).setHasShadow(true).setOffsetX(isLeft ? -offsetX : offsetX).setOffsetY((int) -DensityUtils2.dpToPx(getContext(), 6)).setAnimated(false);
        // The tapped player is passed as the target and the player from BubblePop as the second
        // argument; only the target is used.
        BubblePop bubblePop = new BubblePop(getContext(), player, actions, (player1, baseItem) -> onMenuItemClick(player, player1, baseItem));
        builder.asCustom(bubblePop).show();
    }


    private void onMenuItemClick(Player target, Player myself, BaseItem baseItem) {
        // Ids not listed in a branch are ignored, so for example MENU_SHUTDOWN does nothing for a
        // Windows player.
        if (target.isWindows()) {
            switch (baseItem.id) {
                case MENU_REBOOT:
                    confirmRebootWindows(target);
                    break;
                case MENU_RENAME:
                    modifyName(target);
                    break;
                case MENU_SHARE:
                    ShareHelper.share(activity, target);
                    break;
                case MENU_UPLOAD:
                    UploadFileFragment.launch(getContext());
                    break;
                case MENU_REMOVE_FROM_GROUP:
                    removeFromGroup(target);
                    break;
                case MENU_DELETE_WINDOWS:
                    Device device = LinkCoreManager.getInstance().getDeviceController().getDeviceByChannel(target.deviceId);
                    if (device != null) {
                        confirmDeleteWindows(getContext(), device);
                    }
                    break;
                case MENU_EXIT_SHARE:
                    // Cancels the share for the current uid. On a successful response the device
                    // found by channel is removed from DeviceController; other outcomes are left
                    // to ApiObserver.
                    ApiClient.getInstance().cancelShare(target.deviceId, target.playerIndex, UserSession.getUid())
                            .compose(RxHelper.schedulers())
                            .subscribe(new ApiObserver<ApiResponse>() {
                        @Override
                        public void onNext(@NonNull ApiResponse response) {
                            if (response.isSuccess()) deviceManager.removeDeviceInternal(deviceManager.getDeviceByChannel(target.deviceId), true);
                        }
                    });
                    break;
            }
        }//安卓设备
        else {
            switch (baseItem.id) {
                case MENU_SHUTDOWN:
                    shutdown(target);
                    break;
                case MENU_REBOOT:
                    confirmReboot(target);
                    break;
                case MENU_RENAME:
                    modifyName(target);
                    break;
                case MENU_SHARE:
                    ShareHelper.share(activity, target);
                    break;
                case MENU_COPY:
                    copyPlayer(target);
                    break;
                case MENU_UPLOAD:
                    UploadFileFragment.launch(getContext());
                    break;
                case MENU_SETTING:
                    openDeviceSetting(target);
                    break;
                case MENU_DELETE:
                    confirmDeletePhone(target);
                    break;
                case MENU_REMOVE_FROM_GROUP:
                    removeFromGroup(target);
                    break;
            }
        }
    }


    private void scheduleStartVideos() {
        // Called by the adapter after each data-set change. It waits 200 ms, and each new change
        // restarts the wait.
        binding.recyclerView.removeCallbacks(pendingStartVideos);
        pendingStartVideos = () -> startVideos2();
        binding.recyclerView.postDelayed(pendingStartVideos, 200);
    }

    private void startVideos2() {
        // dataReady is set even while paused, so a later onResume can still start the videos.
        dataReady = true;
        Logger2.formatAndLog(LOG_TAG, "OnDataSetChangedComplete(%s)", position);

        if (!resumed) return;
        Logger2.formatAndLog(LOG_TAG, "OnDataSetChangedComplete(%s) startVideos", position);
        startVideos();
    }


    public final void confirmRebootWindows(Player target) {
        if (getContext() == null) return;
        // The confirm action calls rebootPlayer, the DeviceController path for computers.
        new ConfirmDialog(getContext(), ResourceUtils.getString(R.string.sure_to_reboot_computer), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.restart), () -> {
            rebootPlayer(target);
        });
    }

    private void onItemAction(View itemView, View view, String action, Player player) {
        Logger2.formatAndLog(LOG_TAG, "OnClick ==> action: %s player: %s", action, player);
        // Action strings come from the adapter's click listener, and unknown strings are ignored.
        // "item" opens the preview only for status 1, and "button" powers on only for status 0.
        switch (action) {
            case "add":// 添加设备
                EventDefineOfHomeEventBus.createNewEmulator().post(0);
                break;

            case "item":// 进入预览页面
                if (player.playerStatus == 1) {
                    PreviewActivity.start2(activity, player.deviceId, player.playerIndex, 1, -1, false);
                }
                break;

            case "button":// 点击开机
                if (player.playerStatus == 0) {
                    startPlayer(player, itemView.findViewById(R.id.video_status_view));
                }
                break;

            case "info":// 展示设备信息
                showDeviceInfo(view, player);
                break;

            case "menu": //展示更多MENU
                showMoreMenu(view, player);
                break;

            case "share":
                ShareHelper.share(activity, player);
                break;
        }
    }

    public final void startPlayer(Player player, VideoStatusHomeItemView videoStatusView) {
        // A shared player needs operate permission. Otherwise the booting message is shown at
        // once, before the power-on request returns.
        if (!player.isMyPlayer() && !player.user.isEnableOperate) {
            ToastUtils3.show(ResourceUtils.getString(R.string.no_operate_permisson));
            return;
        }
        videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.starting_booting), false, 0);
        ConnectionHandler.powerOn(player, (resultPlayer, code) -> onPowerResult(videoStatusView, resultPlayer, code));
    }

    private void onPowerResult(VideoStatusHomeItemView videoStatusView, Player resultPlayer, int code) {
        // Only a failure updates the tile, with the starting-up status, the reboot icon and a
        // toast; success leaves the booting message in place here.
        if (code != 0) {
            videoStatusView.showStatus(adapter.getItemStyle(), adapter.isLandscape(), R.drawable.ic_room_reboot, ResourceUtils.getString(R.string.starting_up), 0);
            ToastUtils3.show(ResourceUtils.getString(R.string.power_fail));
        }
    }

    public final void observeViewModel() {
        // Tied to the view lifecycle, so the observers stop when the view is destroyed; registered
        // from onViewCreated.
        viewModel.changeLiveData.observe(getViewLifecycleOwner(), device -> onDeviceChangeDebounced(device));
        viewModel.playerLiveData.observe(getViewLifecycleOwner(), player -> onPlayerStatusUpdated(player));
        viewModel.settingLiveData.observe(getViewLifecycleOwner(), settingResult -> onPlayerSettingChanged(settingResult));
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), code -> onDeviceError(code));
    }


    public void startVideos() {
        if (binding == null) return;
        // Each attempt gets a fresh random id, used as the request id for every MediaRequest it
        // sends.
        String uuid = UUID.randomUUID().toString();
        startPlayWithId(uuid);
    }

    public final void removeObservers() {
        // Called from onDestroyView so observers from an old view are not left behind.
        viewModel.changeLiveData.removeObservers(getViewLifecycleOwner());
        viewModel.playerLiveData.removeObservers(getViewLifecycleOwner());
        viewModel.settingLiveData.removeObservers(getViewLifecycleOwner());
        viewModel.errorLiveData.removeObservers(getViewLifecycleOwner());
    }

    public Rect getLocationOnScreen(View view) {
        int[] location = new int[2];
        // Built from window coordinates and measured size; showMoreMenu uses it only to tell which
        // half of the screen the anchor is on.
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }


    public final void updateRecyclerViewLayout() {
        // Tablet and phone differ only in which span counts use 9:16 tiles: tablet span 4, phone
        // span 2 or 3. LayoutCalculator fits the grid to the width minus 10 dp and the height, and
        // may choose the final span. Each call creates a new empty adapter, so callers follow with
        // updatePlayers or renderPlayers.
        if (ScreenHelper.isTablet(activity)) {
            int space = (int) DensityUtils2.dpToPx(10);
            int spanCount = getSpanCount();
            float ratio = LayoutCalculator.RATIO_16_9;
            String imageRatio = "16:9";
            if (spanCount == 4) {
                ratio = LayoutCalculator.RATIO_9_16;
                imageRatio = "9:16";
            }
            int width = binding.recyclerView.getWidth() - space;
            int height = binding.recyclerView.getHeight();
            GridConfig grid = LayoutCalculator.computeRowsLayout(space, spanCount, ratio, width, height);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, grid.spanCount));
            binding.recyclerView.setPadding(space / 2, 0, space / 2, 0);
            try {
                // removeItemDecorationAt throws when there is no decoration yet; ignoring that
                // lets the first layout go through.
                binding.recyclerView.removeItemDecorationAt(0);
            } catch (Throwable ignored) {
            }
            binding.recyclerView.addItemDecoration(new GridItemDecoration(grid));
            // Uses currentDevice.mode, so a device must already be bound.
            adapter = new HomePageAdapter(activity, currentDevice.mode, getItemStyle(), grid.spanCount, imageRatio);
            binding.recyclerView.setAdapter(adapter);
        } else {
            int space = (int) DensityUtils2.dpToPx(10);
            int spanCount = getSpanCount();
            float ratio = LayoutCalculator.RATIO_16_9;
            String imageRatio = "16:9";
            if (spanCount == 2 || spanCount == 3) {
                ratio = LayoutCalculator.RATIO_9_16;
                imageRatio = "9:16";
            }
            int width = binding.recyclerView.getWidth() - space;
            int height = binding.recyclerView.getHeight();
            GridConfig grid = LayoutCalculator.computeRowsLayout(space, spanCount, ratio, width, height);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, grid.spanCount));
            binding.recyclerView.setPadding(space / 2, 0, space / 2, 0);
            try {
                binding.recyclerView.removeItemDecorationAt(0);
            } catch (Throwable ignored) {
            }
            binding.recyclerView.addItemDecoration(new GridItemDecoration(grid));
            adapter = new HomePageAdapter(activity, currentDevice.mode, getItemStyle(), grid.spanCount, imageRatio);
            binding.recyclerView.setAdapter(adapter);
        }

        Logger2.formatAndLog(LOG_TAG, "updateRecyclerViewLayout rvW: %s rvH: %s",
                binding.recyclerView.getWidth(), binding.recyclerView.getHeight());

        // Wired after every rebuild, because each call replaces the adapter that holds the
        // listeners.
        adapter.setDataSetListener(() -> scheduleStartVideos());
        adapter.setItemClickListener((itemView, view, action, player) -> onItemAction(itemView, view, action, player));
    }


    public final List<MediaRequest.MediaRequestItem> buildPlayItems() {
        // Cancels every pending loading task first. Then each visible player gets a new task, the
        // item for it, and a status tag on its video view: -1 while waiting, 0 on success, 1 for
        // code 10007 and 2 for a generic failure.
        List<MediaRequest.MediaRequestItem> mediaRequestItems = new ArrayList<>();
        Map<Player, ItemViewHolder> holderMap = getVisibleHolders();

        for (Player player : pendingRunnables.keySet()) {
            handler.removeCallbacks(pendingRunnables.get(player));
        }

        for (Player player : holderMap.keySet()) {
            ItemHomeVideo2Binding binding = holderMap.get(player).binding;
            VideoStatusHomeItemView videoStatusView = binding.videoStatusView;
            MyVideoView myVideoView = binding.video;

            boolean cacheHit = BitmapCache.getBitmap(player.getPlayerId()) != null;
            handler.removeCallbacks(pendingRunnables.get(player));
            Runnable r = () -> showLoadingStatus(videoStatusView, player);
            pendingRunnables.put(player, r);
            // The loading indicator appears after 500 ms, or after 2000 ms when BitmapCache holds
            // a snapshot for the player; cacheItemBackground fills that cache.
            handler.postDelayed(r, cacheHit ? 2000 : 500);

            MediaRequest.MediaRequestItem mediaRequestItem = new MediaRequest.MediaRequestItem();
            mediaRequestItem.player = player;

            int spanCount = getSpanCount();
            // Tablet spans 2 and 3 count as landscape; on a phone only span 1 does. Phone span 1
            // gives true and span 2 gives false.
            boolean isLandscape = ScreenHelper.isTablet(activity) ? (spanCount == 2 || spanCount == 3) : spanCount == 1;
            int drawRotation = DisplayUtils.getDrawRotation(isLandscape);

            mediaRequestItem.textureView = myVideoView;
            mediaRequestItem.drawRotation = drawRotation;
            myVideoView.setTag(R.id.item_status, Integer.valueOf(-1));

            mediaRequestItem.onMediaListener = new StreamListener() {
                @Override
                public void onQualityChanged(String streamId, ZegoStreamQualityLevel upQuality, ZegoStreamQualityLevel downQuality) {
                }

                @Override
                public void onStreamStateChanged(DebugInfoData debugInfo) {
                }

                @Override
                public void onStreamStart(int code, String serverUrl, String deviceId, int index, int rtcId, int tcpId, @Nullable PreviewState ex) {
                    Logger2.formatAndLog(LOG_TAG, "startPlay(2) end ==> player: %s onMediaListener: %s code: %s playerIndex: %s", player, this.hashCode(), code, index);

                    // A callback after the activity is finishing or destroyed, or after the view
                    // is gone, returns before touching any view.
                    if (activity == null || HomePageHorizontalFragment.this.binding == null || activity.isFinishing() || activity.isDestroyed()) {
                        Logger2.formatAndLog(LOG_TAG, "startPlay(3) error ==> isFinishing");
                        return;
                    }

                    // Removing the entry cancels the loading indicator and stops onScrollIdleCheck
                    // from treating this player as pending.
                    handler.removeCallbacks(pendingRunnables.remove(player));

                    if (code == 0) {
                        mediaRequestItem.textureView.setTag(R.id.item_status, Integer.valueOf(0));
                        videoStatusView.hide();
                        mediaRequestItem.textureView.setVisibility(View.VISIBLE);
                    } else if (code == 10007) {
                        mediaRequestItem.textureView.setTag(R.id.item_status, Integer.valueOf(1));
                        videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.resource_exceeds_max_value), false, 0);
                    } else if (code == 10008) {
                        // 不处理
                    } else if (code == 10009) {
                        // For code 10009 a message appears only for status 5, worded by player
                        // kind; any other status shows nothing.
                        if (player.playerStatus == 5) {
                            if (player.isWindows()) {
                                videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.load_fail_with_code, "10012"), false, 0);
                            } else {
                                videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.cloud_phone_die), false, 0);
                            }
                        }

                    } else if (code == 10010) {
                        videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), "请更新电脑端至最新版本", false, 0);
                    } else {
                        // Other codes handle status 5 the same way; otherwise the tag becomes 2
                        // and the numeric code is passed to the load_fail_with_code string.
                        if (player.playerStatus == 5) {
                            if (player.isWindows()) {
                                videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.load_fail_with_code, "10012"), false, 0);
                            } else {
                                videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.cloud_phone_die), false, 0);
                            }
                        } else {
                            mediaRequestItem.textureView.setTag(R.id.item_status, Integer.valueOf(2));
                            videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), ResourceUtils.getString(R.string.load_fail_with_code, "" + code), false, 0);
                        }
                    }
                }

                @Override
                public void onCommandReceived(int code, LdMessage.Msg msg) {
                }

                @Override
                public void onMessageReceived(int code, LdMessage.Msg msg) {
                }
            };

            Logger2.formatAndLog(LOG_TAG, "startPlay(1) start ==> item: %s", mediaRequestItem);
            mediaRequestItems.add(mediaRequestItem);
        }

        return mediaRequestItems;
    }

    public final void startPlayWithId(String bean) {
        // Builds items and stores them in playItems even when it goes no further, so
        // onScrollIdleCheck compares against what was last visible. startPersonPlay and
        // startGroupPlay build their items again, which reschedules the loading timers.
        List<MediaRequest.MediaRequestItem> previewItems = buildPlayItems();
        playItems.clear();
        playItems.addAll(previewItems);
        if (previewItems.size() < 1) {
            Logger2.formatAndLog(LOG_TAG, "====doPersonStartPlay2(%s)====", position);
            return;
        }

        // Only the page the pager currently shows may stream; the parent is cast to
        // TabHomeFragment to find it.
        if (position != ((TabHomeFragment) getParentFragment()).homePageView.getCurrentPagePosition()) {
            Logger2.formatAndLog(LOG_TAG, "====doPersonStartPlay3(%s)====", position);
            return;
        }

        LinkCoreManager.getInstance().getUserManager().stopStreaming();

        // Mode one sends a single request; every other mode sends one request per deviceId.
        if (currentDevice.isModeOne()) {
            startPersonPlay(bean);
        } else {
            startGroupPlay(bean);
        }
    }


    private void showLoadingStatus(VideoStatusHomeItemView videoStatusView, Player player) {
        videoStatusView.showMessage(adapter.getItemStyle(), adapter.isLandscape(), getString(R.string.loading), true, 0);
        Logger2.formatAndLog(LOG_TAG, "startPlay(1) loading ==> %s", player);
    }

    public final void cacheItemBackground() {
        // Saves the current frame of each visible video into BitmapCache, on drag start and on
        // pause, so buildPlayItems can find it and wait 2000 ms before showing loading.
        Logger2.formatAndLog(LOG_TAG, "cacheItemBG");
        Map<Player, ItemViewHolder> holderMap = getVisibleHolders();
        for (Player player : holderMap.keySet()) {
            ItemHomeVideo2Binding binding = holderMap.get(player).binding;
            BitmapCache.cacheSnapshot(player, binding.video, adapter.isLandscape());
        }
    }

    public final void refreshDevice(Device device) {
        // The device argument is not used; every list is fetched again.
        LinkCoreManager.getInstance().getDeviceController().fetchAllList();
    }

    public final boolean handleUpdateState(Device device) {
        // Returns true when a state page now covers the list; only mode 1 is checked. An app
        // update comes first. Remote status 0 shows nothing, 2 to 4 each map to their own state,
        // and any other non-zero value returns true without showing one.
        if (device.mode != 1) {
            return false;
        }
        LinkInfo li = device.linkInfo;
        if (li.isAppNeedUpdate) {
            binding.stateView.showState(-1100);
        } else {
            if (li.remoteUpdateStatus == 0) {
                return false;
            }

            if (li.remoteUpdateStatus == 1) {
                // The remote protocol is compared as "major.minor". If the remote is 3.2 and the
                // stored ignore value is "3.2", the method returns false and the list renders.
                String easyVersionFormat = device.linkInfo.protoVersionRemote.major + "." + device.linkInfo.protoVersionRemote.minor;
                String ignoreWin = PrefsUtils.getString("ignore_update1", "");
                if (ignoreWin.equals(easyVersionFormat)) {
                    return false;
                }
                binding.stateView.showState(-1004);
            } else if (li.remoteUpdateStatus == 2) {
                binding.stateView.showState(-1000);
            } else if (li.remoteUpdateStatus == 3) {
                binding.stateView.showState(-1001);
            } else if (li.remoteUpdateStatus == 4) {
                binding.stateView.showState(-1002);
            }
        }
        return true;
    }

    public final void initData() {
        currentDevice = getDeviceAt(position);
    }

    public final void initView() {
        // The RecyclerView is set up before the initial state 2000 is shown.
        setupRecyclerView();
        binding.stateView.hide();
        binding.stateView.showState(2000);
    }

    public final void onScrollIdleCheck() {
        // Restarts videos when a visible player still waits for its stream start, or when the
        // visible set differs from the last built items. With last [A,B,C,D] and current [C,D,E,F]
        // the sizes match but containsAll fails, so videos restart.
        List<Player> currentPlayers = new ArrayList<>(getVisibleHolders().keySet());
        List<Player> lastPlayers = new ArrayList<>();
        for (MediaRequest.MediaRequestItem playItem : playItems) {
            lastPlayers.add(playItem.player);
        }

        Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> currentPlayers：%s", currentPlayers);
        Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> lastPlayers   ：%s", lastPlayers);

        boolean needStartPlay = false;
        for (Player player : currentPlayers) {
            if (pendingRunnables.keySet().contains(player)) {
                needStartPlay = true;
            }
        }

        if (needStartPlay || lastPlayers.size() != currentPlayers.size() || !lastPlayers.containsAll(currentPlayers)) {
            Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> startVideos");
            startVideos();
        } else {
            Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged player no changes");
        }
    }

    public final void setupRecyclerView() {
        // No item animator and no view cache; view type 1000 keeps no recycled views.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setItemViewCacheSize(0);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(1000, 0);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The last scroll state, and the dy accumulated since the drag began or since the last
            // re-check.
            private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events are ignored while the activity is finishing or the fragment is
                // paused.
                if (activity.isFinishing()) return;
                if (!resumed) return;
                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> SCROLL_STATE_IDLE");
                    onScrollIdleCheck();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> SCROLL_STATE_DRAGGING");
                    // At drag start the current frames are cached and the distance count is reset.
                    cacheItemBackground();
                    totalDy = 0;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> SCROLL_STATE_SETTLING");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // While settling, once the distance passes half an item, images are rebound on
                    // every further event, because totalDy is not reset here. With itemHeight 400
                    // the threshold is 200 px.
                    if (Math.abs(totalDy) > itemHeight / 2) {
                        refreshItemStates();
                    }
                } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // While dragging, each half-item of movement resets the count and re-checks
                    // the videos, so playback follows the finger without waiting for idle.
                    if (Math.abs(totalDy) > itemHeight / 2) {
                        totalDy = 0;
                        Logger2.formatAndLog(LOG_TAG, "onScrolled --> plan2startVideos SCROLL_STATE_DRAGGING...");
                        onScrollIdleCheck();
                    }
                }
            }
        });
    }

    public final void bindListeners() {
        // State-page clicks go to onStateChange, and pull-to-refresh goes to onUpdateRefresh.
        binding.stateView.setOnStateChangeListener(this::onStateChange);
        binding.verticalRefresh.setOnRefreshListener(event -> onUpdateRefresh(event));
    }

    public final ItemStyle getItemStyle() {
        // Tablet span 2 and phone span 1 use the large item style; every other span uses the small
        // one.
        if (ScreenHelper.isTablet(activity)) {
            return getSpanCount() == 2 ? ItemStyle.HOME_LARGE : ItemStyle.HOME_SMALL;
        } else {
            return getSpanCount() == 1 ? ItemStyle.HOME_LARGE : ItemStyle.HOME_SMALL;
        }
    }

    public final int getSpanCount() {
        // The span count is read from the settings on each call, which lets onPageSelected notice
        // a changed setting.
        if (ScreenHelper.isTablet(activity)) {
            return SpanSettings.getTabletSpanCount();
        }
        return SpanSettings.getPhoneSpanCount();
    }

    private void bindAdapter() {
        // Creates the adapter through a full layout rebuild, then fills it with the sorted
        // players.
        updateRecyclerViewLayout();
        adapter.updatePlayers(players);
    }

    private void onStateChange(boolean isError, int code) {
        // Only error-flagged clicks are handled, and each first stops the refresh spinner. 502
        // retries only when the network is connected.
        if (isError) {
            binding.verticalRefresh.finishRefresh();
            switch (code) {
                case 3000:
                    EventDefineOfHomeEventBus.showDeviceDropList().post("HOME_VIEW_ITEM_VIEW_ONLINE_DEVICES");
                    break;
                case 502:
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils3.show(getString(R.string.check_whether_the_network_available));
                    } else {
                        refreshDevice(deviceManager.getSelectedDevice());
                    }
                    break;
                case 702:
                    startGroupPlayerAdd();
                    // 继续执行下方的忽略更新逻辑
                case -1005: {
                    Device device = deviceManager.getSelectedDevice();
                    if (device == null) return;

                    // Status 1 plus the stored "major.minor" version make handleUpdateState return
                    // false for that version, so the list shows after the refetch.
                    device.linkInfo.remoteUpdateStatus = 1;
                    String easyVersionFormat = device.linkInfo.protoVersionRemote.major + "." + device.linkInfo.protoVersionRemote.minor;
                    PrefsUtils.putString("ignore_update1", easyVersionFormat);
                    Logger2.formatAndLog(LOG_TAG, "Update ==> HOME_VIEW_ITEM_WIN_UPDATE_TIP_IGNORE: " + easyVersionFormat);

                    refreshDevice(device);
                    break;
                }
            }
        }
    }

    public final void handlePlayerSetting(DeviceSettingFragment.SettingResult result) {
        MnqAttrInfo mnqAttrInfo = result.attrInfo;
        // Acts only on modified settings. The resolution must be "width,height,dpi": for example
        // "720,1280,320" gives width 720, height 1280 and dpi 320.
        if (mnqAttrInfo == null || !mnqAttrInfo.isModify) {
            return;
        }

        String resolution = mnqAttrInfo.resolution;
        if (resolution != null && resolution.contains(",")) {
            String[] split = mnqAttrInfo.resolution.split(",");
            HardwareInfo newInfo = new HardwareInfo();
            newInfo.cpu = mnqAttrInfo.cpu;
            newInfo.memory = mnqAttrInfo.memory;
            newInfo.isRoot = mnqAttrInfo.isRoot;
            newInfo.width = Integer.parseInt(split[0]);
            newInfo.height = Integer.parseInt(split[1]);
            newInfo.dpi = Integer.parseInt(split[2]);
            Logger2.debugTagged(LOG_TAG, "handlePlayerSetting new: " + newInfo);

            // onRebootSettingResult handles the result.
            ConnectionHandler.updateSetting(result.player, newInfo, (player, code) -> onRebootSettingResult(player, code));
        }
    }

    private void onRebootSettingResult(Player player, int code) {
        if (code == 0) {
            // Only a running player, status 1, is offered an immediate reboot; RebootListener
            // sends it if the user confirms.
            if (player.playerStatus != 1) return;
            DialogFactory.showConfirmDialogWithTitle(activity, "", getString(R.string.reboot_effect_immediately), getString(R.string.reboot_later), getString(R.string.restart), Boolean.TRUE, new RebootListener(this, player));
        } else {
            ToastUtils3.show(getString(R.string.modify_fail));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the index that newInstance stored.
        position = getArguments().getInt("position");
        Logger2.formatAndLog(LOG_TAG, "onCreate(%s) savedInstanceState: %s ", position, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.formatAndLog(LOG_TAG, "onDestroyView(%s)", position);
        removeObservers();
    }

    @Override
    public void onPause() {
        Logger2.formatAndLog(LOG_TAG, "onPause(%s)", position);
        super.onPause();

        // The frames are cached before `resumed` is cleared. Then pending video starts and loading
        // tasks are cancelled; the pendingRunnables entries stay, so onScrollIdleCheck still
        // treats those players as pending.
        cacheItemBackground();
        resumed = false;
        binding.recyclerView.removeCallbacks(pendingStartVideos);
        binding.recyclerView.removeCallbacks(pendingPlayerChange);

        for (Player player : pendingRunnables.keySet()) {
            handler.removeCallbacks(pendingRunnables.get(player));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.formatAndLog(LOG_TAG, "onResume(%s)", position);
        resumed = true;

        // Videos start only after the adapter has reported data at least once.
        if (dataReady) {
            Logger2.formatAndLog(LOG_TAG, "onResume startVideos");
            startVideos();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.formatAndLog(LOG_TAG, "onViewCreated(%s)", position);
        // Binds the device first, then the views and listeners, and registers observers last so
        // their updates find the RecyclerView ready.
        initData();
        initView();
        bindListeners();
        observeViewModel();
    }

    public final Device getDeviceAt(int position) {
        // Returns null when not hosted in TabHomeFragment; onPageSelected stops on null.
        if (getParentFragment() instanceof TabHomeFragment) {
            return ((TabHomeFragment) getParentFragment()).homePageView.getDeviceAt(position);
        } else {
            return null;
        }
    }

    public Device getCurrentDevice() {
        return currentDevice;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    @Override
    public String toString() {
        // "position-deviceName", with an empty name while no device is bound.
        return position + "-" + (currentDevice == null ? "" : currentDevice.deviceName);
    }
}
