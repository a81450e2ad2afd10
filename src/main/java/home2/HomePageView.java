/*
 * Builds the home screen's device pager and keeps it in step with the device controller. The
 * constructor inflates the binding, sets up the top bar, pager and state views, then subscribes to
 * device LiveData and home event-bus streams bound to the fragment's view lifecycle. Device events
 * lead to showDeviceData, which reloads and sorts the static devices list, hands it to the adapter
 * and moves the pager. A swipe goes the other way: onPageSelected sets the controller's selected
 * device and posts selectLiveData. The title-bar menu, built per device mode, opens dialogs that
 * call controller operations and report results by toast, and onDestroyView drops the app-status
 * listener and LiveData observers.
 */
package home2;

import app.config2.UrlConfig;
import app.config3.PopupBuilder;
import app.cloud.holder.LinkCoreManager;
import app.device.CloudPhoneCreator;
import app.device.Device;
import app.log.Logger2;
import app.player.util.FadeAnimator;
import app.player.util.IdleTimeoutHelper;
import app.player.util.PlayerGroupUtils;
import app.player.util.ScanUtils;
import app.popup.PopupDismissListener;
import app.util.AppPrefs;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.ld.playstream.R;
import com.ld.playstream.databinding.HomePageViewBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.view.ContentView;
import androidx.viewpager2.widget.ViewPager2;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.group.GroupPlayerAddActivity;
import com.prinono.cloud.view.group.GroupPlayerManagerActivity;
import com.prinono.cloud.view.home.DeviceHandler;
import com.prinono.cloud.view.home.HomePageHorizontalFragment;
import com.prinono.cloud.view.home.adpter.HomePageHorizontalAdapter;
import com.prinono.cloud.view.home.view.CreateEmulatorPopup;
import com.prinono.cloud.view.home.view.DeviceDropDownPop;
import com.prinono.cloud.view.home.view.LayoutSwitchPopup;
import com.prinono.cloud.view.home.view.ListPopWindow;
import com.prinono.cloud.view.home.view.ListSortPopup;
import com.prinono.cloud.view.share.SelectShareDeviceFragment;
import com.prinono.cloud.view.upload.UploadFileFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfHomeEventBus;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui2.ConfirmDialog;
import ui2.InputDialog;

public class HomePageView {
    public static final String TAG = "Home--HomePageView:";
    /**
     * Home controller from the LinkCoreManager singleton; it owns the five LiveData streams
     * observed in observeDeviceData, and onPageSelected writes selectLiveData back into it.
     */
    public DeviceHandler deviceManager = LinkCoreManager.getInstance().getHomeController();
    /**
     * Source of the device list, the sort order and the selected device; every list reload goes
     * through getDevices(false) followed by sortDevices.
     */
    public DeviceController deviceController = LinkCoreManager.getInstance().getDeviceController();
    /**
     * Last page index reported by onPageSelected, or -1 when no page is chosen; showDeviceData
     * compares it with the selected device's index to decide between jumping the pager and only
     * refreshing pages.
     */
    public int selectedPosition = -1;
    public HomePageViewBinding binding;
    public Activity activity;
    public Fragment fragment;
    public HomePageHorizontalAdapter adapter;
    /**
     * Static, so it is shared by every instance; it is replaced with a freshly sorted controller
     * list rather than edited in place, and the pager callback and drop-down popup both index into
     * it.
     */
    public static List<Device> devices = new ArrayList<>();
    public ViewTreeObserver.OnGlobalLayoutListener listener;
    /**
     * Screen bounds of the drop-down title, refreshed on every global layout and read by
     * updateSwitcherPosition to place the new-device tip.
     */
    public Rect dropTitleRect = new Rect();
    public int txtWidth;
    /**
     * True while the new-device tip should be visible; set by newDeviceOnLineNotify and cleared
     * only by hideSwitcherIndicator.
     */
    public boolean isSwitcherShowing = false;
    /**
     * The device last passed to updateDeviceTitle; null while the title is empty or shows the
     * connect prompt.
     */
    public Device currentDevice = null;
    /**
     * Set by the scan-success event and cleared only when a matching scanned device arrives in
     * newDeviceOnLineNotify.
     */
    public boolean isScanSearch = false;
    /**
     * Starts at -1, so the first foreground event always sees a gap of more than 10000 ms and
     * schedules a refresh.
     */
    public long appLastBackgroundTime = -1L;
    public boolean isAppForeground = false;
    // 收到过选中设备后，设备变化才刷新列表
    public boolean isDeviceSelected = false;
    /**
     * Kept by onResume and onPause; refreshDeviceIfStale skips its refresh unless this is true.
     */
    public boolean isResume;
    public Utils.OnAppStatusChangedListener appActivityChangeListener;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * The order matters: initViews creates the adapter before registerEventBus registers the page
     * callback, and observeDeviceData and the event bus call getViewLifecycleOwner, which throws
     * unless the fragment's view lifecycle already exists.
     */
    public HomePageView(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        binding = HomePageViewBinding.inflate(LayoutInflater.from(activity), null, false);
        Logger2.formatAndLog(TAG, "HomePageView");
        initViews();
        registerEventBus();
        initTitleViews();
        observeDeviceData();
        registerLayoutListener();
        registerAppLifecycle();
    }

    public final void initViews() {
        initTopBar();
        initPageAdapter();
        // The loading state stays up until the first device event replaces it via
        // resetDeviceViews.
        showLoadingState();
    }

    public final void initPageAdapter() {
        // With an offscreen limit of 1, neighbour pages are kept laid out, which is what
        // getVisibleViewMap walks; the pager's first child is its internal RecyclerView, and
        // removing its item animator keeps setItems updates from animating.
        binding.horizontalViewPager.setOffscreenPageLimit(1);
        ((RecyclerView) binding.horizontalViewPager.getChildAt(0)).setItemAnimator(null);
        //设置为水平
        binding.horizontalViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        adapter = new HomePageHorizontalAdapter(fragment);
        binding.horizontalViewPager.setAdapter(adapter);
    }

    /**
     * Gives the same blank title, hidden arrow and hidden menu as updateDeviceTitle(null, false),
     * until a device is known.
     */
    public final void initTitleViews() {
        binding.tadName.setText("");
        binding.icTitleMore.setVisibility(View.GONE);
        binding.headerMenu.setVisibility(View.GONE);
    }

