/*
 * Builds the tab screen and runs the account-side background work tied to it. onCreate fills
 * tabItems, wires ViewPager2 and TabLayout, then starts the listeners and the username, update,
 * VIP popup, VIP event, notification, network, notice and ad checks. onResume applies any pending
 * tab and restarts the new-user timer, the payment connection and the idle countdown; onPause and
 * onDestroy cancel this work. Delayed work is posted as Runnables on the main-thread handler or on
 * the root view, and is removed from that same queue. vipShownIds and adVipShownIds keep a
 * recorded popup id from being shown again.
 */
package com.bralavan.connect.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import session.AccountUpdateListener;
import session.UserSession;

import analytics.Analytics;

import app.bridge.BridgeHolder;

import app.popup.PopupDismissListener;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.ld.growing.LDGrowing;
import com.ld.growing.LDGrowingConfig;
import com.ld.home.TabHomeFragment;
import com.ld.mian.R;
import com.ld.mian.databinding.ActMainBinding;
import com.ld.mian.databinding.ViewTabbarItemBinding;
import com.ld.mine.fragment.ModifyUserNameFragment;
import com.ld.mine.fragment.TabMineFragment;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.view.ContentView;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.server.bean.NoticeDetail;
import com.prinono.cloud.core.server.bean.VipEventInfo;
import com.prinono.cloud.view.computer.ALLDeviceFragment;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.dialog.DialogMultiUserUpdateView;
import com.prinono.cloud.view.room.TabRoomFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfHomeEventBus;
import com.bralavan.connect.pay.PayManager;
import com.bralavan.connect.pay.entry.Product;

import app.config2.BuildConfig;
import app.config2.ResponseCodes;

import app.cloud.holder.LinkCoreManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.log.Logger2;

import logging.AppLogger;

import app.upload2.LoginApi;

import app.network.ApiClient;
import app.network.ApiObserver;

import app.config3.PopupBuilder;

import prefs.PrefsUtils;

import app.player.label.RoomUtils;

import app.retry.RxHelper;

import tab.TabInfo;

import app.player.util.AppUpdateUtils;
import app.player.util.IdleTimeoutHelper;
import app.player.util.PayUtils;

import app.util.AppContext;
import app.util.Callbacks;
import util.NotificationHelper;
import app.util.PermissionUtils2;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ToastUtils3;

/**
 * Main activity containing the bottom navigation tab bar.
 * Manages four tabs: Home, All Device, Room and Mine.
 */
public class MainActivity extends LDActivity<ActMainBinding> {
    public static final String MAIN_TAG = "Main--MainActivity:";
    public static final String LAUNCH_TAG = "Launch--MainActivity:";
    public static final String AD_TAG = "AD--MainActivity:";

    /**
     * Tab positions index tabItems, the ViewPager2 pages and the TabLayout tabs alike, so initData
     * must add the items in exactly this order.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_COMPUTER = 1;
    private static final int TAB_ROOM = 2;
    private static final int TAB_MINE = 3;
    /**
     * The same key serves both the saved-instance tab and the launch Intent extra.
     */
    private static final String KEY_TAB = "tab";
    /**
     * This preference is global, not per user, and is set once the room tab has been opened; while
     * it is false the room tab shows a red point.
     */
    private static final String TAB_RED_POINT_KEY = "small_red_point_2";
    /**
     * Delay before showPopupRunnable runs after scheduleAutoSwitch; each touch or key event
     * restarts it.
     */
    private static final long VIP_CHECK_INTERVAL = 10_000L;
    /**
     * These suffixes are appended to the user id, so the preferences they name are kept separately
     * for each account.
     */
    private static final String KEY_NEW_USER_USED_TIME = "_new_user_used_time";
    private static final String KEY_NEW_USER_ACT_SHOWN = "_new_user_act_shown";
    private static final String KEY_CLICK_COMPUTER_TAB = "_click_computer_tab";
    /**
     * Length of the new-user countdown. Ticks add 1,000 ms of use, and the VIP event check fires
     * once the stored total reaches 300,000 ms.
     */
    private static final long ACT_VIP_CHECK_DELAY = 360_000L;

    /**
     * Restored from saved state, then overridden by the launch Intent, and updated whenever a tab
     * is selected.
     */
    public int selectedTab = TAB_HOME;
    public int launchType = 0;
    public Bundle launchData = null;
    /**
     * Set by initData and onNewIntent so that onResume moves the pager to selectedTab once and
     * then clears the flag.
     */
    public boolean needSelectTab = false;
    /**
     * True between onResume and onPause; scheduleAutoSwitch does nothing while it is false.
     */
    public boolean resumed = false;
    /**
     * Time of the previous back press, used for the 3-second double-press exit.
     */
    public long lastBackPressTime = 0;
    /**
     * Main-thread handler for the delayed checks; stopVipCheck and onDestroy remove its runnables.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList<TabItem> tabItems = new ArrayList<>(4);
    /**
     * Cache of the last successful product list; loadProducts replaces its contents in place.
     */
    public List<Product> products = new ArrayList<>();
    public AccountUpdateListener deviceListener;
    /**
     * Milliseconds of new-user app time, persisted per user and advanced by vipCountDownTimer.
     */
    public long newUserUsedTime = 0;
    public boolean newUserActShown = false;
    /**
     * Cancelled in onPause, in onDestroy and before initNewUserTimer starts a replacement.
     */
    public CountDownTimer vipCountDownTimer;
    /**
     * Ids of purchase VIP popups already shown; the dialog listeners remove an id when its dialog
     * is dismissed.
     */
    public Set vipShownIds = new HashSet<>();
    /**
     * The special VIP dialog on screen; showVipPopup dismisses it before replacing it.
     */
    public BasePopupView adVipPopup;
    /**
     * Ids of ad VIP popups already handled; this class only ever adds to the set.
     */
    public Set adVipShownIds = new HashSet<>();
    public NetworkUtils.OnNetworkStatusChangedListener networkListener;
    /**
     * Positions the computer tab's red point; each registerLayoutListener call creates a new one.
     */
    public ViewTreeObserver.OnGlobalLayoutListener tabLayoutListener;

