/*
 * Lets the user edit the playback settings of one recording and sends each edit to its device.
 * initData reads the target (index, fileId, deviceId) and the current RecordInfo from the
 * arguments. It keeps two copies: info, the last state the device accepted, and editedInfo, the
 * working copy. Tapping one of four rows opens a child screen, seeded from info through the shared
 * navArgs bundle. The matching on...Result method writes that screen's result into editedInfo and
 * calls saveChanges, which sends the whole record when it differs from info. initData must run
 * before initView and any click, because it fills both copies and navArgs.
 */
package com.prinono.cloud.view.preview.record;

import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import channel.MergeCallback;

import com.ld.playstream.R;
import com.ld.playstream.databinding.RecordInfoSettingBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.core.control.record.RecordInfo;

import device.DeviceOrientationUtil;

import app.cloud.holder.LinkCoreManager;

public class RecordSettingFragment extends LDFragment<RecordInfoSettingBinding> implements View.OnClickListener {

    public static final String TAG = "Setting--RecordSettingFragment:";
    /**
     * Last settings the device accepted. It is replaced only after a successful send, and it seeds
     * every child screen.
     */
    public RecordInfo info;
    /**
     * Together with fileId and deviceId, this identifies the recording on the device. With
     * arguments present but keys missing, index is -1 and the ids are empty strings.
     */
    public int index;
    public String fileId;
    public String deviceId;
    /**
     * Working copy that child-screen results are written into. saveChanges compares it against
     * info to decide whether anything is sent.
     */
    public RecordInfo editedInfo = new RecordInfo();
    /**
     * One bundle is reused for every child screen. isLand is put once in initData, and keys put
     * for one row stay in the bundle when another row is opened.
     */
    public Bundle navArgs = new Bundle();

