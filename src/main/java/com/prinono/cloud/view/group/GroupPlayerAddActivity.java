/*
 * Lets the user pick which players belong to a group and submits the new membership. On creation
 * it seeds the selection with the current group's members, filters the controller's player list
 * and shows each remaining player with a checkmark. Tapping a row toggles that player in
 * selectedPlayers and redraws the row. Confirm sends the whole selection through setGroupPlayers,
 * but only when it differs from the existing membership. onAddResult closes the screen on success.
 */
package com.prinono.cloud.view.group;

import app.util.DeviceCompat;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.util.PlayerGroupUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.ld.playstream.R;
import com.ld.playstream.databinding.ActivityGroupAddPlayerBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.view.ContentView;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.FlagTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cloud.holder.LinkCoreManager;

public class GroupPlayerAddActivity extends LDActivity<ActivityGroupAddPlayerBinding> {
  public SelectPlayerAdapter adapter;
  public RecyclerView recyclerView;
  public View emptyView;
  public int groupId;
  /**
   * Working selection, seeded with a copy of the group's members so that toggling never alters
   * groupPlayers.
   */
  public List<Player> selectedPlayers = new ArrayList<>();
  public List<Player> groupPlayers = new ArrayList<>(); //分组已有的设备
  public List<Player> players; //当前组内所有设备

  /**
   * Static accessor that the inner adapter uses to read the selection when binding rows.
   */
  public static List<Player> getSelectedPlayers(GroupPlayerAddActivity activity) {
    return activity.selectedPlayers;
  }

  @Override
  public ActivityGroupAddPlayerBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
    return ActivityGroupAddPlayerBinding.inflate(layoutInflater);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The views must exist before loadPlayers runs, because it fills the adapter and toggles
    // emptyView.
    initViews();
    loadPlayers();
  }

  public void initViews() {
    findViewById(R.id.iv_back).setOnClickListener(this::onCancelClick);
    TextView title = findViewById(R.id.tv_center);
    title.setText(R.string.select_cloud_phone);
    recyclerView = findViewById(R.id.add_player_recycler);
    emptyView = findViewById(R.id.empty);
    adapter = new SelectPlayerAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this::onItemClick);
    binding.addDevice.setOnClickListener(this::onConfirmClick);
  }


  @Override
  public void initStatusBar() {
    StatusBarUtil.setLightMode(this);
    // The status bar is made transparent on API 23 and up, or on devices that report colour
    // support; the header then follows the inset through the viewport listener.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || DeviceCompat.supportsStatusBarColor()) {
      StatusBarUtil.setColor(this, getResources().getColor(com.ld.projectcore.R.color.transparent), 0);
    }
    setupViewportListener();
  }

  public final void setupViewportListener() {
    // Pads the header by the top inset so its content sits below the status bar.
    getContentView().setOnViewportMetricsChangeListener(viewportMetrics ->
        applyHeaderPadding(viewportMetrics)
    );
  }

  private void applyHeaderPadding(ContentView.ViewportMetrics viewportMetrics) {
    findViewById(R.id.header).setPadding(0, viewportMetrics.topInset, 0, 0);
  }

  public void loadPlayers() {
    // groupId is -1 when the intent carries no extra.
    groupId = getIntent().getIntExtra("groupId", -1);
    // Without a current group, both the selection and groupPlayers stay empty lists.
    if(LinkCoreManager.getInstance().getGameController().getCurrentGroup()!= null) {
      groupPlayers = LinkCoreManager.getInstance().getGameController().getCurrentGroup().getPlayers();
      selectedPlayers = new ArrayList<>(groupPlayers);
    }
    players = LinkCoreManager.getInstance().getGameController().getPlayerList();
    // The iterator allows removal while looping. It drops each Windows player whose playerIndex is
    // not 99999, or that is offline, from the list returned by getPlayerList.
    for (Iterator<Player> iterator = players.iterator(); iterator.hasNext(); ) {
      Player player = iterator.next();
      if (player.isWindows() && (player.playerIndex != 99999 || player.offline())) {
        iterator.remove();
      }
    }

    adapter.setNewData(players);

    // With no eligible players, the confirm button is hidden together with the list.
    if (players.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
      binding.addDevice.setVisibility(View.GONE);
      recyclerView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.GONE);
      binding.addDevice.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  public class SelectPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public SelectPlayerAdapter() {
      super(R.layout.group_add_player_layout);
    }
    @Override
    public void convert(BaseViewHolder helper, Player item) {
      ImageView select_cb =  helper.getView(R.id.select_img);
      // The checkmark depends on contains, so it follows Player's equals.
      if(getSelectedPlayers(GroupPlayerAddActivity.this).contains(item)){
        select_cb.setImageResource(R.drawable.check_on);
      }else{
        select_cb.setImageResource(R.drawable.check_off);
      }
      FlagTextView playerNameTips = (FlagTextView) helper.getView(R.id.player_name);
      playerNameTips.setPlayerFlag(
          item.playerIndex,
          PlayerGroupUtils.buildPlayerDisplayName(item, true),
          14,
          Color.parseColor("#020614"),
          200
      );
    }
  }

  private void onCancelClick(View v) {
    finish();
  }

  /**
   * Toggles membership of the tapped player. notifyItemChanged redraws only that row's checkmark.
   */
  private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    Player item = (Player) adapter.getData().get(position);

    if (selectedPlayers.contains(item)) {
      selectedPlayers.remove(item);
    } else {
      selectedPlayers.add(item);
    }
    adapter.notifyItemChanged(position);
  }

  private void onConfirmClick(View v) {
    // An unchanged membership (same size, all existing members present) closes without a request.
    // For a group {A,B}, selecting {B,A} just finishes, while {A} or {A,B,C} is sent.
    if(selectedPlayers.size() == groupPlayers.size() && selectedPlayers.containsAll(groupPlayers)){
      finish();
      return;
    }
    // The controller reports the outcome through onAddResult.
    LinkCoreManager.getInstance().getGameController().setGroupPlayers(groupId, selectedPlayers, this::onAddResult);
  }

  private void onAddResult(int updateCode, int code) {
    // Code 0 shows success and closes. Any other code shows a failure toast and leaves the screen
    // open so the user can retry.
    if (code == 0) {
      ToastUtils3.showToast(ResourceUtils.getString(R.string.operate_successful));
      finish();
    }else{
      ToastUtils3.showToast(ResourceUtils.getString(R.string.operate_fail));
    }
  }

}
