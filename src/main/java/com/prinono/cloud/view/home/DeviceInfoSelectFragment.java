/*
 * Lists the option strings passed in the arguments ("list", "title", "currentValue", "recommend")
 * and marks the current value. A tap returns the chosen index to the calling activity as a result
 * code, then closes it. When the title is the resolution string, the first four entries go in the
 * main list and the rest in a second list whose result codes are shifted by 4. onViewCreated binds
 * the views before initData reads them.
 */
package com.prinono.cloud.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DeviceInfoSelectBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.view.home.adpter.DeviceInfoAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceInfoSelectFragment extends LDFragment<DeviceInfoSelectBinding> {
    public TextView currentTitleView;

    public TextView currentValueView;

    public TextView landscapeTitleView;

    public TextView landscapeContainer;

    public RecyclerView optionsRecycler;

    public RecyclerView landscapeRecycler;


    /**
     * This holds the "currentValue" argument. Both adapters use it as their selected name.
     */
    public String currentValue;

    @Override
    public DeviceInfoSelectBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DeviceInfoSelectBinding.inflate(inflater,container,false);
    }

    public void bindViews() {
        landscapeTitleView = binding.listDesc;
        currentTitleView = binding.itemName;
        currentValueView = binding.itemDesc;
        landscapeContainer = binding.listDesc1;
        optionsRecycler = binding.contentRecycler;
        landscapeRecycler = binding.contentRecycler1;
    }

    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments or a title, nothing is set up and both lists stay empty.
        if (bundle == null || bundle.getString("title") == null) return;
        String[] dates = bundle.getStringArray("list");
        String title = bundle.getString("title");
        currentValue = bundle.getString("currentValue");
        int recommend = bundle.getInt("recommend");
        List<String> list = Arrays.asList(dates);
        // 横屏模式分组
        if (title.equals(getString(R.string.resolution_ratio))) {
            list = setupLandscapeList(list, title);
        }else{
            landscapeTitleView.setText(getString(R.string.optiona_args,title));
        }


        currentTitleView.setText(getString(R.string.at_present_args, title));
        currentValueView.setText(currentValue);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        DeviceInfoAdapter adapter = new DeviceInfoAdapter(recommend,title);
        adapter.setSelectedName(currentValue);
        optionsRecycler.setAdapter(adapter);
        // For a resolution title, this list is the four-item list returned by setupLandscapeList,
        // so its positions 0 to 3 map to the first four array entries.
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The result code is the position plus 100; tapping the third row returns 102. The
            // caller treats codes of at least 100 as a selection and subtracts 100 to index its
            // own array.
            activity.setResult(position + 100);
            activity.finish();
        });
    }

    /**
     * 设置横屏模式列表数据
     */
    public final List<String> setupLandscapeList(List<String> allOptions, String currentValue) {
        // The parameter named currentValue actually receives the title from initData and is passed
        // as the adapter's title. The field this.currentValue supplies the selected name.
        landscapeContainer.setVisibility(View.VISIBLE);
        landscapeTitleView.setText(R.string.landscape_mode);

        List<String> landscapeOptions = new ArrayList<>();
        List<String> portraitOptions = new ArrayList<>();
        // At least four options are required: with fewer, get(i) in the second loop throws. With
        // eight resolution entries, entries 4 to 7 fill the second list and entries 0 to 3 are
        // returned.
        for (int j = 4; j < allOptions.size(); j++) {
            landscapeOptions.add(allOptions.get(j));
        }
        for (int i = 0; i < 4; i++) {
            portraitOptions.add(allOptions.get(i));
        }
        // 设置横屏列表在适配器
        landscapeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        DeviceInfoAdapter landscapeAdapter = new DeviceInfoAdapter(-1,currentValue);
        landscapeAdapter.setSelectedName(this.currentValue);
        landscapeRecycler.setAdapter(landscapeAdapter);
        landscapeAdapter.setNewData(landscapeOptions);

        landscapeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 横屏模式选择后回调逻辑
            activity.setResult(position + 100 + 4);
            activity.finish();
        });
        return portraitOptions;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This order matters, because initData writes into the views that bindViews assigns.
        bindViews();
        initData();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        // The same "title" argument that picks the list layout is shown as the toolbar title.
        toolbar.setTitle(getArguments().getString("title"));
    }

}
