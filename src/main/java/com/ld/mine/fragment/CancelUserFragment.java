/*
 * Runs the code-confirmation step of account deletion. It shows a warning and the masked phone on
 * record, requests an SMS code to that phone with the "tovoid" key, and submits the typed code
 * with the user id, token and phone. A successful reply shows a toast and logs the account out,
 * and a 200 send reply starts a resend countdown posted on the code view itself. onDestroyView
 * removes that runnable while the binding is still set.
 */
package com.ld.mine.fragment;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.CancelUserLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.account.AccountManager;

import text.SimpleTextWatcher;

import app.upload2.LoginApi;

import app.cloud.holder.LinkCoreManager;

import session.UserSession;

/**
 * 注销账号 验证码界面
 */
public class CancelUserFragment extends LDFragment<CancelUserLayoutBinding> {

    /**
     * Read once at construction, and it supplies the phone used for display, for sending and for
     * submitting.
     */
    public AccountManager accountManager = LinkCoreManager.getInstance().getAccountManager();

    @Override
    public CancelUserLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CancelUserLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle("注销验证");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal uses the code view's own queue, which is the same queue startCountdown posts to.
        if (binding != null) {
            binding.codeView.removeCallbacks(countdownRunnable);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void onCancelClick(@NonNull View v) {
        // An empty code returns silently, with no message.
        if (binding.msgEditText.getText().length() < 1) return;
        // User id and token are read fresh from LinkCoreManager, and the phone comes from the
        // field's manager.
        LoginApi.getInstance(activity).fetchPhoneInfo(
                LinkCoreManager.getInstance().getAccountManager().getUserInfo().userId,
                LinkCoreManager.getInstance().getAccountManager().getUserInfo().token,
                accountManager.getUserInfo().phone,
                binding.msgEditText.getText().toString(),
                (response, throwable) -> {
            onCancelResult(response, throwable);
        });
    }

    /**
     * Static, so it touches no fragment state and can run after the view is gone. A null response
     * reports a send failure.
     */
    public static void onCancelResult(com.ld.sdk.account.api.result.ApiResponse response, Throwable throwable) {
        if (response == null) {
            ToastUtils3.show(ResourceUtils.getString(R.string.send_fail));
            return;
        }
        // Success is judged by isSuccess, not by code 200 as in the send reply. Logout follows the
        // success toast.
        if (response.isSuccess()) {
            ToastUtils3.showSuccess(ResourceUtils.getString(R.string.cancel_account_success));
            LinkCoreManager.getInstance().getAccountManager().logout();
        } else {
            ToastUtils3.show(response.message);
        }
    }

    private void onSendCodeClick(@NonNull View v) {
        // Sends to the full phone on record, not the masked text in the phone box.
        sendVerifyCode(accountManager.getUserInfo().phone);
    }

    private void onSendCodeResult(com.ld.sdk.account.api.result.ApiResponse response, Throwable throwable) {
        if (response == null) {
            return;
        }
        ToastUtils3.show(response.message);
        // The binding check skips the countdown when the reply arrives after the view was
        // destroyed.
        if (response.code == 200 && binding != null) {
            startCountdown(binding.codeView);
        }
    }

    public void initViews() {
        binding.tipsText.setText(Html.fromHtml("注销账号仅支持账号本人操作。<br>1. 注销账号将删除注销账号将删除注销账号将删除所有账号数据（包括会员特权、充值数据）<br>2. 此账号将<font color='#FF0000'>永久销毁，无法在任何设备上使用</font>，请谨慎操作。"));
        // The phone box shows only a masked copy of the number, made by TabMineFragment.maskPhone
        // for display.
        binding.phoneEditText.setText(com.ld.mine.fragment.TabMineFragment.maskPhone(accountManager.getUserInfo().phone));

        // 添加输入框文本变化监听器
        binding.msgEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() < 1) {
                    binding.bindMsgButton.getHelper().setBackgroundColor(Color.parseColor("#CCCED9"));
                } else {
                    binding.bindMsgButton.getHelper().setBackgroundColor(Color.parseColor("#4D70FF"));
                }
            }
        });
        // Sets the starting colour, because the watcher fires only on later changes.
        if (binding.msgEditText.getText().length() < 1) {
            binding.bindMsgButton.getHelper().setBackgroundColor(Color.parseColor("#CCCED9"));
        } else {
            binding.bindMsgButton.getHelper().setBackgroundColor(Color.parseColor("#4D70FF"));
        }
        binding.bindMsgButton.setOnClickListener(this::onCancelClick);
        binding.codeView.setOnClickListener(this::onSendCodeClick);
    }

    // 发送手机验证码
    public final void sendVerifyCode(String phone) {
        // Uses the fixed "tovoid" code key, and the reply goes to onSendCodeResult.
        LoginApi.getInstance(getContext()).sendSmsCode(phone, "tovoid", UserSession.getSessionParam(),
                (response, throwable) -> {
            onSendCodeResult(response, throwable);
        });
    }

    // 验证码倒计时
    public int countdownSeconds = 60; // 倒计时60秒
    public Runnable countdownRunnable;

    /**
     * Follows the same 60-second cycle as BindPhoneFragment, but posts on the label's view queue
     * instead of a Handler. Each tick shows the seconds left, and at 0 it resets to 60 and makes
     * the label clickable again.
     */
    public void startCountdown(TextView textView) {

        // 设置文字颜色
        textView.setTextColor(Color.parseColor("#B4B6BF"));
        textView.setClickable(false);
        // 设置倒计时文字
        textView.setText(ResourceUtils.getString(R.string.resend_verification_code) + " " + countdownSeconds + "s");
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                // 更新倒计时文字
                if (countdownSeconds > 0) {
                    textView.setText(ResourceUtils.getString(R.string.resend_verification_code) + " " + countdownSeconds + "s");
                    // Reposting on the view keeps each tick on the queue that onDestroyView
                    // clears.
                    textView.postDelayed(this, 1000); // 1秒后执行下一次更新
                    textView.setTag(countdownSeconds);
                    return;
                }
                countdownSeconds = 60;
                textView.setText(R.string.send_verification_code);
                textView.setClickable(true);
                // 设置文字颜色
                textView.setTextColor(Color.parseColor("#4D70FF"));
            }
        };
        // The first tick comes one second after the initial 60s label.
        textView.postDelayed(countdownRunnable, 1000);
    }
}
