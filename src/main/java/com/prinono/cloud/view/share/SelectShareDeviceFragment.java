/*
 * Lists the players of the currently selected device as a single-choice list and, on confirm,
 * opens ShareDeviceFragment for the chosen player. onViewCreated runs bindViews before initData,
 * because initData fills the recyclerView that bindViews looks up, and the adapter's bind step
 * enables the nextButton that bindViews disabled. The chosen row is kept in selectedPosition,
 * which the click handler, the adapter's convert and the confirm handler all share; it starts at
 * 0, so the first player is preselected. The share screen receives the player's index, its device
 * id and a formatted title through its arguments bundle.
 */
package com.prinono.cloud.view.share;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cloud.holder.LinkCoreManager;
import app.player.util.PlayerGroupUtils;
import app.util.AppContext;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.playstream.databinding.SelectDeviceLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.FlagTextView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class SelectShareDeviceFragment extends LDFragment<SelectDeviceLayoutBinding> {

    public RecyclerView recyclerView;
    public TextView nextButton;

    public DeviceSelectAdapter adapter;
    /**
     * Index into the adapter's data of the chosen player; 0 preselects the first row, which always
     * exists once the list is shown because initData closes the activity when there are no
     * players.
     */
    public int selectedPosition = 0;

    public void bindViews() {
        recyclerView = binding.recyclerView;
        nextButton = binding.installAllButton;
        // The button starts disabled so the confirm handler cannot read a position before any row
        // has been bound.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // Reads straight from the adapter's current data; with three players and the second row
        // tapped, selectedPosition is 1 and the middle player is shared.
        Player player = adapter.getData().get(this.selectedPosition);
        startShareFragment(player);
    }

    public final void startShareFragment(Player device) {
        if (device != null) {
            String desc = AppContext.appContext.getString(R.string.share_to_friend_args, device.disPlayName());
            Bundle bundle = new Bundle();
            // ShareDeviceFragment reads these two keys back to look the player up again through
            // DeviceController.getPlayer, so the key names must match on both sides.
            bundle.putInt("Indexemu", device.playerIndex);
            bundle.putString("deviceId", device.deviceId);
            bundle.putString("title", desc);
            start(ShareDeviceFragment.class, bundle);
        }
    }

    public void initData() {
        List<Player> players = LinkCoreManager.getInstance().getDeviceController().getSelectedDevice().getPlayers();

        // With no players there is nothing to share, so the host activity is closed instead of
        // showing an empty list with a disabled button.
        if (players.isEmpty()) {
            activity.finish();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DeviceSelectAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemSelected);
        adapter.setNewData(players);
    }

    private void onItemSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A tap on the row that is already selected does nothing; a new choice rebinds every row
        // so the old row shows the unselected image and the new row the selected one.
        if (position != this.selectedPosition) {
            this.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public SelectDeviceLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return SelectDeviceLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        initData();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        // The title is the one passed in by the caller's arguments bundle under "title".
        toolbar.setTitle(getArguments().getString("title"));
    }

    public class DeviceSelectAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

        public DeviceSelectAdapter() {
            super(R.layout.select_mnq_item);
        }

        @Override
        public void convert(BaseViewHolder helper, Player item) {
            ImageView checkBox = helper.getView(R.id.select_img);
            RTextView textView = helper.getView(R.id.install_btn);
            textView.setVisibility(View.GONE);
            // The confirm button becomes usable once the selected item has been bound
            if (selectedPosition == helper.getLayoutPosition()) {
                checkBox.setImageResource(R.drawable.radio2_sel);
                nextButton.setEnabled(true);
            } else {
                checkBox.setImageResource(R.drawable.radio2_unselect);
            }

            FlagTextView mnqName = helper.getView(R.id.mnq_name);
            mnqName.setPlayerFlag(item.playerIndex, PlayerGroupUtils.buildPlayerDisplayName(item, true),
                    14, Color.parseColor("#020614"), 200);
        }
    }
}
