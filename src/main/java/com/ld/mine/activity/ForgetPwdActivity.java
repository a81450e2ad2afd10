/*
 * Forgot-password screen that resets a password using an SMS code. The user fills in phone, new
 * password and code in the forget-password layout, requests a find-password code, then submits all
 * three to LoginApi.resetPassword. The phone field is prefilled from PhoneHelper.lastPhone and
 * saved back whenever it holds a valid number. Request outcomes arrive in (result, error)
 * callbacks, and only a successful reset returns RESULT_OK and closes the screen. onCreate calls
 * initViews and then bindListeners after super.onCreate, since both rely on binding and the
 * inflated views.
 */
package com.ld.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.AccountManager2;
import app.account.InputValidator;
import phone.PhoneHelper;
import session.UserSession;
import app.upload2.LoginApi;
import app.util.ToastUtils3;
import app.util.ViewHelper;
import text.SimpleTextWatcher;

import com.ld.mine.R;
import com.ld.mine.databinding.ActivityForgetPwdBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.VerifyCodeType;
import com.ld.sdk.account.entry.info.AccountInfo;

public class ForgetPwdActivity extends LDActivity<ActivityForgetPwdBinding> {
    
    public void initViews() {
        TextView tvCenter = findViewById(R.id.tv_center);
        tvCenter.setText(R.string.find_password);
        // Back closes the screen without setting a result.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        binding.editPhone.setText(PhoneHelper.lastPhone);
        binding.editPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                // The whole field is read instead of s, and only a number accepted by isValidPhone
                // is stored, so partial input never overwrites the saved phone.
                String phone = binding.editPhone.getText().toString();
                if (PhoneHelper.isValidPhone(phone)) {
                    PhoneHelper.savePhone(binding.editPhone.getText().toString());
                }
            }
        });
    }

    @Override
    public ActivityForgetPwdBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityForgetPwdBinding.inflate(inflater);
    }

    public void bindListeners() {
        binding.submit.setOnClickListener(this::onSubmitClick);
        binding.getVerifyCode.setOnClickListener(this::onSendCodeClick);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        ViewHelper.applyStatusBarInset(this, binding.header);
    }

    private void onSubmitClick(View view) {
        resetPassword();
    }

    private void onSendCodeClick(View view) {
        String number = binding.editPhone.getText().toString();
        // Empty input is caught here with its own message; format errors are reported by
        // InputValidator inside sendVerifyCode.
        if (TextUtils.isEmpty(number)) {
            ToastUtils3.showError(getString(R.string.input_phone_number));
            return;
        }
        // Focus jumps to the code field before validation, so it moves even if the number is then
        // rejected.
        binding.editCode.requestFocus();
        sendVerifyCode(number);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 发送验证码
     *
     * @param phoneNumber 手机号
     */
    public final void sendVerifyCode(String phoneNumber) {
        // An empty or null result from the validator means accept; otherwise the message is shown
        // and nothing is sent.
        String errorMsg = InputValidator.validatePhone(phoneNumber);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils3.showError(errorMsg);
            return;
        }
        // The countdown runs whether or not the send succeeds, because it starts before the
        // request is made.
        ViewHelper.startCountdown(binding.getVerifyCode);
        // Uses the find-password code type, the same type ChangePwdActivity requests.
        String smsType = AccountManager2.getVerifyTypeKey(VerifyCodeType.TYPE_FIND_PASSWORD_CODE);
        LoginApi.getInstance(this).sendSmsCode(phoneNumber, smsType, UserSession.getSessionId(), this::onSendCodeResult);
    }

    /**
     * 重置密码
     */
    public final void resetPassword() {
        AccountInfo info = new AccountInfo();
        info.phone = binding.editPhone.getText().toString();
        info.password = binding.newPwd.getText().toString();
        info.verifyCode = binding.editCode.getText().toString();
        // Loading is shown before validation, so a validation failure hides it again before
        // returning.
        showLoading(getString(R.string.find_password));
        String errorMsg = InputValidator.validateResetInput(info.phone, info.password, info.verifyCode);
        if (!TextUtils.isEmpty(errorMsg)) {
            hideLoading();
            ToastUtils3.showError(errorMsg);
            return;
        }
        // hideLoading is left to onResetResult, which runs once the request completes.
        LoginApi.getInstance(this).resetPassword(info.phone, info.password, info.verifyCode, this::onResetResult);
    }

    private void onSendCodeResult(ApiResponse result, Throwable error) {
        // Checks in order: a thrown error, then a null response, then isSuccess on the response
        // body.
        if (error != null) {
            ToastUtils3.showError(getString(R.string.send_fail) + ": " + error.getMessage());
            return;
        }
        if (result == null) {
            ToastUtils3.showError(getString(R.string.send_fail));
            return;
        }
        if (result.isSuccess()) {
            ToastUtils3.showError(getString(R.string.send_successful));
        } else {
            ToastUtils3.showError(result.message);
        }
    }

    private void onResetResult(ApiResponse result, Throwable error) {
        // Called first so the indicator is cleared whichever branch follows.
        hideLoading();
        if (error != null) {
            ToastUtils3.showError(getString(R.string.send_fail) + ": " + error.getMessage());
            return;
        }
        if (result == null) {
            ToastUtils3.showError(getString(R.string.send_fail));
            return;
        }
        if (result.isSuccess()) {
            ToastUtils3.showError(getString(R.string.operate_successful));
            // RESULT_OK is set before finish() so the caller can tell the reset succeeded; all
            // other branches keep the screen open for another attempt.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils3.showError(result.message);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initViews();
        bindListeners();
    }
}
