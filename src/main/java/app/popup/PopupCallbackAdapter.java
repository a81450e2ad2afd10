/*
 * No-op implementation of every PopupCallback hook, so subclasses override only the ones they
 * need. beforeDismiss still comes from the interface default and calls onPreDismiss, which is
 * empty here.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;

public class PopupCallbackAdapter implements PopupCallback{
    @Override
    public void onShow(BasePopupView popupView) {

    }

    @Override
    public void onDismiss(BasePopupView popupView) {

    }

    @Override
    public void onHeightChanged(BasePopupView popupView, int newHeight) {

    }

    @Override
    public void onCreated(BasePopupView popupView) {

    }

    /**
     * Returning false reports the back press as not handled by this callback.
     */
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    @Override
    public void onPreDismiss(BasePopupView popupView) {

    }

    @Override
    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

    }

    @Override
    public void onShowing(BasePopupView popupView) {

    }

    @Override
    public void onDismissing(BasePopupView popupView) {

    }
}
