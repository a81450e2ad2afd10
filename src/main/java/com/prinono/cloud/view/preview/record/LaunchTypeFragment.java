/*
 * A settings screen offers two options, play on boot and a timed reboot whose period the user
 * types in minutes. It loads both from the fragment arguments, lets the user toggle them, and
 * returns them to the calling activity in a result Intent. onViewCreated reads the arguments into
 * the fields, then builds the view from them, and clicks flip the fields and restyle the rows.
 * Leaving by the system back key or the toolbar back button runs applyAndFinish, which converts
 * the minutes field back to milliseconds, sets the result under the keys it read and finishes the
 * activity.
 */
package com.prinono.cloud.view.preview.record;

import app.util.DensityUtils2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;
import com.ld.playstream.databinding.RecordLaunchTypeLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;

import device.DeviceOrientationUtil;

public class LaunchTypeFragment extends LDFragment<RecordLaunchTypeLayoutBinding> implements View.OnClickListener {
    public static final String TAG = "Setting--RunningTimeFragment:";

    /**
     * Mirrors the boot row's checkbox and is sent back unchanged if never toggled.
     */
    public boolean playOnBoot;
    /**
     * Reboot period in milliseconds; 0 means the timed reboot is off.
     */
    public int rebootTiming;
    /**
     * Decides whether the minutes field is editable and whether it is read on exit.
     */
    public boolean rebootEnabled;

    @Override
    public RecordLaunchTypeLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecordLaunchTypeLayoutBinding.inflate(inflater, container, false);
    }

    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            playOnBoot = arguments.getBoolean("playOnBoot", false);
            // Missing keys give false and 0, so both options start off.
            rebootTiming = arguments.getInt("rebootTiming", 0);
        }
    }

    public void initView() {
        if (rebootTiming != 0) {
            rebootEnabled = true;
            binding.recordLaunchRebootEdit.setEnabled(true);
            // Shown in minutes, e.g. 7200000 ms gives 120.
            binding.recordLaunchRebootEdit.setText(String.valueOf(rebootTiming / (60 * 1000)));
            // Puts the cursor after the text.
            binding.recordLaunchRebootEdit.setSelection(binding.recordLaunchRebootEdit.getText().toString().length());
            binding.recordLaunchRebootSelect.setImageResource(R.mipmap.record_select);
        } else {
            rebootEnabled = false;
            binding.recordLaunchRebootEdit.setEnabled(false);
            // With the reboot off, the field still shows 60, so the user has a starting value
            // after enabling it.
            binding.recordLaunchRebootEdit.setText(String.valueOf(60));
            binding.recordLaunchRebootEdit.setSelection(binding.recordLaunchRebootEdit.getText().toString().length());
            binding.recordLaunchRebootSelect.setImageResource(R.mipmap.record_unselect);
        }
        if (playOnBoot) {
            binding.recordLaunchBootSelect.setImageResource(R.mipmap.record_select);
        } else {
            binding.recordLaunchBootSelect.setImageResource(R.mipmap.record_unselect);
        }
        binding.recordLaunchBootLayout.setOnClickListener(this);
        binding.recordLaunchRebootLayout.setOnClickListener(this);

        // Applies the colour and focus styling that the branch above does not set.
        updateRebootUi(rebootEnabled);

        // In landscape the content gets 40dp side and 12dp top padding, and each row gets 32dp
        // side padding.
        if (DeviceOrientationUtil.isLandscape()) {
            int padding = (int) DensityUtils2.dp2px(getContext(), 40);
            int padding2 = (int) DensityUtils2.dp2px(getContext(), 12);
            binding.getRoot().setPadding(padding, padding2, padding, 0);
            int pR = (int) DensityUtils2.dp2px(getContext(), 32);
            binding.recordLaunchBootLayout.setPadding(pR, 0, pR, 0);
            binding.recordLaunchRebootLayout.setPadding(pR, 0, pR, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.record_launch_boot_layout) {
            playOnBoot = !playOnBoot;
            if (playOnBoot) {
                binding.recordLaunchBootSelect.setImageResource(R.mipmap.record_select);
            } else {
                binding.recordLaunchBootSelect.setImageResource(R.mipmap.record_unselect);
            }
        } else if (id == R.id.record_launch_reboot_layout) {
            rebootEnabled = !rebootEnabled;
            updateRebootUi(rebootEnabled);
        }
    }

    /**
     * Styles from the rebootEnabled field. Enabling makes the field focusable and moves focus and
     * the cursor into it so the user can type straight away, while disabling only greys it out.
     */
    public final void updateRebootUi(boolean enable) {
        if (rebootEnabled) {
            binding.recordLaunchRebootEdit.setEnabled(true);
            binding.recordLaunchRebootSelect.setImageResource(R.mipmap.record_select);
            binding.recordLaunchRebootEdit.setTextColor(Color.parseColor("#006FFF"));
            binding.recordLaunchRebootEdit.setFocusable(true);
            binding.recordLaunchRebootEdit.setFocusableInTouchMode(true);
            binding.recordLaunchRebootEdit.requestFocus();
            binding.recordLaunchRebootEdit.setSelection(binding.recordLaunchRebootEdit.getText().toString().length());
        } else {
            binding.recordLaunchRebootEdit.setEnabled(false);
            binding.recordLaunchRebootSelect.setImageResource(R.mipmap.record_unselect);
            binding.recordLaunchRebootEdit.setTextColor(Color.parseColor("#997B7B7B"));
        }
    }

    public boolean applyAndFinish() {
        try {
            if (rebootEnabled) {
                // Minutes typed by the user; empty or non-numeric text throws, is caught below and
                // leaves rebootTiming unchanged.
                int time = Integer.valueOf(binding.recordLaunchRebootEdit.getText().toString());
                // A typed 0 keeps the previous rebootTiming rather than clearing it.
                if (time != 0) {
                    // For example, 90 minutes gives 5400000; past 35791 minutes the int product
                    // wraps.
                    this.rebootTiming = time * 60 * 1000;
                }
            } else {
                this.rebootTiming = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The keys match those read in initData, so the caller can pass the result back as
        // arguments next time.
        Intent intent = new Intent();
        intent.putExtra("playOnBoot", playOnBoot);
        intent.putExtra("rebootTiming", rebootTiming);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // onBackPressed ignores this value and returns the superclass result.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        applyAndFinish();
        return super.onBackPressed();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        Bundle arguments = getArguments();
        // The title comes from the same arguments bundle as the option values.
        toolbar.setTitle(arguments.getString("title"));
        toolbar.getBackButton().setOnClickListener(v -> {
            // Saves and finishes the same way as the system back key.
            applyAndFinish();
            activity.finish();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first because initView builds the UI from the fields it sets.
        initData();
        initView();
    }
}
