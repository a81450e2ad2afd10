/*
 * Opens a centred popup straight on a speed-test result. onCreate hides the loading area, shows
 * the result area with the two constructor strings, and makes the refresh button close the popup.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogTestSpeedBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Network speed result: the caller's text and value; the refresh button closes it.
 */
public class DialogTestSpeedView extends CenterPopupView {
    public final String content;
    public final String value;

    public DialogTestSpeedView(@NonNull Context context, String content, String value) {
        super(context);
        this.content = content;
        this.value = value;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_test_speed;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogTestSpeedBinding binding = DialogTestSpeedBinding.bind(getPopupImplView());
        binding.testLoading.setVisibility(View.GONE);
        binding.testResult.setVisibility(View.VISIBLE);
        // The two strings are joined with one space, so content "Latency" and value "35 ms" read
        // "Latency 35 ms"; a null part prints as "null".
        binding.testResultText.setText(content + " " + value);
        binding.refresh.setOnClickListener(v -> dismiss());
    }
}
