/*
 * Centered popup whose only wired element is an image, and tapping it calls confirmListener if one
 * is set.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.ConfirmCallback;

public class DialogWheelView extends CenterPopupView {
    public DialogWheelView(@NonNull Context context) {
        // Unlike the other dialogs, this constructor does not call addInnerContent(); the click listener is
        // attached in onCreate().
        super(context);
    }

    private void onImageClick(View view) {
        // Null-checked, so a tap before setConfirmListener does nothing; the tap never dismisses
        // the popup.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The image must already be in the content once super.onCreate() returns, because it is
        // looked up right after.
        ImageView imageView = findViewById(R.id.image);
        imageView.setOnClickListener(this::onImageClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_wheel_view;
    }

    public ConfirmCallback confirmListener;


    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

}
