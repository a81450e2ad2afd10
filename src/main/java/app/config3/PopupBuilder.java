/*
 * PopupBuilder wraps one XPopup.Builder per Builder and forwards every option to it, returning
 * this so that calls chain. The many setter names, such as dismissOnBackPressed, setDismissOnBack
 * and setDismissOnBackPressed, all write the same XPopup option. The popup is produced only at the
 * end, by asCustom or create for a given view, confirm for a confirm dialog, or show for a loading
 * popup.
 */
package app.config3;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.popup.ConfirmCallback;
import app.popup.PopupCallback;

/**
 * The app's popup builder: XPopup's Builder under the names the screens use (XPopup's own and
 * setX aliases). asCustom gives the configured popup; show() without one shows a loading popup
 * with the title set by setTitle.
 */
public class PopupBuilder {

    /**
     * Holds the wrapped XPopup builder plus the title, which only show() reads.
     */
    public static class Builder {
        private final XPopup.Builder builder;
        /**
         * Stays null until setTitle is called.
         */
        private CharSequence title;

        /**
         * The context goes straight to XPopup's builder, which every popup from this Builder uses.
         */
        public Builder(Context context) {
            builder = new XPopup.Builder(context);
        }

        /**
         * The boxed Boolean parameters also accept the primitive values passed by the set aliases
         * below.
         */
        public Builder dismissOnBackPressed(Boolean value) { builder.dismissOnBackPressed(value); return this; }
        public Builder dismissOnTouchOutside(Boolean value) { builder.dismissOnTouchOutside(value); return this; }
        public Builder hasShadowBg(Boolean value) { builder.hasShadowBg(value); return this; }
        public Builder hasBlurBg(boolean value) { builder.hasBlurBg(value); return this; }
        public Builder hasStatusBar(boolean value) { builder.hasStatusBar(value); return this; }
        public Builder hasNavigationBar(boolean value) { builder.hasNavigationBar(value); return this; }
        public Builder atView(View view) { builder.atView(view); return this; }
        public Builder popupAnimation(PopupAnimation value) { builder.popupAnimation(value); return this; }
        /**
         * Maps to XPopup's customAnimator.
         */
        public Builder popupAnimator(PopupAnimator animator) { builder.customAnimator(animator); return this; }
        public Builder popupPosition(PopupPosition value) { builder.popupPosition(value); return this; }
        public Builder maxWidth(int value) { builder.maxWidth(value); return this; }
        public Builder maxHeight(int value) { builder.maxHeight(value); return this; }
        public Builder popupWidth(int value) { builder.popupWidth(value); return this; }
        public Builder offsetX(int value) { builder.offsetX(value); return this; }
        public Builder offsetY(int value) { builder.offsetY(value); return this; }
        public Builder borderRadius(float value) { builder.borderRadius(value); return this; }
        public Builder enableDrag(boolean value) { builder.enableDrag(value); return this; }
        public Builder moveUpToKeyboard(Boolean value) { builder.moveUpToKeyboard(value); return this; }
        public Builder autoOpenSoftInput(Boolean value) { builder.autoOpenSoftInput(value); return this; }
        public Builder isCenterHorizontal(boolean value) { builder.isCenterHorizontal(value); return this; }
        public Builder isRequestFocus(boolean value) { builder.isRequestFocus(value); return this; }
        public Builder isDarkTheme(boolean value) { builder.isDarkTheme(value); return this; }
        public Builder isLightStatusBar(boolean value) { builder.isLightStatusBar(value); return this; }
        public Builder isTouchThrough(boolean value) { builder.isTouchThrough(value); return this; }
        public Builder isClickThrough(boolean value) { builder.isClickThrough(value); return this; }
        public Builder isViewMode(boolean value) { builder.isViewMode(value); return this; }
        public Builder isDestroyOnDismiss(boolean value) { builder.isDestroyOnDismiss(value); return this; }
        public Builder animationDuration(int value) { builder.animationDuration(value); return this; }

        public Builder setPopupCallback(PopupCallback callback) {
            builder.setPopupCallback(callback);
            return this;
        }

        /**
         * Each alias below calls a canonical setter above, so every name shares one code path.
         */
        public Builder setPopupListener(PopupCallback callback) { return setPopupCallback(callback); }
        public Builder setPopupDismissListener(PopupCallback callback) { return setPopupCallback(callback); }
        public Builder setDismissOnBackPressed(boolean value) { return dismissOnBackPressed(value); }
        public Builder setDismissOnBack(boolean value) { return dismissOnBackPressed(value); }
        public Builder setDismissOnTouchOutside(boolean value) { return dismissOnTouchOutside(value); }
        public Builder setDismissOnOutside(boolean value) { return dismissOnTouchOutside(value); }
        public Builder setHasShadowBg(boolean value) { return hasShadowBg(value); }
        public Builder setHasShadow(boolean value) { return hasShadowBg(value); }
        public Builder hasShadow(boolean value) { return hasShadowBg(value); }
        public Builder setDestroyOnDismiss(boolean value) { return isDestroyOnDismiss(value); }
        public Builder destroyOnDismiss(boolean value) { return isDestroyOnDismiss(value); }
        public Builder setViewMode(boolean value) { return isViewMode(value); }
        public Builder setEnableDrag(boolean value) { return enableDrag(value); }
        public Builder setOffsetX(int value) { return offsetX(value); }
        public Builder setOffsetY(int value) { return offsetY(value); }
        public Builder setMaxWidth(int value) { return maxWidth(value); }
        public Builder setMaxHeight(int value) { return maxHeight(value); }
        public Builder setCornerRadius(float value) { return borderRadius(value); }
        public Builder centerHorizontal(boolean value) { return isCenterHorizontal(value); }

        /** false shows and dismisses the popup without animation. */
        public Builder setAnimated(boolean value) {
            // true leaves the animation as it was and does not undo an earlier false. For example,
            // setAnimated(false) followed by setAnimated(true) still gives NoAnimation.
            return value ? this : popupAnimation(PopupAnimation.NoAnimation);
        }

        /**
         * Used only by show(). asCustom, create and confirm ignore it.
         */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // The popup gets every option set on this Builder so far.
            return builder.asCustom(popupView);
        }

        public BasePopupView create(BasePopupView popupView) {
            return asCustom(popupView);
        }

        /** XPopup's asConfirm: title, message, Cancel / OK; OK calls cb. */
        public BasePopupView confirm(String title, String content, ConfirmCallback cb) {
            // A null callback is passed as null instead of a method reference, because a bound
            // reference on a null cb would throw at once.
            return builder.asConfirm(title, content, cb == null ? null : cb::onConfirm);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return builder.asLoading(title);
        }

        /** Shows a loading popup with the title given to setTitle. */
        public BasePopupView show() {
            // Each call builds a new loading popup. If setTitle was never called, the title passed
            // is null.
            return asLoading(title).show();
        }
    }
}
