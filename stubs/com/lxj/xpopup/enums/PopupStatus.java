// Stand-in for XPopup's PopupStatus (not served).
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
