/*
 * Binds the device list shown for switching the previewed player: each row shows a flagged player
 * label, a highlighted background for the selected player, and a tip when that player takes part
 * in an active sync. The row label comes from one of two helpers, chosen by the device type given
 * at construction. setSelectedPlayer must be called before rows are bound, because convert
 * compares every item against it.
 */
package com.prinono.cloud.view.preview;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.player.util.PlayerGroupUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;

import app.cloud.holder.LinkCoreManager;

import app.player.label.RoomUtils;

import app.input.SyncController;

public class CutDeviceAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * The row matching this player, by device id and player index, gets the selected background.
     */
    public Player selectedPlayer;
    /**
     * Value 2 switches labels to the room-style naming; any other value uses the general display
     * name.
     */
    public int deviceType;

    public CutDeviceAdapter(int deviceType) {
        super(R.layout.item_cut_device_list);
        this.deviceType = deviceType;
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        if (item != null) {
            FlagTextView deviceName = helper.getView(R.id.deviceName);
            TextView tvSyncTip = helper.getView(R.id.syncTip);
            // Both branches set the same flag and text; only the row background differs.
            if (item.deviceId.equals(selectedPlayer.deviceId) && item.playerIndex == selectedPlayer.playerIndex) {
                deviceName.setPlayerFlag(item.playerIndex, getPlayerLabel(item), 14, Color.parseColor("#FFFFFF"), 0);
                helper.itemView.setBackgroundResource(R.drawable.shape_item_list_selected);
            } else {
                deviceName.setPlayerFlag(item.playerIndex, getPlayerLabel(item), 14, Color.parseColor("#FFFFFF"), 0);
                helper.itemView.setBackgroundColor(Color.parseColor("#00000000"));
            }
            // Reads the sync state live on each bind, so the tip reflects sync status only as of
            // the last refresh of the list.
            SyncController syncController = LinkCoreManager.getInstance().getLinkCore().getPlaybackMgr();
            if (syncController != null && syncController.isSyncing() && syncController.containsPlayer(item.deviceId, item.playerIndex)) {
                tvSyncTip.setVisibility(View.VISIBLE);
            } else {
                tvSyncTip.setVisibility(View.GONE);
            }
        }
    }

    public String getPlayerLabel(Player item) {
        if (deviceType == 2) {
            return RoomUtils.getPlayerLabel(item);
        }
        return PlayerGroupUtils.getPlayerNameForDisplay(item);
    }

    /**
     * Only stores the reference; rows change appearance once the adapter rebinds them.
     */
    public void setSelectedPlayer(Player selectedPlayer) {
        this.selectedPlayer = selectedPlayer;
    }
}
