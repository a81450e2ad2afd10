/*
 * Username-and-password login screen. onCreate focuses the account field, clears the agreement
 * checkbox and wires the clicks. A login click fills the loginInfo field and checks that both
 * fields are non-empty. doLogin then needs the app not to be busy and the agreement to be ticked
 * before it shows loading and calls the SDK login handler, which finishes the screen on success
 * and shows a toast on failure. The agreement and privacy links open a web-view fragment, giving
 * it a title and a URL.
 */
package com.bralavan.connect.login;

import app.util.AppStateManager;
import app.util.ToastUtils3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDWebViewFragment;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.obrinor.connect.R;
import com.obrinor.connect.databinding.ActivityOverseaPwLoginBinding;

import app.upload2.RetrofitFactory;

import app.config2.UrlConfig;

public class OverseaPWLoginActivity extends LDActivity<ActivityOverseaPwLoginBinding> {
    public static final String LOG_TAG = "Login--LoginActivity:";
    /**
     * Filled by onLoginClick and read by doLogin, so doLogin sends whatever the last click stored.
     */
    public LoginInfo loginInfo;
    public String username;

    private void handleLoginResult(Context context, Boolean success, String message) {
        // Hides the loading dialog that doLogin showed before calling startLogin.
        hideLoading();
        if (success) {
            finish();
        } else {
            ToastUtils3.show(message);
        }
    }

    public void focusUsername() {
        binding.editAccount.requestFocus();
    }

    public void uncheckAgreement() {
        binding.checkContainer.checkBox.setChecked(false);
    }

    private void onLoginClick(View view) {
        // A new LoginInfo replaces the field before validation, even when validation then fails.
        loginInfo = new LoginInfo();
        username = binding.editAccount.getText().toString();
        loginInfo.username = username;
        loginInfo.password = binding.editPwd.getText().toString();
        loginInfo.loginmode = "username";
        // TextUtils.isEmpty only rejects zero length, so a username of only spaces such as "  "
        // passes this check.
        if (TextUtils.isEmpty(username)) {
            ToastUtils3.show(getString(R.string.input_account));
            return;
        }
        if(TextUtils.isEmpty(binding.editPwd.getText().toString())){
            ToastUtils3.show(getString(R.string.input_password));
            return;
        }
        doLogin();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void toggleAgreement(View view) {
        // Tapping anywhere in the container flips the checkbox, not just tapping the box itself.
        binding.checkContainer.checkBox.setChecked(!binding.checkContainer.checkBox.isChecked());
    }

    private void openUserAgreement(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.user_agreement));
        bundle.putString("url", UrlConfig.getAgreementUrl());
        // The fragment receives the page under the bundle keys "title" and "url".
        start(LDWebViewFragment.class, bundle, null);
    }

    private void openUserPolicy(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.user_policy));
        bundle.putString("url",  UrlConfig.getPrivacyPolicyUrl());
        start(LDWebViewFragment.class, bundle, null);
    }

    public void doLogin() {
        // When the app reports it is busy, the click is dropped with no toast and no loading
        // dialog.
        if (AppStateManager.getInstance().isBusy()) return;

        // This check runs after the field checks, so empty fields are reported before an unticked
        // agreement.
        if (!binding.checkContainer.checkBox.isChecked()) {
            ToastUtils3.show(getString(R.string.please_read_and_agree));
            return;
        }
        showLoading(getString(R.string.logining));
        RetrofitFactory.getInstance().getSdk().getLoginHandler().startLogin(this, loginInfo, (context, success, message) -> {
            handleLoginResult(context, success, message);
        });
    }

    @Override
    public ActivityOverseaPwLoginBinding onCreateViewBinding(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return ActivityOverseaPwLoginBinding.inflate(layoutInflater);
    }
    public void bindClickListeners() {
        binding.login.setOnClickListener(this::onLoginClick);
        binding.closeImg.setOnClickListener(this::onBackClick);
        binding.checkContainer.container.setOnClickListener(this::toggleAgreement);
        binding.checkContainer.userProtocol.setOnClickListener(this::openUserAgreement);
        binding.checkContainer.privacyPolicy.setOnClickListener(this::openUserPolicy);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        focusUsername();
        // The agreement starts unticked each time the screen is created, so it has to be ticked
        // again on every new screen.
        uncheckAgreement();
        bindClickListeners();
    }
}
