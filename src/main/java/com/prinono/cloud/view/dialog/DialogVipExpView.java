/*
 * Centered popup that shows a message and an icon resource passed in by the caller. Both are kept
 * in public fields and applied once in the constructor, after addInnerContent() places the
 * dialog_vip_exp layout. Tapping confirm forwards to the ConfirmCallback given to
 * setConfirmListener.
 */
package com.prinono.cloud.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.ConfirmCallback;

@SuppressLint("ViewConstructor")
public class DialogVipExpView extends CenterPopupView {
    public String message;
    public int iconRes;

    public DialogVipExpView(@NonNull Context context, String message, int iconRes) {
        super(context);
        addInnerContent();
        this.message = message;
        this.iconRes = iconRes;

        TextView title = findViewById(R.id.title);
        ImageView icon = findViewById(R.id.icon);

        title.setText(this.message);
        icon.setImageResource(this.iconRes);
        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        // There is no null check, so setConfirmListener must be called before the button can be
        // tapped. The popup doesn't dismiss itself here; closing is left to the callback.
        confirmListener.onConfirm();
    }

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    public ConfirmCallback confirmListener;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_exp;
    }
}
