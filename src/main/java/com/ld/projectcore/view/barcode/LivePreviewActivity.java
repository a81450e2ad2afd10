package com.ld.projectcore.view.barcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.databinding.ActivityLivePreviewBinding;

/**
 * QR-code scan screen. The camera preview is the barcode library's view; a decoded code is handed
 * to onScanned, which returns it to the caller as the "codeValue" extra (RESULT_OK). Back and exit
 * close without a result.
 */
public class LivePreviewActivity extends LDActivity<ActivityLivePreviewBinding> {

    @NonNull
    @Override
    public ActivityLivePreviewBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityLivePreviewBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgExit.setOnClickListener(v -> finish());
    }

    public void onScanned(String codeValue) {
        setResult(RESULT_OK, new Intent().putExtra("codeValue", codeValue));
        finish();
    }
}
