/*
 * Reports a new page index together with the popup it belongs to.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;

public interface PageChangeListener {
    void onPageChanged(BasePopupView popup,int page);
}
