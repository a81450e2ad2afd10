/*
 * An XPopup bubble attached to a view. When created, it fills the device_owner_pop layout's title
 * and owner text with the given name and value.
 */
package com.prinono.cloud.view.home.view;

import android.content.Context;
import android.widget.TextView;

import com.ld.playstream.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

/** Attached bubble showing one label and its value (the device a player runs on, its owner). */
public class DeviceInfoBubblePop2 extends BubbleAttachPopupView {
    public final String name;
    public final String value;
    /**
     * Must be set before the popup is created; false, the default, sets the arrow width to 0.
     */
    public boolean showArrow;

    public DeviceInfoBubblePop2(Context context, String name, String value) {
        super(context);
        this.name = name;
        this.value = value;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.device_owner_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.title)).setText(name);
        ((TextView) findViewById(R.id.device_owner)).setText(value);
        if (!showArrow) setArrowWidth(0);
    }
}
