package com.prinono.cloud.view.game;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogWindowTipsNewBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Newer tip layout (with a close icon); same buttons and listener as DialogTipsView.
 */
public class DialogTipsViewNew extends CenterPopupView {
    public final String title, content, okStr;
    public OnConfirmListener listener;

    public DialogTipsViewNew(@NonNull Context context, String title, String content, String okStr) {
        super(context);
        this.title = title;
        this.content = content;
        this.okStr = okStr;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_window_tips_new;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogWindowTipsNewBinding b = DialogWindowTipsNewBinding.bind(getPopupImplView());
        b.title.setText(title);
        b.confirmButton.setText(TextUtils.isEmpty(okStr) ? content : okStr);
        b.confirmButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        b.close.setOnClickListener(v -> dismiss());
        b.cancelButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();

        default void onCancel() {
        }
    }

}
