/*
 * Holds one home tile: the generated view binding for the tile layout and the Player last bound to
 * it. The boot progress loop compares that Player to detect that the holder has been reused.
 */
package com.prinono.cloud.view.home.adpter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.playstream.databinding.ItemHomeVideo2Binding;
import com.prinono.cloud.core.device.Player;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemHomeVideo2Binding binding;
    public Player player;
    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemHomeVideo2Binding.bind(itemView);
    }
}
