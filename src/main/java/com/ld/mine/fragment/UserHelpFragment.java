/*
 * Shows the pay-help page with a description, a QQ group number and two buttons. The number comes
 * from the server config when one is set, or from AppConfig.mirrorQq when it is not. The buttons
 * hand the host activity to ContactHelper, one to open the group in QQ and one to copy it; neither
 * is given the number shown here. Everything is set up once, in onViewCreated.
 */
package com.ld.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.UserHelpLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.core.AppConfig;

import app.player.util.ContactHelper;
import app.util.ResourceUtils;

/**
 * Help for pay questions: the customer-service QQ group, joined through QQ or copied.
 */
public class UserHelpFragment extends LDFragment<UserHelpLayoutBinding> {

    @NonNull
    @Override
    public UserHelpLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false means the inflater does not attach the root itself; container only
        // supplies the layout parameters.
        return UserHelpLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.customer_service));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.descText.setText(R.string.user_help_desc);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank configured qq
        // falls back to mirrorQq; for example, qq "" shows mirrorQq.
        String group = TextUtils.isEmpty(AppConfig.configInfo.qq) ? AppConfig.mirrorQq : AppConfig.configInfo.qq;
        binding.qqGroupText.setText(group);
        binding.joinGroupBtn.setOnClickListener(v -> ContactHelper.openQqGroup(activity));
        binding.joinGroupBtn2.setOnClickListener(v -> ContactHelper.copyQq(activity));
    }
}
