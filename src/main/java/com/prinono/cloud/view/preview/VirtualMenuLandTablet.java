/*
 * Landscape tablet variant of VirtualMenu that only supplies preview_virtual_bar_land_tablet
 * through getLayoutResId; constructors pass straight to the superclass.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;

public class VirtualMenuLandTablet extends VirtualMenu {
    @Override
    public int getLayoutResId() {
        return R.layout.preview_virtual_bar_land_tablet;
    }

    public VirtualMenuLandTablet(@NonNull Context context) {
        super(context);
    }

    public VirtualMenuLandTablet(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
