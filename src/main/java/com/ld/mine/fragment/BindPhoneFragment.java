/*
 * Runs a two-step flow that attaches a phone number to the account or replaces the one on record.
 * The user types a number, an SMS code is requested for it, and the typed code is then submitted.
 * The `phone` field links the steps: the phone step writes it and the code step reads it. Whether
 * the account already has a phone on record picks both the SMS code type and the submit call,
 * which is verifySms with "modifyphone" when a phone exists and bindPhone otherwise. A 200 reply
 * stores the number and finishes the activity, and a main-looper Handler runs the resend countdown
 * until the view is destroyed.
 */
package com.ld.mine.fragment;

import app.util.ToastUtils3;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.BindPhoneNumberLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.VerifyCodeType;
import com.ld.sdk.account.entry.info.AccountInfo;
import com.prinono.cloud.core.account.AccountManager;

import app.upload2.LoginApi;

import app.account.AccountManager2;
import app.account.InputValidator;

import app.cloud.holder.LinkCoreManager;

import session.UserSession;

/**
 * 更换绑定手机号
 */
public class BindPhoneFragment extends LDFragment<BindPhoneNumberLayoutBinding> {

    /**
     * View references are copied from the binding in initViews, so they are null until
     * onViewCreated has run.
     */
    public EditText phoneInput, codeInput;
    public TextView resendView, tipView;
    public Button phoneNextButton, codeNextButton;
    public View sendLayout, countdownLayout;
    /**
     * Holds the number from the last phone-step click, and the code step submits this value.
     */
    public String phone;

    /**
     * Resolved once when the fragment instance is constructed, and every account check below reads
     * it.
     */
    public AccountManager accountManager = LinkCoreManager.getInstance().getAccountManager();

