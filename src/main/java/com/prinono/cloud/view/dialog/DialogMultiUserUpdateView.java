/*
 * Fills the shared confirm layout from a notice's title and content and leaves the third text
 * empty. The confirm callback is this popup's own dismiss, so its one button only closes it.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.prinono.cloud.core.server.bean.NoticeDetail;

/**
 * Server notice (title and HTML content); the button closes it.
 */
public class DialogMultiUserUpdateView extends DialogConfirmView {
    public DialogMultiUserUpdateView(@NonNull Context context, NoticeDetail notice) {
        super(context, R.layout.dialog_base);
        setTexts(notice.noticeTitle, notice.noticeContent, "");
        setConfirmText(context.getString(R.string.sure));
        setCallbacks(this::dismiss, null);
    }
}
