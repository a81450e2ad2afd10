/*
 * Centered dialog for picking one of two room modes. Clicking the first container selects mode 1
 * and the second selects mode 2; each reports the choice to the callback and redraws the two
 * selection icons. The binding is made in the constructor after addInnerContent, so
 * refreshModeImages can run in onCreate.
 */
package com.prinono.cloud.view.dialog;

import app.util.Callbacks;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogRoomModeSelectViewBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class DialogRoomModeSelectView extends CenterPopupView {

    public int mode = 0;

    public DialogRoomModeSelectViewBinding binding;

    public Callbacks.Action1<Integer> callback;

    public DialogRoomModeSelectView(@NonNull Context context, int mode) {
        super(context);
        addInnerContent();
        this.mode = mode;
        this.binding = DialogRoomModeSelectViewBinding.bind(getPopupImplView());
    }

    /**
     * Clicks are ignored while no callback is set, so mode and icons change only after setCallback
     * has been called.
     */
    private void onFirstModeClick(View view) {
        if (callback != null) {
            mode = 1;
            callback.invoke(mode);
            refreshModeImages();
        }
    }

    private void onSecondModeClick(View view) {
        if (callback != null) {
            mode = 2;
            callback.invoke(mode);
            refreshModeImages();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refreshModeImages();
        binding.autoSelectContainer.setOnClickListener(this::onFirstModeClick);
        binding.manualSelectContainer.setOnClickListener(this::onSecondModeClick);
    }

    /**
     * Any mode other than 2, including the initial 0, shows the auto option as selected. For
     * example, mode 0 or 1 highlights autoSelectIcon, and mode 2 highlights manualSelectIcon.
     */
    public void refreshModeImages() {
        if (mode == 2) {
            binding.autoSelectIcon.setImageResource(R.drawable.ic_room_mode_unselect);
            binding.manualSelectIcon.setImageResource(R.drawable.ic_room_mode_select);
        } else {
            binding.autoSelectIcon.setImageResource(R.drawable.ic_room_mode_select);
            binding.manualSelectIcon.setImageResource(R.drawable.ic_room_mode_unselect);
        }
    }

    public void setCallback(Callbacks.Action1<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_room_mode_select_view;
    }

    /**
     * Only stores the value; the icons change on the next refreshModeImages call, such as the one
     * in onCreate.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
