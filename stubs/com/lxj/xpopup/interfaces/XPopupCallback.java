// Stand-in for XPopup's XPopupCallback (not served): told when a popup is created, shown and dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    default void onCreated(BasePopupView popupView) {
    }

    default void onShow(BasePopupView popupView) {
    }

    default void beforeDismiss(BasePopupView popupView) {
    }

    default void onDismiss(BasePopupView popupView) {
    }

    /** true when the back press was handled here. */
    default boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
