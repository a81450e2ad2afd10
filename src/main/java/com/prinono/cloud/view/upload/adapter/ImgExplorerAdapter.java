/*
 * Binds image thumbnails into grid cells. Each cell loads the file at the item's path and shows a
 * selection overlay and the selected radio image when the item is selected. Its height is forced
 * to a quarter of the screen width.
 */
package com.prinono.cloud.view.upload.adapter;

import app.upload.AppSelection;
import app.util.ImageLoader;
import app.util.ScreenUtils;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.projectcore.base.application.BaseApplication;

import java.io.File;

public class ImgExplorerAdapter extends BaseQuickAdapter<AppSelection, BaseViewHolder> {
    public int itemSize;

    public ImgExplorerAdapter() {
        super(R.layout.item_upload_img);
        // Computed once, at construction, from the screen width: on a 1080-pixel-wide screen
        // itemSize is 270.
        itemSize = ScreenUtils.getScreenWidth(BaseApplication.getInstance()) / 4;
    }

    @Override
    public void convert(BaseViewHolder helper, AppSelection mediaInfo) {
        ImageLoader.loadFile(mContext, helper.getView(R.id.img), new File(mediaInfo.app.path));
        View selectView = helper.getView(R.id.view);
        ImageView checkView = helper.getView(R.id.check);
        if (mediaInfo.selected) {
            selectView.setVisibility(View.VISIBLE);
            checkView.setImageResource(R.drawable.radio2_sel);
        } else {
            selectView.setVisibility(View.GONE);
            checkView.setImageResource(R.drawable.radio2_nor);
        }
        // Height is set on every bind, so recycled cells also keep the fixed size.
        helper.itemView.getLayoutParams().height = itemSize;
    }
}
