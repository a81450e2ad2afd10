/*
 * Confirm handler for the account-cancellation dialog: onConfirm casts the stored activity to
 * LDActivity and opens CancelUserFragment by class name, passing an empty bundle and an empty
 * result callback; onCancel keeps the default.
 */
package com.prinono.cloud.view.dialog;

import app.util.Callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ld.projectcore.base.LDActivity;

public class CancelUserDialogListener extends DialogFactory.DialogListener {
    private final Activity activity;

    public CancelUserDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ((LDActivity) activity).start("com.ld.mine.fragment.CancelUserFragment", new Bundle(), (Callbacks.Action2<Integer, Intent>) (requestCode, data) -> {
        });
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }
}
