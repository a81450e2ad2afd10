package com.ld.mine.fragment;

import android.graphics.Color;

import androidx.annotation.NonNull;

import watcher.SimpleTextWatcher;

/**
 * Recolors the verify button: empty-state color when the code field is empty, active color
 * otherwise. It uses the same colors as onSendCodeResult.
 */
public class PhoneCodeWatcher extends SimpleTextWatcher {
    private final ReplaceBindPhoneFragment fragment;

    public PhoneCodeWatcher(ReplaceBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (s.length() < 1) {
            fragment.getBinding().btnVerify.getHelper().i0(Color.parseColor("#CCCED9"));
        } else {
            fragment.getBinding().btnVerify.getHelper().i0(Color.parseColor("#4D70FF"));
        }
    }
}
