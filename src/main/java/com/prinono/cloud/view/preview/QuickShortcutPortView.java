/*
 * Shows a floating shortcut button that opens a popup menu of keyboard shortcuts, and tapping a
 * menu entry sends its key codes to the target set by setDeviceTarget. On tablets the whole
 * container is dragged, and a gesture detector decides whether a tap hit the shortcut button or
 * the touch-mode area. On phones the button's own touch listener tells taps from drags with a
 * 5-pixel threshold and toggles the menu. Each popup is built anew, and on creation it loads the
 * saved shortcut list or a default one. Its customize footer opens EditMenuDialog, whose edits
 * come back through onMenuItemsChanged to be saved and shown. menuShowing, menuPop, menuAdapter
 * and menuItems are shared between this view and the popup.
 */
package com.prinono.cloud.view.preview;

import app.input.KeyEventSender;
import app.config3.PopupBuilder;
import app.player.util.FloatTouchHelper;
import app.util.DensityUtils2;
import app.util.ImageLoader;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ScreenUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.prinono.cloud.view.preview.menu.EditMenuDialog;
import com.prinono.cloud.view.preview.menu.EditMenuItem;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import common.ArrayUtils;

import java.util.ArrayList;
import java.util.List;


import app.window.EditMenuListener;
import app.window.EditMenuUtils;
import app.window.WinLeftMenuView;

public class QuickShortcutPortView extends FrameLayout implements EditMenuListener {
  /**
   * Target device and player for sent keys; until setDeviceTarget runs they stay null and 0 and
   * are passed on as such.
   */
  private String deviceId;
  private int playerIndex;
  /**
   * List the adapter shows: the saved list, the default list (then the same object as
   * allMenuItems), or the list last returned by the edit dialog.
   */
  private List<EditMenuItem> menuItems;
  private View.OnClickListener shortcutClickListener;
  private FloatTouchHelper dragHelper;
  private View shortcutButton;
  public View shortcutContainer;
  /**
   * Set by dispatchTouchClick and cleared by dismissMenu and the popup's onDismiss; while true,
   * phone-mode touches are not passed to dragHelper, so the button does not move under an open
   * menu.
   */
  private boolean menuShowing;
  /**
   * Assigned in initMenu, so it is null until a popup has been created once, and
   * onMenuItemsChanged does nothing before then.
   */
  public ShortcutMenuPop.ShortcutMenuAdapter menuAdapter;
  /**
   * Most recently shown popup; the delayed close in the adapter compares against it so that only a
   * still-current popup is dismissed.
   */
  public ShortcutMenuPop menuPop;
  /**
   * 40 dp in pixels, used as the horizontal offset of the phone-mode popup.
   */
  public int popupMargin;

  private View portTouchModeLayout;
  public boolean tabletMode = false;

  private List<EditMenuItem> allMenuItems = new ArrayList<>();

  public QuickShortcutPortView(Context context) {
    super(context);
    init();
  }