    /**
     * Shows a one-off warning when the device is connected on a non-Wi-Fi network and
     * saveflowswitch is 1. It then registers a NetworkStateListener for later changes and keeps it
     * in networkListener so onDestroy can unregister it.
     */
    private void checkNetwork() {
        if ((NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI && NetworkUtils.isConnected())
            && UserSession.getUserInfo().saveflowswitch == 1) {
            ToastUtils3.showWarningToast(ResourceUtils.getString(R.string.mobile_network_tips));
        }
        NetworkUtils.registerNetworkStatusChangedListener(networkListener = new NetworkStateListener(this));
    }

    public Runnable networkCheckRunnable;

    public Runnable vipCheckRunnable;
    public Runnable checkActVipRunnable;
    public Runnable showVipRunnable;
    /**
     * Arms requestVipEvent to run just after each UserSession countdown, which is given in
     * seconds. For example, 30 seconds posts it at 30,001 and 30,005 ms. Posts of the previous
     * runnable are removed before it is replaced, so repeated calls do not pile up. A zero or
     * negative countdown schedules nothing.
     */
    public final void scheduleVipCheck() {
        long vipSeconds = UserSession.getVipCountdownSeconds();
        long adVipSeconds = UserSession.getAdCountdownSeconds();

        getBinding().getRoot().removeCallbacks(vipCheckRunnable);

        vipCheckRunnable = MainActivity::requestVipEvent;

        if (vipSeconds > 0) {
            getBinding().getRoot().postDelayed(vipCheckRunnable, vipSeconds * 1000 + 1);
            getBinding().getRoot().postDelayed(vipCheckRunnable, vipSeconds * 1000 + 5);
        }

        if (adVipSeconds > 0) {
            getBinding().getRoot().postDelayed(vipCheckRunnable, adVipSeconds * 1000 + 1);
            getBinding().getRoot().postDelayed(vipCheckRunnable, adVipSeconds * 1000 + 5);
        }
    }

    /**
     * Fetches the user's VIP change popups, shows the matching dialogs and schedules the next check.
     */
    public final void checkVipStatus() {
        // With no username there is no request, and scheduleVipCheck is not reached either.
        if (TextUtils.isEmpty(UserSession.getUsername())) {
            return;
        }

        Logger2.formatAndLog(MAIN_TAG, "checkVip ====> start");

        LoginApi.getInstance(AppContext.appContext).getVipChangePopups(UserSession.getUserId(), UserSession.getUserInfo().token, (response, e) -> {
            // The reply can arrive after the activity starts closing; errors, failures and null
            // data are all dropped silently.
            if (isDestroyed() || isFinishing() || e != null || response == null || !response.isSuccess() || response.data == null) {
                return;
            }

            Logger2.formatAndLog(MAIN_TAG, "checkVip====> end: %s", response);

            List<UserVipChangePopup> vipChangePopups = response.data;

            UserVipChangePopup preTipPopup = null;
            UserVipChangePopup countdownExpirePopup = null;

            // If several popups share a type, the last one in the list is the one kept.
            for (UserVipChangePopup changePopup : vipChangePopups) {
                if (changePopup.changeType == 3) {
                    preTipPopup = changePopup;
                } else if (changePopup.changeType == 2) {
                    countdownExpirePopup = changePopup;
                }
            }

            // A type 3 popup takes priority. Only the special dialog is shown, with the type 2
            // popup (possibly null) passed on for its confirm button. The per-type loop and
            // PayUtils.checkVipExpire are skipped.
            if (preTipPopup != null) {
                showVipPopups(preTipPopup, countdownExpirePopup);
                return;
            }

            // Otherwise every popup is handled in list order; type 1 and unlisted types are
            // ignored.
            for (UserVipChangePopup changePopup : vipChangePopups) {
                switch (changePopup.changeType) {
                    case 1:
                        break;
                    // 购买会员弹框
                    case 2:
                    case 11:
                    case 12:
                        showGotVipDialog(changePopup);
                        break;
                    // 广告会员弹框
                    case 21:
                        AppConfig.fetchAdInfo();
                        showAdVipPopup(changePopup);
                        break;
                }
            }

            // Reached only when no type 3 popup was returned.
            PayUtils.checkVipExpire(this);
        });

        // Called right away rather than inside the callback, so the next check is armed even if
        // the request fails.
        scheduleVipCheck();
    }

