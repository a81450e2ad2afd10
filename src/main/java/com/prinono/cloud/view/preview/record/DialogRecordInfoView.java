/*
 * Shows a full-screen settings popup that edits a copy of a RecordInfo. The settings are the loop
 * mode (counted, timed or infinite), loop count, loop duration as hours/minutes/seconds, loop
 * interval in seconds, play-on-boot, reboot timing in minutes, and playback speed. The constructor
 * copies the given record into editingInfo, finds the views and fills them. Icon clicks and the
 * speed spinner change editingInfo at once, while typed text is read back only when the back
 * button calls saveInputs. saveInputs converts the fields to milliseconds; if the copy differs
 * from the original and a listener is set, it copies the copy into the original object and passes
 * that object to the listener.
 */
package com.prinono.cloud.view.preview.record;

import app.util.ResourceUtils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.prinono.cloud.core.control.record.RecordInfo;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.LinkedHashMap;
import java.util.Map;

public class DialogRecordInfoView extends FullScreenPopupView implements View.OnClickListener {


    /**
     * Receives the original RecordInfo after saveInputs copies accepted changes into it; while
     * this is null, edits are never written back to originalInfo.
     */
    public ConfirmListener confirmListener;
    /**
     * Working copy that every control writes to; originalInfo is only touched when saveInputs
     * finds a change.
     */
    public RecordInfo editingInfo = new RecordInfo();

    public EditText loopCountedEdit;

    /**
     * Splits a millisecond duration into clock parts for the three timing fields, and rebuilds a
     * total from them.
     */
    public static class LoopTime {
        public int hours;
        public int minutes;
        public int seconds;

        /**
         * Integer division drops each remainder, so sub-second milliseconds are lost; for
         * 3,725,500 ms: 1 hour with 125,500 left, 2 minutes with 5,500 left, then 5 seconds.
         */
        public static LoopTime fromMillis(int millis) {
            LoopTime time = new LoopTime();
            time.hours = millis / (60 * 60 * 1000);
            millis %= (60 * 60 * 1000);
            time.minutes = millis / (60 * 1000);
            millis %= (60 * 1000);
            time.seconds = millis / 1000;
            return time;
        }

        /**
         * Returns seconds, not milliseconds, so callers multiply by 1000; 1 h 2 min 5 s gives
         * 3725.
         */
        public int toSeconds() {
            return hours * 60 * 60 + minutes * 60 + seconds;
        }
    }

    /**
     * Object handed in by the caller; saveInputs overwrites its contents in place rather than
     * replacing the reference.
     */
    public RecordInfo originalInfo;

