/*
 * Centered invite dialog that shows a ready-made invitation text, built from two string resources,
 * and lets the user copy it or confirm. onCreate puts the text into the copy_text view, and both
 * click handlers read it back from that view. Copy and confirm therefore use whatever that view
 * currently shows.
 */
package com.prinono.cloud.view.dialog;

import app.util.Callbacks;
import app.util.ToastUtils3;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;

import clipboard.ClipboardHelper;

public class DialogRoomInviteView extends CenterPopupView {

    public Callbacks.Action1<String> callback;

    public String inviteText;

    public DialogRoomInviteView(@NonNull Context context) {
        super(context);
        String bralaVan = getContext().getString(R.string.bralavan);
        inviteText = getContext().getString(R.string.your_friend_not_wj_user, bralaVan);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The toast is shown before copying. The text comes from the view passed in, whose parameter
     * shadows the field of the same name.
     */
    private void onCopyLinkClick(TextView inviteText, View view) {
        ToastUtils3.show(getContext().getString(R.string.copy_text_success));
        ClipboardHelper.copy(inviteText.getText().toString());
    }

    /**
     * Without a callback a confirm click does nothing: no copy, no toast, no dismiss. With one,
     * the text is copied, passed to the callback, and the dialog closes.
     */
    private void onConfirmClick(TextView inviteText, View view) {
        if (callback != null) {
            ClipboardHelper.copy(inviteText.getText().toString());
            ToastUtils3.show(getContext().getString(R.string.copy_has_been_copied_automatically));
            callback.invoke(inviteText.getText().toString());
            dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        TextView copy = findViewById(R.id.copy);
        TextView inviteText = findViewById(R.id.copy_text);
        inviteText.setText(this.inviteText);
        copy.setPaintFlags(copy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        copy.setOnClickListener(tv -> onCopyLinkClick(inviteText, tv));
        RTextView confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(tv -> onConfirmClick(inviteText, tv));
    }

    public void setCallback(Callbacks.Action1<String> callback) {
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_invite_view;
    }
}
