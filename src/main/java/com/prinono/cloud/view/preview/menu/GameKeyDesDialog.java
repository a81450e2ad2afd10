/*
 * Shows the key-config guide layout as a centered XPopup dialog that closes from its close button.
 * Callers use showDialog, which builds the popup and shows it at once. The view binding is created
 * in onCreate, from the view inflated from getImplLayoutId.
 */
package com.prinono.cloud.view.preview.menu;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.config3.PopupBuilder;

import com.ld.playstream.R;
import com.ld.playstream.databinding.GameKeyGuideViewBinding;
import com.lxj.xpopup.core.CenterPopupView;

/** How key configs work: the key guide pages in a dialog. */
public class GameKeyDesDialog extends CenterPopupView {
    public GameKeyGuideViewBinding binding;

    public GameKeyDesDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * dismissOnTouchOutside decides whether a tap outside the dialog closes it.
     */
    public static void showDialog(Activity activity, boolean isLand, boolean dismissOnTouchOutside) {
        new PopupBuilder.Builder(activity).dismissOnTouchOutside(dismissOnTouchOutside)
                .asCustom(new GameKeyDesDialog(activity)).show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.game_key_guide_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding can only be made here, after super.onCreate has inflated the impl layout;
        // binding stays null before onCreate runs.
        binding = GameKeyGuideViewBinding.bind(getPopupImplView());
        binding.close.setOnClickListener(v -> dismiss());
    }
}
