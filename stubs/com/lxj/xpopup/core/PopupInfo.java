// Stand-in for XPopup's PopupInfo (not served): the settings a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true, isDismissOnTouchOutside = true, autoDismiss = true, hasShadowBg = true;
    public boolean hasBlurBg, isViewMode, isDestroyOnDismiss, enableDrag = true, isCenterHorizontal, isRequestFocus = true,
            isDarkTheme, isLightStatusBar, isTouchThrough, isMoveUpToKeyboard = true, hasStatusBar = true, hasNavigationBar = true, autoOpenSoftInput;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public int maxWidth, maxHeight, popupWidth, popupHeight, offsetX, offsetY;
    public float borderRadius;
    public boolean isClickThrough;
    public int animationDuration = -1;
    public com.lxj.xpopup.animator.PopupAnimator customAnimator;
    public XPopupCallback xPopupCallback;
}
