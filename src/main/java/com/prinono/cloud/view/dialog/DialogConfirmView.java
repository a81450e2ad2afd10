/*
 * Shows a centered dialog with an optional title, content, description and up to two buttons. It
 * uses the layout given to the constructor, or the library's default confirm layout when that id
 * is 0. The setters store texts, callbacks and content gravity, and onCreate applies them to the
 * views, so they must be set before the popup is created. Any empty text hides its view, and when
 * both button labels are empty the whole button row is hidden. Dismissal hides the soft keyboard
 * unless the popup opens it automatically, then runs the background and content dismiss
 * animations.
 */
package com.prinono.cloud.view.dialog;

import app.util.KeyboardUtils2;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.CancelListener;
import app.popup.ConfirmCallback;

/**
 * 用于提示确认和取消的对话框。
 */
public class DialogConfirmView extends CenterPopupView implements View.OnClickListener {
    public ConfirmCallback confirmListener;
    public CancelListener cancelListener;
    public TextView titleView;
    public TextView contentView;
    public TextView descView;
    public TextView cancelView;
    public TextView confirmView;
    public CharSequence titleText;
    public CharSequence contentText;
    public CharSequence descText;
    public CharSequence confirmText;

    public CharSequence cancelText;
    public View divider1View;
    public View divider2View;
    public int contentGravity = Gravity.CENTER;
    public View bottomContainer;

    public DialogConfirmView(@NonNull Context context, int layoutId) {
        super(context);
        // Must be set before addInnerContent, which inflates the layout chosen by getImplLayoutId.
        this.bindLayoutId = layoutId;
        addInnerContent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        descView = findViewById(R.id.tv_desc);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        divider1View = findViewById(R.id.xpopup_divider1);
        divider2View = findViewById(R.id.xpopup_divider2);
        bottomContainer = findViewById(R.id.ll_bottom_container);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Title, content and description are cast to String and parsed as HTML, so any non-empty
        // value must be a plain String, not a Spanned.
        if (!TextUtils.isEmpty(titleText)) {
            Spanned ss = Html.fromHtml((String) titleText);
            titleView.setText(ss);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            if (!TextUtils.isEmpty(contentText)) {
                Spanned ss = Html.fromHtml((String) contentText);
                contentView.setText(ss);
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(descText)) {
            Spanned ss = Html.fromHtml((String) descText);
            descView.setText(ss);
            descView.setVisibility(View.VISIBLE);
            // Content text is 15sp when a description shows and 14sp when it does not.
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            descView.setVisibility(View.GONE);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        } else {
            cancelView.setVisibility(View.GONE);
            if (divider2View != null)
                divider2View.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        } else {
            confirmView.setVisibility(View.GONE);
            if (divider2View != null)
                divider2View.setVisibility(View.GONE);
        }
        // With no buttons, the bottom row is hidden and divider2, which the branches above hid, is
        // shown again.
        if (TextUtils.isEmpty(cancelText) && TextUtils.isEmpty(confirmText)) {
            if (bottomContainer != null) {
                bottomContainer.setVisibility(GONE);
            }
            if (divider2View != null)
                divider2View.setVisibility(View.VISIBLE);
        }
        // Applies the gravity from setContentGravity, which defaults to Gravity.CENTER.
        contentView.setGravity(contentGravity);
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    public DialogConfirmView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogConfirmView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogConfirmView setCallbacks(ConfirmCallback confirmListener, CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Replaces all three texts; passing null or an empty string for one hides that view.
     */
    public DialogConfirmView setTexts(CharSequence titleText, CharSequence contentText, CharSequence descText) {
        this.titleText = titleText;
        this.contentText = contentText;
        this.descText = descText;
        return this;
    }

    public TextView getCancelTextView() {
        return findViewById(R.id.tv_cancel);
    }

    /**
     * Returns the field bound in onCreate, so it is null until the popup is created, unlike
     * getConfirmTextView, which looks the view up.
     */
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
        // A layout id of 0 from the constructor falls back to the library's default confirm
        // layout. A custom layout must contain the title, content, description and both button
        // ids, because onCreate uses them without null checks.
        return bindLayoutId == 0 ? R.layout._xpopup_center_impl_confirm : bindLayoutId;
    }

    public TextView getTitleTextView() {
        return findViewById(R.id.tv_title);
    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // popupInfo may be null here, so it is checked first. The keyboard is hidden only when the
        // popup does not open it automatically.
        if (popupInfo != null && !popupInfo.autoOpenSoftInput)
            KeyboardUtils2.hideKeyboard(getHostWindow());
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        } else if (v == confirmView) {
            if (confirmListener != null) confirmListener.onConfirm();
            // Confirm dismisses only when popupInfo.autoDismiss is set; cancel always
            // dismisses.
            if (popupInfo.autoDismiss) dismiss();
        }
    }

    /**
     * Takes effect only if called before onCreate.
     */
    public void setContentGravity(int contentGravity){
        this.contentGravity = contentGravity;
    }

    @Override
    public void doDismissAnimation() {
        // Without popupInfo there is nothing to animate, so no dismiss animation runs.
        if (null == popupInfo) return;
        // The shadow animator is used only with a shadow and no blur; the blur animator when blur
        // is on.
        if (popupInfo.hasShadowBg && !popupInfo.hasBlurBg && shadowBgAnimator != null) {
            shadowBgAnimator.animateDismiss();
        } else if (popupInfo.hasBlurBg) {
            if (blurAnimator != null) blurAnimator.animateDismiss();
        }
        // The content animation runs whether or not a background animation ran.
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
    }
}