  public QuickShortcutPortView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public QuickShortcutPortView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Runs from every constructor; the layout it inflates must contain quickShortcutsBtn, and the
   * tablet layout must also contain shortcutContainer and portTouchModeLayout.
   */
  public final void init() {
    tabletMode = ScreenHelper.isTablet(getContext());
    dragHelper = new FloatTouchHelper(getContext(), 0, 0);
    int layoutId = tabletMode ? R.layout.view_float_drag_quick_shortcut_item_tablet : R.layout.view_float_drag_quick_shortcut_item;
    LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    // 菜单弹窗边距
    popupMargin = (int) DensityUtils2.dpToPx(getContext(), 40.0f);
    // 快捷键按钮区域
    shortcutButton = findViewById(R.id.quickShortcutsBtn);

    if (tabletMode) {
      this.shortcutContainer = findViewById(R.id.shortcutContainer);
      this.portTouchModeLayout = findViewById(R.id.portTouchModeLayout);
      // Uses raw screen coordinates because isTouchInside compares them with getLocationOnScreen;
      // the button is checked first, so a tap where both areas overlap opens the menu.
      GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
          if (isTouchInside(shortcutButton, e.getRawX(), e.getRawY())) {
            // Unlike phone mode this does not toggle menuShowing; showMenu replaces any open
            // popup, so repeated taps reopen the menu instead of closing it.
            showMenu(getContext(), shortcutButton);
          } else if (isTouchInside(portTouchModeLayout, e.getRawX(), e.getRawY())) {
            if (shortcutClickListener != null) {
              shortcutClickListener.onClick(portTouchModeLayout);
            }
          }
          return true;
        }
      });
      // 拖动交给 dragHelper，点击交给手势识别
      shortcutContainer.setOnTouchListener((v, event) -> {
        // Both helpers receive every event and the listener returns true, so the container keeps
        // the whole gesture and a drag and a tap can be recognized from the same stream.
        dragHelper.onTouchEvent(shortcutContainer, event);
        gestureDetector.onTouchEvent(event);
        return true;
      });
      dragHelper.setUseCallback(true);

      // Starting position in pixels: 200 dp left of the right screen edge and 24 dp from the top.
      shortcutContainer.setX(ScreenUtils.getScreenWidth(getContext()) - DensityUtils2.dp(200f));
      shortcutContainer.setY(DensityUtils2.dp(24f));
    } else {
      shortcutButton.setOnTouchListener(new OnTouchListener() {
        public float downX;
        public float downY;
        public boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              downX = event.getRawX();
              downY = event.getRawY();
              moved = false;
              break;
            case MotionEvent.ACTION_UP:
              // A tap needs no earlier move and an up point within 5 px of the down point; down
              // (100,100) and up (103,104) is a tap, up (106,100) is not.
              if (!moved && isNear(downX, downY, event.getRawX(), event.getRawY())) {
                dispatchTouchClick();
              }
              break;
            case MotionEvent.ACTION_MOVE:
              // Once set, moved stays true until the next ACTION_DOWN, so dragging away and back
              // to the start point is not counted as a tap.
              if (!moved && !isNear(downX, downY, event.getRawX(), event.getRawY())) {
                moved = true;
              }
              break;
          }
          Log.d("ToolFloatingView", "OnTouch layout:  " + event.getAction());
          if (!menuShowing) {
            dragHelper.onTouchEvent(shortcutButton, event);
          }
          return true;
        }

        // Compares raw pixels, not dp, and uses a strict bound: a 5-pixel difference on either
        // axis already counts as a move.
        public boolean isNear(float firstDownX, float firstDownY, float x, float y) {
          if (Math.abs(firstDownX - x) < 5 && Math.abs(firstDownY - y) < 5) {
            return true;
          }
          return false;
        }
      });
      dragHelper.setUseCallback(true);
    }
  }

  // 是否点击到了某 view 的范围内
  public static boolean isTouchInside(View view, float rawX, float rawY) {
    // Edges are inclusive; a view at screen (50,100) measuring 40x20 accepts x from 50 to 90 and y
    // from 100 to 120, while an unmeasured view of size 0 matches only its corner point.
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    int viewX = location[0];
    int viewY = location[1];
    int viewWidth = view.getWidth();
    int viewHeight = view.getHeight();

    return rawX >= viewX && rawX <= viewX + viewWidth && rawY >= viewY && rawY <= viewY + viewHeight;
  }

  /**
   * Must be called before a menu entry is tapped, since the adapter reads both fields when it
   * sends keys.
   */
  public void setDeviceTarget(String deviceId, int playerIndex) {
    this.deviceId = deviceId;
    this.playerIndex = playerIndex;
  }

  public void setOnShortcutClickListener(View.OnClickListener shortcutClickListener) {
    this.shortcutClickListener = shortcutClickListener;
  }

  /**
   * Reached only from the phone-mode touch listener.
   */
  private void dispatchTouchClick() {
    Log.d("ToolFloatingView", "onTouchClick ");
    // Each tap toggles the menu. menuShowing is also set false in ShortcutMenuPop.onDismiss().
    menuShowing = !menuShowing;
    if (menuShowing) {
      showMenu(getContext(), shortcutButton);
    } else {
      dismissMenu();
    }
  }

  public void show() {
    setVisibility(View.VISIBLE);
  }

  public void hide() {
    // Only changes visibility; an open menu popup is not dismissed by this.
    setVisibility(View.INVISIBLE);
  }

  /**
   * Clears the flag before dismissing, so the state is reset even when no popup exists; menuPop
   * keeps pointing to the dismissed popup.
   */
  public void dismissMenu() {
    Log.d("ToolFloatingView", "onTouchClick ");
    menuShowing = false;
    if (menuPop != null) {
      menuPop.dismiss();
    }
  }

  private void showMenu(Context context, View anchorView) {
    // An existing popup gets dismiss() before the reference is replaced with a new one.
    if (menuPop != null) {
      menuPop.dismiss();
    }
    if (tabletMode) {
      int[] location = new int[2];
      anchorView.getLocationOnScreen(location);
      int x = location[0];
      int y = location[1];
      int width = anchorView.getWidth();
      int height = anchorView.getHeight();

      // 按钮在屏幕左半边和右半边时使用不同的横向偏移
      int xOffset = x < (ScreenUtils.getScreenWidth(getContext()) / 2) ? (int) -DensityUtils2.dp(90f) : (int) -DensityUtils2.dp(30f);
      // Tablet example: with a screen width of 1080 px, an anchor at x 400 is left of 540 and gets
      // -90 dp, while one at x 800 gets -30 dp; touches outside do not close the popup.
      menuPop = (ShortcutMenuPop) new PopupBuilder.Builder(getContext()).destroyOnDismiss(true).atView(anchorView).offsetX(xOffset).offsetY(10).hasShadow(true).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.NoAnimation).asCustom(new ShortcutMenuPop(getContext())).show();
    } else {
      // Phone popup sits below the anchor, centered, shifted by popupMargin; it closes through its
      // own visible_layout, an item tap or dismissMenu, not by outside touches.
      menuPop = (ShortcutMenuPop) new PopupBuilder.Builder(getContext()).destroyOnDismiss(true).offsetX(popupMargin).offsetY(10).popupPosition(PopupPosition.Bottom).centerHorizontal(true).atView(anchorView).hasShadow(true).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.NoAnimation).asCustom(new ShortcutMenuPop(getContext())).show();
    }
  }

  /**
   * Changes are saved under the same key initMenu loads, so the next popup starts from the edited
   * list; unchanged lists and calls before any popup exists are ignored.
   */
  @Override
  public void onMenuItemsChanged(boolean menuChanged, List<EditMenuItem> menuList) {
    if (menuChanged && menuAdapter != null) {
      menuItems = menuList;
      EditMenuItem.save(getContext(), "userEditMenuList", menuItems);
      menuAdapter.setNewData(menuItems);
    }
  }

  @Override
  public void onMenuItemClick(EditMenuItem menuItem) {
    EditMenuUtils.selectMenuItem(this, menuItem);
  }

  /**
   * Inner class that reads and writes the outer view's menu state; since each popup is built with
   * destroyOnDismiss, onCreate and initMenu run again for every new popup.
   */
  public class ShortcutMenuPop extends AttachPopupView {
    public RecyclerView menuRecycler;
    private View menuTipLayout;
    private TextView menuTipView;
    public ShortcutMenuPop(@NonNull Context context) {
      super(context);
    }

    @Override
    public void onCreate() {
      super.onCreate();
      menuTipLayout = findViewById(R.id.menuTipLayout);
      menuTipView = findViewById(R.id.menuTipView);
      // Closing through this view still passes through onDismiss, which resets the outer flag.
      findViewById(R.id.visible_layout).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });
      initMenu(getContext());
    }

    @Override
    public int getImplLayoutId() {
      return R.layout.view_float_drag_quick_shortcut_menu;
    }

    /**
     * Keeps menuShowing in step with the popup whichever way it was closed.
     */
    @Override
    public void onDismiss() {
      super.onDismiss();
      menuShowing = false;
    }

    public final void initMenu(Context context) {
      menuRecycler = findViewById(R.id.recyclerView);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      menuRecycler.setLayoutManager(layoutManager);
      ShortcutMenuAdapter adapter = new ShortcutMenuAdapter();
      menuRecycler.setAdapter(adapter);

      // A null or empty saved list falls back to the defaults; allMenuItems is cleared first so
      // that repeated popups do not pile up duplicate entries.
      menuItems = EditMenuItem.load(getContext(), "userEditMenuList");
      if (menuItems == null || menuItems.isEmpty()) {
        allMenuItems.clear();
        // 默认快捷键列表
        allMenuItems.add(new EditMenuItem("0", context.getString(R.string.edit_shortcut_shear), "Ctrl+X", WinLeftMenuView.SHEAR_KEYS, null, false));
        allMenuItems.add(new EditMenuItem("1", context.getString(R.string.edit_shortcut_copy), "Ctrl+C", WinLeftMenuView.COPY_KEYS, null, false));
        allMenuItems.add(new EditMenuItem("2", context.getString(R.string.edit_shortcut_paste), "Ctrl+V", WinLeftMenuView.PASTE_KEYS, null, false));
        allMenuItems.add(new EditMenuItem("3", context.getString(R.string.edit_shortcut_select_all), "Ctrl+A", new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(), LdMessage.KeyEvent.LD_A.getNumber()}, null, false));
        allMenuItems.add(new EditMenuItem("4", context.getString(R.string.edit_shortcut_cancel), "Ctrl+Z", WinLeftMenuView.UNDO_KEYS, null, false));
        allMenuItems.add(new EditMenuItem("6", context.getString(R.string.edit_shortcut_rename), "F2", new int[]{LdMessage.KeyEvent.LD_F2.getNumber()}, null, false));// 重命名
        allMenuItems.add(new EditMenuItem("7", context.getString(R.string.edit_shortcut_setting), "Alt+Enter", new int[]{LdMessage.KeyEvent.LD_ALT.getNumber(), LdMessage.KeyEvent.LD_ENTER.getNumber()}, null, false));//属性设置
        menuItems = allMenuItems;
      }
      adapter.setNewData(menuItems);
      // The outer reference follows the newest popup's adapter, which onMenuItemsChanged
      // refreshes.
      menuAdapter = adapter;
      // 编辑菜单页添加"自定义"的footer
      View footer = View.inflate(context, R.layout.item_scroll_edit_menu, null);
      ImageLoader.load(context, footer.findViewById(R.id.icon), R.mipmap.ic_menu_edit_custom);
      TextView tvName = footer.findViewById(R.id.name);
      tvName.setText(ResourceUtils.getString(R.string.customize));
      // The footer passes the adapter's current data and the outer view to the dialog, so its
      // results arrive in onMenuItemsChanged.
      footer.setOnClickListener((v) -> this.onCustomizeClick(adapter, v));
      adapter.setFooterView(footer);
    }

    private void onCustomizeClick(ShortcutMenuAdapter adapter, View footer) {
      EditMenuDialog.create(getContext(), false, adapter.getData(), true, QuickShortcutPortView.this);
    }

    public class ShortcutMenuAdapter extends BaseQuickAdapter<EditMenuItem, BaseViewHolder> {
      public ShortcutMenuAdapter() {
        super(R.layout.item_scroll_edit_menu);
      }

      @Override
      public void convert(BaseViewHolder helper, EditMenuItem item) {
        // The name is shown when it is not empty, otherwise the description.
        String menuText = item.name;
        String menuDes = item.des;
        TextView nameView = helper.getView(R.id.name);
        if (ResourceUtils.isNotEmpty(menuText)) {
          nameView.setText(menuText);
        } else {
          nameView.setText(menuDes);
        }
        int iconResId = EditMenuItem.getResId(item.editMenuId, true);
        ImageView iconView = helper.getView(R.id.icon);
        ImageLoader.load(mContext, iconView, iconResId);

        helper.itemView.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            // 剪切、复制、粘贴、撤销等先显示提示，延时关闭菜单
            boolean isClose = false;
            // Cut, copy, paste, undo and delete first show a tip for 2000 ms and close the menu
            // afterwards; every other entry closes it at once.
            if (ArrayUtils.contentEquals(item.keyEvents, WinLeftMenuView.SHEAR_KEYS) ||
                    ArrayUtils.contentEquals(item.keyEvents, WinLeftMenuView.COPY_KEYS) ||
                    ArrayUtils.contentEquals(item.keyEvents, WinLeftMenuView.PASTE_KEYS) ||
                    ArrayUtils.contentEquals(item.keyEvents, WinLeftMenuView.UNDO_KEYS) ||
                    ArrayUtils.contentEquals(item.keyEvents, WinLeftMenuView.DELETE_KEYS)) {
              isClose = true;

              menuTipLayout.setVisibility(View.VISIBLE);
              menuTipView.setText("已" + item.name);

              menuTipView.postDelayed(new Runnable() {
                @Override
                public void run() {
                  menuTipLayout.setVisibility(View.INVISIBLE);
                  // If a newer popup replaced this one within the 2 seconds, that newer popup
                  // stays open.
                  if (menuPop == ShortcutMenuPop.this) {
                    dismissMenu();
                  }
                }
              }, 2000);
            }


            // Turns the stored int codes into KeyEvent values in the same order, so modifiers
            // listed first, such as Ctrl in Ctrl+C, are sent first.
            List<LdMessage.KeyEvent> keyEventList = new ArrayList<>();
            for (int i : item.keyEvents) {
              keyEventList.add(LdMessage.KeyEvent.forNumber(Integer.valueOf(i)));
            }
            // The key-down call must come before the null-list call that follows it.
            KeyEventSender.sendKeys(deviceId, playerIndex, keyEventList, 0, 0, 0);
            // 发送抬起事件避免按键不释放
            KeyEventSender.sendKeys(deviceId, playerIndex, null, 0, 0, 0);

            if (!isClose) {
              dismissMenu();
            }
          }
        });
      }
    }
  }

}
