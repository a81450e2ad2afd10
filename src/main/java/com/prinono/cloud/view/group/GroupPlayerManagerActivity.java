/*
 * Shows the players in the controller's current group and lets the user remove them one at a time
 * or open GroupPlayerAddActivity to change membership. The list is rebuilt from the current group
 * on every onResume, so changes made on the add screen appear on return. It is rebuilt again after
 * each successful removal. finish always hands the group id, the name and a result code from the
 * starting intent back to the caller.
 */
package com.prinono.cloud.view.group;

import app.util.DeviceCompat;
import app.util.ToastUtils3;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.ld.playstream.R;
import com.ld.playstream.databinding.ActivityGroupingManagerBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.view.ContentView;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.group.adapter.GroupPlayerAdapter;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import app.cloud.holder.LinkCoreManager;

import app.device.Device;

public class GroupPlayerManagerActivity extends LDActivity<ActivityGroupingManagerBinding> {

    public int groupId = -1;


    public String groupName;
    /**
     * Result code returned by finish; initData replaces it with the intent's "groupAction" extra,
     * falling back to 10000.
     */
    public int resultCode = 10000;

    public TextView titleView;
    public View emptyView;
    public RecyclerView recyclerView;

    public View addDeviceButton;

    public LinearLayout rootLayout;


    public GroupPlayerAdapter adapter;

    @Override
    public ActivityGroupingManagerBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityGroupingManagerBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up membership changes made on the add screen.
        refreshPlayerList();
    }

    @Override
    public void finish() {
        // Every exit, including the back button, goes through this override, so the caller always
        // gets groupId and the name under "mGroupName".
        Intent data = new Intent();
        data.putExtra("groupId", groupId);
        data.putExtra("mGroupName", groupName);
        setResult(resultCode, data);
        super.finish();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || DeviceCompat.supportsStatusBarColor()) {
            StatusBarUtil.setColor(this, getResources().getColor(com.ld.projectcore.R.color.transparent), 0);
        }
        setupViewportListener();
    }

    public final void setupViewportListener() {
        getContentView().setOnViewportMetricsChangeListener(viewportMetrics ->
                applyHeaderPadding(viewportMetrics)
        );
    }

    private void applyHeaderPadding(ContentView.ViewportMetrics viewportMetrics) {
        findViewById(R.id.header).setPadding(0, viewportMetrics.topInset, 0, 0);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddDeviceClick(View view) {
        // The add screen reads groupId from this intent and takes its initial selection from the
        // controller's current group.
        Intent intent = new Intent(this, GroupPlayerAddActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("mGroupName", groupName);
        startActivityLogged(this, intent);
    }

    // 初始化view
    public void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.add_device).setOnClickListener(this::onAddDeviceClick);
        titleView = findViewById(R.id.tv_center);
        emptyView = findViewById(R.id.empty);
        recyclerView = findViewById(R.id.add_player_recycler);
        addDeviceButton = findViewById(R.id.add_device);
        rootLayout = findViewById(R.id.root_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupPlayerAdapter();
        recyclerView.setAdapter(adapter);

        // A child click inside a row removes that row's player from the group.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    //初始化数据
    public void initData() {
        Intent intent = getIntent();
        groupId = intent.getIntExtra("groupId", -1);
        groupName = intent.getStringExtra("groupName");
        // The title shows the "groupName" extra; groupId and resultCode fall back to -1 and 10000
        // when absent.
        resultCode = intent.getIntExtra("groupAction", 10000);
        titleView.setText(groupName);
    }

    public final void refreshPlayerList() {
        // With no current group the list stays empty and the empty view is shown.
        Device group = LinkCoreManager.getInstance().getGameController().getCurrentGroup();
        List<Player> players = new ArrayList<>();
        if(group != null){
            players = LinkCoreManager.getInstance().getGameController().getCurrentGroup().getPlayers();
        }
        if (players.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        adapter.setNewData(players);
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        // Reads the player from the field adapter, which is the same instance that delivers this
        // callback.
        Player data = adapter.getData().get(position);
        LinkCoreManager.getInstance().getGameController().removeGroupPlayer(groupId, data,(updateCode,code)->{
            onRemoveResult(data,updateCode,code);
        });
    }

    private void onRemoveResult(Player data,int updateCode,int code){
        // A successful removal refreshes the list from the controller; a failure leaves the list
        // as it was and only shows a message.
        if(code == 0){
            ToastUtils3.showMessage(data.disPlayName() + getString(R.string.remove_success));
            refreshPlayerList();
        }else{
            ToastUtils3.showMessage(data.disPlayName() + getString(R.string.remove_fail));
        }
    }

    /**
     * Logs a fixed message and then starts the activity; a null intent is ignored without starting
     * anything.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
