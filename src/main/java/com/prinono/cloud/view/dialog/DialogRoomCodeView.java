/*
 * Centered confirm dialog that also carries a room code. Callers fill the title, content,
 * description, button texts, due time and listeners through the chained setters before showing it.
 * onCreate then finds the views and shows or hides each one depending on whether its text is
 * empty. The copy button puts share text, built by RoomUtils from code, password and type, onto
 * the clipboard. Cancel and confirm clicks go through onClick, which calls the matching listener
 * and handles dismissal. A nonzero layout id replaces the layout, and that layout must contain the
 * same view ids.
 */
package com.prinono.cloud.view.dialog;

import app.util.ToastUtils3;
import app.popup.CancelListener;
import app.popup.ConfirmCallback;
import app.player.label.RoomUtils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import clipboard.ClipboardHelper;

public class DialogRoomCodeView extends CenterPopupView implements View.OnClickListener {
    /**
     * Set by the chained setters and read once in onCreate, so changes made after the dialog is
     * created do not reach the views.
     */
    public CharSequence title, content, desc, cancelText, confirmText, dueTime;
    public TextView titleView, contentView, descView, cancelView, confirmView, dueTimeView;
    public View divider1View, divider2View;
    public CancelListener cancelListener;
    public ConfirmCallback confirmListener;

    public String code;
    public String password;
    public int type;

    /**
     * bindLayoutId is stored before addInnerContent so getImplLayoutId already sees it during
     * inflation; 0 selects the library's default confirm layout.
     */
    public DialogRoomCodeView(@NonNull Context context, int bindLayoutId, String code, String password, int type) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
        this.code = code;
        this.password = password;
        this.type = type;
    }

    private void onCopyClick(View view) {
        ClipboardHelper.copy(RoomUtils.buildShareText(code, password, type));
        ToastUtils3.show(getContext().getString(R.string.copied_to_the_paste_board));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        descView = findViewById(R.id.tv_desc);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        dueTimeView = findViewById(R.id.dueTime);
        divider1View = findViewById(R.id.xpopup_divider1);
        divider2View = findViewById(R.id.xpopup_divider2);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        // 内容可以点击（如超链接）
        if (null != contentView) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            if (!TextUtils.isEmpty(content)) {
                // Content and description are cast to String for Html.fromHtml, so they must be
                // String instances rather than other CharSequence types.
                CharSequence spanned = Html.fromHtml((String) content);
                contentView.setText(spanned);
                contentView.setVisibility(VISIBLE);
            } else {
                contentView.setVisibility(GONE);
            }
        }

        if (!TextUtils.isEmpty(desc)) {
            CharSequence spanned = Html.fromHtml((String) desc);
            descView.setText(spanned);
            descView.setVisibility(VISIBLE);
            // With a description the content text is 15sp; without one it is 14sp.
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            descView.setVisibility(GONE);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        } else {
            // An empty cancel or confirm text hides that button along with the second divider;
            // divider1 is looked up but not changed here.
            cancelView.setVisibility(GONE);
            divider2View.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        } else {
            confirmView.setVisibility(GONE);
            divider2View.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(dueTime)) {
            dueTimeView.setVisibility(VISIBLE);
            dueTimeView.setText(dueTime);
        } else {
            dueTimeView.setVisibility(GONE);
        }
        findViewById(R.id.copy_button).setOnClickListener(this::onCopyClick);
    }

    public DialogRoomCodeView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogRoomCodeView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogRoomCodeView setDueTime(CharSequence dueTime) {
        this.dueTime = dueTime;
        return this;
    }

    public DialogRoomCodeView setListeners(ConfirmCallback confirmListener, CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public DialogRoomCodeView setTitleAndContent(CharSequence title, CharSequence content, CharSequence desc) {
        this.title = title;
        this.content = content;
        this.desc = desc;
        return this;
    }

    /**
     * These getters look the view up again instead of returning the cached field, so they work
     * before onCreate assigns the fields, provided the content is inflated; getConfirmButton
     * returns the field, which is null until then.
     */
    public TextView getCancelTextView() {
        return findViewById(R.id.tv_cancel);
    }

    public TextView getConfirmButton() {
        return confirmView;
    }

    public TextView getConfirmTextView() {
        return findViewById(R.id.tv_confirm);
    }

    public TextView getContentTextView() {
        return findViewById(R.id.tv_content);
    }

    @Override
    public int getImplLayoutId() {
        return bindLayoutId == 0 ? R.layout._xpopup_center_impl_confirm : bindLayoutId;
    }

    @Override
    public int getMaxWidth() {
        // A nonzero maxWidth from the popup options wins; otherwise the base class value applies.
        return popupInfo.maxWidth == 0 ? super.getMaxWidth() : popupInfo.maxWidth;
    }

    public TextView getTitleTextView() {
        return findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        // Cancel always dismisses after its listener runs. Confirm dismisses only when autoDismiss
        // is set in the popup options, so a caller can keep the dialog open.
        if (v == cancelView) {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        } else if (v == confirmView) {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        }
    }

    @Override
    public void doShowAnimation() {
        // Only one background animator runs: the shadow when shadow is on without blur, otherwise
        // the blur animator when blur is on. The content animation runs in every case once
        // popupInfo is set.
        if (popupInfo == null) return;
        if (popupInfo.hasShadowBg && !popupInfo.hasBlurBg) {
            if (shadowBgAnimator != null) shadowBgAnimator.animateShow();
        } else if (popupInfo.hasBlurBg) {
            if (blurAnimator != null) blurAnimator.animateShow();
        }
        if (popupContentAnimator != null) popupContentAnimator.animateShow();
    }
}
