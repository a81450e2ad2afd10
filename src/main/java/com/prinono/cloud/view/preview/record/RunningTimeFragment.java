/*
 * Lets the user choose how a recording repeats: a fixed number of runs (loopType 0), for a span of
 * time (1), or forever (2). initData loads loopType, loopTimes and loopDuration from the
 * arguments. initView fills the count field and the H:M:S time field from them, and
 * updateModeSelection enables only the chosen mode's field. The time is picked on a wheel that
 * opens from the time field and writes loopDuration in milliseconds. Leaving by back or the
 * toolbar calls submitResult, which reads the count field and returns all three values as Activity
 * result extras.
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
import com.ld.playstream.databinding.RecordRunningTimeLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.core.control.record.RecordInfo;

import device.DeviceOrientationUtil;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;

public class RunningTimeFragment extends LDFragment<RecordRunningTimeLayoutBinding> implements View.OnClickListener {

    public static final String TAG = "Setting--RunningTimeFragment:";

    /**
     * 0 means run count, 1 means run for loopDuration, and 2 means forever. For any other value,
     * updateModeSelection highlights nothing.
     */
    public int loopType;
    /**
     * Number of runs; a value of 0 is not written into the count field.
     */
    public int loopTimes;
    // in milliseconds
    public int loopDuration;


    @Override
    public RecordRunningTimeLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecordRunningTimeLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean onBackPressed() {
        submitResult();
        return super.onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    public void initData() {
        Bundle argumentsBundle = getArguments();
        if (argumentsBundle != null) {
            // Missing keys default to 0, which selects count mode with no count and no duration.
            loopType = argumentsBundle.getInt("loopType", 0);
            loopTimes = argumentsBundle.getInt("loopTimes", 0);
            loopDuration = argumentsBundle.getInt("loopDuration", 0);
        }
    }

    public void initView() {

        binding.runningCountLayout.setOnClickListener(this);
        binding.runningForeverLayout.setOnClickListener(this);
        binding.runningTimeLayout.setOnClickListener(this);

        if (loopTimes != 0) {
            binding.runningCountEdit.setText(String.valueOf(loopTimes));
            // Moves the cursor to the end of the pre-filled number, so typing appends.
            binding.runningCountEdit.setSelection(binding.runningCountEdit.getText().toString().length());
        }

        if (loopDuration != 0) {
            String timeData;
            RecordInfo.TimeSpan timeSpan = RecordInfo.TimeSpan.fromMillis(loopDuration);
            // Shown as hours:minutes:seconds with no zero padding, so 1 h 2 min 3 s reads 1:2:3. A
            // zero duration shows just 0.
            timeData = String.format("%d:%d:%d", timeSpan.hours, timeSpan.minutes, timeSpan.seconds);
            binding.runningTimeEdit.setText(timeData);
        } else {
            binding.runningTimeEdit.setText("0");
        }

        // Must run after the fields are filled, so the chosen mode's field ends up enabled and
        // coloured.
        updateModeSelection();

        // The time field is enabled only in mode 1, so this opens the wheel only while time mode
        // is chosen. INVISIBLE keeps the wheel's space in the layout.
        binding.runningTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visibility = binding.timeWheelLayout.getVisibility();
                if (visibility == View.VISIBLE) {
                    binding.timeWheelLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.timeWheelLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.timeWheelLayout.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hours, int minutes, int seconds) {
                RecordInfo.TimeSpan timeSpan = new RecordInfo.TimeSpan();
                timeSpan.hours = hours;
                timeSpan.minutes = minutes;
                timeSpan.seconds = seconds;
                // The span is turned into seconds and scaled by 1000 because loopDuration is in
                // milliseconds. The field shows the picked parts unpadded, so 0 h 1 min 30 s reads
                // 0:1:30.
                int loopTime = timeSpan.totalSeconds();
                loopDuration = loopTime * 1000;
                String timeData = String.format("%d:%d:%d", timeSpan.hours, timeSpan.minutes, timeSpan.seconds);
                binding.runningTimeEdit.setText(timeData);
            }
        });

        // A tap on the root that no child handles closes an open wheel.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visibility = binding.timeWheelLayout.getVisibility();
                if (visibility == View.VISIBLE) {
                    binding.timeWheelLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        boolean isLand = DeviceOrientationUtil.isLandscape();
        // Landscape adds 40dp side and 12dp top padding to the screen, and 32dp side padding to
        // the three mode rows. It also sets the wheel's margins to 10dp left and 116dp right.
        if (isLand) {
            int padding = (int) DensityUtils2.dpToPx(getContext(),40f);
            int paddingTop = (int) DensityUtils2.dpToPx(getContext(),12f);
            binding.getRoot().setPadding(padding, paddingTop, padding, 0);

            int paddingLr = (int) DensityUtils2.dpToPx(getContext(),32f);
            binding.runningCountLayout.setPadding(paddingLr,0,paddingLr,0);
            binding.runningForeverLayout.setPadding(paddingLr,0,paddingLr,0);
            binding.runningTimeLayout.setPadding(paddingLr,0,paddingLr,0);
            int marginRight = (int) DensityUtils2.dpToPx(getContext(),116f);
            int marginLeft = (int) DensityUtils2.dpToPx(getContext(),10f);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)binding.timeWheelLayout.getLayoutParams();
            layoutParams.setMargins(marginLeft,0, marginRight, 0);
            binding.timeWheelLayout.setLayoutParams(layoutParams);
        }

    }

    /**
     * First resets all three indicators and both fields to unselected, disabled and grey, then
     * turns on only the chosen mode's indicator and field. Mode 2 has no field, so only its
     * indicator changes.
     */
    public final void updateModeSelection() {
        int count_id = R.mipmap.record_unselect;
        int timer_id = R.mipmap.record_unselect;
        int forerver_id = R.mipmap.record_unselect;

        binding.runningTimeEdit.setEnabled(false);
        binding.runningCountEdit.setEnabled(false);
        binding.runningCountEdit.setTextColor(Color.parseColor("#997B7B7B"));
        binding.runningTimeEdit.setTextColor(Color.parseColor("#997B7B7B"));
        if (loopType == 0) {
            count_id = R.mipmap.record_select;
            binding.runningCountEdit.setTextColor(Color.parseColor("#006FFF"));
            binding.runningCountEdit.setEnabled(true);
            // Count mode also makes the count field focusable and focuses it, so the user can type
            // at once.
            binding.runningCountEdit.setFocusable(true);
            binding.runningCountEdit.setFocusableInTouchMode(true);
            binding.runningCountEdit.requestFocus();
        } else if (loopType == 2) {
            forerver_id = R.mipmap.record_select;
        } else if (loopType == 1) {
            timer_id = R.mipmap.record_select;
            binding.runningTimeEdit.setEnabled(true);
            binding.runningTimeEdit.setTextColor(Color.parseColor("#006FFF"));
        }

        binding.runningCountSelect.setImageResource(count_id);
        binding.runningForeverSelect.setImageResource(forerver_id);
        binding.runningTimeSelect.setImageResource(timer_id);
    }

    @Override
    public void onClick(View v) {
        // Only loopType and the view change; text already in the fields is kept when switching
        // modes.
        int id = v.getId();
        if (id == R.id.record_running_count_layout) {
            loopType = 0;
            updateModeSelection();
        } else if (id == R.id.record_running_time_layout) {
            loopType = 1;
            updateModeSelection();
        } else if (id == R.id.record_running_forever_layout) {
            loopType = 2;
            updateModeSelection();
        }
    }

    public boolean submitResult() {
        // The count field is parsed in every mode. Empty or non-numeric text throws, the exception
        // is printed, and loopTimes keeps its last value.
        try {
            loopTimes = Integer.valueOf(binding.runningCountEdit.getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Intent data = new Intent();
        // These are the keys that RecordSettingFragment.onRunningTimeResult reads.
        data.putExtra("loopType", loopType);
        data.putExtra("loopTimes", loopTimes);
        data.putExtra("loopDuration", loopDuration);
        // Always sets RESULT_OK and finishes the host activity, so the values are returned whether
        // or not they were edited. The method always returns false.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
        return false;
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        String title = getArguments().getString("title");
        toolbar.setTitle(title);
        // Same as the back key: submit the values, then finish the host activity.
        toolbar.getBackButton().setOnClickListener(v -> {
            submitResult();
            activity.finish();
        });
    }


}
