/*
 * Walks the user through replacing the bound phone number on one screen by swapping three
 * containers. The current number gets a code first. Once verifySms accepts that code, the
 * new-number container appears; a code sent to the new number and verified again leads to
 * changePhone. The needChange flag is passed through every callback to tell the two rounds apart:
 * false for the current number, true for the new one. After a successful change the new phone is
 * stored, the account is logged out and the activity finishes.
 */
package com.ld.mine.fragment;

import app.util.ViewHelper;
import app.util.ToastUtils3;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.ReplaceBindPhoneLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.VerifyCodeType;
import com.ld.sdk.account.entry.info.AccountInfo;

import app.account.AccountManager2;
import app.account.InputValidator;
import app.cloud.holder.LinkCoreManager;
import app.upload2.LoginApi;

import session.UserSession;

public class ReplaceBindPhoneFragment extends LDFragment<ReplaceBindPhoneLayoutBinding> {
    /**
     * First round: the code goes to the current number, so needChange is false.
     */
    private void onSendCodeClick(String phone, View v) {
        sendVerifyCode(phone, false);
    }

    private void onResendCodeClick(String phone, boolean needChange, View v) {
        sendVerifyCode(phone, needChange);
    }

    private void onVerifyClick(String phone, boolean needChange, View v) {
        String verifyCode = binding.verifyCode.getText().toString();
        submitVerifyCode(phone, verifyCode, needChange);
    }

    /**
     * Every path hides the loading shown by sendVerifyCode. On success it swaps to the message
     * container, clears the code, starts the resend countdown and rebinds both buttons to this
     * round's phone and flag. The response message is toasted whether or not the send succeeded.
     */
    private void onSendCodeResult(String phone, boolean needChange, ApiResponse response, Throwable e) {
        if (e != null) {
            ToastUtils3.showShort(e.getMessage());
            activity.hideLoading();
            return;
        }
        if (response == null) {
            ToastUtils3.showShort(getString(R.string.send_fail));
            activity.hideLoading();
            return;
        }
        if (response.isSuccess()) {
            binding.messageContainer.setVisibility(View.VISIBLE);
            binding.phoneContainer.setVisibility(View.GONE);
            binding.newPhoneContainer.setVisibility(View.GONE);
            String tipStr = getString(R.string.tip_send_message, phone);
            binding.verifyCodeBtn.setTag(null);
            binding.verifyCode.setText("");
            ViewHelper.startCountdown(binding.verifyCodeBtn);
            binding.verifyCodeBtn.setOnClickListener(v -> onResendCodeClick(phone, needChange, v));

            // The field was just cleared, so text is empty here and the first branch sets the
            // verify button's empty-state colour; the watcher takes over on edits.
            final String text = binding.verifyCode.getText().toString();
            final PhoneCodeWatcher phoneCodeWatcher = new PhoneCodeWatcher(this);
            // A new watcher is added on each successful send, including resends and the second
            // round.
            binding.verifyCode.addTextChangedListener(phoneCodeWatcher);
            if (text.length() < 1) {
                binding.msgButton.getHelper().setBackgroundColorNormal(Color.parseColor("#CCCED9"));
            } else {
                binding.msgButton.getHelper().setBackgroundColorNormal(Color.parseColor("#4D70FF"));
            }
            binding.messageTips.setText(tipStr);
            binding.msgButton.setOnClickListener(v -> onVerifyClick(phone, needChange, v));
        }
        ToastUtils3.showShort(response.message);
        activity.hideLoading();
    }

    /**
     * Result of changePhone. On success the new phone is saved before the activity check, so it is
     * stored even if the screen is already going away; only a live activity gets the logout and
     * finish.
     */
    private void onUnbindResult(AccountInfo accountInfo, ApiResponse response, Throwable e) {
        if (e != null) {
            ToastUtils3.showShort(e.getMessage());
            return;
        }
        if (response == null) {
            ToastUtils3.showShort(getString(R.string.send_fail));
            return;
        }
        if (response.isSuccess()) {
            LinkCoreManager.getInstance().getAccountManager().setPhone(accountInfo.phone);
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            LinkCoreManager.getInstance().getAccountManager().logout();
            activity.finish();
        }
        ToastUtils3.showShort(response.message);
    }

