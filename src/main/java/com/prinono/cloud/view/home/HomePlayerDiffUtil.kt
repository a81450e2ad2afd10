/*
 * DiffUtil callback that compares an old and a new snapshot of Player lists.
 */
package com.prinono.cloud.view.home

import androidx.recyclerview.widget.DiffUtil
import com.prinono.cloud.core.device.Player

class HomePlayerDiffUtil(
    private val oldPlayers: List<Player>,
    private val newPlayers: List<Player>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldPlayers.size
    }

    override fun getNewListSize(): Int {
        return newPlayers.size
    }

    /**
     * Identity rests on playerId alone, so a player whose id is unchanged is matched as moved or
     * updated rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPlayer = oldPlayers[oldItemPosition]
        val newPlayer = newPlayers[newItemPosition]
        return oldPlayer.playerId == newPlayer.playerId
    }

    /**
     * Only status and name are compared, so a difference in any other Player field produces no
     * change event for that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldPlayers[oldItemPosition]
        val newItem = newPlayers[newItemPosition]
        return (oldItem.playerStatus == newItem.playerStatus
                && oldItem.playerName == newItem.playerName)
    }
}
