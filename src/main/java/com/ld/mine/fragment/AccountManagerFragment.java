/*
 * Shows the account as a list that is rebuilt from the current user on each resume and whenever a
 * child screen it started reports back, so edits made elsewhere appear without extra wiring. Row
 * clicks are routed by the id each row carries. The user name and phone rows open child fragments
 * whose result callback rebuilds the list, and the password row opens an activity. The portrait
 * and user id rows do nothing on tap. The cancel and sign-out buttons act through the account
 * manager, which also supplies all the user data read here.
 */
package com.ld.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ld.mine.R;
import com.ld.mine.activity.ChangePwdActivity;
import com.ld.mine.adapter.AccountManagerAdapter;
import com.ld.mine.databinding.AccountManagerLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.entity.BaseItem;
import com.ld.projectcore.entity.UserInfo;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.core.account.AccountManager;
import com.prinono.cloud.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import app.cloud.holder.LinkCoreManager;
import app.upload2.LoginApi;
import app.util.ResourceUtils;

/**
 * The signed-in account: portrait, user name, phone, password and user id rows, cancelling the
 * account and signing out.
 */
public class AccountManagerFragment extends LDFragment<AccountManagerLayoutBinding> {
    /**
     * Row ids stored in each BaseItem and matched in onRowClick to pick the action for a tap.
     */
    public static final int ROW_PORTRAIT = 19;
    public static final int ROW_USER_NAME = 20;
    public static final int ROW_PHONE = 21;
    public static final int ROW_PASSWORD = 22;
    public static final int ROW_USER_ID = 32;

    /**
     * Taken from the LinkCoreManager singleton when the fragment is constructed.
     */
    public AccountManager accountManager = LinkCoreManager.getInstance().getAccountManager();
    private final AccountManagerAdapter adapter = new AccountManagerAdapter();

    @NonNull
    @Override
    public AccountManagerLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return AccountManagerLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.account_manage));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // The click is resolved to the row's stored id rather than its position, so reordering
        // rows in showRows does not change which action a row triggers.
        adapter.setOnItemClickListener((a, v, position) -> onRowClick(adapter.getItem(position).id));
        binding.cancelAccount.setOnClickListener(v -> cancelAccount());
        binding.exitLogin.setOnClickListener(v -> signOut());
    }

    @Override
    public void onResume() {
        super.onResume();
        showRows();
    }

    /**
     * Replaces the whole list on every call. For the phone row, an empty phone shows the bind
     * prompt, while "13812345678" is shown as "138****5678" through TabMineFragment.maskPhone.
     */
    public final void showRows() {
        UserInfo user = accountManager.getUserInfo();
        List<BaseItem> rows = new ArrayList<>();
        rows.add(new BaseItem(ROW_PORTRAIT, ResourceUtils.getString(R.string.head_portrait), user.portrait, ""));
        rows.add(new BaseItem(ROW_USER_NAME, ResourceUtils.getString(R.string.account_user_name), "", user.getDisplayName()));
        rows.add(new BaseItem(ROW_PHONE, ResourceUtils.getString(R.string.account_phone), "", TextUtils.isEmpty(user.phone)
                ? ResourceUtils.getString(R.string.bind_phone) : TabMineFragment.maskPhone(user.phone)));
        rows.add(new BaseItem(ROW_PASSWORD, ResourceUtils.getString(R.string.account_password), "", ResourceUtils.getString(R.string.modify_password)));
        rows.add(new BaseItem(ROW_USER_ID, ResourceUtils.getString(R.string.account_user_id), "", user.userId));
        adapter.setNewData(rows);
    }

    private void onRowClick(int id) {
        if (id == ROW_USER_NAME) {
            start(ModifyUserNameFragment.class, new Bundle(), (code, data) -> showRows());
        } else if (id == ROW_PHONE) {
            // The target is chosen from the phone bound at tap time: with no phone the bind screen
            // opens, with one the replacement screen opens.
            start(TextUtils.isEmpty(accountManager.getUserInfo().phone) ? BindPhoneFragment.class : ReplaceBindPhoneFragment.class,
                    new Bundle(), (code, data) -> showRows());
        } else if (id == ROW_PASSWORD) {
            // No result callback is passed here; the list is rebuilt by onResume when the activity
            // returns.
            activity.startActivity(ChangePwdActivity.class, new Bundle());
        }
    }

    /** With a phone the account is cancelled by an SMS code; without one, straight from the dialog. */
    private void cancelAccount() {
        if (TextUtils.isEmpty(accountManager.getUserInfo().phone)) {
            DialogFactory.showLogoutDialog(activity);
        } else {
            DialogFactory.showCancelAccountWarningDialog(activity);
        }
    }

    /** Ends the session on the server, then signs out locally, which opens the login screen. */
    private void signOut() {
        UserInfo user = accountManager.getUserInfo();
        // The callback ignores both the response and the error, so local logout runs whether the
        // server call succeeds or fails.
        LoginApi.getInstance(activity).unbindAccount(user.userId, user.token, (response, e) -> accountManager.logout());
    }
}
