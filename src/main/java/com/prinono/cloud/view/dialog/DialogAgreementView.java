/*
 * Shows a centered consent dialog for the service agreement and privacy policy, with cancel and
 * agree buttons. The constructor sets the title and button labels. It also builds the description
 * from an HTML string resource, swapping its links for LinkSpan so that a tap opens an in-app web
 * page. onCreate later binds these stored texts to the views, so any setter must run before the
 * popup is created to take effect. Button clicks go to the CancelListener or ConfirmCallback
 * passed to setCallbacks.
 */
package com.prinono.cloud.view.dialog;

import app.util.DensityUtils2;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.player.util.TextLayoutUtils;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDWebViewFragment;
import com.lxj.xpopup.core.CenterPopupView;

import app.config2.UrlConfig;

import app.popup.CancelListener;
import app.popup.ConfirmCallback;

import com.lxj.xpopup.util.XPopupUtils;

public class DialogAgreementView extends CenterPopupView implements View.OnClickListener {
    public ConfirmCallback confirmListener;
    public CancelListener cancelListener;
    public TextView contentView;
    public TextView descView;
    public TextView cancelView;
    public TextView confirmView;
    public CharSequence contentText;
    public CharSequence descText;
    public CharSequence confirmText;
    public CharSequence cancelText;
    public View divider1View;
    public View divider2View;

    public DialogAgreementView(@NonNull Context context) {
        super(context);

        setCancelText(getContext().getString(R.string.use_later));
        setConfirmText(getContext().getString(R.string.agree));
        setContentText(getContext().getString(R.string.service_agreement_and_privacy_policy));

        // Parses the HTML resource and copies it into a mutable builder so that its link spans can
        // be replaced.
        Spanned agreeContent = Html.fromHtml(getContext().getString(R.string.service_agreement_and_privacy_policy_desc));
        SpannableStringBuilder sb = new SpannableStringBuilder(agreeContent);
        int length = agreeContent.length();
        URLSpan[] spans = sb.getSpans(0, length, URLSpan.class);
        for (URLSpan span : spans) {
            String url = span.getURL();
            // Each URLSpan is replaced by a LinkSpan over the same range with the same flags, then
            // removed, so a tap runs only LinkSpan.onClick and not the URLSpan's own link
            // handling.
            sb.setSpan(new LinkSpan(url), sb.getSpanStart(span), sb.getSpanEnd(span), sb.getSpanFlags(span));
            sb.removeSpan(span);
        }
        setDescText(sb);
    }

    /**
     * Maps a link's href to an in-app page. Exactly "service" opens the terms URL; any other
     * value, including null, opens the privacy policy.
     */
    public class LinkSpan extends ClickableSpan {
        public String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            if ("service".equals(url)) {
                bundle.putString("url", UrlConfig.getTermsUrl());
                bundle.putString("title", getContext().getString(R.string.user_agreement));
            } else {
                bundle.putString("url", UrlConfig.getPrivacyPolicyUrl());
                bundle.putString("title", getContext().getString(R.string.user_policy));
            }
            ((LDActivity) getContext()).start(LDWebViewFragment.class, bundle, null);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        contentView = findViewById(R.id.tv_content);
        descView = findViewById(R.id.tv_desc);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        divider1View = findViewById(R.id.xpopup_divider1);
        divider2View = findViewById(R.id.xpopup_divider2);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // When contentText is not empty it must be a String, because it is cast to String and
        // parsed as HTML; the title string set in the constructor meets this.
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
        // The description keeps its spans as given, so the constructor's LinkSpans stay clickable
        // through LinkMovementMethod. Content text is 15sp when a description is present and 14sp
        // when it is not.
        if (!TextUtils.isEmpty(descText)) {
            descView.setMovementMethod(LinkMovementMethod.getInstance());
            descView.setText(descText);
            descView.setVisibility(View.VISIBLE);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            descView.setVisibility(View.GONE);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        // An empty label hides that button together with divider2.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        } else {
            cancelView.setVisibility(View.GONE);
            divider2View.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        } else {
            confirmView.setVisibility(View.GONE);
            divider2View.setVisibility(View.GONE);
        }

        // Measures the content's line count at a width of 289 - 32 - 9 = 248 dp, converted to
        // pixels.
        boolean isSingleLine = TextLayoutUtils.getClampedLineCount(contentView,
                (int) DensityUtils2.dpToPx(getContext(), 289 - 32 - 9)) == 1;
        if (isSingleLine)
            contentView.setGravity(Gravity.CENTER);
        else contentView.setGravity(Gravity.CENTER);

    }


    public DialogAgreementView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogAgreementView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogAgreementView setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public DialogAgreementView setDescText(CharSequence descText) {
        this.descText = descText;
        return this;
    }


    /**
     * Stores both listeners. Either may be null, in which case onClick skips it.
     */
    public DialogAgreementView setCallbacks(ConfirmCallback confirmListener, CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Looks the view up on every call instead of returning the field set in onCreate.
     */
    public TextView getCancelTextView() {
        return findViewById(R.id.tv_cancel);
    }

    /**
     * Returns the field bound in onCreate, so it is null until the popup has been created.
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
        return R.layout.dialog_agreement;
    }

    @Override
    public int getMaxWidth() {
        // Uses maxWidth when it is set, and otherwise 90% of the app width, so an app 1080 pixels
        // wide gives 972.
        return popupInfo.maxWidth != 0 ? popupInfo.maxWidth : (int) (XPopupUtils.getAppWidth(getContext()) * 0.9f);
    }

    public TextView getTitleTextView() {
        return findViewById(R.id.tv_title);
    }

    /**
     * Cancel always dismisses; confirm dismisses only when popupInfo.autoDismiss is set.
     */
    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        } else if (v == confirmView) {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        }
    }
}
