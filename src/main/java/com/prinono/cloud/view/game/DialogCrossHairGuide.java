/*
 * Shows a fixed-position popup whose content is the crosshair guide layout, adding no behaviour
 * beyond inflating that layout through getImplLayoutId.
 */
package com.prinono.cloud.view.game;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.PositionPopupView;

public class DialogCrossHairGuide extends PositionPopupView {

    public Context context;

    public DialogCrossHairGuide(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_crosshair_guide;
    }
}
