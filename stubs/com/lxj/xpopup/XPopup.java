// Stand-in for XPopup's XPopup.Builder (com.lxj.xpopup, not served): collects PopupInfo settings and hands them to
// the popup given to asCustom().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static int getAnimationDuration() {
        // The duration is fixed at 300 here, while the library returns a shared value that
        // XPopup.setAnimationDuration can change.
        return 300;
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean value) { popupInfo.isDismissOnBackPressed = value; return this; }
        public Builder dismissOnTouchOutside(Boolean value) { popupInfo.isDismissOnTouchOutside = value; return this; }
        public Builder autoDismiss(Boolean value) { popupInfo.autoDismiss = value; return this; }
        public Builder hasShadowBg(Boolean value) { popupInfo.hasShadowBg = value; return this; }
        public Builder hasBlurBg(boolean value) { popupInfo.hasBlurBg = value; return this; }
        public Builder hasStatusBar(boolean value) { popupInfo.hasStatusBar = value; return this; }
        public Builder hasNavigationBar(boolean value) { popupInfo.hasNavigationBar = value; return this; }
        public Builder atView(View view) { popupInfo.atView = view; return this; }
        public Builder popupAnimation(PopupAnimation value) { popupInfo.popupAnimation = value; return this; }
        public Builder popupPosition(PopupPosition value) { popupInfo.popupPosition = value; return this; }
        public Builder maxWidth(int value) { popupInfo.maxWidth = value; return this; }
        public Builder maxHeight(int value) { popupInfo.maxHeight = value; return this; }
        public Builder popupWidth(int value) { popupInfo.popupWidth = value; return this; }
        public Builder popupHeight(int value) { popupInfo.popupHeight = value; return this; }
        public Builder offsetX(int value) { popupInfo.offsetX = value; return this; }
        public Builder offsetY(int value) { popupInfo.offsetY = value; return this; }
        public Builder borderRadius(float value) { popupInfo.borderRadius = value; return this; }
        public Builder enableDrag(boolean value) { popupInfo.enableDrag = value; return this; }
        public Builder moveUpToKeyboard(Boolean value) { popupInfo.isMoveUpToKeyboard = value; return this; }
        public Builder autoOpenSoftInput(Boolean value) { popupInfo.autoOpenSoftInput = value; return this; }
        public Builder isCenterHorizontal(boolean value) { popupInfo.isCenterHorizontal = value; return this; }
        public Builder isRequestFocus(boolean value) { popupInfo.isRequestFocus = value; return this; }
        public Builder isDarkTheme(boolean value) { popupInfo.isDarkTheme = value; return this; }
        public Builder isLightStatusBar(boolean value) { popupInfo.isLightStatusBar = value; return this; }
        public Builder isTouchThrough(boolean value) { popupInfo.isTouchThrough = value; return this; }
        public Builder isViewMode(boolean value) { popupInfo.isViewMode = value; return this; }
        public Builder isDestroyOnDismiss(boolean value) { popupInfo.isDestroyOnDismiss = value; return this; }
        public Builder isClickThrough(boolean value) { popupInfo.isClickThrough = value; return this; }
        public Builder animationDuration(int value) { popupInfo.animationDuration = value; return this; }
        public Builder customAnimator(com.lxj.xpopup.animator.PopupAnimator value) { popupInfo.customAnimator = value; return this; }
        public Builder setPopupCallback(XPopupCallback callback) { popupInfo.xPopupCallback = callback; return this; }

        public com.lxj.xpopup.impl.LoadingPopupView asLoading(CharSequence title) {
            return (com.lxj.xpopup.impl.LoadingPopupView) asCustom(new com.lxj.xpopup.impl.LoadingPopupView(context).setTitle(title));
        }

        public com.lxj.xpopup.impl.ConfirmPopupView asConfirm(CharSequence title, CharSequence content, com.lxj.xpopup.interfaces.OnConfirmListener confirmListener) {
            return (com.lxj.xpopup.impl.ConfirmPopupView) asCustom(new com.lxj.xpopup.impl.ConfirmPopupView(context).setTitleContent(title, content).setListener(confirmListener));
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