    public final void observeDeviceData() {
        // Each observer is tied to the view lifecycle owner, so it only receives values while that
        // view is active and unobserveDeviceData can remove them all by owner.
        deviceManager.changeLiveData.observe(fragment.getViewLifecycleOwner(), this::onDeviceChange);
        deviceManager.selectLiveData.observe(fragment.getViewLifecycleOwner(), this::onDeviceSelect);
        deviceManager.addLiveData.observe(fragment.getViewLifecycleOwner(), this::onDeviceAdd);
        deviceManager.removeLiveData.observe(fragment.getViewLifecycleOwner(), this::onDeviceRemove);
        deviceManager.errorLiveData.observe(fragment.getViewLifecycleOwner(), this::onDeviceError);
    }

    private void onDeviceChange(Device device) {
        Logger2.formatAndLog(TAG, "onDeviceChange deviceName: %s", device.deviceName);
        // Changes before the first selection are ignored; after that, any change re-renders the
        // controller's selected device rather than the device that changed.
        if (!isDeviceSelected) {
            return;
        }
        showDeviceData(deviceController.getSelectedDevice());
    }

    /**
     * A selection, even null, enables the change refreshes in onDeviceChange. For null,
     * showDeviceData runs first (indexOf(null) is -1, so the pager is not moved) and the connect
     * prompt is shown after it, since its reset would hide the prompt.
     */
    private void onDeviceSelect(Device device) {
        Logger2.formatAndLog(TAG, "onDeviceSelect ===> device: %s", device);
        isDeviceSelected = true;
        showDeviceData(device);
        if (device == null) {
            showConnectWindows();
        }
    }

    private void onDeviceAdd(Device device) {
        Logger2.formatAndLog(TAG, "onDeviceAdd deviceName: %s", device.deviceName);
        // 设备添加了
        newDeviceOnLineNotify(device);
    }

    public void onDeviceRemove(Device device) {
        Logger2.formatAndLog(TAG, "onDeviceRemove deviceName: %s", device.deviceName);
        // The pages are rebuilt from the list the device has left; with none left no page is selected.
        devices = deviceController.getDevices(false);
        deviceController.sortDevices(devices);
        adapter.setItems(devices);
        // Emptying the list resets selectedPosition, so the next showDeviceData with a found
        // device always takes the setCurrentItem branch.
        if (devices.isEmpty()) selectedPosition = -1;
    }

    private void onDeviceError(Integer code) {
        Logger2.formatAndLog(TAG, "onDeviceError code: %s isEmpty: %s", code, devices.isEmpty());
        // 没有设备时才显示错误
        if (devices.isEmpty()) {
            // Codes 1002 and 11 show state 501 and code 10 shows state 101 (the state
            // showConnectWindows uses), each with the connect-prompt title; any other code is
            // ignored.
            if (code == 1002 || code == 11) {
                updateDeviceTitle(null, true);
                binding.stateView.showState(501);
            } else if (code == 10) {
                updateDeviceTitle(null, true);
                binding.stateView.showState(101);
            }
        }
    }
    private void onMenuButtonClick(View view){showMenuPopup();}
    // 记录下拉标题的位置，用于摆放新设备提示
    private void onGlobalLayout() {
        // Example: a title located at (120, 60) with size 300 by 40 gives a rect of left 120, top
        // 60, right 420, bottom 100.
        int[] location = new int[2];
        binding.headerDropList.getLocationOnScreen(location);
        dropTitleRect.left = location[0];
        dropTitleRect.top = location[1];
        dropTitleRect.right = dropTitleRect.left + binding.headerDropList.getWidth();
        dropTitleRect.bottom = dropTitleRect.top + binding.headerDropList.getHeight();
        txtWidth = binding.newDeviceOnlineTips.getWidth();
        // Run after every layout so the tip follows the title when its text width or the screen
        // width changes.
        updateSwitcherPosition();
    }

    /**
     * Puts the tip just right of the title, clamped so its right edge stays on screen. Example:
     * screen width 1080, title right 900, tip width 240: 900 + 240 = 1140 is not below 1080, so x
     * becomes 1080 - 240 = 840. It does nothing while the flag is false; hiding happens in
     * hideSwitcherIndicator.
     */
    public final void updateSwitcherPosition() {
        if (isSwitcherShowing) {
            // 显示
            binding.newDeviceOnlineTips.setVisibility(View.VISIBLE);
            // Clicking the tip opens the drop-down, which hides the tip again.
            binding.newDeviceOnlineTips.setOnClickListener(this::onDropArrowClick);
            int right = ScreenUtils.getScreenWidth(activity);
            if (dropTitleRect.right + txtWidth < right) {
                binding.newDeviceOnlineTips.setX(dropTitleRect.right);
            } else {
                binding.newDeviceOnlineTips.setX(right - txtWidth);
            }
        }
    }

    private void onDropArrowClick(View view) {
        showDeviceDropDown();
    }

    public void onDestroy() {
        Logger2.formatAndLog(TAG, "onDestroy");
    }

    /**
     * Only the app-status listener and the five device LiveData observers are removed here; other
     * registrations rely on their lifecycle owner.
     */
    public void onDestroyView() {
        Logger2.formatAndLog(TAG, "onDestroyView");
        unregisterAppLifecycle();
        unobserveDeviceData();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Logger2.formatAndLog(TAG, "onConfigurationChanged");
        if (binding != null) {
            // The layout is requested first and the page update is posted, so visible page
            // fragments get onPageLayoutChange after the pager has laid out for the new
            // configuration.
            binding.horizontalViewPager.requestLayout();
            binding.horizontalViewPager.post(this::refreshPageLayout);
        }
    }

    public final void unobserveDeviceData() {
        // removeObservers by owner removes every observer that owner registered on each stream,
        // not just the ones added here.
        deviceManager.changeLiveData.removeObservers(fragment.getViewLifecycleOwner());
        deviceManager.selectLiveData.removeObservers(fragment.getViewLifecycleOwner());
        deviceManager.addLiveData.removeObservers(fragment.getViewLifecycleOwner());
        deviceManager.removeLiveData.removeObservers(fragment.getViewLifecycleOwner());
        deviceManager.errorLiveData.removeObservers(fragment.getViewLifecycleOwner());
    }

