/*
 * Centred popup that takes nothing but the context. onCreate makes the success container the close
 * target, so a tap anywhere on that container dismisses it, and nothing is reported back to the
 * caller.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogVelvaLinMedalBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * PC-guide medal earned; a tap closes it.
 */
public class DialogVelvaLinMedalView extends CenterPopupView {
    public DialogVelvaLinMedalView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pc_guide_medal;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogVelvaLinMedalBinding.bind(getPopupImplView()).velvaLinSuccessContainer.setOnClickListener(v -> dismiss());
    }
}
