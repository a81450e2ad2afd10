// Stand-in for panelSwitchHelper's PanelContainer (panelSwitchHelper, not served): the area the panels open in.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
