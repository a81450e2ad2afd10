/*
 * Binds upload items into sync task rows. Types 1 and 2 load iconPath when it is non-empty, type 3
 * loads the item's url with a resize query, and any other type loads no icon. The action button
 * reads install-to-cloud-phone for types 1 and 2 and sync-to-cloud-phone otherwise.
 */
package com.prinono.cloud.view.upload.adapter;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;

import app.upload.UploadItem;

public class UploadFileAdapter extends BaseQuickAdapter<UploadItem, BaseViewHolder> {
    public UploadFileAdapter() {
        super(R.layout.sync_task_item);
    }

    @Override
    public void convert(BaseViewHolder holder, UploadItem item) {
        switch (item.type) {
            case 1:
            case 2: {
                if (item.iconPath != null && !item.iconPath.equals("")) {
                    ImageLoader.loadUrl(mContext, holder.getView(R.id.task_icon), item.iconPath);
                }
                break;
            }
            case 3: {
                // The appended x-image-process query asks the image service for a 200 by 200
                // fill-resized image instead of the full-size file.
                ImageLoader.loadUrl(mContext, holder.getView(R.id.task_icon), item.url + "?x-image-process=image/resize,m_fill,h_200,w_200");
                break;
            }
        }
        holder.setText(R.id.task_name, item.name);
        holder.setText(R.id.task_size, item.sizeText);
        if (item.type == 1 || item.type == 2) {
            holder.setText(R.id.sync_btn, R.string.install_to_the_cloud_phone);
        } else {
            holder.setText(R.id.sync_btn, R.string.sync_to_the_cloud_phone);
        }
    }
}
