/*
 * Lets the user pick the current device's running, non-Windows players and push one uploaded file
 * to them, showing each player's push progress in a list. initViews must run before initData,
 * because initData uses the RecyclerView and install button that initViews takes from the binding.
 * Row taps and the toolbar's select-all toggle both edit the shared selectedPlayers set. The
 * adapter reads that set when binding rows, and the install button hands it to the push manager.
 * The push manager's status callback refreshes single rows as states change, and onDestroy clears
 * that callback.
 */
package com.prinono.cloud.view.upload;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.util.PlayerGroupUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.playstream.databinding.SelectDeviceLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.FlagTextView;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.device.Device;
import app.device.FilePushManager;
import app.device.PlayerStatusCallback;
import app.device.PushState;
import app.cloud.holder.LinkCoreManager;

import app.upload.UploadItem;

public class SyncFileFragment extends LDFragment<SelectDeviceLayoutBinding> implements View.OnClickListener {
    public RecyclerView recyclerView;
    public PlayerAdapter playerAdapter;
    public TextView installAllButton;
    /**
     * Players chosen for the next push. A player whose push is in progress cannot be added by
     * tapping, and the set is emptied each time a push starts.
     */
    public Set<Player> selectedPlayers = new HashSet<>();
    public UploadItem uploadItem;
    public FilePushManager pushManager;
    public TextView selectAllText;
    /**
     * Same list object the adapter holds after setNewData, so indexOf in the status callback
     * yields the matching row position.
     */
    public List<Player> players = new ArrayList<>();
    /**
     * Tracks the toolbar toggle: true means the next tap clears the selection instead of filling
     * it.
     */
    public boolean selectAll = false;

    /**
     * Returns early, with no listeners installed, when arguments are missing or no upload item
     * matches the fileMd5. In that case taps and status updates have no effect.
     */
    public void initData() {
        pushManager = LinkCoreManager.getInstance().getDeviceController().getFilePushTracker();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        playerAdapter = new PlayerAdapter();
        recyclerView.setAdapter(playerAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String fileMd5 = arguments.getString("fileMd5");
            uploadItem = LinkCoreManager.getInstance().getFileManager().findUploadItem(fileMd5);
            if (uploadItem == null) {
                return;
            }
            Device device = LinkCoreManager.getInstance().getDeviceController().getCurrentDevice();
            if (device != null) {
                for (Player player : device.getPlayers()) {
                    // Only players with status 1 that are not Windows are listed. For example,
                    // with three players of status 1, 0 and 1 where the third is Windows, only the
                    // first is shown.
                    if (player.playerStatus == 1 && !player.isWindows()) {
                        players.add(player);
                    }
                }
                // When there is no current device, neither layout's visibility is changed here.
                if (players.isEmpty()) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.container.setVisibility(View.GONE);
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.container.setVisibility(View.VISIBLE);
                    playerAdapter.setNewData(players);
                }
            }

            playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        Player player = (Player) adapter.getData().get(position);
                        PushState pushState = pushManager.getPushState(uploadItem.fileKey, player);
                        // A row whose push is in progress ignores taps, so it can never be toggled
                        // into or out of the selection mid-push.
                        if (pushState == null || !pushState.isPushing()) {
                            if (!selectedPlayers.contains(player)) {
                                selectedPlayers.add(player);
                            } else {
                                selectedPlayers.remove(player);
                            }
                            adapter.notifyItemChanged(position);
                            // The button stays enabled only while at least one player is selected.
                            installAllButton.setEnabled(selectedPlayers.size() > 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Status changes for players not in the filtered list are ignored, since indexOf
            // returns -1 for them.
            pushManager.setCallback(new PlayerStatusCallback() {
                @Override
                public void onPlayerStatus(Player player, int status) {
                    final int index = players.indexOf(player);
                    if (index != -1) {
                        playerAdapter.notifyItemChanged(index);
                    }
                }
            });
        }
    }

    @Override
    public SelectDeviceLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return SelectDeviceLayoutBinding.inflate(inflater, container, false);
    }

