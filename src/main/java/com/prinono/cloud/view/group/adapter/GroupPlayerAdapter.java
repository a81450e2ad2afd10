/*
 * Binds each Player of a group to one list row: it shows the player's display name with its index
 * flag, registers the delete button for the adapter's child-click callback, and shows the divider
 * line on every row except the last.
 */
package com.prinono.cloud.view.group.adapter;

import android.graphics.Color;

import app.player.util.PlayerGroupUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.FlagTextView;

public class GroupPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {


    public GroupPlayerAdapter() {
        super(R.layout.group_list_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        helper.addOnClickListener(R.id.delete_player);

        FlagTextView textView = helper.getView(R.id.group_player_name);
        textView.setPlayerFlag(item.playerIndex,
                PlayerGroupUtils.buildPlayerDisplayName(item, true), 14, Color.parseColor("#020614"), 0);

        // The position is compared with the current data size. In a three-item list, only position
        // 2 hides the divider, because setGone with false makes the view gone.
        if (mData.size() - 1 == helper.getLayoutPosition()) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
