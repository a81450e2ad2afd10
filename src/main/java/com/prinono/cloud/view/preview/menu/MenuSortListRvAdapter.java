/*
 * Binds menu items to rows that the user can drag to reorder. The label uses the name, or the
 * description when the name is empty, and the icon comes from EditMenuItem.getResId. Unlike the
 * edit list, rows have no checkbox. The list passed to the constructor becomes the adapter's data.
 */
package com.prinono.cloud.view.preview.menu;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;

import common.FileUtils;

import java.util.List;

public class MenuSortListRvAdapter extends BaseItemDraggableAdapter<EditMenuItem, BaseViewHolder> {
    public MenuSortListRvAdapter(List<EditMenuItem> data) {
        super(R.layout.recy_item_sort_shortcut,data);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, EditMenuItem item) {
        final TextView tvName = (TextView)helper.getView(R.id.tv_name);
        final ImageView imageView = (ImageView)helper.getView(R.id.iv_icon);
        if(!FileUtils.isEmpty(item.name)){
            tvName.setText(item.name);
        }else if(!FileUtils.isEmpty(item.des)){
            tvName.setText(item.des);
        }
        final int iconId = EditMenuItem.getResId(item.editMenuId, false);
        ImageLoader.loadImage(mContext,imageView,iconId);
    }
}
