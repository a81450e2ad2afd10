/*
 * A VirtualMenu variant whose only change is the layout it returns,
 * preview_virtual_bar_port_tablet; both constructors pass their arguments straight to VirtualMenu.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;

public class VirtualMenuPortTablet extends VirtualMenu {
    /**
     * This override is the one point where this subclass differs from its siblings.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.preview_virtual_bar_port_tablet;
    }

    public VirtualMenuPortTablet(@NonNull Context context) {
        super(context);
    }

    public VirtualMenuPortTablet(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
