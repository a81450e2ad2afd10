/*
 * Activity that hosts VIP prompts chosen by an integer type. TYPE_VIP_TIPS (1000) shows a
 * tap-to-close overlay and stops streaming, and TYPE_VIP_CHANGE (1001) opens the got-VIP dialog
 * and finishes when that dialog is dismissed. onCreate() reads type and data from the "arguments"
 * bundle, and both it and onNewIntent() then call showByType.
 */
package com.prinono.cloud.view.dialog;

import app.util.KeyboardUtils2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.databinding.ViewTransBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;

import app.cloud.holder.LinkCoreManager;

public class TransActivity extends LDActivity<ViewTransBinding> {
    public static final int TYPE_VIP_TIPS = 1000;
    public static final int TYPE_VIP_CHANGE = TYPE_VIP_TIPS + 1;

    public int type;
    public Object data;
    @Override
    public ViewTransBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ViewTransBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("arguments");
        if (bundle != null) {
            type = bundle.getInt("type");
            data = bundle.getSerializable("data");
        }
        // Without an arguments bundle, type stays 0, so showByType only hides the overlay.
        showByType();

    }


    private void onCloseClick(View view) {
        finish();
    }


    public final void showByType() {
        // The overlay is hidden first so that a repeated call with another type does not leave it
        // showing.
        binding.wakeUpContainer.setVisibility(View.GONE);
        if (type == TYPE_VIP_TIPS) {
            KeyboardUtils2.adaptToScreen(this);
            binding.wakeUpContainer.setVisibility(View.VISIBLE);
            binding.wakeUpContainer.setOnClickListener(this::onCloseClick);
            LinkCoreManager.getInstance().getUserManager().stopStreaming();
        } else if (type == TYPE_VIP_CHANGE) {
            // data must be a UserVipChangePopup; otherwise nothing is shown and the activity stays
            // open.
            if (!(data instanceof UserVipChangePopup)) {
                return;
            }
            DialogFactory.VipDialogs.showGotVipDialog(this, (UserVipChangePopup) data, new DialogFactory.DialogListener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                }

                @Override
                public void onDismiss() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Here type comes from a top-level "type" extra, not from the arguments bundle, and data
        // keeps its earlier value; a missing extra gives 0.
        type = intent.getIntExtra("type", 0);
        showByType();

    }


}
