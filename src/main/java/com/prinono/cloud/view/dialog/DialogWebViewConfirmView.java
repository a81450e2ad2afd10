/*
 * Confirm dialog that combines a title, HTML content and description, cancel and confirm buttons,
 * and a WebView that loads the agreement URL. Callers construct it and then set texts and
 * listeners through the chained setters before it is shown. onCreate() reads those fields once to
 * fill or hide the views, and onClick routes taps to the listeners. Links ending in agreement.html
 * open the terms page in LDWebViewFragment instead of inside the WebView. A zero layout id selects
 * the library confirm layout, and DialogDefaults sets the maximum width and whether confirm closes
 * the dialog.
 */
package com.prinono.cloud.view.dialog;

import app.util.AppContext;
import app.util.DensityUtils2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

public class DialogWebViewConfirmView extends CenterPopupView implements View.OnClickListener {
    /**
     * A layoutId of 0 falls back to the library confirm layout (see getImplLayoutId). bindLayoutId is
     * assigned before addInnerContent(), so anything addInnerContent() reads through getImplLayoutId already sees it.
     */
    public DialogWebViewConfirmView(@NonNull Context context, int layoutId) {
        super(context);
        this.bindLayoutId = layoutId;
        addInnerContent();
    }

    /**
     * View references filled in onCreate(); they stay null before that.
     */
    public TextView titleView;
    public TextView contentView;
    public TextView descView;
    public TextView cancelView;
    public TextView confirmView;
    /**
     * Texts stored by setContent, setCancelText and setConfirmText; null or empty text hides the
     * matching view.
     */
    public CharSequence titleText;
    public CharSequence contentText;
    public CharSequence descText;
    public CharSequence cancelText;
    public CharSequence confirmText;
    /**
     * divider2 is hidden whenever either button is hidden.
     */
    public View divider1;
    public View divider2;

    @Override
    public void onCreate() {
        // The text fields are read here, so setContent, setCancelText and setConfirmText must be
        // called before onCreate() runs. Later calls do not update the views.
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        descView = findViewById(R.id.tv_desc);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        divider1 = findViewById(R.id.xpopup_divider1);
        divider2 = findViewById(R.id.xpopup_divider2);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // TextUtils.isEmpty treats null and "" alike, so a title that was never set hides
        // titleView.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        Spanned span;
        if (contentView != null) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());


            if (!TextUtils.isEmpty(contentText)) {
                // contentText and descText are converted to String and parsed as HTML. Link
                // movement is set so that anchors in the HTML respond to taps.
                span = Html.fromHtml(contentText.toString());
                contentView.setText(span);
                contentView.setVisibility(VISIBLE);

            } else {
                contentView.setVisibility(GONE);
            }
        }

        // A description raises the content text to 15sp. Without one, content uses 14sp and
        // descView is hidden.
        if (!TextUtils.isEmpty(descText)) {
            span = Html.fromHtml(descText.toString());
            descView.setText(span);
            descView.setVisibility(VISIBLE);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            descView.setVisibility(GONE);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        } else {
            // With no cancel text the cancel button stays gone, so onClick never receives
            // cancelView.
            cancelView.setVisibility(GONE);
            divider2.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        } else {
            confirmView.setVisibility(GONE);
            divider2.setVisibility(GONE);
        }

        // Counts content lines at a 248dp width, converted to pixels for the current density;
        // whether it is one line or many, the content ends up centered.
        int lineCount = TextLayoutUtils.getClampedLineCount(contentView,
                (int) DensityUtils2.dpToPx(getContext(), 248));
        if (lineCount == 1) {
            contentView.setGravity(Gravity.CENTER);
        } else {
            contentView.setGravity(Gravity.CENTER);
        }

        // The WebView is looked up without a null check, so the chosen layout must contain
        // R.id.webview.
        WebView webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.endsWith("agreement.html")) {
                    if (getContext() instanceof LDActivity) {
                        Bundle bundle = new Bundle();
                        // The fragment receives the terms URL and a localized title in its bundle;
                        // its result goes to onAgreementResult, which does nothing with it.
                        bundle.putString("url", UrlConfig.getTermsUrl());
                        bundle.putString("title", AppContext.appContext.getString(R.string.user_agreement));
                        ((LDActivity<?>) getContext()).start(LDWebViewFragment.class, bundle,
                                (resultCode, data) -> onAgreementResult(resultCode, data));
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            public static void onAgreementResult(Integer resultCode, Intent data) {
            }

        });
        // Loading starts in onCreate() after the client is set, so link taps on this page go
        // through the override above.
        webView.loadUrl(UrlConfig.getAgreementUrl());
    }

    /**
     * The setters only store the value and return this for chaining; onCreate() is what reads it.
     */
    public DialogWebViewConfirmView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogWebViewConfirmView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmCallback confirmListener;
    public CancelListener cancelListener;

    /**
     * Either listener may be null, since onClick checks both before calling them.
     */
    public DialogWebViewConfirmView setListeners(ConfirmCallback confirmListener, CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public DialogWebViewConfirmView setContent(CharSequence titleText, CharSequence contentText, CharSequence descText) {
        this.titleText = titleText;
        this.contentText = contentText;
        this.descText = descText;
        return this;
    }

    /**
     * Looks the view up on each call, so it works once addInnerContent() in the constructor has
     * added the layout.
     */
    public TextView getCancelTextView() {
        return (TextView) findViewById(R.id.tv_cancel);
    }

    /**
     * Returns the field, which stays null until onCreate() runs; the get*TextView methods look the view
     * up on every call instead.
     */
    public TextView getConfirmButton() {
        return confirmView;
    }

    public TextView getConfirmTextView() {
        return (TextView) findViewById(R.id.tv_confirm);
    }

    public TextView getContentTextView() {
        return (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public int getImplLayoutId() {
        // 0 means no custom layout was given, e.g. new DialogWebViewConfirmView(ctx, 0) uses
        // _xpopup_center_impl_confirm.
        return bindLayoutId == 0 ? R.layout._xpopup_center_impl_confirm : bindLayoutId;
    }

    @Override
    public int getMaxWidth() {
        // A nonzero DialogDefaults.defaultMaxWidth applies to every dialog that reads it; 0 keeps
        // the library's own maximum.
        return DialogDefaults.defaultMaxWidth != 0 ? DialogDefaults.defaultMaxWidth : super.getMaxWidth();
    }

    public TextView getTitleTextView() {
        return (TextView) findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        // Cancel always calls dismiss() after the optional listener. Confirm calls dismiss() only when
        // DialogDefaults.autoDismiss is set, and leaves the dialog open otherwise.
        if (v == cancelView) {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        } else if (v == confirmView) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (DialogDefaults.autoDismiss) {
                dismiss();
            }
        }
    }
}
