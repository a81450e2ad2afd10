/*
 * Reads a code from the input, sends it through ApiClient on the schedulers RxHelper supplies, and
 * turns the reply into a toast. The confirm button is disabled for the length of each request and
 * re-enabled on either outcome, so only one request is in flight at a time.
 */
package com.ld.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.FragmentBenefitsLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.entity.VipRewardInfo;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;

import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

/**
 * The buy page's benefits entry: a benefit (redeem) code is sent to the server, which alone grants
 * what it is worth.
 */
public class BenefitsFragment extends LDFragment<FragmentBenefitsLayoutBinding> {

    @NonNull
    @Override
    public FragmentBenefitsLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentBenefitsLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.redeem_vip));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Joins two string resources with a newline, so the footer shows them as two lines.
        binding.footerDesc.setText(ResourceUtils.getString(R.string.input_redeem1) + "\n" + ResourceUtils.getString(R.string.input_redeem2));
        binding.confirm.setOnClickListener(v -> redeem());
    }

    private void redeem() {
        // The code is trimmed, so surrounding spaces are not sent. A blank or all-space input
        // returns early with no request and no message.
        String code = binding.input.getText().toString().trim();
        if (code.isEmpty()) {
            return;
        }
        // Disabled before subscribing, so a second tap cannot submit the code again while the
        // first request is running.
        binding.confirm.setEnabled(false);
        ApiClient.getInstance().redeemVip(code)
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<VipRewardInfo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // If binding is null by the time the reply arrives, the button is left
                        // alone and only the toast is shown.
                        if (binding != null) {
                            binding.confirm.setEnabled(true);
                        }
                        ToastUtils3.showText(ResourceUtils.getString(R.string.network_error));
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<VipRewardInfo> response) {
                        super.onNext(response);
                        if (binding != null) {
                            binding.confirm.setEnabled(true);
                        }
                        // On success the success string is shown. On failure the server message is
                        // shown if it is non-empty; if it is empty or null, the generic failure
                        // string is shown instead.
                        if (response.isSuccess()) {
                            ToastUtils3.showRes(R.string.redeem_success);
                        } else if (!TextUtils.isEmpty(response.message)) {
                            ToastUtils3.showText(response.message);
                        } else {
                            ToastUtils3.showRes(R.string.redeem_failure);
                        }
                    }
                });
    }
}
