/*
 * Builds the tab from the current user held by the account manager. onViewCreated labels the
 * shared row layouts, hides sections not used here, and wires each entry to a child fragment, a
 * helper in app.player.util or a local action. showUser is the only method that writes the name,
 * id and VIP state into the views. It runs when the view is created, on each resume, after the
 * server's VIP reply, and when the rename, account or buy screens report back. maskPhone is static
 * and is also used by the account screen.
 */
package com.ld.mine.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.FragMianeBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.entity.UserInfo;
import com.ld.projectcore.view.WJToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.cloud.holder.LinkCoreManager;
import app.config2.UrlConfig;
import app.player.util.ContactHelper;
import app.player.util.PayUtils;
import app.player.util.ScanUtils;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

/**
 * The "mine" tab: the signed-in user's name and id, VIP state with buy and redeem entries, and the
 * rows that open the account, settings, feedback, the gesture guide, customer service, About and
 * the offerwall.
 */
public class TabMineFragment extends LDFragment<FragMianeBinding> {

    /** "13812345678" gives "138****5678"; shorter or empty input is returned as is. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // Keeps three leading and four trailing characters around a fixed run of four stars,
        // whatever the length in between.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    @NonNull
    @Override
    public FragMianeBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragMianeBinding.inflate(inflater, container, false);
    }

    @Override
    public WJToolbar getToolBar() {
        // Returns null in place of a toolbar; this tab sets no title, unlike the screens it opens.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setting.name.setText(R.string.setting);
        binding.helpAndFeedback.name.setText(R.string.problem_feedback);
        binding.gestureGuide.name.setText(R.string.gestures_guide);
        binding.contactKefu.name.setText(R.string.customer_service);
        binding.share.name.setText(R.string.share);
        binding.aboutUs.name.setText(R.string.about_us);
        binding.adTitle.setText(R.string.offerwall_title);
        // These sections are hidden unconditionally, and nothing in this class shows them again.
        binding.facebookContainer.setVisibility(View.GONE);
        binding.lineContainer.setVisibility(View.GONE);
        binding.medalRecyclerView.setVisibility(View.GONE);
        binding.vipInfo.setVisibility(View.GONE);
        binding.vipActTips.setVisibility(View.GONE);
        binding.loginLayout.setVisibility(View.GONE);

        binding.setting.getRoot().setOnClickListener(v -> start(SettingFragment.class, new Bundle()));
        binding.helpAndFeedback.getRoot().setOnClickListener(v -> start(FeedbackFragment.class, new Bundle()));
        binding.gestureGuide.getRoot().setOnClickListener(v -> start(GestureGuideFragment.class, new Bundle()));
        binding.contactKefu.getRoot().setOnClickListener(v -> ContactHelper.openCustomerService(activity));
        binding.serviceContainer.setOnClickListener(v -> ContactHelper.openCustomerService(activity));
        binding.share.getRoot().setOnClickListener(v -> shareApp());
        binding.scanContainer.setOnClickListener(v -> ScanUtils.checkCameraPermissionAndScan(activity));
        binding.scanEnter.setOnClickListener(v -> ScanUtils.checkCameraPermissionAndScan(activity));
        binding.redeem.setOnClickListener(v -> start(RedeemFragment.class, new Bundle()));
        binding.gotoPay.setOnClickListener(v -> openBuyVip());
        binding.getVipRoot.setOnClickListener(v -> openBuyVip());
        // The result callback redraws the header, so a new name appears as soon as the rename
        // screen reports back.
        binding.userName.setOnClickListener(v -> start(ModifyUserNameFragment.class, new Bundle(), (code, data) -> showUser()));
        binding.copyUserName.setOnClickListener(v -> copyUserId());
        binding.accountDetailContainer.setOnClickListener(v -> openAccount());
        binding.userHeadPortrait.setOnClickListener(v -> openAccount());
        binding.aboutUs.getRoot().setOnClickListener(v -> start(AboutUsFragment.class, new Bundle()));
        binding.adEnterContainer.setOnClickListener(v -> start(OfferwallFragment.class, new Bundle()));
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also called from openBuyVip's result callback, so the binding may already be null here.
        if (binding == null) {
            return;
        }
        showUser();
        // VIP state is only ever what the server reports.
        LinkCoreManager.getInstance().getAccountManager().fetchVipInfo(info -> {
            if (binding != null) {
                showUser();
            }
        });
    }

    public final void showUser() {
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        binding.userName.setText(user.getDisplayName());
        binding.nikeName.setText("ID: " + user.userId);
        // Both values must be positive, so viptype 1 with residuetime 0 counts as not VIP. A
        // viptype of 1 shows "SVIP", and any other positive type shows "VIP".
        boolean vip = user.viptype > 0 && user.residuetime > 0;
        binding.validDate.setVisibility(vip ? View.VISIBLE : View.GONE);
        binding.vipTitle.setText(R.string.vip_member);
        if (vip) {
            binding.vipName.setText(user.viptype == 1 ? "SVIP" : "VIP");
            // cutofftime is in seconds. Multiplying by the long 1000L gives milliseconds without
            // int overflow, and SimpleDateFormat formats the date in the default time zone.
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.cutofftime * 1000L));
            binding.vipTime.setText(ResourceUtils.getString(R.string.vip_valid_date, date));
            binding.gotoPay.setText(R.string.renew_vip);
            binding.vipValueTitle.setText(R.string.vip_member);
        } else {
            binding.vipName.setText(R.string.not_vip);
            // Cleared so that a previous VIP date does not linger after the state changes.
            binding.vipTime.setText("");
            binding.gotoPay.setText(R.string.open_vip);
            binding.vipValueTitle.setText(R.string.open_vip_tips);
        }
    }

    private void openAccount() {
        start(AccountManagerFragment.class, new Bundle(), (code, data) -> showUser());
    }

    private void openBuyVip() {
        Bundle bundle = new Bundle();
        bundle.putInt("scene", PayUtils.SCENE_BUY);
        bundle.putInt("index", 0);
        // The scene and index go to the buy screen in its bundle. On return, the callback reruns
        // onResume to fetch the VIP state from the server again.
        PayUtils.startBuyVipFragment(activity, bundle, (code, data) -> onResume());
    }

    private void copyUserId() {
        String userId = LinkCoreManager.getInstance().getAccountManager().getUserInfo().userId;
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, and the user id is copied as plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, userId));
        ToastUtils3.show(ResourceUtils.getString(R.string.copied_to_the_paste_board));
    }

    private void shareApp() {
        // Without a home URL there is nothing to share, so the tap does nothing.
        if (TextUtils.isEmpty(UrlConfig.getHomeUrl())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, UrlConfig.getHomeUrl());
        // Wrapping the intent in a chooser lets the user pick the target app each time, under the
        // share string as its title.
        startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.share)));
    }
}