    /**
     * Records the id before the user-info fetch, so a second call with the same id returns at once
     * even if the first dialog has not appeared yet. The dialog is shown on the top activity when
     * one exists, otherwise on this activity.
     */
    public final void showAdVipPopup(UserVipChangePopup changePopup) {
        Logger2.formatAndLog(AD_TAG, "showGotADVipDialog popup: %s showGotADVipDialogIds: %s", changePopup, adVipShownIds);
        if (adVipShownIds.contains(changePopup.id)) {
            Logger2.formatAndLog(MAIN_TAG, "showGotADVipDialog ==> id: %s showGotVipDialogIds: %s", changePopup.id, vipShownIds);
            return;
        }
        adVipShownIds.add(changePopup.id);

        Activity currentTop = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        final Activity topActivity = currentTop != null ? currentTop : this;
        LinkCoreManager.getInstance().getAccountManager().fetchUserInfo(o -> showGotAdVipDialog(topActivity, changePopup, o));
    }

    /**
     * Show VIP dialog
     */
    public final void showGotVipDialog(UserVipChangePopup changePopup) {
        Logger2.formatAndLog(MAIN_TAG, "showGotVipDialog ==> %s", changePopup);
        Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // With no top activity the popup is dropped without recording its id, so a later check can
        // still show it.
        if (topActivity == null) {
            Logger2.formatAndLog(MAIN_TAG, "showGotVipDialog topActivity is null");
            return;
        }
        // User info is refreshed first; the shown-id check runs inside the callback.
        LinkCoreManager.getInstance().getAccountManager().fetchUserInfo(o -> showVipDialogOnce(changePopup, topActivity, o));

    }

