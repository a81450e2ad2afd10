/*
 * A settings screen sets the loop interval, which the user types in seconds behind an on/off
 * checkbox. The value arrives in milliseconds in the fragment arguments and goes back to the
 * calling activity in a result Intent. onViewCreated loads the argument into loopInterval and then
 * sets up the field and checkbox from it; taps on the row flip enabled and restyle the field. Both
 * back paths run applyAndFinish, which rebuilds loopInterval from the field, sets the result and
 * finishes the activity.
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
import com.ld.playstream.databinding.RecordLoopIntervalLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;

import device.DeviceOrientationUtil;

public class LoopIntervalFragment extends LDFragment<RecordLoopIntervalLayoutBinding> implements View.OnClickListener {
    public static final String TAG = "Setting--RunningTimeFragment:";

    /**
     * Interval in milliseconds; 0 means the option is off.
     */
    public int loopInterval;
    /**
     * Decides whether the seconds field is editable and whether it is read on exit.
     */
    public boolean enabled;

    @Override
    public RecordLoopIntervalLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecordLoopIntervalLayoutBinding.inflate(inflater, container, false);
    }

    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key or missing arguments leave 0, so the option starts off.
            loopInterval = arguments.getInt("loopInterval", 0);
        }
    }

    public void initView() {
        binding.recordLoopIntervalLayout.setOnClickListener(this);
        if (loopInterval != 0) {
            // Shown in seconds by integer division, e.g. 15000 gives 15 and 1500 gives 1.
            binding.recordLoopIntervalEdit.setText(String.valueOf(loopInterval / 1000));
            enabled = true;
        } else {
            // With no interval the field shows 0 and the checkbox starts off.
            binding.recordLoopIntervalEdit.setText("0");
            enabled = false;
        }
        // Places the cursor at the end of the text.
        binding.recordLoopIntervalEdit.setSelection(binding.recordLoopIntervalEdit.getText().toString().length());

        // Applies the colour and focus for the initial state.
        updateIntervalUi(enabled);
        // Landscape padding is 40dp on the sides and 12dp on top for the root, and 32dp on the
        // sides of the row.
        if (DeviceOrientationUtil.isLandscape()) {
            int padding = (int) DensityUtils2.dp2px(getContext(), 40);
            int padding2 = (int) DensityUtils2.dp2px(getContext(), 12);
            binding.getRoot().setPadding(padding, padding2, padding, 0);
            int pR = (int) DensityUtils2.dp2px(getContext(), 32);
            binding.recordLoopIntervalLayout.setPadding(pR, 0, pR, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.record_loop_interval_layout) {
            enabled = !enabled;
            updateIntervalUi(enabled);
        }
    }

    /**
     * Styling follows the enabled field. Enabling makes the field focusable, focuses it and moves
     * the cursor to the end, while disabling greys it out.
     */
    public final void updateIntervalUi(boolean enable){
        if (enabled) {
            binding.recordLoopIntervalSelect.setImageResource(R.mipmap.record_select);
            binding.recordLoopIntervalEdit.setTextColor(Color.parseColor("#006FFF"));
            binding.recordLoopIntervalEdit.setEnabled(true);
            binding.recordLoopIntervalEdit.setFocusable(true);
            binding.recordLoopIntervalEdit.setFocusableInTouchMode(true);
            binding.recordLoopIntervalEdit.requestFocus();
            binding.recordLoopIntervalEdit.setSelection(binding.recordLoopIntervalEdit.getText().toString().length());
        } else {
            binding.recordLoopIntervalEdit.setEnabled(false);
            binding.recordLoopIntervalSelect.setImageResource(R.mipmap.record_unselect);
            binding.recordLoopIntervalEdit.setTextColor(Color.parseColor("#997B7B7B"));
        }
    }

    /**
     * When enabled, the result comes from the field text, in seconds times 1000, e.g. "30" gives 30000;
     * when disabled, the result is 0. Empty or non-numeric text throws, is caught and keeps the
     * incoming value.
     */
    public boolean applyAndFinish() {
        try {
            int time = enabled ? Integer.valueOf(binding.recordLoopIntervalEdit.getText().toString()) : 0;
            // A typed 0 while enabled gives 0, the same as disabled; past 2147483 seconds the int
            // product wraps.
            this.loopInterval = time * 1000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Intent intent = new Intent();
        // Uses the same key that initData reads.
        intent.putExtra("loopInterval", loopInterval);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return false;
    }

    @Override
    public boolean onBackPressed() {
        applyAndFinish();
        // applyAndFinish has already finished the activity; the superclass result is returned.
        return super.onBackPressed();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        Bundle arguments = getArguments();
        // The title is read from the "title" argument.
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
        // Order matters, because initView reads the loopInterval that initData sets.
        initData();
        initView();
    }
}
