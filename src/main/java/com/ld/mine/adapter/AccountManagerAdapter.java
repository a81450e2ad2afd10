/*
 * Binds each BaseItem row of a quick adapter list to the account_manager_item_layout views,
 * switching between a blank spacer row and a normal menu row, and showing the portrait and arrow
 * only for particular item ids.
 */
package com.ld.mine.adapter;

import app.util.ImageLoader;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.mine.R;
import com.ld.projectcore.entity.BaseItem;

public class AccountManagerAdapter extends BaseQuickAdapter<BaseItem, BaseViewHolder> {

    public AccountManagerAdapter() {
        super(R.layout.account_manager_item_layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseItem item) {
        // Each visibility below is set in both branches because the holder's views are reused for
        // other rows and would otherwise keep a previous item's state.
        View spacer = holder.getView(R.id.spacer);
        View itemLayout = holder.getView(R.id.itemLayout);
        // An id of -1 marks a spacer row: the spacer shows and the menu content is hidden, though
        // its texts are still filled in below.
        if (item.id == -1) {
            spacer.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.GONE);
        } else {
            spacer.setVisibility(View.GONE);
            itemLayout.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.menu_name, item.name);
        holder.setText(R.id.menu_desc, item.desc);
        ImageView iconImg = holder.getView(R.id.head_portrait_img);
        ImageView next = holder.getView(R.id.next);
        // Only item 19 shows the portrait image
        if (item.id == 19) {
            iconImg.setVisibility(View.VISIBLE);
            // With no icon string, the bundled default portrait is set, so a reused view never
            // keeps another row's image.
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoader.load(item.icon, iconImg);
            } else {
                iconImg.setImageResource(R.drawable.default_head_portrait);
            }
        } else {
            iconImg.setVisibility(View.GONE);
        }
        // Item 32 has no "next" arrow
        if (item.id == 32) {
            next.setVisibility(View.GONE);
        } else {
            next.setVisibility(View.VISIBLE);
        }
    }
}
