// Stand-in for XPopup's PopupAnimator (not served): fades the target view in and out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * This is a concrete fade here, while the library's PopupAnimator is abstract.
 */
public class PopupAnimator {
    public View targetView;
    public int animationDuration;
    public PopupAnimation popupAnimation;

    public PopupAnimator() {
    }

    public PopupAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.animationDuration = animationDuration;
        this.popupAnimation = popupAnimation;
    }

    public void initAnimator() {
        if (targetView != null) targetView.setAlpha(0f);
    }

    public void animateShow() {
        if (targetView != null) targetView.animate().alpha(1f).setDuration(animationDuration).start();
    }

    public void animateDismiss() {
        if (targetView != null) targetView.animate().alpha(0f).setDuration(animationDuration).start();
    }
}
