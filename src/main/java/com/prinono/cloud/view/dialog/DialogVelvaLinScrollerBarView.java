/*
 * Centred hint popup with no state of its own. onCreate binds its layout and makes the iKnow
 * button dismiss it; there is no listener to tell the caller when it closes.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogVelvaLinScrollerbarBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * PC-guide hint about the scroll bar; "I know" closes it.
 */
public class DialogVelvaLinScrollerBarView extends CenterPopupView {
    public DialogVelvaLinScrollerBarView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pc_guide_scrollerbar;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogVelvaLinScrollerbarBinding.bind(getPopupImplView()).iKnow.setOnClickListener(v -> dismiss());
    }
}
