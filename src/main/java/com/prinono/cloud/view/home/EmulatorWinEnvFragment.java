/*
 * Shows a guide for installing on a PC, using the "type" and "title" arguments read in onCreate. A
 * type of 0 or 1 selects one of two variant pairs of step texts, and any other value selects the
 * generic pair. ResponseCodes.isEnabled picks the guide image and decides whether the configured
 * website goes into the browser instruction.
 */
package com.prinono.cloud.view.home;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;
import com.ld.playstream.databinding.FragmentEmulatorWinEnvBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.core.AppConfig;

import app.config2.ResponseCodes;

public class EmulatorWinEnvFragment extends LDFragment<FragmentEmulatorWinEnvBinding> {
    public int type;
    public String title;

    @Override
    public FragmentEmulatorWinEnvBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentEmulatorWinEnvBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, so they are ready before onViewCreated and setupToolbar use
        // them. A missing arguments bundle would throw here.
        type = getArguments().getInt("type");
        title = getArguments().getString("title");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (type == 0) {
            binding.title.setText(R.string.pc_install_5_32_step1);
            binding.title2.setText(R.string.pc_install_5_32_step2);
        } else if (type == 1) {
            binding.title.setText(R.string.pc_install_5_64_step1);
            binding.title2.setText(R.string.pc_install_5_64_step2);
        } else {
            binding.title.setText(R.string.pc_install_step1);
            binding.title2.setText(R.string.pc_install_step2);
        }

        int imageId =  R.drawable.guide_1;
        // The same flag is checked again below to choose the instruction text.
        if (ResponseCodes.isEnabled()) imageId = R.drawable.global_guide_1;
        binding.guideImage.setImageResource(imageId);
        if (ResponseCodes.isEnabled())
        {
            // The text is filled with an empty value and every colon is removed, so no website is
            // shown. Otherwise AppConfig.configInfo.website fills the placeholder. Html.fromHtml
            // renders any markup the string contains.
            String back = getString(R.string.install_step1, "");
            back = back.replace(":", "");
            binding.openInBrowse.setText(Html.fromHtml(back));
        }else{
            binding.openInBrowse.setText(Html.fromHtml(getString(R.string.install_step1, AppConfig.configInfo.website)));
        }

    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        // The title was read from the arguments in onCreate.
        toolbar.setTitle(title);
    }
}
