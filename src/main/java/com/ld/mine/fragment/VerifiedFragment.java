/*
 * Reads a name and an ID card number and sends them, with the current user's id, through
 * LoginApi.verifyRealName; the callback goes to onVerifyResult. The confirm button is disabled
 * while a request is pending and enabled again when the answer arrives, so repeated taps cannot
 * start a second request meanwhile. On success the account manager's real-name status is set to 1
 * and the activity finishes with RESULT_OK. Otherwise a toast shows the server's message or a
 * generic failure text, and the page stays open for another try.
 */
package com.ld.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.VerifiedLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.entity.UserInfo;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.VerifyCardIdResultInfo;

import app.cloud.holder.LinkCoreManager;
import app.upload2.LoginApi;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

/**
 * Real-name verification: name and ID card number go to the server; on success the user is marked
 * verified and the page closes with RESULT_OK.
 */
public class VerifiedFragment extends LDFragment<VerifiedLayoutBinding> {

    @NonNull
    @Override
    public VerifiedLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return VerifiedLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.real_name_verify));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's phone row is hidden because only the name and the card id are sent.
        binding.phoneContainer.setVisibility(View.GONE);
        binding.tips.setText(R.string.real_name_verify_tips);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // Trimming makes input of only spaces count as empty, so the check below rejects it.
        String name = binding.name.getText().toString().trim();
        String cardId = binding.cardId.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardId)) {
            ToastUtils3.show(ResourceUtils.getString(R.string.real_name_verify_tips));
            return;
        }
        // The user is read at tap time, so the id sent belongs to whoever is logged in at that
        // moment.
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        binding.confirmButton.setEnabled(false);
        // Only result is passed on and the error argument is dropped; onVerifyResult treats a null
        // result as a failure.
        LoginApi.getInstance(activity).verifyRealName(user.userId, cardId, name, (result, e) -> onVerifyResult(result));
    }

    private void onVerifyResult(VerifyCardIdResultInfo result) {
        // With no binding there is no view left to update, so the answer is dropped before any
        // field is touched.
        if (binding == null) {
            return;
        }
        // The button is enabled again on both paths; on success the activity finishes right after
        // anyway.
        binding.confirmButton.setEnabled(true);
        if (result != null && result.isSuccess()) {
            // The status is stored locally before finishing, so later reads from the account
            // manager already see the user as verified.
            LinkCoreManager.getInstance().getAccountManager().setRealNameStatus(1);
            ToastUtils3.show(ResourceUtils.getString(R.string.verification_succeeds));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // The server's message is used when it is present and non-empty; a null result or an
            // empty message falls back to verification_fail.
            ToastUtils3.show(result != null && !TextUtils.isEmpty(result.message) ? result.message : ResourceUtils.getString(R.string.verification_fail));
        }
    }
}
