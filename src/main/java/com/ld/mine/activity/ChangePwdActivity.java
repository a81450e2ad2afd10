/*
 * Password-change screen driven by an SMS code. The user requests a code of the find-password type
 * for the phone number, then submits phone, new password and code to LoginApi.resetPassword. The
 * phone field starts with PhoneHelper.lastPhone and is written back whenever its text is a valid
 * number. Each request reports through a (result, error) callback; only a successful reset
 * finishes the activity with RESULT_OK. initViews and bindListeners use binding and the inflated
 * views, so onCreate calls them after super.onCreate.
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

public class ChangePwdActivity extends LDActivity<ActivityForgetPwdBinding> {
    
    public void initViews() {
        TextView tvCenter = findViewById(R.id.tv_center);
        tvCenter.setText(R.string.modify_password);
        // Closing with the back arrow sets no result, so the caller sees the default result.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        binding.editPhone.setText(PhoneHelper.lastPhone);
        binding.editPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                // Saves only numbers that pass isValidPhone, so a half-typed number never replaces
                // the stored one.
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
        changePassword();
    }

    private void onSendCodeClick(View view) {
        String number = binding.editPhone.getText().toString();
        // An empty field gets its own message here; any other invalid format is rejected later by
        // InputValidator in sendVerifyCode.
        if (TextUtils.isEmpty(number)) {
            ToastUtils3.showError(getString(R.string.input_phone_number));
            return;
        }
        // Focus moves to the code field before the number is validated, so it moves even when
        // validation then rejects the number.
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
        // A null or empty message means the number passed; any text is shown as the error and no
        // request is sent.
        String errorMsg = InputValidator.validatePhone(phoneNumber);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils3.showError(errorMsg);
            return;
        }
        // The countdown starts before the request and does not depend on its outcome, so a failed
        // send still locks the button for the countdown.
        ViewHelper.startCountdown(binding.getVerifyCode);
        String smsType = AccountManager2.getVerifyTypeKey(VerifyCodeType.TYPE_FIND_PASSWORD_CODE);
        LoginApi.getInstance(this).sendSmsCode(phoneNumber, smsType, UserSession.getSessionId(), this::onSendCodeResult);
    }

    /**
     * 修改密码
     */
    public final void changePassword() {
        AccountInfo info = new AccountInfo();
        info.phone = binding.editPhone.getText().toString();
        info.password = binding.newPwd.getText().toString();
        info.verifyCode = binding.editCode.getText().toString();
        // The loading indicator appears before validation, so the rejection branch must hide it
        // again.
        showLoading(getString(R.string.changing_password));
        String errorMsg = InputValidator.validateResetInput(info.phone, info.password, info.verifyCode);
        if (!TextUtils.isEmpty(errorMsg)) {
            hideLoading();
            ToastUtils3.showError(errorMsg);
            return;
        }
        // The indicator stays up until onChangeResult runs, which hides it.
        LoginApi.getInstance(this).resetPassword(info.phone, info.password, info.verifyCode, this::onChangeResult);
    }

    private void onSendCodeResult(ApiResponse result, Throwable error) {
        // Checks in order: a thrown error, then a missing response, then the server's success
        // flag.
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

    private void onChangeResult(ApiResponse result, Throwable error) {
        // Hiding the indicator first clears it on every branch below.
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
            ToastUtils3.showSuccess(getString(R.string.operate_successful));
            // The result is set before finish() so the caller receives RESULT_OK; every failure
            // branch leaves the screen open for another attempt.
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
