/*
 * Groups the left menu's listeners and views in public fields; the up, middle and down menu
 * entries each come with a view, a tip image and a press image. The class does no work itself; the
 * gesture code fills and reads the fields.
 */
package menu;

import android.view.View;
import android.widget.ImageView;

import app.window.WinLeftMenuView;

/** The views of the left scroll menu that its gesture moves and shows. */
public class ScrollMenuViews {
    public WinLeftMenuView.DeviceMenuListener menuListener;
    public MenuStateListener menuStateListener;
    public View parentView;
    public View layoutView;
    public View visibleView;
    public View scrollMenuView;
    public View horizontalMenuView;
    public View menuBackgroundLayout;
    public View upMenuView;
    public View midMenuView;
    public View downMenuView;
    public ImageView upMenuTipView;
    public ImageView midMenuTipView;
    public ImageView downMenuTipView;
    public ImageView upMenuPressView;
    public ImageView midMenuPressView;
    public ImageView downMenuPressView;

    public interface MenuStateListener {
        void onMenuVisibilityChanged(int visibility);
    }
}
