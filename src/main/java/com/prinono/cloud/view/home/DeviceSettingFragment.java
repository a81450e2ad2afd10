/*
 * Edits a player's resolution, CPU count, memory and root flag. initData finds the player from the
 * arguments and fetches its current info. The fetched values go into originAttr, and an edited
 * copy goes into attr. Each row opens DeviceInfoSelectFragment with its value array and applies
 * the returned index to attr. updateViews redraws the rows, marks attr as modified when it differs
 * from originAttr, and sets activity result 1000 with attr attached. On back, saveResult posts
 * attr and the player to the home controller's settingLiveData.
 */
package com.prinono.cloud.view.home;

import app.device.ConnectionHandler;
import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;
import app.util.AppContext;
import app.util.AppVersionUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DeviceSettingBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.core.channel.netty.bean.MnqAttrInfo;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.Player;

public class DeviceSettingFragment extends LDFragment<DeviceSettingBinding> implements View.OnClickListener {
    public static final String TAG = "Setting--DeviceSettingFragment:";

    /**
     * Each entry has the form "width,height,dpi", the same form initData builds from the fetched
     * info. The order matters: the select fragment shows entries 0 to 3 in its main list and
     * entries 4 to 7 in its second list.
     */
    public String[] resolutionArray = {"1920,1080,280", "1600,900,240", "1280,720,240", "960,540,160", "1080,1920,480", "900,1600,320", "720,1280,320", "540,960,240"};
    /**
     * These are strings, to match the "" + info.cpu form stored in originAttr.
     */
    public String[] cpuArray = {"1", "2", "3", "4", "8"};
    public String[] ramArray = {"256", "512", "768", "1024", "2048", "3072", "4096", "8192"};

    public Player player;

    public String channelId;

    /**
     * One bundle is reused for every select-fragment launch and for the result intent. Keys such
     * as "title" and "list" are overwritten each time and also travel with the result.
     */
    public Bundle bundle = new Bundle();

    public TextView resolutionTextView;
    public TextView cpuTextView;
    public TextView ramTextView;
    public Switch enableRootSwitchButton;

    /**
     * The value stays -1 when the "Indexemu" argument is missing.
     */
    public int emulatorIndex = -1;
    public MnqAttrInfo originAttr = new MnqAttrInfo();
    /**
     * attr is the copy the user edits. originAttr keeps the fetched values, so isModify can
     * compare the two.
     */
    public MnqAttrInfo attr = new MnqAttrInfo();

    /**
     * This object is posted to settingLiveData when the user leaves the screen.
     */
    public static class SettingResult {
        public MnqAttrInfo attrInfo;
        public Player player;
    }

