/*
 * Username-and-password login screen that remembers accounts that have logged in successfully.
 * Typing in the account field filters the stored account history by prefix and shows the matches
 * in a popup anchored under the field. Picking a match fills the field and, if a password was
 * stored for it, the password field too. The history is kept in preferences under "accounts", and
 * each password under "account-" plus the name, encoded with HexCipher. Both are written only
 * after a successful login and removed together when an entry is closed in the popup. The field
 * text is mirrored into LastAccountCache so this screen and PhoneLoginActivity prefill each other.
 */
package com.ld.mine.activity;

import app.cloud.holder.LinkCoreManager;
import app.config2.UrlConfig;
import app.config3.PopupBuilder;
import app.util.AppStateManager;
import app.util.DensityUtils2;
import util.HexCipher;
import prefs.PrefsUtils;
import app.util.ToastUtils3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.mine.R;
import com.ld.mine.databinding.ActLoginBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDWebViewFragment;
import com.ld.sdk.LoginInterface;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.prinono.cloud.view.dialog.AccountTipPop;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import text.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import cache.LastAccountCache;

public class LoginActivity extends LDActivity<ActLoginBinding> {
    public static final String TAG = "Login--LoginActivity:";

    public LoginInfo loginInfo;
    //历史登录账号
    public List<String> accounts = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at zero, so
     * the first press always shows the hint.
     */
    public long lastBackPressTime;

