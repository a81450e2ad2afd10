/*
 * Shows a field for redeeming a VIP code and a confirm button whose colours track whether the
 * field has text. onViewCreated calls setupViews, which wires the watcher and the click handler,
 * sets the two-line footer hint and focuses the field, showing the keyboard shortly after. Confirm
 * sends the trimmed code through ApiClient.redeemVip and reports the outcome with toasts.
 */
package com.ld.mine.fragment;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ld.mine.R;
import com.ld.mine.databinding.RedeemLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.entity.VipRewardInfo;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;

import text.SimpleTextWatcher;

public class RedeemFragment extends LDFragment<RedeemLayoutBinding> {
    /**
     * Runs from a delayed post in setupViews, against the same input field that was given focus.
     */
    private void showKeyboard() {
        KeyboardUtils.showSoftInput(binding.input);
    }

    @Override
    public RedeemLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RedeemLayoutBinding.inflate(inflater, container, false);
    }

    public void setupViews() {
        // 默认（白）
        binding.confirm.getHelper().setBackgroundColorNormal(Color.parseColor("#E5E6EB"));
        binding.confirm.setTextColor(Color.parseColor("#B1B7C2"));
        binding.input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Checks the untrimmed text, so a field of spaces shows the active colours while
                // the click handler still treats it as empty.
                if (s.length() > 0) {
                    // 蓝
                    binding.confirm.getHelper().setBackgroundColorNormal(Color.parseColor("#0068FF"));
                    binding.confirm.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    // 默认（白）
                    binding.confirm.getHelper().setBackgroundColorNormal(Color.parseColor("#E5E6EB"));
                    binding.confirm.setTextColor(Color.parseColor("#B1B7C2"));
                }
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.input.getText().toString().trim();
                // A blank code, e.g. "   " trimmed to "", returns without a request or any toast.
                if (code.isEmpty()) {
                    return;
                }
                ApiClient.getInstance().redeemVip(code)
                        .compose(RxHelper.schedulers())
                        .subscribe(new ApiObserver<ApiResponse<VipRewardInfo>>() {
                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                                ToastUtils3.showText(ResourceUtils.getString(R.string.network_error));
                            }

                            @Override
                            public void onNext(@NonNull ApiResponse<VipRewardInfo> vipRewardInfoApiResponse) {
                                super.onNext(vipRewardInfoApiResponse);
                                // Success toasts and hides the keyboard but leaves the field's
                                // text as it is; a failure prefers the server's message and falls
                                // back to redeem_failure when that message is null or empty.
                                if (vipRewardInfoApiResponse.isSuccess()) {
                                    ToastUtils3.showRes(R.string.redeem_success);
                                    KeyboardUtils.hideSoftInput(binding.input);
                                } else {
                                    if (!TextUtils.isEmpty(vipRewardInfoApiResponse.message)) {
                                        ToastUtils3.showText(vipRewardInfoApiResponse.message);
                                    } else {
                                        ToastUtils3.showRes(R.string.redeem_failure);
                                    }
                                }
                            }
                        });
            }
        });

        // The two hint strings are joined with a line break so they show on separate lines in the
        // footer.
        String exchangeHint = ResourceUtils.getString(R.string.input_redeem1) + "\n" + ResourceUtils.getString(R.string.input_redeem2);
        binding.footerDesc.setText(exchangeHint);

        // 弹出键盘
        binding.input.requestFocus();
        // Opens the keyboard 500 ms after the focus request instead of in the same step.
        binding.input.postDelayed(this::showKeyboard, 500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.redeem_vip));
    }
}