    public DialogRecordInfoView(@NonNull Context context, RecordInfo recordInfo) {
        super(context);
        addInnerContent();
        originalInfo = recordInfo;
        RecordInfo.copy(recordInfo, editingInfo);

        // Back both saves and closes, so typed values are only applied when leaving this way.
        findViewById(R.id.back_button).setOnClickListener(this::onBackClicked);

        loopCountedIcon = findViewById(R.id.record_loopType_counted);
        loopCountedIcon.setOnClickListener(this);
        loopCountedEdit = findViewById(R.id.record_loopType_counted_edit);

        loopInfiniteIcon = findViewById(R.id.record_loopType_infinite);
        loopInfiniteIcon.setOnClickListener(this);

        loopTimingIcon = findViewById(R.id.record_loopType_timing);
        loopTimingIcon.setOnClickListener(this);
        timingHoursEdit = findViewById(R.id.record_loopType_timing_hours);
        timingMinutesEdit = findViewById(R.id.record_loopType_timing_minutes);
        timingSecondsEdit = findViewById(R.id.record_loopType_timing_seconds);

        // Needs the three loop icons, loopCountedEdit and the three timing fields to be found
        // first, since it sets images and text on all of them.
        updateLoopTypeIcons(editingInfo);

        loopIntervalEdit = findViewById(R.id.loop_interval_edit);
        // Read from recordInfo, which matches editingInfo right after the copy; a zero interval
        // leaves the field as laid out, otherwise 5000 ms shows as 5.
        int loopInterval = recordInfo.loopInterval;
        if (loopInterval != 0) {
            loopIntervalEdit.setText(String.valueOf(loopInterval / 1000));
            loopIntervalEdit.setSelection(loopIntervalEdit.getText().toString().length());
        }

        bootPlayIcon = findViewById(R.id.record_boot_play);
        bootPlayIcon.setOnClickListener(this);

        rebootPlayIcon = findViewById(R.id.record_reboot_play);
        rebootPlayIcon.setOnClickListener(this);
        rebootTimeEdit = findViewById(R.id.record_reboot_play_time);

        // A non-zero reboot timing turns the option on and shows it in minutes, e.g. 7,200,000 ms
        // shows 120; otherwise the field is disabled but prefilled with 60, so enabling it later
        // starts from that value.
        if (recordInfo.rebootTiming != 0) {
            rebootEnabled = true;
            rebootTimeEdit.setEnabled(true);
            rebootTimeEdit.setText(String.valueOf(recordInfo.rebootTiming / 60000));
            rebootTimeEdit.setSelection(rebootTimeEdit.getText().toString().length());
            rebootPlayIcon.setImageResource(R.mipmap.record_select);
        } else {
            rebootEnabled = false;
            rebootTimeEdit.setEnabled(false);
            rebootTimeEdit.setText(String.valueOf(60));
            rebootTimeEdit.setSelection(rebootTimeEdit.getText().toString().length());
            rebootPlayIcon.setImageResource(R.mipmap.record_unselect);
        }
        if (editingInfo.playOnBoot) {
            bootPlayIcon.setImageResource(R.mipmap.record_select);
        } else {
            bootPlayIcon.setImageResource(R.mipmap.record_unselect);
        }
        populateSpeedSpinner(editingInfo);

    }

