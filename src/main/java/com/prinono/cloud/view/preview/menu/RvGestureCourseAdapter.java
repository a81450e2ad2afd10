/*
 * Binds TypedMenuItem entries as title rows (type 0) or gesture cells (type 1). The constructor
 * registers a layout for each type, chosen by the landscape and compact flags. Title rows get only
 * a heading. Cells load an image from getExtraIndex and set their title and description from
 * getGroupIndex and getChildIndex, each used as a resource id.
 */
package com.prinono.cloud.view.preview.menu;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ImageLoader;
import app.window.TypedMenuItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;

import java.util.List;

public class RvGestureCourseAdapter extends BaseMultiItemQuickAdapter<TypedMenuItem, BaseViewHolder> {


    public RvGestureCourseAdapter(List<TypedMenuItem> data, boolean isLandscap, boolean isCompact) {
        super(data);
        addItemType(0, isLandscap ? R.layout.item_rv_gesture_title : R.layout.item_rv_gesture_por_title);
        // Compact mode swaps in a different pair of content layouts; title layouts depend only on
        // orientation.
        if(isCompact){
            addItemType(1, isLandscap?R.layout.item_rv_game_landscap_content:R.layout.item_rv_game_content);
        }else{
            addItemType(1, isLandscap?R.layout.item_rv_gesture_content:R.layout.item_rv_gesture_game_content);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TypedMenuItem item) {
        // Each view type carries its own layout, so only content layouts are expected to have
        // iv_des and tv_des.
        if (helper.getItemViewType() == 0) {
            final TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            tvTitle.setText(item.getGroupIndex());
        } else {
            final ImageView imageView = (ImageView) helper.getView(R.id.iv_des);
            final TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            final TextView tvDes = (TextView) helper.getView(R.id.tv_des);
            ImageLoader.loadImage(mContext, imageView, item.getExtraIndex());
            tvTitle.setText(item.getGroupIndex());
            tvDes.setText(item.getChildIndex());
        }

    }
}
