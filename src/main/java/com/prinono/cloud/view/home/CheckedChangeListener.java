/*
 * Forwards every check change of the button it is attached to into the given
 * DeviceSettingFragment's updateViews, so the switch state is copied into the edited attributes
 * and the activity result is rebuilt.
 */
package com.prinono.cloud.view.home;

import android.widget.CompoundButton;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceSettingFragment fragment;
    public CheckedChangeListener(DeviceSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.updateViews();
    }
}