    /**
     * Saves before dismissing; saveInputs reads every edit field and may notify the listener.
     */
    private void onBackClicked(View view) {
        saveInputs();
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public ImageView loopCountedIcon;
    public ImageView loopInfiniteIcon;
    public ImageView loopTimingIcon;
    public ImageView bootPlayIcon;
    public ImageView rebootPlayIcon;
    public EditText timingSecondsEdit;
    public EditText timingHoursEdit;
    public EditText rebootTimeEdit;
    public EditText timingMinutesEdit;
    public EditText loopIntervalEdit;
    /**
     * Spinner positions index into this array, which follows the insertion order of speedOptions.
     */
    public String[] speedLabels;
    /**
     * Tracks the reboot toggle apart from editingInfo; saveInputs turns it into rebootTiming.
     */
    public boolean rebootEnabled;
    /**
     * Keeps the range watchers from being added again each time updateLoopTypeIcons runs after a
     * loop-type click.
     */
    private boolean rangeWatchersAdded;

    /**
     * LinkedHashMap keeps insertion order, so labels and spinner positions run from 0.1 up to 5;
     * keys are the formatted labels and values the multipliers.
     */
    public Map<String, Float> speedOptions = new LinkedHashMap<String, Float>() {{
        int recordSpeedResId = R.string.record_speed;
        put(ResourceUtils.formatString(recordSpeedResId, "0.1"), 0.1f);
        put(ResourceUtils.formatString(recordSpeedResId, "0.3"), 0.3f);
        put(ResourceUtils.formatString(recordSpeedResId, "0.5"), 0.5f);
        put(ResourceUtils.formatString(recordSpeedResId, "0.8"), 0.8f);
        put(ResourceUtils.formatString(recordSpeedResId, "1"), 1.0f);
        put(ResourceUtils.formatString(recordSpeedResId, "2"), 2f);
        put(ResourceUtils.formatString(recordSpeedResId, "3"), 3.0f);
        put(ResourceUtils.formatString(recordSpeedResId, "4"), 4f);
        put(ResourceUtils.formatString(recordSpeedResId, "5"), 5f);
    }};

    public final void populateSpeedSpinner(RecordInfo recordInfo) {
        speedLabels = speedOptions.keySet().toArray(new String[0]);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_select, speedLabels);
        adapter.setDropDownViewResource(R.layout.item_drapdown);
        Spinner spinner = findViewById(R.id.spinner);
        spinner.setAdapter(adapter);
        // Finds the first position whose value lies within 0.001 of the stored speed, so float
        // rounding still matches; a stored 0.3 stops at position 1.
        int pos = 0;
        for (Float value : speedOptions.values()) {
            double speed = value;
            double current = recordInfo.accelerateTimesEx;
            if (speed < current + 0.001f && speed > current - 0.001f) {
                break;
            }
            pos++;
        }
        // When nothing matched, the loop ends with pos equal to the map size and the first option
        // is shown instead.
        if (pos < speedOptions.size()) {
            spinner.setSelection(pos);
        } else {
            spinner.setSelection(0);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen label back to its multiplier and writes it straight to
                // editingInfo, unlike the text fields, which wait for saveInputs.
                try {
                    String value = speedLabels[position];
                    float speed = speedOptions.get(value);
                    editingInfo.accelerateTimesEx = speed;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Each field is parsed in its own try, so empty or non-numeric text leaves just that value
     * unchanged and the rest are still saved.
     */
    public void saveInputs() {
        try {
            // The loop count is read whichever loop type is chosen.
            int loopTimes = Integer.valueOf(loopCountedEdit.getText().toString());
            editingInfo.loopTimes = loopTimes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LoopTime time = new LoopTime();
            time.hours = Integer.valueOf(timingHoursEdit.getText().toString());
            time.minutes = Integer.valueOf(timingMinutesEdit.getText().toString());
            time.seconds = Integer.valueOf(timingSecondsEdit.getText().toString());
            // Stored as milliseconds: 0 h 1 min 30 s gives 90 seconds, stored as 90,000.
            int seconds = time.toSeconds();
            editingInfo.loopDuration = seconds * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The interval is typed in seconds; 5 becomes 5000 ms.
            int interval = Integer.valueOf(loopIntervalEdit.getText().toString());
            editingInfo.loopInterval = interval * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // With the toggle on, 30 minutes becomes 1,800,000 ms, while a typed 0 keeps the
            // previous rebootTiming; with it off, 0 is stored.
            if (rebootEnabled) {
                int rebootTiming = Integer.valueOf(rebootTimeEdit.getText().toString());
                if (rebootTiming != 0) {
                    editingInfo.rebootTiming = rebootTiming * 60000;
                }
            } else {
                editingInfo.rebootTiming = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a listener the edits stay only in editingInfo. The copy into originalInfo comes
        // before onConfirm, so the listener gets the updated values on the same object the caller
        // passed in.
        if (editingInfo.isChange(originalInfo)) {
            if (confirmListener != null) {
                RecordInfo.copy(editingInfo, originalInfo);
                confirmListener.onConfirm(originalInfo);
            }
        }
    }

    /**
     * Only loopType 0, 1 and 2 select an icon; any other value leaves all three unselected. It
     * also refills the count and duration fields from recordInfo.
     */
    public final void updateLoopTypeIcons(RecordInfo recordInfo) {
        int countedIconId = R.drawable.radio2_unselect;
        int timingIconId = R.drawable.radio2_unselect;
        int infiniteIconId = R.drawable.radio2_unselect;
        if (recordInfo.loopType == 0) {
            timingIconId = R.drawable.radio2_unselect;
            infiniteIconId = R.drawable.radio2_unselect;
            countedIconId = R.drawable.radio2_sel;
        } else if (recordInfo.loopType == 1) {
            timingIconId = R.drawable.radio2_sel;
            countedIconId = R.drawable.radio2_unselect;
            infiniteIconId = R.drawable.radio2_unselect;
        } else if (recordInfo.loopType == 2) {
            countedIconId = R.drawable.radio2_unselect;
            timingIconId = R.drawable.radio2_unselect;
            infiniteIconId = R.drawable.radio2_sel;
        }
        loopCountedIcon.setImageResource(countedIconId);
        loopTimingIcon.setImageResource(timingIconId);
        loopInfiniteIcon.setImageResource(infiniteIconId);

        // A zero count leaves whatever text the field already holds.
        if (recordInfo.loopTimes != 0) {
            loopCountedEdit.setText(String.valueOf(recordInfo.loopTimes));
            loopCountedEdit.setSelection(loopCountedEdit.getText().toString().length());
        }
        // The duration fields are always rewritten from recordInfo, so a loop-type click replaces
        // hours, minutes and seconds typed since the last save.
        LoopTime time = LoopTime.fromMillis(recordInfo.loopDuration);

        timingHoursEdit.setText(String.valueOf(time.hours));
        timingHoursEdit.setSelection(timingHoursEdit.getText().toString().length());

        timingMinutesEdit.setText(String.valueOf(time.minutes));
        timingMinutesEdit.setSelection(timingMinutesEdit.getText().toString().length());

        timingSecondsEdit.setText(String.valueOf(time.seconds));
        timingSecondsEdit.setSelection(timingSecondsEdit.getText().toString().length());

        // Caps hours at 23 and minutes and seconds at 59 while typing.
        if (!rangeWatchersAdded) {
            rangeWatchersAdded = true;
            timingHoursEdit.addTextChangedListener(new RangeTextWatcher(timingHoursEdit, 23));
            timingMinutesEdit.addTextChangedListener(new RangeTextWatcher(timingMinutesEdit, 59));
            timingSecondsEdit.addTextChangedListener(new RangeTextWatcher(timingSecondsEdit, 59));
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_record_setting;
    }

    /**
     * Loop icons set loopType and redraw all three; the boot and reboot icons toggle. The reboot
     * toggle only flips rebootEnabled and the field's enabled state, and saveInputs applies it.
     */
    @Override
    public void onClick(View v) {
        if (v == loopCountedIcon) {
            editingInfo.loopType = 0;
            updateLoopTypeIcons(editingInfo);
        } else if (v == loopInfiniteIcon) {
            editingInfo.loopType = 2;
            updateLoopTypeIcons(editingInfo);
        } else if (v == loopTimingIcon) {
            editingInfo.loopType = 1;
            updateLoopTypeIcons(editingInfo);
        } else if (v == bootPlayIcon) {
            editingInfo.playOnBoot = !editingInfo.playOnBoot;
            if (editingInfo.playOnBoot) {
                bootPlayIcon.setImageResource(R.mipmap.record_select);
            } else {
                bootPlayIcon.setImageResource(R.mipmap.record_unselect);
            }
        } else if (v == rebootPlayIcon) {
            rebootEnabled = !rebootEnabled;
            if (rebootEnabled) {
                rebootTimeEdit.setEnabled(true);
                rebootPlayIcon.setImageResource(R.mipmap.record_select);
            } else {
                rebootTimeEdit.setEnabled(false);
                rebootPlayIcon.setImageResource(R.mipmap.record_unselect);
            }
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(RecordInfo recordInfo);
    }

    /**
     * Clamps a numeric field to maxValue after each edit; typing 75 into minutes becomes 59.
     * Values at or below the limit, and empty or non-numeric text, are left as typed.
     */
    public class RangeTextWatcher implements TextWatcher {
        public EditText editText;
        public int maxValue;

        public RangeTextWatcher(EditText editText, int maxValue) {
            this.maxValue = maxValue;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                int value = Integer.valueOf(s.toString());
                if (value > maxValue) {
                    // setText fires afterTextChanged again, but the new text equals maxValue and
                    // is not above it, so the second call changes nothing.
                    editText.setText(String.valueOf(maxValue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the shadow only when there is no blur background, otherwise the blur, then animates
     * the content; each animator is skipped when null.
     */
    @Override
    public void doShowAnimation() {
        if (popupInfo == null) return;
        if (popupInfo.hasShadowBg && !popupInfo.hasBlurBg && shadowBgAnimator != null) shadowBgAnimator.animateShow();
        else if (popupInfo.hasBlurBg && blurAnimator != null) blurAnimator.animateShow();
        if (popupContentAnimator != null) popupContentAnimator.animateShow();
    }
}
