/*
 * Shows a centred intro popup for gestures that can be closed only through its own buttons.
 * Touching outside and pressing back are both disabled. Tapping the see link opens the full-screen
 * GestureCourseDesDialog in landscape, non-compact mode, and then dismisses this popup.
 */
package com.prinono.cloud.view.preview.menu;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.config3.PopupBuilder;
import app.util.DensityUtils2;
import app.util.KeyboardUtils2;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogGestureCourseBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class GestureCourseDialog extends CenterPopupView {

    public DialogGestureCourseBinding binding;

    public GestureCourseDialog(@NonNull Context context) {
        super(context);
    }

    public static void show(Context context) {

        // The width is capped at 400dp converted to pixels, and the popup is destroyed once
        // dismissed.
        new PopupBuilder.Builder(context).dismissOnTouchOutside(Boolean.FALSE).isDestroyOnDismiss(true).dismissOnBackPressed(Boolean.FALSE).maxWidth((int) DensityUtils2.dp2px(400.0F)).
                asCustom(new GestureCourseDialog(context)).show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gesture_course;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogGestureCourseBinding.bind(getPopupImplView());
        binding.tvSee.setOnClickListener(this::onGuideClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onGuideClick(View view){
        GestureCourseDesDialog.show(getContext(),false,true);
        // The tutorial is requested first, so it opens from this popup's context before this popup
        // closes.
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // Clears any soft keyboard from the host window as the popup closes.
        KeyboardUtils2.hideSoftInput(getHostWindow());
    }

}
