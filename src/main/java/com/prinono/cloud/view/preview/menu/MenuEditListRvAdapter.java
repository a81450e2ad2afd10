/*
 * Binds each editable menu item to a row that shows a label, an icon and a checkbox. The label is
 * the item's name, or its description when the name is empty. The icon comes from
 * EditMenuItem.getResId for the item's editMenuId.
 */
package com.prinono.cloud.view.preview.menu;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;

import common.FileUtils;

public class MenuEditListRvAdapter extends BaseQuickAdapter<EditMenuItem, BaseViewHolder> {

    public MenuEditListRvAdapter() {
        super(R.layout.recy_item_edit_shortcut);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EditMenuItem item) {
        final TextView tvName = (TextView)helper.getView(R.id.tv_name);
        final ImageView imageView = (ImageView)helper.getView(R.id.iv_icon);
        // When both name and des are empty, the text view is not written.
        if(!FileUtils.isEmpty(item.name)){
            tvName.setText(item.name);
        }else if(!FileUtils.isEmpty(item.des)){
            tvName.setText(item.des);
        }
        final int iconId = EditMenuItem.getResId(item.editMenuId, false);
        ImageLoader.loadImage(mContext,imageView,iconId);
        final CheckBox checkBox = (CheckBox)helper.getView(R.id.checkbox);
        // The box shows only item.isCheck, so a new check state appears only after the item is
        // rebound.
        checkBox.setChecked(item.isCheck);
        // A non-clickable box does not take taps for itself.
        checkBox.setClickable(false);
    }
}