    private void onChangePhoneClick(View v) {
        sendVerifyCode(binding.newPhone.getText().toString(), true);
    }

    /**
     * Result of verifySms. Success in the first round reveals the new-number entry. In the second
     * round it calls changePhone with the stored uid, token and old phone plus the new phone and
     * its code. A failed response toasts its message, while an error or null response toasts and
     * returns before hideLoading.
     */
    private void onVerifyResult(boolean needChange, String phone, String code, AccountInfo accountInfo, ApiResponse response, Throwable error) {
        if (error != null) {
            ToastUtils3.showShort(error.getMessage());
            return;
        }
        if (response == null) {
            ToastUtils3.showShort(getString(R.string.send_fail));
            return;
        }
        if (response.isSuccess()) {
            if (needChange) {
                LoginApi.getInstance(getContext()).changePhone(UserSession.getUid(), UserSession.getAccount().token, UserSession.getAccount().phone, phone, code, (response1, throwable) -> onUnbindResult(accountInfo, response1, throwable));
            } else {
                binding.messageContainer.setVisibility(View.GONE);
                binding.phoneContainer.setVisibility(View.GONE);
                binding.newPhoneContainer.setVisibility(View.VISIBLE);
                binding.newPhoneButton.setOnClickListener(this::onChangePhoneClick);
            }
        } else {
            ToastUtils3.showShort(response.message);
        }
        activity.hideLoading();
    }

    public void setupPhoneView() {
        // The number is read once here and captured by the send-code listener.
        String phone = UserSession.getAccount().phone;
        binding.phoneTv.setText(phone);
        binding.replacePhoneBtn.setOnClickListener(v -> onSendCodeClick(phone, v));

        binding.messageContainer.setVisibility(View.GONE);
        binding.newPhoneContainer.setVisibility(View.GONE);
        binding.phoneContainer.setVisibility(View.VISIBLE);
    }

    public final void sendVerifyCode(String phone, boolean isChangePhone) {
        String ret = InputValidator.validatePhone(phone);
        // validatePhone gives an empty or null string for a valid number, and otherwise the
        // message to toast.
        if (TextUtils.isEmpty(ret)) {
            // Both rounds request codes with the unbind-phone type key.
            String type = AccountManager2.getVerifyTypeKey(VerifyCodeType.TYPE_UNBIND_PHONE_CODE);
            activity.showLoading(getString(R.string.sending));
            LoginApi.getInstance(getContext()).sendSmsCode(phone, type, UserSession.getUid(), (apiResponse, e) -> onSendCodeResult(phone, isChangePhone, apiResponse, e));
        } else {
            ToastUtils3.showShort(ret);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPhoneView();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(getString(R.string.bind_phone));
    }

    @Override
    public ReplaceBindPhoneLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ReplaceBindPhoneLayoutBinding.inflate(inflater, container, false);
    }

    public final void submitVerifyCode(String phone, String code, boolean isChangePhone) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.phone = phone;
        accountInfo.verifyCode = code;
        // Same convention as sendVerifyCode: an empty result means the phone and code passed, and
        // the request goes out with the fixed "modifyphone" type.
        String ret = InputValidator.validatePhoneCode(phone, code);
        if (TextUtils.isEmpty(ret)) {
            LoginApi.getInstance(getContext()).verifySms(accountInfo.phone, accountInfo.verifyCode, "modifyphone", (response1, throwable) -> onVerifyResult(isChangePhone, phone, code, accountInfo, response1, throwable));
        } else {
            ToastUtils3.showShort(ret);
        }
    }
}
