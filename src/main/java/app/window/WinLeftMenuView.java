/*
 * Drives a three-part swipe menu shown over a remote desktop stream. The upper list holds
 * shortcut-key entries, the middle list holds the players of the connected PC with a drop-down for
 * switching PCs, and the lower list holds PC power and keyboard actions. bindMenuView looks up the
 * views, fills the adapters and creates the ScrollMenuGesture, whose callbacks pass presses and
 * scrolls to the DeviceMenuListener and send key events to the player named by deviceId and
 * playerIndex. Upper entries come from the list saved under "userEditMenuList" or, in game mode,
 * from the current GameKeyConfig, and two event-bus observers keep them in step with added and
 * deleted shortcuts. The device listener and the connection mode must be set before bindMenuView,
 * because it copies the listener into ScrollMenuViews and calls refreshDevices.
 */
package app.window;

import app.util.ResourceUtils;
import app.util.ImageLoader;
import app.util.ToastUtils3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.Device;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.ld.playstream.R;
import com.prinono.cloud.core.control.keyboard.gesture.ScrollMenuGesture;
import com.prinono.cloud.core.device.LinkInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.game.GameKeyConfig;
import com.prinono.cloud.view.game.interactionview.KeyControlEditView;
import com.prinono.cloud.view.preview.FlagTextView;
import com.prinono.cloud.view.preview.menu.EditMenuDialog;
import com.prinono.cloud.view.preview.menu.EditMenuItem;
import com.prinono.cloud.view.preview.menu.GestureCourseDialog;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfShortcutKeyUpDataEvent;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import common.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

import app.velvalin.VelvaLinManager;

import app.player.label.RoomUtils;

import prefs.PrefsUtils;

import app.input.KeyEventSender;
import app.input.SyncController;
import app.input.MenuActionListener;

import app.cloud.holder.LinkCoreManager;

import app.player.util.PlayerGroupUtils;

import app.log.Logger2;

import gamepad.GameStatusHelper;

import ui2.ConfirmDialog;

import menu.ScrollMenuViews;

