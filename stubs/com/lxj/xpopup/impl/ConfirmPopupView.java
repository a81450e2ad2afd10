// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup, not served): a centred box with a title, a message and
// Cancel / OK buttons; OK calls the OnConfirmListener, and either button dismisses when autoDismiss is on.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public final TextView tv_title, tv_content, tv_cancel, tv_confirm;
    private OnConfirmListener confirmListener;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.WHITE);
        tv_title = text(box, Color.BLACK);
        tv_content = text(box, Color.DKGRAY);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        box.addView(buttons);
        tv_cancel = text(buttons, Color.GRAY);
        tv_confirm = text(buttons, Color.parseColor("#4D70FF"));
        tv_cancel.setText(android.R.string.cancel);
        tv_confirm.setText(android.R.string.ok);
        tv_cancel.setPadding(pad, pad / 2, pad, 0);
        tv_confirm.setPadding(pad, pad / 2, 0, 0);
        tv_cancel.setOnClickListener(v -> {
            if (popupInfo.autoDismiss) dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        });
        centerPopupContainer.addView(box);
    }

    private static TextView text(LinearLayout parent, int color) {
        TextView view = new TextView(parent.getContext());
        view.setTextColor(color);
        parent.addView(view);
        return view;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // An empty message stays visible here, while the library hides the content view when it is
        // empty.
        tv_content.setText(content);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