    /**
     * The id is added before the dialog opens, and VipDialogJumpListener removes it on dismiss. A
     * later check can therefore show the same popup again only after the earlier dialog has
     * closed.
     */
    private void showVipDialogOnce(UserVipChangePopup changePopup, Activity topActivity, Object o) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (vipShownIds.contains(changePopup.id)) {
            Logger2.formatAndLog(MAIN_TAG, "showGotVipDialog ==> id: %s showGotVipDialogIds: %s", changePopup.id, vipShownIds);
            return;
        }
        vipShownIds.add(changePopup.id);
        DialogFactory.VipDialogs.showGotVipDialog(topActivity, changePopup, new VipDialogJumpListener(this, topActivity, changePopup));
    }

    /**
     * No shown-id check is made here, because showAdVipPopup already made it before the fetch.
     */
    private void showGotAdVipDialog(Activity activity, UserVipChangePopup changePopup, Object o) {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        Logger2.formatAndLog(AD_TAG, "showGotADVipDialog 3");

        DialogFactory.VipDialogs.showGotADVipDialog(activity, changePopup, new VipDialogDismissListener(this, changePopup));
    }

    /**
     * Refreshes user info, then shows the special dialog; nothing happens when preTipPopup is
     * null.
     */
    public final void showVipPopups(UserVipChangePopup preTipPopup, UserVipChangePopup countdownExpirePopup) {
        if (preTipPopup != null) {
            LinkCoreManager.getInstance().getAccountManager().fetchUserInfo(o -> showVipPopup(preTipPopup, countdownExpirePopup, o));
        }
    }

    /**
     * Static target of vipCheckRunnable; it refreshes VIP info and ignores the result.
     */
    public static void requestVipEvent() {
        LinkCoreManager.getInstance().getAccountManager().fetchVipInfo(o -> onEmptyCallback(o));
    }

    /**
     * Has no effect when the binding is null; otherwise it removes every pending post of
     * vipCheckRunnable.
     */
    public final void cancelVipCheck() {
        if (getBinding() != null) {
            Logger2.formatAndLog(AD_TAG, "postCheckVip");
            getBinding().getRoot().removeCallbacks(vipCheckRunnable);
        }
    }

    /**
     * Only one special dialog is kept on screen. Its confirm handler later shows
     * countdownExpirePopup as a purchase VIP dialog.
     */
    private void showVipPopup(UserVipChangePopup preTipPopup, UserVipChangePopup countdownExpirePopup, Object o) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (adVipPopup != null) {
            adVipPopup.dismiss();
        }
        adVipPopup = DialogFactory.VipDialogs.showVipSpecialDialog(this, preTipPopup, new ShowVipDialogListener(this, countdownExpirePopup));
    }

    /**
     * Runs an update check with both option flags false; all three outcomes are ignored here.
     */
    public final void checkUpdate() {
        AppUpdateUtils.checkUpdateWithOptions(this, false, false, new AppUpdateUtils.AppUpdateCallback() {
            @Override
            public void onNoUpdate() {
            }

            @Override
            public void onUpdateError() {
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    public final void setupViewPager() {
        // With four pages, a limit of three keeps every tab fragment alive from any position;
        // swiping is off, so only tab clicks and selectTab change pages.
        getBinding().viewPager.setOffscreenPageLimit(3);
        getBinding().viewPager.setUserInputEnabled(false);
        getBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions follow the TAB_ constants; any other position throws.
                switch (position) {
                    case TAB_HOME:
                        return new TabHomeFragment();
                    case TAB_COMPUTER:
                        return new ALLDeviceFragment();
                    case TAB_ROOM:
                        return new TabRoomFragment();
                    case TAB_MINE:
                        return new TabMineFragment();
                    default:
                        throw new IllegalArgumentException("位置参数错误，position: " + position);
                }
            }

            @Override
            public int getItemCount() {
                // The page count comes from tabItems, so initData must fill it before the adapter
                // is used.
                return tabItems.size();
            }
        });
    }

    public final void setupTabLayout() {
        // Other screens can switch tabs by posting an index on this event bus stream; this
        // activity is the observer's owner.
        EventDefineOfHomeEventBus.selectTab().observe(this, this::selectTab);
        // Both mediator flags are false: no auto-refresh on adapter changes and no smooth scroll
        // on tab clicks. configureTabView builds each tab's view.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, false, false, (tab, position) -> configureTabView(tab, position)).attach();
        // The selection listener is added only after this point, so the initial tab is styled by
        // hand and sends no analytics event.
        TabLayout.Tab tab = getBinding().tabLayout.getTabAt(selectedTab);
        if (tab != null) {
            updateTabSelection(tab, true);
            Logger2.formatAndLog(MAIN_TAG, "onTabSelected tab: %s", tab.getPosition());
        }

        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case TAB_HOME:
                        Analytics.getInstance().trackEvent("select_home", null);
                        break;
                    case TAB_COMPUTER:
                        Analytics.getInstance().trackEvent("select_pc", null);
                        break;
                    case TAB_ROOM:
                        Analytics.getInstance().trackEvent("selsct_room", null);
                        break;
                    case TAB_MINE:
                        Analytics.getInstance().trackEvent("selsct_mine", null);
                        break;
                }
                updateTabState(MainActivity.this, tab, true);
                Logger2.formatAndLog(MAIN_TAG, "onTabSelected tab: %s", tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(MainActivity.this, tab, false);
                Logger2.formatAndLog(MAIN_TAG, "onTabUnselected tab: %s", tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger2.formatAndLog(MAIN_TAG, "onTabReselected tab: %s", tab.getPosition());
            }
        });
    }

    private void selectTab(Integer tab) {
        getBinding().viewPager.setCurrentItem(tab);
    }

    /**
     * Inflates a fresh view for each position and fills in the title and the unselected icon from
     * tabItems. If filling fails partway, the partly filled view is still set on the tab.
     */
    private void configureTabView(TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_tabbar_item, null);
        ViewTabbarItemBinding itemBinding = ViewTabbarItemBinding.bind(view);
        try {
            // Failures while filling the tab view are ignored
            TabItem tabItem = tabItems.get(position);
            itemBinding.title.setText(tabItem.getTitle());
            itemBinding.icon.setImageResource(tabItem.getIcon());
            // Position 2 is the room tab; its red point stays until TAB_RED_POINT_KEY is stored.
            if (position == 2 && !PrefsUtils.getBoolean(TAB_RED_POINT_KEY, false)) {
                itemBinding.redPoint.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
        }
        tab.setCustomView(view);
    }

    /**
     * These static accessors are used by the listener classes in this package and by inner
     * callbacks.
     */
    public static boolean isNewUserActShown(MainActivity mainActivity) {
        return mainActivity.newUserActShown;
    }

    public static long getNewUserUsedTime(MainActivity mainActivity) {
        return mainActivity.newUserUsedTime;
    }

    public static List getProducts(MainActivity mainActivity) {
        return mainActivity.products;
    }

    public static Set getVipShownIds(MainActivity mainActivity) {
        return mainActivity.vipShownIds;
    }

    public static ArrayList getTabItems(MainActivity mainActivity) {
        return mainActivity.tabItems;
    }

    public static void setNewUserActShown(MainActivity mainActivity, boolean shown) {
        mainActivity.newUserActShown = shown;
    }

    public static void setNewUserUsedTime(MainActivity mainActivity, long usedTime) {
        mainActivity.newUserUsedTime = usedTime;
    }

    /**
     * Called on every key and touch event, which restarts the idle countdown.
     */
    public static void markUserActive(MainActivity mainActivity) {
        mainActivity.scheduleAutoSwitch();
    }

    public static void checkVipWithCallback(MainActivity activity, boolean switchAccount, Callbacks.Action2<Integer, VipEventInfo> callback) {
        activity.checkActVipWithCallback(switchAccount, callback);
    }

    public static void checkVipFromListener(MainActivity activity) {
        activity.checkVipStatus();
    }

    public static void showVipDialogFromCallback(MainActivity activity, UserVipChangePopup changePopup) {
        activity.showGotVipDialog(changePopup);
    }

    public static void updateTabState(MainActivity activity, TabLayout.Tab tab, boolean selected) {
        activity.updateTabSelection(tab, selected);
    }

    /**
     * Holds a tab's title and two icon resources; the constructor takes the selected icon before
     * the normal one.
     */
    public static class TabItem implements TabInfo {
        public String title;
        public int icon;
        public int selectedIcon;

        public TabItem(String title, int selectedIcon, int icon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.icon = icon;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public int getIcon() {
            return icon;
        }

        @Override
        public int getSelectedIcon() {
            return selectedIcon;
        }
    }

    /**
     * Restyles a tab's custom view for the selected or unselected state. Selecting the computer
     * tab stores a per-user flag and hides the activity-level red point. Selecting the room tab
     * hides that tab's own red point and stores the global flag. Exceptions inside the try are
     * swallowed.
     */
    public final void updateTabSelection(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        ViewTabbarItemBinding itemBinding = ViewTabbarItemBinding.bind(customView);
        try {
            TabItem tabItem = tabItems.get(tab.getPosition());
            if (isSelect) {
                // Keeps selectedTab in step with clicks; onSaveInstanceState and
                // scheduleAutoSwitch read it.
                selectedTab = tab.getPosition();
                itemBinding.title.setTextColor(Color.parseColor("#006FFF"));
                itemBinding.icon.setImageResource(tabItem.getSelectedIcon());
                if (tab.getPosition() == TAB_COMPUTER) {
                    // Keyed by user id, so each account sees the computer-tab hint until it first
                    // opens that tab.
                    PrefsUtils.putBoolean(UserSession.getUserId() + KEY_CLICK_COMPUTER_TAB, true);
                    // 在设备页面时，隐藏小红点
                    getBinding().redPoint.setVisibility(View.INVISIBLE);
                } else if (tab.getPosition() == TAB_ROOM) {
                    // Hide the room tab's red point once it has been opened
                    itemBinding.redPoint.setVisibility(View.GONE);
                    PrefsUtils.putBoolean(TAB_RED_POINT_KEY, true);
                }
            } else {
                itemBinding.icon.setImageResource(tabItem.getIcon());
                itemBinding.title.setTextColor(Color.parseColor("#030718"));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Tab widths can change with the configuration, so the red point is placed again after the
     * next layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.formatAndLog(MAIN_TAG, "onConfigurationChanged");
        registerLayoutListener();
    }

    /**
     * Creates a new listener and installs it on a later main-loop pass; the listener removes
     * itself after running once.
     */
    public final void registerLayoutListener() {
        tabLayoutListener = () -> updateComputerTabRedPoint();

        handler.post(() -> registerTabLayoutListener());
    }

    /**
     * Centers the red point over the second quarter of the tab bar while the user has not opened
     * the computer tab. Example: a 1080 px bar gives one_4 = 270, so a 20 px point sits at x = 270
     * + 135 - 10 = 395.
     */
    private void updateComputerTabRedPoint() {
        if (!PrefsUtils.getBoolean(UserSession.getUserId() + KEY_CLICK_COMPUTER_TAB, false)) {
            float one_4 = getBinding().tabLayout.getWidth() / 4;
            int redPointWidth = getBinding().redPoint.getWidth();
            getBinding().redPoint.setX(one_4 + one_4 / 2f - redPointWidth / 2);
            getBinding().redPoint.setVisibility(View.VISIBLE);
        }

        // 移除监听器
        getBinding().redPoint.getViewTreeObserver().removeOnGlobalLayoutListener(tabLayoutListener);
    }

    private void registerTabLayoutListener() {
        // Removing first means a repeated call never registers the same listener twice.
        getBinding().redPoint.getViewTreeObserver().removeOnGlobalLayoutListener(tabLayoutListener);
        getBinding().redPoint.getViewTreeObserver().addOnGlobalLayoutListener(tabLayoutListener);
    }

    @Override
    public ActMainBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActMainBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        updateOrientation();
        super.onCreate(savedInstanceState);
        Logger2.formatAndLog(LAUNCH_TAG, "onCreate");
        // Must run before setupViewPager and setupTabLayout, which read tabItems and selectedTab.
        initData(savedInstanceState);
        setupViewPager();
        setupTabLayout();
        registerLayoutListener();
        registerDeviceListener();
        checkUsername();
        checkUpdate();
        checkVipStatus();
        checkActVip();
        checkNotificationSetting();
        scheduleNetworkCheck();
        checkNotices();
        setupContentListener();
        loadAd();
        String uid = UserSession.getUid();
        // The tracking library is initialized with the session uid as both user id and open id.
        LDGrowing.init(this, new LDGrowingConfig.Builder().setUserId(uid).setOpenId(uid).setPosition("main").build());
    }

    public final void updateOrientation() {
        // Tablets leave orientation to the system, while phones are locked to portrait.
        if (ScreenHelper.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public final void loadAd() {
        // Ads load only when ResponseCodes.isEnabled() is true and the user is not VIP; the
        // bridge's result goes to the empty onAdResult.
        if (ResponseCodes.isEnabled() && !UserSession.isVip()) {
            Logger2.formatAndLog(AD_TAG, "loadAD");
            BridgeHolder.getBridge().getCallbacks().requestText(this, (unitId, response) -> onAdResult(unitId, response));
            BridgeHolder.getBridge().reset();
        }
    }

    public static void onAdResult(String unitId, Object response) {
    }

    /**
     * The tab is chosen from the Intent extra first, then saved state, then TAB_HOME. Example: a
     * saved tab 2 with no extra stays 2, while an extra of 3 wins.
     */
    public final void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(KEY_TAB, TAB_HOME);
        }

        // Items are added in TAB_ constant order; the first title depends on
        // ResponseCodes.isEnabled().
        tabItems.add(new TabItem(getString(ResponseCodes.isEnabled() ? R.string.tab_device : R.string.cloud_phone), R.drawable.ic_tab_select_home, R.drawable.ic_tab_home));
        // When BuildConfig.DEFAULT_FLAG is true, a fixed literal title is used instead of the
        // string resource.
        String tabNameArray = BuildConfig.DEFAULT_FLAG.booleanValue() ? "所有设备" : getString(R.string.computer);
        tabItems.add(new TabItem(tabNameArray, R.drawable.ic_tab_select_computer, R.drawable.ic_tab_computer));
        tabItems.add(new TabItem(getString(R.string.play_together), R.drawable.ic_tab_select_room, R.drawable.ic_tab_room));
        tabItems.add(new TabItem(getString(R.string.tab_mine), R.drawable.ic_tab_selsct_mine, R.drawable.ic_tab_mine));

        final Intent intent = getIntent();
        selectedTab = intent.getIntExtra(KEY_TAB, selectedTab);
        launchType = intent.getIntExtra("type", launchType);
        launchData = intent.getBundleExtra("data");
        // The tab is applied in onResume, because the pager has no adapter yet at this point.
        needSelectTab = true;
        Logger2.formatAndLog(MAIN_TAG, "initData tab: %s type: %s", selectedTab, launchType);
    }

    /**
     * Only onConnect with ret 4 acts, rerunning checkVipStatus; the other callbacks do nothing.
     * The listener is kept so onDestroy can remove it.
     */
    public final void registerDeviceListener() {
        deviceListener = new AccountUpdateListener() {
            @Override
            public void onLogout(int type, String ver) {
            }

            @Override
            public void onDisconnect(int ret) {
            }

            @Override
            public void onConnect(int ret) {
                if (ret == 4) {
                    MainActivity.checkVipFromListener(MainActivity.this);
                }
            }

            @Override
            public void onLogin(int ret) {
            }
        };
        LinkCoreManager.getInstance().getAccountManager().addListener(deviceListener);
    }

    public final void unregisterDeviceListener() {
        if (deviceListener != null) {
            LinkCoreManager.getInstance().getAccountManager().removeListener(deviceListener);
        }
    }

    /**
     * Stops the idle check chain by removing showPopupRunnable and clearing IdleTimeoutHelper's
     * pending callbacks.
     */
    public final void stopVipCheck() {
        handler.removeCallbacks(showPopupRunnable);
        IdleTimeoutHelper.clearCallbacks();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB, selectedTab);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.formatAndLog(LAUNCH_TAG, "onNewIntent");
        selectedTab = intent.getIntExtra(KEY_TAB, TAB_HOME);
        launchType = intent.getIntExtra("type", 0);
        launchData = intent.getBundleExtra("data");
        needSelectTab = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.formatAndLog(LAUNCH_TAG, "onResume %s", PermissionUtils2.hasPermission("android.permission.REQUEST_INSTALL_PACKAGES"));
        resumed = true;
        // Applies the pending tab once. It then restores the new-user timer, refreshes VIP info
        // and devices, restarts the payment connection through checkPay, and restarts the idle
        // countdown.
        if (needSelectTab) {
            getBinding().viewPager.setCurrentItem(selectedTab);
            needSelectTab = false;
        }
        initNewUserTimer();
        LinkCoreManager.getInstance().getAccountManager().fetchVipInfo(null);
        LinkCoreManager.getInstance().getDeviceController().refreshDevices();
        checkPay();
        scheduleAutoSwitch();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing window focus.
        RoomUtils.joinFromClipboard(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Used time is already persisted on each tick, so the next onResume continues from the
        // stored total.
        stopVipCheck();
        if (vipCountDownTimer != null) {
            vipCountDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: presses at 0 and 2,500 ms finish all activities, while a second press at 3,100
        // ms only shows the toast again and restarts the window.
        if (currentTime - lastBackPressTime <= 3000L) {
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        } else {
            lastBackPressTime = currentTime;
            ToastUtils3.showToast(getString(R.string.click_again_exit));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(showVipRunnable);
            handler.removeCallbacks(networkCheckRunnable);
            handler.removeCallbacks(checkActVipRunnable);
        }
        if (vipCountDownTimer != null) {
            vipCountDownTimer.cancel();
        }
        AppLogger.flush();
        unregisterDeviceListener();
        cancelVipCheck();
        PayManager.getInstance().endConnection();
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
    }

    public static void onEmptyCallback(Object o) {
    }

    private void onCheckActVipDelayed() {
        checkActVip();
    }

    /**
     * The lambda's first argument is the result code, not the field of the same name. While the
     * key-value config is not loaded, or the code is 201, it retries after 1 s; any other outcome
     * stops retrying.
     */
    public final void checkActVip() {
        checkActVipWithCallback(false, (newUserActShown, actVipTimeLimitInfo) -> {
            if (!AppConfig.isKvLoaded() || newUserActShown == 201) {
                Logger2.formatAndLog("VipAct--MainActivity:", "checkActVip 201");
                checkActVipRunnable = () -> onCheckActVipDelayed();
                handler.removeCallbacks(checkActVipRunnable);
                handler.postDelayed(checkActVipRunnable, 1_000L);
            }
        });
    }

    /**
     * switchAccount is passed to AppConfig.fetchVipEventInfo; callback may be null.
     */
    public final void checkActVipWithCallback(boolean switchAccount, Callbacks.Action2<Integer, VipEventInfo> callback) {
        Logger2.formatAndLog("VipAct--MainActivity:", "checkActVip");
        AppConfig.fetchVipEventInfo(switchAccount, (ret, actVipTimeLimitInfo) -> handleVipEventResult(callback, ret, actVipTimeLimitInfo));
    }

    /**
     * Any non-null event info schedules the VIP activity dialog 2 s later and replaces
     * showVipRunnable; the callback then receives the raw result either way.
     */
    private void handleVipEventResult(Callbacks.Action2<Integer, VipEventInfo> callback, Integer i, VipEventInfo vipEventInfo) {
        if (vipEventInfo != null) {
            showVipRunnable = () -> showActVipDialog();
            handler.postDelayed(showVipRunnable, 2_000L);
        }
        if (callback != null) {
            callback.invoke(i, vipEventInfo);
        }
    }

    private void showActVipDialog() {
        DialogFactory.VipDialogs.showVipActDialog(this);
    }

    /**
     * Restores the per-user used time and shown flag. A countdown starts only when nowtime minus
     * regtime is below 86,400 and the flag is false. Example: a stored 290,000 ms reaches 300,000
     * after ten ticks, triggering one VIP event check with switchAccount true.
     */
    public final void initNewUserTimer() {
        String keyUsedTime = UserSession.getUserId() + KEY_NEW_USER_USED_TIME;
        newUserUsedTime = PrefsUtils.getLong(keyUsedTime, 0L);
        String keyActShown = UserSession.getUserId() + KEY_NEW_USER_ACT_SHOWN;
        newUserActShown = PrefsUtils.getBoolean(keyActShown, false);
        Logger2.formatAndLog("VipAct--MainActivity:", "init -- > newUserUsedTime: %s isNewUserActShown:%s", newUserUsedTime, newUserActShown);

        if ((UserSession.getUserInfo().nowtime - UserSession.getUserInfo().regtime) >= 86400 || newUserActShown) {
            return;
        }

        // Cancelling first keeps repeated resumes from running two timers at once.
        if (vipCountDownTimer != null) {
            vipCountDownTimer.cancel();
        }
        // Counting stops when the timer finishes; a later onResume starts a new one from the
        // stored total.
        vipCountDownTimer = new CountDownTimer(ACT_VIP_CHECK_DELAY, 1_000) {
            @Override
            public void onTick(long l) {
                newUserUsedTime += 1000;
                PrefsUtils.putLong(keyUsedTime, newUserUsedTime);
                Logger2.formatAndLog("VipAct--MainActivity:", "onTick -- > " + newUserUsedTime);
                // The flag is set before the request so that later ticks do not send a second one
                // while the reply is pending.
                if (newUserUsedTime >= 300_000 && !newUserActShown) {
                    newUserActShown = true;
                    Logger2.formatAndLog("VipAct--MainActivity:", "onTick --> end");
                    checkVipWithCallback(MainActivity.this, true, (newUserActShown, actVipTimeLimitInfo) -> handleActVipInfo(keyActShown, newUserActShown, actVipTimeLimitInfo));
                }
            }

            // With event info, the shown flag is persisted so later sessions skip the timer. With
            // null, only the in-memory flag is reset, so the next tick retries.
            private void handleActVipInfo(String keyActShown, Integer newUserActShown, VipEventInfo actVipTimeLimitInfo) {
                if (actVipTimeLimitInfo != null) {
                    Logger2.formatAndLog("VipAct--MainActivity:", "checkActVip actVipTimeLimitInfo -->" + actVipTimeLimitInfo);
                    PrefsUtils.putBoolean(keyActShown, true);
                } else {
                    setNewUserActShown(MainActivity.this, false);
                    Logger2.formatAndLog("VipAct--MainActivity:", "checkActVip actVipTimeLimitInfo --> null");
                }
            }


            @Override
            public void onFinish() {
            }
        };
        vipCountDownTimer.start();
    }

    /**
     * Runs after the idle delay and hands over to IdleTimeoutHelper.scheduleIdleCheck.
     */
    public Runnable showPopupRunnable = () -> showCachedPopup();

    private void showCachedPopup() {
        if (isFinishing() || isDestroyed() || binding == null) {
            return;
        }
        IdleTimeoutHelper.scheduleIdleCheck(this);
    }

    /**
     * Restarts the 10-second idle countdown only while resumed and on the home or computer tab;
     * otherwise any pending post is left in place.
     */
    public final void scheduleAutoSwitch() {
        if (handler == null || (selectedTab != TAB_HOME && selectedTab != TAB_COMPUTER) || !resumed) {
            return;
        }

        handler.removeCallbacks(showPopupRunnable);

        handler.postDelayed(showPopupRunnable, VIP_CHECK_INTERVAL);
    }

    @SuppressLint("MissingPermission")
    public final void scheduleNetworkCheck() {
        // Waits 2 s after creation; onDestroy removes the post if it is still pending.
        networkCheckRunnable = () -> checkNetwork();
        handler.postDelayed(networkCheckRunnable, 2_000L);
    }

    /**
     * Requests only the ids that have no stored notice_<id> preference and shows each returned
     * notice in a popup that back and outside touches cannot close. The id is stored only on
     * dismissal, so a notice that was never closed is fetched again later.
     */
    public final void checkNotices() {
        List<Long> ids = new ArrayList<>();
        List<Long> noticeIds = AppConfig.configInfo.noticenolist;
        if (noticeIds != null) {
            for (Long id : noticeIds) {
                // -1 marks a notice not yet dismissed; dismissal stores the notice's own id.
                if (PrefsUtils.getLong("notice_" + id, -1L) == -1L) {
                    ids.add(id);
                }
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        // RxHelper's retry policy applies to this request.
        ApiClient.getInstance().getNotices(ids).compose(RxHelper.schedulers()).compose(RxHelper.retryPolicy()).subscribe(new ApiObserver<ApiResponse<List<NoticeDetail>>>() {
            @Override
            public void onNext(@NonNull ApiResponse<List<NoticeDetail>> noticeListApiResponse) {
                if (noticeListApiResponse.isSuccess()) {
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    for (NoticeDetail notice : noticeListApiResponse.data) {
                        BasePopupView popupView = new PopupBuilder.Builder(MainActivity.this).setDestroyOnDismiss(true).setDismissOnBackPressed(false).setDismissOnTouchOutside(false).setPopupDismissListener(new PopupDismissListener() {
                            @Override
                            public void onDismiss(BasePopupView basePopupView) {
                                PrefsUtils.putLong("notice_" + notice.id, notice.id);
                            }
                        }).setEnableDrag(false).asCustom(new DialogMultiUserUpdateView(MainActivity.this, notice));
                        popupView.show();
                    }
                }
            }
        });
    }

    /**
     * Offers notification settings at most once while the stored flag remains. The flag is written
     * before the enabled check, so users whose notifications are already on are never asked later.
     * Skipped entirely when ResponseCodes.isEnabled() is true.
     */
    public final void checkNotificationSetting() {
        if (ResponseCodes.isEnabled()) {
            return;
        }

        if (PrefsUtils.getBoolean("opened_notification_setting", false)) {
            return;
        }

        PrefsUtils.putBoolean("opened_notification_setting", true);

        if (!com.blankj.utilcode.util.NotificationUtils.areNotificationsEnabled()) {
            DialogFactory.showConfirmDialogWithDesc(this, getString(R.string.open_monitor_notification), getString(R.string.realtime_monitor_phone_state), getString(R.string.next_time), getString(R.string.goto_open), new DialogFactory.DialogListener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    NotificationHelper.openSettings(MainActivity.this);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                }

                @Override
                public void onDismiss() {
                    super.onDismiss();
                }
            });
        }
    }

    public final void checkPay() {
        Logger2.formatAndLog("Pay--PayManager::", "checkPay start");
        loadProducts(this::handlePayProducts);
    }

    /**
     * Serializes each product to JSON with Gson and starts the payment connection with a new
     * GooglePayCallback.
     */
    private void handlePayProducts(List products) {
        List<String> result = new ArrayList<>();
        for (Object item : products) {
            Product productDTO = (Product) item;
            result.add(new Gson().toJson(productDTO));
        }
        Logger2.formatAndLog("Pay--PayManager::", "checkPay end and startConnection ==> " + result);
        PayManager.getInstance().startConnection(result, true, new GooglePayCallback(this));
    }

    /**
     * With a cached list the callback fires immediately and again after a successful refresh, so
     * checkPay can start the connection twice. A failed refresh leaves the cache unchanged and
     * makes no further call.
     */
    public final void loadProducts(Callbacks.Action1<List<Product>> callback) {
        if (!products.isEmpty()) {
            callback.invoke(products);
        }
        ApiClient.getInstance().getProductsList().compose(RxHelper.schedulers()).compose(RxHelper.retryPolicy()).subscribe(new ApiObserver<ApiResponse<List<Product>>>() {
            @Override
            public void onNext(@NonNull ApiResponse<List<Product>> productsResp) {
                super.onNext(productsResp);
                if (productsResp.isSuccess() && productsResp.data != null) {
                    products.clear();
                    products.addAll(productsResp.data);
                    // Passes the shared cached list itself.
                    callback.invoke(MainActivity.getProducts(MainActivity.this));
                }
            }
        });
    }

    /**
     * Every key or touch event in the content view restarts the idle countdown.
     */
    public final void setupContentListener() {
        contentView.setOnEventListener(new ContentView.OnEventListener() {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                markUserActive(MainActivity.this);
                return false;
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                markUserActive(MainActivity.this);
                return false;
            }
        });
    }

    /**
     * A new user without a username is sent to ModifyUserNameFragment. Whatever the result,
     * checkVipStatus runs again, because the call in onCreate returned early without a username.
     */
    public final void checkUsername() {
        if (TextUtils.isEmpty(UserSession.getUsername()) && UserSession.isNewUser()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFirst", true);
            start(ModifyUserNameFragment.class, bundle, (res, intent) -> onUserNameModified(res, intent));
        }
    }

    private void onUserNameModified(Integer resultCode, Intent data) {
        checkVipStatus();
    }
}
