/*
 * Recolours the normal background of a ReplaceBindPhoneFragment's msgButton as the verify-code
 * text changes: one colour while empty, another once it has a character. It reaches the button
 * through the fragment's binding on each change, so that binding must still exist.
 */
package com.ld.mine.fragment;

import android.graphics.Color;

import androidx.annotation.NonNull;

import text.SimpleTextWatcher;

public class PhoneCodeWatcher extends SimpleTextWatcher {
    private final ReplaceBindPhoneFragment fragment;

    public PhoneCodeWatcher(ReplaceBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (s.length() < 1) {
            fragment.getBinding().msgButton.getHelper().setBackgroundColorNormal(Color.parseColor("#CCCED9"));
        } else {
            fragment.getBinding().msgButton.getHelper().setBackgroundColorNormal(Color.parseColor("#4D70FF"));
        }
    }
}
