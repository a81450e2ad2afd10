/*
 * A centered popup built on a layout chosen by the caller. The chained setters only store texts
 * and callbacks, and onCreate applies them to the views, so the setters must run before creation.
 * Each view is looked up under two ids, so a layout can use either naming.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.popup.CancelListener;
import app.util.Callbacks;

/**
 * Input dialog: title, description, one text field and cancel/confirm. Confirm hands the typed
 * text to the callback and leaves closing to it; cancel closes.
 */
public class DialogInputView extends CenterPopupView {
    public CharSequence titleText, descText, hintText, inputText, cancelText, confirmText;
    public Callbacks.Action1<String> confirmListener;
    public CancelListener cancelListener;

    public DialogInputView(@NonNull Context context, int layoutId) {
        super(context);
        // bindLayoutId belongs to the popup base class, and getImplLayoutId returns it so the
        // caller's layout is inflated.
        this.bindLayoutId = layoutId;
    }

    @Override
    public int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A null or empty title or description is hidden with GONE. A layout with neither id for
        // one of them skips it.
        show(find(R.id.tv_title, R.id.title), titleText);
        show(find(R.id.tv_desc, R.id.desc), descText);
        // The field, cancel and confirm views must exist under one of their two ids. The lines
        // below use them without a null check.
        TextView input = getContentTextView();
        if (hintText != null) input.setHint(hintText);
        if (inputText != null) input.setText(inputText);
        TextView cancel = find(R.id.tv_cancel, R.id.cancel);
        TextView confirm = find(R.id.tv_confirm, R.id.confirm);
        // Empty button texts keep the labels the layout set.
        if (!TextUtils.isEmpty(cancelText)) cancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) confirm.setText(confirmText);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            // With no confirmListener the button does nothing. The listener gets the field's text
            // as a String, for example "abc".
            if (confirmListener != null) confirmListener.invoke(input.getText().toString());
        });
    }

    private static void show(TextView view, CharSequence text) {
        if (view == null) return;
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Tries the first id, then the alternate, and returns null when neither exists. The result is
     * cast to the caller's type unchecked.
     */
    private <T extends View> T find(int id, int altId) {
        T view = findViewById(id);
        return view != null ? view : findViewById(altId);
    }

    /**
     * Argument order is title, desc, text, hint. text becomes the field's starting content, and
     * null text or hint keeps the layout's own.
     */
    public DialogInputView setTexts(CharSequence title, CharSequence desc, CharSequence text, CharSequence hint) {
        titleText = title;
        descText = desc;
        hintText = hint;
        inputText = text;
        return this;
    }

    public DialogInputView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogInputView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * Either may be null. Without a cancel listener, cancel still dismisses.
     */
    public DialogInputView setCallbacks(Callbacks.Action1<String> confirmListener, CancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public TextView getContentTextView() {
        return find(R.id.tv_content, R.id.content);
    }

    /**
     * Casts the content view, so a layout whose content is a plain TextView throws
     * ClassCastException here.
     */
    public EditText getInputView() {
        return (EditText) getContentTextView();
    }
}
