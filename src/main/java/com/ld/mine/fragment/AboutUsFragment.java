/*
 * Fills the About screen. Each of the three shared rows gets its label, and the version name and
 * home URL are read in when the view is created. A tap on the update row runs the update check,
 * and a tap on the agreement or policy row opens a page in the app's web view fragment. Opening a
 * page goes through openPage, which packs the title and address into the arguments that fragment
 * starts with.
 */
package com.ld.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.AboutUsLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.base.LDWebViewFragment;
import com.ld.projectcore.view.WJToolbar;

import app.config2.UrlConfig;
import app.player.util.AppUpdateUtils;
import app.userstore.AppInfo;
import app.util.ResourceUtils;

/**
 * About: the installed version with the update check, the user agreement, the privacy policy and
 * the home page link.
 */
public class AboutUsFragment extends LDFragment<AboutUsLayoutBinding> {

    @NonNull
    @Override
    public AboutUsLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return AboutUsLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.about_us));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.appIcon.setImageResource(R.mipmap.ic_launcher);
        // Prefixes the installed version name, so "1.2.0" is shown as "V1.2.0".
        binding.versionName.setText("V" + AppInfo.getVersionName(activity));
        binding.versionUpdate.itemName.setText(R.string.version_update);
        binding.userAgreement.itemName.setText(R.string.user_agreement);
        binding.privacyPolicy.itemName.setText(R.string.user_policy);
        // The home URL is shown as plain text; no click listener is set on it here.
        binding.link.setText(UrlConfig.getHomeUrl());
        binding.versionUpdate.getRoot().setOnClickListener(v -> AppUpdateUtils.checkUpdateWithOptions(activity, true, true, null));
        binding.userAgreement.getRoot().setOnClickListener(v -> openPage(R.string.user_agreement, UrlConfig.getAgreementUrl()));
        binding.privacyPolicy.getRoot().setOnClickListener(v -> openPage(R.string.user_policy, UrlConfig.getPrivacyPolicyUrl()));
    }

    /**
     * title is a string resource ID resolved here, so the bundle carries text under "title" and
     * the address under "url".
     */
    private void openPage(int title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(title));
        bundle.putString("url", url);
        start(LDWebViewFragment.class, bundle);
    }
}