    public void onResume() {
        Logger2.formatAndLog(TAG, "onResume");
        // Read by refreshDeviceIfStale so the background refresh only runs while the page is
        // resumed.
        isResume = true;
    }

    public void onPause() {
        Logger2.formatAndLog(TAG, "onPause");
        isResume = false;
    }

    public final void registerLayoutListener() {
        //先移除再添加
        listener = this::onGlobalLayout;
        binding.headerDropList.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        // onGlobalLayout then runs after each layout pass of the view tree, keeping dropTitleRect
        // and txtWidth current.
        binding.headerDropList.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * All subscriptions are bound to the fragment's view lifecycle.
     */
    public final void registerEventBus() {
        // 新设备在线
        EventDefineOfHomeEventBus.newDeviceOnline().observe(fragment.getViewLifecycleOwner(), this::onNewDeviceOnline);
        // 弹出设备列表
        EventDefineOfHomeEventBus.showDeviceDropList().observe(fragment.getViewLifecycleOwner(), this::onShowDeviceDropList);
        // 扫码成功的监听
        EventDefineOfHomeEventBus.scanDeviceOnline().observe(fragment.getViewLifecycleOwner(), this::onScanQrCodeSuccess);
        // Both views report (confirm, stateCode); the state view acts on confirmed codes, the
        // guide view only on dismissals.
        binding.stateView.setOnStateChangeListener(this::onDeviceStateChanged);
        binding.guideView.setOnStateChangeListener(this::onDeviceStateChangedNoConnect);
        binding.headerMenu.setOnClickListener(this::onMenuButtonClick);
        binding.headerDropList.setOnClickListener(this::onDeviceTitleClick);
        EventDefineOfHomeEventBus.createNewEmulator().observe(fragment.getViewLifecycleOwner(), this::onCreateNewEmulator);
        EventDefineOfHomeEventBus.modifyDeviceName().observe(fragment.getViewLifecycleOwner(), this::onModifyDeviceName);

        // Registered last, after initPageAdapter has already attached the adapter.
        registerPageChangeListener();
    }

    /**
     * The event's id is not read; both this and onNewDeviceOnline open the full device drop-down.
     */
    private void onShowDeviceDropList(String id) {
        showDeviceDropDown();
    }

    private void onNewDeviceOnline(String id) {
        showDeviceDropDown();
    }

    private void onModifyDeviceName(Device device) {
        showRenameComputerDialog(device);
    }

    public View getRootView() {return binding.getRoot();}

    /**
     * Returns 0 before a binding exists, so callers never get a negative page.
     */
    public int getCurrentPagePosition() {
        if (binding == null) {
            return 0;
        }

        return binding.horizontalViewPager.getCurrentItem();
    }

    public Device getCurrentDevice() {return currentDevice;}

    /**
     * Positions at or past the end give null; negative positions are not checked and reach
     * List.get, which throws IndexOutOfBoundsException.
     */
    public Device getDeviceAt(int position) {
        if (position >= devices.size()) {
            return null;
        }
        return devices.get(position);
    }

    /**
     * Replaces the status-bar height from initTopBar with the inset top, so the bar becomes 44 dp
     * plus that inset. Example: at density 3 with a top of 72 px, 132 + 72 = 204 px; the same
     * topBarHeight later positions the drop-down popup.
     */
    public void applyWindowInsets(ContentView.ViewportMetrics metrics) {
        ViewGroup.LayoutParams params = binding.menuLayout.getLayoutParams();
        topBarHeight = metrics.top;
        params.height = (int) (DensityUtils2.dp2px(activity, 44.0F) + topBarHeight);
        binding.menuLayout.setLayoutParams(params);
        binding.menuLayout.requestLayout();
        binding.guideView.setPadding(0, metrics.top, 0, 0);
    }
    /**
     * Only confirmed states do anything: 203 shows the guide, 502 re-fetches, 702 opens group
     * adding, 3000 opens the drop-down; other codes are ignored.
     */
    private void onDeviceStateChanged(boolean confirm, int stateCode) {
        if (confirm) {
            switch (stateCode) {
                case 203:
                    binding.guideView.show();
                    break;
                case 502:
                    // When NetworkUtils.isConnected() is false, only the network toast is shown and no fetch is made.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils3.show(ResourceUtils.getString(R.string.check_whether_the_network_available));
                    } else {
                        // Re-fetches the full device list through the controller's fetchAllList.
                        refreshCurrentDevice(deviceController.getSelectedDevice());
                    }
                    break;
                case 702:
                    openGroupAdd();
                    break;
                case 3000:
                    showDeviceDropDown();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dismissing the guide without confirming falls back to the connect-new-computer prompt.
     */
    private void onDeviceStateChangedNoConnect(boolean confirm, int stateCode) {
        if (!confirm) {
            showConnectWindows();
        }
    }

    /**
     * 新增设备上线：扫码添加的直接选中，否则显示新设备提示
     */
    public final void newDeviceOnLineNotify(Device device) {
        Logger2.formatAndLog(TAG, "newDeviceOnLineNotify device: %s select:%s mIsDeviceScan: %s", device, deviceController.getSelectedDevice(), isScanSearch);
        // The scan branch needs both the flag and equality with the controller's selected device.
        // Example: flag set, device B comes online while A is selected: the tip is shown and the
        // flag stays set for a later arrival.
        if (isScanSearch && device.equals(deviceController.getSelectedDevice())) {
            isScanSearch = false;
            deviceController.selectDeviceAfterDelete(device);
        } else {
            isSwitcherShowing = true;
            updateSwitcherPosition();
        }
    }

    /**
     * The list is always reloaded and sorted from the controller. The adapter items are reset to
     * it, and the pager jumps only when the device sits at a different position than the selected
     * page; otherwise the visible pages are refreshed after the next frame. A device not in the
     * list leaves the pager
     * untouched.
     */
    public final void showDeviceData(Device currentDevice) {
        // Overlays are cleared and the title is updated even when the device is not in the list,
        // so a null device leaves an empty title with no overlay.
        resetDeviceViews();
        updateDeviceTitle(currentDevice, false);

        devices = deviceController.getDevices(false);
        deviceController.sortDevices(devices);
        // indexOf uses Device.equals. Example: sorted list [A, B, C], device B, selectedPosition
        // 0: index 1 differs, so the items are set and the pager jumps to 1; with selectedPosition
        // 1 the items are set and a page refresh is posted.
        int currentPosition = devices.indexOf(currentDevice);
        Logger2.formatAndLog(TAG, "showDeviceData currentPosition: %s selectedPosition:%s", currentPosition, selectedPosition);
        if (currentPosition != -1) {
            if (selectedPosition != currentPosition) {
                adapter.setItems(devices);
                // setCurrentItem without smooth scroll fires onPageSelected when the page changes,
                // which then updates selectedPosition and the controller's selection.
                binding.horizontalViewPager.setCurrentItem(currentPosition, false);
            } else {
                adapter.setItems(devices);
                // Posted so the page fragments are notified after the adapter update has been laid
                // out.
                binding.horizontalViewPager.post(this::refreshPageList);
            }
        }
    }

    public final void resetDeviceViews() {
        binding.guideView.hideGuide();
        binding.stateView.hide();
    }

    public final void showLoadingState() {
        resetDeviceViews();
        // The same state initViews shows before any device data arrives.
        binding.stateView.showState(2000);
    }

    public final void showConnectWindows() {
        // Clears currentDevice through updateDeviceTitle and hides the header menu while the
        // prompt shows.
        updateDeviceTitle(null, true);
        binding.stateView.showState(101);
        Logger2.formatAndLog(TAG, "showConnectWindows");
    }

    public final void updateDeviceTitle(Device device, boolean isConnectNew) {
        // Recorded before any view changes, so getCurrentDevice matches whatever the title last
        // showed.
        currentDevice = device;
        if (isConnectNew) {
            binding.tadName.setText(ResourceUtils.getString(R.string.connect_new_computer));
            binding.icTitleMore.setVisibility(View.VISIBLE);
            binding.tadIcon.setImageResource(R.drawable.ic_device_list_windows_selected_img);
            binding.headerMenu.setVisibility(View.GONE);
        } else if (device != null) {
            binding.icTitleMore.setVisibility(View.VISIBLE);
            // Mode one shows the count only when online, otherwise the offline label; mode two and
            // all other modes always show the count, differing only in icon. Example: an online
            // mode-one device "PC" with size 3 gives "PC(" plus count_of_phone formatted with "3"
            // plus ")".
            if (device.isModeOne()) {
                if (device.isOnline) {
                    binding.tadName.setText(device.deviceName + "(" + ResourceUtils.getString(R.string.count_of_phone, device.size + "") + ")");
                } else {
                    binding.tadName.setText(device.deviceName + "(" + ResourceUtils.getString(R.string.offline) + ")");
                }
                binding.tadIcon.setImageResource(R.drawable.ic_device_list_windows_selected_img);
            } else if (device.isModeTwo()) {
                binding.tadName.setText(device.deviceName + "(" + ResourceUtils.getString(R.string.count_of_phone, device.size + "") + ")");
                binding.tadIcon.setImageResource(R.drawable.ic_device_list_share_selected_img);
            } else {
                binding.tadName.setText(device.deviceName + "(" + ResourceUtils.getString(R.string.count_of_phone, device.size + "") + ")");
                binding.tadIcon.setImageResource(R.drawable.ic_device_list_grouping_selected_img);
            }
            binding.headerMenu.setVisibility(View.VISIBLE);
        } else {
            binding.tadName.setText("");
            binding.icTitleMore.setVisibility(View.GONE);
            binding.headerMenu.setVisibility(View.GONE);
        }
    }

    private void onDeviceTitleClick(View view) {
        showDeviceDropDown();
    }

    public final void showDeviceDropDown() {
        // The tip is hidden as soon as the list opens, since the list already shows the new
        // device.
        hideSwitcherIndicator();
        DeviceDropDownPop.DropDownListener dropDownListener = new DeviceDropDownPop.DropDownListener() {
            @Override
            public void onAddGroup() {
                showAddGroupDialog();
            }

            @Override
            public void onAddPc() {
                showConnectWindows();
            }

            @Override
            public void onDeviceSelected(Device device) {

                binding.stateView.hide();
                binding.guideView.hideGuide();
                int select = devices.indexOf(device);
                Logger2.formatAndLog(TAG, "showDeviceData on dropList select ==> [%s -> %s]", selectedPosition, select);
                // ViewPager2 fires onPageSelected only when the page actually changes, so picking
                // the current device only runs the title update below.
                binding.horizontalViewPager.setCurrentItem(select, false);
                updateDeviceTitle(device, false);
            }
        };
        // The arrow icon flips up while the popup is shown and back on dismiss; the popup gets the
        // devices list as it is when opened, plus topBarHeight for its offset.
        new PopupBuilder.Builder(activity).setPopupListener(new PopupDismissListener(){
            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                // 打开
                binding.icTitleMore.setImageResource(R.drawable.ic_drop_arrow_up);
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                // 关闭
                binding.icTitleMore.setImageResource(R.drawable.ic_drop_arrow);

            }
        })
                .hasStatusBar(Boolean.FALSE).isDarkTheme(true)
                .hasShadowBg(true)
                .popupAnimator(new FadeAnimator())
                .offsetY(0)
                .asCustom(new DeviceDropDownPop(activity, topBarHeight, devices, dropDownListener))
                .show();
    }

    public final void hideSwitcherIndicator() {
        isSwitcherShowing = false;
        // INVISIBLE keeps the tip laid out, so onGlobalLayout keeps reading its real width for
        // txtWidth.
        binding.newDeviceOnlineTips.setVisibility(View.INVISIBLE);
    }

    public final void registerAppLifecycle() {
        appActivityChangeListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onBackground(Activity activity) {
                isAppForeground = false;
                // Going to the background records the time and clears IdleTimeoutHelper's
                // callbacks.
                appLastBackgroundTime = System.currentTimeMillis();
                IdleTimeoutHelper.clearCallbacks();
            }

            @Override
            public void onForeground(Activity activity) {
                isAppForeground = true;
                // Example: background at 100000 ms and foreground at 112000 ms gives 12000, over
                // 10000, so a refresh is posted; foreground at 105000 ms gives 5000 and does
                // nothing.
                if (System.currentTimeMillis() - appLastBackgroundTime > 10000L) {
                    binding.horizontalViewPager.post(HomePageView.this::refreshDeviceIfStale);
                }
            }
        };
        AppUtils.registerAppStatusChangedListener(appActivityChangeListener);
    }

    private void refreshDeviceIfStale() {
        // The posted refresh re-checks that the activity is still running and the page resumed,
        // since either can change before the post runs.
        if (activity != null && !activity.isFinishing() && binding.horizontalViewPager != null && isResume) {
            Device currentDevice = deviceController.getSelectedDevice();
            if (currentDevice != null) {
                Logger2.formatAndLog(TAG, "在后台超过10s(%s), 刷新", currentDevice.deviceName);
                refreshCurrentDevice(currentDevice);
            }
        }
    }

    public final void unregisterAppLifecycle() {
        // The field is not cleared after unregistering, so a repeat call passes the same listener
        // again.
        Utils.OnAppStatusChangedListener listener = appActivityChangeListener;
        if (listener != null) {
            AppUtils.unregisterAppStatusChangedListener(listener);
        }
    }

    /**
     * Asks the controller to fetchAllList; the device argument is not passed on.
     */
    public final void refreshCurrentDevice(Device device) {
        LinkCoreManager.getInstance().getDeviceController().fetchAllList();
    }

    public final void registerPageChangeListener() {
        // Any earlier callback is removed first so a second registration does not deliver each
        // page selection twice.
        if (pageChangeCallback != null) {
            binding.horizontalViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Set before selectLiveData.setValue; setValue dispatches to active observers, so
                // onDeviceSelect runs showDeviceData, finds the same index and only refreshes
                // instead of calling setCurrentItem again.
                selectedPosition = position;
                // Pager positions come from adapter items set from this same list, so the index is
                // expected to be in range.
                Device device = devices.get(position);
                updateDeviceTitle(device, false);
                Logger2.formatAndLog(TAG, "onPageSelected(%s) deviceName ==> %s", position, device.deviceName);
                deviceController.setSelectedDevice(device);
                deviceManager.selectLiveData.setValue(device);

                // Posted so page fragments are told about the new position after the pager has
                // laid out the selected page.
                binding.horizontalViewPager.post(this::updatePageListDeferred);
            }

            private void updatePageListDeferred() {
                updatePageList2();
            }
        };
        binding.horizontalViewPager.registerOnPageChangeCallback(pageChangeCallback);
    }
    /**
     * Maps each laid-out item view in the pager's RecyclerView to its adapter position, starting
     * at the current item. If the current item has no view yet, for example before the first
     * layout, the map is empty.
     */
    @NonNull
    public final Map<View, Integer> getVisibleViewMap() {
        int firstCompletelyVisibleItemPosition = binding.horizontalViewPager.getCurrentItem();
        View firstCompletelyVisibleItemView =
                ((RecyclerView) binding.horizontalViewPager.getChildAt(0)).getLayoutManager().findViewByPosition(firstCompletelyVisibleItemPosition);
        Map<View, Integer> visibleViewMap = new HashMap<>();
        if (firstCompletelyVisibleItemView != null) {
            visibleViewMap.put(firstCompletelyVisibleItemView, firstCompletelyVisibleItemPosition);

            // The walks start one step out from the current item and stop at the first position
            // with no view. Example: current item 2 with positions 1 and 3 laid out gives {view1:
            // 1, view2: 2, view3: 3}.
            int startPosition = firstCompletelyVisibleItemPosition - 1;
            int endPosition = firstCompletelyVisibleItemPosition + 1;

            while (true) {
                View view = ((RecyclerView) binding.horizontalViewPager.getChildAt(0)).getLayoutManager().findViewByPosition(endPosition);
                if (view != null) {
                    visibleViewMap.put(view, endPosition);
                    endPosition++;
                } else {
                    break;
                }
            }

            while (true) {
                View view = ((RecyclerView) binding.horizontalViewPager.getChildAt(0)).getLayoutManager().findViewByPosition(startPosition);
                if (view != null) {
                    visibleViewMap.put(view, startPosition);
                    startPosition--;
                } else {
                    break;
                }
            }

            return visibleViewMap;
        }
        return visibleViewMap;
    }
    /**
     * Notifies every visible page fragment of its position, so pages refresh after selection or
     * list changes.
     */
    public void updatePageList2() {
        Logger2.formatAndLog(TAG, "updatePageList");
        List<Fragment> fragments = getChildFragments();
        Map<View, Integer> visibleViewMap = getVisibleViewMap();

        for (Fragment fragment : fragments) {
            if (fragment.getView() != null) {
                // A fragment is matched by its view's parent, the item view the layout manager
                // returned; fragments whose views are detached or offscreen get no call.
                Integer index = visibleViewMap.get(fragment.getView().getParent());

                if (index != null) {
                    // Matched fragments are cast without a check, so every page in this pager must
                    // be a HomePageHorizontalFragment.
                    HomePageHorizontalFragment homePageHorizontalFragment = (HomePageHorizontalFragment) fragment;
                    homePageHorizontalFragment.onPageSelected(index);
                    Logger2.formatAndLog(TAG, "updatePageList(%s) device: %s", index, homePageHorizontalFragment.getCurrentDevice());
                }
            }
        }
    }
    /**
     * Same walk as updatePageList2, but calls onPageLayoutChange so visible pages re-lay out after
     * a configuration change or a layout switch.
     */
    public void updatePageLayout2() {
        Logger2.formatAndLog(TAG, "updatePageLayout");
        List<Fragment> fragments = getChildFragments();
        Map<View, Integer> visibleViewMap = getVisibleViewMap();

        for (Fragment fragment : fragments) {
            if (fragment.getView() != null) {
                Integer index = visibleViewMap.get(fragment.getView().getParent());

                if (index != null) {
                    HomePageHorizontalFragment homePageHorizontalFragment = (HomePageHorizontalFragment) fragment;
                    homePageHorizontalFragment.onPageLayoutChange(index);
                    Logger2.formatAndLog(TAG, "updatePageLayout(%s) device: %s", index, homePageHorizontalFragment.getCurrentDevice());
                }
            }
        }
    }
    private void refreshPageList() {
        updatePageList2();
    }
    private void refreshPageLayout() {
        updatePageLayout2();
    }
    public final List<Fragment> getChildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The fragments are copied into a new list so callers iterate a snapshot; any Throwable,
        // such as getChildFragmentManager on a detached fragment, is logged and leaves the list as
        // collected so far.
        try {
            if (fragment != null && fragment.getChildFragmentManager() != null) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
        } catch (Throwable e) {
            Logger2.formatAndLog(TAG, "updatePageList error ==>" + e);
        }
        return fragments;
    }

    /**
     * Opens the create popup for the controller's selected device.
     */
    private void onCreateNewEmulator(Integer groupId) {
        showCreateEmulatorPopup(deviceController.getSelectedDevice());
    }

    public final void initTopBar() {
        ViewGroup.LayoutParams params = binding.menuLayout.getLayoutParams();
        // Field initializers run before the constructor body, so the default 25 is replaced here
        // during construction, and again by applyWindowInsets.
        topBarHeight = (ScreenUtils.getStatusBarHeight(activity));
        params.height = (int) (DensityUtils2.dp2px(activity, 44.0F) + topBarHeight);
        binding.menuLayout.setLayoutParams(params);
        binding.menuLayout.requestLayout();
    }
    /**
     * Menu ids stored in ListItem.type and dispatched by onMenuItemSelected; 0 is kept for no
     * item.
     */
    public static final int MENU_NEW_PHONE = 1;
    public static final int MENU_MANAGE_GROUP = 2;
    public static final int MENU_RENAME_COMPUTER =3;
    public static final int MENU_RESET_COMPUTER = 4;
    public static final int MENU_UPLOAD_APP = 5;
    public static final int MENU_DELETE_COMPUTER = 6;
    public static final int MENU_SWITCH_LAYOUT = 7;
    public static final int MENU_RENAME_GROUP = 8;
    public static final int MENU_DELETE_GROUP = 9;
    public static final int MENU_SELECT_SHARE_DEVICE = 10;
    public static final int MENU_SCAN = 11;
    public static final int MENU_PHONE_LIST_SORT = 12;
    /**
     * Top inset in pixels, used for the bar height and passed to the drop-down popup.
     */
    public int topBarHeight = 25;
    public final void showMenuPopup() {
        Device device = LinkCoreManager.getInstance().getDeviceController().getSelectedDevice();
        // No menu opens while no device is selected.
        if (device == null) return;
        List<ListPopWindow.ListItem> menus = new ArrayList<>();
        // Mode two gets 3 items, mode three gets 6, other modes get 8 when online and only delete
        // and scan when offline. The device is captured now, so each action targets it even if the
        // selection changes while the popup is open.
        if (device.isModeTwo()) {
            // 分享云机
            menus.add(new ListPopWindow.ListItem(MENU_UPLOAD_APP, activity.getString(R.string.upload_app), R.drawable.ic_home_menu_upload));
            menus.add(new ListPopWindow.ListItem(MENU_SCAN, activity.getString(R.string.scan), R.drawable.ic_home_menu_scan));
            menus.add(new ListPopWindow.ListItem(MENU_SWITCH_LAYOUT, activity.getString(R.string.switch_layout), R.drawable.ic_home_menu_layout));
        } else if (device.isModeThree()) {
            // 分组
            menus.add(new ListPopWindow.ListItem(MENU_MANAGE_GROUP, activity.getString(R.string.manager_group), R.drawable.ic_home_manage_group));
            menus.add(new ListPopWindow.ListItem(MENU_UPLOAD_APP, activity.getString(R.string.upload_app), R.drawable.ic_home_menu_upload));
            menus.add(new ListPopWindow.ListItem(MENU_RENAME_GROUP, activity.getString(R.string.group_rename), R.drawable.ic_home_menu_rename));
            menus.add(new ListPopWindow.ListItem(MENU_DELETE_GROUP, activity.getString(R.string.del_group), R.drawable.ic_home_menu_del));
            menus.add(new ListPopWindow.ListItem(MENU_SCAN, activity.getString(R.string.scan), R.drawable.ic_home_menu_scan));
            menus.add(new ListPopWindow.ListItem(MENU_SWITCH_LAYOUT, activity.getString(R.string.switch_layout), R.drawable.ic_home_menu_layout));
        } else {
            if (device.isOnline) {
                menus.add(new ListPopWindow.ListItem(MENU_NEW_PHONE, activity.getString(R.string.newly_build_phone), R.drawable.ic_home_menu_new_phone));
                menus.add(new ListPopWindow.ListItem(MENU_UPLOAD_APP, activity.getString(R.string.upload_app), R.drawable.ic_home_menu_upload));
                menus.add(new ListPopWindow.ListItem(MENU_RENAME_COMPUTER, activity.getString(R.string.computer_rename), R.drawable.ic_home_menu_rename));
                menus.add(new ListPopWindow.ListItem(MENU_RESET_COMPUTER, activity.getString(R.string.reset_computer), R.drawable.ic_home_menu_reboot));
                menus.add(new ListPopWindow.ListItem(MENU_DELETE_COMPUTER, activity.getString(R.string.delete_computer), R.drawable.ic_home_menu_del));
                menus.add(new ListPopWindow.ListItem(MENU_SCAN, activity.getString(R.string.scan), R.drawable.ic_home_menu_scan));
                menus.add(new ListPopWindow.ListItem(MENU_PHONE_LIST_SORT, activity.getString(R.string.phone_list_sort), R.drawable.ic_home_menu_list_sort));
                menus.add(new ListPopWindow.ListItem(MENU_SWITCH_LAYOUT, activity.getString(R.string.switch_layout), R.drawable.ic_home_menu_layout));
            } else {
                menus.add(new ListPopWindow.ListItem(MENU_DELETE_COMPUTER, activity.getString(R.string.delete_computer), R.drawable.ic_home_menu_del));
                menus.add(new ListPopWindow.ListItem(MENU_SCAN, activity.getString(R.string.scan), R.drawable.ic_home_menu_scan));
            }
        }

        ListPopWindow.ItemSelectCallback callback = (text, position) -> {
            onMenuItemSelected(menus, device, text, position);
        };
        // Anchored to the header menu button and nudged 2 dp left and 5 dp up.
        new PopupBuilder.Builder(activity).atView(binding.headerMenu).hasStatusBar(Boolean.FALSE).isDarkTheme(true).hasShadowBg(true).offsetX((int) -DensityUtils2.dp2px(activity,2.0F)).offsetY((int) -DensityUtils2.dp2px(activity,5.0F)).asCustom(new ListPopWindow(activity, R.layout.list_pop_window_item, menus, callback)).show();
    }

    private void onMenuItemSelected(List<ListPopWindow.ListItem> menus, Device device, String text, int position) {
        int id;
        // The position indexes the same menus list the popup was built from; an out-of-range
        // position throws, is caught and becomes id 0, which does nothing.
        try {
            id = menus.get(position).type;
        } catch (Exception e) {
            e.printStackTrace();
            id = 0;
        }
        if (id == 0) {
            return;
        }
        switch (id) {
            case MENU_NEW_PHONE:
                showCreateEmulatorPopup(device);
                break;
            case MENU_MANAGE_GROUP:
                openGroupManager(device);
                break;
            case MENU_RENAME_COMPUTER:
                showRenameComputerDialog(device);
                break;
            case MENU_RESET_COMPUTER:
                showRebootDialog(device);
                break;
            case MENU_UPLOAD_APP:
                UploadFileFragment.launch(activity);
                break;
            case MENU_DELETE_COMPUTER:
                showDeleteComputerDialog(device);
                break;
            case MENU_SWITCH_LAYOUT:
                showLayoutSwitch();
                break;
            case MENU_RENAME_GROUP:
                showRenameGroupDialog(device);
                break;
            case MENU_DELETE_GROUP:
                showDeleteGroupDialog(device);
                break;
            case MENU_SELECT_SHARE_DEVICE:
                openSelectCloudPhone();
                break;
            case MENU_SCAN:
                openScanner();
                break;
            case MENU_PHONE_LIST_SORT:
                showListSort();
                break;
            default:
                break;
        }
    }

    public final void openScanner() {
        ScanUtils.checkCameraPermissionAndScan(activity);
    }
    /**
     * The popup cannot be dismissed by touching outside, only by back or its own callback to
     * onLayoutSwitched.
     */
    public final void showLayoutSwitch() {
        new PopupBuilder.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(new LayoutSwitchPopup(activity, this::onLayoutSwitched))
                .show();
    }

    /**
     * Only an LDActivity can start the fragment; with any other activity nothing happens.
     */
    public final void openSelectCloudPhone() {
        if (activity instanceof LDActivity) {
            Bundle args = new Bundle();
            args.putString("title", ResourceUtils.getString(R.string.select_cloud_phone));
            ((LDActivity) activity).start(SelectShareDeviceFragment.class, args);
        }
    }

    public void openGroupAdd() {
        Device device = deviceController.getSelectedDevice();
        if (device != null && device.isModeThree()) {
            Intent intent = new Intent(activity, GroupPlayerAddActivity.class);
            // Only a mode-three selected device opens the screen; its deviceId must parse as an
            // int or Integer.parseInt throws NumberFormatException.
            intent.putExtra("groupId", Integer.parseInt(device.deviceId));
            intent.putExtra("groupName", device.deviceName);
            safedkStartActivity(activity, intent);
        }
    }

    public final void openGroupManager(Device device) {
        Intent intent = new Intent(activity, GroupPlayerManagerActivity.class);
        intent.putExtra("groupId", Integer.parseInt(device.deviceId));
        intent.putExtra("groupName", device.deviceName);
        // The same 10030 is sent as groupAction and used as the request code; this method does not
        // check the mode, the menu only offers it for mode three.
        intent.putExtra("groupAction", 10030);
        safedkStartActivityForResult(activity, intent, 10030);
    }

    /**
     * Only sets the flag; newDeviceOnLineNotify acts on it when the scanned device comes online.
     */
    private void onScanQrCodeSuccess(Integer code) {
        Logger2.formatAndLog(TAG, "scanQRCode(\u626b\u7801\u6210\u529f)");
        isScanSearch = true;
    }

    public final void showAddGroupDialog() {
        new InputDialog(activity, ResourceUtils.getString(R.string.add_custom_group), ResourceUtils.getString(R.string.add_custom_group_tips), ResourceUtils.getString(R.string.input_group_name), 8, this::addGroup);
    }

    private void addGroup(String name) {
        deviceController.addGroup(name, HomePageView::onAddGroupResult);
    }

    /**
     * On code 0 the group is looked up by its id as a string, for example 42 becomes "42", and
     * selected if found; a missing group is skipped silently, and any other code shows a failure
     * toast.
     */
    public static void onAddGroupResult(int groupId, int code) {
        if (code == 0) {
            Device device = LinkCoreManager.getInstance().getDeviceController().getDeviceById("" + groupId);
            if (device != null) {
                LinkCoreManager.getInstance().getDeviceController().selectDeviceAfterDelete(device);
            }
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.add_group_fail));
        }
    }

    /**
     * Deletion only runs after the user confirms in the dialog.
     */
    public final void showDeleteGroupDialog(Device device) {
        new ConfirmDialog(activity, ResourceUtils.getString(R.string.sure_del_group), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.delete), () -> {
            deleteGroup(device);
        });
    }

    /**
     * Integer.valueOf throws NumberFormatException if deviceId is not numeric.
     */
    private void deleteGroup(Device device) {
        deviceController.deleteGroup(Integer.valueOf(device.deviceId), HomePageView::onDeleteGroupResult);
    }

    public static void onDeleteGroupResult(int groupId, int code) {
        if (code == 0) {
            ToastUtils3.show(ResourceUtils.getString(R.string.del_success));
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.del_fail));
        }
    }

    public final void showRenameGroupDialog(Device device) {
        new InputDialog(activity, ResourceUtils.getString(R.string.modify_group_name), "", ResourceUtils.getString(R.string.input_group_name), 8, input -> {
            renameGroup(device, input);
        });
    }

    private void renameGroup(Device device, String name) {
        // The lambda captures this device, so onModifyNameResult refreshes the title with it.
        deviceController.renameGroup(Integer.valueOf(device.deviceId), name, (groupId, code) -> onModifyNameResult(device, groupId, code));
    }

    /**
     * On success the title is updated even if another device is now selected, unlike the computer
     * rename, which checks the selection first.
     */
    private void onModifyNameResult(Device device, int groupId, int code) {
        if (code == 0) {
            updateDeviceTitle(device, false);
            ToastUtils3.show(ResourceUtils.getString(R.string.modify_success));
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.modify_fail));
        }
    }

    private void onLayoutSwitched(String key, int itemPerLine) {
        // The count is saved under the tablet key or the phone key, and the visible pages are then
        // re-laid out to use it.
        if (ScreenHelper.isTablet(activity)) {
            // 设置平板数
            AppPrefs.getInstance().putInt(UrlConfig.getTabletItemCountKey(), itemPerLine).apply();
        } else {
            // 设置手机的item
            AppPrefs.getInstance().putInt(UrlConfig.getMainPageItemCountKey(), itemPerLine).apply();
        }
        updatePageLayout2();
    }

    /**
     * Like the layout popup, it closes only by back or its own callback.
     */
    public final void showListSort() {
        new PopupBuilder.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(new ListSortPopup(activity, this::sortDevices))
                .show();
    }

    private void onSortApplied(String key) {
        updatePageList2();
    }

    private void sortDevices(String key) {
        List<Device> devices = new ArrayList<>();
        for (Device device : LinkCoreManager.getInstance().getDeviceController().getDevices(false)) {
            // Only mode-one devices are passed to queryUserDeviceList; its callback refreshes the
            // visible pages through onSortApplied.
            if (device.isModeOne()) {
                devices.add(device);
            }
        }
        LinkCoreManager.getInstance().getDeviceController().queryUserDeviceList(devices, option -> onSortApplied(option));
    }
    public final void showDeleteComputerDialog(Device device) {
        DialogFactory.showConfirmDialogWithDesc(activity, ResourceUtils.getString(R.string.sure_to_del_windows), ResourceUtils.getString(R.string.sure_to_del_windows_tips), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.delete), new DialogFactory.DialogListener() {
            private void handleDeleteResult(Device device1, int code) {
                if (code == 0) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.del_windows_success));
                } else {
                    ToastUtils3.show(ResourceUtils.getString(R.string.del_windows_fail));
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Cancelling does nothing; confirming deletes and reports the result only by
                // toast.
                deviceController.deleteComputer(device, this::handleDeleteResult);
            }
        });
    }
    public void showRenameComputerDialog(Device device) {
        DialogFactory.showInputDialog(activity, activity.getString(R.string.modify_win_name), "", device.deviceName, ResourceUtils.getString(R.string.please_input_windows_name), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.sure), new DialogFactory.DialogListener() {
            private void handleRenameResult(BasePopupView dlg, Device device1, int code) {
                if (code == 0) {
                    // The title is only refreshed when the renamed device equals the selected one.
                    if (device1.equals(deviceController.getSelectedDevice())) {
                        updateDeviceTitle(device1, false);
                    }
                    // The dialog closes only on success; after a failure it stays open with a
                    // toast so the user can retry.
                    dlg.dismiss();
                    ToastUtils3.show(ResourceUtils.getString(R.string.modify_success));
                } else {
                    ToastUtils3.show(ResourceUtils.getString(R.string.modify_fail));
                }
            }

            @Override
            public void onInputConfirm(BasePopupView dlg, String input) {
                // Empty input keeps the dialog open with a toast, so nothing is sent.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.input_cannot_empty));
                    return;
                }
                LinkCoreManager.getInstance().getDeviceController().renameDevice(device, input, (device1, code) -> handleRenameResult(dlg, device1, code));
            }
        });
    }

    public static void onRebootResult(Device device, int code) {
        if (code == 0) {
            ToastUtils3.show(ResourceUtils.getString(R.string.roboot_success));
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.reboot_fail));
        }
    }
    /**
     * The reboot only runs after the user confirms.
     */
    public void showRebootDialog(Device device) {
        new ConfirmDialog(activity, ResourceUtils.getString(R.string.sure_to_reboot_computer), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.restart), () -> {
            rebootComputer(device);
        });
    }

    private void rebootComputer(Device device) {
        deviceController.rebootDevice(device, HomePageView::onRebootResult);
    }

    public final void showCreateEmulatorPopup(Device device){
        // Creation is refused with a toast while the device has any status-4 or status-3 player,
        // checked in that order.
        if (PlayerGroupUtils.hasStatus4Player(device)){
            ToastUtils3.show(ResourceUtils.getString(R.string.creating_cloud_phone));
            return;
        }
        if (PlayerGroupUtils.hasStatus3Player(device)){
            ToastUtils3.show(ResourceUtils.getString(R.string.copying_cloud_phone));
            return;
        }
        new PopupBuilder.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(new CreateEmulatorPopup(activity, (key, option) -> {
                    onCreateEmulatorChoice(device, key, option);
                }))
                .show();
    }
    private void onCreateEmulatorChoice(Device device, String key, int option) {
        createCloudPhone(device, option);
    }

    public final void createCloudPhone(Device device, int count) {
        // An offline device is rejected with the offline label as a toast; otherwise the popup's
        // chosen option is used as the number of phones to create.
        if (!device.isOnline) {
            ToastUtils3.show(ResourceUtils.getString(R.string.offline));
            return;
        }
        CloudPhoneCreator.create(device, count, HomePageView::onCreateCloudPhoneResult);
    }

    /**
     * Static, so it only reports the result by toast and touches no view state.
     */
    public static void onCreateCloudPhoneResult(Device device, int code) {
        if (code == 0) {
            ToastUtils3.show(ResourceUtils.getString(R.string.create_cloud_phone_success));
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.create_cloud_phone_fail));
        }
    }

    /**
     * Logs a fixed line, then returns without starting anything when the intent is null.
     */
    public static void safedkStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same pattern as safedkStartActivityForResult, without a request code.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