    public void initViews() {
        recyclerView = binding.recyclerView;
        installAllButton = binding.installAllButton;
        // Disabled until a row or select-all creates a selection.
        installAllButton.setEnabled(false);
        installAllButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.install_all_btn) {
            // After starting the push the selection is cleared and every row rebinds, so each row
            // shows its state from the tracker rather than the old selection.
            pushManager.startPush(new Handler(), selectedPlayers, uploadItem);
            selectedPlayers.clear();
            installAllButton.setEnabled(false);
            playerAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        // pushManager is still null if the view was destroyed before initData ran.
        if (pushManager != null) {
            pushManager.setCallback(null);
        }
        super.onDestroy();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(getString(R.string.select_cloud_phone));
        // The toolbar's right text serves as the select-all toggle. Its label flips between select
        // all and unselect all on each tap.
        selectAllText = toolbar.getRightText();
        selectAllText.setVisibility(View.VISIBLE);
        toolbar.getRightText().setText(R.string.select_all);
        toolbar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAllText != null) {
                    if (!selectAll) {
                        selectAll = true;
                        selectAllText.setText(R.string.unselect_all);
                    } else {
                        selectAll = false;
                        selectAllText.setText(R.string.select_all);
                    }
                }
                // Select-all adds every listed player without an in-progress push: those with no
                // state map for the file, no entry for their id, or an entry that is not pushing.
                // For example, with three players where the second is pushing, the first and third
                // are selected and the button is enabled.
                if (selectAll) {
                    // States for this file, keyed by player id.
                    Map<String, PushState> map = pushManager.getPushStates(uploadItem.fileKey);
                    for (Player player : players) {
                        if (map == null) {
                            selectedPlayers.add(player);
                        } else if (map.containsKey(player.getPlayerId())) {
                            if (!map.get(player.getPlayerId()).isPushing()) {
                                selectedPlayers.add(player);
                            }
                        } else {
                            selectedPlayers.add(player);
                        }
                    }
                    installAllButton.setEnabled(selectedPlayers.size() > 0);
                } else {
                    selectedPlayers.clear();
                    installAllButton.setEnabled(false);
                }
                // All rows rebind so every checkbox matches the new selection.
                playerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    /**
     * Binds one row per player. It reads the fragment's selectedPlayers and uploadItem, so rows
     * depend on initData having found the upload item.
     */
    public class PlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
        public PlayerAdapter() {
            super(R.layout.select_mnq_item);
        }

        @Override
        public void convert(BaseViewHolder holder, Player player) {
            ImageView imgSelect = (ImageView) holder.getView(R.id.select_img);
            RTextView installButton = (RTextView) holder.getView(R.id.install_btn);
            FlagTextView mnqName = (FlagTextView) holder.getView(R.id.mnq_name);
            // Set on every bind because row views are recycled between players.
            mnqName.setPlayerFlag(player.playerIndex, PlayerGroupUtils.buildPlayerDisplayName(player, true), 14, Color.parseColor("#000000"), 0);
            // Looked up on each bind rather than cached, so notifyItemChanged from the status
            // callback shows the newest state.
            PushState pushState = LinkCoreManager.getInstance().getDeviceController().getFilePushTracker().getPushState(uploadItem.fileKey, player);
            // Idle rows take their checkbox from the selection and blank both texts. Pushing rows
            // skip this, and the in-progress case below forces their checkbox on.
            if (pushState == null || !pushState.isPushing()) {
                if (selectedPlayers.contains(player)) {
                    imgSelect.setImageResource(R.drawable.check_on);
                } else {
                    imgSelect.setImageResource(R.drawable.check_off);
                }
                holder.setText(R.id.install_name, "");
                installButton.setText("");
            }

            // Any recorded state shows the file name. The state value then picks the button text
            // and color. Values not listed below leave the button as set above.
            if (pushState != null) {
                holder.setText(R.id.install_name, pushState.fileName);
                // File types 1 and 2 show install texts, other files show push texts
                switch (pushState.state) {
                    // Timeout state. Its text is the same for every file type.
                    case 4:
                        if (uploadItem.fileType == 1 || uploadItem.fileType == 2) {
                            installButton.setText(R.string.install_timeout);
                        } else {
                            installButton.setText(R.string.install_timeout);
                        }
                        installButton.setTextColor(Color.parseColor("#4D70FF"));
                        break;
                    // In-progress states. The checkbox is forced on even though the player is not
                    // in selectedPlayers.
                    case 1:
                    case 2:
                        if (uploadItem.fileType == 1 || uploadItem.fileType == 2) {
                            installButton.setText(R.string.installing_ellipsis);
                        } else {
                            installButton.setText(R.string.pushing_ellipsis);
                        }
                        installButton.setTextColor(Color.parseColor("#4D70FF"));
                        imgSelect.setImageResource(R.drawable.check_on);
                        break;
                    // Success state.
                    case 0:
                        if (uploadItem.fileType == 1 || uploadItem.fileType == 2) {
                            installButton.setText(R.string.install_success);
                        } else {
                            installButton.setText(R.string.push_success);
                        }
                        installButton.setTextColor(Color.parseColor("#B4B6BF"));
                        break;
                    // Both failure codes share one message regardless of file type.
                    case -3000:
                    case -3001:
                        installButton.setText(R.string.push_fail);
                        installButton.setTextColor(Color.parseColor("#4D70FF"));
                        break;
                }
            }
        }
    }
}