public class WinLeftMenuView implements EditMenuListener {
    /**
     * Key-code combinations that EditMenuAdapter compares by content against a clicked entry's
     * keyEvents; a match shows the tip banner before the keys are sent, and the first four also
     * seed the default menu.
     */
    public static final int[] SHEAR_KEYS = new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(), LdMessage.KeyEvent.LD_X.getNumber()};
    public static final int[] COPY_KEYS = new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(), LdMessage.KeyEvent.LD_C.getNumber()};
    public static final int[] PASTE_KEYS = new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(), LdMessage.KeyEvent.LD_V.getNumber()};
    public static final int[] UNDO_KEYS = new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(), LdMessage.KeyEvent.LD_Z.getNumber()};
    public static final int[] DELETE_KEYS = new int[]{LdMessage.KeyEvent.LD_DELETE.getNumber()};
    public Context context;
    public MenuActionListener actionListener;
    public DeviceMenuListener deviceListener;
    public ScrollMenuGesture gesture;
    /**
     * Target of key sends, and the id used when the lower list starts a reboot or shutdown; set
     * together with playerIndex by setSelectedPlayer.
     */
    public String deviceId;
    public int playerIndex;
    public EditMenuAdapter menuAdapter;
    /**
     * Entries of the upper list outside game mode. After loadUserMenu this is either the saved
     * list or the very same list object as defaultMenuItems, so addMenuItem appends into whichever
     * one it holds.
     */
    public List<EditMenuItem> menuItems;
    public List<EditMenuItem> defaultMenuItems = new ArrayList<>();
    public EditMenuAdapter downMenuAdapter;
    /**
     * Fixed power and keyboard entries for the lower list; ids 21 to 23 are caught by the click
     * handler in EditMenuAdapter instead of sending keys.
     */
    public List<EditMenuItem> pcMenuItems = new ArrayList<>();
    public String menuTip;
    public View tipView;
    public RTextView tipText;
    public DeviceListAdapter deviceAdapter;
    public PcListAdapter pcListAdapter;
    /**
     * PCs offered by the drop-down, filled by refreshDevices only on the mode-one branch; its size
     * decides in updateDevice whether the drop-down can be opened.
     */
    public List<Device> devices = new ArrayList<>();
    /**
     * Players shown in the middle list, either taken as is from the listener or a filtered list
     * built by updateDevice.
     */
    public List<Player> playerList = new ArrayList<>();
    public RecyclerView pcListView;
    /**
     * PC picked in the drop-down; while set, PcListAdapter highlights it instead of the PC
     * matching deviceId. setSelectedPlayer and the connection-mode-3 branch of refreshDevices
     * clear it.
     */
    public Device selectedDevice;
    public ImageView upPressView;
    public ImageView midPressView;
    public ImageView upCursorMouseView;
    public TextView upCursorTextView;
    public ImageView midCursorMouseView;
    public TextView midCursorTextView;
    public boolean cursorMode;
    /**
     * Width and height passed to bindMenuView; updateCursorViews compares them to switch the
     * cursor labels to a narrow layout.
     */
    public int windowSize;
    public int layoutSize;
    public boolean gameMode;
    /**
     * Copy of the "firstGestureKey" preference, so a mid press can check the gesture course
     * without reading preferences each time.
     */
    public boolean firstGestureShown;
    public TextView midMenuTitle;
    public ImageView midMenuMore;
    public View midMenuLayout;
    public ImageView midMenuIcon;
    /**
     * Null until the first bindMenuView, so the event observers are registered once per instance
     * even if the menu is bound again.
     */
    public Observer<EditMenuItem> menuItemObserver;
    /**
     * Chooses how refreshDevices fills the middle list and how getPlayerLabel names players; 2 and
     * 3 have their own branches and every other value takes the current-device path.
     */
    public int connectionMode;

    /**
     * Opens the editor on the upper adapter's live data and passes !isPort as the landscape flag;
     * the EditMenuDelegate built from this instance receives the result.
     */
    private void openCustomizeDialog(final boolean isPort, View view) {
        EditMenuDialog.create(this.context, this.gameMode, this.menuAdapter.getData(), !isPort, new EditMenuDelegate(this));
    }

    public void bindMenuView(Context context, View scrollMenuRootView, View doubleViewParent, int modeHorizontalMenuViewHeight, int modeHorizontalMenuViewWidth, View nodeReleaseView, RTextView menuTipView, boolean gameMode, boolean isPort) {
        // context and the sizes are stored first because loadUserMenu and loadPcMenuItems read
        // this.context right away.
        this.context = context;
        this.windowSize = modeHorizontalMenuViewWidth;
        this.layoutSize = modeHorizontalMenuViewHeight;
        this.gameMode = gameMode;
        loadUserMenu();
        loadPcMenuItems(context);
        this.menuTip = context.getString(R.string.menu_tip);
        this.tipView = nodeReleaseView;
        this.tipText = menuTipView;
        this.firstGestureShown = PrefsUtils.getBoolean("firstGestureKey", false);
        WinLeftMenuView winLeftMenuViewSelf = this;
        ScrollMenuViews scrollMenuViews = new ScrollMenuViews();
        View view2 = scrollMenuRootView.findViewById(R.id.layoutView);
        View view3 = scrollMenuRootView.findViewById(R.id.visibleView);
        // Copies the listener as it is at this moment, so setDeviceListener must already have run;
        // a later call does not reach ScrollMenuViews.
        scrollMenuViews.menuListener = winLeftMenuViewSelf.deviceListener;
        scrollMenuViews.parentView = doubleViewParent;
        scrollMenuViews.layoutView = view2;
        scrollMenuViews.visibleView = view3;
        scrollMenuViews.scrollMenuView = scrollMenuRootView.findViewById(R.id.scrollMenuView);
        scrollMenuViews.horizontalMenuView = scrollMenuRootView.findViewById(R.id.horizontalMenuView);
        scrollMenuViews.menuBackgroundLayout = scrollMenuRootView.findViewById(R.id.menuBackgroundLayout);
        scrollMenuViews.upMenuView = scrollMenuRootView.findViewById(R.id.upMenuView);
        scrollMenuViews.upMenuTipView = scrollMenuRootView.findViewById(R.id.upMenuTipView);
        // The press views are kept in fields as well, because cursor mode later swaps their images
        // and visibility.
        winLeftMenuViewSelf.upPressView = scrollMenuRootView.findViewById(R.id.upMenuPressView);
        scrollMenuViews.upMenuPressView = winLeftMenuViewSelf.upPressView;
        RecyclerView upRecyclerView = scrollMenuRootView.findViewById(R.id.upMenuRecyclerView);
        scrollMenuViews.midMenuView = scrollMenuRootView.findViewById(R.id.midMenuView);
        scrollMenuViews.midMenuTipView = scrollMenuRootView.findViewById(R.id.midMenuTipView);
        winLeftMenuViewSelf.midPressView = scrollMenuRootView.findViewById(R.id.midMenuPressView);
        scrollMenuViews.midMenuPressView = winLeftMenuViewSelf.midPressView;
        scrollMenuViews.downMenuView = scrollMenuRootView.findViewById(R.id.downMenuView);
        scrollMenuViews.downMenuTipView = scrollMenuRootView.findViewById(R.id.downMenuTipView);
        scrollMenuViews.downMenuPressView = scrollMenuRootView.findViewById(R.id.downMenuPressView);
        RecyclerView downRecyclerView = scrollMenuRootView.findViewById(R.id.downMenuRecyclerView);
        RecyclerView midRecyclerView = scrollMenuRootView.findViewById(R.id.midMenuRecyclerView);
        winLeftMenuViewSelf.upCursorMouseView = scrollMenuRootView.findViewById(R.id.upCursorMouseView);
        winLeftMenuViewSelf.upCursorTextView = scrollMenuRootView.findViewById(R.id.upCursorTextView);
        winLeftMenuViewSelf.midCursorMouseView = scrollMenuRootView.findViewById(R.id.midCursorMouseView);
        winLeftMenuViewSelf.midCursorTextView = scrollMenuRootView.findViewById(R.id.midCursorTextView);
        winLeftMenuViewSelf.midMenuTitle = scrollMenuRootView.findViewById(R.id.midMenuTitle);
        winLeftMenuViewSelf.midMenuLayout = scrollMenuRootView.findViewById(R.id.midMenuLayout);
        winLeftMenuViewSelf.midMenuMore = scrollMenuRootView.findViewById(R.id.midMenuMore);
        winLeftMenuViewSelf.midMenuIcon = scrollMenuRootView.findViewById(R.id.midMenuIcon);
        // Tapping the middle title opens or closes the PC drop-down; taps are dropped while the
        // listener reports the menu disabled.
        winLeftMenuViewSelf.midMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!winLeftMenuViewSelf.deviceListener.isMenuEnabled()) {
                    return;
                }
                // The tag holds the current open state as a Boolean, and XOR with true negates it.
                // For example, tag false gives visible true and opens the list. showPcMenu and
                // hidePcMenu also write the tag, so taps and code-driven opening stay in step.
                boolean visible = true ^ Boolean.valueOf(v.getTag().toString());
                if (visible) {
                    showPcMenu();
                } else {
                    hidePcMenu();
                }
                v.setTag(visible);
            }
        });
        // Starts closed, so the first tap reads "false" and opens the list; without a tag, the
        // toString call above would fail on null.
        winLeftMenuViewSelf.midMenuLayout.setTag(Boolean.valueOf(false));
        // With a height of zero, the touch-catching error view is removed from the layout.
        if (layoutSize == 0) {
            scrollMenuRootView.findViewById(R.id.errorTouchView).setVisibility(View.GONE);
        }
        // The visible strip takes the menu width along the axis the menu spans: width in portrait,
        // height in landscape.
        if (view3 != null) {
            if (isPort) {
                view3.getLayoutParams().width = modeHorizontalMenuViewWidth;
            } else {
                view3.getLayoutParams().height = modeHorizontalMenuViewWidth;
            }
        }
        scrollMenuRootView.requestLayout();
        upRecyclerView.setLayoutManager(new LinearLayoutManager(winLeftMenuViewSelf.context));
        // The adapters are inner-class instances, so their click handlers reach this instance's
        // deviceId, playerIndex, listener and gesture.
        winLeftMenuViewSelf.menuAdapter = winLeftMenuViewSelf.new EditMenuAdapter();
        upRecyclerView.setAdapter(winLeftMenuViewSelf.menuAdapter);
        // Game mode shows the three fixed keys plus the configured game keys; other modes show the
        // user or default shortcut list.
        if (gameMode) {
            List<EditMenuItem> keyItems = buildKeyItems();
            winLeftMenuViewSelf.menuAdapter.setNewData(keyItems);
        } else {
            winLeftMenuViewSelf.menuAdapter.setNewData(winLeftMenuViewSelf.menuItems);
        }
        // A footer row, placed after all entries, opens the customize dialog instead of sending
        // keys.
        View view = View.inflate(winLeftMenuViewSelf.context, R.layout.item_scroll_edit_menu, null);
        ImageView icon = view.findViewById(R.id.icon);
        TextView name = view.findViewById(R.id.name);
        ImageLoader.load(winLeftMenuViewSelf.context, icon, R.mipmap.ic_menu_edit_custom);
        name.setText(ResourceUtils.getString(R.string.customize));
        view.setOnClickListener(view1 -> openCustomizeDialog(isPort, view1));
        winLeftMenuViewSelf.menuAdapter.setFooterView(view);
        midRecyclerView.setLayoutManager(new LinearLayoutManager(winLeftMenuViewSelf.context));
        winLeftMenuViewSelf.deviceAdapter = winLeftMenuViewSelf.new DeviceListAdapter();
        midRecyclerView.setAdapter(winLeftMenuViewSelf.deviceAdapter);
        // The PC drop-down list is kept in a field so that refreshDevices, showPcMenu and
        // hidePcMenu can toggle it.
        winLeftMenuViewSelf.pcListView = scrollMenuRootView.findViewById(R.id.midMenuPCRecyclerView);
        LinearLayoutManager manager2 = new LinearLayoutManager(winLeftMenuViewSelf.context);
        winLeftMenuViewSelf.pcListView.setLayoutManager(manager2);
        winLeftMenuViewSelf.pcListAdapter = winLeftMenuViewSelf.new PcListAdapter();
        winLeftMenuViewSelf.pcListView.setAdapter(winLeftMenuViewSelf.pcListAdapter);
        downRecyclerView.setLayoutManager(new LinearLayoutManager(winLeftMenuViewSelf.context));
        winLeftMenuViewSelf.downMenuAdapter = winLeftMenuViewSelf.new EditMenuAdapter();
        // The lower list is given the four PC entries in both modes.
        winLeftMenuViewSelf.downMenuAdapter.setNewData(winLeftMenuViewSelf.pcMenuItems);
        downRecyclerView.setAdapter(winLeftMenuViewSelf.downMenuAdapter);
        // Runs after all adapters exist; refreshDevices only hides the PC list while deviceAdapter
        // is still null.
        refreshDevices();
        setupGesture(winLeftMenuViewSelf.context, scrollMenuViews, gameMode, isPort);
        // Both observers are tied to the host lifecycle, so context must implement LifecycleOwner
        // or the cast throws. They route deleted and saved shortcuts to deleteMenuItem and
        // addMenuItem.
        if (winLeftMenuViewSelf.menuItemObserver == null) {
            winLeftMenuViewSelf.menuItemObserver = editMenuItem -> deleteMenuItem(editMenuItem);
            EventDefineOfShortcutKeyUpDataEvent.deleteCustomShortcutKey().observeStickyWithOwner((LifecycleOwner) winLeftMenuViewSelf.context, winLeftMenuViewSelf.menuItemObserver);
            EventDefineOfShortcutKeyUpDataEvent.saveCustomShortcutKey().observeStickyWithOwner((LifecycleOwner) winLeftMenuViewSelf.context, editMenuItem -> {
                addMenuItem(editMenuItem);
            });
        }
    }


    /**
     * Clearing selectedDevice makes the PC drop-down highlight the PC matching the new deviceId
     * again.
     */
    public void setSelectedPlayer(String deviceId, int playerIndex) {
        this.deviceId = deviceId;
        this.playerIndex = playerIndex;
        this.selectedDevice = null;
    }

    /**
     * Cleared first so a repeated call does not duplicate entries. Only the Win+L entry carries
     * key codes; the other three have empty arrays because their clicks are handled by id.
     */
    public final void loadPcMenuItems(Context context) {
        this.pcMenuItems.clear();
        this.pcMenuItems.add(new EditMenuItem("20", context.getString(R.string.edit_shortcut_pc_lock), "Win+L", new int[]{LdMessage.KeyEvent.LD_LWIN.getNumber(), LdMessage.KeyEvent.LD_L.getNumber()}, null, false));
        this.pcMenuItems.add(new EditMenuItem("21", context.getString(R.string.restart), "Root", new int[]{}, null, false));
        this.pcMenuItems.add(new EditMenuItem("22", context.getString(R.string.shutdown), "Shut down", new int[]{}, null, false));
        this.pcMenuItems.add(new EditMenuItem("23", context.getString(R.string.windows_keyboard), "Windows keyboard", new int[]{}, null, false));
    }

    /**
     * A null or empty saved list falls back to the defaults, so the upper list does not start
     * empty outside game mode. Deleting the last saved entry therefore brings the defaults back.
     */
    public final void loadUserMenu() {
        this.menuItems = EditMenuItem.load(this.context, "userEditMenuList");
        if (this.menuItems == null || this.menuItems.isEmpty()) {
            loadDefaultMenu(this.context);
            this.menuItems = this.defaultMenuItems;
        }
    }

    /**
     * Cleared first so repeated fallbacks replace the entries rather than append; the ids stored
     * here feed EditMenuItem.getResId for each row's icon.
     */
    public final void loadDefaultMenu(Context context) {
        this.defaultMenuItems.clear();
        this.defaultMenuItems.add(new EditMenuItem("0", context.getString(R.string.edit_shortcut_shear), "Ctrl+X", SHEAR_KEYS, null, false));
        this.defaultMenuItems.add(new EditMenuItem("1", context.getString(R.string.edit_shortcut_copy), "Ctrl+C", COPY_KEYS, null, false));
        this.defaultMenuItems.add(new EditMenuItem("2", context.getString(R.string.edit_shortcut_paste), "Ctrl+V", PASTE_KEYS, null, false));
        this.defaultMenuItems.add(new EditMenuItem("3", context.getString(R.string.edit_shortcut_select_all), "Ctrl+A", new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(), LdMessage.KeyEvent.LD_A.getNumber()}, null, false));
        this.defaultMenuItems.add(new EditMenuItem("4", context.getString(R.string.edit_shortcut_cancel), "Ctrl+Z", UNDO_KEYS, null, false));
        this.defaultMenuItems.add(new EditMenuItem("6", context.getString(R.string.edit_shortcut_rename), "F2", new int[]{LdMessage.KeyEvent.LD_F2.getNumber()}, null, false));
        this.defaultMenuItems.add(new EditMenuItem("7", context.getString(R.string.edit_shortcut_setting), "Alt+Enter", new int[]{LdMessage.KeyEvent.LD_ALT.getNumber(), LdMessage.KeyEvent.LD_ENTER.getNumber()}, null, false));
    }

    /**
     * Portrait uses the base ScrollMenuGesture and landscape uses EditMenuScrollGesture; either
     * way, init receives the collected views and the game flag before the listener is attached.
     */
    public void setupGesture(Context context, ScrollMenuViews scrollMenuViews, boolean gameMode, boolean isPort) {
        if (isPort) {
            this.gesture = new ScrollMenuGesture();
        } else {
            this.gesture = new EditMenuScrollGesture();
        }
        this.gesture.init(context, scrollMenuViews, gameMode);
        this.gesture.setMenuListener(new ScrollMenuGesture.MenuListener() {
            // mLastMenuType is only written to the log here.
            public int mLastMenuType = 0;

            @Override
            public void onScrollStart() {
                deviceListener.setGestureActive(true);
            }

            @Override
            public void onHorizontalScrollMenu(int scrollMenu) {
                Log.d("WinLeftMenuView", "mTouchGesture::onHorizontalScrollMenu mScrollMenu:" + scrollMenu + " mLastMenuType:" + mLastMenuType);
                // Horizontal swipe results map to actions for the action listener: 13 sends 7, 12
                // reloads the device list and sends 5, and 11 sends 6. The test for 13 stands on
                // its own, apart from the 12/11 chain.
                if (scrollMenu == 13) {
                    dispatchMenuAction(7);
                }
                if (scrollMenu == 12) {
                    refreshDevices();
                    dispatchMenuAction(5);
                } else if (scrollMenu == 11) {
                    dispatchMenuAction(6);
                }
            }

            @Override
            public void onVerticalScroll(float angle) {
                // Each scroll step sends one vertical-scroll event to the selected player, with
                // the angle in the last argument.
                List<LdMessage.KeyEvent> keyDisposableList = new ArrayList<>();
                keyDisposableList.add(LdMessage.KeyEvent.LD_SCROLL_VERTICAL);
                KeyEventSender.sendKeys(deviceId, playerIndex, keyDisposableList, 0, 0, angle);
            }

            @Override
            public void onScrollEnd() {
                // The end of a scroll sends an empty key list with zero values, then tells the
                // listener that the gesture is over.
                List<LdMessage.KeyEvent> keyDisposableList = new ArrayList<>();
                KeyEventSender.sendKeys(deviceId, playerIndex, keyDisposableList, 0, 0, 0);
                deviceListener.setGestureActive(false);
            }

            @Override
            public void onMenuEvent(int scrollMenu) {
                // 31 asks the listener to show the menu and 12 asks it to hide the menu; other
                // values are ignored.
                if (scrollMenu == 31) {
                    if (deviceListener != null) {
                        deviceListener.onMenuShow();
                    }
                } else if (scrollMenu == 12) {
                    if (deviceListener != null) {
                        deviceListener.onMenuHide();
                    }
                }
            }

            @Override
            public void onTouchStart(MotionEvent e) {
                deviceListener.onTouchStart(e);
                // Action 1 is MotionEvent.ACTION_UP, so lifting the finger dispatches menu action
                // 4, whichever of the two touch callbacks delivers it.
                if (e.getAction() == 1) {
                    dispatchMenuAction(4);
                }
            }

            @Override
            public void onTouchEnd(MotionEvent e) {
                deviceListener.onTouchEnd(e);
                if (e.getAction() == 1) {
                    dispatchMenuAction(4);
                }
            }

            @Override
            public void onMenuPressed(ScrollMenuGesture.Menu menu, boolean pressed) {
                // In cursor mode the upper slot acts as the right mouse button: its image switches
                // between press and normal art, and the listener gets setRightMenuPressed.
                // Otherwise it is a plain up-menu press.
                if (menu == ScrollMenuGesture.Menu.UP) {
                    if (cursorMode) {
                        upPressView.setVisibility(View.VISIBLE);
                        if (deviceListener != null) {
                            deviceListener.setRightMenuPressed(pressed);
                        }
                        if (pressed) {
                            upPressView.setImageResource(R.mipmap.ic_menu_up_right_press);
                        } else {
                            upPressView.setImageResource(R.mipmap.ic_menu_up_right_normal);
                        }
                    } else {
                        if (deviceListener != null) {
                            deviceListener.setUpMenuPressed(pressed);
                        }
                    }
                } else if (menu == ScrollMenuGesture.Menu.MID) {
                    // The gesture course shows at most once, and only in landscape, outside cursor
                    // and game mode, and while the PC guide is not showing. Until it has been
                    // shown, a mid press in landscape during the guide returns here and is never
                    // forwarded to the listener.
                    if (!cursorMode && !firstGestureShown && !WinLeftMenuView.this.gameMode
                            && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        int mode = context.getResources().getConfiguration().orientation;
                        if (mode != Configuration.ORIENTATION_LANDSCAPE) {
                            return;
                        }
                        if (VelvaLinManager.getInstance().isGuideShowing()) {
                            return;
                        }
                        firstGestureShown = true;
                        PrefsUtils.putBoolean("firstGestureKey", true);
                        GestureCourseDialog.show(context);
                    }
                    // Mirrors the upper slot: in cursor mode the middle slot is the left mouse
                    // button, with matching left-hand art.
                    if (cursorMode) {
                        midPressView.setVisibility(View.VISIBLE);
                        if (deviceListener != null) {
                            deviceListener.setLeftMenuPressed(pressed);
                        }
                        if (pressed) {
                            midPressView.setImageResource(R.mipmap.ic_menu_up_left_press);
                        } else {
                            midPressView.setImageResource(R.mipmap.ic_menu_up_left_normal);
                        }
                    } else {
                        if (deviceListener != null) {
                            deviceListener.setMidMenuPressed(pressed);
                        }
                    }
                } else if (menu == ScrollMenuGesture.Menu.DOWN) {
                    // The lower slot passes its pressed state straight through and has no
                    // cursor-mode variant.
                    if (deviceListener != null) {
                        if (pressed) {
                            deviceListener.setDownMenuPressed(true);
                        } else {
                            deviceListener.setDownMenuPressed(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onMenuItemClick(EditMenuItem editMenuItem) {
        // Selection is handed to EditMenuUtils together with this instance.
        EditMenuUtils.selectMenuItem(this, editMenuItem);
    }

    @Override
    public void onMenuItemsChanged(boolean isEdit, List<EditMenuItem> list) {
        // Only edits are applied; a false isEdit leaves both config and list untouched. In game
        // mode each item is appended to the current config as a new GameKey carrying its name and
        // description, the config is saved, and the list is rebuilt. Other modes replace and
        // persist the user list.
        if (isEdit) {
            if (gameMode) {
                GameKeyConfig gameKeyConfig = GameConfigManager.getInstance().getCurrentConfig();
                for (EditMenuItem editMenuItem : list) {
                    GameKeyConfig.GameKey gameKey = new GameKeyConfig.GameKey();
                    KeyControlEditView.fillGameKey(gameKey, editMenuItem);
                    gameKey.keyName = editMenuItem.name;
                    gameKey.describe = editMenuItem.des;
                    gameKeyConfig.menuKeyList.add(gameKey);
                }
                GameConfigManager.getInstance().saveAll();
                List<EditMenuItem> menuItems2 = buildKeyItems();
                this.menuAdapter.setNewData(menuItems2);
            } else {
                this.menuItems = list;
                EditMenuItem.save(this.context, "userEditMenuList", list);
                this.menuAdapter.setNewData(this.menuItems);
            }
        }
    }

    /**
     * Must be called before bindMenuView; see the copy into ScrollMenuViews there.
     */
    public void setDeviceListener(DeviceMenuListener menuListener) {
        this.deviceListener = menuListener;
    }

    /**
     * Drops the action when no MenuActionListener has been set.
     */
    public final void dispatchMenuAction(int action) {
        MenuActionListener actionListener2 = this.actionListener;
        if (actionListener2 != null) {
            actionListener2.onMenuAction(action);
        }
    }




    public void onDetached() {
    }

    /**
     * The gesture exists only after bindMenuView, so this and the other gesture wrappers do
     * nothing before it.
     */
    public void endGesture() {
        ScrollMenuGesture gestureView = this.gesture;
        if (gestureView != null) {
            gestureView.end();
        }
    }

    public void resetGesture() {
        ScrollMenuGesture gestureView = this.gesture;
        if (gestureView != null) {
            gestureView.reset(true);
        }
    }

    public void moveGesture(float menuSlotTranslationX, float gestureTranslationX) {
        ScrollMenuGesture gestureView = this.gesture;
        if (gestureView != null) {
            gestureView.translate(menuSlotTranslationX, gestureTranslationX);
        }
    }

    /**
     * The PC drop-down is hidden on every refresh, so a swipe that reloads devices also closes it.
     */
    public final void refreshDevices() {
        if (this.pcListView != null) {
            this.pcListView.setVisibility(View.GONE);
        }
        if (this.deviceAdapter != null) {
            // Mode 2 takes the listener's players, hides the title icon and the expand arrow, and
            // disables the title tap, so no PC switch is offered.
            if (this.connectionMode == 2) {
                this.playerList.clear();
                this.playerList = this.deviceListener.getDevices();
                this.deviceAdapter.setNewData(this.playerList);
                if (this.midMenuMore != null) {
                    this.midMenuIcon.setVisibility(View.GONE);
                    this.midMenuMore.setVisibility(View.INVISIBLE);
                    this.midMenuLayout.setEnabled(false);
                }
            } else if (this.connectionMode == 3) {
                this.playerList = this.deviceListener.getDevices();
                this.deviceAdapter.setNewData(this.playerList);
                this.selectedDevice = null;
                if (this.midMenuMore != null) {
                    this.midMenuMore.setVisibility(View.INVISIBLE);
                    this.midMenuLayout.setEnabled(false);
                }
            } else {
                this.playerList.clear();
                Device device = LinkCoreManager.getInstance().getDeviceController().getCurrentDevice();
                if (device != null) {
                    // For a mode-one device, the full PC list is loaded and the entry matching
                    // deviceId is shown through updateDevice; when no entry matches, updateDevice
                    // is not called.
                    if (device.isModeOne()) {
                        this.devices = LinkCoreManager.getInstance().getDeviceController().getDevices(true);
                        if (!this.devices.isEmpty()) {
                            for (Device item : this.devices) {
                                if (item.deviceId.equals(this.deviceId)) {
                                    updateDevice(item);
                                    return;
                                }
                            }
                        }
                    } else {
                        // Any other current device shows the listener's players under the device
                        // name, with switching disabled.
                        this.playerList = this.deviceListener.getDevices();
                        this.deviceAdapter.setNewData(this.playerList);
                        this.midMenuLayout.setEnabled(false);
                        this.midMenuIcon.setVisibility(View.GONE);
                        this.midMenuMore.setVisibility(View.INVISIBLE);
                        this.midMenuTitle.setText(device.deviceName);
                    }
                }
            }
        }
    }

    /**
     * Opens the drop-down on the PCs loaded by refreshDevices and turns the arrow up; the tag is
     * set here too, so the next title tap closes the list.
     */
    public final void showPcMenu() {
        if (this.pcListAdapter != null && this.pcListView != null) {
            this.pcListView.setVisibility(View.VISIBLE);
            this.midMenuLayout.setTag(true);
            this.midMenuMore.setImageResource(R.drawable.ic_pc_more_up);
            this.pcListAdapter.setNewData(this.devices);
        }
    }

    /**
     * Closes the drop-down, turns the arrow down and empties the adapter.
     */
    public final void hidePcMenu() {
        if (this.pcListAdapter != null && this.pcListView != null) {
            this.pcListView.setVisibility(View.GONE);
            this.midMenuMore.setImageResource(R.drawable.ic_pc_more_down);
            this.midMenuLayout.setTag(false);
            this.pcListAdapter.setNewData(null);
        }
    }

    /**
     * Shows the players of the given PC whose playerStatus is 1, in the order of getSortedPlayers.
     * The title becomes the device name followed, in parentheses, by the count_of_phone string
     * used as a format pattern with the kept count; five players with two at status 1 format it
     * with 2. With only one known PC, the arrow is hidden and the title tap is disabled.
     */
    public final void updateDevice(Device device) {
        this.selectedDevice = device;
        this.playerList.clear();
        List<Player> sortedPlayers = device.getSortedPlayers();
        for (Player player : sortedPlayers) {
            if (player.playerStatus == 1) {
                this.playerList.add(player);
            }
        }
        if (this.midMenuTitle != null) {
            String phoneNum = "(" + this.context.getString(R.string.count_of_phone) + ")";
            phoneNum = String.format(phoneNum, this.playerList.size());
            this.midMenuTitle.setText(device.deviceName + phoneNum);
        }
        if (this.midMenuMore != null) {
            if (this.devices.size() == 1) {
                this.midMenuMore.setVisibility(View.INVISIBLE);
                this.midMenuLayout.setEnabled(false);
            } else {
                this.midMenuMore.setVisibility(View.VISIBLE);
                this.midMenuLayout.setEnabled(true);
            }
        }
        this.deviceAdapter.setNewData(this.playerList);
    }

    private void deleteMenuItem(EditMenuItem menuItem) {
        // Items from the other mode are ignored, so a game-key delete never touches the user list
        // and the reverse.
        if (menuItem.isGameMode != this.gameMode) {
            return;
        }
        if (this.gameMode) {
            // A GameKey filled from the item supplies the key codes to match against the config.
            GameKeyConfig.GameKey cmpGameKey = new GameKeyConfig.GameKey();
            KeyControlEditView.fillGameKey(cmpGameKey, menuItem);
            EditMenuItem.delete(this.context, "userEditMenuList", menuItem);
            GameKeyConfig gameKeyConfig = GameConfigManager.getInstance().getCurrentConfig();
            boolean del = false;
            // Remove the first configured key with the same name and key codes
            for (GameKeyConfig.GameKey gameKey : gameKeyConfig.menuKeyList) {
                // Combo keys match when their sizes, names and every key code agree in order; a
                // key with combo [A, B] matches an item with [A, B] but not one with [B, A].
                // Single keys match on keyCode and name.
                if (gameKey.combineKeyList.size() != 0) {
                    if (gameKey.combineKeyList.size() == cmpGameKey.combineKeyList.size() && gameKey.keyName.equals(cmpGameKey.keyName)) {
                        boolean delTmp = true;
                        for (int index = 0; index < gameKey.combineKeyList.size(); index++) {
                            if (gameKey.combineKeyList.get(index).keyCode != cmpGameKey.combineKeyList.get(index).keyCode) {
                                delTmp = false;
                                break;
                            }
                        }
                        del = delTmp;
                        if (del) {
                            // Iteration stops right after the removal, because the standard
                            // collection iterators do not support continuing a for-each over a
                            // list changed through remove.
                            gameKeyConfig.menuKeyList.remove(gameKey);
                            break;
                        }
                    }
                } else if (gameKey.keyCode == cmpGameKey.keyCode && gameKey.keyName.equals(cmpGameKey.keyName)) {
                    gameKeyConfig.menuKeyList.remove(gameKey);
                    break;
                }
            }
            gameKeyConfig.menuKeyList.remove(cmpGameKey);
            GameConfigManager.getInstance().saveAll();
            List<EditMenuItem> menuItems2 = buildKeyItems();
            this.menuAdapter.setNewData(menuItems2);
            return;
        }
        // Outside game mode, the stored entry is removed and the list is reloaded, falling back to
        // the defaults when it becomes empty.
        EditMenuItem.delete(this.context, "userEditMenuList", menuItem);
        loadUserMenu();
        this.menuAdapter.setNewData(this.menuItems);
    }

    private void addMenuItem(EditMenuItem menuItem) {
        // Applies the same mode filter as deleteMenuItem. Game mode appends a GameKey to the
        // current config and saves it; other modes add the item to menuItems and let
        // onMenuItemsChanged persist and redraw it.
        if (menuItem.isGameMode != this.gameMode) {
            return;
        }
        if (this.gameMode) {
            GameKeyConfig.GameKey gameKey = new GameKeyConfig.GameKey();
            KeyControlEditView.fillGameKey(gameKey, menuItem);
            gameKey.keyName = menuItem.name;
            gameKey.describe = menuItem.des;
            GameConfigManager.getInstance().getCurrentConfig().menuKeyList.add(gameKey);
            GameConfigManager.getInstance().saveAll();
            List<EditMenuItem> menuItems2 = buildKeyItems();
            this.menuAdapter.setNewData(menuItems2);
        } else {
            this.menuItems.add(menuItem);
            onMenuItemsChanged(true, this.menuItems);
        }
    }




    public void setConnectionMode(int connectionMode) {
        this.connectionMode = connectionMode;
    }

    /**
     * Mode 2 uses the monitor label for Windows players and the room label for others, and mode 3
     * always uses the monitor label. Other modes use the display name for non-Windows players.
     * Windows players there get the desktop and monitor label, with "-" and the link's device name
     * appended when the current device is mode three; label L and link name N give "L-N".
     */
    public String getPlayerLabel(Player playerInfo) {
        if (this.connectionMode == 2) {
            if (playerInfo.isWindows()) {
                return PlayerGroupUtils.buildMonitorLabel(playerInfo);
            }
            return RoomUtils.getPlayerLabel(playerInfo);
        } else if (this.connectionMode == 3) {
            return PlayerGroupUtils.buildMonitorLabel(playerInfo);
        } else {
            if (!playerInfo.isWindows()) {
                return PlayerGroupUtils.getPlayerNameForDisplay(playerInfo);
            }
            String deviceName = PlayerGroupUtils.buildDesktopAndMonitorLabel(playerInfo);
            Device curDevice = LinkCoreManager.getInstance().getDeviceController().getCurrentDevice();
            if (curDevice != null && curDevice.isModeThree()) {
                deviceName = deviceName + "-" + playerInfo.link.deviceName;
            }
            return deviceName;
        }
    }

    /**
     * Three fixed single-key entries for Esc, Space and Enter come first, then one entry per
     * configured key in list order. A combo key becomes an array of its key codes in order; a
     * single key becomes a one-element array. A null config yields only the three fixed entries.
     * Configured entries carry their GameKey so that clicks can check the style.
     */
    public final List<EditMenuItem> buildKeyItems() {
        List<EditMenuItem> menuItems2 = new ArrayList<>();
        menuItems2.add(new EditMenuItem("", context.getString(R.string.key_esc), context.getString(R.string.key_esc), new int[]{27}, null, true));
        menuItems2.add(new EditMenuItem("", context.getString(R.string.key_space), "Space", new int[]{32}, null, true));
        menuItems2.add(new EditMenuItem("", context.getString(R.string.key_enter), "Enter", new int[]{13}, null, true));
        GameKeyConfig gameKeyConfig = GameConfigManager.getInstance().getCurrentConfig();
        if (gameKeyConfig != null) {
            for (GameKeyConfig.GameKey gameKey : gameKeyConfig.menuKeyList) {
                if (gameKey.combineKeyList.size() > 0) {
                    int[] combineKeys = new int[gameKey.combineKeyList.size()];
                    for (int index = 0; index < gameKey.combineKeyList.size(); index++) {
                        GameKeyConfig.GameKey.SingleKeyConfig singleKey = gameKey.combineKeyList.get(index);
                        combineKeys[index] = singleKey.keyCode;
                    }
                    menuItems2.add(new EditMenuItem("", gameKey.keyName, gameKey.describe, combineKeys, gameKey, true));
                } else {
                    menuItems2.add(new EditMenuItem("", gameKey.keyName, gameKey.describe, new int[]{gameKey.keyCode}, gameKey, true));
                }
            }
        }
        return menuItems2;
    }

    /**
     * Replaces the upper list with the output of buildKeyItems; does nothing before bindMenuView
     * creates the adapter.
     */
    public void refreshMenuItems() {
        if (this.menuAdapter != null) {
            List<EditMenuItem> menuItems2 = buildKeyItems();
            this.menuAdapter.setNewData(menuItems2);
        }
    }

    /**
     * A known PC is rebooted after confirmation. If the id matches no PC, only mode 2 goes on: it
     * fetches or creates the player at the current playerIndex on the group device and reboots it
     * after confirmation. Other modes do nothing.
     */
    public void rebootDeviceById(String deviceId2) {
        Device device = LinkCoreManager.getInstance().getDeviceController().getDeviceById(deviceId2);
        if (device != null) {
            new ConfirmDialog(this.context, ResourceUtils.getString(R.string.sure_to_reboot_computer), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.restart), () -> rebootDevice(device));
        } else if (this.connectionMode == 2) {
            Device gDevice = LinkCoreManager.getInstance().getDeviceController().getGroupManager().getGroupDevice();
            if (gDevice != null) {
                Player player = gDevice.getOrCreatePlayer(deviceId2, this.playerIndex);
                if (player != null) {
                    new ConfirmDialog(this.context, ResourceUtils.getString(R.string.sure_to_reboot_computer), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.restart), () -> rebootPlayer(player));
                }
            }
        }
    }

    /**
     * The result comes back through the callback; error code 0 counts as success, and any other
     * code shows the failure toast.
     */
    private static void rebootDevice(Device device) {
        LinkCoreManager.getInstance().getDeviceController().rebootDevice(device, (device1, errorCode) -> {
            if (errorCode == 0) {
                ToastUtils3.show(ResourceUtils.getString(R.string.roboot_success));
            } else {
                ToastUtils3.show(ResourceUtils.getString(R.string.reboot_fail));
            }
        });
    }

    private static void rebootPlayer(Player player) {
        LinkCoreManager.getInstance().getDeviceController().rebootPlayer(player, (player1, errorCode) -> {
            if (errorCode == 0) {
                ToastUtils3.show(ResourceUtils.getString(R.string.roboot_success));
            } else {
                ToastUtils3.show(ResourceUtils.getString(R.string.reboot_fail));
            }
        });
    }

    /**
     * Shutdown is refused with an error toast when the PC's link fails isAdaptPCGameVer. Otherwise
     * it follows the same confirm-then-act flow as reboot, and the mode 2 group fallback also
     * requires a non-null link.
     */
    public void shutdownDeviceById(String deviceId2) {
        Device device = LinkCoreManager.getInstance().getDeviceController().getDeviceById(deviceId2);
        if (device != null) {
            if (!device.linkInfo.isAdaptPCGameVer()) {
                ToastUtils3.showError(ResourceUtils.getString(R.string.shutdown_error));
                return;
            }
            new ConfirmDialog(this.context, ResourceUtils.getString(R.string.sure_to_shutdown_computer), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.shutdown), () -> shutdownDevice(device));
        } else if (this.connectionMode == 2) {
            Device gDevice = LinkCoreManager.getInstance().getDeviceController().getGroupManager().getGroupDevice();
            if (gDevice != null) {
                Player player = gDevice.getOrCreatePlayer(deviceId2, this.playerIndex);
                if (player == null) {
                    return;
                }
                LinkInfo info = player.link;
                if (info != null) {
                    if (!info.isAdaptPCGameVer()) {
                        ToastUtils3.showError(ResourceUtils.getString(R.string.shutdown_error));
                        return;
                    }
                    new ConfirmDialog(this.context, ResourceUtils.getString(R.string.sure_to_shutdown_computer), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.shutdown), () -> shutdownPlayer(player));
                }
            }
        }
    }

    private static void shutdownDevice(Device device) {
        LinkCoreManager.getInstance().getDeviceController().shutdownDevice(device, (device1, errorCode) -> {
            if (errorCode == 0) {
                ToastUtils3.show(ResourceUtils.getString(R.string.shutdown_success));
            } else {
                ToastUtils3.show(ResourceUtils.getString(R.string.shutdown_fail));
            }
        });
    }

    private static void restartPlayer(Player player) {
        LinkCoreManager.getInstance().getDeviceController().rebootPlayer(player, (player1, errorCode) -> {
            if (errorCode == 0) {
                ToastUtils3.show(ResourceUtils.getString(R.string.roboot_success));
            } else {
                ToastUtils3.show(ResourceUtils.getString(R.string.reboot_fail));
            }
        });
    }

    /** Shuts down the PC that the player runs on, as restartPlayer reboots it. */
    private static void shutdownPlayer(Player player) {
        LinkCoreManager.getInstance().getDeviceController().sendShutdownWindows(player.deviceId, msgWrapper -> {
            // Success needs the reply to be an LdMessage.Msg that MsgWrapper.isMsgSuccess accepts
            // together with the error; a reply of any other type counts as failure.
            if (msgWrapper.msg instanceof LdMessage.Msg && MsgWrapper.isMsgSuccess(msgWrapper.error, (LdMessage.Msg) msgWrapper.msg)) {
                ToastUtils3.show(ResourceUtils.getString(R.string.shutdown_success));
            } else {
                ToastUtils3.show(ResourceUtils.getString(R.string.shutdown_fail));
            }
        });
    }

    public void setActionListener(MenuActionListener actionListener2) {
        this.actionListener = actionListener2;
    }

    /**
     * Needs bindMenuView first, because the press views are used without null checks. Cursor mode
     * shows both press views with the right and left mouse art, and leaving it hides them and
     * restores the plain press art. The field is stored before the label views are updated.
     */
    public void setCursorMode(boolean cursorMode2) {
        Logger2.formatAndLog("Preview---PreviewPageView", "padmode onCursorMode_MenuView:" + cursorMode2);
        if (cursorMode2) {
            this.upPressView.setVisibility(View.VISIBLE);
            this.upPressView.setImageResource(R.mipmap.ic_menu_up_right_normal);
            this.midPressView.setVisibility(View.VISIBLE);
            this.midPressView.setImageResource(R.mipmap.ic_menu_up_left_normal);
        } else {
            this.upPressView.setVisibility(View.INVISIBLE);
            this.upPressView.setImageResource(R.mipmap.ic_menu_up_press);
            this.midPressView.setVisibility(View.INVISIBLE);
            this.midPressView.setImageResource(R.mipmap.ic_menu_mid_press);
        }
        this.cursorMode = cursorMode2;
        updateCursorViews(cursorMode2);
    }

    /**
     * The cursor labels and mouse icons follow the mode. When the width is below the height, for
     * example 80 against 120, the labels shrink to one em and the mouse icons are removed from the
     * layout, even in cursor mode.
     */
    public final void updateCursorViews(boolean cursorMode2) {
        if (this.upCursorMouseView != null && this.upCursorTextView != null && this.midCursorMouseView != null && this.midCursorTextView != null) {
            if (cursorMode2) {
                this.upCursorMouseView.setVisibility(View.VISIBLE);
                this.upCursorTextView.setVisibility(View.VISIBLE);
                this.midCursorMouseView.setVisibility(View.VISIBLE);
                this.midCursorTextView.setVisibility(View.VISIBLE);
            } else {
                this.upCursorMouseView.setVisibility(View.INVISIBLE);
                this.upCursorTextView.setVisibility(View.INVISIBLE);
                this.midCursorMouseView.setVisibility(View.INVISIBLE);
                this.midCursorTextView.setVisibility(View.INVISIBLE);
            }
            if (this.windowSize < this.layoutSize) {
                this.upCursorTextView.setEms(1);
                this.midCursorTextView.setEms(1);
                this.upCursorMouseView.setVisibility(View.GONE);
                this.midCursorMouseView.setVisibility(View.GONE);
            }
        }
    }

    public void stopGesture() {
        ScrollMenuGesture gestureView = this.gesture;
        if (gestureView != null) {
            gestureView.stop();
        }
    }

    /**
     * Player rows for the middle list; each row shows the player flag and label, and is
     * highlighted when it matches both deviceId and playerIndex.
     */
    public class DeviceListAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
        public DeviceListAdapter() {
            super(R.layout.item_cut_device_list);
        }

        @Override
        public void convert(BaseViewHolder helper, final Player item) {
            FlagTextView textView = (FlagTextView) helper.getView(R.id.deviceName);
            textView.setPlayerFlag(item.playerIndex, getPlayerLabel(item), 14, Color.parseColor("#FFFFFF"), 0);
            if (item.deviceId.equals(deviceId) && item.playerIndex == playerIndex) {
                helper.itemView.setBackgroundResource(R.drawable.shape_item_list_selected);
            } else {
                helper.itemView.setBackgroundColor(Color.parseColor("#00000000"));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the player that is already selected does nothing; any other
                            // player is handed to the listener, and the gesture is reset.
                            if (deviceListener != null) {
                                if (item.deviceId.equals(deviceId) && item.playerIndex == playerIndex) {
                                    return;
                                }
                                deviceListener.onPlayerSelected(item);
                                gesture.reset(true);
                            }
                        }
                    });
            SyncController syncController = LinkCoreManager.getInstance().getUserManager().getPlaybackMgr();
            TextView syncTipView = (TextView) helper.getView(R.id.syncTip);
            // The sync tip appears only while the playback manager exists, is syncing and includes
            // this player.
            if (syncController != null && syncController.isSyncing() && syncController.containsPlayer(item.deviceId, item.playerIndex)) {
                syncTipView.setVisibility(View.VISIBLE);
            } else {
                syncTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row adapter used for both the upper shortcut list and the lower PC list.
     */
    public class EditMenuAdapter extends BaseQuickAdapter<EditMenuItem, BaseViewHolder> {
        public EditMenuAdapter() {
            super(R.layout.item_scroll_edit_menu);
        }

        @Override
        public void convert(BaseViewHolder helper, final EditMenuItem item) {
            String name = item.name;
            String des = item.des;
            TextView nameView = helper.getView(R.id.name);
            // Falls back to the description when the name is empty.
            if (ResourceUtils.isNotEmpty(name)) {
                nameView.setText(name);
            } else {
                nameView.setText(des);
            }
            int resId = EditMenuItem.getResId(item.editMenuId, true);
            ImageView iconView = helper.getView(R.id.icon);
            ImageLoader.load(this.mContext, iconView, resId);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while the listener reports the menu disabled.
                    if (!deviceListener.isMenuEnabled()) {
                        return;
                    }
                    boolean handle = false;
                    // Entries 21, 22 and 23 start a reboot, a shutdown or the keyboard instead of
                    // sending keys. They then show the tip for 2000 ms and reset the gesture.
                    if ("21".equals(item.editMenuId)) {
                        handle = true;
                        rebootDeviceById(deviceId);
                    } else if ("22".equals(item.editMenuId)) {
                        handle = true;
                        shutdownDeviceById(deviceId);
                    } else if ("23".equals(item.editMenuId)) {
                        handle = true;
                        if (deviceListener != null) {
                            deviceListener.setKeyboardMenu(true);
                        }
                    }
                    if (handle) {
                        tipView.setVisibility(View.VISIBLE);
                        tipText.setText(menuTip + item.name);
                        tipView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tipView.setVisibility(View.INVISIBLE);
                            }
                        }, 2000);
                        gesture.reset(true);
                        return;
                    }
                    // Cut, copy, paste, undo and delete also flash the tip, but unlike the ids
                    // above they still go on to send their keys.
                    if (ArrayUtils.contentEquals(item.keyEvents, SHEAR_KEYS)
                            || ArrayUtils.contentEquals(item.keyEvents, COPY_KEYS)
                            || ArrayUtils.contentEquals(item.keyEvents, PASTE_KEYS)
                            || ArrayUtils.contentEquals(item.keyEvents, UNDO_KEYS)
                            || ArrayUtils.contentEquals(item.keyEvents, DELETE_KEYS)) {
                        tipView.setVisibility(View.VISIBLE);
                        tipText.setText(menuTip + item.name);
                        tipView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tipView.setVisibility(View.INVISIBLE);
                            }
                        }, 2000);
                    }
                    // Codes are turned into LdMessage.KeyEvent values through forNumber, in the
                    // entry's order.
                    List<LdMessage.KeyEvent> keyDisposableList = new ArrayList<>();
                    for (int code : item.keyEvents) {
                        keyDisposableList.add(LdMessage.KeyEvent.forNumber(code));
                    }
                    final GameKeyConfig.GameKey gameKey = item.key;
                    // Game keys of style 3 are sent as a combo sequence through GameStatusHelper.
                    // Every other entry sends its keys and then a null key list with zeros to the
                    // same player.
                    if (gameKey != null && gameKey.style == 3) {
                        List<Number> keys = GameStatusHelper.getComboKeys(gameKey);
                        GameStatusHelper.sendComboKeys(deviceId, playerIndex, null, keys, -1, 0, 0);
                    } else {
                        KeyEventSender.sendKeys(deviceId, playerIndex, keyDisposableList, 0, 0, 0);
                        KeyEventSender.sendKeys(deviceId, playerIndex, null, 0, 0, 0);
                    }
                    gesture.reset(true);
                }
            });
        }
    }

    /**
     * Callbacks from the menu to its host. The gesture callbacks and the adapters use it for
     * player lists, touch and press state, player selection and whether the menu accepts taps.
     */
    public interface DeviceMenuListener {
        List<Player> getDevices();

        void onTouchStart(MotionEvent event);

        void onTouchEnd(MotionEvent event);

        void onPlayerSelected(Player player);

        void onMenuHide();

        void onPlayerChanged(Player player);

        void setLeftMenuPressed(boolean pressed);

        void setGestureActive(boolean active);

        void setRightMenuPressed(boolean pressed);

        void setDownMenuPressed(boolean pressed);

        void setUpMenuPressed(boolean pressed);

        void setKeyboardMenu(boolean show);

        void setMidMenuPressed(boolean pressed);

        boolean isMenuEnabled();

        void onStateChanged(int state);

        void onMenuShow();
    }

    /**
     * PC drop-down rows; the highlighted row is selectedDevice when it is set, otherwise the PC
     * matching deviceId.
     */
    public class PcListAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {
        public PcListAdapter() {
            super(R.layout.item_scroll_winlist_menu);
        }

        @Override
        public void convert(BaseViewHolder helper, final Device device) {
            TextView nameView = helper.getView(R.id.name);
            nameView.setText(device.deviceName);

            String curDeviceId = deviceId;
            if (selectedDevice != null) {
                curDeviceId = selectedDevice.deviceId;
            }

            if (device.deviceId.equals(curDeviceId)) {
                RLinearLayout layout = (RLinearLayout) helper.itemView;
                layout.getHelper().setBackgroundColorNormal(Color.parseColor("#D2EFFF"));
                helper.getView(R.id.select).setVisibility(View.VISIBLE);
            } else {
                RLinearLayout layout = (RLinearLayout) helper.itemView;
                layout.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
                helper.getView(R.id.select).setVisibility(View.INVISIBLE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a PC closes the drop-down and shows that PC's players without
                    // changing deviceId, so key sends keep going to the earlier player until a
                    // player is picked in the middle list.
                    hidePcMenu();
                    updateDevice(device);
                }
            });
        }
    }

}