    @Override
    public DeviceSettingBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DeviceSettingBinding.inflate(inflater, container, false);
    }


    /**
     * All three row roots send clicks to this fragment. onClick tells them apart by the root
     * view's id.
     */
    public void initViews() {
        View resolutionView = binding.resolvingPowerLayout.getRoot();
        resolutionView.setOnClickListener(this);
        View cpuView = binding.cpuLayout.getRoot();
        cpuView.setOnClickListener(this);
        View ramView = binding.ramLayout.getRoot();
        ramView.setOnClickListener(this);
        enableRootSwitchButton = binding.rootSwitchButton;

        ((TextView) resolutionView.findViewById(R.id.item_name)).setText(R.string.screen_resolution);
        resolutionTextView = resolutionView.findViewById(R.id.item_desc);
        ((TextView)

                cpuView.

                        findViewById(R.id.item_name)

        ).

                setText("CPU");
        cpuTextView = cpuView.findViewById(R.id.item_desc);
        ((TextView)

                ramView.

                        findViewById(R.id.item_name)

        ).

                setText(R.string.memory);
        ramTextView = ramView.findViewById(R.id.item_desc);
    }

    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            emulatorIndex = bundle.getInt("Indexemu", -1);
            channelId = bundle.getString("channelId", "");
            player = DeviceController.getPlayer(channelId, emulatorIndex);
            // When no player matches the channel and index, the activity closes and no fetch
            // starts.
            if (this.player == null) {
                activity.finish();
                return;
            }
            // The callback fills the attributes only when nRet is 0 and player1 is not null.
            // Otherwise both objects keep their empty defaults and the switch gets no listener.
            ConnectionHandler.fetchPlayerInfo(player, (player1, info, nRet) -> {
                if (nRet == 0 && player1 != null) {
                    originAttr = new MnqAttrInfo();
                    originAttr.resolution = (info.width + "," + info.height + "," + info.dpi);
                    originAttr.cpu = ("" + info.cpu);
                    originAttr.memory = ("" + info.memory);
                    originAttr.isRoot = info.isRoot;
                    // The fields are copied one by one, so attr is a separate object and later
                    // edits leave originAttr unchanged.
                    attr.resolution = originAttr.resolution;
                    attr.cpu = originAttr.cpu;
                    attr.memory = originAttr.memory;
                    attr.isRoot = originAttr.isRoot;

                    // The initial value is set before the listener is attached, so it does not
                    // trigger updateViews. updateViews is called once explicitly below.
                    enableRootSwitchButton.setChecked(originAttr.isRoot);
                    enableRootSwitchButton.setOnCheckedChangeListener(new CheckedChangeListener(this));
                    updateViews();
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // The fetch callback started in initData uses the switch and text views that initViews
        // assigns.
        initViews();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(getArguments().getString("title"));
        // The toolbar back button also saves before finishing, like onBackPressed.
        toolbar.getBackButton().setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        saveResult();
        activity.finish();
    }

    /**
     * The edited values reach the caller through settingLiveData. The return value is always
     * false.
     */
    public boolean saveResult() {
        SettingResult result = new SettingResult();
        result.attrInfo = attr;
        result.player = this.player;
        LinkCoreManager.getInstance().getHomeController().settingLiveData.setValue(result);
        return false;
    }

    @Override
    public boolean onBackPressed() {
        saveResult();
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // DeviceInfoSelectFragment splits its list only when this title equals its own
        // resolution_ratio string.
        String resolutionTitle = AppContext.appContext.getString(com.ld.projectcore.R.string.resolution_ratio);
        String memoryTitle = AppContext.appContext.getString(com.ld.projectcore.R.string.memory);
        if (id == R.id.resolving_power_layout) {
            bundle.putString("title", resolutionTitle);
            bundle.putString("currentValue", resolutionTextView.getText().toString());
            bundle.putStringArray("list", resolutionArray);
            bundle.putInt("recommend", 2);
            start(DeviceInfoSelectFragment.class, bundle, (integer, data) -> {
                Logger2.formatAndLog(TAG, "DeviceInfoSelectFragment back RESOLUTION");
                // Codes below 100 leave attr unchanged. Code 105 picks resolutionArray[5],
                // "900,1600,320".
                if (integer >= 100) {
                    attr.resolution = (resolutionArray[integer - 100]);
                    updateViews();
                }
            });
        } else if (id == R.id.cpu_layout) {
            // The CPU row passes the literal "cpu" as its title, and it also appears as the select
            // screen's toolbar title.
            bundle.putString("title", "cpu");
            bundle.putString("currentValue", cpuTextView.getText().toString());
            bundle.putStringArray("list", cpuArray);
            bundle.putInt("recommend", 3);
            start(DeviceInfoSelectFragment.class, bundle, (integer, data) -> {
                Logger2.formatAndLog(TAG, "DeviceInfoSelectFragment back CPU");
                if (integer >= 100) {
                    attr.cpu = (cpuArray[integer - 100]);
                    updateViews();
                }
            });
        } else if (id == R.id.ram_layout) {
            bundle.putString("title", memoryTitle);
            bundle.putString("currentValue", ramTextView.getText().toString());
            bundle.putStringArray("list", ramArray);
            bundle.putInt("recommend", 6);
            start(DeviceInfoSelectFragment.class, bundle, (integer, data) -> {
                Logger2.formatAndLog(TAG, "DeviceInfoSelectFragment back MEMORY");
                if (integer >= 100) {
                    attr.memory = (ramArray[integer - 100]);
                    updateViews();
                }
            });
        }
    }

    /**
     * Called after each selection, after the fetch and on every switch toggle. Each row shows
     * attr's value, with the row title passed to valueOrDefault as the fallback.
     */
    public final void updateViews() {
        String resolutionTitle = AppContext.appContext.getString(com.ld.projectcore.R.string.resolution_ratio);
        String memoryTitle = AppContext.appContext.getString(com.ld.projectcore.R.string.memory);
        resolutionTextView.setText(AppVersionUtils.valueOrDefault(attr.resolution, resolutionTitle));
        cpuTextView.setText(AppVersionUtils.valueOrDefault(attr.cpu, "cpu"));
        ramTextView.setText(AppVersionUtils.valueOrDefault(attr.memory, memoryTitle));
        // The switch is read on every call, so its current state is what attr.isRoot holds.
        attr.isRoot = enableRootSwitchButton.isChecked();
        // isModify is recomputed each time and compared against the untouched fetched values.
        attr.isModify = !originAttr.equals(attr);
        Intent intent = new Intent();
        bundle.putInt("indexemu", emulatorIndex);
        bundle.putString("channelId", channelId);
        bundle.putSerializable("info", attr);
        intent.putExtras(bundle);
        // The result is replaced on every update, so the activity always returns the latest attr
        // with code 1000.
        activity.setResult(1000, intent);
    }
}
