/*
 * Login screen using a phone number and an SMS code, the counterpart of LoginActivity. The phone
 * field is mirrored into LastAccountCache on every change and prefilled from it on resume, so text
 * carries over when switching screens. Sending a code starts a countdown on the button and
 * requests an SMS through LoginApi, with the outcome reported as a toast. Login builds a LoginInfo
 * in phone mode and checks both fields, the busy state and the agreement box before calling the
 * account manager. Success clears the cache and closes the screen.
 */
package com.ld.mine.activity;

import app.account.AccountManager2;
import app.cloud.holder.LinkCoreManager;
import app.config2.UrlConfig;
import app.upload2.LoginApi;
import app.util.AppStateManager;
import app.util.ToastUtils3;
import app.util.ViewHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.ActivityPhoneLoginBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDWebViewFragment;
import com.ld.sdk.LoginInterface;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.VerifyCodeType;
import com.ld.sdk.account.entry.info.LoginInfo;

import text.SimpleTextWatcher;

import cache.LastAccountCache;

/**
 * 登录输入手机号码
 */
public class PhoneLoginActivity extends LDActivity<ActivityPhoneLoginBinding> {
    public static final String TAG = "Login--PhoneLoginActivity:";

    public LoginInfo loginInfo;
    /**
     * Holds the time of the last back press that showed the exit hint. It starts at zero, so the
     * first press always shows the hint.
     */
    public long lastBackPressTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定手机输入监听
        bindPhoneWatcher();
        //清空协议选择
        clearAgreementCheck();
        //绑定监听
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the value last typed on either login screen. The watcher sees the same text and
        // writes nothing.
        binding.editPhoneNumber.setText(LastAccountCache.lastAccount);
        binding.editPhoneNumber.setSelection(LastAccountCache.lastAccount.length());
    }

    @Override
    public ActivityPhoneLoginBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityPhoneLoginBinding.inflate(layoutInflater);
    }

    public void bindListeners() {
        binding.login.setOnClickListener(this::onLoginClick);
        binding.getVerifyCode.setOnClickListener(this::onSendCodeClick);
        binding.closeImage.setOnClickListener(this::onCloseClick);
        binding.accountLogin.setOnClickListener((c) -> {
            //账号登录
            onAccountLoginClick(c);
        });

        binding.checkContainer.container.setOnClickListener((c) -> {
            onAgreementCheckClick(c);
        });

        binding.oneClickLogin.setOnClickListener((v) -> {
            //一键登录
            onOneKeyLoginClick(v);
        });

        binding.checkContainer.userProtocol.setOnClickListener((c) -> {
            onUserAgreementClick(c);
        });

        binding.checkContainer.privacyPolicy.setOnClickListener((c) -> {
            onUserPolicyClick(c);
        });
    }

    /**
     * 登录
     */
    private void onLoginClick(View v) {
        String phoneNumber = binding.editPhoneNumber.getText().toString();
        //登录
        loginInfo = new LoginInfo();
        loginInfo.phone = phoneNumber;
        loginInfo.auth = binding.editCode.getText().toString();
        loginInfo.loginmode = "phone";

        // The phone number is checked before the code, so a missing number is reported first.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils3.show(getString(R.string.input_phone_number));
            return;
        }
        if (TextUtils.isEmpty(binding.editCode.getText().toString())) {
            ToastUtils3.show(getString(R.string.input_verification_code));
            return;
        }
        doLogin();
    }

    /**
     * 发送验证码
     */
    private void onSendCodeClick(View v) {
        String phoneNumber = binding.editPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils3.show(getString(R.string.input_phone_number));
            return;
        }
        // After a non-empty number is confirmed, focus moves to the code field so the user can
        // type the SMS code next.
        binding.editCode.requestFocus();
        sendVerifyCode();
    }

    /**
     * 关闭
     */
    private void onCloseClick(View v) {
        finish();
    }

    /**
     * 账号登录
     */
    private void onAccountLoginClick(View c) {
        // Unlike LoginActivity, this always writes the cache, then opens account login and
        // finishes, so the two screens replace each other.
        LastAccountCache.save(binding.editPhoneNumber.getText().toString());
        startActivity(LoginActivity.class, new Bundle(), PhoneLoginActivity::onLoginActivityResult);
        finish();
    }

    public static void onLoginActivityResult(Integer resultCode, Intent result) {

    }

    /**
     * 同意协议
     */
    private void onAgreementCheckClick(View c) {
        binding.checkContainer.checkBox.setChecked(!binding.checkContainer.checkBox.isChecked());
    }

    /**
     * 一键登录
     */
    private void onOneKeyLoginClick(View v) {
        LinkCoreManager.getInstance()
                .getAccountManager()
                .loginByType(this, LoginInterface.LoginType.ONK_KEY);
    }

    /**
     * 用户协议
     */
    private void onUserAgreementClick(View c) {
        Bundle bundle = new Bundle();
        // Passes isUserAgreement true here and false for the privacy page; LoginActivity's
        // handlers do not set this key.
        bundle.putBoolean("isUserAgreement", true);
        bundle.putString("title", getString(com.ld.mine.R.string.user_agreement));
        bundle.putString("url", UrlConfig.getAgreementUrl());
        start(LDWebViewFragment.class, bundle, null);
    }

    /**
     * 用户隐私
     */
    private void onUserPolicyClick(View c) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUserAgreement", false);
        bundle.putString("title", getString(com.ld.mine.R.string.user_policy));
        bundle.putString("url", UrlConfig.getPrivacyPolicyUrl());
        start(LDWebViewFragment.class, bundle, null);
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Two presses within 3 seconds close every activity. Example: presses at 10000 and 12000
        // exit, while presses at 10000 and 14000 show the hint again and restart the timer.
        if (currentTimeMillis - lastBackPressTime > 3 * 1000) {
            // 超过3秒重置时间
            lastBackPressTime = currentTimeMillis;
            //再按一次退出
            ToastUtils3.show(getString(R.string.click_again_exit));
        } else {
            // 退出
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        }
    }

    public void bindPhoneWatcher() {
        binding.editPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Writes the phone text into the cache only when it changed, so LoginActivity can
                // prefill it.
                if (LastAccountCache.isDifferent(binding.editPhoneNumber.getText().toString())) {
                    LastAccountCache.save(binding.editPhoneNumber.getText().toString());
                }
            }
        });
        // Focus starts on the phone field when the screen is created.
        binding.editPhoneNumber.requestFocus();
    }

    public final void sendVerifyCode() {
        // 开始倒计时
        ViewHelper.startCountdown(binding.getVerifyCode);
        String
                type = AccountManager2.
                getVerifyTypeKey(VerifyCodeType.TYPE_USER_GET_PHONE_LOGIN_VERIFY_SMS);
        String phoneNumber = binding.editPhoneNumber.getText().toString();

        // The result arrives in onSendCodeResult as either a response or a throwable.
        LoginApi.
                getInstance(this).
                sendSmsCode(phoneNumber, type, "", this::onSendCodeResult);
    }

    public void clearAgreementCheck() {
        // Called on every creation, so each new instance requires the user to tick the agreement
        // again before doLogin proceeds.
        binding.checkContainer.checkBox.setChecked(false);
    }

    public void doLogin() {
        // While AppStateManager reports busy, the tap is ignored without any message.
        if (AppStateManager.getInstance().isBusy()) {
            return;
        }
        //请先阅读并同意用户协议
        if (!binding.checkContainer.checkBox.isChecked()) {
            ToastUtils3.show(getString(R.string.please_read_and_agree));
            return;
        }

        // The loading indicator shown here is hidden by onLoginResult on both outcomes.
        showLoading(getString(R.string.logining));
        LinkCoreManager.getInstance().getAccountManager().login(this, loginInfo, this::onLoginResult);
    }

    /**
     * Success clears the cache so the next login screen starts empty, then closes this screen.
     * Failure shows the error text. No phone number or code is stored.
     */
    private void onLoginResult(Context context, Boolean isLogin, String error) {
        hideLoading();
        if (isLogin) {
            LastAccountCache.save("");
            finish();
        } else {
            ToastUtils3.show(error);
        }
    }

    /**
     * A throwable takes precedence over the response. A successful response shows the server's
     * message as is, and a failed one prefixes it with the send-failure text.
     */
    private void onSendCodeResult(ApiResponse res, Throwable t) {
        if (t != null) {
            ToastUtils3.show(getString(R.string.send_fail) + ": " + t.getMessage());
        } else if (res != null) {
            if (res.isSuccess()) {
                ToastUtils3.show(res.message);
            } else {
                ToastUtils3.show(getString(R.string.send_fail) + ": " + res.message);
            }
        } else {
            // With neither a response nor an error, a fixed failure message ending in "code=8" is
            // shown.
            ToastUtils3.show(getString(R.string.send_fail) + ": code=8");
        }
    }
}
