// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup, not served).
package com.lxj.xpopup.enums;

/**
 * The library also has Translate animations.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter, ScaleAlphaFromLeftTop,
    ScrollAlphaFromLeft, ScrollAlphaFromLeftTop, ScrollAlphaFromTop, ScrollAlphaFromRightTop, ScrollAlphaFromRight,
    ScrollAlphaFromRightBottom, ScrollAlphaFromBottom, ScrollAlphaFromLeftBottom, NoAnimation
}
