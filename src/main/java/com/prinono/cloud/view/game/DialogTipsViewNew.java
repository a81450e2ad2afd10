/*
 * Same popup on a layout that adds a close icon. The close icon dismisses without calling the
 * listener, unlike the cancel button.
 */
package com.prinono.cloud.view.game;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogWindowTipsNewBinding;

/**
 * Newer tip layout (with a close icon); same buttons and listener as DialogTipsView.
 */
public class DialogTipsViewNew extends DialogTipsView {

    public DialogTipsViewNew(@NonNull Context context, String title, String content, String okStr) {
        super(context, title, content, okStr);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_window_tips_new;
    }

    @Override
    public void onCreate() {
        // super.onCreate binds this layout with the older binding class. This layout must
        // therefore keep the title, confirmButton and cancelButton ids, or that bind throws.
        super.onCreate();
        DialogWindowTipsNewBinding.bind(getPopupImplView()).close.setOnClickListener(v -> dismiss());
    }
}