    @Override
    public BindPhoneNumberLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return BindPhoneNumberLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(getString(R.string.bind_phone));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停止倒计时，避免界面销毁后继续更新
        countdownHandler.removeCallbacks(countdownRunnable);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews reads `binding`, so it runs here after the view exists and not earlier.
        initViews();
    }

    /**
     * 校验手机号并发送验证码
     */
    private void onPhoneNextClick(@NonNull View v) {
        // The field is assigned before the check, so a rejected entry still replaces the number
        // the code step would submit.
        phone = phoneInput.getText().toString();
        // Only 7 to 11 characters pass: "12345" (5) is rejected and "13800000000" (11) is
        // accepted. Format checks are left to InputValidator.validatePhone in sendVerifyCode.
        if (phone.equals("") || phone.length() < 7 || phone.length() > 11) {
            ToastUtils3.show(getString(R.string.phone_number_is_incorrect));
            return;
        }
        sendVerifyCode(phone);
    }

    // 更换手机号
    public void submitPhoneChange(String nPhone, String verifyCode) {
        // Both the current and the new phone fields carry the new number, and that is the number
        // sent in either branch.
        AccountInfo info = new AccountInfo();

        info.phone = nPhone;
        info.newPhone = nPhone;
        info.verifyCode = verifyCode;

        String errorMessage;

        // A non-empty phone on record means a change, which verifies the code with the
        // "modifyphone" purpose. An empty one means a first binding by user id.
        if (!TextUtils.isEmpty(accountManager.getUserInfo().phone)) {
            errorMessage = InputValidator.validatePhoneCode(info.phone, info.verifyCode);
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtils3.show(errorMessage);
                return;
            }
            LoginApi.getInstance(getContext()).verifySms(info.phone, info.verifyCode, "modifyphone", (response, throwable) -> {
                onBindPhoneResult(info, response, throwable);
            });
        } else {
            info.phone = nPhone;
            errorMessage = InputValidator.validatePhoneCode(info.phone, info.verifyCode);
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtils3.show(errorMessage);
                return;
            }
            LoginApi.getInstance(getContext()).bindPhone(accountManager.getUserInfo().userId, info.phone, info.verifyCode, (response, throwable) -> {
                onChangePhoneResult(info, response, throwable);
            });
        }
    }

    private void onBindPhoneResult(AccountInfo info, ApiResponse response, Throwable throwable) {
        // A null response returns without a toast, and the throwable is not read.
        if (response == null) {
            return;
        }
        // The server message is shown whatever the code, so the user sees failures too.
        ToastUtils3.show(response.message);
        if (response.code == 200) {
            // Only code 200 updates the stored phone and closes the hosting activity.
            accountManager.setPhone(info.phone);
            activity.finish();
        }
    }

    private void onChangePhoneResult(AccountInfo info, ApiResponse response, Throwable throwable) {
        // Handled the same way as onBindPhoneResult: a null response is ignored and a 200 stores
        // the number and finishes.
        if (response == null) {
            return;
        }
        ToastUtils3.show(response.message);
        if (response.code == 200) {
            accountManager.setPhone(info.phone);
            activity.finish();
        }
    }

    /**
     * 验证验证码是否正确
     */
    private void onCodeNextClick(@NonNull View v) {
        String code = codeInput.getText().toString();
        // Codes shorter than 4 characters are rejected here: "123" fails and "1234" passes. Any
        // further check happens in submitPhoneChange.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtils3.show(getString(R.string.input_verification_code));
            return;
        }
        // Submits with the number saved by the phone step, not the text now in the phone box.
        submitPhoneChange(phone, code);
    }

    /**
     * 发送手机验证码
     */
    private void onResendClick(String phone, @NonNull View v) {
        // `phone` is the number captured when onSendCodeResult set this listener, so a resend goes
        // to the number that was last sent to.
        sendVerifyCode(phone);
    }

    private void onSendCodeResult(String phone, ApiResponse response, Throwable throwable) {
        // isAdded guards against a reply that arrives after the fragment is detached, when
        // getString and the views could no longer be used.
        if (response == null || !isAdded()) {
            return;
        }
        ToastUtils3.show(response.message);
        // The resend listener is attached only once a send reply arrives, so resendView has no
        // click handler from this class before the first send.
        resendView.setOnClickListener(v -> onResendClick(phone, v));
        if (response.code == 200) {
            // Success swaps to the code-entry layout and names the target number in the tip.
            sendLayout.setVisibility(View.GONE);
            countdownLayout.setVisibility(View.VISIBLE);

            String content = getString(R.string.tip_send_message, phone);
            tipView.setText(content);

            startCountdown(resendView);
            tipView.setVisibility(View.VISIBLE);
            return;
        }

        // A failed send hides the tip. A successful send returns above and starts the countdown
        // instead.
        tipView.setVisibility(View.GONE);
    }


    /**
     * Binds the view fields and click handlers and shows the phone step first. It must run before
     * any method that touches the view fields.
     */
    public void initViews() {
        phoneInput = binding.phoneEditText;
        codeInput = binding.msgEditText;
        tipView = binding.tipsText;
        resendView = binding.codeView;
        phoneNextButton = binding.bindPhoneButton;
        codeNextButton = binding.bindMsgButton;
        sendLayout = binding.phoneLayout;
        countdownLayout = binding.msgLayout;

        phoneNextButton.setOnClickListener(this::onPhoneNextClick);
        codeNextButton.setOnClickListener(this::onCodeNextClick);

        // Starts on the phone-entry layout with the code layout hidden. onSendCodeResult swaps
        // them only on a 200 reply.
        sendLayout.setVisibility(View.VISIBLE);
        countdownLayout.setVisibility(View.GONE);
    }

    // 发送手机验证码
    public final void sendVerifyCode(String phone) {
        // This is the default type when the account has no phone. It is swapped for
        // TYPE_UNBIND_PHONE_CODE when a phone is on record.
        com.ld.sdk.account.entry.VerifyCodeType type = com.ld.sdk.account.entry.VerifyCodeType.TYPE_BANG_PHONE_CODE;
        // The type follows the same phone-on-record test that submitPhoneChange uses, so the code
        // requested matches the call it is later checked by.
        if (!TextUtils.isEmpty(accountManager.getUserInfo().phone)) {
            type = com.ld.sdk.account.entry.VerifyCodeType.TYPE_UNBIND_PHONE_CODE;
        }

        // An error string from the validator stops the request and is shown as is.
        String errorMessage = InputValidator.validatePhone(phone);
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils3.show(errorMessage);
            return;
        }
        // The enum is turned into the string key that the SMS request carries.
        String typeKey = AccountManager2.getVerifyTypeKey(type);
        // The reply is handed to onSendCodeResult with the same number, so a later resend targets
        // it.
        LoginApi.getInstance(getContext()).sendSmsCode(phone, typeKey, UserSession.getSessionParam(),
                (response, throwable) -> {
            onSendCodeResult(phone, response, throwable);
        });
    }

    // 验证码倒计时
    public int countdownSeconds = 60; // 倒计时60秒
    /**
     * Set by startCountdown and removed in onDestroyView.
     */
    private Runnable countdownRunnable;
    // Not the view's own queue: the view leaves the window before onDestroyView.
    private final Handler countdownHandler = new Handler(Looper.getMainLooper());

    /**
     * Greys out the label, disables it and shows "…60s", then ticks once per second. Trace: after
     * 1 s it shows 59s, and after 59 s it shows 1s. At the 60th tick the counter reaches 0, the
     * label and colour are restored and the label is clickable again.
     */
    public void startCountdown(TextView textView) {

        // 设置文字颜色
        textView.setTextColor(Color.parseColor("#B4B6BF"));
        textView.setClickable(false);
        // 设置倒计时文字
        textView.setText(getString(R.string.resend_verification_code) + " " + countdownSeconds + "s");
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // The counter is a shared field, so each tick of any running runnable decrements
                // the same value.
                countdownSeconds--;
                // 更新倒计时文字
                if (countdownSeconds > 0) {
                    textView.setText(getString(R.string.resend_verification_code) + " " + countdownSeconds + "s");
                    countdownHandler.postDelayed(this, 1000); // 1秒后执行下一次更新
                    // The tag carries the seconds left and is not updated on the final tick.
                    textView.setTag(countdownSeconds);
                    return;
                }
                // Resetting to 60 makes the next countdown start from the full length.
                countdownSeconds = 60;
                textView.setText(R.string.send_verification_code);
                textView.setClickable(true);
                // 设置文字颜色
                textView.setTextColor(Color.parseColor("#4D70FF"));
            }
        };
        // The first tick is delayed too, because the 60s label was already set above.
        countdownHandler.postDelayed(countdownRunnable, 1000); // 1秒后执行第一次更新
    }
}
