/*
 * Extends the library's XPopupCallback with the full set of popup lifecycle hooks. Its default
 * beforeDismiss forwards to onPreDismiss, so implementers handle that step under the onPreDismiss
 * name instead of overriding beforeDismiss.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Description: 弹窗的所有生命周期的回调接口
 */
public interface PopupCallback extends XPopupCallback {

    void onShow(BasePopupView popup);

    void onDismiss(BasePopupView popup);

    void onHeightChanged(BasePopupView popup, int newHeight);

    void onCreated(BasePopupView popup);

    boolean onBackPressed(BasePopupView popup);

    void onPreDismiss(BasePopupView popup);

    void onDrag(BasePopupView popup, int value, float percent, boolean upOrLeft);

    void onShowing(BasePopupView popup);

    void onDismissing(BasePopupView popup);

    @Override
    default void beforeDismiss(BasePopupView popup) {
        onPreDismiss(popup);
    }
}
