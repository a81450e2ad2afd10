/*
 * Centred popup that holds a medal award result and an optional one-argument callback. In
 * onCreate, the start button passes Boolean.TRUE to the callback, if one has been set, and then
 * dismisses; nothing in this class ever passes false.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogVelvaLinMedalRewardBinding;
import com.ld.projectcore.entity.MedalAwardListResult;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.Callbacks;

/**
 * PC-guide medal reward: "start" reports true to the callback and closes.
 */
public class DialogVelvaLinMedalRewardView extends CenterPopupView {
    public final MedalAwardListResult result;
    public Callbacks.Action1<Boolean> callback;

    public DialogVelvaLinMedalRewardView(@NonNull Context context, MedalAwardListResult result) {
        super(context);
        this.result = result;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pc_guide_medal_reward;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogVelvaLinMedalRewardBinding.bind(getPopupImplView()).start2Get.setOnClickListener(v -> {
            // A callback set after the popup opens is still used, since the field is read at click
            // time.
            if (callback != null) callback.invoke(Boolean.TRUE);
            dismiss();
        });
    }

    public void setCallback(Callbacks.Action1<Boolean> callback) {
        this.callback = callback;
    }
}
