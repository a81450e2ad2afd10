/*
 * Lets the user pick a playback speed multiplier from nine fixed options shown as a grid of
 * buttons. initData loads the current value from the accelerateTimesEx argument. initView builds
 * the label-to-value map and passes its labels to SpeedOptionAdapter, and each button is
 * highlighted when its value matches accelerateTimes. Tapping a button stores its value and
 * redraws the grid. Leaving by back or the toolbar calls submitResult, which returns the value
 * under the same key.
 */
package com.prinono.cloud.view.preview.record;

import app.util.ResourceUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.playstream.databinding.RecordSpeedTypeLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.ruffian.library.widget.RTextView;

import device.DeviceOrientationUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpeedTypeFragment extends LDFragment<RecordSpeedTypeLayoutBinding> implements View.OnClickListener {

    public static final String TAG = "Setting--RunningTimeFragment:";

    /**
     * Maps each display label to its multiplier. LinkedHashMap keeps insertion order, so the grid
     * shows the options in ascending order.
     */
    public Map<String, Float> speedOptions = new LinkedHashMap<>();
    /**
     * Current multiplier; it is read from and returned under the accelerateTimesEx key.
     */
    public double accelerateTimes;


    @Override
    public RecordSpeedTypeLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecordSpeedTypeLayoutBinding.inflate(inflater, container, false);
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
            // A missing key gives 0, which matches no option. No button then starts highlighted,
            // and 0 is returned unless one is tapped.
            accelerateTimes = argumentsBundle.getDouble("accelerateTimesEx", 0);
        }
    }

    public void initView() {

        // Labels come from the record_speed format string. Putting the same labels again on a
        // recreated view replaces the entries, so the map never holds duplicates.
        speedOptions.put(ResourceUtils.formatString(R.string.record_speed, "0.1"), 0.1f);
        speedOptions.put(ResourceUtils.formatString(R.string.record_speed, "0.3"), 0.3f);
        speedOptions.put(ResourceUtils.formatString(R.string.record_speed, "0.5"), 0.5f);
        speedOptions.put(ResourceUtils.formatString(R.string.record_speed, "0.8"), 0.8f);
        speedOptions.put(ResourceUtils.formatString(R.string.record_speed, "1"), 1f);
        speedOptions.put(ResourceUtils.formatString(R.string.record_speed, "2"), 2f);
        speedOptions.put(ResourceUtils.formatString(R.string.record_speed, "3"), 3f);
        speedOptions.put(ResourceUtils.formatString(R.string.record_speed, "4"), 4f);
        speedOptions.put(ResourceUtils.formatString(R.string.record_speed, "5"), 5f);

        GridLayoutManager manager;
        boolean isLand = DeviceOrientationUtil.isLandscape();
        // Four columns in landscape and three in portrait, so the nine options fill rows of three,
        // or rows of four, four and one.
        if(isLand){
            manager = new GridLayoutManager(getContext(), 4);
        }else {
            manager = new GridLayoutManager(getContext(), 3);
        }
        binding.recyclerView.setLayoutManager(manager);
        SpeedOptionAdapter adapter = new SpeedOptionAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The adapter holds only the labels; convert looks each value up in speedOptions.
        List<String> day = new ArrayList<>(speedOptions.keySet());
        adapter.setNewData(day);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Always sets RESULT_OK with the current value and finishes the host activity.
     * onSpeedTypeResult in RecordSettingFragment reads this extra.
     */
    public boolean submitResult() {
        Intent data = new Intent();
        data.putExtra("accelerateTimesEx", accelerateTimes);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
        return false;
    }


    /**
     * Binds one label per cell and reads and writes the outer fragment's speedOptions and
     * accelerateTimes directly.
     */
    public class SpeedOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SpeedOptionAdapter() {
            super(R.layout.item_tool_record_speedlist);
        }

        @Override
        public void convert(BaseViewHolder helper, final String speed) {
            RTextView speedView = (RTextView) helper.getView(R.id.speed_value);
            speedView.setText(speed);
            boolean isSelected = false;
            if (speedOptions.containsKey(speed)) {
                // Example: with accelerateTimes 0.1, the float 0.1f widens to about 0.10000000149,
                // which is within 0.001, so the 0.1 button is selected.
                double speedVal = speedOptions.get(speed);
                // the options are floats, so compare with a small tolerance
                isSelected = speedVal < accelerateTimes + 0.001f && speedVal > accelerateTimes - 0.001f;
            }

            // The highlight sets both the blue text colour and the view's selected state;
            // otherwise both are cleared.
            if (isSelected) {
                speedView.setTextColor(Color.parseColor("#006FFF"));
                speedView.setSelected(true);
            } else {
                speedView.setTextColor(Color.parseColor("#666666"));
                speedView.setSelected(false);
            }

            // The tag holds the label, so the click handler can check it against speedOptions.
            speedView.setTag(speed);
            speedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (speedOptions.containsKey(v.getTag().toString())) {
                        // Stores the value and rebinds every cell, so the old highlight clears and
                        // the new one shows.
                        accelerateTimes = speedOptions.get(speed);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        String title = getArguments().getString("title");
        toolbar.setTitle(title);
        // The toolbar back button submits the value just as the system back key does.
        toolbar.getBackButton().setOnClickListener(v -> {
            submitResult();
            activity.finish();
        });
    }

}
