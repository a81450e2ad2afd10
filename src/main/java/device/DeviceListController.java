/*
 * Fills the player list of a quick-switch popup and reports which player was picked. bindView
 * creates the adapter; refresh, which setCallback also calls, loads the players from the callback.
 * Taps are compared with the current player set by setCurrentPlayer, so only a different player
 * reaches onPlayerSelected.
 */
package device;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;

/** The player list of a quick-switch popup: tapping a player other than the current one picks it. */
public class DeviceListController {
    public interface Callback {
        java.util.List<Player> getPlayers();

        void onPlayerSelected(Player player);
    }

    /**
     * Together with playerIndex this names the current player, whose taps are ignored.
     */
    public String deviceId;
    public int playerIndex;
    public int slotIndex;
    public Callback callback;
    public BaseQuickAdapter<Player, BaseViewHolder> adapter;

    public void setCurrentPlayer(String deviceId, int playerIndex) {
        this.deviceId = deviceId;
        this.playerIndex = playerIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    /**
     * root must contain playerListRecyclerView. This must run before refresh can show anything,
     * since refresh does nothing while adapter is null.
     */
    public void bindView(Context context, View root) {
        RecyclerView list = root.findViewById(R.id.playerListRecyclerView);
        adapter = new BaseQuickAdapter<Player, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, Player item) {
                helper.setText(android.R.id.text1, item.playerName);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            Player p = adapter.getData().get(position);
            // A player counts as current only if both the device id and the player index match.
            boolean current = p.deviceId.equals(deviceId) && p.playerIndex == playerIndex;
            // Tapping the current player, or tapping with no callback set, does nothing.
            if (!current && callback != null) callback.onPlayerSelected(p);
        });
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    /**
     * Refreshes at once, so the list fills immediately if bindView has already run.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        refresh();
    }

    public void refresh() {
        // Does nothing until both bindView and setCallback have run.
        if (adapter != null && callback != null) adapter.setNewData(callback.getPlayers());
    }
}