    @Override
    public RecordInfoSettingBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecordInfoSettingBinding.inflate(inflater, container, false);
    }

    /**
     * Always returns false and does nothing else. Both back paths call it before leaving.
     */
    public boolean consumeBack() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        consumeBack();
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
        // With no arguments, index stays 0 and fileId, deviceId and info stay null.
        if (argumentsBundle != null) {
            index = argumentsBundle.getInt("index", -1);
            fileId = argumentsBundle.getString("fileId", "");
            deviceId = argumentsBundle.getString("deviceId", "");
            info = (RecordInfo) argumentsBundle.getSerializable("info");
            // editedInfo starts as a copy of info, so the first isChange check sees no difference.
            RecordInfo.copy(info, editedInfo);
        }

        boolean isLand = DeviceOrientationUtil.isLandscape();
        // isLand reaches every child screen through navArgs.
        navArgs.putBoolean("isLand", isLand);
    }

    public final void initView() {
        // Each row is an included layout with an item_name label. The same steps label each row
        // and send its click to onClick, which tells the rows apart by their root id.
        View runningCountLayout = binding.runningCountLayout.getRoot();
        runningCountLayout.setOnClickListener(this);
        TextView describe = runningCountLayout.findViewById(R.id.item_name);
        describe.setText(R.string.execute_count);


        View loopIntervalLayout = binding.loopIntervalLayout.getRoot();
        loopIntervalLayout.setOnClickListener(this);
        describe = loopIntervalLayout.findViewById(R.id.item_name);
        describe.setText(R.string.loop_gap);

        View speedTypeLayout = binding.speedTypeLayout.getRoot();
        speedTypeLayout.setOnClickListener(this);
        describe = speedTypeLayout.findViewById(R.id.item_name);
        describe.setText(R.string.execute_speedup);


        View launchTypeLayout = binding.launchTypeLayout.getRoot();
        launchTypeLayout.setOnClickListener(this);
        describe = launchTypeLayout.findViewById(R.id.item_name);
        describe.setText(R.string.startup_option);

        boolean isLand = DeviceOrientationUtil.isLandscape();
        // In landscape the whole screen gets 40dp side padding and 12dp top padding. Portrait
        // keeps the layout's own padding.
        if (isLand) {
            int padding = (int) DensityUtils2.dpToPx(getContext(),40f);
            int paddingTop = (int) DensityUtils2.dpToPx(getContext(),12f);
            binding.getRoot().setPadding(padding, paddingTop, padding, 0);
        }

    }


    @Override
    public void onClick(View v) {
        // Each branch sets the title and the values the chosen child screen reads from its
        // arguments, then opens that screen.
        int id = v.getId();
        if (id == R.id.running_count_layout) {
            navArgs.putString("title", ResourceUtils.getString(R.string.execute_count));
            // Values come from info, not editedInfo, so the child screen shows the values the
            // device last accepted.
            navArgs.putInt("loopType", info.loopType);
            navArgs.putInt("loopTimes", info.loopTimes);
            navArgs.putInt("loopDuration", info.loopDuration);
            // The lambda gets the child screen's result Intent. onRunningTimeResult reads the
            // loopType, loopTimes and loopDuration extras that RunningTimeFragment sets in
            // submitResult.
            start(RunningTimeFragment.class, navArgs, (requestCode, data) -> onRunningTimeResult(requestCode, data));
        } else if (id == R.id.loop_interval_layout) {
            navArgs.putString("title", ResourceUtils.getString(R.string.loop_gap));
            navArgs.putInt("loopInterval", info.loopInterval);
            start(LoopIntervalFragment.class, navArgs, (requestCode, data) -> onLoopIntervalResult(requestCode, data));
        } else if (id == R.id.speed_type_layout) {
            navArgs.putString("title", ResourceUtils.getString(R.string.execute_speedup));
            // SpeedTypeFragment reads this key into accelerateTimes and returns it under the same
            // key.
            navArgs.putDouble("accelerateTimesEx", info.accelerateTimesEx);
            start(SpeedTypeFragment.class, navArgs, (requestCode, data) -> onSpeedTypeResult(requestCode, data));
        } else if (id == R.id.launch_type_layout) {
            navArgs.putString("title", ResourceUtils.getString(R.string.startup_option));
            navArgs.putInt("rebootTiming", info.rebootTiming);
            navArgs.putBoolean("playOnBoot", info.playOnBoot);
            start(LaunchTypeFragment.class, navArgs, (requestCode, data) -> onLaunchTypeResult(requestCode, data));
        }
    }

    private void onRunningTimeResult(Integer requestCode, Intent data) {
        // A missing extra falls back to 0; a loopType of 0 is count mode in RunningTimeFragment.
        editedInfo.loopType = data.getIntExtra("loopType", 0);
        editedInfo.loopTimes = data.getIntExtra("loopTimes", 0);
        editedInfo.loopDuration = data.getIntExtra("loopDuration", 0);
        saveChanges();
    }

    private void onLoopIntervalResult(Integer requestCode, Intent data) {
        editedInfo.loopInterval = data.getIntExtra("loopInterval", 0);
        saveChanges();
    }

    private void onSpeedTypeResult(Integer requestCode, Intent data) {
        editedInfo.accelerateTimesEx = data.getDoubleExtra("accelerateTimesEx", 0);
        saveChanges();
    }

    private void onLaunchTypeResult(Integer requestCode, Intent data) {
        editedInfo.rebootTiming = data.getIntExtra("rebootTiming", 0);
        editedInfo.playOnBoot = data.getBooleanExtra("playOnBoot", false);
        saveChanges();
    }

    public final void saveChanges() {
        // Sends only when isChange reports that editedInfo differs from info, so returning from a
        // child screen without edits sends nothing. The send goes on deviceId's channel with code
        // 21 and the recording's index and fileId.
        if (editedInfo.isChange(info)) {

            // info is updated only when the device accepts the edit. The callback also shows a toast.
            RecordInfo sent = new RecordInfo();
            // sent is a separate snapshot, so changes to editedInfo while the send is pending are
            // not copied into info on success.
            RecordInfo.copy(editedInfo, sent);
            LinkCoreManager.getInstance().getUserManager().getOrCreateChannel(deviceId)
                    .sendRecordInfo(21, index, fileId, sent,
                            new MergeCallback() {
                                @Override
                                public void onResult(boolean b) {
                                    if (b) {
                                        RecordInfo.copy(sent, info);
                                    }
                                    ToastUtils3.show(ResourceUtils.getString(b ? R.string.modify_success : R.string.modify_fail));
                                }
                            });
        }
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        // Assumes the arguments are present and hold a title; if getArguments() is null, this line
        // throws.
        String title = getArguments().getString("title");
        toolbar.setTitle(title);
        // The toolbar back button runs consumeBack and then finishes the host activity directly,
        // without going through onBackPressed.
        toolbar.getBackButton().setOnClickListener(v -> {
            consumeBack();
            activity.finish();
        });
    }


}