    // 跟踪选择来源
    public boolean selectedFromPopup = false;
    /**
     * The suggestion popup currently on screen. It is replaced on every showAccountTips call and
     * may still hold a dismissed popup, which is then dismissed again.
     */
    public BasePopupView accountPopup;
    public String username;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 聚焦
        focusUsername();
        // 初始化账号输入
        initAccountInput();

        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the value last typed on either login screen. setText fires the account watcher,
        // so a matching history entry can open the popup right away.
        binding.editAccount.setText(LastAccountCache.lastAccount);
        binding.editAccount.setSelection(LastAccountCache.lastAccount.length());
    }

    @Override
    public ActLoginBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActLoginBinding.inflate(layoutInflater);
    }


    /**
     * 聚焦
     */
    public void focusUsername() {
        binding.editAccount.requestFocus();
    }

    public final List<String> loadAccounts() {
        // A missing list becomes an empty one, so the watcher and focus handlers can call size()
        // without a null check. The field is reassigned so those handlers see the loaded list.
        List<String> accounts = (List<String>) PrefsUtils.getList(LoginActivity.this, "accounts");
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        this.accounts = accounts;
        return accounts;
    }

    public void initAccountInput() {
        // The history must be loaded before the watcher below is attached, because the watcher
        // reads the accounts field on every change.
        loadAccounts();

        binding.editAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                // Filtering runs only when there is history. The cache update further down runs in
                // every case.
                if (accounts.size() > 0) {
                    List<String> temp = new ArrayList<>();
                    // Empty text offers the whole history; otherwise it is a case-sensitive prefix
                    // match. Example: history ["abc", "abd", "xyz"] and typed "ab" gives ["abc",
                    // "abd"].
                    if (!TextUtils.isEmpty(s)) {
                        for (String a : accounts) {
                            if (a.startsWith(s.toString())) {
                                temp.add(a);
                            }
                        }
                    } else {
                        temp.addAll(accounts);
                    }
                    if (temp.size() > 0) {
                        // onTipClick sets the flag and then calls setText, which re-enters this
                        // watcher. The flag is used up here, so a pick closes the popup instead of
                        // reopening it.
                        if (selectedFromPopup) {
                            // 如果是从弹窗选择的，不显示弹窗
                            selectedFromPopup = false;
                            hideAccountPopup();
                        } else {
                            showAccountTips(temp);
                        }
                    } else {
                        hideAccountPopup();
                    }
                }

                // Keeps LastAccountCache equal to the field text, writing only when the value
                // changed.
                if (LastAccountCache.isDifferent(binding.editAccount.getText().toString())) {
                    LastAccountCache.save(binding.editAccount.getText().toString());
                }
            }
        });

        // Focus and click both show the full history rather than a filtered list.
        binding.editAccount.setOnFocusChangeListener((v, hasFocus) -> {
            onAccountFocusChanged(v, hasFocus);
        });

        binding.editAccount.setOnClickListener((v) -> {
            onAccountClick(v);
        });

        // The agreement box starts unchecked on every creation, so doLogin refuses until the user
        // toggles it.
        binding.checkContainer.checkBox.setChecked(false);
    }

    public final void hideAccountPopup() {
        if (accountPopup != null) {
            accountPopup.dismiss();
        }
    }

    /**
     * Returns the decoded password, or null when nothing is stored for the account. It uses the
     * same key that saveAccountPassword encodes with.
     */
    public final String loadAccountPassword(String account) {
        String password = PrefsUtils.getString(LoginActivity.this, "account-" + account);
        if (!TextUtils.isEmpty(password)) {
            return HexCipher.decode(password, "0123456789abcdef");
        }
        return null;
    }

    public final void showAccountTips(List<String> strings) {
        AccountTipPop tipView = new AccountTipPop(LoginActivity.this, strings,
                new AccountTipPop.ItemActionListener() {
                    @Override
                    public void onTipClick(String account) {
                        // 设置标志，表示是从弹窗选择的
                        selectedFromPopup = true;
                        // The flag is already set at this point, so the watcher fired by setText
                        // hides the popup. The cursor is then moved to the end of the text.
                        binding.editAccount.setText(account);
                        binding.editAccount.setSelection(binding.editAccount.getText().length());
                        // 加载对应保存的密码
                        String password = loadAccountPassword(account);
                        // If no password is stored, whatever is already in the password field is
                        // left as it is.
                        if (!TextUtils.isEmpty(password)) {
                            binding.editPwd.setText(password);
                        }
                    }

                    @Override
                    public void onTipClose(List<String> strings, String account) {
                        // Closing an entry removes it from the shown list, from the persisted
                        // history and from stored passwords, then rebuilds the popup with the
                        // shorter list.
                        strings.remove(account);
                        removeAccountFromStorage(account);
                        // 同时删除保存的密码
                        clearAccountPassword(account);

                        showAccountTips(strings);
                    }
                });

        // The old popup is dismissed first, so at most one suggestion popup is open at a time.
        if (accountPopup != null) {
            accountPopup.dismiss();
        }

        // The popup is as wide as the field, sits 2dp below it, has no shadow or animation, and
        // does not request focus. Touches pass through it, so the user keeps typing in the field.
        accountPopup = new PopupBuilder.Builder(LoginActivity.this)
                .atView(binding.editAccount)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .isClickThrough(true)
                .isTouchThrough(true)
                .offsetY((int) DensityUtils2.dp2px(LoginActivity.this, 2.0F))
                .popupWidth(binding.editAccount.getWidth())
                .popupAnimation(PopupAnimation.NoAnimation)
                .hasShadowBg(Boolean.FALSE)
                .isRequestFocus(false)
                .asCustom(tipView)
                .show();
    }

    /**
     * Appends only names not already present, then rewrites the whole persisted list.
     */
    public final void saveAccount(String account) {
        if (accounts.contains(account)) {
            return;
        }

        accounts.add(account);
        PrefsUtils.putList(LoginActivity.this, "accounts", accounts);
    }

    // 从存储中移除账号
    public final void removeAccountFromStorage(String account) {
        accounts.remove(account);
        PrefsUtils.putList(LoginActivity.this, "accounts", accounts);
    }

    // 清除账号密码
    public final void clearAccountPassword(String account) {
        PrefsUtils.remove(LoginActivity.this, "account-" + account);
    }

    public final void saveAccountPassword(String account, String password) {
        // 密码加密后存储
        password = HexCipher.encode(password, "0123456789abcdef");
        PrefsUtils.putString(LoginActivity.this, "account-" + account, password);
    }

    private void onLoginClick(View v) {
        // loginInfo is filled before validation, so it holds the field values even when a check
        // below returns early.
        loginInfo = new LoginInfo();
        username = binding.editAccount.getText().toString();
        loginInfo.username = username;
        loginInfo.password = binding.editPwd.getText().toString();
        loginInfo.loginmode = "username";

        // The account is checked before the password, so an empty account is reported first.
        if (TextUtils.isEmpty(username)) {
            ToastUtils3.show(getString(R.string.input_account));
            return;
        }
        if (TextUtils.isEmpty(binding.editPwd.getText().toString())) {
            ToastUtils3.show(getString(R.string.input_password));
            return;
        }

        doLogin();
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

        // The loading indicator is shown before the login call, and onLoginResult hides it on both
        // success and failure.
        showLoading(getString(R.string.logining));
        LinkCoreManager.getInstance().getAccountManager()
                .login(this, loginInfo, this::onLoginResult);
    }

    /**
     * On success the cache is cleared so the next login screen starts empty. The name and password
     * are read from the fields at that moment, saved, and the screen closes. On failure the error
     * text is shown as a toast.
     */
    private void onLoginResult(Context context, Boolean isLogin, String error) {
        hideLoading();
        if (isLogin) {
            LastAccountCache.save("");
            String username = binding.editAccount.getText().toString();
            String password = binding.editPwd.getText().toString();
            saveAccount(username);
            saveAccountPassword(username, password);
            finish();
        } else {
            ToastUtils3.show(error);
        }
    }

    /**
     * 绑定事件监听
     */
    public void bindListeners() {
        binding.login.setOnClickListener((v) -> {
            onLoginClick(v);
        });

        binding.forgetPwd.setOnClickListener((v) -> {
            onForgetPasswordClick(v);
        });

        binding.codeLogin.setOnClickListener((v) -> {
            onPhoneLoginClick(v);
        });

        binding.closeImg.setOnClickListener((v) -> {
            onCloseClick(v);
        });

        binding.checkContainer.container.setOnClickListener((v) -> {
            onAgreementCheckClick(v);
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
     * 忘记密码
     */
    private void onForgetPasswordClick(View v) {
        // Opens password recovery and leaves this screen open underneath.
        startActivity(ForgetPwdActivity.class, new Bundle(), LoginActivity::onForgetPwdResult);
    }

    public static void onForgetPwdResult(Integer resultCode, Intent result) {

    }

    /**
     * 输入手机登录
     */
    private void onPhoneLoginClick(View v) {
        // Saves the field text so PhoneLoginActivity's onResume prefills it. This screen then
        // finishes, so the two login screens replace each other instead of stacking.
        if (LastAccountCache.isDifferent(binding.editAccount.getText().toString())) {
            LastAccountCache.save(binding.editAccount.getText().toString());
        }
        startActivity(PhoneLoginActivity.class, new Bundle(), LoginActivity::onPhoneLoginResult);
        finish();
    }

    public static void onPhoneLoginResult(Integer resultCode, Intent result) {

    }

    /**
     * 关闭登录
     */
    private void onCloseClick(View v) {
        finish();
    }

    /**
     * 同意协议
     */
    private void onAgreementCheckClick(View v) {
        // Tapping anywhere in the container toggles the checkbox.
        binding.checkContainer.checkBox.setChecked(!binding.checkContainer.checkBox.isChecked());
    }

    /**
     * 一键登录
     */
    private void onOneKeyLoginClick(View v) {
        // One-key login is handed to the account manager, and this screen is not finished here.
        LinkCoreManager.getInstance().
                getAccountManager().
                loginByType(this, LoginInterface.LoginType.ONK_KEY);
    }

    /**
     * 用户协议
     */
    private void onUserAgreementClick(View c) {
        // The web view fragment receives the page title and URL in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(com.ld.mine.R.string.user_agreement));
        bundle.putString("url", UrlConfig.getAgreementUrl());
        start(LDWebViewFragment.class, bundle, null);
    }

    /**
     * 用户隐私
     */
    private void onUserPolicyClick(View c) {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(com.ld.mine.R.string.user_policy));
        bundle.putString("url", UrlConfig.getPrivacyPolicyUrl());
        start(LDWebViewFragment.class, bundle, null);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 3 seconds close every activity. Example: a press at t=10000 and
        // another at 12000 gives a gap of 2000, so the app exits. A second press at 14000 gives a
        // gap of 4000, so the hint shows again and the timer restarts.
        long currentTimeMillis = System.currentTimeMillis();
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

    /**
     * Gaining focus shows the whole history; losing focus hides the popup.
     */
    private void onAccountFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (accounts.size() > 0) {
                showAccountTips(accounts);
            }
        } else {
            hideAccountPopup();
        }
    }

    private void onAccountClick(View v) {
        // A click on a field that already has focus fires no focus change, so this handler reopens
        // the popup, for example after a pick closed it.
        if (v.hasFocus()) {
            if (accounts.size() > 0) {
                showAccountTips(accounts);
            }
        } else {
            hideAccountPopup();
        }
    }
}
