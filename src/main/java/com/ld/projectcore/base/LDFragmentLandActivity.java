package com.ld.projectcore.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * LDFragmentActivity held in landscape; LDActivity.start picks it when the arguments carry
 * isLand=true.
 */
public class LDFragmentLandActivity extends LDFragmentActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
